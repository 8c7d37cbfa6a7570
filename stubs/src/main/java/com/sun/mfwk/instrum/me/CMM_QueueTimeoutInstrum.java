/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): a queue whose entries time out (keep-alive).
 */
package com.sun.mfwk.instrum.me;

public interface CMM_QueueTimeoutInstrum extends CIM_ManagedSystemElementInstrum {
}
