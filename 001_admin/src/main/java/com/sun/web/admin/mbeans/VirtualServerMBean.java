package com.sun.web.admin.mbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.taskbeans.VirtualServerTaskBean;

import java.util.ArrayList;
import java.util.HashMap;

/** Methods to manage virtual servers, http listeners and ciphers
 * of a configuration.
 */

public class VirtualServerMBean extends BaseAdminMBean {


    // VirtualServer methods

    /** Create a VS as a copy of an existing VS. 
     *
     * @param config name of the configuration to load.
     *  @param id The name of the created VS.
     *  @param existingVS the ID of the VS to be copied.
     *
     * @exception AdminException */

    public void copy( String config, String id, String existingVS )
	throws AdminException {
          // configObj starts as null so the finally block can run even when loadConfiguration
          // throws; releaseConfig then receives null.
          Configuration configObj = null;
          try{
              configObj = loadConfiguration(config);
	    VirtualServerTaskBean.copyVirtualServer(configObj, existingVS, id);
              // Saved only if the copy returned normally, but the configuration is released on
              // every path.
              saveConfig(configObj);
            } finally {
                // Runs after the save, and also after any exception from load, copy or save.
                releaseConfig(configObj);
            }
      }

    /** Delete a VS.
     *
     * @param config name of the configuration to load.
     *
     * @exception AdminException */

    public void deleteVirtualServer(String config, String id)
	throws AdminException {
          // Same load, save and release pattern as copy.
          Configuration configObj = null;
          try{
	    configObj = loadConfiguration(config);
	    VirtualServerTaskBean.deleteVirtualServer(configObj, id);
	    saveConfig(configObj);
          } finally {
              releaseConfig(configObj);
          }
      }

    // Http Listeners

    /** Delete an http listener.
     *
     * @param config name of the configuration to load.
     *
     * @exception AdminException */
     public void deleteHttpListener(String config, String name, Boolean deleteSSLParams)
         throws AdminException {
         Object obj = null;
         Configuration configObj = null;
         try{
         configObj = loadConfiguration(config);
	  // deleteSSLParams is passed through unchanged to the task bean.
	  VirtualServerTaskBean.deleteHttpListener(configObj, name, deleteSSLParams);
         saveConfig(configObj);
         } finally {
             releaseConfig(configObj);
         }
     }
	 
    /** List all http listeners, with properties.
     *
     * @param config name of the configuration to load.
     *
     * @exception AdminException */

    public ArrayList listHttpListeners(String config)
        throws AdminException {
          Object obj = null;
          Configuration configObj = null;
          try{
          configObj =
              loadConfiguration(config);
          // Read-only path, so the configuration is not saved.
          ArrayList returnedList =
              VirtualServerTaskBean.listHttpListeners(configObj);
        return returnedList;
          } finally {
              releaseConfig(configObj);
          }
    }

    /**  Get the properties of an HTTP Listener.
     *
     * @param config name of the configuration to load.
     *  @param listenerID ID of the listener, from "listHttpListeners()".
     *
     * @exception AdminException */  

    public HashMap getHttpListenerProperties(String config, String listenerID)
        throws AdminException {
          Object obj = null;
          Configuration configObj = null;
          try{
          configObj = loadConfiguration(config);
          HashMap returnedAttributes =
              VirtualServerTaskBean.getHttpListenerProperties(configObj, listenerID);                
          return returnedAttributes;
          } finally {
              releaseConfig(configObj);
          }
    }

    /** check which VS use the given listeners. */
    public ArrayList getReferringVSlist(String config, ArrayList list)
        throws AdminException {
          Object obj = null;
          Configuration configObj = null;
          try{
          configObj = loadConfiguration(config);
          // Read-only path, so nothing is saved.
          ArrayList returnedList =
              VirtualServerTaskBean.getReferringVSList(configObj,list);
        return(returnedList);
          } finally {
              releaseConfig(configObj);
          }
    }

    public ArrayList getReferringListenersList(String config, ArrayList list)
        throws AdminException {
          Object obj = null;
          Configuration configObj = null;
          try{
          configObj =
              loadConfiguration(config);
          // Read-only path, so nothing is saved.
          ArrayList returnedList =
              VirtualServerTaskBean.getReferringListenersList(configObj, list);
        return returnedList;
          } finally {
              releaseConfig(configObj);
          }
    }

    // Ciphers

    /** Enable ciphers for a specific VS. */
    public void enableCiphers( String config, String vsID, String listenerID, ArrayList ciphers)
        throws AdminException {
        Object obj = null;
        Configuration configObj = null;
        try{
        configObj =
            loadConfiguration(config);
        VirtualServerTaskBean.enableCiphers(configObj, vsID, listenerID, ciphers);
         // Saved only when enableCiphers returned normally.
         saveConfig( configObj);
        } finally {
            releaseConfig(configObj);
        }
    }
        
    /** Disable ciphers for a specific VS. */
    public void disableCiphers( String config, String vsID, String listenerID, ArrayList ciphers)
        throws AdminException {
         Configuration configObj = null;
         try{
         configObj = loadConfiguration(config);

        VirtualServerTaskBean.disableCiphers(configObj, vsID, listenerID, ciphers);
	// A failure in disableCiphers skips this save.
	saveConfig(configObj);
         } finally {
             releaseConfig(configObj);
         }
    }
    
	
    /** List ciphers for a specific VS and listener. */
    public ArrayList listCiphers( String config, String vsID, String listenerID)
	throws AdminException {
         Configuration configObj = null;
         try{
         configObj =
	      loadConfiguration(config);
        ArrayList ciphers = VirtualServerTaskBean.listCiphers(configObj, vsID, listenerID);
        return ciphers;
         } finally {
             releaseConfig(configObj);
         }
    }

    /** List the global ciphers.
     *
     * @param config name of the configuration.
     *
     * @exception AdminException */

    public ArrayList listCiphers(String config)
        throws AdminException {
        // This overload hands over the configuration name itself; no Configuration is loaded here.
        ArrayList ciphers = VirtualServerTaskBean.listCiphers(config);
        return ciphers;
    }

} // end class
