package org.raltatix.os.smf;

import java.util.Collections;
import java.util.List;

import org.raltatix.os.scf.Instance;
import org.raltatix.os.scf.ScfException;

/**
 * A service instance. Its dependencies are the dependency groups of its composed view, so those
 * declared on its service apply to it too.
 */
public class SmfInstance
	extends SmfDependent
{
    private Instance instance_;

    SmfInstance(Instance instance)
    {
	instance_ = instance;
    }

    public Instance getInstance()
    {
	return instance_;
    }

    public String getFMRI()
    {
	return instance_.fmri();
    }

    public SmfRestarterGroup.State getState()
	throws ScfException
    {
	return new SmfRestarterGroup(instance_.pg("restarter")).state();
    }

    public List<SmfDependencyGroup> dependencies()
	throws ScfException
    {
	return dependencies(instance_.composed_pgs("dependency"));
    }

    /**
     * True when the instance is online or degraded.
     */
    public boolean isSatisfied()
    {
	try {
	    SmfRestarterGroup.State state = getState();

	    return state == SmfRestarterGroup.State.ONLINE ||
		state == SmfRestarterGroup.State.DEGRADED;
	} catch (ScfException e) {
	    return false;
	}
    }

    public List<SmfInstance> instances()
    {
	return Collections.singletonList(this);
    }

    public String toString()
    {
	return getFMRI();
    }
}
