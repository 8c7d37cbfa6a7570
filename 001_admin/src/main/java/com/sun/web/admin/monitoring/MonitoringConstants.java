/*
 * Holds the string and int constants that the monitoring code shares: attribute names read from
 * monitoring MBeans, method names for stats handlers, keys into ObjectNameRegistry's template map,
 * and fixed attribute lists for logging. Several registry keys also appear as the type or sub-type
 * text inside those templates, so the two files must change together. Many attribute constants
 * hold the same string as another constant, so a map keyed by these strings keeps one entry for
 * each such group. The four arrays at the end fix the order in which instance, web app, cache and
 * config attributes are listed.
 */
package com.sun.web.admin.monitoring;

/**
 * This class represents the monitoring constants used by the Admin Service
 */
public class MonitoringConstants {

    // Constants for JMX objects
    static public final int POLL_INTERVAL = 10;
	static public final int NEW_INSTANCE_CHECK_INTERVAL
	    = 60; 

    /**
     * SECONDS_RUNNING and TIME_STARTED open INSTANCE_ATTRS but are absent from CONFIG_ATTRS.
     * CONFIG_ATTRS otherwise repeats INSTANCE_ATTRS from COUNT_REQUESTS through RT_LAST15_MIN_AVG
     * in the same order.
     */
    static public final String SECONDS_RUNNING 	= "secondsRunning";
    /**
     * Same string as PROCESS_TIME_STARTED, so the two cannot be told apart when used as map keys.
     */
    static public final String TIME_STARTED	= "timeStarted";
    static public final String TICKS_PER_SECOND	= "ticksPerSecond";
    static public final String TICKS_DISPATCH	= "ticksDispatch";
    static public final String TICKS_FUNCTION	= "ticksFunction";
    static public final String ALL_REQUESTS     = "all-requests";

    static public final String VS_NAME          = "vsName";
    /**
     * MODE is the first element of WEBAPP_ATTRS and holds the same string as PROCESS_MODE.
     */
    static public final String MODE             = "mode";

    static public final String HOSTS            = "hosts";
    static public final String INTERFACES	= "interfaces";

    /**
     * Same string as GET_VS_STATS below, so either constant names the same handler method.
     */
    static public final String GET_VIRTUAL_SERVER_STATS = "getVirtualServerStats";

    /**
     * Same string as COUNT_REQUEST in the servlet group. COUNT_REQUESTS and COUNT_ERRORS both
     * appear in INSTANCE_ATTRS and CONFIG_ATTRS.
     */
    static public final String COUNT_REQUESTS	= "countRequests";
    /**
     * Same string as COUNT_ERROR.
     */
    static public final String COUNT_ERRORS	= "countErrors";
    /**
     * None of the per-status counters from COUNT_2XX through COUNT_503 appear in the logged
     * attribute arrays.
     */
    static public final String COUNT_2XX	= "count2xx";
    static public final String COUNT_3XX	= "count3xx";
    static public final String COUNT_4XX	= "count4xx";
    static public final String COUNT_5XX	= "count5xx";
    static public final String COUNT_OTHER	= "countOther";
    static public final String COUNT_200	= "count200";
    static public final String COUNT_302	= "count302";
    static public final String COUNT_304	= "count304";
    static public final String COUNT_400	= "count400";
    static public final String COUNT_401	= "count401";
    static public final String COUNT_403	= "count403";
    static public final String COUNT_404	= "count404";
    static public final String COUNT_503	= "count503";
    /**
     * COUNT_BYTES_RECEIVED and COUNT_BYTES_TRANSMITTED come just before COUNT_CHILD_DIED at the
     * end of INSTANCE_ATTRS; CONFIG_ATTRS leaves them out.
     */
    static public final String COUNT_BYTES_RECEIVED		= "countBytesReceived";
    static public final String COUNT_BYTES_TRANSMITTED	= "countBytesTransmitted";
    static public final String COUNT_OPEN_CONNECTIONS	= "countOpenConnections";
    static public final String MAX_OPEN_CONNECTIONS 	= "maxOpenConnections";
    static public final String RATE_BYTES_RECEIVED	= "rateBytesReceived";
    static public final String RATE_BYTES_TRANSMITTED	= "rateBytesTransmitted";
    static public final String MAX_BYTE_TRANSMISSION_RATE = "maxByteTransmissionRate";

    /**
     * The value matches the uri key in the WEB_MODULE and WEB_MODULE_CACHE templates of
     * ObjectNameRegistry, where the web app name fills the third placeholder. WEB_APP_NAME itself
     * is not in WEBAPP_ATTRS.
     */
    static public final String WEB_APP_NAME	= "uri";
    /**
     * This and the session and JSP counters below make up WEBAPP_ATTRS after MODE. That array
     * lists them in its own order, not in declaration order: the JSP counts come first and the
     * maximum alive time comes before the average.
     */
    static public final String COUNT_SESSIONS	= "countSessions";
    static public final String COUNT_REJECTED_SESSIONS	= "countRejectedSessions";
    static public final String COUNT_EXPIRED_SESSIONS	= "countExpiredSessions";
    static public final String COUNT_ACTIVE_SESSIONS	= "countActiveSessions";
    static public final String PEAK_ACTIVE_SESSIONS	= "peakActiveSessions";
    static public final String COUNT_JSP	= "countJsps";
    static public final String COUNT_JSP_RELOAD	= "countReloadedJsps";
    static public final String SESSION_AVERAGE_ALIVE_TIME	= "secondsSessionAliveAverage";
    static public final String SESSION_MAX_ALIVE_TIME	= "secondsSessionAliveMax";

    static public final String SERVLET_STATS        	= "servletStats";
    /**
     * Same text as the name key that ends the PROFILE_BUCKET, CPU and INSTANCE_SESSION_STORE
     * templates in ObjectNameRegistry.
     */
    static public final String SERVLET_NAME         	= "name";
    /**
     * Same string as COUNT_REQUESTS, so the two can be swapped wherever only the string is
     * compared.
     */
    static public final String COUNT_REQUEST        	= "countRequests";
    static public final String MILLISEC_PROCESSING  	= "millisecondsProcessing";
    static public final String PEAK_MILLISEC_PROCESSING  = "millisecondsPeakProcessing";
    /**
     * Same string as COUNT_ERRORS.
     */
    static public final String COUNT_ERROR          	= "countErrors";

    /**
     * The 1, 5 and 15 minute rate, error-rate and response-time averages appear in both
     * INSTANCE_ATTRS and CONFIG_ATTRS in declaration order. COUNT_REQUESTS comes before the RPS
     * group, COUNT_ERRORS before the EPS group, and MAX_RESPONSE_TIME before the RT group.
     */
    static public final String RPS_LAST1_MIN_AVG    	= "rpsLast1MinAvg";
    static public final String RPS_LAST5_MIN_AVG    	= "rpsLast5MinAvg";
    static public final String RPS_LAST15_MIN_AVG   	= "rpsLast15MinAvg";
    static public final String EPS_LAST1_MIN_AVG    	= "epsLast1MinAvg";
    static public final String EPS_LAST5_MIN_AVG    	= "epsLast5MinAvg";
    static public final String EPS_LAST15_MIN_AVG   	= "epsLast15MinAvg";
    static public final String MAX_RESPONSE_TIME    	= "maxResponseTime";
    static public final String RT_LAST1_MIN_AVG     	= "rtLast1MinAvg";
    static public final String RT_LAST5_MIN_AVG     	= "rtLast5MinAvg";
    static public final String RT_LAST15_MIN_AVG	= "rtLast15MinAvg";
    
    // Keys for ObjectNameRegistry
    static public String CONFIG                         = "config";
    /**
     * Matches the config-name key that starts every template in ObjectNameRegistry. It is not
     * itself a key of that map, so getObjectName throws AdminException if given it.
     */
    static public String CONFIG_NAME                    = "config-name";
    /**
     * Registry key whose template takes only the config name and sets type to the
     * INSTANCE_SNAPSHOT text.
     */
    static public String INSTANCE                       = "instance";
    /**
     * Registry key for a two-argument template whose type is the PROCESS_PFX text followed by the
     * second argument, the value the helpers call processPid.
     */
    static public String PROCESS                        = "process";
    /**
     * DNS_BUCKET, FILE_CACHE_BUCKET and KEEPALIVE_BUCKET select two-argument templates. Their
     * sub-type is fixed text with no third placeholder.
     */
    static public String DNS_BUCKET                     = "DNSCache";
    static public String FILE_CACHE_BUCKET              = "fileCache";
    static public String KEEPALIVE_BUCKET               = "keepalive";
    /**
     * CONN_QUEUE, THREAD_POOL and JDBC_POOL values also form a sub-type prefix, followed by a
     * hyphen and the third argument. For example, THREAD_POOL with {c, 42, tp1} gives
     * type=process-42,sub-type=threadPool-tp1.
     */
    static public String CONN_QUEUE                     = "connectionQueue";
    static public String THREAD_POOL 			= "threadPool";
    static public String JDBC_POOL 			= "JDBCPool";
    /**
     * Unlike JDBC_POOL, this is not a key of the ObjectNameRegistry map.
     */
    static public String JDBC_POOL_NAME            	= "poolName";
    // keys for custom MBeans
    static public String LISTEN_SOCKET 	 	        = "listenSocket";
    /**
     * The jvmManagement key selects a template whose sub-type is jvm, the value of JVM. JVM itself
     * is not a registry key.
     */
    static public String JVM_MANAGEMENT 	 	= "jvmManagement";
    static public String JVM	 	 		= "jvm";
    /**
     * Only VS is a registry key. Its template builds the type from the VIRTUAL_SERVER text, a
     * hyphen and the second argument, e.g. virtualServer-vs1.
     */
    static public String VS				= "vs";
    
    static public String VIRTUAL_SERVER                 = "virtualServer";
    
    /**
     * PROFILE_BUCKET, REQ_BUCKET, WEB_MODULE and WEB_MODULE_CACHE each select a template nested
     * under type=virtualServer-{1}, and each value is also that template's sub-type text.
     */
    static public String PROFILE_BUCKET                 = "profileBucket";
    static public String REQ_BUCKET                     = "requestBucket";
    static public String WEB_MODULE                     = "webApp";
    /**
     * Not a registry key, so getObjectName throws AdminException if given it.
     */
    static public String GET_WEB_MODULE_STATS		= "getWebModuleStats";
    static public String WEB_MODULE_CACHE               = "webAppCache";
    /**
     * Its template takes the config name and a name, with type=cpuInfo.
     */
    static public String CPU                            = "cpuInfo";
    /**
     * The STATS_XML and PERF_DUMP templates take only the config name; getStatsXmlObjectName and
     * getPerfDumpObjectName pass exactly that.
     */
    static public String STATS_XML                 	= "statsXml";
    static public String PERF_DUMP                 	= "perfDump";
    /**
     * TYPE, SUB_TYPE, INSTANCE_SNAPSHOT and CONFIG_SNAPSHOT match text inside the templates: the
     * type and sub-type keys, and the type values of INSTANCE and CONFIG. None of the four is a
     * registry key.
     */
    static public String TYPE                 		= "type";
    static public String SUB_TYPE                 	= "sub-type";
    static public String INSTANCE_SNAPSHOT		= "instanceStats";
    static public String CONFIG_SNAPSHOT		= "configStats";

    /** keys for session replication **/
    static public String SESSION_REPLICATION            = "sessionReplication";
    /**
     * Its template nests under SESSION_REPLICATION's type=sessionReplication and adds a name from
     * the second argument.
     */
    static public String INSTANCE_SESSION_STORE         = "instanceSessionStore"; 
    /**
     * Unlike the two keys above, WEB_APP_SESSION_STORE_STATS and WEB_APP_SESSION_STORE have no
     * template in ObjectNameRegistry.
     */
    static public final String WEB_APP_SESSION_STORE_STATS = "webAppSessionStoreStats";
    static public final String WEB_APP_SESSION_STORE = "webAppSessionStore"; 

    static public String GET_ATTRIBUTES	= "getAttributes";
    static public String GET_ATTRIBUTES_IN_MAP	= "getAttributesInMap";
    static public String GET_SERVLET_STATS	= "getServletStats";
    static public String LIST	 	= "list";

    // Method names for stats handler
    static public final String GET_VIRTUAL_SERVERS	= "getVirtualServers";
    static public final String GET_WEBAPP_STATS		= "getWebAppStats";
    static public final String GET_INSTANCE_STATS	= "getInstanceStats"; 
    /**
     * Same string as GET_VIRTUAL_SERVER_STATS.
     */
    static public final String GET_VS_STATS	 	= "getVirtualServerStats";
    static public final String GET_VS_LIST	 	= "getVSList";
    static public final String GET_URIS		 	= "getUris";
    static public final String GET_COUNT_CHILD_DIED 	= "getCountChildDied";
    static public final String GET_PROCESS_STATS	= "getProcessStats";
    static public final String GET_STATS_XML		= "getStatsXml";
    /**
     * Equals the name of PerfDumpMBean's getPerfDump, which returns the output kept from its last
     * refreshData call that got a non-null result.
     */
    static public final String GET_PERF_DUMP		= "getPerfDump";
    static public final String FETCH_NODES		= "fetchNodes";

    static public String COUNT                 		= "count";
    static public String MAX                 		= "max";



    // Keys for process MBeans
    static public String PID				= "pid";
    /**
     * A different string from GET_COUNT_CHILD_DIED. This one is the last element of
     * INSTANCE_ATTRS.
     */
    static public String COUNT_CHILD_DIED 		= "countChildDied";
    static public String REINITIALIZE_PID 		= "reInitializePid";

    // Keys for WebModuleCache Attributes
    static public final String MAX_ENTRIES		= "maxEntries";
    /**
     * MAX_ENTRIES, THRESHOLD, TABLE_SIZE, ENTRY_COUNT, HIT_COUNT, MISS_COUNT and OVERFLOW_COUNT
     * form CACHE_ATTRS in declaration order.
     */
    static public final String THRESHOLD     		= "threshold";
    static public final String TABLE_SIZE		= "tableSize";
    /**
     * ENTRY_COUNT equals COUNT_ENTRIES. HIT_COUNT equals CACHE_COUNT_HITS and COUNT_HITS, and
     * MISS_COUNT equals COUNT_MISSES, so cache and keepalive hit counts share one name.
     */
    static public final String ENTRY_COUNT		= "countEntries";
    static public final String HIT_COUNT		= "countHits"; 
    static public final String MISS_COUNT		= "countMisses"; 
    static public final String OVERFLOW_COUNT		= "countEntriesOverflowed"; 
    static public final String HANDLE_WEBAPP_CACHE_MBEAN
	= "handleCacheMBean"; 

    // Keys for Process Attributes
    static public final String PROCESS_PID		= "pid";
    static public final String PROCESS_MODE		= "mode";
    static public final String PROCESS_TIME_STARTED	= "timeStarted";
    static public final String COUNT_CONFIGURATIONS	= "countConfigurations";
    static public final String SIZE_VIRTUAL		= "sizeVirtual";
    static public final String SIZE_RESIDENT		= "sizeResident";
    static public final String FRACTION_SYSTEM_MEMORY_USAGE = "fractionSystemMemoryUsage";
    
    // Keys for connectionQueue
    static public final String CONNECTION_QUEUE_ID		= "connectionQueueId";
    static public final String COUNT_TOTAL_CONNECTIONS		= "countTotalConnections";
    /**
     * COUNT_QUEUED, PEAK_QUEUED and MAX_QUEUED hold the same strings as their THREAD_POOL_
     * counterparts below, and the JDBC QUEUE_SIZE also uses countQueued.
     */
    static public final String COUNT_QUEUED			= "countQueued";
    static public final String PEAK_QUEUED			= "peakQueued";
    static public final String MAX_QUEUED			= "maxQueued";
    static public final String COUNT_OVERFLOWS			= "countOverflows";
    static public final String COUNT_TOTAL_QUEUED        	= "countTotalQueued";
    static public final String TICKS_TOTAL_QUEUED        	= "ticksTotalQueued";
    static public final String COUNT_QUEUED_1_MINUTE_AVERAGE = "countQueued1MinuteAverage";
    static public final String COUNT_QUEUED_5_MINUTE_AVERAGE = "countQueued5MinuteAverage";
    static public final String COUNT_QUEUED_15_MINUTE_AVERAGE = "countQueued15MinuteAverage";
    
    // Keys for threadPool
    static public final String THREAD_POOL_ID			= "threadPoolId";
    static public final String COUNT_THREADS_IDLE		= "countIdleThreads";
    /**
     * Same string as THREAD_COUNT in the JVM group.
     */
    static public final String COUNT_THREADS			= "countThreads";
    static public final String MAX_THREADS     			= "maxThreads";
    static public final String THREAD_POOL_COUNT_QUEUED 		= "countQueued";
    static public final String THREAD_POOL_PEAK_QUEUED 		= "peakQueued";
    static public final String THREAD_POOL_MAX_QUEUED 		= "maxQueued";

    // Keys for DNSCache
    static public final String FLAG_CACHE_ENABLED		= "flagCacheEnabled";
    static public final String COUNT_CACHE_HITS			= "countCacheHits";
    static public final String COUNT_CACHE_MISSES		= "countCacheMisses";
    static public final String FLAG_ASYNC_ENABLED		= "flagAsyncEnabled";
    static public final String COUNT_ASYNC_NAME_LOOKUP		= "countAsyncNameLookup";
    static public final String COUNT_ASYNC_ADDR_LOOKUPS		= "countAsyncAddrLookups";
    static public final String COUNT_ASYNC_LOOKUPS_IN_PROGRESS	= "countAsyncLookupsInProgress";

    // Keys for keepalive
    static public final String COUNT_CONNECTIONS    = "countConnections";
    /**
     * Same string as JDBC_MAX_CONNECTIONS.
     */
    static public final String MAX_CONNECTIONS      = "maxConnections";
    /**
     * Same string as HIT_COUNT and CACHE_COUNT_HITS.
     */
    static public final String COUNT_HITS           = "countHits";
    static public final String COUNT_FLUSHES        = "countFlushes";
    static public final String COUNT_TIMEOUTS       = "countTimeouts";
    static public final String SECONDS_TIMEOUT      = "secondsTimeout";

    // Keys for fileCache
    static public final String FLAG_ENABLED		= "flagEnabled";
    static public final String SECONDS_MAX_AGE		= "secondsMaxAge";
    /**
     * COUNT_ENTRIES and CACHE_BUCKET_MAX_ENTRIES equal ENTRY_COUNT and MAX_ENTRIES from the web
     * app cache group.
     */
    static public final String COUNT_ENTRIES		= "countEntries";
    static public final String CACHE_BUCKET_MAX_ENTRIES	= "maxEntries";
    static public final String COUNT_OPEN_ENTRIES	= "countOpenEntries";
    static public final String MAX_OPEN_ENTRIES		= "maxOpenEntries";

    // Keys for heapFileCache
    static public final String SIZE_HEAP_CACHE		= "sizeHeapCache";
    static public final String MAX_HEAP_CACHE_SIZE	= "maxHeapCacheSize";

    // Keys for mmapFileCache
    static public final String SIZE_MMAP_CACHE		= "sizeMmapCache";
    static public final String MAX_MMAP_CACHE_SIZE	= "maxMmapCacheSize";

    // Keys for file caches
    static public final String CACHE_COUNT_HITS		= "countHits";
    static public final String COUNT_MISSES		= "countMisses";
    static public final String COUNT_INFO_HITS		= "countInfoHits";
    static public final String COUNT_INFO_MISSES	= "countInfoMisses";
    static public final String COUNT_CONTENT_HITS	= "countContentHits";
    static public final String COUNT_CONTENT_MISSES	= "countContentMisses";

    // Keys for JDBC
    static public final String POOL_NAME 		   = "jndiName";
    static public final String JDBC_MAX_CONNECTIONS        = "maxConnections";
    static public final String CURRENT_CONNECTIONS         = "currentConnections";
    static public final String PEAK_CONNECTIONS            = "peakConnections";
    static public final String TOTAL_LEASED_CONNECTIONS    = "countTotalLeasedConnections";
    static public final String FREE_CONNECTIONS            = "countFreeConnections";
    static public final String LEASED_CONNECTIONS          = "countLeasedConnections";
    static public final String TOTAL_FAILED_VALIDATION     = "countTotalFailedValidationConnections";
    static public final String TOTAL_RECREATED_CONNECTIONS = "countQueued";
    static public final String QUEUE_SIZE                  = "countQueued";
    static public final String PEAK_WAIT_TIME              = "millisecondsPeakWait";
    static public final String AVERAGE_QUEUE_TIME          = "millisecondsAverageQueued";
    static public final String TOTAL_CLOSED                = "countConnectionIdleTimeouts";
    static public final String TOTAL_TIMED_OUT             = "countWaitQueueTimeouts";


    // Keys for JVMManagement
    static public final String SECURITY = "security";

    // Keys for ListenSocket
    static public final String ADDRESS	= "address";
    static public final String PORT		= "port";
    // Keys for JVM 
    static public final String VM_VERSION                 = "vMVersion";
    static public final String VM_NAME                    = "vMName";
    static public final String VM_VENDOR                  = "vMVendor";
    static public final String LOADED_CLASS_COUNT         = "countClassesLoaded";
    static public final String TOTAL_LOADED_CLASS_COUNT   = "countTotalClassesLoaded";
    static public final String UNLOADED_CLASS_COUNT       = "countClassesUnloaded";
    static public final String SIZE_HEAP_USED             = "sizeHeap";
    static public final String THREAD_COUNT               = "countThreads";
    static public final String PEAK_THREAD_COUNT          = "peakThreads";
    static public final String TOTAL_STARTED_THREAD_COUNT = "countTotalThreadsStarted";
    static public final String GARBAGE_COLLECTION_COUNT   = "countGarbageCollections";
    static public final String GARBAGE_COLLECTION_TIME    = "millisecondsGarbageCollection";

    // Keys for Process MBeans
    static public final String PROCESS_PFX		= "process-";
    /**
     * Starts with the PROCESS_PFX text, the same prefix the process templates put before the value
     * the helpers call processPid.
     */
    static public final String PROCESS_NAME		= "process-name";

    // Names for stats handler
    static public final String PROCESS_STATS_HANDLER = "ProcessStatsHandler";
    static public final String VS_STATS_HANDLER	= "VSStatsHandler";
    static public final String WEB_APP_STATS_HANDLER	= "WebAppStatsHandler";
 
    // List of logged instance attribute names; COUNT_CHILD_DIED stays last
    public static final String INSTANCE_ATTRS[] = {
        TIME_STARTED,
        SECONDS_RUNNING,
        COUNT_REQUESTS,
        RPS_LAST1_MIN_AVG,
        RPS_LAST5_MIN_AVG,
        RPS_LAST15_MIN_AVG,
        COUNT_ERRORS,
        EPS_LAST1_MIN_AVG,
        EPS_LAST5_MIN_AVG,
        EPS_LAST15_MIN_AVG,
        MAX_RESPONSE_TIME,
        RT_LAST1_MIN_AVG,
        RT_LAST5_MIN_AVG,
        RT_LAST15_MIN_AVG,
        COUNT_BYTES_RECEIVED,
        COUNT_BYTES_TRANSMITTED,
        MonitoringConstants.COUNT_CHILD_DIED
    };

    // list of logged webapp attribute names
    public static final String WEBAPP_ATTRS[] = {
        MODE,
        COUNT_JSP,
        COUNT_JSP_RELOAD,
        COUNT_SESSIONS,
        COUNT_ACTIVE_SESSIONS,
        PEAK_ACTIVE_SESSIONS,
        COUNT_REJECTED_SESSIONS,
        COUNT_EXPIRED_SESSIONS,
        SESSION_MAX_ALIVE_TIME,
        SESSION_AVERAGE_ALIVE_TIME
    };

    // list of logged CacheAttributes
    public static final String CACHE_ATTRS[] = {
        MAX_ENTRIES,
        THRESHOLD, 
        TABLE_SIZE,
        ENTRY_COUNT,
        HIT_COUNT,
        MISS_COUNT,
        OVERFLOW_COUNT
    };
	
    // list of logged config attribute names
    public static final String CONFIG_ATTRS[] = {
        COUNT_REQUESTS,
        RPS_LAST1_MIN_AVG,
        RPS_LAST5_MIN_AVG,
        RPS_LAST15_MIN_AVG,
        COUNT_ERRORS,
        EPS_LAST1_MIN_AVG,
        EPS_LAST5_MIN_AVG,
        EPS_LAST15_MIN_AVG,
        MAX_RESPONSE_TIME,
        RT_LAST1_MIN_AVG,
        RT_LAST5_MIN_AVG,
        RT_LAST15_MIN_AVG
    };


}
