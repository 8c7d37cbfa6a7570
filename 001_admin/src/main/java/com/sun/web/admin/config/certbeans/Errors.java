package com.sun.web.admin.config.certbeans;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Bean for a list of Error children, with the same shape as Certificates.
 */
public class Errors extends BaseBean {

    /**
     * Class-wide comparator list. It is handed to every instance's superclass constructor.
     */
    static Vector comparators = new Vector();
    private static final Version runtimeVersion = new Version(5, 0, 0);

    public static final String ERROR = "Error";	// NOI18N

    public Errors() {
        this(1);
    }

    public Errors(int options) {
        super(comparators, runtimeVersion);
        // Matches the single property created below.
        initPropertyTables(1);
        this.createProperty("error", ERROR, 
            66096, Error.class);
        this.initialize(options);
    }

    // Setting the default values of the properties
    void initialize(int options) {

    }

    // This attribute is an array, possibly empty
    public void setError(int index, Error value) {
        this.setValue(ERROR, index, value);
    }

    public Error getError(int index) {
        return (Error) this.getValue(ERROR, index);
    }

    // Return the number of properties
    public int sizeError() {
        return this.size(ERROR);
    }

    // This attribute is an array, possibly empty
    public void setError(Error[] value) {
        this.setValue(ERROR, value);
    }

    public Error[] getError() {
        return (Error[]) this.getValues(ERROR);
    }

    // Add a new element returning its index in the list
    public int addError(com.sun.web.admin.config.certbeans.Error value) {
        // The fully qualified parameter type keeps it from resolving to java.lang.Error.
        return this.addValue(ERROR, value);
    }

    //
    // Remove an element using its reference
    // Returns the index the element had in the list
    //
    public int removeError(com.sun.web.admin.config.certbeans.Error value) {
        return this.removeValue(ERROR, value);
    }

    // Create a new bean using it's default constructor.
    // This does not add it to any bean graph.
    public Error newError() {
        return new Error();
    }
    
    public static void addComparator(BeanComparator bc) {
        comparators.add(bc);
    }
    
    public static void removeComparator(BeanComparator bc) {
        comparators.remove(bc);
    }

    public void validate() throws ValidateException {

	boolean restrictionFailure = false;
	boolean restrictionPassed = false;
        // Validating property error
        for (int _index = 0; _index < sizeError(); ++_index) {
            com.sun.web.admin.config.certbeans.Error element = getError(_index);
            if (element != null) {
                element.validate();
            }
        }
    }

    public void dump(StringBuffer str, String indent){
        BaseBean n;

	// With three entries the header reads "Error[3]". Entries follow as "#0:", "#1:", "#2:", each
	// dumped one tab deeper, and an empty slot prints "null".
	str.append(indent + "Error["+this.sizeError()+"]");	// NOI18N
        for(int i=0; i<this.sizeError(); i++)
        {
        str.append(indent+"\t");
        str.append("#"+i+":");
            n = (BaseBean) this.getError(i);
            if (n != null)
                n.dump(str, indent + "\t");
            else
                str.append(indent+"\tnull");
	    this.dumpAttributes(ERROR, i, str, indent);
        }
    }
    public String dumpBeanNode(){
        StringBuffer str = new StringBuffer();
        str.append("Errors\n");
        this.dump(str, "\n  ");
        return str.toString();
    }
}
