package org.apache.jsp.jsp;

import com.iplanet.jato.taglib.PageletTag;
import com.iplanet.jato.taglib.TagBase;
import com.iplanet.jato.view.ContainerView;
import com.sun.enterprise.tools.guiframework.util.Util;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCPropertySheetDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.web.ui.taglib.i18n.CCBundleTag;
import com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.Tag;

/**
 * The plain wizard step: shows a wizard step (displayURL="plainStep.jsp") from its view XML alone,
 * as the page fragment the wizard window includes: each child of the step in the order of the
 * XML, a CCPropertySheetDescriptor as a property sheet, any other child by its view class after its
 * param label. (The plain page, plainPage_jsp, shows whole pages; a step is a part of the wizard's
 * form.)
 */
public final class plainStep_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

    private static final String BUNDLE = "testBundle";

    public String getServletInfo() {
        return "plainStep";
    }

    public Object getDependants() {
        return null;
    }

    /** Runs a tag that has no body. */
    private static void tag(Tag t, PageContext pageContext, Tag parent) throws JspException {
        t.setPageContext(pageContext);
        t.setParent(parent);
        t.doStartTag();
        t.doEndTag();
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {
        PageContext pageContext = null;
        JspWriter out = null;
        try {
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            out = pageContext.getOut();
            PageletTag pagelet = new PageletTag();
            pagelet.setPageContext(pageContext);
            pagelet.doStartTag();
            CCBundleTag bundle = new CCBundleTag();
            bundle.setId(BUNDLE);
            bundle.setBaseName("com.sun.web.admin.gui.resources.Resources");
            tag(bundle, pageContext, pagelet);
            ContainerView step = (ContainerView) pageContext.findAttribute("currentContainerView");
            for (Object o : Util.getViewDescriptor(step).getChildDescriptors()) {
                ViewDescriptor cd = (ViewDescriptor) o;
                CCPropertySheetTag t = new CCPropertySheetTag();
                t.setName(cd.getName());
                t.setBundleID(BUNDLE);
                if (cd instanceof CCPropertySheetDescriptor) {
                    tag(t, pageContext, pagelet);
                } else {
                    t.setPageContext(pageContext);
                    t.setParent(pagelet);
                    Object label = cd.getParameter("label");
                    out.write("<div class=\"ConFld\">" + (label == null ? "" : "<label>"
                        + TagBase.esc(t.localize(label.toString())) + "</label> ")
                        + CCPropertySheetTag.renderChild(t, step, cd.getName()) + "</div>");
                }
                out.write("\n");
            }
            pagelet.doEndTag();
        } catch (Throwable t) {
            if (!(t instanceof SkipPageException)) {
                out = pageContext == null ? null : pageContext.getOut();
                if (out != null && out.getBufferSize() != 0) {
                    out.clearBuffer();
                }
                if (pageContext != null) {
                    pageContext.handlePageException(t);
                }
            }
        } finally {
            _jspxFactory.releasePageContext(pageContext);
        }
    }
}
