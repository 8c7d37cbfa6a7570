/*
 * Exposes statistics for one JDBC connection pool in one server process as MBean getters over a
 * 14-slot double array. refreshData fills that array through the native populateJDBCResourceStats,
 * keyed by server id, process id and pool name. The int and long getters truncate the stored
 * doubles, and only getMillisecondsAverageQueued returns its value unchanged.
 */
package com.sun.web.admin.monitoring;

public class JDBCResourceStatsMBean extends BaseProcessStatsMBean {

    /**
     * The trailing comments name the native-side quantity for each slot; getters map by index, for
     * example getCountConnectionIdleTimeouts reads slot 9.
     */
    public static final int MAX_CONNECTIONS_INDEX = 0;  // maxConnections
    public static final int CURRENT_CONNECTIONS_INDEX = 1;  // getCurrentPoolSize
    public static final int PEAK_CONNECTIONS_INDEX = 2;  // highestPoolSize
    public static final int FREE_CONNECTIONS_INDEX = 3;  // freePoolSize
    public static final int LEASED_CONNECTIONS_INDEX = 4;  // currentLeased
    public static final int TOTAL_FAILED_VALIDATION_INDEX = 5;  // totalFailedValidation
    public static final int TOTAL_RECREATED_CONNECTIONS_INDEX = 6;  // totalConnectionsRecreated
    public static final int QUEUE_SIZE_INDEX = 7;  // currentWaitQueueSize
    public static final int PEAK_QUEUE_SIZE_INDEX = 8;  // highestWaitQueueSize
    public static final int TOTAL_RESIZED_INDEX = 9;  // totalConnectionsDestroyed
    public static final int TOTAL_TIMED_OUT_INDEX = 10;  // numConnFailedValidation
    public static final int TOTAL_LEASED_CONNECTIONS_INDEX = 11; // totalLeased
    public static final int PEAK_WAIT_TIME_INDEX = 12;  // highestWaitTimeInWaitQueue
    public static final int AVERAGE_QUEUE_TIME_INDEX = 13;  // averageWaitTime

    /**
     * Sizes values and must agree with the number of slots the native call writes.
     */
    public static final int NUM_ATTRS = 14;


    /**
     * All figures are held as doubles, even counts, because the native call fills a single double
     * array.
     */
    double values[] = new double[NUM_ATTRS];
    String serverId = null;
    String jdbcPoolName = null;

    public JDBCResourceStatsMBean(String serverId, int pid, String jdbcPoolName) {
        this.serverId = serverId;
        // pid is not declared here, so it is inherited from BaseProcessStatsMBean.
        this.pid = pid;
        this.jdbcPoolName = jdbcPoolName;
    }

    public int getMaxConnections() {
        return (int) values[MAX_CONNECTIONS_INDEX];
    }

    public int getCurrentConnections() {
        return (int) values[CURRENT_CONNECTIONS_INDEX];
    }

    public int getPeakConnections() {
        return (int) values[PEAK_CONNECTIONS_INDEX];
    }

    public long getCountTotalLeasedConnections() {
        // The cast truncates toward zero, so a stored 2.9 reads back as 2.
        return (long) values[TOTAL_LEASED_CONNECTIONS_INDEX];
    }

    public int getCountFreeConnections() {
        return (int) values[FREE_CONNECTIONS_INDEX];
    }

    public int getCountLeasedConnections() {
        return (int) values[LEASED_CONNECTIONS_INDEX];
    }

    public int getCountTotalFailedValidationConnections() {
        return (int) values[TOTAL_FAILED_VALIDATION_INDEX];
    }

    public int getCountQueued() {
        return (int) values[QUEUE_SIZE_INDEX];
    }

    public int getPeakQueued() {
        return (int) values[PEAK_QUEUE_SIZE_INDEX];
    }

    public long getMillisecondsPeakWait() {
        return (long) values[PEAK_WAIT_TIME_INDEX];
    }

    public double getMillisecondsAverageQueued() {
        return values[AVERAGE_QUEUE_TIME_INDEX];
    }

    public int getCountConnectionIdleTimeouts() {
        return (int) values[TOTAL_RESIZED_INDEX];
    }

    public int getCountWaitQueueTimeouts() {
        return (int) values[TOTAL_TIMED_OUT_INDEX];
    }

    protected void refreshData() {
        // A false return only logs a warning naming the pool and process; values keeps its current
        // contents for the getters.
        if (!populateJDBCResourceStats(serverId, pid, jdbcPoolName, values)) {
            _logger.warning("Unable to read statistics for JDBC pool " + jdbcPoolName
                    + " in process " + pid);
        }
    }

    /**
     * Fills values with the statistics of the given JDBC pool in the given process.
     */
    public static native boolean populateJDBCResourceStats(String serverInstance, int pid, String jdbcPoolName, double[] values);
}
