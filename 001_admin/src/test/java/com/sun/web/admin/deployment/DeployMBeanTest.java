/*
 * Starts one admin server for the whole class in a shared temporary directory and makes a
 * configuration shop with an instance on localhost, which every test deploys into. MBean
 * operations go through an in-process connection, and their MBeanException wrapper is stripped so
 * tests can assert on the AdminException and its code. Each deploy hands the war over through
 * JMXInbandStream just before the invoke. Results are checked as files in the admin server's
 * configuration store, in the instance directory and in server.xml.
 */
package com.sun.web.admin.deployment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.enterprise.admin.jmx.remote.streams.JMXInbandStream;
import com.sun.web.admin.TestServer;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.server.LocalMBeanServerConnection;
import com.sun.web.admin.server.MBeanServerSingleton;
import com.sun.web.admin.util.ObjectNameUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.management.MBeanException;
import javax.management.ObjectName;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Web applications deployed through the started admin server's DeployMBean with the war handed
 * over as the request's in-band stream, with and without JSP precompilation (Jasper), and
 * undeployed; a JSP that does not compile is refused. And the same through the install root's
 * bin/wdeploy: deploy, list, delete.
 */
class DeployMBeanTest {

    /**
     * The deploy operation's signature, given explicitly because the ninth argument is null, which
     * has no class for call() to read.
     */
    private static final String[] DEPLOY_TYPES = { "java.lang.String", "java.lang.String",
        "java.lang.String", "java.lang.String", "java.lang.Boolean", "java.lang.Boolean",
        "java.lang.Boolean", "java.lang.Boolean", "java.lang.String", "java.lang.String" };

    @TempDir
    static File dir;

    private static TestServer server;
    /**
     * The admin server's copy of configuration shop, where deployed content, generated classes and
     * server.xml are checked.
     */
    private static File store;
    /**
     * An in-process connection to the MBeanServer singleton, shared by all tests.
     */
    private static final LocalMBeanServerConnection connection = new LocalMBeanServerConnection(
        MBeanServerSingleton.getMBeanServer());

    @BeforeAll
    static void start() throws Exception {
        server = TestServer.start(dir);
        HashMap<String, String> attrs = new HashMap<String, String>();
        attrs.put("httpport", "8080");
        attrs.put("servername", "localhost");
        // The configuration is created first, then its instance on localhost, so deploy has a
        // target; the arguments are HashMap and ArrayList because call() puts their runtime
        // classes in the signature.
        call(ObjectNameUtil.CONFIG_OBJ, "create", "shop", attrs);
        call(ObjectNameUtil.CONFIG_OBJ, "createInstance", "shop", Boolean.FALSE, Boolean.FALSE,
            new ArrayList<String>(Arrays.asList("localhost")));
        store = new File(dir, "admin-server/config-store/shop");
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    /**
     * Builds the signature from each argument's runtime class, so no argument may be null and each
     * class must be the one the operation declares, such as Boolean, ArrayList or HashMap.
     */
    private static Object call(ObjectName name, String operation, Object... args)
        throws Exception {
        String[] sig = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            sig[i] = args[i].getClass().getName();
        }
        return invoke(name, operation, args, sig);
    }

    private static Object invoke(ObjectName name, String operation, Object[] args, String[] sig)
        throws Exception {
        try {
            return connection.invoke(name, operation, args, sig);
        } catch (MBeanException e) {
            throw (Exception) e.getCause();
        }
    }

    /** deploy with the war as the in-band stream, as WDeploy hands it over. */
    private static void deploy(String uri, boolean precompile, File war) throws Exception {
        try (FileInputStream in = new FileInputStream(war)) {
            // The stream is set before the invoke so that the deploy operation reads the war from
            // it; the file is closed once the call returns.
            JMXInbandStream.setOutputStream(in, war.length());
            // Arguments: configuration and virtual server both shop, the URI, a fixed name, the
            // precompile flag, three fixed flags, null, and the war's file name.
            invoke(ObjectNameUtil.DEPLOY_OBJ, "deploy", new Object[] { "shop", "shop", uri,
                "greeting", precompile, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, null,
                war.getName() }, DEPLOY_TYPES);
        }
    }

    private static File war(String name, String jsp) throws Exception {
        File war = new File(dir, name);
        // A war of two entries: index.jsp with the given text and an empty Servlet 2.5 web.xml.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(war))) {
            zip.putNextEntry(new ZipEntry("index.jsp"));
            zip.write(jsp.getBytes());
            zip.putNextEntry(new ZipEntry("WEB-INF/web.xml"));
            zip.write(("<web-app xmlns=\"http://java.sun.com/xml/ns/javaee\" version=\"2.5\">"
                       + "</web-app>").getBytes());
        }
        return war;
    }

    @Test
    void deployedAsStreamWithAndWithoutPrecompilationAndUndeployed() throws Exception {
        // The scriptlet uses the diamond operator, so precompiling it needs Jasper to compile at
        // Java 7 source level or later; the page prints 0.
        File war = war("hello.war", "<% java.util.List<String> l = new java.util.ArrayList<>(); %>"
                       + "Hello <%= l.size() %>");
        // The same war goes to two URIs with only the first precompiled, so the generated classes
        // can be told apart.
        deploy("/hello", true, war);
        deploy("/plain", false, war);

        String serverXml = Files.readString(new File(store, "config/server.xml").toPath());
        assertTrue(serverXml.contains("<uri>/hello</uri>"), serverXml);
        // The web-app path is stored relative to the configuration's config directory.
        assertTrue(serverXml.contains("<path>../web-app/shop/hello</path>"), serverXml);
        assertTrue(new File(store, "web-app/shop/hello/index.jsp").isFile());
        assertTrue(new File(store, "web-app/shop/plain/index.jsp").isFile());
        // Jasper's classes land under generated/shop/hello in its org.apache.jsp package; the app
        // deployed without precompilation gets no generated directory.
        File classes = new File(store, "generated/shop/hello/org/apache/jsp");
        assertTrue(new File(classes, "index_jsp.class").isFile());
        assertFalse(new File(store, "generated/shop/plain").exists());

        // Undeploy removes both the content and the generated classes; a second undeploy of the
        // same URI fails with error code 49.
        call(ObjectNameUtil.DEPLOY_OBJ, "undeploy", "shop", "shop", "/hello");
        assertFalse(new File(store, "web-app/shop/hello").exists());
        assertFalse(classes.exists());
        assertEquals(49, ((AdminException) assertThrows(AdminException.class,
            () -> call(ObjectNameUtil.DEPLOY_OBJ, "undeploy", "shop", "shop", "/hello")))
            .getErrorCode());
    }

    /** bin/wdeploy of the install root with its arguments: its exit status and output. */
    private static String wdeploy(int status, String... args) throws Exception {
        // Runs the install's bin/wdeploy with stderr merged into stdout, reading all output before
        // waitFor so a full pipe cannot stall the script; the exit status is asserted with the
        // output as the message.
        ArrayList<String> command = new ArrayList<String>();
        command.add(new File(dir, "bin/wdeploy").getPath());
        command.addAll(Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(command).redirectErrorStream(true);
        // LD_LIBRARY_PATH takes the test JVM's java.library.path, so the script's process finds
        // the same native libraries.
        pb.environment().put("LD_LIBRARY_PATH", System.getProperty("java.library.path"));
        Process p = pb.start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(status, p.waitFor(), out);
        return out;
    }

    @Test
    void wdeployDeploysListsAndDeletes() throws Exception {
        File war = war("cli.war", "Hello");
        // The war lands both in the store and in the instance directory https-shop; deploying the
        // same URI again exits with status 1.
        wdeploy(0, "deploy", "-u", "/cli", "-i", "shop", "-v", "shop", war.getPath());
        assertTrue(new File(store, "web-app/shop/cli/index.jsp").isFile());
        assertTrue(new File(dir, "https-shop/web-app/shop/cli/index.jsp").isFile());
        assertTrue(wdeploy(0, "list", "-i", "shop", "-v", "shop").contains("/cli"));
        wdeploy(1, "deploy", "-u", "/cli", "-i", "shop", "-v", "shop", war.getPath());

        // After delete with hard, the content directory is gone and list no longer shows /cli.
        wdeploy(0, "delete", "-u", "/cli", "-i", "shop", "-v", "shop", "hard");
        assertFalse(new File(store, "web-app/shop/cli").exists());
        assertFalse(wdeploy(0, "list", "-i", "shop", "-v", "shop").contains("/cli"));
    }

    @Test
    void jspThatDoesNotCompileIsRefusedAndTheNextRedeployWorks() throws Exception {
        // A scriptlet with a syntax error fails precompilation, and deploy refuses it with error
        // code 110.
        File broken = war("broken.war", "<% int x = ; %>");
        assertEquals(110, ((AdminException) assertThrows(AdminException.class,
            () -> deploy("/broken", true, broken))).getErrorCode());

        // a failed redeploy puts the deployed application back; the next one replaces it
        File good = war("good.war", "Good");
        deploy("/again", true, good);
        assertEquals(110, ((AdminException) assertThrows(AdminException.class,
            () -> deploy("/again", true, broken))).getErrorCode());
        // The failed redeploy left the earlier content and its compiled class in place, and a
        // later redeploy of the good war still succeeds.
        assertEquals("Good", Files.readString(new File(store,
            "web-app/shop/again/index.jsp").toPath()));
        assertTrue(new File(store, "generated/shop/again/org/apache/jsp/index_jsp.class").isFile());
        deploy("/again", true, good);
        assertEquals("Good", Files.readString(new File(store,
            "web-app/shop/again/index.jsp").toPath()));
    }
}
