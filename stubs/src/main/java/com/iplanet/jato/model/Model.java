// Stand-in for the J2EE MVC framework (com.iplanet.jato): a model holds named values.
package com.iplanet.jato.model;

public interface Model {
    Object getValue(String name);

    void setValue(String name, Object value);
}
