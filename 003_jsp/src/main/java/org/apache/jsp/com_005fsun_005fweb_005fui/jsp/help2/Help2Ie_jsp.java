package org.apache.jsp.com_005fsun_005fweb_005fui.jsp.help2;

import com.iplanet.jato.util.HtmlUtil;
import com.iplanet.jato.util.NonSyncStringBuffer;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.TiledView;
import com.iplanet.jato.view.TreeView;
import com.sun.web.ui.common.CCSystem;
import com.sun.web.ui.servlet.help2.Help2ViewBean;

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
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.ResourceInjector;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Renders the help window as nested framesets: a masthead across the top, then a navigator on the
 * left, and on the right a button bar above the help content. It adds a noframes fallback text.
 */
public final class Help2Ie_jsp extends HttpJspBase
    implements JspSourceDependent {


  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  private static java.util.Vector _jspx_dependants;
  private TagHandlerPool _jspx_tagPool_jato_useViewBean_className;
  private TagHandlerPool _jspx_tagPool_jsftmpl_stylesheet;
  private TagHandlerPool _jspx_tagPool_jsftmpl_i18nBundle_id_name_baseName;
  private TagHandlerPool _jspx_tagPool_jsftmpl_text_name_defaultValue_bundleID;
  private ResourceInjector _jspx_resourceInjector;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * One pool per tag kind and attribute set. Each is created once here and released in
   * _jspDestroy.
   */
  public void _jspInit() {
    _jspx_tagPool_jato_useViewBean_className = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_jsftmpl_stylesheet = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_jsftmpl_i18nBundle_id_name_baseName = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_jsftmpl_text_name_defaultValue_bundleID = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit; a pool added there needs a matching release here.
   */
  public void _jspDestroy() {
    _jspx_tagPool_jato_useViewBean_className.release();
    _jspx_tagPool_jsftmpl_stylesheet.release();
    _jspx_tagPool_jsftmpl_i18nBundle_id_name_baseName.release();
    _jspx_tagPool_jsftmpl_text_name_defaultValue_bundleID.release();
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
      response.setContentType("text/html");
      // Requests a session, an 8192-character buffer and autoflush. The catch block relies on that
      // buffer when it clears partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;
      // Looked up on every request and kept in a field, so concurrent requests overwrite the same
      // reference.
      _jspx_resourceInjector = (ResourceInjector) application.getAttribute("com.sun.appserv.jsp.resource.injector");

      out.write("\n\n\n\n\n\n\n\n\n\n\n\n");

	// A missing or empty appName falls back to the context path without its leading slash, e.g.
	// "/myapp" becomes "myapp", and the root context "" stays "".
	String appName = (request.getParameter("appName") != null) ?
	    request.getParameter("appName") : "";
	if (appName == null || appName.equals("")) {
	    appName = request.getContextPath();
	    if (appName == null) {
		appName = "";
	    } else if (appName.startsWith("/")) {
		appName = appName.substring(1);
	    }
	}
	String windowTitle = (request.getParameter("windowTitle") != null) ?
	    request.getParameter("windowTitle") : "";
	String mastheadTitle = (request.getParameter("mastheadTitle") != null) ?
	    request.getParameter("mastheadTitle") : "";
	String mastheadAlt = (request.getParameter("mastheadAlt") != null) ?
	    request.getParameter("mastheadAlt") : "";
	String helpFile = (request.getParameter("helpFile") != null) ?
	    request.getParameter("helpFile") : "";
	String helpLogoHeight = (request.getParameter("helpLogoHeight") != null) ?
	    request.getParameter("helpLogoHeight") : "";
	String helpLogoWidth = (request.getParameter("helpLogoWidth") != null) ?
	    request.getParameter("helpLogoWidth") : "";
	// Unlike the other parameters, a missing firstLoad defaults to "false" rather than "".
	String firstLoad = (request.getParameter("firstLoad") != null) ?
	    request.getParameter("firstLoad") : "false";
	String pathPrefix = (request.getParameter("pathPrefix") != null) ?
	    request.getParameter("pathPrefix") : "";

	// The escaped copy is only for the title element; the URLs below encode the raw title instead,
	// so escaping it twice would corrupt it.
	String windowTitleEscaped = HtmlUtil.escape(windowTitle);

	// Reject help files that are not relative URLs.
	if (!CCSystem.checkRelativeUrl(helpFile)) {
	    // The rejected value is escaped before it goes into the message, so it is not carried as
	    // markup into any page that shows the error.
	    throw new ServletException("Invalid help file relative URL: " +
	        HtmlUtil.escape(helpFile));
	}

	// Encoded only after the relative-URL check, so the check sees the raw value. The encoded form
	// is used only inside the Navigator query, while the content frame's src takes the raw path
	// HTML-escaped, because there it is the URL itself.
	String helpFileSrc = java.net.URLEncoder.encode(helpFile, "UTF-8");

	// Shared by all three frame URLs, so it carries its own "windowTitle=" key and each caller
	// supplies the "?" or "&amp;" before it.
	String windowTitleEncoded = "windowTitle=" +
	    java.net.URLEncoder.encode(windowTitle, "UTF-8");

	// The ampersand between the URL parameters need to be escaped
	// before generating the JSP output.
	String mastheadSrc = new NonSyncStringBuffer(request.getContextPath())
	    .append("/cchelp2/Masthead?mastheadTitle=")
	    .append(java.net.URLEncoder.encode(mastheadTitle, "UTF-8"))
	    .append("&amp;mastheadAlt=")
	    .append(java.net.URLEncoder.encode(mastheadAlt, "UTF-8"))
	    .append("&amp;helpLogoWidth=")
	    .append(java.net.URLEncoder.encode(helpLogoWidth, "UTF-8"))
	    .append("&amp;helpLogoHeight=")
	    .append(java.net.URLEncoder.encode(helpLogoHeight, "UTF-8"))
	    .append("&amp;")
	    .append(windowTitleEncoded)
	    .toString();
	    
	String navigatorSrc = new NonSyncStringBuffer(request.getContextPath())
		.append("/cchelp2/Navigator?")
		.append(windowTitleEncoded)
		.append("&amp;firstLoad=")
		.append(java.net.URLEncoder.encode(firstLoad, "UTF-8"))
		.append("&amp;appName=")
		.append(java.net.URLEncoder.encode(appName, "UTF-8"))
		.append("&amp;helpFile=")
		.append(helpFileSrc)
		.append("&amp;pathPrefix=")
		.append(java.net.URLEncoder.encode(pathPrefix, "UTF-8"))
		.toString();

	String buttonNavSrc = new NonSyncStringBuffer(request.getContextPath() )
	    .append("/cchelp2/ButtonNav?")
	    .append(windowTitleEncoded)
	    .toString();

      out.write('\n');
      out.write('\n');
  // Begin ViewBean
  {
    com.iplanet.jato.taglib.UseViewBeanTag _jspx_th_jato_useViewBean_0 = (com.iplanet.jato.taglib.UseViewBeanTag) _jspx_tagPool_jato_useViewBean_className.get(com.iplanet.jato.taglib.UseViewBeanTag.class);
    _jspx_th_jato_useViewBean_0.setPageContext(_jspx_page_context);
    _jspx_th_jato_useViewBean_0.setParent(null);
    _jspx_th_jato_useViewBean_0.setClassName("com.sun.web.ui.servlet.help2.Help2ViewBean");
    int _jspx_eval_jato_useViewBean_0 = _jspx_th_jato_useViewBean_0.doStartTag();
    // The body is written only when doStartTag does not skip it. The four view attributes are read
    // again after every pass, because the tag may replace them between passes.
    if (_jspx_eval_jato_useViewBean_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      ContainerView currentContainerView = null;
      TiledView currentTiledView = null;
      TreeView currentTreeView = null;
      Help2ViewBean viewBean = null;
      currentContainerView = (ContainerView)_jspx_page_context.findAttribute("currentContainerView");
      currentTiledView = (TiledView)_jspx_page_context.findAttribute("currentTiledView");
      currentTreeView = (TreeView)_jspx_page_context.findAttribute("currentTreeView");
      viewBean = (Help2ViewBean)_jspx_page_context.findAttribute("viewBean");

      do {
        out.write("\n\n<html>\n<head>\n  <title>");
        out.print(windowTitleEscaped);
        out.write("</title>\n  <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n  <meta name=\"Copyright\" content=\"Copyright &copy; 2004 by Example Software Ltd. All Rights Reserved.\">\n  ");
        // Each helper returns true when its tag's doEndTag asked to skip the rest of the page.
        // Returning here stops all further output, and the finally block still releases the page
        // context.
        if (_jspx_meth_jsftmpl_stylesheet_0((JspTag) _jspx_th_jato_useViewBean_0, _jspx_page_context))
          return;
        out.write("\n</head>\n\n");
        // This tag registers the bundle under the id "help2Bundle", which the NoFramesText tag in
        // this body names as its bundleID. It must therefore run before that tag.
        if (_jspx_meth_jsftmpl_i18nBundle_0((JspTag) _jspx_th_jato_useViewBean_0, _jspx_page_context))
          return;
        out.write("\n\n<!-- Frameset for Masthead frame -->\n<frameset rows=\"104,*\"\n frameborder=\"0\"\n border=\"0\"\n framespacing=\"0\">\n\n<!-- Masthead frame -->\n<frame src=\"");
        out.print(mastheadSrc);
        out.write("\"\n name=\"mastheadFrame\"\n scrolling=\"no\"\n id=\"mastheadFrame\"\n title=\"Frame Containing Masthead and Page Title\" />\n\n<!-- Frameset for Nav, ButtonNav, and Content frames -->\n<frameset cols=\"33%,67%\"\n framespacing=\"2\"\n frameborder=\"1\"\n border=\"2\"\n bordercolor=\"#CCCCCC\">\n\n<!-- Nav Frame -->\n<frame src=\"");
        out.print(navigatorSrc);
        out.write("\"\n name=\"navFrame\"\n frameborder=\"0\"\n scrolling=\"yes\"\n id=\"navFrame\"\n title=\"Frame Containing Table of Contents, Index, and Search\" />\n\n<!-- Frameset for ButtonNav and Content Frames -->\n<frameset rows=\"31,*\"\n framespacing=\"1\"\n frameborder=\"1\"\n border=\"1\"\n bordercolor=\"#939CA3\">\n\n<!-- ButtonNav Frame -->\n<frame src=\"");
        out.print(buttonNavSrc);
        out.write("\"\n name=\"buttonNavFrame\"\n frameborder=\"0\"\n scrolling=\"no\"\n id=\"buttonNavFrame\"\n title=\"Frame Containing Navigation Buttons\" />\n\n<!-- Content Frame -->\n<frame src=\"");
        out.print(HtmlUtil.escape(helpFile));
        out.write("\"\n name=\"contentFrame\"\n frameborder=\"0\"\n scrolling=\"auto\"\n id=\"contentFrame\"\n title=\"Frame Containing Online Help Text\" />\n\n</frameset>\n</frameset>\n</frameset>\n\n<noframes>\n<body>\n");
        if (_jspx_meth_jsftmpl_text_0((JspTag) _jspx_th_jato_useViewBean_0, _jspx_page_context))
          return;
        out.write("\n</body>\n</noframes>\n\n</html>\n\n");
        int evalDoAfterBody = _jspx_th_jato_useViewBean_0.doAfterBody();
        currentContainerView = (ContainerView)_jspx_page_context.findAttribute("currentContainerView");
        currentTiledView = (TiledView)_jspx_page_context.findAttribute("currentTiledView");
        currentTreeView = (TreeView)_jspx_page_context.findAttribute("currentTreeView");
        viewBean = (Help2ViewBean)_jspx_page_context.findAttribute("viewBean");

        // The body repeats only while doAfterBody asks for another evaluation; any other result
        // ends the loop.
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    // The handler goes back to its pool on both paths, including the early return on SKIP_PAGE.
    if (_jspx_th_jato_useViewBean_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_jato_useViewBean_className.reuse(_jspx_th_jato_useViewBean_0);
      return;
    }
    _jspx_tagPool_jato_useViewBean_className.reuse(_jspx_th_jato_useViewBean_0);
  }
  out.write('\n');
    } catch (Throwable t) {
      // A SkipPageException only ends the page. Any other error discards whatever is still in the
      // 8192-character buffer before error handling takes over, so a partial frameset is not sent
      // along with the error. Output that was already flushed cannot be recalled.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Without a page context there is nothing to hand the error to, so it is wrapped and
        // thrown.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  private boolean _jspx_meth_jsftmpl_stylesheet_0(JspTag _jspx_th_jato_useViewBean_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:stylesheet
    com.sun.web.ui.taglib.style.CCStylesheetTag _jspx_th_jsftmpl_stylesheet_0 = (com.sun.web.ui.taglib.style.CCStylesheetTag) _jspx_tagPool_jsftmpl_stylesheet.get(com.sun.web.ui.taglib.style.CCStylesheetTag.class);
    _jspx_th_jsftmpl_stylesheet_0.setPageContext(_jspx_page_context);
    _jspx_th_jsftmpl_stylesheet_0.setParent((Tag) _jspx_th_jato_useViewBean_0);
    int _jspx_eval_jsftmpl_stylesheet_0 = _jspx_th_jsftmpl_stylesheet_0.doStartTag();
    if (_jspx_th_jsftmpl_stylesheet_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_jsftmpl_stylesheet.reuse(_jspx_th_jsftmpl_stylesheet_0);
      return true;
    }
    _jspx_tagPool_jsftmpl_stylesheet.reuse(_jspx_th_jsftmpl_stylesheet_0);
    return false;
  }

  private boolean _jspx_meth_jsftmpl_i18nBundle_0(JspTag _jspx_th_jato_useViewBean_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:i18nbundle
    com.sun.web.ui.taglib.i18n.CCBundleTag _jspx_th_jsftmpl_i18nBundle_0 = (com.sun.web.ui.taglib.i18n.CCBundleTag) _jspx_tagPool_jsftmpl_i18nBundle_id_name_baseName.get(com.sun.web.ui.taglib.i18n.CCBundleTag.class);
    _jspx_th_jsftmpl_i18nBundle_0.setPageContext(_jspx_page_context);
    _jspx_th_jsftmpl_i18nBundle_0.setParent((Tag) _jspx_th_jato_useViewBean_0);
    _jspx_th_jsftmpl_i18nBundle_0.setName("i18nBundle");
    _jspx_th_jsftmpl_i18nBundle_0.setId("help2Bundle");
    _jspx_th_jsftmpl_i18nBundle_0.setBaseName("com.sun.web.ui.resources.Resources");
    int _jspx_eval_jsftmpl_i18nBundle_0 = _jspx_th_jsftmpl_i18nBundle_0.doStartTag();
    if (_jspx_th_jsftmpl_i18nBundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_jsftmpl_i18nBundle_id_name_baseName.reuse(_jspx_th_jsftmpl_i18nBundle_0);
      return true;
    }
    _jspx_tagPool_jsftmpl_i18nBundle_id_name_baseName.reuse(_jspx_th_jsftmpl_i18nBundle_0);
    return false;
  }

  private boolean _jspx_meth_jsftmpl_text_0(JspTag _jspx_th_jato_useViewBean_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag _jspx_th_jsftmpl_text_0 = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_jsftmpl_text_name_defaultValue_bundleID.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    _jspx_th_jsftmpl_text_0.setPageContext(_jspx_page_context);
    _jspx_th_jsftmpl_text_0.setParent((Tag) _jspx_th_jato_useViewBean_0);
    _jspx_th_jsftmpl_text_0.setName("NoFramesText");
    // Names the bundle that the i18nBundle tag registered as "help2Bundle" earlier in the same
    // body.
    _jspx_th_jsftmpl_text_0.setBundleID("help2Bundle");
    _jspx_th_jsftmpl_text_0.setDefaultValue("help.noframes");
    int _jspx_eval_jsftmpl_text_0 = _jspx_th_jsftmpl_text_0.doStartTag();
    if (_jspx_th_jsftmpl_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_jsftmpl_text_name_defaultValue_bundleID.reuse(_jspx_th_jsftmpl_text_0);
      return true;
    }
    _jspx_tagPool_jsftmpl_text_name_defaultValue_bundleID.reuse(_jspx_th_jsftmpl_text_0);
    return false;
  }
}
