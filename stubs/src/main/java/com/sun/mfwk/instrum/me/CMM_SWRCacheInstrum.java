/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): a software resource that is a cache.
 */
package com.sun.mfwk.instrum.me;

public interface CMM_SWRCacheInstrum extends CIM_ManagedSystemElementInstrum {
}
