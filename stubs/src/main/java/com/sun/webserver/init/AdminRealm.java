/*
 * Stands in for the web server process's container login (com.sun.webserver.init) for the admin
 * GUI: the users of the admin-server's default auth-db, a key file (lines uid;{SSHA}hash;groups,
 * as the admin server's KeyFileDatabase writes them) named by the auth-db's "keyfile" property,
 * relative to the admin-server's config directory. A user's groups are its roles. The file is
 * read at each login, so a changed password counts at once.
 */
package com.sun.webserver.init;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import org.eclipse.jetty.security.AbstractLoginService;
import org.eclipse.jetty.util.security.Credential;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AdminRealm extends AbstractLoginService {

    private final File keyFile;

    /** The realm of the auth-db that the admin-server's server.xml makes the default one. */
    public AdminRealm(Element server, File configDir) {
        setName("admin-realm");
        String db = text(server, "default-auth-db-name");
        String file = null;
        NodeList dbs = server.getElementsByTagName("auth-db");
        for (int i = 0; i < dbs.getLength() && file == null; i++) {
            Element authDb = (Element) dbs.item(i);
            if (db.isEmpty() || db.equals(text(authDb, "name"))) {
                NodeList props = authDb.getElementsByTagName("property");
                for (int j = 0; j < props.getLength(); j++) {
                    if (text((Element) props.item(j), "name").equals("keyfile")) {
                        file = text((Element) props.item(j), "value");
                    }
                }
            }
        }
        keyFile = file == null ? null : new File(configDir, file);
    }

    private static String text(Element e, String name) {
        NodeList l = e.getElementsByTagName(name);
        return l.getLength() == 0 ? "" : l.item(0).getTextContent().trim();
    }

    /** The fields uid, hash and groups of the user's line; null when it has none. */
    private String[] line(String user) {
        try {
            for (String l : Files.readAllLines(keyFile.toPath(), StandardCharsets.UTF_8)) {
                String[] f = l.split(";", -1);
                if (f.length >= 2 && f[0].equals(user)) {
                    return f;
                }
            }
        } catch (Exception e) {
            // no key file: nobody logs in
        }
        return null;
    }

    protected UserPrincipal loadUserInfo(String user) {
        final String[] f = keyFile == null ? null : line(user);
        return f == null ? null : new UserPrincipal(user, new Credential() {
            public boolean check(Object password) {
                return password instanceof String && ssha(f[1], (String) password);
            }
        });
    }

    protected String[] loadRoleInfo(UserPrincipal user) {
        String[] f = line(user.getName());
        return f == null || f.length < 3 || f[2].isEmpty() ? new String[0] : f[2].split(",");
    }

    /** Whether the password matches "{SSHA}" + base64(SHA-1(password + salt) + salt). */
    static boolean ssha(String hash, String password) {
        if (!hash.startsWith("{SSHA}")) {
            return false;
        }
        try {
            byte[] all = Base64.getDecoder().decode(hash.substring(6));
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(password.getBytes(StandardCharsets.UTF_8));
            md.update(all, 20, all.length - 20);
            return MessageDigest.isEqual(md.digest(), Arrays.copyOf(all, 20));
        } catch (Exception e) {
            return false;
        }
    }
}
