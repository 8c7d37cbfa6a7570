// Stand-in for the web UI component library (com.sun.web.ui): a multi-line text field.
package com.sun.web.ui.view.html;

import com.iplanet.jato.view.DisplayFieldImpl;
import com.iplanet.jato.view.View;

public class CCTextArea extends DisplayFieldImpl {
    public CCTextArea(View parent, String name) {
        super(parent, name);
    }
}
