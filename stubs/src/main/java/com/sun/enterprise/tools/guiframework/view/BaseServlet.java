// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): the
// GUI servlet's request cycle. For /<servlet>/<page>: a request context for the thread, the
// session-timeout check, the page's view bean from its descriptor, the submitted values put into
// its views, the submitted command's handlers, then the page (or the one a handler forwarded to)
// displayed by a forward to <JSP root><displayURL>. Uncaught errors go to handleUncaughtException.
package com.sun.enterprise.tools.guiframework.view;

import com.iplanet.jato.CompleteRequestException;
import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestContextImpl;
import com.iplanet.jato.RequestManager;
import com.iplanet.jato.ViewBeanManager;
import com.iplanet.jato.view.CommandFieldBase;
import com.iplanet.jato.view.ContainerViewBase;
import com.iplanet.jato.view.DisplayField;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.event.ViewCommandEvent;
import com.sun.enterprise.tools.guiframework.util.LogUtil;
import com.sun.enterprise.tools.guiframework.util.Util;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.enterprise.tools.guiframework.view.event.ErrorEvent;
import com.sun.web.ui.view.html.CCStaticTextField;
import java.io.IOException;
import java.net.URL;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.xml.sax.EntityResolver;

public abstract class BaseServlet extends HttpServlet {
    /** Request attribute: context path plus servlet path, the base of the pages' URLs. */
    public static final String SERVLET_URL = "com.sun.enterprise.tools.guiframework.servletURL";
    /** Request parameter a form sends with the qualified name of its default command. */
    public static final String DEFAULT_COMMAND = "jato.defaultCommand";
    private String defaultHandlerName;
    private boolean enforceStrictSessionTimeout;
    private String moduleURL;

    public BaseServlet() {
    }

    public void init(ServletConfig c) throws ServletException {
        super.init(c);
        moduleURL = c.getInitParameter("moduleURL");
        ViewDescriptorManager vdm = ViewDescriptorManager.getInstance();
        vdm.setEntityResolver(getViewXMLEntityResolver());
        vdm.setViewDescriptorURL(getViewXMLURL());
        vdm.setJSPRoot(getJSPRoot());
    }

    public void setDefaultHandlerName(String n) {
        defaultHandlerName = n;
    }

    public void setEnforceStrictSessionTimeout(boolean b) {
        enforceStrictSessionTimeout = b;
    }

    public String getModuleURL() {
        return moduleURL;
    }

    protected static String getPackageName(String className) {
        int i = className.lastIndexOf('.');
        return i < 0 ? "" : className.substring(0, i);
    }

    protected abstract URL getViewXMLURL();

    protected abstract EntityResolver getViewXMLEntityResolver();

    protected abstract String getJSPRoot();

    protected abstract String getPackageName();

    /** Gives the context the view beans of the view XML's pages. Subclasses chain up. */
    protected void initializeRequestContext(RequestContext rc) {
        ((RequestContextImpl) rc).setViewBeanManager(new ViewBeanManager(rc, name -> {
            ViewDescriptor vd = ViewDescriptorManager.getInstance().getViewDescriptor(name);
            return vd == null ? null : (ViewBean) vd.createView(rc, null);
        }));
    }

    protected void onBeforeRequest(RequestContext rc) throws ServletException {
    }

    /** Called when the request names a session that has expired; the default starts a new one. */
    protected void onSessionTimeout(RequestContext rc) throws ServletException {
    }

    protected void handleUncaughtException(ErrorEvent ev) {
        LogUtil.LOGGER.log(Level.WARNING, "Uncaught exception", ev.getException());
    }

    protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        RequestContext outer = RequestManager.getRequestContext();
        RequestContextImpl rc = new RequestContextImpl(getServletContext(), req, resp);
        RequestManager.setRequestContext(rc);
        req.setAttribute(SERVLET_URL, req.getContextPath() + req.getServletPath());
        ViewDescriptor vd = null;
        try {
            initializeRequestContext(rc);
            onBeforeRequest(rc);
            if (enforceStrictSessionTimeout && req.getRequestedSessionId() != null && !req.isRequestedSessionIdValid()) {
                onSessionTimeout(rc);
            }
            String page = req.getPathInfo() == null ? "" : req.getPathInfo().replaceFirst("^/", "").replaceFirst("/.*", "");
            if (page.isEmpty()) {
                page = defaultHandlerName;
            }
            vd = ViewDescriptorManager.getInstance().getViewDescriptor(page);
            if (vd == null) {
                resp.sendError(HttpServletResponse.SC_NOT_FOUND, "No page " + page);
                return;
            }
            ViewBean vb = (ViewBean) vd.getView(rc);
            submit(rc, vb);
            display(rc, rc.getNextViewBean() != null ? rc.getNextViewBean() : vb);
        } catch (CompleteRequestException e) {
            // the response is complete
        } catch (Throwable t) {
            handleUncaughtException(new ErrorEvent(this, t, vd));
            if (!resp.isCommitted()) {
                resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, String.valueOf(t));
            }
        } finally {
            RequestManager.setRequestContext(outer);
        }
    }

    /** Puts the submitted values into the page's views, then runs the submitted command. */
    private void submit(RequestContextImpl rc, ViewBean vb) {
        HttpServletRequest req = rc.getRequest();
        String prefix = vb.getName() + ".";
        CommandFieldBase command = null;
        String invocation = null;
        for (Map.Entry<String, String[]> p : req.getParameterMap().entrySet()) {
            if (!p.getKey().startsWith(prefix)) {
                continue;
            }
            String[] values = p.getValue();
            View v = vb;
            String[] path = p.getKey().substring(prefix.length()).split("\\.");
            for (int i = 0; i < path.length && v != null; i++) {
                ContainerViewBase c = v instanceof ContainerViewBase ? (ContainerViewBase) v : null;
                if (c == null || !c.isChildSupported(path[i])) {
                    if (c != null) {
                        c.acceptPostedValues(String.join(".", java.util.Arrays.copyOfRange(path, i, path.length)), values);
                    }
                    v = null;
                } else {
                    v = c.getChild(path[i]);
                }
            }
            if (v instanceof CommandFieldBase) {
                if (command == null) {
                    command = (CommandFieldBase) v;
                    invocation = values[0];
                }
            } else if (v instanceof DisplayField && !(v instanceof CCStaticTextField)) {
                // a static text has no input in the form: only the handlers set it
                ((DisplayField) v).setValue(values.length == 1 ? values[0] : values);
            }
        }
        String def = req.getParameter(DEFAULT_COMMAND);
        if (command == null && def != null && def.startsWith(prefix)) {
            View v = vb;
            for (String name : def.substring(prefix.length()).split("\\.")) {
                v = v instanceof ContainerViewBase && ((ContainerViewBase) v).isChildSupported(name)
                    ? ((ContainerViewBase) v).getChild(name) : null;
            }
            command = v instanceof CommandFieldBase ? (CommandFieldBase) v : null;
        }
        ViewDescriptor cd = command == null ? null : Util.getViewDescriptor(command);
        if (cd != null) {
            Map params = new HashMap();
            params.put("CommandField", cd);
            cd.fireEvent("command", rc, command, new ViewCommandEvent(command, invocation, params));
        }
    }

    /** Runs the page's beforeDisplay handlers and forwards to its JSP. */
    private void display(RequestContextImpl rc, ViewBean vb) throws Exception {
        for (int hops = 0; hops < 10 && !rc.isResponseStarted(); hops++) {
            rc.setNextViewBean(null);
            ViewDescriptor vd = Util.getViewDescriptor(vb);
            vd.fireEvent("beforeDisplay", rc, vb, new EventObject(vb));
            if (rc.getNextViewBean() != null && rc.getNextViewBean() != vb) {
                vb = rc.getNextViewBean();
                continue;
            }
            if (!rc.isResponseStarted() && !vd.display(rc, vb)) {
                String url = getJSPRoot() + vd.getDisplayURL();
                rc.getRequest().getRequestDispatcher(url).forward(rc.getRequest(), rc.getResponse());
            }
            return;
        }
    }
}
