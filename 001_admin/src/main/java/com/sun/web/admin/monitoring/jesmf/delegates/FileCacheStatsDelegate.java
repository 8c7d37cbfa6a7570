/*
 * Maps file-cache statistics onto CMM_FileCacheStats. The name-array constructor resolves an
 * object name in the FILE_CACHE_BUCKET domain and stores it with the MBean server. Content, info
 * and overall hit and miss counts, entry limits, cache sizes, max age and the enable flag are read
 * by key through inherited helpers. The generic cache getters return fixed values instead: rates,
 * hits, misses, entry count, times, page figures, reads and writes give -1, and the file name
 * gives null.
 */
package com.sun.web.admin.monitoring.jesmf.delegates;

import com.sun.cmm.statistics.CMM_FileCacheStats;
import com.sun.mfwk.instrum.me.MfCoherentStatistics;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.monitoring.ObjectNameRegistry;

import javax.management.MBeanServer;

public class FileCacheStatsDelegate
    extends WSObjectInstrumSupport
    implements CMM_FileCacheStats, MfCoherentStatistics {

    public FileCacheStatsDelegate(String instanceName) {
        super(CMM_FileCacheStats.class, instanceName);
    }

    public FileCacheStatsDelegate(String instanceName, boolean
        isEnabled,
        boolean hasSm, boolean hasDm) {
        super(CMM_FileCacheStats.class, instanceName, isEnabled,
            hasSm, hasDm);
    }

    /**
     * Resolves the object name in the FILE_CACHE_BUCKET domain from the name parts; a registry
     * failure surfaces as AdminException and no instance is built.
     */
    public FileCacheStatsDelegate(String instanceName,
        String [] name, MBeanServer mbs) throws AdminException {

        super(CMM_FileCacheStats.class, instanceName);
        this.dataMBean =
        ObjectNameRegistry.getObjectName(
            MonitoringConstants.FILE_CACHE_BUCKET, name);
        this.mbs = mbs;
    }

    /**
     * Fixed at -1.0. getCacheHits and getCacheMisses below are also -1, while the real hit and
     * miss totals are exposed through getCountHits and getCountMisses.
     */
    public float getCacheHitRate() {
        return (float) -1.0;
    }

    public long getCacheHits() {
        return -1L;
    }

    public long getCacheMisses() {
        return -1L;
    }

    public long getCountContentHits() {
        return getLongValue("countContentHits");
    }

    public long getCountContentMisses() {
        return getLongValue("countContentMisses");
    }

    public long getCountEntries() {
        return -1L;
    }

    public long getCountHits() {
        return getLongValue("countHits");
    }

    public long getCountInfoHits() {
        return getLongValue("countInfoHits");
    }

    public long getCountInfoMisses() {
        return getLongValue("countInfoMisses");
    }

    public long getCountMisses() {
        return getLongValue("countMisses");
    }

    public long getCountOpenEntries() {
        return getLongValue("countOpenEntries");
    }

    public long getCreateTime() {
        return -1L;
    }

    /**
     * Returns null rather than a string; callers formatting this value must handle null.
     */
    public String getFileName() {
        return null;
    }

    public long getLastAccessTime() {
        return -1L;
    }

    /**
     * This getter and the four page getters return int -1, unlike the long and float sentinels
     * used elsewhere in this class.
     */
    public int getMap() {
        return -1;
    }

    /**
     * The four limit getters that follow read the keys maxEntries, maxHeapCacheSize,
     * maxMmapCacheSize and maxOpenEntries.
     */
    public long getMaxEntries() {
        return getLongValue("maxEntries");
    }

    public long getMaxHeapCacheSize() {
        return getLongValue("maxHeapCacheSize");
    }

    public long getMaxMmapCacheSize() {
        return getLongValue("maxMmapCacheSize");
    }

    public long getMaxOpenEntries() {
        return getLongValue("maxOpenEntries");
    }

    public float getMissRate() {
        return (float) -1.0;
    }

    public int getPageCreate() {
        return -1;
    }

    public int getPageIn() {
        return -1;
    }

    public int getPageOut() {
        return -1;
    }

    public int getPageSize() {
        return -1;
    }

    public float getReadRate() {
        return (float) -1.0;
    }

    public long getReads() {
        return -1;
    }

    public long getSecondsMaxAge() {
        return getLongValue("secondsMaxAge");
    }

    public long getSizeHeapCache() {
        return getLongValue("sizeHeapCache");
    }

    public long getSizeMmapCache() {
        return getLongValue("sizeMmapCache");
    }

    public float getWriteRate() {
        return (float) -1.0;
    }

    public long getWrites() {
        return -1L;
    }

    /**
     * Reads the "flagEnabled" key as a boolean through the inherited helper.
     */
    public boolean isFlagEnabled() {
        return getBooleanValue("flagEnabled");
    }
}
