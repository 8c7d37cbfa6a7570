// Stand-in for the web UI component library (com.sun.web.ui): the model of an action table.
package com.sun.web.ui.model;

import com.iplanet.jato.model.DatasetModel;
import java.io.InputStream;

public interface CCActionTableModelInterface extends DatasetModel {
    void appendRow();

    boolean beforeFirst();

    boolean next();

    int getNumRows();

    Integer[] getSelectedRows();

    boolean isRowSelected();

    void setRowSelected(boolean b);

    void setRowSelected(int row, boolean b);

    void setDocument(InputStream in);

    void setEmpty(String s);

    void setMaxRows(int n);

    void setPrimarySortName(String s);

    void setPrimarySortOrder(String s);

    void setRowSelectionType(String s);

    void setSelectionType(String s);

    void setSelectionVisible(boolean b);

    void setTitle(String s);

    void sort();
}
