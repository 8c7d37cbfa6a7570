package com.sun.web.admin.configlib;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.server.AdminServer;

import java.io.File;
import java.util.HashMap;

/**
 * ConfigFileBase is the base class for all other file tag based classes.
 */

public abstract class ConfigFileBase {

    /**
     * The environment is fetched from AdminServer once for each instance, when the instance is
     * constructed.
     */
    protected final AdminEnvironment    env = AdminServer.getEnvironment();
    protected String _pathUrl = null; // Absolute path to a file
    /**
     * Stays 0 until setTimeStamp runs. File.lastModified also returns 0 for a missing file, so a
     * file that never existed compares as unchanged.
     */
    protected long _timeStamp = 0; // File modified time stamp
    
    /**
     * This method gets the last modified time stamp of the file and
     * sets it internally
     */
    protected void setTimeStamp(){
	File file = new File(_pathUrl);
	_timeStamp = file.lastModified();
    }

    /**
     * This method tests if the last modified time stamp of the file
     * is same as the internal time stamp
     * @return boolean true if time stamps mismatch otherwise false
     */
    boolean isTimeStampMismatch(){
	File file = new File(_pathUrl);
	// Any difference counts as a mismatch, not only a newer file.
	return (!(_timeStamp == file.lastModified()));
    }


    
    /**
     * This method is used to save changes done.
     */
    abstract boolean save() throws AdminException;
    
    /**
     * This method is used to release the memory used by native structure
     *
     */
    void release() {
    }    
    
    /**
     * This method creates a file representation.
     * This method is meant to be overriden by sub classes.
     *
     * @param fullPath the absolute path of the file that has to be created.
     * @return a ConfigFileBase object
     * @exception AdminException
     */
    ConfigFileBase create(String fullPath) throws AdminException {
	// Subclasses that do not override create, copy or get return null from them.
	return null;
    }
    
    /**
     * This method copies a file and returns its representation.
     * This method is meant to be overriden by sub classes.
     *
     * @param fromfullPath the absolute path of the file to be copied.
     * @param tofullPath the absolute path of the destination file.
     * @return a ConfigFileBase object
     * @exception AdminException
     */
    ConfigFileBase copy(String fromfullPath, String tofullPath) throws AdminException {
	return null;
    }

    /**
     * This method returns a file representation.
     * This method is meant to be overriden by sub classes.
     *
     * @param fullPath the absolute path of the file
     * @return a ConfigFileBase object
     * @exception AdminException
     */
    ConfigFileBase get(String fullPath) throws AdminException {
        // Routes to the two-argument form, so a subclass that overrides only that form serves both
        // calls.
        return get(fullPath, null);
    }

    /**
     * This method returns a file representation.
     * This method is meant to be overriden by sub classes.
     *
     * @param fullPath the absolute path of the file
     * @return a ConfigFileBase object
     * @exception AdminException
     */
    ConfigFileBase get(String fullPath, HashMap el) throws AdminException {
	return null;
    }

}
