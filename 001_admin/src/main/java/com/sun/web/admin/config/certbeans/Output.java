package com.sun.web.admin.config.certbeans;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GraphManager;
import org.netbeans.modules.schema2beans.Schema2BeansException;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Root bean of the graph, bound to the "output" element. It has one optional string child and four
 * optional bean children.
 */
public class Output extends BaseBean {

    static Vector comparators = new Vector();
    private static final Version runtimeVersion = new Version(5, 0, 0);

    public static final String CERTIFICATEREQUEST = "Certificaterequest";	// NOI18N
    public static final String CERTIFICATES = "Certificates";	// NOI18N
    public static final String CRL = "Crl";	// NOI18N
    public static final String TOKENS = "Tokens";	// NOI18N
    public static final String ERRORS = "Errors";	// NOI18N

    public Output() throws Schema2BeansException {
        // A null document makes initFromNode build a fresh "output" root.
        this(null, 1);
    }

    public Output(Node doc, int options) throws Schema2BeansException {
        // this(2) sets up the graph manager and property tables before initFromNode attaches the
        // DOM. The caller's options reach only initialize.
        this(2);
	this.initFromNode(doc, options);
    }

    protected void initFromNode(Node doc, int options) throws Schema2BeansException {
	// Check doc root element
	if (doc == null) {
            doc = GraphManager.createRootElementNode("output");
            if (doc==null) {
                throw new Schema2BeansException(
                    Common.getMessage(
                        "CantCreateDOMRoot_msg", "output"));	// NOI18N
            }
        }
        // The document must contain an "output" element. If not, construction fails and the
        // message names the document's first child.
        Node n = GraphManager.getElementNode("output", doc);	// NOI18N
        if (n!=null) {
            this.graphManager.setXmlDocument(doc);
            this.createBean(n, this.graphManager());
            this.initialize(options);
        } else {
            throw new Schema2BeansException(
            Common.getMessage("DocRootNotInDOMGraph_msg",	// NOI18N
            "output", doc.getFirstChild().getNodeName()));
        }
    }

    public Output(int options) {
        super(comparators, runtimeVersion);
	this.initOptions(options);
    }

    protected void initOptions(int options) {
        // initFromNode relies on graphManager, so this must run first. readObject keeps that
        // order.
        this.graphManager = new GraphManager(this);
        this.createRoot("output", "Output", 
            544, Output.class);
        // Matches the five properties created below; keep the count in step with them.
        initPropertyTables(5);
        this.createProperty("certificaterequest", CERTIFICATEREQUEST, 
            65808, String.class);
        this.createProperty("certificates", CERTIFICATES, 
            66064, Certificates.class);
        this.createProperty("crl", CRL, 
            66064, Crl.class);
        this.createProperty("tokens", TOKENS, 
            66064, Tokens.class);
        this.createProperty("errors", ERRORS, 
            66064, Errors.class);
        this.initialize(options);
    }

    // Setting the default values of the properties
    void initialize(int options) {

    }

    public void setCertificaterequest(String value) {
        this.setValue(CERTIFICATEREQUEST, value);
    }

    public String getCertificaterequest() {
        return (String)this.getValue(CERTIFICATEREQUEST);
    }

    public void setCertificates(Certificates value) {
        this.setValue(CERTIFICATES, value);
    }

    public Certificates getCertificates() {
        return (Certificates)this.getValue(CERTIFICATES);
    }

    public void setCrl(Crl value) {
        this.setValue(CRL, value);
    }

    public Crl getCrl() {
        return (Crl)this.getValue(CRL);
    }

    public void setTokens(Tokens value) {
        this.setValue(TOKENS, value);
    }

    public Tokens getTokens() {
        return (Tokens)this.getValue(TOKENS);
    }

    public void setErrors(Errors value) {
        this.setValue(ERRORS, value);
    }

    public Errors getErrors() {
        return (Errors)this.getValue(ERRORS);
    }

    // Create a new bean using it's default constructor.
    // This does not add it to any bean graph.
    public Certificates newCertificates() {
        return new Certificates();
    }

    // Create a new bean using it's default constructor.
    // This does not add it to any bean graph.
    public Crl newCrl() {
        return new Crl();
    }

    // Create a new bean using it's default constructor.
    // This does not add it to any bean graph.
    public Tokens newTokens() {
        return new Tokens();
    }

    // Create a new bean using it's default constructor.
    // This does not add it to any bean graph.
    public Errors newErrors() {
        return new Errors();
    }
    
    public static void addComparator(BeanComparator bc) {
        comparators.add(bc);
    }
    
    public static void removeComparator(BeanComparator bc) {
        comparators.remove(bc);
    }

    // Create a bean graph from a DOM node.
    public static Output createGraph(Node document) throws Schema2BeansException {
        return new Output(document, 2);
    }

    // Create a bean graph from a file.
    public static Output createGraph(File file) throws Schema2BeansException, IOException {
        // The stream is closed in finally, so it is released even when parsing throws.
        InputStream in = new FileInputStream(file);
        try {
            return createGraph(in, false);
        } finally {
            in.close();
        }
    }

    // Create a bean graph from a stream without validation.
    public static Output createGraph(InputStream in)
        throws Schema2BeansException {
        return createGraph(in, false);
    }

    // Create a bean graph from a stream.
    public static Output createGraph(InputStream in, boolean validate)
        throws Schema2BeansException {
        return createGraph(GraphManager.createXmlDocument(in, validate));
    }

    // Create a new empty graph.
    public static Output createGraph() {
        // With no document a root is created internally. The checked exception arises only if that
        // root cannot be made, and it is rethrown unchecked.
        try {
            return new Output();
        } catch (Schema2BeansException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Children are validated only when present, in the order certificates, crl, tokens, errors,
     * and the first failure throws. certificaterequest is never checked.
     */
    public void validate() throws ValidateException {

	boolean restrictionFailure = false;
	boolean restrictionPassed = false;
	// Validating property certificates
        if (getCertificates() != null) {
            getCertificates().validate();
        }
	// Validating property crl
        if (getCrl() != null) {
            getCrl().validate();
        }
	// Validating property tokens
        if (getTokens() != null) {
            getTokens().validate();
        }
	// Validating property errors
        if (getErrors() != null) {
            getErrors().validate();
        }
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        // take control of the serialization
        oos.defaultWriteObject();

        // get this bean as a byte array
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        this.write(baos);
        byte[] ba = baos.toByteArray();
        // Bytes become a String using the platform default charset. readObject turns them back
        // with getBytes(), also using the default, so both ends must share it.
        String str = new String(ba);

        // writeUTF accepts at most 0xffff (65535) encoded bytes, and a char takes up to 3 of them,
        // hence chunks of 0x5555 (21845) chars. For 50000 chars: chunks = 2, remainder = 6310.
        int chunks = str.length()/0x5555;
        int remainder = str.length()%0x5555;

        // send to the stream the number of chunks, the size of a chunk,
        // the last chunk comes last and might not contain a full-sized chunk
        oos.writeInt(chunks+(0==remainder?0:1));	
        oos.writeInt(0x5555);

        int loc = 0;
        for (int i=0; i<chunks; ++i) {
            oos.writeUTF(str.substring(loc, loc + 0x5555));
            loc += 0x5555;
        }
        if (remainder>0) {
            oos.writeUTF(str.substring(loc));
        }
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        // take control of the deserialization
        try {
        ois.defaultReadObject();

        // reconstruct the comparator list
        this.init(comparators, runtimeVersion);

        // de-serialize the incoming byte stream
        int chunks = ois.readInt();
        // The chunk size serves only to presize the buffer, for example 3 * 21845 = 65535 chars,
        // which is an upper bound.
        int chunkSize = ois.readInt();
        StringBuffer s = new StringBuffer(chunks*chunkSize);
        for (int i=0; i<chunks; ++i) {
            s.append(ois.readUTF());
        }
        Document document =
            GraphManager.createXmlDocument(
                new ByteArrayInputStream(s.toString().getBytes()), false);

        // Create the bean graph using document as the graph root
        this.initOptions(2);
        this.initFromNode(document, 2);
        }
        catch (Schema2BeansException e) {
            // readObject may declare only IOException and ClassNotFoundException, so a parse
            // failure surfaces unchecked.
            throw new RuntimeException(e);
        }
    }
    
    public void _setSchemaLocation(String loc) {
        // The first call declares both the xmlns:xsi and xsi:schemaLocation attributes. Later
        // calls only set the value.
        Object attrSpec = this.beanProp().getAttrProp("xsi:schemaLocation", true);
        if (attrSpec == null) {
            this.createAttribute("xmlns:xsi", "xmlns:xsi", 513, null, "http://www.w3.org/2001/XMLSchema-instance");
            this.setAttributeValue("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            this.createAttribute("xsi:schemaLocation", "xsi:schemaLocation", 513, null, loc);
        }
        this.setAttributeValue("xsi:schemaLocation", loc);
    }
    public String _getSchemaLocation() {
        // Reading also declares the two attributes when absent, with a null location, so this
        // getter changes the bean.
        Object attrSpec = this.beanProp().getAttrProp("xsi:schemaLocation", true);
        if (attrSpec == null) {
            this.createAttribute("xmlns:xsi", "xmlns:xsi", 513, null, "http://www.w3.org/2001/XMLSchema-instance");
            this.setAttributeValue("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            this.createAttribute("xsi:schemaLocation", "xsi:schemaLocation", 513, null, null);
        }
        return this.getAttributeValue("xsi:schemaLocation");
    }

    public void dump(StringBuffer str, String indent){
        String s;
        BaseBean n;

	str.append(indent + "Certificaterequest");	// NOI18N
        str.append(indent+"\t");
        str.append("<");
        s = getCertificaterequest();
        str.append((s == null ? "null" : s.toString().trim()));	// NOI18N
        str.append(">\n");
	    this.dumpAttributes(CERTIFICATEREQUEST, 0, str, indent);

	str.append(indent + "Certificates");	// NOI18N
        n = (BaseBean) getCertificates();
        if (n != null)
            n.dump(str, indent + "\t");
        else
            str.append(indent+"\tnull");
	    this.dumpAttributes(CERTIFICATES, 0, str, indent);

	str.append(indent + "Crl");	// NOI18N
        n = (BaseBean) getCrl();
        if (n != null)
            n.dump(str, indent + "\t");
        else
            str.append(indent+"\tnull");
	    this.dumpAttributes(CRL, 0, str, indent);

	str.append(indent + "Tokens");	// NOI18N
        n = (BaseBean) getTokens();
        if (n != null)
            n.dump(str, indent + "\t");
        else
            str.append(indent+"\tnull");
	    this.dumpAttributes(TOKENS, 0, str, indent);

	str.append(indent + "Errors");	// NOI18N
        n = (BaseBean) getErrors();
        if (n != null)
            n.dump(str, indent + "\t");
        else
            str.append(indent+"\tnull");
	    this.dumpAttributes(ERRORS, 0, str, indent);

    }
    /**
     * The leading newline in the indent puts each child label on its own line under "Output".
     */
    public String dumpBeanNode(){
        StringBuffer str = new StringBuffer();
        str.append("Output\n");
        this.dump(str, "\n  ");
        return str.toString();
    }
}
