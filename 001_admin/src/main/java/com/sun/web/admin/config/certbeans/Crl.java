/*
 * Holds four single String properties: crlname, issuer, previssuedt and nextissuedt. The
 * constructor registers each one in the BaseBean property table, and the getters and setters read
 * and write it through getValue and setValue under its uppercase constant name. validate requires
 * all four to be non-null, and dump and dumpBeanNode render the values as indented text.
 */
package com.sun.web.admin.config.certbeans;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

public class Crl extends BaseBean {

    /**
     * Shared by every Crl instance: the constructor passes this same Vector to BaseBean, and
     * addComparator and removeComparator change it for the whole class.
     */
    static Vector comparators = new Vector();
    private static final Version runtimeVersion = new Version(5, 0, 0);

    public static final String CRLNAME = "Crlname";	// NOI18N
    public static final String ISSUER = "Issuer";	// NOI18N
    public static final String PREVISSUEDT = "Previssuedt";	// NOI18N
    public static final String NEXTISSUEDT = "Nextissuedt";	// NOI18N

    public Crl() {
        // The no-argument form delegates with options 1, which only reaches initialize, whose body
        // is empty.
        this(1);
    }

    public Crl(int options) {
        super(comparators, runtimeVersion);
        // The table size matches the four createProperty calls that follow.
        initPropertyTables(4);
        this.createProperty("crlname", CRLNAME, 
            65824, String.class);
        this.createProperty("issuer", ISSUER, 
            65824, String.class);
        this.createProperty("previssuedt", PREVISSUEDT, 
            65824, String.class);
        this.createProperty("nextissuedt", NEXTISSUEDT, 
            65824, String.class);
        this.initialize(options);
    }

    // Setting the default values of the properties
    void initialize(int options) {

    }

    public void setCrlname(String value) {
        this.setValue(CRLNAME, value);
    }

    public String getCrlname() {
        return (String)this.getValue(CRLNAME);
    }

    public void setIssuer(String value) {
        this.setValue(ISSUER, value);
    }

    public String getIssuer() {
        return (String)this.getValue(ISSUER);
    }

    public void setPrevissuedt(String value) {
        this.setValue(PREVISSUEDT, value);
    }

    public String getPrevissuedt() {
        return (String)this.getValue(PREVISSUEDT);
    }

    public void setNextissuedt(String value) {
        this.setValue(NEXTISSUEDT, value);
    }

    public String getNextissuedt() {
        return (String)this.getValue(NEXTISSUEDT);
    }
    
    public static void addComparator(BeanComparator bc) {
        comparators.add(bc);
    }
    
    public static void removeComparator(BeanComparator bc) {
        comparators.remove(bc);
    }

    /**
     * Checks the properties in declaration order and throws on the first null, so only one missing
     * field is reported: with issuer and nextissuedt both null, the exception names issuer and
     * nextissuedt is never checked.
     */
    public void validate() throws ValidateException {

	boolean restrictionFailure = false;
	boolean restrictionPassed = false;
	// Validating property crlname
	if (getCrlname() == null) {
	    throw new ValidateException("getCrlname() == null", ValidateException.FailureType.NULL_VALUE, "crlname", this);	// NOI18N
	}
	// Validating property issuer
	if (getIssuer() == null) {
	    throw new ValidateException("getIssuer() == null", ValidateException.FailureType.NULL_VALUE, "issuer", this);	// NOI18N
	}
	// Validating property previssuedt
	if (getPrevissuedt() == null) {
	    throw new ValidateException("getPrevissuedt() == null", ValidateException.FailureType.NULL_VALUE, "previssuedt", this);	// NOI18N
	}
	// Validating property nextissuedt
	if (getNextissuedt() == null) {
	    throw new ValidateException("getNextissuedt() == null", ValidateException.FailureType.NULL_VALUE, "nextissuedt", this);	// NOI18N
	}
    }

    /**
     * Writes each property as its name, then a tab line with the value in angle brackets; a null
     * value prints as null and other values are trimmed, so " abc " appears as <abc>.
     * dumpAttributes gets index 0 because each property holds a single value.
     */
    public void dump(StringBuffer str, String indent){
        String s;

	str.append(indent + "Crlname");	// NOI18N
        str.append(indent+"\t");
        str.append("<");
        s = getCrlname();
        str.append((s == null ? "null" : s.toString().trim()));	// NOI18N
        str.append(">\n");
	    this.dumpAttributes(CRLNAME, 0, str, indent);

	str.append(indent + "Issuer");	// NOI18N
        str.append(indent+"\t");
        str.append("<");
        s = getIssuer();
        str.append((s == null ? "null" : s.toString().trim()));	// NOI18N
        str.append(">\n");
	    this.dumpAttributes(ISSUER, 0, str, indent);

	str.append(indent + "Previssuedt");	// NOI18N
        str.append(indent+"\t");
        str.append("<");
        s = getPrevissuedt();
        str.append((s == null ? "null" : s.toString().trim()));	// NOI18N
        str.append(">\n");
	    this.dumpAttributes(PREVISSUEDT, 0, str, indent);

	str.append(indent + "Nextissuedt");	// NOI18N
        str.append(indent+"\t");
        str.append("<");
        s = getNextissuedt();
        str.append((s == null ? "null" : s.toString().trim()));	// NOI18N
        str.append(">\n");
	    this.dumpAttributes(NEXTISSUEDT, 0, str, indent);

    }
    /**
     * Puts the class name first and passes the indent "\n  ", so every property starts on its own
     * line, two spaces in.
     */
    public String dumpBeanNode(){
        StringBuffer str = new StringBuffer();
        str.append("Crl\n");
        this.dump(str, "\n  ");
        return str.toString();
    }
}
