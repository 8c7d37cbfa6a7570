/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): a statistics object whose figures the framework reads all at once, as a map
 * from figure name to value.
 */
package com.sun.mfwk.instrum.me;

import java.util.Map;

public interface MfCoherentStatistics {
    Map getStats() throws MfManagedElementInstrumException;
}
