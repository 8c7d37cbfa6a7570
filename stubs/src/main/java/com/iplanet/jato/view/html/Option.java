// Stand-in for the J2EE MVC framework (com.iplanet.jato): one choice of a selectable field.
package com.iplanet.jato.view.html;

import java.io.Serializable;

public class Option implements Serializable {
    private final String label;
    private final String value;

    public Option(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
