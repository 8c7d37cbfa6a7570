/*
 * Holds one Boolean property for each of thirteen cipher suites, each paired with a default set
 * right after the declarations. Seven SSL_ suites default to false and six TLS_ suites default to
 * true, so the defaults alone decide which suites read as on when the document names none. No
 * accessors are defined here, and validate never throws.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <ssl3-tls-ciphers> element of server.xml. */
public class Ssl3TlsCiphersType extends ConfigBean
{
    static Vector comparators = new Vector();

    public Ssl3TlsCiphersType()
    {
        super(comparators, RUNTIME_VERSION);
        // one Boolean element per cipher suite; SSL2 and the weak SSL3 suites are off by default
        initPropertyTables(13);
        // Thirteen properties, matching the 13 passed to initPropertyTables and the thirteen
        // defaultValue calls below.
        createProperty("SSL_RSA_WITH_NULL_MD5", "SslRsaWithNullMd5", 197392, Boolean.class);
        createProperty("SSL_RSA_WITH_NULL_SHA", "SslRsaWithNullSha", 197392, Boolean.class);
        createProperty("SSL_RSA_EXPORT_WITH_RC4_40_MD5", "SslRsaExportWithRc440Md5", 197392, Boolean.class);
        createProperty("SSL_RSA_WITH_RC4_128_MD5", "SslRsaWithRc4128Md5", 197392, Boolean.class);
        createProperty("SSL_RSA_WITH_RC4_128_SHA", "SslRsaWithRc4128Sha", 197392, Boolean.class);
        createProperty("SSL_RSA_WITH_DES_CBC_SHA", "SslRsaWithDesCbcSha", 197392, Boolean.class);
        createProperty("SSL_RSA_WITH_3DES_EDE_CBC_SHA", "SslRsaWith3desEdeCbcSha", 197392, Boolean.class);
        // Bean names keep digit runs such as 128, 256 and 3des exactly as the defaultValue calls
        // below spell them, since those calls look the property up by that name.
        createProperty("TLS_RSA_WITH_AES_128_CBC_SHA", "TlsRsaWithAes128CbcSha", 197392, Boolean.class);
        createProperty("TLS_RSA_WITH_AES_256_CBC_SHA", "TlsRsaWithAes256CbcSha", 197392, Boolean.class);
        createProperty("TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA", "TlsEcdheRsaWithAes128CbcSha", 197392, Boolean.class);
        createProperty("TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA", "TlsEcdheRsaWithAes256CbcSha", 197392, Boolean.class);
        createProperty("TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA", "TlsEcdheEcdsaWithAes128CbcSha", 197392, Boolean.class);
        createProperty("TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA", "TlsEcdheEcdsaWithAes256CbcSha", 197392, Boolean.class);
        defaultValue("SslRsaWithNullMd5", Boolean.FALSE);
        defaultValue("SslRsaWithNullSha", Boolean.FALSE);
        defaultValue("SslRsaExportWithRc440Md5", Boolean.FALSE);
        defaultValue("SslRsaWithRc4128Md5", Boolean.FALSE);
        defaultValue("SslRsaWithRc4128Sha", Boolean.FALSE);
        defaultValue("SslRsaWithDesCbcSha", Boolean.FALSE);
        defaultValue("SslRsaWith3desEdeCbcSha", Boolean.FALSE);
        // From here the six TLS_ suites, RSA and ECDHE with AES in CBC mode, default to true, so a
        // document that omits one of these elements still reads it as true.
        defaultValue("TlsRsaWithAes128CbcSha", Boolean.TRUE);
        defaultValue("TlsRsaWithAes256CbcSha", Boolean.TRUE);
        defaultValue("TlsEcdheRsaWithAes128CbcSha", Boolean.TRUE);
        defaultValue("TlsEcdheRsaWithAes256CbcSha", Boolean.TRUE);
        defaultValue("TlsEcdheEcdsaWithAes128CbcSha", Boolean.TRUE);
        defaultValue("TlsEcdheEcdsaWithAes256CbcSha", Boolean.TRUE);
    }

    public void validate()
        throws ValidateException
    {
    }
}
