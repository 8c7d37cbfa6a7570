// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): the
// descriptor of a command field (a BasicCommandField unless the XML names another class).
package com.sun.enterprise.tools.guiframework.view.descriptors;

public class BasicCommandFieldDescriptor extends DisplayFieldDescriptor {
    public BasicCommandFieldDescriptor(String name) {
        super(name);
    }
}
