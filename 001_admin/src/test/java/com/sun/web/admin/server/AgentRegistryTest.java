package com.sun.web.admin.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.enterprise.admin.jmx.remote.streams.JMXInbandStream;
import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.TestInstall;
import com.sun.web.admin.configlib.ConfigurationManager;
import com.sun.web.admin.mbeans.AgentMBean;
import com.sun.web.admin.synchronization.ConfigurationDeployManager;
import com.sun.web.admin.util.ObjectNameUtil;

import java.io.File;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.Adler32;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The agents of the server farm: the node of the administration server is reached locally, a
 * node at another address and port through the JMX connector over RMI that an agent's host
 * opens, with the streams of requests and replies carried along.
 */
class AgentRegistryTest {

    @TempDir
    File dir;

    @Test
    void localAndRemoteAgents() throws Exception {
        TestInstall.create(dir);
        AdminServer.setHost("localhost");
        // this agent's host opens its connector without SSL
        AgentConnector.initKeyManager(null);
        AgentConnector.initTrustManager(null);
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // the host of an agent-mode process on another port
        Registry registry = LocateRegistry.createRegistry(port);
        MBeanServer agentServer = MBeanServerFactory.newMBeanServer();
        agentServer.registerMBean(new AgentMBean(), ObjectNameUtil.AGENT_OBJ);
        JMXConnectorServer cs = JMXConnectorServerFactory.newJMXConnectorServer(
            new JMXServiceURL("service:jmx:rmi:///jndi/rmi://127.0.0.1:" + port + "/jmxrmi"),
            null, agentServer);
        cs.setMBeanServerForwarder(JMXInbandStream.newForwarder());
        cs.start();
        try {
            AgentRegistry.addAgent("localhost", 8989);
            assertTrue(AgentRegistry.getAgentConnector("LOCALHOST") instanceof LocalAgentConnector);
            AgentRegistry.addAgent("127.0.0.1", port);
            AgentConnector ac = AgentRegistry.getAgentConnector("127.0.0.1");
            assertTrue(ac instanceof RemoteAgentConnector);
            assertTrue(ac.isConnected());

            // the archive goes with the request to the agent's deployConfig
            TestInstall.createConfiguration("remote");
            long checksum = ConfigurationManager.createZip("remote");
            File zip = new File(
                AdminEnvironment.SERVER_ENVIRONMENT.getConfigurationZipPath("remote"));
            ConfigurationDeployManager.deployConfigToNode(ac, "remote", zip, checksum, checksum,
                zip.length(), new ArrayList(), true, false, new HashMap());
            assertTrue(new File(dir, "https-remote/config/server.xml").isFile());
            assertFalse(ac.isSyncPending());

            // the instance's files come back with the reply
            HashMap reply = (HashMap) ac.getMBSC().invoke(ObjectNameUtil.AGENT_OBJ,
                "getConfigFromInstance", new Object[] {"remote"},
                new String[] {"java.lang.String"});
            Adler32 adler = new Adler32();
            adler.update(JMXInbandStream.getInputStream().readAllBytes());
            assertEquals(reply.get("checksum"), Long.valueOf(adler.getValue()));

            // an agent that went away needs a full synchronization when it is back
            cs.stop();
            new AgentPoller().poll();
            assertTrue(ac.isSyncPending());
            assertFalse(ac.isConnected());
        } finally {
            AgentRegistry.release();
            cs.stop();
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }
}
