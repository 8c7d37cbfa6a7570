/*
 * Keeps in-memory handles on the configuration files of one named configuration, loading each on
 * first request and caching it until release. The server XML and default sun-web XML are parsed
 * into bean graphs by the inner parser classes, magnus.conf has its own field, and obj.conf, ACL,
 * mime type and DAV lock files go through the get/create/copy helpers, which cache handles by path
 * in _pathHandleMap. Deletions are only queued, and are applied by save. Loading takes the
 * configuration's read lock. save takes the write lock and refuses to write if a loaded file
 * changed on disk; otherwise it writes every loaded file, then deletes the queued paths.
 */
package com.sun.web.admin.configlib;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.server.AdminServer;
import com.sun.web.admin.util.FileUtil;
import com.sun.web.admin.util.Util;
import com.sun.webserver.config.serverbeans.Server;
import com.sun.webserver.config.sunwebbeans.SunWebApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.netbeans.modules.schema2beans.Schema2BeansException;
import org.netbeans.modules.schema2beans.Schema2BeansRuntimeException;
import org.w3c.dom.Document;

public class Configuration
{
    private AdminEnvironment env = null;
    private String configName = null;
    /**
     * Last-modified time of the server XML file, recorded at load and refreshed after each save of
     * it; it stays 0 if the file was missing when loaded.
     */
    private long _serverXmlTimeStamp = 0;
    private long _sunwebXmlTimeStamp = 0;
    /**
     * Parsed server graph, null until getServerXmlHandle loads it and again after release; while
     * non-null, save writes it back.
     */
    private Server _server = null;
    private SunWebApp _sunwebapp = null;
    private MagnusConf _magHandle = null;
    /**
     * Paths queued by the delete methods; the files are removed only inside save, and the list is
     * cleared only after all of them were deleted.
     */
    private ArrayList<String> _deleteArr = new ArrayList<String>();
    /**
     * Handle cache keyed by the path string passed to get/create/copy, so repeated requests for
     * one path share a handle and save walks every cached handle.
     */
    private HashMap<String, ConfigFileBase> _pathHandleMap = new HashMap<String, ConfigFileBase>();

    /**
     * Prototype handles passed to the get/create/copy helpers, whose matching methods produce the
     * handle that is then cached for a path.
     */
    private ConfigFileBase objconfObj = new ObjConf();
    private ConfigFileBase aclfileObj = new AclFile();
    private ConfigFileBase mimetypesObj = new MimeTypes();
    private ConfigFileBase davLockFileObj = new DAVLocks();
    
    // Disable the default constructor
    private Configuration() {
    }

    public Configuration (String configName) throws AdminException {
	// Takes the environment from AdminServer; the two-argument form lets callers supply another.
	this(configName, AdminServer.getEnvironment());
    }

    public Configuration (String configName, AdminEnvironment env) 
	throws AdminException {
	if ((configName == null) ||  (configName.trim().length() == 0)) {
	    throw new IllegalArgumentException("Configuration name must be non-null and non-empty");
	}
	//if configName is not null and the configName exists and then ok
        if (ConfigurationManager.isExists(configName) == false) {
	    throw new AdminException(34,"common.config_does_not_exist", new Object[]{configName});
	}
	this.configName = configName;
	this.env = env;
    }

    public String getConfigurationName() {
        return configName;
    }

    /**
     * Drops cached graphs and releases every cached handle; _deleteArr and the timestamps are
     * kept, so a later save still deletes queued paths.
     */
    public void release() {
	_server = null;
	_sunwebapp = null;
	if (_magHandle != null) {
	    _magHandle.release();
	    _magHandle = null;
	}

	for (ConfigFileBase confHandle : _pathHandleMap.values()) {
	    confHandle.release();
	}
	_pathHandleMap.clear();	
    }

    /**
     * Get Server.xml handle
     * @return reference to Server.xml handle
     */
    public Server getServerXmlHandle() throws AdminException {
	// Lazy load: the first call parses the file and later calls return the same graph until
	// release.
	if (_server == null) {
	    loadServerXml();
	}
	return _server;
    }

    /**
     * Get sun-web.xml handle
     * @return reference to sun-web.xml handle
     */
    public SunWebApp getDefaultSunWebXmlHandle() throws AdminException {
	if (_sunwebapp == null) {
	    loadSunWebXml();
	}
	return _sunwebapp;
    }

    /**
     * Get obj.conf handle
     * @return reference to obj.conf handle
     */
    public ObjConf getObjConfHandle(String vsid) throws AdminException {
	if ((vsid == null) ||  (vsid.trim().length() == 0)) {
	    throw new IllegalArgumentException("object file path must be non-null and non-empty");
	}
	// Turns the virtual server id into a path relative to this configuration; that path is the
	// cache key and the path handed to the handle.
	String path = env.getRelToConfigPath(configName, vsid);
        return (ObjConf) get(objconfObj, path);
    }

    public ObjConf createObjConfHandle(String vsid) throws AdminException {
	if ((vsid == null) ||  (vsid.trim().length() == 0)) {
	    throw new IllegalArgumentException("virtual server id must be non-null and non-empty");
	}
	String path = env.getRelToConfigPath(configName, vsid);
        // Returns null, not an exception, if the target is already cached or already exists on
        // disk (see create).
        return (ObjConf) create(objconfObj, path);
    }

    public ObjConf copyObjConfHandle(String frpath, String to_vsid) 
	throws AdminException {
	
	if ((frpath == null) ||  (frpath.trim().length() == 0) 
	    || (to_vsid == null) ||  (to_vsid.trim().length() == 0)) {
	    throw new IllegalArgumentException("frpath and to-virtual server id must be non-null and non-empty");
	}
	
	String frPath = env.getRelToConfigPath(configName, frpath);
	String toPath = env.getRelToConfigPath(configName, to_vsid);
        // Both arguments are resolved against the configuration; only the destination is checked
        // for existence.
        return (ObjConf) copy(objconfObj, frPath, toPath);
    }

    /**
     * delete objects config file. 
     */
    public void deleteObjConfHandle(String vsid) {
	if ((vsid == null) ||  (vsid.trim().length() == 0)) {
	    throw new IllegalArgumentException("object file path must be non-null and non-empty");
	}
	String path = env.getRelToConfigPath(configName, vsid);
	// Nothing is removed from disk now; the file is deleted when save runs.
	deleteConfigFile(path);
    }
    
    public DAVLocks getDAVLocksHandle(String path, String uri) 
	throws AdminException {
	if ((path == null) ||  (path.trim().length() == 0) 
	    || (uri == null) ||  (uri.trim().length() == 0)) {
	    throw new IllegalArgumentException("lock-db path and uri must be provided");
	}
	// Extra parameters for the handle's get; only the lock URI is passed.
	HashMap map = new HashMap();
	map.put("uri", uri);
        // Unlike the other handles, the path is used as given, without getRelToConfigPath.
        return (DAVLocks) get(davLockFileObj, path, map);
    }    
    /**
     * Get magnus.conf handle
     * @return reference to magnus.conf handle
     */
    public MagnusConf getMagnusConfHandle() throws AdminException {
	if (_magHandle == null) {
	    // Loaded once and cached in its own field, outside _pathHandleMap, with its own timestamp
	    // check in isTimeStampsMismatch.
	    _magHandle = loadMagnusConf(env.getMagnusConfPath(configName));
	}
	return _magHandle;
    }
    
    public AclFile createAclFileHandle(String path) 
	throws AdminException {
	if ((path == null) ||  (path.trim().length() == 0)) {
	    throw new IllegalArgumentException("acl file path must be non-null and non-empty");
	}
	path = env.getRelToConfigPath(configName, path);
        return (AclFile) create(aclfileObj, path);
    }
    
    public AclFile copyAclFileHandle(String frPath, String toPath) 
	throws AdminException {
	if ((frPath == null) ||  (frPath.trim().length() == 0) 
	    || (toPath == null) ||  (toPath.trim().length() == 0)) {
	    throw new IllegalArgumentException("frpath and topath must be non-null and non-empty");
	}
	frPath = env.getRelToConfigPath(configName, frPath);
	toPath = env.getRelToConfigPath(configName, toPath);
        return (AclFile) copy(aclfileObj, frPath, toPath);
    }

    public AclFile getAclFileHandle(String path) throws AdminException {
	if ((path == null) ||  (path.trim().length() == 0)) {
	    throw new IllegalArgumentException("acl file path must be non-null and non-empty");
	}
	path = env.getRelToConfigPath(configName, path);
        return (AclFile) get(aclfileObj, path);
    }

    public void deleteAclFileHandle(String path) {
	if ((path == null) ||  (path.trim().length() == 0)) {
	    throw new IllegalArgumentException("acl file path must be non-null and non-empty");
	}
	path = env.getRelToConfigPath(configName, path);
	deleteConfigFile(path);
    }

    public MimeTypes createMimeTypesHandle(String path) throws AdminException {
	if ((path == null) ||  (path.trim().length() == 0)) {
	    throw new IllegalArgumentException("mime types file path must be non-null and non-empty");
	}
	path = env.getRelToConfigPath(configName, path);
        return (MimeTypes) create(mimetypesObj, path);
    }
    
    public MimeTypes copyMimeTypesHandle(String frPath, String toPath) 
	throws AdminException {
	if ((frPath == null) ||  (frPath.trim().length() == 0) 
	    || (toPath == null) ||  (toPath.trim().length() == 0)) {
	    throw new IllegalArgumentException("frpath and topath must be non-null and non-empty");
	}
	frPath = env.getRelToConfigPath(configName, frPath);
	toPath = env.getRelToConfigPath(configName, toPath);
        return (MimeTypes) copy(mimetypesObj, frPath, toPath);
    }

    public MimeTypes getMimeTypesHandle(String path) throws AdminException {
	if ((path == null) ||  (path.trim().length() == 0)) {
	    throw new IllegalArgumentException("mime types file path must be non-null and non-empty");
	}
	path = env.getRelToConfigPath(configName, path);
        return (MimeTypes) get(mimetypesObj, path);
    }

    public void deleteMimeTypesHandle(String path) {
	if ((path == null) ||  (path.trim().length() == 0)) {
	    throw new IllegalArgumentException("mime types file path must be non-null and non-empty");
	}
	path = env.getRelToConfigPath(configName, path);
	deleteConfigFile(path);
    }

    private ConfigFileBase create(ConfigFileBase _fhandle, String relpath) 
	throws AdminException {
	ConfigFileBase confHandle = _pathHandleMap.get(relpath);
	// Returns null when the path is already cached or a file with that path already exists. A path
	// queued for deletion still exists on disk until save, so creating it again returns null until
	// then.
	if ((confHandle != null) || new File(relpath).exists()) {
	    return null;
	}
	confHandle = _fhandle.create(relpath);
	// Only non-null handles are cached, so a failed create leaves no entry behind.
	if (confHandle != null) {
	    _pathHandleMap.put(relpath, confHandle);
	}
	return confHandle;
    }

    private ConfigFileBase copy(ConfigFileBase _fhandle, 
				String fromRelPath,
				String toRelPath) throws AdminException {
	ConfigFileBase confHandle = _pathHandleMap.get(toRelPath);
	// Same guard as create, applied to the destination only; the source may or may not be cached.
	if ((confHandle != null) || new File(toRelPath).exists()) {
	    return null;
	}
	confHandle = _fhandle.copy(fromRelPath, toRelPath);
	if (confHandle != null) {
	    _pathHandleMap.put(toRelPath, confHandle);
	}
	return confHandle;
    }

    private void deleteConfigFile(String path) {
	// Removing the cached handle keeps save from writing back a file that is about to be deleted.
	ConfigFileBase confHandle = _pathHandleMap.remove(path);
	if (confHandle != null) {
	    confHandle.release();
	}
	_deleteArr.add(path);
    }

    private ConfigFileBase get(ConfigFileBase _fhandle, String relpath) 
	throws AdminException {
	return get(_fhandle, relpath, null);
    }

    private ConfigFileBase get(ConfigFileBase _fhandle, String relpath, 
			       HashMap map) throws AdminException {
	// A cache hit returns without taking the lock or touching the disk; map is passed through
	// unchanged to the handle's get.
	ConfigFileBase confHandle = _pathHandleMap.get(relpath);
	if (confHandle == null) {
	    // The read lock covers only the disk read and is released in finally, even if get throws.
	    ConfigLocks.acquireReadLock(configName);
	    try {
		confHandle = _fhandle.get(relpath, map);
		if (confHandle != null) {
		    _pathHandleMap.put(relpath, confHandle);
		}
	    } finally {
		ConfigLocks.releaseReadLock(configName);
	    }
	}
	return confHandle;
    }

    public static Server loadServerXml(String fullPath) throws AdminException {
	// Parses any full path without locking, caching or recording a timestamp.
	return (new Configuration()).newServerXmlParser(fullPath).parse();
    }

    private void loadServerXml() throws AdminException { 	
        String fullPath = env.getServerXmlPath(configName);
	ConfigLocks.acquireReadLock(configName);
	try {
	    // The timestamp is taken under the same read lock as the parse. If the file is missing,
	    // the old value stays (0 at first) and the parse fails with AdminException code 36.
	    File fo = new File(fullPath);
	    if (fo.exists()) {
		_serverXmlTimeStamp = fo.lastModified();
	    }
	    _server = (new ServerXmlParser(fullPath)).parse();
	} finally {
	    ConfigLocks.releaseReadLock(configName);
	}
    }

    private void loadSunWebXml() throws AdminException { 	
        String fullPath = env.getDefaultSunWebXmlPath(configName);
	ConfigLocks.acquireReadLock(configName);
	try {
	    File fo = new File(fullPath);
	    if (fo.exists()) {
		_sunwebXmlTimeStamp = fo.lastModified();
	    }
	    _sunwebapp = (new SunWebXmlParser(fullPath)).parse();
	} finally {
	    ConfigLocks.releaseReadLock(configName);
	}
    }

    /**
     * The parser is an inner class, so it needs an enclosing Configuration instance to be created.
     */
    public ServerXmlParser newServerXmlParser(String path) {
	return new ServerXmlParser(path);
    }
    
    // A common parser to parse all the xmls. 
    public abstract class ConfigXmlParser {
	String xmlPath = null;
	
	ConfigXmlParser(String path) {
	    xmlPath = path;
	}
	
	abstract void parse(FileInputStream istream)
	    throws Schema2BeansException, 
		   Schema2BeansRuntimeException, 
		   IOException;

	protected void parseXml()  throws AdminException {	
	    FileInputStream istream = null;
	    try { 
		istream = new FileInputStream(xmlPath);
		parse(istream);
		istream.close();
	    } catch (Schema2BeansException e) {
                Util.logit(e);
		AdminException ae 
		    = new AdminException(83,
			    "configlib.configuration.unable_to_parse_config_file",
			    new Object[]{xmlPath});
		ae.setDetails(e.getMessage());
		throw ae;
	    } catch (Schema2BeansRuntimeException e) {
                Util.logit(e);
		AdminException ae 
		    = new AdminException(83,
			    "configlib.configuration.unable_to_parse_config_file",
			    new Object[]{xmlPath});
		ae.setDetails(e.getMessage());
		throw ae;
	    } catch (IOException e) {
                Util.logit(e);
		throw new AdminException(
		    36,
	            "configlib.configuration.unable_to_parse_config_file",
		    new Object[]{xmlPath});
	    } 
	    finally {
	        // The stream is closed again in every case; errors on close are ignored so they never
	        // hide the exception being thrown.
	        try {
		    if( istream != null ) {
		        istream.close();
		    }
	        } catch (IOException e) {
	        }
	    }
	}
    }

    public class ServerXmlParser extends ConfigXmlParser {
	/**
	 * Null until parse() has run parseXml successfully.
	 */
	private Server serverObj = null;	
	
	public ServerXmlParser(String path) {
	    super(path);
	}
	
	public Server parse() throws AdminException {
	    parseXml();
	    return serverObj;
	}

	void parse(FileInputStream istream)
	    throws Schema2BeansException, 
		   Schema2BeansRuntimeException, 
		   IOException {
	    serverObj = Server.createGraph(istream);
	}
    }

    public class SunWebXmlParser extends ConfigXmlParser {
	private SunWebApp sunwebObj = null;	
	
	public SunWebXmlParser(String path) {
	    super(path);
	}
	
	public SunWebApp parse() throws AdminException {
	    parseXml();
	    return sunwebObj;
	}

	void parse(FileInputStream istream)
	    throws Schema2BeansException, 
		   Schema2BeansRuntimeException, 
		   IOException {
	    sunwebObj = SunWebApp.createGraph(istream);
	}
    }

    /**
     * Load magnus.conf file.
     */
    private MagnusConf loadMagnusConf(String path) throws AdminException { 
	MagnusConf magFile = null;	
	ConfigLocks.acquireReadLock(configName);
	try {
	    // Read through a fresh MagnusConf prototype under the read lock, released in finally even
	    // on failure.
	    magFile = (MagnusConf) (new MagnusConf()).get(path);
	} finally {
	    ConfigLocks.releaseReadLock(configName);
	}
	
	return magFile;
    }
    
    /**
     * Commit configuration changes to file system.
     */
    public boolean save() throws AdminException {
	// The write lock is held across the check, all writes and all deletions, and is released in
	// finally even when an exception is thrown.
	ConfigLocks.acquireWriteLock(configName);
	try {
	    // check whether any of the configuration files changed
	    // if changed, throw exception
	    if(isTimeStampsMismatch()) {
		//Configuration is changed by some other process, 
		//throw exception
		throw new AdminException(76, 
					 "configlib.configuration.config_changed",
					new Object[]{configName});
			
	    }
	    
	    // The server and sun-web XML are written whenever they are loaded, edited or not, and each
	    // marks the configuration changed. Cached handles mark it only when their save returns
	    // true.
	    saveServerXml();
	    if (_server != null) {
		ConfigurationManager.setConfigChanged(configName, true);
	    }
	    saveSunWebXml();
	    if (_sunwebapp != null) {
		ConfigurationManager.setConfigChanged(configName, true);
	    }
	    saveMagnusConf();
	    if (_magHandle != null) {
		ConfigurationManager.setConfigChanged(configName, true);
	    }
	    for (ConfigFileBase confHandle: _pathHandleMap.values()) {
		if (confHandle.save()) {
		    ConfigurationManager.setConfigChanged(configName, true);
		}
	    }
	    // Deletions run after all writes. The first failed deletion throws code 38; the writes
	    // already done stay on disk and _deleteArr is not cleared, so a later save retries the
	    // deletions.
	    for (String path: _deleteArr) {
		if (!FileUtil.guaranteedDeletePath(path)) {
		    throw new AdminException(
			38,
			"configlib.configuration.delete_file_failed",
			new Object[]{path});
		}
		ConfigurationManager.setConfigChanged(configName, true);
	    }
	    _deleteArr.clear();
	} finally {
	    ConfigLocks.releaseWriteLock(configName);
	}
	// Returns true or throws, never false.
	return true;
    }

	/**
	 * Check if any of the timestamps didn't match with the timestamp
	 * saved initially/last time the config was saved. If not match, means
	 * some other agent changed the configuration. And we should throw an
	 * exception and don't allow further save operation
	 *
	 */
    private boolean isTimeStampsMismatch() {
	 //whether document deleted or modified
	boolean mismatch = false;
	String fullPath = null;
	
	if (_server != null) {
        fullPath = env.getServerXmlPath(configName);	
	    mismatch = _serverXmlTimeStamp != (new File(fullPath)).lastModified();
	}
	
	if (_sunwebapp != null && !mismatch)
	{
		fullPath = env.getDefaultSunWebXmlPath(configName);	
		mismatch = _sunwebXmlTimeStamp != (new File(fullPath)).lastModified();
	}
	
	
	if (_magHandle != null && !mismatch) {
	    mismatch = _magHandle.isTimeStampMismatch();
	}
	
	if(!mismatch){
		for (ConfigFileBase confHandle : _pathHandleMap.values()) {
		if(confHandle.isTimeStampMismatch()) {
			return true;
		}
	    }
	}
	
	return mismatch;
    }
    
    /**
     * Save Server.xml file.
     */
    private boolean saveServerXml() throws AdminException {
        String fullPath = env.getServerXmlPath(configName);	
	if (_server != null) {
            saveXml(fullPath, _server.graphManager().getXmlDocument());
	    // Refreshing the timestamp after writing stops this instance's next save from taking its
	    // own write for an outside change.
	    _serverXmlTimeStamp = (new File(fullPath)).lastModified();
	}
	return true;
    }

    /**
     * Save sun-web.xml file.
     */
    private boolean saveSunWebXml() throws AdminException {
        String fullPath = env.getDefaultSunWebXmlPath(configName);	
	if (_sunwebapp != null) {
            saveXml(fullPath, _sunwebapp.graphManager().getXmlDocument());
	    _sunwebXmlTimeStamp = (new File(fullPath)).lastModified();
	}
	return true;
    }

    public static boolean saveServerXml(String fullPath, Server server)
	    throws AdminException {
        // Static variant: writes without the lock, without timestamp checks and without marking
        // the configuration changed.
        saveXml(fullPath, server.graphManager().getXmlDocument());
	return true;
    }

    /**
     * Save magnus.conf file.
     */
    private boolean saveMagnusConf() throws AdminException { 
	// False if magnus.conf was never loaded; otherwise the result of the handle's own save.
	if (_magHandle == null) {
	    return false;
	}

	return _magHandle.save();
    }

    /*
       PRIVATE HELPER METHODS
    */
    // Writes the document to a temp file in the same folder, then moves it over the target
    private static void saveXml(String fullPath, Document document)  
	    throws AdminException {
        File fo = null;
        File file = new File(fullPath);
        // If fullPath has no parent directory, this is null and createTempFile falls back to the
        // default temporary directory.
        File parentFolder = file.getParentFile();
        try {
        	try {
	        fo = File.createTempFile("xml", ".tmp", parentFolder);
	        FileOutputStream fout = new FileOutputStream(fo); 
	        try {
	            DOMWriter writer = new DOMWriter(document);
	            writer.write(fout);
	        } finally {
	            // The stream is closed before the move, even when writing fails.
	            fout.close();
	        }
	        FileUtil.guaranteedMovePath(fo.getPath(), fullPath);
        	} finally {
        		// Deletes the temporary file if it is still present, for example after writing
        		// failed; its result is ignored.
        		if (fo != null) {
        			fo.delete();
        			fo = null;
        		}
        	}
		} catch (IOException ioe) {
            Util.logit(ioe);
			throw new AdminException(35, 
				"configlib.configuration.save_failed",
					 new Object[]{fullPath});
		} 
    }
}
