/*
 * Root of the webservices.xml bean graph. createGraph parses the stream into a DOM document, and
 * the private constructor declares webservice-description as its only property before binding the
 * bean to the document's webservices element. getWebserviceDescription returns those entries as
 * WebserviceDescriptionType beans, the entry point for reading the nested port components.
 */
package com.sun.webservice.config;

import java.io.InputStream;
import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.GraphManager;
import org.netbeans.modules.schema2beans.Schema2BeansException;
import org.netbeans.modules.schema2beans.Version;
import org.w3c.dom.Node;

/** The <webservices> element of webservices.xml. */
public class Webservices extends BaseBean
{
    static Vector comparators = new Vector();

    private Webservices(Node document)
        throws Schema2BeansException
    {
        super(comparators, new Version(5, 0, 0));
        graphManager = new GraphManager(this);
        createRoot("webservices", "Webservices", 544, Webservices.class);
        initPropertyTables(1);
        createProperty("webservice-description", "WebserviceDescription", 66096, WebserviceDescriptionType.class);
        // Without a document, a fresh webservices root element is made, so createBean still has an
        // element to bind.
        if (document == null)
            document = GraphManager.createRootElementNode("webservices");
        graphManager.setXmlDocument(document);
        createBean(GraphManager.getElementNode("webservices", document), graphManager());
    }

    public static Webservices createGraph(InputStream in)
        throws Schema2BeansException
    {
        return new Webservices(GraphManager.createXmlDocument(in, false));
    }

    public WebserviceDescriptionType[] getWebserviceDescription()
    {
        return (WebserviceDescriptionType[]) getValues("WebserviceDescription");
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
