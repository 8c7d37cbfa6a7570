// Stand-in for the web UI component library's tags (com.sun.web.ui.taglib): a link that sends its
// command (name=value and the field's extra values) to the page; with submitFormData="true" it
// submits the form instead.
package com.sun.web.ui.taglib.html;

import com.iplanet.jato.taglib.TagBase;
import com.iplanet.jato.view.CommandFieldBase;
import com.iplanet.jato.view.DisplayField;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.html.HREF;
import com.sun.web.ui.view.html.CCHref;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class CCHrefTag extends TagBase {
    public void setDefaultValue(String v) { set("defaultValue", v); }
    public void setExtraHtml(String v) { set("extraHtml", v); }
    public void setOnBlur(String v) { set("onBlur", v); }
    public void setOnClick(String v) { set("onClick", v); }
    public void setOnFocus(String v) { set("onFocus", v); }
    public void setOnMouseOut(String v) { set("onMouseOut", v); }
    public void setOnMouseOver(String v) { set("onMouseOver", v); }
    public void setStyleClass(String v) { set("styleClass", v); }
    public void setSubmitFormData(String v) { set("submitFormData", v); }
    public void setTarget(String v) { set("target", v); }
    public void setTitle(String v) { set("title", v); }

    protected int bodyMode() {
        return EVAL_BODY_BUFFERED;
    }

    protected String render(String body) {
        View v = child();
        Object value = v instanceof DisplayField ? ((DisplayField) v).getValue() : null;
        if (value == null) {
            value = attr("defaultValue");
        }
        String q = qualifiedName();
        StringBuilder url = new StringBuilder(pageURL(pageName())).append('?').append(enc(q)).append('=').append(enc(value));
        if (v instanceof CommandFieldBase) {
            for (Object o : ((CommandFieldBase) v).getExtraValues().entrySet()) {
                Map.Entry e = (Map.Entry) o;
                url.append('&').append(enc(e.getKey())).append('=').append(enc(e.getValue()));
            }
        }
        String onClick = attr("onClick");
        if ("true".equals(attr("submitFormData"))) {
            onClick = (onClick == null ? "" : onClick + ";") + submitScript(q, value);
        }
        String title = v instanceof CCHref && ((CCHref) v).getTitle() != null ? ((CCHref) v).getTitle() : localize(attr("title"));
        String extra = v instanceof HREF && ((HREF) v).getExtraHtml() != null ? ((HREF) v).getExtraHtml() : attr("extraHtml");
        return "<a" + a("href", url) + a("title", title) + a("class", attr("styleClass")) + a("target", attr("target"))
            + a("onclick", onClick) + a("onmouseover", attr("onMouseOver")) + a("onmouseout", attr("onMouseOut"))
            + a("onfocus", attr("onFocus")) + a("onblur", attr("onBlur")) + (extra == null ? "" : " " + extra) + ">"
            + (body == null ? "" : body) + "</a>";
    }

    static String enc(Object o) {
        return o == null ? "" : URLEncoder.encode(String.valueOf(o), StandardCharsets.UTF_8);
    }
}
