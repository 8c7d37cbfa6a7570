/*
 * Describes one component: a required name, a repeated list of PropType entries and an optional
 * validate-method string, all stored in BaseBean under the keys Name, Prop and ValidateMethod.
 * Single-valued properties use plain get and set, while the list adds indexed access, size, add
 * and remove. validate checks the name and then delegates to each non-null PropType; dump prints
 * name, list and validate method in that order, nesting each PropType's dump one tab deeper.
 */
package com.sun.web.admin.config.metadata;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

public class ComponentType extends BaseBean
{

    public ComponentType()
    {
        this(1);
    }

    public ComponentType(int options)
    {
        super(comparators, runtimeVersion);
        // Three tables for the three properties registered below.
        initPropertyTables(3);
        createProperty("name", "Name", 65824, java.lang.String.class);
        createProperty("prop", "Prop", 66096, com.sun.web.admin.config.metadata.PropType.class);
        // The hyphenated first name differs from the ValidateMethod key that the accessors and the
        // constant use.
        createProperty("validate-method", "ValidateMethod", 65808, java.lang.String.class);
        initialize(options);
    }

    void initialize(int options)
    {
    }

    public void setName(String value)
    {
        setValue("Name", value);
    }

    public String getName()
    {
        return (String)getValue("Name");
    }

    /**
     * Replaces the entry at position i in the Prop list.
     */
    public void setProp(int i, PropType proptype)
    {
        setValue("Prop", i, proptype);
    }

    public PropType getProp(int i)
    {
        return (PropType)getValue("Prop", i);
    }

    public int sizeProp()
    {
        return size("Prop");
    }

    /**
     * Replaces the whole Prop list with the given array.
     */
    public void setProp(PropType propTypes[])
    {
        setValue("Prop", propTypes);
    }

    public PropType[] getProp()
    {
        // The cast to PropType[] relies on the property having been registered with
        // PropType.class.
        return (PropType[])getValues("Prop");
    }

    public int addProp(PropType proptype)
    {
        return addValue("Prop", proptype);
    }

    public int removeProp(PropType proptype)
    {
        return removeValue("Prop", proptype);
    }

    public void setValidateMethod(String value)
    {
        setValue("ValidateMethod", value);
    }

    public String getValidateMethod()
    {
        return (String)getValue("ValidateMethod");
    }

    /**
     * Creates a detached PropType; it joins this component only after addProp or setProp.
     */
    public PropType newPropType()
    {
        return new PropType();
    }

    public static void addComparator(BeanComparator beancomparator)
    {
        comparators.add(beancomparator);
    }

    public static void removeComparator(BeanComparator beancomparator)
    {
        comparators.remove(beancomparator);
    }

    public void validate()
        throws ValidateException
    {
        boolean flag = false;
        boolean flag1 = false;
        // The name check runs first, so a missing name is reported even when a nested PropType
        // would also fail.
        if(getName() == null)
            throw new ValidateException("getName() == null", ValidateException.FailureType.NULL_VALUE, "name", this);
        // sizeProp is re-read each pass; null slots are skipped.
        for(int i = 0; i < sizeProp(); i++)
        {
            PropType proptype = getProp(i);
            if(proptype != null)
                proptype.validate();
        }

    }

    public void dump(StringBuffer stringbuffer, String indent)
    {
        String value;
        stringbuffer.append(indent);
        stringbuffer.append("Name");
        stringbuffer.append(indent + "\t");
        stringbuffer.append("<");
        value = getName();
        stringbuffer.append(value != null ? value.toString().trim() : "null");
        stringbuffer.append(">\n");
        dumpAttributes("Name", 0, stringbuffer, indent);
        stringbuffer.append(indent);
        // Example: two props print Prop[2], then #0: and #1:, each followed by that PropType's
        // dump at the indent plus a tab, or null for an empty slot.
        stringbuffer.append("Prop[" + sizeProp() + "]");
        for(int i = 0; i < sizeProp(); i++)
        {
            stringbuffer.append(indent + "\t");
            stringbuffer.append("#" + i + ":");
            BaseBean basebean = getProp(i);
            if(basebean != null)
                basebean.dump(stringbuffer, indent + "\t");
            else
                stringbuffer.append(indent + "\tnull");
            dumpAttributes("Prop", i, stringbuffer, indent);
        }

        // Printed after the whole list, with attribute index 0 as for any single value.
        stringbuffer.append(indent);
        stringbuffer.append("ValidateMethod");
        stringbuffer.append(indent + "\t");
        stringbuffer.append("<");
        value = getValidateMethod();
        stringbuffer.append(value != null ? value.toString().trim() : "null");
        stringbuffer.append(">\n");
        dumpAttributes("ValidateMethod", 0, stringbuffer, indent);
    }

    public String dumpBeanNode()
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("ComponentType\n");
        dump(stringbuffer, "\n  ");
        return stringbuffer.toString();
    }

    static Vector comparators = new Vector();
    private static final Version runtimeVersion = new Version(5, 0, 0);
    public static final String NAME = "Name";
    public static final String PROP = "Prop";
    public static final String VALIDATE_METHOD = "ValidateMethod";

}
