// Stand-in for the J2EE MVC framework (com.iplanet.jato): a container repeated per model row.
package com.iplanet.jato.view;

public interface TiledView extends ContainerView {
}
