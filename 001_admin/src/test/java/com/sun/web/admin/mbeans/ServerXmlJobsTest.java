/*
 * Edits the server.xml of four configurations, made once for the class, through an admin server
 * started in a temporary directory. The calls go over JMX to ServerConfigMBean, VirtualServerMBean
 * and WizardMBean, with the HashMaps and lists the GUI sends. An element is addressed by a
 * selector map: its element key names the type, and the key of that type names the instance, for
 * example http-listener → http-listener-1. The tests share the server and its configurations.
 * badValuesAreRefused compares shop's server.xml before and after itself, so it holds whichever
 * test ran first. The wizard test shows that a list of commands is applied as a whole or not at
 * all.
 */
package com.sun.web.admin.mbeans;

import static com.sun.web.admin.TestInstall.read;
import static com.sun.web.admin.TestServer.createConfiguration;
import static com.sun.web.admin.TestServer.errorCode;
import static com.sun.web.admin.TestServer.invoke;
import static com.sun.web.admin.TestServer.map;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.TestServer;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.AdminProperties;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.admin.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.management.ObjectName;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * server.xml of a configuration edited through the started admin server: elements and
 * properties (ServerConfigMBean), virtual servers and HTTP listeners (VirtualServerMBean) and the
 * wizards' command lists (WizardMBean), called as the GUI calls them.
 */
class ServerXmlJobsTest {

    /**
     * Static for the class-level start hook; one temp directory serves every test.
     */
    @TempDir
    static File dir;

    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        // Starts the admin server rooted in dir; all invoke and errorCode calls go to it.
        server = TestServer.start(dir);
        // shop takes the generic edits and refusals, blog the SSL listener, wiz the wizard and
        // fresh the cipher and copy test; each starts with a listener on 8080 and server name
        // <config>.example.com.
        for (String config : new String[] {"shop", "blog", "wiz", "fresh"}) {
            createConfiguration(config, "httpport", "8080", "servername",
                config + ".example.com");
        }
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    /**
     * Shortens the ServerConfigMBean calls to the operation name and its arguments.
     */
    private static Object config(String operation, Object... args) throws Exception {
        return invoke(ObjectNameUtil.SERVERCONFIG_OBJ, operation, args);
    }

    @Test
    void editServerXml() throws Exception {
        HashMap listener = map("element", "http-listener", "http-listener", "http-listener-1");
        // String.valueOf compares the port as text, whatever type the MBean returns it in.
        assertEquals("8080",
            String.valueOf(((HashMap) config("getProperties", "shop", listener)).get("port")));
        // Two attributes change in one call; the checks read both back from the saved server.xml.
        config("setProperties", "shop", listener,
            map("port", "8081", "server-name", "www.shop.example"));
        assertTrue(read("shop", "server.xml").contains("<port>8081</port>"));
        assertTrue(read("shop", "server.xml").contains("www.shop.example"));

        HashMap jdbc = map("element", "jdbc-resource", "jdbc-resource", "jdbc/orders");
        // The resource is created with only its datasource class; list then reports its jndi-name
        // as given in the selector.
        config("create", "shop", jdbc, map("datasource-class", "org.example.DataSource"));
        List list = (List) config("list", "shop", map("element", "jdbc-resource"));
        assertEquals("jdbc/orders", ((HashMap) list.get(0)).get("jndi-name"));
        AdminProperties props = new AdminProperties();
        props.setProperty("url", "jdbc:example://db/orders");
        // Adds url as a property of the resource; listProperties then reads it back.
        config("addProperties", "shop", jdbc, props, Boolean.FALSE);
        assertEquals("jdbc:example://db/orders",
            ((AdminProperties) config("listProperties", "shop", jdbc)).getProperty("url"));
        // removeProperties takes the property names as an ArrayList; afterwards url is no longer
        // listed.
        config("removeProperties", "shop", jdbc, new ArrayList(Arrays.asList("url")));
        assertNull(((AdminProperties) config("listProperties", "shop", jdbc)).getProperty("url"));
        // Deleting the resource leaves no mention of its JNDI name in server.xml.
        config("delete", "shop", jdbc);
        assertFalse(read("shop", "server.xml").contains("jdbc/orders"));

        // validate checks values for an element type; it throws on a bad value, so returning
        // normally is the pass.
        config("validate", "shop", "http-listener", map("port", "8082"));
    }

    @Test
    void badValuesAreRefused() throws Exception {
        // Snapshot of shop's server.xml: none of the refused calls below may change it.
        String before = read("shop", "server.xml");
        HashMap listener = map("element", "http-listener", "http-listener", "http-listener-1");
        ObjectName serverConfig = ObjectNameUtil.SERVERCONFIG_OBJ;
        // A non-numeric port is refused on write with 52 and by validate with 17; errorCode
        // returns the code instead of throwing.
        assertEquals(52, errorCode(serverConfig, "setProperties", "shop", listener,
            map("port", "eighty")));
        assertEquals(17, errorCode(serverConfig, "validate", "shop", "http-listener",
            map("port", "eighty")));
        // a second listener on the port of the first, both on every address (no ip given)
        assertEquals(87, errorCode(serverConfig, "validateHTTPListener", "blog",
            map("element", "http-listener", "http-listener", "http-listener-2"),
            map("port", "8080")));
        // Creating http-listener-1 a second time in shop is refused with 48.
        assertEquals(48, errorCode(serverConfig, "create", "shop", listener,
            map("port", "8083")));
        // Deleting a virtual server that does not exist is refused with 49.
        assertEquals(49, errorCode(serverConfig, "delete", "shop",
            map("element", "virtual-server", "virtual-server", "none")));
        assertEquals(before, read("shop", "server.xml"));
    }

    /**
     * Shortens the VirtualServerMBean calls.
     */
    private static Object vs(String operation, Object... args) throws Exception {
        return invoke(ObjectNameUtil.VS_OBJ, operation, args);
    }

    @Test
    void virtualServerAndListenerWithSsl() throws Exception {
        HashMap listener = map("element", "http-listener", "http-listener", "ls-ssl");
        config("create", "blog", listener, map("port", "8443", "enabled", "true", "ip", "0.0.0.0",
            "server-name", "secure.example.com", "default-virtual-server-name", "blog"));
        HashMap store = map("element", "virtual-server", "virtual-server", "store");
        // Virtual server store with one host name, bound to ls-ssl afterwards by setting its
        // http-listener-name.
        config("create", "blog", store, map("host",
            new ArrayList(Arrays.asList("store.example.com")), "document-root", "../docs"));
        config("setProperties", "blog", store,
            map("http-listener-name", new ArrayList(Arrays.asList("ls-ssl"))));
        // The ssl element is addressed through its listener: type ssl, with the http-listener key
        // naming ls-ssl.
        HashMap ssl = map("element", "ssl", "http-listener", "ls-ssl");
        config("setProperties", "blog", ssl,
            map("enabled", "true", "server-cert-nickname", "Server-Cert"));

        List names = new ArrayList();
        // Collects blog's virtual server names in listed order: the template's blog, then store.
        for (Object vs : (List) config("list", "blog", map("element", "virtual-server"))) {
            names.add(((HashMap) vs).get("name"));
        }
        assertEquals(Arrays.asList("blog", "store"), names);
        // For each listener named, getReferringVSlist returns a map whose vs-list holds the
        // virtual servers bound to it; only store refers to ls-ssl.
        HashMap referring = (HashMap) ((List) vs("getReferringVSlist", "blog",
            new ArrayList(Arrays.asList("ls-ssl")))).get(0);
        assertEquals(Arrays.asList("store"), referring.get("vs-list"));
        HashMap props = (HashMap) vs("getHttpListenerProperties", "blog", "ls-ssl");
        assertEquals("8443", String.valueOf(props.get("port")));
        // ssl-enabled comes back as a Boolean, set by the ssl element's enabled flag.
        assertEquals(Boolean.TRUE, props.get("ssl-enabled"));
        // server-cert-nickname was set as one string but is returned as a list.
        assertEquals(Arrays.asList("Server-Cert"),
            ((HashMap) config("getProperties", "blog", ssl)).get("server-cert-nickname"));

        // store is deleted before ls-ssl; afterwards neither name appears in server.xml.
        vs("deleteVirtualServer", "blog", "store");
        vs("deleteHttpListener", "blog", "ls-ssl", Boolean.TRUE);
        String xml = read("blog", "server.xml");
        assertFalse(xml.contains("store") || xml.contains("ls-ssl"), xml);
    }

    @Test
    void listenersCiphersAndCopyOnANewConfiguration() throws Exception {
        // the template's listener and one made by create: each with its <ssl>, off until enabled
        config("create", "fresh", map("element", "http-listener", "http-listener", "ls-new"),
            map("port", "8443", "server-name", "fresh.example.com",
                "default-virtual-server-name", "fresh"));
        // Both listeners, the template's and ls-new, report SSL as off.
        for (Object listener : (List) vs("listHttpListeners", "fresh")) {
            assertEquals(Boolean.FALSE, ((HashMap) listener).get("ssl-enabled"));
        }
        config("setProperties", "fresh", map("element", "ssl", "http-listener", "ls-new"),
            map("enabled", "true"));
        // Only ls-new had its ssl element enabled, and now reports it.
        HashMap made = (HashMap) vs("getHttpListenerProperties", "fresh", "ls-new");
        assertEquals(Boolean.TRUE, made.get("ssl-enabled"));
        // made without an ip: on every address
        assertEquals("*", made.get("ip"));

        // ciphers on by default are listed and can be turned off
        String rc4 = "SSL_RSA_WITH_RC4_128_SHA";
        String aes = "TLS_RSA_WITH_AES_128_CBC_SHA";
        // ssl3tls selects the cipher family that both the enable and the list calls act on.
        vs("enableCiphers", "fresh", "ls-new", "ssl3tls", new ArrayList(Arrays.asList(rc4)));
        List on = (List) vs("listCiphers", "fresh", "ls-new", "ssl3tls");
        // Enabling rc4 leaves aes listed too, so the list holds the default ciphers as well as the
        // one just enabled.
        assertTrue(on.contains(rc4) && on.contains(aes), on.toString());
        // Disabling aes removes it from what listCiphers returns.
        vs("disableCiphers", "fresh", "ls-new", "ssl3tls", new ArrayList(Arrays.asList(aes)));
        assertFalse(((List) vs("listCiphers", "fresh", "ls-new", "ssl3tls")).contains(aes));

        // a virtual server made by create, with no object-file, copied under a new name
        config("create", "fresh", map("element", "virtual-server", "virtual-server", "made"),
            map("host", new ArrayList(Arrays.asList("made.example.com"))));
        // Arguments are the configuration, the new name and the source; the copy keeps made's host
        // list.
        vs("copy", "fresh", "copied", "made");
        assertEquals(Arrays.asList("made.example.com"), ((HashMap) config("getProperties",
            "fresh", map("element", "virtual-server", "virtual-server", "copied"))).get("host"));
    }

    /** A wizard's command, as WizardHandlers builds it. */
    private static HashMap<String, Object> command(String operation, Object... args) {
        // objectName, methodName, params and types hold the target bean, the operation, the
        // arguments and the signature Util.buildSignature builds from those arguments.
        HashMap<String, Object> cmd = map("objectName", ObjectNameUtil.SERVERCONFIG_OBJ,
            "methodName", operation);
        cmd.put("params", args);
        cmd.put("types", Util.buildSignature(args));
        return cmd;
    }

    @Test
    void wizardCommandsRunTogetherOrNotAtAll() throws Exception {
        // Two commands in order: the virtual server news, then the listener ls-news whose default
        // virtual server is news.
        ArrayList<HashMap> cmds = new ArrayList<HashMap>();
        cmds.add(command("create", "wiz", map("element", "virtual-server", "virtual-server",
            "news"), map("host", new ArrayList(Arrays.asList("news.example.com")))));
        cmds.add(command("create", "wiz", map("element", "http-listener", "http-listener",
            "ls-news"), map("port", "8081", "enabled", "true", "ip", "0.0.0.0",
            "server-name", "news.example.com", "default-virtual-server-name", "news")));
        // execute runs the whole list in one call; both elements then appear in server.xml.
        invoke(ObjectNameUtil.WIZARD_OBJ, "execute", cmds);
        String xml = read("wiz", "server.xml");
        assertTrue(xml.contains("<name>news</name>") && xml.contains("<name>ls-news</name>"),
            xml);

        // the listener exists now: the second command fails and the first is not saved
        cmds.set(0, command("create", "wiz", map("element", "virtual-server", "virtual-server",
            "sport"), map()));
        // sport is new, but ls-news exists from the first run, so this second create is refused.
        cmds.set(1, command("create", "wiz", map("element", "http-listener", "http-listener",
            "ls-news"), map("port", "8082")));
        // Two getCause steps below reach the ServerConfigMBean's own AdminException.
        Exception e = assertThrows(AdminException.class,
            () -> invoke(ObjectNameUtil.WIZARD_OBJ, "execute", cmds));
        // the task bean's refusal, under the wizard's reflection
        assertEquals(48, ((AdminException) e.getCause().getCause()).getErrorCode());
        // server.xml is unchanged since the first run, so the create of sport was not kept.
        assertEquals(xml, read("wiz", "server.xml"));
    }
}
