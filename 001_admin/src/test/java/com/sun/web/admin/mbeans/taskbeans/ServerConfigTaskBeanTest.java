/*
 * Calls ServerConfigTaskBean's static methods on a Configuration of shop, a configuration made
 * fresh from the install templates before each test, and invokes ServerConfigMBean by operation
 * name through the platform MBean server. A server.xml element is chosen by a selector map:
 * element names the element type, an entry keyed by that type names one instance, and property
 * points at its property children. Changes are read back through the Configuration that saved()
 * returns, and each test releases the Configuration it ends with.
 */
package com.sun.web.admin.mbeans.taskbeans;

import static com.sun.web.admin.TestInstall.saved;
import static com.sun.web.admin.TestServer.map;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.TestInstall;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.ServerConfigMBean;
import com.sun.web.admin.util.AdminProperties;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * server.xml elements created, read, changed, checked and deleted through
 * ServerConfigTaskBean and ServerConfigMBean, on a configuration made from the templates.
 */
class ServerConfigTaskBeanTest {

    @TempDir
    File dir;

    @BeforeEach
    void createConfiguration() throws Exception {
        TestInstall.create(dir);
        TestInstall.createConfiguration("shop");
    }

    @Test
    void httpListenerAndProperties() throws Exception {
        Configuration config = new Configuration("shop");
        // The selector picks http-listener-2 among the http-listener elements, and the same map is
        // used to create, read, change and delete it.
        HashMap listener = map("element", "http-listener", "http-listener", "http-listener-2");
        ServerConfigTaskBean.create(config, listener, map("port", "8081", "ip", "0.0.0.0",
            "enabled", "true", "server-name", "www.example.com",
            "default-virtual-server-name", "shop"));
        // Creating the same listener a second time is refused with 48.
        assertEquals(48, assertThrows(AdminException.class,
            () -> ServerConfigTaskBean.create(config, listener, null)).getErrorCode());

        // Attributes come back typed: the port is compared through toString, and enabled as a
        // Boolean.
        Configuration read = saved(config);
        HashMap attrs = ServerConfigTaskBean.getAttributes(read, listener);
        assertEquals("8081", attrs.get("port").toString());
        assertEquals(Boolean.TRUE, attrs.get("enabled"));
        ServerConfigTaskBean.setAttributes(read, listener, map("port", "8082"));
        // Listing without a name gives every http-listener: the template's listener comes first
        // and the new one second, so index 1 holds port 8082.
        ArrayList all = ServerConfigTaskBean.list(read, map("element", "http-listener"));
        assertEquals(2, all.size());
        assertEquals("8082", ((HashMap) all.get(1)).get("port").toString());

        // The property entry addresses the virtual server's property children instead of its
        // attributes.
        HashMap vs = map("element", "virtual-server", "virtual-server", "shop",
            "property", "property");
        AdminProperties props = new AdminProperties();
        // Each entry holds a name, a value and a description, and the description survives the
        // save and the listing.
        props.setProperty("docroot-alias", "/data", "another root");
        ServerConfigTaskBean.addProperties(read, vs, props, Boolean.FALSE);

        Configuration again = saved(read);
        AdminProperties listed = ServerConfigTaskBean.listProperties(again, vs);
        assertEquals("/data", listed.getProperty("docroot-alias"));
        assertEquals("another root", listed.getDescription("docroot-alias"));
        // Names to remove are passed as an ArrayList, and a removed name then reads back as null.
        ServerConfigTaskBean.removeProperties(again, vs,
            new ArrayList<String>(Arrays.asList("docroot-alias")));
        assertNull(ServerConfigTaskBean.listProperties(again, vs).getProperty("docroot-alias"));

        // After the delete, reading the listener gives 49 and only the template listener remains.
        ServerConfigTaskBean.delete(again, listener);
        assertEquals(49, assertThrows(AdminException.class,
            () -> ServerConfigTaskBean.getAttributes(again, listener)).getErrorCode());
        assertEquals(1, ServerConfigTaskBean.list(again, map("element", "http-listener")).size());
        again.release();
    }

    @Test
    void badValuesAreRefused() throws Exception {
        Configuration config = new Configuration("shop");
        // MetaDataHandler: an http-listener's port is an integer
        assertEquals(17, assertThrows(AdminException.class, () -> ServerConfigTaskBean.validate(
            config, "http-listener", map("port", "eighty"))).getErrorCode());
        // A well-formed ip passes with no exception.
        ServerConfigTaskBean.validate(config, "http-listener", map("ip", "0.0.0.0"));
        // a new listener on the address and port of http-listener-1
        assertEquals(87, assertThrows(AdminException.class,
            () -> ServerConfigTaskBean.validateHTTPListener(config,
                map("element", "http-listener", "http-listener", "http-listener-2"),
                map("port", "8080", "ip", "*"))).getErrorCode());
        // The same address and port pass when the selector names http-listener-1 itself, so a
        // listener is not matched against its own entry.
        ServerConfigTaskBean.validateHTTPListener(config,
            map("element", "http-listener", "http-listener", "http-listener-1"),
            map("port", "8080", "ip", "*"));
        config.release();
    }

    @Test
    void operationsByNameThroughJmx() throws Exception {
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        // System.nanoTime makes the name unique on the shared platform server, and the finally
        // block unregisters it.
        ObjectName name = new ObjectName("ws:type=serverconfig,test=" + System.nanoTime());
        mbs.registerMBean(new ServerConfigMBean(), name);
        try {
            // JMX finds the operation by these exact type strings, so they must say HashMap and
            // not Map.
            String[] sig = { "java.lang.String", "java.util.HashMap", "java.util.HashMap" };
            mbs.invoke(name, "setProperties", new Object[] { "shop",
                map("element", "virtual-server", "virtual-server", "shop"),
                map("document-root", "/srv/www") }, sig);
            ArrayList vss = (ArrayList) mbs.invoke(name, "list",
                new Object[] { "shop", map("element", "virtual-server") },
                new String[] { "java.lang.String", "java.util.HashMap" });
            assertEquals("/srv/www", ((HashMap) vss.get(0)).get("document-root"));
            // A listener name that doesn't exist is refused; the AdminException reaches the caller
            // wrapped in an MBeanException, so its cause is checked.
            MBeanException e = assertThrows(MBeanException.class, () -> mbs.invoke(name,
                "setProperties", new Object[] { "shop", map("element", "virtual-server",
                    "virtual-server", "shop"), map("http-listener-name",
                    new ArrayList<String>(Arrays.asList("no-such-listener"))) }, sig));
            assertTrue(e.getCause() instanceof AdminException, e.toString());
        } finally {
            mbs.unregisterMBean(name);
        }
    }
}
