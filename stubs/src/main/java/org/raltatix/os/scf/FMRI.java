/*
 * Stand-in for the operating system's service configuration repository binding
 * (org.raltatix.os.scf): a Fault Managed Resource Identifier. An svc: FMRI names a scope, service,
 * instance, property group or property (svc://scope/service:instance/:properties/pg/property); a
 * file: FMRI names a path. An FMRI without a scope names the local scope, "localhost". toString()
 * gives one canonical form, which drops the local scope.
 */
package org.raltatix.os.scf;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FMRI
{
    public enum Type { SERVICE, FILE }

    public enum SvcType { SCOPE, SERVICE, INSTANCE, PG, PROPERTY }

    static final String LOCAL_SCOPE = "localhost";

    private static final String NAME = "[-\\w.,+]+";
    private static final Pattern SVC = Pattern.compile("svc:/(?:/(" + NAME + ")/)?"
	+ "(" + NAME + "(?:/" + NAME + ")*)?(?::(" + NAME + "))?"
	+ "(?:/:properties/(" + NAME + ")(?:/(" + NAME + "))?)?");
    private static final Pattern FILE = Pattern.compile("file://(" + NAME + ")?(/.*)");

    private final Type type_;
    private final SvcType svcType_;
    private final String scope_;
    private final String service_;      // the path, for a file FMRI
    private final String instance_;
    private final String pg_;
    private final String property_;

    private FMRI(Type type, SvcType svcType, String scope, String service,
	String instance, String pg, String property)
    {
	type_ = type;
	svcType_ = svcType;
	scope_ = scope == null ? LOCAL_SCOPE : scope;
	service_ = service;
	instance_ = instance;
	pg_ = pg;
	property_ = property;
    }

    public static FMRI parse(String fmri)
	throws ScfException
    {
	Matcher m = FILE.matcher(fmri);

	if (m.matches())
	    return new FMRI(Type.FILE, null, m.group(1), m.group(2), null, null, null);

	m = SVC.matcher(fmri);

	// An instance or a property group needs a service.
	if (!m.matches() || (m.group(2) == null && (m.group(3) != null || m.group(4) != null)))
	    throw new ScfException("Bad FMRI: " + fmri);

	SvcType type = m.group(5) != null ? SvcType.PROPERTY
	    : m.group(4) != null ? SvcType.PG
	    : m.group(3) != null ? SvcType.INSTANCE
	    : m.group(2) != null ? SvcType.SERVICE : SvcType.SCOPE;

	return new FMRI(Type.SERVICE, type, m.group(1), m.group(2), m.group(3),
	    m.group(4), m.group(5));
    }

    static String prefix(String scope)
    {
	return LOCAL_SCOPE.equals(scope) ? "svc:/" : "svc://" + scope + "/";
    }

    public Type getType()
    {
	return type_;
    }

    /** Null for a file FMRI. */
    public SvcType getSvcType()
    {
	return svcType_;
    }

    public String getScope()
    {
	return scope_;
    }

    public String getService()
    {
	return service_;
    }

    public String getInstance()
    {
	return instance_;
    }

    public String toString()
    {
	if (type_ == Type.FILE)
	    return "file://" + scope_ + service_;

	StringBuilder s = new StringBuilder(prefix(scope_));

	if (service_ != null)
	    s.append(service_);
	if (instance_ != null)
	    s.append(':').append(instance_);
	if (pg_ != null)
	    s.append("/:properties/").append(pg_);
	if (property_ != null)
	    s.append('/').append(property_);

	return s.toString();
    }
}
