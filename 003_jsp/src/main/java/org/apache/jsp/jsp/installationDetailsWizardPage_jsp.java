package org.apache.jsp.jsp;

import com.iplanet.jato.taglib.PageletTag;
import com.sun.web.ui.taglib.alert.CCAlertInlineTag;
import com.sun.web.ui.taglib.i18n.CCBundleTag;
import com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.ResourceInjector;
import org.apache.jasper.runtime.TagHandlerPool;

public final class installationDetailsWizardPage_jsp extends HttpJspBase
    implements JspSourceDependent{

    public String getServletInfo() {
        return "installationDetailsWizardPage";
    }

    private static final JspFactory jspFactory = JspFactory.getDefaultFactory();
 
    private static java.util.Vector dependants;

    private TagHandlerPool pageletTagPool;
    
    private TagHandlerPool i18nBundleTagPool;

    private TagHandlerPool alertInlineTagPool;

    private TagHandlerPool propertySheetTagPool;
    
    private ResourceInjector resourceInjector;

    public Object getDependants() {
      return dependants;
    }

    /**
     * Each tag type gets its own handler pool. The pools are released in _jspDestroy.
     */
    public void _jspInit() {
        pageletTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        i18nBundleTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        alertInlineTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        propertySheetTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    public void _jspDestroy() {
        pageletTagPool.release();
        i18nBundleTagPool.release();
        alertInlineTagPool.release();
        propertySheetTagPool.release();
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;


        try {
            response.setContentType("text/html; charset=UTF-8");
            // No error page, join the session, use an 8192-byte buffer and flush it automatically
            // when it fills.
            pageContext = jspFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

		resourceInjector = (ResourceInjector)application.getAttribute("com.sun.appserv.jsp.resource.injector");

            out.write("\n\n\n\n");
            // A true result means a tag asked to skip the rest of the page. Nothing more is
            // written, and the finally block still releases the page context.
            if (renderPagelet(_jspx_page_context)) {
                return;
            }

            out.write('\n');
        } catch (Throwable t) {
            // A SkipPageException is the normal way for a tag to end the page early, so it is
            // dropped silently. Any other error discards the buffered output so that a
            // half-written page is not sent along with the error.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                // Without a page context there is no error-page handling, so the error is wrapped
                // and passed up to the container.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
                else throw new ServletException(t);
            }
        } finally {
            jspFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Writes the pagelet and the nested bundle, alert and property sheet in that order. Returns
     * true as soon as any of these tags returns SKIP_PAGE.
     */
    private boolean renderPagelet(PageContext _jspx_page_context)
        throws Throwable {

        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
 
        PageletTag _jspx_th_jato_pagelet_0 = (PageletTag) pageletTagPool.get(PageletTag.class);
        _jspx_th_jato_pagelet_0.setPageContext(_jspx_page_context);
        _jspx_th_jato_pagelet_0.setParent(null);
        int _jspx_eval_jato_pagelet_0 = _jspx_th_jato_pagelet_0.doStartTag();
        if (_jspx_eval_jato_pagelet_0 != Tag.SKIP_BODY) {
            do {
                out.write("\n  <tr>\n    <td>\n      ");
                // The bundle must be set up before the alert and the property sheet, because both
                // look it up through the id "testBundle".
                if (renderI18nBundle(_jspx_th_jato_pagelet_0, _jspx_page_context)) {
                    return true;
                }

                // This script reads the elements with ids "nickName" and "nickName_hidden" and
                // disables the nickname field whenever the hidden field holds a value. It is
                // registered as the wizard's page-init hook.
                out.write("\n      <script type=\"text/javascript\">\n        function wizardPageInit() \n        {\n          var nickName = document.getElementById(\"nickName\");\n          var nickName_hidden = document.getElementById(\"nickName_hidden\");\n          nickName.disabled = false;\n          if(nickName_hidden.value.length > 0)\n          {\n            nickName.disabled = true;\n          }\n        }\n\n        WizardWindow_Wizard.pageInit = wizardPageInit;\n      </script>\n    </td>\n    <td>\n      <div class=\"ConMgn\">\n         <img src=\"/admingui/com_sun_web_ui/images/other/dot.gif\" alt=\"\" border=\"0\" \n              height=\"1\" width=\"5\" />\n         ");
                if (renderAlertInline(_jspx_th_jato_pagelet_0, _jspx_page_context)) {
                    return true;
                }

                out.write("\n      </div>  \n      ");
                if (renderPropertySheet(_jspx_th_jato_pagelet_0, _jspx_page_context)) {
                    return true;
                }

                out.write("\n    </td>\n  </tr>\n");
                // The body is written again only while the tag returns EVAL_BODY_AGAIN; any other
                // value ends the loop.
                int tmp_jspx_eval_jato_pagelet_0 = _jspx_th_jato_pagelet_0.doAfterBody();
                if (tmp_jspx_eval_jato_pagelet_0 != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }

        // The handler goes back to its pool on both outcomes, so the next request can use it.
        if (_jspx_th_jato_pagelet_0.doEndTag() == Tag.SKIP_PAGE) {
            pageletTagPool.reuse(_jspx_th_jato_pagelet_0);
            return true;
        } else {
            pageletTagPool.reuse(_jspx_th_jato_pagelet_0);
            return false;
        }

    }

    /**
     * Sets up the resource bundle under the id "testBundle". Returns true only when the tag ends
     * with SKIP_PAGE.
     */
    private boolean renderI18nBundle(JspTag parent, PageContext _jspx_page_context)
        throws Throwable {

        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        CCBundleTag _jspx_th_cc_i18nBundle_0 = (CCBundleTag) i18nBundleTagPool.get(CCBundleTag.class);
        _jspx_th_cc_i18nBundle_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_i18nBundle_0.setParent((Tag)parent);
        _jspx_th_cc_i18nBundle_0.setBaseName("com.sun.web.admin.gui.resources.Resources");
        _jspx_th_cc_i18nBundle_0.setId("testBundle");
        _jspx_th_cc_i18nBundle_0.doStartTag();
        if (_jspx_th_cc_i18nBundle_0.doEndTag() == Tag.SKIP_PAGE) {
            i18nBundleTagPool.reuse(_jspx_th_cc_i18nBundle_0);
            return true;
        } else {
            i18nBundleTagPool.reuse(_jspx_th_cc_i18nBundle_0);
            return false;
        }
    }

    private boolean renderAlertInline(JspTag parent, PageContext _jspx_page_context)
        throws Throwable {

        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        CCAlertInlineTag _jspx_th_cc_alertInline_0 = (CCAlertInlineTag) alertInlineTagPool.get(CCAlertInlineTag.class);
        _jspx_th_cc_alertInline_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_alertInline_0.setParent((Tag)parent);
        _jspx_th_cc_alertInline_0.setName("Alert");
        _jspx_th_cc_alertInline_0.setBundleID("testBundle");
        _jspx_th_cc_alertInline_0.doStartTag();
        if (_jspx_th_cc_alertInline_0.doEndTag() == Tag.SKIP_PAGE) {
            alertInlineTagPool.reuse(_jspx_th_cc_alertInline_0);
            return true;
        } else {
            alertInlineTagPool.reuse(_jspx_th_cc_alertInline_0);
            return false;
        }
    }

    /**
     * The property sheet is named "installationDetailsWizardPageProp" and reads its text from
     * "testBundle". Returns true only when the tag ends with SKIP_PAGE.
     */
    private boolean renderPropertySheet(JspTag parent, PageContext _jspx_page_context)
        throws Throwable {

        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        CCPropertySheetTag _jspx_th_cc_propertySheet_0 = (CCPropertySheetTag) propertySheetTagPool.get(CCPropertySheetTag.class);
        _jspx_th_cc_propertySheet_0.setPageContext(_jspx_page_context);
        _jspx_th_cc_propertySheet_0.setParent((Tag)parent);
        _jspx_th_cc_propertySheet_0.setName("installationDetailsWizardPageProp");
        _jspx_th_cc_propertySheet_0.setBundleID("testBundle");
        _jspx_th_cc_propertySheet_0.setAddJavaScript("true");
        _jspx_th_cc_propertySheet_0.doStartTag();
        if (_jspx_th_cc_propertySheet_0.doEndTag() == Tag.SKIP_PAGE) {
            propertySheetTagPool.reuse(_jspx_th_cc_propertySheet_0);
            return true;
        } else {
            propertySheetTagPool.reuse(_jspx_th_cc_propertySheet_0);
            return false;
        }
    }

}
