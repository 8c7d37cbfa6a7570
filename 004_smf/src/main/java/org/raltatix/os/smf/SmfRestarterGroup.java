package org.raltatix.os.smf;

import org.raltatix.os.scf.PropertyGroup;
import org.raltatix.os.scf.ScfException;

/**
 * Wraps an instance's restarter property group, where its restarter keeps its run state.
 */
public class SmfRestarterGroup
	extends SmfPropertyGroup
{
    public enum State implements SmfEnum {
	UNINIT("uninitialized"), MAINT("maintenance"), OFFLINE("offline"),
	DISABLED("disabled"), ONLINE("online"), DEGRADED("degraded"),
	LEGACY_RUN("legacy_run");

	private String literal_;

	State(String literal)
	{
	    literal_ = literal;
	}

	public String literal()
	{
	    return literal_;
	}
    }

    public SmfRestarterGroup(PropertyGroup pg)
    {
	super(pg);
    }

    /**
     * Throws ScfException when the state is missing or not a known state.
     */
    public State state()
	throws ScfException
    {
	String literal = getPG().property(
	    SmfProperty.PropertyName.STATE.literal()).firstValue().toString();
	State state = SmfEnum.util.decode(State.class, literal);

	if (state == null)
	    throw new ScfException("Unknown state: " + literal);

	return state;
    }
}
