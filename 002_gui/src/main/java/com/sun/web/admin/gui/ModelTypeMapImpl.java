/*
 * Registers, once when the class loads, which concrete model class stands behind each model
 * interface, using the inherited static addModelInterfaceMapping. AdminGUIServlet.init stores an
 * instance as MODEL_TYPE_MAP, and initializeRequestContext hands that map to each request's new
 * ModelManager.
 */
package com.sun.web.admin.gui;

public class ModelTypeMapImpl
    extends    com.iplanet.jato.ModelTypeMapBase
    implements com.iplanet.jato.ModelTypeMap {

    static {
		// DatasetModel is the framework's own interface; the six mappings after it pair each
		// console component interface with its like-named class.
		addModelInterfaceMapping(com.iplanet.jato.model.DatasetModel.class,
								 com.iplanet.jato.model.DefaultModel.class);
                                                 
		addModelInterfaceMapping(com.sun.web.ui.model.CCBreadCrumbsModelInterface.class,
								 com.sun.web.ui.model.CCBreadCrumbsModel.class);
		addModelInterfaceMapping(com.sun.web.ui.model.CCTabsModelInterface.class,
								 com.sun.web.ui.model.CCTabsModel.class);
		addModelInterfaceMapping(com.sun.web.ui.model.CCPropertySheetModelInterface.class,
								 com.sun.web.ui.model.CCPropertySheetModel.class);
	 	addModelInterfaceMapping(com.sun.web.ui.model.CCActionTableModelInterface.class,
								 com.sun.web.ui.model.CCActionTableModel.class);
	 	addModelInterfaceMapping(com.sun.web.ui.model.CCDateTimeModelInterface.class,
								 com.sun.web.ui.model.CCDateTimeModel.class);
        addModelInterfaceMapping(com.sun.web.ui.model.CCTreeModelInterface.class,
								 com.sun.web.ui.model.CCTreeModel.class);
                                                 
    }
}
