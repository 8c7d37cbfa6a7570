/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): a connection pool.
 */
package com.sun.mfwk.instrum.me;

public interface CMM_ConnectionPoolInstrum extends CIM_ManagedSystemElementInstrum {
}
