/*
 * Starts one admin server for the class, with a jesinstall property set to true added to
 * server.xml before start, and deploys a one-file war to two configurations. shop is started
 * through the node object, and its own process writes the stats and pid files in the instance's
 * temp directory. blog is never started: the test writes its stats file from FIGURES and a pid
 * file naming the test JVM. The first read of each instance goes through await, which retries
 * until the figures appear. The finally block stops shop and deletes both temp directories.
 */
package com.sun.web.admin.mbeans;

import static com.sun.web.admin.TestServer.createConfiguration;
import static com.sun.web.admin.TestServer.createInstance;
import static com.sun.web.admin.TestServer.invoke;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.mfwk.instrum.server.InMemoryManagedElementServer;
import com.sun.mfwk.instrum.server.MfManagedElementServerFactory;
import com.sun.web.admin.TestServer;
import com.sun.web.admin.configurator.ServerInstance;
import com.sun.web.admin.server.MBeanServerSingleton;
import com.sun.web.admin.util.FileUtil;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.admin.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The figures of instances through the started admin server's MonitoringMBean, with the
 * lifecycle property jesinstall=true, so that they are also published to the management
 * framework: shop, created and started through the server, whose process writes its statistics
 * files, and blog, created through the server, whose figures the test writes for this process.
 */
class MonitoringMBeanTest {

    @TempDir
    static File dir;

    /**
     * Sections open with a bracketed type and key, then "name = value" lines. getConfigStats,
     * getVirtualServerStats, getWebAppStats and getServletStats each return figures from these
     * sections. The jvm section is left empty.
     */
    private static final String FIGURES = String.join("\n",
        "[instance]",
        "secondsRunning = 60",
        "countRequests = 120",
        "[process 4120]",
        "countThreads = 48",
        "[virtualServer blog]",
        "countRequests = 100",
        "count404 = 3",
        "[jvm 4120]",
        "[webApp blog /hello]",
        "countActiveSessions = 2",
        "[servlet blog /hello greeter]",
        "countRequests = 7",
        "");

    private static TestServer server;
    /**
     * Assigned by the test before create runs, since create deploys it by path.
     */
    private static File war;

    @BeforeAll
    static void start() throws Exception {
        // Constructed without starting so server.xml can be edited first; start() follows the
        // edit.
        server = new TestServer(dir);
        String xml = Files.readString(server.serverXml().toPath());
        // The inserted text closes the property whose value is "server" and opens one named
        // jesinstall. The result is only well formed if that value is directly followed by its
        // closing property tag. Every occurrence of the value is rewritten.
        Files.writeString(server.serverXml().toPath(), xml.replace("<value>server</value>",
            "<value>server</value>\n    </property>\n    <property>\n      <name>jesinstall</name>"
            + "\n      <value>true</value>"));
        server.start();
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    private static Object monitor(String operation, Object... args) throws Exception {
        return invoke(ObjectNameUtil.MONITOR_OBJ, operation, args);
    }

    /** The result of the call once it succeeds: the poller looks every 10 s. */
    private static <T> T await(Callable<T> call) throws Exception {
        // Holds the latest failure so the final AssertionError carries it as its cause.
        Exception last = null;
        // 600 tries, 100 ms apart, allow about a minute, which spans several polls.
        for (int i = 0; i < 600; i++) {
            try {
                // Any exception counts as "not yet" and leads to another try.
                return call.call();
            } catch (Exception e) {
                last = e;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no figures", last);
    }

    /** The figures of a section of the stats file, e.g. "[virtualServer shop]". */
    private static Map<String, String> section(File stats, String header) throws Exception {
        HashMap<String, String> figures = new HashMap<String, String>();
        // Set by each header line, so a line is collected only while the most recent header equals
        // the one asked for. A repeated section merges, with later values winning.
        boolean in = false;
        for (String line : Files.readAllLines(stats.toPath())) {
            if (line.startsWith("[")) {
                in = line.equals(header);
            } else if (in && line.contains(" = ")) {
                // Splits at the first " = ". For "count404 = 3", the key is "count404" and the
                // value starts three characters after the separator, giving "3". Lines without " =
                // " are skipped.
                figures.put(line.substring(0, line.indexOf(" = ")),
                    line.substring(line.indexOf(" = ") + 3));
            }
        }
        return figures;
    }

    private static File temp(String instance) {
        // The directory where an instance keeps its stats and pid files, computed from the server
        // root and an instance name such as "https-blog".
        return new File(ServerInstance.genTempDirPath(dir.getAbsolutePath(), instance));
    }

    private static void create(String config) throws Exception {
        createConfiguration(config, "httpport", "8080", "servername", config + ".example.com");
        // The same array also gives the signature, through Util.buildSignature, for the direct
        // MBean server call.
        Object[] deploy = { config, config, "/hello", "greeting", Boolean.FALSE, Boolean.FALSE,
            Boolean.TRUE, Boolean.TRUE, null, war.getPath() };
        MBeanServerSingleton.getMBeanServer().invoke(ObjectNameUtil.DEPLOY_OBJ, "deploy", deploy,
            Util.buildSignature(deploy));
        createInstance(config, "localhost");
    }

    @Test
    void figuresOfRunningInstances() throws Exception {
        war = new File(dir, "hello.war");
        // Closing the stream writes the zip's directory, so the war is complete before create
        // deploys it.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(war))) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write("Hello".getBytes());
        }
        // shop: started through the server, its process writes its figures
        create("shop");
        // Before the instance starts, no figures exist and monitoring reports disabled; after the
        // figures arrive, the same call returns true.
        assertFalse((Boolean) monitor("isMonitoringEnabled", "shop", "localhost"));
        invoke(ObjectNameUtil.NODE_OBJ, "startServer", "shop", "localhost", new HashMap());
        // blog: figures written by hand, for a process that runs (this one)
        create("blog");
        // Created by hand because no process for blog makes it.
        temp("https-blog").mkdirs();
        Files.writeString(new File(temp("https-blog"), "stats").toPath(), FIGURES);
        Files.writeString(new File(temp("https-blog"), "pid").toPath(),
            ProcessHandle.current().pid() + "\n");
        try {
            // Only this first blog read is retried. The later blog reads run once, after the
            // figures have shown up here.
            Map servlets = await(() -> (Map) monitor("getServletStats", "blog", "localhost",
                "blog", "/hello"));
            // Servlets are keyed by position ("servlet.1"); "uri" carries the servlet name from
            // the section header.
            Map greeter = (Map) servlets.get("servlet.1");
            assertEquals("greeter", greeter.get("uri"));
            assertEquals("7", String.valueOf(greeter.get("countRequests")));
            Map blog = (Map) monitor("getConfigStats", "blog", "localhost");
            // Figures come back typed: countRequests "120" as a Long, secondsRunning "60" as an
            // Integer.
            assertEquals(120L, blog.get("countRequests"));
            assertEquals(60, blog.get("secondsRunning"));
            // Process sections are nested maps under keys such as "process.1".
            assertEquals(48, ((Map) blog.get("process.1")).get("countThreads"));
            Map vs = (Map) monitor("getVirtualServerStats", "blog", "localhost", "blog");
            assertEquals(100L, vs.get("countRequests"));
            assertEquals(3L, vs.get("count404"));
            assertEquals(2, ((Map) monitor("getWebAppStats", "blog", "localhost", "blog",
                "/hello")).get("countActiveSessions"));

            // shop as its statistics files tell
            Map shop = await(() -> (Map) monitor("getConfigStats", "shop", "localhost"));
            File stats = new File(temp("https-shop"), "stats");
            String pid = Files.readString(new File(temp("https-shop"), "pid").toPath()).trim();
            // The process writes the values, so they are compared as strings with the stats file
            // rather than with fixed numbers.
            assertEquals(section(stats, "[instance]").get("timeStarted"),
                String.valueOf(shop.get("timeStarted")));
            assertEquals(1, shop.get("countVirtualServers"));
            List pids = (List) monitor("getPIDList", "shop", "localhost");
            // The first entry's pid must equal the pid file. Its process-name is what
            // getProcessStats takes to select the process.
            assertEquals(pid, String.valueOf(((Map) pids.get(0)).get("pid")));
            Map process = (Map) monitor("getProcessStats", "shop", "localhost",
                ((Map) pids.get(0)).get("process-name"), Boolean.FALSE);
            assertEquals(section(stats, "[process " + pid + "]").get("countConfigurations"),
                String.valueOf(((Map) process.get("process")).get("countConfigurations")));
            // mode 1: enabled
            assertEquals("1", section(stats, "[webApp shop /hello]").get("mode"));
            // Retried again because the web-app section may arrive later than the instance
            // figures.
            assertEquals("enabled", await(() -> (Map) monitor("getWebAppStats", "shop",
                "localhost", "shop", "/hello")).get("mode"));
            assertTrue((Boolean) monitor("isMonitoringEnabled", "shop", "localhost"));

            // published to the management framework, each element and relation once
            InMemoryManagedElementServer framework =
                MfManagedElementServerFactory.getServer("https-shop");
            String elements = framework.getElements().toString();
            assertTrue(elements.contains("UnixProcessInstrum process-1"), elements);
            assertTrue(elements.contains("LabeledURI=http://0.0.0.0:8080"), elements);
            List<String> names = framework.getElements().stream().map(e -> e.name()).toList();
            // A set drops duplicates, so equal sizes mean no element name repeats; the element
            // listing is the failure message.
            assertEquals(names.size(), new HashSet<String>(names).size(), elements);
            List<String> relations = framework.getRelations().stream().map(r -> r.toString())
                .toList();
            assertEquals(relations.size(), new HashSet<String>(relations).size(),
                relations.toString());
        } finally {
            // Done even after a failed assertion, so shop's process does not outlive the test.
            invoke(ObjectNameUtil.NODE_OBJ, "stopServer", "shop", "localhost");
            FileUtil.delTree(temp("https-shop"), true);
            FileUtil.delTree(temp("https-blog"), true);
        }
    }
}
