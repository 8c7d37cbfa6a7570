// Stand-in for the web UI component library's tags (com.sun.web.ui.taglib): blank space.
package com.sun.web.ui.taglib.spacer;

import com.iplanet.jato.taglib.TagBase;

/**
 * Renders an img of dot.gif sized by width and height.
 */
public class CCSpacerTag extends TagBase {
    public void setHeight(String v) { set("height", v); }
    public void setWidth(String v) { set("width", v); }

    protected String render(String body) {
        return "<img" + a("src", ((javax.servlet.http.HttpServletRequest) pageContext.getRequest()).getContextPath()
            + "/com_sun_web_ui/images/other/dot.gif") + " alt=\"\"" + a("width", attr("width"))
            + a("height", attr("height")) + ">";
    }
}
