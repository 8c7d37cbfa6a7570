/*
 * Holds four time fields, TimeOfDay, DayOfWeek and Month as strings and DayOfMonth as a
 * BigInteger, each with an index-free getter and setter; no defaults are registered and validate
 * never throws, so any combination, all null included, is accepted.
 */
package com.sun.webserver.config.serverbeans;

import java.math.BigInteger;
import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <time> element of server.xml. */
public class TimeType extends ConfigBean
{
    static Vector comparators = new Vector();

    public TimeType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(4);
        createProperty("time-of-day", "TimeOfDay", 65808, String.class);
        createProperty("day-of-week", "DayOfWeek", 65808, String.class);
        // DayOfMonth is the one numeric field; it is stored as BigInteger, so callers convert
        // before comparing with int values.
        createProperty("day-of-month", "DayOfMonth", 65808, BigInteger.class);
        createProperty("month", "Month", 65808, String.class);
    }

    public String getTimeOfDay()
    {
        return (String) getValue("TimeOfDay");
    }

    public void setTimeOfDay(String value)
    {
        setValue("TimeOfDay", value);
    }

    public String getDayOfWeek()
    {
        return (String) getValue("DayOfWeek");
    }

    public void setDayOfWeek(String value)
    {
        setValue("DayOfWeek", value);
    }

    public BigInteger getDayOfMonth()
    {
        return (BigInteger) getValue("DayOfMonth");
    }

    public void setDayOfMonth(BigInteger value)
    {
        // No range check is made: any BigInteger, zero or negative included, is stored.
        setValue("DayOfMonth", value);
    }

    public String getMonth()
    {
        return (String) getValue("Month");
    }

    public void setMonth(String value)
    {
        setValue("Month", value);
    }

    public void validate()
        throws ValidateException
    {
    }
}
