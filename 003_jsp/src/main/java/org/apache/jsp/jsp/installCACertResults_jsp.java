/*
 * Renders a results fragment over HTTP. Each request gets a UTF-8 HTML response and a page context
 * with a session and an 8192-byte auto-flushing buffer, then runs one PageletTag whose body writes
 * a table row holding a CCBundleTag and a div holding a CCAlertInlineTag. Tag handlers come from
 * three TagHandlerPool fields that _jspInit fills and _jspDestroy releases, so _jspInit has to run
 * before any request. Each helper returns true when a tag's doEndTag asks to skip the rest of the
 * page, and that true is passed up until _jspService returns early.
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
 * The container drives this class through HttpJspBase: _jspInit once, _jspService per request,
 * then _jspDestroy.
 */
public final class installCACertResults_jsp
    extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    public java.lang.String getServletInfo() {
        return "installCACertResults";
    }

    /**
     * One factory is shared by every instance; it hands out the PageContext for a request and
     * takes it back in the finally block.
     */
    static private final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

    static private java.util.Vector _jspx_dependants;

    public java.lang.Object getDependants() {
        return _jspx_dependants;
    }

    private org.apache.jasper.runtime.ResourceInjector 
            _jsp_resourceInjector;
    /**
     * get hands out a handler and reuse puts it back, so later requests can share handler
     * instances.
     */
    private org.apache.jasper.runtime.TagHandlerPool 
            _005fjspx_005ftagPool_005fem_005fpagelet;
    private org.apache.jasper.runtime.TagHandlerPool 
            _005fjspx_005ftagPool_005fcc_005fbundle;
    private org.apache.jasper.runtime.TagHandlerPool 
            _005fjspx_005ftagPool_005fcc_005falertInline;

    /**
     * The pool fields stay null until this runs, so _jspDestroy and every tag helper depend on it
     * being called first.
     */
    public void _jspInit() {
        _005fjspx_005ftagPool_005fem_005fpagelet = 
                org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fcc_005fbundle = 
                org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _005fjspx_005ftagPool_005fcc_005falertInline = 
                org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases the three pools created in _jspInit, in the same order.
     */
    public void _jspDestroy() {
        _005fjspx_005ftagPool_005fem_005fpagelet.release();
        _005fjspx_005ftagPool_005fcc_005fbundle.release();
        _005fjspx_005ftagPool_005fcc_005falertInline.release();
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
            // Set before the page context and its writer are obtained, so the UTF-8 charset
            // applies to everything written.
            response.setContentType("text/html; charset=UTF-8");
            // The arguments are: no error page URL, a session is needed, an 8192-byte buffer, and
            // auto-flush on. If this call throws, _jspx_page_context is still null, which the
            // catch block checks.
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
            // A true result means a tag asked to skip the page, so the trailing newline is not
            // written; the finally block still releases the page context.
            if (_jspx_meth_em_005fpagelet_005f0(_jspx_page_context))
                return;
            out.write('\n');
        } catch (java.lang.Throwable t) {
            // SkipPageException is a normal way to end the page early, so it is dropped without
            // any error output.
            if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
                out = _jspx_out;
                // Clearing drops buffered, unsent text so the error handler starts from an empty
                // body; with a zero-size buffer there is nothing to clear.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                // When getPageContext itself failed there is no context to route the error
                // through, so the error is wrapped and rethrown instead.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
                else throw new ServletException(t);
            }
        } finally {
            // Runs on every exit path, including the early return and both error branches.
            _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Runs the outer PageletTag and writes its body; returns true if the page must stop, false to
     * let _jspService carry on.
     */
    private boolean _jspx_meth_em_005fpagelet_005f0(PageContext _jspx_page_context)
            throws java.lang.Throwable {

        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        com.iplanet.jato.taglib.PageletTag _jspx_th_em_005fpagelet_005f0 = 
                (com.iplanet.jato.taglib.PageletTag) _005fjspx_005ftagPool_005fem_005fpagelet.get(
                com.iplanet.jato.taglib.PageletTag.class);
        _jspx_th_em_005fpagelet_005f0.setPageContext(_jspx_page_context);
        // A null parent marks this as the top-level tag; the two child tags below get this handler
        // as their parent.
        _jspx_th_em_005fpagelet_005f0.setParent(null);

		int _jspx_eval_em_005fpagelet_005f0 = 
		    _jspx_th_em_005fpagelet_005f0.doStartTag();
            // On SKIP_BODY the loop is skipped and doEndTag runs next. Otherwise the body is
            // written at least once and again each time doAfterBody returns EVAL_BODY_AGAIN; for
            // example, EVAL_BODY_AGAIN once and then SKIP_BODY writes the row and div twice.
            if (_jspx_eval_em_005fpagelet_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                	do {
                out.write("\n    <tr>\n        <td>\n            ");
                // A child's skip request returns at once, before doAfterBody or doEndTag is called
                // on this handler.
                if (_jspx_meth_cc_005fbundle_005f0(_jspx_th_em_005fpagelet_005f0, _jspx_page_context))
                    return true;
                out.write("\n        </td>\n    </tr>\n    </table>\n    <div class=\"ConMgn\">\n        ");
                if (_jspx_meth_cc_005falertInline_005f0(_jspx_th_em_005fpagelet_005f0, _jspx_page_context))
                    return true;
                out.write("\n    </div>\n");
                int evalDoAfterBody = _jspx_th_em_005fpagelet_005f0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        // Both branches hand the handler back to the pool; only the return value differs.
        if (_jspx_th_em_005fpagelet_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _005fjspx_005ftagPool_005fem_005fpagelet.reuse(_jspx_th_em_005fpagelet_005f0);
            return true;
        }
        _005fjspx_005ftagPool_005fem_005fpagelet.reuse(_jspx_th_em_005fpagelet_005f0);
        return false;
    }

    /**
     * Runs a CCBundleTag under the pagelet; returns true only if its doEndTag returns SKIP_PAGE.
     */
    private boolean _jspx_meth_cc_005fbundle_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_em_005fpagelet_005f0, PageContext _jspx_page_context)
            throws java.lang.Throwable {

        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        com.sun.web.ui.taglib.i18n.CCBundleTag _jspx_th_cc_005fbundle_005f0 = 
                (com.sun.web.ui.taglib.i18n.CCBundleTag) _005fjspx_005ftagPool_005fcc_005fbundle.get(com.sun.web.ui.taglib.i18n.CCBundleTag.class);
        _jspx_th_cc_005fbundle_005f0.setPageContext(_jspx_page_context);
        _jspx_th_cc_005fbundle_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_em_005fpagelet_005f0);
        // Attributes are set before doStartTag, as the tag lifecycle requires.
        _jspx_th_cc_005fbundle_005f0.setBaseName("com.sun.web.admin.gui.resources.Resources");
        // This ID is the same string passed to setBundleID on the alert tag, which this body runs
        // after the bundle tag.
        _jspx_th_cc_005fbundle_005f0.setId("testBundle");
        // No body is written for this tag, so doEndTag follows straight after; the start result is
        // not examined.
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
     * Runs the CCAlertInlineTag named Alert, tied by bundle ID to the bundle tag run just before
     * it; returns true only if doEndTag returns SKIP_PAGE.
     */
    private boolean _jspx_meth_cc_005falertInline_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_em_005fpagelet_005f0, PageContext _jspx_page_context)
            throws java.lang.Throwable {

        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        com.sun.web.ui.taglib.alert.CCAlertInlineTag _jspx_th_cc_005falertInline_005f0 = 
                (com.sun.web.ui.taglib.alert.CCAlertInlineTag) _005fjspx_005ftagPool_005fcc_005falertInline.get(com.sun.web.ui.taglib.alert.CCAlertInlineTag.class);
        _jspx_th_cc_005falertInline_005f0.setPageContext(_jspx_page_context);
        _jspx_th_cc_005falertInline_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_em_005fpagelet_005f0);
        _jspx_th_cc_005falertInline_005f0.setName("Alert");
        _jspx_th_cc_005falertInline_005f0.setBundleID("testBundle");
        int _jspx_eval_cc_005falertInline_005f0 = 
                _jspx_th_cc_005falertInline_005f0.doStartTag();
        if (_jspx_th_cc_005falertInline_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _005fjspx_005ftagPool_005fcc_005falertInline.reuse(_jspx_th_cc_005falertInline_005f0);
            return true;
        }
        _005fjspx_005ftagPool_005fcc_005falertInline.reuse(_jspx_th_cc_005falertInline_005f0);
        return false;
    }
}
