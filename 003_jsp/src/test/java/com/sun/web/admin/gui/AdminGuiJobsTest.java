package com.sun.web.admin.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.configurator.ServerInstance;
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

    @TempDir
    static File root;

    private static J2EERunner host;
    private static String base;

    @BeforeAll
    static void start() throws Exception {
        FileUtils.copy(new File("../001_admin/src/install").getAbsolutePath(), root.getPath(), null,
            true);
        new File(root, "admin-server/logs").mkdirs();
        String r = root.getAbsolutePath();
        System.setProperty("com.sun.web.installRoot", r);
        System.setProperty("com.sun.web.instanceRoot", r);
        System.setProperty("com.sun.web.admin.configstore.path", r + "/admin-server/config-store");
        AdminEnvironment.setInstallRoot(r);
        AdminEnvironment.setInstanceRoot(r);
        AdminEnvironment.setConfigStorePath(r + "/admin-server/config-store");
        CertificateManager.setupNSSDB(
            AdminEnvironment.SERVER_ENVIRONMENT.getConfigDirectoryPath("admin-server"), null);
        File serverXml = new File(root, "admin-server/config/server.xml");
        Files.writeString(serverXml.toPath(), Files.readString(serverXml.toPath())
            .replace("<port>8989</port>", "<port>0</port>"));
        host = new J2EERunner(serverXml);
        host.start();
        base = host.serveGUI(new File("src/main/webapp"));
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, new TrustManager[] { new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String type) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String type) {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        } }, null);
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
            return MBeanServerSingleton.getMBeanServer().invoke(name, operation, args,
                Util.buildSignature(args));
        } catch (MBeanException e) {
            throw (Exception) e.getCause();
        }
    }

    private static void createConfig(String name) throws Exception {
        HashMap<String, String> attrs = new HashMap<String, String>();
        attrs.put("httpport", "8080");
        attrs.put("servername", name + ".example.com");
        call(ObjectNameUtil.CONFIG_OBJ, "create", name, attrs);
    }

    private static String configNames() throws Exception {
        return call(ObjectNameUtil.CONFIG_OBJ, "list").toString();
    }

    /** A response: its status, Location header and body. */
    record Page(int code, String location, String body) {
    }

    /** A browser with its own session, logged in with the user and password given. */
    static final class Browser {
        private final String auth;
        String cookie = null;

        Browser(String user, String password) {
            auth = "Basic " + Base64.getEncoder().encodeToString(
                (user + ":" + password).getBytes(StandardCharsets.UTF_8));
        }

        Browser() {
            this("admin", "adminadmin");
        }

        /** A request of a path of the web application (under /admingui/). */
        Page request(String path, String contentType, byte[] data) throws Exception {
            HttpsURLConnection c = (HttpsURLConnection) new URL(base + path).openConnection();
            c.setInstanceFollowRedirects(false);
            c.setRequestProperty("Authorization", auth);
            if (cookie != null) {
                c.setRequestProperty("Cookie", cookie);
            }
            if (data != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(data);
                }
            }
            int code = c.getResponseCode();
            String set = c.getHeaderField("Set-Cookie");
            if (set != null) {
                cookie = set.substring(0, set.indexOf(';'));
            }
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
        int i = p.body().indexOf("<div class=\"alert-");
        return i < 0 ? "" : p.body().substring(i + 18, p.body().indexOf("</div>", i))
            .replaceFirst("\">", ": ").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    /** The step a wizard shows. */
    private static String step(Page p) {
        int i = p.body().indexOf("<h2>");
        return i < 0 ? "" : p.body().substring(i + 4, p.body().indexOf("</h2>", i));
    }

    @Test
    void consoleHomeShowsConfigurationsAndVirtualServersAndLogsOut() throws Exception {
        createConfig("home");
        // the container login: the admin user of the admin-server's key file only
        assertEquals(401, new Browser("admin", "wrong").get("admingui/TopFrameset").code());
        assertEquals(401, new Browser("nobody", "adminadmin").get("").code());

        Browser b = new Browser();
        String frames = b.get("admingui/").body();
        assertTrue(frames.contains("src=\"/admingui/admingui/Header2\"")
            && frames.contains("src=\"/admingui/admingui/serverTasksGeneral\""), frames);
        assertTrue(b.get("admingui/Header2").body().contains("<span class=\"MstTxt\">admin</span>"));
        String tasks = b.get("admingui/serverTasksGeneral").body();
        assertTrue(tasks.contains("<option value=\"home\">home</option>"), tasks);
        assertTrue(tasks.contains("<option value=\"home (home)\">home (home)</option>"), tasks);
        assertTrue(tasks.contains("<div id=\"configSpecificItems\" style='display:block'>"), tasks);

        // choosing the configuration and virtual server shows their tasks
        tasks = b.post("admingui/serverTasksGeneral", "serverTasksGeneral.configs", "home",
            "serverTasksGeneral.vsSelector", "home (home)", "serverTasksGeneral.configurationsHref", "")
            .body();
        assertTrue(tasks.contains("<option value=\"home\" selected>home</option>"), tasks);
        assertTrue(tasks.contains("<div id=\"vsSpecificItems\" style='display:block'>"), tasks);
        assertTrue(tasks.contains("User: admin"), tasks);

        // the masthead's logout ends the session and goes to the console's start page, in a new
        // session; requests in the old one go there too
        String session = b.cookie;
        Page out = b.get("admingui/serverTasksGeneral?serverTasksGeneral.primaryMasthead.LogOutHREF=");
        assertEquals(base + "index.html", out.location());
        assertFalse(session.equals(b.cookie));
        assertTrue(b.get("admingui/serverTasksGeneral").body().contains("<option value=\"home\">"));
        b.cookie = session;
        assertEquals(base + "index.html", b.get("admingui/serverTasksGeneral").location());
    }

    @Test
    void createConfigurationWizard() throws Exception {
        Browser b = new Browser();
        String w = "admingui/createConfigWizard";
        String p1 = "createConfigWizard.installationStep.installationDetailsWizardPageProp.";
        String p2 = "createConfigWizard.listenerStep.createConfigListenerPS.";
        String p3 = "createConfigWizard.propertiesStep.createConfigPropertiesPS.";
        assertEquals("Step 1: Configuration and Installation Details", step(b.get(w)));
        Page p = b.post(w, "createConfigWizard.wizStep", "0", "createConfigWizard.wizNext", "",
            p1 + "config", "", p1 + "serverName", "www.example.com");
        assertEquals("error: Give the configuration name.", alert(p));
        assertEquals("Step 1: Configuration and Installation Details", step(p));
        p = b.post(w, "createConfigWizard.wizStep", "0", "createConfigWizard.wizNext", "",
            p1 + "config", "www", p1 + "serverName", "www.example.com",
            p1 + "serverUser", System.getProperty("user.name"), p1 + "document-root", "");
        assertEquals("Step 2: HTTP Listener", step(p));
        p = b.post(w, "createConfigWizard.wizStep", "1", "createConfigWizard.wizNext", "",
            p2 + "port", "80a", p2 + "ip", "");
        assertEquals("error: The port must be a number from 1 to 65535.", alert(p));
        p = b.post(w, "createConfigWizard.wizStep", "1", "createConfigWizard.wizNext", "",
            p2 + "port", "18080", p2 + "ip", "");
        assertEquals("Step 3: Properties", step(p));
        assertTrue(p.body().contains("<option value=\"true\" selected>Yes</option>"), p.body());
        p = b.post(w, "createConfigWizard.wizStep", "2", "createConfigWizard.wizFinish", "",
            p3 + "javaEnabled", "true", p3 + "userJavaHome", "", p3 + "shtmlEnabled", "false",
            p3 + "cgiType", "none", p3 + "cgiDirURI", "", p3 + "cgiDirPath", "");
        assertTrue(alert(p).startsWith("info: The configuration was created. Configuration www was"
            + " created."), alert(p));
        assertTrue(configNames().contains("config-name=www"), configNames());
        String xml = Files.readString(new File(AdminEnvironment.SERVER_ENVIRONMENT.getServerXmlPath(
            "www")).toPath());
        assertTrue(xml.contains("<port>18080</port>") && xml.contains("www.example.com"), xml);
    }

    /** A command's output, failing on its failure. */
    private static String run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, p.waitFor(), out);
        return out;
    }

    @Test
    void certificatesListedDeletedAndCaInstalledWithTheWizard() throws Exception {
        createConfig("shop");
        Object[] cert = { "shop", "internal", null, "rsa", 2048, null,
            new ArrayList<String>(List.of("shop.example.com")), "Example", "Web", "Springfield", "IL",
            "US", "Shop-Cert", 12, null };
        String[] sig = Util.buildSignature(cert);
        sig[14] = ArrayList.class.getName();
        MBeanServerSingleton.getMBeanServer().invoke(ObjectNameUtil.CERTIFICATE_OBJ,
            "createAndAddSelfSignedCert", cert, sig);
        String pem = run("certutil", "-L", "-n", "Shop-Cert", "-a", "-d",
            AdminEnvironment.SERVER_ENVIRONMENT.getConfigDirectoryPath("shop"));

        // the server certificates of all configurations, then those of the one chosen
        Browser b = new Browser();
        String all = b.get("admingui/serverCertificatesGeneral").body();
        assertTrue(all.contains("<td>Shop-Cert</td><td>shop</td><td>Self-signed</td>"), all);
        Page config = b.post("admingui/serverTasksGeneral", "serverTasksGeneral.configs", "shop",
            "serverTasksGeneral.editConfigHref", "");
        assertTrue(config.body().contains("<h1 class=\"TtlTxt\">shop Server Certificates</h1>"),
            config.body());
        assertTrue(config.body().contains("<td>Shop-Cert</td><td>Self-signed</td>"), config.body());
        String table = "configServerCertificates.configServerCertificatesTable.";
        config = b.post("admingui/configServerCertificates", table + "selection", "0",
            table + "deleteCert", "Delete");
        assertFalse(config.body().contains("Shop-Cert"), config.body());
        assertTrue(((List) call(ObjectNameUtil.CERTIFICATE_OBJ, "listUserCertificates", "shop",
            "internal", null)).isEmpty());

        // the certificate as a trusted CA of the admin server, with the install wizard
        String w = "admingui/installCACertWizard";
        String d = "installCACertWizard.detailsStep.installationDetailsWizardPageProp.";
        assertEquals("Step 1: Certificate", step(b.get(w)));
        Page p = b.post(w, "installCACertWizard.wizStep", "0", "installCACertWizard.wizNext", "",
            d + "configName", "admin-server", d + "certType", "ca", d + "nickName", "Shop-CA",
            d + "certificateData", "not a certificate");
        assertEquals("Step 2: Summary", step(p));
        assertTrue(p.body().contains("Shop-CA"), p.body());
        p = b.post(w, "installCACertWizard.wizStep", "1", "installCACertWizard.wizNext", "");
        assertTrue(alert(p).startsWith("error: Error"), alert(p));
        assertEquals("Step 2: Summary", step(p));
        p = b.post(w, "installCACertWizard.wizStep", "1", "installCACertWizard.wizBack", "");
        p = b.post(w, "installCACertWizard.wizStep", "0", "installCACertWizard.wizNext", "",
            d + "configName", "admin-server", d + "certType", "ca", d + "nickName", "Shop-CA",
            d + "certificateData", pem);
        p = b.post(w, "installCACertWizard.wizStep", "1", "installCACertWizard.wizNext", "");
        assertEquals("Step 3: Results", step(p));
        assertTrue(p.body().contains("name=\"installCACertWizard.wizFinish\""), p.body());
        assertEquals("info: The certificate was installed. Click Finish to close the wizard.",
            alert(p));
        assertTrue(b.post(w, "installCACertWizard.wizStep", "2", "installCACertWizard.wizFinish", "")
            .body().contains("installCACertWizard.wizClose"));
        String cas = b.get("admingui/adminConfigTrustedCA").body();
        assertTrue(cas.contains("<td>Shop-CA</td><td>shop.example.com</td>"), cas);
        table = "adminConfigTrustedCA.configTrustedCATable.";
        cas = b.post("admingui/adminConfigTrustedCA", table + "selection", "0", table + "deleteCert",
            "Delete").body();
        assertFalse(cas.contains("Shop-CA"), cas);
    }

    @Test
    void newAuthenticationDatabaseDialog() throws Exception {
        createConfig("intranet");
        Browser b = new Browser();
        String ps = "newAuthDbDialog.newAuthDbPS.";
        String ok = "newAuthDbDialog.newAuthDbPageTitle.okButton";
        assertTrue(b.get("admingui/newAuthDbDialog").body().contains("<option value=\"intranet\">"));
        Page p = b.post("admingui/newAuthDbDialog", ps + "configName", "intranet", ps + "dbName",
            "directory", ps + "hostName", "ldap.example.com", ps + "portNumber", "389x",
            ps + "ssl", "false", ps + "basedn_var", "dc=example,dc=com", ok, "OK");
        assertTrue(p.body().contains("The port must be a number from 1 to 65535."), p.body());
        p = b.post("admingui/newAuthDbDialog", ps + "configName", "intranet", ps + "dbName",
            "directory", ps + "hostName", "ldap.example.com", ps + "portNumber", "3389",
            ps + "ssl", "false", ps + "basedn_var", "dc=example,dc=com", ps + "binddn",
            "cn=admin,dc=example,dc=com", ps + "bindpw", "", ok, "OK");
        assertEquals("info: The authentication database was created. Deploy the configuration to its"
            + " instances for it to be used.", alert(p));
        Map db = (Map) call(ObjectNameUtil.USERGROUP_OBJ, "getAuthDbProperties", "intranet", null,
            "directory");
        assertEquals("ldap://ldap.example.com:3389/dc=example,dc=com", db.get("ldap-url"));
        assertEquals("cn=admin,dc=example,dc=com", db.get("binddn"));
        // the same name again is refused
        p = b.post("admingui/newAuthDbDialog", ps + "configName", "intranet", ps + "dbName",
            "directory", ps + "hostName", "ldap.example.com", ps + "portNumber", "389",
            ps + "ssl", "false", ps + "basedn_var", "dc=example,dc=com", ok, "OK");
        assertTrue(alert(p).startsWith("error: Summary"), alert(p));
    }

    @Test
    void monitoringShowsARunningInstancesFigures() throws Exception {
        createConfig("blog");
        call(ObjectNameUtil.CONFIG_OBJ, "createInstance", "blog", Boolean.FALSE, Boolean.FALSE,
            new ArrayList<String>(List.of("localhost")));
        // the instance's statistics files, for a process that runs (this one)
        File temp = new File(ServerInstance.genTempDirPath(root.getAbsolutePath(), "https-blog"));
        temp.mkdirs();
        Files.writeString(new File(temp, "stats").toPath(), "[instance]\nsecondsRunning = 60\n"
            + "countRequests = 120\ncount5xx = 7\n[virtualServer blog]\ncountRequests = 100\n");
        Files.writeString(new File(temp, "pid").toPath(), ProcessHandle.current().pid() + "\n");
        Browser b = new Browser();
        String row = "<tr><td>blog</td><td>localhost</td><td>120</td><td>7</td><td>1</td><td>60</td>";
        String page = "";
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
        String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
        Page refused = b.post(w, p + "nodeName", "localhost", p + "configName", "logs",
            p + "logFileName", "error", p + "dateEnabled", "true", p + "fromDate", today,
            p + "fromTime", "12:00:00", p + "toDate", today, p + "toTime", "11:00:00");
        assertEquals("error: Summary The start of the date range comes after its end.",
            alert(refused));
    }

    @Test
    void migrationWizard() throws Exception {
        File old = new File(root, "old");
        new File(old, "https-news/config").mkdirs();
        Browser b = new Browser();
        String w = "admingui/migrationWizard";
        String p1 = "migrationWizard.serverRootStep.migrationWizardPage1PS.serverRoot";
        assertEquals("Step 1: Server Root", step(b.get(w)));
        Page p = b.post(w, "migrationWizard.wizStep", "0", "migrationWizard.wizNext", "",
            p1, old.getPath());
        assertEquals("Step 1: Server Root", step(p));
        assertTrue(alert(p).startsWith("error: "), alert(p));
        new File(old, "setup").mkdirs();
        new File(old, "setup/installed.pkg").createNewFile();
        Files.writeString(new File(old, "https-news/config/server.xml").toPath(), "<SERVER/>");
        p = b.post(w, "migrationWizard.wizStep", "0", "migrationWizard.wizNext", "", p1,
            old.getPath());
        assertEquals("Step 2: Instances", step(p));
        assertTrue(p.body().contains("<td>https-news</td><td>news</td>"), p.body());
        p = b.post(w, "migrationWizard.wizStep", "1", "migrationWizard.wizFinish", "",
            "migrationWizard.instancesStep.migrationWizardPage2PS.logDirectory", "");
        String log = alert(p).replaceFirst(".*The migration log is (.*)\\.$", "$1");
        assertTrue(alert(p).startsWith("info: Migration The instances were migrated."), alert(p));
        assertTrue(Files.readString(new File(log).toPath()).contains("Migrating https-news of " + old),
            log);
    }

    @Test
    void webApplicationUploadedAndDeployed() throws Exception {
        createConfig("apps");
        ByteArrayOutputStream war = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(war)) {
            zip.putNextEntry(new ZipEntry("WEB-INF/web.xml"));
            zip.write("<web-app/>".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write("Hello".getBytes(StandardCharsets.UTF_8));
        }
        Browser b = new Browser();
        b.post("admingui/serverTasksGeneral", "serverTasksGeneral.configs", "apps",
            "serverTasksGeneral.configurationsHref", "");
        Page form = b.post("admingui/serverTasksGeneral", "serverTasksGeneral.configs", "apps",
            "serverTasksGeneral.addWebAppButton", "");
        assertTrue(form.body().contains("action=\"../upload/UploadServlet?prefix=vsAddWebApp.propSheet.\""),
            form.body());
        assertTrue(form.body().contains("<option value=\"apps\" selected>apps</option>"), form.body());

        String bound = "----gui" + System.nanoTime();
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        String prefix = "vsAddWebApp.propSheet.";
        String[][] fields = { { "configName", "apps" }, { "vsName", "apps" },
            { "contextRoot", "/hello" }, { "desc", "greeting" } };
        for (String[] f : fields) {
            data.write(("--" + bound + "\r\nContent-Disposition: form-data; name=\"" + prefix + f[0]
                + "\"\r\n\r\n" + f[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        data.write(("--" + bound + "\r\nContent-Disposition: form-data; name=\"warFile\"; filename=\""
            + "hello.war\"\r\nContent-Type: application/octet-stream\r\n\r\n")
            .getBytes(StandardCharsets.UTF_8));
        data.write(war.toByteArray());
        data.write(("\r\n--" + bound + "--\r\n").getBytes(StandardCharsets.UTF_8));
        Page p = b.request("upload/UploadServlet?prefix=" + prefix,
            "multipart/form-data; boundary=" + bound, data.toByteArray());
        assertTrue(p.body().contains("The web application was deployed."), p.body());
        String xml = Files.readString(new File(AdminEnvironment.SERVER_ENVIRONMENT.getServerXmlPath(
            "apps")).toPath());
        assertTrue(xml.contains("<uri>/hello</uri>") && xml.contains("greeting"), xml);
    }

    @Test
    void helpWindowOpens() throws Exception {
        Browser b = new Browser();
        String header = b.get("admingui/Header2").body();
        String help = header.replaceFirst("(?s).*window\\.open\\(&#39;/admingui/([^&]*(&amp;[^&#]*)*)&#39;,&#39;help&#39;.*", "$1")
            .replace("&amp;", "&");
        assertTrue(help.startsWith("com_sun_web_ui/jsp/help2/Help2Ie.jsp?helpFile="), header);
        String frames = b.get(help).body();
        assertTrue(frames.contains("<frame src=\"../../../help/olh-tasks.html\""), frames);
        assertTrue(b.get("help/olh-tasks.html").body().contains("<h1>Common Tasks</h1>"));
        String nav = frames.replaceFirst("(?s).*<frame src=\"/admingui/(cchelp2/Navigator[^\"]*)\".*", "$1")
            .replace("&amp;", "&");
        assertTrue(b.get(nav).body().contains("help/olh-tasks.html\">Contents</a>"), nav);
    }

    private static String serverXml(String config) throws Exception {
        return Files.readString(new File(AdminEnvironment.SERVER_ENVIRONMENT.getServerXmlPath(config))
            .toPath());
    }

    /** A browser whose tasks page has the configuration chosen. */
    private static Browser choosing(String config) throws Exception {
        Browser b = new Browser();
        b.post("admingui/serverTasksGeneral", "serverTasksGeneral.configs", config,
            "serverTasksGeneral.configurationsHref", "");
        return b;
    }

    @Test
    void javaSettingsAddAndRemoveAJvmOptionAndASystemProperty() throws Exception {
        createConfig("java");
        Browser b = choosing("java");
        String w = "admingui/configJava";
        String o = "configJava.jvmOptionsTable.";
        String p = "configJava.serverPropsTable.";
        String home = "configJava.javaPS.java-home";
        String save = "configJava.pageTitle.saveButton";
        String javaHome = (String) ((Map) call(ObjectNameUtil.SERVERCONFIG_OBJ, "getProperties", "java",
            new HashMap<String, String>(Map.of("element", "jvm")))).get("java-home");
        assertTrue(b.get(w).body().contains("<h1 class=\"TtlTxt\">java Java</h1>"));
        // Add gives each table a row, filled in and written to the configuration by Save
        b.post(w, o + "addOption", "Add");
        assertTrue(b.post(w, p + "addProperty", "Add").body().contains("name=\"" + o + "propertyValue\""));
        Page saved = b.post(w, home, javaHome, o + "propertyValue", "-Xmx300m", p + "envPropertyName",
            "app.mode", p + "envPropertyValue", "test", p + "envPropertyDesc", "", save, "Save");
        assertEquals("info: The settings were saved. Deploy the configuration to its instances for them"
            + " to be used.", alert(saved));
        String xml = serverXml("java");
        assertTrue(xml.contains("<jvm-options>-Xmx300m</jvm-options>")
            && xml.contains("<name>app.mode</name>") && xml.contains(javaHome), xml);
        // Delete takes the selected rows away, Save from the configuration too
        b.post(w, o + "selection", "0", o + "deleteOption", "Delete");
        b.post(w, p + "selection", "0", p + "deleteProperty", "Delete");
        b.post(w, home, javaHome, save, "Save");
        xml = serverXml("java");
        assertFalse(xml.contains("-Xmx300m") || xml.contains("app.mode"), xml);
    }

    @Test
    void jdbcResourceMadeWithTheWizard() throws Exception {
        createConfig("store");
        Browser b = choosing("store");
        String w = "admingui/createJdbcWizard";
        String p1 = "createJdbcWizard.resourceStep.jdbcResourcePS.";
        String t = "createJdbcWizard.propertiesStep.propertiesTable.";
        String pg = "org.postgresql.ds.PGSimpleDataSource";
        assertEquals("Step 1: Resource", step(b.get(w)));
        Page p = b.post(w, "createJdbcWizard.wizStep", "0", "createJdbcWizard.wizNext", "",
            p1 + "jndi-name", "jdbc/orders", p1 + "description", "Orders", p1 + "drivervendor", "postgresql");
        // the driver's data source class and properties
        assertEquals("Step 2: Data Source", step(p));
        assertTrue(p.body().contains("value=\"" + pg + "\"")
            && p.body().contains("name=\"" + t + "propertyName\" value=\"serverName\""), p.body());
        p = b.post(w, "createJdbcWizard.wizStep", "1", "createJdbcWizard.wizNext", "",
            "createJdbcWizard.propertiesStep.jdbcPropertiesPS.datasource-class", pg,
            t + "propertyName", "serverName", t + "propertyValue", "db.example.com");
        assertEquals("Step 3: Summary", step(p));
        p = b.post(w, "createJdbcWizard.wizStep", "2", "createJdbcWizard.wizFinish", "");
        assertEquals("info: The JDBC resource was created. JDBC resource jdbc/orders was created.",
            alert(p));
        String xml = serverXml("store");
        assertTrue(xml.contains("<jndi-name>jdbc/orders</jndi-name>") && xml.contains(pg)
            && xml.contains("<name>serverName</name>\n      <value>db.example.com</value>"), xml);
        assertTrue(b.get("admingui/jdbcResource").body().contains("<td>jdbc/orders</td>"));
        // the name is taken now
        b.get(w);
        p = b.post(w, "createJdbcWizard.wizStep", "0", "createJdbcWizard.wizNext", "",
            p1 + "jndi-name", "jdbc/orders", p1 + "drivervendor", "other");
        assertEquals("error: There is a JDBC resource jdbc/orders already.", alert(p));
    }

    @Test
    void certificateRequestedWithTheWizardAndAWrongTokenPasswordRefused() throws Exception {
        createConfig("secure");
        call(ObjectNameUtil.CERTIFICATE_OBJ, "setupNSSDB", "secure", null);
        call(ObjectNameUtil.CERTIFICATE_OBJ, "changeTokenPassword", "secure", "internal", null, "s3cret");
        Browser b = choosing("secure");
        String w = "admingui/requestCertificateWizard";
        String t = "requestCertificateWizard.tokenStep.requestCertTokenPS.";
        String d = "requestCertificateWizard.detailsStep.requestCertDetailsPS.";
        assertEquals("Step 1: Configuration", step(b.get(w)));
        Page p = b.post(w, "requestCertificateWizard.wizStep", "0", "requestCertificateWizard.wizNext", "",
            "requestCertificateWizard.configStep.requestCertConfigPS.configName", "secure");
        assertEquals("Step 2: Token", step(p));
        p = b.post(w, "requestCertificateWizard.wizStep", "1", "requestCertificateWizard.wizNext", "",
            t + "tokenName", "internal", t + "password", "wrong");
        assertEquals("error: The password of token internal is wrong.", alert(p));
        p = b.post(w, "requestCertificateWizard.wizStep", "1", "requestCertificateWizard.wizNext", "",
            t + "tokenName", "internal", t + "password", "s3cret");
        assertEquals("Step 3: Certificate Details", step(p));
        p = b.post(w, "requestCertificateWizard.wizStep", "2", "requestCertificateWizard.wizFinish", "",
            d + "typeOfCert", "caSigned", d + "commonName", "www.secure.example.com", d + "organization",
            "Example", d + "country", "US", d + "keyType", "rsa", d + "keySize", "2048");
        assertTrue(alert(p).startsWith("info: Certificate request"), alert(p));
        String csr = p.body().replaceFirst("(?s).*(-----BEGIN NEW CERTIFICATE REQUEST-----.*-----END NEW "
            + "CERTIFICATE REQUEST-----).*", "$1").replace("<br>", "\n");
        File file = new File(root, "secure.csr");
        Files.writeString(file.toPath(), csr + "\n");
        String text = run("openssl", "req", "-text", "-noout", "-in", file.getPath());
        assertTrue(text.contains("O = Example, CN = www.secure.example.com"), text);
    }
}
