package com.sun.web.admin.mbeans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.TestInstall;
import com.sun.web.admin.configlib.ConfigurationManager;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.webserver.util.io.FileUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A search collection of a virtual server: created in the configuration, its index directory
 * made, its documents added and removed by the install root's lib/searchadmin once the
 * configuration is on the instance, and the collection deleted with its directory.
 */
class SearchMBeanTest {

    @TempDir
    File dir;

    @Test
    void collectionDocumentsAddedRemovedAndDeleted() throws Exception {
        TestInstall.create(dir);
        File docs = new File(dir, "docs");
        new File(docs, "sub").mkdirs();
        Files.write(new File(docs, "a.html").toPath(), "<p>a</p>".getBytes());
        Files.write(new File(docs, "b.txt").toPath(), "b".getBytes());
        Files.write(new File(docs, "sub/c.html").toPath(), "<p>c</p>".getBytes());
        HashMap<String, Object> tokens = new HashMap<String, Object>();
        tokens.put("WS_HTTP_PORT", "8080");
        tokens.put("WS_SERVER_NAME", "localhost");
        tokens.put("WS_DOCROOT", docs.getPath());
        ConfigurationManager.createConfiguration("shop", tokens);

        SearchMBean search = new SearchMBean();
        HashMap<String, String> props = new HashMap<String, String>();
        props.put("document-root", docs.getPath());
        search.createSearchCollection("shop", "shop", "site", props);
        assertEquals(48, assertThrows(AdminException.class,
            () -> search.createSearchCollection("shop", "shop", "site", props)).getErrorCode());
        assertEquals("/", search.getSearchCollectionProperties("shop", "shop", "site").get("uri"));
        search.checkCanIndex("shop", "shop", "site");
        File store = new File(dir, "admin-server/config-store/shop");
        assertTrue(new File(store, "collections/shop/site").isDirectory());

        // the configuration deployed to the instance, where the search engine indexes
        FileUtils.copy(new File(store, "config").getPath(),
                       new File(dir, "https-shop/config").getPath(), null, true);
        File index = new File(dir, "https-shop/collections/shop/site");
        search.addDocumentsToCollection("shop", "shop", "site", "*.html", null, Boolean.TRUE);
        waitFor(() -> new File(index, "sub/c.html").isFile());
        assertTrue(new File(index, "a.html").isFile());
        assertFalse(new File(index, "b.txt").exists());
        search.removeDocumentsFromCollection("shop", "shop", "site", "sub/*");
        waitFor(() -> !new File(index, "sub/c.html").exists());
        assertTrue(new File(index, "a.html").isFile());

        search.deleteSearchCollection("shop", "shop", "site");
        waitFor(() -> !new File(store, "collections/shop/site").exists());
        assertEquals(49, assertThrows(AdminException.class,
            () -> search.getSearchCollectionProperties("shop", "shop", "site")).getErrorCode());
    }

    /** searchadmin runs in the background: wait for its work to show. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }
}
