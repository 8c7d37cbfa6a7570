package com.sun.web.admin.configurator;

import java.io.File;

/**
 * The search path of native libraries on Windows.
 */
public final class DllUtil {

    private DllUtil() {
    }

    /**
     * Puts a directory in front of the library path this process reports (java.library.path).
     * The search path of the system's own DLL loader is out of reach of plain Java.
     */
    public static void setDllDirectory(String dir) {
        String path = System.getProperty("java.library.path");
        System.setProperty("java.library.path",
            (path == null || path.length() == 0) ? dir : dir + File.pathSeparator + path);
    }
}
