/*
 * Event handlers that move JMX attribute data between MBeans, reached through MBeanUtil, and the
 * display fields of a view. Each public handler reads named inputs from the HandlerContext and
 * writes its result as an output value, so handlers can be chained. For example, an AttributeList
 * read from an MBean can pass through split into multi-line text and then into display fields, and
 * the reverse path goes through getAttributeListFromDisplayFields, unsplit and
 * setAttributeListToMBean. The class has no instance fields, and getView resolves the target
 * ContainerView for every handler that reads or writes display fields.
 */
package com.sun.web.admin.gui.handlers;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.view.ContainerView;
import com.iplanet.jato.view.View;
import com.iplanet.jato.view.ViewBase;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.view.DescriptorContainerView;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import com.sun.enterprise.tools.guiframework.view.ViewDescriptorManager;
import com.sun.enterprise.tools.guiframework.view.descriptors.ViewDescriptor;
import com.sun.web.admin.gui.util.MBeanUtil;
import com.sun.web.admin.gui.util.Util;
import com.sun.web.ui.view.html.CCStaticTextField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.InstanceNotFoundException;

/**
 * Every public handler takes a RequestContext and a HandlerContext, returns nothing and reports
 * its result only through ctx.setOutputValue.
 */
public class MBeanHandlers {
    /**
     * Keys for HandlerContext inputs and outputs; IN and OUT are used only by the split and
     * unsplit handlers.
     */
    public static final String IN = "in";
    public static final String OUT = "out";
    public static final String KEY = "key";
    public static final String VALUE = "value";
    public static final String OBJECT_NAME = "objectName";
    public static final String DISPLAY_NAMES = "displayNames";
    public static final String ATTRIBUTE_NAMES = "attributeNames";
    public static final String ATTRIBUTE_NAME = "attributeName";
    public static final String ATTRIBUTE_VALUES = "attributeValues";
    public static final String DATA_CONVERSION_TYPE = "dataConversionType";
    public static final String VIEW_DESCRIPTOR_NAME = "viewDescriptorName";
    public static final String PREFIX = "prefix";
    
    // Constructors

    /** Creates a new instance of MBeanHandlers */
    public MBeanHandlers() {}

    // Event Handlers
    
    public void getAttributeListFromMBean(RequestContext rc, HandlerContext ctx) {
        // The input must be an ArrayList, so any other List type fails here with a
        // ClassCastException rather than the IllegalArgumentException below.
        ArrayList attrNames = (ArrayList) ctx.getInputValue(ATTRIBUTE_NAMES);
        if (attrNames == null)
            throw new IllegalArgumentException(
					       "The parameter map did not contain " +
					       ATTRIBUTE_NAMES);
        
        // Any object is accepted as the object name because only its toString form is passed to
        // MBeanUtil.
        Object objectName = ctx.getInputValue(OBJECT_NAME);
        if (objectName == null)
            throw new IllegalArgumentException(
					       "The parameter map did not contain " +
					       OBJECT_NAME);

        // Stays null when the MBean instance is missing, so VALUE is set to null;
        // setDisplayFieldsFromAttributeList returns early on a null VALUE, which lets a page
        // render without that MBean.
        AttributeList result = null;
        try {
            // Every name must be a String, otherwise copying into the String[] throws
            // ArrayStoreException, which the catch below wraps in a FrameworkException.
            result = MBeanUtil.getAttributes(objectName.toString(),
                (String[]) attrNames.toArray(new String[attrNames.size()])
            );
        } catch (Exception e) {
            // if caused by instance not found, just return null
            if (e.getCause() instanceof InstanceNotFoundException) {
		if (Util.isLoggableFINE()) {
		    Util.logFINE("caught: InstanceNotFoundException");
		}
            } else {
                String strError = "Unable to get MBean attributes for object name: '"
                        + objectName 
                        + "'.";
		// The view descriptor and view are passed as null here, unlike the setter handlers, which
		// pass the handler's own descriptor and view.
		throw new FrameworkException(strError, e, null, null);
            }
        }

        ctx.setOutputValue(VALUE, result);
    }

    public void getAttributeValueFromMBean (RequestContext rc,
        HandlerContext ctx
    ) {
        String attrName = (String) ctx.getInputValue(ATTRIBUTE_NAME);
        if (attrName == null)
            throw new IllegalArgumentException(
					       "The parameter map did not contain " +
					       ATTRIBUTE_NAME);
        
        Object objectName = ctx.getInputValue(OBJECT_NAME);
        if (objectName == null)
            throw new IllegalArgumentException(
					       "The parameter map did not contain " +
					       OBJECT_NAME);

        try {
            // Unlike getAttributeListFromMBean, a missing MBean instance leaves VALUE unset
            // instead of setting it to null.
            ctx.setOutputValue(VALUE,
                MBeanUtil.getAttribute(objectName.toString(), attrName)
            );
        } catch (Exception e) {
            // if caused by instance not found, just log it and set no output
            if (e.getCause() instanceof InstanceNotFoundException) {
		if (Util.isLoggableFINE()) {
		    Util.logFINE("caught: InstanceNotFoundException");
		}
            } else {
                String strError = "Unable to get MBean attribute for object name: '"
                        + objectName 
                        + "'.";
		throw new FrameworkException(strError, e, null, null);
            }
        }
    }

    public void setAttributeListToMBean(RequestContext rc,
        HandlerContext ctx
    ) {
        // VALUE is not checked for null or type; it must be an AttributeList and is handed
        // unchanged to MBeanUtil.setAttributes.
        AttributeList attrList = (AttributeList) ctx.getInputValue(VALUE);

        Object objectName = ctx.getInputValue(OBJECT_NAME);
        if (objectName == null)
            throw new IllegalArgumentException(
					       "The parameter map did not contain " +
					       OBJECT_NAME);

        try {
            MBeanUtil.setAttributes(objectName.toString(), attrList);
        } catch (Exception e) {
            throw new FrameworkException("Error while setting attributes on MBean '" + objectName + "'!", 
                e, ctx.getViewDescriptor(), ctx.getView());
        }
    }

    public void setAttributeToMBean(RequestContext rc,
        HandlerContext ctx
    ) {
        // The value may be null and is still sent as the attribute value; only the key and object
        // name are required.
        String value = (String) ctx.getInputValue(VALUE);
        String key = (String) ctx.getInputValue(KEY);

        Object objectName = ctx.getInputValue(OBJECT_NAME);
        if (objectName == null)
            throw new IllegalArgumentException(
					       "The parameter map did not contain " +
					       OBJECT_NAME);

        if (key == null)
            throw new IllegalArgumentException(
					       "The parameter map did not contain " +
					       "AttributeName");
        Attribute attr = new Attribute(key, value);

        try {
            MBeanUtil.setAttribute(objectName.toString(), attr);
        } catch (Exception e) {
            throw new FrameworkException("Error while setting attributes on MBean '" + objectName + "'!", 
                e, ctx.getViewDescriptor(), ctx.getView());
        }
    }

    /**
     * Turns a stored path list into one entry per line for editing. The platform path separator is
     * checked first, so on a system where it is ":" the value "/a:/b" becomes "/a" and "/b" joined
     * by the line separator. Only when that character is absent is the literal ${path.separator}
     * token replaced. Null attributes and null values are returned as given.
     */
    private Attribute split(Attribute attr, String convertionType) {
        if (attr == null || attr.getValue() == null) {
            return attr;    
        }
        // The platform line separator, so the result matches what the text area shows on this
        // system.
        String lineSeparator = System.getProperty("line.separator");
        String rowSeparator = "${path.separator}";
        String property = attr.getValue().toString();
        if (property.indexOf(convertionType) > -1) {
            // use the line separator instead
            String newProperty = property.replaceAll(convertionType, lineSeparator);
            return new Attribute (attr.getName(),  newProperty);

        } else if (property.indexOf(rowSeparator) > -1) {
            // The dollar sign and braces are escaped because replaceAll treats its first argument
            // as a regular expression.
            String newProperty = property.replaceAll("\\$\\{path.separator\\}", lineSeparator);
            return new Attribute (attr.getName(),  newProperty);
        } else {
            return attr;
        }
    }

    /**
     * Reverse of split: rebuilds one token-joined string from multi-line text, so "/a\n/b" typed
     * by a user is stored as "/a${path.separator}/b".
     */
    private Attribute unsplit(Attribute attr, String convertionType) {
        if (attr == null || attr.getValue() == null) {
            return attr;    
        }

        String property = attr.getValue().toString();
        // Starts empty so that the first entry gets no leading separator token.
        String newProperty = "";
        // StringTokenizer splits on newline and carriage return only, so a space inside an entry
        // is kept; each entry is trimmed and blank lines are dropped. Entries are always
        // joined with the literal ${path.separator} token and never with the platform character.
        // For example, "/a\n/b" becomes "/a${path.separator}/b", and a blank value becomes "".
        StringTokenizer st = new StringTokenizer(property, "\r\n");
        while (st.hasMoreTokens()) {
            String entry = st.nextToken().trim();
            if (entry.equals("")) {
                continue;
            }
            if (!newProperty.equals("")) {
                newProperty += "${path.separator}";
            }
            newProperty += entry;
        }
        return new Attribute (attr.getName(),  newProperty);
    }

    /**
     * When IN is not an AttributeList, or the platform path separator is empty, attrList stays
     * null and OUT is set to null, whereas unsplit passes such input through unchanged.
     */
    public void split(RequestContext rc, HandlerContext ctx) {
        AttributeList attrList = null;                                              
        Object attrListObj = ctx.getInputValue(IN);
        String convertionType = System.getProperty("path.separator");
        if (!convertionType.equals("") && attrListObj instanceof AttributeList) {
            attrList = (AttributeList) attrListObj;
            AttributeList newAttrList = new AttributeList();
            for (int i=0; i<attrList.size(); i++) {
                // Builds a new list at the same indexes, so the input list is not modified; an
                // element that is not an Attribute causes a ClassCastException.
                newAttrList.add(i, split((Attribute)attrList.get(i), convertionType));
            }
            attrList = newAttrList;
        }
        ctx.setOutputValue(OUT, attrList);
    }       

    public void unsplit(RequestContext rc, HandlerContext ctx) {
        AttributeList attrList = null;
        Object attrListObj = ctx.getInputValue(IN);
        String convertionType = System.getProperty("path.separator");
        // With no platform path separator there is nothing to join on, so the input is returned as
        // it is.
        if (convertionType.equals("")) {
            ctx.setOutputValue(OUT, attrListObj);
            return;
        }
        if (attrListObj instanceof AttributeList) {
            attrList = (AttributeList) attrListObj;
            AttributeList newAttrList = new AttributeList();
            for (int i=0; i<attrList.size(); i++) {
                newAttrList.add(i, unsplit((Attribute)attrList.get(i), convertionType));
            }
            ctx.setOutputValue(OUT, newAttrList);
        } else {
            ctx.setOutputValue(OUT, attrListObj);
        }
    }

    /**
     * Builds an AttributeList by pairing attribute names and display field names by index, the
     * reverse of setDisplayFieldsFromAttributeList.
     */
    public void getAttributeListFromDisplayFields(RequestContext rc,
            HandlerContext ctx) {
        ArrayList attrNames = (ArrayList) ctx.getInputValue(ATTRIBUTE_NAMES);
        if (attrNames == null)
            throw new IllegalArgumentException(
					       "The parameter map did not contain " +
					       ATTRIBUTE_NAMES);

        ArrayList displayNames = (ArrayList) ctx.getInputValue(DISPLAY_NAMES);
        if (displayNames == null)
            throw new IllegalArgumentException(
					       "The parameter map did not contain " +
					       DISPLAY_NAMES);

        // The lists are matched by position, so they must have the same length; for example, a
        // third display name supplies the value of the third attribute.
        if (displayNames.size() != attrNames.size())
            throw new IllegalArgumentException(
					       DISPLAY_NAMES + " and " + ATTRIBUTE_NAMES +
					       " should have same number of entries!");

        ContainerView cv = getView(rc, ctx);

        AttributeList attrList = new AttributeList();
        for (int i = 0; i < attrNames.size(); i++)  {
            Object val = cv.getDisplayFieldValue((String) displayNames.get(i));
            // A null field value drops that attribute from the list entirely instead of adding it
            // with a null value.
            if (val != null) 
                attrList.add(new Attribute((String) attrNames.get(i), val));
        }
        
        ctx.setOutputValue(VALUE, attrList);
    }
    
    /**
     * Pairs names and values by index into an AttributeList; unlike the display-field version,
     * null values are kept as attributes with null values.
     */
    public void getAttributeListFromNameValues(RequestContext rc,
            HandlerContext ctx) {
        ArrayList attrNames = (ArrayList) ctx.getInputValue(ATTRIBUTE_NAMES);
        ArrayList attrValues =
		(ArrayList) ctx.getInputValue(ATTRIBUTE_VALUES);
        if (attrNames == null || attrValues == null)
            throw new IllegalArgumentException(
					       "The parameter map must contain " +
					       ATTRIBUTE_NAMES + " and " +
					       ATTRIBUTE_VALUES);

        if (attrValues.size() != attrNames.size())
            throw new IllegalArgumentException(
					       ATTRIBUTE_NAMES + "and " + ATTRIBUTE_VALUES +
					       " should have same number of entries!");

        AttributeList attrList = new AttributeList();
        for (int i = 0; i < attrNames.size(); i++)
            attrList.add(new Attribute((String)attrNames.get(i), attrValues.get(i)));

        ctx.setOutputValue(VALUE, attrList);
    }

    /**
     * Get values from display fields
     */
    public void getArrayListFromDisplayFields(RequestContext rc,
            HandlerContext ctx) {
        // Returns one value per display name, in the same order, so indexes line up with any
        // parallel attribute-name list.
        ArrayList displayNames = (ArrayList) ctx.getInputValue(DISPLAY_NAMES);
        if (displayNames == null) 
            throw new IllegalArgumentException("The parameter map did not contain " + DISPLAY_NAMES);

        ContainerView cv = getView(rc, ctx);

        ArrayList valueList = new ArrayList();
        for (int i = 0; i < displayNames.size(); i++) {
            Object value = cv.getDisplayFieldValue((String) displayNames.get(i));
            // An empty string is stored as null, so a blank field and an unset field give the same
            // entry.
            if (value instanceof String) { 
                String value_str = (String)value;
                if (value_str.length() == 0) value = null;
            }
            valueList.add(value);
        }

        ctx.setOutputValue(VALUE, valueList);
    }

    /**
     * Sets the result of the MBean to the displayed field for a list of
     * display fields. 
     */
    public void setDisplayFieldsFromAttributeList(RequestContext rc,
            HandlerContext ctx) {
        // A null attribute list, for example from a missing MBean, leaves every display field
        // untouched without any error.
        Object attrListObj = ctx.getInputValue(VALUE);
        if (attrListObj == null)
            return;

        ArrayList attrNames = (ArrayList) ctx.getInputValue(ATTRIBUTE_NAMES);
        if (attrNames == null)
            throw new IllegalArgumentException(
					       "The parameter map did not contain " +
					       ATTRIBUTE_NAMES);

        ArrayList displayNames = (ArrayList) ctx.getInputValue(DISPLAY_NAMES);
        if (displayNames == null)
            throw new IllegalArgumentException(
					       "The parameter map did not contain " +
					       DISPLAY_NAMES);
        
        if (displayNames.size() != attrNames.size())
            throw new IllegalArgumentException(
					       DISPLAY_NAMES + " and " + ATTRIBUTE_NAMES +
					       " should have same number of entries!");
        
        ContainerView cv = getView(rc, ctx);
        AttributeList attrList = (AttributeList) attrListObj;
        // For each name pair, a linear search finds the first attribute with that name; with 3
        // names and 10 attributes this takes at most 30 comparisons. Names with no matching
        // attribute leave their display field unchanged.
        for(int i = 0; i < displayNames.size(); i++) {
            int idx = 0;
            String attrName = (String) attrNames.get(i);
            for (idx = 0; idx < attrList.size(); idx++) {
                if (((Attribute) attrList.get(idx)).getName().equals(attrName))
                    break;
            }
            
            // idx equals the list size only when no attribute matched.
            if (idx < attrList.size()) {
                Object value = ((Attribute)attrList.get(idx)).getValue();
                cv.setDisplayFieldValue(
                    (String) displayNames.get(i),
                    value
                );
            }
        }
    }

    /**
     * Resolves the target container view from the optional viewDescriptorName input. With no
     * input, the handler's own descriptor is used. A List is treated as a path whose first element
     * names a top-level descriptor and whose remaining elements name successive child descriptors.
     * A String names a child of the current view's parent view bean and is returned directly.
     */
    private ContainerView getView(RequestContext rc, HandlerContext ctx) {
        // Get the top level view descriptor
        View view = null;
        ViewDescriptor viewDescriptor = null;

        Object viewDescriptorNameList = ctx.getInputValue(
					VIEW_DESCRIPTOR_NAME);

        // If view descriptor is not provided, use this view
        if (viewDescriptorNameList == null) {
            viewDescriptor = ctx.getViewDescriptor();
        } else {
            ViewDescriptorManager vdm = ViewDescriptorManager.getInstance();
            if (viewDescriptorNameList instanceof List) {
                Iterator it = ((List) viewDescriptorNameList).iterator();
                // An empty List makes this call throw NoSuchElementException, because at least the
                // top-level name is required.
                String vdName = it.next().toString();
                viewDescriptor = vdm.getViewDescriptor(vdName);
                if (viewDescriptor == null) {
                    throw new IllegalArgumentException(
						       "Top-level ViewDescriptor '"
						       + vdName + "' not found!");
                }
                
                while (it.hasNext()) {
                    vdName = it.next().toString();
                    viewDescriptor = viewDescriptor.getChildDescriptor(vdName);
                    if (viewDescriptor == null) {
                        throw new IllegalArgumentException(
							   "Child ViewDescriptor '"
							   + vdName + "' not found!");
                    }
                }
            } else if (viewDescriptorNameList instanceof String) {
                // This requires the current view to be a ViewBase whose parent view bean is a
                // DescriptorContainerView, and it skips the climb to a ContainerView done for the
                // other cases.
                view = (ContainerView) ((DescriptorContainerView)
		    ((ViewBase)ctx.getView()).getParentViewBean()
		).getChild((String) viewDescriptorNameList);
                return (ContainerView) view;
            } else {
                throw new IllegalArgumentException(
					       "Unknown type for viewDescriptorName. ("
					       + viewDescriptorNameList.toString() + ")");
            }
        }

        // Get the view for the view descriptor
        view = viewDescriptor.getView(rc);

        // Navigate up to the nearest ContainerView
        while (! (view instanceof ContainerView)) {
            view = view.getParent();
        }
        
        return (ContainerView) view;
    }

    /**
     * Gets a value from a attribute list
     */
    public void getJMXAttributeValue(RequestContext rc, HandlerContext ctx) {
        // Accepts either a single Attribute or an AttributeList, in which case only the first
        // element is used; an empty list sets the output to null.
        Object input = ctx.getInputValue ("JMXAttribute");
        if (input == null) {
	    throw new FrameworkException(
				"The input value for 'JMXAttribute' was not specified.", 
				null, null);
        }
        
        Attribute attr = null;
        if (input instanceof AttributeList) {
            AttributeList list = (AttributeList) input;
            if (list.size() > 0) attr = (Attribute) list.get(0);
        } else {
            attr = (Attribute) input;
        }
        // The literal "value" is the same key as the VALUE constant.
        ctx.setOutputValue ("value", ((attr != null) ? attr.getValue() : null));
    }

    /**
     * Restores the default value 
     */ 
    public void restoreDefaultValues (RequestContext rc, HandlerContext ctx) {
        // For each index, the display field is filled either with the MBean's current attribute
        // value, when the field is currently null, or with the result of invoking
        // getDefaultAttributeValue on the MBean with the attribute name. None of the inputs are
        // null-checked.
        ContainerView cv = getView(rc, ctx);
        ArrayList displayNames = (ArrayList)ctx.getInputValue(DISPLAY_NAMES);
        ArrayList attributeNames = (ArrayList)ctx.getInputValue(
            ATTRIBUTE_NAMES
        );
        String name = (String) ctx.getInputValue(OBJECT_NAME);
        // A one-element argument array is reused on every iteration, and its single String type
        // matches the sigs array below.
        String[] args = new String[1];
        String[] sigs = { "java.lang.String" };
        for (int i=0; i<attributeNames.size(); i++) {
            args[0] = (String) attributeNames.get(i);
            String displayName = (String) displayNames.get(i);
            if (cv.getDisplayFieldValue(displayName) == null) {
                // This call is outside the try block, so its exceptions are not wrapped with the
                // descriptor and view as the invoke failures are.
                cv.setDisplayFieldValue(displayName, MBeanUtil.getAttribute(name, 
										args[0]));
            } else {
                try {
                    cv.setDisplayFieldValue(displayName, 
                        MBeanUtil.invoke(name, "getDefaultAttributeValue", args, sigs)
                    );
                } catch (Exception ex) {
                    String err = "restoreDefaultValues";
		    throw new FrameworkException(err, ex, 
						 ctx.getViewDescriptor(), 
						 ctx.getView());
                }
            }
        }
    }

    /**
     * Copies map entries into matching child fields. If type is "content", the map is handed to
     * setVSContent unchanged. A nested HashMap value under key k fills the fields named k_subkey.
     * A plain value uses prefix_key when a PREFIX input is given, and otherwise the bare key. Keys
     * that do not name a child of the view are skipped.
     */
    public void setDisplayFieldsFromHashmap(RequestContext rc, HandlerContext ctx) {
        
        Object obj = ctx.getInputValue(VALUE);
        if (obj == null) return;    

        String type = (String) ctx.getInputValue("type");
        if (type != null && type.equals("content")) {
            // The content form requires a HashMap, so another Map implementation fails here with a
            // ClassCastException.
            setVSContent(rc, ctx, (HashMap)obj);
            return;
        }

        Map map = (Map)obj ;
        ContainerView cv = getView(rc, ctx);

        // Children are copied into a list so that each key can be checked with contains before the
        // field is set.
        List childrenNames = new ArrayList(Arrays.asList(cv.getChildNames()));
        Iterator it = map.keySet().iterator();
        ArrayList displayNames = (ArrayList) ctx.getInputValue(DISPLAY_NAMES);
        while(it.hasNext()) {
            String key = (String)it.next();
            obj = map.get(key);
            if (obj == null) continue;
            // Only HashMap values are treated as nested, and only one level of nesting is handled.
            if (obj instanceof HashMap) {
                HashMap value = (HashMap)obj;
                HashMap subMap = value;
                String prefix = key+"_";
                Iterator subIt = subMap.keySet().iterator();
                while (subIt.hasNext()) {
                    key = (String)subIt.next();
                    obj = subMap.get(key);
                    if (obj == null) continue;
                    // For example, outer key "ssl" and inner key "enabled" target the field
                    // "ssl_enabled".
                    String tmpKey = prefix + key;
                    if (childrenNames.contains(tmpKey)) { 
                        Object ob = cv.getChild(tmpKey);
                        // Static text fields get readable text: Boolean true becomes "Enabled" and
                        // false "Disabled", an empty string becomes "None", and other values
                        // except Maps become their toString. The Boolean step runs first, so its
                        // result then passes the String check unchanged.
                        if (ob instanceof CCStaticTextField) {
                            if (obj instanceof Boolean)
                                obj = (((Boolean)obj).booleanValue())?
                                    "Enabled" : "Disabled";
                            if (obj instanceof String) {
                                obj = (((String)obj).length() > 0)?
                                        obj: "None";
                            } else if (!(obj instanceof Map)) {
                                obj = obj.toString();
                            }
                        }
                        cv.setDisplayFieldValue(tmpKey, obj);    
                    }
                }

            } else {
                // PREFIX is read again for each plain entry; it applies only to non-HashMap
                // values.
                String prefix = (String) ctx.getInputValue(PREFIX);
                if (prefix != null) {
                    String actualKey = prefix + "_" + key;
                    if (childrenNames.contains(actualKey)) {
                        Object ob = cv.getChild(actualKey);
                        if (ob instanceof CCStaticTextField) {
                            if (obj instanceof Boolean)
                                obj = (((Boolean)obj).booleanValue())?
                                    "Enabled" : "Disabled";
                            if (obj instanceof String) {
                                obj = (((String)obj).length() > 0)?
                                        obj: "None";
                            } else if (!(obj instanceof Map)) {
                                obj = obj.toString();
                            }
                        }
                        cv.setDisplayFieldValue(actualKey, obj);    
                    }

                } else if (childrenNames.contains(key)) {
                    cv.setDisplayFieldValue(key, obj);
                }
            }
        }
    }

    /**
     * Copies each non-null entry to the child field with the same key, without prefixes, nesting
     * or text conversion; keys that name no child are ignored.
     */
    private void setVSContent(RequestContext rc, HandlerContext ctx, HashMap content) {
        ContainerView cv = getView(rc, ctx);
        List childrenNames = new ArrayList(Arrays.asList(cv.getChildNames()));

        Iterator it = content.keySet().iterator();
        while(it.hasNext()) {
            String key = (String)it.next();
            Object obj = content.get(key);
            if (obj == null) continue;
            if (childrenNames.contains(key)) {
                cv.setDisplayFieldValue(key, obj);
            }
        }    
    }
}
