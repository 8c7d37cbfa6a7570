/*
 * Stand-in for the application server's web service deployment library
 * (com.sun.enterprise.webservice): a port of a service-ref.
 */
package com.sun.enterprise.webservice;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Keeps a service-ref port in plain fields; the resolve flag is ignored, and only interface and
 * WSDL port are readable, for ServiceReferenceDescriptor's lookups.
 */
public class ServiceRefPortInfo {
    private ServiceReferenceDescriptor serviceReference;
    private String sei;
    private String portComponentLink;
    private QName wsdlPort;
    private final Map<String, String> stubProperties = new HashMap<String, String>();
    private final Map<String, String> callProperties = new HashMap<String, String>();

    public void setServiceReference(ServiceReferenceDescriptor ref) {
        serviceReference = ref;
    }

    public void setServiceEndpointInterface(String sei) {
        this.sei = sei;
    }

    String getServiceEndpointInterface() {
        return sei;
    }

    public void setPortComponentLinkName(String link, boolean resolve) {
        portComponentLink = link;
    }

    public boolean hasServiceEndpointInterface() {
        return sei != null;
    }

    public boolean hasWsdlPort() {
        return wsdlPort != null;
    }

    public void setWsdlPort(QName port) {
        wsdlPort = port;
    }

    QName getWsdlPort() {
        return wsdlPort;
    }

    public void addStubProperty(String name, String value) {
        stubProperties.put(name, value);
    }

    public void addCallProperty(String name, String value) {
        callProperties.put(name, value);
    }
}
