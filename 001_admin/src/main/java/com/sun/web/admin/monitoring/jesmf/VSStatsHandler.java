/*
 * Creates and refreshes virtual-server instrument objects from a set of MBean object-name strings,
 * hanging them under the application system and services shared by the server-level handler. Each
 * name whose type key contains the virtual-server constant is dispatched by its subtype: no
 * subtype means the virtual server itself, which gets a component object, two service relations
 * and a setting object. A subtype containing the request-bucket constant gets statistics
 * delegates. Settings objects are remembered by name when created and looked up again on update,
 * so creation must come first. addInstrumObjects processes only names not yet tracked and adds
 * them to the tracked set.
 */
package com.sun.web.admin.monitoring.jesmf;

import com.sun.mfwk.instrum.me.CMM_ApplicationSystemInstrum;
import com.sun.mfwk.instrum.me.CMM_ServiceInstrum;
import com.sun.mfwk.instrum.me.CMM_VirtualServerInstrum;
import com.sun.mfwk.instrum.me.settings.CMM_VirtualServerSettingInstrum;
import com.sun.mfwk.instrum.server.MfExtendedManagedElementServer;
import com.sun.mfwk.instrum.server.MfManagedElementInfo;
import com.sun.mfwk.instrum.server.MfManagedElementType;
import com.sun.mfwk.instrum.server.MfRelationInfo;
import com.sun.mfwk.instrum.server.MfRelationType;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.monitoring.jesmf.delegates.HTTPResponsesStatsDelegate;
import com.sun.web.admin.monitoring.jesmf.delegates.ServiceStatsDelegate;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.management.ObjectName;

public class VSStatsHandler extends BaseStatsHandler {

    /**
     * instrum objects taken from the parent's globalInstrums
     */
    private CMM_ApplicationSystemInstrum appSysInstrum = null;
    /**
     * These parents come from the map built by ServerStatsHandler; a missing key leaves the field
     * null.
     */
    private CMM_ServiceInstrum vsSvcInstrum = null;
    private CMM_ServiceInstrum webAppSvcInstrum = null;

    /**
     * Holds object-name strings; each entry is parsed back into an ObjectName on every pass.
     */
    private Set vsObjectNames = null;
    private HashMap<String, CMM_VirtualServerInstrum> vsMap =
	new HashMap<String, CMM_VirtualServerInstrum>();
    /**
     * Keyed by the setting instrum name built in createMEInstrumObjectsForVS; updateVSSettings
     * rebuilds the same name to find the entry.
     */
    private HashMap<String, CMM_VirtualServerSettingInstrum> vsSettingMap =
	new HashMap<String, CMM_VirtualServerSettingInstrum>();

    public VSStatsHandler(String configName,
                                Set vsObjectNames,
                                HashMap parentInstrums,
                                MfExtendedManagedElementServer server,
                                MfManagedElementInfo moduleInfo,
                                MfRelationInfo moduleRelationList)
                                throws AdminException {
        super(configName, server, moduleInfo, moduleRelationList);
        this.vsObjectNames = vsObjectNames;
	appSysInstrum = (CMM_ApplicationSystemInstrum)
			parentInstrums.get("appSysInstrum");
	vsSvcInstrum = (CMM_ServiceInstrum)
			parentInstrums.get("vsSvcInstrum");
	webAppSvcInstrum = (CMM_ServiceInstrum)
			parentInstrums.get("webAppSvcInstrum");
    }

    /**
     * Create all object instances to be registered in JESMF.
     */
    @Override
    public void createInstrumObjects() throws AdminException {

	try {
	    for(Iterator i = vsObjectNames.iterator(); i.hasNext(); ) {
		ObjectName oName = new ObjectName((String)i.next());

		String type = oName.getKeyProperty(MonitoringConstants.TYPE);
		String subType = oName.getKeyProperty(MonitoringConstants.SUB_TYPE);

		// The type must contain the virtual-server constant somewhere; other names are skipped
		// silently.
		if (type == null ||
		    type.indexOf(MonitoringConstants.VIRTUAL_SERVER) == -1) {
		    continue;
		}

		if (subType== null) {
		    // Create VS related instrument objects
		    createMEInstrumObjectsForVS(type);
		} else if(subType.indexOf(MonitoringConstants.REQ_BUCKET) != -1) {
		    createMEInstrumObjectsForRequestBucket(type, subType);
		}
	    }
	} catch (AdminException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new AdminException(44, ex);
	}
    }

    private void createMEInstrumObjectsForVS(String type)
	throws AdminException {

        String vsType = type;
	// One virtual server yields a component under appSysInstrum plus links to both the
	// virtual-server and web-application services, so all three parent fields must be set.
	CMM_VirtualServerInstrum vsInstrum = null;
	CMM_VirtualServerSettingInstrum vsSetting = null;

        vsInstrum = (CMM_VirtualServerInstrum)
            createInstrumObject(MfManagedElementType.CMM_VIRTUAL_SERVER, vsType,
                                MfRelationType.CMM_APPLICATION_SYSTEM_LOGICAL_COMPONENT,
                                appSysInstrum);
	// vsMap is keyed by the raw type string, while vsSettingMap is keyed by the derived setting
	// name.
	vsMap.put(vsType, vsInstrum);
	setOperationalStatus(vsInstrum);

	// Create relationship to vsSvcInstrum
        createRelation(vsSvcInstrum,
                       MfRelationType.CMM_SERVICE_LOGICAL_COMPONENT,
                       vsInstrum);

	// Create relationship to webAppSvcInstrum
        createRelation(webAppSvcInstrum,
                       MfRelationType.CMM_SERVICE_LOGICAL_COMPONENT,
                       vsInstrum);

	// Create VS setting
	String instrumName = buildInstrumName(type, "setting");

	vsSetting = (CMM_VirtualServerSettingInstrum)
            createInstrumObject(MfManagedElementType.CMM_VIRTUAL_SERVER_SETTING,
				instrumName,
                                MfRelationType.CMM_SCOPED_SETTING,
				vsInstrum);
	vsSettingMap.put(instrumName, vsSetting);
    }

    private void createMEInstrumObjectsForRequestBucket(String type, String subType)
                                throws AdminException {
	ServiceStatsDelegate svcStatsDelegate = null;
	HTTPResponsesStatsDelegate httpStatsDelegate = null;

	String objectNameStr = buildInstrumName(type, subType, "stats");
	// The second argument drops the first VIRTUAL_SERVER.length()+1 characters, meaning the
	// constant plus one separator when the type starts with it; a type equal to just the constant
	// throws StringIndexOutOfBoundsException, which ends up wrapped as code 44.
	svcStatsDelegate = new ServiceStatsDelegate(objectNameStr,
	    MonitoringConstants.REQ_BUCKET,
	    new String[] {configName, type.substring(
		MonitoringConstants.VIRTUAL_SERVER.length() + 1)}, mbs);

        createRelationToNewManagedElement(vsSvcInstrum,
            MfRelationType.CMM_ELEMENT_STATISTICAL_DATA,
            svcStatsDelegate);

	objectNameStr = buildInstrumName(type, subType, "HttpResponses");
	httpStatsDelegate = new HTTPResponsesStatsDelegate(objectNameStr,
	    MonitoringConstants.REQ_BUCKET,
	    new String[] {configName, type.substring(
		MonitoringConstants.VIRTUAL_SERVER.length() + 1)}, mbs);

        // Both bucket delegates attach to vsSvcInstrum, not to the virtual server's own component
        // object.
        createRelationToNewManagedElement(vsSvcInstrum,
            MfRelationType.CMM_ELEMENT_STATISTICAL_DATA,
            httpStatsDelegate);
    }


    /**
     * This method overrides the parent method.
     *
     * @param updateType SettingsUpdate instance
     */
    @Override
    protected void updateSettingsInstrumObjects(JESMFConstants.SettingsUpdate updateType)
                throws AdminException {

        try {
	    for(Iterator i = vsObjectNames.iterator(); i.hasNext(); ) {
                ObjectName oName = new ObjectName((String)i.next());
		String type = oName.getKeyProperty(MonitoringConstants.TYPE);
		String subType = oName.getKeyProperty(MonitoringConstants.SUB_TYPE);

		if (type == null ||
		    type.indexOf(MonitoringConstants.VIRTUAL_SERVER) == -1) {
		    continue;
		}

		// Only names without a subtype refresh settings; bucket names lead to no update.
		if (subType == null) {
		    updateVSSettings(oName);
		} else if (subType.equals(MonitoringConstants.REQ_BUCKET) ||
			   subType.equals(MonitoringConstants.PROFILE_BUCKET)) {
		}
	    }
	} catch (AdminException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new AdminException(44, ex);
	}
    }

    private void updateVSSettings(ObjectName oName) throws AdminException {
	String type = oName.getKeyProperty(MonitoringConstants.TYPE);
	CMM_VirtualServerSettingInstrum vsSetting = null;
	String instrumName = buildInstrumName(type, "setting");

	try {
	    // If this type's virtual server was never created, the lookup yields null, and the
	    // NullPointerException from setMode is wrapped as AdminException 44.
	    vsSetting =
		vsSettingMap.get(instrumName);
	    // Calls the MBean operation with no arguments and expects a HashMap whose mode, hosts and
	    // interfaces entries are strings.
	    HashMap settings = (HashMap)mbs.invoke(oName,
		MonitoringConstants.GET_ATTRIBUTES_IN_MAP, new Object[] {},
		new String[] {});
	    vsSetting.setMode((String)settings.get("mode"));
	    vsSetting.setHosts((String)settings.get("hosts"));
	    vsSetting.setInterfaces((String)settings.get("interfaces"));
	} catch (Exception e) {
	    throw new AdminException(44, e);
	}
    }

    @Override
    public void addInstrumObjects(Set vsObjectNames)
	throws AdminException {

	try {
	    // The caller's set is changed in place: names this handler already tracks are removed from
	    // it, so only new names are processed.
	    vsObjectNames.removeAll(this.vsObjectNames);
	    for(Iterator i = vsObjectNames.iterator(); i.hasNext(); ) {
                ObjectName oName = new ObjectName((String)i.next());
		String type = oName.getKeyProperty(MonitoringConstants.TYPE);
		String subType = oName.getKeyProperty(MonitoringConstants.SUB_TYPE);

		// The type check applies only to names without a subtype; a request-bucket name is handled
		// whatever its type.
		if (subType == null) {
		    if (type == null ||
			type.indexOf(MonitoringConstants.VIRTUAL_SERVER) == -1) {
			continue;
		    }
		    createMEInstrumObjectsForVS(type);
		    // The name is recorded before its settings are filled, so later createInstrumObjects
		    // and update passes also visit it.
		    this.vsObjectNames.add(oName.toString());
		    updateVSSettings(oName);
		} else if (subType.indexOf(MonitoringConstants.REQ_BUCKET)!=-1){

		    String instrumName = buildInstrumName(type, subType, "stats");
		    createMEInstrumObjectsForRequestBucket(type, subType);
		    this.vsObjectNames.add(oName.toString());
		}
	    }
	} catch (AdminException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new AdminException(44, ex);
	}
    }
}
