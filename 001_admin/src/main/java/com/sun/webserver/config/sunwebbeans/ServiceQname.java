/*
 * Holds a qualified name as two strings, a namespace URI and a local part, each read and written
 * by bean name; ServiceRef and WebserviceEndpoint in this package take it as their ServiceQname
 * child.
 */
package com.sun.webserver.config.sunwebbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/** The <service-qname> element of sun-web.xml. */
public class ServiceQname extends BaseBean
{
    static Vector comparators = new Vector();

    public ServiceQname()
    {
        super(comparators, new Version(5, 0, 0));
        initPropertyTables(2);
        // The XML names keep the namespaceURI and localpart spelling while the accessors use the
        // bean names NamespaceURI and Localpart.
        createProperty("namespaceURI", "NamespaceURI", 65808, String.class);
        createProperty("localpart", "Localpart", 65808, String.class);
    }

    public String getNamespaceURI()
    {
        return (String) getValue("NamespaceURI");
    }

    public void setNamespaceURI(String value)
    {
        setValue("NamespaceURI", value);
    }

    public String getLocalpart()
    {
        return (String) getValue("Localpart");
    }

    public void setLocalpart(String value)
    {
        setValue("Localpart", value);
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
