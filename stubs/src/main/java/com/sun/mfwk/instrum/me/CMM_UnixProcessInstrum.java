/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): a Unix process.
 */
package com.sun.mfwk.instrum.me;

public interface CMM_UnixProcessInstrum extends CIM_ProcessInstrum {
}
