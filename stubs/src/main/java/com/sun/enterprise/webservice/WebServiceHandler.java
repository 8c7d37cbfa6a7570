/*
 * Stand-in for the application server's web service deployment library
 * (com.sun.enterprise.webservice): a message handler of an endpoint or a service reference.
 */
package com.sun.enterprise.webservice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Records a handler's class, name, init parameters, SOAP headers, roles and port names; nothing
 * here reads them back.
 */
public class WebServiceHandler {
    private String handlerClass;
    private String handlerName;
    private final Map<String, String> initParams = new HashMap<String, String>();
    private final List<QName> soapHeaders = new ArrayList<QName>();
    private final List<String> soapRoles = new ArrayList<String>();
    private final List<String> portNames = new ArrayList<String>();

    public void setHandlerClass(String handlerClass) {
        this.handlerClass = handlerClass;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public void addInitParam(String name, String value) {
        initParams.put(name, value);
    }

    public void addSoapHeader(QName header) {
        soapHeaders.add(header);
    }

    public void addSoapRole(String role) {
        soapRoles.add(role);
    }

    public void addPortName(String port) {
        portNames.add(port);
    }
}
