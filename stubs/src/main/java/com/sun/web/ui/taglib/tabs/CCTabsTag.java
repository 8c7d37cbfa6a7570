// Stand-in for the web UI component library's tags (com.sun.web.ui.taglib): tabs; each tab links
// to <tabs>.TabHref=<index>, the current tab (__CCTabsDesc_parentID) is shown as text, and the
// sub-tabs of the current tab follow in a second row.
package com.sun.web.ui.taglib.tabs;

import com.iplanet.jato.taglib.TagBase;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.View;
import com.sun.web.ui.model.CCNavNode;
import com.sun.web.ui.model.CCNavNodeInterface;
import com.sun.web.ui.model.CCTabsModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Renders the tab model's nodes as rows of links: a tab whose subtree holds the current id is
 * selected, shown as text if it is that id, and its children form the next row, until a row has no
 * selected tab.
 */
public class CCTabsTag extends TagBase {
    public void setSubmitFormData(String v) {
        set("submitFormData", v);
    }

    protected String render(String body) {
        View v = child();
        if (!(v instanceof ContainerView) || !(((ContainerView) v).getDefaultModel() instanceof CCTabsModel)) {
            return "";
        }
        Object current = pageContext.getRequest().getAttribute("__CCTabsDesc_parentID");
        List<CCNavNode> level = new ArrayList<>();
        for (CCNavNodeInterface n : ((CCTabsModel) ((ContainerView) v).getDefaultModel()).getNodes()) {
            level.add((CCNavNode) n);
        }
        StringBuilder sb = new StringBuilder("<div class=\"Tab1Div\">");
        while (!level.isEmpty()) {
            List<CCNavNode> next = new ArrayList<>();
            sb.append("<table class=\"TabTbl\"><tr>");
            for (CCNavNode n : level) {
                boolean on = current != null && contains(n, Integer.parseInt(String.valueOf(current)));
                String href = pageURL(pageName()) + "?" + qualifiedName() + ".TabHref=" + n.getId();
                sb.append("<td").append(a("class", on ? "TabSelTd" : "TabTd")).append('>');
                if (on && n.getId() == Integer.parseInt(String.valueOf(current))) {
                    sb.append(esc(localize(n.getLabel())));
                } else {
                    sb.append("<a").append(a("href", href)).append(a("title", localize(n.getTooltip())))
                        .append(a("target", n.getTarget())).append(a("onclick", "true".equals(attr("submitFormData"))
                            ? submitScript(qualifiedName() + ".TabHref", n.getId()) : null))
                        .append('>').append(esc(localize(n.getLabel()))).append("</a>");
                }
                sb.append("</td>");
                if (on) {
                    next = n.getChildren();
                }
            }
            sb.append("</tr></table>");
            level = next;
        }
        return sb.append("</div>").toString();
    }

    private static boolean contains(CCNavNode n, int id) {
        if (n.getId() == id) {
            return true;
        }
        for (CCNavNode c : n.getChildren()) {
            if (contains(c, id)) {
                return true;
            }
        }
        return false;
    }
}
