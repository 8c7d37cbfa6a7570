package com.sun.web.admin.mbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.configlib.DirectiveAlreadyExistsException;
import com.sun.web.admin.configlib.DirectiveNotFoundException;
import com.sun.web.admin.configlib.MagnusConf;
import com.sun.web.admin.configlib.ObjConf;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.ObjMagnusRegistry.Directive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Edits the directives of a configuration's magnus.conf and of a virtual server's obj.conf by
 * the keys of ObjMagnusRegistry.
 * <p>
 * An object of obj.conf is addressed by an attribute, PB_NAME (name) or PB_PATH (ppath), and its
 * value; a null name stands for the default object. A directive is found by its function, its
 * fixed parameters and, when a key value is given, its key parameter; cond places it in the
 * object's block &lt;If cond&gt;. A uri pattern has an object of its own, named after the
 * pattern, which an assign-name directive of the default object maps the pattern to.
 * <p>
 * Values: null leaves a parameter out (or, in the array setters, as it is), "NONE" removes it,
 * and a list is written with its items separated by blanks.
 */
public class ObjMagnusHandler {

    private static final String DEFAULT = RegistryKeys.DEFAULTOBJECT;
    private static final String NONE = "NONE";
    private static final String CONDITION = "condition";

    private static final String[][] JAVA_DIRECTIVES = { { DEFAULT, "servlet-nametrans" },
        { DEFAULT, "servlet-index" }, { DEFAULT, "servlet-objtype" },
        { DEFAULT, "servlet-error" } };
    private static final String[][] DAV_DIRECTIVES = { { DEFAULT, "dav_nametrans" },
        { DEFAULT, "dav_service_fn" }, { RegistryKeys.DAVOBJECT, "dav-checkacl" },
        { RegistryKeys.DAVOBJECT, "dav_pcheck_fn" },
        { RegistryKeys.DAVOBJECT, "dav_service_fn_davobj" } };

    private final Configuration config;
    /** The virtual server's obj.conf; null for magnus.conf only. */
    private final ObjConf objConf;

    public ObjMagnusHandler(Configuration config, String vsName) throws AdminException {
        this.config = config;
        this.objConf = vsName == null ? null : objConf(vsName);
    }

    private ObjConf objConf(String vsName) throws AdminException {
        ServerXmlHandler xml = new ServerXmlHandler(config);
        return config.getObjConfHandle(
            xml.getObjConfPathForVS(xml.getVirtualServerByName(vsName)));
    }

    private ObjConf objConf() throws AdminException {
        if (objConf == null) {
            throw new AdminException(17, "mbeans.common.specify_valid_vs_name");
        }
        return objConf;
    }

    private static String attr(String objAttr) {
        return RegistryKeys.PBPATH.equals(objAttr) ? "ppath" : "name";
    }

    private static String object(String objValue) {
        return objValue == null ? DEFAULT : objValue;
    }

    /** fn and the fixed parameters of d, and keyValue under keyName (d's key when null). */
    private static LinkedHashMap<String, String> match(Directive d, String keyName,
        String keyValue) {
        LinkedHashMap<String, String> m = new LinkedHashMap<String, String>(d.fixed);
        if (keyName == null) {
            keyName = d.key;
        }
        if (keyName != null && keyValue != null) {
            m.put(keyName, keyValue);
        }
        return m;
    }

    private static void put(Map<String, String> params, String name, Object value) {
        if (value == null || NONE.equals(value)) {
            params.remove(name);
        } else {
            params.put(name, text(value));
        }
    }

    private static String text(Object value) {
        if (value instanceof List) {
            StringBuilder sb = new StringBuilder();
            for (Object item : (List) value) {
                sb.append(sb.length() > 0 ? " " : "").append(item);
            }
            return sb.toString();
        }
        return value.toString();
    }

    private static boolean known(Directive d, String name) {
        return name.equals(d.key) || Arrays.asList(d.props).contains(name);
    }

    /** The key parameter and the parameters of d that params holds; lists split. */
    private static HashMap<String, Object> toMap(Directive d, Map<String, String> params) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (known(d, p.getKey()) || p.getKey().equals(CONDITION)) {
                map.put(p.getKey(), ObjMagnusRegistry.isList(p.getKey())
                    ? new ArrayList<String>(Arrays.asList(p.getValue().split(" ")))
                    : p.getValue());
            }
        }
        return map;
    }

    // objects

    /** Adds an empty object at the end of obj.conf unless it is there. */
    public void addObject(String objAttr, String objValue) throws AdminException {
        try {
            objConf().addObject(attr(objAttr), objValue);
        } catch (DirectiveAlreadyExistsException e) {
            // already there
        }
    }

    public void deleteObject(String objAttr, String objValue)
        throws DirectiveNotFoundException, AdminException {
        objConf().deleteObject(attr(objAttr), objValue);
    }

    private boolean hasObject(String name) throws AdminException {
        try {
            objConf().getConditions("name", name);
            return true;
        } catch (DirectiveNotFoundException e) {
            return false;
        }
    }

    /** The object a uri pattern is assigned to; the default object for null. */
    public String getObjectNamefromObjConf(String uriPattern)
        throws DirectiveNotFoundException, AdminException {
        return uriPattern == null ? DEFAULT : getObjectNamefromObjConf(uriPattern, "assign-name");
    }

    /** The name given by the directive key of the default object whose key value is uri. */
    public String getObjectNamefromObjConf(String uri, String key)
        throws DirectiveNotFoundException, AdminException {
        Directive d = ObjMagnusRegistry.objDirective(key);
        for (Map<String, String> p : objConf().findDirectives("name", DEFAULT, null, d.prefix,
            match(d, null, uri))) {
            if (p.get("name") != null) {
                return p.get("name");
            }
        }
        throw new DirectiveNotFoundException(key + " " + uri);
    }

    /** The object of the uri pattern, made with its assign-name when missing. */
    private String patternObject(String uriPattern) throws AdminException {
        try {
            return getObjectNamefromObjConf(uriPattern);
        } catch (DirectiveNotFoundException e) {
            try {
                createObjConfDirective(RegistryKeys.PBNAME, DEFAULT, "assign-name", null,
                    uriPattern, null, new String[] { uriPattern }, false, false);
            } catch (DirectiveAlreadyExistsException e1) {
                // an assign-name without a name
            }
            addObject(RegistryKeys.PBNAME, uriPattern);
            return uriPattern;
        }
    }

    // obj.conf directives

    /**
     * Adds the directive key with the key value (under keyName, the registry's key parameter
     * when null) and values to the object, in its block &lt;If cond&gt; when cond is given. An
     * existing one is replaced with overwrite and refused without; a missing object is made
     * with createBase.
     */
    public void createObjConfDirective(String objAttr, String objValue, String key, String cond,
        String keyValue, String keyName, String[] values, boolean overwrite, boolean createBase)
        throws DirectiveAlreadyExistsException, AdminException {
        Directive d = ObjMagnusRegistry.objDirective(key);
        LinkedHashMap<String, String> params = match(d, keyName, keyValue);
        for (int i = 0; values != null && i < values.length && i < d.props.length; i++) {
            put(params, d.props[i], values[i]);
        }
        create(objConf(), attr(objAttr), object(objValue), cond, key, d,
            match(d, keyName, keyValue), params, overwrite, createBase);
    }

    /**
     * The same in the object of the uri pattern (the default object for null), made when
     * missing.
     */
    public void createObjConfDirective(String uriPattern, String key, String cond,
        String keyValue, String[] values, boolean overwrite)
        throws DirectiveAlreadyExistsException, AdminException {
        createObjConfDirective(RegistryKeys.PBNAME, patternObject(uriPattern), key, cond,
            keyValue, null, values, overwrite, false);
    }

    /** The same with the values in a map by parameter name; other names are left out. */
    public void createObjConfDirectivePropertyMap(String objAttr, String objValue, String key,
        String cond, String keyValue, HashMap props, boolean overwrite)
        throws DirectiveAlreadyExistsException, AdminException {
        Directive d = ObjMagnusRegistry.objDirective(key);
        LinkedHashMap<String, String> params = match(d, null, keyValue);
        for (Object e : props.entrySet()) {
            Map.Entry p = (Map.Entry) e;
            if (known(d, (String) p.getKey())) {
                put(params, (String) p.getKey(), p.getValue());
            }
        }
        create(objConf(), attr(objAttr), object(objValue), cond, key, d, match(d, null, keyValue),
            params, overwrite, false);
    }

    private static void create(ObjConf oc, String attr, String obj, String cond, String key,
        Directive d, Map<String, String> match, Map<String, String> params, boolean overwrite,
        boolean createBase) throws DirectiveAlreadyExistsException, AdminException {
        try {
            if (!oc.findDirectives(attr, obj, cond, d.prefix, match).isEmpty()) {
                if (!overwrite) {
                    throw new DirectiveAlreadyExistsException(key + " " + match);
                }
                oc.setDirective(attr, obj, cond, d.prefix, match, params);
                return;
            }
        } catch (DirectiveNotFoundException e) {
            // no such object yet
        }
        try {
            oc.addDirective(attr, obj, cond, d.prefix, params, createBase);
        } catch (DirectiveNotFoundException e) {
            throw new AdminException(49, "mbeans.common.element_not_found",
                new Object[] { attr, obj });
        }
    }

    /**
     * Deletes the directive key with the key value (and paramName=paramValue when given) from
     * the object's block &lt;If cond&gt; or, for null, from the object itself. A missing one is
     * an error with mustExist and passed over without.
     */
    public void deleteObjConfDirective(String objAttr, String objValue, String cond, String key,
        String keyValue, String paramName, String paramValue, boolean mustExist)
        throws DirectiveNotFoundException, AdminException {
        Directive d = ObjMagnusRegistry.objDirective(key);
        LinkedHashMap<String, String> m = match(d, null, keyValue);
        if (paramName != null && paramValue != null) {
            m.put(paramName, paramValue);
        }
        try {
            objConf().removeDirective(attr(objAttr), object(objValue), cond, d.prefix, m, false);
        } catch (DirectiveNotFoundException e) {
            if (mustExist) {
                throw e;
            }
        }
    }

    /**
     * The same in the object of the uri pattern, which must exist; an emptied pattern object
     * goes with its assign-name.
     */
    public void deleteObjConfDirective(String uriPattern, String key, String keyValue,
        String cond, boolean mustExist) throws DirectiveNotFoundException, AdminException {
        String obj = getObjectNamefromObjConf(uriPattern);
        Directive d = ObjMagnusRegistry.objDirective(key);
        try {
            objConf().removeDirective("name", obj, cond, d.prefix, match(d, null, keyValue),
                uriPattern != null);
        } catch (DirectiveNotFoundException e) {
            if (mustExist) {
                throw e;
            }
        }
        if (uriPattern != null && !hasObject(obj)) {
            deleteObjConfDirective(RegistryKeys.PBNAME, DEFAULT, null, "assign-name", uriPattern,
                null, null, false);
        }
    }

    private Map<String, String> first(String objAttr, String objValue, String cond, Directive d,
        Map<String, String> match) throws DirectiveNotFoundException, AdminException {
        List<Map<String, String>> found = objConf().findDirectives(attr(objAttr),
            object(objValue), cond, d.prefix, match);
        if (found.isEmpty()) {
            throw new DirectiveNotFoundException(d.prefix + " " + match);
        }
        return found.get(0);
    }

    /** The values of the directive's parameters, in the registry's order; null where unset. */
    public String[] getObjConfDirectiveProperties(String objAttr, String objValue, String key,
        String keyValue, String cond) throws DirectiveNotFoundException, AdminException {
        Directive d = ObjMagnusRegistry.objDirective(key);
        Map<String, String> p = first(objAttr, objValue, cond, d, match(d, null, keyValue));
        if (cond != null) {
            p.put(CONDITION, cond);
        }
        String[] values = new String[d.props.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = p.get(d.props[i]);
        }
        return values;
    }

    /** Every parameter of the directive but fn, as name=value. */
    public String[] getObjConfDirectiveAllProperties(String objAttr, String objValue,
        String key, String keyValue) throws DirectiveNotFoundException, AdminException {
        Directive d = ObjMagnusRegistry.objDirective(key);
        List<String> all = new ArrayList<String>();
        for (Map.Entry<String, String> p : first(objAttr, objValue, null, d,
            match(d, null, keyValue)).entrySet()) {
            if (!p.getKey().equals("fn")) {
                all.add(p.getKey() + "=" + p.getValue());
            }
        }
        return all.toArray(new String[0]);
    }

    /** The key parameter and the parameters of the directive that are set, by name. */
    public HashMap getObjConfDirectivePropertyMap(String objAttr, String objValue, String key,
        String keyValue) throws DirectiveNotFoundException, AdminException {
        Directive d = ObjMagnusRegistry.objDirective(key);
        return toMap(d, first(objAttr, objValue, null, d, match(d, null, keyValue)));
    }

    /**
     * Sets the named parameters (the registry's when names is null) of the directive; a null
     * value leaves one as it is. With create a missing directive is added.
     */
    public void setObjConfDirectiveProperties(String objAttr, String objValue, String key,
        String keyValue, String[] names, String[] values, boolean create)
        throws DirectiveNotFoundException, AdminException {
        Directive d = ObjMagnusRegistry.objDirective(key);
        LinkedHashMap<String, String> m = match(d, null, keyValue);
        List<Map<String, String>> found = objConf().findDirectives(attr(objAttr),
            object(objValue), null, d.prefix, m);
        if (found.isEmpty() && !create) {
            throw new DirectiveNotFoundException(key + " " + m);
        }
        Map<String, String> params = found.isEmpty() ? m : found.get(0);
        if (names == null) {
            names = d.props;
        }
        for (int i = 0; i < names.length && i < values.length; i++) {
            if (values[i] != null) {
                put(params, names[i], values[i]);
            }
        }
        if (found.isEmpty()) {
            objConf().addDirective(attr(objAttr), object(objValue), null, d.prefix, params,
                false);
        } else {
            objConf().setDirective(attr(objAttr), object(objValue), null, d.prefix, m, params);
        }
    }

    /** Sets the parameters of the directive that props names; null or "NONE" removes one. */
    public void setObjConfDirectivePropertyMap(String objAttr, String objValue, String key,
        String keyValue, HashMap props) throws DirectiveNotFoundException, AdminException {
        Directive d = ObjMagnusRegistry.objDirective(key);
        LinkedHashMap<String, String> m = match(d, null, keyValue);
        Map<String, String> params = first(objAttr, objValue, null, d, m);
        for (Object e : props.entrySet()) {
            Map.Entry p = (Map.Entry) e;
            if (known(d, (String) p.getKey())) {
                put(params, (String) p.getKey(), p.getValue());
            }
        }
        objConf().setDirective(attr(objAttr), object(objValue), null, d.prefix, m, params);
    }

    /** Every directive key of the object and its If blocks, the If's expression as condition. */
    private List<Map<String, String>> all(String objAttr, String objValue, Directive d)
        throws AdminException {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        String a = attr(objAttr);
        String o = object(objValue);
        try {
            List<String> conds = new ArrayList<String>();
            conds.add(null);
            conds.addAll(objConf().getConditions(a, o));
            for (String cond : conds) {
                for (Map<String, String> p : objConf().findDirectives(a, o, cond, d.prefix,
                    d.fixed)) {
                    if (cond != null) {
                        p.put(CONDITION, cond);
                    }
                    rows.add(p);
                }
            }
        } catch (DirectiveNotFoundException e) {
            // no such object: nothing to list
        }
        return rows;
    }

    /** Each directive key of the object as the map getObjConfDirectivePropertyMap gives. */
    public List getObjConfDirectivesList(String objAttr, String objValue, String key)
        throws AdminException {
        Directive d = ObjMagnusRegistry.objDirective(key);
        List<HashMap> list = new ArrayList<HashMap>();
        for (Map<String, String> p : all(objAttr, objValue, d)) {
            list.add(toMap(d, p));
        }
        return list;
    }

    /**
     * Each directive key of the object as its values by getListPropNames; null when there is
     * none.
     */
    public String[][] listObjConfDirectives(String objAttr, String objValue, String key)
        throws AdminException {
        String[] names = getListPropNames(key);
        List<Map<String, String>> rows = all(objAttr, objValue,
            ObjMagnusRegistry.objDirective(key));
        if (rows.isEmpty()) {
            return null;
        }
        String[][] list = new String[rows.size()][names.length];
        for (int r = 0; r < list.length; r++) {
            for (int i = 0; i < names.length; i++) {
                list[r][i] = rows.get(r).get(names[i]);
            }
        }
        return list;
    }

    // magnus.conf directives, found through MagnusConf by their key value or else by the value
    // of their first fixed parameter

    private static String pn(Directive d, String keyValue) {
        if (keyValue != null) {
            return keyValue;
        }
        for (Map.Entry<String, String> p : d.fixed.entrySet()) {
            if (!p.getKey().equals("fn")) {
                return p.getValue();
            }
        }
        return null;
    }

    /** Adds the Init directive key; an existing one is replaced with overwrite. */
    public void createMagnusDirective(String key, String keyValue, String[] values,
        boolean overwrite) throws DirectiveAlreadyExistsException, AdminException {
        Directive d = ObjMagnusRegistry.magnusDirective(key);
        MagnusConf mc = config.getMagnusConfHandle();
        if (overwrite) {
            try {
                mc.deleteDirective(d.prefix, d.fixed.get("fn"), pn(d, keyValue), false);
            } catch (DirectiveNotFoundException e) {
                // a new one
            }
        }
        LinkedHashMap<String, String> params = match(d, null, keyValue);
        params.remove("fn");
        for (int i = 0; values != null && i < values.length && i < d.props.length; i++) {
            put(params, d.props[i], values[i]);
        }
        mc.createDirective(d.prefix, d.fixed.get("fn"), pn(d, keyValue),
            params.keySet().toArray(new String[0]), params.values().toArray(new String[0]), true);
    }

    /** The values of the directive's parameters by getMagPropNames. */
    public String[] getMagnusDirectiveProperties(String key, String keyValue)
        throws DirectiveNotFoundException, AdminException {
        Directive d = ObjMagnusRegistry.magnusDirective(key);
        return config.getMagnusConfHandle().getDirectiveProperties(d.prefix, d.fixed.get("fn"),
            pn(d, keyValue), d.props);
    }

    /** Deletes the Init directive key; a missing one is an error with mustExist only. */
    public void deleteMagnusDirective(String key, String keyValue, boolean mustExist)
        throws DirectiveNotFoundException, AdminException {
        Directive d = ObjMagnusRegistry.magnusDirective(key);
        try {
            config.getMagnusConfHandle().deleteDirective(d.prefix, d.fixed.get("fn"),
                pn(d, keyValue), false);
        } catch (DirectiveNotFoundException e) {
            if (mustExist) {
                throw e;
            }
        }
    }

    // the directives of the Java and WebDAV support

    public void addJavaDirectivesToMagnusConf() throws AdminException {
        try {
            createMagnusDirective(RegistryKeys.JAVAMAGNUS, null, null, false);
        } catch (DirectiveAlreadyExistsException e) {
            // already there
        }
    }

    public void deleteJavaDirectivesFromMagnusConf() throws AdminException {
        try {
            deleteMagnusDirective(RegistryKeys.JAVAMAGNUS, null, false);
        } catch (DirectiveNotFoundException e) {
            // already gone
        }
    }

    public void addJavaDirectivesToObjConf(String vsName) throws AdminException {
        addAll(objConf(vsName), JAVA_DIRECTIVES);
    }

    public void deleteJavaDirectivesFromObjConf(String vsName) throws AdminException {
        deleteAll(objConf(vsName), JAVA_DIRECTIVES);
    }

    public void addDavDirectivesToMagnusConf() throws AdminException {
        try {
            createMagnusDirective(RegistryKeys.DAV_LATE_INIT_FN, null, null, false);
        } catch (DirectiveAlreadyExistsException e) {
            // already there
        }
    }

    public void deleteDavDirectivesFromMagnusConf() throws AdminException {
        try {
            deleteMagnusDirective(RegistryKeys.DAV_LATE_INIT_FN, null, false);
        } catch (DirectiveNotFoundException e) {
            // already gone
        }
    }

    public void addDavDirectivesToObjConf(String vsName) throws AdminException {
        addAll(objConf(vsName), DAV_DIRECTIVES);
    }

    public void deleteDavDirectivesFromObjConf(String vsName) throws AdminException {
        deleteAll(objConf(vsName), DAV_DIRECTIVES);
    }

    /** Adds each {object, key} directive that is missing, and the object when missing. */
    private static void addAll(ObjConf oc, String[][] directives) throws AdminException {
        for (String[] od : directives) {
            Directive d = ObjMagnusRegistry.objDirective(od[1]);
            try {
                create(oc, "name", od[0], null, od[1], d, d.fixed, d.fixed, false, true);
            } catch (DirectiveAlreadyExistsException e) {
                // already there
            }
        }
    }

    /**
     * Deletes each {object, key} directive that is there; an emptied object other than default
     * goes.
     */
    private static void deleteAll(ObjConf oc, String[][] directives) throws AdminException {
        for (String[] od : directives) {
            Directive d = ObjMagnusRegistry.objDirective(od[1]);
            try {
                oc.removeDirective("name", od[0], null, d.prefix, d.fixed,
                    !od[0].equals(DEFAULT));
            } catch (DirectiveNotFoundException e) {
                // not there
            }
        }
    }

    // helpers for the task beans

    /** names[i] to values[i], leaving out null values. */
    public static HashMap createPropertiesHashMap(String[] names, String[] values) {
        HashMap map = new HashMap();
        for (int i = 0; values != null && i < names.length && i < values.length; i++) {
            if (values[i] != null) {
                map.put(names[i], values[i]);
            }
        }
        return map;
    }

    /** The values props holds for the parameters of the directive key, in their order. */
    public static String[] getPropertyValues(String key, HashMap props) throws AdminException {
        String[] names = ObjMagnusRegistry.getPropNames(key);
        String[] values = new String[names.length];
        for (int i = 0; props != null && i < names.length; i++) {
            Object value = props.get(names[i]);
            values[i] = value == null ? null : text(value);
        }
        return values;
    }

    /** The names of the values of each row listObjConfDirectives gives for key. */
    public static String[] getListPropNames(String key) throws AdminException {
        return ObjMagnusRegistry.getListPropNames(key);
    }

    /** The value props holds for the key parameter of the directive key, or null. */
    public static String getKeyValue(String key, HashMap props) throws AdminException {
        String keyParam = ObjMagnusRegistry.objDirective(key).key;
        return keyParam == null || props == null ? null : (String) props.get(keyParam);
    }
}
