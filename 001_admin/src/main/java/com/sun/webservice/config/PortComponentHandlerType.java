/*
 * Bean for a handler entry, holding five properties that its constructor declares, matching the
 * table size it requests. Its name and class are single Strings, and its init-param children are
 * ParamValueType beans returned all at once. Its soap-header QNames and soap-role strings are read
 * one at a time by index.
 */
package com.sun.webservice.config;

import java.util.Vector;

import javax.xml.namespace.QName;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/** The <handler> element of webservices.xml. */
public class PortComponentHandlerType extends BaseBean
{
    static Vector comparators = new Vector();

    public PortComponentHandlerType()
    {
        super(comparators, new Version(5, 0, 0));
        initPropertyTables(5);
        createProperty("handler-name", "HandlerName", 65808, String.class);
        createProperty("handler-class", "HandlerClass", 65808, String.class);
        createProperty("init-param", "InitParam", 66096, ParamValueType.class);
        createProperty("soap-header", "SoapHeader", 65840, QName.class);
        createProperty("soap-role", "SoapRole", 65840, String.class);
    }

    public String getHandlerName()
    {
        return (String) getValue("HandlerName");
    }

    public String getHandlerClass()
    {
        return (String) getValue("HandlerClass");
    }

    public ParamValueType[] getInitParam()
    {
        return (ParamValueType[]) getValues("InitParam");
    }

    /**
     * Indexed reads pair with sizeSoapHeader, so valid indexes run from zero to one less than that
     * size; soap-role follows the same pattern.
     */
    public QName getSoapHeader(int index)
    {
        return (QName) getValue("SoapHeader", index);
    }

    public int sizeSoapHeader()
    {
        return size("SoapHeader");
    }

    public String getSoapRole(int index)
    {
        return (String) getValue("SoapRole", index);
    }

    public int sizeSoapRole()
    {
        return size("SoapRole");
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
