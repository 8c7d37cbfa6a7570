/*
 * Moves name/value properties between action-table models held in the handler context and MBean
 * operations called through MBeanUtil.invoke. Load handlers find the table with getModel and fill
 * rows through the overloaded loadModel methods. Save handlers walk the rows with beforeFirst/next
 * and compare them with the "originalProperties" input, or with a column filled at load time, to
 * decide what to delete, reset or create on the MBean. Row-editing handlers (add, delete, clear,
 * sort) change only the in-memory table. The class keeps no fields, so all shared state lives in
 * the table models and the handler context values.
 */
package com.sun.web.admin.gui.handlers;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.RequestManager;
import com.iplanet.jato.model.DefaultModel;
import com.iplanet.jato.model.ModelControlException;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import com.sun.enterprise.tools.guiframework.view.descriptors.CCActionTableDescriptor;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.web.admin.gui.util.MBeanUtil;
import com.sun.web.admin.gui.util.Util;
import com.sun.web.admin.util.AdminProperties;
import com.sun.web.ui.model.CCActionTableModel;
import com.sun.web.ui.model.CCActionTableModelInterface;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import javax.management.Attribute;
import javax.management.AttributeList;

/**
 * Stateless holder of handler methods, each taking a RequestContext and a HandlerContext; every
 * input comes from handlerCtx.getInputValue and every result goes into a table model, an MBean
 * call or handlerCtx.setOutputValue.
 */
public class PropertiesHandlers {

   // Constants
   public static final String PROPERTY_NAME = "propertyName";
   /**
    * Column keys of the generic properties table; every loader and saver below reads and writes
    * rows through these same keys, so renaming one affects both directions.
    */
   public static final String PROPERTY_VALUE = "propertyValue";
   /**
    * Holds the config-level value shown next to the instance override, filled only by the
    * three-argument loadModel in its normal mode.
    */
   public static final String PROPERTY_DEFAULT_VALUE = "defaultValue";
   /**
    * Keeps the override value exactly as loaded, so saveSystemPropertiesValues can compare it with
    * the edited PROPERTY_VALUE and send only the rows whose value changed.
    */
   public static final String PROPERTY_ORIGINAL_OVERRIDE_VALUE
       = "originalOverrideValue";
   /**
    * Column keys of the environment and user property tables, which add a description column; used
    * by addEnvProperty, saveProps, deleteUserProperties and populatePropertiesTable.
    */
   public static final String ENV_PROPERTY_NAME = "envPropertyName";
   public static final String ENV_PROPERTY_VALUE = "envPropertyValue";
   public static final String ENV_PROPERTY_DESC = "envPropertyDesc";
   /**
    * Input keys read by createAdminProperties; each may hold a single String or an ArrayList of
    * parallel entries.
    */
   public static final String NAME = "name";
   public static final String VALUE = "value";
   public static final String DESCRIPTION = "description";
   public static final String PROPERTIES = "properties";

// Begin of common properties display
    private CCActionTableModelInterface getModel(HandlerContext handlerCtx) {
        // Every handler except addTableRow finds its table under the "propertiesModel" input; a
        // missing table raises FrameworkException here, so callers never receive null from this
        // method.
        CCActionTableModelInterface model = (CCActionTableModelInterface)
                handlerCtx.getInputValue("propertiesModel");
        if ( model == null )
            throw new FrameworkException(
                    "PropertiesHandler.getModel: Parameter 'propertiesModel' not specified");
        return model;
    }

    /**
     * Appends one row per Attribute in list order, with name and value, and does not clear the
     * table; loadProperties clears it before calling.
     */
    private void loadModel(CCActionTableModelInterface model,
                AttributeList properties) throws ModelControlException {
        RequestManager.getRequestContext();

        // A null list leaves the table exactly as it was.
        if (properties == null) { return; }
        StringBuffer logMsg = new StringBuffer();
	// The whole log message is built only when FINER logging is on, so normal requests skip the
	// string work.
	if(Util.isLoggableFINER()) {
            for (int i = 0; i < properties.size(); i++) {
                Attribute attr = (Attribute) (properties.get(i));
            logMsg.append("properties table : name = " + attr.getName() + 
                      " , value = " + attr.getValue() + "\n");
            }
            Util.logFINER(logMsg.toString());
        }
        // Resets the cursor before appending so the new rows are written from the start of the
        // model.
        model.beforeFirst();
        for (int i = 0; i < properties.size(); i++) {
            model.appendRow();
            Attribute attr = (Attribute) (properties.get(i));
            model.setValue(PROPERTY_NAME,  attr.getName());
            model.setValue(PROPERTY_VALUE, attr.getValue());
            // New rows start unselected, because deleteProperties keeps only unselected rows.
            model.setRowSelected(false);
        }
    }

    /**
     * Clears the table itself and then appends one row per key from propertyNames(), which also
     * includes keys from the Properties' defaults chain; row order follows that enumeration, not
     * insertion order.
     */
    private void loadModel(CCActionTableModelInterface model,
            Properties properties) throws ModelControlException {
        if (properties == null) { return; }
        ((DefaultModel)model).clear();
        model.beforeFirst();
        Enumeration<?> e = properties.propertyNames();
        while (e.hasMoreElements()) {
            String name = (String) e.nextElement();
            model.appendRow();
            model.setValue(PROPERTY_NAME,  name);
            model.setValue(PROPERTY_VALUE, properties.getProperty(name));
            model.setRowSelected(false);
            if(Util.isLoggableFINER()) {
                Util.logFINER("properties table : " + name + ":"
                        + properties.getProperty(name));
            }
        }
    }

    /**
     * Builds the merged config/instance view. In normal mode there is one row per config key,
     * carrying the config value plus the instance override, or "" when the target has none. In
     * instance-only mode there are rows only for target keys absent from the config. Example:
     * defaults {a=1, b=2}, overrides {b=5, c=9}: normal mode gives a(default 1, value "") and
     * b(default 2, value 5); instance-only mode gives c(value 9). The table is not cleared here,
     * and instance-only mode reads overrideProps, so a target must be supplied for it.
     */
    private void  loadModel(CCActionTableModelInterface model, 
					   Properties defaultProps, 
					   Properties overrideProps,
					   boolean displayInstOnlyProps) throws ModelControlException {
	// With no config properties nothing is loaded in either mode.
	if (defaultProps == null) { return; }
	model.beforeFirst();
	Enumeration<?> e = defaultProps.propertyNames();
	
	if(! displayInstOnlyProps){
	    while (e.hasMoreElements()) {
		String name = (String) e.nextElement();
		model.appendRow();
		model.setValue(PROPERTY_NAME,  name);
		model.setValue(PROPERTY_DEFAULT_VALUE, defaultProps.getProperty(name));
		if(overrideProps != null){
		    // A blank value column means the target has no override for this key; the same string
		    // goes into the original column so an untouched row later compares as unchanged.
		    model.setValue(PROPERTY_VALUE, overrideProps.getProperty(name, ""));
		    model.setValue(PROPERTY_ORIGINAL_OVERRIDE_VALUE, overrideProps.getProperty(name, ""));
		}
		else{
		    model.setValue(PROPERTY_VALUE, "");
		    model.setValue(PROPERTY_ORIGINAL_OVERRIDE_VALUE, "");
		}
		// Normal-mode rows are marked unselected; instance-only rows below are not, and they leave
		// the default column unset.
		model.setRowSelected(false);
		if(Util.isLoggableFINER()) {
		    String msg = "properties table : " + name + ":"
				+ defaultProps.getProperty(name);
		    if(overrideProps != null){
			msg += ":" + overrideProps.getProperty(name, "");
		    }
		    Util.logFINER(msg);
		}
	    }
	}
	else{
	    //only load properties that are not in Defaults
	    e = overrideProps.propertyNames();
	    while (e.hasMoreElements()) {
		String name = (String) e.nextElement();

		// getProperty(name, null) returns null only when the key is missing from the config set
		// and its defaults chain, which marks an instance-only property.
		if(defaultProps.getProperty(name, null) == null){
		    model.appendRow();
		    model.setValue(PROPERTY_NAME,  name);
		    model.setValue(PROPERTY_VALUE, overrideProps.getProperty(name, ""));
		    model.setValue(PROPERTY_ORIGINAL_OVERRIDE_VALUE, overrideProps.getProperty(name, ""));
		}
	
	    }
	}
    }
    
    /* Handler method to load properties */
    public void loadProperties(RequestContext reqCtx,
                HandlerContext handlerCtx) {
        // Clears the table, then picks the loader by the runtime type of the "properties" input:
        // an AttributeList goes to the list loader and anything else is cast to Properties. A null
        // input leaves the table empty, and any failure, such as a ClassCastException, is
        // rewrapped as FrameworkException.
        try {
            CCActionTableModelInterface model = getModel(handlerCtx);
            ((DefaultModel)model).clear();
            Object properties = handlerCtx.getInputValue(PROPERTIES);
            if (properties instanceof AttributeList) {
                loadModel(model, (AttributeList)properties);
            } else {
                loadModel(model, (Properties)properties);
            }
        } catch (Exception e) {
            throw new FrameworkException("loadProperties: Loading error. ", e);
        }
    }

    /* Handler method that invokes method on mbean that returns 
       config and instance level properties, and then loads table 
       with the merged result
    */
     public void loadSystemProperties(RequestContext reqCtx,
                     HandlerContext handlerCtx) {
        // Calls the same MBean operation with the signature (String, boolean) twice, once with the
        // config name and once with the target name when given, then merges both results in the
        // three-argument loadModel. The table is not cleared here, so a reload needs a prior
        // clear. Only objectName, methodName and configName are checked; "instPropsOnly" is
        // unboxed into a boolean at the loadModel call, so it must be set.
        try{
            CCActionTableModelInterface model = getModel(handlerCtx);
            String objectName = (String) handlerCtx.getInputValue("objectName");
            String methodName = (String) handlerCtx.getInputValue("methodName");
            String configName = (String) handlerCtx.getInputValue("configName");
            String targetName = (String) handlerCtx.getInputValue("targetName");
	    Boolean inheritedValue =  (Boolean) handlerCtx.getInputValue("inherit");
	    Boolean instOnlyPropsVal =  (Boolean) handlerCtx.getInputValue("instPropsOnly");          

            if((objectName == null) || (methodName == null) || (configName == null)){
                throw new FrameworkException("Missing input parameter to loadSystemProperties()");
            }           

	    //First call on config properties
	    String [] types = {
		"java.lang.String",
		"boolean"
		};
	    // The "inherit" flag is passed as a Boolean object against the primitive "boolean"
	    // signature entry, which the JMX invoke maps to the boolean parameter.
	    Object [] objToUse = {
		configName,
		inheritedValue
		};

	    Properties props = (Properties)
		MBeanUtil.invoke(objectName, methodName, objToUse, types);
        	
	    Properties instOverrideProps = null;

	    // Without a target the overrides stay null and every value column is loaded as "".
	    if(targetName != null){

		//Get all the properties for the instance
		//call back to the mbean
		Object [] targetParams = {
		    targetName,
		    inheritedValue
		};
		instOverrideProps = (Properties)
		    MBeanUtil.invoke(objectName, methodName, targetParams, types);   
	    }
	    
	    loadModel(model, props, instOverrideProps, instOnlyPropsVal);
        
        } catch (Exception e) {
            throw new FrameworkException("loadSystemProperties: Loading error. ", e);
        }
    }



    /* Handler method to save properties 
     *    This method does NOT delete properties that are in the model
     *        but not in the original set of properties.
     */
    public void saveProperties(RequestContext reqCtx,
                HandlerContext handlerCtx) throws ModelControlException, Exception {
        // Saves an Attribute-based table in three steps. It collects rows with both name and
        // value, resets to null every original attribute whose name is missing from that list,
        // then calls the set method once per collected row. A row whose value was emptied is
        // therefore reset, not set. Example: originals {a, b} with rows a=1 and b="" reset b with
        // Attribute(b, null), then set a=1. The resets all run before any set.
        Object jsr77ObjName = handlerCtx.getInputValue("objectName");
        if (jsr77ObjName == null) {
            throw new FrameworkException(
                    "objectName not specified in saveProperties.");
        }
        // Defaults to an operation named "setProperty" taking a single Attribute.
        String setMethodName = (String) handlerCtx.getInputValue("setMethodName");
        if (setMethodName == null) {
            setMethodName = "setProperty";
        }

        CCActionTableModelInterface model = getModel(handlerCtx);
        model.beforeFirst();

        // Optional; without the original list no resets are made and only the current rows are
        // set.
        AttributeList oldAttrList = (AttributeList) handlerCtx.getInputValue("originalProperties");
        AttributeList attrList = new AttributeList();

        /*
         *  First, build new list of attributes that are to be updated.
         */
        while (model.next()) {
            String pName = (String) model.getValue(PROPERTY_NAME);
            String pValue = (String) model.getValue(PROPERTY_VALUE);
            // Rows judged empty by Util.isEmpty, in name or in value, are left out of the new
            // list.
            if (Util.isEmpty(pName) || Util.isEmpty(pValue)) {
                continue;
            }
            attrList.add(new Attribute(pName, pValue));
        }

        /*
         *  Now, check if any of the old attributes are no longer in the list...
         *
         *  If so, need to reset them to null.
         */
        boolean found;
        String [] types = { "javax.management.Attribute" };
        if (oldAttrList != null) {
            for (int x=0; x<oldAttrList.size(); x++) {
                Attribute oldAttr = (Attribute)oldAttrList.get(x);
                found = false;
                for (int y=0; y<attrList.size(); y++) {
                    Attribute newAttr = (Attribute) attrList.get(y);
                    // Matches by name only; changed values need no special case because every
                    // collected row is set again below.
                    if (newAttr.getName().equals(oldAttr.getName())) {
                        found = true;
                        break;
                    }
                }
                if (found?false:true) {
                    Attribute attr = new Attribute(oldAttr.getName(), null);
                    Object [] obj = { attr };
                    // The object name input is used through toString(), so any object whose string
                    // form is the MBean name works.
                    MBeanUtil.invoke(jsr77ObjName.toString(), setMethodName, obj, types);
                }
            }
        }

        /*
         *  Now add/update the new list of attributes
         */
        for (int x=0; x<attrList.size(); x++) {
            Attribute attr = (Attribute)attrList.get(x);
            Object [] obj = { attr };
            MBeanUtil.invoke(jsr77ObjName.toString(), setMethodName, obj, types);
        }

    }


    /** Handler method that saves properties to config and instance */
    public void saveSystemProperties(RequestContext reqCtx,
           HandlerContext handlerCtx) throws ModelControlException, Exception {
        // Replaces a target's system properties wholesale. It deletes every original key for the
        // target with (name, target) calls, then passes all current rows in one create call with
        // (Properties, target). objectName and target are required, and the delete and create
        // operation names fall back to defaults. Deletes are not undone if the create call throws.
        Object jsr77ObjName = handlerCtx.getInputValue("objectName");
        if (jsr77ObjName == null) {
            throw new FrameworkException(
                    "objectName not specified in saveSystemProperties.");
        }

	String target = (String)  handlerCtx.getInputValue("target");
	if(target == null){
	    throw new FrameworkException("target not specified in saveSystemProperties.");
	}

        String createMethodName = (String) handlerCtx.getInputValue("createMethodName");
        if (createMethodName == null) {
            createMethodName = "createSystemProperties";
        }
	
	String deleteMethodName = (String) handlerCtx.getInputValue("deleteMethodName");
        if (deleteMethodName == null) {
            deleteMethodName = "deleteSystemProperty";
        }

        CCActionTableModelInterface model = getModel(handlerCtx);
        model.beforeFirst();

        Properties oldProps = (Properties) handlerCtx.getInputValue("originalProperties");
        Properties props = new Properties();

        /*
         *  Get the value of new properties
         */
        while (model.next()) {
            String pName = (String) model.getValue(PROPERTY_NAME);
            // Rows whose name is null or only whitespace are skipped; for duplicate names the
            // later row wins, since Properties keeps one value per key.
            if (pName == null || pName.trim().equals("")) {
                continue;
            }
            String pValue = (String) model.getValue(PROPERTY_VALUE);

            props.setProperty(pName, pValue);
        }
	
	Object result = null;
        String [] types = {};
        Object [] obj = {};


	
        /*
         *  Delete all of the original properties; the current table
         *  contents are created afterwards.
         */
        if (oldProps != null) {
	    Enumeration<?> e = oldProps.propertyNames();
	    types = new String [] {"java.lang.String", "java.lang.String"};
	    while(e.hasMoreElements()){
		String key = (String) e.nextElement();
		obj = new Object [] {key, target};
		result = MBeanUtil.invoke(jsr77ObjName.toString(), deleteMethodName, obj, types);
	    }
        }


	types = new String [] {"java.util.Properties", "java.lang.String"};
	obj = new Object [] {props, target};

	// Unchanged rows are sent too, because every original key was deleted just above.
	result = MBeanUtil.invoke(jsr77ObjName.toString(), createMethodName, obj, types);
    }

    /**
     *	Finds properties that are in the target instance it is passed, but not in 
     *	the config, and deletes them.  Properties only in the config do not need
     *	to be changed.
     */
    public void deleteInstOnlyProps(RequestContext reqCtx,
					  HandlerContext handlerCtx) throws ModelControlException, Exception {
	// Fetches the config set and the target set through the same (String, boolean) operation, then
	// deletes from the target each key the config does not define. Example: config {a} and target
	// {a, b} lead to a single delete call with (b, targetName). objectName, methodName, configName
	// and targetName are all required; "inherit" is not checked.
	String deleteMethodName = (String) handlerCtx.getInputValue("deleteMethodName");
        if (deleteMethodName == null) {
            deleteMethodName = "deleteSystemProperty";
        }

	 String objectName = (String) handlerCtx.getInputValue("objectName");
            String methodName = (String) handlerCtx.getInputValue("methodName");
            String configName = (String) handlerCtx.getInputValue("configName");
            String targetName = (String) handlerCtx.getInputValue("targetName");
            Boolean inheritedValue =  (Boolean) handlerCtx.getInputValue("inherit");

	    if((objectName == null) || (methodName == null) || (configName == null) || (targetName == null)){
                throw new FrameworkException("Missing input parameter to deleteInstOnlyProps()");
            }           

	    
	    String [] types = {
		"java.lang.String",
		"boolean"
		};
	    Object [] objToUse = {
		configName,
		inheritedValue
		};

	    Properties configProps = (Properties)
		MBeanUtil.invoke(objectName, methodName, objToUse, types);
        	
	    Properties targetProps = null;

	    
	    //Get all the properties for the instance
	    //call back to the mbean
	    Object [] targetParams = {
		targetName,
		inheritedValue
	    };
	    targetProps = (Properties) MBeanUtil.invoke(objectName, methodName, targetParams, types);   	    
	    
	    // Delete calls use the (String, String) signature with the key and the target name.
	    types = new String [] {"java.lang.String", "java.lang.String"};
	
	    //compare the lists
	    Enumeration<?> e = targetProps.propertyNames();
	    while(e.hasMoreElements()){
		String key = (String) e.nextElement();
		// A null from getProperty(key, null) means the config, including its defaults chain, has
		// no such key.
		if( configProps.getProperty(key, null) == null){
		    //this property is only in the instance, need to delete it
		    targetParams = new Object [] {key, targetName};
		    MBeanUtil.invoke(objectName, deleteMethodName, targetParams, types);
		}
	    }
    }




    /**
     * Change-only save for a table filled by the three-argument loadModel; named rows must hold
     * strings in both the value and original-override columns, because both are trimmed. Rows
     * whose trimmed values match are skipped. A value that went from non-blank to blank is
     * deleted, and any delete failure is printed and swallowed. Each non-blank changed value is
     * collected untrimmed, and all of them go out in one create call. Example: "" to "5" only
     * creates, "3" to "" only deletes, and "3" to "4" only creates.
     */
    public void saveSystemPropertiesValues(RequestContext reqCtx,
           HandlerContext handlerCtx) throws ModelControlException, Exception {
	/*
	 *	Only perform create on values that were changed
	 */
        Object jsr77ObjName = handlerCtx.getInputValue("objectName");
        if (jsr77ObjName == null) {
            throw new FrameworkException(
                    "objectName not specified in saveSystemProperties.");
        }

	String target = (String)  handlerCtx.getInputValue("target");
	if(target == null){
	    throw new FrameworkException("target not specified in saveSystemProperties.");
	}

        String createMethodName = (String) handlerCtx.getInputValue("createMethodName");
        if (createMethodName == null) {
            createMethodName = "createSystemProperties";
        }
	
	String deleteMethodName = (String) handlerCtx.getInputValue("deleteMethodName");
        if (deleteMethodName == null) {
            deleteMethodName = "deleteSystemProperty";
        }

        CCActionTableModelInterface model = getModel(handlerCtx);
        model.beforeFirst();

	Object result = null;
        // Preset to the delete signature (name, target); it is switched to the create signature
        // only after the row loop.
        String [] types = new String [] {"java.lang.String", "java.lang.String"};
        Object [] obj = {};
	

	Properties newProps = new Properties();
        /*
         *  Get the value of new properties
         */
        while (model.next()) {
            String pName = (String) model.getValue(PROPERTY_NAME);
            String pOrigValue = (String) model.getValue(PROPERTY_ORIGINAL_OVERRIDE_VALUE);
	    String pNewValue = (String) model.getValue(PROPERTY_VALUE);
            if (pName == null || pName.trim().length() == 0){
                continue;
            }
	    if(pOrigValue.trim().equals(pNewValue.trim())){
		continue;
	    }
	    else{
		//See if we need to delete.
		if(! (pOrigValue.trim().length() == 0) && (pNewValue.trim().length() == 0)){
		    //has a value, but now doesn't.  Remove it.
		    obj = new Object [] {pName, target};
		    try{
			MBeanUtil.invoke(jsr77ObjName.toString(), deleteMethodName, obj, types);
		    }
		    catch(Exception ex){
			//absorb for now?
			System.out.println("error while trying to delete a system property!!");
		    }
		}

		if(pNewValue.trim().length() != 0){
		    //even if there was an exception in deletion, we want to add this property as well
		    newProps.setProperty(pName, pNewValue);
		}
	    }
	   
        }

	
	
	if(newProps.size() > 0){
	    //Don't try to create if there are no properties to create
	    types = new String [] {"java.util.Properties", "java.lang.String"};
	    obj = new Object [] {newProps, target};
	    // Exceptions from the create call are passed on to the caller.
	    try{
		result = MBeanUtil.invoke(jsr77ObjName.toString(), createMethodName, obj, types);
	    }	
	    catch(Exception ex){
		throw ex;
	    }
	}

	
    }
    
    /* Handler method that will delete the selected table rows. */
    public void deleteProperties(RequestContext reqCtx,
                HandlerContext handlerCtx) throws ModelControlException {
        // Rebuilds the table from its unselected rows, keeping their order; unselected rows with a
        // null or empty name are dropped as well. Nothing is sent to the MBean here, so the
        // removal takes effect only when a save handler later compares the table with the
        // originals.
        CCActionTableModelInterface model = getModel(handlerCtx);
        AttributeList attrList = new AttributeList();
        // Selection is switched to multiple before isRowSelected is read for each row.
        model.setRowSelectionType("multiple");
        model.beforeFirst();
        while (model.next()) {
            // "not selected rows" are added to new list
            if (model.isRowSelected() == false) {
                String pName = (String) model.getValue(PROPERTY_NAME);
                String pValue = (String) model.getValue(PROPERTY_VALUE);
                if (pName == null || pName.equals("")) {
                    continue;
                }
                attrList.add(new Attribute(pName, pValue));
            }
        }

        // delete all rows and load the not selected rows
        ((DefaultModel)model).clear();
        // Cursor reset after clear so re-added rows are written from the start.
        model.beforeFirst();

        for (int x=0; x<attrList.size(); x++) {
            model.appendRow();
            Attribute attr = (Attribute)attrList.get(x);
            model.setValue(PROPERTY_NAME,  attr.getName());
            model.setValue(PROPERTY_VALUE, attr.getValue());
            model.setRowSelected(false);
        }
    }
  

    /**
     * Clears the properties table.
     */
    public void clearProperties(RequestContext reqCtx,
                HandlerContext handlerCtx) throws ModelControlException {
        // Empties the table and resets its cursor; no MBean call is made.
        CCActionTableModelInterface model = getModel(handlerCtx);
        ((DefaultModel)model).clear();
        model.beforeFirst();
    }  

    /**
     * Add a new property.
     */
    public void addProperty(RequestContext reqCtx,
                HandlerContext handlerCtx) throws ModelControlException {
        // Appends a row with blank name and value, then sorts, so the new row's position depends
        // on the sort; savers skip it until a name is entered.
        CCActionTableModelInterface model = getModel(handlerCtx);
        model.setRowSelectionType("multiple");
	model.appendRow();
	model.setValue(PROPERTY_VALUE, "");
	model.setValue(PROPERTY_NAME,  "");
	
	model.sort();
        model.beforeFirst();
    }

    /**
     * Get Properties Object that contains all properties currently in a table
     */
    public void getPropertiesObjectFromTable(RequestContext reqCtx,
                HandlerContext handlerCtx) throws ModelControlException {
    	// Collects rows into a Properties object and publishes it as the "properties" output. Rows
    	// with an empty name are always skipped; rows with an empty value are skipped only when
    	// "ignoreEmptyValues" is true. Example: with that flag true, a row x="" is left out; with
    	// it false or absent, x="" is kept.
    	Boolean okToAddPropertiesWithEmptyValues = (Boolean) handlerCtx.getInputValue("ignoreEmptyValues");
        CCActionTableModelInterface model = getModel(handlerCtx);
		model.beforeFirst();
		CCActionTableModel m = (CCActionTableModel)model;
        Properties props = new Properties();
        
        while (model.next()) {
            String propertyName = (String) model.getValue(PROPERTY_NAME);
            String propertyValue = (String) model.getValue(PROPERTY_VALUE);	
            if (Util.isEmpty(propertyName) || (Util.isEmpty(propertyValue) 
            		&& okToAddPropertiesWithEmptyValues != null 
                    && okToAddPropertiesWithEmptyValues)) {
                continue;
            }
            props.setProperty(propertyName, propertyValue);
        }
        handlerCtx.setOutputValue("properties", props);
    }
    
    public void sortModel(RequestContext reqCtx,
            HandlerContext handlerCtx) throws ModelControlException {
		// Sorts the table in place; getModel has already thrown if the table is missing.
		CCActionTableModelInterface model = getModel(handlerCtx);
		if (model != null) {
		    model.sort(); 
		}
	}

    /**
     * Add a new row to the table given as "model".
     */
    public void addTableRow(RequestContext reqCtx,
                HandlerContext handlerCtx) throws ModelControlException {
        // Uses the "model" input instead of "propertiesModel" and sets no column values, so the
        // new row's cells stay unset.
        CCActionTableModelInterface model = (CCActionTableModelInterface)
                handlerCtx.getInputValue("model");
        
        model.setRowSelectionType("multiple");
        model.appendRow();
        model.beforeFirst();
    }
    
// End of common properties display 
    
    
    /**
     * Add a new property.
     */
    public void addEnvProperty(RequestContext reqCtx,
                HandlerContext handlerCtx) throws ModelControlException {
        // Same as addProperty, but for the environment table, with blank name, value and
        // description.
        CCActionTableModelInterface model = getModel(handlerCtx);
        
        model.setRowSelectionType("multiple");
        model.appendRow();
        model.setValue(ENV_PROPERTY_VALUE, "");
        model.setValue(ENV_PROPERTY_NAME,  "");
        model.setValue(ENV_PROPERTY_DESC,  "");
				
        model.sort();
        model.beforeFirst();
   }
    
    /* Handler method for environment properties; it only prints the
     * entered properties and does not save them.
     */      
    
    public void saveEnvProperties(RequestContext reqCtx,
                HandlerContext handlerCtx) throws ModelControlException, Exception {
        // Requires objectName and falls back to "setProperty" like saveProperties, but only writes
        // rows with both a name and a value to standard output; no MBean operation is called.
        Object jsr77ObjName = handlerCtx.getInputValue("objectName");
        if (jsr77ObjName == null) {
            throw new FrameworkException(
                    "objectName not specified in saveProperties.");
        }
        String setMethodName = (String) handlerCtx.getInputValue("setMethodName");
        if (setMethodName == null) {
            setMethodName = "setProperty";
        }

        CCActionTableModelInterface model = getModel(handlerCtx);
        model.beforeFirst();

        AttributeList oldAttrList = (AttributeList) handlerCtx.getInputValue("originalProperties");
        AttributeList attrList = new AttributeList();

        /*
         *  First, print the attributes that have a name and a value.
         */
        
        while (model.next()) {
            String pName = (String) model.getValue(ENV_PROPERTY_NAME);
            String pValue = (String) model.getValue(ENV_PROPERTY_VALUE);
            String pDesc = (String) model.getValue(ENV_PROPERTY_DESC);
            
            // Rows judged empty by Util.isEmpty, in name or in value, are not printed.
            if (Util.isEmpty(pName) || Util.isEmpty(pValue)) {
                continue;
            }
            
                System.out.println("##### : Adding " + pName + " = " + pValue + 
                ":" + pDesc );
        }

        /*
         *  Now, check if any of the old attributes are no longer in the list.
         */
        boolean found;
        if (oldAttrList != null) {
            for (int x=0; x<oldAttrList.size(); x++) {
                Attribute oldAttr = (Attribute)oldAttrList.get(x);
                found = false;
                for (int y=0; y<attrList.size(); y++) {
                    Attribute newAttr = (Attribute) attrList.get(y);
                    if (newAttr.getName().equals(oldAttr.getName())) {
                        found = true;
                        break;
                    }
                }
                if (found?false:true) {
                    Attribute attr = new Attribute(oldAttr.getName(), null);
                    Object [] obj = { attr };
                }
            }
        }

    }

    /* Handler method to save User properties, one table for each
     * entry of "propsTables", or the "propertiesModel" table otherwise.
     */
    public void saveUserProperties(RequestContext reqCtx,
                HandlerContext handlerCtx) throws ModelControlException, Exception {
        // With "propsTables", each listed name is looked up as a servlet request attribute holding
        // a table, and that same name becomes the request attribute prefix inside saveProps.
        // Otherwise the "propertiesModel" table is saved with the prefix "tableModel". Any
        // Throwable is printed and rethrown wrapped in Exception.
        try {
            ArrayList propsTables = (ArrayList) handlerCtx.getInputValue("propsTables");
            Object onResult = null;

            if (propsTables != null){
                for (int i = 0; i < propsTables.size(); i++){
                    CCActionTableModelInterface propsModel =
                        (CCActionTableModelInterface)reqCtx.getRequest().getAttribute((String)propsTables.get(i));
                    saveProps((String)propsTables.get(i), propsModel, reqCtx, handlerCtx);
                }
            }
            else {
                saveProps("tableModel", getModel(handlerCtx), reqCtx, handlerCtx);
            }
        }catch(Throwable t){
            t.printStackTrace();
            throw new Exception(t);
        }
    }

    /**
     * Syncs one user-property table with an MBean through caller-configured list, remove and add
     * operations. It reads the current list unless this is a create page, builds the new list from
     * the rows, and diffs the two by name. Unchanged entries are dropped from the add list, and
     * changed or deleted names are queued for removal. The remove call runs before the add call.
     * Example: old {a=1, b=2} with rows a=1, b=3, c=4 gives remove [b] and add {b=3, c=4}.
     * "createPage" and "allowEmptyPropValues" are unboxed, so both inputs must be set.
     */
    public void saveProps(String tableName,
                CCActionTableModelInterface model, 
                RequestContext reqCtx, HandlerContext handlerCtx) throws ModelControlException {

        String propertyAttribute =
            (String) reqCtx.getRequest().getAttribute(tableName + ".propertyName");
        // The request attribute "<tableName>.propertyName" chooses the property kind passed to
        // every MBean call, defaulting to "property".
        if (propertyAttribute == null)
            propertyAttribute = "property";

        AdminProperties oldPropsList = null;
        String name = Util.getObjectName(handlerCtx);

        String addMethod=(String)Util.getRequiredValue("addMethod",handlerCtx);
        String removeMethod=(String)Util.getRequiredValue("removeMethod",handlerCtx);
        String listMethod=(String)Util.getRequiredValue("listMethod",handlerCtx);
        ArrayList addTypes=(ArrayList)Util.getRequiredValue("addTypes",handlerCtx);
        ArrayList removeTypes=(ArrayList)Util.getRequiredValue("removeTypes",handlerCtx);
        ArrayList addParams=(ArrayList)Util.getRequiredValue("addParams",handlerCtx);
        ArrayList removeParams=(ArrayList)Util.getRequiredValue("removeParams",handlerCtx);
        ArrayList listTypes=(ArrayList)Util.getRequiredValue("listTypes",handlerCtx);
        ArrayList listParams=(ArrayList)Util.getRequiredValue("listParams",handlerCtx);
        Boolean isCreateOper=(Boolean)handlerCtx.getInputValue("createPage");
        Boolean allowEmptyValues =
            (Boolean)handlerCtx.getInputValue("allowEmptyPropValues");

        AdminProperties newPropsList = null;

        // get the property list currently associated.
        Object[] listObj=MBeanUtil.getParamsAndTypes(listParams, listTypes);
        ((HashMap)((Object[])listObj[0])[1]).put("property",propertyAttribute);
        // The list call's parameters come from getParamsAndTypes, whose element 0 holds the
        // parameters and element 1 the type names, with the property kind placed in the map at
        // parameter index 1. On a create page there is nothing to compare against, so oldPropsList
        // stays null.
        if (!isCreateOper) {
            try {
                oldPropsList = (AdminProperties) MBeanUtil.invoke(name,listMethod,
                                (Object[]) listObj[0], (String[]) listObj[1]);
            } catch (Exception ex) {
                throw new FrameworkException("PropertiesHandler: saveProps",
                ex, handlerCtx.getViewDescriptor(), handlerCtx.getView());
            }
        }
        model.beforeFirst();
        newPropsList = new AdminProperties();
        Iterator iter = null;

        while (model.next()) {
            String pName = (String) model.getValue(ENV_PROPERTY_NAME);
            String pValue = (String) model.getValue(ENV_PROPERTY_VALUE);
            String pDesc = (String) model.getValue(ENV_PROPERTY_DESC);

            // An empty name is always skipped; an empty value is skipped unless empty values are
            // allowed.
            if (Util.isEmpty(pName) ||
                 ((! allowEmptyValues) && (Util.isEmpty(pValue))))
                continue;
            newPropsList.setProperty(pName, pValue, pDesc);
        }

        // make a list of the properties that should be removed.
        ArrayList attrToBeRemoved = null;
        // attrToBeRemoved stays null on a create page, which skips the remove call below.
        if (oldPropsList != null){
            attrToBeRemoved = new ArrayList();
            iter = oldPropsList.propertyNames();
            while(iter.hasNext()) {
                boolean found = false;
                String oldName = (String)iter.next();
                String oldValue = oldPropsList.getProperty(oldName);
                String oldDesc = oldPropsList.getDescription(oldName);
                Iterator nprops = newPropsList.propertyNames();
                while(nprops.hasNext()){
                    Object prop = null;
                    Object oprop = null;
                    Object propKey = null;
                    String newName = (String)nprops.next();
                    String value = newPropsList.getProperty(newName);
                    String description = newPropsList.getDescription(newName);
                    // Only the entry with the same name is compared. Equal value and description,
                    // with two null descriptions counting as equal, mean unchanged, so the entry
                    // leaves the add list. Otherwise the old name is queued for removal and the
                    // edited entry stays to be added.
                    if (!newName.equals(oldName)) {
                        continue;
                    }
                    // This is an existing property that's been edited or unchanged.
                    if (value.equals(oldValue) && (description == null ? oldDesc == null : description.equals(oldDesc))){
                        // unchanged
                        newPropsList.removeProperty(newName);
                    } else {
                        // changed
                        attrToBeRemoved.add(oldName);
                    }
                    // The inner loop breaks at the first name match, so it stops right after any
                    // removal from newPropsList.
                    found = true;
                    break;
                }
                // An old name with no row left in the table was deleted by the user and is queued
                // for removal.
                if (!found) {
                    // this is a property that has been removed.
                    attrToBeRemoved.add(oldName);
                }
            }
        }

        //make changes requested (changed, added, removed) to properties
        Object[] addObj=MBeanUtil.getParamsAndTypes(addParams, addTypes);
        ((Object[])addObj[0])[2]=newPropsList;
        ((Object[])addObj[1])[2]="com.sun.web.admin.util.AdminProperties";
        ((HashMap)((Object[])addObj[0])[1]).put("property",propertyAttribute);
        // The add call's parameter slot 2 was set above to the new list, with the AdminProperties
        // type name; here the remove call's slot 2 gets the list of names with type
        // java.util.ArrayList, and both maps get the property kind.
        if (attrToBeRemoved != null) {
            Object[] removeObj=MBeanUtil.getParamsAndTypes(removeParams,removeTypes);
            ((Object[])removeObj[0])[2]=attrToBeRemoved;
            ((Object[])removeObj[1])[2]="java.util.ArrayList";
            ((HashMap)((Object[])removeObj[0])[1]).put("property",propertyAttribute);
            try {
                MBeanUtil.invoke(name,removeMethod,(Object[]) removeObj[0],(String[]) removeObj[1]);
            } catch (Exception ex) {
                throw new FrameworkException("PropertiesHandler: saveProps",
                ex, handlerCtx.getViewDescriptor(), handlerCtx.getView());
            }
        }
        // Runs after the remove, so a changed property is first removed and then added with its
        // new value and description; the add call runs even when nothing is left to add.
        try {
            MBeanUtil.invoke(name,addMethod,(Object[])addObj[0],(String[])addObj[1]);
        } catch (Exception ex) {
            throw new FrameworkException("PropertiesHandler: saveProps",
            ex, handlerCtx.getViewDescriptor(), handlerCtx.getView());
        }
    }

    /**
     * Removes the selected properties from the table.
     */
    public void deleteUserProperties(RequestContext reqCtx,
                HandlerContext handlerCtx) throws ModelControlException {
        // Rebuilds the environment table from its unselected rows, keeping name, value and
        // description. The rebuilt row order follows what AdminProperties.propertyNames returns.
        // Nothing is sent to the MBean here.
        CCActionTableModelInterface model = getModel(handlerCtx);
        AdminProperties attrList = new AdminProperties();
        model.setRowSelectionType("multiple");
        model.beforeFirst();
        while (model.next()) {
            // "not selected rows" are added to new list
            if (model.isRowSelected() == false) {
               	String pName = (String) model.getValue(ENV_PROPERTY_NAME);
            	String pValue = (String) model.getValue(ENV_PROPERTY_VALUE);
                String pDesc = (String) model.getValue(ENV_PROPERTY_DESC);

                if (pName == null || pName.equals("")) {
                    continue;
                }
                attrList.setProperty(pName, pValue, pDesc);
            }
        }

        // delete all rows and load the not selected rows
        ((DefaultModel)model).clear();
        model.beforeFirst();

        Iterator iter = attrList.propertyNames();

        while (iter.hasNext()) {
            model.appendRow();
            String pName = (String)iter.next();
            model.setValue(ENV_PROPERTY_NAME,  pName);
            model.setValue(ENV_PROPERTY_VALUE, attrList.getProperty(pName));
            model.setValue(ENV_PROPERTY_DESC, attrList.getDescription(pName));
            model.setRowSelected(false);
        }
    }

    /**
     * Populates the PropertiesTable with the contents of the AdminProperties
     * Object that has been stored within the HandlerContext.
     */
    public void populatePropertiesTable(RequestContext reqCtx,
                HandlerContext handlerCtx) {

        // Walks up the parent chain from this handler's descriptor to the nearest
        // CCActionTableDescriptor; if none is found a FrameworkException is thrown.
        ViewDescriptor viewDescriptor = handlerCtx.getViewDescriptor();
        while ( (viewDescriptor != null) &&
                (!(viewDescriptor instanceof CCActionTableDescriptor)) ) {
            viewDescriptor = viewDescriptor.getParent();
        }
	if (viewDescriptor == null) {
            throw new FrameworkException(
            "This handler is intended for CCActionTableDescriptors only!",
                viewDescriptor, handlerCtx.getView());
        }

        // Get property key/value pairs
        AdminProperties properties = (AdminProperties)
            handlerCtx.getInputValue("properties");
        // The "properties" input must be an AdminProperties object; null is rejected.
        if (properties == null) {
            throw new FrameworkException(
            "properties list is null ", viewDescriptor, handlerCtx.getView());
        }

		// Populate the table
        DefaultModel model = (DefaultModel)
            ((CCActionTableDescriptor)viewDescriptor).getModel();
        // The descriptor's model is cleared and refilled with name, value and description columns;
        // rows are not marked unselected and the cursor is not reset.
        model.clear();
		Iterator iter = properties.propertyNames();
		while (iter.hasNext()) {
			model.appendRow();
            String pName = (String)iter.next();
            model.setValue(ENV_PROPERTY_NAME,  pName);
            model.setValue(ENV_PROPERTY_VALUE, properties.getProperty(pName));
            model.setValue(ENV_PROPERTY_DESC, properties.getDescription(pName));
		}
    }

    /**
     * This handler will loop through the name, value, and description
     * parameters and use them to create an AdminProperties Object in the
     * handlerCtx.
     */
    public void createAdminProperties(RequestContext reqCtx,
                HandlerContext handlerCtx) {
        // required
        Object name = Util.getRequiredValue(NAME, handlerCtx);
        // optional
        AdminProperties properties =
                (AdminProperties) handlerCtx.getInputValue("properties");
        // The "value" and "description" inputs are optional; when absent, entries get null in
        // those fields. An AdminProperties object passed as "properties" is added to instead of a
        // new one.
        Object value = handlerCtx.getInputValue(VALUE);
        Object description = handlerCtx.getInputValue(DESCRIPTION);

        // If there wasn't already an AdminProperties object there, create one.
        if (properties == null)
            properties = new AdminProperties();

        // A String name adds one entry; an ArrayList name is treated as parallel lists, so value
        // and description lists must be at least as long as the name list. Example: names [a, b]
        // with values [1, 2] and no descriptions give a=1 and b=2 with null descriptions.
        if (name instanceof String) {
            properties.setProperty(
                (String) name, (String) value, (String) description);
        } else if (name instanceof ArrayList) {
            String nameEntry = null;
            String valueEntry = null;
            String descriptionEntry = null;
            for (int i = 0; i < ((ArrayList)name).size(); i++) {
                nameEntry = (String) ((ArrayList)name).get(i);
                if (value != null)
                    valueEntry = (String) ((ArrayList)value).get(i);
                if (description != null)
                    descriptionEntry = (String) ((ArrayList)description).get(i);
                properties.setProperty(
                    nameEntry, valueEntry, descriptionEntry);
            }
        }

        // Any other type of name adds nothing, but the properties object is still published as the
        // "properties" output.
        handlerCtx.setOutputValue("properties", properties);
    }
}
