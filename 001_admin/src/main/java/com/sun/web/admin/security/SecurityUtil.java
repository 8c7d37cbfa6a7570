package com.sun.web.admin.security;

/**
 * Security definitions shared by the certificate code.
 */
public final class SecurityUtil {

    /** What an SSL certificate made by CertificateManager.createAndAddCertificate is for. */
    public enum CertType {
        SSLCA,
        SSLSERVER,
        SSLCLIENT
    }

    private SecurityUtil() {
    }
}
