/*
 * Renders the HTML dialog for creating a new authentication database, writing to the response
 * through a page context obtained per request. The outermost view-bean tag wraps an HTML header
 * tag. The header's body writes client-side JavaScript and then the form. The script shows or
 * hides field groups by the selected type and checks required fields, with alert texts from
 * Util.getMessage. The form holds a masthead, two content regions, an inline alert and a page
 * title that contains the property sheet. Tag handlers come from pools built in _jspInit and
 * released in _jspDestroy. Every helper returns true when a tag asks to skip the rest of the page,
 * and each caller then returns at once.
 */
package org.apache.jsp.jsp;

import com.sun.web.admin.gui.util.Util;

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

/**
 * The container calls _jspInit once, then _jspService for every request, then _jspDestroy once, so
 * the pool fields below are valid only between the first and last of these calls.
 */
public final class newAuthDbDialog_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    public String getServletInfo() {
        return "aclDialog";
    }

    /**
     * Shared factory that hands out a page context at the start of a request and takes it back in
     * the finally block of _jspService.
     */
    private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

    private static java.util.Vector _jspx_dependants;

    /**
     * One pool per tag class and attribute set; a handler is taken with get and returned with
     * reuse after its end tag, so handlers are reused across requests instead of being created
     * each time.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_jato_useViewBean_type_className;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_header_pageTitle_name_copyrightYear_bundleID_baseName;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_form_name_method_defaultCommandChild;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_secondarymasthead_src_name_bundleID_nobody;
    /**
     * Serves both jato:content tags ("resourceStrings" and "extra") because they set the same
     * single attribute.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_jato_content_name;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_alertinline_name_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_showPageButtonsTop_pageTitleText_pageTitleHelpMessage_name_bundleID;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_propertysheet_name_bundleID_addJavaScript_nobody;
    private org.apache.jasper.runtime.ResourceInjector resourceInjector;

    public Object getDependants() {
        return _jspx_dependants;
    }

    /**
     * Every pool must exist before _jspService runs, since the render methods call get on these
     * fields without a null check.
     */
    public void _jspInit() {
        _jspx_tagPool_jato_useViewBean_type_className = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_header_pageTitle_name_copyrightYear_bundleID_baseName = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_form_name_method_defaultCommandChild = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_secondarymasthead_src_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_jato_content_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_alertinline_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_showPageButtonsTop_pageTitleText_pageTitleHelpMessage_name_bundleID = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_propertysheet_name_bundleID_addJavaScript_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Frees the handlers still held by the pools; after this the servlet must not render again.
     */
    public void _jspDestroy() {
        _jspx_tagPool_jato_useViewBean_type_className.release();
        _jspx_tagPool_cc_header_pageTitle_name_copyrightYear_bundleID_baseName.release();
        _jspx_tagPool_cc_form_name_method_defaultCommandChild.release();
        _jspx_tagPool_cc_secondarymasthead_src_name_bundleID_nobody.release();
        _jspx_tagPool_jato_content_name.release();
        _jspx_tagPool_cc_alertinline_name_bundleID_nobody.release();
        _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_showPageButtonsTop_pageTitleText_pageTitleHelpMessage_name_bundleID.release();
        _jspx_tagPool_cc_propertysheet_name_bundleID_addJavaScript_nobody.release();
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
            // Set before the writer is obtained so the UTF-8 charset governs everything written
            // below.
            response.setContentType("text/html; charset=UTF-8");
            // Arguments are: no error page URL, a session is required, an 8192-character buffer,
            // and autoflush on; buffering is what lets the catch block discard partial output.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;
            // Reads the injector the container stores under this application attribute; nothing
            // else in this class reads the field.
            resourceInjector = (org.apache.jasper.runtime.ResourceInjector) application.getAttribute("com.sun.appserv.jsp.resource.injector");

            out.write("\n\n\n\n\n\n\n");
            // Per the tag protocol, the page context and parent go in before the attributes and
            // before doStartTag; the parent is null because this is the outermost tag.
            com.iplanet.jato.taglib.UseViewBeanTag _jspx_th_jato_useViewBean_0 = (com.iplanet.jato.taglib.UseViewBeanTag) _jspx_tagPool_jato_useViewBean_type_className.get(com.iplanet.jato.taglib.UseViewBeanTag.class);
            _jspx_th_jato_useViewBean_0.setPageContext(_jspx_page_context);
            _jspx_th_jato_useViewBean_0.setParent(null);
            _jspx_th_jato_useViewBean_0.setType("com.iplanet.jato.view.ViewBean");
            // The class name chooses which view bean the tag prepares for the nested tags.
            _jspx_th_jato_useViewBean_0.setClassName("newAuthDbDialog");
            int _jspx_eval_jato_useViewBean_0 = _jspx_th_jato_useViewBean_0.doStartTag();
            // The body runs unless doStartTag returns SKIP_BODY; no body buffer is pushed for this
            // tag, so its body writes straight to the page writer.
            if (_jspx_eval_jato_useViewBean_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                com.iplanet.jato.view.ContainerView currentContainerView = null;
                com.iplanet.jato.view.TiledView currentTiledView = null;
                com.iplanet.jato.view.TreeView currentTreeView = null;
                com.iplanet.jato.view.ViewBean viewBean = null;
                // findAttribute searches page, request, session and application scopes in that
                // order, so these locals pick up whatever the view-bean tag published.
                currentContainerView = (com.iplanet.jato.view.ContainerView) _jspx_page_context.findAttribute("currentContainerView");
                currentTiledView = (com.iplanet.jato.view.TiledView) _jspx_page_context.findAttribute("currentTiledView");
                currentTreeView = (com.iplanet.jato.view.TreeView) _jspx_page_context.findAttribute("currentTreeView");
                viewBean = (com.iplanet.jato.view.ViewBean) _jspx_page_context.findAttribute("viewBean");
                // The loop re-runs the body as long as doAfterBody on the view-bean tag asks for
                // another pass.
                do {
                    out.write("\n  ");
                    // Header tag nested under the view-bean tag; its attribute values are passed
                    // as given, along with the bundle base name and bundle ID used by the tag.
                    com.sun.web.ui.taglib.header.CCHtmlHeaderTag _jspx_th_cc_header_0 = (com.sun.web.ui.taglib.header.CCHtmlHeaderTag) _jspx_tagPool_cc_header_pageTitle_name_copyrightYear_bundleID_baseName.get(com.sun.web.ui.taglib.header.CCHtmlHeaderTag.class);
                    _jspx_th_cc_header_0.setPageContext(_jspx_page_context);
                    _jspx_th_cc_header_0.setParent(_jspx_th_jato_useViewBean_0);
                    _jspx_th_cc_header_0.setName("HtmlHeader");
                    _jspx_th_cc_header_0.setPageTitle("config.security.newAuthDb.wizardTitle");
                    _jspx_th_cc_header_0.setCopyrightYear("copyright.year");
                    _jspx_th_cc_header_0.setBaseName("com.sun.web.admin.gui.resources.Resources");
                    _jspx_th_cc_header_0.setBundleID("testBundle");
                    int _jspx_eval_cc_header_0 = _jspx_th_cc_header_0.doStartTag();
                    if (_jspx_eval_cc_header_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        // Any result other than EVAL_BODY_INCLUDE means a buffered body. out is
                        // rebound to a fresh BodyContent, so the script and form below are
                        // captured by the header tag instead of going straight to the response.
                        if (_jspx_eval_cc_header_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.pushBody();
                            _jspx_th_cc_header_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                            _jspx_th_cc_header_0.doInitBody();
                        }
                        do {
                            // The script's toggle() looks up a button whose name starts with
                            // newAuthDbDialog.newAuthDbPS, matching the view bean class name and
                            // the property sheet name used in this file. checkHiddenElements()
                            // hides the ldap, file and custom groups, then shows one by the
                            // authList value. Example: "ldap" shows forLdap; "pam" shows none; any
                            // other value shows fileName.
                            out.write("\t\n    \n    <script type=\"text/javascript\">                  \n      function toggle() {\n        // look for the existence of customTable\n        var customTableButton = \n            document.forms[0].elements['newAuthDbDialog.newAuthDbPS.customDbPropTable.addButton'];\n        if (customTableButton != null)\n            toggleDisabledState('newAuthDbDialog.newAuthDbPS.customDbPropTable',getEnvTableButtonNames());\n      }\n\n      function checkHiddenElements() {\n          document.getElementById('forLdap').style.display = 'none';\n          document.getElementById('fileName').style.display = 'none';\n          document.getElementById('custom').style.display = 'none';\n\n          if (document.getElementById(\"authList\").value == \"ldap\") { \n              document.getElementById('forLdap').style.display = 'block';\n          } else if (document.getElementById(\"authList\").value == \"custom\") {\n              document.getElementById('custom').style.display = 'block';\n          } else if (document.getElementById(\"authList\").value != \"pam\"){\n");
                            // checkRequiredFields() first rejects a blank database name. It then
                            // checks type-specific fields in order: host, port (blank, then
                            // isValidPort), base DN for ldap; URL for custom; file path for other
                            // non-pam types. It stops at the first failure with an alert.
                            out.write("            // for keyfile/digestfile\n            document.getElementById('fileName').style.display = 'block';\n          }\n      }\n      \n      function checkRequiredFields(element) \n      {          \n          var dbName = document.getElementById(\"dbName\").value;\n          var tmp = trim(dbName);          \n          if (tmp.length == 0) {\n             alert('");
                            // The message text is printed between the single quotes of the alert
                            // call, so the script is completed only after this value is written.
                            out.print( Util.getMessage("config.security.newAuthDB.wizard.page1.error.noAuthDBName"));
                            out.write("');\n             return false;\n          }\n          if (document.getElementById(element).value == \"ldap\") {\n             var field = document.getElementById(\"hostName\").value;\n             tmp = trim(field);\n             if (tmp.length == 0) {\n                alert('");
                            out.print( Util.getMessage("config.security.newAuthDB.wizard.page1.error.noHostName"));
                            out.write("');\n                return false;\n             }\n             field = document.getElementById(\"portNumber\").value;\n             tmp = trim(field);\n             if (tmp.length == 0) {\n                alert('");
                            out.print( Util.getMessage("config.security.newAuthDB.wizard.page1.error.noPortNumber"));
                            out.write("');\n                return false;\n             } else {\n                 if (!isValidPort(document.getElementById(\"portNumber\"))) {\n                     alert('");
                            out.print( Util.getMessage("common.error.invalidPort"));
                            out.write("');\n                     return false;\n                 }\n             }\n             field = document.getElementById(\"basedn_var\").value;\n             tmp = trim(field);\n             if (tmp.length == 0) {\n                alert('");
                            out.print( Util.getMessage("config.security.newAuthDB.wizard.page1.error.noBaseDN"));
                            out.write("');\n                return false;\n             }\n          } else if (document.getElementById(element).value == \"custom\") {\n             var field = document.getElementById(\"url\").value;\n             tmp = trim(field);\n             if (tmp.length == 0) {\n                alert('");
                            out.print( Util.getMessage("config.security.newAuthDB.wizard.page1.error.noURL"));
                            out.write("');\n                return false;\n             }\n          } else if (document.getElementById(element).value != \"pam\") {\n             if (document.getElementById(\"filePath\")) {\n                var field = document.getElementById(\"filePath\").value;\n                tmp = trim(field);\n                if (tmp.length == 0) {\n                   alert('");
                            out.print( Util.getMessage("config.security.newAuthDB.wizard.page1.error.noFilePath"));
                            // closeOnSave() reads document.form.saved, which depends on the form
                            // being named "form" in _jspx_meth_cc_form_0.
                            out.write("');\n                   return false;\n                }\n             }\n          }          \n          return true;\n      }\n  \n      function closeOnSave()\n      {\n          var saved = document.form.saved.value;\n          if(saved=='true')\n          {       \n             window.close();\n          }\n      }\n    </script>\n    <!-- Form -->\n    ");
                            // A true result means a nested tag asked to skip the page. Returning
                            // here still runs the finally block that releases the page context.
                            if (_jspx_meth_cc_form_0(_jspx_th_cc_header_0, _jspx_page_context)) return;
                            out.write("\n  ");
                            // BodyTag.EVAL_BODY_BUFFERED and IterationTag.EVAL_BODY_AGAIN are both
                            // 2, so this test repeats the body when the tag asks for another pass.
                            // Any other result ends the loop.
                            int evalDoAfterBody = _jspx_th_cc_header_0.doAfterBody();
                            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                                break;
                        } while (true);
                        // Restores the writer that was active before pushBody; it must pair with
                        // the push above or later output would land in the header's discarded
                        // buffer.
                        if (_jspx_eval_cc_header_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.popBody();
                        }
                    }
                    // The handler goes back to its pool before the early return so the pool does
                    // not lose it.
                    if (_jspx_th_cc_header_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        _jspx_tagPool_cc_header_pageTitle_name_copyrightYear_bundleID_baseName.reuse(_jspx_th_cc_header_0);
                        return;
                    }
                    _jspx_tagPool_cc_header_pageTitle_name_copyrightYear_bundleID_baseName.reuse(_jspx_th_cc_header_0);
                    out.write('\n');
                    // The view bean values are read again after doAfterBody because the tag may
                    // have replaced them for the next pass.
                    int evalDoAfterBody = _jspx_th_jato_useViewBean_0.doAfterBody();
                    currentContainerView = (com.iplanet.jato.view.ContainerView) _jspx_page_context.findAttribute("currentContainerView");
                    currentTiledView = (com.iplanet.jato.view.TiledView) _jspx_page_context.findAttribute("currentTiledView");
                    currentTreeView = (com.iplanet.jato.view.TreeView) _jspx_page_context.findAttribute("currentTreeView");
                    viewBean = (com.iplanet.jato.view.ViewBean) _jspx_page_context.findAttribute("viewBean");
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                        break;
                } while (true);
            }
            if (_jspx_th_jato_useViewBean_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_tagPool_jato_useViewBean_type_className.reuse(_jspx_th_jato_useViewBean_0);
                return;
            }
            _jspx_tagPool_jato_useViewBean_type_className.reuse(_jspx_th_jato_useViewBean_0);
            out.write("\n                                                \n");
        } catch (Throwable t) {
            // SkipPageException just ends the page quietly. Other failures reset out to the
            // outermost writer, because out may still point at a pushed BodyContent. They then
            // clear any buffered partial HTML before the page context handles the error.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                // Without a page context there is nothing to route the error through, so it is
                // wrapped in a ServletException instead.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
                else throw new ServletException(t);
            }
        } finally {
            // Runs on success, early return and failure alike, giving the page context back to the
            // factory.
            _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Writes a POST form named "form" under the header tag. Its body emits, in order, the
     * masthead, the "resourceStrings" content, the inline alert wrapped in a ConMgn div, the page
     * title with its property sheet, and the "extra" content. It returns true as soon as any of
     * these or the form's own end tag asks to skip the page.
     */
    private boolean _jspx_meth_cc_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_header_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        // Taken from the page context rather than the caller's out, so writes go to whatever body
        // buffer is current.
        JspWriter out = _jspx_page_context.getOut();
        //  cc:form
        com.sun.web.ui.taglib.html.CCFormTag _jspx_th_cc_form_0 = (com.sun.web.ui.taglib.html.CCFormTag) _jspx_tagPool_cc_form_name_method_defaultCommandChild.get(com.sun.web.ui.taglib.html.CCFormTag.class);
        _jspx_th_cc_form_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_header_0);
        _jspx_th_cc_form_0.setName("form");
        _jspx_th_cc_form_0.setMethod("post");
        // Passes the command child name to the form tag along with the form name and POST method.
        _jspx_th_cc_form_0.setDefaultCommandChild("defaultCommandChild");
        int _jspx_eval_cc_form_0 = _jspx_th_cc_form_0.doStartTag();
        if (_jspx_eval_cc_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            // Same buffering rule as the header: a BodyContent is pushed unless the start tag
            // returned EVAL_BODY_INCLUDE, and it is popped after the loop.
            if (_jspx_eval_cc_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_cc_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_cc_form_0.doInitBody();
            }
            do {
                out.write("\n        \n      ");
                // Each child is rendered by its own method, and the literal whitespace and markup
                // between them is written here in page order.
                if (_jspx_meth_cc_secondaryMasthead_0(_jspx_th_cc_form_0, _jspx_page_context))
                    return true;
                out.write("\n      \n      ");
                if (_jspx_meth_jato_content_0(_jspx_th_cc_form_0, _jspx_page_context))
                    return true;
                out.write("\n      <br>\n      <div class=\"ConMgn\">\n        ");
                if (_jspx_meth_cc_alertInline_0(_jspx_th_cc_form_0, _jspx_page_context))
                    return true;
                out.write("\n      </div>\n      \n      ");
                if (_jspx_meth_cc_pageTitle_0(_jspx_th_cc_form_0, _jspx_page_context))
                    return true;
                out.write("\n            \n      ");
                if (_jspx_meth_jato_content_1(_jspx_th_cc_form_0, _jspx_page_context))
                    return true;
                out.write("\n    ");
                int evalDoAfterBody = _jspx_th_cc_form_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    break;
            } while (true);
            if (_jspx_eval_cc_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
            }
        }
        if (_jspx_th_cc_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_form_name_method_defaultCommandChild.reuse(_jspx_th_cc_form_0);
            return true;
        }
        _jspx_tagPool_cc_form_name_method_defaultCommandChild.reuse(_jspx_th_cc_form_0);
        return false;
    }

    /**
     * Renders the secondary masthead with a bundle ID and a src value. The tag takes no body, so
     * the doStartTag result is not examined and the end tag follows at once; the return value
     * reports only whether that end tag asked to skip the page.
     */
    private boolean _jspx_meth_cc_secondaryMasthead_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  cc:secondaryMasthead
        com.sun.web.ui.taglib.masthead.CCSecondaryMastheadTag _jspx_th_cc_secondaryMasthead_0 = (com.sun.web.ui.taglib.masthead.CCSecondaryMastheadTag) _jspx_tagPool_cc_secondarymasthead_src_name_bundleID_nobody.get(com.sun.web.ui.taglib.masthead.CCSecondaryMastheadTag.class);
        _jspx_th_cc_secondaryMasthead_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_secondaryMasthead_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
        _jspx_th_cc_secondaryMasthead_0.setName("secondaryMastHead");
        _jspx_th_cc_secondaryMasthead_0.setBundleID("testBundle");
        _jspx_th_cc_secondaryMasthead_0.setSrc("secondary.masthead.src");
        int _jspx_eval_cc_secondaryMasthead_0 = _jspx_th_cc_secondaryMasthead_0.doStartTag();
        if (_jspx_th_cc_secondaryMasthead_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_secondarymasthead_src_name_bundleID_nobody.reuse(_jspx_th_cc_secondaryMasthead_0);
            return true;
        }
        _jspx_tagPool_cc_secondarymasthead_src_name_bundleID_nobody.reuse(_jspx_th_cc_secondaryMasthead_0);
        return false;
    }

    /**
     * Renders the "resourceStrings" content region. Its body is whitespace only, and the loop
     * follows the same repeat rule as the other body tags; the tag's own logic decides what
     * reaches the page.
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
        if (_jspx_eval_jato_content_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_jato_content_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_jato_content_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_jato_content_0.doInitBody();
            }
            do {
                out.write("\n      ");
                int evalDoAfterBody = _jspx_th_jato_content_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    break;
            } while (true);
            if (_jspx_eval_jato_content_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
            }
        }
        if (_jspx_th_jato_content_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_0);
            return true;
        }
        _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_0);
        return false;
    }

    /**
     * Renders the inline alert named "Alert" with no body, inside the div written by the form
     * method. Like the masthead, only the end tag result is checked, and true means stop the page.
     */
    private boolean _jspx_meth_cc_alertInline_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  cc:alertInline
        com.sun.web.ui.taglib.alert.CCAlertInlineTag _jspx_th_cc_alertInline_0 = (com.sun.web.ui.taglib.alert.CCAlertInlineTag) _jspx_tagPool_cc_alertinline_name_bundleID_nobody.get(com.sun.web.ui.taglib.alert.CCAlertInlineTag.class);
        _jspx_th_cc_alertInline_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_alertInline_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
        _jspx_th_cc_alertInline_0.setName("Alert");
        _jspx_th_cc_alertInline_0.setBundleID("testBundle");
        int _jspx_eval_cc_alertInline_0 = _jspx_th_cc_alertInline_0.doStartTag();
        if (_jspx_th_cc_alertInline_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_alertinline_name_bundleID_nobody.reuse(_jspx_th_cc_alertInline_0);
            return true;
        }
        _jspx_tagPool_cc_alertinline_name_bundleID_nobody.reuse(_jspx_th_cc_alertInline_0);
        return false;
    }

    /**
     * Renders the page title from a title-text key and a help-message key, with the title
     * separator and the top page buttons turned off. The body holds the property sheet, so a skip
     * request from the sheet propagates back through this method to the form and then to
     * _jspService.
     */
    private boolean _jspx_meth_cc_pageTitle_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  cc:pageTitle
        com.sun.web.ui.taglib.pagetitle.CCPageTitleTag _jspx_th_cc_pageTitle_0 = (com.sun.web.ui.taglib.pagetitle.CCPageTitleTag) _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_showPageButtonsTop_pageTitleText_pageTitleHelpMessage_name_bundleID.get(com.sun.web.ui.taglib.pagetitle.CCPageTitleTag.class);
        _jspx_th_cc_pageTitle_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_pageTitle_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
        _jspx_th_cc_pageTitle_0.setName("newAuthDbPageTitle");
        _jspx_th_cc_pageTitle_0.setPageTitleText("config.security.newAuthDb.wizard.pageTitleText");
        _jspx_th_cc_pageTitle_0.setBundleID("testBundle");
        _jspx_th_cc_pageTitle_0.setPageTitleHelpMessage("config.security.newAuthDb.wizard.pageTitleHelpMessage");
        // Boolean options are passed as the strings "false" and "true" rather than as Java
        // booleans.
        _jspx_th_cc_pageTitle_0.setShowPageTitleSeparator("false");
        _jspx_th_cc_pageTitle_0.setShowPageButtonsTop("false");
        int _jspx_eval_cc_pageTitle_0 = _jspx_th_cc_pageTitle_0.doStartTag();
        if (_jspx_eval_cc_pageTitle_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_cc_pageTitle_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_cc_pageTitle_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_cc_pageTitle_0.doInitBody();
            }
            do {
                out.write("\t\n        ");
                // The property sheet is written into this tag's body, which is buffered when the
                // start tag did not return EVAL_BODY_INCLUDE.
                if (_jspx_meth_cc_propertySheet_0(_jspx_th_cc_pageTitle_0, _jspx_page_context))
                    return true;
                out.write("\n      ");
                int evalDoAfterBody = _jspx_th_cc_pageTitle_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    break;
            } while (true);
            if (_jspx_eval_cc_pageTitle_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
            }
        }
        if (_jspx_th_cc_pageTitle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_showPageButtonsTop_pageTitleText_pageTitleHelpMessage_name_bundleID.reuse(_jspx_th_cc_pageTitle_0);
            return true;
        }
        _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_showPageButtonsTop_pageTitleText_pageTitleHelpMessage_name_bundleID.reuse(_jspx_th_cc_pageTitle_0);
        return false;
    }

    /**
     * Renders the property sheet "newAuthDbPS" with no body and with addJavaScript set to "true".
     * Its name is the second part of the button name that toggle() in the page script looks up.
     * Only its end tag result is checked.
     */
    private boolean _jspx_meth_cc_propertySheet_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_pageTitle_0, PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  cc:propertySheet
        com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag _jspx_th_cc_propertySheet_0 = (com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag) _jspx_tagPool_cc_propertysheet_name_bundleID_addJavaScript_nobody.get(com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag.class);
        _jspx_th_cc_propertySheet_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_propertySheet_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_pageTitle_0);
        _jspx_th_cc_propertySheet_0.setName("newAuthDbPS");
        _jspx_th_cc_propertySheet_0.setBundleID("testBundle");
        _jspx_th_cc_propertySheet_0.setAddJavaScript("true");
        int _jspx_eval_cc_propertySheet_0 = _jspx_th_cc_propertySheet_0.doStartTag();
        if (_jspx_th_cc_propertySheet_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_propertysheet_name_bundleID_addJavaScript_nobody.reuse(_jspx_th_cc_propertySheet_0);
            return true;
        }
        _jspx_tagPool_cc_propertysheet_name_bundleID_addJavaScript_nobody.reuse(_jspx_th_cc_propertySheet_0);
        return false;
    }

    /**
     * Renders the "extra" content region with a whitespace-only body. It borrows from the same
     * pool as the first content tag; the two are never held at the same time because the first is
     * returned before this one is taken.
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
        if (_jspx_eval_jato_content_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_jato_content_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_jato_content_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_jato_content_1.doInitBody();
            }
            do {
                out.write("\n      ");
                int evalDoAfterBody = _jspx_th_jato_content_1.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    break;
            } while (true);
            if (_jspx_eval_jato_content_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
            }
        }
        // Returning the handler before signalling the skip keeps the shared content pool balanced
        // on both exit paths.
        if (_jspx_th_jato_content_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_1);
            return true;
        }
        _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_1);
        return false;
    }
}
