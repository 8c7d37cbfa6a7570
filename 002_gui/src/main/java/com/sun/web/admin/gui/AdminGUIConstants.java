/*
 * Holds the shared constants of the admin GUI: request and model attribute keys, strings that name
 * operations such as "create" or "enableWebDav", Java type names, and the column and format tables
 * of the log pages, grouped into nested interfaces by console area. Nothing here runs; other code
 * reads the values. For example, AdminGUIServlet.setupConfig passes DEFAULT_DISPLAY_URL_DIR and
 * LOGGER_NAME into ConfigProperties, and ConfigProperties.getConsoleTitle loads the resource
 * bundle named by BASENAME. Several groups repeat the same string under different names, so a
 * value met at runtime cannot always be traced back to one constant.
 */
package com.sun.web.admin.gui;

/**
 * Every field here is implicitly public static final, and every nested interface is implicitly
 * public and static. An implementing class therefore reads these names unqualified, and a nested
 * group is reached as, for example, AdminGUIConstants.vs.NAME.
 */
public interface AdminGUIConstants {
    // Base name of the resource bundle
    public static final String BASENAME = 
        "com.sun.web.admin.gui.resources.Resources";
    /**
     * AdminGUIServlet.setupConfig stores this name in ConfigProperties through setLoggerName.
     */
    public static final String LOGGER_NAME = 
        "javax.enterprise.system.tools.admin";
    /**
     * AdminGUIServlet.setupConfig passes this to ConfigProperties.setDefaultDisplayURLDir.
     * AdminGUIServlet.getJSPRoot returns the same "/jsp/" as its own literal, so changing this
     * constant does not change that method.
     */
    public static final String DEFAULT_DISPLAY_URL_DIR = "/jsp/";
    public static final String GENERAL = "general";
    public static final String MONITORING = "monitoring";
    public static final String HREF_KEY = "hrefKey";
    /**
     * A single comma, so splitting "a,b,c" on it yields three parts.
     */
    public static final String PARAM_DELIMITER = ",";
    /**
     * This and the type names below match what Class.getName() returns for each type:
     * String[].class.getName() gives "[Ljava.lang.String;" and boolean.class.getName() gives
     * "boolean". Class.forName accepts the array form but not the primitive name "boolean".
     */
    public static final String HASHMAP_TYPE = "java.util.HashMap";
    public static final String LINKED_HASHMAP_TYPE = "java.util.LinkedHashMap";
    public static final String STRING_TYPE = "java.lang.String";
    public static final String STRING_ARRAY_TYPE = "[Ljava.lang.String;";
    public static final String BOOLEAN_PRIMITIVE_TYPE = "boolean";
    public static final String BOOLEAN_TYPE = "java.lang.Boolean";
    public static final String INTEGER_TYPE = "java.lang.Integer";
    public static final String LONG_TYPE = "java.lang.Long";
    public static final String ARRAYLIST_TYPE = "java.util.ArrayList";
    /**
     * A fully qualified class name kept as text, so renaming or moving that class is not detected
     * when this code is built.
     */
    public static final String ADMIN_PROPERTIES = 
        "com.sun.web.admin.util.AdminProperties";
    public static final String PARAMS = "params";
    public static final String PARAM_TYPES = "types";
    /**
     * An underscore; joining "dav" and "enabled" with it gives "dav_enabled", the same text as
     * WebDAV.WEBDAV_ENABLED.
     */
    public static final String PROPERTY_SEPARATOR = "_";
    /**
     * config.NAME and instance.CONFIG_NAME both refer to this field, so editing it changes all
     * three values together.
     */
    public static final String CONFIG_KEY = "config";
    /**
     * Same text as vs.ELEMENT_NAME, so string comparisons cannot tell the two apart.
     */
    public static final String VS_KEY = "virtual-server";
    public static final String OBJECT_NAME = "objectName";
    public static final String CONFIG_NAME = "configName";
    public static final String VS_NAME = "vsName";
    public static final String METHOD_NAME = "methodName";
    public static final String VALUE = "value";
    /**
     * COLUMN_NAMES and COLUMN_NAME differ only by the final "s", so a typo between them still
     * compiles and silently reads the other key.
     */
    public static final String COLUMN_NAMES = "columnNames";
    public static final String COLUMN_NAME = "columnName";
    public static final String LIST = "list";
    public static final String VIEW = "view";
    public static final String NEGLECT_LIST = "neglectList";
    public static final String ADMIN_SERVER_CONFIG = "admin-server";
    public static final String ADMIN_SERVER_HTTP_LISTENER = "admin-http-port";
    /**
     * Compared as strings, "True" does not equal TRUE, even though Boolean.valueOf reads both as
     * true.
     */
    public static final String TRUE = "true";
    public static final String FALSE = "false";
    public static final String CLASSPATHS = "classPaths";
    public static final String DEBUG_JVM_OPTIONS = "debugJvmOptions";
    public static final String PROFILER_JVM_OPTIONS = "profilerJvmOptions";
    public static final String PROFILER = "profiler";
    public static final String MULTIPLE = "multiple";
    /**
     * RETURN_TYPE holds "type" while PARAM_TYPES holds "types"; the two keys differ by one letter.
     */
    public static final String RETURN_TYPE = "type";
    public static final String VS_CONTENT_TYPE = "content";

    // String Key which specifies the Model Name
    public static final String MODEL = "model";

    // WebDAV parameters
    interface WebDAV {
        public static final int NUM_SERVER_WEBDAV_ELEMENTS = 5;
        public static final String WEBDAV_ENABLED = "dav_enabled";
        /**
         * The operation names come in enable/disable pairs, one pair at server level
         * (enableWebDav, disableWebDav) and one at collection level (enableDavCollection,
         * disableDavCollection), and each level also has a setter name for its properties.
         */
        public static final String ENABLE_WEBDAV_METHOD = "enableWebDav";
        public static final String DISABLE_WEBDAV_METHOD = "disableWebDav";
        public static final String SET_WEBDAV_PROPERTIES = "setDavProperties";
        public static final String ENABLE_WEBDAV_COLL_METHOD = "enableDavCollection";
        public static final String DISABLE_WEBDAV_COLL_METHOD = "disableDavCollection";
        public static final String SET_WEBDAV_COLL_PROPERTIES = "setDavCollectionProperties";
        public static final String EXPIRE_LOCKS = "expireLocks";
    }

    // Configuration parameters
    interface config {
        /**
         * CREATE_METHOD is "create" here and in jdbcResource, listener and vs, but
         * "createInstance" in instance, so the group chosen decides the text.
         */
        public static final String CREATE_METHOD = "create";
        public static final String DISABLE_JAVA = "disableJava";
        public static final String ENABLE_JAVA = "enableJava";
        public static final String SET_PROP = "setProperties";
        public static final String ENABLE_SHTML = "enableParsedHtml";
        public static final String CGIDIRMAPPING = "createCGIMapping";
        public static final String CGIFILETYPE = "setCGIProperties";
        public static final String NAME = CONFIG_KEY;
        public static final String SERVER_USER = "serverUser";
        public static final String SERVER_NAME = "serverName";
        public static final String HOST = "host";
        public static final String DOCUMENT_ROOT = "document-root";
        public static final String LISTENER_NAME = "listenerName";
        public static final String PORT = "port";
        public static final String IP = "ip";
        public static final String JAVA_ENABLED = "javaEnabled";
        public static final String JAVA_HOME_DIR = "userJavaHome";
        public static final String CGI_TYPE = "cgiType";
        public static final String CGITYPE_DIRECTORY = "directory";
        public static final String CGITYPE_NONE = "none";
        public static final String CGITYPE_ASFILE = "asFileType";
        public static final String CGI_DIR_URI = "cgiDirURI";
        public static final String CGI_DIR_PATH = "cgiDirPath";
        public static final String SHTML_ENABLED = "shtmlEnabled";
        public static final String SELECTED_NODES = "selectedNodes";
        public static final String CONFIG_PLATFORM = "configPlatform";
    }

    // Instance parameters
    interface instance {
        public static final String CREATE_METHOD = "createInstance";
        /**
         * Declaring CONFIG_NAME here hides the outer CONFIG_NAME within this interface:
         * instance.CONFIG_NAME is "config", while AdminGUIConstants.CONFIG_NAME stays
         * "configName".
         */
        public static final String CONFIG_NAME = CONFIG_KEY;
        /**
         * Same text "selectedNodes" as config.SELECTED_NODES.
         */
        public static final String NODES = "selectedNodes";
    }

    // JDBC Resources parameters
    interface jdbcResource {
        public static final String JNDI_NAME = "jndi-name";
        public static final String CREATE_METHOD = "create";
        public static final String ELEMENT_NAME = "jdbc-resource";
        public static final String DATASOURCECLASS = "datasource-class";
        public static final String JDBC_RESOURCES_LIST = "jdbcResourcesList";
        public static final String ADD_PROPERTIES_METHOD = "addProperties";
        public static final String PROPERTY_NAME = "property";
        // Properties
        public static final String DATABASE_NAME = "databaseName";
        public static final String USER = "user";
        public static final String PASSWORD = "password";
        public static final String NETWORK_PROTOCOL = "networkProtocol";
        public static final String DATASOURCE_NAME = "datasourceName";
        /**
         * "serverName" here, whereas listener.SERVER_NAME is "server-name", so the two keys are
         * not interchangeable.
         */
        public static final String SERVER_NAME = "serverName";
        public static final String ROLE_NAME = "roleName";
        public static final String DESCRIPTION = "description";
    }

    // Listener parameters 
    interface listener {
        public static final String NAME = "name";
        public static final String PORT = "port";
        public static final String SERVER_NAME = "server-name";
        public static final String DEFAULT_VS =
            "default-virtual-server-name";
        public static final String CREATE_METHOD = "create";
        public static final String ELEMENT_NAME = "http-listener";
        public static final String ENABLED = "enabled";
        public static final String IP = "ip";
        public static final String LISTENERS_LIST = "listenersList";
        public static final String DESCRIPTION = "description";
        public static final String SSL_ENABLED = "ssl-enabled";
        public static final String SERVER_CERT = "server-cert-nickname";
        /**
         * Holds the same "http-listener-name" as vs.HTTP_LISTENER.
         */
        public static final String HTTP_LISTENER_NAME="http-listener-name";
    }

    // Virtual Server parameters
    interface vs {
        /**
         * NAME is "name" here, in listener and in monitoring alike.
         */
        public static final String NAME = "name";
        public static final String DESCRIPTION = "description";
        public static final String HOST = "host";
        public static final String HTTP_LISTENER = "http-listener-name";
        public static final String DOCUMENT_ROOT = "document-root";
        public static final String CREATE_METHOD = "create";
        public static final String VS_LIST = "virtualServersList";
        public static final String ELEMENT_NAME = "virtual-server";
    }

    // Monitoring 
    interface monitoring {
        /**
         * INSTANCE_NAME is "instanceName" here and in breadCrumbs, while the other keys of this
         * group use hyphens.
         */
        public static final String INSTANCE_NAME = "instanceName";
        public static final String NODE_NAME = "node-name";
        public static final String NODE_NUM = "node-num";
        public static final String VIRTUAL_SERVERS = "virtual-servers";
        public static final String CHILD_DIED = "child-died";
        public static final String CONFIG_NAME = "config-name";
        public static final String ERROR_STATS = "error-stats";
        public static final String NAME = "name";
        public static final String GET_CONFIG_STATS = "getConfigStats";
        public static final String GET_VS_STATS = "getVirtualServerStats";
    }

    // BreadCrumbsModel Parameters
    interface breadCrumbs {
        /**
         * GOTO holds "nextPage"; code comparing against the text must use that value, not the
         * field name.
         */
        public static final String GOTO = "nextPage";
        public static final String INSTANCE_NAME = "instanceName";
        /**
         * BREADCRUMB and BREADCRUMB_LIST both hold "breadCrumb", so they are one key under two
         * names, and a map keyed by both keeps a single entry.
         */
        public static final String BREADCRUMB = "breadCrumb";
        public static final String HANDLER_CLASS = "breadCrumbHandlerClass";
        public static final String HANDLER_METHOD = "breadCrumbHandlerMethod";
        public static final String BREADCRUMBS_MODEL_NAME = "breadCrumbsModel";
        public static final String PAGE_BREADCRUMB = "pageBreadCrumb";
        public static final String BREADCRUMB_LIST = "breadCrumb";
    }

    // Certificate parameters
    interface certificate {
        public static final String NICKNAME = "nickName";
        /**
         * VALIDITY holds "expirationDate"; the key text and the field name differ.
         */
        public static final String VALIDITY = "expirationDate";
        public static final String CONFIG_CERTS = "configCertNicknames";
        public static final String COMMON_NAME = "commonName";
        public static final String SERVER_NAMES = "serverNames";
        public static final String COUNTRY = "country";

    }

    // View logs parameters
    interface logViewer {
        /**
         * DATE_FORMAT is a key name, not a pattern; TIME_FORMAT below holds the pattern.
         */
        public static final String DATE_FORMAT = "dateFormat";
        /**
         * In java.text.SimpleDateFormat letters, HH is the 0-23 hour, mm the minutes and ss the
         * seconds. The leading space is part of the value, so "yyyy-MM-dd" plus this gives
         * "yyyy-MM-dd HH:mm:ss", and 2:05:09 PM prints as "14:05:09".
         */
        public static final String TIME_FORMAT = " HH:mm:ss";
        /**
         * GET_TIME_RESULT and DATE_VALUE both equal "value"; DATE_VALUE gets it by referring to
         * the outer VALUE.
         */
        public static final String GET_TIME_RESULT = 
            "value";
        public static final String DATE_VALUE = VALUE;
        public static final String GET_ERROR_LOG = "getErrorLog";
        public static final String GET_ACCESS_LOG = "getAccessLog";
        public static final String END_DISPLAY_STRING = "endDisplayString";
        /**
         * Both this array and strColData have 23 entries that line up by position, from index 0
         * "Ses->client.ip" with "clientip" to index 22 "vsid" with "vsid". Adding to one array
         * without the other breaks that alignment. "Req->vars.auth-user" appears at indices 2 and
         * 19, so a search by value from the start finds index 2 first. Being final fixes only the
         * array reference, so callers must not write into the elements that every reader shares.
         */
        final static String[] strColumns =
                                  {  "Ses->client.ip",
                                     "-",
                                     "Req->vars.auth-user",
                                     "SYSDATE",
                                     "Req->reqpb.clf-request",
                                     "Req->srvhdrs.clf-status",
                                     "Req->srvhdrs.content-length",
                                     "Ses->client.dns",
                                     "Req->srvhdrs.content-type",
                                     "Req->headers.referer",
                                     "Req->headers.user-agent",
                                     "Req->reqpb.method",
                                     "Req->reqpb.uri",
                                     "Req->reqpb.protocol",
                                     "Req->headers.accept",
                                     "Req->headers.date",
                                     "Req->headers.if-modified-since",
                                     "Req->headers.authorization",
                                     "Req->headers.headername",
                                     "Req->vars.auth-user",
                                     "Req->headers.cookie.name",
                                     "Req->vars.varname",
                                     "vsid"
                                    };
                                   
        /**
         * Most names drop the arrows and dots of strColumns, as "Req->headers.referer" becomes
         * "headersreferer". The rule is not uniform, though: "Req->vars.auth-user" maps to
         * "authuser" at index 2 but to "varsauthuser" at index 19, and "headersif-modified-since"
         * keeps its hyphens.
         */
        final static String[] strColData = {  
                                    "clientip",
                                    "-",
                                    "authuser",
                                    "sysdate",
                                    "clfrequest",
                                    "clfstatus",           
                                    "contentlength",
                                    "clientdns",
                                    "contenttype",
                                    "headersreferer",
                                    "useragent",
                                    "reqpbmethod",
                                    "reqpburi",
                                    "reqpbprotocol",
                                    "headersaccept",
                                    "headersdate",
                                    "headersif-modified-since",
                                    "headersauthorization",
                                    "headersheadername",
                                    "varsauthuser",
                                    "headerscookiename",
                                    "varsvarname",
                                    "vsid"
                             };

        /**
         * Six names, each also found in strColData at indices 0, 2, 3, 4, 5 and 6. They are the
         * fields of the CLF format string, without its "-" placeholder.
         */
        final static String[] defaultAccessColNames = {  
                                    "clientip",                  
                                    "authuser",
                                    "sysdate",
                                    "clfrequest",
                                    "clfstatus",           
                                    "contentlength"
                             };
        /**
         * errColHeading and errColName pair by position: "logtimestamp" with "log-time-stamp",
         * "severitylevel" with "severity", and "errormsg" with "error-msg". The trailing comma
         * inside the braces adds no element, so each array has three.
         */
        final static String[] errColHeading = {   "logtimestamp",               
                                    "severitylevel",
                                    "errormsg",           
                               };
        final static String[] errColName = {   "log-time-stamp",
                                    "severity",
                                    "error-msg",           
                               };
        public static final String ACCESS_LOG_FILENAME = "access";
        public static final String ERROR_LOG_FILENAME = "error";

        /**
         * 100 records fetched at 25 per page (DEFAUT_RECPERPAGE) fill 4 pages.
         */
        public static final int DEFAULT_RECORDSFETCH = 100;
        public static final int DEFAUT_RECPERPAGE = 25;
        /**
         * Implicitly public static final like every interface field. The "=" is part of the text,
         * so appending "%vsid%" gives "format=%vsid%".
         */
        String FORMAT = "format=";
    }

    // Log Settings parameters 
    interface logSettings {
         /**
          * Thirteen tokens, each paired by position with formatStrLabel, for example
          * "%Ses->client.ip%" with "clientHostName" and "%vsid%" with "virtualServerName". Some
          * tokens carry their own brackets or escaped quotes, such as "[%SYSDATE%]".
          */
         public static final String[] formatStrArray = {  "%Ses->client.ip%",
                                            "%Req->vars.auth-user%",
                                            "[%SYSDATE%]",
                                            "\"%Req->reqpb.clf-request%\"",
                                            "%Req->srvhdrs.clf-status%",
                                            "%Req->srvhdrs.content-length%",
                                            "\"%Req->headers.referer%\"",
                                            "\"%Req->headers.user-agent%\"",
                                            "%Req->reqpb.method%",
                                            "%Req->reqpb.uri%",
                                            "%Req->reqpb.query%",
                                            "%Req->reqpb.protocol%",
                                            "%vsid%",    
                                         };      
          /**
           * Index 10, "queryString", pairs with "%Req->reqpb.query%", which has no entry in
           * logViewer.strColumns.
           */
          final static String[] formatStrLabel = {   "clientHostName",
                                          "userName",
                                          "systemDate",
                                          "fullRequest",
                                          "status",
                                          "contentLength",
                                          "httpHeaderReferer",
                                          "httpHeaderUserAgent",
                                          "method",
                                          "uri",
                                          "queryString",
                                          "protocol",
                                          "virtualServerName",             
                                      };
          /**
           * Equals the first six formatStrArray tokens joined by single spaces, with a literal "-"
           * inserted after the client address. The fields thus run: client, "-", user, [date],
           * "request", status, length.
           */
          public static final String CLF = "%Ses->client.ip% - %Req->vars.auth-user% [%SYSDATE%] \"%Req->reqpb.clf-request%\" %Req->srvhdrs.clf-status% %Req->srvhdrs.content-length%";
          public static final String CLF_FORMATTYPE = "clf"; 
          public static final String ONLYLOG_FORMATTYPE = "onlylog_fields"; 
          public static final String CUSTOM_FORMATTYPE = "custom_format"; 
          public static final String logSettingsPS = "logSettingsPS";
     }

}
