// Stand-in for the J2EE MVC framework's tag library (com.iplanet.jato.taglib): a page fragment
// included by another page; its tags use the container the including page made current.
package com.iplanet.jato.taglib;

import javax.servlet.jsp.PageContext;

public class PageletTag extends TagBase {
    public int doStartTag() {
        Object c = pageContext.getAttribute("currentContainerView", PageContext.REQUEST_SCOPE);
        if (c != null) {
            pageContext.setAttribute("currentContainerView", c);
        }
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag() {
        return EVAL_PAGE;
    }

    protected String render(String body) {
        return "";
    }
}
