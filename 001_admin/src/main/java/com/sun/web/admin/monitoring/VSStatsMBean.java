package com.sun.web.admin.monitoring;

import java.lang.reflect.Method;

/**
 * {@code MBean} that provides VirtualServers monitoring statistics
 * information
 * <p>
 * <strong>Design Note:</strong>
 * <p>
 * All the attributes of this class are pulled from the Native Content Server
 * through the native methods of this class. All the attributes are fetched
 * in a single go when one of the attribute values of this class is requested
 * first time.
 *
 */

public class VSStatsMBean extends BaseMonitorMBean implements VSStatsObject {
        // do NOT change the order of the following constants
        // without modifying jniPopulateVSStats

        // statically initialized data
        public static final int MODE_INDEX = 0;
        public static final int HOSTS_INDEX = 1;
        public static final int INTERFACES_INDEX = 2;

        // total value, used for building the array
        public static final int NUM_ATTRS = 3;

        // array of all String-typed values
        String[] values = new String[NUM_ATTRS];

        String serverId = null;  
        
        String vsName = null;
        /**
         * This stays null when profileCount is 0 or less, and getProcessBucketStats then throws
         * NullPointerException.
         */
        long[][] profileBucketsStats = null;
        long[] requestBucketStats = null;

    /**
     * Constructor
     * @param serverId The server instance id
     * @param vsName the name of the Virtual Server
     * @param profileCount total number of profiles
     */
    public VSStatsMBean(String serverId, 
                        String vsName,
                        int profileCount) {
        
        this.serverId = serverId;
        this.vsName = vsName;

        if( profileCount > 0 ) {
            // Each profile has 4 columns, matching VSProfileStatsMBean.NUM_ATTRS and its index
            // order.
            profileBucketsStats = new long[profileCount][4];
        } 
        // Eighteen request counters. The native call writes into this same array, so references
        // handed out by getRequestBucketStats stay current.
        requestBucketStats = new long[18];
    }
    
    /**
     * Get the mode attribute of this virtual server.
     * @return the mode
     */
    public String getMode(){
        // This is null until the native call stores a value in the slot.
        return values[MODE_INDEX];
    }
	/**
	 * Get the hosts on which this virtual server is running
     * @return hosts string
	 */
    public String getHosts(){
        return values[HOSTS_INDEX];
    }    
	/**
	 * Get the interfaces on which this vs is running
     * @return interfaces string
	 */
    public String getInterfaces(){
        return values[INTERFACES_INDEX];
    }

    public long[] getRequestBucketStats() {
        return requestBucketStats;
    }

    public long[] getProcessBucketStats(int profileIndex) {
        return profileBucketsStats[profileIndex];
    }

    public UpdateTimer getUpdateTimer(){
        return updateTimer;
    } 
    
    /**
     * To refresh the stats of the VS
     */
    public void refreshVSStats() {
        // This is the entry point the related MBeans call through VSStatsObject. Because
        // refreshData is synchronized, fills of the shared arrays are serialized.
        refreshData();
    }
   
    /**
     * Calls native function to get the stats of the VS
     */
    protected synchronized void refreshData() {
        // On failure readers keep whatever the arrays hold.
        if( jniPopulateVSStats(serverId, vsName, values, requestBucketStats,
                               profileBucketsStats) == false ) {
            _logger.warning("Unable to refresh statistics of virtual server " + vsName);
        }
    }

    /**
     * Builds personal methods, i.e., handled methods
     */
    void buildPersonalMethods() {
        // Only names are recorded, so overloads collapse into one entry. getDeclaredMethods lists
        // just the interface's own methods, in no fixed order.
        Method[] methods = VSStatsObject.class.getDeclaredMethods();
        int length = methods.length;

        for(int i=0; i < length; i++) {
            addToPersonalMethodsSet(methods[i].getName());
        }
    }

    /**
     * Argument order and array sizes must match the index constants above and the 18 and 4 slot
     * sizes allocated in the constructor.
     */
    public native static boolean jniPopulateVSStats(String serverId, String vsName, String values[], long[] requestBuckets, long[][] processBuckets);
}
