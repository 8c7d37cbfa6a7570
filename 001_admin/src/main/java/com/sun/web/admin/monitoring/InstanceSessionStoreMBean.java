/*
 * Exposes one instance's per-web-app session replication figures as JMX open data. The constructor
 * looks up the instance's InstanceSessionStoreStats in a shared SessionReplicationStatsObject,
 * then builds a composite row type of four string items and a tabular type keyed by virtual server
 * id and URI. getWebAppSessionStoreStats rebuilds a table from the current web-app stores on every
 * call. refreshData delegates to the shared stats object, whose update timer is also the one
 * handed to the base class.
 */
package com.sun.web.admin.monitoring;

import com.sun.web.admin.exceptions.AdminException;

import java.util.Collection;

import javax.management.MBeanException;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenDataException;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;
import javax.management.openmbean.TabularData;
import javax.management.openmbean.TabularDataSupport;
import javax.management.openmbean.TabularType;

/**
 * This MBean contains per instance statistics of session replication.
 */
public class InstanceSessionStoreMBean extends BaseMonitorMBean {

    /**
     * Open type name of a single row; it is also used as that row's description.
     */
    private static final String WEB_APP_SESSION_STORE = "webAppSessionStore";
    private static final String WEB_APP_SESSION_STORES = "webAppSessionStores";

    private static final String INSTANCE_ID = "instanceId";
    private static final String STORE_VS_ID = "vsId";
    private static final String STORE_URI = "uri";
    private static final String COUNT_REPLICATED_SESSIONS = "countReplicatedSessions";

    // Tabular data item names
    private static final String[] _wassTableItemNames = {
        INSTANCE_ID, STORE_VS_ID, STORE_URI,
        COUNT_REPLICATED_SESSIONS,};

    // Tabular data item descriptions
    private static final String[] _wassTableItemDescs = _wassTableItemNames;

    // Tabular data item types
    private static final OpenType[] _wassTableItemTypes = {
        SimpleType.STRING,
        SimpleType.STRING,
        SimpleType.STRING,
        SimpleType.STRING,};
    // Tabular data table indexes
    private static final String[] _wassTableIndexNames = {STORE_VS_ID, STORE_URI};

    private String _serverId;
    private String _instanceId;
    private SessionReplicationStatsObject _sessReplStatsObject;
    private InstanceSessionStoreStats _instSessStoreStats;


    private CompositeType _wassCompositeType;
    private TabularType _webAppStoreTabularType;

    public InstanceSessionStoreMBean(String serverId, String instanceId,
            SessionReplicationStatsObject sessReplStatsObject)
            throws AdminException {
        // super must run first, so a null stats object fails here with a NullPointerException
        // before any checks below.
        super(sessReplStatsObject.getUpdateTimer());

        _serverId = serverId;
        _instanceId = instanceId;
        _instSessStoreStats = sessReplStatsObject.getInstanceStats(instanceId);
        // The instance must already be known to the shared stats; otherwise an AdminException with
        // code 44 carries serverId as its message argument.
        if (_instSessStoreStats == null) {
            throw new AdminException(44,
                    "monitoring.instancesessionstorembean.error_in_session_replication_stats",
                    new Object[]{serverId});
        }
        _sessReplStatsObject = sessReplStatsObject;
        // The open types are built once here and reused by every getter call.
        initTabularStats();
    }

    private void initTabularStats() throws AdminException {

        try {
            // The item descriptions simply repeat the item names, and every item, including the
            // session count, is typed as a string.
            _wassCompositeType = new CompositeType(
                    WEB_APP_SESSION_STORE, WEB_APP_SESSION_STORE,
                    _wassTableItemNames, _wassTableItemDescs, _wassTableItemTypes);

            // Rows are keyed by vsId plus uri; TabularDataSupport.put rejects a second row with
            // the same pair by throwing KeyAlreadyExistsException.
            _webAppStoreTabularType = new TabularType(
                    WEB_APP_SESSION_STORES, WEB_APP_SESSION_STORES,
                    _wassCompositeType, _wassTableIndexNames);
        } catch (OpenDataException odexe) {
            throw new AdminException(44, odexe);
        }
    }

    /**
     * Slot order must match _wassTableItemNames: instanceId, vsId, uri, then count, because
     * CompositeDataSupport pairs names and values by position.
     */
    private String[] getWebAppStoreStats(WebAppSessionStoreStats webAppStats) {
        String[] data = new String[_wassTableItemNames.length];
        data[0] = _instanceId;
        data[1] = webAppStats.getVsId();
        data[2] = webAppStats.getUri();
        data[3] = webAppStats.getCountReplicatedSessions();
        return data;
    }

    public String getInstanceId() {
        return _instanceId;
    }

    public TabularData getWebAppSessionStoreStats() throws MBeanException {
        CompositeData webApp = null;


        // A fresh table is built per call, so an instance with no stores yields an empty table
        // rather than null.
        TabularData webAppStores = new TabularDataSupport(_webAppStoreTabularType);
        int rcount = 0;
        try {
            Collection<WebAppSessionStoreStats> stats =
                    _instSessStoreStats.getWebAppStoreStats();
            if (stats.size() > 0) {
                for (WebAppSessionStoreStats webApps : stats) {
                    String data[] = getWebAppStoreStats(webApps);
                    webApp = new CompositeDataSupport(
                            _wassCompositeType,
                            _wassTableItemNames, data);
                    webAppStores.put(webApp);
                    rcount++;
                }
            }
        } catch (OpenDataException odexe) {
            // Open-data failures while building a row are wrapped in MBeanException and reported
            // to the JMX caller.
            throw new MBeanException(odexe);
        }
        return webAppStores;
    }

    protected void refreshData() {
        // Refreshes the shared object, which also holds the stats for other instances.
        _sessReplStatsObject.refreshSessionReplicationStats();
    }
}
