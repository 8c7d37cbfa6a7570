// Stand-in for the web UI component library's tags (com.sun.web.ui.taglib): a drop-down list; a
// commandChild makes a change submit that command.
package com.sun.web.ui.taglib.html;

import com.iplanet.jato.taglib.TagBase;
import com.iplanet.jato.view.ViewBase;
import com.iplanet.jato.view.html.Option;
import com.sun.web.ui.view.html.CCDropDownMenu;
import com.sun.web.ui.view.html.CCOptionGroup;

public class CCDropDownMenuTag extends TagBase {
    public void setCommandChild(String v) { set("commandChild", v); }
    public void setExtraHtml(String v) { set("extraHtml", v); }
    public void setTitle(String v) { set("title", v); }
    public void setOnChange(String v) { set("onChange", v); }

    protected String render(String body) {
        String onChange = attr("onChange");
        if (attr("commandChild") != null) {
            String q = qualifiedName();
            onChange = (onChange == null ? "" : onChange + ";")
                + submitScript(q.substring(0, q.lastIndexOf('.') + 1) + attr("commandChild"), "");
        }
        if (!(child() instanceof CCDropDownMenu)) {
            return "<select" + a("name", qualifiedName()) + a("title", localize(attr("title"))) + "></select>";
        }
        return select(this, (CCDropDownMenu) child(), a("title", localize(attr("title"))) + a("onchange", onChange)
            + (attr("extraHtml") == null ? "" : " " + attr("extraHtml")));
    }

    /** The select element of a drop-down list, with the option of its value selected. */
    public static String select(TagBase t, CCDropDownMenu v, String extra) {
        String q = ViewBase.getQualifiedName(v);
        StringBuilder sb = new StringBuilder("<select").append(a("name", q)).append(a("id", q))
            .append(extra == null ? "" : extra).append(v.isDisabled() ? " disabled" : "").append('>');
        if (v.getLabelForNoneSelected() != null) {
            sb.append("<option value=\"\">").append(esc(t.localize(v.getLabelForNoneSelected()))).append("</option>");
        }
        options(t, sb, v.getOptions().toOptionArray(), v.getValue());
        return sb.append("</select>").toString();
    }

    private static void options(TagBase t, StringBuilder sb, Option[] options, Object value) {
        for (Option o : options) {
            if (o instanceof CCOptionGroup) {
                sb.append("<optgroup").append(a("label", t.localize(o.getLabel()))).append('>');
                options(t, sb, ((CCOptionGroup) o).getOptions().toArray(new Option[0]), value);
                sb.append("</optgroup>");
            } else {
                boolean selected = value != null && String.valueOf(value).equals(o.getValue());
                sb.append("<option").append(a("value", o.getValue())).append(selected ? " selected" : "").append('>')
                    .append(esc(t.localize(o.getLabel()))).append("</option>");
            }
        }
    }
}
