/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): a managed element that has an operational status.
 */
package com.sun.mfwk.instrum.me;

import java.util.Set;

public interface CIM_ManagedSystemElementInstrum extends CIM_ManagedElementInstrum {
    /** status: a set of com.sun.cmm.cim.OperationalStatus values. */
    void setOperationalStatus(Set<?> status) throws MfManagedElementInstrumException;
}
