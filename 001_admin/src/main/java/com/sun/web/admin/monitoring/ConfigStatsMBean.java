/*
 * Sums and averages a named configuration's monitoring statistics across the nodes that belong to
 * it. On each refresh, consolidateData rebuilds the configuration, reads its member node list and
 * clears the totals. It then asks each node's agent for its attribute list and, for each attribute
 * whose name is one of this bean's own attribute names, reflectively calls the matching aggregate
 * method, which adds to a count, keeps a maximum or folds the value into a ConfigStatsAverage. The
 * virtual-server and web-module tables are built only when requested, by querying every node in
 * the list left by the last refresh and merging rows by key, so those getters rely on a refresh
 * having filled that list first.
 */
package com.sun.web.admin.monitoring;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.ServerXmlHandler;
import com.sun.web.admin.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;
import javax.management.openmbean.TabularData;
import javax.management.openmbean.TabularDataSupport;
import javax.management.openmbean.TabularType;

/**
 * The custom mbean to aggregate the statistics of a configuration
 * across its member nodes.
 */

public class ConfigStatsMBean extends BaseMonitorMBean {

    /**
     * Operation names sent to node agents through MonitorUtil.callMethodOnAgent, and names given
     * to the open types built for the tables.
     */
    private static String GET_ATTRIBUTES = "getAttributes";
    private static String GET_ALL_VS_STATS = "getAllVirtualServerStats";
    private static String VIRTUAL_SERVER = "virtualServer";
    private static String VIRTUAL_SERVERS = "virtualServers";
    private static String GET_ALL_WM_STATS = "getAllWMStats";
    private static String GET_VS_LIST = "getVSList";
    private static String GET_WM_LIST = "getWebAppList";
    private static String WEB_MODULE = "webModule";
    private static String WEB_MODULES = "webModules";

    /**
     * Joined with the capitalised attribute name to find the method that aggregates it, so
     * "countErrors" is handled by aggregateCountErrors.
     */
    private static String AGGREGATE_PREFIX = "aggregate";

    /**
     * configName is fixed at construction, while config and nodes are replaced on every
     * consolidateData pass. memberAttribNamesHash decides which node attributes get aggregated.
     */
    String      configName = null;
    Configuration config = null;
    ArrayList<String> nodes = null;
    HashSet<String> memberAttribNamesHash = null;

    // attribute names and data aggregated from the member nodes
    long                countRequests = 0;
    /**
     * Each object receives one value per responding node through recalculateAverage and is cleared
     * by reset before every pass; the getters report getAverageValue.
     */
    ConfigStatsAverage  rpsLast1MinAvgObject = new ConfigStatsAverage();
    ConfigStatsAverage  rpsLast5MinAvgObject = new ConfigStatsAverage();
    ConfigStatsAverage  rpsLast15MinAvgObject = new ConfigStatsAverage();

    long                countErrors = 0;
    ConfigStatsAverage  epsLast1MinAvgObject = new ConfigStatsAverage();
    ConfigStatsAverage  epsLast5MinAvgObject = new ConfigStatsAverage();
    ConfigStatsAverage  epsLast15MinAvgObject = new ConfigStatsAverage();

    /**
     * Holds the largest response time any node reported in the current pass. Because it starts at
     * 0, negative node values never change it.
     */
    float               maxResponseTime = 0;
    ConfigStatsAverage  rtLast1MinAvgObject = new ConfigStatsAverage();
    ConfigStatsAverage  rtLast5MinAvgObject = new ConfigStatsAverage();
    ConfigStatsAverage  rtLast15MinAvgObject = new ConfigStatsAverage();

    /**
     * Rebuilt from scratch on every call to the matching getter.
     */
    TabularDataSupport virtualServerStats;
    TabularDataSupport webModuleStats;

    // constructor
    public ConfigStatsMBean(String configName) {
        this.configName = configName;
        // The names from getAttributeNames() are the filter applied in aggregateConfigAttributes,
        // so only node attributes with an exposed attribute of the same name here are aggregated.
        List attrList = Arrays.asList(getAttributeNames());
        memberAttribNamesHash = new HashSet<String>(attrList);
    }

    /**
     * Returns the list read by the last consolidateData pass; it is null before the first refresh.
     */
    public ArrayList fetchNodes() {
        return nodes;
    }

    public long getCountRequests() {
        return countRequests;
    }
    public long getCountErrors() {
        return countErrors;
    }
    public float getRpsLast1MinAvg() {
        return rpsLast1MinAvgObject.getAverageValue();
    }
    public float getRpsLast5MinAvg() {
        return rpsLast5MinAvgObject.getAverageValue();
    }
    public float getRpsLast15MinAvg() {
        return rpsLast15MinAvgObject.getAverageValue();
    }
    public float getEpsLast1MinAvg() {
        return epsLast1MinAvgObject.getAverageValue();
    }
    public float getEpsLast5MinAvg() {
        return epsLast5MinAvgObject.getAverageValue();
    }
    public float getEpsLast15MinAvg() {
        return epsLast15MinAvgObject.getAverageValue();
    }
    public float getMaxResponseTime() {
        return maxResponseTime;
    }
    public float getRtLast1MinAvg() {
        return rtLast1MinAvgObject.getAverageValue();
    }
    public float getRtLast5MinAvg() {
        return rtLast5MinAvgObject.getAverageValue();
    }
    public float getRtLast15MinAvg() {
        return rtLast15MinAvgObject.getAverageValue();
    }

    /**
     * Each aggregate method must stay public and take exactly one Number, because
     * invokeAggregateMethod finds it with getClass().getMethod(name, Number.class); a changed name
     * or signature ends in NoSuchMethodException.
     */
    public void aggregateCountRequests(Number param) {
        countRequests += param.longValue();
    }

    public void aggregateCountErrors(Number param) {
        countErrors += param.longValue();
    }


    public void aggregateRpsLast1MinAvg(Number param) {
        rpsLast1MinAvgObject.recalculateAverage(param.floatValue());
    }

    public void aggregateRpsLast5MinAvg(Number param) {
        rpsLast5MinAvgObject.recalculateAverage(param.floatValue());
    }

    public void aggregateRpsLast15MinAvg(Number param) {
        rpsLast15MinAvgObject.recalculateAverage(param.floatValue());
    }

    public void aggregateEpsLast1MinAvg(Number param) {
        epsLast1MinAvgObject.recalculateAverage(param.floatValue());
    }

    public void aggregateEpsLast5MinAvg(Number param) {
        epsLast5MinAvgObject.recalculateAverage(param.floatValue());
    }

    public void aggregateEpsLast15MinAvg(Number param) {
        epsLast15MinAvgObject.recalculateAverage(param.floatValue());
    }

    /**
     * Keeps a running maximum, so reporting 3.5 and then 2.0 from two nodes leaves 3.5.
     */
    public void aggregateMaxResponseTime(Number param) {
        if(maxResponseTime < param.floatValue())
            maxResponseTime = param.floatValue();
    }

    public void aggregateRtLast1MinAvg(Number param) {
        rtLast1MinAvgObject.recalculateAverage(param.floatValue());
    }

    public void aggregateRtLast5MinAvg(Number param) {
        rtLast5MinAvgObject.recalculateAverage(param.floatValue());
    }

    public void aggregateRtLast15MinAvg(Number param) {
        rtLast15MinAvgObject.recalculateAverage(param.floatValue());
    }



    // from the base class
    // calls consolidateData() to aggregate data from nodes
    @Override
    protected void refreshData() {
        // Failures are logged and not rethrown. If the failure comes after reset, the totals keep
        // whatever the nodes before it contributed.
        try {
            consolidateData();
        } catch (AdminException ae) {
            _logger.log(Level.INFO, "Error in consolidateData in configStatsMBean", ae);
        }

        return;
    }

    /**
     * Clears every aggregate so that each pass sums one snapshot instead of piling onto the
     * previous refresh.
     */
    private void reset() {
        countRequests = 0;
        countErrors = 0;
        maxResponseTime = 0;
        rpsLast1MinAvgObject.reset();
        rpsLast5MinAvgObject.reset();
        rpsLast15MinAvgObject.reset();
        epsLast1MinAvgObject.reset();
        epsLast5MinAvgObject.reset();
        epsLast15MinAvgObject.reset();
        rtLast1MinAvgObject.reset();
        rtLast5MinAvgObject.reset();
        rtLast15MinAvgObject.reset();
    }
    
    /**
     * Gets one node's attribute list for this configuration's instance object name, or null if the
     * agent call throws AdminException; consolidateData then skips that node.
     */
    private AttributeList getAttributesFromNode(String nodeName) {
        AttributeList attribList = null;

        try {
            String[] opParams = {configName};
	    ObjectName self = ObjectNameRegistry.getObjectName(MonitoringConstants.INSTANCE,opParams);
            Object result = MonitorUtil.callMethodOnAgent(self,
                nodeName, GET_ATTRIBUTES, new Object[0]);

            attribList = (AttributeList) result;
        } catch (AdminException ae) {
            // just eat it
        }
        return attribList;
    }

    /**
     * Builds the aggregate method name by capitalising only the first letter, for example
     * "rtLast5MinAvg" becomes "aggregateRtLast5MinAvg". An empty name throws
     * StringIndexOutOfBoundsException from substring.
     */
    private static String getAggregateMethodName(String attribute) {
        String firstChar = attribute.substring(0, 1);
        return AGGREGATE_PREFIX + firstChar.toUpperCase() + attribute.substring(1);
    }

    /**
     * Every reflection failure becomes AdminException code 77. An exception inside the aggregate
     * method itself, such as a NullPointerException when param is null, arrives as
     * InvocationTargetException and is wrapped the same way.
     */
    private void invokeAggregateMethod(String attrName, Number param) throws AdminException {
        try {
            Object nullObject = null;
            String methodName = getAggregateMethodName(attrName);
            Class [] paramTypes = new Class[1];
            paramTypes[0] = Class.forName("java.lang.Number");
            Method method = getClass().getMethod(methodName, paramTypes);
            method.invoke(this, param);
        } catch ( InvocationTargetException ie) {
            throw new AdminException(77, ie);
        } catch ( NoSuchMethodException ie) {
            throw new AdminException(77, ie);
        } catch ( IllegalAccessException ie) {
            throw new AdminException(77, ie);
        } catch ( ClassNotFoundException ie) {
            throw new AdminException(77, ie);
        }
    }


    /**
     * Attributes whose names are not in memberAttribNamesHash are skipped. Matching values are
     * passed on as Number.
     */
    private void aggregateConfigAttributes(AttributeList attribList) throws AdminException {
        Iterator iter = attribList.iterator();

        while (iter.hasNext()) {
            Attribute oneAttribute = (Attribute)iter.next();
            String attribName = oneAttribute.getName();

            // if this is used in this mbean then do its aggregation
            if( memberAttribNamesHash.contains(attribName) ) {
                invokeAggregateMethod(attribName, (Number)oneAttribute.getValue());
            }
        }
    }

    // loop over all nodes - get attributes
    // call method - sum up values
    private void consolidateData() throws AdminException {
        // nodes is assigned before the null check, so a configuration with no member list leaves
        // nodes null and keeps the totals from the previous pass, because reset is not reached.
        config = loadConfiguration();
        nodes = getMemberNodes(config);
        if (nodes == null) {
            return;
        }

        // Runs only once a node list exists, so every pass starts from zero.
        reset();

        // loop through all of the nodes and aggregate
        AttributeList attribList = null;
        Iterator iter = nodes.iterator();
        while(iter.hasNext()) {
            String node = (String)iter.next();
            
            // A node whose agent call fails returns null and is left out, so the totals cover only
            // the nodes that answered.
            attribList = getAttributesFromNode(node);
            if (attribList != null) {
                // get the values for this config on this node
                // note that we must examine each attribute of this config
                aggregateConfigAttributes(attribList);
            }
        } // end of all nodes
    }

    private Configuration loadConfiguration()
    throws AdminException {
        // A new Configuration is created on every pass, so node membership is reread on each
        // refresh.
        return new Configuration (configName);
    }


    private ArrayList getMemberNodes(Configuration config)
    throws AdminException {
        // ServerXmlHandler supplies the names of this configuration's member nodes;
        // consolidateData returns early if it gives null.
        ServerXmlHandler handler = new ServerXmlHandler(config);
        ArrayList memberNodes = handler.getMemberNodesForConfig();
        return memberNodes;
    }

    /**
     * Item names are matched by position with vsItemTypes. Each row map handed to
     * CompositeDataSupport must have exactly these keys with values of the matching types.
     */
    private String[] vsItemNames = {
      "vsName",
      "countRequests",
      "countErrors",
      "count2xx",
      "count3xx",
      "count4xx",
      "count5xx",
      "countOther",
      "count200",
      "count302",
      "count304",
      "count400",
      "count401",
      "count403",
      "count404",
      "count503",
      "countOpenConnections",
      "countBytesReceived",
      "countBytesTransmitted",
      "rateBytesTransmitted"
    };

    /**
     * Item descriptions reuse the item names.
     */
    private String[] vsItemDescs = vsItemNames;
    
    private OpenType[] vsItemTypes = {
       SimpleType.STRING,
       SimpleType.LONG,
       SimpleType.LONG,
       SimpleType.LONG,
       SimpleType.LONG,
       SimpleType.LONG,
       SimpleType.LONG,
       SimpleType.LONG,
       SimpleType.LONG,
       SimpleType.LONG,
       SimpleType.LONG,
       SimpleType.LONG,
       SimpleType.LONG,
       SimpleType.LONG,
       SimpleType.LONG,
       SimpleType.LONG,
       SimpleType.LONG,
       SimpleType.LONG,
       SimpleType.LONG,
       SimpleType.LONG
    };

    /**
     * Rows are keyed by vsName, so the table can hold at most one row per virtual server name.
     */
    private String[] vsIndexNames = {
        "vsName"
    };

    /**
     * Builds the virtual-server table: it collects every node's per-server row maps, takes the
     * server name list from one node, merges all rows with the same vsName, and puts one composite
     * row per name that had data.
     */
    public TabularData getVirtualServerStats()
    throws AdminException {
        try {
            CompositeType vsType = new CompositeType(VIRTUAL_SERVER, VIRTUAL_SERVER,
              vsItemNames, vsItemDescs, vsItemTypes);

            TabularType vsTableType = new TabularType(VIRTUAL_SERVERS, VIRTUAL_SERVERS,
              vsType, vsIndexNames);

            virtualServerStats = new TabularDataSupport(vsTableType);


            // loop through all the nodes getting all the vs stats
            ArrayList vsList = null;
            ArrayList tempList = null;
            // Gathers the row maps from all nodes; each map carries a "vsName" entry that is used
            // to group the rows.
            ArrayList vsTmpList = new ArrayList();
            String node;

            Iterator iter = nodes.iterator();
            while(iter.hasNext()) {
                node = (String)iter.next();
                try {
                    Object[] opParams = {configName};
                    // Unlike getAttributesFromNode, this call addresses the agent by node name
                    // alone and passes the configuration name as the argument.
                    tempList = (ArrayList) MonitorUtil.callMethodOnAgent(
                      node, GET_ALL_VS_STATS, opParams);

                    if(! tempList.isEmpty()) {
                        vsTmpList.addAll(tempList);

                        // just assume it is the same for all the nodes
                        // and get it once
                        if(vsList == null) {
                            // The server name list comes from the first node that returned any
                            // rows, and later nodes are not asked for it again.
                            vsList = (ArrayList) MonitorUtil.callMethodOnAgent(
                            node, GET_VS_LIST, opParams);
                        }

                    }

                } catch (AdminException ae) {
                    Util.logit(ae);
                }
            }

            // if no data just return null
            if(vsList == null) {
                // Null means no node returned any virtual server rows.
                return null;
            }

            CompositeDataSupport[] vsListArray = new CompositeDataSupport[vsList.size()];
            HashMap vsItems = null;
            // For each name in the list, every collected row is scanned and rows with that vsName
            // are merged. For example, node A reporting countRequests 10 and node B reporting 5
            // for "vs1" gives one "vs1" row with 15.
            for(int i=0; i < vsList.size(); i++) {
                vsItems = new HashMap();
                Iterator vsIter = vsTmpList.iterator();
                while(vsIter.hasNext()) {
                    HashMap nextMap = (HashMap)vsIter.next();
                    if( nextMap.get("vsName").equals( (String)vsList.get(i) )) {
                        processVSData(nextMap, vsItems);
                    }
                }

                // only add data if values obtained
                if(vsItems.size() > 0) {
                    // A name with no matching rows leaves a null slot in the array, and the loop
                    // below skips it.
                    vsListArray[i] = new CompositeDataSupport(
                      vsType, vsItems);
                }
            }

            for(int i=0; i < vsListArray.length; i++) {
                if(vsListArray[i] != null) {
                    virtualServerStats.put(vsListArray[i]);
                }
            }

        } catch (Exception e) {
            // Any failure, including OpenDataException from the open types or a failed cast, is
            // wrapped as AdminException code 44.
            throw new AdminException(44, e);
        }

        // Callers get a clone, not the field's own table.
        return (TabularData)virtualServerStats.clone();
    }

    /**
     * Merges one node's row into the target map. The first String for a key wins, so vsName is
     * kept once; Integer values are added as int and Long values as long; values of any other type
     * are ignored. For example, count2xx 7L in the target plus 3L from src leaves 10L.
     */
    private void processVSData(HashMap src, HashMap tgt) {
        Iterator iter = src.keySet().iterator();

        Object val = null;
        String key = null;

        while(iter.hasNext()) {
            key = (String)iter.next();
            val = src.get(key);

            // support String, int and long
            if(val instanceof String) {
                // never add -- should only be virtual server name
                if( ! tgt.containsKey(key)) {
                    tgt.put(key, (String)val);
                }
            } else if(val instanceof Integer) {
                int newTmpVal = ((Integer)val).intValue();
                if(tgt.containsKey(key)) {
                    int tmpVal = ((Integer)tgt.get(key)).intValue();
                    tgt.put(key, (newTmpVal+tmpVal));
                } else {
                    tgt.put(key, newTmpVal);
                }

            } else if (val instanceof Long) {
                // just sum all longs

                long newVal = ((Long)val).longValue();
                if(tgt.containsKey(key)) {
                    long tmpVal = ((Long)tgt.get(key)).longValue();
                    tgt.put(key, (newVal + tmpVal));
                } else {
                    tgt.put(key, newVal);
                }
            }
        }

    }

    // each item in table
    private String[] wmItemNames = {
        "vsName",
        "uri",
        "countSessions",
        "countJsps",
        "countReloadedJsps",
        "countActiveSessions",
        "countExpiredSessions",
        "countRejectedSessions",
        "peakActiveSessions",
        "secondsSessionAliveAverage",
        "secondsSessionAliveMax" };

    /**
     * Item descriptions reuse the item names.
     */
    private String[] wmItemDescs = wmItemNames;

    private OpenType[] wmItemTypes = {
        SimpleType.STRING,
        SimpleType.STRING,
        SimpleType.INTEGER,
        SimpleType.INTEGER,
        SimpleType.INTEGER,
        SimpleType.INTEGER,
        SimpleType.INTEGER,
        SimpleType.INTEGER,
        SimpleType.INTEGER,
        SimpleType.INTEGER,
        SimpleType.INTEGER
    };

    /**
     * Rows are keyed by the pair (vsName, uri), so one virtual server can hold many modules.
     */
    private String[] wmIndexNames = {
        "vsName",
        "uri"
    };


    /**
     * Builds the web-module table in the same way as getVirtualServerStats, except that rows are
     * grouped by vsName followed by uri, and peak and maximum items keep the highest value instead
     * of a sum.
     */
    public TabularData getWebModuleStats()
    throws AdminException {
        try {
            CompositeType wmType = new CompositeType(WEB_MODULE, WEB_MODULE,
              wmItemNames, wmItemDescs, wmItemTypes);

            TabularType wmTableType = new TabularType(WEB_MODULES, WEB_MODULES,
              wmType, wmIndexNames);

            webModuleStats = new TabularDataSupport(wmTableType);

            // loop through all the nodes getting all the wm stats
            ArrayList wmList = null;
            ArrayList tempList = null;
            ArrayList wmTmpList = new ArrayList();
            String node;

            Iterator iter = nodes.iterator();
            while(iter.hasNext()) {
                node = (String)iter.next();

                Object[] opParams = {configName};
                try {
                    tempList = (ArrayList) MonitorUtil.callMethodOnAgent(
                       node, GET_ALL_WM_STATS, opParams);

                    if(! tempList.isEmpty()) {
                        wmTmpList.addAll(tempList);

                        // just assume it is the same for all the nodes
                        // and get it once
                        if(wmList == null) {
                            // The module list comes from the first node that returned rows; each
                            // entry is compared with vsName + uri.
                            wmList = (ArrayList) MonitorUtil.callMethodOnAgent(
                            node, GET_WM_LIST, opParams);
                        }

                    }

                } catch (AdminException ae) {
                    Util.logit(ae);
                }
            }

            // if no data just return null
            if(wmList == null) {
                return null;
            }

            CompositeDataSupport[] wmListArray = new CompositeDataSupport[wmList.size()];
            HashMap wmItems = null;
            String vsName = null;
            String uri = null;
            HashMap nextMap = null;
            for(int i=0; i < wmList.size(); i++) {
                wmItems = new HashMap();
                // Cleared for each list entry so that values from the previous scan cannot carry
                // over.
                vsName = null;
                uri = null;
                Iterator wmIter = wmTmpList.iterator();
                while(wmIter.hasNext()) {
                    nextMap = (HashMap)wmIter.next();
                    vsName = (String)nextMap.get("vsName");
                    uri = (String)nextMap.get("uri");

                    // The key is the plain concatenation, for example "vs1" + "/app" gives
                    // "vs1/app". A missing vsName turns into the text "null" in the key.
                    if( (vsName + uri).equals( (String)wmList.get(i) )) {
                        processWMData(nextMap, wmItems);
                    }
                }

                // only add data if values obtained
                if(wmItems.size() > 0) {
                    // Only entries that matched at least one row get a composite row; the rest
                    // stay null and are skipped below.
                    wmListArray[i] = new CompositeDataSupport(
                       wmType, wmItems);
                }
            }

            for(int i=0; i < wmListArray.length; i++) {
                if(wmListArray[i] != null) {
                    webModuleStats.put(wmListArray[i]);
                }
            }

        } catch (Exception e) {
            // Any failure while building the table is wrapped as AdminException code 44.
            throw new AdminException(44, e);
        }

        return (TabularData)webModuleStats.clone();
    }

    /**
     * Merges one node's module row into the target map. The "mode" entry, in any letter case, is
     * dropped because it is not one of the composite items. Strings keep their first value, and
     * Integer values are summed except for the peak and maximum items.
     */
    private void processWMData(HashMap src, HashMap tgt) {
        Iterator iter = src.keySet().iterator();

        Object val = null;
        String key = null;

        while(iter.hasNext()) {
            key = (String)iter.next();

            // if key is not to be included then just continue
            if( key.equalsIgnoreCase("mode")) {
                continue;
            }

            val = src.get(key);

            // support String and int
            if(val instanceof String) {
                // never add -- should only be virtual server name
                if( ! tgt.containsKey(key)) {
                    tgt.put(key, (String)val);
                }
            } else if(val instanceof Integer) {
                int newTmpVal = ((Integer)val).intValue();
                if(tgt.containsKey(key)) {
                    int tmpVal = ((Integer)tgt.get(key)).intValue();
                    // For these two items the largest value across nodes is kept: peaks of 12 and
                    // 9 give 12, while countSessions of 4 and 6 gives 10.
                    if(key.equals("peakActiveSessions") ||
                       key.equals("secondsSessionAliveMax")) {
                        // take highest
                        if( newTmpVal > tmpVal) {
                            tgt.put(key, newTmpVal);
                        }
                    } else {
                        // everything else sum
                        tgt.put(key, (newTmpVal+tmpVal));
                    }
                } else {
                    tgt.put(key, newTmpVal);
                }

            }
        }

    }

}
