// Stand-in for the J2EE MVC framework (com.iplanet.jato): the base of all views.
package com.iplanet.jato.view;

public class ViewBase implements View {
    private final View parent;
    private final String name;

    public ViewBase(View parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public View getParent() {
        return parent;
    }

    public ViewBean getParentViewBean() {
        View v = this;
        while (v != null && !(v instanceof ViewBean)) {
            v = v.getParent();
        }
        return (ViewBean) v;
    }

    /** The names from the page down to the view, joined by dots: the name of its form fields. */
    public static String getQualifiedName(View v) {
        return v.getParent() == null ? v.getName() : getQualifiedName(v.getParent()) + "." + v.getName();
    }
}
