// Stand-in for the web UI component library (com.sun.web.ui): the tabs' model: the top-level tabs.
package com.sun.web.ui.model;

import com.iplanet.jato.model.DefaultModel;
import java.util.ArrayList;
import java.util.List;

public class CCTabsModel extends DefaultModel implements CCTabsModelInterface {
    private final List<CCNavNodeInterface> nodes = new ArrayList<>();

    public void addNode(CCNavNodeInterface n) {
        nodes.add(n);
    }

    public List<CCNavNodeInterface> getNodes() {
        return nodes;
    }

    public void clear() {
        super.clear();
        nodes.clear();
    }
}
