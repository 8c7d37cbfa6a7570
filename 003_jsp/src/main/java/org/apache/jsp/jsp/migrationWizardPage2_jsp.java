/*
 * Serves the second wizard page as an HTML table row that holds a bundle tag and a property sheet
 * named migrationWizardPage2PS, with no focus script. For each request, _jspService obtains a page
 * context, writes leading blank lines and delegates to the pagelet method, which renders the two
 * child tags inside its body. The three tag-handler pools are instance state: they are built in
 * _jspInit before any request and released in _jspDestroy. A true return from any tag method means
 * SKIP_PAGE, and each caller returns immediately.
 */
package org.apache.jsp.jsp;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

public final class migrationWizardPage2_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    public String getServletInfo() { return "migrationWizardPage2"; }


    private static final javax.servlet.jsp.JspFactory _jspxFactory =
            javax.servlet.jsp.JspFactory.getDefaultFactory();

    /**
     * Not set anywhere in this class, so getDependants hands back null.
     */
    private static java.util.Vector _jspx_dependants;

    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_jato_pagelet;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_i18nbundle_id_baseName_nobody;
    /**
     * Handlers taken from these pools are reused across requests, so the setters below must run on
     * every use to overwrite values left by the previous request.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_propertysheet_name_bundleID_nobody;

    private org.apache.jasper.runtime.ResourceInjector _jspx_resourceInjector;

    public java.lang.Object getDependants() {
        return _jspx_dependants;
    }

    public void _jspInit() {
        _jspx_tagPool_jato_pagelet = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
        _jspx_tagPool_cc_i18nbundle_id_baseName_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
        _jspx_tagPool_cc_propertysheet_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    }

    /**
     * Called once at the end of the servlet's life; the pools must not be used after this.
     */
    public void _jspDestroy() {
        _jspx_tagPool_jato_pagelet.release();
        _jspx_tagPool_cc_i18nbundle_id_baseName_nobody.release();
        _jspx_tagPool_cc_propertysheet_name_bundleID_nobody.release();
    }

    /**
     * Writes the page through the page context's writer; any Throwable other than
     * SkipPageException is passed to the page context's error handling.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
          throws java.io.IOException, ServletException {

        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;


        try {
            // Set before any body output, so the declared UTF-8 charset is in effect when writing
            // starts.
            response.setContentType("text/html; charset=UTF-8");
            pageContext = _jspxFactory.getPageContext(this, request, response,
                        null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            // Read from the servlet context attribute on each request into a field that all
            // requests share; it stays null when no such attribute exists.
            _jspx_resourceInjector = (org.apache.jasper.runtime.ResourceInjector) application.getAttribute("com.sun.appserv.jsp.resource.injector");

            out.write("\n\n\n\n");
            // Returns at once when the pagelet or a child asks to skip the rest of the page; the
            // finally block still releases the context.
            if (_jspx_meth_jato_pagelet_0(_jspx_page_context))
                return;
            out.write('\n');
        } catch (Throwable t) {
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                // Partial output is dropped before error handling; the size check skips writers
                // that have no buffer.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                // A null page context means acquisition failed, so the cause is wrapped in a
                // ServletException instead.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
                else throw new ServletException(t);
            }
        } finally {
            // Guarantees the page context returns to the factory, even after an exception or an
            // early return.
            _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Renders the outermost tag of the page and returns true only when it or one of its children
     * returns SKIP_PAGE from doEndTag.
     */
    private boolean _jspx_meth_jato_pagelet_0(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  jato:pagelet
        com.iplanet.jato.taglib.PageletTag _jspx_th_jato_pagelet_0 = (com.iplanet.jato.taglib.PageletTag) _jspx_tagPool_jato_pagelet.get(com.iplanet.jato.taglib.PageletTag.class);
        _jspx_th_jato_pagelet_0.setPageContext(_jspx_page_context);
        _jspx_th_jato_pagelet_0.setParent(null);
        int _jspx_eval_jato_pagelet_0 = _jspx_th_jato_pagelet_0.doStartTag();
        // SKIP_BODY omits the table row and both child tags entirely; any other start result
        // writes the body at least once.
        if (_jspx_eval_jato_pagelet_0 != Tag.SKIP_BODY) {
            do {
                out.write("\n    <tr>\n        <td>\n            ");
                // The bundle registers the id testBundle before the property sheet that looks it
                // up.
                if (_jspx_meth_cc_i18nbundle_0(_jspx_th_jato_pagelet_0, _jspx_page_context))
                    return true;
                out.write("\n            ");
                if (_jspx_meth_cc_propertysheet_0(_jspx_th_jato_pagelet_0, _jspx_page_context))
                    return true;
                out.write("\n        </td>\n    </tr>\n");
                int evalDoAfterBody = _jspx_th_jato_pagelet_0.doAfterBody();
                // For example, EVAL_BODY_AGAIN writes the row a second time, while SKIP_BODY
                // leaves the loop.
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        // Whether or not the page is skipped, the handler is returned to its pool before the
        // result is reported.
        if (_jspx_th_jato_pagelet_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_jato_pagelet.reuse(_jspx_th_jato_pagelet_0);
            return true;
        }
        _jspx_tagPool_jato_pagelet.reuse(_jspx_th_jato_pagelet_0);
        return false;
    }

    /**
     * Sets the bundle base name and id on a pooled handler, runs it as a child of the pagelet, and
     * reports whether its end tag stops the page.
     */
    private boolean _jspx_meth_cc_i18nbundle_0(JspTag _jspx_th_jato_pagelet_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  cc:i18nbundle
        com.sun.web.ui.taglib.i18n.CCBundleTag _jspx_th_cc_i18nbundle_0 = (com.sun.web.ui.taglib.i18n.CCBundleTag) _jspx_tagPool_cc_i18nbundle_id_baseName_nobody.get(com.sun.web.ui.taglib.i18n.CCBundleTag.class);
        _jspx_th_cc_i18nbundle_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_i18nbundle_0.setParent((Tag) _jspx_th_jato_pagelet_0);
        _jspx_th_cc_i18nbundle_0.setBaseName("com.sun.web.admin.gui.resources.Resources");
        _jspx_th_cc_i18nbundle_0.setId("testBundle");
        int _jspx_eval_cc_i18nbundle_0 = _jspx_th_cc_i18nbundle_0.doStartTag();
        if (_jspx_th_cc_i18nbundle_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_i18nbundle_id_baseName_nobody.reuse(_jspx_th_cc_i18nbundle_0);
            return true;
        }
        _jspx_tagPool_cc_i18nbundle_id_baseName_nobody.reuse(_jspx_th_cc_i18nbundle_0);
        return false;
    }

    /**
     * Configures and runs the property sheet as a child of the pagelet; only the doEndTag result
     * is checked.
     */
    private boolean _jspx_meth_cc_propertysheet_0(JspTag _jspx_th_jato_pagelet_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  cc:propertysheet
        com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag _jspx_th_cc_propertysheet_0 = (com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag) _jspx_tagPool_cc_propertysheet_name_bundleID_nobody.get(com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag.class);
        _jspx_th_cc_propertysheet_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_propertysheet_0.setParent((Tag) _jspx_th_jato_pagelet_0);
        // Identifies the property sheet that supplies this page's content.
        _jspx_th_cc_propertysheet_0.setName("migrationWizardPage2PS");
        // Refers to the bundle id testBundle that the sibling bundle tag set earlier in this body.
        _jspx_th_cc_propertysheet_0.setBundleID("testBundle");
        int _jspx_eval_cc_propertysheet_0 = _jspx_th_cc_propertysheet_0.doStartTag();
        if (_jspx_th_cc_propertysheet_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_propertysheet_name_bundleID_nobody.reuse(_jspx_th_cc_propertysheet_0);
            return true;
        }
        _jspx_tagPool_cc_propertysheet_name_bundleID_nobody.reuse(_jspx_th_cc_propertysheet_0);
        return false;
    }
}
