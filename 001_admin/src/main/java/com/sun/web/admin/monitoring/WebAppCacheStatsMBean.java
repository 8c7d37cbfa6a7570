package com.sun.web.admin.monitoring;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Monitoring MBean that holds JSP Cache settings for a web application
 *
 */
public class WebAppCacheStatsMBean extends BaseMonitorMBean {

    // do NOT change the order of the following index constants
    public static final int CACHE_ENABLED_INDEX = 0;
    public static final int CACHE_TYPE_INDEX    = 1;
    public static final int MAX_ENTRIES_INDEX   = 2;
    public static final int THRESHOLD_INDEX     = 3;
    public static final int TABLE_SIZE_INDEX    = 4;

    /**
     * Slots 0 to 4 are configuration and slots 5 onward are counters. All share the one values
     * array.
     */
    public static final int ENTRY_COUNT_INDEX   = 5;
    public static final int HIT_COUNT_INDEX     = 6;
    public static final int MISS_COUNT_INDEX    = 7;
    public static final int REMOVAL_COUNT_INDEX = 8;
    public static final int REFRESH_COUNT_INDEX = 9;
    
    public static final int OVERFLOW_COUNT_INDEX    = 10;
    public static final int ADD_COUNT_INDEX         = 11;

    public static final int LRU_LIST_LENGTH_INDEX   = 12;
    public static final int TRIM_COUNT_INDEX        = 13;

    public static final int SEGMENT_SIZE_INDEX      = 14;
    public static final int CURRENT_SIZE_INDEX      = 15;
    public static final int MAX_SIZE_INDEX          = 16;
    
    /**
     * The array from getWebAppCacheStatsValues must hold at least this many slots.
     */
    public static final int NUM_ATTRS           = 17;

    // cache types
    public static final int CACHE_TYPE_UNKNOWN          = 0;
    /**
     * These are compared with values[CACHE_TYPE_INDEX]. CACHE_TYPE_UNKNOWN, or any other code,
     * hides no attributes.
     */
    public static final int BASE_CACHE                  = 1;
    public static final int LRU_CACHE                   = 2;
    public static final int MULTI_LRU_CACHE             = 3;
    public static final int BOUNDED_MULTI_LRU_CACHE     = 4;

    long[] values = null;
    
    String serverId = null;  
    String vsName = null;
    String name = null;

    /**
     * WebAppStatsObject - used to refresh the stats of the WebApp 
     */    
    WebAppStatsObject webAppStatsObject = null;      

    /**
     * These are the getter names that do not apply to this cache type. buildPersonalMethods reads
     * this list.
     */
    ArrayList<String> invalidAttrNamesList = null;

    /**
     * These strings are matched against getter names, so renaming a getter without updating its
     * string makes the entry have no effect.
     */
    private final String ATTR_GET_MAX_ENTRIES           = "getMaxEntries";
    private final String ATTR_GET_THRESHOLD             = "getThreshold";
    private final String ATTR_GET_TABLE_SIZE            = "getTableSize";
    private final String ATTR_GET_ENTRY_COUNT           = "getCountEntries";
    private final String ATTR_GET_HIT_COUNT             = "getCountHits";

    private final String ATTR_GET_MISS_COUNT            = "getCountMisses";
    private final String ATTR_GET_REMOVAL_COUNT         = "getCountEntriesRemoved";
    private final String ATTR_GET_REFRESH_COUNT         = "getCountEntriesRefreshed";
    private final String ATTR_GET_OVERFLOW_COUNT        = "getCountEntriesOverflowed";
    private final String ATTR_GET_ADD_COUNT             = "getCountEntriesAdded";
    
    private final String ATTR_GET_LRU_LIST_LENGTH       = "getLruListLength";
    private final String ATTR_GET_TRIM_COUNT            = "getTrimCount";

    private final String ATTR_GET_SEGMENT_SIZE          = "getSegmentSize";
    private final String ATTR_GET_CURRENT_SIZE          = "getSizeCurrent";
    private final String ATTR_GET_MAX_SIZE              = "getSizeMax";

    public WebAppCacheStatsMBean(String serverId, 
                                 String vsName,
                                 String name,
                                 WebAppStatsObject webAppStatsObject) {        
        // The MBean info is built explicitly at the end of this constructor, after
        // invalidAttrNamesList is filled.
        super(webAppStatsObject.getUpdateTimer(), false);
        this.serverId = serverId;
        this.vsName = vsName;
        this.name = name;
        this.webAppStatsObject = webAppStatsObject;
        values = webAppStatsObject.getWebAppCacheStatsValues();

        // remove the invalid attribute names based on the cache type
        invalidAttrNamesList = new ArrayList<String>();
        // The cache type is read once, here. A type that changes in later refreshed values does
        // not change the hidden set. The long is narrowed to int before matching.
        switch((int) values[CACHE_TYPE_INDEX]) {
        // A base cache has no LRU list, trimming, table, segment or block sizes.
        case BASE_CACHE:
            invalidAttrNamesList.add(ATTR_GET_LRU_LIST_LENGTH);
            invalidAttrNamesList.add(ATTR_GET_TRIM_COUNT);
            invalidAttrNamesList.add(ATTR_GET_TABLE_SIZE);
            invalidAttrNamesList.add(ATTR_GET_SEGMENT_SIZE);
            invalidAttrNamesList.add(ATTR_GET_CURRENT_SIZE);
            invalidAttrNamesList.add(ATTR_GET_MAX_SIZE);
            break;

        case LRU_CACHE:
            invalidAttrNamesList.add(ATTR_GET_SEGMENT_SIZE);
            invalidAttrNamesList.add(ATTR_GET_CURRENT_SIZE);
            invalidAttrNamesList.add(ATTR_GET_MAX_SIZE);
            break;

        case MULTI_LRU_CACHE:
            invalidAttrNamesList.add(ATTR_GET_LRU_LIST_LENGTH);
            invalidAttrNamesList.add(ATTR_GET_CURRENT_SIZE);
            invalidAttrNamesList.add(ATTR_GET_MAX_SIZE);
            break;

        // A bounded multi LRU cache hides only the LRU list length.
        case BOUNDED_MULTI_LRU_CACHE:
            invalidAttrNamesList.add(ATTR_GET_LRU_LIST_LENGTH);
            break;
        }
        
        // This must come after the list is filled. buildPersonalMethods iterates
        // invalidAttrNamesList and would throw NullPointerException while it is still null.
        super.buildMBeanInfo();
    }
    
    /**
     * @return the maximum entries for the JSP cache
     */
    public int getMaxEntries(){
        // Values are stored as long, and the int getters keep only the low 32 bits. For example,
        // 2147483648 reads as -2147483648.
        return (int) values[MAX_ENTRIES_INDEX];
    }

    /**
     * @return the Threshold
     */
    public int getThreshold(){
        return (int) values[THRESHOLD_INDEX];
    }

    /**
     * @return the First Dimension of the Hash Table
     */
    public int getTableSize(){
        return (int) values[TABLE_SIZE_INDEX];
    }

    /**
     * @return the Number of Entries in the System
     */
    public int getCountEntries(){
        return (int) values[ENTRY_COUNT_INDEX];
    }

    /**
     * @return the Number of Hits
     */
    public int getCountHits(){
        return (int) values[HIT_COUNT_INDEX];
    }

    /**
     * @return the Number of Misses
     */
    public int getCountMisses(){
        return (int) values[MISS_COUNT_INDEX];
    }

    /**
     * @return the number of entries that were removed from cache
     */
    public int getCountEntriesRemoved(){
        return (int) values[REMOVAL_COUNT_INDEX];
    }
    
    /**
     * @return the number of entries refreshed in the cache
     */
    public int getCountEntriesRefreshed(){
        return (int) values[REFRESH_COUNT_INDEX];
    }
    
    /**
     * @return the number of entries that were tried to enter the cache
     */
    public int getCountEntriesOverflowed(){
        return (int) values[OVERFLOW_COUNT_INDEX];
    }
    
    /**
     * @return the number of entries that were added to the cache
     */
    public int getCountEntriesAdded(){
        return (int) values[ADD_COUNT_INDEX];
    }

    /**
     * @return the length of the Least Recently Used List
     */
    public int getLruListLength(){
        return (int) values[LRU_LIST_LENGTH_INDEX];
    }
    	    
    /**
     * @return the trim count
     */
    public int getTrimCount(){
        return (int) values[TRIM_COUNT_INDEX];
    }

    /**
     * @return the max number of int* in the (monitoring)hash table
     */
    public int getSegmentSize(){
        return (int) values[SEGMENT_SIZE_INDEX];
    }
    
    /**
     * @return the current number of contiguous memory blocks allocated for next[]s
     */
    public long getSizeCurrent(){
        // This and getSizeMax return the full long without narrowing.
        return values[CURRENT_SIZE_INDEX];
    }

    /**
     * @return the maximum number of contiguous memory blocks allocated for next[]s
     */
    public long getSizeMax(){
        return values[MAX_SIZE_INDEX];
    }

    /**
     * To refresh the stats of the WebApp
     */
    protected void refreshData() {
        webAppStatsObject.refreshWebAppStats();
    }    

    /**
     * Builds personal methods, i.e., handled methods
     */
    void buildPersonalMethods() {
        // Each inapplicable getter name is added to the personal methods set.
        Iterator<String> i = invalidAttrNamesList.iterator();
        while( i.hasNext() == true ) {
            addToPersonalMethodsSet(i.next());
        }
    }
}
