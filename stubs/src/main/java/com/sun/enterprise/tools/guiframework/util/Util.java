// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): view
// helpers.
package com.sun.enterprise.tools.guiframework.util;

import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.sun.enterprise.tools.guiframework.view.DescriptorContainerView;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;

public class Util {
    public static ViewBean getParentViewBean(View v) {
        while (v != null && !(v instanceof ViewBean)) {
            v = v.getParent();
        }
        return (ViewBean) v;
    }

    /** The descriptor a view was made from (null when it was not made from one). */
    public static ViewDescriptor getViewDescriptor(View v) {
        if (v instanceof DescriptorContainerView) {
            return ((DescriptorContainerView) v).getViewDescriptor();
        }
        ViewDescriptor parent = v == null ? null : getViewDescriptor(v.getParent());
        return parent == null ? null : parent.getChildDescriptor(v.getName());
    }
}
