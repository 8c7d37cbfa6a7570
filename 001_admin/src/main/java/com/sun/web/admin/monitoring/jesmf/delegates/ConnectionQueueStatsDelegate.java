/*
 * Maps connection-queue statistics onto CMM_ConnectionQueueStats by passing fixed attribute keys
 * to inherited lookup helpers. The name-array constructor resolves an object name in the
 * CONN_QUEUE domain and stores it with the MBean server in inherited fields. Most getters use
 * getDerivedLongValue. Two use getLongValue. getID uses getDerivedStringValue. getCountMaxQueued
 * is fixed at -1.
 */
package com.sun.web.admin.monitoring.jesmf.delegates;

import com.sun.cmm.statistics.CMM_ConnectionQueueStats;
import com.sun.mfwk.instrum.me.MfCoherentStatistics;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.monitoring.ObjectNameRegistry;

import javax.management.MBeanServer;

public class ConnectionQueueStatsDelegate
    extends WSObjectInstrumSupport
    implements CMM_ConnectionQueueStats, MfCoherentStatistics {

    public ConnectionQueueStatsDelegate(String instanceName) {
        super(CMM_ConnectionQueueStats.class, instanceName);
    }

    public ConnectionQueueStatsDelegate(String instanceName, boolean
        isEnabled,
        boolean hasSm, boolean hasDm) {
        super(CMM_ConnectionQueueStats.class, instanceName, isEnabled,
            hasSm, hasDm);
    }

    /**
     * Resolves the object name in the CONN_QUEUE domain, not INSTANCE, so these delegates bind to
     * queue-level names; an AdminException from the registry leaves no instance.
     */
    public ConnectionQueueStatsDelegate(String instanceName,
        String [] name, MBeanServer mbs) throws AdminException {

        super(CMM_ConnectionQueueStats.class, instanceName);
        this.dataMBean =
        ObjectNameRegistry.getObjectName(MonitoringConstants.CONN_QUEUE, name);
        this.mbs = mbs;
    }

    public long getCountTotalConnections() {
        return getDerivedLongValue("countTotalConnections");
    }

    /**
     * Uses getLongValue rather than the derived variant; getTotalQueuedCount below does the same,
     * so changing the helper for either alters how its value is obtained.
     */
    public long getTicksTotalQueued() {
        return getLongValue("ticksTotalQueued");
    }

    public long getCountQueued1MinuteAverage() {
        return getDerivedLongValue("countQueued1MinuteAverage");
    }

    public long getCountQueued5MinuteAverage() {
        return getDerivedLongValue("countQueued5MinuteAverage");
    }

    public long getCountQueued15MinuteAverage() {
        return getDerivedLongValue("countQueued15MinuteAverage");
    }

    public String getID() {
        return getDerivedStringValue("connectionQueueId");
    }

    public long getQueuedCount() {
        return getDerivedLongValue("countQueued");
    }

    public long getOverflowsCount() {
        return getDerivedLongValue("countOverflows");
    }

    public long getTotalQueuedCount() {
        return getLongValue("countTotalQueued");

    }

    public long getQueuedHighWater() {
        return getDerivedLongValue("peakQueued");
    }

    /**
     * Returns -1 without any lookup, whereas getUpperLimit reads the "maxQueued" key.
     */
    public long getCountMaxQueued() {
        return -1L;
    }

    @Override
    public long getUpperLimit() {
        return getDerivedLongValue("maxQueued");
    }

}
