/*
 * Exposes one server CPU's idle, user and kernel percentages as read-only MBean attributes; the
 * base constructor turns the three public getters into attributes, and refreshData has the native
 * call write into values, which the getters read by index.
 */
package com.sun.web.admin.monitoring;

public class CPUInfoStatsMBean extends BaseMonitorMBean {
    public static final int PERCENT_IDLE_INDEX = 0;
    public static final int PERCENT_USER_INDEX = 1;
    public static final int PERCENT_KERNEL_INDEX = 2;
    public static final int NUM_ATTRS = 3;

    double[] values = new double[NUM_ATTRS];
    String serverId = null;
    String cpuId = null;

    public CPUInfoStatsMBean( String serverId, String cpuId ) {
        super();
        this.serverId = serverId;
        this.cpuId = cpuId;
    }
    public double getPercentIdle(){ return values[ PERCENT_IDLE_INDEX ]; }
    public double getPercentUser(){ return values[ PERCENT_USER_INDEX ]; }
    public double getPercentKernel(){ return values[ PERCENT_KERNEL_INDEX ]; }

    protected void refreshData() {
        boolean status = populateCPUInfoStats(serverId, cpuId, values);
        // On failure only a warning is logged, so the getters keep returning whatever values
        // already holds.
        if (status == false) {
            _logger.warning("Unable to refresh statistics of CPU " + cpuId + " for server "
                    + serverId);
        }
    }

    public static native boolean populateCPUInfoStats(String serverId, String cpuId, double[] cpuInfoValues);
}
