// Stand-in for the J2EE MVC framework (com.iplanet.jato): a link that submits a command.
package com.iplanet.jato.view.html;

import com.iplanet.jato.view.CommandFieldBase;
import com.iplanet.jato.view.View;

public class HREF extends CommandFieldBase {
    private String extraHtml;

    public HREF(View parent, String name) {
        super(parent, name);
    }

    public void setExtraHtml(String s) {
        extraHtml = s;
    }

    public String getExtraHtml() {
        return extraHtml;
    }
}
