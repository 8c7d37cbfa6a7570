/*
 * Maps each directive key to a parsed description of one obj.conf or magnus.conf directive, built
 * once in the static initializer. The obj and magnus helpers parse a spec string into a Directive
 * and store it in one of two separate tables. Every lookup goes through get, which turns an absent
 * key into an AdminException. The public accessors therefore either describe a registered key or
 * throw, and they hand out copies or fresh arrays, so the shared tables are not changed after
 * class initialization.
 */
package com.sun.web.admin.mbeans;

import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The directives behind the keys of RegistryKeys: for each key its directive name (the stage,
 * e.g. NameTrans, or Init in magnus.conf), its function with the parameters it always carries,
 * the parameter a key value stands for (e.g. the from of a NameTrans, or none) and the
 * parameters whose values callers pass, in their order. ObjMagnusHandler edits obj.conf and
 * magnus.conf through these.
 */
public final class ObjMagnusRegistry {

    /** One directive of obj.conf or magnus.conf. */
    static final class Directive {
        /**
         * The first blank-separated word of the spec: the directive stage, such as NameTrans or
         * Init.
         */
        final String prefix;
        /** fn and the other parameters the directive always has. */
        final LinkedHashMap<String, String> fixed = new LinkedHashMap<String, String>();
        /** The parameter a key value is for, or null. */
        final String key;
        /**
         * Names of the parameters callers supply values for, in spec order; never null, and empty
         * when the directive takes none.
         */
        final String[] props;

        /**
         * Splits on single blanks, so every word after the first must contain '='; a doubled blank
         * or a bare word makes indexOf return -1 and substring throw. Only the first '=' splits,
         * so a value may itself contain '='. For example, "ObjectType fn=force-type
         * type=magnus-internal/cgi" yields prefix ObjectType and fixed fn=force-type,
         * type=magnus-internal/cgi, kept in that order.
         */
        Directive(String spec, String key, String props) {
            String[] words = spec.split(" ");
            prefix = words[0];
            for (int i = 1; i < words.length; i++) {
                int eq = words[i].indexOf('=');
                fixed.put(words[i].substring(0, eq), words[i].substring(eq + 1));
            }
            this.key = key;
            // An empty string is special-cased because "".split(" ") returns one empty element,
            // which would count as a parameter with no name.
            this.props = props.length() == 0 ? new String[0] : props.split(" ");
        }
    }

    /**
     * The tables are separate because one key can name different directives in each file: htaccess
     * and unix-homedir are registered in both with different specs.
     */
    private static final HashMap<String, Directive> OBJ = new HashMap<String, Directive>();
    private static final HashMap<String, Directive> MAGNUS = new HashMap<String, Directive>();

    /**
     * Shared parameter lists: the FastCGI list is reused by all four FastCGI keys, so those keys
     * accept the same parameters.
     */
    private static final String CGI = "user group dir chroot nice";
    private static final String FASTCGI = "app-path bind-path app-args app-env min-procs "
        + "max-procs listen-queue reuse-connection connection-timeout resp-timeout "
        + "restart-interval req-retry user group chroot nice error-url error-reason";

    static {
        // obj.conf: key, directive and function (with its fixed parameters), key parameter,
        // parameters
        obj("assign-name", "NameTrans fn=assign-name", "from", "name");
        // This key and cgi-directory share one spec but stay distinct keys, each with its own
        // Directive.
        obj("document-directory", "NameTrans fn=pfx2dir", "from", "dir name");
        obj("cgi-directory", "NameTrans fn=pfx2dir", "from", "dir name");
        // Here from is both the key parameter and a listed parameter; getListPropNames drops the
        // repeat.
        obj("url-redirect", "NameTrans fn=redirect", "from", "url url-prefix from condition");
        obj("map", "NameTrans fn=map", "from", "name to");
        // There is no key parameter, although from is a parameter, so isKnownKeyValue returns true
        // for this key.
        obj("unix-homedir", "NameTrans fn=unix-home", null, "from subdir");
        obj("servlet-nametrans", "NameTrans fn=ntrans-j2ee name=j2ee", null, "");
        obj("dav_nametrans", "NameTrans fn=ntrans-dav name=dav", null, "");
        obj("htaccess", "PathCheck fn=htaccess-find", null, "filename");
        obj("find-compressed", "PathCheck fn=find-compressed", null, "check-age vary");
        obj("sym-links", "PathCheck fn=find-links", null, "dir disable");
        obj("vs-request-limits", "PathCheck fn=check-request-limits", null,
            "max-rps max-connections interval continue error monitor");
        obj("strong-ciphers", "PathCheck fn=ssl-check", null, "secret-keysize bong-file");
        obj("servlet-index", "PathCheck fn=find-index-j2ee", null, "");
        obj("dav-checkacl", "PathCheck fn=check-acl acl=dav-src", null, "");
        obj("dav_pcheck_fn", "PathCheck fn=pcheck-dav", null, "");
        obj("fastcgi-pcheck", "PathCheck fn=auth-fastcgi", "type", FASTCGI);
        obj("force-type", "ObjectType fn=force-type", null, "type charset");
        obj("cgi-objtype", "ObjectType fn=force-type type=magnus-internal/cgi", null, "");
        obj("shellcgi-objtype", "ObjectType fn=force-type type=magnus-internal/shellcgi", null,
            "");
        obj("shtml-hack", "ObjectType fn=shtml-hacktype", null, "exec-hack");
        obj("servlet-objtype", "ObjectType fn=type-j2ee", null, "");
        obj("cache-control", "ObjectType fn=set-cache-control", null, "control");
        obj("p3p", "ObjectType fn=set-variable", null, "insert-srvhdrs");
        obj("compress-file", "ObjectType fn=compress-file", null,
            "subdir check-age vary compression-level min-size max-size");
        obj("dynamic-compression", "Output fn=insert-filter filter=http-compression", null,
            "vary fragment-size compression-level");
        obj("set-origin-server", "Route fn=set-origin-server", null,
            "server sticky-cookie sticky-param route-hdr route-cookie rewrite-host");
        obj("set-basic-auth", "Route fn=set-basic-auth", null, "user password hdr");
        obj("ssl-client-config", "Route fn=ssl-client-config", null,
            "client-cert-nickname validate-server-cert");
        obj("http-client-config", "Route fn=http-client-config", null,
            "keep-alive keep-alive-timeout always-use-keep-alive protocol proxy-agent");
        // Each header name registers two keys, with forward- and block- prefixes; only the forward
        // form takes a parameter.
        for (String p : MBeanConstants.REVERSE_PROXY_HEADER_MAP.keySet()) {
            obj("forward-" + p, "Route fn=forward-" + p, null, "hdr");
            obj("block-" + p, "Route fn=block-" + p, null, "");
        }
        obj("cgi-service", "Service fn=send-cgi", null, CGI);
        obj("cgi-filetype", "Service fn=send-cgi type=magnus-internal/cgi", null, CGI);
        obj("shellcgi-service", "Service fn=send-shellcgi", null, "");
        obj("shtml-service", "Service fn=parse-html", null, "type method opts");
        obj("document-footer", "Service fn=append-trailer", null, "type trailer timefmt");
        obj("index-common", "Service fn=index-common", null, "method type");
        obj("index-simple", "Service fn=index-simple", null, "method type");
        obj("index-error", "Service fn=send-error type=magnus-internal/directory", null,
            "method path");
        obj("proxy-retrieve", "Service fn=proxy-retrieve method=*", null, "");
        obj("fastcgi-service-responder", "Service fn=responder-fastcgi", "type", FASTCGI);
        obj("fastcgi-service-filter", "Service fn=filter-fastcgi", "type", FASTCGI);
        obj("dav_service_fn", "Service fn=service-dav method=(PROPFIND|PROPPATCH|MKCOL|COPY|"
            + "MOVE|LOCK|UNLOCK)", null, "");
        obj("dav_service_fn_davobj", "Service fn=service-dav", null, "");
        obj("stats-xml-service", "Service fn=stats-xml", null, "");
        obj("service-dump", "Service fn=service-dump", null, "");
        obj("flex-log", "AddLog fn=flex-log", "name", "name iponly");
        obj("error-mapping", "Error fn=send-error", "code", "path uri");
        obj("servlet-error", "Error fn=error-j2ee", null, "");
        obj("fastcgi-error", "Error fn=error-fastcgi", "type", FASTCGI);

        // magnus.conf
        magnus("load-modules", "Init fn=load-modules", "shlib", "funcs");
        magnus("htaccess", "Init fn=load-modules funcs=htaccess-init,htaccess-find", null,
            "shlib NativeThread");
        magnus("htaccess-init", "Init fn=htaccess-init", null, "");
        magnus("unix-homedir", "Init fn=init-uhome", null, "pwfile");
        magnus("config-request-limits", "Init fn=init-request-limits", null, "timeout");
        // The library suffix is read once, at class initialization, and fixed into this spec's
        // shlib value.
        magnus("javamagnus", "Init fn=load-modules shlib=libj2eeplugin." + Util.getLibSuffix(),
            null, "");
        magnus("dav_late_init_fn", "Init fn=init-dav LateInit=yes", null, "");
    }

    /**
     * The class holds only static tables and helpers and is not instantiated.
     */
    private ObjMagnusRegistry() {
    }

    /**
     * HashMap.put replaces an earlier entry with the same key, so a later registration would win.
     */
    private static void obj(String key, String spec, String keyParam, String props) {
        OBJ.put(key, new Directive(spec, keyParam, props));
    }

    private static void magnus(String key, String spec, String keyParam, String props) {
        MAGNUS.put(key, new Directive(spec, keyParam, props));
    }

    static Directive objDirective(String key) throws AdminException {
        return get(OBJ, key);
    }

    static Directive magnusDirective(String key) throws AdminException {
        return get(MAGNUS, key);
    }

    private static Directive get(HashMap<String, Directive> map, String key)
        throws AdminException {
        Directive d = map.get(key);
        if (d == null) {
            throw new AdminException(49, "mbeans.objmagnusregistry.unknown_key",
                new Object[] { key });
        }
        return d;
    }

    /** The parameters of the obj.conf directive key whose values callers pass, in order. */
    public static String[] getPropNames(String key) throws AdminException {
        // The array is cloned so that callers cannot overwrite the registry's shared array.
        return objDirective(key).props.clone();
    }

    /** The same for the magnus.conf directive key. */
    public static String[] getMagPropNames(String key) throws AdminException {
        return magnusDirective(key).props.clone();
    }

    /**
     * The names of a listed obj.conf directive's values: its key parameter, its parameters and
     * the condition of the If block it stands in.
     */
    static String[] getListPropNames(String key) throws AdminException {
        // An unknown key throws here, before any list is built.
        Directive d = objDirective(key);
        List<String> names = new ArrayList<String>();
        if (d.key != null) {
            names.add(d.key);
        }
        // Keeps only the first occurrence of each name. For url-redirect, the key parameter gives
        // [from]; the loop then adds url and url-prefix, skips from, and adds condition, giving
        // [from, url, url-prefix, condition].
        for (String p : d.props) {
            if (!names.contains(p)) {
                names.add(p);
            }
        }
        // Every result contains condition. It is appended last only when neither the key parameter
        // nor the props named it.
        if (!names.contains("condition")) {
            names.add("condition");
        }
        return names.toArray(new String[0]);
    }

    /**
     * True when the directive has no key parameter: the object holds at most one, so its key
     * is known.
     */
    public static boolean isKnownKeyValue(String key) throws AdminException {
        // An unknown key throws instead of returning false.
        return objDirective(key).key == null;
    }

    /** Parameters whose values are lists, written separated by blanks. */
    static boolean isList(String param) {
        // Decided by the parameter name alone, whatever directive the parameter belongs to.
        return param.equals("server")
            || Arrays.asList(MBeanConstants.FASTCGI_MULTI_VALUED_PROPS).contains(param);
    }
}
