package com.sun.web.admin.mbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.taskbeans.WSSecurityTaskBean;

import java.util.HashMap;

/** Methods for WebServer Web Service Security.
 */

public class WSSecurityMBean extends BaseAdminMBean {

    
    /* Creates a SOAP Authentication Provider.  
     *  @param vsID id of a Virtual Server
     *
     * @exception AdminException */
    public void createSoapAuthProvider( String config, String vsID, HashMap props)
        throws AdminException {
        // Null start lets the finally block release the configuration even when the load itself
        // throws.
        Configuration configObj = null;
        try {
            configObj = loadConfiguration(config);
            WSSecurityTaskBean.createSoapAuthProvider(configObj, vsID,props);
            // Saved only after the provider was created without an exception; the release below
            // runs either way.
            saveConfig(configObj);
        } finally {
            releaseConfig(configObj);
        }
    }  

    public HashMap 	getSoapProperties(String config, String vsId)
	throws AdminException {
        Configuration configObj = loadConfiguration(config);
        // Read-only path, so the configuration is not saved.
        return WSSecurityTaskBean.getSoapProperties(configObj, vsId);
    }

    /** set SOAP security properties.
     *
     * @param config name of the configuration to load.
     *  @param vsId id of a Virtual Server
     *  @param properties The changed SOAP Security properties
     *
     * @exception AdminException */

    public void setSoapProperties(String config, String vsId, HashMap properties)
         throws AdminException {
        Configuration configObj = loadConfiguration(config);
        WSSecurityTaskBean.setSoapProperties(configObj, vsId, properties);
        // Saved only when setSoapProperties returned normally.
        saveConfig(configObj);
    }
  
}
