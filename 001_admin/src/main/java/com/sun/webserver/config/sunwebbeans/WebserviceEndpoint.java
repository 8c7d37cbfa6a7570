/*
 * Describes one web service endpoint of a servlet: a port component name, an endpoint address URI,
 * a transport guarantee, a ServiceQname child, a tie class and a servlet implementation class.
 * Only setters are exposed, so the bean is filled in property by property and can then be attached
 * to a Servlet through addWebserviceEndpoint.
 */
package com.sun.webserver.config.sunwebbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/** The <webservice-endpoint> element of sun-web.xml. */
public class WebserviceEndpoint extends BaseBean
{
    static Vector comparators = new Vector();

    public WebserviceEndpoint()
    {
        super(comparators, new Version(5, 0, 0));
        // Sized for the six properties registered below; keep the count equal to the number of
        // createProperty calls.
        initPropertyTables(6);
        createProperty("port-component-name", "PortComponentName", 65808, String.class);
        createProperty("endpoint-address-uri", "EndpointAddressUri", 65808, String.class);
        createProperty("transport-guarantee", "TransportGuarantee", 65808, String.class);
        createProperty("service-qname", "ServiceQname", 66064, ServiceQname.class);
        createProperty("tie-class", "TieClass", 65808, String.class);
        createProperty("servlet-impl-class", "ServletImplClass", 65808, String.class);
    }

    public void setPortComponentName(String value)
    {
        setValue("PortComponentName", value);
    }

    public void setEndpointAddressUri(String value)
    {
        setValue("EndpointAddressUri", value);
    }

    public void setTransportGuarantee(String value)
    {
        setValue("TransportGuarantee", value);
    }

    /**
     * Stores the given ServiceQname bean as this endpoint's child.
     */
    public void setServiceQname(ServiceQname value)
    {
        setValue("ServiceQname", value);
    }

    public void setTieClass(String value)
    {
        setValue("TieClass", value);
    }

    public void setServletImplClass(String value)
    {
        setValue("ServletImplClass", value);
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
