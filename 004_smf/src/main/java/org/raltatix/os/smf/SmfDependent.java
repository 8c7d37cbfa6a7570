/*
 * Turns SCF service and instance handles into SmfService or SmfInstance wrappers, optionally
 * through a shared static cache keyed by FMRI string. One factory takes an existing instance or
 * service. The other resolves an FMRI through handle, scope, service and instance, returning null
 * on a non-service FMRI or any lookup failure. Both factories and the cache reset share one class
 * lock, and the cached paths call the uncached ones to build missing entries.
 */
package org.raltatix.os.smf;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.raltatix.os.scf.FMRI;
import org.raltatix.os.scf.Handle;
import org.raltatix.os.scf.Instance;
import org.raltatix.os.scf.PGCreator;
import org.raltatix.os.scf.PropertyGroup;
import org.raltatix.os.scf.ScfException;
import org.raltatix.os.scf.Scope;
import org.raltatix.os.scf.Service;

public abstract class SmfDependent
	implements SmfDependency
{
    SmfDependent()
    {
    }

    /**
     * Shared by both create methods; a null result is stored too, but since get then returns null
     * it is rebuilt on the next request.
     */
    static HashMap<String, SmfDependent> hash_ =
	new HashMap<String, SmfDependent>();

    public static synchronized SmfDependent create(PGCreator creator,
	    boolean cache)
    {
	if (!cache) {
	    // Anything that is not an Instance is treated as a Service.
	    if (creator instanceof Instance)
		return new SmfInstance((Instance)creator);

	    assert creator instanceof Service;
	    return new SmfService((Service)creator);
	}

	SmfDependent dependent = hash_.get(creator.fmri());

	if (dependent == null) {
	    dependent = create(creator, false);
	    hash_.put(creator.fmri(), dependent);
	}

	return dependent;
    }

    public static synchronized SmfDependent create(Handle handle, FMRI fmri,
	    boolean cache)
    {
	if (!cache) {
	    // Only service FMRIs naming a whole service or one instance can be resolved; other kinds
	    // yield null.
	    if (fmri.getType() != FMRI.Type.SERVICE)
		    return null;

	    FMRI.SvcType type = fmri.getSvcType();

	    if (type != FMRI.SvcType.INSTANCE && type != FMRI.SvcType.SERVICE)
		return null;

	    Scope scope;

	    try {
		scope = handle.scope(fmri.getScope());
	    } catch (ScfException e)  {
		System.out.println("Bad Scope: " + fmri.getScope());
		return null;
	    }

	    Service service;

	    try {
		service = scope.service(fmri.getService());
	    } catch (ScfException e) {
		System.out.println("Bad Service: " + fmri.getService());
		return null;
	    }

	    if (type == FMRI.SvcType.SERVICE)
		return create(service, false);

	    Instance instance;

	    try {
		instance = service.instance(fmri.getInstance());
	    } catch (ScfException e) {
		System.out.println("Bad Instance: " + fmri.getInstance());
		return null;
	    }

	    return create(instance, false);
	}

	SmfDependent dependent = hash_.get(fmri.toString());

	if (dependent == null) {
	    dependent = create(handle, fmri, false);
	    hash_.put(fmri.toString(), dependent);
	}

	return dependent;
    }

    public static synchronized void reset_cache()
    {
	hash_.clear();
    }

    public abstract List<SmfDependencyGroup> dependencies()
	throws ScfException;

    /**
     * Wraps each property group from the iterator in order; an exception from any group abandons
     * the whole list.
     */
    Vector<SmfDependencyGroup> dependencies(
	Iterator<PropertyGroup> iterator)
	throws ScfException
    {
	Vector<SmfDependencyGroup> deps = new Vector<SmfDependencyGroup>();

	while (iterator.hasNext()) {
	    PropertyGroup pg = iterator.next();

	    deps.add(new SmfDependencyGroup(pg));
	}

	return deps;
    }
}
