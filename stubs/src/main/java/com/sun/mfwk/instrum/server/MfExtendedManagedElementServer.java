/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): the managed element server that also takes objects the product writes itself
 * (statistics delegates).
 */
package com.sun.mfwk.instrum.server;

import com.sun.mfwk.instrum.me.CMM_ObjectInstrum;
import com.sun.mfwk.instrum.relations.MfRelationInstrum;

public interface MfExtendedManagedElementServer extends MfManagedElementServer {
    void createManagedElement(CMM_ObjectInstrum element) throws MfManagedElementServerException;
    MfRelationInstrum createRelation(CMM_ObjectInstrum source, MfRelationInfo info,
            CMM_ObjectInstrum destination) throws MfManagedElementServerException;
    /** Registers newElement and creates a relation from source to it. */
    MfRelationInstrum createRelationToNewManagedElement(CMM_ObjectInstrum source,
            MfRelationInfo info, CMM_ObjectInstrum newElement)
        throws MfManagedElementServerException;
}
