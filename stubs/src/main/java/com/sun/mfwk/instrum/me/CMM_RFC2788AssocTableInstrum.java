/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): the application system's association table.
 */
package com.sun.mfwk.instrum.me;

public interface CMM_RFC2788AssocTableInstrum extends CIM_ManagedSystemElementInstrum {
}
