/*
 * Stand-in for the operating system's service configuration repository binding
 * (org.raltatix.os.scf): the handle on the repository. The repository lives in memory and is
 * read from a text file that a user writes:
 *
 *   # a comment                        blank lines and text after a '#' are skipped
 *   [svc:/network/telnet:default]      a section per service or instance (its service is implied)
 *   net            dependency          a property group of the section: name and type
 *   net/entities   fmri   svc:/network/loopback "svc:/network/inetd:default"
 *                                      a property: group/name, value type, values ("" quotes)
 *
 * The repository does not change once loaded.
 */
package org.raltatix.os.scf;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Handle
{
    private final Map<String, Scope> scopes_ = new LinkedHashMap<String, Scope>();

    private Handle()
    {
	scopes_.put(FMRI.LOCAL_SCOPE, new Scope(FMRI.LOCAL_SCOPE));
    }

    public Scope scope(String name)
	throws ScfException
    {
	Scope scope = scopes_.get(name);

	if (scope == null)
	    throw new ScfException("No scope " + name);

	return scope;
    }

    public Iterator<Scope> scopes()
    {
	return Collections.unmodifiableCollection(scopes_.values()).iterator();
    }

    public static Handle load(Reader reader)
	throws IOException, ScfException
    {
	Handle handle = new Handle();
	BufferedReader in = new BufferedReader(reader);
	PGCreator section = null;
	String line;

	for (int n = 1; (line = in.readLine()) != null; n++) {
	    try {
		List<String> words = words(line);

		if (words.isEmpty())
		    continue;

		String first = words.get(0);
		int slash = first.indexOf('/');

		if (first.startsWith("[") && first.endsWith("]") && words.size() == 1) {
		    section = handle.add(FMRI.parse(first.substring(1, first.length() - 1)));
		} else if (section == null) {
		    throw new ScfException("Expected a section: [fmri]");
		} else if (slash < 0) {
		    if (words.size() != 2)
			throw new ScfException("Expected a property group: name type");

		    section.addPG(first, words.get(1));
		} else {
		    if (words.size() < 2)
			throw new ScfException("Expected a property: pg/name type value...");

		    Property property = section.pg(first.substring(0, slash))
			.addProperty(first.substring(slash + 1), words.get(1));

		    for (String value : words.subList(2, words.size()))
			property.addValue(value);
		}
	    } catch (ScfException e) {
		throw new ScfException("line " + n + ": " + e.getMessage());
	    }
	}

	return handle;
    }

    private PGCreator add(FMRI fmri)
	throws ScfException
    {
	if (fmri.getSvcType() != FMRI.SvcType.SERVICE && fmri.getSvcType() != FMRI.SvcType.INSTANCE)
	    throw new ScfException("A section names a service or an instance: " + fmri);

	Service service = scopes_.computeIfAbsent(fmri.getScope(), Scope::new)
	    .addService(fmri.getService());

	return fmri.getInstance() == null ? service : service.addInstance(fmri.getInstance());
    }

    /** Splits a line into whitespace-separated words; "" quote a word, '#' starts a comment. */
    private static List<String> words(String line)
	throws ScfException
    {
	List<String> words = new ArrayList<String>();
	int i = 0;

	while (true) {
	    while (i < line.length() && Character.isWhitespace(line.charAt(i)))
		i++;

	    if (i == line.length() || line.charAt(i) == '#')
		return words;

	    int start = i;

	    if (line.charAt(i) == '"') {
		i = line.indexOf('"', start + 1);

		if (i < 0)
		    throw new ScfException("Unterminated quote");

		words.add(line.substring(start + 1, i++));
	    } else {
		while (i < line.length() && !Character.isWhitespace(line.charAt(i)))
		    i++;

		words.add(line.substring(start, i));
	    }
	}
    }
}
