/*
 * Exposes a server process's file cache statistics as MBean attributes. The constructor takes a
 * long array from the shared ProcessStatsObject, each getter reads one fixed position in it, and
 * refreshData asks the shared object to refresh. The getters read the array reference obtained at
 * construction.
 */
package com.sun.web.admin.monitoring;

/**
 * An MBean to represent file cache statistics.
 * This MBean provides realtime data for file cache (under a given process) of a 
 * given server instance.
 */


public class FileCacheStatsMBean extends BaseProcessStatsMBean {

    /**
     * Positions in values; NUM_ATTRS is the number of positions used.
     */
    public static final int FLAG_ENABLED_INDEX = 0;
    public static final int SECONDS_MAX_AGE_INDEX = 1;
    public static final int COUNT_ENTRIES_INDEX = 2;
    public static final int MAX_ENTRIES_INDEX = 3;
    public static final int COUNT_OPEN_ENTRIES_INDEX = 4;
    public static final int MAX_OPEN_ENTRIES_INDEX = 5;
    public static final int SIZE_HEAP_CACHE_INDEX = 6;
    public static final int MAX_HEAP_CACHE_SIZE_INDEX = 7;
    public static final int SIZE_MMAP_CACHE_INDEX = 8;
    public static final int MAX_MMAP_CACHE_SIZE_INDEX = 9;
    public static final int COUNT_HITS_INDEX = 10;
    public static final int COUNT_MISSES_INDEX = 11;
    public static final int COUNT_INFO_HITS_INDEX = 12;
    public static final int COUNT_INFO_MISSES_INDEX = 13;
    public static final int COUNT_CONTENT_HITS_INDEX = 14;
    public static final int COUNT_CONTENT_MISSES_INDEX = 15;

    public static final int NUM_ATTRS = 16;

    /**
     * Holds the file cache figures indexed by the constants above, taken from getFileCacheValues
     * when the bean is built.
     */
    long[] values = null;

    String serverId = null;

    ProcessStatsObject processStatsObject = null;


    // Constructor
    public FileCacheStatsMBean(String serverId, int pid,
      ProcessStatsObject processStatsObject) {

        super(processStatsObject.getUpdateTimer());

        this.serverId = serverId;
        this.pid = pid;
        this.processStatsObject = processStatsObject;

        this.values = processStatsObject.getFileCacheValues();
    }

    // Get methods for all attributes of File Cache process
    // for a given server instance
    public boolean getFlagEnabled() {
        // Any nonzero value means enabled, so both 1 and -1 read as true.
        return (values[FLAG_ENABLED_INDEX] != 0);
    }

    /**
     * Narrowing from long to int keeps only the low 32 bits, so a stored value of 4294967297 reads
     * as 1.
     */
    public int getSecondsMaxAge() {
        return ((int)values[SECONDS_MAX_AGE_INDEX]);
    }

    public int getCountEntries() {
        return ((int)values[COUNT_ENTRIES_INDEX]);
    }

    public int getMaxEntries() {
        return ((int)values[MAX_ENTRIES_INDEX]);
    }

    public int getCountOpenEntries() {
        return ((int)values[COUNT_OPEN_ENTRIES_INDEX]);
    }

    public int getMaxOpenEntries() {
        return ((int)values[MAX_OPEN_ENTRIES_INDEX]);
    }

    /**
     * The size and count getters from here on return the stored long unchanged.
     */
    public long getSizeHeapCache() {
        return (values[SIZE_HEAP_CACHE_INDEX]);
    }

    public long getMaxHeapCacheSize() {
        return (values[MAX_HEAP_CACHE_SIZE_INDEX]);
    }

    public long getSizeMmapCache() {
        return (values[SIZE_MMAP_CACHE_INDEX]);
    }

    public long getMaxMmapCacheSize() {
        return (values[MAX_MMAP_CACHE_SIZE_INDEX]);
    }

    public long getCountHits() {
        return (values[COUNT_HITS_INDEX]);
    }

    public long getCountMisses() {
        return (values[COUNT_MISSES_INDEX]);
    }

    public long getCountInfoHits() {
        return (values[COUNT_INFO_HITS_INDEX]);
    }

    public long getCountInfoMisses() {
        return (values[COUNT_INFO_MISSES_INDEX]);
    }

    public long getCountContentHits() {
        return (values[COUNT_CONTENT_HITS_INDEX]);
    }

    public long getCountContentMisses() {
        return (values[COUNT_CONTENT_MISSES_INDEX]);
    }

    // from the base class
    @Override
    protected void refreshData() {
        // The refresh goes through the shared ProcessStatsObject, not through this bean's own
        // array.
        processStatsObject.refreshProcesssStats();
    }

}
