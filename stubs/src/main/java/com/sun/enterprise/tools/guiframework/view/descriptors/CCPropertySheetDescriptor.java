// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): a
// property sheet. Its child descriptors are its properties, in order (parameter "label": the
// label's resource key, "helpText": a help key); their fields take their values from the sheet's
// model.
package com.sun.enterprise.tools.guiframework.view.descriptors;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.model.Model;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.View;
import com.sun.enterprise.tools.guiframework.view.DescriptorContainerViewBase;
import com.sun.web.ui.model.CCPropertySheetModelInterface;

public class CCPropertySheetDescriptor extends ViewDescriptor {
    public CCPropertySheetDescriptor(String name) {
        super(name);
    }

    public Model getModel() {
        return getModel(CCPropertySheetModelInterface.class);
    }

    public View getInstance(RequestContext rc, ContainerView parent, String name) {
        DescriptorContainerViewBase v = new DescriptorContainerViewBase(parent, name);
        v.setDefaultModel(getModel());
        return v;
    }
}
