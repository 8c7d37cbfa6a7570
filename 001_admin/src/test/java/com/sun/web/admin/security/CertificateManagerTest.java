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
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Certificates of a configuration's NSS database through CertificateManager, as
 * CertificateMgmtMBean calls it, on a fresh install root whose lib/CertificateMgrUtil and NSS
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

    @Test
    void caRequestInstallTrustTokenDelete() throws Exception {
        String db = configDir("shop");
        assertTrue(CertificateManager.listUserCertificates(db, TOKEN, null).isEmpty());

        assertTrue(CertificateManager.createAndAddCertificate(db, TOKEN, null, "rsa", 2048, null,
            "CN=Test CA,O=Example", "Test-CA", "Test-CA", SecurityUtil.CertType.SSLCA, 12, null));

        // a request, issued by that CA and installed as the server certificate
        String request = CertificateManager.generatePKCS10Request(db, TOKEN, null, "rsa", 2048,
            null, "www.example.com", "Example", null, null, null, "US",
            "www.example.com,alt.example.com");
        assertTrue(request.startsWith("-----BEGIN NEW CERTIFICATE REQUEST-----"));
        File requestFile = new File(dir, "request.pem");
        Files.write(requestFile.toPath(), request.getBytes());
        File certFile = new File(dir, "issued.pem");
        CertificateManager.execCertutil(new String[] { "-C", "-c", "Test-CA", "-i",
            requestFile.getPath(), "-a", "-o", certFile.getPath(), "-m", "4242", "-8",
            "www.example.com,alt.example.com", "-d", db }, null);
        assertTrue(CertificateManager.installCertificate(db, false,
            CertificateManager.CertType.SERVER_CERT_TYPE, TOKEN, null, "Server-Cert",
            certFile.getPath(), null, null));

        HashMap server = cert(CertificateManager.listUserCertificates(db, TOKEN, null),
                              "Server-Cert");
        assertEquals("CN=www.example.com,O=Example,C=US", server.get("subject"));
        assertEquals("www.example.com", server.get("CN"));
        assertEquals("Test CA", server.get("issuer-name"));
        assertEquals(List.of("www.example.com", "alt.example.com"), server.get("server-name"));
        assertEquals("rsa", server.get("key-type"));
        assertEquals("2048", server.get("key-size"));
        assertEquals("1092", server.get("serial-number"));
        assertEquals("false", server.get("is-expired"));
        assertEquals(TOKEN, server.get("token"));

        // the CA's trust: trusted for server and client certificates, then for servers only
        HashMap ca = CertificateManager.getCertificateInfo(db, TOKEN, null, "Test-CA", null);
        assertEquals("true", ca.get("is-ca-cert"));
        assertEquals("true", ca.get("is-client-ca"));
        assertTrue(CertificateManager.setCertificateTrust(db, TOKEN, null, "Test-CA", "false",
                                                          null));
        ca = CertificateManager.getCertificateInfo(db, TOKEN, null, "Test-CA", null);
        assertEquals("false", ca.get("is-client-ca"));
        assertEquals("true", ca.get("is-server-ca"));

        HashMap token = (HashMap) CertificateManager.listAllTokenNames(db).get(0);
        assertEquals(TOKEN, token.get("name"));
        assertEquals("false", token.get("has-pin"));

        // renewed under its nickname, then the old one deleted by issuer and serial number
        assertTrue(CertificateManager.createAndAddCertificate(db, TOKEN, null, "rsa", 2048, null,
            (String) server.get("subject"), "Server-Cert", "Test-CA",
            SecurityUtil.CertType.SSLSERVER, 12, null));
        assertEquals(2, CertificateManager.getCertificateListBySubject(db, TOKEN, null,
            (String) server.get("subject")).size());
        CertificateManager.deleteCertificate(db, TOKEN, null, (String) server.get("issuer"),
                                             (String) server.get("serial-number"));
        HashMap renewed = cert(CertificateManager.listUserCertificates(db, TOKEN, null),
                               "Server-Cert");
        assertNotEquals("1092", renewed.get("serial-number"));
        assertEquals("true", renewed.get("is-user-cert"));

        CertificateManager.deleteCertificate(db, TOKEN, null, "Server-Cert");
        assertNull(cert(CertificateManager.listUserCertificates(db, TOKEN, null), "Server-Cert"));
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
