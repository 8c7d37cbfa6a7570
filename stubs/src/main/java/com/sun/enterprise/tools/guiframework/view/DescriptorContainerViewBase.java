// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): the
// container views the descriptors build; the descriptor is the parent's child descriptor of the
// same name.
package com.sun.enterprise.tools.guiframework.view;

import com.iplanet.jato.view.ContainerViewBase;
import com.iplanet.jato.view.View;
import com.sun.enterprise.tools.guiframework.util.Util;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;

public class DescriptorContainerViewBase extends ContainerViewBase implements DescriptorContainerView {
    private final ViewDescriptor descriptor;

    public DescriptorContainerViewBase(View parent, String name) {
        this(parent, name, null);
    }

    protected DescriptorContainerViewBase(View parent, String name, ViewDescriptor descriptor) {
        super(parent, name);
        this.descriptor = descriptor;
    }

    public ViewDescriptor getViewDescriptor() {
        if (descriptor != null) {
            return descriptor;
        }
        ViewDescriptor parent = Util.getViewDescriptor(getParent());
        return parent == null ? null : parent.getChildDescriptor(getName());
    }
}
