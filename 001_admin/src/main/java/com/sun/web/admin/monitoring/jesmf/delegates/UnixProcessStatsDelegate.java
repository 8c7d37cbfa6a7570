/*
 * Reports statistics for the server process by resolving the PROCESS MBean and reading a handful
 * of named values: start time, thread and idle-thread counts, memory fraction, virtual size and
 * resident size. Every other process attribute returns -1 or null. The inherited helper is chosen
 * by type: getDateValue for the creation date, getIntValue for the thread counts,
 * getDerivedLongValue for the sizes and getDerivedStringValue for the memory percentage.
 */
package com.sun.web.admin.monitoring.jesmf.delegates;

import com.sun.cmm.statistics.CMM_UnixProcessStats;
import com.sun.mfwk.instrum.me.MfCoherentStatistics;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.monitoring.ObjectNameRegistry;

import javax.management.MBeanServer;

public class UnixProcessStatsDelegate extends WSObjectInstrumSupport 
    implements CMM_UnixProcessStats, MfCoherentStatistics {

    public UnixProcessStatsDelegate(String name) {

        super(CMM_UnixProcessStats.class, name);
   }

    public UnixProcessStatsDelegate(String name, boolean coherencewithAS8, 
                                 boolean statisticsvalidity,
                                 boolean monitoringstate) {
        super(CMM_UnixProcessStats.class, name, coherencewithAS8,
                                                statisticsvalidity,
                                                monitoringstate);
    }

    public UnixProcessStatsDelegate(String name, String[] keys, MBeanServer mbs)
            throws AdminException {

        super(CMM_UnixProcessStats.class, name);
        // The ObjectName is built from MonitoringConstants.PROCESS and the keys; an AdminException
        // leaves the object unconstructed.
        this.dataMBean = ObjectNameRegistry.getObjectName(
                MonitoringConstants.PROCESS, keys);
        this.mbs = mbs;
    }

    public long[] getAllThreadIds(){
        return null;
    }

    public java.util.Date getCreationDate(){
        // The creation date is the process start time, read as a Date from timeStarted.
        return getDateValue("timeStarted");
    }

    /**
     * Execution time, identity, scheduling, I/O and paging attributes here and below return -1 or
     * null whatever the process state.
     */
    public long getCumulativeExecutionTime(){
        return -1;
    }

    public long getCumulativeTimeDeadChildren(){
        return -1;
    }

    public String getCurrentWorkingDirectory(){
        return null;
    }

    public String[] getEnvironment(){
        return null;
    }

    public com.sun.cmm.cim.ExecutionState getExecutionState(){
        return null;
    }

    public long getFlags(){
        return -1;
    }

    public long getGroupID(){
        return -1;
    }

    public String getGroups(){
        return null;
    }

    public int getGroupsCount(){
        return -1;
    }

    public long getInvoluntarilyContextSwitchCount(){
        return -1;
    }

    public long getKernelModeTime(){
        return -1;
    }

    public long getKernelTimeDeadChildren(){
        return -1;
    }

    public long getMessageReceiveCount(){
        return -1;
    }

    public long getMessageSentCount(){
        return -1;
    }

    public String getModulePath(){
        return null;
    }

    public int getNiceValue(){
        return -1;
    }

    public long getOnProcessor(){
        return -1;
    }

    public int getOpenFileCount(){
        return -1;
    }

    public String getOwner(){
        return null;
    }

    public int getPageFaults(){
        return -1;
    }

    public int getPageReclaims(){
        return -1;
    }

    public String[] getParameters(){
        return null;
    }

    public int getParentProcessID(){
        return -1;
    }

    /**
     * CPU percentage is null while the memory percentage below is read, so callers cannot assume
     * both are present.
     */
    public String getPercentCPU(){
        return null;
    }

    public String getPercentMem(){
        // Returned as the string from fractionSystemMemoryUsage; no numeric conversion happens
        // here.
        return getDerivedStringValue("fractionSystemMemoryUsage");
    }

    public int getPriority(){
        return -1;
    }

    public int getProcessID(){
         return -1;
    }

    public String getProcessTTY(){
        return null;
    }

    public long getReadOperationCount(){
        return -1;
    }

    public long getRealData(){
        return -1;
    }

    public long getRealGroupID(){
        return -1;
    }

    public long getRealStack(){
        return -1;
    }

    public long getRealText(){
        return -1;
    }

    public long getRealUserID(){
        return -1;
    }

    public long getSessionID(){
        return -1;
    }

    public long getSignalsReceiveCount(){
        return -1;
    }

    public long getSwapCount(){
         return -1;
    }

    public java.util.Date getTerminationDate(){
        return  null;
    }

    public int getThreadCount(){
        // Read as an int from countThreads; getAllThreadIds still returns null, so no id list
        // backs this count.
        return getIntValue("countThreads");
    }

    public long getUserID(){
        return -1;
    }

    public long getUserModeTime(){
        return -1;
    }

    public long getUserTimeDeadChildren(){
        return -1;
    }

    public long getVirtualMemoryMappedFileSize(){
        return -1;
    }

    public long getVirtualSharedMemory(){
        return -1;
    }

    public long getVirtualSize(){
        // Virtual size comes from sizeVirtual; its high and low water marks are fixed at -1.
        return getDerivedLongValue("sizeVirtual");
    }

    public long getVirtualSizeHighWaterMark(){
        return -1;
    }

    public long getVirtualSizeLowWaterMark(){
        return -1;
    }

    public long getVoluntarilyContextSwitchCount(){
        return -1;
    }

    public long getWaitingAddress(){
        return -1;
    }

    public long getWorkingSetSize(){
        // Working set size is read from sizeResident; the int water marks below are fixed at -1.
        return getDerivedLongValue("sizeResident");
    }

    public int getWorkingSetSizeHighWaterMark(){
        return -1;
    }

    public int getWorkingSetSizeLowWaterMark(){
        return -1;
    }

    public long getWriteOperationCount(){
        return -1;
    }

    public int getThreadIdleCount() {
        // Idle threads are read from countIdleThreads with getIntValue, the same helper
        // getThreadCount uses.
        return getIntValue("countIdleThreads");
    }
}
