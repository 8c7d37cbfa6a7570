package com.sun.web.admin.gui.descriptors;

import com.iplanet.jato.RequestContext;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCTabsDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.web.ui.model.CCNavNode;
import com.sun.web.ui.model.CCNavNodeInterface;
import com.sun.web.ui.model.CCTabsModelInterface;

import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;

/**
 * Descriptor for a CCTabs based component.<p>
 */
public class CCWSTabsDescriptor extends CCTabsDescriptor
{

    /* --------------------------- Constructors --------------------------- */

    /**
     * Constructor.
     * 
     * @param name
     *            View name.
     */
    public CCWSTabsDescriptor(String name)
    {
        super(name);
    }


    /**
     * Utility method to build up the navigation model recursively.
     * 
     * @param rc Current request context.
     * @param model Model to add nodes to.
     * @param childDescriptors List of child descriptors.
     * @param parent Current parent node to add children to.
     * @param index Index of the next node.
     * @return The index following the last added node.
     */
    protected int buildTabs(
        RequestContext rc,
        CCTabsModelInterface model,
        List childDescriptors,
        CCNavNodeInterface parent,
        int index)
    {
        // Return if no children
        if (childDescriptors == null || childDescriptors.size() == 0) {
            return index;
        }

        // Name of the view containing this CCTabs.
        String thisView = this.getParent().getName();

        for (int i = 0; i < childDescriptors.size(); i++) {
            ViewDescriptor vd = (ViewDescriptor)childDescriptors.get(i);

            // Do not treat the Href as a tab
            if (vd.getName().equals("TabHref")) {
                // The TabHref child is not a tab and uses up no index.
                continue;
            }

            String label = (String)vd.getParameter("label");
            String tooltip = (String)vd.getParameter("tooltip");
            String status = (String)vd.getParameter("status");
            String next = (String)vd.getParameter("nextPage");
            String target = (String)vd.getParameter("target");

            boolean _showTab = true;
            
            try {
                // Any value other than "true" (in any case) hides the tab. Hidden tabs and all
                // their children use up no index and skip the checks below.
                if (vd.getParameter("showTab") != null)
                _showTab = (new Boolean(vd.getParameter("showTab")
                        .toString())).booleanValue();
            } 
            catch (Exception e) {
                _showTab = true;
            }
            
            if (_showTab)
            {
                // Make sure that this tab contains the required params
                if (label == null || next == null) {
                    // Required parameters are checked only for tabs that are shown.
                    throw new RuntimeException(
                            "Missing required parameters (label, nextPage) in tab declaration: "
                                    + vd.getName() + ", in view: "
                                    + thisView, null);
                }
                
                // Otherwise add node to model.
                CCNavNode node =
                    new CCNavNode(index, parent, label, tooltip, status);
                
                if ((target != null) && (!target.trim().equals(""))) {
                    node.setTarget(target);
                }
                
                // Only top-level nodes are added to the model here. Nested nodes get their parent
                // node through the constructor.
                if (parent == null) {
                    model.addNode(node);
                }
                if (next != null && !next.equals("")) {
                    /*
                     * Record the next page of this tab index in the request,
                     * and mark this tab as the parent if it points to this view.
                     */
                    ServletRequest req = rc.getRequest();
                    
                    ((Map) req.getAttribute("__CCTabsDesc_VBs"))
                    .put(("" + index), next);
                    
                    if (next.equals(thisView)) {
                        // A tab whose next page is the view holding these tabs is recorded as the
                        // parent. If several match, the last one wins.
                        req.setAttribute("__CCTabsDesc_parentID", new Integer(index));
                    }

                }
                index++;
                

                // Numbering is depth-first. A tab at 0 with two children gives 0, 1 and 2, and its
                // next sibling gets 3.
                index = buildTabs(rc, model, vd.getChildDescriptors(), node, index);
            }
        }

        return index;
    }
}
