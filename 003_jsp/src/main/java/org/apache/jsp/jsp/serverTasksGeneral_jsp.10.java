package org.apache.jsp.jsp;

// Renders the reverse proxy, summary and new configuration entries of the
// server tasks general page, each built from tag handlers taken from a shared
// tag pool.
public final class serverTasksGeneral_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Each pool holds handlers for one exact set of tag attributes. A handler is always handed back
   * to the pool it was taken from.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody;
  /**
   * This pool serves text fields that are set without a default value.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_text_name_bundleID_nobody;
  /**
   * This pool serves the spacer, whose name, height and width are all set before doStartTag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_spacer_width_name_height_nobody;
  /**
   * Both task links share this pool. Every attribute in the pool's name is set on them before
   * doStartTag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID;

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

}
