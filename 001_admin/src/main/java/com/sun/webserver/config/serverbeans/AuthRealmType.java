/*
 * Holds one auth-realm entry as a ConfigBean with a single Name property, read by index through
 * getName. Validate rejects the entry when Name has no value.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <auth-realm> element of server.xml. */
public class AuthRealmType extends ConfigBean
{
    /**
     * One Vector per class, shared by every instance and handed to the ConfigBean constructor;
     * nothing in this class adds to it.
     */
    static Vector comparators = new Vector();

    public AuthRealmType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(1);
        createProperty("name", "Name", 65840, String.class);
    }

    public String getName(int index)
    {
        return (String) getValue("Name", index);
    }

    public void validate()
        throws ValidateException
    {
        // Only Name is checked: a null from getValue raises a NULL_VALUE failure tied to the Name
        // property.
        if (getValue("Name") == null)
            throw new ValidateException("name is missing", ValidateException.FailureType.NULL_VALUE, "Name", this);
    }
}
