package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/**
 * The <request-policy> and <response-policy> elements of server.xml: what a SOAP message must
 * authenticate (auth-source: sender or content) and whether its recipient is authenticated
 * before or after its content (auth-recipient), the protection policies of a message policy.
 */
public class MessagePolicyType extends ConfigBean
{
    static Vector comparators = new Vector();

    public MessagePolicyType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(2);
        createProperty("auth-source", "AuthSource", 65840, String.class);
        createProperty("auth-recipient", "AuthRecipient", 65840, String.class);
    }

    public void validate()
        throws ValidateException
    {
    }
}
