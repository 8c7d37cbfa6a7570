/*
 * Converts a JKS keystore for import into an NSS database, splitting its entries two ways:
 * private-key entries are copied with their chains into an in-memory PKCS#12 keystore that is
 * written to a temporary file, while trusted-certificate entries are written as temporary PEM
 * files and installed into the NSS database through CertificateManager. Callers set paths and
 * passwords, then call loadInputJKSFile, loadOutputPKCS12KeyStore, convertJKS2PKCS12 and
 * writePKCS12File in that order, and finally deletePKCS12File. The two keystores and the password
 * arrays are fields shared by these steps, so each step relies on the ones before it.
 */
package com.sun.web.admin.security;

import com.sun.web.admin.exceptions.AdminException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

import java.util.Base64;

public class JKS2PKCS12Converter {
  private String jksFilePath = null;
  private String pkcs12FilePath = null;
  private String nssDBPassword = null;
  private String dbDir = null;
  /**
   * Unset key and PKCS#12 passwords are filled in from this store password by convertJKS2PKCS12
   * and loadOutputPKCS12KeyStore.
   */
  private char[] jksKeyStorePassword = null;
  private char[] jksKeyPassword = null;
  private char[] pkcs12Password = null;

  private KeyStore jksKeyStore = null;
  private KeyStore pkcs12KeyStore = null;
  InputStream jksInputStream = null;
  OutputStream pkcs12OutputStream = null;

  public void setNSSDBPassword(String nssDBPasswd) {
    this.nssDBPassword = nssDBPasswd;
  }

  public void setCertDbDir(String certDir) {
    this.dbDir = certDir;
  }

  public void setJKSFilePath(String path) {
    this.jksFilePath = path;
  }

  /**
   * toCharArray on a null argument throws NullPointerException, so this and the two setters below
   * need a non-null value.
   */
  public void setJKSKeyStorePassword(String passwd) {
    this.jksKeyStorePassword = passwd.toCharArray();
  }

  public void setJKSKeyPassword(String passwd) {
    this.jksKeyPassword = passwd.toCharArray();
  }

  public void setPKCS12Password(String passwd) {
    this.pkcs12Password = passwd.toCharArray();
  }

  /**
   * Returns the password that writePKCS12File protects the file with; when none was set,
   * loadOutputPKCS12KeyStore must run first, because new String on a null array throws
   * NullPointerException.
   */
  public String getPKCS12Password() {
    return new String(this.pkcs12Password);
  }

  public void setJKSKeyStore(KeyStore ks) {
    this.jksKeyStore = ks;
  }
    
  /**
   * KeyStore.load reports a wrong store password or a malformed file as IOException, so those
   * cases end up as AdminException 115 with the io_error key rather than as CertificateException.
   */
  public void loadInputJKSFile() throws CertificateException, AdminException {
    try {
      jksInputStream = new FileInputStream(jksFilePath);
      jksKeyStore = KeyStore.getInstance("JKS");
      jksKeyStore.load(jksInputStream, jksKeyStorePassword);
    } catch (IOException ioe) {
      throw new AdminException(115, "security.jks2pkcs12converter.io_error");
    } catch (Exception e) {
      throw new CertificateException(e);
    } finally {
      try {
        if (jksInputStream != null) {
          jksInputStream.close();
        }
      } catch (IOException ioe) {
        // exception is ignored
      }
    }
  }

  public void loadOutputPKCS12KeyStore() throws CertificateException {
    if (pkcs12Password == null) {
      pkcs12Password = jksKeyStorePassword;
    }

    try {
      pkcs12KeyStore = KeyStore.getInstance("PKCS12");
      // A null stream makes load create an empty keystore that convertJKS2PKCS12 then fills.
      pkcs12KeyStore.load(null, pkcs12Password);
    } catch (Exception e) {
      throw new CertificateException(e);
    }
  }

  public String createBase64Cert(
    Certificate trustedCert, String certAlias) throws CertificateException {
    // The MIME encoder breaks the Base64 text into lines of 76 characters, which fits the PEM body
    // written between the markers below.
    String encodedCert =
      Base64.getMimeEncoder().encodeToString(trustedCert.getEncoded());

    PrintStream outputStream = null;

    File file = null;
    // create a temp file to hold the PEM-encoded cert

    try {
      // The alias is the temp-file prefix; createTempFile throws IllegalArgumentException for a
      // prefix shorter than three characters, which is not caught here but is wrapped by
      // convertJKS2PKCS12.
      file = File.createTempFile(certAlias, ".cert");
    } catch (IOException ie) {
      throw new CertificateException(ie);
    }

    try {
      outputStream = new PrintStream(
        new FileOutputStream(file));
    } catch (FileNotFoundException e) {
      throw new CertificateException(e);
    }

    outputStream.println("-----BEGIN CERTIFICATE-----");
    outputStream.println(encodedCert);
    outputStream.println("-----END CERTIFICATE-----");
    outputStream.flush();
    outputStream.close();

    // The caller owns the file and must delete it; convertJKS2PKCS12 does this in its finally
    // block.
    return file.getAbsolutePath();
  }

  public void importBase64CertToNSSDB(
    Certificate trustedCert,
    String certAlias, String certFile) throws CertificateException {
    String inFileName = null;
    try {
      Boolean trustedCA = Boolean.valueOf(true);

      CertificateManager.CertType type = CertificateManager.CertType.TRUSTED_CA_TYPE;

      // The result of installCertificate is boxed and discarded, so only an AdminException signals
      // failure, rewrapped as CertificateException.
      Boolean.valueOf(
        CertificateManager.installCertificate(dbDir, trustedCA.booleanValue(),
        type, inFileName, nssDBPassword, certAlias, certFile,
        null, null));
    } catch (AdminException ae) {
      throw new CertificateException(ae);
    }
  }

  public void convertJKS2PKCS12() throws CertificateException, AdminException {
    try {
      Key key = null;
      Certificate[] certChain = null;
      String alias = null;

      Enumeration enumeration = jksKeyStore.aliases();
      if (jksKeyPassword == null) {
        jksKeyPassword = jksKeyStorePassword;
      }
      while (enumeration.hasMoreElements()) {
        alias = (String)enumeration.nextElement();
        // Entries that are neither key nor certificate entries are skipped.
        if (jksKeyStore.isKeyEntry(alias)) {
          key = jksKeyStore.getKey(alias, jksKeyPassword);
          certChain = jksKeyStore.getCertificateChain(alias);
          // Key entries are re-protected with the PKCS#12 password so that the written file opens
          // with one password.
          pkcs12KeyStore.setKeyEntry(alias, key, pkcs12Password, certChain);
        } else if (jksKeyStore.isCertificateEntry(alias)) {
          X509Certificate trustedCert =
            (X509Certificate) jksKeyStore.getCertificate(alias);

          String subjectName = trustedCert.getSubjectX500Principal().getName();

          // reuse the nickname of a cert with the same subject already in the NSS DB
          String matchCertAlias = null;

          ArrayList certList = CertificateManager.getCertificateListBySubject(
            dbDir, null, nssDBPassword, subjectName);

          int size = -1;
          HashMap certMap = null;
          if (certList != null && certList.size() > 0) {
            certMap = (HashMap) certList.get(0);
            matchCertAlias = (String) certMap.get("nickname");
          }

          if (matchCertAlias != null) {
            alias = matchCertAlias;
          }

          // Trusted certificates never enter the PKCS#12 keystore; each goes to the NSS database
          // under the reused nickname, if one was found, or else its JKS alias.
          String certFile = createBase64Cert(trustedCert, alias);

          try {
            importBase64CertToNSSDB(trustedCert, alias, certFile);
          } catch (Exception e) {
            throw new CertificateException(e);
          } finally {
            if (certFile != null) {
              File file = new File(certFile);
              // If the temp file cannot be deleted now, deletion is deferred until the JVM exits.
              if (!file.delete()) {
                file.deleteOnExit();
              }
            }
          }
        }
      }
    } catch (UnrecoverableKeyException e) {
      // Raised when jksKeyPassword cannot unlock a key, for example when a key has its own
      // password and only the store password was given.
      throw new AdminException(115, "security.jks2pkcs12converter.cannot_recover_key");
    } catch (CertificateException e) {
      // Rethrown as is so it is not wrapped a second time by the catch below.
      throw e;
    } catch (Exception e) {
      throw new CertificateException(e);
    }
  }

  public String writePKCS12File() throws CertificateException {
    try {
      // With no key entries the keystore is empty, and null is returned so that callers skip the
      // PKCS#12 import.
      if (pkcs12KeyStore.aliases().hasMoreElements()) {
        File pkcs12File = File.createTempFile("test", "p12");
        pkcs12FilePath = pkcs12File.getAbsolutePath();
        pkcs12OutputStream = new FileOutputStream(pkcs12FilePath);
        pkcs12KeyStore.store(pkcs12OutputStream, pkcs12Password);
        pkcs12OutputStream.close();
      } else {
        return null;
      }
    } catch (Exception e) {
      throw new CertificateException(e);
    } finally {
      // Closes the stream if store throws; when the close above already ran,
      // FileOutputStream.close does nothing.
      try {
        if (pkcs12OutputStream != null) {
          pkcs12OutputStream.close();
        }
      } catch (IOException ioe) {
      }
    }

    return new String(pkcs12FilePath);
  }

  /**
   * Uses the path set by writePKCS12File; if that returned null, the path is null and new File
   * throws NullPointerException.
   */
  public void deletePKCS12File() {
    File file = new File(pkcs12FilePath);
    file.delete();
  }
}
