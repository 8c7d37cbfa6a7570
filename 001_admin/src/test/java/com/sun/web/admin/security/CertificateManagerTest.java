/*
 * Calls CertificateManager's static methods on NSS databases kept in the config directories of a
 * fresh install root, and runs PEM2PKCS12Converter on keys made with the openssl command.
 * configDir makes the install and sets up one database, cert picks one certificate out of a
 * listing by nickname, and run executes a command in the temp directory and fails the test on a
 * non-zero exit. Certificates are read as maps of string fields such as nickname, subject, issuer
 * and serial-number, and the tests compare those fields across calls.
 */
package com.sun.web.admin.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.TestInstall;
import com.sun.web.admin.exceptions.AdminException;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules and error paths of CertificateManager that the certificate job
 * (mbeans.CertificateMgmtMBeanTest) does not take: renewal, PKCS#12 copy, an unknown nickname,
 * the admin server's database and a database with a password, on a fresh install root whose
 * lib/CertificateMgrUtil and NSS tools do the work; and PEM keys converted to PKCS#12.
 */
class CertificateManagerTest {

    /**
     * The token name passed to every NSS call that takes one.
     */
    private static final String TOKEN = "internal";

    @TempDir
    File dir;

    /**
     * Makes the install root, then sets up the database of that configuration's directory with no
     * password; setupNSSDB must return true.
     */
    private String configDir(String config) throws Exception {
        TestInstall.create(dir);
        String db = AdminEnvironment.SERVER_ENVIRONMENT.getConfigDirectoryPath(config);
        assertTrue(CertificateManager.setupNSSDB(db, null));
        return db;
    }

    /** The certificate of that nickname in a list, null when there is none, failing on two. */
    private static HashMap cert(List certs, String nickname) {
        HashMap found = null;
        for (Object o : certs) {
            HashMap c = (HashMap) o;
            if (nickname.equals(c.get("nickname"))) {
                // A second match fails the test, so a caller gets at most one certificate for each
                // nickname.
                assertNull(found, "two certificates " + nickname);
                found = c;
            }
        }
        return found;
    }

    /** A subject is reused only under its own nickname (a renewal); the old one then goes by serial. */
    @Test
    void renewedUnderItsNicknameOnlyThenTheOldOneDeletedBySerial() throws Exception {
        String db = configDir("shop");
        // The CA names itself as issuer (nickname and issuer nickname are both Test-CA), and it
        // then signs the server certificate.
        assertTrue(CertificateManager.createAndAddCertificate(db, TOKEN, null, "rsa", 2048, null,
            "CN=Test CA,O=Example", "Test-CA", "Test-CA", SecurityUtil.CertType.SSLCA, 12, null));
        String subject = "CN=www.example.com,O=Example";
        assertTrue(CertificateManager.createAndAddCertificate(db, TOKEN, null, "rsa", 2048, null,
            subject, "Server-Cert", "Test-CA", SecurityUtil.CertType.SSLSERVER, 12, null));
        HashMap server = CertificateManager.getCertificateInfo(db, TOKEN, null, "Server-Cert",
                                                               null);

        // The same subject under a different nickname is refused with 48.
        assertEquals(48, assertThrows(AdminException.class,
            () -> CertificateManager.createAndAddCertificate(db, TOKEN, null, "rsa", 2048, null,
                subject, "Other-Cert", "Test-CA", SecurityUtil.CertType.SSLSERVER, 12, null))
            .getErrorCode());

        // The same subject under the same nickname counts as a renewal: both certificates stay, so
        // the subject now lists two.
        assertTrue(CertificateManager.createAndAddCertificate(db, TOKEN, null, "rsa", 2048, null,
            subject, "Server-Cert", "Test-CA", SecurityUtil.CertType.SSLSERVER, 12, null));
        assertEquals(2, CertificateManager.getCertificateListBySubject(db, TOKEN, null, subject)
            .size());
        // Both certificates now share one nickname, so the old one is deleted by its issuer and
        // serial number.
        CertificateManager.deleteCertificate(db, TOKEN, null, (String) server.get("issuer"),
                                             (String) server.get("serial-number"));
        HashMap renewed = cert(CertificateManager.listUserCertificates(db, TOKEN, null),
                               "Server-Cert");
        // The certificate left under the nickname has a new serial, and the subject lists only
        // one.
        assertNotEquals(server.get("serial-number"), renewed.get("serial-number"));
        assertEquals(1, CertificateManager.getCertificateListBySubject(db, TOKEN, null, subject)
            .size());
    }

    @Test
    void pkcs12ExportAndImport() throws Exception {
        // The source database comes from configDir, and the target directory of the same install
        // gets an empty database of its own.
        String source = configDir("source");
        String target = AdminEnvironment.SERVER_ENVIRONMENT.getConfigDirectoryPath("target");
        CertificateManager.setupNSSDB(target, null);
        // no token, as NodeMBean makes an agent's certificate
        assertTrue(CertificateManager.createAndAddCertificate(source, null, null, "ecc", null,
            "nistp256", "CN=p12.example.com", "P12-Cert", "P12-Cert",
            SecurityUtil.CertType.SSLSERVER, 12, null));

        // The certificate and its key are copied by nickname from one database to the other; the
        // copy keeps its fingerprint and key type and is still a user certificate.
        CertificateManager.importCertificateFromNSS(source, target, TOKEN, TOKEN, null, null,
                                                    "P12-Cert");
        HashMap copy = CertificateManager.getCertificateInfo(target, TOKEN, null, "P12-Cert",
                                                             null);
        assertEquals("true", copy.get("is-user-cert"));
        assertEquals("ecc", copy.get("key-type"));
        assertEquals(CertificateManager.getCertificateInfo(source, TOKEN, null, "P12-Cert", null)
                     .get("fingerprint"), copy.get("fingerprint"));
        // The copy leaves no .p12 file behind in the target directory.
        assertEquals(0, new File(target).list((d, name) -> name.endsWith(".p12")).length);
    }

    @Test
    void unknownNicknameIsAnAdminException() throws Exception {
        String db = configDir("shop");
        AdminException e = assertThrows(AdminException.class,
            () -> CertificateManager.getCertificateInfo(db, TOKEN, null, "No-Such-Cert", null));
        // An unknown nickname gives 82, and the message names the nickname.
        assertEquals(82, e.getErrorCode());
        assertTrue(e.getMessage().contains("No-Such-Cert"), e.getMessage());
    }

    @Test
    void adminServerDatabaseGetsTheAdminCertificates() throws Exception {
        // Setting up the database of the admin-server directory also makes a CA certificate plus a
        // server and a client certificate, both issued by that CA.
        String db = configDir("admin-server");
        ArrayList users = CertificateManager.listUserCertificates(db, TOKEN, null);
        HashMap ca = cert(users, "Admin-CA-Cert");
        assertEquals("true", ca.get("is-ca-cert"));
        HashMap server = cert(users, "Admin-Server-Cert");
        assertEquals(ca.get("subject"), server.get("issuer"));
        assertEquals(ca.get("subject"), cert(users, "Admin-Client-Cert").get("issuer"));

        // a database that is there is left alone
        CertificateManager.setupNSSDB(db, null);
        // A second setup keeps the database as it is, which shows in the server certificate's
        // unchanged serial number.
        assertEquals(server.get("serial-number"), cert(CertificateManager.listUserCertificates(
            db, TOKEN, null), "Admin-Server-Cert").get("serial-number"));
    }

    /** The output of a command, which must succeed. */
    private static String run(File dir, String... command) throws Exception {
        // Standard error is merged into the output, which is read in full before waitFor so the
        // process cannot stall on a full pipe; on failure the output becomes the assertion
        // message.
        Process p = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor(), out);
        return out;
    }

    @Test
    void databaseWithAPassword() throws Exception {
        TestInstall.create(dir);
        String db = AdminEnvironment.SERVER_ENVIRONMENT.getConfigDirectoryPath("shop");
        // The database gets a password, which every later call on it must pass.
        CertificateManager.setupNSSDB(db, "secret12");
        assertTrue(CertificateManager.createAndAddCertificate(db, TOKEN, "secret12", "rsa", 2048,
            null, "CN=pw.example.com", "Pw-Cert", "Pw-Cert", SecurityUtil.CertType.SSLSERVER, 12,
            null));
        // certutil from the NSS tools lists the certificate, to show it was signed with SHA-256
        // and RSA.
        assertTrue(run(dir, "certutil", "-L", "-d", db, "-n", "Pw-Cert")
            .contains("SHA-256 With RSA"));

        // a refused key size leaves no password file behind
        assertThrows(AdminException.class, () -> CertificateManager.createAndAddCertificate(db,
            TOKEN, "secret12", "rsa", 1000, null, "CN=odd.example.com", "Odd-Cert", "Odd-Cert",
            SecurityUtil.CertType.SSLSERVER, 12, null));
        // The refused 1000-bit key must leave no file starting with certpass in the database
        // directory.
        assertEquals(0, new File(db).list((d, name) -> name.startsWith("certpass")).length);
    }

    @Test
    void pemKeysOfOneIssuerEachKeepTheirEntry() throws Exception {
        // A self-signed CA valid for one day, made with openssl in the temp directory.
        run(dir, "openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-keyout", "ca.key",
            "-out", "ca.pem", "-subj", "/CN=Test CA", "-days", "1");
        File pem = new File(dir, "keys.pem");
        // Two keys are made and signed by that CA, and each key is appended to keys.pem followed
        // by its certificate.
        for (String name : new String[] { "one", "two" }) {
            run(dir, "openssl", "req", "-newkey", "rsa:2048", "-nodes", "-keyout", name + ".key",
                "-out", name + ".csr", "-subj", "/CN=" + name + ".example.com");
            run(dir, "openssl", "x509", "-req", "-in", name + ".csr", "-CA", "ca.pem", "-CAkey",
                "ca.key", "-CAcreateserial", "-out", name + ".pem", "-days", "1");
            for (String part : new String[] { ".key", ".pem" }) {
                Files.write(pem.toPath(), Files.readAllBytes(new File(dir, name + part).toPath()),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
        }

        // keys.pem holds two keys and two certificates of one issuer; the converter writes them to
        // keys.p12, whose password getPKCS12KeyStorePassword then returns.
        PEM2PKCS12Converter converter = new PEM2PKCS12Converter();
        converter.setPEMKeyCertFile(pem.getPath());
        converter.setPKCS12FilePath(new File(dir, "keys.p12").getPath());
        converter.loadInputPEMFile();
        converter.loadOutputPKCS12KeyStore();
        converter.convertPEM2PKCS12();
        converter.writePKCS12File();
        KeyStore p12 = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(new File(dir, "keys.p12"))) {
            p12.load(in, converter.getPKCS12KeyStorePassword().toCharArray());
        }
        // Each key keeps its own entry, giving two; the CA certificate is not in keys.pem, so
        // there is no entry under its name.
        assertEquals(2, p12.size());
        assertFalse(p12.containsAlias("CN=Test CA"));
    }
}
