/*
 * Exposes an instance's server-wide statistics as MBean getters over three arrays that refreshData
 * fills in a single native call. doubleValues holds rate, response-time and load averages,
 * headerValues holds start time, limits, flags and byte rates, and an 18-slot request array is
 * handed to RequestBucketStats, to which the count getters delegate. Getters read whatever the
 * arrays held at the last refresh; before any refresh they start at zero. Derived figures divide
 * by seconds running or ticks per second, and they return 0 when that divisor is not positive.
 */
package com.sun.web.admin.monitoring;

import com.sun.web.admin.util.ServerVersion;

/**
 * This MBean contains the instance statistics.
 */
public class InstanceStatsMBean extends BaseMonitorMBean {

    String serverId = null;
    /**
     * Static and not final, so changing it affects every instance of this MBean.
     */
    static int currencyTimeLimit = 5000;

    /**
     * Positions in doubleValues as filled by jniPopulateInstanceStats; NUM_DOUBLE_ATTRS (13) sizes
     * the array, so the layout must match the native side.
     */
    public static final int RPS_LAST_1MIN_AVG_INDEX = 0;
    public static final int RPS_LAST_5MIN_AVG_INDEX = 1;
    public static final int RPS_LAST_15MIN_AVG_INDEX = 2;
    public static final int EPS_LAST_1MIN_AVG_INDEX = 3;
    public static final int EPS_LAST_5MIN_AVG_INDEX = 4;
    public static final int EPS_LAST_15MIN_AVG_INDEX = 5;
    public static final int RT_LAST_1MIN_AVG_INDEX = 6;
    public static final int RT_LAST_5MIN_AVG_INDEX = 7;
    public static final int RT_LAST_15MIN_AVG_INDEX = 8;
    public static final int MAX_RESPONSE_TIME_INDEX = 9;
    public static final int LOAD1_MINUTE_AVERAGE_INDEX = 10;
    public static final int LOAD5_MINUTE_AVERAGE_INDEX = 11;
    public static final int LOAD15_MINUTE_AVERAGE_INDEX = 12;
    public static final int NUM_DOUBLE_ATTRS = 13;

    /**
     * Positions in headerValues; NUM_LONG_ATTRS (10) sizes that array.
     */
    public static final int TIME_STARTED_INDEX = 0;
    public static final int SECONDS_RUNNING_INDEX = 1;
    public static final int TICKS_PER_SECOND_INDEX = 2;
    public static final int MAX_PROCS_INDEX = 3;
    public static final int MAX_THREADS_INDEX = 4;
    public static final int COUNT_CHILD_DIED_INDEX = 5;
    public static final int FLAG_PROFILING_ENABLED_INDEX = 6;
    public static final int FLAG_VIRTUAL_SERVER_OVERFLOW_INDEX = 7;
    public static final int RATE_BYTES_TRANSMITTED_INDEX = 8;
    public static final int RATE_BYTES_RECEIVED_INDEX = 9;
    public static final int NUM_LONG_ATTRS = 10;


    RequestBucketStats requestBucketStats;


    //arrays of values
    double[] doubleValues = new double[NUM_DOUBLE_ATTRS];
    long headerValues[] = new long[NUM_LONG_ATTRS];
    /**
     * Fixed 18-slot request array whose layout is interpreted by RequestBucketStats.
     */
    long requestStatsValues[] = new long[18];


    public InstanceStatsMBean(String serverId) {
        this.serverId = serverId;
        requestBucketStats = new RequestBucketStats(requestStatsValues);
    }

    public int getCurrencyTimeLimit() {
        return currencyTimeLimit;
    }

    public float getRpsLast1MinAvg() {
        return (float) doubleValues[RPS_LAST_1MIN_AVG_INDEX];
    }

    public float getRpsLast5MinAvg() {
        return (float) doubleValues[RPS_LAST_5MIN_AVG_INDEX];
    }

    public float getRpsLast15MinAvg() {
        return (float) doubleValues[RPS_LAST_15MIN_AVG_INDEX];
    }

    public float getEpsLast1MinAvg() {
        return (float) doubleValues[EPS_LAST_1MIN_AVG_INDEX];
    }

    public float getEpsLast5MinAvg() {
        return (float) doubleValues[EPS_LAST_5MIN_AVG_INDEX];
    }

    public float getEpsLast15MinAvg() {
        return (float) doubleValues[EPS_LAST_15MIN_AVG_INDEX];
    }

    /**
     * Unlike the three response-time averages below, this value is returned without
     * tick-to-millisecond conversion.
     */
    public float getMaxResponseTime() {
        return (float) doubleValues[MAX_RESPONSE_TIME_INDEX];
    }

    public float getRtLast1MinAvg() {
        // Stored in native ticks and converted through getResponseTimeInMilliSeconds.
        return (float) getResponseTimeInMilliSeconds(doubleValues[RT_LAST_1MIN_AVG_INDEX]);
    }

    public float getRtLast5MinAvg() {
        return (float) getResponseTimeInMilliSeconds(doubleValues[RT_LAST_5MIN_AVG_INDEX]);
    }

    public float getRtLast15MinAvg() {
        return (float) getResponseTimeInMilliSeconds(doubleValues[RT_LAST_15MIN_AVG_INDEX]);
    }

    public float getRequestsPerSecond() {
        // Lifetime average, for example 1200 requests over 60 seconds gives 20.0; with 0 seconds
        // running it returns 0 instead of dividing by zero.
        int secondsRunning = getSecondsRunning();
        return (secondsRunning > 0) ? ((float) getCountRequests()) / ((float) secondsRunning) : 0;
    }

    public float getErrorsPerSecond() {
        int secondsRunning = getSecondsRunning();
        return (secondsRunning > 0) ? ((float) getCountErrors()) / ((float) secondsRunning) : 0;
    }

    public String getVersionNumber() {
        return ServerVersion.getServerVersionStr();
    }

    public long getTimeStarted() {
        return headerValues[TIME_STARTED_INDEX];
    }

    public int getSecondsRunning() {
        // The stored long is narrowed to int, which truncates values beyond the int range.
        return (int) headerValues[SECONDS_RUNNING_INDEX];
    }

    public int getTicksPerSecond() {
        return (int) headerValues[TICKS_PER_SECOND_INDEX];
    }

    public int getMaxProcs() {
        return (int) headerValues[MAX_PROCS_INDEX];
    }

    public int getMaxThreads() {
        return (int) headerValues[MAX_THREADS_INDEX];
    }

    public int getCountChildDied() {
        return (int) headerValues[COUNT_CHILD_DIED_INDEX];
    }

    /**
     * The flags are returned as raw ints from headerValues rather than as booleans.
     */
    public int getFlagProfilingEnabled() {
        return (int) headerValues[FLAG_PROFILING_ENABLED_INDEX];
    }

    public int getFlagVirtualServerOverflow() {
        return (int) headerValues[FLAG_VIRTUAL_SERVER_OVERFLOW_INDEX];
    }

    public double getLoad1MinuteAverage() {
        return doubleValues[LOAD1_MINUTE_AVERAGE_INDEX];
    }

    public double getLoad5MinuteAverage() {
        return doubleValues[LOAD5_MINUTE_AVERAGE_INDEX];
    }

    public double getLoad15MinuteAverage() {
        return doubleValues[LOAD15_MINUTE_AVERAGE_INDEX];
    }

    public long getRateBytesTransmitted() {
        return headerValues[RATE_BYTES_TRANSMITTED_INDEX];
    }

    public long getRateBytesReceived() {
        return headerValues[RATE_BYTES_RECEIVED_INDEX];
    }

    public long getCountRequests() {
        return requestBucketStats.getCountRequests();
    }

    public long getCountErrors() {
        return requestBucketStats.getCountErrors();
    }

    public long getCountBytesReceived() {
        return requestBucketStats.getCountBytesReceived();
    }

    public long getCountBytesTransmitted() {
        return requestBucketStats.getCountBytesTransmitted();
    }

    public long getCountOpenConnections() {
        return requestBucketStats.getCountOpenConnections();
    }

    public long getCount2xx() {
        return requestBucketStats.getCount2xx();
    }

    public long getCount3xx() {
        return requestBucketStats.getCount3xx();
    }

    public long getCount4xx() {
        return requestBucketStats.getCount4xx();
    }

    public long getCount5xx() {
        return requestBucketStats.getCount5xx();
    }

    public long getCountOther() {
        return requestBucketStats.getCountOther();
    }

    public long getCount200() {
        return requestBucketStats.getCount200();
    }

    public long getCount302() {
        return requestBucketStats.getCount302();
    }

    public long getCount304() {
        return requestBucketStats.getCount304();
    }

    public long getCount400() {
        return requestBucketStats.getCount400();
    }

    public long getCount401() {
        return requestBucketStats.getCount401();
    }

    public long getCount403() {
        return requestBucketStats.getCount403();
    }

    public long getCount404() {
        return requestBucketStats.getCount404();
    }

    public long getCount503() {
        return requestBucketStats.getCount503();
    }


    /**
     * Populates the statistics arrays through the native interface.
     */
    public void refreshData() {

        // A false return only logs a warning; getters then serve whatever the arrays currently
        // hold.
        if (!jniPopulateInstanceStats(serverId, requestStatsValues, headerValues, doubleValues)) {
            _logger.warning("Unable to refresh instance statistics for server " + serverId);
        }
    }

    /**
     * Example: with 100 ticks per second, an average of 5 ticks gives 1000*5/100 = 50 ms; when
     * ticks per second is 0, as before the first refresh, it returns 0.
     */
    private double getResponseTimeInMilliSeconds(double averageResponseTimeJNI) {
        int ticksPerSecond = getTicksPerSecond();
        return ((ticksPerSecond > 0) ? (1000 * averageResponseTimeJNI) / ticksPerSecond : 0);
    }

    public native static boolean jniPopulateInstanceStats(String serverName, long[] requestStats, long[] headers, double[] doubles);

}
