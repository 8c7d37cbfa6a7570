package com.sun.web.admin.configlib;

import org.mozilla.jss.crypto.X509Certificate;
import org.mozilla.jss.ssl.SSLCertificateApprovalCallback;

/**
 * Decides on the certificate of the directory server that JSSSocketFactory connects to: it is
 * approved when NSS found nothing wrong with it (no expiry, unknown or untrusted issuer, wrong
 * host name, ...). A refused certificate ends the handshake, and makeSocket reports it.
 */
public class SSLCertificateApproval implements SSLCertificateApprovalCallback {

    public boolean approve(X509Certificate cert, ValidityStatus status) {
        return !status.getReasons().hasMoreElements();
    }
}
