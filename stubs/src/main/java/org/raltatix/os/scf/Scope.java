/*
 * Stand-in for the operating system's service configuration repository binding
 * (org.raltatix.os.scf): a scope, which holds services by their names ("network/ssh").
 */
package org.raltatix.os.scf;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class Scope
{
    private final String name_;
    private final Map<String, Service> services_ = new LinkedHashMap<String, Service>();

    Scope(String name)
    {
	name_ = name;
    }

    public String name()
    {
	return name_;
    }

    public Service service(String name)
	throws ScfException
    {
	Service service = services_.get(name);

	if (service == null)
	    throw new ScfException("No service " + name + " in scope " + name_);

	return service;
    }

    public Iterator<Service> services()
    {
	return Collections.unmodifiableCollection(services_.values()).iterator();
    }

    Service addService(String name)
    {
	return services_.computeIfAbsent(name, n -> new Service(this, n));
    }
}
