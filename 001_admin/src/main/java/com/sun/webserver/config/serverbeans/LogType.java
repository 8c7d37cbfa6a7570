/*
 * Carries the log settings as seven string properties: file, level, stdout and stderr handling,
 * virtual-server naming, console creation and date format. Only LogFile and DateFormat have
 * getters, and validate checks nothing.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <log> element of server.xml. */
public class LogType extends ConfigBean
{
    static Vector comparators = new Vector();

    public LogType()
    {
        super(comparators, RUNTIME_VERSION);
        initPropertyTables(7);
        createProperty("log-file", "LogFile", 65808, String.class);
        createProperty("log-level", "LogLevel", 65808, String.class);
        // log-stdout, log-stderr and create-console are kept as strings rather than Booleans, so
        // no conversion happens in this class.
        createProperty("log-stdout", "LogStdout", 65808, String.class);
        createProperty("log-stderr", "LogStderr", 65808, String.class);
        createProperty("log-virtual-server-name", "LogVirtualServerName", 65808, String.class);
        createProperty("create-console", "CreateConsole", 65808, String.class);
        createProperty("date-format", "DateFormat", 65808, String.class);
    }

    public String getLogFile()
    {
        return (String) getValue("LogFile");
    }

    public String getDateFormat()
    {
        return (String) getValue("DateFormat");
    }

    public void validate()
        throws ValidateException
    {
    }
}
