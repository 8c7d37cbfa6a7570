package org.raltatix.os.smf;

import org.raltatix.os.scf.Property;

/**
 * Wraps a repository property, naming it by the properties this package knows.
 */
public class SmfProperty {

    public enum PropertyName implements SmfEnum {
	GROUPING, RESTART_ON, TYPE, ENTITIES, EXTERNAL, STATE,
	/** Any name not listed above. */
	UNKNOWN;

	public String literal()
	{
	    return name().toLowerCase();
	}
    }

    private Property prop_;

    public SmfProperty(Property prop)
    {
	prop_ = prop;
    }

    public PropertyName name()
    {
	PropertyName name = SmfEnum.util.decode(PropertyName.class, prop_.name());

	return name == null ? PropertyName.UNKNOWN : name;
    }
}
