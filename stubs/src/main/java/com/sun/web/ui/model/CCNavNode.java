// Stand-in for the web UI component library (com.sun.web.ui): a tab; a node made with a parent
// node becomes its child.
package com.sun.web.ui.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CCNavNode implements CCNavNodeInterface, Serializable {
    private final int id;
    private final String label;
    private final String tooltip;
    private final String status;
    private String target;
    private final List<CCNavNode> children = new ArrayList<>();

    public CCNavNode(int id, CCNavNodeInterface parent, String label, String tooltip, String status) {
        this.id = id;
        this.label = label;
        this.tooltip = tooltip;
        this.status = status;
        if (parent instanceof CCNavNode) {
            ((CCNavNode) parent).children.add(this);
        }
    }

    public void setTarget(String t) {
        target = t;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getTooltip() {
        return tooltip;
    }

    public String getStatus() {
        return status;
    }

    public String getTarget() {
        return target;
    }

    public List<CCNavNode> getChildren() {
        return children;
    }
}
