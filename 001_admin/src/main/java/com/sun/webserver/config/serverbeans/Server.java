/*
 * Root bean for the whole configuration document: it ties a parsed XML tree to a graph of
 * ConfigBean children, one property per element type the root may contain. Instances come only
 * through the createGraph factories, which parse a stream and pass the resulting DOM node to the
 * private constructor; the constructor registers the root, declares all 39 properties and then
 * binds itself to the document's server element. The remaining methods read, add, replace or
 * remove child beans and strings by bean property name, and getPkcs11 substitutes a fresh bean
 * when the requested index is past the stored entries.
 */
package com.sun.webserver.config.serverbeans;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.GraphManager;
import org.netbeans.modules.schema2beans.Schema2BeansException;
import org.netbeans.modules.schema2beans.ValidateException;
import org.w3c.dom.Node;

/** The <server> element of server.xml. */
public class Server extends ConfigBean
{
    /**
     * Static, so every Server instance passes the same vector to the superclass constructor.
     */
    static Vector comparators = new Vector();

    /**
     * Private so that graphs are built through createGraph; document is the parsed DOM, and a null
     * node makes the constructor start from a new document holding a bare server element.
     */
    private Server(Node document)
        throws Schema2BeansException
    {
        super(comparators, RUNTIME_VERSION);
        // Created first; setXmlDocument attaches the DOM to it and createBean at the end fetches
        // it back through graphManager().
        graphManager = new GraphManager(this);
        createRoot("server", "Server", 544, Server.class);
        // 39 equals the count of createProperty calls that follow, so the two are kept in step
        // when an element type is added.
        initPropertyTables(39);
        createProperty("temp-path", "TempPath", 65840, String.class);
        createProperty("user", "User", 65840, String.class);
        createProperty("jvm", "Jvm", 66096, JvmType.class);
        createProperty("log", "Log", 66096, LogType.class);
        createProperty("access-log", "AccessLog", 66096, AccessLogType.class);
        createProperty("acl-file", "AclFile", 65840, String.class);
        createProperty("mime-file", "MimeFile", 65840, String.class);
        createProperty("http-listener", "HttpListener", 66096, HttpListenerType.class);
        createProperty("virtual-server", "VirtualServer", 66096, VirtualServerType.class);
        createProperty("cluster", "Cluster", 66096, ClusterType.class);
        createProperty("auth-db", "AuthDb", 66096, AuthDbType.class);
        createProperty("auth-realm", "AuthRealm", 66096, AuthRealmType.class);
        createProperty("dav", "Dav", 66096, DavType.class);
        createProperty("event", "Event", 66096, EventType.class);
        createProperty("pkcs11", "Pkcs11", 66096, Pkcs11Type.class);
        createProperty("snmp", "Snmp", 66096, SnmpType.class);
        createProperty("soap-auth-provider", "SoapAuthProvider", 66096, SoapAuthProviderType.class);
        createProperty("lifecycle-module", "LifecycleModule", 66096, LifecycleModuleType.class);
        createProperty("default-auth-db-name", "DefaultAuthDbName", 65840, String.class);
        // The element is named property but its bean name is ElementProperty, and multiple() below
        // refers to it by that bean name.
        createProperty("property", "ElementProperty", 66096, EncodablePropertyType.class);
        createProperty("http", "Http", 66096, HttpType.class);
        createProperty("qos", "Qos", 66096, QosType.class);
        createProperty("qos-limits", "QosLimits", 66096, QosLimitsType.class);
        createProperty("dns", "Dns", 66096, DnsType.class);
        createProperty("dns-cache", "DnsCache", 66096, DnsCacheType.class);
        createProperty("file-cache", "FileCache", 66096, FileCacheType.class);
        createProperty("thread-pool", "ThreadPool", 66096, ThreadPoolType.class);
        createProperty("servlet-container", "ServletContainer", 66096, ServletContainerType.class);
        createProperty("keep-alive", "KeepAlive", 66096, KeepAliveType.class);
        createProperty("access-log-buffer", "AccessLogBuffer", 66096, AccessLogBufferType.class);
        createProperty("ssl-session-cache", "SslSessionCache", 66096, SslSessionCacheType.class);
        createProperty("acl-cache", "AclCache", 66096, AclCacheType.class);
        createProperty("localization", "Localization", 66096, LocalizationType.class);
        createProperty("cgi", "Cgi", 66096, CgiType.class);
        createProperty("stats", "Stats", 66096, StatsType.class);
        createProperty("jdbc-resource", "JdbcResource", 66096, JdbcResourceType.class);
        createProperty("external-jndi-resource", "ExternalJndiResource", 66096, ExternalJndiResourceType.class);
        createProperty("mail-resource", "MailResource", 66096, MailResourceType.class);
        createProperty("custom-resource", "CustomResource", 66096, CustomResourceType.class);
        // Fifteen bean names are declared multiple, each given by its bean name rather than its
        // element name.
        multiple("AccessLog", "AclFile", "MimeFile", "HttpListener", "VirtualServer", "AuthDb", "AuthRealm", "Event", "SoapAuthProvider", "LifecycleModule", "ElementProperty", "JdbcResource", "ExternalJndiResource", "MailResource", "CustomResource");
        // With no document, a new one is created whose root element is server, so getElementNode
        // below still finds the node to bind to.
        if (document == null)
            document = GraphManager.createRootElementNode("server");
        graphManager.setXmlDocument(document);
        // Runs last, after every property is declared and the document is set, and binds this bean
        // to the document's server element.
        createBean(GraphManager.getElementNode("server", document), graphManager());
    }

    public static Server createGraph(InputStream in)
        throws Schema2BeansException
    {
        // The parsed document is handed straight to the constructor, which binds the new Server to
        // its server element; parse failures surface as Schema2BeansException.
        return new Server(GraphManager.createXmlDocument(in, false));
    }

    public static Server createGraph(File file)
        throws Schema2BeansException, IOException
    {
        // try-with-resources closes the file stream once parsing returns or throws; a missing or
        // unreadable file raises IOException from FileInputStream before any parsing.
        try (InputStream in = new FileInputStream(file)) {
            return createGraph(in);
        }
    }

    public String[] getTempPath()
    {
        return (String[]) getValues("TempPath");
    }

    public String getTempPath(int index)
    {
        return (String) getValue("TempPath", index);
    }

    public void setTempPath(int index, String value)
    {
        setValue("TempPath", index, value);
    }

    public String getUser(int index)
    {
        return (String) getValue("User", index);
    }

    public JvmType getJvm(int index)
    {
        return (JvmType) getValue("Jvm", index);
    }

    public LogType getLog(int index)
    {
        return (LogType) getValue("Log", index);
    }

    /**
     * AccessLog is declared multiple, so index picks one among several access-log children.
     */
    public AccessLogType getAccessLog(int index)
    {
        return (AccessLogType) getValue("AccessLog", index);
    }

    /**
     * AclFile and MimeFile are multiple string lists; each add call appends one file name and
     * returns the int that addValue gives back.
     */
    public int addAclFile(String value)
    {
        return addValue("AclFile", value);
    }

    public String getAclFile(int index)
    {
        return (String) getValue("AclFile", index);
    }

    public int addMimeFile(String value)
    {
        return addValue("MimeFile", value);
    }

    public String getMimeFile(int index)
    {
        return (String) getValue("MimeFile", index);
    }

    public HttpListenerType[] getHttpListener()
    {
        return (HttpListenerType[]) getValues("HttpListener");
    }

    public int removeHttpListener(HttpListenerType value)
    {
        return removeValue("HttpListener", value);
    }

    public int addVirtualServer(VirtualServerType value)
    {
        return addValue("VirtualServer", value);
    }

    public VirtualServerType[] getVirtualServer()
    {
        return (VirtualServerType[]) getValues("VirtualServer");
    }

    public int removeVirtualServer(VirtualServerType value)
    {
        return removeValue("VirtualServer", value);
    }

    public int addCluster(ClusterType value)
    {
        return addValue("Cluster", value);
    }

    public ClusterType getCluster(int index)
    {
        return (ClusterType) getValue("Cluster", index);
    }

    public int removeCluster(ClusterType value)
    {
        return removeValue("Cluster", value);
    }

    public void setCluster(int index, ClusterType value)
    {
        setValue("Cluster", index, value);
    }

    public int addAuthDb(AuthDbType value)
    {
        return addValue("AuthDb", value);
    }

    public AuthDbType[] getAuthDb()
    {
        return (AuthDbType[]) getValues("AuthDb");
    }

    public AuthRealmType[] getAuthRealm()
    {
        return (AuthRealmType[]) getValues("AuthRealm");
    }

    public int addDav(DavType value)
    {
        return addValue("Dav", value);
    }

    public DavType[] getDav()
    {
        return (DavType[]) getValues("Dav");
    }

    public DavType getDav(int index)
    {
        return (DavType) getValue("Dav", index);
    }

    public int addEvent(EventType value)
    {
        return addValue("Event", value);
    }

    public EventType[] getEvent()
    {
        return (EventType[]) getValues("Event");
    }

    public int removeEvent(EventType value)
    {
        return removeValue("Event", value);
    }

    public int addPkcs11(Pkcs11Type value)
    {
        return addValue("Pkcs11", value);
    }

    /** An absent <pkcs11> reads as one that holds the defaults: enabled, no tokens. */
    public Pkcs11Type getPkcs11(int index)
    {
        // Example: with no pkcs11 element, sizePkcs11() is 0, so getPkcs11(0) builds a new
        // Pkcs11Type. Nothing in this method adds that bean to the Server, and each such call
        // builds another one, so pass it to addPkcs11 to store it.
        return index < sizePkcs11() ? (Pkcs11Type) getValue("Pkcs11", index) : new Pkcs11Type();
    }

    public int removePkcs11(Pkcs11Type value)
    {
        return removeValue("Pkcs11", value);
    }

    public int sizePkcs11()
    {
        // Counts stored Pkcs11 entries; getPkcs11 uses it to tell a stored entry from the fallback
        // bean.
        return size("Pkcs11");
    }

    public SnmpType[] getSnmp()
    {
        return (SnmpType[]) getValues("Snmp");
    }

    public int addSoapAuthProvider(SoapAuthProviderType value)
    {
        return addValue("SoapAuthProvider", value);
    }

    public SoapAuthProviderType[] getSoapAuthProvider()
    {
        return (SoapAuthProviderType[]) getValues("SoapAuthProvider");
    }

    public LifecycleModuleType[] getLifecycleModule()
    {
        return (LifecycleModuleType[]) getValues("LifecycleModule");
    }

    /**
     * Has no checks of its own and never throws.
     */
    public void validate()
        throws ValidateException
    {
    }
}
