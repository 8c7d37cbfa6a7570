/*
 * Starts and stops the admin server through TestServer, and checks on the platform MBean server
 * that start registers every name in MBEANS and stop unregisters them again. A second test turns
 * server.xml into an agent's with no ssl element, then expects start to fail with a
 * ServerLifecycleException whose cause carries code 47, and the agent MBean to stay unregistered.
 */
package com.sun.web.admin.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.appserv.server.ServerLifecycleException;
import com.sun.web.admin.TestServer;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.ObjectNameUtil;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The admin server's start and stop through the lifecycle events its host fires. */
class AdminServerStartTest {

    /**
     * The comments name the server method that registers each group; the test checks only the
     * names listed here.
     */
    private static final ObjectName[] MBEANS = {
        // registerServerTaskMBeans
        ObjectNameUtil.SERVERCONFIG_OBJ, ObjectNameUtil.DEPLOY_OBJ, ObjectNameUtil.JAVA_OBJ,
        ObjectNameUtil.NODE_OBJ, ObjectNameUtil.REGISTRATION_OBJ, ObjectNameUtil.CONFIG_OBJ,
        ObjectNameUtil.VS_OBJ, ObjectNameUtil.CONTENT_OBJ, ObjectNameUtil.WEBDAV_OBJ,
        ObjectNameUtil.MIGRATION_OBJ, ObjectNameUtil.ACL_OBJ, ObjectNameUtil.WIZARD_OBJ,
        ObjectNameUtil.SCHEDULER_OBJ, ObjectNameUtil.WS_SECURITY_OBJ, ObjectNameUtil.SEARCH_OBJ,
        ObjectNameUtil.CGI_OBJ, ObjectNameUtil.USERGROUP_OBJ, ObjectNameUtil.MONITOR_OBJ,
        ObjectNameUtil.MIME_TYPES_OBJ, ObjectNameUtil.STATS_CONFIG_OBJ,
        ObjectNameUtil.REVERSE_PROXY_OBJ, ObjectNameUtil.FASTCGI_OBJ,
        // registerAgentTaskMBeans
        ObjectNameUtil.AGENT_OBJ, ObjectNameUtil.LOG_OBJ, ObjectNameUtil.MONITOR_AGENT_OBJ,
        ObjectNameUtil.CERTIFICATE_OBJ };

    /**
     * The admin server registers its MBeans on the platform MBean server, so this is the server
     * the test queries.
     */
    private final MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();

    @TempDir
    File dir;

    @Test
    void startRegistersEveryMBeanAndStopUnregistersThem() throws Exception {
        TestServer server = TestServer.start(dir);
        try {
            for (ObjectName name : MBEANS) {
                assertTrue(mbs.isRegistered(name), name + " after start");
            }
        } finally {
            // Stopping in finally means a failed check still unregisters the MBeans, so they don't
            // stay behind for other tests in the JVM.
            server.stop();
        }
        for (ObjectName name : MBEANS) {
            assertFalse(mbs.isRegistered(name), name + " after stop");
        }
    }

    @Test
    void agentWithoutTheAdminCertificateOnItsListenerIsRefused() throws Exception {
        // The constructor only prepares the install, so server.xml can be rewritten before start
        // is called.
        TestServer server = new TestServer(dir);
        String xml = new String(Files.readAllBytes(server.serverXml().toPath()), "UTF-8");
        // The role value server becomes agent, and (?s) lets .* span lines so the whole ssl
        // element is removed.
        Files.write(server.serverXml().toPath(), xml.replace("<value>server</value>",
            "<value>agent</value>").replaceAll("(?s)<ssl>.*</ssl>", "").getBytes("UTF-8"));

        ServerLifecycleException e = assertThrows(ServerLifecycleException.class, server::start);
        assertEquals(47, ((AdminException) e.getCause()).getErrorCode());
        assertFalse(mbs.isRegistered(ObjectNameUtil.AGENT_OBJ));
    }
}
