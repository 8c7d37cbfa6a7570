package com.sun.web.admin.server;

import com.iplanet.ias.security.NssStore;
import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.config.serverfarm.NodeType;
import com.sun.web.admin.config.serverfarm.ServerFarm;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.deployment.DeployMBean;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.AclMBean;
import com.sun.web.admin.mbeans.AgentMBean;
import com.sun.web.admin.mbeans.CGIMBean;
import com.sun.web.admin.mbeans.CertificateMgmtMBean;
import com.sun.web.admin.mbeans.ConfigurationMBean;
import com.sun.web.admin.mbeans.ContentManagementMBean;
import com.sun.web.admin.mbeans.FastCGIMBean;
import com.sun.web.admin.mbeans.JavaMBean;
import com.sun.web.admin.mbeans.LogViewerMBean;
import com.sun.web.admin.mbeans.MigrationMBean;
import com.sun.web.admin.mbeans.MimeTypesMBean;
import com.sun.web.admin.mbeans.MonitoringAgentMBean;
import com.sun.web.admin.mbeans.MonitoringMBean;
import com.sun.web.admin.mbeans.NodeMBean;
import com.sun.web.admin.mbeans.RegistrationMBean;
import com.sun.web.admin.mbeans.ReverseProxyMBean;
import com.sun.web.admin.mbeans.SchedulerMBean;
import com.sun.web.admin.mbeans.SearchMBean;
import com.sun.web.admin.mbeans.ServerConfigMBean;
import com.sun.web.admin.mbeans.StatsConfigMBean;
import com.sun.web.admin.mbeans.UserGroupMBean;
import com.sun.web.admin.mbeans.VirtualServerMBean;
import com.sun.web.admin.mbeans.WSSecurityMBean;
import com.sun.web.admin.mbeans.WebDavMBean;
import com.sun.web.admin.mbeans.WizardMBean;
import com.sun.web.admin.monitoring.ConfigStatsChecker;
import com.sun.web.admin.monitoring.Monitoring;
import com.sun.web.admin.util.AdminServerUtil;
import com.sun.web.admin.util.FileUtil;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.admin.util.Util;
import com.sun.webserver.config.serverbeans.HttpListenerType;
import com.sun.webserver.config.serverbeans.LifecycleModuleType;
import com.sun.webserver.config.serverbeans.Server;
import com.sun.webserver.config.serverbeans.SslType;
import com.sun.webserver.init.J2EERunner;
import com.sun.webserver.init.ServerContext;
import com.sun.webserver.util.io.FileUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509KeyManager;
import javax.net.ssl.X509TrustManager;

import org.netbeans.modules.schema2beans.Schema2BeansException;
import org.netbeans.modules.schema2beans.Schema2BeansRuntimeException;

/**
 * This class represents the Sun Java&trade; System Web Server ( WebServer )
 * administration server or agent.
 *
 * <p> An administration server can manage multiple WebServer
 * instances on multiple WebServer installations. The administration server
 * itself is a WebServer instance.
 *
 * <p> An administration agent must be installed in <code>every</code> WebServer
 * installation. An agent only starts once it has been registered, that is,
 * once one of its SSL listeners uses the administration server certificate.
 */
public class AdminServer {

    /**
     * Reference to the AdminServer's {@link MBeanServer}.
     */
    private static MBeanServer _mbs = null;

    /*
     * <code>true</code> if this AdminServer functions as the administration
     * server instance, <code>false</code> for an administration agent instance.
     */
    private static boolean _serverMode = true;

    private static boolean _inited = false;

    /*
     * Used by the agent to determine whether it has been registered or not.
     */
    private static boolean _sslExist = false;

    /*
     * The temporary path specified for the Admin Server instance.
     */
    private static String _tempPath = null;

    /*
     * Java home for this server instance.
     */
    private static String _jdkHome = null;

    /*
     * The user the admin server runs as.
     */
    private static String _adminUser = null;

    /*
     * The host the admin server runs on.
     */
    private static String _adminHost = null;

    /**
     * The <code>Logger</code> the admin server uses for logging.
     */
    private static Logger _logger = Util.getLogger();

    private static AdminEnvironment _env = AdminEnvironment.SERVER_ENVIRONMENT;

    private static AgentPoller _agentPoller = null;

    private static Monitoring _monitoring = null;

    private static ConfigStatsChecker _statsChecker = null;

    // Initialization Property Constants
    private static final String MODE = "mode";
    private static final String SERVER = "server";
    private static final String NUM_BACKUPS = "max-number-backups";
    private static final String NUM_BACKUPS_SYS_PROP
	= "com.sun.web.admin.maxBackups";

    /**
     * The private constructor. All methods are static. Create a new
     * <code>AdminServer</code>.
     */
    private AdminServer() {
    }
    
    public static AdminEnvironment getEnvironment() {
        return _env;
    }

    /**
     * Obtains the MBeanServer and reads the basic settings of the
     * admin-server configuration.
     */
    public static void initBasic() throws AdminException {
	_mbs = MBeanServerSingleton.getMBeanServer();
        initVariables();
    }

    /**
     * Starts and initializes the Admin Server.
     *<p>
     * If the "mode" property is present and is not "server", the instance
     * is started as an administration agent; otherwise as a server.
     * 
     *<p>
     *
     * @param props The properties to pass to the administration server.
     *
     */
    public static void init(Properties props) 
        throws AdminException {
        String jesInstall = props.getProperty("jesinstall");
        if (jesInstall != null) {
            AdminEnvironment.setJESInstall(Boolean.valueOf(jesInstall));
        }

	// Check if we are admin agent (node) mode. We are server mode by default.
	_serverMode = true;
	_env = AdminEnvironment.SERVER_ENVIRONMENT;
	String mode = props.getProperty(MODE);
	if (mode != null && !mode.equalsIgnoreCase(SERVER)) {
	    _serverMode = false;
            _env = AdminEnvironment.AGENT_ENVIRONMENT;
        }
        initBasic();
	if (_serverMode) {
	    initServer(props);
        } else {
            initAgent(props);
        }
	FileUtil.emptyTrash();
        _inited = true;
    }

    // Initialize as a "Server" 
    private static void initServer(Properties props) 
        throws AdminException {
        _logger.log(Level.FINE, "Starting admin instance as a server"); // NOI18N
	initSecurity();
	registerServerTaskMBeans();
        registerAgentTaskMBeans();
	registerAgents();
        initServiceTag(props);
        _agentPoller = new AgentPoller();
        _agentPoller.start();
        String numBackupsStr = props.getProperty(NUM_BACKUPS);
        if (numBackupsStr != null && numBackupsStr.trim().length() > 0) {
            System.setProperty(NUM_BACKUPS_SYS_PROP, numBackupsStr);
        }
    }

    // Initialize as a "Node"
    private static void initAgent(Properties props) 
        throws AdminException {
        _logger.log(Level.FINE, "Starting admin instance as a node"); // NOI18N
        isRegistered();
        registerAgentTaskMBeans();
    }

    // Check the status of the Server-Agent relationship
    private static void isRegistered() throws AdminException {
        if (!_serverMode && !_sslExist)
                throw new AdminException(47, 
                    "mbeans.configurationmbean.cannot_start_an_unregistered_agent");
    }

    private static void checkSSL(Server server) throws AdminException {
        _sslExist = false;
        HttpListenerType[] listeners = server.getHttpListener();

        if (listeners.length == 0) { // No HTTP listeners configured
            throw new AdminException(76, 
                        "mbeans.configurationmbean.install_corrupted_1");
        }

        for (int i = 0; i < listeners.length; i++) {
            SslType sslType = listeners[i].getSsl();
            if (null != sslType) {
                Boolean[] enabledAttr = sslType.getEnabled();
                if ((null == enabledAttr) || (0 == enabledAttr.length)
                    || (enabledAttr[0])) {
                        // Enabled not set or true
                        String certNickArr[] = sslType.getServerCertNickname();
                        for (int j = 0; j < certNickArr.length; j++) {
                            if (certNickArr[j].equals("Admin-Server-Cert")) {
                                    _sslExist = true;
                                    return;
                                }
                        }
                    }
            }
	}
    }

    private static void initSSLContext(AgentTrustManager ts, AgentKeyManager ks)
        throws AdminException {
	X509TrustManager[] tm = new X509TrustManager[1];
        tm[0] = ts;

        X509KeyManager[] km = new X509KeyManager[1];
	km[0] = ks;
	SSLContext ctx = null;
        try {
            ctx = SSLContext.getInstance("TLS");
	    if (ctx != null) {
	        ctx.init(km, tm, null);
                HttpsURLConnection.setDefaultSSLSocketFactory(
                    ctx.getSocketFactory());
            }
        } catch(Exception e) {
	    _logger.severe("admin.server.failed_ssl_init");
	    _logger.log(Level.FINEST, e.toString(), e);
	    throw new AdminException(44, "admin.server.failed_ssl_init");
	}
        // Host names of agent connections are checked against their certificates
        HttpsURLConnection.setDefaultHostnameVerifier(new DummyHostnameVerifier());
    }

    private static void initSecurity() throws AdminException {
        KeyStore ks = null;
        AgentTrustManager ts = null;
        AgentKeyManager km = null;

	try {
	    ServerContext ctx = J2EERunner.getServerContext();
	    ks = NssStore.getInstance(ctx).getKeyStore(0);
	    KeyStore jks = NssStore.getInstance(ctx).getMergedTrustStore();
	    ts = new AgentTrustManager(ks, jks);
	    AgentConnector.initTrustManager(ts);
	    km = new AgentKeyManager(ks, NssStore.getInstance(ctx).getKeyStorePassword(ks));
	    AgentConnector.initKeyManager(km);
    	} catch(IOException ioe) {
	    _logger.severe("Unable to find/open the administration server's "
		       + "certificate database");
            _logger.log(Level.FINEST, ioe.toString(), ioe);
	    throw new AdminException("Unable to find/open the administration server's certificate database");
	} catch(Exception e) {
	    _logger.severe("Unable to retrieve authentication certificates to authenticate with"
					+ " the agents");
	    _logger.log(Level.FINEST, e.toString(), e);
	    throw new AdminException("Unable to retrieve authentication " +
					"certificates to authenticate with the agents");
	}
	AdminServer.initSSLContext(ts, km);
    }

    /**
     * Register all the mbeans( {@link com.sun.web.admin.mbeans} ).
     */
    private static void registerServerTaskMBeans() throws AdminException {
        try {
	    // Register ServerConfigMBean
            _mbs.registerMBean(new ServerConfigMBean(), 
		ObjectNameUtil.SERVERCONFIG_OBJ);

	    // Register DeployMBean
	    _mbs.registerMBean(new DeployMBean(), ObjectNameUtil.DEPLOY_OBJ);

	    // Register JavaMBean
	    _mbs.registerMBean(new JavaMBean(), ObjectNameUtil.JAVA_OBJ);

	    // Register NodeMBean
	    _mbs.registerMBean(new NodeMBean(), ObjectNameUtil.NODE_OBJ);

            // Register RegistrationMBean
	    _mbs.registerMBean(new RegistrationMBean(), ObjectNameUtil.REGISTRATION_OBJ);

	    // Register ConfigurationMBean
	    _mbs.registerMBean(new ConfigurationMBean(), ObjectNameUtil.CONFIG_OBJ);

	    // Register VirtualServerMBean
	    _mbs.registerMBean(new VirtualServerMBean(), ObjectNameUtil.VS_OBJ);

	    // Register ContentManagementMBean
	    _mbs.registerMBean(new ContentManagementMBean(), ObjectNameUtil.CONTENT_OBJ);

	    // Register WebDAVMBean
	    _mbs.registerMBean(new WebDavMBean(), ObjectNameUtil.WEBDAV_OBJ);

            // Register MigrationMBean
	    _mbs.registerMBean(new MigrationMBean(), ObjectNameUtil.MIGRATION_OBJ);

            // Register AclMBean
	    _mbs.registerMBean(new AclMBean(), ObjectNameUtil.ACL_OBJ);

	    // Register WizardMBean
	    _mbs.registerMBean(new WizardMBean(), ObjectNameUtil.WIZARD_OBJ);

	     // Register SchedulerMBean
	    _mbs.registerMBean(new SchedulerMBean(), ObjectNameUtil.SCHEDULER_OBJ);

	    // Register WSSecurityMBean
            _mbs.registerMBean(new WSSecurityMBean(), ObjectNameUtil.WS_SECURITY_OBJ);

            // Register SearchMBean
            _mbs.registerMBean(new SearchMBean(), ObjectNameUtil.SEARCH_OBJ);

            // Register CGIMBean
            _mbs.registerMBean(new CGIMBean(), ObjectNameUtil.CGI_OBJ);

            // Register UserGroupMBean
            _mbs.registerMBean(new UserGroupMBean(), ObjectNameUtil.USERGROUP_OBJ);

            // Register MonitoringMBean
            _mbs.registerMBean(new MonitoringMBean(), ObjectNameUtil.MONITOR_OBJ);

            // Register MimeTypesMBean
            _mbs.registerMBean(new MimeTypesMBean(), ObjectNameUtil.MIME_TYPES_OBJ);

            // Register StatsConfigMBean
            _mbs.registerMBean(new StatsConfigMBean(), ObjectNameUtil.STATS_CONFIG_OBJ);

            // Register ReverseProxyMBean
            _mbs.registerMBean(new ReverseProxyMBean(), ObjectNameUtil.REVERSE_PROXY_OBJ);
            // Register FastCGIMBean
            _mbs.registerMBean(new FastCGIMBean(), ObjectNameUtil.FASTCGI_OBJ);

	} catch (JMException e) {
            _logger.info("admin.server.init");
	    _logger.log(Level.FINE, "Some or all server MBeans could not be registered", e); // NOI18N
            throw new AdminException(44, "server.adminserver.unable_to_init_admin_server");
	}
    }

    /**
     * Register all the agent mbeans( {@link com.sun.web.admin.mbeans} ).
     */
    private static void registerAgentTaskMBeans() throws AdminException {
        try {
	    // Register AgentMBean
            _mbs.registerMBean(new AgentMBean(), ObjectNameUtil.AGENT_OBJ);

	    // Register LogViewerMBean
	    _mbs.registerMBean(new LogViewerMBean(), ObjectNameUtil.LOG_OBJ);
            
            // Register MonitoringAgentMBean
            _mbs.registerMBean(new MonitoringAgentMBean(), ObjectNameUtil.MONITOR_AGENT_OBJ);
            
            // Register CertificateMgmtMBean
            _mbs.registerMBean(new CertificateMgmtMBean(), ObjectNameUtil.CERTIFICATE_OBJ);

	} catch (JMException e) {
            _logger.info("admin.agent.init");
	    _logger.log(Level.FINE, "Some or all agent MBeans could not be registered", e); // NOI18N
            throw new AdminException(77, "server.adminserver.unable_to_init_agent");
	}
    }

    /**
     * Register an agent for every node listed in the server-farm.xml file.
     *
     */
    private static void registerAgents() throws AdminException {
	for (NodeType node : getNodeList()){
	   String host = node.getHost(0);
	   int port = node.getPort(0).intValue();
	   AgentRegistry.addAgent(host, port);
	}
    }

    /**
     * Init Temp Path, Jdk Home, AdminUser and the SSL registration state
     *
     */
    private static void initVariables() throws AdminException {
	Configuration cfg = null;

        try {
	    Configuration configuration = new Configuration("admin-server"); // NOI18N
	    cfg = configuration;
	    Server serverBean = configuration.getServerXmlHandle();
	    _tempPath = serverBean.getTempPath(0);
	    if (_tempPath != null) {
		_tempPath = FileUtils.normalizePath(_tempPath);
		_tempPath = Util.stripTrailingSlash(_tempPath);
	    }
	    _adminUser = serverBean.getUser(0);
	    if (_adminUser == null || _adminUser.trim().length() == 0) {
		_adminUser = System.getProperty("user.name"); // NOI18N
	    }
	    _jdkHome = serverBean.getJvm(0).getJavaHome(0);
            checkSSL(serverBean);
        } finally {
	    if (cfg != null) {
	        cfg.release();
	    }
        }
    }

    /**
     * Init Service Tag
     */
    private static void initServiceTag(Properties props) throws AdminException {
        String uuid = props.getProperty("uuid");
        if (uuid == null) {
	    Configuration cfg = null;
        try {
	    Configuration configuration = new Configuration("admin-server"); // NOI18N
	    cfg = configuration;
	    Server serverBean = configuration.getServerXmlHandle();
	    LifecycleModuleType lifecycleModuleBean = AdminServerUtil.getAdminLifeCycleModule(serverBean);
            if (lifecycleModuleBean != null) {
                 // uuid not present in props
                 AdminServerUtil.generateUUID(lifecycleModuleBean);
                 configuration.save();
            }
        }
        finally {
	    if (cfg != null) {
		cfg.release();
	    }
        }
        } else {
            AdminServerUtil.setUUID(uuid);
        }
        AdminServerUtil.createServiceTag();
    }
    
    /**
     * Return the path to the Java Home used by this Admin Server.
     */
    public static String getJDKHome() {
	return _jdkHome;
    }

    public static void setJDKHome(String jdkHome) {
	_jdkHome = jdkHome;
    }

    /**
     * Return the temporary path specified for this Admin Server instance.
     * @return The temporary path specified for this Admin Server instance.
     */
    public static String getTempPath() {
	if(_tempPath == null) {
	    _tempPath = System.getProperty("java.io.tmpdir");
	    _tempPath = FileUtils.normalizePath(_tempPath);
	    _tempPath = Util.stripTrailingSlash(_tempPath);
	}
	return _tempPath;
    }

    /**
     * Return the OS user under which the admin server runs.
     * @return The OS user under which the admin server runs.
     */

    public static String getUser() {
        return _adminUser;
    }

    /**
     * Return the host the admin server runs on.
     * @return The host the admin server runs on.
     */

    public static String getHost() {
	return _adminHost;
    }

    public static void setHost(String host) {
	_adminHost = host;
    }

    /**
     * @return true if this instance of the Admin Server is a administration server
     *  instance, false otherwise.
     */

    public static boolean isAdminServer() {
        return _serverMode;
    }

    /**
     * Get ArrayList of NodeTypes specified in the serverfarm.xml file.
     *
     * @return an ArrayList of {@link NodeType} objects from the serverfarm.xml file.
     */
    public static ArrayList<NodeType> getNodeList() throws AdminException {
        String path = AdminEnvironment.getConfigStorePath() + "/server-farm.xml";
        ArrayList<NodeType> oList = new ArrayList<NodeType>();
	FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            ServerFarm farm = ServerFarm.createGraph(fis);
            _adminHost = farm.getAdminServer(0);
            NodeType[] nodes = farm.getNode();
            for (int i = 0; i < nodes.length; i++) {
                oList.add(nodes[i]);
            }
	} catch (Schema2BeansException e) {
	    _logger.log(Level.FINEST, "", e);
	    throw new AdminException(83,
                "common.unable_to_parse_serverfarm_xml", new Object[] {path});
        } catch (Schema2BeansRuntimeException e) {
	    _logger.log(Level.FINEST, "", e);
	    throw new AdminException(83,
		"common.unable_to_parse_serverfarm_xml", new Object[] {path});
	} catch (IOException e) {
	    _logger.log(Level.FINEST, "", e);
	    throw new AdminException(36,
		"common.unable_to_read_serverfarm_xml", new Object[] {path});
	} finally {
	    try {
	        if (null != fis) {
                    fis.close();
                }
            } catch (IOException e) {
                    // Ignore
                }
	}
        return oList;
    }
    
        /**
	 * Reset all the AdminServer state so as to be ready to be started again.
	 * This method should not be used to put the Admin Server back into fresh
	 * uninitialized state. This method should rather be used to stop running
	 * the Admin Server in anticipation of the web server being stopped.
	 * Having called this method, bring the Admin Server back to a running state,
	 * it would need to be re-init()'d.
	 * This method is called by AdminServerLifecycleModule upon shutdown.
	 */
	public static void reset() {
		FileUtil.emptyTrash();
		resetServer();
        if ( _agentPoller != null )
            _agentPoller.stop();
	}
    /**
     * Private helper method to reset AdminServer to null state and release
     * all allocated resources.
     */
    private static void resetServer() {
        /*
         * Release AgentRegistry resources
         */
        if ( _inited ) { // avoid an extra release()
            AgentRegistry.release();
            _mbs = null;
            MBeanServerSingleton.releaseMBeanServer();
            _inited = false;
        }
    }
    
    /**
     * Starts the monitoring subsystem; in server mode the stats
     * configuration checker is started as well.
     *
     **/
    public static void initMonitoringSubSystem() {
        _monitoring = new Monitoring();
        _monitoring.init();
	if(_serverMode){
            _statsChecker = new ConfigStatsChecker();
	    _statsChecker.start();
        }
    }
    
    /**
     * Method to get the managing interface to monitoring sub system which
     * can be used by mbeans to monitor the system
     */
    public static Monitoring getMonitoringSubSystem() {
	return _monitoring;
    }
    
    /**
     * Stops the monitoring subsystem.
     *
     **/
    public static void stopMonitoringSubSystem() {
	_monitoring.cleanup();
	if (_statsChecker != null) {
	    _statsChecker.interrupt();
	}
    }
    
}
