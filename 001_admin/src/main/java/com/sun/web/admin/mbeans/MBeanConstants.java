package com.sun.web.admin.mbeans;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Constants the task beans share.
 */
public final class MBeanConstants {

    private MBeanConstants() {
    }

    /** A virtual server's own obj.conf is named after it: "vs1" gives "vs1-obj.conf". */
    public static final String OBJCONF_SUFFIX = "-obj.conf";

    /** A virtual server's own MIME types file: "vs1" gives "vs1-mime.types". */
    public static final String MIMETYPES_SUFFIX = "-mime.types";

    /** The option that names the MIME type a FastCGI directive applies to. */
    public static final String MIME_TYPE = "mime-type";

    /** FastCGI options that only Unix servers take. */
    public static final String[] FASTCGI_UNIX_PROPS = { "user", "group", "chroot", "nice" };

    /** FastCGI options that take a list of values. */
    public static final String[] FASTCGI_MULTI_VALUED_PROPS = { "app-args", "app-env" };

    /** Lengths of policyref=" and CP=" in the P3P header that ContentManagementTaskBean writes. */
    public static final int POLICY_REF_LEN = "policyref=\"".length();
    public static final int COMPACT_POLICY_LEN = "CP=\"".length();

    /**
     * The request details a reverse proxy forwards to the origin server, each under the header
     * it uses by default. A key p has the directives forward-p (forwarded under another header)
     * and block-p (not forwarded) in ObjMagnusRegistry.
     */
    public static final Map<String, String> REVERSE_PROXY_HEADER_MAP;

    static {
        Map<String, String> m = new LinkedHashMap<String, String>();
        m.put("auth-cert", "Proxy-auth-cert");
        m.put("cipher", "Proxy-cipher");
        m.put("ip", "Proxy-ip");
        m.put("issuer-dn", "Proxy-issuer-dn");
        m.put("jroute", "Proxy-jroute");
        m.put("keysize", "Proxy-keysize");
        m.put("proxy-agent", "Proxy-agent");
        m.put("proxy-auth", "Proxy-authorization");
        m.put("secret-keysize", "Proxy-secret-keysize");
        m.put("ssl-id", "Proxy-ssl-id");
        m.put("user-dn", "Proxy-user-dn");
        m.put("via", "Via");
        REVERSE_PROXY_HEADER_MAP = Collections.unmodifiableMap(m);
    }
}
