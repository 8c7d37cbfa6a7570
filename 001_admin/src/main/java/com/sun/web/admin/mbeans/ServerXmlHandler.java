/*
 * Reads and edits the server configuration bean tree that a Configuration exposes, and reports
 * missing or invalid elements as AdminException codes. Callers name an element plus a criteria map
 * of key values; XPathRegistry turns these into an XPath, the parent is looked up first, and the
 * leaf is then read, created or updated. Attribute values travel as HashMaps keyed by DTD names:
 * reads go through getAttribute, and writes convert each key to camel case, build typed values
 * with typeCast, then run the bean's own validate method by reflection. The same bean helpers
 * manage name/value property child lists, with optional Base64 encoding, and the host list of the
 * first cluster element. Lookup helpers share a lazily cached server handle, while getConfigBean,
 * setConfigBean and the cluster methods ask the Configuration for the handle on each call.
 */
package com.sun.web.admin.mbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.exceptions.NotFoundException;
import com.sun.web.admin.exceptions.SchemaValidationException;
import com.sun.web.admin.server.AgentConnector;
import com.sun.web.admin.server.AgentRegistry;
import com.sun.web.admin.util.AdminProperties;
import com.sun.web.admin.util.Util;
import com.sun.web.admin.util.XPathUtil;
import com.sun.webserver.config.ConfigBean;
import com.sun.webserver.config.serverbeans.ClusterType;
import com.sun.webserver.config.serverbeans.EncodablePropertyType;
import com.sun.webserver.config.serverbeans.HttpListenerType;
import com.sun.webserver.config.serverbeans.InstanceType;
import com.sun.webserver.config.serverbeans.Server;
import com.sun.webserver.config.serverbeans.VirtualServerType;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.modules.schema2beans.BaseProperty;
import org.netbeans.modules.schema2beans.Bean;
import org.netbeans.modules.schema2beans.BeanProp;
import org.netbeans.modules.schema2beans.ValidateException;

import java.util.Base64;

public class ServerXmlHandler {
    
    /**
     * One logger shared by every instance and by the static helpers below.
     */
    private static Logger _logger = Util.getLogger();

    /**
     * Source of the server bean handle and the configuration name, and passed into the validation
     * context in setAttributes.
     */
    private Configuration config = null;
    /**
     * Filled by getServer on first use; the shown code never clears it, so later lookups keep
     * using the first handle obtained.
     */
    private Server server = null;

    /**
     * Literal token that addToCluster stores as the cluster local-host value through
     * CLUSTER_LOCALHOST.
     */
    private static final String LOCALHOST_TOKEN = 
                                "${INT_CLUSTER_LOCALHOST}";

    
     /**
      * Only stores the configuration; no bean is read until a method needs it.
      */
     public ServerXmlHandler(Configuration config) {
         this.config = config;
    }

    /**
     * Takes the first object-file entry of the virtual server and falls back to the plain name
     * "obj.conf" when that entry is null; e.g. a server with no object file yields "obj.conf".
     */
    public String getObjConfPathForVS(VirtualServerType vsType) 
                                                throws AdminException {
        String objConfDir = vsType.getObjectFile(0);
        if (objConfDir == null) {
            //use default obj.conf
            objConfDir = "obj.conf";
        }
        return objConfDir;
    }
    
    /**
     * Lazy cache: the first call fetches the handle from config, and later calls return the same
     * object.
     */
    private Server getServer() throws AdminException {
        if (server == null) {
            server = config.getServerXmlHandle();
        }
        return server;
    }
    
    /** Get the virtual server with the given id
     */
    public VirtualServerType getVirtualServerByName(String vsid)
            throws AdminException {
        
        // Matching is exact and case-sensitive on the first name value, and the first matching
        // virtual server is returned.
        VirtualServerType[] virtualServers = getServer().getVirtualServer();
        for (VirtualServerType vsType: virtualServers) {
            if (vsType.getName(0).equals(vsid)) {
                return vsType;
            }
        }
        // Code 49 carries the requested id and a comma-separated list of the existing names, so
        // the message shows what could have been asked for.
        throw new AdminException(49,
                "mbeans.serverxmlhandler.vs_does_not_exist",
                new Object[] {vsid, getVirtualServerList()});
    }
    
    /**
     * Builds a list such as "vs1,vs2": a comma is appended before every name except the first, and
     * null is returned if the server handle cannot be read.
     */
    private String getVirtualServerList() {
        StringBuffer vsList = new StringBuffer();
        try {
            VirtualServerType[] virtualServers = getServer().getVirtualServer();
            for (VirtualServerType vsType: virtualServers) {
                if (vsList.length() > 0) {
                    vsList.append(",");
                }
                vsList.append(vsType.getName(0));
            }
            return vsList.toString();
        } catch (AdminException ex) {
            return null;
        }
    }
    
    /** Get the http listener with the given id
     */
    public HttpListenerType getHttpListenerByName(String httpListenerName)
            throws AdminException {
        
        // Same lookup as for virtual servers, but on the single name value of each listener; the
        // first exact match wins.
        HttpListenerType[] httpListeners = getServer().getHttpListener();
        for (HttpListenerType httpListener: httpListeners) {
            if (httpListener.getName().equals(httpListenerName)) {
                return httpListener;
            }
        }
        throw new AdminException(49,
            "mbeans.serverxmlhandler.http_listener_does_not_exist",
            new Object[] {httpListenerName, getHttpListenerList()});
    }
    
    /**
     * Mirrors getVirtualServerList: comma-joined listener names, or null when the server handle
     * throws AdminException.
     */
    private String getHttpListenerList() {
        StringBuffer httpListenerList = new StringBuffer();
        try {
            HttpListenerType[] httpListeners = getServer().getHttpListener();
            for (HttpListenerType httpListener: httpListeners) {
                if (httpListenerList.length() > 0) {
                    httpListenerList.append(",");
                }
                httpListenerList.append(httpListener.getName());
            }
            return httpListenerList.toString();
        } catch (AdminException ex) {
            return null;
        }
    }
    
    
    
    
    /** Get the value of all properties specified in <code>attributes</code>
     *  in the ConfigBean instance indicated by element and criteria
     *  
     *  @param element  one of the supported elements
     *  @param attributes Map of element's parent's primary key values
     */
    public HashMap getAttributes(String element, HashMap attributes)
        throws AdminException {
        
        // Null here means the leaf was not found while its parent exists; a missing parent already
        // raised an AdminException inside getConfigBean.
        ConfigBean configBean = getConfigBean(element, attributes);
        
        // Only keyed elements are reported; an unkeyed element with no bean falls through to
        // getAttributes(null), which returns an empty map.
        if (configBean == null
                && XPathRegistry.getPrimaryKey(element) != null) {
            // primary key value not found/specified
            String primaryKey = element;
            // The key value is read from the map under the element name itself, not under the
            // primary-key attribute name.
            String primaryKeyValue = (String) attributes.get(primaryKey);
            // A missing or empty key value gives code 17 (value not specified); a given value that
            // matched nothing gives code 49.
            if (primaryKeyValue == null || primaryKeyValue.length() == 0) {
                
                throw new AdminException(
                        17,
                        "mbeans.common.element_value_not_specified",
                        new Object[] {element});
            } else {
                // primary key value specified, but element does not exist
                throw new AdminException(
                        49,
                        "mbeans.common.element_not_found",
                        new Object[] {element, primaryKeyValue});
            }
        }
            
        // Hands off to the static bean reader, so the result is keyed by DTD names and holds only
        // non-bean properties.
        return getAttributes(configBean);
    }
    
    /** Set the value of all properties specified in <code>attributes</code>
     *  in the ConfigBean instance indicated by element and criteria
     * 
     *  @param element  one of the supported elements
     *  @param criteria Map of element's parent's primary key values
     *  @param attributes Map of the element's property values
     */
    public void setAttributes(String element, 
        HashMap criteria, HashMap attributes)
        throws AdminException {
        
        // With nothing to set, the method logs and returns before any lookup, so no element is
        // created and no validation runs.
        if (attributes.size() == 0) {
            if (_logger.isLoggable(Level.INFO)) {
                _logger.info("NoPropertiesToConfigure");
            }
            return;
        }
        
        String primaryKey = XPathRegistry.getPrimaryKey(element);
        
        // The key identifies the element, so changing it here is refused with code 50 before
        // anything is touched.
        if (primaryKey != null && attributes.containsKey(primaryKey))
            throw new AdminException(50,
                "mbeans.common.pk_cannot_set",
                new Object[] {element, primaryKey});
        
        
        // If the element is missing it is created through setConfigBean with createKeyed false,
        // which creates unkeyed elements but returns null for a keyed one, so keyed elements must
        // already exist.
        ConfigBean parentConfigBean = 
                getConfigBean(element, criteria);
        
        if (parentConfigBean == null) {
            parentConfigBean = setConfigBean(element, criteria, false);
        }
        
        // For keyed elements a null bean at this point means the requested key value does not
        // exist, reported with code 49.
        if (parentConfigBean == null
                && XPathRegistry.getPrimaryKey(element) != null) {
            // primary key value does not exist
            throw new AdminException(49,
                    "mbeans.common.element_not_found",
                    new Object[] {element, criteria.get(element)});
        }
        
        // MetaDataHandler checks the incoming values against the element's DTD name, with the
        // criteria as context, before any value is written.
        MetaDataHandler.ValidationContext validationContext = 
                new MetaDataHandler.ValidationContext(config, criteria);
        
        MetaDataHandler.validateInput(parentConfigBean.dtdName(),
            validationContext, attributes);
        
        // The bean-level overload writes the values, validates the bean and prunes default
        // sub-element markers.
        setAttributes(parentConfigBean, attributes);
    }
    
    /**
     * Returns the bean at the XPath built from element and criteria, null when only the leaf is
     * missing, and throws when the parent is missing.
     */
    public ConfigBean getConfigBean(String element, HashMap criteria)
        throws AdminException {
        
        try {
            // The handle is fetched from config on each call rather than from the cached server
            // field.
            Server server = config.getServerXmlHandle();
            // A null criteria map is replaced so that XPathRegistry always receives a map.
            if (criteria == null)
                criteria = new HashMap();
        
            String xPath = 
               XPathRegistry.getXPath(element, criteria);
        
            // The parent is resolved before the leaf so that a missing parent becomes an error
            // while a missing leaf becomes a null result.
            String parentXPath = XPathUtil.getParentXPath(xPath);
           
            ConfigBean parentConfigBean = 
                getParentBean(server, parentXPath);
            
            if (parentConfigBean == null) {
                
                // The error names the parent element and the parameter value in its last XPath
                // node; an empty or absent value gives code 17, otherwise code 49.
                String parentElement = XPathUtil.getLastNodeName(parentXPath);
                //get the primary key of the parent element
                String primaryKey = XPathUtil.getLastNode(parentXPath);
                String primaryKeyValue = XPathUtil.getParamValue(primaryKey);
                
                if (primaryKeyValue == null || primaryKeyValue.length() == 0) {
                    throw new AdminException(
                        17,
                        "mbeans.common.element_value_not_specified",
                        new Object[] {parentElement});
                } else {
                    // primary key value specified, but element does not exist
                    throw new AdminException(49,
                        "mbeans.common.element_not_found",
                        new Object[] {parentElement, primaryKeyValue});
                }
            }

            // An XPathNotFoundException from this leaf lookup is caught below and turned into
            // null.
            return XPathUtil.getConfigBeanByXPath(server, xPath);
            
        } catch (XPathUtil.XPathNotFoundException xe) {
            return null;
        }
        
        
    }
    
    /**
     * Creates the element addressed by the XPath, creating missing unkeyed ancestors first;
     * createKeyed decides whether a keyed leaf may be created with its key set.
     */
    public ConfigBean setConfigBean(String propertyToConfigure, 
        HashMap criteria, boolean createKeyed)
        throws AdminException {
        
        String property = null;
        String value = null;
        ConfigBean elementInstanceConfigBean = null;
        
        try {
            Server server = config.getServerXmlHandle();
        
            String xPath = 
               XPathRegistry.getXPath(propertyToConfigure, criteria);
        
    
            String parentXPath = XPathUtil.getParentXPath(xPath);
    
            ConfigBean parentConfigBean = 
                getParentBean(server, parentXPath);
    
            if (parentConfigBean == null) {
                
                String parentElementName = 
                    XPathUtil.getLastNodeName(parentXPath);
                
                // Recursion on the parent element name with createKeyed false builds a chain of
                // missing unkeyed ancestors; a missing keyed ancestor comes back null and is
                // reported with code 49.
                parentConfigBean = setConfigBean(parentElementName, 
                    criteria, false);
                
                if (parentConfigBean == null) {
                    String primaryKey = XPathUtil.getLastNode(parentXPath);
                    String primaryKeyValue = XPathUtil.getParamValue(primaryKey);       
                    
                    throw new AdminException(49,
                        "mbeans.common.element_not_found",
                        new Object[] {parentElementName, primaryKeyValue});
                }
            }

            // The last XPath node holds a bracketed key parameter when the element is keyed, and
            // its bare element name is used to find the matching bean property.
            String lastNode = XPathUtil.getLastNode(xPath);
    
            String propertyName = XPathUtil.getLastNodeName(xPath);
            
            // elements addressed by a key are only created when asked for
            if (lastNode.indexOf("[") != -1) {
                if (!createKeyed)
                    return null;
                
                // Key name and value are kept so they can be written on the new instance after it
                // is attached.
                property = XPathUtil.getParamName(lastNode);
                value = XPathUtil.getParamValue(lastNode);
                
            }
            
            // Scans the parent's bean properties for the first one whose DTD name matches; if none
            // matches, nothing is added and null is returned.
            BeanProp[] bp = parentConfigBean.beanProps();
            
            for (BeanProp prop: bp) {
                
                if (prop.getDtdName().equals(propertyName)) {
                    
                    // The child is built with its no-argument constructor and attached to the
                    // parent before its key is set.
                    Object obj = prop.getPropClass().getConstructor().newInstance();
                    parentConfigBean.addValue(prop.getName(), obj);
                    
                    if (obj instanceof ConfigBean) {
                        elementInstanceConfigBean = (ConfigBean) obj;
                        
                        // The key value goes through setSingleValuedProperty, so it is type-cast
                        // from the string like any other attribute.
                        if (property != null && value != null)
                            setSingleValuedProperty(elementInstanceConfigBean, 
                                property, value);
                    }
                    
                    break;  
                }
            }
        }
        catch (NotFoundException nle) {
            // An unknown key attribute on the new instance is reported with code 49.
            throw new AdminException(49,
                "mbeans.serverxmlhandler.no_such_property",
                new Object[] {property, elementInstanceConfigBean.dtdName()});            
        }
        catch (NoSuchMethodException ne) {
            // Reflection failures while building the child (no default constructor, access,
            // instantiation or constructor exception) all become internal configuration error 77.
            throw new AdminException(77,
                "mbeans.serverxmlhandler.internel_config_error");
        }
        catch (InstantiationException ie) {
            throw new AdminException(77,
                "mbeans.serverxmlhandler.internel_config_error");
        }
        catch (IllegalAccessException ie) {
            throw new AdminException(77,
                "mbeans.serverxmlhandler.internel_config_error");
        }            
        catch (InvocationTargetException ie) {
            throw new AdminException(77,
                "mbeans.serverxmlhandler.internel_config_error");
        }        
        
        return elementInstanceConfigBean;
    }
        
    /* Get the value of all properties that the <code>ConfigBean</code>
     * instance supports in a HashMap
     */
    public static HashMap getAttributes(ConfigBean configBean)
        throws AdminException {
        
        // A fresh map is returned on each call; a null bean yields an empty map rather than an
        // error.
        HashMap attributes = new HashMap();
        
        if (configBean == null)
            return attributes;
        
        for (BaseProperty bp: configBean.listProperties()) {
            // Child beans are skipped, so only leaf properties are read; each value is stored
            // under its DTD name, not its bean name.
            if (bp.isBean() != true) {
                Object value = null;
                value = getAttribute(configBean, bp.getName());
                attributes.put(bp.getDtdName(), value);
            }
        }
        return attributes;
    }

    /** Get the value of all properties that the <code>ConfigBean</code>
     *  instance supports in a HashMap
     *
     *  All sub element attributes are prefixed with the sub element name
     */
    public HashMap getSubElementAttributes(ConfigBean configBean, String subElement,
                                      HashMap attributes)
        throws AdminException {

        // Get the prefix
        String prefix = subElement + "-";
        // Get the sub-element properties
        HashMap subElementAttributes = getAttributes(configBean);
        // Prefix and add the attributes one by one
        if (subElementAttributes.size() > 0) {
            // Keys are prefixed with the sub-element name and a dash, e.g. sub-element "ssl" and
            // key "enabled" become "ssl-enabled"; the caller's map is filled in place and
            // returned.
            String[] keys =  (String[]) subElementAttributes.keySet().toArray(new String[0]);
            for (String key : keys) {
                 attributes.put(prefix + key, subElementAttributes.get(key));
            }
        }
        return attributes;
    }
        
    /* Sets a list of attributes on a <code>ConfigBean</code> instance
     */
    public void setAttributes(ConfigBean configBean, HashMap attributes)
        throws AdminException {
        
        // Keys are copied to an array first; each one goes through setAttribute, and a failure
        // stops the loop with the earlier values already written.
        String[] propertiesToConfigure = (String[]) attributes.keySet().toArray(new String[0]);
        
        for (String property: propertiesToConfigure) {
            
            setAttribute(configBean, property, attributes.get(property));
            

        }
        // Validation runs once after all values are set, so rules spanning several attributes see
        // the final values.
        validate(configBean);
        
        // Each bean property's default sub-element marker is removed, using the camel-case form of
        // its DTD name.
        BeanProp[] props = configBean.beanProps();
        for (BeanProp bp: props) {
            //Remove any default element value
            configBean.removeDefaultSubElement(XPathUtil.getCamelCase(bp.dtdName));
        }
        
        //Maybe the parent needs to be going too
        Bean parentBean = configBean._getParent();
        if (parentBean != null 
             && ((Object)parentBean instanceof ConfigBean)
             && !configBean.dtdName().equals(((ConfigBean)(Object)parentBean).dtdName())) {
            //Now delete this from parent
            String propertyName = XPathUtil.getCamelCase(configBean.dtdName());
            ((ConfigBean)(Object)parentBean).removeDefaultSubElement(propertyName);
        }
    }
    
    
    /** Sets the properties of a sub component of a configBean
     *
     */
    public boolean setSubElementAttributes(ConfigBean configBean, String subElement, HashMap attrs)
        throws AdminException {

        // Keys starting with the sub-element name plus a dash are collected with the prefix
        // stripped, e.g. "ssl-enabled" becomes "enabled" for sub-element "ssl".
        String prefix = subElement + "-";
        int prefixLen = prefix.length();

        // Keys are copied to an array so that removing entries from attrs inside the loop does not
        // disturb iteration.
        String[] names = (String[]) attrs.keySet().toArray(new String[0]);
        // We accumulate attributes with a specific prefix
        // and set the main configBean
        HashMap subElementAttrs = new HashMap();
        for (String name : names) {
             if (name.startsWith(prefix)) {
                 String subElementAttrName = name.substring(prefixLen);
                 subElementAttrs.put(subElementAttrName, attrs.get(name));
                 // Matched keys are removed from the caller's map, so what is left in attrs holds
                 // only the attributes of the main bean.
                 attrs.remove(name);
             }
        }
        // Returns true only when at least one prefixed key was found and applied; otherwise the
        // bean is left untouched.
        if (subElementAttrs.size() > 0) {
            setAttributes(configBean, subElementAttrs);
            return true;
        }
        return false;
    }

    /**
     * Takes a bean property name; multi-valued properties come back as an ArrayList (or null when
     * empty), single-valued ones as the value or its default.
     */
    public static Object getAttribute(ConfigBean parent, String property)
        throws AdminException {
        
        Object value = null;
        
        if (parent.isMultiple(property)) {
            value = getMultiValuedProperty(parent, property);
        } else {
            value = getSingleValuedProperty(parent, property);
        }
        
        
        return value;
    }
    
    
    /**
     * Takes a DTD attribute name, checks the read-only and enable-operation rules, converts the
     * name to camel case, then writes a list or a single string.
     */
    public static void setAttribute(ConfigBean parent, String property , Object value)
        throws AdminException {
            
        String bName = null;
        
        try {
            
            String parentDtdName = null;
            
            try {
                
                // Any failure reading the DTD name is swallowed, leaving parentDtdName null so
                // both rule checks below are skipped.
                parentDtdName = parent.dtdName();
                
            } catch (Throwable e) {
                // without the element name the checks below are skipped
            }
            
            if (parentDtdName != null) {
                // Read-only attributes are refused with code 50.
                if (XPathRegistry.isReadOnlyAttr(parentDtdName, property)) {
                    throw new AdminException(
                            50,
                            "mbeans.common.cannot_set_readonly_prop",
                            new Object[] {property});
                }
                // Elements that support an enable operation refuse a direct "enabled" attribute
                // with code 45.
                if (XPathRegistry.isEnabledOperationSupported(parentDtdName)
                        && property.equals("enabled")) {
                    throw new AdminException(45,
                            "mbeans.serverxmlhandler.use_enable_op",
                            new Object[] {parentDtdName});
                }
            }
            
            bName = XPathUtil.getCamelCase(property);
            
            //if value is an ArrayList
            if (value instanceof ArrayList) {
                ArrayList v = (ArrayList) value;
                setMultiValuedProperty(parent, bName, v);
                
            } else {
                    setSingleValuedProperty(parent, bName, (String) value);
            }
                
            
        } catch (IllegalArgumentException ie) {
            
            // IllegalArgumentException comes from typeCast or the setters; the schema
            // documentation text for the property is used as the message when present
            // (SchemaValidationException), otherwise a generic message that includes the rejected
            // value, both with code 52.
            String message = parent.getDocumentation(bName);
            if (message != null) {
                throw new SchemaValidationException(
                    52,
                    message, 
                    new Object[] {property, parent.dtdName()});
            } else {
                throw new AdminException(52, 
                    "mbeans.serverxmlhandler.error_setting_prop",
                    new Object[] {property, parent.dtdName(), value});
            }
        } catch (NotFoundException nle) {
                // Unknown properties, found through getBeanProp, become code 49.
                throw new AdminException(49,
                    "mbeans.serverxmlhandler.no_such_property",
                    new Object[] {property, parent.dtdName()});
            
        }
    }
    
    public static Object getSingleValuedProperty(ConfigBean parent, String property) {
        
        // Index 0 is read, and a null value is replaced by the property's default, so unset
        // attributes still report a value.
        Object propertyValue = parent.getValue(property, 0);
       
        return propertyValue != null ? propertyValue : parent.getDefaultValue(property);
    }
    
    /**
     * A non-null value is cast to the property's type and written at index 0, appended instead
     * when index 0 does not exist yet.
     */
    public static void setSingleValuedProperty(ConfigBean parent, String property, String value)
        throws AdminException, NotFoundException {
        
        if (_logger.isLoggable(Level.FINE)) 
                        _logger.fine("Setting a single valued property:" +
                        property  + " to:" + value);
        
        if (value != null) {
            Object newPropVal = typeCast(getBeanProp(parent, property), value);
            try {
                parent.setValue(property, 0, newPropVal);
            } catch (IndexOutOfBoundsException ie) {
                parent.addValue(property, newPropVal);      
            }
        } else if (getBeanProp(parent, property).size() > 0) {
            parent.removeValue(property, 0);    
        }
        
    }
        
    public static ArrayList getMultiValuedProperty(ConfigBean parent, String property)
        throws AdminException {
        
        ArrayList propertyValue = null;
            
        // When the property has no entries the method returns null, not an empty list.
        int propertLength = parent.size(property);
          
        if (propertLength > 0) {
            propertyValue = new ArrayList();
            
            // Values are copied in index order, so the list keeps the order stored in the bean.
            for (int j = 0; j < propertLength; j++) {
                propertyValue.add(parent.getValue(property, j));
            }
            
        }
           
        
        return propertyValue;
    }
    
    public static void setMultiValuedProperty(ConfigBean parent , 
        String property, ArrayList propertyValues)
        throws AdminException, NotFoundException {
   
        if (_logger.isLoggable(Level.FINE)) 
                        _logger.fine("Setting multivalued property for bean:" +
                        property);    
        
        // Existing entries are removed from the highest index down so that each removal leaves the
        // indices still to be removed unchanged.
        for (int x = parent.size(property) - 1; x >= 0; x--){
            parent.removeValue(property, x);
        }
        
        Iterator k = propertyValues.iterator();
        
        // Each new string is cast through the same property class and appended in list order; an
        // empty list leaves the property cleared.
        BeanProp bp = getBeanProp(parent, property);
        
        while (k.hasNext()) {
            Object newPropertyVal = typeCast(bp, (String) k.next());
            parent.addValue(property, newPropertyVal);
        }
        
    }
    
    /**
     * Adds one child property bean per key in attrs, under the property named by componentType,
     * setting its name, value and description and optionally Base64-encoding the value.
     */
    public void addProperties(ConfigBean configBean , String componentType , 
            AdminProperties attrs, Boolean encodeValues) 
        throws AdminException {
        
        try {
            if (_logger.isLoggable(Level.FINE)) 
                            _logger.fine("Adding properties for bean:" +
                            configBean.name());
            
            Iterator keys = attrs.propertyNames();
            
            String bName = XPathUtil.getCamelCase(componentType);
            
           
            
            while (keys.hasNext()) {
                
                String key = (String) keys.next();
                
                // Null names and null values are refused with code 51 before anything is added for
                // that key.
                if (key == null)
                    throw new AdminException(51, 
                        "mbeans.serverxmlhandler.propname_cannot_be_null");
                
                String value = attrs.getProperty(key);
                
                if (value == null)
                    throw new AdminException(51, 
                        "mbeans.serverxmlhandler.specify_prop_value", new Object[] {key});
                
                // typeCast with a null value calls the no-argument constructor, giving a fresh
                // instance that is both the new child and a check that the property holds beans.
                Object newValue = typeCast(getBeanProp(configBean, bName), null);
                
                if (!(newValue instanceof ConfigBean))
                    throw new AdminException(51, 
                        "mbeans.serverxmlhandler.not_a_prop_type", new Object[] {bName});
                
                // Duplicate names are refused with code 48, and the message includes the value
                // already stored.
                if (getMatchingProperty(configBean, bName, key) != null)
                    throw new AdminException(48, 
                        "mbeans.serverxmlhandler.prop_already_exists",
                        new Object[] {key, getMatchingProperty(configBean, bName, key).getValue("value")});
                
                ((ConfigBean) newValue).setValue("name", key);
                
                // Encoding applies only when the child is an EncodablePropertyType and
                // encodeValues is true; the value's bytes in the platform charset are MIME Base64
                // encoded and the encoded flag is stored.
                if (newValue instanceof EncodablePropertyType && encodeValues.booleanValue() == true) {
                    byte[] byteValue = value.getBytes();
                    value = Base64.getMimeEncoder().encodeToString(byteValue);
                    ((ConfigBean) newValue).setValue("encoded", encodeValues);
                }
                
                ((ConfigBean) newValue).setValue("value", value);
                ((ConfigBean) newValue).setValue("description", attrs.getDescription(key));
                // The child is attached before it is validated, so a validation failure leaves it
                // and earlier keys' children in the bean.
                configBean.addValue(bName, newValue);
                
                // All good - do validation now
                validate((ConfigBean) newValue);
            }
            
        } catch (NotFoundException nle) {
            throw new AdminException(49,
                "mbeans.common.element_not_found", 
                new Object[] {componentType, configBean.dtdName()});
        }
    }
    
    /**
     * Removes the child properties whose names are listed; names that match nothing are collected
     * and reported after the loop, while matched ones stay removed.
     */
    public void removeProperties(ConfigBean configBean , String componentType , 
        ArrayList keys) throws AdminException {
           
        try {
            
            String bName = XPathUtil.getCamelCase(componentType);
            
            StringBuffer props = new StringBuffer(); 
                      
            // Called only to confirm the property exists, so an unknown componentType becomes code
            // 49 before any removal.
            getBeanProp(configBean, bName);
            
            for (int x = 0 ; x < keys.size() ; x++) {

                String key = (String) keys.get(x);

                ConfigBean rm;

                if ((rm = getMatchingProperty(configBean, bName, key)) == null) {
                    if (props.length() > 0)
                        props.append(", ");
                    props.append(key);
                } else {
                    configBean.removeValue(bName, (Object) rm); 
                }
            }  
            
            if (props.length() > 0) {
                // A comma separator in the collected names means more than one was missing, which
                // selects the plural message.
                if (props.indexOf(", ") != -1) 
                    throw new AdminException(49,
                        "mbeans.serverxmlhandler.props_not_found",
                        new Object[] {props.toString()});
                else 
                    throw new AdminException(49,
                        "mbeans.serverxmlhandler.prop_not_found",
                        new Object[] {props.toString()});
            }

        } catch (NotFoundException nle) {
            throw new AdminException(49,
                "mbeans.common.element_not_found",
                new Object[] {componentType, configBean.dtdName()});
        }
    }
    
    /**
     * Returns every child property of componentType as name, value and description, decoding
     * values whose encoded flag is true.
     */
    public AdminProperties listProperties(ConfigBean configBean, 
        String componentType) throws AdminException {
        
        try {
            String bName = XPathUtil.getCamelCase(componentType);
            
            getBeanProp(configBean, bName);

            ConfigBean[] bArray = (ConfigBean[]) configBean.getValues(bName); 

            AdminProperties props = new AdminProperties();

            // A property with no children yields an empty AdminProperties.
            for (ConfigBean obj: bArray) {
                String value = (String) obj.getValue("value");
                String name = (String) obj.getValue("name");
                if (obj instanceof EncodablePropertyType) {
                    Boolean isEncoded = (Boolean) obj.getValue("encoded");
                    if (isEncoded != null && isEncoded.equals(Boolean.TRUE)) {
                        try {
                            // Encoded values are MIME Base64 decoded and turned back into a String
                            // with the platform charset, the same charset addProperties used to
                            // encode.
                            byte[] byteValue = Base64.getMimeDecoder().decode(value);
                            value = new String(byteValue);
                        } catch (IllegalArgumentException ie) {
                            // A value that does not decode is logged and passed on in its stored,
                            // still-encoded form.
                            _logger.info("Unable to decode an encoded property:" + name);
                            _logger.info(ie.getMessage());
                        }
                    }
                }
                props.setProperty(name, value, (String) obj.getValue("description"));
            }

            return props;
        } catch (NotFoundException nle) {
            throw new AdminException(49,
                "mbeans.common.element_not_found",
                new Object[] {componentType, configBean.dtdName()});
        }

    }
    
    /**
     * Returns the first child whose "name" value equals the given name, compared case-sensitively,
     * or null when none matches.
     */
    private ConfigBean getMatchingProperty(ConfigBean serverConfigBean, 
        String componentType, String name) {
        
        ConfigBean[] cArray = (ConfigBean[]) serverConfigBean.getValues(componentType);
        
        for (ConfigBean cProp : cArray) {
            if (cProp.getValue("name").equals(name))
                return cProp;
        }
        return null;
    }
    // Cluster specific methods
    
    public static final String[] CLUSTER_LOCALHOST = new String[] { LOCALHOST_TOKEN };

    /**
     * Adds hosts to the cluster of this configuration, refusing hosts that already have an
     * instance.
     */
    public ArrayList addToCluster(ArrayList hosts) throws AdminException {
        return addToCluster(config.getConfigurationName(), config.getServerXmlHandle(), hosts, false);
    }
    
    /**
     * @param           allowExisting   - If true allow if instance exists
     */
    public static ArrayList addToCluster(String name, Server serverXmlHandle, 
                                         ArrayList hosts, Boolean allowExisting) 
     throws AdminException {

        ArrayList invalidNodes = new ArrayList();
        int j;
            
        ClusterType cluster = serverXmlHandle.getCluster(0);
        boolean newCluster = false;
        if (cluster == null) {
            newCluster = true;
            cluster = new ClusterType();
        }

        // Make sure that the local host is correct
        cluster.setLocalHost(CLUSTER_LOCALHOST);
        
        // Read once before the loop, so only instances present at the start are checked for
        // duplicates.
        InstanceType[] adminInst = cluster.getInstance();
        
        int length = hosts.size();
        String host;
        
        for (int i=0; i < length; i++) {

            host = (String) hosts.get(i); 
            
            // A host with a registered agent is stored under the agent's host name; otherwise the
            // given string is stored as it is.
            AgentConnector a  = AgentRegistry.getAgentConnector(host);

            String hostName = host;
            if (a != null) {
                hostName = a.getHostName();
            }
            
            boolean instanceExists = false;
            
            // Check if instance already exists
            for(j = 0; adminInst != null && j < adminInst.length; j++) {
                // Host names are compared ignoring case; a match throws code 48 unless
                // allowExisting is true, in which case that host is skipped.
                if (hostName.equalsIgnoreCase(adminInst[j].getHost())) {
                    if (!allowExisting) {
                        throw new AdminException(48,
                                                 "mbeans.serverxmlhandler.node_has_instance",
                                                 new Object[] { host });
                    } else {
                        instanceExists = true;
                        break;
                    }
                }
            }
            if (instanceExists) {
                // this host is not added again
                continue;
            }
           
            // New instances are created enabled.
            InstanceType adminInstance = new InstanceType();
            adminInstance.setHost(hostName);
            adminInstance.setEnabled(true);
            cluster.addInstance(adminInstance);
            
        }
        
        // An existing cluster is replaced at index 0 by a clone of the edited copy, while a new
        // cluster is appended to the server bean.
        if (!newCluster) {
            serverXmlHandle.setCluster(0, (ClusterType)cluster.clone());
        } else {
            serverXmlHandle.addCluster(cluster);
        }
        
        // The returned list includes hosts that were already members, not only those added by this
        // call.
        adminInst = cluster.getInstance();
        for(j = 0; j < adminInst.length; j++) {
            invalidNodes.add(adminInst[j].getHost());
        }
        
        return invalidNodes;
    }
    
    /**
     * Removes hosts from the cluster of this configuration and returns the hosts that remain.
     */
    public ArrayList removeFromCluster(ArrayList hosts) throws AdminException {
        return removeFromCluster(config.getConfigurationName(), 
                                 config.getServerXmlHandle(), hosts);
    }

    /**
     * When there is no cluster or it has no instances, the input list is returned unchanged.
     */
    public static ArrayList removeFromCluster(String name, Server serverXmlHandle, 
                                         ArrayList hosts) 
    throws AdminException {

        ArrayList invalidNodes = new ArrayList();
        
        try {
            ClusterType cluster = serverXmlHandle.getCluster(0);
            if (cluster == null) {
                // nothing to do
                return hosts;
            }

            InstanceType[] adminInst = cluster.getInstance();
            if (adminInst == null || adminInst.length == 0) {
                // nothing to do
                return hosts;
            }

            int length = hosts.size();
            
            for (int i=0; i < length; i++) {
                // Get the proper host name
                AgentConnector a  = AgentRegistry.getAgentConnector((String)hosts.get(i));

                // The resolved name is compared ignoring case against the instance hosts read
                // before the loop.
                String hostName = a.getHostName();
                
                for (int j = 0; j < adminInst.length; j++) {
                    // Only the first matching instance is removed
                    if (hostName.equalsIgnoreCase(adminInst[j].getHost())) {
                        cluster.removeInstance(adminInst[j]);
                        break;
                    }
                }
            }
            
            // check if there is instance left
            adminInst = cluster.getInstance();
            if (adminInst == null || adminInst.length == 0) {
                // check if sessionReplication is specified
                if (cluster.getSessionReplication() == null) {
                    // remove this element
                    serverXmlHandle.removeCluster(cluster);
                } else {
                    cluster.removeLocalHost(cluster.getLocalHost(0));
                }
            } else {
                // Remaining instances are stored back through a clone, and their hosts are
                // returned when the request named at least one host.
                serverXmlHandle.setCluster(0, (ClusterType)cluster.clone());
                
                if (hosts.size() > 0) {
                    for (int j = 0; j < adminInst.length ; j++) {
                        invalidNodes.add(adminInst[j].getHost());
                    }
                }
            }
        } catch (Exception ex) {
            throw new AdminException(44,
                ex, ex.getMessage());
        }

        return invalidNodes;
    }
    
    
    /**
     * Returns the host of each instance in the first cluster, or an empty list when there is no
     * cluster or no instance.
     */
    public ArrayList getMemberNodesForConfig() throws AdminException {
        ArrayList memNodes = new ArrayList();
        try {
            
            ClusterType cluster = config.getServerXmlHandle().getCluster(0);
            InstanceType[] adminInst = null;
            if (cluster != null) {
                adminInst = cluster.getInstance();
            }
            if (cluster == null || adminInst == null || adminInst.length == 0) {
                // nothing to do
                return memNodes;
            }
            
            for(int i = 0; i < adminInst.length; i++) {
                memNodes.add(adminInst[i].getHost());
            }
            return memNodes;
        } catch (AdminException e) {
            // AdminException passes through unchanged; any other exception is wrapped as code 44.
            throw e;
        } catch (Exception ex) {
           throw new AdminException(44,
                                     ex, ex.getMessage());
        }
    }
    
    /*
     *   Get the temp path
     */
    public String getTempPath() throws AdminException {
        try {
            // Reads the first temp-path entry of the server bean; any failure is wrapped as code
            // 44.
            String tempPath = config.getServerXmlHandle().getTempPath(0);
            
            return tempPath;
        } catch (Exception ex) {
           throw new AdminException(44,
                                     ex, ex.getMessage());
        }
    }
    
    public String getServerUser() throws AdminException {
        try {
            // Reads the first user entry of the server bean, with the same code 44 wrapping.
            String user = config.getServerXmlHandle().getUser(0);
            
            return user;
        } catch (Exception ex) {
           throw new AdminException(44,
                                     ex, ex.getMessage());
        }
    }
    
    /**
     * One entry per virtual server, in declaration order, holding its first document root, which
     * may be null.
     */
    public ArrayList getDocumentRoots() throws AdminException {
        
        ArrayList docRoots = new ArrayList();

        VirtualServerType[] virtualServer = config.getServerXmlHandle().getVirtualServer();
        for (int i=0; i<virtualServer.length; i++) {
            docRoots.add(virtualServer[i].getDocumentRoot(0));
        }
        
        return docRoots;
    }
    
    
    /**
     * Builds a value of the property's class from a string through its String constructor, or
     * through the no-argument constructor when the value is null.
     */
    private static Object typeCast(BeanProp bp, String value) 
        throws IllegalArgumentException, AdminException{
        
        try {
            Class propClass = bp.getPropClass();
            
            // Boolean properties accept only "true" or "false", ignoring case; e.g. "TRUE" becomes
            // Boolean true, while "yes" is refused with code 17.
            if (propClass.getName().equals("java.lang.Boolean")) {
                if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
                } else {
                    throw new AdminException(17,
                        "mbeans.common.valid_values_are", new Object[] {bp.getDtdName()});
                }
            }
            
            Object typeCasted = null;
            
            if (value != null) { 
                typeCasted = propClass.getConstructor(new Class[] { String.class }).
                        newInstance(new Object[] { value });
            } else {
                typeCasted = propClass.getConstructor().newInstance();
            }
            
            // Any failure other than AdminException is rethrown as IllegalArgumentException, which
            // setAttribute turns into code 52.
            return typeCasted;
        } catch (AdminException e) {
            throw e;
        }
        catch (Throwable t) {
            throw new IllegalArgumentException(t.getMessage());
        }
    }
    
    
    /**
     * Converts the library's IllegalArgumentException for an unknown property into
     * NotFoundException, which callers map to code 49.
     */
    private static BeanProp getBeanProp(ConfigBean configBean, String property) 
    throws NotFoundException {
        try {
            return configBean.beanProp(property);
        } catch (IllegalArgumentException iae) {
            throw new NotFoundException("No such property :" +
                property + " in :" + configBean.dtdName());
        }
    }
    
    /**
     * Runs the bean's generated validate method, skipping null beans and the root Server bean.
     */
    public static void validate(ConfigBean configBean) throws AdminException {
        if (configBean == null 
            || configBean.name().equals(Server.class.getSimpleName())) {
            // The Server bean is not validated here
            return;
        }
        try {
            // getDeclaredMethod finds only a validate method declared on the bean's own class; if
            // there is none, the resulting exception becomes code 76 below.
            Method meth =  configBean.getClass().getDeclaredMethod("validate");
            meth.invoke(configBean);
        } catch (InvocationTargetException ix) {
            // For ValidateException, the failed property is mapped to its DTD name, and its schema
            // documentation becomes the message when present; otherwise a generic message that
            // includes the current value is used, both with code 76.
            if (ix.getCause() instanceof ValidateException) {
                ValidateException ve = (ValidateException) ix.getCause();
                String propertyName = ve.getFailedPropertyName();
                ConfigBean parent = (ConfigBean) ve.getFailedBean();
                String property = parent.beanProp(propertyName).getDtdName();
                String message = parent.getDocumentation(XPathUtil.getCamelCase(property));
                if (message != null) {
                    throw new SchemaValidationException(76,
                            message, new Object [] { property, parent.dtdName() });
                } else {
                    throw new AdminException(76, 
                            "mbeans.serverxmlhandler.error_setting_prop",
                            new Object[] {property, parent.dtdName(), parent.getValue(propertyName)});
                    
                }
            } else {
                throw new AdminException(76, 
                            ix, ix.getMessage());
            }
        } catch (Exception ne) {
                // Reflection or other failures also become code 76 with the original message.
                throw new AdminException(76, 
                ne, ne.getMessage());
        } 
    }
    
    /**
     * Returns null instead of throwing when the parent XPath does not resolve, so callers can
     * decide whether to report or create it.
     */
    private ConfigBean getParentBean(Server server, String parentXPath) 
        throws AdminException {
        try {
            return XPathUtil.getConfigBeanByXPath(server, parentXPath);
        } catch (XPathUtil.XPathNotFoundException xp) {
            // do nothing
        }
        return null;
    }
}
