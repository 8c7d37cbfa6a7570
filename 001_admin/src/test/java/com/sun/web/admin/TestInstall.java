package com.sun.web.admin;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.configlib.ConfigurationManager;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.webserver.util.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

/**
 * A fresh copy of the install root's template (src/install) in a folder, with the system
 * properties and AdminEnvironment pointed at it: install and instance root, and the config store
 * under admin-server/config-store.
 */
public final class TestInstall {

    private TestInstall() {
    }

    public static File create(File dir) throws IOException {
        FileUtils.copy(new File("src/install").getAbsolutePath(), dir.getPath(), null, true);
        String root = dir.getAbsolutePath();
        String store = root + "/admin-server/config-store";
        System.setProperty("com.sun.web.installRoot", root);
        System.setProperty("com.sun.web.instanceRoot", root);
        System.setProperty("com.sun.web.admin.configstore.path", store);
        AdminEnvironment.setInstallRoot(root);
        AdminEnvironment.setInstanceRoot(root);
        AdminEnvironment.setConfigStorePath(store);
        return dir;
    }

    /** The configuration made in the store from the templates (port 8080, www.example.com). */
    public static void createConfiguration(String name) throws AdminException {
        HashMap<String, Object> tokens = new HashMap<String, Object>();
        tokens.put("WS_HTTP_PORT", "8080");
        tokens.put("WS_SERVER_NAME", "www.example.com");
        ConfigurationManager.createConfiguration(name, tokens);
    }

    /** A file of the configuration's config directory in the store. */
    public static String read(String config, String file) throws IOException {
        return Files.readString(new File(
            AdminEnvironment.SERVER_ENVIRONMENT.getConfigDirectoryPath(config), file).toPath());
    }

    /** The configuration saved, released and opened again. */
    public static Configuration saved(Configuration config) throws AdminException {
        config.save();
        config.release();
        return new Configuration(config.getConfigurationName());
    }
}
