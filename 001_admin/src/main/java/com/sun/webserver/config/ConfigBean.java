package com.sun.webserver.config;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanProp;
import org.netbeans.modules.schema2beans.Version;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Base of the server.xml beans. Besides the BaseBean property table, each bean records which
 * properties the schema allows more than once and the schema defaults; the generic server.xml
 * editing (ServerXmlHandler) relies on both.
 */
public abstract class ConfigBean extends BaseBean
{
    protected static final Version RUNTIME_VERSION = new Version(5, 0, 0);

    // Java property names; some beans keep single elements in indexed properties, so the schema
    // multiplicity cannot be read from the property table
    private final Set<String> multiple = new HashSet<String>();
    private final Map<String, Object> defaults = new HashMap<String, Object>();

    protected ConfigBean(Vector comparators, Version version)
    {
        super(comparators, version);
    }

    protected void multiple(String... names)
    {
        multiple.addAll(Arrays.asList(names));
    }

    protected void defaultValue(String name, Object value)
    {
        defaults.put(name, value);
    }

    /** The property, by Java or XML name, may occur more than once in the element. */
    public boolean isMultiple(String property)
    {
        BeanProp bp = findProp(property);
        return bp != null && multiple.contains(bp.getName());
    }

    /** The schema default of the property (by Java or XML name), or null when it has none. */
    public Object getDefaultValue(String property)
    {
        BeanProp bp = findProp(property);
        return bp == null ? null : defaults.get(bp.getName());
    }

    /** The beans carry no schema documentation: callers fall back to their own messages. */
    public String getDocumentation(String property)
    {
        return null;
    }

    /**
     * Keeps server.xml minimal: drops the values of the property that equal its default and, for
     * an element property, the child elements that hold nothing but defaults.
     */
    public void removeDefaultSubElement(String property)
    {
        BeanProp bp = findProp(property);
        if (bp == null)
            return;
        Object dflt = defaults.get(bp.getName());
        for (int i = bp.size() - 1; i >= 0; i--) {
            Object value = bp.getValue(i);
            if (value instanceof ConfigBean ? ((ConfigBean) value).holdsDefaultsOnly()
                    : value != null && value.equals(dflt))
                removeValue(bp.getName(), i);
        }
    }

    /** Also finds the property by its XML name, and "property" under its Java name ElementProperty. */
    public BeanProp beanProp(String name)
    {
        BeanProp bp = findProp(name);
        return bp != null ? bp : super.beanProp(name);
    }

    /** Writing index size() of an indexed property appends, as for a property still empty. */
    public void setValue(String name, int index, Object value)
    {
        BeanProp bp = beanProp(name);
        if (bp.isIndexed() && index == bp.size())
            super.addValue(name, value);
        else
            super.setValue(name, index, value);
    }

    public void setValue(String name, Object value)
    {
        BeanProp bp = beanProp(name);
        if (bp.isIndexed() && bp.size() == 0) {
            if (value != null)
                super.addValue(name, value);
        } else
            super.setValue(name, value);
    }

    /** On a single property, adding sets the value. */
    public int addValue(String name, Object value)
    {
        BeanProp bp = beanProp(name);
        if (bp.isIndexed())
            return super.addValue(name, value);
        super.setValue(name, value);
        return 0;
    }

    /** The property's value; one that server.xml leaves out reads as its default. */
    public Object getValue(String name)
    {
        Object value = super.getValue(name);
        return value != null ? value : getDefaultValue(name);
    }

    /** A Boolean property's value, or its default when unset. */
    protected boolean isTrue(String name)
    {
        Object value = getValue(name);
        return Boolean.TRUE.equals(value != null ? value : getDefaultValue(name));
    }

    public void dump(StringBuffer str, String indent)
    {
        dumpProperties(this, str, indent);
    }

    public static void dumpProperties(BaseBean bean, StringBuffer str, String indent)
    {
        for (BeanProp bp : bean.beanProps())
            for (int i = 0; i < bp.size(); i++) {
                Object value = bp.getValue(i);
                str.append(indent).append(bp.getName());
                if (value instanceof BaseBean)
                    ((BaseBean) value).dump(str, indent + "\t");
                else
                    str.append(": ").append(value);
            }
    }

    private BeanProp findProp(String name)
    {
        try {
            return super.beanProp(name);
        } catch (IllegalArgumentException e) {
            for (BeanProp bp : beanProps())
                if (bp.getDtdName().equals(name) || bp.getName().equals("Element" + name))
                    return bp;
            return null;
        }
    }

    /** The element holds nothing but defaults, and so may be left out of server.xml. */
    protected boolean holdsDefaultsOnly()
    {
        Set<String> known = new HashSet<String>();
        for (BeanProp bp : beanProps()) {
            known.add(bp.getDtdName());
            for (int i = 0; i < bp.size(); i++) {
                Object value = bp.getValue(i);
                if (value instanceof ConfigBean ? !((ConfigBean) value).holdsDefaultsOnly()
                        : value != null && !value.equals(defaults.get(bp.getName())))
                    return false;
            }
        }
        return !hasDomNode() || holdsOnly(known);
    }

    // The element in the document has no attribute and no child element the bean does not know
    private boolean holdsOnly(Set<String> known)
    {
        try {
            StringWriter xml = new StringWriter();
            writeNode(xml);
            Node node = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml.toString()))).getDocumentElement();
            if (node.getAttributes().getLength() > 0)
                return false;
            for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
                if (child.getNodeType() == Node.ELEMENT_NODE && !known.contains(child.getNodeName()))
                    return false;
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
