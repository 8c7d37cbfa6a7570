// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): what a
// handler method is given: its inputs, its outputs, the view and descriptor, and the event.
package com.sun.enterprise.tools.guiframework.view;

import com.iplanet.jato.view.View;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import java.util.EventObject;

public interface HandlerContext {
    Object getInputValue(String name);

    void setOutputValue(String name, Object value);

    View getView();

    ViewDescriptor getViewDescriptor();

    EventObject getEvent();
}
