// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): tabs.
// Each child descriptor is a tab (parameters label, tooltip, status, nextPage, target); the child
// "TabHref" is the command the tab links submit, with the tab index as value. The request
// attribute __CCTabsDesc_VBs maps each index to its page; __CCTabsDesc_parentID is the current tab.
package com.sun.enterprise.tools.guiframework.view.descriptors;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.View;
import com.sun.enterprise.tools.guiframework.view.DescriptorCCTabs;
import com.sun.web.ui.model.CCNavNode;
import com.sun.web.ui.model.CCNavNodeInterface;
import com.sun.web.ui.model.CCTabsModelInterface;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CCTabsDescriptor extends ViewDescriptor {
    public CCTabsDescriptor(String name) {
        super(name);
    }

    public com.iplanet.jato.model.Model getModel() {
        return getModel(CCTabsModelInterface.class);
    }

    public View getInstance(RequestContext rc, ContainerView parent, String name) {
        CCTabsModelInterface model = (CCTabsModelInterface) getModel();
        ((com.iplanet.jato.model.DefaultModel) model).clear();
        rc.getRequest().setAttribute("__CCTabsDesc_VBs", new HashMap());
        buildTabs(rc, model, getChildDescriptors(), null, 0);
        DescriptorCCTabs v = new DescriptorCCTabs(parent, name);
        v.setDefaultModel(model);
        return v;
    }

    protected int buildTabs(RequestContext rc, CCTabsModelInterface model, List childDescriptors,
            CCNavNodeInterface parent, int index) {
        for (Object o : childDescriptors) {
            ViewDescriptor vd = (ViewDescriptor) o;
            if (vd.getName().equals("TabHref")) {
                continue;
            }
            CCNavNode node = new CCNavNode(index, parent, (String) vd.getParameter("label"),
                (String) vd.getParameter("tooltip"), (String) vd.getParameter("status"));
            if (parent == null) {
                model.addNode(node);
            }
            Object next = vd.getParameter("nextPage");
            if (next != null) {
                ((Map) rc.getRequest().getAttribute("__CCTabsDesc_VBs")).put("" + index, next);
            }
            index = buildTabs(rc, model, vd.getChildDescriptors(), node, index + 1);
        }
        return index;
    }
}
