// Stand-in for the web UI component library (com.sun.web.ui): the model of an add/remove list.
package com.sun.web.ui.model;

import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.view.html.OptionList;
import com.sun.web.ui.view.addremove.CCAddRemove;

public class CCAddRemoveModel extends DefaultModel implements CCAddRemoveModelInterface {
    private OptionList selected = new OptionList();
    private OptionList available = new OptionList();

    public OptionList getSelectedOptionList(CCAddRemove v) {
        return selected;
    }

    public OptionList getAvailableOptionList(CCAddRemove v) {
        return available;
    }

    public void setSelectedOptionList(OptionList l) {
        selected = l == null ? new OptionList() : l;
    }

    public void setAvailableOptionList(OptionList l) {
        available = l == null ? new OptionList() : l;
    }

    public void clear() {
        super.clear();
        selected = new OptionList();
        available = new OptionList();
    }
}
