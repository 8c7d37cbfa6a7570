package org.raltatix.os.smf;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.raltatix.os.scf.Instance;
import org.raltatix.os.scf.ScfException;
import org.raltatix.os.scf.Service;

/**
 * A service. A dependency on it stands for its instances.
 */
public class SmfService
	extends SmfDependent
{
    private Service service_;

    SmfService(Service service)
    {
	service_ = service;
    }

    public Service getService()
    {
	return service_;
    }

    public String getFMRI()
    {
	return service_.fmri();
    }

    public List<SmfDependencyGroup> dependencies()
	throws ScfException
    {
	return dependencies(service_.pgs("dependency"));
    }

    /**
     * True when any of its instances is satisfied.
     */
    public boolean isSatisfied()
    {
	try {
	    for (SmfInstance instance : instances()) {
		if (instance.isSatisfied())
		    return true;
	    }
	} catch (ScfException e) {
	}

	return false;
    }

    /**
     * Its instances, taken from the cache that create() keeps.
     */
    public List<SmfInstance> instances()
	throws ScfException
    {
	List<SmfInstance> instances = new LinkedList<SmfInstance>();

	for (Iterator<Instance> it = service_.instances(); it.hasNext(); )
	    instances.add((SmfInstance)create(it.next(), true));

	return instances;
    }

    public String toString()
    {
	return getFMRI();
    }
}
