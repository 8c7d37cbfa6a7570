// Stand-in for the J2EE MVC framework (com.iplanet.jato): a page could not be navigated to.
package com.iplanet.jato;

public class NavigationException extends RuntimeException {
    public NavigationException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
