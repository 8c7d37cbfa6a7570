/*
 * Event handlers for the virtual server admin pages, each reading its inputs from the
 * HandlerContext and writing results back as output values, table model rows, session attributes
 * or MBean calls through MBeanUtil. Table handlers share one pattern: iterate the model with
 * beforeFirst/next, act on selected or unselected rows, then either rebuild the rows or clear the
 * model and drop the enclosing table view. The date-format handlers share the option list built by
 * getDateFormatOptions, whose option values are the message keys ending fmt0 to fmt6.
 * populateVSListenersTable stores the assigned listener list in the session attribute
 * "addedVSListeners", and saveVSListeners reads it back for the "add" action, so the table handler
 * must run first in the same session. The class keeps no mutable fields; all state lives in the
 * contexts, the models and the session.
 */
package com.sun.web.admin.gui.handlers;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.model.ModelControlException;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.ContainerViewBase;
import com.iplanet.jato.view.DisplayField;
import com.iplanet.jato.view.event.ChildContentDisplayEvent;
import com.iplanet.jato.view.html.Option;
import com.iplanet.jato.view.html.OptionList;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCActionTableDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.web.admin.gui.util.MBeanUtil;
import com.sun.web.admin.gui.util.Util;
import com.sun.web.admin.mbeans.MBeanConstants;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.ui.model.CCActionTableModelInterface;
import com.sun.web.ui.model.CCPropertySheetModelInterface;
import com.sun.web.ui.view.html.CCDropDownMenu;
import com.sun.web.ui.view.html.CCTextField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The VSHandler class contains admin console event handlers
 * for the Virtual Server attribute page.
 *
 */
public class VSHandlers {
    /**
     * Column names of the additional document directory table; deleteRows, addRow and loadModel
     * read and write rows under exactly these two keys.
     */
    private final String ADDDOCDIR_URLPREFIX = "uri-prefix";
    private final String ADDDOCDIR_DIRPATH = "directory";
    /**
     * Names of handler input values looked up through HandlerContext.getInputValue.
     */
    private final String FOOTER = "footer";
    private final String MODEL = "model";
    private final String KEY = "key";
    private final String PRIMARY_KEY = "primaryKey";
    private final String REQUIRED_VALUES = "requiredValues";
    private final String ELEMENT_NAME = "elementName";
    private final String QUERY_STRING = "queryString";
    private final String TARGET = "target";
    /**
     * Input key read by getFormatedDateFormat, and the output key it writes.
     */
    private static final String DATE_FORMAT = "date-format";
    private static final String VALUE = "value";

    /**
     * deleteRows deletes one or more rows in the VS Additional Doc Dir page.
     *
     * requestContext: the util.jato.RequestContext object
     * handlerContext: the util.jato.HandlerContext object
     */
     public void deleteRows(RequestContext requestContext,
     HandlerContext handlerContext)
            throws com.iplanet.jato.model.ModelControlException {

        handlerContext.getViewDescriptor();
        // getModel throws a FrameworkException when no "model" input was given, so the loop below
        // always has a model.
        CCActionTableModelInterface ctModel = getModel(handlerContext);

        String urlPrefix;
        String dirPath;
        HashMap vmap;
        // Multiple selection is set before the rows' selection flags are read below.
        ctModel.setSelectionType("multiple");

        // Collects the rows to keep, each as a map holding only the two column values.
        ArrayList list = new ArrayList();

        // Rows are deleted by keeping the unselected ones and rebuilding the table: with rows A
        // (selected), B and C (selected), the list ends as [B] and the model is left holding only
        // B.
        for (ctModel.beforeFirst(); ctModel.next();) {
            if (!ctModel.isRowSelected()) {
                vmap = new HashMap();
                urlPrefix = (String) ctModel.getValue(ADDDOCDIR_URLPREFIX);
                dirPath = (String) ctModel.getValue(ADDDOCDIR_DIRPATH);

                vmap.put(ADDDOCDIR_URLPREFIX, urlPrefix);
                vmap.put(ADDDOCDIR_DIRPATH, dirPath);
                list.add(vmap);
                Util.debug("VSHandlers.deleteRows() keeping : " + vmap);
            }
        }
        ((DefaultModel) ctModel).clear();

        // Rows are appended in the order they were read, so the kept rows keep their relative
        // order.
        ctModel.beforeFirst();
        for (int i = 0; i < list.size(); i++) {
            ctModel.appendRow();
            HashMap hm = (HashMap) list.get(i);
            ctModel.setValue(ADDDOCDIR_URLPREFIX, hm.get(ADDDOCDIR_URLPREFIX));
            ctModel.setValue(ADDDOCDIR_DIRPATH, hm.get(ADDDOCDIR_DIRPATH));
            // Rebuilt rows start unselected, so a second delete does not remove them unless the
            // user selects them again.
            ctModel.setRowSelected(false);
        }
    }

    /**
     * addRow adds an empty row to the VS Additional Doc Dir table.
     *
     * requestContext: the util.jato.RequestContext object
     * handlerContext: the util.jato.HandlerContext object
     */
    public void addRow(RequestContext requestContext,
    HandlerContext handlerContext)
            throws com.iplanet.jato.model.ModelControlException {
        // Fails with a FrameworkException when no "model" input is present.
        CCActionTableModelInterface ctModel = getModel(handlerContext);

        ctModel.setRowSelectionType("multiple");
        // The new row gets empty strings rather than nulls for both columns.
        ctModel.appendRow();
        ctModel.setValue(ADDDOCDIR_URLPREFIX, "");
        ctModel.setValue(ADDDOCDIR_DIRPATH, "");

        // Sorting follows the model's own sort settings, so the blank row need not stay last.
        ctModel.sort();

        // reset to row 0
        ctModel.beforeFirst();
    }

    /**
     * gets the Model specified as an input parameter to the handler
     *
     * @param handlerContext handlerContext.
     */
    private CCActionTableModelInterface getModel(HandlerContext
	    handlerContext) {
        // The model must be passed as the "model" handler input; the descriptor tree is not
        // searched here.
        CCActionTableModelInterface model =
	(CCActionTableModelInterface)
            handlerContext.getInputValue(MODEL);

        // A missing model is reported as a FrameworkException that carries the current view
        // descriptor and view.
        if (model == null) {
            throw new FrameworkException(
		"JVMOptionsHandler.getModel: "
                        + "No Model Specified.",
							handlerContext.getViewDescriptor(),
								handlerContext.getView());
        }
        return model;
    }

    /**
     * Load the model from an arraylist
     */
    private void loadModel(CCActionTableModelInterface model,
    ArrayList list) throws ModelControlException {
        // Appends to whatever rows the model already holds; nothing is cleared first.
        model.setSelectionType("multiple");

        model.beforeFirst();
        // Each list element must be a HashMap keyed by the two column names; a missing key yields
        // a null cell value.
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            model.appendRow();
            HashMap hm = (HashMap) it.next();

            model.setValue(ADDDOCDIR_URLPREFIX,
            hm.get(ADDDOCDIR_URLPREFIX));
            model.setValue(ADDDOCDIR_DIRPATH, hm.get(ADDDOCDIR_DIRPATH));
            model.setRowSelected(false);
        }
    }

    /**
     * Called when a child content display event occurs; replaces the
     * href of the link with the target and query string.
     */
    public String endWindowOpenerLinkDisplay(RequestContext requestContext,
						HandlerContext handlerContext) {

        // The handler must be bound to a child content display event, otherwise this cast throws
        // ClassCastException.
        ChildContentDisplayEvent cce = (ChildContentDisplayEvent)
	    handlerContext.getEvent();
        // The child's already rendered HTML, which is rewritten below.
        String content = cce.getContent();

        // get target attribute of the anchor tag
        String target = (String) Util.getRequiredValue(
	    TARGET, handlerContext);

        // query string passed in to the handler
        String qstr = (String) Util.getRequiredValue(
	    QUERY_STRING, handlerContext);

        // URL for the target HREF
	String url = target + "?" + qstr;
	// The old href is removed before the new one is added, so the tag ends up with a single href:
	// target "page" and query string "a=1" give href="page?a=1".
	String newContent = Util.removeHtmlProp(content, "href");

	return Util.addHtmlProp(newContent, "href=\"" + url + "\"");
    }

    /**
     * Sets the date format type (defined or custom) and value of the
     * document footer.
     */
    public void setDocFooterDateFormat(RequestContext requestContext,
                                HandlerContext handlerContext) {

        // Names the footer map entry that holds the stored date format.
        String key = (String) handlerContext.getInputValue(KEY);

        if (key == null) {
        throw new FrameworkException(
                    "setDocFooterDateFormat: key is null",
                            handlerContext.getViewDescriptor(), 
			    handlerContext.getView());
        }

        // Both "key" and "footer" are required; a missing one stops the handler with a
        // FrameworkException.
        HashMap footer = (HashMap) (handlerContext.getInputValue(FOOTER));
        if (footer == null) {
        throw new FrameworkException(
                    "setDocFooterDateFormat: footer is null",
                            handlerContext.getViewDescriptor(), 
			    handlerContext.getView());
        }

        // The option values are the keys ending fmt0 to fmt6, so only a stored format equal to one
        // of those strings is "defined"; a value such as a free pattern falls to "custom".
        OptionList options = getDateFormatOptions();
        String dateFormat = (String) footer.get(key);
        Util.debug("dateFormat is " + dateFormat);

        // a format found in the option list is a defined one
        if (options.getValueIndex(dateFormat) != -1) {
        // Read back by setDocFooterDisabledState through the page's formatType field.
        handlerContext.setOutputValue("formatType", "defined");
        } else {
        handlerContext.setOutputValue("formatType", "custom");
        }

        // The raw stored value is output in both cases, also when it is null.
        handlerContext.setOutputValue("dateFormatValue", dateFormat);
    }

    /**
     * Logs the given options.
     */
    private void printOptions(OptionList options) {
        // print options
        Util.debug("printOptions : size " + options.size());
        // Writes each option's index, label and value to the debug log on every call of
        // getDateFormatOptions.
        for (int i = 0; i < options.size(); i++) {
        Option o = options.get(i);
        Util.debug("Option " + i + o.getLabel() + " = " + o.getValue());
        }
    }

    /**
     * Enables the document footer field matching the selected format type.
     */
    public void setDocFooterDisabledState(RequestContext requestContext,
                                HandlerContext handlerContext) {
        // The handler's own view must be a ContainerView holding the formatType, timefmt and
        // custom children.
        ContainerView view = (ContainerView) handlerContext.getView();

        // formatType must carry a value here; equals is called on it directly.
        String fileType
            = (String) ((DisplayField) view.getChild("formatType")).
        getValue();
        Util.debug("fileType : " + fileType);

        // Only enables the matching control and never disables the other: "defined" enables the
        // drop-down, any other value enables the custom text field.
        if (fileType.equals("defined")) {
            ((CCDropDownMenu) view.getChild("timefmt")).setDisabled(false);
        } else {
            ((CCTextField) view.getChild("custom")).setDisabled(false);
        }
    }

    /**
     * Finds out pre-defined date format or a date format.
     *
     */
    public void getFormatedDateFormat(RequestContext requestContext,
                                HandlerContext handlerContext) {
        // The stored date format is a required input.
        String date = (String) Util.getRequiredValue(DATE_FORMAT,
            handlerContext);
        OptionList options = getDateFormatOptions();
        String label;
        try {
            // getValueLabel gives the label whose option value equals the input, or null; a stored
            // key ending fmt2 outputs its localized label, while anything else is output
            // unchanged.
            label = options.getValueLabel(date);
                if (label == null) {
                handlerContext.setOutputValue(VALUE, date);
                } else {
                handlerContext.setOutputValue(VALUE, label);
                }
        } catch (Exception e) {
            // On an exception only a debug entry is written and no "value" output is set.
            Util.debug(e);
        }
    }

    /**
     * Gets model
     */
    private CCActionTableModelInterface getTableModel(
    HandlerContext handlerContext) {
        // Prefers the "model" input and only when it is absent falls back to the model of the
        // nearest enclosing table descriptor.
        CCActionTableModelInterface ctModel =
	(CCActionTableModelInterface)
        handlerContext.getInputValue(
        MODEL);
        ViewDescriptor current = handlerContext.getViewDescriptor();

        if (ctModel == null) {
            // Walks up the descriptor parents until a CCActionTableDescriptor is reached; the
            // handler must sit inside such a table when no model input is given.
            while (current != null) {
                if (current instanceof CCActionTableDescriptor) {
                    break;
                }
                current = current.getParent();
            }
            ctModel = ((CCActionTableDescriptor) current).getModel();
        }
        return ctModel;
    }

    /**
     * Gets option list
     */
    private OptionList getDateFormatOptions() {
        // Option values are this prefix plus the index, and labels are looked up under the second
        // prefix plus the same index.
        String defined = "vs.content.footer.edit.dateFormat.defined.fmt";
        String message = "vs.content.footer.edit.dateFormat.defined.value";
        // Seven entries, matching the seven fmtN keys that getDateFormat maps date patterns to.
        String[] values = new String[7];
        String[] labels = new String[7];

        for (int i = 0; i < 7; i++) {
            values[i] = defined + i;
            // The label for index 3 comes from the message key ending value3, while the option
            // value is the key ending fmt3.
            labels[i] = Util.getMessage(message + i, null);
        }
        OptionList obj = new OptionList(values, labels);
        // The list is rebuilt and logged on every call rather than cached.
        printOptions(obj);

        return obj;
    }

    /**
     * Delete all the selected items
     */
    public void delete(RequestContext requestContext,
    HandlerContext handlerContext)
        throws com.iplanet.jato.model.ModelControlException {
        // Generic delete: each selected row triggers one MBean call on objectName/methodName with
        // params and types given as handler inputs.
        CCActionTableModelInterface ctModel = (CCActionTableModelInterface)
        handlerContext.getInputValue("model");
        String objName = (String) handlerContext.getInputValue("objectName");
        String methodName = (String) handlerContext.getInputValue("methodName");
        ArrayList types =
	(ArrayList) handlerContext.getInputValue("types");
        ArrayList params =
	(ArrayList) handlerContext.getInputValue("params");
        String primaryKey =
	(String) handlerContext.getInputValue(PRIMARY_KEY);
        String modelKey =
	(String) handlerContext.getInputValue("modelKey");
        String elementName =
	(String) handlerContext.getInputValue(ELEMENT_NAME);
        String selectType =
	(String) handlerContext.getInputValue("selectionType");

        // Without an explicit element name, the primary key column name is used in the
        // "name=value" substitutions below.
        if (elementName == null) {
            elementName = primaryKey;
        }
        // The selection type comes from the input; a null input is passed on as is.
        ctModel.setRowSelectionType(selectType);

        StringBuffer errors = new StringBuffer();
        boolean failed = false;
        // Each selected row gets its own shallow copy of params so that placeholder substitution
        // for one row does not change the template used for the next.
        for (ctModel.beforeFirst(); ctModel.next(); ) {
            if (ctModel.isRowSelected()) {

                String val = null;
                String value = null;
                ArrayList inparams = (ArrayList) params.clone();

                // The value substituted for the placeholder comes from the modelKey column when
                // given, else from the primary key column.
                if (modelKey != null) {
                    value = (String) ctModel.getValue(modelKey);
                } else {
                    value = (String) ctModel.getValue(primaryKey);
                }

                // types is read in parallel with params, so it must hold at least as many entries
                // as params.
                int siz = inparams.size();
                for  (int i = 0; i < siz; i++) {
                    val = (String) types.get(i);
                    Object obj = inparams.get(i);

                    if (obj instanceof String) {
                        String ele = (String) obj;
                        // A String-typed parameter is replaced only when it is exactly the
                        // placeholder, and then by the bare value.
                        if (val.equals("java.lang.String")) {
                            if (ele.equals("selectedTableValue")) {
                                inparams.set(i, value);
                            }
                        } else if (val.equals("java.util.ArrayList")) {
                            // For an ArrayList-typed parameter given as a string, the placeholder
                            // is substituted inside it and the result wrapped in a one-element
                            // list: "x-selectedTableValue" with value "v1" becomes ["x-v1"].
                            if (((String) obj).indexOf("selectedTableValue")
				    != -1) {
                                ArrayList sellist = new ArrayList();
                                sellist.add(ele.replace("selectedTableValue",
						value));

                                inparams.set(i, sellist);
                            }
                        } else {
                            // For any other declared type the placeholder becomes
                            // "elementName=value": with element name "name" and value "doc1",
                            // "selectedTableValue" becomes "name=doc1".
                            if (((String) obj).indexOf("selectedTableValue")
			    != -1) {
                                inparams.set(i, ele.replace("selectedTableValue",
                                        (String) (elementName + "=" + value)));
                            }
                        }
                    } else if (obj instanceof ArrayList) {
                        // A list parameter is copied into a new list, swapping entries that equal
                        // the placeholder for "elementName=value", so the template's nested list
                        // is never mutated.
                        ArrayList arraylist = (ArrayList) obj;
                        ArrayList newvallst = new ArrayList();
                        int lstLen = arraylist.size();

                        for (int count = 0; count < lstLen; count++) {
                            String arrayLstVal = (String) arraylist.get(count);
                            if (arrayLstVal.equals("selectedTableValue")) {
                                newvallst.add((String) (elementName + "=" +
                                    value));
                            } else {
                                newvallst.add(arrayLstVal);
                            }
                        }

                        inparams.set(i, newvallst);
                    }
                }

                // The result's first element holds the argument values and the second the type
                // names, as the casts below require.
                Object[] parArray = MBeanUtil.getParamsAndTypes(
				inparams, types);
                try {
                    // A failure on one row is recorded and the loop goes on to the remaining
                    // selected rows.
                    MBeanUtil.invoke((String) objName,
                    (String) methodName, (Object[]) parArray[0],
                    (String[]) parArray[1]);
                } catch (Exception ex) {
                    // Messages from all failed rows are joined with HTML line breaks into one
                    // error text.
                    errors.append(ex.getMessage()).append("<BR>");
                    failed = true;
                }

                // Deselects the processed row whether or not its call succeeded.
                ctModel.setRowSelected(false);

            }
        }

        // All failures are reported together as one error after every row has been tried.
        if (failed) {
            Util.setError(requestContext,
                Util.getMessage("error.message"), errors.toString(), null);
        }

        // Finds the enclosing table descriptor so its view can be removed from the parent
        // container below, after which the model is emptied, also when some calls failed.
        ViewDescriptor current = handlerContext.getViewDescriptor();

        while (current != null) {
            if (current instanceof CCActionTableDescriptor) {
                break;
            }
            current = current.getParent();
        }

        ((ContainerViewBase) current.getView(requestContext).getParent())
            .removeChild(current.getName());
        ((DefaultModel) ctModel).clear();
    }

    /**
     * Populates the error response table from the given list of
     * error response maps.
     */
    public void populateErrorResponseTable(RequestContext requestContext,
        HandlerContext handlerContext) throws ModelControlException {
        // Walks up to the nearest table descriptor and throws a FrameworkException when the
        // handler is not inside one.
        ViewDescriptor current = handlerContext.getViewDescriptor();
        while (current != null && ! (current instanceof CCActionTableDescriptor))
            current = current.getParent();
        if (current == null)
            throw new FrameworkException(
                "This handler is intended for CCActionTableDescriptors only!",
                    current, handlerContext.getView());

        // Each list element is a map with "code", "error-page", "is-path" and "uri-pattern"
        // entries.
        ArrayList selectedRows = (ArrayList) handlerContext.getInputValue("list");
        if (selectedRows == null)
            throw new FrameworkException("populateTableFromHashmap list is null",
                current, handlerContext.getView());

        CCActionTableDescriptor descriptor =(CCActionTableDescriptor) current;
        // A "model" input takes precedence over the descriptor's model; either way the old rows
        // are cleared first.
        DefaultModel model = (DefaultModel) handlerContext.getInputValue("model");
        if(model == null){
            model = (DefaultModel)descriptor.getModel();
        }
        model.clear();

        ((CCActionTableModelInterface)model).setSelectionType("multiple");
        String text = null;
        Iterator iterator = selectedRows.iterator();
        while (iterator.hasNext()) {
            HashMap row = (HashMap) iterator.next();
            // Null entries are skipped without adding a row.
            if (row == null)
                continue;
            model.appendRow();
            String errorCode = (String) row.get("code");
            String errorPage = (String) row.get("error-page");
            String error = (String) row.get("is-path");
            // parseBoolean is true only for "true" in any letter case; a null or other value
            // selects the URI label.
            boolean isPath = Boolean.parseBoolean(error);
            if(isPath){
                text = Util.getMessage("vs.content.errorresponses.errorcode.Path");
            }else{
                text = Util.getMessage("common.URI.label");
            }
            model.setValue("code", errorCode);
            model.setValue("error-page", errorPage);
            // A result equal to the lookup key is treated as no message for that code.
            String errorText = Util.getMessage("vs.content.errorresponses.errorcode." + errorCode);
            if(errorText.equals("vs.content.errorresponses.errorcode." + errorCode)){
                // Codes without their own message fall back by first digit: "404" gets the client
                // error label key, "503" the server error key, anything else an empty description.
                if(errorCode.startsWith("4")){
                    model.setValue("codedesc", "vs.content.errorresponses.clientError.label");
                }else if(errorCode.startsWith("5")){
                    model.setValue("codedesc", "vs.content.errorresponses.serverError.label");
                }else{
                    model.setValue("codedesc", "");
                }
            }else {
                // Keeps the text from the first "(" onward when it is not at position 0: "Not
                // Found (x)" yields "(x)", while text starting with "(" or without one is kept
                // whole.
                int pos = errorText.indexOf('(');
                if (pos > 0) {
                    model.setValue("codedesc", errorText.substring(pos));
                } else {
                    model.setValue("codedesc", errorText);
                }
            }
            model.setValue("filetype", text);
            String uriPattern = (String) row.get("uri-pattern");
            // A null or blank pattern shows the "all" selector label key, while the raw pattern is
            // still stored in the uri-pattern column.
            if(uriPattern == null || uriPattern.trim().length() == 0)
                model.setValue("uriPatternText", "common.uriPattern.selector.all");
            else
                model.setValue("uriPatternText", uriPattern);
            model.setValue("uri-pattern", uriPattern);
            ((CCActionTableModelInterface)model).setRowSelected(false);
        }
    }

    /**
     * deletes selected Mime Types in the table
     * the table shows mime-mapping properties of a web app
     */
    public void deleteMime(RequestContext requestContext,
        HandlerContext handlerContext)
        throws com.iplanet.jato.model.ModelControlException {
        // Deletes each selected MIME mapping by one MBean call built from the params template.
        CCActionTableModelInterface ctModel = (CCActionTableModelInterface)
        handlerContext.getInputValue("model");
        String objName =
	(String) handlerContext.getInputValue("objectName");
        String methodName =
	(String) handlerContext.getInputValue("methodName");
        ArrayList types =
	(ArrayList) handlerContext.getInputValue("types");
        ArrayList params =
	(ArrayList) handlerContext.getInputValue("params");
        // Unlike delete, selection type is always multiple here.
        ctModel.setRowSelectionType("multiple");

        StringBuffer errors = new StringBuffer();
        boolean failed = false;
        for (ctModel.beforeFirst(); ctModel.next(); ) {
            if (ctModel.isRowSelected()) {

		// Positions 2 and 3 of each row's copy receive the row's category and content type, so
		// params must hold at least four entries.
		ArrayList inparams = (ArrayList) params.clone();
                inparams.set(2, (String) ctModel.getValue(
		    "category"));
                inparams.set(3, (String) ctModel.getValue(
		    "content-type"));

                Object[] parArray = MBeanUtil.getParamsAndTypes(
				inparams, types);

                try {
                    MBeanUtil.invoke(
                        (String) objName,
                        (String) methodName,
                        (Object[]) parArray[0],
                        (String[]) parArray[1]);

                } catch (Exception ex) {
                    // Failed rows are collected and the loop continues, as in delete.
                    errors.append(ex.getMessage()).append("<BR>");
                    failed = true;
                }

                ctModel.setRowSelected(false);
            }
        }

        // One combined error is reported after all rows have been tried.
        if (failed) {
            Util.setError(requestContext,
                Util.getMessage("error.message"), errors.toString(), null);
        }

        // The enclosing table view is removed from its parent and the model cleared, as in delete.
        ViewDescriptor current = handlerContext.getViewDescriptor();
        while (current != null) {
            if (current instanceof CCActionTableDescriptor) {
		break;
	    }
            current = current.getParent();
        }

        ((ContainerViewBase) current.getView(requestContext).getParent())
            .removeChild(current.getName());
        ((DefaultModel) ctModel).clear();
    }

    /**
     * This handler method obtains the various attributes of
     * the ReverseProxyFilter from the reverseproxy MBean
     * and populates page fields with the corresponding values
     *
     */
    public void getReverseProxyHeaders(RequestContext requestContext,
        HandlerContext handlerContext){

        // Without a header list the handler returns without setting any output value.
        ArrayList list = (ArrayList)
            handlerContext.getInputValue("hdrsList");
        if (list == null) {
            return;
        }

        String param;
        String status;
        String header;
        HashMap map, hm;
        map = new HashMap();

        // Each entry yields a "param_enabled" flag and, when a header name exists, a "param"
        // entry: param "host", status "forwarded", header "X-H" give host_enabled=TRUE and
        // host="X-H".
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            hm = (HashMap) it.next();
            param = (String) hm.get("param");
            status = (String) hm.get("status");

            // Only the exact status "forwarded" enables a header; a null or any other status gives
            // FALSE.
            if ((status != null) && status.equals("forwarded")) {
                map.put(param+"_enabled", Boolean.TRUE);
            } else {
                map.put(param+"_enabled", Boolean.FALSE);
            }

            header = (String) hm.get("header");
            if (header != null) {
                map.put(param, header);
            }
        }

    	// The flat map is output as "value" for the page fields, whose names follow the same param
    	// and param_enabled pattern.
    	handlerContext.setOutputValue("value", map);
    }

    /**
     * This handler method obtains the values of the various attributes
     * on the Reverse Proxy Headers page and stores them in the
     * mbeans
     */
    public void saveReverseProxyHeaders(RequestContext requestContext,
            HandlerContext handlerContext){

        ViewDescriptor vd = handlerContext.getViewDescriptor();
        // The page view is a required input; without it the save stops with a FrameworkException.
        ContainerView view = (ContainerView)
            handlerContext.getInputValue("view");
        if (view == null) {
            throw new FrameworkException(
                "saveConfig : view is null!",
                            vd, handlerContext.getView());
        }

        // The URI prefix comes from a hidden page field, while the config and virtual server names
        // come from session attributes.
        String prefix = (String) view.getDisplayFieldValue(
            "uri-prefix_hidden");
        String configName=(String)requestContext.getRequest().getSession().getAttribute("configName");
        String vsName=(String)requestContext.getRequest().getSession().getAttribute("vsName");

        HashMap map, hmap;
        map = new HashMap();

        // Child names of the view, used to skip headers that have no "_enabled" field on this
        // page.
        ArrayList hdrsList = new ArrayList(Arrays.asList(view.getChildNames()));
        for(Iterator it =
            MBeanConstants.REVERSE_PROXY_HEADER_MAP.keySet().iterator(); it.hasNext(); ){
            String key = (String) it.next();
            if (hdrsList.contains(key+"_enabled")) {
                // String.valueOf turns the field value into text, so a null field value is stored
                // as the text "null".
                String status= String.valueOf(view.getDisplayFieldValue(
                    key+"_enabled"));
                String value = null;
                // The "via" header never takes a header value, so its entry always holds a null
                // header.
                if (!key.equals("via")) {
                    value = (String) view.getDisplayFieldValue(key);
                }
                // Blank header values are sent as null.
                if((value !=null) && value.trim().equals("")){
                    value=null;
                }
                hmap = new HashMap();
                hmap.put("status", status);
                hmap.put("header", value);
                // Each header key maps to its own map of status and header value.
                map.put(key, hmap);
            }
        }

        try{
            // Any failure of the MBean call is rethrown as a FrameworkException tied to this view
            // descriptor.
            MBeanUtil.invoke("ws:type=reverseproxy",
                "setReverseProxyHeaders", new Object[] {configName,
                vsName, prefix, map},
                new String[] {"java.lang.String",
                "java.lang.String", "java.lang.String", "java.util.HashMap"});
        } catch (Exception e){
            throw new FrameworkException(e, vd, handlerContext.getView());
        }
    }

    /**
     * Populates the vs listeners table with the correct list of
     * listeners for this virtual server.
     */
    public void populateVSListenersTable(RequestContext requestContext,
        HandlerContext handlerContext) {

        // Requires an enclosing table descriptor, whose model is cleared and refilled from the
        // listener list.
        ViewDescriptor current = handlerContext.getViewDescriptor();
        while (current != null && ! (current instanceof CCActionTableDescriptor))
            current = current.getParent();
        if (current == null)
            throw new FrameworkException(
                "This handler is intended for CCActionTableDescriptors only!",
                    current, handlerContext.getView());

        CCActionTableDescriptor descriptor = (CCActionTableDescriptor) current;
        CCActionTableModelInterface model = (CCActionTableModelInterface)descriptor.getModel();
        ((DefaultModel)model).clear();

        // Both inputs are required; the vsProps map supplies the names of listeners already
        // assigned to this virtual server.
        ArrayList allListeners = (ArrayList)Util.getRequiredValue("list", handlerContext);
        Map vsConfig = (Map)Util.getRequiredValue("vsProps", handlerContext);
        ArrayList addedListeners = (ArrayList)vsConfig.get("http-listener-name");
        if(addedListeners==null)
            addedListeners = new ArrayList();

        model.setSelectionType("multiple");
        ArrayList removedListeners = new ArrayList();

        // organize the list to be displayed
        for(int i = 0; i < allListeners.size(); i++){
            HashMap listener = (HashMap)allListeners.get(i);
            String lname = (String)listener.get("name");
            if(addedListeners.contains(lname)){
                model.appendRow();
                model.setValue("name", lname);
                model.setValue("port", listener.get("port"));
                model.setValue("ip", listener.get("ip"));
                model.setValue("ssl-enabled", listener.get("ssl-enabled"));
                model.setValue("description", listener.get("description"));
            }else{
                removedListeners.add(lname + " (" + listener.get("ip")
                    + ":" + listener.get("port") + ")");
            }
        }

        // indicate whether or not there are more listeners to be added
        // to this virtual server
        if(allListeners.size() > addedListeners.size()){
            // indicate that we have listeners to add
            handlerContext.setOutputValue("hasListenersToAdd", "true");

            // save the rest of the listeners in the session
            requestContext.getRequest().getSession().setAttribute("leftOverListeners", removedListeners);
        }else{
            // indicate that we don't have listeners to add
            handlerContext.setOutputValue("hasListenersToAdd", "false");

            // reset the session variable
            requestContext.getRequest().getSession().setAttribute("leftOverListeners", null);
        }

        // now reset the session list of added listeners
        if(addedListeners!=null && addedListeners.size() > 0)
            requestContext.getRequest().getSession().setAttribute("addedVSListeners", addedListeners);
        else
            requestContext.getRequest().getSession().setAttribute("addedVSListeners", null);

        // Rows are sorted after all have been appended.
        model.sort();
    }

    /**
     * Saves the list of http listeners of a virtual server after adding
     * the selected listeners or removing the selected table rows.
     */
    public void saveVSListeners(RequestContext requestContext,
        HandlerContext handlerContext){

        // action selects between adding selected listeners and keeping unselected table rows.
        String action = (String)Util.getRequiredValue("action", handlerContext);
        String configName = (String)Util.getRequiredValue("configName", handlerContext);
        String vsName = (String)Util.getRequiredValue("vsName", handlerContext);

        try{
            ArrayList listeners = new ArrayList();
            // For an action other than "add" or "remove" the list stays empty and an empty
            // listener list is still saved.
            if(action.equals("add")){
                // get the selected listeners from the properties sheet
                Object[] selected = (Object[])handlerContext.getInputValue("listenersList");

                // get the already added list from the session
                listeners = (ArrayList)requestContext.getRequest().getSession().getAttribute("addedVSListeners");
                // Starts from the assigned list that populateVSListenersTable stored in the
                // session; without it only the newly selected names are saved.
                if(listeners==null)
                    listeners = new ArrayList();

                // parse the selected options and add the new listener to the listeners list
                for(int ii = 0; ii < selected.length; ii++){
                    String ls = (String)selected[ii];
                    // Cuts each "name (ip:port)" label back to the name; a label without "(" makes
                    // substring throw, and the error is reported by the catch below.
                    listeners.add(ls.substring(0, ls.indexOf("(")).trim());
                }
            }else if(action.equals("remove")){
                // keep the listeners whose rows are not selected
                CCActionTableModelInterface model = (CCActionTableModelInterface)
                    Util.getRequiredValue("model", handlerContext);
                // The kept set is every row not selected, so the saved list is the current rows
                // minus the selected ones.
                model.setSelectionType("multiple");
                for(model.beforeFirst(); model.next();){
                    if(!model.isRowSelected()){
                        listeners.add(model.getValue("name"));
                    }
                }
            }

            // identify the virtual server element
            HashMap props = new HashMap();
            // Identifies the virtual-server element whose http-listener-name property is replaced
            // by the new list.
            props.put("virtual-server", vsName);
            props.put("element", "virtual-server");

            HashMap newprops = new HashMap();
            newprops.put("http-listener-name", listeners);

            // save the new listeners list
            MBeanUtil.invoke(ObjectNameUtil.SERVERCONFIG_OBJ.getCanonicalName(),
                "setProperties", new Object[]{configName, props, newprops},
                new String[]{"java.lang.String", "java.util.HashMap", "java.util.HashMap"});
        }catch(Exception e){
            // Any failure, including parsing of the selected labels, is shown as the general save
            // error.
            Util.setError(requestContext, "alert.Error", "vs.general.saveErrorMsg", e);
        }
    }

    /**
     * Formats the http listener names into http listener names and associated ip and
     * port number
     */
    public void formatVSListeners(RequestContext requestContext,
                            HandlerContext handlerContext){

        // A null input is passed through as a null output value.
        ArrayList listeners =
            (ArrayList)handlerContext.getInputValue("listeners");
        if(listeners==null){
            handlerContext.setOutputValue("value", listeners);
            return;
        }

        String configName =
            (String)Util.getRequiredValue("configName", handlerContext);

        String listener = null;
        StringBuffer sb = new StringBuffer();
        // Blank or null names are skipped; each remaining name is looked up for its ip and port.
        for(int i = 0; i < listeners.size(); i++){
            listener = (String)listeners.get(i);
            if(listener == null || listener.trim().length()==0)
                continue;
            HashMap props = new HashMap();
            props.put("http-listener", listener);
            props.put("element", "http-listener");
            try{
                HashMap mbProps = (HashMap)MBeanUtil.invoke(ObjectNameUtil.SERVERCONFIG_OBJ,
                    "getProperties", new Object[]{configName, props},
                    new String[]{"java.lang.String", "java.util.HashMap"});

                sb.append("[");
                sb.append(mbProps.get("ip")).append(":");
                sb.append(mbProps.get("port")).append("],");
            }catch(Exception e){
            }

        }
        // Drops the trailing comma; when every lookup failed the buffer is empty and the output is
        // "".
        if(sb.lastIndexOf(",")>-1){
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        handlerContext.setOutputValue("value", sb.toString());
    }

    /**
     * create a search collection
     *
     */
    public void createSearchCollection(
            RequestContext requestContext,
            HandlerContext handlerContext)
            {

        // Wizard Model
        CCPropertySheetModelInterface model =
            (CCPropertySheetModelInterface)handlerContext.getInputValue(
            "model");

        // The wizard model is required; unlike other handlers this exception carries no view
        // descriptor.
        if (model == null) {
            throw new FrameworkException(
            "Search Collection Wizard : Wizard Model is null");
        }

        // Both names are required inputs and identify where the collection is created.
        String configName = (String)Util.getRequiredValue(
            "configName", handlerContext);

        String vsName = (String)Util.getRequiredValue(
            "vsName", handlerContext);


        String name = (String)model.getValue("name");
        String displayName = (String)model.getValue("display-name");
        String description = (String)model.getValue("description");
        String pathselection = (String)model.getValue("pathCollection");
        String manualPath = (String)model.getValue("manualPath");
        String docRoot = (String)model.getValue("docRootDropDownMenu");
        String subdir = (String)model.getValue("docRootSubDir");

        // A non-blank subdirectory is trimmed and joined with "/": root "/docs" and subdir " img "
        // give "/docs/img".
        if (subdir != null && subdir.trim().length() > 0) {
            docRoot = docRoot + "/" + subdir.trim();
        }

        HashMap properties = new HashMap();

        // Display name and description are sent trimmed, and only when not blank.
        if (displayName != null && displayName.trim().length() > 0) {
            properties.put("display-name", displayName.trim());
        }

        if (description != null && description.trim().length() > 0) {
            properties.put("description", description.trim());
        }

        // The document root is always sent, with or without a subdirectory.
        properties.put("document-root", docRoot);

        // A path is sent only for the "givenFile" choice; other choices send no path.
        if (pathselection.equals("givenFile")) {
            properties.put("path", manualPath);
        }

        StringBuffer errorMessage = new StringBuffer();

        // now submit to create the search collection
        try {

            MBeanUtil.invoke(
                ObjectNameUtil.SEARCH_OBJ, "createSearchCollection",
                    new Object[] {configName, vsName, name, properties},
                        new String[] {"java.lang.String", "java.lang.String",
                       "java.lang.String", "java.util.HashMap"});

            // Success is reported as an info message under the given message key.
            Util.setInfo(requestContext, "vs.search.wizard.results.create-collection.success",
                errorMessage.toString());

        } catch (Exception ex) {
            // A failure is rethrown with the localized error message and the cause.
            throw new FrameworkException(
                Util.getMessage("vs.search.wizard.results.create-collection.error"), ex);
        }
    }

    /**
     * Maps each of seven stored date patterns to the same fmt0 to fmt6 message keys used as option
     * values in getDateFormatOptions, and outputs the localized text for a known pattern, or the
     * input unchanged otherwise: "%d-%b-%y" outputs the message for the key ending fmt4.
     */
    public void getDateFormat(RequestContext requestContext,
            HandlerContext handlerContext) {
        HashMap dateFormatMap = new HashMap();
        dateFormatMap.put("%B %d, %Y",
            "vs.content.footer.edit.dateFormat.defined.fmt0");
        dateFormatMap.put("%B %d, %Y %I:%M",
            "vs.content.footer.edit.dateFormat.defined.fmt1");
        dateFormatMap.put("%A, %B %d %Y",
            "vs.content.footer.edit.dateFormat.defined.fmt2");
        dateFormatMap.put("%A, %B %d %Y %I:%M",
            "vs.content.footer.edit.dateFormat.defined.fmt3");
        dateFormatMap.put("%d-%b-%y",
            "vs.content.footer.edit.dateFormat.defined.fmt4");
        dateFormatMap.put("%d-%b-%y %I:%M",
            "vs.content.footer.edit.dateFormat.defined.fmt5");
        dateFormatMap.put("%m/%d/%y %I:%M",
            "vs.content.footer.edit.dateFormat.defined.fmt6");

        String dateFormat = (String)handlerContext.getInputValue(
            "dateFormat"
        );
        // A null input becomes "", which matches no pattern, so the output is "".
        if (dateFormat == null) {
            dateFormat = "";
        }
        if(dateFormatMap.containsKey(dateFormat)) {
            handlerContext.setOutputValue("value", Util.getMessage(
                (String)dateFormatMap.get(dateFormat)));
        } else {
            handlerContext.setOutputValue("value", dateFormat);
        }
    }
}
