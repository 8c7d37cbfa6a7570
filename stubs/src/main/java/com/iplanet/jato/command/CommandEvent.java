// Stand-in for the J2EE MVC framework (com.iplanet.jato): the event of a command (a submitted
// button or link); its parameters name the command field ("CommandField": its descriptor).
package com.iplanet.jato.command;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

public class CommandEvent extends EventObject {
    private final Map parameters;

    public CommandEvent(Object source) {
        this(source, new HashMap());
    }

    public CommandEvent(Object source, Map parameters) {
        super(source);
        this.parameters = parameters;
    }

    public Map getParameters() {
        return parameters;
    }
}
