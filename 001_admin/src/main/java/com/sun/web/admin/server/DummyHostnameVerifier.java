package com.sun.web.admin.server;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Accepts a host name only when the peer's certificate is issued to it: one of its subject
 * alternative names, or the CN of its subject, as in the agent certificates that the admin CA
 * issues (CN=the agent's host name).
 */
public class DummyHostnameVerifier implements HostnameVerifier {

    public boolean verify(String hostname, SSLSession session) {
        try {
            X509Certificate cert = (X509Certificate) session.getPeerCertificates()[0];
            Collection<List<?>> altNames = cert.getSubjectAlternativeNames();
            if (altNames != null) {
                for (List<?> altName : altNames) {
                    if (hostname.equalsIgnoreCase(String.valueOf(altName.get(1)))) {
                        return true;
                    }
                }
            }
            for (Rdn rdn : new LdapName(cert.getSubjectX500Principal().getName()).getRdns()) {
                if (rdn.getType().equalsIgnoreCase("CN")
                    && hostname.equalsIgnoreCase(String.valueOf(rdn.getValue()))) {
                    return true;
                }
            }
        } catch (Exception e) {
            // no certificate, or one whose names cannot be read: the host is not verified
        }
        return false;
    }
}
