/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): a connection queue.
 */
package com.sun.mfwk.instrum.me;

public interface CMM_ConnectionQueueInstrum extends CIM_ManagedSystemElementInstrum {
}
