// Stand-in for the web UI component library (com.sun.web.ui): the breadcrumbs model: one row per
// crumb (label, value = the page it leads to, commandField) and the current page's label.
package com.sun.web.ui.model;

import com.iplanet.jato.model.DefaultModel;

public class CCBreadCrumbsModel extends DefaultModel implements CCBreadCrumbsModelInterface {
    private String currentPageLabel;

    public String getCurrentPageLabel() {
        return currentPageLabel;
    }

    public void setCurrentPageLabel(String s) {
        currentPageLabel = s;
    }
}
