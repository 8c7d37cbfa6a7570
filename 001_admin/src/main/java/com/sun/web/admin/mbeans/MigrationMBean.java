/*
 * Migrates server instances from an old server root into the current instance root by running an
 * external migrateServer script, and migrates keys and certificates from a JKS keystore into a
 * configuration's NSS database. migrate checks the platform and its inputs and builds one shared
 * argument list. It then runs the script once with -ALL, or once per requested instance, and
 * streams the resulting log file back to the JMX caller through JMXInbandStream. The instance
 * field logPath is set by migrate and read by executeMigration for its error messages, so a direct
 * call to executeMigration reports whatever path the last migrate set, or null. migrateJKSKeyCert
 * holds the configuration's write lock while it prepares the NSS database and runs the key
 * migration.
 */
package com.sun.web.admin.mbeans;

import com.sun.enterprise.admin.jmx.remote.streams.JMXInbandStream;
import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.configlib.ConfigLocks;
import com.sun.web.admin.configurator.PlatformSupport;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.security.CertificateManager;
import com.sun.web.admin.security.KeyCertMigrator;
import com.sun.web.admin.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.security.cert.CertificateException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Level;

public class MigrationMBean extends BaseAdminMBean {
    public static final String MIGRATE_SERVER_SCRIPT = "migrateServer";
    private static final String BAT_SUFFIX           = ".bat";
    /**
     * Computed on first use by getMigrateServerCommandPath and then reused by every instance of
     * this class, because it is static.
     */
    private static String cmdPath                    = null;
    /**
     * Set by migrate before any script runs, so that executeMigration can name the log in its
     * failure message.
     */
    String logPath = null;

    /**
     * These names serve both as option keys read from the caller's map and as property keys handed
     * to KeyCertMigrator; the NSS_* keys are only ever written into the properties.
     */
    public static final String JKS_KEYSTORE          = "jksKeyStore";
    public static final String JKS_KS_PASSWORD       = "jksKSPassword";
    public static final String KEY_PASSWORD          = "keyPassword";
    public static final String NSS_UTILS_PATH        = "nssUtilsPath";
    public static final String NSS_DB_LOCATION       = "nssDBLocation";    
    public static final String NSS_DB_PASSWORD       = "nssDBPassword";
    public static final String TOKEN                 = "token";

  
    /** Migrates a server instance from old server
     *
     *  @param serverInstances The instances to migrate.
     *  @param options Params for migrating:
     *
     *  <p>
     *  <table border="1">
     *  <tr VALIGN="top">
     *      <th>Option</th>
     *      <th>Description</th>
     *      <th>Type</th>
     *      <th>Default</th>
     *  <tr VALIGN="top">
     *      <td>server-root</td>
     *      <td>Old server root directory.</td>
     *      <td>String</td>
     *      <td></td>
     *  </tr>
     *  <tr VALIGN="top">
     *      <td>log-dir</td>
     *      <td>Directory where the migration log will be located.</td>
     *      <td>String</td>
     *      <td>admin-server/logs under the instance root</td>
     *  </tr>
     *  <tr VALIGN="top">
     *      <td>search-collection-copy-path</td>
     *      <td>Search collection copy path passed to the migration
     *      script.</td>
     *      <td>String</td>
     *      <td></td>
     *  </tr>
     *  </table>
     *
     *  @return The full path to the migration log.
     *  @throws AdminException
     */
    public String migrate(HashMap serverInstances, HashMap options)
        throws AdminException {

        HashMap platformInfo = new HashMap();

        PlatformSupport.determinePlatform(platformInfo);

        // The Linux 64 case is rejected before any option is read or validated.
        if (PlatformSupport.isLinux64(platformInfo)) {
            throw new AdminException(77,
                "mbeans.migrationmbean.migrate_to_linux_64_not_supported");
        }

        String oldserverroot = (String)options.get("server-root");
        String searchCollectionCopyPath =(String) options.get(
                "search-collection-copy-path");
        String logDir = (String)options.get("log-dir");

        // Besides checking that the root exists, this also requires at least one https- instance
        // directory under it.
        validateServerRoot(oldserverroot);

        if (logDir != null && !(new File(logDir)).exists()) {
            throw new AdminException(34,
                "mbeans.migrationmbean.dir_does_not_exist",
                 new Object [] { logDir });
        }

        // The default directory is not checked for existence; for example, an instance root of
        // /opt/ws gives /opt/ws/admin-server/logs.
        if (logDir == null) {
            logDir = new StringBuilder()
                    .append(AdminEnvironment.getInstanceRoot())
                    .append(File.separator)
                    .append("admin-server")
                    .append(File.separator)
                    .append("logs").toString();
        }

        // The file name is MIGRATION_ followed by a 14-digit timestamp with second resolution and
        // then .log, so two runs within the same second share one log name.
        logPath = logDir + File.separator+getLogFileName();

        StringBuffer stBuf = new StringBuffer();
        ArrayList cmdList = new ArrayList();

        cmdList.add("-serverroot="+oldserverroot);
        cmdList.add("-newinstallroot="+AdminEnvironment.getInstallRoot());        
        cmdList.add("-newserverroot="+AdminEnvironment.getInstanceRoot());
        
        if (searchCollectionCopyPath != null
            && searchCollectionCopyPath.trim().length() > 0) {
            cmdList.add("-searchcollectioncopypath="+searchCollectionCopyPath);
        }

        // logDir is non-null by this point, so -logpath is always passed and the script writes to
        // the same file that is read back below.
        if (logDir != null) {
            cmdList.add("-logpath="+logPath);
        }

        // An empty map means one run covering every instance; otherwise each key is an old
        // instance name and its value is an optional new instance name. Runs happen in HashMap
        // iteration order, and the first failure stops the rest.
        if (serverInstances.size() == 0) {
            cmdList.add("-ALL");
            executeMigration(cmdList);
        } else {
            Iterator iter = serverInstances.keySet().iterator();
            String sInst = null;
            String dInst = null;

            while (iter.hasNext()) {
                sInst = (String)iter.next();
                dInst = (String)serverInstances.get(sInst);
                // A fresh copy per instance keeps one instance's arguments from accumulating into
                // the next run.
                ArrayList instCmdList = new ArrayList(cmdList);
                instCmdList.add("-oldserverinstance="+sInst);

                if (dInst != null) {
                    instCmdList.add("-newserverinstance="+dInst);
                }

                executeMigration(instCmdList);
            }
        }

        // If the script produced no log file, the FileNotFoundException becomes AdminException 34;
        // failed script runs have already thrown before reaching this point.
        try {
            JMXInbandStream.setOutputStream(new FileInputStream(logPath),
                                            (new File(logPath)).length());
        } catch (FileNotFoundException fex) {
                throw new AdminException(34,
                    "mbeans.migrationmbean.cannot_read_log",
                        new Object [] { logPath } );
        }

        return logPath;
    }

    private String getLogFileName() {
        StringBuffer stBuf = new StringBuffer();
        stBuf.append("MIGRATION_");
        stBuf.append((new SimpleDateFormat("yyyyMMddHHmmss")).format(
                (new Date())));
        stBuf.append(".log");        
        return stBuf.toString();
    }

    /**
     * Any exception, including one raised while building the command line, is logged and rethrown
     * as AdminException 44 carrying the message and the current logPath. Non-null script output is
     * logged at INFO.
     */
    public void executeMigration(ArrayList<String> cmdList)
        throws AdminException {
        String cmdToExecute = null;
        try {

            cmdToExecute = Util.buildCommandLine(getMigrateServerCommandPath(),
                cmdList.toArray(new String[0]));
            if (_logger.isLoggable(Level.FINE))
                _logger.log(Level.FINE, "Migration script: " +cmdToExecute);
            String output = Util.execCommand(cmdToExecute);
            if (output != null)
                _logger.log(Level.INFO, output);
        } catch(Exception ex) {
            Util.logit(ex);
            throw new AdminException(44,
                "mbeans.migrationmbean.migration_failed",
                new Object[]{ Util.skipString(ex.getMessage()), logPath });
        }
    }

    /**
     * Validation happens in a fixed order: the config name, then the keystore path (non-empty, an
     * existing regular file, non-zero length), then a non-empty keystore password. The key
     * password, token and token-pin are optional, and token-pin is stored under the
     * NSS_DB_PASSWORD key.
     */
    public void migrateJKSKeyCert(String configName, HashMap options)
        throws AdminException {

        validateConfigName(configName);

        KeyCertMigrator kcm = new KeyCertMigrator();
        Properties keyProps = new Properties();
        String jksKeyStore = (String) options.get(JKS_KEYSTORE);
        String jksKSPassword = (String) options.get(JKS_KS_PASSWORD);        
        String keyPassword = (String) options.get(KEY_PASSWORD);

        // Validate the keystore path.
        if (jksKeyStore == null || jksKeyStore.length() == 0) {
            throw new AdminException(17,
                    "mbeans.migrationmbean.specify_keystore_path");
        } else {
            File file = new File(jksKeyStore);
            if (!file.exists() || !file.isFile()) {
                throw new AdminException(34,
                    "mbeans.migrationmbean.invalid_jks_file",
                    new Object[] {jksKeyStore});
            }

            // Check to see file is empty.
            if (file.length() == 0) {
                throw new AdminException(39,
                        "mbeans.migrationmbean.empty_jks_file",
                        new Object[] {jksKeyStore});
            }
        }
        
        // check keystore password
        if (jksKSPassword == null || jksKSPassword.length()==0) {
            throw new AdminException(78,
                      "mbeans.migrationmbean.specify_keystore_pass");
        }

        keyProps.setProperty(JKS_KS_PASSWORD,jksKSPassword);
        keyProps.setProperty(JKS_KEYSTORE,jksKeyStore);
        if (keyPassword != null) {
            keyProps.setProperty(KEY_PASSWORD,keyPassword);
        }
        
        String sToken = (String)options.get(TOKEN);
        if (sToken != null)
            keyProps.setProperty(TOKEN,sToken);

        String tokenPin = (String)options.get("token-pin");
        if (tokenPin!= null)
            keyProps.setProperty(NSS_DB_PASSWORD,tokenPin);

            // Nss utils path
        keyProps.setProperty(NSS_UTILS_PATH,
                new StringBuilder().append(AdminEnvironment.getInstallRoot())
                .append("/").append("bin").toString());

            // Nss DB
        keyProps.setProperty(NSS_DB_LOCATION,
            AdminEnvironment.SERVER_ENVIRONMENT.getConfigDirectoryPath(
                    configName));

        AdminEnvironment env = AdminEnvironment.SERVER_ENVIRONMENT;
        // The lock is taken only after all validation, so a rejected request never holds it; the
        // finally block releases it even when the migration throws.
        ConfigLocks.acquireWriteLock(configName);
        try {
            CertificateManager.ensureNSSDB(
                    env.getConfigDirectoryPath(configName));
            
            kcm.migrateFromJKS(keyProps);
            
        } catch (CertificateException ce) {
            String errMsg = ce.getMessage();            
            AdminException ae = new AdminException(110,
                    "mbeans.migrationmbean.migrate_jks_error");
            if (errMsg != null) {
                ae.setDetails(errMsg);
            }
            throw ae;
        } finally {
            ConfigLocks.releaseWriteLock(configName);
        }
    }
    
    
    /**
     * For an install root of /opt/ws this yields /opt/ws/lib/migrateServer, or
     * /opt/ws/lib/migrateServer.bat where the file separator is a backslash.
     */
    private static String getMigrateServerCommandPath() {
        if (cmdPath == null) {
            cmdPath = new StringBuilder()
                      .append(AdminEnvironment.getInstallRoot())
                      .append("/")
                      .append("lib")
                      .append("/")
                      .append(MIGRATE_SERVER_SCRIPT)
                      .toString();

            // Append .bat if we're on Windows.
            if (File.separatorChar == '\\') {
                cmdPath += BAT_SUFFIX;
            }
        }
        return cmdPath;
    }

    /**
     * Returns one map per subdirectory whose name starts with https-, excluding https-admserv.
     * Each map holds only the directory name under instance-root. A root that is not a directory
     * yields an empty list.
     */
    public static ArrayList getInstances(String serverRoot) {
        ArrayList instances = new ArrayList();
        File rootDir = new File(serverRoot);

        if (rootDir.isDirectory()) {

            String serverInstances[] = rootDir.list(new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    if (!(new File(dir.getAbsolutePath()+"/"+name)).isDirectory())
                        return false;
                    // Skip admin server
                    if (name.equals("https-admserv"))
                        return false;
                    String pref = "https-";
                    return ((name.startsWith(pref)));
                }
            });

            for (int i = 0; i < serverInstances.length; i++) {
                HashMap inst = new HashMap();
                inst.put("instance-root", serverInstances[i]);
                instances.add(inst);
            }
        }

        return instances;
    }

    /**
     * Throws 17 for a null or empty root, 51 when the root or its setup/installed.pkg is missing,
     * and 49 when no migratable instance directory is found.
     */
    public static void validateServerRoot(String serverRoot)
            throws AdminException {

        if (serverRoot == null || serverRoot.equals("")) {
            throw new AdminException(17,
                    "mbeans.migrationmbean.server_root_null");
        }

        File rootDir = new File(serverRoot);
        File distJar = new File(serverRoot+"/setup/installed.pkg");

        if (!rootDir.exists() || !distJar.exists()) {
            throw new AdminException(51,
                    "mbeans.migrationmbean.server_root_invalid");
        }

        ArrayList instances = getInstances(serverRoot);

        if (instances.size() == 0) {
            throw new AdminException(49,
                    "mbeans.migrationmbean.server_root_noInstances");
        }
    }
}
