/*
 * Reports application-system watchdog statistics: the count of instance deaths. The name-array
 * constructor resolves an object name in the INSTANCE domain and stores it with the MBean server.
 * The getter then looks up that count by key through the inherited derived-value helper.
 */
package com.sun.web.admin.monitoring.jesmf.delegates;

import com.sun.cmm.statistics.CMM_ApplicationSystemWatchdogStats;
import com.sun.mfwk.instrum.me.MfCoherentStatistics;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.monitoring.ObjectNameRegistry;

import javax.management.MBeanServer;

public class ApplicationSystemWatchdogStatsDelegate
    extends WSObjectInstrumSupport
    implements CMM_ApplicationSystemWatchdogStats, MfCoherentStatistics {

    public ApplicationSystemWatchdogStatsDelegate(String instanceName) {
        super(CMM_ApplicationSystemWatchdogStats.class, instanceName);
    }

    public ApplicationSystemWatchdogStatsDelegate(String instanceName,
        boolean isEnabled, boolean hasSm, boolean hasDm) {
        super(CMM_ApplicationSystemWatchdogStats.class, instanceName,
            isEnabled, hasSm, hasDm);
    }

    /**
     * Same object-name resolution as the other delegates, in the INSTANCE domain; an
     * AdminException from the registry propagates to the caller.
     */
    public ApplicationSystemWatchdogStatsDelegate(String instanceName,
        String [] name, MBeanServer mbs) throws AdminException {
        super(CMM_ApplicationSystemWatchdogStats.class, instanceName);
        this.dataMBean =
        ObjectNameRegistry.getObjectName(MonitoringConstants.INSTANCE, name);
        this.mbs = mbs;
    }

    /**
     * The key comes from MonitoringConstants rather than a string literal, unlike most keys in the
     * sibling delegates.
     */
    public long getInstanceDeathCount() {
        return getDerivedLongValue(MonitoringConstants.COUNT_CHILD_DIED);
    }
}
