package com.sun.web.admin.configlib;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The directive syntax that obj.conf and magnus.conf share, read and written in Java. A
 * directive is a name and its parameters, e.g. NameTrans fn="pfx2dir" from="/a" dir="/b"; a
 * line that starts with blanks and a name=value pair continues the directive above it. obj.conf
 * groups directives into blocks: objects (&lt;Object name="default"&gt; ... &lt;/Object&gt;) and
 * conditions (&lt;If ...&gt;, &lt;Client ...&gt;). Comments and blank lines are kept, and the
 * file is written back in its own order.
 * <p>
 * A directive is addressed by its name (prefix, e.g. "Init" or "NameTrans"), its function (dir,
 * the value of fn; null for any) and a key value (pn; null for any): when pn is given, the
 * directive must have a parameter other than fn with that value, e.g. the uri prefix of a map.
 */
final class ConfFile {

    /** The stages of an object, in the order the server runs them. */
    private static final String[] STAGES = { "AuthTrans", "NameTrans", "PathCheck",
        "ObjectType", "Input", "Output", "Route", "Service", "AddLog", "Error" };

    /** A line of the file: a directive, a block, or a comment or blank line. */
    static final class Node {
        /** Directive name or block tag; null for a comment or blank line. */
        final String name;
        /** Block arguments, a directive's bare value (magnus.conf style) or the comment. */
        String text;
        /** A directive's parameters in their order; null for blocks and comments. */
        LinkedHashMap<String, String> params;
        /** A block's content; null for directives and comments. */
        List<Node> children;

        Node(String name, String text) {
            this.name = name;
            this.text = text;
        }

        boolean isDirective() {
            return name != null && children == null;
        }

        boolean isBlock() {
            return children != null;
        }
    }

    final String path;
    final Node root = block(null, null);
    /** Set by every change, cleared by save. */
    boolean changed;

    private ConfFile(String path) {
        this.path = path;
    }

    private static Node block(String tag, String args) {
        Node n = new Node(tag, args);
        n.children = new ArrayList<Node>();
        return n;
    }

    /** A new, empty file at path; written by the first save. */
    static ConfFile create(String path) {
        ConfFile f = new ConfFile(path);
        f.changed = true;
        return f;
    }

    /** The file at readPath, written to path by save (changed when the two differ). */
    static ConfFile read(String readPath, String path) throws ReadConfigException {
        String text;
        try {
            text = ConfigLibrary.readText(readPath);
        } catch (IOException e) {
            throw new ReadConfigException(readPath + ": " + e.getMessage());
        }
        ConfFile f = new ConfFile(path);
        f.parse(text, readPath);
        f.changed = !readPath.equals(path);
        return f;
    }

    private void parse(String text, String where) throws ReadConfigException {
        Deque<Node> open = new ArrayDeque<Node>();
        open.push(root);
        String[] lines = text.split("\r?\n", -1);
        int count = (lines.length > 0 && lines[lines.length - 1].length() == 0)
            ? lines.length - 1 : lines.length;
        for (int i = 0; i < count; i++) {
            String line = lines[i];
            String t = line.trim();
            List<Node> content = open.peek().children;
            if (t.length() == 0 || t.startsWith("#")) {
                content.add(new Node(null, line));
            } else if (t.startsWith("</")) {
                String tag = t.substring(2, t.endsWith(">") ? t.length() - 1 : t.length()).trim();
                if (open.size() == 1 || !open.peek().name.equalsIgnoreCase(tag)) {
                    throw new ReadConfigException(where + ":" + (i + 1) + ": unexpected " + t);
                }
                open.pop();
            } else if (t.startsWith("<")) {
                if (!t.endsWith(">")) {
                    throw new ReadConfigException(where + ":" + (i + 1) + ": unclosed tag " + t);
                }
                String inner = t.substring(1, t.length() - 1).trim();
                int sp = firstBlank(inner);
                Node b = block(inner.substring(0, sp), inner.substring(sp).trim());
                content.add(b);
                open.push(b);
            } else {
                Node last = content.isEmpty() ? null : content.get(content.size() - 1);
                int sp = firstBlank(t);
                if (Character.isWhitespace(line.charAt(0)) && last != null && last.isDirective()
                    && last.params != null && t.substring(0, sp).indexOf('=') > 0) {
                    parseParams(t, last.params);
                } else {
                    Node d = new Node(t.substring(0, sp), null);
                    String rest = t.substring(sp).trim();
                    int w = firstBlank(rest);
                    if (rest.length() > 0 && rest.substring(0, w).indexOf('=') < 0) {
                        d.text = rest;
                    } else {
                        d.params = new LinkedHashMap<String, String>();
                        parseParams(rest, d.params);
                    }
                    content.add(d);
                }
            }
        }
        if (open.size() > 1) {
            throw new ReadConfigException(where + ": <" + open.peek().name + "> is not closed");
        }
    }

    private static int firstBlank(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (Character.isWhitespace(s.charAt(i))) {
                return i;
            }
        }
        return s.length();
    }

    /**
     * Reads name=value and name="value" pairs; \" stands for a quote inside a quoted value, and
     * backslashes right before a quote (or the closing one) are doubled.
     */
    static void parseParams(String s, Map<String, String> into) {
        int i = 0;
        int n = s.length();
        while (i < n) {
            while (i < n && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            int start = i;
            while (i < n && s.charAt(i) != '=' && !Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            if (i == start) {
                break;
            }
            String name = s.substring(start, i);
            StringBuilder value = new StringBuilder();
            if (i < n && s.charAt(i) == '=') {
                i++;
                if (i < n && s.charAt(i) == '"') {
                    for (i++; i < n && s.charAt(i) != '"'; i++) {
                        int e = i;
                        while (e < n && s.charAt(e) == '\\') {
                            e++;
                        }
                        if (e > i && e < n && s.charAt(e) == '"') {
                            value.append(s, i, i + (e - i) / 2);
                            if ((e - i) % 2 == 0) {
                                i = e - 1;
                                continue;
                            }
                            i = e;
                        }
                        value.append(s.charAt(i));
                    }
                    i++;
                } else {
                    while (i < n && !Character.isWhitespace(s.charAt(i))) {
                        value.append(s.charAt(i++));
                    }
                }
            }
            into.put(name, value.toString());
        }
    }

    /** The file's text, as save writes it. */
    String text() {
        StringBuilder sb = new StringBuilder();
        write(sb, root);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Node block) {
        for (Node n : block.children) {
            if (n.name == null) {
                sb.append(n.text);
            } else if (n.isBlock()) {
                sb.append('<').append(n.name);
                if (n.text.length() > 0) {
                    sb.append(' ').append(n.text);
                }
                sb.append(">\n");
                write(sb, n);
                sb.append("</").append(n.name).append('>');
            } else {
                sb.append(n.name);
                if (n.text != null) {
                    sb.append(' ').append(n.text);
                } else {
                    for (Map.Entry<String, String> p : n.params.entrySet()) {
                        sb.append(' ').append(p.getKey()).append("=\"")
                            .append(p.getValue().replaceAll("(\\\\*)\"", "$1$1\\\\\"")
                                .replaceAll("(\\\\+)$", "$1$1")).append('"');
                    }
                }
            }
            sb.append('\n');
        }
    }

    /** Writes the file when it changed; true when it was written. */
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

    /** The object whose attr (name or ppath) has value, or null. */
    Node findObject(String attr, String value) {
        for (Node n : root.children) {
            if (n.isBlock() && n.name.equalsIgnoreCase("Object")) {
                Map<String, String> args = new LinkedHashMap<String, String>();
                parseParams(n.text, args);
                if (value.equals(args.get(attr))) {
                    return n;
                }
            }
        }
        return null;
    }

    /** Adds an empty object at the end of the file. */
    Node addObject(String attr, String value) {
        Node b = block("Object", attr + "=\"" + value + "\"");
        root.children.add(b);
        changed = true;
        return b;
    }

    void removeObject(Node object) {
        root.children.remove(object);
        changed = true;
    }

    /** The first directive of block that matches, or null. */
    static Node find(Node block, String prefix, String dir, String pn) {
        for (Node n : block.children) {
            if (n.isDirective() && n.name.equalsIgnoreCase(prefix) && n.params != null
                && (dir == null || dir.equals(n.params.get("fn")))
                && (pn == null || hasValue(n, pn))) {
                return n;
            }
        }
        return null;
    }

    private static boolean hasValue(Node d, String pn) {
        for (Map.Entry<String, String> p : d.params.entrySet()) {
            if (!p.getKey().equals("fn") && p.getValue().equals(pn)) {
                return true;
            }
        }
        return false;
    }

    private static Node get(Node block, String prefix, String dir, String pn)
        throws DirectiveNotFoundException {
        Node d = find(block, prefix, dir, pn);
        if (d == null) {
            throw new DirectiveNotFoundException(prefix + " fn=" + dir
                + (pn == null ? "" : " " + pn));
        }
        return d;
    }

    /** The values of the named parameters (null where one is missing). */
    static String[] getProperties(Node block, String prefix, String dir, String pn,
        String[] names) throws DirectiveNotFoundException {
        Node d = get(block, prefix, dir, pn);
        String[] values = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            values[i] = d.params.get(names[i]);
        }
        return values;
    }

    /** Every parameter but fn, as name=value. */
    static String[] getAllProperties(Node block, String prefix, String dir, String pn)
        throws DirectiveNotFoundException {
        Node d = get(block, prefix, dir, pn);
        List<String> all = new ArrayList<String>();
        for (Map.Entry<String, String> p : d.params.entrySet()) {
            if (!p.getKey().equals("fn")) {
                all.add(p.getKey() + "=" + p.getValue());
            }
        }
        return all.toArray(new String[0]);
    }

    /**
     * Adds prefix fn="dir" with the named parameters (null values left out) after the last
     * directive of the same name, or else before the first directive of a later stage.
     */
    void createDirective(Node block, String prefix, String dir, String pn, String[] names,
        String[] values) throws DirectiveAlreadyExistsException {
        if (find(block, prefix, dir, pn) != null) {
            throw new DirectiveAlreadyExistsException(prefix + " fn=" + dir
                + (pn == null ? "" : " " + pn));
        }
        Node d = new Node(prefix, null);
        d.params = new LinkedHashMap<String, String>();
        if (dir != null) {
            d.params.put("fn", dir);
        }
        for (int i = 0; names != null && i < names.length; i++) {
            if (values[i] != null) {
                d.params.put(names[i], values[i]);
            }
        }
        block.children.add(insertAt(block.children, prefix), d);
        changed = true;
    }

    private static int insertAt(List<Node> content, String name) {
        int stage = stage(name);
        int at = -1;
        for (int i = 0; i < content.size(); i++) {
            Node n = content.get(i);
            if (!n.isDirective()) {
                continue;
            }
            if (n.name.equalsIgnoreCase(name)) {
                at = i + 1;
            } else if (at < 0 && stage >= 0 && stage(n.name) > stage) {
                return i;
            }
        }
        return at >= 0 ? at : content.size();
    }

    private static int stage(String name) {
        for (int i = 0; i < STAGES.length; i++) {
            if (STAGES[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    void deleteDirective(Node block, String prefix, String dir, String pn)
        throws DirectiveNotFoundException {
        block.children.remove(get(block, prefix, dir, pn));
        changed = true;
    }

    /** The If block of object whose expression is cond; made at the object's end with create. */
    Node condition(Node object, String cond, boolean create) {
        for (Node n : object.children) {
            if (n.isBlock() && n.name.equalsIgnoreCase("If") && n.text.equals(cond)) {
                return n;
            }
        }
        if (!create) {
            return null;
        }
        Node b = block("If", cond);
        object.children.add(b);
        changed = true;
        return b;
    }

    /** The directives prefix of block whose parameters hold every entry of match. */
    static List<Node> findAll(Node block, String prefix, Map<String, String> match) {
        List<Node> found = new ArrayList<Node>();
        for (Node n : block.children) {
            if (n.isDirective() && n.name.equalsIgnoreCase(prefix) && n.params != null
                && n.params.entrySet().containsAll(match.entrySet())) {
                found.add(n);
            }
        }
        return found;
    }

    /** Adds prefix with params where createDirective puts a new directive. */
    void addDirective(Node block, String prefix, Map<String, String> params) {
        Node d = new Node(prefix, null);
        d.params = new LinkedHashMap<String, String>(params);
        block.children.add(insertAt(block.children, prefix), d);
        changed = true;
    }

    /** True when block holds a directive or another block. */
    static boolean hasContent(Node block) {
        for (Node n : block.children) {
            if (n.name != null) {
                return true;
            }
        }
        return false;
    }
}
