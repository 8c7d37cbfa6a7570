// Stand-in for the J2EE MVC framework (com.iplanet.jato): a field that submits a command; its
// extra values go along with the command as request parameters.
package com.iplanet.jato.view;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandFieldBase extends DisplayFieldImpl {
    private Map extraValues = new LinkedHashMap();

    public CommandFieldBase(View parent, String name) {
        super(parent, name);
    }

    public void setExtraValuesMap(Map m) {
        extraValues = m == null ? new LinkedHashMap() : m;
    }

    public void addExtraValue(String name, Object value) {
        extraValues.put(name, value);
    }

    public Map getExtraValues() {
        return extraValues;
    }
}
