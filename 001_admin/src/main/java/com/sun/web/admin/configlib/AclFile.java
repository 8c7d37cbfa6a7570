package com.sun.web.admin.configlib;

import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.Util;

import java.util.HashMap;

/**
 * This class provides API for retrieving and modifying the content of 
 * acl file.
 */

public class AclFile extends ConfigFileBase {
	/**
	 * Handle to the native structure; -1 means nothing is loaded. Every accessor passes it to
	 * native code as it is.
	 */
	long ptr = -1;

	static {
		// Load the shared library
		Util.LoadConfigLibrary();
	}

	AclFile() {
	}

	/**
	 * Constructor
	 */
	private AclFile(String aclFilePath) {
		_pathUrl = aclFilePath;
		// Records the modification time of the file at this path when the wrapper is created.
		setTimeStamp();
	}

	/**
	 * This method is used to load the contents of the specified acl file. It
	 * calls jniLoadAclFile to load the contents of the acl file.
	 * 
	 * @param	aclFileName : acl file name
	 * @return a java object that represents C * structure.
	 * @exception	AdminException : when unable to load acl file
	 */
	ConfigFileBase get(String aclFileName) throws AdminException {
		try {
		        // The wrapper, and its timestamp, are created before the native load runs.
		        AclFile file = new AclFile(aclFileName);
			long ptr = jniLoadAclFile(aclFileName);
			// A native result of -1 is reported as null rather than as an exception; only
			// ReadConfigException becomes an AdminException with code 36.
			if (ptr == (long)(-1)) {
				return null;
			}
			file.ptr = ptr;
			return file;
		} catch (ReadConfigException e) {
			Util.logit(e);
			throw new AdminException(36, 
				"configlib.configuration.read_failed", new Object[]{aclFileName});
		}
	}
	
	/**
	 * This method is used to load the contents of the specified acl file. It
	 * calls jniLoadAclFile to load the contents of the acl file.
	 * 
	 * @param	aclFileName : acl file name
	 * @param	e : currently unused
	 * @return a java object that represents C * structure.
	 * @exception	AdminException : when unable to load acl file
	 */
	ConfigFileBase get(String aclFileName, HashMap e) throws AdminException {
		// The map is ignored. Both get forms are overridden here and this one calls the
		// one-argument form, so the base class route from one form to the other is never taken.
		return get(aclFileName);
	}
	

	/**
	 * This method is used to create the specified acl file. It calls 
	 * jniCreateAclFile to create the acl file.
	 * 
	 * @param	aclFileName : acl file name
	 * @return a java object that represents C * structure.
	 * @exception	AdminException : when unable to create the acl file
	 */
	ConfigFileBase create(String aclFileName) throws AdminException {
		try {
		        AclFile file = new AclFile(aclFileName);
			long ptr = jniCreateAclFile(aclFileName);
			if (ptr == (long)(-1)) {
				return null;
			}
			file.ptr = ptr;
			return file;
		} catch (ReadConfigException e1) {
			Util.logit(e1);
			throw new AdminException(36, 
				"configlib.configuration.save_failed", new Object[]{aclFileName});
		}
	}

	/**
	 * This method is used to copy the specified acl file to specified file.
	 * It calls jniCopyAclFile to copy the contents of the acl file.
	 * 
	 * @param	fromAclFileName : acl file name to be copied
	 * @param	toAclFileName : destination filename
	 * @return a java object that represents C * structure.
	 * @exception	AdminException : when unable to copy the acl file
	 */
	ConfigFileBase copy(String fromAclFileName, String toAclFileName) throws AdminException {
		try {
		        // The timestamp is taken from the destination path before the native copy runs.
		        AclFile file = new AclFile(toAclFileName);
			long ptr = jniCopyAclFile(fromAclFileName, toAclFileName);
			if (ptr == (long)(-1)) {
				return null;
			}
			file.ptr = ptr;
			return file;
		} catch (ReadConfigException e) {
			Util.logit(e);
			// Unlike get and create, the error message names the source file rather than the
			// destination.
			throw new AdminException(36, 
				"configlib.configuration.copy_failed", new Object[]{fromAclFileName});
		}
	}

	/**
	 * This method is used to release the contents of the "ptr".
	 */
	public void release() {
		jniReleaseAclFile(ptr);
	}

	/**
	 * This method is used to save the contents of the specified ACL file.
	 * 
	 * @return the result of the native save
	 * @exception AdminException : when unable to save the config file
	 */
	public boolean save() throws AdminException {
		try {
			boolean ret = jniSaveAclFile(ptr);
			// Refreshed after the native save so that isTimeStampMismatch compares against the
			// file just written; it is skipped when the save throws.
			setTimeStamp();

			return ret;
		} catch (SaveConfigException e) {
			Util.logit(e);
			// Save failures use code 35, while load, create and copy failures use 36.
			throw new AdminException(35, 
				"configlib.configuration.save_failed", new Object[]{_pathUrl});
		}
	}

	/**
	 * This method is used to create specified acl and set the contents of
	 * the acl.
	 * 
	 * @param	aclString : acl string
	 * @exception AdminException : when unable to set the acl
	 */
	public void setAcl(String aclString) throws AdminException {
		jniSetAcl(ptr, aclString);
	}
	
	/**
	 * This method is used to remove specified acl.
	 * 
	 * @param	aclName : acl name
	 */
	public void deleteAcl(String aclName) {
		jniDeleteAcl(ptr, aclName);
	}

	/**
	 * This method is used to return the contents of the acl specified by
	 * "aclName".
	 * 
	 * @param	aclName : acl name
	 * @return	String
	 */
	public String getAcl(String aclName) {
		return jniGetAcl(ptr, aclName);
	}

	/**
	 * This method is used to return the parsed contents of the acl specified
	 * by "aclName".
	 * 
	 * @param	aclName : acl name
	 * @return	String
	 */
	public String getParsedAcl(String aclName) {
		return jniGetParsedAcl(ptr, aclName);
	}

	/**
	 * This method is used to get the contents of all the acls.
	 * 
	 * @return	String 
	 */
	public String getAllAcls() {
		return jniGetAllAcls(ptr);
	}

	/**
	 * This method is used to return the list of all the names of acls.
	 * 
	 * @return	String[] 
	 */
	public String[] listAcls() {
		return jniListAcls(ptr);
	}

	// JNI Interface Methods
	native private static long jniLoadAclFile(String filename)
		throws ReadConfigException;
	native private static long jniCreateAclFile(String filename)
		throws ReadConfigException;
	native private static long jniCopyAclFile(String fromAclFileName, String toAclFileName)
		throws ReadConfigException;
	native private boolean jniSaveAclFile(long ptr)
		throws SaveConfigException;
	native private void jniReleaseAclFile(long ptr);
	native private static void jniSetAcl(long ptr, String aclString)
		throws AdminException;
	native private static void jniDeleteAcl(long ptr, String name);
	native private static String jniGetAcl(long ptr, String name);
	native private static String jniGetParsedAcl(long ptr, String name);
	native private static String jniGetAllAcls(long ptr);
	native private static String[] jniListAcls(long ptr);
}
