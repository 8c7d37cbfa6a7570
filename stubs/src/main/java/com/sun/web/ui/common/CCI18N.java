// Stand-in for the web UI component library (com.sun.web.ui): messages of a resource bundle in
// the request's locale; a missing key yields the key itself.
package com.sun.web.ui.common;

import com.iplanet.jato.RequestContext;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import javax.servlet.ServletRequest;

public class CCI18N {
    private final ResourceBundle bundle;

    public CCI18N(RequestContext rc, String baseName) {
        bundle = ResourceBundle.getBundle(baseName, getTagsLocale(rc == null ? null : rc.getRequest()),
            Thread.currentThread().getContextClassLoader());
    }

    public String getMessage(String key) {
        try {
            return bundle.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    public String getMessage(String key, Object[] args) {
        String msg = getMessage(key);
        return args == null ? msg : MessageFormat.format(msg, args);
    }

    public ResourceBundle getResourceBundle() {
        return bundle;
    }

    public static Locale getTagsLocale(ServletRequest r) {
        return r == null || r.getLocale() == null ? Locale.getDefault() : r.getLocale();
    }
}
