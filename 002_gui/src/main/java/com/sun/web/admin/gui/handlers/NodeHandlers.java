/*
 * Handlers for a nodes page. populateNodesTable fills a CCActionTableModelInterface model from a
 * list of node maps, using getInstancesStatus to summarise each node's instances.
 * nodeInstancesAction runs an MBean operation for each selected row. startInstances starts a
 * configuration's instances and reports the outcome through request attributes and output values.
 * collectTokensAndPasswords publishes a "tokensAndPasswords" output, the same name startInstances
 * reads as input, and getOffLineNodes outputs the names of nodes that are offline. No state is
 * kept between calls.
 */
package com.sun.web.admin.gui.handlers;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.ContainerViewBase;
import com.iplanet.jato.view.View;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.view.DescriptorContainerView;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCActionTableDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.web.admin.exceptions.MultiNodeException;
import com.sun.web.admin.gui.util.MBeanUtil;
import com.sun.web.admin.gui.util.Util;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.ui.model.CCActionTableModelInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class NodeHandlers {

    private static final String KEY = "key";

    /**
     * Invokes the configured MBean operation once for each selected row, with two String
     * arguments: the row's value in the column named by the "key" input, and the "nodeName" input.
     * The model comes from the "model" input or, failing that, from the nearest
     * CCActionTableDescriptor ancestor.
     */
    public void nodeInstancesAction(RequestContext requestContext,
                                            HandlerContext handlerContext) {
        CCActionTableModelInterface model =
                (CCActionTableModelInterface) handlerContext.getInputValue(
                "model");
        // Get the containing ViewDescriptor and from it get the model.
        ViewDescriptor viewDescriptor = handlerContext.getViewDescriptor();
        if (model == null) {
            // When the model comes from the input, this loop is skipped, so viewDescriptor stays
            // the handler's own descriptor; that is the descriptor whose view is removed at the
            // end.
            while (viewDescriptor != null &&
                   !(viewDescriptor instanceof CCActionTableDescriptor)) {
                viewDescriptor = viewDescriptor.getParent();
            }
            model = ((CCActionTableDescriptor)viewDescriptor).getModel();
        }

        if (model == null) {
            throw new FrameworkException("nodeInstancesAction: could not " +
                "retrieve table model", handlerContext.getViewDescriptor(),
                handlerContext.getView());
        }
        String objectName = Util.getObjectName(handlerContext);
        String methodName = Util.getMethodName(handlerContext);
        String key = (String) Util.getRequiredValue("key", handlerContext);
        String nodeName = (String) Util.getRequiredValue("nodeName",
                handlerContext);

        // Collects each failed row's message followed by "<br>", so one failure does not stop the
        // remaining rows.
        StringBuffer errorStr = new StringBuffer();

        ArrayList argTypes = new ArrayList();
        argTypes.add("java.lang.String");
        argTypes.add("java.lang.String");

        String selType = (String) handlerContext.getInputValue("selectionType");
        model.setRowSelectionType(selType);

        try {
            model.setSelectionType(selType);
            model.beforeFirst();

            while (model.next()) {
                // is this row selected
                if (model.isRowSelected()) {
                    // this is selected; so call the MBean...
                    // prepare the array
                    ArrayList paramValues = new ArrayList();
                    paramValues.add((String)model.getValue(key));
                    paramValues.add(nodeName);
                    Object params[] = MBeanUtil.getParamsAndTypes(paramValues, argTypes);

                    try {
                        MBeanUtil.invoke(objectName, methodName, (Object[])params[0], (String[])params[1]);
                    } catch (Exception ex) {
                        // For example, two failing rows with messages A and B leave "A<br>B<br>".
                        // Each row is deselected whether or not its call succeeded.
                        errorStr.append(ex.getMessage()).append("<br>");
                    }
                    // deselect this row, so that we won't accidently
                    // invoke this operation on this row again...
                    model.setRowSelected(false);
                }
            }
        } catch (Exception e) {

            // get the containing view
            View view = handlerContext.getView();
            // Any other exception, such as one from walking the model, is rethrown as a
            // FrameworkException. It is tied to the nearest DescriptorContainerView, or to null
            // when no ancestor is one.
            while (!(view instanceof DescriptorContainerView) && view != null) {
                view = view.getParent();
            }

            ViewDescriptor vDesc = view != null ?
                    ((DescriptorContainerView)view).getViewDescriptor() : null;

            throw new FrameworkException(e, vDesc, view);
        }
        // Request attributes that raise an error alert; ALERT_SUMMARY holds a message key, and the
        // cause is the joined failure messages.
        if (errorStr.toString().length() > 0) {
            requestContext.getRequest().setAttribute("ALERT_TYPE", "error");
            requestContext.getRequest().setAttribute("ALERT_SUMMARY",
                "alert.Summary");
            requestContext.getRequest().setAttribute("EXCEPTION_CAUSE_MESSAGE",
                errorStr.toString());
            requestContext.getRequest().setAttribute("HAS_MBEAN_MESSAGE",
                "true");
            requestContext.getRequest().setAttribute("HAS_ERROR_MESSAGE",
                "true");
        }

        // The table's view is removed from its parent and the model cleared, so no rows or
        // selections are left in this model after the action.
        ContainerViewBase parentView = (ContainerViewBase)
                (viewDescriptor.getView(
                    requestContext)).getParent();
        parentView.removeChild(viewDescriptor.getName());
        DefaultModel mdl = (DefaultModel)model;
        mdl.clear();
    }

    /**
     * Rebuilds the table model with one row per map in the required "list" input. Every map entry
     * is copied under its own key, and display fields are derived for "instances" and
     * "node-online".
     */
    public void populateNodesTable(RequestContext requestContext,
            HandlerContext handlerContext) {

        ViewDescriptor viewDescriptor = handlerContext.getViewDescriptor();

        // Fetch the ViewDescriptor for the ActionTable
        while (viewDescriptor != null &&
                !(viewDescriptor instanceof CCActionTableDescriptor)) {
            viewDescriptor = viewDescriptor.getParent();
        }
        // Reached when no ancestor descriptor is a table descriptor; the handler cannot proceed
        // without one.
        if (viewDescriptor == null) {
            throw new FrameworkException(
                    "This handler is intended for CCActionTableDescriptors only!",
                    viewDescriptor, handlerContext.getView());
        }

        CCActionTableDescriptor desc = (CCActionTableDescriptor)viewDescriptor;

        CCActionTableModelInterface model =
                (CCActionTableModelInterface) handlerContext.getInputValue(
                "model");
        if (model == null) {
            model = desc.getModel();
        }

        ArrayList nodeList = (ArrayList)Util.getRequiredValue("list",
                handlerContext);
        String selType = (String) handlerContext.getInputValue("selectionType");
        // Without a "selectionType" input the table allows multiple selection.
        if (selType == null) {
            selType = "multiple";
        }
        try {
            // rest of this method just looks through the list and populates
            // the attributes. Note that the keys of the attributes are
            // sent to the model as is. That is, the key in the HashMap is
            // same as the name-value of the data field in the model.

            DefaultModel mdl = (DefaultModel)model;
            // The model is cleared first, so repeated calls do not stack rows onto earlier ones.
            mdl.clear();
            model.setSelectionType(selType);
            Iterator it = (Iterator)nodeList.iterator();
            while (it.hasNext()) {
                HashMap row = (HashMap)it.next();
                Iterator attrit = (Iterator)row.keySet().iterator();
                model.appendRow();
                while (attrit.hasNext()) {
                    String key = (String)attrit.next();
                    Object value = row.get(key);
                    // The instances list is replaced by its size, e.g. three instance maps display
                    // as "3", and its status summary is stored in "instance-status".
                    if ("instances".equals(key) &&
                            value != null) {
                        ArrayList value1 = (ArrayList)value;
                        value = "" + value1.size();
                        // if there are some stopped instances
                        // then show the stopped instance fail image.
                        String instStatus = getInstancesStatus(value1);
                        // In the summary the stopped message follows a count and a space, so its
                        // index is at least 2 when present; that is the case that sets the stopped
                        // image.
                        if (instStatus.indexOf(Util.getMessage("common.instances.stoppedMsg")) > 0) {
                            model.setValue("instanceStatusImage", Util.getMessage("common.stopped.gif"));
                        }
                        model.setValue("instance-status", instStatus);
                    } else if ("node-online".equals(key) ) {
                        // The value is cast to Boolean. An online admin server row gets its
                        // selection hidden and the admin tab label appended, e.g. "n1" becomes "n1
                        // (label)"; nodeNameModified is set only for online nodes.
                        if (((Boolean)value).booleanValue()){
                            model.setValue("nodeStatusText", Util.getMessage("nodes.table.available.statusText"));
                            String nodeNameStatic = (String)row.get("node-name");
                            if (((Boolean)row.get("is-admin-server")).booleanValue()){
                               
                               
                                model.setSelectionVisible(false);
                                model.setValue("nodeNameModified", nodeNameStatic + "  (" + Util.getMessage("global.adminserver.tab.label") + ")");
                            }else{
                                model.setValue("nodeNameModified", nodeNameStatic); 
                            }
                            
                        }else{
                            model.setValue("nodeStatusText", Util.getMessage("nodes.table.not-available.statusText"));
                        }
                    }
                    
                    // Set again for every entry of the row, along with the raw key and value copy
                    // that follows it.
                    model.setValue("nodeNameStatic", row.get("node-name"));
                    
                    model.setValue(key, value);
                }
                // Each newly appended row starts unselected.
                model.setRowSelected(false);
            }
        } catch (Exception e) {
            throw new FrameworkException("populateNodesTable: " +
                    e.getMessage(), e, handlerContext.getViewDescriptor(),
                    handlerContext.getView());
        }
    } // populateNodesTable

    /**
     * Summarises instance statuses, e.g. stopped, started, started and null give "1 <stopped>, 2
     * <running>, 1 <unknown>" using the localized messages. Parts appear in the order stopped,
     * running, unknown, are comma-separated only between parts that are present, and statuses
     * outside the four cases are ignored. A null or empty list yields "--".
     */
    public static String getInstancesStatus(ArrayList value) {
        String newValue = "--";
        if ((value != null) && (value.size() != 0)) {
            int runningCount = 0;
            int stoppedCount = 0;
            int othersCount = 0;
            Iterator it = value.iterator();
            while (it.hasNext()) {
                HashMap instance = (HashMap)it.next();
                String status = (String)instance.get("instance-status");
                if (status == null) {
                    othersCount++;
                } else if (status.equals("started")) {
                    runningCount++;
                } else if (status.equals("stopped")) {
                    stoppedCount++;
                } else if (status.equals("unknown")) {
                    othersCount++;
                }
            }
            StringBuffer buf = new StringBuffer();
            if (stoppedCount > 0) {
                buf.append(stoppedCount).append(" ").append(Util.getMessage(
                        "common.instances.stoppedMsg"));
                buf.append((((runningCount > 0) || (othersCount > 0)) ? ", " : ""));
            }
            if (runningCount > 0) {
                buf.append(runningCount).append(" ").append(Util.getMessage(
                        "common.instances.runningMsg"));
                buf.append((othersCount > 0) ? ", " : "");
            }
            if (othersCount > 0) {
                buf.append(othersCount).append(" ").append(Util.getMessage(
                        "common.instances.unknownMsg"));
            }
            newValue = buf.toString();
        }
        return newValue;
    } // getInstancesStatus

    /**
     * Invokes the configured MBean operation with the required config name, the "nodesList" input,
     * the tokens-and-passwords map and the host name; an empty host name and an empty map are both
     * sent as null.
     */
    public void startInstances(RequestContext requestContext,
            HandlerContext handlerContext) {

        String objectName = Util.getObjectName(handlerContext);
        String methodName = Util.getMethodName(handlerContext);
        // required value at run time
        String configName = (String) Util.getRequiredValue("configName",
                handlerContext);
        String hostName = (String)handlerContext.getInputValue("hostName");
        if (hostName != null && hostName.length() == 0) {
            hostName = null;
        }

        ArrayList nodesList = (ArrayList)handlerContext.getInputValue(
                "nodesList");
        ArrayList argTypes = new ArrayList();
        argTypes.add("java.lang.String");
        argTypes.add("java.lang.String");

        // Map of tokens and passwords
        HashMap tokensAndPasswords =
                (HashMap)handlerContext.getInputValue("tokensAndPasswords");
        if (tokensAndPasswords != null && tokensAndPasswords.size() == 0) {
            tokensAndPasswords = null;
        }
        try {
            MBeanUtil.invoke(objectName, methodName, new Object[] {configName,
                                                                   nodesList,
                                                                   tokensAndPasswords,
                                                                   hostName},
                             new String[] {"java.lang.String",
                                           "java.util.ArrayList",
                                           "java.util.HashMap",
                                           "java.lang.String"});
            // On success the formatted exception is cleared, "hasNodeException" is set to false,
            // and a localized start-success info message is set.
            requestContext.getRequest().
                                setAttribute("formattedException", "");
                        handlerContext.setOutputValue("hasNodeException", false);

                        Util.setInfo(requestContext,
                            "instances.table.start-success.message",
                            null);
        } catch (MultiNodeException me) {
                        // A MultiNodeException is formatted from a map keyed by the config name
                        // into the "formattedException" request attribute, and "hasNodeException"
                        // becomes true; no error alert is set in this case.
                        HashMap instanceExceptionMap = new HashMap();
                instanceExceptionMap.put(configName, me);
                    String formattedException = Util.formatExceptions(
                            instanceExceptionMap);
                    requestContext.getRequest().setAttribute(
                            "formattedException", formattedException);
                    handlerContext.setOutputValue("hasNodeException", true);
        } catch (Exception ex) {
                // Any other exception becomes an error alert carrying its message.
                Util.setError(requestContext, "alert.Error",
                        ex.getMessage(), ex);
        }
    } // startInstances
    
    /**
     * Reads every row of the "model" input, not only selected ones, mapping the "name" column to
     * the "pin" column. When two rows have the same name, the later row's pin is kept.
     */
    public void collectTokensAndPasswords(RequestContext requestContext,
            HandlerContext handlerContext) throws ModelControlException {

        // Now retrieve the table model
        CCActionTableModelInterface model = (CCActionTableModelInterface)
        handlerContext.getInputValue("model");
        handlerContext.getViewDescriptor();
        if (model == null) {
            throw new FrameworkException("collectTokensAndPasswords: could " +
                    "not retrieve table model", handlerContext.getViewDescriptor(),
                    handlerContext.getView());
        }

        // then collect all the tokens and their passwords in a map
        String selType = (String)handlerContext.getInputValue("selectionType");
        model.setRowSelectionType(selType);
        HashMap tokenPasswordMap = new HashMap();
        model.setSelectionType(selType);
        model.beforeFirst();
        while (model.next()) {
            String tokenName = (String)model.getValue("name");
            String password = (String)model.getValue("pin");
            // add this into the Map
            tokenPasswordMap.put(tokenName, password);
        }
        handlerContext.setOutputValue("tokensAndPasswords", tokenPasswordMap);
    } // collectTokensAndPasswords

    /**
     * Outputs under "value" the names of nodes that are offline, or null when there are none.
     * Nodes come from the "list" input or, when that is absent, from the NODE_OBJ "list" MBean
     * operation; a failing call counts as no nodes.
     */
    public void getOffLineNodes (RequestContext requestContext, HandlerContext handlerContext){
        ArrayList offLineNodeList = new ArrayList();
        ArrayList nodes = (ArrayList) handlerContext.getInputValue("list");
        if (nodes == null){
            try{
                nodes = (ArrayList)MBeanUtil.invoke(
                                     ObjectNameUtil.NODE_OBJ,
                                     "list", null, null);
            }catch(Exception ex){
                nodes = null;
            }
        }

   

        if ((nodes == null) || (nodes.size() == 0)){
            handlerContext.setOutputValue(
                     "value", null);
            return; 
        }

        Iterator it = nodes.iterator();
        while (it.hasNext()){
            HashMap  nodeMap = (HashMap)it.next();
            Object isOnline = nodeMap.get("node-online");
            // Comparing through toString treats both Boolean.FALSE and the string "false" as
            // offline; a node with no "node-online" entry is not listed.
            if ((isOnline != null) && (isOnline.toString().equals("false"))){
                offLineNodeList.add(nodeMap.get("node-name"));
            }
        }

        // An empty result becomes null, so consumers of "value" see the same value as when no
        // nodes were found.
        if (offLineNodeList.size() == 0){
           offLineNodeList = null;
        }

        handlerContext.setOutputValue(
                     "value", offLineNodeList);
    }
}
