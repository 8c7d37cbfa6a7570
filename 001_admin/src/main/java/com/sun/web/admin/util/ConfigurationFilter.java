package com.sun.web.admin.util;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the files and directories that belong to a configuration: it leaves out hidden
 * names (such as the config store's .trash), temporary files and editor backups.
 */
public class ConfigurationFilter implements FileFilter {

    public boolean accept(File file) {
        String name = file.getName();
        return !(name.startsWith(".") || name.endsWith(".tmp") || name.endsWith("~")
            || name.endsWith(".bak"));
    }
}
