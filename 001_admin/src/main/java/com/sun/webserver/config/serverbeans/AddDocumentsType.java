/*
 * Bean for an add-documents element: a pattern, a default encoding and an include-subdirectories
 * flag, each with a typed getter and setter over ConfigBean's generic property table. No defaults
 * are registered and validate checks nothing.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <add-documents> element of server.xml. */
public class AddDocumentsType extends ConfigBean
{
    static Vector comparators = new Vector();

    public AddDocumentsType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(3);
        createProperty("pattern", "Pattern", 65808, String.class);
        createProperty("default-encoding", "DefaultEncoding", 65808, String.class);
        createProperty("include-subdirectories", "IncludeSubdirectories", 197392, Boolean.class);
    }

    /**
     * Without a registered default, an element lacking the pattern reads as null.
     */
    public String getPattern()
    {
        return (String) getValue("Pattern");
    }

    public void setPattern(String value)
    {
        setValue("Pattern", value);
    }

    public String getDefaultEncoding()
    {
        return (String) getValue("DefaultEncoding");
    }

    public void setDefaultEncoding(String value)
    {
        setValue("DefaultEncoding", value);
    }

    /**
     * No default is registered, so an unset flag reads false: isTrue turns null into false, and
     * only a stored TRUE gives true.
     */
    public boolean isIncludeSubdirectories()
    {
        return isTrue("IncludeSubdirectories");
    }

    public void setIncludeSubdirectories(boolean value)
    {
        // Boxed to match the Boolean.class the property was created with.
        setValue("IncludeSubdirectories", Boolean.valueOf(value));
    }

    public void validate()
        throws ValidateException
    {
    }
}
