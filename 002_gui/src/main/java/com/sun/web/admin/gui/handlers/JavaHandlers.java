package com.sun.web.admin.gui.handlers;

import com.iplanet.jato.RequestContext;
import com.iplanet.jato.view.View;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.enterprise.tools.guiframework.view.DescriptorContainerView;
import com.sun.enterprise.tools.guiframework.view.HandlerContext;
import com.sun.web.admin.gui.util.MBeanUtil;
import com.sun.web.admin.util.ObjectNameUtil;
import com.sun.web.ui.view.html.CCCheckBox;
import com.sun.web.ui.view.html.CCTextField;

import java.util.HashMap;

/**
 * Custom handlers for Java Details View Beans.
 */
public class JavaHandlers {

    public static final String ORIG_JAVA_PROPS = "origJavaProps";

    public static final String BYTECODE_CLASS_NAME = "byteCodeClassName";
    public static final String BYTECODE_CLASS_PROP =
        "bytecode-preprocessor-class";

    public static final String JVM_ELEMENT_NAME = "jvm";

    /**
     * Enables the guarantee isolation checkbox only when a non-default
     * isolation level is set.
     */   
    public void enableGuaranteeIsolation(RequestContext context, 
					 HandlerContext handlerContext) {

	View view = handlerContext.getView();
	// The view must be a CCCheckBox, or this cast throws a ClassCastException.
	CCCheckBox cb = (CCCheckBox) view;

	// get the isolation level value
	String level = (String) 
	    ((DescriptorContainerView) view.getParent())
	    .getDisplayFieldValue("isolation-level");

	// A null, empty or "default" level also unchecks the box, so no checked value stays behind
	// while it is disabled.
	if (level != null && level.length() > 0 && !level.equals("default")) {
	    cb.setDisabled(false);
	} else {
	    cb.setValue("false");
	    cb.setDisabled(true);
	}
    }

    /**
     * Enables or disables the table text field based on cmp validation method
     */
    public void enableTableName(RequestContext context, 
				HandlerContext handlerContext) {
	View view = (View) handlerContext.getView();
	CCTextField text = (CCTextField) view;

	String valString = (String) 
	    ((DescriptorContainerView)view.getParent()).
	    getDisplayFieldValue("connection-validation");

	// Only the exact, case-sensitive value "table" enables the field; null disables it.
	if (valString == null || !valString.equals("table")) { 
	    text.setDisabled(true);

	} else {
	    text.setDisabled(false);
	} 
    }

    /**
     * Saves the byte class name if it is non-null
     */
    public void saveByteCodeClassName(RequestContext requestContext, 
				      HandlerContext handlerCtx) {

	String byteCodeClassName = (String)
	    handlerCtx.getInputValue(BYTECODE_CLASS_NAME);
	HashMap origJavaProps = (HashMap) handlerCtx.getInputValue(
	    ORIG_JAVA_PROPS);
	String configName = (String) handlerCtx.getInputValue("configName");
	String serverConfig = ObjectNameUtil.SERVERCONFIG_OBJ.getCanonicalName();

	// A null or empty name never makes a server call. origJavaProps must be present here, or the
	// get throws a NullPointerException.
	if (byteCodeClassName == null || byteCodeClassName.length()<= 0) {
	    // Check if we need to delete any class name that may exist
	    HashMap jvmNode = (HashMap) origJavaProps.get(JVM_ELEMENT_NAME);
	    if (jvmNode == null) return;
	    String oldName = (String) jvmNode.get(BYTECODE_CLASS_PROP);
	    if (oldName == null || oldName.length() <= 0) return;

	    // should delete the set property

	    return;
	}

	// Now save the property
	HashMap newProps = new HashMap();
	newProps.put(BYTECODE_CLASS_PROP, byteCodeClassName);

	HashMap elementNamePropMap = new HashMap();
	// The "element" entry picks the jvm element; newProps holds the attribute-to-value pairs set
	// on it.
	elementNamePropMap.put("element", JVM_ELEMENT_NAME);

	try {
	    // These types must stay in the same order as parms.
	    String signature[] = {
		"java.lang.String",
		"java.util.HashMap",
		"java.util.HashMap"};
	    
	    Object parms[] = {configName, elementNamePropMap, newProps};
	    
	    MBeanUtil.invoke(serverConfig, 
			     "setProperties", 
			     parms, signature);
	    
	} catch (Exception ex) {
	    // The cause's message becomes the FrameworkException message.
	    throw new FrameworkException(ex.getMessage(), ex,
					 handlerCtx.getViewDescriptor(),
					 handlerCtx.getView());
	}

    }
}
