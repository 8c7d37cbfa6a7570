package com.sun.web.admin.mbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.configlib.DirectiveAlreadyExistsException;
import com.sun.web.admin.configlib.DirectiveNotFoundException;
import com.sun.web.admin.exceptions.AdminException;

import java.util.HashMap;
import java.util.List;

/**
 * Whether a virtual server serves its instance's statistics itself, as the stats XML and as the
 * perf dump: in the virtual server's obj.conf, an assign-name of the default object maps a uri
 * (e.g. /stats-xml/* or /.perf) to the object stats-xml or perf, whose Service directive
 * (stats-xml-service or service-dump) writes the statistics.
 */
public class StatsConfigMBean extends BaseAdminMBean {

    public void enableStatsXml(String config, String vsName, String uri)
        throws AdminException {
        enable(config, vsName, uri, RegistryKeys.STATSXMLOBJ, RegistryKeys.STATSXMLOBJ_SERVICE);
    }

    public void disableStatsXml(String config, String vsName) throws AdminException {
        disable(config, vsName, RegistryKeys.STATSXMLOBJ);
    }

    /** The uri of the stats XML, or null when the virtual server does not serve it. */
    public String getStatsXmlUri(String config, String vsName) throws AdminException {
        return getUri(config, vsName, RegistryKeys.STATSXMLOBJ);
    }

    public void enablePerfDump(String config, String vsName, String uri) throws AdminException {
        enable(config, vsName, uri, RegistryKeys.PERFOBJ, RegistryKeys.PERFOBJ_SERVICE);
    }

    public void disablePerfDump(String config, String vsName) throws AdminException {
        disable(config, vsName, RegistryKeys.PERFOBJ);
    }

    /** The uri of the perf dump, or null when the virtual server does not serve it. */
    public String getPerfDumpUri(String config, String vsName) throws AdminException {
        return getUri(config, vsName, RegistryKeys.PERFOBJ);
    }

    private void enable(String config, String vsName, String uri, String object, String service)
        throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(config);
            ObjMagnusHandler handler = new ObjMagnusHandler(cfg, vsName);
            handler.deleteObjConfDirective(RegistryKeys.PBNAME, RegistryKeys.DEFAULTOBJECT, null,
                RegistryKeys.ASSIGN_NAME, null, "name", object, false);
            handler.createObjConfDirective(RegistryKeys.PBNAME, RegistryKeys.DEFAULTOBJECT,
                RegistryKeys.ASSIGN_NAME, null, uri, null, new String[] { object }, true, false);
            handler.createObjConfDirective(RegistryKeys.PBNAME, object, service, null, null, null,
                new String[0], true, true);
            saveConfig(cfg);
        } catch (DirectiveAlreadyExistsException | DirectiveNotFoundException e) {
            // not thrown: the old one is deleted if there, both are created with overwrite
            throw new AdminException(e);
        } finally {
            releaseConfig(cfg);
        }
    }

    private void disable(String config, String vsName, String object) throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(config);
            ObjMagnusHandler handler = new ObjMagnusHandler(cfg, vsName);
            handler.deleteObjConfDirective(RegistryKeys.PBNAME, RegistryKeys.DEFAULTOBJECT, null,
                RegistryKeys.ASSIGN_NAME, null, "name", object, true);
            handler.deleteObject(RegistryKeys.PBNAME, object);
            saveConfig(cfg);
        } catch (DirectiveNotFoundException e) {
            throw new AdminException(49, "mbeans.statsconfigmbean.not_enabled",
                new Object[] { object, vsName });
        } finally {
            releaseConfig(cfg);
        }
    }

    private String getUri(String config, String vsName, String object) throws AdminException {
        Configuration cfg = null;
        try {
            cfg = loadConfiguration(config);
            List assigns = new ObjMagnusHandler(cfg, vsName).getObjConfDirectivesList(
                RegistryKeys.PBNAME, RegistryKeys.DEFAULTOBJECT, RegistryKeys.ASSIGN_NAME);
            for (Object assign : assigns) {
                if (object.equals(((HashMap) assign).get("name"))) {
                    return (String) ((HashMap) assign).get("from");
                }
            }
            return null;
        } finally {
            releaseConfig(cfg);
        }
    }
}
