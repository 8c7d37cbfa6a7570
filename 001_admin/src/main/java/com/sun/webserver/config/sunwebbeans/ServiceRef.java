/*
 * Describes one service reference of sun-web.xml: a reference name, lists of PortInfo and
 * CallProperty children, a WSDL override string, an implementation class name and a ServiceQname
 * child. Single values are reached by bean name through getValue and setValue, and the two lists
 * are walked by index up to sizePortInfo and sizeCallProperty. SunWebApp holds these beans as its
 * ServiceRef list.
 */
package com.sun.webserver.config.sunwebbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/** The <service-ref> element of sun-web.xml. */
public class ServiceRef extends BaseBean
{
    static Vector comparators = new Vector();

    public ServiceRef()
    {
        super(comparators, new Version(5, 0, 0));
        // Sized for the six properties registered below.
        initPropertyTables(6);
        createProperty("service-ref-name", "ServiceRefName", 65808, String.class);
        createProperty("port-info", "PortInfo", 66096, PortInfo.class);
        createProperty("call-property", "CallProperty", 66096, CallProperty.class);
        createProperty("wsdl-override", "WsdlOverride", 65808, String.class);
        createProperty("service-impl-class", "ServiceImplClass", 65808, String.class);
        createProperty("service-qname", "ServiceQname", 66064, ServiceQname.class);
    }

    public String getServiceRefName()
    {
        return (String) getValue("ServiceRefName");
    }

    public void setServiceRefName(String value)
    {
        setValue("ServiceRefName", value);
    }

    /**
     * The index counts from 0 and must stay below sizePortInfo().
     */
    public PortInfo getPortInfo(int index)
    {
        return (PortInfo) getValue("PortInfo", index);
    }

    public int sizePortInfo()
    {
        return size("PortInfo");
    }

    public CallProperty getCallProperty(int index)
    {
        return (CallProperty) getValue("CallProperty", index);
    }

    public int sizeCallProperty()
    {
        return size("CallProperty");
    }

    public String getWsdlOverride()
    {
        return (String) getValue("WsdlOverride");
    }

    public void setServiceImplClass(String value)
    {
        setValue("ServiceImplClass", value);
    }

    public ServiceQname getServiceQname()
    {
        return (ServiceQname) getValue("ServiceQname");
    }

    /**
     * Replaces the ServiceQname child object held by this reference with the given bean.
     */
    public void setServiceQname(ServiceQname value)
    {
        setValue("ServiceQname", value);
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
