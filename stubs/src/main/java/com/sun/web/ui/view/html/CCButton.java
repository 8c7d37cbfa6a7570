// Stand-in for the web UI component library (com.sun.web.ui): a submit button.
package com.sun.web.ui.view.html;

import com.iplanet.jato.view.BasicCommandField;
import com.iplanet.jato.view.View;

public class CCButton extends BasicCommandField {
    private boolean disabled;

    public CCButton(View parent, String name) {
        super(parent, name);
    }

    public void setDisabled(boolean b) {
        disabled = b;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
