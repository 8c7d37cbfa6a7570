/*
 * Bean holding the single servlet-link string of a service-impl-bean entry, reached from
 * PortComponentType. The constructor declares that one property, getServletLink reads it, and dump
 * hands the bean to ConfigBean.dumpProperties.
 */
package com.sun.webservice.config;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/** The <service-impl-bean> element of webservices.xml. */
public class ServiceImplBeanType extends BaseBean
{
    static Vector comparators = new Vector();

    public ServiceImplBeanType()
    {
        super(comparators, new Version(5, 0, 0));
        initPropertyTables(1);
        createProperty("servlet-link", "ServletLink", 65808, String.class);
    }

    public String getServletLink()
    {
        return (String) getValue("ServletLink");
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
