/*
 * Stand-in for the operating system's service configuration repository binding
 * (org.raltatix.os.scf): an instance of a service. Its composed view of a property group holds
 * the instance's properties and, where the instance has none of that name, its service's.
 */
package org.raltatix.os.scf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Instance extends PGCreator
{
    private final Service service_;
    private final String name_;

    Instance(Service service, String name)
    {
	service_ = service;
	name_ = name;
    }

    public String name()
    {
	return name_;
    }

    public Service service()
    {
	return service_;
    }

    public String fmri()
    {
	return service_.fmri() + ":" + name_;
    }

    public PropertyGroup composed_pg(String name)
	throws ScfException
    {
	PropertyGroup pg = compose(name);

	if (pg == null)
	    throw new ScfException("No property group " + name + " in " + fmri());

	return pg;
    }

    /** The composed property groups of the given type, the service's names first. */
    public Iterator<PropertyGroup> composed_pgs(String type)
    {
	Set<String> names = new LinkedHashSet<String>(service_.pgs_.keySet());
	List<PropertyGroup> pgs = new ArrayList<PropertyGroup>();

	names.addAll(pgs_.keySet());

	for (String name : names) {
	    PropertyGroup pg = compose(name);

	    if (pg.type().equals(type))
		pgs.add(pg);
	}

	return pgs.iterator();
    }

    private PropertyGroup compose(String name)
    {
	PropertyGroup own = pgs_.get(name);
	PropertyGroup inherited = service_.pgs_.get(name);

	if (own == null || inherited == null)
	    return own != null ? own : inherited;

	PropertyGroup pg = new PropertyGroup(name, own.type());

	for (Property property : own)
	    pg.inherit(property);
	for (Property property : inherited)
	    pg.inherit(property);

	return pg;
    }
}
