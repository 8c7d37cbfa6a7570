package com.sun.web.admin.security;

import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.FileUtil;
import com.sun.web.admin.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Moves a key and its certificate chain between a PKCS#12 file and an NSS database with the NSS
 * tool pk12util, found in the NSS tools directory.
 */
public class PKCS12Util {
    private static final String PK12UTIL = "pk12util";

    private String pkcs12FilePath = null;
    private String pkcs12FilePassword = null;
    private String nssUtilsPath = null;
    private String nssDBLocation = null;
    private String nssDBPassword = null;
    private String token = null;
    private String nickname = null;

    public void setPKCS12FilePath(String path) {
        pkcs12FilePath = path;
    }

    public void setPKCS12FilePassword(String password) {
        pkcs12FilePassword = password;
    }

    /** The directory that holds pk12util. */
    public void setNSSUtilsPath(String path) {
        nssUtilsPath = path;
    }

    public void setNSSDBLocation(String dbDir) {
        nssDBLocation = dbDir;
    }

    public void setNSSDBPassword(String password) {
        nssDBPassword = password;
    }

    /** The token that holds the key; null, blank or "internal" is the database's own token. */
    public void setToken(String token) {
        this.token = token;
    }

    /** The nickname of the certificate and key that exportPKCS12 writes. */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** Imports every key and certificate of the PKCS#12 file into the database. */
    public void importPKCS12() throws AdminException {
        run("-i");
    }

    /** Writes the key and certificate chain of the nickname to the PKCS#12 file. */
    public void exportPKCS12() throws AdminException {
        run("-o");
    }

    private void run(String mode) throws AdminException {
        ArrayList<String> args = new ArrayList<String>();
        args.add(mode);
        args.add(pkcs12FilePath);
        if (mode.equals("-o")) {
            args.add("-n");
            args.add(isInternal() || nickname.startsWith(token + ":")
                     ? nickname : token + ":" + nickname);
        }
        args.add("-d");
        args.add(nssDBLocation);
        if (!isInternal()) {
            args.add("-h");
            args.add(token);
        }
        // Both passwords go through files: the tool would otherwise ask for them on a terminal.
        String dbPassFile = null;
        String filePassFile = null;
        try {
            dbPassFile = writePassFile(nssDBPassword);
            filePassFile = writePassFile(pkcs12FilePassword);
            args.add("-k");
            args.add(dbPassFile);
            args.add("-w");
            args.add(filePassFile);
            String exe = new File(nssUtilsPath, PK12UTIL).getPath();
            try {
                Util.execCommand(exe, args.toArray(new String[0]));
            } catch (IOException e) {
                throw new AdminException(82, e, "security.pkcs12util.failed",
                                         new Object[] { pkcs12FilePath, e.getMessage() });
            } catch (InterruptedException e) {
                throw new AdminException(33, e, "security.pkcs12util.failed",
                                         new Object[] { pkcs12FilePath, e.getMessage() });
            }
        } finally {
            if (dbPassFile != null) {
                FileUtil.guaranteedDeletePath(dbPassFile);
            }
            if (filePassFile != null) {
                FileUtil.guaranteedDeletePath(filePassFile);
            }
        }
    }

    private boolean isInternal() {
        return token == null || token.trim().length() == 0 || token.equals("internal");
    }

    /** One line with the password, empty for none; the caller deletes the file. */
    private static String writePassFile(String password) throws AdminException {
        try {
            // created with owner-only permissions where the file system supports them
            File file = Files.createTempFile("pk12pass", ".tmp").toFile();
            file.setReadable(false, false);
            file.setReadable(true, true);
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(((password == null ? "" : password) + "\n").getBytes());
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            throw new AdminException(37, e,
                                     "security.certificatemanager.unable_to_create_pass_file");
        }
    }
}
