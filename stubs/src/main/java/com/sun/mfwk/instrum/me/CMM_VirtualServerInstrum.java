/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): a virtual server.
 */
package com.sun.mfwk.instrum.me;

public interface CMM_VirtualServerInstrum extends CIM_ManagedSystemElementInstrum {
}
