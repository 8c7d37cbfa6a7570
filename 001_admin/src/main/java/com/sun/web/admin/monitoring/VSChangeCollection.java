package com.sun.web.admin.monitoring;

import com.sun.web.admin.exceptions.AdminException;

import java.util.Arrays;

import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * Collects and reconfigures to reflect the Reconfiguration changes
 * wrt VSStatsMBean
 *
 */
public class VSChangeCollection extends ReconfigChangeBase {

    /**
     * Collect VS changes and add to the respective buckets
     * @param server The MBeanServer 
     * @param serverId Server instance id
     */    
    void collectChanges(MBeanServer server, String serverId)
                throws AdminException {
        // Arrays.asList wraps the current VS names as a fixed-size list. A null array from
        // StatsPoller would throw NullPointerException here.
        super.collectChanges(server, serverId, Arrays.asList(StatsPoller.getVSNames(serverId)));
    }

    /**
     * Specific implementation for a VS MBean.
     *
     * @param type The type property of an object name
     * @param subType The sub type property of an object name
     * @return true if it's specific for a VS mbean. false, otherwise
     */
    private boolean isObjectNameMatches(String type, String subType) {
        // The type must start with VIRTUAL_SERVER followed by a dash, and there must be no sub
        // type. This keeps child MBeans under a VS, such as web modules, from matching. A null
        // type throws NullPointerException.
        if( type.startsWith(MonitoringConstants.VIRTUAL_SERVER + "-") &&
            subType == null) {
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
     * @return the name of the VS MBean if matches. null, otherwise.
     */    
    protected String getNameIfValidObjectName(ObjectName oName) {
        String type = oName.getKeyProperty(MonitoringConstants.TYPE);
        if( isObjectNameMatches(type, oName.getKeyProperty(MonitoringConstants.SUB_TYPE)) == false ) {
            return null;
        }
        // The name is everything after the first dash, so a dash inside the VS name is kept.
        return type.substring(type.indexOf("-") + 1);
    }

    /**
     * Registers a VS MBean.
     *
     * @param server The MBeanServer
     * @param serverId The serverId
     * @param vsName the name of the VS for which the MBean is to be registered
     */
    protected void registerMBeans(MBeanServer server, String serverId, String vsName)
                throws AdminException {
        StatsPoller.registerVSMBean(server, serverId, vsName);
    }

    /**
     * Unregisters a VS MBean.
     *
     * @param server The MBeanServer
     * @param serverId The serverId
     * @param oName The object name of the VS MBean that needs to be unregistered
     */
    protected void unregisterMBeans(MBeanServer server, String serverId, ObjectName oName) 
                throws AdminException { 
        // For an object name that does not match, unregisterVSMBean receives null as the name.
        StatsPoller.unregisterVSMBean(server, serverId, getNameIfValidObjectName(oName));
    }
}
