/*
 * Table handlers for a descriptor-driven admin GUI: each public method reads named input values
 * from the HandlerContext, then either fills a CCActionTable model, reads its row selection back
 * into output values, invokes an MBean operation for each selected row, or builds an HTML fragment
 * for a read-only properties table. Most model handlers find their table by walking up
 * view-descriptor parents to the nearest CCActionTableDescriptor, or take a model passed in under
 * "model". Selection state lives in that shared model, so the rows must be loaded before a handler
 * that reads or acts on selected rows. The HTML generators share caption, heading and cell markup,
 * and route values through formatValue.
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
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.enterprise.tools.guiframework.view.event.BeforeCreateEvent;
import com.sun.web.admin.gui.util.MBeanUtil;
import com.sun.web.admin.gui.util.Util;
import com.sun.web.admin.util.AdminProperties;
import com.sun.web.ui.model.CCActionTableModelInterface;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;
import javax.servlet.ServletRequest;

/**
 * Has no instance fields, so every handler works only on its arguments: the request, the handler
 * context's inputs and outputs, and the table models reached through view descriptors.
 */
public class TableHandlers {

    /**
     * Input key for a table model that some handlers use in place of the model held by the table
     * descriptor.
     */
    public static final String MODEL = "model";
    /**
     * Input key naming the model column whose value in each selected row is appended as the last
     * MBean parameter in executeMethodOnRows.
     */
    public static final String PRIMARY_KEY = "primaryKey";
    /**
     * Output key under which the selection handlers publish their main result.
     */
    public static final String VALUE = "value";
    /**
     * Input key for the column name, or the list of column names, a handler reads or writes.
     */
    public static final String COL_NAME = "columnName";




    /**
     * Resolves the table descriptor with getTableDescriptor, which throws unless one can be found,
     * and resets that descriptor's XML.
     */
    public void resetXMLinModel(RequestContext context, HandlerContext hCtx) {
        CCActionTableDescriptor tDescr = getTableDescriptor(hCtx);
        tDescr.resetXML();
    }


    /**
     * Loads the table model
     */
    public void loadTableModel(RequestContext context, HandlerContext hCtx) {
        // Takes the descriptor from getTableDescriptor, so this must run for a CCActionTable, from
        // its BeforeCreate event, or with a "tableView" input.
        CCActionTableDescriptor tds = getTableDescriptor(hCtx);
        // The model is cleared before any input is checked, so a missing "keys" input below leaves
        // the table empty rather than showing stale rows.
        CCActionTableModelInterface model = tds.getModel();
        // To be extra safe
        ((DefaultModel)model).clear();

        // Get the ArrayLists from page
        ArrayList displayNames = (ArrayList)
            hCtx.getInputValue("displayNames");
        // "keys" may be a String[] or an ObjectName[]; its runtime array type picks the branch
        // below.
        Object[] keys = (Object[])
            hCtx.getInputValue("keys");
        if (keys == null) {
            return;
        }
        // Optional attribute names; the column each value fills comes from the same index in
        // "displayNames".
        ArrayList attrs = (ArrayList)
            hCtx.getInputValue("attributeNames");

        String[] attrsArray = null;
        if (attrs != null) {
            attrsArray = (String[]) attrs.toArray(new String[attrs.size()]);
        }
        // if keys is a String[] then it has configs...just fill them in
        if (keys instanceof String[] || attrsArray == null) {
            for (int i=0; i<keys.length; i++) {
                // In the case where keys and values are both Strings.
                model.appendRow();
                model.setValue((String) displayNames.get(0),
                               getName(keys[i].toString()));
                model.setValue("objectName", keys[i].toString());
            }
        } else if (keys instanceof ObjectName[]) {
            ObjectName[] objNames = (ObjectName[]) keys;
            if (isMixed(attrsArray)) {
                loadTable(objNames, attrsArray, displayNames, model);
            } else {
                loadTableByGroup(objNames, attrsArray, displayNames, model);
            }
        }
    }



    /**
     * Appends rows to the model until it has as many rows as the
     * submitted row counters of the table.
     */
    public void ensureModelRows(RequestContext context, HandlerContext hCtx) {
        // Adds rows so the model is at least as long as the number of "rowCounter" parameters the
        // browser submitted for this table, keeping submitted row data aligned with model rows. It
        // only appends rows: with 3 counters and 5 model rows, rowsToAdd is -2 and the loop does
        // nothing.
        ViewDescriptor vd = null;

        if (hCtx.getEvent() instanceof BeforeCreateEvent) {
            vd = ((BeforeCreateEvent)hCtx.getEvent()).getViewDescriptor();
            // Builds the table's dotted path from the outermost descriptor down. A table "t"
            // inside page "p" gives "t" on the first pass and "p.t" on the second, so the
            // parameter read is "p.t.rowCounter".
            String viewName = "";
            while (vd != null) {
                if (!viewName.equals(""))
                    viewName = "." + viewName;
                viewName = vd.getName() + viewName;
                vd = vd.getParent();
            }
            String id = viewName + ".rowCounter";
            ServletRequest req = (ServletRequest)context.getRequest();
            // Each table row submits one rowCounter value, so the array length is the row count on
            // the page. No parameter at all means nothing was submitted and the model is left
            // unchanged.
            Object[] rowNumberArray = req.getParameterValues(id);
            if (rowNumberArray == null) {
                return;
            }
            // The model must come from the "model" input here; there is no fallback to the
            // descriptor's model.
            DefaultModel model = (DefaultModel)hCtx.getInputValue(MODEL);
            if (model == null) {
                throw new FrameworkException("ensureTableRows : Model cannot be null!", vd,
                                             hCtx.getView());
            }
            int tableRowCount = rowNumberArray.length;
            int mdlRowCount   = model.getNumRows();
            int rowsToAdd = tableRowCount - mdlRowCount;
            for (int i=0; i<rowsToAdd; i++){
                model.appendRow();
            }
        } else {
            throw new FrameworkException
                ("ensureModelRows can only be called in BeforeCreate event handler!", vd, 
                 hCtx.getView());
        }
    }

    /**
     * Handles a table context menu action.
     */
    public void handleTableMenuAction(RequestContext context,
                                                  HandlerContext hCtx) {
        // The table is identified only through the "tableView" input, whose descriptor must be a
        // CCActionTableDescriptor for the cast below to succeed.
        String action = (String) hCtx.getInputValue("action");
        View tableView = (View) hCtx.getInputValue("tableView");
        ViewDescriptor view = null;
        if (tableView != null) {
            view = ((DescriptorContainerView) tableView).getViewDescriptor();
        }
        CCActionTableModelInterface model =
            ((CCActionTableDescriptor) view).getModel();
        // Walks every row and logs its selection state at FINER level. Apart from moving the
        // model's cursor, nothing is changed, and any error is printed rather than passed on.
        try {
            // Iterare through the model to make sure the setRowSelected() worked
            model.beforeFirst();
            while (model.next()) {
                if (Util.isLoggableFINER()) {
                    Util.logFINER("isRowSelected = " + model.isRowSelected());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Just return the table filter value
     *
     */
    public void getTableFilterValue(RequestContext context,
                                    HandlerContext hCtx) {
        // Turns the filter drop-down value into the "filterValue" output. The "allItemsOption"
        // choice is published as null so callers see it as no filter; any other value, including
        // null, passes through unchanged.
        String displayFieldValue = (String)
            hCtx.getInputValue("displayFieldValue");
        if (displayFieldValue != null
            && displayFieldValue.equals("allItemsOption")) {
            displayFieldValue = null;
        }
        hCtx.setOutputValue("filterValue", displayFieldValue);
    }

    /**
     * Fills a single column of the table model from a list of Strings
     */
     public void populateSingleColumnTable(RequestContext context,
                                   HandlerContext hCtx) {
        // Finds the nearest enclosing CCActionTableDescriptor by walking parents from the
        // handler's own descriptor. vd is null afterwards only when no ancestor is a table, which
        // the next check rejects.
        ViewDescriptor vd = hCtx.getViewDescriptor();
        while (vd != null) {
             if (vd instanceof CCActionTableDescriptor) {
                 break;
             }
            vd = vd.getParent();
        }

        if (vd == null) {
            throw new FrameworkException("This handler is " +
                                         "intended for CCActionTableDescriptors only!", vd,
                                         hCtx.getView());
        }

        // The "list" input must hold Strings; each becomes one row, and any other element type
        // fails the cast inside the loop.
        ArrayList configs = (ArrayList) hCtx.getInputValue("list");
        if (configs == null) {
            throw new FrameworkException("configs list is null ", vd, hCtx.getView());
        }

        String colName = (String) hCtx.getInputValue(COL_NAME);
        if (colName == null) {
            throw new FrameworkException("columnName is null!", vd, hCtx.getView());
        }


        CCActionTableDescriptor tds = (CCActionTableDescriptor) vd;
        DefaultModel model = (DefaultModel) tds.getModel();
        // Clears the descriptor's own model first, so the table holds exactly one row per list
        // entry. An empty list leaves an empty table.
        model.clear();
        String aConfig;
        Iterator iter = configs.iterator();
        while (iter.hasNext()) {
            aConfig = (String) iter.next();
            model.appendRow();
            model.setValue(colName, aConfig);
        }
    }

    /**
     * Fills a single column of the given or the table's model from a list of Strings
     */
     public void populateTableFromArrayList(RequestContext context,
                                   HandlerContext hCtx) {
        // Same descriptor search and row filling as populateSingleColumnTable, but a "model" input
        // takes priority over the descriptor's model.
        ViewDescriptor vd = hCtx.getViewDescriptor();
        while (vd != null) {
             if (vd instanceof CCActionTableDescriptor) {
                 break;
             }
            vd = vd.getParent();
        }

        if (vd == null) {
            throw new FrameworkException("This handler is " +
                                         "intended for CCActionTableDescriptors only!", vd,
                                         hCtx.getView());
        }

        // Both the list and the column name are required and throw FrameworkException when absent;
        // the table descriptor is required even when a model is passed in.
        ArrayList configs = (ArrayList) hCtx.getInputValue("list");
        if (configs == null) {
            throw new FrameworkException("populateTableFromArrayList list is null ", vd, hCtx.getView());
        }

        String colName = (String) hCtx.getInputValue(COL_NAME); 
        if (colName == null) {
            throw new FrameworkException("columnName is null!", vd, hCtx.getView());
        }

        CCActionTableDescriptor tds = (CCActionTableDescriptor) vd;
        DefaultModel model = (DefaultModel)hCtx.getInputValue(MODEL);

        // If there is no model, then let's see if in the view descriptor
        if (model == null) {
            model = (DefaultModel) tds.getModel();
        }

        // Clearing whichever model was chosen makes the list the only row source. With a list
        // ["a","b"] and column "name", the model ends with two rows whose "name" values are "a"
        // and "b".
        model.clear();
        String aConfig;
        Iterator iter = configs.iterator();
        while (iter.hasNext()) {
            aConfig = (String) iter.next();
            model.appendRow();
            model.setValue(colName, aConfig);
        }
    }



    /**
     * Fills the table model from a list of HashMaps, one map per row
     *
     */
     public void populateTableFromHashMap(RequestContext context,
                                          HandlerContext hCtx) {
        // Unlike the other populate handlers there is no throw when no table descriptor is found;
        // the code then depends on a "model" input being supplied.
        ViewDescriptor vd = hCtx.getViewDescriptor();
        while (vd != null) {
             if (vd instanceof CCActionTableDescriptor) {
                 break;
             }
            vd = vd.getParent();
        }

        ArrayList configs = (ArrayList) hCtx.getInputValue("list");
        if (configs == null) {
            throw new FrameworkException("populateTableFromHashmap list is null", vd, hCtx.getView());
        }

        // The column mappings are required to map
        // the hash keys to the column names
        String columnMappingsStr = (String) hCtx.getInputValue("columnMappings");
        // "columnMappings" turns row-map keys into model column names through
        // Util.getColumnMappings. When it yields null, each row map's own keys are used as column
        // names below.
        HashMap columnMappings = Util.getColumnMappings(columnMappingsStr);

        CCActionTableDescriptor tds = (CCActionTableDescriptor) vd;
        DefaultModel model = (DefaultModel) hCtx.getInputValue(MODEL);
        // If there is no model, then let's see if in the view descriptor
        if (model == null && vd != null) {
            model = (DefaultModel) tds.getModel();
        }

        // selectiontype defaults to "multiple". "allSelected" is parsed with Boolean(String), so
        // null or any text other than "true" in any letter case gives false.
        String selectionType = (String) hCtx.getInputValue("selectiontype");
        Integer[] selectedRows = (Integer []) hCtx.getInputValue("selectedRows");
        boolean allSelected = new Boolean((String) hCtx.getInputValue("allSelected")).booleanValue();
        // Clears existing rows before selection settings and new rows are applied, so the table
        // mirrors the list exactly. Null entries in the list add no row.
        model.clear();
        if (selectionType == null) {
            ((CCActionTableModelInterface)model).setSelectionType("multiple");
        } else {
            ((CCActionTableModelInterface)model).setSelectionType(selectionType);
        }

        ArrayList tableRows = null;
        HashMap aRow = null;
        tableRows = (ArrayList) configs;

        Iterator iter = tableRows.iterator();

        while (iter.hasNext()) {
            aRow = (HashMap) iter.next();
            if (aRow != null) {
                model.appendRow();
                // In mapped mode only the mapped keys are copied. A key missing from a row still
                // writes null into its column, and a Date value also gets a formatted copy in
                // "<column>.formattedDate" while the raw Date stays in the column itself.
                if (columnMappings != null) {
                    Iterator keySet = columnMappings.keySet().iterator();
                    String curKey = null;
                    String colName = null;
                    while (keySet.hasNext()) {
                        curKey = (String)keySet.next();
                        colName = (String) columnMappings.get(curKey);
                        Object value = aRow.get(curKey);
                        if (value instanceof Date) {
                            Object date = Util.formatDate((Date)value);
                            model.setValue(colName + ".formattedDate", date);
                        }
                        model.setValue(colName, value);
                    }
                } else {
                    // In unmapped mode Float and Double values become strings with two decimals,
                    // so 3.14159 is stored as "3.14", using the default locale's decimal
                    // separator. Dates get the same ".formattedDate" companion column.
                    Iterator keySet = aRow.keySet().iterator();
                    String curKey = null;
                    while (keySet.hasNext()) {
                        curKey = (String)keySet.next();
                        Object value = aRow.get(curKey);
                        if (value instanceof Float || value instanceof Double) {
                            // Format with two decimals
                            value = String.format("%1$.2f", value);
                        } else if (value instanceof Date) {
                            Object date = Util.formatDate((Date)value);
                            model.setValue(curKey + ".formattedDate", date);
                        } 
                        model.setValue(curKey, value);
                    }
                }
                // Sets the selection of the row just appended, which is the model's current row
                // after appendRow.
                if (allSelected) {
                    ((CCActionTableModelInterface)model).setRowSelected(true);
                } else {
                    ((CCActionTableModelInterface)model).setRowSelected(false);
                }
            }
	    // This block sits inside the per-entry loop, so the listed row indexes are marked selected
	    // again after every list entry. A row appended later still takes its selection from
	    // allSelected until a later pass marks it.
	    if (selectedRows != null) {
                for (int i=0; i<selectedRows.length; i++) {
	            ((CCActionTableModelInterface)model).setRowSelected(selectedRows[i].intValue(), true);
	        }
	    }
        }
    }


    /**
     * Return the column value of the first selected row
     *
     */
     public void getSingleColumnValue(RequestContext context,
                                        HandlerContext hCtx) {
         // Prefers a "model" input and otherwise uses the nearest enclosing table descriptor's
         // model. That descriptor lookup needs a table ancestor when no model is passed.
         CCActionTableModelInterface model = null;
         model = (CCActionTableModelInterface) hCtx.getInputValue(MODEL);

         ViewDescriptor vd = hCtx.getViewDescriptor();
         while (vd != null) {
             if (vd instanceof CCActionTableDescriptor) {
                 break;
             }
            vd = vd.getParent();
         }

         if (model == null) {
             model = ((CCActionTableDescriptor) vd).getModel();
         }
         if (model == null) {
             throw new FrameworkException("getSingleColumnValue : model is null", hCtx.getViewDescriptor(), hCtx.getView());
         }

         // The "multiple" input is unboxed, so it must be present as a Boolean even though the
         // search below stops at the first selected row either way.
         boolean multipleRows = ((Boolean) hCtx.getInputValue("multiple")).booleanValue();
         String columnName = (String) hCtx.getInputValue(COL_NAME);
         if (columnName == null) {
             throw new FrameworkException("getColumnValue : columnName is null", hCtx.getViewDescriptor(), hCtx.getView());
         }
         Object result = null;
         boolean hasSelection = false;
         try {
             // Iterare through the model to make sure the setRowSelected() worked
             model.beforeFirst();
             // Stops at the first selected row. "value" and "hasValue" are set only when such a
             // row exists; with no selection, or when iteration throws, neither output is written,
             // so callers must treat a missing "hasValue" as false.
             while (model.next()) {
                 if (model.isRowSelected()) {
                   result = model.getValue(columnName);
                   hasSelection = true;
                   break;
                 }
             }
             if (hasSelection) {
                 hCtx.setOutputValue(VALUE, result);
                 hCtx.setOutputValue("hasValue", new Boolean(hasSelection));
             }
         } catch (Exception ex) {
         }
     }

    /**
     * Invokes the MBean method for every selected row, passing the row's
     * primary key as the last parameter, then removes the table.
     */
    public void executeMethodOnRows(RequestContext context, HandlerContext hCtx) {
        // A "model" input wins; otherwise the descriptor search below supplies the table's model.
        CCActionTableModelInterface model = (CCActionTableModelInterface) hCtx.getInputValue(MODEL);

        ViewDescriptor viewDescr = hCtx.getViewDescriptor();
        while (viewDescr != null) {
            if (viewDescr instanceof CCActionTableDescriptor) {
                break;
            }
            viewDescr = viewDescr.getParent();
        }
        if (model == null) {
            model = ((CCActionTableDescriptor) viewDescr).getModel();
        }


        // The MBean target and operation come from Util. "primaryKey", "params" and "types" are
        // required, and the last two are parallel lists of base arguments and their type names.
        String objName = Util.getObjectName(hCtx);
        String methodName = Util.getMethodName(hCtx);
        String primaryKey = (String) Util.getRequiredValue(PRIMARY_KEY, hCtx);
        ArrayList params = (ArrayList) Util.getRequiredValue("params", hCtx);
        ArrayList types  = (ArrayList) Util.getRequiredValue("types", hCtx);

        StringBuffer messageBuffer = new StringBuffer();

        // Set the row selection type to multiple, so that we can
        // cycle through model and detect all the selected rows.

        model.setRowSelectionType("multiple");

        try {
            // Set the selection type to multiple, so that we can
            // cycle through the model and detect the selected values.
            model.setSelectionType("multiple");

            // Iterare through the model to make sure the setRowSelected() worked
            model.beforeFirst();
            while (model.next()) {
                if (model.isRowSelected()) {
                  // Clones the base lists for each row so one row's key is never carried into the
                  // next call. Without the clone, the second selected row would pass two keys.
                  ArrayList currentParams = (ArrayList) params.clone();
                  String primaryKeyValue = (String) model.getValue(primaryKey);
                  currentParams.add(primaryKeyValue);
                  ArrayList currentTypes  = (ArrayList) types.clone();
                  currentTypes.add("java.lang.String");
                  // The helper returns a pair: index 0 holds the argument array and index 1 the
                  // signature array, as the casts in the invoke call show.
                  Object[] paramsAndTypes = MBeanUtil.getParamsAndTypes(currentParams, currentTypes);
                  try {
                      Object ret = null;
                      ret = MBeanUtil.invoke(objName, methodName, (Object[])paramsAndTypes[0], (String[])paramsAndTypes[1]);
                      // There is nothing to do after the success of the operation
                  } catch (Exception e) {
                      String message = e.getMessage();
                      messageBuffer.append(escapeHtml(message)).append("<BR>");
                  }
                  // Set the row selection back to false
                  model.setRowSelected(false);
                }
            }
        } catch (Exception ex) {
            // Errors from iterating the model itself abort the handler. The nearest
            // DescriptorContainerView up the view chain supplies the context attached to the
            // exception.
            View parentView = hCtx.getView();
            while (!(parentView instanceof DescriptorContainerView) && parentView != null) {
                parentView = parentView.getParent();
            }
            ViewDescriptor vd = (parentView == null ? null : ((DescriptorContainerView) parentView).getViewDescriptor());
            throw new FrameworkException(ex, vd, parentView);
        }


        // Remove the table
        ((ContainerViewBase) viewDescr.getView(context).getParent()).removeChild(viewDescr.getName());
        ((DefaultModel)model).clear();

       // When any row failed, the request carries error-alert attributes, and the summary is
       // localized from "error.message" while the collected messages form the cause text.
       if (messageBuffer.toString().length() > 0) {
                // Pop up a warning dialog
                context.getRequest().setAttribute("ALERT_TYPE", "error");
                context.getRequest().setAttribute("ALERT_SUMMARY",
                        Util.getMessage("error.message"));
                context.getRequest().setAttribute("EXCEPTION_CAUSE_MESSAGE",
                        messageBuffer.toString());
                context.getRequest().setAttribute("HAS_MBEAN_MESSAGE", "true");
                context.getRequest().setAttribute("HAS_ERROR_MESSAGE", "true");
                
       }
    }




    /**
     * Generate the Level Two Table (LT) HTML code
     *
     * @param  context the Jato request context
     * @param  hCtx the handler context
     * @return java.lang.String the HTML representation of the table data
     */
    public String generateLTTable(RequestContext context,
                                      HandlerContext hCtx) {

        // Get the parameters from the command field command fields
        Object list = hCtx.getInputValue("list");
        // The empty message is resolved first because both a null list and a zero-size list return
        // it in place of a table.
        String emptyStrKey = (String) hCtx.getInputValue("emptyMessage");
        String emptyMessage = Util.getMessage(emptyStrKey, null, context.getRequest().getLocale());
        Iterator iter = null;
        int size = 0;
        // Supports an ArrayList of Maps, one Map per row, or AdminProperties, which yields a
        // name/value row per property. Any other non-null type fails the AdminProperties cast.
        if (list instanceof ArrayList) {
            iter = ((ArrayList)list).iterator();
            size = ((ArrayList)list).size();
        // Added to Support properties
        } else if (list != null) {
            iter = ((AdminProperties)list).propertyNames();
            size = ((AdminProperties)list).size();
        }

        // If list is empty, return a simple messsage
        if (size == 0) {
            return emptyMessage;
        }

        // Get the caption and target
        String caption = (String) hCtx.getInputValue("caption");
        String captionStr = "";
        if (caption != null) {
            captionStr = Util.getMessage(caption, null, context.getRequest().getLocale());
            // The caption shows the entry count, so caption text "Items" with three entries
            // renders as "Items (3)".
            captionStr = captionStr + " ("+size+")";
        }
        String target = (String) hCtx.getInputValue("target");

        // These 3 value lists should be of the same size
        ArrayList colHeadings = (ArrayList) Util.getRequiredValue("colHeadings", hCtx);
        ArrayList keys        = (ArrayList) Util.getRequiredValue("keys", hCtx);
        ArrayList defaultValues = (ArrayList) hCtx.getInputValue("defaultValues");

        // Width of the table, "100%" if not given
        String width = (String) hCtx.getInputValue("width");
        if (width == null) {
            width = "100%";
        }
        // The fragment opens by closing an enclosing table, row, cell and div, and tableEnd
        // reopens the same structure. The output is therefore meant to be placed inside such a
        // layout cell on the page.
        String tableStart = "</div></td></tr></table><div class='TblMgn'> <div style='width: " + width + ";'>"
            + "<table class='Tbl TblLt' border='0' cellspacing='0' cellpadding='0' width='100%'>";
        String tableEnd =
                "</table></div></div>"
                + "<table border='0' cellpadding='0' cellspacing='0' title=''>"
                + "<tr><td valign='top' colspan='2'>"
                + "<div class='ConTblCl1Div'>";
        StringBuffer tableBfr = new StringBuffer();
        
        // Begin the table
        tableBfr.append(tableStart);

        // Generate the caption
        if (captionStr != null && captionStr.length() > 0) {
            // A non-blank target turns the caption into a link to that target.
            if (target != null && target.trim().length() > 0) {
                tableBfr.append("<caption class='TblTtlTxt'><a href='"+target+"'>" + captionStr + "</a></caption>");
            } else {
                tableBfr.append("<caption class='TblTtlTxt'>" + captionStr + "</caption>");
            }
        }

        // Generate the table heading
        if (colHeadings != null && colHeadings.size() > 0) {
            String thStart = "<th class='TblColHdr' align='left' scope='col'>" +
                "<table class='TblHdrTbl' border='0'>" +
                "<tr><td align='left'>" +
                "<span class='TblHdrTxt'>";
            String thEnd   = "</span>" +
                "</td></tr></table></th>";

            tableBfr.append("<tr>");
            Iterator headingIter = colHeadings.iterator(); 
            String heading = null;
            while (headingIter.hasNext()) {
                heading = (String) headingIter.next();
                heading = Util.getMessage(heading, null, context.getRequest().getLocale());
                tableBfr.append(thStart);
                tableBfr.append(heading);
                tableBfr.append(thEnd);
            }
            tableBfr.append("</tr>");
        }
       
        // Create Table Data from list
        Map mappings = null;
        String tdStart =
            "<td valign='top' class='TblTdLyt' align='left'>";
        String tdEnd   =
                "</td>";
        Object value  = null;
        Object key = null;
        // Each element of the ArrayList must be a Map, and each yields one row with one cell per
        // key. A missing value falls back to defaultValues at the same index, so that list must be
        // at least as long as "keys" when used.
        while (iter.hasNext()) {
            tableBfr.append("<tr>");
            if (list instanceof ArrayList) {
                mappings = (Map) iter.next();
                for (int i=0; i<keys.size(); i++) {
                    key      = keys.get(i);
                    value    = mappings.get(key);
                    if (value == null && defaultValues != null) {
                        value = defaultValues.get(i);
                    }
                    // Dates are rendered with the LONG date and time style in the request's
                    // locale.
                    if (value instanceof Date) {
                        DateFormat dateFormat = DateFormat.getDateTimeInstance
                                            (DateFormat.LONG, DateFormat.LONG, context.getRequest().getLocale());
                        Date temp = (Date) value;
                        value = dateFormat.format(temp).toString();
                    }
                    tableBfr.append(tdStart);
                    tableBfr.append(value);
                    tableBfr.append(tdEnd);
                }
            } else if (list instanceof AdminProperties) {
                // Property names and values are escaped with escapeHtml before they are written
                // into the cells.
                String propName = (String) iter.next();
                String propVal = ((AdminProperties)list).getProperty(propName);
                tableBfr.append(tdStart);
                tableBfr.append(escapeHtml(propName));
                tableBfr.append(tdEnd);
                tableBfr.append(tdStart);
                tableBfr.append(escapeHtml(propVal));
                tableBfr.append(tdEnd);
            }
            tableBfr.append("</tr>");
        }

        tableBfr.append(tableEnd);
        return tableBfr.toString();
    }

    /**
     * generateGroupedPropertiesTable
     * @return java.lang.String the HTML representation of the table data
     */
    public String generateGroupedPropertiesTable(RequestContext context,
                                                 HandlerContext hCtx) {

        // Get the parameters from the command field command fields
        Object list = hCtx.getInputValue("list");
        // Like generateLTTable, but a Map input is also accepted and its keys are iterated. Null
        // or empty input returns the localized empty message.
        String emptyStrKey = (String) hCtx.getInputValue("emptyMessage");
        String emptyMessage = Util.getMessage(emptyStrKey, null, context.getRequest().getLocale());
        Iterator iter = null;
        int size = 0;
        if (list instanceof ArrayList) {
            iter = ((ArrayList)list).iterator();
            size = ((ArrayList)list).size();
        } else if (list instanceof Map) {
            iter = ((Map)list).keySet().iterator();
            size = ((Map)list).size();
        } else if (list != null) {
            iter = ((AdminProperties)list).propertyNames();
            size = ((AdminProperties)list).size();
        }

        // If list is empty, return a simple messsage
        if (size == 0) {
            return emptyMessage;
        }

        // Get the caption and target
        String caption = (String) hCtx.getInputValue("caption");
        String captionStr = "";
        if (caption != null) {
            captionStr = Util.getMessage(caption, null, context.getRequest().getLocale());
            // When a caption is given, "showSize" must be supplied, since it is unboxed to decide
            // whether " (n)" is appended.
            Boolean attr = (Boolean) hCtx.getInputValue("showSize");
            if (attr.booleanValue() == true) {
                captionStr = captionStr + " ("+size+")";
            }
        }
        String target = (String) hCtx.getInputValue("target");

        // Keys listed in "hiddenGroups" are skipped, whether they name a nested group or a plain
        // entry.
        ArrayList hiddenGroups = (ArrayList) hCtx.getInputValue("hiddenGroups");
        if (hiddenGroups == null) {
            hiddenGroups = new ArrayList();
        }

        ArrayList colHeadings = (ArrayList) hCtx.getInputValue("colHeadings");

        // Width of the table, empty if not given
        String width = (String) hCtx.getInputValue("width");
        if (width == null) {
            width = "";
        }

        // Same table open and close wrapper as generateLTTable, but without the TblLt class, and
        // the width defaults to an empty style value.
        String tableStart = "</div></td></tr></table><div class='TblMgn'> <div style='width: " + width + ";'>"
            + "<table class='Tbl' border='0' cellspacing='0' cellpadding='0' width='100%'>";
        String tableEnd =
                "</table></div></div>"
                + "<table border='0' cellpadding='0' cellspacing='0' title=''>"
                + "<tr><td valign='top' colspan='2'>"
                + "<div class='ConTblCl1Div'>";
        StringBuffer tableBfr = new StringBuffer();

        // Begin the table
        tableBfr.append(tableStart);

        // Generate the caption
        if (captionStr != null && captionStr.length() > 0) {
            if (target != null && target.trim().length() > 0) {
                tableBfr.append("<caption class='TblTtlTxt'><a href='"+target+"'>" + captionStr + "</a></caption>");
            } else {
                tableBfr.append("<caption class='TblTtlTxt'>" + captionStr + "</caption>");
            }
        }

        // Generate the table heading
        if (colHeadings != null && colHeadings.size() > 0) {
            String thStart = "<th class='TblColHdr' align='left' scope='col'>" +
                "<table class='TblHdrTbl' border='0'>" +
                "<tr><td align='left' nowrap='nowrap'>" +
                "<span class='TblHdrTxt'>";
            String thEnd   = "</span>" +
                "</td></tr></table></th>";

            tableBfr.append("<tr>");
            Iterator headingIter = colHeadings.iterator(); 
            String heading = null;
            while (headingIter.hasNext()) {
                heading = (String) headingIter.next();
                heading = Util.getMessage(heading, null, context.getRequest().getLocale());
                tableBfr.append(thStart);
                tableBfr.append(heading);
                tableBfr.append(thEnd);
            }
            tableBfr.append("</tr>");
        }
      
        String resourcePrefix = (String) hCtx.getInputValue("resourcePrefix");
        if (resourcePrefix == null) {
            resourcePrefix = "";
        }

        // When "userDefinedGroups" is present, the rows are built by
        // generateUserDefinedGroupsTable instead. The list is cast to Map, so it must be a Map in
        // that case.
        ArrayList userDefinedGroups =
            (ArrayList) hCtx.getInputValue("userDefinedGroups");
        if (userDefinedGroups != null) {
            Map mappings = (Map) list;
            return generateUserDefinedGroupsTable(tableBfr, userDefinedGroups, resourcePrefix, mappings, context, hCtx);
        }

        // Create Table Data from list
        String thStart = "<th scope='row' align='left' width='70%' scope='col' valign='top' nowrap>";
        String tdStart = "<td class='TblTdLyt' align='left' nowrap='nowrap'>";
        String thEnd   = "</th>";
        String tdEnd   = "</td>";
        String groupStart = "<tr><th class='TblGrpRow' align='left' scope='col' colspan='2'>" +
            "<span class='TblGrpTxt'>";
        String groupEnd = "</span></th></tr>";
        while (iter.hasNext()) {
            Object value  = null; 

            // Properties are shown as escaped name and value pairs without any message lookup.
            if (list instanceof AdminProperties) {
                String propName = (String) iter.next();
                String propVal = ((AdminProperties)list).getProperty(propName);
                tableBfr.append(thStart);
                tableBfr.append(escapeHtml(propName));
                tableBfr.append(thEnd);

                tableBfr.append(tdStart);
                tableBfr.append(escapeHtml(propVal));
                tableBfr.append(tdEnd);
            } else {
                // ArrayList entries have no key, so their rootKey is resourcePrefix plus "."; with
                // an empty prefix that is exactly ".", which suppresses the label cell below.
                String key = "";
                if (list instanceof ArrayList) {
                    value = iter.next();
                } else {
                    key = (String)iter.next();
                    value = ((Map)list).get(key);
                }

                String rootKey = resourcePrefix + "." + key;
                String displayValue = Util.getMessage(rootKey, null, context.getRequest().getLocale());
                // A Map value renders as a group: a spanning heading row, then one row for each of
                // its entries.
                if (value instanceof Map) {
                    
                    if (hiddenGroups.contains(key)) {
                        continue;
                    }
                    // When the lookup returns its own key unchanged, the message is treated as not
                    // found. With prefix "p" and key "g", a missing "p.g" makes the heading come
                    // from "p" with "g" passed as a message argument, and entry labels then come
                    // from "p.<entry>" instead of "p.g.<entry>".
                    if (rootKey.equals(displayValue)) {
                        rootKey = resourcePrefix;
                    }
                    displayValue = Util.getMessage(rootKey, new Object[]{key}, context.getRequest().getLocale());
                    tableBfr.append(groupStart);
                    tableBfr.append(displayValue);
                    tableBfr.append(groupEnd);
                    Map groupElements = (Map) value;
                    Iterator subIter = groupElements.keySet().iterator();
                    while (subIter.hasNext()) {
                        tableBfr.append("<tr>");
                        String current = (String)subIter.next();
                        Object obj = groupElements.get(current);
                        value = formatValue(context, current, obj);
                        displayValue = Util.getMessage(rootKey + "."+current, null, context.getRequest().getLocale());
                        tableBfr.append(thStart);
                        tableBfr.append(displayValue);
                        tableBfr.append(thEnd);
                        tableBfr.append(tdStart);
                        tableBfr.append(value);
                        tableBfr.append(tdEnd);
                        tableBfr.append("</tr>");
                    }  
                } else {
                    if (hiddenGroups.contains(key)) {
                        continue;
                    }
                    // Skip empty strings
                    if (value instanceof String) {
                        String strValue = (String) value;
                        if (strValue.length() == 0) {
                            continue;
                        }
                    }
                    // formatValue converts the value first, so booleans, dates, lists and class
                    // paths appear in their display forms.
                    value = formatValue(context, key, value);
                    tableBfr.append("<tr>");

                    // Display the key unless the root key is just "."
                    if (!rootKey.equals(".")) {
                        tableBfr.append(thStart);
                        tableBfr.append(displayValue);
                        tableBfr.append(thEnd);
                    }

                    // Display the value
                    tableBfr.append(tdStart);
                    tableBfr.append(value.toString());
                    tableBfr.append(tdEnd);
                    tableBfr.append("</tr>");
                }
            }
        }
        tableBfr.append(tableEnd);
        return tableBfr.toString();
    }

    /**
     * Resolves the table descriptor in fixed priority: a "tableView" input, then the descriptor
     * carried by a BeforeCreateEvent, then the current view's own descriptor. Anything other than
     * a CCActionTableDescriptor throws.
     */
    private CCActionTableDescriptor getTableDescriptor(HandlerContext hCtx) {
        View view = hCtx.getView();
        ViewDescriptor vd = null;

        // First, look to see if a table view is passed in
        View tableView = (View) hCtx.getInputValue("tableView");
        if (tableView != null) {
            vd = ((DescriptorContainerView)tableView).getViewDescriptor();
        // Next, look at beforeCreateEvent
        } else if (hCtx.getEvent() instanceof BeforeCreateEvent) {
            vd = ((BeforeCreateEvent)hCtx.getEvent()).getViewDescriptor();
        // Next, look at parent view
        } else if (view instanceof DescriptorContainerView) {
            vd = ((DescriptorContainerView)view).getViewDescriptor();
        }
        if (vd == null || !(vd instanceof CCActionTableDescriptor)) {
            throw new FrameworkException("Unable to determine CCActionTableDescriptor.  This handler should be invoked from a CCActionTable.", vd, view);
        }

        return (CCActionTableDescriptor) vd;
    }

    /**
     * Replaces the five characters <, >, &, double quote and single quote with entities, so "a<b"
     * becomes "a&lt;b". A null input returns null.
     */
    private static String escapeHtml(String s) {
        if (s == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private boolean isMixed(String[] attrs) {
        boolean mixed = false;
        for (int i=0; i<attrs.length; i++) {
            String attr = attrs[i];
            if (attr != null && attr.indexOf('@') == 0) {
                mixed = true;
                break;
            }
        }
        return mixed;
    }

    /**
     * Strings containing "category=monitor" are used as MBean object names, and the result of that
     * MBean's getName operation is returned in their place. Other strings and non-strings are
     * returned unchanged, and a failed invocation is wrapped in FrameworkException.
     */
    private Object getName(Object object) {
        if (object instanceof String) {
            try {
                String str = (String) object;
                if (str.indexOf("category=monitor") < 0) {
                    return object;
                } else {
                    return MBeanUtil.invoke(str, "getName", null, null);
                }
            } catch (Exception e) {
                throw new FrameworkException(e);
            }
        }
        return object;
    }


    /**
     * Fill in table values by looking up JMX attributes
     */
    private void loadTableByGroup
        (ObjectName[] configs, String[] accessors, ArrayList displayNames,
          CCActionTableModelInterface model) {

        // Makes one getAttributes call per MBean for all accessors, then places each returned
        // attribute in the column whose display name shares its accessor's index.
        for (int i=0; i<configs.length; i++) {
            // 1. Get the attribute values from the MBean
            String config = configs[i].toString();
            AttributeList list = MBeanUtil.getAttributes(config, accessors);

            // 2. Append the model with a new row and add values
            model.appendRow();
            // The counter is not reset between attributes of a row, so each search resumes after
            // the last match. With accessors {a, b, c} and results b then c, b matches index 1 and
            // c index 2. Results pair with accessors only when returned in accessor order; once a
            // search runs off the end, the row's remaining attributes are skipped.
            int counter = 0;
            for (int j=0; j<list.size(); j++) {
                Attribute attr = (Attribute) list.get(j);
                for (; counter<accessors.length; counter++) {
                    if (attr.getName().equals(accessors[counter])) {
                        break;
                    }
                }
                if (counter < accessors.length) {
                    Object value = attr.getValue();
                    if (value != null) {
                        String sValue = value.toString();
                    }
                    model.setValue((String) displayNames.get(counter),
                                   getName(attr.getValue()));
                }
            }
            // Each row also records the MBean's full name and its "type" key property, for use by
            // later actions on the row.
            model.setValue("objectName", configs[i].toString());
            model.setValue("objectType", configs[i].getKeyProperty("type"));
        }
    }

    /**
     * Fill in table values by looking up JMX attributes
     */
    private void loadTable
        (ObjectName[] configs, String[] accessors, ArrayList displayNames,
          CCActionTableModelInterface model) {

        // Fetches each accessor separately through getValue, so '@' method accessors and plain
        // attributes can be mixed in one row. The display name index must match the accessor
        // index.
        for (int i=0; i<configs.length; i++) {
            model.appendRow();
            for (int j=0; j<accessors.length; j++) {
                model.setValue((String) displayNames.get(j), getValue(configs[i], accessors[j]));
                model.setValue("objectName", configs[i].toString());
                model.setValue("objectType", configs[i].getKeyProperty("type"));
            }
        }
    }

    private String getValue(ObjectName objectName, String accessor) {
        Object obj = null;
        // An accessor starting with '@' and longer than three characters is invoked as an
        // operation whose name drops the first two characters and the last one. For "@(getX)",
        // substring(2, 6) gives "getX".
        if (accessor.indexOf('@') == 0 && accessor.length() > 3) {
            String methodName = accessor.substring(2, accessor.length()-1);
            try {
                obj = MBeanUtil.invoke(objectName, methodName, null, null);
            } catch (Exception ex) {
                if (methodName.equals("getRuntimeStatus")) {
                    return "APPSERVER Specific Code";
                } else {
                    obj = ex.getMessage();
                }
            }
        } else {
            // Every other accessor is read as a plain JMX attribute of the MBean.
            obj = MBeanUtil.getAttribute(objectName, accessor);
        }
        String result = "";
        if (obj != null) {
            return "AS SPecific Code";
        }
        return result;
    }

     /**
     * Output the config name of the selected rows and the list of their node names
     */
     public void getSelectedInstances(RequestContext context,
                                        HandlerContext hCtx) {
         // Uses the "model" input when present; otherwise the nearest enclosing table descriptor's
         // model, which then must exist.
         CCActionTableModelInterface model = null;
         model = (CCActionTableModelInterface) hCtx.getInputValue(MODEL);

         ViewDescriptor viewDesc = hCtx.getViewDescriptor();
         if (model == null) {
             while (viewDesc != null) {
                 if (viewDesc instanceof CCActionTableDescriptor) {
                     break;
                 }
                 viewDesc = viewDesc.getParent();
             }
             model = ((CCActionTableDescriptor) viewDesc).getModel();
         }

         try {
             // Iterate through the model to compute the selected instances
             model.beforeFirst();

             List nodesList = new ArrayList();
             // For every selected row, a non-null "node-name" is added to the list, and "value" is
             // overwritten with that row's "config-name", so it ends as the config name of the
             // last selected row.
             while (model.next()) {
                 if (model.isRowSelected()) {
                     if (model.getValue("node-name")!=null) {
                         nodesList.add(model.getValue("node-name"));
                     }
                     hCtx.setOutputValue(VALUE, model.getValue("config-name"));
                 }
             }
             // "nodesList" is published only when at least one selected row had a node name;
             // otherwise it is not set at all.
             if (nodesList.size()>0) {
                 hCtx.setOutputValue("nodesList", nodesList);
             }
         } catch (Exception e) {
             throw new FrameworkException("Error in getSelectedInstances: "+e.getMessage(), hCtx.getViewDescriptor(), hCtx.getView());

         }
     }
    /**
     * Appends one row with a single cell spanning colspan columns that holds the message, closes
     * the table, and returns the buffer's whole content.
     */
    private String generateEmptyTable(StringBuffer tableBfr, int colspan, String message) {
        String tableEnd =
                "</table>";

        tableBfr.append("<tr>");
        tableBfr.append("<td valign='top' class='TblTdLyt' align='left' " +
                        "colspan='").append(colspan).append("'>");
        tableBfr.append(message);
        tableBfr.append("</td>");
        tableBfr.append("</tr>");

        // End the table
        tableBfr.append(tableEnd);

        return tableBfr.toString();
    }

    /**
     * Builds one section per name in groups, using index-parallel inputs. "groupElements" is
     * required and holds a list of element names for each group. "groupHeadings", "groupMaps",
     * "groupTargets" and "elementKeys" are optional lists at the same indexes, and an empty list
     * counts as absent.
     */
    private String generateUserDefinedGroupsTable(StringBuffer tableBfr, ArrayList groups, 
                 String resourcePrefix, Map mappings, 
                 RequestContext context, HandlerContext hCtx) {

        String tdStart = "<td valign='top' class='TblTdLyt' align='left' nowrap='nowrap' width='30%'>";
        String tdStart2 = "<td valign='top' class='TblTdLyt' align='left'>";
        String tdEnd = "</td>";
        String groupStart = "<tr><th class='TblGrpRow' align='left' scope='col' colspan='2'>" +
            "<span class='TblGrpTxt'>";
        String groupEnd = "</span></th></tr>";
        String tableEnd =
                "</table>"
                + "</div></div>"
                + "<table border='0' cellpadding='0' cellspacing='0' title=''>"
                + "<tr><td valign='top' colspan='2'>"
                + "<div class='ConTblCl1Div'>";

        // Get the required input values
        ArrayList groupElements = (ArrayList) Util.getRequiredValue("groupElements", hCtx);
        ArrayList groupHeadings = (ArrayList) hCtx.getInputValue("groupHeadings");
        ArrayList groupMaps = (ArrayList) hCtx.getInputValue("groupMaps");
        if (groupMaps != null && groupMaps.size()==0) {
            groupMaps = null;
        }
      
        ArrayList groupTargets = 
            (ArrayList) hCtx.getInputValue("groupTargets");
        if (groupTargets != null && groupTargets.size() == 0) {
            groupTargets = null;
        }

        // A target is read for each group, so the target list must line up with the element lists.
        if (groupTargets != null) {
            if (groupTargets.size() != groupElements.size()) {
                throw new FrameworkException
                    ("groupTargets and groupElements should match");
            }
        }

        ArrayList elementKeys = (ArrayList) hCtx.getInputValue("elementKeys");
        if (elementKeys != null && elementKeys.size() == 0) {
            elementKeys = null;
        }
        // The "useGroupInPrefix" input must be supplied, since it is unboxed.
        boolean useGroupInPrefix = ((Boolean) hCtx.getInputValue("useGroupInPrefix")).booleanValue();

        // For every group in the model, generate the rows
        for (int i=0; i<groups.size(); i++) {
            String group = (String) groups.get(i);
            String heading = "";
            // Without explicit headings, the heading is the message for "<prefix>.<group>". An
            // empty message suppresses the heading row entirely.
            if (groupHeadings == null || groupHeadings.size() <= 0) {
                heading = Util.getMessage(resourcePrefix+"."+group, null, context.getRequest().getLocale());
            } else {
                heading = Util.getMessage((String)groupHeadings.get(i), null, context.getRequest().getLocale());
            }

            if (heading.length() != 0) { // Don't generate if heading is empty
                // With targets, the heading row carries an Edit button that navigates to the
                // group's target.
                if (groupTargets != null) {
                    String target = (String) groupTargets.get(i);
                    generateEditGroupHeader(tableBfr, heading, target);
                } else {
                    tableBfr.append(groupStart);
                    tableBfr.append(heading);
                    tableBfr.append(groupEnd);
                }
            }

            ArrayList elements = (ArrayList)groupElements.get(i);
            Iterator elementsIter = elements.iterator();
            ArrayList labels = null;
            if (elementKeys != null) {
                labels = (ArrayList) elementKeys.get(i);
            }
            // Explicit labels must match the element count, one label key per element.
            if (labels != null && labels.size() != elements.size()) {
                throw new FrameworkException("Elements size and labels size do not match!!");
            }

            Iterator labelsIter = null;
            if (labels != null) {
                labelsIter = labels.iterator();
            } 
            // Values come from the group's nested map when mappings has one under the group name,
            // and otherwise from mappings itself. A "groupMaps" entry at the same index overrides
            // both.
            Object valueObj = mappings.get(group);
            Map values = null;
            if (valueObj == null) {
                values = mappings;
            } else {
                values = (Map)valueObj;
            }

            // See if there are any group maps
            if (groupMaps != null) {
                values = (Map) groupMaps.get(i);
            }

            // Generate all the table rows for the table
            Object obj = null;
            String str = "";
            String element = "";
            String key  = "";
            String value = "";
            String currentValue = "";
            String resourceKey = "";

            // If there are no elements or values to be displayed
            // append an empty row
            int originalTblLength = tableBfr.length();

            while (elementsIter.hasNext()) {
                element = (String)elementsIter.next();
                // Elements with no value are skipped without a row.
                obj = values.get(element);
                if (obj == null) {
                    continue;
                }
                str = "";


                // Label key: an explicit label, otherwise "<prefix>.<group>.<element>". When
                // useGroupInPrefix is false it becomes "<prefix>.<element>" regardless. With
                // prefix "cfg", group "http" and element "port", these are "cfg.http.port" and
                // "cfg.port".
                if (labelsIter != null) {
                    key = (String)labelsIter.next();
                } else {
                    key = resourcePrefix + "." + group + "." + element;
                }
                if (!useGroupInPrefix) {
                    key = resourcePrefix + "." + element;
                }
                value = Util.getMessage(key);
                // Generate key row
                tableBfr.append("<tr>");
                tableBfr.append(tdStart);
                tableBfr.append(value);
                tableBfr.append(tdEnd);

                // Generate value row
                resourceKey = key+"."+obj;
                obj = formatValue(context, element, obj, resourceKey);
                tableBfr.append(tdStart2);
                tableBfr.append(obj);
                tableBfr.append(tdEnd);
                tableBfr.append("</tr>");
            }
            // An unchanged buffer length means every element was skipped, so a single "no
            // settings" row spanning both columns is written in place of the rows.
            if (originalTblLength == tableBfr.length()) {
               String tdStart3 = "<td valign='top' class='TblTdLyt' align='left' nowrap='nowrap' colspan='2'>";
               // Generate value row
               tableBfr.append("<tr>");
               tableBfr.append(tdStart3);
               tableBfr.append(Util.getMessage("common.summary.noSettings"));
               tableBfr.append(tdEnd);
               tableBfr.append("</tr>");

            }
        }
        // End the table
        tableBfr.append(tableEnd);
        return tableBfr.toString();



    }

     /**
     * getSelectedRowsByValue
     *
     * Return the selected rows by value.
     * Given a column name, the function returns an arraylist of the selected and not selected rows
     *
     */
     public void getSelectedRowsByValue(RequestContext context,
                                                HandlerContext hCtx) {
         // Uses the "model" input, or else the nearest enclosing table descriptor's model.
         CCActionTableModelInterface model = null;
         model = (CCActionTableModelInterface) hCtx.getInputValue(MODEL);

         ViewDescriptor viewDesc = hCtx.getViewDescriptor();
         if (model == null) {
             while (viewDesc != null) {
                 if (viewDesc instanceof CCActionTableDescriptor) {
                     break;
                 }
                 viewDesc = viewDesc.getParent();
             }
             model = ((CCActionTableDescriptor) viewDesc).getModel();
         }
         ArrayList columnNames = new ArrayList();
         // A single column name yields plain values for each row; a list of names yields one
         // HashMap per row, keyed by column name.
         Object names = Util.getRequiredValue(COL_NAME, hCtx);
         if (names instanceof String) {
             columnNames.add((String)names);
         } else if (names instanceof ArrayList) {
             columnNames = (ArrayList)names;
         } else {
                throw new FrameworkException
                    ("columnNames should be either a String or an ArrayList of  columnNames",
                        hCtx.getViewDescriptor(), hCtx.getView());
         }

         try {
             // Iterate through the model to compute the selected values
             model.beforeFirst();
             ArrayList selected = new ArrayList();
             ArrayList notSelected = new ArrayList();
             boolean isRowSelected = false;
             Object obj = null;
             HashMap map = null;
             int numSelected = 0;
             // Every row goes to exactly one of the two lists, depending on its selection, and
             // rows keep model order.
             while (model.next()) {
                 isRowSelected = model.isRowSelected();
                 if (isRowSelected) {
                    if (names instanceof String) {
                        obj = model.getValue((String)columnNames.get(0));
                        selected.add(obj);
                    } else {
                        map = new HashMap();
                        for (int i=0; i<columnNames.size(); i++) {
                            obj = model.getValue((String)columnNames.get(i));
                            map.put(columnNames.get(i), obj);
                        }
                        selected.add(map);
                    }
                    numSelected++; 
                 } else {
                    if (names instanceof String) {
                        obj = model.getValue((String)columnNames.get(0));
                        notSelected.add(obj);
                    } else {
                        map = new HashMap();
                        for (int i=0; i<columnNames.size(); i++) {
                            obj = model.getValue((String)columnNames.get(i));
                            map.put(columnNames.get(i), obj);
                        }
                        notSelected.add(map);
                    }


                 }
             }
             // Empty lists are published as null, so callers test for null and not for size zero.
             if (selected.size() == 0) {
                 selected = null;
             }
             if (notSelected.size() == 0) {
                 notSelected = null;
             }
             hCtx.setOutputValue(VALUE, selected);
             // True when every row is selected, which includes a model with no rows, since 0
             // equals 0.
             hCtx.setOutputValue("allSelected", numSelected == model.getNumRows());
             hCtx.setOutputValue("remainingValues", notSelected);
         } catch (Exception e) {
             // On any failure only "value" is reset to null; "allSelected" and "remainingValues"
             // may be left unset.
             hCtx.setOutputValue(VALUE, null);
         }
     }
    /**
     * Writes a two-cell group header row: the heading on the left, and on the right a
     * submit-styled button whose onclick navigates to target and returns false, so the form is not
     * submitted.
     */
    protected void generateEditGroupHeader(StringBuffer tableBfr, String heading, String target) {
        String editButton = Util.getMessage("common.summary.editButton.label");
        String editTitle  = Util.getMessage("common.summary.editButton.title");

        // Append the heading
        tableBfr.append("<tr><th class='TblGrpRowLt' align='left' scope='col'>" +
            "<span class='TblGrpTxt'>");
        tableBfr.append(heading);
        tableBfr.append("</span></th>");

        // Append the "Edit button"
        tableBfr.append("<th class='TblGrpRowRt' align='right' scope='col'>");
        tableBfr.append("<input name='editButton' id='editButton' type='submit' ");
        tableBfr.append("class='Btn2Mni' value='").append(editButton).append("' ");
        tableBfr.append("title='").append(editTitle).append("' ");
        // The mouse and focus handlers swap between the normal and hover CSS classes, but only
        // while the button is not disabled.
        tableBfr.append(" onmouseover='javascript: if (this.disabled==0) this.className=\"Btn2MniHov\"' onmouseout='javascript: if (this.disabled==0) this.className=\"Btn2Mni\"' onblur='javascript: if (this.disabled==0) this.className=\"Btn2Mni\"' onfocus='javascript: if (this.disabled==0) this.className=\"Btn2MniHov\";' ");

        tableBfr.append(" onclick='javascript: window.location.href=\"");
        tableBfr.append(target).append("\"; return false;'/>");
        tableBfr.append("<img src='/admingui/com_sun_web_ui/images/other/dot.gif' height='1' width='10' alt='' border='0'/>");
        tableBfr.append("</th></tr>");
    }

    /**
     * Passes a null resource key, so string values are never replaced by a message lookup.
     */
    protected Object formatValue(RequestContext context, String key, Object obj) {
        return formatValue(context, key, obj, null);
    }

    /**
     * Converts a value to its display form, checking cases in order. The key must be non-null,
     * because it is searched for any value that is not a Float.
     */
    protected Object formatValue(RequestContext context, String key, Object value, String resourceKey) {
        if (value instanceof Float) {
            // Format up to 4 decimal digits
            DecimalFormat decf = new DecimalFormat("0.000#");
            // A Float shows three to four decimals: 1.5f becomes "1.500".
            value = decf.format(value);
        } else if (value instanceof Long && key.indexOf("timeStarted") != -1) {
            // Date is in seconds
            long longValue = ((Long)value).longValue();
            DateFormat dateFormat = DateFormat.getDateTimeInstance
                                        (DateFormat.LONG, DateFormat.LONG, context.getRequest().getLocale());
            // A Long whose key contains "timeStarted" is taken as seconds and converted to
            // milliseconds, so 60 becomes 60000 and then a LONG date and time in the request
            // locale.
            Date date = new Date(longValue * 1000);
            value  = dateFormat.format(date).toString();
        } else if (value instanceof ArrayList) {
            // construct the html
            StringBuffer tempBfr = new StringBuffer();
            Object obj = null;
            // Each list element is rendered on its own line with "<br>", and string elements are
            // first passed through Util.splitString with width 70.
            for (int i=0; i<((ArrayList)value).size(); i++) {
                obj = ((ArrayList)value).get(i);
                if ( obj instanceof String) {
                    obj = Util.splitString((String)obj, 70);
                }
                tempBfr.append(obj).append("<br>");
            }
            value = tempBfr.toString();
        } else if (key.indexOf("server-class-path") != -1) {
            StringTokenizer st = new StringTokenizer((String)value, File.pathSeparator);
            StringBuffer tempBfr = new StringBuffer();
            if (st.countTokens() > 0) {
                tempBfr.append(st.nextToken());
            }
            while (st.hasMoreElements()) {
                tempBfr.append("<br>").append(st.nextToken());
            }
            value = tempBfr.toString();
        // check for boolean
        } else if (value instanceof Boolean) {
            boolean b = ((Boolean)value).booleanValue();
            if (b) {
                value = Util.getMessage("common.enabled");
            } else {
                value = Util.getMessage("common.disabled");
            }
        } else {
            if (value instanceof String) {
                // Strings that already start with "<" are returned untouched, skipping message
                // lookup and splitting.
                if (((String)value).startsWith("<")) {
                    return value;
                }
                // Blank strings show the "none selected" message, and "default" in any letter case
                // shows the localized default text.
                if (((String)value).trim().length() == 0) {
                    value = Util.getMessage("common.noneSelected");

                } else if (!((String) value).equalsIgnoreCase("true") && !((String) value).equalsIgnoreCase("false")) {
                    if (((String) value).equalsIgnoreCase("default")) {
                        value = Util.getMessage("common.default");
                    } else {
                        // check resourceKey, if message is found change value
                        if (resourceKey != null) {
                            // The value is replaced only when the lookup returns something other
                            // than the key itself, which is how a missing message shows here.
                            String str = Util.getMessage(resourceKey);
                            if (!(str.equals(resourceKey))) {
                                value = str;
                            }
                        }
                    }
                } else if (((String) value).equalsIgnoreCase("true")) {
                    // "true" and "false" in any letter case show the same enabled and disabled
                    // messages as Boolean values.
                    value = Util.getMessage("common.enabled");
                } else if (((String) value).equalsIgnoreCase("false")) {
                    value = Util.getMessage("common.disabled");
                }
                // Every string result of this branch, localized or not, is passed through
                // Util.splitString with width 80.
                value = Util.splitString((String) value, 80);
            } else if (value instanceof Date) {
                DateFormat dateFormat = DateFormat.getDateTimeInstance
                                            (DateFormat.LONG, DateFormat.LONG, context.getRequest().getLocale());
                Date temp = (Date) value;
                value = dateFormat.format(temp).toString();
            }
        }
        
        return value;
    } 

    /**
     * Invokes the MBean method for every selected row with parameters
     * built from the model keys, and optionally removes the table.
     */
    public void deleteTableRows(RequestContext context, HandlerContext hCtx)
        throws Exception {

        // Always acts on the descriptor's own model; there is no "model" input here. A table
        // ancestor is required.
        ViewDescriptor vd = hCtx.getViewDescriptor();
        while (vd != null) {
             if (vd instanceof CCActionTableDescriptor) {
                 break;
             }
            vd = vd.getParent();
        }

        if (vd == null) {
            throw new FrameworkException("This handler is " +
                                         "intended for CCActionTableDescriptors only!", vd,
                                         hCtx.getView());
        }

        CCActionTableDescriptor tds = (CCActionTableDescriptor) vd;
        DefaultModel model = (DefaultModel) tds.getModel();
        // "objectName" and "methodName" are required and name the MBean operation called once for
        // each selected row.
        String objName = (String) Util.getRequiredValue("objectName", hCtx);
        String methodName = (String) Util.getRequiredValue("methodName",
                                                           hCtx);
        ArrayList types = (ArrayList) hCtx.getInputValue("types");
        if (types != null) {
            if (types.size() == 0) {
                types = null;
            }
        }

        ArrayList modelKeys = (ArrayList) hCtx.getInputValue("modelKeys");
        // Because && binds tighter than ||, this rejects exactly one of "types" and "modelKeys"
        // being present, or both present with different sizes. Both must be given with equal
        // sizes, or neither.
        if (types == null && modelKeys != null ||
                modelKeys == null && types != null ||
                    modelKeys != null && modelKeys.size() != types.size()) {
            throw new FrameworkException("Params and Types should match");
        }

        // Lists model columns whose blank values are passed as null in place of an empty string
        // inside HashMap parameters.
        ArrayList stringAsNull = (ArrayList) hCtx.getInputValue("emptyStringAsNull");
        if (stringAsNull == null) {
            stringAsNull = new ArrayList();
        }

        ((CCActionTableModelInterface)model).setSelectionType("multiple");
        try {
            // Iterate through the model to find the selected rows
            model.beforeFirst();
            while (model.next()) {
                if (((CCActionTableModelInterface)model).isRowSelected()) {
                    ArrayList modelParams = new ArrayList();
                    if (types != null) {
                        for (int i=0; i<types.size(); i++) {
                            String type = (String) types.get(i);
                            // For a String parameter, "model.<col>" passes that row's column
                            // value, and any other text passes itself: "model.name" reads column
                            // "name", while "server" passes the word "server".
                            if (type.equals("java.lang.String")) {
                                String modelKey = (String) modelKeys.get(i);
                                if (modelKey.startsWith("model.")) {
                                    modelParams.add(model.getValue(modelKey.substring("model.".length())));
                                } else {
                                    modelParams.add(modelKeys.get(i));
                                }
                            } else if (type.equals("java.util.HashMap")) {
                                HashMap modelMap = new HashMap();
                                // A HashMap parameter is described by comma-separated tokens.
                                // "a=b" adds one entry, and either side written as "model.<col>"
                                // is replaced by the column value's string form. A bare token
                                // "col" maps the column name to the column value.
                                // "model.name=on,desc" gives {<name value>: "on", "desc": <desc
                                // value>}.
                                StringTokenizer st = new StringTokenizer((String) modelKeys.get(i), ",");
                                String modelKey = null;
                                while (st.hasMoreTokens()) {
                                    modelKey = st.nextToken();
                                    if (modelKey.indexOf("=") > -1) {
                                        String mapKey = modelKey.substring(0, modelKey.indexOf("="));
                                        if (mapKey.startsWith("model.")) {
                                            mapKey = model.getValue(mapKey.substring("model.".length())).toString();
                                        } 
                                        String mapValue = modelKey.substring(modelKey.indexOf("=")+1);
                                        if (mapValue.startsWith("model.")) {
                                            mapValue = model.getValue(mapValue.substring("model.".length())).toString();
                                        }
                                        modelMap.put(mapKey, mapValue);
                                    } else {
                                        Object o = model.getValue(modelKey);
                                        if (o!=null && o.toString().trim().length()==0 && stringAsNull.contains(modelKey)) {
                                            o = null;
                                        }
                                        modelMap.put(modelKey, o);

                                    }

                                }
                                modelParams.add(modelMap);
                            }
                        }
                    } else {
                        // With no types, the operation is called with no arguments for each
                        // selected row, using an empty signature.
                        types = new ArrayList();

                    }
                    // The operation runs once per selected row, and the first failure propagates
                    // out. Later rows are then not processed, and the table is not removed.
                    Object ret =
                        MBeanUtil.invoke(objName, methodName, modelParams.toArray(),
                                         (String[]) types.toArray(new String[types.size()]));
                }
            }
        } catch (Exception ex) {
            throw ex;
        }
        // "deleteTableChild" must be supplied, since it is unboxed. When true, the table view is
        // removed from its parent container and the model cleared.
        Boolean deleteChild = (Boolean) hCtx.getInputValue("deleteTableChild");
        if (deleteChild.booleanValue()) {
            vd = hCtx.getViewDescriptor();
            while (vd != null) {
                if (vd instanceof CCActionTableDescriptor) {
                    break;
                }
                vd = vd.getParent();
            }
            View view = vd.getView(context);
            ((ContainerViewBase) view.getParent()).removeChild(vd.getName());
            (model).clear();
        }
   }
}
