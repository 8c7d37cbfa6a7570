/*
 * Exposes JVM statistics for the JSR 174 extended statistics interface by reading a few named
 * values from a JVM management MBean and returning fixed placeholder values for the rest. The
 * keyed constructor resolves the MBean's ObjectName through ObjectNameRegistry and keeps the
 * MBeanServer. Getters that read data then pass an attribute name to inherited helpers such as
 * getIntValue and getLongValue. Nine getters read data: the class loading counts, used heap, the
 * thread counts, and total garbage collection count and time. Every other getter returns -1, null
 * or false, and the three void methods do nothing.
 */
package com.sun.web.admin.monitoring.jesmf.delegates;

import com.sun.cmm.statistics.CMM_JVMJSR174ExtStats;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.monitoring.ObjectNameRegistry;

import javax.management.MBeanServer;

/**
 * Every statistic method is final, so a subclass can change only the constructors and inherited
 * behaviour, not which values are read or fixed.
 */
public class JVMJSR174StatsDelegate extends WSObjectInstrumSupport 
    implements CMM_JVMJSR174ExtStats{

    /**
     * Binds only the interface class and name; dataMBean and mbs are not assigned here, so the
     * getters that read data rely on whatever the superclass leaves in those fields.
     */
    public JVMJSR174StatsDelegate(String name){
        super(CMM_JVMJSR174ExtStats.class, name);
    }

    public JVMJSR174StatsDelegate(String name, String[] keys, MBeanServer mbs)
            throws AdminException {

        super(CMM_JVMJSR174ExtStats.class, name);
        // The superclass call must come first, then the ObjectName is built from
        // MonitoringConstants.JVM_MANAGEMENT plus the keys; if the registry throws AdminException,
        // construction fails before mbs is stored.
        this.dataMBean = ObjectNameRegistry.getObjectName(
                MonitoringConstants.JVM_MANAGEMENT, keys);
        this.mbs = mbs;
    }

    /**
     * The three flags go straight to the superclass constructor and are not kept here; no MBean
     * name or server is set by this form.
     */
    public JVMJSR174StatsDelegate(String name, boolean coherencewithAS8,
                                   boolean statisticsvalidity,
                                   boolean monitoringstate) {
        super(CMM_JVMJSR174ExtStats.class, name, coherencewithAS8,
                                          statisticsvalidity,
                                          monitoringstate);
    }

    public final java.util.Date getStartTime() {
        return null;
    }

    public final java.util.Date getLastSampleTime() {
        return null;
    }

    /**
     * Fixed at -1; the garbage collection count that is actually read is served by
     * getTotalCollectionCount from countGarbageCollections.
     */
    public final int getCountGarbageCollections() {
        return-1;
    }

    public final long getAvailableProcessors() {
        return -1;
    }

    public final long getFreeMemory() {
        return -1;
    }

    public final long getTotalMemory() {
        return -1;
    }

    public final long getMaxMemory() {
        return -1;
    }

    public final java.util.Date getJVMStartTime() {
        return null;
    }

    /**
     * Read as an int from countClassesLoaded; the total and unloaded class counts below use
     * getLongValue with their own attribute names.
     */
    public final int getLoadedClassCount() {
        return getIntValue("countClassesLoaded");
    }

    public final long getTotalLoadedClassCount() {
        return getLongValue("countTotalClassesLoaded");
    }

    public final long getUnloadedClassCount() {
        return getLongValue("countClassesUnloaded");
    }

    public final long getTotalCompilationTime() {
        return -1;
    }

    public final int getObjectPendingFinalizationCount() {
        return -1;
    }

    /**
     * Used heap comes from sizeHeap, while committed heap and both non-heap sizes below are fixed
     * at -1.
     */
    public final long getUsedHeapSize() {
        return getLongValue("sizeHeap");
    }

    public final long getCommittedHeapSize() {
        return -1;
    }

    public final long getUsedNonHeapSize() {
        return -1;
    }

    public final long getCommittedNonHeapSize() {
        return -1;
    }

    /**
     * Current and peak thread counts are ints from countThreads and peakThreads; the
     * started-thread total is a long and the daemon count is not read.
     */
    public final int getThreadCount() {
        return getIntValue("countThreads");
    }

    public final int getPeakThreadCount() {
        return getIntValue("peakThreads");
    }

    public final long getTotalStartedThreadCount() {
        return getLongValue("countTotalThreadsStarted");
    }

    public final int getDaemonThreadCount() {
        return -1;
    }

    /**
     * Thread-level queries, including the overloads that take thread ids, return null or -1
     * whatever id is passed.
     */
    public final long[] getAllThreadIds() {
        return null;
    }

    public final javax.management.openmbean.CompositeData[] getThreadInfo(
                                      long[] arg0) {
        return null;
    }

    public final javax.management.openmbean.CompositeData getThreadInfo(long arg0) {
        return null;
    }

    public final long getCurrentThreadCpuTime() {
        return -1;
    }

    public final long getCurrentThreadUserTime() {
        return -1;
    }

    public final long getThreadCpuTime(long arg0) {
        return -1;
    }

    public final long getThreadUserTime(long arg0) {
        return -1;
    }

    public final long[] getMonitorDeadlockedThreads() {
        return null;
    }

    public final String[] getGarbageCollectorNames() {
        return null;
    }

    public final long getCollectionCount(String arg0) {
        return -1;
    }

    public final long getCollectionTime(String arg0) {
        return -1;
    }

    /**
     * Total count and time are the only garbage collection values read; the per-collector variants
     * above take a collector name but always return -1.
     */
    public final long getTotalCollectionCount() {
        return getLongValue("countGarbageCollections");
    }

    public final long getTotalCollectionTime() {
        return getLongValue("millisecondsGarbageCollection");
    }

    /**
     * Memory manager and memory pool queries below return null, -1 or false for any name,
     * including null.
     */
    public final java.lang.String[] getMemoryManagerNames() {
        return null;
    }

    public final java.lang.String[] getMemoryManagerNames(java.lang.String arg0) {
        return null;
    }

    public final java.lang.String[] getMemoryPoolNames(java.lang.String arg0) {
        return null;
    }

    public final java.lang.String[] getMemoryPoolNames() {
        return null;
    }

    public final boolean isMemoryManagerValid(java.lang.String arg0) {
        return false;
    }

    public final java.lang.String getMemoryPoolType(java.lang.String arg0) {
        return null;
    }

    public final long getCommittedUsage(java.lang.String arg0) {
        return -1;
    }

    public final long getInitUsage(java.lang.String arg0) {
        return -1;
    }

    public final long getMaxUsage(java.lang.String arg0) {
        return -1;
    }

    public final long getUsedUsage(java.lang.String arg0) {
        return -1;
    }

    public final long getCommittedPeakUsage(java.lang.String arg0) {
        return -1;
    }

    public final long getInitPeakUsage(java.lang.String arg0) {
        return -1;
    }

    public final long getMaxPeakUsage(java.lang.String arg0) {
        return -1;
    }

    public final long getUsedPeakUsage(java.lang.String arg0) {
        return -1;
    }

    public final boolean isMemoryPoolValid(java.lang.String arg0) {
        return false;
    }

    /**
     * Does nothing; no peak state is kept here, so there is nothing to reset.
     */
    public final void resetPeakUsage(java.lang.String arg0) {
    }

    public final long getUsageThreshold(java.lang.String arg0) {
        return -1;
    }

    /**
     * The threshold argument is discarded, so getUsageThreshold still returns -1 after this call.
     */
    public final void setUsageThreshold(java.lang.String arg0, long arg1) {
    }

    public final boolean isUsageThresholdExceeded(java.lang.String arg0) {
        return false;
    }

    public final long getUsageThresholdCount(java.lang.String arg0) {
        return -1;
    }

    public final boolean isUsageThresholdSupported(java.lang.String arg0) {
        return false;
    }

    public final long getCollectionUsageThreshold(java.lang.String arg0) {
        return -1;
    }

    public final void setCollectionUsageThreshold(java.lang.String arg0, long arg1) {
    }

    public final boolean isCollectionUsageThresholdExceeded(java.lang.String arg0) {
        return false;
    }

    public final long getCollectionUsageThresholdCount(java.lang.String arg0) {
        return -1;
    }

    public final long getCommittedCollectionUsage(java.lang.String arg0) {
        return -1;
    }

    public final long getInitCollectionUsage(java.lang.String arg0) {
        return -1;
    }

    public final long getMaxCollectionUsage(java.lang.String arg0) {
        return -1;
    }

    public final long getUsedCollectionUsage(java.lang.String arg0) {
        return -1;
    }

    public final boolean isCollectionUsageThresholdSupported(java.lang.String arg0) {
        return false;
    }

    /**
     * Uptime and the heap size bounds and water marks are all fixed at -1.
     */
    public final long getUpTime() {
        return -1;
    }

    public final long getHeapSize() {
        return -1;
    }

    public final long getHeapSizeUpperBound() {
        return -1;
    }

    public final long getHeapSizeLowerBound() {
        return -1;
    }

    public final long getHeapSizeLowWaterMark() {
        return -1;
    }

    public final long getHeapSizeHighWaterMark() {
        return -1;
    }

}
