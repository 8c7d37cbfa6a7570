/*
 * Holds the JVM settings: an Enabled flag, Java home, the class path prefix, server class path and
 * suffix, JVM and debug options, ProfilerType children and a bytecode preprocessor class. Several
 * getters return whole arrays through getValues, while JavaHome is read by index. Validate applies
 * no rules.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <jvm> element of server.xml. */
public class JvmType extends ConfigBean
{
    static Vector comparators = new Vector();

    public JvmType()
    {
        super(comparators, RUNTIME_VERSION);
        // Nine tables for the nine createProperty calls below.
        initPropertyTables(9);
        createProperty("enabled", "Enabled", 197424, Boolean.class);
        createProperty("java-home", "JavaHome", 65840, String.class);
        createProperty("class-path-prefix", "ClassPathPrefix", 65840, String.class);
        createProperty("server-class-path", "ServerClassPath", 65840, String.class);
        createProperty("class-path-suffix", "ClassPathSuffix", 65840, String.class);
        createProperty("jvm-options", "JvmOptions", 65840, String.class);
        createProperty("debug-jvm-options", "DebugJvmOptions", 65840, String.class);
        createProperty("profiler", "Profiler", 66096, ProfilerType.class);
        createProperty("bytecode-preprocessor-class", "BytecodePreprocessorClass", 65840, String.class);
        // JvmOptions, DebugJvmOptions and Profiler are marked as repeated; the class path pieces
        // are not, although each of them has an array getter.
        multiple("JvmOptions", "DebugJvmOptions", "Profiler");
    }

    public String getJavaHome(int index)
    {
        return (String) getValue("JavaHome", index);
    }

    /**
     * The cast relies on getValues returning a String[] for a String.class property.
     */
    public String[] getClassPathPrefix()
    {
        return (String[]) getValues("ClassPathPrefix");
    }

    public String[] getServerClassPath()
    {
        return (String[]) getValues("ServerClassPath");
    }

    public String[] getClassPathSuffix()
    {
        return (String[]) getValues("ClassPathSuffix");
    }

    /**
     * Returns every profiler child as one array; ProfilerType itself requires a Name.
     */
    public ProfilerType[] getProfiler()
    {
        return (ProfilerType[]) getValues("Profiler");
    }

    public void validate()
        throws ValidateException
    {
    }
}
