/*
 * Loads a server farm document into a schema2beans graph. createGraph parses the stream into a
 * DOM. The private constructor then registers the root and two properties, the admin server string
 * and the repeated node entries typed as NodeType, and binds the bean to the document's root
 * element. After that, callers read the admin server and add, list or remove nodes.
 */
package com.sun.web.admin.config.serverfarm;

import java.io.InputStream;
import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.GraphManager;
import org.netbeans.modules.schema2beans.Schema2BeansException;
import org.netbeans.modules.schema2beans.Version;
import org.w3c.dom.Node;

/** The <server-farm> element of server-farm.xml. */
public class ServerFarm extends BaseBean
{
    static Vector comparators = new Vector();

    private ServerFarm(Node document)
        throws Schema2BeansException
    {
        super(comparators, new Version(5, 0, 0));
        graphManager = new GraphManager(this);
        createRoot("server-farm", "ServerFarm", 544, ServerFarm.class);
        initPropertyTables(2);
        createProperty("admin-server", "AdminServer", 65840, String.class);
        createProperty("node", "Node", 66096, NodeType.class);
        // With no document, a fresh root element is made, so the constructor can also build an
        // empty graph.
        if (document == null)
            document = GraphManager.createRootElementNode("server-farm");
        graphManager.setXmlDocument(document);
        createBean(GraphManager.getElementNode("server-farm", document), graphManager());
    }

    public static ServerFarm createGraph(InputStream in)
        throws Schema2BeansException
    {
        return new ServerFarm(GraphManager.createXmlDocument(in, false));
    }

    public String getAdminServer(int index)
    {
        return (String) getValue("AdminServer", index);
    }

    public int addNode(NodeType value)
    {
        return addValue("Node", value);
    }

    public NodeType[] getNode()
    {
        // The cast holds because the Node property was created with NodeType.class.
        return (NodeType[]) getValues("Node");
    }

    public int removeNode(NodeType value)
    {
        return removeValue("Node", value);
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
