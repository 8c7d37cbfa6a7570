/*
 * Stand-in for the application server's web service deployment library
 * (com.sun.enterprise.webservice): one web service description of webservices.xml.
 */
package com.sun.enterprise.webservice;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps one web service's names, files and endpoints in plain fields; getEndpoints returns the
 * live list.
 */
public class WebService {
    private String name;
    private String mappingFileUri;
    private File mappingFile;
    private String wsdlFileUri;
    private URL wsdlFileUrl;
    private final Collection<WebServiceEndpoint> endpoints = new ArrayList<WebServiceEndpoint>();

    public void setWebServiceName(String name) {
        this.name = name;
    }

    public String getWebServiceName() {
        return name;
    }

    public void setMappingFileUri(String uri) {
        mappingFileUri = uri;
    }

    public String getMappingFileUri() {
        return mappingFileUri;
    }

    public void setMappingFile(File file) {
        mappingFile = file;
    }

    public void setWsdlFileUri(String uri) {
        wsdlFileUri = uri;
    }

    public String getWsdlFileUri() {
        return wsdlFileUri;
    }

    public void setWsdlFileUrl(URL url) {
        wsdlFileUrl = url;
    }

    public URL getWsdlFileUrl() {
        return wsdlFileUrl;
    }

    public void addEndpoint(WebServiceEndpoint endpoint) {
        endpoints.add(endpoint);
    }

    public Collection getEndpoints() {
        return endpoints;
    }
}
