// Stand-in for the J2EE MVC framework (com.iplanet.jato): the request context the servlet creates
// for each request; it also records where the request goes next.
package com.iplanet.jato;

import com.iplanet.jato.view.ViewBean;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RequestContextImpl implements RequestContext {
    private final ServletContext servletContext;
    private final HttpServletRequest request;
    private final HttpServletResponse response;
    private ModelManager modelManager;
    private ViewBeanManager viewBeanManager;
    private boolean responseStarted;
    private ViewBean nextViewBean;

    public RequestContextImpl(ServletContext sc, HttpServletRequest req, HttpServletResponse resp) {
        servletContext = sc;
        request = req;
        response = resp;
        modelManager = new ModelManager(this, null);
        viewBeanManager = new ViewBeanManager(this, null);
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    public ServletContext getServletContext() {
        return servletContext;
    }

    public ModelManager getModelManager() {
        return modelManager;
    }

    public ViewBeanManager getViewBeanManager() {
        return viewBeanManager;
    }

    public void setModelManager(ModelManager m) {
        modelManager = m;
    }

    public void setViewBeanManager(ViewBeanManager m) {
        viewBeanManager = m;
    }

    /** The response has been written by other means: the framework displays no page. */
    public static void markResponseStarted(RequestContext rc) {
        ((RequestContextImpl) rc).responseStarted = true;
    }

    public boolean isResponseStarted() {
        return responseStarted;
    }

    /** The page that ViewBean.forwardTo asked for; the servlet displays it when the handlers end. */
    public ViewBean getNextViewBean() {
        return nextViewBean;
    }

    public void setNextViewBean(ViewBean vb) {
        nextViewBean = vb;
    }
}
