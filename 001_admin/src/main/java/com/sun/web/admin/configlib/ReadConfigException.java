package com.sun.web.admin.configlib;

/**
 * A configuration file that could not be read or parsed.
 */
public class ReadConfigException extends Exception {

    public ReadConfigException() {
    }

    public ReadConfigException(String s) {
        super(s);
    }
}
