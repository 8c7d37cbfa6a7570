// Stand-in for the J2EE MVC framework (com.iplanet.jato): a view holding named child views.
package com.iplanet.jato.view;

import com.iplanet.jato.model.Model;

public interface ContainerView extends View {
    View getChild(String name);

    String[] getChildNames();

    Model getDefaultModel();

    Object getDisplayFieldValue(String name);

    void setDisplayFieldValue(String name, Object value);
}
