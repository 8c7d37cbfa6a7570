// Stand-in for the web UI component library's tags (com.sun.web.ui.taglib): the page title and
// help text (from the page title model, else the attributes), its body, then the page buttons
// (the title's child views).
package com.sun.web.ui.taglib.pagetitle;

import com.iplanet.jato.model.Model;
import com.iplanet.jato.taglib.TagBase;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.View;
import com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag;

public class CCPageTitleTag extends TagBase {
    public void setPageTitleHelpMessage(String v) { set("pageTitleHelpMessage", v); }
    public void setPageTitleText(String v) { set("pageTitleText", v); }
    public void setShowPageButtonsBottom(String v) { set("showPageButtonsBottom", v); }
    public void setShowPageButtonsTop(String v) { set("showPageButtonsTop", v); }
    public void setShowPageTitleSeparator(String v) { set("showPageTitleSeparator", v); }

    protected int bodyMode() {
        return EVAL_BODY_BUFFERED;
    }

    protected String render(String body) {
        View v = child();
        Model m = v instanceof ContainerView ? ((ContainerView) v).getDefaultModel() : null;
        Object text = m != null && m.getValue("pageTitleText") != null ? m.getValue("pageTitleText") : attr("pageTitleText");
        Object help = m != null && m.getValue("pageTitleHelpMessage") != null ? m.getValue("pageTitleHelpMessage")
            : attr("pageTitleHelpMessage");
        return "<h1 class=\"TtlTxt\">" + esc(localize((String) text)) + "</h1>"
            + (help == null ? "" : "<div class=\"TtlHlpTxt\">" + esc(localize((String) help)) + "</div>")
            + ("true".equals(attr("showPageTitleSeparator")) ? "<hr>" : "") + (body == null ? "" : body)
            + buttons(v);
    }

    /** The page buttons: the title's child views, unless top and bottom buttons are both off. */
    private String buttons(View v) {
        if (!(v instanceof ContainerView)
                || "false".equals(attr("showPageButtonsTop")) && "false".equals(attr("showPageButtonsBottom"))) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String n : ((ContainerView) v).getChildNames()) {
            sb.append(CCPropertySheetTag.renderChild(this, (ContainerView) v, n)).append(' ');
        }
        return sb.length() == 0 ? "" : "<div class=\"TtlBtnDiv\">" + sb + "</div>";
    }
}
