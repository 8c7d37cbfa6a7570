package com.sun.web.admin.server;

import com.sun.enterprise.admin.jmx.remote.streams.JMXInbandStream;

import java.io.IOException;
import java.util.HashMap;
import java.util.logging.Level;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.rmi.ssl.SslRMIClientSocketFactory;

/**
 * The administration agent of another node: the same program in agent mode, whose
 * MBeanServer its host opens with the JDK's JMX connector over RMI at
 * service:jmx:rmi:///jndi/rmi://host:port/jmxrmi, with JMXInbandStream's forwarder in front of
 * it. Once the administration server has set up its agent key and trust managers
 * (AdminServer.initSecurity), the connection is made over SSL with them: they become this
 * process's default SSL context, which the agent's exported SslRMIClientSocketFactory uses.
 */
public class RemoteAgentConnector extends AgentConnector {

    private JMXConnector connector = null;

    public RemoteAgentConnector(String hostname, int port) {
        super(hostname, port);
    }

    protected void initConnector() {
        try {
            HashMap<String, Object> env = new HashMap<String, Object>();
            if (getKeyManager() != null && getTrustManager() != null) {
                SSLContext ctx = SSLContext.getInstance("TLS");
                ctx.init(new KeyManager[] {getKeyManager()},
                    new TrustManager[] {getTrustManager()}, null);
                SSLContext.setDefault(ctx);
                env.put("com.sun.jndi.rmi.factory.socket", new SslRMIClientSocketFactory());
            }
            JMXServiceURL url = new JMXServiceURL("service:jmx:rmi:///jndi/rmi://" + hostname
                + ":" + port + "/jmxrmi");
            connector = JMXConnectorFactory.connect(url, env);
            mbsc = JMXInbandStream.wrap(connector.getMBeanServerConnection());
        } catch (Exception e) {
            _logger.log(Level.FINE, "Unable to connect to the administration agent " + hostname
                + ":" + port, e);
            releaseConnector();
        }
    }

    protected void releaseConnector() {
        if (connector != null) {
            try {
                connector.close();
            } catch (IOException e) {
                // the connection is gone already
            }
            connector = null;
        }
    }
}
