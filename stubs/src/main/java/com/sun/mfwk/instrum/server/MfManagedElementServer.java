/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): the server through which a product creates its managed elements and the
 * relations between them, and publishes them.
 */
package com.sun.mfwk.instrum.server;

import com.sun.mfwk.instrum.me.CIM_ManagedElementInstrum;
import com.sun.mfwk.instrum.relations.MfRelationInstrum;

import java.util.Hashtable;
import java.util.Properties;

public interface MfManagedElementServer {
    /** productInfo: ProductPrefix (the instance name), ProductName, ProductCodeName, ... */
    void initialize(Properties props, Hashtable<?, ?> productInfo)
        throws MfManagedElementServerException;
    void start() throws MfManagedElementServerException;
    void publish() throws MfManagedElementServerException;
    void stop() throws MfManagedElementServerException;

    MfManagedElementInfo makeManagedElementInfo();
    MfRelationInfo makeRelationInfo();

    CIM_ManagedElementInstrum createManagedElement(MfManagedElementInfo info)
        throws MfManagedElementServerException;
    MfRelationInstrum createRelation(CIM_ManagedElementInstrum source, MfRelationInfo info,
            CIM_ManagedElementInstrum destination) throws MfManagedElementServerException;
    /** Creates the element that info describes and a relation from source to it. */
    MfRelationInstrum createRelationToNewManagedElement(CIM_ManagedElementInstrum source,
            MfRelationInfo info, MfManagedElementInfo newElement)
        throws MfManagedElementServerException;
}
