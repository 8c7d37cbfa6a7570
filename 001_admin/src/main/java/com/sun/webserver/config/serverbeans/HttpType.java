/*
 * Declares an http element with no properties and a validate that never throws.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <http> element of server.xml. */
public class HttpType extends ConfigBean
{
    static Vector comparators = new Vector();

    public HttpType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(0);
    }

    public void validate()
        throws ValidateException
    {
    }
}
