// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): an
// add/remove list; its model holds the available and the selected options.
package com.sun.enterprise.tools.guiframework.view.descriptors;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.View;
import com.sun.web.ui.model.CCAddRemoveModel;
import com.sun.web.ui.model.CCAddRemoveModelInterface;
import com.sun.web.ui.view.addremove.CCAddRemove;

public class CCAddRemoveDescriptor extends ViewDescriptor {
    public CCAddRemoveDescriptor(String name) {
        super(name);
    }

    public CCAddRemoveModelInterface getModel() {
        return (CCAddRemoveModelInterface) getModel(CCAddRemoveModel.class);
    }

    public View getInstance(RequestContext rc, ContainerView parent, String name) {
        CCAddRemove v = new CCAddRemove(parent, name);
        v.setDefaultModel(getModel());
        return v;
    }
}
