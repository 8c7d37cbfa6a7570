/*
 * Configures SSL for an element: an Enabled flag defaulting to true, a list of server certificate
 * nicknames, and two cipher beans, Ssl2CiphersType and Ssl3TlsCiphersType, each read and replaced
 * by index. It overrides holdsDefaultsOnly to report false, and validate never throws.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <ssl> element of server.xml. */
public class SslType extends ConfigBean
{
    static Vector comparators = new Vector();

    public SslType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(4);
        createProperty("enabled", "Enabled", 197424, Boolean.class);
        createProperty("server-cert-nickname", "ServerCertNickname", 65840, String.class);
        createProperty("ssl2-ciphers", "Ssl2Ciphers", 66096, Ssl2CiphersType.class);
        createProperty("ssl3-tls-ciphers", "Ssl3TlsCiphers", 66096, Ssl3TlsCiphersType.class);
        multiple("ServerCertNickname");
        defaultValue("Enabled", Boolean.TRUE);
    }

    public Boolean[] getEnabled()
    {
        // Returns the stored values as an array and applies no default itself, unlike
        // getEnabled(int).
        return (Boolean[]) getValues("Enabled");
    }

    /** An <ssl> without an enabled element is on: its default is true. */
    public Boolean getEnabled(int index)
    {
        Boolean value = (Boolean) getValue("Enabled", index);
        // Example: with no enabled element, getValue gives null and the TRUE registered in the
        // constructor is returned.
        return value != null ? value : (Boolean) getDefaultValue("Enabled");
    }

    public String[] getServerCertNickname()
    {
        return (String[]) getValues("ServerCertNickname");
    }

    public int removeServerCertNickname(String value)
    {
        // ServerCertNickname is declared multiple, so removal works on one string of the list; the
        // int result is whatever removeValue reports.
        return removeValue("ServerCertNickname", value);
    }

    public int sizeServerCertNickname()
    {
        return size("ServerCertNickname");
    }

    public Ssl2CiphersType getSsl2Ciphers(int index)
    {
        return (Ssl2CiphersType) getValue("Ssl2Ciphers", index);
    }

    public void setSsl2Ciphers(int index, Ssl2CiphersType value)
    {
        setValue("Ssl2Ciphers", index, value);
    }

    public Ssl3TlsCiphersType getSsl3TlsCiphers(int index)
    {
        return (Ssl3TlsCiphersType) getValue("Ssl3TlsCiphers", index);
    }

    public void setSsl3TlsCiphers(int index, Ssl3TlsCiphersType value)
    {
        setValue("Ssl3TlsCiphers", index, value);
    }

    /** <ssl> switches SSL on by being there: it stays even with defaults only. */
    protected boolean holdsDefaultsOnly()
    {
        return false;
    }

    public void validate()
        throws ValidateException
    {
    }
}
