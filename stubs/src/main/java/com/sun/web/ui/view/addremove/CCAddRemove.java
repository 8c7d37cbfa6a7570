// Stand-in for the web UI component library (com.sun.web.ui): an add/remove list; the submitted
// values of <name>.selected become the model's selected options.
package com.sun.web.ui.view.addremove;

import com.iplanet.jato.view.View;
import com.iplanet.jato.view.html.OptionList;
import com.sun.enterprise.tools.guiframework.view.DescriptorContainerViewBase;
import com.sun.web.ui.model.CCAddRemoveModelInterface;

/**
 * On a posted "selected", pools both option lists and re-splits them: options whose value was
 * posted become selected, all others available.
 */
public class CCAddRemove extends DescriptorContainerViewBase {
    public CCAddRemove(View parent, String name) {
        super(parent, name);
    }

    public CCAddRemoveModelInterface getModel() {
        return (CCAddRemoveModelInterface) getDefaultModel();
    }

    public void acceptPostedValues(String name, String[] values) {
        if (name.equals("selected")) {
            OptionList all = new OptionList();
            for (OptionList l : new OptionList[] {getModel().getAvailableOptionList(this), getModel().getSelectedOptionList(this)}) {
                for (int i = 0; i < l.size(); i++) {
                    all.add(l.get(i));
                }
            }
            OptionList selected = new OptionList();
            OptionList available = new OptionList();
            for (int i = 0; i < all.size(); i++) {
                (java.util.Arrays.asList(values).contains(all.getValue(i)) ? selected : available).add(all.get(i));
            }
            getModel().setSelectedOptionList(selected);
            getModel().setAvailableOptionList(available);
        }
    }
}
