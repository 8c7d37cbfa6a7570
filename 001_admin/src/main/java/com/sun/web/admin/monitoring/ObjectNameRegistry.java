/*
 * Maps each monitoring key from MonitoringConstants to a JMX object name template, and turns a key
 * plus arguments into an ObjectName in the DOMAIN domain. The static initializer fills the map
 * when the class loads; within this class only getObjectName reads it. Each typed helper packs its
 * parameters into an array in placeholder order and calls getObjectName. Unknown keys raise
 * AdminException, while arguments that make an invalid name give null.
 */
package com.sun.web.admin.monitoring;

import com.sun.web.admin.exceptions.AdminException;

import java.text.MessageFormat;
import java.util.HashMap;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * This class gets the MBeans objectName from the Registry
 */
public class ObjectNameRegistry {

    // Keys in the ObjectNameRegistry HashTable
    static HashMap objNameRegistry = new HashMap();
    static {
        // NOTE: In objectName registration, name value pairs are used to 
        // differentiate MBeans based on their types. 
        objNameRegistry.put(MonitoringConstants.CONFIG, 
        "config-name={0},type=configStats");
        // Every template starts with config-name={0}. Nested templates repeat their parent's type,
        // so a thread pool name is its process name plus a sub-type pair.
        objNameRegistry.put(MonitoringConstants.INSTANCE, 
        "config-name={0},type=instanceStats");
        objNameRegistry.put(MonitoringConstants.PROCESS, 
        "config-name={0},type=process-{1}");
        objNameRegistry.put(MonitoringConstants.THREAD_POOL, 
        "config-name={0},type=process-{1},sub-type=threadPool-{2}");
        objNameRegistry.put(MonitoringConstants.JDBC_POOL, 
        "config-name={0},type=process-{1},sub-type=JDBCPool-{2}");
        objNameRegistry.put(MonitoringConstants.CONN_QUEUE, 
        "config-name={0},type=process-{1},sub-type=connectionQueue-{2}");
        objNameRegistry.put(MonitoringConstants.DNS_BUCKET, 
        "config-name={0},type=process-{1},sub-type=DNSCache");
        objNameRegistry.put(MonitoringConstants.KEEPALIVE_BUCKET, 
        "config-name={0},type=process-{1},sub-type=keepalive");
        objNameRegistry.put(MonitoringConstants.FILE_CACHE_BUCKET, 
        "config-name={0},type=process-{1},sub-type=fileCache");
        objNameRegistry.put(MonitoringConstants.LISTEN_SOCKET, 
        "config-name={0},type=process-{1},sub-type=listenSocket-{2}");
        objNameRegistry.put(MonitoringConstants.JVM_MANAGEMENT, 
        "config-name={0},type=process-{1},sub-type=jvm");
        objNameRegistry.put(MonitoringConstants.VS, 
        "config-name={0},type=virtualServer-{1}");
        objNameRegistry.put(MonitoringConstants.REQ_BUCKET, 
        "config-name={0},type=virtualServer-{1},sub-type=requestBucket");
        // PROFILE_BUCKET, WEB_MODULE and WEB_MODULE_CACHE add a fourth pair after sub-type, filled
        // from the third argument.
        objNameRegistry.put(MonitoringConstants.PROFILE_BUCKET, 
        "config-name={0},type=virtualServer-{1},sub-type=profileBucket,name={2}");
        objNameRegistry.put(MonitoringConstants.WEB_MODULE, 
        "config-name={0},type=virtualServer-{1},sub-type=webApp,uri={2}");
        objNameRegistry.put(MonitoringConstants.WEB_MODULE_CACHE, 
        "config-name={0},type=virtualServer-{1},sub-type=webAppCache,uri={2}");
        objNameRegistry.put(MonitoringConstants.CPU, 
        "config-name={0},type=cpuInfo,name={1}");
        objNameRegistry.put(MonitoringConstants.SESSION_REPLICATION, 
        "config-name={0},type=sessionReplication");
        // Nests under the SESSION_REPLICATION template and takes the store name as its second
        // argument.
        objNameRegistry.put(MonitoringConstants.INSTANCE_SESSION_STORE,
        "config-name={0},type=sessionReplication,sub-type=instanceSessionStore,name={1}");
        objNameRegistry.put(MonitoringConstants.STATS_XML, 
        "config-name={0},type=statsXml");
        objNameRegistry.put(MonitoringConstants.PERF_DUMP, 
        "config-name={0},type=perfDump");
    }       


    /**
     * Joined with a colon to each formatted template, so the whole template becomes the key
     * property list.
     */
    static public final String DOMAIN = "com.sun.webserver.monitoring";

    // It will be invoked internally which is not expected to fail.
    static public ObjectName getObjectName(
            String jmxObject, String[] attr ) throws AdminException {
        try {
            // The map is raw, so this cast relies on the static block having stored only String
            // values.
            String objNameString = (String) objNameRegistry.get(jmxObject); 
            if( objNameString == null ) {
                // A key with no template, such as CONFIG_NAME or JVM, ends here with error 49 and
                // no ObjectName.
                throw new AdminException(49,
                "monitoring.objectnameregistry.object_name_not_found");
            }
            // MessageFormat replaces {n} with attr[n], and extra elements are ignored. A
            // placeholder with no matching element, or a null attr, stays as literal text.
            // Example: WEB_MODULE with {cfg, vs1, /app} gives
            // config-name=cfg,type=virtualServer-vs1,sub-type=webApp,uri=/app.
            objNameString = MessageFormat.format(objNameString, (Object[]) attr );
            // An argument holding a comma, equals sign or colon breaks the key=value syntax and
            // makes this constructor throw MalformedObjectNameException.
            return new ObjectName( DOMAIN + ":" + objNameString );
        } catch (MalformedObjectNameException mfone) { 
            // Callers must check for null, because a malformed name is reported this way rather
            // than by an exception.
            return null;
        }
    }

    /**
     * processPid fills type=process-{1}, and listenSocket becomes the text after listenSocket- in
     * the sub-type.
     */
    static public ObjectName getListenSocketObjectName(
            String configName, String processPid, String listenSocket) 
                    throws AdminException {
        String[] args = {configName, processPid, listenSocket};
        return getObjectName(MonitoringConstants.LISTEN_SOCKET, args);
    }

    static public ObjectName getWebAppObjectName(
            String configName, String virtualServerName, String webAppName) 
                    throws AdminException {
        String[] args = {configName, virtualServerName, webAppName};
        return getObjectName(MonitoringConstants.WEB_MODULE, args);
    }

    static public ObjectName getWebAppCacheObjectName(
            String configName, String virtualServerName, String webAppName) 
                    throws AdminException {
        String[] args = {configName, virtualServerName, webAppName};
        return getObjectName(MonitoringConstants.WEB_MODULE_CACHE, args);
    }

    /**
     * Takes only two arguments, because the request bucket template has no third placeholder.
     */
    static public ObjectName getReqBucketObjectName(
            String configName, String virtualServerName) 
                    throws AdminException {
        String[] args = {configName, virtualServerName};
        return getObjectName(MonitoringConstants.REQ_BUCKET, args);
    }

    static public ObjectName getProfileBucketObjectName(
            String configName, String virtualServerName, String profileName) 
                    throws AdminException {
        String[] args = {configName, virtualServerName, profileName};
        return getObjectName(MonitoringConstants.PROFILE_BUCKET, args);
    }

    /**
     * jdbcStats is appended after JDBCPool- in the sub-type.
     */
    static public ObjectName getJdbcStatsObjectName(
            String configName, String processPid, String jdbcStats) 
                    throws AdminException {
        String[] args = {configName, processPid, jdbcStats};
        return getObjectName(MonitoringConstants.JDBC_POOL, args);
    }

    static public ObjectName getSessionReplicationObjectName(
		String configName) throws AdminException {
	String[] args = {configName};
	return getObjectName(MonitoringConstants.SESSION_REPLICATION, args);
    }

    /**
     * instSessionStore becomes the value of the final name key.
     */
    static public ObjectName getInstSessStoreObjectName(
		String configName, String instSessionStore) 
                    throws AdminException {
	String[] args = {configName, instSessionStore};
	return getObjectName(MonitoringConstants.INSTANCE_SESSION_STORE, args);
    }

    static public ObjectName getStatsXmlObjectName(
            String configName) throws AdminException {
        String[] args = {configName};
        return getObjectName(MonitoringConstants.STATS_XML, args);
    }

    static public ObjectName getPerfDumpObjectName(
            String configName) throws AdminException {
        String[] args = {configName};
        return getObjectName(MonitoringConstants.PERF_DUMP, args);
    }

}
