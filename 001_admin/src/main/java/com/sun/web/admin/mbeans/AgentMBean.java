package com.sun.web.admin.mbeans;

import com.sun.enterprise.admin.jmx.remote.streams.JMXInbandStream;
import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.configlib.ConfigTOC;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.configlib.ConfigurationManager;
import com.sun.web.admin.configurator.InstanceDirFilter;
import com.sun.web.admin.configurator.ServerInstance;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.exceptions.NotFoundException;
import com.sun.web.admin.lifecycle.ServiceManager;
import com.sun.web.admin.lifecycle.WindowsServiceManager;
import com.sun.web.admin.server.AdminServer;
import com.sun.web.admin.util.ConfigurationFilter;
import com.sun.web.admin.util.FileUtil;
import com.sun.web.admin.util.MBeanUtil;
import com.sun.web.admin.util.Util;
import com.sun.web.admin.util.ZipUtil;
import com.sun.webserver.config.serverbeans.HttpListenerType;
import com.sun.webserver.config.serverbeans.Server;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.zip.Adler32;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;

/**
 * The administration agent of a node: it keeps the server instances of the node
 * (https-&lt;config&gt; under the instance root), takes the configurations the administration
 * server deploys to them, starts, stops and reconfigures them, and runs the node's SNMP agents.
 * Every operation works in the agent environment, whatever the mode of this process.
 */
public class AgentMBean extends BaseAdminMBean {

    private static final String ADMIN_SERVER = "admin-server";
    private static final long START_TIMEOUT = 30000;
    private static final String SNMP_MASTER_AGENT = "snmp-master-agent";
    private static final String SNMP_SUBAGENT = "snmp-subagent";
    /** The program the node's SNMP agents run: the stand-in of stubs/ (see the README). */
    private static final String SNMP_AGENT_PROGRAM = "com.sun.webserver.instance.InstanceStandIn";

    public AgentMBean() {
        env = AdminEnvironment.AGENT_ENVIRONMENT;
    }

    public Boolean isAlive() {
        return Boolean.TRUE;
    }

    // ---- instances

    private void checkInstance(String configName) throws AdminException {
        validateConfigName(configName);
        if (!ConfigurationManager.isExists(configName, env)) {
            throw new NotFoundException("mbeans.agentmbean.instance_not_found");
        }
    }

    private static String pidFile(String configName) {
        return ServerInstance.getPidFilePath(AdminEnvironment.getInstanceName(configName));
    }

    /** True while the process whose pid is in pidFile is alive. */
    private static boolean isRunning(String pidFile) {
        try {
            long pid = Long.parseLong(new String(Files.readAllBytes(Paths.get(pidFile))).trim());
            return ProcessHandle.of(pid).map(ProcessHandle::isAlive).orElse(Boolean.FALSE);
        } catch (IOException | NumberFormatException e) {
            return false;
        }
    }

    private static void waitUntilRunning(String pidFile, String name) throws AdminException {
        long end = System.currentTimeMillis() + START_TIMEOUT;
        while (!isRunning(pidFile)) {
            if (System.currentTimeMillis() > end) {
                throw new AdminException(46, "mbeans.agentmbean.not_started",
                    new Object[] { name });
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AdminException(46, e, "mbeans.agentmbean.not_started",
                    new Object[] { name });
            }
        }
    }

    /** Runs one of the instance's bin/ scripts, waiting for it to end or not. */
    private void runScript(String configName, String script, boolean wait)
        throws AdminException {
        File f = new File(env.getConfigurationPath(configName), "bin/" + script);
        if (!f.canExecute()) {
            throw new AdminException(34, "mbeans.agentmbean.script_not_found",
                new Object[] { f.getPath() });
        }
        try {
            if (wait) {
                Util.execCommand(f.getPath(), null);
            } else {
                new ProcessBuilder(f.getPath()).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            }
        } catch (IOException | InterruptedException e) {
            throw new AdminException(46, e, "mbeans.agentmbean.script_failed",
                new Object[] { f.getPath(), e.getMessage() });
        }
    }

    public Boolean isServerRunning(String configName) {
        return Boolean.valueOf(isRunning(pidFile(configName)));
    }

    public void startServer(String configName) throws AdminException {
        checkInstance(configName);
        if (isRunning(pidFile(configName))) {
            throw new AdminException(48, "mbeans.agentmbean.server_running",
                new Object[] { AdminEnvironment.getInstanceName(configName) });
        }
        runScript(configName, "startserv", true);
        waitUntilRunning(pidFile(configName), AdminEnvironment.getInstanceName(configName));
    }

    /**
     * Starts the instance once the caller (NodeMBean.verifyPasswords) has verified the pins of
     * its tokens; the start script takes none.
     */
    public void startServer(String configName, String[] tokens, String[] pins)
        throws AdminException {
        startServer(configName);
    }

    /** Stopping the administration server stops this process: its script is not waited for. */
    public void stopServer(String configName) throws AdminException {
        checkInstance(configName);
        if (configName.equals(ADMIN_SERVER)) {
            runScript(configName, "stopserv", false);
            return;
        }
        if (!isRunning(pidFile(configName))) {
            throw new AdminException(46, "mbeans.agentmbean.server_not_running",
                new Object[] { AdminEnvironment.getInstanceName(configName) });
        }
        runScript(configName, "stopserv", true);
    }

    public void restartServer(String configName) throws AdminException {
        checkInstance(configName);
        if (isRunning(pidFile(configName))) {
            runScript(configName, "stopserv", true);
        }
        startServer(configName);
    }

    /**
     * A running instance takes its deployed configuration files as they are: there is nothing
     * to do but to check that it runs.
     */
    public void reconfigServer(String configName) throws AdminException {
        checkInstance(configName);
        if (!isRunning(pidFile(configName))) {
            throw new AdminException(46, "mbeans.agentmbean.server_not_running",
                new Object[] { AdminEnvironment.getInstanceName(configName) });
        }
    }

    /** Restarts the administration server or agent of this node, that is, this process. */
    public void restartAdmin(String configName) throws AdminException {
        checkInstance(configName);
        runScript(configName, "restartserv", false);
    }

    /** Moves the instance's error and access logs aside, under names ending in the time. */
    public void rotateLog(String configName) throws AdminException {
        checkInstance(configName);
        Server server = new Configuration(configName, env).getServerXmlHandle();
        ArrayList<String> logs = new ArrayList<String>();
        for (int i = 0; i < server.size("Log"); i++) {
            logs.add(server.getLog(i).getLogFile());
        }
        for (int i = 0; i < server.size("AccessLog"); i++) {
            logs.add(server.getAccessLog(i).getFile());
        }
        String suffix = "." + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        for (String log : logs) {
            File f = (log == null) ? null : new File(env.getRelToConfigPath(configName, log));
            if (f != null && f.isFile() && !f.renameTo(new File(f.getPath() + suffix))) {
                throw new AdminException(46, "mbeans.agentmbean.cannot_rotate_log",
                    new Object[] { f.getPath() });
            }
        }
    }

    /** Each instance of the node: "instance-name", "config-name" and "instance-status". */
    public ArrayList listInstances() {
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        String[] names = new File(AdminEnvironment.getInstanceRoot()).list(
            new InstanceDirFilter());
        for (int i = 0; names != null && i < names.length; i++) {
            String configName = AdminEnvironment.getConfigName(names[i]);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("instance-name", names[i]);
            map.put("config-name", configName);
            map.put("instance-status", status(configName));
            list.add(map);
        }
        return list;
    }

    private static String status(String configName) {
        return isRunning(pidFile(configName)) ? "started" : "stopped";
    }

    /** "instance-status", "has-instance-changed" and "has-service" of the instance. */
    public HashMap getInstanceProperties(String configName) throws AdminException {
        checkInstance(configName);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("instance-status", status(configName));
        map.put("has-instance-changed", Boolean.valueOf(hasInstanceChanged(configName) != null));
        map.put("has-service", Boolean.valueOf(Util.isWindows()
            && getServiceManager(configName).doesServiceExist()));
        return map;
    }

    /**
     * The instance's configuration files changed on the node since the last deployment
     * ("added-files", "modified-files", "removed-files"), or null.
     */
    public HashMap hasInstanceChanged(String configName) throws AdminException {
        checkInstance(configName);
        return MBeanUtil.getConfigFileChanges(configName, env);
    }

    /** The table of contents of the instance's files, as deployed. */
    private void saveTOC(String configName) throws AdminException {
        FileUtil.ensureDirectory(AdminEnvironment.getConfigStorePath());
        ConfigTOC toc = new ConfigTOC(configName, env);
        toc.buildTOC();
        toc.save();
    }

    /**
     * Sends the instance's configuration files as the reply's stream, a zip archive whose
     * Adler-32 checksum is "checksum"; "removed-files" lists the deployed files the instance no
     * longer has. From here on the instance's files count as deployed.
     */
    public HashMap getConfigFromInstance(String configName) throws AdminException {
        HashMap changes = hasInstanceChanged(configName);
        ArrayList removed = (changes == null || changes.get("removed-files") == null)
            ? new ArrayList() : (ArrayList) changes.get("removed-files");
        String dir = env.getConfigurationPath(configName);
        ArrayList files = new ArrayList();
        FileUtil.listFiles(new File(dir, "config"), files, dir, new ConfigurationFilter(), true);
        byte[] bytes;
        File zip = null;
        try {
            zip = File.createTempFile("instance", ".zip");
            ZipUtil.zipIt(zip.getPath(), dir, files);
            bytes = Files.readAllBytes(zip.toPath());
        } catch (IOException e) {
            throw new AdminException(37, e, "mbeans.agentmbean.cannot_archive_instance",
                new Object[] { dir });
        } finally {
            if (zip != null) {
                zip.delete();
            }
        }
        saveTOC(configName);
        Adler32 checksum = new Adler32();
        checksum.update(bytes);
        JMXInbandStream.setOutputStream(new ByteArrayInputStream(bytes), bytes.length);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("checksum", Long.valueOf(checksum.getValue()));
        map.put("removed-files", removed);
        return map;
    }

    /**
     * Reads the zip archive that came with the request, checks its CRC-32 against checksum and
     * extracts it into a new temporary directory.
     */
    private File receiveArchive(Long checksum) throws AdminException {
        InputStream in = JMXInbandStream.getInputStream();
        if (in == null) {
            throw new AdminException(39, "mbeans.agentmbean.nothing_received");
        }
        File zip = null;
        try {
            zip = File.createTempFile("received", ".zip");
            CRC32 crc = new CRC32();
            OutputStream out = new CheckedOutputStream(new FileOutputStream(zip), crc);
            try {
                in.transferTo(out);
            } finally {
                out.close();
                in.close();
            }
            if (crc.getValue() != checksum.longValue()) {
                throw new AdminException(46, "mbeans.agentmbean.incomplete_archive");
            }
            File dir = Files.createTempDirectory("received").toFile();
            try {
                ZipUtil.extractFromZip(zip.getPath(), null, dir.getPath());
            } catch (IOException e) {
                FileUtil.delTree(dir, true);
                throw e;
            }
            return dir;
        } catch (IOException e) {
            throw new AdminException(40, e, "mbeans.agentmbean.cannot_extract_archive");
        } finally {
            if (zip != null) {
                zip.delete();
            }
        }
    }

    /**
     * Applies an archive of the configuration, the stream of the request, to its instance:
     * removedFiles are deleted there and the archive's files written. A full archive (isBase)
     * makes the instance, with its scripts, unless it exists and force is not set;
     * instanceProps' WS_CREATE_SERVICE has a service made for it. checksum is the archive's
     * CRC-32; baseChecksum, the configuration's full archive's, is not needed here.
     */
    public void deployConfig(String configName, Long checksum, Long baseChecksum,
        ArrayList removedFiles, Boolean isBase, Boolean force, HashMap instanceProps)
        throws AdminException {
        validateConfigName(configName);
        String instance = AdminEnvironment.getInstanceName(configName);
        boolean exists = ConfigurationManager.isExists(configName, env);
        if (isBase.booleanValue() && exists && !force.booleanValue()) {
            throw new AdminException(48, "mbeans.agentmbean.instance_exists",
                new Object[] { instance });
        }
        if (!isBase.booleanValue() && !exists) {
            throw new NotFoundException("mbeans.agentmbean.instance_not_found");
        }
        ServiceManager service = null;
        if (instanceProps != null && Boolean.TRUE.equals(instanceProps.get("WS_CREATE_SERVICE"))) {
            service = getServiceManager(configName);
        }
        File dir = receiveArchive(checksum);
        try {
            ServerInstance.copyProcessedFiles(dir.getPath(),
                env.getConfigurationPath(configName), removedFiles, _logger);
        } finally {
            FileUtil.delTree(dir, true);
        }
        if (isBase.booleanValue()) {
            ServerInstance.createInstanceFiles(instance);
            instancesChanged();
        }
        saveTOC(configName);
        // the indexes of the search collections the configuration no longer has
        new SearchIndexCleaner(configName, env).run();
        if (service != null && !service.doesServiceExist()) {
            service.createService(true);
        }
    }

    /**
     * Deletes the configuration's instance, stopping it first: its configuration and scripts,
     * or with cleanup all its files and its temp directory.
     */
    public void undeployConfig(String configName, Boolean cleanup) throws AdminException {
        checkInstance(configName);
        String instance = AdminEnvironment.getInstanceName(configName);
        if (isRunning(pidFile(configName))) {
            runScript(configName, "stopserv", true);
        }
        if (Util.isWindows() && getServiceManager(configName).doesServiceExist()) {
            getServiceManager(configName).deleteService();
        }
        String dir = env.getConfigurationPath(configName);
        if (cleanup != null && cleanup.booleanValue()) {
            FileUtil.guaranteedDeletePath(ServerInstance.getTempPath(instance));
            FileUtil.guaranteedDeletePath(dir);
        } else {
            FileUtil.guaranteedDeletePath(dir + "/config");
            FileUtil.guaranteedDeletePath(dir + "/bin");
        }
        FileUtil.guaranteedDeletePath(env.getTOCPath(configName));
        instancesChanged();
    }

    /** The monitoring of this process, when it runs, looks for added or removed instances now. */
    private static void instancesChanged() {
        if (AdminServer.getMonitoringSubSystem() != null) {
            AdminServer.getMonitoringSubSystem().notifyInstanceChanged();
        }
    }

    /**
     * Takes the administration certificates the server sends (a zip archive of certificate
     * database files with the CRC-32 checksum) into the agent's certificate database.
     */
    public void updateAuthCerts(Long checksum) throws AdminException {
        File dir = receiveArchive(checksum);
        try {
            ServerInstance.copyProcessedFiles(dir.getPath(),
                env.getConfigDirectoryPath(ADMIN_SERVER), null, _logger);
        } finally {
            FileUtil.delTree(dir, true);
        }
    }

    // ---- the node

    /** The first HTTP listener with SSL of the administration server: the agent's. */
    private static HttpListenerType getSslListener(Server server) {
        for (HttpListenerType listener : server.getHttpListener()) {
            if (listener.getSsl() != null) {
                return listener;
            }
        }
        return null;
    }

    /** "is-admin-server" and, when the administration server listens on SSL, "ssl-port". */
    public HashMap getNodeProperties() throws AdminException {
        HashMap<String, Object> props = new HashMap<String, Object>();
        props.put("is-admin-server", Boolean.valueOf(AdminServer.isAdminServer()));
        if (ConfigurationManager.isExists(ADMIN_SERVER, env)) {
            HttpListenerType listener = getSslListener(
                new Configuration(ADMIN_SERVER, env).getServerXmlHandle());
            if (listener != null) {
                props.put("ssl-port", String.valueOf(listener.getPort()));
            }
        }
        return props;
    }

    /** Sets "ssl-port", the port of the agent, which the next start of this process uses. */
    public void setNodeProperties(HashMap props) throws AdminException {
        String port = (String) props.get("ssl-port");
        if (port == null) {
            return;
        }
        Configuration config = new Configuration(ADMIN_SERVER, env);
        HttpListenerType listener = getSslListener(config.getServerXmlHandle());
        if (listener == null) {
            throw new AdminException(49, "mbeans.agentmbean.no_ssl_listener");
        }
        try {
            listener.setValue("Port", new BigInteger(port.trim()));
        } catch (NumberFormatException e) {
            throw new AdminException(17, "mbeans.agentmbean.invalid_port", new Object[] { port });
        }
        config.save();
    }

    public Boolean isSmfCapable() {
        return Boolean.valueOf(new File("/usr/sbin/svcadm").canExecute());
    }

    // ---- services

    private ServiceManager getServiceManager(String configName) throws AdminException {
        if (!Util.isWindows()) {
            throw new AdminException(45, "mbeans.agentmbean.services_not_supported");
        }
        return new WindowsServiceManager(AdminEnvironment.getInstanceName(configName));
    }

    public void createService(String configName) throws AdminException {
        checkInstance(configName);
        ServiceManager service = getServiceManager(configName);
        if (service.doesServiceExist()) {
            throw new AdminException(48, "mbeans.agentmbean.service_exists",
                new Object[] { service.getServiceName() });
        }
        service.createService(true);
    }

    public void deleteService(String configName) throws AdminException {
        checkInstance(configName);
        ServiceManager service = getServiceManager(configName);
        if (!service.doesServiceExist()) {
            throw new AdminException(49, "mbeans.agentmbean.service_not_found",
                new Object[] { service.getServiceName() });
        }
        service.deleteService();
    }

    // ---- SNMP agents

    private static String snmpPidFile(String agent) {
        return AdminServer.getTempPath() + "/" + agent + ".pid";
    }

    private static void startSnmpAgent(String agent, String port) throws AdminException {
        String pidFile = snmpPidFile(agent);
        if (isRunning(pidFile)) {
            throw new AdminException(48, "mbeans.agentmbean.snmp_agent_running",
                new Object[] { agent });
        }
        ArrayList<String> cmd = new ArrayList<String>();
        cmd.add(System.getProperty("java.home") + "/bin/java");
        cmd.add("-cp");
        cmd.add(System.getProperty("java.class.path"));
        cmd.add(SNMP_AGENT_PROGRAM);
        cmd.add(pidFile);
        if (port != null) {
            cmd.add(port);
        }
        try {
            new ProcessBuilder(cmd).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        } catch (IOException e) {
            throw new AdminException(46, e, "mbeans.agentmbean.not_started",
                new Object[] { agent });
        }
        waitUntilRunning(pidFile, agent);
    }

    private static void stopSnmpAgent(String agent) throws AdminException {
        String pidFile = snmpPidFile(agent);
        if (!isRunning(pidFile)) {
            throw new AdminException(46, "mbeans.agentmbean.snmp_agent_not_running",
                new Object[] { agent });
        }
        try {
            ProcessHandle process = ProcessHandle.of(Long.parseLong(
                new String(Files.readAllBytes(Paths.get(pidFile))).trim())).get();
            process.destroy();
            process.onExit().get();
        } catch (Exception e) {
            throw new AdminException(46, e, "mbeans.agentmbean.cannot_stop",
                new Object[] { agent });
        }
    }

    public Boolean isMasterAgentRunning() {
        return Boolean.valueOf(isRunning(snmpPidFile(SNMP_MASTER_AGENT)));
    }

    public Boolean isSubAgentRunning() {
        return Boolean.valueOf(isRunning(snmpPidFile(SNMP_SUBAGENT)));
    }

    public void startMasterAgent() throws AdminException {
        startSnmpAgent(SNMP_MASTER_AGENT, null);
    }

    /** Starts the SNMP master agent on the given port. */
    public void startMasterAgent(String port) throws AdminException {
        startSnmpAgent(SNMP_MASTER_AGENT, port);
    }

    public void stopMasterAgent() throws AdminException {
        stopSnmpAgent(SNMP_MASTER_AGENT);
    }

    public void startSubAgent() throws AdminException {
        startSnmpAgent(SNMP_SUBAGENT, null);
    }

    public void stopSubAgent() throws AdminException {
        stopSnmpAgent(SNMP_SUBAGENT);
    }
}
