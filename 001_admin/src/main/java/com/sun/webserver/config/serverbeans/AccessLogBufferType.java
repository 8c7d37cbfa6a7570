/*
 * Bean for an element with no properties of its own: initPropertyTables(0) registers none and
 * validate accepts any state, so ConfigBean finds nothing to edit.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <access-log-buffer> element of server.xml. */
public class AccessLogBufferType extends ConfigBean
{
    /**
     * Empty and static, so every instance passes the same comparator list to BaseBean.
     */
    static Vector comparators = new Vector();

    public AccessLogBufferType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(0);
    }

    public void validate()
        throws ValidateException
    {
    }
}
