// Stand-in for the web UI component library's wizard window page, as a page descriptor of the
// descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework). Its child descriptors
// are the steps; each step's displayURL is the page fragment (pagelet JSP) shown for it, with the
// step as current container (the wizard, for a step with no children). Next and Finish run the
// step's "command" handlers; Finish then runs the wizard's own "command" handlers and shows the
// alert they leave. A step stays when a handler set an error alert (request attribute
// HAS_ERROR_MESSAGE) or a check left an errorMessage in the model of one of its property sheets.
// Parameters: title (key), baseName (bundle of the keys); per step: title, branch (see skipped).
package com.sun.enterprise.tools.guiframework.view.descriptors;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.model.Model;
import com.iplanet.jato.taglib.TagBase;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.sun.enterprise.tools.guiframework.view.BaseServlet;
import com.sun.enterprise.tools.guiframework.view.ViewDescriptorManager;
import com.sun.web.ui.taglib.alert.CCAlertInlineTag;
import java.io.PrintWriter;
import java.util.EventObject;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;

public class CCWizardPageDescriptor extends ViewDescriptor {
    public CCWizardPageDescriptor(String name) {
        super(name);
    }

    public boolean display(RequestContext rc, ViewBean vb) throws Exception {
        HttpServletRequest req = rc.getRequest();
        String p = getName() + ".";
        int last = getChildDescriptors().size() - 1;
        int step = req.getParameter(p + "wizStep") == null ? 0 : Integer.parseInt(req.getParameter(p + "wizStep"));
        PrintWriter out = rc.getResponse().getWriter();
        rc.getResponse().setContentType("text/html; charset=UTF-8");
        if (req.getParameter(p + "wizCancel") != null || req.getParameter(p + "wizClose") != null) {
            out.print("<html><body><script type=\"text/javascript\">if (window.opener) window.opener.location.reload();"
                + " window.close();</script></body></html>");
            return true;
        }
        boolean finished = false;
        boolean next = req.getParameter(p + "wizNext") != null;
        boolean finish = req.getParameter(p + "wizFinish") != null;
        if (next || finish) {
            ViewDescriptor sd = (ViewDescriptor) getChildDescriptors().get(step);
            sd.fireEvent("command", rc, ((ContainerView) vb).getChild(sd.getName()), new EventObject(vb));
            checked(req, sd);
            if (finish && !failed(req)) {
                fireEvent("command", rc, vb, new EventObject(vb));
                finished = !failed(req);
            } else if (next && !failed(req)) {
                step = step(step, 1, last);
            }
        } else if (req.getParameter(p + "wizBack") != null) {
            step = step(step, -1, last);
        }
        out.print("<html><head><title>" + TagBase.esc(text(req, getParameter("title"))) + "</title></head><body>"
            + "<form name=\"wizWinForm\" method=\"post\"" + TagBase.a("action", req.getAttribute(BaseServlet.SERVLET_URL)
            + "/" + getName()) + "><h1>" + TagBase.esc(text(req, getParameter("title"))) + "</h1>");
        Object summary = req.getAttribute("ALERT_SUMMARY");
        if (summary != null) {
            out.print("<div" + TagBase.a("class", "alert-" + req.getAttribute("ALERT_TYPE")) + "><b>"
                + TagBase.esc(text(req, summary)) + "</b>" + (req.getAttribute("EXCEPTION_CAUSE_MESSAGE") == null ? ""
                : "<br>" + req.getAttribute("EXCEPTION_CAUSE_MESSAGE")) + "</div>");
            req.setAttribute(CCAlertInlineTag.SHOWN, "true");
        }
        if (!finished) {
            ViewDescriptor sd = (ViewDescriptor) getChildDescriptors().get(step);
            View stepView = ((ContainerView) vb).getChild(sd.getName());
            out.print("<h2>" + TagBase.esc(text(req, sd.getParameter("title"))) + "</h2><input type=\"hidden\""
                + TagBase.a("name", p + "wizStep") + TagBase.a("value", step) + ">"
                + "<script type=\"text/javascript\">var WizardWindow_Wizard = {setFocusElementName: function(n) {"
                + " this.focus = n; }};</script>");
            out.flush();
            req.setAttribute("currentContainerView", stepView instanceof ContainerView ? stepView : vb);
            req.getRequestDispatcher(ViewDescriptorManager.getInstance().getJSPRoot() + sd.getDisplayURL())
                .include(req, rc.getResponse());
            out.print("<script type=\"text/javascript\">var w = WizardWindow_Wizard; if (typeof w.pageInit == 'function')"
                + " w.pageInit(); if (w.focus && document.wizWinForm.elements[w.focus]) document.wizWinForm.elements[w.focus]"
                + ".focus();</script><p>" + (step > 0 ? button(req, p + "wizBack", "wizard.back") : "")
                + button(req, p + (step < last ? "wizNext" : "wizFinish"), step < last ? "wizard.next" : "wizard.finish")
                + button(req, p + "wizCancel", "wizard.cancel") + "</p>");
        } else {
            out.print("<p>" + button(req, p + "wizClose", "wizard.close") + "</p>");
        }
        out.print("</form></body></html>");
        return true;
    }

    /** The next step in the direction given, past the steps of a branch not taken. */
    private int step(int step, int by, int last) {
        do {
            step = Math.max(0, Math.min(step + by, last));
        } while (step > 0 && step < last && skipped((ViewDescriptor) getChildDescriptors().get(step)));
        return step;
    }

    /**
     * A step with the parameter "branch" is shown only while the value of that name in the model
     * of its property sheet is "true" (WizardHandlers.setBranching sets it).
     */
    private static boolean skipped(ViewDescriptor step) {
        Object branch = step.getParameter("branch");
        for (Object c : step.getChildDescriptors()) {
            if (branch != null && c instanceof CCPropertySheetDescriptor) {
                return !"true".equals(((ViewDescriptor) c).getModel().getValue(branch.toString()));
            }
        }
        return false;
    }

    /**
     * A failed check of the step leaves its message as "errorMessage" in the model of a property
     * sheet of the step: it becomes the step's error alert.
     */
    private static void checked(HttpServletRequest req, ViewDescriptor d) {
        if (d instanceof CCPropertySheetDescriptor) {
            Model m = d.getModel();
            Object msg = m.getValue("errorMessage");
            if (msg != null) {
                m.setValue("errorMessage", null);
                req.setAttribute("ALERT_TYPE", "error");
                req.setAttribute("ALERT_SUMMARY", msg);
                req.setAttribute("HAS_ERROR_MESSAGE", "true");
            }
        }
        for (Object c : d.getChildDescriptors()) {
            checked(req, (ViewDescriptor) c);
        }
    }

    private static boolean failed(HttpServletRequest req) {
        return "true".equals(req.getAttribute("HAS_ERROR_MESSAGE"));
    }

    private static String button(HttpServletRequest req, String name, String key) {
        return "<input type=\"submit\"" + TagBase.a("name", name) + TagBase.a("value", library(req, key)) + "> ";
    }

    /** A key of the wizard's bundle (parameter baseName), or the key itself. */
    private String text(HttpServletRequest req, Object key) {
        Object base = getParameter("baseName");
        return key == null || base == null ? (String) key : message(String.valueOf(base), req.getLocale(), String.valueOf(key));
    }

    private static String library(HttpServletRequest req, String key) {
        return message("com.sun.web.ui.resources.Resources", req.getLocale(), key);
    }

    private static String message(String base, Locale l, String key) {
        try {
            return ResourceBundle.getBundle(base, l == null ? Locale.getDefault() : l,
                Thread.currentThread().getContextClassLoader()).getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
