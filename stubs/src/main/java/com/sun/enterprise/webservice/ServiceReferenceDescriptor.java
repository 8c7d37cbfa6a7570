/*
 * Stand-in for the application server's web service deployment library
 * (com.sun.enterprise.webservice): a service-ref of web.xml, completed from sun-web.xml. Its
 * implementation class is named after its service interface.
 */
package com.sun.enterprise.webservice;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Collects a service reference's settings in mostly write-only fields; ports are found by a linear
 * scan on interface or WSDL port, first match wins, null if none.
 */
public class ServiceReferenceDescriptor {
    private WebServicesDescriptor webServices;
    private String name;
    private String serviceInterface;
    private String wsdlFileUri;
    private String mappingFileUri;
    private QName serviceName;
    private File mappingFile;
    private URL wsdlFileUrl;
    private URL wsdlOverride;
    private final List<ServiceRefPortInfo> ports = new ArrayList<ServiceRefPortInfo>();
    private final List<WebServiceHandler> handlers = new ArrayList<WebServiceHandler>();
    private final Map<String, String> callProperties = new HashMap<String, String>();

    public void setWebServicesDescriptor(WebServicesDescriptor desc) {
        webServices = desc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setServiceInterface(String serviceInterface) {
        this.serviceInterface = serviceInterface;
    }

    public void setWsdlFileUri(String uri) {
        wsdlFileUri = uri;
    }

    public String getWsdlFileUri() {
        return wsdlFileUri;
    }

    public void setMappingFileUri(String uri) {
        mappingFileUri = uri;
    }

    public String getMappingFileUri() {
        return mappingFileUri;
    }

    public void setServiceName(QName name) {
        serviceName = name;
    }

    public boolean hasServiceName() {
        return serviceName != null;
    }

    public void addPortInfo(ServiceRefPortInfo port) {
        ports.add(port);
    }

    public void addHandler(WebServiceHandler handler) {
        handlers.add(handler);
    }

    public void setMappingFile(File file) {
        mappingFile = file;
    }

    public void setWsdlFileUrl(URL url) {
        wsdlFileUrl = url;
    }

    public void setWsdlOverride(URL url) {
        wsdlOverride = url;
    }

    public void addCallProperty(String name, String value) {
        callProperties.put(name, value);
    }

    public ServiceRefPortInfo getPortInfoBySEI(String sei) {
        for (ServiceRefPortInfo p : ports) {
            // The argument must not be null; a port with no interface set never matches.
            if (sei.equals(p.getServiceEndpointInterface())) {
                return p;
            }
        }
        return null;
    }

    public ServiceRefPortInfo getPortInfoByPort(QName port) {
        for (ServiceRefPortInfo p : ports) {
            if (port.equals(p.getWsdlPort())) {
                return p;
            }
        }
        return null;
    }

    public String getServiceImplClassName() {
        return serviceInterface + "_Impl";
    }

    public String getServiceLocalPart() {
        return serviceName == null ? null : serviceName.getLocalPart();
    }

    public String getServiceNamespaceUri() {
        return serviceName == null ? null : serviceName.getNamespaceURI();
    }
}
