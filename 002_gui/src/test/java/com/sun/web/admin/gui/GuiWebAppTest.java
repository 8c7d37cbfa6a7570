package com.sun.web.admin.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.sun.web.admin.gui.servlet.UploadServlet;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The GUI servlets on the framework stand-in, with the view XML of src/test/resources/xml. */
class GuiWebAppTest {
    /**
     * The one server every test shares; start creates it and stop ends it, so a test must not stop
     * it.
     */
    static Server server;
    static String base;

    /** Stands for the pages: writes which JSP the servlet forwarded to, and the alert. */
    public static class PageEcho extends HttpServlet {
        protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            resp.getWriter().print("page " + req.getServletPath() + req.getPathInfo()
                + (req.getAttribute("ALERT_TYPE") == null ? "" : " " + req.getAttribute("ALERT_TYPE") + " "
                    + req.getAttribute("configName")));
        }
    }

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the operating system pick a free port; the real port is read back from the
        // first connector after start.
        server = new Server(0);
        ServletContextHandler ctx = new ServletContextHandler(ServletContextHandler.SESSIONS);
        ctx.setContextPath("/admingui");
        // The context path plus this mapping puts GUI pages at /admingui/admingui/<page>, which is
        // the form base takes.
        ctx.addServlet(AdminGUIServlet.class, "/admingui/*");
        ctx.addServlet(PageEcho.class, "/jsp/*");
        ctx.addServlet(UploadServlet.class, "/upload/UploadServlet");
        server.setHandler(ctx);
        server.start();
        // The port is known only once the server runs, so base can only be built after
        // server.start.
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/admingui/admingui/";
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    /**
     * setDoOutput makes the request a POST with form as its body. The connection is returned
     * unread, and the caller triggers the exchange with getResponseCode or body.
     */
    static HttpURLConnection post(String page, String form, String cookie) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + page).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    /**
     * getInputStream throws for error statuses, so the tests call this only on responses they
     * expect to be 200.
     */
    static String body(HttpURLConnection c) throws IOException {
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    void submittedBreadcrumbRunsItsHandlerWhichForwardsToTheCrumbsPage() throws Exception {
        // The posted field name of the breadcrumb link is what makes the servlet run that link's
        // handler. The second post sends an unrelated field, and the page's own JSP is shown
        // instead.
        HttpURLConnection c = post("vsGeneral", "vsGeneral.breadCrumb.BreadCrumbLink0=", null);
        assertEquals(200, c.getResponseCode());
        assertEquals("page /jsp/configList.jsp", body(c));
        assertEquals("page /jsp/vsGeneral.jsp", body(post("vsGeneral", "x=1", null)));
    }

    @Test
    void handlerFailureRedirectsToTheRootPageOfTheFailingView() throws Exception {
        // The handler of this view's breadcrumb fails, and the expected Location is the view's own
        // page under base.
        HttpURLConnection c = post("brokenCrumbs", "brokenCrumbs.breadCrumb.BreadCrumbLink0=", null);
        assertEquals(302, c.getResponseCode());
        assertEquals(base + "brokenCrumbs", c.getHeaderField("Location"));
    }

    @Test
    void expiredSessionRedirectsToTheIndexPage() throws Exception {
        // A session id the server never issued counts as an expired session. The expected Location
        // replaces the servlet path with index.html at the context root.
        HttpURLConnection c = post("vsGeneral", "", "JSESSIONID=expired");
        assertEquals(302, c.getResponseCode());
        assertEquals(base.replace("/admingui/admingui/", "/admingui/index.html"), c.getHeaderField("Location"));
    }

    @Test
    void uploadedFileThatIsNoWarIsRefusedAndRemoved() throws Exception {
        // nanoTime gives a name unique to this run, so a file left by another run cannot make the
        // existence check below fail.
        String war = "upload-test-" + System.nanoTime() + ".war";
        String b = "----b0undary";
        // Field names carry the p. prefix that upload puts in the query. The file part's filename
        // has a backslash path ahead of the name, and only the bare name is looked for in
        // java.io.tmpdir below.
        String form = "--" + b + "\r\nContent-Disposition: form-data; name=\"p.configName\"\r\n\r\ncfg1\r\n--" + b
            + "\r\nContent-Disposition: form-data; name=\"p.vsName\"\r\n\r\nvs1\r\n--" + b
            + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"C:\\apps\\" + war + "\"\r\n"
            + "Content-Type: application/octet-stream\r\n\r\nnot a zip\r\nsecond line\r\n--" + b + "--\r\n";
        HttpURLConnection c = upload(b, form);
        // The content is not a zip, so the servlet forwards back to vsAddWebApp.jsp with an error
        // alert and the configName it read from p.configName.
        assertEquals("page /jsp/vsAddWebApp.jsp error cfg1", body(c));
        assertFalse(new File(System.getProperty("java.io.tmpdir"), war).exists());
    }

    @Test
    void uploadWithoutAChosenFileShowsTheErrorOnThePage() throws Exception {
        String b = "----b0undary";
        // An empty filename is how a browser posts a file field with no file chosen.
        String form = "--" + b + "\r\nContent-Disposition: form-data; name=\"p.configName\"\r\n\r\ncfg1\r\n--" + b
            + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"\"\r\n"
            + "Content-Type: application/octet-stream\r\n\r\n\r\n--" + b + "--\r\n";
        HttpURLConnection c = upload(b, form);
        assertEquals(200, c.getResponseCode());
        assertEquals("page /jsp/vsAddWebApp.jsp error cfg1", body(c));
    }

    private HttpURLConnection upload(String boundary, String form) throws Exception {
        // The upload servlet sits beside the GUI servlet in the same context, so its URL is base
        // with the servlet path swapped, and prefix=p. names the prefix of the field names.
        HttpURLConnection c = (HttpURLConnection) new URL(base.replace("admingui/admingui/", "admingui/upload/UploadServlet?prefix=p."))
            .openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = c.getOutputStream()) {
            // ISO-8859-1 writes each character as one byte, so the body's bytes match the boundary
            // text exactly.
            out.write(form.getBytes(StandardCharsets.ISO_8859_1));
        }
        return c;
    }
}
