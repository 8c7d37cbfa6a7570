/*
 * Exposes configuration management over JMX: it creates, copies, deletes and lists configurations,
 * reads and replaces files in a configuration's directory, and adds, removes and deploys server
 * instances on remote nodes. Instance creation, instance deletion and deployment first validate
 * the configuration and nodes, then take a per-configuration deploy flag from
 * ConfigurationDeployManager and release it in a finally block, so only one such operation runs
 * per configuration at a time. Node work goes through AgentConnector objects looked up in
 * AgentRegistry, and each node's outcome is collected in a MultiNodeException that the public
 * method throws when a node failed, except in forced deletion. Nodes receive either a diff zip of
 * changed files or the full configuration zip, tagged with checksums kept in a ".chk" file beside
 * the zip, after which running servers are told to restart or reconfigure.
 */
package com.sun.web.admin.mbeans;

import com.sun.enterprise.admin.jmx.remote.streams.JMXInbandStream;
import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.configlib.ConfigLocks;
import com.sun.web.admin.configlib.ConfigTOC;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.configlib.ConfigurationManager;
import com.sun.web.admin.configurator.ConfigFileFilter;
import com.sun.web.admin.configurator.ServerInstance;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.exceptions.MultiNodeException;
import com.sun.web.admin.exceptions.NotFoundException;
import com.sun.web.admin.security.CertificateManager;
import com.sun.web.admin.server.AdminServer;
import com.sun.web.admin.server.AgentConnector;
import com.sun.web.admin.server.AgentRegistry;
import com.sun.web.admin.server.MBeanServerSingleton;
import com.sun.web.admin.synchronization.ConfigurationDeployManager;
import com.sun.web.admin.util.FileUtil;
import com.sun.web.admin.util.MBeanUtil;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.admin.util.Util;
import com.sun.web.admin.util.ZipUtil;
import com.sun.webserver.config.serverbeans.ClusterType;
import com.sun.webserver.config.serverbeans.InstanceType;
import com.sun.webserver.config.serverbeans.Server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.logging.Level;

import javax.management.MBeanException;
import javax.management.MBeanServerConnection;

/**
 * ConfigurationMBean is an MBean that functions as the interface to Configurator module
 **/

public class ConfigurationMBean extends BaseAdminMBean {
    /**
     * Operation name invoked on a node agent's MBean by listInstances; the agent answers with a
     * map of properties for the instance of the given configuration.
     */
    private static final String GET_INSTANCE_PROPS = "getInstanceProperties";

    /**
     * Validates the attributes, maps them onto WS_* keys and asks ConfigurationManager to build
     * the configuration; attribute keys are "httpport", "servername", "serveruser", "docroot",
     * "jdkhome", "ip" and "platform".
     */
    public void create(String configName, HashMap attrs) throws AdminException {
        // Obtain the creation parameters from attributes.
        String httpPort = (String) attrs.get("httpport");
        String serverName = (String) attrs.get("servername");
        String serverUser = (String) attrs.get("serveruser");
        String docroot = (String) attrs.get("docroot");
        String jdkhome = (String) attrs.get("jdkhome");
        String ip = (String) attrs.get("ip");
        String platform = (String) attrs.get("platform");

        // Validate config name, HTTP Port and Server Name
        if (configName == null || configName.trim().length() == 0 || attrs == null || httpPort == null
                || httpPort.trim().length() == 0 || serverName == null || serverName.trim().length() == 0) {
            throw new AdminException(13,
                    "mbeans.configurationmbean.some_mandatory_ops_missing");
        }
        // Both character checks must pass; either failure gives the same invalid_config_name
        // error.
        if (!Util.hasValidChars(configName)) {
            throw new AdminException(17,
                    "mbeans.configurationmbean.invalid_config_name");
        }
        if (!Util.isValidAscii(configName)) {
            throw new AdminException(17,
                    "mbeans.configurationmbean.invalid_config_name");
        }

        try {
            // The port must parse as an int and be non-negative; no upper bound is checked, so
            // "70000" passes while "-1" and "80a" are rejected.
            int port = Integer.parseInt(httpPort);
            if (port < 0) {
                throw new AdminException(17,
                        "mbeans.configurationmbean.invalid_http_port");
            }
        } catch (NumberFormatException nfe) {
            throw new AdminException(17,
                    "mbeans.configurationmbean.invalid_http_port");
        }

        // An absent or blank platform defaults to "32".
        if (platform == null || platform.trim().length() == 0) {
            platform = "32";
        }

        try {
            // This only proves the value is numeric; a number such as "16" passes here and is
            // rejected by the final else branch below.
            Integer.parseInt(platform);
        } catch (NumberFormatException nfe) {
            throw new AdminException(17,
                    "mbeans.configurationmbean.invalid_platform");
        }

        HashMap map = new HashMap();

        // Optional values enter the map only when non-blank, so createConfiguration receives no
        // key at all for them.
        if (ip != null && ip.trim().length() > 0) {
            map.put("WS_LISTENER_IP", ip);
        }
        map.put("WS_HTTP_PORT", httpPort);
        map.put("WS_SERVER_NAME", serverName);
        // The server user is only passed on where the file separator is '/'; unlike the other
        // optional values it is not checked for blankness.
        if (serverUser != null && File.separatorChar == '/') {
            map.put("WS_SERVER_USER", serverUser);
        }
        if (jdkhome != null && jdkhome.trim().length() > 0) {
            map.put("WS_JDK_HOME", jdkhome);
        }
        if (docroot != null && docroot.trim().length() > 0) {
            map.put("WS_DOCROOT", docroot);
        }

        // handle the 64bit bit
        if (platform.equals("64")) {
            // If the build platform is X86 64-bit, then WS_64BIT_INSTALL should not be set, since everything is 64-bit already
            String platformType = "i86pc";
            // With platformType holding "i86pc" the condition holds, so a "64" request sets
            // WS_64BIT_INSTALL to TRUE.
            if (!"x86_64".equals(platformType)) {
                map.put("WS_64BIT_INSTALL", Boolean.TRUE);
            }
        } else if (platform.equals("32")) {
            map.put("WS_64BIT_INSTALL", Boolean.FALSE);
        } else {
            throw new AdminException(17,
                    "mbeans.configurationmbean.invalid_platform");
        }

        Configuration config;
        try {
            // AdminExceptions keep their own code; any other failure is wrapped with code 110 and
            // its message.
            config = ConfigurationManager.createConfiguration(configName, map);
        } catch (Exception re) {
            if (re instanceof AdminException) {
                throw (AdminException) re;
            } else {
                throw new AdminException(110, re, re.getMessage());
            }
        }

        // A null result from createConfiguration is reported as a failure to create the
        // configuration directory.
        if (config == null) {
            throw new AdminException(37,
                    "mbeans.configurationmbean.could_not_create_config_dir");
        }
    }

    /**
     * Copies sourceName to targetName; only the target name goes through the character checks, and
     * the copy is stripped of instance membership and saved as not deploy-pending.
     */
    public void copy(String sourceName, String targetName) throws AdminException {
        if (targetName == null || targetName.trim().length() == 0 || sourceName == null
                || sourceName.trim().length() == 0) {
            throw new AdminException(17,
                    "mbeans.configurationmbean.config_name_null");
        }
        if (!Util.hasValidChars(targetName)) {
            throw new AdminException(17,
                    "mbeans.configurationmbean.invalid_config_name");
        }
        if (!Util.isValidAscii(targetName)) {
            throw new AdminException(17,
                    "mbeans.configurationmbean.invalid_config_name");
        }

        Configuration config;
        try {
            // Only IOException is wrapped here; ConfigurationManager.copy returning null is
            // handled below.
            config = ConfigurationManager.copy(sourceName, targetName);
        } catch (IOException ce) {
            throw new AdminException(110, ce, ce.getMessage());
        }

        if (config == null) {
            throw new AdminException(37,
                    "mbeans.configurationmbean.could_not_create_new_config_dir");
        }

        // The copied config keeps no instances and gets its own temp dir path
        try {
            Server server = config.getServerXmlHandle();
            // Removing the cluster drops the instance list that delete() and listInstances rely
            // on, so the copy starts with no member nodes.
            ClusterType cluster = server.getCluster(0);
            if (cluster != null) {
                // remove cluster.
                server.removeCluster(cluster);
            }
            // The temp path is only rewritten when the source had one; it is rebuilt from the
            // target's instance name so the copy does not point at the source's temp directory.
            if (server.getTempPath(0) != null) {
                // set the instance name based on the config name
                String instanceDir = AdminEnvironment.getInstanceName(targetName);
                String installRoot = AdminEnvironment.getInstallRoot();
                server.setTempPath(0, ServerInstance.genTempDirPath(installRoot, instanceDir));
            }
            config.save();
            // Cleared after save so the fresh copy is not reported as deploy-pending by
            // isDeployPending.
            ConfigurationManager.setConfigChanged(targetName, false);
        } catch (Exception e) {
            throw new AdminException(110, e, e.getMessage());
        }
    }

    /**
     * Deletes a configuration only when its cluster lists no instances; otherwise error 76 reports
     * the name and the instance count.
     */
    public void delete(String configName) throws AdminException {
        Configuration config = loadConfiguration(configName);
        // The CRL path is read while the configuration still exists, because it is needed after
        // deletion to invalidate the cache.
        String crlPath = MBeanUtil.getCrlPath(config, env);

        InstanceType[] instances = null;
        try {
            ClusterType cluster = config.getServerXmlHandle().getCluster(0);
            if (cluster != null)
                instances = cluster.getInstance();
        } catch (Exception e) {
            throw new AdminException(110, e, e.getMessage());
        }

        if (instances != null && instances.length > 0) {
            throw new AdminException(76,
                    "mbeans.configurationmbean.cannot_delete_config", new Object[] { configName, instances.length });
        }

        // now delete the configuration
        boolean result = false;
        try {
            // A false result means the store was not removed and is reported as error 38; only
            // IOException is wrapped as 110.
            result = ConfigurationManager.delete(configName);
        } catch (IOException ce) {
            throw new AdminException(110, ce, ce.getMessage());
        }

        if (result == false) {
            throw new AdminException(38,
                    "mbeans.configurationmbean.config_not_deleted", new Object[] { configName });
        }
        // Cached CRL data for this path is dropped only after the configuration is gone.
        CertificateManager.invalidateCRLCache(crlPath);
    }

    /**
     * Invokes operName on a node agent's MBean through the connector's MBeanServerConnection, with
     * a signature built from the argument types; the agent must be registered and connected.
     */
    private Object doActionOnAgent(String agentName, String operName, Object[] args) throws AdminException {
        AgentConnector agentConnector = AgentRegistry.getAgentConnector(agentName);

        if (agentConnector == null) {
            throw new AdminException(116, "mbeans.nodembean.agent_could_not_be_resolved",
                    new Object[] { agentName });
        }
        if (!agentConnector.isConnected()) {
            throw new AdminException(116, "common.agent_unreachable",
                    new Object[] { agentName });
        }

        MBeanServerConnection mbsc = agentConnector.getMBSC();
        String[] sig = Util.buildSignature(args);
        try {
            return mbsc.invoke(ObjectNameUtil.AGENT_OBJ, operName, args, sig);
        } catch (IOException ce) {
            throw new AdminException(116, "common.unable_to_connect_to_agent",
                    new Object[] { agentConnector.getHostName() });
        } catch (Exception ce) {
            // An AdminException thrown directly or carried as the cause of a wrapping exception
            // reaches the caller with its own code; anything else becomes code 44.
            if (ce instanceof AdminException) {
                throw (AdminException) ce;
            }
            if (ce.getCause() instanceof AdminException) {
                throw (AdminException) ce.getCause();
            }
            throw new AdminException(44, ce, ce.getMessage());
        }
    }

    /**
     * Backup listing is delegated entirely to ConfigurationManager.
     */
    public ArrayList listBackups(String configName) throws AdminException {
        return ConfigurationManager.listBackups(configName);
    }

    /**
     * Restores configName from the named backup via ConfigurationManager.rollback.
     */
    public void restoreConfig(String configName, String backupName) throws AdminException {
        ConfigurationManager.rollback(configName, backupName);
    }

    /**
     * Returns the names of entries in the configuration store directory accepted by
     * ConfigDirFilter.
     */
    public ArrayList listNames() throws AdminException {
        String configStorePath = AdminEnvironment.getConfigStorePath();
        File configDir = new File(configStorePath);
        String[] configs = configDir.list(new ConfigDirFilter());
        return new ArrayList(Arrays.asList(configs));
    }

    /**
     * Builds one map per configuration with "config-name", "deployment-status" and "instances",
     * the last being the per-node maps from listInstances.
     */
    public ArrayList list() throws AdminException {
        String configStorePath = AdminEnvironment.getConfigStorePath();
        File configDir = new File(configStorePath);
        String[] configs = configDir.list(new ConfigDirFilter());
        ArrayList configList = new ArrayList();

        for (int i = 0; i < configs.length; i++) {
            HashMap map = null;
            try {
                map = new HashMap();
                map.put("config-name", configs[i]);
                ArrayList instances = listInstances(configs[i]);
                Boolean deployPending = Boolean.FALSE;
                String deployStatus = "undeployed";
                int sz = instances.size();
                // Zero instances gives "undeployed"; otherwise a pending change outranks a locally
                // modified instance, so a configuration with two instances, a set changed flag and
                // one modified instance reports "deploy-pending".
                if (sz > 0) {
                    deployPending = Boolean.TRUE;
                    if (isDeployPending(configs[i])) {
                        deployStatus = "deploy-pending";
                    } else if (hasInstanceChanged(instances)) {
                        deployStatus = "instance-modified";
                    } else {
                        deployStatus = "deployed";
                    }
                }
                map.put("deployment-status", deployStatus);

                map.put("instances", instances);
            } catch (AdminException se) {
                // A configuration whose details cannot be read is logged and left out, so one
                // failing configuration does not fail the whole listing.
                Util.logit(se);
                // go to other config
                continue;
            }
            if (map != null) {
                configList.add(map);
            }
        }
        return configList;
    }

    /**
     * Returns true at the first map whose "has-instance-changed" value is TRUE; each map is
     * expected to carry a Boolean under that key, and listInstances supplies FALSE for nodes it
     * could not reach.
     */
    private boolean hasInstanceChanged(ArrayList instances) {
        HashMap iMap = null;
        Iterator it = instances.iterator();
        while (it.hasNext()) {
            iMap = (HashMap) it.next();
            if (((Boolean) iMap.get("has-instance-changed")).booleanValue()) // instance changed
            {
                return true;
            }
        }
        return false;
    }

    /**
     * For each member node, asks the node's agent for the instance properties and adds
     * "node-name", "config-name" and "instance-name" to the returned map.
     */
    public ArrayList listInstances(String configName) // retrieves instances on given config
            throws AdminException {
        validateConfigName(configName);
        ArrayList instances = new ArrayList();
        // Get nodes associated with config
        ArrayList list = getMemberNodesForConfig(configName);
        int n = list.size();
        for (int i = 0; i < n; i++) {
            String agent = (String) list.get(i);
            Object[] params = new Object[] { configName };
            HashMap ret = null;
            try {
                // An unregistered, disconnected or failing agent is logged at warning level rather
                // than failing the call, leaving ret null.
                ret = (HashMap) doActionOnAgent(agent, GET_INSTANCE_PROPS, params);
            } catch (AdminException ae) {
                // The node may be down. In this case return an "unknown" status rather
                // than failing the call.
                _logger.warning(ae.getMessage());
                _logger.log(Level.FINEST, "", ae);
            }
            if (ret == null) {
                // This null is returned when agent is not reachable
                ret = new HashMap();
                // Placeholder for a node that gave no answer, so callers still see one entry per
                // member node.
                ret.put("instance-status", "unknown");
                ret.put("has-instance-changed", Boolean.FALSE);
            }
            ret.put("node-name", agent);
            ret.put("config-name", configName);
            // The instance name is derived from the configuration name alone, so it is the same on
            // every node.
            ret.put("instance-name", AdminEnvironment.getInstanceName(configName));
            instances.add(ret);
        }
        return instances;
    }

    /**
     * Returns the node names that have no connector in AgentRegistry; it checks registration only,
     * not whether the agent is connected.
     */
    private ArrayList areNodesRegistered(ArrayList nodeList) {
        ArrayList unreachableNodes = new ArrayList();
        Iterator it = nodeList.iterator();
        while (it.hasNext()) {
            String node = (String) it.next();
            AgentConnector ac = AgentRegistry.getAgentConnector(node);
            if (ac == null)
                unreachableNodes.add(node);
        }
        return unreachableNodes;
    }

    // This validates the config and node params for instance create and delete.
    // In addition in case of create it also validates whether the nodes are already
    // associated with the config.
    private void validateConfigurationAndNodes(String configName, ArrayList nodeList, boolean isAdd, Boolean force)
            throws AdminException {
        // Every node must be registered for both create and delete; only the error key differs.
        validateConfigName(configName);
        ArrayList unreachableNodes = areNodesRegistered(nodeList);
        if (unreachableNodes.size() > 0) {
            if (isAdd) {
                throw new AdminException(45, "mbeans.configurationmbean.cannot_create_instance",
                        new Object[] { unreachableNodes.toString() });
            }
            throw new AdminException(45, "mbeans.configurationmbean.cannot_delete_instance",
                    new Object[] { unreachableNodes.toString() });
        }
        if (!isAdd)
            return; // no need to continue

        // if we're here it is a create call
        // check if config exists
        if (!ConfigurationManager.isExists(configName)) {
            throw new AdminException(34, "common.config_does_not_exist",
                    new Object[] { configName });
        }

        // Forced creation skips the check that the nodes are not already members of the
        // configuration.
        if (force) {
            // if forced then user is purposefully trying to change. In that
            // case no need to do further checking
            return;
        }
        // Check whether any instances are already associated with server.xml
        ArrayList nodesWithInstances = getMemberNodesForConfig(configName);
        StringBuffer nodesWithInst = new StringBuffer();
        String sep = "";
        int len = nodeList.size();
        for (int i = 0; i < len; i++) {
            // validate against the config already
            String nodeName = (String) nodeList.get(i);
            // The connector is non-null here because areNodesRegistered passed; membership is
            // compared against the connector's host name rather than the name passed in.
            AgentConnector ac = AgentRegistry.getAgentConnector(nodeName);
            String hostName = ac.getHostName();
            if (nodesWithInstances != null && nodesWithInstances.contains(hostName)) {
                // All offending hosts are collected into one message, for example "hostA, hostB",
                // instead of failing on the first.
                nodesWithInst.append(sep).append(hostName);
                sep = ", ";
            }
        }
        if (nodesWithInst.length() > 0) {
            throw new AdminException(48,
                    "mbeans.serverxmlhandler.node_has_instance", new Object[] { nodesWithInst.toString() });
        }
    }

    // Create an instance on the specified node
    //
    // configName is the configuration to use
    // force if set to true skips the check for nodes already associated with the configuration.
    // createService if set to create the service for the node
    // nodes to add an instance to (one or more nodes)
    //
    public void createInstance( String configName,
                                Boolean force,
                                Boolean createService,
                                ArrayList nodes)
            throws AdminException
    {
        // Validation runs before the deploy flag is taken, so invalid input never holds the flag.
        validateConfigurationAndNodes(configName, nodes, true, force);
        // A false result means another create, delete or deploy is running for this configuration.
        if(!ConfigurationDeployManager.tryAndSetDeploying(configName)) {
            throw new AdminException(76,
                    "common.config_already_deployed",
                    new Object[] {configName});
        }

        HashMap params = new HashMap();
        // The createService flag travels to each node as an instance property during the full
        // deploy.
        params.put("WS_CREATE_SERVICE", createService);

        ArrayList nodesAddedTo = null;
        MultiNodeException me = new MultiNodeException();
        try {
            // createInstanceInternal pushes the full archive; only the nodes that accepted it are
            // passed on to be recorded in server.xml and sent the updated configuration.
            nodesAddedTo = createInstanceInternal(configName, force, params, nodes, me);

            if(nodesAddedTo != null && nodesAddedTo.size() > 0) {
                postProcessInstances(configName, nodesAddedTo, me, true, force);
            }
        }
        finally {
            // The deploy flag is released even when post-processing throws.
            ConfigurationDeployManager.finishedDeploying(configName);
        }

        // Per-node failures are raised only after the flag is released; the same exception also
        // lists the nodes that succeeded.
        if(me.getExceptionNodeCount() > 0) {
            throw me;
        }
    }

    //-- delete an instance from the specified node
    // configName
    // if cleanup set to true will remove the config from all places on the
    // instance
    // nodes to delete from
    //
    public void deleteInstance( String configName,
                                Boolean cleanup,
                                Boolean force,
                                ArrayList nodes)
            throws AdminException
    {
        // For deletion the validation stops after checking that every node is registered.
        validateConfigurationAndNodes(configName, nodes, false, force);

        if(!ConfigurationDeployManager.tryAndSetDeploying(configName)) {
            throw new AdminException(76,
                    "common.config_already_deployed",
                    new Object[] {configName});
        }

        ArrayList nodesRemovedFrom = null;
        MultiNodeException me = new MultiNodeException();
        try {
            // cleanup is passed to each node's undeploy; with force, nodes that failed to undeploy
            // are still returned as removed.
            nodesRemovedFrom = deleteInstanceInternal(configName, force, nodes, me, cleanup);

            // Only call post process if the config is still there.
            if(ConfigurationManager.isExists(configName)) { // still there
                // Every node reported as removed, including failed ones under force, is taken out
                // of the cluster by post-processing.
                if(nodesRemovedFrom != null && nodesRemovedFrom.size() > 0) {
                    // postprocess instances
                    postProcessInstances(configName, nodesRemovedFrom, me, false, force);
                }
            }
        }
        finally {
            ConfigurationDeployManager.finishedDeploying(configName);
        }


        // With force, node failures are not thrown, so the call returns normally even when some
        // nodes failed.
        if(!force && me.getExceptionNodeCount() > 0) {
            throw me;
        }
    }

    /**
     * Records added or removed nodes in server.xml, brings the base zip, its checksum and the TOC
     * up to date, then pushes a diff holding only server.xml to the target nodes and asks running
     * servers to reconfigure. For creation, a failure before the deploy step undeploys the
     * instances just created.
     */
    private void postProcessInstances(String configName,
                                      ArrayList nodeList,
                                      MultiNodeException me,
                                      boolean add,
                                      Boolean force)
            throws AdminException
    {
        boolean success = false;
        String diffArchivePath = null;
        String tmpPath = AdminServer.getTempPath();
        // Per-configuration scratch directory under the admin temp path; it is removed on every
        // exit path by the finally blocks below.
        String tmpPathPerConf = tmpPath + "/" + configName;
        String extractDir = tmpPathPerConf + "/extracted";
        String configPath = null;
        String serverXmlPath = extractDir + "/" + "config/server.xml";
        ArrayList serverXml = new ArrayList();
        serverXml.add("config/server.xml");
        String basePath = env.getConfigurationZipPath(configName);
        // The pending flag and member count are captured before the cluster is updated, so
        // hasInstances reflects membership before this change.
        boolean isDeployPending = isDeployPending(configName);
        boolean hasInstances = getMemberNodesForConfig(configName).size() > 0;
        long baseChecksum = 0;
        long checksum = 0;
        ArrayList targetNodes;

        // Order here is important.
        // instance info should be stored in XML first
        // then ops on the XML should be saved
        try {
            // The live server.xml is updated first; updateClusterInformation returns the nodes
            // that the later deploy targets.
            Configuration config = new Configuration(configName);
            Server server = config.getServerXmlHandle();

            // add/remove from cluster
            targetNodes = updateClusterInformation(configName, server, nodeList, add, force);

            // save other config also here
            config.save();

            // If deploy is pending and instances exist, keep the pending changes
            // until they are deployed.
            //
            // NOTE: One scenario in web server is that Config could be deploy pending even
            // when there are no instances.
            if (!isDeployPending || !hasInstances) {
                // reset since we add prop and can change config
                ConfigurationManager.setConfigChanged(configName, false);

                // build toc if toc is built the actual flag will be set again
                // if not nothing is updated in file
                ConfigTOC toc = new ConfigTOC(configName, env);
                // Skipped when changes are pending and instances exist, so the changed flag stays
                // set until deployConfig sends those changes.
                toc.buildTOC();

                try {
                    // A failure to save the TOC is ignored; the cluster change has already been
                    // saved.
                    toc.save();
                } catch (AdminException se) {
                    // under the cover we errored
                }
            }

            // force create
            FileUtil.ensureDirectory(extractDir);
            File bf = new File(basePath);
            if (bf.exists()) {
                // If deploy is pending we extract the old server.xml from base
                // to work on it for adding or deleting the instances
                if (isDeployPending) {
                    // The live server.xml also holds undeployed edits, so the deployed copy is
                    // taken from the base zip and given the same cluster change; the nodes then
                    // receive the membership change without the pending edits.
                    extractFromZip(basePath, serverXml, extractDir);

                    // from server xml operations
                    server = Configuration.loadServerXml(serverXmlPath);
                    targetNodes = updateClusterInformation(configName, server, nodeList, add, force);
                    Configuration.saveServerXml(serverXmlPath, server);
                    configPath = extractDir; // use the extracted modified server.xml
                } else {
                    // Without pending changes the live directory matches what was deployed and is
                    // zipped directly.
                    configPath = env.getConfigurationPath(configName);
                }
                // update the base zip file to reflect current status
                baseChecksum = updateZip(basePath, configPath, serverXml);
            } else {
                // No base archive yet; create it when instances exist
                if (hasInstances) {
                    // Without a base zip one is built only when instances existed before this
                    // change; otherwise baseChecksum stays 0.
                    baseChecksum = createConfigFullDeployArchive(configName);
                }
            }
            // only if we succeed
            success = true;
        } finally {
            // On failure the exception still propagates; the scratch directory is removed and, for
            // creation, the instances just deployed are undeployed again.
            if (!success) {
                FileUtil.guaranteedDeletePath(tmpPathPerConf);

                // For create, this is birth so delete the instance
                if (add == true) {
                    // The rollback runs unforced and without cleanup, and its per-node results go
                    // into the caller's MultiNodeException.
                    deleteInstanceInternal(configName, Boolean.FALSE, nodeList, me, Boolean.FALSE);
                }
            }
        }

        // Membership is read again after the update, so it now includes or excludes the nodes just
        // processed.
        ArrayList configInstances = getMemberNodesForConfig(configName);

        // If we deleted all instances delete the zip file
        if (!add && configInstances.size() == 0) {
            // Removing the last instance deletes the base zip, its checksum file and the TOC, so
            // the next instance creation builds a fresh full archive.
            FileUtil.guaranteedDeletePath(basePath);
            FileUtil.guaranteedDeletePath(basePath + ".chk");
            FileUtil.guaranteedDeletePath(env.getTOCPath(configName));
        }

        // Now do the deploy into nodes
        HashMap changedInstancesAtNodes = new HashMap();
        // The deploy step runs for creation, or for removal when instances remain; removing the
        // last instance skips it.
        if (add || (configInstances != null && configInstances.size() > 0)) {
            ArrayList al = null;
            boolean gotChanges = false;
            try {
                al = getAgentConnectors(targetNodes);
                // Nodes whose local instance files were edited are found here; a failure aborts
                // the call unless forced, in which case it is logged.
                findChangedInstances(configName, al, changedInstancesAtNodes);
                gotChanges = true;
            } catch (AdminException ae) {
                if (!force) {
                    FileUtil.guaranteedDeletePath(tmpPathPerConf);
                    throw ae; // we're done
                }
                Util.logit(ae);
            }
            // remove nodes with modified instances from deploy
            if (gotChanges && changedInstancesAtNodes.size() > 0) {
                // Keys of changedInstancesAtNodes are host names, so each connector is matched by
                // host name and its node is dropped from targetNodes, leaving its local edits
                // untouched.
                int nn = al.size();
                for (int i = 0; i < nn; i++) {
                    AgentConnector ac = (AgentConnector) al.get(i);
                    String ah = ac.getHostName();
                    if (changedInstancesAtNodes.keySet().contains(ah)) {
                        AdminException ae = new AdminException(76,
                                "mbeans.configurationmbean.instance_modified", new Object[] { configName });
                        if (!force) {
                            me.addError(ah, ae);
                        } else {
                            Util.logit(ae);
                        }
                        targetNodes.remove(ah);
                    }
                }
            }
        }

        // If failure all the temp locations will go
        try {
            // The diff archive
            if (add || (configInstances != null && configInstances.size() > 0)) {
                // Random file name inside the scratch directory; the archive holds only
                // config/server.xml taken from configPath.
                diffArchivePath = createDiffArchiveFilePath(tmpPathPerConf);
                // Create diff zip file
                checksum = createConfigDiffDeployArchive(configName, configPath, diffArchivePath, serverXml);
                File diffArchive = new File(diffArchivePath);
                long size = diffArchive.length();

                // Now deploy to node
                MultiNodeException mne = me;
                // When forced, a null collector makes per-node deploy and reconfigure failures
                // only logged.
                if (force) {
                    mne = null;
                }
                // The diff is sent as a non-base, unforced deploy with no instance properties and
                // no removed files; the nodes that accept it are then reconfigured.
                ArrayList deployedNodes = deployToNodes(configName, targetNodes, diffArchive, checksum, baseChecksum,
                        size, false, false, new HashMap(), new ArrayList(), mne);
                FileUtil.guaranteedDeletePath(diffArchive.getAbsolutePath());

                // Now server restart
                bounceInstances(configName, deployedNodes, mne);
            }
        } catch (AdminException ae) {
            // A forced call logs the failure and returns normally instead of throwing.
            if (force) {
                Util.logit(ae); // exception already added
                return;
            }
            throw ae;
        } finally {
            FileUtil.guaranteedDeletePath(tmpPathPerConf);
        }
    }

    /**
     * Extracts the listed entries of srcZip into dest; an IOException is logged and reported as
     * error 33.
     */
    private void extractFromZip(String srcZip, ArrayList serverXml, String dest) throws AdminException {
        try {
            ZipUtil.extractFromZip(srcZip, serverXml, dest);
        } catch (IOException ie) {
            Util.logit(ie);
            throw new AdminException(33,
                    "mbeans.configurationmbean.cannot_update_serverxml_with_instances");
        }
    }

    /**
     * Replaces the listed entries in the zip with files from path and stores the returned checksum
     * in zip + ".chk", where getChecksum later reads it.
     */
    private long updateZip(String zip, String path, ArrayList serverXml) throws AdminException {
        long cheksum = 0;
        try {
            cheksum = ZipUtil.updateZip(zip, path, serverXml);
            Util.writeChecksumToFile(zip + ".chk", cheksum);
        } catch (IOException ie) {
            Util.logit(ie);
            throw new AdminException(33,
                    "mbeans.configurationmbean.cannot_update_serverxml_with_instances");
        }
        return cheksum;
    }

    /**
     * Dispatches to ServerXmlHandler; force is only passed on for additions.
     */
    private ArrayList updateClusterInformation(String configName, Server srv, ArrayList al, boolean add, Boolean force)
            throws AdminException {
        if (add) {
            return ServerXmlHandler.addToCluster(configName, srv, al, force);
        }
        return ServerXmlHandler.removeFromCluster(configName, srv, al);
    }

    /**
     * Sends reconfigure (restart false, reconfig true) to each node; results go to me, or are
     * logged when me is null.
     */
    private void bounceInstances(String configName, ArrayList nodeList, MultiNodeException me) throws AdminException {

        int nn = nodeList.size();

        for (int i = 0; i < nn; i++) {
            String agent = (String) nodeList.get(i);
            try {
                bounceInstance(configName, agent, false, true);
                if (me != null) {
                    me.addSuccessNode(agent);
                }
            } catch (AdminException ae) {
                if (me != null) {
                    me.addError(agent, ae);
                } else {
                    Util.logit(ae);
                }
            }
        }
    }

    /**
     * Sends zipFile to each node and returns the host names that accepted it; all connectors are
     * resolved first, so one unregistered node fails the call before anything is sent.
     */
    private ArrayList deployToNodes(String configName, ArrayList nodeList, File zipFile, long checksum, long baseChecksum,
            long size, boolean base, Boolean force, HashMap instanceProps, ArrayList removedFiles, MultiNodeException me)
            throws AdminException {

        // Now do the deploy into nodes
        ArrayList nodesAddedTo = new ArrayList();

        ArrayList al = getAgentConnectors(nodeList);
        int nn = al.size();

        for (int i = 0; i < nn; i++) {
            AgentConnector ac = (AgentConnector) al.get(i);
            try {
                ConfigurationDeployManager.deployConfigToNode(ac, configName, zipFile, checksum, baseChecksum, size,
                        removedFiles, base, force, instanceProps);
                nodesAddedTo.add(ac.getHostName());
                if (me != null) {
                    me.addSuccessNode(ac.getHostName());
                }
            } catch (AdminException ae) {
                if (me != null) {
                    me.addError(ac.getHostName(), ae);
                } else {
                    Util.logit(ae);
                }
            }
        }
        return nodesAddedTo;
    }

    // This is used by instance add to create the instance only on specified nodes
    private ArrayList createInstanceInternal( String configName,
                                              Boolean force,
                                              HashMap instanceProps,
                                              ArrayList nodes,
                                              MultiNodeException me)
            throws AdminException
    {
        // The full archive is built on first use; otherwise its checksum is read from the ".chk"
        // file written when the zip was last built or updated.
        String zipPath = env.getConfigurationZipPath(configName);

        File f = new File(zipPath);
        long checksum = 0;
        if (!f.exists()) {
            // Create full deploy archive
            checksum = createConfigFullDeployArchive(configName);
        } else {
            // read checksum out of file
            checksum = getChecksum(zipPath + ".chk");
        }

		// The full archive is its own base, so one checksum is passed as both checksum and
		// baseChecksum, with base set to true; f.length() is read after any archive creation
		// above.
		return deployToNodes(configName,
							nodes,
							f,
							checksum,
							checksum,
							f.length(),
							true,
							force,
							instanceProps,
							new ArrayList(),
							me);
	
	}

    /**
     * Member nodes come from the configuration's server.xml as read by ServerXmlHandler.
     */
    private ArrayList getMemberNodesForConfig(String configName) throws AdminException {
        Configuration config = loadConfiguration(configName);
        ServerXmlHandler sh = new ServerXmlHandler(config);
        return sh.getMemberNodesForConfig();
    }

    // Deploy configured instances with the configuration
    // This will only deploy the files that have changed
    public void deployConfig(String configName) throws AdminException {
        // Defaults: not forced, no restart, reconfigure running servers.
        deployConfig(configName, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE);
    }

    /**
     * Deploys to every member node of the configuration; a configuration without instances is
     * rejected with error 49.
     */
    public void deployConfig( String configName,
                              Boolean force,
                              Boolean restart,
                              Boolean reconfig) throws AdminException {

		ArrayList nodes = getMemberNodesForConfig(configName);

        if (nodes.size() == 0) {
            throw new AdminException(49,
                    "mbeans.configurationmbean.no_instances_for_config", new Object[] { configName });
        }
        deployConfig(configName, nodes, force.booleanValue(), restart.booleanValue(), reconfig.booleanValue());
    }

    //-- delete an instance from the specified node
    // configName
    // if force set to true will ignore most exceptions during deletion
    // node to delete from
    //
    public void deleteInstance( String configName,
                                Boolean cleanup,
                                Boolean force,
                                String nodeName)
            throws AdminException, MultiNodeException
    {
        // Wraps the single node in a list and uses the list-based deleteInstance.
        ArrayList nodes = new ArrayList(1);
        nodes.add(nodeName);
        deleteInstance(configName, cleanup, force, nodes);
    }

	
	/**
	 * Undeploys the configuration from each node and returns the host names treated as removed; me
	 * must be non-null, since every outcome is recorded in it.
	 */
	public ArrayList deleteInstanceInternal( String configName,
                                             Boolean force,
                                             ArrayList nodes,
                                             MultiNodeException me,
                                             Boolean cleanup)
            throws AdminException, MultiNodeException
    {
        // An unregistered node throws before any node is touched.
        ArrayList agentList = getAgentConnectors(nodes);

        ArrayList nodesRemovedFrom = new ArrayList();

		for (int i = 0; i < agentList.size(); i++) {
			AgentConnector ac = (AgentConnector) agentList.get(i);
            try {
				ConfigurationDeployManager.undeployConfigFromNode(ac, configName, cleanup);
                nodesRemovedFrom.add(ac.getHostName());
                me.addSuccessNode(ac.getHostName());
			} catch (AdminException ae) {
                if (force) {
                    // With force a failed node is still counted as removed, so it is dropped from
                    // the cluster, while its error is still recorded.
                    nodesRemovedFrom.add(ac.getHostName());
                }
                me.addError(ac.getHostName(), ae);
			}
		}

        return nodesRemovedFrom;
	}

    /**
     * Deploy-pending is exactly the configuration's changed flag kept by ConfigurationManager.
     */
    public boolean isDeployPending(String configName) throws AdminException {
        return ConfigurationManager.hasConfigChanged(configName);
    }

    /**
     * Lists file names in the configuration directory accepted by ConfigFileFilter; a path that is
     * not a directory yields an empty list.
     */
    public ArrayList listConfigFiles(String configName) throws AdminException {
        ArrayList list = new ArrayList();
        Configuration config = loadConfiguration(configName);
        String configPath = AdminEnvironment.SERVER_ENVIRONMENT.getConfigDirectoryPath(configName);
        File dir = new File(configPath);

        if (dir.isDirectory()) {
            String[] fileNames = dir.list(new ConfigFileFilter());
            for (int i = 0; i < fileNames.length; i++) {
                list.add(fileNames[i]);
            }
        }
        return list;
    }

    /**
     * Returns the file's text with lines joined by "\n"; readLine drops terminators, so "a\r\nb\n"
     * comes back as "a\nb".
     */
    public String getConfigFile(String configName, String fileName) throws AdminException {
        try {
            Configuration config = loadConfiguration(configName);
            String configPath = AdminEnvironment.SERVER_ENVIRONMENT.getConfigDirectoryPath(configName);
            File file = resolveConfigFile(configPath, fileName);
            StringBuffer returnStr = new StringBuffer();

            // The reader is closed in the finally block even when reading fails.
            BufferedReader reader = new BufferedReader(new FileReader(file));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (returnStr.length() > 0)
                        returnStr.append("\n");
                    returnStr.append(line);
                }
                return returnStr.toString();
            } finally {
                reader.close();
            }
        } catch (FileNotFoundException fnfe) {
            // Also reached when fileName resolves outside the configuration directory, since
            // resolveConfigFile throws FileNotFoundException for that case.
            throw new AdminException(34,
                    "mbeans.configurationmbean.cfgfile_notfound", new Object[] { fileName });
        } catch (IOException ioe) {
            throw new AdminException(33, ioe.getMessage());
        }
    }

    /**
     * Replaces a configuration file with bytes read from the JMX in-band stream rather than from a
     * parameter, writing them to name + ".tmp" first and then moving that over the target.
     */
    public void setConfigFile(String configName, String fileName) throws AdminException {
        InputStream is = null;
        FileOutputStream fos = null;
        File tmpf = null;
        try {
            Configuration config = loadConfiguration(configName);
            String configPath = AdminEnvironment.SERVER_ENVIRONMENT.getConfigDirectoryPath(configName);
            String fileNameAbsPath = resolveConfigFile(configPath, fileName).getPath();
            File file = new File(fileNameAbsPath);
            tmpf = new File(fileNameAbsPath + ".tmp");
            tmpf.createNewFile();
            // The temporary file is also deleted in the finally block; deleteOnExit covers a JVM
            // exit before that runs.
            tmpf.deleteOnExit();
            is = JMXInbandStream.getInputStream();
            fos = new FileOutputStream(tmpf);
            byte[] buffer = new byte[8192];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            // Closed before the move so every byte is written; the second close in the finally
            // block has no effect on an already closed FileOutputStream.
            fos.close();
            // replace the old file with the uploaded one
            FileUtil.guaranteedMovePath(tmpf.getPath(), fileNameAbsPath);
        } catch (FileNotFoundException fnfe) {
            throw new AdminException(34,
                    "mbeans.configurationmbean.cfgfile_copy_error", new Object[] { fnfe.getMessage() });
        } catch (IOException ioe) {
            throw new AdminException(33,
                    "mbeans.configurationmbean.cfgfile_copy_error", new Object[] { ioe.getMessage() });
        } finally {
            try {
                if (tmpf != null) {
                    FileUtil.guaranteedDeletePath(tmpf.getPath());
                }
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException ioe) {
            }
        }
    }

    /**
     * Canonical forms resolve ".." and symbolic links before comparing; with base "/cfg", "../x"
     * becomes "/x" and is rejected, and so is a name resolving to "/cfg" itself.
     */
    private File resolveConfigFile(String configPath, String fileName) throws IOException {
        File base = new File(configPath).getCanonicalFile();
        File file = new File(base, fileName).getCanonicalFile();
        String basePath = base.getPath();
        // The trailing separator stops a sibling such as "/cfg2/x" from matching the prefix
        // "/cfg".
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!file.getPath().startsWith(prefix)) {
            throw new FileNotFoundException(fileName);
        }
        return file;
    }

    /**
     * "is-deployed" is always present; "is-deploy-pending" and "is-instance-modified" only when
     * instances exist, and "changed-instances" only when some node reports modifications.
     */
    public HashMap getConfigDeploymentStatus(String configName) throws AdminException {
		ArrayList nodes = getMemberNodesForConfig(configName);
        Boolean isDeployed = Boolean.valueOf(nodes.size() > 0);
		boolean isDeployPending = isDeployPending(configName);
        Boolean isModified = Boolean.FALSE;
        HashMap map = new HashMap();
        map.put("is-deployed", isDeployed);
        if (isDeployed.booleanValue()) {
            map.put("is-deploy-pending", Boolean.valueOf(isDeployPending));

            HashMap nodeMap = getChangedInstances(configName, nodes);
            if (nodeMap.size() > 0) {
                isModified = Boolean.TRUE;
            }
            map.put("is-instance-modified", isModified);
            if (isModified.booleanValue()) {
                map.put("changed-instances", nodeMap);
            }
        }
        return map;
	}

    /**
     * Returns a map from host name to each node's change details as found by findChangedInstances.
     */
    private HashMap getChangedInstances(String configName, ArrayList nodes) throws AdminException {
		ArrayList agentList = getAgentConnectors(nodes);
		HashMap finMap = new HashMap();
		findChangedInstances(configName, agentList, finMap);
		return finMap;
	}

	/**
	 * Holds the deploy flag only while archives are built and sent; restart or reconfigure runs
	 * after the flag is released, and its failures join the same MultiNodeException.
	 */
	private void deployConfig(	String configName, ArrayList nodes,
								boolean force, boolean restart,
                                boolean reconfig)
        throws AdminException, MultiNodeException
    {
		// First lock config
		if(!ConfigurationDeployManager.tryAndSetDeploying(configName)) {
			throw new AdminException(76,
                    "common.config_already_deployed",
                    new Object[] {configName});
		}

        ArrayList agentList = null;
        MultiNodeException me = new MultiNodeException();
		try {
			// Call the actual next level code
			agentList = deployConfigInternal(configName, nodes, force, restart, reconfig, me);
		}
		finally {
			ConfigurationDeployManager.finishedDeploying(configName);
		}

		if(agentList != null) {
			for(int i = 0, sz = agentList.size(); i < sz; i++) {
				AgentConnector ac = (AgentConnector) agentList.get(i);
                try {
					// Only nodes that received the deployment are bounced; restart takes
					// precedence over reconfig.
					bounceInstance(configName, ac.getHostName(), restart, reconfig);
                } catch (AdminException ae) {
                    me.addError(ac.getHostName(), ae);
				}
			}
		}

        if(me.getExceptionNodeCount() > 0) {
            throw me;
        }
	}

    /**
     * Builds the full configuration zip and returns its checksum; an IOException becomes error 37.
     */
    private long createConfigFullDeployArchive(String configName) throws AdminException {
        long checksum = 0;
        try {
            checksum = ConfigurationManager.createZip(configName);
        } catch (IOException ie) {
            throw new AdminException(37, ie, "mbeans.configurationmbean.could_not_zip",
                    new Object[] { configName });
        }
        return checksum;
    }

    private String createDiffArchiveFilePath(String configPath) throws AdminException {
        // nextInt may be negative, giving a name such as "configdiff-42.zip"; no check is made for
        // an existing file.
        String archivePath = configPath + "/" + "configdiff" + (new Random()).nextInt() + ".zip";
        return archivePath;
    }

    private long createConfigDiffDeployArchive(String configName, String configPath, String archivePath,
            ArrayList fileList) throws AdminException {
        long checksum = 0;
        try {
            // Zips only the entries in fileList, relative to configPath, and returns the archive
            // checksum.
            checksum = ZipUtil.zipIt(archivePath, configPath, fileList);
        } catch (IOException ie) {
            throw new AdminException(33, ie, "mbeans.configurationmbean.could_not_zip",
                    new Object[] { configName });
        }
        return checksum;
    }

    // This is used to find more details of which instances have been modified
    // on what nodes.
    private void findChangedInstances(String configName, ArrayList al, HashMap finMap) throws AdminException {
        HashMap nodeMap = null;
        int sz = al.size();
        for (int i = 0; i < sz; i++) {
            AgentConnector ac = (AgentConnector) al.get(i);
            if (!ac.isConnected()) {
                continue;
            }
            MBeanServerConnection mbsc = MBeanServerSingleton.getMBeanServer();
            String agentName = ac.getHostName();
            Object[] funcparams = { configName, agentName };
            String[] sig = { "java.lang.String", "java.lang.String" };
            nodeMap = null;
            try {
                nodeMap = (HashMap) mbsc.invoke(ObjectNameUtil.NODE_OBJ, "hasInstanceChanged", funcparams, sig);
                if (nodeMap != null) {
                    finMap.put(agentName, nodeMap);
                }
            } catch (MBeanException mb) {
                if (mb.getCause() instanceof NotFoundException) {
                    continue; // if config not configured skip
                }
                if (mb.getCause() instanceof AdminException) {
                    throw (AdminException) mb.getCause();
                }
                throw new AdminException(77, mb.getCause());
            } catch (Exception t) {
                throw new AdminException(77, t);
            }
        }
        return;
    }

    /**
     * Builds, without throwing, error 76 whose argument lists modified, added and removed files in
     * that order, each on its own line such as "\nmodified-files=[a, b]".
     */
    private AdminException newInstanceChangedException(HashMap details) throws AdminException {
        ArrayList modifiedFiles = (ArrayList) details.get("modified-files");
        ArrayList removedFiles = (ArrayList) details.get("removed-files");
        ArrayList addedFiles = (ArrayList) details.get("added-files");
        StringBuffer sb = new StringBuffer();
        if (modifiedFiles != null) {
            sb.append("\nmodified-files=").append(modifiedFiles.toString());
        }
        if (addedFiles != null) {
            sb.append("\nadded-files=").append(addedFiles.toString());
        }
        if (removedFiles != null) {
            sb.append("\nremoved-files=").append(removedFiles.toString());
        }
        AdminException ae = new AdminException(76,
                "mbeans.configurationmbean.instance_config_modified_on_node", new Object[] { sb });
        return ae;
    }

    // Wherever we throw this exception the method actually needs to live inside
    // a try and the catch needs to clear the locks etc.
    private void throwInstancesChanged(HashMap map, boolean deployPending) throws AdminException {

        // An empty map means no node has local modifications, so nothing is thrown.
        if (map.size() == 0) {
            return; // just exit we're ok
        }

        // If exception it throws;
        MultiNodeException me = null;
        // Without pending changes the only differences are the nodes' own edits, so the exception
        // carries its own message key.
        if (!deployPending) {
            // No deploy pending, so there are no changes to deploy besides the instance modifications
            me = new MultiNodeException("mbeans.configurationmbean.nochanges_to_deploy_with_instance_mods");
        } else {
            me = new MultiNodeException();
        }

        Set keys = map.keySet();
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            String agentName = (String) it.next();
            // One error is recorded per host, each naming that host's changed files.
            me.addError(agentName, newInstanceChangedException((HashMap) map.get(agentName)));
        }
        throw me;
    }

    private long getChecksum(String chkFile) throws AdminException {
        try {
            return Util.readChecksumFromFile(chkFile);
        } catch (IOException ie) {
            Util.logit(ie);
            throw new AdminException(40,
                    "mbeans.configurationmbean.error_reading_checksum", new Object[] { chkFile });
        }
    }

    /**
     * Builds the diff and full archives under the configuration's write lock, then sends each node
     * either the diff or the full archive and returns the connectors that accepted it.
     */
    private ArrayList deployConfigInternal( String configName,
                                            ArrayList nodes,
                                            boolean force,
                                            boolean restart,
                                            boolean reconfig,
                                            MultiNodeException me)
            throws AdminException, MultiNodeException
    {
        // Read before the lock is taken; later steps use this value.
        boolean isDeployPending = isDeployPending(configName);
        ArrayList agentList = getAgentConnectors(nodes);
        File diffArchive = null;
        ArrayList removedFiles = new ArrayList();

        String configPath = env.getConfigurationPath(configName);
        String configZipPath = env.getConfigurationZipPath(configName);
        // The diff archive is written inside the configuration directory and deleted after the
        // node loop.
        String diffPath = createDiffArchiveFilePath(configPath);

        // we will always refresh/create diff and latest version of full
        long diffChecksum = -1;
        // -1 marks a checksum not computed; without pending changes the call either fails below
        // or, when forced, sends every node the full archive, so diffChecksum -1 is never sent.
        long baseChecksum = -1;
        ArrayList changed = new ArrayList();
        HashMap map = new HashMap();
        // lock Configuration
        ConfigLocks.acquireWriteLock(configName);

        try {
            if (isDeployPending) {
                // Checks for differences in the configuration..
                HashMap fileDiff = MBeanUtil.getConfigFileChanges(configName, env);
                if (fileDiff != null) {
                    ArrayList addedFiles = (ArrayList) fileDiff.get("added-files");
                    ArrayList modifiedFiles = (ArrayList) fileDiff.get("modified-files");
                    // Removed files are sent to nodes receiving the diff; a null list is replaced
                    // with an empty one so its size can be tested later.
                    removedFiles = (ArrayList) fileDiff.get("removed-files");
                    if (addedFiles != null) {
                        changed.addAll(addedFiles);
                    }
                    if (modifiedFiles != null) {
                        changed.addAll(modifiedFiles);
                    }
                    if (removedFiles == null) {
                        removedFiles = new ArrayList();
                    }
                }
            }

            // now check for instance mod- set alarm file
            if (!force) {
                // Nodes with local edits stop an unforced deploy here; the exception leaves
                // through the finally block, which releases the lock.
                findChangedInstances(configName, agentList, map);
                if (map.size() > 0) {
                    throwInstancesChanged(map, isDeployPending); // will throw
                }
            }

            // Create diff zip file
            if (isDeployPending) {
                diffChecksum = createConfigDiffDeployArchive(configName, configPath, diffPath, changed);
                // The full archive is rebuilt so nodes taking a full deploy receive the same state
                // as the diff, and its checksum becomes the base.
                baseChecksum = createConfigFullDeployArchive(configName);
            } else {
                // read checksum from previous full update
                baseChecksum = getChecksum(configZipPath + ".chk");
            }

            // reset config changed flag
            ConfigurationManager.setConfigChanged(configName, false);

        } finally {
            // always release locks
            ConfigLocks.releaseWriteLock(configName);
        }

        // Without pending changes there is nothing to deploy unless forced
        if ((!isDeployPending) && (!force)) {
            // Without pending changes only a forced deploy goes on, and then every node receives
            // the full archive.
            throw new AdminException(77,
                    "mbeans.configurationmbean.nochanges_to_deploy");
        }

        ArrayList nodesActuallyDeployedTo = new ArrayList();
        long diffSize = 0;
        File diffArchive2 = new File(configZipPath);
        File diffArchive1 = new File(diffPath);

        int sz = agentList.size();
        for (int i = 0; i < sz; i++) {
            AgentConnector ac = (AgentConnector) agentList.get(i);
            try {
                // Nodes with no sync pending get the diff on an unforced deploy; forced deploys
                // and nodes with a sync pending get the full archive.
                if (!ac.isSyncPending() && !force) {
                    // Proceed with diff
                    diffArchive = diffArchive1;
                    diffSize = diffArchive.length();
                    // The diff is sent only when it has bytes or there are removals; otherwise the
                    // node is still counted as deployed, so it is still bounced.
                    if (diffSize > 0 || removedFiles.size() > 0) {
                        ConfigurationDeployManager.deployConfigToNode(ac, configName, diffArchive, diffChecksum, // checksum
                                baseChecksum, // baseChecksum
                                diffSize, removedFiles, false, false, new HashMap());
                    }
                    nodesActuallyDeployedTo.add(ac);
                    me.addSuccessNode(ac.getHostName());
                } else {
                    // Proceed with full archive
                    // Use the baseCheckum and checksum as same.
                    diffArchive = diffArchive2;
                    diffSize = diffArchive.length();

                    // The full archive stands on its own, so baseChecksum is passed as both
                    // checksum and base checksum.
                    ConfigurationDeployManager.deployConfigToNode(ac, configName, diffArchive, baseChecksum, // checksum
                            baseChecksum, // baseChecksum
                            diffSize, removedFiles, false, false, new HashMap());
                    nodesActuallyDeployedTo.add(ac);
                    me.addSuccessNode(ac.getHostName());
                }
			} catch (AdminException ae) {
				me.addError(ac.getHostName(), ae);
			}
		}
        FileUtil.guaranteedDeletePath(diffPath);

        return nodesActuallyDeployedTo;
	}

	/**
	 * Chooses restartServer when restart is set, else reconfigServer when reconfig is set, else
	 * does nothing; the operation is only invoked when isServerRunning returns true for the node.
	 */
	private void bounceInstance(String configName, String nodeName, 
								boolean restart, boolean reconfig)
        throws AdminException
    {
		Object[] params = new Object[] {configName,
                                        nodeName};
		String operName = null;
		if(restart) {
			operName = "restartServer";
		}
        else if(reconfig) {
			operName = "reconfigServer";
		}

        if(operName == null) {
			return;
		}

		MBeanServerConnection mbsc = MBeanServerSingleton.getMBeanServer();
        try {
            boolean started = ((Boolean) mbsc.invoke(
                    ObjectNameUtil.NODE_OBJ, "isServerRunning",
                    params, Util.buildSignature(params))).booleanValue();
			if(started) {
            mbsc.invoke(ObjectNameUtil.NODE_OBJ, operName, params, 
                        Util.buildSignature(params));
			}
		} catch (Exception ce) {
            // A cause that is an AdminException is checked before the exception itself, so wrapped
            // agent errors keep their code; others become code 77.
            if(ce.getCause() instanceof AdminException ) {
				throw (AdminException) ce.getCause();
			}
			if(ce instanceof AdminException ) {
				throw (AdminException) ce;
			}
			throw new AdminException(77, ce);
		}
	}

	/**
	 * Resolves every node name to its registered connector in order; the first unknown name
	 * throws, so callers get either all connectors or none.
	 */
	private ArrayList getAgentConnectors(ArrayList nodes) throws AdminException {
		ArrayList al = new ArrayList();
		AgentConnector ac = null;
		int sz = nodes.size();
		for(int i = 0; i < sz; i++) {
			ac = AgentRegistry.getAgentConnector((String)nodes.get(i));
            if (ac == null) {
				throw new AdminException(116,
                        "mbeans.configurationmbean.agent_could_not_be_resolved",
                        new Object[] {nodes.get(i)});
			}
			al.add(ac);
		}
		return al;
	}
}
