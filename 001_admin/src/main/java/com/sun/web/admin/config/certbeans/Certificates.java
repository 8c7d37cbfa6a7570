package com.sun.web.admin.config.certbeans;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Bean for a list of Certificate children and nothing else. Each element is itself a bean, so
 * validate and dump recurse into it.
 */
public class Certificates extends BaseBean {

    /**
     * One list for the whole class, handed to the superclass constructor of every instance, so
     * adding or removing a comparator is a class-wide change.
     */
    static Vector comparators = new Vector();
    private static final Version runtimeVersion = new Version(5, 0, 0);

    public static final String CERTIFICATE = "Certificate";	// NOI18N

    public Certificates() {
        // The no-argument form always passes options 1.
        this(1);
    }

    public Certificates(int options) {
        super(comparators, runtimeVersion);
        // Matches the single property created below; keep the count in step with the
        // createProperty calls.
        initPropertyTables(1);
        this.createProperty("certificate", CERTIFICATE, 
            66096, Certificate.class);
        this.initialize(options);
    }

    // Setting the default values of the properties
    void initialize(int options) {

    }

    // This attribute is an array, possibly empty
    public void setCertificate(int index, Certificate value) {
        this.setValue(CERTIFICATE, index, value);
    }

    public Certificate getCertificate(int index) {
        return (Certificate) this.getValue(CERTIFICATE, index);
    }

    // Return the number of properties
    public int sizeCertificate() {
        return this.size(CERTIFICATE);
    }

    // This attribute is an array, possibly empty
    public void setCertificate(Certificate[] value) {
        this.setValue(CERTIFICATE, value);
    }

    public Certificate[] getCertificate() {
        return (Certificate[]) this.getValues(CERTIFICATE);
    }

    // Add a new element returning its index in the list
    public int addCertificate(com.sun.web.admin.config.certbeans.Certificate value) {
        return this.addValue(CERTIFICATE, value);
    }

    //
    // Remove an element using its reference
    // Returns the index the element had in the list
    //
    public int removeCertificate(com.sun.web.admin.config.certbeans.Certificate value) {
        return this.removeValue(CERTIFICATE, value);
    }

    // Create a new bean using it's default constructor.
    // This does not add it to any bean graph.
    public Certificate newCertificate() {
        return new Certificate();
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
        // Validating property certificate
        for (int _index = 0; _index < sizeCertificate(); ++_index) {
            com.sun.web.admin.config.certbeans.Certificate element = getCertificate(_index);
            if (element != null) {
                element.validate();
            }
        }
    }

    public void dump(StringBuffer str, String indent){
        BaseBean n;

	// For two entries this prints "Certificate[2]", then "#0:" and "#1:" each followed by that
	// entry's dump one tab deeper. An empty slot prints "null".
	str.append(indent + "Certificate["+this.sizeCertificate()+"]");	// NOI18N
        for(int i=0; i<this.sizeCertificate(); i++)
        {
        str.append(indent+"\t");
        str.append("#"+i+":");
            n = (BaseBean) this.getCertificate(i);
            if (n != null)
                n.dump(str, indent + "\t");
            else
                str.append(indent+"\tnull");
	    this.dumpAttributes(CERTIFICATE, i, str, indent);
        }
    }
    public String dumpBeanNode(){
        StringBuffer str = new StringBuffer();
        str.append("Certificates\n");
        // Starting the indent with a newline puts every label on its own line.
        this.dump(str, "\n  ");
        return str.toString();
    }
}
