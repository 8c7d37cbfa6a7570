/*
 * Holds one initialization parameter of web.xml as a name and a value string, each returned by a
 * getter keyed on its bean name; ServiceRefHandlerType returns its InitParam list as an array of
 * these.
 */
package com.sun.webserver.config.webapp;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/** The <init-param> element of web.xml. */
public class ParamValueType extends BaseBean
{
    static Vector comparators = new Vector();

    public ParamValueType()
    {
        super(comparators, new Version(5, 0, 0));
        initPropertyTables(2);
        createProperty("param-name", "ParamName", 65808, String.class);
        createProperty("param-value", "ParamValue", 65808, String.class);
    }

    public String getParamName()
    {
        return (String) getValue("ParamName");
    }

    /**
     * The value is returned as the raw string, with no conversion.
     */
    public String getParamValue()
    {
        return (String) getValue("ParamValue");
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
