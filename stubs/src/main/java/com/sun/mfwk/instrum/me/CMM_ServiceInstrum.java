/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): a service.
 */
package com.sun.mfwk.instrum.me;

public interface CMM_ServiceInstrum extends CIM_ManagedSystemElementInstrum {
}
