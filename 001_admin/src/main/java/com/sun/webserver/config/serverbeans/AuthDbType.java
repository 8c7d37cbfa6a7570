/*
 * Bean for an auth-db element: name, enabled, url and auth-expiring-url values plus repeatable
 * EncodablePropertyType children kept under the Java name ElementProperty. Enabled defaults to
 * TRUE, and validate requires Name.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <auth-db> element of server.xml. */
public class AuthDbType extends ConfigBean
{
    static Vector comparators = new Vector();

    public AuthDbType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(5);
        createProperty("name", "Name", 65840, String.class);
        createProperty("enabled", "Enabled", 197424, Boolean.class);
        createProperty("url", "Url", 65840, String.class);
        createProperty("auth-expiring-url", "AuthExpiringUrl", 65840, String.class);
        // The XML name "property" also resolves here because findProp tries "Element" + name, and
        // multiple() makes isMultiple answer true.
        createProperty("property", "ElementProperty", 66096, EncodablePropertyType.class);
        multiple("ElementProperty");
        defaultValue("Enabled", Boolean.TRUE);
    }

    public String getName(int index)
    {
        // Indexed BaseBean read: unlike ConfigBean.getValue(name), it does not fall back to a
        // default.
        return (String) getValue("Name", index);
    }

    public String getUrl(int index)
    {
        return (String) getValue("Url", index);
    }

    public int addElementProperty(EncodablePropertyType value)
    {
        // ConfigBean.addValue appends when the property is indexed; otherwise it replaces the
        // single value and returns 0.
        return addValue("ElementProperty", value);
    }

    public EncodablePropertyType[] getElementProperty()
    {
        return (EncodablePropertyType[]) getValues("ElementProperty");
    }

    public int removeElementProperty(EncodablePropertyType value)
    {
        return removeValue("ElementProperty", value);
    }

    public void validate()
        throws ValidateException
    {
        // Name has no default, so this single-value read is null whenever the element lacks a
        // name.
        if (getValue("Name") == null)
            throw new ValidateException("name is missing", ValidateException.FailureType.NULL_VALUE, "Name", this);
    }
}
