/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): an operating system process; its handle is the process id.
 */
package com.sun.mfwk.instrum.me;

public interface CIM_ProcessInstrum extends CIM_ManagedSystemElementInstrum {
    void setHandle(String handle) throws MfManagedElementInstrumException;
}
