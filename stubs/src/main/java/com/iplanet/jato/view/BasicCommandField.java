// Stand-in for the J2EE MVC framework (com.iplanet.jato): a plain command field.
package com.iplanet.jato.view;

public class BasicCommandField extends CommandFieldBase {
    public BasicCommandField(View parent, String name) {
        super(parent, name);
    }
}
