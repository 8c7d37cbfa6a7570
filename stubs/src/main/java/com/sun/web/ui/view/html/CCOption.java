// Stand-in for the web UI component library (com.sun.web.ui): an option of a drop-down list.
package com.sun.web.ui.view.html;

import com.iplanet.jato.view.html.Option;

public class CCOption extends Option {
    public CCOption(String label, String value) {
        super(label, value);
    }
}
