// Stand-in for the web UI component library (com.sun.web.ui): the model of the Tabs component.
package com.sun.web.ui.model;

import com.iplanet.jato.model.Model;

public interface CCTabsModelInterface extends Model {
    void addNode(CCNavNodeInterface n);
}
