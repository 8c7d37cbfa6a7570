/*
 * The operations fall into two groups. Readers and checks return or validate without saving.
 * Writers call saveConfig after the task-bean call, inside the try. A task bean that throws
 * therefore leaves nothing saved, yet the finally block still releases the configuration, passing
 * null when loading itself failed. All arguments other than the configuration name go to
 * ServerConfigTaskBean unchanged.
 */
package com.sun.web.admin.mbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.taskbeans.ServerConfigTaskBean;
import com.sun.web.admin.util.AdminProperties;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The server.xml elements of a configuration, each named by a target map (see
 * ServerConfigTaskBean). Every operation loads the configuration named by its first argument,
 * hands on to ServerConfigTaskBean and releases it; the changing ones save it first.
 */
public class ServerConfigMBean extends BaseAdminMBean {

    /**
     * Gives one attribute map per element of the target's kind under its parent. When the parent's
     * XPath is missing, ServerConfigTaskBean returns an empty list rather than failing.
     */
    public ArrayList list(String config, HashMap target) throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(config);
            return ServerConfigTaskBean.list(cfg, target);
        } finally {
            releaseConfig(cfg);
        }
    }

    /**
     * Maps to ServerConfigTaskBean.getAttributes, with the "element" and "property" entries
     * stripped from the target to form the keys.
     */
    public HashMap getProperties(String config, HashMap target) throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(config);
            return ServerConfigTaskBean.getAttributes(cfg, target);
        } finally {
            releaseConfig(cfg);
        }
    }

    /**
     * Also accepts a target {elements=String[]}, which sets several keyless elements, each from
     * its own map in props under its name.
     */
    public void setProperties(String config, HashMap target, HashMap props)
        throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(config);
            ServerConfigTaskBean.setAttributes(cfg, target, props);
            saveConfig(cfg);
        } finally {
            releaseConfig(cfg);
        }
    }

    /**
     * Throws AdminException when a keyed element has no key value or already exists, so nothing is
     * saved in those cases. A new http-listener gets an ssl child that is disabled.
     */
    public void create(String config, HashMap target, HashMap props) throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(config);
            ServerConfigTaskBean.create(cfg, target, props);
            saveConfig(cfg);
        } finally {
            releaseConfig(cfg);
        }
    }

    /**
     * Throws when the element is missing. Otherwise the element is removed from its parent, and
     * the change is saved.
     */
    public void delete(String config, HashMap target) throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(config);
            ServerConfigTaskBean.delete(cfg, target);
            saveConfig(cfg);
        } finally {
            releaseConfig(cfg);
        }
    }

    /**
     * Takes a bare element name rather than a target, so the values are checked against metadata
     * with an empty key map.
     */
    public void validate(String config, String element, HashMap values) throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(config);
            ServerConfigTaskBean.validate(cfg, element, values);
        } finally {
            releaseConfig(cfg);
        }
    }

    /**
     * Validates props as an http-listener, using the target's keys as context; nothing is saved.
     */
    public void validateHTTPListener(String config, HashMap target, HashMap props)
        throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(config);
            ServerConfigTaskBean.validateHTTPListener(cfg, target, props);
        } finally {
            releaseConfig(cfg);
        }
    }

    public AdminProperties listProperties(String config, HashMap target)
        throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(config);
            return ServerConfigTaskBean.listProperties(cfg, target);
        } finally {
            releaseConfig(cfg);
        }
    }

    /**
     * With encode true, encodable property values are kept encoded. The target element must
     * already exist.
     */
    public void addProperties(String config, HashMap target, AdminProperties props,
        Boolean encode) throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(config);
            ServerConfigTaskBean.addProperties(cfg, target, props, encode);
            saveConfig(cfg);
        } finally {
            releaseConfig(cfg);
        }
    }

    public void removeProperties(String config, HashMap target, ArrayList names)
        throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(config);
            ServerConfigTaskBean.removeProperties(cfg, target, names);
            saveConfig(cfg);
        } finally {
            releaseConfig(cfg);
        }
    }

    /**
     * The result's "enabled" is the string "true" or "false". For a uri pattern it also depends on
     * a flex-log directive in obj.conf.
     */
    public HashMap getAccessLogProperties(String config, HashMap target) throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(config);
            return ServerConfigTaskBean.getAccessLogProperties(cfg, target);
        } finally {
            releaseConfig(cfg);
        }
    }

    /**
     * May create or delete the access-log element and add or remove a uri pattern's flex-log
     * directive. All of this is saved together.
     */
    public void setAccessLogProperties(String config, HashMap target, HashMap props)
        throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(config);
            ServerConfigTaskBean.setAccessLogProperties(cfg, target, props);
            saveConfig(cfg);
        } finally {
            releaseConfig(cfg);
        }
    }
}
