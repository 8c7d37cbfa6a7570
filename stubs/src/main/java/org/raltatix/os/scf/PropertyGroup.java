/*
 * Stand-in for the operating system's service configuration repository binding
 * (org.raltatix.os.scf): a property group, with its type ("dependency", "framework",
 * "application", ...) and its properties in the order they were written.
 */
package org.raltatix.os.scf;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class PropertyGroup implements Iterable<Property>
{
    private final String name_;
    private final String type_;
    private final Map<String, Property> properties_ = new LinkedHashMap<String, Property>();

    PropertyGroup(String name, String type)
    {
	name_ = name;
	type_ = type;
    }

    public String name()
    {
	return name_;
    }

    public String type()
    {
	return type_;
    }

    public Property property(String name)
	throws ScfException
    {
	Property property = properties_.get(name);

	if (property == null)
	    throw new ScfException("No property " + name + " in property group " + name_);

	return property;
    }

    public Iterator<Property> iterator()
    {
	return Collections.unmodifiableCollection(properties_.values()).iterator();
    }

    Property addProperty(String name, String type)
	throws ScfException
    {
	if (properties_.containsKey(name))
	    throw new ScfException("Duplicate property " + name_ + "/" + name);

	Property property = new Property(name, type);

	properties_.put(name, property);
	return property;
    }

    /** Adds a property unless one of that name is there already. */
    void inherit(Property property)
    {
	properties_.putIfAbsent(property.name(), property);
    }
}
