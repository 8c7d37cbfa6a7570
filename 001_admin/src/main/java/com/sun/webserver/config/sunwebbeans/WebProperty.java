/*
 * Holds one property entry whose only registered child is a Description string; the name and value
 * attributes it carries are declared by its parent JspConfig, not here.
 */
package com.sun.webserver.config.sunwebbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/** The <property> element of sun-web.xml. */
public class WebProperty extends BaseBean
{
    static Vector comparators = new Vector();

    public WebProperty()
    {
        super(comparators, new Version(5, 0, 0));
        initPropertyTables(1);
        createProperty("description", "Description", 65808, String.class);
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
