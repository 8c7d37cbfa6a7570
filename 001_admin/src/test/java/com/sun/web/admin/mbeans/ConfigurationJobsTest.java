/*
 * Runs configuration and instance jobs through the started admin server: creating, copying,
 * backing up, restoring and deleting configurations, and creating, starting, reconfiguring,
 * stopping and deleting an instance on the localhost node. The two helpers send an operation to
 * the configuration or node MBean, and store() points at a configuration's files in the admin
 * server's config-store so a test can edit or read them directly. The server is started once for
 * the class; each test uses its own configuration names so they do not collide.
 */
package com.sun.web.admin.mbeans;

import static com.sun.web.admin.TestServer.createConfiguration;
import static com.sun.web.admin.TestServer.createInstance;
import static com.sun.web.admin.TestServer.errorCode;
import static com.sun.web.admin.TestServer.invoke;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.TestServer;
import com.sun.web.admin.util.ObjectNameUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;


import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Configurations (ConfigurationMBean) and their instances on the admin server's own node
 * (ConfigurationMBean, NodeMBean, with the node's AgentMBean) through the started admin server.
 */
class ConfigurationJobsTest {

    /**
     * Shared by all methods; configurations, docroot and instance directories are all placed under
     * it.
     */
    @TempDir
    static File dir;

    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        server = TestServer.start(dir);
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    /**
     * Passes the arguments straight through to the configuration MBean and returns whatever the
     * operation returns.
     */
    private static Object config(String operation, Object... args) throws Exception {
        return invoke(ObjectNameUtil.CONFIG_OBJ, operation, args);
    }

    private static Object node(String operation, Object... args) throws Exception {
        return invoke(ObjectNameUtil.NODE_OBJ, operation, args);
    }

    /**
     * Every configuration here gets a servername derived from its name and the same docroot under
     * the temp directory; only the port differs.
     */
    private static void create(String name, String port) throws Exception {
        createConfiguration(name, "httpport", port, "servername", name + ".example.com",
            "docroot", dir + "/docs");
    }

    /**
     * An empty file name gives the configuration's own directory, which creationRefused uses to
     * check nothing was stored.
     */
    private static File store(String config, String file) {
        return new File(dir, "admin-server/config-store/" + config + "/" + file);
    }

    @Test
    void configurationsCopiedBackedUpAndDeleted() throws Exception {
        create("shop", "8080");
        // The copy must show up under both names in listNames.
        config("copy", "shop", "shop2");
        assertTrue(((List) config("listNames")).containsAll(Arrays.asList("shop", "shop2")));
        // Picks the entry whose config-name is "shop2" from the full list of configuration maps.
        HashMap listed = null;
        for (Object c : (List) config("list")) {
            if ("shop2".equals(((HashMap) c).get("config-name"))) {
                listed = (HashMap) c;
            }
        }
        // A fresh copy has no instance, so it is reported as undeployed.
        assertEquals("undeployed", listed.get("deployment-status"));

        // a deployment keeps a backup; a later edit is rolled back to it
        createInstance("shop2", "localhost");
        // Creating the instance deployed shop2, and that deployment left exactly one backup.
        List backups = (List) config("listBackups", "shop2");
        assertEquals(1, backups.size());
        String mime = Files.readString(store("shop2", "config/mime.types").toPath());
        // Overwrites mime.types directly in the store, bypassing the MBeans, so the restore has a
        // real change to undo.
        Files.writeString(store("shop2", "config/mime.types").toPath(), "type=text/x-none\n");
        config("restoreConfig", "shop2", backups.get(0));
        // Restoring the backup must bring back the exact text read before the edit.
        assertEquals(mime, Files.readString(store("shop2", "config/mime.types").toPath()));

        // a configuration with an instance stays
        assertEquals(76, errorCode(ObjectNameUtil.CONFIG_OBJ, "delete", "shop2"));
        // The instance is removed from localhost first; only then can the configuration itself be
        // deleted.
        config("deleteInstance", "shop2", Boolean.TRUE, Boolean.FALSE, "localhost");
        config("delete", "shop2");
        assertFalse(((List) config("listNames")).contains("shop2"));
    }

    @Test
    void creationRefused() throws Exception {
        HashMap<String, String> attrs = new HashMap<String, String>();
        attrs.put("servername", "www.example.com");
        // Without httpport the create is refused with 13; with a non-numeric port "80a" it is
        // refused with 17.
        assertEquals(13, errorCode(ObjectNameUtil.CONFIG_OBJ, "create", "nohttp", attrs));
        attrs.put("httpport", "80a");
        assertEquals(17, errorCode(ObjectNameUtil.CONFIG_OBJ, "create", "nohttp", attrs));
        // Neither refused create may leave a directory in the config-store.
        assertFalse(store("nohttp", "").exists());
    }

    @Test
    void instanceRunsAndTakesDeployedChanges() throws Exception {
        create("blog", "8081");
        // The node list is passed as an ArrayList; the same list is used again to delete the
        // instance.
        ArrayList nodes = new ArrayList(Arrays.asList("localhost"));
        config("createInstance", "blog", Boolean.FALSE, Boolean.FALSE, nodes);
        // The instance directory is named after the configuration with an "https-" prefix, here
        // https-blog.
        File instance = new File(dir, "https-blog");
        assertTrue(new File(instance, "config/server.xml").isFile());

        node("startServer", "blog", "localhost", new HashMap());
        // The finally block stops the server even when an assertion fails, so the running instance
        // does not outlive the test.
        try {
            assertEquals(Boolean.TRUE, node("isServerRunning", "blog", "localhost"));
            HashMap status = (HashMap) ((List) config("listInstances", "blog")).get(0);
            assertEquals("started", status.get("instance-status"));
            // Starting an instance that is already running is refused with 48.
            assertEquals(48, errorCode(ObjectNameUtil.NODE_OBJ, "startServer", "blog", "localhost",
                new HashMap()));
            // Restart and reconfig both leave the instance running, which the next assert checks.
            node("restartServer", "blog", "localhost");
            node("reconfigServer", "blog", "localhost");
            assertEquals(Boolean.TRUE, node("isServerRunning", "blog", "localhost"));

            // an edit is pending until deployed to the instance
            HashMap listener = new HashMap();
            // Picks the element by type and by the listener's name, and the second map gives the
            // new port.
            listener.put("element", "http-listener");
            listener.put("http-listener", "http-listener-1");
            HashMap port = new HashMap();
            port.put("port", "8082");
            invoke(ObjectNameUtil.SERVERCONFIG_OBJ, "setProperties", "blog", listener, port);
            // The change is written to the store only; until deployConfig runs, the configuration
            // reports a pending deployment both directly and in its status map.
            assertEquals(Boolean.TRUE, config("isDeployPending", "blog"));
            assertEquals(Boolean.TRUE,
                ((HashMap) config("getConfigDeploymentStatus", "blog")).get("is-deploy-pending"));
            config("deployConfig", "blog");
            assertEquals(Boolean.FALSE, config("isDeployPending", "blog"));
            // After deployment the instance's own server.xml carries the new port 8082.
            assertTrue(Files.readString(new File(instance, "config/server.xml").toPath())
                .contains("<port>8082</port>"));
        } finally {
            node("stopServer", "blog", "localhost");
        }
        assertEquals(Boolean.FALSE, node("isServerRunning", "blog", "localhost"));
        config("deleteInstance", "blog", Boolean.TRUE, Boolean.FALSE, nodes);
        // Deleting the stopped instance removes its directory.
        assertFalse(instance.exists());
    }
}
