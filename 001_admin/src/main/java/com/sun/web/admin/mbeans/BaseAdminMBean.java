/*
 * Dispatches JMX operation calls by reflection to public methods of the concrete subclass,
 * matching the action name and the signature's class names. It also gives subclasses load, save
 * and release helpers for Configuration, which they wrap in try/finally. The attribute methods are
 * placeholders that return empty values, so subclasses expose behaviour only through operations.
 */
package com.sun.web.admin.mbeans;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.server.AdminServer;
import com.sun.web.admin.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanConstructorInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanOperationInfo;
import javax.management.ReflectionException;

public class BaseAdminMBean implements DynamicMBean{

    /**
     * Both fields are fetched once per MBean instance, when it is constructed.
     */
    protected AdminEnvironment env = AdminServer.getEnvironment();
    protected Logger _logger = Util.getLogger();

    public static final String CONFIG = "config";
    
    public BaseAdminMBean(){
    }

    public Object invoke (String actionName, Object [] params, String [] signature) 
    	throws MBeanException,ReflectionException {
        try {
            Class [] signatureClass = getSignatureClasses(signature);
            // A null class array from getSignatureClasses means a no-argument lookup, because
            // getMethod treats null parameter types as an empty array. getMethod finds only public
            // methods, including inherited ones.
            Object result = this.getClass().getMethod(actionName, signatureClass).invoke(this, params);
            return result;
        } catch (InvocationTargetException e) {
            // The cause is unwrapped so callers get the operation's own exception rather than the
            // reflection wrapper.
            Throwable th = e.getCause();
            if (th == null) {
                th = e;
            }

            Level level = Level.INFO;
            boolean logstack = true;
            // An AdminException is logged as a message at INFO, with its stack only at FINE. Any
            // other cause gets its full stack at INFO.
            if (th instanceof AdminException) {
                level = Level.INFO;
                String s = th.getMessage();
                _logger.log(level, "ExceptionInInvoke", s );
                _logger.log(Level.FINE, "", th);                 
                logstack =  false;
            }

            if (logstack) {
                _logger.log(level, "", th);
            }                
            
            // MBeanException accepts only an Exception, so an Error cause is carried inside the
            // InvocationTargetException instead.
            if (th instanceof Exception) {
                throw new MBeanException((Exception)th);
            } else {
                throw new MBeanException(e);
            }
        } catch (Exception e) {
            String s = e.getMessage();
            // Some exceptions carry no message, so toString supplies at least the class name for
            // the log.
            if (s == null) {
                s = e.toString();
            }
            Level level = Level.INFO;
            _logger.log(level, "ExceptionInInvoke", s );
            _logger.log(Level.FINE, "", e);                 
            throw new MBeanException(e);
        }
    } 
    
    /**
     * Each name must be a class name that Class.forName can load. "java.lang.Boolean" works, but a
     * primitive name such as "boolean" fails and becomes AdminException 77. Operations must
     * therefore use wrapper types.
     */
    protected Class [] getSignatureClasses(String [] signature) throws AdminException{
        try {
            Class [] signatureClasses = null;
            if (signature != null && signature.length > 0){
                signatureClasses = new Class[signature.length];
                for (int i=0; i < signatureClasses.length; i++){
                    Class c = Class.forName(signature[i]);
                    signatureClasses[i] = c;
                }
                return signatureClasses;
            } else {
                // A null or empty signature both produce null, which invoke treats as a
                // no-argument method.
                return null;
            }
        } catch (Exception e){
            throw new AdminException(77, e);
        }
    }
    
    /**
     * The name is validated first, so a null or blank name never reaches the Configuration
     * constructor.
     */
    protected Configuration loadConfiguration(String config) 
                    throws AdminException{
        validateConfigName(config);
        Configuration cfg = new Configuration(config);
        return cfg;
    }

    protected void saveConfig(Configuration cfg) 
                            throws AdminException{
        cfg.save();
    }
    
    /**
     * This accepts null so finally blocks can call it even when loading threw before cfg was
     * assigned.
     */
    protected void releaseConfig(Configuration cfg) {
        if (cfg != null) {
            cfg.release();
        }
    }
        
    /**
     * The argument may be a HashMap holding the name under "config", or the name itself as a
     * String; any other type causes a ClassCastException. For example, a map {config=web1} yields
     * "web1". Unlike validateConfigName, a blank string passes.
     */
    protected String getConfigName(Object obj) throws AdminException {
        String con = null;
        if (obj instanceof HashMap) {
            con = (String)((HashMap)obj).get(CONFIG);
        } else {
            con = (String)obj;
        }
        if (con == null) {
            throw new AdminException(17,
            "mbeans.common.config_not_specified");
        }
        return con;
    }
    protected void validateConfigName(String configName) 
                       throws AdminException {
        if (configName == null || configName.trim().length() == 0) {
            throw new AdminException(17,
            "mbeans.common.config_not_specified");
        }
    }
    
    public AttributeList getAttributes(String [] attributes) {
        return new AttributeList();
    }
    
    public Attribute getAttribute(String name) {
        return new Attribute("","");
    }
    
    public AttributeList setAttributes(AttributeList attributes){
        return new AttributeList();
    }
    
    public void setAttribute(Attribute attr){
    }
    
    /**
     * The info has an empty class name and description. Each array has length one and holds a null
     * entry.
     */
    public MBeanInfo getMBeanInfo() {
        MBeanAttributeInfo [] attrInfos = new  MBeanAttributeInfo[1]; 
        MBeanInfo mbeanInfo = new MBeanInfo("","",attrInfos, new MBeanConstructorInfo[1], 
                            new MBeanOperationInfo[1], new MBeanNotificationInfo[1]);
        return mbeanInfo;
    }
    
}
