// Stand-in for the web UI component library (com.sun.web.ui): a check box; its value is "true"
// when checked, else "false". A form sends "true" for a checked box and, after it, "false" from a
// hidden field, so that an unchecked box sends "false": the first value sent counts.
package com.sun.web.ui.view.html;

import com.iplanet.jato.view.DisplayFieldImpl;
import com.iplanet.jato.view.View;

public class CCCheckBox extends DisplayFieldImpl {
    private boolean disabled;

    public CCCheckBox(View parent, String name) {
        super(parent, name);
    }

    public Object getValue() {
        Object v = super.getValue();
        return v == null ? "false" : v;
    }

    public void setValue(Object v) {
        super.setValue(v instanceof String[] ? ((String[]) v)[0] : v);
    }

    public boolean isChecked() {
        return "true".equals(String.valueOf(getValue()));
    }

    public void setChecked(boolean b) {
        setValue(b ? "true" : "false");
    }

    public void setDisabled(boolean b) {
        disabled = b;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
