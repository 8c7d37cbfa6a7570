// Stand-in for the J2EE MVC framework (com.iplanet.jato): a field that selects among options.
package com.iplanet.jato.view.html;

import com.iplanet.jato.view.DisplayField;

public interface SelectableGroup extends DisplayField {
    void setOptions(OptionList o);

    void setLabelForNoneSelected(String s);
}
