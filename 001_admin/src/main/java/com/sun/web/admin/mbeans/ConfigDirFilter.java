/*
 * Accepts only entries that are directories, are not named ".trash" in any letter case, and
 * contain config/server.xml, so a directory listing yields instance directories.
 */
package com.sun.web.admin.mbeans;

import java.io.File;
import java.io.FilenameFilter;

public class ConfigDirFilter implements FilenameFilter{

    public boolean accept(File dir, String name) {
        File file = new File(dir.getAbsolutePath() + "/" + name);
        File conf = new File(file, "config/server.xml");
        if ( file.isDirectory() && !name.equalsIgnoreCase(".trash")
                            && conf.exists()) {
            return true;
        }
        return false;
    }

}
