/*
 * Builds a wizard window view whose model can carry a height and width taken from descriptor
 * parameters. getInstance lets the superclass build a CCWizardWindow, takes its model, stores the
 * sizes as Integers when given, then returns a new CCWizardWindow built on that same model plus
 * its wizBtnForm value. A size that is not a number stops creation with a FrameworkException.
 */
package com.sun.web.admin.gui.descriptors;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.View;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCWizardWindowDescriptor;
import com.sun.web.ui.model.CCWizardWindowModelInterface;
import com.sun.web.ui.view.wizard.CCWizardWindow;

public class WSWizardWindowDescriptor extends CCWizardWindowDescriptor {

    /**
     * Parameter names looked up on this descriptor; each value must parse as a decimal integer,
     * e.g. "600", while "600px" makes new Integer throw.
     */
    public static final String WIZARD_WIDTH = "wizardWidth";
    public static final String WIZARD_HEIGHT = "wizardHeight";
    
    /* --------------------------- Constructors --------------------------- */
    
    /**
     * Constructor.
     *
     * @param name View name.
     */
    public WSWizardWindowDescriptor(String name) {
	    super(name);
    }


    /**
     * Create a new <code>CCWizardWindow</code> instance for this descriptor.<p>
     *
     * @param context Current request context
     * @param parent Parent container view
     * @param name View name
     *
     * @return instance of this component
     */
    public View getInstance(RequestContext context,
	    ContainerView parent,
	    String name) {

	    CCWizardWindow ww = (CCWizardWindow)
	    super.getInstance(context, parent, name);
            
            CCWizardWindowModelInterface model =
		       (CCWizardWindowModelInterface)ww.getModel();

	    // An absent parameter leaves the model's height as it was; "400" is stored as Integer 400
	    // under wizWinHeight.
	    String h = (String)getParameter(WIZARD_HEIGHT);
	    if (h != null) {
		    try {
		  	    model.setValue("wizWinHeight",
                    new Integer(h));
		    } catch (NumberFormatException nfe) {
		        throw new FrameworkException(
                    "Wizard Height is not a number : CCWizardWindowDescriptor",
			        nfe);
            }
	    }

	    // h is reused for the width parameter, with the same rules as height.
	    h = (String)getParameter(WIZARD_WIDTH);
	    if (h != null) {
    	    try {
    		    model.setValue("wizWinWidth",
                    new Integer(h));
    	    } catch (NumberFormatException nfe) {
    		    throw new FrameworkException(
                    "Wizard Width is not a number : CCWizardWindowDescriptor",
    			    nfe);
    	    }
	    }
	
        // The returned window shares the model updated above, so the sizes set here reach it.
        String btnForm = (String)ww.getModel()
            .getValue("wizBtnForm");
	
	    return new CCWizardWindow(parent, model, name, btnForm);
    }
}
