/*
 * Exposes per-web-application monitoring values as a JMX MBean whose data comes from native calls.
 * refreshData fills two arrays in place through jniPopulateWebAppStats. The getters read fixed
 * slots of the int array, so they show whatever the last successful refresh left. getServletStats
 * queries native code on every call and builds an open-type table with one row per servlet.
 * handleCacheMBean uses the refreshed cache array to decide whether a companion cache MBean stays
 * registered.
 */
package com.sun.web.admin.monitoring;

import com.sun.web.admin.exceptions.AdminException;

import java.lang.reflect.Method;

import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenDataException;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;
import javax.management.openmbean.TabularData;
import javax.management.openmbean.TabularDataSupport;
import javax.management.openmbean.TabularType;

public class WebAppStatsMBean extends BaseMonitorMBean implements WebAppStatsObject {

    /**
     * Slots of webappStatsValues as filled by the native refresh; NUM_ATTRS sizes the array, so a
     * new slot needs an index below it and NUM_ATTRS raised to match.
     */
    public static final int COUNT_EXPIRED_SESSIONS_INDEX = 0;
    public static final int COUNT_ACTIVE_SESSIONS_INDEX = 1;
    public static final int SESSION_AVERAGE_ALIVE_TIME_INDEX = 2;
    public static final int PEAK_ACTIVE_SESSIONS_INDEX = 3;
    public static final int COUNT_REJECTED_SESSIONS_INDEX = 4;
    public static final int COUNT_JSP_RELOAD_INDEX = 5;
    public static final int SESSION_MAX_ALIVE_TIME_INDEX = 6;
    public static final int COUNT_SESSIONS_INDEX = 7;
    public static final int COUNT_JSP_INDEX = 8;
    public static final int MODE_INDEX = 9;
    public static final int NUM_ATTRS = 10;    

    /**
     * Column positions within a servlet row, matching the order of itemNames, where uri is column
     * 0 and also the table key.
     */
    public static final int NAME_INDEX = 0;
    public static final int COUNT_REQUEST_INDEX = 1;
    public static final int COUNT_ERROR_INDEX = 2;
    public static final int MILLISEC_PROCESSING_INDEX = 3;
    public static final int PEAK_MILLISEC_PROCESSING_INDEX = 4;
    public static final int NUM_ATTRS_SJ = 5;    

    private static final String SERVLET = "servlet";
    private static final String SERVLETS = "servlets";
    private static final String WM_MODE_ENABLED = "enabled";
    private static final String WM_MODE_DISABLED = "disabled"; 

    int countExpiredSessions = 0;
    int countActiveSessions = 0;
    int sessionAverageAliveTime = 0;
    int peakActiveSessions = 0;
    int countRejectedSessions = 0;
    int countJspReload = 0;
    int sessionMaxAliveTime = 0;
    int countSessions = 0;
    int countJsp = 0;
    String name = null;
    String serverId = null;
    String vsName = null;
    TabularDataSupport servletStats;
    
    /**
     * Filled in place by jniPopulateWebAppStats; the getWebApp*Values methods return these same
     * arrays, so callers see later refreshes.
     */
    int[] webappStatsValues;
    long[] webappCacheValues;

    /**
     * The arrays are allocated once here and reused by every refresh, so all values read as zero
     * until refreshData first succeeds.
     */
    public WebAppStatsMBean(String serverId, String vsName, String name) {
        this.serverId = serverId;
        this.name = name;
        this.vsName = vsName;
        webappStatsValues = new int[NUM_ATTRS];
        webappCacheValues = new long[17];
    }

    public int getCountExpiredSessions() {
        return webappStatsValues[COUNT_EXPIRED_SESSIONS_INDEX];
    }

    public int getCountActiveSessions() {
        return webappStatsValues[COUNT_ACTIVE_SESSIONS_INDEX];
    }

    public int getSecondsSessionAliveAverage() {
        return webappStatsValues[SESSION_AVERAGE_ALIVE_TIME_INDEX];
    }

    public int getPeakActiveSessions() {
        return webappStatsValues[PEAK_ACTIVE_SESSIONS_INDEX];
    }

    public int getCountRejectedSessions() {
        return webappStatsValues[COUNT_REJECTED_SESSIONS_INDEX];
    }

    public int getCountReloadedJsps() {
        return webappStatsValues[COUNT_JSP_RELOAD_INDEX];
    }
    
    public int getSecondsSessionAliveMax() {
        return webappStatsValues[SESSION_MAX_ALIVE_TIME_INDEX];
    }

    public int getCountSessions() {
        return webappStatsValues[COUNT_SESSIONS_INDEX];
    }   

    public int getCountJsps() {
        return webappStatsValues[COUNT_JSP_INDEX];
    }
 
    public String getUri() {
        return name;
    }

    /**
     * Exactly 1 gives enabled; any other value, including the initial 0, gives disabled.
     */
    public String getMode() {
        if (webappStatsValues[MODE_INDEX] == 1) {
            return(WM_MODE_ENABLED);
        }
        return(WM_MODE_DISABLED);
    } 
 
    @Override
    protected void refreshData() {
        // The native side identifies the application as two slashes followed by the virtual server
        // and uri, for example vsName vs1 and name /app give //vs1/app. On failure only a warning
        // is logged and the arrays keep their previous values.
        if (!jniPopulateWebAppStats(serverId, "//" + vsName + name,
            webappStatsValues, webappCacheValues)) {
            _logger.warning("Unable to refresh statistics of web application " + vsName + name);
        }
    } 

    /**
     * Returns whether it succeeded and writes into the passed arrays rather than returning new
     * ones.
     */
    public static native boolean jniPopulateWebAppStats(String serverId, 
        String appName, int attrValues[], long[] cacheAttrValues);
    /**
     * Returns one row of values per servlet, in the order of itemNames.
     */ 
    public static native String[][] populateServletJspStats(String serverId, String appName);
    
     /**
      * Every item is typed as a string because the native rows are String arrays; the descriptions
      * reuse the names, and uri is the index, so each servlet uri must be unique within one table.
      */
     private String[] itemNames = {"uri", "countRequests", "countErrors", "millisecondsProcessing", "millisecondsPeakProcessing"};
     private String[] itemDescs = itemNames;
     private OpenType[] itemTypes = {SimpleType.STRING, SimpleType.STRING, SimpleType.STRING, 
       SimpleType.STRING, SimpleType.STRING};
     private String[] indexNames = {"uri"};
      

    public TabularData getServletStats() throws MBeanException {
        try {
            // The composite and tabular types are rebuilt on every call and servletStats is
            // replaced, so no rows from an earlier call remain.
            CompositeType cpdType = new CompositeType(SERVLET, SERVLET, itemNames,
                    itemDescs, itemTypes);
            TabularType tabtype = new TabularType(SERVLETS, SERVLETS, cpdType, indexNames);
            servletStats = new TabularDataSupport(tabtype);
            String[][] values = populateServletJspStats(serverId, "//" + vsName + name);

            // A null result from native code yields an empty table rather than an error.
            if (values != null) {
                CompositeDataSupport[] items = new CompositeDataSupport[values.length];

                for (int i = 0; i < values.length; i++) {
                    // Each row must hold exactly five strings in itemNames order; a length or type
                    // mismatch raises OpenDataException, which is rethrown as MBeanException.
                    items[i] = new CompositeDataSupport(
                            cpdType, itemNames, values[i]);
                }
                // Two rows with the same uri make putAll fail with a key exception rather than
                // overwrite one another.
                servletStats.putAll(items);
            }
        } catch (OpenDataException e) {
            throw new MBeanException(e);
        }

        // A clone is returned so the caller holds its own table object, separate from the field.
        return (TabularData) servletStats.clone();
    }

    public void refreshWebAppStats() {
        refreshData();
    }
    public UpdateTimer getUpdateTimer() {
        return updateTimer;
    }
    public int[] getWebAppStatsValues() { return webappStatsValues; }
    public long[] getWebAppCacheStatsValues() { return webappCacheValues; }

    /**
     * A nonzero first cache value is the only test for the cache being enabled, and it is current
     * only after a refresh.
     */
    private boolean isCacheEnabled() {
        if (webappCacheValues[0] != 0L) {
            return true;
        }
        return false;
    }

     public void handleCacheMBean(MBeanServer mbs) throws AdminException {
        // Refreshes first so that isCacheEnabled sees current cache values, then always
        // unregisters before possibly registering. This avoids a duplicate registration and
        // removes the cache MBean once the cache turns off.
        refreshWebAppStats();
        WebAppName vswebapp = new WebAppName(vsName, name);
        StatsPoller.unregisterWebAppCacheMBean(mbs, serverId, vswebapp.getName());
        if (isCacheEnabled()) {
            StatsPoller.registerWebAppCacheMBean(mbs, serverId, vsName, name, this);
        }
     }

     /**
     *  Adds the methods of WebAppStatsObject to the personal methods set.
     */
     @Override
     void buildPersonalMethods() {
         // Only method names are recorded, so overloads would share one entry; the names come from
         // the interface, not from this class.
         Method[] methods = WebAppStatsObject.class.getDeclaredMethods();
         for (Method method : methods) {
            addToPersonalMethodsSet(method.getName());
         }
     }
}
