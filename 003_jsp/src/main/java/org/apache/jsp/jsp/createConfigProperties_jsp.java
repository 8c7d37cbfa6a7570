package org.apache.jsp.jsp;

import com.iplanet.jato.taglib.PageletTag;
import com.sun.web.ui.taglib.i18n.CCBundleTag;
import com.sun.web.ui.taglib.propertysheet.CCPropertySheetTag;

import java.util.Vector;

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
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.ResourceInjector;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Servlet for the create-configuration properties wizard page. It writes one table row containing
 * a resource bundle tag, the property sheet, and then a script that enables or disables fields
 * based on the user's choices.
 */
public final class createConfigProperties_jsp extends HttpJspBase implements JspSourceDependent {

    public String getServletInfo() {
    return "createConfigProperties";
    }

    private static final JspFactory jspFactory = JspFactory.getDefaultFactory();

	/**
     * The JspSourceDependent interface's method - returns the JSP dependencies
     * Object.
     */
    public Object getDependants() {
        return _jspx_dependants;
    }

    private static Vector _jspx_dependants;

    private TagHandlerPool pageletTagPool;
    private TagHandlerPool i18nBundleTagPool;
    private TagHandlerPool propertySheetTagPool;

    private ResourceInjector resourceInjector;

    /**
     * There is one pool per tag type, and each pool keeps handlers for reuse across requests.
     * Every pool made here must be released in _jspDestroy.
     */
    public void _jspInit() {
        pageletTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        i18nBundleTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        propertySheetTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    public void _jspDestroy() {
        pageletTagPool.release();
        i18nBundleTagPool.release();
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
            // The content type and charset are set before the page context is made, so the writer
            // it opens encodes UTF-8.
            response.setContentType("text/html; charset=UTF-8");
            // The arguments are: no error page, join or create a session, an 8192-character
            // buffer, and automatic flushing when it is full. Output beyond 8192 characters may
            // already be sent when an error occurs.
            pageContext = jspFactory.getPageContext(this, request, response,
                                           null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;
            resourceInjector = (ResourceInjector) application.getAttribute("com.sun.appserv.jsp.resource.injector");

            out.write("\n\n\n\n");
            // True means a tag returned SKIP_PAGE, so nothing more is written. The finally block
            // still releases the page context.
            if (doPagelet(_jspx_page_context))
		return;
            out.write('\n');
        } catch (Throwable t) {
            // SkipPageException ends the page quietly, so it is neither reported nor rethrown.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                // Unsent buffered output is dropped so an error page does not follow half a page.
                // An unbuffered writer (size 0) has nothing to drop.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                // Without a page context there is no error-page handling, so the error is wrapped
                // and thrown to the container.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
                else throw new ServletException(t);
            }
        } finally {
            jspFactory.releasePageContext(_jspx_page_context);
        }
    }

	/**
	 * Renders the pagelet tag and its body, and returns true when the rest of the page must be
	 * skipped. On both normal exits the handler goes back to its pool.
	 */
	private boolean doPagelet(PageContext _jspx_page_context)
				throws Throwable 
    {

        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

        PageletTag _jspx_th_com_iplanet_jato_taglib_PageletTag_1 = (PageletTag) pageletTagPool.get(PageletTag.class);
        _jspx_th_com_iplanet_jato_taglib_PageletTag_1.setPageContext(_jspx_page_context);
        _jspx_th_com_iplanet_jato_taglib_PageletTag_1.setParent(null);
        int _jspx_eval_com_iplanet_jato_taglib_PageletTag_1 = _jspx_th_com_iplanet_jato_taglib_PageletTag_1.doStartTag();
        // The body is written once per pass and repeats while doAfterBody returns EVAL_BODY_AGAIN.
        if (_jspx_eval_com_iplanet_jato_taglib_PageletTag_1 != Tag.SKIP_BODY) {
            do {
                out.write("\n    <tr>\n        <td>\n            ");
                // The bundle tag runs before the property sheet because the sheet refers to it by
                // the id "testBundle".
                if (doI18nBundle(_jspx_th_com_iplanet_jato_taglib_PageletTag_1, _jspx_page_context))
		    return true;
                out.write("\n            ");
                if (doPropertySheet(_jspx_th_com_iplanet_jato_taglib_PageletTag_1, _jspx_page_context))
		    return true;
                // The script is written after the property sheet because toggle() is called as
                // soon as the script is parsed. It looks up 'userSpecifiedJDK', 'cgiTypeNone' and
                // 'cgiTypeFile' by id, so those inputs must come before it in the page. The Java
                // home field is enabled only when 'userSpecifiedJDK' is checked. The CGI URI and
                // path fields are disabled when the CGI type is none or file.
                out.write("\n            <script type=\"text/javascript\">\n                function toggle()\n                {\n                    var userSpecificJDK = document.getElementById('userSpecifiedJDK');\n                    if(userSpecificJDK.checked)\n                    {\n                        ccSetTextFieldDisabled('WizardWindow.Wizard.createConfigPropertiesModel.createConfigPropertiesPS.userJavaHome',\n                            'wizWinForm',false);\n                    }\n                    else\n                    {\n                        ccSetTextFieldDisabled('WizardWindow.Wizard.createConfigPropertiesModel.createConfigPropertiesPS.userJavaHome',\n                            'wizWinForm',true);\n                    }\n                    \n                    if((document.getElementById('cgiTypeNone').checked) ||\n                        (document.getElementById('cgiTypeFile').checked))\n                    {\n                        ccSetTextFieldDisabled('WizardWindow.Wizard.createConfigPropertiesModel.createConfigPropertiesPS.cgiDirURI',\n");
                // The script text continues from the previous write, so the two writes must stay
                // together and in this order.
                out.write("                            'wizWinForm', true);\n                        ccSetTextFieldDisabled('WizardWindow.Wizard.createConfigPropertiesModel.createConfigPropertiesPS.cgiDirPath',\n                            'wizWinForm', true);\n                    }\n                    else \n                    {\n                        ccSetTextFieldDisabled('WizardWindow.Wizard.createConfigPropertiesModel.createConfigPropertiesPS.cgiDirURI',\n                            'wizWinForm', false);\n                        ccSetTextFieldDisabled('WizardWindow.Wizard.createConfigPropertiesModel.createConfigPropertiesPS.cgiDirPath',\n                            'wizWinForm', false);\n                    }\n                }\n                \n                toggle();\n                WizardWindow_Wizard.pageInit = toggle;\n            </script>\n        </td>\n    </tr>\n");
                int evalDoAfterBody = _jspx_th_com_iplanet_jato_taglib_PageletTag_1.doAfterBody();
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        if (_jspx_th_com_iplanet_jato_taglib_PageletTag_1.doEndTag() == Tag.SKIP_PAGE) {
            pageletTagPool.reuse(_jspx_th_com_iplanet_jato_taglib_PageletTag_1);
            return true;
        }
        pageletTagPool.reuse(_jspx_th_com_iplanet_jato_taglib_PageletTag_1);
        return false;
    }


    private boolean doI18nBundle(javax.servlet.jsp.tagext.JspTag _jspx_th_com_iplanet_jato_taglib_PageletTag_1, PageContext _jspx_page_context)
					throws Throwable 
    {

        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  CCBundle
        CCBundleTag _jspx_th_ccb_CCBundleTag_1 = (CCBundleTag) i18nBundleTagPool.get(CCBundleTag.class);
        _jspx_th_ccb_CCBundleTag_1.setPageContext(_jspx_page_context);
        _jspx_th_ccb_CCBundleTag_1.setParent((Tag)_jspx_th_com_iplanet_jato_taglib_PageletTag_1);
        _jspx_th_ccb_CCBundleTag_1.setBaseName("com.sun.web.admin.gui.resources.Resources");
        _jspx_th_ccb_CCBundleTag_1.setId("testBundle");
        int _jspx_eval_ccb_CCBundleTag_1 = _jspx_th_ccb_CCBundleTag_1.doStartTag();
        // Only SKIP_PAGE from doEndTag changes the flow. The start result is not used because this
        // tag is written with no body.
        if (_jspx_th_ccb_CCBundleTag_1.doEndTag() == Tag.SKIP_PAGE) {
            i18nBundleTagPool.reuse(_jspx_th_ccb_CCBundleTag_1);
            return true;
        }
        i18nBundleTagPool.reuse(_jspx_th_ccb_CCBundleTag_1);
        return false;
    }


    private boolean doPropertySheet(javax.servlet.jsp.tagext.JspTag _jspx_th_com_iplanet_jato_taglib_PageletTag_1, PageContext _jspx_page_context)
					throws Throwable 
    {

        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  CCPropertySheet
        CCPropertySheetTag _jspx_th_ccb_CCPropertySheetTag_1 = (CCPropertySheetTag) propertySheetTagPool.get(CCPropertySheetTag.class);
        _jspx_th_ccb_CCPropertySheetTag_1.setPageContext(_jspx_page_context);
        _jspx_th_ccb_CCPropertySheetTag_1.setParent((Tag)_jspx_th_com_iplanet_jato_taglib_PageletTag_1);
        // The field names in the script contain "createConfigPropertiesPS" and the form name
        // 'wizWinForm', so this name must stay in step with them. "testBundle" must match the id
        // set in doI18nBundle.
        _jspx_th_ccb_CCPropertySheetTag_1.setName("createConfigPropertiesPS");
        _jspx_th_ccb_CCPropertySheetTag_1.setBundleID("testBundle");
        _jspx_th_ccb_CCPropertySheetTag_1.setAddJavaScript("true");
        int _jspx_eval_ccb_CCPropertySheetTag_1 = _jspx_th_ccb_CCPropertySheetTag_1.doStartTag();
        if (_jspx_th_ccb_CCPropertySheetTag_1.doEndTag() == Tag.SKIP_PAGE) {
            propertySheetTagPool.reuse(_jspx_th_ccb_CCPropertySheetTag_1);
            return true;
        }
        propertySheetTagPool.reuse(_jspx_th_ccb_CCPropertySheetTag_1);
        return false;
    }
}
