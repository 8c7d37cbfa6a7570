package com.sun.web.admin.mbeans.taskbeans;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.TestInstall;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.configlib.ConfigurationManager;
import com.sun.web.admin.configlib.UserGroupDatabase;
import com.sun.web.admin.exceptions.AdminException;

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

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Users and groups of a configuration's auth-dbs, through UserGroupTaskBean's static methods in
 * the order UserGroupMBean calls them: each step loads the configuration and its database,
 * changes it and saves it. Keyfile, digest file and an LDAP directory served by an in-memory
 * server.
 */
class UserGroupTaskBeanTest {

    @TempDir
    File dir;

    @BeforeEach
    void createConfiguration() throws Exception {
        TestInstall.create(dir);
        HashMap<String, Object> tokens = new HashMap<String, Object>();
        tokens.put("WS_HTTP_PORT", "8080");
        tokens.put("WS_SERVER_NAME", "www.example.com");
        ConfigurationManager.createConfiguration("shop", tokens);
    }

    /** UserGroupMBean.createAuthDb: the database is saved first, then the configuration. */
    private static void createAuthDb(String name, String type, HashMap<String, String> props)
        throws AdminException {
        Configuration cfg = new Configuration("shop");
        props.put("enabled", "true");
        UserGroupDatabase db = UserGroupTaskBean.createAuthDb(cfg, null, name, type, props);
        if (db != null)
            db.save();
        cfg.save();
    }

    private static UserGroupDatabase db(String name) throws AdminException {
        return UserGroupTaskBean.getUserGroupDatabase(new Configuration("shop"), null, name);
    }

    private static HashMap<String, String> map(String... keysAndValues) {
        HashMap<String, String> m = new HashMap<String, String>();
        for (int i = 0; i < keysAndValues.length; i += 2)
            m.put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static List<Object> uids(List<?> users) {
        ArrayList<Object> result = new ArrayList<Object>();
        for (Object user : users)
            result.add(((Map) user).get("uid"));
        return result;
    }

    /** Checks a user's password against what the database stored. */
    private interface PasswordCheck {
        void verify(String uid, String password) throws Exception;
    }

    /**
     * Adds boss and jdoe, finds jdoe, changes his password, puts him into the group staff (made
     * with `boss`, boss's uid or dn), lists and removes him, and deletes him. The identity maps
     * carry "authdb" as the MBean's do; `extra` goes into each user's identity (LDAP: the ou),
     * `attrs` into his attributes.
     */
    private static void userAndGroupSteps(String authdb, Map<String, String> extra,
        Map<String, String> attrs, String boss, PasswordCheck check) throws Exception {
        for (String uid : new String[] { "boss", "jdoe" }) {
            UserGroupDatabase db = db(authdb);
            HashMap<String, String> user = map("authdb", authdb, "uid", uid);
            user.putAll(extra);
            HashMap<String, String> a = map("password", "first");
            a.putAll(attrs);
            UserGroupTaskBean.createUser(db, user, a);
            db.save();
        }
        HashMap<String, String> jdoe = map("authdb", authdb, "uid", "jdoe");
        jdoe.putAll(extra);

        ArrayList found = UserGroupTaskBean.listUsers(db(authdb), map("authdb", authdb),
            map("uid", "jdoe"));
        assertEquals(Arrays.asList("jdoe"), uids(found));

        UserGroupDatabase db = db(authdb);
        UserGroupTaskBean.setUserProperties(db, jdoe, map("password", "second"));
        db.save();
        check.verify("jdoe", "second");
        check.verify("boss", "first");

        db = db(authdb);
        UserGroupTaskBean.createGroup(db, map("authdb", authdb, "name", "staff"),
            new ArrayList<String>(Arrays.asList(boss)));
        db.save();
        db = db(authdb);
        UserGroupTaskBean.createGroupMembers(db, map("authdb", authdb, "name", "staff"),
            new ArrayList<String>(Arrays.asList("jdoe")));
        db.save();
        assertEquals(Arrays.asList("jdoe"), uids(UserGroupTaskBean.listGroupMembers(db(authdb),
            map("authdb", authdb, "name", "staff"), map("uid", "jdoe"))));
        ArrayList groups = UserGroupTaskBean.listGroups(db(authdb), map("authdb", authdb), null);
        assertEquals("staff", ((Map) groups.get(0)).get("name"));

        db = db(authdb);
        UserGroupTaskBean.deleteGroupMembers(db, map("authdb", authdb, "name", "staff"),
            new ArrayList<String>(Arrays.asList("jdoe")));
        db.save();
        assertEquals(Arrays.asList("boss"), uids(UserGroupTaskBean.listGroupMembers(db(authdb),
            map("authdb", authdb, "name", "staff"), null)));

        db = db(authdb);
        UserGroupTaskBean.deleteUser(db, jdoe);
        db.save();
        assertEquals(Arrays.asList("boss"), uids(UserGroupTaskBean.listUsers(db(authdb),
            map("authdb", authdb), null)));
    }

    private static String line(String file, String prefix) throws Exception {
        File f = new File(AdminEnvironment.SERVER_ENVIRONMENT.getRelToConfigPath("shop", file));
        for (String line : Files.readAllLines(f.toPath()))
            if (line.startsWith(prefix))
                return line;
        return null;
    }

    @Test
    void keyfileUsersAndGroups() throws Exception {
        createAuthDb("keyfile", "keyfile", map("path", "keyfile"));
        userAndGroupSteps("keyfile", map(), map(), "boss", (uid, password) -> {
            String ssha = line("keyfile", uid + ";").split(";")[1];
            assertTrue(ssha.startsWith("{SSHA}"), ssha);
            byte[] all = Base64.getDecoder().decode(ssha.substring(6));
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(password.getBytes("UTF-8"));
            md.update(Arrays.copyOfRange(all, 20, all.length));
            assertArrayEquals(md.digest(), Arrays.copyOf(all, 20));
        });
        assertTrue(line("keyfile", "boss;").endsWith(";staff"));
        assertNull(line("keyfile", "jdoe"));
    }

    private static String ha1(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    void digestFileUsersAndGroups() throws Exception {
        createAuthDb("digest", "digestfile", map("path", "digest"));
        userAndGroupSteps("digest", map(), map("realm", "Web Server"), "boss",
            (uid, password) -> assertEquals(ha1(uid + ":Web Server:" + password),
                line("digest", uid + ":Web Server;").split(";")[1]));

        assertEquals("boss:Web Server;" + ha1("boss:Web Server:first") + ";staff",
            line("digest", "boss"));
        assertNull(line("digest", "jdoe"));
    }

    @Test
    void digestPasswordKeepsTheRealmAndNeedsOne() throws Exception {
        createAuthDb("digest", "digestfile", map("path", "digest"));
        UserGroupDatabase db = db("digest");
        AdminException e = assertThrows(AdminException.class, () ->
            UserGroupTaskBean.createUser(db, map("uid", "ann"), map("password", "pw")));
        assertTrue(e.getMessage().contains("realm"), e.getMessage());
        UserGroupTaskBean.createUser(db, map("uid", "ann"), map("password", "pw", "realm", "r"));
        UserGroupTaskBean.setUserProperties(db, map("uid", "ann"), map("password", "new"));
        // A new uid changes the hash, so it takes the password with it.
        assertThrows(AdminException.class, () ->
            UserGroupTaskBean.setUserProperties(db, map("uid", "ann"), map("uid", "anna")));
        db.save();
        assertEquals("ann:r;" + ha1("ann:r:new") + ";", line("digest", "ann"));
    }

    @Test
    void ldapUsersAndGroups() throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(
            "dc=example,dc=com");
        config.addAdditionalBindCredentials("cn=Directory Manager", "secret");
        InetAddress loopback = InetAddress.getLoopbackAddress();
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", loopback, 0,
            null));
        InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
        server.add("dn: dc=example,dc=com", "objectClass: domain", "dc: example");
        server.add("dn: ou=People,dc=example,dc=com", "objectClass: organizationalUnit",
            "ou: People");
        server.startListening();
        try {
            createAuthDb("ldap", "ldap", map("ldap-url", "ldap://" + loopback.getHostName() + ":"
                + server.getListenPort() + "/dc=example,dc=com",
                "binddn", "cn=Directory Manager", "bindpw", "secret"));
            HashMap props = UserGroupTaskBean.getAuthDbProperties(new Configuration("shop"), null,
                "ldap");
            assertEquals("ldap", props.get("type"));

            userAndGroupSteps("ldap", map("ou", "ou=People"), map("firstname", "Jo",
                "lastname", "Doe", "fullname", "Jo Doe", "email", "jo@example.com",
                "phone", "1", "title", "Clerk"), "uid=boss,ou=People,dc=example,dc=com",
                (uid, password) -> {
                    LDAPConnection c = server.getConnection();
                    c.bind("uid=" + uid + ",ou=People,dc=example,dc=com", password);
                    c.close();
                });

            assertNull(server.getEntry("uid=jdoe,ou=People,dc=example,dc=com"));
            assertNotNull(server.getEntry("cn=staff,dc=example,dc=com"));
        } finally {
            server.shutDown(true);
        }
    }
}
