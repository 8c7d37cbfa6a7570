package com.sun.web.admin;

import com.sun.web.admin.security.CertificateManager;
import com.sun.webserver.init.J2EERunner;

import java.io.File;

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
}
