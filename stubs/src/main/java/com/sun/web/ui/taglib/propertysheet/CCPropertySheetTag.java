// Stand-in for the web UI component library's tags (com.sun.web.ui.taglib): a property sheet: one
// row per child descriptor of the sheet (label: its "label" parameter), hidden when the sheet's
// model says so; each field is drawn by its view class, with its display handlers run.
package com.sun.web.ui.taglib.propertysheet;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestManager;
import com.iplanet.jato.taglib.TagBase;
import com.iplanet.jato.view.CommandFieldBase;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.DisplayField;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBase;
import com.iplanet.jato.view.event.ChildContentDisplayEvent;
import com.iplanet.jato.view.html.HREF;
import com.sun.enterprise.tools.guiframework.util.Util;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.web.ui.model.CCPropertySheetModel;
import com.sun.web.ui.taglib.html.CCDropDownMenuTag;
import com.sun.web.ui.taglib.table.CCActionTableTag;
import com.sun.web.ui.taglib.wizard.CCWizardWindowTag;
import com.sun.web.ui.view.addremove.CCAddRemove;
import com.sun.web.ui.view.html.CCButton;
import com.sun.web.ui.view.html.CCCheckBox;
import com.sun.web.ui.view.html.CCDropDownMenu;
import com.sun.web.ui.view.html.CCPassword;
import com.sun.web.ui.view.html.CCStaticTextField;
import com.sun.web.ui.view.html.CCTextArea;
import com.sun.web.ui.view.html.CCTextField;
import com.sun.web.ui.view.table.CCActionTable;
import com.sun.web.ui.view.wizard.CCWizardWindow;

public class CCPropertySheetTag extends TagBase {
    public void setAddJavaScript(String v) {
        set("addJavaScript", v);
    }

    protected String render(String body) {
        View v = child();
        ViewDescriptor d = v == null ? null : Util.getViewDescriptor(v);
        if (d == null) {
            return "";
        }
        ContainerView sheet = (ContainerView) v;
        StringBuilder sb = new StringBuilder("<table class=\"ConTbl\">");
        for (Object o : d.getChildDescriptors()) {
            ViewDescriptor cd = (ViewDescriptor) o;
            if (sheet.getDefaultModel() instanceof CCPropertySheetModel
                    && !((CCPropertySheetModel) sheet.getDefaultModel()).isVisible(cd.getName())) {
                continue;
            }
            View f = sheet.getChild(cd.getName());
            sb.append("<tr><td class=\"ConTblCl1Div\"><label").append(a("for", ViewBase.getQualifiedName(f))).append('>')
                .append(esc(localize((String) cd.getParameter("label")))).append("</label></td><td class=\"ConTblCl2Div\">")
                .append(renderChild(this, sheet, cd.getName()));
            if (cd.getParameter("helpText") != null) {
                sb.append("<div class=\"ConFldHlpTxt\">").append(esc(localize((String) cd.getParameter("helpText")))).append("</div>");
            }
            sb.append("</td></tr>");
        }
        return sb.append("</table>").toString();
    }

    /**
     * A child view's HTML, between its beginDisplay and endDisplay handlers (a drop-down list's
     * handlers get a drop-down tag as the event source, whose onChange the list takes).
     */
    public static String renderChild(TagBase t, ContainerView c, String name) {
        View v = c.getChild(name);
        ViewDescriptor cd = Util.getViewDescriptor(v);
        RequestContext rc = RequestManager.getRequestContext();
        TagBase source = v instanceof CCDropDownMenu ? new CCDropDownMenuTag() : t;
        if (cd != null && rc != null) {
            cd.fireEvent("beginDisplay", rc, v, new ChildContentDisplayEvent(source));
        }
        String html = v instanceof CCDropDownMenu
            ? CCDropDownMenuTag.select(t, (CCDropDownMenu) v, a("onchange", source.attr("onChange"))) : field(t, v, cd);
        Object r = cd == null || rc == null ? null : cd.fireEvent("endDisplay", rc, v, new ChildContentDisplayEvent(t, html));
        return r instanceof String ? (String) r : html;
    }

    /**
     * A view's HTML by its class; a value left empty shows the "defaultValue" parameter, localized
     * (a static text's value too, when it is a key of the bundle; with the parameter escape="false"
     * it is written as HTML; a button's "onClick" parameter is its script).
     */
    public static String field(TagBase t, View v, ViewDescriptor cd) {
        String q = ViewBase.getQualifiedName(v);
        Object value = v instanceof DisplayField ? ((DisplayField) v).getValue() : null;
        Object shown = value != null ? value : cd == null ? null : t.localize((String) cd.getParameter("defaultValue"));
        if (v instanceof CCActionTable) {
            return CCActionTableTag.table(t, (CCActionTable) v, null);
        }
        if (v instanceof CCAddRemove) {
            CCAddRemove ar = (CCAddRemove) v;
            StringBuilder sb = new StringBuilder("<select multiple").append(a("name", q + ".selected")).append('>');
            for (boolean sel : new boolean[] {false, true}) {
                com.iplanet.jato.view.html.OptionList l = sel ? ar.getModel().getSelectedOptionList(ar)
                    : ar.getModel().getAvailableOptionList(ar);
                for (int i = 0; i < l.size(); i++) {
                    sb.append("<option").append(a("value", l.getValue(i))).append(sel ? " selected" : "").append('>')
                        .append(esc(t.localize(l.get(i).getLabel()))).append("</option>");
                }
            }
            return sb.append("</select>").toString();
        }
        if (v instanceof CCWizardWindow) {
            return CCWizardWindowTag.button(t, (CCWizardWindow) v);
        }
        if (v instanceof ContainerView) {
            StringBuilder sb = new StringBuilder();
            for (String n : ((ContainerView) v).getChildNames()) {
                sb.append(renderChild(t, (ContainerView) v, n)).append(' ');
            }
            return sb.toString();
        }
        if (v instanceof CCCheckBox) {
            return "<input type=\"checkbox\"" + a("name", q) + a("id", q) + " value=\"true\""
                + (((CCCheckBox) v).isChecked() ? " checked" : "") + (((CCCheckBox) v).isDisabled() ? " disabled" : "") + ">"
                + "<input type=\"hidden\"" + a("name", q) + " value=\"false\">";
        }
        if (v instanceof CCTextArea) {
            return "<textarea" + a("name", q) + a("id", q) + ">" + esc(value) + "</textarea>";
        }
        if (v instanceof CCTextField) {
            return "<input" + a("type", v instanceof CCPassword ? "password" : "text") + a("name", q) + a("id", q)
                + a("value", value == null || v instanceof CCPassword ? "" : value)
                + (((CCTextField) v).isDisabled() ? " disabled" : "") + ">";
        }
        if (v instanceof HREF) {
            String text = t.localize(cd == null ? null : (String) cd.getParameter("defaultValue"));
            return "<a" + a("href", t.pageURL(t.pageName()) + "?" + q + "=" + (value == null ? "" : value))
                + a("title", text) + ">" + esc(text) + "</a>";
        }
        if (v instanceof CommandFieldBase) {
            return "<input type=\"submit\"" + a("name", q) + a("value", shown)
                + a("onclick", cd == null ? null : cd.getParameter("onClick"))
                + (v instanceof CCButton && ((CCButton) v).isDisabled() ? " disabled" : "") + ">";
        }
        Object text = v instanceof CCStaticTextField && shown != null ? t.localize(String.valueOf(shown)) : shown;
        return cd != null && "false".equals(cd.getParameter("escape")) ? (text == null ? "" : String.valueOf(text)) : esc(text);
    }
}
