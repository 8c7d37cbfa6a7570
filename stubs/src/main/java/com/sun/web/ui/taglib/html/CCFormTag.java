// Stand-in for the web UI component library's tags (com.sun.web.ui.taglib): the page's form,
// posted to the page itself.
package com.sun.web.ui.taglib.html;

import com.iplanet.jato.taglib.TagBase;
import com.iplanet.jato.taglib.html.FormTag;

public class CCFormTag extends TagBase {
    public void setMethod(String v) {
        set("method", v);
    }

    public void setDefaultCommandChild(String v) {
        set("defaultCommandChild", v);
    }

    protected int bodyMode() {
        return EVAL_BODY_BUFFERED;
    }

    protected String render(String body) {
        return FormTag.start(this) + (body == null ? "" : body) + "</form>";
    }
}
