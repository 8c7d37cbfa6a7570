// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): a
// handler method, public R name(RequestContext, HandlerContext) of a class with a no-argument
// constructor; a new instance runs each call.
package com.sun.enterprise.tools.guiframework.event.descriptors;

import com.iplanet.jato.RequestContext;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HandlerDescriptor implements Serializable {
    private final String name;
    private String className;
    private String methodName;

    public HandlerDescriptor(String name) {
        this.name = name;
    }

    public void setHandlerMethod(String className, String methodName) {
        this.className = className;
        this.methodName = methodName;
    }

    public String getName() {
        return name;
    }

    public Object invoke(RequestContext rc, HandlerContext hc) throws Exception {
        Method m;
        Object target;
        try {
            Class c = Class.forName(className, true, Thread.currentThread().getContextClassLoader());
            m = c.getMethod(methodName, RequestContext.class, HandlerContext.class);
            target = c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Handler " + name + ": no method " + className + "." + methodName, e);
        }
        try {
            return m.invoke(target, rc, hc);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Error) {
                throw (Error) t;
            }
            throw (Exception) t;
        }
    }
}
