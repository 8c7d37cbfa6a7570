/*
 * Describes one cluster instance by its Host string, an Enabled flag and an optional per-instance
 * session-replication child. ClusterType holds these as its repeated Instance entries. Validate
 * requires Host.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <instance> element of server.xml. */
public class InstanceType extends ConfigBean
{
    static Vector comparators = new Vector();

    public InstanceType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(3);
        createProperty("host", "Host", 65808, String.class);
        createProperty("enabled", "Enabled", 197392, Boolean.class);
        // This child uses InstanceSessionReplicationType, which has no properties, rather than the
        // cluster-level type that carries the protocol and key.
        createProperty("session-replication", "SessionReplication", 66064, InstanceSessionReplicationType.class);
    }

    public String getHost()
    {
        return (String) getValue("Host");
    }

    public void setHost(String value)
    {
        setValue("Host", value);
    }

    /**
     * Boxes the flag with Boolean.valueOf to match the Boolean.class property; no default is
     * registered for it here.
     */
    public void setEnabled(boolean value)
    {
        setValue("Enabled", Boolean.valueOf(value));
    }

    public void validate()
        throws ValidateException
    {
        // An instance without a host fails with NULL_VALUE.
        if (getValue("Host") == null)
            throw new ValidateException("host is missing", ValidateException.FailureType.NULL_VALUE, "Host", this);
    }
}
