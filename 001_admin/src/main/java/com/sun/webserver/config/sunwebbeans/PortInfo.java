/*
 * Describes one port as a service endpoint interface name, a WsdlPort child and two lists of
 * StubProperty and CallProperty entries, all built from types of the same package. The lists are
 * read one element at a time, with getX(index) for an entry and sizeX for the bound, so callers
 * loop from 0 to size minus 1.
 */
package com.sun.webserver.config.sunwebbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/** The <port-info> element of sun-web.xml. */
public class PortInfo extends BaseBean
{
    static Vector comparators = new Vector();

    public PortInfo()
    {
        super(comparators, new Version(5, 0, 0));
        // Sized for the four properties registered below; the count is kept equal to the number of
        // createProperty calls.
        initPropertyTables(4);
        createProperty("service-endpoint-interface", "ServiceEndpointInterface", 65808, String.class);
        createProperty("wsdl-port", "WsdlPort", 66064, WsdlPort.class);
        createProperty("stub-property", "StubProperty", 66096, StubProperty.class);
        createProperty("call-property", "CallProperty", 66096, CallProperty.class);
    }

    public String getServiceEndpointInterface()
    {
        return (String) getValue("ServiceEndpointInterface");
    }

    public WsdlPort getWsdlPort()
    {
        return (WsdlPort) getValue("WsdlPort");
    }

    public StubProperty getStubProperty(int index)
    {
        return (StubProperty) getValue("StubProperty", index);
    }

    public int sizeStubProperty()
    {
        return size("StubProperty");
    }

    public CallProperty getCallProperty(int index)
    {
        return (CallProperty) getValue("CallProperty", index);
    }

    public int sizeCallProperty()
    {
        return size("CallProperty");
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
