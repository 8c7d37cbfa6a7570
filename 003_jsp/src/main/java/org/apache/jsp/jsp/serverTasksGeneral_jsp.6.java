package org.apache.jsp.jsp;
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

/*
 * Private helper methods that render the static text and href tags for the general
 * server tasks section, reusing pooled tag handlers.
 */
public final class serverTasksGeneral_jsp extends HttpJspBase implements JspSourceDependent {
    /**
     * Shared by every static text handler in this class. Each use sets name, bundleID and
     * defaultValue before running the tag, so values left over from an earlier use are always
     * overwritten.
     */
    private TagHandlerPool _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody;
    /**
     * Shared by the three href handlers. Each use sets the same ten attributes before running the
     * tag, so a handler taken from here never renders with another link's name or title.
     */
    private TagHandlerPool _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID;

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
}
