/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): a relation between two managed elements.
 */
package com.sun.mfwk.instrum.relations;

import com.sun.mfwk.instrum.me.CMM_ObjectInstrum;

public interface MfRelationInstrum {
    CMM_ObjectInstrum getDestination() throws MfRelationInstrumException;
}
