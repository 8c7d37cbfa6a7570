/*
 * Runs search-collection admin operations for a named configuration. The settings operations load
 * the Configuration, call SearchTaskBean on it, save it when something changed, and release it in
 * a finally block. The document operations check only the configuration name. They then pass the
 * name and env to SearchTaskBean without loading anything. Deleting a collection also starts a
 * background SearchIndexCleaner thread once the configuration has been released.
 */
package com.sun.web.admin.mbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.taskbeans.SearchTaskBean;

import java.util.HashMap;

/**
 * Search collections of the virtual servers of a configuration: their settings, and the
 * documents the search engine indexes for them.
 */
public class SearchMBean extends BaseAdminMBean {

    public void createSearchCollection(String config, String vsName, String collectionName,
                                       HashMap props) throws AdminException {
        // Starts as null so the finally block can run even when loadConfiguration throws; in that
        // case releaseConfig receives null.
        Configuration configObj = null;
        try {
            configObj = loadConfiguration(config);
            SearchTaskBean.createSearchCollection(configObj, vsName, collectionName, props);
            // The save happens only if the task bean returned normally. If it throws, nothing is
            // saved, but the configuration is still released.
            saveConfig(configObj);
        } finally {
            releaseConfig(configObj);
        }
    }

    /**
     * The cleaner thread starts only after the delete has been saved and the configuration
     * released. If any earlier step throws, no thread starts and the caller gets the exception.
     */
    public void deleteSearchCollection(String config, String vsName, String collectionName)
            throws AdminException {
        Configuration configObj = null;
        try {
            configObj = loadConfiguration(config);
            SearchTaskBean.deleteSearchCollection(configObj, vsName, collectionName);
            saveConfig(configObj);
        } finally {
            releaseConfig(configObj);
        }
        // removes the directories of collections the configuration no longer has
        new Thread(new SearchIndexCleaner(config, env)).start();
    }

    public HashMap getSearchCollectionProperties(String config, String vsName,
                                                 String collectionName) throws AdminException {
        Configuration configObj = null;
        try {
            configObj = loadConfiguration(config);
            // The map is obtained before the finally block releases the configuration. Nothing is
            // saved, because reading changes nothing.
            return SearchTaskBean.getSearchCollectionProperties(configObj, vsName,
                                                                collectionName);
        } finally {
            releaseConfig(configObj);
        }
    }

    public void setSearchCollectionProperties(String config, String vsName,
                                              String collectionName, HashMap props)
            throws AdminException {
        Configuration configObj = null;
        try {
            configObj = loadConfiguration(config);
            // The props map is handed on unchanged, and the whole change is saved in one
            // saveConfig call.
            SearchTaskBean.setSearchCollectionProperties(configObj, vsName, collectionName,
                                                         props);
            saveConfig(configObj);
        } finally {
            releaseConfig(configObj);
        }
    }

    /**
     * Nothing is loaded, saved or released here, so validateConfigName is the only check made
     * before SearchTaskBean works from the name and env.
     */
    public void addDocumentsToCollection(String config, String vsName, String collectionName,
                                         String pattern, String encoding, Boolean recursive)
            throws AdminException {
        validateConfigName(config);
        SearchTaskBean.addDocumentsToCollection(config, vsName, collectionName, pattern,
                                                encoding, recursive, env);
    }

    public void removeDocumentsFromCollection(String config, String vsName,
                                              String collectionName, String pattern)
            throws AdminException {
        validateConfigName(config);
        SearchTaskBean.removeDocumentsFromCollection(config, vsName, collectionName, pattern,
                                                     env);
    }

    public void reindexCollection(String config, String vsName, String collectionName)
            throws AdminException {
        validateConfigName(config);
        SearchTaskBean.reindexCollection(config, vsName, collectionName, env);
    }

    public void checkCanIndex(String config, String vsName, String collectionName)
            throws AdminException {
        validateConfigName(config);
        SearchTaskBean.checkCanIndex(config, vsName, collectionName, env);
    }

    /**
     * The Boolean comes straight from SearchTaskBean, after the same name check as the other
     * document operations.
     */
    public Boolean isDeployNeededForIndexing(String config, String vsName,
                                             String collectionName, String documentRoot)
            throws AdminException {
        validateConfigName(config);
        return SearchTaskBean.isDeployNeededForIndexing(config, vsName, collectionName,
                                                        documentRoot, env);
    }
}
