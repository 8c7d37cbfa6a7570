// Stand-in for the web UI component library (com.sun.web.ui): system helpers.
package com.sun.web.ui.common;

public class CCSystem {
    /** True for a URL relative to the current page: no scheme, no host, no script. */
    public static boolean checkRelativeUrl(String url) {
        if (url == null) {
            return false;
        }
        String u = url.trim();
        int colon = u.indexOf(':');
        int slash = u.indexOf('/');
        return !u.startsWith("/") && !u.startsWith("\\") && (colon < 0 || (slash >= 0 && slash < colon));
    }
}
