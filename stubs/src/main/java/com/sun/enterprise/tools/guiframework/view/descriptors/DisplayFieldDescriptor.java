// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): the
// descriptor of a display field.
package com.sun.enterprise.tools.guiframework.view.descriptors;

public class DisplayFieldDescriptor extends ViewDescriptor {
    public DisplayFieldDescriptor(String name) {
        super(name);
    }
}
