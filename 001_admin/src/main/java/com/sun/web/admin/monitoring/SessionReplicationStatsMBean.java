/*
 * Exposes session replication statistics for one server through MBean getters over int and string
 * arrays that a native call fills. It also keeps per-instance session store stats in a map.
 * refreshData fills the server-wide arrays. populateInstanceStats separately walks flattened
 * per-store arrays and updates only instances registered earlier through addInstance. The index
 * constants give both slot positions and, for the store arrays, the step from one store to the
 * next.
 */
package com.sun.web.admin.monitoring;

import java.lang.reflect.Method;
import java.util.HashMap;

public class SessionReplicationStatsMBean extends BaseMonitorMBean implements SessionReplicationStatsObject{ 
    // int attribute indexes
    public static final int COUNT_SELF_RECOVERY_ATTEMPTS_INDEX          = 0;
    public static final int COUNT_SELF_RECOVERY_FAILURES_INDEX          = 1;
    public static final int COUNT_FAILOVER_ATTEMPTS_INDEX               = 2;
    public static final int COUNT_FAILOVER_FAILURES_INDEX               = 3;
    public static final int COUNT_BACKUP_CONN_FAILURES_INDEX            = 4;
    public static final int COUNT_BACKUP_CONN_FAILOVER_SUCC_INDEX       = 5;
    public static final int COUNT_SENT_PUTS_INDEX                       = 6;
    public static final int COUNT_SENT_GETS_INDEX                       = 7;
    public static final int COUNT_SENT_REMOVES_INDEX                    = 8;
    public static final int COUNT_RECEIVED_PUTS_INDEX                   = 9;
    public static final int COUNT_RECEIVED_GETS_INDEX                   = 10;
    public static final int COUNT_RECEIVED_REMOVES_INDEX                = 11;
    public static final int ASYNC_QUEUE_ENABLED_INDEX                   = 12;
    public static final int COUNT_ASYNC_QUEUE_ENTRIES_INDEX             = 13;
    public static final int PEAK_ASYNC_QUEUE_ENTRIES_INDEX              = 14;
    public static final int COUNT_LOCK_FAILURES_INDEX                   = 15;
    /**
     * The LAST_INDEX constants are counts used as array sizes: here 16 int slots, numbered 0 to
     * 15.
     */
    public static final int SESSION_REPLICATION_INT_LAST_INDEX          = 16;

    // string attribute indexes
    public static final int STATE_INDEX                                 = 0;
    public static final int LIST_CLUSTER_MEMBERS_INDEX                  = 1;
    public static final int CURRENT_BACKUP_INSTANCE_ID_INDEX            = 2;
    public static final int SESSION_REPLICATION_STRING_LAST_INDEX       = 3;

    // string attributes for store stats
    public static final int WEBAPP_STORE_ID_INDEX                       = 0;
    public static final int WEBAPP_STORE_VSID_INDEX                     = 1;
    public static final int WEBAPP_STORE_URI_INDEX                      = 2;
    /**
     * Three strings per store, so the string arrays of consecutive stores start 3 apart.
     */
    public static final int WEBAPP_STORE_STRATTR_LAST_INDEX             = 3;

    // int attributes for store stats
    public static final int WEBAPP_STORE_COUNT_SESSIONS_INDEX           = 0;
    /**
     * One int per store, so consecutive stores' ints are adjacent.
     */
    public static final int WEBAPP_STORE_INTATTR_LAST_INDEX             = 1;

    private int[] _intAttributes = null;
    private String[] _stringAttributes = null;
    private String _serverId = null;
    /**
     * Keyed by instance id; entries are created only by addInstance.
     */
    private HashMap<String, InstanceSessionStoreStats> _instanceStoreStats;
    
    SessionReplicationStatsMBean(String serverId) {
        super();
	    _serverId = serverId;

        _intAttributes = new int[SESSION_REPLICATION_INT_LAST_INDEX];
        _stringAttributes = new String[SESSION_REPLICATION_STRING_LAST_INDEX];
        
        _instanceStoreStats = new HashMap<String, InstanceSessionStoreStats>();
    }

    public int getCountSelfRecoveryAttempts() {
    	return _intAttributes[COUNT_SELF_RECOVERY_ATTEMPTS_INDEX];
    }
    
    public int getCountSelfRecoveryFailures() {
        return _intAttributes[COUNT_SELF_RECOVERY_FAILURES_INDEX];
    }
    
    public int getCountFailoverAttempts() {
        return _intAttributes[COUNT_FAILOVER_ATTEMPTS_INDEX];
    }    

    public int getCountFailoverFailures() {
        return _intAttributes[COUNT_FAILOVER_FAILURES_INDEX];
    }
           
    public String getListClusterMembers() {
        return _stringAttributes[LIST_CLUSTER_MEMBERS_INDEX];
    }
    
    public String getCurrentBackupInstanceId() {
        return _stringAttributes[CURRENT_BACKUP_INSTANCE_ID_INDEX];
    }

    public String getState() {
        return _stringAttributes[STATE_INDEX];
    }
    
    public int getCountBackupConnFailures() {
        return _intAttributes[COUNT_BACKUP_CONN_FAILURES_INDEX];
    }
    
    public int getCountBackupConnectionFailoverSuccesses() {
        return _intAttributes[COUNT_BACKUP_CONN_FAILOVER_SUCC_INDEX];    
    }

    public int getCountSentPuts() {
        return _intAttributes[COUNT_SENT_PUTS_INDEX];
    }

    public int getCountSentGets() {
        return _intAttributes[COUNT_SENT_GETS_INDEX];    
    }
    
    public int getCountSentRemoves() {
        return _intAttributes[COUNT_SENT_REMOVES_INDEX];
    }

    public int getCountReceivedPuts() {
        return _intAttributes[COUNT_RECEIVED_PUTS_INDEX];
    }
    
    public int getCountReceivedGets() {
        return _intAttributes[COUNT_RECEIVED_GETS_INDEX];
    }
    
    public int getCountReceivedRemoves() {
        return _intAttributes[COUNT_RECEIVED_REMOVES_INDEX];
    }

    public boolean getAsyncQueueEnabledFlag() {
        // Any nonzero value reads as enabled.
        return (_intAttributes[ASYNC_QUEUE_ENABLED_INDEX]!=0)?true:false;    
    }

    public int getCountAsyncQueueEntries() {
        return _intAttributes[COUNT_ASYNC_QUEUE_ENTRIES_INDEX];
    }

    public int getPeakAsyncQueueEntries() {
        return _intAttributes[PEAK_ASYNC_QUEUE_ENTRIES_INDEX];
    }

    public int getCountLockFailures() {
        return _intAttributes[COUNT_LOCK_FAILURES_INDEX];
    }
    

    protected synchronized void refreshData() {
        int storeCount = _instanceStoreStats.size();
        // On failure nothing clears the arrays, so the getters return what they already held.
        if (! jniPopulateSessionReplicationStats(_serverId, _intAttributes, _stringAttributes)) {
            _logger.warning("Unable to refresh session replication statistics for server "
                    + _serverId);
        }
    }
    
    /**
     * instanceNames and sessionCounts are parallel, and sessionCounts[i] is the number of stores
     * for instance i; the store arrays are flattened in instance order. Example: A with 2 stores,
     * then B with 1, puts A's strings at 0-2 and 3-5 with ints at 0 and 1, and B's strings at 6-8
     * with its int at 2.
     */
    public void populateInstanceStats(String instanceNames[], int sessionCounts[],
                                        String storeStringAtttrs[],
                                        int storeIntAttrs[]) {
        // disable old viewable entries
        int strArrayIndex = 0;
        int intArrayIndex = 0;        
        for (int instanceIndex = 0; instanceIndex < instanceNames.length; instanceIndex++) {
            int wasStores = sessionCounts[instanceIndex];
            String instanceId = instanceNames[instanceIndex];        
            InstanceSessionStoreStats instanceStats = _instanceStoreStats.get(instanceId);
            
            // Only instances that have been added get their stores updated
            if (instanceStats != null) {
                // Invalidation comes before the updates, and removeInvalidItems runs only after
                // every store reported for this instance has been updated.
                instanceStats.invalidateStats();
                int storeIndex = 0;
                for (int wasItemsIndex = 0; wasItemsIndex < wasStores; wasItemsIndex++) {
                    // Each store is looked up by its id within this instance's stats.
                    String storeId = storeStringAtttrs[strArrayIndex + WEBAPP_STORE_ID_INDEX]; 
                    String urlIndex = null;

                    instanceStats.getWebAppStore(storeId).updateStats(
                            storeStringAtttrs[strArrayIndex + WEBAPP_STORE_VSID_INDEX],
                            storeStringAtttrs[strArrayIndex + WEBAPP_STORE_URI_INDEX],
                            storeIntAttrs[intArrayIndex + WEBAPP_STORE_COUNT_SESSIONS_INDEX]);
                    strArrayIndex += WEBAPP_STORE_STRATTR_LAST_INDEX;
                    intArrayIndex += WEBAPP_STORE_INTATTR_LAST_INDEX;
                    storeIndex++;
                }   // endfor
                // remove invalid viewable entries
                instanceStats.removeInvalidItems();
            } else {    // Ignore old stats values for instance
                // An instance that was never added still moves both offsets past its stores, so
                // later instances read their own slots; skipping 2 stores moves the string offset
                // by 6 and the int offset by 2.
                strArrayIndex += (wasStores * WEBAPP_STORE_STRATTR_LAST_INDEX);
                intArrayIndex += (wasStores * WEBAPP_STORE_INTATTR_LAST_INDEX);
            }
        }
    }
      
    public void refreshSessionReplicationStats() {
	    refreshData();
    }

    public UpdateTimer getUpdateTimer() {
        return updateTimer;
    }
    
    public void addInstance(String instanceId) {
        // HashMap.put replaces an existing entry, so re-adding an id resets its stats to a fresh,
        // empty object.
        _instanceStoreStats.put(instanceId, new InstanceSessionStoreStats());   
    }
    
    public InstanceSessionStoreStats getInstanceStats(String instanceId) {   
        // Returns null for ids never passed to addInstance.
        return _instanceStoreStats.get(instanceId);
    }    

    void buildPersonalMethods() {
        Method[] personalMethods = null;
        personalMethods =
            com.sun.web.admin.monitoring.SessionReplicationStatsObject.class.getDeclaredMethods();
        for (Method m : personalMethods) {
            addToPersonalMethodsSet(m.getName());
        }

    }    
    
    private native boolean jniPopulateSessionReplicationStats(String serverId, int intArray[],
                                                              String[] stringArray);
}
