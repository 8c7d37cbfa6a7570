/*
 * Is the root bean of a sun-web.xml graph: it owns a GraphManager bound to a DOM document,
 * registers its five child properties and exposes them to callers. createGraph parses an input
 * stream into a document and builds the graph from it, while the public constructor starts from a
 * new empty sun-web-app element. Either path runs the same private constructor, so both graphs get
 * the same property tables.
 */
package com.sun.webserver.config.sunwebbeans;

import java.io.InputStream;
import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.GraphManager;
import org.netbeans.modules.schema2beans.Schema2BeansException;
import org.netbeans.modules.schema2beans.Version;
import org.w3c.dom.Node;

/** The <sun-web-app> element of sun-web.xml. */
public class SunWebApp extends BaseBean
{
    static Vector comparators = new Vector();

    public SunWebApp()
        throws Schema2BeansException
    {
        this(null);
    }

    /**
     * A null document means no input was given, so an empty root element is created; with a parsed
     * document the bean is built from that document's sun-web-app element instead.
     */
    private SunWebApp(Node document)
        throws Schema2BeansException
    {
        super(comparators, new Version(5, 0, 0));
        // Created first because setXmlDocument and createBean below use it.
        graphManager = new GraphManager(this);
        createRoot("sun-web-app", "SunWebApp", 544, SunWebApp.class);
        initPropertyTables(5);
        createProperty("security-role-mapping", "SecurityRoleMapping", 66096, SecurityRoleMapping.class);
        createProperty("servlet", "Servlet", 66096, Servlet.class);
        createProperty("service-ref", "ServiceRef", 66096, ServiceRef.class);
        createProperty("jsp-config", "JspConfig", 66064, JspConfig.class);
        createProperty("webservice-description", "WebserviceDescription", 66096, WebserviceDescription.class);
        if (document == null)
            document = GraphManager.createRootElementNode("sun-web-app");
        graphManager.setXmlDocument(document);
        // Binding runs last, once every child property is registered and the document is set.
        createBean(GraphManager.getElementNode("sun-web-app", document), graphManager());
    }

    public static SunWebApp createGraph(InputStream in)
        throws Schema2BeansException
    {
        // The stream is parsed into a DOM document first; the private constructor then builds the
        // bean graph from its root element.
        return new SunWebApp(GraphManager.createXmlDocument(in, false));
    }

    public SecurityRoleMapping getSecurityRoleMapping(int index)
    {
        return (SecurityRoleMapping) getValue("SecurityRoleMapping", index);
    }

    public int addServlet(Servlet value)
    {
        return addValue("Servlet", value);
    }

    public Servlet[] getServlet()
    {
        return (Servlet[]) getValues("Servlet");
    }

    public int addServiceRef(ServiceRef value)
    {
        return addValue("ServiceRef", value);
    }

    public ServiceRef[] getServiceRef()
    {
        return (ServiceRef[]) getValues("ServiceRef");
    }

    public ServiceRef getServiceRef(int index)
    {
        return (ServiceRef) getValue("ServiceRef", index);
    }

    public int sizeServiceRef()
    {
        return size("ServiceRef");
    }

    public JspConfig getJspConfig()
    {
        return (JspConfig) getValue("JspConfig");
    }

    public WebserviceDescription[] getWebserviceDescription()
    {
        return (WebserviceDescription[]) getValues("WebserviceDescription");
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
