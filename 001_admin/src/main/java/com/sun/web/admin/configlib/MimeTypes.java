package com.sun.web.admin.configlib;

import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A MIME types file: one mapping a line, written as name=value attributes, e.g.
 * "type=text/html exts=htm,html". The category of a line is its type (1), enc (2) or lang (3)
 * attribute, its value the name of the mapping; exts holds the file extensions. Lines starting
 * with '#' are comments. Changes are written by save.
 */
public class MimeTypes extends ConfigFileBase {

    private static final String[] CATEGORIES = { null, "type", "enc", "lang" };
    private static final String EXTS = "exts";

    /** Each line: its attributes, or null for a comment or blank line kept in text. */
    private final List<Map<String, String>> lines = new ArrayList<Map<String, String>>();
    private final List<String> text = new ArrayList<String>();
    private boolean changed;

    MimeTypes() {
    }

    private MimeTypes(String path) {
        _pathUrl = path;
        setTimeStamp();
    }

    ConfigFileBase get(String path, HashMap map) throws AdminException {
        return load(path, path, "configlib.configuration.read_failed");
    }

    ConfigFileBase copy(String fromPath, String toPath) throws AdminException {
        return load(fromPath, toPath, "configlib.configuration.copy_failed");
    }

    private ConfigFileBase load(String readPath, String path, String key)
        throws AdminException {
        MimeTypes mt = new MimeTypes(path);
        try {
            for (String line : ConfigLibrary.readText(readPath).split("\r?\n")) {
                String t = line.trim();
                Map<String, String> attrs = null;
                if (t.length() > 0 && !t.startsWith("#")) {
                    attrs = new LinkedHashMap<String, String>();
                    ConfFile.parseParams(t, attrs);
                }
                mt.lines.add(attrs);
                mt.text.add(line);
            }
        } catch (IOException e) {
            Util.logit(e);
            throw new AdminException(36, key, new Object[] { readPath });
        }
        mt.changed = !readPath.equals(path);
        return mt;
    }

    ConfigFileBase create(String path) throws AdminException {
        MimeTypes mt = new MimeTypes(path);
        mt.changed = true;
        return mt;
    }

    boolean save() throws AdminException {
        if (!changed) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            Map<String, String> attrs = lines.get(i);
            if (attrs == null) {
                sb.append(text.get(i));
            } else {
                String sep = "";
                for (Map.Entry<String, String> a : attrs.entrySet()) {
                    sb.append(sep).append(a.getKey()).append('=').append(a.getValue());
                    sep = " ";
                }
            }
            sb.append('\n');
        }
        try {
            ConfigLibrary.writeText(_pathUrl, sb.toString());
        } catch (IOException e) {
            Util.logit(e);
            throw new AdminException(35, "configlib.configuration.save_failed",
                new Object[] { _pathUrl });
        }
        changed = false;
        setTimeStamp();
        return true;
    }

    private static String category(int category) throws AdminException {
        if (category < 1 || category >= CATEGORIES.length) {
            throw new AdminException(17, "configlib.mimetypes.invalid_category",
                new Object[] { category });
        }
        return CATEGORIES[category];
    }

    /** The first attribute of a line that names a category, or null. */
    private static String categoryOf(Map<String, String> attrs) {
        for (String a : attrs.keySet()) {
            if (a.equals("type") || a.equals("enc") || a.equals("lang")) {
                return a;
            }
        }
        return null;
    }

    private int find(int category, String name) throws AdminException {
        String cat = category(category);
        for (int i = 0; i < lines.size(); i++) {
            Map<String, String> attrs = lines.get(i);
            if (attrs != null && cat.equals(categoryOf(attrs)) && name.equals(attrs.get(cat))) {
                return i;
            }
        }
        return -1;
    }

    /** The extensions of the mapping, or null when there is none. */
    public String getMimeType(int category, String name) throws AdminException {
        int i = find(category, name);
        return i < 0 ? null : lines.get(i).get(EXTS);
    }

    /**
     * Changes the mapping oldName of oldCategory into newName of newCategory with the
     * extensions value, in its place and keeping its other attributes; a mapping that is not
     * there yet is added at the end.
     */
    public void setMimeType(int oldCategory, int newCategory, String oldName, String newName,
        String value) throws AdminException {
        int i = find(oldCategory, oldName);
        Map<String, String> attrs = new LinkedHashMap<String, String>();
        attrs.put(category(newCategory), newName);
        if (i >= 0) {
            String oldCat = category(oldCategory);
            for (Map.Entry<String, String> a : lines.get(i).entrySet()) {
                if (!a.getKey().equals(oldCat)) {
                    attrs.put(a.getKey(), a.getValue());
                }
            }
        }
        attrs.put(EXTS, value);
        if (i < 0) {
            lines.add(attrs);
            text.add(null);
        } else {
            lines.set(i, attrs);
        }
        changed = true;
    }

    public void deleteMimeType(int category, String name) throws AdminException {
        int i = find(category, name);
        if (i >= 0) {
            lines.remove(i);
            text.remove(i);
            changed = true;
        }
    }

    /** Name to extensions of every mapping of the category. */
    public HashMap getMimeMap(int category) throws AdminException {
        String cat = category(category);
        HashMap<String, String> map = new HashMap<String, String>();
        for (Map<String, String> attrs : lines) {
            if (attrs != null && cat.equals(categoryOf(attrs))) {
                map.put(attrs.get(cat), attrs.get(EXTS));
            }
        }
        return map;
    }
}
