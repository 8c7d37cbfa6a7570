/*
 * Ties a servlet name to any number of WebserviceEndpoint children; endpoints are added one at a
 * time with addWebserviceEndpoint and read back together as an array from getWebserviceEndpoint.
 * SunWebApp keeps these beans in its Servlet list.
 */
package com.sun.webserver.config.sunwebbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/** The <servlet> element of sun-web.xml. */
public class Servlet extends BaseBean
{
    static Vector comparators = new Vector();

    public Servlet()
    {
        super(comparators, new Version(5, 0, 0));
        initPropertyTables(2);
        createProperty("servlet-name", "ServletName", 65808, String.class);
        createProperty("webservice-endpoint", "WebserviceEndpoint", 66096, WebserviceEndpoint.class);
    }

    public String getServletName()
    {
        return (String) getValue("ServletName");
    }

    public void setServletName(String value)
    {
        setValue("ServletName", value);
    }

    /**
     * Adds one more endpoint to the WebserviceEndpoint list and returns the int given back by
     * addValue.
     */
    public int addWebserviceEndpoint(WebserviceEndpoint value)
    {
        return addValue("WebserviceEndpoint", value);
    }

    public WebserviceEndpoint[] getWebserviceEndpoint()
    {
        return (WebserviceEndpoint[]) getValues("WebserviceEndpoint");
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
