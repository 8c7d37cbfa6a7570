// Stand-in for the web UI component library's tags (com.sun.web.ui.taglib): the html, head and
// body elements of a page; it makes the bundle baseName available as bundleID.
package com.sun.web.ui.taglib.header;

import com.iplanet.jato.taglib.TagBase;
import javax.servlet.jsp.JspException;

public class CCHtmlHeaderTag extends TagBase {
    public void setBaseName(String v) { set("baseName", v); }
    public void setCopyrightYear(String v) { set("copyrightYear", v); }
    public void setPageTitle(String v) { set("pageTitle", v); }
    public void setPreserveScroll(String v) { set("preserveScroll", v); }
    public void setStyleClass(String v) { set("styleClass", v); }
    public void setOnLoad(String v) { set("onLoad", v); }
    public void setOnUnload(String v) { set("onUnload", v); }

    public int doStartTag() throws JspException {
        if (attr("baseName") != null && attr("bundleID") != null) {
            registerBundle(pageContext, attr("bundleID"), attr("baseName"));
        }
        return super.doStartTag();
    }

    protected int bodyMode() {
        return EVAL_BODY_BUFFERED;
    }

    protected String render(String body) {
        return "<html><head><title>" + esc(localize(attr("pageTitle"))) + "</title>\n"
            + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">"
            + (attr("copyrightYear") == null ? "" : "<meta name=\"Copyright\"" + a("content", localize(attr("copyrightYear"))) + ">")
            + "</head>\n<body" + a("class", attr("styleClass")) + a("onload", attr("onLoad")) + a("onunload", attr("onUnload"))
            + ">" + (body == null ? "" : body) + "</body></html>";
    }
}
