// Stand-in for the J2EE MVC framework (com.iplanet.jato): a plain display field.
package com.iplanet.jato.view;

public class BasicDisplayField extends DisplayFieldImpl {
    public BasicDisplayField(View parent, String name) {
        super(parent, name);
    }
}
