/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): a failed call on a managed element.
 */
package com.sun.mfwk.instrum.me;

public class MfManagedElementInstrumException extends Exception {
}
