package org.apache.jsp.jsp;
import com.sun.web.ui.taglib.html.CCButtonTag;
import com.sun.web.ui.taglib.html.CCStaticTextFieldTag;
import com.sun.web.ui.taglib.i18n.CCBundleTag;
import com.sun.web.ui.taglib.masthead.CCPrimaryMastheadTag;
import com.sun.web.ui.taglib.style.CCStylesheetTag;
import com.sun.web.ui.taglib.tabs.CCTabsTag;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

// Helper methods of the generated page class that build the page's tag
// elements: stylesheet, bundle, static text, masthead, tabs and buttons.
// Each helper obtains a tag from its pool, configures it and runs it.
public final class serverTasksGeneral_jsp extends HttpJspBase implements JspSourceDependent {
  /**
   * Each pool serves handlers of one tag class for one attribute set, which its name lists. Every
   * attribute in that set is set again on each use, so values left over from an earlier use are
   * overwritten.
   */
  private TagHandlerPool _jspx_tagPool_cc_stylesheet_nobody;
  private TagHandlerPool _jspx_tagPool_cc_i18nbundle_id_baseName_nobody;
  private TagHandlerPool _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody;
  private TagHandlerPool _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody;
  private TagHandlerPool _jspx_tagPool_cc_tabs_name_bundleID_nobody;
  /**
   * registerButton and laterButton share this pool because both set target. neverButton and
   * cancelButton take from the field below, whose handlers are never given a target here.
   */
  private TagHandlerPool _jspx_tagPool_cc_button_target_onClick_name_defaultValue_bundleID_nobody;
  private TagHandlerPool _jspx_tagPool_cc_button_onClick_name_defaultValue_bundleID_nobody;

    /**
     * Returns true only when doEndTag answers Tag.SKIP_PAGE, and the caller must then stop writing
     * the rest of the page. Every helper below follows this same contract and the same steps: take
     * a handler from a pool, set context and parent, set attributes, run start and end, then
     * reuse.
     */
    private boolean _jspx_meth_cc_stylesheet_0(JspTag _jspx_th_jato_useViewBean_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:stylesheet
        CCStylesheetTag _jspx_th_cc_stylesheet_0 = (CCStylesheetTag) _jspx_tagPool_cc_stylesheet_nobody.get(CCStylesheetTag.class);
        // The page context and parent are set before any attribute and before doStartTag, as the
        // JSP tag lifecycle requires. The cast to Tag throws ClassCastException if the parent
        // passed in is a JspTag that does not implement Tag.
        _jspx_th_cc_stylesheet_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_stylesheet_0.setParent((Tag) _jspx_th_jato_useViewBean_0);

        // The start result is not read. The tags come from "nobody" pools, so no body is evaluated
        // between start and end.
        int _jspx_eval_cc_stylesheet_0 = _jspx_th_cc_stylesheet_0.doStartTag();
        // The handler is handed back with reuse on both branches before returning, and it is not
        // touched after that. If doStartTag or doEndTag throws, the method exits without reaching
        // reuse.
        if (_jspx_th_cc_stylesheet_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_stylesheet_nobody.reuse(_jspx_th_cc_stylesheet_0);
            return true;
        }
        _jspx_tagPool_cc_stylesheet_nobody.reuse(_jspx_th_cc_stylesheet_0);
        return false;
    }

    /**
     * Registers the bundle under the id "testBundle". The text, masthead, tabs and button tags
     * name that id in setBundleID, so this tag has to run before them in the page. Renaming the id
     * means changing every one of those calls.
     */
    private boolean _jspx_meth_cc_i18nbundle_0(JspTag _jspx_th_jato_useViewBean_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:i18nbundle
        CCBundleTag _jspx_th_cc_i18nbundle_0 = (CCBundleTag) _jspx_tagPool_cc_i18nbundle_id_baseName_nobody.get(CCBundleTag.class);
        _jspx_th_cc_i18nbundle_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_i18nbundle_0.setParent((Tag) _jspx_th_jato_useViewBean_0);

        // A fully qualified resource bundle base name, so a later package rename must be reflected
        // in this string.
        _jspx_th_cc_i18nbundle_0.setBaseName("com.sun.web.admin.gui.resources.Resources");

        _jspx_th_cc_i18nbundle_0.setId("testBundle");

        int _jspx_eval_cc_i18nbundle_0 = _jspx_th_cc_i18nbundle_0.doStartTag();
        if (_jspx_th_cc_i18nbundle_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_i18nbundle_id_baseName_nobody.reuse(_jspx_th_cc_i18nbundle_0);
            return true;
        }
        _jspx_tagPool_cc_i18nbundle_id_baseName_nobody.reuse(_jspx_th_cc_i18nbundle_0);
        return false;
    }

    /**
     * The parent here is the view bean tag, unlike cc_text_1 to cc_text_7, whose parent is the
     * form tag. Moving this call under the form changes the parent chain the tag sees.
     */
    private boolean _jspx_meth_cc_text_0(JspTag _jspx_th_jato_useViewBean_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_0 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_0.setParent((Tag) _jspx_th_jato_useViewBean_0);

        // All eight text helpers pass the same name "text" and differ only in their default value.
        _jspx_th_cc_text_0.setName("text");

        _jspx_th_cc_text_0.setBundleID("testBundle");

        // The value has the form of a key in the bundle registered as "testBundle", not literal
        // display text.
        _jspx_th_cc_text_0.setDefaultValue("common.prodShortName");

        int _jspx_eval_cc_text_0 = _jspx_th_cc_text_0.doStartTag();
        if (_jspx_th_cc_text_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_0);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_0);
        return false;
    }

    /**
     * Both the masthead and the tabs take the form tag as parent and read their labels from
     * "testBundle".
     */
    private boolean _jspx_meth_cc_primarymasthead_0(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:primarymasthead
        CCPrimaryMastheadTag _jspx_th_cc_primarymasthead_0 = (CCPrimaryMastheadTag) _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.get(CCPrimaryMastheadTag.class);
        _jspx_th_cc_primarymasthead_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_primarymasthead_0.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_primarymasthead_0.setName("primaryMasthead");

        _jspx_th_cc_primarymasthead_0.setBundleID("testBundle");

        int _jspx_eval_cc_primarymasthead_0 = _jspx_th_cc_primarymasthead_0.doStartTag();
        if (_jspx_th_cc_primarymasthead_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.reuse(_jspx_th_cc_primarymasthead_0);
            return true;
        }
        _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.reuse(_jspx_th_cc_primarymasthead_0);
        return false;
    }

    private boolean _jspx_meth_cc_tabs_0(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:tabs
        CCTabsTag _jspx_th_cc_tabs_0 = (CCTabsTag) _jspx_tagPool_cc_tabs_name_bundleID_nobody.get(CCTabsTag.class);
        _jspx_th_cc_tabs_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_tabs_0.setParent((Tag) _jspx_th_cc_form_0);

        // The tab set is selected by this name, so it has to match the name used wherever the tabs
        // are defined.
        _jspx_th_cc_tabs_0.setName("GeneralWebserverTabs");

        _jspx_th_cc_tabs_0.setBundleID("testBundle");

        int _jspx_eval_cc_tabs_0 = _jspx_th_cc_tabs_0.doStartTag();
        if (_jspx_th_cc_tabs_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_tabs_name_bundleID_nobody.reuse(_jspx_th_cc_tabs_0);
            return true;
        }
        _jspx_tagPool_cc_tabs_name_bundleID_nobody.reuse(_jspx_th_cc_tabs_0);
        return false;
    }

    /**
     * From here to cc_text_7 the steps repeat cc_text_0 with the form as parent. Only the bundle
     * key in setDefaultValue changes: a title, a "why register" line and five incentive lines, in
     * that order.
     */
    private boolean _jspx_meth_cc_text_1(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_1 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_1.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_1.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_1.setName("text");

        _jspx_th_cc_text_1.setBundleID("testBundle");

        _jspx_th_cc_text_1.setDefaultValue("tasks.prodReg.reminder.title");

        int _jspx_eval_cc_text_1 = _jspx_th_cc_text_1.doStartTag();
        if (_jspx_th_cc_text_1.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_1);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_1);
        return false;
    }

    private boolean _jspx_meth_cc_text_2(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_2 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_2.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_2.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_2.setName("text");

        _jspx_th_cc_text_2.setBundleID("testBundle");

        _jspx_th_cc_text_2.setDefaultValue("tasks.prodReg.reminder.whyRegister");

        int _jspx_eval_cc_text_2 = _jspx_th_cc_text_2.doStartTag();
        if (_jspx_th_cc_text_2.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_2);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_2);
        return false;
    }

    private boolean _jspx_meth_cc_text_3(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_3 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_3.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_3.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_3.setName("text");

        _jspx_th_cc_text_3.setBundleID("testBundle");

        _jspx_th_cc_text_3.setDefaultValue("tasks.prodReg.incentives1");

        int _jspx_eval_cc_text_3 = _jspx_th_cc_text_3.doStartTag();
        if (_jspx_th_cc_text_3.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_3);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_3);
        return false;
    }

    private boolean _jspx_meth_cc_text_4(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_4 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_4.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_4.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_4.setName("text");

        _jspx_th_cc_text_4.setBundleID("testBundle");

        _jspx_th_cc_text_4.setDefaultValue("tasks.prodReg.incentives2");

        int _jspx_eval_cc_text_4 = _jspx_th_cc_text_4.doStartTag();
        if (_jspx_th_cc_text_4.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_4);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_4);
        return false;
    }

    private boolean _jspx_meth_cc_text_5(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_5 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_5.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_5.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_5.setName("text");

        _jspx_th_cc_text_5.setBundleID("testBundle");

        _jspx_th_cc_text_5.setDefaultValue("tasks.prodReg.incentives3");

        int _jspx_eval_cc_text_5 = _jspx_th_cc_text_5.doStartTag();
        if (_jspx_th_cc_text_5.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_5);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_5);
        return false;
    }

    private boolean _jspx_meth_cc_text_6(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_6 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_6.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_6.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_6.setName("text");

        _jspx_th_cc_text_6.setBundleID("testBundle");

        _jspx_th_cc_text_6.setDefaultValue("tasks.prodReg.incentives4");

        int _jspx_eval_cc_text_6 = _jspx_th_cc_text_6.doStartTag();
        if (_jspx_th_cc_text_6.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_6);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_6);
        return false;
    }

    private boolean _jspx_meth_cc_text_7(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_7 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
        _jspx_th_cc_text_7.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_7.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_7.setName("text");

        _jspx_th_cc_text_7.setBundleID("testBundle");

        _jspx_th_cc_text_7.setDefaultValue("tasks.prodReg.incentives5");

        int _jspx_eval_cc_text_7 = _jspx_th_cc_text_7.doStartTag();
        if (_jspx_th_cc_text_7.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_7);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_7);
        return false;
    }

    /**
     * The register button hides the element with id 'form:popup' and then opens the registration
     * page. The trailing "return false" in an onclick handler cancels the button's default click
     * action.
     */
    private boolean _jspx_meth_cc_button_0(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:button
        CCButtonTag _jspx_th_cc_button_0 = (CCButtonTag) _jspx_tagPool_cc_button_target_onClick_name_defaultValue_bundleID_nobody.get(CCButtonTag.class);
        _jspx_th_cc_button_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_button_0.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_button_0.setName("registerButton");

        _jspx_th_cc_button_0.setBundleID("testBundle");

        _jspx_th_cc_button_0.setTarget("childPopupWindow");

        // The string carries an embedded "\n". Both JavaScript statements end in semicolons, so
        // the line break does not change how the handler parses.
        _jspx_th_cc_button_0.setOnClick("javascript: document.getElementById('form:popup').style.visibility='hidden'; \n" +
"                                openWindow('/admingui/admingui/registrationPage?fromTaskPage=true',650,650); return false;");

        _jspx_th_cc_button_0.setDefaultValue("tasks.prodReg.reminder.registerButton");

        int _jspx_eval_cc_button_0 = _jspx_th_cc_button_0.doStartTag();
        if (_jspx_th_cc_button_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_button_target_onClick_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_button_0);
            return true;
        }
        _jspx_tagPool_cc_button_target_onClick_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_button_0);
        return false;
    }

    /**
     * Same attribute set as registerButton, including target "childPopupWindow". Only the name,
     * the onClick text and the bundle key differ.
     */
    private boolean _jspx_meth_cc_button_1(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:button
        CCButtonTag _jspx_th_cc_button_1 = (CCButtonTag) _jspx_tagPool_cc_button_target_onClick_name_defaultValue_bundleID_nobody.get(CCButtonTag.class);
        _jspx_th_cc_button_1.setPageContext(_jspx_page_context);
        _jspx_th_cc_button_1.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_button_1.setName("laterButton");

        _jspx_th_cc_button_1.setBundleID("testBundle");

        _jspx_th_cc_button_1.setTarget("childPopupWindow");

        // This handler only hides 'form:popup' and has no "return false", so the button's default
        // click action still goes ahead. The never and cancel buttons use the same handler text.
        _jspx_th_cc_button_1.setOnClick("javascript: document.getElementById('form:popup').style.visibility='hidden';");

        _jspx_th_cc_button_1.setDefaultValue("tasks.prodReg.reminder.laterButton");

        int _jspx_eval_cc_button_1 = _jspx_th_cc_button_1.doStartTag();
        if (_jspx_th_cc_button_1.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_button_target_onClick_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_button_1);
            return true;
        }
        _jspx_tagPool_cc_button_target_onClick_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_button_1);
        return false;
    }

    /**
     * Unlike the register and later buttons, this one sets no target, which is why it draws from
     * the pool without target in its name.
     */
    private boolean _jspx_meth_cc_button_2(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:button
        CCButtonTag _jspx_th_cc_button_2 = (CCButtonTag) _jspx_tagPool_cc_button_onClick_name_defaultValue_bundleID_nobody.get(CCButtonTag.class);
        _jspx_th_cc_button_2.setPageContext(_jspx_page_context);
        _jspx_th_cc_button_2.setParent((Tag) _jspx_th_cc_form_0);

        // The button names "registerButton", "laterButton", "neverButton" and "cancelButton" are
        // unique on this page. Anything that looks a button up by name depends on these exact
        // strings.
        _jspx_th_cc_button_2.setName("neverButton");

        _jspx_th_cc_button_2.setBundleID("testBundle");

        _jspx_th_cc_button_2.setOnClick("javascript: document.getElementById('form:popup').style.visibility='hidden';");

        _jspx_th_cc_button_2.setDefaultValue("tasks.prodReg.reminder.neverButton");

        int _jspx_eval_cc_button_2 = _jspx_th_cc_button_2.doStartTag();
        if (_jspx_th_cc_button_2.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_button_onClick_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_button_2);
            return true;
        }
        _jspx_tagPool_cc_button_onClick_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_button_2);
        return false;
    }

    /**
     * Identical to neverButton except for its name and bundle key. Both hide the popup element and
     * set no target.
     */
    private boolean _jspx_meth_cc_button_3(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

        //  cc:button
        CCButtonTag _jspx_th_cc_button_3 = (CCButtonTag) _jspx_tagPool_cc_button_onClick_name_defaultValue_bundleID_nobody.get(CCButtonTag.class);
        _jspx_th_cc_button_3.setPageContext(_jspx_page_context);
        _jspx_th_cc_button_3.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_button_3.setName("cancelButton");

        _jspx_th_cc_button_3.setBundleID("testBundle");

        _jspx_th_cc_button_3.setOnClick("javascript: document.getElementById('form:popup').style.visibility='hidden';");

        _jspx_th_cc_button_3.setDefaultValue("tasks.prodReg.reminder.cancelButton");

        int _jspx_eval_cc_button_3 = _jspx_th_cc_button_3.doStartTag();
        if (_jspx_th_cc_button_3.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_button_onClick_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_button_3);
            return true;
        }
        _jspx_tagPool_cc_button_onClick_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_button_3);
        return false;
    }

}
