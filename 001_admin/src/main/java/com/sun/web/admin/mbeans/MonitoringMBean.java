package com.sun.web.admin.mbeans;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitorUtil;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.monitoring.ObjectNameRegistry;
import com.sun.web.admin.server.AgentConnector;
import com.sun.web.admin.server.AgentRegistry;
import com.sun.web.admin.server.MBeanServerSingleton;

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
 * Admin bean for monitoring stats. A null nodeName reads the locally cached config mbean;
 * otherwise the call is forwarded to the agent on that node through MonitorUtil.
 */
public class MonitoringMBean extends BaseAdminMBean {

    MBeanServer mbs = null;
    private static final String GET_ALL_INSTANCE_STATS = "getAllInstanceStats";
    private static final String GET_INSTANCE_STATS_FOR_CONFIG = "getInstanceStatsForConfig";
    private static final String GET_WEBAPP_STATS_FOR_INSTANCE =
                                                "getWebAppStatsForInstance";
    private static final String GET_ALL_VS_STATS = "getAllVirtualServerStats";
    private static final String GET_PID_LIST = "getPIDList";
    private static final String GET_SESSION_REPLICATION_STATS =
                                                "getSessionReplicationStats";
    private static final String GET_INSTANCE_SESSION_STORE_STATS = 
                                                "getInstanceSessionStoreStats";
    private static final String WEBAPP_PFX = "webapp.";
    private static final String GET_CONFIG_STATS = "getConfigStats";
    private static final String IS_MONITORING_ENABLED = "isMonitoringEnabled";

    /**
     * Constructor.
     * Instantiate common classes needed by MonitoringMBean
     */
    public MonitoringMBean() {
        super();
        // All local lookups go through this server; it is set once here.
        mbs = MBeanServerSingleton.getMBeanServer();
    }

    //Monitoring is always treated as enabled
    private boolean isMonitoringEnabled() {
        // Because this always returns true, every stats_not_enabled guard below never throws. The
        // overload with arguments asks the agent instead and is not used by these guards.
        return true;
    }

    /**
     * This method returns the monitoring statistics of a config in xml
     * format, fetched from the agent on the given node.
     * @param configName The config name of the config for which you want to 
     * fetch the stats
     * @param nodeName the name of the node on which the config instance is 
     * running.
     * @return a list of xml lines which specify the monitoring statistics
     * for a config
     * @exception AdminException on errors
     */
    public ArrayList getStatsXml(String configName, String nodeName) 
            throws AdminException {

        if(!isMonitoringEnabled()) {
            throw new AdminException(56,
                "mbeans.monitoringmbean.stats_not_enabled",
                new Object[]{configName});
        }

        // Fails before contacting the agent if the node is not registered or is not running this
        // config.
        checkInstanceExists(configName, nodeName);
        return (ArrayList)MonitorUtil.callMethodOnAgent(nodeName,
            "getStatsXml", new Object[]{configName});
    }

    /**
     * This method returns the perf dump in an array list, fetched from the
     * agent on the given node.
     * @param configName The config name for which you want to run this command.
     * @param nodeName the name of the node on which the config instance is 
     * running.
     * @return a list which holds the perf dump for a config
     * @exception AdminException on errors
     */
    public ArrayList getPerfDump(String configName, String nodeName) 
            throws AdminException {

        if(!isMonitoringEnabled()) {
            throw new AdminException(56,
                "mbeans.monitoringmbean.stats_not_enabled",
                new Object[]{configName});
        }

        checkInstanceExists(configName, nodeName);
        return (ArrayList)MonitorUtil.callMethodOnAgent(nodeName, 
            "getPerfDump", new Object[]{configName});
    }
        
    /**
     * This method returns the config stats map that contains all the
     * monitoring statistics for a config. Refer to MonitoringConstants.java
     * for list of the stats parameters returned in this map.
     * @param configName The config name for which you want to run this command.
     * @param nodeName the name of the node on which the config instance is 
     * running.
     * @return a Map which contains all the monitored stats for a config
     * @exception AdminException on errors
     */

    public Map getConfigStats(String configName, String nodeName) 
            throws AdminException {

        if(!isMonitoringEnabled()) {
            throw new AdminException(56,
                "mbeans.monitoringmbean.stats_not_enabled",
                new Object[]{configName});
        }

        //Fetch from the local cached mbean
        if(nodeName == null ) {  
            try {
                // Insertion-ordered, so the entries keep the order in which the mbean server
                // returned the attributes.
                LinkedHashMap configStats = new LinkedHashMap();
                ObjectName objectName = ObjectNameRegistry.getObjectName(
                    "config", new String[]
                    { configName });
                // The mbean server may leave out attributes it cannot read, so the map can hold
                // fewer keys than CONFIG_ATTRS. Callers should not assume every key is present.
                AttributeList list = mbs.getAttributes(objectName,
                    MonitoringConstants.CONFIG_ATTRS);
                
                for(int i=0;i<list.size();i++) {
                    Attribute attrib = (Attribute)list.get(i);
                    configStats.put(attrib.getName(), attrib.getValue());
                }
                return configStats;
            } catch(InstanceNotFoundException e) {
                // InstanceNotFoundException extends JMException, so this catch must stay before
                // the JMException one or the config-specific message is never reached.
                com.sun.web.admin.util.Util.logit(e);
                throw new AdminException(
                    44,
                    "mbeans.monitoringmbean.no_monitoring_data_for_config", 
                    new Object[]{configName});
            } catch (JMException e) {
                com.sun.web.admin.util.Util.logit(e);
                throw new AdminException(
                    44,
                    "mbeans.monitoringmbean.monitoring_general_error");
            }
        }

        checkInstanceExists(configName, nodeName);
        Object params[] = { configName };
        return (Map)MonitorUtil.callMethodOnAgent(nodeName, 
            GET_CONFIG_STATS, params);
    }

    /**
     * This method returns the virtual server stats. This is a Map
     * containing the values of every attribute of the VS stats table in
     * the monitoring config snapshot.
     * @param configName The config name for which you want to run this command.
     * @param nodeName the name of the node on which the config instance is 
     * running.
     * @param vsName the name of the virtual server for which the monitoring 
     * stats are needed
     * @return a Map which contains all the monitored stats for a VS
     * @exception AdminException on errors
     */
   
    public Map getVirtualServerStats(String configName, String nodeName,
                                     String vsName) throws AdminException {
        TabularData tds = null;
        Map returnMap;

        if(!isMonitoringEnabled()) {
            throw new AdminException(56,
                "mbeans.monitoringmbean.stats_not_enabled",
                new Object[]{configName});
        }

        // This local lookup runs even when nodeName is given, so the agent path also needs the
        // config's local mbean. A missing mbean fails here before any agent is asked.
        try {
            ObjectName objectName = ObjectNameRegistry.getObjectName(
                "config", new String[]
                { configName });
            tds = (TabularData)mbs.invoke(objectName, 
                        "getVirtualServerStats", new Object[]{},
                        new String[]{});
        } catch(InstanceNotFoundException e) {
            com.sun.web.admin.util.Util.logit(e);
            throw new AdminException(
                44, 
                "mbeans.monitoringmbean.no_monitoring_data_for_config", 
                new Object[]{configName});
        } catch (JMException e) {
            com.sun.web.admin.util.Util.logit(e);
            throw new AdminException(
                44,
                "mbeans.monitoringmbean.monitoring_general_error");
        }

        if(nodeName == null) {
             returnMap = MonitorUtil.getRecordFromTabularData(tds, vsName);
             // An empty record means vsName has no row in the table.
             if(returnMap.isEmpty())
                 throw new AdminException(
                     77,
                     "mbeans.monitoringmbean.no_monitoring_data_for_vs", 
                     new Object[]{vsName});
        } else {
             checkInstanceExists(configName, nodeName);
             Object params[] = { configName, vsName };
             returnMap = (Map)MonitorUtil.callMethodOnAgent(nodeName, 
                     "getVirtualServerStats",
                     params);
        }

        return returnMap;
    }

    /**
     * This method returns the webapp stats. This is a Map
     * containing the values of every attribute for a specific
     * webapp in the webapp stats table in the monitoring config snapshot.
     * @param configName The config name for which you want to run this command.
     * @param nodeName the name of the node on which the config instance is 
     * running.
     * @param vsName the name of the virtual server for which the monitoring 
     * stats are needed
     * @param webAppUri the uri of the webapp for which you want to fetch the
     * stats.
     * @return a Map which contains all the monitored stats for a webapp under
     * a given virtual server.
     * @exception AdminException on errors
     */
     public Map getWebAppStats(String configName, String nodeName, 
                              String vsName, String webAppUri) 
            throws AdminException {
         TabularData tds = null;
         Map returnMap;

          if(!isMonitoringEnabled()) {
              throw new AdminException(56,
                  "mbeans.monitoringmbean.stats_not_enabled",
                  new Object[]{configName});
          }
          // This runs before both paths, so the config and the virtual server must exist in the
          // local table even when the stats come from an agent.
          checkExists(configName, vsName);

          //Fetch from the local cached mbean
          if(nodeName == null ) {  
              try {
                  ObjectName objectName = ObjectNameRegistry.getObjectName(
                      "config", new String[]
                      { configName });
                  tds = (TabularData)mbs.invoke(objectName, 
                      MonitoringConstants.GET_WEB_MODULE_STATS, new Object[]{},
                      new String[]{});
                  // The row is looked up by the composite key of virtual server and webapp uri, in
                  // that order.
                  returnMap = MonitorUtil.getRecordFromTabularData(tds,
                                                new String[] {vsName,webAppUri});
              } catch (JMException e) {
                  com.sun.web.admin.util.Util.logit(e);
                  throw new AdminException(
                      44,
                      "mbeans.monitoringmbean.monitoring_general_error");
              }
              if(returnMap.isEmpty())
                  throw new AdminException(
                      49,
                      "mbeans.monitoringmbean.no_monitoring_data_for_webapp",
                      new Object[]{webAppUri});
              return returnMap;
          }

          checkInstanceExists(configName, nodeName);
          Object params[] = { configName, vsName, webAppUri };
          // The cast requires the agent to return a LinkedHashMap, not just any Map; any other Map
          // type throws ClassCastException.
          return (LinkedHashMap)MonitorUtil.callMethodOnAgent(nodeName, 
              "getWebAppStats", params);
    }

   /**
    * This method returns the servlet stats. This is a Map
    * containing the values of every attribute for a specific
    * webapp in the servlet stats table in the monitoring config snapshot.
    * @param configName The config name for which you want to run this command.
    * @param nodeName the name of the node on which the config instance is 
    * running.
    * @param vsName the name of the virtual server for which the monitoring 
    * stats are needed
    * @param servletName the name of the servlet class for which you want to 
    * fetch the stats.
    * @return a Map which contains all the monitored stats for a servlet under
    * a given virtual server.
    * @exception AdminException on errors
    */
    public Map getServletStats(String configName, String nodeName, 
                              String vsName,String servletName) 
            throws AdminException {

         if(!isMonitoringEnabled()) {
             throw new AdminException(56,
                 "mbeans.monitoringmbean.stats_not_enabled",
                 new Object[]{configName});
         }
         checkExists(configName, vsName);
         checkInstanceExists(configName, nodeName);
         Object params[] = { configName, vsName, servletName };
         return (Map)MonitorUtil.callMethodOnAgent(nodeName, 
                  MonitoringConstants.GET_SERVLET_STATS, params);
    }

   /**
    * Returns a list of config stats (Map) from all configs
    * @return List of config stats (Map)
    * @exception AdminException on errors
    */

    public List getAllConfigStats() throws AdminException {
        String configs[] = getConfigs();
        List nodes;
        List returnList = new ArrayList();

        for(int i=0; i < configs.length; i++) {
             nodes = getNodes(configs[i]);
             int numOfNodes = 0;

             // A null node list is counted as zero nodes, not treated as an error.
             if(nodes != null) {
                 numOfNodes=nodes.size();
             }

             // A null node reads the local cached mbean, so no agent is contacted for these
             // totals.
             Map config_stats = getConfigStats(configs[i], null);
             //Put configName and numOfNodes in the map
             config_stats.put("config-name", configs[i]);
             config_stats.put("node-num",
                              Integer.valueOf(numOfNodes));
             returnList.add(config_stats);
        }
        return returnList;

   }

   /**
    * Returns a list of instance stats (Map) 
    * @return List of instance stats (Map)
    * @exception AdminException on errors
    */
    public List getAllInstanceStats() throws AdminException {
          String configs[] = getConfigs();
          // A set, so a node shared by several configs is asked only once. Iteration order is
          // unspecified, so the result order is too.
          Set nodeSet = new HashSet();

          for(int i=0;i < configs.length; i++) {
              nodeSet.addAll(getNodes(configs[i]));
          }
          List nodeInstanceStats;
          Iterator iter = nodeSet.iterator();
          ArrayList returnStats = new ArrayList();
          while(iter.hasNext()) {
              String nodeName = (String)iter.next();
              Object params[] = { nodeName };
              try {
                  nodeInstanceStats = (ArrayList)MonitorUtil.callMethodOnAgent(
                      nodeName,GET_ALL_INSTANCE_STATS, params);
              } catch(AdminException e) {
                  // A node whose agent call fails is skipped. The list then holds only the nodes
                  // that answered and may be empty.
                  continue;
              }
              returnStats.addAll(nodeInstanceStats);
          }
          return returnStats;
   }

   /**
    * Returns the stats of all virtual servers of a config.
    * @param configName The config name of the config for which you want to 
    * fetch the stats
    * @param nodeName the name of the node on which the config instance is 
    * running, or null to read the local cached mbean.
    * @return a list of the virtual server stats (Map)
    * @exception AdminException on errors
    */
    public List getAllVirtualServerStats(String configName, String nodeName) 
            throws AdminException {
        List vsStatsList;

        if(nodeName == null ) { //Fetch from the local cached mbean
            try {
                TabularData tds = null;
                Map vsStats = null;
                ObjectName objectName = ObjectNameRegistry.getObjectName(
                    "config", new String[]
                    { configName });
                tds = (TabularData)mbs.invoke(objectName, 
                          "getVirtualServerStats", new Object[]{},
                          new String[]{});

                // Rows are keyed by their vsName column, so each virtual server appears once. The
                // list follows the map's value order.
                vsStats = MonitorUtil.createMapFromTabularData(tds,
                          "vsName");
                return new ArrayList(vsStats.values());
            } catch (JMException e) {
                com.sun.web.admin.util.Util.logit(e);
                throw new AdminException(
                    44,
                    "mbeans.monitoringmbean.monitoring_general_error");
            }
        }

        Object params[] = { configName };
        vsStatsList = (List)MonitorUtil.callMethodOnAgent(nodeName, 
                          GET_ALL_VS_STATS, params);
        return vsStatsList;
    }


   /**
    * Returns a List of instance stats of all the instances for a given
    * config.
    * @param configName The config name of the config 
    * @return a list of Map of all the instances for a config.
    * @exception AdminException on errors
    */
   public List getInstanceStatsForConfig(String configName) 
            throws AdminException {
       List nodes = getNodes(configName);
       Set nodeSet = new HashSet();
       nodeSet.addAll(nodes);
       Iterator iter = nodeSet.iterator();
       List configDataList = new ArrayList();
       Map configData;
      
       // Only nodes with a connected agent are asked, and a failing node is skipped. With no
       // connected nodes the list is empty.
       while(iter.hasNext()) {
            String nodeName = (String)iter.next();
            AgentConnector agentConnector = 
                             AgentRegistry.getAgentConnector(nodeName);
            if(agentConnector != null && agentConnector.isConnected()) {
                try {
                    configData = getConfigStats(configName, nodeName); 
                    configData.put("node-name", nodeName);
                    // The instance name comes from configName alone, so every entry for this
                    // config gets the same value.
                    configData.put("instance-name",
                        AdminEnvironment.getInstanceName(configName));
                    configData.put("config-name", configName);           
                    configDataList.add(configData);
                } catch(AdminException e) { 
                    //ignore the error for this node and process the rest
                    continue;
                } 
            }
       }
       return configDataList;
   }

   /**
    * Returns a Map of key-value pairs for the process specific counters
    * @param configName The config name of the config 
    * @param nodeName the name of the node to ask
    * @param pid the process id
    * @param verbose does the user want to turn on verbose mode?
    * @return a Map of the process counters
    * @exception AdminException on errors
    */

   public Map getProcessStats(String configName, String nodeName, String pid,
                              Boolean verbose) 
            throws AdminException {
       // Passed straight to the agent with no instance check; the order of configName, pid and
       // verbose must match what the agent expects.
       Object params[] = {configName, pid, verbose};
       return (Map)MonitorUtil.callMethodOnAgent(nodeName, 
                       "getProcessStats", params);
   }

   /**
    * Returns a list of pids on the node.
    * @param configName The config name of the config 
    * @param nodeName the name of the node to ask
    * @return List of pids
    * @exception AdminException on errors
    */
   public List getPIDList(String configName, String nodeName) 
            throws AdminException {
       Object params[] = {configName}; 
       return (List)MonitorUtil.callMethodOnAgent(nodeName, 
                         GET_PID_LIST, params);
   }

    /**
     * Returns the uris of the webapps of a virtual server of a config.
     * @param configName The config name of the config for which you want to 
     * fetch the uris
     * @param vsName the name of the virtual server
     * @return a list of webapp uris
     * @exception AdminException on errors
     */
    public ArrayList getWebAppUris(String configName, String vsName) 
            throws AdminException {
        TabularData tds = null;

        try {
            ObjectName objectName = ObjectNameRegistry.getObjectName(
                "config", new String[]
                { configName });
            tds = (TabularData)mbs.invoke(objectName, 
                      MonitoringConstants.GET_WEB_MODULE_STATS, new Object[]{},
                      new String[]{});
            // Returns the uri column of every row whose vsName column equals vsName. The result is
            // empty when none match.
            return MonitorUtil.getValuesFromTabularData(tds,
                       "uri",
                       "vsName", vsName);
        } catch (JMException e) {
            com.sun.web.admin.util.Util.logit(e);
            throw new AdminException(
                44,
                "mbeans.monitoringmbean.monitoring_general_error");
        }
    }


    /**
     * Returns a HashMap of the statistics for Session Replication,
     * fetched from the agent on the given node.
     * @return map of stats
     * @exception AdminException on errors
     */
    public HashMap getSessionReplicationStats(String configName,
                                                      String nodeName) 
                throws AdminException {

         return (HashMap)MonitorUtil.callMethodOnAgent(nodeName, 
                 GET_SESSION_REPLICATION_STATS, new Object[]{configName});
     }

    /**
     * Returns a List of Maps of the statistics for Instance session stores.
     * @return List of Map of stats
     * @exception AdminException on errors
     */

    public List getInstanceSessionStoreStats(String configName, 
                                             String nodeName) 
                                 throws AdminException {

         return (List)MonitorUtil.callMethodOnAgent(nodeName, 
                   GET_INSTANCE_SESSION_STORE_STATS, new Object[]{configName});
    }

    /**
     * Checks that the config's local mbean exists and, when vsName is non-null, that its virtual
     * server table has a row for vsName. A null vsName checks only the config.
     */
    private void checkExists(String configName, String vsName)
            throws AdminException {

        TabularData tds = null;
        try {
            ObjectName objectName = ObjectNameRegistry.getObjectName(
                "config", new String[]
                { configName });
            tds = (TabularData)mbs.invoke(objectName, 
                      "getVirtualServerStats", new Object[]{},
                      new String[]{});
        } catch(InstanceNotFoundException e) {
            // This path does not log, unlike the other handlers, and uses the same code as the
            // missing-virtual-server case below.
            throw new AdminException(
                77, 
                "mbeans.monitoringmbean.no_monitoring_data_for_config", 
                new Object[]{configName});
        } catch (JMException e) {
            com.sun.web.admin.util.Util.logit(e);
            throw new AdminException(
                44,
                "mbeans.monitoringmbean.monitoring_general_error");
        }
        if(vsName != null) {
            Map returnMap = MonitorUtil.getRecordFromTabularData(tds, vsName);
            if(returnMap.isEmpty())
                throw new AdminException(
                    77,
                    "mbeans.monitoringmbean.no_monitoring_data_for_vs", 
                    new Object[]{vsName});
        }
    }
   

    /**
     * Returns a list of configs
     * @return String array of all the config names in the server
     */
    private String[] getConfigs() throws AdminException {
        try {
            // Matches every mbean in this domain whose type is CONFIG_SNAPSHOT. Each config is
            // named by its config-name key property.
            String pattern = "com.sun.webserver.monitoring:*,type=" +
                MonitoringConstants.CONFIG_SNAPSHOT;
            Iterator iter = mbs.queryNames(
                new ObjectName(pattern), null).iterator();
            ArrayList returnList = new ArrayList();
            
            while(iter.hasNext()) {
                ObjectName objectName = (ObjectName)iter.next();
                // getKeyProperty returns null when the key is absent, so such an mbean adds a null
                // entry.
                String configName = objectName.getKeyProperty(
                    "config-name");
                returnList.add(configName);
            }
            // With no matching mbeans this is an empty array, and callers then loop zero times.
            return (String[]) returnList.toArray(new String[returnList.size()]);
        } catch(JMException e) {
            com.sun.web.admin.util.Util.logit(e);
            throw new AdminException(44,
            "mbeans.monitoringmbean.monitoring_general_error");
        }
    }

    /**
     * Returns a list of nodes for the config passed in
     * @param configName The config name for which you want to fetch the
     * the list of nodes
     * @return a List which contains all the nodes for a config currently 
     * running
     * @exception AdminException on errors
     */

    private List getNodes(String configName) throws AdminException {
        List nodes;
        try {
            ObjectName objectName = ObjectNameRegistry.getObjectName(
                "config", new String[]
                { configName });
            nodes = (List)mbs.invoke(objectName, 
                        "fetchNodes",
                        new Object[]{},new String[]{});

        } catch(InstanceNotFoundException e) {
            com.sun.web.admin.util.Util.logit(e);
            throw new AdminException(
                44, 
                "mbeans.monitoringmbean.no_monitoring_data_for_config", 
                new Object[]{configName});
        } catch (JMException e) {
            com.sun.web.admin.util.Util.logit(e);
            throw new AdminException(
                44,
                "mbeans.monitoringmbean.monitoring_general_error");
        }

        return nodes;
    }

    /**
     * The node must be registered with AgentRegistry. The test then compares the agent's host
     * name, not nodeName itself, against the config's node list, so a node passes when its host
     * name is in that list.
     */
    private void checkInstanceExists(String configName, String nodeName)
            throws AdminException {
        AgentConnector agentObject =
            AgentRegistry.getAgentConnector(nodeName);

        if( agentObject == null) {
             AdminException e = new AdminException(
             110,
             "common.node_not_part_of_serverfarm", new Object[] { nodeName });
             throw e;
        }

        String hostName = agentObject.getHostName();
        List nodes = getNodes(configName);

        if(!nodes.contains(hostName))
            throw new AdminException(
                44, 
                "mbeans.monitoringmbean.instance_not_found", 
                new Object[]{configName, nodeName});
    }

    /**
     * This method returns a boolean indicating if monitoring has been enabled
     * for this node, as reported by the agent on the node.
     * 
     * @param configName The config name for which you want to fetch the
     * the snapshot
     * @param nodeName the name of the node on which the config instance is 
     * running.
     * @return true if monitoring has been enabled, false otherwise or when
     * the agent gives no answer.
     * @exception AdminException on errors
     */
    public boolean isMonitoringEnabled(String configName, String nodeName) 
        throws AdminException {

        // A reply that is not a Boolean throws ClassCastException. No reply is read as monitoring
        // disabled.
        Boolean monitor = (Boolean) MonitorUtil.callMethodOnAgent(nodeName, 
            IS_MONITORING_ENABLED, new Object[]{configName});

        if(monitor == null) {
            return false;
        } else {
            return monitor.booleanValue();
        }
    }
}
