// Stand-in for the J2EE MVC framework's tag library (com.iplanet.jato.taglib): what every tag of
// the stand-in does. A tag names a child of the current container view; around writing its HTML
// it runs that child descriptor's beginDisplay handlers (event source: the tag) and endDisplay
// handlers (ChildContentDisplayEvent with the HTML; a String result replaces it). Attributes a
// handler sets on the tag last for that one use of the pooled tag.
package com.iplanet.jato.taglib;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestManager;
import com.iplanet.jato.util.HtmlUtil;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.ContainerViewBase;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBase;
import com.iplanet.jato.view.event.ChildContentDisplayEvent;
import com.sun.enterprise.tools.guiframework.util.Util;
import com.sun.enterprise.tools.guiframework.view.BaseServlet;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;

public abstract class TagBase extends BodyTagSupport {
    /** Page attribute prefix under which bundle and header tags keep their bundles by id. */
    public static final String BUNDLE = "com.sun.web.ui.bundle.";
    protected final Map<String, String> attrs = new HashMap<>();
    private Map<String, String> given;

    protected void set(String name, String value) {
        attrs.put(name, value);
    }

    public String attr(String name) {
        return attrs.get(name);
    }

    public void setName(String v) {
        set("name", v);
    }

    public void setBundleID(String v) {
        set("bundleID", v);
    }

    /** Tags whose body is part of their HTML return EVAL_BODY_BUFFERED. */
    protected int bodyMode() {
        return SKIP_BODY;
    }

    /** The tag's HTML; body is the evaluated body of a buffered tag, else null. */
    protected abstract String render(String body) throws Exception;

    public int doStartTag() throws JspException {
        given = new HashMap<>(attrs);
        bodyContent = null;
        fire("beginDisplay", new ChildContentDisplayEvent(this));
        return bodyMode();
    }

    public int doEndTag() throws JspException {
        try {
            String html = render(bodyContent == null ? null : bodyContent.getString());
            Object replaced = fire("endDisplay", new ChildContentDisplayEvent(this, html));
            pageContext.getOut().write(replaced instanceof String ? (String) replaced : html);
        } catch (RuntimeException | JspException e) {
            throw e;
        } catch (Exception e) {
            throw new JspException(e);
        } finally {
            attrs.clear();
            attrs.putAll(given);
            bodyContent = null;
        }
        return EVAL_PAGE;
    }

    protected Object fire(String type, ChildContentDisplayEvent event) {
        ViewDescriptor d = descriptor();
        RequestContext rc = RequestManager.getRequestContext();
        if (d == null || rc == null) {
            return null;
        }
        View v = child();
        return d.fireEvent(type, rc, v != null ? v : container(), event);
    }

    protected ContainerView container() {
        return (ContainerView) pageContext.findAttribute("currentContainerView");
    }

    /** The named child of the current container; null when it has none. */
    protected View child() {
        ContainerView c = container();
        String n = attr("name");
        if (c == null || n == null || (c instanceof ContainerViewBase && !((ContainerViewBase) c).isChildSupported(n))) {
            return null;
        }
        return c.getChild(n);
    }

    protected ViewDescriptor descriptor() {
        ContainerView c = container();
        ViewDescriptor d = c == null ? null : Util.getViewDescriptor(c);
        return d == null ? null : d.getChildDescriptor(attr("name"));
    }

    /** The form-field name of the child: the qualified name of the container, a dot, the name. */
    protected String qualifiedName() {
        ContainerView c = container();
        return (c == null ? "" : ViewBase.getQualifiedName(c) + ".") + attr("name");
    }

    /** The URL of a page of the GUI servlet. */
    public String pageURL(String page) {
        Object base = pageContext.getRequest().getAttribute(BaseServlet.SERVLET_URL);
        return base == null ? page : base + "/" + page;
    }

    public String pageName() {
        ContainerView c = container();
        View v = c;
        while (v != null && v.getParent() != null) {
            v = v.getParent();
        }
        return v == null ? "" : v.getName();
    }

    /** The message of a key in the bundle of this tag's bundleID; the key itself when there is none. */
    public String localize(String key) {
        return localize(pageContext, attr("bundleID"), key);
    }

    public static String localize(PageContext pc, String bundleID, String key) {
        Object b = bundleID == null ? null : pc.findAttribute(BUNDLE + bundleID);
        if (key == null || !(b instanceof ResourceBundle)) {
            return key;
        }
        try {
            return ((ResourceBundle) b).getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    /** Keeps the bundle baseName under id for the page's tags (nothing when it is missing). */
    public static void registerBundle(PageContext pc, String id, String baseName) {
        try {
            Locale l = pc.getRequest().getLocale();
            pc.setAttribute(BUNDLE + id, ResourceBundle.getBundle(baseName, l == null ? Locale.getDefault() : l,
                Thread.currentThread().getContextClassLoader()), PageContext.REQUEST_SCOPE);
        } catch (MissingResourceException e) {
            // the tags show the keys
        }
    }

    public static String esc(Object o) {
        return o == null ? "" : HtmlUtil.escape(String.valueOf(o));
    }

    /** name="value" with the value escaped, or nothing for a null value. */
    public static String a(String name, Object value) {
        return value == null ? "" : " " + name + "=\"" + esc(value) + "\"";
    }

    /** Script that submits the first form with a hidden field name=value added. */
    public static String submitScript(String name, Object value) {
        return "var f=document.forms[0];var i=document.createElement('input');i.type='hidden';i.name='"
            + js(name) + "';i.value='" + js(value) + "';f.appendChild(i);f.submit();return false;";
    }

    public static String js(Object o) {
        return o == null ? "" : String.valueOf(o).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n");
    }
}
