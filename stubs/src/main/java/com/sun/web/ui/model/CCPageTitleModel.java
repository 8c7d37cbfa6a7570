// Stand-in for the web UI component library (com.sun.web.ui): the page title's model.
package com.sun.web.ui.model;

import com.iplanet.jato.model.DefaultModel;

public class CCPageTitleModel extends DefaultModel {
    public void setPageTitleText(String s) {
        setValue("pageTitleText", s);
    }

    public void setPageTitleHelpMessage(String s) {
        setValue("pageTitleHelpMessage", s);
    }
}
