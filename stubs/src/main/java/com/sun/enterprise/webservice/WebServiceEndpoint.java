/*
 * Stand-in for the application server's web service deployment library
 * (com.sun.enterprise.webservice): a port component of a web service, served by a servlet of the
 * web application. Its address is "/" and its name; its tie class is named after its interface.
 */
package com.sun.enterprise.webservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class WebServiceEndpoint {
    private String name;
    private String sei;
    private QName wsdlPort;
    private String servletLink;
    private String servletImplClass;
    private WebService webService;
    private final List<WebServiceHandler> handlers = new ArrayList<WebServiceHandler>();

    public void setEndpointName(String name) {
        this.name = name;
    }

    public String getEndpointName() {
        return name;
    }

    public void setServiceEndpointInterface(String sei) {
        this.sei = sei;
    }

    public void setWsdlPort(QName port, String prefix) {
        wsdlPort = new QName(port.getNamespaceURI(), port.getLocalPart(), prefix);
    }

    public void setServletLink(String link) {
        servletLink = link;
    }

    public String getServletLink() {
        return servletLink;
    }

    public void addHandler(WebServiceHandler handler) {
        handlers.add(handler);
    }

    /**
     * Finds the servlet named by the servlet link in the web.xml bean (getServlet(), each with
     * getServletName() and getServletClass()); false when there is none.
     */
    public boolean resolveServletLink(Object webApp) {
        try {
            Object[] servlets = (Object[]) call(webApp, "getServlet");
            for (int i = 0; servlets != null && i < servlets.length; i++) {
                if (servletLink != null && servletLink.equals(call(servlets[i], "getServletName"))) {
                    servletImplClass = (String) call(servlets[i], "getServletClass");
                    return true;
                }
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Object call(Object bean, String getter) throws ReflectiveOperationException {
        return bean.getClass().getMethod(getter).invoke(bean);
    }

    public void setWebService(WebService ws) {
        webService = ws;
    }

    public String getPublishingUri() {
        return getEndpointAddressUri();
    }

    public String getTransportGuarantee() {
        return null;
    }

    public String getEndpointAddressUri() {
        return "/" + name;
    }

    public QName getServiceName() {
        return new QName(wsdlPort.getNamespaceURI(), webService.getWebServiceName());
    }

    public String getTieClassName() {
        return sei + "_Tie";
    }

    public String getServletImplClass() {
        return servletImplClass;
    }
}
