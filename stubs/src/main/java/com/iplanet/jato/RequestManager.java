// Stand-in for the J2EE MVC framework (com.iplanet.jato): the request context of the current
// thread.
package com.iplanet.jato;

import javax.servlet.http.HttpServletRequest;

public class RequestManager {
    private static final ThreadLocal<RequestContext> CONTEXT = new ThreadLocal<>();

    public static RequestContext getRequestContext() {
        return CONTEXT.get();
    }

    public static HttpServletRequest getRequest() {
        RequestContext rc = CONTEXT.get();
        return rc == null ? null : rc.getRequest();
    }

    public static void setRequestContext(RequestContext rc) {
        if (rc == null) {
            CONTEXT.remove();
        } else {
            CONTEXT.set(rc);
        }
    }
}
