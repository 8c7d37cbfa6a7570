package com.sun.web.admin;

import com.sun.webserver.util.io.FileUtils;

import java.io.File;
import java.io.IOException;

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
}
