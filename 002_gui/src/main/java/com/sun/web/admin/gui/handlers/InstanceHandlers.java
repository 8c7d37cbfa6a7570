/*
 * Handlers for server instance tables and page titles in the admin console. populateInstancesTable
 * refills an action table model from a list of instance maps and uses setInstanceStatus to map
 * each status to a message key, an icon and a node-online flag. instanceAction walks every row of
 * such a model and invokes an MBean operation for selected rows, and for unselected rows when the
 * operation is deleteInstance. It gathers successes and failures, posts one alert with details,
 * and after any success removes the table child and clears its model. getRunningInstanceNodes and
 * getSMFServiceLabel publish their results under the VALUE output name.
 */
package com.sun.web.admin.gui.handlers;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.view.ContainerViewBase;
import com.iplanet.jato.view.View;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.view.DescriptorContainerView;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCActionTableDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCPageTitleDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.web.admin.exceptions.MultiNodeException;
import com.sun.web.admin.gui.util.MBeanUtil;
import com.sun.web.admin.gui.util.Util;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.ui.model.CCActionTableModelInterface;
import com.sun.web.ui.model.CCPageTitleModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class InstanceHandlers {

    /**
     * Output name under which getRunningInstanceNodes and getSMFServiceLabel publish their
     * results.
     */
    private static final String VALUE = "value";

    public InstanceHandlers() {
    }

    /**
     * Climbs from the current descriptor to the nearest page title descriptor, then sets its
     * model's title to the key input, a space and a message chosen by the type input.
     */
    public void setInstancePageTitleText(RequestContext requestContext,
            HandlerContext handlerContext) {
        
        ViewDescriptor descriptor = handlerContext.getViewDescriptor();
        while (descriptor != null &&
                (!(descriptor instanceof CCPageTitleDescriptor))) {
            descriptor = descriptor.getParent();
        }
        if (descriptor == null) {
            throw new FrameworkException(
                "Expected CCPageTitleDescriptor, but got null");
        }
        CCPageTitleModel model = 
            ((CCPageTitleDescriptor)descriptor).getModel();
        String key = (String)handlerContext.getInputValue("key");
        String instanceType = (String)handlerContext.getInputValue("type");
        if (instanceType == null) {
            throw new FrameworkException("Instance type needs to be " +
                "specified");
        }
        String pageTitleMsg = "";
        // Only "general" and "monitoring" map to messages; any other type leaves the message
        // empty, so key "server1" with type "other" yields "server1 ".
        if (instanceType.equals("general")) {
            pageTitleMsg = Util.getMessage("instance.general.pageTitle");
        } else if (instanceType.equals("monitoring")) {
            pageTitleMsg = Util.getMessage("instance.monitoring.pageTitle");
        }
        model.setPageTitleText(
            key + " " + pageTitleMsg); 
    }

    /**
     * Each element of the required list input is a HashMap with node-name, instance-status,
     * instance-name and has-service entries; the required configName is written into every row.
     */
    public void populateInstancesTable(
            RequestContext requestContext, HandlerContext handlerContext) {

        ViewDescriptor tableDescriptor = handlerContext.getViewDescriptor();
        while (tableDescriptor != null &&
                (!(tableDescriptor instanceof CCActionTableDescriptor))) {
            tableDescriptor = tableDescriptor.getParent();
        }

        if (tableDescriptor == null) {
            throw new FrameworkException(
                "This handler is intended for CCActionTableDescriptors only!",
                handlerContext.getViewDescriptor(), handlerContext.getView());
        }
        CCActionTableDescriptor actionTable = 
                (CCActionTableDescriptor) tableDescriptor; 
        // An explicit model input takes precedence over the table descriptor's own model.
        CCActionTableModelInterface tableModel = (CCActionTableModelInterface)
                handlerContext.getInputValue("model");
        if (tableModel == null) {
            tableModel = (CCActionTableModelInterface) actionTable.getModel();
        }
        ArrayList list = 
            (ArrayList)Util.getRequiredValue("list", handlerContext);
        String configName = 
            (String)Util.getRequiredValue("configName", handlerContext);
        try {
            ((DefaultModel) tableModel).clear();
            tableModel.setSelectionType("multiple");
            for (Iterator iter = list.iterator(); iter.hasNext();) {
                HashMap instanceMap = (HashMap)iter.next();
                String nodeName = (String)instanceMap.get("node-name");
                String instanceStatus = 
                    (String)instanceMap.get("instance-status"); 
                tableModel.appendRow();  
                // instanceNodeStatic is set only on rows whose status is unknown;
                // setInstanceStatus also turns node-online off for those rows.
                if (instanceStatus != null && 
                        instanceStatus.equals("unknown")) {
                    tableModel.setValue("instanceNodeStatic", nodeName);
                }
                tableModel.setValue("node-name", nodeName);
                tableModel.setValue("config-name", configName);
                tableModel.setValue("instance-name", (String)instanceMap.get(
                    "instance-name"));
                setInstanceStatus(tableModel, instanceStatus);
                tableModel.setValue("has-service", 
                    (Boolean)instanceMap.get("has-service"));
            }
        } catch (Exception ex) {
            // Any failure inside the loop, including a list element that is not a HashMap, is
            // wrapped in a FrameworkException tied to the current descriptor and view.
            throw new FrameworkException(
                ex, handlerContext.getViewDescriptor(), handlerContext.getView());
        }
    }

    /**
     * The object and method names come through Util from the handler inputs, and modelKeys and
     * types are required inputs that shape the call arguments for each row.
     */
    public void instanceAction(RequestContext requestContext, 
            HandlerContext handlerContext) {

        //get the table model
        CCActionTableModelInterface tableModel = (CCActionTableModelInterface)
                handlerContext.getInputValue("model");
        // When a model input is given, tableDescriptor stays the handler's own descriptor, so
        // later getName and getView calls act on that descriptor rather than on a table ancestor.
        ViewDescriptor tableDescriptor = handlerContext.getViewDescriptor();

        if (tableModel == null) {
            // The input alias doesn't exist - better fix your page.
            //- Non user fatal
            while (tableDescriptor != null &&
                    (!(tableDescriptor instanceof CCActionTableDescriptor))) {
                tableDescriptor = tableDescriptor.getParent();
            }

            CCActionTableDescriptor actionTable = 
                    (CCActionTableDescriptor)tableDescriptor;
            tableModel = (CCActionTableModelInterface) actionTable.getModel();
        }
        if (tableModel == null) {
            throw new FrameworkException(
                "nodeInstancesAction: could not retrieve table model", 
                handlerContext.getViewDescriptor(), 
                handlerContext.getView());
        }
        //get objectName 
        String objectName = Util.getObjectName(handlerContext);
        //get method name
        String methodName = Util.getMethodName(handlerContext);
        //get the model keys
        ArrayList modelKeys = 
            (ArrayList)Util.getRequiredValue("modelKeys", handlerContext);
        // Gathers the messages of exceptions caught per row; it is written to the exception area
        // and, for deleteInstance, becomes the thrown message.
        StringBuffer errorDetails = new StringBuffer();
        //get the types of the model Keys
        ArrayList valueTypes = (ArrayList) Util.getRequiredValue("types", 
            handlerContext);
        // Picks the per-row path: config rows pass the config name and an empty list, while other
        // rows pass values read through modelKeys.
        boolean isFromConfig = ((Boolean)handlerContext.getInputValue(
            "isFromConfig")).booleanValue();

        boolean show = false;
        boolean success = false;
        HashMap exceptionMap = new HashMap();
        // Defaults to "multiple" when absent or empty; the value is set as both the row selection
        // type and the model's selection type.
        String actionType = (String)handlerContext.getInputValue(
            "selectionType");
        if (actionType == null || actionType.length() == 0) {
            actionType = "multiple";
        }
        //need this because you might have both successful and failed
        //actions being done for the same exception mapping
        ArrayList successList = new ArrayList();

        tableModel.setRowSelectionType(actionType);

        try {
            tableModel.setSelectionType(actionType);
            tableModel.beforeFirst();
            // beforeFirst and next visit every row once, selected or not.
            while (tableModel.next()) {
                // tokens gets one entry per modelKeys element, in order: a null key adds null, and
                // a key with no row value adds the key text itself, so keys [node-name,
                // instance-name] on a row holding n1 and i1 give [n1, i1].
                ArrayList tokens = new ArrayList();
                for (Iterator iter = modelKeys.iterator(); iter.hasNext();) {
                    String modelKey = (String)iter.next();
                    if (modelKey == null) {
                        tokens.add(modelKey);
                        continue;
                    }
                    // getValue
                    String tableRowValue = (String)tableModel.getValue(
                        modelKey);
                    if (tableRowValue == null) {
                        tableRowValue = modelKey;
                    }
                    tokens.add(tableRowValue);
                }
                try {
                    if (tableModel.isRowSelected()) {
                        //Yes, the checkbox in the table row was selected
                        if (isFromConfig) {
                            String instanceStatus = (String)tableModel.getValue(
                                "deployment-status");
                            boolean inactiveInstance = new Boolean(
                                instanceStatus).booleanValue();
                            String configName = (String)tableModel.getValue(
                                "config-name");
                            try {
                                ArrayList types = new ArrayList();
                                // Config rows call the operation with the config name and a new
                                // empty ArrayList; a success clears the row's checkbox.
                                MBeanUtil.invoke(
                                    objectName, methodName, 
                                    new Object[] {configName, types},
                                    new String[] {"java.lang.String",
                                        "java.util.ArrayList"});
                                successList.add(configName);
                                success = true;
                                tableModel.setRowSelected(false);
                            } catch (Exception ae) {
                                show = true;
                                exceptionMap.put(configName, ae);
                                // A MultiNodeException from rotateLog can still count as partial
                                // success, since its success nodes join successList for the mixed
                                // message. Here the map value is the exception itself, while the
                                // other path stores a list per node name.
                                if (methodName.equals("rotateLog") 
                                        && (ae instanceof MultiNodeException)) {
                                    ArrayList nodeList = 
                                        ((MultiNodeException)ae)
                                        .getSuccessNodes();
                                    if (nodeList != null
                                            && nodeList.size() > 0) {
                                        success = true;
                                        successList.addAll(nodeList);
                                    }
                                }
                            }
                        } else {
                            // The first two tokens are read as node name and instance name, so
                            // this path needs at least two modelKeys in that order.
                            int tokenCount = 0;
                            String nodeName = (String)tokens.get(tokenCount++);
                            String instanceName = 
                                "" + (String)tokens.get(tokenCount++);
                            try {
                                //invoke the method
                                Object[] paramsAndTypes = MBeanUtil.getParamsAndTypes(
                                    tokens, valueTypes);
                                MBeanUtil.invoke(
                                    objectName, methodName, 
                                    (Object[])paramsAndTypes[0], (String[])paramsAndTypes[1]);
                                // A table named nodeInstancesTable reports node names in the mixed
                                // message; other tables report instance names.
                                if (tableDescriptor.getName().equals(
                                        "nodeInstancesTable")) {
                                    successList.add(nodeName);
                                } else {
                                    successList.add(instanceName);
                                }
                                tableModel.setRowSelected(false);
                                success = true;
                            } catch (MultiNodeException mae) {
                                show = true;
                                ArrayList exceptionList = 
                                    (ArrayList)exceptionMap.get(nodeName);
                                if (exceptionList == null) {
                                    exceptionList = new ArrayList();
                                }
                                exceptionList.add(mae);
                                exceptionMap.put(nodeName, exceptionList);
                            }
                        }
                    } else {
                        //No, the checkbox in row is not checked
                        if (methodName.equals("deleteInstance")) {
                            Object[] paramsAndTypes = MBeanUtil.getParamsAndTypes(
                                tokens, valueTypes);
                            MBeanUtil.invoke(objectName, methodName, 
                                (Object[])paramsAndTypes[0], (String[])paramsAndTypes[1]);
                            success = true;
                        }
                    }
                } catch (Exception ae) {
                    // A failing row is recorded and the loop moves on, so one failure does not
                    // stop the rest; "<br>" is added only when the collected text doesn't already
                    // end with it.
                    String message = ae.getMessage();
                    errorDetails.append(message);
                    if (!errorDetails.toString().trim().endsWith("<br>")) {
                        errorDetails.append("<br>");
                    }
                    show = true;
                }
            }
            //need to finish the table processing before we jump 
            //in case of node delete exception
            if (success && show || show) {
                if (methodName.equals("deleteInstance")) {
                    // Thrown before the success cleanup below, so the table is kept; the outer
                    // catch rewraps it with the nearest container view.
                    throw new FrameworkException(errorDetails.toString());
                } 

                String message = "";

                // Message keys end with the method name, so a method X with no success uses
                // "common.config.instanceAction.error.X" or "common.instanceAction.error.X", and
                // the mixed keys receive successList as their argument.
                if (isFromConfig) {
                    message = Util.getMessage(
                        "common.config.instanceAction.error." + methodName);
                    if (success) {
                        message = 
                            Util.getMessage(
                                "common.config.instanceAction.error.mixed."
                                + methodName, new Object[] {successList});
                    }
                } else {
                    message = 
                        Util.getMessage(
                            "common.instanceAction.error." + methodName);
                    if (success) {
                        message = Util.getMessage(
                            "common.instanceAction.error.mixed." + 
                            methodName, new Object[] {successList});
                        if (tableDescriptor.getName().equals(
                                "nodeInstancesTable")) {
                            message = Util.getMessage(
                                "common.nodes.instanceAction.error.mixed." + 
                                methodName, new Object[] {successList});
                        }
                    }
                }
                // The alert text is the chosen message followed by the error-details link text
                // from the bundle.
                Util.setError(requestContext, "alert.Error", message 
                    + Util.getMessage("common.errorDetails.href"), null);
                // Exception details (of several nodes, then of single ones) go to "exceptionArea"
                // on the table's parent view. If that field is absent, the failure is only logged
                // at FINE.
                ContainerViewBase tableParent = 
                    (ContainerViewBase)tableDescriptor.getView(requestContext)
                    .getParent();
                try {
                    tableParent.getDisplayField("exceptionArea")
                        .setValue(Util.formatExceptions(exceptionMap) + errorDetails);
                } catch (Exception noExcArea) {
                    Util.logFINE(noExcArea);
                }    
            }
            // After any success the table child is removed from its parent view and the model is
            // cleared, dropping the current rows.
            if (success) {
                //delete from the table for success
                ContainerViewBase tableParent = 
                    (ContainerViewBase)tableDescriptor.getView(requestContext)
                    .getParent();
                if (tableParent != null) {
                    tableParent.removeChild(tableDescriptor.getName());
                }
                ((DefaultModel) tableModel).clear();
            }
        } catch (Exception e) {
            // Any failure in the scan or the reporting is rewrapped with the nearest
            // DescriptorContainerView and its descriptor; both are null when there is no such
            // ancestor.
            View v = handlerContext.getView();
            while (!(v instanceof DescriptorContainerView) && (v != null)) {
                v = v.getParent();
            }
            ViewDescriptor vd = null;
            if (v != null) {
                vd = ((DescriptorContainerView)v).getViewDescriptor();
            }
            throw new FrameworkException(
                e, vd, v);
        }
    }

    /**
     * Calls listInstances on the config object for the required configName and collects the node
     * name of each started instance, so a node with two started instances appears twice.
     */
    public void getRunningInstanceNodes(RequestContext requestContext, 
            HandlerContext handlerContext) {

        String configName = 
            (String)(Util.getRequiredValue("configName", handlerContext));
        try {
            ArrayList instances = (ArrayList)MBeanUtil.invoke(
                ObjectNameUtil.CONFIG_OBJ.getCanonicalName(), "listInstances", 
                new Object[] {configName}, 
                new String[] {"java.lang.String"});

            ArrayList nodeNames = new ArrayList();
            for (int i = 0; i < instances.size(); i++) {
                HashMap instanceMap = (HashMap)instances.get(i);
                String instanceStatus = 
                    (String)instanceMap.get("instance-status");
                if ((instanceStatus != null) && 
                        (instanceStatus.equals("started"))) {
                    String nodeName = (String)instanceMap.get("node-name");
                    nodeNames.add(nodeName);        
                }
            }
            handlerContext.setOutputValue(VALUE, nodeNames);
        } catch (Exception e) {
            // Any failure, including a result that isn't a list of maps, publishes an empty list
            // instead of throwing.
            handlerContext.setOutputValue(VALUE, new ArrayList());
        }
    }

    /**
     * Statuses other than the three known ones keep the defaults: the unknown message, the error
     * icon and node-online true. Only "unknown" turns node-online off, and only "started" uses the
     * dot image.
     */
    public void setInstanceStatus(
            CCActionTableModelInterface tableModel, String instanceStatus) {
        String text = "common.instances.unknownMsg";
        String image = "../com_sun_web_ui/images/alerts/error_small.gif";
        boolean checkbox = true;
        if (instanceStatus.equals("unknown")) {
            text = "common.instances.unknownMsg";
            image = "../com_sun_web_ui/images/alerts/error_small.gif";
            checkbox = false;
        } else if (instanceStatus.equals("started")) {
            text = "common.instances.runningMsg";
            image = "../com_sun_web_ui/images/other/dot.gif";
        } else if (instanceStatus.equals("stopped")) {
            text = "common.instances.stoppedMsg";
            image = "../com_sun_web_ui/images/alerts/error_small.gif";
        }
        tableModel.setValue("instanceStatusText", text); 
        tableModel.setValue("instanceStatusImage", image); 
        tableModel.setValue("node-online", checkbox); 
    }

    public void getSMFServiceLabel(RequestContext requestContext, 
            HandlerContext handlerContext) {

        // null gives the unknown-status message key, true gives common.yes and false gives
        // common.no.
        Boolean hasService = (Boolean)handlerContext.getInputValue(
            "hasService"); 
        if (hasService == null) {
            handlerContext.setOutputValue(VALUE, "common.instances.unknownMsg");
        } else if (hasService.booleanValue()) {
            handlerContext.setOutputValue(VALUE, "common.yes");
        } else {
            handlerContext.setOutputValue(VALUE, "common.no");
        }
    }
}
