package org.apache.jsp.jsp;

import com.iplanet.jato.taglib.TagBase;
import com.iplanet.jato.taglib.UseViewBeanTag;
import com.iplanet.jato.taglib.html.FormTag;
import com.iplanet.jato.view.ContainerView;
import com.sun.enterprise.tools.guiframework.util.Util;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCActionTableDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCPageTitleDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCPropertySheetDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.web.ui.taglib.alert.CCAlertInlineTag;
import com.sun.web.ui.taglib.i18n.CCBundleTag;
import com.sun.web.ui.taglib.pagetitle.CCPageTitleTag;
import com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag;
import com.sun.web.ui.taglib.table.CCActionTableTag;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;

/**
 * The plain page: shows any page from its viewDescriptor.xml entry alone. A page is declared as
 *   <view name="X" displayURL="plainPage.jsp?page=X"> (param "title": the key of its window title
 *   and default page title; an "error" event with CommonHandlers.mbeanExceptionCheck shows a
 *   handler's failure in the alert)
 * and shows, in one form posted to the page: the request's alert (with what the handlers below
 * report, and the request attribute formattedException: their failures per node), then each top-level child in the order of the XML, by its descriptor: CCPageTitleDescriptor as the page title (params
 * pageTitleText, pageTitleHelpMessage; its children are the page buttons), CCPropertySheetDescriptor
 * as a property sheet (a row per child, param label), CCActionTableDescriptor as an action table
 * (params xmlFile, selectionType, title, empty, maxRows; its children are the table's actions),
 * any other child by its view class as the sheet renders it (CCButton: a submit button, CCHref: a
 * link, both sending their command; CCTextField, CCCheckBox, CCDropDownMenu, CCStaticTextField,
 * a WSWizardWindowDescriptor's button), after its param label when it has one. Each view's
 * beginDisplay and endDisplay handlers run around it, as on the precompiled pages. A wizard's step
 * with displayURL="plainPage.jsp" is shown the same way: its children, in the wizard's form.
 */
public final class plainPage_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

    private static final String BUNDLE = "testBundle";

    public String getServletInfo() {
        return "plainPage";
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

    private static String param(ViewDescriptor d, String name) {
        Object v = d.getParameter(name);
        return v == null ? null : v.toString();
    }

    /** Each top-level child of a page (or of a wizard's step) in the order of the XML, by its descriptor. */
    private static void children(ViewDescriptor pd, ContainerView page, PageContext pageContext, Tag form,
        String title) throws java.io.IOException, JspException {
        JspWriter out = pageContext.getOut();
        for (Object o : pd.getChildDescriptors()) {
            ViewDescriptor cd = (ViewDescriptor) o;
            String name = cd.getName();
            if (name.equals("Alert")) {
                continue;
            }
            if (cd instanceof CCPageTitleDescriptor) {
                CCPageTitleTag t = new CCPageTitleTag();
                t.setName(name);
                t.setBundleID(BUNDLE);
                t.setPageTitleText(param(cd, "pageTitleText") != null ? param(cd, "pageTitleText") : title);
                t.setPageTitleHelpMessage(param(cd, "pageTitleHelpMessage"));
                tag(t, pageContext, form);
            } else if (cd instanceof CCPropertySheetDescriptor) {
                CCPropertySheetTag t = new CCPropertySheetTag();
                t.setName(name);
                t.setBundleID(BUNDLE);
                tag(t, pageContext, form);
            } else if (cd instanceof CCActionTableDescriptor) {
                CCActionTableTag t = new CCActionTableTag();
                t.setName(name);
                t.setBundleID(BUNDLE);
                t.setSelectionType(param(cd, "selectionType"));
                t.setTitle(param(cd, "title"));
                t.setEmpty(param(cd, "empty"));
                t.setMaxRows(param(cd, "maxRows"));
                tag(t, pageContext, form);
            } else {
                CCPropertySheetTag t = new CCPropertySheetTag();
                t.setBundleID(BUNDLE);
                t.setPageContext(pageContext);
                t.setParent(form);
                String label = param(cd, "label");
                out.write("<div class=\"ConFld\">" + (label == null ? "" : "<label>"
                    + TagBase.esc(t.localize(label)) + "</label> ")
                    + CCPropertySheetTag.renderChild(t, page, name) + "</div>");
            }
            out.write("\n");
        }
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {
        PageContext pageContext = null;
        JspWriter out = null;
        try {
            response.setContentType("text/html; charset=UTF-8");
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            out = pageContext.getOut();

            // a wizard's step: the step its window includes, as the current container
            boolean step = request.getParameter("page") == null;
            UseViewBeanTag viewBean = new UseViewBeanTag();
            viewBean.setType("com.iplanet.jato.view.ViewBean");
            viewBean.setClassName(request.getParameter("page"));
            if (!step) {
                tag(viewBean, pageContext, null);
            }
            ContainerView page = (ContainerView) pageContext.findAttribute(step ? "currentContainerView" : "viewBean");
            ViewDescriptor pd = Util.getViewDescriptor(page);
            CCBundleTag bundle = new CCBundleTag();
            bundle.setId(BUNDLE);
            bundle.setBaseName("com.sun.web.admin.gui.resources.Resources");
            tag(bundle, pageContext, viewBean);

            if (step) {
                children(pd, page, pageContext, viewBean, null);
                return;
            }
            String title = param(pd, "title");
            out.write("<html><head><title>" + TagBase.esc(TagBase.localize(pageContext, BUNDLE, title))
                + "</title>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n"
                + "<link rel=\"shortcut icon\" href=\"/admingui/com_sun_web_ui/images/favicon/favicon.ico\""
                + " type=\"image/x-icon\">\n"
                + "<link rel=\"stylesheet\" type=\"text/css\" href=\"../css/css_master.css\">\n"
                + "<script type=\"text/javascript\" src=\"../js/wsadmin.js\"></script>\n</head>\n<body>\n");
            FormTag form = new FormTag();
            form.setName("form");
            form.setMethod("post");
            form.setPageContext(pageContext);
            form.setParent(viewBean);
            form.doStartTag();
            // the children first, so that the alert shows what their handlers report
            out = pageContext.pushBody();
            children(pd, page, pageContext, form, title);
            BodyContent body = (BodyContent) out;
            out = pageContext.popBody();
            CCAlertInlineTag alert = new CCAlertInlineTag();
            alert.setName("Alert");
            alert.setBundleID(BUNDLE);
            tag(alert, pageContext, form);
            // the failures per node that a handler formatted as HTML (Util.formatExceptions)
            Object details = request.getAttribute("formattedException");
            if (details != null && !"".equals(details)) {
                out.write("\n<div class=\"ConFld\">" + details + "</div>");
            }
            out.write("\n" + body.getString());
            form.doEndTag();
            out.write("\n</body></html>\n");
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
