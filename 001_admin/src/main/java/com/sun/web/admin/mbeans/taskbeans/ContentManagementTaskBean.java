/*
 * Reads and changes the content features of a virtual server (URL redirects, home directories,
 * parsed HTML, cache control, P3P headers, htaccess, error pages, request limits, directory
 * listing, symlinks, compression and access logs) by adding, changing and removing obj.conf and
 * magnus directives through an ObjMagnusHandler built for the given configuration and vsId. Most
 * methods first pass their maps through MetaDataHandler.processInput and pass what they return
 * through processOutput. A "uri-pattern" entry, read by getUriPattern, picks the object inside
 * obj.conf, while the "PB_NAME"/"default" calls address the default object. Many enable and
 * disable methods swallow DirectiveAlreadyExistsException or DirectiveNotFoundException, so
 * calling them twice has no further effect. getFeatureProperties combines listUriPatterns,
 * filterPatterns and one reader per feature, some of them found by name through
 * featureFunctionMap.
 */
package com.sun.web.admin.mbeans.taskbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.configlib.DirectiveAlreadyExistsException;
import com.sun.web.admin.configlib.DirectiveNotFoundException;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.MBeanConstants;
import com.sun.web.admin.mbeans.MetaDataHandler;
import com.sun.web.admin.mbeans.ObjMagnusHandler;
import com.sun.web.admin.mbeans.ObjMagnusRegistry;
import com.sun.web.admin.util.HtmlEscapeUtil;
import com.sun.web.admin.util.Util;
import com.sun.webserver.config.serverbeans.VirtualServerType;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Task methods which configure the content management features
 * (url redirects, parsed html, cache control, access logs etc.)
 * of a virtual server.
 */

public class ContentManagementTaskBean {
    /**
     * Element names that disablePrecompressedContent loops over, so that disabling removes both
     * the directive lookup and the compressing directive that enablePrecompressedContent may have
     * added.
     */
    private static final String[] PRECOMPRESSION_DIRECTIVES = { "find-compressed", "compress-file" };

    /**
     * Create Url redirect.
     */
    public static void createUrlRedirect(Configuration config, String vsId, HashMap uriProps, HashMap props) throws AdminException {
        // Source keys (from, condition) and target keys (target-url, fixed-url) arrive in separate
        // maps, and each map is normalised against the "url-redirect" metadata before any value is
        // read.
        HashMap uriProps1 = MetaDataHandler.processInput("url-redirect", uriProps);
        HashMap props1 = MetaDataHandler.processInput("url-redirect", props);
        String fromUri = (String) uriProps1.get("from");
        String ifExpr = (String) uriProps1.get("condition");
        String urlPrefix = (String) props1.get("target-url");
        String fixedUrl = (String) props1.get("fixed-url");
        // A redirect needs at least one non-blank source, a URI prefix or a condition expression;
        // blank means null, empty, or whitespace only.
        if ((fromUri == null || fromUri.trim().length() == 0) && (ifExpr == null || ifExpr.trim().length() == 0)) {
            throw new AdminException(17, "mbeans.contentmanagementtaskbean.provide_either_uriprefix_ifexpr");
        }
        try {
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            String url = null;
            String urlPrefix1 = null;
            if (fixedUrl.equalsIgnoreCase("true")) {
                url = urlPrefix;
            } else {
                urlPrefix1 = urlPrefix;
            }
            // The directive goes into the default object, keyed by the condition and the from-URI,
            // so two redirects with the same source collide and raise
            // DirectiveAlreadyExistsException.
            oHandler.createObjConfDirective("PB_NAME", "default", "url-redirect", ifExpr, fromUri, null, new String[] { url, urlPrefix1 }, false, false);
        } catch (DirectiveAlreadyExistsException e) {
            // The error names the URI prefix when one was given and falls back to the condition
            // expression otherwise.
            String errorString = null;
            if (fromUri != null) {
                errorString = fromUri;
            } else {
                errorString = ifExpr;
            }
            throw new AdminException(48, "mbeans.contentmanagementtaskbean.url_redirect_already_exists", new Object[] { errorString });
        }
    }

    /**
     * Delete Url Redirect.
     */
    public static void deleteUrlRedirect(Configuration config, String vsId, HashMap props) throws AdminException {
        // Only the source keys are needed to locate the directive; target values are ignored here.
        HashMap props1 = MetaDataHandler.processInput("url-redirect", props);
        String fromUri = (String) props1.get("from");
        String ifExpr = (String) props1.get("condition");
        if ((fromUri == null || fromUri.trim().length() == 0) && (ifExpr == null || ifExpr.trim().length() == 0)) {
            throw new AdminException(17, "mbeans.contentmanagementtaskbean.provide_either_uriprefix_ifexpr");
        }
        try {
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            // Both the condition and the from-URI are passed, so the lookup matches the same key
            // that createUrlRedirect wrote.
            oHandler.deleteObjConfDirective("PB_NAME", "default", ifExpr, "url-redirect", fromUri, null, null, true);
        } catch (DirectiveNotFoundException e) {
            String errorString = null;
            if (fromUri != null) {
                errorString = fromUri;
            } else {
                errorString = ifExpr;
            }
            throw new AdminException(49, "mbeans.common.element_not_found", new Object[] { "url-redirect", errorString });
        }
    }

    /**
     * Get Url Redirect properties.
     */
    public static HashMap getUrlRedirectProperties(Configuration config, String vsId, HashMap props) throws AdminException {
        HashMap props1 = MetaDataHandler.processInput("url-redirect", props);
        String fromUri = (String) props1.get("from");
        String ifExpr = (String) props1.get("condition");
        if ((fromUri == null || fromUri.trim().length() == 0) && (ifExpr == null || ifExpr.trim().length() == 0)) {
            throw new AdminException(17, "mbeans.contentmanagementtaskbean.provide_either_uriprefix_ifexpr");
        }
        try {
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            // The directive's raw values come back as a positional array and are paired with the
            // registry's property names before being mapped to the client-facing keys.
            String propVals[] = oHandler.getObjConfDirectiveProperties("PB_NAME", "default", "url-redirect", fromUri, ifExpr);
            HashMap propMap = ObjMagnusHandler.createPropertiesHashMap(ObjMagnusRegistry.getPropNames("url-redirect"), propVals);
            return convertUrlRedirectProperties(propMap);
        } catch (DirectiveNotFoundException e) {
            String errorString = null;
            if (fromUri != null) {
                errorString = fromUri;
            } else {
                errorString = ifExpr;
            }
            throw new AdminException(49, "mbeans.contentmanagementtaskbean.url_redirect_not_found", new Object[] { errorString });
        }
    }

    /**
     * Set Url Redirect properties.
     */
    public static void setUrlRedirectProperties(Configuration config, String vsId, HashMap uriProps, HashMap props) throws AdminException {
        // delete the directive and recreate it with the new properties
        deleteUrlRedirect(config, vsId, uriProps);
        // The old redirect was deleted using the source in uriProps. Now any source keys given in
        // props are moved into uriProps. A source not given in props is kept.
        if (props.containsKey("uri-prefix")) {
            // Moving the keys with remove also takes them out of props, so createUrlRedirect does
            // not see them as target properties.
            uriProps.put("uri-prefix", props.remove("uri-prefix"));
        }
        if (props.containsKey("condition")) {
            uriProps.put("condition", props.remove("condition"));
        }
        // Recreating runs createUrlRedirect's full checks again, so the merged source must still
        // hold a prefix or a condition.
        createUrlRedirect(config, vsId, uriProps, props);
    }

    /**
     * List Url redirects.
     */
    public static ArrayList listUrlRedirects(Configuration config, String vsId) throws AdminException {
        ArrayList urlRedirectProps = new ArrayList();

        ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
        // A null result means the default object has no url-redirect directives, and the method
        // then returns an empty list instead of failing.
        String[][] allDirs = oHandler.listObjConfDirectives("PB_NAME", "default", "url-redirect");
        if (allDirs == null) {
            // no url redirects configured
            return urlRedirectProps;
        }

        String propNames[] = ObjMagnusHandler.getListPropNames("url-redirect");
        for (int i = 0; i < allDirs.length; i++) {
            HashMap propMap = ObjMagnusHandler.createPropertiesHashMap(propNames, allDirs[i]);
            // Directive entries that have neither a from value nor a condition are not reported,
            // since they cannot be shown with a source.
            if (propMap.containsKey("from") || propMap.containsKey("condition")) {
                HashMap urlRedirectMap = convertUrlRedirectProperties(propMap);
                urlRedirectProps.add(urlRedirectMap);
            }
        }
        return urlRedirectProps;
    }

    /*
     * convert Url Redirect properties returned by
     * ObjMagnusHandler.createPropertiesHashMap.
     * to URL redirect Properties that are visible to CLI client
     */
    private static HashMap convertUrlRedirectProperties(HashMap prop) {
        HashMap urlRedirectMap = new HashMap();

        String uriSource = null;
        String uriSourceType = null;

        // The source type is decided by which key is present: a "from" value is reported as a
        // uri-prefix, and only if it is missing is the "condition" value used. When both are
        // present, the prefix wins.
        uriSource = (String) prop.get("from");
        uriSourceType = "uri-prefix";
        if (uriSource == null) {
            uriSource = (String) prop.get("condition");
            uriSourceType = "condition";
        }
        urlRedirectMap.put("uri-source", uriSource);
        urlRedirectMap.put("uri-source-type", uriSourceType);

        // A stored "url" value means a fixed target; otherwise the "url-prefix" slot is reported,
        // and fixed-url is "false" even if that slot is empty.
        if (prop.get("url") != null) {
            urlRedirectMap.put("fixed-url", "true");
            urlRedirectMap.put("target-url", prop.get("url"));
        } else {
            urlRedirectMap.put("fixed-url", "false");
            urlRedirectMap.put("target-url", prop.get("url-prefix"));
        }
        return urlRedirectMap;
    }

    /**
     * Get unix home directory properties.
     */
    public static HashMap getUnixHomeDirProperties(Configuration config, String vsId) throws AdminException {
        HashMap props;
        try {
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            // Two directives describe the feature: the obj.conf unix-homedir directive means it is
            // enabled, and a separate magnus unix-homedir directive means the password database is
            // loaded.
            String propVals[] = oHandler.getObjConfDirectiveProperties("PB_NAME", "default", "unix-homedir", null, null);
            props = ObjMagnusHandler.createPropertiesHashMap(ObjMagnusRegistry.getPropNames("unix-homedir"), propVals);
            try {
                // The nested try keeps a missing magnus directive from hiding the obj.conf values
                // already read; loaddb is then simply absent.
                String magnusPropVals[] = oHandler.getMagnusDirectiveProperties("unix-homedir", null);
                props.put("loaddb", Boolean.TRUE);
                // The magnus directive stores the password file as its first value; a null value
                // leaves pwfile out of the map.
                String pwfile = magnusPropVals[0];
                if (pwfile != null) {
                    props.put("pwfile", pwfile);
                }
            } catch (DirectiveNotFoundException e) {
                // password database is not loaded
            }
            props.put("enabled", "true");
        } catch (DirectiveNotFoundException e) {
            // With no obj.conf directive the map stays empty, so "enabled" is not reported at all
            // rather than reported as "false".
            props = new HashMap();
        }
        return MetaDataHandler.processOutput("unix-homedir", props);
    }

    /**
     * Enable unix home directory.
     */

    public static void enableUnixHomeDir(Configuration config, String vsId, HashMap props) throws AdminException {
        HashMap props1 = MetaDataHandler.processInput("unix-homedir", props);

        // Defaults fill in any missing keys: home directories are matched under "/~" and served
        // from the "public_html" subdirectory of each home.
        if (!props1.containsKey("from")) {
            props1.put("from", "/~");
        }
        if (!props1.containsKey("subdir")) {
            props1.put("subdir", "public_html");
        }

        String loaddb = (String) props1.get("loaddb");
        if (loaddb == null) {
            loaddb = "false";
        }

        // system-pwfile is removed from props1 so it never reaches the directive values. Any value
        // other than "false" (case-insensitive) drops the given pwfile, and the magnus directive
        // is then created with a null password file.
        String system_pwfile = (String) props1.remove("system-pwfile");
        String pwfile = (String) props1.get("pwfile");

        if (pwfile != null) {
            if (system_pwfile != null && !system_pwfile.equalsIgnoreCase("false")) {
                props1.remove("pwfile");
            } else {
                // A private password file must be an absolute path; "etc/passwd" fails here, while
                // "/etc/passwd" passes.
                if (!pwfile.startsWith("/")) {
                    throw new AdminException(41, "mbeans.contentmanagementtaskbean.pwd_file_path_invalid", new Object[] { pwfile });
                }
            }
        }

        ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
        if (loaddb != null) {
            // With loaddb "true" the password file belongs to the magnus directive and is removed
            // from the obj.conf values; any other value deletes that magnus directive. An existing
            // or missing magnus directive is ignored either way.
            if ((new Boolean(loaddb)).booleanValue()) {
                try {
                    oHandler.createMagnusDirective("unix-homedir", null, new String[] { (String) props1.get("pwfile") }, true);
                } catch (DirectiveAlreadyExistsException e) {
                }
                props1.remove("pwfile");
            } else {
                try {
                    oHandler.deleteMagnusDirective("unix-homedir", null, false);
                } catch (DirectiveNotFoundException e) {
                }
            }
            // loaddb only controls the magnus directive, so it is removed before the remaining
            // properties become obj.conf values.
            props1.remove("loaddb");
        }

        try {
            oHandler.createObjConfDirective("PB_NAME", "default", "unix-homedir", null, null, null, ObjMagnusHandler.getPropertyValues("unix-homedir", props1), true, false);
        } catch (DirectiveAlreadyExistsException e) {
        }
    }

    /**
     * Disable unix home directory.
     */

    public static void disableUnixHomeDir(Configuration config, String vsId) throws AdminException {
        try {
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            // The magnus directive is deleted first. If it is missing, the catch ends the method,
            // so the obj.conf deletion on the next line does not run.
            oHandler.deleteMagnusDirective("unix-homedir", null, false);
            oHandler.deleteObjConfDirective("PB_NAME", "default", null, "unix-homedir", null, null, null, false);
        } catch (DirectiveNotFoundException e) {
        }
    }

    /**
     * Enable parsed html.
     */
    public static void enableParsedHtml(Configuration config, String vsId, HashMap uriProps, HashMap props) throws AdminException {
        HashMap props1 = MetaDataHandler.processInput("parsed-html", props);
        String execTag = (String) props1.get("exec-tag");
        String filesToParse = (String) props1.get("files-to-parse");
        try {
            // Old shtml directives are removed first so that enabling again replaces the earlier
            // settings instead of running into DirectiveAlreadyExistsException.
            disableParsedHtml(config, vsId, uriProps);
        } catch (AdminException e) {
            // exception means the parsed html was not enabled
        }
        try {
            String uriPattern = getUriPattern(uriProps);
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            // files-to-parse maps onto the shtml-hack directive: "exec-html" stores "t" and "html"
            // stores "NONE". Any other value, such as "shtml", creates no shtml-hack directive,
            // which getParsedHtmlProperties reports back as "shtml".
            if (filesToParse != null && ("exec-html".equals(filesToParse) || "html".equals(filesToParse))) {
                String shtmlHack = null;
                if ("exec-html".equals(filesToParse)) {
                    shtmlHack = "t";
                } else {
                    shtmlHack = "NONE";
                }
                oHandler.createObjConfDirective(uriPattern, "shtml-hack", null, null, new String[] { shtmlHack }, true);
            }

            String shtmlService = null;
            // Only a non-null exec-tag other than "true" turns exec off ("noexec"); a missing
            // exec-tag keeps exec allowed ("NONE").
            if (execTag != null && !execTag.equalsIgnoreCase("true")) {
                shtmlService = "noexec";
            } else {
                shtmlService = "NONE";
            }

            // The service handles only GET and HEAD for the parsed-html MIME type, and the exec
            // setting is its third value, which getParsedHtmlProperties reads back from index 2.
            oHandler.createObjConfDirective(uriPattern, "shtml-service", null, null, new String[] { "magnus-internal/parsed-html", "(GET|HEAD)", shtmlService }, true);
        } catch (DirectiveAlreadyExistsException e) {
        }
    }

    /**
     * Get parsed html properties.
     */
    public static HashMap getParsedHtmlProperties(Configuration config, String vsId, HashMap uriProps) throws AdminException {
        HashMap props = new HashMap();

        String uriPattern = getUriPattern(uriProps);
        ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);

        String objectName;
        String propVals[];

        try {
            // The URI pattern is first turned into its obj.conf object name; a pattern with no
            // object throws DirectiveNotFoundException and is treated like a missing directive.
            objectName = oHandler.getObjectNamefromObjConf(uriPattern);
            propVals = oHandler.getObjConfDirectiveProperties("PB_NAME", objectName, "shtml-hack", null, null);
            String shtmlHack = propVals[0];
            // This reverses enableParsedHtml: "t" means exec-html, while null or "NONE" means
            // html. Any other stored value leaves files-to-parse unset.
            if (shtmlHack == null || shtmlHack.equals("NONE")) {
                props.put("files-to-parse", "html");
            } else if (shtmlHack.equals("t")) {
                props.put("files-to-parse", "exec-html");
            }
        } catch (DirectiveNotFoundException e) {
            props.put("files-to-parse", "shtml");
        }

        try {
            objectName = oHandler.getObjectNamefromObjConf(uriPattern);
            propVals = oHandler.getObjConfDirectiveProperties("PB_NAME", objectName, "shtml-service", null, null);
            String shtmlService = propVals[2];
            if (shtmlService == null || shtmlService.equals("NONE")) {
                props.put("exec-tag", "true");
            } else if (shtmlService.equals("noexec")) {
                props.put("exec-tag", "false");
            }
            // "enabled" depends only on shtml-service, the directive listed for parsed-html in
            // featureKeys, and not on shtml-hack.
            props.put("enabled", "true");
        } catch (DirectiveNotFoundException e) {
        }

        return MetaDataHandler.processOutput("parsed-html", props);
    }

    /**
     * Disable parsed html.
     */
    public static void disableParsedHtml(Configuration config, String vsId, HashMap uriProps) throws AdminException {
        try {
            String uriPattern = getUriPattern(uriProps);
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            // Both deletes share one try. If shtml-hack is missing, the exception ends the method
            // before shtml-service is deleted.
            oHandler.deleteObjConfDirective(uriPattern, "shtml-hack", null, null, false);
            oHandler.deleteObjConfDirective(uriPattern, "shtml-service", null, null, false);
        } catch (DirectiveNotFoundException e) {
        }
    }

    /**
     * Get cache control properties.
     */
    public static HashMap getCacheControlProperties(Configuration config, String vsId, HashMap uriProps) throws AdminException {
        HashMap props = new HashMap();

        String objectName;
        String propVals[];

        try {
            String uriPattern = getUriPattern(uriProps);
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            objectName = oHandler.getObjectNamefromObjConf(uriPattern);
            propVals = oHandler.getObjConfDirectiveProperties("PB_NAME", objectName, "cache-control", null, null);
            String ccVal = propVals[0];
            // An existing directive with an empty value is reported as the default directive
            // "public".
            if (ccVal == null || ccVal.trim().length() == 0) {
                // cache control not enabled
                // use default directive public
                props.put(cacheControlDirectives[0], "true");
            } else {
                int i;
                // check the properties and return accordingly.
                String directive = null;
                // Every directive except the last, max-age, is found by substring search. For
                // "private,max-age=60" the loop marks private as "true", and the code below reads
                // "60" for max-age.
                for (i = 0; i < cacheControlDirectives.length - 1; i++) {
                    directive = cacheControlDirectives[i];
                    if (ccVal.indexOf(directive) != -1) {
                        props.put(cacheControlDirectives[i], "true");
                    }
                }
                // After the loop i equals the index of max-age. Its value is everything after the
                // first "=" that follows it, up to the end of the string, so max-age must come
                // last in the stored value.
                i = ccVal.indexOf(cacheControlDirectives[i]);
                if (i != -1) {
                    int k = ccVal.indexOf("=", i);
                    if (k != -1) {
                        String maxAge = ccVal.substring(k + 1);
                        if (maxAge.length() > 0) {
                            props.put(cacheControlDirectives[cacheControlDirectives.length - 1], maxAge);
                        }
                    }
                }
            }
        } catch (DirectiveNotFoundException e) {
            // no cache-control directive found in obj.conf
        }
        // When no cache-control directive exists the map is empty; getMiscProperties relies on
        // that to report cache directives as disabled.
        return props;
    }

    /**
     * Order matters: the methods above and below treat every entry but the last as a boolean
     * directive and the last one as max-age with a value, iterating only to length - 1.
     */
    public static final String[] cacheControlDirectives = { "public", "private", "no-cache", "no-store", "must-revalidate", "max-age" };
    /**
     * Text shown in the invalid-directives error; it lists the same names as
     * cacheControlDirectives and must be changed along with it.
     */
    public static final String validCCDirectiveList = "public, private, no-cache, no-store, must-revalidate, max-age";

    /**
     * Set cache control properties.
     */
    public static void setCacheControlProperties(Configuration config, String vsId, HashMap uriProps, HashMap props) throws AdminException {
        HashMap props1 = MetaDataHandler.processInput("cache-control", props);
        try {
            String uriPattern = getUriPattern(uriProps);
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            String attrValue = null;
            StringBuffer ccVals = new StringBuffer();
            boolean logicalOperatorRequired = false;
            int i = 0;
            // Boolean directives are turned into a comma-separated value in array order. With
            // public "true", no-cache given as null and max-age "3600", the result is
            // "public,no-cache,max-age=3600"; a "false" value is removed but adds nothing.
            for (i = 0; i < cacheControlDirectives.length - 1; i++) {
                if (props1.containsKey(cacheControlDirectives[i])) {
                    attrValue = (String) props1.remove(cacheControlDirectives[i]);
                    // Boolean directives accept only "true", "false" or a null value, and null
                    // counts as enabled.
                    if ((attrValue != null) && (!attrValue.equalsIgnoreCase("true") && !attrValue.equalsIgnoreCase("false"))) {
                        throw new AdminException(17, "mbeans.common.valid_values_are", new Object[] { cacheControlDirectives[i] });
                    }
                    if (attrValue == null || (attrValue != null && attrValue.equalsIgnoreCase("true"))) {
                        if (logicalOperatorRequired) {
                            ccVals.append(",");
                        }
                        ccVals.append(cacheControlDirectives[i]);
                        logicalOperatorRequired = true;
                        attrValue = null;
                    }
                }
            }
            // At this point i is the max-age index. A null max-age value is rejected because it
            // would write "max-age=" with nothing after it.
            if (props1.containsKey(cacheControlDirectives[i])) {
                attrValue = (String) props1.remove(cacheControlDirectives[i]);
                if (attrValue == null) {
                    throw new AdminException(17, "mbeans.contentmanagementtaskbean.specify_nonnull_value_for_max_age");
                }
                if (logicalOperatorRequired) {
                    ccVals.append(",");
                }
                ccVals.append(cacheControlDirectives[i]);
                ccVals.append("=");
                ccVals.append(attrValue);
            }
            // Recognised keys have all been removed from props1, so anything left is an unknown
            // directive and is reported with the list of valid names.
            if (props1.size() > 0) {
                Object objArray[] = { props1.keySet().toString(), validCCDirectiveList };
                throw new AdminException(17, "mbeans.contentmanagementtaskbean.invalid_directives", objArray);
            }
            // With no directive selected, the cache-control directive is deleted; a
            // DirectiveNotFoundException from that delete falls into the empty catch below.
            if (ccVals.toString().length() == 0) {
                oHandler.deleteObjConfDirective(uriPattern, "cache-control", null, null, false);
            } else {
                oHandler.createObjConfDirective(uriPattern, "cache-control", null, null, new String[] { ccVals.toString() }, true);
            }
        } catch (DirectiveNotFoundException e) {
        } catch (DirectiveAlreadyExistsException e) {
        }
    }

    /**
     * Enable P3P.
     */
    public static void enableP3P(Configuration config, String vsId, HashMap props) throws AdminException {
        try {
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            String policy_url = null;
            String compact_policy = null;
            // Either value may be missing. When compact-policy is null or empty, only the policy
            // reference is written; when policy-url is null or empty, only the compact policy is
            // written.
            if (props.containsKey("compact-policy")) {
                compact_policy = (String) props.get("compact-policy");
            }
            if (props.containsKey("policy-url")) {
                policy_url = (String) props.get("policy-url");
            }
            String headerValue = null;
            // The header value is built from the two parts. With policy-url "/p.xml" and
            // compact-policy "NOI" it becomes P3P=policyref="/p.xml",CP="NOI".
            if (compact_policy == null || compact_policy.length() == 0) {
                // Only policy-url is specified
                headerValue = "P3P=policyref=\"" + policy_url + "\"";
            } else if (policy_url == null || policy_url.length() == 0) {
                // Only CP is specified
                headerValue = "P3P=CP=\"" + compact_policy + "\"";
            } else {
                // Both policy-url and CP are specified
                headerValue = "P3P=policyref=\"" + policy_url + "\"" + "," + "CP=\"" + compact_policy + "\"";
            }
            oHandler.createObjConfDirective("PB_NAME", "default", "p3p", null, null, null, new String[] { headerValue }, true, false);
        } catch (DirectiveAlreadyExistsException e) {
        }
    }

    /**
     * Disable P3P.
     */
    public static void disableP3P(Configuration config, String vsId) throws AdminException {
        try {
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            oHandler.deleteObjConfDirective("PB_NAME", "default", null, "p3p", null, null, null, false);
        } catch (DirectiveNotFoundException e) {
        }
    }

    /**
     * Get P3P properties.
     */
    public static HashMap getP3PProperties(Configuration config, String vsId) throws AdminException {
        HashMap props = new HashMap();
        try {
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            String[] propVals = oHandler.getObjConfDirectiveProperties("PB_NAME", "default", "p3p", null, null);
            String headerValue = propVals[0];
            if (headerValue != null) {
                int indexOfPolicyRef = headerValue.indexOf("policyref=\"");
                int indexOfCP = headerValue.indexOf("CP=\"");
                // Both markers follow the "P3P=" prefix written by enableP3P, so a position
                // greater than zero means the marker is present. Each value runs from the marker's
                // end, using the lengths in MBeanConstants, to the next double quote.
                if (indexOfPolicyRef > 0) {
                    int startOfPolicyUrl = indexOfPolicyRef + MBeanConstants.POLICY_REF_LEN;
                    props.put("policy-url", headerValue.substring(startOfPolicyUrl, headerValue.indexOf("\"", startOfPolicyUrl)));
                }
                if (indexOfCP > 0) {
                    int startOfCompactPolicy = indexOfCP + MBeanConstants.COMPACT_POLICY_LEN;
                    props.put("compact-policy", headerValue.substring(startOfCompactPolicy, headerValue.indexOf("\"", startOfCompactPolicy + 1)));
                }
                // "enabled" is set whenever the directive has a value, even if neither marker is
                // found.
                props.put("enabled", "true");
            }
        } catch (DirectiveNotFoundException e) {
            // Return an empty HashMap
        }
        return MetaDataHandler.processOutput("p3p", props);
    }

    /**
     * enable Strng Ciphers Requirements.
     */
    public static void enableStrongCipherRequirements(Configuration config, String vsId, HashMap uriProps, HashMap props) throws AdminException {
        HashMap props1 = MetaDataHandler.processInput("strong-ciphers", props);
        String secret_keysize = (String) props1.get("secret-keysize");
        String bongFile = (String) props1.get("bong-file");

        try {
            String uriPattern = getUriPattern(uriProps);
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);

            try {
                // The key size must parse as a Java int; a null or non-numeric value such as
                // "128bit" throws inside parseInt and is reported as an invalid key size.
                Integer.parseInt(secret_keysize);
            } catch (Exception e) {
                throw new AdminException(17, "mbeans.contentmanagementtaskbean.key_size_invalid");
            }

            oHandler.createObjConfDirective(uriPattern, "strong-ciphers", null, null, new String[] { secret_keysize, bongFile }, true);
        } catch (DirectiveAlreadyExistsException e) {
        }
    }

    /**
     * Enable ht access.
     */
    public static void enableHtAccess(Configuration config, String vsId, HashMap uriProps, HashMap props) throws AdminException {
        HashMap props1 = MetaDataHandler.processInput("htaccess", props);
        String filename = (String) props1.get("filename");
        try {
            // A missing or empty file name is stored as the literal "None".
            if (filename == null || filename.length() == 0) {
                filename = "None";
            }
            String uriPattern = getUriPattern(uriProps);
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            // The two magnus directives load and initialise the htaccess library, whose file name
            // comes from Util.getLibSuffix(). They are shared by the configuration, while the
            // obj.conf directive belongs to one URI pattern.
            oHandler.createMagnusDirective("htaccess", null, new String[] { "htaccess." + Util.getLibSuffix(), "no" }, true);
            // All three steps share one try, so if the first magnus directive already exists the
            // method stops there and no later directive is created.
            oHandler.createMagnusDirective("htaccess-init", null, null, true);
            oHandler.createObjConfDirective(uriPattern, "htaccess", null, null, new String[] { filename }, true);
        } catch (DirectiveAlreadyExistsException e) {
        }
    }

    /**
     * Get HT Access properties.
     */
    public static HashMap getHtAccessProperties(Configuration config, String vsId, HashMap uriProps) throws AdminException {
        HashMap props = new HashMap();

        try {
            String uriPattern = getUriPattern(uriProps);
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            String objectName = oHandler.getObjectNamefromObjConf(uriPattern);
            // both htaccess magnus directives must exist
            oHandler.getMagnusDirectiveProperties("htaccess", null);
            // Either magnus directive being absent throws DirectiveNotFoundException, so the
            // feature is reported as enabled only when the library directives and the pattern's
            // directive all exist.
            oHandler.getMagnusDirectiveProperties("htaccess-init", null);
            String[] allPropVals = oHandler.getObjConfDirectiveProperties("PB_NAME", objectName, "htaccess", null, null);
            props = ObjMagnusHandler.createPropertiesHashMap(ObjMagnusRegistry.getPropNames("htaccess"), allPropVals);
            props.put("enabled", "true");
        } catch (DirectiveNotFoundException e) {
        }
        return MetaDataHandler.processOutput("htaccess", props);
    }

    /**
     * Disable HT Access.
     */
    public static void disableHtAccess(Configuration config, String vsId, HashMap uriProps) throws AdminException {
        ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
        String uriPattern = getUriPattern(uriProps);
        try {
            // The pattern's directive is deleted before the check, so that this pattern no longer
            // counts as using htaccess.
            oHandler.deleteObjConfDirective(uriPattern, "htaccess", null, null, false);
            // check whether any vs still uses htaccess
            boolean featureAvailable = isFeatureAvailableForAnyVS(config, "htaccess");
            if (!featureAvailable) {
                // it means no vs is using htaccess support, hence should
                // delete htaccess magnus directives
                oHandler.deleteMagnusDirective("htaccess", null, true);
                oHandler.deleteMagnusDirective("htaccess-init", null, true);
            }
        } catch (DirectiveNotFoundException e) {
        }
    }

    /**
     * Set error page.
     */
    public static void setErrorPage(Configuration config, String vsId, HashMap uriProps, HashMap props) throws AdminException {
        HashMap props1 = MetaDataHandler.processInput("error-mapping", props);
        // The error code is read from uriProps as given; only props passes through processInput.
        String wsCode = (String) uriProps.get("code");
        String obsoleteErrorPage = (String) props1.get("error-page");
        String isPath = (String) props1.get("is-path");
        try {
            String propVals1[] = null;
            // is-path chooses the slot: "true" stores the page as a file path in the first value,
            // and anything else stores it as a URI in the second. listErrorPages reads the two
            // slots back as "path" and "uri".
            if (isPath.equalsIgnoreCase("true")) {
                propVals1 = new String[] { obsoleteErrorPage, null };
            } else {
                propVals1 = new String[] { null, obsoleteErrorPage };
            }

            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            String uriPattern = getUriPattern(uriProps);
            // The error code is the key value, so each code can have only one mapping per pattern;
            // an existing mapping for that code is kept silently.
            oHandler.createObjConfDirective(uriPattern, "error-mapping", null, wsCode, propVals1, true);
        } catch (DirectiveAlreadyExistsException e) {
        }
    }

    /**
     * List Error Pages.
     */
    public static ArrayList listErrorPages(Configuration config, String vsId, HashMap uriProps) throws AdminException {
        String[][] allDirs = null;

        ArrayList errorPageList = new ArrayList();
        ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
        String uriPattern = getUriPattern(uriProps);
        try {
            String objectName = oHandler.getObjectNamefromObjConf(uriPattern);
            allDirs = oHandler.listObjConfDirectives("PB_NAME", objectName, "error-mapping");
        } catch (DirectiveNotFoundException e) {
            // no error pages found.
        }

        if (allDirs == null) {
            return errorPageList;
        }

        String[] propNames = null;
        String wsCode = null;
        propNames = ObjMagnusHandler.getListPropNames("error-mapping");
        // Entries without a code are skipped. When both a uri and a path are stored, the uri wins
        // and is-path is "false".
        for (int i = 0; i < allDirs.length; i++) {
            HashMap propMap = ObjMagnusHandler.createPropertiesHashMap(propNames, allDirs[i]);
            wsCode = (String) propMap.get("code");
            if (wsCode != null) {
                HashMap newMap = new HashMap();
                newMap.put("code", wsCode);
                String path = (String) propMap.get("path");
                String uri = (String) propMap.get("uri");
                if (uri != null) {
                    newMap.put("is-path", "false");
                    newMap.put("error-page", uri);
                } else if (path != null) {
                    newMap.put("is-path", "true");
                    newMap.put("error-page", path);
                }
                errorPageList.add(newMap);
            }
        }
        return errorPageList;
    }

    /**
     * Create Element.
     */
    public static void create(Configuration config, String vsId, HashMap params, HashMap props) throws AdminException {
        // "element" names the directive to create and is removed so it is not read as a key or
        // property of that directive.
        String elementName = (String) params.remove("element");
        params = MetaDataHandler.processInput(elementName, params);
        props = MetaDataHandler.processInput(elementName, props);
        boolean validateKey = false;
        String keyValue = null;
        try {
            String uriPattern = getUriPattern(params);
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            keyValue = ObjMagnusHandler.getKeyValue(elementName, params);
            // For elements with a registry-known key value, a duplicate is ignored and the
            // existing directive is kept; for the others, a duplicate raises error 48 naming the
            // element and key.
            if (ObjMagnusRegistry.isKnownKeyValue(elementName)) {
                validateKey = true;
            }

            // The property values are placed in the order the registry gives for the element, from
            // the processed props.
            oHandler.createObjConfDirective(uriPattern, elementName, null, keyValue, ObjMagnusHandler.getPropertyValues(elementName, props), validateKey);
        } catch (DirectiveAlreadyExistsException e) {
            if (!validateKey) {
                throw new AdminException(48, "mbeans.common.element_already_exists", new Object[] { elementName, keyValue });
            }
        }
    }

    /**
     * enable Request Limits.
     */
    public static void enableRequestLimits(Configuration config, String vsId, HashMap params, HashMap props) throws AdminException {
        props = MetaDataHandler.processInput("vs-request-limits", props);
        String uriPattern = getUriPattern(params);
        ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
        // When no monitor name is given and a pattern is, the pattern itself becomes the monitor
        // name, so each pattern's limits are tracked on their own.
        if ((!props.containsKey("monitor")) && uriPattern != null) {
            props.put("monitor", uriPattern);
        }
        try {
            oHandler.createObjConfDirective(uriPattern, "vs-request-limits", null, null, ObjMagnusHandler.getPropertyValues("vs-request-limits", props), true);
        } catch (DirectiveAlreadyExistsException e) {
        }
    }

    /**
     * enable Document Footer.
     */
    public static void enableDocumentFooter(Configuration config, String vsId, HashMap params, HashMap props) throws AdminException {
        // These keys are read before processInput, which create applies later to this same map.
        String mime = (String) props.get("mime-type");
        if (mime == null || mime.trim().length() == 0) {
            mime = "text/html";
            props.put("mime-type", mime);
        }
        String trailer = (String) props.get("footer");
        try {
            if (trailer != null) {
                // need to escape html
                if (mime.equals("text/html")) {
                    trailer = HtmlEscapeUtil.escapeNonAscii(trailer);
                }
                // URLEncoder turns a space into "+", so "Hello World" becomes "Hello+World" and
                // then "Hello%20World". A literal "+" in the text is encoded as "%2B" and is not
                // affected by the replacement.
                String urlEncodedTrailer = URLEncoder.encode(trailer, "UTF-8");
                String encodedSpace = "+";
                if (urlEncodedTrailer.contains(encodedSpace)) {
                    urlEncodedTrailer = urlEncodedTrailer.replace(encodedSpace, "%20");
                }
                props.put("footer", urlEncodedTrailer);
            }
        } catch (UnsupportedEncodingException e) {
        }
        if (params == null) {
            params = new HashMap();
        }
        // The actual creation goes through the generic create path with the element name set here.
        params.put("element", "document-footer");
        create(config, vsId, params, props);
    }

    /**
     * List the Document Dirs.
     */
    public static ArrayList listDocumentDirs(Configuration config, String vsId) throws AdminException {
        ArrayList docDirProps = new ArrayList();

        ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
        // A null object name together with "PB_NAME" selects the scope searched for
        // document-directory directives.
        String[][] allDirs = oHandler.listObjConfDirectives("PB_NAME", null, "document-directory");
        if (allDirs == null) {
            return docDirProps;
        }

        String propNames[] = ObjMagnusHandler.getListPropNames("document-directory");
        for (int i = 0; i < allDirs.length; i++) {
            HashMap propMap = ObjMagnusHandler.createPropertiesHashMap(propNames, allDirs[i]);
            // Only entries without a "name" value are listed.
            if (((String) propMap.get("name")) == null) {
                propMap = MetaDataHandler.processOutput("document-directory", propMap);
                docDirProps.add(propMap);
            }
        }
        return docDirProps;
    }

    /**
     * Delete element.
     */
    public static void delete(Configuration config, String vsId, HashMap params) throws AdminException {
        String elementName = (String) params.remove("element");
        params = MetaDataHandler.processInput(elementName, params);
        boolean errorIfNotFound = true;
        String uriPattern = getUriPattern(params);
        ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
        String keyValue = ObjMagnusHandler.getKeyValue(elementName, params);
        // For registry-known key values a missing directive is not an error, so deleting it again
        // does nothing.
        if (ObjMagnusRegistry.isKnownKeyValue(elementName)) {
            errorIfNotFound = false;
        }
        try {
            oHandler.deleteObjConfDirective(uriPattern, elementName, keyValue, null, true);
        } catch (DirectiveNotFoundException e) {
            if (errorIfNotFound) {
                throw new AdminException(49, "mbeans.common.element_not_found", new Object[] { elementName, keyValue });
            }
        }
    }

    /**
     * Get properties.
     */
    public static HashMap getProperties(Configuration config, String vsId, HashMap params) throws AdminException {
        String elementName = (String) params.remove("element");
        params = MetaDataHandler.processInput(elementName, params);
        String uriPattern = getUriPattern(params);
        ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
        HashMap props;
        String keyValue = ObjMagnusHandler.getKeyValue(elementName, params);
        try {
            String objectName = oHandler.getObjectNamefromObjConf(uriPattern);
            String propVals[] = oHandler.getObjConfDirectiveProperties("PB_NAME", objectName, elementName, keyValue, null);
            props = ObjMagnusHandler.createPropertiesHashMap(ObjMagnusRegistry.getPropNames(elementName), propVals);
        } catch (DirectiveNotFoundException e) {
            // A missing directive with a registry-known key value gives an empty map, not an
            // error, and the empty map skips processOutput.
            if (!ObjMagnusRegistry.isKnownKeyValue(elementName)) {
                throw new AdminException(49, "mbeans.common.element_not_found", new Object[] { elementName, keyValue });
            }
            return new HashMap();
        }
        return MetaDataHandler.processOutput(elementName, props);
    }

    /**
     * Get default content type.
     */
    public static HashMap getDefaultContentType(Configuration config, String vsId, HashMap uriProps) throws AdminException {
        HashMap props1 = MetaDataHandler.processInput("force-type", uriProps);
        String propVals[] = null;
        HashMap propMap = null;
        ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
        String uriPattern = null;
        String objectName = null;

        try {
            // The default object's force-type values form the base result; a missing directive
            // starts from an empty map.
            propVals = oHandler.getObjConfDirectiveProperties("PB_NAME", "default", "force-type", null, null);
            propMap = ObjMagnusHandler.createPropertiesHashMap(ObjMagnusRegistry.getPropNames("force-type"), propVals);
        } catch (DirectiveNotFoundException e) {
            propMap = new HashMap();
        }

        // Overriding the defaults if the pattern does exist
        try {
            uriPattern = getUriPattern(props1);
            objectName = oHandler.getObjectNamefromObjConf(uriPattern);
            propVals = oHandler.getObjConfDirectiveProperties("PB_NAME", objectName, "force-type", null, null);
            HashMap newPropMap = ObjMagnusHandler.createPropertiesHashMap(ObjMagnusRegistry.getPropNames("force-type"), propVals);
            // Values set on the pattern's own object replace the defaults key by key, and keys set
            // only in the default object stay as they are.
            propMap.putAll(newPropMap);
        } catch (DirectiveNotFoundException e) {
            // Just return the defaults
        }
        return MetaDataHandler.processOutput("force-type", propMap);
    }

    /**
     * Get Document Footer properties.
     */
    public static HashMap getDocFooterProperties(Configuration config, String vsId, HashMap uriProps) throws AdminException {
        HashMap props;
        try {
            String uriPattern = getUriPattern(uriProps);
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            String objectName = oHandler.getObjectNamefromObjConf(uriPattern);
            String propVals[] = oHandler.getObjConfDirectiveProperties("PB_NAME", objectName, "document-footer", null, null);
            props = ObjMagnusHandler.createPropertiesHashMap(ObjMagnusRegistry.getPropNames("document-footer"), propVals);
            props.put("enabled", "true");
        } catch (DirectiveNotFoundException e) {
            props = new HashMap();
        }

        // unescape trailer
        String trailer = (String) props.get("trailer");
        try {
            if (trailer != null) {
                trailer = URLDecoder.decode(trailer, "UTF-8");
                trailer = HtmlEscapeUtil.unescape(trailer);
                props.put("trailer", trailer);
            }
        } catch (UnsupportedEncodingException e) {
        }
        return MetaDataHandler.processOutput("document-footer", props);
    }

    /**
     * Get Properties with Enabled property.
     */
    public static HashMap getPropertiesWithEnabled(Configuration config, String vsId, HashMap uriProps) throws AdminException {
        HashMap props;
        // The element name is removed from the caller's own map, so a caller reusing that map must
        // set "element" again; getFeatureProperties passes a clone for this reason.
        String elementName = (String) uriProps.remove("element");
        HashMap props1 = MetaDataHandler.processInput(elementName, uriProps);
        try {
            String uriPattern = getUriPattern(props1);
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            String objectName = oHandler.getObjectNamefromObjConf(uriPattern);
            // The key value comes from the processed map, so for keyed elements the lookup uses
            // the same key that create would have written.
            String propVals[] = oHandler.getObjConfDirectiveProperties("PB_NAME", objectName, elementName, ObjMagnusHandler.getKeyValue(elementName, props1), null);
            props = ObjMagnusHandler.createPropertiesHashMap(ObjMagnusRegistry.getPropNames(elementName), propVals);
            props.put("enabled", "true");
        } catch (DirectiveNotFoundException e) {
            props = new HashMap();
        }
        return MetaDataHandler.processOutput(elementName, props);
    }

    /**
     * Set properties.
     */
    public static void setProperties(Configuration config, String vsId, HashMap params, HashMap props) throws AdminException {
        String elementName = (String) params.remove("element");
        params = MetaDataHandler.processInput(elementName, params);
        props = MetaDataHandler.processInput(elementName, props);
        String keyValue = null;
        String propVals[] = null;
        ObjMagnusHandler oHandler = null;
        String uriPattern = getUriPattern(params);
        try {
            oHandler = new ObjMagnusHandler(config, vsId);
            propVals = ObjMagnusHandler.getPropertyValues(elementName, props);
            keyValue = ObjMagnusHandler.getKeyValue(elementName, params);
            String objectName = oHandler.getObjectNamefromObjConf(uriPattern);
            oHandler.setObjConfDirectiveProperties("PB_NAME", objectName, elementName, keyValue, null, propVals, false);
        } catch (DirectiveNotFoundException e) {
            // For elements with a registry-known key value, a missing directive is created with
            // the new values; for the others, a missing directive is an error.
            if (!ObjMagnusRegistry.isKnownKeyValue(elementName)) {
                throw new AdminException(49, "mbeans.common.element_not_found", new Object[] { elementName, keyValue });
            }
            try {
                oHandler.createObjConfDirective(uriPattern, elementName, null, keyValue, propVals, true);
            } catch (DirectiveAlreadyExistsException e1) {
            }
        }
    }

    /**
     * Set Request Limits.
     */
    public static void setRequestLimits(Configuration config, String vsId, HashMap uriProps, HashMap props) throws AdminException {
        ObjMagnusHandler handler = new ObjMagnusHandler(config, vsId);
        // A null vsId means configuration-wide limits, kept in the magnus config-request-limits
        // directive; otherwise the pattern's vs-request-limits directive is updated.
        if (vsId == null) {
            // Set config-request-limits
            String timeout = null;
            props = MetaDataHandler.processInput("config-request-limits", props);
            // Only timeout is handled. A non-null value creates the magnus directive, and if it
            // already exists that exception is ignored. A timeout given as null deletes the
            // directive.
            if (props.containsKey("timeout")) {
                timeout = (String) props.remove("timeout");
                if (timeout != null) {
                    try {
                        handler.createMagnusDirective("config-request-limits", null, new String[] { timeout }, true);
                    } catch (DirectiveAlreadyExistsException e1) {
                        // directive already exists. so ignore the exception and
                        // set the timeout
                    }
                } else {
                    try {
                        handler.deleteMagnusDirective("config-request-limits", null, true);
                    } catch (DirectiveNotFoundException e1) {
                        // directive does not exists. so ignore the exception
                    }
                }
            }
            // Any key left after timeout was removed is unsupported, and the error names one of
            // them.
            if (props.size() > 0) {
                Object key = props.keySet().iterator().next();
                throw new AdminException(49, "mbeans.common.no_such_property", new Object[] { key });
            }
        } else {
            props = MetaDataHandler.processInput("vs-request-limits", props);
            String uriPattern = getUriPattern(uriProps);
            String objName = null;
            try {
                // Request limits must already be enabled on the pattern; a missing object gives
                // error 51 and a missing directive gives error 56, so this method never creates
                // the directive.
                objName = handler.getObjectNamefromObjConf(uriPattern);
            } catch (DirectiveNotFoundException e) {
                throw new AdminException(51, "mbeans.contentmanagementtaskbean.feature_not_enabled", new Object[] { uriPattern });
            }
            try {
                handler.setObjConfDirectivePropertyMap("PB_NAME", objName, "vs-request-limits", null, props);
            } catch (DirectiveNotFoundException e) {
                throw new AdminException(56, "mbeans.contentmanagementtaskbean.request_limits_disabled", new Object[] { vsId });
            }
        }
    }

    /**
     * Get Request Limits properties.
     */
    public static HashMap getRequestLimits(Configuration config, String vsId, HashMap uriProps) throws AdminException {
        ObjMagnusHandler handler = new ObjMagnusHandler(config, vsId);
        if (vsId == null) {
            // Get config-request-limits
            String[] allPropVals = null;
            try {
                // With no magnus directive, null values are passed on, and createPropertiesHashMap
                // with processOutput supply whatever the metadata defines.
                allPropVals = handler.getMagnusDirectiveProperties("config-request-limits", null);
            } catch (DirectiveNotFoundException e) {
                // set allPropVals to null and let properties be set to default
                // values
            }
            HashMap props = ObjMagnusHandler.createPropertiesHashMap(ObjMagnusRegistry.getMagPropNames("config-request-limits"), allPropVals);
            return MetaDataHandler.processOutput("config-request-limits", props);
        } else {
            String uriPattern = getUriPattern(uriProps);
            String objName = null;
            HashMap props = null;
            try {
                objName = handler.getObjectNamefromObjConf(uriPattern);
                props = handler.getObjConfDirectivePropertyMap("PB_NAME", objName, "vs-request-limits", null);
                props.put("enabled", "true");
            } catch (DirectiveNotFoundException e) {
                props = new HashMap();
            }
            return MetaDataHandler.processOutput("vs-request-limits", props);
        }
    }

    /**
     * Set Directory listing properties.
     */
    public static void setDirListingProperties(Configuration config, String vsId, HashMap uriProps) throws AdminException {
        uriProps = MetaDataHandler.processInput("directory-listing", uriProps);
        String isEnabled = (String) uriProps.get("enabled");
        String indexStyle = (String) uriProps.get("index-style");
        String errorPage = (String) uriProps.get("error-page");
        // Only "true" (case-insensitive) enables listing. The style defaults to "fancy", and any
        // style other than "simple" also gives fancy.
        if (isEnabled != null && isEnabled.equalsIgnoreCase("true")) {
            if (indexStyle == null) {
                indexStyle = "fancy";
            }
            if (indexStyle.equalsIgnoreCase("simple")) {
                setSimpleDirectoryPref(config, vsId);
            } else {
                setFancyDirectoryPref(config, vsId);
            }
        } else {
            setNoneDirectoryPref(config, vsId, errorPage);
        }
    }

    /**
     * Set default content type.
     */
    public static void setDefaultContentType(Configuration config, String vsId, HashMap uriProps, HashMap props) throws AdminException {
        String objectName = null;
        try {
            String uriPattern = getUriPattern(uriProps);
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            String charset = (String) props.get("charset");
            String contentType = (String) props.get("content-type");
            // content-type is required, while charset may be absent.
            if (contentType == null) {
                throw new AdminException(17, "mbeans.contentmanagementtaskbean.content_type_cannot_be_null");
            }
            String propVal[] = null;
            boolean dirExists = true;
            try {
                objectName = oHandler.getObjectNamefromObjConf(uriPattern);
                oHandler.getObjConfDirectiveProperties("PB_NAME", objectName, "force-type", null, null);
            } catch (DirectiveNotFoundException e) {
                dirExists = false;
            }

            // if the user just provides empty string to charset, we will use
            // 'NONE'
            // as the value
            if (charset != null && charset.trim().length() == 0) {
                charset = "NONE";
            }
            propVal = new String[] { contentType, charset };
            // The existence check decides between updating the pattern's existing force-type
            // directive in place and creating a new one.
            if (dirExists) {
                oHandler.setObjConfDirectiveProperties("PB_NAME", objectName, "force-type", null, null, propVal, false);
            } else {
                oHandler.createObjConfDirective(uriPattern, "force-type", null, null, propVal, true);
            }

        } catch (DirectiveNotFoundException e) {
        } catch (DirectiveAlreadyExistsException e) {
        }
    }

    /**
     * Get Dir listing properties.
     */
    public static HashMap getDirListingProperties(Configuration config, String vsId) throws AdminException {
        HashMap props = new HashMap();

        HashMap listenerProps = new HashMap();
        listenerProps.put("element", "index-common");
        // The three index directives are checked in order: index-common means fancy, index-simple
        // means simple, and otherwise listing is disabled, with any index-error path reported as
        // the error page.
        HashMap resultMap = getProperties(config, vsId, listenerProps);
        if ((resultMap != null) && (resultMap.size() > 0)) {
            props.put("enabled", "true");
            props.put("index-style", "fancy");
        } else {
            listenerProps.put("element", "index-simple");
            resultMap = getProperties(config, vsId, listenerProps);
            if ((resultMap != null) && (resultMap.size() > 0)) {
                props.put("enabled", "true");
                props.put("index-style", "simple");
            } else {
                props.put("enabled", "false");
                listenerProps.put("element", "index-error");
                HashMap errorResult = getProperties(config, vsId, listenerProps);
                if (errorResult != null) {
                    props.put("error-page", errorResult.get("path"));
                }
            }
        }
        return props;
    }

    /*
     * Helper function which sets Directory listing properties to simple
     */
    private static void setSimpleDirectoryPref(Configuration config, String vsId) throws AdminException {
        String elementName = null;
        try {
            ObjMagnusHandler handler = new ObjMagnusHandler(config, vsId);
            elementName = "index-simple";
            // Any existing fancy or error index directive is removed before the simple one is
            // added, so the default object holds at most one listing mode; a
            // DirectiveNotFoundException or DirectiveAlreadyExistsException from any step ends the
            // method through the catches below.
            handler.deleteObjConfDirective("PB_NAME", "default", null, "index-common", null, null, null, false);
            handler.deleteObjConfDirective("PB_NAME", "default", null, "index-error", null, null, null, false);
            handler.createObjConfDirective("PB_NAME", "default", elementName, null, null, null, new String[] { "(GET|HEAD)", "magnus-internal/directory" }, true, false);
            // delete the "document-directory /mc-icons" directive
            handler.deleteObjConfDirective(null, "document-directory", "/mc-icons", null, false);
        } catch (DirectiveAlreadyExistsException e) {
        } catch (DirectiveNotFoundException e) {
        }
    }

    /*
     * Helper function which sets Directory listing properties to fancy
     */
    private static void setFancyDirectoryPref(Configuration config, String vsId) throws AdminException {
        String elementName = null;
        try {
            ObjMagnusHandler handler = new ObjMagnusHandler(config, vsId);
            elementName = "index-common";
            // delete index listings from "default" if they exist
            handler.deleteObjConfDirective("PB_NAME", "default", null, "index-simple", null, null, null, false);
            handler.deleteObjConfDirective("PB_NAME", "default", null, "index-error", null, null, null, false);
            // create index listings in default
            handler.createObjConfDirective("PB_NAME", "default", elementName, null, null, null, new String[] { "(GET|HEAD)", "magnus-internal/directory" }, true, false);
            // create the "document-directory /mc-icons" directive
            handler.createObjConfDirective(null, "document-directory", null, "/mc-icons", new String[] { "${WS_INSTALL_ROOT}/lib/icons", "es-internal" }, false);
        } catch (DirectiveAlreadyExistsException e) {
        } catch (DirectiveNotFoundException e) {
        }

    }

    /*
     * Helper function which disables Directory listing, optionally with an error page
     */
    private static void setNoneDirectoryPref(Configuration config, String vsId, String errorPage) throws AdminException {
        String elementName = null;
        try {
            ObjMagnusHandler handler = new ObjMagnusHandler(config, vsId);
            elementName = "index-simple";
            handler.deleteObjConfDirective("PB_NAME", "default", null, "index-simple", null, null, null, false);
            handler.deleteObjConfDirective("PB_NAME", "default", null, "index-common", null, null, null, false);
            // A non-blank error page replaces listing with an index-error directive serving that
            // page for GET and HEAD; otherwise any old index-error directive is removed.
            if ((errorPage != null) && (errorPage.trim().length() > 0)) {
                elementName = "index-error";
                handler.createObjConfDirective("PB_NAME", "default", elementName, null, null, null, new String[] { "(GET|HEAD)", errorPage }, true, false);
            } else {
                handler.deleteObjConfDirective("PB_NAME", "default", null, "index-error", null, null, null, false);
            }
            // delete the "document-directory /mc-icons" directive
            handler.deleteObjConfDirective(null, "document-directory", "/mc-icons", null, false);
        } catch (DirectiveAlreadyExistsException e) {
        } catch (DirectiveNotFoundException e) {
        }

    }

    /**
     * Get symlinks properties.
     */
    public static HashMap getSymLinksProperties(Configuration config, String vsId, HashMap uriProps) throws AdminException {
        HashMap props = new HashMap();

        String uriPattern = getUriPattern(uriProps);
        HashMap symlinkProps = getSymLinksProperties(new ObjMagnusHandler(config, vsId), uriPattern);

        if (symlinkProps != null) {
            String disableStr = (String) symlinkProps.get("disable");
            // The disable string holds flag letters: "s" turns soft links off, "o" allows them
            // only when owners match, and "h" turns hard links off. "s" wins over "o", so "oh"
            // gives soft links on-owner-match and hard links false.
            if (disableStr != null) {
                if (disableStr.indexOf("s") != -1) {
                    props.put("allow-soft-links", "false");
                } else if (disableStr.indexOf("o") != -1) {
                    props.put("allow-soft-links", "on-owner-match");
                } else {
                    props.put("allow-soft-links", "true");
                }
                if (disableStr.indexOf("h") != -1) {
                    props.put("allow-hard-links", "false");
                } else {
                    props.put("allow-hard-links", "true");
                }
            } else {
                props.put("allow-hard-links", "true");
                props.put("allow-soft-links", "true");
            }

            String dir = (String) symlinkProps.get("dir");
            if (dir != null) {
                props.put("dir", dir);
            }
        } else {
            // With no sym-links directive both kinds of link are reported as allowed.
            props.put("allow-hard-links", "true");
            props.put("allow-soft-links", "true");
        }
        return MetaDataHandler.processOutput("sym-links", props);
    }

    /**
     * Set symlinks properties.
     */
    public static void setSymLinksProperties(Configuration config, String vsId, HashMap uriProps, HashMap props) throws AdminException {
        props = MetaDataHandler.processInput("sym-links", props);
        String dir = (String) props.get("dir");

        try {
            String uriPattern = getUriPattern(uriProps);
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            HashMap symlinkProps = getSymLinksProperties(oHandler, uriPattern);
            String origDisable = null;

            if (symlinkProps != null) {
                origDisable = (String) symlinkProps.get("disable");
                // Values missing from the request are kept: dir falls back to the stored
                // directory, and getDisableStr keeps the stored flag for any link type not given.
                if (!props.containsKey("dir")) {
                    dir = (String) symlinkProps.get("dir");
                }
            }

            String newDisable = getDisableStr(origDisable, (String) props.get("allow-soft-links"), (String) props.get("allow-hard-links"));

            // When no flag letter and no directory remain, the directive is deleted, since it
            // would carry no settings.
            if (newDisable == null && dir == null) {
                oHandler.deleteObjConfDirective(uriPattern, "sym-links", null, null, false);
            } else {
                oHandler.createObjConfDirective(uriPattern, "sym-links", null, null, new String[] { dir, newDisable }, true);
            }
        } catch (DirectiveNotFoundException e) {
        } catch (DirectiveAlreadyExistsException e) {
        }
    }

    /**
     * enable Precompressed Content.
     */
    public static void enablePrecompressedContent(Configuration config, String vsId, HashMap uriProps, HashMap props) throws AdminException {
        uriProps = MetaDataHandler.processInput("precompression", uriProps);
        try {
            // Existing compression directives are removed first, so enabling again writes fresh
            // values instead of running into DirectiveAlreadyExistsException.
            disablePrecompressedContent(config, vsId, uriProps);
        } catch (AdminException ae) {
            // Might be already disabled
        }

        props = MetaDataHandler.processInput("precompression", props);
        String uriPattern = getUriPattern(uriProps);
        ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
        String elementName = "find-compressed";
        String[] propVals = null;

        try {
            propVals = ObjMagnusHandler.getPropertyValues(elementName, props);
            oHandler.createObjConfDirective(uriPattern, elementName, null, null, propVals, false);
        } catch (DirectiveAlreadyExistsException e) {
        }

        String compressFile = (String) props.get("compress-file");
        // The compress-file directive is added only for the exact value "true"; with any other
        // value only find-compressed is enabled.
        if (compressFile == null || !compressFile.equals("true")) {
            return;
        }

        elementName = "compress-file";

        try {
            propVals = ObjMagnusHandler.getPropertyValues(elementName, props);
            oHandler.createObjConfDirective(uriPattern, elementName, null, null, propVals, false);
        } catch (DirectiveAlreadyExistsException e) {
        }
    }

    /**
     * disable Precompressed Content.
     */
    public static void disablePrecompressedContent(Configuration config, String vsId, HashMap uriProps) throws AdminException {

        ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
        String uriPattern = getUriPattern(uriProps);

        for (String elementName : PRECOMPRESSION_DIRECTIVES) {
            try {
                // Each directive is deleted in its own try, so a missing find-compressed does not
                // stop compress-file from being removed.
                oHandler.deleteObjConfDirective(uriPattern, elementName, null, null, true);
            } catch (DirectiveNotFoundException e) {
            }
        }
    }

    /*
     * Helper method which reads the precompressed content properties.
     */
    public static HashMap getPrecompressedContentProp(Configuration config, String vsId, HashMap uriProps) throws AdminException {
        ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
        // Delegates to the overload below, which filterPatterns also calls with a handler it
        // already holds.
        return getPrecompressedContentProp(oHandler, uriProps);
    }

    public static HashMap getPrecompressedContentProp(ObjMagnusHandler oHandler, HashMap uriProps) throws AdminException {
        uriProps = MetaDataHandler.processInput("precompression", uriProps);

        String uriPattern = getUriPattern(uriProps);
        String elementName;
        HashMap propMap1 = null;
        String objectName;

        try {
            objectName = oHandler.getObjectNamefromObjConf(uriPattern);
            elementName = "find-compressed";
            // find-compressed alone marks precompression as enabled; its property map starts the
            // result.
            propMap1 = oHandler.getObjConfDirectivePropertyMap("PB_NAME", objectName, elementName, null);
            propMap1.put("enabled", "true");
        } catch (DirectiveNotFoundException e) {
            // Create new HashMap
            propMap1 = new HashMap();
        }

        try {
            objectName = oHandler.getObjectNamefromObjConf(uriPattern);
            elementName = "compress-file";
            HashMap propMap2 = oHandler.getObjConfDirectivePropertyMap("PB_NAME", objectName, elementName, null);
            // compress-file values are merged over the find-compressed ones, and compress-file is
            // then reported as "true" and enabled even if find-compressed is missing.
            propMap1.putAll(propMap2);
            propMap1.put("enabled", "true");
            propMap1.put("compress-file", "true");
        } catch (DirectiveNotFoundException e) {

        }
        return MetaDataHandler.processOutput("precompression", propMap1);
    }

    /**
     * List the uri-patterns of given VS.
     */
    public static ArrayList listUriPatterns(Configuration config, String vsId, String features) throws AdminException {

        if (vsId == null || vsId.trim().length() == 0) {
            throw new AdminException(17, "mbeans.common.specify_valid_vs_name");
        }

        // The feature must be a key of featureKeys, so "compression" and "misc" are not accepted
        // here; getFeatureProperties maps those to other feature names or to null.
        if (features != null) {
            ArrayList featureKeysList = new ArrayList(featureKeys.keySet());
            if (!featureKeysList.contains(features)) {
                throw new AdminException(17, "mbeans.common.specify_valid_feature_name", new Object[] { featureKeysList });
            }
        }

        ArrayList list = new ArrayList();
        String[][] oList = null;
        String[] propNames = null;
        ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
        // list the assign-name directives
        oList = oHandler.listObjConfDirectives("PB_NAME", "default", "assign-name");
        if (oList == null) {
            return list;
        }
        propNames = ObjMagnusHandler.getListPropNames("assign-name");
        for (int i = 0; i < oList.length; i++) {
            HashMap propMap = ObjMagnusHandler.createPropertiesHashMap(propNames, oList[i]);
            String uriPrefix = (String) propMap.get("from");
            if (uriPrefix != null) {
                list.add(uriPrefix);
            }
        }
        if (features != null) {
            // With a feature name, only the patterns where that feature is enabled are kept.
            list = filterPatterns(oHandler, list, features);
        }

        return list;
    }

    // for access-log

    /**
     * Get access log properties.
     */
    public static HashMap getAccessLogProperties(Configuration config, String vsId, HashMap uriProps) throws AdminException {
        try {
            ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
            String uriPattern = getUriPattern(uriProps);
            String objectName = oHandler.getObjectNamefromObjConf(uriPattern);
            // The access-log directive of a pattern is keyed by the pattern itself.
            String propVals[] = oHandler.getObjConfDirectiveProperties("PB_NAME", objectName, "flex-log", uriPattern, null);
            HashMap logProperties = ObjMagnusHandler.createPropertiesHashMap(ObjMagnusRegistry.getPropNames("flex-log"), propVals);

            return MetaDataHandler.processOutput("flex-log", logProperties);
        } catch (DirectiveNotFoundException e) {
            HashMap map = new HashMap();
            // A missing directive returns {"enabled": "false"} directly, without passing through
            // processOutput.
            map.put("enabled", "false");
            return map;
        }
    }

    /**
     * Set access log properties.
     */
    public static void setAccessLogProperties(Configuration config, String vsId, HashMap uriProps, HashMap props) throws AdminException {

        ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
        String uriPattern = getUriPattern(uriProps);
        String logName = null;
        String objectName = null;
        // props is read without processInput; only "log-ip" is used, as the second directive value
        // after the pattern.
        logName = (String) props.get("log-ip");
        try {
            objectName = oHandler.getObjectNamefromObjConf(uriPattern);
            oHandler.getObjConfDirectiveProperties("PB_NAME", objectName, "flex-log", uriPattern, null);
        } catch (DirectiveNotFoundException e) {
            // A missing directive is created and the method returns. A directive that already
            // exists is ignored.
            try {
                // The pattern is both the key and the first value, matching the lookup in
                // getAccessLogProperties.
                oHandler.createObjConfDirective(uriPattern, "flex-log", (String) null, uriPattern, new String[] { uriPattern, logName }, true);
            } catch (DirectiveAlreadyExistsException ex) {
            }
            return;
        }

        try {
            // An existing directive is updated in place with the same two values used when
            // creating it.
            oHandler.setObjConfDirectiveProperties("PB_NAME", objectName, "flex-log", uriPattern, null, new String[] { uriPattern, logName }, false);

        } catch (DirectiveNotFoundException ex) {
        }

    }

    /**
     * Delete access log.
     */
    public static void deleteAccessLog(Configuration config, String vsId, HashMap uriProps) throws AdminException {
        ObjMagnusHandler oHandler = new ObjMagnusHandler(config, vsId);
        String uriPattern = getUriPattern(uriProps);
        try {
            // The pattern is passed as the key value, so only the flex-log directive written for
            // this pattern is removed.
            oHandler.deleteObjConfDirective(uriPattern, "flex-log", uriPattern, null, false);

        } catch (DirectiveNotFoundException ex) {
        }
    }

    /*
     * Helper method to get symlinks
     */
    private static HashMap getSymLinksProperties(ObjMagnusHandler oHandler, String uriPattern) throws AdminException {
        HashMap propMap;
        String[] propVals;
        try {
            String objectName = oHandler.getObjectNamefromObjConf(uriPattern);
            propVals = oHandler.getObjConfDirectiveProperties("PB_NAME", objectName, "sym-links", null, null);
            propMap = ObjMagnusHandler.createPropertiesHashMap(ObjMagnusRegistry.getPropNames("sym-links"), propVals);
        } catch (DirectiveNotFoundException e) {
            // Symlink parameters not set for the uri-pattern
            return null;
        }
        return propMap;
    }

    private static Character getHlDisable(String disableStr) {
        Character retVal = null;

        // Returns 'h' when the stored disable string turns hard links off, and null otherwise,
        // including when no string is stored.
        if ((disableStr != null) && (disableStr.indexOf("h") != -1)) {
            retVal = new Character('h');
        }
        return retVal;
    }

    private static Character getSlDisable(String disableStr) {
        Character retVal = null;
        if (disableStr != null) {
            // 's' takes precedence over 'o', matching how getSymLinksProperties reports a string
            // that holds both letters.
            if (disableStr.indexOf("s") != -1) {
                retVal = new Character('s');
            } else if (disableStr.indexOf("o") != -1) {
                retVal = new Character('o');
            }
        }

        return retVal;
    }

    private static String getDisableStr(String origDisable, String softLinks, String hardLinks) {
        Character softLinksDisable = null;
        Character hardLinksDisable = null;

        // A request value replaces the stored flag; a missing request value keeps the stored one.
        // With stored "sh", softLinks "true" and hardLinks null, the soft flag is dropped and 'h'
        // kept, giving "h".
        if (softLinks != null) {
            if (softLinks.equalsIgnoreCase("false")) {
                softLinksDisable = new Character('s');
            } else if (softLinks.equalsIgnoreCase("on-owner-match")) {
                softLinksDisable = new Character('o');
            }
        } else {
            softLinksDisable = getSlDisable(origDisable);
        }

        if (hardLinks != null) {
            if (hardLinks.equalsIgnoreCase("false")) {
                hardLinksDisable = new Character('h');
            }
        } else {
            hardLinksDisable = getHlDisable(origDisable);
        }

        // Null tells setSymLinksProperties that no link restriction remains.
        if (softLinksDisable == null && hardLinksDisable == null) {
            return null;
        }
        // The soft-link letter always comes before "h", so the result is one of "s", "o", "h",
        // "sh" or "oh".
        StringBuffer newVal = new StringBuffer();
        if (softLinksDisable != null) {
            newVal.append(softLinksDisable);
        }
        if (hardLinksDisable != null) {
            newVal.append(hardLinksDisable);
        }
        return newVal.toString();
    }

    // Should be accessible only inside package
    static String getUriPattern(Map uriProps) throws AdminException {
        if (uriProps != null) {
            String uriPattern = (String) uriProps.get("uri-pattern");
            if (uriPattern != null) {
                uriPattern = uriPattern.trim();
                if (uriPattern.length() == 0) {
                    throw new AdminException(51, "mbeans.serverconfigtaskbean.null_uri");
                } else {
                    return uriPattern;
                }
            }
        }
        return null;
    }

    private static String getIfExpression(HashMap uriProps) {
        if (uriProps != null) {
            String ifExp = (String) uriProps.get("condition");
            if (ifExp != null && ifExp.trim().length() > 0) {
                return ifExp;
            } else {
                return null;
            }
        }
        return null;
    }

    private static ArrayList filterPatterns(ObjMagnusHandler oHandler, ArrayList patternList, String feature) throws AdminException {
        // The loops run over a copied array because matches are removed from patternList during
        // the scan, which would break an iterator over the list itself.
        String[] patternArray = (String[]) patternList.toArray(new String[patternList.size()]);
        // Features with a directive name in featureKeys keep a pattern only when that directive
        // exists in the pattern's object. Features mapped to null need the special checks below.
        if (featureKeys.get(feature) != null) {
            for (String pattern : patternArray) {
                try {
                    String objNames = oHandler.getObjectNamefromObjConf(pattern);
                    oHandler.getObjConfDirectiveProperties("PB_NAME", objNames, (String) featureKeys.get(feature), null, null);
                } catch (DirectiveNotFoundException e) {
                    patternList.remove(pattern);
                }
            }
        } else if (feature.equals("error-page")) {
            for (String pattern : patternArray) {
                String[][] dirDescList = null;
                try {
                    String objName = oHandler.getObjectNamefromObjConf(pattern);
                    dirDescList = oHandler.listObjConfDirectives("PB_NAME", objName, "error-mapping");
                }
                // Exception can be thrown when no object name is found
                catch (DirectiveNotFoundException e) {
                }
                // A pattern whose object cannot be found is treated the same as one with no
                // error-mapping directives.
                if ((dirDescList == null) || (dirDescList.length == 0)) {
                    // No error-mapping directive found
                    patternList.remove(pattern);
                }
            }
        } else if (feature.equals("cgi-file-type")) {
            for (String pattern : patternArray) {
                if (!CGITaskBean.isCGIFileTypeEnabled(oHandler, pattern)) {
                    patternList.remove(pattern);
                }
            }
        } else if (feature.equals("fastcgi")) {
            for (String pattern : patternArray) {
                HashMap uriProps = new HashMap();
                uriProps.put("uri-pattern", pattern);
                // A pattern is kept for fastcgi only if FastCGITaskBean lists at least one handler
                // for it.
                ArrayList fastcgiHandlers = FastCGITaskBean.listFastCGIHandlers(oHandler, uriProps);
                if ((fastcgiHandlers == null) || (fastcgiHandlers.size() == 0)) {
                    patternList.remove(pattern);
                }
            }
        } else if (feature.equals("precompressed-content")) {
            for (String pattern : patternArray) {
                HashMap featureMap = new HashMap();
                featureMap.put("uri-pattern", pattern);
                HashMap enabledProps = getPrecompressedContentProp(oHandler, featureMap);
                // For precompressed content, the pattern stays only when the reader returns a
                // non-empty map whose "enabled" value is not "false".
                if ((enabledProps == null) || (enabledProps.size() == 0) || ((String) enabledProps.get("enabled")).equals("false")) {
                    patternList.remove(pattern);
                }
            }
        }

        return patternList;
    }

    // feature name -> obj.conf element which marks the feature as enabled
    private static final HashMap featureKeys = new HashMap();
    static {
        // Keys are the feature names listUriPatterns accepts. A value is the obj.conf element
        // whose presence marks the feature as enabled, and a null value sends filterPatterns to a
        // feature-specific check.
        featureKeys.put("precompressed-content", null);
        featureKeys.put("on-demand-compression", "dynamic-compression");
        featureKeys.put("secretkey-restriction", "strong-ciphers");
        featureKeys.put("parsed-html", "shtml-service");
        featureKeys.put("symlinks", "sym-links");
        featureKeys.put("htaccess", "htaccess");
        featureKeys.put("document-footer", "document-footer");
        featureKeys.put("cache-control", "cache-control");
        featureKeys.put("access-log", "flex-log");
        featureKeys.put("request-limits", "vs-request-limits");
        featureKeys.put("error-page", null);
        featureKeys.put("cgi-file-type", null);
        featureKeys.put("fastcgi", null);
    }

    // feature name -> method of this class which reads its properties
    private static HashMap<String, String> featureFunctionMap = new HashMap<String, String>();
    static {
        // Values are method names in this class, each taking (Configuration, String, HashMap),
        // which getFeatureProperties finds by reflection; renaming one of those methods breaks its
        // feature here without a compile error.
        featureFunctionMap.put("document-footer", "getDocFooterProperties");
        featureFunctionMap.put("error-page", "listErrorPages");
        featureFunctionMap.put("parsed-html", "getParsedHtmlProperties");
        featureFunctionMap.put("compression", "getCompressionProperties");
        featureFunctionMap.put("secretkey-restriction", "getPropertiesWithEnabled");
        featureFunctionMap.put("htaccess", "getHtAccessProperties");
        featureFunctionMap.put("request-limits", "getRequestLimits");
        featureFunctionMap.put("misc", "getMiscProperties");
    }

    /*
     * Validate for the request limit requests limits which cannot be negative
     */
    public static void validateReqLimits(MetaDataHandler.ValidationContext context, HashMap props) throws AdminException {

        Iterator keysItr = props.keySet().iterator();
        String key = null;
        String value = null;
        int val;

        while (keysItr.hasNext()) {
            key = (String) keysItr.next();
            value = (String) props.get(key);
            // The two text-valued keys are skipped, and every other value must parse as an int, so
            // a non-numeric or null value throws while parsing.
            if (key.equals("continue-condition") || key.equals("monitor-attribute")) {
                continue;
            } else {
                val = (new Integer(value)).intValue();
                // Limits cannot be negative, and error-code must be an HTTP 4xx or 5xx status:
                // "503" passes, while "302" and "600" fail.
                if (val < 0) {
                    throw new AdminException(17, "mbeans.contentmanagementtaskbean.vs_request_limits_validation", new Object[] { key });
                } else if (key.equals("error-code") && (val < 400 || val >= 600)) {
                    throw new AdminException(17, "mbeans.contentmanagementtaskbean.vs_request_limits_error_code_validation", new Object[] { key });
                }
            }
        }

    }

    /**
     * Collects the properties of a feature for every uri-pattern of the vs
     * and for the vs itself.
     */
    public static ArrayList getFeatureProperties(Configuration config, String vsId, HashMap props) throws AdminException, Exception {
        ArrayList featureList = new ArrayList();

        // The feature name is removed so that the map sent to the readers carries only pattern and
        // element entries.
        String featureKey = (String) props.remove("feature");

        HashSet<String> uriPatterns = new HashSet<String>();
        // "compression" combines the patterns of both compression features, and the HashSet merges
        // a pattern that has both; "misc" uses every known pattern unfiltered.
        if (featureKey.equals("compression")) {
            uriPatterns.addAll(listUriPatterns(config, vsId, "precompressed-content"));
            uriPatterns.addAll(listUriPatterns(config, vsId, "on-demand-compression"));
        } else if (featureKey.equals("misc")) {
            uriPatterns.addAll(listUriPatterns(config, vsId, null));
        } else {
            uriPatterns.addAll(listUriPatterns(config, vsId, featureKey));
        }
        // getPropertiesWithEnabled reads the element to look for from "element".
        if (featureKey.equals("secretkey-restriction")) {
            // getPropertiesWithEnabled takes the element name from "element", here the
            // strong-ciphers directive for secret-key restrictions.
            props.put("element", featureKeys.get(featureKey));
        }
        // The added null entry makes every reader also run with a null uri-pattern, since
        // getUriPattern passes null on unchanged.
        uriPatterns.add(null);
        for (String uriPattern : uriPatterns) {
            props.put("uri-pattern", uriPattern);

            Object result = null;
            if (featureKey.equals("access-log")) {
                props.put("virtual-server", vsId);
                result = ServerConfigTaskBean.getAccessLogProperties(config, props);
            } else if (featureKey.equals("cgi-file-type")) {
                result = CGITaskBean.getCGIFileTypeProperties(config, vsId, props);
            } else if (featureKey.equals("fastcgi")) {
                result = FastCGITaskBean.listFastCGIHandlers(config, vsId, props);
            } else {
                // The reader is looked up by name with the runtime classes of config, vsId and
                // props as parameter types. A clone is passed because readers such as
                // getPropertiesWithEnabled remove "element", which must stay in props for the next
                // pattern.
                result = ContentManagementTaskBean.class.getMethod(featureFunctionMap.get(featureKey), config.getClass(), vsId.getClass(), props.getClass()).invoke(
                        ContentManagementTaskBean.class, config, vsId, (HashMap) props.clone());
            }

            // List results, such as error pages, have the pattern added to each entry, except for
            // the null pattern, and all entries are kept.
            if (result instanceof ArrayList) {
                // Add uri patterns to all entries and insert into featureList
                if (uriPattern != null && uriPattern.length() > 0)
                    for (HashMap resultHashMap : (ArrayList<HashMap>) result)
                        resultHashMap.put("uri-pattern", uriPattern);
                featureList.addAll((ArrayList) result);
            } else if (result instanceof HashMap) {
                // A map result is kept only when it reports "enabled" as "true"; it is then tagged
                // with its pattern, which may be null.
                Object obj = ((HashMap) result).get("enabled");
                if (obj != null && obj.toString().equals("true")) {
                    ((HashMap) result).put("uri-pattern", uriPattern);
                    featureList.add(result);
                }
            }

        }
        return featureList;
    }

    /*
     * Returns the required properties for compression pattern.
     */
    public static HashMap getCompressionProperties(Configuration config, String vsId, HashMap props) throws AdminException {
        HashMap compressionProps = new HashMap();
        // Both flags start as "false" and are set to "true" only by the checks below.
        compressionProps.put("precompression-enabled", "false");
        compressionProps.put("ondemand-compression-enabled", "false");

        // A leftover element entry is removed so the precompression reader sees only the pattern;
        // the entry is then set to dynamic-compression for getPropertiesWithEnabled, which removes
        // it again.
        props.remove("element");
        HashMap precompressionProps = getPrecompressedContentProp(config, vsId, props);
        compressionProps.putAll(precompressionProps);
        if (compressionProps.get("enabled") != null && compressionProps.get("enabled").equals("true")) {
            compressionProps.put("precompression-enabled", "true");
        }

        props.put("element", "dynamic-compression");
        HashMap ondemandComp = getPropertiesWithEnabled(config, vsId, props);
        // On-demand compression alone also marks the whole result as enabled, even when
        // precompression is off.
        if (ondemandComp.get("enabled") != null && ondemandComp.get("enabled").equals("true")) {
            compressionProps.put("enabled", "true");
            compressionProps.put("ondemand-compression-enabled", "true");
        }
        return compressionProps;
    }

    /*
     * Returns the required properties for the misc pattern
     */
    public static HashMap getMiscProperties(Configuration config, String vsId, HashMap props) throws AdminException {
        HashMap miscProps = new HashMap();
        // The misc group is always reported as enabled, so getFeatureProperties includes every
        // pattern for it.
        miscProps.put("enabled", "true");

        miscProps.putAll(getDefaultContentType(config, vsId, props));
        // Cache directives count as present whenever getCacheControlProperties returns a non-empty
        // map, which happens only when a cache-control directive exists.
        boolean isCCAvailable = (getCacheControlProperties(config, vsId, props).size() == 0) ? false : true;
        miscProps.put("cache-directives-enabled", isCCAvailable);
        // Symlinks count as enabled when any value of the symlink map is "true".
        boolean symLinkEnabled = getSymLinksProperties(config, vsId, props).containsValue("true");
        miscProps.put("symlinks-enabled", symLinkEnabled);
        return miscProps;
    }

    static boolean isFeatureAvailableForAnyVS(Configuration config, String feature) throws AdminException {
        VirtualServerType[] vsTypeArray = config.getServerXmlHandle().getVirtualServer();
        for (VirtualServerType vsType : vsTypeArray) {
            // Only the first name of each virtual server is used as its id.
            String vsId = vsType.getName(0);
            try {
                HashMap vsMap = new HashMap();
                vsMap.put("feature", feature);
                // Any exception while reading one virtual server is swallowed and the loop goes on
                // to the next, so such a server counts as not using the feature.
                ArrayList featureMapList = getFeatureProperties(config, vsId, vsMap);
                if ((featureMapList != null) && (featureMapList.size() > 0)) {
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }
}
