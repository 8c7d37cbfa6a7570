// Stand-in for the web UI component library's tags (com.sun.web.ui.taglib): the alert of the
// request (attributes ALERT_TYPE, ALERT_SUMMARY, EXCEPTION_CAUSE_MESSAGE; shown once a request)
// or of the field's value; a summary or detail that is a key of the bundle shows its message.
package com.sun.web.ui.taglib.alert;

import com.iplanet.jato.taglib.TagBase;
import com.iplanet.jato.view.DisplayField;
import com.iplanet.jato.view.View;
import javax.servlet.ServletRequest;

public class CCAlertInlineTag extends TagBase {
    /** Request attribute set once the request's alert is shown, so that it shows once. */
    public static final String SHOWN = "com.sun.web.ui.alertShown";

    protected String render(String body) {
        ServletRequest r = pageContext.getRequest();
        Object summary = r.getAttribute(SHOWN) == null ? r.getAttribute("ALERT_SUMMARY") : null;
        if (summary != null) {
            r.setAttribute(SHOWN, "true");
        }
        View v = child();
        if (summary == null && v instanceof DisplayField) {
            summary = ((DisplayField) v).getValue();
        }
        if (summary == null) {
            return "";
        }
        Object type = r.getAttribute("ALERT_TYPE");
        Object cause = r.getAttribute("EXCEPTION_CAUSE_MESSAGE");
        return "<div" + a("class", "alert-" + (type == null ? "info" : type)) + "><b>" + esc(localize(String.valueOf(summary)))
            + "</b>" + (cause == null ? "" : "<br>" + localize(String.valueOf(cause))) + "</div>";
    }
}
