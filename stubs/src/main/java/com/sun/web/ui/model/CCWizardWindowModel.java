// Stand-in for the web UI component library (com.sun.web.ui): the model of a wizard window
// button (wizPage, wizName, wizTitle, wizWinHeight, wizWinWidth, wizBtnForm).
package com.sun.web.ui.model;

import com.iplanet.jato.model.DefaultModel;

public class CCWizardWindowModel extends DefaultModel implements CCWizardWindowModelInterface {
}
