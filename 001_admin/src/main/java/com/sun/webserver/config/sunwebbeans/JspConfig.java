/*
 * Holds a list of WebProperty children and declares name and value as attributes on each of them,
 * so a WebProperty here carries those two attributes beside its own Description property;
 * getWebProperty returns the whole list as an array.
 */
package com.sun.webserver.config.sunwebbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/** The <jsp-config> element of sun-web.xml. */
public class JspConfig extends BaseBean
{
    static Vector comparators = new Vector();

    public JspConfig()
    {
        super(comparators, new Version(5, 0, 0));
        initPropertyTables(1);
        createProperty("property", "WebProperty", 66096, WebProperty.class);
        createAttribute("WebProperty", "name", "Name", 513, null, null);
        createAttribute("WebProperty", "value", "Value", 513, null, null);
    }

    public WebProperty[] getWebProperty()
    {
        return (WebProperty[]) getValues("WebProperty");
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
