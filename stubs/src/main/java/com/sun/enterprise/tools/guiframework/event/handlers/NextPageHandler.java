// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework):
// forwards to the page named by the handler's "nextPage" output, input or descriptor parameter.
package com.sun.enterprise.tools.guiframework.event.handlers;

import com.iplanet.jato.NavigationException;
import com.iplanet.jato.RequestContext;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import com.sun.enterprise.tools.guiframework.view.HandlerContextImpl;

public class NextPageHandler {
    public NextPageHandler() {
    }

    public void forwardTo(RequestContext rc, HandlerContext hc) {
        Object next = hc instanceof HandlerContextImpl ? ((HandlerContextImpl) hc).getOutputValue("nextPage") : null;
        if (next == null) {
            next = hc.getInputValue("nextPage");
        }
        if (next == null && hc.getViewDescriptor() != null) {
            next = hc.getViewDescriptor().getParameter("nextPage");
        }
        if (next == null) {
            throw new NavigationException("No nextPage", null);
        }
        try {
            rc.getViewBeanManager().getViewBean(next.toString()).forwardTo(rc);
        } catch (ClassNotFoundException e) {
            throw new NavigationException("No page " + next, e);
        }
    }
}
