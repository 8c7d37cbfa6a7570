/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): a software resource that is a queue.
 */
package com.sun.mfwk.instrum.me;

public interface CMM_SWRQueueInstrum extends CIM_ManagedSystemElementInstrum {
}
