/*
 * Renders the server certificates admin page by driving a fixed tree of custom JSP tags: a
 * view-bean tag wraps a header tag, the header wraps a form, and the form holds a masthead,
 * breadcrumbs, tabs, an inline alert, a page title, a hidden wizard window, an inline script and
 * two content blocks. The page title in turn holds a hidden warning block, a second hidden wizard
 * window and a multi-select certificate table. Tag handlers are borrowed from pools that _jspInit
 * creates and _jspDestroy releases. Each private helper renders one tag and returns true when that
 * tag ends the page, and _jspService then returns at once. Two session attributes and one request
 * attribute decide which client-side script lines get written.
 */
package org.apache.jsp.jsp;

import com.iplanet.jato.taglib.ContentTag;
import com.iplanet.jato.taglib.UseViewBeanTag;
import com.iplanet.jato.view.ViewBean;
import com.sun.web.ui.taglib.alert.CCAlertInlineTag;
import com.sun.web.ui.taglib.breadcrumb.CCBreadCrumbsTag;
import com.sun.web.ui.taglib.header.CCHtmlHeaderTag;
import com.sun.web.ui.taglib.html.CCFormTag;
import com.sun.web.ui.taglib.html.CCStaticTextFieldTag;
import com.sun.web.ui.taglib.masthead.CCPrimaryMastheadTag;
import com.sun.web.ui.taglib.pagetitle.CCPageTitleTag;
import com.sun.web.ui.taglib.table.CCActionTableTag;
import com.sun.web.ui.taglib.tabs.CCTabsTag;
import com.sun.web.ui.taglib.wizard.CCWizardWindowTag;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Servlet for one page; all per-request state lives in locals of _jspService, so the only instance
 * state is the tag pools and the resource injector.
 */
public final class configServerCertificates_jsp extends HttpJspBase
    implements JspSourceDependent {


	/**
	 * Fixed description string reported to the container for this servlet.
	 */
	public String getServletInfo() {
		return "configServerCertificates";
	}

    /**
     * One factory shared by all instances; it hands out a PageContext per request and takes it
     * back in the finally block of _jspService.
     */
    private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

    /**
     * Returned as-is by getDependants.
     */
    private static java.util.Vector _jspx_dependants;

    /**
     * One pool per distinct combination of tag class and attribute set, as the field name spells
     * out; handlers are taken with get and handed back with reuse after doEndTag.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_jato_useViewBean_type_className;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_header_preserveScroll_pageTitle_name_copyrightYear_bundleID_baseName;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_form_name_defaultCommandChild;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_jato_content_name;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_breadcrumbs_useGrayBg_name_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_tabs_submitFormData_name_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_alertinline_name_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_showPageButtonsBottom_pageTitleText_pageTitleHelpMessage_name_bundleID;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_selectionJavascript_page_name_maxRows_empty_bundleID_nobody;

    /**
     * Reset on every request from a servlet context attribute, so it holds whatever the most
     * recent request found there.
     */
    private org.apache.jasper.runtime.ResourceInjector _jspx_resourceInjector;

    public Object getDependants() {
        return _jspx_dependants;
    }

    /**
     * Creates every pool from this servlet's config; it must run before any _jspService call,
     * because every render dereferences these fields.
     */
    public void _jspInit() {
        _jspx_tagPool_jato_useViewBean_type_className = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_header_preserveScroll_pageTitle_name_copyrightYear_bundleID_baseName = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_form_name_defaultCommandChild = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_jato_content_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_breadcrumbs_useGrayBg_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_tabs_submitFormData_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_alertinline_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_showPageButtonsBottom_pageTitleText_pageTitleHelpMessage_name_bundleID = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_selectionJavascript_page_name_maxRows_empty_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases each pool created in _jspInit, one call per pool field.
     */
    public void _jspDestroy() {
        _jspx_tagPool_jato_useViewBean_type_className.release();
        _jspx_tagPool_cc_header_preserveScroll_pageTitle_name_copyrightYear_bundleID_baseName.release();
        _jspx_tagPool_cc_form_name_defaultCommandChild.release();
        _jspx_tagPool_jato_content_name.release();
        _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.release();
        _jspx_tagPool_cc_breadcrumbs_useGrayBg_name_bundleID_nobody.release();
        _jspx_tagPool_cc_tabs_submitFormData_name_bundleID_nobody.release();
        _jspx_tagPool_cc_alertinline_name_bundleID_nobody.release();
        _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_showPageButtonsBottom_pageTitleText_pageTitleHelpMessage_name_bundleID.release();
        _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody.release();
        _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody.release();
        _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_selectionJavascript_page_name_maxRows_empty_bundleID_nobody.release();
    }

    /**
     * Sets up the page context, renders the tag tree top-down, and stops early whenever a tag's
     * end returns SKIP_PAGE; the finally block hands the page context back on every exit path,
     * including early returns and exceptions.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;


        try {
            // The content type is set before the page context opens the writer, so the writer
            // encodes in UTF-8.
            response.setContentType("text/html; charset=UTF-8");
            // Arguments are no error page URL, a session that is required, an 8192-byte output
            // buffer and auto-flush on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            // Because the page context was asked for a session, this is non-null, which the
            // session reads further down rely on.
            session = pageContext.getSession();
            out = pageContext.getOut();
            // Keeps the top-level writer, since out is replaced whenever a tag pushes a body; the
            // catch block needs the original to clear its buffer.
            _jspx_out = out;
            
            _jspx_resourceInjector = (org.apache.jasper.runtime.ResourceInjector) application.getAttribute("com.sun.appserv.jsp.resource.injector");

            out.write("\n\n\n\n\n\n");
            //  jato:useViewBean
            UseViewBeanTag _jspx_th_jato_useViewBean_0 = (UseViewBeanTag) _jspx_tagPool_jato_useViewBean_type_className.get(UseViewBeanTag.class);
            _jspx_th_jato_useViewBean_0.setPageContext(_jspx_page_context);
            _jspx_th_jato_useViewBean_0.setParent(null);
            _jspx_th_jato_useViewBean_0.setType("com.iplanet.jato.view.ViewBean");
            _jspx_th_jato_useViewBean_0.setClassName("configServerCertificates");
            int _jspx_eval_jato_useViewBean_0 = _jspx_th_jato_useViewBean_0.doStartTag();
            // No pushBody branch exists for this tag, so its body output goes straight to the page
            // writer rather than into a buffer.
            if (_jspx_eval_jato_useViewBean_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                com.iplanet.jato.view.ContainerView currentContainerView = null;
                com.iplanet.jato.view.TiledView currentTiledView = null;
                com.iplanet.jato.view.TreeView currentTreeView = null;
                ViewBean viewBean = null;
                // Scripting variables are read from page-scope attributes the tag sets; they are
                // read again after every doAfterBody so a repeated body sees fresh values.
                currentContainerView = (com.iplanet.jato.view.ContainerView)_jspx_page_context.findAttribute("currentContainerView");
                currentTiledView = (com.iplanet.jato.view.TiledView)_jspx_page_context.findAttribute("currentTiledView");
                currentTreeView = (com.iplanet.jato.view.TreeView)_jspx_page_context.findAttribute("currentTreeView");
                viewBean = (ViewBean)_jspx_page_context.findAttribute("viewBean");
                // The body repeats while doAfterBody returns EVAL_BODY_AGAIN; any other value
                // leaves the loop.
                do {
                    out.write("\n    ");
                    //  cc:header
                    CCHtmlHeaderTag _jspx_th_cc_header_0 = (CCHtmlHeaderTag) _jspx_tagPool_cc_header_preserveScroll_pageTitle_name_copyrightYear_bundleID_baseName.get(CCHtmlHeaderTag.class);
                    _jspx_th_cc_header_0.setPageContext(_jspx_page_context);
                    _jspx_th_cc_header_0.setParent(_jspx_th_jato_useViewBean_0);
                    _jspx_th_cc_header_0.setName("HtmlHeader");
                    _jspx_th_cc_header_0.setPageTitle("common.prodShortName");
                    _jspx_th_cc_header_0.setCopyrightYear("copyright.year");
                    _jspx_th_cc_header_0.setBaseName("com.sun.web.admin.gui.resources.Resources");
                    _jspx_th_cc_header_0.setBundleID("testBundle");
                    _jspx_th_cc_header_0.setPreserveScroll("true");
                    int _jspx_eval_cc_header_0 = _jspx_th_cc_header_0.doStartTag();
                    if (_jspx_eval_cc_header_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        // Neither SKIP_BODY nor EVAL_BODY_INCLUDE means the tag wants its body
                        // buffered: output is redirected into a BodyContent, which is handed to
                        // the tag before doInitBody as the tag lifecycle requires.
                        if (_jspx_eval_cc_header_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.pushBody();
                            _jspx_th_cc_header_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                            _jspx_th_cc_header_0.doInitBody();
                        }
                        do {
                            // Starts a browser toggle() function that enables or disables the
                            // delete and renew buttons from the table's selection; the remaining
                            // lines of the function depend on session state checked next.
                            out.write("\n        \n        <script type=\"text/javascript\">\n            function toggle()\n            {\n                var buttonNames = new Array(2);\n                buttonNames[0] = \"deleteCert\";\n                buttonNames[1] = \"renewCert\";\n\n                var selected = toggleDisabledState('configServerCertificates.configServerCertificatesTable',\n                    buttonNames, null, null)\n                    \n                ");

                    // Warning is one-shot: when the attribute is "true" it is flipped to "false"
                    // before writing the show line. Example: the first render writes display
                    // 'block' and stores "false", and the next render writes 'none'; null or any
                    // other value also writes 'none'.
                    String showWarningMsg = (String)session.getAttribute("showWarningMessage");
                    if ( (showWarningMsg != null) && (showWarningMsg.equals("true")) ) {
                        session.setAttribute("showWarningMessage", "false");
                 
                    out.write("\n                    document.getElementById('passwordsRequiredText').style.display = 'block';\n                ");
 } else { 
                    out.write("\n                    document.getElementById('passwordsRequiredText').style.display = 'none';\n                ");
 }
                                
                    // Unlike the warning flag this attribute is only read, never reset; exactly
                    // "true" enables the set-password button in the page title, and null or any
                    // other value disables it.
                    String secureTokens = (String) session.getAttribute ("secureTokens");
                    if ((secureTokens != null) && (secureTokens.equals ("true"))) {
                    
                    out.write("\n                    ccSetButtonDisabled('configServerCertificates.configPageTitle.setPasswordButton', 'form', false);\n                ");
} else { 
                    out.write("\n                    ccSetButtonDisabled('configServerCertificates.configPageTitle.setPasswordButton', 'form', true);\n                ");
}
              
                    // Closes toggle() and the script block before the form opens.
                    out.write("\n            }\n        </script>\n        \n        <!-- Form -->\n        ");
                    //  cc:form
                    CCFormTag _jspx_th_cc_form_0 = (CCFormTag) _jspx_tagPool_cc_form_name_defaultCommandChild.get(CCFormTag.class);
                    _jspx_th_cc_form_0.setPageContext(_jspx_page_context);
                    _jspx_th_cc_form_0.setParent(_jspx_th_cc_header_0);
                    _jspx_th_cc_form_0.setName("form");
                    _jspx_th_cc_form_0.setDefaultCommandChild("defaultCommandChild");
                    int _jspx_eval_cc_form_0 = _jspx_th_cc_form_0.doStartTag();
                    if (_jspx_eval_cc_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        if (_jspx_eval_cc_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.pushBody();
                            _jspx_th_cc_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                            _jspx_th_cc_form_0.doInitBody();
                        }
                        do {
                            out.write("\n            ");
                            // Each helper renders one child tag into the current writer and
                            // returns true when that child's doEndTag returned SKIP_PAGE; the
                            // return then ends rendering, and the finally block still releases the
                            // page context.
                            if (_jspx_meth_jato_content_0((JspTag) _jspx_th_cc_form_0, _jspx_page_context))
                                return;
                            out.write("\n            ");
                            if (_jspx_meth_cc_primarymasthead_0((JspTag) _jspx_th_cc_form_0, _jspx_page_context))
                                return;
                            out.write("\n            ");
                            if (_jspx_meth_cc_breadcrumbs_0((JspTag) _jspx_th_cc_form_0, _jspx_page_context))
                                return;
                            out.write("\n            ");
                            if (_jspx_meth_cc_tabs_0((JspTag) _jspx_th_cc_form_0, _jspx_page_context))
                                return;
                            // The inline alert sits inside a ConMgn div, so the markup written
                            // around the helper call frames it.
                            out.write("\n            <br>\n            <div class=\"ConMgn\">\n                ");
                            if (_jspx_meth_cc_alertinline_0((JspTag) _jspx_th_cc_form_0, _jspx_page_context))
                                return;
                            out.write("\n            </div>\n            \n            ");
                            if (_jspx_meth_cc_pagetitle_0((JspTag) _jspx_th_cc_form_0, _jspx_page_context))
                                return;
                            // Wizard window for wizardInstance is wrapped in a hidden div, so it
                            // renders markup but shows nothing on the page.
                            out.write("\n            <div style=\"display:none\">\n                ");
                            if (_jspx_meth_cc_wizardwindow_1((JspTag) _jspx_th_cc_form_0, _jspx_page_context))
                                return;
                            // Loads wsadmin.js before the inline script that follows; that script
                            // calls getWizardWindowTarget, launchWizard and getMessage, which are
                            // not defined anywhere on this page.
                            out.write("\n            </div>\n            <script type=\"text/javascript\" src=\"../js/wsadmin.js\"></script>\n            <script type=\"text/javascript\">\n                if (\"");
                            // print of an Object writes String.valueOf, so a missing attribute
                            // becomes "null" and the script's comparison with "true" fails; only a
                            // value whose string form is exactly true opens the renew wizard.
                            out.print(request.getAttribute("showRenew"));
                            // The popup is 810 by 570 and roughly centered: for a 1280 by 1000
                            // screen, left is (1280-810)/2 = 235 and top is 1000-1000/1.618-285,
                            // about 97. A null window (blocked popup) shows an alert built from
                            // two keys that the resourceStrings block registers.
                            out.write("\" == \"true\") {\n                    var windowName = getWizardWindowTarget(\"configServerCertificates.renewConfigServerCertButton\");\n                    var win = window.open('', windowName, \n                        'height=570,width=810,top=' + ((screen.height-(screen.height/1.618))-(570/2)) +\n                        ',left=' +((screen.width-810)/2)+ ',scrollbars=no,resizable');\n                    if (win != null) {\n                        launchWizard(\"configServerCertificates.renewConfigServerCertButton\");\n                    } else {\n                        var message = getMessage('common.popup-blocker.msg1') + \"\\n\" + \n                            getMessage('common.popup-blocker.msg2');\n                        alert(message);\n                    }\n                }\n            </script>\n            ");
                            if (_jspx_meth_jato_content_1((JspTag) _jspx_th_cc_form_0, _jspx_page_context))
                                return;
                            out.write("\n        ");
                            // Form body repeats only while the form tag asks for EVAL_BODY_AGAIN.
                            int evalDoAfterBody = _jspx_th_cc_form_0.doAfterBody();
                            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                        } while (true);
                        // Pops only when the matching pushBody ran, keeping the writer stack
                        // balanced so out points back at the header's writer.
                        if (_jspx_eval_cc_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                            out = _jspx_page_context.popBody();
                    }
                    // The handler goes back to its pool before the early return as well as on the
                    // normal path.
                    if (_jspx_th_cc_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _jspx_tagPool_cc_form_name_defaultCommandChild.reuse(_jspx_th_cc_form_0);
                        return;
                    }
                    _jspx_tagPool_cc_form_name_defaultCommandChild.reuse(_jspx_th_cc_form_0);
                    out.write("\n    ");
                    int evalDoAfterBody = _jspx_th_cc_header_0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_cc_header_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                    out = _jspx_page_context.popBody();
            }
            if (_jspx_th_cc_header_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_tagPool_cc_header_preserveScroll_pageTitle_name_copyrightYear_bundleID_baseName.reuse(_jspx_th_cc_header_0);
                return;
            }
            _jspx_tagPool_cc_header_preserveScroll_pageTitle_name_copyrightYear_bundleID_baseName.reuse(_jspx_th_cc_header_0);
            // Written after the header tag has finished, so it lands in the view bean tag's
            // unbuffered body.
            out.write('\n');
            int evalDoAfterBody = _jspx_th_jato_useViewBean_0.doAfterBody();
            // Re-reads the scripting variables after doAfterBody, because the tag may rebind them
            // before the body runs again.
            currentContainerView = (com.iplanet.jato.view.ContainerView)_jspx_page_context.findAttribute("currentContainerView");
            currentTiledView = (com.iplanet.jato.view.TiledView)_jspx_page_context.findAttribute("currentTiledView");
            currentTreeView = (com.iplanet.jato.view.TreeView)_jspx_page_context.findAttribute("currentTreeView");
            viewBean = (com.iplanet.jato.view.ViewBean)_jspx_page_context.findAttribute("viewBean");
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
        } while (true);
    }
    // Ending the outermost tag; SKIP_PAGE here still returns the handler to its pool and returns,
    // skipping only the trailing newline.
    if (_jspx_th_jato_useViewBean_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_jato_useViewBean_type_className.reuse(_jspx_th_jato_useViewBean_0);
        return;
    }
    _jspx_tagPool_jato_useViewBean_type_className.reuse(_jspx_th_jato_useViewBean_0);
    out.write('\n');
} catch (Throwable t) {
        // SkipPageException means a tag deliberately stopped the page, so it is swallowed;
        // anything else is reported.
        if (!(t instanceof SkipPageException)){
            // Restores the top-level writer and discards unflushed output so a partial page is not
            // mixed with the error output; a zero-size buffer has nothing to clear.
            out = _jspx_out;
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            // With a page context the container's page error handling takes over; if
            // getPageContext itself failed there is none, so the throwable is wrapped in a
            // ServletException.
            if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            else throw new ServletException(t);
        }
    } finally {
        // Runs on every exit, including the early returns inside the try.
        _jspxFactory.releasePageContext(_jspx_page_context);
    }
}

    /**
     * Renders the resourceStrings content tag under the form; its body is a list of resource keys,
     * among them the popup-blocker keys the renew script reads through getMessage. Returns true
     * when the tag ends the page.
     */
    private boolean _jspx_meth_jato_content_0(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context
    ) throws Throwable
    {
    PageContext pageContext = _jspx_page_context;
    // getOut returns the writer currently on top of the page context's stack, which is the form's
    // BodyContent when the form buffered its body, so output lands inside the form.
    JspWriter out = _jspx_page_context.getOut();
    //  jato:content
    ContentTag _jspx_th_jato_content_0 = (ContentTag) _jspx_tagPool_jato_content_name.get(ContentTag.class);
    _jspx_th_jato_content_0.setPageContext(_jspx_page_context);
    _jspx_th_jato_content_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_jato_content_0.setName("resourceStrings");
    int _jspx_eval_jato_content_0 = _jspx_th_jato_content_0.doStartTag();
    // Same buffering rule as the outer tags: a body is pushed only when the start tag asks for
    // neither skip nor include.
    if (_jspx_eval_jato_content_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_jato_content_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_jato_content_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_jato_content_0.doInitBody();
        }
        do {
            // Keys are written one per line as plain text; adding a message the browser script
            // needs means adding its key here.
            out.write("\n                certificates.table.delete-confirm.label\n                certificates.renew.noSelection.line1\n                certificates.renew.noSelection.line2\n                certificates.renew.noSelection.line3\n                certificates.renew.moreSelection.line1\n                certificates.renew.moreSelection.line2\n                certificates.renew.moreSelection.line3\n                common.popup-blocker.msg1\n                common.popup-blocker.msg2\n            ");
            int evalDoAfterBody = _jspx_th_jato_content_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
        } while (true);
        if (_jspx_eval_jato_content_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
    }
    // On SKIP_PAGE the handler is pooled and true is returned so _jspService stops.
    if (_jspx_th_jato_content_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_0);
        return true;
    }
    _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_0);
    return false;
}

    /**
     * Masthead tag with no body, so the result of doStartTag is kept but not acted on and doEndTag
     * follows directly.
     */
    private boolean _jspx_meth_cc_primarymasthead_0(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context
    ) throws Throwable
    {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:primarymasthead
    CCPrimaryMastheadTag _jspx_th_cc_primarymasthead_0 = (CCPrimaryMastheadTag) _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.get(CCPrimaryMastheadTag.class);
    _jspx_th_cc_primarymasthead_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_primarymasthead_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_primarymasthead_0.setName("primaryMasthead");
    _jspx_th_cc_primarymasthead_0.setBundleID("testBundle");
    int _jspx_eval_cc_primarymasthead_0 = _jspx_th_cc_primarymasthead_0.doStartTag();
    // The end tag decides whether the page continues; true tells _jspService to return.
    if (_jspx_th_cc_primarymasthead_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.reuse(_jspx_th_cc_primarymasthead_0);
        return true;
    }
    _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.reuse(_jspx_th_cc_primarymasthead_0);
    return false;
}

    /**
     * Breadcrumb bar with no body, drawn with a gray background; like the masthead it goes from
     * start tag straight to end tag.
     */
    private boolean _jspx_meth_cc_breadcrumbs_0(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context
    ) throws Throwable
    {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:breadcrumbs
    CCBreadCrumbsTag _jspx_th_cc_breadcrumbs_0 = (CCBreadCrumbsTag) _jspx_tagPool_cc_breadcrumbs_useGrayBg_name_bundleID_nobody.get(CCBreadCrumbsTag.class);
    _jspx_th_cc_breadcrumbs_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_breadcrumbs_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_breadcrumbs_0.setName("breadCrumb");
    _jspx_th_cc_breadcrumbs_0.setBundleID("testBundle");
    _jspx_th_cc_breadcrumbs_0.setUseGrayBg("true");
    int _jspx_eval_cc_breadcrumbs_0 = _jspx_th_cc_breadcrumbs_0.doStartTag();
    if (_jspx_th_cc_breadcrumbs_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_breadcrumbs_useGrayBg_name_bundleID_nobody.reuse(_jspx_th_cc_breadcrumbs_0);
        return true;
    }
    _jspx_tagPool_cc_breadcrumbs_useGrayBg_name_bundleID_nobody.reuse(_jspx_th_cc_breadcrumbs_0);
    return false;
}

    /**
     * Tab set with no body; submitFormData is "true", and the tag is nested in the form, which the
     * tabs may submit.
     */
    private boolean _jspx_meth_cc_tabs_0(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context
    ) throws Throwable
    {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:tabs
    CCTabsTag _jspx_th_cc_tabs_0 = (CCTabsTag) _jspx_tagPool_cc_tabs_submitFormData_name_bundleID_nobody.get(CCTabsTag.class);
    _jspx_th_cc_tabs_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_tabs_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_tabs_0.setName("configTabs");
    _jspx_th_cc_tabs_0.setBundleID("testBundle");
    _jspx_th_cc_tabs_0.setSubmitFormData("true");
    int _jspx_eval_cc_tabs_0 = _jspx_th_cc_tabs_0.doStartTag();
    if (_jspx_th_cc_tabs_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_tabs_submitFormData_name_bundleID_nobody.reuse(_jspx_th_cc_tabs_0);
        return true;
    }
    _jspx_tagPool_cc_tabs_submitFormData_name_bundleID_nobody.reuse(_jspx_th_cc_tabs_0);
    return false;
}

    /**
     * Inline alert named Alert with no body; what it shows comes from the bundle and the view
     * bean, not from this method.
     */
    private boolean _jspx_meth_cc_alertinline_0(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context
    ) throws Throwable
    {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:alertinline
    CCAlertInlineTag _jspx_th_cc_alertinline_0 = (CCAlertInlineTag) _jspx_tagPool_cc_alertinline_name_bundleID_nobody.get(CCAlertInlineTag.class);
    _jspx_th_cc_alertinline_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_alertinline_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_alertinline_0.setName("Alert");
    _jspx_th_cc_alertinline_0.setBundleID("testBundle");
    int _jspx_eval_cc_alertinline_0 = _jspx_th_cc_alertinline_0.doStartTag();
    if (_jspx_th_cc_alertinline_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_alertinline_name_bundleID_nobody.reuse(_jspx_th_cc_alertinline_0);
        return true;
    }
    _jspx_tagPool_cc_alertinline_name_bundleID_nobody.reuse(_jspx_th_cc_alertinline_0);
    return false;
}

    /**
     * Page title whose body holds the warning block, the hidden renew wizard window and the
     * certificate table, in that order. Title text is empty, the help text is a resource key, and
     * the separator and bottom buttons are turned off.
     */
    private boolean _jspx_meth_cc_pagetitle_0(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context
    ) throws Throwable
    {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:pagetitle
    CCPageTitleTag _jspx_th_cc_pagetitle_0 = (CCPageTitleTag) _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_showPageButtonsBottom_pageTitleText_pageTitleHelpMessage_name_bundleID.get(CCPageTitleTag.class);
    _jspx_th_cc_pagetitle_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_pagetitle_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_pagetitle_0.setName("configPageTitle");
    _jspx_th_cc_pagetitle_0.setPageTitleText("");
    _jspx_th_cc_pagetitle_0.setBundleID("testBundle");
    _jspx_th_cc_pagetitle_0.setPageTitleHelpMessage("config.security.certificates.server.pageTitleHelp");
    _jspx_th_cc_pagetitle_0.setShowPageTitleSeparator("false");
    _jspx_th_cc_pagetitle_0.setShowPageButtonsBottom("false");
    int _jspx_eval_cc_pagetitle_0 = _jspx_th_cc_pagetitle_0.doStartTag();
    // A buffered body is pushed only for EVAL_BODY_BUFFERED; the children then write into the page
    // title's BodyContent through getOut.
    if (_jspx_eval_cc_pagetitle_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_cc_pagetitle_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_cc_pagetitle_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_cc_pagetitle_0.doInitBody();
        }
        do {
            // The warning block with id passwordsRequiredText starts hidden, and the toggle()
            // script from the header switches its display; the id must stay in step with that
            // script.
            out.write("\n                \n                \n                <div id=\"passwordsRequiredText\" style=\"display:none\">\n                    <div class=\"ConTblCl1Div\">\n                        <table border=\"0\" width=\"100%\" cellspacing=\"0\" cellpadding=\"0\" class=\"AlrtTbl\">\n                            <tr>\n                                <td valign=\"middle\">\n                                    <img name=\"AlertImage\" src=\"/admingui/com_sun_web_ui/images/alerts/warning_medium.gif\" \n                                        alt=\"\" style=\"vertical-align:middle;\"/>\n                                </td>\n                                <td valign=\"top\">\n                                    <img src=\"../com_sun_web_ui/images/other/dot.gif\" alt=\"\" border=\"0\" \n                                        height=\"1\" width=\"10\"/>\n                                </td>\n                                <td valign=\"top\" width=\"100%\">\n                                    ");
            // A true result from any child is passed straight up, so the page title's own end tag
            // is not run on that path.
            if (_jspx_meth_cc_text_0((JspTag) _jspx_th_cc_pagetitle_0, _jspx_page_context))
                return true;
            out.write("\n                                </td>\n                            </tr>\n                        </table>\n                    </div>\n                </div>\n                    \n                <div style=\"display:none\">\n                    ");
            if (_jspx_meth_cc_wizardwindow_0((JspTag) _jspx_th_cc_pagetitle_0, _jspx_page_context))
                return true;
            out.write("\n                </div>\n                \n                <br>\n                ");
            // The table comes last in the page title body, after the hidden wizard window.
            if (_jspx_meth_cc_actiontable_0((JspTag) _jspx_th_cc_pagetitle_0, _jspx_page_context))
                return true;
            out.write("\n            ");
            // The page title body repeats only while doAfterBody returns EVAL_BODY_AGAIN.
            int evalDoAfterBody = _jspx_th_cc_pagetitle_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
        } while (true);
        if (_jspx_eval_cc_pagetitle_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
    }
    // Returns true on SKIP_PAGE after pooling the handler, false otherwise, as every helper does.
    if (_jspx_th_cc_pagetitle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_showPageButtonsBottom_pageTitleText_pageTitleHelpMessage_name_bundleID.reuse(_jspx_th_cc_pagetitle_0);
        return true;
    }
    _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_showPageButtonsBottom_pageTitleText_pageTitleHelpMessage_name_bundleID.reuse(_jspx_th_cc_pagetitle_0);
    return false;
}

    /**
     * Static text inside the warning block; its default value is the resource key of the
     * password-required message and escape is set to "true".
     */
    private boolean _jspx_meth_cc_text_0(JspTag _jspx_th_cc_pagetitle_0, PageContext _jspx_page_context
    ) throws Throwable
    {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag _jspx_th_cc_text_0 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
    _jspx_th_cc_text_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_pagetitle_0);
    _jspx_th_cc_text_0.setName("text");
    _jspx_th_cc_text_0.setBundleID("testBundle");
    _jspx_th_cc_text_0.setDefaultValue("common.certificates.passwordRequired.warningMsg");
    _jspx_th_cc_text_0.setEscape("true");
    int _jspx_eval_cc_text_0 = _jspx_th_cc_text_0.doStartTag();
    // A bodiless tag, so only the end tag's result matters for whether the page continues.
    if (_jspx_th_cc_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_0);
        return true;
    }
    _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_0);
    return false;
}

    /**
     * Hidden wizard window named renewConfigServerCertButton, the last part of the name the renew
     * script passes to getWizardWindowTarget and launchWizard, so the two must match.
     */
    private boolean _jspx_meth_cc_wizardwindow_0(JspTag _jspx_th_cc_pagetitle_0, PageContext _jspx_page_context
    ) throws Throwable
    {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:wizardwindow
    CCWizardWindowTag _jspx_th_cc_wizardwindow_0 = (CCWizardWindowTag) _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody.get(CCWizardWindowTag.class);
    _jspx_th_cc_wizardwindow_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_wizardwindow_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_pagetitle_0);
    _jspx_th_cc_wizardwindow_0.setName("renewConfigServerCertButton");
    _jspx_th_cc_wizardwindow_0.setBundleID("testBundle");
    int _jspx_eval_cc_wizardwindow_0 = _jspx_th_cc_wizardwindow_0.doStartTag();
    if (_jspx_th_cc_wizardwindow_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody.reuse(_jspx_th_cc_wizardwindow_0);
        return true;
    }
    _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody.reuse(_jspx_th_cc_wizardwindow_0);
    return false;
}

    /**
     * Certificate table named configServerCertificatesTable, the name toggle() passes to
     * toggleDisabledState; it allows multiple selection, which is why toggle() has to decide which
     * buttons stay enabled.
     */
    private boolean _jspx_meth_cc_actiontable_0(JspTag _jspx_th_cc_pagetitle_0, PageContext _jspx_page_context
    ) throws Throwable
    {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:actiontable
    CCActionTableTag _jspx_th_cc_actiontable_0 = (CCActionTableTag) _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_selectionJavascript_page_name_maxRows_empty_bundleID_nobody.get(CCActionTableTag.class);
    _jspx_th_cc_actiontable_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_actiontable_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_pagetitle_0);
    _jspx_th_cc_actiontable_0.setName("configServerCertificatesTable");
    _jspx_th_cc_actiontable_0.setBundleID("testBundle");
    _jspx_th_cc_actiontable_0.setTitle("common.certificates.label");
    _jspx_th_cc_actiontable_0.setSummary("certificates.table.summaryText");
    _jspx_th_cc_actiontable_0.setEmpty("certificates.table.empty.message");
    _jspx_th_cc_actiontable_0.setSelectionType("multiple");
    // Each selection change schedules toggle() with a zero-delay timeout, so the button states are
    // recomputed after the browser finishes the current click handler.
    _jspx_th_cc_actiontable_0.setSelectionJavascript("setTimeout('toggle()', 0)");
    // Sorting row, advanced sorting and lower actions are hidden, while pagination and selection
    // icons are shown.
    _jspx_th_cc_actiontable_0.setShowAdvancedSortingIcon("false");
    _jspx_th_cc_actiontable_0.setShowLowerActions("false");
    _jspx_th_cc_actiontable_0.setShowPaginationControls("true");
    _jspx_th_cc_actiontable_0.setShowPaginationIcon("true");
    _jspx_th_cc_actiontable_0.setShowSelectionIcons("true");
    _jspx_th_cc_actiontable_0.setShowSelectionSortIcon("false");
    _jspx_th_cc_actiontable_0.setShowSortingRow("false");
    // Paged at 20 rows and starting on page 1; the empty key supplies the message shown when there
    // are no rows.
    _jspx_th_cc_actiontable_0.setMaxRows("20");
    _jspx_th_cc_actiontable_0.setPage("1");
    int _jspx_eval_cc_actiontable_0 = _jspx_th_cc_actiontable_0.doStartTag();
    // The table has no body, so its end tag alone decides whether rendering goes on.
    if (_jspx_th_cc_actiontable_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_selectionJavascript_page_name_maxRows_empty_bundleID_nobody.reuse(_jspx_th_cc_actiontable_0);
        return true;
    }
    _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_selectionJavascript_page_name_maxRows_empty_bundleID_nobody.reuse(_jspx_th_cc_actiontable_0);
    return false;
}

    /**
     * Second wizard window, named wizardInstance and shares the wizard pool with the renew window;
     * it sits directly under the form, inside the hidden div written before the call.
     */
    private boolean _jspx_meth_cc_wizardwindow_1(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context
    ) throws Throwable
    {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:wizardwindow
    CCWizardWindowTag _jspx_th_cc_wizardwindow_1 = (CCWizardWindowTag) _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody.get(CCWizardWindowTag.class);
    _jspx_th_cc_wizardwindow_1.setPageContext(_jspx_page_context);
    _jspx_th_cc_wizardwindow_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_wizardwindow_1.setName("wizardInstance");
    _jspx_th_cc_wizardwindow_1.setBundleID("testBundle");
    int _jspx_eval_cc_wizardwindow_1 = _jspx_th_cc_wizardwindow_1.doStartTag();
    // Returning the handler with reuse lets the pool hand the same handler out again, as happens
    // for the renew window in the same request.
    if (_jspx_th_cc_wizardwindow_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody.reuse(_jspx_th_cc_wizardwindow_1);
        return true;
    }
    _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody.reuse(_jspx_th_cc_wizardwindow_1);
    return false;
}

    /**
     * Content tag named extra under the form, rendered after the renew script; its body is only
     * whitespace, so any visible output comes from the tag itself.
     */
    private boolean _jspx_meth_jato_content_1(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context
    ) throws Throwable
    {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  jato:content
    ContentTag _jspx_th_jato_content_1 = (ContentTag) _jspx_tagPool_jato_content_name.get(ContentTag.class);
    _jspx_th_jato_content_1.setPageContext(_jspx_page_context);
    _jspx_th_jato_content_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_jato_content_1.setName("extra");
    int _jspx_eval_jato_content_1 = _jspx_th_jato_content_1.doStartTag();
    // Even with an empty body the start tag's result is honoured, pushing and popping a body only
    // when buffering was requested.
    if (_jspx_eval_jato_content_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_jato_content_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_jato_content_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_jato_content_1.doInitBody();
        }
        do {
            out.write(" \n            ");
            int evalDoAfterBody = _jspx_th_jato_content_1.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
        } while (true);
        if (_jspx_eval_jato_content_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
    }
    // Last helper in the form body; a true result here ends the page before the form's own end tag
    // runs.
    if (_jspx_th_jato_content_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_1);
        return true;
    }
    _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_1);
    return false;
}
}
