package com.sun.web.admin.mbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.taskbeans.WebDavTaskBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/** 
 * Methods for WebDAV support on WebServer.
 */

public class WebDavMBean extends BaseAdminMBean {

    /** enable WebDAV in a configuration.
     *
     * @param config name of the configuration to load.
     *
     * @exception AdminException */
    public void enableWebDav(String config)
	throws AdminException {
        // Null start lets the finally block run even when loadConfiguration throws.
        Configuration configObj = null;
        try{
            configObj = loadConfiguration(config);
	    WebDavTaskBean.enableWebDav(configObj);
	    // Saved only after enableWebDav succeeded; the release below happens in every case.
	    saveConfig(configObj);
        } finally {
            releaseConfig(configObj);
        }
    }

    /** disable WebDAV in a configuration.
     *
     * @param config name of the configuration to load.
     *
     * @exception AdminException */
    public void disableWebDav(String config)
	throws AdminException {
        Configuration configObj = null;
        try{
            configObj = loadConfiguration(config);
	    // Same pattern as enableWebDav: save on success, release always.
	    WebDavTaskBean.disableWebDav(configObj );
	    saveConfig(configObj);
        } finally {
            releaseConfig(configObj);
        }
    }

    /** Create a DAV collection
     *
     * @param config name of the configuration to load.
     *  @param vsId ID of the VS
     *  @param collectionId the ID of the collection object.
     *  @param props HashMap with properties of the collection.
     *
     *  @exception AdminException */
    public void createDavCollection(String config, String vsId,
                                    String collectionId, HashMap props)
        throws AdminException {
        Configuration configObj = null;
        try{
            configObj = loadConfiguration(config);
            // The props map is handed to the task bean unchanged.
            WebDavTaskBean.createDavCollection(configObj, vsId,
                                               collectionId, props);
	    // A failed create skips the save, while the configuration is still released.
	    saveConfig(configObj);
        } finally {
            releaseConfig(configObj);
        }
    }

    /** Delete a DAV collection
     *
     * @param config name of the configuration to load.
     *  @param vsId ID of the VS
     *  @param collectionId the ID of the collection object.
     *
     * @exception AdminException */
    public void deleteDavCollection(String config, String vsId, String collectionId)
	throws AdminException {
        Configuration configObj = null;
        try{
            configObj = loadConfiguration(config);
	    // Save and release follow the same rule as for creation.
	    WebDavTaskBean.deleteDavCollection(configObj, vsId, collectionId);
	    saveConfig(configObj);
        } finally {
            releaseConfig(configObj);
        }
    }

    /** Enable a DAV collection
     *
     * @param config name of the configuration to load.
     *  @param vsId ID of the VS
     *  @param collectionId the ID of the collection object.
     *
     * @exception AdminException */
    public void enableDavCollection(String config, String vsId, String collectionId)
	throws AdminException {
        Configuration configObj = null;
        try{
            configObj = loadConfiguration(config);
	    // Save only on success; release always.
	    WebDavTaskBean.enableDavCollection(configObj, vsId, collectionId);
	    saveConfig(configObj);
        } finally {
            releaseConfig(configObj);
        }
    }

    /** Disable a DAV collection
     *
     * @param config name of the configuration to load.
     *  @param vsId ID of the VS
     *  @param collectionId the ID of the collection object.
     *
     * @exception AdminException */
    public void disableDavCollection(String config, String vsId, String collectionId)
	throws AdminException {
	    Configuration configObj = loadConfiguration(config);
	    // Saved only when disableDavCollection returned normally.
	    WebDavTaskBean.disableDavCollection(configObj, vsId, collectionId);
	    saveConfig(configObj);
    }

    /** Get the DAV server-wide properties
     *
     * @param config name of the configuration to load.
     *
     * @exception AdminException */
    public HashMap getDavProperties(String config)
	throws AdminException {
	    Configuration configObj = loadConfiguration(config);
	    // Read-only path, so nothing is saved.
	    return WebDavTaskBean.getDavProperties(configObj);
    }

    /** Set the DAV server-wide properties
     *
     * @param config name of the configuration to load.
     *
     * @exception AdminException */
    public void setDavProperties(String config,	HashMap properties)
	throws AdminException {
        Configuration configObj = loadConfiguration(config);
        WebDavTaskBean.setDavProperties(configObj, properties);
        // Saved only after the new properties were applied.
        saveConfig(configObj);
    }

    /** Get the DAV properties of a collection
     *
     * @param config name of the configuration to load.
     *  @param vsId ID of the VS
     *  @param collectionId the ID of the collection object.
     *
     * @exception AdminException */
    public HashMap 	getDavCollectionProperties(String config, String vsId,
						   String collectionId)
	throws AdminException {
	    Configuration configObj = loadConfiguration(config);
	    // Read-only path, so nothing is saved.
	    return WebDavTaskBean.getDavCollectionProperties(configObj, vsId, 
						    collectionId);
    }

    /** Set the DAV properties of a collection
     *
     * @param config name of the configuration to load.
     *  @param vsId ID of the VS
     *  @param collectionId the ID of the collection object.
     *
     * @exception AdminException */
    public void setDavCollectionProperties(String config, String vsId,
					   String collectionId,	HashMap properties)
	throws AdminException {
        Configuration configObj = loadConfiguration(config);
        WebDavTaskBean.setDavCollectionProperties(configObj, vsId, 
                                                  collectionId, properties);
        // A failure in setDavCollectionProperties skips this save.
        saveConfig(configObj);
    }

    /**
     * Return a list of active locks in the collection.
     **/
    public ArrayList listLocks(String config, String vsId, String collectionId) 
        throws AdminException {
        Configuration configObj = loadConfiguration(config);
        ArrayList locks;
        // Read-only path, so nothing is saved.
        locks = WebDavTaskBean.listLocks(configObj, vsId, 
                                              collectionId);
        return locks;
    }
    
    /**
     * Expire the locks in the given HashMap.
     * @param locks HashMap with lock IDs as keys, tokens as values
     **/
    public void expireLocks(String config, String vsId, String collectionId, 
                          HashMap locks) 
        throws AdminException {
        Object obj = null;
        Configuration configObj = loadConfiguration(config);
        // With a null configuration, no lock is expired and nothing is saved.
        if (configObj != null) {
            // Keys are lock IDs and values are their tokens; keySet is cast without a check, so
            // every key must be a String.
            for (String id : (Set<String>) locks.keySet()) {
                String token = (String)locks.get(id);
                // If one expiry throws, the earlier ones were made only in memory and are never
                // saved.
                WebDavTaskBean.expireLock(configObj, vsId, collectionId, id, token);
            }
            // One save covers all locks; an empty map still saves the unchanged configuration.
            saveConfig(configObj);
        }
    }
    
    /**
     * Expire a single lock.
     * @param lockPointer used to lookup the lock.
     * @param token the token of the lock.
     **/
    public void expireLock(String config, String vsId, String collectionId, 
                           String lockPointer, String token) 
        throws AdminException {
        Object obj = null;
        Configuration configObj = loadConfiguration(config);
        // Called before the null check below, so a null configuration is handed to the task bean
        // as is.
        WebDavTaskBean.expireLock(configObj, vsId, collectionId, lockPointer, token);
        if (configObj != null) {
            // Saved only when a configuration was loaded.
            saveConfig(configObj);
        }
    }
}
