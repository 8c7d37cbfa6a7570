/*
 * Holds one repository property group and hands it to subclasses through getPG for reading its
 * properties.
 */
package org.raltatix.os.smf;

import org.raltatix.os.scf.PropertyGroup;

/**
 * Wraps a repository property group.
 */
public class SmfPropertyGroup {

    private PropertyGroup pg_;

    public SmfPropertyGroup(PropertyGroup pg)
    {
	pg_ = pg;
    }

    public PropertyGroup getPG()
    {
	return pg_;
    }
}
