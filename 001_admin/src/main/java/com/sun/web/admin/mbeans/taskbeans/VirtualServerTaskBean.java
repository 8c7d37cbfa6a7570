package com.sun.web.admin.mbeans.taskbeans;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.exceptions.NotFoundException;
import com.sun.web.admin.mbeans.MBeanConstants;
import com.sun.web.admin.mbeans.MetaDataHandler;
import com.sun.web.admin.mbeans.ServerXmlHandler;
import com.sun.web.admin.util.ConfigurationFilter;
import com.sun.web.admin.util.FileUtil;
import com.sun.web.admin.util.Util;
import com.sun.webserver.config.ConfigBean;
import com.sun.webserver.config.serverbeans.HttpListenerType;
import com.sun.webserver.config.serverbeans.SearchCollectionType;
import com.sun.webserver.config.serverbeans.Server;
import com.sun.webserver.config.serverbeans.Ssl2CiphersType;
import com.sun.webserver.config.serverbeans.Ssl3TlsCiphersType;
import com.sun.webserver.config.serverbeans.SslType;
import com.sun.webserver.config.serverbeans.VirtualServerType;
import com.sun.webserver.config.serverbeans.WebAppType;
import com.sun.webserver.util.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

import org.netbeans.modules.schema2beans.BaseProperty;

/**
 * This helper class provides methods for "complex" virtual server and
 * HTTP listener tasks such as copying or deleting a virtual server,
 * deleting or listing HTTP listeners and enabling or disabling ciphers.
 */
public class VirtualServerTaskBean {
    static private Logger _logger = Util.getLogger();

    /**
     * All members are static, so instances carry no state.
     */
    public VirtualServerTaskBean() { }
    
    /**
     * Copies a virtual server together with its obj.conf, acl file,
     * mime file, web applications, search collections and class cache.
     */
    public static void copyVirtualServer(Configuration config, 
                                         String vsName,
                                         String newVsName)
                throws AdminException {
        VirtualServerType newVS;
        VirtualServerType copiedVS;

        // A NotFoundException from any step below is logged at info level and rethrown to the
        // caller. Changes already made to the server tree, such as the added copy, are kept.
        try {
            if (vsName == null || vsName.trim().length() == 0 ||
                newVsName == null || newVsName.trim().length() == 0) {
                // Null, empty or whitespace-only names are rejected with code 17 before the
                // configuration is read.
                throw new AdminException(17,
                    "mbeans.common.specify_valid_vs_name");
            }
            
            ServerXmlHandler handler = new ServerXmlHandler(config);
            Server server = config.getServerXmlHandle();
            VirtualServerType vs = null; 

            // check that the source vs exists
            vs = handler.getVirtualServerByName(vsName);

            // Any AdminException from this lookup is taken to mean the new name is free. Only a
            // successful lookup blocks the copy, with code 48.
            try {
                newVS = handler.getVirtualServerByName(newVsName);
            } catch (AdminException ex) {
                newVS = null;
            }

            if (newVS != null) {
                throw new AdminException(48,
                    "mbeans.virtualservertaskbean.new_vs_exists",
                    new Object[] { newVsName });
            }

            // The clone keeps every reference of the source, including its object file, acl and
            // mime entries, web apps and search collections. The helpers below rewrite only the
            // entries tied to the source's name. The new name must be set before they run because
            // they build new file names from newVs.getName(0).
            copiedVS = (VirtualServerType)vs.clone();
            copiedVS.setName(0, newVsName);
            // The copy is registered before any file is copied, so a failure in a later step
            // leaves it in the server tree.
            server.addVirtualServer(copiedVS);

            // Copy over the obj.conf
            copyObjConf(config, vs, copiedVS, handler);

            // Copy over the .acl file if any
            copyAclFile(config, vs, copiedVS);

            // Copy over the mime file if any 
            copyMimeFile(config, vs, copiedVS);

            // WebApps
            copyWebApps(config.getConfigurationName(), vs, copiedVS);

            // SearchCollections
            copySearchCollections(config.getConfigurationName(), vs, copiedVS);

            // Recursively copy over the class-cache directory
            copyClassCache(config.getConfigurationName(), vsName, newVsName);
        } catch (NotFoundException ex) {
            _logger.info(ex.getMessage());
            throw ex;
        }
    }

    // This is the case of a virtual server copying its obj.conf file over
    private static void copyObjConf(Configuration config,
                                    VirtualServerType vs,
                                    VirtualServerType newVs, 
                                    ServerXmlHandler sHandler)
                throws AdminException, NotFoundException {
        // "obj.conf" is the shared default, so the copy just references it. Any other object file
        // is duplicated under a name built from the new virtual server, even if other virtual
        // servers also use it. For example, copy "bar" gets "bar" + OBJCONF_SUFFIX.
        String oldOcName = vs.getObjectFile(0);
        if (oldOcName.equals("obj.conf")) {
            // This vs has the default obj.conf
            ServerXmlHandler.setSingleValuedProperty(
                newVs, "object-file", 
                "obj.conf");
        } else {
            // Give the copy its own obj.conf named after the new virtual server
            String newOcName = newVs.getName(0) + MBeanConstants.OBJCONF_SUFFIX;
            config.copyObjConfHandle(oldOcName, newOcName);
            ServerXmlHandler.setSingleValuedProperty(
                newVs, "object-file", newOcName);
        }
    }

    // This is the case of a virtual server copying its acl file over
    private static void copyAclFile(Configuration config,
                                    VirtualServerType vs,
                                    VirtualServerType newVs)
                throws AdminException {
        // Only the acl named after the source is copied and renamed: "foo.acl" becomes "bar.acl".
        // Other acl entries stay as shared references. Only the first match is rewritten.
        String oldAclName = vs.getName(0) + ".acl";
        String[] newVsAcls = newVs.getAclFile();
        if (newVsAcls != null) {
            for (int i = 0; i < newVsAcls.length; i++) {
                if (newVsAcls[i].equals(oldAclName)) {
                    config.copyAclFileHandle(oldAclName, 
                        newVs.getName(0) + ".acl");
                    newVsAcls[i] = newVs.getName(0) + ".acl";
                    // The edited array is written back so the renamed entry lands in the bean.
                    newVs.setAclFile(newVsAcls);
                    return;
                }
            }
        }
    }

    // This is the case of a virtual server copying its mime.types file over
    private static void copyMimeFile(Configuration config,
                                     VirtualServerType vs,
                                     VirtualServerType newVs)
                throws AdminException {
        String mimeSuffix = MBeanConstants.MIMETYPES_SUFFIX;

        // Same rule as the acl file: only "<source name>" + MIMETYPES_SUFFIX is duplicated, and
        // other mime entries stay shared.
        String oldMimeName = vs.getName(0) + mimeSuffix;
        String newMimeName = newVs.getName(0) + mimeSuffix;
        String[] newMimes = newVs.getMimeFile();
        if (newMimes != null) {
            for (int i = 0; i < newMimes.length; i++) {
                if (newMimes[i].equals(oldMimeName)) {
                    config.copyMimeTypesHandle(oldMimeName, newMimeName);
                    newMimes[i] = newMimeName;
                    newVs.setMimeFile(newMimes);
                    return;
                }
            }
        }
    }

    // WebApps
    // We need to modify the path property of each copied WebApp 
    // to point to the copy WebApps directory e.g for
    // the original virtual server
    // ../web-app/original-vs-name/webapp-name
    // we should change the path property for the copied WS to
    // ../web-app/new-vs-name/webapp-name
    //
    // Also we need to actually copy the physical directory composed of
    // original-vs-name into a physical directory called new-vs-name
    // copying only the content that matches the filtering criteria
    private static void copyWebApps(String cfgName,
                                    VirtualServerType vs,
                                    VirtualServerType newVs)
        throws AdminException {
        String vsWebApp = "../web-app";
        String oldVsName = vs.getName(0);
        String newVsName = newVs.getName(0);
        String oldWebApp = vsWebApp + "/" + oldVsName;
        String oldWebAppPath = null;
        String newWebAppPath = null;
        String newDirPath = null;
        String name = null;

        WebAppType[] newWebApps = newVs.getWebApp();
        if (newWebApps != null) {
            for (int i = 0; i < newWebApps.length; i++) {
                newDirPath = newWebApps[i].getPath();
                // For example, "../web-app/foo/shop" gives name "/shop" and the new path
                // "../web-app/bar/shop". Paths that don't start with the source's web-app prefix
                // keep their value.
                if (newDirPath.equals(oldWebApp) || newDirPath.startsWith(oldWebApp + "/")) {
                    name = newDirPath.substring(oldWebApp.length());
                    newWebAppPath = vsWebApp + "/" + newVsName + name;
                    newWebApps[i].setPath(newWebAppPath);
                }
            }

            // The directory copy runs whenever the web-app array is non-null. It is skipped when
            // the source directory doesn't exist, takes only what ConfigurationFilter accepts, and
            // reports IO errors as code 33.
            oldWebAppPath = AdminEnvironment.SERVER_ENVIRONMENT.getWebAppDirectoryPath(cfgName, oldVsName);
            newWebAppPath = AdminEnvironment.SERVER_ENVIRONMENT.getWebAppDirectoryPath(cfgName, newVsName);
            // Physical copy of directory from oldWebAppPath to newWebAppPath
            File fOldDir = new File(oldWebAppPath);
            if (fOldDir.exists() == true) {
                try {
                    FileUtils.copy(oldWebAppPath, newWebAppPath,
                        new ConfigurationFilter(), true);
                } catch (IOException ie) {
                    throw new AdminException(33, ie, ie.getMessage());
                }
            }
        }
    }

    // SearchCollection
    // We need to modify the path property of each SearchCollection 
    // associated with the original VS to point to the corresponding
    // directory of the copied virtual server e.g for
    // the original virtual server 'foo' that has a search collection
    // called 'docs' composed of the path 
    // ../collections/foo/docs
    // we should change the path property for the copied Search Collection
    // to 
    // ../collections/bar/docs for the new virtual server called 'bar'
    //
    // Also we need to actually copy the physical directory composed of
    // original-vs-name into a physical directory called new-vs-name
    // copying only the content that matches the filtering criteria
    private static void copySearchCollections(String cfgName,
                                              VirtualServerType vs,
                                              VirtualServerType newVs)
                throws AdminException {
        String oldVsName = vs.getName(0);
        String newVsName = newVs.getName(0);
        String oldScPath;
        String newScPath = null;
        String oldScDirPath = null;
        String newScDirPath = null;
        String name = null;

        SearchCollectionType[] newSearchCollections = 
            newVs.getSearchCollection();
        if (newSearchCollections != null) {
            for (int i = 0; i < newSearchCollections.length; i++) {
                // Only the first path of each collection is examined. Collections outside
                // "../collections/<source name>" keep their path, so they still point at the
                // source's data.
                oldScPath = newSearchCollections[i].getPath(0);
                oldScDirPath = "../collections/" + oldVsName;

                if (oldScPath.startsWith(oldScDirPath)) {
                    name = oldScPath.substring(oldScDirPath.length());
                    newScDirPath = "../collections/" + newVsName;
                    newScPath = newScDirPath + name;
                    newSearchCollections[i].setPath(0, newScPath);
                }
            }

            // The stored path is relative ("../collections/..."), while the copy works on the
            // directory under the configuration path.
            String cfgPath = AdminEnvironment.SERVER_ENVIRONMENT.getConfigurationPath(cfgName);
            String oldScName = cfgPath + "/collections/" + oldVsName;
            String newScName = cfgPath + "/collections/" + newVsName;

            // Physical copy of directory from oldScName to newScName
            File fOldDir = new File(oldScName);
            if (fOldDir.exists() == true) {
                try {
                    FileUtils.copy(oldScName, newScName,
                        new ConfigurationFilter(), true);
                } catch (IOException ie) {
                    throw new AdminException(33, ie, ie.getMessage());
                }
            }
        }
    }

    private static void copyClassCache(String cfgName,
                                       String vsName,
                                       String newVsName)
                throws AdminException {
        String ccPath = AdminEnvironment.SERVER_ENVIRONMENT.getClassCachePath(cfgName);
        String oldCcVsPath = ccPath + "/" + vsName;
        String newCcVsPath = ccPath + "/" + newVsName;

        // Physical copy of directory from oldCcVsPath to newCcVsPath
        File fOldDir = new File(oldCcVsPath);
        // When the source has no class-cache directory, nothing is copied and no error is raised.
        if (fOldDir.exists() == true) {
            try {
                FileUtils.copy(oldCcVsPath, newCcVsPath,
                    new ConfigurationFilter(), true);
            } catch (IOException ie) {
                throw new AdminException(33, 
                    ie, ie.getMessage());
            }
        }
    }

    /**
     * Deletes a virtual server together with its own configuration files,
     * web applications and class cache.
     */
    public static void deleteVirtualServer(Configuration config, String vsName)
                throws AdminException {
        VirtualServerType vs;
        
        if (vsName == null || vsName.trim().length() == 0) {
            throw new AdminException(17, 
                "mbeans.common.specify_valid_vs_name");
        }
                
        Server server = config.getServerXmlHandle();
        HttpListenerType[] listeners = server.getHttpListener();

        // Make sure this VS is not associated by default with any listener
        String defListenerVs;
        // Deletion is refused with code 45, naming the first listener found, while any listener
        // uses this virtual server as its default. The check runs before anything is deleted.
        for (int i=0; i < listeners.length; i++) {
            defListenerVs = listeners[i].getDefaultVirtualServerName();
            if (defListenerVs.equals(vsName)) {
                throw new AdminException(45,
                    "mbeans.virtualservertaskbean.vs_delete_op_not_allowed",
                    new Object[] { vsName, listeners[i].getName() });
            }
        }
        ServerXmlHandler handler = new ServerXmlHandler(config);
        vs = handler.getVirtualServerByName(vsName);
        
        String cfgName = config.getConfigurationName();
        // See if this VS has a custom objConf referenced, and if so, delete it
        deleteObjConf(config, vs);

        // See if this VS has a custom acl referenced, and if so, delete it
        deleteAclFile(config, vs);

        // See if this VS has a custom mime.types referenced, if so delete it
        deleteMimeFile(config, vs);
        
        // Remove WebApp references and associated data
        deleteWebApps(cfgName, vsName);
        
        // Remove any class-cache dir for the vs
        deleteClassCache(cfgName, vsName);

        // Remove the vs
        server.removeVirtualServer(vs);
    }

    // This is the case when a virtual server is going away and thus
    // its obj.conf named after the vs-name should also be deleted,
    // unless another virtual server references it.
    private static void deleteObjConf(Configuration config, VirtualServerType vs)
                throws AdminException, NotFoundException {
        String ocName = vs.getObjectFile(0);
        String theOcName = vs.getName(0) + MBeanConstants.OBJCONF_SUFFIX;
        int count;

        // Only an object file named after the virtual server, for example "foo" + OBJCONF_SUFFIX,
        // is a candidate. It is deleted only when no other virtual server references it.
        if (ocName != null && theOcName.equals(ocName)) {
            count = getVSReferenceCount(
                config.getServerXmlHandle(), "ObjectFile", ocName);
            if (count == 1) 
                config.deleteObjConfHandle(ocName);
        }
    }

    // This is the case when a virtual server is going away and thus
    // its acl file with a name that matches the vs-name must also be
    // deleted, unless another virtual server references it.
    private static void deleteAclFile(Configuration config, VirtualServerType vs)
                throws AdminException {
        String[] aclNames = vs.getAclFile();
        String theAclFileName = vs.getName(0) + ".acl";
        int count;

        if (aclNames != null) {
            for (int i = 0; i < aclNames.length; i++) {
                // A matching acl that another virtual server also lists is left on disk.
                if (aclNames[i].equals(theAclFileName)) {
                    count = getVSReferenceCount(config.getServerXmlHandle(),
                        "AclFile", aclNames[i]);
                    if (count == 1) {
                        config.deleteAclFileHandle(aclNames[i]);
                        return;
                    }
                }
            }
        }
    }

    // This is the case when a virtual server is going away and thus
    // its mime.types file with a name that matches the vs-name must also
    // be deleted, unless another virtual server references it.
    private static void deleteMimeFile(Configuration config, VirtualServerType vs)
                throws AdminException {
        String[] mimeNames = vs.getMimeFile();
        String theMimeFile = vs.getName(0) + MBeanConstants.MIMETYPES_SUFFIX;
        int count;

        if (mimeNames != null) {
            for (int i = 0; i < mimeNames.length; i++) {
                // A matching mime file that another virtual server also lists is left on disk.
                if (mimeNames[i].equals(theMimeFile)) {
                    count = getVSReferenceCount(config.getServerXmlHandle(),
                        "MimeFile", mimeNames[i]);
                    if (count == 1) {
                        config.deleteMimeTypesHandle(mimeNames[i]);
                        return;
                    }
                }
            }
        }
    }

    // Recursively delete the WebApp directory of a virtual server. 
    private static void deleteWebApps(String cfgName, String vsName)
            throws AdminException {
        String p = AdminEnvironment.SERVER_ENVIRONMENT.getWebAppDirectoryPath(cfgName, vsName);
        // The web-app directory is deleted without a reference check, whatever paths the web-app
        // elements hold.
        FileUtil.guaranteedDeletePath(p);
    }

    // Recursively delete the class-cache directory of a virtual server
    private static void deleteClassCache(String cfgName, String vsName)
            throws AdminException {
        String ccPath = AdminEnvironment.SERVER_ENVIRONMENT.getClassCachePath(cfgName);
        String ccVsPath = ccPath + "/" + vsName;
        FileUtil.guaranteedDeletePath(ccVsPath);
    }

    /**
     * Deletes an HTTP listener. If virtual servers still refer to it, the
     * deletion fails unless force is set, in which case the references
     * are removed.
     */
    public static void deleteHttpListener(Configuration config, 
                                          String listenerName, 
                                          Boolean force)
                throws AdminException {
        HttpListenerType listener;
        
        if (listenerName == null || listenerName.trim().length() == 0) {
            throw new AdminException(17,
                "mbeans.virtualservertaskbean.http_listener_null");
        }
               
        Server server = config.getServerXmlHandle();
        ServerXmlHandler handler = new ServerXmlHandler(config);
        listener = handler.getHttpListenerByName(listenerName);

        // Now see which virtual servers are referencing this listener.
        VirtualServerType[] vss = server.getVirtualServer();
        String[] vsListeners;

        for (int i=0; i < vss.length; i++) {
            vsListeners = vss[i].getHttpListenerName();
            for (int j=0; j < vsListeners.length; j++) {
                if (vsListeners[j].equals(listenerName)) {
                    // Without force, the first referring virtual server aborts the call with code
                    // 45, and the message lists every virtual server that refers to the listener.
                    if (!force) {
                        String l = getReferringVSList(vss, listenerName).toString();
                        // ArrayList.toString gives "[a, b]". Stripping the first and last
                        // characters leaves "a, b" for the message.
                        String vsList = l.substring(1, l.length()-1);
                        throw new AdminException(45,
                            "mbeans.virtualservertaskbean.listener_delete_not_allowed",
                            new Object[] { listenerName, vsList });
                    }
                    // With force, only the first matching listener entry of each virtual server is
                    // removed, because of the break.
                    vss[i].removeValue("http-listener-name", vsListeners[j]);
                    break;
                }
            }
        }

        // Remove the listener
        server.removeHttpListener(listener);
    }
    
    /**
     * Returns the properties of every HTTP listener.
     */
    public static ArrayList listHttpListeners(Configuration config)
                throws AdminException {
        ArrayList listeners = new ArrayList();
        
        Server server = config.getServerXmlHandle();
        HttpListenerType[] hls = server.getHttpListener();

        for (int i=0; i < hls.length; i++) {
            listeners.add(getHttpListenerProperties(
                config, hls[i].getName()));
        }
        return listeners;
    }

    /**
     * Returns the attributes of an HTTP listener.
     */
    public static HashMap getHttpListenerProperties(Configuration config, String listenerName)
                throws AdminException {
        HttpListenerType listener;
        
        ServerXmlHandler handler = new ServerXmlHandler(config);
        listener = handler.getHttpListenerByName(listenerName);
        HashMap props = ServerXmlHandler.getAttributes(listener);

        // ssl-enabled is reported as a boolean attribute taken from the
        // enabled flag of the listener's <ssl> element.
        
        SslType ssl = listener.getSsl();
        // "ssl-enabled" is always added as a Boolean, taken from the first enabled value of the
        // <ssl> element, or FALSE when there is no <ssl> element.
        if (ssl != null && ssl.getEnabled(0))
            props.put("ssl-enabled", Boolean.TRUE);
        else
            props.put("ssl-enabled", Boolean.FALSE);
        return props;
    }

    /**
     * Return an ArrayList of HashMap objects, each HashMap of the list
     * has a mapping to a key called 'name' whose value is the listener
     * name of the input param listenerNames entry on the same offset, and
     * a mapping to a key called "vs-list" whose value is a list of the
     * virtual servers which refer to that listener. If the listener is not
     * referred to by any virtual server, then the value of "vs-list"
     * is an empty list.
     * @return an ArrayList of HashMap objects as described above.
     */
    public static ArrayList getReferringVSList(Configuration config, ArrayList listenerNames)
                throws AdminException {
        Server server = config.getServerXmlHandle();
        VirtualServerType[] vss = server.getVirtualServer();
        HashMap hashmap;
        ArrayList l = new ArrayList();

        // Output order matches the input order. Each name is resolved independently, and no
        // listener lookup is made, so unknown names just get an empty "vs-list".
        for (int i=0; i < listenerNames.size(); i++) {
            hashmap = new HashMap();
            hashmap.put("name", (String)listenerNames.get(i));
            hashmap.put("vs-list", getReferringVSList(vss, 
                (String)listenerNames.get(i)));
            l.add(hashmap);
        }
        return l;
    }

    /**
     * Return an ArrayList of HashMap objects, each HashMap object of the
     * list has a mapping to a key called "name" whose value is the name
     * of the virtual server specified in the input param vsNames entry
     * at the same offset, and a mapping to a key called "http-listener-list"
     * whose value is a list of listeners which use the virtual server
     * specified in the value of the "name" key/value pair as their default
     * virtual server. If no listener refers to the virtual server, then the
     * value of "http-listener-list" is an empty list.
     * @return an ArrayList of HashMap objects as described above. 
     */
    public static ArrayList getReferringListenersList(Configuration config, 
                                                      ArrayList vsNames)
                throws AdminException {
        Server server = config.getServerXmlHandle();
        HttpListenerType[] listeners = server.getHttpListener();
        HashMap hashmap;
        ArrayList l = new ArrayList();

        for (int i=0; i < vsNames.size(); i++) {
            hashmap = new HashMap();
            hashmap.put("name", (String)vsNames.get(i));
            hashmap.put("http-listener-list", getReferringListenersList(
                listeners, (String)vsNames.get(i)));
            l.add(hashmap);
        }
        return l;
    }

    // SSL functionality

    /**
     * Enables the given ciphers of a listener.
     */
    public static void enableCiphers(Configuration config,
                                     String listenerName,
                                     String cipherType,
                                     ArrayList ciphers)
                throws AdminException {
        // Only "ssl2" and "ssl3tls" are accepted. Anything else fails with code 17.
        if (!cipherType.equals("ssl2") &&
            !cipherType.equals("ssl3tls")) {
            throw new AdminException(17,
                "mbeans.virtualservertaskbean.invalid_cipher_type",
                new Object[] { cipherType });
        }

        // An empty list returns before the listener is looked up, so an unknown listener name is
        // not reported here.
        if (ciphers.size() == 0)
            return;

        config.getServerXmlHandle();
        ServerXmlHandler handler = new ServerXmlHandler(config);
        HttpListenerType listener = handler.getHttpListenerByName(listenerName);
        SslType ssl = listener.getSsl();
        if (ssl == null) {
            throw new AdminException(56,
                "mbeans.virtualservertaskbean.ssl_not_enabled",
                new Object[] { listenerName });
        }

        ConfigBean cb = null;
        if (cipherType.equals("ssl2")) {
            // A missing cipher element is created, so ciphers can be enabled on a listener that
            // has no explicit cipher list yet.
            cb = ssl.getSsl2Ciphers(0);
            if (cb == null) {
                cb = new Ssl2CiphersType();
                ssl.setSsl2Ciphers(0, (Ssl2CiphersType)cb);
            } 
        } else {
            cb = ssl.getSsl3TlsCiphers(0);
            if (cb == null) {
                cb = new Ssl3TlsCiphersType();
                ssl.setSsl3TlsCiphers(0, (Ssl3TlsCiphersType)cb);
            } 
        }
        
        for (int i=0; i < ciphers.size(); i++) {
            try {
                // A cipher enabled by default only needs its explicit value removed
                if (cb.getDefaultValue((String)ciphers.get(i)).equals(Boolean.TRUE)) {
                    cb.removeValue((String)ciphers.get(i), 0);
                } else {
                    cb.setValue((String)ciphers.get(i), Boolean.TRUE);
                }
            } catch (Throwable t) {
                throw new AdminException(17,
                    "mbeans.virtualservertaskbean.unrecognised_cipher",
                    new Object[] { ciphers.get(i) });
            }
        }
    }

    /**
     * Disables the given ciphers of a listener.
     */
    public static void disableCiphers(Configuration config,
                                      String listenerName,
                                      String cipherType,
                                      ArrayList ciphers)
                throws AdminException {
        if (!cipherType.equals("ssl2") &&
            !cipherType.equals("ssl3tls")) {
            throw new AdminException(17,
                "mbeans.virtualservertaskbean.invalid_cipher_type",
                new Object[] { cipherType });
        }

        if (ciphers.size() == 0)
            return;

        config.getServerXmlHandle();
        ServerXmlHandler handler = new ServerXmlHandler(config);
        HttpListenerType listener = handler.getHttpListenerByName(listenerName);
        SslType ssl = listener.getSsl();
        if (ssl == null) {
            throw new AdminException(56,
                "mbeans.virtualservertaskbean.ssl_not_enabled",
                new Object[] { listenerName });
        }

        ConfigBean cb = null;
        if (cipherType.equals("ssl2")) {
            cb = ssl.getSsl2Ciphers(0);
            if (cb == null) {
                // Unlike enabling, disabling never creates the cipher element. A missing element
                // fails with code 56.
                throw new AdminException(56,
                    "mbeans.virtualservertaskbean.no_ciphers_enabled");
            }
        } else {
            cb = ssl.getSsl3TlsCiphers(0);
            if (cb == null) {
                throw new AdminException(56,
                    "mbeans.virtualservertaskbean.no_ciphers_enabled");
            }
        }

        Boolean b;
        for (int i=0; i < ciphers.size(); i++) {
            try {
                b = (Boolean)cb.getValue((String)ciphers.get(i));
                // Only ciphers whose current value is TRUE are changed. Others are left as they
                // are.
                if (b.equals(Boolean.TRUE)) {
                    // A cipher disabled by default only needs its explicit value removed
                    if (cb.getDefaultValue((String)ciphers.get(i)).equals(Boolean.FALSE)) {
                        cb.removeValue((String)ciphers.get(i), 0);
                    } else {
                        cb.setValue((String)ciphers.get(i), Boolean.FALSE);
                    }
                } 
            } catch (Throwable t) {
                // Any failure for a cipher is reported as unrecognised with code 51. Ciphers
                // processed before it stay changed.
                throw new AdminException(51,
                    "mbeans.virtualservertaskbean.unrecognised_cipher",
                    new Object[] { ciphers.get(i) });
            }
        }
    }

    /**
     * Lists the enabled ciphers of a listener.
     */
    public static ArrayList listCiphers(Configuration config,
                                        String listenerName,
                                        String cipherType)
                throws AdminException {
        ConfigBean cb = null;
        ArrayList enabledCiphers = new ArrayList();

        if (!cipherType.equals("ssl2") &&
            !cipherType.equals("ssl3tls")) {
            throw new AdminException(17,
                "mbeans.virtualservertaskbean.invalid_cipher_type",
                new Object[] { cipherType });
        }

        config.getServerXmlHandle();
        ServerXmlHandler handler = new ServerXmlHandler(config);
        HttpListenerType listener = handler.getHttpListenerByName(listenerName);
        SslType ssl = listener.getSsl();
        if (ssl == null) {
            throw new AdminException(56,
                "mbeans.virtualservertaskbean.ssl_not_enabled",
                new Object[] { listenerName });
        }

        if (cipherType.equals("ssl2")) {
            cb = ssl.getSsl2Ciphers(0);
            if (cb == null) {
                throw new AdminException(56,
                    "mbeans.virtualservertaskbean.no_ciphers_enabled");
            }
        } else {
            cb = ssl.getSsl3TlsCiphers(0);
            if (cb == null) {
                throw new AdminException(56,
                    "mbeans.virtualservertaskbean.no_ciphers_enabled");
            }
        }

        BaseProperty[] props = cb.listProperties();
        BaseProperty bp;
        String name;
        Boolean b;
        for (int i=0; i < props.length; i++) {
            bp = props[i];
            name = bp.getDtdName();
            b = (Boolean)cb.getValue(name);
            // A cipher is listed only when its value is TRUE. Null values are skipped.
            if (b != null && b.equals(Boolean.TRUE)) 
                enabledCiphers.add(name);
        }
        return enabledCiphers;
    }

    // Lists all ciphers available for the given cipher type
    public static ArrayList listCiphers(String cipherType) 
            throws AdminException {
        ArrayList avaliableCiphers = new ArrayList();
        ConfigBean cb = null;
        BaseProperty bp = null;
        BaseProperty[] props;
        
        // Any cipherType other than "ssl2" lists the SSL3/TLS ciphers. No code 17 check is made
        // here. The result holds every property name of a fresh bean, enabled or not.
        if (cipherType.equals("ssl2")) {
                cb = new Ssl2CiphersType();
        } else {
            cb = new Ssl3TlsCiphersType();
        }
        
        props = cb.listProperties();
        for (int i=0; i < props.length; i++) {
            bp = props[i];
            avaliableCiphers.add(bp.getDtdName());
        }
        return avaliableCiphers;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Helper Methods
    ///////////////////////////////////////////////////////////////////////////

    // Counts the virtual servers whose given property contains the value
    private static int getVSReferenceCount(Server server, 
                                           String propertyName,
                                           String vsName) {
        VirtualServerType[] vs = server.getVirtualServer();
        String[] names;
        int count = 0;

        for (int i=0; i < vs.length; i++) {
            // propertyName is a bean property such as "ObjectFile", "AclFile" or "MimeFile".
            // vsName holds the file name being counted.
            names = (String[])vs[i].getValues(propertyName);
            if (names == null)
                continue;
            for (int j=0; j < names.length; j++) {
                // Each virtual server counts at most once, even if it lists the value twice.
                if (vsName.equals(names[j])) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }
    
    private static ArrayList getReferringVSList(VirtualServerType[] vss, 
                                                String listenerName) {
        ArrayList refVSList = new ArrayList();
        VirtualServerType theVS;
        String[] listeners;
        
        for (int i=0; i < vss.length; i++) {
            theVS = vss[i];
            listeners = theVS.getHttpListenerName();
            for (int j=0; j < listeners.length; j++) {
                // A virtual server that lists the same listener twice appears twice in the result.
                if (listeners[j].equals(listenerName)) {
                    refVSList.add(theVS.getName(0));
                }
            }
        }
        return refVSList;
    }

    private static ArrayList getReferringListenersList(HttpListenerType[] listeners, 
                                                       String vsName) {
        ArrayList referringListeners = new ArrayList();
        HttpListenerType listener;
        
        for (int i=0; i < listeners.length; i++) {
            listener = listeners[i];
            // Only the default-virtual-server-name counts here, not the http-listener-name entries
            // of virtual servers.
            if (listener.getDefaultVirtualServerName().equals(vsName))
                referringListeners.add(listener.getName());
        }
        return referringListeners;
    }

    public static void validateHttpListener(MetaDataHandler.ValidationContext vc, HashMap attrs)
                throws AdminException {
        String port = (String)attrs.get("port");
        String ip = (String)attrs.get("ip");

        // validate default vs
        String VSName = (String)attrs.get("default-virtual-server-name");
        // The lookup throws when the named virtual server doesn't exist. Its result is not used.
        if (VSName != null) {
            ServerXmlHandler tempHandle = new ServerXmlHandler(vc.getConfig());
            tempHandle.getVirtualServerByName(VSName);
        }

        // Without a port in the attributes there is nothing to collide on, so the check ends here.
        if (port == null)
            return;
        
        // A missing ip is compared as "*", so it matches listeners stored with the wildcard.
        if (ip == null) 
            ip = "*"; // wildcard IP addr

        // Ensure we do not have a port+ip collision where two
        // listeners are listening on the same port and the same
        // ip address (or any addr)
        BigInteger bi = null;
        try {
            // The port is parsed to BigInteger because getPort() is compared with equals, and a
            // BigInteger never equals a String or Integer. A non-numeric port is not rejected
            // here; the collision check is simply skipped.
            bi = new BigInteger(port);
        } catch (Exception ex) {
            // Not a numeric port
            return;
        }
        
        Server server = (Server.class.cast(vc.getConfig().getServerXmlHandle()));
        
        String name = (String)vc.getKeys().get("http-listener");
        HttpListenerType[] els = server.getHttpListener();
        for (HttpListenerType li : els) {
            // The listener being validated is skipped by its key, so editing a listener never
            // collides with itself.
            if (!li.getName().equals(name)) {
                // Two listeners collide only when both port and ip are equal. The error has code
                // 87 and names the other listener.
                if (li.getPort().equals(bi) && li.getIp().equals(ip)) {
                        throw new AdminException(87,
                        "mbeans.virtualservertaskbean.port_validation_failed",
                        new Object[] { port, ip, li.getName() });
                }
            }
        }
    }

    // Ensures every referenced HTTP listener exists
    public static void validateVirtualServer(MetaDataHandler.ValidationContext vc, HashMap attrs)
                throws AdminException {
        final ArrayList httpListeners = (ArrayList)attrs.get("http-listener-name");
        ServerXmlHandler tempHandle = new ServerXmlHandler(vc.getConfig());
        // Each listed name must resolve to an existing listener. The lookup throws for an unknown
        // name.
        for (String listenerName : (ArrayList<String>)httpListeners) {
            tempHandle.getHttpListenerByName(listenerName);
        }
    }
}
