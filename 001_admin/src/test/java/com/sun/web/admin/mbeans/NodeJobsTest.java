/*
 * Starts one admin server for the class. The first test launches a second JVM running J2EERunner
 * in agent mode on a copy of src/install, with its JMX port on a free port and its RMI host set to
 * NODE. Before launch, the agent's config directory receives the certificate zip fetched through
 * getAuthCerts. The test then registers the agent, creates, reconfigures, starts and stops an
 * instance on it, and unregisters it, checking files on both sides. The second test checks that
 * localhost is refused as an agent with error codes 111 and 114.
 */
package com.sun.web.admin.mbeans;

import static com.sun.web.admin.TestServer.createConfiguration;
import static com.sun.web.admin.TestServer.createInstance;
import static com.sun.web.admin.TestServer.errorCode;
import static com.sun.web.admin.TestServer.invoke;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.enterprise.admin.jmx.remote.streams.JMXInbandStream;
import com.sun.web.admin.TestServer;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.admin.util.ZipUtil;
import com.sun.webserver.init.J2EERunner;
import com.sun.webserver.util.io.FileUtils;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A node registered with the started admin server (NodeMBean): its agent is the host stand-in
 * in agent mode in another JVM, with its own install root, at another address of this machine,
 * holding the administration certificates the admin server hands over for it.
 */
class NodeJobsTest {

    /** Another address of this machine: not the admin server's own (NetUtil.isLocal). */
    private static final String NODE = "127.0.0.2";

    /**
     * Root of the admin server; separate from the agent's root so the two install trees stay
     * apart.
     */
    @TempDir
    static File dir;

    @TempDir
    static File agentRoot;

    private static TestServer server;
    /**
     * Stays null unless startAgent ran, which is why stop() checks it before destroying.
     */
    private static Process agent;

    @BeforeAll
    static void start() throws Exception {
        server = TestServer.start(dir);
    }

    @AfterAll
    static void stop() throws Exception {
        if (agent != null) {
            agent.destroy();
            // Waits until the agent has exited before the server stops and the temp directories
            // go.
            agent.waitFor();
        }
        server.stop();
    }

    private static Object node(String operation, Object... args) throws Exception {
        return invoke(ObjectNameUtil.NODE_OBJ, operation, args);
    }

    /**
     * An agent's install root with the certificates the admin server makes for the node, and
     * the agent started on it; returns its JMX port.
     */
    private static int startAgent() throws Exception {
        // src/install is resolved against the working directory, so tests must run from the module
        // directory.
        FileUtils.copy(new File("src/install").getAbsolutePath(), agentRoot.getPath(), null,
            true);
        File serverXml = new File(agentRoot, "admin-server/config/server.xml");
        // Switches the copied server.xml from server to agent mode; every occurrence is replaced.
        Files.writeString(serverXml.toPath(), Files.readString(serverXml.toPath())
            .replace("<value>server</value>", "<value>agent</value>"));

        // The call returns only a CRC32 checksum; the zip bytes are taken from JMXInbandStream
        // after it. Matching the CRC shows the stream holds what this call sent.
        Long checksum = (Long) node("getAuthCerts", NODE);
        byte[] certs = JMXInbandStream.takeOutputStream().readAllBytes();
        CRC32 crc = new CRC32();
        crc.update(certs);
        assertEquals(checksum.longValue(), crc.getValue());
        File zip = new File(dir, "certs.zip");
        Files.write(zip.toPath(), certs);
        // Unpacked into the agent's admin-server/config before launch, so the certificates are
        // present when it starts.
        ZipUtil.extractFromZip(zip.getPath(), null,
            new File(agentRoot, "admin-server/config").getPath());

        int port;
        // Port 0 lets the OS pick a free port; the socket is closed so the agent can bind it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        String root = agentRoot.getAbsolutePath();
        File log = new File(dir, "agent.log");
        // Both roots point at the copy, and the RMI host is NODE, so the agent is reached at that
        // address. Output and errors go to agent.log, which the loop below watches.
        agent = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"),
            "-Djava.library.path=" + System.getProperty("java.library.path"),
            "-Dcom.sun.web.installRoot=" + root, "-Dcom.sun.web.instanceRoot=" + root,
            "-Dcom.sun.web.admin.configstore.path=" + root + "/admin-server/config-store",
            "-D" + J2EERunner.JMX_PORT + "=" + port, "-Djava.rmi.server.hostname=" + NODE,
            J2EERunner.class.getName(), root).redirectErrorStream(true).redirectOutput(log)
            .start();
        // Waits up to 60 s for "Started" in the log, failing early if the process exits; the log
        // text is the failure message.
        long end = System.currentTimeMillis() + 60000;
        while (!Files.readString(log.toPath()).contains("Started")) {
            assertTrue(agent.isAlive() && System.currentTimeMillis() < end,
                Files.readString(log.toPath()));
            Thread.sleep(200);
        }
        return port;
    }

    @Test
    void nodeRegisteredDeployedToAndUnregistered() throws Exception {
        int port = startAgent();
        node("registerAgent", NODE, Integer.valueOf(port));
        HashMap listed = null;
        // Picks the entry whose node-name is NODE; if none exists, listed stays null and the next
        // line fails.
        for (Object n : (List) node("list")) {
            if (NODE.equals(((HashMap) n).get("node-name"))) {
                listed = (HashMap) n;
            }
        }
        assertEquals(Boolean.TRUE, listed.get("node-online"));

        createConfiguration("remote", "httpport", "8080", "servername", "www.example.com");
        // Creating on NODE makes the instance in the agent's root as https-remote.
        createInstance("remote", NODE);
        File instance = new File(agentRoot, "https-remote");
        assertTrue(new File(instance, "config/server.xml").isFile());
        assertEquals("https-remote",
            ((HashMap) ((List) node("listInstances", NODE)).get(0)).get("instance-name"));
        // The first map selects the http-listener by name and the second holds new values.
        // deployConfig then pushes the change, so the agent's server.xml shows port 8088.
        HashMap listener = new HashMap();
        listener.put("element", "http-listener");
        listener.put("http-listener", "http-listener-1");
        HashMap props = new HashMap();
        props.put("port", "8088");
        invoke(ObjectNameUtil.SERVERCONFIG_OBJ, "setProperties", "remote", listener, props);
        invoke(ObjectNameUtil.CONFIG_OBJ, "deployConfig", "remote");
        assertTrue(Files.readString(new File(instance, "config/server.xml").toPath())
            .contains("<port>8088</port>"));

        // started there, the instance reports its figures (the monitoring looks every 10 s)
        node("startServer", "remote", NODE, new HashMap());
        Map stats = null;
        // Polls every 200 ms for up to 60 s; the sleep sits in the update clause, and
        // AdminException means no figures yet.
        for (long end = System.currentTimeMillis() + 60000; stats == null
            && System.currentTimeMillis() < end; Thread.sleep(200)) {
            try {
                stats = (Map) invoke(ObjectNameUtil.MONITOR_OBJ, "getConfigStats", "remote", NODE);
            } catch (AdminException e) {
                // no figures yet
            }
        }
        // Stopped before the assertion, so a missing figure does not leave the instance running.
        node("stopServer", "remote", NODE);
        assertEquals(1, stats.get("countVirtualServers"));

        node("unregisterAgent", NODE, Boolean.TRUE);
        // After unregistering with TRUE, the instance's config directory is gone from the agent
        // root and NODE no longer appears in server-farm.xml.
        assertFalse(new File(instance, "config").exists());
        assertFalse(Files.readString(new File(dir, "admin-server/config-store/server-farm.xml")
            .toPath()).contains(NODE));
    }

    @Test
    void theAdminServersOwnNodeIsNoAgent() throws Exception {
        // localhost is refused for registerAgent with code 111 and for unregisterAgent with code
        // 114.
        assertEquals(111, errorCode(ObjectNameUtil.NODE_OBJ, "registerAgent", "localhost",
            Integer.valueOf(8991)));
        assertEquals(114, errorCode(ObjectNameUtil.NODE_OBJ, "unregisterAgent", "localhost",
            Boolean.FALSE));
    }
}
