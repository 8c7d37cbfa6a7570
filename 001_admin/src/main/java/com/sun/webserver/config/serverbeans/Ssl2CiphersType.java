/*
 * Holds one Boolean property per cipher suite, six in all, each keyed in XML by the suite's own
 * name and in the bean by a camel-case name; there are no accessors of its own, and validate never
 * throws.
 */
package com.sun.webserver.config.serverbeans;

import java.util.Vector;

import com.sun.webserver.config.ConfigBean;

import org.netbeans.modules.schema2beans.ValidateException;

/** The <ssl2-ciphers> element of server.xml. */
public class Ssl2CiphersType extends ConfigBean
{
    static Vector comparators = new Vector();

    public Ssl2CiphersType()
    {
        super(comparators, RUNTIME_VERSION);
        // one Boolean element per cipher suite; SSL2 and the weak SSL3 suites are off by default
        initPropertyTables(6);
        // Element names keep the suite spelling, underscores and capitals included, because that
        // first argument is what appears in the document.
        createProperty("SSL_RC4_128_WITH_MD5", "SslRc4128WithMd5", 197392, Boolean.class);
        createProperty("SSL_RC4_128_EXPORT40_WITH_MD5", "SslRc4128Export40WithMd5", 197392, Boolean.class);
        createProperty("SSL_RC2_128_CBC_WITH_MD5", "SslRc2128CbcWithMd5", 197392, Boolean.class);
        createProperty("SSL_RC2_128_CBC_EXPORT40_WITH_MD5", "SslRc2128CbcExport40WithMd5", 197392, Boolean.class);
        createProperty("SSL_DES_64_CBC_WITH_MD5", "SslDes64CbcWithMd5", 197392, Boolean.class);
        createProperty("SSL_DES_192_EDE3_CBC_WITH_MD5", "SslDes192Ede3CbcWithMd5", 197392, Boolean.class);
        // defaultValue is keyed by the bean name given second to createProperty, not by the suite
        // name used in the XML.
        defaultValue("SslRc4128WithMd5", Boolean.FALSE);
        defaultValue("SslRc4128Export40WithMd5", Boolean.FALSE);
        defaultValue("SslRc2128CbcWithMd5", Boolean.FALSE);
        defaultValue("SslRc2128CbcExport40WithMd5", Boolean.FALSE);
        defaultValue("SslDes64CbcWithMd5", Boolean.FALSE);
        defaultValue("SslDes192Ede3CbcWithMd5", Boolean.FALSE);
    }

    public void validate()
        throws ValidateException
    {
    }
}
