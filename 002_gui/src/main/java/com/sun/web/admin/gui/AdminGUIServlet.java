package com.sun.web.admin.gui;

import com.iplanet.jato.CompleteRequestException;
import com.iplanet.jato.ModelTypeMap;
import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestContextImpl;
import com.iplanet.jato.RequestManager;
import com.iplanet.jato.view.View;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.model.ModelManager;
import com.sun.enterprise.tools.guiframework.util.LogUtil;
import com.sun.enterprise.tools.guiframework.view.BaseServlet;
import com.sun.enterprise.tools.guiframework.view.ViewXMLEntityResolver;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.enterprise.tools.guiframework.view.event.ErrorEvent;
import com.sun.web.admin.gui.util.Util;

import java.io.IOException;
import java.net.URL;
import java.security.Principal;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.xml.sax.EntityResolver;

public class AdminGUIServlet extends BaseServlet {
    private static final boolean debug = false;
    static {
        // Runs once when the class loads, before any constructor.
        LogUtil.setLevel(LogUtil.WARNING);    
    }
    public AdminGUIServlet() {
        super();

        // setupConfig fills the ConfigProperties singleton during construction. getViewXMLURL
        // later reads the view XML name from it.
        this.setDefaultHandlerName("TopFrameset");
        setEnforceStrictSessionTimeout(true);
        setupConfig();
    }

    /**
     * Error handling method for uncaught exceptions.  The exception is
     * logged and the response is redirected to the root view of the
     * view descriptor that caused the problem, at most once per request
     * and not when the request was the display of that page itself (a GET
     * of it that sends no command).
     *
     * @param ev The ErrorEvent object which contains the encountered
     * exception; may also contain other helpful information. of
     * particular interest may be:
     * ErrorEvent.getRegularTrace().
     */
    protected void handleUncaughtException(ErrorEvent ev) {
        Throwable t = ev.getException();
        
        if (Util.isLoggableWARNING())
           Util.logWARNING("Exception NOT handled!", t);
        
        ViewDescriptor viewDesc = ev.getCauseViewDescriptor();
        if (Util.isLoggableINFO() && viewDesc != null)
            Util.logINFO("Problem near ViewDescriptor: '" +
                          viewDesc.getName() + "'");
        
        String msg = ev.getCauseMessage();
        if (Util.isLoggableINFO() && msg != null)
            Util.logINFO(msg);

        if (Util.isLoggableINFO())
           Util.logINFO(ev.getRegularTrace());

        if (viewDesc != null) { 

        /////////////////////////////////////////////////
        // We need to go up to the root viewDesc: 
        /////////////////////////////////////////////////
           while (viewDesc.getParent() != null) {
              viewDesc = viewDesc.getParent();
           }
              
        // Now figure out the View: 
        
           RequestContext requestContext = RequestManager.getRequestContext();

           View ve = null;
           String redir = null;

           try {
              // Climbs to the top-level view and redirects to its name. If the view cannot be
              // built, the root descriptor's name is used instead.
              ve = viewDesc.getView(requestContext);
              while (ve.getParent() != null) {
                 ve = ve.getParent();
              }
              redir = ve.getName();
           }
           catch (Exception e) {
        	    if (Util.isLoggableWARNING())
                    Util.logWARNING(e);
               redir = viewDesc.getName();
           }

           try {
               HttpServletRequest httpReq = (HttpServletRequest)requestContext.getRequest();
	       if(httpReq.getAttribute(UNCAUGHT_REDIR) != null) {
		  // double redirect condition occurred. 
		  // sendRedirect should be called only once, else
		  // complete request exception may be thrown.
		  return;
	    	  
               }
	       // Asking again for a page whose display failed would fail again, and again.
	       if ("GET".equals(httpReq.getMethod()) && httpReq.getQueryString() == null
		   && ("/" + redir).equals(httpReq.getPathInfo())) {
		  return;
	       }

	       // The flag is set before sendRedirect, so a second uncaught exception in the same
	       // request returns early even if this redirect fails.
	       requestContext.getRequest().setAttribute(UNCAUGHT_REDIR, "true");
               HttpServletResponse httpRes = requestContext.getResponse();
               httpRes.sendRedirect(redir);
           }
           catch (Throwable t2) {
               // Throwable is caught so the error handler itself never throws. Redirect failures
               // are only logged.
               if (Util.isLoggableWARNING()) 
                  Util.logWARNING(t2);
           }
       }
    }
    
    private void changeLogFileFormatter() {
    }
    
    /**
     * The classpath is searched first. Otherwise a file: URL is built from the context's real
     * path; new URL checks only syntax, not whether the file exists.
     */
    protected URL getViewXMLURL() {
       String fn = ConfigProperties.getInstance().getViewXMLFileName();

       URL url = null;
       ClassLoader cl;

       cl = this.getClass().getClassLoader();
       url = cl.getResource(fn);
       if (url == null) {
          if (Util.isLoggableSEVERE()) {
           Util.logSEVERE("Unable to find XML FILE in the CLASSPATH: " + fn);
          }
          String sURL = "file:///" +
             getServletConfig().getServletContext().getRealPath(fn);
          System.out.println("sURL: "+sURL);
          try {
             url = new URL(sURL);
          } catch (Exception e) {
             throw new FrameworkException("Unable to create URL: '" +
                sURL + "' while attempting to locate '" + fn + "'", e);
          }
       }
       return url;
    }
    
    protected EntityResolver entityResolver = null;
    /**
     * Created on the first call and reused afterwards.
     */
    protected EntityResolver getViewXMLEntityResolver() {
       if (entityResolver == null) {
          entityResolver = new ViewXMLEntityResolver();
       }
       return entityResolver;
    }
   
    /**
     * Same value as AdminGUIConstants.DEFAULT_DISPLAY_URL_DIR, written as a literal.
     */
    protected String getJSPRoot() {
       return "/jsp/";
    }   
    
    protected String getPackageName() {
       return PACKAGE_NAME;
    }
    
    /**
    * Initialize servlet.
    */
    public void init(ServletConfig config) throws ServletException {
        // The map is static and is replaced on each init. initializeRequestContext hands it to
        // every request's ModelManager, so it has to be set before requests arrive; the container
        // runs init before serving any request.
        super.init(config);

        // Set ModelMap so that no user models 
        // will be defined in ViewXML file. 
        MODEL_TYPE_MAP = new ModelTypeMapImpl();
    }

    protected void setupConfig() {
       ConfigProperties cp = ConfigProperties.getInstance();
       cp.setViewXMLFileName("xml/viewDescriptor.xml");
       cp.setTreeXMLFileName("xml/treeDescriptor.xml",
                                                    "index");
       cp.setDefaultDisplayURLDir(AdminGUIConstants.DEFAULT_DISPLAY_URL_DIR);
       cp.setTargetSupported(new Boolean(false));
       cp.setInitialPage("serverTasksGeneral");
       cp.setLoggerName(AdminGUIConstants.LOGGER_NAME);
       cp.setDefaultTarget("server");
       cp.setConsoleTitleKey("common.consoleTitlePE");
    } 
    
    public static String PACKAGE_NAME = getPackageName(AdminGUIServlet.class.getName());

    /**
     * Concrete overrides:
     */
    protected void onBeforeRequest(RequestContext requestContext)
        throws ServletException {
       // getSession() with no argument creates a session when none exists.
       HttpSession session = requestContext.getRequest().getSession();
       if (session != null) {
          try {
             // The attribute marks the first request of a session. The user name is copied from
             // the principal only on that request.
             String sFirstTime = (String) session.getAttribute("AdminGUItimeOut");
             if (sFirstTime == null) {
                session.setAttribute("AdminGUItimeOut", "true");
                Principal principal = 
                   requestContext.getRequest().getUserPrincipal();
                if (principal != null) {
                   session.setAttribute("userName", principal.getName());
                }
             }
          } catch (CompleteRequestException cre) {
             // A new CompleteRequestException is rethrown so the framework still ends the request.
             // Any other exception is logged at INFO and the request continues.
             throw new CompleteRequestException();
          } catch (Exception ex) {
             if (Util.isLoggableINFO())
                Util.logINFO(ex);
          }
       } 
    }
    
    
    /**
     *  Overrides the onSessionTimeout method in BaseServlet and
     *  redirects to the localized "index.html" page through a URL
     *  relative to the module, then completes the request.
     */
     protected void onSessionTimeout(RequestContext requestContext)
       throws ServletException {

        try {
            String url = "/index.html";
            String redirectHTML = Util.getLocalizedHTML(requestContext, url);
            // If getLocalizedHTML returns "/index.html", the redirect becomes "../index.html",
            // relative to the current request path.
            url = ".." + redirectHTML;
            requestContext.getResponse().sendRedirect(url);
        } 
        catch (IOException ex) {
           if (Util.isLoggableWARNING())
              Util.logWARNING(ex);   
        } 
        catch (IllegalStateException e) {
           if (Util.isLoggableWARNING())
              Util.logWARNING(e);
        }
        // Thrown on every path, including after a failed redirect, so the request is never
        // processed further.
        throw new CompleteRequestException();
    }

    /**
     * Initializer method for the per-request RequestContext object each
     * instance of BaseServlet provides. Override in subclasses to provide
     * custom initialization, but be sure to chain up to your superclass's
     * version of this method! This version of the method associates a
     * ModelManager instance with the RequestContext.
     * @param rq The per-request RequestContext object.
     */
    protected void initializeRequestContext(RequestContext rq) {
      super.initializeRequestContext(rq);
      // Each request gets a new ModelManager that shares the static MODEL_TYPE_MAP. The cast
      // requires the context to be a RequestContextImpl.
      ModelManager mm = new ModelManager(rq, MODEL_TYPE_MAP);
      ((RequestContextImpl)rq).setModelManager(mm);
    }

    /////////////////////////////////////////////////////////////////
    //
    // OVERRIDE THIS METHOD TO PROVIDE PATH FOR LOCALIZATION OPS 
    //
    ////////////////////////////////////////////////////////////////
    public String  getModuleURL() {
       // The superclass value wins. DEFAULT_MODULE_URL applies only when it is null.
       String ss = super.getModuleURL();
       if (ss != null) return ss;
       
     return (DEFAULT_MODULE_URL);
    }
    
    public static final String DEFAULT_MODULE_URL = "../admingui";

     ////////////////////////////////////////////////////////////////////////
     //
    // ModelTypeMap must belong to servlet in case you use ModelManager;
    //
    // However, when non-default models have been overridden, you must set 
    // your own-mixed-in ModelTypeMapImpl instance into the JatoServlet for
    // this to work.
    //
     /////////////////////////////////////////////////////////////////////
    protected static ModelTypeMap MODEL_TYPE_MAP = null;

    /////////////////////////////////////////////////////////////////
    // Final Fields
    ////////////////////////////////////////////////////////////////
    protected static final String UNCAUGHT_REDIR = "__uncaughtRedirFlag";
}
