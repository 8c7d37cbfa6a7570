/*
 * Exposes one server process's statistics as MBean getters over arrays that a native call fills in
 * place. The constructor sizes the per-thread-pool arrays (6 ints each) and per-connection-queue
 * arrays (10 doubles each) from the counts passed in. refreshData hands every array to
 * jniPopulateProcessStats, which writes into them, and the getters then read the latest contents.
 * The array getters return the field references themselves, so callers see later refreshes.
 * buildPersonalMethods registers the ProcessStatsObject method names with the base class.
 */
package com.sun.web.admin.monitoring;

import java.lang.reflect.Method;
import java.util.Date;

public class ProcessStatsMBean extends BaseProcessStatsMBean implements ProcessStatsObject {

    // Indices used in "values"
    public static final int MODE_INDEX                     = 0;
    public static final int TIME_STARTED_INDEX             = 1;
    public static final int SIZE_VIRTUAL_INDEX             = 2;
    public static final int SIZE_RESIDENT_INDEX            = 3;
    public static final int FRACTION_SYSTEM_MEMORY_USAGE_INDEX = 4;
    public static final int COUNT_CONFIGURATIONS_INDEX     = 5;
    public static final int COUNT_CONNECTION_QUEUES_INDEX  = 6;
    public static final int COUNT_THREAD_POOLS_INDEX       = 7;
    public static final int JDBC_POOL_COUNT_INDEX          = 8;
    public static final int COUNT_IDLE_THREADS_INDEX       = 9;
    public static final int COUNT_THREADS_INDEX            = 10;
    /**
     * Sizes the values array, so any new index added above needs this count raised to fit it, and
     * the native side has to write the same position.
     */
    public static final int NUM_ATTRS                      = 11;

    /**
     * Every scalar stat is stored as a double and narrowed by its getter; for example, a resident
     * size stored as 1.5e9 comes back from getSizeResident as 1500000000L.
     */
    double[]  values = new double[NUM_ATTRS];

    String serverId = null;
    int[] dnsValues = new int[7];
    long[] fileCacheValues = new long[16];
    long[] keepAliveValues = new long[7];
    /**
     * Stays null when the constructor gets a count of zero or less, and getThreadPoolValues then
     * throws NullPointerException; connQueueValues works the same way.
     */
    int[][] threadPoolValues = null;
    double[][] connQueueValues = null;

    public ProcessStatsMBean(String serverId, int pid, int countThreadPools,
            int countConnQueues) {
        super();
        this.serverId = serverId;
        this.pid = pid;
        if (countThreadPools > 0) {
            threadPoolValues = new int[countThreadPools][6];
        }
        if (countConnQueues > 0) {
            connQueueValues = new double[countConnQueues][10];
        }
    }

    public int getPid() {
	return pid;
    }

    public int getMode() {
	return (int) values[MODE_INDEX];
    }
    
    public Date getTimeStarted() {
	// The stored value is treated as seconds, and multiplying by 1000 gives the milliseconds Date
	// expects; a stored 1000 becomes 1,000,000 ms.
	return new Date((long) values[TIME_STARTED_INDEX] * 1000L);
    }

    public long  getSizeVirtual() {
	return (long) values[SIZE_VIRTUAL_INDEX];
    }

    public long  getSizeResident() {
	return (long) values[SIZE_RESIDENT_INDEX];
    }

    public float getFractionSystemMemoryUsage() {
	return (float) values[FRACTION_SYSTEM_MEMORY_USAGE_INDEX];
    }
    public int getCountConfigurations() {
	return (int) values[COUNT_CONFIGURATIONS_INDEX];
    }
    public int getCountConnectionQueues() {
	return (int) values[COUNT_CONNECTION_QUEUES_INDEX];
    }
    public int getCountThreadPools() {
	return (int) values[COUNT_THREAD_POOLS_INDEX];
    }
    public int getJdbcPoolCount() {
        return (int) values[JDBC_POOL_COUNT_INDEX];
    }
    public int getCountIdleThreads() {
	return (int) values[COUNT_IDLE_THREADS_INDEX];
    }
    public int getCountThreads() {
        return (int) values[COUNT_THREADS_INDEX];
    }

    protected synchronized void refreshData() {
	// Synchronized so two refreshes never fill the shared arrays at the same time.
	if (! jniPopulateProcessStats(serverId, pid, values, dnsValues, fileCacheValues, 
            keepAliveValues, threadPoolValues, connQueueValues)) {
	    // Nothing here clears the arrays on failure, so the getters keep returning whatever the
	    // arrays already held.
	    _logger.warning("Unable to refresh statistics of process " + pid);
	}
    }

    public void refreshProcesssStats() {
	refreshData();
    }

    public UpdateTimer getUpdateTimer() {
        return updateTimer;
    }

    public int[] getDNSValues() {
        return dnsValues;
    }

    public long[] getFileCacheValues() {
	return fileCacheValues;
    }

    public long[] getKeepAliveValues() {
        return keepAliveValues;
    }
    
    /**
     * threadPoolIndex must be in 0 to countThreadPools-1 as given to the constructor; any other
     * value throws ArrayIndexOutOfBoundsException.
     */
    public int[] getThreadPoolValues(int threadPoolIndex) {
	return threadPoolValues[threadPoolIndex];
    }
    
    public double[] getConnQueueValue(int connQueueIndex) {
        return connQueueValues[connQueueIndex];
    }

    void buildPersonalMethods() {
	// getDeclaredMethods on the interface lists only methods declared there, so the attribute
	// getters of this class are not added.
	Method[] personalMethods = com.sun.web.admin.monitoring.ProcessStatsObject.class.getDeclaredMethods();
	for (Method m : personalMethods) {
	    addToPersonalMethodsSet(m.getName());
	}

    }

    // Beware when changing the number/position of the arguments below: 
    // do change the jni as well to match the new args!
    public static native boolean jniPopulateProcessStats(String serverId, int pid,
	double[] values, int[] dnsValues, long[] fileCacheValues, long[]keepAliveValues, 
        int[][]threadPoolValues, double[][]connQueueValues);
}
