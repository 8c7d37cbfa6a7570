// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): the
// tabs view; a tab click (the index) goes to the page its tab names.
package com.sun.enterprise.tools.guiframework.view;

import com.iplanet.jato.NavigationException;
import com.iplanet.jato.RequestContext;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.ViewRequestInvocationEvent;
import java.util.Map;

public class DescriptorCCTabs extends DescriptorContainerViewBase {
    public DescriptorCCTabs(View parent, String name) {
        super(parent, name);
    }

    public void handleTabHrefRequest(ViewRequestInvocationEvent e) {
        RequestContext rc = e.getRequestContext();
        Map pages = (Map) rc.getRequest().getAttribute("__CCTabsDesc_VBs");
        Object next = pages == null ? null : pages.get(String.valueOf(e.getInvocation()));
        if (next == null) {
            throw new NavigationException("No tab " + e.getInvocation() + " in " + getName(), null);
        }
        try {
            rc.getViewBeanManager().getViewBean(next.toString()).forwardTo(rc);
        } catch (ClassNotFoundException ex) {
            throw new NavigationException("No page " + next, ex);
        }
    }
}
