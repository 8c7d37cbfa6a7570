/*
 * Exercises UserGroupMBean over JMX on three authentication databases of the shop configuration: a
 * keyfile, a digest file and an LDAP directory. One admin server and one in-memory directory
 * server are started for the whole class. usersAndGroups runs the same user and group steps on
 * each database. A PasswordCheck lambda then verifies the stored password: a salted SHA-1 in the
 * keyfile, an MD5 of uid, realm and password in the digest file, and a bind for LDAP. File checks
 * read the copies in the admin server's config store for shop. The directory listens on a port
 * chosen at start, which the test reads back to build the database's URL.
 */
package com.sun.web.admin.mbeans;

import static com.sun.web.admin.TestServer.createConfiguration;
import static com.sun.web.admin.TestServer.invoke;
import static com.sun.web.admin.TestServer.map;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.TestServer;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.ObjectNameUtil;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.LDAPConnection;

import java.io.File;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Authentication databases of a configuration's server.xml and their users and groups through
 * the started admin server's UserGroupMBean: a keyfile, a digest file and an LDAP directory
 * (served by an in-memory directory server).
 */
class UserGroupMBeanTest {

    /**
     * Static for the class-level hooks; one temp directory for both servers' tests.
     */
    @TempDir
    static File dir;

    private static TestServer server;
    /**
     * In-memory LDAP server, started in start and shut down in stop.
     */
    private static InMemoryDirectoryServer ldap;

    @BeforeAll
    static void start() throws Exception {
        server = TestServer.start(dir);
        createConfiguration("shop", "httpport", "8080", "servername", "shop.example.com");

        // The directory's base is dc=example,dc=com; the Directory Manager credentials added next
        // are what the ldap database binds with.
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(
            "dc=example,dc=com");
        config.addAdditionalBindCredentials("cn=Directory Manager", "secret");
        // Port 0 lets the loopback listener take a free port, read back later with getListenPort.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap",
            InetAddress.getLoopbackAddress(), 0, null));
        ldap = new InMemoryDirectoryServer(config);
        // The base entry and ou=People are added so users and groups can be created beneath them.
        ldap.add("dn: dc=example,dc=com", "objectClass: domain", "dc: example");
        ldap.add("dn: ou=People,dc=example,dc=com", "objectClass: organizationalUnit",
            "ou: People");
        ldap.startListening();
    }

    @AfterAll
    static void stop() throws Exception {
        // shutDown(true) also closes any open client connections.
        ldap.shutDown(true);
        server.stop();
    }

    private static Object users(String operation, Object... args) throws Exception {
        return invoke(ObjectNameUtil.USERGROUP_OBJ, operation, args);
    }

    /**
     * Reduces a list of user maps to their uid values in the returned order; callers sort before
     * comparing.
     */
    private static List<Object> uids(Object users) {
        ArrayList<Object> result = new ArrayList<Object>();
        for (Object user : (List<?>) users)
            result.add(((Map) user).get("uid"));
        return result;
    }

    /**
     * Returns the first line starting with the prefix in a file of shop's config directory in the
     * admin server's config store, or null when no line does.
     */
    private static String line(String file, String prefix) throws Exception {
        File f = new File(dir, "admin-server/config-store/shop/config/" + file);
        for (String line : Files.readAllLines(f.toPath()))
            if (line.startsWith(prefix))
                return line;
        return null;
    }

    private static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        // %032x prints the positive BigInteger as 32 lowercase hex digits, keeping leading zeros;
        // a digest starting with byte 0x0a prints as "0a…".
        return String.format("%032x", new BigInteger(1, d));
    }

    /**
     * Adds boss and jdoe (identity with `extra`, attributes with `attrs`), refuses a second jdoe,
     * makes the group staff of boss, adds jdoe to it and lists them; changes jdoe's password,
     * and adds and deletes ann. `check` verifies a user's password where the database keeps it.
     */
    private static void usersAndGroups(String authdb, HashMap<String, String> extra,
        HashMap<String, String> attrs, String boss, PasswordCheck check) throws Exception {
        // Each user gets password first plus the database's attributes; a fresh map per user,
        // since putAll adds to it.
        for (String uid : new String[] { "boss", "jdoe", "ann" }) {
            HashMap<String, String> a = map("password", "first");
            a.putAll(attrs);
            users("createUser", "shop", null, user(authdb, uid, extra), a);
        }
        // A second jdoe is refused with 48 even with a different password.
        AdminException e = assertThrows(AdminException.class, () -> users("createUser", "shop",
            null, user(authdb, "jdoe", extra), map("password", "x", "realm", "Shop")));
        assertEquals(48, e.getErrorCode(), e.getMessage());

        // staff starts with boss as its member; boss is a plain uid for the files and a full DN
        // for LDAP.
        users("createGroup", "shop", null, map("authdb", authdb, "name", "staff"),
            new ArrayList<String>(Arrays.asList(boss)));
        users("createGroupMembers", "shop", null, map("authdb", authdb, "name", "staff"),
            new ArrayList<String>(Arrays.asList("jdoe")));
        // Sorted, so the check does not depend on the order the database lists members in.
        assertEquals(Arrays.asList("boss", "jdoe"), uids(users("listGroupMembers", "shop", null,
            map("authdb", authdb, "name", "staff"))).stream().sorted().toList());
        assertEquals("staff", ((Map) ((List) users("listGroups", "shop", null,
            map("authdb", authdb), map())).get(0)).get("name"));

        // Only jdoe's password changes; boss keeps first, and both are verified against the stored
        // form.
        users("setUserProperties", "shop", null, user(authdb, "jdoe", extra),
            map("password", "second"));
        check.verify("jdoe", "second");
        check.verify("boss", "first");
        // After ann is deleted, listUsers shows only boss and jdoe.
        users("deleteUser", "shop", null, user(authdb, "ann", extra));
        assertEquals(Arrays.asList("boss", "jdoe"), uids(users("listUsers", "shop", null,
            map("authdb", authdb), map())).stream().sorted().toList());
    }

    /**
     * A user selector: authdb and uid plus extra keys, such as the ou that LDAP users need.
     */
    private static HashMap<String, String> user(String authdb, String uid,
        HashMap<String, String> extra) {
        HashMap<String, String> user = map("authdb", authdb, "uid", uid);
        user.putAll(extra);
        return user;
    }

    /** Checks a user's password against what the database stored. */
    private interface PasswordCheck {
        void verify(String uid, String password) throws Exception;
    }

    @Test
    void keyfileDigestFileAndLdapUsersAndGroups() throws Exception {
        // A keyfile database named keyfile, at path keyfile in shop.
        users("createAuthDb", "shop", null, "keyfile", "keyfile", map("path", "keyfile"));
        usersAndGroups("keyfile", map(), map(), "boss", (uid, password) -> {
            // A keyfile line reads uid;{SSHA}base64;groups; decoded, the first 20 bytes are the
            // SHA-1 digest and the rest is the salt.
            byte[] all = Base64.getDecoder().decode(
                line("keyfile", uid + ";").split(";")[1].substring("{SSHA}".length()));
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            sha.update(password.getBytes("UTF-8"));
            // SHA-1 of the password followed by the salt must equal the stored 20 bytes.
            sha.update(Arrays.copyOfRange(all, 20, all.length));
            assertArrayEquals(sha.digest(), Arrays.copyOf(all, 20));
        });
        // The third field of jdoe's line holds the groups, here staff.
        assertEquals("staff", line("keyfile", "jdoe;").split(";")[2]);

        users("createAuthDb", "shop", null, "digest", "digestfile", map("path", "digest"));
        // The second field of a digest line is the hex MD5 of uid:Shop:password, e.g.
        // md5("jdoe:Shop:second") once jdoe's password has changed.
        usersAndGroups("digest", map(), map("realm", "Shop"), "boss", (uid, password) ->
            assertEquals(md5(uid + ":Shop:" + password), line("digest", uid).split(";")[1]));
        assertEquals("staff", line("digest", "jdoe").split(";")[2]);

        // The URL carries the loopback host, the listener's chosen port and the base DN; binddn
        // and bindpw match the credentials added to the directory's config.
        users("createAuthDb", "shop", null, "ldap", "ldap", map("ldap-url", "ldap://"
            + InetAddress.getLoopbackAddress().getHostName() + ":" + ldap.getListenPort()
            + "/dc=example,dc=com", "binddn", "cn=Directory Manager", "bindpw", "secret"));
        // LDAP users are placed under ou=People, and boss is named by its full DN as a group
        // member.
        usersAndGroups("ldap", map("ou", "ou=People"), map("firstname", "Jo", "lastname", "Doe",
            "email", "jo@example.com", "phone", "+1 555 0100", "title", "Clerk"),
            "uid=boss,ou=People,dc=example,dc=com", (uid, password) -> {
                // The bind throws unless the password matches what the directory stored for that
                // DN.
                LDAPConnection c = ldap.getConnection();
                c.bind("uid=" + uid + ",ou=People,dc=example,dc=com", password);
                c.close();
            });
        // The group lands under the base DN as cn=staff, with jdoe as a uniqueMember DN.
        assertTrue(ldap.getEntry("cn=staff,dc=example,dc=com").hasAttributeValue("uniqueMember",
            "uid=jdoe,ou=People,dc=example,dc=com"));
        // a user with no email, phone or title: only what is given goes to the directory
        users("createUser", "shop", null, user("ldap", "min", map("ou", "ou=People")),
            map("password", "pw", "firstname", "Mo", "lastname", "Min"));
        // cn is built from firstname and lastname joined by a space.
        assertEquals("Mo Min", ldap.getEntry("uid=min,ou=People,dc=example,dc=com")
            .getAttributeValue("cn"));

        // listAuthDbs returns the three databases in the order they were created.
        assertEquals(Arrays.asList("keyfile", "digest", "ldap"), ((List<?>) users("listAuthDbs",
            "shop", null)).stream().map(db -> ((Map) db).get("name")).toList());
    }

    @Test
    void digestUserNeedsARealmAndKeepsItsUid() throws Exception {
        // A digest database named realm, used only by this test.
        users("createAuthDb", "shop", null, "realm", "digestfile", map("path", "realm"));
        AdminException e = assertThrows(AdminException.class, () -> users("createUser", "shop",
            null, map("authdb", "realm", "uid", "ann"), map("password", "pw")));
        assertTrue(e.getMessage().contains("realm"), e.getMessage());
        users("createUser", "shop", null, map("authdb", "realm", "uid", "ann"),
            map("password", "pw", "realm", "r"));
        // a new uid changes the hash, so it needs the password with it
        assertThrows(AdminException.class, () -> users("setUserProperties", "shop", null,
            map("authdb", "realm", "uid", "ann"), map("uid", "anna")));
        // The line keeps uid ann, realm r and the MD5 of ann:r:pw, followed by an empty group
        // field.
        assertEquals("ann:r;" + md5("ann:r:pw") + ";", line("realm", "ann"));
    }
}
