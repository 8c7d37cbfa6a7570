/*
 * Drives publishing of one server instance's monitoring data to the management framework agent.
 * publishDataToJESMFAgent runs a fixed sequence: start the managed element server, build the four
 * stats handlers from the current MBean object names, have each handler create its objects, push
 * all settings, then publish. updateDataToJESMFAgent either adds newly appeared objects through
 * the existing handlers or, after a reconfiguration, stops and publishes from scratch. The server,
 * the shared info objects and the handler list are instance state reused across these calls.
 */
package com.sun.web.admin.monitoring.jesmf;

import com.sun.mfwk.instrum.server.MfExtendedManagedElementServer;
import com.sun.mfwk.instrum.server.MfManagedElementInfo;
import com.sun.mfwk.instrum.server.MfManagedElementServerFactory;
import com.sun.mfwk.instrum.server.MfRelationInfo;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitorUtil;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.server.MBeanServerSingleton;
import com.sun.web.admin.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * There will be a instance of this class for every web instance.
 *
 */
public class JESMFMediator {

    /**
     * Created once by initialize and kept across stop and restart; every handler receives and
     * shares it.
     */
    private MfExtendedManagedElementServer mfMEServer = null;
    /**
     * One info object of each kind is made per registration and passed to every handler, all of
     * which overwrite its fields.
     */
    private MfManagedElementInfo meInfo = null;
    private MfRelationInfo relInfo = null;
    private MBeanServer mbs = null;

    private String instanceName = null;
    private String configName = null;
    /**
     * Built by registerStatsHandlers and set to null by stop; the non-reconfigured update path and
     * getHandler need it to be set.
     */
    private ArrayList handlersList = null;
    private Logger _logger = Util.getLogger();

    public JESMFMediator(String instanceName) {
        this.instanceName = instanceName;
        this.configName = MonitorUtil.getConfigName(instanceName);
    }

    public void publishDataToJESMFAgent() throws AdminException {
        try {
            this._logger.log(Level.FINEST, "Initializing for publish-stats to JES-MF agent.");
            // Order matters: the handlers need the started server and the MBean server set by
            // initialize, and object creation must come before the ALL settings update and
            // publish.
            initialize();
            registerStatsHandlers();
            //publish the details
            createInstrumObjects();
            updateInstrumObjects(JESMFConstants.SettingsUpdate.ALL);
            mfMEServer.publish();
        } catch (AdminException adminEx) {
            throw adminEx;
        } catch (Exception ex) {
            throw new AdminException (44, ex);
        }
    }

    public void updateDataToJESMFAgent(boolean reconfigured) throws AdminException {
        try {
            //if the reconfiguration doesn't happen
            if (reconfigured != true) {
                this._logger.log(Level.FINE, "Updating data to JES-MF agent.");
                //get the latest objects (ex: process, vs, objects would have grown cnt[NC])
                HashMap objectNamesMap =
                    MonitorUtil.getObjectNamesMap(this.mbs, this.instanceName);
                this._logger.log(Level.FINEST,
                    "When updating, ObjectNames = " + objectNamesMap);
                addNewObjects(objectNamesMap, reconfigured);
            } else {
                this._logger.log(Level.FINE, "Reconfiguration happened. Re-publishing the JES-MF Data.");
                // Stopping clears the handler list, and publishing again builds new handlers from
                // fresh object names.
                stopPublishDataToJESMFAgent();
                //initialize/register handlers/publish again
                publishDataToJESMFAgent();
            }

        } catch (AdminException adminEx) {
            throw adminEx;
        } catch (Exception ex) {
            throw new AdminException (44, ex);
        }
    }

    public void stopPublishDataToJESMFAgent() throws AdminException {
        try {
            this._logger.log(Level.FINEST, "Stop publishing stats to JES-MF agent.");
            this.mfMEServer.stop();
            // Dropping the handlers forces the next publish to rebuild them, while the server
            // object itself is kept for reuse.
            this.handlersList = null;
        } catch (Exception ex) {
            throw new AdminException (44, ex);
        }
    }

    //creates and initializes the managed element server once, then starts it.
    private void initialize() throws AdminException {
        try {
            // The server is created and initialized with product properties only on the first
            // call; later calls, such as after a stop, only start it again.
            if (this.mfMEServer == null) {
                this.mfMEServer = (MfExtendedManagedElementServer)
                    MfManagedElementServerFactory.makeManagedElementServer();
                Properties props = new Properties();
                Hashtable table = new Hashtable();
                table.put("ProductCodeName", JESMFConstants.WS_PRODUCT_CODE_NAME);
                table.put("ProductPrefix", this.instanceName);
                table.put("ProductName", "Web Server");
                table.put("ProductCollectionId",
                        JESMFConstants.WS_PRODUCT_COLLECTIONID);
                table.put("EnableRemoteMonitoring", JESMFConstants.TRUE);

                this.mfMEServer.initialize(props, table);
            }
            this.mfMEServer.start();
            this.mbs = MBeanServerSingleton.getMBeanServer();
        } catch (Exception ex) {
            throw new AdminException (44, ex);
        }
    }

    private void registerStatsHandlers() throws AdminException {
        try {
            //Do creation/population of objects
            meInfo = mfMEServer.makeManagedElementInfo();
            relInfo = mfMEServer.makeRelationInfo();
            HashMap objectNamesMap =
                    MonitorUtil.getObjectNamesMap(this.mbs, this.instanceName);
            this._logger.log(Level.FINEST, "when starting, ObjectNames = " + objectNamesMap);
            ObjectName instanceMBeanName =
                    (ObjectName)objectNamesMap.get(MonitoringConstants.INSTANCE);
            Set processMBeanNamesSet =
                    (Set)objectNamesMap.get(MonitoringConstants.PROCESS);
            Set vsMBeanNamesSet =
                    (Set)objectNamesMap.get(MonitoringConstants.VIRTUAL_SERVER);
            Set webModuleMBeanNamesSet =
                    (Set)objectNamesMap.get(MonitoringConstants.WEB_MODULE);
            Set servletCacheMBeanNamesSet =
                    (Set)objectNamesMap.get(MonitoringConstants.WEB_MODULE_CACHE);

            //create handlers
            ServerStatsHandler ssh = new ServerStatsHandler(this.instanceName,
                    instanceMBeanName, this.mfMEServer, meInfo, relInfo);
            this.handlersList = new ArrayList();
            this.handlersList.add(ssh);

            //get application system instances
            HashMap appSysMEs = ssh.getGlobalInstrumObjects();

            ProcessStatsHandler psh = new ProcessStatsHandler(this.instanceName,
                    processMBeanNamesSet, appSysMEs, this.mfMEServer, meInfo,
                    relInfo);
            this.handlersList.add(psh);

            VSStatsHandler vssh = new VSStatsHandler(this.instanceName, vsMBeanNamesSet, appSysMEs,
                    this.mfMEServer, meInfo, relInfo);
            this.handlersList.add(vssh);

            WebAppStatsHandler wash = new WebAppStatsHandler(this.instanceName,
                    webModuleMBeanNamesSet, servletCacheMBeanNamesSet, appSysMEs,
                    this.mfMEServer, meInfo, relInfo);
            this.handlersList.add(wash);
        } catch (AdminException adminEx) {
            throw adminEx;
        } catch (Exception ex) {
            throw new AdminException (44, ex);
        }
    }

    private void createInstrumObjects() throws AdminException {
        try {
            // Handlers run in list order and the first failure ends the loop, so later handlers
            // create nothing.
            Iterator iter = this.handlersList.iterator();
            BaseStatsHandler currentHandler = null;
            while(iter.hasNext()) {
                currentHandler = (BaseStatsHandler)iter.next();
                currentHandler.createInstrumObjects();
            }
        } catch (AdminException adminEx) {
            throw adminEx;
        } catch (Exception ex) {
            throw new AdminException (44, ex);
        }
    }

    private void updateInstrumObjects(JESMFConstants.SettingsUpdate update) throws AdminException {
        try {
            Iterator iter = this.handlersList.iterator();
            BaseStatsHandler currentHandler = null;
            while(iter.hasNext()) {
                currentHandler = (BaseStatsHandler)iter.next();
                // Unlike creation, a failing handler here is logged and skipped so the remaining
                // handlers still get updated.
                try {
                    currentHandler.updateInstrumObjects(update);
                } catch (Exception exp) {
                    // log and go on with the remaining handlers
                    this._logger.log(Level.INFO,
                        "Exception when updating Instrum objects : " + exp);
                    exp.printStackTrace();
                }
            }
        } catch (Exception ex) {
            throw new AdminException (44, ex);
        }
    }

    /**
     * Processes and web modules are always handed to their handlers, virtual servers only when
     * reconfigured is true. The web module and servlet cache sets travel together in one map keyed
     * by their MonitoringConstants kinds.
     */
    private void addNewObjects(HashMap objectMap, boolean reconfigured) throws AdminException {
        this._logger.log(Level.FINEST, "addNewObjects:objectNamesMap = " + objectMap);
        Object tmp = null;

        Set newProcesses = (Set)objectMap.get(MonitoringConstants.PROCESS);
        ProcessStatsHandler psh =
            (ProcessStatsHandler)getHandler("ProcessStatsHandler");
        psh.addInstrumObjects(newProcesses);

        Set newWebapps = (Set)objectMap.get(MonitoringConstants.WEB_MODULE);
        Set newSerCache = (Set)objectMap.get(MonitoringConstants.WEB_MODULE_CACHE);
        BaseStatsHandler wash =
            (WebAppStatsHandler)getHandler("WebAppStatsHandler");
        HashMap webAppNames = new HashMap();
        webAppNames.put(MonitoringConstants.WEB_MODULE, newWebapps);
        webAppNames.put(MonitoringConstants.WEB_MODULE_CACHE, newSerCache);
        wash.addInstrumObjects(webAppNames);

        if (reconfigured == true) {
            Set newVSs = (Set)objectMap.get(MonitoringConstants.VIRTUAL_SERVER);
            VSStatsHandler vssh =
                (VSStatsHandler)getHandler("VSStatsHandler");
            vssh.addInstrumObjects(newVSs);
        }
    }

   // to get the Handler instance from the List.
    private BaseStatsHandler getHandler(String name) throws AdminException {
        BaseStatsHandler bsh = null;
        boolean found = false;
        Iterator iter = this.handlersList.iterator();
        while(iter.hasNext()) {
            bsh = (BaseStatsHandler)iter.next();
            // Matches when the name appears anywhere in the fully qualified class name and takes
            // the first such handler in list order; for example, VSStatsHandler matches
            // com.sun.web.admin.monitoring.jesmf.VSStatsHandler.
            if (bsh.getClass().getName().indexOf(name) != -1) {
                found = true;
                break;
            }
        }
        if (found == true) {
            return bsh;
        } else {
            // No match raises AdminException code 49 with the requested name as the message
            // argument.
            throw new AdminException(49,
                    "monitoring.jesmf.jesmfmediator.handler_not_found", new Object[] {name});
        }
    }
}
