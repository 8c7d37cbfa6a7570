// Stand-in for the J2EE MVC framework (com.iplanet.jato): a view that shows one value.
package com.iplanet.jato.view;

public interface DisplayField extends View {
    Object getValue();

    void setValue(Object v);
}
