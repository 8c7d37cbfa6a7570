package com.sun.web.admin.config.certbeans;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Bean for a list of plain strings, which are not nested beans, so there is nothing to recurse
 * into.
 */
public class Params extends BaseBean {

    /**
     * Class-wide comparator list shared by every instance through the superclass constructor.
     */
    static Vector comparators = new Vector();
    private static final Version runtimeVersion = new Version(5, 0, 0);

    public static final String PARAM = "Param";	// NOI18N

    public Params() {
        this(1);
    }

    public Params(int options) {
        super(comparators, runtimeVersion);
        // Matches the single property created below.
        initPropertyTables(1);
        this.createProperty("param", PARAM, 
            65840, String.class);
        this.initialize(options);
    }

    // Setting the default values of the properties
    void initialize(int options) {

    }

    // This attribute is an array, possibly empty
    public void setParam(int index, String value) {
        this.setValue(PARAM, index, value);
    }

    public String getParam(int index) {
        return (String)this.getValue(PARAM, index);
    }

    // Return the number of properties
    public int sizeParam() {
        return this.size(PARAM);
    }

    // This attribute is an array, possibly empty
    public void setParam(String[] value) {
        this.setValue(PARAM, value);
    }

    public String[] getParam() {
        return (String[]) this.getValues(PARAM);
    }

    // Add a new element returning its index in the list
    public int addParam(java.lang.String value) {
        return this.addValue(PARAM, value);
    }

    //
    // Remove an element using its reference
    // Returns the index the element had in the list
    //
    public int removeParam(java.lang.String value) {
        return this.removeValue(PARAM, value);
    }
    
    public static void addComparator(BeanComparator bc) {
        comparators.add(bc);
    }
    
    public static void removeComparator(BeanComparator bc) {
        comparators.remove(bc);
    }

    /**
     * No rule applies: entries may be null or empty, and an empty list passes.
     */
    public void validate() throws ValidateException {

	boolean restrictionFailure = false;
	boolean restrictionPassed = false;
    }

    public void dump(StringBuffer str, String indent){
        String s;

	// For two entries this prints "Param[2]", then "#0:" and "#1:", each with its value trimmed
	// inside angle brackets. A null entry shows as "<null>".
	str.append(indent + "Param["+this.sizeParam()+"]");	// NOI18N
        for(int i=0; i<this.sizeParam(); i++)
        {
        str.append(indent+"\t");
        str.append("#"+i+":");
	str.append(indent + "\t");
        str.append("<");
        s = this.getParam(i);
        str.append((s == null ? "null" : s.toString().trim()));	// NOI18N
        str.append(">\n");
	    // Uses the entry's index, unlike the single-valued beans, which always pass 0.
	    this.dumpAttributes(PARAM, i, str, indent);
        }
    }
    public String dumpBeanNode(){
        StringBuffer str = new StringBuffer();
        str.append("Params\n");
        this.dump(str, "\n  ");
        return str.toString();
    }
}
