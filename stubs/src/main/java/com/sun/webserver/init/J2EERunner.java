/*
 * Stands in for the web server process that loads the administration server (its Java side,
 * com.sun.webserver.init); it is the program's start:
 *     java com.sun.webserver.init.J2EERunner <install root>
 * reads <install root>/admin-server/config/server.xml and creates each enabled
 * <lifecycle-module> (its class-name, a LifecycleListener). The modules get the events init (0,
 * with the module's <property> children as Properties), startup (1) and ready (2); then the
 * process's platform MBeanServer is opened to JMX clients through the JDK's RMI connector on the
 * loopback interface, at service:jmx:rmi:///jndi/rmi://localhost:<port>/jmxrmi, <port> being the
 * system property com.sun.webserver.jmxPort (8990 when unset), with JMXInbandStream's forwarder
 * in front. An administration agent (a module property mode other than "server") is reached
 * over SSL, as the administration server connects to its agents: with the listener's server
 * certificate (server-cert-nickname) of the NSS database (NssStore), and a client certificate
 * issued by a CA the database trusts is required. When the process ends (Ctrl-C, SIGTERM) the
 * modules get shutdown (3). A failure at start ends the process with status 1.
 */
package com.sun.webserver.init;

import com.iplanet.ias.security.NssStore;
import com.sun.appserv.server.LifecycleEvent;
import com.sun.appserv.server.LifecycleListener;
import com.sun.appserv.server.ServerLifecycleException;
import com.sun.enterprise.admin.jmx.remote.streams.JMXInbandStream;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnectorServer;
import javax.management.remote.rmi.RMIJRMPServerImpl;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.rmi.ssl.SslRMIClientSocketFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class J2EERunner {

    public static final String JMX_PORT = "com.sun.webserver.jmxPort";

    private static final Logger LOGGER = Logger.getLogger("com.sun.webserver.init");
    private static final ServerContext CONTEXT = new ServerContext();

    private final Element server;
    private final List<LifecycleListener> modules = new ArrayList<LifecycleListener>();
    private boolean agent = false;

    public static ServerContext getServerContext() {
        return CONTEXT;
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: J2EERunner <install root>");
            System.exit(2);
        }
        final J2EERunner host = new J2EERunner(new File(args[0], "admin-server/config/server.xml"));
        try {
            host.start();
            Runtime.getRuntime().addShutdownHook(new Thread() {
                public void run() {
                    try {
                        host.stop();
                        System.out.println("Stopped");
                    } catch (Exception e) {
                        LOGGER.log(Level.WARNING, "shutdown failed", e);
                    }
                }
            });
            System.out.println("JMX connector: " + host.openConnector());
            // The GUI web application (003_jsp's web.xml) is to be served here with Jetty at
            // /admingui on the port of the admin-server's HTTP listener: a later issue.
        } catch (Throwable t) {
            LOGGER.log(Level.SEVERE, "The server could not start", t);
            System.exit(1);
        }
        System.out.println("Started; stop with Ctrl-C or ./stop");
        Thread.currentThread().join();
    }

    /** A process for the server.xml of the admin-server. */
    public J2EERunner(File serverXml) throws Exception {
        server = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(serverXml)
            .getDocumentElement();
    }

    /** Creates the enabled lifecycle modules and fires init, startup and ready on them. */
    public void start() throws Exception {
        List<Properties> properties = new ArrayList<Properties>();
        for (Element module : children(server, "lifecycle-module")) {
            if (text(module, "enabled").equals("false")) {
                continue;
            }
            Properties props = new Properties();
            for (Element property : children(module, "property")) {
                props.setProperty(text(property, "name"), text(property, "value"));
            }
            agent |= !props.getProperty("mode", "server").equalsIgnoreCase("server");
            modules.add((LifecycleListener) Class.forName(text(module, "class-name"))
                .getDeclaredConstructor().newInstance());
            properties.add(props);
        }
        for (int i = 0; i < modules.size(); i++) {
            fire(modules.get(i), LifecycleEvent.INIT_EVENT, properties.get(i));
        }
        for (LifecycleListener module : modules) {
            fire(module, LifecycleEvent.STARTUP_EVENT, null);
        }
        for (LifecycleListener module : modules) {
            fire(module, LifecycleEvent.READY_EVENT, null);
        }
    }

    /** Fires shutdown on the modules. */
    public void stop() throws ServerLifecycleException {
        for (LifecycleListener module : modules) {
            fire(module, LifecycleEvent.SHUTDOWN_EVENT, null);
        }
    }

    private static void fire(LifecycleListener module, int type, Object data)
        throws ServerLifecycleException {
        module.handleEvent(new LifecycleEvent(type, data, LOGGER::log));
    }

    /** Opens the platform MBeanServer through the RMI connector and returns its address. */
    private String openConnector() throws Exception {
        int port = Integer.getInteger(JMX_PORT, 8990).intValue();
        final InetAddress loopback = InetAddress.getLoopbackAddress();
        if (System.getProperty("java.rmi.server.hostname") == null) {
            System.setProperty("java.rmi.server.hostname", loopback.getHostAddress());
        }
        RMIClientSocketFactory csf = null;
        RMIServerSocketFactory ssf = p -> new ServerSocket(p, 0, loopback);
        if (agent) {
            final SSLServerSocketFactory factory = agentContext().getServerSocketFactory();
            csf = new SslRMIClientSocketFactory();
            ssf = p -> {
                SSLServerSocket socket = (SSLServerSocket) factory.createServerSocket(p, 0, loopback);
                socket.setNeedClientAuth(true);
                return socket;
            };
        }
        Registry registry = LocateRegistry.createRegistry(port, csf, ssf);
        RMIJRMPServerImpl rmi = new RMIJRMPServerImpl(port, csf, ssf, null);
        RMIConnectorServer connector = new RMIConnectorServer(new JMXServiceURL("rmi", null, port),
            null, rmi, ManagementFactory.getPlatformMBeanServer());
        connector.setMBeanServerForwarder(JMXInbandStream.newForwarder());
        connector.start();
        registry.bind("jmxrmi", rmi.toStub());
        return "service:jmx:rmi:///jndi/rmi://localhost:" + port + "/jmxrmi" + (agent ? " (SSL)" : "");
    }

    /** The agent's SSL: the listener's server certificate and the database's trusted CAs. */
    private SSLContext agentContext() throws Exception {
        String nickname = server.getElementsByTagName("server-cert-nickname").item(0)
            .getTextContent().trim();
        NssStore store = NssStore.getInstance(CONTEXT);
        KeyStore keys = store.getKeyStore(0);
        char[] password = store.getKeyStorePassword(keys).toCharArray();
        KeyStore one = KeyStore.getInstance("PKCS12");
        one.load(null, null);
        one.setKeyEntry(nickname, keys.getKey(nickname, password), password,
            keys.getCertificateChain(nickname));
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(
            KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(one, password);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store.getMergedTrustStore());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return context;
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> found = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && n.getNodeName().equals(name)) {
                found.add((Element) n);
            }
        }
        return found;
    }

    /** The text of the first child element of that name, "" when there is none. */
    private static String text(Element parent, String name) {
        List<Element> found = children(parent, name);
        return found.isEmpty() ? "" : found.get(0).getTextContent().trim();
    }
}
