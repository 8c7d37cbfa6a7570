package com.sun.web.admin.mbeans.taskbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.configlib.DirectiveAlreadyExistsException;
import com.sun.web.admin.configlib.DirectiveNotFoundException;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.MetaDataHandler;
import com.sun.web.admin.mbeans.ObjMagnusHandler;
import com.sun.web.admin.mbeans.ObjMagnusRegistry;
import com.sun.web.admin.mbeans.ServerXmlHandler;
import com.sun.web.admin.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Task bean for CGI operations.
 */

public class CGITaskBean {

    /**
     * User to run CGI as.
     */
    public final static String USER = "user";

    /**
     * Group to run CGI as.
     */
    public final static String GROUP = "group";

    /**
     * Working directory for CGI.
     */
    public final static String DIR = "dir";

    /**
     * Chroot directory for CGI.
     */
    public final static String CHROOT = "chroot";

    /**
     * Nice value for CGI.
     */
    public final static String NICE = "nice";

    /**
     * Key that listCGIMappings sets to CGI_PROP or SHELLCGI_PROP in place of the raw directive
     * name.
     */
    public final static String TYPE = "type";

    public final static String CGI_PROP = "cgi";

    public final static String SHELLCGI_PROP = "shell-cgi";

    /**
     * Creates a directory to url mapping for cgi in a virtual server.
     *
     * @param config Config Handle
     * @param virtualServer Name of the virtual server
     * @param urlPrefix URL prefix
     * @param directory directory associated with the URL prefix
     * @param shellCgi whether the mapping is for shell cgi (Windows only)
     */
    public static void createCGIMapping(Configuration config,
	String virtualServer, String urlPrefix, String directory,
	Boolean shellCgi) throws AdminException {

	// shellCgi is unboxed, so null throws NullPointerException. This check runs before the name
	// checks.
	if (!Util.isWindows() && shellCgi) {
            throw new AdminException(45, 
	    "mbeans.cgitaskbean.shell_cgi_only_on_windows");
	}
	if ((virtualServer == null) || (virtualServer.length() == 0))
            throw new AdminException(17,
                "mbeans.common.specify_valid_vs_name");

        if ((urlPrefix == null) || (urlPrefix.length() == 0)) {
            throw new AdminException(17,
            "mbeans.cgitaskbean.specify_nonnull_url_prefix");
	}
	// Object name, objtype directive and service directive go in pairs:
	// cgi/cgi-objtype/cgi-service, or the shellcgi forms.
	String cgiType = "cgi";
        String cgiObjName = "cgi-objtype";
        String cgiService = "cgi-service";
        if (shellCgi) {
            cgiType = "shellcgi";
            cgiObjName = "shellcgi-objtype";
            cgiService = "shellcgi-service";
	}
	ObjMagnusHandler objHandle =
	    new ObjMagnusHandler(config, virtualServer);

	/*
	 * Create the cgi-directory directive in the default object,
	 * mapping the URI prefix to the directory.
	 */
	String uriPrefixPropName = "uri-prefix";
	String directoryPropName = "directory";
	// The processed prefix is also used in the duplicate-mapping message.
	urlPrefix = (String)MetaDataHandler.processInput(
	    "cgi-directory", uriPrefixPropName, urlPrefix);
	directory = (String)MetaDataHandler.processInput(
	    "cgi-directory", directoryPropName, directory);
	// The mapping is created first. A duplicate aborts here, before the cgi object is touched.
	try {
	    objHandle.createObjConfDirective(
			"PB_NAME",
			"default",
			"cgi-directory", null, urlPrefix, null, 
			new String[] { directory, cgiType }, 
		        false, false);
	}catch(DirectiveAlreadyExistsException e) {
	    throw new AdminException(48,
		"mbeans.cgitaskbean.dir_mapping_already_exists",
		new Object[] { urlPrefix });
	}

	/* Create cgi object and service properties if not exist */
	try {
	    // One try block covers all three steps, so the first DirectiveAlreadyExistsException skips
	    // the remaining steps of the block.
	    objHandle.addObject("PB_NAME", cgiType);
	    objHandle.createObjConfDirective(
			"PB_NAME", cgiType,
			cgiObjName, null, null, null, null, true, false);
	    objHandle.createObjConfDirective(
			"PB_NAME", cgiType,
			cgiService, null, null, null, null, true, false);
	}catch (DirectiveAlreadyExistsException e) {
	    /* directive already exists */
	}
    }

    /**
     * Removes a directory to url mapping for cgi in the specified virtual 
     * server.
     *
     * @param config Config Handle
     * @param virtualServer Name of the virtual server
     * @param urlPrefix Prefix for the directory that has to be removed.
     */
    public static void deleteCGIMapping(Configuration config,
	String virtualServer, String urlPrefix) throws AdminException {

        if ((virtualServer == null) || (virtualServer.length() == 0))
            throw new AdminException(17,
                "mbeans.common.specify_valid_vs_name");
        if ((urlPrefix == null) || (urlPrefix.length() == 0)) {
            throw new AdminException(17,
	        "mbeans.cgitaskbean.specify_nonnull_url_prefix");
	}

        /* Delete the cgi-directory directive with the given URI prefix */
	try {
	    // The "cgi" mapping is tried first. Only on Windows does a miss fall back to "shellcgi";
	    // elsewhere a miss is an error.
	    new ObjMagnusHandler(config, virtualServer).deleteObjConfDirective(
		"PB_NAME",
		"default", (String)null, 
		"cgi-directory", urlPrefix, "name", "cgi", true);
	} catch(DirectiveNotFoundException e) {
	    if(Util.isWindows()) {
                /* name = shellcgi */
		try {
	    	    new ObjMagnusHandler(config, virtualServer).deleteObjConfDirective(
		    	"PB_NAME",
		    	"default", (String)null, 
		    	"cgi-directory", urlPrefix, "name", "shellcgi", true);
		} catch(DirectiveNotFoundException ex) {
		    /* directive does not exist */
		    throw new AdminException(49,
	    		"mbeans.cgitaskbean.dir_mapping_does_not_exist", 
			new Object[] { urlPrefix });
		}
	    } else {
	    	/* directive does not exist */
		throw new AdminException(49,
	    	    "mbeans.cgitaskbean.dir_mapping_does_not_exist", 
		    new Object[] { urlPrefix });
            }
	}
    }

    /**
     * Lists the directory to url mapping for cgi in the specified virtual
     * server.
     *
     * @param config Config Handle
     * @param virtualServer Name of the virtual server
     */
    public static ArrayList listCGIMappings(Configuration config,
					    String virtualServer)
        throws AdminException
    {
        if ((virtualServer == null) || (virtualServer.length() == 0))
            throw new AdminException(17,
                "mbeans.common.specify_valid_vs_name");
	ArrayList cgimappings = new ArrayList();
	ObjMagnusHandler objHandle =
	    new ObjMagnusHandler(config, virtualServer);
	String[][] outputArr = objHandle.listObjConfDirectives(
	    "PB_NAME", 
	    "default", "cgi-directory");

	// No listing yields an empty list.
	if (outputArr == null)
	    return cgimappings;

	for (int i=0; i<outputArr.length; i++) {
            String outValues[] =
		outputArr[i];
	    HashMap map =
		ObjMagnusHandler.createPropertiesHashMap(
		ObjMagnusHandler.getListPropNames("cgi-directory"),
		outValues);
	    // name is removed and replaced by TYPE. Entries whose name is neither cgi nor shellcgi are
	    // left out of the result.
	    String name=(String) map.remove("name");
	    if(name != null && ((name.equals("cgi")) ||
                (name.equals("shellcgi")))) {
		// Value is either "cgi" or "shellcgi"
		if (name.equals("shellcgi")) {
                    map.put(CGITaskBean.TYPE, CGITaskBean.SHELLCGI_PROP); 
                } else {
		    map.put(CGITaskBean.TYPE, CGITaskBean.CGI_PROP); 
		}
		cgimappings.add(
		MetaDataHandler.processOutput("cgi-directory", map));
	    }
	}
	return cgimappings;
    }

    /**
     * Returns cgi properties that are configured at global or virtual server 
     * level. If virtual server name is null, then information returned is at 
     * global level. Otherwise, information is at virtual server level.
     *
     * @param config Config Handle
     * @param virtualServer Name of the virtual server can be null
     */
    public static HashMap getCGIProperties(Configuration config,
	String virtualServer) throws AdminException {

	ObjMagnusHandler objHandle = null;
	HashMap map = null;
	// Global properties come from server.xml and are allowed on Windows. Virtual server properties
	// are refused there.
	if (virtualServer == null) {
	    ServerXmlHandler xmlHandle =
	        new ServerXmlHandler(config);
	    return
		MetaDataHandler.processOutput("config-cgi",
		xmlHandle.getAttributes("cgi", null));
	}
	if ((Util.isWindows())) {
		throw new AdminException(45, 
		"mbeans.cgitaskbean.no_properties_on_windows");
	}
	objHandle = new ObjMagnusHandler(config, virtualServer);
    try {
	    String propNames[] = objHandle.getObjConfDirectiveProperties(
		"PB_NAME",
		"cgi", "cgi-service",
		null, null);
    	    map = ObjMagnusHandler.createPropertiesHashMap(
		ObjMagnusRegistry.getPropNames(
        		"cgi-service"), propNames);
	} catch(DirectiveNotFoundException e) {
	    /* returning empty hashmap */
	    map=new HashMap();
	}
	return MetaDataHandler.processOutput("vs-cgi", map);
    }

    /**
     * Sets properties at global or virtual server level. If virtual server 
     * name is null then properties are set at global level. Otherwise, 
     * at virtual server level.
     *
     * @param config Config Handle
     * @param virtualServer Name of the virtual server can be null
     * @param cgiProps Valid properties and values
     */
    public static void setCGIProperties(Configuration config,
	String virtualServer, HashMap cgiProps) throws AdminException {

	ObjMagnusHandler objHandle = null;
	ServerXmlHandler xmlHandle =
	    new ServerXmlHandler(config);
	if (virtualServer == null) {
	    String globalPropNames = "config-cgi";
	    HashMap vsProps = MetaDataHandler.processInput(
			    globalPropNames, cgiProps, false);
	    xmlHandle.setAttributes("cgi",
			null, vsProps);
	    return;
	}
	if ((Util.isWindows())) {
		throw new AdminException(45, 
		"mbeans.cgitaskbean.no_properties_on_windows");
	}
	String propNames = "vs-cgi";
	HashMap vsProps = MetaDataHandler.processInput(propNames, cgiProps);
	objHandle =
	    new ObjMagnusHandler(config, virtualServer);
	// Existing properties are loaded first and then overridden by the given ones, so keys not
	// passed keep their current value. If the directive is missing, the cgi object is added and
	// the merge starts empty.
	HashMap oldProps = null;
	try {
	    String propNames1[] = objHandle.getObjConfDirectiveProperties(
					"PB_NAME",
					"cgi",
					"cgi-service",
					null, null);
	    oldProps = ObjMagnusHandler.createPropertiesHashMap(
				ObjMagnusRegistry.getPropNames("cgi-service"),
				propNames1);
	}catch(DirectiveNotFoundException e) {
	    objHandle.addObject(
		"PB_NAME",
		"cgi");
	    oldProps = new HashMap();
	}
	if(vsProps != null) {
	    oldProps.putAll(vsProps);
	}
	String[] values = ObjMagnusHandler.getPropertyValues(
			    "cgi-service", oldProps);
	/* <OBJECT name="cgi"> choose directive cgi-service param: List of properties*/
	try {
	    objHandle.createObjConfDirective(
	        "PB_NAME", "cgi",
		"cgi-service", null, null, null,
		values, true, false);
	} catch (DirectiveAlreadyExistsException e) {
	    /* directive already exists */
	}
    }

    /**
     * On Windows, properties are refused and shellcgi-service is created before cgi-filetype with
     * no values. Elsewhere values come from cgiProps. An existing directive ends the block
     * silently, so an existing shellcgi-service also skips cgi-filetype.
     */
    public static void enableCGIFileType(Configuration config,
	String virtualServer, HashMap uriPatternMap, 
	HashMap cgiProps) throws AdminException {

	ObjMagnusHandler objHandle =
	    new ObjMagnusHandler(config, virtualServer);
	String uriPattern =
	    ContentManagementTaskBean.getUriPattern(uriPatternMap);

	try {
	    String[] values = null;
	    if(Util.isWindows()) {
            	/* Don't create props list */
		if((cgiProps != null) && (!cgiProps.isEmpty()))
                {
		    throw new AdminException(45, 
                        "mbeans.cgitaskbean.no_properties_on_windows");
		}
		/* Create the "shellcgi-service" directive for the
		 * uri pattern object.
		 */
		objHandle.createObjConfDirective(
		    uriPattern, "shellcgi-service", null, null, null, true);
	    }else {
	        values = ObjMagnusHandler.getPropertyValues(
						"cgi-service", cgiProps);
	    }
	    /* Enables cgi-filetype for the uri pattern object */
	    objHandle.createObjConfDirective(uriPattern,
        	"cgi-filetype", null, null, values, true);
	}catch(DirectiveAlreadyExistsException e) {
	    /* If exists, then it would be okay */
	}
    }

    /**
     * A missing cgi-filetype throws before shellcgi-service is looked at, so on Windows
     * shellcgi-service is then left in place.
     */
    public static void disableCGIFileType(Configuration config,
	String virtualServer, HashMap uriPatternMap) throws AdminException {

	ObjMagnusHandler objHandle = new ObjMagnusHandler(config, virtualServer);
	String uriPattern =
        ContentManagementTaskBean.getUriPattern(uriPatternMap);
	try {
            /* Delete the "cgi-filetype" directive */
            objHandle.deleteObjConfDirective(uriPattern, 
    		    "cgi-filetype", null, null, false);
            if(Util.isWindows()) {
		/* Delete the shellcgi-service directive as well */
		objHandle.deleteObjConfDirective(
                    uriPattern, "shellcgi-service", null, null, false);
	    }
        } catch(DirectiveNotFoundException e) {
	    throw new AdminException(51,
                    "mbeans.contentmanagementtaskbean.feature_not_enabled",
    		    new Object[] { uriPattern });
	} 
    }

    /**
     * Outside Windows the cgi-filetype properties are read, with propNames left null if the
     * directive is missing. The "enabled" flag is added in both cases before output processing.
     */
    public static HashMap getCGIFileTypeProperties(
		 Configuration config, String virtualServer,
		 HashMap uriPattern) throws AdminException {

	ObjMagnusHandler objHandle =
	    new ObjMagnusHandler(config, virtualServer);
	HashMap map = null;

        String uriPatternStr =
	    ContentManagementTaskBean.getUriPattern(uriPattern);
	/* cgi-filetype properties are only read outside Windows */
	if(!(Util.isWindows())) {
	    String propNames[] = null;
    	    try {
	    	propNames = objHandle.getObjConfDirectiveProperties(
		    "PB_NAME",
		    objHandle.getObjectNamefromObjConf(uriPatternStr),
		    "cgi-filetype", null, null);
	    }catch(DirectiveNotFoundException e) {
	    }
            map =
        	ObjMagnusHandler.createPropertiesHashMap(
		    ObjMagnusRegistry.getPropNames(
		    "cgi-filetype"), propNames);
	}else {
	    map = new HashMap();
        }
	map.put("enabled", isCGIFileTypeEnabled(objHandle, uriPatternStr));
	map = MetaDataHandler.processOutput("vs-cgi", map);
	return map; 
    }

    /**
     * Only presence counts: cgi-filetype, or on Windows also shellcgi-service. Their properties
     * are ignored.
     */
    static boolean isCGIFileTypeEnabled(ObjMagnusHandler objHandle,
		String uriPattern) throws AdminException {

	boolean cgiEnabled = false;
	try {
	    objHandle.getObjConfDirectiveProperties(
		"PB_NAME",
		objHandle.getObjectNamefromObjConf(uriPattern),
		"cgi-filetype", null, null);
    	    cgiEnabled = true;
	}catch(DirectiveNotFoundException e) {
	}
	/* On Windows, also look for the shellcgi-service directive */
	if ((!cgiEnabled) && (Util.isWindows())) {
            try {
	    	objHandle.getObjConfDirectiveProperties(
		    "PB_NAME",
		    objHandle.getObjectNamefromObjConf(uriPattern),
		    "shellcgi-service", null, null);
	    	cgiEnabled = true;
	    }catch(DirectiveNotFoundException e) {
	    }
	}
	return cgiEnabled;
    }
}
