/*
 * Describes a named provider with a Name string and two MessagePolicyType children, RequestPolicy
 * and ResponsePolicy; the add methods append values and return addValue's result, and validate
 * requires a Name.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <soap-auth-provider> element of server.xml. */
public class SoapAuthProviderType extends ConfigBean
{
    static Vector comparators = new Vector();

    public SoapAuthProviderType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(3);
        createProperty("name", "Name", 65840, String.class);
        // Request and response policies share one bean class, so only the property name tells them
        // apart when reading the graph.
        createProperty("request-policy", "RequestPolicy", 66096, MessagePolicyType.class);
        createProperty("response-policy", "ResponsePolicy", 66096, MessagePolicyType.class);
    }

    public int addName(String value)
    {
        return addValue("Name", value);
    }

    public String getName(int index)
    {
        return (String) getValue("Name", index);
    }

    public int addRequestPolicy(MessagePolicyType value)
    {
        return addValue("RequestPolicy", value);
    }

    public int addResponsePolicy(MessagePolicyType value)
    {
        return addValue("ResponsePolicy", value);
    }

    public void validate()
        throws ValidateException
    {
        // A provider without a Name fails with NULL_VALUE on the Name property, whatever policies
        // it holds.
        if (getValue("Name") == null)
            throw new ValidateException("name is missing", ValidateException.FailureType.NULL_VALUE, "Name", this);
    }
}
