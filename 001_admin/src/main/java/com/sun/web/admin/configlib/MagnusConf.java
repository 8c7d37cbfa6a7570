/*
 * Wraps a configuration file parsed by native code and addressed through the handle ptr. get loads
 * the file and returns a new instance holding the handle. The directive methods read and change
 * the parsed data, save writes it back through native code and updates the time stamp, and release
 * frees the handle, after which it must not be used.
 */
package com.sun.web.admin.configlib;

import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.Util;

import java.util.HashMap;

public class MagnusConf extends ConfigFileBase {

	/**
	 * -1 means no native handle is held.
	 */
	long ptr = -1;

    /* Need this, otherwise we may get UnsatisfiedLinkError */
    static {
        // The native library has to be loaded before any jni method of this class is called.
        com.sun.web.admin.util.Util.LoadConfigLibrary();
    }

    MagnusConf() {
    }
  
    private MagnusConf(String pathUrl) {
		this._pathUrl = pathUrl;
		this.setTimeStamp();
    }
   
    ConfigFileBase get(String pathUrl) throws AdminException {
	try {
	    MagnusConf mc = new MagnusConf(pathUrl);

	    long ptr = jniLoadMagnusConf(pathUrl);

	    // A handle of -1 from the native loader makes get return null instead of throwing.
	    if (ptr != -1) {
			mc.ptr = ptr;
			return mc;
	    }
	} catch (ReadConfigException rce) {
	    Util.logit(rce);
	    throw new AdminException(36,
		"configlib.configuration.read_failed", new Object[]{pathUrl});
	}
	return null;
    }

    /**
     * The map argument is not used.
     */
    ConfigFileBase get(String pathUrl, HashMap ignored)
	throws AdminException {

	return get(pathUrl);
	}

    void release() {
		jniReleaseMagnusConf(ptr);
    }

    boolean save() throws AdminException {
	try {
	    // The time stamp is refreshed only after a save that did not throw.
	    boolean status = jniSaveMagnusConf(ptr);
	    setTimeStamp();
	    return status;
	} catch (SaveConfigException e) {
	    Util.logit(e);
	    throw new AdminException(35,
		"configlib.configuration.save_failed", new Object[]{_pathUrl});
	}
    }

    public String[] getDirectiveProperties(String prefix, String dir, String pn, String[] defaultReturnMgs)
	throws DirectiveNotFoundException {

	return jniGetDirectiveProperties(ptr, prefix, dir, pn, defaultReturnMgs);
    }

    public String[] getDirectiveAllProperties(String prefix, String dir, String pn)
	throws DirectiveNotFoundException {

	return jniGetDirectiveAllProperties(ptr, prefix, dir, pn);
    }

    public void createDirective(String prefix, String dir, String pn, String[] pNames, String[] pVals, boolean create_base)
	throws DirectiveAlreadyExistsException {
	jniCreateDirective(ptr, prefix, dir, pn, pNames, pVals, create_base);
    }

    public void deleteDirective(String prefix, String dir, String pn, boolean delete_base)
	throws DirectiveNotFoundException {
	jniDeleteDirective(ptr, prefix, dir, pn, delete_base);
    }

    private static native long jniLoadMagnusConf(String pathUrl)
	throws ReadConfigException;

    private native boolean jniSaveMagnusConf(long filePtr)
	throws SaveConfigException;

    private native void jniReleaseMagnusConf(long filePtr);

    public static native void jniCreateDirective(long filePtr, String prefix, String dir, String pn, String[] pNames, String[] pVals, boolean create_base)
	throws DirectiveAlreadyExistsException;

    private static native String[] jniGetDirectiveProperties(long filePtr, String prefix, String dir, String pn, String[] defaultReturnMgs)
	throws DirectiveNotFoundException;

    private static native String[] jniGetDirectiveAllProperties(long filePtr, String prefix, String dir, String pn)
	throws DirectiveNotFoundException;

    private static native void jniDeleteDirective(long filePtr, String prefix, String dir, String pn, boolean delete_base)
	throws DirectiveNotFoundException;
}
