// Stand-in for the J2EE MVC framework (com.iplanet.jato): a model operation failed.
package com.iplanet.jato.model;

public class ModelControlException extends Exception {
    public ModelControlException(String msg) {
        super(msg);
    }
}
