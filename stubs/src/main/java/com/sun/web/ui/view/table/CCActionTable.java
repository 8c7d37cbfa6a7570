// Stand-in for the web UI component library (com.sun.web.ui): an action table. Submitted
// <name>.selection values (row indexes) select rows; <name>.<field> values fill the rows' fields.
package com.sun.web.ui.view.table;

import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.view.View;
import com.sun.enterprise.tools.guiframework.view.DescriptorContainerViewBase;
import com.sun.web.ui.model.CCActionTableModelInterface;

/**
 * Posted selection indexes below the row count select rows; other names but rowCounter fill that
 * field, value i into row i.
 */
public class CCActionTable extends DescriptorContainerViewBase {
    public CCActionTable(View parent, String name) {
        super(parent, name);
    }

    public CCActionTableModelInterface getModel() {
        return (CCActionTableModelInterface) getDefaultModel();
    }

    public void acceptPostedValues(String name, String[] values) {
        CCActionTableModelInterface m = getModel();
        if (name.equals("selection")) {
            for (String v : values) {
                int row = Integer.parseInt(v);
                if (row < m.getNumRows()) {
                    m.setRowSelected(row, true);
                }
            }
        } else if (!name.equals("rowCounter") && m instanceof DefaultModel) {
            DefaultModel dm = (DefaultModel) m;
            for (int i = 0; i < values.length && i < dm.getNumRows(); i++) {
                dm.setRowIndex(i);
                dm.setValue(name, values[i]);
            }
        }
    }
}
