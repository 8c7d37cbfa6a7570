// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): the
// masthead; its model is a CCMastheadModel.
package com.sun.enterprise.tools.guiframework.view.descriptors;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.model.Model;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.View;
import com.sun.enterprise.tools.guiframework.view.DescriptorContainerViewBase;
import com.sun.web.ui.model.CCMastheadModel;

public class CCPrimaryMastheadDescriptor extends ViewDescriptor {
    public CCPrimaryMastheadDescriptor(String name) {
        super(name);
    }

    public Model getModel() {
        return getModel(CCMastheadModel.class);
    }

    public View getInstance(RequestContext rc, ContainerView parent, String name) {
        DescriptorContainerViewBase v = new DescriptorContainerViewBase(parent, name);
        v.setDefaultModel(getModel());
        return v;
    }
}
