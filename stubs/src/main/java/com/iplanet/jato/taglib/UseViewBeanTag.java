// Stand-in for the J2EE MVC framework's tag library (com.iplanet.jato.taglib): makes the page's
// view bean (by page name, or by class name) the current container of the page's tags.
package com.iplanet.jato.taglib;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestManager;
import com.iplanet.jato.view.ViewBean;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

public class UseViewBeanTag extends TagBase {
    public void setClassName(String v) {
        set("className", v);
    }

    public void setType(String v) {
        set("type", v);
    }

    public int doStartTag() throws JspException {
        RequestContext rc = RequestManager.getRequestContext();
        ViewBean vb;
        try {
            vb = rc != null ? rc.getViewBeanManager().getViewBean(attr("className"))
                : (ViewBean) Class.forName(attr("className"), true,
                    Thread.currentThread().getContextClassLoader()).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new JspException("No view bean " + attr("className"), e);
        }
        pageContext.setAttribute("viewBean", vb);
        pageContext.setAttribute("currentContainerView", vb);
        pageContext.setAttribute("currentContainerView", vb, PageContext.REQUEST_SCOPE);
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag() {
        return EVAL_PAGE;
    }

    protected String render(String body) {
        return "";
    }
}
