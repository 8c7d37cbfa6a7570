// Stand-in for the J2EE MVC framework (com.iplanet.jato): finds the page view beans of a request,
// one instance per name, made by the resolver the servlet installs or from a class name.
package com.iplanet.jato;

import com.iplanet.jato.view.ViewBean;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class ViewBeanManager {
    private final RequestContext rc;
    private final Function<String, ViewBean> resolver;
    private final Map<String, ViewBean> viewBeans = new HashMap<>();

    public ViewBeanManager(RequestContext rc, Function<String, ViewBean> resolver) {
        this.rc = rc;
        this.resolver = resolver;
    }

    public ViewBean getViewBean(String name) throws ClassNotFoundException {
        ViewBean vb = viewBeans.get(name);
        if (vb == null) {
            vb = resolver == null ? null : resolver.apply(name);
            if (vb == null) {
                try {
                    vb = (ViewBean) Class.forName(name, true,
                        Thread.currentThread().getContextClassLoader()).getDeclaredConstructor().newInstance();
                } catch (ClassNotFoundException e) {
                    throw e;
                } catch (Exception e) {
                    throw new ClassNotFoundException("No view bean " + name, e);
                }
            }
            viewBeans.put(name, vb);
        }
        return vb;
    }
}
