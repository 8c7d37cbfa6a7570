// Stand-in for the J2EE MVC framework (com.iplanet.jato): rows of named values with a cursor.
// Values are read and written in the current row; writing to an empty model makes its first row.
package com.iplanet.jato.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultModel implements DatasetModel, Serializable {
    protected final List<Map<String, Object>> rows = new ArrayList<>();
    private int rowIndex = -1;

    private Map<String, Object> row(boolean create) {
        if (rows.isEmpty()) {
            if (!create) {
                return null;
            }
            appendRow();
        }
        return rows.get(rowIndex >= 0 && rowIndex < rows.size() ? rowIndex : 0);
    }

    public Object getValue(String name) {
        Map<String, Object> r = row(false);
        return r == null ? null : r.get(name);
    }

    public void setValue(String name, Object value) {
        row(true).put(name, value);
    }

    public void appendRow() {
        rows.add(new HashMap<>());
        rowIndex = rows.size() - 1;
    }

    public boolean beforeFirst() {
        rowIndex = -1;
        return !rows.isEmpty();
    }

    public boolean next() {
        if (rowIndex + 1 >= rows.size()) {
            rowIndex = rows.size();
            return false;
        }
        rowIndex++;
        return true;
    }

    public int getNumRows() {
        return rows.size();
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int i) {
        rowIndex = i;
    }

    public void clear() {
        rows.clear();
        rowIndex = -1;
    }
}
