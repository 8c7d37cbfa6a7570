package com.sun.web.admin.configlib;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.server.AdminServer;
import com.sun.web.admin.util.ConfigurationFilter;
import com.sun.web.admin.util.FileUtil;
import com.sun.web.admin.util.TemplateProcessor;
import com.sun.web.admin.util.Util;
import com.sun.web.admin.util.ZipUtil;
import com.sun.webserver.config.serverbeans.ClusterType;
import com.sun.webserver.config.serverbeans.Server;
import com.sun.webserver.util.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

/**
 * The configuration store: a directory a configuration under AdminEnvironment's config store
 * path, holding its content (config/, lib/, web-app/, generated/), the archive of its last
 * deployment (current.zip and its checksum in current.zip.chk), the backups of earlier
 * deployments (backups/) and the flag that it changed since (.deploy-pending).
 */
public final class ConfigurationManager {

    private static final String MAX_BACKUPS_PROPERTY = "com.sun.web.admin.maxBackups";
    private static final int DEFAULT_MAX_BACKUPS = 10;

    /** The files of lib/install/templates that a new configuration's config/ is made of. */
    private static final String[] TEMPLATES = { "server.xml", "magnus.conf", "obj.conf",
        "mime.types", "default.acl", "default-sun-web.xml" };

    /** The directories that hold a configuration's content: copied, archived and restored. */
    private static final String[] CONTENT = { "config", "lib", "web-app", "generated" };

    private static final String BACKUPS = "backups";
    private static final String CHANGED_FLAG = ".deploy-pending";

    private ConfigurationManager() {
    }

    /** The environment Configuration works in. */
    private static AdminEnvironment env() {
        return AdminServer.getEnvironment();
    }

    public static boolean isExists(String name) {
        return isExists(name, env());
    }

    /** A configuration exists when its server.xml does; a null env means the server's. */
    public static boolean isExists(String name, AdminEnvironment env) {
        return new File((env == null ? env() : env).getServerXmlPath(name)).isFile();
    }

    private static void checkExists(String name) throws AdminException {
        if (!isExists(name)) {
            throw new AdminException(34, "common.config_does_not_exist", new Object[] { name });
        }
    }

    private static void checkNew(String name) throws AdminException {
        if (isExists(name)) {
            throw new AdminException(48, "configlib.configurationmanager.config_exists",
                new Object[] { name });
        }
    }

    /**
     * Makes a configuration from the install templates, with each ${token} of tokens replaced
     * by its value. Tokens the caller leaves out get defaults: WS_LISTENER_IP all addresses,
     * WS_SERVER_USER this process's user, WS_JDK_HOME this Java, WS_DOCROOT ../docs and
     * WS_64BIT_INSTALL false. WS_CONFIG_NAME (the name) and WS_TEMP_PATH (the instances' temp
     * directory) are set here.
     */
    public static Configuration createConfiguration(String name, HashMap tokens)
        throws AdminException {
        AdminEnvironment env = env();
        checkNew(name);
        HashMap<Object, Object> values = new HashMap<Object, Object>();
        values.put("WS_LISTENER_IP", "*");
        values.put("WS_SERVER_USER", System.getProperty("user.name"));
        values.put("WS_JDK_HOME", System.getProperty("java.home"));
        values.put("WS_DOCROOT", "../docs");
        values.put("WS_64BIT_INSTALL", Boolean.FALSE);
        values.putAll(tokens);
        values.put("WS_CONFIG_NAME", name);
        values.put("WS_TEMP_PATH", new File(System.getProperty("java.io.tmpdir"),
            AdminEnvironment.getInstanceName(name) + "-"
                + Integer.toHexString(AdminEnvironment.getInstallRoot().hashCode())).getPath());

        String configDir = env.getConfigDirectoryPath(name);
        FileUtil.ensureDirectory(configDir);
        TemplateProcessor tp = new TemplateProcessor("${", "}");
        try {
            for (String t : TEMPLATES) {
                String text = ConfigLibrary.readText(env.getTemplateDir() + "/" + t);
                ConfigLibrary.writeText(configDir + "/" + t, tp.applyTokenValues(text, values));
            }
        } catch (IOException e) {
            FileUtil.guaranteedDeletePath(env.getConfigurationPath(name));
            throw new AdminException(37, e, "configlib.configurationmanager.cannot_create",
                new Object[] { name });
        }
        return new Configuration(name, env);
    }

    /** Copies the content of configuration from into a new configuration to. */
    public static Configuration copy(String from, String to) throws IOException, AdminException {
        AdminEnvironment env = env();
        checkExists(from);
        checkNew(to);
        String src = env.getConfigurationPath(from);
        String dst = env.getConfigurationPath(to);
        ConfigLocks.acquireReadLock(from);
        try {
            for (String dir : CONTENT) {
                if (new File(src, dir).isDirectory()) {
                    FileUtils.copy(src + "/" + dir, dst + "/" + dir, new ConfigurationFilter(),
                        true);
                }
            }
        } catch (IOException e) {
            FileUtil.guaranteedDeletePath(dst);
            throw e;
        } finally {
            ConfigLocks.releaseReadLock(from);
        }
        return new Configuration(to, env);
    }

    /**
     * Moves the configuration into the config store's trash, then empties the trash; false
     * when there was no such configuration or it could not be removed.
     */
    public static boolean delete(String name) throws IOException {
        File dir = new File(env().getConfigurationPath(name));
        if (!dir.isDirectory()) {
            return false;
        }
        File trash = new File(AdminEnvironment.getTrashDirectory());
        trash.mkdirs();
        ConfigLocks.acquireWriteLock(name);
        try {
            Files.move(dir.toPath(),
                new File(trash, name + "-" + System.currentTimeMillis()).toPath());
        } finally {
            ConfigLocks.releaseWriteLock(name);
        }
        FileUtil.emptyTrash();
        return !dir.exists();
    }

    /** Marks the configuration as changed since its last deployment, or not. */
    public static void setConfigChanged(String name, boolean changed) throws AdminException {
        File flag = new File(env().getConfigurationPath(name), CHANGED_FLAG);
        try {
            if (changed) {
                flag.createNewFile();
            } else {
                Files.deleteIfExists(flag.toPath());
            }
        } catch (IOException e) {
            throw new AdminException(35, e, "configlib.configuration.save_failed",
                new Object[] { flag.getPath() });
        }
    }

    public static boolean hasConfigChanged(String name) {
        return new File(env().getConfigurationPath(name), CHANGED_FLAG).exists();
    }

    /**
     * Archives the configuration's content into current.zip, writes its checksum beside it and
     * keeps a copy among the backups; returns the checksum.
     */
    public static long createZip(String name) throws IOException {
        AdminEnvironment env = env();
        String path = env.getConfigurationPath(name);
        String zip = env.getConfigurationZipPath(name);
        ArrayList files = new ArrayList();
        ConfigLocks.acquireReadLock(name);
        try {
            for (String dir : CONTENT) {
                FileUtil.listFiles(new File(path, dir), files, path, new ConfigurationFilter(),
                    true);
            }
            long checksum = ZipUtil.zipIt(zip, path, files);
            Util.writeChecksumToFile(zip + ".chk", checksum);
            backup(path, zip);
            return checksum;
        } finally {
            ConfigLocks.releaseReadLock(name);
        }
    }

    private static int maxBackups() {
        try {
            return Integer.parseInt(System.getProperty(MAX_BACKUPS_PROPERTY,
                String.valueOf(DEFAULT_MAX_BACKUPS)).trim());
        } catch (NumberFormatException e) {
            return DEFAULT_MAX_BACKUPS;
        }
    }

    /** Copies the archive into backups/ under its time, dropping the oldest beyond the count. */
    private static void backup(String path, String zip) throws IOException {
        int max = maxBackups();
        if (max <= 0) {
            return;
        }
        File dir = new File(path, BACKUPS);
        dir.mkdirs();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd-HHmmssSSS");
        long time = System.currentTimeMillis();
        File backup;
        while ((backup = new File(dir, format.format(new Date(time)) + ".zip")).exists()) {
            time++;
        }
        Files.copy(new File(zip).toPath(), backup.toPath());
        ArrayList<String> names = backups(dir);
        for (int i = max; i < names.size(); i++) {
            new File(dir, names.get(i) + ".zip").delete();
        }
    }

    /** The backups' names, newest first. */
    private static ArrayList<String> backups(File dir) {
        ArrayList<String> names = new ArrayList<String>();
        String[] files = dir.list();
        for (String f : files == null ? new String[0] : files) {
            if (f.endsWith(".zip")) {
                names.add(f.substring(0, f.length() - 4));
            }
        }
        Collections.sort(names, Collections.reverseOrder());
        return names;
    }

    /** The names of the configuration's backups, newest first. */
    public static ArrayList listBackups(String name) throws AdminException {
        checkExists(name);
        return backups(new File(env().getConfigurationPath(name), BACKUPS));
    }

    /**
     * Puts the content of a backup in place of the configuration's content, keeping the
     * configuration's instances (its server.xml cluster); the configuration then counts as
     * changed since its last deployment.
     */
    public static void rollback(String name, String backupName) throws AdminException {
        checkExists(name);
        String path = env().getConfigurationPath(name);
        File zip = new File(path + "/" + BACKUPS, backupName + ".zip");
        if (!zip.isFile()) {
            throw new AdminException(34, "configlib.configurationmanager.no_such_backup",
                new Object[] { backupName, name });
        }
        File restored = new File(path, ".rollback");
        ConfigLocks.acquireWriteLock(name);
        try {
            FileUtil.guaranteedDeletePath(restored.getPath());
            ZipUtil.extractFromZip(zip.getPath(), null, restored.getPath());
            // the configuration keeps the instances it has now, not those of the backup's time
            String xml = restored + "/config/server.xml";
            Server backup = Configuration.loadServerXml(xml);
            ClusterType cluster =
                Configuration.loadServerXml(path + "/config/server.xml").getCluster(0);
            if (backup.getCluster(0) != null) {
                backup.removeCluster(backup.getCluster(0));
            }
            if (cluster != null) {
                backup.addCluster((ClusterType) cluster.clone());
            }
            Configuration.saveServerXml(xml, backup);
            for (String dir : CONTENT) {
                FileUtil.guaranteedDeletePath(path + "/" + dir);
                FileUtil.guaranteedMovePath(restored + "/" + dir, path + "/" + dir);
            }
        } catch (IOException e) {
            throw new AdminException(36, e, "configlib.configurationmanager.rollback_failed",
                new Object[] { name, backupName });
        } finally {
            FileUtil.guaranteedDeletePath(restored.getPath());
            ConfigLocks.releaseWriteLock(name);
        }
        setConfigChanged(name, true);
    }
}
