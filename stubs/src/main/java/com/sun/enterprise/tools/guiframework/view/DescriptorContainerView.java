// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): a
// container view made from a view descriptor.
package com.sun.enterprise.tools.guiframework.view;

import com.iplanet.jato.view.ContainerView;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;

public interface DescriptorContainerView extends ContainerView {
    ViewDescriptor getViewDescriptor();
}
