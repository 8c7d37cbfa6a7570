/*
 * Maps the web-app root of a web.xml onto a schema2beans bean graph. createGraph parses a stream
 * into a DOM document, and the private constructor declares the servlet, servlet-mapping and
 * service-ref children as properties before binding the bean to the document's web-app element.
 * The accessors then read and add those children by the property names given as the second
 * argument to createProperty.
 */
package com.sun.webserver.config.webapp;

import java.io.InputStream;
import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.GraphManager;
import org.netbeans.modules.schema2beans.Schema2BeansException;
import org.netbeans.modules.schema2beans.Version;
import org.w3c.dom.Node;

/** The <web-app> element of web.xml. */
public class WebApp extends BaseBean
{
    /**
     * One comparator list, shared by every WebApp instance and handed to BaseBean.
     */
    static Vector comparators = new Vector();

    private WebApp(Node document)
        throws Schema2BeansException
    {
        super(comparators, new Version(5, 0, 0));
        graphManager = new GraphManager(this);
        createRoot("web-app", "WebApp", 544, WebApp.class);
        // Sized to the three properties created below; accessors look them up by these property
        // names, not by the element names.
        initPropertyTables(3);
        createProperty("servlet", "Servlet", 66096, ServletType.class);
        createProperty("servlet-mapping", "ServletMapping", 66096, ServletMappingType.class);
        createProperty("service-ref", "ServiceRef", 66096, ServiceRefType.class);
        if (document == null)
            document = GraphManager.createRootElementNode("web-app");
        graphManager.setXmlDocument(document);
        createBean(GraphManager.getElementNode("web-app", document), graphManager());
    }

    public static WebApp createGraph(InputStream in)
        throws Schema2BeansException
    {
        return new WebApp(GraphManager.createXmlDocument(in, false));
    }

    public ServletType[] getServlet()
    {
        return (ServletType[]) getValues("Servlet");
    }

    public int addServletMapping(ServletMappingType value)
    {
        return addValue("ServletMapping", value);
    }

    public ServletMappingType[] getServletMapping()
    {
        return (ServletMappingType[]) getValues("ServletMapping");
    }

    public ServiceRefType getServiceRef(int index)
    {
        return (ServiceRefType) getValue("ServiceRef", index);
    }

    public int sizeServiceRef()
    {
        return size("ServiceRef");
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
