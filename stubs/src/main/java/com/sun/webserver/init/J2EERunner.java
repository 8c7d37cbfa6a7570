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
 * in front; with the system property java.rmi.server.hostname set, on the address it names (an
 * agent of this machine at another loopback address, e.g. 127.0.0.2). An administration agent
 * (a module property mode other than "server") is reached over SSL, as the administration
 * server connects to its agents: with the listener's server certificate (server-cert-nickname)
 * of the NSS database (NssStore), and a client certificate issued by a CA the database trusts
 * is required. An administration server (not an agent) serves the GUI web application (the war
 * or folder named by the system property com.sun.webserver.adminGUI) with Jetty at /admingui on
 * the port of the admin-server's HTTP listener, over SSL with the listener's certificate when its
 * ssl is enabled, in the same JVM (its MBeanServer), the pages on jasper-runtime 5.5, the
 * container login by the users of the admin-server's default auth-db (AdminRealm). When the
 * process ends (Ctrl-C, SIGTERM) the modules get shutdown (3). A failure at start ends the
 * process with status 1.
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
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.jsp.JspFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.eclipse.jetty.webapp.WebAppContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class J2EERunner {

    public static final String JMX_PORT = "com.sun.webserver.jmxPort";
    public static final String ADMIN_GUI = "com.sun.webserver.adminGUI";

    private static final Logger LOGGER = Logger.getLogger("com.sun.webserver.init");
    private static final ServerContext CONTEXT = new ServerContext();

    private final File serverXml;
    private final Element server;
    private org.eclipse.jetty.server.Server gui = null;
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
            String webApp = System.getProperty(ADMIN_GUI);
            if (webApp != null && !host.agent) {
                System.out.println("Admin GUI: " + host.serveGUI(new File(webApp)));
            }
        } catch (Throwable t) {
            LOGGER.log(Level.SEVERE, "The server could not start", t);
            System.exit(1);
        }
        System.out.println("Started; stop with Ctrl-C or ./stop");
        Thread.currentThread().join();
    }

    /** A process for the server.xml of the admin-server. */
    public J2EERunner(File serverXml) throws Exception {
        this.serverXml = serverXml;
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

    /** Stops the GUI and fires shutdown on the modules. */
    public void stop() throws Exception {
        if (gui != null) {
            gui.stop();
        }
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
        String host = System.getProperty("java.rmi.server.hostname");
        final InetAddress address = (host == null) ? InetAddress.getLoopbackAddress()
            : InetAddress.getByName(host);
        if (host == null) {
            System.setProperty("java.rmi.server.hostname", address.getHostAddress());
        }
        RMIClientSocketFactory csf = null;
        RMIServerSocketFactory ssf = p -> new ServerSocket(p, 0, address);
        if (agent) {
            final SSLServerSocketFactory factory = listenerContext().getServerSocketFactory();
            csf = new SslRMIClientSocketFactory();
            ssf = p -> {
                SSLServerSocket socket = (SSLServerSocket) factory.createServerSocket(p, 0, address);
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
        return "service:jmx:rmi:///jndi/rmi://" + (host == null ? "localhost" : host) + ":" + port
            + "/jmxrmi" + (agent ? " (SSL)" : "");
    }

    /** The listener's SSL: its server certificate and the database's trusted CAs. */
    private SSLContext listenerContext() throws Exception {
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

    /**
     * Serves the GUI web application at /admingui on the admin-server's HTTP listener port (0: a
     * free one) and returns its URL.
     */
    public String serveGUI(File webApp) throws Exception {
        Element listener = children(server, "http-listener").get(0);
        List<Element> ssl = children(listener, "ssl");
        boolean secure = !ssl.isEmpty() && !text(ssl.get(0), "enabled").equals("false");
        org.eclipse.jetty.server.Server jetty = new org.eclipse.jetty.server.Server();
        ServerConnector connector;
        if (secure) {
            SslContextFactory.Server tls = new SslContextFactory.Server();
            tls.setSslContext(listenerContext());
            connector = new ServerConnector(jetty, tls);
        } else {
            connector = new ServerConnector(jetty);
        }
        connector.setPort(Integer.parseInt(text(listener, "port")));
        jetty.addConnector(connector);
        WebAppContext context = new WebAppContext(webApp.getPath(), "/admingui");
        context.getSecurityHandler().setLoginService(
            new AdminRealm(server, serverXml.getParentFile()));
        // the pages' JSP runtime, loaded by the web application, before the pages load
        context.addEventListener(new ServletContextListener() {
            public void contextInitialized(ServletContextEvent e) {
                try {
                    JspFactory.setDefaultFactory((JspFactory) Thread.currentThread()
                        .getContextClassLoader().loadClass("org.apache.jasper.runtime.JspFactoryImpl")
                        .getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException x) {
                    throw new IllegalStateException("No jasper-runtime in the GUI", x);
                }
            }

            public void contextDestroyed(ServletContextEvent e) {
            }
        });
        context.setThrowUnavailableOnStartupException(true);
        jetty.setHandler(context);
        jetty.start();
        gui = jetty;
        return (secure ? "https" : "http") + "://localhost:" + connector.getLocalPort() + "/admingui/";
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
