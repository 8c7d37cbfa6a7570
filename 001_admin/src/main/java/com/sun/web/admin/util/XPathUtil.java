package com.sun.web.admin.util;

import java.util.ArrayList;

import com.sun.webserver.config.ConfigBean;
import com.sun.webserver.config.serverbeans.Server;

import org.netbeans.modules.schema2beans.BeanProp;
import org.netbeans.modules.schema2beans.Common;

/**
 * The simple paths of XPathRegistry: nodes separated by '/', each an element name with at most
 * one key predicate, as in /server/virtual-server[name=`vs1`]/web-app[uri=`/app`]. Key values
 * are quoted with backquotes and may hold '/'.
 */
public final class XPathUtil
{
    /** No element of the server.xml beans matches the path. */
    public static class XPathNotFoundException extends Exception
    {
        public XPathNotFoundException(String xpath)
        {
            super(xpath);
        }
    }

    private XPathUtil()
    {
    }

    public static ArrayList getListOfNodes(String xpath)
    {
        ArrayList nodes = new ArrayList();
        StringBuilder node = new StringBuilder();
        boolean quoted = false;
        for (char c : xpath.toCharArray()) {
            if (c == '`')
                quoted = !quoted;
            if (c == '/' && !quoted) {
                if (node.length() > 0)
                    nodes.add(node.toString());
                node.setLength(0);
            } else
                node.append(c);
        }
        if (node.length() > 0)
            nodes.add(node.toString());
        return nodes;
    }

    /** "virtual-server[name=`vs1`]" gives "virtual-server". */
    public static String getTagName(String node)
    {
        int bracket = node.indexOf('[');
        return bracket == -1 ? node : node.substring(0, bracket);
    }

    /** The key of the node's predicate, or null without one. */
    public static String getParamName(String node)
    {
        int bracket = node.indexOf('[');
        int equal = node.indexOf('=', bracket + 1);
        return bracket == -1 || equal == -1 ? null : node.substring(bracket + 1, equal).trim();
    }

    /**
     * The key value of the node's predicate; null without one, or when the value is a placeholder
     * such as {1} that XPathRegistry.formatXPath had no value for.
     */
    public static String getParamValue(String node)
    {
        int bracket = node.indexOf('[');
        int equal = node.indexOf('=', bracket + 1);
        if (bracket == -1 || equal == -1)
            return null;
        String value = node.substring(equal + 1, node.lastIndexOf(']')).trim();
        if (value.length() > 1 && (value.charAt(0) == '`' || value.charAt(0) == '\'' || value.charAt(0) == '"'))
            value = value.substring(1, value.length() - 1);
        return value.matches("\\{\\d+\\}") ? null : value;
    }

    public static String getLastNode(String xpath)
    {
        ArrayList nodes = getListOfNodes(xpath);
        return nodes.isEmpty() ? "" : (String) nodes.get(nodes.size() - 1);
    }

    public static String getLastNodeName(String xpath)
    {
        return getTagName(getLastNode(xpath));
    }

    /** "/server/http" gives "/server"; "/server" gives "", the path of the document. */
    public static String getParentXPath(String xpath)
    {
        ArrayList nodes = getListOfNodes(xpath);
        StringBuilder parent = new StringBuilder();
        for (int i = 0; i < nodes.size() - 1; i++)
            parent.append('/').append(nodes.get(i));
        return parent.toString();
    }

    /** The bean property name of an element or attribute: "virtual-server" gives "VirtualServer". */
    public static String getCamelCase(String name)
    {
        return Common.convertName(name);
    }

    /** The element at the path; the empty path of the document gives the root. */
    public static ConfigBean getConfigBeanByXPath(Server root, String xpath)
        throws XPathNotFoundException
    {
        ArrayList nodes = getListOfNodes(xpath);
        if (nodes.isEmpty())
            return root;
        if (!getTagName((String) nodes.get(0)).equals(root.dtdName()))
            throw new XPathNotFoundException(xpath);
        ConfigBean bean = root;
        for (int i = 1; i < nodes.size(); i++) {
            String node = (String) nodes.get(i);
            bean = findChild(bean, getTagName(node), getParamName(node), getParamValue(node));
            if (bean == null)
                throw new XPathNotFoundException(xpath);
        }
        return bean;
    }

    private static ConfigBean findChild(ConfigBean parent, String tag, String key, String value)
    {
        for (BeanProp bp : parent.beanProps()) {
            if (!bp.isBean() || !bp.getDtdName().equals(tag))
                continue;
            for (int i = 0; i < bp.size(); i++) {
                ConfigBean child = (ConfigBean) bp.getValue(i);
                if (key == null)
                    return child;
                Object keyValue = child.getValue(key, 0);
                if (keyValue != null && keyValue.toString().equals(value))
                    return child;
            }
        }
        return null;
    }
}
