package com.sun.web.admin.mbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.taskbeans.SchedulerTaskBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 ** Provides functions that manipulate the scheduler. The scheduler helps
 ** in scheduling events as specified by each config. Please look at the
 * ** configlib doc for details.
 */

public class SchedulerMBean extends BaseAdminMBean {

   /**
    * @param configName name of config, first prefix + suffix match is used
    * @param eventName name of event, e.g. retrieve
    * @param params HashMap containing event spec
    * @param vsName name of virtual server (if empty then ignored.
    */

    public void createEvent(String configName, String eventName,
        HashMap params, String vsName)
        throws AdminException {

        // Blank or whitespace-only names are refused before any configuration is loaded. Every
        // event method here uses the same code 17 and message key.
        if (eventName == null || eventName.trim().length() == 0) {
             throw new AdminException(17, "mbeans.schedulermbean.invalid_cmd");
        }

        Configuration config = loadConfiguration(configName);
        // If the task bean throws, saveConfig is skipped, so nothing from this call is written.
        SchedulerTaskBean.createEvent(config, eventName, params, vsName);
        saveConfig(config);
    }

    /**
     ** Deletes events supplied by admin.
     *
     * @params eventName name of event
     * @params params HashMap containing key/value pairs which specifies the
     *         the event (e.g. retrieve)
     * @params vsName name of virtual server (optional)
     * @exception AdminException if cant remove.
     */

    public void deleteEvent(String configName, String eventName,
        HashMap params, String vsName)
        throws AdminException {

        if (eventName == null || eventName.trim().length() == 0) {
             throw new AdminException(17, "mbeans.schedulermbean.invalid_cmd");
        }

        Configuration config = loadConfiguration(configName);
        // Delete, enable and disable all go through handleEvent and differ only in the action
        // string passed last.
        SchedulerTaskBean.handleEvent(config, eventName, params, vsName, "delete");
        saveConfig(config);
    }

    /**
     ** List all events of the configuration.
     *
     * @return ArrayList containing HashMaps representing events.
     * @exception AdminException if cant list.
     */

    public ArrayList listEvents(String configName)
        throws AdminException {

        // Listing loads the configuration but never saves it.
        Configuration config = loadConfiguration(configName);
        return SchedulerTaskBean.listEvents(config);
    }

    /**
     ** Enable  events supplied by admin.
     *
     * @params eventName name of event
     * @params params HashMap containing key/value pairs which specifies the
     *         the event (e.g. retrieve)
     * @params vsName name of virtual server (optional)
     * @exception AdminException if cant enable.
     */

    public void enableEvent(String configName, String eventName,
        HashMap params, String vsName)
        throws AdminException {

        if (eventName == null || eventName.trim().length() == 0) {
             throw new AdminException(17, "mbeans.schedulermbean.invalid_cmd");
        }

        Configuration config = loadConfiguration(configName);
        SchedulerTaskBean.handleEvent(config, eventName, params, vsName, "enable");
        saveConfig(config);
    }

    /**
     ** Disables events supplied by admin.
     *
     * @params eventName name of event
     * @params params HashMap containing key/value pairs which specifies the
     *         the event (e.g. retrieve)
     * @params vsName name of virtual server (optional)
     * @exception AdminException if cant disable.
     */

    public void disableEvent(String configName, String eventName,
        HashMap params, String vsName)
        throws AdminException {

        if (eventName == null || eventName.trim().length() == 0) {
             throw new AdminException(17, "mbeans.schedulermbean.invalid_cmd");
        }

        Configuration config = loadConfiguration(configName);
        SchedulerTaskBean.handleEvent(config, eventName, params, vsName, "disable");
        saveConfig(config);
    }


   /**
    * @param configName name of config, first prefix + suffix match is used
    * @param eventName name of event, e.g. retrieve
    * @param params ArrayList containing HashMap containing event spec
    * @param vsName name of virtual server (if empty then ignored.
    */

   public void createEvent(String configName, String eventName,
       ArrayList params, String vsName)
       throws AdminException {

	   // The name is checked once and then used for every map in the list.
	   if (eventName == null || eventName.trim().length() == 0) {
	       throw new AdminException(17, "mbeans.schedulermbean.invalid_cmd");
	   }

	   // All maps go into one loaded configuration, which is saved once at the end. If any
	   // createEvent call throws, saveConfig is skipped and none of the maps from this list are
	   // saved. An empty list still saves the configuration unchanged. A null list throws
	   // NullPointerException, and a non-HashMap element throws ClassCastException.
	   Configuration config = loadConfiguration(configName);
	   HashMap hm = null;
	   for (Iterator iter = params.iterator(); iter.hasNext(); ) {
	       hm = (HashMap) iter.next();
	       SchedulerTaskBean.createEvent(config, eventName, hm, vsName);
	   }
	   saveConfig(config);
   }

   /**
    * @param configName The configuration name on which intended to
    *			add the searchcollection feature.
    * @param collectionProps Search collection properties like name,
    *                 pathname, description
    * @param searchProps Search properties like
    *			docinfo, inprefix,uriprefix,acl, frequency .
    */
    public void createSearchEvent(String configName,
        HashMap collectionProps, HashMap searchProps)
        throws AdminException {

        // Search events take no event name, so there is no blank-name check, and no check on
        // either map happens here.
        Configuration config = loadConfiguration(configName);
        SchedulerTaskBean.createSearchEvent(config, collectionProps, searchProps);
        saveConfig(config);
    }

	/**
	 * @param configName The configuration name on which intended to
	 *			add the searchcollection feature.
     * @params collectionProps Search collection properties like name,
     *                 pathname, description
     * @params searchProps Search properties like
     *			docinfo, inprefix,uriprefix,acl, frequency .
	 */
    public void deleteSearchEvent(String configName,
        HashMap collectionProps, HashMap searchProps)
        throws AdminException {

        Configuration config = loadConfiguration(configName);
        // Delete, enable and disable of search events share handleSearchEvent and differ only in
        // the action string.
        SchedulerTaskBean.handleSearchEvent(config, collectionProps,
            searchProps, "delete");
        saveConfig(config);
    }

    /**
     ** List search scheduler events.
     *
     * @params collectionProps HashMap containing (optional) attrs of the search
     *    collection.
     * @return ArrayList containing HashMaps which reprsent event contents
     * @exception AdminException if cant list events.
     */

    public ArrayList listSearchEvents(String configName, HashMap collectionProps)
        throws AdminException {

        Configuration config = loadConfiguration(configName);
        return SchedulerTaskBean.listSearchEvents(config, collectionProps);
    }

    /**
     * Enables the search event described by the two maps; same load, act, save sequence as
     * deleteSearchEvent.
     */
    public void enableSearchEvent(String configName, HashMap collectionProps,
        HashMap searchProps) throws AdminException {

        Configuration config = loadConfiguration(configName);
        SchedulerTaskBean.handleSearchEvent(config, collectionProps,
            searchProps, "enable");
        saveConfig(config);
    }

    public void disableSearchEvent(String configName, HashMap collectionProps,
        HashMap searchProps) throws AdminException {

        Configuration config = loadConfiguration(configName);
        SchedulerTaskBean.handleSearchEvent(config, collectionProps,
            searchProps, "disable");
        saveConfig(config);
    }


	/**
	 * @param configName The configuration name on which intended to
	 *			add the searchcollection feature.
     * @params collectionProps Search collection properties like name,
     *                 pathname, description
     * @params searchProps Search properties like
     *			docinfo, inprefix,uriprefix,acl, frequency .
	 */
    public void createSearchEvent(String configName,
        HashMap collectionProps, ArrayList searchProps)
        throws AdminException {

	   // Each element of searchProps is paired with the same collectionProps map. The
	   // configuration is saved once after the loop, so a failure on any element leaves this
	   // call's changes unsaved.
	   Configuration config = loadConfiguration(configName);
	   HashMap hm = null;
	   for (Iterator iter = searchProps.iterator(); iter.hasNext(); ) {
	       hm = (HashMap) iter.next();
	       SchedulerTaskBean.createSearchEvent(config, collectionProps, hm);
	   }
	   saveConfig(config);
    }
}
