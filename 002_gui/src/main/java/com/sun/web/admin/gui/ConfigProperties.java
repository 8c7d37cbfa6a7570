/*
 * Keeps console-wide settings in one shared Hashtable, each under a fixed private key string, with
 * typed setters and getters built on put and get. AdminGUIServlet.setupConfig fills it from the
 * servlet constructor, and later readers such as getViewXMLURL get null for any key never set. As
 * a Hashtable it rejects null values, so passing null to a setter throws NullPointerException.
 */
package com.sun.web.admin.gui;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 * The single instance is created when the class loads, and getInstance always returns that same
 * object, so a setting stored anywhere is seen everywhere.
 */
public class ConfigProperties extends Hashtable {

    //////////////////////////////////////////////////////////
    // Attributes:
    //
    private static ConfigProperties _instance = new ConfigProperties();

    //////////////////////////////////////////////////////////
    // public methods:
    //
    public static ConfigProperties getInstance() {
       return _instance;
    }

    public void setViewXMLFileName(String fn) {
       put(VIEW_XML_FILE, fn);
    }

    public void setTreeXMLFileName(String fn, String std_prefix) {
       // The key is TREE_XML_FILE plus the prefix, so the prefix "index" stores under
       // "TreeXMLFileindex"; getTreeXMLFileName must receive the same prefix to read it back.
       put(TREE_XML_FILE + std_prefix, fn);
    }

    public String getViewXMLFileName() {
       return (String) get(VIEW_XML_FILE);
    }

    public String getTreeXMLFileName(String std_prefix) {
       return (String) get(TREE_XML_FILE+std_prefix);
    }

    public void setDefaultDisplayURLDir(String dir) {
       put(DEFAULT_DISPLAY_URL_DIR, dir);
    }

    public String getDefaultDisplayURLDir() {
       return (String) get(DEFAULT_DISPLAY_URL_DIR);
    }

    public void setLoggerName(String loggerName) {
       put(LOGGER_NAME, loggerName);
    }

    public String getLoggerName() {
       return (String) get(LOGGER_NAME);
    }

    public void setInitialRightPage(String page) {
       put(INITIAL_RIGHT_PAGE, page);
    }

    public String getInitialRightPage() {
       return (String) get(INITIAL_RIGHT_PAGE);
    }

    public void setConsoleTitleKey(String key) {
       put(CONSOLE_TITLE_KEY, key);
    }

    public String getConsoleTitleKey() {
       return (String) get(CONSOLE_TITLE_KEY);
    }

    public String getConsoleTitle() {
       // The bundle is loaded outside the try, so a missing bundle propagates as
       // MissingResourceException. Any failure inside the try returns the stored key itself; if no
       // key was ever set, get yields null, getString(null) throws, and null is returned.
       ResourceBundle rb = 
          ResourceBundle.getBundle(
             AdminGUIConstants.BASENAME);
       try {
           return rb.getString((String) get(CONSOLE_TITLE_KEY));
       } catch (Exception ex) {
           return (String) get(CONSOLE_TITLE_KEY);
       }     
    }

    public void setTargetSupported(Boolean targetSupported) {
        put(TARGET_SUPPORTED, targetSupported);
    }

    public Boolean getTargetSupported() {
        return (Boolean) get(TARGET_SUPPORTED);
    }

    public String getDefaultTarget() {
        return (String) get(DEFAULT_TARGET);
    }

    public void setDefaultTarget(String defaultTarget) {
        put(DEFAULT_TARGET, defaultTarget);
    }

    public static boolean isHCIAdmin22 () {
        boolean  result = true;
        Method m = null;
        Class c = null;
        // Returns true only when the named class loads and has a public no-argument
        // getServerInterface method; any exception sets the result to false.
        try {
           c = Class.forName(
               "com.sun.web.ui.common.CCSystem");
           m = c.getMethod("getServerInterface", null);
        } catch (Exception ex) {
           result = false;
        }
        return result;
    }

    public void setInitialPage(String initialPage) {
        put(INITIAL_PAGE, initialPage);
    }

    public String getInitialPage() {
        return (String) get(INITIAL_PAGE);
    }

    //////////////////////////////////////////////////////////
    // Constants:
    //
    private static final String VIEW_XML_FILE = "ViewXMLFile";
    private static final String TREE_XML_FILE = "TreeXMLFile";

    private static final String DEFAULT_DISPLAY_URL_DIR = "DefaultDisplayURLDir";

    private static final String LOGGER_NAME = "LoggerName";
    private static final String INITIAL_RIGHT_PAGE = "InitialRightPage";

    private static final String TARGET_SUPPORTED = "Target";
    private static final String CONSOLE_TITLE_KEY = "ConsoleTitleKey";
    private static final String DEFAULT_TARGET = "DefaultTarget";
    private static final String INITIAL_PAGE = "InitialPage";
}
