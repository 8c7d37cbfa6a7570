/*
 * Drives three admin MBeans over JMX through one admin server, started for the whole class in a
 * temporary directory. The first test reads the product data string. The second sets a virtual
 * server's stats-xml and perf-dump URIs in the shop configuration. The third migrates instances
 * from a directory laid out like an older server's install. The tests share the server and the
 * directory, so what one creates stays for the others. Results are checked both by returned values
 * and by reading the configuration's files with TestInstall.read.
 */
package com.sun.web.admin.mbeans;

import static com.sun.web.admin.TestInstall.read;
import static com.sun.web.admin.TestServer.createConfiguration;
import static com.sun.web.admin.TestServer.errorCode;
import static com.sun.web.admin.TestServer.invoke;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.enterprise.admin.jmx.remote.streams.JMXInbandStream;
import com.sun.web.admin.TestServer;
import com.sun.web.admin.util.ObjectNameUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import javax.management.ObjectName;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The registration data of the GUI's news link (RegistrationMBean), a virtual server serving
 * its statistics (StatsConfigMBean) and the migration of an older server's instance through
 * lib/migrateServer (MigrationMBean), through the started admin server.
 */
class RegistrationStatsMigrationJobsTest {

    /**
     * Static because the class-level start hook needs it before any test instance exists; JUnit
     * creates it once for the class and removes it afterwards.
     */
    @TempDir
    static File dir;

    /**
     * Shared by every test; set in start and stopped in stop.
     */
    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        // Starts the admin server rooted in dir; every invoke and errorCode call below goes to it.
        server = TestServer.start(dir);
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    @Test
    void productDataForTheNewsLink() throws Exception {
        String data = (String) invoke(ObjectNameUtil.REGISTRATION_OBJ, "getProductDataString");
        // Three ampersand-joined key=value pairs in this order, each value non-empty and free of
        // ampersands, such as version=x&os=y&arch=z; the string itself is the failure message.
        assertTrue(data.matches("version=[^&]+&os=[^&]+&arch=[^&]+"), data);
    }

    @Test
    void virtualServerServesItsStatistics() throws Exception {
        // Creates the shop configuration, whose virtual server shop is the target of every stats
        // call below.
        createConfiguration("shop", "httpport", "8080", "servername", "shop.example.com");
        ObjectName stats = ObjectNameUtil.STATS_CONFIG_OBJ;

        // Each feature is enabled twice with different URIs; the getters return only the second,
        // and obj.conf keeps no trace of the first "/a".
        invoke(stats, "enableStatsXml", "shop", "shop", "/a");
        invoke(stats, "enableStatsXml", "shop", "shop", "/stats-xml/*");
        invoke(stats, "enablePerfDump", "shop", "shop", "/a");
        invoke(stats, "enablePerfDump", "shop", "shop", "/.perf");
        assertEquals("/stats-xml/*", invoke(stats, "getStatsXmlUri", "shop", "shop"));
        assertEquals("/.perf", invoke(stats, "getPerfDumpUri", "shop", "shop"));
        String text = read("shop", "obj.conf");
        assertTrue(text.contains("<Object name=\"stats-xml\">"), text);
        assertFalse(text.contains("\"/a\""), text);

        // Disabling stats-xml removes its object from obj.conf but leaves perf-dump's URI in
        // place.
        invoke(stats, "disableStatsXml", "shop", "shop");
        assertNull(invoke(stats, "getStatsXmlUri", "shop", "shop"));
        assertFalse(read("shop", "obj.conf").contains("stats-xml"));
        assertEquals("/.perf", invoke(stats, "getPerfDumpUri", "shop", "shop"));
        // Disabling a feature that is already off is refused; errorCode returns the exception's
        // code, 49, instead of throwing.
        assertEquals(49, errorCode(stats, "disableStatsXml", "shop", "shop"));
        invoke(stats, "disablePerfDump", "shop", "shop");
        assertNull(invoke(stats, "getPerfDumpUri", "shop", "shop"));
        assertFalse(read("shop", "obj.conf").contains("perf"));
    }

    @Test
    void olderServersInstanceMigrated() throws Exception {
        // The old server root and the migration's log directory both live in the class's temp dir.
        File old = new File(dir, "old");
        File logs = new File(dir, "logs");
        logs.mkdirs();
        ObjectName migration = ObjectNameUtil.MIGRATION_OBJ;
        // not an installation of the older server yet
        new File(old, "https-www/config").mkdirs();
        // An instance config directory alone does not pass validation and is refused with code 51.
        assertEquals(51, errorCode(migration, "validateServerRoot", old.getPath()));
        // The setup/installed.pkg marker and a server.xml make the root valid; the 9-byte
        // "<SERVER/>" is the size the log reports later.
        new File(old, "setup").mkdirs();
        new File(old, "setup/installed.pkg").createNewFile();
        Files.write(new File(old, "https-www/config/server.xml").toPath(), "<SERVER/>".getBytes());
        invoke(migration, "validateServerRoot", old.getPath());
        // A second instance with an empty config directory, migrated without a target name.
        new File(old, "https-blog/config").mkdirs();

        // Keys are instance directories and values target configuration names; with a null value,
        // https-blog still ends up as the configuration blog, as the log checked below shows.
        HashMap<String, String> instances = new HashMap<String, String>();
        instances.put("https-www", "www");
        instances.put("https-blog", null);
        HashMap<String, String> options = new HashMap<String, String>();
        options.put("server-root", old.getPath());
        options.put("log-dir", logs.getPath());
        // migrate returns the path of the log file it wrote; the same text comes back through the
        // in-band stream read next.
        String log = (String) invoke(migration, "migrate", instances, options);
        // The output stream of the last call must equal the log file byte for byte.
        String text = new String(JMXInbandStream.takeOutputStream().readAllBytes());
        assertEquals(Files.readString(new File(log).toPath()), text);
        assertTrue(text.contains("Migrating https-www of " + old + " to the configuration www"),
            text);
        assertTrue(text.contains("server.xml (9 bytes)"), text);
        // each instance once
        assertEquals(2, text.split("Migrating ").length - 1, text);
        assertTrue(text.contains("Migrating https-blog of " + old + " to the configuration blog"),
            text);

        instances.clear();
        instances.put("https-none", null);
        // With the same options, an instance directory that does not exist under the old root is
        // refused with code 44.
        assertEquals(44, errorCode(migration, "migrate", instances, options));
    }
}
