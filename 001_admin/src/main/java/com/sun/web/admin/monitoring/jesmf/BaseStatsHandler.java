/*
 * Base class for handlers that turn monitoring data into managed elements and relations on a
 * shared managed element server. Subclasses implement creation and settings updates. The helpers
 * here set type and name on the meInfo and relInfo objects passed in at construction, then call
 * the server, so those info objects are shared state and each call overwrites what the previous
 * one set. Server and instrumentation exceptions are wrapped in AdminException with code 44, and
 * updateInstrumObjects filters out NONE before delegating.
 */
package com.sun.web.admin.monitoring.jesmf;

import com.sun.cmm.cim.OperationalStatus;
import com.sun.mfwk.instrum.me.CIM_ManagedElementInstrum;
import com.sun.mfwk.instrum.me.CIM_ManagedSystemElementInstrum;
import com.sun.mfwk.instrum.me.CMM_ObjectInstrum;
import com.sun.mfwk.instrum.me.MfManagedElementInstrumException;
import com.sun.mfwk.instrum.relations.MfRelationInstrum;
import com.sun.mfwk.instrum.relations.MfRelationInstrumException;
import com.sun.mfwk.instrum.server.MfExtendedManagedElementServer;
import com.sun.mfwk.instrum.server.MfManagedElementInfo;
import com.sun.mfwk.instrum.server.MfManagedElementServerException;
import com.sun.mfwk.instrum.server.MfManagedElementType;
import com.sun.mfwk.instrum.server.MfRelationInfo;
import com.sun.mfwk.instrum.server.MfRelationType;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitorUtil;
import com.sun.web.admin.server.MBeanServerSingleton;
import com.sun.web.admin.util.Util;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.management.MBeanServer;

public abstract class BaseStatsHandler {
    protected String instanceName = null;
    protected String configName = null;
    protected MfExtendedManagedElementServer mfMEServer = null;
    protected MfManagedElementInfo meInfo = null;
    protected MfRelationInfo relInfo = null;

    protected MBeanServer mbs = null;
    protected Logger _logger = Util.getLogger();

    /**
     * configName is derived from the instance name and the MBean server is taken from the
     * singleton here, so both stay fixed for the handler's lifetime.
     */
    public BaseStatsHandler(String instanceName, MfExtendedManagedElementServer mfMEServer,
            MfManagedElementInfo meInfo, MfRelationInfo relInfo) {
        this.instanceName = instanceName;
        this.configName = MonitorUtil.getConfigName(instanceName);
        this.mfMEServer = mfMEServer;
        this.meInfo = meInfo;
        this.relInfo = relInfo;
        this.mbs = MBeanServerSingleton.getMBeanServer();
    }

    /**
     * The mediator calls this on every handler before any updateInstrumObjects call.
     */
    protected abstract void createInstrumObjects() throws AdminException;
    protected abstract void updateSettingsInstrumObjects(JESMFConstants.SettingsUpdate update)
        throws AdminException;

    /**
     * Only fills the shared meInfo; nothing is created until a create call uses it.
     */
    protected void setManagedElementInfoType(MfManagedElementType type, String name) {
        meInfo.setType(type);
        meInfo.setName(name);
    }

    /**
     * Uses whatever type and name the caller already set on the given info object.
     */
    protected CIM_ManagedElementInstrum createManagedElement(MfManagedElementInfo meInfo)
        throws AdminException {
        CIM_ManagedElementInstrum meObject = null;
        try {
            meObject = mfMEServer.createManagedElement(meInfo);
        } catch(MfManagedElementServerException mfmse) {
            throw new AdminException(44, mfmse);
        }
        return meObject;
    }

    protected CIM_ManagedElementInstrum createManagedElement(MfManagedElementType type, String name)
        throws AdminException {
        CIM_ManagedElementInstrum meObject = null;

        try {
            // Overwrites the shared meInfo, replacing whatever an earlier call left there.
            meInfo.setType(type);
            meInfo.setName(name);
            meObject = mfMEServer.createManagedElement(meInfo);
        } catch(MfManagedElementServerException mfmse) {
            throw new AdminException(44, mfmse);
        }

        return meObject;
    }

    protected MfRelationInstrum createRelation(CIM_ManagedElementInstrum element,
            MfRelationType type,
            CIM_ManagedElementInstrum relElement) throws AdminException {
        MfRelationInstrum mfRelationInstrum = null;

        try {
            // Only the relation type is set on the shared relInfo; its other fields keep what
            // earlier calls left.
            relInfo.setType(type);
            mfRelationInstrum = mfMEServer.createRelation(element, relInfo, relElement);
        } catch(MfManagedElementServerException mfmse) {
            throw new AdminException(44, mfmse);
        }

        return mfRelationInstrum;
    }

    /**
     * Same steps as the overload above, for CMM objects.
     */
    protected MfRelationInstrum createRelation(CMM_ObjectInstrum element,
            MfRelationType type,
            CMM_ObjectInstrum relElement) throws AdminException {
        MfRelationInstrum mfRelInstrum = null;

        try {
            relInfo.setType(type);
            mfRelInstrum  = mfMEServer.createRelation(element, relInfo, relElement);
        } catch(MfManagedElementServerException mfmse) {
            throw new AdminException(44, mfmse);
        }

        return mfRelInstrum;
    }

    /**
     * Sets the relation type on the shared relInfo, then hands the parent and relElement to the
     * server's createRelationToNewManagedElement and returns the relation it gives back.
     */
    protected MfRelationInstrum createRelationToNewManagedElement(CMM_ObjectInstrum parentMEObject,
            MfRelationType type, CMM_ObjectInstrum relElement) throws AdminException {
        MfRelationInstrum mfRelInstrum = null;

        try {
            relInfo.setType(type);
            mfRelInstrum = mfMEServer.createRelationToNewManagedElement(parentMEObject, relInfo,
                    relElement);
        } catch(MfManagedElementServerException mfmse) {
            throw new AdminException(44, mfmse);
        }

        return mfRelInstrum;
    }

    protected CMM_ObjectInstrum createInstrumObject(MfManagedElementType type,
            String name,
            MfRelationType relType,
            CIM_ManagedElementInstrum systemElement) throws AdminException {
        MfRelationInstrum relModelInstrum = null;
        CMM_ObjectInstrum model = null;

        // Creates the element and its relation from systemElement in one server call, then returns
        // the relation's destination, which is the new element. A failure reading the destination
        // is also wrapped as code 44.
        try {
            meInfo.setType(type);
            meInfo.setName(name);
            relInfo.setType(relType);
            relModelInstrum = mfMEServer.createRelationToNewManagedElement(systemElement, relInfo,
                    meInfo);
            model = relModelInstrum.getDestination();
        } catch(MfManagedElementServerException mfmse) {
            throw new AdminException(44, mfmse);
        } catch (MfRelationInstrumException mfEx) {
            throw new AdminException(44, mfEx);
        }

        return model;
    }

    /**
     * Registers an already built object with the server; no shared info object is involved.
     */
    protected void createInstrumObject(CMM_ObjectInstrum newObject)throws AdminException{
        try{
            mfMEServer.createManagedElement(newObject);
        }catch(MfManagedElementServerException exip){
            throw new AdminException(44, exip);
        }
    }

    protected void setOperationalStatus(CIM_ManagedSystemElementInstrum msemodel) throws AdminException {
        try {
            // Replaces the element's status with a set holding only OK.
            HashSet os = new HashSet();
            os.add(OperationalStatus.OK);
            msemodel.setOperationalStatus(os);
        } catch (MfManagedElementInstrumException mfMEEx) {
            throw new AdminException(44, mfMEEx);
        }
    }

    /**
     * Joins the parts with hyphens, adding a hyphen only once something has been appended. So (a,
     * b, c) gives a-b-c, and ("", b) gives b because the buffer is still empty after the first
     * part. (a, "", c) gives a--c, and no arguments give an empty string.
     */
    protected String buildInstrumName(String... attributes) {
        StringBuffer name = new StringBuffer();
        String delimiter = "-";
        for (int len = 0; len < attributes.length; len++) {
            //DONT add delimiter if it's empty
            if(name.length() != 0) {
                name.append(delimiter);
            }
            name.append(attributes[len]);
        }
        return name.toString();
    }

    protected void updateInstrumObjects(JESMFConstants.SettingsUpdate update) throws AdminException {
        // NONE means there is nothing to update, so subclasses are never called with it.
        if (!update.equals(JESMFConstants.SettingsUpdate.NONE)) {
            updateSettingsInstrumObjects(update);
        }
    }

    //subclasses override these to add newly found objects; the defaults do nothing.
    public void addInstrumObjects(Set totalObjects) throws AdminException{

    }

    /**
     * The mediator passes processes and virtual servers as a Set and web modules as a Map keyed by
     * kind; a handler overrides whichever form it receives.
     */
    public void addInstrumObjects(Map totalObjects) throws AdminException{

     }
}
