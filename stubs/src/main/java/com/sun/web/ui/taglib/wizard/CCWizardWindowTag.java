// Stand-in for the web UI component library's tags (com.sun.web.ui.taglib): the button that opens
// a wizard window on the wizard's page.
package com.sun.web.ui.taglib.wizard;

import com.iplanet.jato.model.Model;
import com.iplanet.jato.taglib.TagBase;
import com.iplanet.jato.view.ViewBase;
import com.sun.web.ui.view.wizard.CCWizardWindow;

public class CCWizardWindowTag extends TagBase {
    protected String render(String body) {
        return child() instanceof CCWizardWindow ? button(this, (CCWizardWindow) child()) : "";
    }

    /** The button of a wizard window view. */
    public static String button(TagBase t, CCWizardWindow w) {
        Model m = w.getModel();
        Object page = m.getValue("wizPage");
        return "<input type=\"button\"" + a("name", ViewBase.getQualifiedName(w)) + a("value", t.localize((String) m.getValue("wizTitle")))
            + (page == null ? " disabled" : a("onclick", "window.open('" + js(t.pageURL(String.valueOf(page))) + "','"
                + js(m.getValue("wizName")) + "','height=" + m.getValue("wizWinHeight") + ",width=" + m.getValue("wizWinWidth")
                + ",resizable=yes,scrollbars=yes');return false;")) + ">";
    }
}
