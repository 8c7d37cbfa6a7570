// Stand-in for the web UI component library (com.sun.web.ui): breadcrumbs; its links are the
// command children BreadCrumbLink<row> of its model's rows.
package com.sun.web.ui.view.breadcrumb;

import com.iplanet.jato.model.Model;
import com.iplanet.jato.view.ContainerView;
import com.sun.enterprise.tools.guiframework.view.DescriptorContainerViewBase;

public class CCBreadCrumbs extends DescriptorContainerViewBase {
    public CCBreadCrumbs(ContainerView parent, Model model, String name) {
        super(parent, name);
        setDefaultModel(model);
    }
}
