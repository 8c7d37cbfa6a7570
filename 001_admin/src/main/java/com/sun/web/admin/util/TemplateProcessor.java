package com.sun.web.admin.util;

import java.util.Map;

/**
 * Replaces the tokens of a text, each its name between a start and an end mark, with their
 * values.
 */
public class TemplateProcessor {

    private final String _start;
    private final String _end;

    public TemplateProcessor(String tokenStart, String tokenEnd) {
        _start = tokenStart;
        _end = tokenEnd;
    }

    /** The text with each token that tokens names replaced; other tokens stay as they are. */
    public String applyTokenValues(String text, Map tokens) {
        StringBuilder sb = new StringBuilder();
        int pos = 0;
        int s;
        while ((s = text.indexOf(_start, pos)) >= 0) {
            int e = text.indexOf(_end, s + _start.length());
            if (e < 0) {
                break;
            }
            Object value = tokens.get(text.substring(s + _start.length(), e));
            sb.append(text, pos, s);
            sb.append(value != null ? value.toString() : text.substring(s, e + _end.length()));
            pos = e + _end.length();
        }
        return sb.append(text.substring(pos)).toString();
    }
}
