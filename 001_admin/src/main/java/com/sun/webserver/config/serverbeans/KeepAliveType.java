/*
 * Declares a keep-alive element with no properties; validate passes every instance.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <keep-alive> element of server.xml. */
public class KeepAliveType extends ConfigBean
{
    static Vector comparators = new Vector();

    public KeepAliveType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(0);
    }

    public void validate()
        throws ValidateException
    {
    }
}
