/*
 * Handlers for a multi-select table of JVM option strings. Each row holds its text under
 * PROPERTY_VALUE. populateModel fills the table from an input list, addProperty appends a blank
 * row, deleteOptions rebuilds the table without the selected rows, and updateOptions sends the
 * non-blank rows to an MBean operation. Every handler gets the same table model from the "model"
 * input through getModel. Any failure is wrapped in a FrameworkException that carries the view
 * descriptor and the view.
 */
package com.sun.web.admin.gui.handlers;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBase;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.view.DescriptorContainerView;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.enterprise.tools.guiframework.view.event.BeforeCreateEvent;
import com.sun.web.admin.gui.util.MBeanUtil;
import com.sun.web.admin.gui.util.Util;
import com.sun.web.ui.model.CCActionTableModelInterface;

import java.util.ArrayList;

public class JVMOptionsHandler {

    /** Constant used to identify Object Name of the config.
    */
    public static final String OBJECT_NAME = "objectName";
    
    /**
     * Column key under which each table row stores its option text; every handler reads or writes
     * rows through it.
     */
    public static final String PROPERTY_VALUE = "propertyValue";
    
    private static final String ATTRIBUTE_NAME = "jvm-options";

    private CCActionTableModelInterface getModel(HandlerContext handlerContext,
			  ViewDescriptor vd) {

	// get the model
        CCActionTableModelInterface model = (CCActionTableModelInterface)
	    handlerContext.getInputValue("model");
        // A missing "model" input is a configuration error, so it fails at once instead of in a
        // later cast or call.
        if (model == null) {
	    throw new FrameworkException("JVMOptionsHandler.getModel: "+
		"No Model Specified.",  vd, handlerContext.getView());
        }
 	// Multiple selection is set on every fetch, so deleteOptions can read a per-row selected flag.
 	model.setRowSelectionType("multiple");
        return model;
    }


    /** Populates the model contained by the view
     */ 
    private void loadModel(CCActionTableModelInterface ccatmi, ArrayList list)
	throws ModelControlException {
 	// Rows are appended after rewinding, and each new row starts unselected. For example,
 	// ["-Xmx512m", "-server"] gives two unselected rows in that order. A null list throws at
 	// list.size(), which callers wrap.
 	ccatmi.beforeFirst();
	for (int i=0; i< list.size(); i++) {
	    ccatmi.appendRow();
	    ccatmi.setValue(PROPERTY_VALUE, list.get(i));
	    ccatmi.setRowSelected(false);
	}
    }


    public void populateModel(RequestContext context, HandlerContext
			      handlerContext) {

        // get the view bean, model, view descriptor
        View view = handlerContext.getView();
	ViewDescriptor vd = null;
	// A before-create event carries its own descriptor; for other events it comes from the parent
	// view bean.
	if(handlerContext.getEvent() instanceof BeforeCreateEvent){
	    vd = ((BeforeCreateEvent)handlerContext.getEvent()).
		getViewDescriptor();
	} else {
	    vd = ((DescriptorContainerView)((ViewBase)view).getParentViewBean()).
		getViewDescriptor();
	}
	Util.getObjectName(handlerContext);
        ArrayList list = (ArrayList) handlerContext.getInputValue("list");

	try {
            CCActionTableModelInterface model = getModel(handlerContext,
							 vd);
	    ((DefaultModel)model).clear();
	    loadModel(model, list);
        } catch (Exception e) {
	    throw new FrameworkException("populateTableModel: Loading error. ",
		e, vd, view);
	}
    }


    /**
      * Appends an empty property row to the model
      */
    public void addProperty(RequestContext context, HandlerContext 
			      handlerContext) {
	// get the view bean, model, view descriptor
	View view = handlerContext.getView();
	ViewDescriptor vd = ((DescriptorContainerView)
	    ((ViewBase)view).getParentViewBean()).getViewDescriptor();

	try {
	    // get the model
	    CCActionTableModelInterface model = getModel(handlerContext,
							 vd);
	    // The new row's text is the empty string, not null; the cursor is then rewound so later
	    // reads start from the first row.
	    model.appendRow();
	    model.setValue(PROPERTY_VALUE, "");
	    model.beforeFirst();
	} catch (Exception e) {
	    throw new FrameworkException("JVMOptionsHandler.addProperty: ",
		    e, vd, view);
	}
    }


    public void updateOptions(RequestContext context, HandlerContext 
			      handlerContext) {
	// get the view bean, model, view descriptor
	View view = handlerContext.getView();
	ViewDescriptor vd = ((DescriptorContainerView)
	    ((ViewBase)view).getParentViewBean()).getViewDescriptor();
	String objName = Util.getObjectName(handlerContext);
        String configName = Util.getConfigName(handlerContext);
        String operation = Util.getMethodName(handlerContext);

        Boolean debugJvmOptions = (Boolean)
            handlerContext.getInputValue("debugJvmOptions");
	// A missing debug flag becomes false, so the Boolean slot in the MBean call is never null.
	if(debugJvmOptions == null) debugJvmOptions = new Boolean(false);
        String profiler = (String) handlerContext.getInputValue("profiler");

	CCActionTableModelInterface model = getModel(handlerContext, vd);
	ArrayList list = new ArrayList();

	try {
	    model.beforeFirst();
	    while (model.next()) {
		String propVal = (String)model.getValue(PROPERTY_VALUE);
		// Blank or whitespace-only rows are dropped, and kept rows are passed on untrimmed. For
		// example, rows "-server", "  " and null give ["-server"].
		if (propVal != null && !propVal.trim().equals("")) {
		    list.add(propVal);
		    model.setRowSelected(false);
		}
	    }
	    // These type names must match params entry for entry, because the operation is resolved by
	    // this signature.
	    String sigs [] = {"java.lang.String", "java.util.ArrayList",
			      "java.lang.Boolean", "java.lang.String"};
	    Object [] params = {configName, list, debugJvmOptions, profiler};
	    // The table is cleared only after the invoke returns; if the call throws, the edited rows
	    // stay in the model.
	    MBeanUtil.invoke(objName, operation, params, sigs);
	    ((DefaultModel)model).clear();
	} catch (Exception have) {
	    throw new FrameworkException("JVMOptionsHandler.updateOptions: ",
			    have, vd, view);
	}
    }

 
    public void deleteOptions(RequestContext context, HandlerContext 
			      handlerContext) {
	// get the view bean, model, view descriptor
	View view = handlerContext.getView();
	ViewDescriptor vd = ((DescriptorContainerView)
	    ((ViewBase)view).getParentViewBean()).getViewDescriptor();
	CCActionTableModelInterface model = getModel(handlerContext, vd);
	ArrayList list = new ArrayList();

	try {
	    model.beforeFirst();
	    while (model.next()) {
		String propVal = (String)model.getValue(PROPERTY_VALUE);
		if (propVal != null && !propVal.trim().equals("")) {
		    // Only unselected, non-blank rows are kept. After the table is reloaded they come back
		    // unselected, and blank rows are gone. For example, rows A (selected), B and "" leave
		    // just B.
		    if (!model.isRowSelected())
			list.add(propVal);
		}
	    }
	    ((DefaultModel)model).clear();
	    loadModel(model, list);
	} catch (Exception have) {
	    throw new FrameworkException("JVMOptionsHandler.deleteOptions: ",
			    have, vd, view);
	}
    }
}
