/*
 * Static helpers for the admin web GUI, built on the current request context from RequestManager
 * or on a HandlerContext passed in. Messages resolve through a CCI18N object cached on the
 * request, with a ResourceBundle fallback, and the JSP and HTML lookups pick a page variant for
 * the locale from getLocale. GUI state lives in the HTTP session: the tree model type, a view URL
 * per tree model, the edit key, the selected view and the breadcrumb list. Alert attributes go on
 * the request, and exception maps are rendered as HTML fragments. setCurrentViewURL and
 * getCurrentViewURL key on the current tree model type, so setting a new type switches which URL
 * they see. Logging goes through one shared Logger, and the console dumps print only when the
 * "debug" system property is set.
 */
package com.sun.web.admin.gui.util;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestManager;
import com.iplanet.jato.util.NonSyncStringBuffer;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.exceptions.MultiNodeException;
import com.sun.web.admin.util.HtmlEscapeUtil;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.ui.common.CCI18N;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Every member is static and there is no instance state; shared state is held in the session, the
 * request, the logger and system properties.
 */
public class Util {

        /**
         * Session attribute read by getEditKeyValue.
         */
        private static final String EDIT_KEY_VALUE = "hrefKey";
	private static final String SELECTEDNODE = "selectedNode";
	/**
	 * Session attribute holding the current tree model type; its value in turn is used as the
	 * session key for that model's view URL.
	 */
	private static final String TREE_MODEL_TYPE = "treeModelType";
	/**
	 * Returned by getCurrentTreeModelType when the session has no type, so with no type set the
	 * view URL is stored under session key "index".
	 */
	public static final String DEFAULT_TREE_MODEL_TYPE = "index";
	
	/**
	 * Shared logger behind every log*, isLoggable* and log(Level, ...) method in this class.
	 */
	public static final Logger sLogger =
	        Logger.getLogger(
	               "javax.enterprise.system.tools.admin");

	/**
	 * A missing "objectName" input throws FrameworkException carrying the view descriptor and
	 * view, so callers never receive null.
	 */
	public static String getObjectName(HandlerContext ctx) {
		String oName = (String) ctx.getInputValue("objectName");
		if (oName == null) {
			throw new FrameworkException(
					"getObjectName: objectName is null!",
					ctx.getViewDescriptor(), ctx.getView());
		}
		return oName;
	}

	/**
	 * Same contract as getObjectName, for the "configName" input.
	 */
	public static String getConfigName(HandlerContext ctx) {
		String configName = (String) ctx.getInputValue("configName");
		if (configName == null) {
			throw new FrameworkException(
					"getConfigName: configName is null!",
					ctx.getViewDescriptor(), ctx.getView());
		}
		return configName;
	}

	/**
	 * Same contract as getObjectName, for the "methodName" input.
	 */
	public static String getMethodName(HandlerContext ctx) {
		String mName = (String) ctx.getInputValue("methodName");
		if (mName == null) {
			throw new FrameworkException(
					"getMethodName: methodName is null!",
					ctx.getViewDescriptor(), ctx.getView());
		}
		return mName;
	}

	/**
	 * No arguments, and a null locale, which the bundle fallback turns into the JVM default.
	 */
	public static String getMessage(String key) {
		return getMessage(key, null, null);
	}

	public static String getMessage(String key, Object[] args) {
		return getMessage(key, args, null);
	}
	
	/**
	 * Tries the request's CCI18N first and uses the Resources bundle only if that path throws. On
	 * the fallback a missing key returns itself, and a missing bundle returns the key unformatted.
	 */
	public static String getMessage(String resourceKey, Object[] args,
            Locale locale) {
            // A null key returns null before any lookup or escaping.
            if (resourceKey == null)
                return null;
            // Arguments are HTML-escaped once here, so both the CCI18N path and the bundle path
            // format escaped values.
            Object[] escapedArgs = HtmlEscapeUtil.escape(args);
            try {
                ResourceBundle rsc = null;
                // Any exception in this block, including a missing request context, is swallowed
                // so the bundle fallback below runs.
                RequestContext context = RequestManager.getRequestContext();
                CCI18N cci = (CCI18N)context.getRequest().getAttribute("__i18nObject");
                if (cci == null)
                {
                    // Created once per request and stored as request attribute "__i18nObject", so
                    // later calls in the same request reuse it.
                    cci = new CCI18N(context, "com.sun.web.admin.gui.resources.Resources");
                    context.getRequest().setAttribute("__i18nObject", cci);
                }
                return cci.getMessage(resourceKey, escapedArgs);
            } catch (Exception ex) {
            // drop thru to use the fallback bundle
            }

            // The locale is used only here; the CCI18N path above ignores it.
            ResourceBundle resourceBundle =
                getResourceBundle("com.sun.web.admin.gui.resources.Resources",
            locale);
            if (resourceBundle == null)
                return resourceKey;

            String message = getMessageFromBundle(resourceKey, resourceBundle);
            // With no arguments the looked-up pattern is returned as is, without MessageFormat
            // processing.
            if (escapedArgs == null)
                return message;
            // The formatter is built from the pattern before the loop reuses the message variable
            // for the translated arguments.
            MessageFormat messageFormat = new MessageFormat(message);
            Object[] userValues = new Object[escapedArgs.length];
            // Each escaped argument is itself looked up as a key; one that is not a key stays as
            // its escaped text. For pattern "Deleted {0}" and argument "server1", this gives
            // "Deleted server1".
            for (int i = 0; i < escapedArgs.length; i++) {
                message =
                    getMessageFromBundle(escapedArgs[i].toString(),
            resourceBundle);
                userValues[i] = message;
            }
            return messageFormat.format(userValues);
        }

        /**
         * Returns the key itself when the bundle lacks it, so a missing key never raises
         * MissingResourceException to the caller.
         */
        private static String getMessageFromBundle(String resourceKey, ResourceBundle resourceBundle) {
            String message = resourceKey;
            try {
                message = resourceBundle.getString(resourceKey);
            } catch (MissingResourceException mre) {
            }
            return message;
        }
        /**
        * Gets the ResourceBundle specified by the name and locale.
        * @param resourceName The resource name.
        * @param locale The Locale.
        * @return The ResourceBundle, null if not found.
        */
        private static ResourceBundle getResourceBundle(String resourceName,
        Locale locale) {

            if (locale == null)
                locale = Locale.getDefault();


            ResourceBundle bundle = null;
            // A missing bundle yields null instead of an exception; getMessage then returns the
            // raw key.
            try {
                bundle = ResourceBundle.getBundle(resourceName, locale);
            } catch (MissingResourceException mre) {
            }
            return bundle;
        }
	
	/**
	 * View URLs saved afterwards by setCurrentViewURL are stored under this value.
	 */
	public static void setCurrentTreeModelType(RequestContext ctx, String modelType) {
		ctx.getRequest().getSession().setAttribute(TREE_MODEL_TYPE, modelType);
	}
	
	/**
	 * Never returns null; an unset type becomes DEFAULT_TREE_MODEL_TYPE.
	 */
	public static String getCurrentTreeModelType(RequestContext ctx) {
		String modelType = 
			(String) ctx.getRequest().getSession().getAttribute(TREE_MODEL_TYPE);
		if (modelType == null) {
			modelType = DEFAULT_TREE_MODEL_TYPE;
		}
		
		return modelType;
	}
	
	/**
	 * Stores the URL in the session under the key equal to the current tree model type, so each
	 * tree model remembers its own last view. For example, with type "index" the URL lands in
	 * session attribute "index".
	 */
	public static void setCurrentViewURL(String url) {
		RequestContext ctx = RequestManager.getRequestContext();
		ctx.getRequest().getSession().setAttribute(
			getCurrentTreeModelType(ctx), url);
	}
	
	/**
	 * A null context falls back to the current request context, and an unset URL comes back as ""
	 * rather than null.
	 */
	public static String getCurrentViewURL(RequestContext ctx) {
		if (ctx == null) {
			ctx = RequestManager.getRequestContext();
		}
		String url = (String) ctx.getRequest().getSession().getAttribute(
			getCurrentTreeModelType(ctx));
		if (url == null) {
			url = "";
		}
		return url;
	}
	
	/**
	 * Encodes with the response's character encoding, or ISO-8859-1 when none is set; if that
	 * encoding is unsupported the string is returned unencoded.
	 */
	public static String URLencode(RequestContext ctx, String str) {
		String enc = ctx.getResponse().getCharacterEncoding();
		if (enc == null) {
			enc = "ISO-8859-1";
		}
		try {
			str = URLEncoder.encode(str, enc);
		} catch (UnsupportedEncodingException ex) {
		}
		return str;
	}

	/**
	 * Puts the delimiter between elements only, never after the last: {"a","b"} with "," gives
	 * "a,b". A null array gives "", and a null or empty element throws IllegalArgumentException,
	 * discarding the partial result.
	 */
	public static String concatDelimiter(String[] strings, String delimiter) {
		StringBuffer returnBuffer = new StringBuffer();
		
		if (strings != null) { //[[
		    for (int i = 0; i < strings.length; i++) {
			if (strings[i] == null || strings[i].length() == 0) {
				throw new IllegalArgumentException();
			}
			returnBuffer.append(strings[i]);
			if (i < strings.length-1) {
				returnBuffer.append(delimiter);
			}
		    }
       } // if != null ]]
		return returnBuffer.toString();
	}
	
	/**
	 * StringTokenizer treats each character of the delimiter as a separator and drops empty
	 * tokens, so "a  b" with " " gives {"a","b"}. A null string gives an empty array, and a null
	 * delimiter means space.
	 */
	public static String[] stringToArray(String str, String delimiter) {
		String[] strings = new String[0];
		if (str != null) { // [[
		// We don't trim() because the tokenizer is loaded with spaces. Otherwise there will
		// be null record in the array which we don't care
	    if (delimiter == null)
			delimiter = " ";
		StringTokenizer st = new StringTokenizer(str, delimiter);
		    // The array is sized by countTokens, which matches the number of nextToken calls in
		    // the loop below.
		    strings = new String[st.countTokens()];
	    
		    int i = 0;
		    while (st.hasMoreTokens()) {
		      strings[i++] = st.nextToken();
		    }
		} // if != null ]]
		return strings;
	}
	
	/**
	 * Parses text shaped like ArrayList.toString: it strips one leading "[" and one trailing "]",
	 * splits on commas, trims each token and skips empty ones, so "[a, b,,c]" gives [a, b, c].
	 * Null or "" gives an empty list.
	 */
	public static ArrayList stringToArrayList(String str) {
		ArrayList strings = new ArrayList();
		if (str != null && str.length() !=0) { // [[
			if ( str.startsWith("[")){
				str = str.substring(1);  
			}
			if ( str.endsWith("]")){
				str = str.substring( 0,str.length()-1);  
			}
			// The brackets are checked before this trim, so " [a]" keeps its leading bracket: "]"
			// is removed and the trim leaves the single token "[a".
			str = str.trim();
			if ( str.length() == 0){
				return strings;
			}
			StringTokenizer st = new StringTokenizer( str, ",");
		    
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				token = token.trim();
				if ( token.length() == 0){
					continue;
				}
			  strings.add( token);
		    }
		} // if != null ]]
		return strings;
	}

	/**
	 * Each element maps to itself, giving a set-style lookup; duplicates collapse to one entry,
	 * and a null array gives an empty map.
	 */
	public static HashMap stringArrayToHashMap(String[] arr) {
		HashMap map = new HashMap();
		for (int i=0; arr != null && i<arr.length ; i++) {
			map.put(arr[i], arr[i]);
		}
		return map;
	}


	/* returns the absolute jsp URL
	 */
	public static String getDefaultDisplayURL(String displayURL) {
		// The guard avoids building the log text when FINER is off; the returned URL is built
		// either way.
		if ( isLoggableFINER()) {
			logFINER("URL = " +"/jsp/" + displayURL);
		}
		return "/jsp/" + displayURL;
	}
	
	
	public static String getLocalizedURL(RequestContext ctx, String url) {
		return getLocalizedURL(ctx,url,null);
	}
	
	/**
	 * For a non-English locale, inserts "_" and the language before the last dot, e.g.
	 * "/jsp/foo.jsp" in French becomes "/jsp/foo_fr.jsp". It returns that name only if
	 * verifyClassExists finds a compiled class or the file, otherwise the original URL. A null
	 * locale uses getLocale(). The URL must contain a dot, since lastIndexOf returning -1 makes
	 * substring throw.
	 */
	public static String getLocalizedURL(RequestContext ctx, String url,
			Locale locale) {
		if (locale == null) {
			locale = getLocale();
		}
		
		// Locale.ENGLISH has language "en", so the second test alone covers en, en_US and other
		// English variants.
		if (locale.equals(Locale.ENGLISH) || locale.getLanguage().equals("en")) {
		    // if English, nothing to change
		    return url;
		}
		
		// If English not specified, then we will search for the JSP name with
		// _LanguageCode appended.
		
		int i = url.lastIndexOf(".");
		
		String localizedUrl = url.substring(0, i) + "_" + locale.getLanguage() + url.substring(i, url.length());
		
		// Only ClassNotFoundException falls back to the original URL; the FrameworkException
		// thrown for a null servlet context propagates.
		try {
			verifyClassExists(ctx.getServletContext(), localizedUrl);
		} catch (ClassNotFoundException ex) {
			return url;
		}
		
		return localizedUrl;
	}
	
	
	/**
	 * Returns its argument unchanged.
	 */
	public static String getLocalizedString(String url) {
		return url;
	}
	
	/**
	 * Returns normally if a compiled JSP class or the file exists, otherwise throws
	 * ClassNotFoundException. For ".jsp" the class name drops ".jsp", appends "_jsp", replaces "/"
	 * with "._" and prefixes "_jasper": "/jsp/foo_fr.jsp" becomes "_jasper._jsp._foo_fr_jsp".
	 */
	private static void verifyClassExists(ServletContext sc, String url) throws ClassNotFoundException {
		String fn = null;
		
		// Check for a precompiled JSP class first
		if (url.endsWith(".jsp")) {
			// Form the mangled name based on JSP file name
			fn = url.substring(0, url.lastIndexOf(".jsp")) + "_jsp";
			fn = fn.replaceAll("/", "._");
			fn = "_jasper" + fn;
			// Any failure to load the class, not only ClassNotFoundException, falls through to the
			// file check.
			try {
				Class.forName(fn);
				return;
			} catch (ClassNotFoundException ex) {
				// do nothing.
			} catch (Exception ex) {
				// do nothing.
			}
		}
		
		// The file is resolved against the web application root through getRealPath.
		if (sc != null) {
			String realPath = sc.getRealPath(url);
			File f = new File(realPath);
			if (!f.exists()) {
				String msg = "";
				// The message names the class only when a ".jsp" class name was tried.
				if (fn!=null) {
					msg = "Class \"" + fn + "\" not found, and";
				}

				msg = msg + "File \"" + realPath + "\" not found!";
				throw new ClassNotFoundException(msg);
			}
		} else {
			// This throws FrameworkException, not ClassNotFoundException, so getLocalizedURL does
			// not fall back on it.
			throw new FrameworkException("sc null");
		}
	}
	
	/**
	 * Each level from SEVERE to FINEST has the same four helpers: an isLoggable guard, a message,
	 * a throwable and a message with a throwable. All delegate to sLogger.
	 */
	public static boolean isLoggableSEVERE() {
		return sLogger.isLoggable(Level.SEVERE);
	}
	
	public static void logSEVERE(String msg) {
		sLogger.log(Level.SEVERE, msg);
	}

	/**
	 * The throwable-only variants at every level log it with an empty message.
	 */
	public static void logSEVERE(Throwable t) {
		logSEVERE("", t);
	}
	
	public static void logSEVERE(String msg, Throwable t) {
		sLogger.log(Level.SEVERE, msg, t);
	}

	public static boolean isLoggableWARNING() {
		return sLogger.isLoggable(Level.WARNING);
	}
	public static void logWARNING(String msg) {
		sLogger.log(Level.WARNING, msg);
	}

	public static void logWARNING(Throwable t) {
		logWARNING("", t);
	}
	
	public static void logWARNING(String msg, Throwable t) {
		sLogger.log(Level.WARNING, msg, t);
	}

	public static boolean isLoggableINFO() {
		return sLogger.isLoggable(Level.INFO);
	}
	public static void logINFO(String msg) {
		sLogger.log(Level.INFO, msg);
	}

	public static void logINFO(Throwable t) {
		logINFO("", t);
	}
	
	public static void logINFO(String msg, Throwable t) {
		sLogger.log(Level.INFO, msg, t);
	}

	public static boolean isLoggableCONFIG() {
		return sLogger.isLoggable(Level.CONFIG);
	}

	public static void logCONFIG(String msg) {
		sLogger.log(Level.CONFIG, msg);
	}

	public static void logCONFIG(Throwable t) {
		logCONFIG("", t);
	}
	
	public static void logCONFIG(String msg, Throwable t) {
		sLogger.log(Level.CONFIG, msg, t);
	}
	
	public static boolean isLoggableFINE() {
		return sLogger.isLoggable(Level.FINE);
	}
	public static void logFINE(String msg) {
		sLogger.log(Level.FINE, msg);
	}

	public static void logFINE(Throwable t) {
		logFINE( "", t);
	}
	
	public static void logFINE(String msg, Throwable t) {
		sLogger.log(Level.FINE, msg, t);
	}

	public static boolean isLoggableFINER() {
		return sLogger.isLoggable(Level.FINER);
	}
	
	public static void logFINER(String msg) {
		sLogger.log(Level.FINER, msg);
	}
	
	public static void logFINER(Throwable t) {
		logFINER("", t);
	}
	
	public static void logFINER(String msg, Throwable t) {
		sLogger.log(Level.FINER, msg, t);
	}

	public static boolean isLoggableFINEST() {
		return sLogger.isLoggable(Level.FINEST);
	}
	
	public static void logFINEST(String msg) {
		sLogger.log(Level.FINEST, msg);
	}
	
	public static void logFINEST(Throwable t) {
		logFINEST("", t);
	}
	
	public static void logFINEST(String msg, Throwable t) {
		sLogger.log(Level.FINEST, msg, t);
	}
	
	
	public static String getLocalizedHTML (RequestContext ctx, String url) {
		return getLocalizedHTML(ctx , url, null);
	}
	
	/**
	 * Works like getLocalizedURL but for ".html" names and with only a file check, logging a
	 * warning when the localized file is missing. The language string "null" is also treated as no
	 * change. The URL must contain ".html", and text after its last occurrence is dropped:
	 * "a.html#x" in German becomes "a_de.html".
	 */
	public static String getLocalizedHTML (RequestContext ctx, String url,
			Locale locale) {
		if (locale == null) {
			locale = getLocale();
		}
		
		if (locale.equals(Locale.ENGLISH) || locale.getLanguage() == null
				|| locale.getLanguage().equalsIgnoreCase("null")) {
		    // if English, or null language nothing to change
		    return url;
		}
		
		if (locale.getLanguage().equals("en")) {
		    return url;
		}
		
		
		// If English not specified, then we will search for the HTML name with
		// _LanguageCode appended.
		
		int i = url.lastIndexOf(".html");
		
		// The localized name is resolved against the web application root, so the context and its
		// servlet context must be non-null.
		String localizedUrl = url.substring(0, i) + "_" + locale.getLanguage() + ".html";
		
		//verifying whether exists
		String realPath = ctx.getServletContext().getRealPath(localizedUrl);
		File f = new File(realPath);
			if (!f.exists()) {
				if (isLoggableWARNING()){
					logWARNING("AdminGUI: "+realPath+" File Not Found");
				}
				return url;
			}
		return localizedUrl;
	}
	
        /**
         * Reads the whole file into a string in 1024-character chunks, using FileReader's platform
         * default charset; open and read errors propagate to the caller.
         */
        public static String fileReader (String fn) throws FileNotFoundException,IOException{
            StringWriter sw = new StringWriter();
            FileReader fr = null;
            try {
                fr = new FileReader(fn);
                char[] buf = new char[1024];
                int len = 0;

                // The loop ends when read returns -1 at end of file.
                while (len != -1) {
                        try {
                                len = fr.read(buf, 0, buf.length);
                        } catch (EOFException eof) {
                                // An EOFException also ends the loop and keeps the text already
                                // read.
                                break;
                        }

                        if (len != -1) {
                                sw.write(buf, 0, len);
                        }
                }
                fr.close();
                sw.close();
            } 
            catch (FileNotFoundException fnfe){
                throw (fnfe);
                
            }
            catch (IOException ioe){
                throw (ioe);
            }
            finally {
                // Closing in finally releases the reader when a read throws; a failure while
                // closing is ignored.
                if (fr != null) {
                    try {
                        fr.close();
                    } catch (IOException closeEx) {
                    }
                }
            }
            return sw.toString();
        }
		
        /**
         * True for null, for "" and for whitespace-only text.
         */
        public static boolean isEmpty(String str) {
            if (str == null) {
                return true;
            } else if (str.trim().length() == 0) {
                return true;
            } else {
                return false;
            }
        }
        
        /**
         * Inserts the property after the first space-delimited token: "<input type='x'>" with
         * "disabled" gives "<input disabled type='x'>". Text without a space is returned
         * unchanged.
         */
        public static String addHtmlProp (String html , String property) {
            int i = html.indexOf(' ');
            if (i<0) {
                return html;
            }
            return html.substring(0, i)+ " "+property + html.substring(i, html.length());
        }
        /**
         * Assumes the property is followed by ="value". The closing quote is searched from just
         * past the opening quote, and the cut runs to two characters past it, taking the trailing
         * space. '<a title="x" href="y">' without "title" gives '<a href="y">'.
         */
        public static String removeHtmlProp (String html , String property) {
            int i = html.indexOf(property);
            if (i<0) {
                return html;
            }
            int j = html.indexOf('"', i+2+property.length());
            if (j < 0) {
                return html;
            }
            return html.substring(0,i )+ html.substring(j+2, html.length());
        }
        
        /**
         * Uses the same positional assumption as removeHtmlProp: '<a title="x">' with "title"
         * gives "x". A missing property or closing quote gives "".
         */
        public static String extractHtmlProp (String html , String property) {
            int i = html.indexOf(property);
            if (i<0) {
                return "";
            }
            int j = html.indexOf('"', i+2+property.length());
            if (j < 0) {
                return "";
            }
            return html.substring(i+2+property.length(), j);
        }
	
       
      /**
      * @return String
      */
      public static String getEditKeyValue()
      {
               // Never returns null; an unset "hrefKey" attribute becomes "".
               String key = (String) RequestManager.getRequestContext().
                              getRequest().getSession().getAttribute(EDIT_KEY_VALUE);

if ( key == null ) {
     key = "";
}
               return key;
      }

      
        /**
         * Stored under session attribute "SELECTEDVIEW".
         */
        public static void setSelectedView( String view)
        {
		RequestManager.getRequestContext().getRequest().
                getSession().setAttribute("SELECTEDVIEW", view);
	}
        /**
	 * Returns the Parent's ViewName. This information is stored in the
	 * Request and retrieved used this method
	 * @return the parent's ViewName
	 * @throws a FrameworkException if the ParentView not set in the Request
	 */
	public static String getParentView()
	{
		// Reads the request parameter "view", not a request attribute.
		String parentView = (String)RequestManager.getRequestContext().
                    getRequest().getParameter("view");
		if ( parentView == null)
		{
			throw new FrameworkException
                            ("Please set the parent view before" + " getting one" );
		}
		return parentView;
	}
	
       /**
        * Returns a string representing a hidden input field
        * @param name String
        * @param value Object 
        * @return String
        */
        public static String addHiddenField( String name, Object value) {
            // Name and value are escaped, so a quote in the value appears as &quot; inside the
            // attribute: a"b gives value="a&quot;b". A null value is rendered as "null" by
            // String.valueOf.
            NonSyncStringBuffer sb = new NonSyncStringBuffer("\n<input name=\"");
            sb.append(escapeHtml(name)).append("\" type=\"hidden\" value=\"").
                    append(escapeHtml(value)).append("\">");
	    return sb.toString();
	}

        /**
         * Replaces the five HTML-special characters with entities: "<a & 'b'>" gives "&lt;a &amp;
         * &#39;b&#39;&gt;".
         */
        private static String escapeHtml(Object value) {
            String s = String.valueOf(value);
            StringBuffer sb = new StringBuffer(s.length());
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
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
         * Prints to standard output only when isDebug is true. A HashMap gets each key with its
         * value's class, an ArrayList each element, and anything else its toString.
         */
        public static void dumpReturnValue( Object rvObj) { 
            if (!isDebug()) 
                return;
            
           if (rvObj == null ) {
               System.out.println("DEBUG : There is no return value");
               return;
           }
           
           System.out.println("DEBUG Return Value Class : " +
                    rvObj.getClass().getName());
            
           if (rvObj instanceof HashMap) {
                HashMap rv= ( HashMap ) rvObj;
                try {
                    Set set = rv.keySet();
                    for ( Iterator iterObj = set.iterator();
                            iterObj.hasNext(); ) {
                        // Keys are cast to String; a non-String key throws ClassCastException,
                        // which the catch below prints as a stack trace.
                        String key = ( String )iterObj.next();
                        Object val = rv.get(key);
                        if (val != null) {
                            System.out.println("DEBUG " + key + "=(" + val.getClass().
                                getName() + ") " + val);
                        } else {
                            System.out.println("DEBUG " + key + "=" + "null");
                        }
                
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (rvObj instanceof ArrayList) { 
               for (Iterator i = ((ArrayList)rvObj).iterator();i.hasNext();) { 
                   System.out.println("DEBUG " + i.next());
               }
           }else { 
           System.out.println("DEBUG Return Value :" + rvObj);
            }
        }

        /**
         * Prints only in debug mode, one line per element.
         */
        public static void printArray(Object[] argObj) {
           if (! isDebug())
            return;
            
           System.out.println("DEBUG Printing Array");
           for ( int i = 0; i < argObj.length; i++){
                System.out.println( "DEBUG " +argObj[i]);
            }
        }
        
        /**
         * Logs at a caller-chosen level through the shared logger.
         */
        public static void log(Level loggerLevel, String msg, Throwable t){
            sLogger.log(loggerLevel,msg,t);
        }
        
        public static void log(Level loggerLevel, String msg){
            sLogger.log(loggerLevel,msg);
        }
        
	/**
	 * Prints the object name, the method name and one "signature|argument" line per argument, only
	 * in debug mode.
	 */
	public static void dumpMBeanRequest(String objectNameStr,
		String methodName, Object[] args, String[] sigArray) {

		if (!isDebug())
			return;

		NonSyncStringBuffer logBuffer = new NonSyncStringBuffer();
		logBuffer.append("MBeanUtil.invoke").append("\n");
		logBuffer.append("\t").append("ObjectName : ").append(objectNameStr)
			.append("\n");
		logBuffer.append("\t").append("MethodName : ").append(methodName)
			.append("\n");

		// Pairs are printed only when both arrays are present; the loop follows args.length, so
		// sigArray must be at least as long.
		if (args != null && sigArray != null) {
			for (int i = 0; i < args.length; i++) {
				logBuffer.append("\t\t").append(sigArray[i]).append("|").append(
					args[i]).append("\n");

			}
		}

		System.out.println("DEBUG MBeanRequest : " + logBuffer.toString());
	}
	
	/**
	 * Splits at the first comma: "cn=a,o=b,c=d" gives {"cn=a", "o=b,c=d"}. Null gives null, and a
	 * string with no comma makes substring(0, -1) throw StringIndexOutOfBoundsException.
	 */
	public static String[] getBreadCrumb(String targetDN) {
		if (targetDN == null)
			return null;

		String[] breadCrumb = new String[2];
		breadCrumb[0] = targetDN.substring(0, targetDN.indexOf(","));
		breadCrumb[1] = targetDN.substring(targetDN.indexOf(",") + 1);

		return breadCrumb;
	}
	
	/**
	 * Returns a value from the current request's session.
	 * @param key The session attribute key.
	 * @return the value that matches the specified key in session, or null if
	 * 		   key is not currently bound
	 */
	public static Object getSessionValue(String key) {
		RequestContext ctx = RequestManager.getRequestContext();
		return ctx.getRequest().getSession().getAttribute(key);
	}
	
	/**
	 * Stores a value in the current request's session.
	 * @param key, the session attribute key
	 * @param value - value to be stored in the session
	 */
	public static void setSessionValue(String key, Object value) {
		RequestContext ctx = RequestManager.getRequestContext();
		ctx.getRequest().getSession().setAttribute(key, value);
	}
	
	/**
	 * Removes the first occurrence of elem and everything after it, then stores the list as
	 * session "breadCrumb": [A,B,C,D] with "B" leaves [A] and returns true. If elem is absent it
	 * returns false and leaves the session untouched.
	 */
	public static boolean refreshChildren(LinkedList list, String elem) {
		int index = list.indexOf(elem);
		if (index < 0)
			return false;
		else {
			// remove from the end so no element is skipped
			for (int i = list.size() - 1; i >= index; i--) {
				// remove(int) removes by position, not by value.
				list.remove(i);
			}
		}

		Util.setSessionValue("breadCrumb", list);
		return true;
	}
	
	/**
	 * Utility method to print debug message
	 */
	public static void debug(String msg) {
		if (Util.isDebug()) {
			System.out.println("DEBUG: " + msg);
		}
	}
	public static void debug(Exception ex) {
		if (Util.isDebug()) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * To check whether debugging mode is enabled through commandline
	 */
	public static boolean isDebug() {
		// Any value of the "debug" system property, even an empty one, turns debug output on.
		return (System.getProperty("debug") != null);
	}
	
	/**
	 * Parses "a=Name,b=Size" into {a=Name, b=Size}, splitting each token at its first "=". A later
	 * duplicate key overwrites an earlier one, a token without "=" throws, and null input gives
	 * null.
	 */
	public static HashMap getColumnMappings(String selectedColumns) {

		if (selectedColumns == null)
			return null;

		HashMap coloumnMappings = new HashMap();
		StringTokenizer st = new StringTokenizer(selectedColumns, ",");
		while (st.hasMoreElements()) {
			String column = st.nextToken();
			coloumnMappings.put(
				column.substring(0, column.indexOf("=")),
				column.substring(column.indexOf("=") + 1));
		}

		return coloumnMappings;
	}
	
	/**
	 * Returns the requested attribute value. Throws FrameworkException
	 * if attribute value itself is null
	 */
	public static Object getRequiredValue(String key, HandlerContext ctx) {
		// A null context yields null instead of an exception; a null value for the key throws
		// FrameworkException.
		if (ctx == null )
			return null;
		
		Object value = ctx.getInputValue(key);
		if ( value == null) 
			throw new FrameworkException(key + "has null value:",
				ctx.getViewDescriptor(), ctx.getView());
		
		return value;
	}
	
	public static String getExceptionMessage(String key, Object[] args) {
		String message = null;
		RequestContext ctx = RequestManager.getRequestContext();
		// Creates a new CCI18N on the Exceptions bundle on every call, without the request caching
		// or argument escaping that getMessage uses.
		CCI18N cci = new CCI18N(ctx, "com.sun.web.admin.gui.resources.Exceptions");

		if (args != null)
			message = cci.getMessage(key, args);
		else 
			message = cci.getMessage(key);
			
		return message;
	}
		
		/**
   		* Checks that the file can be opened as a jar archive
   		*/

	public static void isWARFile(File f) throws FrameworkException {
		// Opening the file as a jar is the only check. An IOException becomes a FrameworkException
		// with a localized message naming the file and the original as cause.
		try {
			JarFile jf = new JarFile(f);
			jf.close();
		} catch (IOException ioe) {
			String msg = getMessage("error.webapps.add.invalidWARFile",
				new Object[] { f.getName()});
			throw new FrameworkException(msg, ioe);
		}

	}
    
    /**
     * Never returns null. It tries the CCI18N tags locale for the request, then the request's own
     * locale, then the JVM default, and an exception at either request step falls through to the
     * next.
     */
    public static Locale getLocale () {
        HttpServletRequest origRequest = RequestManager.getRequest();
        Locale locale;
        try {
            locale = CCI18N.getTagsLocale(origRequest);
        } catch (Exception ex) {
            locale = null;
        }
        // With no current request, the request step is skipped and the JVM default is used.
        if (locale == null && origRequest != null) {
            try {
                locale = origRequest.getLocale();
            } catch (Exception ex) {
                locale = null;
            }
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        return locale;
    }
	
	/**
	 * Set an Info Message in the request
	 * 
	 * @param ctx
	*	 The RequestContext object
	 * @param summary
	 * 		The message string
	 * @param cause
	 * 		Any Cause message string retrieved via the Admin MBeans
	 */
	public static void setInfo(RequestContext ctx, String summary, String cause) {
		HttpServletRequest request = ctx.getRequest();
		// setInfo, setWarning and setError write the same attribute names, so a later call in the
		// same request overwrites an earlier one except for the error-only attributes.
		request.setAttribute("ALERT_TYPE", "info");
		request.setAttribute("ALERT_SUMMARY", summary);
		request.setAttribute("EXCEPTION_CAUSE_MESSAGE", cause);
		request.setAttribute("HAS_MBEAN_MESSAGE", "true");
	}
	
	/**
	 * Set a Warning message in the request
	 * 
	 * @param ctx
	 *		The RequestContext
	 * @param summary
	 * 		The message string
	 * @param cause
	 * 		Any Cause message string retrieved via the Admin MBeans
	 */
	public static void setWarning(RequestContext ctx, String summary, String cause) {
		HttpServletRequest request = ctx.getRequest();
		request.setAttribute("ALERT_TYPE", "warning");
		request.setAttribute("ALERT_SUMMARY", summary);
		request.setAttribute("EXCEPTION_CAUSE_MESSAGE", cause);
		request.setAttribute("HAS_MBEAN_MESSAGE", "true");
	}
	
	/**
	 * Set an Error Message in the request
	 * 
	 * @param ctx
	 * 		The RequestContext
	 * @param summary
	 * 		The mesage string
	 * @param cause
	 * 		The Cause message string
	 * @param e
	 * 		The Exception object
	 */
	public static void setError(RequestContext ctx, String summary,
		String cause, Exception e) {
		HttpServletRequest request = ctx.getRequest();
		request.setAttribute("ALERT_TYPE", "error");
		request.setAttribute("ALERT_SUMMARY", summary);
		request.setAttribute("EXCEPTION_CAUSE_MESSAGE", cause);
		request.setAttribute("HAS_MBEAN_MESSAGE", "true");
		// Only setError sets HAS_ERROR_MESSAGE and MBEAN_EXCEPTION; a null exception leaves any
		// earlier MBEAN_EXCEPTION in place.
		request.setAttribute("HAS_ERROR_MESSAGE", "true");
		if ( e != null) {
			request.setAttribute("MBEAN_EXCEPTION", e);
		}
	}
	
	/**
	 * Breaks long text into HTML lines of at most width+1 characters. It prefers the last '/',
	 * then '\', then space, comma, hyphen or dot within the first width characters, and keeps the
	 * break character on the earlier line. For "/opt/app/domains/d1" with width 10 the result is
	 * "/opt/app/<br>&nbsp;&nbsp;&nbsp;domains/d1". str must be non-null and width must not be
	 * negative.
	 */
	public static String splitString(String str, int width) {

		// Text shorter than width returns untrimmed; text exactly width long is trimmed but not
		// split.
		if (str.length() < width)
			return str;

		str = str.trim();
		StringBuffer sb = new StringBuffer();
		int i = 0;
		String aStr = null;
		while (str.length() > width) {
			aStr = str.substring(0, width);
			// A forward slash in the window is preferred over a backslash.
			if (aStr.lastIndexOf("/") == -1) {
				i = aStr.lastIndexOf("\\");
			} else {
				i = aStr.lastIndexOf("/");
			}

			// Without a slash of either kind, the last space, comma, hyphen or dot is used, in
			// that order of preference.
			if (i == -1) {
				if (aStr.indexOf(" ") != -1) {
					i = aStr.lastIndexOf(" ");
				} else if (aStr.indexOf(",") != -1) {
					i = aStr.lastIndexOf(",");
				} else if (aStr.indexOf("-") != -1) {
					i = aStr.lastIndexOf("-");
				} else if (aStr.indexOf(".") != -1) {
					i = aStr.lastIndexOf(".");
				} else {
					// With no break character the piece is width+1 characters: "abcdefghijkl" at
					// width 5 first emits "abcdef".
					i = width;
				}
			}
			// The break character stays at the end of the emitted piece, and the remainder starts
			// after it.
			String temp = str.substring(0, i + 1);

			sb.append(temp + "<br>" + "&nbsp;&nbsp;&nbsp;");
			str = str.substring(i + 1);
		}
		sb.append(str);
		return sb.toString();
	}
	
    /**
     * Renders a map from config name to an exception or to an ArrayList of exceptions. Each config
     * gets a configDiv holding its label, the escaped name and the output of handleException for
     * its entries. Configs appear in HashMap iteration order.
     */
    public static String formatExceptions(HashMap hm) {
        StringBuffer sb = new StringBuffer();
        Object exception;
        for(Iterator i = hm.keySet().iterator();i.hasNext();) {
            String configName = (String)i.next();
            sb.append("<div class='configDiv'>");
            String ms = Util.getMessage("config.common.configuration");
            sb.append("<p class='label configLabel'>"+ms +" :");
            sb.append("<span class='label propValue'>").append(escapeHtml(configName)).append("</span></p>");
            exception = hm.get(configName);
            if (exception instanceof ArrayList)
            {
                for(Iterator j = ((ArrayList)exception).iterator();j.hasNext();) {
                    handleException(j.next(),sb);
                }       
            }
            else 
                handleException(exception,sb);
            sb.append("</div>");
        }
        return sb.toString();
    }

    /**
     * A MultiNodeException is expanded per node, with a node label and one error div per
     * exception; AdminException messages are localized with getLocale. Any other object is cast to
     * Exception and its message written directly.
     */
    public static void handleException(Object ex, StringBuffer sb) {
        if (ex instanceof MultiNodeException) {
            MultiNodeException mne = (MultiNodeException)ex;
            Iterator i = (mne.getExceptionNodes()).iterator();        
            String label = Util.getMessage("node.instances.node-name.label");
            while(i.hasNext()) {
                String nodeName = (String)i.next();
                sb.append("<p class='label nodeLabel'>"+label +" :");
                sb.append("<span class='label propValue'>").append(escapeHtml(nodeName)).append("</span></p>");
                for(Iterator j = ((mne.getExceptionDetailsForNode(nodeName)).iterator()); j.hasNext();) {
                    Exception nodeException = (Exception)j.next();
                    String msg = "";
                    if (nodeException instanceof AdminException) {
                        Locale locale = getLocale();
                        AdminException ae = (AdminException)nodeException;
                        msg += ae.getMessage(locale);
                    }
                    else {
                        msg += nodeException.getMessage();
                    }
                    // "<" becomes "..LT.." and each newline becomes "<br>", so the message adds no
                    // tags of its own besides those line breaks.
                    msg = msg.replaceAll("<","..LT..").replaceAll("\n","<br>");
                    // The image source comes from message key "common.disabled.image".
                    String imgValue = "<img class='errorImg' src='" + Util.getMessage("common.disabled.image") + 
                        "' alt=''> ".concat(msg);
                    sb.append("<div class='exDiv'>").append(imgValue).append("</div>");
                }
            }
        }
        else {
            String msg = ((Exception)ex).getMessage();
            msg = msg.replaceAll("<","..LT..").replaceAll("\n","<br>");
            sb.append("<div class='exDiv'>").append(msg).append("</div>");
        }            
    }
    
    /**
     * Each instance entry is a HashMap whose "modified-files", "removed-files" and "added-files"
     * values are ArrayLists; a missing or empty list prints nothing.
     */
    public static String formatInstanceModifiedDetails(String config, HashMap hm) {
        StringBuffer sb = new StringBuffer();
        sb.append("<div class='configDiv'>"); 
        sb.append("<p class='label configLabel'>"+Util.getMessage("config.common.configuration")+" :");
        sb.append("<span class='label propValue'>").append(escapeHtml(config)).append("</span></p>");
        Iterator ni = hm.keySet().iterator();
        while(ni.hasNext()) {
            String instanceName = (String)ni.next();
            sb.append("<p class='label nodeLabel'>"+Util.getMessage("node.instances.node-name.label") +" :");
            sb.append("<span class='label propValue'>").append(escapeHtml(instanceName)).append("</span></p>");

            HashMap instanceDetails = (HashMap)hm.get(instanceName);
            formatArrayList((ArrayList)instanceDetails.get("modified-files"), Util.getMessage("common.instanceModifiedDetails.modifiedFiles.label"), sb);
            formatArrayList((ArrayList)instanceDetails.get("removed-files"), Util.getMessage("common.instanceModifiedDetails.removedFiles.label"), sb);
            formatArrayList((ArrayList)instanceDetails.get("added-files"), Util.getMessage("common.instanceModifiedDetails.addedFiles.label"), sb);
        }
        sb.append("</div>");
        return sb.toString();
    }
    
    /**
     * Uses the list's toString with its brackets stripped, escapes it and turns commas into line
     * breaks: [a.xml, b.xml] gives "a.xml<br> b.xml". A comma inside an element also breaks.
     */
    public static void formatArrayList(ArrayList al, String label, StringBuffer sb) {
        if ((al != null) && (al.size()>0)) {
            // The label is passed through getMessage again, so it may be a key or text; on the
            // bundle fallback unknown text comes back unchanged.
            String str = escapeHtml(al.toString().substring(1,al.toString().lastIndexOf("]"))).replaceAll(",","<br>");
            sb.append("<p class='label propValue'>"+Util.getMessage(label)+"</p>");
            sb.append("<div class='exDiv'>").append(str).append("</div>");
        }
    }
    
   /**
    * Whole days, truncated toward zero: 36 hours ahead gives 1, 12 hours past gives 0, 36 hours
    * past gives -1.
    */
   public static int getDaysTillDate(Date futureDate) {
        Date currentDate = new Date();
        long remainingDays = (futureDate.getTime()-currentDate.getTime())/1000/60/60/24;
        return (int)remainingDays;
    }
    
     /**
      * Long date and long time styles in the GUI locale; the result is a String typed as Object.
      */
     public static Object formatDate(Date date) {
        SimpleDateFormat dateFormat = (SimpleDateFormat) java.text.DateFormat.getDateTimeInstance(
            java.text.DateFormat.LONG, java.text.DateFormat.LONG, Util.getLocale());
        return dateFormat.format(date);
        
    }
    public static ArrayList getConfigs() {
        ArrayList configlist=new ArrayList();
        try {
            // Expects an ArrayList of HashMaps, one per configuration, each with a "config-name"
            // entry.
            ArrayList l = (ArrayList) MBeanUtil.invoke(ObjectNameUtil.CONFIG_OBJ, 
                             "list", null, null);
            for(Iterator i = l.iterator(); i.hasNext();) {
                   HashMap hm = ( HashMap)i.next();
                   configlist.add(hm.get("config-name"));
            }
        }
        catch (Exception ex){
            // Any failure yields an empty list, so an error looks the same as having no
            // configurations.
            configlist = new ArrayList();
            
        }
        return configlist;
    }


    /**
     * False both when the name is absent and when listing the configurations fails.
     */
    public static boolean configExists(String configName) {
        ArrayList l = getConfigs();
        if (l.contains(configName))
            return true;
        else 
            return false;        

    }
}
