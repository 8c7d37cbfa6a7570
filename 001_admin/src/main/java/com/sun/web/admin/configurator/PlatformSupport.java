package com.sun.web.admin.configurator;

import java.util.HashMap;

/**
 * The platform of the server build installed. A build is made for a build platform: a 32-bit
 * one whose configurations may be made 64-bit (WS_64BIT_INSTALL, see
 * ConfigurationMBean.create), or x86_64, where everything is 64-bit. This build's server is
 * Java (the host and instance stand-ins) and loads no native server code of an older release;
 * its build platform is the one ConfigurationMBean.create names, i86pc. The data model of the
 * JVM that runs it says nothing about the build.
 */
public final class PlatformSupport {

    private static final String BUILD_PLATFORM = "i86pc";

    private PlatformSupport() {
    }

    /**
     * Puts "os-name" and "os-arch" of the machine and "platform" of the build ("64" for an
     * x86_64 build, else "32") into attrs.
     */
    public static void determinePlatform(HashMap attrs) {
        attrs.put("os-name", System.getProperty("os.name"));
        attrs.put("os-arch", System.getProperty("os.arch"));
        attrs.put("platform", "x86_64".equals(BUILD_PLATFORM) ? "64" : "32");
    }

    /** True for a 64-bit build on Linux, which takes no migration of an older server. */
    public static boolean isLinux64(HashMap attrs) {
        return "Linux".equals(attrs.get("os-name")) && "64".equals(attrs.get("platform"));
    }
}
