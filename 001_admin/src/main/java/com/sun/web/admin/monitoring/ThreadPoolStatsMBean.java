package com.sun.web.admin.monitoring;

/**
 * MBean that contains the ThreadPool stats for a process.
 * It extends BaseProcessStatsMBean
 *
 */
public class ThreadPoolStatsMBean extends BaseProcessStatsMBean {
 
    /**
     * Each index constant is the slot of one attribute in values; NUM_ATTRS is the slot count, one
     * past MAX_QUEUED_INDEX.
     */
    public static final int COUNT_THREADS_IDLE_INDEX = 0;
    public static final int COUNT_THREADS_INDEX = 1;
    public static final int MAX_THREADS_INDEX = 2;
    public static final int COUNT_QUEUED_INDEX = 3;
    public static final int PEAK_QUEUED_INDEX = 4;
    public static final int MAX_QUEUED_INDEX = 5;
    public static final int NUM_ATTRS = 6;

    /**
     * Getters read this array on every call and keep no copy of their own, so they return whatever
     * the array holds at that moment.
     */
    int[] values = null;
    String serverId = null;
    String threadPoolId = null;
    
    /**
     * ProcessStatsObject reference for fetching the Process Stat Values
     */
    ProcessStatsObject processStatsObject = null;      
    
    /**
     * Constructor
     * @param pid The process index for whose stats this MBean is created 
     * @param processStatsObject
     */
    public ThreadPoolStatsMBean( String serverId,
                                 int pid,
                                 String threadPoolId,
                                 int threadPoolIndex,
                                 ProcessStatsObject processStatsObject ) {        
        super(processStatsObject.getUpdateTimer());
        this.processStatsObject = processStatsObject;
        this.serverId = serverId;
        // pid is not declared in this class, so it is a field of the base class.
        this.pid = pid;
        
        this.threadPoolId = threadPoolId;
        
        // threadPoolIndex is used only to pick this pool's values; it is not stored.
        values = processStatsObject.getThreadPoolValues(threadPoolIndex);
    }    

    /**
     * Get the thread pool identifier
     * @return the thread pool identifier
     */
    public String getThreadPoolId(){
        return threadPoolId;
    }
	     
	/**
	 * Get the Count Threads Idle attribute
     * @return Count Threads Idle
	 */
    public int getCountThreadsIdle(){
        return values[COUNT_THREADS_IDLE_INDEX];
    }
	/**
	 * Get the Count Threads
     * @return Count Threads 
	 */
    public int getCountThreads(){
        return values[COUNT_THREADS_INDEX];
    }
	/**
	 * Get the Max Threads 
     * @return Max Threads 
	 */
    public int getMaxThreads(){
        return values[MAX_THREADS_INDEX];
    }
	/**
	 * Get the Count in Queue
     * @return Count in queue
	 */
    public int getCountQueued(){
        return values[COUNT_QUEUED_INDEX];
    }
	/**
	 * Get the Peak of the Count in Queue
     * @return Peak of the Count in Queue
	 */
    public int getPeakQueued(){
        return values[PEAK_QUEUED_INDEX];
    }
	/**
	 * Get the Max Count in Queue
	 * @return Max Count in Queue
	 */
    public int getMaxQueued(){
        return values[MAX_QUEUED_INDEX];
    }

    protected void refreshData() {
        // The refresh is delegated to processStatsObject rather than done in this class.
        processStatsObject.refreshProcesssStats();
    }

}
