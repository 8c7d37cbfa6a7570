package com.sun.web.admin.monitoring;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.configurator.InstanceDirFilter;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class detects instance add/removes.
 */
public class InstanceChecker implements Runnable {

    private static Logger _logger = Util.getLogger();

    // Map that stores instance name as key and InstanceInfo as values
    // (concurrent: the stats poller iterates it on its own thread while instances are checked)
    private static Map<String, InstanceInfo> instanceInfoMap;

    /**
     * Each construction replaces the static map with an empty one, so every instance directory
     * counts as new on the next check.
     */
    public InstanceChecker() {
        _logger.log(Level.FINE, "InstanceChecker is being initialized.");
        // Initialize the InstanceInfo HashMap
        instanceInfoMap = new ConcurrentHashMap<String, InstanceInfo>();
    }

    /**
     * Checks for instance add/removes. Implements Runnable interface
     */
    public void run() {
        // AdminException is logged here instead of leaving run(), so one failed check does not end
        // the calling thread.
        try {
            addRemoveInstances();
        } catch (AdminException ex) {
            _logger.log(Level.WARNING, "Exception in InstanceCheckThread", ex);
        }
    }

    /**
     * Checks for added or removed instances since last invocation and creates
     * or removes InstanceInfo accordingly.
     */
    private synchronized void addRemoveInstances()
            throws AdminException {

        // The current instances are the directory names under the instance root that pass
        // InstanceDirFilter.
        String[] currInstances =
                new File(AdminEnvironment.getInstanceRoot()).list(
                new InstanceDirFilter());

        // Look for new instances
        for (String name : currInstances) {
            if (!instanceInfoMap.containsKey(name)) {
                ///// New Instance /////
                // Add to hashmap
                InstanceInfo instanceInfo = new InstanceInfo(name);
                instanceInfoMap.put(name, instanceInfo);
            }
        }

        // If count match, no removes.
        if (currInstances.length == instanceInfoMap.size()) {
            return;
        }

        ArrayList<String> removedInstanceNames = null;
        List<String> listCurrInstances = Arrays.asList(currInstances);

        // Names are collected first and removed afterwards, because removing keys while iterating
        // keySet throws ConcurrentModificationException.
        for (String oldInstanceName : instanceInfoMap.keySet()) {
            if (!listCurrInstances.contains(oldInstanceName)) {
                if (removedInstanceNames == null) {
                    removedInstanceNames = new ArrayList<String>();
                }
                removedInstanceNames.add(oldInstanceName);
            }
        }

        if (removedInstanceNames != null) {

            for (String removedInstanceName : removedInstanceNames) {
                StatsPoller.unregisterMBeans(removedInstanceName);
                InstanceInfo removedInstanceInfo = instanceInfoMap.remove(removedInstanceName);
                if (removedInstanceInfo != null)
                    removedInstanceInfo.freeConnection();
            }
        }
    }

    /**
     * Returns the shared map itself, so callers see later additions and removals.
     */
    protected static Map getInstanceInfoMap() {
        return instanceInfoMap;
    }

}
