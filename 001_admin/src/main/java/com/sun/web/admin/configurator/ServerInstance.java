package com.sun.web.admin.configurator;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.FileUtil;
import com.sun.web.admin.util.TemplateProcessor;
import com.sun.webserver.util.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The layout of a server instance on a node: the directory https-&lt;config&gt; under the
 * instance root holds the deployed configuration (config/, lib/, web-app/, generated/), its
 * start and stop scripts (bin/, written from lib/install/templates/bin) and its logs (logs/);
 * the instance's process keeps its pid file in its temp directory.
 */
public final class ServerInstance {

    /** The scripts of lib/install/templates/bin that an instance gets. */
    private static final String[] SCRIPTS = { "startserv", "stopserv" };

    private ServerInstance() {
    }

    /**
     * The temp directory of an instance, as a new configuration's server.xml names it
     * (ConfigurationManager's WS_TEMP_PATH): one per instance and install root.
     */
    public static String genTempDirPath(String installRoot, String instanceDirName) {
        return new File(System.getProperty("java.io.tmpdir"), instanceDirName + "-"
            + Integer.toHexString(installRoot.hashCode())).getPath();
    }

    /**
     * The temp directory of an instance on this node: the first temp-path of its server.xml,
     * which every node of the configuration shares; genTempDirPath's while there is none.
     */
    public static String getTempPath(String instanceName) {
        try {
            return Configuration.loadServerXml(AdminEnvironment.AGENT_ENVIRONMENT
                .getServerXmlPath(AdminEnvironment.getConfigName(instanceName))).getTempPath(0);
        } catch (AdminException e) {
            return genTempDirPath(AdminEnvironment.getInstallRoot(), instanceName);
        }
    }

    /** The file in an instance's temp directory that holds the pid of its process. */
    public static String getPidFilePath(String instanceName) {
        return getTempPath(instanceName) + "/pid";
    }

    /**
     * Writes the instance's scripts from the install templates into its bin/ directory and
     * makes its logs/ directory.
     */
    public static void createInstanceFiles(String instanceName) throws AdminException {
        String installRoot = AdminEnvironment.getInstallRoot();
        String instanceDir = AdminEnvironment.getInstanceRoot() + "/" + instanceName;
        HashMap<String, String> tokens = new HashMap<String, String>();
        tokens.put("WS_INSTANCE_NAME", instanceName);
        tokens.put("WS_INSTANCE_DIR", instanceDir);
        tokens.put("WS_TEMP_PATH", getTempPath(instanceName));
        tokens.put("WS_JAVA_HOME", System.getProperty("java.home"));
        tokens.put("WS_CLASSPATH", System.getProperty("java.class.path"));
        TemplateProcessor tp = new TemplateProcessor("${", "}");
        FileUtil.ensureDirectory(instanceDir + "/bin");
        FileUtil.ensureDirectory(instanceDir + "/logs");
        for (String script : SCRIPTS) {
            String path = instanceDir + "/bin/" + script;
            try {
                String text = new String(Files.readAllBytes(Paths.get(installRoot,
                    "lib/install/templates/bin", script)), StandardCharsets.UTF_8);
                Files.write(Paths.get(path),
                    tp.applyTokenValues(text, tokens).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new AdminException(37, e,
                    "configurator.serverinstance.unable_to_create_instance",
                    new Object[] { instanceName });
            }
            new File(path).setExecutable(true);
        }
    }

    /**
     * Applies a deployed configuration, extracted in srcDir, to an instance directory: the
     * files removedFiles names (relative paths) are deleted there, and srcDir's files are
     * copied over the instance's.
     */
    public static void copyProcessedFiles(String srcDir, String dstDir, ArrayList removedFiles,
        Logger logger) throws AdminException {
        if (removedFiles != null) {
            for (Object name : removedFiles) {
                logger.log(Level.FINE, "Removing " + dstDir + "/" + name);
                FileUtil.guaranteedDeletePath(dstDir + "/" + name);
            }
        }
        try {
            FileUtils.copy(srcDir, dstDir, null, true);
        } catch (IOException e) {
            throw new AdminException(35, e, "configurator.serverinstance.unable_to_copy_files",
                new Object[] { dstDir });
        }
    }
}
