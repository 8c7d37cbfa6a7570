/*
 * Declares a file-cache element with no properties; validate accepts every instance.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <file-cache> element of server.xml. */
public class FileCacheType extends ConfigBean
{
    static Vector comparators = new Vector();

    public FileCacheType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(0);
    }

    public void validate()
        throws ValidateException
    {
    }
}
