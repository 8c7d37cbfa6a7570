// Stand-in for the J2EE MVC framework (com.iplanet.jato): the model type map, filled by the
// static initializers of its subclasses.
package com.iplanet.jato;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModelTypeMapBase implements ModelTypeMap {
    private static final Map<Class, Class> MAPPINGS = new ConcurrentHashMap<>();

    public ModelTypeMapBase() {
    }

    protected static void addModelInterfaceMapping(Class modelInterface, Class modelImpl) {
        MAPPINGS.put(modelInterface, modelImpl);
    }

    public Class getModelImplementation(Class modelInterface) {
        return MAPPINGS.get(modelInterface);
    }
}
