/*
 * Carries three String properties, Description, Organization and Contact, read through index-free
 * getters; there are no setters or registered defaults, and validate never throws.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <snmp> element of server.xml. */
public class SnmpType extends ConfigBean
{
    static Vector comparators = new Vector();

    public SnmpType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(3);
        createProperty("description", "Description", 65808, String.class);
        createProperty("organization", "Organization", 65808, String.class);
        createProperty("contact", "Contact", 65808, String.class);
    }

    /**
     * No default is registered for Description, so this returns exactly what getValue yields, null
     * included.
     */
    public String getDescription()
    {
        return (String) getValue("Description");
    }

    public String getOrganization()
    {
        return (String) getValue("Organization");
    }

    public String getContact()
    {
        return (String) getValue("Contact");
    }

    public void validate()
        throws ValidateException
    {
    }
}
