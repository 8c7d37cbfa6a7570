package com.sun.web.admin.gui.handlers;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.model.DefaultModel;
import com.sun.enterprise.tools.guiframework.event.handlers.NextPageHandler;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCActionTableDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.web.ui.model.CCActionTableModelInterface;
import com.sun.web.ui.view.html.CCHref;

import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;

/**
 * This class contains all the handlers for the page
 * "Web Service/GlobalConfiguration"
 */
public class GlobalWebServerHandlers {

    private static final int DAYS_TO_REMIND = 15;
    /**
     * 24 * 3600 * 1000 = 86,400,000, which fits in an int.
     */
    private static final int MILLISECONDS_IN_DAY = 24 * 3600 * 1000;

    
    public GlobalWebServerHandlers() {
    }
    
    /**
     * Clears the model so that the table can be populated directly during
     * <code>onSelect</code> processing for each row in the table
     *
     * @param context Request Context
     * @param handlerCtx Handler Context
     */
    public void populateCertificatesTableModel(RequestContext context,
        HandlerContext handlerCtx) {

        // fetch the descriptor for our cctable.
        ViewDescriptor d = handlerCtx.getViewDescriptor();
        while ((d != null) && !(d instanceof CCActionTableDescriptor)) {
            d = d.getParent();
        }
        if (d == null) {
            throw new FrameworkException(
                "This handler is intended for CCActionTableDescriptors only!",
                d, handlerCtx.getView());
        }

        CCActionTableDescriptor atd = (CCActionTableDescriptor) d;
        // what if there is no model ??
        DefaultModel tableModel = (DefaultModel) atd.getModel();

        // Only clears the model; rows are added later by each row's onSelect.
        tableModel.clear();

    } //populateCertificatesTableModel
    
    
    /**
     * Populate the instances table with sample rows
     *
     * @param context Request Context
     * @param handlerCtx Handler Context
     */    
    public void populateInstancesTableModel(RequestContext context,
        HandlerContext handlerCtx) {

        // fetch the descriptor for our cctable.
        ViewDescriptor d = handlerCtx.getViewDescriptor();
        while ((d != null) && !(d instanceof CCActionTableDescriptor)) {
            d = d.getParent();
        }
        if (d == null) {
            throw new FrameworkException(
                "This handler is intended for CCActionTableDescriptors only!",
                d, handlerCtx.getView());
        }

        CCActionTableDescriptor atd = (CCActionTableDescriptor) d;
        // what if there is no model ??
        DefaultModel tableModel = (DefaultModel) atd.getModel();

        // Each setValue writes to the row appended just before it.
        tableModel.clear();
        tableModel.appendRow();
        tableModel.setValue("name", "https-test on node-a");
        tableModel.setValue("nodeName", "node-a.example");
        tableModel.setValue("configName", "https-test");
        tableModel.appendRow();
        tableModel.setValue("name", "https-test on node-b");
        tableModel.setValue("nodeName", "node-b.example");
        tableModel.setValue("configName", "https-test");

    }


    /**
     * This method is required as the CCActionMenu copies model into hidden fields
     * with exception of checked elements. The model also needs the config name
     * to start the config editor.
     *
     * @param context Request Context
     * @param handlerCtx Handler Context
     */
    public void handleConfigurationsActionMenu(RequestContext context,
        HandlerContext handlerCtx) {
        // fetch the descriptor for our cctable.
        ViewDescriptor d = handlerCtx.getViewDescriptor();
        while ((d != null) && !(d instanceof CCActionTableDescriptor)) {
            d = d.getParent();
        }
        if (!(d instanceof CCActionTableDescriptor)) {
            throw new FrameworkException(
                "handleConfigurationsActionMenu : descriptor wrong type",
                handlerCtx.getViewDescriptor(), handlerCtx.getView());
        }
        String nextPageValue =
            (String) handlerCtx.getInputValue("nextPageValue");
        if (nextPageValue == null) {
            throw new FrameworkException(
                "handleConfigurationsActionMenu : nextPageValue is null",
                handlerCtx.getViewDescriptor(), handlerCtx.getView());
        }
        CCActionTableModelInterface model = ((CCActionTableDescriptor) d).
                getModel();
        int numRows = model.getNumRows();
        String configName = null;
        try {
            model.beforeFirst();
            // Forwards once, for the first selected row, after storing that row's config-name as
            // the session attribute "configName". With no selection nothing is set and no forward
            // happens.
            for (;model.next();) {
                if (model.isRowSelected()) {
                    configName = (String) model.getValue("config-name");
                    NextPageHandler nph = new NextPageHandler();
                    //Set the next page
                    handlerCtx.setOutputValue("nextPage", nextPageValue);
                    //Place new value in session.
                    context.getRequest().getSession().setAttribute("configName",
                        configName);
                    //Go to next page.
                    nph.forwardTo(context, handlerCtx);
                    break;
                }
            }
        } catch (Exception e) {
            throw new FrameworkException(
                "handleConfigurationsActionMenu : getting model data", e,
                handlerCtx.getViewDescriptor(), handlerCtx.getView());
        }
    }
    
    
    /**
     * This method is for the dummy table
     *
     * @param rc The RequestContext object.
     * @param hc HandlerContext object.
     */
    public void doDummy(RequestContext rc, HandlerContext hc) {

        EventObject ev = hc.getEvent();
        System.out.println("##### source " + hc.getEvent().getSource());
        String oceventName = ev.getClass().getName();
        System.out.println("##### Event Class : " + oceventName);

        // The view firing this handler must be a CCHref.
        CCHref href = (CCHref) hc.getView();
        HashMap em = new HashMap();
        em.put("configName", "https-sample.example");
        em.put("nodeName", "node-b.example");
        href.setExtraValuesMap(em);
        
    }


    /**
     * Clears the model so that the table can be populated directly during
     * <code>onSelect</code> processing for each row in the table
     *
     * @param context Request Context
     * @param handlerCtx Handler Context
     */
    public void populateTasksTableModel(RequestContext context,
        HandlerContext handlerCtx) {

        // fetch the descriptor for our cctable.
        ViewDescriptor d = handlerCtx.getViewDescriptor();
        while ((d != null) && !(d instanceof CCActionTableDescriptor)) {
            d = d.getParent();
        }

        CCActionTableDescriptor atd = (CCActionTableDescriptor) d;
        // What if there is no model ??
        DefaultModel tableModel = (DefaultModel) atd.getModel();

        tableModel.clear();

    }

    /**
     *  This method sets the value of variable hideReminder,
     *  which is used by the browser to decide whether the
     *  "console registration" reminder icon needs to be
     *  shown or not.
     *
     *  If the current date is equal to the date when the
     *  reminder was last clicked + DAYS_TO_REMIND, it is time
     *  to show the reminder.
     *  @param rc The RequestContext object.
     *  @param hc HandlerContext object.
     */
    public void isRegReminderRequired(RequestContext rc, HandlerContext hc) {
       
       String status = (String) hc.getInputValue("status");
       Boolean hideReminder = Boolean.FALSE;
       
       if (status != null) {
	 Long timeDiff = null;
	 try {
	    // status is a millisecond timestamp given as a decimal string. A non-numeric or null
	    // status produces "false", so the reminder is shown.
	    timeDiff = new Long(status);
	 } catch (NumberFormatException nfe) {
	    // number is not in proper format
	    hc.setOutputValue("hideReminder", hideReminder.toString());
	    return; 
	 }

	 // Zero or negative always hides the reminder.
	 if (timeDiff <= 0) {
	   hideReminder = Boolean.TRUE;
        } else {
	   Date currentDate = new Date();
	   Long currentTime = currentDate.getTime();
	   long diff = currentTime - timeDiff;
	   // Integer division truncates to whole days. Exactly 15 days gives 1,296,000,000 /
	   // 86,400,000 = 15, which is not below 15, so the reminder is shown. 14.9 days gives 14, so
	   // it stays hidden. A future timestamp gives a negative count and also hides it.
	   Long days = (diff / (long) MILLISECONDS_IN_DAY);
	   if (days.longValue() < DAYS_TO_REMIND) {
	      // not yet time to remind
	      hideReminder = Boolean.TRUE;
	   }
	 }
       }
	// populate the output value
	hc.setOutputValue("hideReminder", hideReminder.toString());		
    }


    /**
     * This handler returns the time in milliseconds since
     * Jan 1, 1970.
     *
     * @param rc The RequestContext object.
     * @param hc HandlerContext object.
     */
    public void getDateInMilliseconds(RequestContext rc, HandlerContext hc) {
       
       // Output as decimal milliseconds since the epoch, the same form isRegReminderRequired
       // parses from status.
       Date currentDate = new Date();
       Long dt = currentDate.getTime();
       String pTime = dt.toString();
       
       // populate the output value
       hc.setOutputValue("time", pTime);        
    }    
}
