// Stand-in for the J2EE MVC framework (com.iplanet.jato): a container whose children are
// registered by name (a view class or a factory) and created when first asked for.
package com.iplanet.jato.view;

import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.model.Model;
import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public class ContainerViewBase extends ViewBase implements ContainerView {
    private final Map<String, Object> registered = new LinkedHashMap<>();
    private final Map<String, View> children = new LinkedHashMap<>();
    private Model defaultModel;

    public ContainerViewBase(View parent, String name) {
        super(parent, name);
    }

    public void registerChild(String name, Class viewClass) {
        registered.put(name, viewClass);
    }

    public void registerChild(String name, Function<ContainerView, View> factory) {
        registered.put(name, factory);
    }

    public boolean isChildSupported(String name) {
        return registered.containsKey(name) || children.containsKey(name);
    }

    public View getChild(String name) {
        View v = children.get(name);
        if (v != null) {
            return v;
        }
        Object how = registered.get(name);
        if (how == null) {
            throw new IllegalArgumentException("No child \"" + name + "\" in view " + getName());
        }
        v = how instanceof Class ? newView((Class) how, this, name) : ((Function<ContainerView, View>) how).apply(this);
        children.put(name, v);
        return v;
    }

    /** Creates a view through its (parent, name) constructor. */
    public static View newView(Class viewClass, View parent, String name) {
        for (Constructor c : viewClass.getConstructors()) {
            Class[] p = c.getParameterTypes();
            if (p.length == 2 && p[0].isInstance(parent) && p[1] == String.class) {
                try {
                    return (View) c.newInstance(parent, name);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create view " + name, e);
                }
            }
        }
        throw new IllegalArgumentException(viewClass.getName() + " has no (parent, name) constructor");
    }

    public String[] getChildNames() {
        Set<String> names = new LinkedHashSet<>(registered.keySet());
        names.addAll(children.keySet());
        return names.toArray(new String[0]);
    }

    public Model getDefaultModel() {
        if (defaultModel == null) {
            defaultModel = new DefaultModel();
        }
        return defaultModel;
    }

    public void setDefaultModel(Model m) {
        defaultModel = m;
    }

    public Object getDisplayFieldValue(String name) {
        return getDisplayField(name).getValue();
    }

    public void setDisplayFieldValue(String name, Object value) {
        getDisplayField(name).setValue(value);
    }

    public DisplayField getDisplayField(String name) {
        return (DisplayField) getChild(name);
    }

    /** Takes submitted values for a part of this view that is no child (a table's rows); ignored here. */
    public void acceptPostedValues(String name, String[] values) {
    }

    /** Drops the child instance; it is created again when next asked for. */
    public void removeChild(String name) {
        children.remove(name);
    }
}
