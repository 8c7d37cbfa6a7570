package com.sun.web.admin.mbeans;

import com.sun.web.admin.util.ServerVersion;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The product data the administration GUI adds to the address of its news link.
 */
public class RegistrationMBean extends BaseAdminMBean {

    /** URL parameters: the product version and the operating system and architecture. */
    public String getProductDataString() throws UnsupportedEncodingException {
        return "version=" + URLEncoder.encode(ServerVersion.getServerVersionStr(), "UTF-8")
            + "&os=" + URLEncoder.encode(System.getProperty("os.name"), "UTF-8")
            + "&arch=" + URLEncoder.encode(System.getProperty("os.arch"), "UTF-8");
    }
}
