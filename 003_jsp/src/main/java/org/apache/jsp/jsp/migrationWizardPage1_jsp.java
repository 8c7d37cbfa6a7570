/*
 * Serves one wizard page as an HTML table row containing three things: a script that moves the
 * wizard's focus to the serverRoot field when the page initialises, a resource bundle tag, and a
 * property sheet named migrationWizardPage1PS. _jspService acquires a page context for each
 * request and passes it to the pagelet method. The pagelet method renders the bundle and
 * property-sheet methods as children inside its body. Tag handlers come from three pools that are
 * created in _jspInit, released in _jspDestroy and shared by all requests to this servlet. Each
 * tag method returns true when a tag asks to skip the rest of the page, and every caller stops
 * writing on true.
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

public final class migrationWizardPage1_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    public String getServletInfo() { return "migrationWizardPage1"; }


    private static final javax.servlet.jsp.JspFactory _jspxFactory =
            javax.servlet.jsp.JspFactory.getDefaultFactory();

    /**
     * Never assigned in this class, so getDependants returns null.
     */
    private static java.util.Vector _jspx_dependants;

    /**
     * Each pool holds one tag class; a handler is borrowed with get and handed back with reuse
     * after each use, so instances are recycled across requests.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_jato_pagelet;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_i18nbundle_id_baseName_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_propertysheet_name_bundleID_nobody;

    private org.apache.jasper.runtime.ResourceInjector _jspx_resourceInjector;

    public java.lang.Object getDependants() {
        return _jspx_dependants;
    }

    /**
     * Runs once before any request is served; the pools must exist before _jspService reaches the
     * tag methods.
     */
    public void _jspInit() {
        _jspx_tagPool_jato_pagelet = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
        _jspx_tagPool_cc_i18nbundle_id_baseName_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
        _jspx_tagPool_cc_propertysheet_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    }

    public void _jspDestroy() {
        _jspx_tagPool_jato_pagelet.release();
        _jspx_tagPool_cc_i18nbundle_id_baseName_nobody.release();
        _jspx_tagPool_cc_propertysheet_name_bundleID_nobody.release();
    }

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
            response.setContentType("text/html; charset=UTF-8");
            // The arguments after request and response mean: no error page URL, a session is
            // joined or created, an 8192-character output buffer, and auto-flush on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                        null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            // Looked up from a servlet context attribute on every request and stored in an
            // instance field that all requests share; it is null if the attribute is absent.
            _jspx_resourceInjector = (org.apache.jasper.runtime.ResourceInjector) application.getAttribute("com.sun.appserv.jsp.resource.injector");

            out.write("\n\n\n\n");
            // A true result means a tag returned SKIP_PAGE, so the trailing newline is not
            // written.
            if (_jspx_meth_jato_pagelet_0(_jspx_page_context))
                return;
            out.write('\n');
        } catch (Throwable t) {
            // SkipPageException signals a deliberate stop of page processing, so it is swallowed
            // without any error handling.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                // Discards output buffered so far, so error handling starts from an empty body; an
                // unbuffered writer reports size 0 and has nothing to clear.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                // Without a page context, for example when getPageContext itself threw, the
                // failure is wrapped and rethrown to the container.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
                else throw new ServletException(t);
            }
        } finally {
            // Runs on success, on early return and on exception alike, so the page context and its
            // writer go back to the factory for every request.
            _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Drives the pagelet tag through start, body and end, and makes this handler the parent of its
     * children. Returns true only when the page must stop.
     */
    private boolean _jspx_meth_jato_pagelet_0(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  jato:pagelet
        com.iplanet.jato.taglib.PageletTag _jspx_th_jato_pagelet_0 = (com.iplanet.jato.taglib.PageletTag) _jspx_tagPool_jato_pagelet.get(com.iplanet.jato.taglib.PageletTag.class);
        _jspx_th_jato_pagelet_0.setPageContext(_jspx_page_context);
        // A null parent marks this as the outermost tag on the page.
        _jspx_th_jato_pagelet_0.setParent(null);
        int _jspx_eval_jato_pagelet_0 = _jspx_th_jato_pagelet_0.doStartTag();
        // If doStartTag returns EVAL_BODY_INCLUDE, the loop is entered; if it returns SKIP_BODY,
        // control jumps straight to doEndTag.
        if (_jspx_eval_jato_pagelet_0 != Tag.SKIP_BODY) {
            do {
                // The focus target names the serverRoot property of migrationWizardPage1PS, so it
                // must change if the property sheet name set below changes.
                out.write("\n    <tr>\n        <td>\n            <script type=\"text/javascript\">\n                WizardWindow_Wizard.pageInit = wizardPageInit;\n                function wizardPageInit()\n                {\n                    WizardWindow_Wizard.setFocusElementName('WizardWindow.Wizard.migrationWizardModel.migrationWizardPage1PS.serverRoot');\n                }\n            </script>        \n            ");
                // The bundle tag is rendered before the property sheet because the sheet refers to
                // the bundle's id, testBundle.
                if (_jspx_meth_cc_i18nbundle_0(_jspx_th_jato_pagelet_0, _jspx_page_context))
                    return true;
                out.write("\n            ");
                if (_jspx_meth_cc_propertysheet_0(_jspx_th_jato_pagelet_0, _jspx_page_context))
                    return true;
                out.write("\n        </td>\n    </tr>\n");
                // The body is written again only while doAfterBody returns EVAL_BODY_AGAIN; any
                // other value ends the loop.
                int evalDoAfterBody = _jspx_th_jato_pagelet_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        // The handler goes back to its pool on both outcomes of doEndTag, before the result is
        // reported.
        if (_jspx_th_jato_pagelet_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_jato_pagelet.reuse(_jspx_th_jato_pagelet_0);
            return true;
        }
        _jspx_tagPool_jato_pagelet.reuse(_jspx_th_jato_pagelet_0);
        return false;
    }

    /**
     * Renders the bundle tag under the given parent. The doStartTag result is not used because
     * nothing is written between start and end; only doEndTag decides whether the page continues.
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
        // testBundle is the name the property sheet below passes to setBundleID.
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
     * Follows the same start, end and pool-return sequence as the bundle method, this time for the
     * property sheet named migrationWizardPage1PS.
     */
    private boolean _jspx_meth_cc_propertysheet_0(JspTag _jspx_th_jato_pagelet_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  cc:propertysheet
        com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag _jspx_th_cc_propertysheet_0 = (com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag) _jspx_tagPool_cc_propertysheet_name_bundleID_nobody.get(com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag.class);
        _jspx_th_cc_propertysheet_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_propertysheet_0.setParent((Tag) _jspx_th_jato_pagelet_0);
        _jspx_th_cc_propertysheet_0.setName("migrationWizardPage1PS");
        // Must match the id given to the bundle tag earlier in the same pagelet body.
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
