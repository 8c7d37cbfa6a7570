/*
 * Describes a lifecycle module by Name, ClassName and Enabled, along with repeated
 * EncodablePropertyType children. Validate requires Name only.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <lifecycle-module> element of server.xml. */
public class LifecycleModuleType extends ConfigBean
{
    static Vector comparators = new Vector();

    public LifecycleModuleType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(4);
        createProperty("name", "Name", 65808, String.class);
        createProperty("class-name", "ClassName", 65808, String.class);
        createProperty("enabled", "Enabled", 197392, Boolean.class);
        createProperty("property", "ElementProperty", 66096, EncodablePropertyType.class);
        // Only the property children repeat; Name, ClassName and Enabled stay single.
        multiple("ElementProperty");
    }

    public void validate()
        throws ValidateException
    {
        // A module with no name fails, even when ClassName is set.
        if (getValue("Name") == null)
            throw new ValidateException("name is missing", ValidateException.FailureType.NULL_VALUE, "Name", this);
    }
}
