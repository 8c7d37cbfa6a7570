/*
 * Builds a PKCS#12 keystore file from PEM input so that it can be imported elsewhere.
 * loadInputPEMFile reads either one combined file or a separate key file and certificate file, and
 * collects unencrypted PKCS#8 key blocks and certificate blocks as text into keyList and certList.
 * convertPEM2PKCS12 pairs the two lists by position into key entries in the keystore that
 * loadOutputPKCS12KeyStore created, and writePKCS12File stores that keystore at pkcs12FilePath.
 * All entries and the file use one fixed password, which callers read through
 * getPKCS12KeyStorePassword.
 */
package com.sun.web.admin.security;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import java.util.Base64;

public class PEM2PKCS12Converter {
  /**
   * The begin and end prefixes match any PEM label; the full markers below tell the block kinds
   * apart.
   */
  public static final String PEM_BEGIN_STR = "-----BEGIN ";
  public static final String PEM_END_STR = "-----END ";
  public static final String PEM_CERTIFICATE_BEGIN_STR = PEM_BEGIN_STR + "CERTIFICATE-----";
  public static final String PEM_CERTIFICATE_END_STR = PEM_END_STR + "CERTIFICATE-----";
  public static final String PEM_PKCS8_UNENCRYPTED_PRIVATE_KEY_BEGIN_STR = PEM_BEGIN_STR + "PRIVATE KEY-----";
  public static final String PEM_PKCS8_UNENCRYPTED_PRIVATE_KEY_END_STR = PEM_END_STR + "PRIVATE KEY-----";
  public static final String PEM_RSA_PRIVATE_KEY_BEGIN_STR = PEM_BEGIN_STR + "RSA PRIVATE KEY-----";
  public static final String PEM_RSA_PRIVATE_KEY_END_STR = PEM_END_STR + "RSA PRIVATE KEY-----";
  
  private String pemCertFile = null;
  private String pemKeyFile = null;
  private String pemKeyCertFile = null;
  private String pkcs12FilePath = null;
  
  /**
   * This fixed password protects each key entry and the stored file.
   */
  private char[] pkcs12KeyStorePassword = "pem2pkcs12".toCharArray();
  
  private KeyStore pkcs12KeyStore = null;
  OutputStream pkcs12OutputStream = null;
  /**
   * keyList and certList hold whole PEM blocks as strings, begin and end lines included, in the
   * order they were read.
   */
  private List keyList;
  private List certList;

  public void setPEMCertFile(String certFilename) {
    this.pemCertFile = certFilename;
  }

  public void setPEMKeyFile(String keyFilename) {
    this.pemKeyFile = keyFilename;
  }

  public void setPEMKeyCertFile(String keyCertFilename) {
    this.pemKeyCertFile = keyCertFilename;
  }

  public void setPKCS12FilePath(String pkcs12FilePath) {
    this.pkcs12FilePath = pkcs12FilePath;
  }

  public KeyStore getPKCS12KeyStore() {
    return pkcs12KeyStore;
  }

  public String getPKCS12KeyStorePassword() {
    return new String(pkcs12KeyStorePassword);
  }
  
  /**
   * Reads lines until one starts with beginStr and collects lines through the first one starting
   * with endStr. Because the reader is shared across calls, each call returns the next block. With
   * withBeginEndSub true, the BEGIN CERTIFICATE, body and END CERTIFICATE lines become the three
   * lines of one string, with no newline after the end marker. Lines before a begin marker are
   * skipped. The method returns null when no begin line is found and a block without its end
   * marker if the file ends first.
   */
  private String readAPEMBlock(BufferedReader pemFile, 
                                    String beginStr, String endStr,
                                    boolean withBeginEndSub) throws Exception {
    int beginStrLength = beginStr.length();
    int endStrLength = endStr.length();
    int strLength = -1;
   
    boolean found = false;
    boolean end = false;
  
    String fileLine = null;
    StringBuffer pemBlock = null;
  
    fileLine = pemFile.readLine();
    while (fileLine != null) {
      strLength = fileLine.length();
    
      // The begin check runs only until a block starts, so a later BEGIN line inside the block is
      // treated as body text.
      if ((found == false) && (strLength >=  beginStrLength) && 
          (fileLine.substring(0,beginStrLength).compareTo(beginStr) == 0)) {
          // found the beginning;
          found = true;
          pemBlock = new StringBuffer();
        // With withBeginEndSub false, the begin line is dropped here and the end line is left out
        // below, so only the body is returned.
        if (!withBeginEndSub) {
          fileLine = pemFile.readLine();
          continue;
        }
      }
    
      if (found == true) {
        if ((strLength >= endStrLength) && 
          (fileLine.substring(0,endStrLength).compareTo(endStr) == 0)) {
          // found the end;
          if (withBeginEndSub) {
            pemBlock.append(fileLine);
          }
          break;
        }
      
        // The begin line also reaches this append in the true case, since found has just been set.
        pemBlock.append(fileLine + "\n");
      }
    
      fileLine = pemFile.readLine();
    }
    
    if (pemBlock != null) {
      return pemBlock.toString();
    }
  
    return null;
  }
 
  private String readAPEMBlock(BufferedReader pemFile) throws Exception {
    return readAPEMBlock(pemFile, PEM_BEGIN_STR, PEM_END_STR, true);
  }
 
  private boolean isAPKCS8UnencryptedPrivateKeyBlock(String pemKeyBlock) {
    if (pemKeyBlock.startsWith(PEM_PKCS8_UNENCRYPTED_PRIVATE_KEY_BEGIN_STR)) {
      return true;
    } else {
      return false;
    }
  }
  
  private boolean isARSAPrivateKeyBlock(String pemKeyBlock) {
    if (pemKeyBlock.startsWith(PEM_RSA_PRIVATE_KEY_BEGIN_STR)) {
      return true;
    } else {
      return false;
    }
  }
  
  private boolean isACertificateBlock(String pemCertBlock) {
    if (pemCertBlock.startsWith(PEM_CERTIFICATE_BEGIN_STR)) {
      return true;
    } else {
      return false;
    }
  } 
 
  private byte[] getDERData(String pemBlock, String beginStr, String endStr) 
                                             throws IOException {
    // Takes the text between the begin marker and the end marker, including its surrounding
    // newlines; the MIME decoder ignores line separators, so only the Base64 body is decoded.
    String DERPart = pemBlock.substring(beginStr.length(), 
                                        pemBlock.indexOf(endStr));

    byte[] derData = Base64.getMimeDecoder().decode(DERPart);

    return derData;
  }
  
  /**
   * Only unencrypted PKCS#8 RSA keys are handled; other key algorithms make generatePrivate throw
   * InvalidKeySpecException.
   */
  private PrivateKey getPrivateKey(String pemKeyBlock) 
                              throws NoSuchAlgorithmException, 
                                     InvalidKeySpecException, IOException {
    byte[] derData = getDERData(pemKeyBlock, 
                                PEM_PKCS8_UNENCRYPTED_PRIVATE_KEY_BEGIN_STR, 
                                PEM_PKCS8_UNENCRYPTED_PRIVATE_KEY_END_STR);

    PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(derData);
    KeyFactory keyFactory = KeyFactory.getInstance("RSA");

    PrivateKey privateKey = keyFactory.generatePrivate(keySpec);

    return privateKey;
  }
  
  private X509Certificate[] getCertificateChain(String pemCertBlock) 
                                               throws CertificateException {
    // The X.509 CertificateFactory accepts Base64 text framed by the BEGIN and END certificate
    // markers, so the whole PEM block is passed as is.
    ByteArrayInputStream certIn = 
      new ByteArrayInputStream(pemCertBlock.getBytes());

    CertificateFactory certFactory = CertificateFactory.getInstance("X.509");

    // only a single cert is read, not a complete cert chain
    X509Certificate[] certChain = new X509Certificate[1];
    certChain[0] =
      (X509Certificate)certFactory.generateCertificate(certIn);

    return certChain; 
  }
   
  public void loadInputPEMFile() throws CertificateException {
    try {
      File file;
      BufferedReader pemFile;
      String pemKeyBlock;
      String pemCertBlock;

      keyList = new ArrayList();
      certList = new ArrayList();

      // A combined file is scanned block by block to its end; the separate-file branch reads only
      // the first block of each file.
      if (pemKeyCertFile != null) {
        file = new File(pemKeyCertFile);
        pemFile = new BufferedReader(new FileReader(file));
        
        String line = readAPEMBlock(pemFile);
        while (line != null) {
          // Blocks of any other type fall through and are dropped.
          if (isACertificateBlock(line)) {
            certList.add(line);
          } else if (isAPKCS8UnencryptedPrivateKeyBlock(line)) {
            keyList.add(line);
          } else if (isARSAPrivateKeyBlock(line)) {
            // RSA private key blocks are skipped
          }
          line = readAPEMBlock(pemFile);
        }
      } else {
        // create private key
        file = new File(pemKeyFile);
        pemFile = new BufferedReader(new FileReader(file));
        pemKeyBlock = readAPEMBlock(pemFile);
        // An empty key or certificate file makes readAPEMBlock return null and startsWith throw
        // NullPointerException, which the catch below turns into CertificateException.
        if (isAPKCS8UnencryptedPrivateKeyBlock(pemKeyBlock)) {
          keyList.add(pemKeyBlock);
        }

        pemFile = new BufferedReader(new FileReader(pemCertFile));
        pemCertBlock = readAPEMBlock(pemFile); 
        if (isACertificateBlock(pemCertBlock)) {
          certList.add(pemCertBlock);
        }
      }
    } catch (Exception e) {
      throw new CertificateException(e);
    }
  }

  public void loadOutputPKCS12KeyStore() throws CertificateException {
    try {
      pkcs12KeyStore = KeyStore.getInstance("PKCS12");
      // A null stream creates an empty keystore; this must run before convertPEM2PKCS12 and
      // writePKCS12File, which both use pkcs12KeyStore.
      pkcs12KeyStore.load(null, pkcs12KeyStorePassword);
    } catch (Exception e) {
      throw new CertificateException(e);
    }
  }

  public void convertPEM2PKCS12() throws CertificateException {
    try {
      Iterator keyIter = keyList.iterator();
      Iterator certIter = certList.iterator();
      String alias = null;

      String pemKeyBlock;
      String pemCertBlock;

      // Keys and certificates are paired by position: the nth key goes with the nth certificate.
      // With fewer certificates than keys, certIter.next throws NoSuchElementException, wrapped
      // below; extra certificates are ignored.
      while (keyIter.hasNext()) {
        pemKeyBlock = (String)keyIter.next();
        pemCertBlock = (String)certIter.next();

        // read private key
        PrivateKey privateKey = getPrivateKey(pemKeyBlock);

        // read cert chain
        X509Certificate[] certChain = getCertificateChain(pemCertBlock);

        // The alias is the subject name, for example CN=www.example.com, so keys whose
        // certificates share an issuer each keep their own entry.
        alias = certChain[0].getSubjectX500Principal().toString();

        // Two certificates with the same subject give the same alias, so the later entry replaces
        // the earlier one.
        pkcs12KeyStore.setKeyEntry(alias, privateKey, pkcs12KeyStorePassword, 
                                   certChain);
      }
    } catch (Exception e) {
      throw new CertificateException(e);
    }
  }

  public void writePKCS12File() throws CertificateException {
    try {
      // Overwrites any existing file at pkcs12FilePath.
      pkcs12OutputStream = new FileOutputStream(pkcs12FilePath);
    } catch (Exception e) {
      throw new CertificateException(e);
    }

    try {
      pkcs12KeyStore.store(pkcs12OutputStream, pkcs12KeyStorePassword);
      pkcs12OutputStream.close();
    } catch (Exception e) {
      throw new CertificateException(e);
    }
  }

  /**
   * The parameter shadows the field, so the file deleted is the one named by the argument.
   */
  public void deletePKCS12File(String pkcs12FilePath) {
    File file = new File(pkcs12FilePath);
    file.delete();
  }
}
