package com.sun.web.admin;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.security.CertificateManager;
import com.sun.web.admin.server.MBeanServerSingleton;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.admin.util.Util;
import com.sun.webserver.init.J2EERunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.management.MBeanException;
import javax.management.ObjectName;

/**
 * The admin server started the way its host starts it (J2EERunner: the lifecycle events on
 * AdminServerLifecycleModule, with the lifecycle module's properties of the admin-server's
 * server.xml), on a fresh copy of the install template (TestInstall) with the admin NSS database
 * and certificates that lib/CertificateMgrUtil --setup makes.
 */
public final class TestServer {

    private final File serverXml;
    private J2EERunner host = null;

    /** A fresh install root in dir, not started yet: its files may still be changed. */
    public TestServer(File dir) throws Exception {
        TestInstall.create(dir);
        CertificateManager.setupNSSDB(
            AdminEnvironment.SERVER_ENVIRONMENT.getConfigDirectoryPath("admin-server"), null);
        serverXml = new File(dir, "admin-server/config/server.xml");
    }

    /** A server started on a fresh install root in dir. */
    public static TestServer start(File dir) throws Exception {
        TestServer server = new TestServer(dir);
        server.start();
        return server;
    }

    /** The admin-server's server.xml. */
    public File serverXml() {
        return serverXml;
    }

    /** Fires init, startup and ready. */
    public void start() throws Exception {
        host = new J2EERunner(serverXml);
        host.start();
    }

    /** Fires shutdown. */
    public void stop() throws Exception {
        host.stop();
    }

    /**
     * Calls the operation as a JMX client does, with the signature of the arguments; a Class
     * stands for a null of that type. The operation's own exception is thrown.
     */
    public static Object invoke(ObjectName name, String operation, Object... args)
        throws Exception {
        String[] signature = Util.buildSignature(args);
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Class) {
                signature[i] = ((Class<?>) args[i]).getName();
                args[i] = null;
            }
        }
        try {
            return MBeanServerSingleton.getMBeanServer().invoke(name, operation, args, signature);
        } catch (MBeanException e) {
            throw e.getTargetException();
        }
    }

    /** The error code of the AdminException the operation is refused with. */
    public static int errorCode(ObjectName name, String operation, Object... args) {
        return assertThrows(AdminException.class, () -> invoke(name, operation, args))
            .getErrorCode();
    }

    /** Creates the configuration through the server with the attributes (name, value, ...). */
    public static void createConfiguration(String name, String... attributes) throws Exception {
        invoke(ObjectNameUtil.CONFIG_OBJ, "create", name, map(attributes));
    }

    /** Creates the configuration's instance on the node through the server. */
    public static void createInstance(String config, String node) throws Exception {
        invoke(ObjectNameUtil.CONFIG_OBJ, "createInstance", config, Boolean.FALSE, Boolean.FALSE,
            new ArrayList<String>(Arrays.asList(node)));
    }

    /** A map of the keys and values, in turn. */
    public static HashMap<String, String> map(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A map of the keys and values of any type, in turn. */
    public static HashMap<String, Object> map(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
