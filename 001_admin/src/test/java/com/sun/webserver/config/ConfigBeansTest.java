/*
 * Parses server.xml, server-farm.xml and sun-web.xml text into bean graphs, then edits them
 * through typed setters and through the generic name-based ConfigBean calls. Each graph is written
 * out and parsed again, and the result is compared with the edits. server.xml is written through
 * DOMWriter on the graph's XML document, which keeps the hand-written comment and the thread-pool
 * block. The other two files use the beans' own write. The create helper builds a child element
 * from its BeanProp, and stream turns text into UTF-8 input.
 */
package com.sun.webserver.config;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.netbeans.modules.schema2beans.BeanProp;

import com.sun.web.admin.config.serverfarm.NodeType;
import com.sun.web.admin.config.serverfarm.ServerFarm;
import com.sun.web.admin.configlib.DOMWriter;
import com.sun.web.admin.util.XPathUtil;
import com.sun.webserver.config.serverbeans.EncodablePropertyType;
import com.sun.webserver.config.serverbeans.HttpListenerType;
import com.sun.webserver.config.serverbeans.Server;
import com.sun.webserver.config.serverbeans.SslType;
import com.sun.webserver.config.serverbeans.Ssl3TlsCiphersType;
import com.sun.webserver.config.serverbeans.VirtualServerType;
import com.sun.webserver.config.serverbeans.WebAppType;
import com.sun.webserver.config.sunwebbeans.ServiceQname;
import com.sun.webserver.config.sunwebbeans.Servlet;
import com.sun.webserver.config.sunwebbeans.SunWebApp;
import com.sun.webserver.config.sunwebbeans.WebProperty;
import com.sun.webserver.config.sunwebbeans.WebserviceEndpoint;

/**
 * Each configuration file read into its beans, changed the way the admin code changes it,
 * written and read back: the changes are kept and nothing else is lost.
 */
class ConfigBeansTest
{
    @TempDir
    Path dir;

    /**
     * The input has one listener with ssl and one without, a virtual server with a web app, a
     * leading comment, and an admin module whose uuid property must survive untouched.
     */
    private static final String SERVER_XML = """
        <?xml version="1.0" encoding="UTF-8"?>
        <!-- written by hand -->
        <server>
          <temp-path>/tmp/https-test</temp-path>
          <user>webservd</user>
          <jvm>
            <java-home>/usr/java</java-home>
            <jvm-options>-Xms64m</jvm-options>
            <jvm-options>-Xmx256m</jvm-options>
          </jvm>
          <http-listener>
            <name>ls1</name>
            <port>8080</port>
            <default-virtual-server-name>vs1</default-virtual-server-name>
            <ssl>
              <enabled>true</enabled>
              <server-cert-nickname>Server-Cert</server-cert-nickname>
            </ssl>
          </http-listener>
          <http-listener>
            <name>ls2</name>
            <port>8443</port>
          </http-listener>
          <virtual-server>
            <name>vs1</name>
            <http-listener-name>ls1</http-listener-name>
            <document-root>/docs</document-root>
            <web-app>
              <uri>/app</uri>
              <path>/apps/app</path>
            </web-app>
          </virtual-server>
          <thread-pool>
            <max-threads>128</max-threads>
          </thread-pool>
          <lifecycle-module>
            <name>admin</name>
            <property>
              <name>uuid</name>
              <value>1234</value>
            </property>
          </lifecycle-module>
        </server>
        """;

    @Test
    void serverXmlRoundTrip() throws Exception
    {
        Server server = Server.createGraph(stream(SERVER_XML));

        // typed accessors, as the task beans use them
        VirtualServerType vs = server.getVirtualServer()[0];
        // Elements are read by index even where only one may occur, so getName(0) returns the
        // single name.
        assertEquals("vs1", vs.getName(0));
        WebAppType webApp = new WebAppType();
        webApp.setUri("/new");
        webApp.setPath("/apps/new");
        webApp.setEnabled(true);
        vs.addWebApp(webApp);
        HttpListenerType ls1 = server.getHttpListener()[0];
        // Ports are typed as BigInteger, so the comparison must use a BigInteger as well.
        assertEquals(new BigInteger("8080"), ls1.getPort());
        SslType ssl = ls1.getSsl();
        // The listener has no cipher element yet, so index 0 returns null until one is set.
        assertNull(ssl.getSsl3TlsCiphers(0));
        ssl.setSsl3TlsCiphers(0, new Ssl3TlsCiphersType());
        // enabling a cipher that is off by default stores true (VirtualServerTaskBean.enableCiphers)
        ConfigBean ciphers = ssl.getSsl3TlsCiphers(0);
        // getDefaultValue reports the schema default without a value being stored; setting TRUE
        // stores a value that differs from it, and that value is what survives the write.
        assertEquals(Boolean.FALSE, ciphers.getDefaultValue("SSL_RSA_WITH_RC4_128_SHA"));
        ciphers.setValue("SSL_RSA_WITH_RC4_128_SHA", Boolean.TRUE);

        // generic calls by element name and XPath, as ServerXmlHandler makes them
        ConfigBean jvm = XPathUtil.getConfigBeanByXPath(server, "/server/jvm");
        // java-home holds one value and jvm-options a list, so java-home is replaced at index 0
        // while jvm-options takes removeValue and addValue.
        assertFalse(jvm.isMultiple("JavaHome"));
        assertTrue(jvm.isMultiple("JvmOptions"));
        jvm.setValue("JavaHome", 0, "/opt/jdk");
        // Removing index 1 drops -Xmx256m, and the added option goes to the end, giving -Xms64m
        // then -Dx=y after the read.
        jvm.removeValue("JvmOptions", 1);
        jvm.addValue("JvmOptions", "-Dx=y");
        // beanProp maps the element name http-listener-name to the property name that isMultiple
        // expects.
        assertTrue(vs.isMultiple(vs.beanProp("http-listener-name").getName()));
        assertFalse(vs.isMultiple(vs.beanProp("name").getName()));

        // setConfigBean: a keyed element and a single child element
        ConfigBean resource = create(XPathUtil.getConfigBeanByXPath(server, ""), "jdbc-resource");
        resource.setValue(XPathUtil.getCamelCase("jndi-name"), 0, "jdbc/db");
        resource.setValue("DatasourceClass", 0, "org.Driver");
        ConfigBean ls2 = XPathUtil.getConfigBeanByXPath(server, "/server/http-listener[name=`ls2`]");
        // ls2 has no ssl element, so create adds one, and enabled is then set to FALSE explicitly.
        ConfigBean ssl2 = create(ls2, "ssl");
        ssl2.setValue("Enabled", 0, Boolean.FALSE);

        // addProperties with an encoded value
        BeanProp propertyType = resource.beanProp(XPathUtil.getCamelCase("property"));
        // The bean class of the property element is taken from its BeanProp, so the type is
        // whatever the schema assigns, here EncodablePropertyType.
        ConfigBean property = (ConfigBean) propertyType.getPropClass().getConstructor().newInstance();
        assertTrue(property instanceof EncodablePropertyType);
        // These calls pass element names as written in XML; the read-back with both
        // datasource-class and DatasourceClass shows that either form is accepted.
        property.setValue("name", "password");
        property.setValue("encoded", Boolean.TRUE);
        // The value is stored MIME-Base64 encoded with encoded set to true, and decoding it after
        // the read gives back secret.
        property.setValue("value", Base64.getMimeEncoder().encodeToString("secret".getBytes()));
        property.setValue("description", "db password");
        resource.addValue(XPathUtil.getCamelCase("property"), property);
        // validate is looked up by reflection on the concrete class and runs after all four values
        // are set; any exception it throws fails the test.
        property.getClass().getDeclaredMethod("validate").invoke(property);

        File file = dir.resolve("server.xml").toFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The graph's DOM is written through DOMWriter, and the leading comment it keeps is
            // checked further down.
            new DOMWriter(server.graphManager().getXmlDocument()).write(out);
        }
        Server read = Server.createGraph(file);

        VirtualServerType vsRead = read.getVirtualServer()[0];
        // The original web app stays first and the new one comes second, so addWebApp appends.
        assertEquals(2, vsRead.sizeWebApp());
        assertEquals("/apps/new", vsRead.getWebApp()[1].getPath());
        SslType sslRead = read.getHttpListener()[0].getSsl();
        assertEquals(Boolean.TRUE, sslRead.getSsl3TlsCiphers(0).getValue("SSL_RSA_WITH_RC4_128_SHA"));
        // The cast to ConfigBean gives access to the generic getValue, which reads enabled by
        // element name and index.
        assertEquals(Boolean.FALSE, ((ConfigBean) read.getHttpListener()[1].getSsl()).getValue("enabled", 0));
        ConfigBean jvmRead = read.getJvm(0);
        assertEquals("/opt/jdk", jvmRead.getValue("java-home", 0));
        assertArrayEquals(new String[] { "-Xms64m", "-Dx=y" }, (String[]) jvmRead.getValues("jvm-options"));
        ConfigBean resourceRead = XPathUtil.getConfigBeanByXPath(read, "/server/jdbc-resource[jndi-name=`jdbc/db`]");
        assertEquals("org.Driver", resourceRead.getValue("datasource-class"));
        // getValues returns the child beans of a repeating element as an array, in document order.
        ConfigBean propertyRead = (ConfigBean) resourceRead.getValues("Property")[0];
        assertEquals(Boolean.TRUE, propertyRead.getValue("encoded"));
        assertEquals("secret", new String(Base64.getMimeDecoder().decode((String) propertyRead.getValue("value"))));
        assertEquals("db password", propertyRead.getValue("description"));

        // untouched content, elements the beans do not model included
        assertEquals("/tmp/https-test", read.getTempPath(0));
        assertEquals("webservd", read.getUser(0));
        assertEquals("Server-Cert", sslRead.getServerCertNickname()[0]);
        assertEquals("/apps/app", vsRead.getWebApp()[0].getPath());
        assertEquals("/docs", vsRead.getDocumentRoot(0));
        String xml = Files.readString(file.toPath());
        assertTrue(xml.contains("<!-- written by hand -->"));
        // The (?s) flag lets .* cross line breaks, and \\s* allows any indentation between the
        // thread-pool tags.
        assertTrue(xml.matches("(?s).*<thread-pool>\\s*<max-threads>128</max-threads>\\s*</thread-pool>.*"));
        ConfigBean module = XPathUtil.getConfigBeanByXPath(read, "/server/lifecycle-module[name=`admin`]");
        // The admin module's uuid property from the input is still there with its old value.
        assertEquals("1234", ((ConfigBean) module.getValues("Property")[0]).getValue("value"));
    }

    @Test
    void defaultsAreDroppedButUnknownContentStays() throws Exception
    {
        // Each test parses its own graph from the constant, so the edits in one test do not reach
        // the other.
        Server server = Server.createGraph(stream(SERVER_XML));
        SslType ssl = server.getHttpListener()[0].getSsl();
        ssl.setSsl3TlsCiphers(0, new Ssl3TlsCiphersType());
        ConfigBean ciphers = ssl.getSsl3TlsCiphers(0);
        // One cipher is set to TRUE and one to FALSE, then removeDefaultSubElement is called for
        // every property, using its DTD name converted by getCamelCase.
        ciphers.setValue("TLS_RSA_WITH_AES_128_CBC_SHA", Boolean.TRUE);
        ciphers.setValue("SSL_RSA_WITH_NULL_MD5", Boolean.FALSE);
        for (BeanProp prop : ciphers.beanProps())
            ciphers.removeDefaultSubElement(XPathUtil.getCamelCase(prop.getDtdName()));
        // TLS_RSA_WITH_AES_128_CBC_SHA is gone after the loop, so TRUE equals its default and the
        // stored value was dropped.
        assertEquals(0, ciphers.size("TLS_RSA_WITH_AES_128_CBC_SHA"));
        // Removing the ciphers element from ssl leaves getSsl3TlsCiphers(0) returning null.
        ssl.removeDefaultSubElement("Ssl3TlsCiphers");
        assertNull(ssl.getSsl3TlsCiphers(0));
        // ssl keeps its values, thread-pool its content the beans do not know
        server.getHttpListener()[0].removeDefaultSubElement("Ssl");
        server.removeDefaultSubElement("ThreadPool");
        assertEquals(ssl, server.getHttpListener()[0].getSsl());
        XPathUtil.getConfigBeanByXPath(server, "/server/thread-pool");
    }

    @Test
    void serverFarmRoundTrip() throws Exception
    {
        ServerFarm farm = ServerFarm.createGraph(stream("""
            <server-farm>
              <admin-server>admin.example</admin-server>
              <node><host>a.example</host><port>8989</port><description>first</description></node>
              <node><host>b.example</host><port>8990</port></node>
            </server-farm>
            """));
        NodeType[] nodes = farm.getNode();
        // The first node is removed by reference and a new one is appended, so the written file
        // lists b and then c.
        farm.removeNode(nodes[0]);
        NodeType node = new NodeType();
        // Node children are added through add methods, and the port is a BigInteger like the
        // listener port.
        node.addHost("c.example");
        node.addPort(new BigInteger("9000"));
        node.addDescription("third");
        farm.addNode(node);

        File file = dir.resolve("server-farm.xml").toFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            farm.write(out);
        }
        ServerFarm read;
        try (InputStream in = new FileInputStream(file)) {
            read = ServerFarm.createGraph(in);
        }
        assertEquals("admin.example", read.getAdminServer(0));
        assertEquals(2, read.getNode().length);
        assertEquals("b.example", read.getNode()[0].getHost(0));
        assertEquals("c.example", read.getNode()[1].getHost(0));
        assertEquals(new BigInteger("9000"), read.getNode()[1].getPort(0));
        assertEquals("third", read.getNode()[1].getDescription(0));
        // Node b had no description in the input, so index 0 reads null.
        assertNull(read.getNode()[0].getDescription(0));
    }

    @Test
    void sunWebXmlRoundTrip() throws Exception
    {
        SunWebApp sunWeb = SunWebApp.createGraph(stream("""
            <sun-web-app>
              <security-role-mapping>
                <role-name>admin</role-name>
                <group-name>wsadmin</group-name>
              </security-role-mapping>
              <session-config><session-manager/></session-config>
              <jsp-config>
                <property name="xpoweredBy" value="false"/>
              </jsp-config>
            </sun-web-app>
            """));
        WebProperty[] properties = sunWeb.getJspConfig().getWebProperty();
        // The jsp-config property keeps its name and value as attributes, which are read with
        // getAttributeValue rather than as child elements.
        assertEquals("xpoweredBy", properties[0].getAttributeValue("name"));
        assertEquals("false", properties[0].getAttributeValue("value"));
        // setGroupName replaces the whole list, and the read-back shows both names in order.
        sunWeb.getSecurityRoleMapping(0).setGroupName(new String[] { "wsadmin", "ops" });
        Servlet servlet = new Servlet();
        servlet.setServletName("Hello");
        // The endpoint carries a nested service qname with a namespace and a local part; it is
        // added to a new servlet, which is appended to the root.
        WebserviceEndpoint endpoint = new WebserviceEndpoint();
        endpoint.setPortComponentName("HelloPort");
        ServiceQname qname = new ServiceQname();
        qname.setNamespaceURI("urn:hello");
        qname.setLocalpart("HelloService");
        endpoint.setServiceQname(qname);
        servlet.addWebserviceEndpoint(endpoint);
        sunWeb.addServlet(servlet);

        File file = dir.resolve("sun-web.xml").toFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            sunWeb.write(out);
        }
        SunWebApp read;
        try (InputStream in = new FileInputStream(file)) {
            read = SunWebApp.createGraph(in);
        }
        assertArrayEquals(new String[] { "wsadmin", "ops" }, read.getSecurityRoleMapping(0).getGroupName());
        Servlet servletRead = read.getServlet()[0];
        assertEquals("Hello", servletRead.getServletName());
        WebserviceEndpoint endpointRead = servletRead.getWebserviceEndpoint()[0];
        // The service qname is fetched by property name through the generic getValue and cast to
        // its bean type.
        assertEquals("HelloService", ((ServiceQname) endpointRead.getValue("ServiceQname")).getLocalpart());
        assertEquals("xpoweredBy", read.getJspConfig().getWebProperty()[0].getAttributeValue("name"));
        // The empty session-manager element is written back in its self-closing form.
        assertTrue(Files.readString(file.toPath()).contains("<session-manager/>"));
    }

    // ServerXmlHandler.setConfigBean: the child named by the last path node is created with its
    // no-argument constructor and added to the parent element
    private static ConfigBean create(ConfigBean parent, String element) throws Exception
    {
        // The match is on the element name as written in XML, while the child is added under the
        // property name.
        for (BeanProp prop : parent.beanProps()) {
            if (prop.getDtdName().equals(element)) {
                Object child = prop.getPropClass().getConstructor().newInstance();
                parent.addValue(prop.getName(), child);
                return (ConfigBean) child;
            }
        }
        // When no property matches, the test fails with the element name as the message.
        throw new AssertionError(element);
    }

    private static InputStream stream(String xml)
    {
        return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
    }
}
