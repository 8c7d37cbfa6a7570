package org.apache.jsp.jsp;
import com.sun.web.ui.taglib.help.CCHelpWindowTag;
import com.sun.web.ui.taglib.html.CCDropDownMenuTag;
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
 * Renders the general server tasks page as a set of tag calls. Each helper returns true when a
 * tag's end asks to skip the rest of the page, and every caller must stop writing output when it
 * gets true.
 */
public final class serverTasksGeneral_jsp extends HttpJspBase
    implements JspSourceDependent {

    /**
     * Each pool holds handlers for one tag type used with exactly the attributes in its name. A
     * handler taken from a pool gets that same attribute set again, so no value from its last use
     * is left standing.
     */
    private TagHandlerPool _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody;
    /**
     * Used only for the help window tag, which sets all ten attributes named here.
     */
    private TagHandlerPool _jspx_tagPool_cc_helpwindow_windowTitle_status_pageTitle_mastheadTitle_mastheadAlt_helpType_helpTooltip_helpFileName_bundleID_appName;
    /**
     * For text tags that set no default value; mixing them into the pool at line 19 would break
     * the one-attribute-set-per-pool rule.
     */
    private TagHandlerPool _jspx_tagPool_cc_text_name_bundleID_nobody;
    /**
     * For text tags that also set escape.
     */
    private TagHandlerPool _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody;
    /**
     * Used only for the configuration drop-down menu.
     */
    private TagHandlerPool _jspx_tagPool_cc_dropdownmenu_title_name_extraHtml_commandChild_bundleID_nobody;

    /**
     * Writes the text for the common tasks label inside the form. Like every helper here, it
     * returns the handler to its pool on both exit paths before returning.
     */
    private boolean _jspx_meth_cc_text_8(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_8 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);

        // The page context and parent must be set before any attribute or doStartTag. The parent
        // lets the tag find its enclosing form.
        _jspx_th_cc_text_8.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_8.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_8.setName("text");

        _jspx_th_cc_text_8.setDefaultValue("common.tasks.label");

        _jspx_th_cc_text_8.setBundleID("testBundle");

        _jspx_th_cc_text_8.doStartTag();
        // SKIP_PAGE is passed up as true so the page stops. In either case the handler goes back
        // to the pool first.
        if (_jspx_th_cc_text_8.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_8);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_8);
        return false;
    }

    private boolean _jspx_meth_cc_text_9(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_9 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_9.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_9.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_9.setName("text");

        _jspx_th_cc_text_9.setDefaultValue("common.tasks.obj-hierarchy.help.text");

        _jspx_th_cc_text_9.setBundleID("testBundle");

        _jspx_th_cc_text_9.doStartTag();
        if (_jspx_th_cc_text_9.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_9);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_9);
        return false;
    }

    /**
     * The help window is the only tag here with a body. The body holds one nested text tag, so it
     * follows the full body protocol rather than the start-then-end pattern of the other helpers.
     */
    private boolean _jspx_meth_cc_helpwindow_0(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        //  cc:helpwindow
        CCHelpWindowTag _jspx_th_cc_helpwindow_0 = (CCHelpWindowTag) _jspx_tagPool_cc_helpwindow_windowTitle_status_pageTitle_mastheadTitle_mastheadAlt_helpType_helpTooltip_helpFileName_bundleID_appName.get(CCHelpWindowTag.class);

        _jspx_th_cc_helpwindow_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_helpwindow_0.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_helpwindow_0.setAppName("admingui");

        _jspx_th_cc_helpwindow_0.setHelpType("help2");

        _jspx_th_cc_helpwindow_0.setBundleID("testBundle");

        _jspx_th_cc_helpwindow_0.setHelpFileName("gbomu.html");

        _jspx_th_cc_helpwindow_0.setHelpTooltip("common.tasks.obj-hierarchy.help.tooltip");

        // The masthead values are resource keys resolved through the bundle given at line 92, not
        // literal text.
        _jspx_th_cc_helpwindow_0.setMastheadTitle("secondary.masthead.src");

        _jspx_th_cc_helpwindow_0.setMastheadAlt("secondary.masthead.altText");

        // Status reuses the tooltip key, and the window title at line 104 reuses the masthead alt
        // key. Changing either key changes both places.
        _jspx_th_cc_helpwindow_0.setStatus("common.tasks.obj-hierarchy.help.tooltip");

        _jspx_th_cc_helpwindow_0.setWindowTitle("secondary.masthead.altText");

        _jspx_th_cc_helpwindow_0.setPageTitle("masthead.helpLink.pageTitle");

        int _jspx_eval_cc_helpwindow_0 = _jspx_th_cc_helpwindow_0.doStartTag();
        // SKIP_BODY leaves out the body altogether. EVAL_BODY_INCLUDE writes it straight to the
        // current writer. Any other value buffers it.
        if (_jspx_eval_cc_helpwindow_0 != Tag.SKIP_BODY) {
            if (_jspx_eval_cc_helpwindow_0 != Tag.EVAL_BODY_INCLUDE) {
              // From here on, body text goes into the pushed buffer, not the page writer, so the
              // tag can process it in doAfterBody or doEndTag.
              out = _jspx_page_context.pushBody();
              _jspx_th_cc_helpwindow_0.setBodyContent((BodyContent) out);
              _jspx_th_cc_helpwindow_0.doInitBody();
            }
            do {
              out.write("\n                  ");
              // If the nested text tag asks to skip the page, this returns at once and writes
              // nothing more.
              if (_jspx_meth_cc_text_10(_jspx_th_cc_helpwindow_0, _jspx_page_context))
                return true;
              out.write("\n                ");
              int evalDoAfterBody = _jspx_th_cc_helpwindow_0.doAfterBody();
              // Only EVAL_BODY_AGAIN repeats the body. Each pass writes the nested text and
              // whitespace again.
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            // Pops only when line 111 pushed, which restores the enclosing writer before doEndTag
            // runs.
            if (_jspx_eval_cc_helpwindow_0 != Tag.EVAL_BODY_INCLUDE)
              _jspx_page_context.popBody();
        }

        if (_jspx_th_cc_helpwindow_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_helpwindow_windowTitle_status_pageTitle_mastheadTitle_mastheadAlt_helpType_helpTooltip_helpFileName_bundleID_appName.reuse(_jspx_th_cc_helpwindow_0);
            return true;
        }
        _jspx_tagPool_cc_helpwindow_windowTitle_status_pageTitle_mastheadTitle_mastheadAlt_helpType_helpTooltip_helpFileName_bundleID_appName.reuse(_jspx_th_cc_helpwindow_0);
        return false;
    }

    /**
     * Writes the clickable help text. Its parent is the help window, not the form, so that tag is
     * the one it finds as its ancestor.
     */
    private boolean _jspx_meth_cc_text_10(JspTag _jspx_th_cc_helpwindow_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_10 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_10.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_10.setParent((Tag) _jspx_th_cc_helpwindow_0);

        _jspx_th_cc_text_10.setName("text");

        _jspx_th_cc_text_10.setDefaultValue("common.tasks.obj-hierarchy.help.clickText");

        _jspx_th_cc_text_10.setBundleID("testBundle");

        _jspx_th_cc_text_10.doStartTag();
        if (_jspx_th_cc_text_10.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_10);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_10);
        return false;
    }

    /**
     * Configuration tasks label. Lines 175 and 177 set the bundle before the default value. The
     * order of these setters has no effect, because nothing is rendered before doStartTag.
     */
    private boolean _jspx_meth_cc_text_11(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_11 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_11.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_11.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_11.setName("text");

        _jspx_th_cc_text_11.setBundleID("testBundle");

        _jspx_th_cc_text_11.setDefaultValue("tasks.configuration-tasks.label");

        _jspx_th_cc_text_11.doStartTag();
        if (_jspx_th_cc_text_11.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_11);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_11);
        return false;
    }

    private boolean _jspx_meth_cc_text_12(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_12 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_12.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_12.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_12.setName("text");

        _jspx_th_cc_text_12.setBundleID("testBundle");

        _jspx_th_cc_text_12.setDefaultValue("tasks.vs-tasks.label");

        _jspx_th_cc_text_12.doStartTag();
        if (_jspx_th_cc_text_12.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_12);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_12);
        return false;
    }

    /**
     * Sets only a name and a bundle, so it takes its handler from the pool that never sets a
     * default value. What it renders is left to the tag and the name showConfigSpecificItems.
     */
    private boolean _jspx_meth_cc_text_13(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_13 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_13.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_13.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_13.setName("showConfigSpecificItems");

        _jspx_th_cc_text_13.setBundleID("testBundle");

        _jspx_th_cc_text_13.doStartTag();
        if (_jspx_th_cc_text_13.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_bundleID_nobody.reuse(_jspx_th_cc_text_13);
            return true;
        }
        _jspx_tagPool_cc_text_name_bundleID_nobody.reuse(_jspx_th_cc_text_13);
        return false;
    }

    /**
     * Renders the same key as _jspx_meth_cc_text_16. The label appears twice in the page.
     */
    private boolean _jspx_meth_cc_text_14(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_14 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_14.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_14.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_14.setName("text");

        _jspx_th_cc_text_14.setBundleID("testBundle");

        _jspx_th_cc_text_14.setDefaultValue("common.select-configuration.label");

        _jspx_th_cc_text_14.doStartTag();
        if (_jspx_th_cc_text_14.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_14);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_14);
        return false;
    }

    /**
     * Unlike the plain label helpers, this one passes "false" to escape. The handler must come
     * from the escape pool so the setting stays in line with that pool's attribute set.
     */
    private boolean _jspx_meth_cc_text_15(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_15 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_15.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_15.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_15.setName("text");

        _jspx_th_cc_text_15.setBundleID("testBundle");

        _jspx_th_cc_text_15.setEscape("false");

        _jspx_th_cc_text_15.setDefaultValue("common.select-configuration.help");

        _jspx_th_cc_text_15.doStartTag();
        if (_jspx_th_cc_text_15.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_15);
            return true;
        }
        _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_15);
        return false;
    }

    private boolean _jspx_meth_cc_text_16(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_16 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_16.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_16.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_16.setName("text");

        _jspx_th_cc_text_16.setBundleID("testBundle");

        _jspx_th_cc_text_16.setDefaultValue("common.select-configuration.label");

        _jspx_th_cc_text_16.doStartTag();
        if (_jspx_th_cc_text_16.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_16);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_16);
        return false;
    }

    /**
     * The configuration menu inside the form. The command child is named by the string
     * "configurationsHref". Its title is a bundle key for the tooltip.
     */
    private boolean _jspx_meth_cc_dropdownmenu_0(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:dropdownmenu
        CCDropDownMenuTag _jspx_th_cc_dropdownmenu_0 = (CCDropDownMenuTag) _jspx_tagPool_cc_dropdownmenu_title_name_extraHtml_commandChild_bundleID_nobody.get(CCDropDownMenuTag.class);

        _jspx_th_cc_dropdownmenu_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_dropdownmenu_0.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_dropdownmenu_0.setName("configs");

        _jspx_th_cc_dropdownmenu_0.setCommandChild("configurationsHref");

        _jspx_th_cc_dropdownmenu_0.setBundleID("testBundle");

        _jspx_th_cc_dropdownmenu_0.setTitle("common.select-configuration.toolTip");

        // This style string is passed through as given. The 99% width makes the menu fill the
        // width of its container.
        _jspx_th_cc_dropdownmenu_0.setExtraHtml("style='width: 99%; height: 17px;'");

        _jspx_th_cc_dropdownmenu_0.doStartTag();
        if (_jspx_th_cc_dropdownmenu_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_dropdownmenu_title_name_extraHtml_commandChild_bundleID_nobody.reuse(_jspx_th_cc_dropdownmenu_0);
            return true;
        }
        _jspx_tagPool_cc_dropdownmenu_title_name_extraHtml_commandChild_bundleID_nobody.reuse(_jspx_th_cc_dropdownmenu_0);
        return false;
    }

    /**
     * Same pattern as _jspx_meth_cc_text_13, for the name showVSSpecificItems.
     */
    private boolean _jspx_meth_cc_text_17(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_17 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_17.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_17.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_17.setName("showVSSpecificItems");

        _jspx_th_cc_text_17.setBundleID("testBundle");

        _jspx_th_cc_text_17.doStartTag();
        if (_jspx_th_cc_text_17.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_bundleID_nobody.reuse(_jspx_th_cc_text_17);
            return true;
        }
        _jspx_tagPool_cc_text_name_bundleID_nobody.reuse(_jspx_th_cc_text_17);
        return false;
    }

    private boolean _jspx_meth_cc_text_18(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_18 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_18.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_18.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_18.setName("text");

        _jspx_th_cc_text_18.setBundleID("testBundle");

        _jspx_th_cc_text_18.setDefaultValue("tasks.select-vs-tasks.label");

        _jspx_th_cc_text_18.doStartTag();
        if (_jspx_th_cc_text_18.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_18);
            return true;
        }
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_18);
        return false;
    }

    /**
     * Another text tag with escape set to "false", drawn from the escape pool for the same reason
     * as _jspx_meth_cc_text_15.
     */
    private boolean _jspx_meth_cc_text_19(JspTag _jspx_th_cc_form_0, PageContext _jspx_page_context) 
	throws java.lang.Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();

        //  cc:text
        CCStaticTextFieldTag _jspx_th_cc_text_19 = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);

        _jspx_th_cc_text_19.setPageContext(_jspx_page_context);
        _jspx_th_cc_text_19.setParent((Tag) _jspx_th_cc_form_0);

        _jspx_th_cc_text_19.setName("text");

        _jspx_th_cc_text_19.setBundleID("testBundle");

        _jspx_th_cc_text_19.setEscape("false");

        _jspx_th_cc_text_19.setDefaultValue("tasks.select-vs-tasks.help");

        _jspx_th_cc_text_19.doStartTag();
        if (_jspx_th_cc_text_19.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_19);
            return true;
        }
        _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody.reuse(_jspx_th_cc_text_19);
        return false;
    }
}
