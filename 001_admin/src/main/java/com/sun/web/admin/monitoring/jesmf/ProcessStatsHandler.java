/*
 * Builds and refreshes management-framework instrumentation objects for web server processes named
 * by a set of JMX object-name strings. createInstrumObjects parses each name and keeps those whose
 * type key contains the PROCESS marker. It then picks a per-resource builder from the sub-type
 * key; each builder creates a managed element, links it to the application system and the process
 * service, and usually attaches a statistics delegate backed by the MBean server. The builders
 * record elements and settings in name-keyed maps and single fields. updateSettingsInstrumObjects
 * later reads those maps and fields while copying limits, ids and URIs from each MBean's attribute
 * map, so creation has to run first. addInstrumObjects extends both the elements and
 * processObjectNames for JDBC pools and JVMs that appear later.
 */
package com.sun.web.admin.monitoring.jesmf;

import com.sun.mfwk.instrum.me.CIM_ManagedElementInstrum;
import com.sun.mfwk.instrum.me.CIM_ProcessInstrum;
import com.sun.mfwk.instrum.me.CMM_ApplicationSystemInstrum;
import com.sun.mfwk.instrum.me.CMM_ConnectionPoolInstrum;
import com.sun.mfwk.instrum.me.CMM_ConnectionQueueInstrum;
import com.sun.mfwk.instrum.me.CMM_DnsCacheInstrum;
import com.sun.mfwk.instrum.me.CMM_FileCacheInstrum;
import com.sun.mfwk.instrum.me.CMM_QueueTimeoutInstrum;
import com.sun.mfwk.instrum.me.CMM_SWRQueueInstrum;
import com.sun.mfwk.instrum.me.CMM_ServiceAccessURIInstrum;
import com.sun.mfwk.instrum.me.CMM_ServiceInstrum;
import com.sun.mfwk.instrum.me.CMM_UnixProcessInstrum;
import com.sun.mfwk.instrum.me.settings.CMM_ApplicationSystemSettingInstrum;
import com.sun.mfwk.instrum.me.settings.CMM_KeepAliveSettingInstrum;
import com.sun.mfwk.instrum.me.settings.CMM_SWRBufferSettingInstrum;
import com.sun.mfwk.instrum.me.settings.CMM_SWRPoolSettingInstrum;
import com.sun.mfwk.instrum.server.MfExtendedManagedElementServer;
import com.sun.mfwk.instrum.server.MfManagedElementInfo;
import com.sun.mfwk.instrum.server.MfManagedElementType;
import com.sun.mfwk.instrum.server.MfRelationInfo;
import com.sun.mfwk.instrum.server.MfRelationType;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.monitoring.jesmf.delegates.ConnectionQueueStatsDelegate;
import com.sun.web.admin.monitoring.jesmf.delegates.DnsCacheStatsDelegate;
import com.sun.web.admin.monitoring.jesmf.delegates.FileCacheStatsDelegate;
import com.sun.web.admin.monitoring.jesmf.delegates.JVMDelegate;
import com.sun.web.admin.monitoring.jesmf.delegates.JVMJSR174StatsDelegate;
import com.sun.web.admin.monitoring.jesmf.delegates.QueueTimeoutStatsDelegate;
import com.sun.web.admin.monitoring.jesmf.delegates.SWRQueueStatsDelegate;
import com.sun.web.admin.monitoring.jesmf.delegates.UnixProcessStatsDelegate;
import com.sun.web.admin.monitoring.jesmf.delegates.WSConnectionPoolJDBCStatsDelegate;
import com.sun.web.admin.util.Util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

import javax.management.ObjectName;

/**
 * class for handling WebContainer Process level statistics
 *
 */
public class ProcessStatsHandler extends BaseStatsHandler {

    /**
     * Relation target for the thread pool, JDBC, connection queue, DNS, keep-alive, file cache and
     * listen socket builders; the process element and the JVM delegate are not linked to it here.
     */
    private CMM_ApplicationSystemInstrum appSysInstrum = null;
    /**
     * Only the listen socket update reads it, and that update checks for null before writing the
     * URL, so this entry may be absent from managedInstances.
     */
    private CMM_ApplicationSystemSettingInstrum appSysSetting = null;
    /**
     * Process service element that every created process, resource, access point and JVM is
     * related to, through a relation type that differs by kind of element.
     */
    private CMM_ServiceInstrum processSvcInstrum = null;
    /**
     * String forms of the JMX object names handled here. The constructor stores the caller's set
     * itself, and addInstrumObjects appends to it, so the caller sees the additions.
     */
    private Set processObjectNames = null;
    /**
     * Single field, so when several keep-alive sub-types exist, the element created last replaces
     * the earlier ones here.
     */
    private CMM_QueueTimeoutInstrum queueTimeout = null;
    /**
     * Holds only the most recently created DNS cache element, in the same way that fileCache holds
     * only the latest file cache.
     */
    private CMM_DnsCacheInstrum dnsCache = null;
    private CMM_FileCacheInstrum fileCache = null;
    /**
     * Set only by createMEInstrumObjectsForKABucket and read by updateProcessKABucketSettings. If
     * no keep-alive name was built first, that update dereferences null and reports AdminException
     * 44.
     */
    private CMM_KeepAliveSettingInstrum keepAliveSetting = null;
    private Logger _logger = null;

    /**
     * Thread pool queues, keyed by the name built from the NativeThreadPoolQueue prefix, the
     * process and the sub-type.
     */
    private HashMap<String, CMM_SWRQueueInstrum> threadPoolMap =
            new HashMap<String, CMM_SWRQueueInstrum>();
    
    /**
     * Keyed by buildInstrumName(process, sub-type, "setting"); updateProcessThreadPoolSettings
     * rebuilds the same three-part key to find its entry, so both sides must build the name from
     * the same parts.
     */
    private HashMap<String, CMM_SWRBufferSettingInstrum> threadPoolSettingMap = 
            new HashMap<String, CMM_SWRBufferSettingInstrum>();
    /**
     * Process elements keyed by the raw type key value; updateProcessSettings looks them up with
     * that same value.
     */
    private HashMap<String, CMM_UnixProcessInstrum> processMap =
            new HashMap<String, CMM_UnixProcessInstrum>();
    private HashMap<String, CMM_ConnectionQueueInstrum> connQueueMap =
            new HashMap<String, CMM_ConnectionQueueInstrum>();
    /**
     * Connection queue settings, keyed like the thread pool settings with a trailing "setting"
     * part.
     */
    private HashMap<String, CMM_SWRBufferSettingInstrum> connQueueSettingMap =
            new HashMap<String, CMM_SWRBufferSettingInstrum>();
    /**
     * Listen socket access points keyed by the two-part process and sub-type name, which
     * updateProcessListenSocketSettings rebuilds for its lookup.
     */
    private HashMap<String, CMM_ServiceAccessURIInstrum> listenSocketMap =
            new HashMap<String, CMM_ServiceAccessURIInstrum>();
    private HashMap<String, CMM_ConnectionPoolInstrum> jdbcConnectionPoolMap =
            new HashMap<String, CMM_ConnectionPoolInstrum>();
    /**
     * Read by updateProcessJDBCResourceSettings during ALL and RESTRICTED updates, and again right
     * after addInstrumObjects creates a new pool.
     */
    private HashMap<String, CMM_SWRPoolSettingInstrum> jdbcConnectionPoolSettingMap =
            new HashMap<String, CMM_SWRPoolSettingInstrum>();

    /**
     * Takes the already created application system, its setting and the process service from
     * managedInstances under the keys appSysInstrum, appSysSetting and processSvcInstrum. A
     * missing key leaves the field null, and only appSysSetting is null-checked before use.
     */
    public ProcessStatsHandler(String configName,
            Set processObjectNames, HashMap managedInstances,
            MfExtendedManagedElementServer meServer,
            MfManagedElementInfo parentInfo,
            MfRelationInfo parentRelation) {
        // configName kept by the base class becomes the first element of the id array handed to
        // every statistics and JVM delegate created here.
        super(configName, meServer, parentInfo, parentRelation);
        this.processObjectNames = processObjectNames;
         _logger = Util.getLogger();
        this.appSysInstrum = (CMM_ApplicationSystemInstrum)
                managedInstances.get("appSysInstrum");
        this.appSysSetting = (CMM_ApplicationSystemSettingInstrum)
                managedInstances.get("appSysSetting");

        this.processSvcInstrum = 
                (CMM_ServiceInstrum) managedInstances.get("processSvcInstrum");
        
    }
   
    /**
     * Walks each object-name string once and acts only on those whose type key contains PROCESS.
     * Without a sub-type it creates the process element itself; with one it chooses a builder by
     * the first marker the sub-type contains, tested in the order thread pool, JDBC pool,
     * connection queue, DNS, keep-alive, file cache, listen socket, JVM. Names of other types, and
     * sub-types matching none of these markers, are skipped without error.
     */
    @Override
    public void createInstrumObjects() throws AdminException {
        
        try {
        
            Iterator iterator = processObjectNames.iterator();

            while (iterator.hasNext()) {

                // new ObjectName throws MalformedObjectNameException on a bad string, and the cast
                // fails if the set holds something other than strings; both are turned into
                // AdminException 44 by the catch below.
                ObjectName objectName = new ObjectName((String) iterator.next());
                String processName = objectName.getKeyProperty(MonitoringConstants.TYPE);
                
                String instanceName = objectName.getKeyProperty(MonitoringConstants.SUB_TYPE);

                // The marker may sit anywhere in the type value, but the substring calls below
                // assume the type starts with PROCESS followed by exactly one separator character.
                if (processName != null && (processName.indexOf(
                        MonitoringConstants.PROCESS) != -1)) {
                    if (instanceName == null) {
                        //create Process instrum objects
                        String processInstance = processName;
             
                        // The process element is named after the bare type value, and a later name
                        // with the same type replaces the processMap entry.
                        CMM_UnixProcessInstrum processInstrum =
                                (CMM_UnixProcessInstrum)
                                createManagedElement(MfManagedElementType.CMM_UNIX_PROCESS,
                                processInstance);
                        setOperationalStatus(processInstrum);
                        createRelation(processSvcInstrum,
                                MfRelationType.CMM_SERVICE_PROCESS, 
                                processInstrum);
                        processMap.put(processInstance, processInstrum);

                        //create Process stats object
                        String name = buildInstrumName(processName,"stats");
                        // The delegate receives the configuration name and the process id part of
                        // the type. substring skips PROCESS and one following character, so a type
                        // made of PROCESS, one separator and 42 passes 42. A type shorter than
                        // that throws StringIndexOutOfBoundsException, which is reported as error
                        // 44.
                        UnixProcessStatsDelegate processStats = new UnixProcessStatsDelegate(
                                name, new String[] {this.configName, 
                                    processName.substring(MonitoringConstants.PROCESS.length()+1)},
                                mbs);

                        // Reads back the element just stored under processName, which equals
                        // processInstance, and hangs the statistics delegate off it.
                        createRelationToNewManagedElement((CIM_ProcessInstrum)
                                processMap.get(processName), 
                                MfRelationType.CMM_ELEMENT_STATISTICAL_DATA,
                                processStats);
                    } else {
                        // Matching uses indexOf, so the first marker found in the sub-type
                        // decides; the order of these branches settles which builder handles a
                        // sub-type containing more than one marker.
                        if (instanceName.indexOf(
                                MonitoringConstants.THREAD_POOL) != -1) {
                            createMEInstrumObjectsForThreadPool(processName,instanceName);
                        } else if (instanceName.indexOf(
                        MonitoringConstants.JDBC_POOL) != -1) {
                            createMEInstrumObjectsForJDBCResource(processName,instanceName);
                            
                        } else if (instanceName.indexOf(
                                MonitoringConstants.CONN_QUEUE) != -1) {
                            createMEInstrumObjectsForConnQueue(processName,instanceName);
                        } else if (instanceName.indexOf(
                                MonitoringConstants.DNS_BUCKET) != -1) {
                            createMEInstrumObjectsForDNSBucket(processName,instanceName);
                            
                        } else if (instanceName.indexOf(
                                MonitoringConstants.KEEPALIVE_BUCKET) != -1) {
                            createMEInstrumObjectsForKABucket(processName,instanceName);
 
                        } else if (instanceName.indexOf(
                                MonitoringConstants.FILE_CACHE_BUCKET) != -1) {
                            createMEInstrumObjectsForFileCache(processName,instanceName);
 
                        } else if (instanceName.indexOf(
                                MonitoringConstants.LISTEN_SOCKET) != -1) {
                            createMEInstrumObjectsForListenSocket(processName,instanceName);
 
                        } else if (instanceName.indexOf(
                                    MonitoringConstants.JVM) != -1) {
                                createMEInstrumObjectsForJVM(processName,instanceName);
                        }
                    }
                }
            }

        } catch (AdminException ae) {
            // Rethrown unchanged so that codes such as 46 from the JVM builder are not rewrapped
            // as 44.
            throw ae;
        } catch (Exception e) {
            // Any other failure, including bad casts, null lookups and bad substrings, becomes
            // AdminException 44 with the cause attached.
            throw new AdminException(
                    44,e);
        }
    }
    /**
     * Creates a queue element for a native thread pool under the system, links it to the process
     * service, then adds a buffer setting scoped to the queue and a statistics delegate. The queue
     * name carries the NativeThreadPoolQueue prefix, while the setting and stats names use only
     * the process, the sub-type and a suffix; that suffixed form is what
     * updateProcessThreadPoolSettings rebuilds.
     */
    private void createMEInstrumObjectsForThreadPool(String processName,String instanceName) throws AdminException {
        String name = buildInstrumName(
                "NativeThreadPoolQueue", processName, 
                instanceName);
        CMM_SWRQueueInstrum threadPool =
                (CMM_SWRQueueInstrum)
                createInstrumObject(MfManagedElementType.CMM_SWR_QUEUE, name,
                MfRelationType.CMM_RESOURCE_OF_SYSTEM,this.appSysInstrum);
        threadPoolMap.put(name, threadPool);
        setOperationalStatus(threadPool);
        createRelation(
               processSvcInstrum,
               MfRelationType.CMM_SERVICE_RESOURCE,
                (CIM_ManagedElementInstrum)threadPool);
        //create thread-pool-settings object 
        name = buildInstrumName(
                processName, instanceName, "setting");
        // Scoped to the queue created just above, so the queue has to exist before this call.
        CMM_SWRBufferSettingInstrum threadPoolSetting =
                (CMM_SWRBufferSettingInstrum)
                createInstrumObject(MfManagedElementType.CMM_SWR_BUFFER_SETTING,
                name, MfRelationType.CMM_SCOPED_SETTING,
                (CIM_ManagedElementInstrum)threadPool);

        threadPoolSettingMap.put(name, threadPoolSetting);
    
    //create thread-pool-stats object
        name = buildInstrumName(
                processName, instanceName, "stats");
        // Passes the configuration name, the process id and the pool id. Each id is the key value
        // with its marker and one separator character removed, so the sub-type must begin with
        // THREAD_POOL.
        SWRQueueStatsDelegate threadPoolStats = new SWRQueueStatsDelegate(
                name, new String[] {this.configName,
            processName.substring(MonitoringConstants.PROCESS.length()+1),
            instanceName.substring(MonitoringConstants.THREAD_POOL.length()+1)}, mbs);

        createRelationToNewManagedElement(
                (CIM_ManagedElementInstrum)threadPool,
                            MfRelationType.CMM_ELEMENT_STATISTICAL_DATA,
                            threadPoolStats);
        
    }

    /**
     * Follows the thread pool pattern for a JDBC connection pool: a pool element under the system,
     * a service-resource link, a pool setting scoped to the pool and a JDBC statistics delegate.
     * The element name has two parts, while the setting key adds a third "setting" part that the
     * JDBC settings update rebuilds.
     */
    private void createMEInstrumObjectsForJDBCResource(
            String processName,String instanceName) throws AdminException 
       {
        String name = buildInstrumName(
                processName, instanceName);
        CMM_ConnectionPoolInstrum jdbcConnPool =
                (CMM_ConnectionPoolInstrum)
                createInstrumObject(
                MfManagedElementType.CMM_CONNECTION_POOL, name,
                MfRelationType.CMM_RESOURCE_OF_SYSTEM,this.appSysInstrum);

        createRelation(
            processSvcInstrum,
            MfRelationType.CMM_SERVICE_RESOURCE,
            (CIM_ManagedElementInstrum)jdbcConnPool);


            setOperationalStatus(jdbcConnPool);

            jdbcConnectionPoolMap.put(name, jdbcConnPool);
        
            //create jdbc connection pool settings object
            name = buildInstrumName( processName,
                    instanceName, "setting");
            // Stored so that updateProcessJDBCResourceSettings can later write the pool's maximum
            // connection count into it.
            CMM_SWRPoolSettingInstrum jdbcConnectionPoolSetting =
                    (CMM_SWRPoolSettingInstrum)
                    createInstrumObject(
                            MfManagedElementType.CMM_SWR_POOL_SETTING, name,
                            MfRelationType.CMM_SCOPED_SETTING,jdbcConnPool);

            jdbcConnectionPoolSettingMap.put(name,jdbcConnectionPoolSetting);

            //create jdbc connection pool stats object
            name = buildInstrumName(
                    processName, instanceName, "stats");
            // The pool id is the sub-type with JDBC_POOL and one more character stripped, so the
            // sub-type must start with that marker.
            WSConnectionPoolJDBCStatsDelegate jdbcStats = new WSConnectionPoolJDBCStatsDelegate(
                    name, new String[] {this.configName,
                processName.substring(MonitoringConstants.PROCESS.length()+1),
                instanceName.substring(MonitoringConstants.JDBC_POOL.length()+1)}, mbs);

            createRelationToNewManagedElement(
                    jdbcConnPool,
                                MfRelationType.CMM_ELEMENT_STATISTICAL_DATA,
                                jdbcStats);
                
       }
    
    /**
     * Builds a connection queue element, links it to the service, attaches its statistics
     * delegate, and only then creates its buffer setting. This order differs from the thread pool,
     * where the setting comes before the stats.
     */
    private void createMEInstrumObjectsForConnQueue(
            String processName,String instanceName) throws AdminException 
       {
        String name = buildInstrumName(
                processName, instanceName);
        CMM_ConnectionQueueInstrum connQueue =
                (CMM_ConnectionQueueInstrum)
                createInstrumObject(MfManagedElementType.CMM_CONNECTION_QUEUE, name,
                MfRelationType.CMM_RESOURCE_OF_SYSTEM,this.appSysInstrum);

        connQueueMap.put(name, connQueue);
            
        setOperationalStatus(connQueue);
       
        createRelation(
            processSvcInstrum,
            MfRelationType.CMM_SERVICE_RESOURCE,
            (CIM_ManagedElementInstrum)connQueue);
        
             //create conn-queue-stats object
            name = buildInstrumName(
                    processName, instanceName,
                    "stats");
            // The third id is the sub-type without the CONN_QUEUE marker and one separator
            // character.
            ConnectionQueueStatsDelegate connQueueStats = new ConnectionQueueStatsDelegate(
                    name, new String[] {this.configName,
                processName.substring(MonitoringConstants.PROCESS.length()+1),
                instanceName.substring(MonitoringConstants.CONN_QUEUE.length()+1)}, mbs);

            createRelationToNewManagedElement(
                    connQueue,
                                MfRelationType.CMM_ELEMENT_STATISTICAL_DATA,
                                connQueueStats);

            //create conn-queue-settings object
            name = buildInstrumName(
                    processName, instanceName, "setting");
            CMM_SWRBufferSettingInstrum connQueueSetting =
                    (CMM_SWRBufferSettingInstrum)
                    createInstrumObject(MfManagedElementType.CMM_SWR_BUFFER_SETTING,
                    name, MfRelationType.CMM_SCOPED_SETTING,connQueue); 

                    connQueueSettingMap.put(name, connQueueSetting);
       }
    
    /**
     * Builds the DNS cache element and its statistics. No setting object is created, which matches
     * the empty DNS branch of the settings update, and the element goes into the single dnsCache
     * field rather than a map.
     */
    private void createMEInstrumObjectsForDNSBucket(
            String processName,String instanceName) throws AdminException 
       {
            String name = buildInstrumName(
                    processName, instanceName);
            this.dnsCache =
                    (CMM_DnsCacheInstrum)
                    createInstrumObject(MfManagedElementType.CMM_DNS_CACHE, name,
                    MfRelationType.CMM_RESOURCE_OF_SYSTEM,this.appSysInstrum);
            
            createRelation(
                processSvcInstrum,
                MfRelationType.CMM_SERVICE_RESOURCE,
                (CIM_ManagedElementInstrum)dnsCache);
                    
            setOperationalStatus(dnsCache);
                    
             //create dns-cache-stats object
            name = buildInstrumName(
                    processName, instanceName,
                    "stats");
            // Only the configuration name and the process id reach the delegate; the sub-type is
            // used for naming only.
            DnsCacheStatsDelegate dnsBucketStats = new DnsCacheStatsDelegate(
                    name, new String[] {this.configName,
                processName.substring(MonitoringConstants.PROCESS.length()+1)}, mbs);

            createRelationToNewManagedElement(
                    this.dnsCache,
                                MfRelationType.CMM_ELEMENT_STATISTICAL_DATA,
                                dnsBucketStats);

                            
       }
    
    /**
     * Represents the keep-alive bucket as a queue-timeout element, with a keep-alive setting and
     * statistics. Both the element and the setting go into single fields, and
     * updateProcessKABucketSettings writes to that setting field.
     */
    private void createMEInstrumObjectsForKABucket(
            String processName,String instanceName) throws AdminException 
       {
            String name = buildInstrumName(
                    processName, instanceName);

            
            //create queue-timeout object which represents Keep-alive Bucket
            this.queueTimeout =
                    (CMM_QueueTimeoutInstrum)
                    createInstrumObject(MfManagedElementType.CMM_QUEUE_TIMEOUT, name,
                    MfRelationType.CMM_RESOURCE_OF_SYSTEM,this.appSysInstrum);

            createRelation(
                processSvcInstrum,
                MfRelationType.CMM_SERVICE_RESOURCE,
                (CIM_ManagedElementInstrum)queueTimeout);

            setOperationalStatus(queueTimeout);

            name = buildInstrumName(
                    processName, instanceName, "setting");
            // Scoped to the queue-timeout element created above; no map keeps it, so only the
            // latest keep-alive setting stays reachable.
            this.keepAliveSetting =
                    (CMM_KeepAliveSettingInstrum)
                    createInstrumObject(MfManagedElementType.CMM_KEEP_ALIVE_SETTING,
                    name, MfRelationType.CMM_SCOPED_SETTING,queueTimeout); 
            
             //create keepalive stats object
            name = buildInstrumName(
                    processName, instanceName,
                    "stats");
            QueueTimeoutStatsDelegate kaStats = new QueueTimeoutStatsDelegate(
                    name, new String[] {this.configName,
                processName.substring(MonitoringConstants.PROCESS.length()+1)}, mbs);

            createRelationToNewManagedElement(
                    this.queueTimeout,
                                MfRelationType.CMM_ELEMENT_STATISTICAL_DATA,
                                kaStats);

                            
       }
    
    /**
     * Builds the file cache element and a statistics delegate identified only by the configuration
     * name and process id. No setting is created, so the settings update has nothing to do for
     * file cache names.
     */
    private void createMEInstrumObjectsForFileCache(
            String processName,String instanceName) throws AdminException 
    {

            String name = buildInstrumName(
                    processName, instanceName);
            this.fileCache = 
                    (CMM_FileCacheInstrum)
                    createInstrumObject(MfManagedElementType.CMM_FILE_CACHE, name,
                    MfRelationType.CMM_RESOURCE_OF_SYSTEM,this.appSysInstrum);

            createRelation(
                processSvcInstrum,
                MfRelationType.CMM_SERVICE_RESOURCE,
                (CIM_ManagedElementInstrum)fileCache);
            
            setOperationalStatus(fileCache);

            //create file-cache stats object
            name = buildInstrumName(
                    processName, instanceName,
                    "stats");
            FileCacheStatsDelegate fileCacheStats = new FileCacheStatsDelegate(
                    name, new String[] {this.configName,
                processName.substring(MonitoringConstants.PROCESS.length()+1)}, mbs);

            createRelationToNewManagedElement(
                    this.fileCache,
                                MfRelationType.CMM_ELEMENT_STATISTICAL_DATA,
                                fileCacheStats);

        }
    
    
    /**
     * Creates an access-point element hosted by the system and links the process service to it
     * through the access relation. It has no statistics delegate;
     * updateProcessListenSocketSettings fills in the URI and security flag later from the map
     * entry stored here.
     */
    private void createMEInstrumObjectsForListenSocket(
            String processName,String instanceName) throws AdminException 
       {

            String name = buildInstrumName(
                    processName, instanceName);
            CMM_ServiceAccessURIInstrum sapInstrum =
                    (CMM_ServiceAccessURIInstrum)
                    createInstrumObject(MfManagedElementType.CMM_SERVICE_ACCESS_URI, name,
                    MfRelationType.CMM_HOSTED_ACCESS_POINT,this.appSysInstrum);

            listenSocketMap.put(name, sapInstrum);

            createRelation(
                processSvcInstrum,
                MfRelationType.CMM_SERVICE_ACCESS_BY_SAP,
                sapInstrum);
          

        }
    
    /**
     * Uses a JVM delegate as the managed element, registers it through createInstrumObject, and
     * relates the process service to it as the JVM it uses. It then attaches a JSR 174 statistics
     * delegate to the JVM delegate. Both delegates get only the configuration name and the process
     * id.
     */
    private void createMEInstrumObjectsForJVM(
            String processName,String instanceName) throws AdminException 
       {

            String name = buildInstrumName(
                    processName, instanceName);
            
            JVMDelegate jvmInstrum =  new JVMDelegate(
                    name, new String[] {this.configName,
                    processName.substring(MonitoringConstants.PROCESS.length()+1)}, mbs);
            
            if (jvmInstrum == null) {
                throw new AdminException(46,
                        "monitoring.jesmf.processtatshandler.failed_to_create_jvm_delegate");
            } else {
                createInstrumObject(jvmInstrum);
            }

            createRelation(
                processSvcInstrum,
                MfRelationType.CMM_SERVICE_USES_JVM,
                jvmInstrum);


            //create JSR174 JVMStats object
            name = buildInstrumName(
                    processName, instanceName,
                    "stats");
            // Attached to the JVM delegate after that delegate has been registered and linked
            // above.
            JVMJSR174StatsDelegate jvmJSR174StatsDelegate = new JVMJSR174StatsDelegate(
                    name, new String[] {this.configName,
                processName.substring(MonitoringConstants.PROCESS.length()+1)}, mbs);

            createRelationToNewManagedElement(
                jvmInstrum,
                MfRelationType.CMM_ELEMENT_STATISTICAL_DATA,
                jvmJSR174StatsDelegate);


        }
    
    /**
     * Re-reads settings for every tracked name. With ALL it dispatches as createInstrumObjects
     * does: the process pid, thread pool, JDBC pool, connection queue, keep-alive and listen
     * socket each have an update step, while DNS, file cache and JVM sub-types have none. With
     * RESTRICTED only JDBC pool names are refreshed, and any other option leaves everything
     * untouched. Each step finds its objects in the maps and fields filled during creation.
     */
    @Override
    public void updateSettingsInstrumObjects
                (JESMFConstants.SettingsUpdate updateOption)
                throws AdminException {
        
         try {
        
            Iterator iterator = processObjectNames.iterator();

            while (iterator.hasNext()) {

                
                ObjectName objectName = new ObjectName((String) iterator.next());
                String processName = objectName.getKeyProperty(MonitoringConstants.TYPE);
                String instanceName = objectName.getKeyProperty(MonitoringConstants.SUB_TYPE); 
                if (processName != null && (processName.indexOf(MonitoringConstants.PROCESS) != -1)) {
                    String name = objectName.getKeyProperty(MonitoringConstants.TYPE);
                    if ( updateOption.equals(JESMFConstants.SettingsUpdate.ALL)) {
                        if (instanceName == null) {
                            // The process's type value is its processMap key, so it is passed in
                            // the parameter that updateProcessSettings calls instanceName.
                            updateProcessSettings(objectName,processName);
                        } else {
                            if (instanceName.indexOf(
                                    MonitoringConstants.THREAD_POOL) != -1) {
                                updateProcessThreadPoolSettings(objectName,processName,instanceName);

                            } else if (instanceName.indexOf(
                            MonitoringConstants.JDBC_POOL) != -1) {
                                updateProcessJDBCResourceSettings(objectName,processName,instanceName);

                            } else if (instanceName.indexOf(
                                    MonitoringConstants.CONN_QUEUE) != -1) {
                                updateProcessConnQueueSettings(objectName,processName,instanceName);

                            } else if (instanceName.indexOf(
                                    MonitoringConstants.DNS_BUCKET) != -1) {
                                //No settings for DNS bucket

                            } else if (instanceName.indexOf(
                                    MonitoringConstants.KEEPALIVE_BUCKET) != -1) {
                                // Only the object name is needed, because the keep-alive setting
                                // lives in a single field rather than a keyed map.
                                updateProcessKABucketSettings(objectName);

                            } else if (instanceName.indexOf(
                                    MonitoringConstants.FILE_CACHE_BUCKET) != -1) {
                                //No settings for file cache bucket
                            } else if (instanceName.indexOf(
                                    MonitoringConstants.LISTEN_SOCKET) != -1) {
                                updateProcessListenSocketSettings(objectName,processName,instanceName);

                            }
                        }
                    } else if ( updateOption.equals(
                            JESMFConstants.SettingsUpdate.RESTRICTED)) {
                        // updates on Query only
                        //Currently, updating only backend datasource with 
                        //change in # of jdbc connections 
                         if (instanceName != null) {
                            if (instanceName.indexOf(
                                    MonitoringConstants.JDBC_POOL) != -1) {
                                updateProcessJDBCResourceSettings(objectName,
                                        processName,instanceName);

                            } 
                         }
                    }
                }
            }

        } catch (AdminException ae) {
            throw ae;
        } catch (Exception e) {
           throw new AdminException(
                    44,e);                     
        }
    }
                            
    
    /**
     * Invokes the GET_ATTRIBUTES_IN_MAP operation on the process MBean and stores the pid as the
     * handle in decimal text; for example, pid 4711 becomes the handle "4711". A missing pid or
     * process entry throws NullPointerException and a non-Integer pid throws ClassCastException;
     * both become AdminException 44.
     */
    private void updateProcessSettings(
        ObjectName name, String instanceName) throws  AdminException
    {
        try { 
            CMM_UnixProcessInstrum process = processMap.get(instanceName);
            HashMap<String, Object> attrs = (HashMap<String, Object>) 
                    mbs.invoke(name, 
                    MonitoringConstants.GET_ATTRIBUTES_IN_MAP,
                    new Object[] {}, new String[] {});

            int pid = (Integer) attrs.get("pid");
            process.setHandle(new Integer(pid).toString());
        
        } catch (Exception e) {
            throw new AdminException(44, e);
        }
    }
    
    /**
     * Copies maxThreads from the pool MBean into the buffer setting's upper output limit; for
     * example, maxThreads 128 gives an upper output limit of 128. The setting is found by
     * rebuilding the three-part setting name used at creation.
     */
    private void updateProcessThreadPoolSettings(
            ObjectName name, String processName, 
            String instanceName) throws  AdminException
    {
        try { 
        String tPoolSettingName = buildInstrumName(processName, instanceName, 
                "setting");
        CMM_SWRBufferSettingInstrum tPoolSetting = 
                threadPoolSettingMap.get(tPoolSettingName); 

        HashMap<String, Object> attrs = (HashMap<String, Object>) 
                mbs.invoke(name, 
                MonitoringConstants.GET_ATTRIBUTES_IN_MAP,
                new Object[] {}, new String[] {});
        
        int maxThreads = ((Integer) attrs.get("maxThreads")).intValue();
                        
        tPoolSetting.setUpperOutputLimit(maxThreads);
                        
        } catch (Exception e) {
            throw new AdminException(44, e);
        }
    }
    
    /**
     * Copies maxConnections from the pool MBean into the pool setting's upper input limit.
     * addInstrumObjects calls this right after creating a new pool, so the lookup by the rebuilt
     * setting name finds the fresh entry.
     */
    private void updateProcessJDBCResourceSettings(
            ObjectName name, String processName,
            String instanceName) throws  AdminException
    {
        try { 
            String jdbcSettingName = buildInstrumName(
                    processName, instanceName, "setting");
            CMM_SWRPoolSettingInstrum jdbcSetting = 
                    jdbcConnectionPoolSettingMap.get(jdbcSettingName);

                HashMap<String, Object> attrs = (HashMap<String, Object>) 
                        mbs.invoke(name, 
                        MonitoringConstants.GET_ATTRIBUTES_IN_MAP,
                        new Object[] {}, new String[] {});
                int maxSize = ((Integer)attrs.get("maxConnections")).intValue();

                jdbcSetting.setUpperInputLimit(maxSize);

            } catch (Exception e) {
                throw new AdminException(44, e);
            }
        }
    /**
     * Looks up the queue setting and invokes the attribute-map operation on the connection queue
     * MBean; any failure in that invocation is reported as AdminException 44.
     */
    private void updateProcessConnQueueSettings(
            ObjectName name, String processName,
            String instanceName) throws  AdminException
    {
        try { 
            String connQSettingName = buildInstrumName(
                    processName, instanceName, "setting");
            CMM_SWRBufferSettingInstrum connQSetting = 
                    connQueueSettingMap.get(connQSettingName);  
                HashMap<String, Object> attrs = (HashMap<String, Object>) 
                        mbs.invoke(name, 
                        MonitoringConstants.GET_ATTRIBUTES_IN_MAP,
                        new Object[] {}, new String[] {});
               

            } catch (Exception e) {
                throw new AdminException(44, e);
            }
        }
    /**
     * Copies maxConnections into the keep-alive setting's connection upper bound, and copies
     * secondsTimeout, read as a Long, into its timeout. The target is the single keepAliveSetting
     * field, so with several keep-alive names every call writes to the setting created last.
     */
    private void updateProcessKABucketSettings(
            ObjectName name) throws  AdminException
    {
        try { 
            HashMap<String, Object> attrs = (HashMap<String, Object>) 
                    mbs.invoke(name, 
                    MonitoringConstants.GET_ATTRIBUTES_IN_MAP,
                    new Object[] {}, new String[] {});
               
            int maxConns = ((Integer)attrs.get("maxConnections")).intValue();
            keepAliveSetting.setConnectionsUpperBound(maxConns);


            Long secondsTimeOut = (Long)attrs.get("secondsTimeout");
            keepAliveSetting.setSecondsTimeout(secondsTimeOut);

        } catch (Exception e) {
            throw new AdminException(44, e);
        }
    }
    
    /**
     * Builds the socket URI from the MBean attributes: the https scheme when security equals 1 and
     * http for any other value, then the address, a colon and the port. For example, security 0,
     * address myhost and port 8080 give the http scheme followed by myhost:8080. The URI becomes
     * the access point's labeled URI and, when an application system setting exists, its URL, so
     * with several sockets the last one processed sets the URL.
     */
    private void updateProcessListenSocketSettings(
            ObjectName name, String processName, 
            String instanceName) throws  AdminException
    {
        String sAPInstanceName = buildInstrumName(
                processName, instanceName);
        try { 
            CMM_ServiceAccessURIInstrum sapInstrum =
            listenSocketMap.get(sAPInstanceName);

            // Refreshes the access point's operational status on every update, before the
            // attributes are read.
            setOperationalStatus(sapInstrum);
            HashMap<String, Object> attrs = (HashMap<String, Object>) 
                    mbs.invoke(name, MonitoringConstants.GET_ATTRIBUTES_IN_MAP,
                    new Object[] {}, new String[] {});

            // Unboxing throws if security is absent or not an Integer; the same holds for port
            // below.
            int isSecured = (Integer) attrs.get("security");
            sapInstrum.setSecured(isSecured == 1);

            String labeledURI = "http://";

            if (isSecured == 1) {
                labeledURI = "https://";
            }

            String address = (String) attrs.get("address");
            int port = (Integer) attrs.get("port");

            labeledURI += address + ":" + (new Integer(port)).toString();
            sapInstrum.setLabeledURI(labeledURI);

            if (appSysSetting != null) {
                appSysSetting.setURL(labeledURI);
            }

        } catch (Exception e) {
            throw new AdminException(44, e);
        }
    }
    
    /**
     * Handles names discovered after creation. It first removes every already tracked name from
     * the given set, which changes the caller's set. For each remaining JDBC pool or JVM sub-type
     * it builds the elements and records the name in processObjectNames so that later settings
     * updates include it. Other new names, including whole new processes, are ignored.
     */
    @Override
    public void addInstrumObjects(Set newObjectNames)
            throws AdminException {
        try {
            // Running removeAll before the loop keeps names that were already built from being
            // created a second time.
            newObjectNames.removeAll(processObjectNames);
            Iterator iterator = newObjectNames.iterator();

            while (iterator.hasNext()) {

                ObjectName objectName = new ObjectName((String) iterator.next());
                String processName = objectName.getKeyProperty(MonitoringConstants.TYPE);
                String instanceName = objectName.getKeyProperty(MonitoringConstants.SUB_TYPE);

                // JDBC is tested before JVM, so a sub-type containing both markers is treated as a
                // JDBC pool.
                if (instanceName != null && (instanceName.indexOf(
                        MonitoringConstants.JDBC_POOL) != -1)) {
                    buildInstrumName(processName, instanceName);
                    createMEInstrumObjectsForJDBCResource(processName,instanceName);  
                    // Stores the string form of the parsed ObjectName, not the incoming string
                    // itself.
                    processObjectNames.add(objectName.toString());
                    // Runs after the create step because the update looks up the setting entry
                    // that step has just stored.
                    updateProcessJDBCResourceSettings(objectName,processName,instanceName);
                } else if (instanceName != null && (instanceName.indexOf(
                        MonitoringConstants.JVM) != -1)) {
                    buildInstrumName(processName, instanceName);
                    createMEInstrumObjectsForJVM(processName,instanceName);
                    processObjectNames.add(objectName.toString());
                }
            }
        } catch (AdminException ae) {
            throw ae;
        } catch (Exception e) {
            throw new AdminException(
                    44,e);
        }
    }

}
