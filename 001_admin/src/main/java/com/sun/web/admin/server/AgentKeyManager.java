/*
 * Supplies the admin client certificate for TLS handshakes from a key store. The alias
 * "Admin-Client-Cert" is offered only when its issuer matches one of the issuers the peer accepts.
 * The certificate chain and private key are then read from the store under whatever alias the TLS
 * layer passes back. Server-side alias lookups always return null, so this manager only ever acts
 * for the client side of a connection.
 */
package com.sun.web.admin.server;

import com.sun.web.admin.util.Util;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.X509KeyManager;
import javax.security.auth.x500.X500Principal;

/*
 * A class that implements the X509KeyManager SPI, offering the admin client
 * certificate to peers that trust its issuer.
 */

public class AgentKeyManager implements X509KeyManager {

    private KeyStore ks = null;
    private static final String CLIENT_CERT_ALIAS = "Admin-Client-Cert";
    private Logger _logger = Util.getLogger();
    /**
     * Stays null when no password is given, and is then passed as-is to getKey.
     */
    private char[] passArr = null;

    public AgentKeyManager(KeyStore ksin, String password) {
	ks = ksin;
	if (password != null) {
	    passArr = password.toCharArray();
	}
    }
    
    public String chooseClientAlias(String[] keyType,
        java.security.Principal[] issuers, java.net.Socket socket) {
	int i = 0;
	String alias = null;
	X509Certificate cert = null;
	// The key type is not taken into account

	try {
	    cert = 
		(X509Certificate)ks.getCertificate(CLIENT_CERT_ALIAS);
	} catch (KeyStoreException kse) {
	    _logger.log(Level.FINE, kse.toString(), kse);
	    return null;
	}
	if (cert == null) {
	    return null;
	}
	X500Principal issDN = cert.getIssuerX500Principal();

	// An empty issuers array skips the loop and leaves alias null, so no client certificate is
	// sent; the same happens when no issuer matches.
	for (i = 0; i < issuers.length; i++) {
	    if (issDN.equals(issuers[i])) {
		alias = CLIENT_CERT_ALIAS;
		break;
	    }
	}

	return alias;
    }

    public String chooseServerAlias(String keyType,
        java.security.Principal[] issuers, java.net.Socket socket) {
        return null;
    }
    
    public X509Certificate[] getCertificateChain(String alias) {
	Certificate[] chain = null;
	try {
	    chain = ks.getCertificateChain(alias);
	} catch (KeyStoreException kse) {
	    _logger.log(Level.FINE, kse.toString(), kse);
	    return null;
	}
	// Converts the generic Certificate array into the X509Certificate array the interface returns;
	// an element that is not an X509Certificate makes arraycopy throw ArrayStoreException.
	X509Certificate[] retChain = 
			new X509Certificate[chain.length];
	System.arraycopy(chain, 0, retChain, 0, chain.length);
	return retChain;
    }
    public String[] getClientAliases(String keyType,
        java.security.Principal[] issuers) {
	int i = 0;
	X509Certificate cert = null;
	String[] alias = null;
	// The key type is not taken into account

	try {
	    cert = 
		(X509Certificate)ks.getCertificate("Admin-Client-Cert");
	} catch (KeyStoreException kse) {
	    _logger.log(Level.FINE, kse.toString(), kse);
	    return null;
	}
	if (cert == null) {
	    return null;
	}
	X500Principal issDN = cert.getIssuerX500Principal();
	// Same issuer rule as chooseClientAlias, but a match is wrapped in a one-element array and no
	// match yields null rather than an empty array.
	for (i = 0; i < issuers.length; i++) {
	    if (issDN.equals(issuers[i])) {
		alias = new String[1];
		alias[0] = "Admin-Client-Cert";
		break;
	    }
	}

	return alias;
    }
    
    public java.security.PrivateKey getPrivateKey(String alias) {
	PrivateKey prk = null;
	try {
		// Each of the three failures below is logged at FINE and turned into a null result instead
		// of an exception.
		prk = (PrivateKey)ks.getKey(alias, passArr);
	} catch (KeyStoreException kse) {
	    _logger.log(Level.FINE, kse.toString(), kse);
	    return null;
	} catch (NoSuchAlgorithmException nsae) {
	    _logger.log(Level.FINE, nsae.toString(), nsae);
	    return null;
	} catch (UnrecoverableKeyException uke) {
	    _logger.log(Level.FINE, uke.toString(), uke);
	    return null;
	}
	return prk;
    }
    
    public String[] getServerAliases(String keyType, java.security.Principal[] issuers) {
        return null;
    }
}
