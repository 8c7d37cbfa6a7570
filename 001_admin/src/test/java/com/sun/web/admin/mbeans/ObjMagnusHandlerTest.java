/*
 * Builds an install with a shop configuration before each test, then edits obj.conf and
 * magnus.conf directives through ObjMagnusHandler. saved(config) writes the edits and returns the
 * Configuration that the next handler is built on; read gives the file text to check. A duplicate
 * create raises DirectiveAlreadyExistsException, and a missing entry raises
 * DirectiveNotFoundException where it must exist. Undoing every edit restores the template text
 * exactly.
 */
package com.sun.web.admin.mbeans;

import static com.sun.web.admin.TestInstall.read;
import static com.sun.web.admin.TestInstall.saved;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.TestInstall;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.configlib.DirectiveAlreadyExistsException;
import com.sun.web.admin.configlib.DirectiveNotFoundException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * obj.conf and magnus.conf directives edited by registry key through ObjMagnusHandler, on a
 * configuration made from the install templates.
 */
class ObjMagnusHandlerTest {

    /**
     * Fresh for each test, so each starts from the untouched templates.
     */
    @TempDir
    File dir;

    @BeforeEach
    void createConfiguration() throws Exception {
        TestInstall.create(dir);
        TestInstall.createConfiguration("shop");
    }

    @Test
    void objConfDirectiveOfAUriPattern() throws Exception {
        // The untouched text, kept so the end of the test can show that every edit was undone.
        String template = read("shop", "obj.conf");
        Configuration config = new Configuration("shop");
        // The handler is built with the configuration name for obj.conf; the magnus.conf test
        // passes null.
        ObjMagnusHandler h = new ObjMagnusHandler(config, "shop");
        // Pattern form: the URI pattern names the object and "404" is the key. The array fills the
        // properties that follow the key in getListPropNames order (path, uri), as the row read
        // back below shows.
        h.createObjConfDirective("/docs/*", "error-mapping", null, "404",
            new String[] { "/errors/404.html", null }, false);
        // The same pattern and key again is a duplicate, even with a different path.
        assertThrows(DirectiveAlreadyExistsException.class, () -> h.createObjConfDirective(
            "/docs/*", "error-mapping", null, "404", new String[] { "/x.html", null }, false));

        config = saved(config);
        String text = read("shop", "obj.conf");
        // The pattern adds an assign-name NameTrans, with from and name both set to the pattern,
        // directly before check-acl. It also adds a new Object, named by the pattern, at the end
        // of the file.
        assertTrue(text.contains("NameTrans fn=\"assign-name\" from=\"/docs/*\" name=\"/docs/*\"\n"
            + "PathCheck fn=\"check-acl\""), text);
        assertTrue(text.endsWith("<Object name=\"/docs/*\">\n"
            + "Error fn=\"send-error\" code=\"404\" path=\"/errors/404.html\"\n</Object>\n"), text);

        ObjMagnusHandler h2 = new ObjMagnusHandler(config, "shop");
        String object = h2.getObjectNamefromObjConf("/docs/*");
        // "PB_NAME" selects the object by name. Each row lists values in getListPropNames order,
        // with null for parameters that are absent.
        String[][] rows = h2.listObjConfDirectives("PB_NAME", object, "error-mapping");
        assertEquals(Arrays.asList("code", "path", "uri", "condition"),
            Arrays.asList(ObjMagnusHandler.getListPropNames("error-mapping")));
        assertArrayEquals(new String[][] { { "404", "/errors/404.html", null, null } }, rows);

        // NONE removes a parameter, null leaves one as it is
        h2.setObjConfDirectiveProperties("PB_NAME", object, "error-mapping", "404", null,
            new String[] { "NONE", "/missing.html" }, false);
        assertArrayEquals(new String[] { null, "/missing.html" },
            h2.getObjConfDirectiveProperties("PB_NAME", object, "error-mapping", "404", null));
        // No error-mapping has code 500.
        assertThrows(DirectiveNotFoundException.class, () -> h2.getObjConfDirectiveProperties(
            "PB_NAME", object, "error-mapping", "500", null));

        // a missing directive is an error only where it must exist
        assertThrows(DirectiveNotFoundException.class, () -> h2.deleteObjConfDirective(
            "PB_NAME", object, null, "error-mapping", "500", null, null, true));
        h2.deleteObjConfDirective("PB_NAME", object, null, "error-mapping", "500", null, null,
            false);
        // the emptied object of the pattern goes with its assign-name
        h2.deleteObjConfDirective("/docs/*", "error-mapping", "404", null, true);
        assertThrows(DirectiveNotFoundException.class,
            () -> h2.getObjectNamefromObjConf("/docs/*"));
        saved(config);
        // Exact equality shows the object and its assign-name line were removed without leaving
        // residue.
        assertEquals(template, read("shop", "obj.conf"));
    }

    @Test
    void directivesUnderAConditionAndByMap() throws Exception {
        Configuration config = new Configuration("shop");
        ObjMagnusHandler h = new ObjMagnusHandler(config, "shop");
        // A condition wraps the directive in an If block. "/old" is the key; the null first value
        // leaves that parameter out, and the second becomes url-prefix.
        h.createObjConfDirective("PB_NAME", "default", "url-redirect", "$path =~ \"^/old\"",
            "/old", null, new String[] { null, "http://new.example.com" }, false, false);
        h.createObjConfDirective("PB_NAME", "default", "url-redirect", null, "/other", null,
            new String[] { "http://other.example.com/", null }, false, false);

        HashMap<String, String> conditioned = new HashMap<String, String>();
        conditioned.put("from", "/old");
        conditioned.put("url-prefix", "http://new.example.com");
        conditioned.put("condition", "$path =~ \"^/old\"");
        // Each directive comes back as a map of parameter to value, with "condition" added when it
        // sits under an If.
        List list = h.getObjConfDirectivesList("PB_NAME", "default", "url-redirect");
        assertEquals(2, list.size());
        assertTrue(list.contains(conditioned), list.toString());

        // lists go in blank-separated and come back as lists; unknown names are left out
        HashMap<String, Object> props = new HashMap<String, Object>();
        props.put("server", new ArrayList<String>(Arrays.asList("http://a:80", "http://b:80")));
        props.put("no-such-parameter", "x");
        // The rp object must exist before a directive can be added to it.
        h.addObject("PB_NAME", "rp");
        // Map form: the list is written as one blank-separated value, as the text check below
        // shows, and no-such-parameter is dropped.
        h.createObjConfDirectivePropertyMap("PB_NAME", "rp", "set-origin-server", null, null,
            props, false);
        assertEquals(props.get("server"),
            h.getObjConfDirectivePropertyMap("PB_NAME", "rp", "set-origin-server", null)
                .get("server"));

        config = saved(config);
        String text = read("shop", "obj.conf");
        // The If block is placed at the end of the default object, right before its closing tag.
        assertTrue(text.contains("<If $path =~ \"^/old\">\n"
            + "NameTrans fn=\"redirect\" from=\"/old\" url-prefix=\"http://new.example.com\"\n"
            + "</If>\n</Object>"), text);
        assertTrue(text.contains(
            "Route fn=\"set-origin-server\" server=\"http://a:80 http://b:80\""), text);

        // the If block goes with its last directive
        ObjMagnusHandler h2 = new ObjMagnusHandler(config, "shop");
        // Deleting the only directive under the condition also removes the If block.
        h2.deleteObjConfDirective("PB_NAME", "default", "$path =~ \"^/old\"", "url-redirect",
            "/old", null, null, false);
        saved(config);
        assertFalse(read("shop", "obj.conf").contains("<If"));
    }

    @Test
    void magnusConfInitDirective() throws Exception {
        Configuration config = new Configuration("shop");
        ObjMagnusHandler h = new ObjMagnusHandler(config, null);
        // The registry key config-request-limits writes an init-request-limits Init line, with the
        // array's one value as timeout.
        h.createMagnusDirective("config-request-limits", null, new String[] { "30" }, false);
        assertThrows(DirectiveAlreadyExistsException.class, () -> h.createMagnusDirective(
            "config-request-limits", null, new String[] { "60" }, false));
        // load-modules is keyed by its library name and given no values; reading it back gives a
        // single null.
        h.createMagnusDirective("load-modules", "libfastcgi.so", null, false);

        config = saved(config);
        // The two Init lines appear together, in the order they were created.
        assertTrue(read("shop", "magnus.conf").contains(
            "Init fn=\"init-request-limits\" timeout=\"30\"\n"
            + "Init fn=\"load-modules\" shlib=\"libfastcgi.so\"\n"), read("shop", "magnus.conf"));
        ObjMagnusHandler h2 = new ObjMagnusHandler(config, null);
        assertArrayEquals(new String[] { "30" },
            h2.getMagnusDirectiveProperties("config-request-limits", null));
        // overwrite replaces the directive
        h2.createMagnusDirective("config-request-limits", null, new String[] { "60" }, true);
        assertArrayEquals(new String[] { "60" },
            h2.getMagnusDirectiveProperties("config-request-limits", null));
        assertArrayEquals(new String[] { null },
            h2.getMagnusDirectiveProperties("load-modules", "libfastcgi.so"));

        h2.deleteMagnusDirective("config-request-limits", null, false);
        assertThrows(DirectiveNotFoundException.class,
            () -> h2.getMagnusDirectiveProperties("config-request-limits", null));
        saved(config);
        // After saving, the deleted Init line is no longer in the file.
        assertFalse(read("shop", "magnus.conf").contains("init-request-limits"));
    }
}
