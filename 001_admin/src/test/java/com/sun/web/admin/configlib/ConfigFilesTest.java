/*
 * Round trips through the configuration-file handles of Configuration. Each test edits files of a
 * fresh shop configuration, then saves and reopens it with TestInstall.saved before checking the
 * text on disk or what a new handle reads. Several tests undo their edits and expect the template
 * text back exactly, which checks that writing keeps unrelated content intact.
 */
package com.sun.web.admin.configlib;

import static com.sun.web.admin.TestInstall.read;
import static com.sun.web.admin.TestInstall.saved;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.TestInstall;
import com.sun.web.admin.exceptions.AdminException;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The files of a configuration edited through Configuration's handles, saved and read back:
 * obj.conf, magnus.conf (through MagnusConf's native methods), the ACL file (through AclFile's),
 * the MIME types and a DAV lock database.
 */
class ConfigFilesTest {

    @TempDir
    File dir;

    private File configDir;

    /**
     * Runs before every test, so each one starts from a new install copy in its own temporary
     * folder with a shop configuration made from the templates.
     */
    @BeforeEach
    void createConfiguration() throws Exception {
        TestInstall.create(dir);
        TestInstall.createConfiguration("shop");
        configDir = new File(AdminEnvironment.SERVER_ENVIRONMENT.getConfigDirectoryPath("shop"));
    }

    @Test
    void objConfDirectives() throws Exception {
        // Captured before any edit, so the last assertion can show that deleting the added
        // directives restores the file exactly.
        String template = read("shop", "obj.conf");
        Configuration config = new Configuration("shop");
        ObjConf oc = config.getObjConfHandle("obj.conf");
        oc.createDirective("name", "default", "NameTrans", "pfx2dir", "/icons",
            new String[] { "from", "dir" }, new String[] { "/icons", "/opt/icons" }, false);
        oc.createDirective("ppath", "*/cgi-bin/*", "ObjectType", "force-type", null,
            new String[] { "type" }, new String[] { "magnus-internal/cgi" }, true);
        // A second directive with the same name/default object, NameTrans, pfx2dir and /icons is
        // refused, even without properties.
        assertThrows(DirectiveAlreadyExistsException.class, () -> oc.createDirective("name",
            "default", "NameTrans", "pfx2dir", "/icons", null, null, false));

        config = saved(config);
        String text = read("shop", "obj.conf");
        // The new NameTrans line must come before the template's check-acl PathCheck line in the
        // written file.
        assertTrue(text.indexOf("NameTrans fn=\"pfx2dir\" from=\"/icons\" dir=\"/opt/icons\"")
            < text.indexOf("PathCheck fn=\"check-acl\""), text);
        // The template has no such ppath object, so creating the directive adds a whole new Object
        // block around it.
        assertTrue(text.contains("<Object ppath=\"*/cgi-bin/*\">\n"
            + "ObjectType fn=\"force-type\" type=\"magnus-internal/cgi\"\n</Object>"), text);
        ObjConf read = config.getObjConfHandle("obj.conf");
        assertArrayEquals(new String[] { "/opt/icons" }, read.getDirectiveProperties("name",
            "default", "NameTrans", "pfx2dir", "/icons", new String[] { "dir" }));

        read.deleteDirective("name", "default", "NameTrans", "pfx2dir", "/icons", true);
        read.deleteDirective("ppath", "*/cgi-bin/*", "ObjectType", "force-type", null, true);
        // With its only directive deleted, the ppath object itself is expected to be gone too, so
        // deleting it by name fails.
        assertThrows(DirectiveNotFoundException.class,
            () -> read.deleteObject("ppath", "*/cgi-bin/*"));
        saved(config);
        assertEquals(template, read("shop", "obj.conf"));
    }

    @Test
    void objConfValueEndingInABackslash() throws Exception {
        Configuration config = new Configuration("shop");
        config.getObjConfHandle("obj.conf").createDirective("name", "default", "NameTrans",
            "pfx2dir", "/icons", new String[] { "dir", "from" },
            new String[] { "C:\\web\\icons\\", "/icons" }, false);
        // A value ending in a backslash must survive writing and reparsing unchanged, along with
        // the property after it.
        ObjConf read = saved(config).getObjConfHandle("obj.conf");
        assertArrayEquals(new String[] { "C:\\web\\icons\\", "/icons" },
            read.getDirectiveProperties("name", "default", "NameTrans", "pfx2dir", "/icons",
                new String[] { "dir", "from" }));
    }

    @Test
    void magnusConfDirectives() throws Exception {
        Configuration config = new Configuration("shop");
        MagnusConf mc = config.getMagnusConfHandle();
        mc.createDirective("Init", "load-modules", null, new String[] { "shlib", "funcs" },
            new String[] { "libdav.so", "dav-init" }, true);
        assertThrows(DirectiveAlreadyExistsException.class, () -> mc.createDirective("Init",
            "load-modules", "libdav.so", null, null, true));

        config = saved(config);
        assertTrue(read("shop", "magnus.conf").contains(
            "Init fn=\"load-modules\" shlib=\"libdav.so\" funcs=\"dav-init\"\n"));
        MagnusConf read = config.getMagnusConfHandle();
        // Values come back in the order of the requested names, with null for a property the
        // directive does not have.
        assertArrayEquals(new String[] { "dav-init", null }, read.getDirectiveProperties("Init",
            "load-modules", "libdav.so", new String[] { "funcs", "shlib_flags" }));
        // With null as the third argument the directive is still found, and its properties come
        // back as name=value strings in their written order.
        assertArrayEquals(new String[] { "shlib=libdav.so", "funcs=dav-init" },
            read.getDirectiveAllProperties("Init", "load-modules", null));

        read.deleteDirective("Init", "load-modules", "libdav.so", true);
        assertThrows(DirectiveNotFoundException.class,
            () -> read.getDirectiveAllProperties("Init", "load-modules", null));
        saved(config);
        assertFalse(read("shop", "magnus.conf").contains("libdav"));
    }

    @Test
    void acls() throws Exception {
        Configuration config = new Configuration("shop");
        AclFile acls = config.getAclFileHandle("default.acl");
        acls.setAcl("version 3.0;\nacl \"uri=/docs\";\n"
            + "authenticate (user, group) {\n  database = \"default\";\n  method = \"basic\";\n};\n"
            + "deny (all) user = \"anyone\";\n"
            + "allow absolute (read, list)\n  user = \"joe\" or group = \"staff\";\n"
            + "deny with uri = \"/denied.html\";\n");
        // ACL text that setAcl cannot accept is refused with error code 83, while the ACL set
        // before is kept, as the listing after saving shows.
        assertEquals(83, assertThrows(AdminException.class,
            () -> acls.setAcl("acl \"bad\";\npermit (all) user = \"anyone\";")).getErrorCode());

        config = saved(config);
        AclFile read = config.getAclFileHandle("default.acl");
        assertArrayEquals(new String[] { "default", "uri=/docs" }, read.listAcls());
        // getParsedAcl flattens the ACL into key and value fields ended by semicolons, one type
        // group per clause; the deny with uri comes back as type response.
        assertEquals("version 3.0;name uri=/docs;"
            + "type authenticate;attrs user, group;exprs database = \"default\" method = \"basic\";"
            + "type deny;absolute false;rights all;exprs user = \"anyone\";"
            + "type allow;absolute true;rights read, list;"
            + "exprs user = \"joe\" or group = \"staff\";"
            + "type response;attrs uri \"/denied.html\";", read.getParsedAcl("uri=/docs"));
        assertNull(read.getAcl("uri=/nothing"));

        read.deleteAcl("uri=/docs");
        read = saved(config).getAclFileHandle("default.acl");
        assertArrayEquals(new String[] { "default" }, read.listAcls());
    }

    @Test
    void mimeTypes() throws Exception {
        String template = read("shop", "mime.types");
        Configuration config = new Configuration("shop");
        MimeTypes mt = config.getMimeTypesHandle("mime.types");
        assertNull(mt.getMimeType(1, "text/x-test"));
        // The lookup above gave null; once saved and reopened, the same first argument and type
        // give the extension list tst.
        mt.setMimeType(1, 1, "text/x-test", "text/x-test", "tst");

        config = saved(config);
        mt = config.getMimeTypesHandle("mime.types");
        assertEquals("tst", mt.getMimeType(1, "text/x-test"));
        assertEquals("htm,html", mt.getMimeMap(1).get("text/html"));
        // Rewriting the entry with 3 as the second argument and fr as the key moves it: the old
        // lookup then gives null and the new one gives tst,fr.
        mt.setMimeType(1, 3, "text/x-test", "fr", "tst,fr");

        config = saved(config);
        mt = config.getMimeTypesHandle("mime.types");
        assertNull(mt.getMimeType(1, "text/x-test"));
        assertEquals("tst,fr", mt.getMimeType(3, "fr"));
        mt.deleteMimeType(3, "fr");
        saved(config);
        assertEquals(template, read("shop", "mime.types"));

        // a file changed by someone else since it was read is not overwritten
        Configuration other = new Configuration("shop");
        other.getMimeTypesHandle("mime.types").deleteMimeType(1, "text/css");
        File file = new File(configDir, "mime.types");
        // Only the modification time is shifted back 10 seconds, with the contents unchanged. The
        // refusal with error code 76 below therefore follows from the timestamp differing from the
        // one seen when other loaded the file.
        file.setLastModified(file.lastModified() - 10000);
        assertEquals(76, assertThrows(AdminException.class, () -> other.save()).getErrorCode());
    }

    @Test
    void davLocks() throws Exception {
        // Seconds since the epoch, so the records below carry timeouts of now plus one hour and
        // now minus ten seconds.
        long now = System.currentTimeMillis() / 1000;
        File db = new File(dir, "lock-db");
        Files.write(db.toPath(), ("/dav/a.txt\topaquelocktoken:1\texclusive\twrite\t0\tinfinite\tjoe\n"
            + "/dav/sub/b.txt\topaquelocktoken:2\tshared\twrite\tinfinity\t" + (now + 3600) + "\n"
            + "/dav/old.txt\topaquelocktoken:3\texclusive\twrite\t0\t" + (now - 10) + "\told\n"
            + "/other/c.txt\topaquelocktoken:4\texclusive\twrite\t0\tinfinite\tbob\n").getBytes());
        Configuration config = new Configuration("shop");
        DAVLocks locks = config.getDAVLocksHandle(db.getPath(), "/dav");
        List<HashMap> live = locks.getLocks();
        // Of the four records only a.txt and sub/b.txt count: old.txt has expired and c.txt lies
        // outside the /dav prefix given to the handle.
        assertEquals(2, live.size());
        assertEquals("opaquelocktoken:1", live.get(0).get("opaque-token"));
        assertEquals("infinite", live.get(0).get("timeout"));
        assertEquals("joe", live.get(0).get("owner"));
        assertEquals("/dav/sub/b.txt", live.get(1).get("lock-uri"));

        locks.expireLock("opaquelocktoken:1", "/dav/a.txt");
        // A lock outside the handle's /dav prefix cannot be expired through it and gives error
        // code 49.
        assertEquals(49, assertThrows(AdminException.class,
            () -> locks.expireLock("opaquelocktoken:4", "/other/c.txt")).getErrorCode());
        config = saved(config);
        // Saving lock changes leaves the configuration reported as unchanged.
        assertFalse(ConfigurationManager.hasConfigChanged("shop"));
        live = config.getDAVLocksHandle(db.getPath(), "/dav").getLocks();
        assertEquals(1, live.size());
        assertEquals("opaquelocktoken:2", live.get(0).get("opaque-token"));
    }
}
