/*
 * Models an element with one Boolean property, Enabled, that defaults to true; setEnabled boxes
 * its argument with Boolean.valueOf and stores it under that bean name, and validate performs no
 * check.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <search-app> element of server.xml. */
public class SearchAppType extends ConfigBean
{
    static Vector comparators = new Vector();

    public SearchAppType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(1);
        createProperty("enabled", "Enabled", 197392, Boolean.class);
        defaultValue("Enabled", Boolean.TRUE);
    }

    public void setEnabled(boolean value)
    {
        setValue("Enabled", Boolean.valueOf(value));
    }

    public void validate()
        throws ValidateException
    {
    }
}
