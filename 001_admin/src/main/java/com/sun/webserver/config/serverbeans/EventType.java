/*
 * Defines a scheduled event: one or more TimeType entries or an Interval say when it runs, and
 * Command strings or the Reconfig, Restart, RotateLog, RotateAccessLog and UpdateCrl flags say
 * what it does. Each getter reads by index and casts what getValue returns. getEnabled alone falls
 * back to the default registered in the constructor, and the other Boolean getters return the
 * stored value as is. The add, remove and size methods pass the int results of addValue,
 * removeValue and size straight through. Validate enforces nothing.
 */
package com.sun.webserver.config.serverbeans;

import java.math.BigInteger;
import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <event> element of server.xml. */
public class EventType extends ConfigBean
{
    static Vector comparators = new Vector();

    public EventType()
    {
        super(comparators, RUNTIME_VERSION);
        // Nine tables for the nine createProperty calls below.
        initPropertyTables(9);
        createProperty("enabled", "Enabled", 197424, Boolean.class);
        createProperty("time", "Time", 66096, TimeType.class);
        createProperty("interval", "Interval", 65840, BigInteger.class);
        createProperty("command", "Command", 65840, String.class);
        createProperty("reconfig", "Reconfig", 197424, Boolean.class);
        createProperty("restart", "Restart", 197424, Boolean.class);
        createProperty("rotate-log", "RotateLog", 197424, Boolean.class);
        createProperty("rotate-access-log", "RotateAccessLog", 197424, Boolean.class);
        createProperty("update-crl", "UpdateCrl", 197424, Boolean.class);
        // Time and Command are the only properties marked as repeated; the indexed getters for the
        // flags and for Interval still take an index.
        multiple("Time", "Command");
        // This default is what getEnabled falls back on when no Enabled value is stored.
        defaultValue("Enabled", Boolean.TRUE);
    }

    /** An event without an enabled element runs: its default is true. */
    public Boolean getEnabled(int index)
    {
        Boolean value = (Boolean) getValue("Enabled", index);
        // Worked case: an event with no enabled element at index 0 gets null from getValue, so the
        // result is the registered default, Boolean.TRUE; a stored FALSE is returned unchanged.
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

    /**
     * Interval is indexed here but not marked as repeated, so index 0 is the usual read.
     */
    public BigInteger getInterval(int index)
    {
        return (BigInteger) getValue("Interval", index);
    }

    public int sizeInterval()
    {
        return size("Interval");
    }

    /**
     * The returned int comes from addValue as is.
     */
    public int addCommand(String value)
    {
        return addValue("Command", value);
    }

    public String[] getCommand()
    {
        return (String[]) getValues("Command");
    }

    public String getCommand(int index)
    {
        return (String) getValue("Command", index);
    }

    public int removeCommand(String value)
    {
        return removeValue("Command", value);
    }

    public int sizeCommand()
    {
        return size("Command");
    }

    public Boolean getReconfig(int index)
    {
        // There is no default fallback here: whatever getValue returns, null included, reaches the
        // caller.
        return (Boolean) getValue("Reconfig", index);
    }

    public int removeReconfig(Boolean value)
    {
        return removeValue("Reconfig", value);
    }

    /**
     * Returns the count from size("Reconfig"); callers can check it before indexing into
     * getReconfig.
     */
    public int sizeReconfig()
    {
        return size("Reconfig");
    }

    public Boolean getRestart(int index)
    {
        return (Boolean) getValue("Restart", index);
    }

    public int removeRestart(Boolean value)
    {
        return removeValue("Restart", value);
    }

    public int sizeRestart()
    {
        return size("Restart");
    }

    public Boolean getRotateLog(int index)
    {
        return (Boolean) getValue("RotateLog", index);
    }

    public int removeRotateLog(Boolean value)
    {
        return removeValue("RotateLog", value);
    }

    public int sizeRotateLog()
    {
        return size("RotateLog");
    }

    public Boolean getRotateAccessLog(int index)
    {
        return (Boolean) getValue("RotateAccessLog", index);
    }

    public int removeRotateAccessLog(Boolean value)
    {
        return removeValue("RotateAccessLog", value);
    }

    public int sizeRotateAccessLog()
    {
        return size("RotateAccessLog");
    }

    public Boolean getUpdateCrl(int index)
    {
        // As with the other action flags, there is no default, so a missing UpdateCrl entry is
        // returned exactly as getValue yields it.
        return (Boolean) getValue("UpdateCrl", index);
    }

    public int removeUpdateCrl(Boolean value)
    {
        return removeValue("UpdateCrl", value);
    }

    public int sizeUpdateCrl()
    {
        return size("UpdateCrl");
    }

    public void validate()
        throws ValidateException
    {
    }
}
