/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): a servlet of a web module.
 */
package com.sun.mfwk.instrum.me;

public interface CMM_J2eeServletInstrum extends CIM_ManagedSystemElementInstrum {
}
