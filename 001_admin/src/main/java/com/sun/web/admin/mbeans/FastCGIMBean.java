package com.sun.web.admin.mbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.taskbeans.FastCGITaskBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each operation loads the configuration named by its first argument and delegates to
 * FastCGITaskBean. The configuration is released in a finally block, and only changing operations
 * save.
 */
public class FastCGIMBean extends BaseAdminMBean
{

    /**
     * Creates a FastCGI Handler
     *
     * @param name Name of the virtual Server
     * @param uriPrefix uri-prefix param
     * @param defaultValues
     * @param commandParams
     */
    public void createFastCGIHandler(String name, String uriPrefix,
				 HashMap defaultValues,
				 HashMap commandParams)
	throws AdminException
    {
	// config stays null until loaded, so a failing loadConfiguration leaves the finally block
	// releasing null.
	Configuration config = null;

	try
	{
	    config = loadConfiguration(name);

	    FastCGITaskBean.createFastCGIHandler(config, uriPrefix,
							 defaultValues,
							 commandParams);
	    // This is reached only if the handler was created without an exception. Otherwise nothing
	    // is saved.
	    saveConfig(config);
	}
	finally
	{
	    releaseConfig(config);
	}        

    }

    /**
     * Deletes a FastCGI Handler
     *
     * @param name Name of the virtual Server
     * @param uriPrefix uri-prefix param
     * @param defaultValues
     */
    public void deleteFastCGIHandler(String name, String uriPrefix,
				 HashMap defaultValues)
	throws AdminException
    {
	Configuration config = null;

	try
	{
	    config = loadConfiguration(name);

	    // A failed delete skips the save, but the configuration is still released.
	    FastCGITaskBean.deleteFastCGIHandler(config, uriPrefix,
							 defaultValues);
	    saveConfig(config);
	}
	finally
	{
	    releaseConfig(config);
	}        

    }

  /**
   * Gets the properties of the FastCGI Handler
   *
   * @param name  name of the  server
   * @param uriPrefix 
   * @param defaultValues
   * @return  hashmap of the FastCGI handler properties
   */
    public HashMap getFastCGIHandlerProp(String name, String uriPrefix,
	    HashMap defaultValues)
      throws AdminException
  {
    Configuration config = null;

    try
    {
      config = loadConfiguration(name);

      // This is read only: there is no save before the release.
      return FastCGITaskBean.getFastCGIHandlerProp(config, uriPrefix,
					defaultValues);
    } 
    finally
    {
      releaseConfig(config);
    }


  } 

    /**
     * Sets the properties of the FastCGI Handler
     *
     * @param configName Name of the configuration
     * @param uriPrefix 
     * @param attrDefaultValues
     * @param attrValues
     *
     */
    public void setFastCGIHandlerProp(String configName, String uriPrefix, 
	    HashMap attrDefaultValues,
	HashMap attrValues) throws
      AdminException
    {

	Configuration config = null;

	try
	{
	    config = loadConfiguration(configName);
	    FastCGITaskBean.setFastCGIHandlerProp(config, uriPrefix, attrDefaultValues,
						      attrValues);

	    saveConfig(config);
	}
      finally
	{
	    releaseConfig(config);
	}

    }
    
    /**
     * Returns a list of all FastCGI handlers for the current configuration.
     *
     * @param configName The configuration name
     * @param uriPrefix  criteria to get properties
     * @param dummyTable {properites to be extracted}
     * @return ArrayList of the FastCGI handlers
     */
    public ArrayList listFastCGIHandlers(String configName, String uriPrefix, HashMap dummyTable) throws
      AdminException
    {
	Configuration config = null;
	
	try
	{
	    config = loadConfiguration(configName);
	    
	    // The list is built before the finally block releases the configuration.
	    return FastCGITaskBean.listFastCGIHandlers(config, uriPrefix, dummyTable);
	}
	finally
	{
	    releaseConfig(config);
	}
    }
    }
