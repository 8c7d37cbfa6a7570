/*
 * Reports request-queue statistics from the THREAD_POOL MBean. The queued count and its peak come
 * from countQueued and peakQueued through getDerivedLongValue, while the overflow and total-queued
 * counts are fixed at -1. Of the three constructor forms, only the keyed one sets dataMBean and
 * mbs.
 */
package com.sun.web.admin.monitoring.jesmf.delegates;

import com.sun.cmm.statistics.CMM_SWRQueueStats;
import com.sun.mfwk.instrum.me.MfCoherentStatistics;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.monitoring.ObjectNameRegistry;

import javax.management.MBeanServer;

public class SWRQueueStatsDelegate extends WSObjectInstrumSupport
    implements CMM_SWRQueueStats, MfCoherentStatistics {

    public SWRQueueStatsDelegate(String name){
        super(CMM_SWRQueueStats.class, name); 
    }

    public SWRQueueStatsDelegate(String name, boolean coherencewithAS8,
                                 boolean statisticsvalidity,
                                 boolean monitoringstate) {
        super(CMM_SWRQueueStats.class, name, coherencewithAS8,
                                             statisticsvalidity,
                                             monitoringstate);
    }

    public SWRQueueStatsDelegate(String name, String[] keys, MBeanServer mbs)
            throws AdminException {

        super(CMM_SWRQueueStats.class, name);
        // Resolved from MonitoringConstants.THREAD_POOL and the keys; an AdminException from the
        // registry lookup aborts construction.
        this.dataMBean = ObjectNameRegistry.getObjectName( 
                                                MonitoringConstants.THREAD_POOL,
                                                                           keys);
        this.mbs = mbs;
    }

    public long getOverflowsCount() {
        return -1;
    }

    public long getQueuedCount () {
        return getDerivedLongValue("countQueued");
    }

    public long getQueuedHighWater() {
        return getDerivedLongValue("peakQueued");
    }

    public long getTotalQueuedCount() {
        return -1;
    }

}
