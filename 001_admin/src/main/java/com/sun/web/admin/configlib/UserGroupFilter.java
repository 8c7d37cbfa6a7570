package com.sun.web.admin.configlib;

import java.util.Locale;

/**
 * One condition of a user or group search: a field ("uid", "name", "email", ...), a match rule
 * and a value. Rules: 1 begins with, 2 ends with, 3 equals, 4 does not contain, 5 contains,
 * 6 sounds like. LdapDatabase turns the condition into an LDAP filter term; the file databases
 * test names with matchIt, ignoring case as a directory does.
 */
public class UserGroupFilter {

    private String field;
    private int matchRule;
    private String fieldValue;

    /** Matches every user. */
    public UserGroupFilter() {
        this("uid", 1, null);
    }

    /**
     * A null value matches everything: it becomes "begins with" the empty string, which an LDAP
     * filter writes as a presence test, (field=*).
     */
    public UserGroupFilter(String field, int matchRule, String fieldValue) {
        this.field = field;
        this.matchRule = matchRule;
        this.fieldValue = fieldValue;
        if (fieldValue == null) {
            this.matchRule = 1;
            this.fieldValue = "";
        }
    }

    public String getField() {
        return field;
    }

    public int getMatchRule() {
        return matchRule;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    /**
     * Tests a value of the field. A missing (null) value is taken as empty, so it matches only
     * "begins with" an empty value and "does not contain".
     */
    public boolean matchIt(String candidate) {
        String c = (candidate == null) ? "" : candidate.toLowerCase(Locale.ROOT);
        String v = fieldValue.toLowerCase(Locale.ROOT);
        switch (matchRule) {
            case 1:
                return c.startsWith(v);
            case 2:
                return c.endsWith(v);
            case 3:
                return c.equals(v);
            case 4:
                return !c.contains(v);
            case 5:
                return c.contains(v);
            case 6:
                return soundex(c).equals(soundex(v));
            default:
                return false;
        }
    }

    /** American Soundex code: the first letter and three digits, e.g. "robert" gives "r163". */
    private static String soundex(String s) {
        String codes = "01230120022455012623010202";
        StringBuilder out = new StringBuilder();
        char last = 0;
        for (int i = 0; i < s.length() && out.length() < 4; i++) {
            char ch = s.charAt(i);
            if (ch < 'a' || ch > 'z')
                continue;
            char code = codes.charAt(ch - 'a');
            if (out.length() == 0) {
                out.append(ch);
            } else if (code != '0' && code != last) {
                out.append(code);
            }
            // h and w do not separate two letters of the same code; vowels do.
            if (ch != 'h' && ch != 'w')
                last = code;
        }
        if (out.length() == 0)
            return "";
        while (out.length() < 4)
            out.append('0');
        return out.toString();
    }
}
