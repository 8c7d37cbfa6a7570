/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): a failed call on the managed element server.
 */
package com.sun.mfwk.instrum.server;

public class MfManagedElementServerException extends Exception {
    public MfManagedElementServerException(String message) {
        super(message);
    }
}
