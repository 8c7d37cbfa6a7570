// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): the
// view bean of a page descriptor.
package com.sun.enterprise.tools.guiframework.view;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestContextImpl;
import com.iplanet.jato.view.ViewBean;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;

public class CCNodeEventHandlerViewBeanBase extends DescriptorContainerViewBase implements ViewBean {
    private final RequestContext requestContext;

    public CCNodeEventHandlerViewBeanBase(RequestContext rc, ViewDescriptor descriptor) {
        super(null, descriptor.getName(), descriptor);
        this.requestContext = rc;
    }

    public void forwardTo(RequestContext rc) {
        ((RequestContextImpl) rc).setNextViewBean(this);
    }

    public RequestContext getRequestContext() {
        return requestContext;
    }
}
