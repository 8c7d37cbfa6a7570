/*
 * Builds the fixed JMX object names that the admin MBeans are addressed by, each in the domain ws
 * with a single key type. All of them are created once, in declaration order, when the class is
 * first loaded.
 */
package com.sun.web.admin.util;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * The JMX names under which the administration server registers its MBeans.
 */
public final class ObjectNameUtil {

    /**
     * For example, name("serverconfig") gives ws:type=serverconfig. ObjectName.equals compares
     * canonical forms, so a name parsed elsewhere from the same text equals this constant.
     */
    public static final ObjectName SERVERCONFIG_OBJ = name("serverconfig");
    public static final ObjectName DEPLOY_OBJ = name("java.deploy");
    public static final ObjectName JAVA_OBJ = name("java");
    public static final ObjectName NODE_OBJ = name("node");
    public static final ObjectName REGISTRATION_OBJ = name("registration");
    public static final ObjectName CONFIG_OBJ = name("configuration");
    public static final ObjectName VS_OBJ = name("virtualserver");
    public static final ObjectName CONTENT_OBJ = name("content");
    public static final ObjectName WEBDAV_OBJ = name("webdav");
    public static final ObjectName MIGRATION_OBJ = name("migration");
    public static final ObjectName ACL_OBJ = name("acl");
    public static final ObjectName WIZARD_OBJ = name("wizard");
    public static final ObjectName SCHEDULER_OBJ = name("scheduler");
    public static final ObjectName WS_SECURITY_OBJ = name("wssecurity");
    public static final ObjectName SEARCH_OBJ = name("search");
    public static final ObjectName CGI_OBJ = name("cgi");
    public static final ObjectName USERGROUP_OBJ = name("usergroup");
    public static final ObjectName MONITOR_OBJ = name("monitoring");
    public static final ObjectName MIME_TYPES_OBJ = name("mimetypes");
    public static final ObjectName STATS_CONFIG_OBJ = name("statsconfig");
    public static final ObjectName REVERSE_PROXY_OBJ = name("reverseproxy");
    public static final ObjectName FASTCGI_OBJ = name("fastcgi");
    public static final ObjectName AGENT_OBJ = name("agent");
    public static final ObjectName LOG_OBJ = name("logviewer");
    public static final ObjectName MONITOR_AGENT_OBJ = name("monitoringagent");
    public static final ObjectName CERTIFICATE_OBJ = name("certificatemanager");

    private ObjectNameUtil() {
    }

    /**
     * type goes into the name unquoted, so it must not hold a comma, equals sign, colon or quote,
     * or * and ?, which would make a pattern. Every type used here is letters and dots.
     */
    private static ObjectName name(String type) {
        try {
            return new ObjectName("ws:type=" + type);
        } catch (MalformedObjectNameException e) {
            // A static initialiser cannot throw a checked exception, so this is rethrown
            // unchecked. During class loading it surfaces as ExceptionInInitializerError, and
            // later uses of the class fail with NoClassDefFoundError.
            throw new IllegalArgumentException(type, e);
        }
    }
}
