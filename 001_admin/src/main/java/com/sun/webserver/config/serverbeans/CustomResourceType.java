/*
 * Represents a custom resource keyed by a JndiName string, with any number of
 * EncodablePropertyType children under ElementProperty. Validate requires JndiName and checks
 * nothing else.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <custom-resource> element of server.xml. */
public class CustomResourceType extends ConfigBean
{
    static Vector comparators = new Vector();

    public CustomResourceType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(2);
        createProperty("jndi-name", "JndiName", 65808, String.class);
        createProperty("property", "ElementProperty", 66096, EncodablePropertyType.class);
        // Marks only the property children as repeated; JndiName stays a single value.
        multiple("ElementProperty");
    }

    public void validate()
        throws ValidateException
    {
        // A resource without a jndi-name fails with NULL_VALUE, whatever its property children
        // hold.
        if (getValue("JndiName") == null)
            throw new ValidateException("jndi-name is missing", ValidateException.FailureType.NULL_VALUE, "JndiName", this);
    }
}
