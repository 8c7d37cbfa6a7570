/*
 * Holds the string constants used as registry lookup keys. PBNAME and PBPATH name the parsed-beans
 * directory entry. The rest name base objects and directives, grouped by area: server base, DAV,
 * CGI, request limits, indexing, reverse proxy, stats and FastCGI. The class has no methods or
 * state, so each key is nothing more than its text. Every field is a static final String set from
 * a literal, so Java copies the value into each class that reads it; changing a value means
 * recompiling those classes too.
 */
package com.sun.web.admin.mbeans;

/**
 ** This class provides keys to access the registry through the RegistryBean.
 ** There are two groups of keys here. The first group contains keys which
 ** point to the parsedbeans directory that this configuration has, such as
 ** PATH, BINDEX, etc. The second group contains of keys which point to the
 ** base object for the parsedbeans stored in these directories. Those objects
 ** are the ones which define the actual functionality within those directories.
 */
public class RegistryKeys {
    /*
     * --------------------------------------------------------------------
     *  KEYS under which the PATH for the parsedBeans directory is stored.
     * --------------------------------------------------------------------
     */
    public static final String PBNAME = "PB_NAME";
    /**
     * PB_NAME and PB_PATH are the only values written in upper case with underscores; every other
     * key in this class is lower case.
     */
    public static final String PBPATH = "PB_PATH";

    /*
     * --------------------------------------------------------------------
     *  Now the KEYS for the base objects which lives in Parsedbeans dir.
     * --------------------------------------------------------------------
     */


    /*
     * --------------------------------------------------------------------
     * These objects are derived from /server/lib/Parsedbeans/magnus/base
     * --------------------------------------------------------------------
     */
    public static final String DEFAULTOBJECT = "default";
    /**
     * The base object keys are short names such as "default" and "dav". They are separate strings
     * from the directive keys below, even when a directive covers the same feature.
     */
    public static final String DAVOBJECT = "dav";
    /**
     * The value "service-dump" does not contain the text of PERFOBJ ("perf") or PERFDUMP
     * ("perfdump"). Reach it through this constant rather than by building the string from those
     * names.
     */
    public static final String PERFOBJ_SERVICE = "service-dump";
    public static final String STATSXMLOBJ_SERVICE = "stats-xml-service";


    /*
     * -------------------------------------------------
     * DIRECTIVES now.
     * -------------------------------------------------
     */
    public static final String HTACCESS = "htaccess";
    /**
     * The plain and the init form of htaccess are two separate keys; looking up one never returns
     * the entry stored under the other.
     */
    public static final String HTACCESS_INIT = "htaccess-init";

    /**
     * Request limits have three keys told apart only by prefix: this init form, and the vs and
     * config forms further down.
     */
    public static final String INIT_REQUEST_LIMITS = "init-request-limits";

    // SSI and CGI have more keys on their own. See below.
    public static final String FASTCGI = "fastcgi";

    // PARSEDBEANS/server/base
    public static final String DOCUMENT_DIRECTORY = "document-directory";
    /**
     * The keys from here to PARSED_HTML make up the server base group; each value is the constant
     * name in lower case with hyphens.
     */
    public static final String URL_REDIRECT = "url-redirect";
    public static final String FIND_COMPRESSED = "find-compressed";
    public static final String COMPRESS_FILE = "compress-file";
    public static final String DYNAMIC_COMPRESSION = "dynamic-compression";
    public static final String UNIX_HOMEDIR = "unix-homedir";
    public static final String SHTML_HACK = "shtml-hack";
    /**
     * SHTML_HACK and SHTML_SERVICE are two distinct keys that share only their "shtml-" prefix.
     */
    public static final String SHTML_SERVICE = "shtml-service";
    public static final String DOCFOOTER = "document-footer";
    /**
     * The four servlet keys share the "servlet-" prefix and differ in the last word: nametrans,
     * objtype, index and error.
     */
    public static final String SERVLET_NAMETRANS = "servlet-nametrans";
    public static final String SERVLET_OBJTYPE = "servlet-objtype";
    public static final String SERVLET_INDEX = "servlet-index";
    public static final String SERVLET_ERROR = "servlet-error";
    public static final String ERROR_MAPPING = "error-mapping";
    public static final String PARSED_HTML = "parsed-html";

    /**
     * JAVAMAGNUS and LOAD_MODULES sit apart from the block above but still fall under the same
     * server base heading.
     */
    public static final String JAVAMAGNUS = "javamagnus";
    public static final String LOAD_MODULES = "load-modules";


    // PARSEDBEANS/server/base/Dav
    public static final String DAV_LATE_INIT_FN = "dav_late_init_fn";
    public static final String DAV_NAMETRANS = "dav_nametrans";
    public static final String DAV_SERVICE_FN = "dav_service_fn";
    public static final String DAV_PCHECK_FN = "dav_pcheck_fn";
    public static final String DAV_CHECKACL = "dav-checkacl";
    public static final String DAV_SERVICE_FN_DAVOBJ = "dav_service_fn_davobj";

    // File /lib/base directives
    public static final String CACHE_CONTROL = "cache-control";

    // File /lib/base/cgi directives
    /**
     * The rest are all in CGI package
     */
    public static final String CGI = "cgi";
    /**
     * CGI, like request limits, has separate plain, config and virtual-server forms ("cgi",
     * "config-cgi", "vs-cgi").
     */
    public static final String CONFIG_CGI = "config-cgi";
    public static final String VS_CGI = "vs-cgi";
    public static final String CGI_DIRECTORY = "cgi-directory";
    public static final String CGI_OBJTYPE = "cgi-objtype";
    public static final String CGI_SERVICE = "cgi-service";
    public static final String CGI_FILETYPE = "cgi-filetype";

    public static final String SHELLCGI = "shellcgi";
    public static final String SHELLCGI_OBJTYPE = "shellcgi-objtype";
    public static final String SHELLCGI_SERVICE = "shellcgi-service";
    public static final String SHELLCGI_FILETYPE = "shellcgi-service";

    public static final String P3P = "p3p";

    // misc
    public static final String STRONG_CIPHERS = "strong-ciphers";

    /**
     * This key and the next one go with INIT_REQUEST_LIMITS above and form a three-level set:
     * init, virtual server and config.
     */
    public static final String VS_REQUEST_LIMITS = "vs-request-limits";
    public static final String CONFIG_REQUEST_LIMITS = "config-request-limits";

    public static final String DIRECTORY_LISTING = "directory-listing";
    public static final String FORCE_TYPE = "force-type";
    public static final String HOME_PAGE = "home-page";
    public static final String FIND_INDEX = "find-index";

    /**
     * The three index keys share the "index-" prefix and sit next to FIND_INDEX and HOME_PAGE
     * above.
     */
    public static final String INDEX_SIMPLE = "index-simple";
    public static final String INDEX_COMMON = "index-common";
    public static final String INDEX_ERROR = "index-error";

    /**
     * The value "map" has no reverse-proxy prefix, so only the constant name marks it as part of
     * that group. Any other key with the same text would be treated as the same key.
     */
    public static final String REVERSE_PROXY_MAP = "map";
    public static final String REVERSE_PROXY_SET_ORIGIN_SERVER = "set-origin-server";
    public static final String REVERSE_PROXY_PROXY_RETRIEVE = "proxy-retrieve";
    public static final String REVERSE_PROXY_SET_BASIC_AUTH = "set-basic-auth";
    public static final String REVERSE_PROXY_SSL_CLIENT_CONFIG = "ssl-client-config";
    public static final String REVERSE_PROXY_HTTP_CLIENT_CONFIG = "http-client-config";
    public static final String REVERSE_PROXY_FORWARD_AUTH_CERT = "forward-auth-cert";
    /**
     * The twelve forward-* keys here match the twelve block-* keys below one to one by suffix. For
     * example, forward-ip pairs with block-ip, and forward-secret-keysize pairs with
     * block-secret-keysize.
     */
    public static final String REVERSE_PROXY_FORWARD_CIPHER = "forward-cipher";
    public static final String REVERSE_PROXY_FORWARD_IP = "forward-ip";
    public static final String REVERSE_PROXY_FORWARD_ISSUER_DN = "forward-issuer-dn";
    public static final String REVERSE_PROXY_FORWARD_JROUTE = "forward-jroute";
    public static final String REVERSE_PROXY_FORWARD_KEYSIZE = "forward-keysize";
    public static final String REVERSE_PROXY_FORWARD_PROXY_AGENT = "forward-proxy-agent";
    public static final String REVERSE_PROXY_FORWARD_PROXY_AUTH = "forward-proxy-auth";
    public static final String REVERSE_PROXY_FORWARD_SECRET_KEYSIZE = "forward-secret-keysize";
    public static final String REVERSE_PROXY_FORWARD_SSL_ID = "forward-ssl-id";
    public static final String REVERSE_PROXY_FORWARD_USER_DN = "forward-user-dn";
    public static final String REVERSE_PROXY_FORWARD_VIA = "forward-via";
    public static final String REVERSE_PROXY_BLOCK_AUTH_CERT = "block-auth-cert";
    public static final String REVERSE_PROXY_BLOCK_CIPHER = "block-cipher";
    public static final String REVERSE_PROXY_BLOCK_IP = "block-ip";
    public static final String REVERSE_PROXY_BLOCK_ISSUER_DN = "block-issuer-dn";
    public static final String REVERSE_PROXY_BLOCK_JROUTE = "block-jroute";
    public static final String REVERSE_PROXY_BLOCK_KEYSIZE = "block-keysize";
    public static final String REVERSE_PROXY_BLOCK_PROXY_AGENT = "block-proxy-agent";
    public static final String REVERSE_PROXY_BLOCK_PROXY_AUTH = "block-proxy-auth";
    public static final String REVERSE_PROXY_BLOCK_SECRET_KEYSIZE = "block-secret-keysize";
    public static final String REVERSE_PROXY_BLOCK_SSL_ID = "block-ssl-id";
    public static final String REVERSE_PROXY_BLOCK_USER_DN = "block-user-dn";
    public static final String REVERSE_PROXY_BLOCK_VIA = "block-via";
    /**
     * REVERSE_PROXY is the key for the feature as a whole, separate from the map, origin-server
     * and client-config keys above.
     */
    public static final String REVERSE_PROXY = "reverse-proxy";
    public static final String SYM_LINKS = "sym-links";
    /**
     * Strings are compared by value, and this has the same text as STATSXMLOBJ ("stats-xml").
     * Either constant therefore reaches the same entry in any lookup.
     */
    public static final String STATS_XML = "stats-xml";

    /**
     * PERFDUMP ("perfdump") and PERFOBJ ("perf") are separate keys, even though one value is a
     * prefix of the other.
     */
    public static final String PERFDUMP = "perfdump";
    public static final String PERFOBJ = "perf";
    public static final String STATSXMLOBJ = "stats-xml";
    public static final String ASSIGN_NAME = "assign-name";

    public static final String FLEX_LOG = "flex-log";

    /**
     * These four keys, together with FASTCGI further up, make up the FastCGI group; each value
     * starts with "fastcgi-".
     */
    public static final String FASTCGI_PCHECK = "fastcgi-pcheck";
    public static final String FASTCGI_SERVICE_RESPONDER = "fastcgi-service-responder";
    public static final String FASTCGI_SERVICE_FILTER = "fastcgi-service-filter";
    public static final String FASTCGI_ERROR = "fastcgi-error";

}
