// Stand-in for the web UI component library (com.sun.web.ui): the model of an add/remove list.
package com.sun.web.ui.model;

import com.iplanet.jato.model.Model;
import com.iplanet.jato.view.html.OptionList;
import com.sun.web.ui.view.addremove.CCAddRemove;

public interface CCAddRemoveModelInterface extends Model {
    OptionList getSelectedOptionList(CCAddRemove v);

    OptionList getAvailableOptionList(CCAddRemove v);

    void setSelectedOptionList(OptionList l);

    void setAvailableOptionList(OptionList l);
}
