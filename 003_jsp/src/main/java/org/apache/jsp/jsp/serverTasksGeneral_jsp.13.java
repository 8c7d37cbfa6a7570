package org.apache.jsp.jsp;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

// Helper methods that render the product registration link, the news link, the
// common tasks property sheet and the extra content of the server tasks page.
public final class serverTasksGeneral_jsp extends HttpJspBase
    implements JspSourceDependent {

  private TagHandlerPool _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody;// <cc:text>
  /**
   * This pool is kept apart from the one above because it also sets escape. A pooled handler keeps
   * the attributes it was last given, so sharing the pool would let escape="false" carry into the
   * other text tags.
   */
  private TagHandlerPool _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody;// <cc:text>
  private TagHandlerPool _jspx_tagPool_cc_spacer_width_name_height_nobody;// <cc:spacer>
  private TagHandlerPool _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID;// <cc:href>
  private TagHandlerPool _jspx_tagPool_cc_button_target_onClick_name_bundleID_nobody;// <cc:button>
  private TagHandlerPool _jspx_tagPool_cc_href_submitFormData_name_extraHtml;// <cc:href>
  private TagHandlerPool _jspx_tagPool_cc_image_name_elementId_bundleID_border_align_nobody;// <cc:image>
  private TagHandlerPool _jspx_tagPool_cc_propertysheet_name_bundleID_nobody;// <cc:propertysheet>
  private TagHandlerPool _jspx_tagPool_jato_content_name;// <jato:content>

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
