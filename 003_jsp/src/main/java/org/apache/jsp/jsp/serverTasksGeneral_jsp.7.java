package org.apache.jsp.jsp;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

public final class serverTasksGeneral_jsp extends HttpJspBase implements JspSourceDependent {

    /**
     * Handlers are pooled by tag class and by the exact set of attributes the page sets, which the
     * field names list. A handler from one pool therefore only ever receives the same setters, and
     * no attribute from a different combination is left on it.
     */
    private TagHandlerPool _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody;
    /**
     * This pool and the next one differ only in submitFormData against onClick. A link with any
     * other attribute combination would need a pool of its own.
     */
    private TagHandlerPool _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID;
    private TagHandlerPool _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID;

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

}
