/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): the application system, the root element of one product instance.
 */
package com.sun.mfwk.instrum.me;

public interface CMM_ApplicationSystemInstrum extends CIM_ManagedSystemElementInstrum {
    void setPrimaryOwnerName(String name) throws MfManagedElementInstrumException;
    void setPrimaryOwnerContact(String contact) throws MfManagedElementInstrumException;
}
