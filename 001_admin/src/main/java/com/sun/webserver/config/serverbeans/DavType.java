/*
 * Holds the dav element's Enabled flag and its lock, acl, auth and property database children. It
 * has the same child layout as DavCollectionType but no Uri, and unlike that class it registers no
 * default for Enabled.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <dav> element of server.xml. */
public class DavType extends ConfigBean
{
    static Vector comparators = new Vector();

    public DavType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(5);
        createProperty("enabled", "Enabled", 197392, Boolean.class);
        createProperty("lock-db", "LockDb", 66064, LockDbType.class);
        createProperty("acl-db", "AclDb", 66064, AclDbType.class);
        createProperty("auth", "Auth", 66064, AuthType.class);
        createProperty("property-db", "PropertyDb", 66064, PropertyDbType.class);
    }

    /**
     * Stores the flag as a boxed Boolean to match the Boolean.class given for Enabled.
     */
    public void setEnabled(boolean value)
    {
        setValue("Enabled", Boolean.valueOf(value));
    }

    public LockDbType getLockDb()
    {
        return (LockDbType) getValue("LockDb");
    }

    public void validate()
        throws ValidateException
    {
    }
}
