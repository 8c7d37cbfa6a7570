/*
 * A property-free ConfigBean: the constructor registers zero properties after handing the
 * class-wide comparators vector to the superclass, and validate contains no checks, so it never
 * throws.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <include> element of server.xml. */
public class SearchCollectionIncludeType extends ConfigBean
{
    static Vector comparators = new Vector();

    public SearchCollectionIncludeType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(0);
    }

    public void validate()
        throws ValidateException
    {
    }
}
