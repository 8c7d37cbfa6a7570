package com.sun.web.admin.mbeans.taskbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.configlib.DirectiveAlreadyExistsException;
import com.sun.web.admin.configlib.DirectiveNotFoundException;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.MetaDataHandler;
import com.sun.web.admin.mbeans.ObjMagnusHandler;
import com.sun.web.admin.mbeans.ServerXmlHandler;
import com.sun.web.admin.mbeans.XPathRegistry;
import com.sun.web.admin.util.AdminProperties;
import com.sun.web.admin.util.XPathUtil;
import com.sun.webserver.config.ConfigBean;
import com.sun.webserver.config.serverbeans.HttpListenerType;
import com.sun.webserver.config.serverbeans.SslType;

import java.util.ArrayList;
import java.util.HashMap;

import org.netbeans.modules.schema2beans.BeanProp;

/**
 * Edits server.xml element by element. An element is named by a target map: "element" holds its
 * XPathRegistry name and each keyed element on its path its key value under its own name, e.g.
 * {element=web-app, virtual-server=vs1, web-app=/app}; "property" names the type of an element's
 * property children (default "property").
 */
public class ServerConfigTaskBean {

    private static final String ELEMENT = "element";
    private static final String PROPERTY = "property";

    /** The target without "element" (and without "property"), as XPathRegistry takes it. */
    private static HashMap keys(HashMap target) {
        HashMap keys = new HashMap(target);
        keys.remove(ELEMENT);
        keys.remove(PROPERTY);
        return keys;
    }

    private static String element(HashMap target) {
        return (String) target.get(ELEMENT);
    }

    private static ConfigBean existing(ServerXmlHandler handler, String element, HashMap keys)
        throws AdminException {
        ConfigBean bean = handler.getConfigBean(element, keys);
        if (bean == null) {
            throw new AdminException(49, "mbeans.common.element_not_found",
                new Object[] { element, keys.get(element) });
        }
        return bean;
    }

    /** The attributes of every element of the target's kind under its parent. */
    public static ArrayList list(Configuration config, HashMap target) throws AdminException {
        String element = element(target);
        HashMap keys = keys(target);
        if (XPathRegistry.getPrimaryKey(element) != null) {
            keys.put(element, "");
        }
        String xpath = XPathRegistry.getXPath(element, keys);
        ArrayList list = new ArrayList();
        ConfigBean parent;
        try {
            parent = XPathUtil.getConfigBeanByXPath(config.getServerXmlHandle(),
                XPathUtil.getParentXPath(xpath));
        } catch (XPathUtil.XPathNotFoundException e) {
            return list;
        }
        for (BeanProp bp : parent.beanProps()) {
            if (bp.isBean() && bp.getDtdName().equals(XPathUtil.getLastNodeName(xpath))) {
                for (int i = 0; i < bp.size(); i++) {
                    list.add(ServerXmlHandler.getAttributes((ConfigBean) bp.getValue(i)));
                }
            }
        }
        return list;
    }

    public static HashMap getAttributes(Configuration config, HashMap target)
        throws AdminException {
        return new ServerXmlHandler(config).getAttributes(element(target), keys(target));
    }

    /**
     * Sets the attributes; a missing element without a key is made. A target {elements=String[]}
     * names several elements without keys, and attrs holds each one's attributes under its name.
     */
    public static void setAttributes(Configuration config, HashMap target, HashMap attrs)
        throws AdminException {
        if (target.get("elements") instanceof String[]) {
            for (String e : (String[]) target.get("elements")) {
                new ServerXmlHandler(config).setAttributes(e, new HashMap(), (HashMap) attrs.get(e));
            }
            return;
        }
        new ServerXmlHandler(config).setAttributes(element(target), keys(target), attrs);
    }

    /** Adds the element, and its missing parents without keys, with the attributes props. */
    public static void create(Configuration config, HashMap target, HashMap props)
        throws AdminException {
        String element = element(target);
        HashMap keys = keys(target);
        String value = (String) keys.get(element);
        if (XPathRegistry.getPrimaryKey(element) != null
            && (value == null || value.length() == 0)) {
            throw new AdminException(17, "mbeans.common.element_value_not_specified",
                new Object[] { element });
        }
        ServerXmlHandler handler = new ServerXmlHandler(config);
        if (handler.getConfigBean(element, keys) != null) {
            throw new AdminException(48, "mbeans.common.element_already_exists",
                new Object[] { element, value });
        }
        ConfigBean bean = handler.setConfigBean(element, keys, true);
        if (bean instanceof HttpListenerType) {
            // a listener has its <ssl>, off until it is enabled, as the install template writes it
            SslType ssl = new SslType();
            ssl.setValue("Enabled", Boolean.FALSE);
            bean.setValue("Ssl", ssl);
        }
        if (props != null) {
            handler.setAttributes(element, keys, props);
        }
    }

    public static void delete(Configuration config, HashMap target) throws AdminException {
        String element = element(target);
        HashMap keys = keys(target);
        ConfigBean bean = existing(new ServerXmlHandler(config), element, keys);
        ConfigBean parent = (ConfigBean) (Object) bean._getParent();
        String tag = XPathUtil.getLastNodeName(XPathRegistry.getXPath(element, keys));
        for (BeanProp bp : parent.beanProps()) {
            if (bp.getDtdName().equals(tag)) {
                parent.removeValue(bp.getName(), bean);
            }
        }
    }

    /** Checks the values of an element's attributes against metadata.xml. */
    public static void validate(Configuration config, String element, HashMap values)
        throws AdminException {
        validate(config, element, new HashMap(), values);
    }

    /** Checks the attributes of the http-listener the target names, e.g. before creating it. */
    public static void validateHTTPListener(Configuration config, HashMap target, HashMap props)
        throws AdminException {
        validate(config, "http-listener", keys(target), props);
    }

    private static void validate(Configuration config, String element, HashMap keys,
        HashMap values) throws AdminException {
        MetaDataHandler.validateInput(element, values);
        MetaDataHandler.validateInput(element,
            new MetaDataHandler.ValidationContext(config, keys), values);
    }

    public static AdminProperties listProperties(Configuration config, HashMap target)
        throws AdminException {
        ServerXmlHandler handler = new ServerXmlHandler(config);
        return handler.listProperties(existing(handler, element(target), keys(target)),
            propertyType(target));
    }

    /** Adds the properties; with encode true an encodable property's value is kept encoded. */
    public static void addProperties(Configuration config, HashMap target, AdminProperties props,
        Boolean encode) throws AdminException {
        ServerXmlHandler handler = new ServerXmlHandler(config);
        handler.addProperties(existing(handler, element(target), keys(target)),
            propertyType(target), props, encode);
    }

    public static void removeProperties(Configuration config, HashMap target, ArrayList names)
        throws AdminException {
        ServerXmlHandler handler = new ServerXmlHandler(config);
        handler.removeProperties(existing(handler, element(target), keys(target)),
            propertyType(target), names);
    }

    private static String propertyType(HashMap target) {
        String type = (String) target.get(PROPERTY);
        return type == null ? PROPERTY : type;
    }

    /**
     * The access log of the server (no virtual-server in the target), of a virtual server or
     * of one of its uri patterns: the attributes of its access-log element, named after the
     * pattern or else "access-log", and enabled, whether requests are logged to it (the element
     * is there and not switched off; for a uri pattern, whether the pattern's object has a
     * flex-log directive naming it).
     */
    public static HashMap getAccessLogProperties(Configuration config, HashMap target)
        throws AdminException {
        String vs = (String) target.get("virtual-server");
        String pattern = (String) target.get("uri-pattern");
        ConfigBean log = new ServerXmlHandler(config).getConfigBean("access-log",
            accessLogKeys(vs, pattern));
        HashMap props = ServerXmlHandler.getAttributes(log);
        boolean enabled = log != null && !Boolean.FALSE.equals(props.get("enabled"));
        if (enabled && pattern != null) {
            try {
                ObjMagnusHandler handler = new ObjMagnusHandler(config, vs);
                handler.getObjConfDirectiveProperties("PB_NAME",
                    handler.getObjectNamefromObjConf(pattern), "flex-log", pattern, null);
            } catch (DirectiveNotFoundException e) {
                enabled = false;
            }
        }
        props.put("enabled", String.valueOf(enabled));
        return props;
    }

    /**
     * Sets file and format of the access log getAccessLogProperties reads (made when missing);
     * enabled "false" switches the server's log off and removes the log of a virtual server or
     * uri pattern, and a uri pattern's flex-log directive goes and comes with it.
     */
    public static void setAccessLogProperties(Configuration config, HashMap target,
        HashMap props) throws AdminException {
        String vs = (String) target.get("virtual-server");
        String pattern = (String) target.get("uri-pattern");
        HashMap keys = accessLogKeys(vs, pattern);
        HashMap attrs = new HashMap(props);
        boolean enabled = !"false".equals(attrs.get("enabled"));
        if (vs != null) {
            // a virtual server's log is there or not
            attrs.remove("enabled");
        }
        ServerXmlHandler handler = new ServerXmlHandler(config);
        HashMap logTarget = new HashMap(keys);
        logTarget.put(ELEMENT, "access-log");
        if (!enabled && vs != null) {
            if (handler.getConfigBean("access-log", keys) != null) {
                delete(config, logTarget);
            }
        } else {
            if (handler.getConfigBean("access-log", keys) == null) {
                create(config, logTarget, null);
            }
            handler.setAttributes("access-log", keys, attrs);
        }
        if (pattern == null) {
            return;
        }
        ObjMagnusHandler objHandler = new ObjMagnusHandler(config, vs);
        try {
            if (enabled) {
                objHandler.createObjConfDirective(pattern, "flex-log", null, pattern,
                    new String[] { pattern }, true);
            } else {
                objHandler.deleteObjConfDirective(pattern, "flex-log", pattern, null, true);
            }
        } catch (DirectiveAlreadyExistsException e) {
            // replaced
        } catch (DirectiveNotFoundException e) {
            // not logged
        }
    }

    private static HashMap accessLogKeys(String vs, String pattern) {
        HashMap keys = new HashMap();
        if (vs != null) {
            keys.put("virtual-server", vs);
        }
        keys.put("access-log", pattern == null ? "access-log" : pattern);
        return keys;
    }
}
