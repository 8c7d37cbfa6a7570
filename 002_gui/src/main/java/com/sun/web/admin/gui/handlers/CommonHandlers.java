/*
 * Handler methods for a descriptor-driven admin web GUI, each called with the request context and
 * a HandlerContext from which it reads named input values and to which it writes output values, or
 * which it uses to change views, models and the session directly. One group invokes management
 * MBeans through MBeanUtil, building the argument and signature arrays with
 * MBeanUtil.getParamsAndTypes before calling MBeanUtil.invoke. Another fills dropdowns and
 * add/remove lists and sets their initial selection, and another edits breadcrumb and page-title
 * models found by walking up the view descriptor tree. The rest are small map, list, comparison
 * and logging utilities. Most failures are rethrown as FrameworkException, carrying the view
 * descriptor and view where one is at hand.
 */
package com.sun.web.admin.gui.handlers;

import com.iplanet.jato.ModelManager;
import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestContextImpl;
import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.model.Model;
import com.iplanet.jato.util.RootCauseException;
import com.iplanet.jato.view.CommandFieldBase;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.ContainerViewBase;
import com.iplanet.jato.view.DisplayField;
import com.iplanet.jato.view.DisplayFieldImpl;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBase;
import com.iplanet.jato.view.ViewBean;
import com.iplanet.jato.view.event.ChildContentDisplayEvent;
import com.iplanet.jato.view.event.ViewCommandEvent;
import com.iplanet.jato.view.event.ViewRequestInvocationEvent;
import com.iplanet.jato.view.html.Option;
import com.iplanet.jato.view.html.OptionList;
import com.iplanet.jato.view.html.SelectableGroup;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.util.LogUtil;
import com.sun.enterprise.tools.guiframework.view.DescriptorCCTabs;
import com.sun.enterprise.tools.guiframework.view.DescriptorContainerView;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import com.sun.enterprise.tools.guiframework.view.ViewDescriptorManager;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCAddRemoveDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCPageTitleDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCPropertySheetDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.enterprise.tools.guiframework.view.event.BeforeCreateEvent;
import com.sun.enterprise.tools.guiframework.view.event.ErrorEvent;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.exceptions.MultiNodeException;
import com.sun.web.admin.exceptions.RestartRequiredException;
import com.sun.web.admin.gui.descriptors.CCBreadCrumbsDescriptor;
import com.sun.web.admin.gui.util.MBeanUtil;
import com.sun.web.admin.gui.util.Util;
import com.sun.web.ui.common.CCI18N;
import com.sun.web.ui.model.CCAddRemoveModelInterface;
import com.sun.web.ui.model.CCBreadCrumbsModel;
import com.sun.web.ui.model.CCBreadCrumbsModelInterface;
import com.sun.web.ui.model.CCPageTitleModel;
import com.sun.web.ui.model.CCPropertySheetModelInterface;
import com.sun.web.ui.taglib.html.CCDropDownMenuTag;
import com.sun.web.ui.view.addremove.CCAddRemove;
import com.sun.web.ui.view.html.CCButton;
import com.sun.web.ui.view.html.CCCheckBox;
import com.sun.web.ui.view.html.CCDropDownMenu;
import com.sun.web.ui.view.html.CCHref;
import com.sun.web.ui.view.html.CCOption;
import com.sun.web.ui.view.html.CCOptionGroup;
import com.sun.web.ui.view.html.CCTextField;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.logging.Level;
import java.util.regex.Pattern;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;

/**
 * Most public methods share the (RequestContext, HandlerContext) signature so they can be
 * dispatched as handlers; the only instance state is firstObjectSet, which the private
 * statistics-menu helpers use.
 */
public class CommonHandlers {

    // ALERT_TYPE
    public static final String ALERT_TYPE = "ALERT_TYPE";

    // ALERT_SUMMARY
    public static final String ALERT_SUMMARY = "ALERT_SUMMARY";

    // MBEAN_MESSAGE
    public static final String MBEAN_MESSAGE = "MBEAN_MESSAGE";

    // HAS_MBEAN_MESSAGE
    public static final String HAS_MBEAN_MESSAGE = "HAS_MBEAN_MESSAGE";

    // HAS_ERROR_MESSAGE
    public static final String HAS_ERROR_MESSAGE = "HAS_ERROR_MESSAGE";

    // OUTPUT VALUE
    public static final String VALUE = "value";

    // MODEL
    public static final String MODEL = "model";

    // MODEL NAMES
    public static final String MODEL_NAMES = "modelNames";

    // FIRST LONG VALUE IN A LONG_ADD
    public static final String LONG_INTEGER_1 = "long1";

    // SECOND LONG VALUE IN A LONG_ADD
    public static final String LONG_INTEGER_2 = "long2";

    // RESULT OF A LONG_ADD
    public static final String LONG_ADD_RESULT = "result";

    // EXCEPTION TO LOG
    public static final String EXCEPTION_TO_LOG = "exceptionToLog";

    // LEVEL TO LOG
    public static final String LEVEL = "level";

    // EXTRA TEXT
    public static final String BREADCRUMB_EXTRA_TEXT = "extraText";

    // KEY
    public static final String KEY = "key";

    // PREFIX
    public static final String PREFIX = "prefix";

    // BASENAME
    public static final String BASE_NAME = "baseName";

    // LIST
    public static final String LIST = "list";

    // ATTRIBUTE NAME IN MAP OR ARRAYLIST
    public static final String ATTRIBUTE_NAME = "attributeName";

    // VIEW ID
    public static final String VIEW_ID = "viewID";

    // CHILD NAME
    public static final String CHILD_NAME = "childName";

    // SELECTED OPTIONS
    public static final String SELECTED_OPTIONS = "selectedOptions";

    // AVAILABLE OPTIONS
    public static final String AVAILABLE_OPTIONS = "availableOptions";

    // REMOVE OPTIONS
    public static final String REMOVE_OPTIONS = "removeOptions";

    // MAP 
    public static final String MAP = "map";

    // ARGS
    public static final String ARGS = "args";

    /**
     * Object representing the boolean value TRUE
     */
    public static final Boolean TRUE = new Boolean(true);

    /**
     * Object representing the boolean value FALSE
     */
    public static final Boolean FALSE = new Boolean(false);


    /**
     * Calls methodName on the MBean objectName and publishes the return value as "value", plus
     * "hasValue" as the string "true" or "false". A MultiNodeException is turned into request
     * attributes and alerts, and any other failure is wrapped with the nearest descriptor view.
     */
    public void invokeMBean(RequestContext context,
                            HandlerContext handlerContext) {
        // Kept in a variable because the generic catch below walks up its parents to find a
        // DescriptorContainerView to report with.
        View view = handlerContext.getView();

        // THE OBJECT NAME OF THE MBEAN YOU WANT TO INVOKE THE METHOD ON
        String objectName = Util.getObjectName(handlerContext);

        // THE NAME OF THE MBEAN METHOD TO INVOKE
        String methodName = Util.getMethodName(handlerContext);

        // THIS ARRAYLIST CONTAINS THE CLASS TYPE FOR EACH PARAMETER IN PARAMS
        ArrayList types = (ArrayList) handlerContext.getInputValue("types");

        // THIS ARRAYLIST CONTAINS THE LIST OF VALUES TO USE WHEN INVOKING
        // THE GIVEN METHOD NAME ON OBJECT NAME
        ArrayList params = (ArrayList) handlerContext.getInputValue("params");

        // SOME MBEAN METHODS REQUIRE <NULL> VALUE FOR A STRING VALUE INSTEAD OF EMPTY STRING.
        ArrayList emptyStringAsNull = (ArrayList) handlerContext.getInputValue("emptyStringAsNull");

        // BUILD THE PARAMETER AND SIGNATURE ARRAYS
        Object[] arr = MBeanUtil.getParamsAndTypes(params, types,
                                                   emptyStringAsNull);

        // Stays null when the call returns nothing, or when a restart-required MultiNodeException
        // is handled without throwing; "hasValue" is then "false".
        Object value = null;

        try {
            // arr[0] holds the argument values and arr[1] the signature type names;
            // "hasNodeException" is reset to false so a page can test it after a successful call.
            value = MBeanUtil.invoke(objectName, methodName, (Object[])arr[0], (String[])arr[1]);
            context.getRequest().setAttribute("hasNodeException", false);
        } catch (MultiNodeException e) {
            // IN A MULTI-NODE SETUP, RESTART REQUIRED EXCEPTIONS ARE
            // REPORTED AS WARNINGS
            ArrayList nodeNames = e.getExceptionNodes();
            // Collects one "node::message<br>" entry for each per-node failure that is not a
            // RestartRequiredException.
            StringBuffer strBuf = new StringBuffer();
            boolean restartRequired = false;
            // Default localized summary, using the request locale; it is replaced by "node:
            // message" of the last RestartRequiredException seen in the loops below.
            String restartMsgSummary = Util.getMessage(
                "config.deploy.restartRequiredSummary", null,
                context.getRequest().getLocale());
            // Walks every failed node and then every exception recorded for that node, sorting
            // each one into restart-required or other.
            for (int i = 0; i < nodeNames.size(); i++) {
                String nodeName = (String) nodeNames.get(i);
                ArrayList exceptions =
                    e.getExceptionDetailsForNode(nodeName);
                int len = exceptions.size();

                for (int k = 0; k < len; k++) {
                    Exception ex = (Exception) exceptions.get(k);

                    String exMsg = ex.getMessage();

                    // AdminException messages are localized with Util.getLocale() rather than with
                    // the request locale used for the summary above.
                    if (ex instanceof AdminException) {
                        exMsg = ((AdminException) ex).getMessage(Util.getLocale());
                    }

                    // Example: node A reports restart-required and node B another error;
                    // restartRequired becomes true, restartMsgSummary becomes "A: msg", and strBuf
                    // holds "B::msg<br>".
                    if (ex instanceof RestartRequiredException) {
                        restartRequired = true;
                        restartMsgSummary = nodeName + ": " + exMsg;
                    } else {
                        strBuf.append(nodeName)
                            .append("::")
                            .append(exMsg)
                            .append("<br>");
                    }
                }
            }

            // This branch does not throw: the handler goes on and outputs a null "value", and
            // "restartRequired" is set to "true" as a request attribute.
            if (restartRequired) {
                // With only restart-required failures a warning carrying the summary is shown;
                // when other failures were mixed in, an error alert with the whole exception
                // message is shown instead.
                if (strBuf.toString().length() == 0) {
                    strBuf.append(restartMsgSummary);
                    Util.setWarning(context,
                                    "config.deploy.restartRequiredMsg",
                                    strBuf.toString());
                    context.getRequest().setAttribute(
                        "restartRequired", "true");
                } else {
                    Util.setError(context, "alert.Error",
                                  e.getMessage(), null);
                    context.getRequest().setAttribute(
                        "restartRequired", "true");
                }
            } else {
                // Precondition: params must hold at least one element here, since get(0) is called
                // without a size check.
                Object firstParam = params.get(0);

                // A String first parameter is taken as a config name: a one-entry map from it to
                // the exception is formatted by Util.formatExceptions and exposed as
                // "formattedException" with "hasNodeException" true.
                if (firstParam instanceof String) {
                    String configName = (String) firstParam;
                    if (configName != null) {
                        HashMap map = new HashMap();
                        map.put(configName, e);

                        String formattedException = Util.formatExceptions(map);
                        context.getRequest().setAttribute("formattedException",
                                                          formattedException);
                        context.getRequest().setAttribute("hasNodeException", true);
                    }
                } else {
                    // With a non-String first parameter the collected node messages become an
                    // error alert instead.
                    Util.setError(context, "alert.Error",
                                  strBuf.toString(), null);
                }

                // Thrown from inside a catch clause, so the catch (Exception) clause below does
                // not catch it again and it reaches the caller as is.
                throw new FrameworkException(e);
            }
        } catch (Exception ex) {
            // Climbs from the handler's view until it finds a DescriptorContainerView; if the root
            // is passed, view becomes null and vd stays null.
            ViewDescriptor vd = null;

            while (!(view instanceof DescriptorContainerView) && view != null) {
                view = view.getParent();
            }

            if (view != null) {
                vd = ((DescriptorContainerView)view).getViewDescriptor();
            }

            throw new FrameworkException(ex, vd, view);
        }

        // DUMP THE RETURN VALUE FOR DEBUGGING PURPOSES
        Util.dumpReturnValue(value);

        // Written even when value is null, so a later handler reading "value" never sees a stale
        // result.
        handlerContext.setOutputValue("value", value);

        // hasValue TELLS WHETHER A NON-EMPTY MAP OR LIST WAS RETURNED
        Boolean valExists = new Boolean(false);
        // Only a non-empty HashMap or ArrayList counts; any other non-null return value, for
        // example a String or a LinkedList, gives "false".
        if (value != null) {
            if (value instanceof HashMap) {
                valExists = new Boolean(((HashMap)value).size() > 0);
            } else if (value instanceof ArrayList) {
                valExists = new Boolean(((ArrayList)value).size() > 0);
            }
        }

        handlerContext.setOutputValue("hasValue", valExists.toString());
    }

    /**
     * Runs invokeMBean but never lets its exceptions escape: success sets "result" to "true",
     * failure sets "false" and shows an error alert.
     */
    public void invokeWizardMBean(RequestContext context,
                                  HandlerContext handlerContext) {
        try {
            invokeMBean(context, handlerContext);
            handlerContext.setOutputValue("result", "true");
        } catch(Exception ex) {
            handlerContext.setOutputValue("result", "false");
            String errMsg = ex.getMessage();
            if(ex instanceof FrameworkException) {
                // invokeMBean wraps the real failure in a FrameworkException, so the wrapped
                // cause's message is shown instead of the wrapper's.
                errMsg = ex.getCause().getMessage();
            }
            Util.setError(context, "alert.Error", errMsg, ex);
        }
    }

    /**
     * Outputs the URL of the view currently being served, as given by Util.getCurrentViewURL.
     */
    public void getCurrentPageName(RequestContext context,
                                            HandlerContext handlerContext) {
        String pageName = Util.getCurrentViewURL(context);
        handlerContext.setOutputValue("value", pageName);
    }

    /**
     * Set by the first addOption call whose MBean has statistics; nothing in this class clears it,
     * so only that MBean is ever published as "objectName" by this instance.
     */
    private boolean firstObjectSet = false;

    /**
     * Target of the forward performed by logout once the session has been invalidated.
     */
    private static final String ENTRY_URI = "/admingui/TopFrameset";

    /*
     * private method that adds an option for an MBean that has statistics
     */
    private boolean addOption(String objectName,
                              OptionList options,
                              CCOptionGroup optGroup, HandlerContext handlerContext)

    {
        // RETURN WHETHER AN OPTION WAS ADDED TO A GROUP
        boolean optionAdded = false;

        // GET THE STATISTICS ARRAY
        Object[] stats = null;
        // Adds an option labelled with the MBean's getName result and valued with its object name,
        // but only if getStatistics returns a non-empty array. It returns true only when the
        // option went into a group; an option added to the flat list returns false.
        try {
            stats = (Object[]) MBeanUtil.invoke(objectName, "getStatistics",
                                                null, null);
        } catch (Exception ex) {
            // A failing getStatistics call quietly skips this MBean instead of aborting the menu.
            return optionAdded;

        }

        //NO STATS?!?!...bail
        if (stats == null || stats.length == 0)
            return optionAdded;
        else {
            // The first MBean found with statistics is published as the "objectName" output
            // exactly once per instance.
            if (!firstObjectSet) {
                // THE FIRST OBJECT NAME SHOULD BE THE ROOT MBEAN FOR THE
                // STATISTICS TO DISPLAY
                firstObjectSet = true;
                handlerContext.setOutputValue("objectName", objectName);
            }
        }

        // GET THE NAME ATTRIBUTE
        String name = "";
        // Unlike the statistics lookup, a failing getName aborts the whole menu, since the option
        // cannot be labelled without it.
        try {
            name = (String) MBeanUtil.invoke(objectName, "getName", null,
                                             null);
        } catch (Exception e) {
            // THE NAME IS REQUIRED FOR THE OPTION LABEL
            throw new FrameworkException(e.getMessage(), e);
        }

        // A null group means the menu is flat, so the option goes straight into the OptionList.
        if (optGroup != null) {
            optGroup.add(new CCOption(name, objectName));
            optionAdded = true;
        } else {
            options.add(new CCOption(name, objectName));
        }

        return optionAdded;
    }

    /*
     * private method that recursively populates the contents of a single button menu
     */
    private boolean fillMenuOptions(String objectName,
                                    OptionList options,
                                    CCOptionGroup optGroup,
                                    Stack optionGroups,
                                    boolean baseStatsOnParents,
                                    HandlerContext handlerContext)

    {
        // Walks the MBean tree depth-first through each MBean's getChildren operation and sends
        // every node, leaf or parent, through addOption. The boolean result tells the caller
        // whether this call put options into the group it was given.
        boolean optionAdded = false;

        ObjectName[] children = null;
        // A failing getChildren call is ignored, so that MBean is handled as a leaf.
        try {
            children = (ObjectName[]) MBeanUtil.invoke(objectName,
                                                       "getChildren", null,
                                                       null);
        } catch (Exception e) {}

        // No children, or an empty array, means a leaf: only the MBean itself is offered.
        if (children == null || children.length <= 0) {
            optionAdded = addOption(objectName, options, optGroup, handlerContext);
        } else {
            CCOptionGroup currentGroup = optGroup;

            // With baseStatsOnParents each parent gets its own group named after it; if getName
            // fails the trace is printed and the group label is the empty string.
            if (baseStatsOnParents) {
                String optString = "";
                try {
                    optString = (String) MBeanUtil.invoke(objectName, "getName",
                                                          null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // GROUP THE CHILDREN UNDER THIS MBEAN'S NAME
                currentGroup = new CCOptionGroup(optString, optString);
            }

            // The parent's own statistics go first, into its own group or into the group passed in
            // when grouping by parent is off.
            optionAdded = addOption(objectName, options, currentGroup, handlerContext);

            // Null entries in the children array are skipped.
            for (int i = 0; i < children.length; i++) {

                // RECURSE INTO THE CHILDREN
                if (children[i] != null) {
                    // OR-ed so that one child adding an option is enough to mark this group as
                    // non-empty.
                    optionAdded |=
                        fillMenuOptions(children[i].toString(), options, currentGroup,
                                        optionGroups, baseStatsOnParents, handlerContext);
                }
            }

            // Only non-empty groups are pushed. A deeper parent pushes its group before its
            // ancestors do, so the outermost group ends on top of the stack.
            if (optionAdded && baseStatsOnParents) {
                optionGroups.push(currentGroup);
                // Returns false after pushing so the caller does not count this subtree as content
                // of its own group. Example: root R with stats, leaf child A with stats and leaf
                // child B without gives group R holding options R and A, which is pushed, and the
                // call returns false.
                return false;
            }
        }

        // With baseStatsOnParents off and a null group, addOption always returns false, so the
        // result is false even when options were added.
        return optionAdded;
    }

    /**
     * Populates a dropdown from the given list, optionally with extra options,
     * and preselects the initial value.
     */
    public void populateDropDown(RequestContext context,
                                          HandlerContext handlerContext) {
        // Fills a SelectableGroup with options built from "list", plus optional extra label and
        // value lists, and then picks an initial selection. The field comes from the "view" input,
        // or else is the handler's own view.
        SelectableGroup view = (SelectableGroup) handlerContext.getInputValue("view");
        if (view == null)
            view = (SelectableGroup)handlerContext.getView();

        // Looked up only to enrich the FrameworkException below; the parent must be a
        // DescriptorContainerView, or a ClassCastException occurs before the try block.
        ViewDescriptor pageDescriptor = (ViewDescriptor)
            ((DescriptorContainerView)
             view.getParent()).getViewDescriptor().getChildDescriptor(view.getName());

        Object initialValue = handlerContext.getInputValue("initialValue");

        // Elements may be HashMaps, read through "attributeName" and the optional
        // "labelAttributeName", or any other object, whose toString is used as both label and
        // value.
        ArrayList list = (ArrayList) handlerContext.getInputValue("list");
        ArrayList finalOptionValues = new ArrayList();
        String[] values = null;
        String[] labels = null;
        String attributeName = null;

        try {
            if (list != null) {
                values = new String[list.size()];
                // THIS IS OPTIONAL WHEN PASSING IN A LIST
                String labelAttributeName = (String) handlerContext.getInputValue(
                    "labelAttributeName");
                labels = new String[list.size()];

                // CHECK TO SEE IF THIS IS A HASHMAP LIST, IF SO GET IT
                for (int k = 0; k < list.size(); k++) {
                    Object o = list.get(k);
                    // "attributeName" is required only once a HashMap element is met; a map
                    // lacking that key causes a NullPointerException, which the catch below wraps.
                    if (o instanceof HashMap) {
                        attributeName = (String) Util.getRequiredValue(
                            "attributeName", handlerContext);

                        // CAST O AS A HASHMAP
                        HashMap hash = (HashMap) o;

                        // GET THE VALUES FROM THE HASHMAP
                        values[k] = hash.get(attributeName).toString();

                        // Without a usable label key, the label falls back to the value itself.
                        if (labelAttributeName != null &&
                            labelAttributeName.length() > 0) {
                            labels[k] = hash.get(labelAttributeName).toString();
                        } else {
                            labels[k] = values[k];
                        }
                    } else {
                        values[k] = o.toString();
                        labels[k] = values[k];
                    }

                    // ADD THE OPTION VALUE TO THE FINALOPTIONVALUES ARRAYLIST
                    finalOptionValues.add(values[k]);
                }
            } else {
                // A null list gives no base options, so the selection can only fall back to the
                // extra values.
                values = new String[0];
                labels = new String[0];
            }

            OptionList dropDownOptions = new OptionList(labels, values);

            // EXAMINES IF ANY EXTRA LABELS WERE PASSED IN
            ArrayList extraLabels = (ArrayList) handlerContext.getInputValue(
                "extraOptionLabels");

            ArrayList extraValues = null;

            // Extra options are appended after the list; values default to the labels, and
            // extraValues must be at least as long as extraLabels or get(m) throws.
            if (extraLabels != null) {
                //if there is no extra value, use the label values
                extraValues = (ArrayList) handlerContext.getInputValue(
                    "extraOptionValues");
                if (extraValues == null)
                    extraValues = extraLabels;

                // ADD THE EXTRA VALUES TO THE FINAL OPTION VALUES
                finalOptionValues.addAll(extraValues);

                // BEGIN TO ADD THE LABEL/VALUES PASSED IN TO THE OPTIONLIST
                for (int m = 0; m < extraLabels.size(); m++) {
                    dropDownOptions.add(new Option((String) extraLabels.get(m),
                                                   (String) extraValues.get(m)));
                }
            }

            // ADD THE DROPDOWNOPTIONS TO THE COMMANDFIELD
            view.setOptions(dropDownOptions);

            // The initial selection is resolved in two steps: first a candidate is picked from
            // "initialValue", then it is applied only if the field has no value yet.
            String preSelectedValue = "";

            // CAN PRESELECT SOME VALUE FROM EITHER THE DB OR COMMAND LINE
            String labelForNoneSelected = (String) handlerContext.getInputValue(
                "labelForNoneSelected");
            // An empty or missing "labelForNoneSelected" input falls back to the message for the
            // key common.dropdown.labelForNoneSelected.
            if (labelForNoneSelected == null ||
                labelForNoneSelected.length() == 0) {
                labelForNoneSelected =
                    Util.getMessage("common.dropdown.labelForNoneSelected");
            }
            // For a list, the first entry that matches an option value wins; example: initial
            // ["x","b"] with options a and b selects "b". The none-selected label is set in this
            // case too.
            if (initialValue instanceof ArrayList) {
                view.setLabelForNoneSelected(labelForNoneSelected);

                Iterator i = ((ArrayList) initialValue).iterator();
                while (i.hasNext()) {
                    String s = (String) i.next();

                    if (finalOptionValues.contains(s)) {
                        preSelectedValue = s;
                        // BREAK STOPS AFTER FIRST VALUE IS SET.
                        break;
                    }
                }
            } else if (initialValue instanceof String) {
                // A String initial value is taken as is here; whether it matches an option is
                // checked further down.
                preSelectedValue = (String) initialValue;
            }

            // -- if preselected value is not null and not "", then this is the new
            // default value.

            if (preSelectedValue == null || preSelectedValue.length() == 0) {
                // With no candidate nothing is selected and the field shows the none-selected
                // label.
                view.setLabelForNoneSelected(labelForNoneSelected);
            } else if (view.getValue() == null) {
                // OTHERWISE, ONLY SET THE PRESELECTED VALUE IF IT IS NOT SET YET.
                if (finalOptionValues.contains(preSelectedValue)) {
                    // THE VALUE EXISTS IN THE FINAL OPTIONS LIST, SET IT
                    // IN THE SELECTABLE
                    view.setValue(preSelectedValue);
                } else {
                    // OTHERWISE SET THE FIRST VALUE IN THE LIST, OR THE FIRST
                    // EXTRA VALUE IF THE LIST IS EMPTY
                    if (values.length == 0) {
                        // Example: options a and b with initial value "z" select "a". When both
                        // the list and the extras are empty, no value is set at all.
                        if (extraLabels != null)
                            view.setValue(extraValues.get(0));
                    } else
                        view.setValue(values[0]);
                }
            }
        } catch (Exception ex) {
            // Any failure is reported against the field's own descriptor and the handler's view.
            throw new FrameworkException(ex, pageDescriptor, handlerContext.getView());
        }

    }

    public void populateDropDownWithTest(RequestContext context,
                                          HandlerContext handlerContext) {
        // Works like populateDropDown, but each HashMap element is kept only when its
        // "testAttributeName" entry reads as true; labels equal values, there are no extra
        // options, and the none-selected label always comes from the resource bundle.
        SelectableGroup view = (SelectableGroup) handlerContext.getInputValue("view");
        if (view == null)
            view = (SelectableGroup)handlerContext.getView();

        // As in populateDropDown, the parent must be a DescriptorContainerView; the descriptor is
        // only used for error reporting.
        ViewDescriptor pageDescriptor = (ViewDescriptor)
            ((DescriptorContainerView)
             view.getParent()).getViewDescriptor().getChildDescriptor(view.getName());

        Object initialValue = handlerContext.getInputValue("initialValue");
        ArrayList list = (ArrayList) handlerContext.getInputValue("list");
        ArrayList finalOptionValues = new ArrayList();
        String attributeName = null;

        try {
            ArrayList hashList = new ArrayList();
            if (list != null) {
                // CHECK TO SEE IF THIS IS A HASHMAP LIST, IF SO GET IT
                for (int k = 0; k < list.size(); k++) {
                    Object o = list.get(k);
                    // Both "attributeName" and "testAttributeName" are required once a HashMap
                    // element is met.
                    if (o instanceof HashMap) {
                        attributeName = (String) Util.getRequiredValue(
                            "attributeName", handlerContext);
                        String testAttributeName = (String) Util.getRequiredValue(
                            "testAttributeName", handlerContext);

                        // CAST O AS A HASHMAP
                        HashMap hash = (HashMap) o;

                        // GET THE VALUES FROM THE HASHMAP
                        Object value = hash.get(attributeName);
                        
                        // new Boolean(String) is true only for "true", ignoring case. Example:
                        // {name:a, enabled:true} is kept and {name:b, enabled:no} is dropped; a
                        // missing test key causes a wrapped NullPointerException.
                        if (new Boolean(hash.get(testAttributeName).toString())) {
                            hashList.add(value.toString());
                        }
                    } else {
                        // Non-map elements are always kept, without any test.
                        hashList.add(o.toString());
                    }
                }
            }
            finalOptionValues.addAll(hashList);
            
            // ADD THE DROPDOWNOPTIONS TO THE COMMANDFIELD
            String[] values = (String[]) hashList.toArray(
                new String[hashList.size()]);
            // The same array serves as labels and values, so each option shows its own value.
            OptionList dropDownOptions = new OptionList(values, values);
            view.setOptions(dropDownOptions);

            String preSelectedValue = "";

            // CAN PRESELECT SOME VALUE FROM EITHER THE DB OR COMMAND LINE
            if (initialValue instanceof ArrayList) {
                view.setLabelForNoneSelected(Util.getMessage("common.dropdown.labelForNoneSelected"));

                Iterator i = ((ArrayList) initialValue).iterator();
                while (i.hasNext()) {
                    String s = (String) i.next();

                    // The first initial value that matches a kept option wins, and the loop stops
                    // there.
                    if (finalOptionValues.contains(s)) {
                        preSelectedValue = s;
                        // BREAK STOPS AFTER FIRST VALUE IS SET.
                        break;
                    }
                }
            } else if (initialValue instanceof String) {
                preSelectedValue = (String) initialValue;
            }

            // -- if preselected value is not null and not "", then this is the new
            // default value.

            if (preSelectedValue == null || preSelectedValue.length() == 0) {
                // With no usable candidate the none-selected label is shown and no value is set.
                view.setLabelForNoneSelected(Util.getMessage("common.dropdown.labelForNoneSelected"));
            } else if (view.getValue() == null) {
                // OTHERWISE, ONLY SET THE PRESELECTED VALUE IF IT IS NOT SET YET.
                if (finalOptionValues.contains(preSelectedValue)) {
                    // THE VALUE EXISTS IN THE FINAL OPTIONS LIST, SET IT
                    // IN THE SELECTABLE
                    view.setValue(preSelectedValue);
                } else {
                    // OTHERWISE SET THE FIRST VALUE IN THE LIST AS THE
                    // PRESELECTED VALUE
                    if (!hashList.isEmpty())
                        view.setValue(hashList.get(0));
                }
            }
        } catch (Exception ex) {
            throw new FrameworkException(ex, pageDescriptor, handlerContext.getView());
        }
        
    }
    
    public void populateVSDropDown(RequestContext context,
                                   HandlerContext handlerContext) {
        // Builds one option for every virtual server of every config in "list", each named "vsName
        // (configName)" and used as both label and value; example: server web1 in config c1 gives
        // "web1 (c1)".
        SelectableGroup view = (SelectableGroup) handlerContext.getView();

        ViewDescriptor pageDescriptor = (ViewDescriptor)
            ((DescriptorContainerView)
             view.getParent()).getViewDescriptor().getChildDescriptor(view.getName());

        // Serves only as a flag below: any non-empty value triggers selecting the first option,
        // whatever its content.
        String initialValue = (String) handlerContext.getInputValue("initialValue");
        // Elements must be HashMaps carrying a "config-name" entry; the list itself is required.
        ArrayList list = (ArrayList) Util.getRequiredValue(
            "list", handlerContext);

        try {
            String[] values = new String[list.size()];
            OptionList options = new OptionList();
            ArrayList finalOptionValues = new ArrayList();
            
            for (int k = 0; k < list.size(); k++) {
                HashMap configMap = (HashMap) list.get(k);
                String configName = (String) configMap.get("config-name");
                // Filter map telling the serverconfig "list" operation to return only
                // virtual-server elements of that config.
                HashMap hash = new HashMap();
                hash.put("element", "virtual-server");
                // Returns a list of HashMaps, each read for its "name" entry; a failure for any
                // config aborts the whole dropdown through the catch below.
                ArrayList vslist = (ArrayList) MBeanUtil.invoke(
                    "ws:type=serverconfig", "list", new Object[]{configName, hash}, 
                    new String[]{"java.lang.String", "java.util.HashMap"});
                String[] vs = new String[vslist.size()];
                
                for (int n=0; n < vslist.size(); n++) {
                    HashMap hmap = (HashMap) vslist.get(n);
                    String vsName = (String) hmap.get("name");
                    String name = vsName + " (" + configName + ")";
                    options.add(name, name);
                    finalOptionValues.add(name);
                }
                
            }
            
            view.setOptions(options);

            // CAN PRESELECT SOME VALUE FROM EITHER THE DB OR COMMAND LINE
            if (initialValue == null || initialValue.length() == 0) {
                view.setLabelForNoneSelected(Util.getMessage("common.dropdown.labelForNoneSelected"));
            } else if (view.getValue() == null && !finalOptionValues.isEmpty()) {
                view.setValue(finalOptionValues.get(0));
            }
        } catch (Exception ex) {
            throw new FrameworkException(ex, pageDescriptor, handlerContext.getView());
        }

    }
    
    /**
     * Populates a dropdown with the messages of a resource bundle, sorted by
     * label. The entry with the key "other" always comes last.
     */
    public void populateDropDownSorted(RequestContext context,
                                                HandlerContext handlerContext)
    {
        // Fills the handler's dropdown from the resource bundle named by "baseName": each label is
        // the translated message and each value is its bundle key. Labels are sorted with String's
        // natural, case-sensitive order, except the entry for key "other", which goes last.
        try {                    
            String baseName = (String) Util.getRequiredValue("baseName", handlerContext);
            CCI18N i18n = new CCI18N(context, baseName);
			
            // DISPLAY LABEL AS KEY, RESOURCE BUNDLE KEY AS THE VALUE
            HashMap hash = new HashMap();

            // KEEP TRACK OF THE "OTHER" VALUE
            String otherLabel = "";
            // GO THROUGH EACH KEY AND CONVERT IT TO A DISPLAY STRING
            Enumeration keys = i18n.getResourceBundle().getKeys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                // The "other" entry gets the empty string as its value and is tracked separately
                // so it can be moved to the end.
                if (key.equals("other")) {
                    otherLabel = i18n.getMessage(key);
                    // -- the value MUST be empty string
                    hash.put((String) otherLabel, "");
                } else {
                    hash.put((String) i18n.getMessage(key), key);
                }
            }
			
            // GET THE LABELS TO SORT THEM
            ArrayList hasSetKeys = new ArrayList(hash.size());
            // Sorting the key set of the label map gives a stable display order; example: labels
            // "Zeta", "alpha" and "Other" end up as "Zeta", "alpha", "Other".
            hasSetKeys.addAll(hash.keySet());
			
            // MAKE SURE THAT "OTHER" ALWAYS COMES BACK LAST SO REMOVE
            // IT FROM THE LIST FIRST, THEN SORT AND PUT IT
            // AT THE END
            boolean hasOtherValue = hasSetKeys.remove(otherLabel);
			
            // SORT THE LABELS
            Collections.sort(hasSetKeys);
			
            // Put back after sorting so it is always the last option.
            if (hasOtherValue) {
                hasSetKeys.add(otherLabel);
            }

            // The target is always the handler's own view; its parent must be a
            // DescriptorContainerView for the cast on the next line.
            SelectableGroup view = (SelectableGroup) handlerContext.getView();
			
            ((DescriptorContainerView) view.getParent()).getViewDescriptor().getChildDescriptor(view.getName());
			
            String[] labels = new String[hasSetKeys.size()];
            String[] key_values = new String[hasSetKeys.size()];
			
            // Parallel arrays: labels[k] is shown and key_values[k], taken from the map, is
            // submitted.
            for (int k=0; k < hasSetKeys.size(); k++) {
                labels[k] = (String) hasSetKeys.get(k);
                key_values[k] = (String) hash.get(labels[k]);
            }
			
            OptionList opts = new OptionList(labels, key_values);
            view.setOptions(opts);

            // LABEL FOR NONE SELECTED, CAN BE NULL
            String preSelectedValue = (String) handlerContext.getInputValue("initialValue");
            // An initial value is applied only when the field is still empty, so a submitted
            // choice survives redisplay.
            if (preSelectedValue == null || preSelectedValue.length() == 0) {
                view.setLabelForNoneSelected(Util.getMessage("common.dropdown.labelForNoneSelected"));
            } else if (view.getValue() == null) {
                view.setValue(preSelectedValue);
            }
        }
        catch(Exception ex)
            {
                // Any failure, including a missing "baseName", is reported with the handler's
                // descriptor and view.
                throw new FrameworkException("Error in populating sorted drop down : " + ex.getMessage(), ex,
                                             handlerContext.getViewDescriptor(), handlerContext.getView());
            }
    }

    public void setDropDownOptions(RequestContext context,
                                   HandlerContext handlerContext) {
        // Replaces the options of the "displayField" field; "labels" and "names" are parallel
        // arrays giving label and value per option.
        SelectableGroup field = (SelectableGroup) handlerContext.getInputValue("displayField");
        String[] names = (String[]) handlerContext.getInputValue("names");
        String[] labels = (String[]) handlerContext.getInputValue("labels");
        field.setOptions(new OptionList(labels, names));
    }

    public void logout(RequestContext context,
                                HandlerContext handlerContext)
    {

        // The attribute is removed before invalidate, since the servlet API does not allow
        // attribute access on an invalidated session.
        context.getRequest().getSession().
            removeAttribute("AdminGUItimeOut");
        context.getRequest().getSession().invalidate();
		
        // MARK THE RESPONSE AS STARTED BEFORE FORWARDING
        RequestContextImpl.markResponseStarted(context);
        // The response is marked started first so the framework does not render a page after the
        // forward to ENTRY_URI.
        try
            {
                // Both ServletException and IOException from the forward are wrapped with no
                // descriptor.
                context.
                    getServletContext(). 
                    getRequestDispatcher(ENTRY_URI).
                    forward(context.getRequest(),context.getResponse());
            }
        catch (ServletException se)
            {
                throw new FrameworkException(se, null, handlerContext.getView());
            }
        catch (IOException ie)
            {
                throw new FrameworkException(ie, null, handlerContext.getView());
            }
    }
	
    /**
     * Forwards a tab href request to the DescriptorCCTabs container of the
     * current view.
     */
    public void handleTabHrefRequest(RequestContext context,
                                              HandlerContext handlerContext)
    {
        // Expects the handler's view to sit inside a tabs container whose own parent is a
        // ViewBean.
        View thisView = handlerContext.getView();
        // THE PARENT OF THIS VIEW IS THE TABS CONTAINER
        View tabsContainer = thisView.getParent();
		
        ViewBean firstContainer = (ViewBean)tabsContainer.getParent();
		
        try {
            // The container is fetched again by name from the ViewBean so it can be used as a
            // DescriptorCCTabs.
            DescriptorCCTabs tabs = (DescriptorCCTabs)firstContainer.
                getChild(tabsContainer.getName());
            // GET THE ORIGINAL COMMANDEVENT, WRAP IT IN A VIEWREQUESTINVOCATIONEVENT
            ViewCommandEvent evt = (ViewCommandEvent)handlerContext.getEvent();
            // The triggering event must be a ViewCommandEvent; its source and invocation are
            // rewrapped with the current request context.
            tabs.handleTabHrefRequest(new ViewRequestInvocationEvent(
                                          evt.getSource(), context,
                                          evt.getInvocation()));
        }
        catch (Exception e) {
            throw new FrameworkException (e,(ViewDescriptor)null, thisView);
        }
    }

    /**
     * Sets the onChange script for dropdown menus
     *
     */
    public void  beginDropDownDisplay(RequestContext context,
                                               HandlerContext handlerContext) {

        ((CCDropDownMenuTag)handlerContext.getEvent().getSource()).setOnChange("javascript: loadRightSide();");

    }

    /**
     * If the text field is empty, sets it to the session timeout in minutes.
     */
    public void showTimeOut(com.iplanet.jato.RequestContext context,
                             HandlerContext handlerContext)
        throws Exception {
        // Fills a CCTextField with the session timeout in whole minutes, but only when the field
        // is empty.
        View view = handlerContext.getView();
        String value = (String)((CCTextField)view).getValue();
        if (value == null || value.equals("")) {
            // convert to minutes
            int time = context.getRequest().getSession().getMaxInactiveInterval();
            // Non-positive intervals mean no timeout and show "0"; otherwise integer division
            // truncates, so 1800 seconds gives "30" and 90 gives "1".
            if (time <= 0)
                ((CCTextField)view).setValue("0");
            else
                ((CCTextField)view).setValue("" + ((time) / 60));
        }
    }

    /**
     * This method uses the name of the parent view bean to construct the
     * full table name and sets it as the value of the current display field.
     */
    public void setFullTableName(RequestContext context,
                                          HandlerContext handlerContext) {
        // Writes "ViewBeanName.tableName" into the handler's display field; example: page bean
        // "Servers" and table "props" give "Servers.props".
        View thisView = handlerContext.getView();
        // The parent view bean must be a DescriptorContainerView for this cast to succeed.
        DescriptorContainerView firstContainer = (DescriptorContainerView)
            ((ViewBase) thisView).getParentViewBean();
        String propertiesTableName = (String)handlerContext.getInputValue("propertiesTableName");
        // A missing or empty table name leaves the field untouched.
        if (propertiesTableName == null || propertiesTableName.length() == 0)
            return;
		
        // FULL TABLE NAME == (PARENT VIEW BEAN NAME) . (TABLE NAME)
        String fullTableName = firstContainer.getName() + "." + propertiesTableName;

        ((DisplayField)thisView).setValue(fullTableName);
    }



    /*
     * DELETES A CHILD FROM A CONTAINERVIEW
     * IF CLEARMODEL IS TRUE THEN IT CLEARS THE MODEL OF THAT CHILDVIEW
     * BEFORE REMOVING IT FROM THE CONTAINERVIEW
     */
    public void deleteChildView(RequestContext context,
                                         HandlerContext handlerContext) {

        context.getRequest(); 
        // Both the "container" and the "child" name inputs are required, checked on the next step.
        ContainerViewBase view = (ContainerViewBase)handlerContext.getInputValue("container");
        String viewName = (String)handlerContext.getInputValue("child");
		
        if (view == null || viewName == null) {
            throw new FrameworkException("'view' and/or 'child' attributes were null!",
                                         null, handlerContext.getView());
        }

        // FIRST CLEAR THE MODEL, THEN REMOVE THE VIEW
        boolean clearViewModel = new Boolean(handlerContext.getInputValue("clearModel") + "").booleanValue();
        // The input is turned into a string first, so a missing value becomes "null" and reads as
        // false, while Boolean true or the string "true" in any case reads as true.
        if (clearViewModel) {
            Model model = (Model)handlerContext.getInputValue("model");
			
            // Without an explicit "model", it comes from the child itself: a container child's
            // default model or a DisplayFieldImpl's model.
            if (model == null) {
                View child = view.getChild(viewName);

                if (child instanceof ContainerView)
                    model = ((ContainerView)child).getDefaultModel();
                else if (child instanceof DisplayFieldImpl) {
                    model = ((DisplayFieldImpl)child).getModel();
                }
            }
			
            // Only a DefaultModel can be cleared; any other model type is left as it is.
            if (model != null && model instanceof DefaultModel) {
                ((DefaultModel)model).clear();
            }
        }

        // Removal comes after clearing because the child, and with it the route to its model, is
        // gone once removed.
        view.removeChild(viewName);
    }


    /*
     * Clears the named models and removes them from the session.
     * 'modelNames' may be a List or a single String.
     */
    public void clearModels(
        com.iplanet.jato.RequestContext requestContext,
        HandlerContext handlerContext) {
		
        //get the value of the models parameter
        Object modelNames = handlerContext.getInputValue("modelNames");

        // "modelNames" may be a single String, which is wrapped in a one-element list, or a List
        // of Strings; anything else is rejected.
        if (modelNames == null) {
            throw new FrameworkException(
                "You must specifiy " + "'models' to remove from Session.");
        }

        if (modelNames instanceof String) {
            List list = new ArrayList();
			
            list.add(modelNames);
            modelNames = list;
        }
        
        if(!(modelNames instanceof List)) {
            throw new FrameworkException("'modelNames' must be a java.util.List!");
        }

        // Non-String list elements make toArray throw an ArrayStoreException.
        String[] values = (String[])(((List)modelNames).toArray(
                                         new String[((List)modelNames).size()]));

        // get the model manager
        HttpSession session =
            requestContext.getRequest().getSession();
        ModelManager manager = 
            requestContext.getModelManager();

        Model model = null;
        for (int i = 0; i < values.length; i++) {
            // Each name is looked up as a session attribute; names with no attribute are skipped
            // silently.
            Object modelObj = session.getAttribute(values[i]);

            if (modelObj != null) {
                model = (Model)modelObj;
                if (model instanceof DefaultModel)
                    ((DefaultModel)model).clear();
                // A DefaultModel is cleared before the model manager drops it from the session.
                manager.removeFromSession(model);

            }
        }
		
    }
	
    public void dumpMBeanNames(
        com.iplanet.jato.RequestContext requestContext,
        HandlerContext handlerContext){

        try {
            // queryNames(null, null) returns every MBean registered on the server; any failure,
            // including logging, is ignored.
            Iterator i = MBeanUtil.getMBeanServer().queryNames(null, null).iterator();

            StringBuffer strBuf = new StringBuffer();
            strBuf.append("   MBean Object Names:\n")
                .append("======================\n");

            while (i.hasNext()) {
                strBuf.append(" * " +i.next().toString());
            }

            Util.logCONFIG(strBuf.toString());
		
        } catch(Exception e) {}
	
    }

    public void parseFilterOptions(
        com.iplanet.jato.RequestContext requestContext,
        HandlerContext handlerContext){
        handlerContext.getView();

        // Splits a "method;page" string; example: "list;EditPage" gives methodName "list" and
        // editPage "EditPage", while "list" alone sets only methodName, and segments past the
        // second are ignored.
        String uri = (String)handlerContext.getInputValue("value");
		
        if(uri != null) {
            String[] splitString = uri.split(";");
            handlerContext.setOutputValue("methodName", splitString[0]);
		
            if(splitString.length > 1)
                handlerContext.setOutputValue("editPage", splitString[1]);
        }
    }


    public void clearCache(RequestContext requestContext,
     		    HandlerContext handlerContext)
    {	
        // Clears the descriptor cache of the shared ViewDescriptorManager instance, so descriptors
        // are read again on next use.
        ViewDescriptorManager.getInstance().clearCache();
    }

    
    public void dumpStack(
        com.iplanet.jato.RequestContext requestContext,
        HandlerContext handlerContext){
        Thread thread = Thread.currentThread();
        // Thread.dumpStack is static and prints the calling thread's stack trace to standard
        // error.
        thread.dumpStack();
    }

    public void dumpMBeanInfo(
        com.iplanet.jato.RequestContext requestContext,
        HandlerContext handlerContext){
        // Stays null if anything fails, and the null is still written to "value" at the end.
        String outputInfo = null;
        try {
            MBeanServerConnection server = MBeanUtil.getMBeanServer();
            // Every registered MBean is described: class, description, operations, attributes and
            // notifications.
            Iterator iter = server.queryNames(null, null).iterator();
            MBeanInfo beanInfo;
            StringBuffer errMsgBuf = new StringBuffer();
            MBeanAttributeInfo[] mBeanAttInfo;
            MBeanOperationInfo[] opInfo;
            MBeanNotificationInfo[] notifications;
			
            errMsgBuf.append("\n              MBean Object Info:")
                .append("================================");

            while (iter.hasNext()) {
                errMsgBuf.append("----------------------------\n");
                ObjectName objName = (ObjectName) iter.next();
					
                errMsgBuf.append("  OBJECT NAME: " + objName.toString() + "\n");
					
                try {
                    beanInfo = server.getMBeanInfo(objName);
                } catch(Exception e) {
                    // This FrameworkException is caught by the outer catch below, so one
                    // unreadable MBean ends the whole dump with a null "value".
                    throw new FrameworkException("Can't get the MBeanInfo!", e,
                                                 null, handlerContext.getView());
                }
					
                errMsgBuf.append("   CLASS NAME: " + beanInfo.getClassName() + "\n");
                errMsgBuf.append("  DESCRIPTION: " + beanInfo.getDescription() + "\n");

                errMsgBuf.append("   OPERATIONS:\n");

                opInfo = beanInfo.getOperations();

                for(int x = 0; x < opInfo.length; x++) {
                    // Null entries in the operation array are noted in the text instead of being
                    // skipped.
                    if(opInfo[x] == null)
                        errMsgBuf.append("    WARNING: opInfo[" + x + "] is null!\n");
                    else {
                        errMsgBuf.append("\t* " + 
                                         opInfo[x].getReturnType() +
                                         " " + opInfo[x].getName() +
                                         "(");
                        MBeanParameterInfo[] params = opInfo[x].getSignature();
                        // Parameters are written as "type name - description" and separated by ",
                        // ".
                        for(int y = 0; y < params.length; y++) {
                            errMsgBuf.append(params[y].getType()).append(" ").
                                append(params[y].getName()).append(" - ").
                                append(params[y].getDescription());
                            if(y < params.length - 1)
                                errMsgBuf.append(", ");
                        }
						
                        // getImpact is appended as its raw int code from MBeanOperationInfo.
                        errMsgBuf.append(") - " + opInfo[x].getImpact() + "\n");
						
                        if(opInfo[x].getDescription() != null)
                            errMsgBuf.append("\t    Desc: " + opInfo[x].getDescription() + "\n\n");
                    }
                }
					
                errMsgBuf.append("   Attributes:\n");
                mBeanAttInfo = beanInfo.getAttributes();
                for(int x = 0; x < mBeanAttInfo.length; x++) {
                    errMsgBuf.append("\t* " + 
                                     mBeanAttInfo[x].getType() + " " +
                                     mBeanAttInfo[x].getName());
						
                    // Flags for attributes with an "is" getter or without read or write access.
                    if(mBeanAttInfo[x].isIs())
                        errMsgBuf.append(" - HAS 'is' GETTER");
						
                    if(!mBeanAttInfo[x].isReadable())
                        errMsgBuf.append(" - NOT READABLE");
						
                    if(!mBeanAttInfo[x].isWritable())
                        errMsgBuf.append(" - NOT WRITABLE");
						
                    if(mBeanAttInfo[x].getDescription() != null)
                        errMsgBuf.append("\n\t    Desc: " + mBeanAttInfo[x].getDescription() + "\n");
                }

                notifications = beanInfo.getNotifications();

                // The notification section is written only when the MBean declares some.
                if(notifications.length > 0) {
                    errMsgBuf.append("   Notifications:\n");
                    for(int x=0; x < notifications.length;x++) {
                        errMsgBuf.append("\t").append(notifications[x].getName()).
                            append(" - ").append(notifications[x].getDescription() + "\n");
							
                        String[] typesArr = notifications[x].getNotifTypes();
							
                        errMsgBuf.append("\t    Notification Types: ");
                        for(int y = 0; y < typesArr.length; y++)
                            errMsgBuf.append("\t\t" + typesArr[y] + "\n");

                        errMsgBuf.append("\n");
                    }
                }
                errMsgBuf.append("\n");
            }
            errMsgBuf.append("======================\n");
		
            outputInfo = errMsgBuf.toString();
            // The text is logged at CONFIG level and then also exposed as "value".
            Util.logCONFIG(outputInfo);
		
        } catch(Exception e) {}
		
        handlerContext.setOutputValue("value", outputInfo);
	
    }

    public void mbeanExceptionCheck(
        com.iplanet.jato.RequestContext requestContext,
        HandlerContext handlerContext){
        // Meant to run on an ErrorEvent only; it extracts the most relevant message from the
        // exception and sets the alert outputs a page can display.
        if(!(handlerContext.getEvent() instanceof ErrorEvent)) {
            throw new FrameworkException("This method is meant only for ErrorEvent types.  " +
                                         "This handler will attempt to find a " +
                                         "message from the ErrorEvent's Exception",
                                         null, handlerContext.getView());
        }
	
        ErrorEvent evt = (ErrorEvent)handlerContext.getEvent();
	
        Throwable t = evt.getException();
	
        if(t == null) {
            throw new FrameworkException("Exception is null, this is illegal!",
                                         null, handlerContext.getView());
        }
		
        // Starts from the top exception's localized message, falling back to getMessage, as the
        // current candidate.
        Throwable ex = t;
        String useErrMsg = null;
	
        String msg = t.getLocalizedMessage();
        if(msg == null)
            msg = t.getMessage();

        if(msg != null)
            useErrMsg = msg;
		
        boolean foundMBeanException = false;
	
        // Walks the cause chain, following getRootCause for RootCauseException and getCause
        // otherwise. Each deeper non-null message replaces the candidate, and the walk stops at
        // the first message at or below an MBeanException. Example: RuntimeException "wrap"
        // wrapping MBeanException "m" gives "m"; if "m" were null and it wrapped "bad", the result
        // would be "bad".
        while(t != null) {
            if(t instanceof RootCauseException) {
                t = ((RootCauseException)t).getRootCause();
            } else {
                if(t instanceof MBeanException)
                    foundMBeanException = true;

                t = t.getCause();
            }
		
            if(t != null) {
                ex = t;
                msg = ex.getLocalizedMessage();
                if(msg == null)
                    msg = ex.getMessage();

                if(msg != null) {
                    useErrMsg = msg; 
                    // STOP AT THE FIRST MESSAGE FROM OR BELOW AN MBeanException
                    if((ex instanceof MBeanException) || foundMBeanException)
                        break;
                }
            }
        }

        requestContext.getRequest();

        // A chain with no message at all yields the key "error.NullMessage"; the flags and the
        // alert type and summary are always written.
        handlerContext.setOutputValue(MBEAN_MESSAGE, (useErrMsg == null ? "error.NullMessage" : useErrMsg));
        handlerContext.setOutputValue(HAS_MBEAN_MESSAGE, TRUE);
        handlerContext.setOutputValue(HAS_ERROR_MESSAGE, TRUE);
        handlerContext.setOutputValue(ALERT_TYPE, "error");
        handlerContext.setOutputValue(ALERT_SUMMARY, "alert.Summary");
    }

    public void logException(
        com.iplanet.jato.RequestContext requestContext,
        HandlerContext handlerContext){
	
        // Nothing is logged at all unless Util.isLoggableINFO() is true.
        if(!Util.isLoggableINFO())
            return;

        requestContext.getRequest();
	
        Throwable t = (Throwable)
            handlerContext.getInputValue(EXCEPTION_TO_LOG);
	
        // The level name is matched ignoring case; missing means FINE, and an unknown name logs
        // nothing.
        String level = (String)
            handlerContext.getInputValue(LEVEL);
	
        // default to FINE
        if(level == null)
            level = "FINE";
	
        if(t != null) {
            if(level.equalsIgnoreCase("FINEST"))
                Util.logFINEST(t);
            else if(level.equalsIgnoreCase("FINER"))
                Util.logFINER(t);
            else if(level.equalsIgnoreCase("FINE"))
                Util.logFINE(t);
            else if(level.equalsIgnoreCase("CONFIG"))
                Util.logCONFIG(t);
            else if(level.equalsIgnoreCase("INFO"))
                Util.logINFO(t);
            else if(level.equalsIgnoreCase("WARNING"))
                Util.logWARNING(t);
            else if(level.equalsIgnoreCase("SEVERE"))
                Util.logSEVERE(t);
        } else
            Util.logFINE(this.getClass().getName() +
			     ".logException() called without an exception to log.");
    }

    public void longAdd(
        com.iplanet.jato.RequestContext requestContext,
        HandlerContext handlerContext){
        // Both inputs must be Longs; a missing one raises a FrameworkException. The sum uses Java
        // long arithmetic, so 5 and 7 give 12 and overflow wraps around silently.
        Long integer1 = (Long) handlerContext.getInputValue(LONG_INTEGER_1);
        Long integer2 = (Long) handlerContext.getInputValue(LONG_INTEGER_2);

        // REQUIRE BOTH VALUES TO BE SUPPLIED
        if (integer1 == null || integer2 == null) {
            throw new FrameworkException(
                getClass().getName() +
                ".longAdd() requires that both '" + LONG_INTEGER_1 + "' and '" + LONG_INTEGER_2 + "' be supplied as request attributes.",
                null, handlerContext.getView());
        }

        handlerContext.setOutputValue(LONG_ADD_RESULT,
                                      new Long(integer1.longValue() + integer2.longValue()));
    }

    /**
     * This provides a simple throw exception method for unit tests and other helpful
     * check methods.
     */
    public void throwException(
        com.iplanet.jato.RequestContext requestContext,
        HandlerContext handlerContext){
        // Always throws, with a message naming the view, the event and the event source.
        throw new RuntimeException(
            "Throwing an exception for testing purposes.  " +
            "The view name given to this handler is: '" +
            handlerContext.getView().getName() +
            "'.  The EventObject is: '" + 
            handlerContext.getEvent() + 
            "'.  The event.getSource() is: '" +
            handlerContext.getEvent().getSource() + "'.");
    }

    /**
     * THIS HANDLER TAKES A VALUE AND RETURNS TRUE IF THE VALUE BEING PASSED IS EMPTY.
     * IT RETURNS FALSE IF THE INPUT VALUE IS NOT AN INSTANCEOF STRING OR OBJECT[]
     * IT USES THE UTIL.ISEMPTY METHOD TO TEST THE STRING VALUE.
     * IF IT IS AN ARRAY OF OBJECTS, IT RETURNS TRUE IF THE ARRAY LENGTH IS ZERO
     */
    public Boolean returnTrueIfEmpty(
        com.iplanet.jato.RequestContext requestContext,
        HandlerContext handlerContext){
        // Example: null gives TRUE, an empty Object[] gives TRUE, a String is tested with
        // Util.isEmpty, and an empty ArrayList gives FALSE because it is neither String nor
        // Object[].
        Object val = handlerContext.getInputValue(VALUE);
		
        if (val == null)
            return TRUE;
        else if (val instanceof String) 
            return (Util.isEmpty((String) val) ? TRUE : FALSE);
        else if (val instanceof Object[])
            return (((Object[]) val).length == 0 ? TRUE : FALSE);

        // ANY OTHER TYPE IS NOT CONSIDERED EMPTY
        return FALSE;
    }

    /**
     * Returns false always.
     */
    public Boolean returnFalse(
        com.iplanet.jato.RequestContext requestContext,
        HandlerContext handlerContext){
        // Returns the shared FALSE constant, never a new Boolean.
        return FALSE;
    }

    public String returnString(
        com.iplanet.jato.RequestContext requestContext,
        HandlerContext handlerContext){
        // Passes the "value" input back, turning null into the empty string so the caller never
        // gets null.
        String value = (String) handlerContext.getInputValue(VALUE);
	
        if(value == null)
            value = "";
	
        return value;
    }

    public Boolean returnTrue(
        com.iplanet.jato.RequestContext requestContext,
        HandlerContext handlerContext){
        // Returns the shared TRUE constant, never a new Boolean.
        return TRUE;
    }

    public void setExtraValuesMapInCommandField(
        com.iplanet.jato.RequestContext requestContext,
        HandlerContext handlerContext){
        // Replaces the command field's extra values with a single name/value pair, unlike
        // addExtraValueInCommandField, which adds one pair.
        CommandFieldBase cmdField = (CommandFieldBase) handlerContext.getView();
	
        HashMap map = new HashMap();
        map.put((String)handlerContext.getInputValue("name"),
                handlerContext.getInputValue("value"));
	
        cmdField.setExtraValuesMap(map);
    }

    public void addExtraValueInCommandField(
        com.iplanet.jato.RequestContext requestContext,
        HandlerContext handlerContext){
        // Adds one name/value pair to the command field's extra values; both inputs are cast to
        // String.
        CommandFieldBase cmdField = (CommandFieldBase) handlerContext.getView();
	
        cmdField.addExtraValue(
            (String)handlerContext.getInputValue("name"),
            (String)handlerContext.getInputValue("value"));
    }

    public void isEqual(
        com.iplanet.jato.RequestContext requestContext,
        HandlerContext handlerContext){
        // Outputs TRUE only when both keys are present and key1.equals(key2); two nulls give
        // FALSE, and "a" against "a" gives TRUE.
        Object key1 = handlerContext.getInputValue("key1");
        Object key2 = handlerContext.getInputValue("key2");

        Boolean result = FALSE;
        if(key1 != null && key2 != null)
            result = new Boolean(key1.equals(key2));
	
        handlerContext.setOutputValue(VALUE, result);
    }

    /**
     * Outputs null if the supplied value is empty, otherwise the value itself
     */
    public void getNullIfEmpty(
        com.iplanet.jato.RequestContext requestContext,
        HandlerContext handlerContext){
        // Exposes getNullIfEmpty of the "value" input as the new "value".
        handlerContext.setOutputValue(VALUE, getNullIfEmpty(handlerContext.getInputValue(VALUE)));
    }

    /**
     * This method returns a value given an input value, if the value is a string
     * and is empty then the result is null, if it is an ArrayList or HashMap with
     * size 0, then the result is null
     */
    public Object getNullIfEmpty(Object val) {
        // Strings are trimmed first, so "  " becomes null. Empty ArrayLists and HashMaps,
        // including LinkedHashMaps, become null, while other types such as an empty LinkedList
        // pass through unchanged.
        if(val != null && val instanceof String) {
            if(((String)val).trim().length() == 0)
                val = null;
        } else if(val != null && val instanceof ArrayList) {
            if(((ArrayList)val).size() == 0)
                val = null;
        } else if(val != null && val instanceof HashMap) {
            if(((HashMap)val).size() == 0)
                val = null;
        }
	
        return val;
    }

    /**
     * This util method makes items in a PropertySheetModel 
     * show up or not show up in a PropertySheet.  
     * If no value is given for a list of properties, a property is shown
     * only when its model value is not empty.
     */
    public void displayPropertyChild(
        com.iplanet.jato.RequestContext requestContext,
        HandlerContext handlerContext) throws Exception {
        // The model comes from the "model" input, or else from the descriptor when it is a
        // property-sheet descriptor; a model must be found this way for the calls below.
        ViewDescriptor descriptor = handlerContext.getViewDescriptor();
        CCPropertySheetModelInterface model = (CCPropertySheetModelInterface)handlerContext.getInputValue("model");
        if (descriptor instanceof CCPropertySheetDescriptor && model == null){
            model = (CCPropertySheetModelInterface)((CCPropertySheetDescriptor)descriptor).getModel();
        }
        Object propertyName = handlerContext.getInputValue("propertyName");
        // An explicit Boolean forces visibility; when it is absent a single name is shown and each
        // name of a list is shown only if its model value is not empty.
        Boolean showProperty = (Boolean) handlerContext.getInputValue("value");
		
        // Any type other than String or ArrayList for propertyName leaves the model unchanged.
        if(propertyName instanceof String) {
            model.setVisible((String) propertyName, (showProperty == null ? true : showProperty.booleanValue()));
        } else if(propertyName instanceof ArrayList) {
            ArrayList arrList = (ArrayList) propertyName;
            for(int k = 0; k < arrList.size(); k++) {
                String propName = (String)arrList.get(k);
                // IF NO VALUE IS PASSED QUERY THE CHILD'S VALUE TO SHOW
                // OR NOT SHOW THE CHILD
                if(showProperty == null)
                    model.setVisible(propName, (getNullIfEmpty(model.getValue(propName)) != null));
                else
                    model.setVisible(propName, showProperty.booleanValue());
            }
        }
        return;
    }

    /**
     * handles data from ChildContentDisplayEvent to fix html error
     */
    public String temporaryFixHtmlError(
        com.iplanet.jato.RequestContext requestContext,
        HandlerContext handlerContext){
        // Returns null for any event other than ChildContentDisplayEvent, otherwise the content
        // with two fragments rewritten.
        if(!(handlerContext.getEvent() instanceof com.iplanet.jato.view.event.ChildContentDisplayEvent))
            return null;

        // Each replaceFirst is a regex replacement that changes only the first match, so later
        // occurrences are left alone.
        String html = 
            ((com.iplanet.jato.view.event.ChildContentDisplayEvent)
             handlerContext.getEvent()).getContent();

        // REPLACE THE FIRST OCCURRENCE OF EACH BROKEN FRAGMENT
        html = html.replaceFirst("\"<", "\"> <");
        html = html.replaceFirst("/> */>", "/> </input> ");

        return html;
    }

    /**
     *<p>This handler appends extra text to the current page's breadcrumb label.
     *</p>
     *<p>To find the CCBreadCrumbs model, we simply crawl up the ViewDescriptor until we hit
     * the CCBreadCrumbsDescriptor.
     *</p>
     */
    public void setExtraBreadCrumbText(
        com.iplanet.jato.RequestContext requestContext,
        HandlerContext handlerContext){
        // Climbs from the handler's descriptor to the nearest CCBreadCrumbsDescriptor and appends
        // " translation" to its current page label.
        ViewDescriptor descriptor = handlerContext.getViewDescriptor();

        // GET THE CURRENT CCBREADCRUMBS DESCRIPTOR
        while(descriptor != null && !(descriptor instanceof CCBreadCrumbsDescriptor))
            descriptor = descriptor.getParent();
	
        if(descriptor == null) {
            throw new FrameworkException("Expected CCBreadCrumbsDescriptor but got null instead!");
        }

        CCBreadCrumbsModel model = (CCBreadCrumbsModel) ((CCBreadCrumbsDescriptor)descriptor).getModel();

        String text = (String)handlerContext.getInputValue(BREADCRUMB_EXTRA_TEXT);
        if(text == null)
            throw new FrameworkException(descriptor.getName() + ": " + BREADCRUMB_EXTRA_TEXT + " is required");
        
        // When Util.getMessage returns null the raw text is used; example: label "Server" with
        // text "Edit" becomes "Server Edit".
        String translation = Util.getMessage(text);
        if(translation == null)
            translation = text;
	
        String currentLabel = model.getCurrentPageLabel();
        model.setCurrentPageLabel(currentLabel + " " + translation);
    }

    /**
     * Sets the page title text to the translated prefix followed by the
     * translated key.
     */
    public void setPageTitlePrefixText(RequestContext context,
                                                HandlerContext handlerContext) {
        // Climbs to the nearest CCPageTitleDescriptor and sets the title text to the translated
        // prefix, a space, and the translated key.
        ViewDescriptor descriptor = handlerContext.getViewDescriptor();

        // GET THE CURRENT CCPAGETITLE DESCRIPTOR
        while(descriptor != null && !(descriptor instanceof CCPageTitleDescriptor))
            descriptor = descriptor.getParent();
	
        if(descriptor == null) {
            throw new FrameworkException("Expected CCPageTitleDescriptor, " +
                                         "but got null");
        }

        CCPageTitleModel model = ((CCPageTitleDescriptor)descriptor).getModel();

        // A missing translation becomes the empty string, so the title can keep a leading or
        // trailing space; example: "New" and "Server" give "New Server".
        String prefix = Util.getMessage((String)handlerContext.getInputValue(PREFIX), null);

        if(prefix == null)
            prefix = "";
        
        String key = Util.getMessage((String)handlerContext.getInputValue(KEY), null);
        if(key == null)
            key = "";
	
        model.setPageTitleText(prefix + " " + key);
    

    }


    // LOGS THE GIVEN VALUE (OR EACH ELEMENT OF A LIST) WITH AN OPTIONAL LABEL
    public void println(
        com.iplanet.jato.RequestContext context,
        HandlerContext handlerContext){

        // The label input is read under the name "label" and prefixed to every logged line.
        String defaultLabel = "label";
        
        // LogUtil converts the LEVEL input name into a java.util.logging Level.
        Level logLevel = LogUtil.stringToLogLevel((String)handlerContext.getInputValue(LEVEL));
        String label = (String)handlerContext.getInputValue(defaultLabel);

        if(label == null)
            label = "";
	
        Object value = handlerContext.getInputValue(VALUE);
	
        // Lists are logged one element per line, exceptions as their message with the stack trace
        // printed to standard error, and anything else via toString.
        if(value == null) {
            Util.log(logLevel, label + "null");
        } else if(value instanceof List) {
            List list = (List)value;
	    
            for (int m = 0; m < list.size(); m++) {
                Object obj = list.get(m);

                if (obj == null)
                    Util.log(logLevel, label + "null");
                else
                    Util.log(logLevel, label + obj.toString());
            }
        } else if(value instanceof Exception) {
            Util.log(logLevel, label + ((Exception) value).getMessage());
            ((Exception)value).printStackTrace();
        } else if(value != null)
            Util.log(logLevel, label + value.toString());
    }

    public void setDisabled(RequestContext context,
                            HandlerContext handlerContext) {
        // "disabled" must be a Boolean input; four component types are supported, and any other
        // field is left unchanged.
        Object field = handlerContext.getInputValue("displayField");
        boolean disabled = ((Boolean) handlerContext.getInputValue("disabled")).booleanValue();
        if (field instanceof CCDropDownMenu) {
            ((CCDropDownMenu) field).setDisabled(disabled);
        } else if (field instanceof CCTextField) {
            ((CCTextField) field).setDisabled(disabled);
        } else if (field instanceof CCButton) {
            ((CCButton) field).setDisabled(disabled);
        } else if (field instanceof CCCheckBox) {
            ((CCCheckBox) field).setDisabled(disabled);
        }
    }

    public void setBreadCrumbs(RequestContext context,
                               HandlerContext handlerContext) {
        // Trail model fetched from the model manager under the name "breadCrumbsModel".
        CCBreadCrumbsModelInterface model = (CCBreadCrumbsModelInterface) context.getModelManager()
            .getModel(CCBreadCrumbsModel.class, "breadCrumbsModel", false, false);
        // The value must be non-null and contain a comma, since the substring calls below throw
        // when indexOf returns -1.
        String value = (String) handlerContext.getInputValue("value");
        DefaultModel defaultModel = (DefaultModel) model;
        value.substring(0, value.indexOf(","));
        value.substring(value.indexOf(",") + 1);
        boolean found = false;
        // The trail is a LinkedList of these values kept in the session under "breadCrumb"; when
        // absent a new trail starts and the model is reset.
        LinkedList crumbs = (LinkedList) context.getRequest().getSession().getAttribute("breadCrumb");
        if (crumbs == null) {
            crumbs = new LinkedList();
            model.setCurrentPageLabel(null);
            defaultModel.clear();
        }
        for (String crumb : (LinkedList<String>) crumbs) {
            if (value.equals(crumb)) {
                found = true;
                break;
            }
        }
        // A value already in the trail cuts it back to that entry; example: [A,B,C] with B becomes
        // [A,B], while D gives [A,B,C,D] and resets the current label.
        if (found) {
            // DROP EVERYTHING AFTER THE CRUMB THAT WAS FOUND
            int index = crumbs.indexOf(value);
            while (crumbs.size() > index + 1) {
                crumbs.removeLast();
            }
        }
        if (!found) {
            crumbs.addLast(value);
            model.setCurrentPageLabel(null);
        }
        // Stored again so a newly created list is kept in the session.
        context.getRequest().getSession().setAttribute("breadCrumb", crumbs);
    }

    public void isUnix(RequestContext context,
                       HandlerContext handlerContext) {
        // A backslash separator is taken to mean Windows; the OS name, architecture, version and
        // user name system properties are also output.
        boolean unix = !File.separator.equals("\\");
        handlerContext.setOutputValue("value", new Boolean(unix));
        handlerContext.setOutputValue("os.name", System.getProperty("os.name"));
        handlerContext.setOutputValue("os.arch", System.getProperty("os.arch"));
        handlerContext.setOutputValue("os.version", System.getProperty("os.version"));
        handlerContext.setOutputValue("user.name", System.getProperty("user.name"));
    }

    public void setHrefQueryParams(RequestContext context,
                                   HandlerContext handlerContext) {
        // Only valid on a CCHref; "keys" and "values" are required parallel lists whose pairs
        // replace the link's extra query values.
        View view = handlerContext.getView();
        if (view == null || !(view instanceof CCHref)) {
            throw new FrameworkException("setHrefQueryParams: function can be invoked only on Hrefs",
                                         handlerContext.getViewDescriptor(), handlerContext.getView());
        }
        CCHref href = (CCHref) view;
        ArrayList keys = (ArrayList) Util.getRequiredValue("keys", handlerContext);
        ArrayList values = (ArrayList) Util.getRequiredValue("values", handlerContext);
        if (keys.size() != values.size()) {
            throw new FrameworkException("setHrefQueryParams: keys and values have different sizes",
                                         handlerContext.getViewDescriptor(), handlerContext.getView());
        }
        HashMap map = new HashMap(keys.size());
        // Duplicate keys keep the value of their last occurrence.
        for (int i = 0; i < keys.size(); i++) {
            map.put(keys.get(i), values.get(i));
        }
        href.setExtraValuesMap(map);
    }

    public void setHrefExtraHTML(RequestContext context,
                                 HandlerContext handlerContext) {
        // Only valid on a CCHref; blank or missing extra HTML leaves the link unchanged.
        View view = handlerContext.getView();
        if (view == null || !(view instanceof CCHref)) {
            throw new FrameworkException("setHrefExtraHtml: function can be invoked only on Hrefs",
                                         handlerContext.getViewDescriptor(), handlerContext.getView());
        }
        CCHref href = (CCHref) view;
        String extraHTML = (String) handlerContext.getInputValue("extraHTML");
        if (extraHTML != null && extraHTML.trim().length() > 0) {
            href.setExtraHtml(extraHTML.trim());
        }
    }

    /**
     * Collects the changed properties of a property sheet (or of the given
     * display values) and passes them as the last parameter to the MBean method.
     */
    public void savePropSheet(RequestContext context,
                              HandlerContext handlerContext) {
        // Gathers the changed properties into a map and passes it to the MBean method as one extra
        // parameter appended after "params". Values come from the children of "propSheet", or from
        // "displayValues" at the same index when no sheet is given.
        ContainerView propSheet = (ContainerView) handlerContext.getInputValue("propSheet");
        HashMap origProps = (HashMap) handlerContext.getInputValue("origProps");
        ArrayList displayNames = (ArrayList) Util.getRequiredValue("displayNames", handlerContext);
        ArrayList displayValues = (ArrayList) handlerContext.getInputValue("displayValues");
        HashMap changedProps = new HashMap();
        String objectName = Util.getObjectName(handlerContext);
        String methodName = Util.getMethodName(handlerContext);
        ArrayList params = (ArrayList) handlerContext.getInputValue("params");
        if (params == null) {
            params = new ArrayList();
        }
        ArrayList types = (ArrayList) handlerContext.getInputValue("types");
        ArrayList emptyStringAsNull = (ArrayList) handlerContext.getInputValue("emptyStringAsNull");
        // Both flags must be Boolean inputs, or unboxing fails.
        boolean saveEmptyProps = ((Boolean) handlerContext.getInputValue("saveEmptyProps")).booleanValue();
        boolean convertEmptyStringToNull =
            ((Boolean) handlerContext.getInputValue("convertEmptyStringToNull")).booleanValue();

        for (int i = 0; i < displayNames.size(); i++) {
            String name = (String) displayNames.get(i);
            DisplayField field = null;
            Object value;
            if (propSheet != null) {
                field = (DisplayField) propSheet.getChild(name);
                value = field.getValue();
            } else {
                value = displayValues.get(i);
            }
            // With convertEmptyStringToNull a blank string is treated as null before comparing.
            if (value != null && value instanceof String && "".equals(((String) value).trim())
                && convertEmptyStringToNull) {
                value = null;
            }
            // Booleans are compared as strings; example: original TRUE and checkbox value "true"
            // count as unchanged, while original "8080" and value "8081" are saved.
            if (origProps != null && origProps.containsKey(name)) {
                Object origValue = origProps.get(name);
                if (origValue instanceof Boolean) {
                    origValue = ((Boolean) origValue).toString();
                }
                // ONLY SAVE VALUES THAT DIFFER FROM THE ORIGINAL ONES
                if (origValue == null || !origValue.toString().equals(value)) {
                    changedProps.put(name, value);
                }
            } else if (value != null) {
                // Without an original value, checkbox values are always saved, other sheet fields
                // only when non-empty (their value must be a String), and plain display values
                // whenever non-null.
                if (field != null) {
                    if (field instanceof CCCheckBox) {
                        changedProps.put(name, value);
                    } else if (((String) value).length() > 0) {
                        changedProps.put(name, value);
                    }
                } else {
                    changedProps.put(name, value);
                }
            }
        }

        // Nothing changed and saveEmptyProps false means no MBean call and "propsChanged" set to
        // "false".
        if (changedProps.size() == 0 && !saveEmptyProps) {
            handlerContext.setOutputValue("propsChanged", "false");
            return;
        }

        // This adds to the list passed in as "params", so that caller-owned list gains the map.
        params.add(changedProps);
        try {
            Object[] arr = MBeanUtil.getParamsAndTypes(params, types, emptyStringAsNull);
            MBeanUtil.invoke(objectName, methodName, (Object[]) arr[0], (String[]) arr[1]);
            handlerContext.setOutputValue("propsChanged", "true");
        } catch (Exception ex) {
            // Any failure, including an invocation error, is wrapped with the handler's descriptor
            // and view.
            throw new FrameworkException(ex.getMessage(), ex,
                                         handlerContext.getViewDescriptor(), handlerContext.getView());
        }
    }

    public void setSessionValueFromView(RequestContext context,
                                        HandlerContext handlerContext) {
        // Records the current values of the named children of "view" in a HashMap stored in the
        // session under "key"; all three inputs are required.
        String key = (String) Util.getRequiredValue("key", handlerContext);
        ContainerView view = (ContainerView) Util.getRequiredValue("view", handlerContext);
        ArrayList displayNames = (ArrayList) Util.getRequiredValue("displayNames", handlerContext);
        HttpSession session = context.getRequest().getSession();
        HashMap map = new HashMap(displayNames.size());
        for (int i = 0; i < displayNames.size(); i++) {
            String name = (String) displayNames.get(i);
            map.put(name, ((DisplayField) view.getChild(name)).getValue());
        }
        session.setAttribute(key, map);
    }

    public void populateAddRemove(RequestContext context,
                                  HandlerContext handlerContext) {
        // During BeforeCreateEvent the view does not exist yet, so the descriptor is taken from
        // the event itself.
        ViewDescriptor descriptor;
        if (handlerContext.getEvent() instanceof BeforeCreateEvent) {
            descriptor = ((BeforeCreateEvent) handlerContext.getEvent()).getViewDescriptor();
        } else {
            descriptor = handlerContext.getViewDescriptor();
        }
        if (!(descriptor instanceof CCAddRemoveDescriptor)) {
            throw new FrameworkException("Not an addremove component",
                                         handlerContext.getViewDescriptor(), handlerContext.getView());
        }

        CCAddRemoveModelInterface model = ((CCAddRemoveDescriptor) descriptor).getModel();
        // "clearModel" must be a Boolean input; clearing assumes the model is a DefaultModel.
        if (((Boolean) handlerContext.getInputValue("clearModel")).booleanValue()) {
            ((DefaultModel) model).clear();
        }
        ArrayList list = (ArrayList) handlerContext.getInputValue(LIST);
        ArrayList removeOptions = (ArrayList) handlerContext.getInputValue(REMOVE_OPTIONS);
        if (removeOptions != null && removeOptions.size() > 0) {
            // Changes the caller's list in place; when removeOptions is non-empty, "list" must be
            // non-null.
            list.removeAll(removeOptions);
        }
        ArrayList selectedOptions = (ArrayList) handlerContext.getInputValue(SELECTED_OPTIONS);
        ArrayList availableOptions = new ArrayList();
        if (list != null && list.size() > 0) {
            for (int k = 0; k < list.size(); k++) {
                Object o = list.get(k);
                String value;
                // Map elements are read through the required "attributeName"; other elements must
                // be Strings.
                if (o instanceof HashMap) {
                    String attributeName = (String) Util.getRequiredValue(ATTRIBUTE_NAME, handlerContext);
                    value = (String) ((HashMap) o).get(attributeName);
                } else {
                    value = (String) list.get(k);
                }
                availableOptions.add(value);
            }
        }
        // Selected options are taken out of the available ones; example: list [a,b,c], remove [c]
        // and selected [b] give available [a] and selected [b].
        if (selectedOptions != null) {
            // SELECTED OPTIONS ARE NOT AVAILABLE ANY MORE
            availableOptions.removeAll(selectedOptions);
            String[] selected = (String[]) selectedOptions.toArray(new String[selectedOptions.size()]);
            model.setSelectedOptionList(new OptionList(selected, selected));
        }
        // With no available options the model's available list is not replaced at all.
        if (availableOptions.size() > 0) {
            String[] available = (String[]) availableOptions.toArray(new String[availableOptions.size()]);
            model.setAvailableOptionList(new OptionList(available, available));
        }
    }

    public void getAddRemoveValues(RequestContext context,
                                   HandlerContext handlerContext) {
        // "viewID" is an optional path of child names leading down from the root view to the
        // container.
        ArrayList viewID = (ArrayList) handlerContext.getInputValue(VIEW_ID);
        ContainerView container;
        if (viewID != null) {
            // START FROM THE ROOT VIEW AND WALK DOWN THE GIVEN PATH
            View root;
            // Empty-bodied loop that climbs to the root view.
            for (root = handlerContext.getView(); root.getParent() != null; root = root.getParent()) {}
            container = (ContainerView) root;
            for (String childName : (ArrayList<String>) viewID) {
                container = (ContainerView) container.getChild(childName);
            }
        } else {
            container = (ContainerView) handlerContext.getView();
        }
        // The add/remove component is looked up in that container by "childName".
        CCAddRemove addRemove = (CCAddRemove) container.getChild((String) handlerContext.getInputValue(CHILD_NAME));
        CCAddRemoveModelInterface model = addRemove.getModel();

        OptionList selectedList = model.getSelectedOptionList(addRemove);
        ArrayList targets = null;
        if (selectedList != null) {
            targets = new ArrayList(selectedList.size());
            for (int i = 0; i < selectedList.size(); i++) {
                String value = selectedList.getValue(i);
                // Empty values and the "ignoreMe" entry are skipped; example: ["ignoreMe","s1"]
                // gives targets ["s1"], and a list left empty is output as null.
                if (value != null && value.length() != 0 && !value.equals("ignoreMe")) {
                    targets.add(value);
                }
            }
            if (targets.size() == 0) {
                targets = null;
            }
        }
        handlerContext.setOutputValue("targets", targets);

        OptionList availableList = model.getAvailableOptionList(addRemove);
        ArrayList available = null;
        if (availableList != null) {
            available = new ArrayList();
            for (int i = 0; i < availableList.size(); i++) {
                String value = availableList.getValue(i);
                // Same filtering for the available side, output under AVAILABLE_OPTIONS.
                if (value != null && value.length() != 0 && !value.equals("ignoreMe")) {
                    available.add(value);
                }
            }
            if (available.size() == 0) {
                available = null;
            }
        }
        handlerContext.setOutputValue(AVAILABLE_OPTIONS, available);
    }

    public String endDisplayPageTitleText(RequestContext context,
                                          HandlerContext handlerContext) {
        // Required even for other event types, since it is read before the event check.
        String pageTitleText = (String) Util.getRequiredValue("pageTitleText", handlerContext);
        String pageTitleHelp = (String) handlerContext.getInputValue("pageTitleHelp");
        if (pageTitleHelp == null) {
            pageTitleHelp = "";
        }
        String titlePlaceholder = "PAGETITLE_PLACEHOLDER";
        String helpPlaceholder = "PAGETITLEHELP_PLACEHOLDER";
        if (!(handlerContext.getEvent() instanceof ChildContentDisplayEvent)) {
            return null;
        }
        // replaceAll treats the placeholders as regexes and the replacement texts specially for
        // '$' and backslash.
        return ((ChildContentDisplayEvent) handlerContext.getEvent()).getContent()
            .replaceAll(titlePlaceholder, pageTitleText)
            .replaceAll(helpPlaceholder, pageTitleHelp);
    }

    public void setCurrentPageLabel(RequestContext context,
                                    HandlerContext handlerContext) {
        // Unlike setExtraBreadCrumbText, the handler's own descriptor must be the breadcrumbs
        // descriptor; there is no climb up the tree.
        ViewDescriptor descriptor = handlerContext.getViewDescriptor();
        if (!(descriptor instanceof CCBreadCrumbsDescriptor)) {
            throw new FrameworkException("setCurrentPageLabel: applicable only on CCBreadCrumbDescriptor");
        }
        ((CCBreadCrumbsDescriptor) descriptor).getModel()
            .setCurrentPageLabel((String) Util.getRequiredValue("pageLabelValue", handlerContext));
    }

    public void getEmptyOrNullObject(RequestContext context,
                                     HandlerContext handlerContext) {
        // Missing or "null" gives null; the listed class names give a new empty instance, and any
        // other name sets no output.
        String type = (String) handlerContext.getInputValue("type");
        if (type == null || type.equals("null")) {
            handlerContext.setOutputValue(VALUE, null);
        } else if (type.equals("java.lang.String")) {
            handlerContext.setOutputValue(VALUE, "");
        } else if (type.equals("java.util.HashMap")) {
            handlerContext.setOutputValue(VALUE, new HashMap());
        } else if (type.equals("java.util.LinkedHashMap")) {
            handlerContext.setOutputValue(VALUE, new LinkedHashMap());
        } else if (type.equals("java.util.ArrayList")) {
            handlerContext.setOutputValue(VALUE, new ArrayList());
        }
    }

    public void createEmptyArrayList(RequestContext context,
                                     HandlerContext handlerContext) {
        // A fresh list on every call, so later handlers can fill it without sharing.
        handlerContext.setOutputValue(VALUE, new ArrayList());
    }

    public void createListFromMap(RequestContext context,
                                  HandlerContext handlerContext) {
        handlerContext.getView();
        // "map" is a map of maps; the inner map under "key" must exist, and its values are copied
        // into a new list.
        String key = (String) handlerContext.getInputValue(KEY);
        Map map = (Map) handlerContext.getInputValue(MAP);
        Map innerMap = (Map) map.get(key);
        ArrayList list = new ArrayList(innerMap.values());
        handlerContext.setOutputValue(VALUE, list);
        // Since the list is never null here, "hasValue" always reflects its size, as "true" or
        // "false".
        Boolean hasValue = new Boolean(true);
        if (list != null) {
            hasValue = new Boolean(list.size() > 0);
        }
        handlerContext.setOutputValue("hasValue", hasValue.toString());
    }

    public void setInfo(RequestContext context,
                        HandlerContext handlerContext) {
        // "type" must be non-null; "info" shows an info alert with the translated summary, wrapped
        // in <pre> when "usePRE" is "true", and any other type shows an error with a new Exception
        // attached.
        String type = (String) handlerContext.getInputValue("type");
        String message = (String) handlerContext.getInputValue("message");
        String summary = Util.getMessage((String) handlerContext.getInputValue("summary"));
        if (type.equals("info")) {
            if (summary != null && summary.trim().length() != 0) {
                String usePRE = (String) handlerContext.getInputValue("usePRE");
                if (usePRE != null && usePRE.equals("true")) {
                    summary = "<pre>" + summary + "</pre>";
                }
            } else {
                summary = "";
            }
            Util.setInfo(context, message, summary);
        } else {
            Util.setError(context, message, summary, new Exception());
        }
    }

    public void updateModelWithMap(RequestContext context,
                                   HandlerContext handlerContext) {
        try {
            // Copies every map entry into the DefaultModel under its key's string form; failures
            // become an error alert instead of an exception.
            DefaultModel model = (DefaultModel) handlerContext.getInputValue(MODEL);
            Map map = (Map) handlerContext.getInputValue(MAP);
            for (Object key : map.keySet()) {
                model.setValue(key.toString(), map.get(key.toString()));
            }
        } catch (Exception ex) {
            Util.setError(context, "updateModelWithMap failed", ex.getMessage(), ex);
        }
    }

    public void getUID(RequestContext context,
                       HandlerContext handlerContext) {
        ArrayList list = (ArrayList) handlerContext.getInputValue(LIST);
        // Outputs the "uid" entry of the first map in "list", which must be non-empty.
        handlerContext.setOutputValue("uid", (String) ((HashMap) list.get(0)).get("uid"));
    }

    public void getMapElement(RequestContext context,
                              HandlerContext handlerContext) {
        // A HashMap gives its value for "key"; an ArrayList of HashMaps gives the list of those
        // values, skipping null maps but keeping null for maps lacking the key.
        String key = (String) Util.getRequiredValue(KEY, handlerContext);
        Object map = Util.getRequiredValue(MAP, handlerContext);
        if (map instanceof HashMap) {
            handlerContext.setOutputValue(VALUE, ((HashMap) map).get(key));
        } else if (map instanceof ArrayList) {
            // COLLECT THE VALUE OF THE KEY FROM EACH MAP IN THE LIST
            ArrayList maps = (ArrayList) map;
            ArrayList values = new ArrayList();
            for (int i = 0; i < maps.size(); i++) {
                HashMap element = (HashMap) maps.get(i);
                if (element != null) {
                    values.add(element.get(key));
                }
            }
            handlerContext.setOutputValue(VALUE, values);
        }
    }

    public void setMapElement(RequestContext context,
                              HandlerContext handlerContext) {
        // Starts a new HashMap when none is given; the same map, changed in place, is output as
        // "value".
        Object key = handlerContext.getInputValue(KEY);
        Object map = handlerContext.getInputValue(MAP);
        Object value = handlerContext.getInputValue(VALUE);
        if (map == null) {
            map = new HashMap();
        }
        if (map instanceof HashMap) {
            // A String key puts one entry, parallel key and value lists put pairwise (value must
            // be at least as long), and otherwise a HashMap value is merged in; example: [a,b] and
            // [1,2] give {a=1,b=2}.
            if (key instanceof String) {
                ((HashMap) map).put(key, value);
            } else if (key instanceof ArrayList && value instanceof ArrayList) {
                for (int i = 0; i < ((ArrayList) key).size(); i++) {
                    ((HashMap) map).put(((ArrayList) key).get(i), ((ArrayList) value).get(i));
                }
            } else if (value instanceof HashMap) {
                ((HashMap) map).putAll((HashMap) value);
            }
        } else if (map instanceof ArrayList) {
            // For a list target a list value is appended element by element; any other value, null
            // included, is added as one element.
            if (value instanceof ArrayList) {
                ((ArrayList) map).addAll((ArrayList) value);
            } else {
                ((ArrayList) map).add(value);
            }
        }
        handlerContext.setOutputValue(VALUE, map);
    }

    public void setPageTitleHelp(RequestContext context,
                                 HandlerContext handlerContext) {
        // Climbs to the nearest CCPageTitleDescriptor and sets its help message from "key",
        // localized with the request locale.
        ViewDescriptor descriptor = handlerContext.getViewDescriptor();

        // GET THE CURRENT CCPAGETITLE DESCRIPTOR
        while (descriptor != null && !(descriptor instanceof CCPageTitleDescriptor))
            descriptor = descriptor.getParent();

        if (descriptor == null) {
            throw new FrameworkException("Expected CCPageTitleDescriptor, but got null");
        }

        CCPageTitleModel model = ((CCPageTitleDescriptor) descriptor).getModel();
        String key = (String) handlerContext.getInputValue(KEY);
        ArrayList args = (ArrayList) handlerContext.getInputValue(ARGS);
        Object[] argsArr = null;
        // An empty or missing "args" list passes null instead of an empty array.
        if (args != null && args.size() > 0) {
            argsArr = args.toArray();
        }
        model.setPageTitleHelpMessage(Util.getMessage(key, argsArr, context.getRequest().getLocale()));
    }

    public void validatePattern(RequestContext context,
                                HandlerContext handlerContext) {
        // "pattern" is required, and the whole value must match it, as Pattern.matches does.
        String pattern = (String) Util.getRequiredValue("pattern", handlerContext);
        String value = (String) handlerContext.getInputValue(VALUE);
        // A blank value returns early, without writing any output.
        if (value == null || value.trim().length() == 0) {
            return;
        }
        // "exception" must be a Boolean input; when true a mismatch throws with the translated
        // message.
        boolean throwException = ((Boolean) handlerContext.getInputValue("exception")).booleanValue();
        String messageKey = (String) handlerContext.getInputValue("message");
        if (messageKey == null || messageKey.trim().length() == 0) {
            messageKey = "";
        }
        String message = Util.getMessage(messageKey);
        // Example: pattern "[0-9]+" with "80a" outputs FALSE, while "8080" outputs TRUE.
        if (!Pattern.matches(pattern, value)) {
            handlerContext.setOutputValue(VALUE, Boolean.FALSE);
            if (throwException) {
                throw new FrameworkException(message);
            }
        } else {
            handlerContext.setOutputValue(VALUE, Boolean.TRUE);
        }
    }

    public void configExists(RequestContext context,
                             HandlerContext handlerContext) {
        // Outputs whatever Util.configExists returns for the required "configName".
        handlerContext.setOutputValue(VALUE,
            Util.configExists((String) Util.getRequiredValue("configName", handlerContext)));
    }
}
