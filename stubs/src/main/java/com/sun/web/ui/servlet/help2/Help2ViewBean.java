// Stand-in for the web UI component library (com.sun.web.ui): the view bean of the online help
// frameset pages; it has no children, so its tags show their default values.
package com.sun.web.ui.servlet.help2;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestContextImpl;
import com.iplanet.jato.RequestManager;
import com.iplanet.jato.view.ContainerViewBase;
import com.iplanet.jato.view.ViewBean;

public class Help2ViewBean extends ContainerViewBase implements ViewBean {
    public Help2ViewBean() {
        super(null, "Help2");
    }

    public void forwardTo(RequestContext rc) {
        ((RequestContextImpl) rc).setNextViewBean(this);
    }

    public RequestContext getRequestContext() {
        return RequestManager.getRequestContext();
    }
}
