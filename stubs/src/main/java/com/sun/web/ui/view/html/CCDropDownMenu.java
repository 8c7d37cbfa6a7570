// Stand-in for the web UI component library (com.sun.web.ui): a drop-down list.
package com.sun.web.ui.view.html;

import com.iplanet.jato.view.DisplayFieldImpl;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.html.OptionList;
import com.iplanet.jato.view.html.SelectableGroup;

/**
 * Holds options, a none-selected label and a disabled flag; setting null options gives an empty
 * list.
 */
public class CCDropDownMenu extends DisplayFieldImpl implements SelectableGroup {
    private OptionList options = new OptionList();
    private String labelForNoneSelected;
    private boolean disabled;

    public CCDropDownMenu(View parent, String name) {
        super(parent, name);
    }

    public void setOptions(OptionList o) {
        options = o == null ? new OptionList() : o;
    }

    public OptionList getOptions() {
        return options;
    }

    public void setLabelForNoneSelected(String s) {
        labelForNoneSelected = s;
    }

    public String getLabelForNoneSelected() {
        return labelForNoneSelected;
    }

    public void setDisabled(boolean b) {
        disabled = b;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
