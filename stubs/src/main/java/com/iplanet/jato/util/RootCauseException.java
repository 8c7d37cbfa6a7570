// Stand-in for the J2EE MVC framework (com.iplanet.jato): an exception that wraps its root cause.
package com.iplanet.jato.util;

public class RootCauseException extends RuntimeException {
    public RootCauseException(String msg, Throwable rootCause) {
        super(msg, rootCause);
    }

    public Throwable getRootCause() {
        return getCause();
    }
}
