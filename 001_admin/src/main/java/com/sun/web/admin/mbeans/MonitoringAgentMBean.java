package com.sun.web.admin.mbeans;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitorUtil;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.monitoring.ObjectNameRegistry;
import com.sun.web.admin.server.MBeanServerSingleton;
import com.sun.web.admin.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.openmbean.TabularData;

/**
 * This class provides an interface to get the monitoring statistics.
 */
public class MonitoringAgentMBean extends BaseAdminMBean  {
    MBeanServer mbs = null;
    private static String CACHE_PFX="cache";
    private static String SERVLET_PFX="servlet.";
    private static String NAME="name";
    private static String PROP_SEP=".";
    private static String COUNT_VIRTUAL_SERVERS="countVirtualServers";

    public MonitoringAgentMBean() {
	mbs = MBeanServerSingleton.getMBeanServer();
    }

/**
 * Returns the stats in XML format from the agent.
 * @param nodeName node name
 * @throws AdminException on an error
 * @return Stats in an XML form
 */ 
	public ArrayList getStatsXml(String nodeName) throws AdminException {
	    try {
		ObjectName objectName = 
			ObjectNameRegistry.getStatsXmlObjectName(nodeName);
		String[] keyProperty = { MonitoringConstants.STATS_XML };
		// getAttributes leaves out attributes it cannot read instead of failing, so the list holds
		// at most one value and may be empty.
		AttributeList attributeList =
			mbs.getAttributes(objectName, keyProperty);
		ArrayList returnList = new ArrayList();
		for (int i=0; i< attributeList.size(); i++){
		    Attribute attr = (Attribute) attributeList.get(i);
		    returnList.add (attr.getValue());
		}
		return returnList;
	    } catch (InstanceNotFoundException infe) {
		Util.logit(infe);
		throw new AdminException(77,
			"mbeans.monitoringmbean.no_stats_for_node",
			new Object[]{MonitoringConstants.STATS_XML,nodeName});
	    } catch (JMException e) {
		Util.logit(e);
		throw new AdminException(44,
			"mbeans.monitoringmbean.monitoring_general_error");
	    }
	}

/**
 * Returns the perf dump stats from the agent.
 * @param nodeName node name
 * @throws AdminException on an error
 * @return Perf dump stats
 */ 
	public ArrayList getPerfDump(String nodeName) throws AdminException {
	    try {
		ObjectName objectName =
			ObjectNameRegistry.getPerfDumpObjectName(nodeName);
		String[] keyProperty = { MonitoringConstants.PERF_DUMP };
		AttributeList attributeList =
			mbs.getAttributes(objectName, keyProperty);
		ArrayList returnList = new ArrayList();
		for (int i=0; i< attributeList.size(); i++){
		    Attribute attr = (Attribute) attributeList.get(i);
		    returnList.add (attr.getValue());
		}
		return returnList;
	    } catch (InstanceNotFoundException infe) {
		Util.logit(infe);
		throw new AdminException(77,
			"mbeans.monitoringmbean.no_stats_for_node",
			new Object[]{ MonitoringConstants.PERF_DUMP,nodeName });
	    } catch (JMException e) {
		Util.logit(e);
		throw new AdminException(44,
			"mbeans.monitoringmbean.monitoring_general_error");
	    }
	}

/**
 * Returns the configuration instance stats from the agent.
 * @param cfgName Configuration Name
 * @throws AdminException on an error
 * @return Stats in a map
 */
	public Map getConfigStats(String cfgName) throws AdminException {
	    LinkedHashMap configStats = new LinkedHashMap();
	    AttributeList nameList=null;

	    try {
		ObjectName objectName=ObjectNameRegistry.getObjectName(
			MonitoringConstants.INSTANCE, new String[]{ cfgName });
		// Attributes that cannot be read are left out, so configStats holds only those returned.
		nameList = mbs.getAttributes(objectName,
			MonitoringConstants.INSTANCE_ATTRS);
	    } catch (InstanceNotFoundException infe) {
		Util.logit(infe);
		throw new AdminException(44,
		    "mbeans.monitoringmbean.no_monitoring_data_for_config",
		    new Object[]{ cfgName });
	    } catch (JMException e) {
		Util.logit(e);
		throw new AdminException(44,
			"mbeans.monitoringmbean.monitoring_general_error");
	    }

	    // nameList is non-null here because the block above either assigns it or throws.
	    try {
		for (int i=0; i< nameList.size(); i++){
		    Attribute attr = (Attribute) nameList.get(i);
		    configStats.put (attr.getName(), attr.getValue());
		}
		List vsList = getVSList(cfgName);
		int vsize=vsList.size();

		configStats.put(COUNT_VIRTUAL_SERVERS, new Integer(vsize));
		configStats.put("instanceName",
		    AdminEnvironment.getInstanceName(cfgName));

		// get session replication statistics
		Map sr = getSessionReplicationStats(cfgName);
		// Adds a single SESSION_REPLICATION entry, or nothing when that MBean is not registered.
		configStats.putAll(sr);

		// get web application session store stats
		String query = ObjectNameRegistry.getSessionReplicationObjectName(cfgName)
		    + ",sub-type=instanceSessionStore,*";
		ObjectName objectNameQuery = new ObjectName(query);
		Set result = mbs.queryNames(objectNameQuery, null);
		for (Iterator iter=result.iterator(); iter.hasNext();) {
		    ObjectName on = (ObjectName)iter.next();
		    LinkedHashMap smap =
			(LinkedHashMap)mbs.invoke(on,
			    MonitoringConstants.GET_ATTRIBUTES_IN_MAP,
			    new Object[]{}, new String[]{});
		    // add store statistics if it is not null
		    TabularData statsData = (TabularData)smap.get(
			"webAppSessionStoreStats");
		    if (statsData != null) {
			// Every store's rows share the "webAppSessionStore." prefix, so a store found later
			// overwrites equal keys from an earlier one.
			configStats.putAll(MonitorUtil.createMapFromTabularData(
			    statsData, "webAppSessionStore" + PROP_SEP));
		    }
		}

		// get process stats
		Map processStats = getProcessStats(cfgName);
		// Process stats are added last, so on a key clash their value replaces the earlier one
		// while the key keeps its first position in the LinkedHashMap.
		configStats.putAll(processStats); // put process stats

	    } catch (InstanceNotFoundException infe) {
		Util.logit(infe);
		throw new AdminException(44,
		    "mbeans.monitoringmbean.no_monitoring_data_for_config",
		    new Object[]{ cfgName });
	    } catch (JMException e) {
		    Util.logit(e);
		    throw new AdminException(44,
			    "mbeans.monitoringmbean.monitoring_general_error");
	    }
	    return configStats;
	}

/**
 * Returns the VS instance stats from the agent.
 * @param cfgName Instance name
 * @param vsId Virtual Server id
 * @throws AdminException on an error
 * @return Stats in a map
 */
	public Map getVirtualServerStats(String cfgName, String vsId) 
		throws AdminException {
	    Map map;
	    try {
		ObjectName objectName=ObjectNameRegistry.getObjectName(
			MonitoringConstants.REQ_BUCKET,
			new String[]{ cfgName,vsId });

		map = (LinkedHashMap)mbs.invoke(objectName,
			MonitoringConstants.GET_ATTRIBUTES_IN_MAP,
			new Object[]{}, new String[]{});
	    } catch (InstanceNotFoundException infe) {
		Util.logit(infe);
		throw new AdminException(77,
			"mbeans.monitoringmbean.no_monitoring_data_for_vs",
			new Object[]{vsId});
		} catch (JMException e) {
			Util.logit(e);
			throw new AdminException(44,
				"mbeans.monitoringmbean.monitoring_general_error");
		}
	    return map;
	}

/**
 * Returns the the Web Module instance stats from the agent.
 * @param cfgName Instance name
 * @param vsId Virtual Server id
 * @param webAppName name of the web application
 * @throws AdminException on an error
 * @return Stats in a map
 */
	public Map getWebAppStats(String cfgName, String vsId,
		String webAppName) throws AdminException {
	    LinkedHashMap configStats = new LinkedHashMap();
	    AttributeList rAttrList=null;

	    try {
		ObjectName objectName=ObjectNameRegistry.getObjectName(
			MonitoringConstants.WEB_MODULE,
			new String[]{ cfgName,vsId,webAppName });
		// Unreadable attributes are left out rather than reported.
		rAttrList = mbs.getAttributes(objectName,
			MonitoringConstants.WEBAPP_ATTRS);
		for (int i=0; i< rAttrList.size(); i++){
		    Attribute attr = (Attribute) rAttrList.get(i);
		    configStats.put (attr.getName(), attr.getValue());
		}
	    } catch (InstanceNotFoundException infe) {
		Util.logit(infe);
		throw new AdminException(49,
		    "mbeans.monitoringmbean.no_monitoring_data_for_webapp",
		    new Object[]{ webAppName });
	    } catch (JMException e) {
		    Util.logit(e);
		    throw new AdminException(44,
			    "mbeans.monitoringmbean.monitoring_general_error");
	    }
	    /* getting cache statistics for webappname */
	    try {
		ObjectName cacheObjectName=ObjectNameRegistry.getObjectName(
		MonitoringConstants.WEB_MODULE_CACHE,
		new String[]{ cfgName,vsId,webAppName });
		rAttrList = mbs.getAttributes(cacheObjectName,
			MonitoringConstants.CACHE_ATTRS);
		for (int i=0; i< rAttrList.size(); i++){
		    Attribute attr = (Attribute) rAttrList.get(i);
		    // CACHE_PFX has no trailing separator, so the attribute name is appended directly
		    // after "cache".
		    configStats.put (CACHE_PFX+attr.getName(), attr.getValue());
		}
	    } catch (JMException  e) {
		    _logger.finest(e.getMessage());
	    }
	    return configStats;
	}

/**
 * Returns the the Servlet instance stats from a web module in an instance.
 * @param cfgName Instance name
 * @param vsId Virtual Server id
 * @param webAppName name of the web application
 * @throws AdminException on an error
 * @return Stats in a map
 */
    public Map getServletStats(String cfgName, String vsId,
	    String webAppName) throws AdminException {
	Map map;
	try {

	    ObjectName objectName=ObjectNameRegistry.getObjectName(
		    MonitoringConstants.WEB_MODULE,
		    new String[]{ cfgName,vsId,webAppName });
	    TabularData statsData = (TabularData)mbs.invoke(objectName,
		    MonitoringConstants.GET_SERVLET_STATS,
		    new Object[]{},
		    new String[]{});
	    map = MonitorUtil.createMapFromTabularData(statsData, SERVLET_PFX);
	} catch (InstanceNotFoundException infe) {
	    Util.logit(infe);
	    throw new AdminException(49,
		    "mbeans.monitoringmbean.no_monitoring_data_for_webapp",
		    new Object[]{ webAppName });
	} catch (JMException e) {
		Util.logit(e);
		throw new AdminException(44,
			"mbeans.monitoringmbean.monitoring_general_error");
	}
	return map;
    }

/**
 * Returns the the Process stats for an instance.
 * @param cfgName Instance name
 * @throws AdminException on an error
 * @return Stats in a map
 */
    public Map getProcessStats(String cfgName) throws AdminException { 
	try {
	    LinkedHashMap objectsMap = new LinkedHashMap();
	    LinkedHashMap attrMap = null;
	    String type = null;
	    String subType = null;
	    String prevKey = null;
	    int jdbcPoolCount = 0;
	    int threadPoolCount = 0;
	    int connQueueCount = 0;
	    // Get the MBeans Map for the configuredname
	    Map namesMap = MonitorUtil.getObjectNamesMap(mbs,
		AdminEnvironment.getInstanceName(cfgName));
	    // The set holds ObjectName strings, which are parsed one by one below.
	    Set s = (Set)namesMap.get(MonitoringConstants.PROCESS);

	    // Sub-type entries are keyed under prevKey, the key of the most recent MBean without a
	    // sub-type in this set's iteration order, so each sub-type entry nests under whichever
	    // process entry came before it.
	    for (Iterator iter = s.iterator(); iter.hasNext(); ) {
		ObjectName on = new ObjectName((String) iter.next());
		type = on.getKeyProperty(MonitoringConstants.TYPE);
		subType = on.getKeyProperty(MonitoringConstants.SUB_TYPE);
		// MBeans without a type key are skipped.
		if (type != null) {
		    attrMap = (LinkedHashMap)mbs.invoke(on,
			MonitoringConstants.GET_ATTRIBUTES_IN_MAP,
			new Object[0],
			new String[0]);
		    if (subType == null) {
			String typeId = getTypeId(on);
			prevKey = MonitoringConstants.PROCESS + PROP_SEP+ typeId;
			objectsMap.put(prevKey, attrMap);

		    } else { // subType != null 
		       // Remove the listen socket stats from the map
		       if (subType.startsWith(MonitoringConstants.LISTEN_SOCKET))
			   continue;
		       // A sub-type such as "x-y" becomes key prevKey + ".x" with "y" stored under "name";
		       // a sub-type with no '-' is appended to prevKey unchanged.
		       int pos = subType.indexOf("-");
		       if (pos < 0) {
			   objectsMap.put(prevKey + PROP_SEP + subType, attrMap);
		       } else {
			   String key = getSubTypeId(on);
			   // In the case of jdbc-pool/thread-pool/conn-queue
			   // instances, we need to get the name and put it in
			   // the map
			   String mapStr = subType.substring(0, pos);
			   // This writes into the map returned by invoke and stores that same map, so the
			   // "name" entry is part of the returned stats.
			   attrMap.put(NAME, key);

			   // Matching pools and queues get a running number in iteration order, so the first
			   // jdbc-pool match becomes ".1", the next ".2", and so on; other dashed sub-types
			   // get no number, and a later one with the same prefix replaces an earlier one.
			   if (subType.startsWith(MonitoringConstants.JDBC_POOL)) {
			       jdbcPoolCount++;
			       mapStr += PROP_SEP + jdbcPoolCount; 
			   } else if (subType.startsWith(
			       MonitoringConstants.THREAD_POOL)) {
			       threadPoolCount++;
			       mapStr += PROP_SEP + threadPoolCount; 
			   } else if (subType.startsWith(
			       MonitoringConstants.CONN_QUEUE)) {
			       connQueueCount++;
			       mapStr += PROP_SEP + connQueueCount; 
			   }
			   objectsMap.put(prevKey + PROP_SEP + mapStr, attrMap);
		       }
		   }
		} // type != null
	    } //for iterator
	    return objectsMap;
	} catch (InstanceNotFoundException infe) {
	    return new LinkedHashMap();
	} catch (JMException e) {
	    Util.logit(e);
	    throw new AdminException(44,
		    "mbeans.monitoringmbean.monitoring_general_error");
	}
    }

/**
 * Returns the the Process stats for an instance.
 * @param cfgName Instance name
 * @param type MBean type to query
 * @param monWebModule not used
 * @throws AdminException on an error
 * @return Stats in a map
 */
    public Map getProcessStats(String cfgName, String type,
	Boolean monWebModule) throws AdminException {
	try {
	    LinkedHashMap processMap = new LinkedHashMap();
	    LinkedHashMap jdbcMap = new LinkedHashMap();
	    LinkedHashMap threadPoolMap = new LinkedHashMap();
	    String objType = null;
	    String subType = null;
	    // Search for all the mbeans with configname, type parameters
	    String query = 
	       "com.sun.webserver.monitoring:" +
	       MonitoringConstants.CONFIG_NAME + "=" +
	       cfgName + "," +
	       MonitoringConstants.TYPE + "=" +
	       type + ",*"; 
	    ObjectName objectNameQuery = new ObjectName(query);
	    Set s = mbs.queryNames(objectNameQuery, null);
	    for (Iterator iter = s.iterator(); iter.hasNext();) {
		ObjectName on = (ObjectName) iter.next();	
		objType = on.getKeyProperty(MonitoringConstants.TYPE);
		subType = on.getKeyProperty(MonitoringConstants.SUB_TYPE);
		if (objType != null) {
		    if (objType.equals(type)) {
			LinkedHashMap attrMap = (LinkedHashMap)mbs.invoke(on,
			    MonitoringConstants.GET_ATTRIBUTES_IN_MAP,
			    new Object[0],
			    new String[0]);
			// The first matching prefix wins, and each bucket kind keeps one entry, so a later
			// MBean of the same kind replaces an earlier one.
			if (subType == null) {
			    processMap.put(MonitoringConstants.PROCESS, attrMap);
			} else if (
			    subType.startsWith(MonitoringConstants.KEEPALIVE_BUCKET)) {
			    processMap.put(
				MonitoringConstants.KEEPALIVE_BUCKET, attrMap);
			} else if (
			    subType.startsWith(MonitoringConstants.FILE_CACHE_BUCKET)) {
			    processMap.put(
				MonitoringConstants.FILE_CACHE_BUCKET, attrMap);
			} else if (subType.startsWith(MonitoringConstants.DNS_BUCKET)) {
			    processMap.put(MonitoringConstants.DNS_BUCKET, attrMap);
			} else if (subType.startsWith(
			    MonitoringConstants.CONN_QUEUE)) {
			    processMap.put(MonitoringConstants.CONN_QUEUE, attrMap);
			} else if (subType.startsWith(
			    MonitoringConstants.JVM)) {
			    processMap.put(MonitoringConstants.JVM, attrMap);
			} else if (subType.startsWith(
			    MonitoringConstants.JDBC_POOL)) {
			    // JDBC and thread pools are keyed by the text after the first '-' of the sub-type;
			    // two pools with the same id keep only the last.
			    String poolName = getSubTypeId(on);
			    attrMap.put(MonitoringConstants.JDBC_POOL_NAME, poolName);
			    jdbcMap.put(poolName, attrMap);
			} else if (
			    subType.startsWith(MonitoringConstants.THREAD_POOL)) {
			    String poolName = getSubTypeId(on);
			    threadPoolMap.put(poolName, attrMap);
			}
		    }
		}
	    }
	    // Both pool maps are always present, even when empty.
	    processMap.put(MonitoringConstants.JDBC_POOL, jdbcMap);
	    processMap.put(MonitoringConstants.THREAD_POOL, threadPoolMap);
	    return processMap;
	} catch (InstanceNotFoundException infe) {
	    return new LinkedHashMap();
	} catch (JMException e) {
	    Util.logit(e);
	    throw new AdminException(44,
		    "mbeans.monitoringmbean.monitoring_general_error");
	}
    }


/**
 * Returns a list of the stats of all configuration instances from the agent.
 * @param nodeName node name
 * @throws AdminException on an error
 * @return a List of maps
 */
    public List getAllInstanceStats(String nodeName) throws AdminException {

	List cfgNames=getConfigs();
	Iterator it= cfgNames.iterator();

	List allInstanceStats = new ArrayList();
	while (it.hasNext()) {
	    String instanceName = (String)  it.next();
	    // A configuration whose stats fail is logged and skipped, so one failing configuration
	    // does not abort the whole list.
	    try {
	    Map stats= getConfigStats(instanceName);
	    if ( !stats.isEmpty()) {
		stats.put("node-name",nodeName);
		stats.put("instance-name",
		    AdminEnvironment.getInstanceName(instanceName));
		stats.put("config-name",instanceName);
		allInstanceStats.add(stats);
	    }

	    } catch (AdminException ae) {
		Util.logit(ae);
	    }
	}
	return(allInstanceStats);
    }

/**
 * Returns a list of all the VS stats from the agent.
 * @param cfgName cfg name
 * @throws AdminException on an error
 * @return a List of maps
 */
    public List getAllVirtualServerStats(String cfgName) throws AdminException {
        ArrayList<Map> stats = new ArrayList();
	HashMap<String, String> attrMap;
        String type = null;
	Set monitorSet = getMonitoringMBeans(cfgName);
	try {
	    for(Iterator iter = monitorSet.iterator(); iter.hasNext();) {
		ObjectName on = (ObjectName) iter.next();
		type = on.getKeyProperty(MonitoringConstants.SUB_TYPE);
		// getting the virtual server stats
		if (type != null &&
		    type.equals(MonitoringConstants.REQ_BUCKET)) {
		    // The cast accepts any HashMap, including the LinkedHashMap the other callers expect
		    // from the same operation.
		    attrMap = (HashMap)mbs.invoke(on,
			MonitoringConstants.GET_ATTRIBUTES_IN_MAP, new Object[0],
			new String[0]);
		    attrMap.put("vsName", getTypeId(on));
		    stats.add(attrMap);
		}
	    }
	    return stats;
	} catch (JMException e) {
	    Util.logit(e);
	    throw new AdminException(44,
		    "mbeans.monitoringmbean.monitoring_general_error");
	}
    }

/**
 * Returns a list of all the Web Modules running in all the VS within an
 * instance.
 * @param cfgName cfg name
 * @throws AdminException on an error
 * @return a List of maps
 */
    public ArrayList getAllWMStats(String cfgName) throws AdminException{

        ArrayList<Map> webModuleStats = new ArrayList();
	HashMap<String, String> attrMap;
        String type = null;
	Set monitorSet = getMonitoringMBeans(cfgName);
	try {
	    for(Iterator iter = monitorSet.iterator(); iter.hasNext();) {
		ObjectName on = (ObjectName) iter.next();
		type = on.getKeyProperty(MonitoringConstants.SUB_TYPE);
		if (type != null && type.equals(MonitoringConstants.WEB_MODULE)) {
		    // get the attribute map and add the name of the VS to the map
		    attrMap = (HashMap)mbs.invoke(on,
			MonitoringConstants.GET_ATTRIBUTES_IN_MAP,
			new Object[0], new String[0]);
		    attrMap.put("vsName", getTypeId(on));
		    webModuleStats.add(attrMap);
		}
	    }
	} catch (JMException e) {
	    throw new AdminException(44, e); 
	}
	return webModuleStats;
    }

/**
 * Returns the session replication stats from the agent.
 * @param cfgName cfg name
 * @throws AdminException on an error
 * @return a map which contains session replication statistics 
 */
    public Map getSessionReplicationStats(String cfgName) throws AdminException {
	try {
	    ObjectName objectNameQuery = ObjectNameRegistry.getSessionReplicationObjectName(cfgName);
	    LinkedHashMap statsData = (LinkedHashMap)mbs.invoke(objectNameQuery,
		MonitoringConstants.GET_ATTRIBUTES_IN_MAP, new Object[0], new String[0]);

	    // add this instance data in the map
	    HashMap map = new HashMap();
	    // The whole attribute map is nested under one key so that callers can putAll it into a
	    // wider map.
	    map.put(MonitoringConstants.SESSION_REPLICATION, statsData); 
	    return map;
	} catch (InstanceNotFoundException infe) { 
	    // A configuration without session replication gives an empty map, not an error.
	    return new HashMap();
	} catch (JMException e) {
	    Util.logit(e);
	    throw new AdminException(44,
		"mbeans.monitoringmbean.monitoring_general_error");
	}
    }

/**
 * Returns a list of the instance session store stats from the agent.
 * @param cfgName cfg name
 * @throws AdminException on an error
 * @return a List of maps
 */
    public List getInstanceSessionStoreStats(String cfgName) throws AdminException {
	try {
	    List objectsList = new ArrayList();
	    // search with ',*' as suffix to match all instance session store mbeans
	    String query = ObjectNameRegistry.getSessionReplicationObjectName(cfgName)
		+ ",sub-type=instanceSessionStore,*";

	    ObjectName objectNameQuery = new ObjectName(query);
	    Set result = mbs.queryNames(objectNameQuery, null);
	    for (Iterator iter = result.iterator(); iter.hasNext();) {
		ObjectName on = (ObjectName)iter.next();
		LinkedHashMap smap =
		    (LinkedHashMap)mbs.invoke(on,
			MonitoringConstants.GET_ATTRIBUTES_IN_MAP,
			new Object[]{}, new String[]{});
		// add store statistics if it is not null
		TabularData statsData = (TabularData)smap.get(
		    "webAppSessionStoreStats");
		if (statsData != null) {
		    // Rows from every matching store are concatenated into one list.
		    objectsList.addAll(MonitorUtil.createListFromTabularData(statsData));
		}
	    }
	    return objectsList;
	} catch (InstanceNotFoundException infe) { 
	    // A store MBean missing at invoke time discards the rows already gathered and returns an
	    // empty list.
	    return new ArrayList();
	} catch (JMException e) {
	    Util.logit(e);
	    throw new AdminException(44,
		    "mbeans.monitoringmbean.monitoring_general_error");
	}
    }

/**
 * Returns the list of VS instances which are registered with monitoring.
 * @param cfgName Instance name
 * @throws AdminException on an error
 * @return list of virtual server ids, or null if no monitoring MBeans exist
 */
    public ArrayList getVSList(String cfgName) throws AdminException{

	// collect the virtual server ids from the monitoring MBeans
	Set vsName = new HashSet();
	String type = null;
	Set monitorSet = getMonitoringMBeans(cfgName);

	// Returns null when no monitoring MBean exists for the configuration, but an empty list when
	// MBeans exist and none is a virtual server.
	if (monitorSet.isEmpty()) {
	    return null;
	} else {
	    for(Iterator iter = monitorSet.iterator(); iter.hasNext(); ) {
		ObjectName on = (ObjectName) iter.next();
		type = on.getKeyProperty(MonitoringConstants.TYPE);
		if (type != null) {
		    if (type.startsWith(MonitoringConstants.VIRTUAL_SERVER))
			vsName.add(getTypeId(on));
		    }
	    }
	    return new ArrayList(vsName);
	}
    }

/**
 * Returns the list of WEB MODULEs which are deployed in the given
 * configuration.
 * @param cfgName Instance name
 * @throws AdminException on an error
 * @return list of strings made of the virtual server id followed by the uri,
 * or null if no monitoring MBeans exist
 **/
    public ArrayList getWebAppList(String cfgName) throws AdminException {
	// collect the web modules from the monitoring MBeans
	ArrayList webAppName = new ArrayList();
	String type = null;
	Set monitorSet = getMonitoringMBeans(cfgName);

	if (monitorSet.isEmpty()) {
	    return null;
	} else {
	    for (Iterator iter = monitorSet.iterator(); iter.hasNext();) {
		ObjectName on = (ObjectName) iter.next();
		type = on.getKeyProperty(MonitoringConstants.SUB_TYPE);
		if (type != null) {
		   if (type.equals(MonitoringConstants.WEB_MODULE)) {
		    String vS = getTypeId(on); 
		    String wApp = on.getKeyProperty("uri");
		    // The vs id and the uri are joined with no separator, e.g. id "v1" and uri "/app" give
		    // "v1/app"; getWebAppUris relies on this to strip the id back off.
		    webAppName.add(vS+wApp);
		   }
		}
	    }
	}
	return webAppName;
    }  

/**
 * Returns the uris of the web apps whose entries start with the given
 * prefix, with the prefix removed.
 * @param cfgName Instance name
 * @param webAppSpec prefix to match
 * @throws AdminException on an error
 * @return ArrayList of uris
 **/
    public List getWebAppUris(String cfgName, String webAppSpec) 
	throws AdminException {
	List wApp = getWebAppList(cfgName);
	List returnURIs = new ArrayList();
	if (wApp == null) {
	    return returnURIs;
	}
	String appSpec = null;
	for (Iterator iter = wApp.iterator(); iter.hasNext();) {
	    appSpec = (String) iter.next();
	    // Prefix match that must cover the whole vs id; with spec "v1" the entry "v1/app" yields "/app".
	    if (appSpec.startsWith(webAppSpec)
		    && webAppSpec.length() >= appSpec.indexOf('/')) {
		returnURIs.add(appSpec.substring(webAppSpec.length()));
	    }
	}
	return returnURIs;
    }

/**
 * Returns the pid list for the configuration instance.
 * @param cfgName Configuration Name
 * @throws AdminException on an error
 * @return a List of process attribute maps
 */
    public List getPIDList(String cfgName) throws AdminException {
	 
	try {
	    List processList = new ArrayList();
	    String procName = null;
	    String type = null;
	    String subType = null;
	    LinkedHashMap attrMap = null;
	    Set s = null;

	    // Get the MBeans Map for the configuredname
	    Map namesMap = MonitorUtil.getObjectNamesMap(mbs,
		AdminEnvironment.getInstanceName(cfgName));
	    s = (Set)namesMap.get(MonitoringConstants.PROCESS);

	    for (Iterator iter = s.iterator(); iter.hasNext(); ) {
		ObjectName on = new ObjectName((String) iter.next());
		type = on.getKeyProperty(MonitoringConstants.TYPE);
		subType = on.getKeyProperty(MonitoringConstants.SUB_TYPE);
		// Only process-level MBeans, with a type and no sub-type, are listed; the type value is
		// stored as "process-name".
		if (type != null && subType == null) {
		    procName = type;
		    

		    attrMap = (LinkedHashMap)mbs.invoke(on,
			MonitoringConstants.GET_ATTRIBUTES_IN_MAP,
			new Object[0],
			new String[0]);
		    attrMap.put("process-name", procName);
		    processList.add(attrMap); 
	        }
	    }
	    return processList;
	    }catch (InstanceNotFoundException infe) {
		return new ArrayList();
	    } catch (JMException e) {
		Util.logit(e);
		throw new AdminException(44,
			"mbeans.monitoringmbean.monitoring_general_error");
    	 }
    }
	
    /**
     * Returns the text after the first '-' of the type key, e.g. "a-b-c" gives "b-c", or null when
     * there is no '-'. The name must carry a type key.
     */
    private String getTypeId(ObjectName on) {
	String ret = null;
	String val = on.getKeyProperty(MonitoringConstants.TYPE);
	int startIndex = val.indexOf("-");
	if (startIndex != -1) {
	    ret = val.substring(startIndex + 1);
	}
	return ret;	
    }

    /**
     * Same as getTypeId but for the sub-type key; the name must carry a sub-type key.
     */
    private String getSubTypeId(ObjectName on) {
	String ret = null;
	String val = on.getKeyProperty(MonitoringConstants.SUB_TYPE);
	int startIndex = val.indexOf("-");
	if (startIndex != -1) {
	    ret = val.substring(startIndex + 1);
	}
	return ret;	
    }

    private Set getMonitoringMBeans(String cfgname) throws AdminException {
	try {
	    // cfgname is inserted unquoted; the trailing "*" lets the pattern match every MBean of the
	    // configuration whatever its other keys.
	    String query = 
		"com.sun.webserver.monitoring:" +
		MonitoringConstants.CONFIG_NAME + "=" +
		cfgname + "," + "*";
	    ObjectName objectNameQuery = new ObjectName(query); 
	    Set monitorSet = mbs.queryNames(objectNameQuery,null);
	    return monitorSet;

	} catch (JMException e) {
	    Util.logit(e);
	    throw new AdminException(44,
		"mbeans.monitoringmbean.monitoring_general_error");
	}
    }
    private List getConfigs() throws AdminException {
	try {
	    // Key order inside a pattern does not matter, so "*" before the type key still matches any
	    // name with that type.
	    String query="com.sun.webserver.monitoring:" +"*,"+
		"type="+MonitoringConstants.INSTANCE_SNAPSHOT;
	    ObjectName  objectNameQuery=new ObjectName(query);
	    Set set =  mbs.queryNames(objectNameQuery,null);
	    Iterator it = set.iterator();
	    List list = new ArrayList();
	    while (it.hasNext()) {
		ObjectName on = (ObjectName)  it.next();
		// Each snapshot MBean contributes its config-name key, which getAllInstanceStats then uses
		// as the configuration name.
		String cfgName = on.getKeyProperty("config-name");
		list.add(cfgName);
	    }
	    return list;
	} catch(JMException e) {
	    Util.logit(e);
	    throw new AdminException(44,
		"mbeans.monitoringmbean.monitoring_general_error");
	}
    }

    public Boolean isMonitoringEnabled(String cfgName) throws AdminException {
	try {
	    ObjectName objectName=ObjectNameRegistry.getObjectName(
                	MonitoringConstants.INSTANCE, new String[]{ cfgName });
	    // Monitoring counts as enabled exactly when the instance MBean for this configuration is
	    // registered.
	    if (mbs.isRegistered(objectName)) {
		return true;
	    } else {
		return false;
	    }
	} catch (Exception e) {
	    throw new AdminException(44, e);
	}
    }
}
