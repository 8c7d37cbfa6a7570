/*
 * Exposes certificate, CRL and PKCS#11 token operations for a named server configuration and hands
 * the store work to CertificateManager. Most public methods first call checkConfig, then hold the
 * configuration's write lock around the store change and release it in a finally block. Uploaded
 * certificates and CRLs arrive either as a local path or through JMXInbandStream; streamed content
 * is saved to a temporary file that is deleted afterwards. Token pins and enabled flags live in
 * the server.xml pkcs11 element and are edited through loadConfiguration and saveConfig.
 * getTokenList can route listAllTokens to a connected agent's MBean server, and renewAdminCerts
 * rebuilds the admin-server CA, server and client certificates in that order.
 */
package com.sun.web.admin.mbeans;

import com.sun.enterprise.admin.jmx.remote.streams.JMXInbandStream;
import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.configlib.ConfigLocks;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.configlib.ConfigurationManager;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.security.CertificateManager;
import com.sun.web.admin.security.SecurityUtil;
import com.sun.web.admin.server.AgentConnector;
import com.sun.web.admin.server.AgentRegistry;
import com.sun.web.admin.server.MBeanServerSingleton;
import com.sun.web.admin.util.FileUtil;
import com.sun.web.admin.util.MBeanUtil;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.admin.util.Util;
import com.sun.webserver.config.serverbeans.HttpListenerType;
import com.sun.webserver.config.serverbeans.Pkcs11Type;
import com.sun.webserver.config.serverbeans.Server;
import com.sun.webserver.config.serverbeans.SslType;
import com.sun.webserver.config.serverbeans.TokenType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.management.MBeanServerConnection;

public class CertificateMgmtMBean extends BaseAdminMBean {

    /**
     * Matches any string containing at least one ':'; because matches() must cover the whole
     * input, the pattern needs the leading and trailing ".*".
     */
    private static final String INVALID_CHAR_PAT = ".*[:].*";

    /**
     * Compiled once and shared; validateNickname uses it to tell whether a nickname carries a
     * "<certDir>:" prefix that has to be checked.
     */
    static final Pattern REG_PAT = Pattern.compile(INVALID_CHAR_PAT);

    /**
     * Checks the name's syntax through validateConfigName, then requires the configuration to
     * exist in the given environment and throws code 34 if it does not. Callers pass the inherited
     * env, except listAllTokens, which passes its own server or agent environment.
     */
    private void checkConfig(String config, AdminEnvironment env)
    throws AdminException {
        validateConfigName(config);
        if (!ConfigurationManager.isExists(config, env)) {
            throw new AdminException(34,
                "common.config_does_not_exist", new Object[] {config});
        }
    }

    /**
     * Sets up the NSS store in the configuration directory for the given token while holding the
     * write lock, and returns CertificateManager's result unchanged.
     */
    public boolean setupNSSDB(String config, String token)
        throws AdminException {
        checkConfig(config, env);
        ConfigLocks.acquireWriteLock(config);
        boolean result;
        try {
            result = CertificateManager.setupNSSDB(
                env.getConfigDirectoryPath(config), token);
        } finally {
            ConfigLocks.releaseWriteLock(config);
        }
        return result;
    }

    /**
     * Creates a certificate signing request in the configuration's store and returns
     * CertificateManager's result. The first subject entry is the common name, and alternative
     * names that are not already in subject are appended to it, so both caller lists are modified.
     * Example: subject ["a.example"] and subjectAltName ["a.example", "b.example"] give subject
     * ["a.example", "b.example"]. An empty subject list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public String generatePKCS10Request(String config, String nickName,
        String token, String hashAlg, Integer keySize, String ecc,
        ArrayList subject, String org, String orgUnit, String locality,
        String country, String state, ArrayList subjectAltName)
        throws AdminException {
        checkConfig(config, env);
        ConfigLocks.acquireWriteLock(config);
        // removeAll first drops alternative names equal to any subject entry, so addAll appends
        // each name only once after the common name.
        if ((subjectAltName != null) && (subjectAltName.size() > 0)) {
            subjectAltName.removeAll(subject);
            subject.addAll(subjectAltName);
        }
        // The merged list, common name first, is turned into one string with Util.toStringList and
        // sent as the request's alternative names.
        String subjectAltNamesStr = Util.toStringList(subject);
        String result = null;
        try {
            // has to have one commonName
            String commonName = (String)subject.get(0);
            result = CertificateManager.generatePKCS10Request(
                env.getConfigDirectoryPath(config), nickName, token, hashAlg,
                keySize, ecc, commonName, org, orgUnit, locality,
                country, state, subjectAltNamesStr);
        } finally {
            ConfigLocks.releaseWriteLock(config);
        }
        return result;
    }

    /**
     * Describes one certificate supplied either as inline data or as a file path, without calling
     * checkConfig. Non-empty certData takes precedence and is written to a temporary file.
     * Otherwise certFile must name an existing path; a null certFile with empty data makes new
     * File throw NullPointerException. Returns the first map CertificateManager produces, or null
     * when it produces none.
     */
    public Map getCertificateInfo(String config, String certDir,
        String certPrefix, String certData, String certFile)
        throws AdminException {
        String cfile = certFile;
        HashMap result = null;
        if ((certData != null) && (certData.length() > 0)) {
            cfile = CertificateManager.saveCertTemporary(certData);
        } else {
            // With no inline data, the named file must exist; otherwise the call fails with code
            // 34 before CertificateManager is reached.
            File dir = new File(cfile);
            if (!dir.exists()) {
                throw new AdminException(34,
 "security.certificatemanager.cert_file_does_not_exist",
                    new Object[] {cfile});
            }
        }
        try {
            List result1 = CertificateManager.getCertificateInfo(
                env.getConfigDirectoryPath(config), certDir, certPrefix, cfile);
            // Only the first entry is returned; a null or empty list leaves result null.
            if ((result1 != null) && (result1.size() > 0)) {
                result = (HashMap)result1.get(0);
            }
        } finally {
            // Only the temporary copy made from certData is deleted. A caller-supplied certFile is
            // never removed, and the temporary copy is removed even when the lookup throws.
            if ((certData != null) && (certData.length() > 0)) {
                FileUtil.guaranteedDeletePath(cfile);
            }
        }
        return result;
    }

    /**
     * Looks up a certificate already in the configuration's store by name, passing the
     * configuration's CRL path from getCrlPath together with the store location.
     */
    public HashMap getCertificateInfo(String config, String certDir,
        String certPrefix, String certName) throws AdminException {
        checkConfig(config, env);
        return (CertificateManager.getCertificateInfo(
            env.getConfigDirectoryPath(config), certDir, certPrefix, certName,
            getCrlPath(config)));
    }

    /**
     * Creates a self-signed server certificate and adds it to the store. The nickname is validated
     * first, and any "<certDir>:" prefix is stripped to form the friendly name. Alternative names
     * are merged into subject as in generatePKCS10Request, and the first subject entry becomes the
     * common name.
     */
    public Boolean createAndAddSelfSignedCert(String config, String certDir,
        String certPrefix, String token, Integer expiryDate, String hashAlg,
        ArrayList subject, String org, String orgUnit, String locality,
        String country, String state, String certName, Integer keySize,
        ArrayList subjectAltName)
        throws AdminException {
        checkConfig(config, env);
        validateNickname(certName, certDir);
        // Example: certName "tokA:server1" with certDir "tokA" passes validateNickname and yields
        // the friendly name "server1"; a name without ':' is used unchanged.
        int ind = certName.indexOf(':');
        String certFriendlyName = certName;
        if (ind != -1) {
            certFriendlyName = certName.substring(ind + 1);
        }
        // The write lock is taken before the subject lists are merged, and the finally block
        // releases it once the certificate has been created or creation has failed.
        ConfigLocks.acquireWriteLock(config);
        if ((subjectAltName != null) && (subjectAltName.size() > 0)) {
            subjectAltName.removeAll(subject);
            subject.addAll(subjectAltName);
        }
        String subjectAltNamesStr = Util.toStringList(subject);
        try {
            // has to have one commonName
            String commonName = (String)subject.get(0);
            // buildSubjectName joins the common name with the organisation and location fields
            // into the distinguished name used for both subject and issuer.
            String subjectName = CertificateManager.buildSubjectName(
                commonName, org, orgUnit, locality, country, state);

            // self-signed: the certificate is its own issuer
            return (CertificateManager.createAndAddCertificate(
                env.getConfigDirectoryPath(config), certDir, certPrefix,
                token, expiryDate, hashAlg, subjectName, certFriendlyName,
                certFriendlyName, SecurityUtil.CertType.SSLSERVER, keySize,
                subjectAltNamesStr));
        } finally {
            ConfigLocks.releaseWriteLock(config);
        }
    }

    /**
     * Installs a certificate given as text. Blank data is rejected with code 13. Otherwise the
     * data is written to a temporary file and the eight-argument overload is called with local set
     * to TRUE, so that overload uses the temporary path as it is. The temporary file is deleted in
     * finally whether the install succeeds or throws.
     */
    public Boolean installCertificate(String config, String dir, String prefix,
        Boolean replaceValid, String fileName, String name, String certData)
        throws AdminException {
        if ((certData == null) || (certData.trim().length() == 0)) {
            throw new AdminException(13, 
                    "mbeans.certificatemgmtmbean.certs_must");
        }
        String fname = CertificateManager.saveCertTemporary(certData);
        Boolean defTrust = Boolean.FALSE;
        try {
            return (installCertificate(config, dir, prefix, replaceValid,
                fileName, name, fname, Boolean.TRUE));
        } finally {
            FileUtil.guaranteedDeletePath(fname);
        }
    }

    /**
     * Installs a certificate into the store. fileName selects the type: "server", "chain" or "ca";
     * any other value fails with code 17, and a null fileName throws NullPointerException. When
     * local is true, certData is a path read in place and never deleted. Otherwise the content is
     * read from the JMX in-band stream into a temporary file that is deleted after the install.
     */
    public Boolean installCertificate(String config, String dir, String prefix,
        Boolean replaceValid, String fileName, String name, String certData,
        Boolean local) throws AdminException {
        checkConfig(config, env);
        validateNickname(name, dir);

        // check certtype
        CertificateManager.CertType certType
            = CertificateManager.CertType.SERVER_CERT_TYPE;
        // The server type set in the declaration above is only a starting value; every path
        // through this chain either reassigns certType or throws.
        if (fileName.equals("server")) {
            certType = CertificateManager.CertType.SERVER_CERT_TYPE;
        } else if (fileName.equals("chain")) {
            certType = CertificateManager.CertType.CERT_CHAIN_TYPE;
        } else if (fileName.equals("ca")) {
            certType = CertificateManager.CertType.TRUSTED_CA_TYPE;
        } else {
            throw new AdminException(17,
                "mbeans.certificatemgmtmbean.invalid_cert_type",
                new Object[] {fileName});
        }
        
        String tmpFileName = null;
        boolean tmpFile = false;
        // Unboxing local throws NullPointerException if the caller passes null.
        if (local) {
            if ((certData == null) || (certData.trim().length() == 0)) {
                throw new AdminException(13, 
                        "mbeans.certificatemgmtmbean.cert_file_must");
            }
            tmpFileName = certData;
        } else {
            // Remote callers stream the file contents alongside the JMX request; a missing stream
            // fails with code 33.
            InputStream in = JMXInbandStream.getInputStream();
            if (in == null) {
                throw new AdminException(33, 
                        "mbeans.certificatemgmtmbean.cert_file_must");
            }
            // The stream is closed whether saveFile succeeds or throws, and a failure on close is
            // ignored because the outcome of the save is already settled.
            try {
                tmpFileName = CertificateManager.saveFile(in);
            } finally {
                try {
                in.close();
                } catch(IOException e) {
                // Ignore
                }
            }
            // Marks the saved copy as ours so that the finally block below deletes it.
            tmpFile = true;
        }

        Boolean defTrust = Boolean.FALSE;
        // The lock is taken only after the upload is on disk, so slow stream reading does not
        // block other writers of this configuration.
        ConfigLocks.acquireWriteLock(config);
        try {
            return (CertificateManager.installCertificate(
                env.getConfigDirectoryPath(config), replaceValid, certType,
                dir, prefix, name, tmpFileName, null, null));
        } finally {
            ConfigLocks.releaseWriteLock(config);
        	// The lock is released before the temporary file is deleted; deleting it needs no lock
        	// because the file belongs only to this call.
        	if (tmpFile) {
                FileUtil.guaranteedDeletePath(tmpFileName);
            }
        }
    }

    /**
     * Finds a certificate by distinguished name built from parts. The first subject entry is the
     * common name, and no alternative names are merged. Returns the first matching map, or null
     * when nothing matches.
     */
    public Map getCertificateInfoBySubject(String config, String certDir,
        String certPrefix, ArrayList subject, String org, String orgUnit,
        String locality, String country, String state)
        throws AdminException {
        checkConfig(config, env);
        // has to have one commonName
        String commonName = (String)subject.get(0);
        String subjectName = CertificateManager.buildSubjectName(
            commonName, org, orgUnit, locality, country, state);

        List result1 = CertificateManager.getCertificateListBySubject(
            env.getConfigDirectoryPath(config), certDir, certPrefix,
            subjectName);

        HashMap result = null;
        if ((result1 != null) && (result1.size() > 0)) {
            result = (HashMap)result1.get(0);
        }

        return result;
    }

    /**
     * Same lookup, but the caller passes a complete subject string, which is escaped with
     * Util.addEscapeIfNeeded before the search. Returns the first match or null.
     */
    public Map getCertificateInfoBySubject(String config, String certDir,
    	String certPrefix, String subject)
    	throws AdminException {
    	checkConfig(config, env);
    	List result1 = CertificateManager.getCertificateListBySubject(
    		env.getConfigDirectoryPath(config), certDir, certPrefix,
    		Util.addEscapeIfNeeded(subject));

    	HashMap result = null;
    	if ((result1 != null) && (result1.size() > 0)) {
    		result = (HashMap)result1.get(0);
    	}

    	return result;
    }


    /**
     * Sets CA trust flags on a certificate that is not a user certificate. trustInfo may hold only
     * the keys "is-client-ca" and "is-server-ca", and both are removed from the caller's map.
     * Example: {"is-client-ca": "true", "foo": "x"} still has "foo" left, so the call fails with
     * code 12; a map holding neither key fails with code 16. User certificates are rejected with
     * code 12.
     */
    public Boolean setCertificateTrust(String config, String certDir,
        String certPrefix, String certName, HashMap trustInfo)
        throws AdminException {
        checkConfig(config, env);

        // A null or empty map fails with code 16 before the certificate is read.
        if ((trustInfo == null) || (trustInfo.size() == 0)) {
            throw new AdminException(16,
                "mbeans.certificatemgmtmbean.atleast_one_trust_flag");
        }
        
        HashMap certInfo = CertificateManager.getCertificateInfo(
            env.getConfigDirectoryPath(config), certDir, certPrefix, certName,
            getCrlPath(config));

        // Boolean.valueOf is true only for "true", ignoring case, so a missing "is-user-cert"
        // entry treats the certificate as a CA certificate.
        Boolean userCert = Boolean.valueOf(
            (String)certInfo.get("is-user-cert"));

        if (!userCert.booleanValue()) {
            String isClientCA = (String) trustInfo.remove(
                "is-client-ca");
            String isServerCA = (String) trustInfo.remove(
                "is-server-ca");
           
            if (trustInfo.size() > 0) {
                throw new AdminException(12,
                    "mbeans.certificatemgmtmbean.invalid_trust_flag");
            }
            if ((isClientCA == null) && (isServerCA == null)) {
                throw new AdminException(16,
                    "mbeans.certificatemgmtmbean.atleast_one_trust_flag");
            }
            // The lock covers only the store update; the certificate lookup and flag checks above
            // run without it.
            ConfigLocks.acquireWriteLock(config);
            try {
                return (CertificateManager.setCertificateTrust(
                    env.getConfigDirectoryPath(config), certDir, certPrefix,
                    certName, isClientCA, isServerCA));
            } finally {
                ConfigLocks.releaseWriteLock(config);
            }
        }
        else {
            throw new AdminException(12,
                "mbeans.certificatemgmtmbean.only_for_cacert");
        }
    }

    /**
     * Returns a map holding exactly "is-client-ca" and "is-server-ca", copied from the
     * certificate's info; a value is null if the info lacks it. User certificates fail with code
     * 12 because trust is reported only for CA certificates.
     */
    public HashMap getCertificateTrust(String config, String certDir,
        String certPrefix, String certName) throws AdminException {
        checkConfig(config, env);

        HashMap trustValues = new HashMap();

        HashMap certInfo = CertificateManager.getCertificateInfo(
            env.getConfigDirectoryPath(config), certDir, certPrefix, certName,
            getCrlPath(config));

        Boolean userCert = Boolean.valueOf(
            (String)certInfo.get("is-user-cert"));

        if (!userCert.booleanValue()) {
            String isClientCA =
                (String) certInfo.get("is-client-ca");
            String isServerCA =
                (String) certInfo.get("is-server-ca");
            
            trustValues.put("is-client-ca", isClientCA);
            trustValues.put("is-server-ca", isServerCA);
        } else {
            throw new AdminException(12,
                "mbeans.certificatemgmtmbean.view_only_for_cacert");
        }

        return (trustValues);
    }

    /**
     * Sets the client trust flag on the named certificate under the write lock and returns
     * CertificateManager's result.
     */
    public Boolean setClientTrust(String config, String certDir,
        String certPrefix, String certName) throws AdminException {
        checkConfig(config, env);
        ConfigLocks.acquireWriteLock(config);
        try {
            return (CertificateManager.setClientTrust(
                env.getConfigDirectoryPath(config), certDir, certPrefix,
                certName));
        } finally {
            ConfigLocks.releaseWriteLock(config);
        }
    }

    /**
     * Sets the server trust flag under the write lock; otherwise identical to setClientTrust.
     */
    public Boolean setServerTrust(String config, String certDir,
        String certPrefix, String certName) throws AdminException {
        checkConfig(config, env);
        ConfigLocks.acquireWriteLock(config);
        try {
            return (CertificateManager.setServerTrust(
                env.getConfigDirectoryPath(config), certDir, certPrefix,
                certName));
        } finally {
            ConfigLocks.releaseWriteLock(config);
        }
    }

    /**
     * Clears the client trust flag under the write lock and returns CertificateManager's result.
     */
    public Boolean unsetClientTrust(String config, String certDir,
        String certPrefix, String certName) throws AdminException {
        checkConfig(config, env);
        ConfigLocks.acquireWriteLock(config);
        try {
            return (CertificateManager.unsetClientTrust(
                env.getConfigDirectoryPath(config), certDir, certPrefix,
                certName));
        } finally {
            ConfigLocks.releaseWriteLock(config);
        }
    }

    /**
     * Clears the server trust flag under the write lock; the counterpart of unsetClientTrust.
     */
    public Boolean unsetServerTrust(String config, String certDir,
        String certPrefix, String certName) throws AdminException {
        checkConfig(config, env);
        ConfigLocks.acquireWriteLock(config);
        try {
            return (CertificateManager.unsetServerTrust(
                env.getConfigDirectoryPath(config), certDir, certPrefix,
                certName));
        } finally {
            ConfigLocks.releaseWriteLock(config);
        }
    }

    /**
     * Deletes a certificate and removes any listener references to it. The three internal admin
     * certificates of "admin-server" cannot be deleted and fail with code 53. When listeners still
     * name the certificate and the override is false, the call fails with code 53 and lists those
     * listeners. A null override throws NullPointerException only when some listener refers to the
     * certificate, because the size check short-circuits first.
     */
    public void deleteCertificate(String config, String dir, String prefix,
		String nickname, Boolean overrideListenerBoundCheck)
	    throws AdminException {
        checkConfig(config, env);
        if (config.equals("admin-server") && (nickname != null) &&
            (nickname.equals("Admin-CA-Cert") ||
            nickname.equals("Admin-Server-Cert") ||
            nickname.equals("Admin-Client-Cert"))) {
            throw new AdminException(53,
                "security.certificatemanager.cannot_delete_internal",
                new Object[] {nickname});
        }
        ConfigLocks.acquireWriteLock(config);

        try {
            // The configuration is loaded while the lock is held, so the listener check and the
            // later edit work on the same state.
            Configuration cfg = loadConfiguration(config);

            ArrayList<String> referringListeners = getReferringListeners(cfg, nickname);

            if (referringListeners.size() > 0 && !overrideListenerBoundCheck) {
                throw new AdminException(53,
                    "mbeans.certificatemgmtmbean.listener_referring_cert", new Object[] {nickname,
                        Util.toStringList(referringListeners)});
            }

            // The store deletion runs before server.xml is edited; if it throws, the configuration
            // is left unchanged and never saved.
            CertificateManager.deleteCertificate(env.getConfigDirectoryPath(config),
                dir, prefix, nickname);

            // If we get to here, and there are referring listeners, delete the nicknames
            // from the listener so that we don't have dangling references.

            if (referringListeners.size() > 0) {
                ServerXmlHandler serverXmlHandler = new ServerXmlHandler(cfg);
                for (String listenerName : referringListeners) {
                    SslType ssl = serverXmlHandler.getHttpListenerByName(listenerName).getSsl();
                    // Each listener's nickname list is scanned until the first match, which is
                    // removed before the loop stops.
                    for (String nick : ssl.getServerCertNickname()) {
                        if (nick.equals(nickname)) {
                            ssl.removeServerCertNickname(nick);
                            // Once the last nickname is removed, the listener's SSL "enabled"
                            // property is set to false, because no server certificate is left for
                            // it.
                            if (ssl.sizeServerCertNickname() == 0) {
                                ServerXmlHandler.setSingleValuedProperty(ssl, "enabled", "false");
                            }
                            break;
                        }
                    }
                }
                // The configuration is saved only when listeners were edited; a delete with no
                // references writes nothing to server.xml.
                saveConfig(cfg);
            }
        } finally {
            ConfigLocks.releaseWriteLock(config);
        }
    }

    /**
     *	 Changes the token password.
     *
     */
    public void changeTokenPassword(String config, String token,
        String oldPassword, String newPassword, Boolean changePasswordInConfig)
	    throws AdminException {

        // Updates the pin saved in server.xml in memory first, then changes the password in the
        // store through the four-argument overload, which checks the config and takes the lock.
        // The configuration is saved only when both steps report a change, so a failed or throwing
        // store change leaves server.xml unsaved. A null changePasswordInConfig throws
        // NullPointerException when it is unboxed.
        Configuration cfg = loadConfiguration(config);

        boolean configChanged = changePasswordInServerXml(cfg, token, newPassword, changePasswordInConfig);

        boolean passwordChanged = changeTokenPassword(config, token, oldPassword, newPassword).booleanValue();
        if (configChanged && passwordChanged) {
            saveConfig(cfg);
        }
    }

    /**
     * Keeps the saved pin in the pkcs11 element in line with a new token password, creating the
     * element if it is missing. A token that already has a saved pin always gets the new password;
     * otherwise the pin is saved only when isEnabled is true and password is non-null. An unknown
     * token gets a new enabled entry under the same condition. Returns true only when a pin was
     * set, not when entries were created or pruned.
     */
    private boolean changePasswordInServerXml(Configuration cfg, String tokenStr, String password, boolean isEnabled) throws AdminException {
         TokenType token = null;
         Pkcs11Type pkcs11=null;
         boolean configChanged = false;

         Server server = cfg.getServerXmlHandle();
         if (server.sizePkcs11() == 0) {
             pkcs11 = new Pkcs11Type();
             server.addPkcs11(pkcs11);
         } else {
             pkcs11 = server.getPkcs11(0);
         }

         TokenType[] tokens = pkcs11.getToken();

         boolean tokenFound = false;
         for (int j = 0; j < tokens.length; j++) {
             String tok = tokens[j].getName();
             // Example: an entry "internal" with a saved pin and isEnabled false is still given
             // the new password, because a saved pin that no longer matched would be wrong.
             if (tok.equals(tokenStr)) {
                 if (tokens[j].getPin() != null) {
                     configChanged = true;
                     tokens[j].setPin(password);
                 } else if (isEnabled && password != null) {
                     configChanged = true;
                     tokens[j].setPin(password);
                 }
                 tokenFound = true;
                 token = tokens[j];
                 break;
             }
         }

         if (!tokenFound && isEnabled && password != null) {
            token = new TokenType();
            token.setName(tokenStr);
            token.setPin(password);
            token.setEnabled(true);
            pkcs11.addToken(token);
            configChanged = true;
         } 

         // An enabled token with no pin is removed from the element, whether it was found or just
         // created.
         if (token != null && token.getPin() == null && token.isEnabled()) {
             pkcs11.removeValue("token", token);
         }

         // The whole pkcs11 element is dropped when it has no tokens and no CRL paths and its
         // enabled flag is absent or true.
         if (pkcs11.sizeToken() == 0 && pkcs11.sizeCrlPath() == 0 && (pkcs11.sizeEnabled() == 0 || pkcs11.getEnabled(0))) {
             server.removePkcs11(pkcs11);
         }
         return configChanged;
     }

    /**
     * Changes the token password in the NSS store under the write lock and returns
     * CertificateManager's result; server.xml is not touched here.
     */
    public Boolean changeTokenPassword(String config, String token,
	String oldPassword, String newPassword) throws AdminException {
        checkConfig(config, env);
        ConfigLocks.acquireWriteLock(config);
        try {
            return (CertificateManager.changeTokenPassword(
                env.getConfigDirectoryPath(config), token, oldPassword,
                newPassword));
        } finally {
            ConfigLocks.releaseWriteLock(config);
        }
    }

    /**
     * Resolves the configuration's CRL directory through MBeanUtil. Every failure, including an
     * AdminException from loadConfiguration, is caught by the broad catch and rethrown as code 44.
     */
    private String getCrlPath(String config) throws AdminException {
        try {
            return (MBeanUtil.getCrlPath(loadConfiguration(config), env));
        } catch (Exception ex) {
            throw new AdminException(44, ex);
        }
    }

    /**
     * Lists the CRLs found in the configuration's CRL path.
     */
    public ArrayList listCrls(String config) throws AdminException {
        checkConfig(config, env);
        return (CertificateManager.listCrls(getCrlPath(config)));
    }

    /**
     * Returns details of one installed CRL, looked up by name in the CRL path.
     */
    public HashMap getCrlInfo(String config, String crlName)
        throws AdminException {
        checkConfig(config, env);
        return (CertificateManager.getCrlInfo(getCrlPath(config), crlName));
    }

    /**
     * Reads a CRL file given by path without checking a configuration or taking a lock.
     */
    public HashMap readCrlInfo(String crlFile)
	    throws AdminException {
	    return (CertificateManager.readCrlInfo(crlFile));
    }

    /**
     * Installs a CRL from a local path or from the JMX in-band stream, using the same pattern as
     * installCertificate. Streamed content is saved under the last name component of crlFile; for
     * example, "/tmp/ca.crl" is saved as "ca.crl". Only the streamed copy is deleted afterwards.
     */
    public Boolean installCrl(String config, String crlFile, Boolean isLocal)
        throws AdminException {
        checkConfig(config, env);
        String tmpFileName = null;
        boolean tmpFile = false;
        if (isLocal) {
            if ((crlFile == null) || (crlFile.trim().length() == 0)) {
                throw new AdminException(13,
                        "mbeans.certificatemgmtmbean.crl_file_must");
            }
            tmpFileName = crlFile;
        } else {
            InputStream in = JMXInbandStream.getInputStream();
            if (in == null) {
                throw new AdminException(33,
                        "mbeans.certificatemgmtmbean.crl_file_must");
            }
            try {
                tmpFileName = CertificateManager.saveFile(in, 
                        new File(crlFile).getName());
            } finally {
                try {
                    in.close();
                } catch(IOException e) {
                // Ignore
                }
            }
            tmpFile = true;
        }

        Boolean defTrust = Boolean.FALSE;
        ConfigLocks.acquireWriteLock(config);
        try {
            // The CRL path is resolved while the lock is held, just before the file is installed
            // there.
            return CertificateManager.installCrl(getCrlPath(config), tmpFileName);
        } finally {
            ConfigLocks.releaseWriteLock(config);
        	if (tmpFile) {
                FileUtil.guaranteedDeletePath(tmpFileName);
            }
        }
    }

    /**
     * Removes the CRL with the given subject name from the CRL path under the write lock.
     */
    public Boolean deleteCrl(String config, String subjectName)
        throws AdminException {
        checkConfig(config, env);
        ConfigLocks.acquireWriteLock(config);
        try {
            return (CertificateManager.deleteCrl(getCrlPath(config),
                subjectName));
        } finally {
            ConfigLocks.releaseWriteLock(config);
        }
    }

    /**
     * Chooses the listing by certType: null or "server" lists user certificates, "ca" lists CA
     * certificates, and any other value fails with code 17. The callee checks the configuration
     * again.
     */
    public ArrayList listCertificates(String config, String certType,
        String dir, String prefix) throws AdminException {

	checkConfig(config, env);

        // check certtype
        if ((certType == null) || (certType.equals("server"))) {
            return (listUserCertificates(config, dir, prefix));
        } else if (certType.equals("ca")) {
            return (listCACertificates(config, dir, prefix));
        }

        throw new AdminException(17,
            "mbeans.certificatemgmtmbean.wrong_cert_type");
    }

    /**
     * Lists user certificates in the chosen store directory and prefix.
     */
    public ArrayList listUserCertificates(String config, String dir,
        String prefix) throws AdminException {

	checkConfig(config, env);

        return (CertificateManager.listUserCertificates(
            env.getConfigDirectoryPath(config), dir, prefix));
    }
    
    /**
     * Lists user certificates across the tokens described by tokensInfo, which is passed through
     * unchanged.
     */
    public ArrayList listAllUserCertificates(String config,
        HashMap tokensInfo) throws AdminException {
        checkConfig(config, env);
        return (CertificateManager.listAllUserCertificates(
            env.getConfigDirectoryPath(config), tokensInfo));
    }

    /**
     * Lists CA certificates and also passes the CRL path to CertificateManager.
     */
    public ArrayList listCACertificates(String config, String dir,
        String prefix) throws AdminException {
        checkConfig(config, env);
        return (CertificateManager.listCACertificates(
            env.getConfigDirectoryPath(config), dir, prefix, getCrlPath(config)));
    }

    /**
     * Lists the store's tokens, merged with their server.xml settings. isLocal picks
     * SERVER_ENVIRONMENT or AGENT_ENVIRONMENT; a null isLocal throws NullPointerException. With
     * filtering on, an element whose first enabled flag is false yields an empty list, and
     * otherwise only tokens still needing a password are returned.
     */
    public ArrayList listAllTokens(String config, Boolean filterTokenNotLoggedIn,
        Boolean isLocal) throws AdminException {
        ArrayList attribList = null;
        // This local env hides the inherited field, so checkConfig and the directory lookup below
        // use the chosen environment.
        AdminEnvironment env = isLocal ?  AdminEnvironment.SERVER_ENVIRONMENT :
            AdminEnvironment.AGENT_ENVIRONMENT;
        checkConfig(config, env);
        String configDir = env.getConfigDirectoryPath(config);

        // The Configuration is created directly for the chosen environment and released in finally
        // on every path, including the early empty return.
        Configuration cfg = new Configuration(config, env);
        try {
            Server server = cfg.getServerXmlHandle();

            Pkcs11Type pkcs11 = server.getPkcs11(0);
            boolean isEnabled = pkcs11.getEnabled(0);
            if (filterTokenNotLoggedIn && !isEnabled) {
                return new ArrayList();
            }

            attribList = CertificateManager.listAllTokenNames(configDir);

            if (attribList != null) {
                attribList = processTokens(server, attribList);
                if (filterTokenNotLoggedIn) {
                    return listTokensForLogin(attribList);
                }
            }
            return attribList;
        } finally {
            cfg.release();
        }
    }
    
    /**
     * Keeps only tokens whose "supports-rsa" or "supports-ecc" is "true" and copies their fields
     * into new maps. "enabled" starts as "true" and "has-saved-pin" as "false". Example: store
     * token "tokA" with supports-rsa "true", whose server.xml entry is disabled and has pin "x",
     * yields enabled "false" and has-saved-pin "true". A token supporting neither is dropped.
     */
    private ArrayList processTokens(Server server, ArrayList attribList)
        throws AdminException {
        Pkcs11Type pkcs11 = server.getPkcs11(0);
        ArrayList validTokens = new ArrayList();
        TokenType[] tokens = pkcs11.getToken();
        for (Iterator it = attribList.iterator(); it.hasNext(); ) {
            HashMap token = (HashMap) it.next();
            String supportsRSA = (String) token.get("supports-rsa");
            String supportsECC = (String) token.get("supports-ecc");
            if ((supportsRSA != null && supportsRSA.equals("true")) ||
                    (supportsECC != null &&supportsECC.equals("true")) ) {
                // this needs to further processed.
                String t_name = (String) token.get("name");
                HashMap clonedMap = new HashMap();
                clonedMap.put("name", t_name);
                clonedMap.put("supports-rsa", supportsRSA);
                clonedMap.put("supports-ecc", supportsECC);
                clonedMap.put("min-password-len", token.get("min-password-len"));
                clonedMap.put("max-password-len", token.get("max-password-len"));
                clonedMap.put("enabled", "true");
                clonedMap.put("has-pin", token.get("has-pin"));
                clonedMap.put("has-saved-pin", "false");
                
                // All server.xml entries are scanned with no break; each match can only move a
                // default to the non-default value, so duplicate entries accumulate rather than
                // override.
                for (int i=0; i < tokens.length; i++) {
                    String tok = tokens[i].getName();
                    if (tok.equals(t_name)) {
                        if (!tokens[i].isEnabled()) {
                            clonedMap.put("enabled", "false");
                        } 
                        String tokenPass = tokens[i].getPin();
                        if (tokenPass != null && tokenPass.trim().length() > 0) {
                            clonedMap.put("has-saved-pin", "true");
                        }
                    }
                }
                validTokens.add(clonedMap);
            }
        }
        return validTokens;
    }


    /**
     * Keeps tokens that are enabled, need a pin ("has-pin" is "true") and have no pin saved in
     * server.xml, which are the tokens whose password must be entered. Each test ignores case.
     */
    private ArrayList listTokensForLogin(ArrayList tokenList) throws AdminException {
        ArrayList toks = new ArrayList();

        for (int i=0; i < tokenList.size(); i++) {
            HashMap tok = (HashMap) tokenList.get(i);

            String isEnabled = (String) tok.get("enabled");

            if (isEnabled.equalsIgnoreCase("true")) {
                String hasPin = (String) tok.get("has-pin");
                String hasSavedPin = (String)
                    tok.get("has-saved-pin");
                if (hasPin.equalsIgnoreCase("true")) {
                    if (hasSavedPin.equalsIgnoreCase("false")) {
                        toks.add(tok);
                    }
                }
            } 
        }
        return(toks);
    }

    
    /**
     *	 Get token list
     *	 Returns map containing hostname and tokens
     */
    public HashMap getTokenList(String config, ArrayList members) throws
        AdminException {
        // Chooses the MBean server that answers listAllTokens. The default is the local server,
        // with localServer TRUE and hostname null. A null or empty member list becomes every
        // member node of the configuration. The chosen localServer is passed on as listAllTokens'
        // isLocal, so the local server reads the server environment and an agent reads its own.
        Configuration cfg = loadConfiguration(config);
        ServerXmlHandler serverXmlHandler = new ServerXmlHandler(cfg);
        
        ArrayList nodes = serverXmlHandler.getMemberNodesForConfig();

        if (members == null || members.size() == 0) {
            members = nodes;
        }
        // Every member must resolve to an agent connector, or the call fails with code 116.
        ArrayList agents = getAgentConnectors(members);

        // Default to local
        MBeanServerConnection mbsc = null;
        Boolean localServer = Boolean.TRUE;
        mbsc = MBeanServerSingleton.getMBeanServer();
        AgentConnector ac = null;
        String hostname = null;
        // One member: its agent is used only if it belongs to this configuration and is connected;
        // otherwise the local server answers.
        if (members.size() == 1) {
            // deployed to server and want listTokens on that
            ac = (AgentConnector)agents.get(0);
            hostname = ac.getHostName();
            // Only run this command on the server if this server is member of the config and the server is up
            if (nodes.contains(hostname) && ac.isConnected()) {
                mbsc = ac.getMBSC();
                localServer = Boolean.FALSE;
            }
        } else {
            // Several members: an agent is consulted only when the configuration is both deployed
            // and pending and some agents are not listed in "changed-instances".
            HashMap status = getConfigDeploymentStatus(config);
            Boolean isDeployed = (Boolean) status.get("is-deployed");
            Boolean isPending = (Boolean) status.get("is-deploy-pending");
            HashMap map = (HashMap) status.get("changed-instances");
            if (isDeployed && isPending) {
                // Example: three agents with two hosts in "changed-instances" leaves one
                // candidate; the first connected agent not in the map is used.
                if (map == null || map.size() < agents.size()) {
                    for (int n=0; n<agents.size(); n++) {
                        ac = (AgentConnector)agents.get(n);

                        String connHostname = ac.getHostName();
                        boolean run = true;
                        if (map != null && map.containsKey(connHostname)) {
                            run = false;
                        } 
                        // Only run this command on the server if this server is up
                        if (run && ac.isConnected()) {
                            hostname = connHostname;
                            mbsc = ac.getMBSC();
                            localServer = Boolean.FALSE;
                            break;
                        }
                    }
                } 
            }
        }

        ArrayList result = null;
        // The arguments are the config, filtering on and localServer, matching
        // listAllTokens(String, Boolean, Boolean).
        Object[] arglist = {config, Boolean.TRUE, localServer};
        try {
	    result = (ArrayList) mbsc.invoke (ObjectNameUtil.CERTIFICATE_OBJ,
                "listAllTokens", arglist, Util.buildSignature(arglist));
        } catch (IOException ioe) {
            throw new AdminException(116,
                "common.unable_to_connect_to_agent",
                new Object[] {hostname});
        } catch (Exception ex) {
            // An AdminException thrown directly, or wrapped as the cause by the JMX invoke (for
            // example in an MBeanException), is rethrown as it is; anything else becomes code 44.
            if (ex instanceof AdminException) {
                throw (AdminException) ex;
            }
            if (ex.getCause() instanceof AdminException) {
                throw (AdminException) ex.getCause();
            } else {
                throw new AdminException(44, 
                    ex, ex.getMessage());
            }
        }

        HashMap returnMap = new HashMap();
        returnMap.put("tokens", result);
        returnMap.put("hostname", hostname);
        return returnMap;
    }

    /**
     *	 Verify passwords
     *	 
     */
    public ArrayList verifyPasswords(String config, HashMap tokenPasswords, 
        Boolean isLocal) throws AdminException {
        // Checks that every token still needing a password has a correct one. The result is always
        // a two-element list: an array of token names and an array of pins. Both arrays are empty
        // when the pkcs11 element is disabled, when no passwords were given or when no token needs
        // one. A missing password fails with code 13, and wrong passwords fail with code 17
        // listing the bad tokens.
        AdminEnvironment env = AdminEnvironment.SERVER_ENVIRONMENT;
        if (!isLocal) {
            env = AdminEnvironment.AGENT_ENVIRONMENT;
        }
        // The Configuration is released on both paths before listAllTokens opens its own.
        Configuration cfg = new Configuration(config, env);

        Server server;
        try {
            server = cfg.getServerXmlHandle();
        } catch (Exception ex) {
            cfg.release();
            throw new AdminException(76, ex);
        }

        // Check to see whether the given passwords are correct or not.
        // Get the Token list from the keystore and check and see if 
        // each of these tokens have passwords provided.
        // return an array with two arrays. First array contains all the
        // tokens and second array contains all the passwords.
        ArrayList result = new ArrayList();

        // Only the first pkcs11 element and its first enabled flag are read.
        boolean isEnabled = Boolean.valueOf(
            server.getPkcs11(0).getEnabled(0)).booleanValue();
        cfg.release();

        if (isEnabled && tokenPasswords != null) {
            // get token list for the password dialog
            ArrayList tokensList = listAllTokens(config, true, isLocal);

            if ((tokensList != null) && (tokensList.size() > 0)) {
                // The arrays are sized from the supplied passwords, not from the listed tokens;
                // any slots left over stay null.
                String[] tokenNames = new String[tokenPasswords.size()];
                String[] tokenPins = new String[tokenPasswords.size()];

                // check to see if the required passwords are provided 
                int mapsize = tokensList.size();
                for (int i = 0; i < mapsize; i++) {
                    HashMap map = (HashMap)tokensList.get(i);
                    String t_name = (String) map.get("name");
                    if (tokenPasswords.get(t_name) == null) {
                        throw new AdminException(13, 
                                "mbeans.nodembean.token_password_missing", 
                                new Object[] {t_name});
                    }
                    tokenNames[i] = t_name;
                    tokenPins[i] = (String) tokenPasswords.get(t_name);
                }

                ArrayList tkVerifyResult = null;
                if (tokenNames.length > 0) {
                    // The check runs on the whole tokenPasswords map, so passwords for tokens that
                    // were not listed are verified too.
                    tkVerifyResult = CertificateManager.checkPasswords(
                        env.getConfigDirectoryPath(config), tokenPasswords);
                }
                
                // If verification result is not empty throw exception
                if(tkVerifyResult != null && tkVerifyResult.size() > 0) {
                    // Each entry returned by checkPasswords is a map whose "name" identifies a
                    // token that failed.
                    ArrayList badTokens = new ArrayList();
                    for (int j = 0, size= tkVerifyResult.size(); j < size; j++) {
                        HashMap errorToken = (HashMap)tkVerifyResult.get(j);
                        badTokens.add(errorToken.get("name"));
                    }
                    throw new AdminException(17, 
                                             "mbeans.nodembean.wrong_password_for_tokens",
                                             new Object[] {badTokens});
                }

                // The names and pins are added in listing order, so index i of each array refers
                // to the same token.
                result.add(tokenNames);
                result.add(tokenPins);
            } else {
                // enabled, but no tokens -- empty passwords
                result.add(new String[]{} );
                result.add(new String[]{} );
            }
        } else {
            // not enabled or no passwords given -- empty passwords
            result.add(new String[]{} );
            result.add(new String[]{} );
        }
        
        return (result);
    }

    /**
     *	 Check passwords
     *	 
     */
    public ArrayList checkPasswords(String config, HashMap tokenPasswords)
        throws AdminException
    {
        checkConfig(config, env);
        return (CertificateManager.checkPasswords(
            env.getConfigDirectoryPath(config), tokenPasswords));
    }


    /**
     *	 Renew Admin Server certificates.
     *	 
     */
    public void renewAdminCerts(String certPrefix, Integer validity)
	throws AdminException
    {
	// Validity defaults to 120 when it is null or not positive. The existing subjects of the three
	// admin certificates are read first. New certificates are then created: the CA issued by
	// itself, and the server and client certificates issued by "Admin-CA-Cert". If one of them
	// fails, deleteCertificate is called for the nicknames already created in this call and code
	// 46 is thrown.
	if ((validity == null) || (validity.intValue() <= 0)) {
	    validity = new Integer(120);
	}

	String dir = env.getConfigDirectoryPath("admin-server");

	// get CA subject
	String nickname = "Admin-CA-Cert";
	HashMap certInfo = CertificateManager.getCertificateInfo(dir, null,
	    certPrefix, nickname, getCrlPath("admin-server"));
	// The subject strings are captured before anything is created, because the new certificates
	// reuse these distinguished names.
	String caDN = (String) certInfo.get("subject");

	// get Server subject
	nickname = "Admin-Server-Cert";
	certInfo = CertificateManager.getCertificateInfo(dir, null, certPrefix,
	    nickname, getCrlPath("admin-server"));
	String serverDN = (String) certInfo.get("subject");
	// The old server and client info is kept so their issuer and serial number can identify the
	// old certificates, which share nicknames with the new ones.
	HashMap serverCertInfo = certInfo;

	// get Client subject
	nickname = "Admin-Client-Cert";
	certInfo = CertificateManager.getCertificateInfo(dir, null, certPrefix, 
	    nickname, getCrlPath("admin-server"));
	String clientDN = (String) certInfo.get("subject");
	HashMap clientCertInfo = certInfo;

	// create CA cert
        nickname = "Admin-CA-Cert";
        SecurityUtil.CertType t = SecurityUtil.CertType.SSLCA;
        // The subject read back from the store is escaped again before it is used to build the new
        // certificate.
        String dn = Util.addEscapeIfNeeded(caDN);

	boolean result = CertificateManager.createAndAddCertificate(dir, 
	    null, certPrefix, null, null, null, dn, nickname, nickname, t,
	    validity, null);

	if (!result) {
	    throw new AdminException(46,
	    "mbeans.certificatemgmtmbean.renew_failed",
	    new Object[] {nickname});
	}

	// create server cert
        nickname = "Admin-Server-Cert";
        t = SecurityUtil.CertType.SSLSERVER;
        dn = Util.addEscapeIfNeeded(serverDN);

	result = CertificateManager.createAndAddCertificate(dir, 
	    null, certPrefix, null, null, null, dn, nickname,
            "Admin-CA-Cert", t, validity, null);

	// If the server certificate fails, the CA just created is removed so the store does not keep a
	// half-finished set.
	if (!result) {
	    CertificateManager.deleteCertificate(dir, null, certPrefix,
	    "Admin-CA-Cert");
	    throw new AdminException(46,
		"mbeans.certificatemgmtmbean.renew_failed",
		new Object[] {nickname});
	}
	
	// create client cert
        nickname = "Admin-Client-Cert";
        t = SecurityUtil.CertType.SSLCLIENT;
        dn = Util.addEscapeIfNeeded(clientDN);

	result = CertificateManager.createAndAddCertificate(dir, 
	    null, certPrefix, null, null, null, dn, nickname,
            "Admin-CA-Cert", t, validity, null);

	// If the client certificate fails, both the CA and server certificates created here are
	// removed before the error is raised.
	if (!result) {
	    CertificateManager.deleteCertificate(dir, null, certPrefix,
	    	"Admin-CA-Cert");
	    CertificateManager.deleteCertificate(dir, null, certPrefix,
	    	"Admin-Server-Cert");
	    throw new AdminException(46,
	    "mbeans.certificatemgmtmbean.renew_failed",
	    new Object[] {nickname});
	}

	// delete old Server and Client certs
	CertificateManager.deleteCertificate(dir, null, certPrefix,
		Util.addEscapeIfNeeded((String) serverCertInfo.get("issuer")), 
		(String) serverCertInfo.get("serial-number"));

	// Only the old server and client certificates are deleted, each selected by issuer and serial
	// number; the old CA is not deleted here.
	CertificateManager.deleteCertificate(dir, null, certPrefix,
		Util.addEscapeIfNeeded((String) clientCertInfo.get("issuer")), 
		(String) clientCertInfo.get("serial-number"));

	// The node MBean is asked to refresh the admin certificates on the agents; any failure is
	// wrapped as code 77.
	try {
	    MBeanServerConnection mbsc = MBeanServerSingleton.getMBeanServer();
		 				
	    Object arglist[] = {certPrefix};
	    mbsc.invoke(ObjectNameUtil.NODE_OBJ, "refreshAuthCertsOnAgents", arglist, Util.buildSignature(arglist));
	} catch (Exception ex) {
	    throw new AdminException(77, ex, ex.getMessage());
	}
    }

    public void setTokenProperties(String configName, String token, HashMap properties) throws AdminException {
        // Applies "token-pin" and "enabled" to a token's server.xml entry and removes both keys
        // from the caller's map. The token must exist in the store, or the call fails with code
        // 49, and an empty map returns before the configuration is loaded. Any other key fails
        // with code 17 before saving, so in-memory changes made so far are not written.
        checkConfig(configName, env);
        if (!isExistingToken(configName, token)) {
            throw new AdminException(49,
                "mbeans.certificatemgmtmbean.token_not_found",
                new Object[] {token});
        }

        if (properties.size() == 0) return;

        Configuration cfg = new Configuration(configName);
        Server server = cfg.getServerXmlHandle();

        boolean existingToken = false;
        TokenType tokenType = null; 

        Pkcs11Type pkcs11 = null;
        if (server.sizePkcs11() == 0) {
            pkcs11 = new Pkcs11Type();
            server.addPkcs11(pkcs11);
        } else {
            pkcs11 = server.getPkcs11(0);
        }

        TokenType[] tokens = pkcs11.getToken();
        if (tokens != null) {
            // There is no break, so with duplicate entries the last one matching the name is
            // edited.
            for (int i=0; i<tokens.length;i++) {
                String tok = tokens[i].getName();
                if (tok.equals(token)) {
                    existingToken = true;
                    tokenType = tokens[i];
                }
            }
        }
        if (!existingToken) {
            tokenType = new TokenType(); 
            tokenType.setName(token);
            pkcs11.addToken(tokenType);
        }

        String pin = (String) properties.remove("token-pin");
        if (pin != null) {
            // an empty pin removes the saved pin
            if (pin.length() == 0) {
                tokenType.removeValue("pin", 0);
            } else {
                HashMap hashmap = new HashMap();
                hashmap.put(token, pin);
                ArrayList result = checkPasswords(configName, hashmap);
                if (result != null && result.size() > 0) {
                    throw new AdminException(78,
                        "mbeans.certificatemgmtmbean.wrong_token_password", 
                        new Object[] {token});
                } else {
                    tokenType.setPin(pin);
                }
            }
        }
        // Any value other than "true", ignoring case, disables the token; for example, "yes"
        // disables it.
        String enabled = (String) properties.remove("enabled");
        if (enabled != null) {
            if (enabled.equalsIgnoreCase("true")) {
                tokenType.setEnabled(true);
            } else {
                tokenType.setEnabled(false);
            }
        }

        // Only the first leftover key is reported in the error.
        if (properties.size() > 0) {
            Iterator it = properties.keySet().iterator();
            throw new AdminException(17,
                "mbeans.common.no_such_property",
                new Object[] { it.next() });
        }

        // The same pruning as changePasswordInServerXml: an enabled token without a pin is
        // dropped, and then an empty pkcs11 element whose enabled flag is absent or true is
        // dropped.
        if (tokenType.getPin()== null && tokenType.isEnabled()) {
            pkcs11.removeValue("token", tokenType);
        }

        if (pkcs11.sizeToken() == 0 && pkcs11.sizeCrlPath() == 0 && (pkcs11.sizeEnabled() == 0 || pkcs11.getEnabled(0))) {
            server.removePkcs11(pkcs11);
        }

        saveConfig(cfg);
    }
    
    /**
     * Scans the store's token list by "name" using the inherited environment, and returns true on
     * the first exact match.
     */
    private boolean isExistingToken(String config, String token)
        throws AdminException {
        ArrayList attribList = null;
        String configDir = env.getConfigDirectoryPath(config);
        attribList = CertificateManager.listAllTokenNames(configDir);
        for (int i=0; i<attribList.size(); i++) {
            String tok = (String) ((HashMap) attribList.get(i)).get("name");
            if (tok.equals(token)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns CertificateManager's list of ECC curve names without checking any configuration.
     */
    public ArrayList getECCCurveNames() {
        return (CertificateManager.getECCCurves());
    }

    /**
     * Loads the named configuration and lists the listeners that refer to the nickname.
     */
    public ArrayList<String> getReferringListeners(String config, String nickname)
        throws AdminException {
        return getReferringListeners(loadConfiguration(config), nickname);
    }

    /**
     * Returns, in server.xml order, the names of HTTP listeners whose SSL element lists the
     * nickname. Listeners without SSL are skipped, and the inner break adds each listener at most
     * once.
     */
    private ArrayList<String> getReferringListeners(Configuration cfg, String nickname)
        throws AdminException {
        Server server = cfg.getServerXmlHandle();
        ArrayList<String> list = new ArrayList<String>();
        
        HttpListenerType[] listeners = server.getHttpListener();

        for (HttpListenerType listener: listeners) {
            if (listener.getSsl() == null) continue;
            String[] nicks = listener.getSsl().getServerCertNickname();
            for (String nick: nicks) {
                if (nick.equals(nickname)) {
                    list.add(listener.getName());
                    break;
                }
            }
        }
        return list;
    }

    /**
     * Resolves each member hostname through AgentRegistry in order, so agents.get(i) matches
     * members.get(i). The first unresolved name fails with code 116.
     */
    private ArrayList<AgentConnector> getAgentConnectors(ArrayList members)
        throws AdminException {
        AgentConnector agent = null;
        ArrayList<AgentConnector> list = new ArrayList<AgentConnector>();
        for (int i = 0; i < members.size(); i++) {
            agent = AgentRegistry.getAgentConnector((String) members.get(i));
            if (agent == null) {
                throw new AdminException(116,
                    "mbeans.configurationmbean.agent_could_not_be_resolved", 
                    new Object[] {members.get(i)});
            }
            list.add(agent);
        }
        return list;
    }

    /**
     * Asks the local configuration MBean for the deployment status map that getTokenList reads.
     * AdminExceptions, direct or as the cause, are rethrown as they are; anything else becomes
     * code 44.
     */
    public HashMap getConfigDeploymentStatus(String config) throws AdminException {
        MBeanServerConnection mbsc = MBeanServerSingleton.getMBeanServer();
        Object arglist[] = { config };
        try {
            return (HashMap) mbsc.invoke(ObjectNameUtil.CONFIG_OBJ, "getConfigDeploymentStatus", arglist, Util.buildSignature(arglist));
        } catch (Exception e) {
            if (e instanceof AdminException) {
                throw (AdminException) e;
            }
            if (e.getCause() instanceof AdminException)
                throw (AdminException) e.getCause();
            else
                throw new AdminException(44, e, e.getMessage());
        }
    }

    // A nickname containing ':' must be "<certDir>:<name>" with a single ':'
    // and is not allowed for the internal store.
    private void validateNickname(String nickname, String certDir) throws AdminException {
        // Examples with certDir "tokA": "tokA:srv" passes; "tokA:a:b" fails because its first and
        // last ':' differ; "tokB:srv" fails on the prefix; "srv" has no ':' and is not checked.
        // Any ':' fails when certDir is "internal".
        if (nickname != null && REG_PAT.matcher(nickname).matches()) {
            if (certDir.equals("internal")) {
                throw new AdminException(12,
                    "security.certificatemanager.invalid_nickName", new Object[] {nickname});
            }
            // The pattern matched, so i is never -1 here and the substring below is always the
            // text before the first ':'.
            int i = nickname.indexOf(':');
            if (i != -1 && i != nickname.lastIndexOf(':')) {
                throw new AdminException(12,
                    "security.certificatemanager.invalid_nickName", new Object[] {nickname});
            }
            if (!nickname.substring(0, i).equals(certDir)) {
                throw new AdminException(12,
                    "security.certificatemanager.invalid_nickName", new Object[] {nickname});
            }
        }
    }
}
