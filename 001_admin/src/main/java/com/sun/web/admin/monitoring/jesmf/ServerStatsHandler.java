/*
 * Builds and maintains the management-framework instrument tree for one server instance. The
 * constructor creates an application system object, three hosted services, a process sub-service
 * and a setting object, then publishes most of them in a map that other handlers read
 * (VSStatsHandler takes appSysInstrum, vsSvcInstrum and webAppSvcInstrum from it).
 * createInstrumObjects later attaches statistics delegates and an association table to those
 * objects. updateSettingsInstrumObjects refreshes status, description, owner and directory values
 * from the instance's configuration.
 */
package com.sun.web.admin.monitoring.jesmf;

import com.sun.mfwk.instrum.me.CMM_ApplicationSystemInstrum;
import com.sun.mfwk.instrum.me.CMM_RFC2788AssocTableInstrum;
import com.sun.mfwk.instrum.me.CMM_ServiceInstrum;
import com.sun.mfwk.instrum.me.settings.CMM_ApplicationSystemSettingInstrum;
import com.sun.mfwk.instrum.server.MfExtendedManagedElementServer;
import com.sun.mfwk.instrum.server.MfManagedElementInfo;
import com.sun.mfwk.instrum.server.MfManagedElementType;
import com.sun.mfwk.instrum.server.MfRelationInfo;
import com.sun.mfwk.instrum.server.MfRelationType;
import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.monitoring.jesmf.delegates.ApplicationSystemStatsDelegate;
import com.sun.web.admin.monitoring.jesmf.delegates.ApplicationSystemWatchdogStatsDelegate;
import com.sun.web.admin.monitoring.jesmf.delegates.HTTPResponsesStatsDelegate;
import com.sun.web.admin.monitoring.jesmf.delegates.ServiceStatsDelegate;
import com.sun.webserver.config.serverbeans.SnmpType;

import java.io.File;
import java.util.HashMap;

import javax.management.ObjectName;

public class ServerStatsHandler extends BaseStatsHandler {

    /**
     * instrum objects shared with other handlers through the globalInstrums map
     */
    private CMM_ApplicationSystemInstrum appSysInstrum = null;
    /**
     * Parent of processSvcInstrum and of the instance service and HTTP response statistics; unlike
     * the others it is never placed in globalInstrums.
     */
    private CMM_ServiceInstrum svcInstrum = null;
    private CMM_ServiceInstrum processSvcInstrum = null;
    private CMM_ServiceInstrum webAppSvcInstrum = null;
    private CMM_ServiceInstrum vsSvcInstrum = null;
    private CMM_ApplicationSystemSettingInstrum appSysSetting = null;

    /**
     * Assigned only in createInstrumObjects and not shared through globalInstrums.
     */
    private CMM_RFC2788AssocTableInstrum appSysAssoc = null;

    private ObjectName instanceObjName = null;
    /**
     * Keyed by fixed strings that VSStatsHandler's constructor reads back, so a key renamed in one
     * place must be renamed in the other.
     */
    private HashMap globalInstrums = new HashMap();

    public ServerStatsHandler(String configName,
                              ObjectName instanceObjName,
                              MfExtendedManagedElementServer server,
                              MfManagedElementInfo moduleInfo,
                              MfRelationInfo moduleRelationList)
                              throws AdminException {
        super(configName, server, moduleInfo, moduleRelationList);
        
        this.instanceObjName = instanceObjName;
        // Runs during construction, so the shared instrums already exist when
        // getGlobalInstrumObjects or createInstrumObjects is first called.
        initializeGlobalInstrums();
    }

    private void initializeGlobalInstrums() throws AdminException {

        try {
            // Created first because every object below names it, or svcInstrum, as its relation
            // parent.
            appSysInstrum = (CMM_ApplicationSystemInstrum)
                createManagedElement(MfManagedElementType.
                    CMM_APPLICATION_SYSTEM, instanceName);

            svcInstrum = (CMM_ServiceInstrum)
                createInstrumObject(MfManagedElementType.CMM_SERVICE,
                                    buildInstrumName("iwsInstanceHttpService",
                                        instanceName),
                                    MfRelationType.CMM_HOSTED_SERVICE,
                                    appSysInstrum);

            // Hangs under svcInstrum through a service-component relation rather than under the
            // application system, so svcInstrum must be created before it.
            processSvcInstrum = (CMM_ServiceInstrum)
                createInstrumObject(MfManagedElementType.CMM_SERVICE,
                                    buildInstrumName(instanceName,
                                        "processHTTPService"),
                                    MfRelationType.CMM_SERVICE_COMPONENT,
                                    svcInstrum);

            webAppSvcInstrum = (CMM_ServiceInstrum)
                createInstrumObject(MfManagedElementType.CMM_SERVICE,
                                    buildInstrumName("WebApplicationService",
                                        instanceName),
                                    MfRelationType.CMM_HOSTED_SERVICE,
                                    appSysInstrum);

            vsSvcInstrum = (CMM_ServiceInstrum)
                createInstrumObject(MfManagedElementType.CMM_SERVICE,
                                    buildInstrumName("VSInstanceHttpService",
                                        instanceName),
                                    MfRelationType.CMM_HOSTED_SERVICE,
                                    appSysInstrum);

            // The setting is tied to the application system by a scoped-setting relation;
            // updateSettingsInstrumObjects fills in its fields later.
            appSysSetting = (CMM_ApplicationSystemSettingInstrum)
                createInstrumObject(
                   MfManagedElementType.CMM_APPLICATION_SYSTEM_SETTING,
                   buildInstrumName(instanceName, "setting"),
                   MfRelationType.CMM_SCOPED_SETTING,
                   appSysInstrum);

            // Only five of the six objects created above are shared; svcInstrum stays private to
            // this handler.
            globalInstrums.put("appSysInstrum", appSysInstrum);
            globalInstrums.put("processSvcInstrum", processSvcInstrum);
	    globalInstrums.put("webAppSvcInstrum", webAppSvcInstrum);
	    globalInstrums.put("vsSvcInstrum", vsSvcInstrum);
            globalInstrums.put("appSysSetting", appSysSetting);
        } catch (AdminException ex) {
            // An AdminException is rethrown unchanged so its own code survives; every other
            // exception is wrapped below with code 44.
            throw ex;
        } catch (Exception ex) {
            throw new AdminException(44, ex);
        }
    }

    public HashMap getGlobalInstrumObjects() {
	// Returns the field itself rather than a copy, so a caller that changes the map also changes
	// this handler's map.
	return globalInstrums;
    }

    /**
     * Create all object instances to be registered in JESMF.
     */
    @Override
    public void createInstrumObjects() throws AdminException {

        ApplicationSystemStatsDelegate appSysStatsDelegate = null;
        ApplicationSystemWatchdogStatsDelegate appSysWatchdogDelegate = null;
        ServiceStatsDelegate svcStatsDelegate = null;
        HTTPResponsesStatsDelegate httpStatsDelegate = null;

        try {
            // create stats and link to appSysInstrum
            //
            String instrumName = buildInstrumName(instanceName, "stats");

            // Both application-level delegates get configName as their only argument and are
            // linked to appSysInstrum as statistical data.
            appSysStatsDelegate = new ApplicationSystemStatsDelegate(
                instrumName, new String[] { configName }, mbs);

            createRelationToNewManagedElement(appSysInstrum,
                MfRelationType.CMM_ELEMENT_STATISTICAL_DATA,
                appSysStatsDelegate);

            // create watchdog stats and link to appSysInstrum
            //
            instrumName = buildInstrumName(instanceName, "watchdog");

            appSysWatchdogDelegate =
                new ApplicationSystemWatchdogStatsDelegate(instrumName,
                    new String[] { configName }, mbs);

            createRelationToNewManagedElement(appSysInstrum,
                MfRelationType.CMM_ELEMENT_STATISTICAL_DATA,
                appSysWatchdogDelegate);

            // create appSysAssoc and link to appSysInstrum
            //
            appSysAssoc = (CMM_RFC2788AssocTableInstrum)
                createInstrumObject(MfManagedElementType.
                                        CMM_RFC2788_ASSOC_TABLE,
                                    buildInstrumName(instanceName, "assoc"),
                                    MfRelationType.
                                        CMM_APPLICATION_SYSTEM_LOGICAL_COMPONENT,
                                    appSysInstrum);

            // create service stats and link to svcInstrum
            //
            String objectNameStr = buildInstrumName(instanceName, "Instance");

            // Both instance-level delegates use the INSTANCE scope with configName as their only
            // argument.
            svcStatsDelegate = new ServiceStatsDelegate(objectNameStr,
                MonitoringConstants.INSTANCE, new String[] { configName }, mbs);

            createRelationToNewManagedElement(svcInstrum,
                MfRelationType.CMM_ELEMENT_STATISTICAL_DATA,
                svcStatsDelegate);

            objectNameStr = buildInstrumName(
                instanceName, "HttpResponses");

            httpStatsDelegate = new HTTPResponsesStatsDelegate(objectNameStr,
                MonitoringConstants.INSTANCE, new String[] { configName }, mbs);

            // The HTTP response statistics attach to the same svcInstrum as the service statistics
            // above.
            createRelationToNewManagedElement(svcInstrum,
                MfRelationType.CMM_ELEMENT_STATISTICAL_DATA,
                httpStatsDelegate);

        } catch (AdminException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new AdminException(44, ex);
        }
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
            // Only ALL and RESTRICTED updates do any work; any other update type leaves every
            // object unchanged.
            if (updateType.equals(JESMFConstants.SettingsUpdate.ALL) ||
                    updateType.equals(JESMFConstants.SettingsUpdate.RESTRICTED)) {
                setOperationalStatus(appSysInstrum);
                setOperationalStatus(svcInstrum);
                setOperationalStatus(processSvcInstrum);
                setOperationalStatus(vsSvcInstrum);
                setOperationalStatus(webAppSvcInstrum);
                // appSysAssoc is set only by createInstrumObjects, so here it holds whatever that
                // method assigned.
                setOperationalStatus(appSysAssoc);

                // Description and owner fields first get fixed defaults, so they are reset even
                // when the configuration has no SNMP element.
                appSysInstrum.setDescription("Web Server");

                appSysInstrum.setPrimaryOwnerName("");

                appSysInstrum.setPrimaryOwnerContact("");

                Configuration appConfig = loadConfiguration(configName);
                SnmpType[] list = appConfig.getServerXmlHandle().getSnmp();
                // Only the first SNMP element is read; when the array is empty, or its first entry
                // is null, the defaults set above remain.
                if (list.length > 0) {
                    SnmpType sn = list[0];
                    if (sn != null) {
                        appSysInstrum.setDescription(sn.getDescription());
                        appSysInstrum.setPrimaryOwnerName(
                            sn.getOrganization());
                        appSysInstrum.setPrimaryOwnerContact(sn.getContact());
                    }
                }

                if (appSysSetting != null) {
                    appSysSetting.setURL("");
                    // The directory is the instance root, a path separator and the instance name;
                    // for example, root /a with instance b gives /a/b on a system whose separator
                    // is a slash.
                    appSysSetting.setDirectoryName(
			AdminEnvironment.getInstanceRoot() +
			File.separator + instanceName);
                    appSysSetting.setConfigurationDirectory("");
                }
            }
        } catch (Exception ex) {
            // Unlike the other methods, there is no separate branch that rethrows AdminException,
            // so the code-49 exception from loadConfiguration comes out wrapped with code 44.
            throw new AdminException(44, ex);
        }
    }

    protected Configuration loadConfiguration(String config)
        throws AdminException {
        try {
            // Builds a fresh Configuration for the named config in the agent environment on each
            // call.
            return(new Configuration(config, AdminEnvironment.
                AGENT_ENVIRONMENT));
        } catch (Exception ex) {
            // Any failure is wrapped with code 49 and carries the original exception's message.
            throw new AdminException(49, ex,
                ex.getMessage());
        }
    }

}
