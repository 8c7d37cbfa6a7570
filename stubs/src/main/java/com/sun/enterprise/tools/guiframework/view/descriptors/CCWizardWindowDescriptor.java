// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): the
// button that opens a wizard window. Parameters: wizardPage (the page descriptor of the wizard's
// window), wizardName (the window name), title (the button label key), wizardHeight, wizardWidth.
package com.sun.enterprise.tools.guiframework.view.descriptors;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.View;
import com.sun.web.ui.model.CCWizardWindowModel;
import com.sun.web.ui.view.wizard.CCWizardWindow;

public class CCWizardWindowDescriptor extends ViewDescriptor {
    public CCWizardWindowDescriptor(String name) {
        super(name);
    }

    public View getInstance(RequestContext rc, ContainerView parent, String name) {
        CCWizardWindowModel m = new CCWizardWindowModel();
        m.setValue("wizPage", getParameter("wizardPage"));
        m.setValue("wizName", getParameter("wizardName") != null ? getParameter("wizardName") : name);
        m.setValue("wizTitle", getParameter("title"));
        m.setValue("wizWinHeight", Integer.valueOf(String.valueOf(
            getParameter("wizardHeight") != null ? getParameter("wizardHeight") : "500")));
        m.setValue("wizWinWidth", Integer.valueOf(String.valueOf(
            getParameter("wizardWidth") != null ? getParameter("wizardWidth") : "700")));
        m.setValue("wizBtnForm", getParameter("buttonForm"));
        return new CCWizardWindow(parent, m, name, (String) getParameter("buttonForm"));
    }
}
