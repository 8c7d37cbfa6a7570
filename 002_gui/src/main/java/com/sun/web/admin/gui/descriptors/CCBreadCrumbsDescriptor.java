package com.sun.web.admin.gui.descriptors;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestManager;
import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.view.BasicCommandField;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.ContainerViewBase;
import com.iplanet.jato.view.View;
import com.sun.enterprise.tools.guiframework.event.descriptors.EventDescriptor;
import com.sun.enterprise.tools.guiframework.event.descriptors.HandlerDescriptor;
import com.sun.enterprise.tools.guiframework.event.descriptors.UseHandlerDescriptor;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.view.descriptors.BasicCommandFieldDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.FakeContainerDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.web.ui.model.CCBreadCrumbsModel;
import com.sun.web.ui.model.CCBreadCrumbsModelInterface;
import com.sun.web.ui.view.breadcrumb.CCBreadCrumbs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/** A <code>CCBreadCrumbsDescriptor</code> class represents the metadata
 *  associated with an CCBreadCrumb component.<p>
 */
public class CCBreadCrumbsDescriptor extends ViewDescriptor
	implements FakeContainerDescriptor
{
    
    /* --------------------------- Data  -------------------------- */

    /** Parameter names **/
    public static final String BREADCRUMB = "BreadCrumb";
    public static final String CHILD_BREADCRUMB_LINK =
	"BreadCrumbLink";
    public static final String CURRENT_PAGE_LABEL =
	"currentPageLabel";

    public static final String BREADCRUMB_PATH =
	"breadCrumbPath";

    public static final String PAGE_TYPE =
	"breadCrumbPageType";
    
    /** instance of the model **/
    private CCBreadCrumbsModel _model = null;

    private LinkedList thisList;

    /**
     *	Constructs a default <code>CCBreadCrumbsDescriptor</code>
     */
    public CCBreadCrumbsDescriptor() {
        this(BREADCRUMB);
    }

    /**
     *	Constructor
     *
     *	@param	name	The name of this view
     */
    public CCBreadCrumbsDescriptor(String name) {
        super(name);
    }

    /**
     * Instantiates a view based on this descriptor.
     *
     * @param context Current request context
     * @param parent View to act as parent
     * @param name View name
     *
     * @return A View based on the descriptor
     */
    public View getInstance(RequestContext context,
                            ContainerView parent,
                            String name) {
                                
        return new CCBreadCrumbs(
                parent,
                getModel(),
                name
                );
    }


    /**
     * Registers one BreadCrumbLink command field child per breadcrumb
     * row in the model.
     */
    public void registerChildren(ContainerViewBase parent) {
        super.registerChildren(parent);
        
        RequestContext rc = parent.getParentViewBean().getRequestContext();

        // Register how many instances of the breadcrumb each page view contains
        int num = getNumberOfBreadCrumbs(rc);
        
        // Children are named BreadCrumbLink0 to BreadCrumbLink(num-1). These match the
        // "commandField" values written per row in getModel and the suffix that getChildDescriptor
        // parses.
        for (int i = 0; i < num; i++) {
            parent.registerChild(CHILD_BREADCRUMB_LINK + i,
                    BasicCommandField.class);
        }
    }

    
    /**
     * Return how many breadcrumbs are defined, i.e. the number of rows
     * in the CCBreadCrumbsModelInterface for this breadcrumb.
     */
    public int getNumberOfBreadCrumbs(RequestContext rc) {
        
        CCBreadCrumbsModelInterface bcModel = getModel(rc);
        
        if (bcModel == null) {
            return 0;
        }
        // The model instance is assumed to be a DefaultModel. Its row count decides how many link
        // children are registered.
        return ((DefaultModel)( bcModel)).getNumRows();
    }

    /**
     *	Retrieve the model instance associated with this descriptor.
     *
     *	@return CCBreadCrumbsModelInterface object associated
     */
    public CCBreadCrumbsModelInterface getModel() {
        // Uses the request context bound to the current request, so this works only while a
        // request is being handled.
        return getModel(RequestManager.getRequestContext());
    }

    /**
     *	Return the name of the model instance if none is provided.
     *
     *	@return Name of the default model instance
     */
    public String getDefaultModelInstanceName() {
        return "breadCrumbsModel";
    }

    /**
     * Retrieve the model instance associated with this descriptor
     *
     * @param rc RequestContext
     * @return CCBreadCrumbsModelInterface The model associated
     */
    protected CCBreadCrumbsModelInterface getModel(RequestContext rc) {
        
        String instanceName = getDefaultModelInstanceName();
        
        CCBreadCrumbsModelInterface bcModel =
		(CCBreadCrumbsModelInterface) rc.getModelManager()
		.getModel(CCBreadCrumbsModelInterface.class,
                instanceName, 
                false,
                false
                );
        
        String currentPage = (String)getParameter(CURRENT_PAGE_LABEL);
        String breadCrumbPageType = (String)getParameter(PAGE_TYPE);
        
        
        // Don't set the breadCrumbPageType if the page it's part of
        // is already defined.
        
        String mTest = (String)bcModel.getValue(PAGE_TYPE);
        if (mTest==null) {
            // The page type is written only when the model has none. A later page with a different
            // type therefore fails the match below, and the rows are rebuilt on each call.
            bcModel.setValue(PAGE_TYPE, breadCrumbPageType);
        }

        // If the page is already the current one, no need to reset the model
        if (bcModel.getCurrentPageLabel() != null) {
            // When both the current page label and the page type match, the existing rows are
            // returned untouched. Any difference clears and rebuilds them from this descriptor's
            // path.
            if ((bcModel.getCurrentPageLabel()).equals(currentPage)
            && (((String)bcModel.getValue(PAGE_TYPE)).equals(breadCrumbPageType))) {
                return bcModel;
            }
        }
        
        // Set that page as the current one
        bcModel.setCurrentPageLabel(currentPage);
        
        // Empty the rest of the model

        DefaultModel b = (DefaultModel) bcModel;
        // Clearing first stops rows from an earlier page from piling up after the new path.
        b.clear();
        
        // The breadCrumbPath parameter must be an ArrayList of "label,url" strings. An empty list
        // leaves the model with no rows and no links.
        ArrayList bcArray = (ArrayList)getParameter(BREADCRUMB_PATH);
        for (int i = 0; i < bcArray.size(); i++) {
            
            /** We now have to build on the fly the core model from
            the information store in an array list. */
            
            String breadCrumb = (String)bcArray.get(i);

            // Retrieve the label
            String breadCrumbName = breadCrumb.substring(0,breadCrumb.indexOf(","));

            // Retrieve the URL
            String breadCrumbURL  = breadCrumb.substring((breadCrumb.indexOf(",")+1));

            b.appendRow();
            // This ties row i to the child view named BreadCrumbLink + i.
            b.setValue("commandField",CHILD_BREADCRUMB_LINK + i);
            b.setValue("label",breadCrumbName.trim());
            b.setValue("status",breadCrumbName.trim());
            b.setValue("value", breadCrumbURL.trim());
        }

        return bcModel;
    }

    /*---------------------------------------------------------------------*
    * Child Descriptors
    *---------------------------------------------------------------------*/

    /**
     * Return a list of ViewDescriptors for all the children of this view.
     * 
     * @return descriptors All child descriptors.
     */
    public List getChildDescriptors()
    {
        
        // Copied, so adding the link descriptors leaves the superclass list unchanged.
        List descriptors = new ArrayList(super.getChildDescriptors());
        DefaultModel b = (DefaultModel) getModel();
        
        // Iterate through all the commandFields of this model
        try {
            b.beforeFirst();
            int i = 0;
            for (; b.next(); i++) {
                
                String breadCrumbName = (String)b.getValue("label");
                String breadCrumbURL = (String)b.getValue("value");
                
                // A row with a null or empty URL gets no child, and the counter advances for
                // every row.
                if ((breadCrumbURL == null)
                || (breadCrumbURL.equals(""))) {
                    continue;
                }
                
                // names are calculated as the BreadCrumbsLink + myRowPosition
                
                ViewDescriptor child = createChildBreadCrumbDescriptor(
                breadCrumbName, CHILD_BREADCRUMB_LINK + i, breadCrumbURL);
                
                descriptors.add(child);
                
            }
            
        }
        catch (Exception ex) {
            // Any failure while walking the model is rethrown as a FrameworkException.
            throw new FrameworkException("getChildDescriptors",ex);
        }
        
        return descriptors;
    }

    /**
     * Return a ViewDescriptor for a named child of this view.
     * 
     * @param name Name of child desired.
     * @return descriptor If the named child exists, return its descriptor,
     *          otherwise return null.
     */
    public ViewDescriptor getChildDescriptor(String name) {
        

        // Check to see if the child is an Breadcrumb
        if (name.startsWith(CHILD_BREADCRUMB_LINK)) {
            int index = 0;
            try {
                // The suffix after "BreadCrumbLink" is the row index, so "BreadCrumbLink2" gives
                // 2. A non-numeric suffix raises an exception.
                index = Integer.parseInt(
                name.substring(CHILD_BREADCRUMB_LINK.length()));
            }
            catch (NumberFormatException ex) {
                throw new FrameworkException(
                "Could not determine link number of: " + name,
                ex, this, null);
            }
            
            // Retrieve the information for a particular link from the model
            // and add dynamically. NextPage is the same as the URL
            try {
                DefaultModel b = (DefaultModel) getModel();
                b.beforeFirst();
                                
                // The bounds check comes before the walk, so the loop below only searches for a
                // row that exists.
                if (index < b.getNumRows()) {
                    while (b.getRowIndex() != index) {
                        b.next();
                    }
                    
                    String breadCrumbURL = (String)b.getValue("value");
                    String breadCrumbName = (String)b.getValue("label");
                    
                    // When the row's URL is empty, nothing is returned here and the lookup falls
                    // through to the statically added children.
                    if ((breadCrumbURL != null)
                    && (!breadCrumbURL.equals(""))) {
                        return createChildBreadCrumbDescriptor(
                        breadCrumbName, CHILD_BREADCRUMB_LINK + index,
                        breadCrumbURL);
                    }
                } else {
                    
                    // This is thrown inside the try, so the catch below wraps it again under
                    // "getChildDescriptor".
                    throw new FrameworkException(
                    "BreadCrumbsModel: index out of bounds "+index);
                }
            }
            catch (Exception ex) {
                throw new FrameworkException("getChildDescriptor",ex);
            }
        }

        ViewDescriptor child = null;
        
        // Run through the list of children added with the
        // addChildDescriptor() method
        List childDesc = super.getChildDescriptors();
        
        for (Iterator iter = childDesc.iterator();
        iter.hasNext(); ) {
            
            ViewDescriptor vd = (ViewDescriptor)iter.next();
            if (vd.getName().equals(name)) {
                return vd;
            }
        }
        
        return null;
    }


    /**
     * Utility method to create a ViewDescriptor for a Bread Crumb child.
     * 
     * @param breadCrumbName Label of the bread crumb.
     * @param columnName Name of the child view.
     * @param breadCrumbURL Next page of the bread crumb.
     * @return descriptor Descriptor of new bread crumb child.
     */
    protected ViewDescriptor createChildBreadCrumbDescriptor(
    String breadCrumbName, String columnName, String breadCrumbURL)
    {

        BasicCommandFieldDescriptor bc = new BasicCommandFieldDescriptor(columnName);
        
        // For the generarl framework to work, we need a nextPage parameter
        //
        bc.addParameter("nextPage",breadCrumbURL);
        bc.addParameter("instanceName",getDefaultModelInstanceName());
        // Rebuilds the same "label,url" form as the path entries, with the label already trimmed.
        bc.addParameter("breadCrumb",breadCrumbName+","+breadCrumbURL);
        
        // set event descriptor && bind handler implementation
        EventDescriptor ed = new EventDescriptor(bc, "command");
        
        // handlerClass
        String handlerClassName =
                (String)getParameter("breadCrumbHandlerClass");
        // The handler class and method are checked per child. A descriptor missing them fails only
        // once the model has a row with a URL.
        if (handlerClassName == null) {
            throw new FrameworkException(
                    "createChildBreadCrumbsDescriptor: handlerClass cannot be null");
        }
        // handler method
        String handlerMethodName = (String)getParameter("breadCrumbHandlerMethod");
        if (handlerMethodName == null) {
            throw new FrameworkException(
                    "createChildBreadCrumbsDescriptor: handlerMethod cannot be null");
        }
        // handler descriptor
        HandlerDescriptor hd = new HandlerDescriptor("BreadCrumbsHandlerDesc");
        hd.setHandlerMethod(handlerClassName, handlerMethodName);
        
        // use handler for the event descriptor
        ed.addEventHandler(new UseHandlerDescriptor(bc, hd));
                    
        // use event for the view descriptor
        bc.setEventDescriptor(ed);

        // set parent descriptor
        bc.setParent(this);
        
        return bc;
    }


}
