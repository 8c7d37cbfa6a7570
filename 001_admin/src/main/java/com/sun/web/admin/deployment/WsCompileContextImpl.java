package com.sun.web.admin.deployment;

import com.sun.enterprise.webservice.WsCompileContext;

import java.io.File;

/**
 * This class implements WsCompileContext.
 */
public class WsCompileContextImpl
    implements WsCompileContext {

    /**
     * Where the wscompile will place the stubs and ties .java source files.
     */
    File _stubsDir = null;

    /**
     * Kept as passed, without a copy, so later changes to the caller's array are visible here.
     */
    String[] classPaths = null;

    /**
     * Get the directory where wscompile will places the stubs and ties .java
     * source files.
     */
    public File getStubsDir() {
        // Null until setStubsDir is called.
        return _stubsDir;
    }

    /**
     * Get the list of class paths.
     */
    public String[] getClasspathUrls() {
        return classPaths;
    }

    /**
     * Set the directory where wscompile will places the stubs and ties .java
     * source files.
     */
    public void setStubsDir(File sDir) {
        _stubsDir = sDir;
    }

    /**
     * Set the file list for class paths.
     */
    public void setClasspathUrls(String[] cpaths) {
        classPaths = cpaths;
    }
}
