/*
 * Describes one service reference of web.xml: its name, the service interface, a WSDL file
 * location, a JAX-RPC mapping file, a qualified service name, and lists of port component
 * references and handlers. Scalar values come back already typed, the WSDL file as java.net.URI
 * and the service name as QName, while the lists are read one entry at a time up to
 * sizePortComponentRef and sizeHandler.
 */
package com.sun.webserver.config.webapp;

import java.net.URI;
import java.util.Vector;

import javax.xml.namespace.QName;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/** The <service-ref> element of web.xml. */
public class ServiceRefType extends BaseBean
{
    static Vector comparators = new Vector();

    public ServiceRefType()
    {
        super(comparators, new Version(5, 0, 0));
        initPropertyTables(7);
        createProperty("service-ref-name", "ServiceRefName", 65808, String.class);
        createProperty("service-interface", "ServiceInterface", 65808, String.class);
        // Typed as java.net.URI, so getWsdlFile returns a URI rather than a string.
        createProperty("wsdl-file", "WsdlFile", 65808, URI.class);
        createProperty("jaxrpc-mapping-file", "JaxrpcMappingFile", 65808, String.class);
        // Here the service name is a QName value, whereas the sun-web.xml ServiceRef uses the
        // ServiceQname bean with separate string parts.
        createProperty("service-qname", "ServiceQname", 65808, QName.class);
        createProperty("port-component-ref", "PortComponentRef", 66096, PortComponentRefType.class);
        createProperty("handler", "Handler", 66096, ServiceRefHandlerType.class);
    }

    public String getServiceRefName()
    {
        return (String) getValue("ServiceRefName");
    }

    public String getServiceInterface()
    {
        return (String) getValue("ServiceInterface");
    }

    public URI getWsdlFile()
    {
        return (URI) getValue("WsdlFile");
    }

    public String getJaxrpcMappingFile()
    {
        return (String) getValue("JaxrpcMappingFile");
    }

    public QName getServiceQname()
    {
        return (QName) getValue("ServiceQname");
    }

    public PortComponentRefType getPortComponentRef(int index)
    {
        return (PortComponentRefType) getValue("PortComponentRef", index);
    }

    public int sizePortComponentRef()
    {
        return size("PortComponentRef");
    }

    public ServiceRefHandlerType getHandler(int index)
    {
        return (ServiceRefHandlerType) getValue("Handler", index);
    }

    public int sizeHandler()
    {
        return size("Handler");
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
