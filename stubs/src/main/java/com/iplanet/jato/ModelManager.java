// Stand-in for the J2EE MVC framework (com.iplanet.jato): hands out model instances by name,
// created from the model type map, kept for the request and, when asked, in the session under
// their instance name.
package com.iplanet.jato;

import com.iplanet.jato.model.Model;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.servlet.http.HttpSession;

public class ModelManager {
    private final RequestContext rc;
    private final ModelTypeMap typeMap;
    private final Map<String, Model> models = new HashMap<>();

    public ModelManager(RequestContext rc, ModelTypeMap typeMap) {
        this.rc = rc;
        this.typeMap = typeMap;
    }

    public Model getModel(Class modelInterface, String instanceName, boolean lookInSession,
            boolean storeInSession) {
        Model m = models.get(instanceName);
        HttpSession session = rc.getRequest().getSession();
        if (m == null && lookInSession && modelInterface.isInstance(session.getAttribute(instanceName))) {
            m = (Model) session.getAttribute(instanceName);
        }
        if (m == null) {
            Class impl = modelInterface;
            if (impl.isInterface() || Modifier.isAbstract(impl.getModifiers())) {
                impl = typeMap == null ? null : typeMap.getModelImplementation(modelInterface);
            }
            if (impl == null) {
                throw new IllegalArgumentException("No model class for " + modelInterface.getName());
            }
            try {
                m = (Model) impl.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create model " + impl.getName(), e);
            }
        }
        models.put(instanceName, m);
        if (storeInSession) {
            session.setAttribute(instanceName, m);
        }
        return m;
    }

    public Model getModel(String modelInterfaceName, String instanceName) {
        try {
            return getModel(Class.forName(modelInterfaceName, true,
                Thread.currentThread().getContextClassLoader()), instanceName, true, false);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e.toString(), e);
        }
    }

    public void removeFromSession(Model m) {
        models.values().remove(m);
        HttpSession session = rc.getRequest().getSession();
        for (String name : Collections.list(session.getAttributeNames())) {
            if (session.getAttribute(name) == m) {
                session.removeAttribute(name);
            }
        }
    }
}
