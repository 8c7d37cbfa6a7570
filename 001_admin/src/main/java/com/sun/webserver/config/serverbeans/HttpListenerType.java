/*
 * Represents one HTTP listener: its Name, Enabled flag, Ip, Port as a BigInteger, ServerName,
 * default virtual server name and an optional SslType child. The constructor registers defaults
 * for Ip and Enabled. Validate requires Name. The getters cast the stored value to the class
 * declared for each property.
 */
package com.sun.webserver.config.serverbeans;

import java.math.BigInteger;
import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <http-listener> element of server.xml. */
public class HttpListenerType extends ConfigBean
{
    static Vector comparators = new Vector();

    public HttpListenerType()
    {
        super(comparators, RUNTIME_VERSION);
        // Seven tables for the seven createProperty calls below.
        initPropertyTables(7);
        createProperty("name", "Name", 65808, String.class);
        createProperty("enabled", "Enabled", 197392, Boolean.class);
        createProperty("ip", "Ip", 65808, String.class);
        createProperty("port", "Port", 65808, BigInteger.class);
        createProperty("server-name", "ServerName", 65808, String.class);
        createProperty("default-virtual-server-name", "DefaultVirtualServerName", 65808, String.class);
        createProperty("ssl", "Ssl", 66064, SslType.class);
        // a listener without an ip listens on every address
        defaultValue("Ip", "*");
        // Registers the other default: a listener with no enabled flag has Boolean.TRUE to fall
        // back on.
        defaultValue("Enabled", Boolean.TRUE);
    }

    public String getName()
    {
        return (String) getValue("Name");
    }

    public String getIp()
    {
        // Reads the stored value with no explicit default lookup, unlike the getEnabled helpers in
        // EventType and Pkcs11Type.
        return (String) getValue("Ip");
    }

    public BigInteger getPort()
    {
        // Port is held as a BigInteger because the property was created with BigInteger.class, so
        // callers must narrow it themselves before using it as an int.
        return (BigInteger) getValue("Port");
    }

    public String getDefaultVirtualServerName()
    {
        return (String) getValue("DefaultVirtualServerName");
    }

    public SslType getSsl()
    {
        return (SslType) getValue("Ssl");
    }

    public void validate()
        throws ValidateException
    {
        // Name is the only required attribute; Port and Ip may be absent here.
        if (getValue("Name") == null)
            throw new ValidateException("name is missing", ValidateException.FailureType.NULL_VALUE, "Name", this);
    }
}
