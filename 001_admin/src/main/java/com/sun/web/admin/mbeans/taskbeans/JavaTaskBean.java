/*
 * Static operations on the Java settings in server.xml. They turn the first JVM element on or off
 * together with the Java directives in magnus.conf and in each virtual server's obj.conf. They
 * edit the jvm-options or debug-jvm-options lists on that JVM or on one of its named profilers,
 * and they write session replication settings with a generated key. The option operations share
 * one pattern: getJvmOptionBean picks the bean, getJvmOptionConfigName picks the property name,
 * the create, delete, set and list methods act on that pair, and validateJvmOption checks each
 * value that gets added.
 */
package com.sun.web.admin.mbeans.taskbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.exceptions.NotFoundException;
import com.sun.web.admin.mbeans.ObjMagnusHandler;
import com.sun.web.admin.mbeans.ServerXmlHandler;
import com.sun.web.admin.util.Util;
import com.sun.webserver.config.ConfigBean;
import com.sun.webserver.config.serverbeans.AuthRealmType;
import com.sun.webserver.config.serverbeans.ClusterSessionReplicationType;
import com.sun.webserver.config.serverbeans.ClusterType;
import com.sun.webserver.config.serverbeans.JvmType;
import com.sun.webserver.config.serverbeans.ProfilerType;
import com.sun.webserver.config.serverbeans.Server;
import com.sun.webserver.config.serverbeans.VirtualServerType;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

import java.util.Base64;

public class JavaTaskBean {

    private static Logger _logger = Util.getLogger();


    /**
     * The JVM is marked enabled, magnus.conf gets its Java directives, and then each virtual
     * server's obj.conf gets its own. A NotFoundException is only logged at info and skips the
     * remaining steps.
     */
    public static void enableJava(Configuration configuration) 
            throws AdminException {

        try {
            ServerXmlHandler xmlHandler = new ServerXmlHandler(configuration);
            ObjMagnusHandler objMagHandler = 
                new ObjMagnusHandler(configuration, null);
            Server server = configuration.getServerXmlHandle();

            ServerXmlHandler.setSingleValuedProperty(server.getJvm(0), 
                    "enabled", "true");

            objMagHandler.addJavaDirectivesToMagnusConf();

            VirtualServerType[] vsList = server.getVirtualServer();
            // Uses the first name of each virtual server to choose which obj.conf to update.
            for (int i = 0; i < vsList.length; i++) {
                String vsName = vsList[i].getName(0);
                objMagHandler.addJavaDirectivesToObjConf(vsName);
            }
        } catch (NotFoundException e) {
            _logger.info(e.getMessage());
        }
    }


    /**
     * Mirror of enableJava: it sets enabled to false and removes the Java directives from
     * magnus.conf and from each virtual server. A NotFoundException is likewise only logged.
     */
    public static void disableJava(Configuration configuration) 
            throws AdminException {

        try {
            ServerXmlHandler xmlHandler = new ServerXmlHandler(configuration);
            ObjMagnusHandler objMagHandler = 
                new ObjMagnusHandler(configuration, null);
            Server server = configuration.getServerXmlHandle();

            ServerXmlHandler.setSingleValuedProperty(server.getJvm(0), 
                    "enabled", "false");

            objMagHandler.deleteJavaDirectivesFromMagnusConf();

            VirtualServerType[] vsList = server.getVirtualServer();
            for (int i = 0; i < vsList.length; i++) {
                String vsName = vsList[i].getName(0);
                objMagHandler.deleteJavaDirectivesFromObjConf(vsName);
            }
        } catch (NotFoundException e) {
            _logger.info(e.getMessage());
        }
    }


    /**
     * Options already stored are skipped silently and are not validated again. With stored
     * ["-Xmx512m"] and input ["-Xmx512m", "-Dfoo=1"], only -Dfoo=1 is added. An invalid option
     * throws part way through, and the options added before it stay.
     */
    public static void createJvmOptions(Configuration configuration,
            ArrayList options, Boolean debugOptions, String profilerName) 
            throws AdminException {

        ConfigBean bean = getJvmOptionBean(configuration, profilerName);
        String name = getJvmOptionConfigName(debugOptions, profilerName);

        for (int i = 0; i < options.size(); i++) {
            String option = (String) options.get(i);

            //Avoid duplicates even when doing create
            boolean nontrivialOption = true;
            String savedOption = getMatchingJvmOption(bean, name, option);
            if (savedOption != null) {
                nontrivialOption = false;
            }

            //Proceed only if option is not already present
            if (nontrivialOption) {
                validateJvmOption(option);
                bean.addValue(name, option);
            }
        }
    }


    /**
     * Each option must exactly match a stored value, or error 12 is raised. Removals made before
     * the failing option are kept, and each match removes one stored occurrence.
     */
    public static void deleteJvmOptions(Configuration configuration,
            ArrayList options, Boolean debugOptions, String profilerName) 
            throws AdminException {

        ConfigBean bean = getJvmOptionBean(configuration, profilerName);
        String name = getJvmOptionConfigName(debugOptions, profilerName);

        for (int i = 0; i < options.size(); i++) {
            String option = (String) options.get(i);
            String savedOption = getMatchingJvmOption(bean, name, option);
            if (savedOption == null) {
                Object[] args = {option};
                throw new AdminException(
                        12,
                        "mbeans.jvmtaskbean.invalid_option",
                        args);
            }
            bean.removeValue(name, savedOption);
        }
    }


    /**
     * Removal runs by index from the end, so deleting one entry never shifts the ones still to be
     * removed. Validation happens only after the old list is cleared, so an invalid option leaves
     * the list holding just the options added before it.
     */
    public static void setJvmOptions(Configuration configuration,
            ArrayList options, Boolean debugOptions, String profilerName) 
            throws AdminException {

        ConfigBean bean = getJvmOptionBean(configuration, profilerName);
        String name = getJvmOptionConfigName(debugOptions, profilerName);

        //Remove all existing jvm-options before setting
        int nOld = bean.size(name);
        for (int i = nOld - 1; i >= 0; i--) {
            bean.removeValue(name, i);
        }

        for (int i = 0; i < options.size(); i++) {
            String option = (String) options.get(i);
            validateJvmOption(option);
            bean.addValue(name, option);
        }
    }


    /**
     * Copies the stored values of the selected bean and property name into a new list.
     */
    public static ArrayList listJvmOptions(Configuration configuration,
            Boolean debugOptions, String profilerName) throws AdminException {

        ArrayList list = new ArrayList();
        String[] options = (String[]) getJvmOptionBean(configuration, profilerName).
            getValues(getJvmOptionConfigName(debugOptions, profilerName));
        for (int i = 0; i < options.length; i++) {
            list.add(options[i]);
        }
        return list;
    }


    /**
     * Creates the cluster and session-replication elements when they are absent. A new key is
     * generated only when propsMap's enabled value parses as true (Boolean.valueOf ignores case),
     * so each enable replaces the key. Attributes from propsMap are written last.
     */
    public static void setSessionReplicationProperties(Configuration configuration,
            HashMap propsMap) throws AdminException {

        try {
            ServerXmlHandler xmlHandler = new ServerXmlHandler(configuration);
            Server server = configuration.getServerXmlHandle();
            ClusterType ctype = server.getCluster(0);
            if (ctype == null) {
                ctype = new ClusterType();
                server.addCluster(ctype);
            }
            ClusterSessionReplicationType config = 
                ctype.getSessionReplication(0);
            if (config == null) {
                config = new ClusterSessionReplicationType();
                ctype.addSessionReplication(config);
            }

            boolean enabled = Boolean.valueOf((String)
                    propsMap.get("enabled")).booleanValue();

            if (enabled) {
                ServerXmlHandler.setSingleValuedProperty(config, "key", 
                        getSessionReplicationKey());
            }

            xmlHandler.setAttributes(config, propsMap);
        } catch (NotFoundException e) {
            _logger.info(e.getMessage());
        }
    }


    /**
     * Returns null for a null server or when no realm's first name equals name exactly. Otherwise
     * it returns the first match.
     */
    public static AuthRealmType getAuthRealmByName(Server server, String name) {
        if (server == null) {
            return null;
        }
        AuthRealmType[] realms = server.getAuthRealm();

        for (int i = 0; i < realms.length; i++) {
            if (realms[i].getName(0).equals(name)) {
                return realms[i];
            }
        }
        return null;
    }


    // Private methods
    private static ConfigBean getJvmOptionBean(Configuration configuration,
            String profilerName) throws AdminException {

        // Option lists live on the first JVM element unless a non-blank profiler name redirects
        // them to that profiler.
        ConfigBean bean = configuration.getServerXmlHandle().getJvm(0);

        if ((profilerName != null) && (profilerName.trim().length() > 0)) {
            bean = getProfilerByName((JvmType) bean, profilerName);
        }

        return bean;
    }


    /**
     * An unknown profiler name raises error 49 rather than returning null, so callers always
     * receive a usable bean.
     */
    private static ProfilerType getProfilerByName(JvmType jvm,
            String profilerName) throws AdminException {

        ProfilerType[] list = jvm.getProfiler();
        if (list != null) {
            for (int i = 0; i < list.length; i++) {
                if (list[i].getName(0).equals(profilerName)) {
                    return list[i];
                }
            }
        }

        Object[] args = {profilerName};
        throw new AdminException(
                49,
                "mbeans.jvmtaskbean.profiler_not_found",
                args);
    }


    /**
     * debugOptions is unboxed and must not be null. Debug options live under debug-jvm-options,
     * and asking for them together with a non-null profiler name raises error 12.
     */
    private static String getJvmOptionConfigName(Boolean debugOptions, 
            String profilerName) throws AdminException {

        String name = "jvm-options";

        if (debugOptions) {
            if (profilerName != null) {
                Object[] args = {profilerName};
                throw new AdminException(
                        12,
                        "mbeans.jvmtaskbean.invalid_profiler_option",
                        args);
            }
            name = "debug-jvm-options";
        }

        return name;
    }


    /**
     * Returns the stored string equal to jvmOption, searching from the last entry, or null if none
     * matches.
     */
    private static String getMatchingJvmOption(ConfigBean bean, String name, 
            String jvmOption) {

        String[] savedOptions = (String[]) bean.getValues(name);

        // Search from the last entry backwards
        for (int i = savedOptions.length - 1; i >= 0; i--) {
            if (savedOptions[i].equals(jvmOption)) {
                return savedOptions[i];
            }
        }

        return null;
    }


    /**
     * After trimming, the option must be a dash followed by a non-whitespace character. "-Xmx1g"
     * passes, while "- x" and "Xmx1g" raise error 17, so a call either returns true or throws.
     */
    public static boolean validateJvmOption(String jvmOption) 
            throws AdminException {

        String jvmOptionVal = jvmOption.trim();
        if (jvmOptionVal.matches("^-[^\\s].*")) {
            return true;
        }

        Object[] args = {jvmOption};
        throw new AdminException(
                17,
                "mbeans.jvmtaskbean.jvmoption_should_start_with",
                args);
    }


    /**
     * The key is the decimal text of a random long, for example "-4821" for -4821, and its bytes
     * are encoded with the MIME Base64 encoder.
     */
    private static String getSessionReplicationKey() {
        SecureRandom random = new SecureRandom();
        long rand = random.nextLong();

        String key = Long.toString(rand);
        byte[] buf = key.getBytes();

        return Base64.getMimeEncoder().encodeToString(buf);
    }
}
