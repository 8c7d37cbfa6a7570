/*
 * Declares the non-attribute operations of SessionReplicationStatsMBean: refresh, update timer,
 * and per-instance store stats access.
 */
package com.sun.web.admin.monitoring;

interface SessionReplicationStatsObject {
    //no attribute here
    public void refreshSessionReplicationStats();
    public UpdateTimer getUpdateTimer();	 
    public InstanceSessionStoreStats getInstanceStats(String instanceName);
    public void addInstance(String instanceId);
}
