package org.apache.jsp.jsp;

import com.sun.web.ui.taglib.html.CCButtonTag;
import com.sun.web.ui.taglib.html.CCHrefTag;
import com.sun.web.ui.taglib.html.CCStaticTextFieldTag;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Servlet for one JSP page. Each _jspx_meth_ method renders a single custom tag inside the page's
 * form and returns true when that tag's doEndTag returned SKIP_PAGE; the caller must then stop
 * writing the page at once.
 */
public final class serverTasksGeneral_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * One pool per tag class and attribute set. A pooled handler keeps the attribute values from its
   * last use, so each handler taken from a pool must have every attribute in the pool's set
   * assigned again before doStartTag.
   */
  private TagHandlerPool _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody;
  private TagHandlerPool _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID;
  private TagHandlerPool _jspx_tagPool_cc_button_target_onClick_name_bundleID_nobody;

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
}
