/*
 * Handlers that the admin GUI's view framework calls with a RequestContext and a HandlerContext.
 * Each reads its inputs with getInputValue and hands back results with setOutputValue, through
 * page fields, or by refilling a table model. Most of them gather values from page fields or table
 * rows and turn them into String, HashMap or ArrayList arguments. They pass these to management
 * operations through MBeanUtil.invoke and report failures as FrameworkException, usually tied to
 * the current view and descriptor. Table handlers find their model by walking up parent
 * descriptors to the enclosing CCActionTableDescriptor, or take it from a "model" input. The
 * static formatMap and months tables are built once in the static block and are shared by the
 * access-log and scheduler handlers.
 */
package com.sun.web.admin.gui.handlers;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.ContainerViewBase;
import com.iplanet.jato.view.DisplayField;
import com.iplanet.jato.view.View;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.view.CCNodeEventHandlerViewBeanBase;
import com.sun.enterprise.tools.guiframework.view.DescriptorContainerView;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCActionTableDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.gui.AdminGUIConstants;
import com.sun.web.admin.gui.util.MBeanUtil;
import com.sun.web.admin.gui.util.Util;
import com.sun.web.admin.util.AdminProperties;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.ui.common.CCI18N;
import com.sun.web.ui.model.CCActionTableModelInterface;
import com.sun.web.ui.view.html.CCStaticTextField;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Holds no instance fields, so one instance can serve any number of requests. Its only shared
 * state is the static formatMap and months, which are filled in the static initializer and only
 * read after that.
 */
public class ConfigHandlers {
    public static final String MODEL = "model";
    /**
     * Maps each access-log format token in logSettings.formatStrArray to the page field name at
     * the same index in formatStrLabel. setAccessLogFormat uses it to decide whether a saved
     * format is made only of known tokens and which fields to tick. saveAccessLogFormat uses it to
     * read those fields back.
     */
    public static HashMap formatMap = null;
    /**
     * Three-letter month names in calendar order. handleEventTimings turns a name into its 1-based
     * month number with indexOf plus one, so "Mar" gives 2 + 1 = 3 and a name not in the list
     * gives 0.
     */
    public static ArrayList months = new ArrayList(12);
    public static final String SCHEDULER_COMMAND_NAME = "commandName";
    public static final String SCHEDULER_COMMAND = "command";
    public static final String SCHEDULER_INTERVAL = "interval";
    public static final String SCHEDULER_INTERVAL_CONVERTED = "intervalConverted";
    public static final String SCHEDULER_TIMESLIST = "timesList";
    public static final String SCHEDULER_TIME = "time";
    public static final String SCHEDULER_DAYOFWEEK = "day-of-week";
    public static final String SCHEDULER_DAYOFMONTH = "day-of-month";
    public static final String SCHEDULER_MONTH = "month";
    /**
     * Placeholder written into schedule columns that have no value. handleEventTimings treats a
     * cell equal to this marker as absent when it rebuilds the schedule map.
     */
    public static final String SCHEDULER_NOVALUE = "--";
    public static final String SCHEDULER_EVENT = "Event";
    public static final String SCHEDULER_SEARCH_EVENT = "SearchEvent";
    public static final String SCHEDULER_EVENTBASIS = "eventBasis";
    public static final String SCHEDULER_COMMAND_NAMES = "commandNames";
    public static final String SCHEDULER_CUSTOM_HOURS = "customHours";
    public static final String SCHEDULER_CUSTOM_SECONDS = "customSeconds";
    public static final String SCHEDULER_INTERVAL_CUSTOM_HOURS = "customIntervalHours";
    public static final String SCHEDULER_INTERVAL_CUSTOM_SECONDS = "customIntervalSeconds";
    public static final String SCHEDULER_EVENT_CREATE = "createEvent";
    public static final String SCHEDULER_EVERYDAY = "everyDay";
    public static final String SCHEDULER_DAYSOFWEEK = "daysOfWeek";
    public static final String SCHEDULER_DAYSOFMONTH = "daysOfMonth";
    public static final String SCHEDULER_SELECTED_MONTHS = "selectedMonths";
    public static final String SCHEDULER_TIMECRITERIA = "timeCriteria";
    /**
     * Same string as SCHEDULER_SPECIFIC_DAYDATES below. saveEvent compares the "timeCriteria"
     * input against that constant to pick the day-based criteria.
     */
    public static final String SCHEDULER_DAYCRITERIA = "specificDayDates";
    public static final String SCHEDULER_SPECIFIC_DAYDATES = "specificDayDates";
    public static final String SCHEDULER_SPECIFIC_DAYS = "specificDays";
    public static final String SCHEDULER_SPECIFIC_MONTHS = "specificMonths";
    public static final String SCHEDULER_CUSTOM_COMMAND = "custom";
    public static final String SCHEDULER_CONFIG_COMMAND = "config";
    public static final String DELETE_HTTP_METHOD = "deleteHttpListener";
    public static final String LIST = "list";
    public static final String SELECTED_VSERVERS = "selectedVServers";
    public static final String ORIG_SELECTED_VSERVERS = "origSelectedVServers";
    public static final String CONFIG_VSERVERS = "configVServers";
    public static final String VALUE = "value";
    public static final String HTTP_LISTENERS_LIST = "http-listener-list";
    public static final String ALL = "all";
    public static final String NONE = "none";
    public static final String DELETE_ALL = "deleteAll";
    public static final String NEW_DEF_VS = "new-default-vs";
    public static final String HAS_LISTENERS = "hasListeners";
    public static final String SELECTED_VS = "selectedVS";

    static {
        // Built before any handler runs, so formatMap is never null when a handler uses it.
        formatMap = new HashMap();

        // Reads the two arrays pairwise by index, so formatStrLabel must be at least as long as
        // formatStrArray, or class initialization fails with ArrayIndexOutOfBoundsException.
        for (int i = 0; i < AdminGUIConstants.logSettings.formatStrArray.length; i++) {
            formatMap.put(AdminGUIConstants.logSettings.formatStrArray[i], 
                          AdminGUIConstants.logSettings.formatStrLabel[i]); 
        }

        // Order matters: handleEventTimings derives month numbers from positions in this list, so
        // inserting or reordering entries shifts every month number it sends.
        months.add("Jan");
        months.add("Feb");
        months.add("Mar");
        months.add("Apr");
        months.add("May");
        months.add("Jun");
        months.add("Jul");
        months.add("Aug");
        months.add("Sep");
        months.add("Oct");
        months.add("Nov");
        months.add("Dec");
    }

    /**
     * A handler which retrieves a hashmap list from
     * the handlerContext and populates a descriptor model.
     *
     * @throws FrameworkException
     *         if no enclosing CCActionTableDescriptor is found
     *         or if the list is null.
     */
    public void populateTable(
	RequestContext requestContext,
	HandlerContext ctx) {
 
	// get the table descriptor instance here.
	ViewDescriptor vd = ctx.getViewDescriptor();
	
	// search for the enclosing CCActionTableDescriptor
	while ( vd != null
		&& (! (vd instanceof CCActionTableDescriptor))) {
	    // Climbs the descriptor tree until it reaches a table descriptor. If there is none, the
	    // climb ends when getParent returns null.
	    vd = vd.getParent();
	}

	// A null here means no CCActionTableDescriptor encloses the handler's descriptor, so there is
	// no model to fill.
	if (vd == null) {
	    throw new FrameworkException(
		"This handler is intended for CCActionTableDescriptors only!",
		vd,
		ctx.getView());
	}
	DefaultModel model = null;
	// The descriptor's model is used as a DefaultModel directly. A model of another type fails
	// with ClassCastException.
	model = (DefaultModel) ((CCActionTableDescriptor)vd).getModel();
 	// Clearing first makes the table show only the rows from this call, not rows left over from an
 	// earlier population.
 	model.clear();
	// get the list from the ctx
	ArrayList list = (ArrayList) ctx.getInputValue("list");
	// Checked after the clear, so a missing "list" input leaves the table empty as well as raising
	// the error.
	if (list == null) {
	    throw new FrameworkException(
		    "populateTable : List is null!",
		    vd,
		    ctx.getView());
	}
	// The optional "columnNames" input limits and orders the columns copied from each row map.
	// When it is absent, every key of each map is copied.
	ArrayList columns = (ArrayList) ctx.getInputValue("columnNames");
	Collection keys = null;
	for (Iterator it = list.iterator(); it.hasNext();) {
	    HashMap map = (HashMap)it.next();
	    // The row is appended before any setValue, so each setValue writes into this newly added
	    // row.
	    model.appendRow();
	    // test if some column names were passed
	    if (columns == null) {
		keys = map.keySet();
	    } else {
		keys = columns;
	    }
	    for (Iterator it2 = keys.iterator(); it2.hasNext();) {
		String name = (String)it2.next();
		Object value = null;
		// A requested column that is missing from a row map is skipped and its cell stays unset.
		// For example, columns [a, b] with map {a=1} set only a.
		if (map.containsKey(name)) {
		    value = map.get(name);
		    model.setValue(name, value);
		}
	    }
	}
    }

    /**
     * Saves a configuration page. Page fields named "container_element" are grouped by
     * getContainerHashMap. The configuration name, a map listing the container names, and the
     * grouped values are then passed to the operation named by Util.getMethodName on the object
     * from Util.getObjectName.
     */
    public void saveConfig(
	    RequestContext context,
	    HandlerContext ctx) {

	ViewDescriptor vd = ctx.getViewDescriptor();
	// The "view" input is the container whose children are the form fields to save.
	ContainerView top = (ContainerView) ctx.getInputValue("view");

	if (top == null) {
	    throw new FrameworkException(
		"saveConfig : view is null!",
		vd,
		ctx.getView());
	}

	String configName = Util.getConfigName(ctx);
	String objname = Util.getObjectName(ctx);
	String method = Util.getMethodName(ctx);

	// Children without an underscore in their name are skipped by getContainerHashMap, so only
	// "container_element" fields reach the operation.
	String[] children = top.getChildNames();
	ArrayList containerNames = new ArrayList(Arrays.asList(children));
	HashMap containerMap = getContainerHashMap(containerNames, top);
	Object[] params = null;
	String[] paramTypes = null;
	// The optional "neglectList" names containers to leave out of the "elements" list. A missing
	// list is treated as empty, so every container is listed.
	ArrayList list =(ArrayList) ctx.getInputValue("neglectList");
	if (list == null) {
	    list = new ArrayList(0);
	}
	// will have the locations  to be deleted.
	ArrayList tmp = new ArrayList();
	String key = null;
	
	// Collects each container in containerMap that is not neglected. Only containers with at least
	// one non-empty field appear in containerMap. For example, keys {http, ssl} with neglectList
	// [ssl] give elements ["http"].
	for (Iterator it = containerMap.keySet().iterator(); it.hasNext();) {
	    key = (String)it.next();
            if (!list.contains(key)) {
                tmp.add(key);
            }
	}
	// get param & paramType
	String[] elements = (String[])(String[])tmp.toArray(new String[0]);
	HashMap toBeDeleted = new HashMap();
	// The element names travel under the single key "elements" in the second argument. The full
	// grouped values travel as the third argument.
	toBeDeleted.put("elements", elements);
	// The type names must stay in the same order as params below, because the invoked operation is
	// matched by this signature.
	paramTypes = new String[] {
		"java.lang.String",
		"java.util.HashMap",
		"java.util.HashMap"};
	params = new Object[] {
		configName,
		toBeDeleted,
		containerMap};
	try {
	    MBeanUtil.invoke(objname, method, params, paramTypes);
	} catch (Exception ee) {
	    // A FrameworkException raised by the call is rethrown with this handler's view and
	    // descriptor attached. Any other exception is wrapped in a new FrameworkException.
	    if (ee instanceof FrameworkException) {
		FrameworkException fe = (FrameworkException)ee;
		fe.setResponsibleView(ctx.getView());
		fe.setResponsibleViewDescriptor(ctx.getViewDescriptor());
		throw fe;
	    } else {
		throw new FrameworkException(
		    "saveConfig ",
		    ee,
		    ctx.getViewDescriptor(),
		    ctx.getView());
	    }
	}
    }


    /**
     * Saves the WebDAV form. It collects each non-empty field by its plain child name, turns
     * WebDAV on or off according to the "enabled" field, and then passes the other fields to
     * setDavProperties.
     */
    public void saveWebDAVSettings(
	    RequestContext context,
	    HandlerContext ctx) {

	ViewDescriptor vd = ctx.getViewDescriptor();
	ContainerView top = (ContainerView) ctx.getInputValue("view");

	if (top == null) {
	    throw new FrameworkException(
		"saveWebDAVSettings : view is null!",
		vd,
		ctx.getView());
	}

	String configName = Util.getConfigName(ctx);

	// Unlike saveConfig, names are not split at underscores: each child's full name becomes a key
	// of the flat property map.
	String[] children = top.getChildNames();
	ArrayList containerNames = new ArrayList(Arrays.asList(children));
	HashMap containerMap = new HashMap();
	String childValue = null;
	String childName = null;

	try {
	    DisplayField df = null;

	    for (Iterator it = containerNames.iterator(); it.hasNext();) {
		childName = (String)it.next();
		// Every child is cast to DisplayField. A child of another kind raises ClassCastException,
		// which the catch below wraps in a FrameworkException.
		df = (DisplayField)top.getChild(childName);
		childValue = (String) df.getValue();
		// Empty and null values are dropped, so a cleared field is left out of the map instead of
		// being sent as an empty string.
		if ((childValue == null) || (childValue.length() == 0)) {
		    // neglect this child
		} else {
		    // If two children had the same name, the first non-empty value would be kept.
		    if (!containerMap.containsKey(childName)) {
			containerMap.put(childName, childValue);	
		    }
		}
	    }

	} catch (Exception e) {
	    throw new FrameworkException("saveWebDAVSettings ", e);
	}

	// "enabled" is read out and removed so that it chooses the operation and is not passed on as a
	// DAV property.
	String enabled = (String)containerMap.get("enabled");
	containerMap.remove("enabled");
	String[] paramTypes = null;
	Object[] params = null;
	paramTypes = new String[] { "java.lang.String"};
	params = new Object[] { configName};
	String[] davParamTypes = new String[]{"java.lang.String","java.util.HashMap"};
	Object[] davParams = new Object[]{configName,containerMap};
	String method = "enableWebDav";
	// Boolean.valueOf ignores case and is false for null. An empty "enabled" field, which was
	// dropped above, therefore selects disableWebDav.
	if (!(Boolean.valueOf(enabled)).booleanValue()) {
	    method = "disableWebDav";
	} 
	try {
	    // Runs in order: enabling or disabling happens first, and a failure there skips
	    // setDavProperties.
	    MBeanUtil.invoke(ObjectNameUtil.WEBDAV_OBJ, method,params, paramTypes);
	    MBeanUtil.invoke(ObjectNameUtil.WEBDAV_OBJ,"setDavProperties",davParams,davParamTypes);
	} catch (Exception ee) {
	    if (ee instanceof FrameworkException) {
		FrameworkException fe = (FrameworkException)ee;
		fe.setResponsibleView(ctx.getView());
		fe.setResponsibleViewDescriptor(ctx.getViewDescriptor());
		throw fe;
	    } else {
		throw new FrameworkException(
		    "saveWebDAVSettings ",
		    ee,
		    ctx.getViewDescriptor(),
		    ctx.getView());
	    }
	}
    }

    /**
     * Turns flat field names into a two-level map by splitting at the first underscore. For
     * example, "ssl_enabled" with value "on" becomes {"ssl": {"enabled": "on"}}, and "a_b_c"
     * becomes container "a" with element "b_c". Fields with empty values are left out, so a
     * container appears only if at least one of its fields has a value. Any failure, such as a
     * child that is not a DisplayField, is wrapped in a FrameworkException.
     */
    public HashMap getContainerHashMap (ArrayList containerNames, ContainerView top) {

	String childValue = null;
	String childName = null;	

	HashMap containerMap = new HashMap();

	try {
	    DisplayField df = null;
	    for (Iterator it = containerNames.iterator(); it.hasNext();) {
		childName = (String)it.next();
		// ignore all the containers till you find a child.
		if (childName.indexOf("_") < 0) {
		    continue;
		}
		String containerName = childName.substring(0, childName.indexOf("_"));
		String elementName = childName.substring(containerName.length() + 1);
		df = (DisplayField)top.getChild(childName);
		childValue = (String) df.getValue();
		if ((childValue == null) || (childValue.length() == 0)) {
		    // empty values are not passed on
		} else {
		    // The inner map is created the first time a container's field has a value. Later
		    // fields of the same container are added to that same map.
		    if ((!containerMap.containsKey(containerName))) {
			// add container map table.
			containerMap.put(containerName, new HashMap());
		    }
		    // at this level get the hashmap table and add the element
		    ((HashMap) containerMap.get(containerName)).put(elementName, childValue);
                    
		} 
	    }
	    
	} catch (Exception e) {
	    throw new FrameworkException("getContainerMap ", e);
	}
	return containerMap;
    }
	    

    /**
     * Returns the static text field's value for display. The value "admin-server" is wrapped in
     * HTML bold tags with an "(Admin Config)" suffix, and other values are returned unchanged.
     */
    public String setConfigType(
	RequestContext requestContext,
	HandlerContext ctx) {

	CCStaticTextField f = (CCStaticTextField)ctx.getView();
	String configType = (String)f.getValue();
	if (configType.equals("admin-server")) {
	    configType = "<b>" + configType + " (Admin Config)</b>";
	}
	return configType;
    }

    /**
     * Reverses splitClassPath. For each field named in the "classPaths" input, it joins the
     * field's lines into one string separated by File.pathSeparator and writes it back. For
     * example, on a system whose line separator is "\n" and path separator is ":", "a.jar\n
     * b.jar\n\n" becomes "a.jar:b.jar".
     */
    public void unsplitClassPath(RequestContext context, HandlerContext ctx) {
	ContainerView top = 
	    (ContainerView) ctx.getInputValue("view");
	ArrayList classPaths = 
	    (ArrayList) ctx.getInputValue("classPaths");

	for (Iterator it = classPaths.iterator(); it.hasNext();) {
	    String name = (String)it.next();
	    DisplayField df = (DisplayField)top.getChild(name);
	    String cpath = (String)df.getValue();
	    // Fields whose value is null or empty are left as they are.
	    if (cpath != null && cpath.length() > 0) {
		String delim = System.getProperty("line.separator");
		// StringTokenizer treats each character of the separator as a delimiter, so with a "\r\n"
		// separator either character splits lines, and runs of delimiters yield no empty tokens.
		StringTokenizer tok = new StringTokenizer(cpath, delim);
		StringBuffer buffer = new StringBuffer();
		String token = null;
		while ((tok.hasMoreElements())) {
		    token = tok.nextToken().trim();
		    // Trimmed lines that are blank are dropped, so stray blank lines in the text area add
		    // no empty path entries.
		    if (token.length() > 0) {
			buffer.append(token).append(File.pathSeparator);
		    }
		}
		// remove the last pathSeparator.
		int len = buffer.length();
		// Removes the separator added after the last entry. If every line was blank the buffer is
		// empty, and the field is set to "".
		if (len > 0) {
		    buffer = buffer.deleteCharAt(len -1);
		}
		df.setValue(buffer.toString());
	    }
	}
    }

    // transfer the path in the fields separated by the path separator, to one per line.
    public String splitClassPath(RequestContext context, HandlerContext ctx) {

	// With "classPaths" set, the fields it names on the handler's own view are rewritten in place
	// and null is returned. Without it, the "singleClassPath" input is formatted and the result is
	// returned.
	ArrayList classPaths = 
	    (ArrayList) ctx.getInputValue("classPaths");

	// The "classPaths" branch converts each named field from one path-separated string to one
	// entry per line, ready for editing in a text area.
	if (classPaths != null) {
	    ContainerView top = 
		(ContainerView) ctx.getView();
	    for (Iterator it = classPaths.iterator(); it.hasNext();) {
		String name = (String)it.next();
		DisplayField df = (DisplayField)top.getChild(name);
		String cpath = (String)df.getValue();
		if (cpath != null && cpath.length() > 0) {
		    String delim = System.getProperty("line.separator");
		    // StringTokenizer skips empty tokens, so "a.jar::b.jar" still gives two lines.
		    StringTokenizer tok = new StringTokenizer(cpath, File.pathSeparator);
		    StringBuffer buffer = new StringBuffer();
		    // The first entry is added without a delimiter and every later one is prefixed with
		    // it, so the result has no leading or trailing delimiter.
		    if (tok.countTokens() > 0) {
			buffer.append(tok.nextToken());
		    }
		    String token = null;
		    while (tok.hasMoreElements()) {
			token = tok.nextToken();
			buffer.append(delim).append(token);
		    }
		    df.setValue(buffer.toString());
		}
	    }
	    return null;
	} else {
	    // With "splitChar" equal to "break", entries are joined with "<br>" for HTML display.
	    // Otherwise the line separator is used. For example, "a.jar:b.jar" with "break" becomes
	    // "a.jar<br>b.jar" on a system whose path separator is ":".
	    String splitChar = (String) ctx.getInputValue("splitChar");
	    String singleClassPath =
		(String) ctx.getInputValue("singleClassPath");
	    // A null or empty input is returned as given, so the caller gets back null or "" to match.
	    if (singleClassPath == null || singleClassPath.length() == 0) {
		return singleClassPath;
	    }
	    String delim = System.getProperty("line.separator");
	    
	    if (splitChar != null  && splitChar.length() > 0) {
		if (splitChar.equals("break")) {
		    delim = "<br>";
		}
	    }
	    StringTokenizer tok = new StringTokenizer(singleClassPath, File.pathSeparator);
	    StringBuffer buffer = new StringBuffer();
	    if (tok.countTokens() > 0) {
		buffer.append(tok.nextToken());
	    }
	    String token = null;
	    while (tok.hasMoreElements()) {
		token = tok.nextToken();
		buffer.append(delim).append(token);
	    }
	    return buffer.toString();
	}
    }

    /**
     * Fills the configurations table from the required "list" input. Each entry holds a
     * configuration's name, deployment status and instances. A "model" input takes precedence over
     * the enclosing table descriptor's model. The table is set to multiple selection, and every
     * row is deselected at the end.
     */
    public void populateConfigsTable(
	RequestContext context,
	HandlerContext ctx) {

	// get the table descriptor instance here.
	ViewDescriptor vd = ctx.getViewDescriptor();
	
	// search for the enclosing CCActionTableDescriptor
	while (vd != null && (!(vd instanceof CCActionTableDescriptor))) {
	    vd = vd.getParent();
	}	
	if (vd == null) {
	    throw new FrameworkException(
		    "This handler is intended for CCActionTableDescriptors only!",
		    vd,
		    ctx.getView());
	}
	// The descriptor walk above still has to succeed even when a "model" input is given, because
	// this cast and the error check come first.
	CCActionTableDescriptor desc = (CCActionTableDescriptor)vd;
	CCActionTableModelInterface model = (CCActionTableModelInterface)
	    ctx.getInputValue(MODEL);
	if (model == null) {
	    model = desc.getModel();
	}
	if (model == null) {
	    throw new FrameworkException(
		"populateConfigsTable : model is null",
		ctx.getViewDescriptor(),
		ctx.getView());
	}
	// clear the model 
	((DefaultModel)model).clear();
	// Util.getRequiredValue supplies the list; the model has already been cleared at this point.
	ArrayList list = (ArrayList) Util.getRequiredValue("list", ctx);
	try {
	    ((DefaultModel)model).clear();
	    // Multiple selection lets deployConfig and other row actions work on several
	    // configurations at once.
	    model.setSelectionType("multiple");

	    // now we start appending the content in the list to model
	    HashMap map = null;
	    String configName = null;
	    String deployment_status = null;
	    ArrayList instances = null;
	    String prop = null;
	    for (Iterator it = list.iterator(); it.hasNext();) {
		model.appendRow();
		map = (HashMap)it.next();
		configName = (String) map.get("config-name");
		model.setValue("config-name", configName);
		deployment_status = (String)map.get("deployment-status");
		// The "deployment-status" column holds a Boolean, true unless the status string is
		// "undeployed". deployConfig reads this column back. The status text is a message key made
		// from the raw status, for example "config.deploy.undeployed".
		model.setValue("deployment-status", !deployment_status.equals("undeployed"));
		model.setValue("configStatusText", "config.deploy." + deployment_status);
		instances = (ArrayList)map.get("instances");
		// A configuration with no instances shows "--" for count and status and an empty node
		// list.
		if (instances == null || instances.size() == 0) {
		    model.setValue("sizeInstances", "--");
		    model.setValue("instance-status", "--");
		    model.setValue("node-name", "");
		} else {
		    model.setValue("instances", instances);
		    model.setValue("instance-name", AdminEnvironment.getInstanceName(configName)); 
		    model.setValue("sizeInstances", instances.size() +"");		    
		    Iterator it1 = instances.iterator();
		    ArrayList nodeNames = new ArrayList();
		    while (it1.hasNext()) {
			// Collects each instance's "node-name". The column holds the list's toString form, for
			// example "[node1, node2]".
			nodeNames.add(((HashMap)it1.next()).get("node-name"));
		    }
		    model.setValue("node-name", nodeNames.toString());
		    prop = NodeHandlers.getInstancesStatus(instances);
		    String stoppedInstancesMsg = Util.getMessage("common.instances.stoppedMsg");
		    // The stopped icon is set only when the stopped-instances message occurs in the status
		    // text at a position after its first character.
		    if (prop.indexOf(stoppedInstancesMsg) > 0) {
			model.setValue("instanceStatusImage", Util.getMessage("common.stopped.gif"));
		    }
		    model.setValue("instance-status", prop);
		    model.setRowSelected(false);
		}
	    }

	    // reset selected
	    model.beforeFirst();
	    while (model.next()) {
		model.setRowSelected(false);
	    }
	} catch (Exception e) {
	    throw new FrameworkException(
		    "populateConfigsTable : " + e.getMessage(),
		    e,
		    ctx.getViewDescriptor(),
		    ctx.getView());
	}
    }
  
    /**
     * Runs the object and method from Util.getObjectName and Util.getMethodName once for each
     * selected, deployed configuration row. Arguments are taken from the "modelKeys" columns, with
     * the matching Java types from "types". Messages for each row are joined with "<br>" and shown
     * as an alert. Afterwards the table view is removed from its parent and the model is cleared.
     */
    public void deployConfig(RequestContext requestContext, HandlerContext ctx) {
	CCActionTableModelInterface model = null;
	ViewDescriptor vd = ctx.getViewDescriptor();
	if (model == null) {
	    while (vd != null && !(vd instanceof CCActionTableDescriptor)) {
		vd = vd.getParent();
	    }	
	    // Walks up to the enclosing table descriptor and uses its model. This handler takes no
	    // "model" input.
	    model = ((CCActionTableDescriptor)vd).getModel();
	}
	if (model == null) {
	    throw new FrameworkException(
		"nodeInstancesAction: could not retrieve table model",
		ctx.getViewDescriptor(),
		ctx.getView());
	}
	String objName = Util.getObjectName(ctx);
	String method = Util.getMethodName(ctx);
	// "modelKeys" and "types" are parallel lists. The value of the column named at index i becomes
	// argument i, with the type name at index i.
	ArrayList modelKeys = (ArrayList) Util.getRequiredValue("modelKeys" , ctx);
	StringBuffer sb = new StringBuffer();
	ArrayList types = (ArrayList) Util.getRequiredValue("types" , ctx);
	boolean successStatus = false;
	boolean errorStatus = false;

	model.setRowSelectionType("multiple");
	try {
	    model.setSelectionType("multiple");
	    model.beforeFirst();
	    while (model.next()) {
		if (model.isRowSelected()) {
		    ArrayList vec = new ArrayList();
		    for (Iterator it = modelKeys.iterator(); it.hasNext();) {
			vec.add(model.getValue((String)it.next()));
		    }
		    try {
			// is it deployed?
                        boolean isDeployed = (new Boolean(
                                String.valueOf(model.getValue("deployment-status")))).booleanValue();
                        String configName = (String)model.getValue("config-name");

                        if (isDeployed) {
                            Object[] prms = MBeanUtil.getParamsAndTypes(vec, types);
                            MBeanUtil.invoke(objName, method, (Object[])prms[0], (String[])prms[1]);
                            successStatus = true;
                            String successMsg = Util.getMessage("common.config-deploy-success.message");
                            sb.append(configName + " : " + successMsg).append("<br>");
                        // tell the user that in spite of selecting, it is not deployed
                        } else {
                            // The undeployed message is added only while no error has been
                            // recorded. After the first undeployed row or the first failure, later
                            // undeployed rows add no message.
                            if (errorStatus == false) {
                                String errorMsg = Util.getMessage("configurations.undeployed-config.message");
                                sb.append(configName + " - " + errorMsg).append("<br>");
                                errorStatus = true;
                            }
                        }
		    } catch (Exception e) {
			sb.append(e.getMessage()).append("<br>"); 
			errorStatus = true;

		    }
		    // Each processed row is deselected, whether its call succeeded or not.
		    model.setRowSelected(false);
		}
	    }
	} catch( Exception e ) {
	    // For an error outside the row handling, the nearest ancestor view that is a
	    // DescriptorContainerView is found so the exception can name that view and its descriptor.
	    ViewDescriptor referer = null;
	    View viewBean = ctx.getView();
	    while (!(viewBean instanceof DescriptorContainerView) &&
		    (viewBean != null)) {
		viewBean = viewBean.getParent();
	    }
	    if( viewBean != null ) {
		referer = ((DescriptorContainerView)viewBean).getViewDescriptor();
	    }
	    throw new FrameworkException(e,referer,viewBean);
	}
	// The condition reduces to successStatus. Any successful deployment gives an info alert, even
	// with errors. No success, including no selected rows, gives an error alert.
	if (successStatus && errorStatus || successStatus) {
	    requestContext.getRequest().setAttribute("ALERT_TYPE", "info");    
	} else {
	    requestContext.getRequest().setAttribute("ALERT_TYPE", "error");
	}

	requestContext.getRequest().setAttribute(
		    "ALERT_SUMMARY", "configurations.table.config-instances.label");
	requestContext.getRequest().setAttribute("EXCEPTION_CAUSE_MESSAGE", sb.toString());
	requestContext.getRequest().setAttribute("HAS_MBEAN_MESSAGE", "true");
	requestContext.getRequest().setAttribute("HAS_ERROR_MESSAGE", "true");
	// Removing the table view from its parent and clearing the model happen only on the normal
	// path, after the alert attributes are set.
	ContainerViewBase parent = (ContainerViewBase)vd.getView(requestContext).getParent();
	parent.removeChild(vd.getName());
	((DefaultModel)model).clear();
    }

    
    /**
     * Deletes a configuration. First it deletes each instance listed in the table, then it calls
     * "delete" once for the configuration. Unlike deployConfig, it goes through every row,
     * selected or not. Failures on single instances are collected into the alert message. A
     * failure of the final delete ends the handler with an exception.
     */
    public void deleteConfigurations(RequestContext requestContext,
				     HandlerContext ctx) {
	CCActionTableModelInterface model = (CCActionTableModelInterface)
                ctx.getInputValue(MODEL);
        ViewDescriptor vd = ctx.getViewDescriptor();
	// A "model" input takes precedence. Without it, the enclosing table descriptor's model is
	// used.
	if (model == null) {
	    while (vd != null && !(vd instanceof CCActionTableDescriptor)) {
		vd = vd.getParent();
	    }	
	    model = ((CCActionTableDescriptor)vd).getModel();
	}
	if (model == null) {
	    throw new FrameworkException(
		"nodeInstancesAction: could not retrieve table model",
		ctx.getViewDescriptor(),
		ctx.getView());
	}
       
	StringBuffer sb = new StringBuffer();
	boolean successStatus = false;
	boolean errorStatus = false;
	// When "configName" is not given, it is taken from the first row and then kept for every later
	// row and for the final delete.
	String configName = (String) ctx.getInputValue("configName");
	Boolean saveLogs = (Boolean) ctx.getInputValue("saveLogs");
	try {
	    model.setSelectionType(
		(String) ctx.getInputValue("selectionType"));
	    model.beforeFirst();
	    while (model.next()) {
		try {
		    if (configName == null) {
			configName = (String)model.getValue("config-name");
		    }
		    String nodeName = (String)model.getValue("node-name");
                    // Rows with no node name are counted as successes without any call, so a
                    // configuration with no instances goes straight to "delete".
                    if (nodeName != null && nodeName.length() > 0) {
                        // The "force" column is parsed as a string, so only "true" in any letter
                        // case forces deletion.
                        Boolean forceValue = new Boolean( (String)model.getValue("force"));
                        MBeanUtil.invoke(ObjectNameUtil.CONFIG_OBJ,
                                         "deleteInstance",
                                         new Object[] { configName, saveLogs, forceValue, nodeName  },
                                         new String[] {
                                             "java.lang.String",
                                             "java.lang.Boolean",
                                             "java.lang.Boolean",
                                             "java.lang.String" });
                    }
                    successStatus = true;
		} catch (Exception e) {
                    sb.append(e.getMessage()).append("<br>"); 
                    errorStatus = true;
		}
	    }
	    // Runs after all instance deletions, even if some of them failed.
	    MBeanUtil.invoke(ObjectNameUtil.CONFIG_OBJ,
			      "delete", 
			      new Object[] {configName},
			      new String[]{"java.lang.String"});
	} catch( Exception e ) {
	    ViewDescriptor referer = null;
	    View viewBean = ctx.getView();
	    while (!(viewBean instanceof DescriptorContainerView) &&
		    (viewBean != null)) {
		viewBean = viewBean.getParent();
	    }
	    if( viewBean != null ) {
		referer = ((DescriptorContainerView)viewBean).getViewDescriptor();
	    }
	    throw new FrameworkException(e,referer,viewBean);
	}
	// Any row error makes this an error alert, even if other rows succeeded. The info alert with
	// the success message is set only when there were no row errors. If there were no rows, no
	// alert type is set.
	if (errorStatus) {
	    requestContext.getRequest().setAttribute("ALERT_TYPE", "error");    
	    requestContext.getRequest().setAttribute("ALERT_SUMMARY", "alert.Summary");
	} else 
	if (successStatus && errorStatus || successStatus) {
	    requestContext.getRequest().setAttribute("ALERT_TYPE", "info");    
	    requestContext.getRequest().setAttribute(
		    "ALERT_SUMMARY", Util.getMessage("configurations.delete.success.message"));
	    
	} 

	requestContext.getRequest().setAttribute("EXCEPTION_CAUSE_MESSAGE", sb.toString());
	requestContext.getRequest().setAttribute("HAS_MBEAN_MESSAGE", "true");
	requestContext.getRequest().setAttribute("HAS_ERROR_MESSAGE", "true");
	ContainerViewBase parent = (ContainerViewBase)vd.getView(requestContext).getParent();
	parent.removeChild(vd.getName());
	((DefaultModel)model).clear();
    }

    /**
     * Deletes, with force set, the HTTP listener named in every row of the table model, not only
     * selected rows. Every deletion is attempted first. Then the errors are joined with "<BR>" and
     * raised as one FrameworkException, which the outer catch wraps in another FrameworkException.
     */
    public void deleteListeners(RequestContext context, HandlerContext ctx) {
	String configName = (String) Util.getRequiredValue("configName", ctx);
	// getModel prefers a "model" input and otherwise uses the enclosing table descriptor's model.
	CCActionTableModelInterface model = getModel(ctx);
	StringBuffer sb = new StringBuffer();
        Boolean forceValue = new Boolean(true);
	try {
	    model.beforeFirst();
	    while (model.next()) {
		String listenerName = (String)model.getValue("http-listener-name");
		try {
		    MBeanUtil.invoke( ObjectNameUtil.VS_OBJ,
		                      DELETE_HTTP_METHOD,
		                      new Object[] {
			                   configName,
			                   listenerName, 
			                   forceValue },
		                      new String[] {
		                           "java.lang.String",
		                           "java.lang.String",
		                           "java.lang.Boolean"});
		} catch (Exception e) {
		    sb.append(e.getMessage()).append("<BR>");
		}
	    }
	    if (sb.length() > 0) {
		throw new FrameworkException(sb.toString(), ctx.getViewDescriptor(), ctx.getView());
	    }
	} catch (Exception e) {
	    throw new FrameworkException(e, ctx.getViewDescriptor(), ctx.getView());
	}
    }
    
    /**
     * Sorts a saved access-log format into one of three forms and fills the page to match. The
     * fixed format string below gives "clf". A format made only of known tokens gives
     * "onlylog_fields", and the matching fields are set to "true". Anything else gives
     * "custom_format", and the whole string goes into the custom field. The chosen form is output
     * as "formatType".
     */
    public void setAccessLogFormat(RequestContext context, HandlerContext ctx) 
    throws ModelControlException {
        String saveLogFormat = (String)ctx.getInputValue("formatText");

        // With no "formatText" input nothing is output or changed.
        if (saveLogFormat == null)
            return;
            
        StringTokenizer st1 = new StringTokenizer(saveLogFormat, " ");        

        // The page view is the nearest CCNodeEventHandlerViewBeanBase above this descriptor's
        // view. Fields are set on it by name.
        ContainerView pageView = (ContainerView)getContainerView(context, ctx);
        String formatType = "custom_format";     

        // Must stay identical to the string that saveAccessLogFormat writes for "clf", or a saved
        // clf format would be read back as custom.
        if (saveLogFormat.equals(
            "%Ses->client.ip% - %Req->vars.auth-user% [%SYSDATE%] \"%Req->reqpb.clf-request%\" %Req->srvhdrs.clf-status% %Req->srvhdrs.content-length%")) {
            formatType = "clf";
        }
        else {
            // Each space-separated token is checked. The first token that is not in formatMap, or
            // that is "-", makes the format custom and stops the loop. A format made only of other
            // mapped tokens stays "onlylog_fields". A string with no tokens stays "custom_format".
            for (st1 = new StringTokenizer(saveLogFormat, " "); 
              st1.hasMoreElements(); ) {
                String tok = st1.nextToken();

                if (formatMap.containsKey(tok)) {
                    if (tok.equals("-")) {
                        formatType = "custom_format";
                        break;
                    }
                    else
                        formatType = "onlylog_fields";
                 }
                 else {
                     formatType = "custom_format";
                    break;                      
                 }
            }
        }
            
        ctx.setOutputValue("formatType", formatType);

        try {
            if (formatType.equals("custom_format")) {
                pageView.setDisplayFieldValue("custom_format",
                        saveLogFormat);
            }
            else if (formatType.equals("onlylog_fields")) {
                // Ticks the page field mapped to each known token. For example, a format "A B"
                // whose tokens map to fields fa and fb sets both fields to "true".
                for (st1 = new StringTokenizer(saveLogFormat, " "); 
                        st1.hasMoreElements(); ) {
                    String tok = st1.nextToken();
                    if(formatMap.containsKey(tok)) {
                         pageView.setDisplayFieldValue((String)formatMap.get(
                             tok),"true");
                    }
                }
            }                            
        } catch(Exception ex) {
            // Failures while setting fields are only logged, and "formatType" has already been
            // output.
            Util.logFINEST("Could not set access log format properly", ex);
        }
    }    
    
    /**
     * Builds an access-log format from the page and saves it with setAccessLogProperties on the
     * server configuration object. A "vsName" input applies the settings to that virtual server,
     * optionally for a URI pattern. Without it they apply at server level. The format that was
     * built is output as "formatLog".
     */
    public void saveAccessLogFormat(RequestContext context, 
            HandlerContext ctx) throws ModelControlException {
        
        getContainerView(context, ctx);    
        
        ContainerView propSheetView = (ContainerView)ctx.getInputValue(
            "propSheetView");

        String instanceName = (String)ctx.getInputValue("configName");
        String vsId = (String)ctx.getInputValue("vsName");
        // "logFormat" holds the form chosen on the page ("onlylog_fields", "custom_format" or
        // "clf") and decides how the format is built below.
        String logFormat = (String)propSheetView.getDisplayFieldValue(
            "logFormat");
        String customFormat = (String)propSheetView.getDisplayFieldValue( 
            "custom_format");
        String logFile = (String)propSheetView.getDisplayFieldValue(
            "file");
        String loggingEnabled = "true";
            
        // Only the server-level page has an "enabled" field. For a virtual server, logging is
        // always sent as enabled.
        if (vsId == null)
        {
            loggingEnabled = (String)propSheetView.getDisplayFieldValue( 
                "enabled");
        }

        boolean isEdit = ((Boolean)ctx.getInputValue(
            "editPage")).booleanValue();

        String urlPattern = null;
        if (vsId != null) {
            // On a new virtual-server entry, the URI pattern comes from the existing-patterns list
            // or from the new-pattern field, according to "uriPatternSelector". On the edit page
            // it always comes from the "uri-pattern" field.
            if (!isEdit) {
                String urlSelect = (String)propSheetView.getDisplayFieldValue(
                    "uriPatternSelector");
                if (urlSelect.equals("available"))
                {
                    urlPattern = (String)propSheetView.getDisplayFieldValue(
                        "uriPatternsList");
                }
                else if (urlSelect.equals("new"))
                {
                    urlPattern = (String)propSheetView.getDisplayFieldValue(
                        "uri-pattern");
                }
            } else {
                urlPattern = (String)propSheetView.getDisplayFieldValue(
                    "uri-pattern");
            }
        }
           
        StringBuffer saveLogFormat = new StringBuffer();
           
        // Rebuilds the format from the ticked fields in formatStrArray order, separated by single
        // spaces. For example, with tokens A, B and C where A and C are ticked, the result is "A
        // C". isFirst turns true once something has been appended, so later tokens get a leading
        // space.
        if (logFormat.equals("onlylog_fields")) {
            boolean isFirst = false;
            for (int i = 0; i < 
                AdminGUIConstants.logSettings.formatStrArray.length; i++)
            {
                if ( ((String)propSheetView.getDisplayFieldValue(
                  (String)formatMap.get(
                      AdminGUIConstants.logSettings.formatStrArray[i]))).
                    equals( "true"))
                {
                    if (isFirst)
                        saveLogFormat.append(" ");
                    else
                        isFirst = true;
                    saveLogFormat.append(
                        AdminGUIConstants.logSettings.formatStrArray[i]);
                }
            }
        }
        else if (logFormat.equals("custom_format"))
        {
            saveLogFormat.append(customFormat);
        } else if (logFormat.equals("clf")) {
            saveLogFormat.append("%Ses->client.ip% - %Req->vars.auth-user% [%SYSDATE%] \"%Req->reqpb.clf-request%\" %Req->srvhdrs.clf-status% %Req->srvhdrs.content-length%");
        }

        try {
            String objName = ObjectNameUtil.SERVERCONFIG_OBJ.getCanonicalName();
            String method = "setAccessLogProperties";
            HashMap params = new HashMap();                        
            params.put("enabled", loggingEnabled);
            params.put("file", logFile);
            // Given how loggingEnabled is set above, this condition holds both at server level and
            // for a virtual server.
            if ( (vsId == null) || loggingEnabled.equals("true") )
            {
                params.put("format", 
                    saveLogFormat.toString());
            }

            // The "virtual-server" key is always present and is null at server level. A blank URI
            // pattern is sent as null.
            HashMap target = new HashMap();
            target.put("virtual-server", vsId);
            // for vs, addnl param
            if (vsId != null && urlPattern != null) {
                target.put("uri-pattern", urlPattern.trim().length() == 0 ? null: urlPattern);
            }
            MBeanUtil.invoke(objName, 
                method, 
                new Object[] { 
                    instanceName, 
                    target, 
                    params }, 
                    new String[] { 
                        "java.lang.String", "java.util.HashMap", "java.util.HashMap"});
        } catch (Exception ex) {
            throw new FrameworkException( 
                "Error while saving access-log properties", ex, 
                ctx.getViewDescriptor(), ctx.getView());
        }
        
        // The output is the StringBuffer itself, not a String.
        ctx.setOutputValue("formatLog", saveLogFormat);
    }


    /**
     * Walks up from this descriptor's view to the nearest CCNodeEventHandlerViewBeanBase and
     * returns it. Such an ancestor must exist: if none is found, the walk reaches null and the
     * next getParent call throws NullPointerException.
     */
    public ContainerView getContainerView(RequestContext context, 
             HandlerContext ctx) {
        View view = ctx.getViewDescriptor().getView(context);
        while (!(view instanceof CCNodeEventHandlerViewBeanBase))
        {
            view = view.getParent();
        }
            
        return (ContainerView)view;
    } 
    
    public void populateEventTimingsTable(
	    RequestContext context,
	    HandlerContext ctx) {

	// get the table descriptor instance here.
	ViewDescriptor vd = ctx.getViewDescriptor();
	
	// search for the enclosing CCActionTableDescriptor
	while ( vd != null
		&& (! (vd instanceof CCActionTableDescriptor))) {
	    vd = vd.getParent();
	}

	if (vd == null) {
	    throw new FrameworkException(
		"This handler is intended for CCActionTableDescriptors only!",
		vd,
		ctx.getView());
	}

        CCActionTableDescriptor desc = (CCActionTableDescriptor) vd;
        DefaultModel model = (DefaultModel) desc.getModel();
        // Cleared so the table shows only the events from this call.
        model.clear();
	// get the list from the ctx
	ArrayList list = (ArrayList) ctx.getInputValue(LIST);
	if (list == null) {
	    throw new FrameworkException(
		    "populateEventTimingsTable : List is null!",
		    vd,
		    ctx.getView());
	}
	// "commandName" lists the commands this table shows. Events for other commands are filtered
	// out below.
	ArrayList commandNames = (ArrayList) Util.getRequiredValue(
	    SCHEDULER_COMMAND_NAME, ctx);

        HashMap map = null;
	String time = null;
	String dayOfWeek = null;
	BigInteger dayOfMonth = null;
	String month = null;
	String command = null;
	String interval = null;
	int intervalSeconds;
		
        String type = (String) ctx.getInputValue("type");
        String selected = (String) ctx.getInputValue("selectionType");

	// With no selection type given, the table allows no selection.
	if (selected == null || selected.trim().length() ==0) {
	    selected = NONE;
	}
        ((CCActionTableModelInterface) model).setSelectionType(selected);

	// We maintain a boolean null command flag
	// so that we can display a log message towards the
	// end of this method, instead of doing a log everytime
	// this condition appears in this loop.
	boolean nullCommandFlag = false;

        // Skips events with a blank command and events whose command is not allowed. An event
        // whose command is not one of the built-in commands is kept when "custom" is in the
        // allowed list.
        for (Iterator it = list.iterator(); it.hasNext();) {

            map = (HashMap)it.next();
            command = (String)map.get(SCHEDULER_COMMAND);

	    // Do nothing if the command is null 
	    if (command == null || command.trim().length() == 0) {
		// Only the flag is set here, so the warning is logged once after the loop and not for
		// every such event.
		if (nullCommandFlag == false) {
		    nullCommandFlag = true;
		}
		continue;
	    }
            if ( !commandNames.contains(command))  {
		boolean isCustom = false;

		if (isCustomCommand(command) &&
		    commandNames.contains(SCHEDULER_CUSTOM_COMMAND)) {
		    isCustom = true;
		}
		if (!isCustom) {
		    continue;
		}
	    }

	    // reset the row values
	    time = SCHEDULER_NOVALUE;
	    dayOfWeek = SCHEDULER_NOVALUE;
	    dayOfMonth = null;
	    month = SCHEDULER_NOVALUE;
	    interval = SCHEDULER_NOVALUE;

            model.appendRow();

	    // An interval event stores its period in seconds. The raw seconds stay in the interval
	    // column, and handleEventTimings uses that column to choose interval scheduling.
	    if(map.get(SCHEDULER_INTERVAL) != null) {
                intervalSeconds = ((BigInteger)map.get(
                    SCHEDULER_INTERVAL)).intValue();
                interval = intervalSeconds + "";

		String unitsValue = Util.getMessage("config.event.interval.secondsUnit");

		// Whole hours are shown in hours and anything else in seconds. For example, 7200 shows as
		// 2 hours and 90 shows as 90 seconds; 0 is also a multiple of 3600 and shows as 0 hours.
		if (intervalSeconds % 3600 == 0) {
		    intervalSeconds = intervalSeconds/3600;
		    unitsValue = Util.getMessage("config.event.interval.hoursUnit");
		    model.setValue("formattedTime", Util.getMessage("config.event.time.format.interval.hours", 
								    new Object[] {new Integer(intervalSeconds)}));
		} else {
		    model.setValue("formattedTime", Util.getMessage("config.event.time.format.interval.secs", 
								    new Object[] {new Integer(intervalSeconds)}));
		}
		model.setValue(SCHEDULER_INTERVAL_CONVERTED, intervalSeconds + " " + unitsValue);

            } else {
                // Time-based event. An empty day of week or month becomes the placeholder. Day of
                // month stays a BigInteger, or null when absent.
                time = (String)map.get(SCHEDULER_TIME);

                dayOfWeek = (String)map.get(SCHEDULER_DAYOFWEEK);
                if (dayOfWeek == null || dayOfWeek.length() == 0) {
                    dayOfWeek = SCHEDULER_NOVALUE;
		}

                dayOfMonth = (BigInteger)map.get(SCHEDULER_DAYOFMONTH);

                month = (String)map.get(SCHEDULER_MONTH);
                if (month == null || month.length() == 0) {
                    month = SCHEDULER_NOVALUE;
		}

                model.setValue("formattedTime", getFormattedTime(time, dayOfWeek, dayOfMonth, month));
            }

            model.setValue(SCHEDULER_TIME, time);
            model.setValue(SCHEDULER_DAYOFWEEK, dayOfWeek);
            model.setValue(SCHEDULER_DAYOFMONTH, dayOfMonth);
            model.setValue(SCHEDULER_MONTH, month);
            model.setValue(SCHEDULER_INTERVAL, interval);
            model.setValue(SCHEDULER_COMMAND, command);
            model.setValue("commandName", getCommandLabel(command));
            // The "enabled" entry is converted to a string and parsed, so only "true" in any
            // letter case gives true.
            model.setValue("enabled",new Boolean(map.get("enabled").toString()));

	    // Search tables also need the pattern, encoding and subdirectory columns.
	    if (type != null && type.equals("search")) {
		populateSearchSpecificProps(context, model, map, command);
	    }
        }

	if (nullCommandFlag) {
	    Util.logWARNING(Util.getMessage("config.event.nullCommandMsg"));
	}
    }

    /**
     * Copies search-specific values from an event map into the current row: pattern, encoding with
     * its display label, and, for "add-documents" only, the subdirectory flag with a message key
     * describing it.
     */
    protected void populateSearchSpecificProps(RequestContext context,
					       DefaultModel model,
					       HashMap map,
					       String command) {

	CCI18N i18n = null;
	// If the encodings bundle cannot be loaded the error is ignored, and the raw encoding name is
	// shown as its label.
	try {
	    i18n = new CCI18N(context, "com.sun.web.admin.gui.resources.encodings");
	} catch (Exception e) {
	}
	
	// set pattern
	String text = (String)map.get("pattern");
	if (text != null) {
	    model.setValue("pattern", text);
	}

	// set encoding and encoding text
	text = (String)map.get("encoding");
	if (text != null) {
	    model.setValue("encoding", text);
	    if (i18n != null) {
		model.setValue("encondingText", i18n.getMessage(text));
	    } else {
		model.setValue("encondingText", text);
	    }
	}

	// set recurse subdir
	Boolean b = (Boolean)map.get("subdirs");
	// The subdirectory columns are set only for "add-documents" events that carry a "subdirs"
	// value.
	if (b != null && command.equals("add-documents")) {
	    model.setValue("subdirs", b);
	    if (b.booleanValue()) {
		model.setValue("recurseSubdirs", "config.event.subdirectoriesLabel");
	    } else {
		model.setValue("recurseSubdirs", "config.event.subdirs.notIncluded");
	    }
	}
    }


    /**
     * Collects add-documents options from either the current row of a table model or a
     * HandlerContext's inputs. Any other argument gives an empty map. A blank pattern is left out,
     * and "subdirs" is stored as the string "true" or "false".
     */
    protected HashMap getSearchAddDocumentProps(Object obj) {
	HashMap optionsMap = new HashMap();
	if (obj instanceof CCActionTableModelInterface) {
	    CCActionTableModelInterface model = (CCActionTableModelInterface)obj;

	    // i never want an empty pattern
	    String pattern = (String) model.getValue("pattern");
	    if (pattern != null && pattern.trim().length() > 0) {
		optionsMap.put("pattern", pattern.trim());
	    }
	    // The row's "subdirs" value is converted to a string and parsed, so anything other than
	    // "true" in any letter case gives "false".
	    optionsMap.put("subdirs", 
				(new Boolean(model.getValue(
					    "subdirs").toString())).toString());
	    optionsMap.put("encoding", (String) model.getValue(
									       "encoding"));
	    
	} else if (obj instanceof HandlerContext) {
	    HandlerContext ctx = (HandlerContext)obj;
	    String pattern = (String) ctx.getInputValue("pattern");
	    if (pattern != null && pattern.trim().length() > 0) {
		optionsMap.put("pattern", pattern.trim());
	    }
	    // The "subdirs" input must be a Boolean. It is stored as its string form to match the
	    // model branch.
	    Boolean b = (new Boolean(((Boolean)ctx.getInputValue("subdirs")).toString()));
	    optionsMap.put("subdirs", b.toString());
	    String encoding = (String) ctx.getInputValue("encoding");
	    optionsMap.put("encoding", encoding.toString());
	}
	return optionsMap;
    }


    /**
     * Builds the map that identifies a search event: the required virtual server and collection
     * names, plus the command.
     */
    protected HashMap getSearchEventProps(HandlerContext ctx, String command) {
	HashMap map = new HashMap();
	String vsId = (String)Util.getRequiredValue("vsName", ctx);
	String collName = (String)Util.getRequiredValue("collectionName", ctx);
	map.put("vs", vsId);
	map.put("collection", collName);
	map.put(SCHEDULER_COMMAND, command);
	return map;
    }

    //
    // invokes <method>Event (or <method>SearchEvent for search)
    // on the scheduler for each selected row
    //
    public void handleEventTimings(RequestContext context, HandlerContext ctx) {
	// For a search table each call is (configName, search map, schedule map). Otherwise it is
	// (configName, command, schedule map or null, interval or null). The operation is method +
	// "Event", or method + "SearchEvent" for search.
	String configName = (String) Util.getRequiredValue("configName", ctx);
	String type = (String) ctx.getInputValue("type");
	String method = (String) ctx.getInputValue("method");
	if (type == null) {
	    type = "";
	}

	CCActionTableModelInterface model = getModel(ctx);
	// Rows are processed only if selected, so multiple selection is turned on first.
	model.setRowSelectionType("multiple");
	String specificMethod = null;

	try {
	    // this is now multiple selection mode
	    model.setSelectionType("multiple");
	    model.beforeFirst();
	    while (model.next()) {
		if (model.isRowSelected()) {
		    String command = (String)model.getValue(SCHEDULER_COMMAND);
		    ArrayList args = new ArrayList();
		    ArrayList argtypes = new ArrayList();
		    args.add(configName);
		    argtypes.add("java.lang.String");
		    specificMethod = method + "Event";
		    // for search module, command will be a HashMap
		    if (type.equals("search")) {
			specificMethod = method + "Search" + "Event"; 
			args.add(getSearchEventProps(ctx, command));
			argtypes.add("java.util.HashMap");
		    } else {
			args.add(command);
			argtypes.add("java.lang.String");
		    }

		    // time based schedule if no interval, else interval based
		    String interval = (String)model.getValue(SCHEDULER_INTERVAL);
		    // A missing interval or the placeholder means the row is time-based. Its schedule map
		    // is rebuilt from the row's time, day and month columns.
		    if (interval == null || interval.equals(SCHEDULER_NOVALUE)) {
			// read the schedule values from the model
			String time = (String)model.getValue(SCHEDULER_TIME);
			String day = (String)model.getValue(SCHEDULER_DAYOFWEEK);
			String month = (String)model.getValue(SCHEDULER_MONTH);

			HashMap intervalMap = new HashMap();
			intervalMap.put(SCHEDULER_TIME, time);
			
			// The placeholder means no day-of-week restriction, so the key is left out.
			if (!day.equals(SCHEDULER_NOVALUE)) {
			    intervalMap.put(SCHEDULER_DAYOFWEEK, day);
			}
			// The day of month is a BigInteger in the table and is sent as its string form. A
			// blank value or the placeholder is left out.
			if (model.getValue(SCHEDULER_DAYOFMONTH) != null) {
                            String textDOM = model.getValue(SCHEDULER_DAYOFMONTH).toString();
                            if (textDOM != null && !textDOM.equals(SCHEDULER_NOVALUE) &&
			         textDOM.trim().length() != 0) {
                                intervalMap.put(SCHEDULER_DAYOFMONTH, textDOM);
                            }
			}
			if (!month.equals(SCHEDULER_NOVALUE)) {
			    // Month names are sent as 1-based numbers, for example "Dec" becomes "12".
			    intervalMap.put(SCHEDULER_MONTH, (months.indexOf(month)+1) + "");
			}
			if (type.equals("search")) {
			    if (command.equals("add-documents")) {
				intervalMap.putAll(getSearchAddDocumentProps(model));
			    }  
			}
			args.add(intervalMap);
			argtypes.add("java.util.HashMap");
			// Non-search operations take a trailing interval argument, which is null for
			// time-based rows.
			if (!type.equals("search") ) {
			    args.add((String)null);
			    argtypes.add("java.lang.String");
			}
		    } else {
			// for search checks
			if (type.equals("search")) {
			    HashMap intervalMap = new HashMap();
			    intervalMap.put(SCHEDULER_INTERVAL, interval);

			    if (command.equals("add-documents")) {
				intervalMap.putAll(getSearchAddDocumentProps(model));
			    }  
			    args.add(intervalMap);
			    argtypes.add("java.util.HashMap");
			} else {
			    // For interval rows outside search, the schedule map argument is null and the
			    // interval is sent in seconds as a string.
			    args.add((HashMap)null);
			    argtypes.add("java.util.HashMap");
			    args.add(interval);
			    argtypes.add("java.lang.String");
			}
		    } 
		    // Turns the parallel argument and type lists into the arrays that invoke expects.
		    Object[] params = MBeanUtil.getParamsAndTypes(args, argtypes);
		    MBeanUtil.invoke(
			ObjectNameUtil.SCHEDULER_OBJ.getCanonicalName(),
			specificMethod,
			(Object[])params[0],
			(String[])params[1]);
		    model.setRowSelected(false);
		}
	    }
	} catch (Exception e) {
	    throw new FrameworkException("Error in deleting event",
		e,
		ctx.getViewDescriptor(),
		ctx.getView());
	}
	// After all rows succeed, the enclosing table's view is removed from its parent and the model
	// is cleared. If a row fails, the exception skips this step.
	ViewDescriptor vd = ctx.getViewDescriptor();
	while (vd != null && !(vd instanceof CCActionTableDescriptor)) {
	    vd = vd.getParent();
	}
	ContainerViewBase parent = (ContainerViewBase)vd.getView(context).getParent();
	parent.removeChild(vd.getName());
	((DefaultModel) model).clear();
    }

    //
    // Creates scheduler events for the selected commands.
    //
    public void saveEvent(RequestContext context, HandlerContext ctx) throws AdminException {
	// Creates one scheduler event for each command ticked in "commandNames". The schedule is
	// either interval-based or a list of time maps, depending on "eventBasis". The first failure
	// stops the loop, so events for commands already handled stay created.
	String configName = (String) Util.getRequiredValue("configName", ctx);
	String eventBasis = (String) ctx.getInputValue(SCHEDULER_EVENTBASIS);
	// Each ticked entry becomes one command name (see getCommand).
	ArrayList commandNames = getCommand(ctx);
	ArrayList list = (ArrayList) ctx.getInputValue(LIST);
	String type = (String) ctx.getInputValue("type");
	if (type == null || type.trim().length() == 0) {
	    type = "";
	}

        Iterator iter = commandNames.iterator();
        if (eventBasis.equals(SCHEDULER_INTERVAL)) {
            String interval = (String)ctx.getInputValue(
                SCHEDULER_INTERVAL);

            // A custom interval choice is replaced by the value typed into the matching hours or
            // seconds field, and that value is passed on as entered.
            if (interval.equals(SCHEDULER_CUSTOM_HOURS)) {
                interval = (String) ctx.getInputValue(
                    SCHEDULER_INTERVAL_CUSTOM_HOURS);
            }
            else if (interval.equals(SCHEDULER_CUSTOM_SECONDS)) {
                interval = (String) ctx.getInputValue(
                    SCHEDULER_INTERVAL_CUSTOM_SECONDS);
            }

	    String command = null;
	    while (iter.hasNext()) {
		command = (String)iter.next();
		try {
		    if (type.equals("search")) {
			createSearchEvent(configName,
			    command,
			    null,
			    interval,
			    ctx);
		    } else {
			// Non-search signature: (configName, command, null schedule map, interval string).
			MBeanUtil.invoke(
			    ObjectNameUtil.SCHEDULER_OBJ,
			    SCHEDULER_EVENT_CREATE,
			    new Object[] {
			    configName,
			    command,
			    (HashMap) null,
			    interval },
			    new String[] {
			    "java.lang.String",
			    "java.lang.String",
			    "java.util.HashMap",
			    "java.lang.String" });
		    }
		} catch (Exception e) {
		    throw new FrameworkException(
			"create event error",
			e,
			ctx.getViewDescriptor(),
			ctx.getView());
		}
	    }
        } else {
            // Time-based events need a time. Days of week, days of month and months narrow when it
            // runs.
            String time = 
                (String)Util.getRequiredValue( SCHEDULER_TIME,
                  ctx);
            String timecriteria = (String)ctx.getInputValue(
                SCHEDULER_TIMECRITERIA);

            String specificValue=(String)ctx.getInputValue(
                SCHEDULER_SPECIFIC_DAYDATES);

            // Only days whose checkbox entry includes "true" are kept (see getDays).
            ArrayList days = getDays((ArrayList)ctx.getInputValue(
                SCHEDULER_DAYSOFWEEK));
            ArrayList daysOfMonth = com.sun.web.admin.util.Util.getListFromString(
                (String) ctx.getInputValue(SCHEDULER_DAYSOFMONTH), ',');

            String command = null;

            while (iter.hasNext()) {
                command = (String)iter.next();
		// Each command gets a fresh list holding one time map, so expansions for one command do
		// not leak into the next.
		ArrayList timesList = new ArrayList();
		HashMap timeHashMap = new HashMap();
		timeHashMap.put(SCHEDULER_TIME, time);
		if (type.equals("search")) {
		    if (command.equals("add-documents")) {
			timeHashMap.putAll(getSearchAddDocumentProps(ctx));
		    } 
		}
		timesList.add(timeHashMap);

		// updateTimes makes one copy of the time map for each chosen value. For example, time
		// "02:00" with days [Mon, Fri] gives [{time=02:00, day-of-week=Mon}, {time=02:00,
		// day-of-week=Fri}]. With no chosen values the single time map stays, which means every
		// day.
		if (timecriteria.equals(SCHEDULER_SPECIFIC_DAYDATES)) {
		    if (specificValue.equals(SCHEDULER_SPECIFIC_DAYS)) {
			timesList = updateTimes(timesList, days, 
			    SCHEDULER_DAYOFWEEK);
		    } else { // specific dates
			timesList = updateTimes(timesList, daysOfMonth, 
			    SCHEDULER_DAYOFMONTH);
		    }
		} else if (timecriteria.equals(
		    SCHEDULER_SPECIFIC_MONTHS)) {
		    // The selected months arrive as an array of names. Their names are stored as given,
		    // unlike handleEventTimings, which converts them to numbers.
		    Object[] ms = (Object[])ctx.getInputValue(
			SCHEDULER_SELECTED_MONTHS);
		    timesList = updateTimes(timesList, new ArrayList(
			Arrays.asList(ms)),
			SCHEDULER_MONTH);
		}

                try {
                    if (type.equals("search")) {
			createSearchEvent(configName,
			    command,
			    timesList,
			    null,
			    ctx);
		    } else {
			// Non-search signature for time-based events: (configName, command, list of time maps,
			// null interval).
			MBeanUtil.invoke(
			    ObjectNameUtil.SCHEDULER_OBJ.getCanonicalName(),
			    SCHEDULER_EVENT_CREATE,
			    new Object[] {configName,
			    command,
			    timesList,
			    (String) null},
			    new String[] {
			    "java.lang.String",
			    "java.lang.String",
			    "java.util.ArrayList",
			    "java.lang.String"});
		    }
                } catch (Exception ex) {
                    throw new FrameworkException(ex.getMessage(),
                        ex,
                        ctx.getViewDescriptor(),
                        ctx.getView());
                }
            }
        }
    }
    //
    // populate so users can delete selected listeners from the VS 
    //
    public void populateVSDeleteListenersTable(
	RequestContext context,
	HandlerContext ctx) {
	// Fills a table of (virtual server, listener) pairs for the servers being deleted. It also
	// outputs "value": the configuration's servers left after removing the originally selected
	// ones, or null when nothing is left.
	CCActionTableModelInterface model = (CCActionTableModelInterface)
	    ctx.getInputValue("model");
	if (model == null) {
	    // get the table descriptor instance here.
	    ViewDescriptor vd = ctx.getViewDescriptor();
	    // search for the enclosing CCActionTableDescriptor
	    while ( vd != null && !(vd instanceof CCActionTableDescriptor)) {
		vd = vd.getParent();
	    }
	    if (vd == null) {
		throw new FrameworkException(
		    "This handler is intended for CCActionTableDescriptors only!",
		    vd,
		    ctx.getView());
	    }
	    model = ((CCActionTableDescriptor)vd).getModel();
	}

	if (model == null) {
	    throw new FrameworkException("populateVSDeleteListenersTable : model is null",
		ctx.getViewDescriptor(),
		ctx.getView());	
	}
	// clear the model 
	((DefaultModel)model).clear();
	ArrayList origVsset = (ArrayList) Util.getRequiredValue("origSelectedVServers", ctx);
	ArrayList vsset = (ArrayList) Util.getRequiredValue("selectedVServers", ctx);
	ArrayList configVs = (ArrayList) ctx.getInputValue("configVServers");
	// lets build the array of configvs names (allset)
	ArrayList allset = new ArrayList();
	// Collects the "name" of every virtual server in the configuration.
	for (int i = 0; i < configVs.size(); i++) {
	    allset.add(((HashMap)configVs.get(i)).get("name"));
        }

	// If every server in the configuration was selected, nothing is left. In that case "value" is
	// null and the method returns before listing listeners, and "hasListeners" is never set.
	allset.removeAll(origVsset);
	boolean allselected = (allset.size() == 0);

	if (allselected) {
	    ctx.setOutputValue("value", null);
	    return;
	} else {
	    ctx.setOutputValue("value", allset);
	}
	// for each vs , get the list of http-listener-names and place it to 
	// vs-name
	boolean hasListeners = false;
	ArrayList httplist  = null;
        // we have [{name=foo, http-listener-list=[http-listener-1]},
	// {name=server, http-listener-list=[http-listener-1, secondone, ]}]
	String vsName = null;
	HashMap row = null;
	// Starts as "false" and becomes "true" only if some selected server has at least one listener.
	ctx.setOutputValue("hasListeners", "false");
	// Adds one table row per listener of each selected server. Servers with no listeners add no
	// rows.
	for (Iterator it = vsset.iterator(); it.hasNext();) {
	    row = (HashMap)it.next();
	    vsName = (String)row.get("name");
	    httplist = (ArrayList)row.get("http-listener-list");
	    if (httplist.size() > 0) {
		hasListeners = true;
	    	// for each vsname - append the data to model
		for (int j = 0; j < httplist.size(); j++) {
		    model.appendRow();
		    model.setValue("name", vsName);
		    model.setValue("http-listener-name", httplist.get(j));
		}
	    }
	}
	if (hasListeners) {
	    ctx.setOutputValue("hasListeners", "true");
	}
    }

    //
    // Called to delete virtual servers.
    //
    // if any listener has a new-default-vs,
    // setProperties sets it as the listener's default-virtual-server-name
    //
    public void deleteVirtualServers(RequestContext context,
					    HandlerContext ctx) {
	// Deletes the selected virtual servers in the configuration. First it either points listeners
	// at a new default server or deletes every HTTP listener. Errors from every step are collected
	// and raised together as one FrameworkException at the end, which the outer catch wraps again.
	CCActionTableModelInterface model = 
	    (CCActionTableModelInterface) Util.getRequiredValue("model", ctx);
	String configName = (String) Util.getRequiredValue("configName", ctx);
	boolean deleteAll = ((Boolean) ctx.getInputValue("deleteAll")).booleanValue();
	StringBuffer sb = new StringBuffer();
	try {
	    ArrayList selected = (ArrayList) Util.getRequiredValue("selectedVS", ctx);
	    // Without deleteAll, every row whose listener is not "none" and which has a
	    // "new-default-vs" value gets that server set as the listener's
	    // default-virtual-server-name.
	    if (!deleteAll) {
		model.beforeFirst();
		while (model.next()) {
		    // make sure we have an httplister selected
		    // before checking for new-default-vs name.
		    // find the listener name
		    String listenername = (String)model.getValue("http-listener-name");
		    String vsname = (String)model.getValue("name");
		    if (listenername != null && !listenername.equals(NONE)) {
			String newdefvs = (String)model.getValue(NEW_DEF_VS);
			if (newdefvs != null)  {
			    try {
				HashMap selectedHTTPListenerMap = new HashMap();
				selectedHTTPListenerMap.put("element", "http-listener");
				selectedHTTPListenerMap.put("http-listener", listenername);
				HashMap props = new HashMap();
				props.put("default-virtual-server-name", newdefvs);
				MBeanUtil.invoke( ObjectNameUtil.SERVERCONFIG_OBJ,
				    "setProperties",
				    new Object[] {
				    configName,
				    selectedHTTPListenerMap,
				    props
					    },
				    new String[] {
					"java.lang.String",
					"java.util.HashMap",
					"java.util.HashMap"
				    });
			    } catch (Exception e) {
				// do not delete this vs.
				sb.append(e.getMessage()).append("<BR>");
				// If reassigning the listener fails, the server is removed from the selected list
				// and is not deleted in the loop below.
				selected.remove(vsname);
			    }
			}
		    }
		} // end of while
	    } // end of if
	    else {
		// delete all listeners - get whole 
		HashMap inputmap = new HashMap();
		inputmap.put("element", "http-listener");
		ArrayList list = (ArrayList)MBeanUtil.invoke(
		    ObjectNameUtil.SERVERCONFIG_OBJ,
		    LIST,
		    new Object[] {
			configName,
			inputmap
		    },
		    new String[] {
			"java.lang.String",
			"java.util.HashMap"
		    });
		for (Iterator it = list.iterator(); it.hasNext();) {
		    HashMap map = (HashMap) it.next();
		    String name = (String) map.get("name");
		    if (name != null) {
                        try {
                            MBeanUtil.invoke(
                                ObjectNameUtil.VS_OBJ,
                                DELETE_HTTP_METHOD,
                                new Object[] {
                                    configName,
                                    name,
				    Boolean.valueOf(true)},
				new String[] {
				    "java.lang.String",
				    "java.lang.String",
				    "java.lang.Boolean"});
                        } catch (Exception e) {
                            sb.append(e.getMessage()).append("<br>");
			}
		    }
		}
	    }
	    // Deletes each server still in the selected list. A failure on one server does not stop
	    // the others.
	    for (Iterator it = selected.iterator(); it.hasNext();) {
		String vname = (String) it.next();
		try {
		    MBeanUtil.invoke(
			    ObjectNameUtil.VS_OBJ,
			    "deleteVirtualServer",
			    new Object[] {
				configName,
				vname},
			    new String[] {
				"java.lang.String",
				"java.lang.String"});
		} catch (Exception e) {
		    sb.append(e.getMessage()).append("<br>");
		}
	    }
	    if (sb.length() > 0) {
		throw new FrameworkException(sb.toString(), ctx.getViewDescriptor(), ctx.getView());
	    }
	} catch (Exception e) {
	    throw new FrameworkException(e, ctx.getViewDescriptor(), ctx.getView());
	}
    }

    /**
     * Returns the "model" input when given. Otherwise it walks up to the enclosing
     * CCActionTableDescriptor and returns that descriptor's model.
     */
    private CCActionTableModelInterface getModel(HandlerContext ctx) {
	// get the table descriptor instance here.
	CCActionTableModelInterface model = (CCActionTableModelInterface)
	    ctx.getInputValue("model");
	ViewDescriptor vd = ctx.getViewDescriptor();
	if (model == null) {
	    // search for the enclosing CCActionTableDescriptor
	    while ( vd != null && !(vd instanceof CCActionTableDescriptor)) {
		vd = vd.getParent();
	    }
	    model = ((CCActionTableDescriptor)vd).getModel();
	}
	if (model == null) {
	    // The message names the descriptor where the walk ended, which is the table descriptor
	    // when a "model" input was missing.
	    throw new FrameworkException("executeMethodOnRows: could not get model for " 
					 + vd.getName(),
		vd,
		ctx.getView());	
	}
	return model;
    }

    /**
     * Looks up "config.event." + command. A result equal to the key is treated as no localized
     * label, and the raw command is returned.
     */
    private String getCommandLabel(String command) {
        String key = "config.event." + command;
        String localeCmd = Util.getMessage(key);

        if (localeCmd.equals(key)) {
            return command;
        } else {
            return localeCmd;
        }
    }

    /**
     * Entries have the form "name=value". Any entry that contains "true" gives the text before the
     * first "=", so "Mon=true" gives "Mon".
     */
    private ArrayList getDays(ArrayList commandNames)
    {
        ArrayList calname = new ArrayList();
        for (Iterator it = commandNames.iterator();it.hasNext();)
        {
            String comparestr = (String)it.next();
            if ( comparestr.indexOf("true") > -1 ) {
                calname.add(comparestr.substring(0,
                    comparestr.indexOf("=")));
            }
        }
        return calname;
    }

    /**
     * Reads entries of the form "name=value" from the "commandNames" input and keeps the name of
     * each entry containing "true". For an entry whose name is "config", the text after the first
     * ":" is used instead, so "config=true:X" gives "X".
     */
    private ArrayList getCommand(HandlerContext ctx) {
        ArrayList commandNames = (ArrayList)
	    ctx.getInputValue(SCHEDULER_COMMAND_NAMES);

	ArrayList commandName = new ArrayList();
	String comparestr = null;
	String cmd = null;
        for (Iterator it = commandNames.iterator();it.hasNext();)
        {
            comparestr = (String)it.next();
            if ( comparestr.indexOf("true") > -1 ) {
                cmd = comparestr.substring(0, comparestr.indexOf("=")); 
		if (cmd.equals(SCHEDULER_CONFIG_COMMAND)) {
		    cmd = comparestr.substring(comparestr.indexOf(":") + 1);
		}
                commandName.add(cmd);
            }
        }
        return commandName;
    }

    /**
     * Splits the required "list" string at the required "delim" character and outputs the
     * resulting list as "value".
     */
    public void getListFromString(RequestContext context, HandlerContext ctx) throws AdminException {
	ctx.setOutputValue("value", com.sun.web.admin.util.Util.getListFromString(
	    (String)Util.getRequiredValue("list", ctx), 
	    ((Character)Util.getRequiredValue("delim", ctx)).charValue()));
    }

    /**
     * Turns the "object" input into a display string output as "value". Null gives "", a String is
     * passed through, and a list is joined with the required "delim". Any other type produces no
     * output.
     */
    public void getString(RequestContext context, HandlerContext ctx) {
	Object obj = ctx.getInputValue("object"); 

	if (obj == null) {
	    ctx.setOutputValue("value", "");
	    return;
	} else if (obj instanceof String) {
	    ctx.setOutputValue("value", (String) obj);
	} else if (obj instanceof ArrayList) {
	    ArrayList a = (ArrayList) obj;
	    String delim = (String) Util.getRequiredValue("delim", ctx);
	    StringBuffer buffer = new StringBuffer();
	    String element = null;
	    for (int i = 0; i < a.size(); i++) {
		element = (String)a.get(i);
		// List elements that contain the delimiter are wrapped in double quotes. For example,
		// ["a", "b,c"] with "," gives a,"b,c".
		if (element.contains(delim)) {
		    element = "\"" + element + "\"";
		}
		buffer.append(element).append(delim);
	    }
	    // Removes one trailing character, so the join comes out exactly when delim is a single
	    // character.
	    ctx.setOutputValue("value", buffer.length() > 0
		    ? buffer.toString().substring(0, buffer.length() - 1) : "");
	}
    }

    // used by save Event function
    private ArrayList updateTimes(ArrayList timesList, ArrayList list, String field) {

	// Returns the cross product of timesList and list. For example, one time map and three values
	// give three maps, each a copy with field set to one value. A null or empty list returns the
	// input list itself, not a copy.
	ArrayList returnList = new ArrayList();
	Iterator it = timesList.iterator();
	// return if no criteria
	if (list == null || list.size() == 0) {
	    return timesList;
	}

	// since list will not be empty, and has values- iterate them
	while (it.hasNext()) {
	    HashMap map = (HashMap)it.next();
	    for (Iterator it2 = list.iterator(); it2.hasNext(); ) {
		HashMap hm = new HashMap();
		for (Iterator it3 = map.keySet().iterator(); it3.hasNext(); ) {
		    String key = (String)it3.next();
		    hm.put(key, map.get(key));
		}
		// Each value is stored as a String, so values in list must be Strings.
		hm.put(field, (String)it2.next());
		returnList.add(hm);
	    }
	}
	return returnList;
    }

    /**
     * Any command other than the built-in reconfig, restart, rotate-access-log, rotate-log and
     * update-crl counts as custom. The comparison ignores letter case.
     */
    private boolean isCustomCommand(String commandStr) {
	boolean isCustomCmd = true;

	if (commandStr.equalsIgnoreCase("reconfig") ||
	    commandStr.equalsIgnoreCase("restart") ||
	    commandStr.equalsIgnoreCase("rotate-access-log") ||
	    commandStr.equalsIgnoreCase("rotate-log") ||
	    commandStr.equalsIgnoreCase("update-crl")) {
	    isCustomCmd = false;
	}

	return isCustomCmd;
    }

    //
    // converts String array to ArrayList
    //
    public void getListFromStringArray(RequestContext context, HandlerContext ctx) {
	// Turns the "selectedInstances" array into a new ArrayList output as "value".
	Object[] selected = (Object[])ctx.getInputValue("selectedInstances");
	ctx.setOutputValue("value", new ArrayList(Arrays.asList(selected)));
    }

    /**
     * Creates a search event. When interval is non-null, it sends an interval map, which also
     * holds add-documents options read from the context. Otherwise it sends timesList. Callers
     * pass exactly one of the two.
     */
    protected void createSearchEvent(String configName, String command, ArrayList timesList, String interval, HandlerContext ctx) throws Exception {

	HashMap map = getSearchEventProps(ctx, command);
	String[] paramTypes = null;
        Object[] params = null;
	if (interval != null) {
	    HashMap intervalMap = new HashMap();
	    intervalMap.put(SCHEDULER_INTERVAL, interval);

	    if (command.equals("add-documents")) {
		intervalMap.putAll(getSearchAddDocumentProps(ctx));
	    } 
	    params = new Object[] {configName, map, intervalMap };
	    paramTypes = new String[] { "java.lang.String", "java.util.HashMap", "java.util.HashMap"};
	} else {
	    params = new Object[] { configName, map, timesList};
	    paramTypes = new String[] { "java.lang.String", "java.util.HashMap", "java.util.ArrayList"};
	}
	MBeanUtil.invoke(
			 ObjectNameUtil.SCHEDULER_OBJ,
			 "createSearchEvent",
			 params,
			 paramTypes);
    }

    /**
     * Builds the schedule label, with later matches replacing earlier ones. The every-day text is
     * replaced by the day-of-week text, which is replaced by the day-of-month text, and then by a
     * month text that includes the day of month when one is set. Names are looked up as lower-case
     * keys, for example "Mon" becomes "config.event.timecriteria.days.mon". For example, day
     * "Mon", no day of month and month "--" give the day format with the localized "mon" label.
     */
    protected String getFormattedTime(String time, String dayOfWeek, BigInteger dayOfMonth, String month) {
	String timeStr = "";
	timeStr = Util.getMessage("config.event.time.format.everyDay", new Object[] {time});
	if ((dayOfWeek != null && dayOfWeek.trim().length() > 0) &&
	    !dayOfWeek.equals(SCHEDULER_NOVALUE)) {
	    dayOfWeek = Util.getMessage("config.event.timecriteria.days." + dayOfWeek.toLowerCase());
	    timeStr = Util.getMessage("config.event.time.format.day", new Object[] {dayOfWeek, time});
	} 
	if (dayOfMonth != null) { 
	    timeStr = Util.getMessage("config.event.time.format.dayOfMonth", new Object[] {dayOfMonth.toString(), time});
	}
	if ((month != null && month.trim().length() > 0) &&
	    !month.equals(SCHEDULER_NOVALUE)) {
	    month = Util.getMessage("config.event.timecriteria.months." + month.toLowerCase());
	    timeStr = Util.getMessage("config.event.time.format.month", new Object[] {month, time});
	    if (dayOfMonth != null) {
		timeStr = Util.getMessage("config.event.time.format.monthDay", new Object[] {dayOfMonth.toString(), month, time});
	    }
	}
	return timeStr;
    }

    public void checkDeploymentStatus(RequestContext context, HandlerContext ctx) throws Exception {
        // Asks the configuration object for the deployment status and decides which page comes
        // next. Not deployed goes to "deployConfiguration". Deployed with a pending deploy goes to
        // "deployedConfigDeployment", or to "instanceConfigPullDialog" if instances were also
        // modified. Modified instances alone also go to the pull dialog. Deployed and up to date
        // keeps "deployConfiguration" with a null message.
        String configName = (String) Util.getRequiredValue("configName", ctx);
        HashMap statusMap = (HashMap) MBeanUtil.invoke(
                                 ObjectNameUtil.CONFIG_OBJ, 
                                 "getConfigDeploymentStatus", 
                                 new Object[] {configName},
                                 new String[] {"java.lang.String"});
        
        boolean isDeployed = ((Boolean)statusMap.get("is-deployed")).booleanValue();
        boolean isDeployPending = false;
        boolean isInstanceModified = false;
        ArrayList changedInstances = null;
        String nextPage = "deployConfiguration";
        String deploymentMessage = "config.deploy.undeployed";
        String instanceModifiedDetails = "";

        if(isDeployed) {
            isDeployPending = ((Boolean)
                      statusMap.get("is-deploy-pending")).booleanValue();

            isInstanceModified = ((Boolean)statusMap.get(
                "is-instance-modified")).booleanValue();

            // Changed instances are collected only when instances were modified. Otherwise
            // "changedInstances" is output as null.
            if(isInstanceModified) {
                changedInstances = new ArrayList();
                HashMap changed = (HashMap) statusMap.get("changed-instances");
                if ((changed != null) && (changed.size() > 0)) {
                    instanceModifiedDetails = 
                        Util.formatInstanceModifiedDetails(configName, changed);
                }
                for (Iterator i = changed.keySet().iterator(); i.hasNext();) {
                    changedInstances.add(i.next());
                }
            }

            if (isDeployPending) {
                deploymentMessage = "config.deploy.deploy-pending";
                if(isInstanceModified) {
                    nextPage = "instanceConfigPullDialog";
                } else {
                    nextPage = "deployedConfigDeployment";
                }
            } else if (isInstanceModified) {
                deploymentMessage = "config.deploy.instance-modified";
                nextPage = "instanceConfigPullDialog";
            } else {
                deploymentMessage = null;
            }
        }

        ctx.setOutputValue("isDeployed", 
            new Boolean(isDeployed));
        ctx.setOutputValue("deploymentPending",
            new Boolean(isDeployPending));
        ctx.setOutputValue("instanceConfigModified",
            new Boolean(isInstanceModified));
        ctx.setOutputValue("changedInstances",
            changedInstances);
        ctx.setOutputValue("deploymentMessage", 
            deploymentMessage); 
        ctx.setOutputValue("nextPage", nextPage);
        ctx.setOutputValue("instanceModifiedDetails", 
            instanceModifiedDetails); 
    }

    /**
     * Expands the first selected configuration row into one row per node, each marked online
     * unless its node is in the "offLineNodes" list. For example, nodes n1 and n2 with n2 offline
     * give two rows, n1 online and n2 offline.
     */
    public void createDeleteConfigInstancesMap(
             RequestContext context, HandlerContext ctx) {
        ArrayList selected = (ArrayList)ctx.getInputValue("selectedRow");
        ArrayList offline = (ArrayList)ctx.getInputValue("offLineNodes");

        if (offline == null) {
            offline = new ArrayList();
        }

        String configName = null;
        ArrayList result = new ArrayList();
        boolean isConfigDeployed = false;

        HashMap row = (HashMap)selected.get(0);
        // configName is still null here, so this branch always runs and configDeployed starts as
        // true.
        if (configName == null) {
            configName = (String)row.get("config-name");
            isConfigDeployed = true;
        }

        // Removes "node-name" from the selected row itself, so the caller's row map no longer has
        // it.
        String node = (String)row.remove("node-name");

        // A row with no nodes is output as it is, marked online, and "configDeployed" becomes
        // false.
        if (node == null || node.length() == 0) {
            row.put("node-online", new Boolean(true));
            result.add(row);
            isConfigDeployed = false;
        } else {
            ArrayList al = Util.stringToArrayList(node);
            HashMap instancesRow = null;
            for(int j = 0; j < al.size(); j++) {
                // Each node gets a copy of the row, so the per-node keys do not change the shared
                // row.
                instancesRow = new HashMap(row);
                instancesRow.put("node-name", al.get(j));
                instancesRow.put("node-online", new Boolean(
                         !offline.contains(al.get(j))) );
                result.add(instancesRow);
            }
        }

        ctx.setOutputValue("value", result);
        ctx.setOutputValue("configName", configName);
        ctx.setOutputValue("configDeployed",
            new Boolean(isConfigDeployed));
    }

    public void handleProperty(RequestContext context, HandlerContext ctx) 
             throws Exception{
        // Reads or writes one property of an element. The element is described by the map
        // {element=E, E=module, property=property}. For example, element "virtual-server" and
        // module "vs1" give {element=virtual-server, virtual-server=vs1, property=property}. The
        // configuration defaults to "admin-server" when blank. Any "function" value other than
        // "get" or "set" only lists properties.
        String objectName = (String)Util.getRequiredValue("objectName", ctx);
        String configName = (String)ctx.getInputValue("configName");        
	if (configName == null || configName.trim().length() == 0) {
            configName = "admin-server";
        }
        String propName = (String)Util.getRequiredValue("propName", ctx);
        String function = (String)Util.getRequiredValue("function", ctx);

        HashMap ht = new HashMap(); 
	ht.put("element", (String)Util.getRequiredValue("element", ctx));
	ht.put((String)ht.get("element"), 
          (String)Util.getRequiredValue("module", ctx));
	ht.put("property", "property");

	// Passes a shallow copy of ht. The signature type names come from the arguments' classes, here
	// java.lang.String and java.util.HashMap.
	AdminProperties ap = (AdminProperties)MBeanUtil.invoke(objectName, 
	        "listProperties",
            new Object[] { configName, ht.clone() }, 
            new String[] {
                    configName.getClass().getName(), 
                    ht.getClass().getName() });

        if ("get".equals(function)) {
            String defaultValue = (String)ctx.getInputValue("valueForNull");
            // A blank "valueForNull" is treated as null, so a missing property outputs null and
            // not "".
            if (defaultValue != null && defaultValue.trim().length() == 0) {
                defaultValue = null;
            }

            String ret = null;
            AdminProperties prop = ap;

            if (prop != null) {
                ret = prop.getProperty(propName);
                String desc = prop.getDescription(propName);

                // The description is output only when the property has a value.
                if (ret == null)
                    ctx.setOutputValue("propValue", defaultValue);
                else {
                    ctx.setOutputValue("propValue", ret);
                    ctx.setOutputValue("propDesc", desc);
                }
            } else {
                ctx.setOutputValue("propValue", defaultValue);
            }
        } else if ("set".equals(function)) {
            Object propValue = ctx.getInputValue("propValue");
            String desc = (String)ctx.getInputValue("desc");
            if (desc == null || desc.trim().length() == 0) {
                desc = null;
            }
            String[] params = {
                        configName.getClass().getName(),
                        ht.getClass().getName(),
                        AdminProperties.class.getName(),
                        Boolean.class.getName()};

            AdminProperties toApplyProps = new AdminProperties();
            if (desc == null) {
                toApplyProps.setProperty(propName, (String)propValue);
            } else {
                toApplyProps.setProperty(propName, (String)propValue, desc);
            }
	    // Because overwrite is false, an existing property is removed first so that addProperties
	    // can store the new value and description.
	    boolean overwrite = false;
            Object[] args = {configName, ht, toApplyProps, 
                    new Boolean(overwrite)};
            if (ap != null && ap.getProperty(propName) != null) {
                ArrayList al = new ArrayList();
                al.add(propName); 

                MBeanUtil.invoke(objectName, "removeProperties", 
                    new Object[] { configName, ht.clone(), al },
                    new String[] {
                            configName.getClass().getName(), 
                            ht.getClass().getName(), 
                            al.getClass().getName() });
            }

            MBeanUtil.invoke(objectName, "addProperties", args, params);
        }
    }

    /**
     * Outputs the string from getProductDataString on a fixed object name, trimmed. If the call
     * fails, the error is logged at FINE level and "" is output.
     */
    public void getExtraNewsParams(RequestContext context, 
                      HandlerContext ctx) {
        String extraParams = "";
        try {
            extraParams = (String)MBeanUtil.invoke(
                      "ws:type=registration", 
                      "getProductDataString", null, null);
        } catch (Exception e) {            
            Util.logFINE("Cannot get News link params", e);
        }
        ctx.setOutputValue("value", extraParams.trim());     
    }

}
