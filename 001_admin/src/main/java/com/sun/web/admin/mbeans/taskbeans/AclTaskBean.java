package com.sun.web.admin.mbeans.taskbeans;

import com.sun.web.admin.configlib.AclFile;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.ServerXmlHandler;
import com.sun.webserver.config.serverbeans.Server;
import com.sun.webserver.config.serverbeans.VirtualServerType;

import java.util.ArrayList;

/**
 * Task bean for acl operations.
 */
public class AclTaskBean {
    
    /**
     * Sets ACLs in the acl file of the virtual server. The acl file is
     * created if it does not exist yet.
     *
     * @param config		Config Handle.
     * @param virtualServer	Name of the virtual server whose acl
     *				would change. Can be null.
     * @param acls		parsed acl file to set.
     */
    public static void setAcl(Configuration config, String virtualServer,
	String acls) throws AdminException {

	// addFile is true here, so when no acl file is configured yet, one is created and registered
	// before the ACL is written.
	AclFile fileHandle = config.getAclFileHandle(getAclFileName(config, 
                                           virtualServer, true));
	fileHandle.setAcl(acls);
    }

    /**
     * Deletes the ACL with given name in specified acl file of the virtual
     * server (if the virtualServer is null then global server 
     * acl file is searched). If no such ACL exists then exception is thrown.
     *
     * @param config		Config Handle.
     * @param virtualServer	Name of the virtual server whose acl
     *				in the specified acl file would be deleted. Can
     *				be null.
     * @param aclName		parsed acl name to be deleted.
     */
    public static void deleteAcl(Configuration config,
	String virtualServer, ArrayList aclName) throws AdminException {

        // addFile is false, so deleting never creates a file. Null means no acl file is
        // configured.
        String aclFileName = getAclFileName(config, virtualServer, false);
	if(aclFileName == null) {
	    // The message uses the first name, so aclName must not be empty here.
	    throw new AdminException(34,
	    "mbeans.acltaskbean.acl_does_not_exist",
	    new Object[] {aclName.get(0)});
	}
	AclFile fileHandle = config.getAclFileHandle(aclFileName);
        int n = aclName.size();
	// Each name is checked just before its own deletion. An unknown name therefore aborts after
	// earlier names in the list were already deleted.
	for(int i=0; i<n; i++) {
            String aclUserInfo = (String)aclName.get(i);
            if(fileHandle.getAcl(aclUserInfo) == null) {
                throw new AdminException(34,
		"mbeans.acltaskbean.acl_does_not_exist",
		new Object[] {aclUserInfo});
            }
            fileHandle.deleteAcl(aclUserInfo);
	}
    }

    /**
     * Fetches the acl in the acl file of the virtual
     * server (if the virtualServer is null then global server acl file is 
     * searched). If ACL with acluserinfo is not found, then AdminException 
     * is thrown.
     *
     * @param config		Config Handle.
     * @param virtualServer	Name of the virtual server whose acl in 
     *				specified acl file would be fetched. Can be 
     *				null.
     * @param aclUserInfo	acl to fetch; if null, all acls are returned
     */
    public static String getAcl(Configuration config, String virtualServer,
	String aclUserInfo) throws AdminException {
	String acl= null;
	String aclFileName = getAclFileName(config, virtualServer, false);
	if(aclFileName == null) {
	    // A missing file is reported per ACL when one was asked for, otherwise as no ACLs
	    // configured.
	    if(aclUserInfo != null) {
	    	throw new AdminException(34,
			"mbeans.acltaskbean.acl_does_not_exist",
			new Object[] {aclUserInfo});
	    } else {
		throw new AdminException(34,
			"mbeans.acltaskbean.no_acls_configured");
	    }
	}
	AclFile aclHandle = config.getAclFileHandle(aclFileName);
	if (aclUserInfo != null) {
	    acl = aclHandle.getAcl(aclUserInfo);
	    if (acl == null)
		throw new AdminException(34,
			"mbeans.acltaskbean.acl_does_not_exist",
			new Object[] {aclUserInfo});
	}else {
	    acl = aclHandle.getAllAcls();
	}
	return acl;
    }

    /**
     * Fetches the parsed acl in the specified acl file of the virtual server
     * (if the virtualServer is null then global server acl file is searched). 
     * If ACL with such a name does not exist, or a null name is specified, 
     * then an AdminException is thrown.
     *
     * @param config		Config Handle.
     * @param virtualServer	Name of the virtual server whose acl in 
     *				specified acl file would be fetched. Can be 
     *				null.
     * @param aclUserInfo	parsed acl to fetch.
     */
     public static String getParsedAcl(Configuration config,
	 String virtualServer, String aclUserInfo) throws AdminException {

        String acl = null;
	String aclFileName = getAclFileName(config, virtualServer, false);
	if(aclFileName == null) {
	    throw new AdminException(34,
			"mbeans.acltaskbean.acl_does_not_exist",
			new Object[] {aclUserInfo});
	}
	AclFile aclHandle = config.getAclFileHandle(aclFileName);
        if (aclUserInfo != null) {
	    acl = aclHandle.getParsedAcl(aclUserInfo);
	    if (acl == null)
		throw new AdminException(34,
		    "mbeans.acltaskbean.acl_does_not_exist",
		new Object[] {aclUserInfo});
        }else {
	    // A null name is only rejected after the file lookup, so a missing file is reported as
	    // does-not-exist first.
	    throw new AdminException(16,
		"mbeans.acltaskbean.acl_not_specified");
        }
	return acl;
    }

    /**
     * Lists the acls in the acl file of the virtual server (if 
     * virtualServer is null then global server acl file is searched).
     *
     * @param config		Config Handle.
     * @param virtualServer	Name of the virtual server whose acl file 
     *				would be searched. Can be null.
     */
    public static ArrayList listAcls(Configuration config,
	String virtualServer) throws AdminException {

	ArrayList aclList = new ArrayList();
	String aclFileName = getAclFileName(config, virtualServer, false);
	// A missing acl file yields an empty list, not an error.
	if(aclFileName == null) {
	    return aclList; 
	}
	AclFile handle = config.getAclFileHandle(aclFileName);
	String[] outArray = handle.listAcls();
        for (int i=0; i < outArray.length; i++) {
            aclList.add(outArray[i]);
        }
	return aclList;
    }

    /**
     * Only the first acl file (index 0) is consulted. With addFile, a missing file is named
     * default.acl globally or after the virtual server, e.g. "shop" gives shop.acl. The file is
     * created before it is added to the configuration.
     */
    private static String getAclFileName(Configuration config,
	String virtualServer, boolean addFile) throws AdminException {
	      
	String filename = null;
	Server svr = config.getServerXmlHandle();
	ServerXmlHandler xmlhandle = new ServerXmlHandler(config);
        if (virtualServer == null) { //global server
            filename = svr.getAclFile(0);
            if(filename == null && addFile) {
	        config.createAclFileHandle("default.acl"); 
                svr.addAclFile("default.acl");
                filename = "default.acl";
            }
        }else {
	    VirtualServerType vs;
	    vs = xmlhandle.getVirtualServerByName(virtualServer);
	    filename = vs.getAclFile(0);
            if (filename == null && addFile) {
                filename = virtualServer + ".acl";
	    	config.createAclFileHandle(filename);
            	vs.addAclFile(filename); 
	    }
        }
	return filename;
    }
}
