// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): the
// model manager the GUI servlet gives each request, built on the type map of the application.
package com.sun.enterprise.tools.guiframework.model;

import com.iplanet.jato.ModelTypeMap;
import com.iplanet.jato.RequestContext;

public class ModelManager extends com.iplanet.jato.ModelManager {
    public ModelManager(RequestContext rc, ModelTypeMap map) {
        super(rc, map);
    }
}
