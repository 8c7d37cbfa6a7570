// Stand-in for the J2EE MVC framework (com.iplanet.jato): what one request works with.
package com.iplanet.jato;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface RequestContext {
    HttpServletRequest getRequest();

    HttpServletResponse getResponse();

    ServletContext getServletContext();

    ModelManager getModelManager();

    ViewBeanManager getViewBeanManager();
}
