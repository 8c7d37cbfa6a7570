package org.apache.jsp.jsp;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Generated JSP servlet for the server tasks general page. These tag-handling
 * helper methods build the page's text fields, spacer, dropdown menu and
 * hyperlink elements, each reusing pooled tag handlers.
 */
public final class serverTasksGeneral_jsp extends HttpJspBase implements JspSourceDependent {
    /**
     * Each pool holds handlers for one tag with one exact attribute set, as its name lists. A
     * handler taken from a pool must go back to that same pool, so every later user of it sets the
     * same attributes again.
     */
    private TagHandlerPool _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody;
    /**
     * This is kept apart from the pool above because the tag it serves sets no default value. A
     * handler from here is never given one.
     */
    private TagHandlerPool _jspx_tagPool_cc_text_name_bundleID_nobody;
    private TagHandlerPool _jspx_tagPool_cc_dropdownmenu_title_name_extraHtml_commandChild_bundleID_nobody;
    private TagHandlerPool _jspx_tagPool_cc_spacer_width_name_height_nobody;
    private TagHandlerPool _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID;
    private TagHandlerPool _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID;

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

}
