package com.sun.web.admin.mbeans;

import static com.sun.web.admin.TestServer.createConfiguration;
import static com.sun.web.admin.TestServer.createInstance;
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
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A search collection of a virtual server through the started admin server's SearchMBean:
 * created in the configuration with its index directory, deployed to the instance, its
 * documents added and removed there by the install root's lib/searchadmin, and the collection
 * deleted with its directory.
 */
class SearchMBeanTest {

    @TempDir
    File dir;

    private static Object search(String operation, Object... args) throws Exception {
        return invoke(ObjectNameUtil.SEARCH_OBJ, operation, args);
    }

    @Test
    void collectionDocumentsAddedRemovedAndDeleted() throws Exception {
        TestServer server = TestServer.start(dir);
        try {
            collection();
        } finally {
            server.stop();
        }
    }

    private void collection() throws Exception {
        File docs = new File(dir, "docs");
        new File(docs, "sub").mkdirs();
        Files.write(new File(docs, "a.html").toPath(), "<p>a</p>".getBytes());
        Files.write(new File(docs, "b.txt").toPath(), "b".getBytes());
        Files.write(new File(docs, "sub/c.html").toPath(), "<p>c</p>".getBytes());
        createConfiguration("shop", "httpport", "8080", "servername", "localhost", "docroot",
            docs.getPath());
        createInstance("shop", "localhost");

        // beside an additional document directory of the virtual server
        invoke(ObjectNameUtil.CONTENT_OBJ, "create", "shop", "shop", map("element", "document-directory",
            "from", "/manual"), map("dir", new File(dir, "manual").getPath()));
        // as the GUI's search wizard sends it
        HashMap<String, String> props = new HashMap<String, String>();
        props.put("display-name", "Site");
        props.put("document-root", docs.getPath());
        search("createSearchCollection", "shop", "shop", "site", props);
        assertEquals(48, errorCode(ObjectNameUtil.SEARCH_OBJ, "createSearchCollection", "shop",
            "shop", "site", props));
        Map site = (Map) search("getSearchCollectionProperties", "shop", "shop", "site");
        assertEquals("/", site.get("uri"));
        assertEquals("Site", site.get("display-name"));
        search("checkCanIndex", "shop", "shop", "site");
        File store = new File(dir, "admin-server/config-store/shop");
        assertTrue(new File(store, "collections/shop/site").isDirectory());

        // indexed on the instance, once the configuration is deployed there
        invoke(ObjectNameUtil.CONFIG_OBJ, "deployConfig", "shop");
        File index = new File(dir, "https-shop/collections/shop/site");
        search("addDocumentsToCollection", "shop", "shop", "site", "*.html", null, Boolean.TRUE);
        waitFor(() -> new File(index, "sub/c.html").isFile());
        assertTrue(new File(index, "a.html").isFile());
        assertFalse(new File(index, "b.txt").exists());
        search("removeDocumentsFromCollection", "shop", "shop", "site", "sub/*");
        waitFor(() -> !new File(index, "sub/c.html").exists());
        assertTrue(new File(index, "a.html").isFile());

        // one of two collections, the other without an enabled element of its own and with its
        // index at a path of its own, relative to the configuration's config/
        props.put("path", "../news-index");
        search("createSearchCollection", "shop", "shop", "news", props);
        search("checkCanIndex", "shop", "shop", "news");
        assertTrue(new File(store, "news-index").isDirectory());
        search("deleteSearchCollection", "shop", "shop", "site");
        waitFor(() -> !new File(store, "collections/shop/site").exists());
        // and its index on the instance, once the configuration is deployed there
        invoke(ObjectNameUtil.CONFIG_OBJ, "deployConfig", "shop");
        assertFalse(index.exists());
        assertEquals(49, errorCode(ObjectNameUtil.SEARCH_OBJ, "getSearchCollectionProperties",
            "shop", "shop", "site"));
        assertEquals("news", ((Map) search("getSearchCollectionProperties", "shop", "shop",
            "news")).get("name"));
        search("deleteSearchCollection", "shop", "shop", "news");
        assertFalse(new File(store, "news-index").exists());
    }

    /** searchadmin runs in the background: wait for its work to show. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }
}
