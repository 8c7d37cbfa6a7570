/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): a managed element. The framework records every value set on it.
 */
package com.sun.mfwk.instrum.me;

public interface CIM_ManagedElementInstrum extends CMM_ObjectInstrum {
    void setDescription(String description) throws MfManagedElementInstrumException;
}
