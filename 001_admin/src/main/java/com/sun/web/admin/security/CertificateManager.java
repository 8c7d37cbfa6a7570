/*
 * Manages an NSS certificate database for the admin server by turning each request into an option
 * list for an external helper and reading back its answer. Most operations run CertificateMgrUtil
 * from the install's lib directory, whose XML output processOutput turns into HashMaps or throws
 * an AdminException for the first reported error. Certificate creation and PIN reset run certutil
 * from bin, with answers to its prompts written to its standard input. A static cache per CRL
 * directory maps a short issuer name to its parsed X509CRL and is reloaded when the directory's
 * modification time changes. That cache serves CRL listing, install and delete, and marks CA
 * certificates that have a CRL. Key-generating calls first run ensureNSSDB so the database exists.
 */
package com.sun.web.admin.security;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.config.certbeans.Certificate;
import com.sun.web.admin.config.certbeans.Certificates;
import com.sun.web.admin.config.certbeans.Crl;
import com.sun.web.admin.config.certbeans.Errors;
import com.sun.web.admin.config.certbeans.Output;
import com.sun.web.admin.config.certbeans.Params;
import com.sun.web.admin.config.certbeans.Token;
import com.sun.web.admin.config.certbeans.Tokens;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.FileUtil;
import com.sun.web.admin.util.ProcessRunner;
import com.sun.web.admin.util.Util;
import com.sun.webserver.util.io.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import netscape.ldap.LDAPDN;

import org.netbeans.modules.schema2beans.Schema2BeansException;

/**
 * All members are static, so the CRL cache in crlCache is shared by every caller in the JVM. Every
 * option list ends with the instance root, install root and database directory, which the helper
 * needs on each call.
 */
public class CertificateManager {
    /**
     * The three *_STR values are the exact arguments given after --certtype by installCertificate,
     * chosen through CertType.
     */
    public static final String SERVER_CERT_STR = "server";
    public static final String CERT_CHAIN_STR = "chain";
    public static final String TRUSTED_CA_STR = "ca";
    public static final String DEF_SERVER_CERT_NICKNAME = "Server-Cert";
    public static final String SUBJECT_NEW = "Certificate request";
    public static final String SUBJECT_OLD =  "Certificate renewal";
    private static final String CERT_MGR_UTIL = "CertificateMgrUtil";
    private static final String CERTUTIL = "certutil";
    private static final String EXE_SUFFIX = ".exe";
    private static final String BAT_SUFFIX = ".bat";

    /**
     * Picks the --certtype value in installCertificate; createAndAddCertificate uses
     * SecurityUtil.CertType instead, which is a separate type.
     */
    public enum CertType {
        SERVER_CERT_TYPE,
        CERT_CHAIN_TYPE,
        TRUSTED_CA_TYPE
    };

    // List of NSS-supported ECC curve names
    private static final String[] eccCurveNames = {
        "secp256r1", "nistp256",
        "secp256k1",
        "secp384r1", "nistp384",
        "secp521r1", "nistp521",
        "sect163k1", "nistk163",
        "sect163r1",
        "sect163r2", "nistb163",
        "sect193r1",
        "sect193r2",
        "sect233k1", "nistk233",
        "sect233r1", "nistb233",
        "sect239k1",
        "sect283k1", "nistk283",
        "sect283r1", "nistb283",
        "sect409k1", "nistk409",
        "sect409r1", "nistb409",
        "sect571k1", "nistk571",
        "sect571r1", "nistb571",
        "secp160k1",
        "secp160r1",
        "secp160r2",
        "secp192k1",
        "secp192r1", "nistp192",
        "secp224k1",
        "secp224r1", "nistp224",
        "prime192v1"};

    /**
     * Shared logger; execCertutil writes certutil's error text to it only when this logger's own
     * level is exactly FINEST.
     */
    private static Logger _logger = Util.getLogger();
    /**
     * Matches a whole value holding any comma, plus, equals, double quote, angle bracket, hash,
     * semicolon or whitespace character, the characters that make quoteIfNeeded wrap a DN value in
     * quotes.
     */
    private static final String QUOTABLE_CHARS = ".*[,+=\"<>#;\\s].*";
    private static final Pattern QUOTABLE_CHARS_PAT =
        Pattern.compile(QUOTABLE_CHARS);


    static {
        // Runs once at class initialisation; if the library cannot be found, the class fails to
        // initialise and no method here can be called. The native jniReadCrlInfo is resolved from
        // this library.
        System.loadLibrary("adminsecurity");
    }

    /**
     * Cache state for one CRL directory, created by getCRLCache and refilled by initCRLCache.
     */
    private static class CRLCacheInfo {
        String crlPath = null;
        /**
         * Modification time of the directory when the cache was last filled; ensureCRLCache
         * reloads when the directory's current time differs from it.
         */
        long lastModified = 0;
        /**
         * Short issuer name, as produced by getIssuerName, mapped to the one CRL kept for that
         * name, so two issuers with the same CN share a slot.
         */
        Hashtable<String, X509CRL> cacheMap = null;
    }

    /**
     * Keyed by the path string exactly as callers pass it, so "/x/crl" and "/x/crl/" get separate,
     * independently loaded caches.
     */
    private static Hashtable<String, CRLCacheInfo> crlCache =
        new Hashtable<String, CRLCacheInfo>();

    /**
     * Rebuilds the cache for crlPath from scratch: it lists the directory, records its
     * modification time, empties the map and parses every file into it. A file that is missing or
     * cannot be parsed as a CRL stops the load with the AdminException from getX509CRL.
     */
    public static void initCRLCache(String crlPath) throws AdminException {
        ArrayList crlFiles = new ArrayList();
        File crlDir = new File(crlPath);
        // Fills crlFiles with names relative to crlPath, which is why each one is joined back as
        // crlPath + "/" + name below.
        FileUtil.listFiles(crlDir, crlFiles, crlPath);
        CRLCacheInfo cacheInfo = getCRLCache(crlPath);
        // Stamped before loading so ensureCRLCache sees this state as current until the directory
        // changes again.
        cacheInfo.lastModified = crlDir.lastModified();
        Hashtable<String, X509CRL> cacheMap = cacheInfo.cacheMap;
        // Clearing rather than replacing the map keeps the same Hashtable that callers may already
        // hold from getCRLCache.
        cacheMap.clear();
        int len = crlFiles.size();
        for (int i = 0; i < len; i++) {
            // when populating the cache at the beginning, no need to
            // worry about the case where there are multiple CRLs
            // for the same CA
            addCRLFileToCache(cacheMap, crlPath + "/" + (String)crlFiles.get(i), false);
        }
    }

    /**
     * Dropping the entry makes the next getCRLCache hand out an empty map, which ensureCRLCache
     * then treats as needing a reload.
     */
    public static void invalidateCRLCache(String crlPath) {
        removeCRLCache(crlPath);
    }

    /**
     * Reloads when the map is empty or the directory exists with a modification time different
     * from the stored one. Adding or deleting a file normally changes the directory time, so
     * installCrl and deleteCrl need no explicit reload. An empty directory leaves the map empty,
     * so every call on it rescans the disk.
     */
    private static void ensureCRLCache(String crlPath) throws AdminException {
        CRLCacheInfo cacheInfo = getCRLCache(crlPath);
        File file = new File(crlPath);
        // A missing directory never counts as changed; only an empty map forces a reload then.
        if ((cacheInfo.cacheMap.size() == 0) ||
            (file.exists() &&
             (file.lastModified() != cacheInfo.lastModified))) {
            initCRLCache(crlPath);
        }
    }

    /**
     * Parses one X.509 CRL file with the JDK CertificateFactory. A missing file or read failure
     * gives code 34, a parse failure gives code 111; it returns a CRL or throws, never null.
     */
    private static X509CRL getX509CRL(String crlFile) throws AdminException {
        File file = new File(crlFile);
        if (!file.exists()) {
            throw new AdminException(34,
                                     "security.certificatemanager.crl_does_not_exist",
                                     new Object[] { crlFile });
        }
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            // The factory is asked for the standard "X.509" type, which parses both DER and
            // PEM-encoded CRLs.
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            X509CRL crl = (X509CRL) cf.generateCRL(is);
            return crl;
        } catch (IOException ioe) {
            Util.logit(ioe);
            throw new AdminException(34,
                                     "security.certificatemanager.could_not_find_crl_file",
                                     new Object[] { crlFile });
        } catch (GeneralSecurityException gse) {
            Util.logit(gse);
            throw new AdminException(111,
                                     "security.certificatemanager.error_parsing_crl_file",
                                     new Object[] { crlFile });
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ignore) {
                // ignore
            }
        }
    }

    /**
     * Reduces a DN to the name used as the CRL cache key and shown as crl-name or issuer-name. It
     * tries CN, then OU, then O, and falls back to the whole first component. For example "CN=Root
     * CA,O=Acme,C=US" gives "Root CA", while "C=US,ST=CA" has none of the three and gives "C=US".
     */
    private static String getIssuerName(String dn) {
        // Passing false keeps each component as "KEY=value" rather than only the value, which
        // getDNComponentValue needs to split on '='.
        String[] dnComponents = LDAPDN.explodeDN(dn, false);
        if (dnComponents == null) {
            return dn;    // Just in case
        }
        // Keys are matched case-sensitively, so a component written "cn=..." is not found as CN
        // and the search moves on to OU.
        String value = getDNComponentValue("CN", dnComponents);
        if (value == null) {
            value = getDNComponentValue("OU", dnComponents);
        }
        if (value == null) {
            value = getDNComponentValue("O", dnComponents);
        }
        if (value == null) {
            // Unlike the named lookups, this fallback keeps the "KEY=" prefix.
            value = dnComponents[0];
        }
        return value;
    }

    /**
     * Returns the value of the first component whose key equals key exactly, or null; components
     * without '=' are skipped.
     */
    private static String getDNComponentValue(String key, String[] components) {
        for (int i = 0; i < components.length; i++) {
            int index = components[i].indexOf('=');
            // A component "CN=a=b" splits at the first '=' and returns "a=b".
            if (index != -1 && components[i].substring(0, index).equals(key)) {
                return components[i].substring(index + 1);
            }
        }
        return null;
    }

    /**
     * Throws code 112 when the cache already holds a CRL for issuerName whose thisUpdate is
     * strictly later than crl's; an equal or newer crl, or no cached entry, passes silently.
     */
    private static void checkWithCRLInCache(Hashtable<String, X509CRL> cacheMap,
                                            String issuerName,
                                            X509CRL crl) throws AdminException {
        X509CRL cacheCRL = cacheMap.get(issuerName);
        // Example: a cached CRL issued on the 10th and an incoming one issued on the 5th fails;
        // one issued on the 10th or later passes.
        if (cacheCRL != null && isXOlderThanY(crl, cacheCRL)) {
            throw new AdminException(112,
                                     "security.certificatemanager.crl_is_older",
                                     new Object[] { issuerName });
        }
    }

    /**
     * Compares thisUpdate only; nextUpdate is not considered.
     */
    private static boolean isXOlderThanY(X509CRL x, X509CRL y) {
        return x.getThisUpdate().compareTo(y.getThisUpdate()) < 0;
    }

    /**
     * Parses crlFile and stores it under its short issuer name; see addCRLToCache for what
     * checkIfOlder controls.
     */
    private static void addCRLFileToCache(Hashtable<String, X509CRL> cacheMap,
                                          String crlFile,
                                          boolean checkIfOlder)
        throws AdminException {
        X509CRL crl = getX509CRL(crlFile);
        addCRLToCache(cacheMap, crl, checkIfOlder);
    }

    /**
     * Stores crl under its short issuer name, replacing any entry for that name. With checkIfOlder
     * true an older CRL makes it throw and leaves the cache unchanged; with false the age check's
     * exception is swallowed and the CRL is stored anyway. During a full reload the file listed
     * last for an issuer therefore wins, whatever its date.
     */
    private static void addCRLToCache(Hashtable<String, X509CRL> cacheMap,
                                      X509CRL crl,
                                      boolean checkIfOlder)
        throws AdminException {
        // getName() returns the RFC 2253 form of the issuer, the same form getIssuerName parses
        // elsewhere.
        String issuerName =
            getIssuerName(crl.getIssuerX500Principal().getName());
        // The check always runs, so the flag only decides whether its failure reaches the caller.
        try {
            checkWithCRLInCache(cacheMap, issuerName, crl);
        } catch (AdminException ae) {
            if (checkIfOlder) {
                throw ae;
            }
        }
        // multiple CRLs of issuer not currently supported,
        // so overwrite existing CRL in cache
        cacheMap.put(issuerName, crl);
    }

    /**
     * Same effect as invalidateCRLCache.
     */
    public static void removeCRLCache(String crlPath) {
        crlCache.remove(crlPath);
    }

    /**
     * Returns the cache for crlPath, creating and registering an empty one on first use. It loads
     * no files; callers use ensureCRLCache or initCRLCache for that.
     */
    public static CRLCacheInfo getCRLCache(String crlPath) {
        CRLCacheInfo cacheInfo = crlCache.get(crlPath);
        if (cacheInfo == null) {
            cacheInfo = new CRLCacheInfo();
            cacheInfo.crlPath = crlPath;
            cacheInfo.cacheMap = new Hashtable<String, X509CRL>();
            crlCache.put(crlPath, cacheInfo);
        }
        return cacheInfo;
    }

    /**
     * Finds the CRL for a CA by reducing issuer to its short name and looking it up in the
     * refreshed cache. On a miss it parses every file in the directory and, on the first whose
     * short issuer name matches, stores it in the cache and returns it. Any failure during that
     * scan, including one bad file, ends the search and returns null, as does finding no match.
     */
    public static X509CRL getFromCRLCache(String crlPath, String issuer)
        throws AdminException {
        // Refreshes first so a CRL file added since the last load is found in the map without the
        // slower scan below.
        ensureCRLCache(crlPath);
        Hashtable<String, X509CRL> cacheMap = getCRLCache(crlPath).cacheMap;
        // issuer is usually a certificate's subject DN, so a CA certificate "CN=Root CA,O=Acme" is
        // matched against CRLs whose issuer also reduces to "Root CA".
        issuer = getIssuerName(issuer);
        X509CRL crl = cacheMap.get(issuer);
        try {
            // A miss can happen without any directory change, for example when two files carried
            // the same short issuer name and one overwrote the other.
            if (crl == null) {
                // Bypass cache and search in directory
                ArrayList crlFiles = new ArrayList();
                File crlDir = new File(crlPath);
                // Names come back relative to crlPath, as in initCRLCache.
                FileUtil.listFiles(crlDir, crlFiles, crlPath);
                int len = crlFiles.size();
                for (int i = 0; i < len; i++) {
                    X509CRL foundCRL = getX509CRL(
                        crlPath + "/" + (String) crlFiles.get(i));
                    if (getIssuerName(
                        foundCRL.getIssuerX500Principal().getName()).equals(
                            issuer)) {
                        // sync cache
                        addCRLToCache(cacheMap, foundCRL, false);
                        return foundCRL;
                    }
                }
            } else {
                return crl;
            }
        } catch (Exception ex) {
            // crl is null on this path because exceptions are only possible inside the scan
            // branch.
            return crl;
        }
        return crl;
    }

    /**
     * Asks the helper with --setup to prepare the NSS database in dbDir, with a password only when
     * one is non-blank. The password goes to the helper's standard input through execCertMgr. It
     * returns true or throws; ensureNSSDB calls it with no password.
     */
    public static boolean setupNSSDB(String dbDir, String password) throws AdminException {

        ArrayList execOptions = new ArrayList();
        execOptions.add("--setup");

        // A blank or whitespace-only password is treated as none, and the --password pair is left
        // out.
        if (password != null && password.trim().length() > 0) {
            execOptions.add("--password");
            execOptions.add(password);
        }

        execOptions.add("--installroot");
        execOptions.add(AdminEnvironment.getInstallRoot());
        execOptions.add("--instanceroot");
        execOptions.add(AdminEnvironment.getInstanceRoot());
        execOptions.add("--dbdir");
        execOptions.add(dbDir);

        String[] execArgs = (String []) execOptions.toArray(new String [0]);

        // The result map is ignored; only an exception signals failure.
        execCertMgr(execArgs);

        return true;
    }

    /**
     * Validates the subject fields, makes sure the database exists, then asks the helper with
     * --gencertrequest to create a key pair and a PKCS#10 request. It returns the helper's
     * certificaterequest text, or null if the helper produced no output or no request.
     */
    public static String generatePKCS10Request(String dbDir, String token,
                                               String password,
                                               String keyType,
                                               Integer keySize,
                                               String curveName,
                                               String commonName,
                                               String organization,
                                               String organizationUnit,
                                               String locality,
                                               String state,
                                               String country,
                                               String altSubjectName)
        throws AdminException {

        // Error validation
        if (commonName == null || commonName.trim().length() == 0) {
            throw new AdminException(17,
                                     "security.certificatemanager.servername_missing");
        }

        // An empty or whitespace-only country skips this check and is also left out of the request
        // below.
        if (country != null && country.trim().length() > 0 &&
            !Util.isValidCountryCode(country)) {
            throw new AdminException(17,
                                     "security.certificatemanager.invalid_country_code",
                                     new Object[] { country });
        }

        // Make sure DB exists
        ensureNSSDB(dbDir);

        // Okay, let's build command line options for creating 
        // PKCS10 request
        ArrayList execOptions = new ArrayList();
        execOptions.add("--gencertrequest");

        if (token != null && token.trim().length() > 0) {
            execOptions.add("--token");
            execOptions.add(token);
        }

        if (password != null && password.trim().length() > 0) {
            execOptions.add("--password");
            execOptions.add(password);
        }

        // Defaults are applied before validation: a blank key type becomes "rsa", a null size
        // becomes 1024, and a blank or "prime256v1" curve becomes "secp256r1".
        keyType = getKeyType(keyType);
        keySize = getKeySize(keySize);
        curveName = getCurveName(curveName);
        // Throws for a key type other than rsa or ecc, an unknown ECC curve, or an RSA size
        // outside 512..4096 or not a multiple of 128.
        validateKeyTypeParameters(keyType, keySize, curveName);

        // Add keytype options
        execOptions.add("--keytype");
        execOptions.add(keyType);
        // After validation the type is either "rsa" or "ecc", so RSA requests get --keysize and
        // ECC requests get --curve. For example keyType null, keySize 2048 gives "--keytype rsa
        // --keysize 2048".
        if (!keyType.equalsIgnoreCase("ecc")) {
            execOptions.add("--keysize");
            execOptions.add(Integer.toString(keySize.intValue()));
        } else if (keyType.equalsIgnoreCase("ecc")) {
            execOptions.add("--curve");
            execOptions.add(curveName.toLowerCase());
        }

        // Build subject

        execOptions.add("--cn");
        execOptions.add(commonName);

        if (organization != null && organization.trim().length() > 0) {
            execOptions.add("--org");
            execOptions.add(organization);
        }

        if (organizationUnit != null && organizationUnit.trim().length() > 0) {
            execOptions.add("--orgunit");
            execOptions.add(organizationUnit);
        }
        if (locality != null && locality.trim().length() > 0) {
            execOptions.add("--locality");
            execOptions.add(locality);
        }

        if (state != null && state.trim().length() > 0) {
            execOptions.add("--state");
            execOptions.add(state);
        }
        if (country != null && country.trim().length() > 0) {
            execOptions.add("--country");
            execOptions.add(country);
        }

        if (altSubjectName != null && altSubjectName.trim().length() > 0) {
            execOptions.add("--altsubjectdn");
            execOptions.add(altSubjectName);
        }

        execOptions.add("--instanceroot");
        execOptions.add(AdminEnvironment.getInstanceRoot());
        execOptions.add("--installroot");
        execOptions.add(AdminEnvironment.getInstallRoot());
        execOptions.add("--dbdir");
        execOptions.add(dbDir);

        String[] execArgs = (String []) execOptions.toArray(new String [0]);

        // The password added above is moved to standard input inside execCertMgr before the
        // command runs.
        HashMap map = execCertMgr(execArgs);
        String certRequest = null;

        // processOutput returns null for empty output, which yields a null request here rather
        // than an exception.
        if (map != null) {
            certRequest = (String)map.get("certrequest");
        }

        return certRequest;
    }


    /**
     * Writes the certificate text, encoded in the platform default charset, to a new temporary
     * file and returns its absolute path; the caller is left to delete it.
     */
    public static String saveCertTemporary(String certificate)
        throws AdminException {
        // The bytes are encoded with the platform default charset, which is fine for PEM text
        // since it is ASCII.
        return saveFile(new ByteArrayInputStream(certificate.getBytes()));
    }

    /**
     * The name takes a random int that may be negative, for example "internal-42.tmp". A file
     * already using that name is overwritten.
     */
    public static String saveFile(InputStream is) throws AdminException {
        return saveFile(is, "internal" + new SecureRandom().nextInt() + ".tmp");
    }

    /**
     * Saves the stream under fileName in the admin-server config directory and returns the file's
     * absolute path.
     */
    public static String saveFile(InputStream is, String fileName)
        throws AdminException {
        String dirPath = AdminEnvironment.SERVER_ENVIRONMENT
            .getConfigDirectoryPath("admin-server");

        // fileName is joined as given, so a name holding path separators resolves below or outside
        // that directory.
        File file = new File(dirPath + "/" + fileName);
        saveFile(is, file);
        return file.getAbsolutePath();
    }

    /**
     * Copies the whole stream into file, creating or truncating it, and closes only the output.
     * The caller still owns and must close the input stream; a read or write failure gives code
     * 35.
     */
    public static void saveFile(InputStream is, File file)
        throws AdminException {

        FileOutputStream fstream = null;

        try {
            fstream = new FileOutputStream(file);
            byte[] bytes = new byte[8192];
            int totalRead = -1;
            int numRead = 0;
            // Copies in 8 KB chunks until read returns -1; a stream that never ends keeps this
            // loop running.
            while ((numRead = is.read(bytes)) != -1) {
                fstream.write(bytes, 0, numRead);
            }
        } catch (IOException e) {
            Util.logit(e);
            throw new AdminException(35,
                                     "security.certificatemanager.unable_to_save_file");
        } finally {
            try {
                if (fstream != null) fstream.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * Asks the helper with --readcert to decode the certificate file certFileName without
     * installing it, and returns the list of certificate maps built by toMap. installCertificate
     * uses the first entry's subject.
     */
    public static ArrayList getCertificateInfo(String dbDir, String token, 
                                               String password,
                                               String certFileName)
        throws AdminException {
        ArrayList options = new ArrayList();

        options.add("--readcert");

        if (token != null && token.trim().length() > 0) {
            options.add("--token");
            options.add(token);
        }
        if (password != null && password.trim().length() > 0) {
            options.add("--password");
            options.add(password);
        }

        options.add("--instanceroot");
        options.add(AdminEnvironment.getInstanceRoot());
        options.add("--installroot");
        options.add(AdminEnvironment.getInstallRoot());

        options.add("--dbdir");
        options.add(dbDir);
        options.add("--certfile");
        options.add(certFileName);

        String[] execArgs = (String []) options.toArray(new String [0]);

        HashMap map = execCertMgr(execArgs);

        // The map is used without a null check, so empty helper output surfaces as a
        // NullPointerException rather than an AdminException.
        return (ArrayList) map.get("certificates");
    }

    /**
     * Looks up one certificate by nickname with --viewcert and returns the first certificate map,
     * or null when the helper returns none. When crlPath is non-null and the certificate is a CA,
     * the map gains has-crl "true" and crl-name if the CRL cache holds a CRL for its subject.
     */
    public static HashMap getCertificateInfo(String dbDir, String token, 
                                             String password,
                                             String nickname,
                                             String crlPath)
        throws AdminException {

        if (nickname == null || nickname.trim().length() == 0) {
            throw new AdminException(17,
                                     "security.certificatemanager.missing_nickname");
        }

        ArrayList options = new ArrayList();
        options.add("--viewcert");

        if (token != null && token.trim().length() > 0) {
            options.add("--token");
            options.add(token);
        }
        if (password != null && password.trim().length() > 0) {
            options.add("--password");
            options.add(password);
        }

        options.add("--nickname");
        options.add(nickname);

        options.add("--instanceroot");
        options.add(AdminEnvironment.getInstanceRoot());
        options.add("--installroot");
        options.add(AdminEnvironment.getInstallRoot());

        options.add("--dbdir");
        options.add(dbDir);

        String[] execArgs = (String []) options.toArray(new String [0]);

        HashMap map = execCertMgr(execArgs);
        ArrayList certs = null;

        if (map != null) {
            certs = (ArrayList) map.get("certificates");
        }

        // Only the first entry is used even when the helper returns several certificates.
        if (certs != null && certs.size() > 0) {
            HashMap certMap = (HashMap) certs.get(0);
            // Passing a null crlPath skips the CRL lookup; createAndAddCertificate does this when
            // it only wants to know whether a nickname exists.
            if (crlPath != null) {
                boolean isCA = Boolean.parseBoolean((String) certMap.get("is-ca-cert"));
                if (isCA) {
                    String subject = (String) certMap.get("subject");
                    // Looking up by the CA's subject works because a CRL is stored under its
                    // issuer name, which is the CA's subject.
                    X509CRL crl = getFromCRLCache(crlPath, subject);
                    if (crl != null) {
                        certMap.put("has-crl", "true");
                        certMap.put("crl-name", getIssuerName(subject));
                    }
                }
            }
            return certMap;
        }
        return null;
    }


    /**
     * Creates a key pair and a certificate in one certutil -S run: self-signed when nickname
     * equals issuerNickname, otherwise signed by issuerNickname. Before running it refuses a
     * subject already held under another nickname, and a nickname already in use. Success is
     * judged by counting certificates with the subject before and after, because certutil's own
     * exit is not enough. It returns true or throws code 110, with certutil's error text as
     * details when there was any.
     */
    public static boolean createAndAddCertificate(String dbDir, String token,
                                                  String password,
                                                  String keyType, 
                                                  Integer keySize, 
                                                  String curveName,
                                                  String subject,
                                                  String nickname,
                                                  String issuerNickname, 
                                                  SecurityUtil.CertType type,
                                                  Integer validity,
                                                  String altSubjectName)
        throws AdminException {

        // Make sure DB exists
        ensureNSSDB(dbDir);

        // Check if subject or nickname already exist
        int numCertsOld = 0;
        // numCertsOld is the baseline for the after-check; reusing a subject under the same
        // nickname is allowed and raises the expected count.
        ArrayList certs = getCertificateListBySubject(dbDir, token,
                                                      password,
                                                      subject);

        // Only the first certificate's nickname is compared, on the assumption that certificates
        // with one subject share a nickname.
        if (certs != null && certs.size() > 0) {
            numCertsOld = certs.size();
            HashMap map = (HashMap) certs.get(0);
            String nick = (String) map.get("nickname");
            // Example: subject "CN=www" already stored as "OldCert" and nickname "NewCert" gives
            // code 48 subject_exists.
            if (nick != null && !nick.equals(nickname)) {
                throw new AdminException(48,
                                         "security.certificatemanager.subject_exists",
                                         new Object[] { subject, nick });
            }
        } else {
            // Check if nickname exists
            HashMap certMap = null;
            // Lookup errors are ignored, so a nickname the helper cannot find, or a failed lookup,
            // both count as free.
            try {
                String nick = nickname;
                // Non-internal tokens store nicknames as "token:name", so token "hw1" and nickname
                // "Srv" are looked up as "hw1:Srv". A nickname already carrying the prefix is left
                // as is.
                if (token != null && !token.equals("internal") &&
                    !nickname.startsWith(token + ":")) {
                    nick = token + ":" + nickname;
                }
                certMap = getCertificateInfo(dbDir, token, password,
                                             nick, null);
            } catch (AdminException ae) {
                // ignore
            }
            // Code 48 certificate_exists reports the nickname as the caller gave it, without the
            // token prefix.
            if (certMap != null) {
                throw new AdminException(48,
                                         "security.certificatemanager.certificate_exists",
                                         new Object[] { nickname });
            }
        }

        // Okay, let's build command line options for creating
        // certificate
        String passwordFile = null;
        ArrayList execOptions = new ArrayList();

        // From here the options are certutil's own short flags, not the helper's long options used
        // elsewhere in this class.
        execOptions.add("-S");
        if (token != null && token.trim().length() > 0) {
            execOptions.add("-h");
            execOptions.add(token);
        }

        // Throws code 45 if the named token is listed and says it cannot do this key type, and
        // code 49 if no token list comes back.
        checkMechanismSupported(token, keyType, dbDir);

        // Adds "-k rsa -g size" or "-k ec -q curve" after applying defaults and validating, so an
        // invalid key request fails here before any file is created.
        addKeyTypeParameters(keyType, keySize, curveName, dbDir, execOptions);

        // The trust string is "CTu,u,u" for SSLCA and "u,u,u" for every other type.
        execOptions.add("-t");
        if (type == SecurityUtil.CertType.SSLCA) {
            execOptions.add("CTu,u,u");
        } else {
            execOptions.add("u,u,u");
        }

        execOptions.add("-s");
        execOptions.add(subject);

        if (altSubjectName != null && altSubjectName.trim().length() > 0) {
            execOptions.add("-8");
            execOptions.add(altSubjectName);
        }

        execOptions.add("-n");
        execOptions.add(nickname);

        // A null, zero or negative validity leaves -v out and certutil's own default applies.
        if (validity != null && validity.intValue() > 0) {
            execOptions.add("-v");
            execOptions.add(validity.toString());
        }

        execOptions.add("-d");
        execOptions.add(dbDir);

        // -Z selects SHA256 as the signature hash.
        execOptions.add("-Z");
        execOptions.add("SHA256");

        execOptions.add("-z");
        // A file of 1024 random bytes is created in the default temp directory and passed with -z
        // as seed material; the finally block below deletes it.
        String noiseFile = createNoiseFile();
        execOptions.add(noiseFile);

        // Self-signing (-x) is chosen purely by name equality, so a mistyped issuerNickname
        // results in an attempt to sign with a certificate that does not exist.
        if (nickname.equals(issuerNickname)) {
            execOptions.add("-x");
        } else {
            execOptions.add("-c");
            execOptions.add(issuerNickname);
        }

        // -2 for SSLCA and -1 otherwise both make certutil prompt for extension details, which the
        // stdin text from getCertutilSSLCertKeyUsageOptions answers.
        if (type == SecurityUtil.CertType.SSLCA) {
            execOptions.add("-2");
        } else {
            execOptions.add("-1");
        }

        if (password != null && password.trim().length() > 0) {
            // The password reaches certutil through a file in dbDir, not on its command line. It is
            // made last, after every check that can throw, and removed in the finally below.
            passwordFile = createCertutilPassFile(dbDir, password);
            execOptions.add("-f");
            execOptions.add(passwordFile);
        }

        String[] execArgs = (String []) execOptions.toArray(new String [0]);

        try {
            // The answers must line up with the prompts that the -1 or -2 flag above triggers, so
            // changing one without the other leaves certutil waiting or misconfigured.
            String certutilStdin =
                getCertutilSSLCertKeyUsageOptions(type);
            String execException = null;
            // certutil's failure is held, not thrown, because the certificate may still have been
            // created; the count check below decides.
            try {
                execCertutil(execArgs, certutilStdin);
            } catch (AdminException e) {
                execException = e.getMessage();
            }
            // Check if cert was created
            certs = getCertificateListBySubject(dbDir, token,
                                                password,
                                                subject);
            // -1 stands for "no list returned", which can never equal numCertsOld + 1.
            int numCertsNew = -1;
            if (certs != null) {
                numCertsNew = certs.size();
            }
            // Example: no certificate with the subject before (0) means exactly 1 must exist now;
            // 0 or 2 both fail.
            if (numCertsOld + 1 != numCertsNew) {
                AdminException ae = new AdminException(110,
                                                       "security.certificatemanager.create_cert_failed");
                if (execException != null) {
                    ae.setDetails(execException);
                }
                throw ae;
            }
        } finally {
            // Make sure we delete password file
            if (passwordFile != null) {
                // Using guaranteedDeletePath() since the deletion of the
                // password file has got to succeed at any cost.
                FileUtil.guaranteedDeletePath(passwordFile);
            }
            // The noise file is removed whether creation succeeded or failed.
            FileUtil.guaranteedDeletePath(noiseFile);
        }

        return true;
    }

    public static String buildSubjectName(String commonName,
                                          String organization, 
                                          String organizationUnit,
                                          String locality,
                                          String state,
                                          String country)
        throws AdminException {
        // Error validation
        if (commonName == null || commonName.trim().length() == 0) {
            throw new AdminException(17,
                                     "security.certificatemanager.servername_missing");
        }
        if (country != null && country.trim().length() > 0 &&
            !Util.isValidCountryCode(country)) {
            throw new AdminException(17,
                                     "security.certificatemanager.invalid_country_code",
                                     new Object[] { country });
        }
        // OU is appended before O, unlike the order of the parameters.
        StringBuffer s = new StringBuffer();
        // The CN is not trimmed; a leading or trailing space makes the whole value quoted, since
        // whitespace is one of the quotable characters.
        s.append("CN=").append(quoteIfNeeded(commonName));
        if (organizationUnit != null && organizationUnit.trim().length() > 0) {
            s.append(",OU=").append(quoteIfNeeded(organizationUnit));
        }
        if (organization != null && organization.trim().length() > 0) {
            s.append(",O=").append(quoteIfNeeded(organization));
        }
        if (locality != null && locality.trim().length() > 0) {
            s.append(",L=").append(quoteIfNeeded(locality));
        }
        if (state != null && state.trim().length() > 0) {
            s.append(",ST=").append(quoteIfNeeded(state));
        }
        if (country != null && country.trim().length() > 0) {
            s.append(",C=").append(quoteIfNeeded(country));
        }
        return s.toString();
    }

    /**
     * Returns a new list for the curve choice, with "prime256v1" first and then every name in
     * eccCurveNames. prime256v1 is not in that array, but getCurveName maps it to secp256r1 before
     * validation, so it is still accepted.
     */
    public static ArrayList getECCCurves() {
        ArrayList curves = new ArrayList();
        // Kept outside eccCurveNames so isValidECCCurveName does not accept it directly; it is
        // accepted only through getCurveName's mapping.
        curves.add("prime256v1");
        for (int i = 0; i < eccCurveNames.length; i++) {
            curves.add(eccCurveNames[i]);
        }
        return curves;
    }

    /*
     * Add quotes around the given string if it contains characters
     * that are special in a DN.
     *
     * Params:
     *     s: String to be added quotes to
     *
     * Return value:
     *     New string with quotes added if it contains special characters
     */

    private static String quoteIfNeeded(String s) {
        // A value already wrapped in double quotes is returned untouched, even if its inner text
        // contains quotes.
        if (s.startsWith("\"") && s.endsWith("\"")) {
            return s;
        }
        // matches() must cover the whole string, which the leading and trailing ".*" of the
        // pattern allow. For example "Acme Inc" matches because of the space, while "Acme" does
        // not and is returned as is.
        if (QUOTABLE_CHARS_PAT.matcher(s).matches()) {
            // On Windows the quotes are backslash-escaped: "Acme Inc" becomes \"Acme Inc\".
            if (File.separatorChar == '\\') {
                s = "\\\"" + s + "\\\"";
            } else {
                s = "\"" + s + "\"";
            }
        }
        return s;
    }


    /**
     *
     * Returns NSS keytype string by validating supplied 
     * keytype string.
     *
     * Current implementation converts the string to lowercase
     * string and just returns it.
     *
     */

    private static String getKeyType(String keyType) {
        // A null, empty or whitespace-only type falls back to "rsa"; any other value is only
        // lowercased, and validateKeyTypeParameters rejects unknown ones.
        if (keyType == null || keyType.trim().length() == 0) {
            keyType = "rsa";
        }
        return keyType.toLowerCase();
    }

    /**
     *
     * Checks keySize argument and adds default keySize if 
     * it is null
     *
     */

    private static Integer getKeySize(Integer keySize) {
        if (keySize == null) {
            // The default 1024 is within 512..4096 and a multiple of 128, so it passes RSA
            // validation.
            keySize = 1024;
        }
        return keySize;
    }

    /**
     *
     * Checks curveName argument and uses the default curve name
     * "secp256r1" if it is null or empty; also changes ECC curve
     * name from "prime256v1" to NSS standard curve name "secp256r1".
     *
     */


    private static String getCurveName(String curveName) {
        // The comparison with "prime256v1" ignores case, while any other name is returned
        // unchanged, in its original case, for validation.
        if ((curveName == null) ||
            (curveName.trim().length() == 0) ||
            curveName.equalsIgnoreCase("prime256v1")) {
            curveName = "secp256r1";
        }

        return curveName;
    }

    /**
     * 
     * Validates NSS keyType, keySize and curve name parameters
     *
     */

    private static void validateKeyTypeParameters(String keyType, 
                                                  Integer keySize, 
                                                  String curveName)
        throws AdminException {
        // The rsa/ecc checks ignore case, so they also hold for values that did not pass through
        // getKeyType.
        if (!keyType.equalsIgnoreCase("rsa") &&
            !keyType.equalsIgnoreCase("ecc")) {
            throw new AdminException(17,
                                     "security.certificatemanager.invalid_key_type",
                                     new Object[] { keyType });
        }

        // A curve name is checked only for ecc; for rsa it is ignored even when invalid.
        if (keyType.equalsIgnoreCase("ecc")) {
            // Validate ECC curve name
            if (!isValidECCCurveName(curveName)) {
                throw new AdminException(17,
                                         "security.certificatemanager.invalid_curve_name",
                                         new Object[] { curveName });
            }
        }

        // RSA key size must be between 512 and 4096 and a multiple of 128
        if (keySize.intValue() < 512 || keySize.intValue() > 4096 || (keySize.intValue() % 128) != 0) {
            // Only an error for rsa; the key size is not used for ecc
            if (keyType.equalsIgnoreCase("rsa")) {
                // Examples: 2048 passes (2048 = 16 x 128); 1000 fails as not a multiple of 128;
                // 4224 fails as above 4096.
                throw new AdminException(17,
                                         "security.certificatemanager.invalid_key_size_range",
                                         new Object[] { keySize });
            }
        }
    }


    /**
     *
     * Checks keytype, keysize and curve name parameters
     * and adds them to execOptions list.
     *
     */

    private static void addKeyTypeParameters(String keyType, 
                                             Integer keySize, 
                                             String curveName,
                                             String dbDir, 
                                             ArrayList execOptions)
        throws AdminException {

        // Apply default values where parameters are missing
        // and validate them
        keyType = getKeyType(keyType);
        keySize = getKeySize(keySize);
        curveName = getCurveName(curveName);

        // can throw AdminException
        validateKeyTypeParameters(keyType, keySize, curveName);

        // Add keytype options
        execOptions.add("-k");
        // Example: "ecc" with curve "SECP384R1" adds "-k ec -q secp384r1"; the key size is then
        // not passed.
        if (keyType.equalsIgnoreCase("rsa")) {
            execOptions.add(keyType.toLowerCase());
            execOptions.add("-g");
            execOptions.add(Integer.toString(keySize.intValue()));
        } else if (keyType.equalsIgnoreCase("ecc")) {
            // certutil names the elliptic-curve type "ec", so the internal "ecc" is translated
            // here.
            execOptions.add("ec");
            execOptions.add("-q");
            execOptions.add(curveName.toLowerCase());
        }
    }

    /**
     * 
     * Check if given ECC curve name is a valid NSS ECC curve.
     * Valid curve names are listed in the "eccCurveNames" array
     * 
     */

    private static boolean isValidECCCurveName(String curveName) {
        // A linear, case-insensitive search, so "NISTP256" is accepted; "prime256v1" is not in the
        // array and is not accepted here.
        for (int i = 0; i < eccCurveNames.length; i++) {
            if (eccCurveNames[i].equalsIgnoreCase(curveName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Copies a certificate and its key from one NSS database to another by exporting a PKCS#12
     * file from the source and importing it into the destination. The file is temporary, lives in
     * destDbDir and is deleted whether or not the transfer succeeds.
     */
    public static void importCertificateFromNSS(String srcDbDir, String destDbDir,
                                                String srcToken, String destToken,
                                                String srcPassword, String destPassword,
                                                String nickname) throws AdminException {
        File certFile = null;
        try {
            // The temporary file is created in the destination directory rather than the default
            // temp directory.
            certFile = File.createTempFile("tmp", ".p12", new File(destDbDir));
        } catch (IOException e) {
            Util.logit(e);
            _logger.log(Level.FINEST, "Could not export the authentication certificates");
            throw new AdminException(37,
                    "mbeans.nodembean.failed_generating_agent_authcerts");
        }
        PKCS12Util pkcs12util = new PKCS12Util();
        pkcs12util.setPKCS12FilePath(certFile.getAbsolutePath());
        // The same fixed password protects the file for both the export and the import, so the two
        // steps must use one PKCS12Util instance, as here.
        pkcs12util.setPKCS12FilePassword("changeit");
        pkcs12util.setNSSUtilsPath(AdminEnvironment.getInstallRoot() + "/" + "bin");

        // The export must run before the source settings are replaced by the destination ones;
        // swapping the order would read from the wrong database.
        try {
            pkcs12util.setNSSDBLocation(srcDbDir);
            pkcs12util.setToken(srcToken);
            pkcs12util.setNSSDBPassword(srcPassword);
            pkcs12util.setNickname(nickname);
            pkcs12util.exportPKCS12();
            pkcs12util.setNSSDBLocation(destDbDir);
            pkcs12util.setToken(destToken);
            pkcs12util.setNSSDBPassword(destPassword);
            pkcs12util.importPKCS12();
        } finally {
            // Deleted in finally, so the exported key material does not outlive a failed import.
            FileUtil.delTree(certFile, true);
        }
    }



    /**
     * Installs a certificate file into the database as a server certificate, chain or trusted CA
     * through the helper. With replace set it uses --replacecert, and the caller's hints about an
     * existing nickname or certificate go along. For a server certificate it first refuses a
     * subject already stored under another nickname. It returns true or throws.
     */
    public static boolean installCertificate(String dbDir, boolean replace,
                                             CertType certType,
                                             String token, String password,
                                             String nickname, String certFileName,
                                             String nickAlreadyExists,
                                             String certAlreadyExists)
        throws AdminException {

        File certFile = new File(certFileName);

        // A missing file gives code 34 before the helper is run.
        if (!certFile.exists()) {
            throw new AdminException(34,
                                     "security.certificatemanager.cert_file_does_not_exist",
                                     new Object[] { certFileName });
        }

        // Only server certificates get the subject check; chains and CA certificates skip it.
        if (certType == CertType.SERVER_CERT_TYPE) {
            ArrayList certList = getCertificateInfo(dbDir, token, password,
                                                    certFileName);
            if (certList != null && certList.size() > 0) {
                HashMap map = (HashMap) certList.get(0);
                // Only the first certificate in the file is examined, so for a file holding a
                // chain the subject comes from its first entry.
                String subject = (String) map.get("subject");
                ArrayList certs = getCertificateListBySubject(dbDir, token,
                                                              password,
                                                              subject);
                int size = 0;
                String nick = null;
                if (certs != null && certs.size() > 0) {
                    HashMap certMap = (HashMap) certs.get(0);
                    nick = (String) certMap.get("nickname");
                }
                // Example: the file's subject is already stored as "Server-Cert" and nickname is
                // "MyCert" gives code 48. Here nickname still carries any "token:" prefix, so
                // "hw1:Srv" against a stored "hw1:Srv" passes.
                if (nick != null && !nick.equals(nickname)) {
                    throw new AdminException(48,
                                             "security.certificatemanager.subject_exists",
                                             new Object[] { subject, nick });
                }
            }
        }

        // If nickname contains a colon, strip off the token 
        // name prefix from nickname and use only the nickname portion

        int colonIdx = nickname.indexOf(':');
        // Example: "hw1:Server-Cert" becomes "Server-Cert"; the token reaches the helper
        // separately through --token.
        if (colonIdx != -1) {
            nickname = nickname.substring(colonIdx + 1);
        }

        ArrayList options = new ArrayList();

        // Only in replace mode are the two hints sent; --nickalreadyexists is a bare flag, while
        // --certalreadyexists carries the caller's value.
        if (replace) {
            options.add("--replacecert");
            // Only nullness matters here; the value of nickAlreadyExists itself is never sent.
            if (nickAlreadyExists != null) {
                options.add("--nickalreadyexists");
            }

            if (certAlreadyExists != null) {
                options.add("--certalreadyexists");
                options.add(certAlreadyExists);
            }
        } else {
            options.add("--installcert");
        }
        if (token != null && token.trim().length() > 0) {
            options.add("--token");
            options.add(token);
        }
        if (password != null && password.trim().length() > 0) {
            options.add("--password");
            options.add(password);
        }
        options.add("--certtype");

        // Any type other than the two chain and CA cases, including SERVER_CERT_TYPE, is sent as
        // "server".
        switch (certType) {
        case CERT_CHAIN_TYPE:
            options.add(CERT_CHAIN_STR);
            break;
        case TRUSTED_CA_TYPE:
            options.add(TRUSTED_CA_STR);
            break;
        default:
            // Only a server certificate gets the default name "Server-Cert" for a blank nickname;
            // chain and CA installs pass the blank value on.
            if (nickname == null || nickname.trim().length() == 0) {
                nickname = DEF_SERVER_CERT_NICKNAME;
            }
            options.add(SERVER_CERT_STR);
            break;
        }

        options.add("--nickname");
        options.add(nickname);
        options.add("--certfile");
        options.add(certFileName);
        options.add("--instanceroot");
        options.add(AdminEnvironment.getInstanceRoot());
        options.add("--installroot");
        options.add(AdminEnvironment.getInstallRoot());
        options.add("--dbdir");
        options.add(dbDir);

        String[] execArgs = (String []) options.toArray(new String [0]);

        execCertMgr(execArgs);

        return true;
    }

    /**
     * Sets the client and server trust of one certificate in a single helper call; a null flag is
     * left out so that trust is not sent, and non-null values are lowercased.
     */
    public static boolean setCertificateTrust(String dbDir, String token, 
                                              String password,
                                              String nickname, 
                                              String clientAuth,
                                              String serverAuth)
        throws AdminException {
        if (nickname == null || nickname.trim().length() == 0) {
            throw new AdminException(17,
                                     "security.certificatemanager.missing_nickname");
        }

        ArrayList options = new ArrayList();
        options.add("--setcerttrust");
        if (token != null && token.trim().length() > 0) {
            options.add("--token");
            options.add(token);
        }
        if (password != null && password.trim().length() > 0) {
            options.add("--password");
            options.add(password);
        }

        options.add("--nickname");
        options.add(nickname);
        // Example: clientAuth "TRUE" is sent as "--clienttrust true".
        if (clientAuth != null) {
            options.add("--clienttrust");
            options.add(clientAuth.toLowerCase());
        }
        if (serverAuth != null) {
            options.add("--servertrust");
            options.add(serverAuth.toLowerCase());
        }

        options.add("--instanceroot");
        options.add(AdminEnvironment.getInstanceRoot());
        options.add("--installroot");
        options.add(AdminEnvironment.getInstallRoot());

        options.add("--dbdir");
        options.add(dbDir);

        String[] execArgs = (String []) options.toArray(new String [0]);

        execCertMgr(execArgs);

        return true;
    }

    /**
     * Helper call with --setclienttrust for one nickname; same option layout as
     * setCertificateTrust without the trust values. Returns true or throws.
     */
    public static boolean setClientTrust(String dbDir, String token, 
                                         String password, String nickname) throws AdminException {
        if (nickname == null || nickname.trim().length() == 0) {
            throw new AdminException(17,
                                     "security.certificatemanager.missing_nickname");
        }

        ArrayList options = new ArrayList();
        options.add("--setclienttrust");
        if (token != null && token.trim().length() > 0) {
            options.add("--token");
            options.add(token);
        }
        if (password != null && password.trim().length() > 0) {
            options.add("--password");
            options.add(password);
        }

        options.add("--nickname");
        options.add(nickname);

        options.add("--instanceroot");
        options.add(AdminEnvironment.getInstanceRoot());
        options.add("--installroot");
        options.add(AdminEnvironment.getInstallRoot());

        options.add("--dbdir");
        options.add(dbDir);

        String[] execArgs = (String []) options.toArray(new String [0]);

        execCertMgr(execArgs);

        return true;
    }

    /**
     * Helper call with --setservertrust for one nickname; returns true or throws.
     */
    public static boolean setServerTrust(String dbDir, String token, 
                                         String password,
                                         String nickname) throws AdminException {
        if (nickname == null || nickname.trim().length() == 0) {
            throw new AdminException(17,
                                     "security.certificatemanager.missing_nickname");
        }

        ArrayList options = new ArrayList();
        options.add("--setservertrust");
        if (token != null && token.trim().length() > 0) {
            options.add("--token");
            options.add(token);
        }
        if (password != null && password.trim().length() > 0) {
            options.add("--password");
            options.add(password);
        }

        options.add("--nickname");
        options.add(nickname);

        options.add("--instanceroot");
        options.add(AdminEnvironment.getInstanceRoot());
        options.add("--installroot");
        options.add(AdminEnvironment.getInstallRoot());

        options.add("--dbdir");
        options.add(dbDir);

        String[] execArgs = (String []) options.toArray(new String [0]);

        execCertMgr(execArgs);

        return true;
    }

    /**
     * Helper call with --unsetclienttrust for one nickname; returns true or throws.
     */
    public static boolean unsetClientTrust(String dbDir, String token, 
                                           String password,
                                           String nickname) throws AdminException {
        if (nickname == null || nickname.trim().length() == 0) {
            throw new AdminException(17,
                                     "security.certificatemanager.missing_nickname");
        }

        ArrayList options = new ArrayList();
        options.add("--unsetclienttrust");
        if (token != null && token.trim().length() > 0) {
            options.add("--token");
            options.add(token);
        }
        if (password != null && password.trim().length() > 0) {
            options.add("--password");
            options.add(password);
        }

        options.add("--nickname");
        options.add(nickname);

        options.add("--instanceroot");
        options.add(AdminEnvironment.getInstanceRoot());
        options.add("--installroot");
        options.add(AdminEnvironment.getInstallRoot());

        options.add("--dbdir");
        options.add(dbDir);

        String[] execArgs = (String []) options.toArray(new String [0]);

        execCertMgr(execArgs);

        return true;
    }

    /**
     * Helper call with --unsetservertrust for one nickname; returns true or throws.
     */
    public static boolean unsetServerTrust(String dbDir, String token, 
                                           String password,
                                           String nickname) throws AdminException {
        if (nickname == null || nickname.trim().length() == 0) {
            throw new AdminException(17,
                                     "security.certificatemanager.missing_nickname");
        }

        ArrayList options = new ArrayList();
        options.add("--unsetservertrust");
        if (token != null && token.trim().length() > 0) {
            options.add("--token");
            options.add(token);
        }
        if (password != null && password.trim().length() > 0) {
            options.add("--password");
            options.add(password);
        }

        options.add("--nickname");
        options.add(nickname);

        options.add("--instanceroot");
        options.add(AdminEnvironment.getInstanceRoot());
        options.add("--installroot");
        options.add(AdminEnvironment.getInstallRoot());

        options.add("--dbdir");
        options.add(dbDir);

        String[] execArgs = (String []) options.toArray(new String [0]);

        execCertMgr(execArgs);

        return true;
    }


    /**
     * Deletes by subject and serial number, for certificates that have no usable nickname.
     */
    public static void deleteCertificate(String dbDir, String token, 
                                         String password,
                                         String subject, 
                                         String serialNumber)
        throws AdminException {
        deleteCertificate(dbDir, token, password, null, subject,
                          serialNumber);
    }

    /**
     * Deletes by nickname; the subject and serial are left null.
     */
    public static void deleteCertificate(String dbDir, String token, 
                                         String password,
                                         String nickname)
        throws AdminException {
        deleteCertificate(dbDir, token, password, nickname,
                          null, null);
    }

    /**
     * Asks the helper to delete the private key stored under nickname; a blank nickname gives code
     * 17 before the helper runs.
     */
    public static void deleteCertificatePrivateKey(String dbDir, String token, 
                                                   String password,
                                                   String nickname)
        throws AdminException {

        if (nickname == null || nickname.trim().length() == 0) {
            throw new AdminException(17,
                                     "security.certificatemanager.missing_nickname");
        }

        ArrayList options = new ArrayList();
        options.add("--deleteprivatekey");

        if (token != null && token.trim().length() > 0) {
            options.add("--token");
            options.add(token);
        }

        if (password != null && password.trim().length() > 0) {
            options.add("--password");
            options.add(password);
        }

        // put nickname
        options.add("--nickname");
        options.add(nickname);

        // instance root
        options.add("--instanceroot");
        options.add(AdminEnvironment.getInstanceRoot());

        // installroot
        options.add("--installroot");
        options.add(AdminEnvironment.getInstallRoot());

        // dbdir
        options.add("--dbdir");
        options.add(dbDir);

        String[] execArgs = (String []) options.toArray(new String [0]);

        execCertMgr(execArgs);
    }

    /**
     * Shared by both public delete methods. A call needs either a non-blank nickname or both a
     * non-blank subject and serial number, else code 17.
     */
    private static void deleteCertificate(String dbDir, String token, 
                                          String password,
                                          String nickname, String subject,
                                          String serialNumber)
        throws AdminException {
        // Example: nickname null, subject "CN=www", serial "0a" passes; nickname null with serial
        // null fails.
        if ((nickname == null || nickname.trim().length() == 0) &&
            (subject == null || serialNumber == null ||
             subject.trim().length() == 0 ||
             serialNumber.trim().length() == 0)) {
            throw new AdminException(17,
                                     "security.certificatemanager.missing_nickname");
        }

        ArrayList options = new ArrayList();
        options.add("--deletecert");

        if (token != null && token.trim().length() > 0) {
            options.add("--token");
            options.add(token);
        }
        if (password != null && password.trim().length() > 0) {
            options.add("--password");
            options.add(password);
        }

        // put nickname or subject + serial number
        if (nickname != null) {
            // The branch tests only nickname != null, so any non-null nickname, even a blank one,
            // is sent instead of the subject and serial.
            options.add("--nickname");
            options.add(nickname);
        } else {
            options.add("--subject");
            options.add(subject);
            options.add("--serialnumber");
            options.add(serialNumber);
        }

        // instance root
        options.add("--instanceroot");
        options.add(AdminEnvironment.getInstanceRoot());

        // installroot
        options.add("--installroot");
        options.add(AdminEnvironment.getInstallRoot());

        // dbdir
        options.add("--dbdir");
        options.add(dbDir);

        String[] execArgs = (String []) options.toArray(new String [0]);

        execCertMgr(execArgs);
    }


    /**
     * Runs certutil -T on the token, or on certutil's default when token is blank, with nothing on
     * standard input. Returns true, or throws when certutil fails or writes only to its error
     * stream.
     */
    public static boolean resetTokenPin(String dbDir, String token) throws AdminException {
        ArrayList options = new ArrayList();

        // -T is certutil's reset-token command.
        options.add("-T");

        if (token != null && token.trim().length() > 0) {
            options.add("-h");
            options.add(token);
        }

        options.add("-d");
        options.add(dbDir);

        String[] execArgs = (String []) options.toArray(new String [0]);

        // No stdin is given, so any prompt certutil shows gets no answer from this code.
        execCertutil(execArgs, null);

        return true;
    }


    /**
     * Changes a token password through the helper's --changepass; both passwords go to standard
     * input, current first, then new.
     */
    public static boolean changeTokenPassword(String dbDir, String token, 
                                              String currentPassword,
                                              String newPassword) throws AdminException {

        ArrayList options = new ArrayList();
        options.add("--changepass");

        if (token != null && token.trim().length() > 0) {
            options.add("--token");
            options.add(token);
        }
        // Example: current "old1", new "new2" gives standard input "old1\nnew2\n" with both option
        // values shown as "-". If the current password is blank, only the new one is sent.
        if (currentPassword != null && currentPassword.trim().length() > 0) {
            options.add("--password");
            options.add(currentPassword);
        }

        // A blank new password is not sent at all.
        if (newPassword != null && newPassword.trim().length() > 0) {
            options.add("--newpassword");
            options.add(newPassword);
        }

        options.add("--instanceroot");
        options.add(AdminEnvironment.getInstanceRoot());
        options.add("--installroot");
        options.add(AdminEnvironment.getInstallRoot());

        options.add("--dbdir");
        options.add(dbDir);

        String[] execArgs = (String []) options.toArray(new String [0]);

        // Returns true or throws; the result map is ignored.
        execCertMgr(execArgs);

        return true;
    }

    /**
     * Summarises a parsed CRL as crl-name (short issuer name), issuer (full RFC 2253 DN), and
     * last-update and next-update as Date values. next-update is null when the CRL has no
     * nextUpdate field.
     */
    public static HashMap getCRLDetailsMap(X509CRL crl) {
        HashMap map = new HashMap();
        map.put("crl-name", 
                getIssuerName(crl.getIssuerX500Principal().getName()));
        map.put("issuer", crl.getIssuerX500Principal().getName());
        map.put("last-update", crl.getThisUpdate());
        // X509CRL.getNextUpdate() returns null when the field is absent, so consumers must handle
        // a null here.
        map.put("next-update", crl.getNextUpdate());
        return map;
    }

    /**
     * Returns one getCRLDetailsMap entry per cached issuer after refreshing the cache; the order
     * follows Hashtable key order and is not sorted.
     */
    public static ArrayList listCrls(String crlPath) throws AdminException {
        ensureCRLCache(crlPath);
        Hashtable<String, X509CRL> cacheMap = getCRLCache(crlPath).cacheMap;
        ArrayList list = new ArrayList();
        // Only one CRL per short issuer name is in the cache, so duplicate files for an issuer
        // show up once.
        for (String key : cacheMap.keySet()) {
            HashMap crlMap = getCRLDetailsMap(cacheMap.get(key));
            list.add(crlMap);
        }
        return list;
    }

    /**
     * Returns the details of the CRL for issuer, found through getFromCRLCache and its directory
     * scan, or throws code 113 when none is found.
     */
    public static HashMap getCrlInfo(String crlPath, String issuer)
        throws AdminException {
        X509CRL crl = getFromCRLCache(crlPath, issuer);
        if (crl != null) {
            return getCRLDetailsMap(crl);
        }
        throw new AdminException(113,
                                 "security.certificatemanager.crl_not_installed", new Object[] { issuer });
    }

    /**
     * Reads a CRL file straight from disk, without touching the cache, so a file can be inspected
     * before installCrl.
     */
    public static HashMap readCrlInfo(String crlFileName)
        throws AdminException {
        X509CRL crl = getX509CRL(crlFileName);
        if (crl != null) {
            return getCRLDetailsMap(crl);
        }
        throw new AdminException(114,
                                 "security.certificatemanager.no_crl_in_file",
                                 new Object[] { crlFileName });
    }

    /**
     * Installs a CRL file into the CRL directory dbDir. An older CRL for the same issuer name than
     * one already present is refused with code 112. The file is copied under its own base name,
     * overwriting a file of that name, and then the cache entry is replaced.
     */
    public static boolean installCrl(String dbDir, String crlFileName)
        throws AdminException {
        File dir = new File(dbDir);
        // make sure CRL cache is up-to-date even before doing any checks
        ensureCRLCache(dbDir);
        // Held so the later addCRLToCache updates this same map.
        Hashtable<String, X509CRL> cacheMap = getCRLCache(dbDir).cacheMap;

        // check if a CRL newer than the one being installed
        // exists. Throw exception if that's the case
        X509CRL crl = getX509CRL(crlFileName);
        // Checked before copying, so an older CRL is rejected without leaving a file behind;
        // addCRLToCache repeats the same check after the copy.
        checkWithCRLInCache(cacheMap, getIssuerName(
            crl.getIssuerX500Principal().getName()), crl);


        // Only the base name is kept, so "/tmp/x/root.crl" lands as dbDir + "/root.crl".
        String dstFileName = dbDir + "/" + new File(crlFileName).getName();
        try {
            // A failed copy gives code 35 and leaves the cache untouched.
            FileUtils.copy(crlFileName, dstFileName);
        } catch (IOException ioe) {
            throw new AdminException(35, ioe,
                                     "security.certificatemanager.unable_to_install_crl");
        }

        // add to cache
        addCRLToCache(cacheMap, crl, true);

        // Returns true or throws. The copy usually changes the directory's modification time, so
        // the next ensureCRLCache reloads from disk.
        return true;
    }

    /**
     * Deletes every CRL file in crlPath whose short issuer name matches issuer, after dropping the
     * cache entry. Code 114 if no file matched; a file that cannot be parsed stops the scan with
     * getX509CRL's exception.
     */
    public static boolean deleteCrl(String crlPath, String issuer)
        throws AdminException {
        ensureCRLCache(crlPath);
        Hashtable<String, X509CRL> cacheMap = getCRLCache(crlPath).cacheMap;
        issuer = getIssuerName(issuer);
        // The cache entry goes first, so it is gone even when no file matches and the method
        // throws.
        X509CRL crl = cacheMap.remove(issuer);
        boolean deleted = false;

        ArrayList crlFiles = new ArrayList();
        FileUtil.listFiles(new File(crlPath), crlFiles, crlPath);
        int len = crlFiles.size();
        for (int i = 0; i < len; i++) {
            String crlName = crlPath + "/" + (String) crlFiles.get(i);
            // Each file is parsed again from disk rather than trusted from the cache, which only
            // holds one CRL per name; all matching files are deleted.
            X509CRL fileCRL = getX509CRL(new File(crlName).getAbsolutePath());
            String tmpIssuer =
                getIssuerName(fileCRL.getIssuerX500Principal().getName());
            // Example: issuer "CN=Root CA,O=Acme" reduces to "Root CA" and removes every file
            // whose issuer also reduces to "Root CA".
            if (tmpIssuer.equals(issuer)) {
                FileUtil.guaranteedDeletePath(crlPath + "/" +
                                              (String) crlFiles.get(i));
                deleted = true;
            }
        }
        // A missing CRL is reported even though the cache entry was already removed.
        if (!deleted) {
            throw new AdminException(114,
                                     "security.certificatemanager.unable_to_find_crl_for_deletion");
        }
        return true;
    }


    /**
     * Lists the certificates that have keys on one token through --listusercerts; returns the
     * certificate maps, or null if the helper printed nothing.
     */
    public static ArrayList listUserCertificates(String dbDir, String token, 
                                                 String password)
        throws AdminException {
        ArrayList options = new ArrayList();
        options.add("--listusercerts");

        if (token != null && token.trim().length() > 0) {
            options.add("--token");
            options.add(token);
        }

        if (password != null && password.trim().length() > 0) {
            options.add("--password");
            options.add(password);
        }

        options.add("--instanceroot");
        options.add(AdminEnvironment.getInstanceRoot());
        options.add("--installroot");
        options.add(AdminEnvironment.getInstallRoot());
        options.add("--dbdir");
        options.add(dbDir);

        String[] execArgs = (String []) options.toArray(new String [0]);

        ArrayList certs = null;

        HashMap map = execCertMgr(execArgs);

        if (map != null) {
            certs = (ArrayList) map.get("certificates");
        }
        return certs;
    }

    /**
     * Lists user certificates across all tokens through --listallusercerts. Token passwords come
     * from a map of token name to password, written to a temporary token=password file that is
     * deleted after the run.
     */
    public static ArrayList listAllUserCertificates(String dbDir, 
                                                    HashMap tokenPasswords)
        throws AdminException {
        // Returns null for a null or empty map, and the --passwordfile option is then left out.
        String passFileName = createPassFile(dbDir, tokenPasswords);
        ArrayList options = new ArrayList();
        options.add("--listallusercerts");

        // The option name ends in "file", not "password", so execCertMgr keeps the file path on
        // the command line instead of moving it to standard input.
        if (passFileName != null) {
            options.add("--passwordfile");
            options.add(passFileName);
        }

        options.add("--instanceroot");
        options.add(AdminEnvironment.getInstanceRoot());
        options.add("--installroot");
        options.add(AdminEnvironment.getInstallRoot());

        options.add("--dbdir");
        options.add(dbDir);

        String[] execArgs = (String []) options.toArray(new String [0]);
        ArrayList certs = null;

        HashMap map = null;
        // The password file is deleted in finally, even when the helper call throws.
        try {
            map = execCertMgr(execArgs);
        } finally {
            if (passFileName != null) {
                FileUtil.guaranteedDeletePath(passFileName);
            }
        }

        if (map != null) {
            certs = (ArrayList) map.get("certificates");
        }
        return certs;
    }


    /**
     * Lists CA certificates through --listcacerts and marks each one that has a CRL in crlPath
     * with has-crl "true" and crl-name.
     */
    public static ArrayList listCACertificates(String dbDir, String token, 
                                               String password,
                                               String crlPath)
        throws AdminException {

        ArrayList options = new ArrayList();
        options.add("--listcacerts");

        if (token != null && token.trim().length() > 0) {
            options.add("--token");
            options.add(token);
        }

        if (password != null && password.trim().length() > 0) {
            options.add("--password");
            options.add(password);
        }

        options.add("--instanceroot");
        options.add(AdminEnvironment.getInstanceRoot());
        options.add("--installroot");
        options.add(AdminEnvironment.getInstallRoot());
        options.add("--dbdir");
        options.add(dbDir);

        String[] execArgs = (String []) options.toArray(new String [0]);

        ArrayList certs = null;

        HashMap map = execCertMgr(execArgs);

        if (map != null) {
            certs = (ArrayList) map.get("certificates");
        }

        // Every CA entry triggers a getFromCRLCache call, so a cache miss can rescan the CRL
        // directory once per CA.
        if (certs != null) {
            int len = certs.size();
            for (int i = 0; i < len; i++) {
                HashMap certMap = (HashMap) certs.get(i);
                boolean isCA = Boolean.parseBoolean((String) certMap.get("is-ca-cert"));
                if (isCA) {
                    String subject = (String) certMap.get("subject");
                    // As in getCertificateInfo, the CA's subject is the key under which its CRL is
                    // stored.
                    X509CRL crl = getFromCRLCache(crlPath, subject);
                    if (crl != null) {
                        certMap.put("has-crl", "true");
                        certMap.put("crl-name", getIssuerName(subject));
                    }
                }
            }
        }

        return certs;

    }

    /**
     *
     * Validate whether the given token supports specified keytype
     *
     * @param token Value of the key generation token (hardware or internal)
     * @param keyType Value of the keytype for which to check token support
     * @param dbDir NSS database directory
     *
     */

    public static void checkMechanismSupported(String token, String keyType,
                                               String dbDir)
        throws AdminException {
        // The key type is defaulted and lowercased first, so null checks as "rsa".
        keyType = getKeyType(keyType);
        // Runs the helper once to list all tokens with their capabilities; a null list gives code
        // 49.
        ArrayList tokenList = listAllTokenNames(dbDir);
        if (tokenList == null) {
            throw new AdminException(49,
                                     "security.certificatemanager.no_tokens");
        }
        int len = tokenList.size();
        for (int i = 0; i < len; i++) {
            HashMap tokenMap = (HashMap) tokenList.get(i);
            // The token name must match exactly. If no listed token matches, including when token
            // is null, nothing is checked and the method returns normally.
            if (((String) tokenMap.get("name")).equals(token)) {
                if (keyType.equals("rsa")) {
                    if (!((String) tokenMap.get("supports-rsa")).equals("true")) {
                        throw new AdminException(45,
                                                 "security.certificatemanager.mechanism_not_supported",
                                                 new Object[] { keyType });
                    }
                } else if (keyType.equals("ecc")) {
                    if (!((String) tokenMap.get("supports-ecc")).equals("true")) {
                        throw new AdminException(45,
                                                 "security.certificatemanager.mechanism_not_supported",
                                                 new Object[] { keyType });
                    }
                }
            }
        }
    }

    /**
     * Runs --listtokens and returns the token maps built in processOutput, with keys name,
     * has-pin, supports-rsa, supports-ecc, min-password-len and max-password-len.
     */
    public static ArrayList listAllTokenNames(String dbDir)
        throws AdminException {
        ArrayList options = new ArrayList();

        options.add("--listtokens");

        options.add("--instanceroot");
        options.add(AdminEnvironment.getInstanceRoot());
        options.add("--installroot");
        options.add(AdminEnvironment.getInstallRoot());
        options.add("--dbdir");
        options.add(dbDir);

        String[] execArgs = (String []) options.toArray(new String [0]);

        HashMap map = execCertMgr(execArgs);

        // The map is used without a null check, so empty helper output surfaces as a
        // NullPointerException.
        return (ArrayList) map.get("tokens");
    }

    /**
     * Checks a map of token name to password with --checkpasswords and returns the helper's token
     * list. It returns an empty list for a null or empty map, and null when the helper reports no
     * tokens.
     */
    public static ArrayList checkPasswords(String dbDir, HashMap tokenPasswords)
        throws AdminException {
        ArrayList options = new ArrayList();

        String passFileName = createPassFile(dbDir, tokenPasswords);
        // Without passwords the helper is not run at all.
        if (passFileName == null) {
            return new ArrayList();
        }

        options.add("--checkpasswords");

        options.add("--passwordfile");
        options.add(passFileName);

        options.add("--instanceroot");
        options.add(AdminEnvironment.getInstanceRoot());
        options.add("--installroot");
        options.add(AdminEnvironment.getInstallRoot());

        options.add("--dbdir");
        options.add(dbDir);

        String[] execArgs = (String []) options.toArray(new String [0]);

        HashMap map = null;
        try {
            map = execCertMgr(execArgs);
        } finally {
            if (passFileName != null) {
                FileUtil.guaranteedDeletePath(passFileName);
            }
        }

        Object tokensObj = null;
        if (map != null) {
            tokensObj = map.get("tokens");
        }
        if (tokensObj != null) {
            return (ArrayList) tokensObj;
        }

        return null;

    }

    /**
     * Every method that makes keys calls this first, and it throws rather than returning false on
     * failure.
     */
    public static boolean ensureNSSDB(String dbDir)
        throws AdminException {
        // Set up the database without a password
        return setupNSSDB(dbDir, null);
    }

    /**
     * Builds the text piped to certutil's standard input during createAndAddCertificate. Each line
     * answers one prompt raised by the -2 (SSLCA) or -1 (all other types) flag, and each string
     * ends with "y".
     */
    public static String getCertutilSSLCertKeyUsageOptions(SecurityUtil.CertType certType) {
        // SSLCA pairs with the -2 flag chosen in createAndAddCertificate; the other two strings
        // pair with -1.
        if (certType == SecurityUtil.CertType.SSLCA) {
            return "y\n-1\ny\n";
        } else if (certType == SecurityUtil.CertType.SSLCLIENT) {
            return "0\n8\ny\n";
        } else {
            // with digital signature (0), which TLS 1.3 requires of a server certificate
            return "0\n2\n4\n8\ny\n";
        }
    }

    /*
     * Execute certutil program residing under bin directory
     *
     * @param args  The input parameters required by certutil program
     * @param stdinInput  Text written to the program's standard input, or null
     *
     * @return  Piped output if no exception thrown
     *
     * @throws AdminException  Thrown on any error return code
     * encountered while running program
     */

    public static String execCertutil(String[] args, String stdinInput) throws AdminException {
        // The library directory is computed but not used by the code below.
        String libDir = AdminEnvironment.getInstallRoot() + "/" + "lib";
        String execPath = AdminEnvironment.getInstallRoot() + "/" + "bin" + "/" + CERTUTIL;

        // The host counts as Windows when the file separator is a backslash.
        boolean windows = (File.separatorChar == '\\');
        ProcessRunner pr = null;
        // On Windows certutil is started through a .bat wrapper with a single command-line string,
        // so arguments are joined by Util.buildCommandLine; elsewhere the argument array is passed
        // as is.
        if (windows) {
            execPath = execPath + BAT_SUFFIX;
            String commandLine = Util.buildCommandLine(execPath, args);
            pr = new ProcessRunner(commandLine);
        } else {
            pr = new ProcessRunner(execPath, args);
        }

        byte[] bytes = null;

        OutputStream stdin = null;
        InputStream stdout = null;
        InputStream stderr = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        boolean status = false;
        String exceptionText = null;
        String outputText = null;

        try {
            // If the process cannot start, code 82 carries ProcessRunner's message and nothing is
            // waited for.
            status = pr.execute();

            if (!status) {
                throw new AdminException(82,
                                         pr.getErrorMessage());
            }
            // Input is written and flushed before output is read.
            if (stdinInput != null) {
                stdin = pr.getOutputStream();
                stdin.write(stdinInput.getBytes());
                stdin.flush();
            }

            // Standard output is read in full first; the error stream is read only when standard
            // output was empty.
            stdout = pr.getInputStream();

            int numRead = 0;
            bytes = new byte[8192];
            while ((numRead = stdout.read(bytes)) != -1) {
                baos.write(bytes, 0, numRead);
            }
            bytes = baos.toByteArray();
            // Any standard output counts as success even if certutil also wrote errors.
            if (bytes.length > 0) {
                outputText = new String(bytes);
            } else {
                // The same buffer is reused, which is safe because it is empty on this branch.
                stderr = pr.getErrorStream();
                numRead = 0;
                bytes = new byte[8192];
                while ((numRead = stderr.read(bytes)) != -1) {
                    baos.write(bytes, 0, numRead);
                }
                bytes = baos.toByteArray();
                if (bytes.length > 0) {
                    exceptionText = new String(bytes);
                    // getLevel() returns only the level set directly on this logger, so an
                    // inherited FINEST reads as null and the text is not logged.
                    if (_logger.getLevel() == Level.FINEST) {
                        _logger.finest(exceptionText);
                    }
                }
            }
        } catch (IOException ioe) {
            throw new AdminException(33, ioe,
                                     "security.certificatemanager.unable_to_retrieve_output", new Object[] { execPath });
        } finally {
            try {
                // The wait runs only for a process that started, and happens before any
                // stderr-based exception is thrown.
                if (status) {
                    pr.waitForCommandToFinish();
                }
            } catch (Exception ignore) {
                // ignore
            }
        }
        // Text on the error stream with no standard output is treated as failure, and the
        // exception carries that raw text.
        if (exceptionText != null) {
            // throw AdminException if certutil execution fails
            throw new AdminException(exceptionText);
        }
        // Null when both streams were empty.
        return outputText;
    }
    
    /*
     * Execute CertificateMgrUtil program residing under lib directory
     *
     * @param args The input parameters required by CertificateMgrUtil
     * program
     *
     * @return Output returned by the command
     *
     * @throws AdminException thrown on any error return code encountered
     * while running program.
     */

    private static HashMap execCertMgr(String[] args) throws AdminException {
        // Runs CertificateMgrUtil from the lib directory with ".exe" added on Windows, and turns
        // its output into a map through processOutput.
        String execPath = AdminEnvironment.getInstallRoot() 
            + "/" + "lib"
            + "/" + CERT_MGR_UTIL;
        if (File.separatorChar == '\\') {
            execPath = execPath + EXE_SUFFIX;
        }
        // Token passwords go to the tool on its standard input, one a line, and not on its command
        // line, where other local users could read them; "-" stands in their place.
        StringBuilder passwords = new StringBuilder();
        // Every argument ending in "password" has the argument after it moved to standard input;
        // this covers both --password and --newpassword. For example
        // ["--password","s1","--dbdir","/d"] becomes ["--password","-","--dbdir","/d"] with stdin
        // "s1\n". The caller's array is changed in place, and i stops one short of the end so a
        // trailing flag has no value to take.
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].endsWith("password")) {
                passwords.append(args[++i]).append('\n');
                args[i] = "-";
            }
        }
        String output = null;
        try {
            // With no passwords, an empty string is given as standard input.
            output = Util.execCommand(execPath, args, passwords.toString());
        } catch (InterruptedException ie) {
            throw new AdminException(33, ie,
                "security.certificatemanager.unable_to_retrieve_output", 
                new Object[] { execPath});
        } catch (IOException ioe) {
            throw new AdminException(33, ioe,
                "security.certificatemanager.unable_to_retrieve_output", 
                new Object[] { execPath});
        }
        // May return null when the helper printed nothing.
        return processOutput(output);
    }

    /*
     * Private method to process output returned by CertificateMgrUtil program
     *
     * @param output String containing the XML output of the program
     *
     * @return HashMap containing the parsed results if the output
     * reports no errors, else throw an AdminException
     */

    private static HashMap processOutput(String output)
        throws AdminException {
        // Empty output is not an error here; callers that read the map must handle null.
        if (output == null || output.length() == 0) {
            // Since there is no output, nothing to
            // process
            return null;
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(output.getBytes());
        Output bean = null;
        try {
            // The helper's output is read as the Output bean graph, from bytes in the platform
            // default charset; malformed XML gives code 83.
            bean = Output.createGraph(bais);
        } catch (Schema2BeansException e) {
            Util.logit(e);
            throw new AdminException(83,
                                     "security.certificatemanager.unable_to_parse_output",
                                     new Object[] { CERT_MGR_UTIL });
        }
        // Any errors element makes the call fail, even when data elements are also present.
        Errors errBean = bean.getErrors();
        if (errBean != null) {
            // There are errors doing the command
            com.sun.web.admin.config.certbeans.Error[] errors = errBean.getError();
            // Only the first error is reported; its message is used as the AdminException message
            // key and its params as the arguments.
            String errStr = errors[0].getMessage();
            Params params = errors[0].getParams();
            Object[] paramsObj = null;
            if (params != null) {
                String[] paramsStr = params.getParam();
                if (paramsStr != null && paramsStr.length > 0) {
                   ArrayList plist = new ArrayList();
                   for (int i = 0; i < paramsStr.length; i++) {
                       plist.add(paramsStr[i]);
                   }
                   paramsObj = plist.toArray(new Object[0]);
                }
            }
            throw new AdminException(82,
                                     errStr, paramsObj);
        }
        // The map holds only the sections present: certrequest (String), certificates (list of
        // toMap results), crl (map) and tokens (list of maps).
        HashMap map = new HashMap();
        String certStr = bean.getCertificaterequest();
        if (certStr != null) {
            map.put("certrequest", certStr);
        }

        // Each certificate bean becomes a map through toMap, in the helper's order.
        Certificates certs = bean.getCertificates();
        if (certs != null) {
            Certificate[] certList = certs.getCertificate();
            ArrayList l = new ArrayList();
            for (int i = 0; i < certList.length; i++) {
                l.add(toMap(certList[i]));
            }
            map.put("certificates", l);
        }

        Crl crl = bean.getCrl();
        if (crl != null) {
            map.put("crl", toMap(crl));
        }

        Tokens tokens = bean.getTokens();
        if (tokens != null) {
            // Token capability flags are kept as the bean's values; checkMechanismSupported
            // compares them to the string "true".
            Token[] tokenList = tokens.getToken();
            ArrayList l = new ArrayList();
            for (int i = 0; i < tokenList.length; i++) {
                HashMap tokenMap = new HashMap();
                tokenMap.put("name", tokenList[i].getName());
                tokenMap.put("has-pin", tokenList[i].getNeedlogin());
                tokenMap.put("supports-rsa", tokenList[i].getSupportsrsa());
                tokenMap.put("supports-ecc", tokenList[i].getSupportsecc());
                tokenMap.put("min-password-len", tokenList[i].getMinpasswordlen());
                tokenMap.put("max-password-len", tokenList[i].getMaxpasswordlen());
                l.add(tokenMap);
            }
            map.put("tokens", l);
        }

        return map;
    }

    /**
     * Adds every subject DN component to map under its uppercased key, for example "cn=www,o=Acme"
     * gives CN "www" and O "Acme". A later component with the same key, such as a second OU,
     * overwrites the earlier one.
     */
    private static void addSubjectDNComponents(HashMap map, String dn) {
        String[] dnComponents = LDAPDN.explodeDN(dn, false);
        if (dnComponents == null) {
            return;
        }
        // Keys are uppercased, which keeps them apart from the lowercase hyphenated keys toMap
        // sets.
        for (int i = 0; i < dnComponents.length; i++) {
            int index = dnComponents[i].indexOf('=');
            String key = dnComponents[i].substring(0, index);
            String value = dnComponents[i].substring(index + 1);
            // Only the key is uppercased; the value keeps its case.
            map.put(key.toUpperCase(), value);
        }
    }

    /**
     * Flattens one certificate bean into the map used by every listing call. It adds the subject's
     * DN parts under uppercased keys and, for a non-CA certificate, a server-name list.
     */
    private static HashMap toMap(Certificate cert) {
        HashMap map = new HashMap();
        Token tokenBean = cert.getToken();
        if (tokenBean != null) {
            map.put("token", tokenBean.getName());
        }
        // Starts as "false"; getCertificateInfo and listCACertificates set it to "true" when they
        // find a CRL.
        map.put("has-crl", "false");
        map.put("key-type", cert.getKeytype());
        map.put("key-size", cert.getKeysize());
        map.put("curve-name", cert.getCurvename());
        map.put("nickname", cert.getNickname());
        map.put("issuer", cert.getIssuer());
        map.put("issuer-name", getIssuerName(cert.getIssuer()));
        map.put("subject", cert.getSubject());
        map.put("serial-number", cert.getSerialnumber());
        map.put("fingerprint", cert.getFingerprint());
        // notbefore and notafter go through Long into Date, which reads them as milliseconds since
        // the epoch.
        Long ibLong = new Long(cert.getNotbefore());
        Date iBDate = new Date(ibLong.longValue());
        map.put("issue-date", iBDate);
        Long iALong = new Long(cert.getNotafter());
        Date iADate = new Date(iALong.longValue());
        map.put("expiry-date", iADate);
        map.put("is-expired", cert.getIsexpired());
        map.put("is-read-only", cert.getReadonly());
        map.put("is-self-signed", cert.getIsselfsigned());
        map.put("is-user-cert", cert.getIsuser());
        map.put("is-ca-cert", cert.getIsca());

        addSubjectDNComponents(map, cert.getSubject());
        // Parsing ignores case, and anything other than "true" counts as not a CA.
        if (Boolean.parseBoolean(cert.getIsca())) {
            map.put("is-server-ca", cert.getServerca());
            map.put("is-client-ca", cert.getClientca());
        } else {
            // For server certs, also list the alternate subject names
            List serverNames = new ArrayList();
            // CN comes from addSubjectDNComponents above, so it is null when the subject has no CN
            // component.
            String cnName = (String) map.get("CN");
            serverNames.add(cnName);
            String alternateSubject = cert.getAlternatesubject();
            if (alternateSubject != null) {
                try {
                    List sanList =
                        Util.getListFromString(alternateSubject, ',');
                    sanList.remove(cnName);
                    serverNames.addAll(sanList);
                } catch (AdminException ae) {
                    // ignore
                }
            }
            map.put("server-name", serverNames);
        }
        return map;
    }

    /**
     * Maps a CRL bean from helper output to crl-name, issuer, last-update and next-update, the
     * same keys getCRLDetailsMap uses, though the values here come straight from the bean.
     */
    private static HashMap toMap(Crl crl) {
        HashMap map = new HashMap();
        map.put("crl-name", crl.getCrlname());
        map.put("issuer", crl.getIssuer());
        map.put("last-update", crl.getPrevissuedt());
        map.put("next-update", crl.getNextissuedt());
        return map;
    }

    /**
     * Writes the password in the platform's default charset with no trailing newline to a
     * temporary file in dbDir that only its owner may read; the caller must delete it.
     */
    private static String createCertutilPassFile(String dbDir, String password)
        throws AdminException {
        File file = null;
        try {
            // Files.createTempFile picks a unique name in dbDir, so concurrent calls do not share
            // a file.
            file = Files.createTempFile(new File(dbDir).toPath(), "certpass", ".tmp").toFile();
        } catch (IOException ioe) {
            throw new AdminException(37, ioe,
                                     "security.certificatemanager.unable_to_create_pass_file");
        }

        FileOutputStream fstream = null;

        try {
            fstream = new FileOutputStream(file);
            fstream.write(password.getBytes());
        } catch (IOException e) {
            throw new AdminException(37, e,
                                     "security.certificatemanager.unable_to_create_pass_file");
        } finally {
            try {
                if (fstream != null) fstream.close();
            } catch (IOException e) {
                // ignore
            }
        }

        String passwordFile = file.getAbsolutePath();

        return passwordFile;
    }


    /**
     * Writes 1024 bytes from SecureRandom to a new file in the default temporary directory and
     * returns its absolute path; the caller must delete it. Failures reuse the pass-file error
     * message.
     */
    public static String createNoiseFile()
        throws AdminException {
        File file = null;
        try {
            // Unlike the password files, this one is not placed in the database directory.
            file = File.createTempFile("noise", ".tmp");
        } catch (IOException ioe) {
            throw new AdminException(37, ioe,
                                     "security.certificatemanager.unable_to_create_pass_file");
        }

        FileOutputStream fstream = null;

        try {
            fstream = new FileOutputStream(file);
            byte[] n = new byte[1024];
            // A new SecureRandom per call is enough for a single 1024-byte seed file.
            new SecureRandom().nextBytes(n);
            fstream.write(n);
        } catch (IOException e) {
            throw new AdminException(37, e,
                                     "security.certificatemanager.unable_to_create_pass_file");
        } finally {
            try {
                if (fstream != null) fstream.close();
            } catch (IOException e) {
                // ignore
            }
        }

        String noiseFile = file.getAbsolutePath();

        return noiseFile;
    }


    /**
     * Lists the certificates whose subject equals the given DN through --listsubjectcerts and
     * returns their maps, or null if the helper printed nothing. createAndAddCertificate and
     * installCertificate use it for duplicate and count checks.
     */
    public static ArrayList getCertificateListBySubject(String dbDir, 
                                                        String token, 
                                                        String password,
                                                        String subject)
        throws AdminException {

        ArrayList options = new ArrayList();

        options.add("--listsubjectcerts");

        if (token != null && token.trim().length() > 0) {
            options.add("--token");
            options.add(token);
        }
        if (password != null && password.trim().length() > 0) {
            options.add("--password");
            options.add(password);
        }

        options.add("--instanceroot");
        options.add(AdminEnvironment.getInstanceRoot());
        options.add("--installroot");
        options.add(AdminEnvironment.getInstallRoot());

        options.add("--subject");
        options.add(subject);

        options.add("--dbdir");
        options.add(dbDir);

        String[] execArgs = (String []) options.toArray(new String [0]);

        // The password is moved to standard input by execCertMgr, as in the other helper calls.
        HashMap map = execCertMgr(execArgs);
        ArrayList certs = null;

        if (map != null) {
            certs = (ArrayList) map.get("certificates");
        }

        return certs;

    }


    /**
     * Returns null when no passwords are given, and callers then leave out --passwordfile.
     * Otherwise it writes one token=password line per entry, in HashMap iteration order, to a
     * temporary file in dbDir that only its owner may read and the caller must delete.
     */
    private static String createPassFile(String dbDir, HashMap tokenPasswords)
        throws AdminException {
        String[] tokens = null;
        String[] passwords = null;

        if (tokenPasswords != null && tokenPasswords.size() > 0) {
            // if list of tokens is not null, get array of tokens
            tokens = new String[tokenPasswords.size()];
            passwords = new String[tokenPasswords.size()];
            // Tokens and passwords are filled in one pass so index i pairs a token with its own
            // password.
            Iterator iter = tokenPasswords.keySet().iterator();
            int n = 0;
            while (iter.hasNext()) {
                tokens[n] = (String) iter.next();
                passwords[n] = (String) tokenPasswords.get(tokens[n]);
                n++;
            }
        }

        if (tokens == null || passwords == null) {
            // do nothing
            return null;
        }
        // dbDir is the directory that receives the file.
        String passFile = dbDir;
        File file = null;
        try {
            file = Files.createTempFile(new File(passFile).toPath(), "certpass", ".tmp").toFile();
        } catch (IOException ioe) {
            throw new AdminException(37, ioe,
                                     "security.certificatemanager.unable_to_create_pass_file");
        }

        FileOutputStream fstream = null;
        PrintStream pstream = null;

        try {
            fstream = new FileOutputStream(file);
            pstream = new PrintStream(fstream);
            for (int i = 0; i < tokens.length; i++) {
                // Example: {"internal": "a1"} writes the single line "internal=a1".
                pstream.print(tokens[i] + "=" + passwords[i] + "\n");
            }
        } catch (IOException e) {
            // Try to clean up if write fails
            FileUtil.guaranteedDeletePath(file.getAbsolutePath());
            throw new AdminException(37, e,
                                     "security.certificatemanager.unable_to_create_pass_file");
        } finally {
            try {
                if (fstream != null) fstream.close();
            } catch (IOException e) {
                // ignore
            }
        }

        passFile = file.getAbsolutePath();

        return passFile;
    }

    /**
     * Implemented in the adminsecurity library loaded by the static initializer; the CRL bytes are
     * passed in and a String comes back.
     */
    private static native String jniReadCrlInfo(byte[] crlBytes);

}
