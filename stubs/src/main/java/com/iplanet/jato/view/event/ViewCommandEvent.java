// Stand-in for the J2EE MVC framework (com.iplanet.jato): the command event of a view; the source
// is the command field, the invocation the submitted value.
package com.iplanet.jato.view.event;

import com.iplanet.jato.command.CommandEvent;
import java.util.HashMap;
import java.util.Map;

public class ViewCommandEvent extends CommandEvent {
    private final Object invocation;

    public ViewCommandEvent(Object source) {
        this(source, null, new HashMap());
    }

    public ViewCommandEvent(Object source, Object invocation, Map parameters) {
        super(source, parameters);
        this.invocation = invocation;
    }

    public Object getInvocation() {
        return invocation;
    }
}
