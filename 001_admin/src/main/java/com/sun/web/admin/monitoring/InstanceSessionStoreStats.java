/*
 * Holds one instance's WebAppSessionStoreStats keyed by store id, creating an entry the first time
 * an id is looked up. Updates follow a mark-and-sweep order: invalidateStats marks every entry,
 * and removeInvalidItems then drops those whose isStatsInvalid still returns true.
 */
package com.sun.web.admin.monitoring;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

class InstanceSessionStoreStats {
    private HashMap<String, WebAppSessionStoreStats> _webAppSessStoreStats;

    InstanceSessionStoreStats() {
        _webAppSessStoreStats = new HashMap<String, WebAppSessionStoreStats>();
    }

    WebAppSessionStoreStats getWebAppStore(String storeId) {
        WebAppSessionStoreStats storeStats = _webAppSessStoreStats.get(storeId);
        if (storeStats == null) {
            storeStats = new WebAppSessionStoreStats(storeId);
            _webAppSessStoreStats.put(storeId, storeStats);
        }
        return storeStats;
    }

    Collection<WebAppSessionStoreStats> getWebAppStoreStats() {
        // Returns the live values view of an unsynchronized HashMap, so callers see later
        // additions and removals.
        return _webAppSessStoreStats.values();
    }

    void invalidateStats() {
        for (WebAppSessionStoreStats webAppStats : _webAppSessStoreStats.values()) {
            webAppStats.invalidateStats();
        }
    }

    void removeInvalidItems() {
        Iterator<WebAppSessionStoreStats> it = _webAppSessStoreStats.values().iterator();
        while (it.hasNext()) {
            WebAppSessionStoreStats webAppStats = it.next();
            if (webAppStats.isStatsInvalid()) {
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // map is being walked.
                it.remove();
            }
        }
    }
}
