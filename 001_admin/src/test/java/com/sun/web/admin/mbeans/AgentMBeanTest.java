/*
 * Registers the AgentMBean in the shared MBeanServer and a local agent in AgentRegistry once for
 * the class, then installs afresh before each test. Configurations are archived from the store
 * with ConfigurationManager and pushed to the node through ConfigurationDeployManager. A push is
 * either a full archive for a new instance or a diff archive with a list of removed files. The
 * agent's hasInstanceChanged then reports edits made on the node itself, and error codes are
 * asserted for the deployments the agent refuses.
 */
package com.sun.web.admin.mbeans;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.TestInstall;
import com.sun.web.admin.configlib.ConfigurationManager;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.server.AdminServer;
import com.sun.web.admin.server.AgentConnector;
import com.sun.web.admin.server.AgentRegistry;
import com.sun.web.admin.server.MBeanServerSingleton;
import com.sun.web.admin.synchronization.ConfigurationDeployManager;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.admin.util.Util;
import com.sun.web.admin.util.ZipUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The agent of the administration server's own node, reached through AgentRegistry's local
 * connector: the configuration's changes deployed to its instance (https-<config>), and the
 * deployments it refuses. ConfigurationJobsTest runs an instance through the started server.
 */
class AgentMBeanTest {

    /**
     * A fresh directory for each test, filled by install() before each one, so an instance from
     * one test never reaches the next.
     */
    @TempDir
    File dir;

    private static MBeanServer mbs;
    /**
     * Holds only the names this class registered, so unregisterAgent leaves alone any MBean a
     * started admin server owns.
     */
    private static final ArrayList<ObjectName> registered = new ArrayList<ObjectName>();

    /** Registers the MBean unless a started admin server left one there. */
    private static void register(Object mbean, ObjectName name) throws Exception {
        // Registering a name that is already taken would throw InstanceAlreadyExistsException, so
        // an existing MBean is kept and used instead.
        if (!mbs.isRegistered(name)) {
            mbs.registerMBean(mbean, name);
            registered.add(name);
        }
    }

    @BeforeAll
    static void registerAgent() throws Exception {
        mbs = MBeanServerSingleton.getMBeanServer();
        register(new AgentMBean(), ObjectNameUtil.AGENT_OBJ);
        // AdminServer's host and the registered agent both use localhost, the name the tests pass
        // to getAgentConnector.
        AdminServer.setHost("localhost");
        AgentRegistry.addAgent("localhost", 8989);
    }

    @AfterAll
    static void unregisterAgent() throws Exception {
        // The registry is released before the MBeans are unregistered.
        AgentRegistry.release();
        for (ObjectName name : registered) {
            mbs.unregisterMBean(name);
        }
    }

    @BeforeEach
    void install() throws Exception {
        TestInstall.create(dir);
    }

    private static Object call(ObjectName name, String operation, Object... args)
        throws Exception {
        return mbs.invoke(name, operation, args, Util.buildSignature(args));
    }

    private static Object agent(String operation, Object... args) throws Exception {
        return call(ObjectNameUtil.AGENT_OBJ, operation, args);
    }

    /** Makes the configuration in the store and deploys its full archive to this node. */
    private static void deployNew(AgentConnector ac, String name) throws Exception {
        // The checksum createZip returns is passed as both checksums, the empty list means no
        // removed files, and true marks a new instance; deploymentsRefused shows the same call
        // failing over an existing instance.
        TestInstall.createConfiguration(name);
        long checksum = ConfigurationManager.createZip(name);
        File zip = new File(AdminEnvironment.SERVER_ENVIRONMENT.getConfigurationZipPath(name));
        ConfigurationDeployManager.deployConfigToNode(ac, name, zip, checksum, checksum,
            zip.length(), new ArrayList(), true, false, new HashMap());
    }

    @Test
    void deployedChangesReachTheInstanceAndLocalEditsShow() throws Exception {
        AgentConnector ac = AgentRegistry.getAgentConnector("localhost");
        deployNew(ac, "blog");
        String store = AdminEnvironment.SERVER_ENVIRONMENT.getConfigurationPath("blog");
        File instance = new File(dir, "https-blog");
        // null means the instance matches what was deployed.
        assertNull(agent("hasInstanceChanged", "blog"));

        // a changed file goes in a diff archive, a removed one in the list
        File mimeTypes = new File(store, "config/mime.types");
        Files.write(mimeTypes.toPath(), "type=text/x-blog exts=blog\n".getBytes(),
            StandardOpenOption.APPEND);
        new File(store, "config/default.acl").delete();
        File diff = new File(dir, "diff.zip");
        // zipIt archives only the listed file from the store and returns the archive's checksum;
        // the removed default.acl travels as a path in the list instead, and the false flag sends
        // the changes to the existing instance.
        long checksum = ZipUtil.zipIt(diff.getPath(), store,
            new ArrayList(Arrays.asList("config/mime.types")));
        ConfigurationDeployManager.deployConfigToNode(ac, "blog", diff, checksum, 0,
            diff.length(), new ArrayList(Arrays.asList("config/default.acl")), false, false,
            new HashMap());
        // The instance now has the store's mime.types and no default.acl, and changes deployed
        // through the agent do not count as edits on the node.
        assertArrayEquals(Files.readAllBytes(mimeTypes.toPath()),
            Files.readAllBytes(new File(instance, "config/mime.types").toPath()));
        assertFalse(new File(instance, "config/default.acl").exists());
        assertNull(agent("hasInstanceChanged", "blog"));

        // an edit made on the node
        Files.write(new File(instance, "config/magnus.conf").toPath(), "\n".getBytes(),
            StandardOpenOption.APPEND);
        // A file edited on the node is listed under modified-files, and the instance properties
        // report has-instance-changed as TRUE.
        HashMap changes = (HashMap) agent("hasInstanceChanged", "blog");
        assertEquals(Arrays.asList("config/magnus.conf"), changes.get("modified-files"));
        assertEquals(Boolean.TRUE,
            ((HashMap) agent("getInstanceProperties", "blog")).get("has-instance-changed"));
    }

    @Test
    void deploymentsRefused() throws Exception {
        AgentConnector ac = AgentRegistry.getAgentConnector("localhost");
        deployNew(ac, "shop");
        File zip = new File(AdminEnvironment.SERVER_ENVIRONMENT.getConfigurationZipPath("shop"));
        // The .chk file next to the archive holds the checksum that createZip returned.
        long checksum = Util.readChecksumFromFile(zip.getPath() + ".chk");
        // a new instance over an existing one, unless forced
        assertEquals(48, assertThrows(AdminException.class,
            () -> ConfigurationDeployManager.deployConfigToNode(ac, "shop", zip, checksum,
                checksum, zip.length(), new ArrayList(), true, false, new HashMap()))
            .getErrorCode());
        // an archive that does not match its checksum
        assertEquals(46, assertThrows(AdminException.class,
            () -> ConfigurationDeployManager.deployConfigToNode(ac, "other", zip,
                checksum + 1, checksum + 1, zip.length(), new ArrayList(), true, false,
                new HashMap())).getErrorCode());
        // The checksum failure left no directory behind for the instance it would have made.
        assertFalse(new File(dir, "https-other").exists());
        // changes for an instance the node does not have
        assertEquals(49, assertThrows(AdminException.class,
            () -> ConfigurationDeployManager.deployConfigToNode(ac, "other", zip, checksum,
                checksum, zip.length(), new ArrayList(), false, false, new HashMap()))
            .getErrorCode());
    }
}
