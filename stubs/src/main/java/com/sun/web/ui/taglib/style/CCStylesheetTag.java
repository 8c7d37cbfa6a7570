// Stand-in for the web UI component library's tags (com.sun.web.ui.taglib): the library's style
// sheet link.
package com.sun.web.ui.taglib.style;

import com.iplanet.jato.taglib.TagBase;

public class CCStylesheetTag extends TagBase {
    protected String render(String body) {
        return "<link rel=\"stylesheet\" type=\"text/css\"" + a("href", ((javax.servlet.http.HttpServletRequest)
            pageContext.getRequest()).getContextPath() + "/com_sun_web_ui/css/css_master.css") + ">";
    }
}
