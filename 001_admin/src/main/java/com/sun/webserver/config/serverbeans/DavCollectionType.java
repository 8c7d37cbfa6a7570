/*
 * Models one dav-collection with Uri and SourceUri strings, an Enabled flag whose default is true,
 * and four single child beans for lock, acl, auth and property databases. The typed accessors cast
 * the stored values to those classes. Validate insists on Uri alone.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <dav-collection> element of server.xml. */
public class DavCollectionType extends ConfigBean
{
    static Vector comparators = new Vector();

    public DavCollectionType()
    {
        super(comparators, RUNTIME_VERSION);
        // Seven tables for the seven createProperty calls below.
        initPropertyTables(7);
        createProperty("uri", "Uri", 65808, String.class);
        createProperty("source-uri", "SourceUri", 65808, String.class);
        createProperty("enabled", "Enabled", 197392, Boolean.class);
        createProperty("lock-db", "LockDb", 66064, LockDbType.class);
        createProperty("acl-db", "AclDb", 66064, AclDbType.class);
        createProperty("auth", "Auth", 66064, AuthType.class);
        createProperty("property-db", "PropertyDb", 66064, PropertyDbType.class);
        // Registers Boolean.TRUE as the fallback for Enabled, so a collection that omits the flag
        // has a default of enabled to draw on.
        defaultValue("Enabled", Boolean.TRUE);
    }

    public String getUri()
    {
        return (String) getValue("Uri");
    }

    public void setUri(String value)
    {
        setValue("Uri", value);
    }

    public String getSourceUri()
    {
        return (String) getValue("SourceUri");
    }

    /**
     * Boxes the primitive with Boolean.valueOf before storing it, because the property was created
     * with Boolean.class.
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
        // Only Uri is required; SourceUri and the child databases may be absent.
        if (getValue("Uri") == null)
            throw new ValidateException("uri is missing", ValidateException.FailureType.NULL_VALUE, "Uri", this);
    }
}
