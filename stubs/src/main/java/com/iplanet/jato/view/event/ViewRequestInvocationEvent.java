// Stand-in for the J2EE MVC framework (com.iplanet.jato): a request handed to a view.
package com.iplanet.jato.view.event;

import com.iplanet.jato.RequestContext;
import java.util.EventObject;

public class ViewRequestInvocationEvent extends EventObject {
    private final RequestContext requestContext;
    private final Object invocation;

    public ViewRequestInvocationEvent(Object source, RequestContext rc, Object invocation) {
        super(source);
        this.requestContext = rc;
        this.invocation = invocation;
    }

    public RequestContext getRequestContext() {
        return requestContext;
    }

    public Object getInvocation() {
        return invocation;
    }
}
