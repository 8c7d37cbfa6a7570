// Stand-in for the web UI component library (com.sun.web.ui): a static text.
package com.sun.web.ui.view.html;

import com.iplanet.jato.view.DisplayFieldImpl;
import com.iplanet.jato.view.View;

public class CCStaticTextField extends DisplayFieldImpl {
    public CCStaticTextField(View parent, String name) {
        super(parent, name);
    }
}
