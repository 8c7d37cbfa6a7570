package com.sun.web.admin.deployment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.TestInstall;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.configlib.ConfigurationManager;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.webserver.config.serverbeans.WebAppType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A web application with one JSP deployed from a war to a virtual server with precompilation
 * (Jasper), then undeployed; a JSP that does not compile is refused.
 */
class DeployMBeanTest {

    @TempDir
    File dir;

    @Test
    void deployPrecompiledAndUndeploy() throws Exception {
        TestInstall.create(dir);
        HashMap<String, Object> tokens = new HashMap<String, Object>();
        tokens.put("WS_HTTP_PORT", "8080");
        tokens.put("WS_SERVER_NAME", "localhost");
        ConfigurationManager.createConfiguration("shop", tokens);
        File war = war("hello.war", "<% java.util.List<String> l = new java.util.ArrayList<>(); %>"
                       + "Hello <%= l.size() %>");
        DeployMBean deploy = new DeployMBean();
        deploy.deploy("shop", "shop", "/hello", "greeting", Boolean.TRUE, Boolean.FALSE,
                      Boolean.TRUE, Boolean.TRUE, null, war.getPath());

        WebAppType app = deploy.getWebAppNode(
            new Configuration("shop").getServerXmlHandle().getVirtualServer()[0], "/hello");
        assertEquals("../web-app/shop/hello", app.getPath());
        File store = new File(dir, "admin-server/config-store/shop");
        assertTrue(new File(store, "web-app/shop/hello/index.jsp").isFile());
        File classes = new File(store, "generated/shop/hello/org/apache/jsp");
        assertTrue(new File(classes, "index_jsp.class").isFile());

        assertEquals(110, assertThrows(AdminException.class, () -> deploy.deploy("shop", "shop",
            "/broken", null, Boolean.TRUE, Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, null,
            war("broken.war", "<% int x = ; %>").getPath())).getErrorCode());

        deploy.undeploy("shop", "shop", "/hello");
        assertFalse(new File(store, "web-app/shop/hello").exists());
        assertFalse(classes.exists());
        assertEquals(49, assertThrows(AdminException.class,
            () -> deploy.undeploy("shop", "shop", "/hello")).getErrorCode());
    }

    private File war(String name, String jsp) throws Exception {
        File war = new File(dir, name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(war))) {
            zip.putNextEntry(new ZipEntry("index.jsp"));
            zip.write(jsp.getBytes());
            zip.putNextEntry(new ZipEntry("WEB-INF/web.xml"));
            zip.write(("<web-app xmlns=\"http://java.sun.com/xml/ns/javaee\" version=\"2.5\">"
                       + "</web-app>").getBytes());
        }
        return war;
    }
}
