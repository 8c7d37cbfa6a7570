// Stand-in for the J2EE MVC framework's tag library (com.iplanet.jato.taglib): the page's form,
// posted to the page itself.
package com.iplanet.jato.taglib.html;

import com.iplanet.jato.taglib.TagBase;
import com.sun.enterprise.tools.guiframework.view.BaseServlet;
import java.io.IOException;
import javax.servlet.jsp.JspException;

public class FormTag extends TagBase {
    public void setMethod(String v) {
        set("method", v);
    }

    public void setDefaultCommandChild(String v) {
        set("defaultCommandChild", v);
    }

    public int doStartTag() throws JspException {
        write(start(this));
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTag() throws JspException {
        write("</form>");
        return EVAL_PAGE;
    }

    private void write(String s) throws JspException {
        try {
            pageContext.getOut().write(s);
        } catch (IOException e) {
            throw new JspException(e);
        }
    }

    /** The form's start tag (posting to its page), with the hidden field naming its default command. */
    public static String start(TagBase t) {
        String def = t.attr("defaultCommandChild");
        return "<form" + a("name", t.attr("name")) + a("method", t.attr("method") == null ? "post" : t.attr("method"))
            + a("action", t.pageURL(t.pageName())) + ">" + (def == null ? "" : "<input type=\"hidden\""
            + a("name", BaseServlet.DEFAULT_COMMAND) + a("value", t.pageName() + "." + def) + ">");
    }

    protected String render(String body) {
        return "";
    }
}
