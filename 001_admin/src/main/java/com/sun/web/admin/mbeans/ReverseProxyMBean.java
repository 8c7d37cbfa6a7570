/*
 * Offers reverse-proxy admin operations on a named configuration, each handing the actual work to
 * ReverseProxyTaskBean. Every method follows the same path: load the configuration by name, pass
 * it with the virtual server id to the task bean, then release it in a finally block. That block
 * runs whether the load or the task succeeds or throws. Methods that change settings call
 * saveConfig after the task and before the release. The list and get methods only read, and never
 * save.
 */
package com.sun.web.admin.mbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.taskbeans.ReverseProxyTaskBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * MBean class for reverse proxy specific functions.
 */
public class ReverseProxyMBean extends BaseAdminMBean {

    /**
     * Create a reverse proxy in the given configuration.
     */

    public void createReverseProxy(String configName, String vsid, HashMap properties, HashMap directives)
	throws AdminException {

        // The variable starts as null so that the finally block can always call releaseConfig. If
        // loadConfiguration throws, releaseConfig is passed null.
        Configuration config = null;
        try {
            config = loadConfiguration(configName);
            // The properties and directives maps are passed on as they are, with no check in this
            // method.
            ReverseProxyTaskBean.createReverseProxy(config, vsid, properties, directives);
            // The save runs only if the task bean returns normally. If the task throws an
            // AdminException, the save is skipped, the exception propagates, and the finally block
            // still releases the configuration.
            saveConfig(config);
        } finally {
            releaseConfig(config);
        }
    }

    /**
     * Delete a reverse proxy mapping in the given configuration.
     */

    public void deleteReverseProxy(String configName, String vsid, HashMap directives)
	throws AdminException {

        Configuration config = null;
        try {
            config = loadConfiguration(configName);
            // The delete follows the same order as create: task, then save, then release. Nothing
            // is written if the delete throws.
            ReverseProxyTaskBean.deleteReverseProxy(config, vsid, directives);
            saveConfig(config);
        } finally {
            releaseConfig(config);
        }
    }

    /**
     * List reverse proxy uris
     */

    public ArrayList listReverseProxyUris(String configName, String vsid)
	throws AdminException {

        Configuration config = null;
        try {
            config = loadConfiguration(configName);
            // The task bean's list is produced before the finally block runs, so the configuration
            // is released only after the caller's result has been built.
            return ReverseProxyTaskBean.listReverseProxyUris(config, vsid);
        } finally {
            releaseConfig(config);
        }
    }

    /**
     * Set reverse proxy properties
     */

    public void setReverseProxyProperties(String configName, String vsid,
	HashMap properties, HashMap directives) throws AdminException {

        Configuration config = null;
        try {
            config = loadConfiguration(configName);
            // The properties and directives are applied in one task-bean call and then saved once,
            // so a failure partway through leaves nothing saved by this method.
            ReverseProxyTaskBean.setReverseProxyProperties(config, vsid,
		properties, directives);
            saveConfig(config);
        } finally {
            releaseConfig(config);
        }
    }

    /**
     * Get reverse proxy properties
     */

    public HashMap getReverseProxyProperties(String configName, String vsid,
	HashMap directives) throws AdminException {

        Configuration config = null;
        try {
            config = loadConfiguration(configName);
            // This read-only method returns the task bean's map directly and makes no call to
            // saveConfig.
            return ReverseProxyTaskBean.getReverseProxyProperties(config, vsid, directives);
        } finally {
            releaseConfig(config);
        }
    }

    /**
     * Forward reverse proxy headers
     */

    public void forwardReverseProxyHeader(String configName, String vsid,
	String directive, String value, String header) throws AdminException {

        Configuration config = null;
        try {
            config = loadConfiguration(configName);
            // The directive, value and header are passed to the task bean in that order, followed
            // by a single save.
            ReverseProxyTaskBean.forwardReverseProxyHeader(config, vsid,
		directive, value, header);
            saveConfig(config);
        } finally {
            releaseConfig(config);
        }
    }

    /**
     * Block reverse proxy headers
     */

    public void blockReverseProxyHeader(String configName, String vsid,
	String directive, String id, String value) throws AdminException {

        Configuration config = null;
        try {
            config = loadConfiguration(configName);
            ReverseProxyTaskBean.blockReverseProxyHeader(config, vsid,
		directive, value);
            saveConfig(config);
        } finally {
            releaseConfig(config);
        }
    }

    /**
     * Set reverse proxy headers
     */

    public void setReverseProxyHeaders(String configName, String vsid,
	String directive, HashMap map) throws AdminException {

        Configuration config = null;
        try {
            config = loadConfiguration(configName);
            // The whole header map goes to the task bean in one call, so all of its entries are
            // saved together by the one saveConfig that follows.
            ReverseProxyTaskBean.setReverseProxyHeaders(config, vsid,
		directive, map);
            saveConfig(config);
        } finally {
            releaseConfig(config);
        }
    }

    /**
     * List reverse proxy headers
     */

    public ArrayList listReverseProxyHeader(String configName, String vsid,
	HashMap directives) throws AdminException {

        Configuration config = null;
        try {
            config = loadConfiguration(configName);
            // Like the other list method, this returns the task bean's result and never saves.
            return ReverseProxyTaskBean.listReverseProxyHeader(config,
		vsid, directives);
        } finally {
            releaseConfig(config);
        }
    }
}
