/*
 * Static operations that create, delete, read, update and list FastCGI handler directives in a
 * virtual server's obj.conf, and that manage the load-modules directive for the FastCGI library in
 * magnus.conf. The create, delete, get and set operations default a blank role to responder and
 * validate the virtual server name, role and options through validateOptions (create also applies
 * validateMandatoryOptions). They map the role to a directive function with getFunction, then find
 * the directive by URI pattern, function and MIME type through an ObjMagnusHandler built for that
 * virtual server. Listing walks every role in FASTCGI_ROLES and tags each directive map it finds
 * with its role and a path-url.
 */
package com.sun.web.admin.mbeans.taskbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.configlib.DirectiveAlreadyExistsException;
import com.sun.web.admin.configlib.DirectiveNotFoundException;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.MBeanConstants;
import com.sun.web.admin.mbeans.MetaDataHandler;
import com.sun.web.admin.mbeans.ObjMagnusHandler;
import com.sun.web.admin.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class FastCGITaskBean {

    /**
     * Roles walked, in this order, by listFastCGIHandlers; getFunction maps each one to its own
     * directive function name.
     */
    private static final String[] FASTCGI_ROLES = {
            "authorizer",
            "responder",
            "filter",
            "error"};

    private static Logger _logger = Util.getLogger();


    public static void createFastCGIHandler(Configuration configuration,
            String vsName, HashMap props, HashMap options)
            throws AdminException {

        // A missing or blank role falls back to responder, so callers may leave it out.
        String role = (String) props.get("role");
        if ((role == null) || (role.trim().length() == 0)) {
            role = "responder";
        }
        // The map returned by validation replaces options, so the removals below act on the
        // returned map.
        options = validateMandatoryOptions(vsName, role, options);
        String function = getFunction(role);

        ObjMagnusHandler objMagnusHandler = new ObjMagnusHandler(
                configuration, vsName);

        // The load-modules line is attempted on every create; when it already exists the exception
        // is ignored, so each later handler reuses the same magnus.conf entry.
        try {
            // Load modules directive to be added to magnus.conf once, 
            // if any fastcgi directive is added to object.conf files 
            objMagnusHandler.createMagnusDirective("load-modules", 
                    getFastCGILibPath(), null, false);
        } catch (DirectiveAlreadyExistsException dae) {
        }

        // Get multi-valued props from options
        HashMap propertyMap = new HashMap();
        // Multi-valued properties are moved out of options before getPropertyValues runs, so they
        // are not written as plain name/value pairs. They are attached in the second step through
        // setObjConfDirectivePropertyMap.
        int size = MBeanConstants.FASTCGI_MULTI_VALUED_PROPS.length;
        for (int i = 0; i < size; i++) {
            String key = MBeanConstants.FASTCGI_MULTI_VALUED_PROPS[i];
            if (options.containsKey(key)) {
                // The value must be an ArrayList; any other type fails this cast with a
                // ClassCastException.
                propertyMap.put(key, (ArrayList) options.get(key));
                options.remove(key);
            }
        }

        String uri = ContentManagementTaskBean.getUriPattern(props);

        String[] propNamesAndValues = 
            ObjMagnusHandler.getPropertyValues(function, options);

        //type="magnus-internal/gif|image/gif|text/html"
        String type = (String) options.get("type");

        //create directive only, not the property pair
        try {
            // A second create with the same URI, function and type is reported as error 48, naming
            // the role.
            objMagnusHandler.createObjConfDirective(uri, function, null,
                    type, propNamesAndValues, false);
        } catch (DirectiveAlreadyExistsException dae) {
            throw new AdminException(
                    48,
                    "mbeans.fastcgitaskbean.directive_already_exists",
                    new Object[] {role});
        }

        //set property pairs inside directive
        try {
            // The directive just created is found again by the object name for the URI, the
            // function and the type, and the multi-valued lists are set inside it. A
            // DirectiveNotFoundException at this step is ignored.
            objMagnusHandler.
                setObjConfDirectivePropertyMap("PB_NAME",
                        objMagnusHandler.getObjectNamefromObjConf(uri),
                        function, type, propertyMap);
        } catch (DirectiveNotFoundException dnfe) {
        }
    }


    public static void deleteFastCGIHandler(Configuration configuration,
            String vsName, HashMap props) throws AdminException {

        String role = (String) props.get("role");
        if ((role == null) || (role.trim().length() == 0)) {
            role = "responder";
        }
        // props is also the map that validateOptions checks here, so the defaulted role is stored
        // in it first.
        props.put("role", role);

        validateOptions(vsName, role, props);

        ObjMagnusHandler objMagnusHandler = 
            new ObjMagnusHandler(configuration, vsName);

        try {
            //find directive from "URI" and "function" in obj.conf 
            String function = getFunction(role);
            String mimeType = (String) props.get(MBeanConstants.MIME_TYPE);
            String uri = ContentManagementTaskBean.getUriPattern(props);
            // Only the directive matching the URI, the role's function and the MIME type from
            // props is removed.
            objMagnusHandler.deleteObjConfDirective(uri, function, 
                    mimeType, null, true);

            // This check runs only after the obj.conf directive is gone. When no virtual server
            // still uses fastcgi, the shared load-modules line is also removed from magnus.conf.
            if (!ContentManagementTaskBean.
                    isFeatureAvailableForAnyVS(configuration, 
                    "fastcgi")) {

                objMagnusHandler.deleteMagnusDirective("load-modules", 
                        getFastCGILibPath(), true);
            }
        } catch (DirectiveNotFoundException dnfe) {
            // A missing directive in either delete step is reported as error 49.
            throw new AdminException(
                    49,
                    "mbeans.fastcgitaskbean.directive_does_not_exist",
                    new Object[] {role});
        }
    }


    //list enabled fastcgi directive properties
    public static HashMap getFastCGIHandlerProp(Configuration configuration,
            String vsName, HashMap props) throws AdminException {

        String role = (String) props.get("role");
        if ((role == null) || (role.trim().length() == 0)) {
            role = "responder";
        }
        props.put("role", role);

        validateOptions(vsName, role, props);

        ObjMagnusHandler objMagnusHandler = 
            new ObjMagnusHandler(configuration, vsName);
        String uri = ContentManagementTaskBean.getUriPattern(props);

        String objName = null;
        try {
            // A URI with no matching object in obj.conf means the feature was never enabled there,
            // so error 51 is raised.
            objName = objMagnusHandler.getObjectNamefromObjConf(uri);
        } catch (DirectiveNotFoundException dnfe) {
            throw new AdminException(
                    51,
                    "mbeans.contentmanagementtaskbean.feature_not_enabled",
                    new Object[]{uri});
        }

        HashMap map = null;
        try {
            // The role is put into the returned map before processOutput, so callers can see which
            // role matched. A missing directive yields an empty map rather than an error.
            map = objMagnusHandler.
                getObjConfDirectivePropertyMap("PB_NAME", 
                    objName, getFunction(role), 
                    (String) props.get(MBeanConstants.MIME_TYPE));
            map.put("role", role);
        } catch (DirectiveNotFoundException dnfe) {
            return new HashMap();
        }

        return MetaDataHandler.processOutput("fastcgi",
                map);
    }


    public static void setFastCGIHandlerProp(Configuration configuration,
            String vsName, HashMap props, HashMap options)
            throws AdminException {

        String role = (String) props.get("role");
        if ((role == null) || (role.trim().length() == 0)) {
            role = "responder";
        }
        // Here the whole validated options map, multi-valued entries included, goes to
        // setObjConfDirectivePropertyMap. Only the role comes from props.
        options = validateOptions(vsName, role, options);

        MetaDataHandler.processInput(
                "fastcgi", "role", role);

        ObjMagnusHandler objHandler = 
            new ObjMagnusHandler(configuration, vsName);

        //URI should belong to one object always, whether belongs to VS or server
        String uri = ContentManagementTaskBean.getUriPattern(props);
        String objName = null;
        try {
            objName = objHandler.getObjectNamefromObjConf(uri);
        } catch (DirectiveNotFoundException dnfe) {
            throw new AdminException(
                    51,
                    "mbeans.contentmanagementtaskbean.feature_not_enabled",
                    new Object[]{uri});
        }

        //change feature properties only
        try {
            String function = getFunction(role);
            String mimeType = (String) props.get(MBeanConstants.MIME_TYPE);
            // Only the properties of the existing directive are changed. If no directive matches
            // the role's function and MIME type, error 49 is raised.
            objHandler.setObjConfDirectivePropertyMap(
                    "PB_NAME", 
                    objName, function, mimeType, options);
        } catch (DirectiveNotFoundException dnfe) {
            throw new AdminException(
                    49,
                    "mbeans.fastcgitaskbean.directive_does_not_exist",
                    new Object[] {role});
        }
    }


    public static ArrayList listFastCGIHandlers(Configuration configuration, 
            String vsName, HashMap props) throws AdminException {

        ObjMagnusHandler objMagnusHandler = 
            new ObjMagnusHandler(configuration, vsName);
        return listFastCGIHandlers(objMagnusHandler, props);
    }


    /**
     * Takes a handler that is already built; the public overload builds one for vsName and
     * delegates here.
     */
    static ArrayList listFastCGIHandlers(ObjMagnusHandler objMagnusHandler, 
            HashMap props) throws AdminException {

        ArrayList list = new ArrayList();
        String uri = ContentManagementTaskBean.getUriPattern(props);

        try {

            String objName = objMagnusHandler.getObjectNamefromObjConf(uri);

            // Each role is looked up separately, because directives are fetched by function name
            // and every role has its own function.
            for (String role : FASTCGI_ROLES) {

                String function = getFunction(role);

                List directiveList = objMagnusHandler.
                    getObjConfDirectivesList("PB_NAME",
                            objName, function);

                //Add required information to each fastcgi map for CLI listing 
                //add any other info here (example, path-url)

                if ((directiveList != null) && (directiveList.size() > 0)) {
                    for (Iterator it = directiveList.iterator(); it.hasNext();) {
                        HashMap map = (HashMap) it.next();
                        // The return value of processOutput is not kept; the map from the
                        // directive list is what gets tagged and listed.
                        MetaDataHandler.processOutput(
                                "fastcgi", map);
                        map.put("role", role);
                        String pathUrl = null;
                        // For the error role, path-url is error-url. Other roles use app-path, or
                        // bind-path when app-path is absent; a responder with only bind-path
                        // "/tmp/sock" gets path-url "/tmp/sock".
                        if (role.equals("error")) {
                            pathUrl = (String) map.get("error-url");
                        } else {
                            pathUrl = (String) map.get("app-path");
                            if (pathUrl == null) {
                                pathUrl = (String) map.get("bind-path");
                            }
                        }
                        map.put("path-url", pathUrl);
                        list.add(map);
                    }
                }
            }
        } catch (DirectiveNotFoundException ex) {
        }

        // If the URI has no object, the exception above is swallowed and an empty list is
        // returned.
        return list;
    }


    /**
     * Any role other than the four known ones maps to the responder function.
     */
    private static String getFunction(String role) throws AdminException {

        if (role.equals("authorizer"))
            return "fastcgi-pcheck";
        if (role.equals("responder"))
            return "fastcgi-service-responder";
        if (role.equals("filter"))
            return "fastcgi-service-filter";
        if (role.equals("error"))
            return "fastcgi-error";

        return "fastcgi-service-responder";
    }


    /**
     * Roles other than error need a non-blank app-path or bind-path and may not carry error-url or
     * error-reason. The error role needs a non-blank error-url, and the only other keys it accepts
     * are error-reason and role.
     */
    private static HashMap validateMandatoryOptions(String vsName, 
            String role, HashMap options) throws AdminException {

        options = validateOptions(vsName, role, options);

        String appPath = (String) options.get("app-path");
        String bindPath = (String) options.get("bind-path");

        if (!role.equals("error")) {
            if ((appPath == null) || (appPath.trim().length() == 0)) {
                if ((bindPath == null) || (bindPath.trim().length() == 0)) {
                    throw new AdminException(
                            17,
                            "mbeans.fastcgitaskbean.appPath_bindPath_missing", 
                            new Object[] {role});
                }
            }
            // containsKey is used here, so even a key present with a null value is rejected.
            if (options.containsKey("error-url") || 
                options.containsKey("error-reason")) {

                String[] values = {"error-url", "error-reason"};
                throw new AdminException(45,
                        "mbeans.fastcgitaskbean.options_not_allowed", values);
            }
        } else {
            String errorUrl = (String) options.get("error-url");
            if ((errorUrl == null) || (errorUrl.trim().length() == 0)) {
                Object[] args = {"error-url", role};
                throw new AdminException(
                        17,
                        "mbeans.fastcgitaskbean.option_missing", args);
            }
            String errorReason = 
                (String) options.get("error-reason");
            // Other keys with null values are tolerated. For example, {error-url:"/e",
            // app-path:null} passes, while {error-url:"/e", app-path:"/x"} raises error 16.
            for (Iterator it = options.keySet().iterator(); it.hasNext();) {
                String option = (String) it.next();
                if (!option.equals("error-reason") && 
                    !option.equals("error-url") && !option.equals("role")) {
                    if (options.get(option) != null) {
                        throw new AdminException(
                                16,
                                "mbeans.fastcgitaskbean." + 
                                "invalid_options_only_errorUrl_errorReason");
                    }
                }
            }
        }

        return options;
    }


    /**
     * A blank vsName raises error 17 before any metadata processing. The returned, processed
     * options map is the one callers must use afterwards.
     */
    private static HashMap validateOptions(String vsName, 
            String role, HashMap options) throws AdminException {
        
        if ((vsName == null) || (vsName.trim().length() == 0)) {
            throw new AdminException(
                    17,
                    "mbeans.common.specify_valid_vs_name");
        }

        // role is given via --role option on CLI
        MetaDataHandler.processInput(
                "fastcgi", "role", role);

        // On Windows, any Unix-only FastCGI property present in options raises error 45, naming
        // the first one found.
        if (Util.isWindows()) {
            for (int i = 0; 
                 i < MBeanConstants.FASTCGI_UNIX_PROPS.length; i++) {

                if (options.containsKey(
                        MBeanConstants.FASTCGI_UNIX_PROPS[i])) {

                    Object[] args = {MBeanConstants.FASTCGI_UNIX_PROPS[i]};
                    throw new AdminException(
                            45,
                            "mbeans.fastcgitaskbean.windows_option_not_allowed",
                            args);
                }
            }
        }

        return MetaDataHandler.processInput("fastcgi", 
                options);
    }


    /**
     * The library name depends only on the platform, so the create and delete paths add and remove
     * the same load-modules value.
     */
    private static String getFastCGILibPath() {
        if (Util.isWindows()) {
            return "fastcgi.dll";
        } else {
            return "libfastcgi." + Util.getLibSuffix();
        }
    }

}
