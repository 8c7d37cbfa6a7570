/*
 * Bean for a port-component entry, with five properties declared in its constructor. Its name,
 * WSDL port QName and service endpoint interface are single values, beside one nested
 * ServiceImplBeanType and any number of handler beans. Each getter casts the stored value back to
 * the class registered for it there.
 */
package com.sun.webservice.config;

import java.util.Vector;

import javax.xml.namespace.QName;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/** The <port-component> element of webservices.xml. */
public class PortComponentType extends BaseBean
{
    static Vector comparators = new Vector();

    public PortComponentType()
    {
        super(comparators, new Version(5, 0, 0));
        initPropertyTables(5);
        createProperty("port-component-name", "PortComponentName", 65808, String.class);
        createProperty("wsdl-port", "WsdlPort", 65808, QName.class);
        createProperty("service-endpoint-interface", "ServiceEndpointInterface", 65808, String.class);
        // A nested bean rather than a plain value, so the link is reached through
        // getServiceImplBean().getServletLink().
        createProperty("service-impl-bean", "ServiceImplBean", 66064, ServiceImplBeanType.class);
        createProperty("handler", "Handler", 66096, PortComponentHandlerType.class);
    }

    public String getPortComponentName()
    {
        return (String) getValue("PortComponentName");
    }

    public QName getWsdlPort()
    {
        return (QName) getValue("WsdlPort");
    }

    public String getServiceEndpointInterface()
    {
        return (String) getValue("ServiceEndpointInterface");
    }

    public ServiceImplBeanType getServiceImplBean()
    {
        return (ServiceImplBeanType) getValue("ServiceImplBean");
    }

    /**
     * The array cast relies on PortComponentHandlerType being the class registered for Handler in
     * the constructor.
     */
    public PortComponentHandlerType[] getHandler()
    {
        return (PortComponentHandlerType[]) getValues("Handler");
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
