/*
 * Static helpers for the monitoring code. They build accessor names, list configurations, query
 * the MBean server for a server instance's monitoring ObjectNames, flatten JMX TabularData into
 * maps and lists, and invoke operations on a remote admin agent. Most query helpers first turn the
 * server id into a config name. They then either query by config name and prune the result by its
 * type and subtype keys, or query the single name that ObjectNameRegistry builds. The tabular
 * helpers take column names from the row type and return an empty collection when the data is
 * null.
 */
package com.sun.web.admin.monitoring;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.ConfigDirFilter;
import com.sun.web.admin.server.AgentConnector;
import com.sun.web.admin.server.AgentRegistry;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.admin.util.Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Logger;

import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.TabularData;

public class MonitorUtil {

	private static final String GET_METHOD_PREFIX = "get";
	private static final String SET_METHOD_PREFIX = "set";
	protected static Logger _logger = Util.getLogger();

	/**
	 * Prefixes "get" and upper-cases the first character, e.g. "countHits" gives "getCountHits".
	 * An empty attr makes substring(0, 1) throw.
	 */
	public static String getGetMethodName(String attr) {
		StringBuilder str = new StringBuilder();
		str.append(GET_METHOD_PREFIX);
		
		String firstLetter = attr.substring(0, 1);
		firstLetter = firstLetter.toUpperCase();
		
		String restOfTheName = attr.substring(1);
		str.append(firstLetter);
		str.append(restOfTheName);
		
		return str.toString();
	}
	
	/**
	 * Same as getGetMethodName but with "set", e.g. "timeout" gives "setTimeout".
	 */
	public static String getSetMethodName(String attr) {
		StringBuilder str = new StringBuilder();
		str.append(SET_METHOD_PREFIX);
		
		String firstLetter = attr.substring(0, 1);
		firstLetter = firstLetter.toUpperCase();
		
		String restOfTheName = attr.substring(1);
		str.append(firstLetter);
		str.append(restOfTheName);
		
		return str.toString();
	}
	
	/**
	 * Returns the names that ConfigDirFilter accepts in the config store directory. File.list
	 * returns null when the path is not a readable directory.
	 */
	public static String [] getConfigs() {
		String [] configs = null;
		String configStorePath = AdminEnvironment.getConfigStorePath();
		File fInstalledInfo = new File(configStorePath);
		
		ConfigDirFilter filter = new ConfigDirFilter();
		configs = fInstalledInfo.list(filter);
		return configs;
	}


	/**
	 * Each full name is read as two leading characters, the virtual server name, and then a URI
	 * starting at the next slash. For "//vs1/app", indexOf("/", 2) is 5, so the VS is "vs1" and
	 * the URI is "/app". Only URIs whose VS equals vsName are returned, in input order. A name
	 * with no slash after position 2 makes substring throw.
	 */
	public static ArrayList getWebAppsForVS(
				String vsName, String[] webAppFullNames) {

		ArrayList<String> webAppsForVS = new ArrayList<String>();
		String serverName = null;
		String serverId = null;
		int pid = -1;
		String uri = null;
		
		for (String webApp : webAppFullNames) {
			int index = webApp.indexOf("/", 2);
			String vsNameOfWebApp = webApp.substring(2, index);
			uri = webApp.substring(index);
			if (vsName.equals(vsNameOfWebApp)) {
				webAppsForVS.add(uri);
			}
		}
		
		return webAppsForVS;
	}
    
    /**
     * Unboxes each element in list order. A null element throws NullPointerException.
     */
    public static int[] convertListToIntArr(ArrayList<Integer> list) {
        int[] results = null;
        int i = 0;
        results = new int[list.size()];
        i = 0;
        for (int intVal: list) {
            results[i] = intVal;
            i++;
        }
        return results;
    }

    /**
     * Drops as many leading characters as "https-" has, without checking the prefix, e.g.
     * "https-test" gives "test". An id shorter than six characters throws.
     */
    public static String getConfigName(String serverId) {
		String configName = 
						serverId.substring("https-".length());
		return configName;
	}

    /**
     * A malformed name is rethrown as AdminException code 77 with the parse error as cause.
     */
    public static ObjectName getObjectName(String objectName) throws AdminException{
        ObjectName oName = null;
		try{
            oName = new ObjectName(objectName);
        }catch(MalformedObjectNameException mone){
            throw new AdminException(77, mone);
        }
		return oName;
    }

	/**
	 * The pattern is "com.sun.webserver.monitoring:<CONFIG_NAME>=<config>,*". It matches every
	 * name in that domain with that config key, whatever other keys it carries.
	 */
	public static Set getMonitoringObjectNames(MBeanServer mbs,String serverId) throws AdminException{
        String configName = getConfigName(serverId);
        String query = "com.sun.webserver.monitoring:" + MonitoringConstants.CONFIG_NAME + "=" + configName+",*";
        ObjectName q = MonitorUtil.getObjectName(query);
        Set<ObjectName> objectNames = mbs.queryNames(q, null);
        return objectNames;
	} 

	/**
	 * Keeps a name only if its type key exactly equals VIRTUAL_SERVER, a hyphen and vsName. The
	 * subtype is not checked, so web module names under that virtual server stay in the set.
	 */
	public static Set getVSObjectNames(MBeanServer mbs, String serverId, String vsName) throws AdminException{
		Set<ObjectName> vsObjectNames = getMonitoringObjectNames(mbs, serverId);
        Iterator i = vsObjectNames.iterator();

		while(i.hasNext()){
            ObjectName objectName = (ObjectName)i.next();
            String OBJNameTypeProperty = objectName.getKeyProperty(MonitoringConstants.TYPE);
            if(!OBJNameTypeProperty.equals(MonitoringConstants.VIRTUAL_SERVER+"-"+vsName)){
                i.remove();
            }
        }
		return vsObjectNames;
	}

	/**
	 * WebAppName splits the full name into virtual server and URI. The query returns the
	 * registry-built name only if it is registered, or every match if that name is a pattern.
	 */
	public static Set getWebAppObjectNames(MBeanServer mbs, String serverId, String WebAppName) throws AdminException{
            WebAppName wa = new WebAppName(WebAppName);
            String vsName = wa.getVSName();
            String uriName = wa.getUri();
            String configName = getConfigName(serverId);
            ObjectName q = null;
            ObjectName objectName = ObjectNameRegistry.getWebAppObjectName(configName, vsName, uriName) ;
            Set<ObjectName> waObjectNames = mbs.queryNames(objectName, null);
            return waObjectNames;
	}
	
	public static Set getWebAppCacheObjectNames(MBeanServer mbs, String serverId, String WebAppName) throws AdminException{
		WebAppName wa = new WebAppName(WebAppName);
		String vsName = wa.getVSName();
		String uriName = wa.getUri();
		ObjectName q = null;
		String configName = getConfigName(serverId);
		ObjectName objectName = ObjectNameRegistry.getWebAppCacheObjectName(
					configName, vsName, uriName);
		Set<ObjectName> waObjectNames = mbs.queryNames(objectName, null);
		return waObjectNames;
	}
    

	/**
	 * Prunes the instance's names down to those with type SESSION_REPLICATION and subtype
	 * INSTANCE_SESSION_STORE. Names with no subtype are dropped.
	 */
	public static Set getInstSessionStoreObjectNames(MBeanServer mbs, String serverId) throws AdminException{
		Set<ObjectName> objectNames = getMonitoringObjectNames(mbs, serverId);
		Iterator i = objectNames.iterator();
		while(i.hasNext()){
            ObjectName objectName = (ObjectName)i.next();
            String OBJNameTypeProperty = objectName.getKeyProperty(MonitoringConstants.TYPE);
	    String OBJNameSubTypeProperty = objectName.getKeyProperty(MonitoringConstants.SUB_TYPE);
	    if(!(OBJNameTypeProperty.equals(MonitoringConstants.SESSION_REPLICATION) && OBJNameSubTypeProperty != null && OBJNameSubTypeProperty.equals(MonitoringConstants.INSTANCE_SESSION_STORE))){
		i.remove();
	    }
	}
        return objectNames;
	} 

	/**
	 * Builds the listen-socket name from config name, process index and socket id, and returns
	 * what the server has registered under it.
	 */
	public static Set getListenSocketObjectNames (MBeanServer mbs,
								String serverId, String pidIndex, String id)
												throws AdminException {
		ObjectName q = null;
		String configName = getConfigName(serverId);
		ObjectName objectName = 
				ObjectNameRegistry.getListenSocketObjectName(
										configName, pidIndex, id);
		Set<ObjectName> listenSocketObjectNames = mbs.queryNames(objectName, null);
		return listenSocketObjectNames;
	}

	/**
	 * True when the query finds at least one name. If oName is a pattern, any match counts.
	 */
	public static boolean isObjectNameExists(MBeanServer mbs, ObjectName oName) {
		Set<ObjectName> objectNames = mbs.queryNames(oName, null);
        return (objectNames != null && objectNames.size() > 0);
	}
	
        
	 /**
	  * Each row becomes a column-to-value LinkedHashMap, stored under recordPrefix plus a 1-based
	  * counter. With prefix "rec" and two rows, the keys are "rec1" and "rec2". Record order
	  * follows the iteration order of tabularData.values().
	  */
	 public static LinkedHashMap createMapFromTabularData(TabularData tabularData, String recordPrefix) {
	 	LinkedHashMap columnValueMap = new LinkedHashMap();
	 	if (tabularData == null) {
	 		return columnValueMap;
	 	}
	 	CompositeType rowType = tabularData.getTabularType().getRowType();
	 	String[] columnNames = rowType.keySet().toArray(new String[rowType.keySet().size()]);
	 	Collection<CompositeData> rows = (Collection) tabularData.values();
	 	
	 	int recCount = 1;
	 	for (CompositeData row : rows) { 
	 		LinkedHashMap rowValuesMap = new LinkedHashMap();
	 		for (int i = 0; i < columnNames.length; i++) {
	 			Object columnValue = row.get(columnNames[i]);
	 			rowValuesMap.put(columnNames[i], columnValue);
	 		}
	 		String recordName = recordPrefix + recCount;
	 		columnValueMap.put(recordName, rowValuesMap);
	 		recCount++;
	 	}
	 	return columnValueMap;
	 }
	 
	 /**
	  * Same row flattening as createMapFromTabularData, but the row maps go into a list in
	  * iteration order, with no record names.
	  */
	 public static List createListFromTabularData(TabularData tabularData) {
	 	List columnValueList = new ArrayList();
	 	if (tabularData == null) {
	 		return columnValueList;
	 	}
	 	CompositeType rowType = tabularData.getTabularType().getRowType();
	 	String[] columnNames = rowType.keySet().toArray(new String[rowType.keySet().size()]);
	 	Collection<CompositeData> rows = (Collection) tabularData.values();
	 	
	 	for (CompositeData row : rows) { 
	 		LinkedHashMap rowValuesMap = new LinkedHashMap();
	 		for (int i = 0; i < columnNames.length; i++) {
	 			Object columnValue = row.get(columnNames[i]);
	 			rowValuesMap.put(columnNames[i], columnValue);
	 		}
	 		columnValueList.add(rowValuesMap);
	 	}
	 	return columnValueList;
	 }
	 
	 /**
	  * Collects colNameForTarget cells from rows whose selectedColumn equals compareValue.
	  * Both cells must be Strings, a null selectedColumn cell throws, and null target cells are
	  * skipped.
	  */
	 public static ArrayList getValuesFromTabularData(TabularData tabularData, String colNameForTarget, String selectedColumn, String compareValue) {
	  	ArrayList valueList = new ArrayList();
	 	if (tabularData == null) {
	 		return valueList;
	 	}
	 	CompositeType rowType = tabularData.getTabularType().getRowType();
	 	Collection<CompositeData> rows = (Collection) tabularData.values();
	 	
	 	for (CompositeData row : rows) { 
	 		String columnName = (String) row.get(selectedColumn);
	 		if (columnName.equals(compareValue)) {
	 			String columnValue = (String) row.get(colNameForTarget);
	 			if (columnValue != null) {
	 				valueList.add(columnValue);
	 			}
	 		}
	 	}
	 	return valueList;
	 }
	 
	 /**
	  * Like createMapFromTabularData, but it keeps only rows whose selectedColumn cell starts with
	  * compareValue. The counter advances only for kept rows, so the names have no gaps. For cells
	  * "a1", "b", "a2" and compareValue "a", the keys are prefix+1 and prefix+2. A null or
	  * non-String cell in selectedColumn throws.
	  */
	 public static LinkedHashMap getRecordsFromTabularData(TabularData tabularData, String recordPrefix, String selectedColumn, String compareValue) {
	 	LinkedHashMap columnValueMap = new LinkedHashMap();
	 	if (tabularData == null) {
	 		return columnValueMap;
	 	}
	 	CompositeType rowType = tabularData.getTabularType().getRowType();
	 	String[] columnNames = rowType.keySet().toArray(new String[rowType.keySet().size()]);
	 	Collection<CompositeData> rows = (Collection) tabularData.values();
	 	
	 	int recCount = 1;
	 	for (CompositeData row : rows) { 
	 		
	 		String columnName = (String) row.get(selectedColumn);
	 		if (columnName.startsWith(compareValue)) {
	 		
		 		LinkedHashMap rowValuesMap = new LinkedHashMap();
		 		for (int i = 0; i < columnNames.length; i++) {
		 			Object columnValue = row.get(columnNames[i]);
		 			rowValuesMap.put(columnNames[i], columnValue);
		 		}
		 		String recordName = recordPrefix + recCount;
		 		columnValueMap.put(recordName, rowValuesMap);
		 		recCount++;
	 		} 
	 	}
	 	return columnValueMap;
	 }
	 
	 /**
	  * Looks up one row by its index values, given in the order of the tabular type's index names.
	  * Null data or no matching row gives an empty map.
	  */
	 public static LinkedHashMap getRecordFromTabularData(TabularData tabularData, Object[] key) {
	 	LinkedHashMap columnValueMap = new LinkedHashMap();
	 	if (tabularData == null) {
	 		return columnValueMap;
	 	}
	 	CompositeData row = tabularData.get(key);
	 	
	 	if (row == null) {
	 		return columnValueMap;
	 	}
	 	
	 	
	 	CompositeType rowType = tabularData.getTabularType().getRowType();
	 	String[] columnNames = rowType.keySet().toArray(new String[rowType.keySet().size()]);
	 	for (int i = 0; i < columnNames.length; i++) {
	 		Object columnValue = row.get(columnNames[i]);
	 		columnValueMap.put(columnNames[i], columnValue);
	 	}
	 	return columnValueMap;
	 }
	 
	 /**
	  * Shortcut for tables indexed by a single String column.
	  */
	 public static LinkedHashMap getRecordFromTabularData(TabularData tabularData, String key) {
	 	return getRecordFromTabularData(tabularData, new String [] {key});
	 }
	 
	
	 
	 
	 /**
	  * The instance name is built from the INSTANCE type and the config name derived from
	  * serverId.
	  */
	 public static ObjectName getInstanceObjectName(String serverId) throws AdminException {
	 	String configName = MonitorUtil.getConfigName(serverId);
     	ObjectName instanceObjectName = ObjectNameRegistry.getObjectName(
					MonitoringConstants.INSTANCE,new String[]{configName});
        return instanceObjectName;
	}
	 
	 /**
	  * Sorts the instance's monitoring names, as strings, into TreeSets for processes, virtual
	  * servers, web modules and web module caches. The INSTANCE entry holds an ObjectName rather
	  * than a set. Names whose type matches neither process nor virtual server are left out.
	  */
	 public static HashMap getObjectNamesMap(MBeanServer mbs,String serverId) throws AdminException {
		HashMap objectNamesMap = new HashMap();
		TreeSet processObjectNamesSet = new TreeSet();
		TreeSet virtualServerObjectNamesSet = new TreeSet();
		TreeSet webModuleObjectNamesSet  = new TreeSet();
		TreeSet webModuleCacheObjectNamesSet  = new TreeSet();

		Set<ObjectName> objectNames = getMonitoringObjectNames(mbs, serverId);
		Iterator i = objectNames.iterator();
		while(i.hasNext()){
            ObjectName objectName = (ObjectName)i.next();
            String OBJNameTypeProperty = objectName.getKeyProperty(MonitoringConstants.TYPE);
	    String OBJNameSubTypeProperty = objectName.getKeyProperty(MonitoringConstants.SUB_TYPE);
            // The process test runs first and uses a substring check, so a type containing PROCESS
            // anywhere is filed as a process.
            if(OBJNameTypeProperty!= null && OBJNameTypeProperty.indexOf(MonitoringConstants.PROCESS)!=-1){
            	processObjectNamesSet.add(objectName.toString());
            } else if(OBJNameTypeProperty != null &&  
	        OBJNameTypeProperty.indexOf(MonitoringConstants.VIRTUAL_SERVER)!=-1){
	        
	   // A subtype that is absent or lacks WEB_MODULE means the virtual server itself. A subtype
	   // that contains WEB_MODULE but equals neither constant fits no branch and is dropped.
	   if (OBJNameSubTypeProperty == null ||  
	       (OBJNameSubTypeProperty != null &&  
	       OBJNameSubTypeProperty.indexOf(MonitoringConstants.WEB_MODULE)==-1)){
	       virtualServerObjectNamesSet.add(objectName.toString());
	   } else if (OBJNameSubTypeProperty != null &&  
	       OBJNameSubTypeProperty.equals(MonitoringConstants.WEB_MODULE)) {
	       webModuleObjectNamesSet.add(objectName.toString());
	   } else if (OBJNameSubTypeProperty != null &&  
		OBJNameSubTypeProperty.equals(MonitoringConstants.WEB_MODULE_CACHE)){
		   webModuleCacheObjectNamesSet.add(objectName.toString());
	   }

            }
        }
        objectNamesMap.put(MonitoringConstants.INSTANCE, getInstanceObjectName(serverId));
        objectNamesMap.put(MonitoringConstants.PROCESS, processObjectNamesSet);
        objectNamesMap.put(MonitoringConstants.VIRTUAL_SERVER, virtualServerObjectNamesSet);
        objectNamesMap.put(MonitoringConstants.WEB_MODULE, webModuleObjectNamesSet);
	 objectNamesMap.put(MonitoringConstants.WEB_MODULE_CACHE, webModuleCacheObjectNamesSet);

		return objectNamesMap;
	}

  /**
   * Targets the default monitoring agent MBean named by ObjectNameUtil.MONITOR_AGENT_OBJ.
   */
  public static Object callMethodOnAgent(String nodeName,
      String methodName, Object[] params) throws AdminException {
    return callMethodOnAgent(ObjectNameUtil.MONITOR_AGENT_OBJ, nodeName, 
      methodName, params);
  }

  /**
   * The node must be registered with a connected agent, else AdminException 110 or 116. The call
   * then invokes the operation through that agent's MBean server connection.
   */
  public static Object callMethodOnAgent(ObjectName on, String nodeName,
      String methodName, Object[] params) throws AdminException {
    Object result = null;
    AgentConnector ac = AgentRegistry.getAgentConnector(nodeName);
    if (ac == null) {
      // Node is not part of server farm
      throw new AdminException(110,
          "common.node_not_part_of_serverfarm", new Object[] {
          nodeName});
    }
    if (ac.isConnected() == false) {
      // Unable to communicate with the admin agent
      throw new AdminException(116,
          "common.agent_unreachable", new Object[] {nodeName});
    }
    try{
      // The signature comes from Util.buildSignature over the params, so it must match an
      // operation the agent's MBean declares.
      result = ac.getMBSC().invoke(on, methodName, params,
                    Util.buildSignature(params));
    } catch (IOException ioe){
      _logger.fine("Unable to connect to the administration agent due" +
              " to '" + ioe.getMessage() + "'");
      throw new AdminException(116,
              "common.agent_unreachable", new Object[] {nodeName});
    } catch (Exception exc) {
      if (exc instanceof AdminException) {
        throw (AdminException) exc;
      } else {
        if(exc.getCause() instanceof AdminException) {
          throw ((AdminException) exc.getCause());
        }
        throw new AdminException(exc, exc.getMessage());
      }
    }
    return result;
  }	
}
