/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): a service access point reached by a URI.
 */
package com.sun.mfwk.instrum.me;

public interface CMM_ServiceAccessURIInstrum extends CIM_ManagedSystemElementInstrum {
    void setLabeledURI(String uri) throws MfManagedElementInstrumException;
    void setSecured(boolean secured) throws MfManagedElementInstrumException;
}
