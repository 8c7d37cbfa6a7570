/*
 * Pairs a servlet name with the class that implements it as two strings; both can be read, and the
 * class name can also be replaced through setServletClass.
 */
package com.sun.webserver.config.webapp;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/** The <servlet> element of web.xml. */
public class ServletType extends BaseBean
{
    static Vector comparators = new Vector();

    public ServletType()
    {
        super(comparators, new Version(5, 0, 0));
        initPropertyTables(2);
        createProperty("servlet-name", "ServletName", 65808, String.class);
        createProperty("servlet-class", "ServletClass", 65808, String.class);
    }

    public String getServletName()
    {
        return (String) getValue("ServletName");
    }

    public String getServletClass()
    {
        return (String) getValue("ServletClass");
    }

    /**
     * Overwrites the ServletClass value; the servlet name stays unchanged since it has no setter
     * here.
     */
    public void setServletClass(String value)
    {
        setValue("ServletClass", value);
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
