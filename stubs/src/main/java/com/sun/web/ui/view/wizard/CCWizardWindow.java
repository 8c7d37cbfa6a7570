// Stand-in for the web UI component library (com.sun.web.ui): the button that opens a wizard
// window; its model holds the window's page, name, title and size.
package com.sun.web.ui.view.wizard;

import com.iplanet.jato.model.Model;
import com.iplanet.jato.view.ContainerView;
import com.sun.enterprise.tools.guiframework.view.DescriptorContainerViewBase;

public class CCWizardWindow extends DescriptorContainerViewBase {
    public CCWizardWindow(ContainerView parent, Model model, String name, String btnForm) {
        super(parent, name);
        setDefaultModel(model);
        if (btnForm != null) {
            model.setValue("wizBtnForm", btnForm);
        }
    }

    public Model getModel() {
        return getDefaultModel();
    }
}
