// Stand-in for the web UI component library's tags (com.sun.web.ui.taglib): the masthead of a
// secondary (pop-up) window.
package com.sun.web.ui.taglib.masthead;

import com.iplanet.jato.taglib.TagBase;

public class CCSecondaryMastheadTag extends TagBase {
    public void setSrc(String v) {
        set("src", v);
    }

    protected String render(String body) {
        return "<div class=\"MstDivSecond\"><img" + a("src", localize(attr("src"))) + " alt=\"\"></div>";
    }
}
