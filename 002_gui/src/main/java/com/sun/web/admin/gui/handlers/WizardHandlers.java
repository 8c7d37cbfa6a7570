/*
 * Event handlers for the admin GUI's wizards, driven through a HandlerContext that supplies named
 * inputs and receives named outputs. Step handlers copy property-sheet model values into a HashMap
 * kept in the session under the wizardObjectName attribute, and other handlers read that map back
 * to fill fields or pre-select table rows. The validate handler runs the checks named in its
 * checkFunctions input, in order, and writes the first failure message to an error model.
 * Final-step handlers build command maps holding objectName, methodName, params and types. They
 * send them as one list to the wizard MBean's execute operation, or call configuration MBeans
 * directly, then report the outcome through Util.setInfo or Util.setError.
 */
package com.sun.web.admin.gui.handlers;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestManager;
import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.model.Model;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.DisplayField;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCActionTableDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.gui.util.MBeanUtil;
import com.sun.web.admin.gui.util.Util;
import com.sun.web.admin.util.AdminProperties;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.ui.model.CCActionTableModelInterface;
import com.sun.web.ui.model.CCPropertySheetModel;
import com.sun.web.ui.model.CCPropertySheetModelInterface;
import com.sun.web.ui.view.html.CCCheckBox;
import com.sun.web.ui.view.table.CCActionTable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * This class contains various event handler methods used by WIZARDS. Included are methods for handling such tasks as saving input
 * data, validating input data, submitting collected data to agents, and handling VS checkboxes.
 */
public class WizardHandlers {

    /**
     * Keys of the handler input and output values read and written through the HandlerContext;
     * DISPLAY_NAMES names the list of model fields to copy, MODEL and ERROR_MODEL name the
     * property-sheet models, and WIZARD_OBJECT_NAME names the session attribute holding the wizard
     * HashMap.
     */
    private static final String DISPLAY_NAME = "displayName";
    private static final String DISPLAY_NAMES = "displayNames";
    private static final String CHECK_FUNCTIONS = "checkFunctions";
    private static final String ERROR_MESSAGES = "errorMessageKeys";
    private static final String MODEL = "model";
    private static final String ERROR_MODEL = "errorModel";
    private static final String REQUIRED = "required";
    private static final String CONTINUE = "continue";
    private static final String WIZARD_OBJECT_NAME = "wizardObjectName";
    private static final String WIZARD_OBJECT = "wizardObject";
    private static final String VALUE = "value";
    private static final String KEY = "key";
    private static final String CHILD_NAME = "childName";
    private static final String PROPERTY_SHEET_NAME = "propertySheetName";
    private static final String RESULT = "result";
    private static final String COLUMN_NAME = "colName";
    /**
     * The CHECK_ and CAN_ strings are the names a checkFunctions list may contain; validate
     * compares each entry against them and throws FrameworkException for any other name. The
     * "isEmpty" check passes only when the value is not blank.
     */
    private static final String CHECK_VALUE = "isEmpty";
    private static final String CHECK_IDENTIFIER = "isIdentifier";
    private static final String CHECK_ASCII = "isAscii";
    private static final String CHECK_INVALID = "isValidChar";
    private static final String CHECK_NICKNAME = "isValidNickname";
    private static final String CHECK_DOCROOT = "isValidDocRoot";
    private static final String CHECK_PORT = "isValidPort";
    private static final String CHECK_LISTENER = "checkListener";
    private static final String CHECK_JDBC_RESOURCE = "checkJdbcResource";
    private static final String CHECK_JDBC_RESOURCE_PROP = "checkJdbcResourceProp";
    private static final String CHECK_VS = "checkVirtualServer";
    private static final String CHECK_INSTANCE = "checkInstance";
    private static final String CHECK_CONFIG = "checkConfig";
    private static final String CHECK_CONFIG_PROPS = "checkConfigProperties";
    private static final String CHECK_DAV_COLL_UNIQ = "checkDAVCollUnique";
    private static final String CHECK_VALID_IP = "isValidIP";
    private static final String CHECK_SELFSIGNED_CERT = "checkSelfSignedCertData";
    private static final String CHECK_CERT_VALIDITY = "checkCertValidity";
    private static final String CHECK_CERT_DETAILS = "checkCertDetails";
    private static final String CHECK_TOKEN_PASSWORD = "checkTokenPassword";
    private static final String CHECK_SERVER_ROOT = "validateServerRoot";
    private static final String CHECK_MIGRATE_INSTANCES = "validateMigrationInstances";
    private static final String CHECK_MIGRATE_PAGE3 = "validateMigrateInstancesPage3";
    private static final String CHECK_CERT_DATA = "validateCertData";
    private static final String CAN_DECODE_CERT = "canDecodeCert";
    /**
     * isValidChar rejects a value containing any of these: the listed punctuation, quote
     * characters, backslash, space, tab, carriage return or line feed; because it trims first,
     * only inner whitespace makes it fail.
     */
    public static final String invalidChars = "!@#$%^&*()+=[]\\';,/{}|\"<>? \t\r\n";
    /**
     * A letter first, then letters, digits, underscore, dot or hyphen, with optional surrounding
     * whitespace; "web-1.a" matches, "1web" and "a b" do not.
     */
    public static final String validIdentifierExp = "^\\s*[A-Za-z]+[A-Za-z0-9_\\.\\-]*\\s*$";
    /**
     * First character from backslash, dollar, colon, whitespace, slash, letters or underscore;
     * later characters may also be digits, dot or hyphen, again with optional surrounding
     * whitespace.
     */
    public static final String validDocRootExp = "^\\s*[\\\\$:\\s\\/A-Za-z_]+[\\\\$:\\s\\/A-Za-z0-9_\\.\\-]*\\s*$";
    /**
     * Same character class as HOST_PATTERN, which validateVS applies to each comma-separated host:
     * one or more letters, digits, hyphen, colon, dot or the regex metacharacters * ? ( | ) $ [ ]
     * ^, so wildcard host patterns pass but an underscore does not.
     */
    public static final String validHostExp = "[\\-a-zA-Z0-9:.*?(|)$\\[\\]\\^]+";
    /**
     * Keys inside the wizard HashMap: createVirtualServer reads NEW_LISTENER as a HashMap of
     * listener fields and SELECTED_LISTENERS as a list of listener names; WIZARD_METHOD is the
     * operation invoked on the wizard MBean with the command list.
     */
    public static final String NEW_LISTENER = "newListener";
    public static final String SELECTED_LISTENERS = "selectedListeners";
    public static final String WIZARD_METHOD = "execute";
    public static final String CREATE_LISTENER = "createListener";
    public static final String NEXT_LISTENER_NUM = "nextListenerNum";
    public static final String PROPERTY_NAME = "propertyName";
    public static final String PROPERTY_VALUE = "propertyValue";
    // Regular expressions for host names and IPv4 addresses
    public static final String IP_PATTERN_1 = "([a-zA-Z0-9]([\\-a-zA-Z0-9]*[a-zA-Z0-9]|)\\.)*[a-zA-Z]([\\-a-zA-Z0-9]*[a-zA-Z0-9]|)";
    public static final String IP_PATTERN_2 =
	    "([0-9]|[1-9][0-9]|1[0-9][0-9]|2[0-4][0-9]|25[0-5])(\\.([0-9]|[1-9][0-9]|1[0-9][0-9]|2[0-4][0-9]|25[0-5])){3}";

    // Regular expression for host names
    public static final String HOST_PATTERN = "[\\-a-zA-Z0-9:.*?(|)$\\[\\]\\^]+";

    // fields for validating search collection wizard
    public static final String CHECK_SEARCH_COLLECTION = "isValidCollectionName";
    /**
     * validate maps isValidCollectionName to validCollectionName and isValidCollectionPath to
     * validCollectionPath, while isValidInt accepts only whole numbers of 1 or more.
     */
    public static final String CHECK_SEARCH_PATH = "isValidCollectionPath";
    public static final String CHECK_VALID_INT = "isValidInt";

    // defined keys for dealing with the collected data
    public static final String PROPERTY_DESC = "propertyDesc";

    // This handler will move data from the classic property sheet to a persistant Collection

    /**
     * This event handler will put a key,value pair into the session-wide wizard Collection object. It expects the wizardObjectName, key and
     * value as input. They are the session attribute name of the collection, the name of the data value and the data value, respectively.
     */
    public void addToWizObject(RequestContext rq, HandlerContext hc) {
	// The session attribute with this name holds the HashMap shared by every step of one wizard,
	// so all handlers of that wizard must be given the same wizardObjectName.
	String propSheetName = (String) Util.getRequiredValue(WIZARD_OBJECT_NAME, hc);

	String k = (String) Util.getRequiredValue(KEY, hc);
	// The value is read with getInputValue instead of getRequiredValue, so it may be null; HashMap
	// stores a null value under the key.
	Object v = hc.getInputValue(VALUE);

	// Take the data and put it into the session
	// wizard object

	HashMap wo = (HashMap) rq.getRequest().getSession().getAttribute(propSheetName);
	// The first store of a session has no map yet, so one is created here and bound below.
	if (wo == null) {
	    wo = new HashMap();
	}
	try {
	    // A second call with the same key replaces the earlier value.
	    wo.put(k, v);
	} catch (Exception e) {
	    e.printStackTrace();
	}

	// Rebinding is needed when the map was just created; for an existing map it binds the same
	// object again.
	rq.getRequest().getSession().setAttribute(propSheetName, wo);
    }

    /**
     * Once the "Next" button is pressed in a wizard step, this event handler is invoked and it moves data from the current page in the wizard
     * into a werbdata collection. This handler also expecst the input values wizardObjectName (the name of the session-wide wizard
     * collection/object), the displayNames and the model.
     */
    public void handleNextWizardStep(RequestContext ctx, HandlerContext event) {

	// get the info from the context
	String wizardObjectName = (String) Util.getRequiredValue(WIZARD_OBJECT_NAME, event);
	// Each name is both a field name in the model and the key under which its value is stored in
	// the wizard map.
	ArrayList names = (ArrayList) Util.getRequiredValue(DISPLAY_NAMES, event);
	CCPropertySheetModel model = (CCPropertySheetModel) Util.getRequiredValue(MODEL, event);
	// Same session map that addToWizObject and getFromWizObject use, so values from every page
	// accumulate in one place.
	HashMap wo = (HashMap) ctx.getRequest().getSession().getAttribute(wizardObjectName);
	if (wo == null) {
	    wo = new HashMap();
	}
	Iterator iter = names.iterator();
	while (iter.hasNext()) {
	    // add the value into the wizard collection at the key from the
	    // inut
	    String name = (String) iter.next();
	    // Values are stored as the model returns them, possibly null; revisiting a page and
	    // pressing Next again overwrites the keys instead of adding entries.
	    wo.put(name, model.getValue(name));
	}

	// register the change in the session
	ctx.getRequest().getSession().setAttribute(wizardObjectName, wo);
    }

    /**
     * This method takes a CCActionTable and converts the value of the colName column of the selected rows into an ArrayList and adds them as the
     * value of the ouput key. This method accepts the propSheetName, childName and colName values that locate the table and its column.
     */
    public void getSelectedListeners(RequestContext ctx, HandlerContext event) {
	// The action table is found as child childName of the container child propSheetName of the
	// handler's view, so both names must match the page layout.
	ContainerView v = (ContainerView) event.getView();
	String childName = (String) event.getInputValue(CHILD_NAME);

	String propSheetName = (String) event.getInputValue(PROPERTY_SHEET_NAME);

	String col = (String) event.getInputValue(COLUMN_NAME);

	CCActionTableModelInterface modl = ((CCActionTable) ((ContainerView) v.getChild(propSheetName)).getChild(childName)).getModel();

	// Selection type is forced to multiple on the model before its rows are read.
	modl.setSelectionType("multiple");

	ArrayList vals = new ArrayList();
	try {
	    // Reset the cursor so that next() starts from the first row.
	    modl.beforeFirst();
	    while (modl.next()) {
		if (modl.isRowSelected()) {

		    // Values of the colName column from selected rows, in table order; unselected rows
		    // only count toward the row total below.
		    vals.add(modl.getValue(col));
		}
	    }
	    // An exception anywhere in this block is caught and dropped, so outputs after the failing
	    // step are left unset.
	    event.setOutputValue(VALUE, vals);
	    // Whether to create a new listener comes from the showSteps checkbox in the same property
	    // sheet as the table.
	    event.setOutputValue(CREATE_LISTENER, new Boolean(((CCCheckBox) ((ContainerView) v.getChild(propSheetName)).getChild("showSteps"))
		    .isChecked()));

	    // Suggested number for a new listener is the total row count plus one: a table with 3 rows
	    // gives 4, whatever is selected.
	    event.setOutputValue(NEXT_LISTENER_NUM, new Integer(modl.getNumRows() + 1));
	} catch (Exception e) {
	}

    }

    /**
     * Collects the model value of each name in displayNames into a new HashMap sized to the list
     * and sets it as the value output, without touching the session.
     */
    public void getValuesAsHashMap(RequestContext ctx, HandlerContext event) {

	ArrayList names = (ArrayList) Util.getRequiredValue(DISPLAY_NAMES, event);
	CCPropertySheetModel model = (CCPropertySheetModel) Util.getRequiredValue(MODEL, event);
	HashMap vals = new HashMap(names.size());
	Iterator iter = names.iterator();
	while (iter.hasNext()) {
	    String name = (String) iter.next();
	    vals.put(name, model.getValue(name));
	}
	event.setOutputValue(VALUE, vals);
    }

    /**
     * Fills display fields of the handler's view from the session wizard map; only keys that match
     * a child name are used, the rest are skipped.
     */
    public void wizardObjectToDisplay(RequestContext ctx, HandlerContext event) {
	ContainerView pp = (ContainerView) event.getView();
	String propSheetName = (String) Util.getRequiredValue(WIZARD_OBJECT_NAME, event);

	HashMap wo = (HashMap) ctx.getRequest().getSession().getAttribute(propSheetName);
	if (wo == null) {
	    // Nothing has been stored for this wizard yet, so the fields keep whatever values they
	    // had.
	    return;
	}
	Iterator iter = wo.keySet().iterator();
	while (iter.hasNext()) {
	    String name = (String) iter.next();
	    // The list of child names is built again for each key of the map.
	    if (!Arrays.asList(pp.getChildNames()).contains(name)) {
		continue;
	    }

	    Object v = wo.get(name);

	    // A nested HashMap is shown as its values joined by commas in HashMap iteration order:
	    // {a=x, b=y} may show as "x,y" or "y,x".
	    if (v instanceof HashMap) {
		HashMap vals = (HashMap) v;
		Iterator e = vals.keySet().iterator();
		StringBuffer strBuf = new StringBuffer();
		while (e.hasNext()) {
		    strBuf.append(vals.get((String) e.next()));
		    if (e.hasNext()) {
			strBuf.append(",");
		    }
		}
		((DisplayField) pp.getChild(name)).setValue(strBuf.toString());
	    } else {
		((DisplayField) pp.getChild(name)).setValue(v);
	    }
	}
    }

    /**
     * Sets the showSteps field that controls wizard branching to the given value string, or to
     * "false" when no value is supplied.
     */
    public void setBranching(RequestContext ctx, HandlerContext event) throws ModelControlException {
	Model model = (Model) event.getInputValue(MODEL);
	String value = (String) event.getInputValue(VALUE);
	if (value != null) {
	    model.setValue("showSteps", value);
	} else {
	    model.setValue("showSteps", "false");
	}
    }

    /**
     * Creates a WebDAV collection and its ACL in one execute call, using the configName, vsName,
     * uri, source-uri, dbName, users and selectedUsers entries of the wizard object.
     */
    public void createDAVCollection(RequestContext ctx, HandlerContext event) {
	HashMap wo = (HashMap) Util.getRequiredValue(WIZARD_OBJECT, event);
	ArrayList cmds = new ArrayList();
	String cfgName = (String) wo.get("configName");
	String vsName = (String) wo.get("vsName");
	String uri = (String) wo.get("uri");
	String sourceUri = (String) wo.get("source-uri");
	String dbName = (String) wo.get("dbName");
	String users = (String) wo.get("users");
	ArrayList selUsers = (ArrayList) wo.get("selectedUsers");

	// The ACL builder reads the size of this list when users is "only" or "list", so a missing
	// list becomes an empty one.
	if (selUsers == null) {
	    selUsers = new ArrayList();
	}

	// Construct the set WebDAV collection command
	cmds.add(getCreateDAVCollCommand(cfgName, vsName, uri, sourceUri));

	// Construct the create ACL for WebDAV Collection command
	cmds.add(getCreateACLForDAVCollCommand(cfgName, vsName, uri, dbName, users, selUsers));

	// Both commands, collection first and then its ACL, go into a single execute request.
	Object result = null;
	try {
	    // Execute the Wizard Method command
	    result = MBeanUtil.invoke(ObjectNameUtil.WIZARD_OBJ, WIZARD_METHOD, new Object[] { cmds }, new String[] { "java.util.ArrayList" });

	    // deal with result
	    String msg = Util.getMessage("vs.webdav.wizard.add.results.success.message2", new Object[] { uri });
	    // The second line of the success message depends on whether the ACL grants access to
	    // anyone or requires authentication.
	    if (users.equals("anyone")) {
		msg = msg + "<br>" + Util.getMessage("vs.webdav.wizard.add.results.success.authentication.message1");
	    } else {
		msg = msg + "<br>" + Util.getMessage("vs.webdav.wizard.add.results.success.authentication.message2");
	    }
	    // The info message uses the summary key and the composed text, with the new uri inserted
	    // into the first line.
	    Util.setInfo(ctx, "vs.webdav.wizard.add.results.success.message", msg);
	} catch (Exception e) {

	    // /////// handle exceptions
	    Util.logINFO(e.getMessage(), e);
	    // Any failure of the execute call or of the message building ends up here; it is logged
	    // and shown to the user with the exception message.
	    Util.setError(ctx, "vs.webdav.wizard.add.results.error.message", e.getMessage(), e);

	}

    }

    /**
     * This event handler is responsible for final submission of the new virtual server wizard. Accepts the wizardObject as input. Makes an
     * executeWizard JMX call to the backend adminservlet and displays the result of the creation to the user by setting the gui info/error
     * message.
     */
    public void createVirtualServer(RequestContext ctx, HandlerContext event) {

	// get the info from the context
	HashMap wo = (HashMap) Util.getRequiredValue(WIZARD_OBJECT, event);
	// vsName and configName identify the new server for the listener association step that follows
	// creation.
	String vsName = (String) wo.get("name");
	String configName = (String) wo.get("configName");
	ArrayList cmds = new ArrayList();
	// The virtual server command comes first in the list so that it precedes the optional listener
	// creation in the same execute request.
	cmds.add(getCreateVSCommand(wo));
	Object newListener = wo.get(NEW_LISTENER);
	ArrayList selectedListeners = (ArrayList) wo.get(SELECTED_LISTENERS);
	// A wizard with no listener selection still needs a list to add the new listener name to and
	// to send as http-listener-name.
	if (selectedListeners == null) {
	    selectedListeners = new ArrayList();
	}
	// A new listener is created in the same request, and its name is added to the list held in the
	// wizard object itself, so it is associated along with the chosen ones.
	if (newListener != null) {
	    cmds.add(getCreateListenerCommand(configName, (HashMap) newListener));
	    selectedListeners.add(((HashMap) newListener).get("name"));
	}

	Object result = null;
	try {
	    StringBuffer msg = new StringBuffer();
	    // If this execute call fails, the outer catch reports an error and no association or SSL
	    // step runs.
	    result = MBeanUtil.invoke(ObjectNameUtil.WIZARD_OBJ, WIZARD_METHOD, new Object[] { cmds }, new String[] { "java.util.ArrayList" });
	    msg.append(Util.getMessage("config.vs.new.wizard.results.successful.message2", new Object[] { wo.get("name") }));

	    // Associate the created listener/s to the new VS
	    HashMap targetProps = new HashMap();
	    // The setProperties target addresses the virtual-server element by the new server's name
	    // within configName.
	    targetProps.put("element", "virtual-server");
	    targetProps.put("virtual-server", vsName);
	    HashMap propsToBeSet = new HashMap();
	    // The full list of listener names is set at once as the server's http-listener-name.
	    propsToBeSet.put("http-listener-name", selectedListeners);
	    try {
		result = MBeanUtil.invoke(ObjectNameUtil.SERVERCONFIG_OBJ, "setProperties", new Object[] { configName, targetProps, propsToBeSet },
			new String[] { "java.lang.String", "java.util.HashMap", "java.util.HashMap" });
		String listenerNames = selectedListeners.toString();
		// Brackets are stripped from the list text: "[ls1, ls2]" becomes "ls1, ls2".
		listenerNames = listenerNames.substring(1, listenerNames.lastIndexOf("]"));
	    } catch (Exception e) {
		// A failed association is appended to the message, but the handler still reports the
		// overall result as information because the server was created.
		msg.append("<br>").append(
			Util.getMessage("config.vs.new.wizard.results.associateListener.errorMsg", new Object[] { e.getMessage() }));
	    }
	    // SSL settings apply only to a listener created by this wizard, not to listeners that were
	    // selected.
	    if (newListener != null) {
		HashMap listData = (HashMap) newListener;
		String enableSSL = (String) listData.get("ssl-enabled");
		// Any present ssl-enabled string triggers the step, and that string is passed unchanged as
		// the enabled property.
		if (enableSSL != null) {
		    // The maps from the association call are cleared and reused for the ssl element of the
		    // new listener.
		    targetProps.clear();
		    targetProps.put("http-listener", (String) listData.get("name"));
		    targetProps.put("element", "ssl");
		    propsToBeSet.clear();
		    propsToBeSet.put("enabled", enableSSL);

		    String certNickName = (String) listData.get("server-cert-nickname");
		    // The certificate nickname is sent trimmed, and only when it is not blank.
		    if (certNickName != null && certNickName.trim().length() > 0) {
			propsToBeSet.put("server-cert-nickname", certNickName.trim());
		    }
		    try {
			result = MBeanUtil.invoke(ObjectNameUtil.SERVERCONFIG_OBJ, "setProperties", new Object[] { configName, targetProps,
				propsToBeSet }, new String[] { "java.lang.String", "java.util.HashMap", "java.util.HashMap" });
		    } catch (Exception e) {
			// An SSL failure is reported inside the info message, naming the listener and the
			// exception text.
			msg.append("<br>").append(
				Util.getMessage("config.vs.new.wizard.results.enableSSL.errorMsg", new Object[] { listData.get("name"),
					e.getMessage() }));
		    }
		}
	    }

	    // deal with result
	    Util.setInfo(ctx, "config.vs.new.wizard.results.successful.message", msg.toString());
	} catch (Exception e) {
	    // /////// handle exceptions
	    Util.logINFO(e.getMessage(), e);
	    // Only failures of the creation call itself reach this handler; later steps report through
	    // the message instead.
	    Util.setError(ctx, "config.vs.new.wizard.results.error.message", e.getMessage(), e);

	}

    }

    /**
     * Runs the check functions listed in checkFunctions against the model value of displayName. On failure the error message is set on the
     * errorModel (or the model if no errorModel is given).
     * 
     * @return a boolean value indicating if all checks passed; it is also set as the continue output value.
     */
    public boolean validate(RequestContext context, HandlerContext event) {
	// Value to check is read from model at displayName; the model-level checks read their own
	// fields from the same model.
	String displayName = (String) Util.getRequiredValue(DISPLAY_NAME, event);
	ArrayList checkFunctions = (ArrayList) Util.getRequiredValue(CHECK_FUNCTIONS, event);
	CCPropertySheetModel model = (CCPropertySheetModel) Util.getRequiredValue(MODEL, event);
	// errorModel is optional; without it the error message and severity are written to the model
	// being validated.
	CCPropertySheetModel errorModel = (CCPropertySheetModel) event.getInputValue(ERROR_MODEL);
	if (errorModel == null) {
	    errorModel = model;
	}

	// Entry i of errorMessageKeys is the message key for check i of checkFunctions; checks that
	// build their own message ignore it, while validateJdbcResourceProp picks entries 0 and 1.
	ArrayList msgKeys = (ArrayList) Util.getRequiredValue(ERROR_MESSAGES, event);
	boolean result = true;
	StringBuffer buff = new StringBuffer();
	String checkFunc;
	String value = (String) model.getValue(displayName);
	int i = 0;
	// A null value skips every check and passes, and this return happens before the continue
	// output is set.
	if (value == null) {
	    Util.logINFO("validateWizardStep : value for " + displayName + " is null!");
	    return true;
	}
	// The required input must be given as a Boolean; when it is false, an empty string passes with
	// no checks, but a blank string of spaces is still checked.
	boolean isRequired = ((Boolean) event.getInputValue(REQUIRED)).booleanValue();
	if (!isRequired && (value.length() == 0)) {
	    return true;
	}
	// Checks run in the order listed and the loop stops at the first failure, so buff holds at
	// most one message.
	while (i < checkFunctions.size()) {
	    checkFunc = (String) checkFunctions.get(i);
	    // Checks that take the whole model return null when valid and a ready message otherwise,
	    // and they ignore value.
	    if (checkFunc.equals(CHECK_LISTENER)) {
		String errorMsg = validateListener(model);
		if (errorMsg != null) {
		    result = false;
		    buff.append(errorMsg);
		}
	    } else if (checkFunc.equals(CHECK_TOKEN_PASSWORD)) {
		String errorMsg = validateTokenPassword(model);
		if (errorMsg != null) {
		    result = false;
		    buff.append(errorMsg);
		}
	    } else if (checkFunc.equals(CHECK_SELFSIGNED_CERT)) {
		String errorMsg = validateSelfSignedCertData(model);
		if (errorMsg != null) {
		    result = false;
		    buff.append(errorMsg);
		}
	    } else if (checkFunc.equals(CHECK_CERT_VALIDITY)) {
		String errorMsg = validateExpirationDate(model);
		if (errorMsg != null) {
		    result = false;
		    buff.append(errorMsg);
		}
	    } else if (checkFunc.equals(CHECK_CERT_DETAILS)) {
		String errorMsg = validateCertDetails(model);
		if (errorMsg != null) {
		    result = false;
		    buff.append(errorMsg);
		}
	    } else if (checkFunc.equals(CHECK_JDBC_RESOURCE)) {
		String errorMsg = validateJdbcResource(model);
		if (errorMsg != null) {
		    result = false;
		    buff.append(errorMsg);
		}
	    } else if (checkFunc.equals(CHECK_JDBC_RESOURCE_PROP)) {
		// This check returns a message key taken from msgKeys instead of text, so it is resolved
		// here.
		String errorMsg = validateJdbcResourceProp(model, msgKeys);
		if (errorMsg != null) {
		    result = false;
		    buff.append(Util.getMessage(errorMsg));
		}
	    } else if (checkFunc.equals(CHECK_VS)) {
		String errorMsg = validateVS(model);
		if (errorMsg != null) {
		    result = false;
		    buff.append(errorMsg);
		}
	    } else if (checkFunc.equals(CHECK_INSTANCE)) {
		String errorMsg = validateInstance(model);
		if (errorMsg != null) {
		    result = false;
		    buff.append(errorMsg);
		}
	    } else if (checkFunc.equals(CHECK_CONFIG)) {
		String errorMsg = validateConfig(model);
		if (errorMsg != null) {
		    result = false;
		    buff.append(errorMsg);
		}
	    } else if (checkFunc.equals(CHECK_CONFIG_PROPS)) {
		String errorMsg = validateConfigProps(model);
		if (errorMsg != null) {
		    result = false;
		    buff.append(errorMsg);
		}
	    } else if (checkFunc.equals(CHECK_VALID_INT)) {
		// Checks on value assign result directly; a pass leaves result true for the next check.
		result = isValidInt(value);
		if (!result) {
		    buff.append(Util.getMessage((String) msgKeys.get(i)));
		}
	    } else if (checkFunc.equals(CHECK_VALUE)) {
		result = !isEmpty(value);
		if (!result) {
		    buff.append(Util.getMessage((String) msgKeys.get(i)));
		}
	    } else if (checkFunc.equals(CHECK_ASCII)) {
		result = isAscii(value);
		if (!result) {
		    buff.append(Util.getMessage((String) msgKeys.get(i)));
		}
	    } else if (checkFunc.equals(CHECK_DOCROOT)) {
		result = isValidDocRoot(value);
		if (!result) {
		    buff.append(Util.getMessage((String) msgKeys.get(i)));
		}
	    } else if (checkFunc.equals(CHECK_IDENTIFIER)) {
		result = isIdentifier(value);
		if (!result) {
		    buff.append(Util.getMessage((String) msgKeys.get(i)));
		}
	    } else if (checkFunc.equals(CHECK_INVALID)) {
		result = isValidChar(value);
		if (!result) {
		    buff.append(Util.getMessage((String) msgKeys.get(i)));
		}
	    } else if (checkFunc.equals(CHECK_NICKNAME)) {
		// A nickname must pass isValidChar and also contain no colon: "my-cert" passes,
		// "token:cert" fails.
		result = isValidChar(value);
		if (result == false || value.contains(":")) {
		    result = false;
		    buff.append(Util.getMessage((String) msgKeys.get(i)));
		}
	    } else if (checkFunc.equals(CHECK_SERVER_ROOT)) {
		String errorMsg = validateServerRoot(model);
		if (errorMsg != null) {
		    buff.append(errorMsg);
		    result = false;
		}
	    } else if (checkFunc.equals(CHECK_MIGRATE_INSTANCES)) {
		String errorMsg = validateMigrateInstances(model);
		if (errorMsg != null) {
		    result = false;
		    buff.append(errorMsg);
		}
	    } else if (checkFunc.equals(CHECK_MIGRATE_PAGE3)) {
		String errorMsg = validateMigrateInstancesPage3(model);
		if (errorMsg != null) {
		    result = false;
		    buff.append(errorMsg);
		}
	    } else if (checkFunc.equals(CHECK_PORT)) {
		result = isValidPort(value);
		if (!result) {
		    buff.append(Util.getMessage((String) msgKeys.get(i)));
		}
	    } else if (checkFunc.equals(CHECK_VALID_IP)) {
		// isValidIP reads the ip field of the model rather than value and asks the server to
		// validate it.
		result = isValidIP(model);
		if (!result) {
		    buff.append(Util.getMessage((String) msgKeys.get(i)));
		}
	    } else if (checkFunc.equals(CHECK_DAV_COLL_UNIQ)) {
		String errorMsg = validateDavColl(model);
		if (errorMsg != null) {
		    result = false;
		    buff.append(errorMsg);
		}
	    } else if (checkFunc.equals(CHECK_SEARCH_COLLECTION)) {
		String errorMsg = validCollectionName(model);
		if (errorMsg != null) {
		    result = false;
		    buff.append(errorMsg);
		}
	    } else if (checkFunc.equals(CHECK_SEARCH_PATH)) {
		String errorMsg = validCollectionPath(model);
		if (errorMsg != null) {
		    result = false;
		    buff.append(errorMsg);
		}
	    } else if (checkFunc.equals(CHECK_CERT_DATA)) {
		String errorMsg = validateCertData(model);
		if (errorMsg != null) {
		    result = false;
		    buff.append(errorMsg);
		}
	    } else if (checkFunc.equals(CAN_DECODE_CERT)) {
		// A decode check counts the text "false" in the model's error field as failure; null or
		// any other text passes.
		String errorCode = (String) model.getValue("error");
		if (errorCode != null && errorCode.equals("false")) {
		    result = false;
		    buff.append(Util.getMessage("certificates.wizard.collectCertificateData.decodeError"));
		}
	    } else {
		// An unknown check name is treated as a page definition error and aborts validation.
		throw new FrameworkException("Check Function " + checkFunc + " is not valid.");
	    }
	    if (!result) {
		break;
	    }
	    i++;
	}
	if (!result) {
	    // Severity 0 is stored with the message text on the error model so the page can show it.
	    errorModel.setValue("errorMessage", buff.toString());
	    errorModel.setValue("severity", new Integer(0));
	}
	// The continue output lets the page decide whether to move to the next step.
	event.setOutputValue(CONTINUE, new Boolean(result));
	return result;
    }

	/**
	 * Null and whitespace-only strings both count as empty: "  " is empty, " a " is not.
	 */
	protected boolean isEmpty(String input) {
	    if ((input == null) || (input.trim().length() == 0)) {
		return true;
	    }
	    return false;
	}

    /**
     * Any character above 127 fails, so "café" fails and the empty string passes.
     */
    protected boolean isAscii(String input) {
	for (int z = 0; z < input.length(); z++) {
	    if ((input.charAt(z) > 127) || (input.charAt(z) < 0)) {
		return false;
	    }
	}
	return true;
    }

	/**
	 * Leading and trailing whitespace is ignored, but inner spaces fail: " abc " passes, "my
	 * server" fails.
	 */
	protected boolean isValidChar(String input) {
	    int i = 0;
	    String in = input.trim();
	    while (i < in.length()) {
		if (invalidChars.indexOf(in.charAt(i)) > -1) {
		    return false;
		} 
		i++;
	    }
	    return true;
	}

    /**
     * The trimmed value must match validIdentifierExp.
     */
    protected boolean isIdentifier(String input) {
	return (input.trim().matches(validIdentifierExp));
    }

    /**
     * A document root only has to be non-blank.
     */
    protected boolean isValidDocRoot(String input) {
	return (input.trim().length() > 0);
    }

    /**
     * Validates the ip value of the model as an http listener IP address.
     * 
     * @param model model holding the configName and ip values
     * @return a boolean value indicating if the value is a valid IP address.
     */
    protected boolean isValidIP(CCPropertySheetModel model) {

	// The listener's configName and ip are read from the model; a null or blank ip fails without
	// contacting the server.
	String configName = (String) model.getValue("configName");
	String ip = (String) model.getValue("ip");
	if (ip == null || ip.trim().length() == 0) {
	    return false;
	}
	String value = ip.trim();
	HashMap listData = new HashMap();
	listData.put("ip", value);
	try {
	    // Only the trimmed ip is sent to the server's validate operation for an http-listener; any
	    // exception counts as invalid, and a normal return counts as valid regardless of the
	    // returned value.
	    Object result = MBeanUtil.invoke(ObjectNameUtil.SERVERCONFIG_OBJ, "validate", new Object[] { configName, "http-listener", listData },
		    new String[] { "java.lang.String", "java.lang.String", "java.util.HashMap" });
	} catch (Exception e) {
	    return false;
	}
	return true;
    }

    /**
     * Validate if the string is a valid port.
     * 
     * @param str string to be validated
     * @return a boolean value indicating if the string is a valid port.
     */
    protected boolean isValidPort(String str) {
	// Accepts a whole number from 1 to 65535 after trimming: " 8080 " passes, "0", "65536" and
	// "80a" fail.
	int port;

	String value = str.trim();
	try {
	    port = Integer.parseInt(value);
	    if (port < 1 || port > 65535) {
		return false;
	    }

	} catch (NumberFormatException ex) {
	    return false;
	}
	return true;
    }

    /**
     * Accepts whole numbers of 1 or more; the string is not trimmed, so " 5" fails, and values
     * beyond the int range fail through NumberFormatException.
     */
    protected boolean isValidInt(String str) {

	try {
	    Integer val = new Integer(str);
	    if (val.intValue() >= 1) {
		return true;
	    } else {
		return false;
	    }
	} catch (NumberFormatException ex) {
	    return false;
	}

    }

    /**
     * This metod produces the entire command to be run by the execute method of the WizardObject MBean. It grabs the fields submitted in the
     * wizard and builds the command that creates an http listener.
     */
    protected HashMap getCreateListenerCommand(String configName, HashMap listData) {
	// Each command map holds objectName and methodName, plus params and types built as parallel
	// lists and turned into arrays by MBeanUtil.getParamsAndTypes.
	HashMap cmd = new HashMap();
	cmd.put("objectName", ObjectNameUtil.SERVERCONFIG_OBJ);
	cmd.put("methodName", "create");

	ArrayList params = new ArrayList();
	ArrayList types = new ArrayList();

	// set the configName as the first param
	params.add(configName);
	types.add("java.lang.String");

	// set the target param
	HashMap target = new HashMap();
	target.put("element", "http-listener");
	target.put("http-listener", listData.get("name"));
	params.add(target);
	types.add("java.util.HashMap");

	// Listener attributes are passed as "name=value" strings; a missing field becomes the text
	// "null" through string concatenation.
	ArrayList props = new ArrayList();
	props.add("port=" + listData.get("port"));
	// New listeners are always created enabled.
	props.add("enabled=true");
	props.add("default-virtual-server-name=" + listData.get("default-virtual-server-name"));
	props.add("server-name=" + listData.get("server-name"));
	props.add("ip=" + listData.get("ip"));
	params.add(props);
	types.add("java.util.HashMap");

	// set the params that were constructed above
	Object[] signature = MBeanUtil.getParamsAndTypes(params, types);
	cmd.put("params", (Object[]) signature[0]);
	cmd.put("types", (String[]) signature[1]);

	return cmd;
    }

    /**
     * This metod produces the entire command (create resource, not the property add) to be run by the execute method of the WizardObject MBean.
     * It grabs the fields submitted in the wizard and builds the command that creates the jdbc resource.
     */
    protected HashMap getCreateJdbcResourceCommand(String configName, HashMap jdbcResource) {
	// The jdbc-resource element is named by the jndi-name field of the given map.
	HashMap cmd = new HashMap();
	cmd.put("objectName", ObjectNameUtil.SERVERCONFIG_OBJ);
	cmd.put("methodName", "create");

	ArrayList params = new ArrayList();
	ArrayList types = new ArrayList();

	// set the configName as the first param
	params.add(configName);
	types.add("java.lang.String");

	// set the target param
	HashMap target = new HashMap();
	target.put("element", "jdbc-resource");
	target.put("jdbc-resource", jdbcResource.get("jndi-name"));
	params.add(target);
	types.add("java.util.HashMap");

	ArrayList props = new ArrayList();
	// Only datasource-class and description are sent with the create command; properties follow in
	// a separate addProperties command.
	props.add("datasource-class=" + (String) jdbcResource.get("datasource-class"));
	props.add("description=" + (String) jdbcResource.get("description"));

	// set the props that were constructed above
	params.add(props);
	types.add("java.util.HashMap");

	Object[] signature = MBeanUtil.getParamsAndTypes(params, types);
	cmd.put("params", (Object[]) signature[0]);
	cmd.put("types", (String[]) signature[1]);

	return cmd;
    }

    /**
     * This method sets the properties for a named jdbc resource
     */
    protected HashMap getSetJdbcPropertiesCommand(String configName, String jdbcName, AdminProperties props) {
	// The target map names the jdbc-resource and its property element, to which the
	// AdminProperties entries are added.
	HashMap cmd = new HashMap();
	cmd.put("objectName", ObjectNameUtil.SERVERCONFIG_OBJ);
	cmd.put("methodName", "addProperties");

	ArrayList params = new ArrayList();
	ArrayList types = new ArrayList();

	// set the configName as the first param
	params.add(configName);
	types.add("java.lang.String");

	// set the target param
	HashMap target = new HashMap();
	target.put("element", "jdbc-resource");
	target.put("jdbc-resource", jdbcName);
	target.put("property", "property");
	params.add(target);
	types.add("java.util.HashMap");

	// set the properties
	params.add(props);
	types.add("com.sun.web.admin.util.AdminProperties");

	// The last argument is the text "false", declared with the type name java.lang.Boolean.
	params.add(Boolean.toString(false));
	types.add("java.lang.Boolean");
	Object[] signature = MBeanUtil.getParamsAndTypes(params, types);
	cmd.put("params", (Object[]) signature[0]);
	cmd.put("types", (String[]) signature[1]);

	return cmd;
    }

    /**
     * This metod produces the command to be run by the execute method of the WizardObject MBean. It grabs the fields submitted in the wizard
     * and builds a Webdav collection.
     */
    protected HashMap getCreateDAVCollCommand(String cfgName, String vsName, String uri, String sourceUri) {
	// Builds a createDavCollection call on the WebDAV MBean with config name, virtual server name,
	// uri and a property map, in that order.
	HashMap cmd = new HashMap();
	cmd.put("objectName", ObjectNameUtil.WEBDAV_OBJ);
	cmd.put("methodName", "createDavCollection");

	ArrayList params = new ArrayList();
	ArrayList types = new ArrayList();

	// set the configName as the first param
	params.add(cfgName);
	types.add("java.lang.String");

	// set the vsName
	params.add(vsName);
	types.add("java.lang.String");

	// set the uri
	params.add(uri);
	types.add("java.lang.String");

	HashMap props = new HashMap();
	// source-uri is passed untrimmed, and only when it is not blank; otherwise the property map
	// stays empty.
	if (sourceUri != null && sourceUri.trim().length() > 0) {
	    props.put("source-uri", sourceUri);
	}

	params.add(props);
	types.add("java.util.HashMap");

	// set the params that were constructed above
	Object[] signature = MBeanUtil.getParamsAndTypes(params, types);
	cmd.put("params", (Object[]) signature[0]);
	cmd.put("types", (String[]) signature[1]);

	return cmd;
    }

    /**
     * This metod produces the command to be run by the execute method of the WizardObject MBean. It starts to build an ACL from the fields
     * submitted in the wizard and a Webdav collection.
     */
    protected HashMap getCreateACLForDAVCollCommand(String cfgName, String vsName, String uri, String dbName, String users,
	    ArrayList selectedUsers) {
	// Builds the ACL text for the collection uri and wraps it in a setAcl call with the config and
	// virtual server names.
	HashMap cmd = new HashMap();
	cmd.put("objectName", ObjectNameUtil.ACL_OBJ);
	cmd.put("methodName", "setAcl");

	ArrayList params = new ArrayList();
	ArrayList types = new ArrayList();

	// set the config and vs names first
	params.add(cfgName);
	types.add("java.lang.String");
	params.add(vsName);
	types.add("java.lang.String");

	// Always include the version line.
	StringBuffer buf = new StringBuffer("version 3.0;\n");
	StringBuffer davcoll = new StringBuffer("acl \"uri=");
	davcoll.append(uri);
	davcoll.append("\";\n");
	buf.append(davcoll.toString());

	// Case 1: anyone
	if (users.equals("anyone")) {
	    // "anyone" grants all rights to every user and writes no authenticate block.
	    buf.append("allow (all) user = \"anyone\";\n");

	} else {
	    // Always include the authenticate section
	    buf.append("authenticate (user, group) {\n");

	    // Case 3: associating a db to the acl
	    if (!dbName.equals("Default")) {
		buf.append("  database = \"");
		buf.append(dbName);
		buf.append("\";");
	    }

	    // Method is 'basic'
	    buf.append("  method = \"basic\";");

	    // close authenticate section
	    buf.append("};\n");

	    // "only" and "list" deny everyone and then allow the selected users; with no selected
	    // users only the deny line remains. Any other choice allows the user "all".
	    if (users.equals("only") || users.equals("list")) {
		// deny (all) user = "anyone" ;
		buf.append("deny (all) user = \"anyone\";\n");
		if (selectedUsers.size() > 0) {
		    buf.append("allow (all) user = \"");
		    // The selected user names are joined into one string by
		    // com.sun.web.admin.util.Util.toStringList.
		    buf.append(com.sun.web.admin.util.Util.toStringList(selectedUsers));
		    buf.append("\";\n");
		}
	    } else {
		// allow (all) user = "all";
		buf.append("allow (all) user = \"all\";\n");
	    }
	}

	// set the acl text
	params.add(buf.toString());
	types.add("java.lang.String");

	// set the params that were constructed above
	Object[] signature = MBeanUtil.getParamsAndTypes(params, types);
	cmd.put("params", (Object[]) signature[0]);
	cmd.put("types", (String[]) signature[1]);

	return cmd;
    }

    /**
     * This metod produces the entire command to be run by the execute method of the WizardObject MBean. It grabs the fields submitted in the
     * wizard and builds a virtual server.
     */
    protected HashMap getCreateVSCommand(HashMap vsData) {
	// Builds the create command for a virtual-server element named by the wizard's name field, in
	// the configName config.
	HashMap cmd = new HashMap();
	cmd.put("objectName", ObjectNameUtil.SERVERCONFIG_OBJ);
	cmd.put("methodName", "create");

	ArrayList params = new ArrayList();
	ArrayList types = new ArrayList();

	// set the configName as the first param
	params.add(vsData.get("configName"));
	types.add("java.lang.String");

	// set the target param
	HashMap target = new HashMap();
	target.put("element", "virtual-server");
	target.put("virtual-server", vsData.get("name"));
	params.add(target);
	types.add("java.util.HashMap");

	// set the rest of the VS params
	HashMap props = new HashMap();
	String host = ((String) vsData.get("host"));
	// A blank host adds no host property; the host field is expected to be present.
	if ((host.trim()).length() > 0) {
	    ArrayList hosts = new ArrayList();
	    // A comma list is split and each part trimmed: "a.com, b.com" gives [a.com, b.com]; a
	    // single host is stored as typed, inside a one-item list.
	    if (host.indexOf(",") != -1) {
		StringTokenizer tokens = new StringTokenizer(host, ",");
		while (tokens.hasMoreTokens()) {
		    hosts.add(tokens.nextToken().trim());
		}
	    } else {
		hosts.add(host);
	    }
	    props.put("host", hosts);
	}

	// set the root
	String root = (String) vsData.get("document-root");
	// document-root is sent only when it is not blank.
	if ((root != null) && (root.trim().length() > 0)) {
	    props.put("document-root", vsData.get("document-root"));
	}

	// And then set the props that were constructed above
	params.add(props);
	types.add("java.util.HashMap");

	// set the params that were constructed above
	Object[] signature = MBeanUtil.getParamsAndTypes(params, types);
	cmd.put("params", (Object[]) signature[0]);
	cmd.put("types", (String[]) signature[1]);

	return cmd;
    }

    /**
     * Returns null when the listener fields are valid, otherwise the first error message, so
     * validate can append it.
     */
    public String validateListener(CCPropertySheetModel model) {
	HashMap listData = new HashMap();
	listData.put("name", (String) model.getValue("name"));
	listData.put("port", (String) model.getValue("port"));
	listData.put("ip", (String) model.getValue("ip"));
	listData.put("server-name", (String) model.getValue("server-name"));
	listData.put("default-virtual-server-name", (String) model.getValue("default-virtual-server-name"));

	// Validate the listener data
	String configName = (String) model.getValue("configName");

	// Name validation
	if (isEmpty((String) model.getValue("name"))) {
	    return Util.getMessage("common.error.noListenerName");
	}

	// Port validation
	if (isEmpty((String) model.getValue("port"))) {
	    return Util.getMessage("common.error.noPortNumber");
	}

	// IP address validation
	if (isEmpty((String) model.getValue("ip"))) {
	    return Util.getMessage("common.error.noIPAddress");
	}

	// Server Name validation
	if (isEmpty((String) model.getValue("server-name"))) {
	    return Util.getMessage("common.error.noServerName");
	}

	// Default VS
	if (isEmpty((String) model.getValue("default-virtual-server-name"))) {
	    return Util.getMessage("config.http-listener.new.page1.error.noDefaultVirtualServer");
	}
	
	// AdminServlet validation
	HashMap cmd = getCreateListenerCommand(configName, listData);
	try {
	    Object result = MBeanUtil.invoke(ObjectNameUtil.SERVERCONFIG_OBJ, "validateHTTPListener", (Object[]) cmd.get("params"), (String[]) cmd
		    .get("types"));
	} catch (AdminException ae) {
	    // The AdminException text after its first colon is returned: "Error: port in use" gives "
	    // port in use"; text without a colon is returned whole.
	    String details = ae.getMessage();
	    int i = details.indexOf(":");
	    return details.substring(i + 1);
	} catch (Exception e) {
	    return e.getMessage();
	}

	
	
	// Validate SSL attributes
	String sslEnabled = (String) model.getValue("ssl-enabled");
	// With SSL on, a nickname field that is present but blank is an error; a missing nickname
	// field passes.
	if (sslEnabled != null) {
	    if (sslEnabled.equals("true")) {

		String certNickName = (String) model.getValue("server-cert-nickname");

		// do NOT allow deselection of all nicknames in the list
		if (certNickName != null) {
		    if (certNickName.trim().length() == 0) {
			return Util.getMessage("config.http-listener.new.page1.error.noCertSelected");
		    }
		}
	    }
	}
	return null;
    }

    public String validateJdbcResource(CCPropertySheetModel model) {

	// The jndi-name must be non-blank and not already in the table.
	String jndi = (String) model.getValue("jndi-name");

	// Validate the Resource data

	// Name validation
	if (isEmpty(jndi)) {
	    return Util.getMessage("config.java.jdbc-resource.wizard.errors.JNDINameEmpty");
	}

	// check for pre-existence of the name in the table
	ArrayList existingResources = (ArrayList) RequestManager.getRequestContext().getRequest().getSession().getAttribute("jdbcResourcesList");
	if (existingResources != null) {
	    for (int i = 0; i < existingResources.size(); i++) {
		HashMap oneRow = (HashMap) existingResources.get(i);
		String value = ((String) oneRow.get("jndi-name"));
		if (value.equals(jndi)) {
		    return Util.getMessage("config.java.jdbc-resource.wizard.errors.duplicateJNDIName", new Object[] { jndi });
		}
	    }
	}
	return null;
    }

    public String validateJdbcResourceProp(CCPropertySheetModel model, ArrayList msgKeys) {

	// Returns a message key, not text: msgKeys entry 0 for a blank class, entry 1 for a malformed
	// one.
	String dsclass = (String) model.getValue("datasource-class");

	// Validate the Resource data

	// Name validation
	if (isEmpty(dsclass)) {
	    return (String) msgKeys.get(0);
	} else if (!dsclass.trim().matches("[^\\s\\./]+(\\.[^\\s\\./]+)+")) {
	    return (String) msgKeys.get(1);
	}

	return null;
    }

    public String validateVS(CCPropertySheetModel model) {

	String vsName = (String) model.getValue("name");
	// The name must contain none of invalidChars; the trimmed name is written back to the model.
	if (!isValidChar(vsName)) {
	    return Util.getMessage("config.vs.new.wizard.add.page2.error.invalidCharVSName");
	} else {
	    // update the model
	    model.setValue("name", vsName.trim());
	}

	// check for pre-existence of the name in the table
	ArrayList existingVSs = (ArrayList) RequestManager.getRequestContext().getRequest().getSession().getAttribute("virtualServersList");
	// Existing servers come from the virtualServersList session attribute, and duplicates are
	// found case-insensitively: "Web1" clashes with "web1".
	if (existingVSs != null) {
	    for (int i = 0; i < existingVSs.size(); i++) {
		HashMap oneRow = (HashMap) existingVSs.get(i);
		String value = ((String) oneRow.get("name"));
		if (value.equalsIgnoreCase(vsName.trim())) {
		    return Util.getMessage("config.vs.new.wizard.add.page2.error.duplicateVSName", new Object[] { vsName });
		}
	    }
	}

	// Validate the vsData

	// Host Name validation
	String hostName = (String) model.getValue("host");
	// update the model; the hosts of a comma list are checked one by one below
	if (hostName != null) {
	    // The trimmed host is written back so later steps read the cleaned value.
	    model.setValue("host", hostName.trim());
	}
	// Now check hostName with regex
	if (hostName != null && hostName.length() > 0) {
	    // Each comma-separated part is trimmed and matched against HOST_PATTERN: "a.com,*.b.com"
	    // passes, "a.com,b_c" fails on the underscore.
	    StringTokenizer tokens = new StringTokenizer(hostName, ",");
	    while (tokens.hasMoreTokens()) {
		String host = tokens.nextToken().trim();
		if (!host.matches(HOST_PATTERN)) {
		    return Util.getMessage("config.vs.new.wizard.add.page2.error.invalidHostName");
		}
	    }
	}
	return null;
    }

    public String validateDavColl(CCPropertySheetModel model) {

	String uri = (String) model.getValue("uri");
	String srcUri = (String) model.getValue("source-uri");

	// The collection uri must start with "/"; source-uri may be empty, but otherwise must start
	// with "/" too.
	if (uri.charAt(0) != '/') {
	    return Util.getMessage("vs.general.uri.alert");
	}

	if (srcUri != null) {
	    if (srcUri.length() != 0 && srcUri.charAt(0) != '/') {
		return Util.getMessage("vs.webdav.collection.sourceURI.alert");
	    }
	}

	// check for pre-existence of the name in the table
	ArrayList existingWebdavs = (ArrayList) model.getValue("davCollList");
	if (existingWebdavs != null) {
	    for (int i = 0; i < existingWebdavs.size(); i++) {
		HashMap oneRow = (HashMap) existingWebdavs.get(i);
		String value = ((String) oneRow.get("uri"));
		if (value.equalsIgnoreCase(uri)) {
		    return Util.getMessage("vs.webdav.collection.duplicateEntry.error", new Object[] { value });
		}
	    }
	}
	return null;

    }

    /**
     * Reads one entry of the session wizard map by key and sets it as the value output; the map is
     * expected to exist already.
     */
    public void getFromWizObject(RequestContext ctx, HandlerContext event) {
	// get the info from the context
	String propSheetName = (String) Util.getRequiredValue(WIZARD_OBJECT_NAME, event);
	String key = (String) Util.getRequiredValue(KEY, event);
	// propertySheet with name, value
	HashMap wo = (HashMap) ctx.getRequest().getSession().getAttribute(propSheetName);
	event.setOutputValue(VALUE, wo.get(key));
    }

    /*
     * This method implements logic to check those rows that were previously selected
     * 
     */
     
    public void setSelectedListeners(RequestContext ctx, HandlerContext event) {

	// find the enclosing action table descriptor
	ViewDescriptor dsc = event.getViewDescriptor();

	// Walks up the descriptor parents to the enclosing action table; without one the handler
	// fails.
	while (dsc != null && !(dsc instanceof CCActionTableDescriptor)) {
	    dsc = dsc.getParent();
	}

	if (dsc == null) {

	    throw new FrameworkException("This handler is intended for CCActionTableDescriptors only!", dsc, event.getView());

	}

	CCActionTableDescriptor dscActionTable = (CCActionTableDescriptor) dsc;

	// A model passed as input takes precedence over the table descriptor's model; with neither,
	// nothing is selected.
	CCActionTableModelInterface modl = (CCActionTableModelInterface) event.getInputValue(MODEL);

	if (modl == null) {
	    modl = dscActionTable.getModel();
	    if (modl == null) {
		return;
	    }
	}

	// The wizard object comes from the handler input, and its selectedListeners list decides which
	// rows to check.
	HashMap wo = (HashMap) event.getInputValue(WIZARD_OBJECT);
	if (wo != null) {
	    ArrayList selectedListeners = (ArrayList) wo.get(SELECTED_LISTENERS);
	    String modelKey = (String) event.getInputValue("modelKey");
	    try {
		modl.beforeFirst();
		while(modl.next()) {
		    // modelKey names the column holding each row's listener name; matching rows are
		    // selected, others keep their state.
		    String listenerName = (String) modl.getValue(modelKey);
		    if (selectedListeners.contains(listenerName)) {
			// select the row
			modl.setRowSelected(true);
		    }
		}
	    } catch (Exception e) {
	    }

	}

	return;
    }

    /**
     * Suggests the first free name of the form prefix plus number, starting at 1: prefix "vs" with
     * existing ["vs1", "vs2"] gives "vs3"; no prefix gives "1", "2" and so on.
     */
    public void objectNameSuggestion(RequestContext ctx, HandlerContext event) {
	String nameKey = (String) event.getInputValue("nameKey");
	String suggestedName = (String) event.getInputValue("prefix");
	if (suggestedName == null) {
	    suggestedName = "";
	}
	String prefix = suggestedName;
	ArrayList objectList = (ArrayList) event.getInputValue("list");
	ArrayList nameList = new ArrayList();
	// With nameKey, names are taken from that key of each row map; without it, the list entries
	// themselves are the names.
	if (nameKey != null && nameKey.length() > 0) {
	    int i = 0;
	    while (i < objectList.size()) {
		nameList.add(((HashMap) objectList.get(i)).get(nameKey));
		i++;
	    }
	} else {
	    nameList.addAll(objectList);
	}
	int j = 1;
	boolean exists = true;
	while (exists) {
	    suggestedName = prefix + j;
	    j++;
	    if (!nameList.contains(suggestedName)) {
		exists = false;
	    }
	}
	if (suggestedName.equals(prefix)) {
	    suggestedName = prefix + objectList.size();
	}
	event.setOutputValue("value", suggestedName);
    }

    /**
     * Copies the values of the listed fields from fromModel to toModel, key by key; displayNames
     * is read without the required check.
     */
    public void setDisplayFieldsFromModel(RequestContext ctx, HandlerContext event) {
	// get the input names from the event
	CCPropertySheetModel fromModel = (CCPropertySheetModel) Util.getRequiredValue("fromModel", event);
	CCPropertySheetModel toModel = (CCPropertySheetModel) Util.getRequiredValue("toModel", event);
	ArrayList propertyNames = (ArrayList) event.getInputValue("displayNames");
	Iterator iter = propertyNames.iterator();
	String propName;
	while (iter.hasNext()) {
	    propName = (String) iter.next();
	    toModel.setValue(propName, fromModel.getValue(propName));
	}
    }

    /**
     * Puts the model values of the given displayNames into a HashMap and sets it as the output value.
     */
    public void getModelValues(RequestContext ctx, HandlerContext event) {
	CCPropertySheetModel model = (CCPropertySheetModel) Util.getRequiredValue(MODEL, event);

	ArrayList names = (ArrayList) Util.getRequiredValue(DISPLAY_NAMES, event);

	// A new map is built on each call, holding the model values as returned, including nulls.
	HashMap vals = new HashMap();
	Iterator iter = names.iterator();
	while (iter.hasNext()) {
	    String name = (String) iter.next();
	    vals.put(name, model.getValue(name));
	}
	event.setOutputValue(VALUE, vals);
    }

	/**
	 * This method creates a new http listener and then sets up its ssl attributes. Accepts a new listenerData HashMap value and the
	 * configName. Displays results of creation to the user.
	 */
	public void createListener(RequestContext ctx, HandlerContext event) 
      {
	// get the info from the context
	HashMap listData = (HashMap) Util.getRequiredValue("listenerData", event);
	// listenerData holds the same fields that validateListener checks, plus optional ssl-enabled
	// and server-cert-nickname.
	String configName = (String) Util.getRequiredValue("configName", event);
	
	// The create command goes through the wizard MBean's execute operation as a one-item list.
	HashMap cmd = getCreateListenerCommand(configName, listData);

	ArrayList cmds = new ArrayList();

	cmds.add(cmd);

	Object result = null;

	try {
	    result = MBeanUtil.invoke(ObjectNameUtil.WIZARD_OBJ, WIZARD_METHOD, new Object[] { cmds }, new String[] { "java.util.ArrayList" });
	    
	    String msg1 = Util.getMessage("config.http-listener.new.page3.create-http-listener.successful", new Object[] {listData.get("name")});
	    StringBuffer buff = new StringBuffer(msg1);
	    
	    // Now set the ssl attributes
	    String sslEnabled = (String) listData.get("ssl-enabled");
	    // When ssl-enabled is present, its value and a trimmed, non-blank nickname are set on the
	    // listener's ssl element.
	    if(sslEnabled != null) {
		HashMap targetProps = new HashMap();
		targetProps.put("http-listener", (String) listData.get("name"));
		targetProps.put("element", "ssl");
		HashMap propsToBeSet = new HashMap();
		propsToBeSet.put("enabled", sslEnabled);

		String certNickName = (String) listData.get("server-cert-nickname");
		if (certNickName != null && certNickName.trim().length() > 0) {
		    propsToBeSet.put("server-cert-nickname", certNickName.trim());
		}
		try {
		    // This call passes the canonical name string of the server config object name.
		    result = MBeanUtil.invoke(ObjectNameUtil.SERVERCONFIG_OBJ.getCanonicalName(), "setProperties", new Object[] { configName, targetProps,
			    propsToBeSet }, new String[] { "java.lang.String", "java.util.HashMap", "java.util.HashMap" });
		} catch (Exception e) {
		    // An SSL failure is logged and appended to the message, and creation is still reported
		    // as successful.
		    Util.logINFO(e.getMessage(), e);
		    buff.append("<br>").append(Util.getMessage("config.http-listener.new.page3.securitySetup.errorMsg") + e.getMessage());
		}
	    }
	    

	    // final result
	    Util.setInfo(ctx, Util.getMessage("config.http-listener.new.page3.listener-creation.successMsg"), buff.toString());
	} catch (Exception e) {
	    // /////// handle exceptions
	    Util.logINFO(e.getMessage(), e);
	    // Only a failure of the create call reaches this point and is shown as an error.
	    Util.setError(ctx, Util.getMessage("config.http-listener.new.page3.listener-creation.failureMsg"), e.getMessage(), e);

	}

    }


    public void getDataSourceClass(RequestContext ctx, HandlerContext event) {

	// Looks up "<vendor lower-cased>.className" in the JdbcWizardResources bundle: vendor "Oracle"
	// reads "oracle.className"; a missing key yields an empty string.
	String vendor = (String) Util.getRequiredValue("drivervendor", event);

	String dsclass = "";
	ResourceBundle rb = ResourceBundle.getBundle("com.sun.web.admin.gui.handlers.JdbcWizardResources");

	if (vendor != null) {
	    try {
		dsclass = rb.getString(vendor.toLowerCase() + ".className");
	    } catch (Exception ex) {
		dsclass = "";
	    }
	}

	event.setOutputValue(VALUE, dsclass);

    }

    public void getProperties(RequestContext ctx, HandlerContext event) throws ModelControlException {
	// Rows whose name or value is empty are left out of the collected properties.
	CCActionTableModelInterface model = (CCActionTableModelInterface) Util.getRequiredValue("propertiesModel", event);
	model.beforeFirst();
	AdminProperties props = new AdminProperties();
	while (model.next()) {
	    String key = (String) model.getValue(PROPERTY_NAME);
	    String value = (String) model.getValue(PROPERTY_VALUE);
	    if (!Util.isEmpty(key) && !Util.isEmpty(value)) {
		props.setProperty(key, value);
	    }
	}
	event.setOutputValue(VALUE, props);
    }

    public void getListOfDrivers(RequestContext ctx, HandlerContext event) {

	ResourceBundle rb = ResourceBundle.getBundle("com.sun.web.admin.gui.handlers.JdbcWizardResources");
	// The drivers entry is a comma list of vendor ids; each vendor's label comes from
	// "<vendor>.label".
	String[] drivers = Util.stringToArray(rb.getString("drivers"), ",");
	ArrayList vendors = new ArrayList<String>();
	ArrayList labels = new ArrayList<String>();

	// vendors and labels are filled in the same order, so index i of both lists describes the same
	// driver.
	for (String vendor : drivers) {
	    vendors.add(vendor);
	    String label = rb.getString(vendor + ".label");
	    if (label != null) {
		labels.add(label);
	    } else {
		labels.add(vendor);
	    }
	}

	event.setOutputValue("drivers", vendors);
	event.setOutputValue("driverlabels", labels);
    }

    public void populateProperties(RequestContext ctx, HandlerContext event) throws ModelControlException {

	// The vendor id is used as given in the "<vendor>.properties" key.
	String driverVendor = (String) Util.getRequiredValue("drivervendor", event);

	// now set the propertiesModel with default or vendor-specific
	// properties
	CCActionTableModelInterface model = (CCActionTableModelInterface) Util.getRequiredValue("propertiesModel", event);
	RequestContext rq = RequestManager.getRequestContext();
	ResourceBundle rb = ResourceBundle.getBundle("com.sun.web.admin.gui.handlers.JdbcWizardResources");

	String driverProps = null;
	String defaultProps = null;
	int defaultRows = 5;
	try {
	    // Missing bundle keys are caught, leaving the matching variable null.
	    defaultProps = rb.getString("defaultProperties");

	} catch (Exception ex) {

	}
	try {
	    driverProps = rb.getString(driverVendor + ".properties");
	} catch (Exception ex) {

	}
	String properties[] = null;
	// Vendor-specific property names win over defaultProperties; each name is trimmed and gets an
	// empty value.
	if (driverProps != null) {
	    properties = Util.stringToArray(driverProps, ",");
	} else if (defaultProps != null) {
	    properties = Util.stringToArray(defaultProps, ",");
	}

	// The table model must be a DefaultModel so its rows can be cleared before refilling.
	DefaultModel dmodel = (DefaultModel) model;

	// clear rows
	dmodel.clear();
	model.beforeFirst();
	// Blank rows for extra properties follow: 5 after the named ones, or 10 when there are none.
	// Three vendor properties give 8 rows.
	if (properties != null) {
	    for (String prop : properties) {
		model.appendRow();
		model.setValue(PROPERTY_NAME, prop.trim());
		model.setValue(PROPERTY_VALUE, "");
		model.setRowSelected(false);
	    }
	} else {
	    defaultRows = 10;
	}

	for (int i = 0; i < defaultRows; i++) {
	    model.appendRow();
	    model.setValue(PROPERTY_NAME, "");
	    model.setValue(PROPERTY_VALUE, "");
	    model.setRowSelected(false);
	}
    }

    public void showPropsSummary(RequestContext ctx, HandlerContext event) throws ModelControlException {
	// Rebuilds the properties table from the collected AdminProperties, one unselected row per
	// property name.
	AdminProperties props = (AdminProperties) Util.getRequiredValue("properties", event);
	CCActionTableModelInterface model = (CCActionTableModelInterface) Util.getRequiredValue("propertiesModel", event);

	// now fill the propertiesModel with the collected properties
	RequestContext rq = RequestManager.getRequestContext();

	DefaultModel dmodel = (DefaultModel) model;

	// clear rows
	dmodel.clear();
	model.beforeFirst();

	Iterator iter = props.propertyNames();
	while (iter.hasNext()) {
	    String prop = (String) iter.next();
	    model.appendRow();
	    model.setValue(PROPERTY_NAME, prop.trim());
	    model.setValue(PROPERTY_VALUE, props.getProperty(prop));
	    model.setRowSelected(false);
	}
    }

    public void createJdbcResource(RequestContext ctx, HandlerContext event) {

	// Merges page 2 into the page 1 map, so page 2 wins for any shared key, and the page 1 map
	// itself is changed.
	HashMap page1Data = (HashMap) Util.getRequiredValue("jdbcResourcePage1Data", event);

	HashMap page2Data = (HashMap) Util.getRequiredValue("jdbcResourcePage2Data", event);

	AdminProperties props = (AdminProperties) Util.getRequiredValue("properties", event);

	// drop all key-values from the page 2 into the page 1 hashmap, which we
	// will send along to create the contained jdbc-resource tree
	page1Data.putAll(page2Data);

	// get the info from the context
	String configName = (String) Util.getRequiredValue("configName", event);

	// The create command is listed before the addProperties command that targets the same
	// jndi-name, and both go in one execute request.
	HashMap cmd = getCreateJdbcResourceCommand(configName, page1Data);

	HashMap propsCmd = getSetJdbcPropertiesCommand(configName, (String) page1Data.get("jndi-name"), props);

	ArrayList cmds = new ArrayList();

	cmds.add(cmd);
	cmds.add(propsCmd);

	Object result = null;

	try {
	    result = MBeanUtil.invoke(ObjectNameUtil.WIZARD_OBJ, WIZARD_METHOD, new Object[] { cmds }, new String[] { "java.util.ArrayList" });
	    
	    // final result
	    Util.setInfo(ctx, Util.getMessage("config.java.jdbc-resource.wizard.results.success.message"), Util.getMessage("config.java.jdbc-resource.wizard.results.success.message2", new Object[] {page1Data.get("jndi-name")}));
	} catch (Exception e) {
	    // /////// handle exceptions
	    Util.logINFO(e.getMessage(), e);
	    Util.setError(ctx, "Jdbc Resource Creation Failed", e.getMessage(), e);

	}

    }

    public String validateInstance(CCPropertySheetModel model) {

	// An instance needs a non-blank config and at least one selected node; the first missing one
	// decides the message.
	String config = (String) model.getValue("config");
	if (isEmpty(config)) {
	    return Util.getMessage("node.new-instances.wizard.page1.selectConfig.alert");
	}

	ArrayList nodes = (ArrayList) model.getValue("selectedNodes");
	if (nodes == null || nodes.size() == 0) {
	    return Util.getMessage("node.new-instances.wizard.page2.selectNode.alert");
	}

	return null;
    }

    public void createInstance(RequestContext ctx, HandlerContext event) {

	// instanceData carries config, create-service and the list of selectedNodes.
	HashMap instData = (HashMap) Util.getRequiredValue("instanceData", event);

	// get the info from the context
	String configName = (String) instData.get("config");

	String createService = (String) instData.get("create-service");

	ArrayList nodes = (ArrayList) instData.get("selectedNodes");

	try {
	    createInstances(configName, createService, nodes);

	    // final result
	    String nodesMsg = "";
	    // nodesMsg lists each node followed by a line break.
	    for (int i = 0; i < nodes.size(); i++) {
		nodesMsg = nodesMsg + " " + nodes.get(i) + "<br>";
	    }
	    // The success message is given the config name and the node list object.
	    String msg = Util.getMessage("node.new-instances.wizard.result.successMsg", new Object[] { configName, nodes });
	    Util.setInfo(ctx, Util.getMessage("instances.table.wizard.add.results.success-message"), msg);
	} catch (Exception e) {

	    // /////// handle exceptions
	    Util.setError(ctx, Util.getMessage("instances.table.wizard.add.results.failure-message"), e.getMessage(), e);
	}

    }

    public void newInstanceAllowed(RequestContext ctx, HandlerContext event) {

	// Sets allowed to false when every node already has an instance; otherwise sets it true and
	// lists the nodes without one as allowedNodes. Nodes [n1, n2, n3] with instances on [n1] give
	// [n2, n3]; an empty node list gives false.
	ArrayList allHosts = (ArrayList) event.getInputValue("nodesList");
	ArrayList allInstances = (ArrayList) event.getInputValue("instancesList");
	ArrayList allHostNames = new ArrayList();
	for (int i = 0; i < allHosts.size(); i++) {
	    allHostNames.add(((HashMap) allHosts.get(i)).get("node-name"));
	}
	ArrayList instanceHostNames = new ArrayList();
	for (int i = 0; i < allInstances.size(); i++) {
	    instanceHostNames.add(((HashMap) allInstances.get(i)).get("node-name"));
	}
	if (instanceHostNames.containsAll(allHostNames)) {
	    event.setOutputValue("allowed", new Boolean(false));
	    return;
	} else {
	    allHostNames.removeAll(instanceHostNames);
	    event.setOutputValue("allowed", new Boolean(true));
	    event.setOutputValue("allowedNodes", allHostNames);
	}
    }

    public String validateConfig(CCPropertySheetModel model) {

	// Config names must be non-blank, free of invalidChars, and unique among createdConfigs rows,
	// compared case-sensitively; a server name is also required.
	String configName = (String) model.getValue("config");
	if (isEmpty(configName)) {
	    return Util.getMessage("configurations.wizard.new.page1.error.noConfigName");
	} else if (!isValidChar(configName)) {
	    return Util.getMessage("configurations.wizard.new.page1.error.invalidConfigName");
	}

	// check for pre-existence of the name in the table
	ArrayList existingConfigs = (ArrayList) model.getValue("createdConfigs");
	if (existingConfigs != null) {
	    for (int i = 0; i < existingConfigs.size(); i++) {
		HashMap oneRow = (HashMap) existingConfigs.get(i);
		String value = ((String) oneRow.get("config-name"));
		if (configName.equals(value)) {
		    return Util.getMessage("configurations.wizard.new.page1.error.duplicateConfigName", new Object[] { value });
		}
	    }
	}

	// Host Name validation
	String host = (String) model.getValue("serverName");
	if (isEmpty(host)) {
	    return Util.getMessage("common.error.noServerName");
	}

	return null;
    }

    public void getDefaultJavaHomeDir(RequestContext ctx, HandlerContext event) {
	// Reads the JVM system property named JAVA_HOME, not the environment variable.
	event.setOutputValue(VALUE, System.getProperty("JAVA_HOME"));
	return;
    }

    public String validateConfigProps(CCPropertySheetModel model) {

	// A user-specified Java home must be filled in when Java is enabled; a directory CGI type
	// requires both its URI and its path.
	String javaEnabled = (String) model.getValue("javaEnabled");

	if (javaEnabled.equals("true")) {
	    String jdkHome = (String) model.getValue("javaHome");
	    if (jdkHome.equals("userSpecified")) {
		if (isEmpty((String) model.getValue("userJavaHome"))) {
		    return Util.getMessage("configurations.wizard.new.page3.error.noUserJDK");
		}
	    }
	}

	String cgi = (String) model.getValue("cgiType");

	if (cgi.equals("directory")) {
	    if (isEmpty((String) model.getValue("cgiDirURI"))) {
		return Util.getMessage("configurations.wizard.new.page3.error.noCGIURI");
	    }
	    if (isEmpty((String) model.getValue("cgiDirPath"))) {
		return Util.getMessage("configurations.wizard.new.page3.error.noCGIDIR");
	    }
	}

	return null;
    }

    public void createConfig(RequestContext ctx, HandlerContext event) {

	// get the info from the context
	CCPropertySheetModel model = (CCPropertySheetModel) Util.getRequiredValue(MODEL, event);

	// The config is created first; each later step can throw into the single catch, and steps done
	// before the throw stay in effect.
	String configName = (String) model.getValue("config");

	HashMap cmd = getCreateConfigCommand(model);
	Object result = null;

	try {
	    result = MBeanUtil.invoke(ObjectNameUtil.CONFIG_OBJ, "create", (Object[]) cmd.get("params"), (String[]) cmd.get("types"));
	    String msg = Util.getMessage("configurations.wizard.new.page6.configCreate.success", new Object[] { configName });
	    String javaEnabled = (String) model.getValue("javaEnabled");
	    if (javaEnabled.equals("false")) {
		// A config created with Java turned off gets a separate disableJava call.
		result = MBeanUtil.invoke(ObjectNameUtil.JAVA_OBJ, "disableJava", new Object[] { configName }, new String[] { "java.lang.String" });
	    }

	    // ssi
	    String ssi = (String) model.getValue("shtmlEnabled");
	    if (ssi.equals("true")) {
		HashMap props = new HashMap();
		// Parsed HTML is enabled for shtml files with the exec tag on.
		props.put("exec-tag", true);
		props.put("files-to-parse", "shtml");

		MBeanUtil.invoke(ObjectNameUtil.CONTENT_OBJ, "enableParsedHtml",
			new Object[] { configName, configName, null, props }, new String[] { "java.lang.String", "java.lang.String",
				"java.util.HashMap", "java.util.HashMap" });
	    }

	    // cgi
	    String cgi = (String) model.getValue("cgiType");
	    if (cgi.equals("directory")) {
		// cgiDir holds cgiDirURI and cgiURI holds cgiDirPath; they are passed to createCGIMapping
		// in that order.
		String cgiDir = (String) model.getValue("cgiDirURI");
		String cgiURI = (String) model.getValue("cgiDirPath");
		result = MBeanUtil.invoke(ObjectNameUtil.CGI_OBJ, "createCGIMapping",
			new Object[] { configName, configName, cgiDir, cgiURI, new Boolean(false) }, new String[] { "java.lang.String",
				"java.lang.String", "java.lang.String", "java.lang.String", "java.lang.Boolean" });
	    } else if (cgi.equals("asFileType")) {
		HashMap props = new HashMap();
		// The same empty map is passed for both map arguments.
		result = MBeanUtil.invoke(ObjectNameUtil.CGI_OBJ, "enableCGIFileType", new Object[] { configName, configName, props, props }, new String[] {
			"java.lang.String", "java.lang.String", "java.util.HashMap", "java.util.HashMap" });

	    }

	    // instances created from selected nodes
	    ArrayList instObjs = (ArrayList) model.getValue("selectedNodes");
	    String createService = (String) model.getValue("create-service");
	    // Instances are created on the selected nodes, and the nodes are listed in the message;
	    // without nodes the message says only the config was created.
	    if (instObjs != null && instObjs.size() > 0) {
		createInstances(configName, createService, instObjs);
		// add to the msg
		msg += "<br>" + Util.getMessage("configurations.wizard.new.page6.instanceCreate.text1");
		msg = msg + "<ol>";
		for (int i = 0; i < instObjs.size(); i++) {
		    Object node = instObjs.get(i);
		    msg += "<li>" + node + "</li>";
		}
		msg = msg + "</ol>";
	    } else {
		msg += "<br>" + Util.getMessage("configurations.wizard.new.page6.instanceCreate.text2", new Object[] { configName });
	    }

	    Util.setInfo(ctx, "configurations.wizard.new.page6.configCreate.successSummary", msg);
	} catch (Exception e) {
	    // /////// handle exceptions
	    Util.setError(ctx, "configurations.wizard.new.page6.configCreate.failedSummary", e.getMessage(), e);

	}
    }

    public String validateSelfSignedCertData(CCPropertySheetModel model) {

	// Validate the nickName
	String nickNameStr = (String) model.getValue("nickName");

	// A non-blank nickname that is not already in configCertNicknames is required before the
	// validity period is checked.
	if (isEmpty(nickNameStr)) {
	    return Util.getMessage("certificates.wizard.chooseCertType.nickNameEmpty.message");
	}

	// get the list from the model
	ArrayList certNicknames = (ArrayList) model.getValue("configCertNicknames");

	if (((certNicknames != null) && (certNicknames.size() > 0)) && certNicknames.contains(nickNameStr)) {
	    return Util.getMessage("certificates.wizard.chooseCertType.duplicateNickName.message", new Object[] { nickNameStr });
	}

	return (validateExpirationDate(model));

    }

    /*
     * This method is used by self-signed request cert, and generate cert wizards
     */

    public String validateExpirationDate(CCPropertySheetModel model) {

	// expirationDate must be a whole number of 1 or more with no surrounding spaces, since
	// isValidInt does not trim.
	String validityStr = (String) model.getValue("expirationDate");

	if (isEmpty(validityStr)) {
	    return Util.getMessage("certificates.wizard.chooseCertType.validityEmpty.message");
	}
	if (!isValidInt(validityStr)) {
	    return Util.getMessage("global.adminserver.renew.error.validityNaN");
	}

	return null;

    }

    /**
     * Only commonName is required; its message key is the one used for the server name.
     */
    public String validateCertDetails(CCPropertySheetModel model) {

	// Validate the commonName
	if (isEmpty((String) model.getValue("commonName"))) {
	    return Util.getMessage("certificates.wizard.collectCertificateDetails.serverNameEmpty.label");
	}

	return null;
    }

    public void getSelectedInstancesList(RequestContext ctx, HandlerContext event) {
	CCActionTableModelInterface model = null;

	// A model passed as input wins; otherwise the nearest enclosing action table descriptor
	// supplies it.
	model = (CCActionTableModelInterface) event.getInputValue(MODEL);
		
        ViewDescriptor dsc = event.getViewDescriptor();

	if (model == null) {
	    while (dsc != null && !(dsc instanceof CCActionTableDescriptor)) {
		dsc = dsc.getParent();
	    }

	    model = ((CCActionTableDescriptor) dsc).getModel();
	}

	try {
	    ArrayList allRows = new ArrayList();
	    ArrayList selectedRows = new ArrayList();

	    model.beforeFirst();

	    // Every row becomes a map of instanceName and configName; selected rows share the same map
	    // objects.
	    while (model.next()) {
		HashMap row = new HashMap();
		String name = (String) model.getValue("instanceName");
		String config = (String) model.getValue("configName");		
		row.put("instanceName", name);
		row.put("configName", config);
		allRows.add(row);		
		if (model.isRowSelected()) {
		    selectedRows.add(row);	
		}		
	    }

	    event.setOutputValue(VALUE, allRows);
	    // No selection is signalled by a null selectedInstances output rather than an empty list.
	    if (selectedRows.size() == 0) {
		event.setOutputValue("selectedInstances", null);
	    } else {
		event.setOutputValue("selectedInstances", selectedRows);
	    }
	} catch (Exception e) {
	}
	return;
    }

    public void migrateServers(RequestContext ctx, HandlerContext event) {

	// get the info from the context
	CCPropertySheetModelInterface model = (CCPropertySheetModelInterface) Util.getRequiredValue(MODEL, event);

	// get the values from the model
	String searchCollCopyPath = (String) model.getValue("searchCollCopyPath");
	// serverRoot is required and trimmed; the log dir and search collection copy path are added
	// only when non-blank.
	String logDir = (String) model.getValue("logDirectory");

	HashMap properties = new HashMap();
	properties.put("server-root", ((String) model.getValue("serverRoot")).trim());;
	if (searchCollCopyPath != null && searchCollCopyPath.trim().length() > 0) {
	    properties.put("search-collection-copy-path", searchCollCopyPath.trim());
	}
	if (logDir != null && logDir.trim().length() > 0) {
	    properties.put("log-dir", logDir.trim());
	}

	ArrayList selectedServers = (ArrayList) model.getValue("selectedInstances");
	StringBuffer msg = new StringBuffer();

	// Migrate the selected server instances
	int errorCount = 0;
	// Instances are keyed by instanceName and mapped to their configName, so rows with the same
	// instance name collapse into one entry.
	HashMap instances = new HashMap(selectedServers.size());
	Iterator iter = selectedServers.iterator();
	while (iter.hasNext()) {
	    HashMap row = (HashMap) iter.next();
	    String instName = (String) row.get("instanceName");
	    String configName = (String) row.get("configName");	    
	    instances.put(instName, configName);
	}

	String log;
	try {
	    // One migrate call covers all selected instances; its string result is shown as the log
	    // location when non-blank.
	    log = (String) MBeanUtil.invoke(ObjectNameUtil.MIGRATION_OBJ, "migrate", new Object[] { instances, properties }, new String[] {
		    "java.util.HashMap", "java.util.HashMap" });
	    msg.append(Util.getMessage("config.migration.wizard.results.successMsg"));
	    if (searchCollCopyPath != null && searchCollCopyPath.trim().length() > 0) {
		msg.append(Util.getMessage("config.migration.wizard.results.successMsgSearchColl", new Object[] { searchCollCopyPath }));
	    }	    
	    if (log != null && log.trim().length() > 0) {
		msg.append(Util.getMessage("config.migration.wizard.results.successMsgLogDir", new Object[] { log }));
	    }
	    // errorCount is always zero here, so success always sets the info alert type.
	    if (errorCount == 0) {
		event.setOutputValue("alertType", "info");
	    }
	} catch (Exception e) {
	    msg.append(Util.getMessage("config.migration.wizard.results.errorMsg", new Object[] { e.getMessage() }));
	    errorCount++;
	    event.setOutputValue("alertType", "error");
	}

	// The StringBuffer itself, not its string, is set as the message summary.
	event.setOutputValue("messageSummary", msg);
    }

    public void getDefaultMigratedConfigNames(RequestContext ctx, HandlerContext event) {

	// get the info from the context
	ArrayList servers = (ArrayList) Util.getRequiredValue("list", event);

	// Each row's instance-root is renamed to instanceName, and configName is taken as the text
	// after the first "https-": "/srv/https-shop" gives "shop". Without "https-", inx is -1 and
	// the first five characters are dropped.
	ArrayList ret = new ArrayList();

	HashMap node = null;
	String http = "https-";
	String instanceName = null;
	String configName = null;
	String attrName = "instance-root";
	Iterator iter = servers.iterator();
	while (iter.hasNext()) {
	    node = (HashMap) iter.next();
	    instanceName = (String) node.get(attrName);
	    int inx = instanceName.indexOf(http);
	    configName = instanceName.substring(inx + http.length());
	    // Rows are changed in place and the same map objects are returned.
	    node.put("instanceName", instanceName);
	    node.put("configName", configName);
	    node.remove(attrName);
	    ret.add(node);
	}

	// An empty input list produces a null value output.
	if (ret.size() == 0) {
	    event.setOutputValue(VALUE, null);
	} else {
	    event.setOutputValue(VALUE, ret);
	}

    }

    protected HashMap getCreateConfigCommand(CCPropertySheetModel model) {
	// Only params and types are filled; createConfig names the config MBean and its create
	// operation itself.
	HashMap cmd = new HashMap();
	ArrayList params = new ArrayList();
	ArrayList types = new ArrayList();

	String configName = (String) model.getValue("config");
	// set the configName
	params.add(configName);
	types.add("java.lang.String");

	HashMap props = new HashMap();
	props.put("httpport", (String) model.getValue("port"));
	props.put("servername", (String) model.getValue("serverName"));
	props.put("docroot", (String) model.getValue("document-root"));
	String javaEnabled = (String) model.getValue("javaEnabled");
	// jdkhome is sent only when Java is enabled and userJavaHome is non-empty.
	if (javaEnabled.equals("true")) {
	    String home = (String) model.getValue("userJavaHome");
	    if (home != null && home.length() > 0) {
		props.put("jdkhome", home);
	    }
	}
	props.put("serveruser", (String) model.getValue("serverUser"));
	props.put("ip", (String) model.getValue("ip"));
	String is64Bit = (String) model.getValue("64BitConfig");
	// platform "64" is sent only for a true 64BitConfig, compared case-insensitively.
	if (is64Bit != null) {
	    if (is64Bit.equalsIgnoreCase("true")) {
		props.put("platform", "64");
	    }
	}

	params.add(props);
	types.add("java.util.HashMap");

	// set the params that were constructed above
	Object[] signature = MBeanUtil.getParamsAndTypes(params, types);

	cmd.put("params", (Object[]) signature[0]);
	cmd.put("types", (String[]) signature[1]);

	return cmd;
    }

    protected String validateServerRoot(CCPropertySheetModel model) {
	String serverRoot = (String) model.getValue("serverRoot");
	// The trimmed server root is written back before the migration MBean checks it.
	model.setValue("serverRoot", serverRoot.trim());
	try {
	    Object result = MBeanUtil
		    .invoke("ws:type=migration", "validateServerRoot", new Object[] { serverRoot.trim() }, new String[] { "java.lang.String" });
	    return null;
	} catch (Exception ae) {
	    // An AdminException yields its text after the first colon; any other exception yields a
	    // generic server-root message.
	    if (ae instanceof AdminException) {
		AdminException e = (AdminException) ae;
		String details = e.getMessage();
		int i = details.indexOf(":");
		return details.substring(i + 1);
	    } else {
		return Util.getMessage("config.migration.wizard.page1.serverRoot.error");
	    }
	}
    }

    // common code for the instance and config wizards
    private void createInstances(String configName, String createService, ArrayList hosts) throws Exception {
	// Parameters are config name, the text "false", createService and the host list, with both
	// middle strings declared as java.lang.Boolean.
	ArrayList params = new ArrayList();
	ArrayList types = new ArrayList();
	// set the configName
	params.add(configName);
	types.add("java.lang.String");
	params.add("false");
	types.add("java.lang.Boolean");

	params.add(createService);
	types.add("java.lang.Boolean");

	params.add(hosts);
	types.add("java.util.ArrayList");

	Object[] signature = MBeanUtil.getParamsAndTypes(params, types);
	try {
	    Object result = MBeanUtil.invoke(ObjectNameUtil.CONFIG_OBJ, "createInstance", (Object[]) signature[0], (String[]) signature[1]);
	} catch (Exception e) {
	    // The exception is rethrown, so createInstance and createConfig report it through their
	    // own catch blocks.
	    throw e;
	}

    }

    protected String validateTokenPassword(CCPropertySheetModel model) {
	// Passwords are checked per token through the certificate MBean: a map from tokenName to
	// password goes in, and a returned list of failures comes back.
	String tokenName = (String) model.getValue("tokenName");
	String pwd = (String) model.getValue("password");
	// no password given, nothing to check here
	if (pwd == null) {
	    return null;
	}
	// otherwise, do the checking
	String cName = (String) model.getValue("configName");
	HashMap passwords = new HashMap();
	passwords.put(tokenName, pwd);
	ArrayList result = null;
	try {
	    result = (ArrayList) MBeanUtil.invoke(ObjectNameUtil.CERTIFICATE_OBJ, "checkPasswords", new Object[] { cName, passwords },
		    new String[] { "java.lang.String", "java.util.HashMap" });
	    // An empty result list means the password is correct.
	    if (result.size() == 0) {
		// if nothing goes wrong, don't return anything
		return null;
	    } else {
		// otherwise return the message
		String message = Util.getMessage("certificates.request.wizard.tokens.wrongPwdMsg", new Object[] { tokenName });
		// A blank password gets its own message; other wrong passwords get the general one.
		if (((pwd != null) && (pwd.trim().length() == 0))) {
		    message = Util.getMessage("certificates.request.wizard.tokens.wrongEmptyPwdMsg", new Object[] { tokenName });
		}
		return message;
	    }
	} catch (Exception e) {
	    Util.logINFO(e.getMessage(), e);
	    // An exception returns its own message, or the wrong-password text when it has none.
	    return (e.getMessage() != null) ? e.getMessage() : Util.getMessage("certificates.request.wizard.tokens.wrongPwdMsg",
		    new Object[] { tokenName });
	}
    }

    /**
     * Validation for manually run migrations. Ensures that all selected instances have a non-empty config name selection, that the migrated
     * config name is unique, and that the same migrated config wasn't selected for more than one server instance.
     */
    private String validateMigrateInstances(CCPropertySheetModel model) {
	// At least one instance must be selected, and every selected row needs a non-blank configName.
	ArrayList selectedServers = (ArrayList) model.getValue("selectedInstances");
	if ((selectedServers == null || selectedServers.size() == 0)) {
	    return Util.getMessage("config.migration.wizard.page2.error.noInstanceSelected");
	} else {
	    Iterator iter = selectedServers.iterator();
	    Set configNames = new HashSet();
	    while (iter.hasNext()) {
		HashMap row = (HashMap) iter.next();
		String configName = (String) row.get("configName");
		configNames.add(configName);
		if (configName == null || configName.trim().length() == 0) {
		    return Util.getMessage("config.migration.wizard.page2.error.emptyConfigs");
		}
	    }
	    // check against configurations created in this wizard
	    ArrayList createdConfigs = (ArrayList) model.getValue("createdConfigs");
	    // None of the chosen names may match a config already created in this wizard.
	    if (createdConfigs != null) {
		for (int k = 0; k < createdConfigs.size(); k++) {
		    HashMap aRow = (HashMap) createdConfigs.get(k);
		    String value = ((String) aRow.get("config-name"));
		    if (configNames.contains(value)) {
			return Util.getMessage("configurations.wizard.new.page1.error.duplicateConfigName", new Object[] { value });
		    }

		}
	    }

	    // A set smaller than the selection means two instances share a config: [c1, c1] gives a
	    // set of 1 against 2 rows.
	    if (configNames.size() != selectedServers.size()) {
		return Util.getMessage("config.migration.wizard.page2.error.duplicateConfigs");
	    }
	}
	return null;
    }

    /**
     * Validates the Log Directory and Search Collection Copy Path fields on Page 3 of the Migration Wizard.
     */
    private String validateMigrateInstancesPage3(CCPropertySheetModel model) {
	// A non-blank log directory must already exist; a blank one is set to null so migrateServers
	// leaves out log-dir.
	String logDirectory = (String) model.getValue("logDirectory");
	if (logDirectory != null && logDirectory.trim().length() > 0) {
	    logDirectory = logDirectory.trim();
	    File dir = new File(logDirectory);
	    if (!dir.exists()) {
		return Util.getMessage("config.migration.wizard.page3.error.invalidLogDir");
	    }
	} else {
	    model.setValue("logDirectory", null);
	}

	String copySearchCollections = (String) model.getValue("copySearchCollections");
	// When copying search collections, a copy path is required; a missing path is set to null
	// before the error returns.
	if (copySearchCollections.equals("true")) {
	    String searchCollCopyPath = (String) model.getValue("searchCollCopyPath");
	    if (searchCollCopyPath == null || searchCollCopyPath.trim().length() == 0) {
		model.setValue("searchCollCopyPath", null);
		return Util.getMessage("config.migration.wizard.page3.error.invalidSearchCollDir");
	    }

	} else {
	    // Without copying, the path is cleared so migrateServers leaves it out.
	    model.setValue("searchCollCopyPath", null);
	}
	return null;
    }

    public String validCollectionName(CCPropertySheetModel model) {

	// check if the name is empty or emptystring
	String name = (String) model.getValue("name");
	// The name must be non-blank and ASCII-only, and must not already be in the createdSearch
	// rows, compared case-sensitively.
	if (isEmpty(name)) {
	    return Util.getMessage("searchcollection.wizard.new.page1.error.noCollectionName");
	} else if (!(isAscii(name))) {
	    return Util.getMessage("searchcollection.wizard.new.page1.error.invalidCollectionName");
	}

	// if not check for pre-existence of the name in the table
	ArrayList created = (ArrayList) model.getValue("createdSearch");
	if (created != null) {
	    for (int i = 0; i < created.size(); i++) {
		HashMap currentRow = (HashMap) created.get(i);
		String name_value = ((String) currentRow.get("name"));
		if (name.equals(name_value)) {
		    return Util.getMessage("searchcollections.wizard.new.page1.error.duplicateCollectionName", new Object[] { name_value });
		}
	    }
	}
	// if there are no exceptions return null
	return null;
    }

    public String validCollectionPath(CCPropertySheetModel model) {
	// A null manualPath skips the check; otherwise the path must be ASCII-only and its parent
	// directory writable.
	String usePath = (String) model.getValue("manualPath");

	if (usePath != null) {

	    if (!(isAscii(usePath))) {
		return Util.getMessage("searchcollection.wizard.new.page1.error.invalidCollectionPath");
	    }
	    // Only the parent directory is tested: a bare name such as "coll" has no parent and
	    // passes.
	    File dir = new File(usePath);
	    dir = dir.getParentFile();
	    if (dir != null && (!dir.canWrite())) {
		return Util.getMessage("searchcollection.wizard.new.page1.error.nowriteCollectionPath");
	    }

	}
	return null;
    }
    private String validateCertData(CCPropertySheetModel model) {
	final String DER = "der";
	final String SERVER = "server";
	final String CERT_FORMAT = "certFormat";
	final String CERTIFICATE_DATA = "certificateData";
	final String CERT_FILE_PATH = "certFilePath";
	final String SERVER_ERROR = "certificates.wizard.collectCertificateData.dataOnServer.error.fileNotExists";

	// A null format skips the check; other formats besides der and server pass.
	String certFormat = (String)model.getValue(CERT_FORMAT);

	if (certFormat == null) {
	    return null;
	}
	// The der format requires pasted certificate data.
	if (certFormat.equals(DER)) {
	    if (isEmpty((String)model.getValue(CERTIFICATE_DATA))) {
		return Util.getMessage("certificates.wizard.collectCertificateData.dataEmpty.msg");
	    }
	} else if (certFormat.equals(SERVER)) {
	    // The server format requires the file at certFilePath to exist and be both readable and
	    // writable.
	    String certFilePath = (String)model.getValue(CERT_FILE_PATH);
	    File certFile = new File(certFilePath);
	    if (!certFile.exists()) {
		return Util.getMessage(SERVER_ERROR);
	    }
	    if ((!certFile.canRead()) || (!certFile.canWrite())) {
		return Util.getMessage("certificates.wizard.collectCertificateData.dataOnServer.error.fileNotReadable");
	    }
	}
	return null;
    }
}
