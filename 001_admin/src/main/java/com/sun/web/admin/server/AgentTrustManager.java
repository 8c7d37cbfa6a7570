/*
 * Decides which SSL peers to trust on links with agents. The constructor gathers trust anchors
 * into an empty in-memory key store: first the admin CA certificate from the NSS store, then each
 * certificate of the merged trust store. It hands these anchors to the platform's default
 * TrustManagerFactory. The three X509TrustManager methods then pass every check on to the trust
 * manager that factory produced.
 */
package com.sun.web.admin.server;

import com.sun.web.admin.exceptions.AdminException;

import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * A class that implements the X509TrustManager SPI, trusting the agents' certificates that the
 * administration CA (Admin-CA-Cert of the admin server's certificate database) or a CA of the
 * merged trust store issued. Counterpart of AgentKeyManager.
 */
public class AgentTrustManager implements X509TrustManager {

    private static final String CA_CERT_ALIAS = "Admin-CA-Cert";

    private X509TrustManager tm = null;

    public AgentTrustManager(KeyStore nssKeyStore, KeyStore mergedTrustStore)
        throws AdminException {
        try {
            KeyStore anchors = KeyStore.getInstance(KeyStore.getDefaultType());
            // A key store must be loaded before entries can be set; loading from null gives an
            // empty store of the default type that lives only in memory.
            anchors.load(null, null);
            Certificate ca = nssKeyStore.getCertificate(CA_CERT_ALIAS);
            if (ca != null) {
                anchors.setCertificateEntry(CA_CERT_ALIAS, ca);
            }
            if (mergedTrustStore != null) {
                for (Enumeration<String> e = mergedTrustStore.aliases(); e.hasMoreElements();) {
                    String alias = e.nextElement();
                    Certificate c = mergedTrustStore.getCertificate(alias);
                    // The admin CA was added first, so a merged-store certificate under the same
                    // alias is skipped and the admin CA keeps that name; aliases with no
                    // certificate are skipped too.
                    if (c != null && !anchors.containsAlias(alias)) {
                        anchors.setCertificateEntry(alias, c);
                    }
                }
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(anchors);
            for (TrustManager t : tmf.getTrustManagers()) {
                if (t instanceof X509TrustManager) {
                    // If the factory returns more than one X509TrustManager, the last one is kept.
                    tm = (X509TrustManager) t;
                }
            }
        } catch (Exception e) {
            // Any failure, including a null nssKeyStore or an unknown algorithm, becomes
            // AdminException 44 with the cause attached.
            throw new AdminException(44, e, "admin.server.failed_ssl_init");
        }
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType)
        throws CertificateException {
        tm.checkClientTrusted(chain, authType);
    }

    public void checkServerTrusted(X509Certificate[] chain, String authType)
        throws CertificateException {
        tm.checkServerTrusted(chain, authType);
    }

    public X509Certificate[] getAcceptedIssuers() {
        return tm.getAcceptedIssuers();
    }
}
