/*
 * Exposes CGI mapping and CGI file-type settings of a named configuration as MBean operations,
 * each a thin wrapper over one CGITaskBean call. Every method loads a fresh Configuration, runs
 * the task and releases it in a finally block. Mutating methods save before releasing; the list
 * and get methods only read. The signature names must resolve through Class.forName, so parameters
 * are object types such as Boolean and HashMap.
 */
package com.sun.web.admin.mbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.taskbeans.CGITaskBean;

import java.util.ArrayList;
import java.util.HashMap;

public class CGIMBean extends BaseAdminMBean {

    /**
     * passEnv is a Boolean object rather than a primitive so that the reflective dispatch in
     * BaseAdminMBean can resolve the signature name "java.lang.Boolean".
     */
    public void createCGIMapping(String configName, String realm, 
                String cgiObj, String regExp, Boolean passEnv) 
                throws AdminException {
        // A null start lets releaseConfig skip the release when loading fails before assignment.
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(configName);
            CGITaskBean.createCGIMapping(cfg, realm, cgiObj, regExp, passEnv);
            // The save is reached only if the task returns normally, so a failed mapping never
            // saves the configuration.
            saveConfig(cfg);
        } finally {
            releaseConfig(cfg);
        }
    }

    public void deleteCGIMapping(String configName, String cgiObjName,
                String realm) throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(configName);
            CGITaskBean.deleteCGIMapping(cfg, cgiObjName, realm);
            saveConfig(cfg);
        } finally {
            releaseConfig(cfg);
        }
    }

    /**
     * This is read-only: no save. extraOps goes to CGITaskBean unchanged.
     */
    public ArrayList listCGIMappings(String configName, String extraOps) 
                        throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(configName);
            ArrayList cgiNames = CGITaskBean.listCGIMappings(cfg, extraOps);
            return cgiNames;
        } finally {
            releaseConfig(cfg);
        }
    }

    /**
     * The returned map comes straight from CGITaskBean. The configuration is released before the
     * caller sees it.
     */
    public HashMap getCGIProperties(String configName, String cgiObjName) 
                        throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(configName);
            HashMap cgiProps = CGITaskBean.getCGIProperties(cfg, cgiObjName);
            return cgiProps;
        } finally {
            releaseConfig(cfg);
        }
    }

    /**
     * The whole property map is handed to the task and the configuration is saved afterwards in
     * the same load-save-release cycle.
     */
    public void setCGIProperties(String configName, String cgiObjName,  HashMap cgiProps) 
                        throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(configName);
            CGITaskBean.setCGIProperties(cfg, cgiObjName, cgiProps);
            saveConfig(cfg);
        } finally {
            releaseConfig(cfg);
        }
    }

    /**
     * fileTypes selects the file types to enable and props carries their settings. Both go to the
     * task unchanged before saving.
     */
    public void enableCGIFileType(String configName, String cgiObjName,  HashMap fileTypes, HashMap props) 
                        throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(configName);
            CGITaskBean.enableCGIFileType(cfg, cgiObjName, fileTypes, props);
            saveConfig(cfg);            
        } finally {
            releaseConfig(cfg);            
        }
    }

    public void disableCGIFileType(String configName, String cgiObjName,  HashMap fileTypes) 
                        throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(configName);
            CGITaskBean.disableCGIFileType(cfg, cgiObjName, fileTypes);
            saveConfig(cfg);
        } finally {
            releaseConfig(cfg);
        }
    }

    /**
     * attributes is passed through to select which file-type properties come back; nothing is
     * saved.
     */
    public HashMap getCGIFileTypeProperties(String configName, String cgiObjName, HashMap attributes) 
                        throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(configName);
            HashMap props = CGITaskBean.getCGIFileTypeProperties(cfg, cgiObjName, attributes);
            return props;
        } finally {
            releaseConfig(cfg);
        }
    }
    
 
   
}
