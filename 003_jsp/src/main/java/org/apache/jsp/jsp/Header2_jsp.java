/*
 * Renders a page masthead as a JSP page servlet: _jspService sets up the page context and runs a
 * view-bean tag whose body calls renderHeader. renderHeader starts a chain of private render
 * methods whose calls mirror the tag nesting: header, form, resource strings, links, labels,
 * product image, and a status area with a last-update time and alarm links. Each render method
 * borrows a tag handler from one of the pool fields, sets its parent and attributes, drives the
 * tag lifecycle, then hands the handler back with reuse. A method returns true only when its own
 * or a nested tag's doEndTag answers SKIP_PAGE, and each caller returns at once on true, so
 * nothing after that point is written. The pools are instance state shared by all requests, so
 * _jspInit must fill them before any request and _jspDestroy releases them at the end.
 */
package org.apache.jsp.jsp;

import com.iplanet.jato.taglib.ContentTag;
import com.iplanet.jato.taglib.UseViewBeanTag;
import com.iplanet.jato.taglib.html.FormTag;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.TiledView;
import com.iplanet.jato.view.TreeView;
import com.iplanet.jato.view.ViewBean;
import com.sun.web.ui.taglib.header.CCHtmlHeaderTag;
import com.sun.web.ui.taglib.help.CCHelpWindowTag;
import com.sun.web.ui.taglib.html.CCHrefTag;
import com.sun.web.ui.taglib.html.CCImageTag;
import com.sun.web.ui.taglib.html.CCStaticTextFieldTag;

import java.io.IOException;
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.ResourceInjector;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * The JSP page implementation class.
 */
public final class Header2_jsp extends HttpJspBase 
    implements JspSourceDependent {

    /**
     * Gives the container the dependants list for the JspSourceDependent contract by returning the
     * static field declared at the end of the class as it is.
     */
    public Object getDependants() {
        return dependants;
    }
    
    /**
     * Reported as the servlet's description; it is a fixed string and does not vary per request.
     */
    public String getServletInfo() {
        return "Header2"; // return this page name
    }

    // Tag handler pools, one per tag and attribute set
    private TagHandlerPool useViewBeanPool;
    /**
     * Each pool field holds handlers of one tag class for one call site or group of call sites; a
     * handler taken with get is configured from scratch by its render method and goes back with
     * reuse. This one serves only renderHeader.
     */
    private TagHandlerPool headerPool;
    /**
     * Serves only renderForm, whose form handler stays out of the pool for the whole masthead
     * body.
     */
    private TagHandlerPool formPool;
    /**
     * Shared by renderContentStrings and renderFormatAlert; the first hands its handler back
     * before renderForm writes the masthead tables, so the two never hold handlers from this pool
     * at the same time.
     */
    private TagHandlerPool contentPool;
    /**
     * Serves only the console link, whose handler gets mouse-over, focus, mouse-out and blur
     * script attributes.
     */
    private TagHandlerPool hrefHoverPool;
    /**
     * Shared by every static-text render method; those tags have no bodies and each is handed back
     * before its method returns, so within a request at most one handler from this pool is out at
     * any moment.
     */
    private TagHandlerPool textPool;
    /**
     * Shared by the version and logout links, which are rendered one after the other, so the
     * version handler is back in the pool before the logout link takes one.
     */
    private TagHandlerPool hrefClickPool;
    /**
     * Serves only the refresh link, the one top-row link set with class, title and target but no
     * script handlers.
     */
    private TagHandlerPool hrefTargetPool;
    /**
     * Serves only the help link.
     */
    private TagHandlerPool helpWindowPool;
    /**
     * Serves only the product image, which is set without an align attribute, unlike the handlers
     * in imageAlignPool.
     */
    private TagHandlerPool imagePool;
    /**
     * Shared by the four alarm links in the status area; they are siblings rendered in order, so
     * each handler is back in the pool before the next link starts.
     */
    private TagHandlerPool hrefPool;
    /**
     * Shared by the four alarm icons, each nested inside its alarm link and set with align middle
     * and a title.
     */
    private TagHandlerPool imageAlignPool;

    /**
     * Filled from a servlet-context attribute at the start of every request; being an instance
     * field, it holds whatever the latest request found there, or null when the attribute is
     * absent.
     */
    private ResourceInjector resourceInjector;
    
    /**
     * Runs once before the first request; every render method calls get on these fields, so
     * serving a request before this ran would fail with a NullPointerException. CCHrefTag handlers
     * live in four separate pools and CCImageTag handlers in two, so handlers configured with
     * different attribute sets do not mix.
     */
    public void _jspInit() {
        useViewBeanPool =
            TagHandlerPool.getTagHandlerPool(getServletConfig());
        headerPool = 
            TagHandlerPool.getTagHandlerPool(getServletConfig());
        formPool = 
            TagHandlerPool.getTagHandlerPool(getServletConfig());
        contentPool = 
            TagHandlerPool.getTagHandlerPool(getServletConfig());
        hrefHoverPool = 
            TagHandlerPool.getTagHandlerPool(getServletConfig());
        textPool =
            TagHandlerPool.getTagHandlerPool(getServletConfig());
        hrefClickPool = 
            TagHandlerPool.getTagHandlerPool(getServletConfig());
        hrefTargetPool = 
            TagHandlerPool.getTagHandlerPool(getServletConfig());
        helpWindowPool =
            TagHandlerPool.getTagHandlerPool(getServletConfig());
        imagePool =
            TagHandlerPool.getTagHandlerPool(getServletConfig());
        hrefPool = 
            TagHandlerPool.getTagHandlerPool(getServletConfig());
        imageAlignPool = 
            TagHandlerPool.getTagHandlerPool(getServletConfig());
    }
    
    /**
     * Runs once when the servlet leaves service; each release call needs the field set by
     * _jspInit, and no request may use the pools afterwards.
     */
    public void _jspDestroy() {
        useViewBeanPool.release();
        headerPool.release();
        formPool.release();
        contentPool.release();
        hrefHoverPool.release();
        textPool.release();
        hrefClickPool.release();
        hrefTargetPool.release();
        helpWindowPool.release();
        imagePool.release();
        hrefPool.release();
        imageAlignPool.release();
    }
    
    /**
     * Handles one request: sets up the implicit objects, drives the view-bean tag whose body calls
     * renderHeader, and returns early whenever a tag asks to skip the rest of the page. Every
     * failure goes to one catch that either drops a SkipPageException quietly or clears buffered
     * output and hands the error on; the finally block returns the page context to the factory on
     * every exit.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        // Declared null outside the try so the catch and finally blocks can test them; if
        // getPageContext throws, _jspx_page_context stays null and the catch wraps the error in a
        // ServletException instead of calling handlePageException.
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        // Copies kept for the catch block: _jspx_out remembers the page's own writer even if out
        // is reassigned, and _jspx_page_context is what the render methods receive.
        JspWriter _jspx_out = null;
        javax.servlet.jsp.PageContext _jspx_page_context = null;
        
        try {
            // Set before the page context is obtained so the writer built on the response sees the
            // UTF-8 charset; the servlet API ignores a charset set after the response writer has
            // been taken.
            response.setContentType("text/html; charset=UTF-8");
            // Arguments are the servlet, request and response, no error page URL, a required
            // session, an 8192-character output buffer, and autoflush on, so a full buffer is
            // flushed to the client instead of raising an overflow.
            pageContext = jspFactory.getPageContext(this, request, response,
			        null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;
            // look up resource injector
            resourceInjector = (ResourceInjector)application.
                getAttribute("com.sun.appserv.jsp.resource.injector");

            // Template whitespace that precedes the view-bean tag; it goes straight to the page
            // writer because no body has been pushed yet.
            out.write("\n\n\n\n\n\n\n");
   
    // UseViewBean tag
    UseViewBeanTag _jspx_th_useViewBean_0 = (UseViewBeanTag)useViewBeanPool.get(UseViewBeanTag.class);
    // The Tag contract needs setPageContext and setParent before attribute setters and doStartTag;
    // the parent is null because this tag is outermost, and each render method below passes its
    // handler on as the parent of the next level.
    _jspx_th_useViewBean_0.setPageContext(_jspx_page_context);
    _jspx_th_useViewBean_0.setParent(null);
    // Both values are set before doStartTag so the tag has them when it starts; the class name is
    // the same string getServletInfo reports.
    _jspx_th_useViewBean_0.setType("com.iplanet.jato.view.ViewBean");
    _jspx_th_useViewBean_0.setClassName("Header2");
    int _jspx_eval_useViewBean_0 = _jspx_th_useViewBean_0.doStartTag();

    // Any answer other than SKIP_BODY runs the body at least once; here the body writes straight
    // to out, with no pushBody and no doInitBody.
    if (_jspx_eval_useViewBean_0 != Tag.SKIP_BODY) {
        // Scripting variables exposed through page attributes; findAttribute searches page,
        // request, session and application scope in that order and yields null where none is set,
        // while a stored object of another type would throw ClassCastException at the cast.
        ContainerView currentContainerView = null;
        TiledView currentTiledView = null;
        TreeView currentTreeView = null;
        ViewBean viewBean = null;
        currentContainerView = (ContainerView)_jspx_page_context.findAttribute("currentContainerView");
        currentTiledView = (TiledView)_jspx_page_context.findAttribute("currentTiledView");
        currentTreeView = (TreeView)_jspx_page_context.findAttribute("currentTreeView");
        viewBean = (ViewBean)_jspx_page_context.findAttribute("viewBean");
        // One pass per body evaluation: write the header comment, render the header, then ask
        // doAfterBody whether to repeat; EVAL_BODY_AGAIN loops and any other answer leaves.
        do {
            out.write("\n\n<!-- Header -->\n");
            // True means a nested tag answered SKIP_PAGE; the method returns without calling
            // doEndTag on the view-bean tag, and the finally block still releases the page
            // context.
            if (renderHeader(_jspx_th_useViewBean_0, _jspx_page_context)) 
            {
                return;
            }
            out.write('\n');
            int evalDoAfterBody = _jspx_th_useViewBean_0.doAfterBody();
            // Read again after doAfterBody because the tag may change these attributes between
            // passes, so a repeated body sees the current values.
            currentContainerView = (ContainerView)_jspx_page_context.findAttribute("currentContainerView");
            currentTiledView = (TiledView)_jspx_page_context.findAttribute("currentTiledView");
            currentTreeView = (TreeView)_jspx_page_context.findAttribute("currentTreeView");
            viewBean = (ViewBean)_jspx_page_context.findAttribute("viewBean");

            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
        } while (true);
    }
    // doEndTag runs whether or not the body ran; SKIP_PAGE hands the handler back and returns
    // before the closing newline is written.
    if (_jspx_th_useViewBean_0.doEndTag() == Tag.SKIP_PAGE) {
        useViewBeanPool.reuse(_jspx_th_useViewBean_0);
        return;
    }
    // Normal end: the handler goes back to its pool, then the final newline of the page is
    // written.
    useViewBeanPool.reuse(_jspx_th_useViewBean_0);
    out.write('\n');
        } catch (Throwable _jspx_exception) {
            // SkipPageException is the JSP signal for a deliberate stop, so it ends the request
            // quietly with whatever output was already produced.
            if ((_jspx_exception instanceof SkipPageException))
                return;
            // Goes back to the writer saved at setup, then discards its unflushed output so error
            // handling starts from an empty buffer; a buffer size of 0 means nothing is held to
            // clear, and a null writer means setup failed before out existed.
            out = _jspx_out;
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            // With a page context, handlePageException forwards to error processing; without one,
            // because getPageContext itself threw, the throwable is wrapped so the method throws
            // only its declared exception types.
            if (_jspx_page_context != null)
                _jspx_page_context.handlePageException(_jspx_exception);
            else throw new ServletException(_jspx_exception);
        } finally {
            // Runs on every exit, including the early returns for SKIP_PAGE, so the page context
            // goes back to the factory once per request.
            jspFactory.releasePageContext(_jspx_page_context);
        }
    }

   /**
    Render Header 
    @return true if processing should stop (SKIP_PAGE)
    @param _jspx_th_useViewBean_0 tag handler
    @param _jspx_page_context page context
    @throws Throwable an exception occurred
    */
    private boolean renderHeader(
        JspTag _jspx_th_useViewBean_0, PageContext _jspx_page_context)
            throws Throwable {

        // Wraps the page in the header tag; its body first writes the client script that the links
        // rely on (getMessage, helpError, getHelpLink, doHelp) and then renders the form, so the
        // script text comes before every element that calls it.
        PageContext pageContext = _jspx_page_context;

        // getOut returns the page context's current writer, which is the innermost pushed body
        // buffer while one exists and the page writer otherwise; nested render methods call getOut
        // again, so their output lands wherever the latest push points.
        JspWriter out = _jspx_page_context.getOut();
        // header_start
        CCHtmlHeaderTag _jspx_th_header_1 = (CCHtmlHeaderTag)headerPool.get(CCHtmlHeaderTag.class);
        _jspx_th_header_1.setPageContext(_jspx_page_context);
        // The view-bean handler arrives typed as JspTag and is cast to Tag for setParent; passing
        // anything that is not a Tag would throw ClassCastException here.
        _jspx_th_header_1.setParent((Tag)_jspx_th_useViewBean_0);
        _jspx_th_header_1.setPageTitle("header.PageTitle");
        _jspx_th_header_1.setCopyrightYear("copyright.year");
        _jspx_th_header_1.setName("HtmlHeader");
        _jspx_th_header_1.setStyleClass("BcmGryTbl");
        _jspx_th_header_1.setBaseName( "com.sun.web.admin.gui.resources.Resources" );
        _jspx_th_header_1.setBundleID(  "testBundle" );
        // doStartTag decides the body handling: SKIP_BODY skips it, EVAL_BODY_INCLUDE writes it
        // through the current writer, and any other answer buffers it in a pushed BodyContent.
        int _jspx_eval_header_1 = _jspx_th_header_1.doStartTag();

        if (_jspx_eval_header_1 != Tag.SKIP_BODY) {
            // buffer the body unless the tag includes it directly
            if (_jspx_eval_header_1 != Tag.EVAL_BODY_INCLUDE) {
                // Each pushBody is matched by popBody after the loop; setBodyContent and
                // doInitBody run once, before the first body pass, as the BodyTag contract
                // requires.
                out = _jspx_page_context.pushBody();
                _jspx_th_header_1.setBodyContent((BodyContent) out);
                _jspx_th_header_1.doInitBody();
            }
            do {
                // getMessage reads the value of the element named by a message key in the page's
                // first form and falls back to the key itself when the form or element is missing.
                // getHelpLink looks in the named frame's first form, then its second, for an
                // element called helplink and yields null when the frame, forms or element are
                // missing. doHelp tries the frames content, main-header and main in that order and
                // calls helpError when all three fail.
                out.write("\n\n<script language=\"JavaScript\" src=\"/admingui/js/wsadmin.js\"></script> \n<script language=\"JavaScript\">\n<!--\nfunction getMessage(name) {\n    var form = document.forms[0];\n    if (! form) {\n        return name;\n    }\n    hidden = form.elements[name];\n    if (! hidden) {\n        return name;\n    }\n    return hidden.value;\n}\n\nfunction helpError() {\n    alert(getMessage(\"masthead.noHelpAvailable\"));\n}\n\nfunction getHelpLink( name ) {\n    var frame = findFrame(name);\n    if (frame == null) {\n         return null;\n    }\n    form = frame.document.forms[0];\n    if (!form) {\n         return null;\n    }\n    hid= form.elements[\"helplink\"];\n    if ( !hid ) {\n        form = frame.document.forms[1];\n        if (!form) {\n             return null;\n        }\n        hid= form.elements[\"helplink\"];\n        if ( !hid ) {\n            return null;\n        }\n    }\n    return hid;\n}\n\nfunction doHelp(href) {\n    var hid = getHelpLink( \"content\" );\n    if ( !hid ) {\n        hid = getHelpLink( \"main-header\" );\n        if ( !hid ) {\n            hid = getHelpLink( \"main\");\n");
                // Once found, doHelp takes the element's value; if the form variable last assigned
                // inside getHelpLink, which is undeclared and hence global, has a helppagename
                // element, it only alerts and stops. Otherwise it replaces the first match of
                // PLACEHOLDER.html in the clicked link's href, so an href ending in
                // /help/PLACEHOLDER.html with a value of tasks.html becomes /help/tasks.html; an
                // empty value calls helpError instead.
                out.write("            if ( !hid ) {\n                helpError();\n                return;\n            }\n        }\n    }\n    hid= hid.value;\n\n    pagename = form.elements[\"helppagename\"];\n    if (pagename != null) {\n        // for debugging.....\n        alert(pagename.value+\" = \"+hid);\n        return;\n    }\n    if ( hid ) {\n        //openInHelpWindow(targetSupported, hid );\n        var hrefValue = href.href;\n        hrefValue = hrefValue.replace(/PLACEHOLDER\\.html/,hid);\n        href.href = hrefValue;\n    }\n    else {\n        helpError();\n    }\n}\n// -->\n</script>\n\n<!-- Form -->\n");
                // A true result from the form propagates up to _jspService, which stops the page.
                if (renderForm(_jspx_th_header_1, _jspx_page_context)) 
                {
                    return true;
                }
                out.write('\n');
                // EVAL_BODY_AGAIN writes the script and the form once more; any other answer
                // leaves the loop.
                int evalDoAfterBody = _jspx_th_header_1.doAfterBody();

                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            // Restores the writer that was current before pushBody; without this, output after the
            // header tag would keep going into the header's body buffer.
            if (_jspx_eval_header_1 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
            }
        }
        // SKIP_PAGE hands the handler back and reports true; otherwise the handler is handed back
        // and rendering continues in the caller.
        if (_jspx_th_header_1.doEndTag() == Tag.SKIP_PAGE) {
            headerPool.reuse(_jspx_th_header_1);
            return true;
        }
        headerPool.reuse(_jspx_th_header_1);

        return false;
    }
   /**
    Render Form 
    @return true if processing should stop (SKIP_PAGE)
    @param _jspx_th_header_1 tag handler
    @param _jspx_page_context page context
    @throws Throwable an exception occurred
    */
    private boolean renderForm(
        JspTag _jspx_th_header_1, PageContext _jspx_page_context)
            throws Throwable {

        // Writes the form and, inside it, the whole masthead layout: resource strings, a top row
        // with console and version links on the left and refresh, logout and help on the right,
        // then a title row with user and server labels and values, the product image, the
        // status-area cells and a logo cell. Each child call sits between fixed HTML fragments, so
        // moving a call moves that element within the tables.
        PageContext pageContext = _jspx_page_context;

        JspWriter out = _jspx_page_context.getOut();
        FormTag _jspx_th_f_form_2 = (FormTag)formPool.get(FormTag.class);
        _jspx_th_f_form_2.setPageContext(_jspx_page_context);
        // The parent is the header handler, so the form tag sits under the header in the tag tree.
        _jspx_th_f_form_2.setParent((Tag)_jspx_th_header_1);
        _jspx_th_f_form_2.setName("Form");
        _jspx_th_f_form_2.setMethod("post");
        int _jspx_eval_f_form_2 = _jspx_th_f_form_2.doStartTag();

        // Unlike the header, this body is never buffered: no pushBody or doInitBody happens, so
        // the form's body goes through the current writer, which is still the header's buffer when
        // the header pushed one.
        if (_jspx_eval_f_form_2 != Tag.SKIP_BODY) {
            do {
                out.write('\n');
                out.write('\n');
                // Rendered first inside the form, so the key list is emitted before any table
                // markup.
                if (renderContentStrings(_jspx_th_f_form_2 , _jspx_page_context)) {
                    return true;
                }
                // Opens the masthead container and the top table; the left cell receives the
                // console and version links written next.
                out.write("\n\n<div class=\"MstDiv\">\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"MstTblTop\" title=\"\">\n<tr>\n  <td nowrap=\"nowrap\" align=\"left\" valign=\"top\">\n    ");

    // consoleLink_begin
    if (renderConsoleLink(_jspx_th_f_form_2 , _jspx_page_context)) {
        return true;
    }
    // consoleLink_end
out.write("\n    ");

    // versionLink_begin
    if (renderVersionLink(_jspx_th_f_form_2 , _jspx_page_context)) {
        return true;
    }
    // versionLink_end
out.write("\n  </td>\n  <td nowrap=\"nowrap\" align=\"right\" valign=\"top\">\n    ");

    // refreshLink_begin
    if (renderRefreshLink(_jspx_th_f_form_2 , _jspx_page_context)) {
        return true;
    }
    // refreshLink_end
out.write("\n    ");

    // logoutLink_begin
    if (renderLogoutLink(_jspx_th_f_form_2 , _jspx_page_context)) {
        return true;
    }
    // logoutLink_end
out.write("\n    ");

    // helpWindow_begin
    if (renderHelpWindow(_jspx_th_f_form_2 , _jspx_page_context)) {
        return true;
    }
    // helpWindow_end
out.write("\n  </td>\n</tr>\n</table>\n<table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"MstTbl\" title=\"\">\n<tr>\n  <td width=\"99%\" class=\"MstTdTtl\">\n    <div class=\"MstDivUsr\"> \n    <span class=\"MstLbl\"><b>");

    // usernameLabel_begin
    if (renderUsernameLabel(_jspx_th_f_form_2 , _jspx_page_context)) {
        return true;
    }
    // usernameLabel_end
out.write("</b></span>&nbsp;\n    <span class=\"MstTxt\">");

    // username_begin
    if (renderUsername(_jspx_th_f_form_2 , _jspx_page_context)) {
        return true;
    }
    // username_end
out.write("</span>&nbsp;&nbsp;&nbsp;\n    <span class=\"MstLbl\"><b>");

    // serverLabel_begin
    if (renderServerLabel(_jspx_th_f_form_2 , _jspx_page_context)) {
        return true;
    }
    // serverLabel_end
out.write("</b></span>&nbsp;\n    <span class=\"MstTxt\">");

    // serverName_begin
    if (renderServerName(_jspx_th_f_form_2 , _jspx_page_context)) {
        return true;
    }
    // serverName_end
out.write("</span>&nbsp;&nbsp;&nbsp;\n    </div>\n    <div class=\"MstDivTtl\">\n    ");

    // productImage_begin
    if (renderProductImage(_jspx_th_f_form_2 , _jspx_page_context)) {
        return true;
    }
    // productImage_end
out.write("\n    </div>\n  </td>\n");
    // Writes the status-area cells into the same row, between the title cell just closed and the
    // logo cell written next.
    if (renderFormatAlert(_jspx_th_f_form_2, _jspx_page_context))
                return true;
// Closes the title row with the logo cell and ends the masthead with a last one-row table before
// the closing div.
out.write("\n  <td width=\"1%\" class=\"MstTdLogo\">\n    <img src=\"/admingui/com_sun_web_ui/images/other/javalogo.gif\" \n       width=\"31\" height=\"55\" alt=\"Java Logo\" />\n  </td>\n</tr>\n</table>\n<table width=\"100%\"  border=\"0\" cellspacing=\"0\" cellpadding=\"0\" class=\"MstTblEnd\">\n<tr><td>\n  <img src=\"/admingui/com_sun_web_ui/images/masthead/masthead-sunname.gif\" \n       alt=\"Sun Microsystems, Inc.\" width=\"108\" height=\"10\" align=\"right\" />\n</td></tr>\n</table>\n</div>\n<!--jato:hidden name=\"restartRequired\" /-->\n");
                // EVAL_BODY_AGAIN repeats the whole masthead body; any other answer ends the loop.
                int evalDoAfterBody = _jspx_th_f_form_2.doAfterBody();

                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
        }
        // SKIP_PAGE hands the form handler back and reports true; otherwise it goes back and the
        // header continues.
        if (_jspx_th_f_form_2.doEndTag() == Tag.SKIP_PAGE) {
            formPool.reuse(_jspx_th_f_form_2);
            return true;
        }
        formPool.reuse(_jspx_th_f_form_2);

        return false;
    }
   /**
    Render ContentStrings 
    @return true if processing should stop (SKIP_PAGE)
    @param _jspx_th_f_form_2 tag handler
    @param _jspx_page_context page context
    @throws Throwable an exception occurred
    */
    private boolean renderContentStrings(
        JspTag _jspx_th_f_form_2, PageContext _jspx_page_context)
            throws Throwable {

        // Gives the content tag named resourceStrings a body that is only a list of message keys,
        // one per line.
        PageContext pageContext = _jspx_page_context;

        JspWriter out = _jspx_page_context.getOut();
        // content_begin
        ContentTag _jspx_th_content_3 = (ContentTag)contentPool.get(ContentTag.class);
        _jspx_th_content_3.setPageContext(_jspx_page_context);
        _jspx_th_content_3.setParent((Tag)_jspx_th_f_form_2);
        _jspx_th_content_3.setName( "resourceStrings" );
        int _jspx_eval_content_3 = _jspx_th_content_3.doStartTag();

        if (_jspx_eval_content_3 != Tag.SKIP_BODY) {
            if (_jspx_eval_content_3 != Tag.EVAL_BODY_INCLUDE) {
                // Buffers the key list when the tag asks for it, so the tag receives the keys as
                // its body content rather than having them written through.
                out = _jspx_page_context.pushBody();
                _jspx_th_content_3.setBodyContent((BodyContent) out);
                _jspx_th_content_3.doInitBody();
            }
            do {
                // Several keys here are the ones the client script passes to getMessage, namely
                // masthead.noHelpAvailable, masthead.versionLink.title, masthead.logoutLink.title
                // and masthead.logout.message; getMessage looks for form elements with those names
                // and falls back to the key, so keep this list and the script in step when editing
                // either.
                out.write("\nmasthead.versionLink.title\nmasthead.consoleLink.title\nmasthead.logoutLink.title\nmasthead.upgradeLink.title\nmasthead.helpLink.title\nmasthead.restartRequired\nmasthead.logout.message\nmasthead.noHelpAvailable\nmasthead.restartStatusMsg\nsecondary.masthead.src\n");
                int evalDoAfterBody = _jspx_th_content_3.doAfterBody();

                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            // Restores the form's writer so the masthead tables that follow are not captured in
            // this tag's buffer.
            if (_jspx_eval_content_3 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
            }
        }
        // Both branches hand the handler back to contentPool, where renderFormatAlert takes one
        // later; only SKIP_PAGE reports true.
        if (_jspx_th_content_3.doEndTag() == Tag.SKIP_PAGE) {
            contentPool.reuse(_jspx_th_content_3);
            return true;
        }
        contentPool.reuse(_jspx_th_content_3);

        return false;
    }
   /**
    Render ConsoleLink 
    @return true if processing should stop (SKIP_PAGE)
    @param _jspx_th_f_form_2 tag handler
    @param _jspx_page_context page context
    @throws Throwable an exception occurred
    */
    private boolean renderConsoleLink(
        JspTag _jspx_th_f_form_2, PageContext _jspx_page_context)
            throws Throwable {

        // Renders the console link in the top-left cell; its text is a nested static-text tag
        // written into whichever writer the link's doStartTag answer selects.
        PageContext pageContext = _jspx_page_context;

        JspWriter out = _jspx_page_context.getOut();
        // hrefHover_begin
        CCHrefTag _jspx_th_hrefHover_4 = (CCHrefTag)hrefHoverPool.get(CCHrefTag.class);
        _jspx_th_hrefHover_4.setPageContext(_jspx_page_context);
        _jspx_th_hrefHover_4.setParent((Tag)_jspx_th_f_form_2);
        _jspx_th_hrefHover_4.setName("consoleLink");
        _jspx_th_hrefHover_4.setBundleID( "testBundle" );
        _jspx_th_hrefHover_4.setDefaultValue("/admingui");
        _jspx_th_hrefHover_4.setStyleClass("MstLnkLft");
        _jspx_th_hrefHover_4.setTitle("masthead.consoleLink.title");
        // Each status handler returns true, which keeps the browser from replacing the status text
        // the handler just set; mouse-out and blur reset it to an empty string.
        _jspx_th_hrefHover_4.setOnMouseOver("window.status='Return to Console Home Page'; return true");
        _jspx_th_hrefHover_4.setOnFocus("window.status='Return to Console Home Page'; return true");
        _jspx_th_hrefHover_4.setOnMouseOut("window.status=''; return true");
        _jspx_th_hrefHover_4.setOnBlur("window.status=''; return true");
        // _top opens the link in the topmost window, replacing any frameset around this page.
        _jspx_th_hrefHover_4.setTarget("_top");
        int _jspx_eval_hrefHover_4 = _jspx_th_hrefHover_4.doStartTag();

        // Same body protocol as the header: skip, include through the current writer, or push a
        // buffer before the first pass.
        if (_jspx_eval_hrefHover_4 != Tag.SKIP_BODY) {
            if (_jspx_eval_hrefHover_4 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_hrefHover_4.setBodyContent((BodyContent) out);
                _jspx_th_hrefHover_4.doInitBody();
            }
            do {
                out.write("\n        ");

    // consoleLinkText_begin
    if (renderConsoleLinkText(_jspx_th_hrefHover_4 , _jspx_page_context)) {
        return true;
    }
    // consoleLinkText_end
out.write("\n    ");
                // EVAL_BODY_AGAIN writes the link text once more; any other answer ends the loop.
                int evalDoAfterBody = _jspx_th_hrefHover_4.doAfterBody();

                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            // Pops only when a body was pushed, restoring the form's writer for the version link
            // that follows.
            if (_jspx_eval_hrefHover_4 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
            }
        }
        // SKIP_PAGE hands the handler back to hrefHoverPool and reports true; otherwise it goes
        // back and the form continues.
        if (_jspx_th_hrefHover_4.doEndTag() == Tag.SKIP_PAGE) {
            hrefHoverPool.reuse(_jspx_th_hrefHover_4);
            return true;
        }
        hrefHoverPool.reuse(_jspx_th_hrefHover_4);

        return false;
    }
   /**
    Render ConsoleLinkText 
    @return true if processing should stop (SKIP_PAGE)
    @param _jspx_th_hrefHover_4 tag handler
    @param _jspx_page_context page context
    @throws Throwable an exception occurred
    */
    private boolean renderConsoleLinkText(
        JspTag _jspx_th_hrefHover_4, PageContext _jspx_page_context)
            throws Throwable {

        // Writes the console link's text; the handler's parent is the console link handler, and
        // its output goes to whichever writer that link made current.
        PageContext pageContext = _jspx_page_context;

        JspWriter out = _jspx_page_context.getOut();
        // text_begin
        CCStaticTextFieldTag _jspx_th_text_5 = (CCStaticTextFieldTag)textPool.get(CCStaticTextFieldTag.class);
        _jspx_th_text_5.setPageContext(_jspx_page_context);
        _jspx_th_text_5.setParent((Tag)_jspx_th_hrefHover_4);
        _jspx_th_text_5.setName("consoleLinkText");
        _jspx_th_text_5.setBundleID( "testBundle" );
        _jspx_th_text_5.setDefaultValue("masthead.consoleLink.text");
        // The static-text tag has no body, so its doStartTag answer is not checked; only doEndTag
        // decides whether the page stops.
        _jspx_th_text_5.doStartTag();
            // Both branches return the handler to textPool before leaving, so no text handler
            // stays out of the pool after this method.
            if (_jspx_th_text_5.doEndTag() == Tag.SKIP_PAGE) {
                textPool.reuse(_jspx_th_text_5);
                return true;
            }
            textPool.reuse(_jspx_th_text_5);

            return false;
    }
   /**
    Render VersionLink 
    @return true if processing should stop (SKIP_PAGE)
    @param _jspx_th_f_form_2 tag handler
    @param _jspx_page_context page context
    @throws Throwable an exception occurred
    */
    private boolean renderVersionLink(
        JspTag _jspx_th_f_form_2, PageContext _jspx_page_context)
            throws Throwable {

        // Renders the version link with a click script that opens a named popup before the browser
        // follows the link.
        PageContext pageContext = _jspx_page_context;

        JspWriter out = _jspx_page_context.getOut();
        // hrefClick_begin
        CCHrefTag _jspx_th_hrefClick_6 = (CCHrefTag)hrefClickPool.get(CCHrefTag.class);
        _jspx_th_hrefClick_6.setPageContext(_jspx_page_context);
        _jspx_th_hrefClick_6.setParent((Tag)_jspx_th_f_form_2);
        _jspx_th_hrefClick_6.setName("versionLink");
        _jspx_th_hrefClick_6.setBundleID( "testBundle" );
        _jspx_th_hrefClick_6.setStyleClass("MstLnkRt");
        // The target matches the window name passed to window.open in the click script, so the
        // linked page loads into the popup the script just opened.
        _jspx_th_hrefClick_6.setTarget("versionWindow");
        _jspx_th_hrefClick_6.setTitle("masthead.versionLink.title");
        // The status text comes from getMessage, so it shows the hidden-field value for the key,
        // or the key itself when the form lacks that element.
        _jspx_th_hrefClick_6.setOnMouseOver("javascript:window.status=getMessage('masthead.versionLink.title'); return true");
        _jspx_th_hrefClick_6.setOnFocus("javascript:window.status=getMessage('masthead.versionLink.title'); return true");
        _jspx_th_hrefClick_6.setOnMouseOut("javascript: window.status=''; return true");
        _jspx_th_hrefClick_6.setOnBlur("javascript: window.status=''; return true");
        // The popup is 650 by 400, placed with top = (screen.height - screen.height/1.618) - 200
        // and left = (screen.width - 650)/2; on a 1280 by 1024 screen that gives top of about 191
        // and left 315. The handler does not return false, so the link then opens in
        // versionWindow.
        _jspx_th_hrefClick_6.setOnClick("javascript:var win = window.open('','versionWindow','height=400,width=650,top='+((screen.height-(screen.height/1.618))-(400/2))+',left='+((screen.width-650)/2)+',scrollbars,resizable');win.focus()");
        int _jspx_eval_hrefClick_6 = _jspx_th_hrefClick_6.doStartTag();

        if (_jspx_eval_hrefClick_6 != Tag.SKIP_BODY) {
            if (_jspx_eval_hrefClick_6 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_hrefClick_6.setBodyContent((BodyContent) out);
                _jspx_th_hrefClick_6.doInitBody();
            }
            do {
                out.write("\n        ");

    // versionLinkText_begin
    if (renderVersionLinkText(_jspx_th_hrefClick_6 , _jspx_page_context)) {
        return true;
    }
    // versionLinkText_end
out.write("\n    ");
                // EVAL_BODY_AGAIN writes the version text once more; any other answer ends the
                // loop.
                int evalDoAfterBody = _jspx_th_hrefClick_6.doAfterBody();

                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            // Pops only when a body was pushed, restoring the form's writer before the right-hand
            // cell is written.
            if (_jspx_eval_hrefClick_6 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
            }
        }
        // SKIP_PAGE reports true after the handler returns to hrefClickPool, where the logout link
        // takes one next.
        if (_jspx_th_hrefClick_6.doEndTag() == Tag.SKIP_PAGE) {
            hrefClickPool.reuse(_jspx_th_hrefClick_6);
            return true;
        }
        hrefClickPool.reuse(_jspx_th_hrefClick_6);

        return false;
    }
   /**
    Render VersionLinkText 
    @return true if processing should stop (SKIP_PAGE)
    @param _jspx_th_hrefClick_6 tag handler
    @param _jspx_page_context page context
    @throws Throwable an exception occurred
    */
    private boolean renderVersionLinkText(
        JspTag _jspx_th_hrefClick_6, PageContext _jspx_page_context)
            throws Throwable {

        // Writes the version link's text with its own element name and default key; its parent is
        // the version link handler, so the text lands inside that anchor's body.
        PageContext pageContext = _jspx_page_context;

        JspWriter out = _jspx_page_context.getOut();
        // text_begin
        CCStaticTextFieldTag _jspx_th_text_7 = (CCStaticTextFieldTag)textPool.get(CCStaticTextFieldTag.class);
        _jspx_th_text_7.setPageContext(_jspx_page_context);
        _jspx_th_text_7.setParent((Tag)_jspx_th_hrefClick_6);
        _jspx_th_text_7.setName("versionLinkText");
        _jspx_th_text_7.setBundleID( "testBundle" );
        _jspx_th_text_7.setDefaultValue("masthead.versionLink.text");
        _jspx_th_text_7.doStartTag();
            if (_jspx_th_text_7.doEndTag() == Tag.SKIP_PAGE) {
                textPool.reuse(_jspx_th_text_7);
                return true;
            }
            textPool.reuse(_jspx_th_text_7);

            return false;
    }
   /**
    Render RefreshLink 
    @return true if processing should stop (SKIP_PAGE)
    @param _jspx_th_f_form_2 tag handler
    @param _jspx_page_context page context
    @throws Throwable an exception occurred
    */
    private boolean renderRefreshLink(
        JspTag _jspx_th_f_form_2, PageContext _jspx_page_context)
            throws Throwable {

        // Renders the refresh link in the top-right cell; unlike its neighbours it sets no script
        // handlers, only name, bundle, class, title and target.
        PageContext pageContext = _jspx_page_context;

        JspWriter out = _jspx_page_context.getOut();
        // hrefTarget_begin
        CCHrefTag _jspx_th_hrefTarget_8 = (CCHrefTag)hrefTargetPool.get(CCHrefTag.class);
        _jspx_th_hrefTarget_8.setPageContext(_jspx_page_context);
        _jspx_th_hrefTarget_8.setParent((Tag)_jspx_th_f_form_2);
        _jspx_th_hrefTarget_8.setName("refreshLink");
        _jspx_th_hrefTarget_8.setBundleID( "testBundle" );
        _jspx_th_hrefTarget_8.setStyleClass("MstLnkLft");
        _jspx_th_hrefTarget_8.setTitle("masthead.refreshLink.title");
        // _top makes following the link replace the topmost window, frames included.
        _jspx_th_hrefTarget_8.setTarget("_top");
        int _jspx_eval_hrefTarget_8 = _jspx_th_hrefTarget_8.doStartTag();

        if (_jspx_eval_hrefTarget_8 != Tag.SKIP_BODY) {
            if (_jspx_eval_hrefTarget_8 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_hrefTarget_8.setBodyContent((BodyContent) out);
                _jspx_th_hrefTarget_8.doInitBody();
            }
            do {
                out.write("\n        ");

    // refreshLinkText_begin
    if (renderRefreshLinkText(_jspx_th_hrefTarget_8 , _jspx_page_context)) {
        return true;
    }
    // refreshLinkText_end
out.write("\n    ");
                int evalDoAfterBody = _jspx_th_hrefTarget_8.doAfterBody();

                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_hrefTarget_8 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
            }
        }
        if (_jspx_th_hrefTarget_8.doEndTag() == Tag.SKIP_PAGE) {
            hrefTargetPool.reuse(_jspx_th_hrefTarget_8);
            return true;
        }
        hrefTargetPool.reuse(_jspx_th_hrefTarget_8);

        return false;
    }
   /**
    Render RefreshLinkText 
    @return true if processing should stop (SKIP_PAGE)
    @param _jspx_th_hrefTarget_8 tag handler
    @param _jspx_page_context page context
    @throws Throwable an exception occurred
    */
    private boolean renderRefreshLinkText(
        JspTag _jspx_th_hrefTarget_8, PageContext _jspx_page_context)
            throws Throwable {

        // Writes the refresh link's text under the refresh link handler, in the same no-body
        // pattern as the other text methods.
        PageContext pageContext = _jspx_page_context;

        JspWriter out = _jspx_page_context.getOut();
        // text_begin
        CCStaticTextFieldTag _jspx_th_text_9 = (CCStaticTextFieldTag)textPool.get(CCStaticTextFieldTag.class);
        _jspx_th_text_9.setPageContext(_jspx_page_context);
        _jspx_th_text_9.setParent((Tag)_jspx_th_hrefTarget_8);
        _jspx_th_text_9.setName("refreshLinkText");
        _jspx_th_text_9.setBundleID( "testBundle" );
        _jspx_th_text_9.setDefaultValue("masthead.refreshLink.text");
        _jspx_th_text_9.doStartTag();
            if (_jspx_th_text_9.doEndTag() == Tag.SKIP_PAGE) {
                textPool.reuse(_jspx_th_text_9);
                return true;
            }
            textPool.reuse(_jspx_th_text_9);

            return false;
    }
   /**
    Render LogoutLink 
    @return true if processing should stop (SKIP_PAGE)
    @param _jspx_th_f_form_2 tag handler
    @param _jspx_page_context page context
    @throws Throwable an exception occurred
    */
    private boolean renderLogoutLink(
        JspTag _jspx_th_f_form_2, PageContext _jspx_page_context)
            throws Throwable {

        // Renders the logout link, drawing from hrefClickPool, which the version link has already
        // handed its handler back to.
        PageContext pageContext = _jspx_page_context;

        JspWriter out = _jspx_page_context.getOut();
        // hrefClick_begin
        CCHrefTag _jspx_th_hrefClick_10 = (CCHrefTag)hrefClickPool.get(CCHrefTag.class);
        _jspx_th_hrefClick_10.setPageContext(_jspx_page_context);
        _jspx_th_hrefClick_10.setParent((Tag)_jspx_th_f_form_2);
        _jspx_th_hrefClick_10.setName("logoutLink");
        _jspx_th_hrefClick_10.setBundleID( "testBundle" );
        _jspx_th_hrefClick_10.setStyleClass("MstLnkCen");
        _jspx_th_hrefClick_10.setTitle("masthead.logoutLink.title");
        // confirm returns false when the user cancels, and a false result from the click handler
        // stops navigation; the prompt text comes from getMessage for masthead.logout.message.
        _jspx_th_hrefClick_10.setOnClick("javascript: return confirm(getMessage('masthead.logout.message'));");
        _jspx_th_hrefClick_10.setOnMouseOver("window.status=getMessage('masthead.logoutLink.title'); return true");
        _jspx_th_hrefClick_10.setOnMouseOut("window.status=''; return true");
        _jspx_th_hrefClick_10.setOnBlur("window.status=''; return true");
        _jspx_th_hrefClick_10.setOnFocus("window.status=getMessage('masthead.logoutLink.title'); return true");
        // _top makes logging out replace the topmost window, frames included.
        _jspx_th_hrefClick_10.setTarget("_top");
        int _jspx_eval_hrefClick_10 = _jspx_th_hrefClick_10.doStartTag();

        if (_jspx_eval_hrefClick_10 != Tag.SKIP_BODY) {
            if (_jspx_eval_hrefClick_10 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_hrefClick_10.setBodyContent((BodyContent) out);
                _jspx_th_hrefClick_10.doInitBody();
            }
            do {
                out.write("\n        ");

    // logoutLinkText_begin
    if (renderLogoutLinkText(_jspx_th_hrefClick_10 , _jspx_page_context)) {
        return true;
    }
    // logoutLinkText_end
out.write("\n    ");
                int evalDoAfterBody = _jspx_th_hrefClick_10.doAfterBody();

                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_hrefClick_10 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
            }
        }
        if (_jspx_th_hrefClick_10.doEndTag() == Tag.SKIP_PAGE) {
            hrefClickPool.reuse(_jspx_th_hrefClick_10);
            return true;
        }
        hrefClickPool.reuse(_jspx_th_hrefClick_10);

        return false;
    }
   /**
    Render LogoutLinkText 
    @return true if processing should stop (SKIP_PAGE)
    @param _jspx_th_hrefClick_10 tag handler
    @param _jspx_page_context page context
    @throws Throwable an exception occurred
    */
    private boolean renderLogoutLinkText(
        JspTag _jspx_th_hrefClick_10, PageContext _jspx_page_context)
            throws Throwable {

        // Writes the logout link's text under the logout link handler; as with all text handlers,
        // only doEndTag's answer is checked.
        PageContext pageContext = _jspx_page_context;

        JspWriter out = _jspx_page_context.getOut();
        // text_begin
        CCStaticTextFieldTag _jspx_th_text_11 = (CCStaticTextFieldTag)textPool.get(CCStaticTextFieldTag.class);
        _jspx_th_text_11.setPageContext(_jspx_page_context);
        _jspx_th_text_11.setParent((Tag)_jspx_th_hrefClick_10);
        _jspx_th_text_11.setName("logoutLinkText");
        _jspx_th_text_11.setBundleID( "testBundle" );
        _jspx_th_text_11.setDefaultValue("masthead.logoutLink.text");
        _jspx_th_text_11.doStartTag();
            if (_jspx_th_text_11.doEndTag() == Tag.SKIP_PAGE) {
                textPool.reuse(_jspx_th_text_11);
                return true;
            }
            textPool.reuse(_jspx_th_text_11);

            return false;
    }
   /**
    Render HelpWindow 
    @return true if processing should stop (SKIP_PAGE)
    @param _jspx_th_f_form_2 tag handler
    @param _jspx_page_context page context
    @throws Throwable an exception occurred
    */
    private boolean renderHelpWindow(
        JspTag _jspx_th_f_form_2, PageContext _jspx_page_context)
            throws Throwable {

        // Renders the help link as the last item of the top-right cell; its click handler calls
        // doHelp from the header script with the anchor itself.
        PageContext pageContext = _jspx_page_context;

        JspWriter out = _jspx_page_context.getOut();
        // helpWindow_begin
        CCHelpWindowTag _jspx_th_helpWindow_12 = (CCHelpWindowTag)helpWindowPool.get(CCHelpWindowTag.class);
        _jspx_th_helpWindow_12.setPageContext(_jspx_page_context);
        _jspx_th_helpWindow_12.setParent((Tag)_jspx_th_f_form_2);
        _jspx_th_helpWindow_12.setBundleID( "testBundle" );
        _jspx_th_helpWindow_12.setHelpType("help2");
        _jspx_th_helpWindow_12.setMastheadTitle("../images/SecondaryProductName.gif");
        _jspx_th_helpWindow_12.setName("helpWindow");
        // this is the anchor element, so doHelp can rewrite its href before the browser follows
        // it; this depends on the header body having written the doHelp definition earlier in the
        // page.
        _jspx_th_helpWindow_12.setOnClick("javascript: doHelp(this);");
        _jspx_th_helpWindow_12.setStyleClass("MstLnkRt");
        _jspx_th_helpWindow_12.setHelpFileName("olh-tasks.html");
        int _jspx_eval_helpWindow_12 = _jspx_th_helpWindow_12.doStartTag();

        if (_jspx_eval_helpWindow_12 != Tag.SKIP_BODY) {
            if (_jspx_eval_helpWindow_12 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_helpWindow_12.setBodyContent((BodyContent) out);
                _jspx_th_helpWindow_12.doInitBody();
            }
            do {
                out.write("\n        ");

    // helpLinkText_begin
    if (renderHelpLinkText(_jspx_th_helpWindow_12 , _jspx_page_context)) {
        return true;
    }
    // helpLinkText_end
out.write("\n    ");
                int evalDoAfterBody = _jspx_th_helpWindow_12.doAfterBody();

                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
            } while (true);
            if (_jspx_eval_helpWindow_12 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
            }
        }
        if (_jspx_th_helpWindow_12.doEndTag() == Tag.SKIP_PAGE) {
            helpWindowPool.reuse(_jspx_th_helpWindow_12);
            return true;
        }
        helpWindowPool.reuse(_jspx_th_helpWindow_12);

        return false;
    }
   /**
    Render HelpLinkText 
    @return true if processing should stop (SKIP_PAGE)
    @param _jspx_th_helpWindow_12 tag handler
    @param _jspx_page_context page context
    @throws Throwable an exception occurred
    */
    private boolean renderHelpLinkText(
        JspTag _jspx_th_helpWindow_12, PageContext _jspx_page_context)
            throws Throwable {

        // Writes the help link's text under the help window handler, so it becomes the visible
        // content of the help anchor.
        PageContext pageContext = _jspx_page_context;

        JspWriter out = _jspx_page_context.getOut();
        // text_begin
        CCStaticTextFieldTag _jspx_th_text_13 = (CCStaticTextFieldTag)textPool.get(CCStaticTextFieldTag.class);
        _jspx_th_text_13.setPageContext(_jspx_page_context);
        _jspx_th_text_13.setParent((Tag)_jspx_th_helpWindow_12);
        _jspx_th_text_13.setName("helpLinkText");
        _jspx_th_text_13.setBundleID( "testBundle" );
        _jspx_th_text_13.setDefaultValue("masthead.helpLink.text");
        _jspx_th_text_13.doStartTag();
            if (_jspx_th_text_13.doEndTag() == Tag.SKIP_PAGE) {
                textPool.reuse(_jspx_th_text_13);
                return true;
            }
            textPool.reuse(_jspx_th_text_13);

            return false;
    }
   /**
    Render UsernameLabel 
    @return true if processing should stop (SKIP_PAGE)
    @param _jspx_th_f_form_2 tag handler
    @param _jspx_page_context page context
    @throws Throwable an exception occurred
    */
    private boolean renderUsernameLabel(
        JspTag _jspx_th_f_form_2, PageContext _jspx_page_context)
            throws Throwable {

        // Writes the label shown before the user name; its element name is usernameText, distinct
        // from username, which renderUsername uses for the value.
        PageContext pageContext = _jspx_page_context;

        JspWriter out = _jspx_page_context.getOut();
        // text_begin
        CCStaticTextFieldTag _jspx_th_text_14 = (CCStaticTextFieldTag)textPool.get(CCStaticTextFieldTag.class);
        _jspx_th_text_14.setPageContext(_jspx_page_context);
        _jspx_th_text_14.setParent((Tag)_jspx_th_f_form_2);
        _jspx_th_text_14.setName("usernameText");
        _jspx_th_text_14.setBundleID( "testBundle" );
        _jspx_th_text_14.setDefaultValue("masthead.username");
        _jspx_th_text_14.doStartTag();
            if (_jspx_th_text_14.doEndTag() == Tag.SKIP_PAGE) {
                textPool.reuse(_jspx_th_text_14);
                return true;
            }
            textPool.reuse(_jspx_th_text_14);

            return false;
    }
   /**
    Render Username 
    @return true if processing should stop (SKIP_PAGE)
    @param _jspx_th_f_form_2 tag handler
    @param _jspx_page_context page context
    @throws Throwable an exception occurred
    */
    private boolean renderUsername(
        JspTag _jspx_th_f_form_2, PageContext _jspx_page_context)
            throws Throwable {

        // Writes the user-name value in the title row, with a placeholder key as its default
        // value; its parent is the form handler, not a link.
        PageContext pageContext = _jspx_page_context;

        JspWriter out = _jspx_page_context.getOut();
        // text_begin
        CCStaticTextFieldTag _jspx_th_text_15 = (CCStaticTextFieldTag)textPool.get(CCStaticTextFieldTag.class);
        _jspx_th_text_15.setPageContext(_jspx_page_context);
        _jspx_th_text_15.setParent((Tag)_jspx_th_f_form_2);
        _jspx_th_text_15.setName("username");
        _jspx_th_text_15.setBundleID( "testBundle" );
        _jspx_th_text_15.setDefaultValue("masthead.userNamePlaceHolder");
        _jspx_th_text_15.doStartTag();
            if (_jspx_th_text_15.doEndTag() == Tag.SKIP_PAGE) {
                textPool.reuse(_jspx_th_text_15);
                return true;
            }
            textPool.reuse(_jspx_th_text_15);

            return false;
    }
   /**
    Render ServerLabel 
    @return true if processing should stop (SKIP_PAGE)
    @param _jspx_th_f_form_2 tag handler
    @param _jspx_page_context page context
    @throws Throwable an exception occurred
    */
    private boolean renderServerLabel(
        JspTag _jspx_th_f_form_2, PageContext _jspx_page_context)
            throws Throwable {

        // Writes the label shown before the server name, using the element name serverText.
        PageContext pageContext = _jspx_page_context;

        JspWriter out = _jspx_page_context.getOut();
        // text_begin
        CCStaticTextFieldTag _jspx_th_text_16 = (CCStaticTextFieldTag)textPool.get(CCStaticTextFieldTag.class);
        _jspx_th_text_16.setPageContext(_jspx_page_context);
        _jspx_th_text_16.setParent((Tag)_jspx_th_f_form_2);
        _jspx_th_text_16.setName("serverText");
        _jspx_th_text_16.setBundleID( "testBundle" );
        _jspx_th_text_16.setDefaultValue("masthead.server");
        _jspx_th_text_16.doStartTag();
            if (_jspx_th_text_16.doEndTag() == Tag.SKIP_PAGE) {
                textPool.reuse(_jspx_th_text_16);
                return true;
            }
            textPool.reuse(_jspx_th_text_16);

            return false;
    }
   /**
    Render ServerName 
    @return true if processing should stop (SKIP_PAGE)
    @param _jspx_th_f_form_2 tag handler
    @param _jspx_page_context page context
    @throws Throwable an exception occurred
    */
    private boolean renderServerName(
        JspTag _jspx_th_f_form_2, PageContext _jspx_page_context)
            throws Throwable {

        // Writes the server-name value after its label, with a placeholder key as its default
        // value.
        PageContext pageContext = _jspx_page_context;

        JspWriter out = _jspx_page_context.getOut();
        // text_begin
        CCStaticTextFieldTag _jspx_th_text_17 = (CCStaticTextFieldTag)textPool.get(CCStaticTextFieldTag.class);
        _jspx_th_text_17.setPageContext(_jspx_page_context);
        _jspx_th_text_17.setParent((Tag)_jspx_th_f_form_2);
        _jspx_th_text_17.setName("servername");
        _jspx_th_text_17.setBundleID( "testBundle" );
        _jspx_th_text_17.setDefaultValue("masthead.serverNamePlaceHolder");
        _jspx_th_text_17.doStartTag();
            if (_jspx_th_text_17.doEndTag() == Tag.SKIP_PAGE) {
                textPool.reuse(_jspx_th_text_17);
                return true;
            }
            textPool.reuse(_jspx_th_text_17);

            return false;
    }
   /**
    Render ProductImage 
    @return true if processing should stop (SKIP_PAGE)
    @param _jspx_th_f_form_2 tag handler
    @param _jspx_page_context page context
    @throws Throwable an exception occurred
    */
    private boolean renderProductImage(
        JspTag _jspx_th_f_form_2, PageContext _jspx_page_context)
            throws Throwable {

        // Writes the product image in the title cell with a fixed size of 257 by 40 and border 0;
        // the image value and alt text are passed to the tag as keys.
        PageContext pageContext = _jspx_page_context;

        JspWriter out = _jspx_page_context.getOut();
        // image_begin
        CCImageTag _jspx_th_image_18 = (CCImageTag)imagePool.get(CCImageTag.class);
        _jspx_th_image_18.setPageContext(_jspx_page_context);
        _jspx_th_image_18.setParent((Tag)_jspx_th_f_form_2);
        _jspx_th_image_18.setName("ProdName");
        _jspx_th_image_18.setBundleID( "testBundle" );
        _jspx_th_image_18.setDefaultValue("masthead.sjsas.image");
        _jspx_th_image_18.setAlt("masthead.productName.alt");
        _jspx_th_image_18.setBorder("0");
        _jspx_th_image_18.setHeight("40");
        _jspx_th_image_18.setWidth("257");
        // No body, so the start answer is ignored and only doEndTag can stop the page.
        _jspx_th_image_18.doStartTag();
            if (_jspx_th_image_18.doEndTag() == Tag.SKIP_PAGE) {
                imagePool.reuse(_jspx_th_image_18);
                return true;
            }
            imagePool.reuse(_jspx_th_image_18);

            return false;
    }

    /**
     * Renders the status area through a second content tag named formatAlert; its body writes
     * separator and status cells, the last-update time and the alarm link markup, all as children
     * of this handler, and a true result from any child stops at once.
     */
    private boolean renderFormatAlert(JspTag _jspx_th_f_form_2, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        // Shares contentPool with renderContentStrings, whose handler is already back in the pool
        // by the time this runs.
        ContentTag _jspx_th_content_alert = (ContentTag)contentPool.get(ContentTag.class);
        _jspx_th_content_alert.setPageContext(_jspx_page_context);
        _jspx_th_content_alert.setParent((Tag)_jspx_th_f_form_2);
        _jspx_th_content_alert.setName("formatAlert");
        int _jspx_eval_content_alert = _jspx_th_content_alert.doStartTag();

        // 0 is Tag.SKIP_BODY, so the body runs for any other answer.
        if(_jspx_eval_content_alert != 0)
        {
            // 1 is Tag.EVAL_BODY_INCLUDE; any other non-skip answer buffers the body in a pushed
            // BodyContent before the first pass.
            if(_jspx_eval_content_alert != 1)
            {
                out = _jspx_page_context.pushBody();
                _jspx_th_content_alert.setBodyContent((BodyContent) out);
                _jspx_th_content_alert.doInitBody();
            }
            do
            {
                // Opens the status cells and writes the fixed last-update label; the time itself
                // comes from the next call.
                out.write("\n  <td align=\"right\">\n    <img src=\"/admingui/com_sun_web_ui/images/masthead/statusarea-separator.jpg\" alt=\"\" width=\"1\" height=\"61\" />\n  </td>\n  <td nowrap=\"nowrap\" class=\"MstTdAlm\">\n    <div class=\"MstStatDiv\"> \n        <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" title=\"\">\n          <tr>\n            <td valign=\"top\">\n                &nbsp;&nbsp;\n            </td>\n            <td nowrap=\"nowrap\" class=\"MstTdAlm\" valign=\"top\">\n                <div class=\"MstTmeDiv\">\n                    <span class=\"MstLbl\">Last Update:</span>\n                    <span class=\"MstTxt\">\n                        ");
                if(renderLastUpdateTime(_jspx_th_content_alert, _jspx_page_context))
                    return true;
                out.write("\n                    </span>&nbsp;\n                </div>\n                <!--div class=\"MstAlmDiv\">\n                    <span class=\"MstLbl\">Current Alarms: </span>\n                    ");
                // The four alarm links follow in fixed order (down, critical, major, minor), each
                // trailed by spacing markup.
                if(renderAlarmDownLink(_jspx_th_content_alert, _jspx_page_context))
                    return true;
                out.write("&nbsp;&nbsp;&nbsp\n                    ");
                if(renderAlarmCriticalLink(_jspx_th_content_alert, _jspx_page_context))
                    return true;
                out.write("&nbsp;&nbsp;&nbsp\n                    ");
                if(renderAlarmMajorLink(_jspx_th_content_alert, _jspx_page_context))
                    return true;
                out.write("&nbsp;&nbsp;&nbsp\n                    ");
                if(renderAlarmMinorLink(_jspx_th_content_alert, _jspx_page_context))
                    return true;
                out.write("&nbsp;&nbsp;&nbsp\n                </div-->\n            </td>\n          </tr>\n        </table>\n    </div>\n  </td>\n  <td>\n    <img src=\"/admingui/com_sun_web_ui/images/masthead/statusarea-separator.jpg\" \n         alt=\"\" width=\"1\" height=\"61\" />\n  </td>\n");
                int evalDoAfterBody = _jspx_th_content_alert.doAfterBody();
                // 2 is the EVAL_BODY_AGAIN value that the other loops compare against by name; any
                // other answer ends the loop.
                if(evalDoAfterBody != 2)
                    break;
            } while(true);
            // Pops only when a body was pushed, so the logo cell is written through the form's
            // writer again.
            if(_jspx_eval_content_alert != 1)
                out = _jspx_page_context.popBody();
        }
        // 5 is Tag.SKIP_PAGE; both branches return the handler to contentPool, and only SKIP_PAGE
        // reports true.
        if(_jspx_th_content_alert.doEndTag() == 5)
        {
            contentPool.reuse(_jspx_th_content_alert);
            return true;
        } else
        {
            contentPool.reuse(_jspx_th_content_alert);
            return false;
        }
    }

    /**
     * Writes the last-update text as a child of the formatAlert content tag, with a placeholder
     * key as its default value; like the other text tags it has no body, so only doEndTag is
     * checked, where 5 is SKIP_PAGE.
     */
    private boolean renderLastUpdateTime(JspTag _jspx_th_content_alert, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        CCStaticTextFieldTag _jspx_th_text_lastUpdateTime = (CCStaticTextFieldTag)textPool.get(CCStaticTextFieldTag.class);
        _jspx_th_text_lastUpdateTime.setPageContext(_jspx_page_context);
        _jspx_th_text_lastUpdateTime.setParent((Tag)_jspx_th_content_alert);
        _jspx_th_text_lastUpdateTime.setName("lastUpdateTime");
        _jspx_th_text_lastUpdateTime.setBundleID("testBundle");
        _jspx_th_text_lastUpdateTime.setDefaultValue("masthead.lastUpdateTimePlaceHolder");
        _jspx_th_text_lastUpdateTime.doStartTag();
        if(_jspx_th_text_lastUpdateTime.doEndTag() == 5)
        {
            textPool.reuse(_jspx_th_text_lastUpdateTime);
            return true;
        } else
        {
            textPool.reuse(_jspx_th_text_lastUpdateTime);
            return false;
        }
    }

    /**
     * Renders the down-alarm link as an anchor whose body is an icon followed by a text span; the
     * critical, major and minor methods repeat this shape with their own names and keys, and 0, 1,
     * 2 and 5 stand for SKIP_BODY, EVAL_BODY_INCLUDE, EVAL_BODY_AGAIN and SKIP_PAGE.
     */
    private boolean renderAlarmDownLink(JspTag _jspx_th_content_alert, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        // Takes a handler from hrefPool, shared by all four alarm links; each is returned before
        // the next link's method takes one.
        CCHrefTag _jspx_th_hrefp_href = (CCHrefTag)hrefPool.get(CCHrefTag.class);
        _jspx_th_hrefp_href.setPageContext(_jspx_page_context);
        _jspx_th_hrefp_href.setParent((Tag)_jspx_th_content_alert);
        _jspx_th_hrefp_href.setName("alarmDownLink");
        _jspx_th_hrefp_href.setBundleID("testBundle");
        _jspx_th_hrefp_href.setStyleClass("MstAlmLnk");
        _jspx_th_hrefp_href.setTitle("masthead.alarmDownLink.title");
        int _jspx_eval_hrefp_href = _jspx_th_hrefp_href.doStartTag();
        if(_jspx_eval_hrefp_href != 0)
        {
            if(_jspx_eval_hrefp_href != 1)
            {
                out = _jspx_page_context.pushBody();
                _jspx_th_hrefp_href.setBodyContent((BodyContent) out);
                _jspx_th_hrefp_href.doInitBody();
            }
            do
            {
                out.write("\n                        ");
                // The icon and text are children of this link, so they write into the link's
                // current writer, which is its pushed buffer when doStartTag asked for buffering.
                if(renderAlarmDownImage(_jspx_th_hrefp_href, _jspx_page_context))
                    return true;
                out.write("\n                        <span class=\"MstAlmDwnTxt\">");
                if(renderAlarmDownText(_jspx_th_hrefp_href, _jspx_page_context))
                    return true;
                out.write("</span>\n                    ");
                // 2 repeats the icon and text; any other answer ends the loop.
                int evalDoAfterBody = _jspx_th_hrefp_href.doAfterBody();
                if(evalDoAfterBody != 2)
                    break;
            } while(true);
            if(_jspx_eval_hrefp_href != 1)
                out = _jspx_page_context.popBody();
        }
        // 5 is SKIP_PAGE; both branches return the handler to hrefPool before leaving.
        if(_jspx_th_hrefp_href.doEndTag() == 5)
        {
            hrefPool.reuse(_jspx_th_hrefp_href);
            return true;
        } else
        {
            hrefPool.reuse(_jspx_th_hrefp_href);
            return false;
        }
    }

    /**
     * Writes the 13 by 13 down-alarm icon, aligned middle with border 0, from imageAlignPool; it
     * has no body, so only doEndTag, where 5 is SKIP_PAGE, decides the result.
     */
    private boolean renderAlarmDownImage(JspTag _jspx_th_hrefp_href, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        CCImageTag _jspx_th_imagep_image = (CCImageTag)imageAlignPool.get(CCImageTag.class);
        _jspx_th_imagep_image.setPageContext(_jspx_page_context);
        _jspx_th_imagep_image.setParent((Tag)_jspx_th_hrefp_href);
        _jspx_th_imagep_image.setName("alarmDownImage");
        _jspx_th_imagep_image.setBundleID("testBundle");
        _jspx_th_imagep_image.setDefaultValue("masthead.alarmDown.image");
        _jspx_th_imagep_image.setAlt("masthead.alarmDown");
        _jspx_th_imagep_image.setHeight("13");
        _jspx_th_imagep_image.setWidth("13");
        _jspx_th_imagep_image.setTitle("masthead.alarmDown");
        _jspx_th_imagep_image.setAlign("middle");
        _jspx_th_imagep_image.setBorder("0");
        _jspx_th_imagep_image.doStartTag();
        if(_jspx_th_imagep_image.doEndTag() == 5)
        {
            imageAlignPool.reuse(_jspx_th_imagep_image);
            return true;
        } else
        {
            imageAlignPool.reuse(_jspx_th_imagep_image);
            return false;
        }
    }

    /**
     * Writes the down-alarm text inside the span that the link wrote just before; the handler goes
     * back to textPool on both paths.
     */
    private boolean renderAlarmDownText(JspTag _jspx_th_hrefp_href, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        CCStaticTextFieldTag _jspx_th_text_alarmDownText = (CCStaticTextFieldTag)textPool.get(CCStaticTextFieldTag.class);
        _jspx_th_text_alarmDownText.setPageContext(_jspx_page_context);
        _jspx_th_text_alarmDownText.setParent((Tag)_jspx_th_hrefp_href);
        _jspx_th_text_alarmDownText.setName("alarmDownText");
        _jspx_th_text_alarmDownText.setBundleID("testbundle");
        _jspx_th_text_alarmDownText.setDefaultValue("masthead.alarmDownPlaceHolder");
        _jspx_th_text_alarmDownText.doStartTag();
        if(_jspx_th_text_alarmDownText.doEndTag() == 5)
        {
            textPool.reuse(_jspx_th_text_alarmDownText);
            return true;
        } else
        {
            textPool.reuse(_jspx_th_text_alarmDownText);
            return false;
        }
    }

    /**
     * Renders the critical-alarm link with the same body pattern as the down link: icon, span,
     * text, then doAfterBody decides repetition.
     */
    private boolean renderAlarmCriticalLink(JspTag _jspx_th_content_alert, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        CCHrefTag _jspx_th_hrefp_href_alarmCriticalLink = (CCHrefTag)hrefPool.get(CCHrefTag.class);
        _jspx_th_hrefp_href_alarmCriticalLink.setPageContext(_jspx_page_context);
        _jspx_th_hrefp_href_alarmCriticalLink.setParent((Tag)_jspx_th_content_alert);
        _jspx_th_hrefp_href_alarmCriticalLink.setName("alarmCriticalLink");
        _jspx_th_hrefp_href_alarmCriticalLink.setBundleID("testBundle");
        _jspx_th_hrefp_href_alarmCriticalLink.setStyleClass("MstAlmLnk");
        _jspx_th_hrefp_href_alarmCriticalLink.setTitle("masthead.alarmCriticalLink.title");
        int _jspx_eval_hrefp_href_alarmCriticalLink = _jspx_th_hrefp_href_alarmCriticalLink.doStartTag();
        if(_jspx_eval_hrefp_href_alarmCriticalLink != 0)
        {
            if(_jspx_eval_hrefp_href_alarmCriticalLink != 1)
            {
                out = _jspx_page_context.pushBody();
                _jspx_th_hrefp_href_alarmCriticalLink.setBodyContent((BodyContent) out);
                _jspx_th_hrefp_href_alarmCriticalLink.doInitBody();
            }
            do
            {
                out.write("\n                        ");
                if(renderAlarmCriticalImage(_jspx_th_hrefp_href_alarmCriticalLink, _jspx_page_context))
                    return true;
                // All four alarm links wrap their text in the same span class.
                out.write("\n                        <span class=\"MstAlmDwnTxt\">");
                if(renderAlarmCriticalText(_jspx_th_hrefp_href_alarmCriticalLink, _jspx_page_context))
                    return true;
                out.write("</span>\n                    ");
                int evalDoAfterBody = _jspx_th_hrefp_href_alarmCriticalLink.doAfterBody();
                if(evalDoAfterBody != 2)
                    break;
            } while(true);
            if(_jspx_eval_hrefp_href_alarmCriticalLink != 1)
                out = _jspx_page_context.popBody();
        }
        if(_jspx_th_hrefp_href_alarmCriticalLink.doEndTag() == 5)
        {
            hrefPool.reuse(_jspx_th_hrefp_href_alarmCriticalLink);
            return true;
        } else
        {
            hrefPool.reuse(_jspx_th_hrefp_href_alarmCriticalLink);
            return false;
        }
    }

    /**
     * Writes the critical-alarm icon at 13 by 13, aligned middle, as a child of the critical link
     * handler.
     */
    private boolean renderAlarmCriticalImage(JspTag _jspx_th_hrefp_href_alarmCriticalLink, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        CCImageTag _jspx_th_imagep_image_alarmCriticalImage = (CCImageTag)imageAlignPool.get(CCImageTag.class);
        _jspx_th_imagep_image_alarmCriticalImage.setPageContext(_jspx_page_context);
        _jspx_th_imagep_image_alarmCriticalImage.setParent((Tag)_jspx_th_hrefp_href_alarmCriticalLink);
        _jspx_th_imagep_image_alarmCriticalImage.setName("alarmCriticalImage");
        _jspx_th_imagep_image_alarmCriticalImage.setBundleID("testBundle");
        _jspx_th_imagep_image_alarmCriticalImage.setDefaultValue("masthead.alarmCritical.image");
        _jspx_th_imagep_image_alarmCriticalImage.setAlt("masthead.alarmCritical");
        _jspx_th_imagep_image_alarmCriticalImage.setHeight("13");
        _jspx_th_imagep_image_alarmCriticalImage.setWidth("13");
        _jspx_th_imagep_image_alarmCriticalImage.setTitle("masthead.alarmCritical");
        _jspx_th_imagep_image_alarmCriticalImage.setAlign("middle");
        _jspx_th_imagep_image_alarmCriticalImage.setBorder("0");
        _jspx_th_imagep_image_alarmCriticalImage.doStartTag();
        if(_jspx_th_imagep_image_alarmCriticalImage.doEndTag() == 5)
        {
            imageAlignPool.reuse(_jspx_th_imagep_image_alarmCriticalImage);
            return true;
        } else
        {
            imageAlignPool.reuse(_jspx_th_imagep_image_alarmCriticalImage);
            return false;
        }
    }

    /**
     * Writes the critical-alarm text inside the span just opened by the critical link body.
     */
    private boolean renderAlarmCriticalText(JspTag _jspx_th_hrefp_href_alarmCriticalLink, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        CCStaticTextFieldTag _jspx_th_text_alarmCriticalText = (CCStaticTextFieldTag)textPool.get(CCStaticTextFieldTag.class);
        _jspx_th_text_alarmCriticalText.setPageContext(_jspx_page_context);
        _jspx_th_text_alarmCriticalText.setParent((Tag)_jspx_th_hrefp_href_alarmCriticalLink);
        _jspx_th_text_alarmCriticalText.setName("alarmCriticalText");
        _jspx_th_text_alarmCriticalText.setBundleID("testbundle");
        _jspx_th_text_alarmCriticalText.setDefaultValue("masthead.alarmCriticalPlaceHolder");
        _jspx_th_text_alarmCriticalText.doStartTag();
        if(_jspx_th_text_alarmCriticalText.doEndTag() == 5)
        {
            textPool.reuse(_jspx_th_text_alarmCriticalText);
            return true;
        } else
        {
            textPool.reuse(_jspx_th_text_alarmCriticalText);
            return false;
        }
    }

    /**
     * Renders the major-alarm link, third of the four, with the same push, loop, pop and end-tag
     * sequence as the down link.
     */
    private boolean renderAlarmMajorLink(JspTag _jspx_th_content_alert, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        CCHrefTag _jspx_th_hrefp_href_alarmMajorLink = (CCHrefTag)hrefPool.get(CCHrefTag.class);
        _jspx_th_hrefp_href_alarmMajorLink.setPageContext(_jspx_page_context);
        _jspx_th_hrefp_href_alarmMajorLink.setParent((Tag)_jspx_th_content_alert);
        _jspx_th_hrefp_href_alarmMajorLink.setName("alarmMajorLink");
        _jspx_th_hrefp_href_alarmMajorLink.setBundleID("testBundle");
        _jspx_th_hrefp_href_alarmMajorLink.setStyleClass("MstAlmLnk");
        _jspx_th_hrefp_href_alarmMajorLink.setTitle("masthead.alarmMajorLink.title");
        int _jspx_eval_hrefp_href_alarmMajorLink = _jspx_th_hrefp_href_alarmMajorLink.doStartTag();
        if(_jspx_eval_hrefp_href_alarmMajorLink != 0)
        {
            if(_jspx_eval_hrefp_href_alarmMajorLink != 1)
            {
                out = _jspx_page_context.pushBody();
                _jspx_th_hrefp_href_alarmMajorLink.setBodyContent((BodyContent) out);
                _jspx_th_hrefp_href_alarmMajorLink.doInitBody();
            }
            do
            {
                out.write("\n                        ");
                if(renderAlarmMajorImage(_jspx_th_hrefp_href_alarmMajorLink, _jspx_page_context))
                    return true;
                out.write("\n                        <span class=\"MstAlmDwnTxt\">");
                if(renderAlarmMajorText(_jspx_th_hrefp_href_alarmMajorLink, _jspx_page_context))
                    return true;
                out.write("</span>\n                    ");
                int evalDoAfterBody = _jspx_th_hrefp_href_alarmMajorLink.doAfterBody();
                if(evalDoAfterBody != 2)
                    break;
            } while(true);
            if(_jspx_eval_hrefp_href_alarmMajorLink != 1)
                out = _jspx_page_context.popBody();
        }
        if(_jspx_th_hrefp_href_alarmMajorLink.doEndTag() == 5)
        {
            hrefPool.reuse(_jspx_th_hrefp_href_alarmMajorLink);
            return true;
        } else
        {
            hrefPool.reuse(_jspx_th_hrefp_href_alarmMajorLink);
            return false;
        }
    }

    /**
     * Writes the major-alarm icon at 13 by 13, aligned middle with border 0, from imageAlignPool.
     */
    private boolean renderAlarmMajorImage(JspTag _jspx_th_hrefp_href_alarmMajorLink, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        CCImageTag _jspx_th_imagep_image_alarmMajorImage = (CCImageTag)imageAlignPool.get(CCImageTag.class);
        _jspx_th_imagep_image_alarmMajorImage.setPageContext(_jspx_page_context);
        _jspx_th_imagep_image_alarmMajorImage.setParent((Tag)_jspx_th_hrefp_href_alarmMajorLink);
        _jspx_th_imagep_image_alarmMajorImage.setName("alarmMajorImage");
        _jspx_th_imagep_image_alarmMajorImage.setBundleID("testBundle");
        _jspx_th_imagep_image_alarmMajorImage.setDefaultValue("masthead.alarmMajor.image");
        _jspx_th_imagep_image_alarmMajorImage.setAlt("masthead.alarmMajor");
        _jspx_th_imagep_image_alarmMajorImage.setHeight("13");
        _jspx_th_imagep_image_alarmMajorImage.setWidth("13");
        _jspx_th_imagep_image_alarmMajorImage.setTitle("masthead.alarmMajor");
        _jspx_th_imagep_image_alarmMajorImage.setAlign("middle");
        _jspx_th_imagep_image_alarmMajorImage.setBorder("0");
        _jspx_th_imagep_image_alarmMajorImage.doStartTag();
        if(_jspx_th_imagep_image_alarmMajorImage.doEndTag() == 5)
        {
            imageAlignPool.reuse(_jspx_th_imagep_image_alarmMajorImage);
            return true;
        } else
        {
            imageAlignPool.reuse(_jspx_th_imagep_image_alarmMajorImage);
            return false;
        }
    }

    /**
     * Writes the major-alarm text inside its span, returning the handler to textPool on both
     * paths.
     */
    private boolean renderAlarmMajorText(JspTag _jspx_th_hrefp_href_alarmMajorLink, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        CCStaticTextFieldTag _jspx_th_text_alarmMajorText = (CCStaticTextFieldTag)textPool.get(CCStaticTextFieldTag.class);
        _jspx_th_text_alarmMajorText.setPageContext(_jspx_page_context);
        _jspx_th_text_alarmMajorText.setParent((Tag)_jspx_th_hrefp_href_alarmMajorLink);
        _jspx_th_text_alarmMajorText.setName("alarmMajorText");
        _jspx_th_text_alarmMajorText.setBundleID("testbundle");
        _jspx_th_text_alarmMajorText.setDefaultValue("masthead.alarmMajorPlaceHolder");
        _jspx_th_text_alarmMajorText.doStartTag();
        if(_jspx_th_text_alarmMajorText.doEndTag() == 5)
        {
            textPool.reuse(_jspx_th_text_alarmMajorText);
            return true;
        } else
        {
            textPool.reuse(_jspx_th_text_alarmMajorText);
            return false;
        }
    }

    /**
     * Renders the minor-alarm link, last of the four; after it, renderFormatAlert writes the
     * closing status-area cells.
     */
    private boolean renderAlarmMinorLink(JspTag _jspx_th_content_alert, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        CCHrefTag _jspx_th_hrefp_href_alarmMinorLink = (CCHrefTag)hrefPool.get(CCHrefTag.class);
        _jspx_th_hrefp_href_alarmMinorLink.setPageContext(_jspx_page_context);
        _jspx_th_hrefp_href_alarmMinorLink.setParent((Tag)_jspx_th_content_alert);
        _jspx_th_hrefp_href_alarmMinorLink.setName("alarmMinorLink");
        _jspx_th_hrefp_href_alarmMinorLink.setBundleID("testBundle");
        _jspx_th_hrefp_href_alarmMinorLink.setStyleClass("MstAlmLnk");
        _jspx_th_hrefp_href_alarmMinorLink.setTitle("masthead.alarmMinorLink.title");
        int _jspx_eval_hrefp_href_alarmMinorLink = _jspx_th_hrefp_href_alarmMinorLink.doStartTag();
        if(_jspx_eval_hrefp_href_alarmMinorLink != 0)
        {
            if(_jspx_eval_hrefp_href_alarmMinorLink != 1)
            {
                out = _jspx_page_context.pushBody();
                _jspx_th_hrefp_href_alarmMinorLink.setBodyContent((BodyContent) out);
                _jspx_th_hrefp_href_alarmMinorLink.doInitBody();
            }
            do
            {
                out.write("\n                        ");
                if(renderAlarmMinorImage(_jspx_th_hrefp_href_alarmMinorLink, _jspx_page_context))
                    return true;
                out.write("\n                        <span class=\"MstAlmDwnTxt\">");
                if(renderAlarmMinorText(_jspx_th_hrefp_href_alarmMinorLink, _jspx_page_context))
                    return true;
                out.write("</span>\n                    ");
                int evalDoAfterBody = _jspx_th_hrefp_href_alarmMinorLink.doAfterBody();
                if(evalDoAfterBody != 2)
                    break;
            } while(true);
            if(_jspx_eval_hrefp_href_alarmMinorLink != 1)
                out = _jspx_page_context.popBody();
        }
        if(_jspx_th_hrefp_href_alarmMinorLink.doEndTag() == 5)
        {
            hrefPool.reuse(_jspx_th_hrefp_href_alarmMinorLink);
            return true;
        } else
        {
            hrefPool.reuse(_jspx_th_hrefp_href_alarmMinorLink);
            return false;
        }
    }

    /**
     * Writes the minor-alarm icon at 13 by 13, aligned middle with border 0, as a child of the
     * minor link handler.
     */
    private boolean renderAlarmMinorImage(JspTag _jspx_th_hrefp_href_alarmMinorLink, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        CCImageTag _jspx_th_imagep_image_alarmMinorImage = (CCImageTag)imageAlignPool.get(CCImageTag.class);
        _jspx_th_imagep_image_alarmMinorImage.setPageContext(_jspx_page_context);
        _jspx_th_imagep_image_alarmMinorImage.setParent((Tag)_jspx_th_hrefp_href_alarmMinorLink);
        _jspx_th_imagep_image_alarmMinorImage.setName("alarmMinorImage");
        _jspx_th_imagep_image_alarmMinorImage.setBundleID("testBundle");
        _jspx_th_imagep_image_alarmMinorImage.setDefaultValue("masthead.alarmMinor.image");
        _jspx_th_imagep_image_alarmMinorImage.setAlt("masthead.alarmMinor");
        _jspx_th_imagep_image_alarmMinorImage.setHeight("13");
        _jspx_th_imagep_image_alarmMinorImage.setWidth("13");
        _jspx_th_imagep_image_alarmMinorImage.setTitle("masthead.alarmMinor");
        _jspx_th_imagep_image_alarmMinorImage.setAlign("middle");
        _jspx_th_imagep_image_alarmMinorImage.setBorder("0");
        _jspx_th_imagep_image_alarmMinorImage.doStartTag();
        if(_jspx_th_imagep_image_alarmMinorImage.doEndTag() == 5)
        {
            imageAlignPool.reuse(_jspx_th_imagep_image_alarmMinorImage);
            return true;
        } else
        {
            imageAlignPool.reuse(_jspx_th_imagep_image_alarmMinorImage);
            return false;
        }
    }

    /**
     * Writes the minor-alarm text inside its span; this is the last tag rendered inside the
     * formatAlert body.
     */
    private boolean renderAlarmMinorText(JspTag _jspx_th_hrefp_href_alarmMinorLink, PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        CCStaticTextFieldTag _jspx_th_text_alarmMinorText = (CCStaticTextFieldTag)textPool.get(CCStaticTextFieldTag.class);
        _jspx_th_text_alarmMinorText.setPageContext(_jspx_page_context);
        _jspx_th_text_alarmMinorText.setParent((Tag)_jspx_th_hrefp_href_alarmMinorLink);
        _jspx_th_text_alarmMinorText.setName("alarmMinorText");
        _jspx_th_text_alarmMinorText.setBundleID("testbundle");
        _jspx_th_text_alarmMinorText.setDefaultValue("masthead.alarmMinorPlaceHolder");
        _jspx_th_text_alarmMinorText.doStartTag();
        if(_jspx_th_text_alarmMinorText.doEndTag() == 5)
        {
            textPool.reuse(_jspx_th_text_alarmMinorText);
            return true;
        } else
        {
            textPool.reuse(_jspx_th_text_alarmMinorText);
            return false;
        }
    }

    /**
     * Created once when the class loads and shared by all instances and requests; _jspService gets
     * a page context from it at the start of each request and returns it in the finally block.
     */
    private static final JspFactory jspFactory = JspFactory.getDefaultFactory();

    /**
     * Static, so shared by all instances; getDependants returns it as it is.
     */
    private static Vector dependants;
}
