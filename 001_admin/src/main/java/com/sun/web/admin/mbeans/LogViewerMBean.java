/*
 * Reads lines from a virtual server's error or access log. The log file's path comes from the
 * server configuration, and the file, a date parser and paging options are passed to a reader.
 * getErrorLog calls getErrorLogFile, which also sets the instance field sdf; parseErrorLogFile
 * then hands that parser to the reader, so the two steps must run in that order. getAccessLog
 * works out its path from the access-log node, and parseAccessLog builds its own parser. A
 * relative path in the configuration is resolved under the instance's config directory, and a
 * missing setting falls back to the logs directory.
 */
package com.sun.web.admin.mbeans;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.AccessLogReader;
import com.sun.web.admin.util.ErrorLogReader;
import com.sun.webserver.config.serverbeans.AccessLogType;
import com.sun.webserver.config.serverbeans.LogType;
import com.sun.webserver.config.serverbeans.Server;
import com.sun.webserver.config.serverbeans.VirtualServerType;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LogViewerMBean extends BaseAdminMBean {
    
    /**
     * Date parser shared between the path lookup and the parse step of one request. Both public
     * entry points rewrite it, which is why they are synchronized on this instance.
     */
    private SimpleDateFormat sdf = null;
    private static final String DEF_DATE_FORMAT =  "dd/MMM/yyyy:HH:mm:ss";
    private static final String LOGS_DIR = "logs";
    private static final String DEF_ERROR_FILE = "errors";
    private static final String DEF_ACCESS_FILE = "access";
    private static final String CONFIG_DIR = "config";
    private static final String PERCENT = "%";
    /**
     * Static, so a format set while one instance reads a log is also seen by every other instance
     * of this class.
     */
    private static String dateFormatStr = DEF_DATE_FORMAT;
    /**
     * Fixed to English/US so that month and day names such as "Oct" in log timestamps parse the
     * same whatever the JVM's default locale is.
     */
    private static Locale locale = null;    
    /**
     * Maps the single character after a '%' in a configured date format to the matching
     * SimpleDateFormat pattern text; it is filled once, in the static block below.
     */
    private static HashMap<String, String> dateFormatMap = new HashMap();            

    static {
        // Runs during class initialization, before any instance exists, so the map is already
        // filled when createDateFormatString first looks anything up.
        constructDateFormatMap();
        locale = new Locale(Locale.ENGLISH.getLanguage(),
                            Locale.US.getCountry());
    }
    
    public LogViewerMBean() {
        // The env field comes from the superclass; every Configuration this class opens is built
        // with it, so all lookups go through the agent environment.
        env = AdminEnvironment.AGENT_ENVIRONMENT;
    }
        
    /**
     * Get error log messages
     *
     * @param config name of the configuration
     * @param virtualServer virtual server name
     * @param start start index
     * @param end end index
     * @param filter filter string
     * @param max number of lines to return
     * @param descending boolean
     *
     * @return lines of the error logs of the specified virtual server 
     *
     * @throws AdminException if the input parameters are invalid, or if the log
     * messages cannot be retrieved.
     */
    public synchronized List getErrorLog(String config, String virtualServer, Long start,
                            Long end, String filter, Integer max,
                            Boolean descending)
        throws AdminException {
        
        // Defaults: a null start or end becomes 0, and a null max keeps 100 lines.
        int max_lines = 100;
        if (start == null) {
            start = new Long(0);
        }
        if (end == null) {
            end = new Long(0);
        }
        if (max != null) {
            max_lines = max.intValue();
        }
        // Must come before parsing, because this call is what leaves the date parser in sdf for
        // parseErrorLogFile.
        String fileName = getErrorLogFile(config, virtualServer);
        File logFile = new File(fileName);
        List lines = parseErrorLogFile(logFile, start.longValue(),
                                       end.longValue(), filter, max_lines,
                                       descending.booleanValue());
        return lines;
    } 
    
    private List parseErrorLogFile(File logFile, long start, long end,
                                   String filter, int max,
                                   boolean descending)
            throws AdminException {
        
        // The reader is closed in the finally block, so the log file is released even when
        // readLines throws.
        ErrorLogReader erl = null;
        /*
         * If date format exists, pass this one, otherwise use default
         */
        erl = new ErrorLogReader(logFile, sdf);        
        List lines = null;
        try {
            lines = erl.readLines(start, end, filter, max, descending);
        } finally {
            erl.close();
        }
        return lines;
    }
    
    /**
     * Get access log messages
     *
     * @param config name of the configuration
     * @param virtualServer virtual server name
     * @param start start index
     * @param end end index
     * @param filter filter string
     * @param max number of lines to return
     * @param descending boolean
     *
     * @return lines of the access logs of the specified virtual server 
     *
     * @throws AdminException if the input parameters are invalid, or if the log
     * messages cannot be retrieved.
     */
    public synchronized List getAccessLog(String config, String virtualServer, Long start,
                             Long end, String filter, Integer max,
                             Boolean descending)
            throws AdminException {
            
        // Same defaults as getErrorLog: a null start or end becomes 0, and a null max keeps 100
        // lines.
        int max_lines = 100;
        if (start == null) {
            start = new Long(0);
        }
        if (end == null) {
            end = new Long(0);
        }
        if (max != null) {
            max_lines = max.intValue();
        }

        String fileName = null;
        AccessLogType alNode = null;
        String format = null;
        
        // The instance name is used as a directory under the instance root. For example, root
        // "/opt/ws" and name "https-a" give the default path "/opt/ws/https-a/logs/access" when
        // separators are '/'.
        String name = AdminEnvironment.getInstanceName(config);
        alNode = getAccessLogNode(config, virtualServer);
        String instanceRoot = AdminEnvironment.getInstanceRoot();        
        if (alNode == null) {
            /*
             * No access log settings; use the default location.
             */
            fileName = instanceRoot + File.separator +
                name + File.separator +
                LOGS_DIR + File.separator + DEF_ACCESS_FILE;
        } else {
            String mode = alNode.getMode();
            // A binary-mode access log is refused with error 45 before any file is opened.
            if (mode.equals("binary")) {
                throw new AdminException(45,
                                         "mbeans.logviewermbean.binary_log_not_available");
            }
            fileName = alNode.getFile();            
            // The log's format string goes to AccessLogReader along with the file; it stays null
            // when the node has no format.
            format = alNode.getFormat();
            if (fileName != null) {
                File f = new File(fileName);
                // A relative name such as "../logs/acc" becomes root/name/config/../logs/acc, so
                // it is resolved against the config directory.
                if (!f.isAbsolute()) {
                    fileName = instanceRoot + File.separator + name + File.separator +
                        CONFIG_DIR + File.separator + fileName;
                }                
            } else {
                fileName = instanceRoot + File.separator + name + File.separator +
                    LOGS_DIR + File.separator + DEF_ACCESS_FILE;
            }
        }
        File logFile = new File(fileName);

        List lines = parseAccessLog(logFile, start.longValue(),
                                    end.longValue(), filter, max_lines,
                                    format, descending.booleanValue());
        return lines;
    }
    
    private List parseAccessLog(File logFile, long start, long end,
                                String filter, int max, String format,
                                boolean descending)
            throws AdminException {        
        AccessLogReader alr = null;
        // Matches a bracketed timestamp with a zone offset, e.g. "[10/Oct/2000:13:55:36 -0700]",
        // parsed with the fixed English/US locale.
        String pattern = "[dd/MMM/yyyy:HH:mm:ss Z]";
        // Overwrites sdf, so whatever date format an earlier error-log lookup set is not reused
        // here.
        sdf = new SimpleDateFormat(pattern, locale);        
        alr = new AccessLogReader(logFile, sdf, format);        
        List lines = null;
        try {
            lines = alr.readLines(start, end, filter, max, descending);
        } finally {
            alr.close();
        }
        return lines;
    }
    
    /**
     * Returns the first access-log element of the first virtual server whose first name equals
     * virtualServer. When no virtual server matches, it uses the server-level access-log element
     * instead. A matched server's own value is returned as is, and getAccessLog treats a null
     * result as "use the default file".
     */
    private AccessLogType getAccessLogNode(String config, String virtualServer)
            throws AdminException {
        Server server = null;
        AccessLogType alt = null;
        VirtualServerType vst = null;
        VirtualServerType[] virtstarr = null;

        /*
         * By default, look for access log settings under
         * virtual server element.
         */
        Configuration c = new Configuration(config, env);
        server = c.getServerXmlHandle();
        virtstarr = server.getVirtualServer();        

        if (virtstarr != null) {
            // The loop stops at the first match, so a later virtual server with the same name is
            // never considered.
            for (int i = 0; i < virtstarr.length; i++) {
                String vName = virtstarr[i].getName(0);
                if (vName.equals(virtualServer)) {
                    vst = virtstarr[i];
                    break;
                }
            }
        }        
        if (vst != null) {
            alt = vst.getAccessLog(0);
        } else {
            /*
             * Look for access log settings under http element.
             */
            alt = server.getAccessLog(0);
        }
        return alt;
    }
    
    /**
     * Lookup order: the matching virtual server's first log file, then the server-level log
     * element, then root/name/logs/errors. As a side effect it resets sdf to the default pattern,
     * and it applies the server-level date format only when the fallback branch is taken.
     */
    private String getErrorLogFile(String config, String virtualServer)
            throws AdminException {
        
        String fileName = null;
        VirtualServerType vst = null;
        VirtualServerType[] virtstarr = null; 

        String name = AdminEnvironment.getInstanceName(config);
        Configuration c = new Configuration(config, env);
        Server server = c.getServerXmlHandle();
        virtstarr = server.getVirtualServer();

        String root = AdminEnvironment.getInstanceRoot();        
        if (virtstarr != null) {
            for (int i = 0; i < virtstarr.length; i++) {
                String virtualServerName = virtstarr[i].getName(0);
                if (virtualServerName.equals(virtualServer)) {
                    vst = virtstarr[i];
                    break;
                }
            }
        }
        
        /*
         * By default, look for the log file location in 
         * virtual server's log element.
         */
        if (vst != null) {            
            fileName = vst.getLogFile(0);
            if (fileName != null) {
                File file = new File(fileName);
                if (!file.isAbsolute()) {
                    fileName = root + File.separator + name + File.separator +
                            CONFIG_DIR + File.separator + fileName;
                } 
            } 
        }

        // The reset happens on every call, so neither an access-log pattern nor an earlier custom
        // format carries over into this error-log read.
        sdf = new SimpleDateFormat(DEF_DATE_FORMAT, locale);

        /*
         * If a log file was not found under a virtual server's Log
         * element, then look in the <http> element (default location).
         */
        if (fileName == null) {
            LogType lt = server.getLog(0);        
            if (lt == null) {
                fileName = root + File.separator + name + File.separator +
                            LOGS_DIR + File.separator + DEF_ERROR_FILE;
            } else {
                // A relative log file from the server-level element is resolved under
                // root/name/config, just like the virtual-server case above.
                fileName = lt.getLogFile();
                if (fileName != null) {
                    File f = new File(fileName);
                    if (!f.isAbsolute()) {
                        fileName = root + File.separator + name + 
                            File.separator + CONFIG_DIR + File.separator +
                            fileName;
                    }
                } else {
                    fileName = root + File.separator + name +
                        File.separator + LOGS_DIR + File.separator + DEF_ERROR_FILE;
                }

                // The date format is read only on this fallback path; a log file set on a virtual
                // server is always parsed with the default pattern.
                String format = lt.getDateFormat();            
        
                if(format != null) {                    
                    String dateFormat = createDateFormatString(format);
                    dateFormatStr = dateFormat;
                    // The converted pattern replaces the default parser for the parseErrorLogFile
                    // step that follows.
                    sdf = new SimpleDateFormat(dateFormat, locale);
                }
            }
        }
        return fileName;        
    }
    
    /**
     * Converts a percent-coded date format into a SimpleDateFormat pattern. Each '%' plus the next
     * character is replaced by its map entry, and other characters are copied as they are. Worked
     * example: "%e-%b-%Y:%H:%M:%S" becomes "dd-MMM-yyyy:HH:mm:ss", where %M means minutes and %S
     * means seconds.
     */
    public String createDateFormatString(String format)
            throws AdminException {        
        StringBuffer sb = new StringBuffer();
        String tempStr = null;
        char[] dateformatchar = new char[format.length()];
        // The scan runs from the first '%' to the last one, taking in the code character that
        // follows the last '%'.
        int start = format.indexOf(PERCENT);
        int end = format.lastIndexOf(PERCENT);
        
        // A format with no '%' at all is rejected with error 17.
        if(start == -1)
            //date string should have a %
            throw new AdminException(17,
                                     "mbeans.logviewermbean.invalid_date_format");
        
        /*
         * The string "%e-%b-%Y:%H:%M:%S" is a valid string
         */
        format.getChars(0, format.length(), dateformatchar, 0);        
        
        for(int i=start; i <= end; i++) {
            tempStr = null;
            // A known code is appended, and i++ skips past the code character so it is not copied
            // again as a literal.
            if (dateformatchar[i] == '%' && (i+1 <= (dateformatchar.length-1))) {
                String str = String.valueOf(dateformatchar[i+1]);
                // An unmapped code, such as "%Q", raises error 17 with the offending character as
                // its argument.
                if((tempStr=dateFormatMap.get(str)) == null) {
                    throw new AdminException(17,
                                             "mbeans.logviewermbean.illegal_char_in_date_string",
                                             new Object[] {str});
                } else {
                    sb.append(tempStr);
                    i++;
                }
            } else if (dateformatchar[i] == '%' && i == dateformatchar.length-1) {
                //cannot have a % at the end like this ..%
                throw new AdminException(17,
                                         "mbeans.logviewermbean.invalid_date_format");
            } else {
                sb.append(dateformatchar[i]);
            }
        }
        return sb.toString();
    }
    
    /**
     * Public and static; calling it again only puts the same values back. Several codes share a
     * pattern, such as b/h giving "MMM", and case matters: m is month ("MM") while M is minutes
     * ("mm").
     */
    public static void constructDateFormatMap() {        
        dateFormatMap.put("a", "EEE");
        dateFormatMap.put("d", "dd");
        dateFormatMap.put("S", "ss");
        dateFormatMap.put("M", "mm");
        dateFormatMap.put("H", "HH");
        dateFormatMap.put("Y", "yyyy");
        dateFormatMap.put("b", "MMM");
        dateFormatMap.put("h", "MMM");       
        dateFormatMap.put("T", "HH:mm:ss");
        dateFormatMap.put("X", "HH:mm:ss"); 
        dateFormatMap.put("A", "EEEE");
        dateFormatMap.put("B", "MMMM");
        dateFormatMap.put("e", "dd");
        dateFormatMap.put("m", "MM");
        dateFormatMap.put("y", "yy");
        dateFormatMap.put("C", "EEE MMM dd HH:mm:ss yyyy");
        dateFormatMap.put("c", "MM/dd/yy HH:mm:ss");
        dateFormatMap.put("D", "MM/dd/yy");
        dateFormatMap.put("I", "hh");
        dateFormatMap.put("j", "DDD");
        dateFormatMap.put("k", "HH");
        dateFormatMap.put("l", "hh");
        dateFormatMap.put("p", "aa");
        dateFormatMap.put("R", "HH:mm");
        dateFormatMap.put("r", "hh:mm:ss aa");
        // The tab is quoted so that SimpleDateFormat emits it literally.
        dateFormatMap.put("t", "'\t'");//a tab
        dateFormatMap.put("U", "ww");
        dateFormatMap.put("w", "F");
        dateFormatMap.put("W", "ww");
        dateFormatMap.put("x", "MM/dd/yy");
        // "%%" yields a single '%', which SimpleDateFormat treats as literal text because it is
        // not a pattern letter.
        dateFormatMap.put("%", "%");        
    }
}
