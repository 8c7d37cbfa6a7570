package com.sun.web.admin.configlib;

import com.sun.web.admin.exceptions.AdminException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An ACL file: a version line and named ACLs, each a list of statements ending in ';':
 * <pre>
 * version 3.0;
 * acl "uri=/docs";
 * authenticate (user, group) { database = "default"; method = "basic"; };
 * deny (all) user = "anyone";
 * allow absolute (read, list) user = "joe" or group = "staff";
 * deny with uri = "/denied.html";
 * </pre>
 * '#' starts a comment that runs to the end of its line. Comments are not written back.
 */
final class AclText {

    private static final Pattern AUTHENTICATE =
        Pattern.compile("authenticate\\s*\\((.*?)\\)\\s*\\{(.*)\\}", Pattern.DOTALL);
    private static final Pattern RESPONSE =
        Pattern.compile("deny\\s+with\\s+([^\\s=]+)\\s*=\\s*(.*)", Pattern.DOTALL);
    private static final Pattern ACE =
        Pattern.compile("(allow|deny)\\s+(absolute\\s+)?\\((.*?)\\)\\s*(.*)", Pattern.DOTALL);

    private static final class Acl {
        final String name;
        final List<String> statements = new ArrayList<String>();

        Acl(String name) {
            this.name = name;
        }
    }

    private final String path;
    private String version = "3.0";
    private final List<Acl> acls = new ArrayList<Acl>();
    private boolean changed;

    private AclText(String path) {
        this.path = path;
    }

    static AclText create(String path) {
        AclText a = new AclText(path);
        a.changed = true;
        return a;
    }

    /** The ACL file at readPath, written to path by save. */
    static AclText read(String readPath, String path) throws ReadConfigException {
        AclText a = new AclText(path);
        try {
            a.parse(ConfigLibrary.readText(readPath), a.acls);
        } catch (IOException e) {
            throw new ReadConfigException(readPath + ": " + e.getMessage());
        } catch (AdminException e) {
            throw new ReadConfigException(readPath + ": " + e.getMessage());
        }
        a.changed = !readPath.equals(path);
        return a;
    }

    /** Splits text into statements and adds its ACLs to into. */
    private void parse(String text, List<Acl> into) throws AdminException {
        Acl current = null;
        for (String s : statements(text)) {
            if (s.startsWith("version ")) {
                version = s.substring(8).trim();
            } else if (s.startsWith("acl ")) {
                current = new Acl(unquote(s.substring(4)));
                into.add(current);
            } else if (current == null) {
                throw new AdminException(83, "configlib.aclfile.statement_outside_acl",
                    new Object[] { s });
            } else {
                current.statements.add(s);
            }
        }
    }

    /** The statements of text, without comments, ';' and surrounding blanks. */
    private static List<String> statements(String text) {
        List<String> list = new ArrayList<String>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        int braces = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!quoted && c == '#') {
                while (i + 1 < text.length() && text.charAt(i + 1) != '\n') {
                    i++;
                }
                continue;
            }
            if (c == '"') {
                quoted = !quoted;
            } else if (!quoted && c == '{') {
                braces++;
            } else if (!quoted && c == '}') {
                braces--;
            } else if (!quoted && braces == 0 && c == ';') {
                if (cur.toString().trim().length() > 0) {
                    list.add(cur.toString().trim());
                }
                cur.setLength(0);
                continue;
            }
            cur.append(c);
        }
        if (cur.toString().trim().length() > 0) {
            list.add(cur.toString().trim());
        }
        return list;
    }

    private static String unquote(String s) {
        s = s.trim();
        return (s.length() > 1 && s.startsWith("\"") && s.endsWith("\""))
            ? s.substring(1, s.length() - 1) : s;
    }

    private Acl find(String name) {
        for (Acl acl : acls) {
            if (acl.name.equals(name)) {
                return acl;
            }
        }
        return null;
    }

    /** Puts each ACL of text in place of the one of the same name, or at the end. */
    void setAcls(String text) throws AdminException {
        List<Acl> given = new ArrayList<Acl>();
        parse(text, given);
        if (given.isEmpty()) {
            throw new AdminException(17, "configlib.aclfile.no_acl_given");
        }
        for (Acl acl : given) {
            for (String s : acl.statements) {
                if (!AUTHENTICATE.matcher(s).matches() && !RESPONSE.matcher(s).matches()
                    && !ACE.matcher(s).matches()) {
                    throw new AdminException(83, "configlib.aclfile.invalid_statement",
                        new Object[] { acl.name, s });
                }
            }
            Acl old = find(acl.name);
            if (old != null) {
                acls.set(acls.indexOf(old), acl);
            } else {
                acls.add(acl);
            }
        }
        changed = true;
    }

    void delete(String name) {
        Acl acl = find(name);
        if (acl != null) {
            acls.remove(acl);
            changed = true;
        }
    }

    String[] names() {
        String[] names = new String[acls.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = acls.get(i).name;
        }
        return names;
    }

    private static void append(StringBuilder sb, Acl acl) {
        sb.append("acl \"").append(acl.name).append("\";\n");
        for (String s : acl.statements) {
            sb.append(s).append(";\n");
        }
    }

    /** The named ACL with the version line, as setAcl takes it; null when there is none. */
    String getAcl(String name) {
        Acl acl = find(name);
        if (acl == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder("version ").append(version).append(";\n");
        append(sb, acl);
        return sb.toString();
    }

    /** The whole file. */
    String text() {
        StringBuilder sb = new StringBuilder("version ").append(version).append(";\n");
        for (Acl acl : acls) {
            append(sb, acl);
        }
        return sb.toString();
    }

    /**
     * The named ACL taken apart into "keyword value;" statements, the form the GUI's AclParser
     * reads: "version 3.0;name default;type authenticate;attrs user, group;exprs prompt = "x";
     * type allow;absolute false;rights read, list;exprs user = "anyone";" and, for a
     * "deny with", "type response;attrs uri "/denied.html";". Null when there is none.
     */
    String getParsedAcl(String name) {
        Acl acl = find(name);
        if (acl == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("version ").append(version).append(";name ").append(acl.name).append(';');
        for (String s : acl.statements) {
            Matcher m;
            if ((m = AUTHENTICATE.matcher(s)).matches()) {
                sb.append("type authenticate;attrs ").append(m.group(1).trim())
                    .append(";exprs ").append(oneLine(m.group(2).replace(';', ' '))).append(';');
            } else if ((m = RESPONSE.matcher(s)).matches()) {
                sb.append("type response;attrs ").append(m.group(1)).append(' ')
                    .append(m.group(2).trim()).append(';');
            } else if ((m = ACE.matcher(s)).matches()) {
                sb.append("type ").append(m.group(1)).append(";absolute ")
                    .append(m.group(2) != null).append(";rights ").append(m.group(3).trim())
                    .append(";exprs ").append(oneLine(m.group(4))).append(';');
            }
        }
        return sb.toString();
    }

    private static String oneLine(String s) {
        return s.replaceAll("\\s+", " ").trim();
    }

    boolean save() throws SaveConfigException {
        if (!changed) {
            return false;
        }
        try {
            ConfigLibrary.writeText(path, text());
        } catch (IOException e) {
            throw new SaveConfigException(path + ": " + e.getMessage());
        }
        changed = false;
        return true;
    }
}
