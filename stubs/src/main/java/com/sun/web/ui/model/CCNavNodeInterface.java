// Stand-in for the web UI component library (com.sun.web.ui): a node of a navigation model.
package com.sun.web.ui.model;

public interface CCNavNodeInterface {
}
