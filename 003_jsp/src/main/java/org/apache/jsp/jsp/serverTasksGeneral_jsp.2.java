package org.apache.jsp.jsp;
import com.iplanet.jato.taglib.UseViewBeanTag;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.TiledView;
import com.iplanet.jato.view.TreeView;
import com.iplanet.jato.view.ViewBean;
import com.sun.web.admin.gui.util.Util;
import com.sun.web.ui.taglib.html.CCFormTag;

import java.io.IOException;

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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.ResourceInjector;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * This servlet renders the general server tasks page. Config-level tasks are on the left,
 * virtual-server tasks on the right, and below them come independent tasks, documentation, a
 * registration reminder popup and a hidden property sheet. All of it sits inside a JATO view bean
 * tag and a cc:form tag.
 */
public final class serverTasksGeneral_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * There is one factory for every instance and request. It supplies and takes back the page
   * context used by each _jspService call.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Each pool holds handlers for one tag with one fixed set of attributes. The field name lists
   * that set: useViewBean with type and className, and form with name, method and
   * defaultCommandChild.
   */
  private TagHandlerPool _jspx_tagPool_jato_useViewBean_type_className;
  private TagHandlerPool _jspx_tagPool_cc_form_name_method_defaultCommandChild;

  /**
   * This instance field is overwritten on every request with whatever the servlet context holds
   * under the injector attribute name.
   */
  private ResourceInjector _jspx_resourceInjector;

  /**
   * This writes the whole page for a single request. The order of writes is the order of the HTML,
   * so moving a helper call moves its markup.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    // Everything starts as null so that the catch and finally blocks can inspect these references
    // even when getPageContext throws before they are assigned.
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    // page refers to this servlet instance, the object pages see as their page.
    Object page = this;
    // This keeps the page-level writer. out may later be swapped for a BodyContent, and the error
    // path needs the original writer.
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;

    try {
      // The content type has to be set before getPageContext creates the writer and before any
      // output. Once the response is committed the charset can no longer change, and the writer
      // encodes its characters as UTF-8.
      response.setContentType("text/html; charset=UTF-8");
      // Arguments in order: this servlet, the request, the response, no error page URL, a session
      // is required, an 8192-byte buffer, and auto-flush on. The required session means session is
      // non-null from here on, and request.getSession() further down finds this same session.
      // Auto-flush means that once more than 8192 bytes have been written the response is
      // committed, and a later failure can no longer replace what was sent.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      // The page context used by every tag helper is this same instance.
      _jspx_page_context = pageContext;
      // application, config, session and out all come from the page context, so they are set only
      // once getPageContext has succeeded.
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // With a session required, getSession returns a session here rather than null.
      session = pageContext.getSession();
      // out is the page-level buffered writer, up to 8192 bytes, until a BodyContent is pushed.
      out = pageContext.getOut();
      _jspx_out = out;
      // ServletContext.getAttribute yields null when the attribute was never set, so the field can
      // be null after this line.
      _jspx_resourceInjector = (ResourceInjector) application.getAttribute("com.sun.appserv.jsp.resource.injector");

      // The blank lines come before the view bean tag and are written even if that tag skips its
      // body.
      out.write("\n\n\n\n\n\n\n\n");
      //  jato:useViewBean
      UseViewBeanTag _jspx_th_jato_useViewBean_0 = (UseViewBeanTag) _jspx_tagPool_jato_useViewBean_type_className.get(UseViewBeanTag.class);
      // The handler writes through this page context, so it must be the one created for this
      // request.
      _jspx_th_jato_useViewBean_0.setPageContext(_jspx_page_context);
      // This is the outermost tag on the page, so it has no parent. The page context and parent
      // must both be set before doStartTag.
      _jspx_th_jato_useViewBean_0.setParent(null);
      // The type and class name are the two attributes that select this handler's pool. Changing
      // either one needs a matching pool.
      _jspx_th_jato_useViewBean_0.setType("com.iplanet.jato.view.ViewBean");
      // The class name is passed to the tag exactly as written.
      _jspx_th_jato_useViewBean_0.setClassName("serverTasksGeneral");
      // The start result decides whether the document body is written at all. Only SKIP_BODY is
      // tested here; any other value runs the body.
      int _jspx_eval_jato_useViewBean_0 = _jspx_th_jato_useViewBean_0.doStartTag();
      // SKIP_BODY suppresses the whole HTML document, since every byte of the page apart from the
      // leading blank lines and the trailing newline sits inside this tag's body.
      if (_jspx_eval_jato_useViewBean_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        ContainerView currentContainerView = null;
        // These start as null, and only the attributes found below give them values.
        TiledView currentTiledView = null;
        TreeView currentTreeView = null;
        ViewBean viewBean = null;
        // These variables mirror attributes that the view bean tag publishes. They are read before
        // the first pass of the body and read again after every doAfterBody.
        currentContainerView = (ContainerView) _jspx_page_context.findAttribute("currentContainerView");
        currentTiledView = (TiledView) _jspx_page_context.findAttribute("currentTiledView");
        currentTreeView = (TreeView) _jspx_page_context.findAttribute("currentTreeView");
        viewBean = (ViewBean) _jspx_page_context.findAttribute("viewBean");
        // The page body is repeated for as long as the view bean tag's doAfterBody returns
        // EVAL_BODY_AGAIN. Only the first value of that result decides whether a second pass
        // happens.
        do {
          // From here to the end of the body everything is written through out, which changes to a
          // BodyContent only inside the form tag.
          out.write("\n\n  <html xmlns=\"http://www.w3.org/1999/xhtml\">\n    <head>\n      ");
          // Every helper call follows the same rule. A true result means a tag inside it asked to
          // skip the rest of the page, so the method returns at once. The finally block still
          // releases the page context, but nothing further is written.
          if (_jspx_meth_cc_stylesheet_0(_jspx_th_jato_useViewBean_0, _jspx_page_context))
            return;
          out.write("\n      ");
          // The i18n bundle tag comes before every text helper that follows. All localised strings
          // on the page are written after this point.
          if (_jspx_meth_cc_i18nbundle_0(_jspx_th_jato_useViewBean_0, _jspx_page_context))
            return;
          out.write("\n      <meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\" />\n      <link rel=\"shortcut icon\" href=\"/admingui/com_sun_web_ui/images/favicon/favicon.ico\" \n        type=\"image/x-icon\">\n      </link>\n      <title>\n        ");
          // The page title comes from a helper, so the head's title text depends on the view bean
          // the tag sets up.
          if (_jspx_meth_cc_text_0(_jspx_th_jato_useViewBean_0, _jspx_page_context))
            return;
          // The inline script reads is_ie5up and is_ie, which it does not define itself. The
          // browserVersion.js script just above is the only script loaded before it, so the two
          // must keep this order. toggle() is the function the body's onload handler calls.
          out.write("\n      </title>\n      <script src=\"/admingui/com_sun_web_ui/js/browserVersion.js\" type=\"text/javascript\">\n      </script>\n        \n      <link id=\"styleSheet\" href=\"../css/css_master.css\" type=\"text/css\" rel=\"stylesheet\" />\n      <script type=\"text/javascript\">\n        if(is_ie5up)\n        {\n            document.write(\"<link id='stylesheet2' href='../css/css_ie55up.css' type='text/css' rel='stylesheet'>\");\n        }\n        var curtheme = \"suntheme\"\n        \n        function toggle() {\n             if(document.getElementById(\"newsframe\")) {\n                 if(!is_ie) {\n                     document.getElementById(\"newsframe\").scrolling = \"auto\";\n                 }\n             }\n        }\n      </script>\n      <script type=\"text/javascript\" src=\"../js/tasksPage.js\"></script>\n      <style type=\"text/css\">\n          tr.TskPgeBtmTr {height:10px;}\n      </style>\n    </head>\n\n    <body onresize=\"hideAllMenus();\" id=\"TskPge\" onload=\"toggle();\">\n      ");
          //  cc:form
          CCFormTag _jspx_th_cc_form_0 = (CCFormTag) _jspx_tagPool_cc_form_name_method_defaultCommandChild.get(CCFormTag.class);
          // The page context and parent are set before any attribute and before doStartTag, as
          // every pooled tag handler requires.
          _jspx_th_cc_form_0.setPageContext(_jspx_page_context);
          // The form's parent is the view bean tag, so the form can find its enclosing view bean
          // through the tag parent chain. That chain would be broken if the parent were left null.
          _jspx_th_cc_form_0.setParent(_jspx_th_jato_useViewBean_0);
          // The form is named form. The popup element ids in the body carry the literal form:
          // prefix on their own.
          _jspx_th_cc_form_0.setName("form");
          _jspx_th_cc_form_0.setMethod("post");
          // The form is posted, and its default command child is set by name. Every one of these
          // attributes must be set again on a handler that came from the pool.
          _jspx_th_cc_form_0.setDefaultCommandChild("defaultCommandChild");
          // The form tag starts inside the view bean tag's body, after the head markup has been
          // written.
          int _jspx_eval_cc_form_0 = _jspx_th_cc_form_0.doStartTag();
          // SKIP_BODY means none of the tasks page markup is written. doEndTag is still called
          // below.
          if (_jspx_eval_cc_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            // Any start result other than SKIP_BODY or EVAL_BODY_INCLUDE means the form tag asked
            // for a buffered body. A BodyContent is pushed and out is reassigned to it, so every
            // write in the body loop goes into the tag's buffer instead of the response.
            // doInitBody is called once, before the first pass.
            if (_jspx_eval_cc_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              // The tag is handed the same BodyContent that out now points to, so the tag can read
              // whatever the body writes.
              _jspx_th_cc_form_0.setBodyContent((BodyContent) out);
              // doInitBody runs before any body output and only when a body buffer was pushed.
              _jspx_th_cc_form_0.doInitBody();
            }
            // One pass writes the whole form body, starting with the masthead and tabs.
            do {
              out.write("\n        ");
              // Inside the form body these helpers receive the form tag as parent, and they write
              // through the current out. When the form tag asked for a buffered body, that out is
              // the pushed BodyContent.
              if (_jspx_meth_cc_primarymasthead_0(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n        ");
              if (_jspx_meth_cc_tabs_0(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              // The popup starts with display none, and the script after its buttons decides
              // whether to show it. Its 423px width is the figure the centring code subtracts.
              out.write("\n\n        <div id=\"form:popup\" style=\"height: 286px; width: 423px; z-index: 9999; background-image: url('../images/tasks-page/regReminderBackground.png'); background-color: #FFFFFF; background-repeat: no-repeat; position: absolute; top: 200px; left: 50px; display: none; font-family:Arial, Helvetica, sans-serif;\">\n             <style type=\"text/css\">\n\t    .bulletList {font-weight: bold; font-size: 1.2em; font-style: italic; color: #FFFFFF;}\n\t    .bulletList a {font-weight: normal;}\n\t    .bulletList a:link, .bulletList a:visited {color: #b9d2e9;}\n\t    .bulletList ul {padding-left: 0px; padding-bottom: 15px; margin-left: 45px;}\n\t    .bulletList li {font-style: normal; font-size: .9em; list-style: url('../images/tasks-page/regReminderBullets.png'); padding-bottom: 8px;}\n\t    .please {color: #FFFFFF; font-size: 1.6em; font-weight: bold; padding-bottom: 10px;}\n\t    .why {color: #b9d2e9; font-size: 1.3em; font-weight: bold; font-style: italic; padding-bottom: 8px;}\n\t    .why a:link, .why a:visited {color: #b9d2e9;}\n\t    </style>\n");
              out.write("            <div style=\"padding-left: 135px; font-size: 1.2em;\">\n\t\t<br />\n\t\t<div class=\"please\" >\n                    ");
              if (_jspx_meth_cc_text_1(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                </div>\n\t\t<div id=\"why\" class=\"why\">\n\t\t    <a href=\"https://reg.example/whyregister?program=sdn\" target=\"_blank\" >\n                        ");
              if (_jspx_meth_cc_text_2(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                    </a>\n\t\t</div>\n\n\t\t<div class=\"bulletList\">\n                    ");
              if (_jspx_meth_cc_text_3(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                    <br>\n                    <ul>\n                        <li>");
              if (_jspx_meth_cc_text_4(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("</li>\n                        <li>");
              if (_jspx_meth_cc_text_5(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("</li>\n                        <li>");
              if (_jspx_meth_cc_text_6(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("</li>\n                        <li>");
              if (_jspx_meth_cc_text_7(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("</li>\n                    </ul>\n                </div>\n\t    </div>\n\n            <div style=\"text-align: center;\">\n                ");
              // The four buttons make up the popup's button row and are rendered inside the
              // centred div under the bullet list.
              if (_jspx_meth_cc_button_0(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                ");
              if (_jspx_meth_cc_button_1(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                ");
              if (_jspx_meth_cc_button_2(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              // All four popup buttons are written one after another, each separated only by
              // whitespace.
              out.write("\n                ");
              if (_jspx_meth_cc_button_3(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              // The popup is centred by subtracting its fixed 423px width, matching the width
              // declared on the popup div above, from the document width and halving the rest. For
              // example, a 1024px wide document gives (1024 - 423) / 2 = 300.5px. initReminderBox
              // is also set as window.onresize, so the popup is centred again whenever the window
              // size changes.
              out.write("\n            </div>\n            <script id=\"form:sun_script39\" type=\"text/javascript\">\n                function initReminderBox() {\n\n                    // Center it\n                    var popup = document.getElementById('form:popup');\n                    var width = document.documentElement.offsetWidth;\n                    popup.style.left = ((width - 423) / 2 + \"px\");\n\n\n                    var hideReminder = '");
              // The session attribute is cast to String and printed inside a single-quoted
              // JavaScript string literal. A value of any other type throws a ClassCastException.
              // JspWriter.print prints the text null when the attribute is absent, so the script
              // compares 'null' with "true" and shows the popup. Only the exact value "true" keeps
              // it hidden.
              out.print((String) request.getSession().getAttribute("hideReminder"));
              // The reminder is shown with display block and hidden with display none. Only the
              // value printed above chooses between the two.
              out.write("';\n                    if (hideReminder==\"true\") {\n                        // don't show it\n                        popup.style.display = 'none';\n                    } else {\n                        // Show it\n                        popup.style.display = 'block';\n                    }\n                }\n                initReminderBox();\n                window.onresize = initReminderBox;\n\t</script>\n    </div> \n\n        <!-- start of tasks page --> \n        <div class=\"TskPgeFllPge\" onclick=\"hideAllMenus()\">\n          <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n            <!-- Main common tasks heading -->\n            <tr valign=\"top\">\n              <td height=\"75\" class=\"TskPgeTpBx\">&nbsp;</td>\n              <td class=\"TskPgeTpBx\" colspan=\"4\" height=\"64\">\n                <h1>\n                  ");
              // The main heading text comes from a helper, written inside the h1.
              if (_jspx_meth_cc_text_8(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                </h1>\n                ");
              // This text follows the heading inside the same top cell.
              if (_jspx_meth_cc_text_9(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                ");
              // The help window control goes in the same heading cell as the two text helpers
              // above it.
              if (_jspx_meth_cc_helpwindow_0(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n              </td>\n            </tr>\n            \n            <!-- empty row -->\n            <tr>\n              <td width=\"5%\">&nbsp;</td>\n              <td width=\"40%\"><img alt=\"\" src=\"../images/tasks-page/spacer.gif\" width=\"220\" height=\"1\" /></td>\n              <td width=\"10%\">&nbsp;</td>\n\n              <td width=\"40%\"><img alt=\"\" src=\"../images/tasks-page/spacer.gif\" width=\"220\" height=\"1\" /></td>\n              <td width=\"5%\">&nbsp;</td>\n            </tr>\n            \n            <!-- Config/VS Tasks Heading -->\n            <tr>\n              <td>&nbsp;</td>\n              <td valign=\"top\">\n                <span class=\"TskPgeSbHdr\">\n                  ");
              // The config column header appears above the config selector.
              if (_jspx_meth_cc_text_11(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                </span>\n              </td>\n              <td></td>\n              <td valign=\"top\">\n                <div id=\"vsPageHeaderName\" style='display:block'>\n                  <span class=\"TskPgeSbHdr\">\n                    ");
              // The VS column header sits inside vsPageHeaderName, which the closing script hides
              // when there are no configurations.
              if (_jspx_meth_cc_text_12(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                  </span>\n                </div>\n              </td>\n              <td></td>\n            </tr>\n            \n            <!-- Selectors for config and VS -->\n            <tr>\n              <td>&nbsp;</td>\n              <td valign=\"top\">\n                <div id=\"configSpecificItems\" style='display:");
              // This helper's output is written straight into a CSS display value. The closing
              // script compares this value with 'none' and 'block', so any other text lands in the
              // final else branch there.
              if (_jspx_meth_cc_text_13(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              // Each task panel uses one number throughout: the info div, the close link, the gif
              // spacer, the toggle link i and its togImg image, plus the showDiv, closeAll, test,
              // hoverImg and outImg calls. The numbers 1 to 24 each appear in exactly one panel,
              // so a new panel needs a number that is not in use, and that number must be the same
              // in every one of these places.
              out.write("'>\n                  <div id=\"info19\" onclick=\"showDiv(19); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              // Each panel's title is localised through the request locale on every request, using
              // the key help.Close.
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                    <div>\n                      <a href=\"#\" id=\"close19\" onclick=\"closeAll(19); event.cancelBubble = true;return false;\">\n                        <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                      </a>\n                    </div>\n                    <p>\n                      <span class=\"TskPgeHdr\">\n                        ");
              if (_jspx_meth_cc_text_14(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                        <br/><br/>\n                      </span>\n                      <span class=\"TskPgeCnt\">\n                        ");
              if (_jspx_meth_cc_text_15(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      </span>\n                    </p>\n                  </div>\n                  <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr>\n                      <td class=\"TskPgeBckgrTd\">\n                        <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                              <img alt=\"\" id=\"gif19\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                            </td>\n                            <td class=\"TskPgeTskCntrTd\" nowrap>\n                              <span class=\"TskPgeTskRghtBrdr\"></span>\n                              <span class=\"TskPgeTskPdng\">\n                                ");
              if (_jspx_meth_cc_text_16(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write(":\n                              </span>                   \n                            </td>\n                            <td width=\"60%\" class=\"TskPgeTskCntrTd\" valign=\"middle\">\n                              ");
              // The config selector drop-down sits between the label cell and the toggle link of
              // panel 19.
              if (_jspx_meth_cc_dropdownmenu_0(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                            </td>\n                            <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                              <a href=\"#\" onclick=\"test(19); event.cancelBubble = true; return false;\" \n                                onmouseover=\"hoverImg(19); event.cancelBubble = true;\" \n                                onmouseout=\"outImg(19); event.cancelBubble = true;\" \n                                onfocus=\"hoverImg(19); event.cancelBubble = true;\" \n                                onblur=\"outImg(19); event.cancelBubble = true;\" id=\"i19\">\n                                <img alt=\"\" id=\"togImg19\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                height=\"21\"  border=\"0\" />\n                              </a>\n                            </td>\n                          </tr>\n                        </table>\n                      </td>\n                    </tr>\n                  </table>\n                </div>\n              </td>\n              <td></td>\n");
              // The VS selector cell follows the config selector cell in the same row, with an
              // empty spacer cell between them.
              out.write("              <td valign=\"top\">\n                <div id=\"vsSpecificItems\" style='display:");
              // As with the config selector, this helper's output becomes the display value of the
              // first vsSpecificItems element. That value is the one the closing script reads to
              // decide which create-VS link to show.
              if (_jspx_meth_cc_text_17(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("'>\n                  <div id=\"info20\" onclick=\"showDiv(20); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                    <div>\n                      <a href=\"#\" id=\"close20\" onclick=\"closeAll(20); event.cancelBubble = true;return false;\">\n                        <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                      </a>\n                    </div>\n                    <p>\n                      <span class=\"TskPgeHdr\">\n                        ");
              if (_jspx_meth_cc_text_18(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                        <br/><br/>\n                      </span>\n                      <span class=\"TskPgeCnt\">\n                        ");
              if (_jspx_meth_cc_text_19(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      </span>\n                    </p>\n                  </div>\n                  <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr>\n                      <td class=\"TskPgeBckgrTd\">\n                        <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                              <img alt=\"\" id=\"gif20\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                            </td>\n                            <td class=\"TskPgeTskCntrTd\" nowrap valign=\"middle\">\n                              <span class=\"TskPgeTskRghtBrdr\"></span>\n                              <span class=\"TskPgeTskPdng\">\n                                ");
              if (_jspx_meth_cc_text_20(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write(":\n                              </span>\n                            </td>\n                            <td width=\"60%\" class=\"TskPgeTskCntrTd\">\n                              ");
              // The virtual-server selector drop-down sits between the label cell and the toggle
              // link of panel 20.
              if (_jspx_meth_cc_dropdownmenu_1(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                            </td>\n                            <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                              <a href=\"#\" onclick=\"test(20); event.cancelBubble = true; return false;\" \n                                onmouseover=\"hoverImg(20); event.cancelBubble = true;\" \n                                onmouseout=\"outImg(20); event.cancelBubble = true;\" \n                                onfocus=\"hoverImg(20); event.cancelBubble = true;\" \n                                onblur=\"outImg(20); event.cancelBubble = true;\" id=\"i20\">\n                                <img alt=\"\" id=\"togImg20\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                height=\"21\"  border=\"0\" />\n                              </a>\n                            </td>\n                          </tr>\n                        </table>\n                      </td>\n                    </tr>\n                  </table>\n                </div>\n              </td>\n              <td></td>\n");
              out.write("            </tr>\n            \n            <!-- spacer between selectors and tasks -->\n            <tr>\n              <td colspan=\"5\">\n                ");
              // This spacer fills the full-width row between the selectors and the task rows.
              if (_jspx_meth_cc_spacer_0(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n              </td>\n            </tr>\n            \n            <!-- Config/VS Specific tasks row -->\n            <tr>\n              <td>&nbsp;</td>\n              \n              <!-- Config Specific Tasks Column-->\n              <td valign=\"top\">\n                <div id=\"configSpecificItems\" style='display:");
              // This is the config task column, whose display value comes from its own helper. The
              // closing script reads only the first configSpecificItems element, the selector row,
              // and not this one.
              if (_jspx_meth_cc_text_21(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("'>\n                  \n                  <!-- Edit Configuration -->\n                  <div id=\"info13\" onclick=\"showDiv(13); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                    <div>\n                      <a href=\"#\" id=\"close13\" onclick=\"closeAll(13); event.cancelBubble = true;return false;\">\n                        <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                      </a>\n                    </div>\n                    <p>\n                      <span class=\"TskPgeHdr\">\n                        ");
              if (_jspx_meth_cc_text_22(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                        <br/><br/>\n                      </span>\n                      <span class=\"TskPgeCnt\">\n                        ");
              if (_jspx_meth_cc_text_23(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      </span>\n                    </p>\n                  </div>\n                  <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr>\n                      <td class=\"TskPgeBckgrTd\">\n                        <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                              <img alt=\"\" id=\"gif13\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                            </td>\n                            <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                              ");
              if (_jspx_meth_cc_href_0(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              // Panels with the same markup are stacked inside one column div, so hiding that div
              // hides all of them together.
              out.write("\n                            </td>\n                            <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                              <a href=\"#\" onclick=\"test(13); event.cancelBubble = true; return false;\" \n                                onmouseover=\"hoverImg(13); event.cancelBubble = true;\" \n                                onmouseout=\"outImg(13); event.cancelBubble = true;\" \n                                onfocus=\"hoverImg(13); event.cancelBubble = true;\" \n                                onblur=\"outImg(13); event.cancelBubble = true;\" id=\"i13\">\n                                <img alt=\"\" id=\"togImg13\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                height=\"21\"  border=\"0\" />\n                              </a>\n                            </td>\n                          </tr>\n                        </table>\n                      </td>\n                    </tr>\n                  </table>\n                \n                  <!-- New Instance -->\n");
              out.write("                  <div id=\"info12\" onclick=\"showDiv(12); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                    <div>\n                      <a href=\"#\" id=\"close12\" onclick=\"closeAll(12); event.cancelBubble = true;return false;\">\n                        <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                      </a>\n                    </div>\n                    <p>\n                      <span class=\"TskPgeHdr\">\n                        ");
              if (_jspx_meth_cc_text_25(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                        <br/><br/>\n                      </span>\n                      <span class=\"TskPgeCnt\">\n                        ");
              if (_jspx_meth_cc_text_26(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      </span>\n                    </p>\n                  </div>\n                  <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr>\n                      <td class=\"TskPgeBckgrTd\">\n                        <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                              <img alt=\"\" id=\"gif12\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                            </td>\n                            <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                              ");
              if (_jspx_meth_cc_href_1(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                            </td>\n                            <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                              <a href=\"#\" onclick=\"test(12); event.cancelBubble = true; return false;\" \n                                onmouseover=\"hoverImg(12); event.cancelBubble = true;\" \n                                onmouseout=\"outImg(12); event.cancelBubble = true;\" \n                                onfocus=\"hoverImg(12); event.cancelBubble = true;\" \n                                onblur=\"outImg(12); event.cancelBubble = true;\" id=\"i12\">\n                                <img alt=\"\" id=\"togImg12\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                height=\"21\"  border=\"0\" />\n                              </a>\n                            </td>\n                          </tr>\n                        </table>\n                      </td>\n                    </tr>\n                  </table>\n                \n                  <!-- Start Stop Instances -->\n");
              out.write("                  <div id=\"info14\" onclick=\"showDiv(14); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                    <div>\n                      <a href=\"#\" id=\"close14\" onclick=\"closeAll(14); event.cancelBubble = true;return false;\">\n                        <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                      </a>\n                    </div>\n                    <p>\n                      <span class=\"TskPgeHdr\">\n                        ");
              if (_jspx_meth_cc_text_28(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                        <br/><br/>\n                      </span>\n                      <span class=\"TskPgeCnt\">\n                        ");
              if (_jspx_meth_cc_text_29(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      </span>\n                    </p>\n                  </div>\n                  <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr>\n                      <td class=\"TskPgeBckgrTd\">\n                        <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                              <img alt=\"\" id=\"gif14\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                            </td>\n                            <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                              ");
              if (_jspx_meth_cc_href_2(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                            </td>\n                            <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                              <a href=\"#\" onclick=\"test(14); event.cancelBubble = true; return false;\" \n                                onmouseover=\"hoverImg(14); event.cancelBubble = true;\" \n                                onmouseout=\"outImg(14); event.cancelBubble = true;\" \n                                onfocus=\"hoverImg(14); event.cancelBubble = true;\" \n                                onblur=\"outImg(14); event.cancelBubble = true;\" id=\"i14\">\n                                <img alt=\"\" id=\"togImg14\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                height=\"21\"  border=\"0\" />\n                              </a>\n                            </td>\n                          </tr>\n                        </table>\n                      </td>\n                    </tr>\n                  </table>\n                \n                  <!-- Edit Java Settings -->\n");
              out.write("                  <div id=\"info2\" onclick=\"showDiv(2); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                    <div>\n                      <a href=\"#\" id=\"close2\" onclick=\"closeAll(2); event.cancelBubble = true;return false;\">\n                        <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                      </a>\n                    </div>\n                    <p>\n                      <span class=\"TskPgeHdr\">\n                        ");
              if (_jspx_meth_cc_text_31(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                        <br/><br/>\n                      </span>\n                      <span class=\"TskPgeCnt\">\n                        ");
              if (_jspx_meth_cc_text_32(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      </span>\n                    </p>\n                  </div>\n                  <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr>\n                      <td class=\"TskPgeBckgrTd\">\n                        <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                              <img alt=\"\" id=\"gif2\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                            </td>\n                            <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                              ");
              if (_jspx_meth_cc_href_3(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                            </td>\n                            <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                              <a href=\"#\" onclick=\"test(2); event.cancelBubble = true; return false;\" \n                                onmouseover=\"hoverImg(2); event.cancelBubble = true;\" \n                                onmouseout=\"outImg(2); event.cancelBubble = true;\" \n                                onfocus=\"hoverImg(2); event.cancelBubble = true;\" \n                                onblur=\"outImg(2); event.cancelBubble = true;\" id=\"i2\">\n                                <img alt=\"\" id=\"togImg2\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                height=\"21\"  border=\"0\" />\n                              </a>\n                            </td>\n                          </tr>\n                        </table>\n                      </td>\n                    </tr>\n                  </table>\n                \n                  <!-- View Log Preferences Link -->\n");
              out.write("                  <div id=\"info22\" onclick=\"showDiv(22); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                    <div>\n                      <a href=\"#\" id=\"close22\" onclick=\"closeAll(22); event.cancelBubble = true;return false;\">\n                        <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                      </a>\n                    </div>\n                    <p>\n                      <span class=\"TskPgeHdr\">\n                        ");
              if (_jspx_meth_cc_text_34(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                        <br/><br/>\n                      </span>\n                      <span class=\"TskPgeCnt\">\n                        ");
              if (_jspx_meth_cc_text_35(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      </span>\n                    </p>\n                  </div>\n                  <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr>\n                      <td class=\"TskPgeBckgrTd\">\n                        <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                              <img alt=\"\" id=\"gif22\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                            </td>\n                            <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                              ");
              if (_jspx_meth_cc_href_4(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                            </td>\n                            <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                              <a href=\"#\" onclick=\"test(22); event.cancelBubble = true; return false;\" \n                                onmouseover=\"hoverImg(22); event.cancelBubble = true;\" \n                                onmouseout=\"outImg(22); event.cancelBubble = true;\" \n                                onfocus=\"hoverImg(22); event.cancelBubble = true;\" \n                                onblur=\"outImg(22); event.cancelBubble = true;\" id=\"i22\">\n                                <img alt=\"\" id=\"togImg22\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                height=\"21\"  border=\"0\" />\n                              </a>\n                            </td>\n                          </tr>\n                        </table>\n                      </td>\n                    </tr>\n                  </table>\n                  \n                  \n                  <!--Request Server Certificates -->\n");
              out.write("                  <div id=\"info15\" onclick=\"showDiv(15); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                    <div>\n                      <a href=\"#\" id=\"close15\" onclick=\"closeAll(15); event.cancelBubble = true;return false;\">\n                        <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                      </a>\n                    </div>\n                    <p>\n                      <span class=\"TskPgeHdr\">\n                        ");
              if (_jspx_meth_cc_text_37(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                        <br/><br/>\n                      </span>\n                      <span class=\"TskPgeCnt\">\n                        ");
              if (_jspx_meth_cc_text_38(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      </span>\n                    </p>\n                  </div>\n                  <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr>\n                      <td class=\"TskPgeBckgrTd\">\n                        <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                              <img alt=\"\" id=\"gif15\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                            </td>\n                            <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                              ");
              if (_jspx_meth_cc_href_5(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                            </td>\n                            <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                              <a href=\"#\" onclick=\"test(15); event.cancelBubble = true; return false;\" \n                                onmouseover=\"hoverImg(15); event.cancelBubble = true;\" \n                                onmouseout=\"outImg(15); event.cancelBubble = true;\" \n                                onfocus=\"hoverImg(15); event.cancelBubble = true;\" \n                                onblur=\"outImg(15); event.cancelBubble = true;\" id=\"i15\">\n                                <img alt=\"\" id=\"togImg15\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                height=\"21\"  border=\"0\" />\n                              </a>\n                            </td>\n                          </tr>\n                        </table>\n                      </td>\n                    </tr>\n                  </table>\n                  \n                  <!-- Install Server Cert -->\n");
              out.write("                  <div id=\"info16\" onclick=\"showDiv(16); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                    <div>\n                      <a href=\"#\" id=\"close16\" onclick=\"closeAll(16); event.cancelBubble = true;return false;\">\n                        <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                      </a>\n                    </div>\n                    <p>\n                      <span class=\"TskPgeHdr\">\n                        ");
              if (_jspx_meth_cc_text_40(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                        <br/><br/>\n                      </span>\n                      <span class=\"TskPgeCnt\">\n                        ");
              if (_jspx_meth_cc_text_41(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      </span>\n                    </p>\n                  </div>\n                  <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr>\n                      <td class=\"TskPgeBckgrTd\">\n                        <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                              <img alt=\"\" id=\"gif16\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                            </td>\n                            <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                              ");
              if (_jspx_meth_cc_href_6(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                            </td>\n                            <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                              <a href=\"#\" onclick=\"test(16); event.cancelBubble = true; return false;\" \n                                onmouseover=\"hoverImg(16); event.cancelBubble = true;\" \n                                onmouseout=\"outImg(16); event.cancelBubble = true;\" \n                                onfocus=\"hoverImg(16); event.cancelBubble = true;\" \n                                onblur=\"outImg(16); event.cancelBubble = true;\" id=\"i16\">\n                                <img alt=\"\" id=\"togImg16\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                height=\"21\"  border=\"0\" />\n                              </a>\n                            </td>\n                          </tr>\n                        </table>\n                      </td>\n                    </tr>\n                  </table>\n                  \n                  \n                  <!--View Config Summary -->\n");
              out.write("                  <div id=\"info3\" onclick=\"showDiv(3); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                    <div>\n                      <a href=\"#\" id=\"close3\" onclick=\"closeAll(3); event.cancelBubble = true;return false;\">\n                        <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                      </a>\n                    </div>\n                    <p>\n                      <span class=\"TskPgeHdr\">\n                        ");
              if (_jspx_meth_cc_text_43(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                        <br/><br/>\n                      </span>\n                      <span class=\"TskPgeCnt\">\n                        ");
              if (_jspx_meth_cc_text_44(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      </span>\n                    </p>\n                  </div>\n                  <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr>\n                      <td class=\"TskPgeBckgrTd\">\n                        <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                              <img alt=\"\" id=\"gif3\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                            </td>\n                            <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                              ");
              if (_jspx_meth_cc_href_7(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                            </td>\n                            <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                              <a href=\"#\" onclick=\"test(3); event.cancelBubble = true; return false;\" \n                                onmouseover=\"hoverImg(3); event.cancelBubble = true;\" \n                                onmouseout=\"outImg(3); event.cancelBubble = true;\" \n                                onfocus=\"hoverImg(3); event.cancelBubble = true;\" \n                                onblur=\"outImg(3); event.cancelBubble = true;\" id=\"i3\">\n                                <img alt=\"\" id=\"togImg3\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                height=\"21\"  border=\"0\" />\n                              </a>\n                            </td>\n                          </tr>\n                        </table>\n                      </td>\n                    </tr>\n                  </table>\n                </div>\n              </td>\n\n              \n              <td>&nbsp;</td>\n");
              // The top create-VS block starts hidden, and only the closing script can make it
              // visible. It is shown only when the selected config has items but the VS column
              // display is 'none'.
              out.write("              \n              <!-- VS Sepcific Tasks Column -->\n              <td valign=\"top\">\n                <!-- Create New VS -->\n                <!-- This will move down if there is a VS in the current selected config. This will be taken\n                    care of dynamically -->\n                <div id=\"vsLinkTop\" style=\"display:none\">\n                  <div id=\"info11\" onclick=\"showDiv(11); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                    <div>\n                      <a href=\"#\" id=\"close11\" onclick=\"closeAll(11); event.cancelBubble = true;return false;\">\n                        <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                      </a>\n                    </div>\n                    <p>\n                      <span class=\"TskPgeHdr\">\n                        ");
              if (_jspx_meth_cc_text_46(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                        <br/><br/>\n                      </span>\n                      <span class=\"TskPgeCnt\">\n                        ");
              if (_jspx_meth_cc_text_47(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      </span>\n                    </p>\n                  </div>\n                  <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr>\n                      <td class=\"TskPgeBckgrTd\">\n                        <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                              <img alt=\"\" id=\"gif11\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                            </td>\n                            <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                              ");
              if (_jspx_meth_cc_href_8(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                            </td>\n                            <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                              <a href=\"#\" onclick=\"test(11); event.cancelBubble = true; return false;\" \n                                onmouseover=\"hoverImg(11); event.cancelBubble = true;\" \n                                onmouseout=\"outImg(11); event.cancelBubble = true;\" \n                                onfocus=\"hoverImg(11); event.cancelBubble = true;\" \n                                onblur=\"outImg(11); event.cancelBubble = true;\" id=\"i11\">\n                                <img alt=\"\" id=\"togImg11\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                height=\"21\"  border=\"0\" />\n                              </a>\n                            </td>\n                          </tr>\n                        </table>\n                      </td>\n                    </tr>\n                  </table>\n                </div>\n                \n                \n");
              // The VS task column gets its display value from its own helper. The closing script
              // reads the first vsSpecificItems element, in the selector row, and not this one.
              out.write("                <!-- Edit Virtual Server -->\n                <div id=\"vsSpecificItems\" style='display:");
              if (_jspx_meth_cc_text_49(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("'>\n                  <div id=\"info4\" onclick=\"showDiv(4); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                    <div>\n                      <a href=\"#\" id=\"close4\" onclick=\"closeAll(4); event.cancelBubble = true;return false;\">\n                        <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                      </a>\n                    </div>\n                    <p>\n                      <span class=\"TskPgeHdr\">\n                        ");
              if (_jspx_meth_cc_text_50(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                        <br/><br/>\n                      </span>\n                      <span class=\"TskPgeCnt\">\n                        ");
              if (_jspx_meth_cc_text_51(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      </span>\n                    </p>\n                  </div>\n                  <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr>\n                      <td class=\"TskPgeBckgrTd\">\n                        <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                              <img alt=\"\" id=\"gif4\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                            </td>\n                            <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                              ");
              if (_jspx_meth_cc_href_9(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                            </td>\n                            <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                              <a href=\"#\" onclick=\"test(4); event.cancelBubble = true; return false;\" \n                                onmouseover=\"hoverImg(4); event.cancelBubble = true;\" \n                                onmouseout=\"outImg(4); event.cancelBubble = true;\" \n                                onfocus=\"hoverImg(4); event.cancelBubble = true;\" \n                                onblur=\"outImg(4); event.cancelBubble = true;\" id=\"i4\">\n                                <img alt=\"\" id=\"togImg4\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                height=\"21\"  border=\"0\" />\n                              </a>\n                            </td>\n                          </tr>\n                        </table>\n                      </td>\n                    </tr>\n                  </table>\n                \n                  <!-- Add Web Application -->\n");
              out.write("                  <div id=\"info5\" onclick=\"showDiv(5); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                    <div>\n                      <a href=\"#\" id=\"close5\" onclick=\"closeAll(5); event.cancelBubble = true;return false;\">\n                        <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                      </a>\n                    </div>\n                    <p>\n                      <span class=\"TskPgeHdr\">\n                        ");
              if (_jspx_meth_cc_text_53(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                        <br/><br/>\n                      </span>\n                      <span class=\"TskPgeCnt\">\n                        ");
              if (_jspx_meth_cc_text_54(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      </span>\n                    </p>\n                  </div>\n                  <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr>\n                      <td class=\"TskPgeBckgrTd\">\n                        <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                              <img alt=\"\" id=\"gif5\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                            </td>\n                            <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                              ");
              // The add-web-application link is followed by a hidden button in the same cell.
              if (_jspx_meth_cc_href_10(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                              <div style=\"display:none\">\n                                ");
              // This button is rendered but kept inside a display:none div, so it never shows on
              // the page while its markup is still part of the form.
              if (_jspx_meth_cc_button_4(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                              </div>\n                            </td>\n                            <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                              <a href=\"#\" onclick=\"test(5); event.cancelBubble = true; return false;\" \n                                onmouseover=\"hoverImg(5); event.cancelBubble = true;\" \n                                onmouseout=\"outImg(5); event.cancelBubble = true;\" \n                                onfocus=\"hoverImg(5); event.cancelBubble = true;\" \n                                onblur=\"outImg(5); event.cancelBubble = true;\" id=\"i5\">\n                                <img alt=\"\" id=\"togImg5\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                height=\"21\"  border=\"0\" />\n                              </a>\n                            </td>\n                          </tr>\n                        </table>\n                      </td>\n                    </tr>\n                  </table>\n                \n                  <!-- Document Directories -->\n");
              out.write("                  <div id=\"info6\" onclick=\"showDiv(6); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                    <div>\n                      <a href=\"#\" id=\"close6\" onclick=\"closeAll(6); event.cancelBubble = true;return false;\">\n                        <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                      </a>\n                    </div>\n                    <p>\n                      <span class=\"TskPgeHdr\">\n                        ");
              if (_jspx_meth_cc_text_56(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                        <br/><br/>\n                      </span>\n                      <span class=\"TskPgeCnt\">\n                        ");
              if (_jspx_meth_cc_text_57(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      </span>\n                    </p>\n                  </div>\n                  <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr>\n                      <td class=\"TskPgeBckgrTd\">\n                        <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                              <img alt=\"\" id=\"gif6\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                            </td>\n                            <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                              ");
              if (_jspx_meth_cc_href_11(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                            </td>\n                            <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                              <a href=\"#\" onclick=\"test(6); event.cancelBubble = true; return false;\" \n                                onmouseover=\"hoverImg(6); event.cancelBubble = true;\" \n                                onmouseout=\"outImg(6); event.cancelBubble = true;\" \n                                onfocus=\"hoverImg(6); event.cancelBubble = true;\" \n                                onblur=\"outImg(6); event.cancelBubble = true;\" id=\"i6\">\n                                <img alt=\"\" id=\"togImg6\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                height=\"21\"  border=\"0\" />\n                              </a>\n                            </td>\n                          </tr>\n                        </table>\n                      </td>\n                    </tr>\n                  </table>\n\n                  <!-- CGI Directories -->\n                  <div id=\"info7\" onclick=\"showDiv(7); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                    <div>\n                      <a href=\"#\" id=\"close7\" onclick=\"closeAll(7); event.cancelBubble = true;return false;\">\n                        <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                      </a>\n                    </div>\n                    <p>\n                      <span class=\"TskPgeHdr\">\n                        ");
              if (_jspx_meth_cc_text_59(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                        <br/><br/>\n                      </span>\n                      <span class=\"TskPgeCnt\">\n                        ");
              if (_jspx_meth_cc_text_60(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      </span>\n                    </p>\n                  </div>\n                  <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr>\n                      <td class=\"TskPgeBckgrTd\">\n                        <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                              <img alt=\"\" id=\"gif7\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                            </td>\n                            <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                              ");
              if (_jspx_meth_cc_href_12(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                            </td>\n                            <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                              <a href=\"#\" onclick=\"test(7); event.cancelBubble = true; return false;\" \n                                onmouseover=\"hoverImg(7); event.cancelBubble = true;\" \n                                onmouseout=\"outImg(7); event.cancelBubble = true;\" \n                                onfocus=\"hoverImg(7); event.cancelBubble = true;\" \n                                onblur=\"outImg(7); event.cancelBubble = true;\" id=\"i7\">\n                                <img alt=\"\" id=\"togImg7\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                height=\"21\"  border=\"0\" />\n                              </a>\n                            </td>\n                          </tr>\n                        </table>\n                      </td>\n                    </tr>\n                  </table>\n                 \n                  <!-- URL Redirects -->\n                  <div id=\"info8\" onclick=\"showDiv(8); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                    <div>\n                      <a href=\"#\" id=\"close8\" onclick=\"closeAll(8); event.cancelBubble = true;return false;\">\n                        <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                      </a>\n                    </div>\n                    <p>\n                      <span class=\"TskPgeHdr\">\n                        ");
              if (_jspx_meth_cc_text_62(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                        <br/><br/>\n                      </span>\n                      <span class=\"TskPgeCnt\">\n                        ");
              if (_jspx_meth_cc_text_63(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      </span>\n                    </p>\n                  </div>\n                  <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr>\n                      <td class=\"TskPgeBckgrTd\">\n                        <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                              <img alt=\"\" id=\"gif8\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                            </td>\n                            <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                              ");
              if (_jspx_meth_cc_href_13(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                            </td>\n                            <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                              <a href=\"#\" onclick=\"test(8); event.cancelBubble = true; return false;\" \n                                onmouseover=\"hoverImg(8); event.cancelBubble = true;\" \n                                onmouseout=\"outImg(8); event.cancelBubble = true;\" \n                                onfocus=\"hoverImg(8); event.cancelBubble = true;\" \n                                onblur=\"outImg(8); event.cancelBubble = true;\" id=\"i8\">\n                                <img alt=\"\" id=\"togImg8\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                height=\"21\"  border=\"0\" />\n                              </a>\n                            </td>\n                          </tr>\n                        </table>\n                      </td>\n                    </tr>\n                  </table>\n                  \n                  \n                  <!-- Content Handling - Reverse Proxy -->\n");
              out.write("                  <div id=\"info23\" onclick=\"showDiv(23); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                    <div>\n                      <a href=\"#\" id=\"close23\" onclick=\"closeAll(23); event.cancelBubble = true;return false;\">\n                        <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                      </a>\n                    </div>\n                    <p>\n                      <span class=\"TskPgeHdr\">\n                        ");
              if (_jspx_meth_cc_text_65(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                        <br/><br/>\n                      </span>\n                      <span class=\"TskPgeCnt\">\n                        ");
              if (_jspx_meth_cc_text_66(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      </span>\n                    </p>\n                  </div>\n                  <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr>\n                      <td class=\"TskPgeBckgrTd\">\n                        <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                              <img alt=\"\" id=\"gif23\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                            </td>\n                            <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                              ");
              if (_jspx_meth_cc_href_14(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                            </td>\n                            <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                              <a href=\"#\" onclick=\"test(23); event.cancelBubble = true; return false;\" \n                                onmouseover=\"hoverImg(23); event.cancelBubble = true;\" \n                                onmouseout=\"outImg(23); event.cancelBubble = true;\" \n                                onfocus=\"hoverImg(23); event.cancelBubble = true;\" \n                                onblur=\"outImg(23); event.cancelBubble = true;\" id=\"i23\">\n                                <img alt=\"\" id=\"togImg23\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                height=\"21\"  border=\"0\" />\n                              </a>\n                            </td>\n                          </tr>\n                        </table>\n                      </td>\n                    </tr>\n                  </table>\n                  \n                  <!-- VS Summary -->\n");
              out.write("                  <div id=\"info9\" onclick=\"showDiv(9); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                    <div>\n                      <a href=\"#\" id=\"close9\" onclick=\"closeAll(9); event.cancelBubble = true;return false;\">\n                        <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                      </a>\n                    </div>\n                    <p>\n                      <span class=\"TskPgeHdr\">\n                        ");
              if (_jspx_meth_cc_text_68(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                        <br/><br/>\n                      </span>\n                      <span class=\"TskPgeCnt\">\n                        ");
              if (_jspx_meth_cc_text_69(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      </span>\n                    </p>\n                  </div>\n                  <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr>\n                      <td class=\"TskPgeBckgrTd\">\n                        <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                              <img alt=\"\" id=\"gif9\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                            </td>\n                            <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                              ");
              if (_jspx_meth_cc_href_15(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                            </td>\n                            <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                              <a href=\"#\" onclick=\"test(9); event.cancelBubble = true; return false;\" \n                                onmouseover=\"hoverImg(9); event.cancelBubble = true;\" \n                                onmouseout=\"outImg(9); event.cancelBubble = true;\" \n                                onfocus=\"hoverImg(9); event.cancelBubble = true;\" \n                                onblur=\"outImg(9); event.cancelBubble = true;\" id=\"i9\">\n                                <img alt=\"\" id=\"togImg9\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                height=\"21\"  border=\"0\" />\n                              </a>\n                            </td>\n                          </tr>\n                        </table>\n                      </td>\n                    </tr>\n                  </table>\n                </div>\n              </td>\n\n              <td>&nbsp;</td>\n");
              // This div wraps a table row and gets its display value from a helper. It is the
              // third element with id configSpecificItems, so the closing script never reads it.
              out.write("            </tr>    \n            \n            <!-- empty separator row -->\n            <div id=\"configSpecificItems\" style='display:");
              if (_jspx_meth_cc_text_71(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("'>\n              <tr>\n                <td colspan=\"5\">\n                  ");
              // This spacer sits inside the third configSpecificItems div, so its visibility
              // follows that div's helper-supplied display value.
              if (_jspx_meth_cc_spacer_1(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                </td>\n              </tr>\n            </div>\n            \n            <!-- Independant Tasks -->\n            <tr>\n              <td>&nbsp;</td>\n              <!-- Configuration Independant Tasks -->\n              <td valign=\"top\">\n                <!-- New Config -->\n                <div id=\"info10\" onclick=\"showDiv(10); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                  <div>\n                    <a href=\"#\" id=\"close10\" onclick=\"closeAll(10); event.cancelBubble = true;return false;\">\n                      <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                    </a>\n                  </div>\n                  <p>\n                    <span class=\"TskPgeHdr\">\n                      ");
              if (_jspx_meth_cc_text_72(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      <br/><br/>\n                    </span>\n                    <span class=\"TskPgeCnt\">\n                      ");
              if (_jspx_meth_cc_text_73(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                    </span>\n                  </p>\n                </div>\n                <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                  <tr>\n                    <td class=\"TskPgeBckgrTd\">\n                      <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                        <tr>\n                          <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                            <img alt=\"\" id=\"gif10\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                          </td>\n                          <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                            ");
              if (_jspx_meth_cc_href_16(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                          </td>\n                          <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                            <a href=\"#\" onclick=\"test(10); event.cancelBubble = true; return false;\" \n                              onmouseover=\"hoverImg(10); event.cancelBubble = true;\" \n                              onmouseout=\"outImg(10); event.cancelBubble = true;\" \n                              onfocus=\"hoverImg(10); event.cancelBubble = true;\" \n                              onblur=\"outImg(10); event.cancelBubble = true;\" id=\"i10\">\n                              <img alt=\"\" id=\"togImg10\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                              height=\"21\"  border=\"0\" />\n                            </a>\n                          </td>\n                        </tr>\n                      </table>\n                    </td>\n                  </tr>\n                </table>\n                    \n                <!--Migrate Config -->\n                <div id=\"info1\" onclick=\"showDiv(1); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                  <div>\n                    <a href=\"#\" id=\"close1\" onclick=\"closeAll(1); event.cancelBubble = true;return false;\">\n                      <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                    </a>\n                  </div>\n                  <p>\n                    <span class=\"TskPgeHdr\">\n                      ");
              if (_jspx_meth_cc_text_75(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      <br/><br/>\n                    </span>\n                    <span class=\"TskPgeCnt\">\n                      ");
              if (_jspx_meth_cc_text_76(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                    </span>\n                  </p>\n                </div>\n                <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                  <tr>\n                    <td class=\"TskPgeBckgrTd\">\n                      <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                        <tr>\n                          <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                            <img alt=\"\" id=\"gif1\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                          </td>\n                          <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                            ");
              if (_jspx_meth_cc_href_17(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                          </td>\n                          <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                            <a href=\"#\" onclick=\"test(1); event.cancelBubble = true; return false;\" \n                              onmouseover=\"hoverImg(1); event.cancelBubble = true;\" \n                              onmouseout=\"outImg(1); event.cancelBubble = true;\" \n                              onfocus=\"hoverImg(1); event.cancelBubble = true;\" \n                              onblur=\"outImg(1); event.cancelBubble = true;\" id=\"i1\">\n                              <img alt=\"\" id=\"togImg1\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                              height=\"21\"  border=\"0\" />\n                            </a>\n                          </td>\n                        </tr>\n                      </table>\n                    </td>\n                  </tr>\n                </table>\n\n                <!-- View Logs -->\n                <div id=\"info17\" onclick=\"showDiv(17); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                  <div>\n                    <a href=\"#\" id=\"close17\" onclick=\"closeAll(17); event.cancelBubble = true;return false;\">\n                      <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                    </a>\n                  </div>\n                  <p>\n                    <span class=\"TskPgeHdr\">\n                      ");
              if (_jspx_meth_cc_text_78(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      <br/><br/>\n                    </span>\n                    <span class=\"TskPgeCnt\">\n                      ");
              if (_jspx_meth_cc_text_79(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                    </span>\n                  </p>\n                </div>\n                <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                  <tr>\n                    <td class=\"TskPgeBckgrTd\">\n                      <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                        <tr>\n                          <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                            <img alt=\"\" id=\"gif17\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                          </td>\n                          <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                            ");
              if (_jspx_meth_cc_href_18(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                          </td>\n                          <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                            <a href=\"#\" onclick=\"test(17); event.cancelBubble = true; return false;\" \n                              onmouseover=\"hoverImg(17); event.cancelBubble = true;\" \n                              onmouseout=\"outImg(17); event.cancelBubble = true;\" \n                              onfocus=\"hoverImg(17); event.cancelBubble = true;\" \n                              onblur=\"outImg(17); event.cancelBubble = true;\" id=\"i17\">\n                              <img alt=\"\" id=\"togImg17\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                              height=\"21\"  border=\"0\" />\n                            </a>\n                          </td>\n                        </tr>\n                      </table>\n                    </td>\n                  </tr>\n                </table>\n                  \n              </td>\n              <td></td>\n              \n              <!-- VS Independant Tasks -->\n");
              // This is the first element with id vsLinkBottom, so it is the one the closing
              // script shows or hides. The later documentation block that reuses this id keeps its
              // own inline display:block.
              out.write("              <td valign=\"top\">\n                <!-- Create VS. This tasks is shown at the bottom of the page when there is a VS. If there are \n                    no vistual servers in the selected config then this task is hidden and the one at the top \n                    is displayed to the user -->\n                <div id=\"vsLinkBottom\" style=\"display:none\">\n                  <div id=\"info18\" onclick=\"showDiv(18); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                    <div>\n                      <a href=\"#\" id=\"close18\" onclick=\"closeAll(18); event.cancelBubble = true;return false;\">\n                        <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                      </a>\n                    </div>\n                    <p>\n                      <span class=\"TskPgeHdr\">\n                        ");
              if (_jspx_meth_cc_text_81(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                        <br/><br/>\n                      </span>\n                      <span class=\"TskPgeCnt\">\n                        ");
              if (_jspx_meth_cc_text_82(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                      </span>\n                    </p>\n                  </div>\n                  <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr>\n                      <td class=\"TskPgeBckgrTd\">\n                        <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                          <tr>\n                            <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                              <img alt=\"\" id=\"gif18\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                            </td>\n                            <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                              ");
              if (_jspx_meth_cc_href_19(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                            </td>\n                            <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                              <a href=\"#\" onclick=\"test(18); event.cancelBubble = true; return false;\" \n                                onmouseover=\"hoverImg(18); event.cancelBubble = true;\" \n                                onmouseout=\"outImg(18); event.cancelBubble = true;\" \n                                onfocus=\"hoverImg(18); event.cancelBubble = true;\" \n                                onblur=\"outImg(18); event.cancelBubble = true;\" id=\"i18\">\n                                <img alt=\"\" id=\"togImg18\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                height=\"21\"  border=\"0\" />\n                              </a>\n                            </td>\n                          </tr>\n                        </table>\n                      </td>\n                    </tr>\n                  </table>\n                </div>\n              </td>\n              <td></td>\n");
              // The documentation block reuses the vsLinkBottom id, but it comes later in the
              // document. getElementById in the closing script therefore never reaches it, and its
              // inline display:block stays in effect.
              out.write("            </tr>\n            \n            <!-- Documentation Tasks Row -->\n            <tr>\n              <td>&nbsp;</td>\n              <td>\n                <!-- start documentation link -->\n                <div id=\"vsLinkBottom\" style=\"display:block\">\n                    <span class=\"TskPgeSbHdr\">\n                        ");
              if (_jspx_meth_cc_text_84(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                    </span>\n                    <div id=\"info21\" onclick=\"showDiv(21); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                        <div>\n                            <a href=\"#\" id=\"close21\" onclick=\"closeAll(21); event.cancelBubble = true;return false;\">\n                                <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                            </a>\n                        </div>\n                        <p>\n                            <span class=\"TskPgeHdr\">\n                                ");
              if (_jspx_meth_cc_text_85(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                                <br/><br/>\n                            </span>\n                            <span class=\"TskPgeCnt\">\n                                ");
              if (_jspx_meth_cc_text_86(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                            </span>\n                        </p>\n                    </div>\n                    <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                        <tr>\n                            <td class=\"TskPgeBckgrTd\">\n                                <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                                    <tr>\n                                        <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                                            <img alt=\"\" id=\"gif21\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                                        </td>\n                                        <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                                            ");
              if (_jspx_meth_cc_href_20(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                                        </td>\n                                        <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                                            <a href=\"#\" onclick=\"test(21); event.cancelBubble = true; return false;\" \n                                               onmouseover=\"hoverImg(21); event.cancelBubble = true;\" \n                                               onmouseout=\"outImg(21); event.cancelBubble = true;\" \n                                               onfocus=\"hoverImg(21); event.cancelBubble = true;\" \n                                               onblur=\"outImg(21); event.cancelBubble = true;\" id=\"i21\">\n                                                <img alt=\"\" id=\"togImg21\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                                     height=\"21\"  border=\"0\" />\n                                            </a>\n                                        </td>\n                                    </tr>\n");
              out.write("                                </table>\n                            </td>\n                        </tr>\n                    </table>\n                </div>\n              </td>\n              <td>&nbsp;</td>\n\n              <td>\n                  <!-- start sun connection registration link -->\n                <span class=\"TskPgeSbHdr\">\n                    ");
              // The registration header text goes above its own task panel, number 24.
              if (_jspx_meth_cc_text_88(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                </span>\n                <div id=\"info24\" onclick=\"showDiv(24); event.cancelBubble = true;\" class=\"TskPgeInfPnl\" title=\"");
              out.print( Util.getMessage("help.Close", null, request.getLocale()) );
              out.write("\">\n                    <div>\n                        <a href=\"#\" id=\"close24\" onclick=\"closeAll(24); event.cancelBubble = true;return false;\">\n                            <img alt=\"\" src=\"../images/tasks-page/close.gif\" border=\"0\" />\n                        </a>\n                    </div>\n                    <p>\n                        <span class=\"TskPgeHdr\">\n                            ");
              if (_jspx_meth_cc_text_89(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                            <br/><br/>\n                        </span>\n                        <span class=\"TskPgeCnt\">\n                            ");
              if (_jspx_meth_cc_text_90(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                        </span>\n                    </p>\n                </div>\n                <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                    <tr>\n                        <td class=\"TskPgeBckgrTd\">\n                            <table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n                                <tr>\n                                    <td width=\"2%\" valign=\"bottom\" class=\"TskPgeTskLftTd\">\n                                        <img alt=\"\" id=\"gif24\" src=\"../images/tasks-page/spacer.gif\" width=\"12\" height=\"8\" />\n                                    </td>\n                                    <td width=\"100%\" class=\"TskPgeTskCntrTd\">\n                                        ");
              // The registration link is followed by a hidden button in the same cell.
              if (_jspx_meth_cc_href_21(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                                          <div style=\"display:none\">\n                                            ");
              // As with the hidden button in the web application panel, this one is rendered into
              // the form inside a display:none div and stays invisible.
              if (_jspx_meth_cc_button_6(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                                          </div>\n                                    </td>\n                                    <td width=\"3%\" align=\"right\" valign=\"top\" class=\"TskPgeTskRghtTd\" >\n                                        <a href=\"#\" onclick=\"test(24); event.cancelBubble = true; return false;\" \n                                           onmouseover=\"hoverImg(24); event.cancelBubble = true;\" \n                                           onmouseout=\"outImg(24); event.cancelBubble = true;\" \n                                           onfocus=\"hoverImg(24); event.cancelBubble = true;\" \n                                           onblur=\"outImg(24); event.cancelBubble = true;\" id=\"i24\">\n                                            <img alt=\"\" id=\"togImg24\" src=\"../images/tasks-page/rightToggle.gif\" width=\"29\" \n                                                 height=\"21\"  border=\"0\" />\n                                        </a>\n                                    </td>\n                                </tr>\n");
              // The closing script switches emptyRow between block and none by its id. Renaming
              // the id here without renaming it in the script would leave the row always shown.
              out.write("                            </table>\n                        </td>\n                    </tr>\n                </table>\n              </td>\n              <td>&nbsp;</td>\n            </tr>\n\n            <tr id=\"emptyRow\">\n              <td colspan=\"5\">");
              // This spacer fills the single cell of the row with id emptyRow, which the closing
              // script shows when there are no configurations.
              if (_jspx_meth_cc_spacer_2(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n            </tr>\n            \n            <tr class=\"TskPgeBtmTr\">\n                <td></td>\n                <td id=\"newsborder\" align=\"left\" nowrap style=\"padding:10px 0px 0px 0px;\" valign=\"middle\">\n                    ");
              // This link goes in the bottom row's cell with id newsborder, before the last spacer
              // row.
              if (_jspx_meth_cc_href_22(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                </td>\n                <td colspan=\"3\"></td>\n            </tr>\n            \n            ");
              // This helper's output is placed directly between table rows, not inside a cell.
              if (_jspx_meth_cc_text_93(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n                \n            <tr class=\"TskPgeBtmTr\">\n                <td colspan=\"5\">&nbsp;</td>\n            </tr>\n          </table>\n        </div>\n        <div style=\"display:none\">\n          ");
              // The property sheet is rendered inside a display:none div, so its fields belong to
              // the form without being visible.
              if (_jspx_meth_cc_propertysheet_0(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              out.write("\n        </div>\n        <!-- end of tasks page -->\n        \n        ");
              // This is the last helper inside the form body. The closing script follows it, so
              // any elements it outputs also exist by the time that script runs.
              if (_jspx_meth_jato_content_0(_jspx_th_cc_form_0, _jspx_page_context))
                return;
              // This script reads style.display from the first element with id vsSpecificItems and
              // the first with id configSpecificItems. getElementById returns the first match in
              // document order, and those are the selector-row divs whose display values come from
              // _jspx_meth_cc_text_17 and _jspx_meth_cc_text_13. If the config display is 'none',
              // every VS link, the VS header name and nothing else is hidden, and emptyRow is
              // shown. If the config display is 'block' and the VS display is 'none', the top
              // create-VS link shows. Any other pair shows the bottom link. The script sits at the
              // end of the form body so that every element it looks up already exists when it
              // runs.
              out.write("\n        \n        <script type=\"text/javascript\">\n          var vsItems = document.getElementById('vsSpecificItems').style.display;\n          var configItems = document.getElementById('configSpecificItems').style.display;\n            \n          if(configItems=='none')\n          {\n          // There are no configurations\n          document.getElementById('vsLinkTop').style.display = 'none';\n          document.getElementById('vsLinkBottom').style.display = 'none';\n          document.getElementById('vsPageHeaderName').style.display = 'none';\n          document.getElementById('emptyRow').style.display = 'block';\n          }\n          else if(configItems=='block' && vsItems == 'none')\n          {\n          // The selected config has no virtual servers\n          document.getElementById('vsLinkTop').style.display = 'block';\n          document.getElementById('vsLinkBottom').style.display = 'none';\n          document.getElementById('emptyRow').style.display = 'none';\n          }\n          else\n          {\n          document.getElementById('vsLinkTop').style.display = 'none';\n");
              out.write("          document.getElementById('vsLinkBottom').style.display = 'block';\n          document.getElementById('emptyRow').style.display = 'none';\n          }\n        </script>\n      ");
              // The form body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN.
              // Each pass repeats every helper call and all the static HTML.
              int evalDoAfterBody = _jspx_th_cc_form_0.doAfterBody();
              // Any result other than EVAL_BODY_AGAIN ends the body loop, and the buffered body is
              // then popped.
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // popBody has to mirror the pushBody condition above exactly. Skipping it would leave
            // out pointing at the form's body buffer, and the closing body and html tags would
            // never reach the response.
            if (_jspx_eval_cc_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          // If the form tag returns SKIP_PAGE, its handler still goes back to the pool. The method
          // then returns without writing the closing body and html tags or calling any end-of-tag
          // logic on the enclosing view bean tag.
          if (_jspx_th_cc_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            // The handler returns to the pool before the early return, so a SKIP_PAGE result does
            // not keep it out of the pool.
            _jspx_tagPool_cc_form_name_method_defaultCommandChild.reuse(_jspx_th_cc_form_0);
            return;
          }
          // After reuse the handler belongs to the pool again and must not be touched, since a
          // later request may be holding it.
          _jspx_tagPool_cc_form_name_method_defaultCommandChild.reuse(_jspx_th_cc_form_0);
          // These closing tags are written only after the form tag has ended normally. A SKIP_PAGE
          // from the form tag leaves them out.
          out.write("\n    </body>\n  </html>\n");
          // The view bean tag decides after each pass whether its body runs again. The scripting
          // variables are read again right away because the tag may have replaced the scoped
          // attributes during doAfterBody.
          int evalDoAfterBody = _jspx_th_jato_useViewBean_0.doAfterBody();
          // findAttribute searches the page, request, session and application scopes in that order
          // and yields null when no scope has the name. An attribute of another type causes a
          // ClassCastException here.
          currentContainerView = (ContainerView) _jspx_page_context.findAttribute("currentContainerView");
          currentTiledView = (TiledView) _jspx_page_context.findAttribute("currentTiledView");
          currentTreeView = (TreeView) _jspx_page_context.findAttribute("currentTreeView");
          viewBean = (ViewBean) _jspx_page_context.findAttribute("viewBean");
          // A result other than EVAL_BODY_AGAIN ends the loop, and doEndTag follows.
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // doEndTag runs even when doStartTag returned SKIP_BODY, so the view bean tag always gets
      // its end call. SKIP_PAGE returns the handler to the pool and stops, leaving out the
      // trailing newline.
      if (_jspx_th_jato_useViewBean_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        // The handler is returned before returning early, just as on the normal path below.
        _jspx_tagPool_jato_useViewBean_type_className.reuse(_jspx_th_jato_useViewBean_0);
        return;
      }
      // The handler is given back only after doEndTag. A handler that is still active must not be
      // reused by another request.
      _jspx_tagPool_jato_useViewBean_type_className.reuse(_jspx_th_jato_useViewBean_0);
      // The trailing newline is written only when the view bean tag did not return SKIP_PAGE.
      out.write('\n');
    } catch (Throwable t) {
      // A SkipPageException means a tag or forward has already finished the response on purpose,
      // so it is swallowed here: no buffer clearing and no error handling. Only the finally block
      // still runs.
      if (!(t instanceof SkipPageException)){
        // At the moment of failure, out may still point at a BodyContent pushed for the form tag.
        // Resetting it to the page writer makes the buffer clearing below act on the real response
        // output, not on a nested body buffer that is about to be dropped.
        out = _jspx_out;
        // The buffer is cleared only when the writer is buffered (8192 bytes here), so partial
        // HTML is not sent ahead of the error handling. clearBuffer does not throw when earlier
        // output was already flushed. Any bytes that auto-flush pushed out before the failure have
        // still reached the client, though.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // With no error page given to getPageContext, handlePageException has none of this page's
        // own to forward to. If getPageContext itself failed, there is no page context at all, and
        // the Throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // This runs on every path out of the try: normal completion, every early return after a
      // helper or doEndTag asks to stop, and every exception. The page context is therefore always
      // handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

}
