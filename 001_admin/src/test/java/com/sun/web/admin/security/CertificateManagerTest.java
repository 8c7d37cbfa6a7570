package com.sun.web.admin.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.TestInstall;
import com.sun.web.admin.exceptions.AdminException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules and error paths of CertificateManager that the certificate job
 * (mbeans.CertificateMgmtMBeanTest) does not take: renewal, PKCS#12 copy, an unknown nickname
 * and the admin server's database, on a fresh install root whose lib/CertificateMgrUtil and NSS
 * tools do the work.
 */
class CertificateManagerTest {

    private static final String TOKEN = "internal";

    @TempDir
    File dir;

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
        assertTrue(CertificateManager.createAndAddCertificate(db, TOKEN, null, "rsa", 2048, null,
            "CN=Test CA,O=Example", "Test-CA", "Test-CA", SecurityUtil.CertType.SSLCA, 12, null));
        String subject = "CN=www.example.com,O=Example";
        assertTrue(CertificateManager.createAndAddCertificate(db, TOKEN, null, "rsa", 2048, null,
            subject, "Server-Cert", "Test-CA", SecurityUtil.CertType.SSLSERVER, 12, null));
        HashMap server = CertificateManager.getCertificateInfo(db, TOKEN, null, "Server-Cert",
                                                               null);

        assertEquals(48, assertThrows(AdminException.class,
            () -> CertificateManager.createAndAddCertificate(db, TOKEN, null, "rsa", 2048, null,
                subject, "Other-Cert", "Test-CA", SecurityUtil.CertType.SSLSERVER, 12, null))
            .getErrorCode());

        assertTrue(CertificateManager.createAndAddCertificate(db, TOKEN, null, "rsa", 2048, null,
            subject, "Server-Cert", "Test-CA", SecurityUtil.CertType.SSLSERVER, 12, null));
        assertEquals(2, CertificateManager.getCertificateListBySubject(db, TOKEN, null, subject)
            .size());
        CertificateManager.deleteCertificate(db, TOKEN, null, (String) server.get("issuer"),
                                             (String) server.get("serial-number"));
        HashMap renewed = cert(CertificateManager.listUserCertificates(db, TOKEN, null),
                               "Server-Cert");
        assertNotEquals(server.get("serial-number"), renewed.get("serial-number"));
        assertEquals(1, CertificateManager.getCertificateListBySubject(db, TOKEN, null, subject)
            .size());
    }

    @Test
    void pkcs12ExportAndImport() throws Exception {
        String source = configDir("source");
        String target = AdminEnvironment.SERVER_ENVIRONMENT.getConfigDirectoryPath("target");
        CertificateManager.setupNSSDB(target, null);
        // no token, as NodeMBean makes an agent's certificate
        assertTrue(CertificateManager.createAndAddCertificate(source, null, null, "ecc", null,
            "nistp256", "CN=p12.example.com", "P12-Cert", "P12-Cert",
            SecurityUtil.CertType.SSLSERVER, 12, null));

        CertificateManager.importCertificateFromNSS(source, target, TOKEN, TOKEN, null, null,
                                                    "P12-Cert");
        HashMap copy = CertificateManager.getCertificateInfo(target, TOKEN, null, "P12-Cert",
                                                             null);
        assertEquals("true", copy.get("is-user-cert"));
        assertEquals("ecc", copy.get("key-type"));
        assertEquals(CertificateManager.getCertificateInfo(source, TOKEN, null, "P12-Cert", null)
                     .get("fingerprint"), copy.get("fingerprint"));
        assertEquals(0, new File(target).list((d, name) -> name.endsWith(".p12")).length);
    }

    @Test
    void unknownNicknameIsAnAdminException() throws Exception {
        String db = configDir("shop");
        AdminException e = assertThrows(AdminException.class,
            () -> CertificateManager.getCertificateInfo(db, TOKEN, null, "No-Such-Cert", null));
        assertEquals(82, e.getErrorCode());
        assertTrue(e.getMessage().contains("No-Such-Cert"), e.getMessage());
    }

    @Test
    void adminServerDatabaseGetsTheAdminCertificates() throws Exception {
        String db = configDir("admin-server");
        ArrayList users = CertificateManager.listUserCertificates(db, TOKEN, null);
        HashMap ca = cert(users, "Admin-CA-Cert");
        assertEquals("true", ca.get("is-ca-cert"));
        HashMap server = cert(users, "Admin-Server-Cert");
        assertEquals(ca.get("subject"), server.get("issuer"));
        assertEquals(ca.get("subject"), cert(users, "Admin-Client-Cert").get("issuer"));

        // a database that is there is left alone
        CertificateManager.setupNSSDB(db, null);
        assertEquals(server.get("serial-number"), cert(CertificateManager.listUserCertificates(
            db, TOKEN, null), "Admin-Server-Cert").get("serial-number"));
    }
}
