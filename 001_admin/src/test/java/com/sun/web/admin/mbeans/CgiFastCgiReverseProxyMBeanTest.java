/*
 * Drives the running admin server's CGI, FastCGI and reverse proxy MBeans against one "shop"
 * configuration and checks each change as literal text in the configuration's obj.conf or
 * magnus.conf. The server and configuration are made once in start() and shared by every test
 * method, so each method deletes what it created before it ends. Each method follows one order:
 * create, set, read back through the list and get operations, then check the error codes of a
 * repeated or bad call, then delete.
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
 * The request handlers of a virtual server set through the running admin server: CGI
 * directories and settings (CGIMBean), FastCGI handlers (FastCGIMBean) and reverse proxies
 * (ReverseProxyMBean), each seen in the configuration's obj.conf.
 */
class CgiFastCgiReverseProxyMBeanTest {

    @TempDir
    static File dir;
    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        // Stays in a static field so stop() can shut down the same server once all methods have
        // run.
        server = TestServer.start(dir);
        // Every method below works on this one configuration, and its only virtual server has the
        // same name, hence the paired "shop", "shop" arguments.
        createConfiguration("shop", "httpport", "8080", "servername", "localhost");
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    /**
     * Reads the configuration file once and asserts each expected fragment in turn; a failure
     * message shows the whole file so the mismatch can be seen.
     */
    private static void assertHas(String file, String... lines) throws Exception {
        String text = read("shop", file);
        for (String line : lines) {
            assertTrue(text.contains(line), line + " in\n" + text);
        }
    }

    @Test
    void cgiDirectoriesAndSettings() throws Exception {
        ObjectName cgi = ObjectNameUtil.CGI_OBJ;
        // The final false goes through as a boolean argument; the expected obj.conf shows a
        // pfx2dir NameTrans named "cgi" for this prefix.
        invoke(cgi, "createCGIMapping", "shop", "shop", "/cgi-bin", "/srv/cgi-bin", false);
        // These properties show up on the send-cgi Service line inside the "cgi" object, in the
        // order user then nice.
        invoke(cgi, "setCGIProperties", "shop", "shop", map("user", "nobody", "nice", "10"));
        // The last empty map gives no extra settings; enabling alone writes a "*.cgi" object whose
        // Service line carries the CGI type.
        invoke(cgi, "enableCGIFileType", "shop", "shop", map("uri-pattern", "*.cgi"), map());
        // The expected fragments include the newlines, so line breaks and attribute order in
        // obj.conf must stay exactly as written.
        assertHas("obj.conf",
            "NameTrans fn=\"pfx2dir\" from=\"/cgi-bin\" dir=\"/srv/cgi-bin\" name=\"cgi\"",
            "<Object name=\"cgi\">\nObjectType fn=\"force-type\" type=\"magnus-internal/cgi\"\n"
                + "Service fn=\"send-cgi\" user=\"nobody\" nice=\"10\"\n</Object>",
            "<Object name=\"*.cgi\">\nService fn=\"send-cgi\" type=\"magnus-internal/cgi\"");

        // The list holds one map per mapping; the first is the one created above, since no other
        // mapping exists in this configuration.
        HashMap<?, ?> mapping = (HashMap<?, ?>) ((List<?>) invoke(cgi, "listCGIMappings", "shop",
            "shop")).get(0);
        assertEquals("/cgi-bin", mapping.get("uri-prefix"));
        assertEquals("/srv/cgi-bin", mapping.get("directory"));
        assertEquals("nobody", ((HashMap<?, ?>) invoke(cgi, "getCGIProperties", "shop", "shop"))
            .get("user"));
        assertEquals(true, ((HashMap<?, ?>) invoke(cgi, "getCGIFileTypeProperties", "shop",
            "shop", map("uri-pattern", "*.cgi"))).get("enabled"));
        // A second mapping for the same prefix, even to another directory, must be refused with
        // code 48.
        assertEquals(48, errorCode(cgi, "createCGIMapping", "shop", "shop", "/cgi-bin",
            "/srv/other", false));

        // Disabling the file type and deleting the mapping must take both entries back out of
        // obj.conf, which the next two asserts check.
        invoke(cgi, "disableCGIFileType", "shop", "shop", map("uri-pattern", "*.cgi"));
        invoke(cgi, "deleteCGIMapping", "shop", "shop", "/cgi-bin");
        assertFalse(read("shop", "obj.conf").contains("*.cgi"));
        assertFalse(read("shop", "obj.conf").contains("pfx2dir"));
        // Once removed, deleting the mapping again gives 49 and disabling the file type again
        // gives 51.
        assertEquals(49, errorCode(cgi, "deleteCGIMapping", "shop", "shop", "/cgi-bin"));
        assertEquals(51, errorCode(cgi, "disableCGIFileType", "shop", "shop",
            map("uri-pattern", "*.cgi")));
    }

    @Test
    void fastCgiHandlers() throws Exception {
        ObjectName fcgi = ObjectNameUtil.FASTCGI_OBJ;
        // Values are a mix of strings and a list, so the map is typed to Object; app-env is a list
        // and is written as one attribute per entry.
        HashMap<String, Object> options = new HashMap<String, Object>();
        options.put("app-path", "/usr/bin/php-cgi");
        options.put("bind-path", "localhost:3101");
        options.put("min-procs", "2");
        options.put("app-env", new ArrayList<String>(List.of("PHP_FCGI_CHILDREN=4")));
        HashMap<String, String> php = map("uri-pattern", "*.php", "role", "responder");
        // The uri-pattern names the obj.conf object and the role "responder" yields the
        // responder-fastcgi Service function.
        invoke(fcgi, "createFastCGIHandler", "shop", "shop", php, options);
        assertHas("obj.conf", "<Object name=\"*.php\">\nService fn=\"responder-fastcgi\" "
            + "app-path=\"/usr/bin/php-cgi\" bind-path=\"localhost:3101\" min-procs=\"2\" "
            + "app-env=\"PHP_FCGI_CHILDREN=4\"");
        // Creating a handler also adds the FastCGI module load to magnus.conf; the shared-library
        // suffix is left open.
        assertHas("magnus.conf", "Init fn=\"load-modules\" shlib=\"libfastcgi.");

        // Only min-procs is given, so the read back below must still show the app-env set at
        // creation.
        invoke(fcgi, "setFastCGIHandlerProp", "shop", "shop", php, map("min-procs", "4"));
        HashMap<?, ?> handler = (HashMap<?, ?>) invoke(fcgi, "getFastCGIHandlerProp", "shop",
            "shop", php);
        assertEquals("4", handler.get("min-procs"));
        assertEquals(List.of("PHP_FCGI_CHILDREN=4"), handler.get("app-env"));
        List<?> handlers = (List<?>) invoke(fcgi, "listFastCGIHandlers", "shop", "shop", php);
        // The list operation reports the app-path under the key "path-url".
        assertEquals("/usr/bin/php-cgi", ((HashMap<?, ?>) handlers.get(0)).get("path-url"));

        // A second handler for the same pattern and role is refused with 48.
        assertEquals(48, errorCode(fcgi, "createFastCGIHandler", "shop", "shop", php,
            map("app-path", "/usr/bin/php-cgi")));
        // A handler with no app-path is refused with 17.
        assertEquals(17, errorCode(fcgi, "createFastCGIHandler", "shop", "shop",
            map("uri-pattern", "*.py"), map("min-procs", "1")));
        // Deleting the only handler removes every fastcgi trace from both obj.conf and the
        // magnus.conf module load.
        invoke(fcgi, "deleteFastCGIHandler", "shop", "shop", php);
        assertFalse(read("shop", "obj.conf").contains("fastcgi"));
        assertFalse(read("shop", "magnus.conf").contains("fastcgi"));
        assertEquals(49, errorCode(fcgi, "deleteFastCGIHandler", "shop", "shop", php));
    }

    @Test
    void reverseProxyServersAndHeaders() throws Exception {
        ObjectName proxy = ObjectNameUtil.REVERSE_PROXY_OBJ;
        HashMap<String, Object> servers = new HashMap<String, Object>();
        // The "server" value is a list of origin servers; it becomes the server attribute of
        // set-origin-server.
        servers.put("server", new ArrayList<String>(List.of("http://backend.example.com:8080")));
        // Reused for every later call on this proxy, so create, set, get, list and delete all key
        // on the same "/app" prefix.
        HashMap<String, String> app = map("uri-prefix", "/app");
        invoke(proxy, "createReverseProxy", "shop", "shop", app, servers);
        HashMap<String, Object> props = new HashMap<String, Object>();
        props.put("sticky-cookie", "JSESSIONID");
        props.put("keep-alive", "false");
        props.put("rewrite-headers", new ArrayList<String>(List.of("location")));
        // Properties set after creation land on two Route lines: sticky-cookie joins
        // set-origin-server and keep-alive goes to http-client-config.
        invoke(proxy, "setReverseProxyProperties", "shop", "shop", app, props);
        // Forwarding the "ip" parameter under a header name writes a forward-ip Route carrying
        // that header.
        invoke(proxy, "forwardReverseProxyHeader", "shop", "shop", "/app", "ip", "X-Client-IP");
        // Blocking "cipher" writes a block-cipher Route with no header attribute.
        invoke(proxy, "blockReverseProxyHeader", "shop", "shop", "/app", null, "cipher");
        // Beyond the per-prefix lines, a shared object with ppath "http:*" must hold the
        // proxy-retrieve Service.
        assertHas("obj.conf",
            "NameTrans fn=\"map\" from=\"/app\" name=\"reverse-proxy-/app\" to=\"http:/app\"",
            "Route fn=\"set-origin-server\" server=\"http://backend.example.com:8080\" "
                + "sticky-cookie=\"JSESSIONID\"",
            "Route fn=\"http-client-config\" keep-alive=\"false\"",
            "Route fn=\"forward-ip\" hdr=\"X-Client-IP\"", "Route fn=\"block-cipher\"",
            "<Object ppath=\"http:*\">\nService fn=\"proxy-retrieve\" method=\"*\"");

        HashMap<?, ?> uri = (HashMap<?, ?>) ((List<?>) invoke(proxy, "listReverseProxyUris",
            "shop", "shop")).get(0);
        assertEquals("/app", uri.get("uri-prefix"));
        assertEquals(List.of("http://backend.example.com:8080"), uri.get("server"));
        HashMap<?, ?> got = (HashMap<?, ?>) invoke(proxy, "getReverseProxyProperties", "shop",
            "shop", app);
        assertEquals(List.of("location"), got.get("rewrite-headers"));
        assertEquals("false", got.get("keep-alive"));
        // Each entry names its parameter; only "ip" and "cipher" are checked, other parameters in
        // the list pass unchecked.
        for (Object h : (List<?>) invoke(proxy, "listReverseProxyHeader", "shop", "shop", app)) {
            HashMap<?, ?> header = (HashMap<?, ?>) h;
            if (header.get("param").equals("ip")) {
                assertEquals("X-Client-IP", header.get("header"));
            } else if (header.get("param").equals("cipher")) {
                assertEquals("blocked", header.get("status"));
            }
        }

        // The same map is reused with an unparseable server so only that value differs from the
        // valid create above.
        servers.put("server", new ArrayList<String>(List.of("not a host")));
        assertEquals(17, errorCode(proxy, "createReverseProxy", "shop", "shop",
            map("uri-prefix", "/bad"), servers));
        // An unknown header parameter is refused with 17.
        assertEquals(17, errorCode(proxy, "blockReverseProxyHeader", "shop", "shop", "/app",
            null, "no-such-param"));
        // Deleting by the same prefix map removes the reverse-proxy object name from obj.conf, and
        // a second delete gives 49.
        invoke(proxy, "deleteReverseProxy", "shop", "shop", app);
        assertFalse(read("shop", "obj.conf").contains("reverse-proxy-/app"));
        assertEquals(49, errorCode(proxy, "deleteReverseProxy", "shop", "shop", app));
    }
}
