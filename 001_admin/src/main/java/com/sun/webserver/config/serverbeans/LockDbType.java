/*
 * Holds the lock-db element's single Path string, read through getPath. Validate does not require
 * Path.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <lock-db> element of server.xml. */
public class LockDbType extends ConfigBean
{
    static Vector comparators = new Vector();

    public LockDbType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(1);
        createProperty("path", "Path", 65808, String.class);
    }

    public String getPath()
    {
        // Returns the stored path cast to String; the result is null-capable, since validate never
        // checks it.
        return (String) getValue("Path");
    }

    public void validate()
        throws ValidateException
    {
    }
}
