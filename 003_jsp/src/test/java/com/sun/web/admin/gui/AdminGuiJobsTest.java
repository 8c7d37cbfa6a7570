/*
 * Runs the admin server from a fresh copy of the install template in a temporary directory and
 * checks the GUI's pages end to end over HTTPS. Each test posts forms as a browser would and
 * checks both the returned HTML and the files or MBean state the action left behind. start sets
 * the install, instance and config store roots, both as system properties and in AdminEnvironment,
 * before the NSS database, the host and the GUI come up. It also switches the admin port to 0 so a
 * free port is used. All tests share the host, base and the in-process MBean server, and most
 * create a configuration under a name of their own. Browser keeps one session cookie, and alert
 * and step extract the text the assertions compare.
 */
package com.sun.web.admin.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.configurator.ServerInstance;
import com.sun.web.admin.gui.handlers.ConfigHandlers;
import com.sun.web.admin.security.CertificateManager;
import com.sun.web.admin.server.MBeanServerSingleton;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.admin.util.Util;
import com.sun.webserver.init.J2EERunner;
import com.sun.webserver.util.io.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.management.MBeanException;
import javax.management.ObjectName;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the GUI's pages, requested over HTTPS from the admin server as its host starts it
 * (J2EERunner on a fresh copy of the install template, the GUI web application served at
 * /admingui on the admin listener), logged in as the admin user of the install template.
 */
class AdminGuiJobsTest {

    /**
     * One directory for the whole class. It holds the copied install and every server.xml,
     * obj.conf, ACL and log file the tests read back.
     */
    @TempDir
    static File root;

    private static J2EERunner host;
    private static String base;

    @BeforeAll
    static void start() throws Exception {
        // Copies the install template with overwriting on; the relative source path is resolved
        // against the working directory of the test run.
        FileUtils.copy(new File("../001_admin/src/install").getAbsolutePath(), root.getPath(), null,
            true);
        new File(root, "admin-server/logs").mkdirs();
        String r = root.getAbsolutePath();
        // The same roots go to system properties and to AdminEnvironment, and every later
        // SERVER_ENVIRONMENT path lookup in the tests, such as getServerXmlPath, resolves under
        // root.
        System.setProperty("com.sun.web.installRoot", r);
        System.setProperty("com.sun.web.instanceRoot", r);
        System.setProperty("com.sun.web.admin.configstore.path", r + "/admin-server/config-store");
        AdminEnvironment.setInstallRoot(r);
        AdminEnvironment.setInstanceRoot(r);
        AdminEnvironment.setConfigStorePath(r + "/admin-server/config-store");
        // The admin-server's certificate database must exist before the host starts; the second
        // argument is passed as null.
        CertificateManager.setupNSSDB(
            AdminEnvironment.SERVER_ENVIRONMENT.getConfigDirectoryPath("admin-server"), null);
        File serverXml = new File(root, "admin-server/config/server.xml");
        // Port 0 makes the admin listener take any free port, which is why base comes from
        // serveGUI and not from the file.
        Files.writeString(serverXml.toPath(), Files.readString(serverXml.toPath())
            .replace("<port>8989</port>", "<port>0</port>"));
        host = new J2EERunner(serverXml);
        host.start();
        // Serves the web application directory and returns the URL that Browser.request appends
        // paths to. Tests append both admingui/<page> and index.html, so it ends at the context
        // root with a slash.
        base = host.serveGUI(new File("src/main/webapp"));
        SSLContext tls = SSLContext.getInstance("TLS");
        // Accepts any certificate chain. Together with the hostname verifier that accepts any
        // name, connections succeed whatever certificate the host presents.
        tls.init(null, new TrustManager[] { new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String type) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String type) {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        } }, null);
        // These defaults apply to every HttpsURLConnection opened later in this JVM, Browser's
        // included.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        HttpsURLConnection.setDefaultHostnameVerifier((name, session) -> true);
    }

    @AfterAll
    static void stop() throws Exception {
        host.stop();
    }

    private static Object call(ObjectName name, String operation, Object... args)
        throws Exception {
        try {
            // The signature is built from the arguments' runtime classes. MBeanException is
            // unwrapped, so a test sees the operation's own exception rather than the wrapper.
            return MBeanServerSingleton.getMBeanServer().invoke(name, operation, args,
                Util.buildSignature(args));
        } catch (MBeanException e) {
            throw (Exception) e.getCause();
        }
    }

    /**
     * Every configuration made this way gets HTTP port 8080 and the server name
     * <name>.example.com; the configuration summary test looks for port 8080 in its listener row.
     */
    private static void createConfig(String name) throws Exception {
        HashMap<String, String> attrs = new HashMap<String, String>();
        attrs.put("httpport", "8080");
        attrs.put("servername", name + ".example.com");
        call(ObjectNameUtil.CONFIG_OBJ, "create", name, attrs);
    }

    private static String configNames() throws Exception {
        // Tests search the string form of the list for config-name=<name>.
        return call(ObjectNameUtil.CONFIG_OBJ, "list").toString();
    }

    /** A response: its status, Location header and body. */
    record Page(int code, String location, String body) {
    }

    /** A browser with its own session, logged in with the user and password given. */
    static final class Browser {
        /**
         * Built once in the constructor and sent with every request, so each Browser always logs
         * in as the same user.
         */
        private final String auth;
        /**
         * Holds only the name=value part of the last Set-Cookie seen, and stays null until the
         * server sets one. A test may copy it and put it back to replay an older session.
         */
        String cookie = null;

        Browser(String user, String password) {
            // Base64 of user:password in UTF-8; for example, user a with password b gives "Basic
            // YTpi".
            auth = "Basic " + Base64.getEncoder().encodeToString(
                (user + ":" + password).getBytes(StandardCharsets.UTF_8));
        }

        Browser() {
            this("admin", "adminadmin");
        }

        /** A request of a path of the web application (under /admingui/). */
        Page request(String path, String contentType, byte[] data) throws Exception {
            HttpsURLConnection c = (HttpsURLConnection) new URL(base + path).openConnection();
            // Redirects stay visible, so Page.location carries the Location header for the tests
            // to compare.
            c.setInstanceFollowRedirects(false);
            c.setRequestProperty("Authorization", auth);
            if (cookie != null) {
                c.setRequestProperty("Cookie", cookie);
            }
            // With data null the request stays a GET with no body; otherwise setDoOutput makes it
            // a POST.
            if (data != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(data);
                }
            }
            // Sends the request and reads the status, and nothing is read before this point.
            int code = c.getResponseCode();
            String set = c.getHeaderField("Set-Cookie");
            if (set != null) {
                // Keeps the text before the first ';', dropping attributes such as Path; only one
                // Set-Cookie header is read per response.
                cookie = set.substring(0, set.indexOf(';'));
            }
            // For statuses of 400 and up the body is on the error stream, which can be null; null
            // is read as an empty body.
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new Page(code, c.getHeaderField("Location"), body);
        }

        Page get(String path) throws Exception {
            return request(path, null, null);
        }

        /** A form post: names and values in turn. */
        Page post(String path, String... form) throws Exception {
            StringBuilder sb = new StringBuilder();
            // form must have an even length, since each step reads form[i + 1]. For example, "a",
            // "x y", "b", "&" encodes to a=x+y&b=%26.
            for (int i = 0; i < form.length; i += 2) {
                sb.append(i == 0 ? "" : "&").append(URLEncoder.encode(form[i], StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
            }
            return request(path, "application/x-www-form-urlencoded",
                sb.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The alert of a page: its kind, a colon and its text, "" when it has none. */
    private static String alert(Page p) {
        // 18 is the length of <div class="alert-, so the substring starts at the alert's kind and
        // runs to its first </div>. For example, <div class="alert-info"><b>Saved</b></div> gives
        // info"><b>Saved</b>, then info: <b>Saved</b>, and after tags and spaces are collapsed,
        // "info: Saved". Only the first alert on the page is read.
        int i = p.body().indexOf("<div class=\"alert-");
        return i < 0 ? "" : p.body().substring(i + 18, p.body().indexOf("</div>", i))
            .replaceFirst("\">", ": ").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    /** The step a wizard shows. */
    private static String step(Page p) {
        // 4 is the length of <h2>; the text between the first <h2> and the </h2> after it is the
        // wizard's step title.
        int i = p.body().indexOf("<h2>");
        return i < 0 ? "" : p.body().substring(i + 4, p.body().indexOf("</h2>", i));
    }

    @Test
    void consoleHomeShowsConfigurationsAndVirtualServersAndLogsOut() throws Exception {
        createConfig("home");
        // the container login: the admin user of the admin-server's key file only
        assertEquals(401, new Browser("admin", "wrong").get("admingui/TopFrameset").code());
        // Both a wrong password and an unknown user are refused with 401, at the page and at the
        // context root alike.
        assertEquals(401, new Browser("nobody", "adminadmin").get("").code());

        Browser b = new Browser();
        // The frameset at admingui/ names its masthead and tasks frames by absolute paths.
        String frames = b.get("admingui/").body();
        assertTrue(frames.contains("src=\"/admingui/admingui/Header2\"")
            && frames.contains("src=\"/admingui/admingui/serverTasksGeneral\""), frames);
        assertTrue(b.get("admingui/Header2").body().contains("<span class=\"MstTxt\">admin</span>"));
        String tasks = b.get("admingui/serverTasksGeneral").body();
        assertTrue(tasks.contains("<option value=\"home\">home</option>"), tasks);
        // A virtual server is offered as "vs (config)", the value editVS posts later as
        // vsSelector.
        assertTrue(tasks.contains("<option value=\"home (home)\">home (home)</option>"), tasks);
        assertTrue(tasks.contains("<div id=\"configSpecificItems\" style='display:block'>"), tasks);

        // choosing the configuration and virtual server shows their tasks
        tasks = b.post("admingui/serverTasksGeneral", "serverTasksGeneral.configs", "home",
            "serverTasksGeneral.vsSelector", "home (home)", "serverTasksGeneral.configurationsHref", "")
            .body();
        // Posting the configuration and virtual server with configurationsHref returns the tasks
        // page with both chosen and the virtual server's task block shown.
        assertTrue(tasks.contains("<option value=\"home\" selected>home</option>"), tasks);
        assertTrue(tasks.contains("<div id=\"vsSpecificItems\" style='display:block'>"), tasks);
        assertTrue(tasks.contains("User: admin"), tasks);

        // the masthead's logout ends the session and goes to the console's start page, in a new
        // session; requests in the old one go there too
        String session = b.cookie;
        // Logout is a GET carrying the masthead's LogOutHREF parameter; it answers with a redirect
        // to index.html.
        Page out = b.get("admingui/serverTasksGeneral?serverTasksGeneral.primaryMasthead.LogOutHREF=");
        assertEquals(base + "index.html", out.location());
        // A new cookie after logout shows that the server started a new session.
        assertFalse(session.equals(b.cookie));
        // The new session has no configuration chosen, so the option is listed without selected.
        assertTrue(b.get("admingui/serverTasksGeneral").body().contains("<option value=\"home\">"));
        b.cookie = session;
        // Replaying the cookie of the ended session redirects to index.html, like any expired
        // session.
        assertEquals(base + "index.html", b.get("admingui/serverTasksGeneral").location());
    }

    @Test
    void taskLinkRequestedByItsUrlComesBackToTheTasksPage() throws Exception {
        createConfig("links");
        Browser b = new Browser();
        editVS(b, "links", "links");
        // the link's href, as a new tab loads it: the virtual server is not in the request
        Page p = b.get("admingui/serverTasksGeneral?serverTasksGeneral.editVSHref=");
        // With no vsSelector in the request, the link redirects back to the tasks page instead of
        // opening editVS.
        assertEquals(base + "admingui/serverTasksGeneral", p.location());
    }

    @Test
    void createConfigurationWizard() throws Exception {
        Browser b = new Browser();
        String w = "admingui/createConfigWizard";
        String p1 = "createConfigWizard.installationStep.installationDetailsWizardPageProp.";
        String p2 = "createConfigWizard.listenerStep.createConfigListenerPS.";
        String p3 = "createConfigWizard.propertiesStep.createConfigPropertiesPS.";
        assertEquals("Step 1: Configuration and Installation Details", step(b.get(w)));
        // Each wizard post carries wizStep, the zero-based index of the step shown (0 shows "Step
        // 1"), the name of the button pressed, and fields named wizard.step.sheet.field. An empty
        // configuration name is refused, and the wizard stays on its first step.
        Page p = b.post(w, "createConfigWizard.wizStep", "0", "createConfigWizard.wizNext", "",
            p1 + "config", "", p1 + "serverName", "www.example.com");
        assertEquals("error: Give the configuration name.", alert(p));
        assertEquals("Step 1: Configuration and Installation Details", step(p));
        // serverUser is the user.name of the JVM running the tests.
        p = b.post(w, "createConfigWizard.wizStep", "0", "createConfigWizard.wizNext", "",
            p1 + "config", "www", p1 + "serverName", "www.example.com",
            p1 + "serverUser", System.getProperty("user.name"), p1 + "document-root", "");
        assertEquals("Step 2: HTTP Listener", step(p));
        // A port that is not a number is refused with a range message and the wizard stays on step
        // 2.
        p = b.post(w, "createConfigWizard.wizStep", "1", "createConfigWizard.wizNext", "",
            p2 + "port", "80a", p2 + "ip", "");
        assertEquals("error: The port must be a number from 1 to 65535.", alert(p));
        p = b.post(w, "createConfigWizard.wizStep", "1", "createConfigWizard.wizNext", "",
            p2 + "port", "18080", p2 + "ip", "");
        assertEquals("Step 3: Properties", step(p));
        // The properties step shows Java enabled as Yes by default.
        assertTrue(p.body().contains("<option value=\"true\" selected>Yes</option>"), p.body());
        p = b.post(w, "createConfigWizard.wizStep", "2", "createConfigWizard.wizFinish", "",
            p3 + "javaEnabled", "true", p3 + "userJavaHome", "", p3 + "shtmlEnabled", "false",
            p3 + "cgiType", "asFileType", p3 + "cgiDirURI", "", p3 + "cgiDirPath", "");
        assertTrue(alert(p).startsWith("info: The configuration was created. Configuration www was"
            + " created."), alert(p));
        // Success is checked in three places: the MBean list, the listener port and server name in
        // server.xml, and a send-cgi service in obj.conf.
        assertTrue(configNames().contains("config-name=www"), configNames());
        String xml = Files.readString(new File(AdminEnvironment.SERVER_ENVIRONMENT.getServerXmlPath(
            "www")).toPath());
        assertTrue(xml.contains("<port>18080</port>") && xml.contains("www.example.com"), xml);
        String obj = Files.readString(new File(AdminEnvironment.SERVER_ENVIRONMENT
            .getConfigDirectoryPath("www"), "obj.conf").toPath());
        assertTrue(obj.contains("Service fn=\"send-cgi\" type=\"magnus-internal/cgi\""), obj);
    }

    /** A command's output, failing on its failure. */
    private static String run(String... command) throws Exception {
        // stderr is merged into stdout, so the assertion message shows both. The output is read
        // fully before waitFor, so a full pipe cannot block the process.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, p.waitFor(), out);
        return out;
    }

    @Test
    void certificatesListedDeletedAndCaInstalledWithTheWizard() throws Exception {
        createConfig("shop");
        // The arguments of createAndAddSelfSignedCert in order: fifteen values, 2048 and 12 boxed
        // as Integer, and the last one null.
        Object[] cert = { "shop", "internal", null, "rsa", 2048, null,
            new ArrayList<String>(List.of("shop.example.com")), "Example", "Web", "Springfield", "IL",
            "US", "Shop-Cert", 12, null };
        String[] sig = Util.buildSignature(cert);
        // The last argument is null, so its signature entry is set to ArrayList by hand.
        sig[14] = ArrayList.class.getName();
        MBeanServerSingleton.getMBeanServer().invoke(ObjectNameUtil.CERTIFICATE_OBJ,
            "createAndAddSelfSignedCert", cert, sig);
        // certutil exports the certificate by nickname in ASCII form from the configuration's
        // database; that text is later pasted into the CA wizard.
        String pem = run("certutil", "-L", "-n", "Shop-Cert", "-a", "-d",
            AdminEnvironment.SERVER_ENVIRONMENT.getConfigDirectoryPath("shop"));

        // the server certificates of all configurations, then those of the one chosen
        Browser b = new Browser();
        // With no configuration chosen, the page lists the server certificates of all
        // configurations, with a column naming each one's configuration.
        String all = b.get("admingui/serverCertificatesGeneral").body();
        assertTrue(all.contains("<td>Shop-Cert</td><td>shop</td><td>Self-signed</td>"), all);
        // Choosing the configuration with editConfigHref lands on its certificate page, whose
        // title carries the configuration's name.
        Page config = b.post("admingui/serverTasksGeneral", "serverTasksGeneral.configs", "shop",
            "serverTasksGeneral.editConfigHref", "");
        assertTrue(config.body().contains("<h1 class=\"TtlTxt\">shop Server Certificates</h1>"),
            config.body());
        assertTrue(config.body().contains("<td>Shop-Cert</td><td>Self-signed</td>"), config.body());
        String table = "configServerCertificates.configServerCertificatesTable.";
        // selection 0 is the first row, and deleteCert is the table's delete button.
        config = b.post("admingui/configServerCertificates", table + "selection", "0",
            table + "deleteCert", "Delete");
        assertFalse(config.body().contains("Shop-Cert"), config.body());
        // The MBean's certificate list for the token must be empty after the delete.
        assertTrue(((List) call(ObjectNameUtil.CERTIFICATE_OBJ, "listUserCertificates", "shop",
            "internal", null)).isEmpty());

        // the certificate as a trusted CA of the admin server, with the install wizard
        String w = "admingui/installCACertWizard";
        String d = "installCACertWizard.detailsStep.installationDetailsWizardPageProp.";
        assertEquals("Step 1: Certificate", step(b.get(w)));
        // Certificate data that is not a certificate still passes step 1; the install is attempted
        // only from the summary step, which then stays on step 2 with an error alert.
        Page p = b.post(w, "installCACertWizard.wizStep", "0", "installCACertWizard.wizNext", "",
            d + "configName", "admin-server", d + "certType", "ca", d + "nickName", "Shop-CA",
            d + "certificateData", "not a certificate");
        assertEquals("Step 2: Summary", step(p));
        assertTrue(p.body().contains("Shop-CA"), p.body());
        p = b.post(w, "installCACertWizard.wizStep", "1", "installCACertWizard.wizNext", "");
        assertTrue(alert(p).startsWith("error: Error"), alert(p));
        assertEquals("Step 2: Summary", step(p));
        // Back returns to step 1, where the data is posted again, this time as the exported
        // certificate.
        p = b.post(w, "installCACertWizard.wizStep", "1", "installCACertWizard.wizBack", "");
        p = b.post(w, "installCACertWizard.wizStep", "0", "installCACertWizard.wizNext", "",
            d + "configName", "admin-server", d + "certType", "ca", d + "nickName", "Shop-CA",
            d + "certificateData", pem);
        p = b.post(w, "installCACertWizard.wizStep", "1", "installCACertWizard.wizNext", "");
        assertEquals("Step 3: Results", step(p));
        assertTrue(p.body().contains("name=\"installCACertWizard.wizFinish\""), p.body());
        assertEquals("info: The certificate was installed. Click Finish to close the wizard.",
            alert(p));
        // Finish on the results step returns a page offering the close button.
        assertTrue(b.post(w, "installCACertWizard.wizStep", "2", "installCACertWizard.wizFinish", "")
            .body().contains("installCACertWizard.wizClose"));
        String cas = b.get("admingui/adminConfigTrustedCA").body();
        assertTrue(cas.contains("<td>Shop-CA</td><td>shop.example.com</td>"), cas);
        table = "adminConfigTrustedCA.configTrustedCATable.";
        // The table's delete removes the CA from the admin server's trusted list.
        cas = b.post("admingui/adminConfigTrustedCA", table + "selection", "0", table + "deleteCert",
            "Delete").body();
        assertFalse(cas.contains("Shop-CA"), cas);
    }

    @Test
    void configurationCertificateRenewedWithTheWizard() throws Exception {
        createConfig("renew");
        // Same argument layout as in the test above, with a nickname of its own.
        Object[] cert = { "renew", "internal", null, "rsa", 2048, null,
            new ArrayList<String>(List.of("renew.example.com")), "Example", "Web", "Springfield",
            "IL", "US", "Renew-Cert", 12, null };
        String[] sig = Util.buildSignature(cert);
        sig[14] = ArrayList.class.getName();
        MBeanServerSingleton.getMBeanServer().invoke(ObjectNameUtil.CERTIFICATE_OBJ,
            "createAndAddSelfSignedCert", cert, sig);
        Browser b = new Browser();
        Page p = b.post("admingui/serverTasksGeneral", "serverTasksGeneral.configs", "renew",
            "serverTasksGeneral.editConfigHref", "");
        // The page offers a button that opens the token passwords dialog in a window.
        assertTrue(p.body().contains("name=\"configServerCertificates.configPageTitle.setPasswordButton\""
            + " value=\"Enter Passwords\" onclick=\"openWindow(&#39;../admingui/tokenPasswordsCollectorDialog"),
            p.body());

        // Renew: the page's script opens the wizard with its window's button
        String table = "configServerCertificates.configServerCertificatesTable.";
        // Renew on the selected row returns the page with a script condition that is true and a
        // button that opens the renew wizard in a new window.
        p = b.post("admingui/configServerCertificates", table + "selection", "0", table + "renewCert",
            "Renew");
        assertTrue(p.body().contains("if (\"true\" == \"true\")") && p.body().contains(
            "name=\"configServerCertificates.renewConfigServerCertButton\" value=\"Renew Certificate\""
            + " onclick=\"window.open(&#39;/admingui/admingui/renewCertificateWizard&#39;"), p.body());
        String w = "admingui/renewCertificateWizard";
        String r = "renewCertificateWizard.renewStep.renewCertificatePS.";
        assertTrue(b.get(w).body().contains("Renew-Cert"));
        // expirationDate is in months; 24 should move the expiry two years on.
        p = b.post(w, "renewCertificateWizard.wizStep", "0", "renewCertificateWizard.wizFinish", "",
            r + "expirationDate", "24", r + "password", "");
        assertTrue(p.body().contains("Certificate Renew-Cert was renewed for 24 months."), p.body());
        Map renewed = (Map) ((List) call(ObjectNameUtil.CERTIFICATE_OBJ, "listUserCertificates",
            "renew", "internal", null)).get(0);
        // The year is compared with the current year plus 2: a run during year Y expects the
        // expiry date to end with " Y+2".
        assertTrue(String.valueOf(renewed.get("expiry-date")).endsWith(" "
            + (java.time.Year.now().getValue() + 2)), renewed.toString());
    }

    @Test
    void newAuthenticationDatabaseDialog() throws Exception {
        createConfig("intranet");
        Browser b = new Browser();
        String ps = "newAuthDbDialog.newAuthDbPS.";
        String ok = "newAuthDbDialog.newAuthDbPageTitle.okButton";
        assertTrue(b.get("admingui/newAuthDbDialog").body().contains("<option value=\"intranet\">"));
        // A port with a letter in it is refused with the range message.
        Page p = b.post("admingui/newAuthDbDialog", ps + "configName", "intranet", ps + "dbName",
            "directory", ps + "hostName", "ldap.example.com", ps + "portNumber", "389x",
            ps + "ssl", "false", ps + "basedn_var", "dc=example,dc=com", ok, "OK");
        assertTrue(p.body().contains("The port must be a number from 1 to 65535."), p.body());
        // The bind password is posted empty.
        p = b.post("admingui/newAuthDbDialog", ps + "configName", "intranet", ps + "dbName",
            "directory", ps + "hostName", "ldap.example.com", ps + "portNumber", "3389",
            ps + "ssl", "false", ps + "basedn_var", "dc=example,dc=com", ps + "binddn",
            "cn=admin,dc=example,dc=com", ps + "bindpw", "", ok, "OK");
        assertEquals("info: The authentication database was created. Deploy the configuration to its"
            + " instances for it to be used.", alert(p));
        Map db = (Map) call(ObjectNameUtil.USERGROUP_OBJ, "getAuthDbProperties", "intranet", null,
            "directory");
        // The LDAP URL is assembled from host, port and base DN: host ldap.example.com, port 3389
        // and base dc=example,dc=com give the value shown.
        assertEquals("ldap://ldap.example.com:3389/dc=example,dc=com", db.get("ldap-url"));
        assertEquals("cn=admin,dc=example,dc=com", db.get("binddn"));
        // the same name again is refused
        p = b.post("admingui/newAuthDbDialog", ps + "configName", "intranet", ps + "dbName",
            "directory", ps + "hostName", "ldap.example.com", ps + "portNumber", "389",
            ps + "ssl", "false", ps + "basedn_var", "dc=example,dc=com", ok, "OK");
        // Creating a database under a name that exists already is refused with an error alert.
        assertTrue(alert(p).startsWith("error: Summary"), alert(p));
    }

    @Test
    void monitoringShowsARunningInstancesFigures() throws Exception {
        createConfig("blog");
        // Arguments: the configuration, two flags both false, and the node list.
        call(ObjectNameUtil.CONFIG_OBJ, "createInstance", "blog", Boolean.FALSE, Boolean.FALSE,
            new ArrayList<String>(List.of("localhost")));
        // the instance's statistics files, for a process that runs (this one)
        File temp = new File(ServerInstance.genTempDirPath(root.getAbsolutePath(), "https-blog"));
        // The instance's temporary directory under root is where the monitoring page reads the
        // stats and pid files.
        temp.mkdirs();
        // An instance section and a virtual server section, in the order the row's figures are
        // compared.
        Files.writeString(new File(temp, "stats").toPath(), "[instance]\nsecondsRunning = 60\n"
            + "countRequests = 120\ncount5xx = 7\n[virtualServer blog]\ncountRequests = 100\n");
        // The pid of this JVM, so the instance reads as running.
        Files.writeString(new File(temp, "pid").toPath(), ProcessHandle.current().pid() + "\n");
        Browser b = new Browser();
        String row = "<tr><td>blog</td><td>localhost</td><td>120</td><td>7</td><td>1</td><td>60</td>";
        String page = "";
        // Polls up to 120 times, one second apart after the first try, because the page may not
        // show new figures at once; the check after the loop gets the last page.
        for (int i = 0; i < 120 && !page.contains(row); i++) {
            Thread.sleep(i == 0 ? 0 : 1000);
            page = b.get("admingui/serverMonitoringGeneral").body();
        }
        assertTrue(page.contains(row), page);
    }

    @Test
    void logViewerShowsAnInstancesLogsFiltered() throws Exception {
        createConfig("logs");
        call(ObjectNameUtil.CONFIG_OBJ, "createInstance", "logs", Boolean.FALSE, Boolean.FALSE,
            new ArrayList<String>(List.of("localhost")));
        File logs = new File(root, "https-logs/logs");
        logs.mkdirs();
        // The error log's date form in the US locale; for example, day 5 of March gives 05/Mar/
        // followed by the year.
        String day = new SimpleDateFormat("dd/MMM/yyyy", Locale.US)
            .format(new Date());
        Files.writeString(new File(logs, "errors").toPath(), "[" + day + ":10:00:01] info (7): "
            + "listener ready\n[" + day + ":10:05:00] warning (7): low disk space\n");
        Files.writeString(new File(logs, "access").toPath(), "127.0.0.1 - - [" + day
            + ":10:01:00 +0000] \"GET /index.html HTTP/1.1\" 200 1043\n");
        Browser b = new Browser();
        String p = "LogViewer.filterPS.";
        String w = "admingui/LogViewer";
        String page = b.post(w, p + "nodeName", "localhost", p + "configName", "logs",
            p + "logFileName", "error", p + "logLevel", "WARNING").body();
        assertTrue(page.contains("<td>warning</td>") && !page.contains("listener ready"), page);
        page = b.post(w, p + "nodeName", "localhost", p + "configName", "logs",
            p + "logFileName", "error", p + "logLevel", "listener").body();
        assertTrue(page.contains("listener ready") && !page.contains("low disk"), page);
        page = b.post(w, p + "nodeName", "localhost", p + "configName", "logs",
            p + "logFileName", "access").body();
        assertTrue(page.contains("<td>GET /index.html HTTP/1.1</td><td>200</td>"), page);
        // Both dates are today, in MM/dd/yyyy; from 12:00:00 to 11:00:00 is a range whose start
        // comes after its end.
        String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
        Page refused = b.post(w, p + "nodeName", "localhost", p + "configName", "logs",
            p + "logFileName", "error", p + "dateEnabled", "true", p + "fromDate", today,
            p + "fromTime", "12:00:00", p + "toDate", today, p + "toTime", "11:00:00");
        assertEquals("error: Summary The start of the date range comes after its end.",
            alert(refused));
    }

    @Test
    void logPreferencesChangeTheLogLevelAndTheAccessLogFormat() throws Exception {
        createConfig("logged");
        Browser b = new Browser();
        String page = logPreferences(b, "logged").body();
        // A new configuration shows INFO as its log level.
        assertTrue(page.contains("<option value=\"INFO\" selected>"), page);
        String p = "logPreferences.logPS.";
        // The custom format is posted with raw > characters; server.xml stores them escaped as
        // &gt;.
        Page saved = b.post("admingui/logPreferences", p + "log_log-level", "FINE",
            p + "enabled", "true", p + "file", "../logs/access", p + "logFormat", "custom_format",
            p + "custom_format", "%Ses->client.ip% %Req->reqpb.uri%",
            "logPreferences.pageTitle.saveButton", "Save");
        assertEquals("info: The log settings were saved.", alert(saved));
        assertTrue(saved.body().contains("<option value=\"FINE\" selected>"), saved.body());
        String xml = Files.readString(new File(AdminEnvironment.SERVER_ENVIRONMENT.getServerXmlPath(
            "logged")).toPath());
        assertTrue(xml.contains("<log-level>FINE</log-level>")
            && xml.contains("<format>%Ses-&gt;client.ip% %Req-&gt;reqpb.uri%</format>"), xml);
    }

    /** logPreferences of a configuration, opened from the tasks page. */
    private static Page logPreferences(Browser b, String config) throws Exception {
        // Posting viewLogPreferences both chooses the configuration and opens its log preferences
        // page.
        return b.post("admingui/serverTasksGeneral", "serverTasksGeneral.configs", config,
            "serverTasksGeneral.viewLogPreferences", "");
    }

    /** logPreferences saved: the level, the access log on or off, its format and the fields checked. */
    private static Page saveLogPreferences(Browser b, String level, boolean enabled, String format,
        String... fields) throws Exception {
        String p = "logPreferences.logPS.";
        // The fixed part of the form; custom_format is always sent, even when another format is
        // chosen.
        List<String> form = new ArrayList<String>(List.of(p + "log_log-level", level, p + "enabled",
            String.valueOf(enabled), p + "file", "../logs/access", p + "logFormat", format,
            p + "custom_format", "%Req->reqpb.uri%", "logPreferences.pageTitle.saveButton", "Save"));
        // Every field of formatMap is posted, as "true" when listed in fields and "false"
        // otherwise, so unchecked boxes are sent explicitly. For example, fields clientHostName
        // and uri make those two true and every other field false.
        for (Object field : ConfigHandlers.formatMap.values()) {
            form.addAll(List.of(p + field, String.valueOf(List.of(fields).contains(field))));
        }
        return b.post("admingui/logPreferences", form.toArray(new String[0]));
    }

    @Test
    void logPreferencesKeepAFormatOfListedFields() throws Exception {
        createConfig("fields");
        Browser b = new Browser();
        logPreferences(b, "fields");
        // onlylog_fields with clientHostName and uri must produce the format %Ses->client.ip%
        // %Req->reqpb.uri% in server.xml.
        String page = saveLogPreferences(b, "FINE", true, "onlylog_fields", "clientHostName", "uri")
            .body();
        // shown as saved, so that the next save keeps it
        assertTrue(page.contains("<option value=\"onlylog_fields\" selected>")
            && page.contains("logPS.clientHostName\" value=\"true\" checked>")
            && page.contains("logPS.uri\" value=\"true\" checked>")
            && !page.contains("logPS.status\" value=\"true\" checked>"), page);
        assertTrue(configFile("fields", "server.xml").contains(
            "<format>%Ses-&gt;client.ip% %Req-&gt;reqpb.uri%</format>"), configFile("fields", "server.xml"));
    }

    @Test
    void logPreferencesSwitchTheAccessLogOff() throws Exception {
        createConfig("quiet");
        Browser b = new Browser();
        logPreferences(b, "quiet");
        // The access log is switched off, with no fields listed.
        Page p = saveLogPreferences(b, "INFO", false, "custom_format");
        assertEquals("info: The log settings were saved.", alert(p));
        // The enabled checkbox comes back unchecked.
        assertTrue(p.body().contains("logPS.enabled\" value=\"true\">"), p.body());
        // off, with its settings kept
        assertTrue(configFile("quiet", "server.xml").contains("<enabled>false</enabled>\n"
            + "    <file>../logs/access</file>\n    <format>%Req-&gt;reqpb.uri%</format>"),
            configFile("quiet", "server.xml"));
    }

    @Test
    void migrationWizard() throws Exception {
        File old = new File(root, "old");
        // An old server root with an instance directory but no setup/installed.pkg is refused on
        // the first step.
        new File(old, "https-news/config").mkdirs();
        Browser b = new Browser();
        String w = "admingui/migrationWizard";
        String p1 = "migrationWizard.serverRootStep.migrationWizardPage1PS.serverRoot";
        assertEquals("Step 1: Server Root", step(b.get(w)));
        Page p = b.post(w, "migrationWizard.wizStep", "0", "migrationWizard.wizNext", "",
            p1, old.getPath());
        assertEquals("Step 1: Server Root", step(p));
        assertTrue(alert(p).startsWith("error: "), alert(p));
        // Adding the marker file and the instance's server.xml makes the same root acceptable.
        new File(old, "setup").mkdirs();
        new File(old, "setup/installed.pkg").createNewFile();
        Files.writeString(new File(old, "https-news/config/server.xml").toPath(), "<SERVER/>");
        p = b.post(w, "migrationWizard.wizStep", "0", "migrationWizard.wizNext", "", p1,
            old.getPath());
        assertEquals("Step 2: Instances", step(p));
        // Step 2 lists each instance directory with the configuration name derived from it:
        // https-news gives news.
        assertTrue(p.body().contains("<td>https-news</td><td>news</td>"), p.body());
        p = b.post(w, "migrationWizard.wizStep", "1", "migrationWizard.wizFinish", "",
            "migrationWizard.instancesStep.migrationWizardPage2PS.logDirectory", "");
        // The log's path is taken from the alert's last sentence, up to its final period.
        String log = alert(p).replaceFirst(".*The migration log is (.*)\\.$", "$1");
        assertTrue(alert(p).startsWith("info: Migration The instances were migrated."), alert(p));
        assertTrue(Files.readString(new File(log).toPath()).contains("Migrating https-news of " + old),
            log);
    }

    @Test
    void webApplicationUploadedAndDeployed() throws Exception {
        createConfig("apps");
        ByteArrayOutputStream war = new ByteArrayOutputStream();
        // An in-memory war holding just WEB-INF/web.xml and index.html.
        try (ZipOutputStream zip = new ZipOutputStream(war)) {
            zip.putNextEntry(new ZipEntry("WEB-INF/web.xml"));
            zip.write("<web-app/>".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write("Hello".getBytes(StandardCharsets.UTF_8));
        }
        Browser b = new Browser();
        // The configuration is chosen first, and the add web application button then opens the
        // deploy page.
        b.post("admingui/serverTasksGeneral", "serverTasksGeneral.configs", "apps",
            "serverTasksGeneral.configurationsHref", "");
        Page form = b.post("admingui/serverTasksGeneral", "serverTasksGeneral.configs", "apps",
            "serverTasksGeneral.addWebAppButton", "");
        // The form posts to the upload servlet with the property sheet's prefix, and the chosen
        // configuration is preselected.
        assertTrue(form.body().contains("action=\"../upload/UploadServlet?prefix=vsAddWebApp.propSheet.\""),
            form.body());
        assertTrue(form.body().contains("<option value=\"apps\" selected>apps</option>"), form.body());

        // nanoTime makes the boundary unlikely to occur inside the zip bytes.
        String bound = "----gui" + System.nanoTime();
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        String prefix = "vsAddWebApp.propSheet.";
        // Sheet fields go out with the prefix, because the upload servlet reads them under the
        // prefix named in the query.
        String[][] fields = { { "configName", "apps" }, { "vsName", "apps" },
            { "contextRoot", "/hello" }, { "desc", "greeting" } };
        for (String[] f : fields) {
            data.write(("--" + bound + "\r\nContent-Disposition: form-data; name=\"" + prefix + f[0]
                + "\"\r\n\r\n" + f[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        // The file part's name is warFile with no prefix, matching the input outside the sheet on
        // the page.
        data.write(("--" + bound + "\r\nContent-Disposition: form-data; name=\"warFile\"; filename=\""
            + "hello.war\"\r\nContent-Type: application/octet-stream\r\n\r\n")
            .getBytes(StandardCharsets.UTF_8));
        data.write(war.toByteArray());
        // The CRLF ends the file's bytes before the closing boundary.
        data.write(("\r\n--" + bound + "--\r\n").getBytes(StandardCharsets.UTF_8));
        // Posts straight to the upload servlet, as the page's form would; the deploy page comes
        // back with its success note.
        Page p = b.request("upload/UploadServlet?prefix=" + prefix,
            "multipart/form-data; boundary=" + bound, data.toByteArray());
        assertTrue(p.body().contains("The web application was deployed."), p.body());
        String xml = Files.readString(new File(AdminEnvironment.SERVER_ENVIRONMENT.getServerXmlPath(
            "apps")).toPath());
        assertTrue(xml.contains("<uri>/hello</uri>") && xml.contains("greeting"), xml);
    }

    /** Chooses a configuration on the tasks page, the one the configuration pages show. */
    private static void choose(Browser b, String config) throws Exception {
        // configurationsHref with the configuration sets it for the session, so later
        // configuration pages work on it.
        b.post("admingui/serverTasksGeneral", "serverTasksGeneral.configs", config,
            "serverTasksGeneral.configurationsHref", "");
    }

    /** The selection value of the row of a table whose first column shows the text. */
    private static String row(Page p, String table, String text) {
        // Matches a selection input whose value is directly followed by the cell holding the text;
        // for example, value="3"></td><td>summary< gives "3". The test fails when no row matches.
        Matcher m = Pattern.compile("name=\"" + Pattern.quote(table) + ".selection\" value=\"(\\d+)\">"
            + "</td><td>" + Pattern.quote(text) + "<").matcher(p.body());
        assertTrue(m.find(), p.body());
        return m.group(1);
    }

    /** Whether the instance of a configuration runs: its pid file names a live process. */
    private static boolean running(String config) throws Exception {
        File pid = new File(ServerInstance.genTempDirPath(root.getAbsolutePath(), "https-" + config),
            "pid");
        // Running means a pid file exists and names a live process.
        return pid.isFile() && ProcessHandle.of(Long.parseLong(Files.readString(pid.toPath()).trim()))
            .isPresent();
    }

    @Test
    void configurationSummaryShowsSettingsDeploysAndDeletes() throws Exception {
        createConfig("summary");
        call(ObjectNameUtil.CONFIG_OBJ, "createInstance", "summary", Boolean.FALSE, Boolean.FALSE,
            new ArrayList<String>(List.of("localhost")));
        // A JVM class path suffix is set, so the summary shows it and a deploy carries it to the
        // instance.
        call(ObjectNameUtil.SERVERCONFIG_OBJ, "setProperties", "summary",
            new HashMap<String, String>(Map.of("element", "jvm")),
            new HashMap<String, String>(Map.of("class-path-suffix", "/opt/summary.jar")));
        Browser b = new Browser();
        choose(b, "summary");
        Page p = b.get("admingui/configSummary");
        // The attributes the summary table's cells carry; the checks below match cell text right
        // after them.
        String td = "<td valign='top' class='TblTdLyt' align='left'>";
        assertTrue(p.body().contains("<h1 class=\"TtlTxt\">summary Summary</h1>")
            && p.body().contains(">Deployment pending<") && p.body().contains(td + "/opt/summary.jar<")
            && p.body().contains(td + "http-listener-1</td>" + td + "*</td>" + td + "8080</td>"),
            p.body());

        // Deploy: the selected row, with the deployment status every row posts back
        String t = "configSummary.configsTable.";
        // Deploy posts the selected row plus every row's deployment-status hidden value, collected
        // from the page as a browser would send them.
        List<String> form = new ArrayList<String>(List.of(t + "selection",
            row(p, "configSummary.configsTable", "summary"), t + "deployButton", "Deploy"));
        Matcher m = Pattern.compile("name=\"" + t + "deployment-status\" value=\"(\\w+)\"")
            .matcher(p.body());
        while (m.find()) {
            form.addAll(List.of(t + "deployment-status", m.group(1)));
        }
        p = b.post("admingui/configSummary", form.toArray(new String[0]));
        assertTrue(alert(p).endsWith("summary : The configuration was deployed."), alert(p));
        assertTrue(p.body().contains(">Deployed<"), p.body());
        File instance = new File(root, "https-summary");
        // After the deploy, the instance's own server.xml contains the class path set above.
        assertTrue(Files.readString(new File(instance, "config/server.xml").toPath())
            .contains("/opt/summary.jar"));

        // Delete: the instances to delete, all their files removed, then the configuration
        p = b.post("admingui/configSummary", t + "selection", row(p, "configSummary.configsTable",
            "summary"), t + "deleteButton", "Delete");
        // Delete on the summary opens configDelete, listing the configuration's instances and
        // nodes.
        assertTrue(p.body().contains("<td>summary</td><td>localhost</td>"), p.body());
        p = b.post("admingui/configDelete", "configDelete.saveLogs", "true", "configDelete.deleteButton",
            "Delete");
        assertEquals("info: The configurations were deleted.", alert(p));
        // After the delete both the configuration and the instance directory are gone.
        assertFalse(configNames().contains("config-name=summary") || instance.exists());
    }

    @Test
    void instanceCreatedWithTheWizardStartedAndStopped() throws Exception {
        createConfig("farm");
        Browser b = new Browser();
        choose(b, "farm");
        String w = "admingui/createInstanceWizard";
        String s = "createInstanceWizard.instanceStep.createInstancePS.";
        // The configuration chosen on the tasks page is preselected in the wizard.
        assertTrue(b.get(w).body().contains("<option value=\"farm\" selected>farm</option>"));
        // Posting no nodes.selected is refused on step 1.
        Page p = b.post(w, "createInstanceWizard.wizStep", "0", "createInstanceWizard.wizNext", "",
            s + "config", "farm", s + "create-service", "false");
        assertEquals("error: Select at least one node.", alert(p));
        String[] next = { "createInstanceWizard.wizStep", "0", "createInstanceWizard.wizNext", "",
            s + "config", "farm", s + "nodes.selected", "localhost", s + "create-service", "false" };
        // The same form with localhost selected moves on to the summary.
        assertEquals("Step 2: Summary", step(b.post(w, next)));
        p = b.post(w, "createInstanceWizard.wizStep", "1", "createInstanceWizard.wizFinish", "");
        assertEquals("info: The instances were created. Instances of configuration farm were created on"
            + " the nodes [localhost].", alert(p));
        assertTrue(new File(root, "https-farm/config/server.xml").isFile());
        // a node that has the configuration's instance already is refused
        b.post(w, next);
        // A second run onto the same node fails at finish, since the instance exists already.
        p = b.post(w, "createInstanceWizard.wizStep", "1", "createInstanceWizard.wizFinish", "");
        assertEquals("error: The instances could not be created. An instance of the configuration"
            + " exists already on localhost.", alert(p));

        String t = "configInstances.instancesTable.";
        // A new instance is listed as stopped with the error icon.
        assertTrue(b.get("admingui/configInstances").body().contains("<td>localhost</td><td><img"
            + " src=\"../com_sun_web_ui/images/alerts/error_small.gif\">stopped</td>"));
        // The stop in finally runs even when the start checks fail, so no server process outlives
        // the test.
        try {
            p = b.post("admingui/configInstances", t + "selection", "0", t + "startButton", "Start");
            assertTrue(running("farm"));
            assertTrue(p.body().contains("<label>Running on</label> localhost</div>"), p.body());
        } finally {
            p = b.post("admingui/configInstances", t + "selection", "0", t + "stopButton", "Stop");
        }
        assertFalse(running("farm"));
        assertTrue(p.body().contains("<label>Running on</label> No node</div>"), p.body());
        // a failed action: its details below the alert
        p = b.post("admingui/configInstances", t + "selection", "0", t + "stopButton", "Stop");
        // Stopping a stopped instance fails; the alert points below, where the per-node failure
        // text appears.
        assertTrue(alert(p).endsWith("The details are shown below.")
            && p.body().contains("The instance https-farm is not running."), p.body());
    }

    @Test
    void nodesStartAndStopInstancesAndTokenPasswordsAreChecked() throws Exception {
        createConfig("depot");
        call(ObjectNameUtil.CONFIG_OBJ, "createInstance", "depot", Boolean.FALSE, Boolean.FALSE,
            new ArrayList<String>(List.of("localhost")));
        Browser b = new Browser();
        Page p = b.get("admingui/nodes");
        assertTrue(p.body().contains("<td>localhost</td><td>Available</td>"), p.body());
        String t = "nodes.nodeInstancesTable.";
        // The selection index of the depot instance's row in the node's table.
        String r = row(p, "nodes.nodeInstancesTable", "depot");
        try {
            b.post("admingui/nodes", "nodes.nodeName", "localhost", t + "selection", r,
                t + "startButton", "Start");
            assertTrue(running("depot"));
        } finally {
            b.post("admingui/nodes", "nodes.nodeName", "localhost", t + "selection", r,
                t + "stopButton", "Stop");
        }
        assertFalse(running("depot"));

        // the token passwords of the configuration: a wrong one is refused, the right one kept
        MBeanServerSingleton.getMBeanServer().invoke(ObjectNameUtil.CERTIFICATE_OBJ, "setupNSSDB",
            new Object[] { "depot", null }, new String[] { "java.lang.String", "java.lang.String" });
        // The token password goes from empty to a known value, which the dialog must then accept.
        call(ObjectNameUtil.CERTIFICATE_OBJ, "changeTokenPassword", "depot", "internal", "",
            "depot-pin");
        choose(b, "depot");
        String d = "admingui/tokenPasswordsCollectorDialog";
        String tt = "tokenPasswordsCollectorDialog.tokensTable.";
        assertTrue(b.get(d).body().contains("<td>depot</td><td>internal</td>"));
        p = b.post(d, tt + "password", "wrong", tt + "okButton", "OK");
        // A wrong password is refused with an error alert.
        assertEquals("error: Error Some of the passwords are wrong.", alert(p));
        p = b.post(d, tt + "password", "depot-pin", tt + "okButton", "OK");
        // The right password gives no alert and is kept in its field with the ok icon.
        assertEquals("", alert(p));
        assertTrue(p.body().contains("value=\"depot-pin\"><img src=\"../images/ok_small.gif\">"),
            p.body());
    }

    @Test
    void helpWindowOpens() throws Exception {
        Browser b = new Browser();
        String header = b.get("admingui/Header2").body();
        // Pulls the help URL out of the header's window.open call, whose quotes are &#39;, and
        // unescapes &amp; to &.
        String help = header.replaceFirst("(?s).*window\\.open\\(&#39;/admingui/([^&]*(&amp;[^&#]*)*)&#39;,&#39;help&#39;.*", "$1")
            .replace("&amp;", "&");
        assertTrue(help.startsWith("com_sun_web_ui/jsp/help2/Help2Ie.jsp?helpFile="), header);
        String frames = b.get(help).body();
        assertTrue(frames.contains("<frame src=\"../../../help/olh-tasks.html\""), frames);
        assertTrue(b.get("help/olh-tasks.html").body().contains("<h1>Common Tasks</h1>"));
        // The navigator frame's path is taken from the help frameset and unescaped the same way.
        String nav = frames.replaceFirst("(?s).*<frame src=\"/admingui/(cchelp2/Navigator[^\"]*)\".*", "$1")
            .replace("&amp;", "&");
        assertTrue(b.get(nav).body().contains("help/olh-tasks.html\">Contents</a>"), nav);
    }

    private static String configFile(String config, String name) throws Exception {
        // Reads a named file from the directory that holds the configuration's server.xml.
        return Files.readString(new File(new File(AdminEnvironment.SERVER_ENVIRONMENT.getServerXmlPath(
            config)).getParentFile(), name).toPath());
    }

    @Test
    void accessControlOfAVirtualServer() throws Exception {
        createConfig("guard");
        Browser b = new Browser();
        editVS(b, "guard", "guard");
        b.post("admingui/vsAcls", "vsAcls.newAclName", "uri=/private", "vsAcls.newAclButton", "New");
        // The first post created the ACL; the same name again is refused.
        Page p = b.post("admingui/vsAcls", "vsAcls.newAclName", "uri=/private", "vsAcls.newAclButton",
            "New");
        assertEquals("error: Summary Specified acl already exists. Please specify different acl name",
            alert(p));
        // Add opens the ACL entry dialog.
        assertTrue(b.post("admingui/vsAcls", "vsAcls.acesTable.addAce", "Add").body()
            .contains("<h1 class=\"TtlTxt\">ACL Entry</h1>"));
        String e = "aceEditDialog.newACEPS.";
        // Checked boxes are posted as true and then false, unchecked ones as false alone; only
        // read and list are checked, which gives rights r---l- and (read,list).
        p = b.post("admingui/aceEditDialog", e + "action", "allow", e + "users", "auth",
            e + "userField", "joe", e + "groupField", "staff", e + "host", "anyplace", e + "ip", "",
            e + "dns", "", e + "rights", "specified", e + "read", "true", e + "read", "false",
            e + "list", "true", e + "list", "false", e + "write", "false", e + "execute", "false",
            e + "delete", "false", e + "info", "false", e + "continue", "false", e + "okButton", "OK");
        // The table shortens the user and group text, showing "joe (s..."; the ACL file gets both
        // as an or.
        assertTrue(p.body().contains("<td>uri=/private<input type=\"hidden\"")
            && p.body().contains("<td>joe (s...</td><td>anyplace</td><td>r---l-</td><td>No</td>"), p.body());
        assertTrue(configFile("guard", "guard.acl").contains("acl \"uri=/private\";\n"
            + "authenticate (user,group) {\n\tmethod = \"basic\";\n};\n"
            + "allow absolute (read,list) \n (user = \"joe\" or group = \"staff\");"),
            configFile("guard", "guard.acl"));
    }

    @Test
    void accessControlWithAnAuthenticationDatabase() throws Exception {
        createConfig("team");
        ObjectName ug = ObjectNameUtil.USERGROUP_OBJ;
        // A key file database with its file under root.
        call(ug, "createAuthDb", "team", null, "staffdb", "keyfile",
            new HashMap<String, String>(Map.of("path", new File(root, "staffdb.keyfile").getPath())));
        for (String uid : List.of("joe", "ann")) {
            // Two users in the database, each given a password.
            call(ug, "createUser", "team", null, new HashMap<String, String>(Map.of("authdb", "staffdb",
                "uid", uid)), new HashMap<String, String>(Map.of("password", "pw-" + uid)));
        }
        // Group staff holds only ann.
        call(ug, "createGroup", "team", null, new HashMap<String, String>(Map.of("authdb", "staffdb",
            "name", "staff")), new ArrayList<String>(List.of("ann")));
        call(ObjectNameUtil.ACL_OBJ, "setAcl", "team", "team", "version 3.0;\nacl \"uri=/staff\";\n"
            + "authenticate (user,group) {\n\tdatabase = \"staffdb\";\n\tmethod = \"basic\";\n};\n"
            + "allow (read) user = \"ann\";\n");
        Browser b = new Browser();
        Page p = editAcl(b, "team", "uri=/staff");
        // Opening the ACL raises no alert and shows the database with its type.
        assertTrue(alert(p).isEmpty() && p.body().contains("staffdb (keyfile)"), p.body());
        p = b.post("admingui/vsAcls", "vsAcls.acesTable.addAce", "Add");
        // The users of the database are offered in the order ann, joe, followed by the group.
        assertTrue(p.body().contains("<option value=\"ann\">ann</option><option value=\"joe\">joe</option>")
            && p.body().contains("<option value=\"staff\">staff</option>"), p.body());
        String e = "aceEditDialog.newACEPS.";
        // The users and groups come from the dialog's add and remove lists this time, and the
        // rights are all.
        b.post("admingui/aceEditDialog", e + "action", "allow", e + "users", "auth",
            e + "addRemoveUsers.selected", "joe", e + "addRemoveGroups.selected", "staff", e + "host",
            "anyplace", e + "ip", "", e + "dns", "", e + "rights", "all", e + "continue", "false",
            e + "okButton", "OK");
        String acl = configFile("team", "team.acl");
        assertTrue(acl.contains("database = \"staffdb\";")
            && acl.contains("allow absolute (all) \n (user = \"joe\" or group = \"staff\");"), acl);
    }

    @Test
    void twoEntriesOfAnAclDeletedAtOnce() throws Exception {
        createConfig("trim");
        // Three entries, one each for ann, bob and cid.
        call(ObjectNameUtil.ACL_OBJ, "setAcl", "trim", "trim", "version 3.0;\nacl \"uri=/trim\";\n"
            + "authenticate (user,group) {\n\tmethod = \"basic\";\n};\nallow (read) user = \"ann\";\n"
            + "allow (read) user = \"bob\";\nallow (read) user = \"cid\";\n");
        Browser b = new Browser();
        editAcl(b, "trim", "uri=/trim");
        // the first two entries selected; every row posts its rowID and rowCounter
        String t = "vsAcls.acesTable.";
        // Every row posts its rowID and rowCounter; selections 0 and 1 remove the first two
        // entries, leaving only cid.
        b.post("admingui/vsAcls", t + "selection", "0", t + "selection", "1", t + "rowID", "0",
            t + "rowID", "1", t + "rowID", "2", t + "rowCounter", "0", t + "rowCounter", "1",
            t + "rowCounter", "2", t + "deleteAce", "Delete");
        String acl = configFile("trim", "trim.acl");
        assertTrue(acl.contains("(user = \"cid\")") && !acl.contains("ann") && !acl.contains("bob"), acl);
    }

    @Test
    void anAclNamingAUserThatStartsWithAndIsEdited() throws Exception {
        createConfig("andy");
        // A user value in which one name begins with "and".
        call(ObjectNameUtil.ACL_OBJ, "setAcl", "andy", "andy", "version 3.0;\nacl \"uri=/a\";\n"
            + "allow (read) user = \"joe, andy\";\n");
        Browser b = new Browser();
        Page p = editAcl(b, "andy", "uri=/a");
        // The list is shown as written, with no alert.
        assertTrue(alert(p).isEmpty() && p.body().contains("<td>joe, andy</td>"), p.body());
    }

    @Test
    void checksOfTheRequestCertificateWizardAndTheSearchPage() throws Exception {
        createConfig("checked");
        call(ObjectNameUtil.CERTIFICATE_OBJ, "setupNSSDB", "checked", null);
        Browser b = new Browser();
        choose(b, "checked");
        String w = "admingui/requestCertificateWizard";
        String d = "requestCertificateWizard.detailsStep.requestCertDetailsPS.";
        b.get(w);
        b.post(w, "requestCertificateWizard.wizStep", "0", "requestCertificateWizard.wizNext", "",
            "requestCertificateWizard.configStep.requestCertConfigPS.configName", "checked");
        b.post(w, "requestCertificateWizard.wizStep", "1", "requestCertificateWizard.wizNext", "",
            "requestCertificateWizard.tokenStep.requestCertTokenPS.tokenName", "internal");
        // Finishing with an empty nickname is refused.
        Page p = b.post(w, "requestCertificateWizard.wizStep", "2", "requestCertificateWizard.wizFinish", "",
            d + "typeOfCert", "selfSigned", d + "commonName", "www.checked.example.com", d + "keyType", "rsa",
            d + "keySize", "2048", d + "nickName", "", d + "expirationDate", "12");
        assertEquals("error: Give the nickname of the certificate.", alert(p));

        // a virtual server without a document root of its own
        call(ObjectNameUtil.SERVERCONFIG_OBJ, "create", "checked", new HashMap<String, String>(Map.of(
            "element", "virtual-server", "virtual-server", "bare")), new HashMap<String, Object>(Map.of(
            "host", new ArrayList<String>(List.of("bare.example.com")))));
        // The virtual server just made through the MBean has no document root of its own.
        editVS(b, "checked", "bare");
        String c = "vsSearch.collectionPS.";
        // An empty name and a name with a space are each refused, with the message in the sheet's
        // Error row.
        for (String[] refused : new String[][] { { "", "Give the name of the search collection." },
            { "my docs", "The name of a search collection starts with a letter" } }) {
            p = b.post("admingui/vsSearch", c + "name", refused[0], c + "docRootDropDownMenu", "../docs",
                c + "pathCollection", "defaultPath", c + "manualPath", "", c + "createButton", "New");
            assertTrue(p.body().contains("Error</label></td><td class=\"ConTblCl2Div\">" + refused[1]), p.body());
        }
        // A valid name under the same settings creates the collection.
        p = b.post("admingui/vsSearch", c + "name", "docs", c + "docRootDropDownMenu", "../docs",
            c + "pathCollection", "defaultPath", c + "manualPath", "", c + "createButton", "New");
        assertEquals("info: The search collection was created.", alert(p));
    }

    @Test
    void searchCollectionAndItsSchedule() throws Exception {
        createConfig("find");
        Browser b = new Browser();
        editVS(b, "find", "find");
        String c = "vsSearch.collectionPS.";
        Page p = b.post("admingui/vsSearch", c + "name", "docs", c + "display-name", "Documents",
            c + "description", "", c + "docRootDropDownMenu", "../docs", c + "docRootSubDir", "",
            c + "pathCollection", "defaultPath", c + "manualPath", "", c + "createButton", "New");
        assertEquals("info: The search collection was created.", alert(p));
        // The collection table lists name, display name and path; the default path shows as /.
        assertTrue(p.body().contains("<td>docs</td><td>Documents</td><td>/</td>"), p.body());
        String e = "vsSearch.eventPS.";
        // A time-based event at 23:30 on Monday only, adding *.html documents.
        p = b.post("admingui/vsSearch", "vsSearch.collectionName", "docs", e + "command",
            "add-documents=true", e + "pattern", "*.html", e + "subdirs", "false", e + "encoding", "",
            e + "eventBasis", "time", e + "interval", "3600", e + "time", "23:30", e + "timeCriteria",
            "specificDayDates", e + "specificDayDates", "specificDays", e + "dayOfWeek", "Mon=true",
            e + "daysOfMonth", "", e + "saveEvent", "New");
        assertTrue(p.body().contains("<td>Every Monday at 23:30</td><td>*.html"), p.body());
        String xml = configFile("find", "server.xml");
        // server.xml holds the schedule with time of day and weekday, then the document pattern.
        assertTrue(xml.contains("<time>\n          <time-of-day>23:30</time-of-day>\n"
            + "          <day-of-week>Mon</day-of-week>\n        </time>\n        <add-documents>\n"
            + "          <pattern>*.html</pattern>"), xml);
    }

    @Test
    void webdavOfAConfiguration() throws Exception {
        createConfig("dav");
        Browser b = new Browser();
        editVS(b, "dav", "dav");
        String d = "configWebDAV.davPS.";
        // enabled is posted true then false, the way a checked box is sent; the lock database path
        // is set.
        Page p = b.post("admingui/configWebDAV", d + "enabled", "true", d + "enabled", "false",
            d + "lock-db-path", "../locks", "configWebDAV.saveButton", "Save");
        assertTrue(alert(p).startsWith("info: The WebDAV settings were saved."), alert(p));
        assertTrue(p.body().contains("value=\"true\" checked>")
            && p.body().contains("value=\"../locks\">"), p.body());
        String xml = configFile("dav", "server.xml");
        assertTrue(xml.contains("<dav>\n    <enabled>true</enabled>\n    <lock-db>\n"
            + "      <path>../locks</path>"), xml);
        // Enabling WebDAV also adds init-dav to magnus.conf.
        assertTrue(configFile("dav", "magnus.conf").contains("init-dav"));
    }

    /** The virtual server the tasks page's Edit Virtual Server link works on; its page. */
    private static Page editVS(Browser b, String config, String vs) throws Exception {
        // vsSelector takes the "vs (config)" form the tasks page offers.
        return b.post("admingui/serverTasksGeneral", "serverTasksGeneral.configs", config,
            "serverTasksGeneral.vsSelector", vs + " (" + config + ")", "serverTasksGeneral.editVSHref", "");
    }

    /** The ACL of the configuration's own virtual server opened for edit from vsAcls; its page. */
    private static Page editAcl(Browser b, String config, String acl) throws Exception {
        editVS(b, config, config);
        // Posts the first row of the virtual server's ACL table with the ACL's name as that row's
        // value, and presses Edit.
        return b.post("admingui/vsAcls", "vsAcls.aclTable.selection", "0", "vsAcls.aclTable.acl", acl,
            "vsAcls.aclTable.rowCounter", "0", "vsAcls.aclTable.editAcl", "Edit");
    }

    @Test
    void virtualServerMadeWithTheWizardGivenListenersAndFooter() throws Exception {
        createConfig("press");
        Browser b = new Browser();
        editVS(b, "press", "press");
        String w = "admingui/createVSWizard";
        String vs = "createVSWizard.vsStep.vsPS.";
        String ls = "createVSWizard.listenerStep.listenerPS.";
        String nl = "createVSWizard.newListenerStep.newListenerPS.";
        String dav = "createVSWizard.davStep.davPS.";
        assertEquals("Step 1: Virtual Server", step(b.get(w)));
        // The configuration's own virtual server name is taken, so it is refused.
        Page p = b.post(w, "createVSWizard.wizStep", "0", "createVSWizard.wizNext", "", vs + "name", "press",
            vs + "host", "", vs + "document-root", "");
        assertEquals("error: There is a virtual server press already.", alert(p));
        p = b.post(w, "createVSWizard.wizStep", "0", "createVSWizard.wizNext", "", vs + "name", "news",
            vs + "host", "news.example.com", vs + "document-root", "");
        // The listener step lists the configuration's existing listener.
        assertTrue(p.body().contains("value=\"http-listener-1\""), p.body());
        // no listener of the configuration chosen; a new one asked for
        p = b.post(w, "createVSWizard.wizStep", "1", "createVSWizard.wizNext", "",
            ls + "listenersTable.rowCounter", "0", ls + "listenersTable.name", "http-listener-1", ls + "showSteps", "true");
        // No listener selected with showSteps true leads to the new listener step.
        assertEquals("Step 3: New Listener", step(p));
        p = b.post(w, "createVSWizard.wizStep", "2", "createVSWizard.wizNext", "", nl + "name", "ls-news",
            nl + "port", "18090", nl + "ip", "0.0.0.0", nl + "server-name", "news.example.com",
            nl + "default-virtual-server-name", "press");
        assertEquals("Step 4: WebDAV Collection", step(p));
        // A URI without a leading / is refused on finish.
        p = b.post(w, "createVSWizard.wizStep", "3", "createVSWizard.wizFinish", "", dav + "uri", "drafts",
            dav + "source-uri", "", dav + "users", "anyone", dav + "dbName", "Default");
        assertEquals("error: The URI must start with /.", alert(p));
        p = b.post(w, "createVSWizard.wizStep", "3", "createVSWizard.wizFinish", "", dav + "uri", "/drafts",
            dav + "source-uri", "", dav + "users", "anyone", dav + "dbName", "Default");
        assertTrue(alert(p).startsWith("info: The WebDAV collection was created."), alert(p));
        String xml = configFile("press", "server.xml");
        // The new virtual server is written with its new listener and host, and the collection
        // with its URI.
        assertTrue(xml.contains("<name>news</name>\n    <http-listener-name>ls-news</http-listener-name>\n"
            + "    <host>news.example.com</host>") && xml.contains("<uri>/drafts</uri>"), xml);

        // its settings: a listener made and one added, the document footer and its date format
        String e = "editVS.";
        p = editVS(b, "press", "news");
        assertTrue(p.body().contains("<td>ls-news</td><td>0.0.0.0</td><td>18090</td>"), p.body());
        // A listener is created from editVS and then added by its "name (ip:port)" label.
        p = b.post("admingui/editVS", e + "newListenerPS.name", "ls-extra", e + "newListenerPS.port", "18091",
            e + "newListenerPS.ip", "0.0.0.0", e + "newListenerPS.server-name", "news.example.com",
            e + "newListenerPS.createListenerButton", "");
        assertTrue(alert(p).startsWith("info: The listener was created."), alert(p));
        p = b.post("admingui/editVS", e + "addListenerPS.addListener", "ls-extra (0.0.0.0:18091)",
            e + "addListenerPS.addButton", "");
        assertTrue(p.body().contains("<td>ls-extra</td>"), p.body());
        // The footer holds markup; the page shows it escaped in the textarea, and obj.conf stores
        // it URL-encoded as %3Chr%3E.
        p = b.post("admingui/editVS", e + "footerPS.footer", "<hr>News", e + "footerPS.formatType", "defined",
            e + "footerPS.timefmt", "%d-%b-%y", e + "footerPS.custom", "", e + "footerPS.saveFooterButton", "");
        assertTrue(p.body().contains("&lt;hr&gt;News</textarea>")
            && p.body().contains("<option value=\"%d-%b-%y\" selected>"), p.body());
        assertTrue(configFile("press", "server.xml").contains("<http-listener-name>ls-extra</http-listener-name>"));
        assertTrue(configFile("press", "obj.conf").contains("trailer=\"%3Chr%3ENews\" timefmt=\"%d-%b-%y\""));
    }

    @Test
    void virtualServerDirectoriesAndRedirects() throws Exception {
        createConfig("docs");
        Browser b = new Browser();
        editVS(b, "docs", "docs");
        String d = "vsDocDirs.newDirPS.";
        // A URI prefix without a leading / is refused.
        Page p = b.post("admingui/vsDocDirs", d + "uri-prefix", "manual", d + "directory", "/srv/manual",
            d + "addButton", "");
        assertEquals("error: Summary The URI must start with /.", alert(p));
        p = b.post("admingui/vsDocDirs", d + "uri-prefix", "/manual", d + "directory", "/srv/manual",
            d + "addButton", "");
        assertTrue(p.body().contains("<td>/manual</td><td>/srv/manual</td>"), p.body());
        String c = "vsCgiDirs.newDirPS.";
        p = b.post("admingui/vsCgiDirs", c + "uri-prefix", "/cgi-bin", c + "directory", "/srv/cgi",
            c + "addButton", "");
        assertTrue(p.body().contains("<td>/cgi-bin</td><td>/srv/cgi</td>"), p.body());
        String r = "vsRedirects.newRedirectPS.";
        p = b.post("admingui/vsRedirects", r + "uri-prefix", "/old", r + "target-url", "http://new.example.com/",
            r + "fixed-url", "false", r + "addButton", "");
        assertTrue(p.body().contains("<td>/old</td><td>http://new.example.com/</td>"), p.body());
        String obj = configFile("docs", "obj.conf");
        assertTrue(obj.contains("NameTrans fn=\"pfx2dir\" from=\"/manual\" dir=\"/srv/manual\"")
            && obj.contains("from=\"/cgi-bin\" dir=\"/srv/cgi\" name=\"cgi\"")
            && obj.contains("NameTrans fn=\"redirect\" from=\"/old\" url-prefix=\"http://new.example.com/\""), obj);
        // Deleting the first row removes the mapping from both the table and obj.conf.
        p = b.post("admingui/vsDocDirs", "vsDocDirs.docDirsTable.selection", "0", "vsDocDirs.docDirsTable.deleteButton", "");
        assertFalse(p.body().contains("<td>/manual</td>"), p.body());
        assertFalse(configFile("docs", "obj.conf").contains("/manual"));
    }

    @Test
    void virtualServerReverseProxyAndItsHeaders() throws Exception {
        createConfig("proxy");
        Browser b = new Browser();
        editVS(b, "proxy", "proxy");
        String n = "vsReverseProxy.newProxyPS.";
        Page p = b.post("admingui/vsReverseProxy", n + "uri-prefix", "/app", n + "server",
            "http://backend.example.com:8080", n + "addButton", "");
        // The server is shown in brackets, as a list.
        assertTrue(p.body().contains("<td>/app</td><td>[http://backend.example.com:8080]</td>"), p.body());
        // The headers button on row 0 opens the header page for that URI.
        p = b.post("admingui/vsReverseProxy", "vsReverseProxy.uriTable.selection", "0",
            "vsReverseProxy.uriTable.headersButton", "");
        String h = "vsReverseProxyHeaders.headersPS.";
        // The URI prefix travels in a hidden field, which the save posts back.
        assertTrue(p.body().contains("name=\"" + h + "uri-prefix_hidden\" id=\"" + h + "uri-prefix_hidden\" value=\"/app\""),
            p.body());
        // the client's address forwarded under a header of its own; Via blocked
        List<String> form = new ArrayList<String>(List.of(h + "uri-prefix_hidden", "/app", h + "ip", "X-Client-IP",
            "vsReverseProxyHeaders.pageTitle.saveButton", ""));
        // Every header listed is posted as enabled; via is left out, and the check below expects a
        // block-via route.
        for (String header : List.of("auth-cert", "cipher", "ip", "issuer-dn", "jroute", "keysize", "proxy-agent",
            "proxy-auth", "secret-keysize", "ssl-id", "user-dn")) {
            form.addAll(List.of(h + header + "_enabled", "true"));
        }
        p = b.post("admingui/vsReverseProxyHeaders", form.toArray(new String[0]));
        assertTrue(p.body().contains("name=\"" + h + "ip\" id=\"" + h + "ip\" value=\"X-Client-IP\""), p.body());
        String obj = configFile("proxy", "obj.conf");
        assertTrue(obj.contains("Route fn=\"set-origin-server\" server=\"http://backend.example.com:8080\"\n"
            + "Route fn=\"forward-ip\" hdr=\"X-Client-IP\"\nRoute fn=\"block-via\""), obj);
    }

    @Test
    void virtualServerDeletedWithTheListenersLeftWithoutOne() throws Exception {
        createConfig("gone");
        // A virtual server named old and a listener whose default virtual server is old.
        HashMap<String, String> target = new HashMap<String, String>(Map.of("element", "virtual-server",
            "virtual-server", "old"));
        call(ObjectNameUtil.SERVERCONFIG_OBJ, "create", "gone", target, new HashMap<String, String>());
        target = new HashMap<String, String>(Map.of("element", "http-listener", "http-listener", "ls-old"));
        call(ObjectNameUtil.SERVERCONFIG_OBJ, "create", "gone", target, new HashMap<String, String>(Map.of(
            "port", "18095", "ip", "0.0.0.0", "server-name", "old.example.com", "default-virtual-server-name", "old")));
        Browser b = new Browser();
        editVS(b, "gone", "old");
        Page p = b.post("admingui/editVS", "editVS.pageTitle.deleteVSButton", "");
        // Delete lists the listeners that would be left without a default virtual server.
        assertTrue(p.body().contains("<td>old</td><td>ls-old</td>"), p.body());
        // An empty new default is posted, and the virtual server and its listener are both
        // removed.
        p = b.post("admingui/vsDelete", "vsDelete.listenersTable.new-default-vs", "",
            "vsDelete.pageTitle.deleteButton", "");
        assertTrue(alert(p).startsWith("info: The virtual server was deleted."), alert(p));
        String xml = configFile("gone", "server.xml");
        assertFalse(xml.contains("<name>old</name>") || xml.contains("ls-old"), xml);
    }


    @Test
    void javaSettingsAddAndRemoveAJvmOptionAndASystemProperty() throws Exception {
        createConfig("java");
        Browser b = new Browser();
        choose(b, "java");
        String w = "admingui/configJava";
        String o = "configJava.jvmOptionsTable.";
        String p = "configJava.serverPropsTable.";
        String home = "configJava.javaPS.java-home";
        String save = "configJava.pageTitle.saveButton";
        // The configuration's current java-home, posted unchanged with each Save.
        String javaHome = (String) ((Map) call(ObjectNameUtil.SERVERCONFIG_OBJ, "getProperties", "java",
            new HashMap<String, String>(Map.of("element", "jvm")))).get("java-home");
        assertTrue(b.get(w).body().contains("<h1 class=\"TtlTxt\">java Java</h1>"));
        // Add gives each table a row, filled in and written to the configuration by Save
        b.post(w, o + "addOption", "Add");
        // Each Add gives its table an empty row; the page then offers the option's value field.
        assertTrue(b.post(w, p + "addProperty", "Add").body().contains("name=\"" + o + "propertyValue\""));
        // One post fills both new rows and saves them.
        Page saved = b.post(w, home, javaHome, o + "propertyValue", "-Xmx300m", p + "envPropertyName",
            "app.mode", p + "envPropertyValue", "test", p + "envPropertyDesc", "", save, "Save");
        assertEquals("info: The settings were saved. Deploy the configuration to its instances for them"
            + " to be used.", alert(saved));
        String xml = configFile("java", "server.xml");
        assertTrue(xml.contains("<jvm-options>-Xmx300m</jvm-options>")
            && xml.contains("<name>app.mode</name>") && xml.contains(javaHome), xml);
        // Delete takes the selected rows away, Save from the configuration too
        b.post(w, o + "selection", "0", o + "deleteOption", "Delete");
        // Delete takes row 0 from each table; only the Save after it writes the change to
        // server.xml.
        b.post(w, p + "selection", "0", p + "deleteProperty", "Delete");
        b.post(w, home, javaHome, save, "Save");
        xml = configFile("java", "server.xml");
        assertFalse(xml.contains("-Xmx300m") || xml.contains("app.mode"), xml);
    }

    @Test
    void jdbcResourceMadeWithTheWizard() throws Exception {
        createConfig("store");
        Browser b = new Browser();
        choose(b, "store");
        String w = "admingui/createJdbcWizard";
        String p1 = "createJdbcWizard.resourceStep.jdbcResourcePS.";
        String t = "createJdbcWizard.propertiesStep.propertiesTable.";
        String pg = "org.postgresql.ds.PGSimpleDataSource";
        assertEquals("Step 1: Resource", step(b.get(w)));
        // Vendor postgresql fills in its data source class and its property names on step 2.
        Page p = b.post(w, "createJdbcWizard.wizStep", "0", "createJdbcWizard.wizNext", "",
            p1 + "jndi-name", "jdbc/orders", p1 + "description", "Orders", p1 + "drivervendor", "postgresql");
        // the driver's data source class and properties
        assertEquals("Step 2: Data Source", step(p));
        assertTrue(p.body().contains("value=\"" + pg + "\"")
            && p.body().contains("name=\"" + t + "propertyName\" value=\"serverName\""), p.body());
        // The data source class and one property are posted.
        p = b.post(w, "createJdbcWizard.wizStep", "1", "createJdbcWizard.wizNext", "",
            "createJdbcWizard.propertiesStep.jdbcPropertiesPS.datasource-class", pg,
            t + "propertyName", "serverName", t + "propertyValue", "db.example.com");
        assertEquals("Step 3: Summary", step(p));
        p = b.post(w, "createJdbcWizard.wizStep", "2", "createJdbcWizard.wizFinish", "");
        assertEquals("info: The JDBC resource was created. JDBC resource jdbc/orders was created.",
            alert(p));
        String xml = configFile("store", "server.xml");
        // server.xml gets the JNDI name, the class and the property.
        assertTrue(xml.contains("<jndi-name>jdbc/orders</jndi-name>") && xml.contains(pg)
            && xml.contains("<name>serverName</name>\n      <value>db.example.com</value>"), xml);
        assertTrue(b.get("admingui/jdbcResource").body().contains("<td>jdbc/orders</td>"));
        // the name is taken now
        b.get(w);
        // The same JNDI name is refused on step 1 of a new run of the wizard.
        p = b.post(w, "createJdbcWizard.wizStep", "0", "createJdbcWizard.wizNext", "",
            p1 + "jndi-name", "jdbc/orders", p1 + "drivervendor", "other");
        assertEquals("error: There is a JDBC resource jdbc/orders already.", alert(p));
    }

    @Test
    void certificateRequestedWithTheWizardAndAWrongTokenPasswordRefused() throws Exception {
        createConfig("secure");
        call(ObjectNameUtil.CERTIFICATE_OBJ, "setupNSSDB", "secure", null);
        // The token password is changed from null to a known one.
        call(ObjectNameUtil.CERTIFICATE_OBJ, "changeTokenPassword", "secure", "internal", null, "s3cret");
        Browser b = new Browser();
        choose(b, "secure");
        String w = "admingui/requestCertificateWizard";
        String t = "requestCertificateWizard.tokenStep.requestCertTokenPS.";
        String d = "requestCertificateWizard.detailsStep.requestCertDetailsPS.";
        assertEquals("Step 1: Configuration", step(b.get(w)));
        Page p = b.post(w, "requestCertificateWizard.wizStep", "0", "requestCertificateWizard.wizNext", "",
            "requestCertificateWizard.configStep.requestCertConfigPS.configName", "secure");
        assertEquals("Step 2: Token", step(p));
        p = b.post(w, "requestCertificateWizard.wizStep", "1", "requestCertificateWizard.wizNext", "",
            t + "tokenName", "internal", t + "password", "wrong");
        // A wrong password is refused on the token step.
        assertEquals("error: The password of token internal is wrong.", alert(p));
        p = b.post(w, "requestCertificateWizard.wizStep", "1", "requestCertificateWizard.wizNext", "",
            t + "tokenName", "internal", t + "password", "s3cret");
        assertEquals("Step 3: Certificate Details", step(p));
        // A CA-signed request returns the request text in the page.
        p = b.post(w, "requestCertificateWizard.wizStep", "2", "requestCertificateWizard.wizFinish", "",
            d + "typeOfCert", "caSigned", d + "commonName", "www.secure.example.com", d + "organization",
            "Example", d + "country", "US", d + "keyType", "rsa", d + "keySize", "2048");
        assertTrue(alert(p).startsWith("info: Certificate request"), alert(p));
        // Cuts the request out of the page, with <br> turned back into newlines.
        String csr = p.body().replaceFirst("(?s).*(-----BEGIN NEW CERTIFICATE REQUEST-----.*-----END NEW "
            + "CERTIFICATE REQUEST-----).*", "$1").replace("<br>", "\n");
        File file = new File(root, "secure.csr");
        Files.writeString(file.toPath(), csr + "\n");
        // openssl parses the saved request and prints its subject.
        String text = run("openssl", "req", "-text", "-noout", "-in", file.getPath());
        assertTrue(text.contains("O = Example, CN = www.secure.example.com"), text);
    }
}
