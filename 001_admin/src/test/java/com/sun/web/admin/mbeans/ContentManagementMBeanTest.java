/*
 * Drives the running admin server's content management MBean against one shared "shop"
 * configuration and checks each feature as literal lines in obj.conf, and for .htaccess also in
 * magnus.conf. Each feature is set, read back through its get or list operation, and checked for
 * refused input by error code; most tests then disable or delete what they enabled. The expected
 * strings include attribute order and newlines, so they pin down the exact text the MBean writes.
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
import java.util.HashMap;
import java.util.List;

import javax.management.ObjectName;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The content features of a virtual server set through the running admin server's
 * ContentManagementMBean, each seen in the configuration's obj.conf (and magnus.conf).
 */
class ContentManagementMBeanTest {

    /**
     * Every call in this class goes to the same MBean, so its name is kept in one constant.
     */
    private static final ObjectName CONTENT = ObjectNameUtil.CONTENT_OBJ;

    @TempDir
    static File dir;
    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        server = TestServer.start(dir);
        createConfiguration("shop", "httpport", "8080", "servername", "localhost");
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    /**
     * Re-reads the file on each call, so every assertion sees the state after the latest
     * operation.
     */
    private static String objConf() throws Exception {
        return read("shop", "obj.conf");
    }

    private static String magnusConf() throws Exception {
        return read("shop", "magnus.conf");
    }

    @Test
    void documentDirectoriesAndRedirects() throws Exception {
        // The first map picks the element and its key, here the "/manual" prefix; the second gives
        // the value to store.
        invoke(CONTENT, "create", "shop", "shop", map("element", "document-directory",
            "from", "/manual"), map("dir", "/srv/manual"));
        assertTrue(objConf().contains("NameTrans fn=\"pfx2dir\" from=\"/manual\" "
            + "dir=\"/srv/manual\""), objConf());
        List<?> dirs = (List<?>) invoke(CONTENT, "listDocumentDirs", "shop", "shop");
        assertEquals(1, dirs.size());
        assertEquals("/srv/manual", ((HashMap<?, ?>) dirs.get(0)).get("dir"));
        // A second document directory for the same prefix is refused with 48, even with another
        // directory.
        assertEquals(48, errorCode(CONTENT, "create", "shop", "shop", map("element",
            "document-directory", "from", "/manual"), map("dir", "/srv/other")));

        // With fixed-url "false" the redirect is written with url-prefix, so the rest of the
        // request path is appended to the target.
        invoke(CONTENT, "createUrlRedirect", "shop", "shop", map("uri-prefix", "/old"),
            map("target-url", "http://new.example.com/", "fixed-url", "false"));
        assertTrue(objConf().contains("NameTrans fn=\"redirect\" from=\"/old\" "
            + "url-prefix=\"http://new.example.com/\""), objConf());
        // The list reports the source prefix under "uri-source", not "uri-prefix".
        HashMap<?, ?> redirect = (HashMap<?, ?>) ((List<?>) invoke(CONTENT, "listUrlRedirects",
            "shop", "shop")).get(0);
        assertEquals("/old", redirect.get("uri-source"));
        assertEquals("http://new.example.com/", redirect.get("target-url"));
        assertEquals("false", redirect.get("fixed-url"));
        assertEquals(48, errorCode(CONTENT, "createUrlRedirect", "shop", "shop",
            map("uri-prefix", "/old"), map("target-url", "http://x/", "fixed-url", "true")));
        // A redirect with neither a prefix nor a condition is refused with 17.
        assertEquals(17, errorCode(CONTENT, "createUrlRedirect", "shop", "shop", map(),
            map("target-url", "http://x/", "fixed-url", "true")));

        // The key map finds the redirect by its old prefix and the value map moves it to "/older";
        // fixed-url "true" switches the line from url-prefix to url.
        invoke(CONTENT, "setUrlRedirectProperties", "shop", "shop", map("uri-prefix", "/old"),
            map("uri-prefix", "/older", "target-url", "http://new.example.com/a", "fixed-url",
                "true"));
        // A condition in place of a prefix wraps the redirect in an If block, and its NameTrans
        // has no from attribute.
        invoke(CONTENT, "createUrlRedirect", "shop", "shop",
            map("condition", "$path =~ '^/promo'"),
            map("target-url", "http://sale.example.com/", "fixed-url", "true"));
        assertTrue(objConf().contains("NameTrans fn=\"redirect\" from=\"/older\" "
            + "url=\"http://new.example.com/a\""), objConf());
        assertTrue(objConf().contains("<If $path =~ '^/promo'>\n"
            + "NameTrans fn=\"redirect\" url=\"http://sale.example.com/\"\n</If>"), objConf());
        // Two redirects now exist: the renamed prefix one and the conditional one.
        assertEquals(2, ((List<?>) invoke(CONTENT, "listUrlRedirects", "shop", "shop")).size());
        // A conditional redirect is found by the same condition text it was created with.
        assertEquals("http://sale.example.com/", ((HashMap<?, ?>) invoke(CONTENT,
            "getUrlRedirectProperties", "shop", "shop", map("condition", "$path =~ '^/promo'")))
            .get("target-url"));

        // Both redirects are removed by the key each was created or renamed to; after that no
        // redirect line or If block may remain.
        invoke(CONTENT, "deleteUrlRedirect", "shop", "shop",
            map("condition", "$path =~ '^/promo'"));
        invoke(CONTENT, "deleteUrlRedirect", "shop", "shop", map("uri-prefix", "/older"));
        invoke(CONTENT, "delete", "shop", "shop", map("element", "document-directory",
            "from", "/manual"));
        assertFalse(objConf().contains("redirect") || objConf().contains("<If"), objConf());
        assertFalse(objConf().contains("pfx2dir"), objConf());
        // "/old" no longer exists after the rename, so deleting it gives 49.
        assertEquals(49, errorCode(CONTENT, "deleteUrlRedirect", "shop", "shop",
            map("uri-prefix", "/old")));
    }

    @Test
    void redirectTargetChangedAlone() throws Exception {
        // Uses its own prefix, "/moved", so it does not touch the redirects of the other methods.
        invoke(CONTENT, "createUrlRedirect", "shop", "shop", map("uri-prefix", "/moved"),
            map("target-url", "http://a.example.com/", "fixed-url", "false"));
        // only the target given: the redirect keeps its source
        invoke(CONTENT, "setUrlRedirectProperties", "shop", "shop", map("uri-prefix", "/moved"),
            map("target-url", "http://b.example.com/", "fixed-url", "false"));
        // The from attribute stays "/moved" and only the target changes.
        assertTrue(objConf().contains("NameTrans fn=\"redirect\" from=\"/moved\" "
            + "url-prefix=\"http://b.example.com/\""), objConf());
        invoke(CONTENT, "deleteUrlRedirect", "shop", "shop", map("uri-prefix", "/moved"));
    }

    @Test
    void p3pFooterHtaccessAndParsedHtml() throws Exception {
        // P3P is not tied to a pattern, so only the value map is given; the policy is written
        // through a set-variable line that inserts server headers.
        invoke(CONTENT, "enableP3P", "shop", "shop",
            map("policy-url", "/w3c/p3p.xml", "compact-policy", "NOI DSP"));
        HashMap<?, ?> p3p = (HashMap<?, ?>) invoke(CONTENT, "getP3PProperties", "shop", "shop");
        assertEquals("/w3c/p3p.xml", p3p.get("policy-url"));
        assertEquals("NOI DSP", p3p.get("compact-policy"));
        assertTrue(objConf().contains("fn=\"set-variable\" insert-srvhdrs="), objConf());

        // The footer text keeps its markup and ampersand unchanged, which the read back checks.
        invoke(CONTENT, "enableDocumentFooter", "shop", "shop", map("uri-pattern", "*.html"),
            map("footer", "<hr>Shop & co"));
        HashMap<?, ?> footer = (HashMap<?, ?>) invoke(CONTENT, "getDocFooterProperties", "shop",
            "shop", map("uri-pattern", "*.html"));
        assertEquals("<hr>Shop & co", footer.get("footer"));
        assertTrue(objConf().contains("<Object name=\"*.html\">"), objConf());
        // The footer is applied by an append-trailer Service for text/html inside the "*.html"
        // object.
        assertTrue(objConf().contains("Service fn=\"append-trailer\" type=\"text/html\""),
            objConf());
        // Listing patterns for the "document-footer" feature returns only the one pattern enabled
        // here.
        assertEquals(List.of("*.html"), invoke(CONTENT, "listUriPatterns", "shop", "shop",
            "document-footer"));

        // Enabling .htaccess adds both a PathCheck in obj.conf and an htaccess-init line in
        // magnus.conf.
        invoke(CONTENT, "enableHtAccess", "shop", "shop", map("uri-pattern", "/private/*"),
            map("filename", ".htaccess"));
        assertEquals("true", ((HashMap<?, ?>) invoke(CONTENT, "getHtAccessProperties", "shop",
            "shop", map("uri-pattern", "/private/*"))).get("enabled"));
        assertTrue(objConf().contains("PathCheck fn=\"htaccess-find\" filename=\".htaccess\""),
            objConf());
        assertTrue(magnusConf().contains("fn=\"htaccess-init\""), magnusConf());
        // Disabling the only .htaccess pattern removes the magnus.conf init line too, not just the
        // obj.conf check.
        invoke(CONTENT, "disableHtAccess", "shop", "shop", map("uri-pattern", "/private/*"));
        assertFalse(objConf().contains("htaccess"), objConf());
        assertFalse(magnusConf().contains("htaccess"), magnusConf());

        // the exec tag as the configuration wizard sends it, a Boolean
        HashMap<String, Object> parse = new HashMap<String, Object>();
        parse.put("files-to-parse", "exec-html");
        // The exec tag arrives as a Boolean, not a string; false becomes opts="noexec" on the
        // parse-html Service.
        parse.put("exec-tag", Boolean.FALSE);
        invoke(CONTENT, "enableParsedHtml", "shop", "shop", map("uri-pattern", "*.shtml"), parse);
        assertTrue(objConf().contains("Service fn=\"parse-html\" "
            + "type=\"magnus-internal/parsed-html\" method=\"(GET|HEAD)\" opts=\"noexec\""),
            objConf());
        HashMap<?, ?> parsed = (HashMap<?, ?>) invoke(CONTENT, "getParsedHtmlProperties", "shop",
            "shop", map("uri-pattern", "*.shtml"));
        assertEquals("exec-html", parsed.get("files-to-parse"));
        // The Boolean sent in comes back as the string "false".
        assertEquals("false", parsed.get("exec-tag"));
        // "xml" is not an accepted files-to-parse value and is refused with 17.
        assertEquals(17, errorCode(CONTENT, "enableParsedHtml", "shop", "shop",
            map("uri-pattern", "*.shtml"), map("files-to-parse", "xml")));
        invoke(CONTENT, "disableParsedHtml", "shop", "shop", map("uri-pattern", "*.shtml"));
        assertFalse(objConf().contains("*.shtml"), objConf());

        invoke(CONTENT, "disableP3P", "shop", "shop");
        // After disabling, no "P3P" text may remain in obj.conf.
        assertFalse(objConf().contains("P3P"), objConf());
    }

    @Test
    void cachingErrorsLimitsListingsAndLinks() throws Exception {
        HashMap<String, String> img = map("uri-pattern", "/img/*");
        invoke(CONTENT, "setCacheControlProperties", "shop", "shop", img,
            map("public", "true", "max-age", "3600"));
        // The empty charset leaves only the type, giving a force-type line with image/png and no
        // charset.
        invoke(CONTENT, "setDefaultContentType", "shop", "shop", img,
            map("content-type", "image/png", "charset", ""));
        // allow-soft-links "false" becomes find-links with disable="s".
        invoke(CONTENT, "setSymLinksProperties", "shop", "shop", img,
            map("allow-soft-links", "false"));
        // One call writes two lines: find-compressed with check-age and compress-file with the
        // level.
        invoke(CONTENT, "enablePrecompressedContent", "shop", "shop", img,
            map("check-age", "true", "compress-file", "true", "compression-level", "6"));
        invoke(CONTENT, "enableStrongCipherRequirements", "shop", "shop", img,
            map("secret-keysize", "128"));
        // The request limit line also carries monitor set to the pattern itself.
        invoke(CONTENT, "enableRequestLimits", "shop", "shop", img, map("max-rps", "20"));
        invoke(CONTENT, "setErrorPage", "shop", "shop", map("code", "404"),
            map("error-page", "/errors/404.html", "is-path", "false"));
        // Directory listing and the home directory mapping take no pattern; enableUnixHomeDir with
        // an empty map maps "/~" to the "public_html" subdirectory.
        invoke(CONTENT, "setDirListingProperties", "shop", "shop",
            map("enabled", "true", "index-style", "simple"));
        invoke(CONTENT, "enableUnixHomeDir", "shop", "shop", map());
        // Read once so all ten lines are checked against the same snapshot.
        String text = objConf();
        for (String line : new String[] {
            "ObjectType fn=\"set-cache-control\" control=\"public,max-age=3600\"",
            "ObjectType fn=\"force-type\" type=\"image/png\"",
            "PathCheck fn=\"find-links\" disable=\"s\"",
            "PathCheck fn=\"find-compressed\" check-age=\"true\"",
            "ObjectType fn=\"compress-file\" check-age=\"true\" compression-level=\"6\"",
            "PathCheck fn=\"ssl-check\" secret-keysize=\"128\"",
            "PathCheck fn=\"check-request-limits\" max-rps=\"20\" monitor=\"/img/*\"",
            "Error fn=\"send-error\" code=\"404\" uri=\"/errors/404.html\"",
            "Service fn=\"index-simple\" method=\"(GET|HEAD)\"",
            "NameTrans fn=\"unix-home\" from=\"/~\" subdir=\"public_html\"" }) {
            assertTrue(text.contains(line), line + " in\n" + text);
        }

        HashMap<?, ?> cache = (HashMap<?, ?>) invoke(CONTENT, "getCacheControlProperties",
            "shop", "shop", img);
        assertEquals("3600", cache.get("max-age"));
        assertEquals("false", ((HashMap<?, ?>) invoke(CONTENT, "getSymLinksProperties", "shop",
            "shop", img)).get("allow-soft-links"));
        assertEquals("20", ((HashMap<?, ?>) invoke(CONTENT, "getRequestLimits", "shop", "shop",
            img)).get("max-rps"));
        assertEquals("/errors/404.html", ((HashMap<?, ?>) ((List<?>) invoke(CONTENT,
            "listErrorPages", "shop", "shop", map())).get(0)).get("error-page"));
        assertEquals("simple", ((HashMap<?, ?>) invoke(CONTENT, "getDirListingProperties",
            "shop", "shop")).get("index-style"));
        List<?> compression = (List<?>) invoke(CONTENT, "getFeatureProperties", "shop", "shop",
            map("feature", "compression"));
        assertEquals("/img/*", ((HashMap<?, ?>) compression.get(0)).get("uri-pattern"));
        List<?> ciphers = (List<?>) invoke(CONTENT, "getFeatureProperties", "shop", "shop",
            map("feature", "secretkey-restriction"));
        assertEquals("128", ((HashMap<?, ?>) ciphers.get(0)).get("secret-keysize"));

        // Each setter refuses an out-of-range or non-matching value with 17: error code 600, a key
        // size "strong" and private "maybe".
        assertEquals(17, errorCode(CONTENT, "setRequestLimits", "shop", "shop", img,
            map("error-code", "600")));
        assertEquals(17, errorCode(CONTENT, "enableStrongCipherRequirements", "shop", "shop", img,
            map("secret-keysize", "strong")));
        assertEquals(17, errorCode(CONTENT, "setCacheControlProperties", "shop", "shop", img,
            map("private", "maybe")));
    }
}
