// Stand-in for the descriptor-driven GUI framework (com.sun.enterprise.tools.guiframework): an
// action table. Its model is a CCActionTableModel whose column layout is read from the table XML
// named by the parameter "xmlFile" (a class-path resource, or a path in the web application).
package com.sun.enterprise.tools.guiframework.view.descriptors;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestManager;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.View;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.web.ui.model.CCActionTableModel;
import com.sun.web.ui.model.CCActionTableModelInterface;
import com.sun.web.ui.view.table.CCActionTable;
import java.io.InputStream;

public class CCActionTableDescriptor extends ViewDescriptor {
    public CCActionTableDescriptor(String name) {
        super(name);
    }

    public CCActionTableModelInterface getModel() {
        CCActionTableModelInterface m = (CCActionTableModelInterface) getModel(CCActionTableModelInterface.class);
        if (m instanceof CCActionTableModel && ((CCActionTableModel) m).getColumns() == null) {
            loadXML(m);
        }
        return m;
    }

    public void resetXML() {
        loadXML(getModel());
    }

    private void loadXML(CCActionTableModelInterface m) {
        String file = (String) getParameter("xmlFile");
        if (file == null) {
            return;
        }
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(file);
        RequestContext rc = RequestManager.getRequestContext();
        if (in == null && rc != null) {
            in = rc.getServletContext().getResourceAsStream(file.startsWith("/") ? file : "/" + file);
        }
        if (in == null) {
            throw new FrameworkException("Table XML not found: " + file, this, null);
        }
        m.setDocument(in);
    }

    public View getInstance(RequestContext rc, ContainerView parent, String name) {
        CCActionTable v = new CCActionTable(parent, name);
        v.setDefaultModel(getModel());
        return v;
    }
}
