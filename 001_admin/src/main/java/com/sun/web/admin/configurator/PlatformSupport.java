package com.sun.web.admin.configurator;

import java.util.HashMap;

/**
 * The platform the server runs on. The administration server runs inside the server's own
 * process, so the process's operating system and data model are the server's.
 */
public final class PlatformSupport {

    private PlatformSupport() {
    }

    /** Puts "os-name", "os-arch" and "platform" ("32" or "64") into attrs. */
    public static void determinePlatform(HashMap attrs) {
        String model = System.getProperty("sun.arch.data.model");
        if (model == null) {
            model = System.getProperty("os.arch").contains("64") ? "64" : "32";
        }
        attrs.put("os-name", System.getProperty("os.name"));
        attrs.put("os-arch", System.getProperty("os.arch"));
        attrs.put("platform", model);
    }

    public static boolean isLinux64(HashMap attrs) {
        return "Linux".equals(attrs.get("os-name")) && "64".equals(attrs.get("platform"));
    }
}
