/*
 * Holds an error record with two String properties, code and message, and one nested Params bean
 * that carries a list of String parameters. Only message is required: validate throws when it is
 * null, accepts a null code, and recurses into params when one is set. dump prints the strings
 * inline and hands the nested bean to its own dump with one more tab of indent.
 */
package com.sun.web.admin.config.certbeans;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

public class Error extends BaseBean {

    static Vector comparators = new Vector();
    private static final Version runtimeVersion = new Version(5, 0, 0);

    public static final String CODE = "Code";	// NOI18N
    public static final String MESSAGE = "Message";	// NOI18N
    public static final String PARAMS = "Params";	// NOI18N

    public Error() {
        this(1);
    }

    public Error(int options) {
        super(comparators, runtimeVersion);
        // Three slots, matching the three createProperty calls; params is registered with
        // Params.class so getParams can cast the stored value to Params.
        initPropertyTables(3);
        this.createProperty("code", CODE, 
            65808, String.class);
        this.createProperty("message", MESSAGE, 
            65824, String.class);
        this.createProperty("params", PARAMS, 
            66064, Params.class);
        this.initialize(options);
    }

    // Setting the default values of the properties
    void initialize(int options) {

    }

    public void setCode(String value) {
        this.setValue(CODE, value);
    }

    public String getCode() {
        return (String)this.getValue(CODE);
    }

    public void setMessage(String value) {
        this.setValue(MESSAGE, value);
    }

    public String getMessage() {
        return (String)this.getValue(MESSAGE);
    }

    public void setParams(Params value) {
        this.setValue(PARAMS, value);
    }

    public Params getParams() {
        return (Params)this.getValue(PARAMS);
    }

    // Create a new bean using it's default constructor.
    // This does not add it to any bean graph.
    public Params newParams() {
        // The returned bean is detached; it becomes part of this error only once it is passed to
        // setParams.
        return new Params();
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
	// Validating property message
	if (getMessage() == null) {
	    throw new ValidateException("getMessage() == null", ValidateException.FailureType.NULL_VALUE, "message", this);	// NOI18N
	}
	// Validating property params
        if (getParams() != null) {
            // A missing params is allowed, while a present one must pass its own validate, which
            // for Params checks nothing.
            getParams().validate();
        }
    }

    public void dump(StringBuffer str, String indent){
        String s;
        BaseBean n;

	str.append(indent + "Code");	// NOI18N
        str.append(indent+"\t");
        str.append("<");
        s = getCode();
        str.append((s == null ? "null" : s.toString().trim()));	// NOI18N
        str.append(">\n");
	    this.dumpAttributes(CODE, 0, str, indent);

	str.append(indent + "Message");	// NOI18N
        str.append(indent+"\t");
        str.append("<");
        s = getMessage();
        str.append((s == null ? "null" : s.toString().trim()));	// NOI18N
        str.append(">\n");
	    this.dumpAttributes(MESSAGE, 0, str, indent);

	str.append(indent + "Params");	// NOI18N
        // Unlike the string properties, the nested bean dumps itself at indent plus a tab, or a
        // tab line reading null is printed when it is absent.
        n = (BaseBean) getParams();
        if (n != null)
            n.dump(str, indent + "\t");
        else
            str.append(indent+"\tnull");
	    this.dumpAttributes(PARAMS, 0, str, indent);

    }
    /**
     * Same layout as the other beans: the class name as a header, then dump with the indent "\n
     * ".
     */
    public String dumpBeanNode(){
        StringBuffer str = new StringBuffer();
        str.append("Error\n");
        this.dump(str, "\n  ");
        return str.toString();
    }
}
