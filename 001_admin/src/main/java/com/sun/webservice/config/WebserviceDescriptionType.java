/*
 * Bean for one webservice-description entry, holding three single strings for its name, WSDL file
 * and JAX-RPC mapping file, plus the PortComponentType beans beneath it. Webservices holds these
 * entries, and each port component holds its handlers and service-impl-bean. Walking down from the
 * root therefore reaches the handler, init-param and service-impl-bean beans as well.
 */
package com.sun.webservice.config;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/** The <webservice-description> element of webservices.xml. */
public class WebserviceDescriptionType extends BaseBean
{
    static Vector comparators = new Vector();

    public WebserviceDescriptionType()
    {
        super(comparators, new Version(5, 0, 0));
        // Sized to the four properties created below.
        initPropertyTables(4);
        createProperty("webservice-description-name", "WebserviceDescriptionName", 65808, String.class);
        createProperty("wsdl-file", "WsdlFile", 65808, String.class);
        createProperty("jaxrpc-mapping-file", "JaxrpcMappingFile", 65808, String.class);
        createProperty("port-component", "PortComponent", 66096, PortComponentType.class);
    }

    public String getWebserviceDescriptionName()
    {
        return (String) getValue("WebserviceDescriptionName");
    }

    public String getWsdlFile()
    {
        return (String) getValue("WsdlFile");
    }

    public String getJaxrpcMappingFile()
    {
        return (String) getValue("JaxrpcMappingFile");
    }

    public PortComponentType[] getPortComponent()
    {
        return (PortComponentType[]) getValues("PortComponent");
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
