/*
 * Tracks one server instance's monitoring state as a small state machine driven by doStatusCheck.
 * A new or not-running instance is attached through jniConnectInstance, using the temp path read
 * from that instance's config/server.xml, and becomes fresh-connected on success. A running
 * instance is asked on each check for changes, which the native side writes into the status flag
 * array, and it becomes stopped when that call fails. The status flags are cleared at the start of
 * every check, so the boolean accessors reflect only the latest check. freeConnection and
 * setStateNotRunning both drop per-connection data through resetFlags.
 */
package com.sun.web.admin.monitoring;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.util.Util;
import com.sun.webserver.config.serverbeans.Server;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.modules.schema2beans.Schema2BeansException;
import org.netbeans.modules.schema2beans.Schema2BeansRuntimeException;

/**
 * This class contains information about one instance.
 */
class InstanceInfo {

    // Different states of instance.
    public static final int STATE_NEW_INSTANCE = 0;
    /**
     * Set after a successful attach; doStatusCheck does not handle this state or STATE_STOPPED, so
     * the caller must move the instance on with setStateRunning or setStateNotRunning before the
     * next check.
     */
    public static final int STATE_FRESH_CONNECTED = 1;
    public static final int STATE_RUNNING = 2;
    public static final int STATE_STOPPED = 3;
    public static final int STATE_NOT_RUNNING = 4;

    // Different status given by native interface.
    public static final int RECONFIG_STATUS_INDEX = 0;
    public static final int CHILD_RESTART_STATUS_INDEX = 1;
    public static final int JVM_ENABLED_STATUS_INDEX = 2;
    public static final int WEBAPPS_ENABLED_STATUS_INDEX = 3;
    public static final int JDBC_POOL_NODES_COUNT_CHANGED_INDEX = 4;
    public static final int SESS_REPL_AVAIL_STATUS_INDEX = 5;
    public static final int SESS_REPL_NODES_COUNT_CHANGED_INDEX = 6;

    /**
     * One past the highest status index: it sizes _status to 7 flags (indices 0 to 6) and bounds
     * both clearing loops, so a new flag needs an index below it and this value raised.
     */
    public static final int STATUS_LAST_INDEX = 7;

    private Logger _logger = Util.getLogger();
    private String _name;
    /**
     * Holds one of the STATE_ constants; only doStatusCheck and the two setters change it.
     */
    private int _state;
    /**
     * Written by jniCheckInstanceChanges in the running branch and read through the index
     * constants above.
     */
    private boolean[] _status;
    // Whether the web applications have been initialized
    private boolean _fWebAppsInitialized;
    // SessionReplication statistics object
    private SessionReplicationStatsObject _sessReplStatsObject;
    /**
     * Stays null until a parsed server.xml yields a temp path, and may be passed to
     * jniConnectInstance as null.
     */
    private String _instanceTempPath;
    /**
     * Modification time of server.xml when it was last parsed; 0 means it has never been parsed.
     */
    private long _lastServerXmlParseTime;
    private int[] pids;


    InstanceInfo(String name) {
        _name = name;
        _state = STATE_NEW_INSTANCE;
        _status = new boolean[STATUS_LAST_INDEX];
        resetFlags();

        _instanceTempPath = null;
        _lastServerXmlParseTime = 0;
    }

    /**
     * Clears only connection-bound data; _name, _state, the temp path and the parse time survive,
     * so a reconnect reuses the cached path.
     */
    private void resetFlags() {
        _fWebAppsInitialized = false;
        _sessReplStatsObject = null;
        for (int ii = 0; ii < STATUS_LAST_INDEX; ii++) {
            _status[ii] = false;
        }
        pids = null;
    }

    boolean isNameMatches(String name) {
        return _name.equals(name);
    }

    /**
     * Builds instanceRoot/name/config/server.xml and returns early if that file is missing, which
     * leaves any earlier temp path in place.
     */
    private void retrieveInstanceTempPath() {
        String instanceRoot = AdminEnvironment.getInstanceRoot();
        final String message =
                "Failed to parse server.xml for instance " + _name;
        String serverXmlPath = instanceRoot + "/" + _name + "/config/server.xml";

        File serverXmlFile = new File(serverXmlPath);
        if (!serverXmlFile.exists())
            return;
        long serverXmlLastModified = serverXmlFile.lastModified();

        // Example: last parse at 1000 with the file still at 1000 skips the parse, while a file
        // time of 1500 reparses it.
        if (_lastServerXmlParseTime != 0) {
            // Retrieve the updated path only if server.xml has changed
            // since last retrieval time
            if (! (_lastServerXmlParseTime < serverXmlLastModified))
                return;
        }
        // The time is recorded before parsing, so a server.xml that fails to parse is not retried
        // until it changes again.
        _lastServerXmlParseTime = serverXmlLastModified;
        
        try {
            Server serverBean = Server.createGraph(serverXmlFile);
            String[] tempPaths = serverBean.getTempPath();
            // Only the first configured temp path is used; when none is configured, the previous
            // value is kept.
            if (tempPaths != null && tempPaths.length > 0) {
                _instanceTempPath = tempPaths[0];
            }
        } catch (Schema2BeansException ex) {
            // Parse failures are logged at FINE only, and the connect attempt still goes ahead
            // with whatever path is cached.
            _logger.log(Level.FINE, message);
        } catch (Schema2BeansRuntimeException ex) {
            _logger.log(Level.FINE, message);
        } catch (IOException ex) {
            _logger.log(Level.FINE, message);
        }
    }

    void doStatusCheck() {

        // Clearing first means checks in the new, not-running or default branches leave every flag
        // false.
        for (int ii = 0; ii < STATUS_LAST_INDEX; ii++) {
            _status[ii] = false;
        }

        switch (_state) {
            case STATE_NEW_INSTANCE:
            case STATE_NOT_RUNNING:
                // Check only for attach, don't need to check if it
                // is running or not
                // If attach succeeds, mark state as STATE_FRESH_CONNECTED
                retrieveInstanceTempPath();
                if (jniConnectInstance(_name, _instanceTempPath))
                    _state = STATE_FRESH_CONNECTED;
                else
                    _state = STATE_NOT_RUNNING;
                break;
            case STATE_RUNNING:
                // change state to STATE_STOPPED if the instance went away
                if (!jniCheckInstanceChanges(_name, _status)) {
                    _state = STATE_STOPPED;
                }
                break;
            // Reached for STATE_FRESH_CONNECTED and STATE_STOPPED; the state is left unchanged.
            default:
                _logger.log(Level.WARNING, "Illegal Instance State");
                break;
        }
    }

    void freeConnection() {
        // Does not change _state; InstanceChecker calls this when an instance directory
        // disappears.
        jniFreeConnection(_name);
        resetFlags();
    }

    boolean isFreshConnection() {
        return _state == STATE_FRESH_CONNECTED;
    }

    boolean isStopped() {
        return _state == STATE_STOPPED;
    }

    boolean isRunning() {
        return _state == STATE_RUNNING;
    }

    /**
     * The next doStatusCheck then retries the attach from scratch.
     */
    void setStateNotRunning() {
        _state = STATE_NOT_RUNNING;
        resetFlags();
    }

    void setStateRunning() {
        _state = STATE_RUNNING;
    }

    void setWebAppsInitialized(boolean fWebAppsInitialized) {
        _fWebAppsInitialized = fWebAppsInitialized;
    }

    String getName() {
        return _name;
    }

    boolean isReconfigured() {
        return _status[RECONFIG_STATUS_INDEX];
    }

    boolean isChildRestarted() {
        return _status[CHILD_RESTART_STATUS_INDEX];
    }

    boolean isJvmEnabled() {
        return _status[JVM_ENABLED_STATUS_INDEX];
    }

    boolean isWebAppsEnabled() {
        return _status[WEBAPPS_ENABLED_STATUS_INDEX];
    }

    boolean isJdbcPoolNodesCountChanged() {
        return _status[JDBC_POOL_NODES_COUNT_CHANGED_INDEX];
    }

    boolean isSessReplAvailable() {
        return _status[SESS_REPL_AVAIL_STATUS_INDEX];
    }

    boolean isSessReplNodesCountChanged() {
        return _status[SESS_REPL_NODES_COUNT_CHANGED_INDEX];
    }

    boolean isWebAppInitialized() {
        return _fWebAppsInitialized;
    }

    boolean isSessReplInitialized() {
        // Initialization is inferred from a stats object being present, so resetFlags also clears
        // this.
        return _sessReplStatsObject != null;
    }

    SessionReplicationStatsObject getSessReplStatsObject() {
        return _sessReplStatsObject;
    }

    void setSessReplStatsObject(SessionReplicationStatsObject sessReplStatsObject) {
        _sessReplStatsObject = sessReplStatsObject;
    }

    /**
     * Returns the stored array itself, which is null until setPidList is called and again after
     * resetFlags.
     */
    public int[] getPidList() {
        return pids;
    }

    public void setPidList(int pids[]) {
        this.pids = pids;
    }

    public native static boolean jniConnectInstance(String instance,
            String tempPath);

    public native static boolean jniCheckInstanceChanges(String instance,
            boolean status[]);

    public native static void jniFreeConnection(String instance);
}
