package com.sun.web.admin.server;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;

/**
 * The one MBeanServer of the process: the platform MBeanServer, which the host also opens to
 * JMX clients.
 */
public final class MBeanServerSingleton {

    private static MBeanServer _server = null;

    private MBeanServerSingleton() {
    }

    public static synchronized MBeanServer getMBeanServer() {
        if (_server == null) {
            _server = ManagementFactory.getPlatformMBeanServer();
        }
        return _server;
    }

    public static synchronized void releaseMBeanServer() {
        _server = null;
    }
}
