package com.sun.web.admin.server;

import java.lang.management.ManagementFactory;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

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

    /** Unregisters the admin server's MBeans (domains ws and com.sun.webserver.monitoring). */
    public static synchronized void releaseMBeanServer() {
        if (_server != null) {
            for (String domain : new String[] {"ws", "com.sun.webserver.monitoring"}) {
                try {
                    for (ObjectName name : _server.queryNames(new ObjectName(domain + ":*"), null)) {
                        _server.unregisterMBean(name);
                    }
                } catch (JMException e) {
                    // unregistered meanwhile
                }
            }
        }
        _server = null;
    }
}
