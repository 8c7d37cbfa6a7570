// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): the
// view bean of a page descriptor. As in the component library, the fields of the page's property
// sheets are fields of the page too.
package com.sun.enterprise.tools.guiframework.view;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestContextImpl;
import com.iplanet.jato.view.ContainerViewBase;
import com.iplanet.jato.view.DisplayField;
import com.iplanet.jato.view.ViewBean;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCPropertySheetDescriptor;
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

    public DisplayField getDisplayField(String name) {
        if (!isChildSupported(name)) {
            for (Object d : getViewDescriptor().getChildDescriptors()) {
                if (d instanceof CCPropertySheetDescriptor) {
                    ContainerViewBase sheet = (ContainerViewBase) getChild(((ViewDescriptor) d).getName());
                    if (sheet.isChildSupported(name)) {
                        return sheet.getDisplayField(name);
                    }
                }
            }
        }
        return super.getDisplayField(name);
    }

    public RequestContext getRequestContext() {
        return requestContext;
    }
}
