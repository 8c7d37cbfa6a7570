package com.sun.web.admin.mbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.taskbeans.JavaTaskBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each changing operation here saves only if JavaTaskBean returns normally. An exception from it
 * propagates before saveConfig is reached.
 */
public class JavaMBean extends BaseAdminMBean
{


  /**
   * Enables the Java environment for the given configuration or instance
   *
   * @param configName Configuration name
   *
   */
  public void enableJava(String configName) throws AdminException
  {
    // The configuration name alone selects what is enabled. No further arguments are taken.
    Configuration config = null;
    try {
      config = loadConfiguration(configName);

      JavaTaskBean.enableJava(config);

      saveConfig(config);
    } finally {
      releaseConfig(config);
    }
  }

  /**
   * Disables the Java environment for the given configuration or instance
   *
   * @param configName Configuration name
   *
   */
  public void disableJava(String configName) throws AdminException
  {
    Configuration config = null;
    try {
      config = loadConfiguration(configName);

      // Disabling mirrors enabling: load, change, then save.
      JavaTaskBean.disableJava(config);

      saveConfig(config);
    } finally {
      releaseConfig(config);
    }
  }

    /**
   * Creates multiple jvm options . The user can create multiple options using the
   * debug option or using the System Properties option.For each option in the list,
   * if it is a normal option, the property prefix set and debugMode is set,
   * the options are added based on its status. 
   *
   * @param configName the configuration name
   * @param jvmOptionsValues all the options in String format
   * @param debugMode boolean flag which indicates which mode
   * @param attrDefaultValues string consisting of default attribute name,value.
   */

  public void createJvmOptions(String configName, ArrayList jvmOptionsValues, Boolean debugMode,
                               String attrDefaultValues) throws AdminException
  {
    // debugMode is a Boolean object and attrDefaultValues is a single String. Both are passed to
    // the task bean unchanged, unlike the HashMap defaults the other MBeans take.
    Configuration config = null;
    try {
      config = loadConfiguration(configName);

      JavaTaskBean.createJvmOptions(config, jvmOptionsValues, debugMode, attrDefaultValues);

      saveConfig(config);
    } finally {
      releaseConfig(config);
    }
  }

   /**
   * Deletes multiple jvm options . The user can delete multiple options using the
   * debug option or using the System Properties option.For each option in the list,
   * if it is a normal option, the property prefix set and debugMode is set,
   * the options are deleted based on its status.  
   *
   * @param configName the configuration name
   * @param jvmOptionsValues all the options in String format
   * @param debugMode boolean flag which indicates which mode
   * @param attrDefaultValues string consisting of default attribute name,value.
   */

  public void deleteJvmOptions(String configName, ArrayList jvmOptionsValues, Boolean debugMode,
                               String attrDefaultValues) throws AdminException
  {
    Configuration config = null;
    try {
      config = loadConfiguration(configName);

      // This takes the same arguments as createJvmOptions. The save follows only a successful
      // delete.
      JavaTaskBean.deleteJvmOptions(config, jvmOptionsValues, debugMode, attrDefaultValues);

      saveConfig(config);
    } finally {
      releaseConfig(config);
    }
  }

  /**
   * Set Java properties
   *
   * @param configName name of the configuration
   * @param propertyNames list of jvm options
   * @param debugMode boolean flag which indicates which mode
   * @param attrValues option values
   */
  public void setJvmOptions(String configName, ArrayList propertyNames,
                            Boolean debugMode, String attrValues)
      throws AdminException
  {
    Configuration config = null;
    try {
      config = loadConfiguration(configName);

      // propertyNames lists the options to change, and attrValues carries their values as one
      // String.
      JavaTaskBean.setJvmOptions(config, propertyNames, debugMode, attrValues);

      saveConfig(config);
    } finally {
      releaseConfig(config);
    }
  }

    /**
   * Returns an array of jvm options for the current given config.
   *
   * @param configName configuration for which to list options
   * @param debugMode boolean flag which indicates which mode
   * @param propertyPrefix property prefix criteria
   * @return Array of jvm options
   */
  public ArrayList listJvmOptions(String configName,
                                  Boolean debugMode, String propertyPrefix) throws AdminException
  {
    
    // Listing is read only: the configuration is loaded but never saved.
    Configuration config = null;
    try {
      config = loadConfiguration(configName);

      return JavaTaskBean.listJvmOptions(config, debugMode, propertyPrefix);
    } finally {
      releaseConfig(config);
    }
  }


  /**
   * Set replication attributes
   *
   * @param configName
   * @param attrValues
   */
  public void setSessionReplicationProperties(String configName, 
	  HashMap attrValues) throws AdminException
  {
    Configuration config = null;
    try {
      config = loadConfiguration(configName);
      // Replication settings arrive as a HashMap, unlike the single String the JVM option methods
      // take.
      JavaTaskBean.setSessionReplicationProperties(config, attrValues);

      saveConfig(config);
    } finally {
      releaseConfig(config);
    }
  }
    
}
