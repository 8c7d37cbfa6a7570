/*
 * Exposes the statistics of one connection queue of a server process as MBean attributes. The
 * constructor takes row connQueueIndex from the shared ProcessStatsObject as a double array, and
 * each getter reads a fixed position in it, cast to int or long where the attribute is integral.
 * refreshData asks the shared object to refresh, and the getters keep reading the array reference
 * taken at construction.
 */
package com.sun.web.admin.monitoring;

/**
 * An MBean to represent connection queue statistics.
 * This MBean provides realtime data for a given connection queue
 * (under a given process) of a given server instance.
 */


public class ConnectionQueueStatsMBean extends BaseProcessStatsMBean {

    /**
     * Positions in values; NUM_ATTRS is the number of positions used.
     */
    public static final int COUNT_TOTAL_CONNECTIONS_INDEX = 0;
    public static final int COUNT_QUEUED_INDEX = 1;
    public static final int PEAK_QUEUED_INDEX = 2;
    public static final int MAX_QUEUED_INDEX = 3;
    public static final int COUNT_OVERFLOWS_INDEX = 4;
    public static final int COUNT_TOTAL_QUEUED_INDEX = 5;
    public static final int TICKS_TOTAL_QUEUED_INDEX = 6;
    public static final int COUNT_QUEUED1_MINUTE_AVERAGE_INDEX = 7;
    public static final int COUNT_QUEUED5_MINUTE_AVERAGE_INDEX = 8;
    public static final int COUNT_QUEUED15_MINUTE_AVERAGE_INDEX = 9;

    public static final int NUM_ATTRS = 10;

    double[] values = null;

    String serverId = null;
    String connectionQueueId = null;

    ProcessStatsObject processStatsObject = null;


    // Constructor
    public ConnectionQueueStatsMBean(String serverId, int pid,
      String connectionQueueId, int connQueueIndex, ProcessStatsObject processStatsObject) {

        super(processStatsObject.getUpdateTimer());

        this.processStatsObject = processStatsObject;
        this.serverId = serverId;
        this.pid = pid;
        this.connectionQueueId = connectionQueueId;
        this.values = processStatsObject.getConnQueueValue(connQueueIndex);
    }

    // Get methods for all attributes
    // for a given connection queue for a given server instance
    public int getCountTotalConnections() {
        // The double-to-int cast truncates toward zero, so 3.9 reads as 3, and values beyond the
        // int range come back as Integer.MAX_VALUE or Integer.MIN_VALUE.
        return ((int)values[COUNT_TOTAL_CONNECTIONS_INDEX]);
    }

    public int getCountQueued() {
        return ((int)values[COUNT_QUEUED_INDEX]);
    }

    public int getPeakQueued() {
        return ((int)values[PEAK_QUEUED_INDEX]);
    }

    public int getMaxQueued() {
        return ((int)values[MAX_QUEUED_INDEX]);
    }

    public int getCountOverflows() {
        return ((int)values[COUNT_OVERFLOWS_INDEX]);
    }

    public long getCountTotalQueued() {
        return ((long)values[COUNT_TOTAL_QUEUED_INDEX]);
    }

    public long getTicksTotalQueued() {
        return ((long)values[TICKS_TOTAL_QUEUED_INDEX]);
    }

    /**
     * Averages are returned as stored, without any rounding.
     */
    public double getCountQueued1MinuteAverage() {
        return (values[COUNT_QUEUED1_MINUTE_AVERAGE_INDEX]);
    }

    public double getCountQueued5MinuteAverage() {
        return (values[COUNT_QUEUED5_MINUTE_AVERAGE_INDEX]);
    }

    public double getCountQueued15MinuteAverage() {
        return (values[COUNT_QUEUED15_MINUTE_AVERAGE_INDEX]);
    }


    // from the base class
    @Override
    protected void refreshData() {
        // The refresh goes through the ProcessStatsObject, which also feeds the other
        // process-level beans built from it.
        processStatsObject.refreshProcesssStats();
    }

}
