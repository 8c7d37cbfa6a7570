// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): the
// page title; its model holds pageTitleText and pageTitleHelpMessage.
package com.sun.enterprise.tools.guiframework.view.descriptors;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.View;
import com.sun.enterprise.tools.guiframework.view.DescriptorContainerViewBase;
import com.sun.web.ui.model.CCPageTitleModel;

public class CCPageTitleDescriptor extends ViewDescriptor {
    public CCPageTitleDescriptor(String name) {
        super(name);
    }

    public CCPageTitleModel getModel() {
        return (CCPageTitleModel) getModel(CCPageTitleModel.class);
    }

    public View getInstance(RequestContext rc, ContainerView parent, String name) {
        DescriptorContainerViewBase v = new DescriptorContainerViewBase(parent, name);
        v.setDefaultModel(getModel());
        return v;
    }
}
