/*
 * Stand-in for the operating system's service configuration repository binding
 * (org.raltatix.os.scf): a typed property, an ordered list of values of its type.
 */
package org.raltatix.os.scf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class Property
{
    static final Set<String> TYPES = Set.of("boolean", "count", "integer", "time", "astring",
	"ustring", "opaque", "host", "hostname", "net_address", "net_address_v4",
	"net_address_v6", "uri", "fmri");

    private final String name_;
    private final String type_;
    private final List<Value> values_ = new ArrayList<Value>();

    Property(String name, String type)
	throws ScfException
    {
	if (!TYPES.contains(type))
	    throw new ScfException("Unknown property type: " + type);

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

    public List<Value> values()
    {
	return Collections.unmodifiableList(values_);
    }

    public Value firstValue()
	throws ScfException
    {
	if (values_.isEmpty())
	    throw new ScfException("Property " + name_ + " has no value");

	return values_.get(0);
    }

    void addValue(String literal)
	throws ScfException
    {
	switch (type_) {
	case "fmri":
	    values_.add(new FMRIValue(FMRI.parse(literal)));
	    return;
	case "boolean":
	    if (!literal.equals("true") && !literal.equals("false"))
		throw new ScfException("Not a boolean: " + literal);
	    values_.add(new BooleanValue(Boolean.parseBoolean(literal)));
	    return;
	case "count":
	case "integer":
	    try {
		Long.parseLong(literal);
	    } catch (NumberFormatException e) {
		throw new ScfException("Not a number: " + literal);
	    }
	}

	values_.add(new Value(literal));
    }
}
