/*
 * Admin-server MBean that carries out node (agent) operations by invoking operations on each
 * agent's MBean server over the JMX connection held in AgentRegistry, and keeps the registered
 * agents in server-farm.xml. Instance lifecycle calls pass through doLifecycleAction,
 * doLifecycleActionOnNode and the doAction overloads; multi-node calls record each node's success
 * or failure in a MultiNodeException that is thrown only when some node failed. Certificate
 * methods build a temporary NSS database with a CA-signed server certificate for an agent, zip it
 * and stream it with a checksum. Other methods pull a configuration back from an agent, and switch
 * admin-server authentication between keyfile and LDAP.
 */
package com.sun.web.admin.mbeans;

import com.iplanet.ias.security.NssStore;
import com.sun.enterprise.admin.jmx.remote.streams.JMXInbandStream;
import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.config.serverfarm.NodeType;
import com.sun.web.admin.config.serverfarm.ServerFarm;
import com.sun.web.admin.configlib.ConfigLocks;
import com.sun.web.admin.configlib.ConfigTOC;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.configlib.ConfigurationManager;
import com.sun.web.admin.configlib.UserGroupDatabase;
import com.sun.web.admin.configurator.ServerInstance;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.exceptions.MultiNodeException;
import com.sun.web.admin.mbeans.taskbeans.ServerConfigTaskBean;
import com.sun.web.admin.mbeans.taskbeans.UserGroupTaskBean;
import com.sun.web.admin.security.CertificateManager;
import com.sun.web.admin.security.PKCS12Util;
import com.sun.web.admin.security.SecurityUtil;
import com.sun.web.admin.server.AdminServer;
import com.sun.web.admin.server.AgentConnector;
import com.sun.web.admin.server.AgentRegistry;
import com.sun.web.admin.server.LocalAgentConnector;
import com.sun.web.admin.server.MBeanServerSingleton;
import com.sun.web.admin.synchronization.ConfigurationDeployManager;
import com.sun.web.admin.util.FileUtil;
import com.sun.web.admin.util.MBeanUtil;
import com.sun.web.admin.util.NetUtil;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.admin.util.Util;
import com.sun.web.admin.util.ZipUtil;
import com.sun.webserver.config.sunwebbeans.SecurityRoleMapping;
import com.sun.webserver.init.J2EERunner;
import com.sun.webserver.util.zip.ZipFileException;
import com.sun.webserver.util.zip.ZipWriter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.logging.Level;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

import org.netbeans.modules.schema2beans.Schema2BeansException;
import org.netbeans.modules.schema2beans.Schema2BeansRuntimeException;

public class NodeMBean extends BaseAdminMBean {

    /**
     * Starts true and is set to false only by restartAdmin when the target node is the admin
     * server's own host; nothing in this class sets it back to true, and isServerReady reports it.
     */
    private boolean isServerReady = true;
    /**
     * Archive name written under the admin-server config directory; getAuthCerts and
     * refreshAuthCertsOnAgents both write to this same path, so each call overwrites the previous
     * archive.
     */
    private static final String CERTZIP = "certdb.zip";
    /**
     * Resolved against AdminEnvironment.getConfigStorePath(); the file's node entries are read,
     * rewritten and saved as a whole by the farm helpers below.
     */
    private static final String SERVERFARM_XML = "server-farm.xml";

    /**
     * Each of these names is passed as the JMX operation name to invoke, so it has to match an
     * operation exposed by the target MBean (AGENT_OBJ by default, LOG_OBJ for the two log
     * getters).
     */
    private static final String START = "startServer";
    private static final String RESTART = "restartServer";
    private static final String STOP = "stopServer";
    private static final String RECONFIG = "reconfigServer";
    private static final String IS_SERVER_RUNNING = "isServerRunning";
    private static final String LIST_INSTANCES = "listInstances";
    private static final String GET_ERROR_LOG = "getErrorLog";
    private static final String GET_ACCESS_LOG = "getAccessLog";
    private static final String ROTATE = "rotateLog";
    private static final String HAS_INSTANCE_CHANGED = "hasInstanceChanged";
    private static final String GET_CONFIG_FROM_INSTANCE =
            "getConfigFromInstance";
    private static final String IS_SUB_AGENT_RUNNING = "isSubAgentRunning";
    private static final String IS_MASTER_AGENT_RUNNING =
            "isMasterAgentRunning";
    private static final String START_MASTER_AGENT = "startMasterAgent";
    private static final String START_SUB_AGENT = "startSubAgent";
    private static final String STOP_MASTER_AGENT = "stopMasterAgent";
    private static final String STOP_SUB_AGENT = "stopSubAgent";
    private static final String RESTART_ADMIN = "restartAdmin";
    private static final String IS_SMF_CAPABLE = "isSmfCapable";

    /**
     * A null or empty instance list means every member node of the configuration; if the
     * configuration has none, the call fails before contacting any agent. Nodes are handled one by
     * one and a failure on one node does not stop the rest; for example, with nodes [a, b] where b
     * fails, a is recorded as a success and b as an error, and the whole call then throws.
     */
    private void doLifecycleAction(
        String configName, ArrayList instances,
        ArrayList extraArgs, String action) throws AdminException {
        if (instances == null || instances.size() == 0) {
            instances = MBeanUtil.getMemberNodesForConfig(loadConfiguration(
                configName));
            if (instances == null || instances.size() == 0) {
                    throw new AdminException(
                        49,
                        "mbeans.serverxmlhandler.no_instances_for_config",
                        new Object[] {configName});
            }
        }
        MultiNodeException e = new MultiNodeException();
        for (int i = 0, size = instances.size(); i < size; i++) {
            String instance = (String)instances.get(i);
            try {
                doLifecycleActionOnNode(
                    configName, instance, extraArgs, action);
                e.addSuccessNode(instance);
            }catch (AdminException ex) {
                e.addError(instance, ex);
            }
        }

        // Throws only when at least one node failed; if every node succeeded the collected success
        // list is simply dropped and the method returns normally.
        if (e.getExceptionNodeCount() > 0) {
            throw e;
        }
    }

    /**
     * Validates that the configuration exists and is deployed on the node, then sends the
     * configuration name as the first argument followed by any extra arguments. For extraArgs [p1,
     * p2] and config "c" the agent receives ["c", p1, p2].
     */
    private void doLifecycleActionOnNode(
        String configName, String nodeName,
        ArrayList extraArgs, String action)
        throws AdminException {

        checkExistance(configName, nodeName);
        Object[] args = null;
        ArrayList argList = null;
        if (extraArgs != null) {
            // Cloning keeps the caller's list unchanged; doLifecycleAction passes the same
            // extraArgs for every node, so inserting into it directly would prepend one more
            // config name for each node processed.
            argList = (ArrayList)extraArgs.clone();
            argList.add(0, configName);
        } else {
            argList = new ArrayList();
            argList.add(configName);
        }
        // The signature array is built from the argument values by Util.buildSignature and must
        // line up with args position by position.
        args = argList.toArray(new Object[argList.size()]);
        doAction(action, nodeName, args, Util.buildSignature(args));
    }

    /**
     * Stops the admin server running under a remote agent by calling the agent's stopServer
     * operation with "admin-server" as its single argument.
     */
    public void stopAdminAgent(String nodeName) throws AdminException {

        MBeanServerConnection mbsc = null;
        try {
            mbsc = getAgentConnection(nodeName);
            ArrayList dummy = new ArrayList();
            dummy.add("admin-server");
            Object[] args = dummy.toArray(new Object[dummy.size()]);
            mbsc.invoke(ObjectNameUtil.AGENT_OBJ, "stopServer", args,
                Util.buildSignature(args));
        } catch (java.io.IOException ie) {
            // unable to connect to the admin server instance on the agent
            // assume it is not running, so this is not an error
        } catch (Exception e) {
            // AdminExceptions are passed on unchanged, whether thrown directly or carried as the
            // cause of the JMX exception; anything else is wrapped with its message.
            if (e instanceof AdminException) {
                throw (AdminException)e;
            }
            if (e.getCause() instanceof AdminException) {
                throw (AdminException)e.getCause();
            }
            throw new AdminException(
                44,
                e, e.getMessage());
        }

    }

    /**
     * Polls once a second in two phases: first until the agent connection drops, then until it is
     * back. The counter is raised before each sleep and checked after it, so the first phase fails
     * once count reaches 61 (about 61 seconds) and the second once it reaches 121. The connector
     * is looked up again on every pass, so a reconnected agent registered anew is still seen.
     */
    public void waitForCompletion(String nodeName) throws AdminException {
        int count=0;
        int total=60;
        // Waiting for Agent connection to go down
        while (true && AgentRegistry.getAgentConnector(nodeName).isConnected()){
            count++;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ex) {
            }
            if (count > total) {
                throw new AdminException(
                    46,
                    "mbeans.nodembean.agent_stop_err");
            }
        }
        //Waiting for Agent connection to be established
        count=0;
        while(true &&
           !AgentRegistry.getAgentConnector(nodeName).isConnected()) {
            count++;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ex) {
            }
            if (count > 2*total) {
                 throw new AdminException(
                    46,
                    "mbeans.nodembean.agent_start_err");
            }
        }
    }

    /**
     * Reports the flag cleared by restartAdmin for a local restart.
     */
    public Boolean isServerReady() {
        return new Boolean(isServerReady);
    }

    /**
     * The node counts as local only when the agent's host name exactly equals
     * AdminServer.getHost(). For a local node the ready flag is cleared before the restart is
     * requested and the method returns without waiting; for a remote node it blocks in
     * waitForCompletion until the agent has gone down and reconnected, or fails on timeout.
     */
    public void restartAdmin(String nodeName) throws AdminException {

        AgentConnector agent = AgentRegistry.getAgentConnector(nodeName);
        if (agent == null) {
            throw new AdminException(
                116,
                "common.node_not_part_of_serverfarm",
                new Object[] {nodeName});
        }

        String host = agent.getHostName();
        boolean isLocal = host.equals(AdminServer.getHost());
        if (isLocal) {
            isServerReady = false;
        }

        doLifecycleActionOnNode(
            "admin-server",
            nodeName, null, RESTART_ADMIN);

        if (!isLocal) {
            waitForCompletion(nodeName);
        }

    }

    /**
     * On the admin server's own host the admin server is stopped through the normal STOP action
     * with config "admin-server"; on any other host stopAdminAgent is used, which treats a
     * connection failure as already stopped.
     */
    public void stopAdmin(String nodeName) throws AdminException {

        AgentConnector agent = AgentRegistry.getAgentConnector(nodeName);
        if (agent == null) {
            throw new AdminException(
                116,
                "common.node_not_part_of_serverfarm",
                new Object[] {nodeName});
        }

        String host = agent.getHostName();
        if (host.equals(AdminServer.getHost())) {
            doLifecycleActionOnNode(
                "admin-server", nodeName, null, STOP);
        } else {
            stopAdminAgent(nodeName);
        }

    }
    
    /**
     * These queries send no arguments and cast the agent's reply to Boolean; connection and lookup
     * failures come from doAction as AdminExceptions.
     */
    public Boolean isSubAgentRunning(String nodeName) throws AdminException {
        return (Boolean)doAction(IS_SUB_AGENT_RUNNING, nodeName, null, null);            
    }
    
    public Boolean isMasterAgentRunning(String nodeName) throws AdminException {
        return (Boolean)doAction(IS_MASTER_AGENT_RUNNING, nodeName, null, null);
    }
    
    public Boolean isSMFCapable(String nodeName) throws AdminException {
        return (Boolean)doAction(IS_SMF_CAPABLE, nodeName, null, null);
    }
    
    /**
     * Runs one agent operation on each listed node with the same arguments and collects per-node
     * results; unlike the lifecycle path there is no configuration check before the call.
     */
    public void doSNMPAction(String action, ArrayList nodes,
        Object[] argsV, String[] types) throws AdminException {
        
        MultiNodeException e = new MultiNodeException();
        String node;
        for (int i = 0, size = nodes.size(); i < size; i++) {
            node = (String)nodes.get(i);
            try {
                doAction(action, node, argsV, types);
                e.addSuccessNode(node);
            } catch(AdminException ex) {
                e.addError(node, ex);
            }
        }

        if (e.getExceptionNodeCount() > 0) {
            throw e;
        }

    }                
    
    /**
     * The port is only checked to parse as an int; the agent still receives the original String,
     * so "161" is sent as "161" and "abc" fails here without contacting any node. A null port
     * starts the master agent with no arguments.
     */
    public void startMasterAgent(ArrayList nodes, String port) 
                           throws AdminException {
        
        if(port!=null){
            try {
                int p=Integer.parseInt(port);
            } catch (NumberFormatException ex) {
                throw new AdminException(
                    17, 
                    "mbeans.nodembean.snmpport_not_valid");
            }

            Object[] args = {port};
            doSNMPAction(START_MASTER_AGENT, nodes, args, 
                Util.buildSignature(args));
                
        }else{
            doSNMPAction(START_MASTER_AGENT, nodes, null, null);
        }
    }                 
    
    /**
     * The stop and sub-agent wrappers send no arguments and share doSNMPAction's per-node error
     * collection.
     */
    public void stopMasterAgent(ArrayList nodes) throws AdminException {
        
        doSNMPAction(STOP_MASTER_AGENT, nodes, null, null);
    }            

    public void startSubAgent(ArrayList nodes) throws AdminException {
        
        doSNMPAction(START_SUB_AGENT, nodes, null, null);
    }     

    public void stopSubAgent(ArrayList nodes) throws AdminException {
        
        doSNMPAction(STOP_SUB_AGENT, nodes, null, null);
    }            
            
    /**
     * Both service operations send the instance name as the only argument through doServiceAction.
     */
    public void createService(String instance, ArrayList nodes)
        throws AdminException{

        doServiceAction(instance, nodes, "createService");
    }
    
    public void deleteService(String instance, ArrayList nodes)
        throws AdminException{

        doServiceAction(instance, nodes, "deleteService");
    }

    /**
     * Each node is validated separately with checkExistance inside the loop, so a node where the
     * instance is not deployed is recorded as an error while the other nodes still proceed.
     */
    public void doServiceAction(String instance, ArrayList nodes, 
                                String action) throws AdminException{
        
        ArrayList dummy = new ArrayList();
        dummy.add(instance);
        Object[] args=dummy.toArray(new Object[dummy.size()]);
        
        MultiNodeException e = new MultiNodeException();
        
        for (int i = 0, size = nodes.size(); i < size; i++) {
            String node = (String)nodes.get(i);
            try {
                checkExistance(instance, node);
                doAction(action, node, args, Util.buildSignature(args));
                e.addSuccessNode(node);
            } catch(AdminException ex) {
                e.addError(node, ex);
            }
        }

        if (e.getExceptionNodeCount() > 0) {
            throw e;
        }
        
    }
    
    /**
     * When passwords are given they are first checked by verifyPasswords on the same node, and the
     * list it returns becomes the extra arguments placed after the configuration name in the start
     * call.
     */
    public void startServer(String instance, String nodeName,
                            HashMap passwords) 
        throws AdminException {
        
        ArrayList extraArgs=null;
        if (passwords != null && !passwords.isEmpty()) {
            extraArgs = verifyPasswords(
                instance, passwords, nodeName);
        }
        doLifecycleActionOnNode(
            instance, nodeName, extraArgs, START);
        
    }

    /**
     * Passwords are verified against serverName rather than a node from the list; a null or blank
     * serverName makes verifyPasswords use the local MBean server. A null or empty node list
     * starts the instance on every member node.
     */
    public void startServer(String instance, ArrayList nodes, 
                            HashMap passwords, String serverName) 
        throws AdminException {
        
        ArrayList extraArgs=null;
        if (passwords != null && !passwords.isEmpty()) {
            extraArgs = verifyPasswords(instance, passwords, serverName);
        }
        doLifecycleAction(instance, nodes, extraArgs, START);
    }
    
    /**
     * Single-node form: the node is validated and the action is sent with only the configuration
     * name as argument.
     */
    public void restartServer(String instance, String nodeName) 
        throws AdminException {
        
        doLifecycleActionOnNode(
            instance, nodeName, null, RESTART);
    }
    
    /**
     * List form: a null or empty list means all member nodes of the configuration, and failures
     * are gathered per node.
     */
    public void restartServer(String instance, ArrayList nodes) 
        throws AdminException {
        
        doLifecycleAction(instance, nodes, null, RESTART);
    }
    
    /**
     * Same pattern as restartServer, with the reconfig operation.
     */
    public void reconfigServer(String instance, String nodeName) 
        throws AdminException {
        
        doLifecycleActionOnNode(
            instance, nodeName, null, RECONFIG);
    }
    
    public void reconfigServer(String instance, ArrayList nodes) 
        throws AdminException {
        
        doLifecycleAction(instance, nodes, null, RECONFIG);
    }        
    
    /**
     * Same pattern as restartServer, with the stop operation.
     */
    public void stopServer(String instance, String nodeName) 
        throws AdminException {
        
        doLifecycleActionOnNode(
            instance, nodeName, null, STOP);
    }
    
    public void stopServer(String instance, ArrayList nodes) 
        throws AdminException {
        
        doLifecycleAction(instance, nodes, null, STOP);
    }    
    
    /**
     * Log rotation uses the lifecycle path, so it sends only the configuration name and targets
     * all member nodes when the list is empty.
     */
    public void rotateLog(String instance, ArrayList nodes) 
        throws AdminException {
        
        doLifecycleAction(instance, nodes, null, ROTATE);
    }                

    /**
     * Rebuilds and pushes an authentication-certificate archive to every connected remote agent,
     * skipping the local connector; a disconnected agent is recorded as an error without any work.
     * The configName argument is used as the NSS database password when exporting the CA
     * certificate. A node is recorded as a success once its archive is built; a later upload
     * failure also records an error for it, and any recorded error makes the method throw after
     * all agents are processed.
     */
    public void refreshAuthCertsOnAgents(String configName) throws AdminException {
        Iterator itr = AgentRegistry.getAgentIterator();
        AgentConnector connector;
        MultiNodeException e=new MultiNodeException();
        while (itr.hasNext()) {
            connector = (AgentConnector)itr.next();
            String agentHostName=connector.getHostName();
            if(connector instanceof  LocalAgentConnector) {
                continue;
            }
            if(!connector.isConnected()){
                e.addError(agentHostName, 
                           new AdminException(
                               116, 
                               "common.agent_unreachable", 
                               new Object[] {agentHostName}));
                continue;
            }
            // The archive is rebuilt for each agent because the server certificate inside it is
            // issued for that agent's host name.
            String configDirPath=env.getConfigurationPath(
                "admin-server")+"/config";
            String certDbZipFileName=configDirPath+"/"+CERTZIP;
            Long checksum=null;
            File f=null;
            InputStream is = null; 
            try {
                // The temporary PKCS#12 file receives the exported CA certificate;
                // setupServerCertificate deletes it after importing it.
                File caFile=Files.createTempFile("tmp", ".p12").toFile();
                exportCACertFromDb(configDirPath, configName,  caFile);
                checksum  = createAuthCertsArchive(agentHostName, configDirPath, 
                    caFile.getAbsolutePath(), certDbZipFileName);
                f=new File(certDbZipFileName);
                is=new FileInputStream(f);
                e.addSuccessNode(agentHostName);
            } catch (AdminException adminEx) {
                e.addError(agentHostName, adminEx);
            } catch (Exception ex) {
                Util.logit(ex);
                e.addError(agentHostName, 
                           new AdminException(
                               "mbeans.nodembean.renew_authcerts_error",
                               new Object[] {ex.getMessage()}));
            }
            if (is != null) { 
                // The archive stream and its length are registered with JMXInbandStream
                // immediately before the updateAuthCerts call, whose only argument is the checksum
                // of that archive.
                JMXInbandStream.setOutputStream(is, f.length());
                Object[] args = {checksum};
                try {
                    connector.getMBSC().invoke(
                        ObjectNameUtil.AGENT_OBJ, "updateAuthCerts", args,
                        Util.buildSignature(args));
                }catch ( Exception ex) {
                    Util.logit(ex);
                    e.addError(agentHostName, 
                               new AdminException(
                                   "mbeans.nodembean.renew_authcerts_error",
                                   new Object[] {ex.getMessage()}));
                } finally {
                    // The archive stream is closed whether or not the remote call succeeded.
                    try {
                        is.close();
                    } catch(IOException ie){}
                }            
            }
        }
        if (e.getExceptionNodeCount() > 0) {
            throw e;
        }
    }
  

    /**
     * Builds the same kind of archive as refreshAuthCertsOnAgents, but takes the CA key and
     * certificate from the running server's NSS store rather than exporting them from the
     * database, and uses configName as the host name for the server certificate. The archive
     * stream is registered with JMXInbandStream for the caller and its checksum is returned; I/O
     * failures become an AdminException.
     */
    public Long getAuthCerts(String configName) throws AdminException {
        String configPath=env.getConfigurationPath(
            "admin-server")+"/config";
        String zipFileName = configPath + "/" + CERTZIP;
        File caFile = null;
        File f=new File(zipFileName);
        InputStream is=null;
        Long checksum=new Long(0L);
        try {
            caFile=Files.createTempFile("tmp", ".p12").toFile();
            exportCACertFromMem(caFile);
            checksum  = createAuthCertsArchive(
                configName, configPath, caFile.getAbsolutePath(), 
                zipFileName);
            is=new FileInputStream(f);
        } catch(java.io.IOException iex) {
            Util.logit(iex);
            throw new AdminException(
                33, 
                "mbeans.nodembean.failed_generating_agent_authcerts");
        }
        JMXInbandStream.setOutputStream(is, f.length());
        return checksum;
    }

    /**
     * Streams server-farm.xml back to the caller through JMXInbandStream; if the file is absent
     * nothing is registered and no error is raised.
     */
    public void getServerFarmXml() {
        String serverFarmXmlFile = AdminEnvironment.getConfigStorePath()
            + "/" + SERVERFARM_XML;
        InputStream is = null;
        File f = new File(serverFarmXmlFile);
        if (f.exists()) {
            try {
                is = new FileInputStream(f);
                JMXInbandStream.setOutputStream(is, f.length());
            } catch (FileNotFoundException fe) {
                _logger.fine("File not found :" + serverFarmXmlFile);
            }
        }
    }

    /**
     * Creates a fresh certificate database for the node in a temporary directory, then zips the
     * files whose names are listed for certdbPath from that temporary directory into
     * archiveFilePath. The returned value is the checksum computed by the ZipWriter for the
     * written archive. The temporary directory is removed afterwards unless it is certdbPath
     * itself.
     */
    public Long createAuthCertsArchive(
        String nodeName, String certdbPath, 
        String caFile, String archiveFilePath) throws AdminException {
        long checksum=0L;

        // Copy the admin certdb to a temp directory
        String[] certDbFileNames=Util.getCertDbFileNames(certdbPath);
        String tmpCertDbDir=copyAndProcessCertDbForAgent(
            nodeName, certDbFileNames, caFile);

        // Create the zip file with checksum
        try {
            ZipWriter zipwriter = new ZipWriter(
                archiveFilePath, tmpCertDbDir, certDbFileNames);
            zipwriter.safeWrite();
            checksum = zipwriter.getCheckSum().getValue();
        } catch (ZipFileException ze) {
            throw new AdminException(
                37, 
                "mbeans.nodembean.error_creating_zip_file");
        }
        // Delete the temp dir
        if (!tmpCertDbDir.equals(certdbPath)) {
            File tmpdir=new File(tmpCertDbDir);
            FileUtil.delTree(tmpdir, true);
        }
        return  new Long(checksum);
    }

    /**
     * The temporary directory is made under the admin-server config directory, or under
     * AdminServer.getTempPath() when that is set, and named "tmp" plus a random int, which may be
     * negative (for example tmp-42817). setupServerCertificate either returns true or throws, so
     * status stays false only when it threw.
     */
    private String copyAndProcessCertDbForAgent(
        String nodeName, String[] certDbFileNames, 
        String caFile) throws AdminException {
        String certDbDir1 = env.getConfigurationPath(
            "admin-server")+"/config";
        String certDbDir=certDbDir1;
        if(AdminServer.getTempPath()!=null){
            //use the configured temp dir to setup the admin certificates
            certDbDir=AdminServer.getTempPath();
        }
        String tempdir = certDbDir + "/tmp" + new Random().nextInt();
        File file = new File(tempdir);
        file.mkdir();
        boolean status = false;
        try {
            status = setupServerCertificate(tempdir, nodeName, caFile);
        } finally {
            // A failed setup removes the temp dir, and its exception goes on to the caller.
            if (!status) { 
                FileUtil.delTree(file, true);
            }
        }
        return tempdir;
    }

  
    /**
     * Runs certutil with -M to change the trust attributes of the named certificate in the
     * database at certdbdir. A certutil failure is rethrown with a generic message and the
     * original message kept as details.
     */
    private void resetCATrustFlags(
        String certdbdir, String caNickname, String trustFlags)
        throws AdminException {

        ArrayList cmd = new ArrayList();
        cmd.add("-M");
        cmd.add("-t");
        cmd.add(trustFlags);
        cmd.add("-n");
        cmd.add(caNickname);
        cmd.add("-d");
        cmd.add(certdbdir);
        String[] cmdS = (String[])cmd.toArray(new String[cmd.size()]);

        try{
            CertificateManager.execCertutil(cmdS, null);
        }catch(AdminException adminEx){
            AdminException e = 
                new AdminException(
                    77, 
                    "mbeans.nodembean.failed_generating_agent_authcerts");
            e.setDetails(adminEx.getMessage());
            throw e;
        }

    }

    /**
     * Lists the named certificate in ASCII form with certutil -L -a, writes that output to a new
     * temporary file in tmpdir using the platform default charset, and returns the file's absolute
     * path.
     */
    private String exportCertificateAsASCII(
        String certdbdir, String tmpdir, String caNickname)
        throws AdminException {

        ArrayList cmd = new ArrayList();
        cmd.add("-L");
        cmd.add("-a");
        cmd.add("-n");
        cmd.add(caNickname);
        cmd.add("-d");
        cmd.add(certdbdir);
        String[] cmdS = (String[])cmd.toArray(new String[cmd.size()]);

        String caValue=null;
        try{
            caValue=CertificateManager.execCertutil(cmdS, null);
        }catch(AdminException adminEx){
            AdminException e = 
                new AdminException(
                    77, 
                    "mbeans.nodembean.failed_generating_agent_authcerts");
            e.setDetails(adminEx.getMessage());
            throw e;
        }

        FileOutputStream fos=null;
        File f=null;
        try{
            // After a successful write the stream is closed and set to null so the finally block
            // does not close it a second time; on an I/O failure the partly written file is
            // removed.
            f=File.createTempFile("cert", ".ascii", new File(tmpdir));
            fos=new FileOutputStream(f);
            fos.write(caValue.getBytes());
            fos.close();
            fos=null;
            return f.getAbsolutePath();
        }catch(java.io.IOException ioex){
            if(f!=null){
                FileUtil.delTree(f, true);
            }
            throw new AdminException(
                33, 
                "mbeans.nodembean.failed_generating_agent_authcerts");
        }finally{
            try{
                if(fos!=null){
                    fos.close();
                }
            }catch(java.io.IOException ioe){}
        }

    }

    /**
     * Exports the "Admin-CA-Cert" entry of the NSS database in configDir to caFile as PKCS#12. The
     * file password set here must be the same fixed value that setupServerCertificate uses when
     * importing, or the import fails.
     */
    private void exportCACertFromDb(String configDir, String dbPin, File caFile)
        throws AdminException {
        PKCS12Util cu=new PKCS12Util();
        cu.setPKCS12FilePath(caFile.getAbsolutePath());
        cu.setPKCS12FilePassword("changeit");
        cu.setNSSUtilsPath(
              AdminEnvironment.getInstallRoot()+"/"+"bin");
        cu.setNSSDBLocation(configDir);
        cu.setNSSDBPassword(dbPin);
        cu.setNickname("Admin-CA-Cert");
        try{
            cu.exportPKCS12();
        }catch(AdminException adminEx){
            Util.logit(adminEx);
            throw new AdminException(
                77, 
                "mbeans.nodembean.failed_generating_agent_authcerts");
        }
    }
    
    /**
     * Reads the key and certificate stored under "Admin-CA-Cert" from the running server's
     * NssStore and writes the bytes as-is to caFile, which setupServerCertificate later imports as
     * a PKCS#12 file with the fixed password. Any failure to read the store becomes an
     * AdminException.
     */
    private void exportCACertFromMem(File caFile)
        throws AdminException {
        byte[] caData=null;
        try {
            caData=NssStore.getInstance(J2EERunner.getServerContext()).
                getKeyAndCertificate("Admin-CA-Cert", null, null);
        } catch (Exception ex) {
            Util.logit(ex);
            throw new AdminException(
                77, 
                "mbeans.nodembean.failed_generating_agent_authcerts");
        }
        CertificateManager.saveFile(new ByteArrayInputStream(caData), caFile);
    }

    /**
     * Steps run in a fixed order: create an NSS database with no password, import the CA from the
     * PKCS#12 file, set the CA trust flags, issue a server certificate for agentHost signed by
     * that CA, then delete the CA private key. The trust change needs the CA nickname to exist, so
     * it must follow the import, and the key deletion must follow the signing that uses it. The CA
     * file is deleted whether or not the import succeeds.
     */
    private boolean setupServerCertificate(String certdbPath, 
        String agentHost, String caFile) throws AdminException {
        String serverCertNickName = "Admin-Server-Cert";
        String caNickName = "Admin-CA-Cert";
        String dbPwd = null;

        // create NSS Database
        CertificateManager.setupNSSDB(certdbPath, dbPwd);

        //import CA cert
        PKCS12Util cu=new PKCS12Util();
        cu.setPKCS12FilePath(caFile);
        cu.setPKCS12FilePassword("changeit");
        cu.setNSSUtilsPath(
              AdminEnvironment.getInstallRoot()+"/"+"bin");
        cu.setNSSDBLocation(certdbPath);
        try {
            cu.importPKCS12();
        } catch (AdminException adminEx) {
            Util.logit(adminEx);
            throw new AdminException(
                77, 
                "mbeans.nodembean.failed_generating_agent_authcerts");
        } finally {
            FileUtil.delTree(new File(caFile), true);
        }

        // reset CA trust flag to "CTu,u,u"
        resetCATrustFlags(certdbPath, caNickName, "CTu,u,u");


        // create CA signed server cert for the agent
        String subjectName = CertificateManager
            .buildSubjectName(agentHost, null, null, null, null, null);
        // A false return from the certificate creation is logged at FINEST and turned into the
        // same generic certificate-setup failure.
        boolean retVal = CertificateManager.createAndAddCertificate(
            certdbPath, dbPwd, // database path and password
            null, null,
            null, null,
            subjectName, serverCertNickName, // nickname of cert
            caNickName, SecurityUtil.CertType.SSLSERVER,
            120, null);
        if (!retVal) {  
            _logger.log(Level.FINEST,
                "Creation of CA signed server certificate '" +
                serverCertNickName + "' for agent failed because the server "
                +"certificate could not be created.");
            throw new AdminException(
                77, 
                "mbeans.nodembean.failed_generating_agent_authcerts");
        }

        // After signing, the CA private key is removed from this temporary database, so the
        // archive built from it carries the CA certificate without that key.
        try{
            //Delete the CA private key
            CertificateManager.deleteCertificatePrivateKey(
                certdbPath, dbPwd, // database path and password
                null,
                caNickName);
       } catch (AdminException adminEx) {
            Util.logit(adminEx);
            throw new AdminException(
                77,
                "mbeans.nodembean.failed_generating_agent_authcerts");
       }


        if (!retVal) {
            // could not export the CA certificate
            _logger.log(Level.FINEST, "Could not export the CA certificate");
            throw new AdminException(
                77,
                "mbeans.nodembean.failed_generating_agent_authcerts");
        }

        return true;
    }

    /**
     * Overwrites the given file with the serialized farm; any failure while opening or writing is
     * wrapped in an AdminException, and the stream is closed in every case.
     */
    private void saveServerFarm(ServerFarm serverFarm, String serverFarmFile)
        throws AdminException {
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(serverFarmFile);
            serverFarm.write(os);
        } catch (Exception e) {
            throw new AdminException(
                35, e, 
                "mbeans.nodembean.unable_to_save_serverfarm_xml");
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException ignore) {
                // ignore
            }
        }
    }

    /**
     * Parses the file from disk on every call, so changes written by saveServerFarm are seen by
     * the next read. Checked and runtime parse errors map to the same "unable to parse" message;
     * other I/O errors map to "unable to read".
     */
    private ServerFarm getServerFarmHandle(String serverFarmXmlFile)
        throws AdminException {
        FileInputStream serverFarmInStr = null;
        ServerFarm serverFarm = null;
        try {
            serverFarmInStr = new FileInputStream(serverFarmXmlFile);
            serverFarm = ServerFarm.createGraph(serverFarmInStr);
            return serverFarm;
        } catch (Schema2BeansException ex) {
            Util.logit(ex);
            throw new AdminException(
                83, 
                "common.unable_to_parse_serverfarm_xml",
                new Object[] {serverFarmXmlFile});
        } catch (Schema2BeansRuntimeException ex) {
            Util.logit(ex);
            throw new AdminException(
                83, 
                "common.unable_to_parse_serverfarm_xml",
                new Object[] {serverFarmXmlFile});            
        } catch (IOException ex) {
            Util.logit(ex);
            throw new AdminException(
                36, 
                "common.unable_to_read_serverfarm_xml",
                new Object[] {serverFarmXmlFile});
        } finally {
            try {
                if (serverFarmInStr != null) {
                    serverFarmInStr.close();
                }
            } catch (java.io.IOException ignore) {
                // ignore
            }
        }
        
    }

    /**
     * Read-modify-write of server-farm.xml: the first entry whose first host equals nodeName
     * ignoring case is removed and a new entry with nodeHost and nodePort is appended. A non-blank
     * desc is stored; a null desc keeps the old description; a non-null blank desc such as "  "
     * stores none, clearing it. Every failure, including parse errors, is rethrown wrapped under
     * one code.
     */
    private void addAgentToFarm(
        String nodeName, String nodeHost, Integer nodePort, String desc) 
        throws AdminException {
        String serverFarmXmlFile = AdminEnvironment.getConfigStorePath()
            + "/" + SERVERFARM_XML;
        try { 
            ServerFarm serverFarm = getServerFarmHandle(serverFarmXmlFile);
            NodeType[] nodes = serverFarm.getNode();
            int count = nodes.length;
            String oldDesc = null;
            for (int i = 0; i < count; i++) {
                // if the agent is already present, remove the entry and
                // remember its description
                if (nodes[i].getHost(0).equalsIgnoreCase(nodeName)) {
                    oldDesc = nodes[i].getDescription(0);
                    serverFarm.removeNode(nodes[i]);
                    break;
                }
            }
            NodeType newnode=new NodeType();
            newnode.addHost(nodeHost);
            // The port is stored as a BigInteger built from its decimal string; a null nodePort
            // fails here and is wrapped by the catch below.
            newnode.addPort(new BigInteger(nodePort.toString()));
            if (desc != null && desc.trim().length() > 0) {
                newnode.addDescription(desc);
            }else if(desc == null && oldDesc != null){
                newnode.addDescription(oldDesc);
            }
            serverFarm.addNode(newnode);
            saveServerFarm(serverFarm, serverFarmXmlFile);
        }catch(Exception e){
            _logger.log(Level.FINE, e.toString(), e);
            throw new AdminException(
                110, e);
        }

    }

    /**
     * Registering the admin server's own host is refused; other failures of the local-host check
     * are wrapped. If the agent is already known, its current host name is used to find and
     * replace the old farm entry, while the new entry keeps host exactly as given. For example,
     * registering "Node1" when "node1" is known replaces the node1 entry with one for "Node1" and
     * re-adds the agent under the key "node1". The farm file is written before the registry
     * changes, so a failed write leaves the registry untouched.
     */
    public void registerAgent(
        String host, Integer port) throws AdminException {
        try {
            if (NetUtil.isLocal(host)) {
                throw new AdminException(
                    111, 
                    "mbeans.nodembean.self_register_not_allowed");
            }
        } catch (AdminException ae) {
            throw ae;
        } catch (Exception e) {
            throw new AdminException(
                112, e,
                "mbeans.nodembean.unable_to_register_agent",
                new Object[] {host});
        }
        AgentConnector connector = AgentRegistry.getAgentConnector(host);
        String hostName = null;
        if (connector != null) {
            hostName = connector.getHostName();
        } else {
            hostName = host;
        }
        addAgentToFarm(hostName, host, port, null);
        AgentRegistry.removeAgent(hostName);
        AgentRegistry.addAgent(host.toLowerCase(), port);
    }

    /**
     * Removes the first farm entry whose first host equals nodeName ignoring case and saves the
     * file; if no entry matches, nothing is written and an error is thrown.
     */
    private void removeAgentFromFarm(String nodeName) throws AdminException {

        String serverFarmXmlFile = AdminEnvironment.getConfigStorePath()
            + "/" + SERVERFARM_XML;
        ServerFarm serverFarm = getServerFarmHandle(serverFarmXmlFile);
        NodeType[] nodes = serverFarm.getNode();
        boolean nodeRemoved = false;
        for (int i = 0, size = nodes.length; i < size; i++) {
            if (nodes[i].getHost(0).equalsIgnoreCase(nodeName)) {
                nodeRemoved = true;
                serverFarm.removeNode(nodes[i]);
                break;
            }
        }
        if (!nodeRemoved) {
            throw new AdminException(
                49, 
                "mbeans.nodembean.agent_not_registered", new Object[] 
                {nodeName});
        }
        saveServerFarm(serverFarm, serverFarmXmlFile);
    }

    /**
     * Refuses to unregister the admin server's own host (compared ignoring case) and, unless
     * deleteAllInstances is true, any node that still has deployed configurations. With
     * deleteAllInstances each deployed configuration is first removed through the config MBean's
     * deleteInstance on the admin host, and if that fails the host is taken out of the
     * configuration's server.xml locally and saved. Any failure there aborts before the node
     * leaves the registry and the farm file.
     */
    public void unregisterAgent(
        String nodeName, Boolean deleteAllInstances) throws AdminException {

        AgentConnector agent = AgentRegistry.getAgentConnector(nodeName);
        if (agent == null) {
            throw new AdminException(
                116,
                "common.node_not_part_of_serverfarm",
                new Object[] {nodeName});
        }
        String host = agent.getHostName();

        if (AdminServer.getHost().equalsIgnoreCase(host)) {
            throw new AdminException(
                114,
                "mbeans.nodembean.unregister_admin_server_not_allowed");
        }

        HashMap allNodes = ConfigurationDeployManager.getDeployedConfigsForNodes();
        // Deployed configurations are looked up by the lower-cased node name.
        HashMap allConfigs = (HashMap)allNodes.get(nodeName.toLowerCase());
        if(!deleteAllInstances && allConfigs!=null && allConfigs.size() > 0 ) {
            throw new AdminException(
                114,
                "mbeans.nodembean.unable_to_unregister_agent", 
                new Object[] {nodeName});
        }

        try{
            if (deleteAllInstances && 
                allConfigs != null && allConfigs.size() > 0) {
                ArrayList hosts = new ArrayList();
                hosts.add(host);
                String configName;
                Iterator itr = allConfigs.keySet().iterator();
                while (itr.hasNext()) {
                    boolean success = false;
                    configName = (String)itr.next();
                    //Try to delete instance using Config API
                    try {
                        Object[] args = {configName, Boolean.TRUE,
                                         Boolean.TRUE, hosts};
                        doAction(
                            ObjectNameUtil.CONFIG_OBJ, "deleteInstance",
                            AdminServer.getHost(), args,
                            Util.buildSignature(args));
                        success = true;
                    } catch (AdminException ee) {
                        Util.logit(ee);
                    }
                    //If config API fails,  do the removal locally
                    if (!success) {
                        Configuration config = new Configuration(configName);
                        ServerXmlHandler.removeFromCluster(
                            configName, config.getServerXmlHandle(), hosts);
                        config.save();
                    }
                }
            }
        }catch( Exception e ){
            Util.logit(e);
            throw new AdminException(
                77,  
                "mbeans.nodembean.unregister_failed_remove_instances");
        }
        // The registry entry is dropped before the farm entry; if the farm update then fails, the
        // agent is already gone from the registry.
        AgentRegistry.removeAgent(nodeName.toLowerCase());
        removeAgentFromFarm(nodeName);

    }

    /**
     * The configuration must exist and be deployed on the node before the request is sent to the
     * log MBean; the argument order here must match the signature of the remote getErrorLog
     * operation.
     */
    public List getErrorLog(
        String nodeName, String configName, String instanceName,
        Long keywordstamp, Long startstamp, String filter, Integer maxLines,
        Boolean monitor) throws AdminException {

        checkExistance(configName, nodeName);
        Object[] args = 
            {configName,  instanceName, keywordstamp, 
             startstamp, filter, maxLines, monitor};
        return (List)doAction(
            ObjectNameUtil.LOG_OBJ, GET_ERROR_LOG, nodeName, 
            args, Util.buildSignature(args));
    }    

    /**
     * Same checks and argument order as getErrorLog, sent to the remote getAccessLog operation.
     */
    public List getAccessLog(
        String nodeName, String configName, String instanceName,
        Long keywordstamp, Long startstamp, String filter, Integer maxLines,
        Boolean monitor) throws AdminException {

        checkExistance(configName, nodeName);
        Object[] args = 
            {configName, instanceName, keywordstamp,
             startstamp, filter, maxLines, monitor};
        return (List)doAction(
            ObjectNameUtil.LOG_OBJ, GET_ACCESS_LOG, nodeName, 
            args, Util.buildSignature(args));
    }    

    /**
     * A null or blank node name is rejected before any remote call. Each entry returned by the
     * agent is treated as a HashMap and given a "node-name" key holding the name exactly as the
     * caller passed it.
     */
    public ArrayList listInstances(String nodeName) throws AdminException {

        if(nodeName==null || nodeName.trim().length()==0){
            throw new AdminException(
                17,
                "mbeans.nodembean.node_name_missing" );
        }
        
        // the agent lists its instances; the node's name is known here
        ArrayList instances = (ArrayList)doAction(LIST_INSTANCES, nodeName, null, null);
        for (Object instance : instances) {
            ((HashMap)instance).put("node-name", nodeName);
        }
        return instances;
    }

    /**
     * Name, port and online state come from the agent connector; the description comes from the
     * admin server's node list, matched on the first host with case-sensitive equality, and the
     * key is absent when no entry matches.
     */
    public HashMap getProperties(String nodeName) throws AdminException {
    
        AgentConnector agentConnector = 
            AgentRegistry.getAgentConnector(nodeName);
        if (agentConnector == null) {
            throw new AdminException(
                116,
                "common.node_not_part_of_serverfarm",
                new Object[] {nodeName});
        }
        
        HashMap props = new HashMap();

        props.put("node-name", agentConnector.getHostName());
        props.put("node-port", new Integer(agentConnector.getPort()));
        props.put("node-online", new Boolean(agentConnector.isConnected()));

        // find description if any
        ArrayList nodes = AdminServer.getNodeList();
        for (int i = 0, size = nodes.size(); i < size; i++) {
            if (((NodeType)nodes.get(i)).getHost(0).equals(nodeName)) {
                props.put("node-description", ((NodeType)nodes.get(i)).getDescription(0));
                break;
            }
        }

        return props;        
    }

    /**
     * Builds one map per node in the farm list; a node without a connector aborts the whole
     * listing. Deployment information is optional and its failure is only logged.
     * getNodeProperties needs a connected agent, so for an offline remote node that step fails and
     * is only logged, while the same failure for the admin server's own host is rethrown.
     */
    public ArrayList list() throws AdminException{
        
        ArrayList nodes=AdminServer.getNodeList();
        ArrayList nodeInfoList=new ArrayList();
        HashMap nodeDepMap=null;
        try {
            nodeDepMap = ConfigurationDeployManager.getDeployedConfigsForNodes();
        }catch (AdminException ex) {
            //continue without deployment information
            Util.logit(ex);
        }
        for (int i = 0, size = nodes.size(); i < size; i++) {
            String nodeName=((NodeType)nodes.get(i)).getHost(0);
            AgentConnector agentConnector = 
                AgentRegistry.getAgentConnector(nodeName);
            if (agentConnector == null) {
                throw new AdminException(
                    116,
                    "mbeans.nodembean.agent_could_not_be_resolved",
                    new Object[] {nodeName});
            }
            HashMap nodeInfoMap=new HashMap();
            nodeInfoMap.put("node-name", agentConnector.getHostName());
            nodeInfoMap.put("node-port", new Integer(agentConnector.getPort()));
            Boolean isOnline = new Boolean(agentConnector.isConnected());
            nodeInfoMap.put("node-online", isOnline);
            ArrayList instances=null;
            // An online node reports its own instances; if that call fails the failure is logged
            // and "instances" is stored as null.
            if(isOnline) {
                try {
                    instances=listInstances(agentConnector.getHostName());
                } catch (AdminException ex) {
                    _logger.warning(ex.getMessage());
                    _logger.log(Level.FINEST, "", ex);
                }
            } else {
                // For an offline node, instances are synthesized from the deployed-configuration
                // map with status "unknown"; with no deployment data for the node, "instances" is
                // null rather than an empty list.
                instances = new ArrayList();
                HashMap instMap = nodeDepMap != null
                    ? (HashMap)nodeDepMap.get(nodeName) : null;
                HashMap statusMap;
                String configName;
                String instanceName;
                if(instMap!=null){
                    Iterator itr=instMap.keySet().iterator();
                    while (itr.hasNext()) {
                        configName=(String)itr.next();
                        instanceName=AdminEnvironment.getInstanceName(configName);
                        statusMap=new HashMap();
                        statusMap.put("instance-name", instanceName);
                        statusMap.put("config-name", configName);
                        statusMap.put("instance-status", "unknown");
                        instances.add(statusMap);
                    }
                }else{
                    instances=null;
                }
            }                
            nodeInfoMap.put("instances", instances);
            // find description if any
            nodeInfoMap.put("node-description", ((NodeType)nodes.get(i)).getDescription(0));
            // putAll runs last, so any key returned by getNodeProperties replaces an entry of the
            // same name already placed in the map.
            try{
                nodeInfoMap.putAll(getNodeProperties(nodeName));
            }catch(AdminException ae) {
                //rethrow exception if its local
                if(AdminServer.getHost().equals(nodeName)){
                    throw ae;
                }
                _logger.warning(ae.getMessage());
                _logger.log(Level.FINEST, "", ae);
            }
            nodeInfoList.add(nodeInfoMap);
        }
        return nodeInfoList;

    }
    
    /**
     * Validates that the instance is deployed on the node, then asks the agent with the instance
     * name as the only argument.
     */
    public Boolean isServerRunning(
        String instance, String nodeName) throws AdminException {

        checkExistance(instance, nodeName);
        Object args[]={instance};
        return (Boolean)doAction(
            IS_SERVER_RUNNING, nodeName, args, Util.buildSignature(args));
    }

    /**
     * The same validation as isServerRunning, with the signature given literally as a single
     * String parameter.
     */
    public HashMap hasInstanceChanged(
        String instance, String nodeName) throws AdminException {

        checkExistance(instance, nodeName);
        return (HashMap)doAction(
            HAS_INSTANCE_CHANGED, nodeName, new Object[]{instance}, 
            new String[] {"java.lang.String"});
    }

    /**
     * Only one deployment-type operation may run per configuration: if the configuration is
     * already marked as deploying the call is refused, and the mark is always cleared in finally,
     * even when the update fails.
     */
    public void updateConfigFromInstance(
        String configName, String nodeName) throws AdminException {
        
        if (!ConfigurationDeployManager.tryAndSetDeploying(configName)) {
            throw new AdminException(
                76, 
                "common.config_already_deployed", new Object[] {configName});
        }
        try {
            updateConfigFromInstanceInternal(configName, nodeName);
        } finally {
            ConfigurationDeployManager.finishedDeploying(configName);
        }
    }

    /**
     * The agent's reply map supplies "checksum" and "removed-files", while the configuration zip
     * itself arrives through JMXInbandStream; no stream after the call is an error. The zip is
     * saved to a temporary file in the configuration directory, its checksum is checked, it is
     * extracted to a temp directory and then copied over the configuration under the write lock.
     * The downloaded zip is deleted after extraction whether or not it succeeded.
     */
    private void updateConfigFromInstanceInternal(
        String configName, String nodeName) throws AdminException {

        checkExistance(configName, nodeName);
        Object args[]={configName};
        HashMap checksumMap = (HashMap)doAction(
            GET_CONFIG_FROM_INSTANCE, nodeName, args, Util.buildSignature(args));
        Long checksum=(Long)checksumMap.get("checksum");
        ArrayList removedFiles=(ArrayList)checksumMap.get("removed-files");
        InputStream is = JMXInbandStream.getInputStream();
        if(is != null){
            File file=null;
            FileOutputStream fos=null;
            try {
                file=File.createTempFile("current", ".zip", 
                    new File(env.getConfigurationPath(configName)));
            }catch(java.io.IOException ioEx){
                //unable to create local file
                throw new AdminException(
                    35, ioEx, 
                    "mbeans.nodembean.unable_to_save_config");
            }
            try {
                fos=new FileOutputStream(file);
            }catch(java.io.IOException ioEx){
                //unable to open local file
                if (!file.delete()) {
                    file.deleteOnExit(); // give up
                }
                throw new AdminException(
                    35, ioEx, 
                    "mbeans.nodembean.unable_to_save_config");
            }
            // The Adler32 checksum is updated on each write, so it covers exactly the bytes saved
            // to the file and is compared with the agent's value afterwards.
            CheckedOutputStream cos=new CheckedOutputStream(fos, new Adler32());
            byte[] buffer = new byte[8192];
            int length = -1;
            boolean downloaded = false;
            try{
                while ((length = is.read(buffer)) != -1) {
                    cos.write(buffer, 0, length);
                }
                downloaded = true;
            }catch(java.io.IOException ioe) {    
                //unable to read stream
                throw new AdminException(
                    33, ioe, 
                    "mbeans.nodembean.unable_to_download_config");
            }finally {
                try{
                    fos.close();
                }catch(java.io.IOException ie){}
                // downloaded stays false only when reading the stream failed, and then the partial
                // file is removed before the exception propagates.
                if (! downloaded) {
                    if (!file.delete()) {
                        file.deleteOnExit(); // give up
                    }
                }
            }
            // A mismatch means the saved data differs from what the agent summed; the file is
            // removed and nothing in the configuration is changed.
            if(checksum.longValue() != cos.getChecksum().getValue()){
                // incomplete data sent
                if (!file.delete()) {
                    file.deleteOnExit(); // give up
                }
                throw new AdminException(
                    46,
                    "mbeans.nodembean.incomplete_download_of_config");
            }
            String tempDirPath=env.getConfigurationPath(configName)+"/temp";
            boolean success = false;
            File tempDir = new File(tempDirPath);
            try{
                // mkdirs returns false when the directory already exists, so a leftover temp
                // directory from an earlier run also makes this step fail.
                if (!tempDir.mkdirs()) {
                    // unable to create temp dir to extract configuration
                    throw new AdminException(
                        37,
                        "mbeans.nodembean.unable_to_extract_config");
                }
                ZipUtil.extractFromZip(
                    file.getAbsolutePath(), null, tempDirPath);
                success = true;
            }catch(java.io.IOException ioEx){
                // unable to extract configuration
                throw new AdminException(
                    40, ioEx, 
                    "mbeans.nodembean.unable_to_extract_config");
            }finally{
                if (!success) {
                    FileUtil.delTree(new File(tempDirPath), true);
                }
                if (!file.delete()) {
                    file.deleteOnExit(); //will delete when jvm exits
                }
            }
            //Found all the files
            int nodeCount=MBeanUtil.getMemberNodesForConfig(
                loadConfiguration(configName)).size();
            String oldConfigPath=env.getConfigurationPath(configName)+"/config";
            ConfigLocks.acquireWriteLock(configName);
            try{
                // The old config directory is removed before the extracted files are copied in,
                // and both steps run under the configuration's write lock; the temp directory is
                // deleted in finally even if copying fails.
                FileUtil.guaranteedDeletePath(oldConfigPath);
                ServerInstance.copyProcessedFiles(
                    tempDirPath, env.getConfigurationPath(configName), 
                    removedFiles, _logger);
                if(nodeCount==1) {
                    ConfigurationManager.setConfigChanged(configName, false);
                    updateConfigTOC(configName);
                }
            }finally{
                ConfigLocks.releaseWriteLock(configName);
                FileUtil.delTree(new File(tempDirPath), true);
            }
        } else {
            throw new AdminException(
                39,
                "mbeans.nodembean.nothing_sent_by_agent");
        }
    }

    /**
     * Rebuilds and saves the configuration's table of contents; an AdminException here is ignored,
     * so a TOC failure does not fail the update that called it.
     */
    private void updateConfigTOC(String configName) {
        try {
            ConfigTOC toc = new ConfigTOC(configName, env);
            toc.buildTOC();
            toc.save();
        } catch (AdminException ex) {
            //ignore
        }
    }

    /**
     * A null node name means the admin server's own host. The agent supplies the properties and
     * the description is added from server-farm.xml, matched ignoring case on the connector's host
     * name; an entry without a description yields "" and a missing entry adds no "description"
     * key.
     */
    public HashMap getNodeProperties(String nodeName) 
        throws AdminException{

        if(nodeName==null){
            nodeName=AdminServer.getHost();
        }
        AgentConnector agentConnector = 
            AgentRegistry.getAgentConnector(nodeName);
        if (agentConnector == null) {
            throw new AdminException(
                116,
                "common.node_not_part_of_serverfarm",
                new Object[] {nodeName});
        }
        
        HashMap nodeProps = (HashMap)
            doAction("getNodeProperties", nodeName, new Object[]{}, new String[]{});
        // description of the node is stored by the admin server 
        // in server-farm.xml file.
        // It is returned to the user along with other properties.
        String serverFarmXmlFile = AdminEnvironment.getConfigStorePath()
                + "/" + SERVERFARM_XML;
        ServerFarm serverFarm = getServerFarmHandle(serverFarmXmlFile);
        NodeType[] nodes = serverFarm.getNode();
        NodeType node = null;
        String nodeHostName = agentConnector.getHostName();
        for (int i = 0, size = nodes.length; i < size; i++) {
            if (nodes[i].getHost(0).equalsIgnoreCase(nodeHostName)) {
               node = nodes[i];
               break;
            }
        }
        if (node != null ) {
            String desc = node.getDescription(0);
            if (desc == null ) {
                desc = "";
            }
            nodeProps.put("description", desc);
        }
        
        return nodeProps;
    }
    
    /**
     * The properties are sent to the agent first, then the farm entry is rewritten with the
     * connector's host name and port. An "ssl-port" value that parses replaces the port (for
     * example "8989" stores 8989), while an unparsable one keeps the connector port. A missing
     * "description" keeps the old one through addAgentToFarm's rules, and a blank one clears it.
     */
    public void setNodeProperties(String nodeName, HashMap nodeProps) 
        throws AdminException{

        if(nodeName==null){
            nodeName=AdminServer.getHost();
        }
        AgentConnector agentConnector = 
            AgentRegistry.getAgentConnector(nodeName);
        if (agentConnector == null) {
            throw new AdminException(
                116,
                "common.node_not_part_of_serverfarm",
                new Object[] {nodeName});
       }
        Object[] args = {nodeProps};
        doAction("setNodeProperties", 
            nodeName, args, Util.buildSignature(args));
        
        // description is not set on the agent.
        // It is stored on the admin server in server-farm.xml file.
        String description = (String)nodeProps.get("description");
        String nodeHostName = agentConnector.getHostName();
        Integer nodeSslPort = agentConnector.getPort();
        if (nodeProps.containsKey("ssl-port")) {
            String sslPort = (String)nodeProps.get("ssl-port");
            try {
                nodeSslPort = new Integer(sslPort);
            } catch(NumberFormatException ignore) {
                // ignore
            }
        }
        addAgentToFarm(nodeHostName ,nodeHostName, nodeSslPort, description);

    }


    /**
     * Changes the in-memory configuration only; the caller saves it.
     */
    private void setDefaultAuthDbName(
        Configuration config, String name) throws AdminException {

        HashMap keys = new HashMap();
        keys.put("element", "server");
        HashMap props = new HashMap();
        props.put("default-auth-db-name", name);

        ServerConfigTaskBean.setAttributes(config, keys, props);

    }

    /**
     * A null result stands for both "not configured" and a lookup failure, which is logged;
     * callers treat null as "create or report as absent".
     */
    private HashMap getAuthDbProps(
        Configuration config, 
        String authDb) {

        try {
            return UserGroupTaskBean.getAuthDbProperties(config, null, authDb);
        } catch (AdminException ae) {
            Util.logit(ae);
            return null;
        }

    }

    /**
     * Works on the first security-role mapping of the default sun-web.xml.
     */
    private SecurityRoleMapping getSecurityRoleMapping(Configuration config)
        throws AdminException {

        return config.getDefaultSunWebXmlHandle()
                     .getSecurityRoleMapping(0);

    }
        
    /**
     * Replaces the whole group list of that mapping rather than adding to it.
     */
    private void setAllowedGroups(Configuration config, String[] allowedGroups)
        throws AdminException {

        SecurityRoleMapping mapping = getSecurityRoleMapping(config);
        mapping.setGroupName(allowedGroups);

    }
    
    /**
     * Makes "keyfile" the default auth db, creates and saves it when absent, disables an existing
     * LDAP auth db, and limits allowed groups to "wsadmin". A failure while disabling LDAP is only
     * logged. All configuration changes are written by the single save at the end.
     */
    public void resetAdminAuthDb() throws AdminException {

        Configuration config = loadConfiguration(
            "admin-server");

        //mark keyfile as default-auth-db
        setDefaultAuthDbName(
            config, "keyfile");

        //create the keyfile auth db if not present
        HashMap fileAuthProps = getAuthDbProps(
            config,"keyfile");
        if (fileAuthProps == null) {
            HashMap props = new HashMap();
            props.put("path", "keyfile");
            props.put("enabled", "true");
            UserGroupDatabase ugd = UserGroupTaskBean.createAuthDb(
                config, null, "keyfile",
                "keyfile", props);
            if (ugd != null) {
                ugd.save();
            }
        }

        //disable the LDAP auth db if it is configured
        HashMap ldapProps = getAuthDbProps(
            config, "ldap");
        if (ldapProps != null) {
            try {
                 HashMap props = new HashMap();
                 props.put("enabled", "false");
                 UserGroupTaskBean.setAuthDbProperties(
                     config, null, "ldap", props);
            } catch(AdminException ae) {
                // log the error
                Util.logit(ae);
            }
        }

        setAllowedGroups(config, 
            new String[] {"wsadmin"});

        config.save();
    }
    
    /**
     * The "allow-group" entry is removed from the caller's map before the rest is used as LDAP
     * properties. A missing LDAP auth db is created from those properties; an existing one is
     * updated and forced enabled only when properties remain. For example, {"allow-group": [g]}
     * with LDAP present changes no LDAP property but sets the allowed groups to [g].
     */
    public void setAdminLdapAuthDbProps(HashMap props) throws AdminException {

        Configuration config = loadConfiguration(
            "admin-server");
        setDefaultAuthDbName(
            config, "ldap");
        ArrayList allowedGroups = (ArrayList)props.remove("allow-group");
        //create or update the ldap auth db
        HashMap ldapProps = getAuthDbProps(
            config, "ldap");
        if (ldapProps == null) {
            UserGroupTaskBean.createAuthDb(config, null, 
                "ldap",
                "ldap", props);
        }else { //update
            if (props != null && props.size() > 0) {
                props.put("enabled", "true");
                UserGroupTaskBean.setAuthDbProperties(
                    config, null, "ldap", props);
            }
        }
        if (allowedGroups != null && allowedGroups.size() > 0) {
            setAllowedGroups(
                config, 
                (String[])allowedGroups.toArray(new String[allowedGroups.size()]));            
        }
        config.save();
    }    
    
    /**
     * Three outcomes: no LDAP auth db gives only enabled=false; LDAP as the default auth db gives
     * its properties plus "allow-group" from the role mapping; otherwise its stored properties are
     * returned with enabled forced to false.
     */
    public HashMap getAdminLdapAuthDbProps() throws AdminException {

        Configuration config = loadConfiguration(
            "admin-server");

        HashMap search = new HashMap();
        search.put("element", "server");
        HashMap attrs = ServerConfigTaskBean.getAttributes(config, search);
        String defaultAuthDbName = 
            (String)attrs.get("default-auth-db-name");

        HashMap ldapProps = getAuthDbProps(
            config, "ldap");
        if (ldapProps == null) {
            //ldap is not configured
            //send enabled=false property
            ldapProps = new HashMap();
            ldapProps.put("enabled", "false");
        }else {
            //if ldap is the default auth db, return the allowed groups
            if (defaultAuthDbName != null && 
                defaultAuthDbName.equals("ldap")) {
                SecurityRoleMapping mapping = getSecurityRoleMapping(config);
                String[] allowedGroups = mapping.getGroupName();
                ArrayList allowedGroupList = 
                    new ArrayList(Arrays.asList(allowedGroups));
                ldapProps.put("allow-group", allowedGroupList);
            } else {
                //this call is to get previously set ldap props
                //set the enabled to false
                ldapProps.put("enabled", "false");
            }
        }

        return ldapProps;
    }


    /**
     * A relative path is resolved against the instance's config directory; for example
     * "logs/errors" becomes <instance root>/<instance>/config/logs/errors, and an absolute path is
     * returned unchanged.
     */
    private String getAbsolutePathForLogFile(
        String configName, String logFilePath) {

        String instance = AdminEnvironment.getInstanceName(configName);
        String configFileDir = AdminEnvironment.getInstanceRoot()
                + "/" + instance + "/config";
        if (!(new File(logFilePath)).isAbsolute()) {
            logFilePath = configFileDir + "/" + logFilePath;
        }
        return logFilePath;
    }

    /**
     * Checks in order: the configuration name is valid, the node is known, and, except for
     * "admin-server", the configuration exists and lists the node among its members. Membership is
     * tested with the connector's host name, using exact, case-sensitive list matching.
     */
    private void checkExistance(
        String configName, String nodeName) throws AdminException {

        validateConfigName(configName);
        AgentConnector agentConnector = 
            AgentRegistry.getAgentConnector(nodeName);
        if (agentConnector == null) {
            throw new AdminException(
                116, 
                "common.node_not_part_of_serverfarm", new Object[] 
                {nodeName});
        }
        if (configName.equals("admin-server")) {
            return;
        }
        // Check whether instance is deployed on the host.
        if (!ConfigurationManager.isExists(configName)) {
            throw new AdminException(
                34, 
                "common.config_does_not_exist", 
                new Object[] {configName});
        }
        ArrayList nodes = 
             MBeanUtil.getMemberNodesForConfig(loadConfiguration(configName));
        if (!nodes.contains(agentConnector.getHostName())) {
            throw new AdminException(
                79, 
                "mbeans.nodembean.config_not_deployed",
                new Object[] {configName, nodeName});
        }
    }

    /**
     * With a null or blank agent the check runs on the local MBean server with isLocal true;
     * otherwise it runs on the agent's connection with isLocal false. The returned list is what
     * startServer passes on as extra start arguments.
     */
    public ArrayList verifyPasswords(
        String config, HashMap passMap, String agent) throws AdminException {
        
        Object[] args=null;
        MBeanServerConnection mbean=MBeanServerSingleton.getMBeanServer();
        Boolean isLocal = Boolean.TRUE;
        if(agent!=null  && agent.trim().length() > 0){
            mbean=getAgentConnection(agent);
            isLocal = Boolean.FALSE;
        }
        args=new Object[]{config, passMap, isLocal};
        return (ArrayList)doAction(
            ObjectNameUtil.CERTIFICATE_OBJ, "verifyPasswords", mbean, agent, 
            args, Util.buildSignature(args));    
    }

    /**
     * Shorthand that targets the agent MBean (AGENT_OBJ).
     */
    private Object doAction(
        String action, String agent, Object[] argsV, String[] types) 
        throws AdminException {
        
        return doAction(
            ObjectNameUtil.AGENT_OBJ, action, agent, argsV, types);
    }

    /**
     * Resolves the agent's connection first, so an unknown or disconnected agent fails before any
     * invoke.
     */
    private Object doAction(
        ObjectName oName, String action, String agent, 
        Object[] argsV, String[] types) 
        throws AdminException {

        MBeanServerConnection mbsc = getAgentConnection(agent);
        return doAction(oName, action, mbsc, agent, argsV, types);

    }

    /**
     * A connection I/O failure becomes an "unable to connect" error naming the agent;
     * AdminExceptions, direct or carried as the cause, are rethrown unchanged; anything else is
     * wrapped with its message.
     */
    private Object doAction(
        ObjectName oName, String action, MBeanServerConnection mbsc,
        String agent, Object[] argsV, String[] types) 
        throws AdminException {
        
        Object retVal = null;
        try {
            retVal = mbsc.invoke(oName, action, argsV, types);
        } catch (java.io.IOException ie) {
            _logger.fine("Unable to connect to the administration agent due to '" + ie.getMessage() + "'");
            throw new AdminException(
                116, 
                "common.unable_to_connect_to_agent", new Object[] 
                {agent});
        } catch ( Exception e ) {
            if (e instanceof AdminException) {
                throw (AdminException)e;
            }
            if (e.getCause() instanceof AdminException) {
                throw (AdminException)e.getCause();
            }
            throw new AdminException(
                44, 
                                         e, e.getMessage());
        }
        return retVal;
    }    
        
    /**
     * Fails with "could not be resolved" for a name unknown to the registry and with "unreachable"
     * for a known but disconnected agent; only a connected connector's MBeanServerConnection is
     * returned.
     */
    private MBeanServerConnection getAgentConnection(
        String agentName) throws AdminException {

        AgentConnector connector = AgentRegistry.getAgentConnector(agentName);
        if (connector == null) {
            throw new AdminException(
                116, 
                "mbeans.nodembean.agent_could_not_be_resolved", new Object[] 
                {agentName});
        }
        if(!connector.isConnected()){
            throw new AdminException(
                116, 
                "common.agent_unreachable", new Object[] 
                {agentName});
        }
        return connector.getMBSC();
    }

}
