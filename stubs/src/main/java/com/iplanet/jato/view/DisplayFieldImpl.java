// Stand-in for the J2EE MVC framework (com.iplanet.jato): a display field bound by its name to the
// default model of its container.
package com.iplanet.jato.view;

import com.iplanet.jato.model.Model;

public class DisplayFieldImpl extends ViewBase implements DisplayField {
    private Object value;

    public DisplayFieldImpl(View parent, String name) {
        super(parent, name);
    }

    public Model getModel() {
        return getParent() instanceof ContainerView ? ((ContainerView) getParent()).getDefaultModel() : null;
    }

    public Object getValue() {
        Model m = getModel();
        return m == null ? value : m.getValue(getName());
    }

    public void setValue(Object v) {
        Model m = getModel();
        if (m == null) {
            value = v;
        } else {
            m.setValue(getName(), v);
        }
    }
}
