/*
 * Exposes HTTP response-code counters through CMM_HTTPResponsesStats. Each getter passes a literal
 * key, such as "count404" or "count5xx", to the inherited getLongValue. Unlike the other
 * delegates, the name-array constructor takes the object-name domain from its caller. It stores
 * the resolved name and the MBean server in the inherited fields.
 */
package com.sun.web.admin.monitoring.jesmf.delegates;

import com.sun.cmm.statistics.CMM_HTTPResponsesStats;
import com.sun.mfwk.instrum.me.MfCoherentStatistics;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.ObjectNameRegistry;

import javax.management.MBeanServer;

public class HTTPResponsesStatsDelegate
    extends WSObjectInstrumSupport
    implements CMM_HTTPResponsesStats, MfCoherentStatistics {

    public HTTPResponsesStatsDelegate(String instanceName) {
        super(CMM_HTTPResponsesStats.class, instanceName);
    }

    public HTTPResponsesStatsDelegate(String instanceName, boolean
        isEnabled,
        boolean hasSm,
        boolean hasDm) {
        super(CMM_HTTPResponsesStats.class, instanceName, isEnabled,
            hasSm, hasDm);
    }

    /**
     * The caller chooses the domain, so the same class can bind to response counters under any
     * domain the registry accepts. An AdminException from the registry propagates.
     */
    public HTTPResponsesStatsDelegate(String instanceName,
        String domain, String[] name, MBeanServer mbs)
        throws AdminException {

        super(CMM_HTTPResponsesStats.class, instanceName);
        this.dataMBean = ObjectNameRegistry.getObjectName(domain, name);
        this.mbs = mbs;
    }

    /**
     * Specific codes (200, 302, 304, 400, 401, 403, 404, 503) and class totals (2xx to 5xx) are
     * read as separate keys, none summed here.
     */
    public long getCount200() {
        return getLongValue("count200");
    }

    public long getCount2xx() {
        return getLongValue("count2xx");
    }

    public long getCount302() {
        return getLongValue("count302");
    }

    public long getCount304() {
        return getLongValue("count304");
    }

    public long getCount3xx() {
        return getLongValue("count3xx");
    }

    public long getCount400() {
        return getLongValue("count400");
    }

    public long getCount401() {
        return getLongValue("count401");
    }

    public long getCount403() {
        return getLongValue("count403");
    }

    public long getCount404() {
        return getLongValue("count404");
    }

    public long getCount4xx() {
        return getLongValue("count4xx");
    }

    public long getCount503() {
        return getLongValue("count503");
    }

    public long getCount5xx() {
        return getLongValue("count5xx");
    }

    /**
     * Reads the "countOther" key.
     */
    public long getCountOther() {
        return getLongValue("countOther");
    }
}
