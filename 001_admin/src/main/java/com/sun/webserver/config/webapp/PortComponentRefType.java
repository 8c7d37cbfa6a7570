/*
 * Links a service endpoint interface to a port component by name, as two strings read through
 * getters keyed on bean names; ServiceRefType holds a list of these, reached by index up to
 * sizePortComponentRef.
 */
package com.sun.webserver.config.webapp;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/** The <port-component-ref> element of web.xml. */
public class PortComponentRefType extends BaseBean
{
    static Vector comparators = new Vector();

    public PortComponentRefType()
    {
        super(comparators, new Version(5, 0, 0));
        // Sized for the two properties registered below; keep it equal to the number of
        // createProperty calls.
        initPropertyTables(2);
        createProperty("service-endpoint-interface", "ServiceEndpointInterface", 65808, String.class);
        createProperty("port-component-link", "PortComponentLink", 65808, String.class);
    }

    public String getServiceEndpointInterface()
    {
        return (String) getValue("ServiceEndpointInterface");
    }

    public String getPortComponentLink()
    {
        return (String) getValue("PortComponentLink");
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
