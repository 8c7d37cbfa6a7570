// Stand-in for the web UI component library (com.sun.web.ui): a text field.
package com.sun.web.ui.view.html;

import com.iplanet.jato.view.DisplayFieldImpl;
import com.iplanet.jato.view.View;

public class CCTextField extends DisplayFieldImpl {
    private boolean disabled;

    public CCTextField(View parent, String name) {
        super(parent, name);
    }

    public void setDisabled(boolean b) {
        disabled = b;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
