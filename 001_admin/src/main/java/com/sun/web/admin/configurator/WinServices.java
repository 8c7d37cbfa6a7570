package com.sun.web.admin.configurator;

import com.sun.web.admin.util.Util;

import java.io.File;
import java.io.IOException;

/**
 * Windows services of server instances, through the system's sc and reg commands. A service
 * runs the install's service program with its service id; the program finds the instance in
 * the registry entries under INSTANCES_KEY. Each method returns whether its commands succeeded.
 */
public final class WinServices {

    private static final String INSTANCES_KEY = "HKLM\\SOFTWARE\\Web Server Instances\\";
    private static final String EVENT_LOG_KEY =
        "HKLM\\SYSTEM\\CurrentControlSet\\Services\\EventLog\\Application\\";

    private WinServices() {
    }

    private static String serviceProgram(String installRoot) {
        return new File(installRoot, "lib/service.exe").getPath();
    }

    /** The instance whose config directory is configDir names its event log source. */
    private static String eventSource(String configDir) {
        return new File(configDir).getAbsoluteFile().getParentFile().getName();
    }

    private static boolean run(String... cmd) {
        try {
            Util.execCommand(cmd[0], java.util.Arrays.copyOfRange(cmd, 1, cmd.length));
            return true;
        } catch (IOException e) {
            Util.logit(e);
        } catch (InterruptedException e) {
            Util.logit(e);
        }
        return false;
    }

    public static boolean doesServiceExist(String name) {
        return run("sc", "query", name);
    }

    public static boolean createService(String installRoot, String serviceId, boolean automatic) {
        return run("sc", "create", serviceId, "binPath=",
            "\"" + serviceProgram(installRoot) + "\" " + serviceId,
            "start=", automatic ? "auto" : "demand", "DisplayName=", serviceId);
    }

    public static boolean createRegistryEntries(String installRoot, String instanceDir,
        String instanceName, String serviceId) {
        String key = INSTANCES_KEY + serviceId;
        return run("reg", "add", key, "/v", "InstallRoot", "/d", installRoot, "/f")
            && run("reg", "add", key, "/v", "InstanceDir", "/d", instanceDir, "/f")
            && run("reg", "add", key, "/v", "InstanceName", "/d", instanceName, "/f");
    }

    public static boolean setupEventLog(String installRoot, String configDir) {
        return run("reg", "add", EVENT_LOG_KEY + eventSource(configDir), "/v",
            "EventMessageFile", "/d", serviceProgram(installRoot), "/f");
    }

    public static boolean removeService(String name) {
        return run("sc", "delete", name);
    }

    public static boolean removeRegistryEntries(String name) {
        return run("reg", "delete", INSTANCES_KEY + name, "/f");
    }

    public static boolean removeEventLog(String configDir) {
        return run("reg", "delete", EVENT_LOG_KEY + eventSource(configDir), "/f");
    }
}
