// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): the
// handlers a descriptor runs, in order, for one event type (command, beforeCreate, beforeDisplay,
// beginDisplay, endDisplay, error).
package com.sun.enterprise.tools.guiframework.event.descriptors;

import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventDescriptor implements Serializable {
    private final ViewDescriptor viewDescriptor;
    private final String type;
    private final List<UseHandlerDescriptor> handlers = new ArrayList<>();

    public EventDescriptor(ViewDescriptor vd, String type) {
        this.viewDescriptor = vd;
        this.type = type;
    }

    public void addEventHandler(UseHandlerDescriptor h) {
        handlers.add(h);
    }

    public List<UseHandlerDescriptor> getEventHandlers() {
        return handlers;
    }

    public String getType() {
        return type;
    }

    public ViewDescriptor getViewDescriptor() {
        return viewDescriptor;
    }
}
