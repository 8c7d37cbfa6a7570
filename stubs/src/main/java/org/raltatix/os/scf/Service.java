/*
 * Stand-in for the operating system's service configuration repository binding
 * (org.raltatix.os.scf): a service, with its own property groups and its instances.
 */
package org.raltatix.os.scf;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class Service extends PGCreator
{
    private final String name_;
    private final String fmri_;
    private final Map<String, Instance> instances_ = new LinkedHashMap<String, Instance>();

    Service(Scope scope, String name)
    {
	name_ = name;
	fmri_ = FMRI.prefix(scope.name()) + name;
    }

    public String name()
    {
	return name_;
    }

    public String fmri()
    {
	return fmri_;
    }

    public Instance instance(String name)
	throws ScfException
    {
	Instance instance = instances_.get(name);

	if (instance == null)
	    throw new ScfException("No instance " + name + " of " + fmri_);

	return instance;
    }

    public Iterator<Instance> instances()
	throws ScfException
    {
	return Collections.unmodifiableCollection(instances_.values()).iterator();
    }

    Instance addInstance(String name)
    {
	return instances_.computeIfAbsent(name, n -> new Instance(this, n));
    }
}
