// Stand-in for the web UI component library (com.sun.web.ui): a labelled group of options.
package com.sun.web.ui.view.html;

import com.iplanet.jato.view.html.Option;
import java.util.ArrayList;
import java.util.List;

public class CCOptionGroup extends Option {
    private final List<Option> options = new ArrayList<>();

    public CCOptionGroup(String label, String value) {
        super(label, value);
    }

    public void add(Option o) {
        options.add(o);
    }

    public List<Option> getOptions() {
        return options;
    }
}
