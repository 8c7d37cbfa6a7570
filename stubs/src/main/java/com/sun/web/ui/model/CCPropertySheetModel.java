// Stand-in for the web UI component library (com.sun.web.ui): the property sheet's model: the
// values of its fields and which properties are hidden.
package com.sun.web.ui.model;

import com.iplanet.jato.model.DefaultModel;
import java.util.HashSet;
import java.util.Set;

public class CCPropertySheetModel extends DefaultModel implements CCPropertySheetModelInterface {
    private final Set<String> hidden = new HashSet<>();

    public void setVisible(String name, boolean visible) {
        if (visible) {
            hidden.remove(name);
        } else {
            hidden.add(name);
        }
    }

    public boolean isVisible(String name) {
        return !hidden.contains(name);
    }
}
