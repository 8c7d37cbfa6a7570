/*
 * Keeps the JMX MBean server's monitoring MBeans in step with the state of each server instance.
 * run walks every InstanceInfo from InstanceChecker, and operateInstance refreshes its status. It
 * then registers the full MBean tree for a fresh connection, unregisters it for a stopped one, and
 * applies incremental changes for a running one. Process, pool, socket, virtual server and other
 * lists come from native methods in monitorjni. Per-process object names use the config name and a
 * 1-based pid position. The static mbs and flagJESInstall fields are set by the constructor and
 * shared with the static helpers, so a StatsPoller must be constructed before those helpers run.
 */
package com.sun.web.admin.monitoring;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.jesmf.JESMFMediator;
import com.sun.web.admin.monitoring.jesmf.JESMFMediatorFactory;
import com.sun.web.admin.server.MBeanServerSingleton;
import com.sun.web.admin.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

public class StatsPoller implements Runnable {

    /**
     * Shared with the static helpers. unregisterMBeans(String) and the no-server registerMBean
     * overload read it here and do not take it as an argument.
     */
    private static MBeanServer mbs = null;

    // Logger to log messages
    private static Logger _logger = Util.getLogger();

    /**
     * Cached once per construction. The static unregisterMBeans(String) asks AdminEnvironment
     * directly instead.
     */
    private static boolean flagJESInstall = false;

    static {
        // Runs at class initialization, so a missing library fails before any native method below
        // can be called.
        System.loadLibrary("monitorjni");
    }

    /**
     * Each construction overwrites the static fields seen by every other user of the class.
     */
    public StatsPoller() {
        mbs = MBeanServerSingleton.getMBeanServer();
        flagJESInstall = AdminEnvironment.isJESInstall();
    }

    /**
     * The loop sits inside the try, so an AdminException from one instance logs a warning and
     * skips the remaining instances for this pass. Exceptions of any other type leave run
     * unhandled.
     */
    public void run() {
        Collection instances = InstanceChecker.getInstanceInfoMap().values();
        try {
            Iterator it = instances.iterator();
            while (it.hasNext()) {
                InstanceInfo ii = (InstanceInfo)it.next();
                operateInstance(ii);
            }
        } catch (AdminException ae) {
            _logger.log(Level.WARNING, "Exception in StatsPoller", ae);
        }
    }

    /**
     * Order matters: doStatusCheck must come first, because every later branch reads the flags it
     * updates. A fresh connection gets the full tree and is marked running. A stopped instance
     * loses its MBeans and connection. After that, only running instances go on to the incremental
     * steps. mbeansChanged records whether any of those steps touched registrations, so that JESMF
     * gets at most one update per call.
     */
    private void operateInstance(InstanceInfo ii) 
        throws AdminException {

        ii.doStatusCheck();
        String instName = ii.getName();
        // register all the MBeans if the instance just began to run.
        if (ii.isFreshConnection()) {
            // If this throws, the instance is not marked running and the exception ends the pass
            // in run. A JESMF publish failure below is only logged, so the instance still becomes
            // running.
            registerMBeans(instName, ii);
            
            //Publishing the data in JESMFAgent
            try {
                if (flagJESInstall) {
                    _logger.log(Level.INFO,
                                "publishing data to JESMF");
                    JESMFMediator jesmf = JESMFMediatorFactory.getInstance(
                                                               instName);
                    jesmf.publishDataToJESMFAgent();
                }
            } catch (AdminException ae) {
                _logger.log(Level.WARNING,
                            "Exception in publishing data to JESMF", ae);
            }
            ii.setStateRunning();
        } else if (ii.isStopped()) {
            unregisterMBeans(instName);
            ii.setStateNotRunning();
            ii.freeConnection();
        }
        // Covers both an instance that was never running and one just moved to not running above.
        if (!ii.isRunning()) {
            return;
        }

        boolean mbeansChanged = false;
        // Runs before the reconfig step, which reads ii.getPidList(). The reconfig therefore sees
        // the pid list this step has just replaced.
        if (ii.isChildRestarted()) {
            mbeansChanged = true;
            doChildRestartChanges(ii);
        }
        if (ii.isReconfigured()) {
            mbeansChanged = true;
            doReconfigChanges(ii);
        }
        // On a fresh connection, registerMBeans has already made this registration and set the
        // initialized flag, so this branch only fires when web apps or the JVM become enabled
        // later.
        if (ii.isJvmEnabled() && ii.isWebAppsEnabled() &&
            !ii.isWebAppInitialized()) {
            mbeansChanged = true;
            registerWebAppAndJvmMgmtMBeans(ii);
        }

        // Runs the first time replication is available, and again whenever the node count changes.
        // registerSessReplMBeans itself decides what is new.
        if (ii.isSessReplAvailable() &&
                (!(ii.isSessReplInitialized())
                    || ii.isSessReplNodesCountChanged())) {
            mbeansChanged = true;
            registerSessReplMBeans(ii);
        }

        //If there is a change in the number of JDBCPool
        //then register the changed JDBCPool MBeans.
        if (ii.isJdbcPoolNodesCountChanged()) {
            // Only adds pools whose object names are not yet registered, for every pid in the
            // stored list.
            mbeansChanged = true;
            registerJDBCPoolMBeans(ii);
        }

        if (ii.isRunning()) {
            //Updating data in JESMFAgent
            try {
                // Sent only when a step above changed registrations. A failure is logged and does
                // not end the pass, unlike a failure inside doReconfigChanges.
                if (flagJESInstall && mbeansChanged) {
                    JESMFMediatorFactory.getInstance(
                                instName).updateDataToJESMFAgent(false);
                }
            } catch (AdminException ae) {
                _logger.log(Level.WARNING,
                            "Exception in updating data to JESMF ", ae);
            }
        }
    }

    /**
     * Registers all the monitoring MBeans of an instance that has just
     * started running.
     */
    private void registerMBeans(String config, InstanceInfo ii) 
        throws AdminException {

        // The check is needed because mbs is static and only set by the constructor.
        if (mbs == null) {
            throw new AdminException("MBean Server is null.");
        }

        try {
            _logger.log(Level.FINE,
                        "Registering monitoring mbeans for instance: " + config);

            InstanceStatsMBean      isMBean;

            // Get the config name
            String configName = MonitorUtil.getConfigName(config);

            // Get the CPUs
            String[] cpus = getCPUList(config);
            // Registers one CPU MBean per entry, named by config name and CPU id. A null array
            // registers none.
            if (cpus != null) {
                for (int i=0; i<cpus.length; i++) {
                    _logger.log(Level.FINEST, "CPUs are: " + cpus[i]);
                    String[] elems = {configName, cpus[i]};

                    CPUInfoStatsMBean cisMBean = new CPUInfoStatsMBean(config, cpus[i]);
                    mbs.registerMBean(cisMBean, ObjectNameRegistry.getObjectName(
                                        MonitoringConstants.CPU, elems));
                }
            } else {
                _logger.log(Level.FINE,
                        "No cpu found for monitoring.");
            }

            // Get the PIDs of the child process
            int pidList[] = getProcessIDs(config);
            // Stored even when null. Later JDBC, JVM and child-restart steps all number processes
            // from this same list.
            ii.setPidList(pidList);

            // For each PID
            // Register the MBeans associated with the child process
            if (pidList != null) {
                // Position 0 registers every pid, with indexes "1" upward.
                registerProcessMBeans(config, pidList, 0);
            } else {
                _logger.log(Level.FINE,
                            "No processes found for monitoring.");
            }

            // Get the virtual servers
            String[] vsList = getVSNames(config);
            if (vsList != null) {
                registerVSMBeans(config, Arrays.asList(vsList));
            } else {
                _logger.log(Level.FINE,
                            "No virtual servers found for monitoring.");
            }

            //Register the WebApp and JVMManagementStats MBeans
            if (ii.isJvmEnabled() && ii.isWebAppsEnabled() &&
                    !ii.isWebAppInitialized()) {
                // The same test as in operateInstance. registerWebAppAndJvmMgmtMBeans sets the
                // initialized flag, so the later branch does not repeat this.
                registerWebAppAndJvmMgmtMBeans(ii);
            }

            // Register the InstanceMBean
            String[] elems = {configName};
            // Registrations are not rolled back. If one fails partway, the MBeans registered
            // before it stay in the server while the exception propagates.
            isMBean = new InstanceStatsMBean(config);
            mbs.registerMBean(isMBean, ObjectNameRegistry.getObjectName(
                        MonitoringConstants.INSTANCE, elems));

            //Register the StatsXml MBean
            ObjectName statsXmlObjectName = 
                ObjectNameRegistry.getStatsXmlObjectName(configName);
            StatsXmlMBean sxMBean = new StatsXmlMBean(config);
            mbs.registerMBean(sxMBean, statsXmlObjectName);

            //Register the PerfDump MBean
            ObjectName perfDumpObjectName = 
                ObjectNameRegistry.getPerfDumpObjectName(configName);
            PerfDumpMBean pdMBean = new PerfDumpMBean(config);
            mbs.registerMBean(pdMBean, perfDumpObjectName);

        } catch (AdminException ae) {
            // Rethrown unchanged so its own code survives. Any other exception, such as a
            // JMException for a name already registered, is wrapped with code 44 below.
            throw ae;
        } catch (Exception e) {
            throw new AdminException(44, e);
        }
    }

    /**
     * Uses the shared static server. Only JMException is converted, to code 77.
     */
    private void registerMBean(BaseMonitorMBean myMBean, ObjectName objName)
            throws AdminException {

        registerMBean(mbs, myMBean, objName);
    }

    /**
     * ObjectNames carry the 1-based position of the pid, not the pid itself. For example, pids
     * {4120, 4133} give indexes "1" and "2". This lets a child restart keep the names and only
     * reinitialize the pid. Only the pids from position first on are registered.
     */
    private void registerProcessMBeans(String config, int[] pidList, int first)
        throws AdminException {
        // Get the config name
        String configName = MonitorUtil.getConfigName(config);

        try {
            ProcessStatsMBean psMBean;
            ThreadPoolStatsMBean tpsMBean;
            ConnectionQueueStatsMBean cqsMBean;

            // Get the thread pools, connection queues and listen sockets
            String[] threadPoolList =
                getThreadPoolList(config);
            String[] connQueueList =
                getConnQueueIDs(config);
            String[] listenSocketList =
                getListenSocketIDs(config);

            // Starts at first, so a caller can register only the pids appended after an existing
            // list. The index string is still ii + 1, which keeps names aligned with positions.
            for (int ii=first; ii<pidList.length; ii++) {
                int pid = pidList[ii];
                String pidIndex = String.valueOf(ii + 1);
                _logger.log(Level.FINEST, "PIDs are: " + pid);

                // Register the ProcessStatsMBean
                psMBean = null;
                // The process MBean is sized by the pool and queue counts. A null list counts as
                // 0.
                psMBean = new ProcessStatsMBean(config, pid,
                        (threadPoolList == null ? 0 : threadPoolList.length),
                        (connQueueList == null ? 0 : connQueueList.length));
                mbs.registerMBean(psMBean, ObjectNameRegistry.getObjectName(
                            MonitoringConstants.PROCESS,
                            new String[]{configName, pidIndex}));

                DNSStatsMBean dnsMBean = null;
                // The DNS, file cache and keep-alive MBeans each receive the process MBean they
                // belong to.
                dnsMBean = new DNSStatsMBean(config, pid, psMBean);
                mbs.registerMBean(dnsMBean, ObjectNameRegistry.getObjectName(
                            MonitoringConstants.DNS_BUCKET,
                            new String[]{configName, pidIndex}));

                FileCacheStatsMBean fscMBean = null;
                fscMBean = new FileCacheStatsMBean(config, pid, psMBean);
                mbs.registerMBean(fscMBean, ObjectNameRegistry.getObjectName(
                            MonitoringConstants.FILE_CACHE_BUCKET,
                            new String[]{configName, pidIndex}));

                KeepAliveStatsMBean kasMBean = null;
                kasMBean = new KeepAliveStatsMBean(config, pid, psMBean);
                mbs.registerMBean(kasMBean, ObjectNameRegistry.getObjectName(
                            MonitoringConstants.KEEPALIVE_BUCKET,
                            new String[]{configName, pidIndex}));

                // Register the ThreadPoolStatsMBeans
                if (threadPoolList != null) {
                    for (int jj=0; jj<threadPoolList.length; jj++) {
                        _logger.log(Level.FINEST,
                                "Thread pools are: " + threadPoolList[jj]);
                        tpsMBean = null;
                        // jj is the pool's position in the native list. It is passed along with
                        // the pool name.
                        tpsMBean = new ThreadPoolStatsMBean(config, pid, threadPoolList[jj], jj, psMBean);
                        mbs.registerMBean(tpsMBean, ObjectNameRegistry.getObjectName(
                                    MonitoringConstants.THREAD_POOL,
                                    new String[]{configName, pidIndex, threadPoolList[jj]}));
                    }
                }

                // Register the ConnectionQueueStatsMBeans
                if (connQueueList != null) {
                    for (int jj=0; jj<connQueueList.length; jj++) {
                        _logger.log(Level.FINEST,
                                "Connection Queues are: " + connQueueList[jj]);
                        cqsMBean = null;
                        // jj is likewise the queue's position in the native list.
                        cqsMBean = new ConnectionQueueStatsMBean(config, pid, connQueueList[jj], jj, psMBean);
                        mbs.registerMBean(cqsMBean, ObjectNameRegistry.getObjectName(
                                    MonitoringConstants.CONN_QUEUE,
                                    new String[]{configName, pidIndex, connQueueList[jj]}));
                    }
                }

                // Register the ListenSocketStatsMBeans
                for (String ls : listenSocketList) {
                    // Each socket is refreshed before it is registered inside
                    // registerListenSocketMBean.
                    registerListenSocketMBean(mbs, config, pid, pidIndex, ls);
                }
                
                //Refresh the ProcessStats data
                psMBean.refreshProcesssStats();
                // Register the JDBCResourceStatsMBean
                registerJDBCPoolMBeans(config, pid, pidIndex);
            }
        } catch (AdminException ae) {
            // Same wrapping rule as registerMBeans: AdminException passes through, anything else
            // becomes code 44.
            throw ae;
        } catch (Exception e) {
            throw new AdminException(44, e);
        }
    }
    
    /**
     * Walks the stored pid list with the same 1-based indexes as registerProcessMBeans. This keeps
     * pool names attached to the right process name. A null list only logs.
     */
    private void registerJDBCPoolMBeans(InstanceInfo ii)
        throws AdminException {

        try {
            String instName = ii.getName();

            int pidList[] = ii.getPidList();

            if (pidList != null) {
                for (int ii1=0; ii1<pidList.length; ii1++) {
                    int pid = pidList[ii1];
                    String pidIndex = String.valueOf(ii1 + 1);
                    registerJDBCPoolMBeans(instName, pid, pidIndex);
                }
            } else {
                _logger.log(Level.FINE,
                            "No processes found for monitoring.");
            }
        } catch (AdminException ae) {
            throw ae;
        } catch (Exception e) {
            throw new AdminException(44, e);
        }
    }

    /**
     * Only adds. A pool whose object name already exists is skipped, so repeated calls after a
     * count change register just the new pools. Nothing is unregistered here. A null list from the
     * native call surfaces as AdminException 44 through the generic catch.
     */
    private void registerJDBCPoolMBeans(String instName, int pid, 
                                        String pidIndex)
        throws AdminException {

        try {
            JDBCResourceStatsMBean irsMBean;

            String[] jdbcPoolList = getJdbcPoolList(instName, pid);

            for (int jj=0; jj<jdbcPoolList.length; jj++) {
                ObjectName poolObjName =
                    ObjectNameRegistry.getJdbcStatsObjectName(
                                       MonitorUtil.getConfigName(instName),
                                       pidIndex, jdbcPoolList[jj]);

                // For example, with pools {A, B} already registered and the native list now {A, B,
                // C}, only C gets a new MBean.
                if (!(MonitorUtil.isObjectNameExists(mbs, poolObjName))) {
                    irsMBean = null;
                    irsMBean = new JDBCResourceStatsMBean(instName, pid,
                                                          jdbcPoolList[jj]);
                    mbs.registerMBean(irsMBean, poolObjName);
                }
            }
        } catch (AdminException ae) {
            throw ae;
        } catch (Exception e) {
            throw new AdminException(44, e);
        }
    }

    /**
     * Create VSStats MBeans for virtual servers
     */
    private void registerVSMBeans(String config, List vsList)
        throws AdminException {

        // Unlike the other registration methods, this catch also wraps an AdminException from
        // registerVSMBean, so callers always see code 44. A null list registers nothing.
        try {
            // For each virtual server
            // Create the VSStatsMBean and the VSRequestStatsMBean 
            if (vsList != null) {
                for (Iterator i = vsList.iterator(); i.hasNext();) {
                    String vs = (String)i.next();
                    registerVSMBean(mbs, config, vs);
                }
            }    
        } catch (Exception e) {
            throw new AdminException(44, e);
        }
    }

    /**
     * Registers the WebAppStatsMBeans and the JvmManagementStatsMBeans
     */
    private void registerWebAppAndJvmMgmtMBeans(InstanceInfo ii)
        throws AdminException {

        // Mark the WebApp monitoring of the instance as initialized,
        // so that this registration takes place only once per instance
        ii.setWebAppsInitialized(true);

        // The initialized flag has already been set above, so a failure below does not cause
        // operateInstance to retry this registration.
        String instName = ii.getName();

        String[] wlist = getWebAppList(instName);
        // A null or empty web app list skips only the web app MBeans. JVM MBeans are still
        // registered per pid.
        if (wlist != null && wlist.length > 0) {
            registerWebAppMBeans(instName, wlist);
        }
        int pidList[] = ii.getPidList();
        if (pidList != null) {
            for (int i=0; i<pidList.length; i++) {
                // Indexes are position + 1, the same numbering as the process MBeans, so pid list
                // {4120, 4133} gives JVM names with indexes "1" and "2".
                registerJvmMgmtMBean(instName, pidList[i],  
                    String.valueOf(i+1));
            }
        }
    }

    /**
     * Create WebAppStatsMBeans for webapps
     */
    private void registerWebAppMBeans(String instName, String[] wlist) 
        throws AdminException {

        for (String wa : wlist) {
            registerWebAppMBean(mbs, instName, wa);
        }
    }

    /**
     * Create JvmManagementStatsMBeans for each java process
     */
    void registerJvmMgmtMBean(String config, int pid, String pidIndex) 
        throws AdminException {

        String configName = MonitorUtil.getConfigName(config);

        // Register the JvmManagementStatsMBean
        JvmManagementStatsMBean jmsMBean = null;
        ObjectName jmsObjName = ObjectNameRegistry.getObjectName(
                        MonitoringConstants.JVM_MANAGEMENT,
                        new String[]{configName, pidIndex});

        jmsMBean = new JvmManagementStatsMBean(config, pid);
        try {
            // Any exception from registration, including a duplicate name, becomes code 77.
            mbs.registerMBean(jmsMBean, jmsObjName);
        } catch (Exception ex) {
            throw new AdminException(77, ex);
        }
    }

    /**
     * Creates the SessionReplicationStatsMBean if session replication is
     * not already initialized, and the InstanceSessionStoreMBeans of the
     * instances not yet registered.
     */
    private void registerSessReplMBeans(InstanceInfo ii)
        throws AdminException {
        String instName = ii.getName();
        String configName = MonitorUtil.getConfigName(instName);
        // Fetched before either branch, so the same id list drives both registration and removal
        // below.
        String[] orphanInstances = jniGetSessReplInstanceIds(instName);
        SessionReplicationStatsObject srObj;

        // The SessionReplicationStatsMBean is created only once per
        // instance; 'isSessReplInitialized' tells whether this happened
        if (!(ii.isSessReplInitialized())) {
            ObjectName sessReplObjName = 
                ObjectNameRegistry.getSessionReplicationObjectName(configName);
            SessionReplicationStatsMBean srMBean =
                new SessionReplicationStatsMBean(instName);

            registerMBean(srMBean, sessReplObjName);
            srObj = srMBean;
            // Kept on the InstanceInfo so later calls, made when the node count changes, reuse the
            // same stats object.
            ii.setSessReplStatsObject(srObj);
        } else {
            srObj = ii.getSessReplStatsObject();

            // Reached when the initialized flag is set but no object was stored. This is reported
            // as error 49 with a message key and the config name.
            if (srObj == null) {
                throw new AdminException(49,
                        "monitoring.statsthread.error_in_session_replication_"
                        + "mbeans",
                        new Object[] { configName });
            }
        }

        if (orphanInstances != null && orphanInstances.length > 0) {
            ObjectName filtObjName; 

            for (String oi : orphanInstances) {
                filtObjName = ObjectNameRegistry.getInstSessStoreObjectName(
                                configName, oi);

                // Ids whose store MBean already exists are skipped. A repeated id in the list is
                // added and registered only once, and ids already known from an earlier call are
                // not added to srObj again.
                if (!(MonitorUtil.isObjectNameExists(mbs, filtObjName))) {
                    srObj.addInstance(oi);
                    InstanceSessionStoreMBean issMBean = 
                        new InstanceSessionStoreMBean(instName, oi, srObj);

                    registerMBean(issMBean, filtObjName);
                }
            }
        }

        // Runs even when no ids are reported. In that case every store MBean is removed.
        unregisterInstSessStoreMBeans(instName, orphanInstances);
    }

    /**
     * Unregisters the InstanceSessionStoreMBeans of the instances that are
     * no longer reported, when there are more such MBeans than instances.
     */
    private void unregisterInstSessStoreMBeans(String instName, 
                    String[] orphanInstances) throws AdminException {
        // Finds every store MBean currently registered for the instance.
        Set<ObjectName> instSessObjNames = 
                            MonitorUtil.getInstSessionStoreObjectNames(
                                                mbs, instName);

        int sessStoreObjNamesCnt = 
                (instSessObjNames == null ? 0 : instSessObjNames.size());

        // With no registered store MBeans there is nothing to compare, including when ids is null.
        if (sessStoreObjNamesCnt == 0) {
            return;
        }

        // Counts are compared, not sets. With 3 MBeans and 3 ids nothing is removed, even if the
        // ids differ. With 3 MBeans and 2 ids, every MBean whose name is not among the ids is
        // removed.
        if (sessStoreObjNamesCnt <= 
                (orphanInstances == null ? 0 : orphanInstances.length)) {
            return;
        }

        List orphanInstList = null;

        // A null id array leaves the list null. Every store MBean carrying a "name" key is then
        // removed.
        if (orphanInstances != null ) {
            orphanInstList = Arrays.asList(orphanInstances);
        }

        for (ObjectName objName : instSessObjNames) {
            // Names without a "name" key are always kept.
            String uri = objName.getKeyProperty("name");

            if ( uri != null &&
                    (orphanInstList == null || !(orphanInstList.contains(uri)))) {
                unregisterMBean(mbs, objName);
            }
        }
    }

    /**
     * Unregister all the monitoring mbeans for the instance. 
     * @param instName The name of the instance whose mbeans need to be 
     *               unregistered.
     */
    protected static void unregisterMBeans(String instName) 
        throws AdminException {

        try {
            // Get the config name
            String configName = MonitorUtil.getConfigName(instName);

            _logger.log(Level.FINE, "Unregistering MBeans for instance:" +
                instName);

            // Create the query
            String queryStr = "com.sun.webserver.monitoring" + ":" +
                MonitoringConstants.CONFIG_NAME + "=" + configName + ",*";

            // Get all the MBeanNames associated with this query
            ObjectName mbeanName = new ObjectName(queryStr);
            // Uses the static mbs. If no StatsPoller has been constructed, mbs is null and the
            // call fails into the code 44 wrap below.
            Set mbeans = mbs.queryNames(mbeanName, null);

            // For each ON
            for (Iterator i = mbeans.iterator(); i.hasNext(); ) {
                // Every match is removed except the one whose type is CONFIG_SNAPSHOT, which stays
                // registered.
                ObjectName on = (ObjectName)i.next();

                // Do not unreg the root mbean!
                if (!on.getKeyProperty(MonitoringConstants.TYPE).
                    equals(MonitoringConstants.CONFIG_SNAPSHOT)) {

                    // Unregister MBeans
                    mbs.unregisterMBean(on);
                }
            }  
            
            //Stopping the JESMF agent   
            try {                
                // Checks the environment directly because this static method cannot rely on the
                // constructor's cached flag. A JESMF failure is logged and does not stop the
                // unregistration already done.
                if (AdminEnvironment.isJESInstall()) {                     
                    JESMFMediator jesmf = JESMFMediatorFactory.getInstance(instName);
                    jesmf.stopPublishDataToJESMFAgent();        
                }                                
            } catch (AdminException ae) {
                _logger.log(Level.WARNING, "Exception in unregistering data to JESMF ", ae);
            }                        
        } catch (Exception e) {
            // Any failure, including a malformed query name, is reported as code 44.
            throw new AdminException(44, e);
        }
    }

    /**
     * Reconfigure the MBeans. We update the mbeans that have changed and 
     * unregister/register new  MBeans that should appear/disappear.
     * @param ii The InstanceInfo of the instance to be reconfigured.
     */
    private void doReconfigChanges(InstanceInfo ii) 
        throws AdminException{

        _logger.log(Level.FINE, 
                "Reconfig detected. Reconstructing monitoring MBeans.");

        // Reads the pid list after any child-restart step in the same pass has replaced it.
        String instName = ii.getName();
        int[] pidList = ii.getPidList();

        ReconfigChangesCollection reconChanges =
                new ReconfigChangesCollection();

        // Changes are collected first, then applied in three passes: new MBeans, removed MBeans,
        // then existing ones.
        reconChanges.collectReconfigChanges(mbs, instName, pidList);

        reconChanges.registerNewMBeans(mbs, instName);
        reconChanges.unregisterUnneededMBeans(mbs, instName);
        reconChanges.operateOnExistingMBeans(mbs, instName);
        
        // No catch here. An AdminException from this update propagates through operateInstance and
        // ends the pass in run.
        if (flagJESInstall) {
            JESMFMediatorFactory.getInstance(
                instName).updateDataToJESMFAgent(true);
        }
    }

    /**
     * Update the MBeans since a child has been restarted.
     * The pid belonging to the process MBeans may have changed.
     * @param ii The InstanceInfo information of the application instance
     * @exception AdminException Thrown if there is an
     *                 error in refreshing the mbeans.
     */
    private void doChildRestartChanges(InstanceInfo ii)
        throws AdminException {
        try {
            String instName = ii.getName();
            // Keeps the old list locally, because the InstanceInfo is overwritten with the new
            // list right away.
            int[] oldPidList = ii.getPidList();

            // Get the config name
            String configName = MonitorUtil.getConfigName(instName);

            Set mbeans;

            // Get the new PID List
            int[] newPidList = getProcessIDs(instName);
            // Set before the comparison so that steps after this method see the new pids, even if
            // a later step here fails.
            ii.setPidList(newPidList);

            // For each of the PIDs, check if the old pid and new pid are same
            // If not, then the pid of the process mbeans has to be changed
            int oldCount = (oldPidList == null) ? 0 : oldPidList.length;
            int newCount = (newPidList == null) ? 0 : newPidList.length;
            // Compared by position. For example, old {4120, 4133} and new {4120, 4150, 4160} leave
            // position 1 alone, reinitialize the "2" MBeans with 4150, and register position 3 for
            // 4160 below. When the new list is shorter, positions beyond it are not touched here.
            for (int i=0; i<Math.min(oldCount, newCount); i++) {
                if (oldPidList[i] != newPidList[i]) {
                    int pid = newPidList[i];
                    String pidIndex = String.valueOf(i + 1);

                    // Query onto the mbs to get the MBeanNames associated
                    // with the index
                    String mbeanNameStr = "com.sun.webserver.monitoring" + ":" +
                        MonitoringConstants.CONFIG_NAME + "=" + configName + "," +
                        MonitoringConstants.TYPE + "=" +
                        MonitoringConstants.PROCESS + "-" + 
                        pidIndex + ",*";
                    mbeans = mbs.queryNames(
                            new ObjectName(mbeanNameStr), null);

                    // JDBC pool MBeans are unregistered; all the others
                    // are reinitialized with the new pid
                    boolean mxBeanNotEnabled= true;
                    for (Iterator it = mbeans.iterator(); it.hasNext(); ) {
                        ObjectName on = (ObjectName)it.next();
                        // The subtype decides the handling. JDBC pool MBeans are removed. Others
                        // are reinitialized, with the boolean true when the name has no subtype
                        // key and false when it has one.
                        String spType = on.getKeyProperty(
                            MonitoringConstants.SUB_TYPE);
                        if (spType != null && 
                                spType.equals(
                                MonitoringConstants.JDBC_POOL)) {
                            mbs.unregisterMBean(on);
                        } else {
                            if ( spType == null ) {
                                mxBeanNotEnabled = true;
                            } else {
                                mxBeanNotEnabled = false;
                            }
                            // The operation is invoked by name through the server. The signature
                            // strings must match the Integer and Boolean arguments passed.
                            mbs.invoke(on, MonitoringConstants.REINITIALIZE_PID,
                                    new Object[]{new Integer(pid), mxBeanNotEnabled},
                                    new String[]{"java.lang.Integer", 
                                            "java.lang.Boolean"});
                        }
                    }
                }
            }
            if (newCount > oldCount) {
                // Passing oldCount registers only the appended pids, keeping 1-based indexes
                // continuous with the existing names.
                registerProcessMBeans(instName, newPidList, oldCount);
            }
            // Publishing is stopped and restarted so that JESMF picks up the changed pids.
            if (flagJESInstall) {
                JESMFMediator jesmf = JESMFMediatorFactory.getInstance(instName);
                jesmf.stopPublishDataToJESMFAgent();
                jesmf.publishDataToJESMFAgent();
            }
        } catch (Exception ex) {
            // Every failure, including an AdminException from the steps above, is rewrapped as
            // code 77.
            throw new AdminException(77, ex);
        }
    }

    /**
     * Only JMException is converted, to code 77. Runtime exceptions from the server pass through
     * unchanged.
     */
    static void registerMBean(MBeanServer mbs,
            BaseMonitorMBean myMBean, ObjectName objName)
            throws AdminException {

        try {
            mbs.registerMBean(myMBean, objName);
        } catch (JMException ex) {
            throw new AdminException(77, ex);
        }
    }

    static void unregisterMBean(MBeanServer mbs, ObjectName objName)
            throws AdminException {

        try {
            mbs.unregisterMBean(objName);
        } catch (JMException ex) {
            throw new AdminException(77, ex);
        }
    }

    /**
     * A null set is a no-op. The first failure stops the loop and leaves the remaining names
     * registered.
     */
    static void unregisterMBeans(MBeanServer mbs, Set<ObjectName> mbNameSet)
            throws AdminException {

        if ( mbNameSet == null ) {
            return;
        }

        for (ObjectName objName : mbNameSet) {
            unregisterMBean(mbs, objName);
        }
    }

    static void registerVSMBean(MBeanServer mbs, String config, String vs)
            throws AdminException {

        VSStatsMBean vsMBean;
        VSRequestStatsMBean reqStatsMBean;

        // Get the config name
        String configName = MonitorUtil.getConfigName(config);

        // Get the profile names
        String[] profileNames = getProfileNames(config);
        // The count includes empty names, and the VS MBean is sized by it. Positions passed to the
        // profile MBeans therefore match positions in the native list.
        int profileCount = profileNames.length;

        // Register the VSStatsMBean
        _logger.log(Level.FINEST,
                "Registering monitoring mbeans for virtual server: "
                + vs);

        vsMBean = new VSStatsMBean(config, vs, profileCount);

        registerMBean(mbs, vsMBean, ObjectNameRegistry.getObjectName(
                    MonitoringConstants.VS,
                    new String[]{configName, vs}));

        // Register the VSRequestStatsMBean
        reqStatsMBean = new VSRequestStatsMBean(config, vs, vsMBean);
        registerMBean(mbs, reqStatsMBean,
                ObjectNameRegistry.getReqBucketObjectName(configName, vs));

        // Register the VSProfileStatsMBeans
        VSProfileStatsMBean profileMBean;

        for (int i=0; i<profileNames.length; i++) {
            // Empty names are skipped, but i still advances. Profiles {"a", "", "b"} register "a"
            // at position 0 and "b" at position 2.
            if (!profileNames[i].equals("")) {
                profileMBean = new VSProfileStatsMBean(config, vs,
                        profileNames[i], i, vsMBean);
                registerMBean(mbs, profileMBean,
                        ObjectNameRegistry.getProfileBucketObjectName(
                            configName, vs, profileNames[i]));
            }
        }
    }

    static void registerWebAppCacheMBean(MBeanServer mbs, String instName, 
        String hostname, String uri, WebAppStatsObject wasObject)
        throws AdminException {
        ObjectName objName = ObjectNameRegistry.getWebAppCacheObjectName(
                    MonitorUtil.getConfigName(instName), hostname, uri);

        // Registers only when the name is absent, so repeated calls for the same host and URI are
        // harmless.
        if (!(MonitorUtil.isObjectNameExists(mbs, objName))) {
            WebAppCacheStatsMBean wacsMBean = new WebAppCacheStatsMBean(instName,
                    hostname, uri, wasObject);
            registerMBean(mbs, wacsMBean, objName);
        }
    }

    static void registerWebAppMBean(MBeanServer mbs, String instName, 
        String webAppKey) throws AdminException {
        WebAppStatsMBean wasMBean;

        // The key is split by WebAppName into the virtual server name and the URI used in the
        // object name.
        WebAppName webAppName = new WebAppName(webAppKey);
        String hostname = webAppName.getVSName();
        String uri = webAppName.getUri();

        ObjectName objName = ObjectNameRegistry.getWebAppObjectName(
                    MonitorUtil.getConfigName(instName), hostname, uri);

        wasMBean = new WebAppStatsMBean(instName, hostname, uri);
        // Registered without an existence check, so a name already present fails with code 77. The
        // cache MBean is handled only after this succeeds.
        registerMBean(mbs, wasMBean, objName);
        wasMBean.handleCacheMBean(mbs);
    }

    static void registerListenSocketMBean(MBeanServer mbs, String instName, 
        int pid, String pidIndex, String lsId) throws AdminException {

        // Get the config name
        String configName = MonitorUtil.getConfigName(instName);

        ListenSocketStatsMBean lssMBean;
        lssMBean = new ListenSocketStatsMBean(instName, pid, lsId);
        // Data is read once before the MBean enters the server.
        lssMBean.refreshData();
        registerMBean(mbs, lssMBean, ObjectNameRegistry.getListenSocketObjectName(
                    configName, pidIndex, lsId));
    }

    static void unregisterVSMBean(MBeanServer mbs,
            String config, String vs)
            throws AdminException {

        Set mbeans = MonitorUtil.getVSObjectNames(mbs, config, vs);
        unregisterMBeans(mbs, mbeans);
    }

    static void unregisterWebAppCacheMBean(MBeanServer mbs,
        String instName, String vs)
        throws AdminException {

        Set mbeans = MonitorUtil.getWebAppCacheObjectNames(
                        mbs, instName, vs);
        unregisterMBeans(mbs, mbeans);
    }

    static void unregisterWebAppMBeans(MBeanServer mbs, String instName, 
       String vs)
       throws AdminException {

        Set allMBeans = MonitorUtil.getWebAppObjectNames(
                        mbs, instName, vs);

        unregisterMBeans(mbs, allMBeans);
        // Web app MBeans are removed first, then the cache MBeans for the same virtual server.
        unregisterWebAppCacheMBean(mbs, instName, vs);
    }

    static void unregisterListenSocketMBean(MBeanServer mbs, String instName, 
        String pidIndex, String lsId)
        throws AdminException {

        Set mbeans = MonitorUtil.getListenSocketObjectNames(
                        mbs, instName, pidIndex, lsId);
        unregisterMBeans(mbs, mbeans);
    }

    private static ArrayList getVSNamesFromMBeans(Set mbeans)
        throws AdminException {

        ArrayList vsNames = new ArrayList();

        for (Iterator i = mbeans.iterator(); i.hasNext(); ) {
            ObjectName on = (ObjectName)i.next();
            String type = on.getKeyProperty(MonitoringConstants.TYPE);
            String subtype = on.getKeyProperty(
                            MonitoringConstants.SUB_TYPE);

            // Check if the type of the BaseMonitorMBean is VirtualServer
            // and if the sub-type is null
            if (type.startsWith(MonitoringConstants.VIRTUAL_SERVER) && 
                subtype == null) {
                // Takes everything after the first dash of the type. A type with no dash returns
                // the whole type, since indexOf gives -1.
                String vsName = type.substring(type.indexOf("-") + 1);
                vsNames.add(vsName);
            }
        }

        return vsNames;        
    }

    private static ArrayList getWebAppsFromMBeans(Set mbeans)
        throws AdminException {

        ArrayList waNames = new ArrayList();

        for (Iterator i = mbeans.iterator(); i.hasNext(); ) {
            ObjectName on = (ObjectName)i.next();
            String type = on.getKeyProperty(MonitoringConstants.TYPE);
            String subtype = on.getKeyProperty(MonitoringConstants.SUB_TYPE);

            // Check if the type of the BaseMonitorMBean is VirtualServer
            // and if the sub-type is WebModule
            if (subtype == null || 
                !type.startsWith(MonitoringConstants.VIRTUAL_SERVER) ||
                !subtype.startsWith(MonitoringConstants.WEB_MODULE)) {
                continue;
            }
            String uri = on.getKeyProperty("uri");
            waNames.add(uri);
        }

        return waNames;        
    }

    /**
     * Native methods
     */
    public native static int[] getProcessIDs(String config);
    /**
     * Implemented in monitorjni. Callers treat a null array from the process, CPU, virtual server,
     * thread pool, queue, web app and session replication lookups as having no entries.
     */
    public native static String [] getThreadPoolList(String config);
    public native static String [] getConnQueueIDs(String config);
    public native static String [] getListenSocketIDs(String config);
    public native static String[] getJdbcPoolList(String config, int pid);
    public native static String [] getVSNames(String config);
    public native static String [] getProfileNames(String config);
    public native static String [] getWebAppList(String config);
    public native static String[] getCPUList(String config);
    public static native String[] jniGetSessReplInstanceIds(String instName);
}
