/*
 * Describes an event with an Enabled flag defaulting to true, a list of TimeType entries, a
 * BigInteger Interval, a Reindex flag and an AddDocumentsType child. Each size method counts the
 * stored entries of its property, so callers can check it before reading by index; getEnabled
 * substitutes the default when nothing is stored, and validate never throws.
 */
package com.sun.webserver.config.serverbeans;

import java.math.BigInteger;
import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <search-event> element of server.xml. */
public class SearchEventType extends ConfigBean
{
    static Vector comparators = new Vector();

    public SearchEventType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(5);
        createProperty("enabled", "Enabled", 197424, Boolean.class);
        createProperty("time", "Time", 66096, TimeType.class);
        createProperty("interval", "Interval", 65840, BigInteger.class);
        createProperty("reindex", "Reindex", 197424, Boolean.class);
        createProperty("add-documents", "AddDocuments", 66096, AddDocumentsType.class);
        // Time is the only property declared multiple here; addTime, getTime and removeTime work
        // on that list of TimeType beans.
        multiple("Time");
        defaultValue("Enabled", Boolean.TRUE);
    }

    /** An event without an enabled element runs: its default is true. */
    public Boolean getEnabled(int index)
    {
        Boolean value = (Boolean) getValue("Enabled", index);
        return value != null ? value : (Boolean) getDefaultValue("Enabled");
    }

    public int addTime(TimeType value)
    {
        return addValue("Time", value);
    }

    public TimeType[] getTime()
    {
        return (TimeType[]) getValues("Time");
    }

    public int removeTime(TimeType value)
    {
        return removeValue("Time", value);
    }

    public int sizeTime()
    {
        return size("Time");
    }

    public BigInteger getInterval(int index)
    {
        return (BigInteger) getValue("Interval", index);
    }

    public int sizeInterval()
    {
        return size("Interval");
    }

    public Boolean getReindex(int index)
    {
        // Reindex has no registered default, so this returns whatever getValue yields, null
        // included, unlike getEnabled.
        return (Boolean) getValue("Reindex", index);
    }

    public int sizeReindex()
    {
        return size("Reindex");
    }

    public int addAddDocuments(AddDocumentsType value)
    {
        return addValue("AddDocuments", value);
    }

    public AddDocumentsType getAddDocuments(int index)
    {
        return (AddDocumentsType) getValue("AddDocuments", index);
    }

    public int sizeAddDocuments()
    {
        return size("AddDocuments");
    }

    public void validate()
        throws ValidateException
    {
    }
}
