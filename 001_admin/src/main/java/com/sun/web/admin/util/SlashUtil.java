package com.sun.web.admin.util;

/**
 * Normalises the slashes of a path.
 */
public final class SlashUtil {

    private SlashUtil() {
    }

    /** Backslashes become slashes, runs of slashes one slash, and a trailing slash is dropped. */
    public static String de_slashes(String path) {
        if (path == null) {
            return null;
        }
        String s = path.replace('\\', '/').replaceAll("/{2,}", "/");
        return (s.length() > 1 && s.endsWith("/")) ? s.substring(0, s.length() - 1) : s;
    }
}
