/*
 * Builds the online-help window as an HTML frameset. It reads its settings from request parameters
 * and fills in defaults for missing ones. It rejects a helpFile that fails a relative-URL check,
 * then builds URL-encoded source URLs for the masthead, navigator and button frames under the
 * context path. All page output is written inside the body of a view-bean tag, and each tag
 * handler is borrowed from a pool that _jspInit creates and _jspDestroy releases. Three helper
 * methods each run one body-less tag and tell _jspService whether to stop. Any throwable other
 * than SkipPageException clears the buffered output and goes to the page context, and the page
 * context is released in finally on every path.
 */
package org.apache.jsp.com_005fsun_005fweb_005fui.jsp.help2;

import com.iplanet.jato.taglib.UseViewBeanTag;
import com.iplanet.jato.util.HtmlUtil;
import com.iplanet.jato.util.NonSyncStringBuffer;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.TiledView;
import com.iplanet.jato.view.TreeView;
import com.sun.web.ui.common.CCSystem;
import com.sun.web.ui.servlet.help2.Help2ViewBean;
import com.sun.web.ui.taglib.html.CCStaticTextFieldTag;
import com.sun.web.ui.taglib.i18n.CCBundleTag;
import com.sun.web.ui.taglib.style.CCStylesheetTag;

import java.net.URLEncoder;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.ResourceInjector;

/**
 * Servlet for the help frameset; the JSP runtime base class calls _jspInit once before any
 * request, _jspService for each request and _jspDestroy when the page is taken out of service.
 */
public final class Help2Nav4_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * One factory shared by all instances; it hands out the per-request page context in
     * _jspService and takes it back in the finally block.
     */
    private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

    /**
     * Handed to the JSP runtime by getDependants; no code in this class assigns it.
     */
    private static java.util.Vector _jspx_dependants;

    /**
     * One handler pool per tag class and attribute set; every code path that borrows a handler
     * with get is expected to hand it back with reuse before leaving.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_com_sun_web_ui_taglib_util_UseViewBeanTag_className_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_com_sun_web_ui_taglib_style_CCStylesheetTag_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_com_sun_web_ui_taglib_i18n_CCBundleTag_nobody_name_id_baseName_;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_com_sun_web_ui_taglib_html_CCStaticTextFieldTag_nobody_name_defaultValue_bundleID;

    //GlassFish hook
    private ResourceInjector _jsp_resourceInjector;

    /**
     * Lets the JSP runtime ask which other resources this page depends on.
     */
    public Object getDependants() {
        return _jspx_dependants;
    }

    /**
     * Creates the four pools from the servlet config; _jspService and the render helpers use these
     * fields directly, so this must have run before the first request.
     */
    public void _jspInit() {
        _jspx_tagPool_com_sun_web_ui_taglib_util_UseViewBeanTag_className_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_com_sun_web_ui_taglib_style_CCStylesheetTag_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_com_sun_web_ui_taglib_i18n_CCBundleTag_nobody_name_id_baseName_ = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_com_sun_web_ui_taglib_html_CCStaticTextFieldTag_nobody_name_defaultValue_bundleID = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases the handlers held by each pool; the pools must not be used after this.
     */
    public void _jspDestroy() {
        _jspx_tagPool_com_sun_web_ui_taglib_util_UseViewBeanTag_className_nobody.release();
        _jspx_tagPool_com_sun_web_ui_taglib_style_CCStylesheetTag_nobody.release();
        _jspx_tagPool_com_sun_web_ui_taglib_i18n_CCBundleTag_nobody_name_id_baseName_.release();
        _jspx_tagPool_com_sun_web_ui_taglib_html_CCStaticTextFieldTag_nobody_name_defaultValue_bundleID.release();
    }

    /**
     * Runs once per request; the helpFile check can throw before any frame is written, and that
     * exception is handled like any other failure in the catch block below.
     */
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
            response.setContentType("text/html");
            // Asks for a page context with no error page, session participation, an 8192-character
            // output buffer and auto-flush; output stays buffered until 8192 characters are
            // reached, which is what lets the catch block discard partial output.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

    _jsp_resourceInjector = (ResourceInjector) application.getAttribute("com.sun.appserv.jsp.resource.injector");

            out.write("\n\n\n\n\n\n\n\n\n\n\n\n");

    // The application name passed on to the navigator frame.
    String AppName = request.getParameter("appName") != null?
            													request.getParameter("appName") : "";
    // If AppName not specified, default to current context path
    if (AppName == null || AppName.equals(""))
    {
        // With no appName parameter the context path is used without its leading slash, so a
        // context path "/help" gives "help" and the root context "" stays "".
        AppName = request.getContextPath();
        if (AppName == null)
        {
            // A null context path becomes the empty string, so AppName is never null when it is
            // encoded below.
            AppName = "";
        }
        else if (AppName.startsWith("/"))
        {
            AppName = AppName.substring(1);
        }
    }

    // The title of the help viewing window in the web browser.
    String WindowTitle = request.getParameter("windowTitle") != null?
            													request.getParameter("windowTitle") : "";
    // Text displayed in the masthead
    String MastheadTitle = request.getParameter("mastheadTitle")!= null?
            													request.getParameter("mastheadTitle") : "";

    // Alternate text for the masthead logo image
    String MastheadAlt = request.getParameter("mastheadAlt")!= null?
            													request.getParameter("mastheadAlt") : "";

    // The page shown in the content frame.
    String HelpFile = request.getParameter("helpFile")!= null?
            													request.getParameter("helpFile") : "";
    // The Help Logo Height
    String HelpLogoHeight = request.getParameter("helpLogoHeight")!= null?
            													request.getParameter("helpLogoHeight") : "";
    // The Help Logo Width
    String HelpLogoWidth = request.getParameter("helpLogoWidth")!= null?
            													request.getParameter("helpLogoWidth") : "";
    // Identifies whether this is the first time the online help has been loaded or not
    // This value is passed down to other frames that need to know this information
    String FirstLoad = request.getParameter("firstLoad")!= null?
            													request.getParameter("firstLoad") : "false";
    // Path prefix passed on to the navigator frame.
    String PathPrefix = request.getParameter("pathPrefix") != null?
            													request.getParameter("pathPrefix") : "";

    // Window title escaped for HTML rendering in the page title.
    String WindowTitle_HTML_attribute = HtmlUtil.escape(WindowTitle);

    // Reject help files that are not safe relative URLs
    if(!CCSystem.checkRelativeUrl(HelpFile))
    {
    	// The rejected value is HTML-escaped before it goes into the message, so any markup in it
    	// shows as text if the message reaches an HTML error page.
    	String tempString = HtmlUtil.escape(HelpFile);
        throw new ServletException("Invalid help file relative URL: " + tempString);
    }

    // Encoded once and reused in the navigator URL; for example "a/b c.html" becomes
    // "a%2Fb+c.html", since URLEncoder turns "/" into "%2F" and a space into "+".
    String URLEncoded_HelpFile = URLEncoder.encode(HelpFile,"UTF-8");

    // The help viewing window title setting for use in building the
    // URLs of the other help frames
    String URLTitle = "windowTitle="  +
    						URLEncoder.encode(WindowTitle,"UTF-8");

    // Each value is URL-encoded as UTF-8, so a masthead title "A&B" travels as "A%26B" and cannot
    // split the query. Separators are written as "&amp;" because the URL is printed inside an HTML
    // src attribute, where the browser turns them back into "&".
    String _jspx_cc_help2_Help2ViewBean__fv1_srcURL = new NonSyncStringBuffer(request.getContextPath())
              												.append("/cchelp2/Masthead?mastheadTitle=")
              												.append(URLEncoder.encode(MastheadTitle,"UTF-8"))
              												.append("&amp;mastheadAlt=")
              												.append(URLEncoder.encode(MastheadAlt,"UTF-8"))
              												.append("&amp;helpLogoWidth=")
              												.append(URLEncoder.encode(HelpLogoWidth,"UTF-8"))
              												.append("&amp;helpLogoHeight=")
              												.append(URLEncoder.encode(HelpLogoHeight,"UTF-8"))
              												.append("&amp;")
              												.append(URLTitle)
              												.toString();
    // The navigator URL carries the title, the first-load flag, the app name, the encoded help
    // file and the path prefix; with no firstLoad parameter it sends "firstLoad=false", and with
    // no appName parameter under context "/help" it sends "appName=help".
    String _jspx_cc_help2_Help2ViewBean__fv2_srcURL = new NonSyncStringBuffer(request.getContextPath())
              												.append("/cchelp2/Navigator?")
              												.append(URLTitle)
              												.append("&amp;firstLoad=")
              												.append(URLEncoder.encode(FirstLoad,"UTF-8"))
              												.append("&amp;appName=")
              												.append(URLEncoder.encode(AppName,"UTF-8"))
              												.append("&amp;helpFile=")
              												.append(URLEncoded_HelpFile)
              												.append("&amp;pathPrefix=")
              												.append(URLEncoder.encode(PathPrefix,"UTF-8"))
              												.toString();
    // The button bar frame receives only the window title.
    String _jspx_cc_help2_Help2ViewBean__fv3_srcURL = new NonSyncStringBuffer(request.getContextPath())
              												.append("/cchelp2/ButtonNav?")
              												.append(URLTitle)
              												.toString();

            out.write('\n');
            out.write('\n');

		// These view references, and viewBean, are read back from page-context attributes after
		// doStartTag and again after every body pass, so they follow whatever the view-bean tag
		// has published.
		com.iplanet.jato.view.ContainerView currentContainerView = null;
		com.iplanet.jato.view.TiledView currentTiledView = null;
		com.iplanet.jato.view.TreeView currentTreeView = null;

		UseViewBeanTag _jspx_resource_injector_UseViewBeanTag;
		com.sun.web.ui.servlet.help2.Help2ViewBean viewBean = null;
        // The handler needs its page context and a null parent (it is the outermost tag) before
        // doStartTag runs.
        _jspx_resource_injector_UseViewBeanTag = (UseViewBeanTag) _jspx_tagPool_com_sun_web_ui_taglib_util_UseViewBeanTag_className_nobody.get(UseViewBeanTag.class);
        _jspx_resource_injector_UseViewBeanTag.setPageContext(_jspx_page_context);
        _jspx_resource_injector_UseViewBeanTag.setParent(null);
        // Names the view bean class that the tag is to make available to the page.
        _jspx_resource_injector_UseViewBeanTag.setClassName("com.sun.web.ui.servlet.help2.Help2ViewBean");
        int _jspx_eval_resource_injector_UseViewBeanTag = _jspx_resource_injector_UseViewBeanTag.doStartTag();
        // When doStartTag returns SKIP_BODY no HTML is written at all; only doEndTag and the pool
        // return below still run.
        if (_jspx_eval_resource_injector_UseViewBeanTag != Tag.SKIP_BODY) {
            currentContainerView = (ContainerView)_jspx_page_context.findAttribute("currentContainerView");
            currentTiledView = (TiledView)_jspx_page_context.findAttribute("currentTiledView");
            currentTreeView = (TreeView)_jspx_page_context.findAttribute("currentTreeView");
            viewBean = (Help2ViewBean)_jspx_page_context.findAttribute("viewBean");
            // The frameset is the tag's body; it is written once, and again only while doAfterBody
            // returns EVAL_BODY_AGAIN.
            do {

        out.write("\n\n<html>\n<head>\n  <title>");
        // The escaped window title, so characters such as "<" or "&" in the windowTitle parameter
        // show as text in the title bar.
        out.print( WindowTitle_HTML_attribute );
        out.write("</title>\n  <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n  <meta name=\"Copyright\" content=\"Copyright &copy; 2004 by Sun Microsystems, Inc. All Rights Reserved.\">\n  ");
        // A true result means a tag's doEndTag asked to skip the rest of the page, so the method
        // returns at once; the finally block still releases the page context.
        if (renderStylesheet(_jspx_resource_injector_UseViewBeanTag, _jspx_page_context)) {
		            return;
		        }
        out.write("\n</head>\n\n");
        // Registers the resource bundle that renderNoFramesText looks up later, so this call has
        // to come first.
        if (renderBundle(_jspx_resource_injector_UseViewBeanTag, _jspx_page_context)) {
		            return;
		        }
        // Layout: a 105-pixel masthead row on top; below it two columns of 33% and 67%, with the
        // navigator on the left and, on the right, a 36-pixel button row above the content frame.
        out.write("\n\n<!-- Frameset for Masthead frame -->\n<frameset rows=\"105,*\"\n framespacing=\"1\"\n border=\"1\">\n\n<!-- Masthead frame -->\n<frame src=\"");
        out.print( _jspx_cc_help2_Help2ViewBean__fv1_srcURL );
        out.write("\"\n name=\"mastheadFrame\"\n scrolling=\"no\"\n id=\"mastheadFrame\"\n title=\"Frame Containing Masthead and Page Title\" />\n\n<!-- Frameset for Nav, ButtonNav, and Content frames -->\n<frameset cols=\"33%,67%\"\n framespacing=\"2\"\n border=\"2\">\n\n<!-- Nav Frame -->\n<frame src=\"");
        out.print( _jspx_cc_help2_Help2ViewBean__fv2_srcURL );
        out.write("\"\n name=\"navFrame\"\n scrolling=\"auto\"\n id=\"navFrame\"\n title=\"Frame Containing Table of Contents, Index, and Search\" />\n\n<!-- Frameset for ButtonNav and Content Frames -->\n<frameset rows=\"36,*\"\n framespacing=\"1\"\n border=\"1\">\n\n<!-- ButtonNav Frame -->\n<frame src=\"");
        out.print( _jspx_cc_help2_Help2ViewBean__fv3_srcURL );
        out.write("\"\n name=\"buttonNavFrame\"\n scrolling=\"no\"\n id=\"buttonNavFrame\"\n title=\"Frame Containing Navigation Buttons\" />\n\n<!-- Content Frame -->\n<frame src=\"");
        // The content frame loads the help file directly as a relative URL, so here it is only
        // HTML-escaped for the attribute instead of being URL-encoded as it is inside the
        // navigator URL.
        out.print( HtmlUtil.escape(HelpFile) );
        out.write("\"\n name=\"contentFrame\"\n scrolling=\"auto\"\n id=\"contentFrame\"\n title=\"Frame Containing Online Help Text\" />\n\n</frameset>\n</frameset>\n</frameset>\n\n<noframes>\n<body>\n");
        // Text shown only by browsers that do not display frames.
        if (renderNoFramesText(_jspx_resource_injector_UseViewBeanTag, _jspx_page_context)) {
		            return;
		        }
        out.write("\n</body>\n</noframes>\n\n</html>\n\n");
                int evalDoAfterBody = _jspx_resource_injector_UseViewBeanTag.doAfterBody();
                currentContainerView = (ContainerView)_jspx_page_context.findAttribute("currentContainerView");
                currentTiledView = (TiledView)_jspx_page_context.findAttribute("currentTiledView");
                currentTreeView = (TreeView)_jspx_page_context.findAttribute("currentTreeView");
                viewBean = (Help2ViewBean)_jspx_page_context.findAttribute("viewBean");
                // Any result other than EVAL_BODY_AGAIN ends the body loop after one pass.
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        // Whatever doEndTag returns, the handler goes back to its pool; SKIP_PAGE also ends the
        // method before the trailing newline is written.
        if (_jspx_resource_injector_UseViewBeanTag.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_com_sun_web_ui_taglib_util_UseViewBeanTag_className_nobody.reuse(_jspx_resource_injector_UseViewBeanTag);
            return;
        }
        _jspx_tagPool_com_sun_web_ui_taglib_util_UseViewBeanTag_className_nobody.reuse(_jspx_resource_injector_UseViewBeanTag);
        out.write('\n');
      } catch (Throwable t) {
        // SkipPageException is how a tag says the page should end, so it is dropped silently; any
        // other failure discards the output still in the buffer, so the error handling starts from
        // an empty buffer.
        if (!(t instanceof SkipPageException)){
          out = _jspx_out;
          if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
          // With a page context, the page context handles the exception; if it failed before one
          // was obtained, the throwable is wrapped in a ServletException.
          if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
          else throw new ServletException(t);
        }
      } finally {
        _jspxFactory.releasePageContext(_jspx_page_context);
      }
    }

  /**
   * Writes the stylesheet tag in the page head and returns true when its doEndTag returns
   * SKIP_PAGE; the tag has no body, so only doEndTag's result decides the return value.
   */
  private boolean renderStylesheet( JspTag parentTag, PageContext _jspx_page_context )  throws  Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    CCStylesheetTag _jspx_resource_injector_CCStylesheetTag;


                    _jspx_resource_injector_CCStylesheetTag = (CCStylesheetTag) _jspx_tagPool_com_sun_web_ui_taglib_style_CCStylesheetTag_nobody.get(com.sun.web.ui.taglib.style.CCStylesheetTag.class);
                    _jspx_resource_injector_CCStylesheetTag.setPageContext(_jspx_page_context);
                    // The cast requires parentTag to be a classic Tag; _jspService passes its
                    // view-bean tag handler.
                    _jspx_resource_injector_CCStylesheetTag.setParent((Tag) parentTag);
                    int _jspx_eval_resource_injector_CCStylesheetTag = _jspx_resource_injector_CCStylesheetTag.doStartTag();
                    if (_jspx_resource_injector_CCStylesheetTag.doEndTag() == Tag.SKIP_PAGE) {
                        _jspx_tagPool_com_sun_web_ui_taglib_style_CCStylesheetTag_nobody.reuse(_jspx_resource_injector_CCStylesheetTag);
                        return true;
                    }
                    _jspx_tagPool_com_sun_web_ui_taglib_style_CCStylesheetTag_nobody.reuse(_jspx_resource_injector_CCStylesheetTag);
            return false;
  }

  /**
   * Runs the bundle tag with base name com.sun.web.ui.resources.Resources, name "i18nBundle" and
   * id "help2Bundle"; renderNoFramesText refers to the same id, and _jspService calls this method
   * first. Returns true only when doEndTag returns SKIP_PAGE.
   */
  private boolean renderBundle( JspTag parentTag, PageContext _jspx_page_context )  throws  Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    CCBundleTag _jspx_resource_injector_CCBundleTag;


            _jspx_resource_injector_CCBundleTag = (CCBundleTag) _jspx_tagPool_com_sun_web_ui_taglib_i18n_CCBundleTag_nobody_name_id_baseName_.get(com.sun.web.ui.taglib.i18n.CCBundleTag.class);
            _jspx_resource_injector_CCBundleTag.setPageContext(_jspx_page_context);
            _jspx_resource_injector_CCBundleTag.setParent((Tag) parentTag);
            _jspx_resource_injector_CCBundleTag.setName("i18nBundle");
            _jspx_resource_injector_CCBundleTag.setId("help2Bundle");
            _jspx_resource_injector_CCBundleTag.setBaseName("com.sun.web.ui.resources.Resources");
            int _jspx_eval_resource_injector_CCBundleTag = _jspx_resource_injector_CCBundleTag.doStartTag();
            if (_jspx_resource_injector_CCBundleTag.doEndTag() == Tag.SKIP_PAGE) {
                _jspx_tagPool_com_sun_web_ui_taglib_i18n_CCBundleTag_nobody_name_id_baseName_.reuse(_jspx_resource_injector_CCBundleTag);
                return true;
            }
            _jspx_tagPool_com_sun_web_ui_taglib_i18n_CCBundleTag_nobody_name_id_baseName_.reuse(_jspx_resource_injector_CCBundleTag);
            return false;
  }

  /**
   * Writes the static text field "NoFramesText" with bundle id "help2Bundle" and default value
   * "help.noframes"; the handler goes back to its pool on both return paths, and true means
   * doEndTag asked to skip the rest of the page.
   */
  private boolean renderNoFramesText( JspTag parentTag, PageContext _jspx_page_context )  throws  Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
    CCStaticTextFieldTag _jspx_resource_injector_CCStaticTextFieldTag;


            _jspx_resource_injector_CCStaticTextFieldTag = (CCStaticTextFieldTag) _jspx_tagPool_com_sun_web_ui_taglib_html_CCStaticTextFieldTag_nobody_name_defaultValue_bundleID.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
            _jspx_resource_injector_CCStaticTextFieldTag.setPageContext(_jspx_page_context);
            _jspx_resource_injector_CCStaticTextFieldTag.setParent((Tag) parentTag);
            _jspx_resource_injector_CCStaticTextFieldTag.setName("NoFramesText");
            _jspx_resource_injector_CCStaticTextFieldTag.setBundleID("help2Bundle");
            _jspx_resource_injector_CCStaticTextFieldTag.setDefaultValue("help.noframes");
            int _jspx_eval_resource_injector_CCStaticTextFieldTag = _jspx_resource_injector_CCStaticTextFieldTag.doStartTag();
            if (_jspx_resource_injector_CCStaticTextFieldTag.doEndTag() == Tag.SKIP_PAGE) {
                _jspx_tagPool_com_sun_web_ui_taglib_html_CCStaticTextFieldTag_nobody_name_defaultValue_bundleID.reuse(_jspx_resource_injector_CCStaticTextFieldTag);
                return true;
            }
            _jspx_tagPool_com_sun_web_ui_taglib_html_CCStaticTextFieldTag_nobody_name_defaultValue_bundleID.reuse(_jspx_resource_injector_CCStaticTextFieldTag);
            return false;
  }
}
