// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): one
// use of a handler in an event, with the expressions of its inputs and the targets of its outputs.
package com.sun.enterprise.tools.guiframework.event.descriptors;

import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class UseHandlerDescriptor implements Serializable {
    private final ViewDescriptor viewDescriptor;
    private final HandlerDescriptor handler;
    private final Map<String, Object> inputs = new LinkedHashMap<>();
    private final Map<String, String> outputs = new LinkedHashMap<>();

    public UseHandlerDescriptor(ViewDescriptor vd, HandlerDescriptor hd) {
        this.viewDescriptor = vd;
        this.handler = hd;
    }

    public HandlerDescriptor getHandlerDescriptor() {
        return handler;
    }

    /** An input: a String expression, or a List or Object[] of them. */
    public Map<String, Object> getInputs() {
        return inputs;
    }

    /** Output name to target expression. */
    public Map<String, String> getOutputs() {
        return outputs;
    }
}
