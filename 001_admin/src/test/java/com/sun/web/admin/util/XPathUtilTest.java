/*
 * Resolves keyed XPath expressions, with keys written as [child=`value`] in backquotes, against a
 * server graph, and checks the helpers that split such paths. Both virtual servers have a web app
 * with uri /a, so a lookup must follow the named virtual server instead of matching anywhere in
 * the graph.
 */
package com.sun.web.admin.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.sun.webserver.config.ConfigBean;
import com.sun.webserver.config.serverbeans.Server;
import com.sun.webserver.config.serverbeans.VirtualServerType;

class XPathUtilTest
{
    @Test
    void findsKeyedElementsAndReportsMissingOnes() throws Exception
    {
        Server server = Server.createGraph(new ByteArrayInputStream("""
            <server>
              <virtual-server><name>vs1</name><web-app><uri>/a</uri></web-app></virtual-server>
              <virtual-server><name>vs2</name>
                <web-app><uri>/a</uri><path>/one</path></web-app>
                <web-app><uri>/b/c</uri><path>/two</path></web-app>
              </virtual-server>
            </server>
            """.getBytes(StandardCharsets.UTF_8)));
        // The key value /b/c contains slashes, yet getLastNode below still returns the whole
        // bracketed web-app node.
        String xpath = "/server/virtual-server[name=`vs2`]/web-app[uri=`/b/c`]";

        ConfigBean webApp = XPathUtil.getConfigBeanByXPath(server, xpath);
        assertEquals("/two", webApp.getValue("path"));
        VirtualServerType vs2 = server.getVirtualServer()[1];
        // getParentXPath drops the last node and leaves the vs2 path; the parent of /server
        // resolves to the root bean itself.
        assertSame(vs2, XPathUtil.getConfigBeanByXPath(server, XPathUtil.getParentXPath(xpath)));
        assertSame(server, XPathUtil.getConfigBeanByXPath(server, XPathUtil.getParentXPath("/server")));
        assertEquals("web-app", XPathUtil.getLastNodeName(xpath));
        assertEquals("/b/c", XPathUtil.getParamValue(XPathUtil.getLastNode(xpath)));
        // a key XPathRegistry.formatXPath had no value for counts as not given
        assertNull(XPathUtil.getParamValue("web-app[uri=`{1}`]"));

        // An unknown key value, a key that exists only under another parent, and an element absent
        // from the graph all throw XPathNotFoundException rather than returning null.
        assertThrows(XPathUtil.XPathNotFoundException.class,
            () -> XPathUtil.getConfigBeanByXPath(server, "/server/virtual-server[name=`vs3`]"));
        assertThrows(XPathUtil.XPathNotFoundException.class,
            () -> XPathUtil.getConfigBeanByXPath(server, "/server/virtual-server[name=`vs1`]/web-app[uri=`/b/c`]"));
        assertThrows(XPathUtil.XPathNotFoundException.class,
            () -> XPathUtil.getConfigBeanByXPath(server, "/server/jvm"));
    }
}
