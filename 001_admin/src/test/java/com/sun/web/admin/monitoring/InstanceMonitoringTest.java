package com.sun.web.admin.monitoring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.TestInstall;
import com.sun.web.admin.configlib.ConfigurationManager;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.MonitoringAgentMBean;
import com.sun.web.admin.server.MBeanServerSingleton;
import com.sun.webserver.util.io.FileUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.ObjectName;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules of the monitoring that the job (mbeans.MonitoringMBeanTest) does not take, for an
 * instance https-shop whose statistics files (pid and stats in its temp-path) the test writes: a
 * changed file seen on the next poll, and its MBeans gone once it stops; a virtual server added
 * to an instance that lists no worker process; the session stores kept for cluster instances,
 * gone with them.
 */
class InstanceMonitoringTest {

    private static final String FIGURES = String.join("\n",
        "[instance]",
        "secondsRunning = 60",
        "countRequests = 120",
        "count5xx = 7",
        "[process 4120]",
        "countThreads = 48",
        "[listenSocket 4120 http-listener-1]",
        "address = 0.0.0.0",
        "port = 8080",
        "[virtualServer shop]",
        "hosts = shop.example.com",
        "countRequests = 100",
        "count404 = 3",
        "");

    @TempDir
    File dir;

    private File temp;

    @AfterEach
    void stop() throws Exception {
        new File(temp, "pid").delete();
        new StatsPoller().run();
    }

    /** The instance https-shop, running (this process) with the figures given. */
    private void instance(String figures) throws Exception {
        TestInstall.create(dir);
        HashMap<String, Object> tokens = new HashMap<String, Object>();
        tokens.put("WS_HTTP_PORT", "8080");
        tokens.put("WS_SERVER_NAME", "shop.example.com");
        ConfigurationManager.createConfiguration("shop", tokens);
        File config = new File(dir, "https-shop/config");
        FileUtils.copy(new File(dir, "admin-server/config-store/shop/config").getPath(),
                       config.getPath(), null, true);
        temp = new File(dir, "tmp");
        temp.mkdirs();
        File serverXml = new File(config, "server.xml");
        Files.writeString(serverXml.toPath(), Files.readString(serverXml.toPath())
            .replaceFirst("<temp-path>.*</temp-path>", "<temp-path>" + temp + "</temp-path>"));
        Files.writeString(new File(temp, "pid").toPath(), ProcessHandle.current().pid() + "\n");
        Files.writeString(new File(temp, "stats").toPath(), figures);
    }

    /** The instance with the figures given, found by the instance checker and polled once. */
    private StatsPoller polled(String figures) throws Exception {
        instance(figures);
        new InstanceChecker().run();
        StatsPoller poller = new StatsPoller();
        poller.run();
        return poller;
    }

    private static int registered() throws Exception {
        return MBeanServerSingleton.getMBeanServer().queryNames(
            new ObjectName("com.sun.webserver.monitoring:config-name=shop,*"), null).size();
    }

    @Test
    void changedFiguresSeenOnTheNextPollAndGoneWhenTheInstanceStops() throws Exception {
        StatsPoller poller = polled(FIGURES);
        MonitoringAgentMBean agent = new MonitoringAgentMBean();
        assertEquals(120L, agent.getConfigStats("shop").get("countRequests"));

        // a second virtual server and new counts: the poll registers it, a read after the
        // MBeans' currency limit sees the counts
        Files.writeString(new File(temp, "stats").toPath(), FIGURES.replace("120", "150")
            + "[virtualServer shop2]\ncountRequests = 50\n");
        Thread.sleep(InstanceStatsMBean.currencyTimeLimit + 100);
        poller.run();
        assertEquals(150L, agent.getConfigStats("shop").get("countRequests"));
        assertEquals(50L, agent.getVirtualServerStats("shop", "shop2").get("countRequests"));

        // the process ends: its MBeans go on the next poll
        new File(temp, "pid").delete();
        poller.run();
        assertEquals(0, registered());
        assertThrows(AdminException.class, () -> agent.getConfigStats("shop"));
    }

    @Test
    void reconfiguredWithoutWorkerProcesses() throws Exception {
        StatsPoller poller = polled("[instance]\n[virtualServer shop]\n");
        Files.writeString(new File(temp, "stats").toPath(),
            "[instance]\n[virtualServer shop]\n[virtualServer shop2]\n");
        poller.run();
        assertEquals(Set.of("shop", "shop2"),
            new HashSet(new MonitoringAgentMBean().getVSList("shop")));
    }

    @Test
    void aWorkerProcessStartedLaterIsListed() throws Exception {
        StatsPoller poller = polled(FIGURES);
        Files.writeString(new File(temp, "stats").toPath(),
            FIGURES + "[process 4133]\ncountThreads = 24\n");
        poller.run();
        Set<Object> pids = new HashSet<Object>();
        for (Object process : new MonitoringAgentMBean().getPIDList("shop")) {
            pids.add(((Map) process).get("pid"));
        }
        assertEquals(Set.of(4120, 4133), pids);
    }

    @Test
    void sessionStoresFollowTheCluster() throws Exception {
        String replication = "[sessionReplication]\nstate = active\n"
            + "[sessionStore https-b s1]\nvsId = shop\nuri = /cart\ncountReplicatedSessions = 5\n";
        StatsPoller poller = polled(FIGURES + replication + "[sessionStore https-c s2]\nvsId = shop\nuri = /pay\n");
        // replication is found on the first check after the instance is connected
        poller.run();
        MonitoringAgentMBean agent = new MonitoringAgentMBean();
        assertEquals("active", ((Map) agent.getSessionReplicationStats("shop")
            .get("sessionReplication")).get("state"));
        List stores = agent.getInstanceSessionStoreStats("shop");
        assertEquals(2, stores.size());
        assertTrue(stores.contains(Map.of("instanceId", "https-b", "vsId", "shop", "uri", "/cart",
            "countReplicatedSessions", "5")), stores.toString());

        // https-c leaves the cluster: the store kept for it goes on the next poll
        Files.writeString(new File(temp, "stats").toPath(), FIGURES + replication);
        poller.run();
        assertEquals(1, agent.getInstanceSessionStoreStats("shop").size());
    }
}
