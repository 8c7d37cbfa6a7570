/*
 * Escapes text for HTML in two ways: the five markup characters of each string argument become
 * references, and escapeNonAscii writes each character above U+007F as a decimal reference.
 * unescape turns decimal references back into characters. Named ones such as &amp; stay as
 * written, so only escapeNonAscii's output and &#39; are undone.
 */
package com.sun.web.admin.util;

/**
 * Escapes text for HTML.
 */
public final class HtmlEscapeUtil {

    private HtmlEscapeUtil() {
    }

    /** A copy of args whose strings have &amp;, &lt;, &gt;, &quot; and ' escaped. */
    public static Object[] escape(Object[] args) {
        if (args == null) {
            return null;
        }
        Object[] escaped = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            // Non-strings and null elements (instanceof is false for null) are put into the new
            // array as they are; args itself is left unchanged.
            escaped[i] = (args[i] instanceof String) ? escape((String) args[i]) : args[i];
        }
        return escaped;
    }

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&#39;"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Each character outside ASCII as a numeric character reference. */
    public static String escapeNonAscii(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            // codePointAt reads a surrogate pair as one code point, and the extra increment skips
            // its low half. So U+1F600 becomes the single reference &#128512; rather than two.
            int cp = s.codePointAt(i);
            if (cp > 0x7f) {
                sb.append("&#").append(cp).append(';');
                i += Character.charCount(cp) - 1;
            } else {
                sb.append((char) cp);
            }
        }
        return sb.toString();
    }

    /** Numeric character references back to their characters. */
    public static String unescape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        int i = 0;
        while (i < s.length()) {
            int end;
            // end must lie past i + 2, so "&#;" stays as text. For "&#233;x", i = 0 and end = 5,
            // so "233" is parsed to é and i moves to 6.
            if (s.startsWith("&#", i) && (end = s.indexOf(';', i)) > i + 2) {
                try {
                    sb.appendCodePoint(Integer.parseInt(s.substring(i + 2, end)));
                    i = end + 1;
                    continue;
                } catch (IllegalArgumentException e) {
                    // not a reference: keep the text
                }
            }
            sb.append(s.charAt(i++));
        }
        return sb.toString();
    }
}
