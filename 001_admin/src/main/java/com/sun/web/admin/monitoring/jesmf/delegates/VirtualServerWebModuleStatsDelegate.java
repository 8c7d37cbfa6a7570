/*
 * Reports per-web-module session and JSP statistics by resolving the WEB_MODULE MBean and reading
 * named values. Counts and peaks go through getDerivedLongValue, and the two session alive times
 * are ints from getIntValue. Unlike the other delegates, every statistic here reads data and none
 * returns a fixed placeholder.
 */
package com.sun.web.admin.monitoring.jesmf.delegates;

import com.sun.cmm.statistics.CMM_VirtualServerWebModuleStats;
import com.sun.mfwk.instrum.me.MfCoherentStatistics;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.monitoring.ObjectNameRegistry;

import javax.management.MBeanServer;

public class VirtualServerWebModuleStatsDelegate  extends 
    WSObjectInstrumSupport 
    implements CMM_VirtualServerWebModuleStats, MfCoherentStatistics{

    public VirtualServerWebModuleStatsDelegate(String name){
        super(CMM_VirtualServerWebModuleStats.class, name);
    }

    public VirtualServerWebModuleStatsDelegate(String name,
            String[]  keys, MBeanServer mbs)
            throws AdminException {

        super(CMM_VirtualServerWebModuleStats.class, name);
        // Resolved from MonitoringConstants.WEB_MODULE and the keys; an AdminException from the
        // lookup aborts construction before mbs is set.
        this.dataMBean = ObjectNameRegistry.getObjectName(
                MonitoringConstants.WEB_MODULE, keys);
        this.mbs = mbs;
    }

    public VirtualServerWebModuleStatsDelegate(String name,
                                                boolean coherencewithAS8,
                                                boolean statisticsvalidity,
                                                boolean monitoringstate){
        super(CMM_VirtualServerWebModuleStats.class, name, coherencewithAS8, 
                                            statisticsvalidity, monitoringstate);
    }

    public long getActiveSessionsCurrent() {
        // Current and peak active sessions come from countActiveSessions and peakActiveSessions.
        return getDerivedLongValue("countActiveSessions");
    }

    public long getActiveSessionsHigh() {
        return getDerivedLongValue("peakActiveSessions");
    }

    public long getExpiredSessionsTotal() {
        return getDerivedLongValue("countExpiredSessions");
    }

    public long getJspCount() {
        return getDerivedLongValue("countJsps");
    }

    public long getJspReloadCount() {
        return getDerivedLongValue("countReloadedJsps");
    }

    public long getRejectedSessionsTotal() {
         return getDerivedLongValue("countRejectedSessions");
    }

    public int getSessionAverageAliveTime() {
        // The alive times are read as ints from secondsSessionAliveAverage and
        // secondsSessionAliveMax, unlike the long counts around them.
        return getIntValue("secondsSessionAliveAverage");
    }

    public int getSessionMaxAliveTime() {
        return getIntValue("secondsSessionAliveMax");
    }

    public long getSessionsTotal() {
         // The session total reads countSessions, a separate value from the active session count
         // above.
         return getDerivedLongValue("countSessions");
    }
    
}
