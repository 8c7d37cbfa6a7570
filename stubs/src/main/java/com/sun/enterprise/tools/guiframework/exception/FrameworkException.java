// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): an
// error in a view, a descriptor or a handler, with the view and descriptor it happened at.
package com.sun.enterprise.tools.guiframework.exception;

import com.iplanet.jato.view.View;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;

public class FrameworkException extends RuntimeException {
    private transient View view;
    private ViewDescriptor viewDescriptor;

    public FrameworkException(String msg) {
        super(msg);
    }

    public FrameworkException(Throwable cause) {
        super(cause);
    }

    public FrameworkException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public FrameworkException(String msg, ViewDescriptor vd, View v) {
        this(msg, null, vd, v);
    }

    public FrameworkException(Throwable cause, ViewDescriptor vd, View v) {
        super(cause);
        viewDescriptor = vd;
        view = v;
    }

    public FrameworkException(String msg, Throwable cause, ViewDescriptor vd, View v) {
        super(msg, cause);
        viewDescriptor = vd;
        view = v;
    }

    public void setResponsibleView(View v) {
        view = v;
    }

    public void setResponsibleViewDescriptor(ViewDescriptor vd) {
        viewDescriptor = vd;
    }

    public View getResponsibleView() {
        return view;
    }

    public ViewDescriptor getResponsibleViewDescriptor() {
        return viewDescriptor;
    }
}
