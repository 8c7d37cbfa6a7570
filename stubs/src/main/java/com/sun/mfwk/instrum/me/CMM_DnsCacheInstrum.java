/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): a DNS cache.
 */
package com.sun.mfwk.instrum.me;

public interface CMM_DnsCacheInstrum extends CIM_ManagedSystemElementInstrum {
}
