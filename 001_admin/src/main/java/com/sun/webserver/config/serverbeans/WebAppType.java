/*
 * Models one web application entry of the server configuration as a ConfigBean with four
 * properties keyed by bean names such as Uri and Enabled. Accessors read and write them through
 * the inherited getValue and setValue, and validate rejects an entry whose Uri is unset.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <web-app> element of server.xml. */
public class WebAppType extends ConfigBean
{
    /**
     * Shared by every instance and handed to the superclass constructor; it starts empty.
     */
    static Vector comparators = new Vector();

    public WebAppType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(4);
        createProperty("uri", "Uri", 65808, String.class);
        createProperty("path", "Path", 65808, String.class);
        createProperty("enabled", "Enabled", 197392, Boolean.class);
        createProperty("description", "Description", 65808, String.class);
    }

    public String getUri()
    {
        return (String) getValue("Uri");
    }

    public void setUri(String value)
    {
        setValue("Uri", value);
    }

    public String getPath()
    {
        return (String) getValue("Path");
    }

    public void setPath(String value)
    {
        setValue("Path", value);
    }

    public void setEnabled(boolean value)
    {
        setValue("Enabled", Boolean.valueOf(value));
    }

    public void setDescription(String value)
    {
        setValue("Description", value);
    }

    public void validate()
        throws ValidateException
    {
        // Only Uri is checked, so a null Path, Enabled or Description passes.
        if (getValue("Uri") == null)
            throw new ValidateException("uri is missing", ValidateException.FailureType.NULL_VALUE, "Uri", this);
    }
}
