/*
 * Stores one name/value property entry, with an Encoded flag and a Description. Resource and
 * module beans hold these as their repeated ElementProperty children. Validate requires Name.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <property> element of server.xml. */
public class EncodablePropertyType extends ConfigBean
{
    static Vector comparators = new Vector();

    public EncodablePropertyType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(4);
        createProperty("name", "Name", 65808, String.class);
        createProperty("value", "Value", 65808, String.class);
        createProperty("encoded", "Encoded", 197392, Boolean.class);
        createProperty("description", "Description", 65808, String.class);
    }

    public String getName()
    {
        return (String) getValue("Name");
    }

    public void setName(String value)
    {
        setValue("Name", value);
    }

    /**
     * This no-argument overload returns the Value property; the one-argument getValue(String)
     * inherited from ConfigBean still resolves separately, so getName and this method do not call
     * themselves.
     */
    public String getValue()
    {
        return (String) getValue("Value");
    }

    /**
     * Calls the two-argument setValue from ConfigBean, not this one-argument overload, so there is
     * no recursion.
     */
    public void setValue(String value)
    {
        setValue("Value", value);
    }

    public boolean isEncoded()
    {
        // Reads the flag through isTrue instead of casting a Boolean, so the caller gets a
        // primitive boolean.
        return isTrue("Encoded");
    }

    public void setEncoded(boolean value)
    {
        setValue("Encoded", Boolean.valueOf(value));
    }

    public void validate()
        throws ValidateException
    {
        if (getValue("Name") == null)
            throw new ValidateException("name is missing", ValidateException.FailureType.NULL_VALUE, "Name", this);
    }
}
