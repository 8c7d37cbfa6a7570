/*
 * Describes one JVM profiler by Name and Enabled, plus repeated JvmOptions strings. JvmType holds
 * these as its Profiler entries. Validate requires Name.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <profiler> element of server.xml. */
public class ProfilerType extends ConfigBean
{
    static Vector comparators = new Vector();

    public ProfilerType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(3);
        createProperty("name", "Name", 65840, String.class);
        createProperty("enabled", "Enabled", 197424, Boolean.class);
        createProperty("jvm-options", "JvmOptions", 65840, String.class);
        // Only JvmOptions repeats; Name is still read by index through getName.
        multiple("JvmOptions");
    }

    public String getName(int index)
    {
        return (String) getValue("Name", index);
    }

    public void validate()
        throws ValidateException
    {
        // validate checks the non-indexed Name value, while getName reads it by index.
        if (getValue("Name") == null)
            throw new ValidateException("name is missing", ValidateException.FailureType.NULL_VALUE, "Name", this);
    }
}
