package com.sun.web.admin.security;

/**
 * Checked exception carrying a message, a cause, or both. It adds no fields of its own.
 */
public class NotInitializedException extends Exception {
    /**
     * Constructor for NotInitializedException
     *
     * @param s reason for exception.
     */
    public NotInitializedException(String s) {
        super(s);
    }

    public NotInitializedException(String s, Throwable t) {
        super(s, t);
    }

    public NotInitializedException(Throwable t) {
        super(t);
    }
}
