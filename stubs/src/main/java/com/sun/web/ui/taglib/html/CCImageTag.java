// Stand-in for the web UI component library's tags (com.sun.web.ui.taglib): an image; its source
// is the field's value or the localized default value.
package com.sun.web.ui.taglib.html;

import com.iplanet.jato.taglib.TagBase;
import com.iplanet.jato.view.DisplayField;
import com.iplanet.jato.view.View;

public class CCImageTag extends TagBase {
    public void setAlign(String v) { set("align", v); }
    public void setAlt(String v) { set("alt", v); }
    public void setBorder(String v) { set("border", v); }
    public void setDefaultValue(String v) { set("defaultValue", v); }
    public void setElementId(String v) { set("elementId", v); }
    public void setHeight(String v) { set("height", v); }
    public void setTitle(String v) { set("title", v); }
    public void setWidth(String v) { set("width", v); }

    protected String render(String body) {
        View v = child();
        Object value = v instanceof DisplayField ? ((DisplayField) v).getValue() : null;
        return "<img" + a("src", value != null ? value : localize(attr("defaultValue"))) + a("id", attr("elementId"))
            + a("alt", localize(attr("alt") == null ? "" : attr("alt"))) + a("title", localize(attr("title")))
            + a("border", attr("border")) + a("height", attr("height")) + a("width", attr("width"))
            + a("align", attr("align")) + ">";
    }
}
