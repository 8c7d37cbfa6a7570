// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): fired
// before the view of a descriptor is created; the source is that descriptor.
package com.sun.enterprise.tools.guiframework.view.event;

import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import java.util.EventObject;

public class BeforeCreateEvent extends EventObject {
    public BeforeCreateEvent(Object source) {
        super(source);
    }

    public ViewDescriptor getViewDescriptor() {
        return (ViewDescriptor) getSource();
    }
}
