package com.sun.web.admin.security;

/**
 * Checked exception for certificate handling failures, carrying a message, a cause, or both.
 */
public class CertException extends Exception {
    /**
     * Constructor for CertException
     *
     * @param s reason for exception.
     */
    public CertException(String s) {
        super(s);
    }

    public CertException(String s, Throwable t) {
        super(s, t);
    }

    public CertException(Throwable t) {
        super(t);
    }
}
