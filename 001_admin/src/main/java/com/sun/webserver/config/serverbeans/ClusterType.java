/*
 * Describes a cluster as a ConfigBean holding LocalHost strings, InstanceType children and
 * ClusterSessionReplicationType children, each stored under its property name. Callers reach these
 * values through the typed wrappers, which cast what getValue or getValues return to the declared
 * class. Only Instance is marked as repeated in the constructor. Validate adds no checks.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <cluster> element of server.xml. */
public class ClusterType extends ConfigBean
{
    static Vector comparators = new Vector();

    public ClusterType()
    {
        super(comparators, RUNTIME_VERSION);
        // Three tables for the three createProperty calls below; each maps an XML element name to
        // the bean property name that the accessors use.
        initPropertyTables(3);
        createProperty("local-host", "LocalHost", 65840, String.class);
        createProperty("instance", "Instance", 66096, InstanceType.class);
        createProperty("session-replication", "SessionReplication", 66096, ClusterSessionReplicationType.class);
        // Only Instance is listed here; LocalHost and SessionReplication are not passed to
        // multiple, even though both have array or indexed accessors.
        multiple("Instance");
    }

    public String getLocalHost(int index)
    {
        return (String) getValue("LocalHost", index);
    }

    /**
     * Passes the int result of removeValue straight to the caller; its meaning is set by
     * ConfigBean.
     */
    public int removeLocalHost(String value)
    {
        return removeValue("LocalHost", value);
    }

    /**
     * Replaces the LocalHost values with the whole array in one setValue call, rather than adding
     * one entry.
     */
    public void setLocalHost(String[] value)
    {
        setValue("LocalHost", value);
    }

    public int addInstance(InstanceType value)
    {
        return addValue("Instance", value);
    }

    public InstanceType[] getInstance()
    {
        // The cast depends on getValues returning an array whose runtime type is InstanceType[],
        // which matches the class given when the property was created.
        return (InstanceType[]) getValues("Instance");
    }

    public int removeInstance(InstanceType value)
    {
        return removeValue("Instance", value);
    }

    public int addSessionReplication(ClusterSessionReplicationType value)
    {
        return addValue("SessionReplication", value);
    }

    public ClusterSessionReplicationType[] getSessionReplication()
    {
        return (ClusterSessionReplicationType[]) getValues("SessionReplication");
    }

    /**
     * Indexed form of the array getter above; index 0 reads the first session-replication child.
     */
    public ClusterSessionReplicationType getSessionReplication(int index)
    {
        return (ClusterSessionReplicationType) getValue("SessionReplication", index);
    }

    public void validate()
        throws ValidateException
    {
    }
}
