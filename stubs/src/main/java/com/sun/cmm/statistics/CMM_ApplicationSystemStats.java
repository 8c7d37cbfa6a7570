/*
 * Stand-in for the common management model's Java types (com.sun.cmm): the statistics of an
 * application system, which a delegate exports. Nothing calls their getters, so none is declared;
 * the framework stand-in registers the delegate under this interface and shows its figures through
 * MfCoherentStatistics.getStats().
 */
package com.sun.cmm.statistics;

public interface CMM_ApplicationSystemStats {
}
