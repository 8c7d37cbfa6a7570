/*
 * Renders an HTML monitoring page by driving a fixed tree of custom tag handlers through the
 * standard JSP tag protocol. _jspService sets up the page context and runs a view-bean tag. That
 * tag's body runs a header tag, whose body runs a form tag, and the form's body calls, in a fixed
 * order, one helper per child tag, writing literal HTML between them. Each helper borrows a
 * handler from a pool that _jspInit creates and _jspDestroy releases, sets its attributes, runs
 * start/body/end, and hands it back. A true return means "skip the rest of the page", and every
 * caller passes it straight upward.
 */
package org.apache.jsp.jsp;

import com.iplanet.jato.taglib.ContentTag;
import com.iplanet.jato.taglib.UseViewBeanTag;
import com.iplanet.jato.taglib.html.FormTag;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.TiledView;
import com.iplanet.jato.view.TreeView;
import com.iplanet.jato.view.ViewBean;
import com.sun.web.ui.taglib.alert.CCAlertInlineTag;
import com.sun.web.ui.taglib.header.CCHtmlHeaderTag;
import com.sun.web.ui.taglib.html.CCStaticTextFieldTag;
import com.sun.web.ui.taglib.masthead.CCPrimaryMastheadTag;
import com.sun.web.ui.taglib.pagetitle.CCPageTitleTag;
import com.sun.web.ui.taglib.spacer.CCSpacerTag;
import com.sun.web.ui.taglib.table.CCActionTableTag;
import com.sun.web.ui.taglib.tabs.CCTabsTag;

import java.io.IOException;
import java.util.Vector;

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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.ResourceInjector;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Implementing JspSourceDependent lets the container ask getDependants which other sources this
 * page depends on.
 */
public final class serverMonitoringGeneral_jsp extends HttpJspBase
    implements JspSourceDependent {

    @Override
    public String getServletInfo() {
        return "serverMonitoringGeneral";
    }

    /**
     * Shared by all requests; it hands out a PageContext at the start of each request, and the
     * finally block of _jspService returns it.
     */
    private static final JspFactory _jspxFactory =
            JspFactory.getDefaultFactory();

    private static Vector _jspx_dependants;

    /**
     * One pool per tag type and attribute set, so a pooled handler is only reused by call sites
     * that set the same attributes. The spacer pool serves three call sites, and the text and
     * content pools serve two each.
     */
    private TagHandlerPool _jspx_tagPool_jato_useViewBean_type_className;
    private TagHandlerPool _jspx_tagPool_cc_header_pageTitle_name_copyrightYear_bundleID_baseName;
    private TagHandlerPool _jspx_tagPool_jato_form_name_method_defaultCommandChild;
    private TagHandlerPool _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody;
    private TagHandlerPool _jspx_tagPool_cc_tabs_name_bundleID_nobody;
    private TagHandlerPool _jspx_tagPool_jato_content_name;
    private TagHandlerPool _jspx_tagPool_cc_alertinline_name_bundleID_nobody;
    private TagHandlerPool _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_pageTitleText_pageTitleHelpMessage_name_bundleID_nobody;
    private TagHandlerPool _jspx_tagPool_cc_spacer_width_name_height_nobody;
    private TagHandlerPool _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody;
    private TagHandlerPool _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_page_name_maxRows_empty_bundleID_nobody;

    /**
     * Reassigned from a servlet-context attribute on every request, so every request served by
     * this instance shares the one field.
     */
    private ResourceInjector _jspx_resourceInjector;

    @Override
    public Object getDependants() {
        return _jspx_dependants;
    }

    /**
     * Runs once before any request is served. It fills every pool field that the tag helpers read,
     * so a helper called before this would fail on a null pool.
     */
    public void _jspInit() {
        _jspx_tagPool_jato_useViewBean_type_className = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_header_pageTitle_name_copyrightYear_bundleID_baseName = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_jato_form_name_method_defaultCommandChild = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_tabs_name_bundleID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_jato_content_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_alertinline_name_bundleID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_pageTitleText_pageTitleHelpMessage_name_bundleID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_spacer_width_name_height_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_page_name_maxRows_empty_bundleID_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases every pool when the page is taken out of service; no helper may run after this.
     */
    public void _jspDestroy() {
        _jspx_tagPool_jato_useViewBean_type_className.release();
        _jspx_tagPool_cc_header_pageTitle_name_copyrightYear_bundleID_baseName.release();
        _jspx_tagPool_jato_form_name_method_defaultCommandChild.release();
        _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.release();
        _jspx_tagPool_cc_tabs_name_bundleID_nobody.release();
        _jspx_tagPool_jato_content_name.release();
        _jspx_tagPool_cc_alertinline_name_bundleID_nobody.release();
        _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_pageTitleText_pageTitleHelpMessage_name_bundleID_nobody.release();
        _jspx_tagPool_cc_spacer_width_name_height_nobody.release();
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.release();
        _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_page_name_maxRows_empty_bundleID_nobody.release();
    }

    /**
     * Per-request entry point. It builds the page context, runs the view-bean tag and its nested
     * body, then always releases the context in finally. Both a normal finish and an early stop
     * requested by a tag end here.
     */
    @Override
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {

        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;

        try {
            // Set before the page context obtains the writer, because a servlet response ignores a
            // charset set after its writer has been obtained.
            response.setContentType("text/html; charset=UTF-8");
            // Arguments are this servlet, the request and response, no error page URL, a session
            // required, an 8192-character output buffer and autoflush on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                        null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;
            // Looked up fresh each request from the application scope; a missing attribute leaves
            // the field null.
            _jspx_resourceInjector = (ResourceInjector) application.getAttribute("com.sun.appserv.jsp.resource.injector");

            // Writes the blank lines that sit above the first tag.
            out.write("\n\n\n\n\n\n");

            //  jato:useViewBean
            UseViewBeanTag _jspx_th_jato_useViewBean_0 = (UseViewBeanTag) _jspx_tagPool_jato_useViewBean_type_className.get(UseViewBeanTag.class);
            // The parent is null because this is the outermost tag; every nested helper receives
            // its enclosing handler as parent.
            _jspx_th_jato_useViewBean_0.setPageContext(_jspx_page_context);
            _jspx_th_jato_useViewBean_0.setParent(null);
            _jspx_th_jato_useViewBean_0.setType("com.iplanet.jato.view.ViewBean");
            _jspx_th_jato_useViewBean_0.setClassName("serverMonitoringGeneral");
            // Any result other than SKIP_BODY evaluates the body at least once; the do/while below
            // repeats it only while doAfterBody returns EVAL_BODY_AGAIN.
            int _jspx_eval_jato_useViewBean_0 = _jspx_th_jato_useViewBean_0.doStartTag();
            if (_jspx_eval_jato_useViewBean_0 != Tag.SKIP_BODY) {
                // Scripting variables exposed by the view bean tag
                ContainerView currentContainerView = null;
                TiledView currentTiledView = null;
                TreeView currentTreeView = null;
                ViewBean viewBean = null;
                currentContainerView = (ContainerView) _jspx_page_context.findAttribute("currentContainerView");
                currentTiledView = (TiledView) _jspx_page_context.findAttribute("currentTiledView");
                currentTreeView = (TreeView) _jspx_page_context.findAttribute("currentTreeView");
                viewBean = (ViewBean) _jspx_page_context.findAttribute("viewBean");
                // Each pass writes the body once. One pass is the usual case; a second happens
                // only if the tag answers EVAL_BODY_AGAIN.
                do {
                    out.write("\n\n    <!-- Define the resource bundle, html, head, meta, stylesheet and body tags -->\n    ");
                    // A true result means a nested tag asked to skip the page, so the rest of the
                    // output is abandoned. The finally block still releases the page context.
                    if (_jspx_meth_cc_header_0(_jspx_th_jato_useViewBean_0, _jspx_page_context))
                        return;
                    // Writes a single line-feed character (char code 10).
                    out.write(10);
                    int evalDoAfterBody = _jspx_th_jato_useViewBean_0.doAfterBody();
                    // Re-read after doAfterBody because the tag may have rebound these attributes
                    // before the next pass.
                    currentContainerView = (ContainerView) _jspx_page_context.findAttribute("currentContainerView");
                    currentTiledView = (TiledView) _jspx_page_context.findAttribute("currentTiledView");
                    currentTreeView = (TreeView) _jspx_page_context.findAttribute("currentTreeView");
                    viewBean = (ViewBean) _jspx_page_context.findAttribute("viewBean");
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
            }
            // Whether or not the page is skipped, the handler goes back to its pool before
            // leaving. SKIP_PAGE ends the request here with no further output.
            if (_jspx_th_jato_useViewBean_0.doEndTag() == Tag.SKIP_PAGE) {
                _jspx_tagPool_jato_useViewBean_type_className.reuse(_jspx_th_jato_useViewBean_0);
                return;
            }
            _jspx_tagPool_jato_useViewBean_type_className.reuse(_jspx_th_jato_useViewBean_0);
            // Two trailing line feeds (char code 10) after the view-bean block.
            out.write(10);
            out.write(10);
        } catch (Throwable t) {
            if (!(t instanceof SkipPageException)) {
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) {
                    _jspx_page_context.handlePageException(t);
                    return;
                }
                throw new ServletException(t);
            }
        } finally {
            // Runs on every exit, including the early returns above and after error handling.
            _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Runs the header tag inside the view-bean body. It returns true only when a nested tag or the
     * header's own doEndTag asked to skip the page.
     */
    private boolean _jspx_meth_cc_header_0(JspTag _jspx_th_jato_useViewBean_0, PageContext _jspx_page_context)
            throws Throwable {

        // The local named pageContext mirrors the implicit page variable for the body; the writer
        // is read from the context because an enclosing tag may have swapped it.
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  cc:header
        CCHtmlHeaderTag _jspx_th_cc_header_0 = (CCHtmlHeaderTag) _jspx_tagPool_cc_header_pageTitle_name_copyrightYear_bundleID_baseName.get(CCHtmlHeaderTag.class);
        _jspx_th_cc_header_0.setPageContext(_jspx_page_context);
        // The cast is needed because setParent takes a Tag while the helper receives a JspTag.
        _jspx_th_cc_header_0.setParent((Tag) _jspx_th_jato_useViewBean_0);
        _jspx_th_cc_header_0.setPageTitle("common.prodShortName");
        _jspx_th_cc_header_0.setCopyrightYear("copyright.year");
        _jspx_th_cc_header_0.setName("HtmlHeader");
        _jspx_th_cc_header_0.setBaseName("com.sun.web.admin.gui.resources.Resources");
        _jspx_th_cc_header_0.setBundleID("testBundle");
        int _jspx_eval_cc_header_0 = _jspx_th_cc_header_0.doStartTag();
        // Three outcomes: SKIP_BODY skips everything, EVAL_BODY_INCLUDE writes the body to the
        // current writer, and any other value (buffered body) diverts it into a fresh BodyContent.
        if (_jspx_eval_cc_header_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_cc_header_0 != Tag.EVAL_BODY_INCLUDE) {
                // pushBody makes the new BodyContent the context's current writer, so the local
                // out and every nested helper (which call getOut) write into the buffer.
                // doInitBody runs once, before the first pass.
                out = _jspx_page_context.pushBody();
                _jspx_th_cc_header_0.setBodyContent((BodyContent) out);
                _jspx_th_cc_header_0.doInitBody();
            }
            do {
                // Head markup: the master stylesheet, two script includes, and an inline script
                // that writes an extra stylesheet link when the browser check variable is true.
                out.write("\n\n        <link rel=\"stylesheet\" type=\"text/css\" href=\"../css/css_master.css\">\n        <script src=\"/admingui/com_sun_web_ui/js/browserVersion.js\"></script>\n        <script language='JavaScript' src='../js/wsadmin.js'></script>\n        <script type=\"text/javascript\">\n            if(is_ie5up)\n            {\n            document.write(\"<link id='stylesheet2' href='../css/css_ie55up.css' type='text/css' rel='stylesheet'>\");\n            }\n        </script>\n\n        ");
                // The form is nested in the header body, so its output lands wherever this body
                // writes, including the header's buffer when one was pushed.
                if (_jspx_meth_jato_form_0(_jspx_th_cc_header_0, _jspx_page_context))
                    return true;
                out.write("\n    ");
                int evalDoAfterBody = _jspx_th_cc_header_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            // Restores the enclosing writer. It must pair with the pushBody above, or later output
            // would keep going into the header's buffer.
            if (_jspx_eval_cc_header_0 != Tag.EVAL_BODY_INCLUDE)
                _jspx_page_context.popBody();
        }
        // The header handler is returned to its pool on both paths; SKIP_PAGE becomes a true
        // return so callers stop too.
        if (_jspx_th_cc_header_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_header_pageTitle_name_copyrightYear_bundleID_baseName.reuse(_jspx_th_cc_header_0);
            return true;
        }
        _jspx_tagPool_cc_header_pageTitle_name_copyrightYear_bundleID_baseName.reuse(_jspx_th_cc_header_0);
        return false;
    }

    /**
     * Runs the form tag and, inside its body, every visible page component in document order.
     * There is no pushBody branch at this call site, so any non-SKIP_BODY result sends the body
     * straight to the current writer.
     */
    private boolean _jspx_meth_jato_form_0(JspTag _jspx_th_cc_header_0, PageContext _jspx_page_context)
            throws Throwable {

        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  jato:form
        FormTag _jspx_th_jato_form_0 = (FormTag) _jspx_tagPool_jato_form_name_method_defaultCommandChild.get(FormTag.class);
        _jspx_th_jato_form_0.setPageContext(_jspx_page_context);
        _jspx_th_jato_form_0.setParent((Tag) _jspx_th_cc_header_0);
        _jspx_th_jato_form_0.setName("form");
        _jspx_th_jato_form_0.setMethod("post");
        _jspx_th_jato_form_0.setDefaultCommandChild("defaultCommandChild");
        int _jspx_eval_jato_form_0 = _jspx_th_jato_form_0.doStartTag();
        if (_jspx_eval_jato_form_0 != Tag.SKIP_BODY) {
            // The order of these calls is the order of elements in the page, and each returns at
            // once on a true result. The masthead and tabs come first, then the content block,
            // alert, title and spacer. Next is a hidden progress block holding a spacer, an image,
            // a message and another spacer, then the table, the legend and a final content block.
            do {
                out.write("\n\n            <script language=\"JavaScript\" src=\"../js/wsadmin.js\"></script>\n            ");
                if (_jspx_meth_cc_primarymasthead_0(_jspx_th_jato_form_0, _jspx_page_context))
                    return true;
                out.write("\n            ");
                if (_jspx_meth_cc_tabs_0(_jspx_th_jato_form_0, _jspx_page_context))
                    return true;
                out.write("\n            \n            ");
                if (_jspx_meth_jato_content_0(_jspx_th_jato_form_0, _jspx_page_context))
                    return true;
                // The alert is wrapped in a margin div; the literal tags before and after it must
                // stay paired with it.
                out.write("\n            \n            <br>\n            <div class=\"ConMgn\">\n                ");
                if (_jspx_meth_cc_alertinline_0(_jspx_th_jato_form_0, _jspx_page_context))
                    return true;
                out.write("\n            </div>\n            ");
                if (_jspx_meth_cc_pagetitle_0(_jspx_th_jato_form_0, _jspx_page_context))
                    return true;
                out.write("\n            ");
                if (_jspx_meth_cc_spacer_0(_jspx_th_jato_form_0, _jspx_page_context))
                    return true;
                // The progress block starts hidden with display:none; the spacers and message
                // below are rendered inside it.
                out.write("\n            \n            <div id=\"progress\" style=\"display:none\">\n                <center>\n                    ");
                if (_jspx_meth_cc_spacer_1(_jspx_th_jato_form_0, _jspx_page_context))
                    return true;
                out.write("\n                    <img src=\"../images/progress/barberpole.gif\" alt=\"\" />\n                    <br>\n                    ");
                if (_jspx_meth_cc_text_0(_jspx_th_jato_form_0, _jspx_page_context))
                    return true;
                out.write("<br>\n                    ");
                if (_jspx_meth_cc_spacer_2(_jspx_th_jato_form_0, _jspx_page_context))
                    return true;
                out.write("\n                </center>\n            </div>\n            \n            <!-- Use table component to display examples -->\n            ");
                // The action table follows the progress block; the legend below it begins with an
                // asterisk before its text.
                if (_jspx_meth_cc_actiontable_0(_jspx_th_jato_form_0, _jspx_page_context))
                    return true;
                out.write("  \n            \n            <!-- legend -->\n            <table border=\"0\" cellspacing=\"0\" cellpadding=\"4\" width=\"98%\" align=\"center\">\n                <tr>\n                    <td valign=\"top\" align=\"left\">\n                        <div class=\"HlpFldTxt\">\n                            <b>*</b> ");
                if (_jspx_meth_cc_text_1(_jspx_th_jato_form_0, _jspx_page_context))
                    return true;
                out.write("\n                        </div>\n                    </td>\n                </tr>\n            </table>\n            \n            ");
                if (_jspx_meth_jato_content_1(_jspx_th_jato_form_0, _jspx_page_context))
                    return true;
                out.write("\n        ");
                int evalDoAfterBody = _jspx_th_jato_form_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        // Same end handling as the header: the handler goes back to the pool, and SKIP_PAGE turns
        // into a true return.
        if (_jspx_th_jato_form_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_jato_form_name_method_defaultCommandChild.reuse(_jspx_th_jato_form_0);
            return true;
        }
        _jspx_tagPool_jato_form_name_method_defaultCommandChild.reuse(_jspx_th_jato_form_0);
        return false;
    }

    /**
     * Bodyless tag, so only doStartTag and doEndTag run and the start result is ignored. The
     * getOut call's result is discarded.
     */
    private boolean _jspx_meth_cc_primarymasthead_0(JspTag _jspx_th_jato_form_0, PageContext _jspx_page_context)
            throws Throwable {

        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  cc:primarymasthead
        CCPrimaryMastheadTag _jspx_th_cc_primarymasthead_0 = (CCPrimaryMastheadTag) _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.get(CCPrimaryMastheadTag.class);
        _jspx_th_cc_primarymasthead_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_primarymasthead_0.setParent((Tag) _jspx_th_jato_form_0);
        _jspx_th_cc_primarymasthead_0.setName("primaryMasthead");
        _jspx_th_cc_primarymasthead_0.setBundleID("testBundle");
        _jspx_th_cc_primarymasthead_0.doStartTag();
        // The handler returns to its pool on both paths, so the next request can borrow it; true
        // means the page is skipped.
        if (_jspx_th_cc_primarymasthead_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.reuse(_jspx_th_cc_primarymasthead_0);
            return true;
        }
        _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.reuse(_jspx_th_cc_primarymasthead_0);
        return false;
    }

    /**
     * Same bodyless pattern as the masthead, for the tabs component named GeneralWebserverTabs.
     */
    private boolean _jspx_meth_cc_tabs_0(JspTag _jspx_th_jato_form_0, PageContext _jspx_page_context)
            throws Throwable {

        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  cc:tabs
        CCTabsTag _jspx_th_cc_tabs_0 = (CCTabsTag) _jspx_tagPool_cc_tabs_name_bundleID_nobody.get(CCTabsTag.class);
        _jspx_th_cc_tabs_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_tabs_0.setParent((Tag) _jspx_th_jato_form_0);
        _jspx_th_cc_tabs_0.setName("GeneralWebserverTabs");
        _jspx_th_cc_tabs_0.setBundleID("testBundle");
        _jspx_th_cc_tabs_0.doStartTag();
        if (_jspx_th_cc_tabs_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_tabs_name_bundleID_nobody.reuse(_jspx_th_cc_tabs_0);
            return true;
        }
        _jspx_tagPool_cc_tabs_name_bundleID_nobody.reuse(_jspx_th_cc_tabs_0);
        return false;
    }

    /**
     * Runs the content tag named resourceStrings, whose body is two resource-key lines. With a
     * buffered body, that text reaches the page only if the tag writes its BodyContent out itself;
     * with EVAL_BODY_INCLUDE it is written directly.
     */
    private boolean _jspx_meth_jato_content_0(JspTag _jspx_th_jato_form_0, PageContext _jspx_page_context)
            throws Throwable {

        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  jato:content
        ContentTag _jspx_th_jato_content_0 = (ContentTag) _jspx_tagPool_jato_content_name.get(ContentTag.class);
        _jspx_th_jato_content_0.setPageContext(_jspx_page_context);
        _jspx_th_jato_content_0.setParent((Tag) _jspx_th_jato_form_0);
        _jspx_th_jato_content_0.setName("resourceStrings");
        int _jspx_eval_jato_content_0 = _jspx_th_jato_content_0.doStartTag();
        if (_jspx_eval_jato_content_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_jato_content_0 != Tag.EVAL_BODY_INCLUDE) {
                // Diverts the body into a BodyContent; the popBody below restores the form's
                // writer, and the two must stay paired.
                out = _jspx_page_context.pushBody();
                _jspx_th_jato_content_0.setBodyContent((BodyContent) out);
                _jspx_th_jato_content_0.doInitBody();
            }
            do {
                // Written once per pass: surrounding whitespace plus the two key names, one per
                // line.
                out.write("\n                common.refreshTime.statusMsg.part1\n                common.refreshTime.statusMsg.part2\n            ");
                int evalDoAfterBody = _jspx_th_jato_content_0.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_jato_content_0 != Tag.EVAL_BODY_INCLUDE)
                _jspx_page_context.popBody();
        }
        // The handler returns to the content pool, which the final content block also borrows
        // from.
        if (_jspx_th_jato_content_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_0);
            return true;
        }
        _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_0);
        return false;
    }

    /**
     * Bodyless alert tag, placed inside the margin div written by the form body.
     */
    private boolean _jspx_meth_cc_alertinline_0(JspTag _jspx_th_jato_form_0, PageContext _jspx_page_context)
            throws Throwable {

        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  cc:alertinline
        CCAlertInlineTag _jspx_th_cc_alertinline_0 = (CCAlertInlineTag) _jspx_tagPool_cc_alertinline_name_bundleID_nobody.get(CCAlertInlineTag.class);
        _jspx_th_cc_alertinline_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_alertinline_0.setParent((Tag) _jspx_th_jato_form_0);
        _jspx_th_cc_alertinline_0.setName("Alert");
        _jspx_th_cc_alertinline_0.setBundleID("testBundle");
        _jspx_th_cc_alertinline_0.doStartTag();
        if (_jspx_th_cc_alertinline_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_alertinline_name_bundleID_nobody.reuse(_jspx_th_cc_alertinline_0);
            return true;
        }
        _jspx_tagPool_cc_alertinline_name_bundleID_nobody.reuse(_jspx_th_cc_alertinline_0);
        return false;
    }

    /**
     * Bodyless page-title tag. Every attribute, including the separator flag "true", is passed as
     * a string and interpreted by the tag; the title and help values are resource keys.
     */
    private boolean _jspx_meth_cc_pagetitle_0(JspTag _jspx_th_jato_form_0, PageContext _jspx_page_context)
            throws Throwable {

        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  cc:pagetitle
        CCPageTitleTag _jspx_th_cc_pagetitle_0 = (CCPageTitleTag) _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_pageTitleText_pageTitleHelpMessage_name_bundleID_nobody.get(CCPageTitleTag.class);
        _jspx_th_cc_pagetitle_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_pagetitle_0.setParent((Tag) _jspx_th_jato_form_0);
        _jspx_th_cc_pagetitle_0.setName("PageTitle");
        _jspx_th_cc_pagetitle_0.setBundleID("testBundle");
        _jspx_th_cc_pagetitle_0.setShowPageTitleSeparator("true");
        _jspx_th_cc_pagetitle_0.setPageTitleText("monitoring.configurations.pageTitle");
        _jspx_th_cc_pagetitle_0.setPageTitleHelpMessage("monitoring.configurations.pageTitleHelp");
        _jspx_th_cc_pagetitle_0.doStartTag();
        if (_jspx_th_cc_pagetitle_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_pageTitleText_pageTitleHelpMessage_name_bundleID_nobody.reuse(_jspx_th_cc_pagetitle_0);
            return true;
        }
        _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_pageTitleText_pageTitleHelpMessage_name_bundleID_nobody.reuse(_jspx_th_cc_pagetitle_0);
        return false;
    }

    /**
     * First spacer, 20 wide by 10 high, between the page title and the progress block. Height is
     * set before width here, which only matters if the setters depend on each other.
     */
    private boolean _jspx_meth_cc_spacer_0(JspTag _jspx_th_jato_form_0, PageContext _jspx_page_context)
            throws Throwable {

        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  cc:spacer
        CCSpacerTag _jspx_th_cc_spacer_0 = (CCSpacerTag) _jspx_tagPool_cc_spacer_width_name_height_nobody.get(CCSpacerTag.class);
        _jspx_th_cc_spacer_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_spacer_0.setParent((Tag) _jspx_th_jato_form_0);
        _jspx_th_cc_spacer_0.setName("spacer");
        _jspx_th_cc_spacer_0.setHeight("10");
        _jspx_th_cc_spacer_0.setWidth("20");
        _jspx_th_cc_spacer_0.doStartTag();
        // Returning the handler before the next spacer helper runs lets the shared spacer pool
        // hand the same instance out again.
        if (_jspx_th_cc_spacer_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_spacer_width_name_height_nobody.reuse(_jspx_th_cc_spacer_0);
            return true;
        }
        _jspx_tagPool_cc_spacer_width_name_height_nobody.reuse(_jspx_th_cc_spacer_0);
        return false;
    }

    /**
     * Top spacer inside the hidden progress block, 1 wide by 15 high, above the image.
     */
    private boolean _jspx_meth_cc_spacer_1(JspTag _jspx_th_jato_form_0, PageContext _jspx_page_context)
            throws Throwable {

        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  cc:spacer
        CCSpacerTag _jspx_th_cc_spacer_1 = (CCSpacerTag) _jspx_tagPool_cc_spacer_width_name_height_nobody.get(CCSpacerTag.class);
        _jspx_th_cc_spacer_1.setPageContext(_jspx_page_context);
        _jspx_th_cc_spacer_1.setParent((Tag) _jspx_th_jato_form_0);
        _jspx_th_cc_spacer_1.setName("spacer");
        _jspx_th_cc_spacer_1.setHeight("15");
        _jspx_th_cc_spacer_1.setWidth("1");
        _jspx_th_cc_spacer_1.doStartTag();
        if (_jspx_th_cc_spacer_1.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_spacer_width_name_height_nobody.reuse(_jspx_th_cc_spacer_1);
            return true;
        }
        _jspx_tagPool_cc_spacer_width_name_height_nobody.reuse(_jspx_th_cc_spacer_1);
        return false;
    }

    /**
     * Static text under the progress image; the default value is a resource key resolved with
     * testBundle.
     */
    private boolean _jspx_meth_cc_text_0(JspTag _jspx_th_jato_form_0, PageContext _jspx_page_context)
            throws Throwable {

        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_0 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_0.setParent((Tag) _jspx_th_jato_form_0);
        _jspx_th_cc_text_0.setName("text");
        _jspx_th_cc_text_0.setBundleID("testBundle");
        _jspx_th_cc_text_0.setDefaultValue("monitoring.configurations.progressMsg");
        _jspx_th_cc_text_0.doStartTag();
        // Returned to the text pool, which the legend text below borrows from as well.
        if (_jspx_th_cc_text_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_0);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_0);
        return false;
    }

    /**
     * Bottom spacer in the progress block, with the same 1-by-15 size as the top one; it closes
     * the centered area.
     */
    private boolean _jspx_meth_cc_spacer_2(JspTag _jspx_th_jato_form_0, PageContext _jspx_page_context)
            throws Throwable {

        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  cc:spacer
        CCSpacerTag _jspx_th_cc_spacer_2 = (CCSpacerTag) _jspx_tagPool_cc_spacer_width_name_height_nobody.get(CCSpacerTag.class);
        _jspx_th_cc_spacer_2.setPageContext(_jspx_page_context);
        _jspx_th_cc_spacer_2.setParent((Tag) _jspx_th_jato_form_0);
        _jspx_th_cc_spacer_2.setName("spacer");
        _jspx_th_cc_spacer_2.setHeight("15");
        _jspx_th_cc_spacer_2.setWidth("1");
        _jspx_th_cc_spacer_2.doStartTag();
        if (_jspx_th_cc_spacer_2.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_spacer_width_name_height_nobody.reuse(_jspx_th_cc_spacer_2);
            return true;
        }
        _jspx_tagPool_cc_spacer_width_name_height_nobody.reuse(_jspx_th_cc_spacer_2);
        return false;
    }

    /**
     * Bodyless action-table tag named configMonitoringTable. Every option is a string: no
     * selection column, pagination controls and icon on, sorting row on, advanced sorting and
     * lower actions off, at most 20 rows, starting on page 1.
     */
    private boolean _jspx_meth_cc_actiontable_0(JspTag _jspx_th_jato_form_0, PageContext _jspx_page_context)
            throws Throwable {

        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  cc:actiontable
        CCActionTableTag _jspx_th_cc_actiontable_0 = (CCActionTableTag) _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_page_name_maxRows_empty_bundleID_nobody.get(CCActionTableTag.class);
        _jspx_th_cc_actiontable_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_actiontable_0.setParent((Tag) _jspx_th_jato_form_0);
        _jspx_th_cc_actiontable_0.setName("configMonitoringTable");
        _jspx_th_cc_actiontable_0.setBundleID("testBundle");
        _jspx_th_cc_actiontable_0.setTitle("monitoring.configurations.table.title");
        _jspx_th_cc_actiontable_0.setSummary("monitoring.configurations.table.summary");
        _jspx_th_cc_actiontable_0.setEmpty("monitoring.configurations.table.empty");
        // "no select" is passed through as given; the tag decides how to parse it.
        _jspx_th_cc_actiontable_0.setSelectionType("no select");
        _jspx_th_cc_actiontable_0.setShowAdvancedSortingIcon("false");
        _jspx_th_cc_actiontable_0.setShowLowerActions("false");
        _jspx_th_cc_actiontable_0.setShowPaginationControls("true");
        _jspx_th_cc_actiontable_0.setShowPaginationIcon("true");
        _jspx_th_cc_actiontable_0.setShowSelectionIcons("false");
        _jspx_th_cc_actiontable_0.setShowSelectionSortIcon("false");
        _jspx_th_cc_actiontable_0.setShowSortingRow("true");
        // Example: if the table has 45 rows, a 20-row limit means three pages (20, 20 and 5), and
        // page "1" shows rows 1 to 20.
        _jspx_th_cc_actiontable_0.setMaxRows("20");
        _jspx_th_cc_actiontable_0.setPage("1");
        _jspx_th_cc_actiontable_0.doStartTag();
        if (_jspx_th_cc_actiontable_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_page_name_maxRows_empty_bundleID_nobody.reuse(_jspx_th_cc_actiontable_0);
            return true;
        }
        _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_page_name_maxRows_empty_bundleID_nobody.reuse(_jspx_th_cc_actiontable_0);
        return false;
    }

    /**
     * Legend text written after the literal asterisk, inside the help-text div; its default value
     * is the table-legend resource key.
     */
    private boolean _jspx_meth_cc_text_1(JspTag _jspx_th_jato_form_0, PageContext _jspx_page_context)
            throws Throwable {

        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_1 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_1.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_1.setParent((Tag) _jspx_th_jato_form_0);
        _jspx_th_cc_text_1.setName("text");
        _jspx_th_cc_text_1.setBundleID("testBundle");
        _jspx_th_cc_text_1.setDefaultValue("monitoring.configurations.table.legend");
        _jspx_th_cc_text_1.doStartTag();
        if (_jspx_th_cc_text_1.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_1);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_1);
        return false;
    }

    /**
     * Final content tag, named extra, placed after the legend. Its body is only whitespace, so
     * anything it adds comes from the tag itself.
     */
    private boolean _jspx_meth_jato_content_1(JspTag _jspx_th_jato_form_0, PageContext _jspx_page_context)
            throws Throwable {

        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  jato:content
        ContentTag _jspx_th_jato_content_1 = (ContentTag) _jspx_tagPool_jato_content_name.get(ContentTag.class);
        _jspx_th_jato_content_1.setPageContext(_jspx_page_context);
        _jspx_th_jato_content_1.setParent((Tag) _jspx_th_jato_form_0);
        _jspx_th_jato_content_1.setName("extra");
        int _jspx_eval_jato_content_1 = _jspx_th_jato_content_1.doStartTag();
        if (_jspx_eval_jato_content_1 != Tag.SKIP_BODY) {
            if (_jspx_eval_jato_content_1 != Tag.EVAL_BODY_INCLUDE) {
                // The same pushBody/popBody pairing as the first content block applies; an
                // unbalanced pair would leave the form's remaining output in this buffer.
                out = _jspx_page_context.pushBody();
                _jspx_th_jato_content_1.setBodyContent((BodyContent) out);
                _jspx_th_jato_content_1.doInitBody();
            }
            do {
                out.write("\n            ");
                int evalDoAfterBody = _jspx_th_jato_content_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_jato_content_1 != Tag.EVAL_BODY_INCLUDE)
                _jspx_page_context.popBody();
        }
        // The last helper the form calls; once it returns false, control goes back to the form's
        // doAfterBody.
        if (_jspx_th_jato_content_1.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_1);
            return true;
        }
        _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_1);
        return false;
    }
}
