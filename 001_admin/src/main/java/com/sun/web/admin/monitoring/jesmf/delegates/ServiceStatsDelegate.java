/*
 * Reports request and timing statistics for a monitored object whose registry key is named by the
 * caller instead of a fixed MonitoringConstants entry. Request and error counts, and resident time
 * with its peak, come from getDerivedLongValue, and byte counts come from getLongValue. The
 * remaining values are -1 or null. ServletStatsDelegate extends this class and inherits these
 * getters unchanged.
 */
package com.sun.web.admin.monitoring.jesmf.delegates;

import com.sun.cmm.statistics.CMM_ServiceStats;
import com.sun.mfwk.instrum.me.MfCoherentStatistics;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.ObjectNameRegistry;

import java.math.BigInteger;

import javax.management.MBeanServer;

public class ServiceStatsDelegate extends WSObjectInstrumSupport 
    implements CMM_ServiceStats, MfCoherentStatistics {
  
    public ServiceStatsDelegate(String name){
        super(CMM_ServiceStats.class, name);
    }

    public ServiceStatsDelegate(String name, boolean coherencewithAS8,
                                 boolean statisticsvalidity,
                                 boolean monitoringstate){
        super(CMM_ServiceStats.class, name, coherencewithAS8,
                                            statisticsvalidity,
                                            monitoringstate);
    }

    public ServiceStatsDelegate(String name, String monitorKey, 
                               String[] keys, MBeanServer mbs) 
                               throws AdminException {

        super(CMM_ServiceStats.class, name);
        // monitorKey selects the registry entry, so one class can bind to different kinds of
        // monitored object; an AdminException from the lookup aborts construction.
        this.dataMBean = ObjectNameRegistry.getObjectName(monitorKey, keys);
        this.mbs = mbs;
    }

    public long getAbortedRequests() {
        return -1;
    }

    /**
     * Failed requests are taken to be the error count, read from countErrors.
     */
    public long getFailedRequests() {
        return getDerivedLongValue("countErrors");
    }

    public long getInRequests() {
        return getDerivedLongValue("countRequests");    
    }

    /**
     * Byte totals use getLongValue, unlike the request counts, which go through
     * getDerivedLongValue.
     */
    public long getInRequestsInBytes() {
        return getLongValue("countBytesReceived");    
    }

    public long getOutRequests() {
        return -1;    
    }

    public long getOutRequestsInBytes() {
        return getLongValue("countBytesTransmitted");    
    }

    public long getResidentTime() {
        // Resident time and its maximum come from millisecondsProcessing and
        // millisecondsPeakProcessing; the minimum, total and squared-total forms are not read.
        return getDerivedLongValue("millisecondsProcessing");
    }

    public long getResidentTimeMaxTime() {
        return getDerivedLongValue("millisecondsPeakProcessing");    
    }

    public long getResidentTimeMinTime() {
        return -1;    
    }

    /**
     * Null rather than -1 because the squared total is a BigInteger; the service time values below
     * are fixed as well.
     */
    public BigInteger getResidentTimeTotalSquaredTime() {
        return null;
    }

    public long getResidentTimeTotalTime() {
        return -1;    
    }

    public long getServiceTime() {
        return -1;    
    }

    public long getServiceTimeMaxTime() {
        return -1;    
    }

    public long getServiceTimeMinTime() {
        return -1;    
    }

    public BigInteger getServiceTimeTotalSquaredTime() {
        return null;
    }

    public long getServiceTimeTotalTime() {
        return -1;    
    }

}
