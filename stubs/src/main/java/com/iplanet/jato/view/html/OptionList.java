// Stand-in for the J2EE MVC framework (com.iplanet.jato): the choices of a selectable field.
package com.iplanet.jato.view.html;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OptionList implements Serializable {
    private final List<Option> options = new ArrayList<>();

    public OptionList() {
    }

    public OptionList(String[] labels, String[] values) {
        for (int i = 0; i < values.length; i++) {
            add(labels[i], values[i]);
        }
    }

    public void add(String label, String value) {
        options.add(new Option(label, value));
    }

    public void add(Option o) {
        options.add(o);
    }

    public Option get(int i) {
        return options.get(i);
    }

    public String getValue(int i) {
        return options.get(i).getValue();
    }

    public int getValueIndex(String value) {
        for (int i = 0; i < options.size(); i++) {
            if (String.valueOf(options.get(i).getValue()).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    public String getValueLabel(String value) {
        int i = getValueIndex(value);
        return i < 0 ? null : options.get(i).getLabel();
    }

    public int size() {
        return options.size();
    }

    public Option[] toOptionArray() {
        return options.toArray(new Option[0]);
    }
}
