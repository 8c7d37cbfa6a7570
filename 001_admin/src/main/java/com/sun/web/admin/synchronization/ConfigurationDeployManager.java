package com.sun.web.admin.synchronization;

import com.sun.enterprise.admin.jmx.remote.streams.JMXInbandStream;
import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.ConfigDirFilter;
import com.sun.web.admin.server.AgentConnector;
import com.sun.web.admin.util.MBeanUtil;
import com.sun.web.admin.util.ObjectNameUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Deployment of configurations from the configuration store to the agents of the nodes: the
 * archive of a configuration (all of it, or the files changed since the last deployment) goes
 * to an agent as the stream of its deployConfig operation, which applies it to the instance of
 * the configuration on that node, creating the instance from a full archive.
 */
public final class ConfigurationDeployManager {

    private static final String[] DEPLOY_SIGNATURE = {
        String.class.getName(), Long.class.getName(), Long.class.getName(),
        ArrayList.class.getName(), Boolean.class.getName(), Boolean.class.getName(),
        HashMap.class.getName() };
    private static final String[] UNDEPLOY_SIGNATURE = {
        String.class.getName(), Boolean.class.getName() };

    private static final HashSet<String> deploying = new HashSet<String>();

    private ConfigurationDeployManager() {
    }

    /** Marks the configuration as being deployed; false when it already is. */
    public static synchronized boolean tryAndSetDeploying(String configName) {
        return deploying.add(configName);
    }

    public static synchronized void finishedDeploying(String configName) {
        deploying.remove(configName);
    }

    /**
     * Sends an archive of the configuration to the agent. checksum is the archive's,
     * baseChecksum the configuration's full archive's; removedFiles are deleted from the
     * instance. isBase (a full archive that makes the instance) and force (over an existing
     * instance) and instanceProps (WS_CREATE_SERVICE) go to the agent. Once a full archive is
     * applied, the agent no longer needs a full synchronization.
     */
    public static void deployConfigToNode(AgentConnector ac, String configName, File zip,
        long checksum, long baseChecksum, long size, ArrayList removedFiles, boolean isBase,
        boolean force, HashMap instanceProps) throws AdminException {
        checkConnected(ac);
        InputStream in = null;
        try {
            in = new FileInputStream(zip);
            JMXInbandStream.setOutputStream(in, size);
            Object[] args = { configName, Long.valueOf(checksum), Long.valueOf(baseChecksum),
                removedFiles, Boolean.valueOf(isBase), Boolean.valueOf(force), instanceProps };
            invoke(ac, "deployConfig", args, DEPLOY_SIGNATURE);
        } catch (IOException e) {
            throw new AdminException(36, e,
                "synchronization.configurationdeploymanager.cannot_read_archive",
                new Object[] { zip.getPath() });
        } finally {
            JMXInbandStream.takeOutputStream();
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                // read to its end already
            }
        }
        if (isBase || checksum == baseChecksum) {
            ac.setSyncPending(false);
        }
    }

    /** Has the agent delete the configuration's instance; cleanup removes all its files. */
    public static void undeployConfigFromNode(AgentConnector ac, String configName,
        Boolean cleanup) throws AdminException {
        checkConnected(ac);
        invoke(ac, "undeployConfig", new Object[] { configName, cleanup }, UNDEPLOY_SIGNATURE);
    }

    /**
     * The configurations deployed to each node, from the configuration store: node host name
     * in lower case to a map of configuration name to instance name.
     */
    public static HashMap getDeployedConfigsForNodes() throws AdminException {
        HashMap<String, HashMap<String, String>> nodes =
            new HashMap<String, HashMap<String, String>>();
        String[] configs = new File(AdminEnvironment.getConfigStorePath()).list(
            new ConfigDirFilter());
        for (int i = 0; configs != null && i < configs.length; i++) {
            ArrayList hosts = MBeanUtil.getMemberNodesForConfig(new Configuration(configs[i]));
            for (Object host : hosts) {
                String key = ((String) host).toLowerCase();
                if (!nodes.containsKey(key)) {
                    nodes.put(key, new HashMap<String, String>());
                }
                nodes.get(key).put(configs[i], AdminEnvironment.getInstanceName(configs[i]));
            }
        }
        return nodes;
    }

    private static void checkConnected(AgentConnector ac) throws AdminException {
        if (!ac.isConnected()) {
            throw new AdminException(116, "common.agent_unreachable",
                new Object[] { ac.getHostName() });
        }
    }

    /** An AdminException of the agent is thrown as it is. */
    private static Object invoke(AgentConnector ac, String operation, Object[] args,
        String[] signature) throws AdminException {
        try {
            return ac.getMBSC().invoke(ObjectNameUtil.AGENT_OBJ, operation, args, signature);
        } catch (IOException e) {
            throw new AdminException(116, e, "common.unable_to_connect_to_agent",
                new Object[] { ac.getHostName() });
        } catch (Exception e) {
            if (e.getCause() instanceof AdminException) {
                throw (AdminException) e.getCause();
            }
            throw new AdminException(44, e, e.getMessage());
        }
    }
}
