package com.sun.web.admin.configlib;

/**
 * A directive or object that already exists in a configuration file.
 */
public class DirectiveAlreadyExistsException extends Exception {

    public DirectiveAlreadyExistsException() {
    }

    public DirectiveAlreadyExistsException(String s) {
        super(s);
    }
}
