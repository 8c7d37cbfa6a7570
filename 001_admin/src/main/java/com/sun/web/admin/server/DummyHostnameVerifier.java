package com.sun.web.admin.server;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Accepts every host name: agents are authenticated by their certificates, which the admin CA
 * issued, not by the host names in them.
 */
public class DummyHostnameVerifier implements HostnameVerifier {

    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
