package com.sun.web.admin.mbeans.taskbeans;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.configlib.AclFile;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.ObjMagnusHandler;
import com.sun.web.admin.mbeans.ServerXmlHandler;
import com.sun.webserver.config.ConfigBean;
import com.sun.webserver.config.serverbeans.AclDbType;
import com.sun.webserver.config.serverbeans.AuthType;
import com.sun.webserver.config.serverbeans.DavCollectionType;
import com.sun.webserver.config.serverbeans.DavType;
import com.sun.webserver.config.serverbeans.LockDbType;
import com.sun.webserver.config.serverbeans.PropertyDbType;
import com.sun.webserver.config.serverbeans.Server;
import com.sun.webserver.config.serverbeans.VirtualServerType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Static task operations that edit WebDAV settings in the server configuration, obj.conf,
 * magnus.conf and the default ACL file.
 */
public class WebDavTaskBean {
    
    /**
     * Enables WebDAV
     *
     * @param config instance of configuration interface
     */
    
    public static void enableWebDav (Configuration config) throws AdminException {
        ObjMagnusHandler omh = new ObjMagnusHandler(config, null);
        // The magnus.conf directives are added on every call, including when this is reached
        // through createDavCollection or enableDavCollection.
        omh.addDavDirectivesToMagnusConf();
        
        Server server = config.getServerXmlHandle();
        DavType[] davTypes = server.getDav();
        
        // Only the first dav element is switched on. With no dav element the server-level flag is
        // left unset, while the conf and ACL edits below still run.
        if (davTypes != null && davTypes.length>0){
            davTypes[0].setEnabled(true);
            
        }
        
        // add dav directives to all vss that have dav collections
        VirtualServerType[] virtualServers = server.getVirtualServer();
        
        // obj.conf directives go only to virtual servers with at least one collection, whether or
        // not those collections are enabled.
        for(int i=0; i<virtualServers.length; i++){
            DavCollectionType[] davCollections =
                    virtualServers[i].getDavCollection();
            if (davCollections.length > 0){
                omh.addDavDirectivesToObjConf(virtualServers[i].getName(0));
            }
        }
        
        // turn on acl lines for dav
        AclFile af = config.getAclFileHandle("default.acl");
        
        // Each setAcl call writes one named ACL. The names "uri=/magnus-internal" and "dav-src"
        // must match the ones disableWebDav deletes.
        String aclContent = "version 3.0;\n" +
                "acl \"uri=/magnus-internal\";\n" +
                "deny (all) user = \"anyone\";\n" +
                "allow (list) user=\"all\";\n";
        af.setAcl(aclContent);
        
        aclContent = "version 3.0;\n" +
                "acl \"dav-src\";\n" +
                "deny (all) user = \"anyone\";\n";
        af.setAcl(aclContent);
    }
    
    
    /**
     * Disables WebDAV
     *
     * @param config instance of configuration interface
     */
    
    public static void disableWebDav (Configuration config) throws AdminException {
        ObjMagnusHandler omh = new ObjMagnusHandler(config, null);
        omh.deleteDavDirectivesFromMagnusConf();
        
        Server server = config.getServerXmlHandle();
        DavType[] davTypes = server.getDav();
        
        // Disable dav at the Server level
        if (davTypes != null && davTypes.length>0){
            // Only the first dav element is switched off, mirroring enableWebDav.
            davTypes[0].setEnabled(false);
        }
        // remove dav directives from all vss
        VirtualServerType[] virtualServers = server.getVirtualServer();
        
        // Directives are removed from every virtual server, not just those with collections.
        for(int i=0; i<virtualServers.length; i++){
            omh.deleteDavDirectivesFromObjConf(virtualServers[i].getName(0));
        }
        
        // turn off acl lines for dav
        AclFile af = config.getAclFileHandle("default.acl");
        // These ACL names must stay in step with the ones written by enableWebDav.
        String uri = "uri=/magnus-internal";
        af.deleteAcl(uri);
        String davSrc = "dav-src";
        af.deleteAcl(davSrc);
    }
    
    /**
     * Create Dav Collection.
     *
     * @param config instance of configuration interface
     * @param vsName name of the virtual server
     * @param uri uri of webdav collection
     * @param props Attribute and Sub element values of Dav collection
     */
    
    public static void createDavCollection(Configuration config, String vsName,
            String uri, HashMap props) throws AdminException {
        // A null, empty or whitespace-only virtual server name is rejected with code 17 before any
        // lookup.
        if((vsName == null) || (vsName.trim().length() == 0)) {
            throw new AdminException(17, "mbeans.common.specify_valid_vs_name");
        }
        ServerXmlHandler manager = new ServerXmlHandler(config);
        VirtualServerType vs = manager.getVirtualServerByName(vsName);
        DavCollectionType davCollection  = getDavCollectionByUri(vs, uri);
        // Collections are keyed by exact URI within one virtual server. A duplicate is refused
        // with code 48.
        if(davCollection != null) {
            throw new AdminException(48,
                    "mbeans.webdavtaskbean.dav_coll_already_exists",
                    new Object[] {uri});
        }
        davCollection = new DavCollectionType();
        davCollection.setUri(uri);
        // The collection is attached before its properties are applied. If setBeanProperties
        // throws, a collection holding only its URI remains.
        vs.addDavCollection(davCollection);
        setBeanProperties(manager, davCollection, props);
        // Creating any collection switches WebDAV on for the whole server and rewrites its conf
        // directives and ACLs.
        WebDavTaskBean.enableWebDav(config);
    }
    
    /**
     * Deletes a WebDav Collection.
     *
     * @param config instance of configuration interface
     * @param vsName Name of the virtual server
     * @param uri uri for dav collection
     */
    
    public static void deleteDavCollection(Configuration config, String vsName,
            String uri) throws AdminException {
        
        if((vsName == null) || (vsName.trim().length() == 0)) {
            throw new AdminException(17,
                    "mbeans.common.specify_valid_vs_name");
        }
        ServerXmlHandler manager = new ServerXmlHandler(config);
        VirtualServerType vs = manager.getVirtualServerByName(vsName);
        DavCollectionType davCollection  = getDavCollectionByUri(vs, uri);
        if(davCollection == null) {
            throw new AdminException(49,
                    "mbeans.webdavtaskbean.dav_coll_does_not_exist",
                    new Object[] {uri});
        }
        // remove the dav collection
        vs.removeDavCollection(davCollection);
        // if no more dav collection exist for this vs, turn off its dav support
        if(vs.sizeDavCollection() == 0) {
            // remove the dav directives from the vs obj.conf
            ObjMagnusHandler omh = new ObjMagnusHandler(config, vsName);
            // The obj.conf directives are removed only once the virtual server has no collections
            // left. magnus.conf and the server-level flag stay unchanged.
            omh.deleteDavDirectivesFromObjConf(vsName);
        }
        // get the acl file path
        String aclFile = getAclFilePath(config, vs);
        // With neither a virtual server nor a global ACL file configured, the collection's ACLs
        // are left in place.
        if(aclFile != null) {
            AclFile aclHandler = config.getAclFileHandle(aclFile);
            // delete the acl from acl-db
            String aclUri = "uri" + "=" + uri;
            // ACL names take the form "uri=" plus the URI, for example "/dav" gives "uri=/dav".
            aclHandler.deleteAcl(aclUri);
            // The source URI is read from the collection object after its removal from the virtual
            // server. The removed object still carries its values.
            String sourceUri = davCollection.getSourceUri();
            if(sourceUri != null) {
                // delete the acl from acl-db
                aclUri = "uri" + "=" + sourceUri;
                aclHandler.deleteAcl(aclUri);
            }
        }
    }
    
    /**
     * Enables a dav collection
     *
     * @param config instance of configuration interface
     * @param vsName name of the virtual server name
     * @param uri URI of the collection
     *
     */
    
    public static void enableDavCollection(Configuration config, String vsName,
            String uri) throws AdminException {
        if((vsName == null) || (vsName.trim().length() == 0)) {
            throw new AdminException(17,
                    "mbeans.common.specify_valid_vs_name");
        }
        ServerXmlHandler manager = new ServerXmlHandler(config);
        VirtualServerType vs = manager.getVirtualServerByName(vsName);
        DavCollectionType davCollection  = getDavCollectionByUri(vs, uri);
        if(davCollection == null) {
            throw new AdminException(49,
                    "mbeans.webdavtaskbean.dav_coll_does_not_exist",
                    new Object[] {uri});
        }
        davCollection.setEnabled(true);
        // Enabling one collection also re-runs the server-wide enable, including its magnus.conf,
        // obj.conf and ACL edits.
        WebDavTaskBean.enableWebDav(config);
    }
    
    /**
     * Disables a dav collection
     *
     * @param config instance of configuration interface
     * @param vsName name of the virtual server name
     * @param uri URI of the collection
     *
     */
    
    public static void disableDavCollection(Configuration config,
            String vsName,
            String uri) throws AdminException {
        
        if((vsName == null) || (vsName.trim().length() == 0)) {
            throw new AdminException(17,
                    "mbeans.common.specify_valid_vs_name");
        }
        ServerXmlHandler manager = new ServerXmlHandler(config);
        VirtualServerType vs = manager.getVirtualServerByName(vsName);
        DavCollectionType davCollection  = getDavCollectionByUri(vs, uri);
        if(davCollection == null) {
            throw new AdminException(49,
                    "mbeans.webdavtaskbean.dav_coll_does_not_exist",
                    new Object[] {uri});
        }
        // Only the collection's own flag changes. Server-level DAV, the obj.conf directives and
        // the ACLs stay as they were.
        davCollection.setEnabled(false);
    }
    
    /**
     * Gets the list of Dav Properties
     *
     * @param  config  instance of Configuration interface
     *
     * @return a HashMap object having all the Dav properties
     */
    public static HashMap getDavProperties(Configuration config)
    throws AdminException {
        HashMap props = null;
        
        Server serverConfig = config.getServerXmlHandle();
        ConfigBean davObj = serverConfig.getDav(0);
        if(davObj == null) {
            return new HashMap();
        }
        ServerXmlHandler manager = new ServerXmlHandler(config);
        props = getBeanProperties(manager, davObj);
        return props;
    }
    
    /**
     * Sets the Dav properties
     *
     * @param  config  instance of Configuration interface
     * @param props properties to be set
     *
     * @exception  AdminException on any error
     */
    public static void setDavProperties(Configuration config, HashMap props)
    throws AdminException {
        
        Server serverConfig = config.getServerXmlHandle();
        ServerXmlHandler manager = new ServerXmlHandler(config);
        DavType davObj = serverConfig.getDav(0);
        // getDav(0) yields null when no dav element exists, and a new one is then created.
        if(davObj == null) {
            davObj = new DavType();
            // add element only if there are properties to set
            if(props.size() > 0) {
                // With an empty props map the new element stays detached, so setBeanProperties
                // below changes nothing in the configuration.
                serverConfig.addDav(davObj);
            }
        }
        setBeanProperties(manager, davObj, props);
    }
    
    /**
     * Gets the list of Collection Properties
     *
     * @param  config  instance of Configuration interface
     * @param  vsName name of the virtual server
     * @param  uri URI of the collection
     *
     * @return a HashMap object having all the Collection properties
     */
    public static HashMap getDavCollectionProperties(Configuration config,
            String vsName,
            String uri) throws AdminException {
        DavCollectionType davCollection = null;
        HashMap props = null;
        
        if((vsName == null) || (vsName.trim().length() == 0)) {
            throw new AdminException(17,
                    "mbeans.common.specify_valid_vs_name");
        }
        
        ServerXmlHandler manager = new ServerXmlHandler(config);
        VirtualServerType vs = manager.getVirtualServerByName(vsName);
        davCollection = getDavCollectionByUri(vs, uri);
        
        if (davCollection == null) {
            throw new AdminException(49,
                    "mbeans.webdavtaskbean.dav_coll_does_not_exist",
                    new Object[] {uri});
        }
        props = getBeanProperties(manager, davCollection);
        return props;
    }
    
    /**
     * Sets the Collection properties
     *
     * @param  config  instance of Configuration interface
     * @param  vsName name of the virtual server
     * @param  uri URI of the collection
     * @param props properties to be set
     *
     * @exception  AdminException on any error
     */
    public static void setDavCollectionProperties(Configuration config,
            String vsName, String uri, HashMap props)
            throws AdminException {
        DavCollectionType davCollection = null;
        
        if((vsName == null) || (vsName.trim().length() == 0)) {
            throw new AdminException(17,
                    "mbeans.common.specify_valid_vs_name");
        }
        
        ServerXmlHandler manager = new ServerXmlHandler(config);
        VirtualServerType vs = manager.getVirtualServerByName(vsName);
        davCollection = getDavCollectionByUri(vs, uri);
        
        if (davCollection == null) {
            throw new AdminException(49,
                    "mbeans.webdavtaskbean.dav_coll_does_not_exist",
                    new Object[] {uri});
        }
        setBeanProperties(manager, davCollection, props);
    }
    
    /**
     * Lists the locks of a dav collection
     *
     * @param  config  instance of Configuration interface
     * @param  vsName name of the virtual server
     * @param  uri URI of the collection
     *
     * @return the list of locks, empty if the lock db does not exist
     * @exception  AdminException on any error
     */
    public static ArrayList listLocks(Configuration config, String vsName,
            String uri) throws AdminException {
        if((vsName == null) || (vsName.trim().length() == 0)) {
            throw new AdminException(17,
                    "mbeans.common.specify_valid_vs_name");
        }
        // Unlike the virtual server name, the URI is not trimmed, so a whitespace-only URI passes
        // this check.
        if((uri == null) || (uri.length() == 0)) {
            throw new AdminException(17,
                    "mbeans.webdavtaskbean.dav_uri_value_missing");
        }
        
        Server serverConfig = config.getServerXmlHandle();
        ServerXmlHandler manager = new ServerXmlHandler(config);
        VirtualServerType vs = manager.getVirtualServerByName(vsName);
        DavCollectionType davCollection = getDavCollectionByUri(vs, uri);
        
        if (davCollection == null) {
            throw new AdminException(49,
                    "mbeans.webdavtaskbean.dav_coll_does_not_exist",
                    new Object[] {uri});
        }
        String lockDbPath = getLockDbPath(serverConfig, davCollection, vsName);
        if (lockDbPath == null) {
            throw new AdminException(49,
                    "mbeans.webdavtaskbean.lockdb_path_not_configured",
                    new Object[] {uri});
        }
        // The lock db path is resolved relative to this configuration's directory. The default
        // "../lock-db/<vs>" therefore points outside it.
        String lockDbFile = AdminEnvironment.AGENT_ENVIRONMENT.getRelToConfigPath(
                config.getConfigurationName(), lockDbPath);
        // no lock db yet means no locks
        if (!new File(lockDbFile).exists()) {
            // A lock db file that does not exist yet is treated as having no locks, not as an
            // error.
            return new ArrayList();
        }
        return config.getDAVLocksHandle(lockDbFile, uri).getLocks();
    }
    
    /**
     * Expires a lock of a dav collection
     *
     * @param  config  instance of Configuration interface
     * @param  vsName name of the virtual server
     * @param  uri URI of the collection
     * @param  lockUri URI of the locked resource
     * @param  opaqueToken opaque token of the lock
     *
     * @exception  AdminException on any error
     */
    public static void expireLock(Configuration config, String vsName,
            String uri, String lockUri, String opaqueToken)
            throws AdminException {
        if((vsName == null) || (vsName.trim().length() == 0)) {
            throw new AdminException(17,
                    "mbeans.common.specify_valid_vs_name");
        }
        if((uri == null) || (uri.length() == 0)) {
            throw new AdminException(17,
                    "mbeans.webdavtaskbean.dav_uri_value_missing");
        }
        if((lockUri == null) || (lockUri.length() == 0)) {
            throw new AdminException(17,
                    "mbeans.webdavtaskbean.lock_uri_value_missing");
        }
        if((opaqueToken == null) || (opaqueToken.length() == 0)) {
            throw new AdminException(17,
                    "mbeans.webdavtaskbean.opaque_token_value_missing");
        }
        
        Server serverConfig = config.getServerXmlHandle();
        ServerXmlHandler manager = new ServerXmlHandler(config);
        VirtualServerType vs = manager.getVirtualServerByName(vsName);
        DavCollectionType davCollection = getDavCollectionByUri(vs, uri);
        
        if (davCollection == null) {
            throw new AdminException(49,
                    "mbeans.webdavtaskbean.dav_coll_does_not_exist",
                    new Object[] {uri});
        }
        String lockDbPath = getLockDbPath(serverConfig, davCollection, vsName);
        if (lockDbPath == null) {
            throw new AdminException(49,
                    "mbeans.webdavtaskbean.lockdb_path_not_configured",
                    new Object[] {uri});
        }
        String lockDbFile = AdminEnvironment.AGENT_ENVIRONMENT.getRelToConfigPath(
                config.getConfigurationName(), lockDbPath);
        // The opaque token comes first and the locked resource URI second, which is the reverse of
        // this method's parameter order.
        config.getDAVLocksHandle(lockDbFile, uri).expireLock(opaqueToken, lockUri);
    }
    
    /**
     * Gets properties of a bean
     * @param manager instance of ServerXmlHandler class
     * @param bean the bean
     * @exception  AdminException on any error
     */
    private static HashMap getBeanProperties(ServerXmlHandler manager,
            ConfigBean bean) throws AdminException {
        HashMap props = null;
        
        // Set attribute elements
        props = ServerXmlHandler.getAttributes(bean);
        
        // Add sub element attributes
        LockDbType lockDb = (LockDbType) bean.getValue("lock-db");
        // Four optional sub-elements are read. Their names are the same ones setBeanProperties
        // uses, so a map from here can be passed back to set.
        if(lockDb != null) {
            manager.getSubElementAttributes(lockDb, "lock-db", props);
        }
        AclDbType aclDb = (AclDbType) bean.getValue("acl-db");
        if(aclDb != null) {
            manager.getSubElementAttributes(aclDb, "acl-db", props);
        }
        AuthType authType = (AuthType) bean.getValue("auth");
        if(authType != null) {
            manager.getSubElementAttributes(authType, "auth", props);
        }
        PropertyDbType propDbType = (PropertyDbType) bean.getValue("property-db");
        if(propDbType != null) {
            manager.getSubElementAttributes(propDbType, "property-db", props);
        }
        
        return props;
    }
    
    /**
     * Set properties of a bean
     * @param manager instance of ServerXmlHandler class
     * @param bean the bean
     * @param props properties to be set
     * @exception  AdminException on any error
     */
    private static void setBeanProperties(ServerXmlHandler manager,
            ConfigBean bean, HashMap props) throws AdminException {
        
        // set sub element attributes
        boolean isNewSubElem;
        // Lock db
        isNewSubElem = false;
        // Each sub-element follows the same rule: an existing one is edited in place, and a new
        // one is attached only when setSubElementAttributes returns true.
        LockDbType lockDb = (LockDbType) bean.getValue("lock-db");
        if(lockDb == null) {
            lockDb = new LockDbType();
            isNewSubElem = true;
        }
        // A new lock-db element with no matching properties is dropped, so empty elements never
        // reach the configuration.
        if(manager.setSubElementAttributes(lockDb, "lock-db", props)){
            if(isNewSubElem) {
                bean.setValue("lock-db", lockDb);
            }
        }
        
        // ACL db
        isNewSubElem = false;
        AclDbType aclDb = (AclDbType) bean.getValue("acl-db");
        if(aclDb == null) {
            aclDb = new AclDbType();
            isNewSubElem = true;
        }
        // Same rule as lock-db: a new acl-db is attached only when setSubElementAttributes returns
        // true.
        if(manager.setSubElementAttributes(aclDb, "acl-db", props)){
            if(isNewSubElem) {
                bean.setValue("acl-db", aclDb);
            }
        }
        // auth
        isNewSubElem = false;
        AuthType authType = (AuthType) bean.getValue("auth");
        if(authType == null) {
            authType = new AuthType();
            isNewSubElem = true;
        }
        // Same rule as lock-db: a new auth element is attached only when setSubElementAttributes
        // returns true.
        if(manager.setSubElementAttributes(authType, "auth", props)){
            if(isNewSubElem) {
                bean.setValue("auth", authType);
            }
        }
        // property db
        isNewSubElem = false;
        PropertyDbType propDbType = (PropertyDbType) bean.getValue("property-db");
        if(propDbType == null) {
            propDbType = new PropertyDbType();
            isNewSubElem = true;
        }
        // Same rule as lock-db: a new property-db is attached only when setSubElementAttributes
        // returns true.
        if(manager.setSubElementAttributes(propDbType, "property-db", props)){
            if(isNewSubElem) {
                bean.setValue("property-db", propDbType);
            }
        }
        // Set attribute elements
        manager.setAttributes(bean, props);
    }
    
    /**
     * Gets the acl file path
     *
     * @param  config  instance of Configuration interface
     * @param  vs virtual server object
     *
     * @return the acl file path
     */
    private static String getAclFilePath(Configuration config,
            VirtualServerType vs) throws AdminException {
        
        try {
            // get the global file path
            String globalFile = config.getServerXmlHandle().getAclFile(0);
            // get the vs specific acl file path
            String vsFile = vs.getAclFile(0);
            // A virtual server's own ACL file overrides the global one. If both are absent, null
            // is returned.
            if(vsFile == null) {
                return globalFile;
            } else {
                return vsFile;
            }
        } catch (Exception ex) {
            // Any failure while reading either ACL file setting is rethrown as AdminException code
            // 33 with the original cause.
            throw new AdminException(33, ex,
                    ex.getMessage());
        }
    }
    
    /**
     * Gets the dav collection with given uri
     * @param  vs virtual server object
     * @param  uri uri of the dav collection
     *
     * @return the dav collection object
     */
    private static DavCollectionType getDavCollectionByUri(VirtualServerType vs,
            String uri) {
        DavCollectionType[] davCollections = vs.getDavCollection();
        int len = davCollections.length;
        for(int x = 0; x < len; x++) {
            // The first collection whose URI matches exactly and case-sensitively is returned.
            if(davCollections[x].getUri().equals(uri)) {
                return davCollections[x];
            }
        }
        return null;
    }
    
    /**
     * Gets the lock db path
     *
     * @param  serverConfig  Server config object
     * @param  davCollection dav collection
     * @param  vsID  virtual server ID
     *
     * @return the configured lock db path, else the default one for the vs
     */
    private static String getLockDbPath(Server serverConfig,
            DavCollectionType davCollection, String vsID) {
        
        LockDbType lockDbObj = davCollection.getLockDb();
        // Default path per virtual server, for example vsID "https-a" gives "../lock-db/https-a".
        // This method never returns null.
        String lockDbPath = "../lock-db" + "/" + vsID;
        
        // A collection-level lock-db element takes precedence. If it has no path, the default
        // above is used and the server-level setting is not consulted.
        if (lockDbObj != null) {
            String path = lockDbObj.getPath();
            if (path != null) {
                lockDbPath = path;
            }
        } else {
            // The server-level lock-db is consulted only when the collection has no lock-db
            // element at all.
            DavType davObj = serverConfig.getDav(0);
            if (davObj != null) {
                lockDbObj = davObj.getLockDb();
                if (lockDbObj != null) {
                    String path = lockDbObj.getPath();
                    if (path != null) {
                        lockDbPath = path;
                    }
                }
            }
        }
        return lockDbPath;
    }
}
