/*
 * Registers no properties of its own, initPropertyTables receiving zero, and leaves validate
 * empty, so validation of this bean never fails.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <thread-pool> element of server.xml. */
public class ThreadPoolType extends ConfigBean
{
    static Vector comparators = new Vector();

    public ThreadPoolType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(0);
    }

    public void validate()
        throws ValidateException
    {
    }
}
