// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): the
// handler context. Input expressions: a literal, or $attribute{n} (request attribute), $parameter{n},
// $session{n}, $output{n} (an output of an earlier handler of the same event), $display{path} (a
// display field's value), $view{path} (a view; empty path: the handler's view), $model{path} (a
// descriptor's model), $boolean{b}, $integer{i}, $char{c} (a Character), $null{}; paths are
// dotted child names from the page. Output targets: $attribute{n}, $session{n}, $display{path}.
package com.sun.enterprise.tools.guiframework.view;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.model.Model;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.DisplayField;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBase;
import com.sun.enterprise.tools.guiframework.event.descriptors.UseHandlerDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HandlerContextImpl implements HandlerContext {
    private static final Pattern EXPR = Pattern.compile("\\$(\\w+)\\{(.*)\\}");
    private final RequestContext rc;
    private final View view;
    private final ViewDescriptor descriptor;
    private final EventObject event;
    private final UseHandlerDescriptor use;
    private final Map<String, Object> outputs;

    public HandlerContextImpl(RequestContext rc, View view, ViewDescriptor descriptor, EventObject event,
            UseHandlerDescriptor use, Map<String, Object> outputs) {
        this.rc = rc;
        this.view = view;
        this.descriptor = descriptor;
        this.event = event;
        this.use = use;
        this.outputs = outputs;
    }

    public Object getInputValue(String name) {
        return resolve(use.getInputs().get(name));
    }

    public void setOutputValue(String name, Object value) {
        outputs.put(name, value);
        String target = use.getOutputs().get(name);
        Matcher m = target == null ? null : EXPR.matcher(target);
        if (m == null || !m.matches()) {
            return;
        }
        switch (m.group(1)) {
            case "attribute": rc.getRequest().setAttribute(m.group(2), value); break;
            case "session": rc.getRequest().getSession().setAttribute(m.group(2), value); break;
            case "display": ((DisplayField) viewAt(m.group(2))).setValue(value); break;
            default: throw new IllegalArgumentException("Unknown output target " + target);
        }
    }

    public Object getOutputValue(String name) {
        return outputs.get(name);
    }

    public View getView() {
        return view;
    }

    public ViewDescriptor getViewDescriptor() {
        return descriptor;
    }

    public EventObject getEvent() {
        return event;
    }

    private Object resolve(Object spec) {
        if (spec instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List) spec) {
                l.add(resolve(o));
            }
            return l;
        }
        if (spec instanceof Object[]) {
            Object[] in = (Object[]) spec;
            Object[] out = new Object[in.length];
            for (int i = 0; i < in.length; i++) {
                out[i] = resolve(in[i]);
            }
            return out;
        }
        Matcher m = spec == null ? null : EXPR.matcher((String) spec);
        if (m == null || !m.matches()) {
            return spec;
        }
        String arg = m.group(2);
        switch (m.group(1)) {
            case "attribute": return rc.getRequest().getAttribute(arg);
            case "parameter": return rc.getRequest().getParameter(arg);
            case "session": return rc.getRequest().getSession().getAttribute(arg);
            case "output": return outputs.get(arg);
            case "display": return ((DisplayField) viewAt(arg)).getValue();
            case "view": return viewAt(arg);
            case "model": return modelAt(arg);
            case "boolean": return Boolean.valueOf(arg);
            case "integer": return Integer.valueOf(arg);
            case "char": return arg.charAt(0);
            case "null": return null;
            default: return spec;
        }
    }

    private ViewDescriptor root() {
        ViewDescriptor d = descriptor;
        while (d.getParent() != null) {
            d = d.getParent();
        }
        return d;
    }

    private View viewAt(String path) {
        if (path.isEmpty()) {
            return view;
        }
        View v = view instanceof ViewBase && ((ViewBase) view).getParentViewBean() != null
            ? ((ViewBase) view).getParentViewBean() : root().getView(rc);
        for (String name : path.split("\\.")) {
            v = ((ContainerView) v).getChild(name);
        }
        return v;
    }

    private Model modelAt(String path) {
        ViewDescriptor d = root();
        for (String name : path.isEmpty() ? new String[0] : path.split("\\.")) {
            d = d.getChildDescriptor(name);
        }
        Model m = d.getModel();
        return m != null ? m : ((ContainerView) d.getView(rc)).getDefaultModel();
    }
}
