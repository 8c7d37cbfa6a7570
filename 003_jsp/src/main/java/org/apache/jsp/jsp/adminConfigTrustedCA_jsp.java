/*
 * Renders the administration page that lists trusted certificate authorities in a table, with a
 * delete action and a set-password button. Each request builds a page context and runs the
 * jato:useViewBean tag, which wraps cc:header. The header wraps cc:form, whose children are each
 * rendered by a private helper method. Every tag handler is borrowed from a per-tag pool that
 * _jspInit creates and _jspDestroy releases. A helper returns true when its tag's doEndTag asks to
 * skip the rest of the page, and each caller then returns at once. Two session attributes choose
 * which JavaScript lines go into the client-side toggle() function.
 */
package org.apache.jsp.jsp;

import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.TiledView;
import com.iplanet.jato.view.TreeView;
import com.iplanet.jato.view.ViewBean;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;

import org.apache.jasper.runtime.ResourceInjector;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Servlet for the page. The container calls _jspInit once before any request, _jspService once per
 * request, and _jspDestroy once at shutdown, so the pool fields are valid only between the first
 * and the last of these.
 */
public final class adminConfigTrustedCA_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	/**
	 * Returns a fixed label that names the page. The container may show it, but the page does not
	 * depend on it.
	 */
	public java.lang.String getServletInfo() { 
		return "adminConfigTrustedCA";
}

/**
 * One factory is shared by every instance of the page. It hands out the page context at the start
 * of _jspService and takes it back in the finally block.
 */
private static final javax.servlet.jsp.JspFactory _jspxFactory =
        javax.servlet.jsp.JspFactory.getDefaultFactory();

private static java.util.Vector _jspx_includes;

public Object getDependants() {
    return _jspx_includes;
}

    /**
     * Each pool holds handlers for one tag used with one fixed set of attributes. A handler taken
     * with get is always handed back with reuse on the same pool, so a pooled handler never
     * carries attributes it was not meant to have.
     */
    private TagHandlerPool _jspx_tagPool_jato_useViewBean_type_className;
    private TagHandlerPool _jspx_tagPool_cc_header_preserveScroll_pageTitle_name_copyrightYear_bundleID_baseName;
    private TagHandlerPool _jspx_tagPool_cc_form_name_defaultCommandChild;
    private TagHandlerPool _jspx_tagPool_jato_content_name;
    private TagHandlerPool _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody;
    private TagHandlerPool _jspx_tagPool_cc_breadcrumbs_useGrayBg_name_bundleID_nobody;
    private TagHandlerPool _jspx_tagPool_cc_tabs_submitFormData_name_bundleID_nobody;
    private TagHandlerPool _jspx_tagPool_cc_alertinline_name_bundleID_nobody;
    private TagHandlerPool _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_showPageButtonsBottom_pageTitleText_pageTitleHelpMessage_name_bundleID;
    private TagHandlerPool _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody;
    private TagHandlerPool _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_selectionJavascript_page_name_maxRows_empty_bundleID_nobody;
    private TagHandlerPool _jspx_tagPool_cc_spacer_name_height_nobody;
    private TagHandlerPool _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody;
    /**
     * Reassigned on every request from a servlet-context attribute in _jspService, so it holds the
     * value from the most recent request.
     */
    private ResourceInjector _jspx_resourceInjector;

    /**
     * Creates one pool per field from the servlet config. This must run before _jspService,
     * because the helpers call get on these fields and a pool that was never set would throw a
     * NullPointerException.
     */
    public void _jspInit() {
        _jspx_tagPool_jato_useViewBean_type_className= TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_header_preserveScroll_pageTitle_name_copyrightYear_bundleID_baseName= TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_form_name_defaultCommandChild= TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_jato_content_name= TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody= TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_breadcrumbs_useGrayBg_name_bundleID_nobody= TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_tabs_submitFormData_name_bundleID_nobody= TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_alertinline_name_bundleID_nobody= TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_showPageButtonsBottom_pageTitleText_pageTitleHelpMessage_name_bundleID= TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody= TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_selectionJavascript_page_name_maxRows_empty_bundleID_nobody= TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_spacer_name_height_nobody= TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody= TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases every pool that _jspInit created, in the same order. After this runs, no request
     * may call get or reuse on these pools.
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
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.release();
        _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_selectionJavascript_page_name_maxRows_empty_bundleID_nobody.release();
        _jspx_tagPool_cc_spacer_name_height_nobody.release();
        _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody.release();
    }

    /**
     * Writes the whole page for one request. It nests the tags useViewBean, then header, then
     * form. Each tag follows the same steps: set its attributes, call doStartTag, run the body
     * loop until doAfterBody stops returning EVAL_BODY_AGAIN, then call doEndTag and return the
     * handler to its pool. Any exception except SkipPageException is handed to the page context as
     * a page error.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
                          throws java.io.IOException, ServletException {

        // These locals start as null so that the catch and finally blocks can tell which of them
        // were set before a failure.
        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;


        try {
            // The content type and charset are set before the page context creates its writer. The
            // servlet API applies a charset only when it is set before the response writer is
            // obtained.
            response.setContentType("text/html; charset=UTF-8");
            // The arguments are: no error page URL (null), a session is needed (true), a buffer of
            // 8192 bytes, and automatic flushing when the buffer fills (true).
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            // A session always exists here, because the page context was requested with
            // needsSession set to true. The inline script code below reads this session directly.
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;
            // Looks up the injector by its attribute name on every request. The lookup yields null
            // if the container never set that attribute.
            _jspx_resourceInjector = (ResourceInjector) application.getAttribute("com.sun.appserv.jsp.resource.injector");
      out.write("\n\n\n\n\n\n");
      //  jato:useViewBean
      com.iplanet.jato.taglib.UseViewBeanTag _jspx_th_jato_useViewBean_0 = (com.iplanet.jato.taglib.UseViewBeanTag) _jspx_tagPool_jato_useViewBean_type_className.get(com.iplanet.jato.taglib.UseViewBeanTag.class);
      _jspx_th_jato_useViewBean_0.setPageContext(_jspx_page_context);
      _jspx_th_jato_useViewBean_0.setParent(null);
      _jspx_th_jato_useViewBean_0.setType("com.iplanet.jato.view.ViewBean");
      _jspx_th_jato_useViewBean_0.setClassName("adminConfigTrustedCA");
      // SKIP_BODY skips the whole block below, so only doEndTag runs. Any other result renders the
      // body at least once.
      int _jspx_eval_jato_useViewBean_0 = _jspx_th_jato_useViewBean_0.doStartTag();
      if (_jspx_eval_jato_useViewBean_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // These are the scripting variables the view-bean tag exposes. They are read from
        // page-context attributes before the first pass, and read again after each doAfterBody, so
        // they always show the latest values the tag published.
        ContainerView currentContainerView = null;
        TiledView currentTiledView = null;
        TreeView currentTreeView = null;
        ViewBean viewBean = null;
        currentContainerView = (ContainerView) _jspx_page_context.findAttribute("currentContainerView");
        currentTiledView = (TiledView) _jspx_page_context.findAttribute("currentTiledView");
        currentTreeView = (TreeView) _jspx_page_context.findAttribute("currentTreeView");
        viewBean = (ViewBean) _jspx_page_context.findAttribute("viewBean");
        // The body repeats for as long as the tag's doAfterBody returns EVAL_BODY_AGAIN. In the
        // usual case it runs exactly once.
        do {
          out.write("\n    ");
          //  cc:header
          com.sun.web.ui.taglib.header.CCHtmlHeaderTag _jspx_th_cc_header_0 = (com.sun.web.ui.taglib.header.CCHtmlHeaderTag) _jspx_tagPool_cc_header_preserveScroll_pageTitle_name_copyrightYear_bundleID_baseName.get(com.sun.web.ui.taglib.header.CCHtmlHeaderTag.class);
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
            // When a body is evaluated but not included directly, the output is redirected into a
            // pushed BodyContent buffer that the tag processes itself. From here until the
            // matching popBody, out points at that buffer.
            if (_jspx_eval_cc_header_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_cc_header_0.setBodyContent((BodyContent) out);
              _jspx_th_cc_header_0.doInitBody();
            }
            do {
              out.write("\n        <!-- Form -->\n        ");
              //  cc:form
              com.sun.web.ui.taglib.html.CCFormTag _jspx_th_cc_form_0 = (com.sun.web.ui.taglib.html.CCFormTag) _jspx_tagPool_cc_form_name_defaultCommandChild.get(com.sun.web.ui.taglib.html.CCFormTag.class);
              _jspx_th_cc_form_0.setPageContext(_jspx_page_context);
              _jspx_th_cc_form_0.setParent(_jspx_th_cc_header_0);
              _jspx_th_cc_form_0.setName("form");
              _jspx_th_cc_form_0.setDefaultCommandChild("defaultCommandChild");
              int _jspx_eval_cc_form_0 = _jspx_th_cc_form_0.doStartTag();
              if (_jspx_eval_cc_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_cc_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_cc_form_0.setBodyContent((BodyContent) out);
                  _jspx_th_cc_form_0.doInitBody();
                }
                do {
                  // Starts writing the client-side toggle() function. It enables or disables the
                  // deleteCert button according to the rows checked in the table named
                  // adminConfigTrustedCA.configTrustedCATable. The server code below decides which
                  // statements follow inside the function.
                  out.write("\n            <script language=\"JavaScript\" src=\"../js/wsadmin.js\"></script>\n            <script type=\"text/javascript\">\n                function toggle()\n                {\n                    var buttonNames = new Array(1);\n                    buttonNames[0] = \"deleteCert\";\n                    \n                    var selected = toggleDisabledState('adminConfigTrustedCA.configTrustedCATable',\n                        buttonNames, null, null);\n                    ");
 
                        // When the session attribute is exactly "true", the script shows the
                        // passwordsRequiredText div, and the attribute is set to "false" straight
                        // away. This means the warning appears on one render only. A null value,
                        // or any other value, writes the statement that hides the div instead.
                        String showWarningMsg = (String)session.getAttribute("showWarningMessage");
                        if (showWarningMsg != null && showWarningMsg.equals("true")) {
                            session.setAttribute("showWarningMessage", "false");
                    
                    out.write("\n                        document.getElementById('passwordsRequiredText').style.display = 'block';\n                    ");

                        } else {
                       
                    out.write("\n                        document.getElementById('passwordsRequiredText').style.display = 'none';\n                    ");

                        }

                        // Only the exact value "true" writes a call that enables
                        // setPasswordButton, and null or any other value disables it. This
                        // attribute is only read, never reset, so its value holds for every render
                        // until other code changes it.
                        String secureTokens = (String)session.getAttribute("secureTokens");
                        if (secureTokens != null && secureTokens.equals("true")) {
                         
                    out.write("\n                        ccSetButtonDisabled('adminConfigTrustedCA.configPageTitle.setPasswordButton', 'form', false);\n                    ");

                        } else {
                        
                    out.write("\n                        ccSetButtonDisabled('adminConfigTrustedCA.configPageTitle.setPasswordButton', 'form', true);\n                    ");

                        }
                    
                    // deleteCerts scans the form for selection checkboxes and skips names
                    // containing 'jato'. It takes the row index from each checked name and reads
                    // that row's hidden is-read-only field. Read-only rows add their nickname to
                    // builtinCerts and are remembered; other rows add one to deletes. For example,
                    // row 0 read-only and row 2 editable, both checked, gives deletes=1 and one
                    // built-in name, so the confirm text also carries the built-in warning.
                    out.write("\n                    return true;\n                }\n                \n                function deleteCerts()\n                {\n                    var elementName = \"adminConfigTrustedCA.configTrustedCATable.SelectionCheckbox\";\n                    var form = document.forms[0]; // must match form name above.\n                    var errorMsg =getMessage('certificates.table.errorDeleteBuiltinCerts-confirm.message');\n                    var builtinCerts = \"\";\n                    var builtinCertElements = new Array;\n                    var deletes = 0;\n                    var j = 0;\n                    for (i = 0; i < form.elements.length; i++) \n                    {\n                        var e = form.elements[i];\n                        if (e.name!=null && e.name.indexOf(elementName)!=-1 && e.name.indexOf('jato')==-1) \n                        {\n                            if (e.checked == true) \n                            {\n                                selectedIndex = e.name.substring(elementName.length);\n                                //Get if readonly\n");
                    out.write("                                var isReadOnly = form.elements['adminConfigTrustedCA.configTrustedCATable.tableRows[' + \n                                    selectedIndex + '].is-read-only'].value;\n                                if(isReadOnly == 'true')\n                                {\n                                    //means builtin and checked for deletion\n                                    builtinCerts += form.elements['adminConfigTrustedCA.configTrustedCATable.tableRows[' + \n                                    selectedIndex + '].nickname'].value + \"\\n\";\n                                    builtinCertElements[j++] = e;\n                                }\n                                else\n                                {\n                                    deletes++;\n                                }\n                            }\n                        }\n                    }\n                    if(builtinCerts.length > 0 && deletes == 0)\n                    {\n                        errorMsg = getMessage('certificates.table.errorDeleteAllBuiltinCerts.label') + \"\\n\" + getMessage('certificates.table.errorDeleteAllBuiltinCerts.message');\n");
                    // If only read-only rows were checked (deletes == 0), an alert is shown and
                    // false returned, so nothing is submitted. Otherwise the user confirms. Both
                    // outcomes uncheck the built-in boxes, so a confirmed submit carries only the
                    // editable rows.
                    out.write("                        alert(errorMsg);\n                        return false;\n                    }\n                    if(builtinCerts.length>0)\n                    {\n                        errorMsg += \"\\n\" + getMessage('certificates.table.errorDeleteBuiltinCerts.message');\n                    }\n                    \n                    if(confirm(errorMsg) && deletes>0)\n                    {\n                        for(i=0; i < j; i++)\n                        {\n                            builtinCertElements[i].checked = false;\n                        }\n                        return true;\n                    }\n                    else\n                    {\n                        for(i=0; i < j; i++)\n                        {\n                            builtinCertElements[i].checked = false;\n                        }\n                        return false;\n                    }\n                }\n            </script>\n            ");
                    // Each helper renders one child of the form. A true result means that child's
                    // doEndTag returned SKIP_PAGE, and the service returns at once without writing
                    // anything more. The finally block still releases the page context.
                    if (_jspx_meth_jato_content_0((com.sun.web.ui.taglib.html.CCFormTag)_jspx_th_cc_form_0, _jspx_page_context))
                      return;
                    out.write("\n            ");
                    if (_jspx_meth_cc_primaryMasthead_0((com.sun.web.ui.taglib.html.CCFormTag)_jspx_th_cc_form_0, _jspx_page_context))
                      return;
                    out.write("\n            \n            ");
                    if (_jspx_meth_cc_breadcrumbs_0((com.sun.web.ui.taglib.html.CCFormTag)_jspx_th_cc_form_0, _jspx_page_context))
                      return;
                    out.write("\n            ");
                    if (_jspx_meth_cc_tabs_0((com.sun.web.ui.taglib.html.CCFormTag)_jspx_th_cc_form_0, _jspx_page_context))
                      return;
                    // The inline alert is placed inside the ConMgn div, between the tabs and the
                    // page title.
                    out.write("\n            <br>\n            <div class=\"ConMgn\">\n                ");
                    if (_jspx_meth_cc_alert_0((com.sun.web.ui.taglib.html.CCFormTag)_jspx_th_cc_form_0, _jspx_page_context))
                      return;
                    out.write("\n            </div>\n            ");
                    if (_jspx_meth_cc_pageTitle_0((com.sun.web.ui.taglib.html.CCFormTag)_jspx_th_cc_form_0, _jspx_page_context))
                      return;
                    // The wizard window tag is written inside a div with display:none, so its
                    // markup is on the page but hidden when the page first loads.
                    out.write("\n\n            <div style=\"display:none\">\n                ");
                    if (_jspx_meth_cc_wizard_0((com.sun.web.ui.taglib.html.CCFormTag)_jspx_th_cc_form_0, _jspx_page_context))
                      return;
                    out.write("\n            </div>\n            ");
                    if (_jspx_meth_jato_content_1((com.sun.web.ui.taglib.html.CCFormTag)_jspx_th_cc_form_0, _jspx_page_context))
                      return;
                    out.write("\n        ");
                    // Asks the form whether to render its body again. Any result other than
                    // EVAL_BODY_AGAIN ends the loop.
                    int evalDoAfterBody = _jspx_th_cc_form_0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                      break;
                } while (true);
                // The buffer is popped only when one was pushed before, which keeps pushBody and
                // popBody paired. This restores out to the header's writer; without it, later
                // output would go into the form's buffer.
                if (_jspx_eval_cc_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              // On SKIP_PAGE the handler goes back to its pool before returning, so the pool can
              // reuse it. No further output is written for this request.
              if (_jspx_th_cc_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_tagPool_cc_form_name_defaultCommandChild.reuse(_jspx_th_cc_form_0);
                return;
              }
              // In the normal case the handler is returned to the pool as soon as its tag ends.
              // The handler must not be touched after this point.
              _jspx_tagPool_cc_form_name_defaultCommandChild.reuse(_jspx_th_cc_form_0);
              out.write("\n    ");
              // The header loop works the same way as the form loop above. It ends as soon as
              // doAfterBody returns anything other than EVAL_BODY_AGAIN.
              int evalDoAfterBody = _jspx_th_cc_header_0.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_cc_header_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_cc_header_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_header_preserveScroll_pageTitle_name_copyrightYear_bundleID_baseName.reuse(_jspx_th_cc_header_0);
            return;
          }
          _jspx_tagPool_cc_header_preserveScroll_pageTitle_name_copyrightYear_bundleID_baseName.reuse(_jspx_th_cc_header_0);
          out.write('\n');
          // doAfterBody is called before the scripting variables are read again, because the tag
          // may have published new attributes while its body ran.
          int evalDoAfterBody = _jspx_th_jato_useViewBean_0.doAfterBody();
          currentContainerView = (ContainerView) _jspx_page_context.findAttribute("currentContainerView");
          currentTiledView = (TiledView) _jspx_page_context.findAttribute("currentTiledView");
          currentTreeView = (TreeView) _jspx_page_context.findAttribute("currentTreeView");
          viewBean = (ViewBean) _jspx_page_context.findAttribute("viewBean");
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // The outermost tag's end. On SKIP_PAGE its handler is pooled and the service returns,
      // leaving out the final newline.
      if (_jspx_th_jato_useViewBean_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_jato_useViewBean_type_className.reuse(_jspx_th_jato_useViewBean_0);
        return;
      }
      _jspx_tagPool_jato_useViewBean_type_className.reuse(_jspx_th_jato_useViewBean_0);
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException means a tag ended the page on purpose, so it is swallowed quietly. Any
      // other throwable sets out back to the original writer, because out may still point at a
      // pushed body buffer.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means the writer is unbuffered, so there is nothing to clear.
        // Otherwise the partial page output is discarded before the error is handled.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // If the failure happened before a page context existed, there is no error handling
        // available, so the throwable is wrapped in a ServletException and rethrown to the
        // container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path: normal completion, early returns after SKIP_PAGE, and exceptions. This
      // makes sure the page context always goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the content block named resourceStrings. Its body lists four message keys, one per
   * line, which are the same keys that deleteCerts passes to getMessage. Returns true only if the
   * tag's doEndTag returns SKIP_PAGE.
   */
  private boolean _jspx_meth_jato_content_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  jato:content
    com.iplanet.jato.taglib.ContentTag _jspx_th_jato_content_0 = (com.iplanet.jato.taglib.ContentTag) _jspx_tagPool_jato_content_name.get(com.iplanet.jato.taglib.ContentTag.class);
    _jspx_th_jato_content_0.setPageContext(_jspx_page_context);
    _jspx_th_jato_content_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_jato_content_0.setName("resourceStrings");
    int _jspx_eval_jato_content_0 = _jspx_th_jato_content_0.doStartTag();
    // The same pattern as the service: a buffer is pushed only when the body is evaluated but not
    // included directly, and popped again after the loop. The body text is the fixed list of keys.
    if (_jspx_eval_jato_content_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_jato_content_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_jato_content_0.setBodyContent((BodyContent) out);
        _jspx_th_jato_content_0.doInitBody();
      }
      do {
        out.write("\n                certificates.table.errorDeleteBuiltinCerts-confirm.message\n                certificates.table.errorDeleteBuiltinCerts.message\n                certificates.table.errorDeleteAllBuiltinCerts.label\n\t\tcertificates.table.errorDeleteAllBuiltinCerts.message\n            ");
        int evalDoAfterBody = _jspx_th_jato_content_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_jato_content_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // A true result travels up to _jspService, which returns at once. The handler is pooled first
    // in both branches.
    if (_jspx_th_jato_content_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_0);
      return true;
    }
    _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_0);
    return false;
  }

  /**
   * The masthead tag has no body, so the doStartTag result is not used and only doEndTag decides
   * whether the page goes on. This pattern (return true on SKIP_PAGE, otherwise false) is shared
   * by every bodiless helper below.
   */
  private boolean _jspx_meth_cc_primaryMasthead_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:primarymasthead
    com.sun.web.ui.taglib.masthead.CCPrimaryMastheadTag _jspx_th_cc_primaryMasthead_0 = (com.sun.web.ui.taglib.masthead.CCPrimaryMastheadTag) _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.get(com.sun.web.ui.taglib.masthead.CCPrimaryMastheadTag.class);
    _jspx_th_cc_primaryMasthead_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_primaryMasthead_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_primaryMasthead_0.setName("primaryMasthead");
    _jspx_th_cc_primaryMasthead_0.setBundleID("testBundle");
    int _jspx_eval_cc_primaryMasthead_0 = _jspx_th_cc_primaryMasthead_0.doStartTag();
    if (_jspx_th_cc_primaryMasthead_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.reuse(_jspx_th_cc_primaryMasthead_0);
      return true;
    }
    _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.reuse(_jspx_th_cc_primaryMasthead_0);
    return false;
  }

  /**
   * Renders the breadcrumbs on a gray background, with labels taken from the testBundle bundle. It
   * has no body, so it follows the same bodiless pattern as the masthead.
   */
  private boolean _jspx_meth_cc_breadcrumbs_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:breadcrumbs
    com.sun.web.ui.taglib.breadcrumb.CCBreadCrumbsTag _jspx_th_cc_breadcrumbs_0 = (com.sun.web.ui.taglib.breadcrumb.CCBreadCrumbsTag) _jspx_tagPool_cc_breadcrumbs_useGrayBg_name_bundleID_nobody.get(com.sun.web.ui.taglib.breadcrumb.CCBreadCrumbsTag.class);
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
   * Renders the tabs with submitFormData set to "true". It has no body, so only doEndTag is
   * checked.
   */
  private boolean _jspx_meth_cc_tabs_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:tabs
    com.sun.web.ui.taglib.tabs.CCTabsTag _jspx_th_cc_tabs_0 = (com.sun.web.ui.taglib.tabs.CCTabsTag) _jspx_tagPool_cc_tabs_submitFormData_name_bundleID_nobody.get(com.sun.web.ui.taglib.tabs.CCTabsTag.class);
    _jspx_th_cc_tabs_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_tabs_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_tabs_0.setName("nodeTabs");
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
   * Renders the inline alert named Alert inside the ConMgn div. It has no body, so the doStartTag
   * result is ignored.
   */
  private boolean _jspx_meth_cc_alert_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:alertinline
    com.sun.web.ui.taglib.alert.CCAlertInlineTag _jspx_th_cc_alert_0 = (com.sun.web.ui.taglib.alert.CCAlertInlineTag) _jspx_tagPool_cc_alertinline_name_bundleID_nobody.get(com.sun.web.ui.taglib.alert.CCAlertInlineTag.class);
    _jspx_th_cc_alert_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_alert_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_alert_0.setName("Alert");
    _jspx_th_cc_alert_0.setBundleID("testBundle");
    int _jspx_eval_cc_alert_0 = _jspx_th_cc_alert_0.doStartTag();
    if (_jspx_th_cc_alert_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_alertinline_name_bundleID_nobody.reuse(_jspx_th_cc_alert_0);
      return true;
    }
    _jspx_tagPool_cc_alertinline_name_bundleID_nobody.reuse(_jspx_th_cc_alert_0);
    return false;
  }

  /**
   * Renders the page title named configPageTitle. This name is part of the setPasswordButton id
   * that toggle() enables or disables. The body holds the hidden passwordsRequiredText warning,
   * the certificate table, and a spacer, in that order. Returns true if any nested helper or the
   * title tag itself asks to skip the page.
   */
  private boolean _jspx_meth_cc_pageTitle_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:pagetitle
    com.sun.web.ui.taglib.pagetitle.CCPageTitleTag _jspx_th_cc_pageTitle_0 = (com.sun.web.ui.taglib.pagetitle.CCPageTitleTag) _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_showPageButtonsBottom_pageTitleText_pageTitleHelpMessage_name_bundleID.get(com.sun.web.ui.taglib.pagetitle.CCPageTitleTag.class);
    _jspx_th_cc_pageTitle_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_pageTitle_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_pageTitle_0.setName("configPageTitle");
    _jspx_th_cc_pageTitle_0.setPageTitleText("config.java.path.pageTitleText");
    _jspx_th_cc_pageTitle_0.setBundleID("testBundle");
    _jspx_th_cc_pageTitle_0.setPageTitleHelpMessage("config.security.pageTitleHelp");
    _jspx_th_cc_pageTitle_0.setShowPageTitleSeparator("false");
    _jspx_th_cc_pageTitle_0.setShowPageButtonsBottom("true");
    int _jspx_eval_cc_pageTitle_0 = _jspx_th_cc_pageTitle_0.doStartTag();
    if (_jspx_eval_cc_pageTitle_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_cc_pageTitle_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_cc_pageTitle_0.setBodyContent((BodyContent) out);
        _jspx_th_cc_pageTitle_0.doInitBody();
      }
      do {
        // The id passwordsRequiredText must match the getElementById calls in toggle(). The div
        // starts hidden with display:none and is shown only when toggle() runs with the warning
        // flag set.
        out.write("\n                <div id=\"passwordsRequiredText\" style=\"display:none\">\n                     <div class=\"ConTblCl1Div\">\n                         <table border=\"0\" width=\"100%\" cellspacing=\"0\" cellpadding=\"0\" class=\"AlrtTbl\">\n                             <tr>\n                                 <td valign=\"middle\">\n                                     <img name=\"AlertImage\" src=\"/admingui/com_sun_web_ui/images/alerts/warning_medium.gif\" \n                                     alt=\"\" style=\"vertical-align:middle;\"/>\n                                 </td>\n                                 <td valign=\"top\">\n                                     <img src=\"../com_sun_web_ui/images/other/dot.gif\" alt=\"\" border=\"0\" \n                                     height=\"1\" width=\"10\"/>\n                                 </td>\n                                 <td valign=\"top\" width=\"100%\">\n                                     ");
        // A true result from a nested helper is returned straight away. It passes up through this
        // method and then _jspService, and no popBody or reuse runs for the title on that path.
        if (_jspx_meth_cc_staticTextField_0((com.sun.web.ui.taglib.pagetitle.CCPageTitleTag)_jspx_th_cc_pageTitle_0, _jspx_page_context))
          return true;
        out.write("\n                                 </td>\n                             </tr>\n                         </table>\n                     </div>\n                 </div>\n                <br>\n                ");
        // The table goes after the warning block and before the spacer, inside the page title's
        // body.
        if (_jspx_meth_cc_actionTable_0((com.sun.web.ui.taglib.pagetitle.CCPageTitleTag)_jspx_th_cc_pageTitle_0, _jspx_page_context))
          return true;
        out.write("\n                \n                ");
        if (_jspx_meth_cc_spacer_0((com.sun.web.ui.taglib.pagetitle.CCPageTitleTag)_jspx_th_cc_pageTitle_0, _jspx_page_context))
          return true;
        out.write("\n            ");
        int evalDoAfterBody = _jspx_th_cc_pageTitle_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_cc_pageTitle_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_cc_pageTitle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_showPageButtonsBottom_pageTitleText_pageTitleHelpMessage_name_bundleID.reuse(_jspx_th_cc_pageTitle_0);
      return true;
    }
    _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_showPageButtonsBottom_pageTitleText_pageTitleHelpMessage_name_bundleID.reuse(_jspx_th_cc_pageTitle_0);
    return false;
  }

  /**
   * Renders a static text field whose default value is the resource key for the password-required
   * warning. The parent is the page title tag, not the form.
   */
  private boolean _jspx_meth_cc_staticTextField_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_pageTitle_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_staticTextField_0 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    _jspx_th_cc_staticTextField_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_staticTextField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_pageTitle_0);
    _jspx_th_cc_staticTextField_0.setName("text");
    _jspx_th_cc_staticTextField_0.setBundleID("testBundle");
    _jspx_th_cc_staticTextField_0.setDefaultValue("common.certificates.passwordRequired.warningMsg");
    int _jspx_eval_cc_staticTextField_0 = _jspx_th_cc_staticTextField_0.doStartTag();
    if (_jspx_th_cc_staticTextField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_staticTextField_0);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_staticTextField_0);
    return false;
  }

  /**
   * Renders the table named configTrustedCATable. Its checkbox and row field names begin with
   * adminConfigTrustedCA.configTrustedCATable, which toggle() and deleteCerts depend on. The table
   * allows multiple selection and shows at most 20 rows per page, starting at page 1.
   */
  private boolean _jspx_meth_cc_actionTable_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_pageTitle_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:actiontable
    com.sun.web.ui.taglib.table.CCActionTableTag _jspx_th_cc_actionTable_0 = (com.sun.web.ui.taglib.table.CCActionTableTag) _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_selectionJavascript_page_name_maxRows_empty_bundleID_nobody.get(com.sun.web.ui.taglib.table.CCActionTableTag.class);
    _jspx_th_cc_actionTable_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_actionTable_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_pageTitle_0);
    _jspx_th_cc_actionTable_0.setName("configTrustedCATable");
    _jspx_th_cc_actionTable_0.setBundleID("testBundle");
    _jspx_th_cc_actionTable_0.setTitle("config.security.tca.table.title");
    _jspx_th_cc_actionTable_0.setSummary("certificates.table.summaryText");
    _jspx_th_cc_actionTable_0.setEmpty("certificates.table.empty.message");
    _jspx_th_cc_actionTable_0.setSelectionType("multiple");
    // On every selection change the table runs this script. setTimeout with a delay of 0 runs
    // toggle() after the current event has finished, so the checkbox states it reads are already
    // up to date.
    _jspx_th_cc_actionTable_0.setSelectionJavascript("setTimeout('toggle()', 0)");
    _jspx_th_cc_actionTable_0.setShowAdvancedSortingIcon("false");
    _jspx_th_cc_actionTable_0.setShowLowerActions("false");
    _jspx_th_cc_actionTable_0.setShowPaginationControls("true");
    _jspx_th_cc_actionTable_0.setShowPaginationIcon("true");
    _jspx_th_cc_actionTable_0.setShowSelectionIcons("true");
    _jspx_th_cc_actionTable_0.setShowSelectionSortIcon("false");
    _jspx_th_cc_actionTable_0.setShowSortingRow("false");
    _jspx_th_cc_actionTable_0.setMaxRows("20");
    _jspx_th_cc_actionTable_0.setPage("1");
    int _jspx_eval_cc_actionTable_0 = _jspx_th_cc_actionTable_0.doStartTag();
    if (_jspx_th_cc_actionTable_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_selectionJavascript_page_name_maxRows_empty_bundleID_nobody.reuse(_jspx_th_cc_actionTable_0);
      return true;
    }
    _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_selectionJavascript_page_name_maxRows_empty_bundleID_nobody.reuse(_jspx_th_cc_actionTable_0);
    return false;
  }

  /**
   * Adds a vertical spacer with a height of 20 after the table, still inside the page title's
   * body.
   */
  private boolean _jspx_meth_cc_spacer_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_pageTitle_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:spacer
    com.sun.web.ui.taglib.spacer.CCSpacerTag _jspx_th_cc_spacer_0 = (com.sun.web.ui.taglib.spacer.CCSpacerTag) _jspx_tagPool_cc_spacer_name_height_nobody.get(com.sun.web.ui.taglib.spacer.CCSpacerTag.class);
    _jspx_th_cc_spacer_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_spacer_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_pageTitle_0);
    _jspx_th_cc_spacer_0.setName("Spacer");
    _jspx_th_cc_spacer_0.setHeight("20");
    int _jspx_eval_cc_spacer_0 = _jspx_th_cc_spacer_0.doStartTag();
    if (_jspx_th_cc_spacer_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_spacer_name_height_nobody.reuse(_jspx_th_cc_spacer_0);
      return true;
    }
    _jspx_tagPool_cc_spacer_name_height_nobody.reuse(_jspx_th_cc_spacer_0);
    return false;
  }

  /**
   * Renders the wizard window named wizardInstance. _jspService places it inside a hidden div.
   */
  private boolean _jspx_meth_cc_wizard_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:wizardwindow
    com.sun.web.ui.taglib.wizard.CCWizardWindowTag _jspx_th_cc_wizard_0 = (com.sun.web.ui.taglib.wizard.CCWizardWindowTag) _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody.get(com.sun.web.ui.taglib.wizard.CCWizardWindowTag.class);
    _jspx_th_cc_wizard_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_wizard_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_wizard_0.setName("wizardInstance");
    _jspx_th_cc_wizard_0.setBundleID("testBundle");
    int _jspx_eval_cc_wizard_0 = _jspx_th_cc_wizard_0.doStartTag();
    if (_jspx_th_cc_wizard_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody.reuse(_jspx_th_cc_wizard_0);
      return true;
    }
    _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody.reuse(_jspx_th_cc_wizard_0);
    return false;
  }

  /**
   * Renders the content block named extra, whose body is only whitespace. It uses the same pool as
   * resourceStrings, which works because both tags set only the name attribute.
   */
  private boolean _jspx_meth_jato_content_1(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  jato:content
    com.iplanet.jato.taglib.ContentTag _jspx_th_jato_content_1 = (com.iplanet.jato.taglib.ContentTag) _jspx_tagPool_jato_content_name.get(com.iplanet.jato.taglib.ContentTag.class);
    _jspx_th_jato_content_1.setPageContext(_jspx_page_context);
    _jspx_th_jato_content_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_jato_content_1.setName("extra");
    int _jspx_eval_jato_content_1 = _jspx_th_jato_content_1.doStartTag();
    // The same buffer handling as resourceStrings: a buffer is pushed only when the body is not
    // included directly, and popped again after the loop.
    if (_jspx_eval_jato_content_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_jato_content_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_jato_content_1.setBodyContent((BodyContent) out);
        _jspx_th_jato_content_1.doInitBody();
      }
      do {
        out.write(" \n            ");
        int evalDoAfterBody = _jspx_th_jato_content_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_jato_content_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // The last helper the form calls. A true result here stops the service before the form's
    // doAfterBody runs.
    if (_jspx_th_jato_content_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_1);
      return true;
    }
    _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_1);
    return false;
  }
}
