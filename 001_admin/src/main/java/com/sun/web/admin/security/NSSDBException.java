package com.sun.web.admin.security;

/**
 * Checked exception for NSS database failures, carrying a message, a cause, or both.
 */
public class NSSDBException extends Exception {
    /**
     * Constructor for NSSDBException 
     *
     * @param s reason for exception.
     */
    public NSSDBException(String s) {
        super(s);
    }

    public NSSDBException(String s, Throwable t) {
        super(s, t);
    }

    public NSSDBException(Throwable t) {
        super(t);
    }
}
