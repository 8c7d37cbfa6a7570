package com.sun.web.admin.mbeans.taskbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.configlib.DirectiveAlreadyExistsException;
import com.sun.web.admin.configlib.DirectiveNotFoundException;
import com.sun.web.admin.configlib.ObjConf;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.MBeanConstants;
import com.sun.web.admin.mbeans.MetaDataHandler;
import com.sun.web.admin.mbeans.ObjMagnusHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class ReverseProxyTaskBean {
    private static final String NONE = "none";
    private static final String PATH = "path";
    private static final String REWRITE_PREFIX = "rewrite-";
    /**
     * Length of "rewrite-" (8), used to cut the prefix off a stored property name.
     */
    private static final int REWRITE_PREFIX_LEN = REWRITE_PREFIX.length();
    private static final String LOCATION = "location";
    private static final String CONTENT_LOCATION = "content-location";
    
    private static final String SERVER_NAME =
        "(http[s]?://|)[^/\\s]+(/|)"; //http[s]://hostname


    private static final Pattern SERVER_NAME_PAT = 
        Pattern.compile(SERVER_NAME);

    public static final String REVERSE_PROXY_ = "reverse-proxy-";

    /** 
     * Add a Reverse Proxy to a virtual server.
     * 
     * @param vname Name of the virtual server
     * @param attrs Request attributes. Attrs contains 
     *        uri-prefix
     * @param props Request properties. Properties contains 
     *        server
     * @exception AdminException if operation fails
     * 
     * @webmethod.arg name="uri-prefix"
     *               description="URI Prefix to Reverse Proxy"
     *               dataType="com.sun.web.admin.mbeans.ReqAttributes"
     *               datatype.elemname="formPropDT" 
     *               datatype.array="false"
     * 
     * @webmethod.arg name="server"
     *               description="Origin servers of the Reverse Proxy"
     *               dataType="java.util.ArrayList"
     *               datatype.elemname="formPropDT" 
     *               datatype.array="false"
     *
     * @webmethod.exception exceptionName="AdminException"
     *                      description="Failed to create reverse proxy"
     * 
     * @webmethod.example attrs="{uri-prefix=/rp}"
     *                    props="{server={http://hostname:portnumber,..}}"
     *                    description="Create Reverse Proxy"
     */
    public static void createReverseProxy(Configuration config, String vname,
        HashMap attrs , HashMap props) throws AdminException {
        validateInput(vname, "create", attrs , props);
        String uriPrefix = (String) attrs.get("uri-prefix");
        // The object name is derived from the URI prefix
        // ("map pfx=/x obj=y"), so each prefix gets its own object.
        String pname = (uriPrefix != null && uriPrefix.length() > 0) ?
            REVERSE_PROXY_ + uriPrefix : null;

        try {
            ObjMagnusHandler oh = new ObjMagnusHandler(config, vname);
            // create a PB
            oh.createObjConfDirective("PB_NAME", "default", // dest. obj
                "map",
                null, // no property name
                uriPrefix, // property value
                null, new String[] {pname, "http:" + uriPrefix}, 
                false, false);

            // add the object to the obj.conf
            oh.addObject("PB_NAME", pname);

            // create a directive of proxy server, add setting to Object
            oh.createObjConfDirectivePropertyMap("PB_NAME", pname,
                "set-origin-server", null, null, props, true);

            // create a directive to forward retrieve nametrans
            String dest = "http:*";
            oh.addObject("PB_PATH", dest);
            oh.createObjConfDirective("PB_PATH", dest, 
                    "proxy-retrieve",
                    null,
                    null, // no property name
                    null, // property value
                    null, // properties
                    true, false);
        } catch (DirectiveAlreadyExistsException ex) {
            // An existing directive or object at any step is reported as the URI prefix already
            // existing.
            throw new AdminException(48,
                "mbeans.reverseproxytaskbean.uri_already_exists",
                new Object[] { uriPrefix });
        }
    }

    /**
     * Removes the reverse proxy from the server. 
     * <P>
     * 
     * @param vn Name of the virtual server
     * @param attrs Request attr contains 
     *        uri-prefix for the reverse proxy
     * @exception AdminException if operation fails
     * 
     * @webmethod.arg name="uri-prefix"
     *               description="URI Prefix of the Reverse Proxy"
     *               dataType="com.sun.web.admin.mbeans.ReqAttributes"
     *               datatype.elemname="formPropDT" 
     *               datatype.array="false"
     * 
     * @webmethod.exception exceptionName="AdminException"
     *                      description="Failed to Delete Reverse Proxy"
     * 
     * @webmethod.example attrs="{uri-prefix=/rp}"
     *                    description="Remove a Reverse Proxy"
     */
    public static void deleteReverseProxy(Configuration config, String vn, HashMap attrs)
            throws AdminException {
        validateInput(vn, null, attrs , null);
        String uriPrefix = (String) attrs.get("uri-prefix");
        try {
            ObjMagnusHandler oh = new ObjMagnusHandler(config, vn);
            // The object name is read from the existing map directive rather than rebuilt from the
            // prefix, so whatever name the map points at is the one removed.
            String objName = oh.getObjectNamefromObjConf(uriPrefix, "map");

            // delete the PB from obj.conf
            oh.deleteObjConfDirective("PB_NAME", "default", null, "map",
                                      uriPrefix, "name", objName, true);

            // Delete the name of the object
            oh.deleteObject("PB_NAME", objName);
        } catch (DirectiveNotFoundException ex) {
            throw new AdminException(49,
                "mbeans.reverseproxytaskbean.uri_does_not_exist",
                new Object[] { uriPrefix });
        }
    }

    /**
     * Lists all the reverse proxies of a virtual server.
     * <P>
     * Returned Attributes in metadata file
     * 
     * @param vn Name of the virtual server
     * @return ArrayList containing list of reverse proxy
     *         Each element is a HashMap, containing 
     *         server and uri-prefix.
     * @exception AdminException if operation fails
     * 
     * @webmethod.exception exceptionName="AdminException"
     *                      description="Failed to List Reverse Proxies"
     * 
     * @webmethod.example description="List Reverse Proxies"
     */
    public static ArrayList listReverseProxyUris(Configuration config, String vn) 
        throws AdminException {
        validateInput(vn, "list", null , null);
        ObjMagnusHandler oh = new ObjMagnusHandler(config, vn);
        ArrayList uris = new ArrayList();

        // Each map directive of the default object is a candidate
        List revproxys = oh.getObjConfDirectivesList("PB_NAME",
            "default", "map");
        Iterator iter = revproxys.iterator();
        while (iter.hasNext()) {
            HashMap hashmap = (HashMap) iter.next();
            try {
                HashMap mp = oh.getObjConfDirectivePropertyMap(
                    "PB_NAME", (String) hashmap.get("name"),
                    "set-origin-server", null);
                // The map directive's own entries are merged with the origin server properties
                // before the metadata translation.
                hashmap.putAll(mp);
                HashMap aa = MetaDataHandler.processOutput("reverse-proxy", 
                    hashmap);
                uris.add(aa);
            } catch (DirectiveNotFoundException subex) {
                // do nothing, not a reverse proxy directive
            }
        }

        return uris;
    }


    /** 
     * Set directive name-properties for the proxy target directive.
     * For ex, set properties of proxy timeout, SSL passthrough.
     * 
     * @param vname Name of the virtual server
     * @param props Request properties. Properties contains
     *              uri-prefix.
     * @param map   The property map of the reverse proxy
     * @exception AdminException if operation fails
     * 
     * @webmethod.arg name="uri-prefix"
     *               description="URI Prefix of the reverse proxy"
     *               dataType="com.sun.web.admin.mbeans.PropertyPairs"
     *               datatype.elemname="formPropDT" 
     *               datatype.array="false"
     * 
     * @webmethod.arg name="map"
     *               description="Properties of reverse proxy"
     *               dataType="com.sun.web.admin.mbeans.PropertyPairs"
     *               datatype.elemname="formPropDT" 
     *               datatype.array="false"
     * 
     * @webmethod.exception exceptionName="AdminException"
     *                      description="Fail to Set Reverse Proxy properties"
     * 
     * @webmethod.example props="{uri-prefix=/rp}"
     *                    map="{ssl-passthrough=true, keep-alive-timeout=true}"
     *                    description="Set Reverse Proxy properties"
     */
    public static void setReverseProxyProperties(Configuration config, String vname,
                                   HashMap props, HashMap map) 
        throws AdminException {
        // Input is translated before validation, so the server check runs on the translated keys.
        HashMap sprops = MetaDataHandler.processInput("reverse-proxy", map);
        validateInput(vname, "set", props, sprops);
        String uriPrefix = (String) props.get("uri-prefix");

        ObjMagnusHandler oh = new ObjMagnusHandler(config, vname);
        String objName = null;
        try {
            objName = oh.getObjectNamefromObjConf(uriPrefix, "map");
            // calls to set the property eg. server="" choices="" list
            oh.setObjConfDirectivePropertyMap("PB_NAME", objName, 
                "set-origin-server", null, sprops);

        } catch (DirectiveNotFoundException ex) {
            throw new AdminException(49,
                "mbeans.reverseproxytaskbean.uri_does_not_exist",
                new Object[] { uriPrefix });
        }

        // Header rewrites are touched only when the request carries rewrite-headers.
        if (sprops.containsKey("rewrite-headers")) {
            String attrs[] = null;
            try {
                attrs = oh.getObjConfDirectiveAllProperties(
                    "PB_NAME", objName, "set-origin-server", null);

            } catch (DirectiveNotFoundException ex) {
                throw new AdminException(49,
                    "mbeans.reverseproxytaskbean." +
                    "uri_does_not_exist",
                    new Object[] { uriPrefix });
            }
            
            HashMap propHash = new HashMap();

            // Set all header rewrites to NONE
            for (String nameValPair : attrs) {
                if (nameValPair.startsWith(REWRITE_PREFIX)) {
                    propHash.put(nameValPair.substring(0, nameValPair.indexOf("=")),
                            "NONE");
                }
            }

            // Taken out of sprops so the header list is not passed on to the client SAFs at the
            // end of this method.
            ArrayList rewriteHeaders =
                    (ArrayList) sprops.remove("rewrite-headers");

            // By default location and content-location are not rewritten.
            propHash.put(REWRITE_PREFIX + LOCATION, "false");
            propHash.put(REWRITE_PREFIX + CONTENT_LOCATION, "false");

            if (rewriteHeaders != null && rewriteHeaders.size() > 0) {
                for (Object o : rewriteHeaders) {
                    String header = (String) o; 
                    if (!ObjConf.isValidName(header)) {
                        throw new AdminException(17,
                            "mbeans.reverseproxytaskbean." +
                            "invalid_header_name",
                            new Object[] { header });
                    } else if (header.equals(LOCATION)) {
                        propHash.put(REWRITE_PREFIX + LOCATION, "NONE");
                    } else if (header.equals(CONTENT_LOCATION)) {
                        propHash.put(REWRITE_PREFIX + CONTENT_LOCATION, "NONE");
                    } else {
                        // Any other header name is stored as rewrite-<name>=true, e.g. "via" gives
                        // rewrite-via=true.
                        propHash.put(REWRITE_PREFIX + header, "true");
                    }
                }
            }

            int len = propHash.size();
            if (len > 0) {
                String vals[] = new String[len];
                String keys[] = new String[len];
                int index = 0;

                Set<String> keySet = propHash.keySet();
                // Keys and values are filled in the same pass, so keys[i] and vals[i] always
                // belong together.
                for (String key : keySet) {
                    keys[index] = key;
                    vals[index++] = (String) propHash.get(key);
                }

                try {
                    oh.setObjConfDirectiveProperties("PB_NAME", objName, 
                        "set-origin-server", null, keys, vals, false);
                } catch (DirectiveNotFoundException ignore) {
                    // Ignore it.
                }
            }
        }
        // objName is set here, because a failed lookup above has already thrown.
        setReverseProxyClientProperties(oh, objName, sprops);
    }

    /** 
     * Lists the properties of a virtual server's proxy target directive.
     * <P>
     * 
     * @param vname Name of the virtual server
     * @param props Request properties. Properties contains
     *              uri-prefix.
     * @return HashMap containing property names and their values
     * @exception AdminException if operation fails
     * 
     * @webmethod.arg name="uri-prefix"
     *               description="URI Prefix of the Reverse proxy"
     *               dataType="com.sun.web.admin.mbeans.ReqAttributes"
     *               datatype.elemname="formPropDT" 
     *               datatype.array="false"
     * 
     * @webmethod.exception exceptionName="AdminException"
     *                      description="Failed to Get Reverse Proxy properties"
     * 
     * @webmethod.example props="{uri-prefix=/rp}"
     *                    server="{[http://host:port]}"
     *                    description="Get Reverse Proxy Servers"
     */
    public static HashMap getReverseProxyProperties(Configuration config,
                String vname, HashMap props)
            throws AdminException {
        validateInput(vname, null, props, null);
        String uriPrefix = (String) props.get("uri-prefix");
        ObjMagnusHandler oh = new ObjMagnusHandler(config, vname);
        String objName = null;
        HashMap map = null;
        String attrs[] = null;

        try {
            objName = oh.getObjectNamefromObjConf(uriPrefix, "map");
            map = oh.getObjConfDirectivePropertyMap(
                    "PB_NAME", objName, "set-origin-server", null);
            attrs = oh.getObjConfDirectiveAllProperties(
                    "PB_NAME", objName, "set-origin-server", null);
        } catch (DirectiveNotFoundException ex) {
            // An unknown uri-prefix yields an empty map, not an error.
            return new HashMap();
        }
        
        ArrayList rewriteHeaders = new ArrayList();
        rewriteHeaders.add(LOCATION);
        rewriteHeaders.add(CONTENT_LOCATION);

        // Each entry is "name=value". For "rewrite-via=true" the header is "via" and the value
        // "true". A non-"true" value drops the header from the list, which is how location and
        // content-location get turned off.
        for (String nameValPair : attrs) {
            if (nameValPair.startsWith(REWRITE_PREFIX)) {
                int index = nameValPair.indexOf("=");
                String header =
                        nameValPair.substring(REWRITE_PREFIX_LEN, index);
                if (nameValPair.substring(index+1).equals("true")) {
                    if (!rewriteHeaders.contains(header)) {
                        rewriteHeaders.add(header);
                    }
                } else {
                    rewriteHeaders.remove(header);
                }
            }

        }
       
        // rewrite-headers is left out of the result when nothing is rewritten.
        if (rewriteHeaders.size() > 0) {
            map.put("rewrite-headers", rewriteHeaders);
        }

        // Client SAF properties, without the password, are added to the same result map.
        map.putAll(getReverseProxyClientProperties(oh, objName));

        return MetaDataHandler.processOutput("reverse-proxy", map);
    }

    public static String reverseProxyClientSAFs[] = {
        "set-basic-auth",
        "ssl-client-config",
        "http-client-config"
    };

    private static void setReverseProxyClientProperties(
            ObjMagnusHandler oh, String objName, HashMap map)
            throws AdminException {

        // The whole map is written to each of the three SAFs. A SAF that is missing is created
        // with the map. With a null or empty map nothing is written, but the read-back and
        // empty-SAF removal below still run.
        for (String saf : reverseProxyClientSAFs) {
            if (map != null && map.size() > 0) {
                try {
                    /*
                     * Set the properties on the SAF of the object
                     * associated with the PB Key
                     */
                    oh.setObjConfDirectivePropertyMap("PB_NAME", 
                            objName, saf, null, map);
                } catch (DirectiveNotFoundException ignore) {
                    try {
                        /*
                         * The SAF associated with the given PB
                         * key was not found. We'll create the SAF
                         * and set the properties in the map
                         */
                        oh.createObjConfDirectivePropertyMap(
                                "PB_NAME", objName, saf, null,
                                null, map, false);

                    } catch (DirectiveAlreadyExistsException ignore1) {
                    }
                }
            }

            HashMap publicMap = null;
            try {
                publicMap = oh.getObjConfDirectivePropertyMap(
                        "PB_NAME", objName, saf, null);
            } catch (DirectiveNotFoundException ignore) {
            }

            /*
             * If the SAF doesn't have any name/value pairs associated with it
             * then we delete the SAF.
             */
            if (publicMap != null && publicMap.size() == 0) {
                try {
                    oh.deleteObjConfDirective("PB_NAME", objName,
                            null, saf, null, null, null, true);
                } catch (DirectiveNotFoundException ignore) {
                }
            }
        }
    }

    private static HashMap getReverseProxyClientProperties(
            ObjMagnusHandler oh, String objName) throws AdminException {
        HashMap retVal = new HashMap();
        // Properties of the three SAFs are merged in array order, so on a duplicate key the later
        // SAF wins.
        for (String saf : reverseProxyClientSAFs) {
            try {
                retVal.putAll(oh.getObjConfDirectivePropertyMap(
                        "PB_NAME", objName, saf, null));
            } catch (DirectiveNotFoundException ignore) {
            }
        }

        // The password is never returned to callers.
        if (retVal.containsKey("password")) {
            retVal.remove("password");
        }
        return retVal;
    }
    
    public static void forwardReverseProxyHeader(Configuration config, String vname,
        String puri, String proxyparam, String header) throws AdminException {
        ObjMagnusHandler oh = new ObjMagnusHandler(config, vname);

        // Check if the given header is valid or not
        if (MBeanConstants.REVERSE_PROXY_HEADER_MAP.get(proxyparam) == null) {
            throw new AdminException(17, 
                "mbeans.reverseproxytaskbean.invalid_proxy_param",
                new Object[] { proxyparam });
        }

        // Look up the object mapped to the URI prefix
        String objName = null;

        try {
            objName = oh.getObjectNamefromObjConf(puri, "map");
        } catch (DirectiveNotFoundException ex) {
            // the object does not exist
            throw new AdminException(51, 
                "mbeans.reverseproxytaskbean.uri_does_not_exist",
                new Object[] { puri });
        }

        // Remove the block directive for this proxyparam, if any
        try {
            // Forward and block are exclusive, so any block directive is removed before
            // forwarding.
            oh.deleteObjConfDirective("PB_NAME", objName, null, 
                    "block-" + proxyparam, null, null, null, false);
        } catch (DirectiveNotFoundException ex) {
        }

        // Forward under a custom header name, or drop the forward
        // directive when the header is the default one
        if (header != null && !header.equals(
                MBeanConstants.REVERSE_PROXY_HEADER_MAP.get(proxyparam))) {
            try {
                oh.createObjConfDirective("PB_NAME", objName,
                        "forward-" + proxyparam, null, null, null, 
                        new String[] {header}, true, false);
            } catch (DirectiveAlreadyExistsException ignore) {
            }
        } else {
            // Change the status to forwarded as it is forwarded by default.
            try {
                oh.deleteObjConfDirective("PB_NAME", objName,
                    null, "forward-" + proxyparam, 
                    null, null, null, false);
            } catch (DirectiveNotFoundException ex) {
                // There is no "forward-xxx" directive.
            }
        }
    }
     
    public static void blockReverseProxyHeader(Configuration config, String vname,
        String puri, String proxyparam) throws AdminException {
        ObjMagnusHandler oh = new ObjMagnusHandler(config, vname);
        
        // Check if the given header is valid or not
        if (MBeanConstants.REVERSE_PROXY_HEADER_MAP.get(proxyparam) == null) {
            throw new AdminException(17, 
                "mbeans.reverseproxytaskbean.invalid_proxy_param",
                new Object[] { proxyparam });
        }

        String objName = null;
        try {
            objName = oh.getObjectNamefromObjConf(puri, "map");
        } catch (DirectiveNotFoundException ex) {
            // the object does not exist
            throw new AdminException(51, 
                "mbeans.reverseproxytaskbean.uri_does_not_exist",
                new Object[] { puri });
        }

        try {
            // The forward directive is removed first, so the parameter ends up only blocked.
            oh.deleteObjConfDirective("PB_NAME", objName, null, 
                    "forward-" + proxyparam, null, null, null, false);
        } catch (DirectiveNotFoundException ex) {
            // Do nothing if the directives does not exist
        }

        // create a header block
        try {
            oh.createObjConfDirective("PB_NAME", objName,
                "block-"+proxyparam, null, null, null, null, true, false);
        } catch (DirectiveAlreadyExistsException ignore) {
        }
    }

    public static ArrayList listReverseProxyHeader(Configuration config, 
            String vname, HashMap props) throws AdminException {
        ArrayList retVal = new ArrayList();
        validateInput(vname, null, props, null);

        String puri = (String) props.get("uri-prefix");
        ObjMagnusHandler oh = new ObjMagnusHandler(config, vname);
        // One entry per known parameter. With no forward- or block- directive it is reported as
        // forwarded under its default header. A forward- directive supplies the custom header
        // name, and a block- directive alone marks it blocked.
        for (String proxyparam : MBeanConstants.REVERSE_PROXY_HEADER_MAP.keySet()) {
            HashMap map = new HashMap();
            boolean notForwarded = false;
            map.put("param", proxyparam);
            map.put("status", "forwarded");
            map.put("header", 
                MBeanConstants.REVERSE_PROXY_HEADER_MAP.get(proxyparam));
            try {
                String props2[] = oh.getObjConfDirectiveProperties(
                    "PB_NAME", 
                    oh.getObjectNamefromObjConf(puri, "map"),
                    "forward-" + proxyparam, null, null);
                // The first property of the forward- directive is the custom header name.
                if (props2 != null && props2[0] != null) {
                    map.put("header", props2[0]);
                }
            } catch (DirectiveNotFoundException ex) {
                //it may be blocked so not return here
                notForwarded = true;
            }
            if (notForwarded) {
                // check if it is blocked
                try {
                    oh.getObjConfDirectiveProperties("PB_NAME", 
                        oh.getObjectNamefromObjConf(puri, "map"), 
                        "block-" + proxyparam, null, null);
                    map.put("status", "blocked"); 
                } catch (DirectiveNotFoundException subex) {
                    // return nothing
                }
            }
            retVal.add(map);
        }
        return retVal;
    }

    public static void setReverseProxyHeaders(Configuration config, 
            String vname, String puri, HashMap map)
        throws AdminException {
        // The map must hold a sub-map with a status for every known parameter. "true", in any
        // case, forwards. Any other value blocks.
        for (String proxyparam : MBeanConstants.REVERSE_PROXY_HEADER_MAP.keySet()) {
            HashMap subMap = (HashMap) map.get(proxyparam);
            String status = (String) subMap.get("status");

            if (status.equalsIgnoreCase("true")) {
                forwardReverseProxyHeader(config, vname, puri, proxyparam, 
                        (String) subMap.get("header"));
            } else {
                blockReverseProxyHeader(config, vname, puri, proxyparam);
            }
        }
    }

    private static void validateInput(String vname, String op, 
        HashMap props, HashMap map) throws AdminException {
        // validate id, uri-prefix and server
        if (vname == null || vname.length() == 0) {
            throw new AdminException(16,
            "mbeans.common.specify_valid_vs_name");
        }

        // Every operation but "list" needs a uri-prefix that is not blank after trimming, so props
        // must be non-null then.
        if (op != "list") {
            String uri = (String) props.get("uri-prefix");
            if (uri == null || uri.trim().length() == 0) {
                throw new AdminException(16,
                "mbeans.reverseproxytaskbean.empty_uri");
            }
        }

        // Server names are always checked on create, and on set only when the request supplies
        // them.
        if ((op == "create")
                || (op == "set" && map.containsKey("server"))) {
            ArrayList servers = (ArrayList) map.get("server");
            // An empty list, or a single blank entry, is rejected.
            if (servers == null || servers.size() == 0
                    || (servers.size() == 1
                    && ((String) servers.get(0)).trim().length() == 0)) {
                throw new AdminException(17,
                        "mbeans.reverseproxytaskbean.empty_server_names");
            }

            // Now servers have at least one value.
            // Check for valid value for hostname:port
            for (Iterator itr = servers.iterator(); itr.hasNext();) {
                String server = (String) itr.next();
                // Blank entries are removed from the caller's list itself, so the stored server
                // list holds only matched names.
                if (server.trim().length() == 0) {
                    // remove empty hostname
                    itr.remove();
                } else if (!SERVER_NAME_PAT.matcher(server).matches()) {
                    throw new AdminException(17,
                                             "mbeans.reverseproxytaskbean.invalid_server_name",
                                             new Object[] { server });
                }
            }
        }
    }    
}
