package org.apache.jsp.jsp;

/**
 * Servlet for the serverTasksGeneral page. Each instance keeps its own tag handler pools, which
 * are created in _jspInit and released in _jspDestroy.
 */
public final class serverTasksGeneral_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    public String getServletInfo() {
        // Returns the page name, which serves as the servlet's description.
        return "serverTasksGeneral";
    }

    /**
     * The default factory is looked up once, when the class loads, and is shared by all instances.
     */
    private static final javax.servlet.jsp.JspFactory _jspxFactory =
            javax.servlet.jsp.JspFactory.getDefaultFactory();

    /**
     * This class never assigns this field, so it stays null and getDependants reports no dependent
     * files.
     */
    private static java.util.Vector _jspx_dependants;

    /**
     * Each field pools handlers for one tag used with one exact attribute set. A pooled handler is
     * only reused where the same attributes are set, so cc_text, cc_button and cc_href each need
     * several pools. Using a tag with a new attribute combination needs a new field, plus a line
     * in both _jspInit and _jspDestroy.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_jato_useViewBean_type_className;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_stylesheet_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_i18nbundle_id_baseName_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_form_name_method_defaultCommandChild;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_tabs_name_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_button_target_onClick_name_defaultValue_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_button_onClick_name_defaultValue_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_helpwindow_windowTitle_status_pageTitle_mastheadTitle_mastheadAlt_helpType_helpTooltip_helpFileName_bundleID_appName;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_text_name_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_dropdownmenu_title_name_extraHtml_commandChild_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_spacer_width_name_height_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_href_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_button_target_onClick_name_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_href_submitFormData_name_extraHtml;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_image_name_elementId_bundleID_border_align_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_cc_propertysheet_name_bundleID_nobody;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_jato_content_name;

    private org.apache.jasper.runtime.ResourceInjector _jspx_resourceInjector;

    public Object getDependants() {
        return _jspx_dependants;
    }

    /**
     * Creates one pool per field from this servlet's config. Every pool created here must also be
     * released in _jspDestroy. A pool added here but not released there keeps its handlers until
     * the servlet is discarded.
     */
    public void _jspInit() {
        _jspx_tagPool_jato_useViewBean_type_className = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_stylesheet_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_i18nbundle_id_baseName_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_form_name_method_defaultCommandChild = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_tabs_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_button_target_onClick_name_defaultValue_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_button_onClick_name_defaultValue_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_helpwindow_windowTitle_status_pageTitle_mastheadTitle_mastheadAlt_helpType_helpTooltip_helpFileName_bundleID_appName = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_text_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_dropdownmenu_title_name_extraHtml_commandChild_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_spacer_width_name_height_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_href_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_button_target_onClick_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_href_submitFormData_name_extraHtml = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_image_name_elementId_bundleID_border_align_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_cc_propertysheet_name_bundleID_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_jato_content_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases every pool that _jspInit created. This depends on _jspInit having run first,
     * because an unset field would throw a NullPointerException here. The release order has no
     * effect, but each pool should be released exactly once.
     */
    public void _jspDestroy() {
        _jspx_tagPool_jato_useViewBean_type_className.release();
        _jspx_tagPool_cc_stylesheet_nobody.release();
        _jspx_tagPool_cc_i18nbundle_id_baseName_nobody.release();
        _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.release();
        _jspx_tagPool_cc_form_name_method_defaultCommandChild.release();
        _jspx_tagPool_cc_primarymasthead_name_bundleID_nobody.release();
        _jspx_tagPool_cc_tabs_name_bundleID_nobody.release();
        _jspx_tagPool_cc_button_target_onClick_name_defaultValue_bundleID_nobody.release();
        _jspx_tagPool_cc_button_onClick_name_defaultValue_bundleID_nobody.release();
        _jspx_tagPool_cc_helpwindow_windowTitle_status_pageTitle_mastheadTitle_mastheadAlt_helpType_helpTooltip_helpFileName_bundleID_appName.release();
        _jspx_tagPool_cc_text_name_bundleID_nobody.release();
        _jspx_tagPool_cc_text_name_escape_defaultValue_bundleID_nobody.release();
        _jspx_tagPool_cc_dropdownmenu_title_name_extraHtml_commandChild_bundleID_nobody.release();
        _jspx_tagPool_cc_spacer_width_name_height_nobody.release();
        _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID.release();
        _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.release();
        _jspx_tagPool_cc_href_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml.release();
        _jspx_tagPool_cc_button_target_onClick_name_bundleID_nobody.release();
        _jspx_tagPool_cc_href_submitFormData_name_extraHtml.release();
        _jspx_tagPool_cc_image_name_elementId_bundleID_border_align_nobody.release();
        _jspx_tagPool_cc_propertysheet_name_bundleID_nobody.release();
        _jspx_tagPool_jato_content_name.release();
    }
}
