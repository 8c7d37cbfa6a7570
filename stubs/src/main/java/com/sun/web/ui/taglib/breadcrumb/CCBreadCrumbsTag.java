// Stand-in for the web UI component library's tags (com.sun.web.ui.taglib): breadcrumbs: a link
// per model row that has a page (it sends the row's command field), then the current page label.
package com.sun.web.ui.taglib.breadcrumb;

import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.taglib.TagBase;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.View;
import com.sun.web.ui.model.CCBreadCrumbsModelInterface;

public class CCBreadCrumbsTag extends TagBase {
    public void setUseGrayBg(String v) {
        set("useGrayBg", v);
    }

    protected String render(String body) {
        View v = child();
        if (!(v instanceof ContainerView) || !(((ContainerView) v).getDefaultModel() instanceof DefaultModel)) {
            return "";
        }
        DefaultModel m = (DefaultModel) ((ContainerView) v).getDefaultModel();
        StringBuilder sb = new StringBuilder("<div class=\"BcmWhtDiv\">");
        for (int i = 0; i < m.getNumRows(); i++) {
            m.setRowIndex(i);
            Object page = m.getValue("value");
            String label = esc(localize(String.valueOf(m.getValue("label"))));
            sb.append(page == null || "".equals(page) ? label : "<a" + a("href", pageURL(pageName()) + "?"
                + qualifiedName() + "." + m.getValue("commandField") + "=") + ">" + label + "</a>").append(" &gt; ");
        }
        String current = ((CCBreadCrumbsModelInterface) m).getCurrentPageLabel();
        return sb.append("<span class=\"BcmTxt\">").append(esc(localize(current))).append("</span></div>").toString();
    }
}
