package org.apache.jsp.jsp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.gui.AdminGUIServlet;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import javax.servlet.jsp.JspFactory;
import org.apache.jasper.runtime.JspFactoryImpl;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.jupiter.api.Test;

/** The precompiled tasks page, reached through the GUI servlet, drawn from its views. */
class ServerTasksGeneralPageTest {
    @Test
    void pageShowsItsViewsValuesAndWhatItsDisplayHandlersSet() throws Exception {
        JspFactory.setDefaultFactory(new JspFactoryImpl());
        Server server = new Server(0);
        ServletContextHandler ctx = new ServletContextHandler(ServletContextHandler.SESSIONS);
        ctx.setContextPath("/admingui");
        ctx.addServlet(AdminGUIServlet.class, "/admingui/*");
        ctx.addServlet(serverTasksGeneral_jsp.class, "/jsp/serverTasksGeneral.jsp");
        server.setHandler(ctx);
        server.start();
        try {
            URL url = new URL("http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort()
                + "/admingui/admingui/serverTasksGeneral?serverTasksGeneral.configs=https-b");
            String html;
            try (InputStream in = url.openStream()) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            assertTrue(html.contains("<form name=\"form\" method=\"post\" action=\"/admingui/admingui/serverTasksGeneral\">"), html);
            assertTrue(html.contains("<select name=\"serverTasksGeneral.configs\" id=\"serverTasksGeneral.configs\""), html);
            assertTrue(html.contains("onchange=\"javascript: loadRightSide();"), html);
            assertTrue(html.contains("<option value=\"https-a\">https-a</option><option value=\"https-b\" selected>https-b</option>"), html);
            assertTrue(html.contains("<div id=\"configSpecificItems\" style='display:none'>"), html);
        } finally {
            server.stop();
        }
    }
}
