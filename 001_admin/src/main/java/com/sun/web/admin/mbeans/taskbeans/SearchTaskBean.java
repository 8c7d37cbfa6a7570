package com.sun.web.admin.mbeans.taskbeans;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.configurator.UnixServices;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.MetaDataHandler;
import com.sun.web.admin.mbeans.ServerXmlHandler;
import com.sun.web.admin.mbeans.XPathRegistry;
import com.sun.web.admin.util.ProcessRunner;
import com.sun.web.admin.util.Util;
import com.sun.web.search.index.IndexDirectory;
import com.sun.web.search.index.IndexException;
import com.sun.webserver.config.serverbeans.SearchAppType;
import com.sun.webserver.config.serverbeans.SearchCollectionIncludeType;
import com.sun.webserver.config.serverbeans.SearchCollectionIndexType;
import com.sun.webserver.config.serverbeans.SearchCollectionType;
import com.sun.webserver.config.serverbeans.VirtualServerType;
import com.sun.webserver.config.serverbeans.WebAppType;
import com.sun.webserver.util.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class handles search collection specific operations.
 *
 */
public class SearchTaskBean {

    public static final String INDEX = "index";
    public static final String PATH = "path";
    public static final String INCLUDE = "include";

    private static Logger _logger = Util.getLogger();

    private static final String SEARCH_ADMIN = "searchadmin";
    private static final String BAT_SUFFIX = ".bat";
    
    private static String cmdPath = null;

    /**
     * createSearchCollection
     * 
     * @param config (Configuration)
     * @param vsName (Virtual Server name)
     * @param collectionName (Search collection name)
     * @param props (Search collection's properties)
     * @throws AdminException
     */
    public static void createSearchCollection(Configuration config,
						String vsName,
						String collectionName,
						HashMap props)
						throws AdminException {
	config.getServerXmlHandle();
        ServerXmlHandler handle = new ServerXmlHandler(config);
        VirtualServerType vs = handle.getVirtualServerByName(vsName);

	SearchCollectionType collection = null;
        // Not finding the collection is the expected case here, so that exception is ignored; only
        // an existing name is an error.
        try {
            collection = getSearchCollectionByName(vs, collectionName);
        } catch (AdminException e) {
            // SWALLOW EXCEPTION
        }
        // Collection names must be unique within a virtual server.
        if (collection != null) {
            throw new AdminException(48, "mbeans.searchtaskbean.search_exists",
				     new Object[] {collectionName});
        }
        
        collection = new SearchCollectionType();
        vs.addSearchCollection(collection);
        collection.addName(collectionName);

        // Path to index dir should at least be set
        if (((String)props.get(PATH)) == null) {
            // The caller's map is modified. For example, vs "vs1" and collection "docs" give
            // "../collections/vs1/docs", relative to the configuration.
            props.put(PATH, "../collections/" + vsName + "/" + collectionName);
        }
    
	ArrayList docRoots = getDocRoots(config, vs);
        
	// calculate index uri
	String docRoot = (String)props.get("document-root");
	String uri = getUri(config.getConfigurationName(), docRoot, 
			    docRoots);
	// The computed uri is stored through the caller's props like any other attribute.
	props.put("uri", uri);
        
	setBeanProperties(handle, collection, props);
        
	// A newly created collection always turns the search app on.
	enableSearchApp(vs);
        
    }

    /**
     * delete SearchCollection
     * 
     * @param config (Configuration)
     * @param vsName (Virtual Server name)
     * @param collectionName (Search collection name)
     * @throws AdminException
     */
    public static void deleteSearchCollection(Configuration config, 
                                              String vsName,
					      String collectionName) 
	throws AdminException {
        ServerXmlHandler handle = new ServerXmlHandler(config);
        VirtualServerType vs = handle.getVirtualServerByName(vsName);
        SearchCollectionType collection = 
	    getSearchCollectionByName(vs, collectionName);

	// Index files are removed before the entry is taken out of the configuration; index errors do
	// not stop the removal.
	String path = collection.getPath(0);  
	if (path != null && path.length() > 0) {
	    try {
		IndexDirectory indexDir = new IndexDirectory(
			getAbsolutePath(config.getConfigurationName(), path), false);
		indexDir.cleanup();
	    } catch (IndexException ie) {
		// Index exceptions are ignored
	    }
	}
        
        vs.removeSearchCollection(collection);

	// disable search if no enabled collection remains
        // after we delete this collection
        if (!isAnyCollectionEnabled(vs)) {
            disableSearchApp(vs);
	}
    }

    /**
     * get Search Collection Properties
     * 
     * @param config (Configuration)
     * @param vsName (Virtual Server name)
     * @param collectionName (Search collection name)
     * @return HashMap
     * @throws AdminException
     */
    public static HashMap getSearchCollectionProperties(Configuration config, 
                                                        String vsName,
						String collectionName) 
	throws AdminException {

        ServerXmlHandler handle = new ServerXmlHandler(config);
        VirtualServerType vs = handle.getVirtualServerByName(vsName);
        SearchCollectionType collection = 
	    getSearchCollectionByName(vs, collectionName);

        return getBeanProperties(handle, collection);
    }
    
    /**
     * set Search Collection Properties
     * 
     * @param config (Configuration)
     * @param vsName (Virtual Server name)
     * @param collectionName (Search collection name)
     * @param props (Search collection's properties)
     * @throws AdminException
     */
    public static void setSearchCollectionProperties(Configuration config,
                                                     String vsName,
						String collectionName,
						HashMap props)
	throws AdminException {

	MetaDataHandler.validateInput("search-collection", props);

        ServerXmlHandler handle = new ServerXmlHandler(config);
        VirtualServerType vs = handle.getVirtualServerByName(vsName);
        SearchCollectionType collection = 
	    getSearchCollectionByName(vs, collectionName);
        
        String pk = XPathRegistry.getPrimaryKey("search-collection");
	// The primary key is the collection's identity and cannot be changed through a property
	// update.
	if ((pk != null) && (props.containsKey(pk))) {
	    throw new AdminException(50, "mbeans.common.pk_cannot_set", 
		    new Object[] {"search-collection", pk});
        }
    
	setBeanProperties(handle, collection, props);
        
	// The search app is toggled only when "enabled" was part of this update, based on the value
	// just stored.
	if (props.containsKey("enabled")) {
            if (collection.getEnabled(0)) {
		enableSearchApp(vs);
	    } else if (!isAnyCollectionEnabled(vs)) {
		disableSearchApp(vs);
	    }
	}
    }
       
    
    /**
     * Get the search collection object by name
     */
    public static SearchCollectionType getSearchCollectionByName(
            VirtualServerType vs, String name) throws AdminException {

        // Names must match exactly, case included; this method never returns null and throws 49
        // when no name matches.
        SearchCollectionType[] collections = vs.getSearchCollection();
        for (int i = 0; i < collections.length; i++) {
            if (collections[i].getName(0).equals(name)) {
                return collections[i];
            }
        }
        throw new AdminException(49, 
				 "mbeans.searchtaskbean.search_does_not_exist",
				 new Object[] {name});
    }

    /**
     * Set bean properties for search collection
     */
    private static void setBeanProperties(ServerXmlHandler handle, 
				          SearchCollectionType collection, 
					  HashMap props)
        throws AdminException {
        // Set index
        boolean bCreated=false;
        SearchCollectionIndexType index = 
	    (SearchCollectionIndexType)collection.getValue(INDEX);
        if (index == null) {
            index = new SearchCollectionIndexType();
            bCreated = true;
        }
        boolean rv = handle.setSubElementAttributes(index, INDEX, props);
        // A new sub-element is attached only if something was actually set on it, so no empty
        // index or include element is added.
        if (rv && bCreated) {
            collection.setValue(INDEX, index);
        }

        // Set include
        bCreated=false;
        SearchCollectionIncludeType include = (SearchCollectionIncludeType)
            collection.getValue(INCLUDE);
        if (include == null) {
            include = new SearchCollectionIncludeType();
            bCreated = true;
        }
        rv = handle.setSubElementAttributes(include, INCLUDE, props);
        if (rv && bCreated) {
            collection.setValue(INCLUDE, include);
        }

        bCreated=false;

        // Finally, set top level search collection properties
        handle.setAttributes(collection, props);
    }


    /**
     * Get bean properties for search collection
     */
    private static HashMap getBeanProperties(ServerXmlHandler handle, 
					     SearchCollectionType bean) 
	throws AdminException {

        // Sub-element attributes are merged into the same map as the top-level attributes; an
        // absent element adds nothing.
        HashMap props = ServerXmlHandler.getAttributes(bean);

        // get index
        SearchCollectionIndexType index = 
	    (SearchCollectionIndexType)bean.getValue(INDEX);
        if (index != null) {
            handle.getSubElementAttributes(index, INDEX, props);
        }

        // get include
        SearchCollectionIncludeType include = 
	    (SearchCollectionIncludeType)bean.getValue(INCLUDE);
        if (include != null) {
            handle.getSubElementAttributes(include, INCLUDE, props);
        }

        return props;
    }
    
    /**
     * Get all the document directories of the virtual server
     */
    public static ArrayList getDocRoots(Configuration config,
			                VirtualServerType vs) 
	throws AdminException {

        config.getConfigurationName();
        String vsName = vs.getName(0);

	ArrayList docRoots = 
	    ContentManagementTaskBean.listDocumentDirs(config, vsName);
	// listDocumentDirs names a directory's URI prefix "from" and its path "dir"
	for (Iterator i = docRoots.iterator(); i.hasNext(); ) {
	    HashMap d = (HashMap)i.next();
	    d.put("directory", d.get("dir"));
	    d.put("uri-prefix", d.get("from"));
	}

        // Add the virtual server document root entry
        String vsDocRoot = vs.getDocumentRoot(0).replace("\\", "/");

	// The virtual server document root is added after the listed document directories and before
	// the web apps, and getUri depends on this order.
	HashMap t = new HashMap();
	t.put("directory", vsDocRoot);
	t.put("uri-prefix", "/");
        docRoots.add(t);

        // Add document directories from deployed web apps
        WebAppType[] apps = vs.getWebApp();
	// Each deployed web app contributes its path with backslashes turned into slashes and its own
	// uri as the prefix.
	for (int i = 0; i < apps.length; i++) {
	    String appPath = apps[i].getPath().replace("\\", "/");
	    t = new HashMap();
	    t.put("directory", appPath);
	    t.put("uri-prefix", apps[i].getUri());
	    docRoots.add(t);
        }

        return docRoots;
    }

    /**
     * Enabling removes the enabled value rather than setting it true, while disabling writes false
     * explicitly.
     */
    private static void enableSearchApp(VirtualServerType vs) {
        SearchAppType app = vs.getSearchApp(0);
	if (app != null) {
	    app.removeValue("enabled", 0);
	}
    }

    private static void disableSearchApp(VirtualServerType vs) {
        SearchAppType app = vs.getSearchApp(0);
	if (app != null) {
	    app.setEnabled(false);
	}
    }

    /**
     * Return true if any one of search collection is enabled
     */
    private static boolean isAnyCollectionEnabled(VirtualServerType vs) {

        // A null or empty collection array counts as no collection enabled.
        SearchCollectionType[] scs = vs.getSearchCollection();
        if (scs != null) {
            for (int i = 0; i < scs.length; i++) {
                if (scs[i].getEnabled(0)) {
		    return true;
		}
            }
        }

        return false;
    }

    /**
     * Traverse all the context document root, and compare it with
     * the search collection document root to calculate the corresponding
     * uri of the search index document root.
     *
     * @param configName The configuration name.
     * @param documentRoot The document root path of the search collection.
     * @param docRoots The document directories of the virtual server.
     */
    private static String getUri(String configName, String documentRoot, 
				 ArrayList docRoots)
                        throws AdminException {

	// Both sides are put in forward-slash form before comparing, so Windows paths match the same
	// way as Unix paths.
	String dr = getAbsolutePath(configName, documentRoot)
            .replace("\\", "/");

	// Entries are tried in list order and the first match wins, so an earlier document directory
	// takes priority over the virtual server root ("/"), which would otherwise match any path
	// beneath it.
	for (Iterator i = docRoots.iterator(); i.hasNext(); ) {
	    HashMap t = (HashMap)i.next();
	    String zz = getAbsolutePath(configName, (String)t.get("directory"))
		.replace("\\", "/");
	    // dirPrefix always ends in "/" and zz never does, so "/www/docs2" is not treated as lying
	    // under "/www/docs".
	    String dirPrefix = zz;
	    if (zz.endsWith("/")) {
		zz = zz.substring(0, zz.length()-1);
	    } else {
		dirPrefix = zz + "/";
	    }

            // An exact directory match returns the uri-prefix unchanged, with no trailing slash
            // trimmed.
            if (dr.equals(zz)) {
		return (String)t.get("uri-prefix");
	    } else if (dr.startsWith(dirPrefix)) {
		String u = (String)t.get("uri-prefix");
		// The remainder cut from dr always starts with "/", so a trailing slash on the prefix is
		// dropped to avoid "//".
		if (u.endsWith("/")) {
		    u = u.substring(0, u.length()-1);
		}
		// Worked example: directory "/www/docs/", uri-prefix "/app/", collection root
		// "/www/docs/a/b" gives zz "/www/docs", u "/app" and result "/app" + "/a/b" = "/app/a/b".
		return u + dr.substring(zz.length());
            }
        }
        
	// Reached when the collection's document root lies under none of the virtual server's document
	// directories.
	String msgKey = "mbeans.searchtaskbean.invalid_doc_root";
        throw new AdminException(41, msgKey);
    }
    
    /**
     * Return the absolute path of document root
     */
    private static String getAbsolutePath(String configName, String path) {
        try {
            AdminEnvironment env = AdminEnvironment.SERVER_ENVIRONMENT;
            // Absolute paths are returned as given, without canonicalizing; only relative paths
            // are resolved against the configuration and canonicalized.
            if (new File(path).isAbsolute()) {
                return path;
            } else {
                return new File(env.getRelToConfigPath(configName, 
		                                       path)).getCanonicalPath();
            }
        } catch (IOException ex) {
            // Resolution failures are only logged, and the unresolved path is used for the
            // comparison.
            _logger.info (
                "Error getting the absolute path of document-root: " + 
		   ex.getMessage());
            return path;
        }
    }
    
    /**
     * Return the searchadmin command path, with the .bat suffix
     * on Windows
     */
    private static String getSearchAdminCommandPath() {
        // The command path is built once and cached for the life of the JVM; for example, install
        // root "/opt/ws" gives "/opt/ws/lib/searchadmin".
        if (cmdPath == null) {
	    cmdPath = AdminEnvironment.getInstallRoot() + "/" + 
				"lib" + "/" + 
				SEARCH_ADMIN;
            // A backslash separator is taken to mean Windows, where the .bat script is run
            // instead.
            if (File.separatorChar == '\\') {
                // MS window command. Add the extension
                cmdPath += BAT_SUFFIX;
            }
        }
        
        return cmdPath;
    }
    
    /**
     * Add documents to search collection
     *
     * @param configName The instance name
     * @param vsName The virtual server name
     * @param collectionName The name of the search collection
     * @param pattern The pattern including the files to be indexed
     * @param encoding Encoding of the files
     * @param recursive Specifies whether to traverse the directory 
     *	recursively
     * @param env Adminenvironment
     * @exception AdminException If any errors occur
     */
    public static void addDocumentsToCollection(String configName,
                                                String vsName, 
                                                String collectionName,
                                                String pattern, 
                                                String encoding, 
                                                Boolean recursive, 
                                                AdminEnvironment env)
                        throws AdminException {

        // Get the user from the virtual server
        Configuration config =  new Configuration(configName, env);
        ServerXmlHandler handle = new ServerXmlHandler(config);
        VirtualServerType vs = handle.getVirtualServerByName(vsName);
        String php_user = handle.getServerUser();
        
	// getSearchCollectionByName will test for the existence of the 
        // collection
        SearchCollectionType collection = 
	    getSearchCollectionByName(vs, collectionName);
        
	// Build command invocation
        ArrayList args = new ArrayList();
        
	// build the command to add docs to the search collection
        args.add("adddocs");
        // The lookup above is kept for its check alone: it throws 49 before any command is built
        // for an unknown collection.
        args.add("-instance");
        args.add(AdminEnvironment.getInstanceName(configName));
        args.add("-vs");
        args.add(vsName);
        args.add("-collection");
        args.add(collectionName);
        args.add("-pattern");
        args.add(pattern);

        // -enc is passed only for a non-blank encoding, so the command's default applies
        // otherwise.
        if ((encoding != null) && (encoding.trim().length() > 0)) {
            args.add("-enc");
            args.add(encoding);
        }

        // -recursive is always passed, with an explicit "true" or "false".
        args.add("-recursive");
        if (recursive) {
	    args.add("true");
        } else {
	    args.add("false");
        }
        
	// Call the SearchAdmin 
        runIndexer(args, php_user, collectionName);
    }

    /**
     * Remove documents from search collection
     *
     * @param configName The instance name
     * @param vsName The virtual server name
     * @param collectionName The name of the search collection
     * @param pattern The pattern including the files to be removed from index
     * @param env Adminenvironment
     * @exception AdminException If any errors occur
     */
    public static void removeDocumentsFromCollection(String configName, 
		    					String vsName, 
		    					String collectionName, 
		    					String pattern, 
		    					AdminEnvironment env)
                        throws AdminException {

        // Get the user from the virtual server
        Configuration config =  new Configuration(configName, env);
        ServerXmlHandler handle = new ServerXmlHandler(config);
        VirtualServerType vs = handle.getVirtualServerByName(vsName);
        String php_user = handle.getServerUser();
        
	// getSearchCollectionByName will test for the existence of the 
        // collection
        SearchCollectionType collection = 
	    getSearchCollectionByName(vs, collectionName);
        
	// Build command invocation
        ArrayList args = new ArrayList();
        
	// build the command to remove docs from the search collection
        args.add("removedocs");
        args.add("-instance");
        args.add(AdminEnvironment.getInstanceName(configName));
        args.add("-vs");
        args.add(vsName);
        args.add("-collection");
        args.add(collectionName);
        args.add("-pattern");
        args.add(pattern);
        
	// Call the SearchAdmin 
        runIndexer(args, php_user, collectionName);
    }

    /**
     * Reindex the documents of a search collection
     *
     * @param configName The instance name
     * @param vsName The virtual server name
     * @param collectionName The name of the search collection
     * @param env Adminenvironment
     * @exception AdminException If any errors occur
     */
    public static void reindexCollection(String configName, 
				         String vsName, 
					 String collectionName, 
					 AdminEnvironment env)
                        throws AdminException {

        // Get the user from the virtual server
        Configuration config =  new Configuration(configName, env);
        ServerXmlHandler handle = new ServerXmlHandler(config);
        VirtualServerType vs = handle.getVirtualServerByName(vsName);
        String php_user = handle.getServerUser();
        
	// getSearchCollectionByName will test for the existence of the 
        // collection
        SearchCollectionType collection = 
	    getSearchCollectionByName(vs, collectionName);
        
        // Build command invocation
        ArrayList args = new ArrayList();
        
        // build the command to reindex the search collection
        args.add("reindexcoll");
        args.add("-instance");
        args.add(AdminEnvironment.getInstanceName(configName));
        args.add("-vs");
        args.add(vsName);
        args.add("-collection");
        args.add(collectionName);
        
        // Call the SearchAdmin 
        runIndexer(args, php_user, collectionName);
    }
    
    /**
     * Run the indexer, indexing things 
     *
     * @param args
     * @param user
     * @param collectionName
     */
    private static void runIndexer(ArrayList args, 
		    		   String user, 
				   String collectionName) {

        // -user is appended last and only when the server user is non-blank.
        if ((user != null) && (user.trim().length() > 0)) {
            args.add("-user");
            args.add(user);               
        }
        
        // Needs to be executed by a separate thread
	String cmd = Util.buildCommandLine(getSearchAdminCommandPath(), 
		(String []) args.toArray(new String [0]));
        SearchIndexer indexer =  new SearchIndexer(collectionName, cmd);
        // The caller returns as soon as this thread starts, before indexing has finished.
        new Thread(indexer).start();
    }
    
    /**
     * Is to start the searchadmin command working on the background.
     * Otherwise, some JVM on some OS will be blocked and hangs
     * on waiting for the searchadmin. 
     *
     */
    public static class SearchIndexer  implements Runnable {
        private String cmdLine;
        private String collectionName;
        
        /**
         * Constructor
         *
         * @param collectionName The name of the search collection
         * @param cmdLine The command to be executed
         */
        public SearchIndexer(String collectionName, String cmdLine) {
            this.collectionName = collectionName;
            this.cmdLine = cmdLine;
        }
        
        /**
         * Every failure, including a failed start (82), is logged here and never reaches the
         * caller, which returned when the thread was started.
         */
        public void run() {
            try {
		String libPath = AdminEnvironment.getInstallRoot() 
		    		 + "/" +  "lib";
		ProcessRunner runner = new ProcessRunner(cmdLine, libPath);
                // After a successful start, stderr is read to the end before waiting for exit;
                // waiting first could stall if the child fills the pipe.
                boolean started = runner.execute();
                if (!started) {
                    throw new AdminException(82, runner.getErrorMessage());
                }

                // read the error output
                String output = Util.readFromStream(runner.getErrorStream());
                // wait for the command to finish
                runner.waitForCommandToFinish();
                
                // Any non-null stderr output counts as a warning, even when the command exits
                // normally.
                if (output != null) {
                    _logger.log(Level.WARNING, 
			    "mbeans.searchtaskbean.error_searchadmin",
                                new Object[] {collectionName, output});
                }
            } catch (Exception e) {
                // Ignore
                Util.logit(e);
            }
        }
    }

    /**
     * Checks that the index directory of an existing search collection
     * can be created and that its document root exists.
     *
     * @param configName (The configuration name)
     * @param vsName (Virtual Server name)
     * @param collectionName (Search collection name)
     * @param env Adminenvironment
     * @exception AdminException If any errors occur
     */
    public static void checkCanIndex(String configName, 
		    		     String vsName, 
				     String collectionName, 
				     AdminEnvironment env)
        throws AdminException {

        Configuration config =  new Configuration(configName, env); 
        ServerXmlHandler handle = new ServerXmlHandler(config);

        String php_user = handle.getServerUser();

        VirtualServerType vs = handle.getVirtualServerByName(vsName);
        SearchCollectionType collection = 
	    getSearchCollectionByName(vs, collectionName);

	String collectionsDir = env.getConfigurationPath(configName) + "/" +
				"collections";

	String path = env.getRelToConfigPath(configName, 
			collection.getPath(0));
	String documentRoot = env.getRelToConfigPath(configName,
			collection.getDocumentRoot(0));

	// now we'll try indexing
	try {
	    // The index directory is created before the document root is checked, so it can already
	    // exist when error 34 is thrown.
	    IndexDirectory indexDir = new IndexDirectory(path, true);

	    // On Unix, when a server user is set:
	    // if the index we just created is under the "collections" dir, 
	    // then chown all the files and directories below "collections". 
	    // Else, if the index we just created is elsewhere, just
	    // chown that directory and all its subdirs. 
	    if (File.separatorChar == '/') {
		// Ownership is changed only on Unix ('/' separator) and only when a server user is set.
		if ((php_user != null) && (php_user.trim().length() > 0)) {  
		    String fullPath = FileUtils.normalizePath(
					    new File(path).getCanonicalPath());
		    // The canonical index path is compared as a string prefix with the un-canonicalized
		    // collections directory.
		    if (fullPath.startsWith(collectionsDir)) {
			UnixServices.setFileOwnershipForDir(collectionsDir, 
							    php_user);
		    } else {
			UnixServices.setFileOwnershipForDir(path, php_user);
		    }
		}
	    } 
	} catch (Exception e) {
	    // Any failure, whether creating the index or changing ownership, is reported as error 44,
	    // with the cause's message as details.
	    AdminException ae = new AdminException(44,
				"mbeans.searchtaskbean.indexing_failed");
	    ae.setDetails(e.getMessage()); 
	    throw ae;
	}

        if (!new File(documentRoot).exists()) {
            throw new AdminException(34,
			    "mbeans.searchtaskbean.collection_documentroot_missing", 
			    new Object[] {documentRoot});
        }
    }

    /**
     * Check whether a deployment is needed to index the collection before 
     * running indexing.
     *
     * @param configName
     * @param vsName
     * @param collectionName
     * @param documentRoot
     * 
     * @return false if the collection exists and its document root
     *               equals documentRoot, true otherwise
     * @exception AdminException If any errors occur
     */
    public static Boolean isDeployNeededForIndexing(String configName, 
					       String vsName, 
					       String collectionName,
					       String documentRoot, 
					       AdminEnvironment env)
						throws AdminException {

        Configuration config =  new Configuration(configName, env);
        ServerXmlHandler handle = new ServerXmlHandler(config);
        VirtualServerType vs = handle.getVirtualServerByName(vsName);

	try {
            SearchCollectionType collection = 
	        getSearchCollectionByName(vs, collectionName);
	    // Document roots are compared as raw strings, so the same directory written differently
	    // still counts as needing deployment.
	    if (collection.getDocumentRoot(0).equals(documentRoot)) {
	        return Boolean.FALSE;
	    }
	} catch (AdminException a) {
	    // Search collection does not exist
	    // fall thru
	}

	// A missing collection also means deployment is needed.
	return Boolean.TRUE;
    }
}
