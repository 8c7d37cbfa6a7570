/*
 * Describes a JDBC resource: its JndiName, datasource class, description, isolation level and
 * connection-validation setting are all held as strings, plus repeated EncodablePropertyType
 * children. Validate checks JndiName alone.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <jdbc-resource> element of server.xml. */
public class JdbcResourceType extends ConfigBean
{
    static Vector comparators = new Vector();

    public JdbcResourceType()
    {
        super(comparators, RUNTIME_VERSION);
        // Six tables for the six createProperty calls below.
        initPropertyTables(6);
        createProperty("jndi-name", "JndiName", 65808, String.class);
        createProperty("datasource-class", "DatasourceClass", 65808, String.class);
        createProperty("description", "Description", 65808, String.class);
        // The isolation level and connection validation are stored as raw strings, with no check
        // on their values here.
        createProperty("isolation-level", "IsolationLevel", 65808, String.class);
        createProperty("connection-validation", "ConnectionValidation", 65808, String.class);
        createProperty("property", "ElementProperty", 66096, EncodablePropertyType.class);
        multiple("ElementProperty");
    }

    public void validate()
        throws ValidateException
    {
        // Only JndiName is required; a resource with no datasource class still passes.
        if (getValue("JndiName") == null)
            throw new ValidateException("jndi-name is missing", ValidateException.FailureType.NULL_VALUE, "JndiName", this);
    }
}
