/*
 * Stand-in for the application server's web service deployment library
 * (com.sun.enterprise.webservice): the web services of a web application, whose web.xml bean
 * (com.sun.webserver.config.webapp.WebApp, of the admin module) it is made for.
 */
package com.sun.enterprise.webservice;

import java.util.ArrayList;
import java.util.Collection;

public class WebServicesDescriptor {
    /** The servlet that serves JAX-RPC endpoints. */
    public static final String JAXRPC_SERVLET = "com.sun.xml.rpc.server.http.JAXRPCServlet";

    private final Object webApp;
    private final Collection<WebService> webServices = new ArrayList<WebService>();

    public WebServicesDescriptor(Object webApp) {
        this.webApp = webApp;
    }

    public void addWebService(WebService ws) {
        webServices.add(ws);
    }

    public Collection getWebServices() {
        return webServices;
    }
}
