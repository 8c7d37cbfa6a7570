/*
 * Stand-in for the host web server's NSS certificate store (com.iplanet.ias.security.NssStore):
 * the admin server's NSS database, <instance root>/admin-server/config, read with the NSS tools
 * certutil and pk12util of <install root>/bin and handed out as Java KeyStores. The roots come
 * from the system properties com.sun.web.installRoot and com.sun.web.instanceRoot, as the admin
 * server finds them; the database is read without a password.
 */
package com.iplanet.ias.security;

import com.sun.webserver.init.ServerContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NssStore {

    /** The password of the PKCS#12 data and of the keys in the KeyStores handed out. */
    private static final String PASSWORD = "changeit";

    private static final NssStore INSTANCE = new NssStore();

    private NssStore() {
    }

    /** The store of the admin server that the host's server context belongs to. */
    public static NssStore getInstance(ServerContext context) {
        return INSTANCE;
    }

    private static String installRoot() {
        return System.getProperty("com.sun.web.installRoot", ".");
    }

    /** The database, found anew each time, as the roots can change. */
    private static String dbDir() {
        return new File(System.getProperty("com.sun.web.instanceRoot", installRoot()),
                        "admin-server/config").getPath();
    }

    /** The keys of the token (0, the database's own one) with their certificate chains. */
    public KeyStore getKeyStore(int token) throws IOException, GeneralSecurityException {
        if (token != 0) {
            throw new KeyStoreException("no token " + token);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        for (String[] entry : list()) {
            if (!entry[1].contains("u")) {
                continue;
            }
            KeyStore one = KeyStore.getInstance("PKCS12");
            one.load(new ByteArrayInputStream(getKeyAndCertificate(entry[0], null, null)),
                     PASSWORD.toCharArray());
            for (String alias : Collections.list(one.aliases())) {
                if (one.isKeyEntry(alias)) {
                    Key key = one.getKey(alias, PASSWORD.toCharArray());
                    ks.setKeyEntry(entry[0], key, PASSWORD.toCharArray(),
                                   one.getCertificateChain(alias));
                }
            }
        }
        return ks;
    }

    /** The JDK's trusted CA certificates and the database's SSL-trusted CA certificates. */
    public KeyStore getMergedTrustStore() throws IOException, GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
        if (cacerts.isFile()) {
            KeyStore jdk = KeyStore.getInstance(KeyStore.getDefaultType());
            FileInputStream in = new FileInputStream(cacerts);
            try {
                jdk.load(in, null);
            } finally {
                in.close();
            }
            for (String alias : Collections.list(jdk.aliases())) {
                ks.setCertificateEntry(alias, jdk.getCertificate(alias));
            }
        }
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        for (String[] entry : list()) {
            String ssl = entry[1].split(",", -1)[0];
            if (ssl.contains("C") || ssl.contains("T")) {
                byte[] pem = run("certutil", "-L", "-d", dbDir(), "-n", entry[0], "-a");
                int i = 0;
                for (Certificate c : cf.generateCertificates(new ByteArrayInputStream(pem))) {
                    ks.setCertificateEntry(i++ == 0 ? entry[0] : entry[0] + " " + i, c);
                }
            }
        }
        return ks;
    }

    /** The password of the keys in the KeyStores of getKeyStore. */
    public String getKeyStorePassword(KeyStore ks) {
        return PASSWORD;
    }

    /**
     * The key and certificate chain of a nickname as PKCS#12 data, protected by the password,
     * "changeit" when null; a null token is the database's own one.
     */
    public byte[] getKeyAndCertificate(String nickname, String token, String password)
        throws IOException {
        File p12 = File.createTempFile("nssstore", ".p12");
        File pass = File.createTempFile("nssstore", ".txt");
        File dbPass = File.createTempFile("nssstore", ".txt");
        try {
            String p12Password = (password == null) ? PASSWORD : password;
            Files.write(pass.toPath(), (p12Password + "\n").getBytes());
            Files.write(dbPass.toPath(), "\n".getBytes());
            List<String> args = new ArrayList<String>(List.of("-o", p12.getPath(), "-n", nickname,
                "-d", dbDir(), "-w", pass.getPath(), "-k", dbPass.getPath()));
            if (token != null && !token.equals("internal")) {
                args.addAll(List.of("-h", token));
            }
            run("pk12util", args.toArray(new String[0]));
            return Files.readAllBytes(p12.toPath());
        } finally {
            p12.delete();
            pass.delete();
            dbPass.delete();
        }
    }

    /** The nicknames of the database, each with its trust flags. */
    private List<String[]> list() throws IOException {
        List<String[]> entries = new ArrayList<String[]>();
        for (String line : new String(run("certutil", "-L", "-d", dbDir())).split("\n")) {
            String l = line.trim();
            int sp = l.lastIndexOf(' ');
            if (sp > 0 && !l.startsWith("Certificate Nickname")) {
                entries.add(new String[] { l.substring(0, sp).trim(), l.substring(sp + 1) });
            }
        }
        return entries;
    }

    /** Runs an NSS tool with no terminal input and returns its output. */
    private byte[] run(String tool, String... args) throws IOException {
        List<String> cmd = new ArrayList<String>();
        cmd.add(new File(installRoot(), "bin/" + tool).getPath());
        cmd.addAll(List.of(args));
        File out = File.createTempFile("nssstore", ".out");
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(out)
                .start();
            p.getOutputStream().close();
            if (!p.waitFor(60, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                throw new IOException(tool + ": no answer");
            }
            byte[] output = Files.readAllBytes(out.toPath());
            if (p.exitValue() != 0) {
                throw new IOException(tool + " (" + p.exitValue() + "): " + new String(output));
            }
            return output;
        } catch (InterruptedException e) {
            throw new IOException(e);
        } finally {
            out.delete();
        }
    }
}
