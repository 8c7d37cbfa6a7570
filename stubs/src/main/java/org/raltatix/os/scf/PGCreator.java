/*
 * Stand-in for the operating system's service configuration repository binding
 * (org.raltatix.os.scf): what holds property groups, a service or an instance.
 */
package org.raltatix.os.scf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class PGCreator
{
    final Map<String, PropertyGroup> pgs_ = new LinkedHashMap<String, PropertyGroup>();

    /** The canonical FMRI, as FMRI.toString() gives it. */
    public abstract String fmri();

    public PropertyGroup pg(String name)
	throws ScfException
    {
	PropertyGroup pg = pgs_.get(name);

	if (pg == null)
	    throw new ScfException("No property group " + name + " in " + fmri());

	return pg;
    }

    /** The property groups of the given type, in the order they were written. */
    public Iterator<PropertyGroup> pgs(String type)
    {
	List<PropertyGroup> pgs = new ArrayList<PropertyGroup>();

	for (PropertyGroup pg : pgs_.values()) {
	    if (pg.type().equals(type))
		pgs.add(pg);
	}

	return pgs.iterator();
    }

    PropertyGroup addPG(String name, String type)
	throws ScfException
    {
	if (pgs_.containsKey(name))
	    throw new ScfException("Duplicate property group " + name + " in " + fmri());

	PropertyGroup pg = new PropertyGroup(name, type);

	pgs_.put(name, pg);
	return pg;
    }
}
