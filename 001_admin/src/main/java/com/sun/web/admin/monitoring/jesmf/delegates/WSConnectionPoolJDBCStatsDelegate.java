/*
 * Publishes JDBC connection pool statistics under the CMM_WSConnectionPoolJDBCStats interface by
 * reading attributes from a monitoring data MBean. Only the constructor that takes node names and
 * an MBeanServer sets the MBean name and server that the inherited getters query. Each mapped
 * getter reads one attribute key from the base class's cached map through its refresh and
 * conversion helpers. Every other statistic returns a fixed -1, or null for the BigInteger
 * squared-time total.
 */
package com.sun.web.admin.monitoring.jesmf.delegates;

import com.sun.cmm.statistics.CMM_WSConnectionPoolJDBCStats;
import com.sun.mfwk.instrum.me.MfCoherentStatistics;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.monitoring.ObjectNameRegistry;

import java.math.BigInteger;

import javax.management.MBeanServer;

public class WSConnectionPoolJDBCStatsDelegate extends WSObjectInstrumSupport
                                               implements CMM_WSConnectionPoolJDBCStats,
                                                          MfCoherentStatistics {

    /**
     * Sets neither dataMBean nor mbs, so the base class can never load its map, and every mapped
     * getter here returns its missing-key default, such as -1.
     */
    public WSConnectionPoolJDBCStatsDelegate(String name) {
        super(com.sun.cmm.statistics.CMM_WSConnectionPoolJDBCStats.class,
              name);

    }

    /**
     * The three flags go straight to the CMM base class; as with the name-only constructor, no
     * data source is set.
     */
    public WSConnectionPoolJDBCStatsDelegate(String objectName,
                                             boolean isRelations,
                                             boolean isStatistics,
                                             boolean isValue) {

        super(com.sun.cmm.statistics.CMM_WSConnectionPoolJDBCStats.class,
              objectName, isRelations, isStatistics, isValue);
    }

    public WSConnectionPoolJDBCStatsDelegate(String objectName,
                                             String nodes[],
                                             MBeanServer mbs)
        throws AdminException {

        super(com.sun.cmm.statistics.CMM_WSConnectionPoolJDBCStats.class,
              objectName);
        
        // The MBean name is looked up from the JDBC pool constant and the node path; any
        // AdminException from the lookup propagates out of this constructor.
        this.dataMBean = ObjectNameRegistry.getObjectName(
                MonitoringConstants.JDBC_POOL, nodes);
        this.mbs = mbs;
    }

    public long getAverageConnWaitTime() {
        // getLongValue forwards to getDerivedLongValue, so an Integer, Double or numeric String
        // stored under this key is also converted to a long.
        return getLongValue("millisecondsAverageQueued");
    }

    public long getConnRequestWaitTimeCurrent() {
        return -1;
    }

    public long getConnRequestWaitTimeHighWaterMark() {
        return -1;
    }

    public long getConnRequestWaitTimeLowWaterMark() {
        return -1;
    }

    public long getFreePoolSize() {
        return -1;
    }

    public long getFreePoolSizeHighWaterMark() {
        return -1;
    }

    public long getFreePoolSizeLowWaterMark() {
        return -1;
    }

    public long getFreePoolSizeTotal() {
        return -1;
    }

    public int getLeasedConnections() {
        // getIntValue casts the stored value to Integer, so this key must hold an Integer; a Long
        // here would throw ClassCastException.
        return getIntValue("countLeasedConnections");
    }

    public long getNumConnAcquired() {
        return -1;
    }

    public long getNumConnCreated() {
        return -1;
    }

    public long getNumConnDestroyed() {
        return -1;
    }

    public long getNumConnFailedValidation() {
        // A missing key, or a value of a type the converter does not handle, yields -1, which
        // callers cannot tell apart from a real -1.
        return getDerivedLongValue("countTotalFailedValidationConnections");
    }

    public long getNumConnFreeCurrent() {
        return getDerivedLongValue("countFreeConnections");
    }

    public long getNumConnFreeHighWaterMark() {
        return -1;
    }

    public long getNumConnFreeLowWaterMark() {
        return -1;
    }

    public long getNumConnReleased() {
        return -1;
    }

    public long getNumConnNotSuccessfullyMatched() {
        return -1;
    }

    public long getNumConnSuccessfullyMatched() {
        return -1;
    }

    public long getNumConnTimedOut() {
        return getDerivedLongValue("countWaitQueueTimeouts");
    }

    public long getNumConnUsedCurrent() {
        return getDerivedLongValue("currentConnections");
    }

    public long getNumConnUsedHighWaterMark() {
        return -1;
    }

    public long getNumConnUsedLowWaterMark() {
        return -1;
    }

    public long getPoolSize() {
        return -1;
    }

    public long getPoolSizeHighWaterMark() {
        return -1;
    }

    public long getPoolSizeLowWaterMark() {
        return -1;
    }

    public long getPoolSizeTotal() {
        return -1;
    }

    public int getTotalClosedConnections() {
        // Reports the countConnectionIdleTimeouts attribute as the closed-connection total.
        return getIntValue("countConnectionIdleTimeouts");
    }

    public int getTotalLeasedConnections() {
        // The long is narrowed with a plain cast, which keeps only the low 32 bits: 4294967297
        // becomes 1.
        return (int) getLongValue("countTotalLeasedConnections");
    }

    public int getTotalRecreatedConnections() {
        // Reads the same countQueued key as getWaitQueueLength, but through the Integer-only
        // getIntValue.
        return getIntValue("countQueued");
    }

    /**
     * Takes the current queue length (countQueued), not the peak one.
     */
    public long getWaitQueueLength() {
        return getDerivedLongValue("countQueued");
    }

    public long getWaitingTime() {
        return -1;
    }

    public long getWaitingTimeMaxTime() {
        // Peak wait in milliseconds; there is no matching minimum, which stays at -1.
        return getLongValue("millisecondsPeakWait");
    }

    public long getWaitingTimeMinTime() {
        return -1;
    }

    public BigInteger getWaitingTimeTotalSquaredTime() {
        return null;
    }

    public long getWaitingTimeTotalTime() {
        return -1;
    }

    public long getWaitQueueLengthLowWaterMark() {
        return -1;
    }

    public long getWaitQueueLengthHighWaterMark() {
        return -1;
    }
}
