// Stand-in for the web UI component library's tags (com.sun.web.ui.taglib): a link that opens the
// online help window (the help frameset page) on a help file.
package com.sun.web.ui.taglib.help;

import com.iplanet.jato.taglib.TagBase;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import javax.servlet.http.HttpServletRequest;

public class CCHelpWindowTag extends TagBase {
    public void setAppName(String v) { set("appName", v); }
    public void setHelpFileName(String v) { set("helpFileName", v); }
    public void setHelpTooltip(String v) { set("helpTooltip", v); }
    public void setHelpType(String v) { set("helpType", v); }
    public void setMastheadAlt(String v) { set("mastheadAlt", v); }
    public void setMastheadTitle(String v) { set("mastheadTitle", v); }
    public void setOnClick(String v) { set("onClick", v); }
    public void setPageTitle(String v) { set("pageTitle", v); }
    public void setStatus(String v) { set("status", v); }
    public void setStyleClass(String v) { set("styleClass", v); }
    public void setWindowTitle(String v) { set("windowTitle", v); }

    protected int bodyMode() {
        return EVAL_BODY_BUFFERED;
    }

    protected String render(String body) {
        String open = "window.open('" + js(helpURL((HttpServletRequest) pageContext.getRequest(), localize(attr("helpFileName")),
            localize(attr("windowTitle")), localize(attr("mastheadTitle")), localize(attr("mastheadAlt"))))
            + "','help','width=750,height=550,resizable=yes,scrollbars=yes');return false;";
        String text = body == null || body.trim().isEmpty() ? esc(localize(attr("pageTitle"))) : body;
        return "<a href=\"#\"" + a("title", localize(attr("helpTooltip"))) + a("class", attr("styleClass"))
            + a("onclick", (attr("onClick") == null ? "" : attr("onClick") + ";") + open) + ">" + text + "</a>";
    }

    /** The help frameset page on a help file of the application's help/ folder. */
    public static String helpURL(HttpServletRequest r, String helpFile, String windowTitle, String mastheadTitle,
            String mastheadAlt) {
        return r.getContextPath() + "/com_sun_web_ui/jsp/help2/Help2Ie.jsp?helpFile=" + enc("../../../help/" + helpFile)
            + "&windowTitle=" + enc(windowTitle) + "&mastheadTitle=" + enc(mastheadTitle) + "&mastheadAlt=" + enc(mastheadAlt)
            + "&firstLoad=true";
    }

    private static String enc(String s) {
        return s == null ? "" : URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
