/*
 * Publishes a web module's servlet cache statistics under CMM_WSServletCacheStats, reading
 * attributes from the data MBean registered for WEB_MODULE_CACHE under the given nodes. Hits,
 * misses, entry count, overflow count and table size come from the base class's cached map. Every
 * other statistic returns a fixed -1. Only the constructor that takes nodes and an MBeanServer
 * connects a data source; with the other two, the mapped getters also return -1.
 */
package com.sun.web.admin.monitoring.jesmf.delegates;

import com.sun.cmm.statistics.CMM_WSServletCacheStats;
import com.sun.mfwk.instrum.me.MfCoherentStatistics;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.monitoring.ObjectNameRegistry;

import javax.management.MBeanServer;

public class WSServletCacheStatsDelegate extends WSObjectInstrumSupport implements
        CMM_WSServletCacheStats, MfCoherentStatistics
{
    public WSServletCacheStatsDelegate(String objectName) {
        super(com.sun.cmm.statistics.CMM_WSServletCacheStats.class, objectName);

    }

    public WSServletCacheStatsDelegate(String objectName,
                                            boolean isRelations,
                                            boolean isStatistics,
                                            boolean isValue) {
        super(com.sun.cmm.statistics.CMM_WSServletCacheStats.class, objectName,
                isRelations, isStatistics, isValue);

    }

    public WSServletCacheStatsDelegate(String objectName,
                                       String nodes[],
                                       MBeanServer mbs)
        throws AdminException {
        super(com.sun.cmm.statistics.CMM_WSServletCacheStats.class,
              objectName);
        
        // Any AdminException from the name lookup propagates out of this constructor, before mbs
        // is set.
        this.dataMBean = ObjectNameRegistry.getObjectName(
                MonitoringConstants.WEB_MODULE_CACHE, nodes);
        this.mbs = mbs;
    }

    public int getAddCount() {
        return -1;
    }

    public float getCacheHitRate() {
        return -1;
    }

    public long getCacheHits() {
        // A missing countHits key, or a value type the converter does not handle, gives -1.
        return getDerivedLongValue("countHits");
    }

    public long getCacheMisses() {
        return getDerivedLongValue("countMisses");
    }

    public long getCreateTime() {
        return -1;
    }

    /**
     * Overrides the base class, which returns -1 here, with the countEntries attribute.
     */
    public long getEntriesCount() {
        return getDerivedLongValue("countEntries");
    }

    public long getLastAccessTime() {
        return -1;
    }

    public long getLruListLength() {
        return -1;
    }

    public float getMissRate() {
        return -1;
    }

    public int getOverflowCount() {
        // getIntValue requires an Integer; a Long stored under countEntriesOverflowed would throw
        // ClassCastException.
        return getIntValue("countEntriesOverflowed");
    }

    public float getReadRate() {
        return -1;
    }

    public long getReads() {
        return -1;
    }

    public int getRefreshCount() {
        return -1;
    }

    public int getRemovalCount() {
        return -1;
    }

    public int getTableSize() {
        // Same Integer requirement as the overflow count; a missing tableSize key returns -1.
        return getIntValue("tableSize");
    }

    public int getTrimCount() {
        return -1;
    }

    public float getWriteRate() {
        return -1;
    }

    public long getWrites() {
        return -1;
    }
}
