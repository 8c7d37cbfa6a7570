// Stand-in for the web UI component library (com.sun.web.ui): the model of a tree.
package com.sun.web.ui.model;

import com.iplanet.jato.model.DefaultModel;

public class CCTreeModel extends DefaultModel implements CCTreeModelInterface {
}
