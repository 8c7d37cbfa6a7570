// Stand-in for the web UI component library (com.sun.web.ui): the model of a date/time field.
package com.sun.web.ui.model;

import com.iplanet.jato.model.DefaultModel;

public class CCDateTimeModel extends DefaultModel implements CCDateTimeModelInterface {
}
