package com.sun.web.admin.mbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.taskbeans.ContentManagementTaskBean;
import com.sun.web.admin.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

// This MBean implements admin command execution for content management.  Each operation loads the
// configuration, delegates to ContentManagementTaskBean and releases the configuration again.

public class ContentManagementMBean extends BaseAdminMBean
{

  /**
   * Task to create an instance/server specific URL redirect bean.
   *
   * @param instanceName      The instance/server name
   * @param fromUrl           Source URL to redirect from
   * @param attrDefaultValues Hashtable of default values
   * @param attrValues        Hashtable of user defined values
   */
  public void createUrlRedirect(String instanceName, String fromUrl, HashMap attrDefaultValues, HashMap attrValues) throws AdminException
  {

    // config starts as null so the finally block can always refer to it. If loadConfiguration
    // throws, releaseConfig is called with null.
    Configuration config = null;

    try
    {

      config = loadConfiguration(instanceName);

      // fromUrl and both attribute maps are passed to the task bean unchanged. This layer does no
      // checks of its own.
      ContentManagementTaskBean.createUrlRedirect(config, fromUrl, attrDefaultValues, attrValues);

      // The save is reached only if the task bean returned normally. A failed create leaves the
      // stored configuration unchanged, but the finally block still releases it.
      saveConfig(config);
    } finally
    {
      // This runs on success and on every exception, including one thrown by saveConfig.
      releaseConfig(config);
    }
  }

  /**
   * Gets the properties of an URL redirect
   *
   * @param instanceName      configuration instance name
   * @param fromUrl           source URL of the redirect
   * @param attrDefaultValues default attributes
   * @return A HashMap containing the values
   */
  public HashMap getUrlRedirectProperties(String instanceName, String fromUrl, HashMap attrDefaultValues) throws AdminException
  {

    Configuration config = null;

    try
    {

      // This is a read-only path: there is no saveConfig call, so the configuration is only loaded
      // and released.
      config = loadConfiguration(instanceName);
      // The returned map is built before the finally block runs, so it is produced while the
      // configuration is still held.
      return ContentManagementTaskBean.getUrlRedirectProperties(config, fromUrl, attrDefaultValues);

    } finally
    {
      releaseConfig(config);
    }

  }

  /**
   * Returns a list of all url redirects for the current configuration.
   *
   * @param instanceName     The configuration name
   * @param patternKey       pattern criteria
   * @return An ArrayList of the redirects
   */
  public ArrayList listUrlRedirects(String instanceName, String patternKey) throws AdminException
  {
    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // patternKey is passed through as given. Listing never saves.
      return ContentManagementTaskBean.listUrlRedirects(config, patternKey);

    } finally
    {
      releaseConfig(config);
    }
  }


  /**
   * Task to delete an instance/server specific URL redirect bean.
   *
   * @param instanceName      The instance/server name
   * @param fromUrl           Source URL to redirect from
   * @param attrDefaultValues default attributes
   */
  public void deleteUrlRedirect(String instanceName, String fromUrl, HashMap attrDefaultValues) throws AdminException
  {

    Configuration config = null;

    try
    {

      config = loadConfiguration(instanceName);

      // The order is the same as for create: delete, then save on success, then release in every
      // case.
      ContentManagementTaskBean.deleteUrlRedirect(config, fromUrl, attrDefaultValues);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }
  }

  /**
   * Sets the properties of an url redirect
   *
   * @param instanceName      configuration instance name
   * @param from              source URL of the redirect
   * @param attrDefaultValues default attributes
   * @param attrValues        set attributes
   */
  public void setUrlRedirectProperties(String instanceName, String from, HashMap attrDefaultValues, HashMap attrValues)
      throws AdminException
  {

    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // The redirect is addressed by its source URL here too. The parameter is only named from
      // instead of fromUrl.
      ContentManagementTaskBean.setUrlRedirectProperties(config, from, attrDefaultValues, attrValues);

      // If setUrlRedirectProperties throws, this save is skipped, so none of the attrValues are
      // stored.
      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }

  }

  /**
   * Gets the properties of Unix Home Directory
   *
   * @param instanceName      configuration instance name
   * @param userName          user name
   * @return A HashMap containing the values
   */
  public HashMap getUnixHomeDirProperties(String instanceName, String userName) throws AdminException
  {
    Configuration config = null;

    // This check comes before the try block, so on Windows no configuration is loaded and
    // releaseConfig is never called.
    if (Util.isWindows())
        throw new AdminException(45,
                                 "mbeans.contentmanagementmbean.unix_home_dir");

    try
    {
      // The home directory lookup is keyed only by userName and takes no default attribute map.
      config = loadConfiguration(instanceName);
      return ContentManagementTaskBean.getUnixHomeDirProperties(
	  config, userName);
    } finally
    {
      releaseConfig(config);
    }

  }

  /**
   * Enables the Unix Home Directory  parameter
   *
   * @param instanceName configuration instance name
   * @param userName     user name
   * @param attrValues   set attributes
   */
  public void enableUnixHomeDir(String instanceName, String userName, HashMap attrValues)
      throws AdminException
  {

    Configuration config = null;

    // This rejects the call on Windows with the same code and message key as the get variant,
    // before anything is loaded.
    if (Util.isWindows())
        throw new AdminException(45,
                                 "mbeans.contentmanagementmbean.unix_home_dir");

    try
    {
      config = loadConfiguration(instanceName);

      // attrValues carries the settings to enable. There are no default values for this operation.
      ContentManagementTaskBean.enableUnixHomeDir(config, userName, attrValues);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }

  }

  /**
   * Disables the Unix Home Directory parameter
   *
   * @param instanceName configuration instance name
   * @param userName     user name
   */
  public void disableUnixHomeDir(String instanceName, String userName)
      throws AdminException
  {

    Configuration config = null;

    try
    {
      // Unlike the get and enable variants, this check is inside the try block. On Windows the
      // finally block still runs and releases a null config.
      if (Util.isWindows())
          throw new AdminException(
              45,
              "mbeans.contentmanagementmbean.unix_home_dir");

      config = loadConfiguration(instanceName);

      ContentManagementTaskBean.disableUnixHomeDir(config, userName);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }

  }

  /**
   * Enables the Parsed Html parameter
   *
   * @param instanceName      configuration instance name
   * @param pattern           pattern param
   * @param attrDefaultValues default attributes
   * @param attrValues        set attributes
   */
  public void enableParsedHtml(String instanceName, String pattern,
		 HashMap attrDefaultValues, HashMap attrValues)
      throws AdminException
  {

    Configuration config = null;

    try
    {

      config = loadConfiguration(instanceName);

      // The pattern selects the parsed HTML entry. Both maps go to the task bean, which applies
      // them before the save below.
      ContentManagementTaskBean.enableParsedHtml(config, pattern,
                                              attrDefaultValues, attrValues);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }
  }


  /**
   * Disables the Parsed Html attribute
   *
   * @param instanceName      configuration instance name
   * @param pattern           pattern of parsed content
   * @param attrDefaultValues default attributes
   */
  public void disableParsedHtml(String instanceName, String pattern,
	HashMap attrDefaultValues) throws AdminException
  {
    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // Disabling takes only the default map. The save below runs only if the task bean succeeds.
      ContentManagementTaskBean.disableParsedHtml(config, pattern,
						  attrDefaultValues);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }

  }

  /**
   * Gets the properties of cache-control element
   *
   * @param instanceName      configuration instance name
   * @param pattern           pattern param
   * @param attrDefaultValues default attributes
   * @return A HashMap containing the values
   */
  public HashMap getCacheControlProperties(String instanceName, String pattern,
					    HashMap attrDefaultValues) throws
      AdminException
  {

    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // This is read only: the cache-control values come back without a save.
      return ContentManagementTaskBean.getCacheControlProperties(config, pattern,
                                             attrDefaultValues);
    } finally
    {
      releaseConfig(config);
    }

  }

  /**
   * Sets the properties of cache-control element
   *
   * @param instanceName      configuration instance name
   * @param pattern           pattern of parsed content
   * @param attrDefaultValues default attributes
   * @param attrValues        set attributes
   */
  public void setCacheControlProperties(String instanceName, String pattern,
	HashMap attrDefaultValues,HashMap attrValues) throws AdminException
  {
    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // Cache-control settings change only in the loaded configuration until saveConfig runs.
      ContentManagementTaskBean.setCacheControlProperties(config, pattern,
                                                          attrDefaultValues,
                                                       attrValues);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }
  }

  /**
   * Enables the P3p parameter
   *
   * @param instanceName configuration instance name
   * @param uriPrefix    uri-prefix param
   * @param attrValues   set attributes
   */
    public void enableP3P(String instanceName, String uriPrefix, HashMap attrValues)
            throws AdminException
  {
    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // P3P entries are keyed by uriPrefix and take no default attribute map.
      ContentManagementTaskBean.enableP3P(config, uriPrefix,
                                          attrValues);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }

  }

  /**
   * Disables the P3P parameter
   *
   * @param instanceName configuration instance name
   * @param uriPrefix    uri-prefix param
   */
    public void disableP3P(String instanceName, String uriPrefix)
            throws AdminException
  {
    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // Disabling needs only the uri prefix. The save still depends on the task bean returning
      // normally.
      ContentManagementTaskBean.disableP3P(config, uriPrefix);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }

  }

  /**
   * Gets the properties of the P3P parameter
   *
   * @param instanceName configuration instance name
   * @param uriPrefix    uri-prefix param
   * @return A HashMap containing the values
   */
    public HashMap getP3PProperties(String instanceName, String uriPrefix)
            throws AdminException
  {
    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // This is read only: the returned map is built before the configuration is released.
      return ContentManagementTaskBean.getP3PProperties(config,  uriPrefix);

    } finally
    {
      releaseConfig(config);
    }
  }

  /**
   * Enables the strong cipher parameter
   *
   * @param instanceName      configuration instance name
   * @param pattern           pattern param
   * @param attrDefaultValues default attributes
   * @param attrValues        set attributes
   */
    public void enableStrongCipherRequirements(String instanceName, String pattern,
            HashMap attrDefaultValues, HashMap attrValues)
            throws AdminException
  {
    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // Enabling is the only strong-cipher operation here. The save follows only on success.
      ContentManagementTaskBean.enableStrongCipherRequirements(config, pattern,
                                              attrDefaultValues, attrValues);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }
  }

  /**
   * Enable .htaccess virtual attribute
   *
   * @param instanceName      name of the virtual server
   * @param uriPrefix         uri-prefix param
   * @param attrDefaultValues default values
   * @param attrValues        user set values
   */
  public void enableHtAccess(String instanceName, String uriPrefix,
			     HashMap attrDefaultValues, HashMap attrValues)
      throws AdminException
  {
    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // Both default and user values are passed on for the given uri prefix.
      ContentManagementTaskBean.enableHtAccess(config, uriPrefix,
                                               attrDefaultValues,
                                               attrValues);

      saveConfig(config);

    } finally
    {
      releaseConfig(config);
    }
  }

  /**
   * Disable .htaccess virtual attribute
   *
   * @param instanceName      name of the virtual server
   * @param uriPrefix         uri-prefix param
   * @param attrDefaultValues default values
   */
  public void disableHtAccess(String instanceName, String uriPrefix,
			      HashMap attrDefaultValues) throws AdminException
  {
    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // The save is skipped when disabling fails, so the stored configuration keeps the previous
      // .htaccess settings.
      ContentManagementTaskBean.disableHtAccess(config, uriPrefix,
                                                attrDefaultValues);

      saveConfig(config);

    } finally
    {
      releaseConfig(config);
    }
  }

  /**
   * Get .htaccess virtual attributes
   *
   * @param instanceName      name of the virtual server
   * @param uriPrefix         uri-prefix param
   * @param attrDefaultValues default values
   * @return A HashMap containing the values
   */
  public HashMap getHtAccessProperties(String instanceName, String uriPrefix,
				       HashMap attrDefaultValues)
      throws AdminException
  {
    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // This getter takes the default map so the task bean can fill the result.
      return ContentManagementTaskBean.getHtAccessProperties(config, uriPrefix,
                                                  attrDefaultValues);

    } finally
    {
      releaseConfig(config);
    }
  }

  /**
   * Get parsed HTML properties
   *
   * @param instanceName      name of the virtual server
   * @param pattern           parsed content pattern
   * @param attrDefaultValues default values
   * @return A HashMap containing the values
   */
  public HashMap getParsedHtmlProperties(String instanceName, String pattern,
					 HashMap attrDefaultValues) throws AdminException
  {
    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // This is the read counterpart of enableParsedHtml and takes the same pattern key. It never
      // saves.
      return ContentManagementTaskBean.getParsedHtmlProperties(config, pattern,
                                                  attrDefaultValues);

    } finally
    {
      releaseConfig(config);
    }
  }

  /**
   * Get Symbolic Links properties
   *
   * @param instanceName      name of the virtual server
   * @param userName           user name
   * @param attrDefaultValues default values
   * @return A HashMap containing the values
   */
  public HashMap getSymLinksProperties(String instanceName, String userName,
				       HashMap attrDefaultValues) throws AdminException
  {
     	// Symbolic link operations use the message key only_on_unix, not the unix_home_dir key of
     	// the home directory methods, but the same code 45. This check runs before any
     	// configuration is loaded.
     	if(Util.isWindows())
            throw new AdminException(45,"mbeans.contentmanagementmbean.only_on_unix");

    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // The lookup is keyed by userName, as with the home directory methods.
      return ContentManagementTaskBean.getSymLinksProperties(config, userName,
                                                  attrDefaultValues);
    } finally
    {
      releaseConfig(config);
    }
  }


  /**
   * Set Symbolic Links properties
   *
   * @param instanceName      name of the virtual server
   * @param userName          user name
   * @param attrDefaultValues default values
   * @param attrValues        set values
   */
  public void setSymLinksProperties(String instanceName, String userName,
	HashMap attrDefaultValues,HashMap attrValues) throws AdminException
  {
    // This is the same guard as getSymLinksProperties. On Windows, nothing is loaded or released.
    if(Util.isWindows())
            throw new AdminException(45,"mbeans.contentmanagementmbean.only_on_unix");

    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      ContentManagementTaskBean.setSymLinksProperties(config, userName,
                                                      attrDefaultValues,
                                                      attrValues);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }
  }

  /**
   * Task to create an instance/server specific URL error page bean.
   *
   * @param instanceName      The instance/server name
   * @param errorPage         error page for this element
   * @param attrDefaultValues Hashtable of default values
   * @param attrValues        Hashtable of user defined values
   */
  public void setErrorPage(String instanceName, String errorPage,
                           HashMap attrDefaultValues, HashMap attrValues)
          throws AdminException
  {

    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // errorPage selects the entry being set. Whether it is created or updated is left to the
      // task bean.
      ContentManagementTaskBean.setErrorPage(config, errorPage,
					     attrDefaultValues, attrValues);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }
  }


  /**
   * Task to list all instance/server's error pages
   *
   * @param instanceName The instance/server name
   */
  public ArrayList listErrorPages(String instanceName, String errorPage, HashMap
                                  dummyHashMap) throws AdminException
  {
    // This list call passes errorPage and dummyHashMap straight through and never saves.
    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      return ContentManagementTaskBean.listErrorPages(config, errorPage,
                                                      dummyHashMap);
    } finally
    {
      releaseConfig(config);
    }
  }

  /**
   * Task to create an instance/server specific bean.
   *
   * @param instanceName The instance/server name
   * @param uriPrefix    uri-preifx
   * @param attrValues   Hashtable of  values
   * @param options      Hashtable of options
   */
  public void create(String instanceName, String uriPrefix, HashMap
                     attrValues, HashMap options) throws AdminException
  {

    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // options is a separate map from attrValues. Both reach the task bean unchanged.
      ContentManagementTaskBean.create(config, uriPrefix, attrValues,
                                       options);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }
  }

  /**
   * Intialize the spec-based resource limits parameters
   *
   * @param instanceName the virtual server name
   * @param pattern           pattern param
   * @param attrDefaultValues default properties
   * @param attrValues user set properties
   */
  public void enableRequestLimits(String instanceName, String pattern,
                           HashMap attrDefaultValues, HashMap attrValues)
          throws AdminException
  {

    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // The request limits are addressed by pattern here. setRequestLimits and getRequestLimits
      // below take a uriPrefix instead.
      ContentManagementTaskBean.enableRequestLimits(config, pattern, attrDefaultValues,
                                        attrValues);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }

  }

  /**
   * Intialize the document Footer parameters
   *
   * @param instanceName the virtual server name
   * @param uriPrefix uri-prefix param
   * @param attrDefaultValues default properties
   * @param attrValues user set properties
   */
  public void enableDocumentFooter(String instanceName, String uriPrefix,
		                   HashMap attrDefaultValues,
				   HashMap attrValues)
          throws AdminException
  {
    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // The document footer is set for one uri prefix. The save follows only if the task bean
      // succeeds.
      ContentManagementTaskBean.enableDocumentFooter(config, uriPrefix,
                                                     attrDefaultValues,
                                                     attrValues);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }

  }

  /**
   * Lists the available document directories
   *
   * @param instanceName The instance/server name
   * @param uriPrefix    uri-prefix param
   * @return an array list of document directories
   */
  public ArrayList listDocumentDirs(String instanceName, String uriPrefix) throws
      AdminException
  {
    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // This listing takes only the uri prefix and does not save.
      return ContentManagementTaskBean.listDocumentDirs(config, uriPrefix);
    } finally
    {
      releaseConfig(config);
    }
  }


  /**
   * delete
   *
   * @param instanceName  the virtual server name
   * @param uriPrefix        directory to be deleted
   * @param dummyHashMap  passed on to the task bean
   */
  public void delete(String instanceName, String uriPrefix, HashMap dummyHashMap) throws
      AdminException
  {
    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // dummyHashMap is passed on as given. The save runs only after a successful delete.
      ContentManagementTaskBean.delete(config, uriPrefix, dummyHashMap);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }
  }

  /**
   * Retrives the properties of virtual server
   *
   * @param instanceName the instance name
   * @param uriPrefix {criteria to get properties}
   * @param dummyHashMap {properites to be extracted}
   * @return a HashMap containing the values
   */
    public HashMap getProperties(String instanceName, String uriPrefix,
		 HashMap dummyHashMap) throws AdminException {

    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // This generic getter is keyed by uriPrefix. The map argument is passed to the task bean
      // unchanged.
      return ContentManagementTaskBean.getProperties(config,
						    uriPrefix, dummyHashMap);

    } finally
    {
      releaseConfig(config);
    }

  }

    /**
   * Retrives the default content type properties
   *
   * @param instanceName the instance name
   * @param uriPrefix {criteria to get properties}
   * @param dummyHashMap {properites to be extracted}
   * @return a HashMap containing the values
   */
    public HashMap getDefaultContentType(String instanceName, String uriPrefix,
		 HashMap dummyHashMap) throws AdminException {

    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // This reads the default content type without saving. setDefaultContentType is the write
      // counterpart.
      return ContentManagementTaskBean.getDefaultContentType(config,
						    uriPrefix, dummyHashMap);

    } finally
    {
      releaseConfig(config);
    }

  }

/**
   * Retrives the properties of document footer
   *
   * @param instanceName The instance/server name
   * @param uriPrefix  uri-prefix param
   * @param dummyHashMap {properites to be extracted}
   * @return a HashMap containing the values
   */
    public HashMap getDocFooterProperties(String instanceName, String uriPrefix,
		 HashMap dummyHashMap) throws AdminException {

    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // This is the read counterpart of enableDocumentFooter for the same uri prefix.
      return ContentManagementTaskBean.getDocFooterProperties(config, uriPrefix, dummyHashMap);

    } finally
    {
      releaseConfig(config);
    }

  }


   /**
   * Retrives the properties of virtual server Enable parm
   *
   * @param instanceName The instance/server name
   * @param uriPrefix  uri-prefix param
   * @param dummyHashMap {properites to be extracted}
   * @return a HashMap containing the values
   */
    public HashMap getPropertiesWithEnabled(String instanceName, String uriPrefix,
		 HashMap dummyHashMap) throws AdminException {

    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // This differs from getProperties only in the task bean method it calls. It is also read
      // only.
      return ContentManagementTaskBean.getPropertiesWithEnabled(config,
						    uriPrefix, dummyHashMap);

    } finally
    {
      releaseConfig(config);
    }

  }

  /**
   * Set the properties of virtual server
   *
   * @param instanceName The instance/server name
   * @param uriPrefix  uri-prefix param
   * @param attrDefaultValues default values
   * @param attrValues values to be updated
   */
  public void setProperties(String instanceName, String uriPrefix,
			    HashMap attrDefaultValues, HashMap attrValues)
          throws AdminException
  {

    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // This is the generic setter. Its changes are stored only through the saveConfig call below.
      ContentManagementTaskBean.setProperties(config, uriPrefix,
                                              attrDefaultValues,
                                              attrValues);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }
  }

 /**
   * Set the properties of request-limits element
   *
   * @param instanceName The instance/server name
   * @param uriPrefix  uri-prefix param
   * @param attrDefaultValues default values
   * @param attrValues values to be updated
   */
  public void setRequestLimits(String instanceName, String uriPrefix,
			    HashMap attrDefaultValues, HashMap attrValues)
          throws AdminException
  {
    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // This takes a uriPrefix where enableRequestLimits takes a pattern. Both end in a save.
      ContentManagementTaskBean.setRequestLimits(config, uriPrefix, attrDefaultValues,
                                          attrValues);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }
  }

    /**
   * Retrives the properties of request-limits element
   *
   * @param instanceName The instance/server name
   * @param uriPrefix  uri-prefix param
   * @param dummyHashMap {properites to be extracted}
   * @return a HashMap containing the values
   */
    public HashMap getRequestLimits(String instanceName, String uriPrefix,
		 HashMap dummyHashMap) throws AdminException {

    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // This is read only: the result is computed before the finally block releases the
      // configuration.
      return ContentManagementTaskBean.getRequestLimits(config, uriPrefix,
						   dummyHashMap);

    } finally
    {
      releaseConfig(config);
    }

  }

  /**
   * Set the properties of virtual server Default Content Type element
   *
   * @param instanceName The instance/server name
   * @param uriPrefix  uri-prefix param
   * @param attrDefaultValues default values
   * @param attrValues values to be updated
   */
  public void setDefaultContentType(String instanceName, String uriPrefix,
			    HashMap attrDefaultValues, HashMap attrValues)
          throws AdminException
  {

    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // The default content type is written only if the task bean returns normally.
      ContentManagementTaskBean.setDefaultContentType(config, uriPrefix, attrDefaultValues,
                                          attrValues);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }

  }


   /**
    * Retrives the properties of the directory listing attribute
    *
    * @param instanceName The instance/server name
    * @param uriPrefix  uri-prefix param
    * @return A HashMap containing the values
   */
  public HashMap getDirListingProperties(String instanceName, String uriPrefix) throws
      AdminException
  {
    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // Directory listing settings are read by uri prefix alone, with no default map.
      return ContentManagementTaskBean.getDirListingProperties(config, uriPrefix);

    } finally
    {
      releaseConfig(config);
    }
  }

  /**
   * Set the directory listing virtual server attribute
   *
   * @param instanceName The instance/server name
   * @param uriPrefix  uri-prefix param
   * @param attrValues   values to be updated
   */
  public void setDirListingProperties(String instanceName, String uriPrefix,
				      HashMap attrValues)
          throws AdminException
  {

    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // The setter takes only attrValues, with no default map, and saves on success.
      ContentManagementTaskBean.setDirListingProperties(config, uriPrefix,
							attrValues);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }
  }

  /**
   * Intialize the Precompressed content parameters
   *
   * @param instanceName the virtual server name
   * @param uriPrefix prefix uri parameter
   * @param attrDefaultValues default properties
   * @param attrValues user set properties
   */
  public void enablePrecompressedContent(String instanceName, String uriPrefix,
                        HashMap attrDefaultValues,
					    HashMap attrValues)
          throws AdminException
  {

    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // Enabling precompressed content takes both maps. A failure skips the save.
      ContentManagementTaskBean.enablePrecompressedContent(config, uriPrefix,
					      attrDefaultValues,
                                                         attrValues);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }
  }


   /**
   * Disable the precompressed-content parameter
   *
   * @param instanceName configuration instance name
   * @param uriPrefix prefix uri parameter
   * @param attrDefaultValues default values
  */
  public void disablePrecompressedContent(String instanceName, String uriPrefix,
	HashMap attrDefaultValues)
          throws AdminException
  {
      Configuration config = null;

    try
    {

      config = loadConfiguration(instanceName);

      // Disabling takes only the default map, the same shape as disableParsedHtml and
      // disableHtAccess.
      ContentManagementTaskBean.disablePrecompressedContent(config, uriPrefix,
                                                            attrDefaultValues);

      saveConfig(config);
    } finally
    {
      releaseConfig(config);
    }
  }

  /**
   * Lists the available uri-pattern element
   *
   * @param instanceName configuration instance name
   * @param uriPrefix prefix uri parameter
   * @param pattern pattern criteria
   */
   public ArrayList listUriPatterns(String instanceName, String uriPrefix,
	   String pattern) throws AdminException
   {
    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // uriPrefix and pattern are both forwarded as list criteria. Listing never saves.
      return ContentManagementTaskBean.listUriPatterns(config, uriPrefix, pattern);

    } finally
    {
      releaseConfig(config);
    }
  }


   /**
   * Get Precompressed content attributes
   *
   * @param instanceName configuration instance name
   * @param uriPrefix prefix uri parameter
   * @param dumHashMap default values
   */
    public HashMap getPrecompressedContentProp(String instanceName, 
	    String uriPrefix, HashMap dumHashMap)
									 throws AdminException
  {
    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);

      // This is the read counterpart of enablePrecompressedContent. Nothing is saved.
      return ContentManagementTaskBean.getPrecompressedContentProp(config,
						      uriPrefix, dumHashMap);

    } finally
    {
      releaseConfig(config);
    }

  }



  /**
   * Get Feature profile properties
   *
   * @param instanceName configuration instance name
   * @param uriPrefix    uri-prefix param
   * @param dummyTable   properties to be extracted
   * @return an ArrayList of the feature properties
   */
    public ArrayList getFeatureProperties(String instanceName, String uriPrefix, HashMap dummyTable)
      throws AdminException, Exception
  {
    Configuration config = null;

    try
    {
      config = loadConfiguration(instanceName);
      // Besides AdminException, this method also declares Exception, so callers must handle any
      // checked exception from the task bean.
      return ContentManagementTaskBean.getFeatureProperties(config, uriPrefix, dummyTable);
    } 
    finally
    {
      releaseConfig(config);
    }
  }

}
