/*
 * Declares a cgi element with zero properties; the property tables start empty and validate passes
 * every instance unchanged.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <cgi> element of server.xml. */
public class CgiType extends ConfigBean
{
    static Vector comparators = new Vector();

    public CgiType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(0);
    }

    public void validate()
        throws ValidateException
    {
    }
}
