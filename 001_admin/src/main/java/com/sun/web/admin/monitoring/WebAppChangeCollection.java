package com.sun.web.admin.monitoring;

import com.sun.web.admin.exceptions.AdminException;

import java.util.Arrays;
import java.util.Iterator;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * Collects and reconfigures to reflect the Reconfiguration changes
 * wrt WebApp MBeans
 *
 */
public class WebAppChangeCollection extends ReconfigChangeBase {

    /**
     * Collect WebApp changes and add to the respective buckets
     * @param server The MBeanServer 
     * @param serverId Server instance id
     */    
    void collectChanges(MBeanServer server, String serverId)
                throws AdminException {
        // The current web app names come from StatsPoller as a fixed-size list.
        super.collectChanges(server, serverId, Arrays.asList(StatsPoller.getWebAppList(serverId)));
    }

    /**
     * CacheMBeans should call their handleCacheMBean to initialize
     * if some other MBeanServer instance created them
     * @param server The MBeanServer
     */
    void handleCacheMBeans(MBeanServer server) throws AdminException {
        try {
            // The first JMException stops the loop, so the remaining MBeans are not invoked. The
            // exception is rethrown wrapped in AdminException.
            for (Iterator<ObjectName> i = getRetainedObjNamesList().iterator(); i.hasNext();) {
                ObjectName oName = i.next();
                // The signature array must name the exact parameter type of handleCacheMBean, or
                // the MBeanServer cannot resolve the operation.
                server.invoke(oName, "handleCacheMBean", new Object[] {server},
                          new String[] {"javax.management.MBeanServer"});
            }
        } catch(JMException e) {
            throw new AdminException(77, e);
        }
    }

    /**
     * Specific implementation for a WebApp MBean.
     *
     * @param type The type property of an object name
     * @param subType The sub type property of an object name
     * @return true if it's specific for a WebApp mbean. false, otherwise
     */
    private boolean isObjectNameMatches(String type, String subType) {
        // subType is tested for null first, so that equals cannot throw. Unlike the VS match, the
        // type prefix is not required to be followed by a dash.
        if( subType != null &&
            type.startsWith(MonitoringConstants.VIRTUAL_SERVER) &&
            subType.equals(MonitoringConstants.WEB_MODULE)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * If the object name is specific for this MBean, returns the name of the object. 
     * Otherwise, null is returned.
     *
     * @param oName The object name of an existing MBean
     * @return the name of the WebApp MBean if matches. null, otherwise.
     */    
    protected String getNameIfValidObjectName(ObjectName oName) {
        String type = oName.getKeyProperty(MonitoringConstants.TYPE);
        if( isObjectNameMatches(type, oName.getKeyProperty(MonitoringConstants.SUB_TYPE)) == false ) {
            return null;
        } 
        // The VS name follows the first dash in the type, and the uri key gives the path. For
        // example, VS "a" and uri "/app" give "//a/app".
        String vsName = type.substring(type.indexOf("-") + 1);
        String uri = oName.getKeyProperty("uri");
        WebAppName webAppName = new WebAppName(vsName, uri);
        return webAppName.getName();
    }

    /**
     * Registers an WebApp MBean.
     *
     * @param server The MBeanServer
     * @param serverId The serverId
     * @param name the name of the WebApp for which the MBean is to be registered
     */
    protected void registerMBeans(MBeanServer server, String serverId, String name) 
                throws AdminException {
        StatsPoller.registerWebAppMBean(server, serverId, name);
    }

    /**
     * Unregisters a WebApp MBean.
     *
     * @param server The MBeanServer
     * @param serverId The serverId
     * @param oName The object name of the WebApp MBean that needs to be unregistered
     */
    protected void unregisterMBeans(MBeanServer server, String serverId, ObjectName oName) 
                throws AdminException { 
        // For an object name that does not match, unregisterWebAppMBeans receives null as the
        // name.
        StatsPoller.unregisterWebAppMBeans(server, serverId, getNameIfValidObjectName(oName));
    }
}
