// Stand-in for the web UI component library's tags (com.sun.web.ui.taglib): a submit button that
// sends its command.
package com.sun.web.ui.taglib.html;

import com.iplanet.jato.taglib.TagBase;
import com.iplanet.jato.view.DisplayField;
import com.iplanet.jato.view.View;
import com.sun.web.ui.view.html.CCButton;

public class CCButtonTag extends TagBase {
    public void setDefaultValue(String v) { set("defaultValue", v); }
    public void setDisabled(String v) { set("disabled", v); }
    public void setDynamic(String v) { set("dynamic", v); }
    public void setOnClick(String v) { set("onClick", v); }
    public void setTarget(String v) { set("target", v); }
    public void setTitle(String v) { set("title", v); }
    public void setTitleDisabled(String v) { set("titleDisabled", v); }
    public void setType(String v) { set("type", v); }

    protected String render(String body) {
        View v = child();
        Object value = v instanceof DisplayField ? ((DisplayField) v).getValue() : null;
        boolean disabled = "true".equals(attr("disabled")) || (v instanceof CCButton && ((CCButton) v).isDisabled());
        String onClick = attr("target") == null ? attr("onClick")
            : "this.form.target='" + js(attr("target")) + "';" + (attr("onClick") == null ? "" : attr("onClick"));
        return "<input type=\"submit\"" + a("name", qualifiedName())
            + a("value", value != null ? value : localize(attr("defaultValue")))
            + a("title", localize(attr(disabled && attr("titleDisabled") != null ? "titleDisabled" : "title")))
            + a("onclick", onClick) + (disabled ? " disabled" : "") + ">";
    }
}
