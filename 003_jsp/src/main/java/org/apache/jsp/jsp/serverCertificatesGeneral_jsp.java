/*
 * Renders the server certificates admin page by running a fixed nest of custom tags: a view-bean
 * tag wraps an HTML header tag, which wraps a form tag holding the masthead, tabs, alert, page
 * title, a password button, a warning block, two wizard windows and a multi-select certificate
 * table. Tag handlers come from pools built in _jspInit and released in _jspDestroy, and each use
 * follows the same cycle: take a handler, set page context, parent and attributes, run start and
 * end tag, then return it to its pool. Session attributes "showWarningMessage" and "secureTokens"
 * choose which lines go into the emitted toggle() script, and the request attribute "showRenew"
 * decides whether the page script opens the renewal wizard. Each private helper returns true when
 * its tag ends with SKIP_PAGE, and _jspService then stops rendering at once.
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
 * The servlet for the certificates page; the container calls _jspInit once, then _jspService per
 * request, then _jspDestroy when it retires the instance.
 */
public final class serverCertificatesGeneral_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Fixed descriptive name that the container reports through getServletInfo.
   */
  public String getServletInfo() {
    return "serverCertificatesGeneral";
  }

  /**
   * Shared factory from which every request obtains its PageContext and to which the finally block
   * in _jspService returns it.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory
      .getDefaultFactory();

  /**
   * No line in this class assigns it, so getDependants returns null.
   */
  private static java.util.Vector _jspx_dependants;

  /**
   * One pool per distinct tag and attribute-set combination; pooled handlers are reused across
   * requests, so every attribute a tag needs is set again before each use. Tags with the same
   * attribute set share a pool, as both wizard windows and both content tags do below.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_jato_useViewBean_type_className;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_header_pageTitle_name_copyrightYear_bundleID_baseName;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_form_name_defaultCommandChild;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_jato_content_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_tabs_name_bundleID_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_alertinline_name_bundleID_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_pageTitleText_pageTitleHelpMessage_name_bundleID_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_button_type_titleDisabled_title_onClick_name_dynamic_disabled_defaultValue_bundleID_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_spacer_width_name_height_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_selectionJavascript_name_maxRows_empty_bundleID_nobody;

  /**
   * Looked up from the application scope at the start of each request and stored on the instance,
   * so concurrent requests all write the same field.
   */
  private org.apache.jasper.runtime.ResourceInjector _jspx_resourceInjector;

  /**
   * Reports the files this page depends on; here the value is whatever _jspx_dependants holds,
   * which is null.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before any request; _jspService and the helpers dereference these pools without null
   * checks, so every pool must be created here before the first request arrives.
   */
  public void _jspInit() {
    _jspx_tagPool_jato_useViewBean_type_className = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_cc_header_pageTitle_name_copyrightYear_bundleID_baseName = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_cc_form_name_defaultCommandChild = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_jato_content_name = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_cc_tabs_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_cc_alertinline_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_pageTitleText_pageTitleHelpMessage_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_cc_button_type_titleDisabled_title_onClick_name_dynamic_disabled_defaultValue_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_cc_spacer_width_name_height_nobody = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_selectionJavascript_name_maxRows_empty_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());

  }

  /**
   * Releases the handlers each pool still holds; no request may use the pools after this, since
   * they are not recreated.
   */
  public void _jspDestroy() {
    _jspx_tagPool_jato_useViewBean_type_className.release();
    _jspx_tagPool_cc_header_pageTitle_name_copyrightYear_bundleID_baseName.release();
    _jspx_tagPool_cc_form_name_defaultCommandChild.release();
    _jspx_tagPool_jato_content_name.release();
    _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.release();
    _jspx_tagPool_cc_tabs_name_bundleID_nobody.release();
    _jspx_tagPool_cc_alertinline_name_bundleID_nobody.release();
    _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_pageTitleText_pageTitleHelpMessage_name_bundleID_nobody
        .release();
    _jspx_tagPool_cc_button_type_titleDisabled_title_onClick_name_dynamic_disabled_defaultValue_bundleID_nobody
        .release();
    _jspx_tagPool_cc_spacer_width_name_height_nobody.release();
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.release();
    _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody.release();
    _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_selectionJavascript_name_maxRows_empty_bundleID_nobody
        .release();

  }

  /**
   * Writes the page in document order: static HTML is written directly and each tag is run in
   * place, so the output order matches the order of the statements. Tags with bodies loop while
   * doAfterBody returns EVAL_BODY_AGAIN, and any SKIP_PAGE result makes the method return early.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws java.io.IOException, ServletException {

    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    // Keeps the top-level writer because out is swapped for a buffer whenever a tag body is
    // pushed; the catch block needs the top-level one to clear its buffer.
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;

    try {
      // Set before the writer is obtained so the UTF-8 charset applies to everything written.
      response.setContentType("text/html; charset=UTF-8");
      // Arguments: no error page URL, session required, an 8192-character buffer and auto-flush
      // on; requiring the session is what makes the session.getAttribute calls in the header body
      // work without a null check.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;
      // Read by its fixed attribute name; if the attribute is missing the cast of null yields null
      // rather than failing.
      _jspx_resourceInjector = (org.apache.jasper.runtime.ResourceInjector) application
          .getAttribute("com.sun.appserv.jsp.resource.injector");

      // Leading blank lines of the page's static text come before any tag output.
      out.write("\n\n\n\n\n\n");
      //  jato:useViewBean
      com.iplanet.jato.taglib.UseViewBeanTag _jspx_th_jato_useViewBean_0 = (com.iplanet.jato.taglib.UseViewBeanTag) _jspx_tagPool_jato_useViewBean_type_className
          .get(com.iplanet.jato.taglib.UseViewBeanTag.class);
      _jspx_th_jato_useViewBean_0.setPageContext(_jspx_page_context);
      _jspx_th_jato_useViewBean_0.setParent(null);
      _jspx_th_jato_useViewBean_0.setType("com.iplanet.jato.view.ViewBean");
      // The view bean is located or created by class name and typed as ViewBean; the tags nested
      // below are parented to it.
      _jspx_th_jato_useViewBean_0.setClassName("serverCertificatesGeneral");
      int _jspx_eval_jato_useViewBean_0 = _jspx_th_jato_useViewBean_0.doStartTag();
      // SKIP_BODY means the whole header and form are omitted, though the end tag and the closing
      // html are still written.
      if (_jspx_eval_jato_useViewBean_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        com.iplanet.jato.view.ContainerView currentContainerView = null;
        com.iplanet.jato.view.TiledView currentTiledView = null;
        com.iplanet.jato.view.TreeView currentTreeView = null;
        com.iplanet.jato.view.ViewBean viewBean = null;
        // These scripting variables are published in page scope by the view-bean tag; they are
        // read before the body and re-read after each doAfterBody in case the tag replaced them.
        currentContainerView = (com.iplanet.jato.view.ContainerView) _jspx_page_context
            .findAttribute("currentContainerView");
        currentTiledView = (com.iplanet.jato.view.TiledView) _jspx_page_context
            .findAttribute("currentTiledView");
        currentTreeView = (com.iplanet.jato.view.TreeView) _jspx_page_context
            .findAttribute("currentTreeView");
        viewBean = (com.iplanet.jato.view.ViewBean) _jspx_page_context.findAttribute("viewBean");
        // Body loop: it runs once, and repeats only while the view-bean tag's doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out
              .write("\n\n    <!-- Define the resource bundle, html, head, meta, stylesheet and body tags -->\n    ");
          //  cc:header
          com.sun.web.ui.taglib.header.CCHtmlHeaderTag _jspx_th_cc_header_0 = (com.sun.web.ui.taglib.header.CCHtmlHeaderTag) _jspx_tagPool_cc_header_pageTitle_name_copyrightYear_bundleID_baseName
              .get(com.sun.web.ui.taglib.header.CCHtmlHeaderTag.class);
          _jspx_th_cc_header_0.setPageContext(_jspx_page_context);
          // Parent is the view-bean tag, so the header can find the enclosing view.
          _jspx_th_cc_header_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_jato_useViewBean_0);
          _jspx_th_cc_header_0.setPageTitle("common.prodShortName");
          _jspx_th_cc_header_0.setCopyrightYear("copyright.year");
          _jspx_th_cc_header_0.setName("HtmlHeader");
          _jspx_th_cc_header_0.setBaseName("com.sun.web.admin.gui.resources.Resources");
          // Every other tag on this page names the same bundle id "testBundle" that this header
          // defines with baseName.
          _jspx_th_cc_header_0.setBundleID("testBundle");
          int _jspx_eval_cc_header_0 = _jspx_th_cc_header_0.doStartTag();
          if (_jspx_eval_cc_header_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            // Any result other than EVAL_BODY_INCLUDE means the body must be buffered: pushBody
            // swaps out for a BodyContent the tag can read, and the matching popBody after the
            // loop restores the outer writer.
            if (_jspx_eval_cc_header_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_cc_header_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_cc_header_0.doInitBody();
            }
            do {
              // Opens the toggle() script; it disables or enables the delete and renew buttons
              // from the table selection, and the server appends the lines that follow to the same
              // function body.
              out
                  .write("\n\n        <script type=\"text/javascript\">\n            function toggle()\n            {\n                var buttonNames = new Array(2);\n                buttonNames[0] = \"deleteCert\";\n                buttonNames[1] = \"renewCert\";\n\n                var selected = toggleDisabledState('serverCertificatesGeneral.generalCertificatesTable',\n                    buttonNames, null, null)\n                \n                ");

              // Any value other than the exact string "true", including null, leads to the hiding
              // branch.
              String showWarningMsg = (String) (String) session
                  .getAttribute("showWarningMessage");
              if (showWarningMsg != null && showWarningMsg.equals("true")) {
                // Reset as soon as it is seen as "true", so only this render shows the warning;
                // the next render hides it unless something sets the flag to "true" again.
                session.setAttribute("showWarningMessage", "false");

                // Shows the hidden passwordsRequiredText block written further down, which holds
                // the warning text tag.
                out
                    .write("\n                    document.getElementById('passwordsRequiredText').style.display = 'block';\n                ");

              } else {
                out
                    .write("\n                    document.getElementById('passwordsRequiredText').style.display = 'none';\n                ");

              }

              // Only the exact string "true" enables the set-passwords button; null or any other
              // value keeps it disabled, matching the disabled="true" the button tag is given.
              String secureTokens = (String) session.getAttribute("secureTokens");
              if (secureTokens != null && secureTokens.equals("true")) {

                // The button id is the page name plus the button name,
                // "serverCertificatesGeneral.setPasswordsButton", inside the form named "form".
                out
                    .write("\n                    ccSetButtonDisabled('serverCertificatesGeneral.setPasswordsButton', 'form', false);\n                ");

              } else {
                out
                    .write("\n                    ccSetButtonDisabled('serverCertificatesGeneral.setPasswordsButton', 'form', true);\n                ");

              }
              out
                  .write("\n            }   \n            \n        </script>\n        \n        ");
              //  cc:form
              com.sun.web.ui.taglib.html.CCFormTag _jspx_th_cc_form_0 = (com.sun.web.ui.taglib.html.CCFormTag) _jspx_tagPool_cc_form_name_defaultCommandChild
                  .get(com.sun.web.ui.taglib.html.CCFormTag.class);
              _jspx_th_cc_form_0.setPageContext(_jspx_page_context);
              _jspx_th_cc_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_header_0);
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
                  // Each helper writes its tag to the writer current in the page context; a true
                  // result means SKIP_PAGE, and the return leaves this form and the outer tags
                  // un-ended and out of their pools, though the finally block still releases the
                  // page context.
                  if (_jspx_meth_jato_content_0(_jspx_th_cc_form_0, _jspx_page_context))
                    return;
                  out.write("\n            ");
                  if (_jspx_meth_cc_primarymasthead_0(_jspx_th_cc_form_0, _jspx_page_context))
                    return;
                  out.write("\n            ");
                  if (_jspx_meth_cc_tabs_0(_jspx_th_cc_form_0, _jspx_page_context))
                    return;
                  out
                      .write("\n            <br>\n            <div class=\"ConMgn\">\n                ");
                  if (_jspx_meth_cc_alertinline_0(_jspx_th_cc_form_0, _jspx_page_context))
                    return;
                  out
                      .write("\n            </div>\n            \n            <table border=\"0\" width=\"100%\">\n                <tr>\n                    <td>\n                        ");
                  // Page title and button sit in a two-cell table: title on the left, button and
                  // spacer right-aligned in the top cell.
                  if (_jspx_meth_cc_pagetitle_0(_jspx_th_cc_form_0, _jspx_page_context))
                    return;
                  out
                      .write("\n                    </td>\n                    <td valign=\"top\" align=\"right\" nowrap=\"nowrap\">\n                        <div class=\"TtlTxtDiv\">\n                            ");
                  if (_jspx_meth_cc_button_0(_jspx_th_cc_form_0, _jspx_page_context))
                    return;
                  out.write("\n                            ");
                  if (_jspx_meth_cc_spacer_0(_jspx_th_cc_form_0, _jspx_page_context))
                    return;
                  // The warning block starts with display:none; only toggle() sets it to block,
                  // and only when the session flag was "true" at render time.
                  out
                      .write("\n                        </div>\n                    </td>\n                </tr>\n            </table>\n            \n            <div id=\"passwordsRequiredText\" style=\"display:none\">\n                <div class=\"ConTblCl1Div\">\n                    <table border=\"0\" width=\"100%\" cellspacing=\"0\" cellpadding=\"0\" class=\"AlrtTbl\">\n                        <tr>\n                            <td valign=\"middle\">\n                                <img name=\"AlertImage\" src=\"/admingui/com_sun_web_ui/images/alerts/warning_medium.gif\" \n                                alt=\"\" style=\"vertical-align:middle;\"/>\n                            </td>\n                            <td valign=\"top\">\n                                <img src=\"../com_sun_web_ui/images/other/dot.gif\" alt=\"\" border=\"0\" \n                                height=\"1\" width=\"10\"/>\n                            </td>\n                            <td valign=\"top\" width=\"100%\">\n                                ");
                  if (_jspx_meth_cc_text_0(_jspx_th_cc_form_0, _jspx_page_context))
                    return;
                  out
                      .write("\n                            </td>\n                        </tr>\n                    </table>\n                </div>\n            </div>\n                  \n            <div style=\"display:none\">\n                ");
                  // The renewal wizard window sits in a hidden div; the renewal script below
                  // refers to it as "serverCertificatesGeneral.renewServerCertificate".
                  if (_jspx_meth_cc_wizardwindow_0(_jspx_th_cc_form_0, _jspx_page_context))
                    return;
                  out.write("\n            </div>\n            <br>\n            ");
                  // The table's selection script is "toggle();", so selecting rows runs the
                  // toggle() function written in the header body above.
                  if (_jspx_meth_cc_actiontable_0(_jspx_th_cc_form_0, _jspx_page_context))
                    return;
                  out
                      .write("\n            \n            <div style=\"display:none\">\n                ");
                  if (_jspx_meth_cc_wizardwindow_1(_jspx_th_cc_form_0, _jspx_page_context))
                    return;
                  out
                      .write("\n            </div>\n            <script type=\"text/javascript\" src=\"../js/wsadmin.js\"></script>\n            <script type=\"text/javascript\">\n                if (\"");
                  // print of a missing attribute writes the text "null", so the comparison with
                  // "true" fails and no wizard opens; only the exact value "true" triggers it.
                  out.print(request.getAttribute("showRenew"));
                  // Opens an 810x570 window near the centre: left is (screen.width-810)/2 and top
                  // is (h-h/1.618)-285, so a 1920x1080 screen gives left 555 and top about 127.5.
                  // If window.open returns null, the two popup-blocker messages listed in the
                  // resourceStrings content are joined with a newline and shown in an alert.
                  out
                      .write("\" == \"true\") {\n                    var windowName = getWizardWindowTarget(\"serverCertificatesGeneral.renewServerCertificate\");\n                    var win = window.open('', windowName, \n                        'height=570,width=810,top=' + ((screen.height-(screen.height/1.618))-(570/2)) +\n                        ',left=' +((screen.width-810)/2)+ ',scrollbars=no,resizable');\n                    if (win != null) {\n                        launchWizard(\"serverCertificatesGeneral.renewServerCertificate\");\n                    } else {\n                        var message = getMessage('common.popup-blocker.msg1') + \"\\n\" + \n                            getMessage('common.popup-blocker.msg2');\n                        alert(message);\n                    }\n                }\n            </script>\n            ");
                  // The "extra" content block is the last item inside the form body.
                  if (_jspx_meth_jato_content_1(_jspx_th_cc_form_0, _jspx_page_context))
                    return;
                  out.write("\n        ");
                  // The form body repeats only if doAfterBody asks for another pass; any other
                  // result leaves the loop.
                  int evalDoAfterBody = _jspx_th_cc_form_0.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                // Must mirror the pushBody above; the same EVAL_BODY_INCLUDE test makes push and
                // pop pair up.
                if (_jspx_eval_cc_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              // On SKIP_PAGE the handler goes back to its pool before returning, so none of the
              // remaining page is written.
              if (_jspx_th_cc_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_tagPool_cc_form_name_defaultCommandChild.reuse(_jspx_th_cc_form_0);
                return;
              }
              // Handler returned to its pool once the form ends; from here on it may serve another
              // request and must not be touched.
              _jspx_tagPool_cc_form_name_defaultCommandChild.reuse(_jspx_th_cc_form_0);
              out.write("\n    ");
              // Header body loop control, same contract as the form's loop.
              int evalDoAfterBody = _jspx_th_cc_header_0.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_cc_header_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_cc_header_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_header_pageTitle_name_copyrightYear_bundleID_baseName
                .reuse(_jspx_th_cc_header_0);
            return;
          }
          _jspx_tagPool_cc_header_pageTitle_name_copyrightYear_bundleID_baseName
              .reuse(_jspx_th_cc_header_0);
          out.write('\n');
          // The view-bean scripting variables are re-read after doAfterBody so a repeated pass
          // would see any values the tag replaced.
          int evalDoAfterBody = _jspx_th_jato_useViewBean_0.doAfterBody();
          currentContainerView = (com.iplanet.jato.view.ContainerView) _jspx_page_context
              .findAttribute("currentContainerView");
          currentTiledView = (com.iplanet.jato.view.TiledView) _jspx_page_context
              .findAttribute("currentTiledView");
          currentTreeView = (com.iplanet.jato.view.TreeView) _jspx_page_context
              .findAttribute("currentTreeView");
          viewBean = (com.iplanet.jato.view.ViewBean) _jspx_page_context.findAttribute("viewBean");
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // View-bean end tag; SKIP_PAGE returns before the closing html is written.
      if (_jspx_th_jato_useViewBean_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_jato_useViewBean_type_className.reuse(_jspx_th_jato_useViewBean_0);
        return;
      }
      _jspx_tagPool_jato_useViewBean_type_className.reuse(_jspx_th_jato_useViewBean_0);
      // Closes the html document; the html, head and body tags are opened by the header tag, as
      // the comment in its static text says.
      out.write("\n</html>\n");
    } catch (Throwable t) {
      // SkipPageException is a normal stop requested by a tag and is swallowed; any other
      // throwable is reported.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
        // Restores the top-level writer because the failure may have happened while a tag body was
        // pushed.
        out = _jspx_out;
        // Discards output still in the buffer so the error response is not mixed with half a page.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // With a page context the error is passed to its page-exception handling; if the context
        // was never obtained it is wrapped in a ServletException.
        if (_jspx_page_context != null)
          _jspx_page_context.handlePageException(t);
        else
          throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns on SKIP_PAGE, so the page context goes
      // back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the "resourceStrings" content tag inside the form; its body is a list of message keys,
   * one per line, which includes the popup-blocker keys the renewal script passes to getMessage.
   * Returns true only when the tag's end gives SKIP_PAGE.
   */
  private boolean _jspx_meth_jato_content_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  jato:content
    com.iplanet.jato.taglib.ContentTag _jspx_th_jato_content_0 = (com.iplanet.jato.taglib.ContentTag) _jspx_tagPool_jato_content_name
        .get(com.iplanet.jato.taglib.ContentTag.class);
    _jspx_th_jato_content_0.setPageContext(_jspx_page_context);
    _jspx_th_jato_content_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_jato_content_0.setName("resourceStrings");
    // The body is written only when doStartTag does not return SKIP_BODY, and buffered unless it
    // returns EVAL_BODY_INCLUDE.
    int _jspx_eval_jato_content_0 = _jspx_th_jato_content_0.doStartTag();
    if (_jspx_eval_jato_content_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_jato_content_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_jato_content_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_jato_content_0.doInitBody();
      }
      do {
        out
            .write("\n                certificates.table.delete-confirm.label\n                certificates.renew.noSelection.line1\n                certificates.renew.noSelection.line2\n                certificates.renew.noSelection.line3\n                certificates.renew.moreSelection.line1\n                certificates.renew.moreSelection.line2\n                certificates.renew.moreSelection.line3\n                common.popup-blocker.msg1\n                common.popup-blocker.msg2\n            ");
        int evalDoAfterBody = _jspx_th_jato_content_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores the outer writer if the body was buffered, before the end tag runs.
      if (_jspx_eval_jato_content_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // The handler is returned to the shared content pool on both paths, since
    // _jspx_meth_jato_content_1 takes from the same pool.
    if (_jspx_th_jato_content_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_0);
      return true;
    }
    _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_0);
    return false;
  }

  /**
   * Writes the primary masthead; the tag has no body, so the doStartTag result is not checked and
   * only the doEndTag result decides the return value.
   */
  private boolean _jspx_meth_cc_primarymasthead_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:primarymasthead
    com.sun.web.ui.taglib.masthead.CCPrimaryMastheadTag _jspx_th_cc_primarymasthead_0 = (com.sun.web.ui.taglib.masthead.CCPrimaryMastheadTag) _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody
        .get(com.sun.web.ui.taglib.masthead.CCPrimaryMastheadTag.class);
    _jspx_th_cc_primarymasthead_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_primarymasthead_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_primarymasthead_0.setName("primaryMasthead");
    _jspx_th_cc_primarymasthead_0.setBundleID("testBundle");
    int _jspx_eval_cc_primarymasthead_0 = _jspx_th_cc_primarymasthead_0.doStartTag();
    if (_jspx_th_cc_primarymasthead_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.reuse(_jspx_th_cc_primarymasthead_0);
      return true;
    }
    _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.reuse(_jspx_th_cc_primarymasthead_0);
    return false;
  }

  /**
   * Writes the "GeneralWebserverTabs" tab set; like the other bodiless helpers, true means the end
   * tag asked to skip the page.
   */
  private boolean _jspx_meth_cc_tabs_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:tabs
    com.sun.web.ui.taglib.tabs.CCTabsTag _jspx_th_cc_tabs_0 = (com.sun.web.ui.taglib.tabs.CCTabsTag) _jspx_tagPool_cc_tabs_name_bundleID_nobody
        .get(com.sun.web.ui.taglib.tabs.CCTabsTag.class);
    _jspx_th_cc_tabs_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_tabs_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_tabs_0.setName("GeneralWebserverTabs");
    _jspx_th_cc_tabs_0.setBundleID("testBundle");
    int _jspx_eval_cc_tabs_0 = _jspx_th_cc_tabs_0.doStartTag();
    if (_jspx_th_cc_tabs_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_tabs_name_bundleID_nobody.reuse(_jspx_th_cc_tabs_0);
      return true;
    }
    _jspx_tagPool_cc_tabs_name_bundleID_nobody.reuse(_jspx_th_cc_tabs_0);
    return false;
  }

  /**
   * Writes the inline alert named "Alert" inside the ConMgn div that _jspService opens around this
   * call.
   */
  private boolean _jspx_meth_cc_alertinline_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:alertinline
    com.sun.web.ui.taglib.alert.CCAlertInlineTag _jspx_th_cc_alertinline_0 = (com.sun.web.ui.taglib.alert.CCAlertInlineTag) _jspx_tagPool_cc_alertinline_name_bundleID_nobody
        .get(com.sun.web.ui.taglib.alert.CCAlertInlineTag.class);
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
   * Writes the page title with a separator, using "common.certificates.label" as its text key and
   * "certificates.pageTitleHelp" as its help key.
   */
  private boolean _jspx_meth_cc_pagetitle_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:pagetitle
    com.sun.web.ui.taglib.pagetitle.CCPageTitleTag _jspx_th_cc_pagetitle_0 = (com.sun.web.ui.taglib.pagetitle.CCPageTitleTag) _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_pageTitleText_pageTitleHelpMessage_name_bundleID_nobody
        .get(com.sun.web.ui.taglib.pagetitle.CCPageTitleTag.class);
    _jspx_th_cc_pagetitle_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_pagetitle_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_pagetitle_0.setName("PageTitle");
    _jspx_th_cc_pagetitle_0.setBundleID("testBundle");
    _jspx_th_cc_pagetitle_0.setShowPageTitleSeparator("true");
    _jspx_th_cc_pagetitle_0.setPageTitleHelpMessage("certificates.pageTitleHelp");
    _jspx_th_cc_pagetitle_0.setPageTitleText("common.certificates.label");
    int _jspx_eval_cc_pagetitle_0 = _jspx_th_cc_pagetitle_0.doStartTag();
    if (_jspx_th_cc_pagetitle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_pageTitleText_pageTitleHelpMessage_name_bundleID_nobody
          .reuse(_jspx_th_cc_pagetitle_0);
      return true;
    }
    _jspx_tagPool_cc_pagetitle_showPageTitleSeparator_pageTitleText_pageTitleHelpMessage_name_bundleID_nobody
        .reuse(_jspx_th_cc_pagetitle_0);
    return false;
  }

  /**
   * Writes the "setPasswordsButton" button; it starts disabled on the server side, and only the
   * ccSetButtonDisabled line in toggle() changes that on the client. Clicking opens the token
   * password dialog and returns false to stop the form from submitting.
   */
  private boolean _jspx_meth_cc_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:button
    com.sun.web.ui.taglib.html.CCButtonTag _jspx_th_cc_button_0 = (com.sun.web.ui.taglib.html.CCButtonTag) _jspx_tagPool_cc_button_type_titleDisabled_title_onClick_name_dynamic_disabled_defaultValue_bundleID_nobody
        .get(com.sun.web.ui.taglib.html.CCButtonTag.class);
    _jspx_th_cc_button_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_button_0.setName("setPasswordsButton");
    _jspx_th_cc_button_0.setBundleID("testBundle");
    _jspx_th_cc_button_0.setDefaultValue("common.certificates.passwordRequired.button.label");
    _jspx_th_cc_button_0.setTitle("common.certificates.passwordRequired.button.tooltip");
    _jspx_th_cc_button_0.setTitleDisabled("common.certificates.passwordRequired.button.tooltipDisabled");
    _jspx_th_cc_button_0
        .setOnClick("openWindow('../admingui/tokenPasswordsCollectorDialog',450, 675); return false;");
    // Marked dynamic, which lets its disabled state be changed by page script such as the
    // ccSetButtonDisabled call.
    _jspx_th_cc_button_0.setDynamic("true");
    _jspx_th_cc_button_0.setDisabled("true");
    _jspx_th_cc_button_0.setType("secondary");
    int _jspx_eval_cc_button_0 = _jspx_th_cc_button_0.doStartTag();
    if (_jspx_th_cc_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_button_type_titleDisabled_title_onClick_name_dynamic_disabled_defaultValue_bundleID_nobody
          .reuse(_jspx_th_cc_button_0);
      return true;
    }
    _jspx_tagPool_cc_button_type_titleDisabled_title_onClick_name_dynamic_disabled_defaultValue_bundleID_nobody
        .reuse(_jspx_th_cc_button_0);
    return false;
  }

  /**
   * Writes a 5 by 1 spacer to the right of the button inside the same right-aligned div.
   */
  private boolean _jspx_meth_cc_spacer_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:spacer
    com.sun.web.ui.taglib.spacer.CCSpacerTag _jspx_th_cc_spacer_0 = (com.sun.web.ui.taglib.spacer.CCSpacerTag) _jspx_tagPool_cc_spacer_width_name_height_nobody
        .get(com.sun.web.ui.taglib.spacer.CCSpacerTag.class);
    _jspx_th_cc_spacer_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_spacer_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_spacer_0.setName("spacer");
    _jspx_th_cc_spacer_0.setWidth("5");
    _jspx_th_cc_spacer_0.setHeight("1");
    int _jspx_eval_cc_spacer_0 = _jspx_th_cc_spacer_0.doStartTag();
    if (_jspx_th_cc_spacer_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_spacer_width_name_height_nobody.reuse(_jspx_th_cc_spacer_0);
      return true;
    }
    _jspx_tagPool_cc_spacer_width_name_height_nobody.reuse(_jspx_th_cc_spacer_0);
    return false;
  }

  /**
   * Writes the warning message text inside the passwordsRequiredText block, which stays hidden
   * unless toggle() shows it.
   */
  private boolean _jspx_meth_cc_text_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_0 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
        .get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    _jspx_th_cc_text_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_text_0.setName("text");
    _jspx_th_cc_text_0.setBundleID("testBundle");
    _jspx_th_cc_text_0.setDefaultValue("common.certificates.passwordRequired.warningMsg");
    int _jspx_eval_cc_text_0 = _jspx_th_cc_text_0.doStartTag();
    if (_jspx_th_cc_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_0);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_0);
    return false;
  }

  /**
   * Writes the "renewServerCertificate" wizard window, the target the renewal script opens as
   * "serverCertificatesGeneral.renewServerCertificate".
   */
  private boolean _jspx_meth_cc_wizardwindow_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:wizardwindow
    com.sun.web.ui.taglib.wizard.CCWizardWindowTag _jspx_th_cc_wizardwindow_0 = (com.sun.web.ui.taglib.wizard.CCWizardWindowTag) _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody
        .get(com.sun.web.ui.taglib.wizard.CCWizardWindowTag.class);
    _jspx_th_cc_wizardwindow_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_wizardwindow_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_wizardwindow_0.setName("renewServerCertificate");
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
   * Writes the certificate table named "generalCertificatesTable", the same element toggle()
   * passes to toggleDisabledState as "serverCertificatesGeneral.generalCertificatesTable".
   */
  private boolean _jspx_meth_cc_actiontable_0(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:actiontable
    com.sun.web.ui.taglib.table.CCActionTableTag _jspx_th_cc_actiontable_0 = (com.sun.web.ui.taglib.table.CCActionTableTag) _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_selectionJavascript_name_maxRows_empty_bundleID_nobody
        .get(com.sun.web.ui.taglib.table.CCActionTableTag.class);
    _jspx_th_cc_actiontable_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_actiontable_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_actiontable_0.setName("generalCertificatesTable");
    _jspx_th_cc_actiontable_0.setBundleID("testBundle");
    _jspx_th_cc_actiontable_0.setTitle("common.certificates.label");
    _jspx_th_cc_actiontable_0.setSummary("certificates.table.summaryText");
    _jspx_th_cc_actiontable_0.setEmpty("certificates.table.empty.message");
    // Multiple selection with "toggle();" as its selection script, so each selection change reruns
    // the button enabling logic written in the header body.
    _jspx_th_cc_actiontable_0.setSelectionType("multiple");
    _jspx_th_cc_actiontable_0.setSelectionJavascript("toggle();");
    _jspx_th_cc_actiontable_0.setShowAdvancedSortingIcon("false");
    _jspx_th_cc_actiontable_0.setShowLowerActions("false");
    // Up to 20 rows per page, with pagination controls and icons shown and the sorting row,
    // advanced sorting and lower actions turned off.
    _jspx_th_cc_actiontable_0.setMaxRows("20");
    _jspx_th_cc_actiontable_0.setShowPaginationControls("true");
    _jspx_th_cc_actiontable_0.setShowPaginationIcon("true");
    _jspx_th_cc_actiontable_0.setShowSelectionIcons("true");
    _jspx_th_cc_actiontable_0.setShowSelectionSortIcon("false");
    _jspx_th_cc_actiontable_0.setShowSortingRow("false");
    int _jspx_eval_cc_actiontable_0 = _jspx_th_cc_actiontable_0.doStartTag();
    if (_jspx_th_cc_actiontable_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_selectionJavascript_name_maxRows_empty_bundleID_nobody
          .reuse(_jspx_th_cc_actiontable_0);
      return true;
    }
    _jspx_tagPool_cc_actiontable_title_summary_showSortingRow_showSelectionSortIcon_showSelectionIcons_showPaginationIcon_showPaginationControls_showLowerActions_showAdvancedSortingIcon_selectionType_selectionJavascript_name_maxRows_empty_bundleID_nobody
        .reuse(_jspx_th_cc_actiontable_0);
    return false;
  }

  /**
   * Writes the "wizardInstance" wizard window; it shares a pool with the renewal wizard window,
   * which is safe because that handler was returned to the pool before this one is taken.
   */
  private boolean _jspx_meth_cc_wizardwindow_1(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:wizardwindow
    com.sun.web.ui.taglib.wizard.CCWizardWindowTag _jspx_th_cc_wizardwindow_1 = (com.sun.web.ui.taglib.wizard.CCWizardWindowTag) _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody
        .get(com.sun.web.ui.taglib.wizard.CCWizardWindowTag.class);
    _jspx_th_cc_wizardwindow_1.setPageContext(_jspx_page_context);
    _jspx_th_cc_wizardwindow_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_wizardwindow_1.setName("wizardInstance");
    _jspx_th_cc_wizardwindow_1.setBundleID("testBundle");
    int _jspx_eval_cc_wizardwindow_1 = _jspx_th_cc_wizardwindow_1.doStartTag();
    if (_jspx_th_cc_wizardwindow_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody.reuse(_jspx_th_cc_wizardwindow_1);
      return true;
    }
    _jspx_tagPool_cc_wizardwindow_name_bundleID_nobody.reuse(_jspx_th_cc_wizardwindow_1);
    return false;
  }

  /**
   * Writes the "extra" content tag; its body is only whitespace, so any visible output comes from
   * the tag itself. Like the first content helper it may buffer the body and restores the writer
   * before the end tag.
   */
  private boolean _jspx_meth_jato_content_1(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  jato:content
    com.iplanet.jato.taglib.ContentTag _jspx_th_jato_content_1 = (com.iplanet.jato.taglib.ContentTag) _jspx_tagPool_jato_content_name
        .get(com.iplanet.jato.taglib.ContentTag.class);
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
        out.write("\n            ");
        int evalDoAfterBody = _jspx_th_jato_content_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_jato_content_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    // True here makes _jspService return before the form, header and view-bean tags end.
    if (_jspx_th_jato_content_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_1);
      return true;
    }
    _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_1);
    return false;
  }
}
