/*
 * Renders the deploy web application page. It binds the vsAddWebApp view bean and the resource
 * bundle, then writes the head, the alert, the page title, a success note when the request says
 * the deploy worked, and a multipart form posted to the upload servlet. Each tag is run by hand in
 * the order of the page, with the view bean as its parent, so the bean is set up before anything
 * else. Output goes through an 8192-byte buffer, which the catch block clears on a failure before
 * the exception is handed to the page context.
 */
package org.apache.jsp.jsp;

import com.iplanet.jato.taglib.TagBase;
import com.iplanet.jato.taglib.UseViewBeanTag;
import com.sun.web.ui.taglib.alert.CCAlertInlineTag;
import com.sun.web.ui.taglib.i18n.CCBundleTag;
import com.sun.web.ui.taglib.pagetitle.CCPageTitleTag;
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
 * Servlet for the deploy web application page (view bean vsAddWebApp): the alert, the title, and
 * a form that posts the WAR file and the property sheet propSheet (configuration, virtual server,
 * context root, description, JSP precompilation) as multipart data to the upload servlet, with
 * the field prefix it reads. The upload servlet comes back here; request attribute saved "true"
 * tells that the web application was deployed.
 */
public final class vsAddWebApp_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Source of the per-request page context; the context is always handed back to it in finally.
     */
    private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

    /**
     * The id the bundle tag registers under; every later tag and text lookup names it, and a
     * mismatch would leave keys unresolved.
     */
    private static final String BUNDLE = "testBundle";

    public String getServletInfo() {
        return "vsAddWebApp";
    }

    public Object getDependants() {
        return null;
    }

    /** Runs a tag that has no body. */
    private static void tag(Tag t, PageContext pageContext, Tag parent) throws JspException {
        // Context and parent are set before doStartTag, since a tag reaches the page and the view
        // bean only through them.
        t.setPageContext(pageContext);
        t.setParent(parent);
        t.doStartTag();
        t.doEndTag();
    }

    private static String text(PageContext pageContext, String key) {
        // Localizes a key from the page's bundle and then escapes it, so bundle text never enters
        // the HTML as markup; every fixed label on the page goes through here.
        return TagBase.esc(TagBase.localize(pageContext, BUNDLE, key));
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {
        PageContext pageContext = null;
        JspWriter out = null;
        try {
            response.setContentType("text/html; charset=UTF-8");
            // The page joins the session and uses an 8192-byte buffer with autoflush; because
            // output is buffered, the catch block can still clear it.
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            out = pageContext.getOut();

            UseViewBeanTag viewBean = new UseViewBeanTag();
            viewBean.setType("com.iplanet.jato.view.ViewBean");
            viewBean.setClassName("vsAddWebApp");
            // Run first and with no parent; the bundle and the page tags below all take it as
            // their parent.
            tag(viewBean, pageContext, null);
            CCBundleTag bundle = new CCBundleTag();
            bundle.setId(BUNDLE);
            bundle.setBaseName("com.sun.web.admin.gui.resources.Resources");
            tag(bundle, pageContext, viewBean);

            out.write("<html><head><title>" + text(pageContext, "webapps.add.title") + "</title>\n"
                + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n"
                + "<link rel=\"stylesheet\" type=\"text/css\" href=\"../css/css_master.css\">\n"
                + "</head>\n<body>\n");
            CCAlertInlineTag alert = new CCAlertInlineTag();
            alert.setName("Alert");
            alert.setBundleID(BUNDLE);
            tag(alert, pageContext, viewBean);
            CCPageTitleTag title = new CCPageTitleTag();
            title.setName("pageTitle");
            title.setBundleID(BUNDLE);
            title.setPageTitleText("webapps.add.title");
            title.setPageTitleHelpMessage("webapps.add.pageTitleHelp");
            tag(title, pageContext, viewBean);
            // Only the String "true" passes equals; a missing attribute, or any other value, shows
            // no note.
            if ("true".equals(request.getAttribute("saved"))) {
                out.write("<div class=\"alert-info\"><b>" + text(pageContext, "webapps.add.success")
                    + "</b></div>\n");
            }
            // The action's prefix must equal the name prefix of the propSheet fields,
            // vsAddWebApp.propSheet., for the upload servlet to find them. The warFile input
            // stands outside the sheet and has no prefix.
            out.write("<form name=\"form\" method=\"post\" enctype=\"multipart/form-data\""
                + " action=\"../upload/UploadServlet?prefix=vsAddWebApp.propSheet.\">\n"
                + "<table class=\"ConTbl\"><tr><td class=\"ConTblCl1Div\"><label for=\"warFile\">"
                + text(pageContext, "webapps.add.file") + "</label></td><td class=\"ConTblCl2Div\">"
                + "<input type=\"file\" name=\"warFile\" id=\"warFile\" accept=\".war\"></td></tr></table>\n");
            // Written while the form element is still open, so the sheet's fields are posted
            // together with the file.
            CCPropertySheetTag sheet = new CCPropertySheetTag();
            sheet.setName("propSheet");
            sheet.setBundleID(BUNDLE);
            tag(sheet, pageContext, viewBean);
            out.write("\n<p><input type=\"submit\" name=\"deploy\" value=\""
                + text(pageContext, "webapps.add.deployButton") + "\"></p>\n</form>\n</body></html>\n");
        } catch (Throwable t) {
            // SkipPageException only ends the page early. Any other throwable discards what was
            // buffered and goes to the page context's error handling.
            if (!(t instanceof SkipPageException)) {
                out = pageContext == null ? null : pageContext.getOut();
                // A buffer size of zero means the output is unbuffered and there is nothing to
                // clear.
                if (out != null && out.getBufferSize() != 0) {
                    out.clearBuffer();
                }
                if (pageContext != null) {
                    pageContext.handlePageException(t);
                }
            }
        } finally {
            // Runs on every path, and with null when getPageContext itself failed.
            _jspxFactory.releasePageContext(pageContext);
        }
    }
}
