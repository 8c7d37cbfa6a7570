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
import com.sun.web.ui.taglib.html.CCButtonTag;
import com.sun.web.ui.taglib.html.CCStaticTextFieldTag;
import com.sun.web.ui.taglib.i18n.CCBundleTag;
import com.sun.web.ui.taglib.masthead.CCPrimaryMastheadTag;
import com.sun.web.ui.taglib.style.CCStylesheetTag;
import com.sun.web.ui.taglib.tabs.CCTabsTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;
import com.sun.web.ui.taglib.help.CCHelpWindowTag;
import com.sun.web.ui.taglib.html.CCDropDownMenuTag;
import com.sun.web.ui.taglib.html.CCHrefTag;
import javax.servlet.jsp.tagext.BodyTag;

/**
 * Servlet for the serverTasksGeneral page. Each instance keeps its own tag handler pools, which
 * are created in _jspInit and released in _jspDestroy.
 */
public final class serverTasksGeneral_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    public String getServletInfo() {
        // Returns the page name, which serves as the servlet's description.
        return "serverTasksGeneral";
    }

    /**
     * The default factory is looked up once, when the class loads, and is shared by all instances.
     */
    private static final javax.servlet.jsp.JspFactory _jspxFactory =
            javax.servlet.jsp.JspFactory.getDefaultFactory();

    /**
     * This class never assigns this field, so it stays null and getDependants reports no dependent
     * files.
     */
    private static java.util.Vector _jspx_dependants;

    /**
     * Each field pools handlers for one tag used with one exact attribute set. A pooled handler is
     * only reused where the same attributes are set, so cc_text, cc_button and cc_href each need
     * several pools. Using a tag with a new attribute combination needs a new field, plus a line
     * in both _jspInit and _jspDestroy.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_jato_useViewBean_type_className;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_stylesheet_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_i18nbundle_id_baseName_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_form_name_method_defaultCommandChild;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_tabs_name_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_button_target_onClick_name_defaultValue_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_button_onClick_name_defaultValue_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_helpwindow_windowTitle_status_pageTitle_mastheadTitle_mastheadAlt_helpType_helpTooltip_helpFileName_bundleID_appName;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_text_name_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_dropdownmenu_title_name_extraHtml_commandChild_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_spacer_width_name_height_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_href_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_button_target_onClick_name_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_href_submitFormData_name_extraHtml;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_image_name_elementId_bundleID_border_align_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_propertysheet_name_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_jato_content_name;

    private org.apache.jasper.runtime.ResourceInjector _jspx_resourceInjector;

    public Object getDependants() {
        return _jspx_dependants;
    }

    /**
     * Creates one pool per field from this servlet's config. Every pool created here must also be
     * released in _jspDestroy. A pool added here but not released there keeps its handlers until
     * the servlet is discarded.
     */
    public void _jspInit() {
        _jspx_tagPool_jato_useViewBean_type_className = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_stylesheet_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_i18nbundle_id_baseName_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_form_name_method_defaultCommandChild = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_tabs_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_button_target_onClick_name_defaultValue_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_button_onClick_name_defaultValue_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_helpwindow_windowTitle_status_pageTitle_mastheadTitle_mastheadAlt_helpType_helpTooltip_helpFileName_bundleID_appName = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_text_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_dropdownmenu_title_name_extraHtml_commandChild_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_spacer_width_name_height_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_href_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_button_target_onClick_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_href_submitFormData_name_extraHtml = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_image_name_elementId_bundleID_border_align_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_propertysheet_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_jato_content_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases every pool that _jspInit created. This depends on _jspInit having run first,
     * because an unset field would throw a NullPointerException here. The release order has no
     * effect, but each pool should be released exactly once.
     */
    public void _jspDestroy() {
        _jspx_tagPool_jato_useViewBean_type_className.release();
        _jspx_tagPool_cc_stylesheet_nobody.release();
        _jspx_tagPool_cc_i18nbundle_id_baseName_nobody.release();
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.release();
        _jspx_tagPool_cc_form_name_method_defaultCommandChild.release();
        _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.release();
        _jspx_tagPool_cc_tabs_name_bundleID_nobody.release();
        _jspx_tagPool_cc_button_target_onClick_name_defaultValue_bundleID_nobody.release();
        _jspx_tagPool_cc_button_onClick_name_defaultValue_bundleID_nobody.release();
        _jspx_tagPool_cc_helpwindow_windowTitle_status_pageTitle_mastheadTitle_mastheadAlt_helpType_helpTooltip_helpFileName_bundleID_appName.release();
        _jspx_tagPool_cc_text_name_bundleID_nobody.release();
        _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody.release();
        _jspx_tagPool_cc_dropdownmenu_title_name_extraHtml_commandChild_bundleID_nobody.release();
        _jspx_tagPool_cc_spacer_width_name_height_nobody.release();
        _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID.release();
        _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.release();
        _jspx_tagPool_cc_href_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml.release();
        _jspx_tagPool_cc_button_target_onClick_name_bundleID_nobody.release();
        _jspx_tagPool_cc_href_submitFormData_name_extraHtml.release();
        _jspx_tagPool_cc_image_name_elementId_bundleID_border_align_nobody.release();
        _jspx_tagPool_cc_propertysheet_name_bundleID_nobody.release();
        _jspx_tagPool_jato_content_name.release();
    }

    /**
     * This servlet renders the general server tasks page. Config-level tasks are on the left,
     * virtual-server tasks on the right, and below them come independent tasks, documentation, a
     * registration reminder popup and a hidden property sheet. All of it sits inside a JATO view bean
     * tag and a cc:form tag.
     */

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
          out.write("\n      </title>\n      <script src=\"/admingui/com_sun_web_ui/js/browserVersion.js\" type=\"text/javascript\">\n      </script>\n        \n      <link id=\"styleSheet\" href=\"../css/css_master.css\" type=\"text/css\" rel=\"stylesheet\" />\n      <script type=\"text/javascript\">\n        if(is_ie5up)\n        {\n            document.write(\"<link id='stylesheet2' href='../css/css_ie55up.css' type='text/css' rel='stylesheet'>\");\n        }\n        var curtheme = \"suntheme\"\n        \n        function toggle() {\n             if(document.getElementById(\"newsframe\")) {\n                 if(!is_ie) {\n                     document.getElementById(\"newsframe\").scrolling = \"auto\";\n                 }\n             }\n        }\n      </script>\n      <script type=\"text/javascript\" src=\"../js/wsadmin.js\"></script>\n      <script type=\"text/javascript\" src=\"../js/tasksPage.js\"></script>\n      <style type=\"text/css\">\n          tr.TskPgeBtmTr {height:10px;}\n      </style>\n    </head>\n\n    <body onresize=\"hideAllMenus();\" id=\"TskPge\" onload=\"toggle();\">\n      ");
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

    // Helper methods of the generated page class that build the page's tag
    // elements: stylesheet, bundle, static text, masthead, tabs and buttons.
    // Each helper obtains a tag from its pool, configures it and runs it.

    /**
     * Returns true only when doEndTag answers Tag.SKIP_PAGE, and the caller must then stop writing
     * the rest of the page. Every helper below follows this same contract and the same steps: take
     * a handler from a pool, set context and parent, set attributes, run start and end, then
     * reuse.
     */
    private boolean _jspx_meth_cc_stylesheet_0(JspTag _jspx_th_jato_useViewBean_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:stylesheet
        CCStylesheetTag _jspx_th_cc_stylesheet_0 = (CCStylesheetTag) _jspx_tagPool_cc_stylesheet_nobody.get(CCStylesheetTag.class);
        // The page context and parent are set before any attribute and before doStartTag, as the
        // JSP tag lifecycle requires. The cast to Tag throws ClassCastException if the parent
        // passed in is a JspTag that does not implement Tag.
        _jspx_th_cc_stylesheet_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_stylesheet_0.setParent((Tag) _jspx_th_jato_useViewBean_0);

        // The start result is not read. The tags come from "nobody" pools, so no body is evaluated
        // between start and end.
        int _jspx_eval_cc_stylesheet_0 = _jspx_th_cc_stylesheet_0.doStartTag();
        // The handler is handed back with reuse on both branches before returning, and it is not
        // touched after that. If doStartTag or doEndTag throws, the method exits without reaching
        // reuse.
        if (_jspx_th_cc_stylesheet_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_stylesheet_nobody.reuse(_jspx_th_cc_stylesheet_0);
            return true;
        }
        _jspx_tagPool_cc_stylesheet_nobody.reuse(_jspx_th_cc_stylesheet_0);
        return false;
    }

    /**
     * Registers the bundle under the id "testBundle". The text, masthead, tabs and button tags
     * name that id in setBundleID, so this tag has to run before them in the page. Renaming the id
     * means changing every one of those calls.
     */
    private boolean _jspx_meth_cc_i18nbundle_0(JspTag _jspx_th_jato_useViewBean_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:i18nbundle
        CCBundleTag _jspx_th_cc_i18nbundle_0 = (CCBundleTag) _jspx_tagPool_cc_i18nbundle_id_baseName_nobody.get(CCBundleTag.class);
        _jspx_th_cc_i18nbundle_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_i18nbundle_0.setParent((Tag) _jspx_th_jato_useViewBean_0);

        // A fully qualified resource bundle base name, so a later package rename must be reflected
        // in this string.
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
     * The parent here is the view bean tag, unlike cc_text_1 to cc_text_7, whose parent is the
     * form tag. Moving this call under the form changes the parent chain the tag sees.
     */
    private boolean _jspx_meth_cc_text_0(JspTag _jspx_th_jato_useViewBean_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_0 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_0.setParent((Tag) _jspx_th_jato_useViewBean_0);

        // All eight text helpers pass the same name "text" and differ only in their default value.
        _jspx_th_cc_text_0.setName("text");

        _jspx_th_cc_text_0.setBundleID("testBundle");

        // The value has the form of a key in the bundle registered as "testBundle", not literal
        // display text.
        _jspx_th_cc_text_0.setDefaultValue("common.prodShortName");

        int _jspx_eval_cc_text_0 = _jspx_th_cc_text_0.doStartTag();
        if (_jspx_th_cc_text_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_0);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_0);
        return false;
    }

    /**
     * Both the masthead and the tabs take the form tag as parent and read their labels from
     * "testBundle".
     */
    private boolean _jspx_meth_cc_primarymasthead_0(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:primarymasthead
        CCPrimaryMastheadTag _jspx_th_cc_primarymasthead_0 = (CCPrimaryMastheadTag) _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.get(CCPrimaryMastheadTag.class);
        _jspx_th_cc_primarymasthead_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_primarymasthead_0.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_primarymasthead_0.setName("primaryMasthead");

        _jspx_th_cc_primarymasthead_0.setBundleID("testBundle");

        int _jspx_eval_cc_primarymasthead_0 = _jspx_th_cc_primarymasthead_0.doStartTag();
        if (_jspx_th_cc_primarymasthead_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.reuse(_jspx_th_cc_primarymasthead_0);
            return true;
        }
        _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.reuse(_jspx_th_cc_primarymasthead_0);
        return false;
    }

    private boolean _jspx_meth_cc_tabs_0(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:tabs
        CCTabsTag _jspx_th_cc_tabs_0 = (CCTabsTag) _jspx_tagPool_cc_tabs_name_bundleID_nobody.get(CCTabsTag.class);
        _jspx_th_cc_tabs_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_tabs_0.setParent((Tag) _jspx_th_cc_form_0);

        // The tab set is selected by this name, so it has to match the name used wherever the tabs
        // are defined.
        _jspx_th_cc_tabs_0.setName("GeneralWebserverTabs");

        _jspx_th_cc_tabs_0.setBundleID("testBundle");

        int _jspx_eval_cc_tabs_0 = _jspx_th_cc_tabs_0.doStartTag();
        if (_jspx_th_cc_tabs_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_tabs_name_bundleID_nobody.reuse(_jspx_th_cc_tabs_0);
            return true;
        }
        _jspx_tagPool_cc_tabs_name_bundleID_nobody.reuse(_jspx_th_cc_tabs_0);
        return false;
    }

    /**
     * From here to cc_text_7 the steps repeat cc_text_0 with the form as parent. Only the bundle
     * key in setDefaultValue changes: a title, a "why register" line and five incentive lines, in
     * that order.
     */
    private boolean _jspx_meth_cc_text_1(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_1 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_1.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_1.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_1.setName("text");

        _jspx_th_cc_text_1.setBundleID("testBundle");

        _jspx_th_cc_text_1.setDefaultValue("tasks.prodReg.reminder.title");

        int _jspx_eval_cc_text_1 = _jspx_th_cc_text_1.doStartTag();
        if (_jspx_th_cc_text_1.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_1);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_1);
        return false;
    }

    private boolean _jspx_meth_cc_text_2(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_2 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_2.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_2.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_2.setName("text");

        _jspx_th_cc_text_2.setBundleID("testBundle");

        _jspx_th_cc_text_2.setDefaultValue("tasks.prodReg.reminder.whyRegister");

        int _jspx_eval_cc_text_2 = _jspx_th_cc_text_2.doStartTag();
        if (_jspx_th_cc_text_2.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_2);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_2);
        return false;
    }

    private boolean _jspx_meth_cc_text_3(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_3 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_3.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_3.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_3.setName("text");

        _jspx_th_cc_text_3.setBundleID("testBundle");

        _jspx_th_cc_text_3.setDefaultValue("tasks.prodReg.incentives1");

        int _jspx_eval_cc_text_3 = _jspx_th_cc_text_3.doStartTag();
        if (_jspx_th_cc_text_3.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_3);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_3);
        return false;
    }

    private boolean _jspx_meth_cc_text_4(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_4 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_4.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_4.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_4.setName("text");

        _jspx_th_cc_text_4.setBundleID("testBundle");

        _jspx_th_cc_text_4.setDefaultValue("tasks.prodReg.incentives2");

        int _jspx_eval_cc_text_4 = _jspx_th_cc_text_4.doStartTag();
        if (_jspx_th_cc_text_4.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_4);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_4);
        return false;
    }

    private boolean _jspx_meth_cc_text_5(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_5 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_5.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_5.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_5.setName("text");

        _jspx_th_cc_text_5.setBundleID("testBundle");

        _jspx_th_cc_text_5.setDefaultValue("tasks.prodReg.incentives3");

        int _jspx_eval_cc_text_5 = _jspx_th_cc_text_5.doStartTag();
        if (_jspx_th_cc_text_5.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_5);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_5);
        return false;
    }

    private boolean _jspx_meth_cc_text_6(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_6 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_6.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_6.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_6.setName("text");

        _jspx_th_cc_text_6.setBundleID("testBundle");

        _jspx_th_cc_text_6.setDefaultValue("tasks.prodReg.incentives4");

        int _jspx_eval_cc_text_6 = _jspx_th_cc_text_6.doStartTag();
        if (_jspx_th_cc_text_6.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_6);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_6);
        return false;
    }

    private boolean _jspx_meth_cc_text_7(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_7 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_7.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_7.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_7.setName("text");

        _jspx_th_cc_text_7.setBundleID("testBundle");

        _jspx_th_cc_text_7.setDefaultValue("tasks.prodReg.incentives5");

        int _jspx_eval_cc_text_7 = _jspx_th_cc_text_7.doStartTag();
        if (_jspx_th_cc_text_7.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_7);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_7);
        return false;
    }

    /**
     * The register button hides the element with id 'form:popup' and then opens the registration
     * page. The trailing "return false" in an onclick handler cancels the button's default click
     * action.
     */
    private boolean _jspx_meth_cc_button_0(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:button
        CCButtonTag _jspx_th_cc_button_0 = (CCButtonTag) _jspx_tagPool_cc_button_target_onClick_name_defaultValue_bundleID_nobody.get(CCButtonTag.class);
        _jspx_th_cc_button_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_button_0.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_button_0.setName("registerButton");

        _jspx_th_cc_button_0.setBundleID("testBundle");

        _jspx_th_cc_button_0.setTarget("childPopupWindow");

        // The string carries an embedded "\n". Both JavaScript statements end in semicolons, so
        // the line break does not change how the handler parses.
        _jspx_th_cc_button_0.setOnClick("javascript: document.getElementById('form:popup').style.visibility='hidden'; \n" +
"                                openWindow('/admingui/admingui/registrationPage?fromTaskPage=true',650,650); return false;");

        _jspx_th_cc_button_0.setDefaultValue("tasks.prodReg.reminder.registerButton");

        int _jspx_eval_cc_button_0 = _jspx_th_cc_button_0.doStartTag();
        if (_jspx_th_cc_button_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_button_target_onClick_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_button_0);
            return true;
        }
        _jspx_tagPool_cc_button_target_onClick_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_button_0);
        return false;
    }

    /**
     * Same attribute set as registerButton, including target "childPopupWindow". Only the name,
     * the onClick text and the bundle key differ.
     */
    private boolean _jspx_meth_cc_button_1(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:button
        CCButtonTag _jspx_th_cc_button_1 = (CCButtonTag) _jspx_tagPool_cc_button_target_onClick_name_defaultValue_bundleID_nobody.get(CCButtonTag.class);
        _jspx_th_cc_button_1.setPageContext(_jspx_page_context);
        _jspx_th_cc_button_1.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_button_1.setName("laterButton");

        _jspx_th_cc_button_1.setBundleID("testBundle");

        _jspx_th_cc_button_1.setTarget("childPopupWindow");

        // This handler only hides 'form:popup' and has no "return false", so the button's default
        // click action still goes ahead. The never and cancel buttons use the same handler text.
        _jspx_th_cc_button_1.setOnClick("javascript: document.getElementById('form:popup').style.visibility='hidden';");

        _jspx_th_cc_button_1.setDefaultValue("tasks.prodReg.reminder.laterButton");

        int _jspx_eval_cc_button_1 = _jspx_th_cc_button_1.doStartTag();
        if (_jspx_th_cc_button_1.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_button_target_onClick_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_button_1);
            return true;
        }
        _jspx_tagPool_cc_button_target_onClick_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_button_1);
        return false;
    }

    /**
     * Unlike the register and later buttons, this one sets no target, which is why it draws from
     * the pool without target in its name.
     */
    private boolean _jspx_meth_cc_button_2(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:button
        CCButtonTag _jspx_th_cc_button_2 = (CCButtonTag) _jspx_tagPool_cc_button_onClick_name_defaultValue_bundleID_nobody.get(CCButtonTag.class);
        _jspx_th_cc_button_2.setPageContext(_jspx_page_context);
        _jspx_th_cc_button_2.setParent((Tag) _jspx_th_cc_form_0);

        // The button names "registerButton", "laterButton", "neverButton" and "cancelButton" are
        // unique on this page. Anything that looks a button up by name depends on these exact
        // strings.
        _jspx_th_cc_button_2.setName("neverButton");

        _jspx_th_cc_button_2.setBundleID("testBundle");

        _jspx_th_cc_button_2.setOnClick("javascript: document.getElementById('form:popup').style.visibility='hidden';");

        _jspx_th_cc_button_2.setDefaultValue("tasks.prodReg.reminder.neverButton");

        int _jspx_eval_cc_button_2 = _jspx_th_cc_button_2.doStartTag();
        if (_jspx_th_cc_button_2.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_button_onClick_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_button_2);
            return true;
        }
        _jspx_tagPool_cc_button_onClick_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_button_2);
        return false;
    }

    /**
     * Identical to neverButton except for its name and bundle key. Both hide the popup element and
     * set no target.
     */
    private boolean _jspx_meth_cc_button_3(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:button
        CCButtonTag _jspx_th_cc_button_3 = (CCButtonTag) _jspx_tagPool_cc_button_onClick_name_defaultValue_bundleID_nobody.get(CCButtonTag.class);
        _jspx_th_cc_button_3.setPageContext(_jspx_page_context);
        _jspx_th_cc_button_3.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_button_3.setName("cancelButton");

        _jspx_th_cc_button_3.setBundleID("testBundle");

        _jspx_th_cc_button_3.setOnClick("javascript: document.getElementById('form:popup').style.visibility='hidden';");

        _jspx_th_cc_button_3.setDefaultValue("tasks.prodReg.reminder.cancelButton");

        int _jspx_eval_cc_button_3 = _jspx_th_cc_button_3.doStartTag();
        if (_jspx_th_cc_button_3.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_button_onClick_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_button_3);
            return true;
        }
        _jspx_tagPool_cc_button_onClick_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_button_3);
        return false;
    }

    /**
     * Renders the general server tasks page as a set of tag calls. Each helper returns true when a
     * tag's end asks to skip the rest of the page, and every caller must stop writing output when it
     * gets true.
     */

    /**
     * Writes the text for the common tasks label inside the form. Like every helper here, it
     * returns the handler to its pool on both exit paths before returning.
     */
    private boolean _jspx_meth_cc_text_8(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_8 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);

        // The page context and parent must be set before any attribute or doStartTag. The parent
        // lets the tag find its enclosing form.
        _jspx_th_cc_text_8.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_8.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_8.setName("text");

        _jspx_th_cc_text_8.setDefaultValue("common.tasks.label");

        _jspx_th_cc_text_8.setBundleID("testBundle");

        _jspx_th_cc_text_8.doStartTag();
        // SKIP_PAGE is passed up as true so the page stops. In either case the handler goes back
        // to the pool first.
        if (_jspx_th_cc_text_8.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_8);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_8);
        return false;
    }

    private boolean _jspx_meth_cc_text_9(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_9 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_9.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_9.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_9.setName("text");

        _jspx_th_cc_text_9.setDefaultValue("common.tasks.obj-hierarchy.help.text");

        _jspx_th_cc_text_9.setBundleID("testBundle");

        _jspx_th_cc_text_9.doStartTag();
        if (_jspx_th_cc_text_9.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_9);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_9);
        return false;
    }

    /**
     * The help window is the only tag here with a body. The body holds one nested text tag, so it
     * follows the full body protocol rather than the start-then-end pattern of the other helpers.
     */
    private boolean _jspx_meth_cc_helpwindow_0(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        //  cc:helpwindow
        CCHelpWindowTag _jspx_th_cc_helpwindow_0 = (CCHelpWindowTag) _jspx_tagPool_cc_helpwindow_windowTitle_status_pageTitle_mastheadTitle_mastheadAlt_helpType_helpTooltip_helpFileName_bundleID_appName.get(CCHelpWindowTag.class);

        _jspx_th_cc_helpwindow_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_helpwindow_0.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_helpwindow_0.setAppName("admingui");

        _jspx_th_cc_helpwindow_0.setHelpType("help2");

        _jspx_th_cc_helpwindow_0.setBundleID("testBundle");

        _jspx_th_cc_helpwindow_0.setHelpFileName("gbomu.html");

        _jspx_th_cc_helpwindow_0.setHelpTooltip("common.tasks.obj-hierarchy.help.tooltip");

        // The masthead values are resource keys resolved through the bundle given at line 92, not
        // literal text.
        _jspx_th_cc_helpwindow_0.setMastheadTitle("secondary.masthead.src");

        _jspx_th_cc_helpwindow_0.setMastheadAlt("secondary.masthead.altText");

        // Status reuses the tooltip key, and the window title at line 104 reuses the masthead alt
        // key. Changing either key changes both places.
        _jspx_th_cc_helpwindow_0.setStatus("common.tasks.obj-hierarchy.help.tooltip");

        _jspx_th_cc_helpwindow_0.setWindowTitle("secondary.masthead.altText");

        _jspx_th_cc_helpwindow_0.setPageTitle("masthead.helpLink.pageTitle");

        int _jspx_eval_cc_helpwindow_0 = _jspx_th_cc_helpwindow_0.doStartTag();
        // SKIP_BODY leaves out the body altogether. EVAL_BODY_INCLUDE writes it straight to the
        // current writer. Any other value buffers it.
        if (_jspx_eval_cc_helpwindow_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_cc_helpwindow_0 != Tag.EVAL_BODY_INCLUDE) {
              // From here on, body text goes into the pushed buffer, not the page writer, so the
              // tag can process it in doAfterBody or doEndTag.
              out = _jspx_page_context.pushBody();
              _jspx_th_cc_helpwindow_0.setBodyContent((BodyContent) out);
              _jspx_th_cc_helpwindow_0.doInitBody();
            }
            do {
              out.write("\n                  ");
              // If the nested text tag asks to skip the page, this returns at once and writes
              // nothing more.
              if (_jspx_meth_cc_text_10(_jspx_th_cc_helpwindow_0, _jspx_page_context))
                return true;
              out.write("\n                ");
              int evalDoAfterBody = _jspx_th_cc_helpwindow_0.doAfterBody();
              // Only EVAL_BODY_AGAIN repeats the body. Each pass writes the nested text and
              // whitespace again.
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // Pops only when line 111 pushed, which restores the enclosing writer before doEndTag
            // runs.
            if (_jspx_eval_cc_helpwindow_0 != Tag.EVAL_BODY_INCLUDE)
              _jspx_page_context.popBody();
        }

        if (_jspx_th_cc_helpwindow_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_helpwindow_windowTitle_status_pageTitle_mastheadTitle_mastheadAlt_helpType_helpTooltip_helpFileName_bundleID_appName.reuse(_jspx_th_cc_helpwindow_0);
            return true;
        }
        _jspx_tagPool_cc_helpwindow_windowTitle_status_pageTitle_mastheadTitle_mastheadAlt_helpType_helpTooltip_helpFileName_bundleID_appName.reuse(_jspx_th_cc_helpwindow_0);
        return false;
    }

    /**
     * Writes the clickable help text. Its parent is the help window, not the form, so that tag is
     * the one it finds as its ancestor.
     */
    private boolean _jspx_meth_cc_text_10(JspTag _jspx_th_cc_helpwindow_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_10 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_10.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_10.setParent((Tag) _jspx_th_cc_helpwindow_0);

        _jspx_th_cc_text_10.setName("text");

        _jspx_th_cc_text_10.setDefaultValue("common.tasks.obj-hierarchy.help.clickText");

        _jspx_th_cc_text_10.setBundleID("testBundle");

        _jspx_th_cc_text_10.doStartTag();
        if (_jspx_th_cc_text_10.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_10);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_10);
        return false;
    }

    /**
     * Configuration tasks label. Lines 175 and 177 set the bundle before the default value. The
     * order of these setters has no effect, because nothing is rendered before doStartTag.
     */
    private boolean _jspx_meth_cc_text_11(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_11 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_11.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_11.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_11.setName("text");

        _jspx_th_cc_text_11.setBundleID("testBundle");

        _jspx_th_cc_text_11.setDefaultValue("tasks.configuration-tasks.label");

        _jspx_th_cc_text_11.doStartTag();
        if (_jspx_th_cc_text_11.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_11);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_11);
        return false;
    }

    private boolean _jspx_meth_cc_text_12(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_12 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_12.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_12.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_12.setName("text");

        _jspx_th_cc_text_12.setBundleID("testBundle");

        _jspx_th_cc_text_12.setDefaultValue("tasks.vs-tasks.label");

        _jspx_th_cc_text_12.doStartTag();
        if (_jspx_th_cc_text_12.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_12);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_12);
        return false;
    }

    /**
     * Sets only a name and a bundle, so it takes its handler from the pool that never sets a
     * default value. What it renders is left to the tag and the name showConfigSpecificItems.
     */
    private boolean _jspx_meth_cc_text_13(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_13 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_13.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_13.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_13.setName("showConfigSpecificItems");

        _jspx_th_cc_text_13.setBundleID("testBundle");

        _jspx_th_cc_text_13.doStartTag();
        if (_jspx_th_cc_text_13.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_bundleID_nobody.reuse(_jspx_th_cc_text_13);
            return true;
        }
        _jspx_tagPool_cc_text_name_bundleID_nobody.reuse(_jspx_th_cc_text_13);
        return false;
    }

    /**
     * Renders the same key as _jspx_meth_cc_text_16. The label appears twice in the page.
     */
    private boolean _jspx_meth_cc_text_14(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_14 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_14.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_14.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_14.setName("text");

        _jspx_th_cc_text_14.setBundleID("testBundle");

        _jspx_th_cc_text_14.setDefaultValue("common.select-configuration.label");

        _jspx_th_cc_text_14.doStartTag();
        if (_jspx_th_cc_text_14.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_14);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_14);
        return false;
    }

    /**
     * Unlike the plain label helpers, this one passes "false" to escape. The handler must come
     * from the escape pool so the setting stays in line with that pool's attribute set.
     */
    private boolean _jspx_meth_cc_text_15(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_15 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_15.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_15.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_15.setName("text");

        _jspx_th_cc_text_15.setBundleID("testBundle");

        _jspx_th_cc_text_15.setEscape("false");

        _jspx_th_cc_text_15.setDefaultValue("common.select-configuration.help");

        _jspx_th_cc_text_15.doStartTag();
        if (_jspx_th_cc_text_15.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_15);
            return true;
        }
        _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_15);
        return false;
    }

    private boolean _jspx_meth_cc_text_16(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_16 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_16.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_16.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_16.setName("text");

        _jspx_th_cc_text_16.setBundleID("testBundle");

        _jspx_th_cc_text_16.setDefaultValue("common.select-configuration.label");

        _jspx_th_cc_text_16.doStartTag();
        if (_jspx_th_cc_text_16.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_16);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_16);
        return false;
    }

    /**
     * The configuration menu inside the form. The command child is named by the string
     * "configurationsHref". Its title is a bundle key for the tooltip.
     */
    private boolean _jspx_meth_cc_dropdownmenu_0(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:dropdownmenu
        CCDropDownMenuTag _jspx_th_cc_dropdownmenu_0 = (CCDropDownMenuTag) _jspx_tagPool_cc_dropdownmenu_title_name_extraHtml_commandChild_bundleID_nobody.get(CCDropDownMenuTag.class);

        _jspx_th_cc_dropdownmenu_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_dropdownmenu_0.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_dropdownmenu_0.setName("configs");

        _jspx_th_cc_dropdownmenu_0.setCommandChild("configurationsHref");

        _jspx_th_cc_dropdownmenu_0.setBundleID("testBundle");

        _jspx_th_cc_dropdownmenu_0.setTitle("common.select-configuration.toolTip");

        // This style string is passed through as given. The 99% width makes the menu fill the
        // width of its container.
        _jspx_th_cc_dropdownmenu_0.setExtraHtml("style='width: 99%; height: 17px;'");

        _jspx_th_cc_dropdownmenu_0.doStartTag();
        if (_jspx_th_cc_dropdownmenu_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_dropdownmenu_title_name_extraHtml_commandChild_bundleID_nobody.reuse(_jspx_th_cc_dropdownmenu_0);
            return true;
        }
        _jspx_tagPool_cc_dropdownmenu_title_name_extraHtml_commandChild_bundleID_nobody.reuse(_jspx_th_cc_dropdownmenu_0);
        return false;
    }

    /**
     * Same pattern as _jspx_meth_cc_text_13, for the name showVSSpecificItems.
     */
    private boolean _jspx_meth_cc_text_17(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_17 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_17.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_17.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_17.setName("showVSSpecificItems");

        _jspx_th_cc_text_17.setBundleID("testBundle");

        _jspx_th_cc_text_17.doStartTag();
        if (_jspx_th_cc_text_17.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_bundleID_nobody.reuse(_jspx_th_cc_text_17);
            return true;
        }
        _jspx_tagPool_cc_text_name_bundleID_nobody.reuse(_jspx_th_cc_text_17);
        return false;
    }

    private boolean _jspx_meth_cc_text_18(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_18 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_18.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_18.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_18.setName("text");

        _jspx_th_cc_text_18.setBundleID("testBundle");

        _jspx_th_cc_text_18.setDefaultValue("tasks.select-vs-tasks.label");

        _jspx_th_cc_text_18.doStartTag();
        if (_jspx_th_cc_text_18.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_18);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_18);
        return false;
    }

    /**
     * Another text tag with escape set to "false", drawn from the escape pool for the same reason
     * as _jspx_meth_cc_text_15.
     */
    private boolean _jspx_meth_cc_text_19(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_19 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_19.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_19.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_19.setName("text");

        _jspx_th_cc_text_19.setBundleID("testBundle");

        _jspx_th_cc_text_19.setEscape("false");

        _jspx_th_cc_text_19.setDefaultValue("tasks.select-vs-tasks.help");

        _jspx_th_cc_text_19.doStartTag();
        if (_jspx_th_cc_text_19.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_19);
            return true;
        }
        _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_19);
        return false;
    }

    /**
     * Generated JSP servlet for the server tasks general page. These tag-handling
     * helper methods build the page's text fields, spacer, dropdown menu and
     * hyperlink elements, each reusing pooled tag handlers.
     */

    /**
     * Renders one body-less static text tag inside the form. Returns true only when the tag's
     * doEndTag asks for SKIP_PAGE, which tells the caller to stop rendering the rest of the page.
     * False means rendering continues.
     */
    private boolean _jspx_meth_cc_text_20(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        // cc:text
        com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_20 =
                (com.sun.web.ui.taglib.html.CCStaticTextFieldTag)
                        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
        _jspx_th_cc_text_20.setPageContext(_jspx_page_context);
        // The parent link lets the handler find its enclosing form tag. The cast requires the
        // given JspTag to be a classic Tag; any other kind throws ClassCastException here.
        _jspx_th_cc_text_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
        _jspx_th_cc_text_20.setName("text");
        _jspx_th_cc_text_20.setBundleID("testBundle");
        _jspx_th_cc_text_20.setDefaultValue("tasks.select-vs-tasks.label");
        // The tag has no body, so whatever doStartTag returns is not acted on.
        _jspx_th_cc_text_20.doStartTag();
        if (_jspx_th_cc_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            // The handler is returned to its pool on both paths, so the SKIP_PAGE exit does not
            // leave it checked out.
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_20);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_20);
        return false;
    }

    /**
     * Renders the selector dropdown inside the form, with the same contract as the text helpers:
     * true only when doEndTag returns SKIP_PAGE.
     */
    private boolean _jspx_meth_cc_dropdownmenu_1(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        // cc:dropdownmenu
        com.sun.web.ui.taglib.html.CCDropDownMenuTag _jspx_th_cc_dropdownmenu_1 =
                (com.sun.web.ui.taglib.html.CCDropDownMenuTag)
                        _jspx_tagPool_cc_dropdownmenu_title_name_extraHtml_commandChild_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCDropDownMenuTag.class);
        _jspx_th_cc_dropdownmenu_1.setPageContext(_jspx_page_context);
        _jspx_th_cc_dropdownmenu_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
        _jspx_th_cc_dropdownmenu_1.setName("vsSelector");
        _jspx_th_cc_dropdownmenu_1.setCommandChild("configurationsHref");
        _jspx_th_cc_dropdownmenu_1.setBundleID("testBundle");
        _jspx_th_cc_dropdownmenu_1.setTitle("tasks.select-vs-tasks.toolTip");
        _jspx_th_cc_dropdownmenu_1.setExtraHtml("style='width: 99%; height: 17px;'");
        _jspx_th_cc_dropdownmenu_1.doStartTag();
        // As with the other tags, the handler goes back to its pool before the SKIP_PAGE result is
        // passed up.
        if (_jspx_th_cc_dropdownmenu_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_dropdownmenu_title_name_extraHtml_commandChild_bundleID_nobody.reuse(_jspx_th_cc_dropdownmenu_1);
            return true;
        }
        _jspx_tagPool_cc_dropdownmenu_title_name_extraHtml_commandChild_bundleID_nobody.reuse(_jspx_th_cc_dropdownmenu_1);
        return false;
    }

    /**
     * Renders a body-less spacer inside the form. Height and width are passed as strings, as the
     * tag's setters take them.
     */
    private boolean _jspx_meth_cc_spacer_0(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        // cc:spacer
        com.sun.web.ui.taglib.spacer.CCSpacerTag _jspx_th_cc_spacer_0 =
                (com.sun.web.ui.taglib.spacer.CCSpacerTag)
                        _jspx_tagPool_cc_spacer_width_name_height_nobody.get(com.sun.web.ui.taglib.spacer.CCSpacerTag.class);
        _jspx_th_cc_spacer_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_spacer_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
        _jspx_th_cc_spacer_0.setName("spacer");
        _jspx_th_cc_spacer_0.setHeight("10");
        _jspx_th_cc_spacer_0.setWidth("1");
        _jspx_th_cc_spacer_0.doStartTag();
        if (_jspx_th_cc_spacer_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_spacer_width_name_height_nobody.reuse(_jspx_th_cc_spacer_0);
            return true;
        }
        _jspx_tagPool_cc_spacer_width_name_height_nobody.reuse(_jspx_th_cc_spacer_0);
        return false;
    }

    /**
     * Unlike the other text helpers, this one sets no default value. That is why it draws from the
     * name-and-bundle pool rather than the one that also lists defaultValue.
     */
    private boolean _jspx_meth_cc_text_21(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        // cc:text
        com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_21 =
                (com.sun.web.ui.taglib.html.CCStaticTextFieldTag)
                        _jspx_tagPool_cc_text_name_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
        _jspx_th_cc_text_21.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
        _jspx_th_cc_text_21.setName("showConfigSpecificItems");
        _jspx_th_cc_text_21.setBundleID("testBundle");
        _jspx_th_cc_text_21.doStartTag();
        if (_jspx_th_cc_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_bundleID_nobody.reuse(_jspx_th_cc_text_21);
            return true;
        }
        _jspx_tagPool_cc_text_name_bundleID_nobody.reuse(_jspx_th_cc_text_21);
        return false;
    }

    /**
     * Same shape as the other form-level text helpers; only the default value key differs.
     */
    private boolean _jspx_meth_cc_text_22(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        // cc:text
        com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_22 =
                (com.sun.web.ui.taglib.html.CCStaticTextFieldTag)
                        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
        _jspx_th_cc_text_22.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
        _jspx_th_cc_text_22.setName("text");
        _jspx_th_cc_text_22.setBundleID("testBundle");
        _jspx_th_cc_text_22.setDefaultValue("tasks.edit-selected-config.label");
        _jspx_th_cc_text_22.doStartTag();
        if (_jspx_th_cc_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_22);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_22);
        return false;
    }

    private boolean _jspx_meth_cc_text_23(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        // cc:text
        com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_23 =
                (com.sun.web.ui.taglib.html.CCStaticTextFieldTag)
                        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
        _jspx_th_cc_text_23.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
        _jspx_th_cc_text_23.setName("text");
        _jspx_th_cc_text_23.setBundleID("testBundle");
        _jspx_th_cc_text_23.setDefaultValue("tasks.edit-selected-config.help");
        _jspx_th_cc_text_23.doStartTag();
        if (_jspx_th_cc_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_23);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_23);
        return false;
    }

    /**
     * Renders the edit link with a body: decorative spans and a nested text tag. Returns true if
     * either the nested tag or this tag's doEndTag asks for SKIP_PAGE.
     */
    private boolean _jspx_meth_cc_href_0(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        // cc:href
        com.sun.web.ui.taglib.html.CCHrefTag _jspx_th_cc_href_0 =
                (com.sun.web.ui.taglib.html.CCHrefTag)
                        _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID.get(com.sun.web.ui.taglib.html.CCHrefTag.class);
        _jspx_th_cc_href_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_href_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
        _jspx_th_cc_href_0.setName("editConfigHref");
        _jspx_th_cc_href_0.setSubmitFormData("true");
        _jspx_th_cc_href_0.setExtraHtml("class='TskPgeTxtBg'");
        // Hover and keyboard focus set the same class, and mouse-out and blur restore the base
        // class. The two pairs must match, or keyboard users get a different look.
        _jspx_th_cc_href_0.setOnMouseOver("this.className='TskPgeTxtBgOvr'");
        _jspx_th_cc_href_0.setOnFocus("this.className='TskPgeTxtBgOvr'");
        _jspx_th_cc_href_0.setOnMouseOut("this.className='TskPgeTxtBg'");
        _jspx_th_cc_href_0.setOnBlur("this.className='TskPgeTxtBg'");
        _jspx_th_cc_href_0.setBundleID("testBundle");
        _jspx_th_cc_href_0.setTitle("tasks.edit-configuration.toolTip");
        // The start result decides body handling. SKIP_BODY omits the body. EVAL_BODY_INCLUDE
        // writes it straight to the current writer. Any other value buffers it through a
        // BodyContent.
        int _jspx_eval_cc_href_0 = _jspx_th_cc_href_0.doStartTag();
        if (_jspx_eval_cc_href_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_cc_href_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                // pushBody also makes the BodyContent the page context's current writer, so the
                // nested helper's getOut() writes into this buffer too. The tag needs the buffer
                // before doInitBody runs.
                out = _jspx_page_context.pushBody();
                _jspx_th_cc_href_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_cc_href_0.doInitBody();
            }
            // The body is written once and repeated only while doAfterBody returns
            // EVAL_BODY_AGAIN.
            do {
                out.write("\n                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                  ");
                // A true result from the nested tag means SKIP_PAGE. This method returns at once
                // and passes it up without writing the closing markup.
                if (_jspx_meth_cc_text_24(_jspx_th_cc_href_0, _jspx_page_context))
                    return true;
                out.write("\n                                </span>                       \n                              ");
                int evalDoAfterBody = _jspx_th_cc_href_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            // This runs only when pushBody ran. It restores the enclosing writer so that doEndTag
            // and later output no longer go into the link's buffer.
            if (_jspx_eval_cc_href_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        // doEndTag runs after the body is closed, whichever path the start result took.
        if (_jspx_th_cc_href_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_cc_href_0);
            return true;
        }
        _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_cc_href_0);
        return false;
    }

    /**
     * Renders the edit link's label inside the link body. Its writer comes from the page context,
     * so when the link buffers its body, this text lands in that buffer.
     */
    private boolean _jspx_meth_cc_text_24(JspTag _jspx_th_cc_href_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        // cc:text
        com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_24 =
                (com.sun.web.ui.taglib.html.CCStaticTextFieldTag)
                        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
        _jspx_th_cc_text_24.setPageContext(_jspx_page_context);
        // The parent is the enclosing link, not the form, so the text tag sees the link as its
        // container.
        _jspx_th_cc_text_24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_href_0);
        _jspx_th_cc_text_24.setName("text");
        _jspx_th_cc_text_24.setBundleID("testBundle");
        _jspx_th_cc_text_24.setDefaultValue("tasks.edit-configuration.label");
        _jspx_th_cc_text_24.doStartTag();
        if (_jspx_th_cc_text_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_24);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_24);
        return false;
    }

    /**
     * Form-level label for the new-instance task, drawn from the same pool as the other
     * defaultValue text tags.
     */
    private boolean _jspx_meth_cc_text_25(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        // cc:text
        com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_25 =
                (com.sun.web.ui.taglib.html.CCStaticTextFieldTag)
                        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
        _jspx_th_cc_text_25.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_25.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
        _jspx_th_cc_text_25.setName("text");
        _jspx_th_cc_text_25.setBundleID("testBundle");
        _jspx_th_cc_text_25.setDefaultValue("common.new-instance.label");
        _jspx_th_cc_text_25.doStartTag();
        if (_jspx_th_cc_text_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_25);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_25);
        return false;
    }

    private boolean _jspx_meth_cc_text_26(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        // cc:text
        com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_26 =
                (com.sun.web.ui.taglib.html.CCStaticTextFieldTag)
                        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
        _jspx_th_cc_text_26.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_26.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
        _jspx_th_cc_text_26.setName("text");
        _jspx_th_cc_text_26.setBundleID("testBundle");
        _jspx_th_cc_text_26.setDefaultValue("tasks.new-instance.help");
        _jspx_th_cc_text_26.doStartTag();
        if (_jspx_th_cc_text_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_26);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_26);
        return false;
    }

    /**
     * Built like the edit link, but it sets no submitFormData and adds an onClick handler. That is
     * why it uses a pool whose attribute list includes onClick.
     */
    private boolean _jspx_meth_cc_href_1(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        // cc:href
        com.sun.web.ui.taglib.html.CCHrefTag _jspx_th_cc_href_1 =
                (com.sun.web.ui.taglib.html.CCHrefTag)
                        _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.get(com.sun.web.ui.taglib.html.CCHrefTag.class);
        _jspx_th_cc_href_1.setPageContext(_jspx_page_context);
        _jspx_th_cc_href_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
        _jspx_th_cc_href_1.setName("createInstanceHref");
        _jspx_th_cc_href_1.setExtraHtml("class='TskPgeTxtBg'");
        _jspx_th_cc_href_1.setOnMouseOver("this.className='TskPgeTxtBgOvr'");
        _jspx_th_cc_href_1.setOnFocus("this.className='TskPgeTxtBgOvr'");
        _jspx_th_cc_href_1.setOnMouseOut("this.className='TskPgeTxtBg'");
        _jspx_th_cc_href_1.setOnBlur("this.className='TskPgeTxtBg'");
        _jspx_th_cc_href_1.setOnClick("javascript: launchWizard('serverTasksGeneral.commonTasks.createInstanceFromTasksButton');");
        _jspx_th_cc_href_1.setBundleID("testBundle");
        _jspx_th_cc_href_1.setTitle("common.new-instance.toolTip");
        // Same start-result handling as the edit link: skip the body, include it directly, or
        // buffer it through pushBody.
        int _jspx_eval_cc_href_1 = _jspx_th_cc_href_1.doStartTag();
        if (_jspx_eval_cc_href_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_cc_href_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_cc_href_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_cc_href_1.doInitBody();
            }
            do {
                out.write("\n                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                  ");
                // A true result here is passed up immediately, as in the edit link.
                if (_jspx_meth_cc_text_27(_jspx_th_cc_href_1, _jspx_page_context))
                    return true;
                out.write("\n                                </span>                       \n                              ");
                int evalDoAfterBody = _jspx_th_cc_href_1.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            // This pairs with the pushBody above and runs only when the body was buffered.
            if (_jspx_eval_cc_href_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (_jspx_th_cc_href_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_cc_href_1);
            return true;
        }
        _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_cc_href_1);
        return false;
    }

    /**
     * Renders the new-instance link's label inside the link body. The parent is the link, and the
     * text goes to whichever writer is current.
     */
    private boolean _jspx_meth_cc_text_27(JspTag _jspx_th_cc_href_1, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        // cc:text
        com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_27 =
                (com.sun.web.ui.taglib.html.CCStaticTextFieldTag)
                        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
        _jspx_th_cc_text_27.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_27.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_href_1);
        _jspx_th_cc_text_27.setName("text");
        _jspx_th_cc_text_27.setBundleID("testBundle");
        _jspx_th_cc_text_27.setDefaultValue("common.new-instance.label");
        _jspx_th_cc_text_27.doStartTag();
        if (_jspx_th_cc_text_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_27);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_27);
        return false;
    }

    /**
     * Form-level label for the start/stop task. It follows the same SKIP_PAGE contract and pool
     * handling as the other text helpers.
     */
    private boolean _jspx_meth_cc_text_28(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        // cc:text
        com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_28 =
                (com.sun.web.ui.taglib.html.CCStaticTextFieldTag)
                        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
        _jspx_th_cc_text_28.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_28.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
        _jspx_th_cc_text_28.setName("text");
        _jspx_th_cc_text_28.setBundleID("testBundle");
        _jspx_th_cc_text_28.setDefaultValue("tasks.start-stop-instances.label");
        _jspx_th_cc_text_28.doStartTag();
        if (_jspx_th_cc_text_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_28);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_28);
        return false;
    }

    /*
     * Private helper methods that render the static text and href tags for the general
     * server tasks section, reusing pooled tag handlers.
     */

    /**
     * Renders the help text for the start/stop instances task inside the form. Returns true only
     * when the tag asks for the rest of the page to be skipped, and the caller must then stop
     * writing output.
     */
    private boolean _jspx_meth_cc_text_29(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        // Any handler obtained from the pool must go back through reuse on every normal exit
        // below, or the pool cannot hand it out again.
        CCStaticTextFieldTag _jspx_th_cc_text_29 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
                .get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_29.setPageContext(_jspx_page_context);
        // Parent is the enclosing form tag, so the text can look up form-level state through the
        // tag hierarchy.
        _jspx_th_cc_text_29.setParent((Tag) (_jspx_th_cc_form_0));
        _jspx_th_cc_text_29.setName("text");
        _jspx_th_cc_text_29.setBundleID("testBundle");
        _jspx_th_cc_text_29.setDefaultValue("tasks.start-stop-instances.help");

        // The return value is ignored because this tag is used without a body, so there is nothing
        // to evaluate between start and end.
        _jspx_th_cc_text_29.doStartTag();

        // SKIP_PAGE from doEndTag means nothing after this tag may be written. The handler is
        // still returned to the pool before the stop is reported.
        if (_jspx_th_cc_text_29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_29);
            return true;
        }
        // Normal path: the handler goes back to the pool and false tells the caller to keep
        // rendering.
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_29);
        return false;
    }

    /**
     * Renders the start/stop instances task as a link whose body is the decorated label. It
     * returns true if this tag or the nested text asks to skip the rest of the page.
     */
    private boolean _jspx_meth_cc_href_2(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        Object out = _jspx_page_context.getOut();

        CCHrefTag _jspx_th_cc_href_2 = (CCHrefTag) _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID
                .get(CCHrefTag.class);
        _jspx_th_cc_href_2.setPageContext(_jspx_page_context);
        _jspx_th_cc_href_2.setParent((Tag) (_jspx_th_cc_form_0));
        _jspx_th_cc_href_2.setName("instanceHref");
        // Passed as the string "true" because the tag attribute setter takes text.
        _jspx_th_cc_href_2.setSubmitFormData("true");
        _jspx_th_cc_href_2.setExtraHtml("class='TskPgeTxtBg'");
        // Focus and blur use the same class swap as mouse over and mouse out, so keyboard users
        // get the same highlight.
        _jspx_th_cc_href_2.setOnMouseOver("this.className='TskPgeTxtBgOvr'");
        _jspx_th_cc_href_2.setOnFocus("this.className='TskPgeTxtBgOvr'");
        _jspx_th_cc_href_2.setOnMouseOut("this.className='TskPgeTxtBg'");
        _jspx_th_cc_href_2.setOnBlur("this.className='TskPgeTxtBg'");
        _jspx_th_cc_href_2.setBundleID("testBundle");
        _jspx_th_cc_href_2.setTitle("tasks.start-stop-instances.toolTip");

        // The result decides whether the body is skipped, written directly, or buffered.
        int _jspx_eval_cc_href_2 = _jspx_th_cc_href_2.doStartTag();

        // SKIP_BODY leaves out the decorative spans and the label, and only doEndTag runs.
        if (_jspx_eval_cc_href_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            // Any other non-include result means the tag wants the body buffered. Output is
            // redirected into a BodyContent, which the tag can read before writing it out.
            if (_jspx_eval_cc_href_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_cc_href_2.setBodyContent((BodyContent) out);
                _jspx_th_cc_href_2.doInitBody();
            }
            // The body is written at least once and repeated only while doAfterBody returns
            // EVAL_BODY_AGAIN.
            do {
                ((JspWriter) out).write(
                        "\n                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                  ");
                // The label's result is passed straight up. A nested SKIP_PAGE ends this method at
                // once.
                if (_jspx_meth_cc_text_30(_jspx_th_cc_href_2, _jspx_page_context)) {
                    return true;
                }
                ((JspWriter) out).write(
                        "\n                                </span>                       \n                              ");
                // Once the body has been written, the tag decides whether the body should be
                // written again.
                int evalDoAfterBody = _jspx_th_cc_href_2.doAfterBody();
                if (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) {
                    continue;
                }
                break;
            } while (true);
            // Pairs with the pushBody above, so later output goes back to the enclosing writer.
            // This applies only when a body was buffered.
            if (_jspx_eval_cc_href_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                _jspx_page_context.popBody();
            }
        }

        // Same end-tag rule as the text fields: the handler returns to the pool on both paths, and
        // only SKIP_PAGE yields true.
        if (_jspx_th_cc_href_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID
                    .reuse(_jspx_th_cc_href_2);
            return true;
        }
        _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID
                .reuse(_jspx_th_cc_href_2);
        return false;
    }

    /**
     * Label shown inside the start/stop instances link. Its parent is the href handler, not the
     * form.
     */
    private boolean _jspx_meth_cc_text_30(JspTag _jspx_th_cc_href_2, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        CCStaticTextFieldTag _jspx_th_cc_text_30 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
                .get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_30.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_30.setParent((Tag) (_jspx_th_cc_href_2));
        _jspx_th_cc_text_30.setName("text");
        _jspx_th_cc_text_30.setBundleID("testBundle");
        _jspx_th_cc_text_30.setDefaultValue("tasks.start-stop-instances.label");

        _jspx_th_cc_text_30.doStartTag();

        if (_jspx_th_cc_text_30.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_30);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_30);
        return false;
    }

    /**
     * Edit Java settings label, written directly inside the form.
     */
    private boolean _jspx_meth_cc_text_31(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        CCStaticTextFieldTag _jspx_th_cc_text_31 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
                .get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_31.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_31.setParent((Tag) (_jspx_th_cc_form_0));
        _jspx_th_cc_text_31.setName("text");
        _jspx_th_cc_text_31.setBundleID("testBundle");
        _jspx_th_cc_text_31.setDefaultValue("tasks.edit-java-settings.label");

        _jspx_th_cc_text_31.doStartTag();

        if (_jspx_th_cc_text_31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_31);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_31);
        return false;
    }

    /**
     * Help text for the edit-jvm task, written directly inside the form.
     */
    private boolean _jspx_meth_cc_text_32(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        CCStaticTextFieldTag _jspx_th_cc_text_32 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
                .get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_32.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_32.setParent((Tag) (_jspx_th_cc_form_0));
        _jspx_th_cc_text_32.setName("text");
        _jspx_th_cc_text_32.setBundleID("testBundle");
        _jspx_th_cc_text_32.setDefaultValue("tasks.edit-jvm.help");

        _jspx_th_cc_text_32.doStartTag();

        if (_jspx_th_cc_text_32.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_32);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_32);
        return false;
    }

    /**
     * Same body and pooling rules as _jspx_meth_cc_href_2, but for the Java settings link.
     */
    private boolean _jspx_meth_cc_href_3(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        Object out = _jspx_page_context.getOut();

        CCHrefTag _jspx_th_cc_href_3 = (CCHrefTag) _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID
                .get(CCHrefTag.class);
        _jspx_th_cc_href_3.setPageContext(_jspx_page_context);
        _jspx_th_cc_href_3.setParent((Tag) (_jspx_th_cc_form_0));
        _jspx_th_cc_href_3.setName("configJavaHref");
        _jspx_th_cc_href_3.setSubmitFormData("true");
        _jspx_th_cc_href_3.setExtraHtml("class='TskPgeTxtBg'");
        _jspx_th_cc_href_3.setOnMouseOver("this.className='TskPgeTxtBgOvr'");
        _jspx_th_cc_href_3.setOnFocus("this.className='TskPgeTxtBgOvr'");
        _jspx_th_cc_href_3.setOnMouseOut("this.className='TskPgeTxtBg'");
        _jspx_th_cc_href_3.setOnBlur("this.className='TskPgeTxtBg'");
        _jspx_th_cc_href_3.setBundleID("testBundle");
        _jspx_th_cc_href_3.setTitle("tasks.edit-java-settings.toolTip");

        int _jspx_eval_cc_href_3 = _jspx_th_cc_href_3.doStartTag();

        if (_jspx_eval_cc_href_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_cc_href_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                // Body output goes into this buffer until popBody below.
                out = _jspx_page_context.pushBody();
                _jspx_th_cc_href_3.setBodyContent((BodyContent) out);
                _jspx_th_cc_href_3.doInitBody();
            }
            do {
                ((JspWriter) out).write(
                        "\n                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                  ");
                // A true result here skips the closing span and the rest of the page.
                if (_jspx_meth_cc_text_33(_jspx_th_cc_href_3, _jspx_page_context)) {
                    return true;
                }
                ((JspWriter) out).write(
                        "\n                                </span>                       \n                              ");
                int evalDoAfterBody = _jspx_th_cc_href_3.doAfterBody();
                if (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) {
                    continue;
                }
                break;
            } while (true);
            // Matches the pushBody above. It runs only on the buffered path.
            if (_jspx_eval_cc_href_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                _jspx_page_context.popBody();
            }
        }

        if (_jspx_th_cc_href_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID
                    .reuse(_jspx_th_cc_href_3);
            return true;
        }
        _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID
                .reuse(_jspx_th_cc_href_3);
        return false;
    }

    /**
     * Label inside the Java settings link. It uses the same key as _jspx_meth_cc_text_31, so both
     * places show identical text.
     */
    private boolean _jspx_meth_cc_text_33(JspTag _jspx_th_cc_href_3, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        CCStaticTextFieldTag _jspx_th_cc_text_33 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
                .get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_33.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_33.setParent((Tag) (_jspx_th_cc_href_3));
        _jspx_th_cc_text_33.setName("text");
        _jspx_th_cc_text_33.setBundleID("testBundle");
        _jspx_th_cc_text_33.setDefaultValue("tasks.edit-java-settings.label");

        _jspx_th_cc_text_33.doStartTag();

        if (_jspx_th_cc_text_33.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_33);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_33);
        return false;
    }

    /**
     * Label for the view log preferences task, written directly inside the form.
     */
    private boolean _jspx_meth_cc_text_34(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        CCStaticTextFieldTag _jspx_th_cc_text_34 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
                .get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_34.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_34.setParent((Tag) (_jspx_th_cc_form_0));
        _jspx_th_cc_text_34.setName("text");
        _jspx_th_cc_text_34.setBundleID("testBundle");
        _jspx_th_cc_text_34.setDefaultValue("tasks.config-tasks.viewLogPrefs.label");

        _jspx_th_cc_text_34.doStartTag();

        if (_jspx_th_cc_text_34.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_34);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_34);
        return false;
    }

    /**
     * Help text for the view log preferences task.
     */
    private boolean _jspx_meth_cc_text_35(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        CCStaticTextFieldTag _jspx_th_cc_text_35 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
                .get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_35.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_35.setParent((Tag) (_jspx_th_cc_form_0));
        _jspx_th_cc_text_35.setName("text");
        _jspx_th_cc_text_35.setBundleID("testBundle");
        _jspx_th_cc_text_35.setDefaultValue("tasks.config-tasks.viewLogPrefs.help");

        _jspx_th_cc_text_35.doStartTag();

        if (_jspx_th_cc_text_35.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_35);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_35);
        return false;
    }

    /**
     * Same body and pooling rules as the other href methods, but for the log preferences link.
     */
    private boolean _jspx_meth_cc_href_4(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        Object out = _jspx_page_context.getOut();

        CCHrefTag _jspx_th_cc_href_4 = (CCHrefTag) _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID
                .get(CCHrefTag.class);
        _jspx_th_cc_href_4.setPageContext(_jspx_page_context);
        _jspx_th_cc_href_4.setParent((Tag) (_jspx_th_cc_form_0));
        _jspx_th_cc_href_4.setName("viewLogPreferences");
        _jspx_th_cc_href_4.setSubmitFormData("true");
        _jspx_th_cc_href_4.setExtraHtml("class='TskPgeTxtBg'");
        _jspx_th_cc_href_4.setOnMouseOver("this.className='TskPgeTxtBgOvr'");
        _jspx_th_cc_href_4.setOnFocus("this.className='TskPgeTxtBgOvr'");
        _jspx_th_cc_href_4.setOnMouseOut("this.className='TskPgeTxtBg'");
        _jspx_th_cc_href_4.setOnBlur("this.className='TskPgeTxtBg'");
        _jspx_th_cc_href_4.setBundleID("testBundle");
        // The title uses the label key, so the tooltip matches the link text from
        // _jspx_meth_cc_text_36.
        _jspx_th_cc_href_4.setTitle("tasks.config-tasks.viewLogPrefs.label");

        int _jspx_eval_cc_href_4 = _jspx_th_cc_href_4.doStartTag();

        if (_jspx_eval_cc_href_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_cc_href_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_cc_href_4.setBodyContent((BodyContent) out);
                _jspx_th_cc_href_4.doInitBody();
            }
            do {
                ((JspWriter) out).write(
                        "\n                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                  ");
                // A nested SKIP_PAGE ends this method at once.
                if (_jspx_meth_cc_text_36(_jspx_th_cc_href_4, _jspx_page_context)) {
                    return true;
                }
                ((JspWriter) out).write(
                        "\n                                </span>                       \n                              ");
                int evalDoAfterBody = _jspx_th_cc_href_4.doAfterBody();
                if (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) {
                    continue;
                }
                break;
            } while (true);
            if (_jspx_eval_cc_href_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                // Restores the enclosing writer after a buffered body.
                _jspx_page_context.popBody();
            }
        }

        if (_jspx_th_cc_href_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID
                    .reuse(_jspx_th_cc_href_4);
            return true;
        }
        _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID
                .reuse(_jspx_th_cc_href_4);
        return false;
    }

    /**
     * Label inside the log preferences link. Its parent is the href handler.
     */
    private boolean _jspx_meth_cc_text_36(JspTag _jspx_th_cc_href_4, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        CCStaticTextFieldTag _jspx_th_cc_text_36 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
                .get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_36.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_36.setParent((Tag) (_jspx_th_cc_href_4));
        _jspx_th_cc_text_36.setName("text");
        _jspx_th_cc_text_36.setBundleID("testBundle");
        _jspx_th_cc_text_36.setDefaultValue("tasks.config-tasks.viewLogPrefs.label");

        _jspx_th_cc_text_36.doStartTag();

        if (_jspx_th_cc_text_36.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_36);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_36);
        return false;
    }

    /**
     * Label for the request-SSL task, written directly inside the form.
     */
    private boolean _jspx_meth_cc_text_37(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        CCStaticTextFieldTag _jspx_th_cc_text_37 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
                .get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_37.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_37.setParent((Tag) (_jspx_th_cc_form_0));
        _jspx_th_cc_text_37.setName("text");
        _jspx_th_cc_text_37.setBundleID("testBundle");
        _jspx_th_cc_text_37.setDefaultValue("tasks.request-SSL.label");

        // The return value is ignored because the tag has no body.
        _jspx_th_cc_text_37.doStartTag();

        if (_jspx_th_cc_text_37.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_37);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_37);
        return false;
    }

    /**
     * Writes a static text field named "text" under the given form, using bundle "testBundle" and
     * the default value key below. It returns true only when doEndTag returns SKIP_PAGE, which
     * tells the caller to stop rendering the page.
     */
    private boolean _jspx_meth_cc_text_38(
        javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0,
        PageContext pageContext)
        throws Throwable {

      PageContext _jspx_page_context=pageContext;
      JspWriter out = pageContext.getOut();
      com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_description_0=
                (com.sun.web.ui.taglib.html.CCStaticTextFieldTag)
                _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(
                com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
        // setPageContext and setParent must come before the attribute setters and doStartTag, as
        // the tag handler lifecycle requires.
        _jspx_th_cc_description_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_description_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
        _jspx_th_cc_description_0.setName("text");
        _jspx_th_cc_description_0.setBundleID("testBundle");
        _jspx_th_cc_description_0.setDefaultValue("tasks.request-SSL.help");
        int _jspx_eval_cc_description_0 = _jspx_th_cc_description_0.doStartTag();
        if (_jspx_th_cc_description_0.doEndTag()
                    == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_description_0);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_description_0);
        return false;
    }

    /**
     * Writes the request-certificate link. Clicking it calls launchWizard with the
     * request-certificate task name, and its body frames the label from _jspx_meth_cc_text_39 in a
     * set of spans. It returns true when the page must stop, either from this tag or from the
     * nested text.
     */
    private boolean _jspx_meth_cc_href_5(
        javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0,
        PageContext pageContext)
        throws Throwable {

      PageContext _jspx_page_context=pageContext;
      JspWriter out = pageContext.getOut();
      com.sun.web.ui.taglib.html.CCHrefTag _jspx_th_cc_href_0=
                    (com.sun.web.ui.taglib.html.CCHrefTag)
                    
                    _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.get(
                    com.sun.web.ui.taglib.html.CCHrefTag.class);
            _jspx_th_cc_href_0.setPageContext(_jspx_page_context);
            _jspx_th_cc_href_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
            _jspx_th_cc_href_0.setName("requestCertificateHref");
            // The four event handlers switch the class between TskPgeTxtBg and TskPgeTxtBgOvr.
            // Hover and keyboard focus therefore show the same highlight, and leaving either one
            // restores the plain class set here.
            _jspx_th_cc_href_0.setExtraHtml("class=\'TskPgeTxtBg\'");
            _jspx_th_cc_href_0.setOnMouseOver("this.className=\'TskPgeTxtBgOvr\'");
            _jspx_th_cc_href_0.setOnFocus("this.className=\'TskPgeTxtBgOvr\'");
            _jspx_th_cc_href_0.setOnMouseOut("this.className=\'TskPgeTxtBg\'");
            _jspx_th_cc_href_0.setOnBlur("this.className=\'TskPgeTxtBg\'");
            _jspx_th_cc_href_0.setOnClick("javascript: launchWizard('serverTasksGeneral.commonTasks.requestCertificateFromTasks');");
            _jspx_th_cc_href_0.setBundleID("testBundle");
            _jspx_th_cc_href_0.setTitle("common.request-certificate.toolTip");
            int _jspx_eval_cc_href_0 = _jspx_th_cc_href_0.doStartTag();
            // doStartTag decides what happens to the body. SKIP_BODY renders nothing between start
            // and end, and EVAL_BODY_INCLUDE writes the body straight to the current writer. Any
            // other value buffers the body in a BodyContent that the tag can read or discard.
            if (_jspx_eval_cc_href_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_cc_href_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    // pushBody replaces the page writer with a fresh BodyContent, so every
                    // out.write in the loop lands in that buffer. The matching popBody below
                    // restores the enclosing writer.
                    out = pageContext.pushBody();
                    _jspx_th_cc_href_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_cc_href_0.doInitBody();
                }
                do {
                    out.write("\n");
                    // The corner, border and padding spans are written before the label, so the
                    // label ends up inside the TskPgeTskPdng span that the closing tag below ends.
                    out.write("                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n");
                    out.write("                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n");
                    out.write("                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n");
                    out.write("                                  ");
                    // A true result means the nested text tag's doEndTag returned SKIP_PAGE. This
                    // method then returns true at once and writes no more of the body.
                    if (_jspx_meth_cc_text_39(_jspx_th_cc_href_0, pageContext)) {
                        return true;
                    }
                    out.write("\n");
                    out.write("                                </span>                       \n");
                    out.write("                              ");
                    // The body is written again while doAfterBody returns EVAL_BODY_AGAIN. Any
                    // other value ends the loop, so a tag that never asks for a repeat gets
                    // exactly one pass.
                    int evalDoAfterBody = _jspx_th_cc_href_0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                // Pop only when a buffer was pushed. After EVAL_BODY_INCLUDE nothing was pushed,
                // and popping would drop the enclosing writer instead.
                if (_jspx_eval_cc_href_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                    pageContext.popBody();
            }
            // If doEndTag returns SKIP_PAGE, the rest of the page must not be evaluated. The
            // handler still goes back to its pool, and true tells the caller to stop.
            if (_jspx_th_cc_href_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_cc_href_0);
                return true;
            }
            // Once reuse is called, the pool owns the handler again and may hand it to another
            // use, so nothing here touches it afterwards.
            _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_cc_href_0);
        return false;
    }

    /**
     * Writes the request-certificate label inside the body of href 0. Its parent is the link tag,
     * not the form, so it is written into the link's buffered body when one is pushed.
     */
    private boolean _jspx_meth_cc_text_39(
        javax.servlet.jsp.tagext.JspTag _jspx_th_cc_href_0,
        PageContext pageContext)
        throws Throwable {

      PageContext _jspx_page_context=pageContext;
      JspWriter out = pageContext.getOut();
      com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_description_1=
                (com.sun.web.ui.taglib.html.CCStaticTextFieldTag)
                _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(
                com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
        _jspx_th_cc_description_1.setPageContext(_jspx_page_context);
        _jspx_th_cc_description_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_href_0);
        _jspx_th_cc_description_1.setName("text");
        _jspx_th_cc_description_1.setBundleID("testBundle");
        _jspx_th_cc_description_1.setDefaultValue("common.request-certificate-from-tasks.label");
        int _jspx_eval_cc_description_1 = _jspx_th_cc_description_1.doStartTag();
        if (_jspx_th_cc_description_1.doEndTag()
                    == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_description_1);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_description_1);
        return false;
    }

    /**
     * Writes the install-SSL-certificate label as a plain text field directly under form 0.
     */
    private boolean _jspx_meth_cc_text_40(
        javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0,
        PageContext pageContext)
        throws Throwable {

      PageContext _jspx_page_context=pageContext;
      JspWriter out = pageContext.getOut();
      com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_description_2=
                (com.sun.web.ui.taglib.html.CCStaticTextFieldTag)
                _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(
                com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
        _jspx_th_cc_description_2.setPageContext(_jspx_page_context);
        _jspx_th_cc_description_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
        _jspx_th_cc_description_2.setName("text");
        _jspx_th_cc_description_2.setBundleID("testBundle");
        _jspx_th_cc_description_2.setDefaultValue("tasks.install-ssl-certificate.label");
        int _jspx_eval_cc_description_2 = _jspx_th_cc_description_2.doStartTag();
        if (_jspx_th_cc_description_2.doEndTag()
                    == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_description_2);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_description_2);
        return false;
    }

    /**
     * Writes the install-SSL-certificate help text under form 1.
     */
    private boolean _jspx_meth_cc_text_41(
        javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_1,
        PageContext pageContext)
        throws Throwable {

      PageContext _jspx_page_context=pageContext;
      JspWriter out = pageContext.getOut();
      com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_description_3=
                (com.sun.web.ui.taglib.html.CCStaticTextFieldTag)
                _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(
                com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
        _jspx_th_cc_description_3.setPageContext(_jspx_page_context);
        _jspx_th_cc_description_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_1);
        _jspx_th_cc_description_3.setName("text");
        _jspx_th_cc_description_3.setBundleID("testBundle");
        _jspx_th_cc_description_3.setDefaultValue("tasks.install-ssl-certificate.help");
        int _jspx_eval_cc_description_3 = _jspx_th_cc_description_3.doStartTag();
        if (_jspx_th_cc_description_3.doEndTag()
                    == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_description_3);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_description_3);
        return false;
    }

    /**
     * Writes the install-certificate link under form 1. Its structure matches
     * _jspx_meth_cc_href_5, except for the wizard task passed to launchWizard and the tooltip key.
     * The body wraps the label from _jspx_meth_cc_text_42.
     */
    private boolean _jspx_meth_cc_href_6(
        javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_1,
        PageContext pageContext)
        throws Throwable {

      PageContext _jspx_page_context=pageContext;
      JspWriter out = pageContext.getOut();
      com.sun.web.ui.taglib.html.CCHrefTag _jspx_th_cc_href_1=
                    (com.sun.web.ui.taglib.html.CCHrefTag)
                    
                    _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.get(
                    com.sun.web.ui.taglib.html.CCHrefTag.class);
            _jspx_th_cc_href_1.setPageContext(_jspx_page_context);
            _jspx_th_cc_href_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_1);
            _jspx_th_cc_href_1.setName("installCertificateHref");
            _jspx_th_cc_href_1.setExtraHtml("class=\'TskPgeTxtBg\'");
            _jspx_th_cc_href_1.setOnMouseOver("this.className=\'TskPgeTxtBgOvr\'");
            _jspx_th_cc_href_1.setOnFocus("this.className=\'TskPgeTxtBgOvr\'");
            _jspx_th_cc_href_1.setOnMouseOut("this.className=\'TskPgeTxtBg\'");
            _jspx_th_cc_href_1.setOnBlur("this.className=\'TskPgeTxtBg\'");
            // The wizard name is a string literal inside the JavaScript, so it must match the name
            // that launchWizard expects in the page script.
            _jspx_th_cc_href_1.setOnClick("javascript: launchWizard('serverTasksGeneral.commonTasks.installServerCertFromTasks');");
            _jspx_th_cc_href_1.setBundleID("testBundle");
            _jspx_th_cc_href_1.setTitle("tasks.install-certificate.toolTip");
            int _jspx_eval_cc_href_1 = _jspx_th_cc_href_1.doStartTag();
            if (_jspx_eval_cc_href_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_cc_href_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = pageContext.pushBody();
                    _jspx_th_cc_href_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_cc_href_1.doInitBody();
                }
                do {
                    out.write("\n");
                    out.write("                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n");
                    out.write("                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n");
                    out.write("                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n");
                    out.write("                                  ");
                    if (_jspx_meth_cc_text_42(_jspx_th_cc_href_1, pageContext)) {
                        return true;
                    }
                    out.write("\n");
                    out.write("                                </span>                       \n");
                    out.write("                              ");
                    int evalDoAfterBody = _jspx_th_cc_href_1.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_cc_href_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                    pageContext.popBody();
            }
            if (_jspx_th_cc_href_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_cc_href_1);
                return true;
            }
            _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_cc_href_1);
        return false;
    }

    /**
     * Writes the install-certificate label inside the body of href 1.
     */
    private boolean _jspx_meth_cc_text_42(
        javax.servlet.jsp.tagext.JspTag _jspx_th_cc_href_1,
        PageContext pageContext)
        throws Throwable {

      PageContext _jspx_page_context=pageContext;
      JspWriter out = pageContext.getOut();
      com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_description_4=
                (com.sun.web.ui.taglib.html.CCStaticTextFieldTag)
                _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(
                com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
        _jspx_th_cc_description_4.setPageContext(_jspx_page_context);
        _jspx_th_cc_description_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_href_1);
        _jspx_th_cc_description_4.setName("text");
        _jspx_th_cc_description_4.setBundleID("testBundle");
        _jspx_th_cc_description_4.setDefaultValue("tasks.install-certificate.label");
        int _jspx_eval_cc_description_4 = _jspx_th_cc_description_4.doStartTag();
        if (_jspx_th_cc_description_4.doEndTag()
                    == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_description_4);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_description_4);
        return false;
    }

    /**
     * Writes the configuration-summary label under form 1, using the staticText handler name but
     * the same pool as the other text fields.
     */
    private boolean _jspx_meth_cc_text_43(
        javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_1,
        PageContext pageContext)
        throws Throwable {

      PageContext _jspx_page_context=pageContext;
      JspWriter out = pageContext.getOut();
      com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_staticText_0=
                (com.sun.web.ui.taglib.html.CCStaticTextFieldTag)
                _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(
                com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
        _jspx_th_cc_staticText_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_staticText_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_1);
        _jspx_th_cc_staticText_0.setName("text");
        _jspx_th_cc_staticText_0.setBundleID("testBundle");
        _jspx_th_cc_staticText_0.setDefaultValue("tasks.view-configuration-summary.label");
        int _jspx_eval_cc_staticText_0 = _jspx_th_cc_staticText_0.doStartTag();
        if (_jspx_th_cc_staticText_0.doEndTag()
                    == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_staticText_0);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_staticText_0);
        return false;
    }

    /**
     * Writes the configuration-summary help text under form 2.
     */
    private boolean _jspx_meth_cc_text_44(
        javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_2,
        PageContext pageContext)
        throws Throwable {

      PageContext _jspx_page_context=pageContext;
      JspWriter out = pageContext.getOut();
      com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_staticText_1=
                (com.sun.web.ui.taglib.html.CCStaticTextFieldTag)
                _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(
                com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
        _jspx_th_cc_staticText_1.setPageContext(_jspx_page_context);
        _jspx_th_cc_staticText_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_2);
        _jspx_th_cc_staticText_1.setName("text");
        _jspx_th_cc_staticText_1.setBundleID("testBundle");
        _jspx_th_cc_staticText_1.setDefaultValue("tasks.view-configuration-summary.help");
        int _jspx_eval_cc_staticText_1 = _jspx_th_cc_staticText_1.doStartTag();
        if (_jspx_th_cc_staticText_1.doEndTag()
                    == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_staticText_1);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_staticText_1);
        return false;
    }

    /**
     * Writes the configuration-summary link under form 2. Unlike the two wizard links, it sets
     * submitFormData and no onClick, so it takes its handler from the submitFormData pool. The
     * body wraps the label from _jspx_meth_cc_text_45.
     */
    private boolean _jspx_meth_cc_href_7(
        javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_2,
        PageContext pageContext)
        throws Throwable {

      PageContext _jspx_page_context=pageContext;
      JspWriter out = pageContext.getOut();
      com.sun.web.ui.taglib.html.CCHrefTag _jspx_th_cc_href_2=
                    (com.sun.web.ui.taglib.html.CCHrefTag)
                    
                    _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID.get(
                    com.sun.web.ui.taglib.html.CCHrefTag.class);
            _jspx_th_cc_href_2.setPageContext(_jspx_page_context);
            _jspx_th_cc_href_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_2);
            _jspx_th_cc_href_2.setName("configSummaryHref");
            // submitFormData takes the string "true", not a boolean. A handler from this pool
            // always has it set, because every use of the pool sets the same attributes.
            _jspx_th_cc_href_2.setSubmitFormData("true");
            _jspx_th_cc_href_2.setExtraHtml("class=\'TskPgeTxtBg\'");
            _jspx_th_cc_href_2.setOnMouseOver("this.className=\'TskPgeTxtBgOvr\'");
            _jspx_th_cc_href_2.setOnFocus("this.className=\'TskPgeTxtBgOvr\'");
            _jspx_th_cc_href_2.setOnMouseOut("this.className=\'TskPgeTxtBg\'");
            _jspx_th_cc_href_2.setOnBlur("this.className=\'TskPgeTxtBg\'");
            _jspx_th_cc_href_2.setBundleID("testBundle");
            _jspx_th_cc_href_2.setTitle("tasks.view-summary.toolTip");
            int _jspx_eval_cc_href_2 = _jspx_th_cc_href_2.doStartTag();
            if (_jspx_eval_cc_href_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_cc_href_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = pageContext.pushBody();
                    _jspx_th_cc_href_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_cc_href_2.doInitBody();
                }
                do {
                    out.write("\n");
                    out.write("                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n");
                    out.write("                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n");
                    out.write("                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n");
                    out.write("                                  ");
                    if (_jspx_meth_cc_text_45(_jspx_th_cc_href_2, pageContext)) {
                        return true;
                    }
                    out.write("\n");
                    out.write("                                </span>                       \n");
                    out.write("                              ");
                    int evalDoAfterBody = _jspx_th_cc_href_2.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_cc_href_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                    pageContext.popBody();
            }
            if (_jspx_th_cc_href_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                // The handler goes back to the same pool it was taken from. Returning it to the
                // onClick pool would break the rule that each pool only holds handlers with one
                // attribute set.
                _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_cc_href_2);
                return true;
            }
            _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_cc_href_2);
        return false;
    }

    /**
     * Writes the view-summary label inside the body of href 2.
     */
    private boolean _jspx_meth_cc_text_45(
        javax.servlet.jsp.tagext.JspTag _jspx_th_cc_href_2,
        PageContext pageContext)
        throws Throwable {

      PageContext _jspx_page_context=pageContext;
      JspWriter out = pageContext.getOut();
      com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_description_5=
                (com.sun.web.ui.taglib.html.CCStaticTextFieldTag)
                _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(
                com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
        _jspx_th_cc_description_5.setPageContext(_jspx_page_context);
        _jspx_th_cc_description_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_href_2);
        _jspx_th_cc_description_5.setName("text");
        _jspx_th_cc_description_5.setBundleID("testBundle");
        _jspx_th_cc_description_5.setDefaultValue("tasks.view-summary.label");
        int _jspx_eval_cc_description_5 = _jspx_th_cc_description_5.doStartTag();
        if (_jspx_th_cc_description_5.doEndTag()
                    == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_description_5);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_description_5);
        return false;
    }

    /**
     * Writes the new virtual server label under form 2.
     */
    private boolean _jspx_meth_cc_text_46(
        javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_2,
        PageContext pageContext)
        throws Throwable {

      PageContext _jspx_page_context=pageContext;
      JspWriter out = pageContext.getOut();
      com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_description_6=
                (com.sun.web.ui.taglib.html.CCStaticTextFieldTag)
                _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(
                com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
        _jspx_th_cc_description_6.setPageContext(_jspx_page_context);
        _jspx_th_cc_description_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_2);
        _jspx_th_cc_description_6.setName("text");
        _jspx_th_cc_description_6.setBundleID("testBundle");
        _jspx_th_cc_description_6.setDefaultValue("tasks.new-vs.label");
        int _jspx_eval_cc_description_6 = _jspx_th_cc_description_6.doStartTag();
        if (_jspx_th_cc_description_6.doEndTag()
                    == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_description_6);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_description_6);
        return false;
    }

    /**
     * Renders the task links and their labels for this page. Each method draws one tag and returns
     * true when that tag asked to skip the rest of the page, so the caller must stop writing at once.
     */

  /**
   * Draws a static text with no body under the form. It returns true only when doEndTag answers
   * SKIP_PAGE.
   */
  private boolean _jspx_meth_cc_text_47(JspTag _jspx_th_cc_form_0,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag staticTextFieldTag = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
    staticTextFieldTag.setPageContext(_jspx_page_context);
    staticTextFieldTag.setParent((Tag) _jspx_th_cc_form_0);
    staticTextFieldTag.setName("text");
    staticTextFieldTag.setBundleID("testBundle");
    staticTextFieldTag.setDefaultValue("tasks.new-vs.help");
    staticTextFieldTag.doStartTag();
    // The handler goes back to the pool on both paths, so the SKIP_PAGE result only decides the
    // return value.
    if (staticTextFieldTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
    return false;
  }

  /**
   * Draws the link for creating a new item. Its body holds decorative spans around a nested label.
   */
  private boolean _jspx_meth_cc_href_8(JspTag _jspx_th_cc_form_0,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:href
    CCHrefTag hrefTag1 = (CCHrefTag) _jspx_tagPool_cc_href_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml.get(CCHrefTag.class);
    hrefTag1.setPageContext(_jspx_page_context);
    hrefTag1.setParent((Tag) _jspx_th_cc_form_0);
    hrefTag1.setName("createVSHref");
    // Mouse-over and focus set the same class, and mouse-out and blur restore it, so keyboard
    // focus shows the same highlight as hovering.
    hrefTag1.setExtraHtml("class='TskPgeTxtBg'");
    hrefTag1.setOnMouseOver("this.className='TskPgeTxtBgOvr'");
    hrefTag1.setOnFocus("this.className='TskPgeTxtBgOvr'");
    hrefTag1.setOnMouseOut("this.className='TskPgeTxtBg'");
    hrefTag1.setOnBlur("this.className='TskPgeTxtBg'");  
    hrefTag1.setOnClick("javascript: launchWizard('serverTasksGeneral.commonTasks.createVSFromTasks');");
    int _jspx_eval_cc_href_0 = hrefTag1.doStartTag();
    // SKIP_BODY leaves the body out. EVAL_BODY_INCLUDE writes the body straight to the current
    // writer. Any other code buffers the body into a BodyContent that the tag can read.
    if (_jspx_eval_cc_href_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_cc_href_0 != Tag.EVAL_BODY_INCLUDE) {
          // pushBody makes the page context hand out the new BodyContent. The nested label method
          // calls getOut() and so writes into this buffer too.
          out = _jspx_page_context.pushBody();
          hrefTag1.setBodyContent((BodyContent) out);
          hrefTag1.doInitBody();
      }
      do {
        out.write("\n                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                  ");
        // A true result means the rest of the page is skipped. The method returns here, before
        // doAfterBody, popBody or doEndTag run for this link.
        if (_jspx_meth_cc_text_48(hrefTag1, _jspx_page_context))
          return true;
        out.write("\n                                </span>                       \n                              ");
        // The body is written again for as long as doAfterBody answers EVAL_BODY_AGAIN.
        int evalDoAfterBody = hrefTag1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // This pop must match the earlier push exactly, so it runs only when a buffer was pushed. It
      // puts the enclosing writer back in place for the rest of the page.
      if (_jspx_eval_cc_href_0 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    // doEndTag runs even when the body was skipped.
    if (hrefTag1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_href_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml.reuse(hrefTag1);
      return true;
    }
    _jspx_tagPool_cc_href_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml.reuse(hrefTag1);
    return false;
  }

  /**
   * Draws the label inside the new-item link. Its parent is the link tag, so an ancestor search
   * from this tag reaches the link before the form.
   */
  private boolean _jspx_meth_cc_text_48(JspTag _jspx_th_cc_href_8,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    // When the link buffers its body, this is the BodyContent pushed by the caller, not the page
    // writer.
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag staticTextFieldTag = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    staticTextFieldTag.setPageContext(_jspx_page_context);
    staticTextFieldTag.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_href_8);
    staticTextFieldTag.setName("text");
    staticTextFieldTag.setBundleID("testBundle");
    staticTextFieldTag.setDefaultValue("tasks.new-vs.label");
    staticTextFieldTag.doStartTag();
    if (staticTextFieldTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
    return false;
  }

  private boolean _jspx_meth_cc_text_49(JspTag _jspx_th_cc_form_0,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag staticTextFieldTag = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_bundleID_nobody.get(CCStaticTextFieldTag.class);
    staticTextFieldTag.setPageContext(_jspx_page_context);
    staticTextFieldTag.setParent((Tag) _jspx_th_cc_form_0);
    staticTextFieldTag.setName("showVSSpecificItems");
    staticTextFieldTag.setBundleID("testBundle");
    staticTextFieldTag.doStartTag();
    if (staticTextFieldTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_bundleID_nobody.reuse(staticTextFieldTag);
      return true;
    }
    _jspx_tagPool_cc_text_name_bundleID_nobody.reuse(staticTextFieldTag);
    return false;
  }

  private boolean _jspx_meth_cc_text_50(JspTag _jspx_th_cc_form_0,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag staticTextFieldTag = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
    staticTextFieldTag.setPageContext(_jspx_page_context);
    staticTextFieldTag.setParent((Tag) _jspx_th_cc_form_0);
    staticTextFieldTag.setName("text");
    staticTextFieldTag.setBundleID("testBundle");
    staticTextFieldTag.setDefaultValue("tasks.edit-vs.label");
    staticTextFieldTag.doStartTag();
    if (staticTextFieldTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
    return false;
  }

  private boolean _jspx_meth_cc_text_51(JspTag _jspx_th_cc_form_0,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag staticTextFieldTag = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
    staticTextFieldTag.setPageContext(_jspx_page_context);
    staticTextFieldTag.setParent((Tag) _jspx_th_cc_form_0);
    staticTextFieldTag.setName("text");
    staticTextFieldTag.setBundleID("testBundle");
    staticTextFieldTag.setDefaultValue("tasks.edit-vs.help");
    staticTextFieldTag.doStartTag();
    if (staticTextFieldTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
    return false;
  }

  /**
   * Draws the edit link. Unlike the other two links it has no onClick script and submits form data
   * instead.
   */
  private boolean _jspx_meth_cc_href_9(JspTag _jspx_th_cc_form_0,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:href
    CCHrefTag hrefTag = (CCHrefTag) _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID.get(CCHrefTag.class);
    hrefTag.setPageContext(_jspx_page_context);
    hrefTag.setParent((Tag) _jspx_th_cc_form_0);
    hrefTag.setName("editVSHref");
    // The flag is passed as the string "true", not as a boolean.
    hrefTag.setSubmitFormData("true");
    hrefTag.setExtraHtml("class='TskPgeTxtBg'");
    hrefTag.setOnMouseOver("this.className='TskPgeTxtBgOvr'"); 
    hrefTag.setOnFocus("this.className='TskPgeTxtBgOvr'");
    hrefTag.setOnMouseOut("this.className='TskPgeTxtBg'");
    hrefTag.setOnBlur("this.className='TskPgeTxtBg'");
    hrefTag.setBundleID("testBundle");
    // The title is set together with the bundle id, as on the add link, while the new-item link
    // sets neither.
    hrefTag.setTitle("tasks.edit-vs.toolTip");
    int _jspx_eval_cc_href_0 = hrefTag.doStartTag();
    if (_jspx_eval_cc_href_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_cc_href_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          hrefTag.setBodyContent((BodyContent) out);
          hrefTag.doInitBody();
      }
      do {
        out.write("\n                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                  ");
        // As in the new-item link, a true result returns at once and skips the rest of the tag
        // lifecycle for this link.
        if (_jspx_meth_cc_text_52(hrefTag, _jspx_page_context))
          return true;
        out.write("\n                                </span>                       \n                              ");
        int evalDoAfterBody = hrefTag.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Pops only what was pushed above, so the enclosing writer is restored.
      if (_jspx_eval_cc_href_0 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (hrefTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID.reuse(hrefTag);
      return true;
    }
    _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID.reuse(hrefTag);
    return false;
  }

  /**
   * Draws the label inside the edit link. The default value matches the one used by
   * _jspx_meth_cc_text_50, which draws the same value outside the link.
   */
  private boolean _jspx_meth_cc_text_52(JspTag _jspx_th_cc_href_9,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag staticTextFieldTag = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    staticTextFieldTag.setPageContext(_jspx_page_context);
    staticTextFieldTag.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_href_9);
    staticTextFieldTag.setName("text");
    staticTextFieldTag.setBundleID("testBundle");
    staticTextFieldTag.setDefaultValue("tasks.edit-vs.label");
    staticTextFieldTag.doStartTag();
    if (staticTextFieldTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
    return false;
  }

  private boolean _jspx_meth_cc_text_53(JspTag _jspx_th_cc_form_0,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag staticTextFieldTag = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
    staticTextFieldTag.setPageContext(_jspx_page_context);
    staticTextFieldTag.setParent((Tag) _jspx_th_cc_form_0);
    staticTextFieldTag.setName("text");
    staticTextFieldTag.setBundleID("testBundle");
    staticTextFieldTag.setDefaultValue("common.tasks.add-webapp.label");
    staticTextFieldTag.doStartTag();
    if (staticTextFieldTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
    return false;
  }

  private boolean _jspx_meth_cc_text_54(JspTag _jspx_th_cc_form_0,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag staticTextFieldTag = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
    staticTextFieldTag.setPageContext(_jspx_page_context);
    staticTextFieldTag.setParent((Tag) _jspx_th_cc_form_0);
    staticTextFieldTag.setName("text");
    staticTextFieldTag.setBundleID("testBundle");
    staticTextFieldTag.setDefaultValue("tasks.add-webapp.help");
    staticTextFieldTag.doStartTag();
    if (staticTextFieldTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
    return false;
  }

  /**
   * Draws the link that adds a web application. It takes the pool that includes onClick, bundleID
   * and title, because it sets all three.
   */
  private boolean _jspx_meth_cc_href_10(JspTag _jspx_th_cc_form_0,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:href
    CCHrefTag hrefTag = (CCHrefTag) _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.get(CCHrefTag.class);
    hrefTag.setPageContext(_jspx_page_context);
    hrefTag.setParent((Tag) _jspx_th_cc_form_0);
    hrefTag.setName("addWebAppHref");
    hrefTag.setExtraHtml("class='TskPgeTxtBg'"); 
    hrefTag.setOnMouseOver("this.className='TskPgeTxtBgOvr'");
    hrefTag.setOnFocus("this.className='TskPgeTxtBgOvr'");
    hrefTag.setOnMouseOut("this.className='TskPgeTxtBg'");
    hrefTag.setOnBlur("this.className='TskPgeTxtBg'");
    // The click launches the wizard named in the argument string. The href tag passes the text
    // through as its onClick value.
    hrefTag.setOnClick("javascript: launchWizard('serverTasksGeneral.addWebAppButton');");
    hrefTag.setBundleID("testBundle");
    hrefTag.setTitle("common.tasks.add-webapp.toolTip");
    int _jspx_eval_cc_href_0 = hrefTag.doStartTag();
    if (_jspx_eval_cc_href_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_cc_href_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          hrefTag.setBodyContent((BodyContent) out);
          hrefTag.doInitBody();
      }
      do {
        out.write("\n                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                  ");
        // A true result returns at once, just as it does in the other links.
        if (_jspx_meth_cc_text_55(hrefTag, _jspx_page_context))
          return true;
        out.write("\n                                </span>                       \n                              ");
        int evalDoAfterBody = hrefTag.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores the enclosing writer only when a buffer was pushed at the start of the body.
      if (_jspx_eval_cc_href_0 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (hrefTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.reuse(hrefTag);
      return true;
    }
    _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.reuse(hrefTag);
    return false;
  }

  /**
   * Draws the label inside the add link. It uses the same default value as _jspx_meth_cc_text_53
   * but has the link as its parent, not the form.
   */
  private boolean _jspx_meth_cc_text_55(JspTag _jspx_th_cc_href_10,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag staticTextFieldTag = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    staticTextFieldTag.setPageContext(_jspx_page_context);
    staticTextFieldTag.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_href_10);
    staticTextFieldTag.setName("text");
    staticTextFieldTag.setBundleID("testBundle");
    staticTextFieldTag.setDefaultValue("common.tasks.add-webapp.label");
    staticTextFieldTag.doStartTag();
    if (staticTextFieldTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
    return false;
  }

    /**
     * Servlet for one JSP page. Each _jspx_meth_ method renders a single custom tag inside the page's
     * form and returns true when that tag's doEndTag returned SKIP_PAGE; the caller must then stop
     * writing the page at once.
     */

  /**
   * Renders the "addWebAppButton" button. The tag has no body, so only doEndTag decides whether
   * the page goes on.
   */
  private boolean _jspx_meth_cc_button_4(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:button

    CCButtonTag _jspx_th_cc_button_4 = (CCButtonTag) _jspx_tagPool_cc_button_target_onClick_name_bundleID_nobody
            .get(CCButtonTag.class);
    // setPageContext and setParent must come before any attribute setter and before doStartTag, as
    // the JSP tag lifecycle requires.
    _jspx_th_cc_button_4.setPageContext(_jspx_page_context);
    _jspx_th_cc_button_4.setParent((Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_button_4.setName("addWebAppButton");
    _jspx_th_cc_button_4.setBundleID("testBundle");
    _jspx_th_cc_button_4.setTarget("childPopupWindow");
    // The onClick handler calls the page-level script function openWindow, which must be defined
    // in the page's output.
    _jspx_th_cc_button_4.setOnClick("javascript: openWindow('',630,730);");
    int _jspx_eval_cc_button_4 = _jspx_th_cc_button_4.doStartTag();
    if (_jspx_th_cc_button_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      // The handler goes back to the pool on both return paths; a handler that is never returned
      // leaves the pool to create a new one on the next request.
      _jspx_tagPool_cc_button_target_onClick_name_bundleID_nobody.reuse(_jspx_th_cc_button_4);
      return true;
    }
    _jspx_tagPool_cc_button_target_onClick_name_bundleID_nobody.reuse(_jspx_th_cc_button_4);
    return false;
  }

  /**
   * Renders the label text for the document-directory task, parented to the form tag.
   */
  private boolean _jspx_meth_cc_text_56(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag _jspx_th_cc_text_56 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
            .get(CCStaticTextFieldTag.class);
    _jspx_th_cc_text_56.setPageContext(_jspx_page_context);
    _jspx_th_cc_text_56.setParent((Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_text_56.setName("text");
    _jspx_th_cc_text_56.setBundleID("testBundle");
    _jspx_th_cc_text_56.setDefaultValue("common.document-directory.label");
    int _jspx_eval_cc_text_56 = _jspx_th_cc_text_56.doStartTag();
    if (_jspx_th_cc_text_56.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_56);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_56);
    return false;
  }

  /**
   * Renders the help text for the document-directory task.
   */
  private boolean _jspx_meth_cc_text_57(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag _jspx_th_cc_text_57 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
            .get(CCStaticTextFieldTag.class);
    _jspx_th_cc_text_57.setPageContext(_jspx_page_context);
    _jspx_th_cc_text_57.setParent((Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_text_57.setName("text");
    _jspx_th_cc_text_57.setBundleID("testBundle");
    _jspx_th_cc_text_57.setDefaultValue("tasks.document-directory.help");
    int _jspx_eval_cc_text_57 = _jspx_th_cc_text_57.doStartTag();
    if (_jspx_th_cc_text_57.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_57);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_57);
    return false;
  }

  /**
   * Renders the "dirMappingsHref" link whose body is a set of styled spans around the same label
   * key used by _jspx_meth_cc_text_56, so the link text matches the label.
   */
  private boolean _jspx_meth_cc_href_11(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:href
    CCHrefTag _jspx_th_cc_href_11 = (CCHrefTag) _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID
            .get(CCHrefTag.class);
    _jspx_th_cc_href_11.setPageContext(_jspx_page_context);
    _jspx_th_cc_href_11.setParent((Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_href_11.setName("dirMappingsHref");
    // The link submits the enclosing form's data, so it must stay a child of the form tag passed
    // in.
    _jspx_th_cc_href_11.setSubmitFormData("true");
    _jspx_th_cc_href_11.setExtraHtml("class='TskPgeTxtBg'");
    // Focus and blur mirror mouse over and out so keyboard users see the same highlight; the class
    // restored on out and blur must match the one set in extraHtml.
    _jspx_th_cc_href_11.setOnMouseOver("this.className='TskPgeTxtBgOvr'");
    _jspx_th_cc_href_11.setOnFocus("this.className='TskPgeTxtBgOvr'");
    _jspx_th_cc_href_11.setOnMouseOut("this.className='TskPgeTxtBg'");
    _jspx_th_cc_href_11.setOnBlur("this.className='TskPgeTxtBg'");
    _jspx_th_cc_href_11.setBundleID("testBundle");
    _jspx_th_cc_href_11.setTitle("common.document-directory.toolTip");
    int _jspx_eval_cc_href_11 = _jspx_th_cc_href_11.doStartTag();
    // SKIP_BODY means no body output at all; the tag goes straight to doEndTag.
    if (_jspx_eval_cc_href_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      // Any result other than EVAL_BODY_INCLUDE means the body is buffered: pushBody swaps out for
      // a BodyContent the tag reads later, and doInitBody runs once before the first pass.
      if (_jspx_eval_cc_href_11 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_cc_href_11.setBodyContent((BodyContent) out);
        _jspx_th_cc_href_11.doInitBody();
      }
      // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN.
      do {
        out.write(
                "\n                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                  ");
        // A nested SKIP_PAGE ends the whole page, so this method returns true at once without
        // running the rest of the body or this tag's doEndTag.
        if (_jspx_meth_cc_text_58(_jspx_th_cc_href_11, _jspx_page_context))
          return true;
        out.write(
                "\n                                </span>                       \n                              ");
        int evalDoAfterBody = _jspx_th_cc_href_11.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // popBody must pair with the earlier pushBody so out points back at the enclosing writer
      // before doEndTag; popping when nothing was pushed would unbalance the writer stack.
      if (_jspx_eval_cc_href_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_cc_href_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID
              .reuse(_jspx_th_cc_href_11);
      return true;
    }
    _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID
            .reuse(_jspx_th_cc_href_11);
    return false;
  }

  /**
   * Link text inside "dirMappingsHref". The parent is the href handler, not the form, so an
   * ancestor search from this tag reaches the link first.
   */
  private boolean _jspx_meth_cc_text_58(JspTag _jspx_th_cc_href_11, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag _jspx_th_cc_text_58 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
            .get(CCStaticTextFieldTag.class);
    _jspx_th_cc_text_58.setPageContext(_jspx_page_context);
    _jspx_th_cc_text_58.setParent((Tag) _jspx_th_cc_href_11);
    _jspx_th_cc_text_58.setName("text");
    _jspx_th_cc_text_58.setBundleID("testBundle");
    _jspx_th_cc_text_58.setDefaultValue("common.document-directory.label");
    int _jspx_eval_cc_text_58 = _jspx_th_cc_text_58.doStartTag();
    if (_jspx_th_cc_text_58.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_58);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_58);
    return false;
  }

  /**
   * Renders the label text for the CGI-directories task.
   */
  private boolean _jspx_meth_cc_text_59(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag _jspx_th_cc_text_59 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
            .get(CCStaticTextFieldTag.class);
    _jspx_th_cc_text_59.setPageContext(_jspx_page_context);
    _jspx_th_cc_text_59.setParent((Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_text_59.setName("text");
    _jspx_th_cc_text_59.setBundleID("testBundle");
    _jspx_th_cc_text_59.setDefaultValue("common.cgi-directories.label");
    int _jspx_eval_cc_text_59 = _jspx_th_cc_text_59.doStartTag();
    if (_jspx_th_cc_text_59.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_59);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_59);
    return false;
  }

  /**
   * Renders the help text for the CGI-directories task.
   */
  private boolean _jspx_meth_cc_text_60(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag _jspx_th_cc_text_60 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
            .get(CCStaticTextFieldTag.class);
    _jspx_th_cc_text_60.setPageContext(_jspx_page_context);
    _jspx_th_cc_text_60.setParent((Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_text_60.setName("text");
    _jspx_th_cc_text_60.setBundleID("testBundle");
    _jspx_th_cc_text_60.setDefaultValue("tasks.cgi-directories.help");
    int _jspx_eval_cc_text_60 = _jspx_th_cc_text_60.doStartTag();
    if (_jspx_th_cc_text_60.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_60);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_60);
    return false;
  }

  /**
   * Renders the "cgiDirsHref" link; same body, buffering and loop rules as _jspx_meth_cc_href_11,
   * with the label key used by _jspx_meth_cc_text_59.
   */
  private boolean _jspx_meth_cc_href_12(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:href
    CCHrefTag _jspx_th_cc_href_12 = (CCHrefTag) _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID
            .get(CCHrefTag.class);
    _jspx_th_cc_href_12.setPageContext(_jspx_page_context);
    _jspx_th_cc_href_12.setParent((Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_href_12.setName("cgiDirsHref");
    _jspx_th_cc_href_12.setSubmitFormData("true");
    _jspx_th_cc_href_12.setExtraHtml("class='TskPgeTxtBg'");
    _jspx_th_cc_href_12.setOnMouseOver("this.className='TskPgeTxtBgOvr'");
    _jspx_th_cc_href_12.setOnFocus("this.className='TskPgeTxtBgOvr'");
    _jspx_th_cc_href_12.setOnMouseOut("this.className='TskPgeTxtBg'");
    _jspx_th_cc_href_12.setOnBlur("this.className='TskPgeTxtBg'");
    _jspx_th_cc_href_12.setBundleID("testBundle");
    _jspx_th_cc_href_12.setTitle("common.cgi-directories.toolTip");
    int _jspx_eval_cc_href_12 = _jspx_th_cc_href_12.doStartTag();
    if (_jspx_eval_cc_href_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_cc_href_12 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_cc_href_12.setBodyContent((BodyContent) out);
        _jspx_th_cc_href_12.doInitBody();
      }
      do {
        out.write(
                "\n                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                  ");
        // A nested SKIP_PAGE ends the page here without doEndTag on this link.
        if (_jspx_meth_cc_text_61(_jspx_th_cc_href_12, _jspx_page_context))
          return true;
        out.write(
                "\n                                </span>                       \n                              ");
        int evalDoAfterBody = _jspx_th_cc_href_12.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores out only when the body was buffered above.
      if (_jspx_eval_cc_href_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_cc_href_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID
              .reuse(_jspx_th_cc_href_12);
      return true;
    }
    _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID
            .reuse(_jspx_th_cc_href_12);
    return false;
  }

  /**
   * Link text inside "cgiDirsHref", parented to that href handler.
   */
  private boolean _jspx_meth_cc_text_61(JspTag _jspx_th_cc_href_12, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag _jspx_th_cc_text_61 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
            .get(CCStaticTextFieldTag.class);
    _jspx_th_cc_text_61.setPageContext(_jspx_page_context);
    _jspx_th_cc_text_61.setParent((Tag) _jspx_th_cc_href_12);
    _jspx_th_cc_text_61.setName("text");
    _jspx_th_cc_text_61.setBundleID("testBundle");
    _jspx_th_cc_text_61.setDefaultValue("common.cgi-directories.label");
    int _jspx_eval_cc_text_61 = _jspx_th_cc_text_61.doStartTag();
    if (_jspx_th_cc_text_61.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_61);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_61);
    return false;
  }

  /**
   * Renders the label text for the URL-redirects task.
   */
  private boolean _jspx_meth_cc_text_62(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag _jspx_th_cc_text_62 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
            .get(CCStaticTextFieldTag.class);
    _jspx_th_cc_text_62.setPageContext(_jspx_page_context);
    _jspx_th_cc_text_62.setParent((Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_text_62.setName("text");
    _jspx_th_cc_text_62.setBundleID("testBundle");
    _jspx_th_cc_text_62.setDefaultValue("common.url-redirects.label");
    int _jspx_eval_cc_text_62 = _jspx_th_cc_text_62.doStartTag();
    if (_jspx_th_cc_text_62.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_62);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_62);
    return false;
  }

  /**
   * Renders the help text for the URL-redirects task.
   */
  private boolean _jspx_meth_cc_text_63(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag _jspx_th_cc_text_63 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
            .get(CCStaticTextFieldTag.class);
    _jspx_th_cc_text_63.setPageContext(_jspx_page_context);
    _jspx_th_cc_text_63.setParent((Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_text_63.setName("text");
    _jspx_th_cc_text_63.setBundleID("testBundle");
    _jspx_th_cc_text_63.setDefaultValue("tasks.url-redirects.help");
    int _jspx_eval_cc_text_63 = _jspx_th_cc_text_63.doStartTag();
    if (_jspx_th_cc_text_63.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_63);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_63);
    return false;
  }

  /**
   * Renders the "redirectsHref" link; same body, buffering and loop rules as
   * _jspx_meth_cc_href_11, with the label text drawn by _jspx_meth_cc_text_64.
   */
  private boolean _jspx_meth_cc_href_13(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:href
    CCHrefTag _jspx_th_cc_href_13 = (CCHrefTag) _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID
            .get(CCHrefTag.class);
    _jspx_th_cc_href_13.setPageContext(_jspx_page_context);
    _jspx_th_cc_href_13.setParent((Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_href_13.setName("redirectsHref");
    _jspx_th_cc_href_13.setSubmitFormData("true");
    _jspx_th_cc_href_13.setExtraHtml("class='TskPgeTxtBg'");
    _jspx_th_cc_href_13.setOnMouseOver("this.className='TskPgeTxtBgOvr'");
    _jspx_th_cc_href_13.setOnFocus("this.className='TskPgeTxtBgOvr'");
    _jspx_th_cc_href_13.setOnMouseOut("this.className='TskPgeTxtBg'");
    _jspx_th_cc_href_13.setOnBlur("this.className='TskPgeTxtBg'");
    _jspx_th_cc_href_13.setBundleID("testBundle");
    _jspx_th_cc_href_13.setTitle("common.url-redirects.toolTip");
    int _jspx_eval_cc_href_13 = _jspx_th_cc_href_13.doStartTag();
    if (_jspx_eval_cc_href_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_cc_href_13 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_cc_href_13.setBodyContent((BodyContent) out);
        _jspx_th_cc_href_13.doInitBody();
      }
      do {
        out.write(
                "\n                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                  ");
        // A nested SKIP_PAGE ends the page here without doEndTag on this link.
        if (_jspx_meth_cc_text_64(_jspx_th_cc_href_13, _jspx_page_context))
          return true;
        out.write(
                "\n                                </span>                       \n                              ");
        int evalDoAfterBody = _jspx_th_cc_href_13.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores out only when the body was buffered above.
      if (_jspx_eval_cc_href_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_cc_href_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID
              .reuse(_jspx_th_cc_href_13);
      return true;
    }
    _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID
            .reuse(_jspx_th_cc_href_13);
    return false;
  }

    // Renders the reverse proxy, summary and new configuration entries of the
    // server tasks general page, each built from tag handlers taken from a shared
    // tag pool.

  /**
   * Writes the redirect label inside the link _jspx_th_hf_href_13. Returns true only when doEndTag
   * answers SKIP_PAGE, and the caller must then stop rendering the page.
   */
  private boolean _jspx_meth_cc_text_64(javax.servlet.jsp.tagext.JspTag _jspx_th_hf_href_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
      javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_hf_text_64 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
      _jspx_th_hf_text_64.setPageContext(_jspx_page_context);
      // The cast to Tag holds only while the enclosing element is a classic Tag handler.
      _jspx_th_hf_text_64.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hf_href_13);
      _jspx_th_hf_text_64.setName("text");
      _jspx_th_hf_text_64.setBundleID("testBundle");
      _jspx_th_hf_text_64.setDefaultValue("common.url-redirects.label");
      _jspx_th_hf_text_64.doStartTag();
      // The handler goes back to the pool on both exits. It must not be used after reuse.
      if (_jspx_th_hf_text_64.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_hf_text_64);
        return true;
      }
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_hf_text_64);
      return false;
  }

  /**
   * Writes the reverse proxy heading inside the form. It follows the same skip-page contract as
   * the other methods.
   */
  private boolean _jspx_meth_cc_text_65(javax.servlet.jsp.tagext.JspTag _jspx_th_hf_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
      javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_hf_text_65 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
      _jspx_th_hf_text_65.setPageContext(_jspx_page_context);
      _jspx_th_hf_text_65.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hf_form_1);
      _jspx_th_hf_text_65.setName("text");
      _jspx_th_hf_text_65.setBundleID("testBundle");
      _jspx_th_hf_text_65.setDefaultValue("tasks.vs-tasks.reverseProxy.label");
      _jspx_th_hf_text_65.doStartTag();
      if (_jspx_th_hf_text_65.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_hf_text_65);
        return true;
      }
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_hf_text_65);
      return false;
  }

  /**
   * Writes the reverse proxy help text inside the form.
   */
  private boolean _jspx_meth_cc_text_66(javax.servlet.jsp.tagext.JspTag _jspx_th_hf_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
      javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_hf_text_66 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
      _jspx_th_hf_text_66.setPageContext(_jspx_page_context);
      _jspx_th_hf_text_66.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hf_form_1);
      _jspx_th_hf_text_66.setName("text");
      _jspx_th_hf_text_66.setBundleID("testBundle");
      _jspx_th_hf_text_66.setDefaultValue("vs.content.reverseProxy.pageTitleHelp");
      _jspx_th_hf_text_66.doStartTag();
      if (_jspx_th_hf_text_66.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_hf_text_66);
        return true;
      }
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_hf_text_66);
      return false;
  }

  /**
   * Renders the reverse proxy task link. This is a form-submitting anchor whose body is a frame of
   * decorative spans around the reverse proxy label. Returns true when the rest of the page must
   * be skipped.
   */
  private boolean _jspx_meth_cc_href_14(javax.servlet.jsp.tagext.JspTag _jspx_th_hf_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
      javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
      javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      // The handler comes from the pool matching this attribute set, and both exits below return
      // it there.
      com.sun.web.ui.taglib.html.CCHrefTag _jspx_th_hf_href_14 = (com.sun.web.ui.taglib.html.CCHrefTag) _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID.get(com.sun.web.ui.taglib.html.CCHrefTag.class);
      _jspx_th_hf_href_14.setPageContext(_jspx_page_context);
      _jspx_th_hf_href_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hf_form_1);
      _jspx_th_hf_href_14.setName("contentReverseProxyHref");
      _jspx_th_hf_href_14.setSubmitFormData("true");
      _jspx_th_hf_href_14.setExtraHtml("class='TskPgeTxtBg'");
      // Hover and focus set the same highlight class, while mouse-out and blur restore the base
      // class. This keeps mouse and keyboard users in the same visual state.
      _jspx_th_hf_href_14.setOnMouseOver("this.className='TskPgeTxtBgOvr'");
      _jspx_th_hf_href_14.setOnFocus("this.className='TskPgeTxtBgOvr'");
      _jspx_th_hf_href_14.setOnMouseOut("this.className='TskPgeTxtBg'");
      _jspx_th_hf_href_14.setOnBlur("this.className='TskPgeTxtBg'");
      _jspx_th_hf_href_14.setBundleID("testBundle");
      _jspx_th_hf_href_14.setTitle("tasks.vs-tasks.reverseProxy.label");
      int _jspx_eval_hf_href_14 = _jspx_th_hf_href_14.doStartTag();
      // On SKIP_BODY no body is written and nothing is pushed, so control goes straight to
      // doEndTag.
      if (_jspx_eval_hf_href_14 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hf_href_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Here the body is buffered rather than included. From this point out is a BodyContent
          // owned by the tag, and every write below lands in that buffer instead of the page.
          out = _jspx_page_context.pushBody();
          _jspx_th_hf_href_14.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_hf_href_14.doInitBody();
        }
        do {
          out.write("\n                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                  ");
          // A true result means a nested tag asked to skip the rest of the page. The method
          // returns at once and passes that signal up.
          if (_jspx_meth_cc_text_67(_jspx_th_hf_href_14, _jspx_page_context))
            return true;
          out.write("\n                                </span>                       \n                              ");
          // The body is written again for as long as the tag answers EVAL_BODY_AGAIN. Any other
          // answer ends the loop after one more pass at most.
          int evalDoAfterBody = _jspx_th_hf_href_14.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // This must mirror the pushBody above exactly. An unmatched push or pop leaves the page
        // context writing to the wrong writer for everything that follows.
        if (_jspx_eval_hf_href_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      // doEndTag runs whether the body was skipped, included or buffered.
      if (_jspx_th_hf_href_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_hf_href_14);
        return true;
      }
      _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_hf_href_14);
      return false;
  }

  /**
   * Writes the label inside the reverse proxy link body. Its parent is that link, not the form.
   */
  private boolean _jspx_meth_cc_text_67(javax.servlet.jsp.tagext.JspTag _jspx_th_hf_href_14, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
      javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_hf_text_67 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
      _jspx_th_hf_text_67.setPageContext(_jspx_page_context);
      _jspx_th_hf_text_67.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hf_href_14);
      _jspx_th_hf_text_67.setName("text");
      _jspx_th_hf_text_67.setBundleID("testBundle");
      _jspx_th_hf_text_67.setDefaultValue("tasks.vs-tasks.reverseProxy.label");
      _jspx_th_hf_text_67.doStartTag();
      if (_jspx_th_hf_text_67.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_hf_text_67);
        return true;
      }
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_hf_text_67);
      return false;
  }

  /**
   * Writes the summary heading inside the form.
   */
  private boolean _jspx_meth_cc_text_68(javax.servlet.jsp.tagext.JspTag _jspx_th_hf_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
      javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_hf_text_68 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
      _jspx_th_hf_text_68.setPageContext(_jspx_page_context);
      _jspx_th_hf_text_68.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hf_form_1);
      _jspx_th_hf_text_68.setName("text");
      _jspx_th_hf_text_68.setBundleID("testBundle");
      _jspx_th_hf_text_68.setDefaultValue("tasks.view-summary.label");
      _jspx_th_hf_text_68.doStartTag();
      if (_jspx_th_hf_text_68.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_hf_text_68);
        return true;
      }
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_hf_text_68);
      return false;
  }

  /**
   * Writes the summary help text inside the form.
   */
  private boolean _jspx_meth_cc_text_69(javax.servlet.jsp.tagext.JspTag _jspx_th_hf_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
      javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_hf_text_69 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
      _jspx_th_hf_text_69.setPageContext(_jspx_page_context);
      _jspx_th_hf_text_69.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hf_form_1);
      _jspx_th_hf_text_69.setName("text");
      _jspx_th_hf_text_69.setBundleID("testBundle");
      _jspx_th_hf_text_69.setDefaultValue("tasks.vs-summary.help");
      _jspx_th_hf_text_69.doStartTag();
      if (_jspx_th_hf_text_69.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_hf_text_69);
        return true;
      }
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_hf_text_69);
      return false;
  }

  /**
   * Same structure as the reverse proxy link, applied to the summary task. Here the title uses the
   * tooltip key, while the body text uses the label key.
   */
  private boolean _jspx_meth_cc_href_15(javax.servlet.jsp.tagext.JspTag _jspx_th_hf_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
      javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
      javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      com.sun.web.ui.taglib.html.CCHrefTag _jspx_th_hf_href_15 = (com.sun.web.ui.taglib.html.CCHrefTag) _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID.get(com.sun.web.ui.taglib.html.CCHrefTag.class);
      _jspx_th_hf_href_15.setPageContext(_jspx_page_context);
      _jspx_th_hf_href_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hf_form_1);
      _jspx_th_hf_href_15.setName("vsSummaryHref");
      _jspx_th_hf_href_15.setSubmitFormData("true");
      _jspx_th_hf_href_15.setExtraHtml("class='TskPgeTxtBg'");
      _jspx_th_hf_href_15.setOnMouseOver("this.className='TskPgeTxtBgOvr'");
      _jspx_th_hf_href_15.setOnFocus("this.className='TskPgeTxtBgOvr'");
      _jspx_th_hf_href_15.setOnMouseOut("this.className='TskPgeTxtBg'");
      _jspx_th_hf_href_15.setOnBlur("this.className='TskPgeTxtBg'");
      _jspx_th_hf_href_15.setBundleID("testBundle");
      _jspx_th_hf_href_15.setTitle("tasks.view-summary.toolTip");
      int _jspx_eval_hf_href_15 = _jspx_th_hf_href_15.doStartTag();
      if (_jspx_eval_hf_href_15 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hf_href_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Same buffering rule as the reverse proxy link: the writer is swapped only when the
          // body is neither skipped nor included.
          out = _jspx_page_context.pushBody();
          _jspx_th_hf_href_15.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_hf_href_15.doInitBody();
        }
        do {
          out.write("\n                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                  ");
          if (_jspx_meth_cc_text_70(_jspx_th_hf_href_15, _jspx_page_context))
            return true;
          out.write("\n                                </span>                       \n                              ");
          int evalDoAfterBody = _jspx_th_hf_href_15.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // This pop must stay paired with the push above.
        if (_jspx_eval_hf_href_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_hf_href_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_hf_href_15);
        return true;
      }
      _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_hf_href_15);
      return false;
  }

  /**
   * Writes the label inside the summary link body, with that link as its parent.
   */
  private boolean _jspx_meth_cc_text_70(javax.servlet.jsp.tagext.JspTag _jspx_th_hf_href_15, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
      javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_hf_text_70 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
      _jspx_th_hf_text_70.setPageContext(_jspx_page_context);
      _jspx_th_hf_text_70.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hf_href_15);
      _jspx_th_hf_text_70.setName("text");
      _jspx_th_hf_text_70.setBundleID("testBundle");
      _jspx_th_hf_text_70.setDefaultValue("tasks.view-summary.label");
      _jspx_th_hf_text_70.doStartTag();
      if (_jspx_th_hf_text_70.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_hf_text_70);
        return true;
      }
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_hf_text_70);
      return false;
  }

  /**
   * Text field named showConfigSpecificItems. No default value is set, which is why it uses the
   * pool without defaultValue in its attribute set; taking it from the other pool would mismatch
   * the handler's attributes.
   */
  private boolean _jspx_meth_cc_text_71(javax.servlet.jsp.tagext.JspTag _jspx_th_hf_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
      javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      //  cc:text
      com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_hf_text_71 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
      _jspx_th_hf_text_71.setPageContext(_jspx_page_context);
      _jspx_th_hf_text_71.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hf_form_1);
      _jspx_th_hf_text_71.setName("showConfigSpecificItems");
      _jspx_th_hf_text_71.setBundleID("testBundle");
      _jspx_th_hf_text_71.doStartTag();
      if (_jspx_th_hf_text_71.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_text_name_bundleID_nobody.reuse(_jspx_th_hf_text_71);
        return true;
      }
      _jspx_tagPool_cc_text_name_bundleID_nobody.reuse(_jspx_th_hf_text_71);
      return false;
  }

  /**
   * Adds vertical space inside the form. Height 10 and width 1 are passed as strings.
   */
  private boolean _jspx_meth_cc_spacer_1(javax.servlet.jsp.tagext.JspTag _jspx_th_hf_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
      javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      com.sun.web.ui.taglib.spacer.CCSpacerTag _jspx_th_sperf_spacer_1 = (com.sun.web.ui.taglib.spacer.CCSpacerTag) _jspx_tagPool_cc_spacer_width_name_height_nobody.get(com.sun.web.ui.taglib.spacer.CCSpacerTag.class);
      _jspx_th_sperf_spacer_1.setPageContext(_jspx_page_context);
      _jspx_th_sperf_spacer_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hf_form_1);
      _jspx_th_sperf_spacer_1.setName("spacer");
      _jspx_th_sperf_spacer_1.setHeight("10");
      _jspx_th_sperf_spacer_1.setWidth("1");
      _jspx_th_sperf_spacer_1.doStartTag();
      if (_jspx_th_sperf_spacer_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_spacer_width_name_height_nobody.reuse(_jspx_th_sperf_spacer_1);
        return true;
      }
      _jspx_tagPool_cc_spacer_width_name_height_nobody.reuse(_jspx_th_sperf_spacer_1);
      return false;
  }

  /**
   * Writes the new configuration heading inside the form.
   */
  private boolean _jspx_meth_cc_text_72(javax.servlet.jsp.tagext.JspTag _jspx_th_hf_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
      javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_hf_text_72 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
      _jspx_th_hf_text_72.setPageContext(_jspx_page_context);
      _jspx_th_hf_text_72.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hf_form_1);
      _jspx_th_hf_text_72.setName("text");
      _jspx_th_hf_text_72.setBundleID("testBundle");
      _jspx_th_hf_text_72.setDefaultValue("tasks.new-configuration.label");
      _jspx_th_hf_text_72.doStartTag();
      if (_jspx_th_hf_text_72.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_hf_text_72);
        return true;
      }
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_hf_text_72);
      return false;
  }

  /**
   * Writes the new configuration help text inside the form.
   */
  private boolean _jspx_meth_cc_text_73(javax.servlet.jsp.tagext.JspTag _jspx_th_hf_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
      javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
      _jspx_page_context.getOut();
      com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_hf_text_73 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
      _jspx_th_hf_text_73.setPageContext(_jspx_page_context);
      _jspx_th_hf_text_73.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hf_form_1);
      _jspx_th_hf_text_73.setName("text");
      _jspx_th_hf_text_73.setBundleID("testBundle");
      _jspx_th_hf_text_73.setDefaultValue("tasks.new-configuration.help");
      _jspx_th_hf_text_73.doStartTag();
      if (_jspx_th_hf_text_73.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_hf_text_73);
        return true;
      }
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_hf_text_73);
      return false;
  }

    // Generated JSP servlet for the server tasks page. These methods render the
    // task links with their labels, help text and the hidden log viewer button.

  /**
   * Renders the createConfigHref link, whose body holds the new-configuration label. Returns true
   * when a tag asked to skip the rest of the page; the caller must then stop writing output.
   */
  private boolean _jspx_meth_cc_href_16(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
            javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
            javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
            //  cc:href
            com.sun.web.ui.taglib.html.CCHrefTag _jspx_th_cc_href_16 = (com.sun.web.ui.taglib.html.CCHrefTag) _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.get(com.sun.web.ui.taglib.html.CCHrefTag.class);
            // Page context and parent are set before any attribute and before doStartTag, as the
            // tag lifecycle requires.
            _jspx_th_cc_href_16.setPageContext(_jspx_page_context);
            _jspx_th_cc_href_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
            _jspx_th_cc_href_16.setName("createConfigHref");
            // The class set here must match the one that onMouseOut and onBlur restore, or the
            // link keeps a different look after its first hover.
            _jspx_th_cc_href_16.setExtraHtml("class='TskPgeTxtBg'");
            // Focus and blur mirror mouse over and out, so keyboard focus gets the same highlight
            // as the pointer.
            _jspx_th_cc_href_16.setOnMouseOver("this.className='TskPgeTxtBgOvr'");
            _jspx_th_cc_href_16.setOnFocus("this.className='TskPgeTxtBgOvr'");
            _jspx_th_cc_href_16.setOnMouseOut("this.className='TskPgeTxtBg'");
            _jspx_th_cc_href_16.setOnBlur("this.className='TskPgeTxtBg'");
            _jspx_th_cc_href_16.setOnClick("javascript: launchWizard('serverTasksGeneral.commonTasks.createConfigFromTasks');");
            _jspx_th_cc_href_16.setBundleID("testBundle");
            _jspx_th_cc_href_16.setTitle("tasks.new-configuration.toolTip");
            int _jspx_eval_cc_href_16 = _jspx_th_cc_href_16.doStartTag();
            // SKIP_BODY leaves the body unwritten. EVAL_BODY_INCLUDE writes it straight to the
            // current writer. Any other result buffers it in a pushed BodyContent.
            if (_jspx_eval_cc_href_16 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_cc_href_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    // setBodyContent must come before doInitBody. The pushed writer is popped
                    // again before doEndTag; without that, later page output would land in this
                    // tag's buffer.
                    out = _jspx_page_context.pushBody();
                    _jspx_th_cc_href_16.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_cc_href_16.doInitBody();
                }
                // The body is written at least once and repeated only while doAfterBody returns
                // EVAL_BODY_AGAIN.
                do {
                    out.write("\n                              <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                              <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                              <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                ");
                    // A nested tag that asks to skip the page ends this method at once, passing
                    // true up the chain.
                    if (_jspx_meth_cc_text_74(_jspx_th_cc_href_16, _jspx_page_context))
                        return true;
                    out.write("\n                              </span>                       \n                            ");
                    int evalDoAfterBody = _jspx_th_cc_href_16.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_cc_href_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            // SKIP_PAGE from doEndTag is passed up as true. The handler goes back to the pool on
            // both outcomes.
            if (_jspx_th_cc_href_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_cc_href_16);
                return true;
            }
            _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_cc_href_16);
            return false;
    }

    /**
     * Writes the new-configuration label inside createConfigHref. The tag takes no body, so the
     * doStartTag result is unused and only doEndTag decides whether the page stops.
     */
    private boolean _jspx_meth_cc_text_74(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_href_16, javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
            javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
            _jspx_page_context.getOut();
            //  cc:text
            com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_74 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
            _jspx_th_cc_text_74.setPageContext(_jspx_page_context);
            _jspx_th_cc_text_74.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_href_16);
            _jspx_th_cc_text_74.setName("text");
            _jspx_th_cc_text_74.setBundleID("testBundle");
            _jspx_th_cc_text_74.setDefaultValue("tasks.new-configuration.label");
            int _jspx_eval_cc_text_74 = _jspx_th_cc_text_74.doStartTag();
            if (_jspx_th_cc_text_74.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_74);
                return true;
            }
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_74);
            return false;
    }

    /**
     * Migrate-configuration label parented to the form rather than a link. cc_text_77 writes the
     * same key as the body of addMigrationHref.
     */
    private boolean _jspx_meth_cc_text_75(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
            javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
            _jspx_page_context.getOut();
            //  cc:text
            com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_75 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
            _jspx_th_cc_text_75.setPageContext(_jspx_page_context);
            _jspx_th_cc_text_75.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
            _jspx_th_cc_text_75.setName("text");
            _jspx_th_cc_text_75.setBundleID("testBundle");
            _jspx_th_cc_text_75.setDefaultValue("tasks.migrate-configuration.label");
            int _jspx_eval_cc_text_75 = _jspx_th_cc_text_75.doStartTag();
            if (_jspx_th_cc_text_75.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_75);
                return true;
            }
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_75);
            return false;
    }

    /**
     * Migrate-configuration help text, parented to the form and written outside any link.
     */
    private boolean _jspx_meth_cc_text_76(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
            javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
            _jspx_page_context.getOut();
            //  cc:text
            com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_76 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
            _jspx_th_cc_text_76.setPageContext(_jspx_page_context);
            _jspx_th_cc_text_76.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
            _jspx_th_cc_text_76.setName("text");
            _jspx_th_cc_text_76.setBundleID("testBundle");
            _jspx_th_cc_text_76.setDefaultValue("tasks.migrate-configuration.help");
            int _jspx_eval_cc_text_76 = _jspx_th_cc_text_76.doStartTag();
            if (_jspx_th_cc_text_76.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_76);
                return true;
            }
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_76);
            return false;
    }

    /**
     * Same pattern as _jspx_meth_cc_href_16, for addMigrationHref, whose body holds cc_text_77.
     */
    private boolean _jspx_meth_cc_href_17(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
            javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
            javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
            //  cc:href
            com.sun.web.ui.taglib.html.CCHrefTag _jspx_th_cc_href_17 = (com.sun.web.ui.taglib.html.CCHrefTag) _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.get(com.sun.web.ui.taglib.html.CCHrefTag.class);
            _jspx_th_cc_href_17.setPageContext(_jspx_page_context);
            _jspx_th_cc_href_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
            _jspx_th_cc_href_17.setName("addMigrationHref");
            _jspx_th_cc_href_17.setExtraHtml("class='TskPgeTxtBg'");
            _jspx_th_cc_href_17.setOnMouseOver("this.className='TskPgeTxtBgOvr'");
            _jspx_th_cc_href_17.setOnFocus("this.className='TskPgeTxtBgOvr'");
            _jspx_th_cc_href_17.setOnMouseOut("this.className='TskPgeTxtBg'");
            _jspx_th_cc_href_17.setOnBlur("this.className='TskPgeTxtBg'");
            // Unlike logViewerHref, this handler does not end in return false, so the browser's
            // default link action is not cancelled after launchWizard runs.
            _jspx_th_cc_href_17.setOnClick("javascript: launchWizard('serverTasksGeneral.commonTasks.addMigrationFromTasks');");
            _jspx_th_cc_href_17.setBundleID("testBundle");
            _jspx_th_cc_href_17.setTitle("tasks.migrate-configuration.toolTip");
            int _jspx_eval_cc_href_17 = _jspx_th_cc_href_17.doStartTag();
            if (_jspx_eval_cc_href_17 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_cc_href_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_cc_href_17.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_cc_href_17.doInitBody();
                }
                do {
                    out.write("\n                              <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                              <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                              <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                ");
                    if (_jspx_meth_cc_text_77(_jspx_th_cc_href_17, _jspx_page_context))
                        return true;
                    out.write("\n                              </span>                       \n                            ");
                    int evalDoAfterBody = _jspx_th_cc_href_17.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_cc_href_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_cc_href_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_cc_href_17);
                return true;
            }
            _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_cc_href_17);
            return false;
    }

    /**
     * Label inside addMigrationHref. It uses the same key as cc_text_75, so both places change
     * together if the key changes.
     */
    private boolean _jspx_meth_cc_text_77(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_href_17, javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
            javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
            _jspx_page_context.getOut();
            //  cc:text
            com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_77 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
            _jspx_th_cc_text_77.setPageContext(_jspx_page_context);
            _jspx_th_cc_text_77.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_href_17);
            _jspx_th_cc_text_77.setName("text");
            _jspx_th_cc_text_77.setBundleID("testBundle");
            _jspx_th_cc_text_77.setDefaultValue("tasks.migrate-configuration.label");
            int _jspx_eval_cc_text_77 = _jspx_th_cc_text_77.doStartTag();
            if (_jspx_th_cc_text_77.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_77);
                return true;
            }
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_77);
            return false;
    }

    /**
     * View-server-logs label parented to the form. cc_text_80 writes the same key inside
     * logViewerHref.
     */
    private boolean _jspx_meth_cc_text_78(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
            javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
            _jspx_page_context.getOut();
            //  cc:text
            com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_78 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
            _jspx_th_cc_text_78.setPageContext(_jspx_page_context);
            _jspx_th_cc_text_78.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
            _jspx_th_cc_text_78.setName("text");
            _jspx_th_cc_text_78.setBundleID("testBundle");
            _jspx_th_cc_text_78.setDefaultValue("common-tasks.view-server-logs.label");
            int _jspx_eval_cc_text_78 = _jspx_th_cc_text_78.doStartTag();
            if (_jspx_th_cc_text_78.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_78);
                return true;
            }
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_78);
            return false;
    }

    /**
     * View-server-logs help text, parented to the form and written outside any link.
     */
    private boolean _jspx_meth_cc_text_79(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
            javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
            _jspx_page_context.getOut();
            //  cc:text
            com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_79 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
            _jspx_th_cc_text_79.setPageContext(_jspx_page_context);
            _jspx_th_cc_text_79.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
            _jspx_th_cc_text_79.setName("text");
            _jspx_th_cc_text_79.setBundleID("testBundle");
            _jspx_th_cc_text_79.setDefaultValue("common-tasks.view-server-logs.help");
            int _jspx_eval_cc_text_79 = _jspx_th_cc_text_79.doStartTag();
            if (_jspx_th_cc_text_79.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_79);
                return true;
            }
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_79);
            return false;
    }

    /**
     * Renders logViewerHref. Besides its label, the body holds the log viewer button inside a div
     * hidden with display:none, so the button is in the page but not shown.
     */
    private boolean _jspx_meth_cc_href_18(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
            javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
            javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
            //  cc:href
            com.sun.web.ui.taglib.html.CCHrefTag _jspx_th_cc_href_18 = (com.sun.web.ui.taglib.html.CCHrefTag) _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.get(com.sun.web.ui.taglib.html.CCHrefTag.class);
            _jspx_th_cc_href_18.setPageContext(_jspx_page_context);
            _jspx_th_cc_href_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
            _jspx_th_cc_href_18.setName("logViewerHref");
            _jspx_th_cc_href_18.setExtraHtml("class='TskPgeTxtBg'");
            _jspx_th_cc_href_18.setOnMouseOver("this.className='TskPgeTxtBgOvr'");
            _jspx_th_cc_href_18.setOnFocus("this.className='TskPgeTxtBgOvr'");
            _jspx_th_cc_href_18.setOnMouseOut("this.className='TskPgeTxtBg'");
            _jspx_th_cc_href_18.setOnBlur("this.className='TskPgeTxtBg'");
            // return false cancels the browser's default link action after launchWizard runs. The
            // argument ends in logViewerButton, the name set on the hidden button, so renaming one
            // means changing the other.
            _jspx_th_cc_href_18.setOnClick("javascript: launchWizard('serverTasksGeneral.logViewerButton'); return false;");
            _jspx_th_cc_href_18.setBundleID("testBundle");
            _jspx_th_cc_href_18.setTitle("tasks.view-server-logs.toolTip");
            int _jspx_eval_cc_href_18 = _jspx_th_cc_href_18.doStartTag();
            if (_jspx_eval_cc_href_18 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_cc_href_18 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_cc_href_18.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    _jspx_th_cc_href_18.doInitBody();
                }
                do {
                    out.write("\n                              <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                              <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                              <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                ");
                    if (_jspx_meth_cc_text_80(_jspx_th_cc_href_18, _jspx_page_context))
                        return true;
                    // The hidden div opens before the button and closes after it. Moving either
                    // write would show the button beside the link label.
                    out.write("\n                                <div style=\"display:none\">\n                                  ");
                    if (_jspx_meth_cc_button_5(_jspx_th_cc_href_18, _jspx_page_context))
                        return true;
                    out.write("\n                                </div>\n                              </span>                       \n                            ");
                    int evalDoAfterBody = _jspx_th_cc_href_18.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_cc_href_18 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_cc_href_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_cc_href_18);
                return true;
            }
            _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_cc_href_18);
            return false;
    }

    private boolean _jspx_meth_cc_text_80(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_href_18, javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
            javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
            _jspx_page_context.getOut();
            //  cc:text
            com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_80 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
            _jspx_th_cc_text_80.setPageContext(_jspx_page_context);
            _jspx_th_cc_text_80.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_href_18);
            _jspx_th_cc_text_80.setName("text");
            _jspx_th_cc_text_80.setBundleID("testBundle");
            _jspx_th_cc_text_80.setDefaultValue("common-tasks.view-server-logs.label");
            int _jspx_eval_cc_text_80 = _jspx_th_cc_text_80.doStartTag();
            if (_jspx_th_cc_text_80.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_80);
                return true;
            }
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_80);
            return false;
    }

    /**
     * Renders the hidden log viewer button, nested under logViewerHref rather than the form. Like
     * the text tags, it has no body, so only doEndTag can stop the page.
     */
    private boolean _jspx_meth_cc_button_5(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_href_18, javax.servlet.jsp.PageContext _jspx_page_context)
            throws Throwable {
            javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
            _jspx_page_context.getOut();
            //  cc:button
            com.sun.web.ui.taglib.html.CCButtonTag _jspx_th_cc_button_5 = (com.sun.web.ui.taglib.html.CCButtonTag) _jspx_tagPool_cc_button_target_onClick_name_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCButtonTag.class);
            _jspx_th_cc_button_5.setPageContext(_jspx_page_context);
            _jspx_th_cc_button_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_href_18);
            _jspx_th_cc_button_5.setName("logViewerButton");
            _jspx_th_cc_button_5.setBundleID("testBundle");
            _jspx_th_cc_button_5.setTarget("childPopupWindow");
            // The path starts with a slash, so it resolves from the server root and does not
            // depend on where this page is served from.
            _jspx_th_cc_button_5.setOnClick("javascript: openWindow('/admingui/admingui/LogViewer',625,900);");
            int _jspx_eval_cc_button_5 = _jspx_th_cc_button_5.doStartTag();
            if (_jspx_th_cc_button_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_tagPool_cc_button_target_onClick_name_bundleID_nobody.reuse(_jspx_th_cc_button_5);
                return true;
            }
            _jspx_tagPool_cc_button_target_onClick_name_bundleID_nobody.reuse(_jspx_th_cc_button_5);
            return false;
    }

    /**
     * Tag helpers that emit the static text fields and href links of the server tasks panel.
     */

  /**
   * Writes the text field for key tasks.new-vs.label inside the form. Returns true only when the
   * tag's end asks to skip the rest of the page, and the caller must then stop writing output.
   */
  private boolean _jspx_meth_cc_text_81(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, javax.servlet.jsp.PageContext pageContext)
      throws Throwable {
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_81 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    // Page context and parent are set before any attribute or lifecycle call, since a pooled
    // handler may still hold those from an earlier use.
    _jspx_th_cc_text_81.setPageContext(pageContext);
    _jspx_th_cc_text_81.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_text_81.setName("text");
    _jspx_th_cc_text_81.setBundleID("testBundle");
    _jspx_th_cc_text_81.setDefaultValue("tasks.new-vs.label");
    int _jspx_eval_cc_text_81 = _jspx_th_cc_text_81.doStartTag();
    // The start result is never read here and no body is written. Only the end result decides
    // whether the page goes on.
    if (_jspx_th_cc_text_81.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      // The handler goes back to the pool before the early return too, so the skip path does not
      // keep it out of the pool.
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_81);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_81);
    return false;
  }

  /**
   * Same as the new-vs label field but for key tasks.new-vs.help.
   */
  private boolean _jspx_meth_cc_text_82(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, javax.servlet.jsp.PageContext pageContext)
      throws Throwable {
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_82 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    _jspx_th_cc_text_82.setPageContext(pageContext);
    _jspx_th_cc_text_82.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_text_82.setName("text");
    _jspx_th_cc_text_82.setBundleID("testBundle");
    _jspx_th_cc_text_82.setDefaultValue("tasks.new-vs.help");
    int _jspx_eval_cc_text_82 = _jspx_th_cc_text_82.doStartTag();
    if (_jspx_th_cc_text_82.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_82);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_82);
    return false;
  }

  /**
   * Writes the createVSHref link, whose click calls launchWizard. Its body is the decorative spans
   * plus a nested label. Returns true when the nested label or the link's end asks to skip the
   * page.
   */
  private boolean _jspx_meth_cc_href_19(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, javax.servlet.jsp.PageContext pageContext)
      throws Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context = pageContext;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  cc:href
    com.sun.web.ui.taglib.html.CCHrefTag _jspx_th_cc_href_19 = (com.sun.web.ui.taglib.html.CCHrefTag) _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.get(com.sun.web.ui.taglib.html.CCHrefTag.class);
    _jspx_th_cc_href_19.setPageContext(_jspx_page_context);
    _jspx_th_cc_href_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_href_19.setName("createVSHref");
    _jspx_th_cc_href_19.setExtraHtml("class='TskPgeTxtBg'");
    // Focus and blur repeat the mouse-over and mouse-out class swaps, so keyboard focus shows the
    // same highlight. Both class names must match the one set in extraHtml.
    _jspx_th_cc_href_19.setOnMouseOver("this.className='TskPgeTxtBgOvr'");
    _jspx_th_cc_href_19.setOnFocus("this.className='TskPgeTxtBgOvr'");
    _jspx_th_cc_href_19.setOnMouseOut("this.className='TskPgeTxtBg'");
    _jspx_th_cc_href_19.setOnBlur("this.className='TskPgeTxtBg'");
    _jspx_th_cc_href_19.setOnClick("javascript: launchWizard('serverTasksGeneral.commonTasks.createVSFromTasks');");
    _jspx_th_cc_href_19.setBundleID("testBundle");
    _jspx_th_cc_href_19.setTitle("tasks.new-vs.toolTip");
    int _jspx_eval_cc_href_19 = _jspx_th_cc_href_19.doStartTag();
    // SKIP_BODY leaves the body out entirely. EVAL_BODY_INCLUDE writes it straight to the current
    // writer, and any other result buffers it.
    if (_jspx_eval_cc_href_19 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_cc_href_19 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // The buffered writer replaces out, so every body write below lands in the tag's body
        // content until popBody.
        out = _jspx_page_context.pushBody();
        _jspx_th_cc_href_19.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_cc_href_19.doInitBody();
      }
      // The body is written at least once and repeated while doAfterBody returns EVAL_BODY_AGAIN.
      do {
        out.write("\n                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                  ");
        // The nested label gets the link as parent and the same page context, so it writes into
        // the same writer as the spans around it.
        if (_jspx_meth_cc_text_83(_jspx_th_cc_href_19, _jspx_page_context))
          return true;
        out.write("\n                                </span>                       \n                              ");
        int evalDoAfterBody = _jspx_th_cc_href_19.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // popBody pairs with the pushBody above, so out points at the enclosing writer again before
      // doEndTag.
      if (_jspx_eval_cc_href_19 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_cc_href_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_cc_href_19);
      return true;
    }
    _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_cc_href_19);
    return false;
  }

  /**
   * Label inside createVSHref, with the link rather than the form as parent. It uses the same key
   * as the standalone new-vs label.
   */
  private boolean _jspx_meth_cc_text_83(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_href_19, javax.servlet.jsp.PageContext pageContext)
      throws Throwable {
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_83 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    _jspx_th_cc_text_83.setPageContext(pageContext);
    _jspx_th_cc_text_83.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_href_19);
    _jspx_th_cc_text_83.setName("text");
    _jspx_th_cc_text_83.setBundleID("testBundle");
    _jspx_th_cc_text_83.setDefaultValue("tasks.new-vs.label");
    int _jspx_eval_cc_text_83 = _jspx_th_cc_text_83.doStartTag();
    if (_jspx_th_cc_text_83.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_83);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_83);
    return false;
  }

  /**
   * Text field for key tasks.documentation.label inside the form; same skip-page contract as the
   * other fields.
   */
  private boolean _jspx_meth_cc_text_84(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, javax.servlet.jsp.PageContext pageContext)
      throws Throwable {
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_84 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    _jspx_th_cc_text_84.setPageContext(pageContext);
    _jspx_th_cc_text_84.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_text_84.setName("text");
    _jspx_th_cc_text_84.setBundleID("testBundle");
    _jspx_th_cc_text_84.setDefaultValue("tasks.documentation.label");
    int _jspx_eval_cc_text_84 = _jspx_th_cc_text_84.doStartTag();
    if (_jspx_th_cc_text_84.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_84);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_84);
    return false;
  }

  /**
   * Text field for key tasks.documentation.docCenterLink.label inside the form.
   */
  private boolean _jspx_meth_cc_text_85(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, javax.servlet.jsp.PageContext pageContext)
      throws Throwable {
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_85 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    _jspx_th_cc_text_85.setPageContext(pageContext);
    _jspx_th_cc_text_85.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_text_85.setName("text");
    _jspx_th_cc_text_85.setBundleID("testBundle");
    _jspx_th_cc_text_85.setDefaultValue("tasks.documentation.docCenterLink.label");
    int _jspx_eval_cc_text_85 = _jspx_th_cc_text_85.doStartTag();
    if (_jspx_th_cc_text_85.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_85);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_85);
    return false;
  }

  /**
   * Text field for key tasks.documentation.docCenterLink.help.info inside the form.
   */
  private boolean _jspx_meth_cc_text_86(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, javax.servlet.jsp.PageContext pageContext)
      throws Throwable {
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_86 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    _jspx_th_cc_text_86.setPageContext(pageContext);
    _jspx_th_cc_text_86.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_text_86.setName("text");
    _jspx_th_cc_text_86.setBundleID("testBundle");
    _jspx_th_cc_text_86.setDefaultValue("tasks.documentation.docCenterLink.help.info");
    int _jspx_eval_cc_text_86 = _jspx_th_cc_text_86.doStartTag();
    if (_jspx_th_cc_text_86.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_86);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_86);
    return false;
  }

  /**
   * Writes the viewDocCenterHREF link. It is built the same way as createVSHref, with matching
   * class swaps and body handling, but its click opens a browser window instead of a wizard.
   */
  private boolean _jspx_meth_cc_href_20(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, javax.servlet.jsp.PageContext pageContext)
      throws Throwable {
    javax.servlet.jsp.PageContext _jspx_page_context = pageContext;
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  cc:href
    com.sun.web.ui.taglib.html.CCHrefTag _jspx_th_cc_href_20 = (com.sun.web.ui.taglib.html.CCHrefTag) _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.get(com.sun.web.ui.taglib.html.CCHrefTag.class);
    _jspx_th_cc_href_20.setPageContext(_jspx_page_context);
    _jspx_th_cc_href_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_href_20.setName("viewDocCenterHREF");
    _jspx_th_cc_href_20.setExtraHtml("class='TskPgeTxtBg'");
    _jspx_th_cc_href_20.setOnMouseOver("this.className='TskPgeTxtBgOvr'");
    _jspx_th_cc_href_20.setOnFocus("this.className='TskPgeTxtBgOvr'");
    _jspx_th_cc_href_20.setOnMouseOut("this.className='TskPgeTxtBg'");
    _jspx_th_cc_href_20.setOnBlur("this.className='TskPgeTxtBg'");
    _jspx_th_cc_href_20.setTitle("tasks.documentation.docCenterLink.tooltip");
    _jspx_th_cc_href_20.setBundleID("testBundle");
    // The window name docCenterWindow makes later clicks load into the same window rather than
    // open a new one each time. The feature string sets a 900 by 550 window with scrollbars,
    // resizing and the browser bars turned on.
    _jspx_th_cc_href_20.setOnClick("javascript: \n                                                     window.open('http://docs.sun.com/app/docs/doc/819-7279/6n982vpe2?a=view', 'docCenterWindow', \n                                                        'height=550,width=900,scrollbars=yes,resizable=yes,menubar=yes,toolbar=yes,location=yes,status=yes');");
    int _jspx_eval_cc_href_20 = _jspx_th_cc_href_20.doStartTag();
    if (_jspx_eval_cc_href_20 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_cc_href_20 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_cc_href_20.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_cc_href_20.doInitBody();
      }
      do {
        out.write("\n                                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                                    ");
        if (_jspx_meth_cc_text_87(_jspx_th_cc_href_20, _jspx_page_context))
          return true;
        out.write("\n                                                </span>                       \n                                            ");
        int evalDoAfterBody = _jspx_th_cc_href_20.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_cc_href_20 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_cc_href_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_cc_href_20);
      return true;
    }
    _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.reuse(_jspx_th_cc_href_20);
    return false;
  }

  /**
   * Label inside viewDocCenterHREF, with the link as parent. It uses the same key as the
   * standalone doc center label.
   */
  private boolean _jspx_meth_cc_text_87(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_href_20, javax.servlet.jsp.PageContext pageContext)
      throws Throwable {
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_87 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    _jspx_th_cc_text_87.setPageContext(pageContext);
    _jspx_th_cc_text_87.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_href_20);
    _jspx_th_cc_text_87.setName("text");
    _jspx_th_cc_text_87.setBundleID("testBundle");
    _jspx_th_cc_text_87.setDefaultValue("tasks.documentation.docCenterLink.label");
    int _jspx_eval_cc_text_87 = _jspx_th_cc_text_87.doStartTag();
    if (_jspx_th_cc_text_87.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_87);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_87);
    return false;
  }

  /**
   * Text field for key tasks.prodReg.title inside the form.
   */
  private boolean _jspx_meth_cc_text_88(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, javax.servlet.jsp.PageContext pageContext)
      throws Throwable {
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_88 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    _jspx_th_cc_text_88.setPageContext(pageContext);
    _jspx_th_cc_text_88.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_text_88.setName("text");
    _jspx_th_cc_text_88.setBundleID("testBundle");
    _jspx_th_cc_text_88.setDefaultValue("tasks.prodReg.title");
    int _jspx_eval_cc_text_88 = _jspx_th_cc_text_88.doStartTag();
    if (_jspx_th_cc_text_88.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_88);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_88);
    return false;
  }

  /**
   * Text field for key tasks.prodReg.link.text inside the form.
   */
  private boolean _jspx_meth_cc_text_89(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, javax.servlet.jsp.PageContext pageContext)
      throws Throwable {
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_89 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    _jspx_th_cc_text_89.setPageContext(pageContext);
    _jspx_th_cc_text_89.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_text_89.setName("text");
    _jspx_th_cc_text_89.setBundleID("testBundle");
    _jspx_th_cc_text_89.setDefaultValue("tasks.prodReg.link.text");
    int _jspx_eval_cc_text_89 = _jspx_th_cc_text_89.doStartTag();
    if (_jspx_th_cc_text_89.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_89);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_89);
    return false;
  }

  /**
   * Text field for key tasks.prodReg.link.help inside the form.
   */
  private boolean _jspx_meth_cc_text_90(javax.servlet.jsp.tagext.JspTag _jspx_th_cc_form_0, javax.servlet.jsp.PageContext pageContext)
      throws Throwable {
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_90 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    _jspx_th_cc_text_90.setPageContext(pageContext);
    _jspx_th_cc_text_90.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_form_0);
    _jspx_th_cc_text_90.setName("text");
    _jspx_th_cc_text_90.setBundleID("testBundle");
    _jspx_th_cc_text_90.setDefaultValue("tasks.prodReg.link.help");
    int _jspx_eval_cc_text_90 = _jspx_th_cc_text_90.doStartTag();
    if (_jspx_th_cc_text_90.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_90);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_90);
    return false;
  }

    // Helper methods that render the product registration link, the news link, the
    // common tasks property sheet and the extra content of the server tasks page.// <jato:content>

  /**
   * Renders the prodRegHref link: corner spans around the registration text. Returns true only
   * when the page must stop, which is SKIP_PAGE from this tag or a nested one. Callers must then
   * end rendering.
   */
  private boolean _jspx_meth_cc_href_21(JspTag _jspx_parent, javax.servlet.jsp.PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:href
    com.sun.web.ui.taglib.html.CCHrefTag _jspx_th_cc_href_21 = (com.sun.web.ui.taglib.html.CCHrefTag) _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID
        .get(com.sun.web.ui.taglib.html.CCHrefTag.class);
    _jspx_th_cc_href_21.setPageContext(_jspx_page_context);
    // The cast needs a classic Tag parent. A parent of any other JspTag type throws
    // ClassCastException here.
    _jspx_th_cc_href_21.setParent((Tag) _jspx_parent);
    _jspx_th_cc_href_21.setName("prodRegHref");
    // The starting class matches the class restored on mouse-out and blur. Focus and blur mirror
    // the hover handlers, so keyboard users see the same highlight.
    _jspx_th_cc_href_21.setExtraHtml("class='TskPgeTxtBg'");
    _jspx_th_cc_href_21.setOnMouseOver("this.className='TskPgeTxtBgOvr'");
    _jspx_th_cc_href_21.setOnFocus("this.className='TskPgeTxtBgOvr'");
    _jspx_th_cc_href_21.setOnMouseOut("this.className='TskPgeTxtBg'");
    _jspx_th_cc_href_21.setOnBlur("this.className='TskPgeTxtBg'");
    // The script names showRegButton, the same name the button in _jspx_meth_cc_button_6 uses.
    // Keep the two names in step.
    _jspx_th_cc_href_21.setOnClick("javascript: launchWizard('serverTasksGeneral.showRegButton');");
    _jspx_th_cc_href_21.setBundleID("testBundle");
    _jspx_th_cc_href_21.setTitle("tasks.prodReg.link.tooltip");
    int _jspx_eval_cc_href_21 = _jspx_th_cc_href_21.doStartTag();
    // The body is skipped on SKIP_BODY and written straight to the page on EVAL_BODY_INCLUDE. Any
    // other result buffers the body in a BodyContent, and "out" is swapped to point at it.
    if (_jspx_eval_cc_href_21 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_cc_href_21 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_cc_href_21.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_cc_href_21.doInitBody();
      }
      // The body is written at least once and is repeated only while doAfterBody returns
      // EVAL_BODY_AGAIN.
      do {
        out.write("\n                                            <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                                            <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                                            <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                                ");
        // A true result from a nested tag means SKIP_PAGE. It is passed up at once so that the
        // caller stops writing the page.
        if (_jspx_meth_cc_text_91(_jspx_th_cc_href_21, _jspx_page_context))
          return true;
        out.write("\n                                            </span>                       \n                                        ");
        int evalDoAfterBody = _jspx_th_cc_href_21.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // This popBody pairs with the pushBody above and puts back the enclosing writer. It runs
      // only when the body was buffered, so both calls must keep the same condition.
      if (_jspx_eval_cc_href_21 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        _jspx_page_context.popBody();
    }
    // Both the stop path and the normal path hand the handler back to its pool. The pool is chosen
    // by attribute set, so this handler is later reused only by tags that set these same
    // attributes.
    if (_jspx_th_cc_href_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID
          .reuse(_jspx_th_cc_href_21);
      return true;
    }
    _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID
        .reuse(_jspx_th_cc_href_21);
    return false;
  }

  /**
   * Renders the static text inside the registration link. Returns true only on SKIP_PAGE.
   */
  private boolean _jspx_meth_cc_text_91(JspTag _jspx_parent, javax.servlet.jsp.PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_91 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
        .get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    _jspx_th_cc_text_91.setPageContext(_jspx_page_context);
    _jspx_th_cc_text_91.setParent((Tag) _jspx_parent);
    _jspx_th_cc_text_91.setName("text");
    _jspx_th_cc_text_91.setBundleID("testBundle");
    _jspx_th_cc_text_91.setDefaultValue("tasks.prodReg.link.text");
    // This tag takes no body, so the start result is not checked; only the end result can stop the
    // page.
    _jspx_th_cc_text_91.doStartTag();
    if (_jspx_th_cc_text_91.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
          .reuse(_jspx_th_cc_text_91);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
        .reuse(_jspx_th_cc_text_91);
    return false;
  }

  /**
   * Renders the showRegButton button. Returns true only on SKIP_PAGE.
   */
  private boolean _jspx_meth_cc_button_6(JspTag _jspx_parent, javax.servlet.jsp.PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  cc:button
    com.sun.web.ui.taglib.html.CCButtonTag _jspx_th_cc_button_6 = (com.sun.web.ui.taglib.html.CCButtonTag) _jspx_tagPool_cc_button_target_onClick_name_bundleID_nobody
        .get(com.sun.web.ui.taglib.html.CCButtonTag.class);
    _jspx_th_cc_button_6.setPageContext(_jspx_page_context);
    _jspx_th_cc_button_6.setParent((Tag) _jspx_parent);
    _jspx_th_cc_button_6.setName("showRegButton");
    _jspx_th_cc_button_6.setBundleID("testBundle");
    _jspx_th_cc_button_6.setTarget("childPopupWindow");
    _jspx_th_cc_button_6.setOnClick("javascript: openWindow('',650,650);");
    _jspx_th_cc_button_6.doStartTag();
    if (_jspx_th_cc_button_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_button_target_onClick_name_bundleID_nobody.reuse(_jspx_th_cc_button_6);
      return true;
    }
    _jspx_tagPool_cc_button_target_onClick_name_bundleID_nobody.reuse(_jspx_th_cc_button_6);
    return false;
  }

  /**
   * Renders a 10-wide, 20-high spacer. Returns true only on SKIP_PAGE.
   */
  private boolean _jspx_meth_cc_spacer_2(JspTag _jspx_parent, javax.servlet.jsp.PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  cc:spacer
    com.sun.web.ui.taglib.spacer.CCSpacerTag _jspx_th_cc_spacer_2 = (com.sun.web.ui.taglib.spacer.CCSpacerTag) _jspx_tagPool_cc_spacer_width_name_height_nobody
        .get(com.sun.web.ui.taglib.spacer.CCSpacerTag.class);
    _jspx_th_cc_spacer_2.setPageContext(_jspx_page_context);
    _jspx_th_cc_spacer_2.setParent((Tag) _jspx_parent);
    _jspx_th_cc_spacer_2.setName("spacer");
    // The sizes are passed as strings, not numbers.
    _jspx_th_cc_spacer_2.setHeight("20");
    _jspx_th_cc_spacer_2.setWidth("10");
    _jspx_th_cc_spacer_2.doStartTag();
    if (_jspx_th_cc_spacer_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_spacer_width_name_height_nobody.reuse(_jspx_th_cc_spacer_2);
      return true;
    }
    _jspx_tagPool_cc_spacer_width_name_height_nobody.reuse(_jspx_th_cc_spacer_2);
    return false;
  }

  /**
   * Renders the newsHref link, which wraps an image and a text label. The link submits form data.
   * Returns true when this tag or a nested one ends the page.
   */
  private boolean _jspx_meth_cc_href_22(JspTag _jspx_parent, javax.servlet.jsp.PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:href
    com.sun.web.ui.taglib.html.CCHrefTag _jspx_th_cc_href_22 = (com.sun.web.ui.taglib.html.CCHrefTag) _jspx_tagPool_cc_href_submitFormData_name_extraHtml.get(com.sun.web.ui.taglib.html.CCHrefTag.class);
    _jspx_th_cc_href_22.setPageContext(_jspx_page_context);
    _jspx_th_cc_href_22.setParent((Tag) _jspx_parent);
    _jspx_th_cc_href_22.setName("newsHref");
    _jspx_th_cc_href_22.setSubmitFormData("true");
    _jspx_th_cc_href_22.setExtraHtml("style='text-decoration:none;'");
    int _jspx_eval_cc_href_22 = _jspx_th_cc_href_22.doStartTag();
    if (_jspx_eval_cc_href_22 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_cc_href_22 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_cc_href_22.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_cc_href_22.doInitBody();
      }
      do {
        out.write(" \n                        <span class=\"TskPgeSbHdr\">\n                            ");
        // The image comes before the text in the header span, and each nested tag may stop the
        // page.
        if (_jspx_meth_cc_image_0(_jspx_th_cc_href_22, _jspx_page_context))
          return true;
        out.write("\n                            ");
        if (_jspx_meth_cc_text_92(_jspx_th_cc_href_22, _jspx_page_context))
          return true;
        out.write("\n                        </span>\n                    ");
        int evalDoAfterBody = _jspx_th_cc_href_22.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_cc_href_22 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        _jspx_page_context.popBody();
    }
    if (_jspx_th_cc_href_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_href_submitFormData_name_extraHtml.reuse(_jspx_th_cc_href_22);
      return true;
    }
    _jspx_tagPool_cc_href_submitFormData_name_extraHtml.reuse(_jspx_th_cc_href_22);
    return false;
  }

  /**
   * Renders the newsHrefImage image with no border. Returns true only on SKIP_PAGE.
   */
  private boolean _jspx_meth_cc_image_0(JspTag _jspx_parent, javax.servlet.jsp.PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  cc:image
    com.sun.web.ui.taglib.html.CCImageTag _jspx_th_cc_image_0 = (com.sun.web.ui.taglib.html.CCImageTag) _jspx_tagPool_cc_image_name_elementId_bundleID_border_align_nobody.get(com.sun.web.ui.taglib.html.CCImageTag.class);
    _jspx_th_cc_image_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_image_0.setParent((Tag) _jspx_parent);
    _jspx_th_cc_image_0.setName("newsHrefImage");
    _jspx_th_cc_image_0.setBundleID("testBundle");
    _jspx_th_cc_image_0.setBorder("0");
    _jspx_th_cc_image_0.setAlign("absmiddle");
    // The element id is set to the same value as the name.
    _jspx_th_cc_image_0.setElementId("newsHrefImage");
    _jspx_th_cc_image_0.doStartTag();
    if (_jspx_th_cc_image_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_image_name_elementId_bundleID_border_align_nobody.reuse(_jspx_th_cc_image_0);
      return true;
    }
    _jspx_tagPool_cc_image_name_elementId_bundleID_border_align_nobody.reuse(_jspx_th_cc_image_0);
    return false;
  }

  /**
   * Renders the newsHrefText label inside the news link. Returns true only on SKIP_PAGE.
   */
  private boolean _jspx_meth_cc_text_92(JspTag _jspx_parent, javax.servlet.jsp.PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_92 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
        .get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    _jspx_th_cc_text_92.setPageContext(_jspx_page_context);
    _jspx_th_cc_text_92.setParent((Tag) _jspx_parent);
    _jspx_th_cc_text_92.setName("newsHrefText");
    _jspx_th_cc_text_92.setBundleID("testBundle");
    _jspx_th_cc_text_92.setDefaultValue("news.hide.text");
    _jspx_th_cc_text_92.doStartTag();
    if (_jspx_th_cc_text_92.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
          .reuse(_jspx_th_cc_text_92);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody
        .reuse(_jspx_th_cc_text_92);
    return false;
  }

  /**
   * Renders the newsIFrameText text through the separate escape pool. Returns true only on
   * SKIP_PAGE.
   */
  private boolean _jspx_meth_cc_text_93(JspTag _jspx_parent, javax.servlet.jsp.PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_cc_text_93 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody
        .get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    _jspx_th_cc_text_93.setPageContext(_jspx_page_context);
    _jspx_th_cc_text_93.setParent((Tag) _jspx_parent);
    _jspx_th_cc_text_93.setName("newsIFrameText");
    _jspx_th_cc_text_93.setBundleID("testBundle");
    _jspx_th_cc_text_93.setDefaultValue("");
    _jspx_th_cc_text_93.setEscape("false");
    _jspx_th_cc_text_93.doStartTag();
    if (_jspx_th_cc_text_93.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody
          .reuse(_jspx_th_cc_text_93);
      return true;
    }
    _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody
        .reuse(_jspx_th_cc_text_93);
    return false;
  }

  /**
   * Renders the commonTasks property sheet from testBundle. Returns true only on SKIP_PAGE.
   */
  private boolean _jspx_meth_cc_propertysheet_0(JspTag _jspx_parent, javax.servlet.jsp.PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  cc:propertysheet
    com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag _jspx_th_cc_propertysheet_0 = (com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag) _jspx_tagPool_cc_propertysheet_name_bundleID_nobody
        .get(com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag.class);
    _jspx_th_cc_propertysheet_0.setPageContext(_jspx_page_context);
    _jspx_th_cc_propertysheet_0.setParent((Tag) _jspx_parent);
    _jspx_th_cc_propertysheet_0.setName("commonTasks");
    _jspx_th_cc_propertysheet_0.setBundleID("testBundle");
    _jspx_th_cc_propertysheet_0.doStartTag();
    if (_jspx_th_cc_propertysheet_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_propertysheet_name_bundleID_nobody
          .reuse(_jspx_th_cc_propertysheet_0);
      return true;
    }
    _jspx_tagPool_cc_propertysheet_name_bundleID_nobody
        .reuse(_jspx_th_cc_propertysheet_0);
    return false;
  }

  /**
   * Renders the jato content block named "extra". Returns true only on SKIP_PAGE.
   */
  private boolean _jspx_meth_jato_content_0(JspTag _jspx_parent, javax.servlet.jsp.PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  jato:content
    com.iplanet.jato.taglib.ContentTag _jspx_th_jato_content_0 = (com.iplanet.jato.taglib.ContentTag) _jspx_tagPool_jato_content_name
        .get(com.iplanet.jato.taglib.ContentTag.class);
    _jspx_th_jato_content_0.setPageContext(_jspx_page_context);
    _jspx_th_jato_content_0.setParent((Tag) _jspx_parent);
    _jspx_th_jato_content_0.setName("extra");
    int _jspx_eval_jato_content_0 = _jspx_th_jato_content_0.doStartTag();
    if (_jspx_eval_jato_content_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_jato_content_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_jato_content_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_jato_content_0.doInitBody();
      }
      do {
        // The body holds only whitespace, so any visible output comes from the content tag itself.
        out.write("\n        ");
        int evalDoAfterBody = _jspx_th_jato_content_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_jato_content_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        _jspx_page_context.popBody();
    }
    // The handler is returned to its pool on both exits, the same as in the other tag methods.
    if (_jspx_th_jato_content_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_0);
      return true;
    }
    _jspx_tagPool_jato_content_name.reuse(_jspx_th_jato_content_0);
    return false;
  }
}
