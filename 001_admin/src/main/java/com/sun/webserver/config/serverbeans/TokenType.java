/*
 * Represents a token with a Name, a Pin and an Enabled flag that defaults to true; getters and
 * setters need no index, isEnabled asks ConfigBean's isTrue for the flag, and validate rejects a
 * token without a name.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <token> element of server.xml. */
public class TokenType extends ConfigBean
{
    static Vector comparators = new Vector();

    public TokenType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(3);
        createProperty("name", "Name", 65808, String.class);
        createProperty("pin", "Pin", 65808, String.class);
        // Enabled is the only property here with a registered default.
        createProperty("enabled", "Enabled", 197392, Boolean.class);
        defaultValue("Enabled", Boolean.TRUE);
    }

    public String getName()
    {
        return (String) getValue("Name");
    }

    public void setName(String value)
    {
        setValue("Name", value);
    }

    public String getPin()
    {
        return (String) getValue("Pin");
    }

    public void setPin(String value)
    {
        setValue("Pin", value);
    }

    public boolean isEnabled()
    {
        return isTrue("Enabled");
    }

    public void setEnabled(boolean value)
    {
        // Boolean.valueOf returns the shared TRUE or FALSE instance rather than a new object.
        setValue("Enabled", Boolean.valueOf(value));
    }

    public void validate()
        throws ValidateException
    {
        // Only Name is required; a token with no Pin still validates.
        if (getValue("Name") == null)
            throw new ValidateException("name is missing", ValidateException.FailureType.NULL_VALUE, "Name", this);
    }
}
