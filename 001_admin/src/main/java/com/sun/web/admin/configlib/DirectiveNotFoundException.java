package com.sun.web.admin.configlib;

/**
 * A directive or object that a lookup did not find in a configuration file.
 */
public class DirectiveNotFoundException extends Exception {

    public DirectiveNotFoundException() {
    }

    public DirectiveNotFoundException(String s) {
        super(s);
    }
}
