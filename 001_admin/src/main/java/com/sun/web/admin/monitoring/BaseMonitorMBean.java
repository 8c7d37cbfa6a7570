package com.sun.web.admin.monitoring;

import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.ReflectionException;
import javax.management.RuntimeOperationsException;

public abstract class BaseMonitorMBean implements DynamicMBean {
    static {
        // Runs once, when the class is first initialized, and backs the native calls of subclasses
        // such as populateCPUInfoStats. If the library cannot be loaded, class initialization
        // fails and no monitoring MBean can be created.
        System.loadLibrary("monitorjni");
    }
    private static final String ERR_MSG = "Set is not supported for monitoring MBeans.";
    
    private MBeanInfo		dMBeanInfo = null;
    private String		dClassName = this.getClass().getName();
    private String		[]attributeNames = null;
    
    protected  UpdateTimer 	updateTimer;
    
    // Names of "get..." methods that must not be exposed as attributes.
    // Subclasses fill this Set by overriding buildPersonalMethods() and
    // calling addToPersonalMethodsSet().
    private HashSet<String> 	personalMethodsSet = null;
    
    // construct a Logger object for this class
    protected Logger  _logger = Util.getLogger();
    
    /**
     * buildMBeanInfo runs inside the superclass constructor, before any subclass field initializer
     * or constructor body. buildPersonalMethods overrides therefore must not read subclass fields.
     */
    public BaseMonitorMBean() {
        buildMBeanInfo();
        updateTimer = new UpdateTimer();
    }
    
    public BaseMonitorMBean(UpdateTimer updateTimer) {
        this.updateTimer = updateTimer;
        buildMBeanInfo();
    }
    
    /**
     * This constructor allows the creation of an object of just an instance of 
     * every class. No buildMBeanInfo is done,
     *@param updateTimer The updateTimer passed to the constructor. Allows the 
     *                    object of BaseMonitorMBean class to manage it own updateTimer.
     * @param create To avoid confusion between <code>BaseMonitorMBean(UpdateTimer updateTimer)</code>
     *               and <code>BaseMonitorMBean(boolean create)</code> the value
     *               of create is mostly false when called from the super(updateTimer, false)
     *               constructor. if the value of <code>create</code> is false 
     *               <code>buildMBeanInfo()</code> is not called.
     */
    public BaseMonitorMBean(UpdateTimer updateTimer, boolean create) {
        // With create false, dMBeanInfo and attributeNames stay null. getMBeanInfo then returns
        // null, and the no-argument getAttributes and getAttributesInMap throw.
        this.updateTimer = updateTimer;
        if (create) {
            buildMBeanInfo();
        }
    }
    
    /**
     *	Construct the MBeanInfo for the JMX MBeanServer to know what
     *	are the attributes, methods, constructors and notification of the MBean
     *
     */
    protected void buildMBeanInfo() {
        // first build (Set<String>)personalMethodsSet if null
        // for "get" attributes
        buildPersonalMethods();
        
        // attrMap is a mapping between attributeName and the getter's return type
        // e.g. methodName = getPid , attributeName = pid
        HashMap<String, String> attrMap = new HashMap<String, String>();
        
        // Obtain the methods declared by the concrete class
        Method methods[] = this.getClass().getDeclaredMethods() ;
        
        // Iterate over methods and perform required actions on them
        for (int i = 0 ; i<methods.length ; i++) {
            
            // Only methods declared by the concrete class itself are scanned, so getters inherited
            // from an intermediate class never become attributes.
            String methodName = methods[i].getName();
            int methodModifier = methods[i].getModifiers();
            
            // methods listed in personalMethodsSet are not exposed as attributes
            boolean isInherited = (personalMethodsSet!=null)
            ? !personalMethodsSet.contains(methodName)
            : true;
            
            // isInherited is true when no set was built or the method is not listed in
            // personalMethodsSet.
            if (isInherited) {
                // This is exact equality, not a bit test, so public static, public final or public
                // synchronized getters are not exposed.
                if (methodModifier == Modifier.PUBLIC) {
                    // check if it begins with "get"
                    if (methodName.startsWith("get")) {
                        // Needs at least one character after "get", or charAt(0) throws and
                        // construction fails. For example, getAgentPort gives agentPort.
                        String dropGet = methodName.substring(3);
                        char firstLetter = dropGet.charAt(0);
                        String attrName = String.valueOf(Character.toLowerCase(firstLetter)) + 
                                dropGet.substring(1);
                        
                        // Class.getName gives "double" for a primitive and the plain class name
                        // for object types, e.g. "java.lang.String".
                        String methodTypeName = methods[i].getReturnType().getName();
                        
                        // store the attrName with its return type
                        attrMap.put(attrName, methodTypeName);
                    }
                }
            }
        } // for methods
        
        // create the MBeanAttributeInfo for the retrieved attributes
        MBeanAttributeInfo atrInfo[] = new MBeanAttributeInfo[attrMap.size()];
        // attributeNames and atrInfo come from the same unmodified key set, so entry j of each
        // names the same attribute; the order itself is unspecified. Overloaded getters collapse
        // to one key, keeping the last return type seen.
        Set<String> attrInfoSet = attrMap.keySet();
        attributeNames = attrInfoSet.toArray(
                new String[attrInfoSet.size()] );
        int j=0;
        for( String attrName : attrInfoSet ) {
            String methodTypeName =  attrMap.get(attrName);
            // Readable, not writable, not an "is" getter, matching setAttribute always failing.
            atrInfo[j] = new MBeanAttributeInfo(attrName, methodTypeName, "",
                    true, false, false);
            ++j;
        }
        // No constructors or operations are advertised, although invoke still accepts any public
        // method name.
        dMBeanInfo = new MBeanInfo(dClassName, null, atrInfo, null, null, new MBeanNotificationInfo[0]);
    } // buildMBeanInfo
    
    /*
     *	Allows to invoke any method of the MBean given the method name and the parameters
     *
     *	@param actionName	String	the name of the method, which is implemented by the
     *					appropriate subclass that provides the implementation
     *				
     *	@param params		Object[] the list of parameters passed to the method
     *	
     *	@param signature	String[] list of signatures of those parameters
     *
     *	@return	object	returns the result after executing the method actionName obtained
     *			through reflection
     *
     *	@throws	MBeanException	
     *
     *	@throws	ReflectionException
     */
    public Object invoke(String actionName, Object []params, String []sign)
    throws MBeanException, ReflectionException {
        try {
            // The refresh happens before the method lookup, so even an unknown action name can
            // trigger refreshData.
            if ( shouldUpdateOnInvoke(actionName) ) {
                // update the values in the MBean identified by this objectName.
                updateData();
            }
            // get the Class of the parameters
            Class []paramClasses = getSignatureClasses(sign);
            
            // Find the action method that is required to be invoked
            Method meth = this.getClass().getMethod(actionName, paramClasses);
            // invoke the method and store the corresponding result
            return meth.invoke(this, params);
        } catch (InvocationTargetException exn) {
            // The MBeanException wraps the InvocationTargetException itself, so the action's own
            // exception is two causes down.
            throw new MBeanException(exn);
        } catch (Exception e) {
            // Also covers unresolvable signatures and NoSuchMethodException for unknown or
            // non-public actions.
            throw new MBeanException(e);
        }
    }
    
    
    /**
     * A null or empty signature yields null, which Class.getMethod treats as an empty parameter
     * list.
     */
    protected Class[] getSignatureClasses(String[] sign) throws AdminException {
        if (sign != null && sign.length > 0) {
            Class []paramClasses = new Class[sign.length];
            try {
                for (int i = 0; i < paramClasses.length; i++) {
                    // Class.forName cannot resolve primitive names such as "int", so only
                    // operations whose parameters are object types can be invoked; hence
                    // reInitializePid takes Integer and Boolean.
                    paramClasses[i] = Class.forName(sign[i]);
                }
            } catch (Exception ex) {
                throw new AdminException(77, ex);
            }                   
            return paramClasses;
        }
        return null;
    }
    
    /*
     *	Gets the value of the specified attribute of the Model MBean
     *
     *	@param 	attributeName	String	the name of the attribute as deduced from the method
     *					it reflects e.g. pid --> getPid  agentPort --> getAgentPort
     *
     *	@return attr	object	the value of the attribute as returned from the corresponding
     *				get<attrName> method using reflection
     *
     *      @throws AttributeNotFoundException
     *      
     *      @throws MBeanException
     */
    public Object getAttribute(String attributeName) throws AttributeNotFoundException, MBeanException {
        // Every read first lets updateData refresh. Unchecked exceptions from refreshData
        // propagate unwrapped.
        try {
            // update the values in the MBean identified by this objectName.
            updateData();
            
            final String methodName = MonitorUtil.getGetMethodName(attributeName);
            // getMethod also finds inherited public getters and those in personalMethodsSet, so
            // readable names are not limited to those in the MBeanInfo.
            final Method actionMethod = this.getClass().getMethod(methodName, new Class[]{});
            
            return actionMethod.invoke(this);
        } catch (InvocationTargetException exn) {
            throw new MBeanException(exn);
        } catch (NoSuchMethodException exn) {
            // if the attribute isn't found, let the user know with a specific exception
            throw new AttributeNotFoundException(exn.getMessage());
        } catch (IllegalAccessException exn) {
            throw new MBeanException(exn);
        }
    }
    
    /**
     * This method is defined in the javax.management.DynamicMBean interface.
     *
     */
    public AttributeList getAttributes(String[] attributeNames_) {
        // A null array is reported as RuntimeOperationsException; an empty one yields an empty
        // list.
        if (attributeNames_ == null) {
            throw new RuntimeOperationsException(new IllegalArgumentException(
                    "attributeNames[] cannot be null"),
                    "Cannot invoke a getter of " + dClassName);
        }
        
        AttributeList resultList = new AttributeList();
        if (attributeNames_.length == 0) {
            return resultList;
        }
        
        for (int i = 0 ; i < attributeNames_.length ; i++){
            // A failing attribute is logged at FINE and skipped, so the result can be shorter than
            // the request and carries no error.
            try {
                Object value = getAttribute(attributeNames_[i]);
                resultList.add(new Attribute(attributeNames_[i],value));
            } catch (Exception e) {
                _logger.log(Level.FINE,"Get for attribute "+attributeNames_[i]+" failed.",e);
            }
        }
        return(resultList);
    }
    
    /**
     * Retrieves the values of all the attributes available in this MBean.
     */
    public AttributeList getAttributes() {
        // Only null after construction with create false.
        if (attributeNames == null) {
            throw new RuntimeOperationsException(new IllegalArgumentException(
                    "attributeNames[] cannot be null"),
                    "Cannot invoke a getter of " + dClassName);
        }
        
        AttributeList resultList = new AttributeList();
        if (attributeNames.length == 0) {
            return resultList;
        }
        
        // Each getAttribute consults the update timer, so usually only the first read of a pass
        // refreshes.
        for (int i = 0 ; i < attributeNames.length ; i++){
            try {
                Object value = getAttribute(attributeNames[i]);
                resultList.add(new Attribute(attributeNames[i], value));
            } catch (Exception e) {
                _logger.log(Level.FINE,"Get for attribute "
                        + attributeNames[i] + " failed.", e);
            }
        }
        return(resultList);
    }
    
    /**
     * Retrieves the values of all the attributes available in this MBean.
     */
    public LinkedHashMap getAttributesInMap() {
        if (attributeNames == null) {
            throw new RuntimeOperationsException(new IllegalArgumentException(
                    "attributeNames[] cannot be null"),
                    "Cannot invoke a getter of " + dClassName);
        }
        
        // LinkedHashMap keeps attributeNames order; attributes whose read fails are simply absent.
        LinkedHashMap resultMap = new LinkedHashMap();
        if (attributeNames.length == 0) {
            return resultMap;
        }
        
        for (int i = 0 ; i < attributeNames.length ; i++){
            try {
                Object value = getAttribute(attributeNames[i]);
                resultMap.put(attributeNames[i], value);
            } catch (Exception e) {
                _logger.log(Level.FINE,"Get for attribute "
                        + attributeNames[i] + " failed.", e);
            }
        }
        return(resultMap);
    }
    
    /**
     *	Always fails. Monitoring attributes are read-only since they are all
     *	provided by the server through JNI function calls and not by the user.
     *
     *	@param attr	Attribute	the attribute to be set
     *
     *	@throws	MBeanException	always
     */
    public void setAttribute(Attribute attr) throws MBeanException {
        throw new MBeanException(new AdminException(ERR_MSG),"");
    }
    
    /**
     *	Does nothing. Monitoring attributes are read-only since they are all
     *	provided by the server through JNI function calls and not by the user.
     *
     *	@return always null
     */
    public AttributeList setAttributes(AttributeList attrList) {
        // do nothing
        return(null);
    }
    
    /*
     *	Allows to retrieve information (such as attributes, methods etc.) about this MBean
     *
     *	@return dmbinfo	MBeanInfo	the MBeanInfo of this MBean
     */
    public MBeanInfo getMBeanInfo() {
        return(dMBeanInfo);
    }
    
    private void updateData() {
        // updateComplete is reached only after refreshData returns, so a refresh that throws
        // leaves the timer due and the next read retries.
        if ( updateTimer.isTimeForUpdate(InstanceStatsMBean.currencyTimeLimit) ) {
            refreshData();
            updateTimer.updateComplete();
        }
    }
    
    /** The implementation of this method should call the nativeview stats
     * implementation for the particular stats type.
     */
    protected abstract void refreshData();
    
    /** Decides whether the data is refreshed before an operation is invoked.
     * Data is always refreshed when getting attributes; by default it is also
     * refreshed on invoke. Subclasses override this to return false for
     * operations that must not trigger a refresh.
     */
    protected boolean shouldUpdateOnInvoke( String actionName ) {
        return true;
    }
    
    /**
     * Meant to be called from buildPersonalMethods, which runs during buildMBeanInfo; names added
     * later do not change the MBeanInfo. buildPersonalMethods is package-private, so only
     * subclasses in this package can override it.
     */
    protected void addToPersonalMethodsSet(String methodName) {
        // Created lazily; while null, buildMBeanInfo excludes nothing. Duplicate names are
        // ignored.
        if ( personalMethodsSet==null ) {
            personalMethodsSet = new HashSet<String>();
        }
        personalMethodsSet.add(methodName);
    }
    
    // Override in subclasses to register, through addToPersonalMethodsSet(),
    // the "get" methods that should not be exposed as attributes.
    void buildPersonalMethods() {
    }
    
    protected String[] getAttributeNames() {
        // Returns the array that getAttributes iterates, so callers must not modify it.
        return attributeNames;
    }
}
