// Stand-in for the web UI component library (com.sun.web.ui): the masthead's model; each setter
// stores the value under its property name.
package com.sun.web.ui.model;

import com.iplanet.jato.model.DefaultModel;

public class CCMastheadModel extends DefaultModel {
    public void setCurrentAlarmsLabel(String s) {
        setValue("currentAlarmsLabel", s);
    }

    public void setDownAlarms(int n) {
        setValue("downAlarms", n);
    }

    public void setHelpFileName(String s) {
        setValue("helpFileName", s);
    }

    public void setHelpLogoHeight(String s) {
        setValue("helpLogoHeight", s);
    }

    public void setHelpLogoWidth(String s) {
        setValue("helpLogoWidth", s);
    }

    public void setHelpTooltip(String s) {
        setValue("helpTooltip", s);
    }

    public void setNumTasks(int n) {
        setValue("numTasks", n);
    }

    public void setShowCriticalAlarms(boolean b) {
        setValue("showCriticalAlarms", b);
    }

    public void setShowMajorAlarms(boolean b) {
        setValue("showMajorAlarms", b);
    }

    public void setShowMinorAlarms(boolean b) {
        setValue("showMinorAlarms", b);
    }

    public void setTaskStatusHREF(String s) {
        setValue("taskStatusHREF", s);
    }
}
