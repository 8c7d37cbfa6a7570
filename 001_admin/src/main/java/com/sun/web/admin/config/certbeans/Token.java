/*
 * Holds one token entry as six string properties on a schema2beans BaseBean: a required name plus
 * needlogin, supportsrsa, supportsecc, minpasswordlen and maxpasswordlen. The constructor
 * registers each property under a key, and every getter and setter reads or writes the base bean's
 * value store through that same key, which the public constants at the end repeat. validate checks
 * only that the name is set, while dump and dumpBeanNode render all six values as indented text.
 * Comparators live in one static list shared by every instance.
 */
package com.sun.web.admin.config.certbeans;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

public class Token extends BaseBean
{

    /**
     * The no-argument form passes options 1, which reaches only initialize, and initialize does
     * nothing here.
     */
    public Token()
    {
        this(1);
    }

    public Token(int options)
    {
        // Hands BaseBean the shared static comparator list and the fixed runtime version; both are
        // static fields, so they already exist when this super call reads them.
        super(comparators, runtimeVersion);
        // The table is sized to match the six createProperty calls that follow.
        initPropertyTables(6);
        // Each property gets a lower-case first name and a capitalised second name; the getters,
        // setters, dump and the constants below all use the second.
        createProperty("name", "Name", 65824, java.lang.String.class);
        createProperty("needlogin", "Needlogin", 65808, java.lang.String.class);
        createProperty("supportsrsa", "Supportsrsa", 65808, java.lang.String.class);
        createProperty("supportsecc", "Supportsecc", 65808, java.lang.String.class);
        createProperty("minpasswordlen", "Minpasswordlen", 65808, java.lang.String.class);
        createProperty("maxpasswordlen", "Maxpasswordlen", 65808, java.lang.String.class);
        initialize(options);
    }

    void initialize(int options)
    {
    }

    public void setName(String value)
    {
        // Stores through the base bean under the key registered in the constructor.
        setValue("Name", value);
    }

    public String getName()
    {
        // Casts to String, the class the property was registered with in the constructor.
        return (String)getValue("Name");
    }

    public void setNeedlogin(String value)
    {
        setValue("Needlogin", value);
    }

    public String getNeedlogin()
    {
        return (String)getValue("Needlogin");
    }

    public void setSupportsrsa(String value)
    {
        setValue("Supportsrsa", value);
    }

    public String getSupportsrsa()
    {
        return (String)getValue("Supportsrsa");
    }

    public void setSupportsecc(String value)
    {
        setValue("Supportsecc", value);
    }

    public String getSupportsecc()
    {
        return (String)getValue("Supportsecc");
    }

    public void setMinpasswordlen(String value)
    {
        setValue("Minpasswordlen", value);
    }

    public String getMinpasswordlen()
    {
        return (String)getValue("Minpasswordlen");
    }

    public void setMaxpasswordlen(String value)
    {
        setValue("Maxpasswordlen", value);
    }

    public String getMaxpasswordlen()
    {
        return (String)getValue("Maxpasswordlen");
    }

    /**
     * Edits the single static list that every constructor passes to BaseBean, so it is shared
     * across all Tokens rather than held per instance.
     */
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
        // Only the name is required; the other five properties may stay null and still pass.
        if(getName() == null)
            throw new ValidateException("getName() == null", ValidateException.FailureType.NULL_VALUE, "name", this);
        else
            return;
    }

    /**
     * Writes each property in registration order as the indent, the key, the indent plus a tab,
     * then the trimmed value in angle brackets or the word null, with dumpAttributes after each.
     * Example with indent "\n  " and name " hsm ": the output begins "\n  Name\n  \t<hsm>\n".
     */
    public void dump(StringBuffer stringbuffer, String indent)
    {
        String value;
        stringbuffer.append(indent);
        stringbuffer.append("Name");
        stringbuffer.append(indent + "\t");
        stringbuffer.append("<");
        value = getName();
        // trim applies only to the rendered text; the stored value keeps its spaces.
        stringbuffer.append(value != null ? value.toString().trim() : "null");
        stringbuffer.append(">\n");
        dumpAttributes("Name", 0, stringbuffer, indent);
        stringbuffer.append(indent);
        stringbuffer.append("Needlogin");
        stringbuffer.append(indent + "\t");
        stringbuffer.append("<");
        value = getNeedlogin();
        stringbuffer.append(value != null ? value.toString().trim() : "null");
        stringbuffer.append(">\n");
        dumpAttributes("Needlogin", 0, stringbuffer, indent);
        stringbuffer.append(indent);
        stringbuffer.append("Supportsrsa");
        stringbuffer.append(indent + "\t");
        stringbuffer.append("<");
        value = getSupportsrsa();
        stringbuffer.append(value != null ? value.toString().trim() : "null");
        stringbuffer.append(">\n");
        dumpAttributes("Supportsrsa", 0, stringbuffer, indent);
        stringbuffer.append(indent);
        stringbuffer.append("Supportsecc");
        stringbuffer.append(indent + "\t");
        stringbuffer.append("<");
        value = getSupportsecc();
        stringbuffer.append(value != null ? value.toString().trim() : "null");
        stringbuffer.append(">\n");
        dumpAttributes("Supportsecc", 0, stringbuffer, indent);
        stringbuffer.append(indent);
        stringbuffer.append("Minpasswordlen");
        stringbuffer.append(indent + "\t");
        stringbuffer.append("<");
        value = getMinpasswordlen();
        stringbuffer.append(value != null ? value.toString().trim() : "null");
        stringbuffer.append(">\n");
        dumpAttributes("Minpasswordlen", 0, stringbuffer, indent);
        stringbuffer.append(indent);
        stringbuffer.append("Maxpasswordlen");
        stringbuffer.append(indent + "\t");
        stringbuffer.append("<");
        value = getMaxpasswordlen();
        stringbuffer.append(value != null ? value.toString().trim() : "null");
        stringbuffer.append(">\n");
        dumpAttributes("Maxpasswordlen", 0, stringbuffer, indent);
    }

    /**
     * Starts with the class name on its own line and uses "\n  " as the indent, so each property
     * lands on a fresh line indented two spaces.
     */
    public String dumpBeanNode()
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("Token\n");
        dump(stringbuffer, "\n  ");
        return stringbuffer.toString();
    }

    /**
     * Static, so it is in place before the constructor's super call reads it.
     */
    static Vector comparators = new Vector();
    private static final Version runtimeVersion = new Version(5, 0, 0);
    /**
     * Each constant equals the key used with setValue and getValue above, for callers that address
     * properties by name.
     */
    public static final String NAME = "Name";
    public static final String NEEDLOGIN = "Needlogin";
    public static final String SUPPORTSRSA = "Supportsrsa";
    public static final String SUPPORTSECC = "Supportsecc";
    public static final String MINPASSWORDLEN = "Minpasswordlen";
    public static final String MAXPASSWORDLEN = "Maxpasswordlen";

}
