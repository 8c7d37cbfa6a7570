package com.sun.web.admin.configlib;

import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The obj.conf file of virtual servers: objects, each addressed by an attribute (name or ppath)
 * and its value, holding directives in the syntax magnus.conf shares (see ConfFile for how a
 * directive is addressed by prefix, dir and pn). Read and written in Java; changes are written
 * by save.
 */
public class ObjConf extends ConfigFileBase {

    private ConfFile file;

    ObjConf() {
    }

    private ObjConf(String path) {
        _pathUrl = path;
        setTimeStamp();
    }

    /** A header or parameter name: the characters of an HTTP token. */
    public static boolean isValidName(String name) {
        if (name == null || name.length() == 0) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c <= ' ' || c >= 127 || "()<>@,;:\\\"/[]?={}".indexOf(c) >= 0) {
                return false;
            }
        }
        return true;
    }

    ConfigFileBase get(String path, HashMap map) throws AdminException {
        return load(path, path, "configlib.configuration.read_failed");
    }

    ConfigFileBase copy(String fromPath, String toPath) throws AdminException {
        return load(fromPath, toPath, "configlib.configuration.copy_failed");
    }

    private ConfigFileBase load(String readPath, String path, String key)
        throws AdminException {
        ObjConf oc = new ObjConf(path);
        try {
            oc.file = ConfFile.read(readPath, path);
        } catch (ReadConfigException e) {
            Util.logit(e);
            throw new AdminException(36, key, new Object[] { readPath });
        }
        return oc;
    }

    ConfigFileBase create(String path) throws AdminException {
        ObjConf oc = new ObjConf(path);
        oc.file = ConfFile.create(path);
        return oc;
    }

    boolean save() throws AdminException {
        try {
            boolean written = file.save();
            setTimeStamp();
            return written;
        } catch (SaveConfigException e) {
            Util.logit(e);
            throw new AdminException(35, "configlib.configuration.save_failed",
                new Object[] { _pathUrl });
        }
    }

    /** Adds an empty object at the end of the file, e.g. addObject("name", "cgi"). */
    public void addObject(String attr, String value) throws DirectiveAlreadyExistsException {
        if (file.findObject(attr, value) != null) {
            throw new DirectiveAlreadyExistsException(attr + "=" + value);
        }
        file.addObject(attr, value);
    }

    public void deleteObject(String attr, String value) throws DirectiveNotFoundException {
        file.removeObject(object(attr, value));
    }

    private ConfFile.Node object(String attr, String value) throws DirectiveNotFoundException {
        ConfFile.Node object = file.findObject(attr, value);
        if (object == null) {
            throw new DirectiveNotFoundException(attr + "=" + value);
        }
        return object;
    }

    /** The values of the parameters names of the directive, null for a missing one. */
    public String[] getDirectiveProperties(String attr, String value, String prefix, String dir,
        String pn, String[] names) throws DirectiveNotFoundException {
        return ConfFile.getProperties(object(attr, value), prefix, dir, pn, names);
    }

    /** Every parameter of the directive but fn, as name=value. */
    public String[] getDirectiveAllProperties(String attr, String value, String prefix,
        String dir, String pn) throws DirectiveNotFoundException {
        return ConfFile.getAllProperties(object(attr, value), prefix, dir, pn);
    }

    /**
     * Adds the directive to the object; with createBase a missing object is made first,
     * without it a missing object is not found.
     */
    public void createDirective(String attr, String value, String prefix, String dir, String pn,
        String[] names, String[] values, boolean createBase)
        throws DirectiveAlreadyExistsException, DirectiveNotFoundException {
        ConfFile.Node object = file.findObject(attr, value);
        if (object == null && createBase) {
            object = file.addObject(attr, value);
        }
        if (object == null) {
            throw new DirectiveNotFoundException(attr + "=" + value);
        }
        file.createDirective(object, prefix, dir, pn, names, values);
    }

    /** Deletes the directive; with deleteBase the object goes too once nothing is left in it. */
    public void deleteDirective(String attr, String value, String prefix, String dir, String pn,
        boolean deleteBase) throws DirectiveNotFoundException {
        ConfFile.Node object = object(attr, value);
        file.deleteDirective(object, prefix, dir, pn);
        if (deleteBase && !ConfFile.hasContent(object)) {
            file.removeObject(object);
        }
    }

    /** The expressions of the object's If blocks, in file order. */
    public List<String> getConditions(String attr, String value)
        throws DirectiveNotFoundException {
        List<String> conds = new ArrayList<String>();
        for (ConfFile.Node n : object(attr, value).children) {
            if (n.isBlock() && n.name.equalsIgnoreCase("If")) {
                conds.add(n.text);
            }
        }
        return conds;
    }

    /**
     * Copies of the parameters (fn included) of the directives prefix of the object, inside its
     * block &lt;If cond&gt; when cond is given, whose parameters hold every entry of match.
     */
    public List<Map<String, String>> findDirectives(String attr, String value, String cond,
        String prefix, Map<String, String> match) throws DirectiveNotFoundException {
        List<Map<String, String>> found = new ArrayList<Map<String, String>>();
        ConfFile.Node block = block(object(attr, value), cond, false);
        if (block != null) {
            for (ConfFile.Node d : ConfFile.findAll(block, prefix, match)) {
                found.add(new LinkedHashMap<String, String>(d.params));
            }
        }
        return found;
    }

    private ConfFile.Node block(ConfFile.Node object, String cond, boolean create) {
        return cond == null ? object : file.condition(object, cond, create);
    }

    private ConfFile.Node first(ConfFile.Node block, String prefix, Map<String, String> match)
        throws DirectiveNotFoundException {
        List<ConfFile.Node> found = block == null ? new ArrayList<ConfFile.Node>()
            : ConfFile.findAll(block, prefix, match);
        if (found.isEmpty()) {
            throw new DirectiveNotFoundException(prefix + " " + match);
        }
        return found.get(0);
    }

    /**
     * Adds prefix with params, in their order, to the object, inside &lt;If cond&gt; when cond
     * is given (the block made when missing); with createBase a missing object is made first.
     */
    public void addDirective(String attr, String value, String cond, String prefix,
        Map<String, String> params, boolean createBase) throws DirectiveNotFoundException {
        if (createBase && file.findObject(attr, value) == null) {
            file.addObject(attr, value);
        }
        file.addDirective(block(object(attr, value), cond, true), prefix, params);
    }

    /** Gives the first directive that findDirectives finds the parameters params. */
    public void setDirective(String attr, String value, String cond, String prefix,
        Map<String, String> match, Map<String, String> params)
        throws DirectiveNotFoundException {
        first(block(object(attr, value), cond, false), prefix, match).params =
            new LinkedHashMap<String, String>(params);
        file.changed = true;
    }

    /**
     * Deletes the first directive that findDirectives finds, and its If block once empty; with
     * deleteBase the object goes too once nothing is left in it.
     */
    public void removeDirective(String attr, String value, String cond, String prefix,
        Map<String, String> match, boolean deleteBase) throws DirectiveNotFoundException {
        ConfFile.Node object = object(attr, value);
        ConfFile.Node block = block(object, cond, false);
        ConfFile.Node directive = first(block, prefix, match);
        block.children.remove(directive);
        file.changed = true;
        if (block != object && !ConfFile.hasContent(block)) {
            object.children.remove(block);
        }
        if (deleteBase && !ConfFile.hasContent(object)) {
            file.removeObject(object);
        }
    }
}
