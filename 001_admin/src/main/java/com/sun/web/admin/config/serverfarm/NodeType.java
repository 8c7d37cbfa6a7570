/*
 * Holds one node entry as a schema2beans bean with three indexed properties, host, port and
 * description, each appended with its add method and read back by index. dump hands the whole bean
 * to ConfigBean.dumpProperties for printing.
 */
package com.sun.web.admin.config.serverfarm;

import java.math.BigInteger;
import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/** The <node> element of server-farm.xml. */
public class NodeType extends BaseBean
{
    static Vector comparators = new Vector();

    public NodeType()
    {
        super(comparators, new Version(5, 0, 0));
        // The table is sized for the three properties created below, and it must exist before
        // createProperty registers them.
        initPropertyTables(3);
        createProperty("host", "Host", 65840, String.class);
        createProperty("port", "Port", 65840, BigInteger.class);
        createProperty("description", "Description", 65840, String.class);
    }

    public int addHost(String value)
    {
        // Properties are addressed by their Java-side names such as "Host", not by the XML names
        // given first in createProperty.
        return addValue("Host", value);
    }

    public String getHost(int index)
    {
        return (String) getValue("Host", index);
    }

    public int addPort(BigInteger value)
    {
        return addValue("Port", value);
    }

    public BigInteger getPort(int index)
    {
        return (BigInteger) getValue("Port", index);
    }

    public int addDescription(String value)
    {
        return addValue("Description", value);
    }

    public String getDescription(int index)
    {
        return (String) getValue("Description", index);
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
