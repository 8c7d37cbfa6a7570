/*
 * Backs a log viewer page that shows access and error log records in an action table. Records come
 * from invoking "getAccessLog" or "getErrorLog" on the node MBean with eight arguments: node,
 * config, virtual server, from and to times, level or filter, record count, and a parse flag.
 * setDynamicLogTable fetches the header row and turns it into table column XML, then filter fills
 * one model row per parsed record. When parsing fails, createUnParsableLogTable shows each raw
 * entry in a single column instead. The column maps are static and are filled by every constructor
 * call; the date formatter is set by getLogEntries, and filter and getLongDate rely on it
 * afterwards.
 */
package com.sun.web.admin.gui.handlers;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.model.DefaultModel;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCActionTableDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCPageTitleDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.web.admin.exceptions.ParseException;
import com.sun.web.admin.gui.AdminGUIConstants;
import com.sun.web.admin.gui.util.MBeanUtil;
import com.sun.web.admin.gui.util.Util;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.ui.common.CCI18N;
import com.sun.web.ui.model.CCActionTableModelInterface;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.servlet.ServletRequest;

/**
 * Its handler methods take a RequestContext and HandlerContext, read named input values and write
 * output values or table models.
 */
public class LogViewerHandlers {

    /**
     * Maps a stripped access-log header token (the text between the percent signs) to the internal
     * column name, which is used as the model and cc name and, with "Label" appended, as the
     * column name.
     */
    public static HashMap colData = new HashMap();
    /**
     * Maps each error column name to its heading; the heading becomes the XML column name, and
     * filter only copies cells whose header name is a key here.
     */
    public static HashMap errorColumns = new HashMap();
    /**
     * Order matters: filter reads errColName[i] for the cell at the same position i, so error log
     * cells are expected in this order.
     */
    public static String[] errColName = null;
    /**
     * Created in getLogEntries from the resolved date pattern plus time pattern; filter and
     * getLongDate use it, so it is null until getLogEntries has run on this instance.
     */
    private SimpleDateFormat sdf = null;
    /**
     * Kept so getLongDate can show the expected date and time patterns in its error message.
     */
    private String dateFormat = null;
    private String timeFormat = null;

    /**
     * Each construction refills the shared static maps; the same keys are put again, so values are
     * replaced rather than duplicated.
     */
    public LogViewerHandlers() {
        initColNames();
    }

    /**
     * Construct hashmap of column names and their associated
     * values. Column name is the name found in the log's
     * column header and mapped to an internally used name.
     */
    public void initColNames() {
        // The arrays are paired by index, so strColData must have at least as many entries as
        // strColumns, and errColHeading at least as many as errColName.
        String[] strColumns = AdminGUIConstants.logViewer.strColumns;
        String[] strColData = AdminGUIConstants.logViewer.strColData;
        String[] errColHeading = AdminGUIConstants.logViewer.errColHeading;
        errColName = AdminGUIConstants.logViewer.errColName;

        // initialize hashmap with the column names and their display label
        for(int i=0; i<strColumns.length; i++)
            colData.put(strColumns[i],strColData[i])   ;

        for(int i=0; i<errColName.length; i++)
            errorColumns.put(errColName[i],errColHeading[i] )   ;
    }

    /**
     * Get columns for access log by retrieving list
     * of columns in the log record for the specified
     * config and then mapping that name to its appropriate
     * string used internally for access to resource bundle
     */
    public String[] getColumns(String nodeName,
                               String configName,
                               String vsName,
                               String logFileName)  {
        Object list = null;
        List logList = null;
        boolean exceptionThrown = false;

        // Get the log record for log columns
        Object logObjs[] = new Object[8];
        // The slots follow the order of sig8 below, which must stay in step with the MBean
        // operation's signature.
        logObjs[0] = nodeName;
        logObjs[1] = configName;
        // A blank virtual server name is sent as null, not as an empty string.
        if ((vsName != null) && (vsName.trim().length() == 0) ) {
            vsName = null; // reset to null
        }
        logObjs[2] = vsName;
        // Both time bounds stay zero here, since only the header row is wanted.
        logObjs[3] = new Long(0);
        logObjs[4] = new Long(0);
        // The parse flag is true, so the first list element is cast to String[] as the header
        // below.
        logObjs[7] = new Boolean(true);

        // For any name other than "access" or "error", slot 5 stays null and neither operation is
        // invoked, so the method returns null.
        if (logFileName.equals("access")) {
            logObjs[5] = "0";
        } else if (logFileName.equals("error")) {
            logObjs[5] = "INFO";
        }
        // A record count of zero is passed.
        logObjs[6] = new Integer(0);
        String[] sig8 = {"java.lang.String", "java.lang.String",
                         "java.lang.String", "java.lang.Long",
                         "java.lang.Long", "java.lang.String",
                         "java.lang.Integer", "java.lang.Boolean"};
        try {
            if (logFileName.equals("access")) {
                list = MBeanUtil.invoke(
                    ObjectNameUtil.NODE_OBJ, "getAccessLog",
                    logObjs, sig8);
            } else if (logFileName.equals("error")) {
                list = MBeanUtil.invoke(
                    ObjectNameUtil.NODE_OBJ, "getErrorLog",
                    logObjs, sig8);
            }
            // A result that is not a List is ignored, leaving logList null.
            if (list instanceof java.util.List) {
                logList = (List) list;
            }
        } catch (Exception ex) {
            exceptionThrown = true;
        }
        // Get first row of log (column names)
        Iterator iter = null;
        if (logList != null)
            iter = logList.iterator();
        String[] dbRow = null;
        if (exceptionThrown)
            dbRow = null;
        // Returns only the first element, the header row; an empty list or a failed call gives
        // null, and createXmlStream then uses the default access columns.
        if (iter != null) {
            if (iter.hasNext()) {
                dbRow = (String[])iter.next();
            }
        }
        return(dbRow);
    }


    /**
     * Filter records given specified criteria.
     * Uses the node MBean's getAccessLog/getErrorLog to
     * pull out the specified records.
     */
    public void filter(RequestContext requestContext,
                       HandlerContext handlerContext) {
        String configName = (String)handlerContext.getInputValue("configName");
        String vsName = (String)handlerContext.getInputValue("vsName");
        String nodeName = (String)handlerContext.getInputValue("nodeName");
        String logFileName =
            (String)handlerContext.getInputValue("logFileName");
        // Passes true so each record comes back as an Object[] of cells after a String[] header
        // row.
        List logList = getLogEntries(requestContext, handlerContext,
            configName, vsName, nodeName, logFileName, true);
        // Null means the MBean call failed; getLogEntries has already posted the warning or error
        // on the request.
        if (logList == null) {
            return;
        }
        // find a parent who is an action table
        ViewDescriptor vd = handlerContext.getViewDescriptor();
        // Walks up the descriptor tree to the nearest enclosing action table descriptor, starting
        // with the current one.
        while ((vd != null) && (!(vd instanceof CCActionTableDescriptor)))
            vd = vd.getParent();

        if (vd == null) {
            throw new FrameworkException(
                "This handler is intended for CCActionTableDescriptors only!",
                vd, handlerContext.getView());
        }

        CCActionTableDescriptor d = (CCActionTableDescriptor) vd;
        // A "model" input value takes precedence over the descriptor's own model.
        CCActionTableModelInterface m =
            (CCActionTableModelInterface)handlerContext.getInputValue("model");
        if (m == null) {
            m = d.getModel();
        }
        // The default applies when numberToDisplay is missing or not an integer, since parseInt
        // throws on both and the exception is swallowed.
        int numberOfRecordsToShow = AdminGUIConstants.logViewer.DEFAUT_RECPERPAGE;
        try {
            numberOfRecordsToShow = Integer.parseInt(
                (String) handlerContext.getInputValue("numberToDisplay"));
        } catch (Exception ex) {
            // use default
        }
        m.setMaxRows(numberOfRecordsToShow);
        m.setTitle(getTableTitle(nodeName, configName, vsName, logFileName));

        // Old rows are removed before new ones are appended. A model that is not a DefaultModel
        // fails the cast, and the outer catch turns that into the generic error.
        try {
            ((DefaultModel) m).clear();
            // The first element is the header row; its positions line up with the cells of every
            // later row.
            Iterator iter = logList.iterator();
            String[] colNames = null;
            if (iter.hasNext()) {
                colNames = (String[])iter.next();
            }
            if (logFileName.equals("access")) {
                while (iter.hasNext()) {
                    // For each record one model row is appended, then cells are copied by header
                    // position.
                    Object[] row = (Object[])iter.next();
                    m.appendRow();
                    for( int i=0; i < row.length; i++ ) {
                        String colName = null;
                        // A header of "%Ses->client.ip%" strips to "Ses->client.ip", which colData
                        // maps to the internal name; "-" headers, headers without two percent
                        // signs and unmapped tokens leave that cell unset.
                        if (colNames[i].equals("-")) {
                            // Just skip it!
                            continue;
                        } else {
                            String token = stripToken(colNames[i]);
                            if (token == null) {
                                continue;
                            }
                            colName = (String) colData.get(token);
                        }
                        if (colName == null) {
                            continue;
                        }
                        // The raw Date goes into the hidden "dateHidden" cell, which
                        // createXmlStream uses as the sort key, while the visible cell shows the
                        // text formatted by sdf.
                        if (colName.equals("sysdate")) {
                            m.setValue("dateHidden", row[i]);
                            Date temp = (Date)row[i];
                            row[i] = sdf.format(temp);
                        }
                        m.setValue(colName, row[i]);
                    }
                }
            } else if (logFileName.equals("error")) {
                while (iter.hasNext()) {
                    Object[] row = (Object[])iter.next();
                    m.appendRow();
                    for( int i=0; i < row.length; i++ ) {
                        // Cells whose header name is not a known error column are skipped, as are
                        // null cells.
                        if (errorColumns.get(colNames[i]) == null) {
                            continue;
                        }
                        if (row[i] == null) {
                            continue;
                        }
                        try {
                            // The internal name is taken from errColName at the same index, not
                            // from the header, so header order must match errColName.
                            if (errColName[i].equals("log-time-stamp")) {
                                m.setValue("dateHidden", row[i]);
                                Date temp = (Date)row[i];
                                row[i] = sdf.format(temp);
                            }
                            m.setValue(errColName[i], row[i]);
                            // The cell after the message fills the hidden "details" text when it
                            // is non-empty. Any failure in this try block skips the rest of that
                            // cell only; the message value is already set by then.
                            if (errColName[i].equals("error-msg") &&
                                (row[i+1] != null) && (row[i+1].toString().length() != 0)) {
                                m.setValue("details",row[i + 1]);
                            }
                        } catch (Exception ex) {
                            // ignore
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure while filling rows, including cast errors, is reported with one generic
            // message; the original exception is not passed on.
            throw new FrameworkException("Error accessing the log file");
        }
    }


    /**
     * This is called when a log file cannot be parsed. In this
     * case, we just display results in an unparsed format.
     */
    public void createUnParsableLogTable(RequestContext requestContext,
                                         HandlerContext handlerContext) {
        String configName = (String)handlerContext.getInputValue("configName");
        String vsName = (String)handlerContext.getInputValue("vsName");
        String nodeName = (String)handlerContext.getInputValue("nodeName");
        String logFileName =
            (String)handlerContext.getInputValue("logFileName");
        // numberToDisplay is read here as a string and parsed below with the same fallback as in
        // filter.
        String numberToDisplay =
            (String)handlerContext.getInputValue("numberToDisplay");

        List logList = null;

        requestContext.getRequest();
        // Passes false so the MBean returns each log entry as a String rather than split cells.
        logList = getLogEntries(requestContext, handlerContext,
            configName, vsName, nodeName, logFileName, false);
        if (logList == null) {
            return;
        }
        // find a parent who is an action table
        ViewDescriptor vd = handlerContext.getViewDescriptor();
        while ((vd != null) && (!(vd instanceof CCActionTableDescriptor)))
            vd = vd.getParent();

        if (vd == null) {
            throw new FrameworkException(
                "This handler is intended for CCActionTableDescriptors only!",
                vd, handlerContext.getView());
        }

        CCActionTableDescriptor d = (CCActionTableDescriptor) vd;
        CCActionTableModelInterface m =
            (CCActionTableModelInterface)handlerContext.getInputValue("model");
        if (m == null) {
            m = d.getModel();
        }

        // Replaces the table layout with the single "logLabel" column built for raw entries.
        InputStream xml = createXmlStream(null, logFileName, true);
        if (xml != null) {
            m.setDocument(xml);
        }
        int numberOfRecordsToShow = AdminGUIConstants.logViewer.DEFAUT_RECPERPAGE;
        try {
            numberOfRecordsToShow = Integer.parseInt(numberToDisplay);
        } catch (Exception ex) {
            // use default
        }
        m.setMaxRows(numberOfRecordsToShow);
        m.setTitle(getTableTitle(nodeName, configName, vsName, logFileName));

        try {
            ((DefaultModel) m).clear();
            Iterator iter = logList.iterator();
            // The first element is still a header and is dropped.
            if (iter.hasNext()) {
                // skip the header row
                iter.next();
            }
            while (iter.hasNext()) {
                String row = (String)iter.next();
                m.appendRow();
                // Lines may span several lines, so we need to add
                // a line break and indent
                row = escapeHtml(row);
                row = row.replaceAll("\n", "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
                m.setValue("logLabel", row);
            }
        } catch (Exception ex) {
            throw new FrameworkException("Error accessing the log file");
        }
    }

    /**
     * Encode characters with special meaning in HTML so that
     * the text is shown as written.
     */
    private static String escapeHtml(String text) {
        // Escapes the five characters that are special in HTML; for example "a<b & 'c'" becomes
        // "a&lt;b &amp; &#39;c&#39;".
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                // One pass over the input means the "&" of an entity added for another character
                // is never escaped again.
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Get Log data based on criteria. This
     * uses the node MBean's getAccessLog/getErrorLog and
     * parses the log file. Resulting records are put into a List.
     */
    private List getLogEntries(RequestContext requestContext,
                           HandlerContext handlerContext,
                           String configName,
                           String vsName,
                           String nodeName,
                           String logFileName,
                           boolean doParse) {
        // Parse log
        String logLevel = (String)handlerContext.getInputValue("logLevel");
        // Error logs are filtered at INFO when no level is given.
        if (logLevel == null) {
            logLevel = "INFO";
        }
        List logList = null;

        Object logObjs[] = new Object[8];
        logObjs[0] = nodeName;
        logObjs[1] = configName;
        if ((vsName != null) && (vsName.trim().length() == 0) ) {
            vsName = null; // reset to null
        }
        logObjs[2] = vsName;
        logObjs[3] = new Long(0);
        logObjs[4] = new Long(0);

        // The "dateFormat" input goes through Util.getMessage, and the result is used as the date
        // pattern.
        dateFormat = Util.getMessage(
            (String)handlerContext.getInputValue("dateFormat"));
        // Trimming yields "HH:mm:ss".
        timeFormat = " HH:mm:ss".trim();
        ServletRequest request = requestContext.getRequest();
        Locale locale = request.getLocale();
        // The locale from CCI18N replaces the request locale when it can be found; otherwise the
        // request locale stays.
        try {
            locale = CCI18N.getTagsLocale(request);
        } catch (Exception ex) {
            // ignore
        }

        // dateEnabled is dereferenced without a null check, so callers must always supply it.
        Boolean dateEnabled =
            (Boolean)handlerContext.getInputValue("dateEnabled");
        // The pattern joins date and time with a colon, and the from and to strings below are
        // built the same way; a date given without a time fails to parse against it.
        sdf = new SimpleDateFormat(dateFormat + ":" + timeFormat, locale);
        if (dateEnabled.booleanValue()) {
            String fromDate =
                (String)handlerContext.getInputValue("fromDate");
            String fromTime =
                (String)handlerContext.getInputValue("fromTime");
            String toDate =
                (String)handlerContext.getInputValue("toDate");
            String toTime =
                (String)handlerContext.getInputValue("toTime");
            if (fromDate != null) {
                String fromString = fromDate;
                if (fromTime != null) {
                    fromString = fromString + ":" + fromTime.trim();
                }
                // Only bounds that are supplied are replaced by epoch milliseconds; a missing one
                // stays at zero.
                logObjs[3] = new Long(
                    getLongDate(fromString, handlerContext));
            }
            if (toDate != null) {
                String toString = toDate;
                if (toTime != null) {
                    toString = toString + ":" + toTime.trim();
                }
                logObjs[4] = new Long(
                    getLongDate(toString, handlerContext));
            }
        }

        // Any name other than "access" falls back to the error log operation; only "access" and
        // "error" fill slot 5, so for other names it stays null.
        String method = "getErrorLog";
        if (logFileName.equals("access")) {
            method = "getAccessLog";
            logObjs[5] = "0";
        } else if (logFileName.equals("error")) {
            // "Level"
            logObjs[5] = logLevel;
        }
        // A missing or non-numeric count falls back to the default.
        String recordsToFetch = (String)handlerContext.getInputValue("numberOfRecordsToFetch");
        int numberOfRecords = AdminGUIConstants.logViewer.DEFAULT_RECORDSFETCH;
        try {
            numberOfRecords = Integer.parseInt(recordsToFetch);
        } catch (Exception ex) {
            // use default
        }
        logObjs[6] = new Integer(numberOfRecords);
        // This parsing determines if we return list of strings
        // or object
        logObjs[7] = new Boolean(doParse);
        String[] sig8 = {"java.lang.String", "java.lang.String",
                         "java.lang.String", "java.lang.Long",
                         "java.lang.Long", "java.lang.String",
                         "java.lang.Integer", "java.lang.Boolean"};
        try {
            // A non-List result fails the cast and is handled by the general catch.
            logList = (List) MBeanUtil.invoke(
                ObjectNameUtil.NODE_OBJ, method, logObjs, sig8);
        } catch (ParseException pe) {
            Util.setWarning(requestContext,
                Util.getMessage("alert.parsingError"),
                Util.getMessage("logViewer.parsingErrMsg"));
            if (request.getAttribute("disableSearchFields") == null) {
                request.setAttribute("disableSearchFields", "yes");
            } else {
                request.removeAttribute("disableSearchFields");
            }
            // Both failure paths mark the request and set the "exceptionThrown" output, and
            // logList stays null for the caller.
            request.setAttribute("ERROR_ALREADY", "true");
            handlerContext.setOutputValue("exceptionThrown", "true");
        } catch (Exception ex) {
            Util.setError(requestContext,
                Util.getMessage("alert.Summary"),
                ex.getMessage(),
                ex);
            request.setAttribute("ERROR_ALREADY", "true");
            handlerContext.setOutputValue("exceptionThrown", "true");
        }
        return(logList);
    }



    /**
     * Set the page title of this table on the page to a fixed
     * log viewer text.
     */
    public void setLogPageTitleText(RequestContext requestContext,
                                HandlerContext handlerContext) {

        //  find a parent who is an Page Title
        ViewDescriptor vd = handlerContext.getViewDescriptor();
        // Searches upward for the enclosing page title descriptor in the same way the table
        // handlers search for a table.
        while ((vd != null) && (!(vd instanceof
            CCPageTitleDescriptor)))
            vd = vd.getParent();
        if (vd == null)
            throw new FrameworkException(
                "Expected CCPageTitleDescriptor, but got null");

            CCPageTitleDescriptor d = (CCPageTitleDescriptor) vd;
            // The title is a fixed English string, not a resource message.
            d.getModel().setPageTitleText("Log Viewer Table");
    }

    /**
     * Get the table descriptor and then set the appropriate model
     * for the given values.
     */
    public void setDynamicLogTable(RequestContext requestContext,
                                HandlerContext handlerContext) {
        // find a parent who is an action table
        ViewDescriptor vd = handlerContext.getViewDescriptor();
        while ((vd != null) && (!(vd instanceof CCActionTableDescriptor)))
            vd = vd.getParent();

        if (vd == null) {
            throw new FrameworkException(
                "This handler is intended for CCActionTableDescriptors only!",
                vd, handlerContext.getView());
        }

        CCActionTableDescriptor d = (CCActionTableDescriptor) vd;
        CCActionTableModelInterface m =
            (CCActionTableModelInterface)handlerContext.getInputValue("model");
        if (m == null) {
            m = d.getModel();
        }
        // Node, config and file name are required; the virtual server name is optional.
        String configName = (String)
            Util.getRequiredValue("configName", handlerContext);
        String vsName = (String)
            handlerContext.getInputValue("vsName");
        String nodeName = (String)
            Util.getRequiredValue("nodeName", handlerContext);
        String logFileName = (String)
            Util.getRequiredValue("logFileName", handlerContext);

        // Invokes the MBean just to read the header row; for error logs the result is not used by
        // createXmlStream.
        String[] colNames = getColumns(nodeName, configName, vsName,
            logFileName);
        // The generated column layout replaces the model's document; row data comes later from
        // filter.
        InputStream xml = createXmlStream(colNames, logFileName, false);
        if (xml != null) {
            m.setDocument(xml);
        }
    }

    /**
     * This creates the xml through code rather than using the xml file.
     * This is created dynamically and without data; the data is filled
     * in later for each column name.
     */
    private InputStream createXmlStream(String[] colLabels,
                                        String logFileName,
                                        boolean unParseable) {
        // Builds the table XML as one string against the table DTD, then returns it as a byte
        // stream for setDocument.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
            "<!DOCTYPE table SYSTEM \"com_sun_web_ui/dtd/table.dtd\"><table>";
        // The unparsable layout has one column whose cc sets escape to false, so the HTML built in
        // createUnParsableLogTable is rendered.
        if (unParseable) {
            xml += "<column name=\"logEntries\" sortname=\"logLabel\">";
            xml += "<cc name=\"logLabel\" " +
            "tagclass=\"com.sun.web.ui.taglib.html.CCStaticTextFieldTag\">" +
            "<attribute name=\"escape\" value=\"false\"/> " +
            "</cc> </column>";
        } else if (logFileName.equals("access")) {
            // Without a header row, each default name X gives a column "XLabel" sorted by X with a
            // static text cc named X.
            if (colLabels == null) {
                String defaultAccessColumnNamesList[] = AdminGUIConstants.logViewer.defaultAccessColNames;
                // Build xml using default values
                for(int i=0; i < defaultAccessColumnNamesList.length; i++){
                    xml += String.format("<column name=\"%s\" sortname=\"%s\">",
                        defaultAccessColumnNamesList[i] + "Label",
                        defaultAccessColumnNamesList[i]);
                    xml += String.format(
                        "<cc name=\"%s\" tagclass=\"com.sun.web.ui.taglib.html.CCStaticTextFieldTag\"/>",
                        defaultAccessColumnNamesList[i]);
                    xml += "</column>";
                }
            } else {
                // Build xml using values returned from getColumns()
                for(int i=0; i < colLabels.length; i++){
                    // skip columns without a name
                    if (colLabels[i].equals("-")) {
                        // These skips apply the same rules as filter, so every column built here
                        // has a matching cell name there.
                        continue;
                    }
                    String token = stripToken(colLabels[i]);
                    if (token == null) {
                        continue;
                    }
                    if (colData.get(token) == null) {
                        continue;
                    }
                    // The date column sorts on the hidden "dateHidden" cc, which holds the raw
                    // Date, rather than on the formatted text.
                    if (((String)colData.get(token)).equals("sysdate")) {
                        xml += String.format(
                            "<column name=\"%s\" sortname=\"%s\">",
                            colData.get(token) + "Label", "dateHidden");
                        xml += String.format("<cc name=\"%s\" " +
                            "tagclass=\"com.sun.web.ui.taglib.html.CCStaticTextFieldTag\"/>",
                            colData.get(token));
                        xml += "<cc name=\"dateHidden\" " +
                            "tagclass=\"com.sun.web.ui.taglib.html.CCHiddenTag\"/>";
                    } else {
                        xml += String.format("<column name=\"%s\" sortname=\"%s\">",
                            colData.get(token) + "Label",
                            colData.get(token));
                        xml += String.format("<cc name=\"%s\" " +
                            "tagclass=\"com.sun.web.ui.taglib.html.CCStaticTextFieldTag\"/>",
                            colData.get(token));
                    }
                    xml += "</column>";
                }
            }
        } else if (logFileName.equals("error")) {
            // Error columns come from errColName in its order and ignore colLabels.
            for(int i=0; i<errColName.length; i++) {
                if (errColName[i].equals("error-msg")) {
                    // The message column also holds an image whose onClick calls showDetails, plus
                    // the hidden details block.
                    xml += String.format(
                        "<column name=\"%s\" sortname=\"%s\" extrahtml=\"align='left'\">",
                        errorColumns.get(errColName[i]), errColName[i]);
                    xml += "<cc name=\"detailsImage\" " +
                        "tagclass=\"com.sun.web.ui.taglib.html.CCImageTag\">"+
                        "<attribute name=\"defaultValue\" value=\"/admingui/images/tree_collapsed_small.gif\"/>" +
                        "<attribute name=\"title\" value=\"common.log-viewer.details.link.title\"/>" +
                        "<attribute name=\"alt\" value=\"common.log-viewer.details.link.title\"/>" +
                        "<attribute name=\"border\" value=\"0\"/>" +
                        "<attribute name=\"extraHtml\" value=\"style='vertical-align:middle;'\"/>" +
                        "<attribute name=\"onClick\" " +
                        "value=\"javascript: showDetails(this); return false;\"/>" +
                        "</cc>";
                    xml += String.format(
                        "<cc name=\"%s\" " +
                        "tagclass=\"com.sun.web.ui.taglib.html.CCStaticTextFieldTag\"/>",
                        errColName[i]);
                    // The "&lt;" entities decode to a literal "<" when the table XML is parsed, so
                    // the div and table markup stays text around the real "details" cc element,
                    // which is filled from the cell after error-msg in filter.
                    xml +=
                        "&lt;div id=\"detailsDiv\" style=\"display:none\">" +
                        "&lt;table align='center' border='0' cellpadding='0' cellspacing='0' class='AlrtTbl' title=''>" +
                        "&lt;tr> &lt;td valign='middle' style='background-color:#FFFFCC; border:none; padding:0px 0px 0px 0px; color:#000;'>" +
                        "&lt;div class='AlrtMsgTxt'>" +
                        "<cc name=\"details\" " +
                        "tagclass=\"com.sun.web.ui.taglib.html.CCStaticTextFieldTag\"/>" +
                        "&lt;/div>&lt;/td>&lt;/tr>&lt;/table>&lt;/div>";
                } else if (errColName[i].equals("log-time-stamp")) {
                    // Like the access date column, the timestamp sorts on the hidden raw Date in
                    // "dateHidden".
                    xml += String.format(
                        "<column name=\"%s\" sortname=\"%s\">",
                        errorColumns.get(errColName[i]), "dateHidden");
                    xml += String.format(
                        "<cc name=\"%s\" " +
                        "tagclass=\"com.sun.web.ui.taglib.html.CCStaticTextFieldTag\"/>",
                        errColName[i]);
                    xml += "<cc name=\"dateHidden\" " +
                        "tagclass=\"com.sun.web.ui.taglib.html.CCHiddenTag\"/>";
                } else {
                    xml += String.format(
                        "<column name=\"%s\" sortname=\"%s\">",
                        errorColumns.get(errColName[i]), errColName[i]);
                    xml += String.format("<cc name=\"%s\" tagclass=\"com.sun.web.ui.taglib.html.CCStaticTextFieldTag\"/>",
                        errColName[i]);
                }
                // Every branch closes its column here.
                xml += "</column>";
            }
        }
        xml = xml + "</table>";
        ByteArrayInputStream bais = new ByteArrayInputStream(xml.toString().getBytes());
        return(bais);
    }

    /**
     * Get the current date in the current system format
     */
    public void getDate(RequestContext rc, HandlerContext hc) {
        // A missing or blank dateFormat input stops the handler with an error.
        String format = (String)hc.getInputValue("dateFormat");
        if ((format == null) || (format.trim().length() == 0)) {
            throw new FrameworkException(
                "You MUST specify the " +
                "attribute: 'dateFormat' in order for getDate to work!",
                null, hc.getView());
        }
        // This local formatter shadows the field, so the field sdf is not changed; the input is a
        // message key resolved to the pattern.
        SimpleDateFormat sdf =
            new SimpleDateFormat(Util.getMessage(format));
        Date date = new Date();
        hc.setOutputValue("value", sdf.format(date));
    }

    /**
     * Get local system time
     */
    public void getTime(RequestContext rc, HandlerContext hc) {
        // Starts from the request locale's short time format, then replaces the pattern; the cast
        // expects a SimpleDateFormat.
        DateFormat df = DateFormat.getTimeInstance(
            DateFormat.SHORT, rc.getRequest().getLocale());

        ((SimpleDateFormat) df).applyLocalizedPattern(" HH:mm:ss");
        hc.setOutputValue("value", df.format(new Date()));
    }

    /**
     * Convert input date string to epoch time.
     * Alerts user if proper format is not followed.
     */
    private long getLongDate(String sdfRes,
                             HandlerContext hc) {
        Date date;

        try {
            // Uses the formatter built in getLogEntries, so it must only be called after that
            // method has set sdf.
            date = sdf.parse(sdfRes);
        } catch (IllegalArgumentException e) {
            // Both failures stop the handler; a string that does not match the pattern reports the
            // expected date and time patterns.
            throw new FrameworkException(Util.getMessage(
                "common.log-viewer.advanced.link.errors.invalidDate"),
                null, hc.getView());
        } catch (java.text.ParseException e) {
            String msg = Util.getMessage(
                "common.log-viewer.advanced.link.errors.invalidDateTime",
                new Object[] {dateFormat, timeFormat});
            throw new FrameworkException(msg, null, hc.getView());
        }

        // Returns milliseconds since the epoch, as placed into the Long time-bound slots.
        return date.getTime();
    }

    /**
     * Strip out column name or token.
     * For example, in the access log, the column name
     * is %Ses->client.ip%. This method strips out the
     * name "Ses->client.ip" only.
     */
    private String stripToken(String colValue) {
        // Null or empty input gives null, which callers treat as a column to skip.
        if (colValue == null || colValue.length() < 1){
            return(null);
        }
        // When no "%" exists, i is -1 and the second search starts at 0, but the check below still
        // returns null.
        int i = colValue.indexOf("%");
        int j = colValue.indexOf("%", i+1);
        if (i == -1 || j == -1) {
            return(null);
        }
        // For "%Ses->client.ip%", i is 0 and j is 15, giving "Ses->client.ip"; any text after the
        // second "%" is ignored.
        return(colValue.substring(i+1, j));
    }

    /**
     * Helper method to build Table title, using page specific text
     * and current configuration name.
     * @param configName the current configuration name
     */
    protected String getTableTitle(String nodeName,
        String configName, String vsName, String logFileName) {
        boolean errLogTitle = true;
        String titlePrefix = "common.log-viewer.log-results.table.title.";

        // Only "access" picks the access titles; any other file name gets the server log titles.
        if (logFileName.equals("access")) {
            errLogTitle = false;
        }

        // Priority is admin-server first, with the node name as argument, then a non-empty virtual
        // server name, then the config name; a blank vsName falls through to the config title.
        if (configName != null && configName.equals("admin-server"))
            return Util.getMessage(titlePrefix +
                ((errLogTitle) ? "adminLogText.server" : "adminLogText.access"),
            new Object[] { nodeName });

        else if (vsName != null && vsName.length() > 0)
            return Util.getMessage(titlePrefix +
                ((errLogTitle) ? "vsLogText.server" : "vsLogText.access"),
            new Object[] { vsName });
        else
            return Util.getMessage(titlePrefix +
                ((errLogTitle) ? "configLogText.server" : "configLogText.access"),
            new Object[] { configName });
    }
}
