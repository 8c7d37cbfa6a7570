/*
 * Keeps each property as one map entry from its name to a two-element array, value first and
 * description second. The map keeps insertion order, and a name that is set again keeps its place.
 * The getters read one slot of the array, or give null for an unknown name.
 */
package com.sun.web.admin.util;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * An ordered list of properties, each a name with a value and a description: the property
 * children of a server.xml element.
 */
public class AdminProperties implements Serializable {

    private final LinkedHashMap<String, String[]> _props = new LinkedHashMap<String, String[]>();

    public void setProperty(String name, String value) {
        // The old description is read before put replaces the array, so a new value keeps the
        // description it had; a new name gets a null description.
        setProperty(name, value, getDescription(name));
    }

    public void setProperty(String name, String value, String description) {
        _props.put(name, new String[] { value, description });
    }

    public String getProperty(String name) {
        String[] p = _props.get(name);
        return (p == null) ? null : p[0];
    }

    public String getDescription(String name) {
        String[] p = _props.get(name);
        return (p == null) ? null : p[1];
    }

    public void removeProperty(String name) {
        _props.remove(name);
    }

    public Iterator propertyNames() {
        return _props.keySet().iterator();
    }

    public int size() {
        return _props.size();
    }
}
