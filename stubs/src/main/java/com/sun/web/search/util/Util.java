/*
 * Stand-in for the web server's search engine (com.sun.web.search): its helpers.
 */
package com.sun.web.search.util;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;

public final class Util {
    private Util() {
    }

    /** Whether documents can be read in the named character encoding. */
    public static boolean isValidEncoding(String charset) {
        try {
            return Charset.isSupported(charset);
        } catch (IllegalCharsetNameException e) {
            return false;
        }
    }
}
