/*
 * Background thread that every ten seconds reconciles config-level monitoring MBeans with the
 * configs listed by MonitorUtil. A config gets a ConfigStatsMBean when any connected agent reports
 * monitoring enabled for it through the monitor MBean, and loses it otherwise; configs dropped
 * since the previous pass are unregistered as well.
 */
package com.sun.web.admin.monitoring;

import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.server.AgentConnector;
import com.sun.web.admin.server.AgentRegistry;
import com.sun.web.admin.server.MBeanServerSingleton;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.admin.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.ReflectionException;

/** This class is responsible for (un)registering config-level
 * stats mbeans.
 */
public class ConfigStatsChecker extends Thread {
    private MBeanServer mbs;  // contact point to agent mbean server
    private List<String> configs = new ArrayList<String>();
    /**
     * Configs seen on the last completed pass, compared with configs so that MBeans of removed
     * configs are dropped even though those configs are no longer iterated.
     */
    private List<String> previousConfigs = new ArrayList<String>();
    private Logger _logger = Util.getLogger();
            
    public ConfigStatsChecker() {
        mbs = MBeanServerSingleton.getMBeanServer();
    }
    
    public void run() {
        _logger.log(Level.FINE, "ConfigStatsChecker is starting.");
        // The sleep comes first, so the first check runs ten seconds after the thread starts.
        while ( true ) {
            try {
                // sleep for the stats monitoring interval
                sleep( 10000 ); // 10 seconds

                // update the list of configs that we are monitoring
                configs = Arrays.asList(
                        MonitorUtil.getConfigs());
                
                int len = configs.size();
                for ( int i=0 ; i<len ; i++ ) {
                    chkMonStatusAndRegisterMBeans( configs.get(i) );
                }
                
                len=previousConfigs.size();
                for ( int j=0; j<len; j++ ) {
                    // Example: previous [a, b] and current [b] unregister only a here; b was
                    // already handled by the loop above.
                    if ( !configs.contains(previousConfigs.get(j)) ) {
                        unregisterMBeans(previousConfigs.get(j));
                    }
                }
                
                // lets keep the old set of configs arround now
                previousConfigs = configs;
            } catch (InterruptedException ie) {
                break;
            } catch (AdminException ae) {
                // An AdminException from any config aborts the rest of the pass, including the
                // removal loop and the previousConfigs update, so the next pass redoes that work.
                _logger.log(Level.FINE, "Admin Exception in ConfigStatsChecker: ", ae);
            }
        }
    }

    private void chkMonStatusAndRegisterMBeans(
        String configName) throws AdminException {
        try {
            // Go through all agents, and see if one says monitoring is enabled
            boolean enable = false;

            Iterator connectors = AgentRegistry.getAgentIterator();
            while ( connectors.hasNext() ) {
                AgentConnector con = (AgentConnector)connectors.next();

                // Disconnected agents are skipped; if none is connected, enable stays false and
                // the config's MBean is unregistered.
                if ( !con.isConnected() ) {
                    continue;
                }

                Object isMonitorOnParams[] =
                    new Object[] {configName, con.getHostName()};

                // Asks the monitor MBean whether monitoring is on for this config on this agent's
                // host, with a signature built from the argument objects.
                Boolean result = (Boolean)mbs.invoke(
                    ObjectNameUtil.MONITOR_OBJ,
                    "isMonitoringEnabled",
                    isMonitorOnParams,
                    Util.buildSignature(isMonitorOnParams));

                // One agent reporting true is enough; the remaining agents are not queried.
                if ( result.booleanValue() == true ) {
                    enable = true;
                    break;
                }
            }

            if ( enable == true ) {
                // check to see if it is already registered

                ObjectName configObjectName = ObjectNameRegistry.getObjectName(
                    MonitoringConstants.CONFIG, new String[] {configName} );

                // The check keeps repeated passes from registering a second MBean under the same
                // name.
                if ( !mbs.isRegistered(configObjectName) ) {
                    _logger.log(Level.FINE, "Registering config monitoring mbean for config: " + configName);

                    try {
                        // Registration builds its name from the "config" key while the lookups use
                        // MonitoringConstants.CONFIG; the two must give the same name for later
                        // passes to find it.
                        mbs.registerMBean(new ConfigStatsMBean(configName),
                            ObjectNameRegistry.getObjectName("config",
                                new String[] {configName} ));
                    } catch (Exception e) {
                        // Any registration failure, including one from the ConfigStatsMBean
                        // constructor, is wrapped in an AdminException.
                        throw new AdminException(77, e);
                    }
                }
            } else {
                // unregister these mbeans
                unregisterMBeans(configName);
            }
        } catch (MBeanException mbe) {
            throw new AdminException(77, mbe);
        } catch (InstanceNotFoundException infe) {
            throw new AdminException(77, infe);
        } catch (ReflectionException rfe) {
            throw new AdminException(77, rfe);
        }
    }

    /**
     * Calling this for a config with no registered MBean does nothing; any failure is rethrown as
     * an AdminException.
     */
    private void unregisterMBeans(String configName) throws AdminException {
        try {
            // check to see if it is still registered
            ObjectName configObjectname = ObjectNameRegistry.getObjectName(
                MonitoringConstants.CONFIG, new String[] {configName} );
            if ( mbs.isRegistered( configObjectname ) ) {
                mbs.unregisterMBean( configObjectname );
            }
        } catch (Exception e) {
            throw new AdminException(77, e);
        }
    }
}
