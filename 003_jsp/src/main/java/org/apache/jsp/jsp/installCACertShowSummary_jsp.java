/*
 * Renders a summary step over HTTP, in the same request flow as the results fragment: a UTF-8
 * response, a session-backed page context with an 8192-byte auto-flushing buffer, and one
 * PageletTag whose body writes a table row. That row holds a script block that guards the wizard's
 * finish button, followed by a CCBundleTag and a CCPropertySheetTag. Handlers come from three
 * pools that _jspInit creates and _jspDestroy releases. A true return from any helper signals
 * SKIP_PAGE and makes _jspService return early.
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

/**
 * The container calls _jspInit once, _jspService for each request, and _jspDestroy at the end,
 * through HttpJspBase.
 */
public final class installCACertShowSummary_jsp
    extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    public java.lang.String getServletInfo() {
        return "installCACertShowSummary";
    }

    /**
     * A single factory shared by all instances supplies and reclaims each request's PageContext.
     */
    static private final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

    static private java.util.Vector _jspx_dependants;

    public java.lang.Object getDependants() {
        return _jspx_dependants;
    }

    private org.apache.jasper.runtime.ResourceInjector 
            _jsp_resourceInjector;
    private org.apache.jasper.runtime.TagHandlerPool 
            _005fjspx_005ftagPool_005fem_005fpagelet;
    private org.apache.jasper.runtime.TagHandlerPool 
            _005fjspx_005ftagPool_005fcc_005fbundle;
    /**
     * Holds CCPropertySheetTag handlers; like the other two pools it is null until _jspInit runs.
     */
    private org.apache.jasper.runtime.TagHandlerPool 
            _005fjspx_005ftagPool_005fcc_005fpropertySheet;

    /**
     * Must run before any request, because each tag helper calls get on these pools.
     */
    public void _jspInit() {
        _005fjspx_005ftagPool_005fem_005fpagelet = 
                org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fcc_005fbundle = 
                org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fcc_005fpropertySheet = 
                org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases each pool created in _jspInit.
     */
    public void _jspDestroy() {
        _005fjspx_005ftagPool_005fem_005fpagelet.release();
        _005fjspx_005ftagPool_005fcc_005fbundle.release();
        _005fjspx_005ftagPool_005fcc_005fpropertySheet.release();
    }

    public void _jspService(HttpServletRequest request, 
                            HttpServletResponse response) throws java.io.IOException, 
                                                                 ServletException {

        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;


        try {
            // Set before the writer is obtained, so the output is encoded as UTF-8.
            response.setContentType("text/html; charset=UTF-8");
            // The arguments are: no error page, a session is required, an 8192-byte buffer, and
            // auto-flush enabled.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;
            _jsp_resourceInjector = (org.apache.jasper.runtime.ResourceInjector) 
            application.getAttribute("com.sun.appserv.jsp.resource.injector");

            out.write("\n\n\n\n");
            // Stops writing when a tag requested SKIP_PAGE; the page context is still released in
            // finally.
            if (_jspx_meth_em_005fpagelet_005f0(_jspx_page_context))
                return;
            out.write('\n');
        } catch (java.lang.Throwable t) {
            // SkipPageException ends the page quietly; any other Throwable is reported.
            if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
                out = _jspx_out;
                // Buffered output is discarded so the error response does not carry a half-written
                // page.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                // A null context means getPageContext failed, so the error is wrapped in a
                // ServletException instead.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
                else throw new ServletException(t);
            }
        } finally {
            // Runs on normal exit, the early return and errors alike.
            _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Runs the PageletTag and its body; returns true when the page must stop, false otherwise.
     */
    private boolean _jspx_meth_em_005fpagelet_005f0(PageContext _jspx_page_context)
            throws java.lang.Throwable {

        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        com.iplanet.jato.taglib.PageletTag _jspx_th_em_005fpagelet_005f0 = 
                (com.iplanet.jato.taglib.PageletTag) _005fjspx_005ftagPool_005fem_005fpagelet.get(com.iplanet.jato.taglib.PageletTag.class);
        _jspx_th_em_005fpagelet_005f0.setPageContext(_jspx_page_context);
        _jspx_th_em_005fpagelet_005f0.setParent(null);

		int _jspx_eval_em_005fpagelet_005f0 = 
		    _jspx_th_em_005fpagelet_005f0.doStartTag();
            // On SKIP_BODY nothing inside is written. Otherwise the body repeats while doAfterBody
            // returns EVAL_BODY_AGAIN, so one EVAL_BODY_AGAIN followed by SKIP_BODY writes the
            // script and both tags twice.
            if (_jspx_eval_em_005fpagelet_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                	do {
                // The script registers wizardPageInit as the wizard's pageInit as soon as it
                // loads, and that hook then points the wizard's finishClicked at
                // finishButtonClicked. The first finish click sets the button's class to Btn1Dis,
                // sets the global finishClicked flag and returns true; any later click sees the
                // flag and returns false.
                out.write("\n  <tr>\n    <td>\n        <script type=\"text/javascript\">                \n            function wizardPageInit() {\n                WizardWindow_Wizard.finishClicked = finishButtonClicked;\n            }\n\n            finishClicked = false;\n            function finishButtonClicked() {\n                if (finishClicked) {\n                    return false;\n                }\n                var finishButton = ccGetElement('WizardWindow.Wizard.finishButton', 'wizWinForm');\n                finishButton.className = 'Btn1Dis';\n                finishClicked = true;\n                return true;\n            }\n            WizardWindow_Wizard.pageInit = wizardPageInit;\n        </script>\n      ");
                // The bundle tag is written before the property sheet, which is given the same
                // bundle ID.
                if (_jspx_meth_cc_005fbundle_005f0(_jspx_th_em_005fpagelet_005f0, _jspx_page_context))
                    return true;
                out.write("\n      ");
                // A skip request from the property sheet returns before doAfterBody and doEndTag
                // are called on the pagelet.
                if (_jspx_meth_cc_005fpropertySheet_005f0(_jspx_th_em_005fpagelet_005f0, _jspx_page_context))
                    return true;
                out.write("\n    </td>\n  </tr>\n");
                int evalDoAfterBody = _jspx_th_em_005fpagelet_005f0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        // The handler goes back to the pool on both paths; SKIP_PAGE only changes the return
        // value.
        if (_jspx_th_em_005fpagelet_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _005fjspx_005ftagPool_005fem_005fpagelet.reuse(_jspx_th_em_005fpagelet_005f0);
            return true;
        }
        _005fjspx_005ftagPool_005fem_005fpagelet.reuse(_jspx_th_em_005fpagelet_005f0);
        return false;
    }

    /**
     * Runs a CCBundleTag under the pagelet and returns true only if its doEndTag returns
     * SKIP_PAGE.
     */
    private boolean _jspx_meth_cc_005fbundle_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_em_005fpagelet_005f0, PageContext _jspx_page_context)
            throws java.lang.Throwable {

        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        com.sun.web.ui.taglib.i18n.CCBundleTag _jspx_th_cc_005fbundle_005f0 = 
                (com.sun.web.ui.taglib.i18n.CCBundleTag) _005fjspx_005ftagPool_005fcc_005fbundle.get(com.sun.web.ui.taglib.i18n.CCBundleTag.class);
        _jspx_th_cc_005fbundle_005f0.setPageContext(_jspx_page_context);
        _jspx_th_cc_005fbundle_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_em_005fpagelet_005f0);
        _jspx_th_cc_005fbundle_005f0.setBaseName("com.sun.web.admin.gui.resources.Resources");
        // This ID matches the setBundleID value given to the property sheet tag.
        _jspx_th_cc_005fbundle_005f0.setId("testBundle");
        // No body is written between the start and end callbacks; the start result is not checked.
        int _jspx_eval_cc_005fbundle_005f0 = 
                _jspx_th_cc_005fbundle_005f0.doStartTag();
        if (_jspx_th_cc_005fbundle_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _005fjspx_005ftagPool_005fcc_005fbundle.reuse(_jspx_th_cc_005fbundle_005f0);
            return true;
        }
        _005fjspx_005ftagPool_005fcc_005fbundle.reuse(_jspx_th_cc_005fbundle_005f0);
        return false;
    }

    /**
     * Runs the CCPropertySheetTag named installCACertShowSummaryProp; returns true only if
     * doEndTag returns SKIP_PAGE.
     */
    private boolean _jspx_meth_cc_005fpropertySheet_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_em_005fpagelet_005f0, PageContext _jspx_page_context)
            throws java.lang.Throwable {

        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag _jspx_th_cc_005fpropertySheet_005f0 = 
                (com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag) _005fjspx_005ftagPool_005fcc_005fpropertySheet.get(com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag.class);
        _jspx_th_cc_005fpropertySheet_005f0.setPageContext(_jspx_page_context);
        // The pagelet handler is passed in as JspTag and cast to Tag, since setParent takes a Tag.
        _jspx_th_cc_005fpropertySheet_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_em_005fpagelet_005f0);
        _jspx_th_cc_005fpropertySheet_005f0.setName("installCACertShowSummaryProp");
        _jspx_th_cc_005fpropertySheet_005f0.setBundleID("testBundle");
        // The flag is passed as the string "true", not as a boolean.
        _jspx_th_cc_005fpropertySheet_005f0.setAddJavaScript("true");
        int _jspx_eval_cc_005fpropertySheet_005f0 = 
                _jspx_th_cc_005fpropertySheet_005f0.doStartTag();
        // Whichever value doEndTag returns, the handler is returned to its pool before the method
        // exits.
        if (_jspx_th_cc_005fpropertySheet_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _005fjspx_005ftagPool_005fcc_005fpropertySheet.reuse(_jspx_th_cc_005fpropertySheet_005f0);
            return true;
        }
        _005fjspx_005ftagPool_005fcc_005fpropertySheet.reuse(_jspx_th_cc_005fpropertySheet_005f0);
        return false;
    }
}
