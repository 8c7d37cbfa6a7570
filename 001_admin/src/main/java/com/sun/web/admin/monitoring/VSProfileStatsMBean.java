package com.sun.web.admin.monitoring;

/**
 * ProcessSpawn Profile stats per VS
 *
 */
public class VSProfileStatsMBean extends BaseMonitorMBean {
    // do NOT change the order of the following constants without modifying VSStatsMBean
    public static final int COUNT_CALLS_INDEX = 0;
    /**
     * These indices must match the column order of the profile rows that VSStatsMBean fills.
     */
    public static final int COUNT_REQUESTS_INDEX = 1;
    public static final int TICKS_DISPATCH_INDEX = 2;
    public static final int TICKS_FUNCTION_INDEX = 3;

    // total value, used for building the array
    public static final int NUM_ATTRS = 4;

    /**
     * This is the profile's row taken from vsStatsObject. Getters read it on every call and keep
     * no copy of their own.
     */
    long[] values = null;
    
    String serverId = null;  
    String vsName = null;
    String profileName = null;
    
    /**
     * VSStatsObject - used to refresh the stats of this VS 
     */
    VSStatsObject vsStatsObject = null;      
    
    /**
     * Constructor
     * @param serverId the serverId
     * @param vsName the name of the Virtual Server
     * @param profileName the name of the profile
     * @param profileIndex the index of the profile in the stats array
     * @param vsStatsObject Accessor for the VSStatsMBean
     */
    public VSProfileStatsMBean(String serverId,
                               String vsName,
                               String profileName,
                               int profileIndex,
                               VSStatsObject vsStatsObject) {        
        // This takes the VS's UpdateTimer, which is the same object VSStatsMBean returns to every
        // related MBean.
        super(vsStatsObject.getUpdateTimer());
        this.serverId = serverId;
        this.vsName = vsName;        
        this.profileName = profileName;
        this.vsStatsObject = vsStatsObject;
        // When backed by VSStatsMBean, profileIndex must be below the profileCount passed to it.
        // If that count was 0, the profile array is null and this call throws
        // NullPointerException.
        values = vsStatsObject.getProcessBucketStats(profileIndex);
    }

    /**
     * Get the calls value
     * @return the calls value
     */
    public long getCountCalls(){
        return values[COUNT_CALLS_INDEX];
    }

    /**
     * Get the requests value
     * @return the requests value
     */
    public long getCountRequests(){
        return values[COUNT_REQUESTS_INDEX];
    }

    /**
     * Get the dispatch ticks value
     * @return the dispatch ticks value
     */
    public long getTicksDispatch(){
        return values[TICKS_DISPATCH_INDEX];
    }

    /** 
     * Get the function ticks value
     * @return the function ticks value
     */
    public long getTicksFunction(){
        return values[TICKS_FUNCTION_INDEX];
    }

    /**
     * To refresh the stats of the VS
     */
    protected void refreshData() {
        // Refreshing reloads the stats of the whole VS, including this profile's row.
        vsStatsObject.refreshVSStats();
    }
}
