/*
 * Reports keep-alive queue statistics by resolving the KEEPALIVE_BUCKET MBean and reading named
 * counters through inherited helpers, with -1 for values it does not read. It implements both the
 * queue-timeout statistics interface and MfCoherentStatistics.
 */
package com.sun.web.admin.monitoring.jesmf.delegates;

import com.sun.cmm.statistics.CMM_QueueTimeoutStats;
import com.sun.mfwk.instrum.me.MfCoherentStatistics;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.monitoring.ObjectNameRegistry;

import javax.management.MBeanServer;

public class QueueTimeoutStatsDelegate extends WSObjectInstrumSupport 
    implements CMM_QueueTimeoutStats, MfCoherentStatistics{

    public QueueTimeoutStatsDelegate(String name){
        super(CMM_QueueTimeoutStats.class, name );
    }

    public QueueTimeoutStatsDelegate(String name, String[] keys,
            MBeanServer mbs)
            throws AdminException {

        super(CMM_QueueTimeoutStats.class, name);
        // The ObjectName comes from MonitoringConstants.KEEPALIVE_BUCKET plus the keys; an
        // AdminException from the registry aborts construction before mbs is set.
        this.dataMBean = ObjectNameRegistry.getObjectName(
                MonitoringConstants.KEEPALIVE_BUCKET, keys);
        this.mbs = mbs;
    }

    public QueueTimeoutStatsDelegate(String name, boolean coherencewithAS8,
                                      boolean statisticsvalidity,
                                      boolean monitoringstate){

        super(CMM_QueueTimeoutStats.class, name, coherencewithAS8,
                                             statisticsvalidity,
                                             monitoringstate);
    }

    /**
     * Read from countConnections through getDerivedLongValue; getQueuedCount reads the same name,
     * so both report one value.
     */
    public long getConnectionsCount(){
       return getDerivedLongValue( "countConnections" );
    }

    public long getHitCount(){
        return getLongValue("countHits");
    }

    public long getFlushCount(){
        return getLongValue("countFlushes");
    }

    /**
     * The long is narrowed to int, so a count above Integer.MAX_VALUE wraps, e.g. 2147483648
     * becomes -2147483648.
     */
    public int getTimeoutCount(){
        return (int) getLongValue("countTimeouts");
    }

    public long getRefusalCount(){
        return -1;
    }

    public long getTotalQueuedCount(){
        return -1;    
    }


    public long getOverflowsCount(){
       return -1;
    }

    public long getQueuedHighWater(){
       return -1;
    }

    public long getQueuedCount(){
       return getDerivedLongValue("countConnections");
    }

    /**
     * The upper limit is read from maxConnections with the same derived helper as the connection
     * count.
     */
    @Override
    public long getUpperLimit(){
       return getDerivedLongValue("maxConnections");
    }
}
