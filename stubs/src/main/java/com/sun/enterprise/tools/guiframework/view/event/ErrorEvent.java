// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): an
// exception raised while a request was handled, for "error" handlers and the servlet.
package com.sun.enterprise.tools.guiframework.view.event;

import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.EventObject;

public class ErrorEvent extends EventObject {
    private final Throwable exception;
    private final ViewDescriptor causeViewDescriptor;

    public ErrorEvent(Object source) {
        this(source, null, null);
    }

    public ErrorEvent(Object source, Throwable exception, ViewDescriptor causeViewDescriptor) {
        super(source);
        this.exception = exception;
        this.causeViewDescriptor = causeViewDescriptor;
    }

    public Throwable getException() {
        return exception;
    }

    /** The descriptor named by the innermost FrameworkException that names one, else the one given. */
    public ViewDescriptor getCauseViewDescriptor() {
        ViewDescriptor vd = causeViewDescriptor;
        for (Throwable t = exception; t != null; t = t.getCause()) {
            if (t instanceof FrameworkException && ((FrameworkException) t).getResponsibleViewDescriptor() != null) {
                vd = ((FrameworkException) t).getResponsibleViewDescriptor();
            }
        }
        return vd;
    }

    public String getCauseMessage() {
        return exception == null ? null : exception.getMessage();
    }

    public String getRegularTrace() {
        StringWriter sw = new StringWriter();
        if (exception != null) {
            exception.printStackTrace(new PrintWriter(sw));
        }
        return sw.toString();
    }
}
