/*
 * Declares the non-attribute operations of ProcessStatsMBean: refreshing, the update timer, and
 * access to the raw arrays filled by native code.
 */
package com.sun.web.admin.monitoring;

interface ProcessStatsObject {

    //no attribute here
    public void refreshProcesssStats();
    public UpdateTimer getUpdateTimer();
    public int[] getDNSValues();
    public long[] getFileCacheValues();
    public long[] getKeepAliveValues();
    public int[] getThreadPoolValues(int threadPoolIndex);
    public double[] getConnQueueValue(int connQueueIndex);
}
