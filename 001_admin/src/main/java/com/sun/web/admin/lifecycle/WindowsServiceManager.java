/*
 * Maps a server instance name to a Windows service id, then creates or removes that service, its
 * registry entries and its event log setup through static WinServices calls. The constructor fixes
 * the id and every path once, so all later calls work on the same directory under the instance
 * root. Creation stops with an AdminException at the first step that fails. Deletion fails hard
 * only when the service itself cannot be removed, and it logs warnings for the registry and event
 * log steps.
 */
package com.sun.web.admin.lifecycle;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.configurator.WinServices;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.Util;

import java.util.logging.Logger;

public class WindowsServiceManager implements ServiceManager {

	/**
	 * Field initializers run before the constructor body, so the instance root is already set when
	 * instanceDir is built from it.
	 */
	private String instanceRoot = AdminEnvironment.getInstanceRoot();
	private String instanceName;
        private Logger logger;
	private String instanceDir;
	private String installRoot;
	private String serviceId;

	public WindowsServiceManager(String instanceName)
		throws AdminException {

		this.instanceName  = instanceName;
		installRoot        = AdminEnvironment.getInstallRoot();
		instanceDir        = instanceRoot + "/" + instanceName;
		serviceId          = null;

		// The admin server gets a fixed service id, while every other instance uses its own name
		// as its id. A null instanceName throws a NullPointerException here.
		if (instanceName.equals("admin-server")) {
			serviceId  = "https-admserv70";
		} else {
			serviceId  = instanceName;
		}

                logger = Util.getLogger();
	}

        public String getServiceName() {
            return serviceId;
        }

	public boolean doesServiceExist() {
		return WinServices.doesServiceExist(serviceId);
	}

	/**
	 * The steps run in order: service, then registry entries, then event log. Earlier steps are
	 * not undone when a later one fails.
	 */
	public void createService(boolean automatic)
		throws AdminException {


		logger.finest("Starting to create service...");
		if (!WinServices.createService(
			installRoot,	// svc-nt|install root
			serviceId,	// name|display name
			automatic)) {
			// Display an error message and return failure.
			throw new AdminException(
				46,
				"configurator.serverinstance."
				+ "unable_to_create_service", 
				new Object[] { serviceId });
		}

		logger.finest("Starting to setup registry entries...");
		if (!WinServices.createRegistryEntries(
			installRoot,		// svc-nt|install root
			instanceDir,		// svc-nt|instance dir
			instanceName,		// svc-nt|name 
			serviceId)) {		// svc-nt|display name
			// Display an error message and return failure.
			throw new AdminException(
				46,
				"configurator.serverinstance."
				+ "unable_to_create_registry_entry",
				new Object[] { serviceId });
		}

		logger.finest("Starting to setup windows event log...");
		// The event log setup receives the instance's config subdirectory, for example
		// instanceRoot + "/web1/config" for instance web1.
		String configDir = instanceDir + "/config";
		if (!WinServices.setupEventLog(
			installRoot,		// svc-nt|install root
			configDir)) {		// svc-nt|config dir
			// Display an error message and return failure.
			throw new AdminException(
				46,
				"configurator.serverinstance."
				+ "unable_to_create_event_log");
		}
	}

	public void deleteService()
		throws AdminException {

		logger.finest("Starting to remove service...");
		// Only this step aborts deletion. The following two steps only log a warning and continue.
		if (!WinServices.removeService(serviceId)) {
			throw new AdminException(
				46, 
					"configurator.serverinstance."
					+ "unable_to_remove_service",
					new Object[] { instanceName });
		}

		logger.finest("Starting to remove registry entries...");
		// failure is acceptable
		if (!WinServices.removeRegistryEntries(serviceId)) {
		    // Display an error message and continue.
		    logger.warning("configurator.serverinstance."
			+ "unable_to_remove_registry_entry "+instanceName);
		} 

		logger.finest("Starting to remove windows event log entry...");
		// failure is acceptable
		String configDir = instanceDir + "/config";
		// This builds the same config path that createService used, so removal targets the event
		// log set up there.
		if (!WinServices.removeEventLog(configDir)) {
		    // Display an error message and continue.
		    logger.warning("configurator.serverinstance."
			+ "unable_to_remove_event_log");
		} 
	}
}
