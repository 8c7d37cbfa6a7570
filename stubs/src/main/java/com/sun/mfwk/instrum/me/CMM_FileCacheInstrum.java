/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): a file cache.
 */
package com.sun.mfwk.instrum.me;

public interface CMM_FileCacheInstrum extends CIM_ManagedSystemElementInstrum {
}
