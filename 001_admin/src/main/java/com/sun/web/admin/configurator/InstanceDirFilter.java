package com.sun.web.admin.configurator;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the instance directories under an instance root: https-&lt;config&gt; directories that
 * hold a config/server.xml.
 */
public class InstanceDirFilter implements FilenameFilter {

    public boolean accept(File dir, String name) {
        return name.startsWith("https-") && new File(dir, name + "/config/server.xml").isFile();
    }
}
