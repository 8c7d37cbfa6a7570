package com.sun.web.admin.monitoring;

/**
 * An MBean to represent DNS statistics.
 * This MBean provides realtime data for DNS (under a given process) of a 
 * given server instance.
 */


public class DNSStatsMBean extends BaseProcessStatsMBean {

    /**
     * Positions in the int array returned by getDNSValues. They must match the layout
     * ProcessStatsObject fills, and NUM_ATTRS counts them.
     */
    public static final int FLAG_CACHE_ENABLED_INDEX = 0;
    public static final int COUNT_CACHE_HITS_INDEX = 1;
    public static final int COUNT_CACHE_MISSES_INDEX = 2;
    public static final int FLAG_ASYNC_ENABLED_INDEX = 3;
    public static final int COUNT_ASYNC_NAME_LOOKUP_INDEX = 4;
    public static final int COUNT_ASYNC_ADDR_LOOKUPS_INDEX = 5;
    public static final int COUNT_ASYNC_LOOKUPS_IN_PROGRESS_INDEX = 6;

    public static final int NUM_ATTRS = 7;

    int[] values = null;

    String serverId = null;

    ProcessStatsObject processStatsObject = null;


    // Constructor
    public DNSStatsMBean(String serverId, int pid,
      ProcessStatsObject processStatsObject) {

        super(processStatsObject.getUpdateTimer());

        this.serverId = serverId;
        this.pid = pid;
        this.processStatsObject = processStatsObject;

        // Never reassigned, so refreshProcesssStats must update this array in place for the
        // getters to change.
        this.values = processStatsObject.getDNSValues();
    }

    // Get methods for all attributes of DNS process
    // for a given server instance
    public boolean getFlagCacheEnabled() {
        // Flags are stored as ints, and any non-zero value reads as true.
        return (values[FLAG_CACHE_ENABLED_INDEX] != 0);
    }

    public int getCountCacheHits() {
        return (values[COUNT_CACHE_HITS_INDEX]);
    }

    public int getCountCacheMisses() {
        return (values[COUNT_CACHE_MISSES_INDEX]);
    }

    public boolean getFlagAsyncEnabled() {
        return (values[FLAG_ASYNC_ENABLED_INDEX] != 0);
    }

    public int getCountAsyncNameLookup() {
        return (values[COUNT_ASYNC_NAME_LOOKUP_INDEX]);
    }

    public int getCountAsyncAddrLookups() {
        return (values[COUNT_ASYNC_ADDR_LOOKUPS_INDEX]);
    }

    public int getCountAsyncLookupsInProgress() {
        return (values[COUNT_ASYNC_LOOKUPS_IN_PROGRESS_INDEX]);
    }


    // from the base class
    @Override
    protected void refreshData() {
        processStatsObject.refreshProcesssStats();
    }

}
