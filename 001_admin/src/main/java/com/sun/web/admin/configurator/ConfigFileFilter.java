package com.sun.web.admin.configurator;

import com.sun.web.admin.util.ConfigurationFilter;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the files of a configuration's config directory that a user may read and edit: plain
 * files that belong to the configuration (see ConfigurationFilter).
 */
public class ConfigFileFilter implements FilenameFilter {

    public boolean accept(File dir, String name) {
        File file = new File(dir, name);
        return file.isFile() && new ConfigurationFilter().accept(file);
    }
}
