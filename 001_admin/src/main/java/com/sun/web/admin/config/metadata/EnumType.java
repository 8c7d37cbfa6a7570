/*
 * Holds a list of string values under the single key Value, with indexed and whole-array access,
 * add, remove and size all going through BaseBean. validate requires at least one value, and dump
 * prints each value on indexed lines.
 */
package com.sun.web.admin.config.metadata;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

public class EnumType extends BaseBean
{

    public EnumType()
    {
        this(1);
    }

    public EnumType(int options)
    {
        super(comparators, runtimeVersion);
        initPropertyTables(1);
        createProperty("value", "Value", 65856, java.lang.String.class);
        initialize(options);
    }

    void initialize(int options)
    {
    }

    /**
     * Overloads the name setValue; the three-argument keyed call inside goes to BaseBean, not back
     * to this method.
     */
    public void setValue(int i, String value)
    {
        setValue("Value", i, value);
    }

    public String getValue(int i)
    {
        return (String)getValue("Value", i);
    }

    public int sizeValue()
    {
        return size("Value");
    }

    public void setValue(String values[])
    {
        setValue("Value", values);
    }

    public String[] getValue()
    {
        return (String[])getValues("Value");
    }

    public int addValue(String value)
    {
        // The extra key argument makes this call BaseBean's keyed two-argument addValue, so it
        // does not recurse into this one-argument overload.
        return addValue("Value", value);
    }

    public int removeValue(String value)
    {
        return removeValue("Value", value);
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
        // An empty list fails and is reported as a null value for value; a non-empty list passes
        // even if its entries are null.
        if(sizeValue() == 0)
            throw new ValidateException("sizeValue() == 0", ValidateException.FailureType.NULL_VALUE, "value", this);
        else
            return;
    }

    public void dump(StringBuffer stringbuffer, String indent)
    {
        String value;
        stringbuffer.append(indent);
        stringbuffer.append("Value[" + sizeValue() + "]");
        // Example: values a and b print Value[2], then for each entry a #0: or #1: line followed
        // by a line holding the value in angle brackets, both at the indent plus a tab.
        for(int i = 0; i < sizeValue(); i++)
        {
            stringbuffer.append(indent + "\t");
            stringbuffer.append("#" + i + ":");
            stringbuffer.append(indent + "\t");
            stringbuffer.append("<");
            value = getValue(i);
            // Values are trimmed only in the output; a null entry prints as null.
            stringbuffer.append(value != null ? value.toString().trim() : "null");
            stringbuffer.append(">\n");
            dumpAttributes("Value", i, stringbuffer, indent);
        }

    }

    public String dumpBeanNode()
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("EnumType\n");
        dump(stringbuffer, "\n  ");
        return stringbuffer.toString();
    }

    static Vector comparators = new Vector();
    private static final Version runtimeVersion = new Version(5, 0, 0);
    public static final String VALUE = "Value";

}
