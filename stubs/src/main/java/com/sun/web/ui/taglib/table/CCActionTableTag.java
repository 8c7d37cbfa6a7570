// Stand-in for the web UI component library's tags (com.sun.web.ui.taglib): an action table: its
// child views (the actions) above, then title, column headers and one row per model row (up to
// maxRows), with a selection box per row when the selection type is multiple or single (running
// the tag's selectionJavascript when clicked), and a hidden <table>.rowCounter per row. A cell
// shows its field as text (a static text's value that is a key of the bundle: its message), or as
// a hidden, image, text or password field (tag classes CCHiddenTag, CCImageTag, CCTextFieldTag,
// CCPasswordTag), whose values post back to their rows.
package com.sun.web.ui.taglib.table;

import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.taglib.TagBase;
import com.iplanet.jato.view.ContainerViewBase;
import com.iplanet.jato.view.ViewBase;
import com.sun.enterprise.tools.guiframework.util.Util;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.web.ui.model.CCActionTableModel;
import com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag;
import com.sun.web.ui.view.table.CCActionTable;
import java.util.List;
import java.util.Map;

public class CCActionTableTag extends TagBase {
    public void setEmpty(String v) { set("empty", v); }
    public void setMaxRows(String v) { set("maxRows", v); }
    /**
     * The page attribute and the sorting, pagination, lower-action and selection-icon flags set
     * here are stored but never read by this stub's render, so it draws none of those controls,
     * unlike the library's action table, which uses these flags to show its pagination, sorting
     * and selection controls.
     */
    public void setPage(String v) { set("page", v); }
    public void setSelectionJavascript(String v) { set("selectionJavascript", v); }
    public void setSelectionType(String v) { set("selectionType", v); }
    public void setShowAdvancedSortingIcon(String v) { set("showAdvancedSortingIcon", v); }
    public void setShowLowerActions(String v) { set("showLowerActions", v); }
    public void setShowPaginationControls(String v) { set("showPaginationControls", v); }
    public void setShowPaginationIcon(String v) { set("showPaginationIcon", v); }
    public void setShowSelectionIcons(String v) { set("showSelectionIcons", v); }
    public void setShowSelectionSortIcon(String v) { set("showSelectionSortIcon", v); }
    public void setShowSortingRow(String v) { set("showSortingRow", v); }
    public void setSummary(String v) { set("summary", v); }
    public void setTitle(String v) { set("title", v); }

    protected String render(String body) {
        return child() instanceof CCActionTable ? table(this, (CCActionTable) child(), this) : "";
    }

    public static String table(TagBase t, CCActionTable v, CCActionTableTag tag) {
        String q = ViewBase.getQualifiedName(v);
        StringBuilder sb = new StringBuilder();
        ViewDescriptor d = Util.getViewDescriptor(v);
        List<CCActionTableModel.Column> columns = null;
        if (d != null) {
            for (Object o : d.getChildDescriptors()) {
                sb.append(CCPropertySheetTag.renderChild(t, v, ((ViewDescriptor) o).getName())).append(' ');
            }
        }
        DefaultModel m = (DefaultModel) v.getModel();
        CCActionTableModel tm = m instanceof CCActionTableModel ? (CCActionTableModel) m : null;
        if (tm != null) {
            columns = tm.getColumns();
        }
        String selection = tm != null && tm.getSelectionType() != null ? tm.getSelectionType()
            : tag == null ? null : tag.attr("selectionType");
        boolean select = "multiple".equals(selection) || "single".equals(selection);
        String title = tm != null && tm.getTitle() != null ? tm.getTitle() : tag == null ? null : tag.attr("title");
        sb.append("<table class=\"Tbl\"").append(a("summary", tag == null ? null : t.localize(tag.attr("summary")))).append('>');
        if (title != null) {
            sb.append("<caption>").append(esc(t.localize(title))).append("</caption>");
        }
        int ncols = (select ? 1 : 0) + (columns == null ? 0 : columns.size());
        sb.append("<tr>").append(select ? "<th></th>" : "");
        for (int c = 0; columns != null && c < columns.size(); c++) {
            sb.append("<th>").append(esc(t.localize(columns.get(c).name))).append("</th>");
        }
        sb.append("</tr>");
        int max = tm != null && tm.getMaxRows() > 0 ? tm.getMaxRows()
            : tag != null && tag.attr("maxRows") != null ? Integer.parseInt(tag.attr("maxRows")) : Integer.MAX_VALUE;
        int rows = Math.min(m.getNumRows(), max <= 0 ? Integer.MAX_VALUE : max);
        for (int i = 0; i < rows; i++) {
            m.setRowIndex(i);
            sb.append("<tr>");
            if (select) {
                sb.append("<td><input").append(a("type", "single".equals(selection) ? "radio" : "checkbox"))
                    .append(a("name", q + ".selection")).append(a("value", i))
                    .append(a("onclick", tag == null ? null : tag.attr("selectionJavascript")))
                    .append(tm.isRowSelected() ? " checked" : "").append("></td>");
            }
            for (int c = 0; columns != null && c < columns.size(); c++) {
                CCActionTableModel.Column col = columns.get(c);
                sb.append("<td").append(col.extraHtml == null || col.extraHtml.isEmpty() ? "" : " " + col.extraHtml).append('>');
                for (Object item : col.content) {
                    sb.append(item instanceof String ? (String) item : cell(t, v, q, m, (CCActionTableModel.Cell) item));
                }
                sb.append("</td>");
            }
            sb.append("<input type=\"hidden\"").append(a("name", q + ".rowCounter")).append(a("value", i)).append("></tr>");
        }
        if (rows == 0) {
            sb.append("<tr><td").append(a("colspan", Math.max(ncols, 1))).append('>')
                .append(esc(t.localize(tm != null && tm.getEmpty() != null ? tm.getEmpty() : tag == null ? null : tag.attr("empty"))))
                .append("</td></tr>");
        }
        m.beforeFirst();
        return sb.append("</table>").toString();
    }

    private static String cell(TagBase t, CCActionTable v, String q, DefaultModel m, CCActionTableModel.Cell c) {
        if (((ContainerViewBase) v).isChildSupported(c.name)) {
            return CCPropertySheetTag.renderChild(t, v, c.name);
        }
        Object value = m.getValue(c.name);
        Map<String, String> at = c.attributes;
        if (c.tagClass.endsWith("CCHiddenTag") || c.tagClass.endsWith("CCTextFieldTag") || c.tagClass.endsWith("CCPasswordTag")) {
            return "<input" + a("type", c.tagClass.endsWith("CCHiddenTag") ? "hidden" : c.tagClass.endsWith("CCPasswordTag")
                ? "password" : "text") + a("name", q + "." + c.name) + a("value", value == null ? "" : value) + ">";
        }
        if (c.tagClass.endsWith("CCImageTag")) {
            return "<img" + a("src", value != null ? value : at.get("defaultValue")) + a("alt", t.localize(at.get("alt")))
                + a("title", t.localize(at.get("title"))) + a("border", at.get("border")) + a("onclick", at.get("onClick"))
                + (at.get("extraHtml") == null ? "" : " " + at.get("extraHtml")) + ">";
        }
        String s = t.localize(value != null ? String.valueOf(value) : at.get("defaultValue"));
        return s == null ? "" : "false".equals(at.get("escape")) ? s : esc(s);
    }
}
