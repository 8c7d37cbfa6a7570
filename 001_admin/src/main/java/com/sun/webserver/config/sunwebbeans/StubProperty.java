/*
 * Holds one name and value string pair for a stub, built the same way as CallProperty; PortInfo
 * keeps these in its StubProperty list, read by index.
 */
package com.sun.webserver.config.sunwebbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/** The <stub-property> element of sun-web.xml. */
public class StubProperty extends BaseBean
{
    static Vector comparators = new Vector();

    public StubProperty()
    {
        super(comparators, new Version(5, 0, 0));
        initPropertyTables(2);
        createProperty("name", "Name", 65808, String.class);
        createProperty("value", "Value", 65808, String.class);
    }

    public String getName()
    {
        return (String) getValue("Name");
    }

    /**
     * This no-argument getValue overloads the inherited getValue(String) that its body calls with
     * the bean name Value.
     */
    public String getValue()
    {
        return (String) getValue("Value");
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
