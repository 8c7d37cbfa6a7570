/*
 * Runs one reconfiguration pass across the virtual server, web application and per-listen-socket
 * change collections. collectReconfigChanges creates fresh collections and fills them. The
 * register, unregister and existing-MBean methods then act on those collections, so calling them
 * before collection throws NullPointerException. Each listen socket gets its own collection, built
 * from its id and a 1-based position string.
 */
package com.sun.web.admin.monitoring;

import com.sun.web.admin.exceptions.AdminException;

import java.util.ArrayList;

import javax.management.MBeanServer;

public class ReconfigChangesCollection {
    private VSChangeCollection _vsChangeCollection;
    private WebAppChangeCollection _webAppChangeCollection;
    private ArrayList<ListenSocketChangeCollection> _listenSocketChangeColls;

    void collectReconfigChanges(MBeanServer mbs, String instanceName, int[] listenSocketIds) throws AdminException {
        _vsChangeCollection = new VSChangeCollection();
        _webAppChangeCollection = new WebAppChangeCollection();
        _vsChangeCollection.collectChanges(mbs, instanceName);
        _webAppChangeCollection.collectChanges(mbs, instanceName);
        
        // Created fresh on every collection pass, so results from an earlier pass are dropped.
        _listenSocketChangeColls = new ArrayList<ListenSocketChangeCollection>();
        // An empty array leaves the list empty, so the later loops do nothing; a null array throws
        // here.
        if (listenSocketIds.length > 0) {
            for (int i = 0; i < listenSocketIds.length; i++) {
                int listenSocketId = listenSocketIds[i];
                // The position is 1-based: the first id in the array gets "1", the third gets "3".
                String listenSocketIndex = String.valueOf(i + 1);
                ListenSocketChangeCollection listenSocketChangeCollection =
                    new ListenSocketChangeCollection(listenSocketId, listenSocketIndex);
                _listenSocketChangeColls.add(listenSocketChangeCollection);
                listenSocketChangeCollection.collectChanges(mbs, instanceName);
            }
        }
    }

    void registerNewMBeans(MBeanServer mbs, String instanceName) throws AdminException {
        _vsChangeCollection.registerNewMBeans(mbs, instanceName);
        _webAppChangeCollection.registerNewMBeans(mbs, instanceName);
        for (ListenSocketChangeCollection listenSocketChangeCollection: _listenSocketChangeColls) {
            listenSocketChangeCollection.registerNewMBeans(mbs, instanceName);
        }
    }

    void unregisterUnneededMBeans(MBeanServer mbs, String instanceName)
    throws AdminException {
        _vsChangeCollection.unregisterUnneededMBeans(mbs, instanceName);
        _webAppChangeCollection.unregisterUnneededMBeans(mbs, instanceName);
        for (ListenSocketChangeCollection listenSocketChangeCollection: _listenSocketChangeColls) {
            listenSocketChangeCollection.unregisterUnneededMBeans(mbs, instanceName);
        }
    }

    void operateOnExistingMBeans(MBeanServer mbs, String instanceName)
    throws AdminException {
        // Only the web application collection acts on existing MBeans here; the other collections
        // are not touched.
        _webAppChangeCollection.handleCacheMBeans(mbs);
    }

    public VSChangeCollection getVSChangeCollection() {
        return _vsChangeCollection;
    }

    public WebAppChangeCollection getWebAppChangeCollection() {
        return _webAppChangeCollection;
    }

    public ArrayList<ListenSocketChangeCollection> getListenSocketChangeCollections() {
        return _listenSocketChangeColls;
    }

}
