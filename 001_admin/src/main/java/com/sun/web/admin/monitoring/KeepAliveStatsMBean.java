/*
 * Exposes keep-alive connection counters of one server process through getters over a long array
 * shared with a ProcessStatsObject. The constructor takes both the update timer and the array from
 * that object. refreshData only asks the object to refresh its process stats, and each getter
 * reads the shared array as it stands at call time.
 */
package com.sun.web.admin.monitoring;

public class KeepAliveStatsMBean extends BaseProcessStatsMBean {

    
    /**
     * Positions in the shared array. NUM_ATTRS (7) is the number of slots these getters expect it
     * to hold.
     */
    public static final int COUNT_CONNECTIONS_INDEX = 0;
    public static final int MAX_CONNECTIONS_INDEX = 1;
    public static final int COUNT_HITS_INDEX = 2;
    public static final int COUNT_FLUSHES_INDEX = 3;
    public static final int COUNT_REFUSALS_INDEX = 4;
    public static final int COUNT_TIMEOUTS_INDEX = 5;
    public static final int SECONDS_TIMEOUT_INDEX = 6;
    public static final int NUM_ATTRS = 7;

    long[] values = null;
    String serverId = null;
	ProcessStatsObject processStatsObject = null;
	

    public KeepAliveStatsMBean(String serverId, int pid,
								ProcessStatsObject _processStatsObject) {
		// The stats object must be non-null, because its timer is read before any field is set.
		super(_processStatsObject.getUpdateTimer());
		this.serverId = serverId;
		this.pid = pid;
		this.processStatsObject = _processStatsObject;
		// The array reference is captured once. If the stats object later returns a different
		// array, this bean keeps reading the one taken here.
		this.values = processStatsObject.getKeepAliveValues();
	}

    /**
     * Cast to int keeps only the low 32 bits, and getMaxConnections does the same.
     */
    public int getCountConnections() {
		return (int) values[COUNT_CONNECTIONS_INDEX];
    }
    
    public int getMaxConnections() {
		return (int) values[MAX_CONNECTIONS_INDEX];
	}

    public long getCountHits() {
		return this.values[COUNT_HITS_INDEX];
    }

    public long getCountFlushes() {
		return this.values[COUNT_FLUSHES_INDEX];
    }

    public long getCountRefusals() {
		return this.values[COUNT_REFUSALS_INDEX];
    }


    public long getCountTimeouts() {
		return this.values[COUNT_TIMEOUTS_INDEX];
    }
    
	public long getSecondsTimeout() {
		return this.values[SECONDS_TIMEOUT_INDEX];
	}
	
	@Override
	protected void refreshData() {
		this.processStatsObject.refreshProcesssStats();
	}
}
