/*
 * Gives the LDAP SDK SSL sockets built on JSS. The constructor initializes the JSS CryptoManager
 * from a certificate database directory before any socket is made, and makeSocket then opens each
 * connection and completes the handshake.
 */
package com.sun.web.admin.configlib;

import java.net.Socket;
import java.net.UnknownHostException;

import netscape.ldap.LDAPException;
import netscape.ldap.LDAPSocketFactory;

import org.mozilla.jss.CryptoManager;
import org.mozilla.jss.crypto.AlreadyInitializedException;
import org.mozilla.jss.ssl.SSLSocket;

 public class JSSSocketFactory implements LDAPSocketFactory {

    private String dbDir = null;

    public JSSSocketFactory(String dbDir) throws LDAPException {
	if (dbDir == null) {
	    // A null directory falls back to the current directory.
	    this.dbDir = ".";
	} else {
	    this.dbDir = dbDir;
	}
	init();
    }

    /** Initializes JSS.
     */
    private void init() throws LDAPException {
	org.mozilla.jss.InitializationValues iv =
	    new org.mozilla.jss.InitializationValues(dbDir);

	// Disable installing JSS Provider
	iv.installJSSProvider = false;

	try {
	    // CryptoManager can be initialized only once per process, so a second factory finds it
	    // already initialized, which counts as success; any other failure becomes an
	    // LDAPException.
	    CryptoManager.initialize(iv);
	} catch (AlreadyInitializedException e) {
	    // ignore
	} catch (Exception e) {
	    throw new LDAPException(e.getMessage(),
				LDAPException.OTHER);
	}
    }
    
    /** Creates a socket for communicating with the LDAP server
     *  defined by host and port (suitable for secure connection).
     */
    public Socket makeSocket(String host, int port) throws LDAPException {
	// Forcing the handshake here makes certificate and TLS errors show up as a connect error from
	// this method rather than on the first read. On failure a socket already created is closed
	// before the exception is thrown.
	Socket s = null;

	try {
	    s = new SSLSocket(host, port, null, 0, new SSLCertificateApproval(),
		null);
		// Explicitly force the handshake
		((SSLSocket)s).forceHandshake();
	} catch (UnknownHostException e) {
	    throw new LDAPException("JSSSocketFactory.makeSocket - " +
		    "Unknown host: " + host, LDAPException.CONNECT_ERROR);
	} catch (Exception e) {
	    if (s != null) {
		try {
		    s.close();
		} catch (Exception ce) {
		    // ignore
		}
	    }
            throw new LDAPException("JSSSocketFactory.makeSocket " +
	        host + ":" + port + ", " + e.getMessage(),
                LDAPException.CONNECT_ERROR);
        }

	return s;
    }

}
