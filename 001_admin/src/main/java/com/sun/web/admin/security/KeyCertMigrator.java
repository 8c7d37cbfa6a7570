/*
 * Migrates keys and certificates into an NSS database from either a JKS keystore or PEM files.
 * Each method reads its settings from a Properties object, drives the matching converter through
 * its load, convert and write steps in order to produce a PKCS#12 file, then hands that file and
 * its password to PKCS12Util.importPKCS12. The temporary PKCS#12 file is deleted in a finally
 * block once the import has been attempted. Both methods either return true or throw.
 */
package com.sun.web.admin.security;

import com.sun.web.admin.exceptions.AdminException;

import java.io.File;
import java.security.cert.CertificateException;
import java.util.Properties;

public class KeyCertMigrator {
  public boolean migrateFromJKS(Properties props) 
    throws CertificateException, AdminException {
    String inputJKSFile = props.getProperty("jksKeyStore");
    String jksKeyStorePasswd = props.getProperty("jksKSPassword");
    String jksKeyPasswd = props.getProperty("keyPassword");
    String nssUtils = props.getProperty("nssUtilsPath");
    String certDBDir = props.getProperty("nssDBLocation");
    // The NSS database password serves both as the converter's database password and as the import
    // target password.
    String pkcs12Passwd = props.getProperty("nssDBPassword");
    String nssToken = props.getProperty("token");

    try {
      JKS2PKCS12Converter jks2pkcs12 = new JKS2PKCS12Converter();
      PKCS12Util pkcs12Util = new PKCS12Util();

      jks2pkcs12.setJKSFilePath(inputJKSFile);
      // A missing jksKSPassword property makes this setter throw NullPointerException, which is
      // not caught here.
      jks2pkcs12.setJKSKeyStorePassword(jksKeyStorePasswd);
      if (jksKeyPasswd != null) {
        jks2pkcs12.setJKSKeyPassword(jksKeyPasswd);
      }
      jks2pkcs12.setNSSDBPassword(pkcs12Passwd);
      jks2pkcs12.setCertDbDir(certDBDir);

      jks2pkcs12.loadInputJKSFile();
      jks2pkcs12.loadOutputPKCS12KeyStore();
      jks2pkcs12.convertJKS2PKCS12();
      // No PKCS#12 password is set, so the file is protected with the JKS store password, which
      // getPKCS12Password returns below.
      String pk12File = jks2pkcs12.writePKCS12File();

      // A null path means the keystore had only trusted certificates, which convertJKS2PKCS12
      // already installed, so there is nothing to import.
      if (pk12File != null) {
        pkcs12Util.setNSSUtilsPath(nssUtils);
        pkcs12Util.setPKCS12FilePath(pk12File);
        pkcs12Util.setPKCS12FilePassword(jks2pkcs12.getPKCS12Password());
        pkcs12Util.setNSSDBLocation(certDBDir);
        pkcs12Util.setNSSDBPassword(pkcs12Passwd);
        pkcs12Util.setToken(nssToken);
        try {
          pkcs12Util.importPKCS12();
        } finally {
          jks2pkcs12.deletePKCS12File();
        }
      }
    } catch (CertificateException ce) {
      throw ce;
    }

    return true;
  }

  public boolean migrateFromPEM(Properties props) 
    throws CertificateException, AdminException {
    String inputPEMCertFile = props.getProperty("pemCertFile");
    String pemKeyFile = props.getProperty("pemKeyFile");
    String pemKeyCertFile = props.getProperty("pemKeyCertFile");
    String nssUtils = props.getProperty("nssUtilsPath");
    String tempFileDir = props.getProperty("tempFileLocation");
    // For example, a tempFileLocation of /tmp gives /tmp/test.p12; a fixed name is reused on every
    // call.
    String pkcs12Path = tempFileDir+"/test"+".p12";
    String certDBDir = props.getProperty("nssDBLocation");
    String nssDBPasswd = props.getProperty("nssDBPassword");

    try {
      PEM2PKCS12Converter pem2pkcs12 = new PEM2PKCS12Converter();
      PKCS12Util pkcs12Util = new PKCS12Util();

      pem2pkcs12.setPEMCertFile(inputPEMCertFile);
      pem2pkcs12.setPEMKeyFile(pemKeyFile);
      pem2pkcs12.setPEMKeyCertFile(pemKeyCertFile);
      pem2pkcs12.setPKCS12FilePath(pkcs12Path);
      pem2pkcs12.loadInputPEMFile();
      pem2pkcs12.loadOutputPKCS12KeyStore();
      pem2pkcs12.convertPEM2PKCS12();
      // Unlike the JKS path, the file is written even when no key entries were converted.
      pem2pkcs12.writePKCS12File();

      pkcs12Util.setNSSUtilsPath(nssUtils);

      pkcs12Util.setPKCS12FilePath(pkcs12Path);
      // The converter always protects the file with its own fixed password, so that password is
      // passed on to the importer.
      pkcs12Util.setPKCS12FilePassword(pem2pkcs12.getPKCS12KeyStorePassword());
      pkcs12Util.setNSSDBLocation(certDBDir);
      pkcs12Util.setNSSDBPassword(nssDBPasswd);
      try {
        pkcs12Util.importPKCS12();
      } finally {
        new File(pkcs12Path).delete();
      }
    } catch (CertificateException ce) {
      throw ce;
    }

    return true;
  }
}
