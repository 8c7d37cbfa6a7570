/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): a web module.
 */
package com.sun.mfwk.instrum.me;

public interface CMM_J2eeWebModuleInstrum extends CIM_ManagedSystemElementInstrum {
}
