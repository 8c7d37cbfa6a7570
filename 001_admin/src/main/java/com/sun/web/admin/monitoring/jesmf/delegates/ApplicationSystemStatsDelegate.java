/*
 * Presents application-system association statistics through the CMM_ApplicationSystemStats and
 * MfCoherentStatistics interfaces, built on WSObjectInstrumSupport. No getter here reads
 * monitoring data: every counter returns 0 and both activity dates return the time of the call.
 * Only the name-array constructor sets the inherited dataMBean and mbs fields.
 */
package com.sun.web.admin.monitoring.jesmf.delegates;

import com.sun.cmm.statistics.CMM_ApplicationSystemStats;
import com.sun.mfwk.instrum.me.MfCoherentStatistics;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.monitoring.ObjectNameRegistry;

import java.util.Date;

import javax.management.MBeanServer;

public class ApplicationSystemStatsDelegate
    extends WSObjectInstrumSupport
    implements CMM_ApplicationSystemStats, MfCoherentStatistics {

    /**
     * Passes only the interface class and instance name to the superclass, so dataMBean and mbs
     * are not set by this class.
     */
    public ApplicationSystemStatsDelegate(String instanceName) {
        super(CMM_ApplicationSystemStats.class, instanceName);
    }

    public ApplicationSystemStatsDelegate(String instanceName, boolean
        isEnabled,
        boolean hasSm, boolean hasDm) {
        super(CMM_ApplicationSystemStats.class, instanceName, isEnabled,
            hasSm, hasDm);
    }

    /**
     * Resolves the object name in the INSTANCE domain from the name parts before storing the
     * server. An AdminException here can only come from the registry lookup, because the
     * two-argument super call is also used by a constructor that declares no checked exception.
     */
    public ApplicationSystemStatsDelegate(String instanceName,
        String [] name, MBeanServer mbs) throws AdminException {

        super(CMM_ApplicationSystemStats.class, instanceName);
        this.dataMBean =
        ObjectNameRegistry.getObjectName(MonitoringConstants.INSTANCE, name);
        this.mbs = mbs;
    }

    // Association statistics are not tracked; fixed values are returned
    public long getFailedOutboundAssociations() {
        return 0L;
    }

    public long getInboundAssociations() {
        return 0L;
    }

    public long getInboundAssociationsHighWaterMark() {
        return 0L;
    }

    public long getInboundAssociationsLowWaterMark() {
        return 0L;
    }

    /**
     * A new Date is built on each call, so two calls return different times and neither marks real
     * inbound or outbound activity.
     */
    public Date getLastInboundActivity() {
        return new Date();
    }

    public Date getLastOutboundActivity() {
        return new Date();
    }

    public long getOutboundAssociations() {
        return 0L;
    }

    public long getOutboundAssociationsHighWaterMark() {
        return 0L;
    }

    public long getOutboundAssociationsLowWaterMark() {
        return 0L;
    }

    public long getRejectedInboundAssociations() {
        return 0L;
    }

    public long getTotalInboundAssociations() {
        return 0L;
    }

    public long getTotalOutboundAssociations() {
        return 0L;
    }
}
