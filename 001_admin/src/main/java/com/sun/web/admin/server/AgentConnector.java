package com.sun.web.admin.server;

import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.admin.util.Util;

import java.util.logging.Logger;

import javax.management.MBeanServerConnection;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.X509KeyManager;
import javax.net.ssl.X509TrustManager;

/**
 * <p>Represents a node on which there is an administration agent.</p>
 *
 * @see AdminServer
 * @see AgentRegistry
 */

public abstract class AgentConnector {

    private static X509TrustManager ts = null;
    private static X509KeyManager ks = null;
    private static HostnameVerifier hv = null;

    protected MBeanServerConnection mbsc = null;
    protected String hostname = null;
    protected int port = 0;

    protected final static String IS_ALIVE = "isAlive"; // NOI18N

    private boolean syncPending = true;
    /*
     * The <code>Logger</code> to log messages to.
     */
    protected Logger _logger = Util.getLogger();

    static void initTrustManager(X509TrustManager tson) {
        ts = tson;
    }

    static void initKeyManager(X509KeyManager ksin) {
        ks = ksin;
    }

    protected static X509TrustManager getTrustManager() {
        return ts;
    }
    
    protected static X509KeyManager getKeyManager() {
        return ks;
    }

    protected static HostnameVerifier getHostNameVerifier() {
        if (hv == null) {
            hv = new DummyHostnameVerifier();
        }
        return hv;
    }

    /**
     * Creates a connector for the administration agent at hostname:port.
     * The connection itself is set up later by {@link #init()}.
     *
     * @param hostname the host name the administration agent runs on
     * @param port the port the administration agent's MBeanServer runs on
     */

    public AgentConnector(String hostname, int port) {
        this.hostname = hostname;
        this.port = port;
    }

    void init() {
        initConnector();
        addNotifications();
    }

    // Subclasses set up and tear down the MBeanServerConnection.
    protected abstract void initConnector();
    protected abstract void releaseConnector();

    public void release() {
        removeNotifications();
        releaseConnector();
        mbsc = null;
    }

    /**
     * Hook for adding notification handlers; does nothing by default.
     */
    protected void addNotifications() {
    }
    
    /**
     * Hook for removing notification handlers; does nothing by default.
     */
    protected void removeNotifications() {
    }
    
    public MBeanServerConnection getMBSC() throws AdminException {
        return mbsc;
    }

    /**
     * Get the host name of the administration agent corresponding to this
     * AgentConnector.
     *
     * @return the host name of the administration agent corresponding to this
     * AgentConnector.
     */
    public String getHostName() {
        return hostname;
    }
    
    /**
     * Get the port number of the administration agent corresponding to this
     * AgentConnector.
     *
     * @return the port number of the administration agent corresponding to this
     * AgentConnector.
     */
    
    public int getPort() {
        return port;
    }
    
    /**
     * Return true if we are connected and communicating with the Agent.
     * Return false if we cannot ping our Agent for some reason.
     */
    public boolean isConnected() {
        // Retry on this if the MBeanServerConnection has not been set up
        synchronized (this) {
            if (mbsc == null)
                init();
        }
        if (mbsc != null) {
            try {
                mbsc.invoke(ObjectNameUtil.AGENT_OBJ, IS_ALIVE, null, null);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else
            return false;
    }

    /**
     * Returns <code>true</code> is synchronization operation is pending
     * with this <code>Agent</code>, <code>false</code> otherwise.
     *
     * @return <code>true</code> is synchronization operation is pending
     * with this <code>Agent</code>, <code>false</code> otherwise.
     */
    public boolean isSyncPending() {
        return syncPending;
    }

    /**
     * Marks the state of sync with this <code>Agent</code>.
     *
     * @param syncPending <code>true</code> if the synchronization operation is
     * pending with this <code>Agent</code>, <code>false</code> otherwise.
     */
    public void setSyncPending(boolean syncPending) {
        this.syncPending = syncPending;
    }
}
