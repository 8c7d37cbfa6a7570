/*
 * Holds the name of one web service description and the location its WSDL is published to, both
 * strings read through getters keyed on bean names; SunWebApp returns all of them together from
 * getWebserviceDescription.
 */
package com.sun.webserver.config.sunwebbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/** The <webservice-description> element of sun-web.xml. */
public class WebserviceDescription extends BaseBean
{
    static Vector comparators = new Vector();

    public WebserviceDescription()
    {
        super(comparators, new Version(5, 0, 0));
        initPropertyTables(2);
        createProperty("webservice-description-name", "WebserviceDescriptionName", 65808, String.class);
        createProperty("wsdl-publish-location", "WsdlPublishLocation", 65808, String.class);
    }

    public String getWebserviceDescriptionName()
    {
        return (String) getValue("WebserviceDescriptionName");
    }

    /**
     * Returns null when the element has no wsdl-publish-location value.
     */
    public String getWsdlPublishLocation()
    {
        return (String) getValue("WsdlPublishLocation");
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
