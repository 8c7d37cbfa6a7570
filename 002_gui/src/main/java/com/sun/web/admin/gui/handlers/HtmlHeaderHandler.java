package com.sun.web.admin.gui.handlers;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestManager;
import com.iplanet.jato.util.NonSyncStringBuffer;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.event.ChildContentDisplayEvent;
import com.sun.enterprise.tools.guiframework.view.DescriptorContainerView;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCActionTableDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCPropertySheetDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.web.admin.gui.ConfigProperties;
import com.sun.web.admin.gui.util.Util;
import com.sun.web.ui.common.CCI18N;
import com.sun.web.ui.taglib.header.CCHtmlHeaderTag;
import com.sun.web.ui.taglib.pagetitle.CCPageTitleTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

public class HtmlHeaderHandler {

    /**
     * Name of the hidden field, written by endExtraDisplay, that carries the help page file
     * resolved by getHelpHTMLName.
     */
    private static final String HELP_HTML_NAME = "helplink";

    /**
     * Each setter runs only when its value is non-null, so an absent input leaves the tag's
     * existing value alone.
     */
    private void setHeaderDisplayValues(
            CCHtmlHeaderTag header, HandlerContext handlerContext) {

	String onUnload = (String)handlerContext.getInputValue("onUnload");
	if (onUnload != null) {
	    header.setOnUnload(onUnload);
	}
	String copyright = Util.getMessage("copyright.year", null,
	    RequestManager.getRequest().getLocale());
	if (copyright != null && copyright.equals("copyright.year")) {
	    copyright = (String)handlerContext.getInputValue("copyRight");
	}
	if (copyright != null) {
	    header.setCopyrightYear(copyright);
	}
        String pageTitle = 
            (String)handlerContext.getInputValue("pageTitle");
        if (pageTitle != null) {
            header.setPageTitle(pageTitle);
        }
    }

    /**
     * Runs as the header tag begins to display; the event source must be a CCHtmlHeaderTag for the
     * cast below.
     */
    public void beginHtmlHeaderDisplay(RequestContext requestContext,
            HandlerContext handlerContext) {

        ViewDescriptor descriptor = handlerContext.getViewDescriptor();
        // Starts from the parent descriptor when there is one, so the scan covers the header's
        // siblings rather than its own children.
        if (descriptor.getParent() != null) {
            descriptor = descriptor.getParent();
        }
        // The inner break leaves only the property-sheet loop, so the outer scan goes on to later
        // children; a direct table child ends the whole scan.
        Iterator i = descriptor.getChildDescriptors().iterator();
        boolean hasTable = false;
        while (i.hasNext()) {
            ViewDescriptor childDescriptor = 
                (ViewDescriptor) i.next();
            if (childDescriptor instanceof CCPropertySheetDescriptor) {
                Iterator j = childDescriptor.getChildDescriptors().iterator();
                while (j.hasNext()) {
                    ViewDescriptor grandChildDescriptor = 
                        (ViewDescriptor) j.next();
                    if(grandChildDescriptor instanceof 
                        CCActionTableDescriptor) {
                        hasTable = true;
                        break;
                    }
                }
            } else if (childDescriptor instanceof CCActionTableDescriptor) {
                hasTable = true;
                break;
            }
        }
        // A null or empty tableButtonInitScript input is turned into an empty string, so the
        // concatenation below never yields the text null.
        String initScript = "";
        if (hasTable) {
            initScript = 
                (String)handlerContext.getInputValue("tableButtonInitScript");
            if (initScript == null || initScript.length() == 0) {
                initScript = "";
            }
        }
        CCHtmlHeaderTag header = 
            (CCHtmlHeaderTag)handlerContext.getEvent().getSource();
        String onLoad = (String)handlerContext.getInputValue("onLoad");
	String onUnload = (String)handlerContext.getInputValue("onUnload");
        // With onLoad "a()" and a script "b()" the result is " a() b()"; with no onLoad the header
        // gets the bare script, which may be empty.
        if (onLoad != null) {
            onLoad = " " + onLoad + " " + initScript;
            header.setOnLoad(onLoad);
        } else {
            header.setOnLoad(initScript);
        }
	if (onUnload != null) {
	    header.setOnUnload(onUnload);
	}
        setHeaderDisplayValues(header, handlerContext);
    }

    /**
     * Resolution order is the EE bundle entry, then the PE entry, then the PE "default" entry,
     * then the view name itself. ".html" is added if missing, so view "serverGeneral" with no
     * usable entry ends as "serverGeneral.html". Both bundles are built for the current request's
     * context and locale on each call. The EE bundle is created only when target support is
     * on.
     */
    private static String getHelpHTMLName (String view) {
	
	CCI18N EeHelpIds = null;
	if (ConfigProperties.getInstance().getTargetSupported()) {
	    EeHelpIds = new CCI18N(RequestManager.getRequestContext() , 
		    "com.sun.enterprise.ee.tools.admingui.resources.Helplinks");
	}
	
	CCI18N PeHelpIds = new CCI18N(RequestManager.getRequestContext(), 
				"com.sun.web.admin.gui.resources.Helplinks");
	String htmlName = null;
	if (EeHelpIds != null) {
	    htmlName = EeHelpIds.getMessage(view);
            // check if the propertyName was
            // actually not found in the resource
            // file and you got back a default value
            // which is the same as the input key
            if (htmlName.equals(view)) {
                htmlName = null;
            }
        }
        if (htmlName == null) {
	    htmlName = PeHelpIds.getMessage(view);
	}
	// check if there was any html name
	// specified for this view in the
	// resource file
	if (htmlName != null) {
	    htmlName = htmlName.trim();
	}
	// An entry whose value equals the view name counts as missing and falls through to the
	// "default" entry.
	if (htmlName == null || htmlName.length() == 0 
		|| htmlName.equals(view)) {
	    htmlName = PeHelpIds.getMessage("default");
	}
	if (htmlName != null) {
	    htmlName = htmlName.trim();
	}
	if (htmlName == null || htmlName.equals("")) {
	    htmlName = view;
	}
	if (! (htmlName.endsWith(".html"))) {
	    htmlName = htmlName + ".html";
	}
	return htmlName;
    }

    /**
     * For view "editPool" with an editKeyValue attribute, the stored URL is
     * "editPool?editKeyValue=" followed by the URL-encoded key; with no attribute it is the bare
     * view name.
     */
    private void setCurrentView(RequestContext requestContext, View view) {

        String viewName = view.getName();

        String sufix = (String)requestContext.getRequest().getAttribute(
            "editKeyValue");
        if (sufix != null) {
            viewName =
                viewName + "?editKeyValue=" + Util.URLencode(requestContext, sufix);
        }
        Util.setCurrentViewURL(viewName);
    }
	
    public String endExtraDisplay(RequestContext requestContext, 
            HandlerContext handlerContext) {
        ChildContentDisplayEvent e = 
            (ChildContentDisplayEvent)handlerContext.getEvent();
        View view = handlerContext.getView();
		
        // Climbs to the nearest DescriptorContainerView so the current view and help name come
        // from the page container, not from this child field; such an ancestor must exist.
        while (!(view instanceof DescriptorContainerView)) {
            view = view.getParent();		
        }
        setCurrentView(requestContext, view);
        // Starts from the rendered child content and appends, in order, the script input, the
        // hidden help field and the anchor jump.
        NonSyncStringBuffer buff = new NonSyncStringBuffer(e.getContent(), 512);
        String extraData = (String)handlerContext.getInputValue(
            "script");
        if (extraData != null) {
            buff.append("\n").append(extraData);
        }
        buff.append(Util.addHiddenField(HELP_HTML_NAME, 
            getHelpHTMLName(view.getName())));
        String section = (String)requestContext.getRequest()
            .getAttribute("section");
	
        // A section request attribute makes the browser jump to that anchor once the script runs;
        // for example, section "ssl" sets the location to '#ssl'.
        if (section != null) {			
            String redirectScript = "<script language='JavaScript'>" + 
                "window.location.href='#" + section + "';</script>";
            buff.append("\n").append(redirectScript);
        }
        return buff.toString();
    }

    
    public String endResourceStringsDisplay(RequestContext requestContext, 
            HandlerContext handlerContext) {
        ChildContentDisplayEvent e = 
            (ChildContentDisplayEvent)handlerContext.getEvent();
        String rsrcStrs = e.getContent();
        String hiddenFieldName = "";        
        String content = "";
        
        // Null or empty content returns before extraKeys is read, so extra keys on their own
        // produce nothing.
        if(rsrcStrs == null || rsrcStrs.length() == 0) {
            return content;
        }
        
        // StringTokenizer splits on whitespace, so the content "a.key b.key" yields two hidden
        // inputs named a.key and b.key, each valued with Util.getMessage of its own key.
        StringTokenizer rsrcStrsTokenizer = new StringTokenizer(rsrcStrs);
        String rsrcStr = ""; 
        while(rsrcStrsTokenizer.hasMoreTokens()) {
            rsrcStr = rsrcStrsTokenizer.nextToken().trim();
            if(rsrcStr.length() == 0) {
                continue;
            }
            hiddenFieldName = rsrcStr;
            content += "<input name=\"" + hiddenFieldName + "\" type=\"hidden" +
                "\" value=\"" + Util.getMessage(rsrcStr) + "\">\n";
        }

        // Entries are cast to String; empty ones are skipped, and a repeated key produces a
        // repeated input.
        ArrayList extraRsrcStrs = (ArrayList)handlerContext
                .getInputValue("extraKeys");
        if (extraRsrcStrs != null && extraRsrcStrs.size() > 0) {
            for (Iterator iter = extraRsrcStrs.iterator(); iter.hasNext();) {
                rsrcStr = (String)iter.next();
                if(rsrcStr.length() == 0) {
                    continue;
                }
                hiddenFieldName = rsrcStr;
                content += "<input name=\"" + hiddenFieldName + "\" type=\"hidden" +
                    "\" value=\"" + Util.getMessage(rsrcStr) + "\">\n";
            }
        }        
        return content;
    }


    /**
     * Reads the page title tag that raised the event and makes no change to it.
     */
    public void beginLinksPageTitleDisplay(RequestContext requestContext, 
            HandlerContext handlerContext) {
        CCPageTitleTag pageTitleTag = 
            (CCPageTitleTag)handlerContext.getEvent().getSource();
    }

    /**
     * Returns an empty string whatever the child content is, so the child page link renders
     * nothing.
     */
    public String endChildPageLinkDisplay(RequestContext requestContext, 
            HandlerContext handlerContext) {
        ChildContentDisplayEvent e = 
            (ChildContentDisplayEvent)handlerContext.getEvent();
        String newlink = e.getContent();
	return "";
    }
}
