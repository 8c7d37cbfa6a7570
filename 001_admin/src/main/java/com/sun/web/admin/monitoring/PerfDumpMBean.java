package com.sun.web.admin.monitoring;

/**
 * This class represents the PerfDumpMBean in the Web Server Monitoring Domain
 */
public class PerfDumpMBean extends BaseMonitorMBean {

    /**
     * An Id of the server.
     */
    String _serverId;

    String _perfDumpOutput;
    /**
     * Query passed to the native perf dump call; null by default.
     */
    String _queryString;

    /**
     * PerfDump MBean constructor.
     * @param serverId the id of the server whose perf dump is read
     */
    PerfDumpMBean(String serverId) {
        _serverId= serverId;
        _perfDumpOutput = "";
        // Passed as is to the native call on every refresh.
        _queryString = null;
    }

    /**
     * Returns the last fetched perf dump output.
     */
    public String getPerfDump() {
        return _perfDumpOutput;
    }

    @Override
    public void refreshData() {
        // A null result keeps the previous output, so getPerfDump returns "" until the first
        // non-null fetch.
        String result = jniGetPerfDump(_serverId, _queryString);
        if (result != null) {
            _perfDumpOutput = result;
        }
    }


    /**
     * A native method that returns the perf dump output of the given server,
     * or null if none is available.
     * @param serverId the id of the server
     * @param query the query string
     */
    public static native String jniGetPerfDump(String serverId, String query);

}
