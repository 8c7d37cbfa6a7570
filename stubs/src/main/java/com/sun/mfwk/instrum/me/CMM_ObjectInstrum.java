/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): any object the framework holds, a managed element or a statistics delegate.
 */
package com.sun.mfwk.instrum.me;

public interface CMM_ObjectInstrum {
    String getName();
}
