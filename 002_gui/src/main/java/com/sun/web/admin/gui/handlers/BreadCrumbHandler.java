package com.sun.web.admin.gui.handlers;

import com.iplanet.jato.NavigationException;
import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestManager;
import com.iplanet.jato.command.CommandEvent;
import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.view.ContainerViewBase;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBean;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.util.Util;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import com.sun.enterprise.tools.guiframework.view.descriptors.DisplayFieldDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.web.ui.model.CCBreadCrumbsModelInterface;

/**
 * Handles crumb click events for this breadcrumb pattern implementation
 */
public class BreadCrumbHandler {

    public BreadCrumbHandler() {
    }


    /** Handle crumb click event.
     *	@param context	RequestContext object.
     *  @param handlerCtx	HandlerContext object.
     */
    // 1. what file do we go to next?
    // 2. what is the name of the HashMap to place in the session?
    // 3. what is the name of this crumb?
    public void crumbCliked(RequestContext context,
        HandlerContext handlerCtx) {

        // The event must be a CommandEvent that carries a "CommandField" parameter.
        View view = handlerCtx.getView();
        // this is the CommandField that fired this event.
        DisplayFieldDescriptor df = (DisplayFieldDescriptor)
        ((CommandEvent) handlerCtx.getEvent()).getParameters().get(
            "CommandField");

        // Removes the crumb's enclosing container from the page's ViewBean so it is built again.
        ViewBean parent = Util.getParentViewBean(view);
        ViewDescriptor d = handlerCtx.getViewDescriptor();
        ((ContainerViewBase)parent).removeChild(d.getParent().getName());

        // get the next page from the descriptor for this crumb
        String fileName = (String) df.getParameter("nextPage");

        // get the name from the descriptor for this crumb
        String sessionKeyName = (String) df.getParameter("instanceName");

        // get crumb name
        String crumbName = (String) df.getParameter("breadCrumb");

        // The model is looked up under the name given by the crumb's instanceName parameter. It is
        // then cleared, dropping the crumbs below the clicked one.
        CCBreadCrumbsModelInterface model = (CCBreadCrumbsModelInterface)
        RequestManager.getRequestContext().getModelManager().getModel(
                CCBreadCrumbsModelInterface.class, sessionKeyName, false, false);

        // clear the model of elements below the clicked breadCrumb
        model.setCurrentPageLabel(null);
	((DefaultModel)model).clear();

        // If the forward succeeds, the method returns. If the ViewBean class is missing or
        // navigation fails, it falls through to the enclosing ViewBean below.
        if (fileName != null) {
            // forward to the page named for this crumb
            try {
                context.getViewBeanManager().
                        getViewBean(fileName).forwardTo(context);
                return;
            }
            catch (ClassNotFoundException ignore) {
                // Intentionally ignored
            }
            catch (NavigationException ignore) {
                // Intentionally ignored
            }
        }
        // if we got here: we are coming from a nested table breadCrumb

        //first take care of the navigation to return to your parent ViewBean
        //get the parent of the passed in view because the view has
        //an associated ViewBean
        while ((view != null) && !(view instanceof ViewBean)) {
            view = view.getParent();
        }

        // With no enclosing ViewBean there is nowhere to go back to.
        if (view == null) {
            throw new FrameworkException("Unable to locate parent ViewBean!",
                    df, null);
        }

        ((ViewBean) view).forwardTo(context);

    }

}
