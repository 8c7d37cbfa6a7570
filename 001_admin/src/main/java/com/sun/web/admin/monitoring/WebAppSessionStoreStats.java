/*
 * Holds the replicated-session count for one session store, along with its VS id and URI, and a
 * flag telling whether the entry got fresh data since it was last invalidated.
 */
package com.sun.web.admin.monitoring;

class WebAppSessionStoreStats {
    private String _storeId;
    private String _vsId;
    private String _uri;
    private int _countReplicatedSessions;
    private boolean _fUpdated;
    
    WebAppSessionStoreStats(String storeId) {
        _storeId = storeId;
        _fUpdated = true;
    }
    
    void updateStats(String vsId, String uri, int countReplicatedSessions) {
        _vsId = vsId;
        _uri = uri;
        _countReplicatedSessions = countReplicatedSessions;
        _fUpdated = true;
    }

    /**
     * Only a later updateStats sets the flag again, so isStatsInvalid picks out entries that were
     * left unrefreshed.
     */
    void invalidateStats() {
        _fUpdated = false;
    }
    
    boolean isStatsInvalid() {
        return !_fUpdated;
    }
    
    public String getStoreId() {
        return _storeId;
    }
    
    public String getVsId() {
        return _vsId;
    }
    
    public String getUri() {
        return _uri;
    }
    
    public String getCountReplicatedSessions() {
        return String.valueOf(_countReplicatedSessions);
    }
    
}
