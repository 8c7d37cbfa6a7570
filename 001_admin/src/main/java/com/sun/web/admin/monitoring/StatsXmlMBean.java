/*
 * Holds the latest statistics XML fetched natively for one server id; refreshData replaces it only
 * on a non-null result, so getStatsXml otherwise keeps returning the previous text, initially
 * empty.
 */
package com.sun.web.admin.monitoring;

public class StatsXmlMBean extends BaseMonitorMBean {

    String _serverId;
    String _statsXmlOutput;
    String _queryString;

    StatsXmlMBean(String serverId) {
        _serverId = serverId;
        _statsXmlOutput = "";
        _queryString = null;
    }

    public String getStatsXml() {
        return _statsXmlOutput;
    }

    @Override
    public void refreshData() {
        String statsXml = jniGetStatsXml(_serverId, _queryString);
        if (statsXml != null) {
            _statsXmlOutput = statsXml;
        }
    }

    public native static String jniGetStatsXml(String serverId, 
                                               String queryString);
}
