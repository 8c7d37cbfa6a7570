// Stand-in for the web UI component library (com.sun.web.ui): the model of an action table: rows
// with a selection flag, and the column layout read from the table XML
//   <table><column name="headerKey" sortname="field" extrahtml="..."><cc name="field"
//   tagclass="...CCStaticTextFieldTag|CCImageTag|CCHiddenTag"><attribute name="n" value="v"/></cc>
//   text...</column>...</table>
package com.sun.web.ui.model;

import com.iplanet.jato.model.DefaultModel;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class CCActionTableModel extends DefaultModel implements CCActionTableModelInterface {
    private static final String SELECTED = "#selected";
    private List<Column> columns;
    private String title;
    private String empty;
    private int maxRows;
    private String sortName;
    private String sortOrder;
    private String selectionType;
    private boolean selectionVisible = true;

    /** A column: its header key, sort field, extra HTML and content (Strings and Cells). */
    public static class Column implements java.io.Serializable {
        public String name;
        public String sortName;
        public String extraHtml;
        public final List<Object> content = new ArrayList<>();
    }

    /** A cell: the model field it shows, the tag class that shows it, that tag's attributes. */
    public static class Cell implements java.io.Serializable {
        public String name;
        public String tagClass;
        public final Map<String, String> attributes = new LinkedHashMap<>();
    }

    public Integer[] getSelectedRows() {
        List<Integer> l = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (Boolean.TRUE.equals(rows.get(i).get(SELECTED))) {
                l.add(i);
            }
        }
        return l.toArray(new Integer[0]);
    }

    public boolean isRowSelected() {
        return Boolean.TRUE.equals(getValue(SELECTED));
    }

    public void setRowSelected(boolean b) {
        setValue(SELECTED, b);
    }

    public void setRowSelected(int row, boolean b) {
        rows.get(row).put(SELECTED, b);
    }

    public void setDocument(InputStream in) {
        try {
            DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            db.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            List<Column> cols = new ArrayList<>();
            for (Node n = db.parse(in).getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element && ((Element) n).getTagName().equals("column")) {
                    Element e = (Element) n;
                    Column c = new Column();
                    c.name = e.getAttribute("name");
                    c.sortName = e.getAttribute("sortname");
                    c.extraHtml = e.getAttribute("extrahtml");
                    for (Node k = e.getFirstChild(); k != null; k = k.getNextSibling()) {
                        if (k instanceof Element && ((Element) k).getTagName().equals("cc")) {
                            Cell cell = new Cell();
                            cell.name = ((Element) k).getAttribute("name");
                            cell.tagClass = ((Element) k).getAttribute("tagclass");
                            for (Node a = k.getFirstChild(); a != null; a = a.getNextSibling()) {
                                if (a instanceof Element) {
                                    cell.attributes.put(((Element) a).getAttribute("name"), ((Element) a).getAttribute("value"));
                                }
                            }
                            c.content.add(cell);
                        } else if (k.getNodeType() == Node.TEXT_NODE && !k.getNodeValue().trim().isEmpty()) {
                            c.content.add(k.getNodeValue());
                        }
                    }
                    cols.add(c);
                }
            }
            columns = cols;
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad table XML: " + e, e);
        }
    }

    public List<Column> getColumns() {
        return columns;
    }

    public void setEmpty(String s) {
        empty = s;
    }

    public String getEmpty() {
        return empty;
    }

    public void setMaxRows(int n) {
        maxRows = n;
    }

    public int getMaxRows() {
        return maxRows;
    }

    public void setPrimarySortName(String s) {
        sortName = s;
    }

    public void setPrimarySortOrder(String s) {
        sortOrder = s;
    }

    public void setRowSelectionType(String s) {
        selectionType = s;
    }

    public void setSelectionType(String s) {
        selectionType = s;
    }

    /** "multiple", "single" or "none" (null: none). */
    public String getSelectionType() {
        return selectionVisible ? selectionType : null;
    }

    public void setSelectionVisible(boolean b) {
        selectionVisible = b;
    }

    public void setTitle(String s) {
        title = s;
    }

    public String getTitle() {
        return title;
    }

    /** Orders the rows by the primary sort field, descending when the order says so. */
    public void sort() {
        if (sortName == null) {
            return;
        }
        Comparator<Map<String, Object>> c = Comparator.comparing(r -> r.get(sortName), (a, b) -> {
            if (a == null || b == null) {
                return a == null ? (b == null ? 0 : -1) : 1;
            }
            return a instanceof Comparable && a.getClass() == b.getClass()
                ? ((Comparable) a).compareTo(b) : a.toString().compareTo(b.toString());
        });
        rows.sort("descending".equals(sortOrder) ? c.reversed() : c);
    }
}
