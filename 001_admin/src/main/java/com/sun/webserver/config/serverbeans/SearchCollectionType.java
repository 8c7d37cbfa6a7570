/*
 * Holds one collection's settings as ten properties, with SearchEventType children under
 * SearchEvent, the only property declared multiple. Accessors read and write by the bean name
 * given as the second createProperty argument, Enabled falls back to its registered default when
 * no value is stored, and validate rejects a collection that has no Name.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <search-collection> element of server.xml. */
public class SearchCollectionType extends ConfigBean
{
    static Vector comparators = new Vector();

    public SearchCollectionType()
    {
        super(comparators, RUNTIME_VERSION);
        // Ten matches the number of createProperty calls below; the second string of each call is
        // the name every accessor in this class uses.
        initPropertyTables(10);
        createProperty("name", "Name", 65840, String.class);
        createProperty("enabled", "Enabled", 197424, Boolean.class);
        createProperty("uri", "Uri", 65840, String.class);
        createProperty("path", "Path", 65840, String.class);
        createProperty("document-root", "DocumentRoot", 65840, String.class);
        createProperty("display-name", "DisplayName", 65840, String.class);
        createProperty("description", "Description", 65840, String.class);
        createProperty("index", "Index", 66096, SearchCollectionIndexType.class);
        createProperty("include", "Include", 66096, SearchCollectionIncludeType.class);
        createProperty("search-event", "SearchEvent", 66096, SearchEventType.class);
        multiple("SearchEvent");
        // getEnabled reads this default back whenever the stored Enabled value is null, so the key
        // here must be the bean name Enabled, not the element name.
        defaultValue("Enabled", Boolean.TRUE);
    }

    public int addName(String value)
    {
        return addValue("Name", value);
    }

    public String getName(int index)
    {
        return (String) getValue("Name", index);
    }

    /** A collection without an enabled element is enabled: its default is true. */
    public Boolean getEnabled(int index)
    {
        Boolean value = (Boolean) getValue("Enabled", index);
        return value != null ? value : (Boolean) getDefaultValue("Enabled");
    }

    public String getPath(int index)
    {
        return (String) getValue("Path", index);
    }

    public void setPath(int index, String value)
    {
        setValue("Path", index, value);
    }

    public String getDocumentRoot(int index)
    {
        return (String) getValue("DocumentRoot", index);
    }

    public int addSearchEvent(SearchEventType value)
    {
        return addValue("SearchEvent", value);
    }

    public SearchEventType[] getSearchEvent()
    {
        return (SearchEventType[]) getValues("SearchEvent");
    }

    public int removeSearchEvent(SearchEventType value)
    {
        return removeValue("SearchEvent", value);
    }

    public void validate()
        throws ValidateException
    {
        // The index-free getValue must return non-null for Name; a missing name raises NULL_VALUE
        // tied to the Name property and this bean, so the caller can report where validation
        // failed.
        if (getValue("Name") == null)
            throw new ValidateException("name is missing", ValidateException.FailureType.NULL_VALUE, "Name", this);
    }
}
