// Stand-in for the J2EE MVC framework (com.iplanet.jato): the root view of a page.
package com.iplanet.jato.view;

import com.iplanet.jato.RequestContext;

public interface ViewBean extends ContainerView {
    /** Makes this page the one displayed when the request's handlers have run. */
    void forwardTo(RequestContext rc);

    RequestContext getRequestContext();
}
