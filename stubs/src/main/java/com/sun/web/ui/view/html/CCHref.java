// Stand-in for the web UI component library (com.sun.web.ui): a link that submits a command.
package com.sun.web.ui.view.html;

import com.iplanet.jato.view.View;
import com.iplanet.jato.view.html.HREF;

public class CCHref extends HREF {
    private String title;

    public CCHref(View parent, String name) {
        super(parent, name);
    }

    public void setTitle(String s) {
        title = s;
    }

    public String getTitle() {
        return title;
    }
}
