/*
 * Maps DNS cache statistics onto CMM_DnsCacheStats. The name-array constructor resolves an object
 * name in the DNS_BUCKET domain and stores it with the MBean server. Lookup counts, cache hits and
 * misses are read by key with getLongValue, and the two enable flags with getBooleanValue. The
 * remaining getters return -1 without any lookup: the rates, entry counts, access and create
 * times, and reads and writes.
 */
package com.sun.web.admin.monitoring.jesmf.delegates;

import com.sun.cmm.statistics.CMM_DnsCacheStats;
import com.sun.mfwk.instrum.me.MfCoherentStatistics;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.monitoring.ObjectNameRegistry;

import javax.management.MBeanServer;

public class DnsCacheStatsDelegate
    extends WSObjectInstrumSupport
    implements CMM_DnsCacheStats, MfCoherentStatistics {

    public DnsCacheStatsDelegate(String instanceName) {
        super(CMM_DnsCacheStats.class, instanceName);
    }

    public DnsCacheStatsDelegate(String instanceName, boolean
        isEnabled,
        boolean hasSm,
        boolean hasDm) {
        super(CMM_DnsCacheStats.class, instanceName, isEnabled, hasSm, hasDm);
    }

    /**
     * Resolves the object name in the DNS_BUCKET domain from the name parts; an AdminException
     * from the registry propagates to the caller.
     */
    public DnsCacheStatsDelegate(String instanceName,
        String [] name, MBeanServer mbs) throws AdminException {

        super(CMM_DnsCacheStats.class, instanceName);
        this.dataMBean =
        ObjectNameRegistry.getObjectName(MonitoringConstants.DNS_BUCKET,
            name);
        this.mbs = mbs;
    }

    //CMM_DnsCacheStats API's
    public long getAsyncAddrLookupsCount() {
        return getLongValue("countAsyncAddrLookups");
    }

    public long getAsyncLookupsInProgressCount() {
        return getLongValue("countAsyncLookupsInProgress");
    }

    public long getAsyncNameLookupsCount() {
        return getLongValue("countAsyncNameLookup");
    }

    /**
     * The rate is not computed from getCacheHits and getCacheMisses even though both are read; it
     * is always -1.0, and so is getMissRate.
     */
    public float getCacheHitRate() {
        return (float) -1.0;
    }

    public long getCacheHits() {
        return getLongValue("countCacheHits");
    }

    public long getCacheMisses() {
        return getLongValue("countCacheMisses");
    }

    public long getCountCacheEntries() {
        return -1L;
    }

    public long getCreateTime() {
        return -1L;
    }

    public long getLastAccessTime() {
        return -1L;
    }

    public long getMaxCacheEntries() {
        return -1L;
    }

    public float getMissRate() {
        return (float) -1.0;
    }

    public float getReadRate() {
        return (float) -1.0;
    }

    public long getReads() {
        return -1L;
    }

    public float getWriteRate() {
        return (float) -1.0;
    }

    public long getWrites() {
        return -1L;
    }

    /**
     * Both flags read booleans by key from the inherited helper, so they go through the same data
     * source as the counters.
     */
    public boolean isFlagAsyncEnabled() {
        return getBooleanValue("flagAsyncEnabled");
    }

    public boolean isFlagCacheEnabled() {
        return getBooleanValue("flagCacheEnabled");
    }

}
