/*
 * Checks and converts property maps for configuration components, using metadata parsed once from
 * metadata.xml on the classpath. Each component's properties carry an internal name, an optional
 * display name, a type, a default, a read-only flag and allowed enum values. On input, values are
 * validated per property and by an optional component validator found through reflection; then
 * display names are mapped to internal names, values equal to the default become null, and boolean
 * and path values are normalized. On output, internal names go back to display names and absent
 * properties get their defaults. A type that the metadata does not list passes through unchanged.
 */
package com.sun.web.admin.mbeans;

import com.sun.web.admin.config.metadata.ComponentType;
import com.sun.web.admin.config.metadata.Components;
import com.sun.web.admin.config.metadata.EnumType;
import com.sun.web.admin.config.metadata.PropType;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.Util;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

import org.netbeans.modules.schema2beans.Schema2BeansException;

public class MetaDataHandler {

    static Logger _logger = Util.getLogger();

    /**
     * Shared metadata graph; it stays null when the static block's parse fails.
     */
    private static Components components = null;

    static {
        // The resource is loaded by this class's class loader with a path relative to the
        // classpath root.
        try {
            components = 
                Components.createGraph(
                    MetaDataHandler.class.
                    getClassLoader().getResourceAsStream(
                    "com/sun/web/admin/mbeans/metadata.xml"));
        } catch(Schema2BeansException ex) {
            _logger.warning("Error loading meta-data.xml: " +
                ex.getMessage());
            //will have to handle the situation where meta-data is not
            //loaded
        }
    }

    public static HashMap processInput(String type, HashMap values) 
            throws AdminException {
        // The strict form: any key the metadata does not know raises an error.
        return processInput(type, values, true);
    }

    /**
     * Returns a new map and leaves values unmodified. Worked example: for a boolean property with
     * display name "enabled", internal name "enable" and default "false", the input
     * {"enabled":"TRUE"} passes validation because the case-insensitive check accepts it. It is
     * not equal to the default, is normalized to "true", and is stored as {"enable":"true"}.
     */
    public static HashMap processInput(String type, HashMap values, 
            boolean isStrict) throws AdminException {

        ComponentType ct = getComponent(type);
        if(ct == null) {
            return values;
        }

        // All validation runs before any conversion, so an exception here means no output map is
        // returned at all.
        validateInput(type, values);

        HashMap map = new HashMap();

        Set keys = values.keySet();

        PropType pt = null;
        Object value = null;
        Object val = null;
        String defaultVal = null;
        Iterator itKeys = keys.iterator();
        while(itKeys.hasNext()) {
            value = itKeys.next();
            pt = getPropertyByDisplayName(ct, (String)value);
            // An unknown key raises error 49 in strict mode; in lenient mode the key and value are
            // copied through unchanged.
            if(pt == null) {
                if(isStrict) {
                    throw new AdminException(49, 
                        "mbeans.common.no_such_property",
                        new Object[] {value});
                } else {
                    map.put(value, values.get(value));
                }
            } else {
                val = values.get(value);
                defaultVal = pt.getDefaultValue(); 

                // The comparison uses the raw input before normalization, so "TRUE" against a
                // default of "true" is not treated as the default.
                if(defaultVal != null && defaultVal.equals(val)) {
                    val = null;
                } else {
                    val = processValue(pt.getType(), val);
                }

                // Stored under the internal name, so callers see internal names after input
                // processing.
                map.put(pt.getName(), val);
            }
        }

        return map;            
    }

    /**
     * Single-attribute form: validateProperty ignores an unknown attribute, but the lookup below
     * then raises error 49 for it whatever the strictness.
     */
    public static Object processInput(
            String type, String attribute, Object value)
            throws AdminException {
        Object val = null;
        String defaultVal = null;

        ComponentType ct = getComponent(type);
        if(ct == null) {
            return value;
        }

        validateProperty(type, attribute, value);

        PropType pt = getPropertyByDisplayName(ct, attribute);
        if(pt != null) {
            defaultVal = pt.getDefaultValue(); 
            if(defaultVal != null && defaultVal.equals(value)) {
                val = null;
            } else {
                val = processValue(pt.getType(), value);
            }
        } else {
            throw new AdminException(49, 
                  "mbeans.common.no_such_property",
                  new Object[] {attribute});
        }

        return val;
    }


    /**
     * Returns null when the type is unknown, the attribute is unknown, or the property has no
     * default.
     */
    public static Object getDefaultValue(String type, String attribute)
            throws AdminException {

        ComponentType ct = getComponent(type);
        if(ct == null) {
            return null;
        }

        PropType pt = getPropertyByDisplayName(ct, attribute);
        String defaultVal = null;
        if(pt != null) {
            defaultVal = pt.getDefaultValue(); 
        }

        return defaultVal;
    }

    /**
     * Updates and returns the same map it was given. Each metadata property that has a non-null
     * value is converted and moved from its internal name to its display name. A property that is
     * missing or null gets its default, which may itself be null. Keys the metadata does not list
     * are left untouched.
     */
    public static HashMap processOutput(String type, HashMap values) 
            throws AdminException {

        ComponentType ct = getComponent(type);
        if(ct == null) {
            return values;
        }

        PropType[] props = ct.getProp();

        Object value = null;
        Object val = null;

        for(int i = 0; i < props.length; i++) {
            if(values.get(props[i].getName()) != null) {
                value = values.get(props[i].getName());
                val = processValue(props[i].getType(), value);
                if(props[i].getDisplayName() != null) {
                    values.remove(props[i].getName());
                    values.put(props[i].getDisplayName(), val);
                } else {
                    values.put(props[i].getName(), val);
                }
            } else {
               if(props[i].getDisplayName() != null) {
                    values.put(props[i].getDisplayName(), 
                        props[i].getDefaultValue());
               } else {
                    values.put(props[i].getName(),
                        props[i].getDefaultValue());
               }
            }
        }

        return values;
    }

    /**
     * Boolean values come back as the string "true" when they match, ignoring case,
     * true/on/1/y/yes/enable/enabled, and "false" otherwise; they are never Boolean objects. Path
     * values get backslashes turned into '/', so "C:\logs\a" becomes "C:/logs/a". Any other type
     * is returned unchanged.
     */
    private static Object processValue(String type, Object value) {
        if(value == null || type == null) {
            return value;
        }
        if(type.equals("boolean")) {
            value = value.toString().toLowerCase();
            if(value.equals("true") || value.equals("on") || value.equals("1") || value.equals("y") || value.equals("yes") || value.equals("enable") || value.equals("enabled")){
                value = "true";
            } else {
                value = "false";
            }
        } else if(type.equals("path")) {
            String str = (String)value;
            str = str.replace("\\", "/");
            value = str;
        }
        return value;
    }

    /**
     * Linear search by component name; the first match wins, and null means the type is not
     * described in the metadata.
     */
    private static ComponentType getComponent(String type) 
            throws AdminException {

        ComponentType[] cts = components.getComponent();
        ComponentType ct = null;

        for(int i = 0; i < cts.length; i++) {
            if(cts[i].getName().equals(type)) {
                ct = cts[i];
                break;
            }
        }

        return ct;
    }

    private static PropType getPropertyByName(
            ComponentType ct, String property) {

        PropType pt = null;
        PropType[] props = ct.getProp();

        for(int i = 0; i < props.length; i++) {
            if(props[i].getName().equals(property)) {
                pt = props[i];
                break;
            }
        }

        return pt;
    }

    /**
     * A property with no display name is matched by its internal name, so the same key works for
     * both kinds of property.
     */
    private static PropType getPropertyByDisplayName(
            ComponentType ct, String property) {

        PropType pt = null;
        PropType[] props = ct.getProp();
        String dpName = null;

        for(int i = 0; i < props.length; i++) {
            dpName = props[i].getDisplayName();
            if(dpName == null) {
                dpName = props[i].getName();
            }
            if(dpName.equals(property)) {
                pt = props[i];
                break;
            }
        }

        return pt;
    }


    /**
     * Runs two steps: per-key property checks first, then the component-wide validator, which is
     * called with a null context.
     */
    public static void validateInput(String type, HashMap values) 
            throws AdminException {

        Set keys = values.keySet();

        Object value = null;
        Iterator itKeys = keys.iterator();
        while(itKeys.hasNext()) {
            value = itKeys.next();
            validateProperty(type, (String)value, values.get(value));
        }

        validateInput(type, null, values);

    }

    /**
     * The validator is named as "package.Class.method" and split at the last dot; for example,
     * "a.b.V.check" gives class "a.b.V" and method "check". A name with no dot is skipped
     * silently. The method must take (ValidationContext, HashMap), and it is invoked with a null
     * target, so only a static method actually runs.
     */
    public static void validateInput(String type, ValidationContext ctx, 
            HashMap values) 
            throws AdminException {

        ComponentType ct = getComponent(type);
        if(ct == null) {
            return;
        }

        String methodNameTmp = ct.getValidateMethod();
        if(methodNameTmp == null) {
            return;
        }

        int index = methodNameTmp.lastIndexOf('.');
        String className = null;
        String methodName = null;
        if(index != -1) {
            className = methodNameTmp.substring(0, index);
            methodName = methodNameTmp.substring(index + 1);
        }

        if(className == null || methodName == null) {
            return;
        }

        Class classz = null;
        Method method = null;
        try {
            classz = Class.forName(className);
            if(classz != null) {
                method = classz.getMethod(methodName, 
                    new Class[] {ValidationContext.class, HashMap.class});
                method.invoke(null, 
                    new Object[] {ctx, values});
            } else {
                _logger.fine("Validation class could not be loaded: " +
                    className);
            }
        } catch(Exception ex) {
            // Reflection wraps whatever the validator throws, so the cause is unwrapped. An
            // AdminException is rethrown, while lookup failures and any other error are dropped,
            // and the input is then accepted.
            Throwable t = ex.getCause();
            if(t instanceof AdminException) {
                throw (AdminException)t;
            } 
            //ignore reflection exceptions. This is to be expected
        }

    }


    /**
     * Returns silently for an unknown type or property. A read-only property raises error 50, and
     * an untyped property gets no check. Types other than boolean, uri, enum and integer, such as
     * "path", are not checked.
     */
    private static void validateProperty(String type, String attribute, Object value)
            throws AdminException {

        ComponentType ct = getComponent(type);
        if(ct == null) {
            return;
        }

        PropType pt = getPropertyByDisplayName(ct, attribute);
        if(pt == null) {
            return;
        }   

        if(pt.isReadOnly()) {
            throw new AdminException(50, 
                "mbeans.common.cannot_set_readonly_prop", 
                new Object[] {attribute});
        }

        String typeStr = pt.getType();
        if(typeStr == null) {
            //The type should default to string.
            return;
        }

        if(typeStr.equals("boolean")) {
            validateBoolean(attribute, value);
        } else if(typeStr.equals("uri")) {
            validateUri(attribute, value);
        } else if(typeStr.equals("enum")) {
            EnumType et = pt.getEnum();
            validateEnum(attribute, value, et);
        } else if(typeStr.equals("integer")) {
            validateInteger(attribute, value);
        }        

    }
    
    /**
     * Only String values are checked, so a Boolean object passes. The string must be "true" or
     * "false" in any case; words such as "on" are rejected here even though processValue would
     * accept them.
     */
    private static void validateBoolean(String propertyName, Object value) 
            throws AdminException {
        if(value == null || !(value instanceof String)) {
            return;
        }

        String valueStr = (String)value;

        if(!valueStr.equalsIgnoreCase("true") &&
                !valueStr.equalsIgnoreCase("false")) {
            throw new AdminException(17, 
                "mbeans.metadatahandler.value_true_false", new Object[] {
                propertyName, valueStr});
        }
    }

    private static void validateUri(String propertyName, Object value) 
            throws AdminException {
        if(value == null || !(value instanceof String)) {
            return;
        }
            
        String valueStr = (String)value;

        // A URI value must begin with "/", so a value like "docs" raises error 17.
        if(!valueStr.startsWith("/")) {
            throw new AdminException(17, 
                "mbeans.metadatahandler.uri_must_start_with", new Object[] {
                propertyName, valueStr});
        }
    }

    private static void validateInteger(String propertyName, Object value) 
            throws AdminException {
        if(value == null || !(value instanceof String)) {
            return;
        }
            
        String valueStr = (String)value;

        try {
            // parseInt also rejects numbers outside the int range, e.g. "3000000000", as well as
            // decimals such as "1.5".
            Integer.parseInt(valueStr);
        } catch(NumberFormatException ex) {
            throw new AdminException(17,
                "mbeans.metadatahandler.value_must_be_integer", 
                new Object[] {propertyName, valueStr});
        }
    }
       
    private static void validateEnum(String propertyName, Object value, EnumType et)
            throws AdminException {

        if(value == null || et == null) {
            return;
        }

        String[] values = et.getValue();
        if(values == null) {
            return;
        }

        for(int i = 0; i < values.length; i++) {
            // The match uses case-sensitive equals, so a non-String value or a differently cased
            // string never matches.
            if(value.equals(values[i])) {
                return;
            }
        }

        throw new AdminException(17,
            "mbeans.metadatahandler.valid_values",
            new Object[] {propertyName, enumToString(values)});       
    }

    /**
     * Joins the allowed values with ", "; for example, {"a","b"} becomes "a, b".
     */
    private static String enumToString(String[] ar) {
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < ar.length; i++) {
            if(i > 0) {
                sb.append(", ");
            }
            sb.append(ar[i]);
        }
        return sb.toString();
    }

    /**
     * Carries the configuration and key map passed to a component validator; the two-argument
     * validateInput passes null in place of a context.
     */
    public static class ValidationContext {
        private Configuration config = null;
        private HashMap keys = null;

        public ValidationContext(Configuration config, HashMap keys) {
            this.config = config;
            this.keys = keys;
        }
 
        public Configuration getConfig() {
            return this.config;
        }

        public HashMap getKeys() {
            return this.keys;
        }
    }
}
