// Stand-in for the J2EE MVC framework (com.iplanet.jato): a tiled view over a tree.
package com.iplanet.jato.view;

public interface TreeView extends TiledView {
}
