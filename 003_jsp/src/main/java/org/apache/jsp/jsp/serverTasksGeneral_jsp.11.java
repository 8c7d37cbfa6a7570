package org.apache.jsp.jsp;

// Generated JSP servlet for the server tasks page. These methods render the
// task links with their labels, help text and the hidden log viewer button.
public final class serverTasksGeneral_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Each pool serves one tag class with one fixed set of attributes. Every method that draws from
   * a pool calls the same setters, so a reused handler never keeps a value that its new use leaves
   * unset.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_button_target_onClick_name_bundleID_nobody;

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
}
