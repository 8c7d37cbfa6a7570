/*
 * Converts between a web application name of the form "//" + VS name + URI and its two parts, in
 * either direction, and keeps all three values.
 */
package com.sun.web.admin.monitoring;

class WebAppName {
    private String _webAppName;

    private String _vsName;
    private String _uri;
    
    WebAppName(String webAppName) {
        _webAppName = webAppName;
        // The search starts at index 2 to skip the leading "//", so "//vs1/app" gives uriIndex 5,
        // VS "vs1" and URI "/app".
        int uriIndex = webAppName.indexOf("/", 2); 
        _vsName = webAppName.substring(2, uriIndex);
        _uri = webAppName.substring(uriIndex);
    }
    
    WebAppName(String vsName, String uri) {
        _vsName = vsName;
        _uri = uri;
        _webAppName = "//" + vsName + uri;
    }
    
    public String getVSName() {
        return _vsName;
    }
    
    public String getUri() {
        return _uri;
    }
    
    public String getName() {
        return _webAppName;
    }
}
