package com.sun.web.admin.exceptions;

/**
 * Signals that a named element or property does not exist.
 */
public class NotFoundException extends AdminException {

    public NotFoundException(String keyOrText) {
        super(49, keyOrText);
    }
}
