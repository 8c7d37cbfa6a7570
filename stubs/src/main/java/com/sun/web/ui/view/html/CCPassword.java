// Stand-in for the web UI component library (com.sun.web.ui): a password field, a text field whose
// value the page does not show.
package com.sun.web.ui.view.html;

import com.iplanet.jato.view.View;

public class CCPassword extends CCTextField {
    public CCPassword(View parent, String name) {
        super(parent, name);
    }
}
