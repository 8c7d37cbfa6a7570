/*
 * Drives the running admin server's Java, SOAP authentication provider and scheduler MBeans on one
 * "shop" configuration and checks the results as text in server.xml, magnus.conf and obj.conf, or
 * through their list and get operations. A docs directory is made first so the configuration, and
 * later a search collection, has a real document root. Each method sets values, reads them back,
 * checks the error codes of repeated or bad calls, and removes some of what it made so the
 * following counts hold.
 */
package com.sun.web.admin.mbeans;

import static com.sun.web.admin.TestInstall.read;
import static com.sun.web.admin.TestServer.createConfiguration;
import static com.sun.web.admin.TestServer.errorCode;
import static com.sun.web.admin.TestServer.invoke;
import static com.sun.web.admin.TestServer.map;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.TestServer;
import com.sun.web.admin.util.ObjectNameUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.management.ObjectName;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Java support (JavaMBean), SOAP authentication providers (WSSecurityMBean) and scheduled
 * events (SchedulerMBean) of a configuration set through the running admin server, seen in its
 * server.xml, magnus.conf and obj.conf.
 */
class JavaSoapSchedulerMBeanTest {

    /**
     * Shared by all methods; holds the admin server and the docs directory used as the document
     * root.
     */
    @TempDir
    static File dir;
    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        server = TestServer.start(dir);
        // Made before the configuration is created, so the docroot it names already exists.
        new File(dir, "docs").mkdirs();
        createConfiguration("shop", "httpport", "8080", "servername", "localhost", "docroot",
            new File(dir, "docs").getPath());
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    /**
     * Copies the items into an ArrayList so the MBean receives that list type; List.of throws on a
     * null item.
     */
    private static ArrayList<Object> list(Object... items) {
        return new ArrayList<Object>(List.of(items));
    }

    @Test
    void javaOnAndOffWithItsJvmOptions() throws Exception {
        ObjectName java = ObjectNameUtil.JAVA_OBJ;
        // With Java off, server.xml holds enabled false and obj.conf has no j2ee lines.
        invoke(java, "disableJava", "shop");
        assertTrue(read("shop", "server.xml").contains("<enabled>false</enabled>"));
        assertFalse(read("shop", "obj.conf").contains("j2ee"));
        // Turning Java back on restores the plugin load in magnus.conf and the four j2ee lines in
        // obj.conf checked below.
        invoke(java, "enableJava", "shop");
        assertTrue(read("shop", "magnus.conf").contains("Init fn=\"load-modules\" "
            + "shlib=\"libj2eeplugin."), read("shop", "magnus.conf"));
        for (String line : new String[] { "NameTrans fn=\"ntrans-j2ee\" name=\"j2ee\"",
            "PathCheck fn=\"find-index-j2ee\"", "ObjectType fn=\"type-j2ee\"",
            "Error fn=\"error-j2ee\"" }) {
            assertTrue(read("shop", "obj.conf").contains(line),
                line + " in\n" + read("shop", "obj.conf"));
        }

        // The boolean picks the list: false for jvm-options and true for debug-jvm-options, as the
        // server.xml asserts show.
        invoke(java, "createJvmOptions", "shop", list("-Xmx512m", "-Dshop.mode=live"), false,
            null);
        invoke(java, "createJvmOptions", "shop", list("-Xdebug"), true, null);
        // Leaves one normal option: "-Xmx512m" and "-Dshop.mode=live" minus the deleted one gives
        // only "-Xmx512m", while "-Xdebug" sits apart in the debug list.
        invoke(java, "deleteJvmOptions", "shop", list("-Dshop.mode=live"), false, null);
        assertTrue(read("shop", "server.xml").contains("<jvm-options>-Xmx512m</jvm-options>"));
        assertTrue(read("shop", "server.xml")
            .contains("<debug-jvm-options>-Xdebug</debug-jvm-options>"));
        assertEquals(List.of("-Xmx512m"), invoke(java, "listJvmOptions", "shop", false, null));
        // Replaces the whole normal list, so "-Xmx512m" is gone and the list is exactly "-Xms64m",
        // "-Xmx1g".
        invoke(java, "setJvmOptions", "shop", list("-Xms64m", "-Xmx1g"), false, null);
        assertEquals(List.of("-Xms64m", "-Xmx1g"), invoke(java, "listJvmOptions", "shop", false,
            null));
        invoke(java, "setSessionReplicationProperties", "shop", map("enabled", "true"));
        // Enabling replication writes an enabled element followed by a key element inside
        // session-replication.
        assertTrue(read("shop", "server.xml").contains("<session-replication>\n      <enabled>true"
            + "</enabled>\n      <key>"), read("shop", "server.xml"));

        // An option without a leading dash is refused with 17.
        assertEquals(17, errorCode(java, "createJvmOptions", "shop", list("Xmx2g"), false,
            null));
        // "-Xmx512m" was dropped by the set above, so deleting it gives 12.
        assertEquals(12, errorCode(java, "deleteJvmOptions", "shop", list("-Xmx512m"), false,
            null));
        // A profiler name that does not exist gives 49.
        assertEquals(49, errorCode(java, "listJvmOptions", "shop", false, "no-such-profiler"));
        // Supplying a key value directly is refused with 50.
        assertEquals(50, errorCode(java, "setSessionReplicationProperties", "shop",
            map("key", "guessed")));
    }

    @Test
    void soapAuthenticationProviders() throws Exception {
        ObjectName ws = ObjectNameUtil.WS_SECURITY_OBJ;
        // An empty map is enough; the provider appears in server.xml by name alone.
        invoke(ws, "createSoapAuthProvider", "shop", "orders", map());
        assertTrue(read("shop", "server.xml")
            .contains("<soap-auth-provider>\n    <name>orders</name>"),
            read("shop", "server.xml"));
        assertEquals("orders", ((HashMap<?, ?>) invoke(ws, "getSoapProperties", "shop",
            "orders")).get("name"));
        invoke(ws, "setSoapProperties", "shop", "orders", map("request-policy-auth-source",
            "content", "response-policy-auth-recipient", "before-content"));
        HashMap<?, ?> props = (HashMap<?, ?>) invoke(ws, "getSoapProperties", "shop", "orders");
        assertEquals("content", props.get("request-policy-auth-source"));
        assertEquals("before-content", props.get("response-policy-auth-recipient"));
        // The request auth source is stored in server.xml as an auth-source element.
        assertTrue(read("shop", "server.xml").contains("<auth-source>content</auth-source>"));
        assertEquals(48, errorCode(ws, "createSoapAuthProvider", "shop", "orders", map()));
        // An unknown provider name gives 49 for both get and set.
        assertEquals(49, errorCode(ws, "getSoapProperties", "shop", "billing"));
        assertEquals(49, errorCode(ws, "setSoapProperties", "shop", "billing", map()));
    }

    @Test
    void scheduledEvents() throws Exception {
        ObjectName scheduler = ObjectNameUtil.SCHEDULER_OBJ;
        // The day is given in lowercase; server.xml stores it as "Sun".
        HashMap<String, String> sunday = map("time", "03:00", "day-of-week", "sunday");
        invoke(scheduler, "createEvent", "shop", "restart", sunday, null);
        // HashMap.class stands where the time map goes, and "86400" is given as the interval,
        // which server.xml shows as interval 86400.
        invoke(scheduler, "createEvent", "shop", "rotate-log", HashMap.class, "86400");
        // A list of time maps is also accepted; month "3" is written as "Mar".
        invoke(scheduler, "createEvent", "shop", "reconfig",
            list(map("time", "04:30", "month", "3", "day-of-month", "15")), null);
        String xml = read("shop", "server.xml");
        assertTrue(xml.contains("<restart>true</restart>"), xml);
        assertTrue(xml.contains("<time-of-day>03:00</time-of-day>"), xml);
        assertTrue(xml.contains("<day-of-week>Sun</day-of-week>"), xml);
        assertTrue(xml.contains("<interval>86400</interval>"), xml);
        assertTrue(xml.contains("<month>Mar</month>"), xml);
        // Three events exist: restart, rotate-log and reconfig.
        assertEquals(3, ((List<?>) invoke(scheduler, "listEvents", "shop")).size());

        invoke(scheduler, "disableEvent", "shop", "restart", HashMap.class, null);
        for (Object e : (List<?>) invoke(scheduler, "listEvents", "shop")) {
            HashMap<?, ?> event = (HashMap<?, ?>) e;
            // After disabling only restart, each listed event is enabled exactly when its command
            // is not "restart".
            assertEquals(!event.get("command").equals("restart"), event.get("enabled"));
        }
        invoke(scheduler, "deleteEvent", "shop", "rotate-log", HashMap.class, "86400");
        assertFalse(read("shop", "server.xml").contains("rotate-log"));

        // The same command at the same time is refused with 48.
        assertEquals(48, errorCode(scheduler, "createEvent", "shop", "restart", sunday, null));
        // Neither a time nor an interval is refused with 13.
        assertEquals(13, errorCode(scheduler, "createEvent", "shop", "restart", HashMap.class,
            null));
        // The 31st of month 4, a day April does not have, is refused with 17.
        assertEquals(17, errorCode(scheduler, "createEvent", "shop", "restart",
            map("time", "05:00", "month", "4", "day-of-month", "31"), null));
        // rotate-log was already deleted, so deleting it again gives 49.
        assertEquals(49, errorCode(scheduler, "deleteEvent", "shop", "rotate-log",
            HashMap.class, "86400"));
        // a time as the event list shows it
        invoke(scheduler, "deleteEvent", "shop", "restart",
            map("time", "03:00", "day-of-week", "Sun"), null);
        // Of the three events only reconfig is left after deleting rotate-log and restart.
        assertEquals(1, ((List<?>) invoke(scheduler, "listEvents", "shop")).size());

        // search index events of a collection
        invoke(ObjectNameUtil.SEARCH_OBJ, "createSearchCollection", "shop", "shop", "site",
            map("document-root", new File(dir, "docs").getPath()));
        // The listing key names only the virtual server and collection; the two event keys also
        // name their command.
        HashMap<String, String> site = map("vs", "shop", "collection", "site");
        HashMap<String, String> reindex = map("vs", "shop", "collection", "site",
            "command", "reindex");
        HashMap<String, String> add = map("vs", "shop", "collection", "site",
            "command", "add-documents");
        // One search event runs on an interval and the other at a time with a file pattern;
        // server.xml shows reindex true and the pattern.
        invoke(scheduler, "createSearchEvent", "shop", reindex, map("interval", "3600"));
        invoke(scheduler, "createSearchEvent", "shop", add,
            map("time", "02:00", "pattern", "*.html"));
        xml = read("shop", "server.xml");
        assertTrue(xml.contains("<reindex>true</reindex>"), xml);
        assertTrue(xml.contains("<pattern>*.html</pattern>"), xml);
        assertEquals(2, ((List<?>) invoke(scheduler, "listSearchEvents", "shop", site)).size());
        // Disables the reindex event and deletes the add-documents event, which is matched by the
        // same time and pattern it was created with.
        invoke(scheduler, "disableSearchEvent", "shop", reindex, map());
        invoke(scheduler, "deleteSearchEvent", "shop", add,
            map("time", "02:00", "pattern", "*.html"));
        List<?> left = (List<?>) invoke(scheduler, "listSearchEvents", "shop", site);
        assertEquals(1, left.size());
        // The one search event left is the disabled reindex event.
        assertEquals(false, ((HashMap<?, ?>) left.get(0)).get("enabled"));
        // An add-documents event with a time but no pattern is refused with 13.
        assertEquals(13, errorCode(scheduler, "createSearchEvent", "shop", add,
            map("time", "02:00")));
    }
}
