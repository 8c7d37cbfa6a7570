// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): marks
// a descriptor whose children are made at run time.
package com.sun.enterprise.tools.guiframework.view.descriptors;

public interface FakeContainerDescriptor {
}
