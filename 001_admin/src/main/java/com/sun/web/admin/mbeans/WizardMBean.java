package com.sun.web.admin.mbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.ObjectNameUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.management.ObjectName;

/**
 * Executes a list of task bean method calls on one configuration.
 *
 * Each call is a HashMap holding the "methodName", the "objectName" that
 * selects the task bean, the "params" and their "types" (class names).
 * The first param of every call is the configuration name; it is replaced
 * by the loaded configuration before the static task bean method is invoked.
 *
 * If successful, the wizard saves the config as well.
 */
public class WizardMBean extends BaseAdminMBean {
    /** Mapping of object names to task bean class names. */
    private static HashMap<String, String> taskBeans = new HashMap<>();
    
    static {
	// Keys are the string forms of the ObjectNames, because lookup below uses oname.toString().
	taskBeans.put( ObjectNameUtil.ACL_OBJ.toString(), "com.sun.web.admin.mbeans.taskbeans.AclTaskBean");
	taskBeans.put( ObjectNameUtil.JAVA_OBJ.toString(), "com.sun.web.admin.mbeans.taskbeans.JavaTaskBean");
	taskBeans.put( ObjectNameUtil.VS_OBJ.toString(),"com.sun.web.admin.mbeans.taskbeans.VirtualServerTaskBean");
	taskBeans.put( ObjectNameUtil.SERVERCONFIG_OBJ.toString(),"com.sun.web.admin.mbeans.taskbeans.ServerConfigTaskBean" );
	taskBeans.put( ObjectNameUtil.WEBDAV_OBJ.toString(),"com.sun.web.admin.mbeans.taskbeans.WebDavTaskBean" );
    }
	
    /** General executor for wizards.
     *
     * If a problem occurs during one method's execution, an AdminException 
     * ends the execution and the config is not saved.
     *
     * @param calls is a list of HashMaps, each describing one method call.
     * @exception AdminException */
    public void execute(ArrayList calls) 
	throws AdminException {

	//prepare for error exit
	String config = null;
        Configuration configObj = null;
	String method = null;
	String moduleName = null;

	try {
	    // Calls run in list order, and each sees the in-memory changes of the earlier ones.
	    for (int i = 0; i < calls.size(); i++) {

		// Get a method element from array list.
		HashMap methodData = (HashMap) calls.get(i);

		// and pull out its various components that are needed
		method = (String)methodData.get("methodName");
		ObjectName oname = (ObjectName) methodData.get("objectName");
		Object[] args = (Object[])methodData.get("params");
		String[] sigs = (String[])methodData.get("types");

		// First, load and edit the configuration once only.
		if (i == 0) {
		    // The first call's configuration name becomes the one every later call must use.
		    config = (String) args[0];
		    // Loaded once and shared by all calls, so a single save at the end writes every
		    // change.
		    configObj = loadConfiguration(config);
		} 

		// A call naming another configuration stops the run before it is invoked, and nothing is
		// saved.
		if (!args[0].equals(config)) {
		    throw new AdminException(
			 "Wizard methods must all use same configName " + config + " : " + 
				oname.toString() + " " + method);
		} else {
		    // set the 0 arg to be the config obj not the string.
		    args[0] = configObj;
		    // The signature must say Configuration so that getMethod finds the overload taking the
		    // loaded object.
		    sigs[0] = Configuration.class.getName();
		}

		// get the actual bean name from the object name handed in.
		moduleName = taskBeans.get(oname.toString());
		if (moduleName == null) {
		    throw new AdminException("TaskBean class not found:" + oname.toString());
		}

		// and invoke that method on the taskbean in question
                Class[] taskBeanMethodClasses = getSignatureClasses(sigs);
                // Invoked with a null target, so the task bean method must be static; getMethod
                // finds only public methods.
                Class.forName(moduleName).
                    getMethod(method, taskBeanMethodClasses).
                    invoke(null, args);
	    }

	    // Now at the end, actually save the config. 
	    saveConfig(configObj);
	    
	} catch (java.lang.IllegalAccessException iae) { 
	    throw new AdminException("Wizard method error: " + method + " : " + iae.getMessage());
	} catch (java.lang.NoSuchMethodException nsme) { 
	    throw new AdminException("Wizard method not found: " + nsme.getMessage());
	} catch (java.lang.reflect.InvocationTargetException ite) { 
	    // The exception thrown inside the task bean method is kept as the cause, its message told.
	    throw new AdminException(ite, "Wizard method error: " + method + " : "
		+ ite.getTargetException().getMessage());
	} catch (java.lang.ClassNotFoundException cnfe) {
	    throw new AdminException("TaskBean class not found:" + moduleName);
	} finally {
	  // Runs on success and on every error; configObj is still null if loading never happened.
	  releaseConfig(configObj);
        }
    }
 }
