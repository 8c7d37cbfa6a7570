/*
 * Drives the WebDAV, ACL and MIME-type MBeans of a running admin server by JMX invoke calls, then
 * checks the results in the configuration's files (magnus.conf, obj.conf, default.acl, server.xml,
 * the virtual server's ACL and MIME files, mime.types) and through the MBeans' own getters. One
 * server and one configuration, shop, are made once before all tests, and the server is stopped
 * after them, so every test works on the same files. Each test adds, reads, changes and removes
 * its own entries, and checks the error code of a repeated or refused call.
 */
package com.sun.web.admin.mbeans;

import static com.sun.web.admin.TestInstall.read;
import static com.sun.web.admin.TestServer.createConfiguration;
import static com.sun.web.admin.TestServer.errorCode;
import static com.sun.web.admin.TestServer.invoke;
import static com.sun.web.admin.TestServer.map;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.TestServer;
import com.sun.web.admin.util.ObjectNameUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.management.ObjectName;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * WebDAV (WebDavMBean), access control lists (AclMBean) and MIME types (MimeTypesMBean) of a
 * configuration set through the running admin server, seen in its files.
 */
class WebDavAclMimeTypesMBeanTest {

    @TempDir
    static File dir;
    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        server = TestServer.start(dir);
        // The configuration is made only once, so changes from one test stay for the next; the
        // checks look for the entries each test adds, not for whole files.
        createConfiguration("shop", "httpport", "8080", "servername", "localhost");
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    @Test
    void webDavCollectionsSettingsAndLocks() throws Exception {
        ObjectName dav = ObjectNameUtil.WEBDAV_OBJ;
        // a new configuration's WebDAV settings: off until enabled
        assertEquals(Boolean.FALSE, davProperties().get("enabled"));
        // Makes a collection at /dav on virtual server shop of configuration shop, with its source
        // at /dav_src; that source is guarded by the dav-src ACL checked below in obj.conf and
        // default.acl.
        invoke(dav, "createDavCollection", "shop", "shop", "/dav",
            map("source-uri", "/dav_src"));
        // The lock path is relative: the lock file below is written at https-shop/dav-locks, which
        // is https-shop/config/../dav-locks.
        invoke(dav, "setDavProperties", "shop", map("lock-db-path", "../dav-locks"));
        // The first collection turns WebDAV on across the files: an Init line in magnus.conf, a
        // NameTrans in obj.conf and a dav object of its own.
        assertTrue(read("shop", "magnus.conf").contains("Init fn=\"init-dav\" LateInit=\"yes\""));
        assertTrue(read("shop", "obj.conf").contains("NameTrans fn=\"ntrans-dav\" name=\"dav\""));
        // The exact block is asserted, so check-acl must stay ahead of pcheck-dav and service-dav
        // inside the dav object.
        assertTrue(read("shop", "obj.conf").contains("<Object name=\"dav\">\n"
            + "PathCheck fn=\"check-acl\" acl=\"dav-src\"\nPathCheck fn=\"pcheck-dav\"\n"
            + "Service fn=\"service-dav\"\n</Object>"), read("shop", "obj.conf"));
        assertTrue(read("shop", "default.acl").contains("acl \"dav-src\";"));
        assertTrue(read("shop", "server.xml").contains("<uri>/dav</uri>"));
        assertEquals("/dav_src", ((HashMap<?, ?>) invoke(dav, "getDavCollectionProperties",
            "shop", "shop", "/dav")).get("source-uri"));
        assertEquals("../dav-locks", davProperties().get("lock-db-path"));
        // Making the same collection a second time is refused with code 48.
        assertEquals(48, errorCode(dav, "createDavCollection", "shop", "shop", "/dav", map()));

        // the instance's lock database: one live lock, one expired, one elsewhere
        long later = System.currentTimeMillis() / 1000 + 3600;
        // The config directory must exist so that ../dav-locks resolves to https-shop/dav-locks.
        new File(dir, "https-shop/config").mkdirs();
        File lockDb = new File(dir, "https-shop/dav-locks");
        Files.writeString(lockDb.toPath(),
            "/dav/a.txt\topaquelocktoken:1\texclusive\twrite\t0\t" + later + "\tjoe\n"
            + "/dav/b.txt\topaquelocktoken:2\texclusive\twrite\t0\t1\tann\n"
            + "/other/c.txt\topaquelocktoken:3\tshared\twrite\t0\tinfinite\n");
        // Only the live lock under /dav is listed: the expired lock and the lock under /other are
        // left out, so the list has one entry.
        List<?> locks = (List<?>) invoke(dav, "listLocks", "shop", "shop", "/dav");
        assertEquals(1, locks.size());
        assertEquals("joe", ((HashMap<?, ?>) locks.get(0)).get("owner"));
        // Expiring the lock takes its token out of the lock file; expiring it again gives code 49.
        invoke(dav, "expireLock", "shop", "shop", "/dav", "/dav/a.txt", "opaquelocktoken:1");
        assertFalse(Files.readString(lockDb.toPath()).contains("opaquelocktoken:1"));
        assertEquals(49, errorCode(dav, "expireLock", "shop", "shop", "/dav", "/dav/a.txt",
            "opaquelocktoken:1"));

        // Disabling one collection keeps it, and its properties then report enabled false.
        invoke(dav, "disableDavCollection", "shop", "shop", "/dav");
        assertEquals(Boolean.FALSE, ((HashMap<?, ?>) invoke(dav, "getDavCollectionProperties",
            "shop", "shop", "/dav")).get("enabled"));
        // Turning WebDAV off for the configuration takes every dav line out of magnus.conf and
        // obj.conf, and the dav-src ACL out of default.acl, but the collection stays, so
        // enableWebDav brings the NameTrans back.
        invoke(dav, "disableWebDav", "shop");
        assertFalse(read("shop", "magnus.conf").contains("dav"));
        assertFalse(read("shop", "obj.conf").contains("dav"));
        assertFalse(read("shop", "default.acl").contains("dav-src"));
        invoke(dav, "enableWebDav", "shop");
        assertTrue(read("shop", "obj.conf").contains("fn=\"ntrans-dav\""));
        assertEquals(Boolean.TRUE, davProperties().get("enabled"));
        // Deleting the last collection takes it out of server.xml and clears obj.conf of dav
        // entries again; a second delete gives 49.
        invoke(dav, "deleteDavCollection", "shop", "shop", "/dav");
        assertFalse(read("shop", "obj.conf").contains("dav"));
        assertFalse(read("shop", "server.xml").contains("<uri>/dav</uri>"));
        assertEquals(49, errorCode(dav, "deleteDavCollection", "shop", "shop", "/dav"));
    }

    /**
     * The configuration-wide WebDAV settings of shop, keyed by the same names that
     * setDavProperties takes.
     */
    private static HashMap<?, ?> davProperties() throws Exception {
        return (HashMap<?, ?>) invoke(ObjectNameUtil.WEBDAV_OBJ, "getDavProperties", "shop");
    }

    @Test
    void aclsSetListedReadAndDeleted() throws Exception {
        ObjectName acl = ObjectNameUtil.ACL_OBJ;
        // setAcl takes the text of a whole ACL file for virtual server shop and writes it to
        // shop.acl, which server.xml then names in acl-file.
        invoke(acl, "setAcl", "shop", "shop", "version 3.0;\n"
            + "acl \"uri=/private/\";\n"
            + "authenticate (user, group) {\n  database = \"default\";\n  method = \"basic\";\n"
            + "  prompt = \"Shop staff\";\n};\n"
            + "deny with uri = \"/denied.html\";\n"
            + "deny (all) user = \"anyone\";\n"
            + "allow (read, list) user = \"joe\" or group = \"staff\";\n");
        assertTrue(read("shop", "server.xml").contains("<acl-file>shop.acl</acl-file>"));
        assertTrue(read("shop", "shop.acl").contains("allow (read, list) user = \"joe\" or group = "
            + "\"staff\";"), read("shop", "shop.acl"));
        // Names come back without quotes, one per acl statement.
        assertEquals(List.of("uri=/private/"), invoke(acl, "listAcls", "shop", "shop"));
        assertTrue(((String) invoke(acl, "getAcl", "shop", "shop", "uri=/private/"))
            .contains("deny with uri = \"/denied.html\";"));
        // the statements one by one, as the GUI's AclParser reads them
        assertEquals("version 3.0;name uri=/private/;"
            + "type authenticate;attrs user, group;"
            + "exprs database = \"default\" method = \"basic\" prompt = \"Shop staff\";"
            + "type response;attrs uri \"/denied.html\";"
            + "type deny;absolute false;rights all;exprs user = \"anyone\";"
            + "type allow;absolute false;rights read, list;"
            + "exprs user = \"joe\" or group = \"staff\";",
            invoke(acl, "getParsedAcl", "shop", "shop", "uri=/private/"));

        // A null virtual server reads the configuration's own ACL file, which contains an acl
        // named default.
        assertTrue(((List<?>) invoke(acl, "listAcls", "shop", null)).contains("default"));
        // A permit statement is refused with code 83.
        assertEquals(83, errorCode(acl, "setAcl", "shop", "shop",
            "version 3.0;\nacl \"bad\";\npermit (read) user = \"joe\";\n"));
        // deleteAcl takes a list of names; once the name is gone, getAcl and a second delete both
        // give 34.
        invoke(acl, "deleteAcl", "shop", "shop", new ArrayList<String>(List.of("uri=/private/")));
        assertFalse(read("shop", "shop.acl").contains("private"));
        assertEquals(34, errorCode(acl, "getAcl", "shop", "shop", "uri=/private/"));
        assertEquals(34, errorCode(acl, "deleteAcl", "shop", "shop",
            new ArrayList<String>(List.of("uri=/private/"))));
    }

    @Test
    void mimeTypesAddedChangedListedAndDeleted() throws Exception {
        ObjectName mime = ObjectNameUtil.MIME_TYPES_OBJ;
        // the second parameter names the virtual server; null for the configuration's file
        invoke(mime, "addMimeType", "shop", null, "type", "text/x-markdown", "md");
        // The newlines on both sides show that the entry is written as a line of its own, as
        // type=... exts=....
        assertTrue(read("shop", "mime.types").contains("\ntype=text/x-markdown exts=md\n"));
        // The arguments are the old and new category, the old and new content type, and the new
        // extension list, so a single call changes both the type and its extensions.
        invoke(mime, "setMimeType", "shop", null, "type", "type", "text/x-markdown",
            "text/markdown", "md,markdown");
        assertTrue(read("shop", "mime.types").contains("\ntype=text/markdown exts=md,markdown\n"));
        // With a category, listMimeTypes maps each content type to its comma-joined extensions.
        assertEquals("md,markdown", ((HashMap<?, ?>) invoke(mime, "listMimeTypes", "shop", null,
            "type")).get("text/markdown"));
        // A virtual server's type goes to a MIME file of its own, which server.xml names in
        // mime-file.
        invoke(mime, "addMimeType", "shop", "shop", "enc", "x-compress", "Z");
        assertTrue(read("shop", "server.xml").contains("<mime-file>shop"));
        // Without a category, the call returns a list of maps with category, content-type and
        // extensions; shop's file holds only the entry just added.
        HashMap<?, ?> vsTypes = (HashMap<?, ?>) ((List<?>) invoke(mime, "listMimeTypes", "shop",
            "shop")).get(0);
        assertEquals("enc", vsTypes.get("category"));
        assertEquals("x-compress", vsTypes.get("content-type"));
        assertEquals("Z", vsTypes.get("extensions"));

        // A content type already in the category is refused with 48 even when the extension is
        // new, and the category charset is refused with 17.
        assertEquals(48, errorCode(mime, "addMimeType", "shop", null, "type", "text/markdown",
            "mdown"));
        assertEquals(17, errorCode(mime, "addMimeType", "shop", null, "charset", "utf-8",
            "txt"));
        // After the last added type is removed, the template's header comment still starts the
        // file; removing the type again gives 49.
        invoke(mime, "removeMimeType", "shop", null, "type", "text/markdown");
        assertFalse(read("shop", "mime.types").contains("markdown"));
        assertTrue(read("shop", "mime.types").startsWith("# Content type"));
        assertEquals(49, errorCode(mime, "removeMimeType", "shop", null, "type",
            "text/markdown"));
    }
}
