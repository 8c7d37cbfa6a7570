/*
 * Carries a cluster's session-replication settings as three properties: an Enabled Boolean and
 * Protocol and Key strings. There are no accessors, and validate imposes no rules.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <session-replication> element of server.xml. */
public class ClusterSessionReplicationType extends ConfigBean
{
    static Vector comparators = new Vector();

    public ClusterSessionReplicationType()
    {
        super(comparators, RUNTIME_VERSION);
        // The count passed here equals the number of createProperty calls that follow.
        initPropertyTables(3);
        createProperty("enabled", "Enabled", 197392, Boolean.class);
        createProperty("protocol", "Protocol", 65808, String.class);
        createProperty("key", "Key", 65808, String.class);
    }

    public void validate()
        throws ValidateException
    {
    }
}
