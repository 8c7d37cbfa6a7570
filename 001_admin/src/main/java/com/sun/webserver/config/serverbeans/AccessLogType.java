/*
 * Bean for an access-log element with five single String and Boolean properties. Reads go through
 * ConfigBean.getValue, so an unset Enabled reads as TRUE and an unset Mode as "text", and validate
 * requires only Name.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <access-log> element of server.xml. */
public class AccessLogType extends ConfigBean
{
    static Vector comparators = new Vector();

    public AccessLogType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(5);
        createProperty("name", "Name", 65808, String.class);
        createProperty("enabled", "Enabled", 197392, Boolean.class);
        createProperty("file", "File", 65808, String.class);
        createProperty("format", "Format", 65808, String.class);
        createProperty("mode", "Mode", 65808, String.class);
        // Defaults are keyed by Java name, which is what findProp returns, so a lookup by
        // "enabled" or "Enabled" finds the same default.
        defaultValue("Enabled", Boolean.TRUE);
        defaultValue("Mode", "text");
    }

    public String getFile()
    {
        return (String) getValue("File");
    }

    public String getFormat()
    {
        return (String) getValue("Format");
    }

    public String getMode()
    {
        String value = (String) getValue("Mode");
        return value != null ? value : (String) getDefaultValue("Mode");
    }

    public void validate()
        throws ValidateException
    {
        // Name has no registered default, so getValue returns null whenever the element lacks it,
        // while File and Format may stay null.
        if (getValue("Name") == null)
            throw new ValidateException("name is missing", ValidateException.FailureType.NULL_VALUE, "Name", this);
    }
}
