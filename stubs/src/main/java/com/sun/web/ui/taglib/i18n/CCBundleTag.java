// Stand-in for the web UI component library's tags (com.sun.web.ui.taglib): makes a resource
// bundle available to the page's tags under its id.
package com.sun.web.ui.taglib.i18n;

import com.iplanet.jato.taglib.TagBase;

public class CCBundleTag extends TagBase {
    public void setBaseName(String v) {
        set("baseName", v);
    }

    protected String render(String body) {
        registerBundle(pageContext, getId(), attr("baseName"));
        return "";
    }
}
