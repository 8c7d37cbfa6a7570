/*
 * Handlers that the GUI framework calls while it renders the primary masthead. The end*Display
 * methods take a child's rendered HTML from the ChildContentDisplayEvent and return the text to
 * show instead: either the same tag with its href rewritten, or a plain value such as the host
 * name, user or last update time. handlePrimaryMastHead, showAlarmsAndTasks and setHelpFileName
 * instead configure the CCPrimaryMastheadTag that fired the event, and the CCMastheadModel held by
 * the enclosing CCPrimaryMastheadDescriptor. They use input values that the HandlerContext
 * supplies by name. No state is kept between calls; the public static strings are the input keys
 * and alarm type names the handlers read.
 */
package com.sun.web.admin.gui.handlers;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.view.BasicDisplayField;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.ChildContentDisplayEvent;
import com.iplanet.jato.view.html.HREF;
import com.sun.enterprise.tools.guiframework.view.DescriptorContainerView;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCPrimaryMastheadDescriptor;
import com.sun.web.admin.gui.util.MBeanUtil;
import com.sun.web.admin.gui.util.Util;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.admin.util.ServerVersion;
import com.sun.web.ui.common.CCI18N;
import com.sun.web.ui.model.CCMastheadModel;
import com.sun.web.ui.taglib.masthead.CCPrimaryMastheadTag;
import com.sun.web.ui.view.html.CCHref;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MastHeadHandlers {
    
    /**
     * Alarm type names that getAlarms compares against its "type" input.
     */
    public static String DOWN = "down";
    public static String CRITICAL = "critical";
    public static String MAJOR = "major";
    public static String MINOR = "minor";
    
    /**
     * Input keys read by handlePrimaryMastHead; whether a value exists under NOTIFICATION_MSG
     * decides whether the other four are read at all.
     */
    public static String NOTIFICATION_MSG = "notificationMsg";
    public static String NOTIFICATION_IMAGE_SRC = "notificationImageSrc";
    public static String NOTIFICATION_HREF = "notificationHREF";
    public static String NOTIIFICATION_TARGET = "notificationTarget";
    public static String NOTIIFICATION_ONCLICK = "notificationOnClick";
    
    /**
     * Input keys read by showAlarmsAndTasks for the running-tasks link, its tooltip, its label and
     * the alarms label.
     */
    public static final String TASKS_RUNNING_HREF = "tasksRunningHREF";
    public static final String TASKS_RUNNING_TITLE = "tasksRunningTooltip";
    public static final String TASKS_RUNNING_LABEL = "tasksRunningLabel";   
    public static final String CURRENT_ALARMS_LABEL = "currentAlarmsLabel";
    
    /**
     * Rewrites the link's href from the "URL" input, e.g. URL "/x" gives href="/x"; with no URL
     * the link points to "#" and stays in place on the current page. The old href is stripped
     * first and the new one added after it.
     */
    public String endReplaceHrefDisplay(RequestContext requestContext,
	HandlerContext handlerContext) {
        HandlerContext context = (HandlerContext)handlerContext;
        String showValue = ((ChildContentDisplayEvent)
                                        context.getEvent()).getContent();
        String dispUrl = (String) context.getInputValue("URL");
        if ( dispUrl == null ) {
            dispUrl = "#";
        }
        String updatedHtml = Util.removeHtmlProp(showValue,"href");
        updatedHtml = Util.addHtmlProp(updatedHtml, "href=\"" + dispUrl + "\"");
        return updatedHtml ;
    }
    
    /**
     * Same href rewrite as endReplaceHrefDisplay, but target="_blank" is also added so the link
     * opens in a new browser window.
     */
    public String endRegistrationLinkDisplay(RequestContext requestContext,
		HandlerContext handlerContext) {
        HandlerContext context = (HandlerContext)handlerContext;
        String showValue = ((ChildContentDisplayEvent)
                                        context.getEvent()).getContent();
        String dispUrl = (String) context.getInputValue("URL");
        if ( dispUrl == null ) {
            dispUrl = "#";
        }
        String updatedHtml = Util.removeHtmlProp(showValue,"href");
        updatedHtml = Util.addHtmlProp(updatedHtml, "href=\""+ dispUrl 
			+"\" target=\"_blank\"");
        return updatedHtml ;
    }
    
    /**
     * Identical in behaviour to endRegistrationLinkDisplay: the "URL" input, or "#", plus
     * target="_blank".
     */
    public String endRefreshLinkDisplay(RequestContext requestContext,
		HandlerContext handlerContext) {
        HandlerContext context = (HandlerContext)handlerContext;
        String showValue = ((ChildContentDisplayEvent)
                                        context.getEvent()).getContent();
        String dispUrl = (String) context.getInputValue("URL");
        if ( dispUrl == null ) {
            dispUrl = "#";
        }
        String updatedHtml = Util.removeHtmlProp(showValue,"href");
        updatedHtml = Util.addHtmlProp(updatedHtml, "href=\"" + dispUrl 
			+ "\" target=\"_blank\"");
        return updatedHtml ;
    }
    
    public String endVersionLinkDisplay(RequestContext requestContext,
		HandlerContext handlerContext) {
        HandlerContext context = (HandlerContext)handlerContext;
        String showValue = ((ChildContentDisplayEvent)
                                        context.getEvent()).getContent();
	String url = "../admingui/Version?" +
            "&productNameSrc=../images/VersionProductName.gif"+
            "&versionFile=../admingui/copyright"+
            "&productNameHeight=40&productNameWidth=240"; 
        String updatedHtml = Util.removeHtmlProp(showValue,"href");
        updatedHtml = Util.addHtmlProp(updatedHtml, "href=\"" + url +"\"");
        return updatedHtml ;
    }
    
    /**
     * The handler must be bound to a BasicDisplayField, since the view is cast to that type before
     * the server version string is set as its value.
     */
    public void versionTextDisplay(RequestContext requestContext,
		HandlerContext handlerContext) {
        BasicDisplayField view = (BasicDisplayField)
            (handlerContext).getView();
        view.setValue(ServerVersion.getServerVersionStr());
    }
    
    /**
     * Shows the host name of the machine running the GUI; if resolving the local host throws, it
     * falls back to the server name the client used in the request.
     */
    public String endServerNameDisplay(RequestContext requestContext,
		HandlerContext handlerContext) {
        String  serverName = null;
        try { 
            serverName = java.net.InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            serverName =  requestContext.getRequest().getServerName();
        }
        return serverName;
    }
    
    public String endDomainNameDisplay(RequestContext requestContext,
                    HandlerContext handlerContext) {
        // Always yields the constant "domainNext".
        String domainName = "";
        try {
		domainName = "domainNext"; 
        } catch (Exception e) {
            if(Util.isLoggableINFO()) {
                Util.logINFO("Exception thrown in getting domaim name.", e);
            }
        }
        return domainName;
    }
    
    /**
     * Publishes the authenticated remote user under output "value" and also returns it as the
     * displayed text; under the servlet API this is null when the request carries no authenticated
     * user.
     */
    public String endUserNameDisplay(RequestContext requestContext,
		HandlerContext handlerContext) {
        DescriptorContainerView parent =
			(DescriptorContainerView) (handlerContext).getView().getParent();
       handlerContext.setOutputValue("value",
            requestContext.getRequest().getRemoteUser());
        return requestContext.getRequest().getRemoteUser();
    }
    
    /**
     * Shows the modification time of the jar (or folder) the GUI's classes are loaded from.
     */
    public String endLastUpdateTimeDisplay(RequestContext requestContext,
		HandlerContext handlerContext) {
        View view = (View)handlerContext.getView();
        // The code source location's path is used as a file system path, so when classes load from
        // a jar this is the jar file itself.
        File file = new File(MastHeadHandlers.class.getProtectionDomain().getCodeSource()
            .getLocation().getPath());
        Date date = new Date();
        if ( file != null ) {
            // File.lastModified returns 0 when the file does not exist, which would show the epoch
            // time.
            date.setTime(file.lastModified());
            return date.toString();
        }
        return new Date().toString();
    }

    /** Handle methods **/
    
    public void handlePrimaryMastHead(RequestContext requestContext,
            HandlerContext handlerContext) {
        // The masthead tag is the event source. A notification is configured only when a
        // notificationMsg input exists; otherwise message, image and href are all reset to null.
        CCPrimaryMastheadTag masthead = (CCPrimaryMastheadTag)
                handlerContext.getEvent().getSource();
        String notificationMsg = (String) handlerContext.getInputValue(
		NOTIFICATION_MSG);
        if (notificationMsg != null) {
            masthead.setNotificationMsg(notificationMsg);
            masthead.setNotificationImageSrc((String) handlerContext.getInputValue(
                    NOTIFICATION_IMAGE_SRC));
            String href = (String) handlerContext.getInputValue(
                    NOTIFICATION_HREF);
            masthead.setNotificationHREF(href);
            
            String target = (String) handlerContext.getInputValue(NOTIIFICATION_TARGET);
            String onClick = (String) handlerContext.getInputValue(
                    NOTIIFICATION_ONCLICK);
            
            // The notification href input doubles as the name of a sibling CCHref child. When that
            // child exists, its extra HTML receives target and onclick attributes, each only when
            // non-empty; e.g. target "_blank" with no onclick gives `target="_blank" `.
            HREF hrefView =
                    (CCHref)((ContainerView)handlerContext.getView().getParent())
                                                       .getChild(href);
            if (hrefView != null){
                StringBuffer buff = new StringBuffer();
                if (target != null && target.length() > 0) {
                    buff.append("target=\"").append(target).append("\" ");
                }
                if (onClick != null && onClick.length() > 0) {
                    buff.append("onclick=\"").append(onClick).append("\" ");
                }
                hrefView.setExtraHtml(buff.toString());
            }
            
        } else {
            masthead.setNotificationMsg(null);
            masthead.setNotificationImageSrc(null);
            masthead.setNotificationHREF(null);
        }
    }
    
    /**
     * Sets masthead task and alarm counts from the instances of the required "configName"
     * configuration, which the listInstances MBean operation returns as maps whose
     * "instance-status" entry is tallied.
     */
    public void showAlarmsAndTasks(RequestContext requestContext,
                                      HandlerContext handlerContext)
            throws Exception {
        
        String configName = (String) Util.getRequiredValue("configName",
                handlerContext);

        List instanceList =
            (ArrayList)MBeanUtil.invoke(ObjectNameUtil.CONFIG_OBJ,
                                        "listInstances",
                                        new Object[] {configName},
                                        new String[] {"java.lang.String"});

        // With a null or empty instance list the model and tag are left untouched.
        if( ((instanceList == null) || (instanceList.size() == 0)) ){
        } else {
            CCPrimaryMastheadDescriptor mastheadDesc =
                 (CCPrimaryMastheadDescriptor) handlerContext.getViewDescriptor();

            CCMastheadModel model = (CCMastheadModel) mastheadDesc.getModel();

            CCPrimaryMastheadTag masthead = (CCPrimaryMastheadTag)
                handlerContext.getEvent().getSource();

            // Pre-compute the alarms
            int numRunning = 0;
            int numStopped = 0;
            int othersCount = 0;
            Iterator it = instanceList.iterator();

            // For example, statuses started, started, stopped and null give 2 running, 1 stopped
            // and 1 other. Any status outside these four cases is not counted at all.
            while (it.hasNext()) {
                HashMap instance = (HashMap)it.next();
                String status = (String)instance.get("instance-status");
                if (status == null) {
                    othersCount++;
                }else if (status.equals("started")) {
                    numRunning++;
                } else if (status.equals("stopped")) {
                    numStopped++;
                } else if (status.equals("unknown")) {
                    othersCount++;
                }
            }

            // Populate masthead with tasks
            model.setNumTasks(numRunning);

            // Running instances are shown as tasks. The label and tooltip inputs are message keys
            // resolved in the request's locale, while the href is passed to the model as given.
            String href =
                    (String)handlerContext.getInputValue(TASKS_RUNNING_HREF);
            String label =
                    (String)handlerContext.getInputValue(TASKS_RUNNING_LABEL);
            String title =
                    (String)handlerContext.getInputValue(TASKS_RUNNING_TITLE);
            model.setTaskStatusHREF(href);
            masthead.setTasksRunningLabel(
                    Util.getMessage(label, null,
                    requestContext.getRequest().getLocale()));
            // The tooltip goes on the sibling child named runningInstancesHref, and only when that
            // child is found.
            CCHref hrefView =
                    (CCHref)((ContainerView)handlerContext.getView()
                                                          .getParent())
                                                          .getChild(
                    "runningInstancesHref");
            if (hrefView != null) {
                hrefView.setTitle(Util.getMessage(title, null,
                        requestContext.getRequest().getLocale()));
            }
            // Populate masthead with alarms
            model.setDownAlarms(numStopped);

            // Stopped instances are reported as down alarms. The alarms label input is passed to
            // the model unresolved, and the critical, major and minor alarm displays are switched
            // off.
            String alarmLabel = (String) handlerContext.getInputValue(
                    CURRENT_ALARMS_LABEL);
            model.setCurrentAlarmsLabel(alarmLabel);

            model.setShowCriticalAlarms(false);
            model.setShowMajorAlarms(false);
            model.setShowMinorAlarms(false);
        }
    }

    /**
     * Picks the help page from the Helplinks resource bundle, keyed by the name of the outermost
     * view. It also sets the help tooltip key, the logout confirmation script, the logout link
     * title and the fixed help logo size.
     */
    public void setHelpFileName(RequestContext requestContext,
            HandlerContext handlerContext) {
        CCPrimaryMastheadTag masthead = (CCPrimaryMastheadTag)
                handlerContext.getEvent().getSource();
        
		CCPrimaryMastheadDescriptor mastheadDesc =
        (CCPrimaryMastheadDescriptor) handlerContext.getViewDescriptor();
		CCMastheadModel model = (CCMastheadModel) mastheadDesc.getModel();
        String helpName = "";
        View vw = handlerContext.getView();
        View vwParent = null;
        // Climbs parents until a view has none; that root view's name is the lookup key.
        while( (vwParent = vw.getParent()) != null ){
            vw = vwParent;
        }
        String viewName = vw.getName();
        CCI18N i18n = new CCI18N(
        com.iplanet.jato.RequestManager.getRequestContext(),
        "com.sun.web.admin.gui.resources.Helplinks");
      
        if ( i18n != null ){
            // A lookup that returns the key unchanged is treated as no entry for this view.
            helpName = i18n.getMessage(viewName);
            if (helpName.equals(viewName)) {
                helpName = null;
            }
        }
        
        // Missing, blank or unresolved entries fall back to the bundle's "default" entry.
        if (helpName == null || helpName.trim().length() == 0
                || helpName.equals(viewName)) {
            helpName = i18n.getMessage("default");
        }
        
        if (helpName != null) {
            helpName = helpName.trim();
        }
        
        // A name without the suffix gets ".html" appended, e.g. "serverInfo" becomes
        // "serverInfo.html".
        if (!helpName.endsWith(".html")) {
            helpName = helpName + ".html";
        }
        model.setHelpFileName(helpName);
		model.setHelpTooltip("masthead.helpLink.title");
        // Builds `javascript: return confirm("<title>? \n<message2>");`. The doubled backslash in
        // Java puts a literal backslash-n into the script, which JavaScript reads as a newline
        // inside the quoted string.
        String str =
			Util.getMessage("masthead.logoutLink.title");
        str += "? \\n";
        str += Util.getMessage("masthead.logout.message2");
        str = "javascript: return confirm(\"" + str + "\");";
        masthead.setLogoutOnClick(str);
        try {
            // The LogOutHREF child is looked up on the handler's own view, not its parent. Any
            // exception, including a failed cast, is swallowed, and the title is then left unset.
            CCHref hrefView = (CCHref)((ContainerView)handlerContext.getView()).
                    getChild("LogOutHREF");
            if (hrefView != null) {
                hrefView.setTitle(Util.getMessage("masthead.logoutLink.title"));
            }
        } catch (Exception ex) {
            //Wipe out the exception
        }

        model.setHelpLogoHeight("40");
        model.setHelpLogoWidth("280");
    }
       
    // Returns random counts for the down and critical alarm types
    public String getAlarms(RequestContext requestContext,
		HandlerContext handlerContext) {
        // Math.random()*10 lies in [0,10), so truncating it gives 0 to 9 and adding 1 gives 1 to
        // 10. For "down" and "critical" that number is returned; every other type returns "0".
        String type = (String)handlerContext.getInputValue("type");
        if( type.equals(DOWN)) {
            int down = (int)(Math.random()*10) + 1; // between 1 and 10 
            return Integer.toString(down);
        }
        if( type.equals(CRITICAL)){
            int num = (int)(Math.random()*10) + 1; // between 1 and 10
            return Integer.toString(num);
        }
        if( type.equals(MAJOR)){
            int num = (int)(Math.random()*10) + 1; // between 1 and 10
        }
        if( type.equals(MINOR)){
            int num = (int)(Math.random()*10) + 1; // between 1 and 10
        }
        return "0";
    }


}
