package com.sun.web.admin.util;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.configlib.ConfigTOC;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.ServerXmlHandler;
import com.sun.webserver.config.serverbeans.Pkcs11Type;
import com.sun.webserver.config.serverbeans.Server;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Utilities of the MBeans around configurations, their nodes and their files.
 */
public final class MBeanUtil {

    private MBeanUtil() {
    }

    /** The host names of the nodes that have an instance of the configuration. */
    public static ArrayList getMemberNodesForConfig(Configuration config) throws AdminException {
        return new ServerXmlHandler(config).getMemberNodesForConfig();
    }

    /**
     * The directory of the configuration's certificate revocation lists: the pkcs11 crl-path of
     * its server.xml (relative to its config directory), or the default one.
     */
    public static String getCrlPath(Configuration config, AdminEnvironment env)
        throws AdminException {
        String name = config.getConfigurationName();
        Server server = config.getServerXmlHandle();
        Pkcs11Type pkcs11 = server.sizePkcs11() > 0 ? server.getPkcs11(0) : null;
        if (pkcs11 != null && pkcs11.sizeCrlPath() > 0) {
            return env.getRelToConfigPath(name, (String) pkcs11.getValue("CrlPath", 0));
        }
        return env.getDefaultCRLPath(name);
    }

    /**
     * The files of the configuration added, modified and removed since its table of contents
     * was last built ("added-files", "modified-files", "removed-files"); null when none changed.
     */
    public static HashMap getConfigFileChanges(String configName, AdminEnvironment env)
        throws AdminException {
        ConfigTOC toc = new ConfigTOC(configName, env);
        try {
            toc.loadTOC();
        } catch (IOException e) {
            throw new AdminException(36, e, "util.mbeanutil.cannot_read_toc",
                new Object[] { toc.getTOCPath() });
        }
        return toc.getConfigChanges();
    }

    /** The base DN of an LDAP URL (ldap://host:port/basedn?...); "" when it has none. */
    public static String extractBaseDN(String ldapUrl) throws AdminException {
        int start = ldapUrl.indexOf("://");
        start = ldapUrl.indexOf('/', start < 0 ? 0 : start + 3);
        if (start < 0) {
            return "";
        }
        int end = ldapUrl.indexOf('?', start);
        String dn = ldapUrl.substring(start + 1, end < 0 ? ldapUrl.length() : end);
        try {
            return URLDecoder.decode(dn.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new AdminException(84, e, "util.mbeanutil.invalid_ldap_url",
                new Object[] { ldapUrl });
        }
    }
}
