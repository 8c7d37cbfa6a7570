/*
 * Starts one admin server for the class, creates configuration shop, and builds a separate CA as
 * its own NSS database with a self-signed CA certificate, using the NSS command-line tools through
 * run. The main test walks one certificate through the MBean in order: a request from shop's
 * database is signed by the CA with certutil and installed together with the CA's certificate.
 * Trust is then set, a CRL revoking the issued serial is installed, and a self-signed certificate
 * and a token password follow; each step depends on the one before. Arguments are positional, with
 * null for an unset password or field.
 */
package com.sun.web.admin.mbeans;

import static com.sun.web.admin.TestServer.createConfiguration;
import static com.sun.web.admin.TestServer.invoke;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.web.admin.TestServer;
import com.sun.web.admin.util.ObjectNameUtil;

import java.io.File;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Certificates of a configuration through the started admin server's CertificateMgmtMBean,
 * called with the arguments the GUI's certificate handlers send: a request signed by a CA (an
 * NSS database of its own, run with certutil and crlutil), the CA and the issued certificate
 * installed, trust, a self-signed certificate, a CRL, deletion and token passwords.
 */
class CertificateMgmtMBeanTest {

    /**
     * The internal token's name, expected first in the list of tokens.
     */
    private static final String TOKEN = "internal";

    /**
     * Static so that the server, the CA's database and the files of every test share it.
     */
    @TempDir
    static File dir;

    private static TestServer server;
    private static File ca;

    @BeforeAll
    static void start() throws Exception {
        server = TestServer.start(dir);
        createConfiguration("shop", "httpport", "8080", "servername", "shop.example.com");

        ca = new File(dir, "ca");
        ca.mkdirs();
        File noise = new File(dir, "noise");
        // 64 random bytes passed with -z as the key-generation seed, so certutil does not prompt
        // for typed noise.
        byte[] random = new byte[64];
        new SecureRandom().nextBytes(random);
        Files.write(noise.toPath(), random);
        // The CA database gets no password, so the later certutil calls on it need none.
        run(null, "certutil", "-N", "-d", ca.getPath(), "--empty-password");
        // A self-signed (-x) CA certificate with trust CT,C,C and an RSA 2048 key valid for 12
        // months; the input answers the prompts that -2 raises for the basic constraints
        // extension.
        run("y\n-1\ny\n", "certutil", "-S", "-x", "-n", "Shop-CA", "-s", "CN=Shop CA,O=Example",
            "-t", "CT,C,C", "-k", "rsa", "-g", "2048", "-v", "12", "-2", "-z", noise.getPath(),
            "-d", ca.getPath());
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    /** A command of the CA's side; its output. */
    private static String run(String input, String... command) throws Exception {
        // Stdin is closed after any input so the tool sees end of input instead of waiting, and
        // all output is read before waitFor; a non-zero exit fails with the output as the message.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        if (input != null) {
            p.getOutputStream().write(input.getBytes());
        }
        p.getOutputStream().close();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor(), out);
        return out;
    }

    private static Object certs(String operation, Object... args) throws Exception {
        return invoke(ObjectNameUtil.CERTIFICATE_OBJ, operation, args);
    }

    /**
     * Returns the first certificate in the list whose nickname matches, or null when none does.
     */
    private static Map nicknamed(Object certs, String nickname) {
        for (Object cert : (List<?>) certs) {
            if (nickname.equals(((Map) cert).get("nickname"))) {
                return (Map) cert;
            }
        }
        return null;
    }

    @Test
    void requestOnAConfigurationWithoutItsDatabaseYet() throws Exception {
        createConfiguration("blank", "httpport", "8081", "servername", "blank.example.com");
        // No setupNSSDB call is made for blank, yet the request is generated; the nulls stand for
        // the password, the curve, O, OU, L, ST and C.
        String csr = (String) certs("generatePKCS10Request", "blank", TOKEN, null, "rsa", 2048,
            null, new ArrayList<String>(List.of("blank.example.com")), null, null, null, null, null,
            new ArrayList<String>());
        assertTrue(csr.startsWith("-----BEGIN NEW CERTIFICATE REQUEST-----"), csr);
    }

    @Test
    void requestInstallTrustSelfSignedCrlAndDelete() throws Exception {
        // setupNSSDB comes first for shop, since every later call works on its database.
        assertTrue((Boolean) certs("setupNSSDB", "shop", null));
        List<?> tokens = (List<?>) certs("listAllTokens", "shop", Boolean.FALSE, Boolean.TRUE);
        assertEquals(TOKEN, ((Map) tokens.get(0)).get("name"));

        // a request as the GUI sends it: token, password, key type, size, curve, server
        // names, O, OU, L, ST, C, alternative names
        String csr = (String) certs("generatePKCS10Request", "shop", TOKEN, null, "rsa", 2048,
            null, new ArrayList<String>(Arrays.asList("www.shop.example.com")), "Example",
            "Web", "Springfield", "Illinois", "US", new ArrayList<String>(Arrays.asList(
                "shop.example.com")));
        File request = new File(dir, "request.pem");
        Files.write(request.toPath(), csr.getBytes());
        File issued = new File(dir, "issued.pem");
        // The CA signs the request with serial 4242 and writes it in ASCII; the CRL below revokes
        // that same serial.
        run(null, "certutil", "-C", "-c", "Shop-CA", "-i", request.getPath(), "-a", "-o",
            issued.getPath(), "-m", "4242", "-d", ca.getPath());
        // The CA's own certificate, read from its database as PEM text, is installed as type ca.
        String caPem = run(null, "certutil", "-L", "-n", "Shop-CA", "-a", "-d", ca.getPath());

        assertTrue((Boolean) certs("installCertificate", "shop", TOKEN, null, Boolean.FALSE,
            "ca", "Shop-CA", caPem));
        assertTrue((Boolean) certs("installCertificate", "shop", TOKEN, null, Boolean.FALSE,
            "server", "Server-Cert", Files.readString(issued.toPath())));
        Map cert = nicknamed(certs("listCertificates", "shop", "server", TOKEN, null),
            "Server-Cert");
        // The subject puts the first server name in CN, followed by OU, O, L, ST and C;
        // server-name lists that name and then the alternative name.
        assertEquals("CN=www.shop.example.com,OU=Web,O=Example,L=Springfield,ST=Illinois,C=US",
            cert.get("subject"));
        assertEquals(List.of("www.shop.example.com", "shop.example.com"),
            cert.get("server-name"));
        assertEquals("Shop CA", cert.get("issuer-name"));
        assertTrue(nicknamed(certs("listCertificates", "shop", "ca", TOKEN, null), "Shop-CA")
            != null);

        // the CA trusted for servers only
        HashMap<String, String> trust = new HashMap<String, String>();
        // Only is-client-ca is set; is-server-ca stays true from the CA's CT trust flags.
        trust.put("is-client-ca", "false");
        certs("setCertificateTrust", "shop", TOKEN, null, "Shop-CA", trust);
        Map caTrust = (Map) certs("getCertificateTrust", "shop", TOKEN, null, "Shop-CA");
        assertEquals("false", caTrust.get("is-client-ca"));
        assertEquals("true", caTrust.get("is-server-ca"));

        // its CRL, read and installed: the CA's details tell of it
        File script = new File(dir, "crl.txt");
        // The crlutil script sets the CRL's update times and revokes serial 4242, the certificate
        // issued above.
        Files.writeString(script.toPath(), "update=20261201000000Z\n"
            + "nextupdate=20271201000000Z\naddcert 4242 20261201000000Z\n");
        File crl = new File(dir, "shop-ca.crl");
        run(null, "crlutil", "-G", "-d", ca.getPath(), "-n", "Shop-CA", "-c", script.getPath(),
            "-o", crl.getPath());
        // The file is read before it is installed so its crl-name can be matched: the installed
        // list holds exactly that name, the CA reports has-crl, and getCrlInfo by the CA's
        // crl-name gives the same next-update.
        Map crlInfo = (Map) certs("readCrlInfo", crl.getPath());
        assertTrue((Boolean) certs("installCrl", "shop", crl.getPath(), Boolean.TRUE));
        assertEquals(List.of(crlInfo.get("crl-name")), ((List<?>) certs("listCrls", "shop"))
            .stream().map(c -> ((Map) c).get("crl-name")).toList());
        Map caInfo = (Map) certs("getCertificateInfo", "shop", TOKEN, null, "Shop-CA");
        assertEquals("true", caInfo.get("has-crl"));
        assertEquals(crlInfo.get("next-update"),
            ((Map) certs("getCrlInfo", "shop", caInfo.get("crl-name"))).get("next-update"));

        // a self-signed certificate as the GUI sends it, read and deleted
        assertTrue((Boolean) certs("createAndAddSelfSignedCert", "shop", TOKEN, null, "rsa",
            2048, null, new ArrayList<String>(Arrays.asList("self.shop.example.com")),
            "Example", null, null, "Illinois", "US", "Self-Cert", 12, new ArrayList<String>()));
        // The null OU and L leave the subject without them, and a self-signed certificate's issuer
        // equals its subject.
        Map self = (Map) certs("getCertificateInfo", "shop", TOKEN, null, "Self-Cert");
        assertEquals("CN=self.shop.example.com,O=Example,ST=Illinois,C=US", self.get("subject"));
        assertEquals(self.get("subject"), self.get("issuer"));
        // Once deleted with FALSE as the last argument, it no longer shows among the server
        // certificates.
        certs("deleteCertificate", "shop", TOKEN, null, "Self-Cert", Boolean.FALSE);
        assertNull(nicknamed(certs("listCertificates", "shop", "server", TOKEN, null),
            "Self-Cert"));

        // a password on the token: the wrong one is reported
        certs("changeTokenPassword", "shop", TOKEN, "", "s3cret!pw");
        // The token has just gone from an empty password to a new one; checkPasswords lists each
        // token whose given password is wrong and returns an empty list when all are right.
        HashMap<String, String> passwords = new HashMap<String, String>();
        passwords.put(TOKEN, "wrong");
        assertEquals(TOKEN, ((Map) ((List<?>) certs("checkPasswords", "shop", passwords))
            .get(0)).get("name"));
        passwords.put(TOKEN, "s3cret!pw");
        assertTrue(((List<?>) certs("checkPasswords", "shop", passwords)).isEmpty());
    }
}
