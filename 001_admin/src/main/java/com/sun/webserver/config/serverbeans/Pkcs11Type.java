/*
 * Holds the pkcs11 element: an Enabled flag with a registered default of true, repeated CrlPath
 * strings and repeated TokenType children. getEnabled substitutes the default when nothing is
 * stored, and the size methods report the counts from size. Validate enforces nothing.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <pkcs11> element of server.xml. */
public class Pkcs11Type extends ConfigBean
{
    static Vector comparators = new Vector();

    public Pkcs11Type()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(3);
        createProperty("enabled", "Enabled", 197424, Boolean.class);
        createProperty("crl-path", "CrlPath", 65840, String.class);
        createProperty("token", "Token", 66096, TokenType.class);
        // CrlPath and Token are marked as repeated; Enabled is not, yet it is read by index and
        // counted.
        multiple("CrlPath", "Token");
        defaultValue("Enabled", Boolean.TRUE);
    }

    /** A <pkcs11> without an enabled element is enabled: its default is true. */
    public Boolean getEnabled(int index)
    {
        Boolean value = (Boolean) getValue("Enabled", index);
        // Worked case: with no stored flag, getValue gives null and the method returns the
        // default, Boolean.TRUE.
        return value != null ? value : (Boolean) getDefaultValue("Enabled");
    }

    public int sizeEnabled()
    {
        // Counts only stored Enabled values, so a pkcs11 that relies on the default reports the
        // count from size rather than one.
        return size("Enabled");
    }

    public int sizeCrlPath()
    {
        return size("CrlPath");
    }

    /**
     * Appends a token and returns the int from addValue as is.
     */
    public int addToken(TokenType value)
    {
        return addValue("Token", value);
    }

    public TokenType[] getToken()
    {
        return (TokenType[]) getValues("Token");
    }

    public int sizeToken()
    {
        return size("Token");
    }

    public void validate()
        throws ValidateException
    {
    }
}
