package com.sun.web.admin.configlib;

/**
 * A configuration file that could not be written.
 */
public class SaveConfigException extends Exception {

    public SaveConfigException() {
    }

    public SaveConfigException(String s) {
        super(s);
    }
}
