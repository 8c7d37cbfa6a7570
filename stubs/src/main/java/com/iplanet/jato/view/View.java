// Stand-in for the J2EE MVC framework (com.iplanet.jato): a named part of a page.
package com.iplanet.jato.view;

public interface View {
    String getName();

    View getParent();
}
