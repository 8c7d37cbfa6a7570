/*
 * Maps a servlet name to one URL pattern, both plain strings; only setters are present, so a
 * mapping is built by setting its servlet name and pattern by bean name.
 */
package com.sun.webserver.config.webapp;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Version;

/** The <servlet-mapping> element of web.xml. */
public class ServletMappingType extends BaseBean
{
    static Vector comparators = new Vector();

    public ServletMappingType()
    {
        super(comparators, new Version(5, 0, 0));
        initPropertyTables(2);
        createProperty("servlet-name", "ServletName", 65808, String.class);
        createProperty("url-pattern", "UrlPattern", 65808, String.class);
    }

    public void setServletName(String value)
    {
        setValue("ServletName", value);
    }

    /**
     * Each bean stores one UrlPattern string, so several patterns take several beans.
     */
    public void setUrlPattern(String value)
    {
        setValue("UrlPattern", value);
    }

    public void dump(StringBuffer str, String indent)
    {
        ConfigBean.dumpProperties(this, str, indent);
    }
}
