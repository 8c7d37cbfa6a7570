package org.apache.jsp.jsp;

import com.sun.web.ui.taglib.html.CCHrefTag;
import com.sun.web.ui.taglib.html.CCStaticTextFieldTag;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Renders the task links and their labels for this page. Each method draws one tag and returns
 * true when that tag asked to skip the rest of the page, so the caller must stop writing at once.
 */
public final class serverTasksGeneral_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Handlers are pooled by the exact set of attributes they receive, as the field names list. A
   * handler must go back to the same pool it was taken from.
   */
  private TagHandlerPool _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody;
  private TagHandlerPool _jspx_tagPool_cc_text_name_bundleID_nobody;
  private TagHandlerPool _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID;
  private TagHandlerPool _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID;
  private TagHandlerPool _jspx_tagPool_cc_href_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml;

  /**
   * Draws a static text with no body under the form. It returns true only when doEndTag answers
   * SKIP_PAGE.
   */
  private boolean _jspx_meth_cc_text_47(JspTag _jspx_th_cc_form_0,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag staticTextFieldTag = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
    staticTextFieldTag.setPageContext(_jspx_page_context);
    staticTextFieldTag.setParent((Tag) _jspx_th_cc_form_0);
    staticTextFieldTag.setName("text");
    staticTextFieldTag.setBundleID("testBundle");
    staticTextFieldTag.setDefaultValue("tasks.new-vs.help");
    staticTextFieldTag.doStartTag();
    // The handler goes back to the pool on both paths, so the SKIP_PAGE result only decides the
    // return value.
    if (staticTextFieldTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
    return false;
  }

  /**
   * Draws the link for creating a new item. Its body holds decorative spans around a nested label.
   */
  private boolean _jspx_meth_cc_href_8(JspTag _jspx_th_cc_form_0,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:href
    CCHrefTag hrefTag1 = (CCHrefTag) _jspx_tagPool_cc_href_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml.get(CCHrefTag.class);
    hrefTag1.setPageContext(_jspx_page_context);
    hrefTag1.setParent((Tag) _jspx_th_cc_form_0);
    hrefTag1.setName("createVSHref");
    // Mouse-over and focus set the same class, and mouse-out and blur restore it, so keyboard
    // focus shows the same highlight as hovering.
    hrefTag1.setExtraHtml("class='TskPgeTxtBg'");
    hrefTag1.setOnMouseOver("this.className='TskPgeTxtBgOvr'");
    hrefTag1.setOnFocus("this.className='TskPgeTxtBgOvr'");
    hrefTag1.setOnMouseOut("this.className='TskPgeTxtBg'");
    hrefTag1.setOnBlur("this.className='TskPgeTxtBg'");  
    hrefTag1.setOnClick("javascript: launchWizard('serverTasksGeneral.commonTasks.createVSFromTasks');");
    int _jspx_eval_cc_href_0 = hrefTag1.doStartTag();
    // SKIP_BODY leaves the body out. EVAL_BODY_INCLUDE writes the body straight to the current
    // writer. Any other code buffers the body into a BodyContent that the tag can read.
    if (_jspx_eval_cc_href_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_cc_href_0 != Tag.EVAL_BODY_INCLUDE) {
          // pushBody makes the page context hand out the new BodyContent. The nested label method
          // calls getOut() and so writes into this buffer too.
          out = _jspx_page_context.pushBody();
          hrefTag1.setBodyContent((BodyContent) out);
          hrefTag1.doInitBody();
      }
      do {
        out.write("\n                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                  ");
        // A true result means the rest of the page is skipped. The method returns here, before
        // doAfterBody, popBody or doEndTag run for this link.
        if (_jspx_meth_cc_text_48(hrefTag1, _jspx_page_context))
          return true;
        out.write("\n                                </span>                       \n                              ");
        // The body is written again for as long as doAfterBody answers EVAL_BODY_AGAIN.
        int evalDoAfterBody = hrefTag1.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // This pop must match the earlier push exactly, so it runs only when a buffer was pushed. It
      // puts the enclosing writer back in place for the rest of the page.
      if (_jspx_eval_cc_href_0 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    // doEndTag runs even when the body was skipped.
    if (hrefTag1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_href_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml.reuse(hrefTag1);
      return true;
    }
    _jspx_tagPool_cc_href_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml.reuse(hrefTag1);
    return false;
  }

  /**
   * Draws the label inside the new-item link. Its parent is the link tag, so an ancestor search
   * from this tag reaches the link before the form.
   */
  private boolean _jspx_meth_cc_text_48(JspTag _jspx_th_cc_href_8,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    // When the link buffers its body, this is the BodyContent pushed by the caller, not the page
    // writer.
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag staticTextFieldTag = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    staticTextFieldTag.setPageContext(_jspx_page_context);
    staticTextFieldTag.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_href_8);
    staticTextFieldTag.setName("text");
    staticTextFieldTag.setBundleID("testBundle");
    staticTextFieldTag.setDefaultValue("tasks.new-vs.label");
    staticTextFieldTag.doStartTag();
    if (staticTextFieldTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
    return false;
  }

  private boolean _jspx_meth_cc_text_49(JspTag _jspx_th_cc_form_0,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag staticTextFieldTag = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_bundleID_nobody.get(CCStaticTextFieldTag.class);
    staticTextFieldTag.setPageContext(_jspx_page_context);
    staticTextFieldTag.setParent((Tag) _jspx_th_cc_form_0);
    staticTextFieldTag.setName("showVSSpecificItems");
    staticTextFieldTag.setBundleID("testBundle");
    staticTextFieldTag.doStartTag();
    if (staticTextFieldTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_bundleID_nobody.reuse(staticTextFieldTag);
      return true;
    }
    _jspx_tagPool_cc_text_name_bundleID_nobody.reuse(staticTextFieldTag);
    return false;
  }

  private boolean _jspx_meth_cc_text_50(JspTag _jspx_th_cc_form_0,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag staticTextFieldTag = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
    staticTextFieldTag.setPageContext(_jspx_page_context);
    staticTextFieldTag.setParent((Tag) _jspx_th_cc_form_0);
    staticTextFieldTag.setName("text");
    staticTextFieldTag.setBundleID("testBundle");
    staticTextFieldTag.setDefaultValue("tasks.edit-vs.label");
    staticTextFieldTag.doStartTag();
    if (staticTextFieldTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
    return false;
  }

  private boolean _jspx_meth_cc_text_51(JspTag _jspx_th_cc_form_0,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag staticTextFieldTag = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
    staticTextFieldTag.setPageContext(_jspx_page_context);
    staticTextFieldTag.setParent((Tag) _jspx_th_cc_form_0);
    staticTextFieldTag.setName("text");
    staticTextFieldTag.setBundleID("testBundle");
    staticTextFieldTag.setDefaultValue("tasks.edit-vs.help");
    staticTextFieldTag.doStartTag();
    if (staticTextFieldTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
    return false;
  }

  /**
   * Draws the edit link. Unlike the other two links it has no onClick script and submits form data
   * instead.
   */
  private boolean _jspx_meth_cc_href_9(JspTag _jspx_th_cc_form_0,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:href
    CCHrefTag hrefTag = (CCHrefTag) _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID.get(CCHrefTag.class);
    hrefTag.setPageContext(_jspx_page_context);
    hrefTag.setParent((Tag) _jspx_th_cc_form_0);
    hrefTag.setName("editVSHref");
    // The flag is passed as the string "true", not as a boolean.
    hrefTag.setSubmitFormData("true");
    hrefTag.setExtraHtml("class='TskPgeTxtBg'");
    hrefTag.setOnMouseOver("this.className='TskPgeTxtBgOvr'"); 
    hrefTag.setOnFocus("this.className='TskPgeTxtBgOvr'");
    hrefTag.setOnMouseOut("this.className='TskPgeTxtBg'");
    hrefTag.setOnBlur("this.className='TskPgeTxtBg'");
    hrefTag.setBundleID("testBundle");
    // The title is set together with the bundle id, as on the add link, while the new-item link
    // sets neither.
    hrefTag.setTitle("tasks.edit-vs.toolTip");
    int _jspx_eval_cc_href_0 = hrefTag.doStartTag();
    if (_jspx_eval_cc_href_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_cc_href_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          hrefTag.setBodyContent((BodyContent) out);
          hrefTag.doInitBody();
      }
      do {
        out.write("\n                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                  ");
        // As in the new-item link, a true result returns at once and skips the rest of the tag
        // lifecycle for this link.
        if (_jspx_meth_cc_text_52(hrefTag, _jspx_page_context))
          return true;
        out.write("\n                                </span>                       \n                              ");
        int evalDoAfterBody = hrefTag.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Pops only what was pushed above, so the enclosing writer is restored.
      if (_jspx_eval_cc_href_0 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (hrefTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID.reuse(hrefTag);
      return true;
    }
    _jspx_tagPool_cc_href_title_submitFormData_onMouseOver_onMouseOut_onFocus_onBlur_name_extraHtml_bundleID.reuse(hrefTag);
    return false;
  }

  /**
   * Draws the label inside the edit link. The default value matches the one used by
   * _jspx_meth_cc_text_50, which draws the same value outside the link.
   */
  private boolean _jspx_meth_cc_text_52(JspTag _jspx_th_cc_href_9,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag staticTextFieldTag = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    staticTextFieldTag.setPageContext(_jspx_page_context);
    staticTextFieldTag.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_href_9);
    staticTextFieldTag.setName("text");
    staticTextFieldTag.setBundleID("testBundle");
    staticTextFieldTag.setDefaultValue("tasks.edit-vs.label");
    staticTextFieldTag.doStartTag();
    if (staticTextFieldTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
    return false;
  }

  private boolean _jspx_meth_cc_text_53(JspTag _jspx_th_cc_form_0,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag staticTextFieldTag = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
    staticTextFieldTag.setPageContext(_jspx_page_context);
    staticTextFieldTag.setParent((Tag) _jspx_th_cc_form_0);
    staticTextFieldTag.setName("text");
    staticTextFieldTag.setBundleID("testBundle");
    staticTextFieldTag.setDefaultValue("common.tasks.add-webapp.label");
    staticTextFieldTag.doStartTag();
    if (staticTextFieldTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
    return false;
  }

  private boolean _jspx_meth_cc_text_54(JspTag _jspx_th_cc_form_0,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    CCStaticTextFieldTag staticTextFieldTag = (CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(CCStaticTextFieldTag.class);
    staticTextFieldTag.setPageContext(_jspx_page_context);
    staticTextFieldTag.setParent((Tag) _jspx_th_cc_form_0);
    staticTextFieldTag.setName("text");
    staticTextFieldTag.setBundleID("testBundle");
    staticTextFieldTag.setDefaultValue("tasks.add-webapp.help");
    staticTextFieldTag.doStartTag();
    if (staticTextFieldTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
    return false;
  }

  /**
   * Draws the link that adds a web application. It takes the pool that includes onClick, bundleID
   * and title, because it sets all three.
   */
  private boolean _jspx_meth_cc_href_10(JspTag _jspx_th_cc_form_0,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:href
    CCHrefTag hrefTag = (CCHrefTag) _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.get(CCHrefTag.class);
    hrefTag.setPageContext(_jspx_page_context);
    hrefTag.setParent((Tag) _jspx_th_cc_form_0);
    hrefTag.setName("addWebAppHref");
    hrefTag.setExtraHtml("class='TskPgeTxtBg'"); 
    hrefTag.setOnMouseOver("this.className='TskPgeTxtBgOvr'");
    hrefTag.setOnFocus("this.className='TskPgeTxtBgOvr'");
    hrefTag.setOnMouseOut("this.className='TskPgeTxtBg'");
    hrefTag.setOnBlur("this.className='TskPgeTxtBg'");
    // The click launches the wizard named in the argument string. The href tag passes the text
    // through as its onClick value.
    hrefTag.setOnClick("javascript: launchWizard('serverTasksGeneral.addWebAppButton');");
    hrefTag.setBundleID("testBundle");
    hrefTag.setTitle("common.tasks.add-webapp.toolTip");
    int _jspx_eval_cc_href_0 = hrefTag.doStartTag();
    if (_jspx_eval_cc_href_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_cc_href_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          hrefTag.setBodyContent((BodyContent) out);
          hrefTag.doInitBody();
      }
      do {
        out.write("\n                                <span class=\"TskPgeTskLftBtm\"></span><span class=\"TskPgeTskLftTp\"></span>\n                                <span class=\"TskPgeTskRghtBtm\"></span><span class=\"TskPgeTskRghtTp\"></span>\n                                <span class=\"TskPgeTskRghtBrdr\"></span><span class=\"TskPgeTskPdng\">\n                                  ");
        // A true result returns at once, just as it does in the other links.
        if (_jspx_meth_cc_text_55(hrefTag, _jspx_page_context))
          return true;
        out.write("\n                                </span>                       \n                              ");
        int evalDoAfterBody = hrefTag.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores the enclosing writer only when a buffer was pushed at the start of the body.
      if (_jspx_eval_cc_href_0 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (hrefTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.reuse(hrefTag);
      return true;
    }
    _jspx_tagPool_cc_href_title_onMouseOver_onMouseOut_onFocus_onClick_onBlur_name_extraHtml_bundleID.reuse(hrefTag);
    return false;
  }

  /**
   * Draws the label inside the add link. It uses the same default value as _jspx_meth_cc_text_53
   * but has the link as its parent, not the form.
   */
  private boolean _jspx_meth_cc_text_55(JspTag _jspx_th_cc_href_10,
       PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  cc:text
    com.sun.web.ui.taglib.html.CCStaticTextFieldTag staticTextFieldTag = (com.sun.web.ui.taglib.html.CCStaticTextFieldTag) _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.get(com.sun.web.ui.taglib.html.CCStaticTextFieldTag.class);
    staticTextFieldTag.setPageContext(_jspx_page_context);
    staticTextFieldTag.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_cc_href_10);
    staticTextFieldTag.setName("text");
    staticTextFieldTag.setBundleID("testBundle");
    staticTextFieldTag.setDefaultValue("common.tasks.add-webapp.label");
    staticTextFieldTag.doStartTag();
    if (staticTextFieldTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
      return true;
    }
    _jspx_tagPool_cc_text_name_defaultValue_bundleID_nobody.reuse(staticTextFieldTag);
    return false;
  }
}
