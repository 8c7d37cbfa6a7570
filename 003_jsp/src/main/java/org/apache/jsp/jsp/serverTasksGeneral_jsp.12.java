package org.apache.jsp.jsp;

/**
 * Tag helpers that emit the static text fields and href links of the server tasks panel.
 */
public final class serverTasksGeneral_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Pool of static text handlers. Every handler taken with get goes back through reuse on each
   * normal exit, so the pool can hand it out again.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody;
  /**
   * Separate pool for link handlers, because a pool serves one handler class with one attribute
   * set.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID;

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
}
