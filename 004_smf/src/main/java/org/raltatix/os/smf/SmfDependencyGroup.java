/*
 * Reads one dependency property group into typed fields: how its entities are grouped, when to
 * restart, the dependency type, the target FMRIs and an external flag. The constructor walks every
 * property once. It decodes enum-valued properties from the lowercase literal of their first value
 * and converts entity values to FMRIs. Anything unexpected, repeated or missing is only reported
 * on standard output, so absent properties leave their fields null.
 */
package org.raltatix.os.smf;

import java.util.EnumSet;
import java.util.List;

import org.raltatix.os.scf.BooleanValue;
import org.raltatix.os.scf.FMRI;
import org.raltatix.os.scf.FMRIValue;
import org.raltatix.os.scf.Property;
import org.raltatix.os.scf.PropertyGroup;
import org.raltatix.os.scf.ScfException;
import org.raltatix.os.scf.Value;

public class SmfDependencyGroup
	extends SmfPropertyGroup
{
    /**
     * Each constant's literal is its lowercase name, e.g. REQUIRE_ALL decodes from "require_all";
     * the same rule holds for RestartOn and Type.
     */
    public enum Grouping implements SmfEnum {
	REQUIRE_ALL, REQUIRE_ANY, EXCLUDE_ALL, OPTIONAL_ALL;

	public String literal()
	{
	    return name().toLowerCase();
	}
    }
    public enum RestartOn implements SmfEnum {
	ERROR, RESTART, REFRESH, NONE;

	public String literal()
	{
	    return name().toLowerCase();
	}
    }
    public enum Type implements SmfEnum {
	SERVICE, PATH;

	public String literal()
	{
	    return name().toLowerCase();
	}
    }

    /**
     * Properties a complete group must carry; their absence is only reported after the scan.
     */
    private static EnumSet<SmfProperty.PropertyName> desired_ = EnumSet.of(
	    SmfProperty.PropertyName.GROUPING,
	    SmfProperty.PropertyName.RESTART_ON,
	    SmfProperty.PropertyName.TYPE, 
	    SmfProperty.PropertyName.ENTITIES);

    /**
     * Cloned so that adding EXTERNAL here leaves desired_ unchanged; EXTERNAL is accepted but
     * optional.
     */
    private static EnumSet<SmfProperty.PropertyName> allowed_ = desired_.clone();
    static {
	allowed_.add(SmfProperty.PropertyName.EXTERNAL);
    }

    String name_;

    Grouping grouping_;
    RestartOn restartOn_;
    Type type_;
    Boolean external_;
    FMRI[] entities_;

    public SmfDependencyGroup(PropertyGroup pg)
	throws ScfException
    {
	super(pg);

	EnumSet<SmfProperty.PropertyName> haveseen =
	    EnumSet.noneOf(SmfProperty.PropertyName.class);

	name_ = pg.name();

	{
	    for (Property prop : getPG()) {
		SmfProperty.PropertyName name = 
		    (new SmfProperty(prop)).name();

		if (!allowed_.contains(name)) {
		    System.out.println(
			    "Unexpected property in dependency group: " +
			    name.literal());
		    continue;
		}

		// The first occurrence of a property wins; later copies are reported and ignored.
		if (haveseen.contains(name))  {
		    System.out.println(
			    "Duplicate property in dependency group: " +
			    name.literal());
		    continue;
		}

		haveseen.add(name);

		List<Value> values = prop.values();

		switch (name) {
		case GROUPING:
		    // An unknown literal makes decode return null, so the field stays null rather than
		    // failing.
		    grouping_ = SmfEnum.util.decode(Grouping.class, 
			    prop.firstValue().toString());
		    break;
		case RESTART_ON:
		    restartOn_ = SmfEnum.util.decode(RestartOn.class, 
			    prop.firstValue().toString());
		    break;
		case TYPE:
		    type_ = SmfEnum.util.decode(Type.class, 
			    prop.firstValue().toString());
		    break;
		case ENTITIES:
		    // Sized from the value list so every value becomes one FMRI in order; a value that is
		    // not an FMRIValue makes the cast throw ClassCastException.
		    entities_ = new FMRI[values.size()];

		    {
			int i = 0;

			for (Value val : values) {
			    FMRIValue fval = (FMRIValue)val;

			    entities_[i++] = fval.toFMRI();
			}
		    }

		    break;
		case EXTERNAL:
		    external_ = ((BooleanValue)prop.firstValue()).toBoolean();
		    break;
		}
	    }
	}

	if (!haveseen.containsAll(desired_)) {
	    System.out.println("Imcomplete dependency group");
	}
    }

    public Grouping grouping()
    {
	return grouping_;
    }

    public RestartOn restartOn()
    {
	return restartOn_;
    }

    public FMRI[] entities()
    {
	// Returns a copy so callers cannot alter the stored array, and an empty array when no entities
	// property was seen.
	return entities_ == null ? new FMRI[0] : entities_.clone();
    }

    public boolean external()
    {
	// A missing external property counts as false.
	return external_ != null && external_;
    }

    public String toString()
    {
	return name_;
    }
}
