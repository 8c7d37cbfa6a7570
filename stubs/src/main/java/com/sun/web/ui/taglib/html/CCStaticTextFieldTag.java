// Stand-in for the web UI component library's tags (com.sun.web.ui.taglib): the value of a field
// as text (escaped unless escape="false"), or the localized default value.
package com.sun.web.ui.taglib.html;

import com.iplanet.jato.taglib.TagBase;
import com.iplanet.jato.view.DisplayField;
import com.iplanet.jato.view.View;

public class CCStaticTextFieldTag extends TagBase {
    public void setDefaultValue(String v) {
        set("defaultValue", v);
    }

    public void setEscape(String v) {
        set("escape", v);
    }

    protected String render(String body) {
        View v = child();
        Object value = v instanceof DisplayField ? ((DisplayField) v).getValue() : null;
        String s = value != null ? String.valueOf(value) : localize(attr("defaultValue"));
        return s == null ? "" : "false".equals(attr("escape")) ? s : esc(s);
    }
}
