// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): the
// description of a view read from the view XML: name, parameters, child descriptors, events, the
// view class and, for a page, its JSP. It creates the view, registers its children with it and
// runs its event handlers.
package com.sun.enterprise.tools.guiframework.view.descriptors;

import com.iplanet.jato.CompleteRequestException;
import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestManager;
import com.iplanet.jato.model.Model;
import com.iplanet.jato.view.BasicCommandField;
import com.iplanet.jato.view.BasicDisplayField;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.ContainerViewBase;
import com.iplanet.jato.view.View;
import com.sun.enterprise.tools.guiframework.event.descriptors.EventDescriptor;
import com.sun.enterprise.tools.guiframework.event.descriptors.UseHandlerDescriptor;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.view.CCNodeEventHandlerViewBeanBase;
import com.sun.enterprise.tools.guiframework.view.DescriptorContainerViewBase;
import com.sun.enterprise.tools.guiframework.view.HandlerContextImpl;
import com.sun.enterprise.tools.guiframework.view.event.ErrorEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ViewDescriptor implements Serializable {
    private final String name;
    private ViewDescriptor parent;
    private final Map<String, Object> parameters = new LinkedHashMap<>();
    private final List<ViewDescriptor> children = new ArrayList<>();
    private final Map<String, EventDescriptor> events = new HashMap<>();
    private String viewClass;
    private String displayURL;

    public ViewDescriptor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ViewDescriptor getParent() {
        return parent;
    }

    public void setParent(ViewDescriptor p) {
        parent = p;
    }

    public Object getParameter(String name) {
        return parameters.get(name);
    }

    public void addParameter(String name, Object value) {
        parameters.put(name, value);
    }

    public List getChildDescriptors() {
        return children;
    }

    public void addChildDescriptor(ViewDescriptor child) {
        child.setParent(this);
        children.add(child);
    }

    public ViewDescriptor getChildDescriptor(String name) {
        for (ViewDescriptor vd : children) {
            if (vd.getName().equals(name)) {
                return vd;
            }
        }
        return null;
    }

    public void setEventDescriptor(EventDescriptor ed) {
        events.put(ed.getType(), ed);
    }

    public EventDescriptor getEventDescriptor(String type) {
        return events.get(type);
    }

    public void setViewClass(String className) {
        viewClass = className;
    }

    /** The page's JSP, relative to the JSP root (default: the name plus ".jsp"). */
    public String getDisplayURL() {
        return displayURL != null ? displayURL : name + ".jsp";
    }

    public void setDisplayURL(String url) {
        displayURL = url;
    }

    /** Writes a page that is not a JSP (the wizard window); false: the page's JSP is shown. */
    public boolean display(RequestContext rc, com.iplanet.jato.view.ViewBean vb) throws Exception {
        return false;
    }

    /** The model of this descriptor's view, for those that have one. */
    public Model getModel() {
        return null;
    }

    /** The model instance of this descriptor (parameters modelInstanceName, storeModelInSession). */
    protected Model getModel(Class modelClass) {
        Object instance = getParameter("modelInstanceName");
        boolean session = "true".equals(getParameter("storeModelInSession"));
        return RequestManager.getRequestContext().getModelManager().getModel(modelClass,
            instance != null ? instance.toString() : getQualifiedName(), session, session);
    }

    public String getQualifiedName() {
        return parent == null ? name : parent.getQualifiedName() + "." + name;
    }

    /** The view of this descriptor in the current request: the page view bean or a child of it. */
    public View getView(RequestContext rc) {
        if (parent == null) {
            try {
                return rc.getViewBeanManager().getViewBean(name);
            } catch (ClassNotFoundException e) {
                throw new FrameworkException(e, this, null);
            }
        }
        return ((ContainerView) parent.getView(rc)).getChild(name);
    }

    /** Creates the view: the class named in the XML, else a page view bean, container or field. */
    public View getInstance(RequestContext rc, ContainerView parent, String name) {
        if (parent == null) {
            return new CCNodeEventHandlerViewBeanBase(rc, this);
        }
        if (viewClass != null) {
            try {
                return ContainerViewBase.newView(Class.forName(viewClass, true,
                    Thread.currentThread().getContextClassLoader()), parent, name);
            } catch (ClassNotFoundException e) {
                throw new FrameworkException(e, this, parent);
            }
        }
        if (!children.isEmpty()) {
            return new DescriptorContainerViewBase(parent, name);
        }
        return this instanceof BasicCommandFieldDescriptor || events.containsKey("command")
            ? new BasicCommandField(parent, name) : new BasicDisplayField(parent, name);
    }

    public void registerChildren(ContainerViewBase parent) {
        for (Object o : getChildDescriptors()) {
            ViewDescriptor child = (ViewDescriptor) o;
            parent.registerChild(child.getName(), p -> child.createView(RequestManager.getRequestContext(), p));
        }
    }

    /** Runs the beforeCreate handlers, creates the view and registers its children. */
    public View createView(RequestContext rc, ContainerView parent) {
        fireEvent("beforeCreate", rc, parent,
            new com.sun.enterprise.tools.guiframework.view.event.BeforeCreateEvent(this));
        View v = getInstance(rc, parent, name);
        if (v instanceof ContainerViewBase) {
            registerChildren((ContainerViewBase) v);
        }
        return v;
    }

    /**
     * Runs the handlers of an event in order. A handler that returns Boolean.FALSE ends the event;
     * a String result is the event's content (the HTML that replaces a tag's output). An exception
     * goes to the "error" handlers of the nearest descriptor up the tree that has them.
     */
    public Object fireEvent(String type, RequestContext rc, View view, EventObject event) {
        EventDescriptor ed = events.get(type);
        if (ed == null) {
            return null;
        }
        Map<String, Object> outputs = new HashMap<>();
        Object content = null;
        for (UseHandlerDescriptor use : ed.getEventHandlers()) {
            Object result;
            try {
                result = use.getHandlerDescriptor().invoke(rc,
                    new HandlerContextImpl(rc, view, this, event, use, outputs));
            } catch (CompleteRequestException e) {
                throw e;
            } catch (Exception e) {
                if (!"error".equals(type)) {
                    for (ViewDescriptor d = this; d != null; d = d.getParent()) {
                        if (d.getEventDescriptor("error") != null) {
                            d.fireEvent("error", rc, view, new ErrorEvent(this, e, this));
                            return content;
                        }
                    }
                }
                throw e instanceof FrameworkException ? (FrameworkException) e : new FrameworkException(e, this, view);
            }
            if (Boolean.FALSE.equals(result)) {
                break;
            }
            if (result instanceof String) {
                content = result;
            }
        }
        return content;
    }
}
