package com.sun.web.admin.mbeans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.enterprise.admin.jmx.remote.streams.JMXInbandStream;
import com.sun.web.admin.TestServer;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.server.MBeanServerSingleton;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.admin.util.Util;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import javax.management.MBeanException;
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

    private static Object call(ObjectName name, String operation, Object... args)
        throws Exception {
        try {
            return MBeanServerSingleton.getMBeanServer().invoke(name, operation, args,
                args.length == 0 ? null : Util.buildSignature(args));
        } catch (MBeanException e) {
            throw (Exception) e.getCause();
        }
    }

    private static int code(Exception e) {
        return ((AdminException) e).getErrorCode();
    }

    @Test
    void productDataForTheNewsLink() throws Exception {
        String data = (String) call(ObjectNameUtil.REGISTRATION_OBJ, "getProductDataString");
        assertTrue(data.matches("version=[^&]+&os=[^&]+&arch=[^&]+"), data);
    }

    @Test
    void virtualServerServesItsStatistics() throws Exception {
        HashMap<String, String> attrs = new HashMap<String, String>();
        attrs.put("httpport", "8080");
        attrs.put("servername", "shop.example.com");
        call(ObjectNameUtil.CONFIG_OBJ, "create", "shop", attrs);
        File objConf = new File(dir, "admin-server/config-store/shop/config/obj.conf");
        ObjectName stats = ObjectNameUtil.STATS_CONFIG_OBJ;

        call(stats, "enableStatsXml", "shop", "shop", "/stats-xml/*");
        call(stats, "enablePerfDump", "shop", "shop", "/.perf");
        assertEquals("/stats-xml/*", call(stats, "getStatsXmlUri", "shop", "shop"));
        assertEquals("/.perf", call(stats, "getPerfDumpUri", "shop", "shop"));
        String text = Files.readString(objConf.toPath());
        assertTrue(text.contains("<Object name=\"stats-xml\">"), text);

        call(stats, "disableStatsXml", "shop", "shop");
        assertNull(call(stats, "getStatsXmlUri", "shop", "shop"));
        assertFalse(Files.readString(objConf.toPath()).contains("stats-xml"));
        assertEquals("/.perf", call(stats, "getPerfDumpUri", "shop", "shop"));
        assertEquals(49, code(assertThrows(AdminException.class,
            () -> call(stats, "disableStatsXml", "shop", "shop"))));
    }

    @Test
    void olderServersInstanceMigrated() throws Exception {
        File old = new File(dir, "old");
        File logs = new File(dir, "logs");
        logs.mkdirs();
        ObjectName migration = ObjectNameUtil.MIGRATION_OBJ;
        // not an installation of the older server yet
        new File(old, "https-www/config").mkdirs();
        assertEquals(51, code(assertThrows(AdminException.class,
            () -> call(migration, "validateServerRoot", old.getPath()))));
        new File(old, "setup").mkdirs();
        new File(old, "setup/installed.pkg").createNewFile();
        Files.write(new File(old, "https-www/config/server.xml").toPath(), "<SERVER/>".getBytes());
        call(migration, "validateServerRoot", old.getPath());

        HashMap<String, String> instances = new HashMap<String, String>();
        instances.put("https-www", "www");
        HashMap<String, String> options = new HashMap<String, String>();
        options.put("server-root", old.getPath());
        options.put("log-dir", logs.getPath());
        String log = (String) call(migration, "migrate", instances, options);
        String text = new String(JMXInbandStream.takeOutputStream().readAllBytes());
        assertEquals(Files.readString(new File(log).toPath()), text);
        assertTrue(text.contains("Migrating https-www of " + old + " to the configuration www"),
            text);
        assertTrue(text.contains("server.xml (9 bytes)"), text);

        instances.clear();
        instances.put("https-none", null);
        assertEquals(44, code(assertThrows(AdminException.class,
            () -> call(migration, "migrate", instances, options))));
    }
}
