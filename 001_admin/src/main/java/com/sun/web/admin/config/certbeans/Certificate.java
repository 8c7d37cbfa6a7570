/*
 * Holds one certificate record as a schema2beans bean with twenty-five named properties: a nested
 * Token plus twenty-four strings. The constructor registers every property with BaseBean, and the
 * typed accessors then read and write them by passing the upper-case name constants to getValue
 * and setValue. Callers fill the bean through the setters and may call validate, which checks any
 * nested Token and requires the twenty mandatory strings to be non-null. dump and dumpBeanNode
 * render the bean as text. Comparators added through the static methods go into one shared list
 * that every constructor passes to BaseBean, together with a fixed runtime version.
 */
package com.sun.web.admin.config.certbeans;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Schema2Beans bean representing a certificate element with its
 * token and descriptive properties.
 */
public class Certificate extends BaseBean
{
	/**
	 * The comparator list is shared by every Certificate because it is static. addComparator and
	 * removeComparator change the one Vector that each later constructor hands to BaseBean.
	 */
	static Vector comparators = new Vector();
	/**
	 * Schema2beans runtime version that every constructor hands to BaseBean, fixed at 5.0.0.
	 */
	private static final Version runtimeVersion = new Version(5, 0, 0);

	/**
	 * Each constant equals the second argument of the matching createProperty call in the
	 * constructor, and every accessor passes the constant to getValue or setValue. A property that
	 * is added or renamed therefore needs both places kept equal.
	 */
	public static final String TOKEN = "Token";	// NOI18N
	public static final String KEYTYPE = "Keytype";	// NOI18N
	public static final String KEYSIZE = "Keysize";	// NOI18N
	public static final String CURVENAME = "Curvename";	// NOI18N
	public static final String NICKNAME = "Nickname";	// NOI18N
	public static final String CRLNAME = "Crlname";	// NOI18N
	public static final String ISSUER = "Issuer";	// NOI18N
	public static final String SUBJECT = "Subject";	// NOI18N
	public static final String SERIALNUMBER = "Serialnumber";	// NOI18N
	public static final String FINGERPRINT = "Fingerprint";	// NOI18N
	public static final String NOTBEFORE = "Notbefore";	// NOI18N
	public static final String NOTAFTER = "Notafter";	// NOI18N
	public static final String READONLY = "Readonly";	// NOI18N
	public static final String HASCRL = "Hascrl";	// NOI18N
	public static final String CERTTYPESTR = "Certtypestr";	// NOI18N
	public static final String ISSELFSIGNED = "Isselfsigned";	// NOI18N
	public static final String ISCA = "Isca";	// NOI18N
	public static final String ISUSER = "Isuser";	// NOI18N
	public static final String ISEXPIRED = "Isexpired";	// NOI18N
	public static final String VALIDCA = "Validca";	// NOI18N
	public static final String SERVERCA = "Serverca";	// NOI18N
	public static final String CLIENTCA = "Clientca";	// NOI18N
	public static final String TRUSTED = "Trusted";	// NOI18N
	public static final String VALIDPEER = "Validpeer";	// NOI18N
	public static final String ALTERNATESUBJECT = "Alternatesubject";	// NOI18N

	public Certificate() 
        {
		// Delegates with options set to 1, so a bean built without arguments goes through the same
		// property registration as one built with explicit options.
		this(1);
	}

	public Certificate(int options)
        {
		// Java requires the superclass call first; it hands over the shared comparator list and
		// the fixed runtime version before any property is registered.
		super(comparators, runtimeVersion);
		// Properties
		initPropertyTables(25);
		// The property tables were sized for 25 entries just above, which matches the 25
		// createProperty calls that follow, so keep that count in step when properties change.
		// Each call gives a lower-case name, the bean name the accessors use, a flag value and the
		// Java type. Token is the only one with its own flag value and a bean class instead of
		// String.
		this.createProperty("token", // NOI18N
			"Token", // NOI18N
			66064, 
                        Token.class);
		// The four properties registered with 65808 (keytype, keysize, curvename and crlname) are
		// exactly the string properties that validate leaves unchecked.
		this.createProperty("keytype", // NOI18N
			"Keytype", // NOI18N
			65808, 
                        String.class);
		this.createProperty("keysize", // NOI18N
			"Keysize", // NOI18N
			65808, 
                        String.class);
		this.createProperty("curvename", // NOI18N
			"Curvename", // NOI18N
			65808, 
                        String.class);
		// The twenty properties registered with 65824, starting with nickname, are exactly the
		// ones that validate rejects when null.
		this.createProperty("nickname", // NOI18N
			"Nickname", // NOI18N
			65824, 
                        String.class);
		this.createProperty("crlname", // NOI18N
			"Crlname", // NOI18N
			65808, 
                        String.class);
		this.createProperty("issuer", // NOI18N
			"Issuer", // NOI18N
			65824, 
                        String.class);
		this.createProperty("subject", // NOI18N
			"Subject", // NOI18N
			65824, 
                        String.class);
		this.createProperty("serialnumber", // NOI18N
			"Serialnumber", // NOI18N
			65824, 
                        String.class);
		this.createProperty("fingerprint", // NOI18N
			"Fingerprint", // NOI18N
			65824, 
                        String.class);
		this.createProperty("notbefore", // NOI18N
			"Notbefore", // NOI18N
			65824, 
                        String.class);
		this.createProperty("notafter", // NOI18N
			"Notafter", // NOI18N
			65824, 
                        String.class);
		this.createProperty("readonly", // NOI18N
			"Readonly", // NOI18N
			65824, 
                        String.class);
		this.createProperty("hascrl", // NOI18N
			"Hascrl", // NOI18N
			65824, 
                        String.class);
		this.createProperty("certtypestr", // NOI18N
			"Certtypestr", // NOI18N
			65824, 
                        String.class);
		this.createProperty("isselfsigned", // NOI18N
			"Isselfsigned", // NOI18N
			65824, 
                        String.class);
		this.createProperty("isca", // NOI18N
			"Isca", // NOI18N
			65824, 
                        String.class);
		this.createProperty("isuser", // NOI18N
			"Isuser", // NOI18N
			65824, 
                        String.class);
		this.createProperty("isexpired", // NOI18N
			"Isexpired", // NOI18N
			65824, 
                        String.class);
		this.createProperty("validca", // NOI18N
			"Validca", // NOI18N
			65824, 
                        String.class);
		this.createProperty("serverca", // NOI18N
			"Serverca", // NOI18N
			65824, 
                        String.class);
		this.createProperty("clientca", // NOI18N
			"Clientca", // NOI18N
			65824, 
                        String.class);
		this.createProperty("trusted", // NOI18N
			"Trusted", // NOI18N
			65824, 
                        String.class);
		this.createProperty("validpeer", // NOI18N
			"Validpeer", // NOI18N
			65824, 
                        String.class);
		this.createProperty("alternatesubject", // NOI18N
			"Alternatesubject", // NOI18N
			65824, 
                        String.class);
		// Runs after all 25 properties are registered, so initialize can read or set any of them
		// by name.
		this.initialize(options);
	}

	/**
	 * Called once per construction, as the last step, with the options value given to the
	 * constructor.
	 */
	void initialize(int options)
        {
	}

	// This attribute is optional
	public void setToken(Token value)
        {
		// Stores the nested Token under the Token name. Null is accepted, and validate then skips
		// the nested check.
		this.setValue(TOKEN, value);
	}

	public Token getToken() 
        {
		// getValue returns Object, so the result is cast to the Token class that the constructor
		// registered for this property.
		return (Token)this.getValue(TOKEN);
	}

	// This attribute is optional
	public void setKeytype(String value) 
        {
		// Optional: validate never checks keytype, so null remains a valid state here and dump
		// prints it as the word null.
		this.setValue(KEYTYPE, value);
	}

	public String getKeytype() 
        {
		return (String)this.getValue(KEYTYPE);
	}

	// This attribute is optional
	public void setKeysize(String value)
        {
		this.setValue(KEYSIZE, value);
	}

	public String getKeysize() 
        {
		return (String)this.getValue(KEYSIZE);
	}

	// This attribute is optional
	public void setCurvename(String value) 
        {
		this.setValue(CURVENAME, value);
	}

	public String getCurvename()
        {
		return (String)this.getValue(CURVENAME);
	}

	// This attribute is mandatory
	public void setNickname(String value) 
        {
		// Mandatory: validate throws if nickname is still null. An empty string passes, because
		// only null is checked.
		this.setValue(NICKNAME, value);
	}

	public String getNickname()
        {
		return (String)this.getValue(NICKNAME);
	}

	// This attribute is optional
	public void setCrlname(String value) 
        {
		this.setValue(CRLNAME, value);
	}

	public String getCrlname()
        {
		return (String)this.getValue(CRLNAME);
	}

	// This attribute is mandatory
	public void setIssuer(String value) 
        {
		this.setValue(ISSUER, value);
	}

	public String getIssuer()
        {
		return (String)this.getValue(ISSUER);
	}

	// This attribute is mandatory
	public void setSubject(String value) 
        {
		this.setValue(SUBJECT, value);
	}

	public String getSubject()
        {
		return (String)this.getValue(SUBJECT);
	}

	// This attribute is mandatory
	public void setSerialnumber(String value)
        {
		// The serial number is held as text and never parsed, so any leading zeros or formatting
		// in the caller's string are kept exactly as given.
		this.setValue(SERIALNUMBER, value);
	}

	public String getSerialnumber() 
        {
		return (String)this.getValue(SERIALNUMBER);
	}

	// This attribute is mandatory
	public void setFingerprint(String value)
        {
		this.setValue(FINGERPRINT, value);
	}
	
	public String getFingerprint() 
        {
		return (String)this.getValue(FINGERPRINT);
	}

	// This attribute is mandatory
	public void setNotbefore(String value)
        {
		// The validity start is kept as a string with no date parsing. validate checks only that
		// it is present, not its format or its order against notafter.
		this.setValue(NOTBEFORE, value);
	}

	public String getNotbefore()
        {
		return (String)this.getValue(NOTBEFORE);
	}

	// This attribute is mandatory
	public void setNotafter(String value)
        {
		this.setValue(NOTAFTER, value);
	}

	public String getNotafter() 
        {
		return (String)this.getValue(NOTAFTER);
	}

	// This attribute is mandatory
	public void setReadonly(String value) 
        {
		// Flag-like values such as readonly are plain strings too, so "true", "yes" or "" all pass
		// validate. Their meaning depends entirely on the code that reads them.
		this.setValue(READONLY, value);
	}

	public String getReadonly()
        {
		return (String)this.getValue(READONLY);
	}

	// This attribute is mandatory
	public void setHascrl(String value)
        {
		this.setValue(HASCRL, value);
	}

	public String getHascrl() 
        {
		return (String)this.getValue(HASCRL);
	}

	// This attribute is mandatory
	public void setCerttypestr(String value)
        {
		this.setValue(CERTTYPESTR, value);
	}

	public String getCerttypestr() 
        {
		return (String)this.getValue(CERTTYPESTR);
	}

	// This attribute is mandatory
	public void setIsselfsigned(String value)
        {
		this.setValue(ISSELFSIGNED, value);
	}

	public String getIsselfsigned() 
        {
		return (String)this.getValue(ISSELFSIGNED);
	}

	// This attribute is mandatory
	public void setIsca(String value)
        {
		this.setValue(ISCA, value);
	}

	public String getIsca()
        {
		return (String)this.getValue(ISCA);
	}

	// This attribute is mandatory
	public void setIsuser(String value)
        {
		this.setValue(ISUSER, value);
	}

	public String getIsuser()
        {
		return (String)this.getValue(ISUSER);
	}

	// This attribute is mandatory
	public void setIsexpired(String value) 
        {
		this.setValue(ISEXPIRED, value);
	}

	public String getIsexpired() 
        {
		return (String)this.getValue(ISEXPIRED);
	}

	// This attribute is mandatory
	public void setValidca(String value) 
        {
		this.setValue(VALIDCA, value);
	}

	public String getValidca() 
        {
		return (String)this.getValue(VALIDCA);
	}

	// This attribute is mandatory
	public void setServerca(String value) 
        {
		this.setValue(SERVERCA, value);
	}

	public String getServerca()
        {
		return (String)this.getValue(SERVERCA);
	}

	// This attribute is mandatory
	public void setClientca(String value)
        {
		this.setValue(CLIENTCA, value);
	}

	public String getClientca() 
        {
		return (String)this.getValue(CLIENTCA);
	}

	// This attribute is mandatory
	public void setTrusted(String value) 
        {
		this.setValue(TRUSTED, value);
	}

	public String getTrusted()
        {
		return (String)this.getValue(TRUSTED);
	}

	// This attribute is mandatory
	public void setValidpeer(String value) 
        {
		this.setValue(VALIDPEER, value);
	}

	public String getValidpeer() 
        {
		return (String)this.getValue(VALIDPEER);
	}

	// This attribute is mandatory
	public void setAlternatesubject(String value) 
        {
		// This is the last mandatory property, and it is also the last one validate checks and
		// dump prints.
		this.setValue(ALTERNATESUBJECT, value);
	}

	public String getAlternatesubject() 
        {
		return (String)this.getValue(ALTERNATESUBJECT);
	}

	/**
	Create a new bean using it's default constructor.
	This can be used when a brand new bean is needed that doesn't
	belongs to any existing beangraph.
	@return a new Token
	*/
	public Token newToken() 
        {
		// The new Token belongs to no bean graph until it is passed to setToken. Until then,
		// getToken still returns the previous value.
		return new Token();
	}


	public static void addComparator(BeanComparator c) 
        {
		// Adds to the shared static list. Vector permits duplicates, so adding the same comparator
		// twice stores it twice.
		comparators.add(c);
	}

	public static void removeComparator(BeanComparator c)
        {
		// Vector.remove drops only the first equal element, so a comparator added twice needs two
		// removals. Removing one that is absent changes nothing.
		comparators.remove(c);
	}
    
	/**
	 * Checks the nested Token first, then the twenty mandatory strings in declaration order, and
	 * throws on the first null it finds, so each call reports only one missing field. For example,
	 * with nickname and issuer both null the exception names nickname, and after nickname is set a
	 * second call reports issuer. Empty strings and the four optional strings are never rejected.
	 */
	public void validate() throws ValidateException
        {
		boolean restrictionFailure = 
                        false;
		boolean restrictionPassed =
                        false;
		
		// The Token is optional, so its own validation runs only when one is set. A
		// ValidateException from it propagates before any string property is checked.
		if (getToken() != null) 
                    {
			getToken().
                          validate();
			}

		if (getNickname() == null)
                    {
			// Each failure passes a message, the NULL_VALUE failure type, the lower-case property
			// name and this bean. A handler can therefore tell which field failed and on which
			// bean.
			throw new ValidateException("getNickname() == null",
				ValidateException.FailureType.NULL_VALUE,
				"nickname",
				this
				); // NOI18N
			}

		if (getIssuer() == null)
                    {
			throw new ValidateException("getIssuer() == null",
				ValidateException.FailureType.NULL_VALUE,
				"issuer",
				this
				); // NOI18N
			}

		if (getSubject() == null)
                    {
			throw new ValidateException("getSubject() == null",
				ValidateException.FailureType.NULL_VALUE,
				"subject",
				this
				); // NOI18N
			}

		if (getSerialnumber() == null)
                    {
			throw new ValidateException("getSerialnumber() == null",
				ValidateException.FailureType.NULL_VALUE,
				"serialnumber",
				this
				); // NOI18N
			}

		if (getFingerprint() == null) 
                    {
			throw new ValidateException("getFingerprint() == null",
				ValidateException.FailureType.NULL_VALUE,
				"fingerprint",
				this
				); // NOI18N
			}

		if (getNotbefore() == null) 
                    {
			throw new ValidateException("getNotbefore() == null",
				ValidateException.FailureType.NULL_VALUE,
				"notbefore",
				this
				); // NOI18N
			}

		if (getNotafter() == null) 
                    {
			throw new ValidateException("getNotafter() == null",
				ValidateException.FailureType.NULL_VALUE,
				"notafter",
				this
				); // NOI18N
			}

		if (getReadonly() == null)
                    {
			throw new ValidateException("getReadonly() == null",
				ValidateException.FailureType.NULL_VALUE,
				"readonly",
				this
				); // NOI18N
			}

		if (getHascrl() == null) 
                    {
			throw new ValidateException("getHascrl() == null",
				ValidateException.FailureType.NULL_VALUE,
				"hascrl",
				this
				); // NOI18N
			}

		if (getCerttypestr() == null) 
                    {
			throw new ValidateException("getCerttypestr() == null",
				ValidateException.FailureType.NULL_VALUE,
				"certtypestr",
				this
				); // NOI18N
			}

		if (getIsselfsigned() == null) 
                    {
			throw new ValidateException("getIsselfsigned() == null",
				ValidateException.FailureType.NULL_VALUE,
				"isselfsigned",
				this
				); // NOI18N
			}

		if (getIsca() == null)
                    {
			throw new ValidateException("getIsca() == null",
				ValidateException.FailureType.NULL_VALUE,
				"isca",	// NOI18N
				this
				); // NOI18N
			}

		if (getIsuser() == null)
                    {
			throw new ValidateException("getIsuser() == null",
				ValidateException.FailureType.NULL_VALUE,
				"isuser",	// NOI18N
				this
				); // NOI18N
			}

		if (getIsexpired() == null)
                    {
			throw new ValidateException("getIsexpired() == null",
				ValidateException.FailureType.NULL_VALUE,
				"isexpired",	// NOI18N
				this
				); // NOI18N
			}

		if (getValidca() == null) 
                    {
			throw new ValidateException("getValidca() == null",
				ValidateException.FailureType.NULL_VALUE,
				"validca",
				this
				); // NOI18N
			}

		if (getServerca() == null) 
                    {
			throw new ValidateException("getServerca() == null",
				ValidateException.FailureType.NULL_VALUE,
				"serverca",
				this
				); // NOI18N
			}

		if (getClientca() == null) {
			throw new ValidateException("getClientca() == null",
				ValidateException.FailureType.NULL_VALUE,
				"clientca",
				this
				); // NOI18N
			}

		if (getTrusted() == null) 
                    {
			throw new ValidateException("getTrusted() == null",
				ValidateException.FailureType.NULL_VALUE,
				"trusted",
				this
				); // NOI18N
			}

		if (getValidpeer() == null) 
                    {
			throw new ValidateException("getValidpeer() == null",
				ValidateException.FailureType.NULL_VALUE,
				"validpeer",
				this
				); // NOI18N
			}

		if (getAlternatesubject() == null) 
                    {
			throw new ValidateException("getAlternatesubject() == null",
				ValidateException.FailureType.NULL_VALUE,
				"alternatesubject",
				this
				); // NOI18N
			}
		}
	
	// Dump the content of this bean into the given buffer
	@Override
	public void dump(StringBuffer str, String indent){
		// o and n are reused for each property in turn, and the sections follow the constructor's
		// registration order.
		Object o;
		BaseBean n;
		str.append(indent);
		str.append("Token");
		// The Token is dumped as a nested bean one tab deeper, not as a bracketed value.
		n = (BaseBean) getToken();
		// A missing Token prints the indent, a tab and null with no angle brackets or trailing
		// newline, unlike the string properties.
		if (n != null)
			n.dump(str, indent + "\t");
		else
			str.append(indent+"\tnull");
		// Index 0 is passed because the accessors here read each property as one value without an
		// index.
		this.dumpAttributes(TOKEN, 0, str, indent);

		// Each string property prints as the indent, its bean name, the indent plus a tab, then
		// the value in angle brackets and a newline. With indent "\n  " and a keytype of " RSA ",
		// the appended text is "\n  Keytype\n  \t<RSA>\n".
		str.append(indent);
		str.append("Keytype");
		str.append(indent+"\t");
		str.append("<");
		o = this.getKeytype();
		// Values are trimmed only for display; the stored string keeps its spaces. A null value
		// prints as the word null.
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(KEYTYPE, 0, str, indent);

		str.append(indent);
		str.append("Keysize");
		str.append(indent+"\t");
		str.append("<");
		o = this.getKeysize();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(KEYSIZE, 0, str, indent);

		str.append(indent);
		str.append("Curvename");
		str.append(indent+"\t");
		str.append("<");
		o = this.getCurvename();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(CURVENAME, 0, str, indent);

		str.append(indent);
		str.append("Nickname");
		str.append(indent+"\t");
		str.append("<");
		o = this.getNickname();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(NICKNAME, 0, str, indent);

		str.append(indent);
		str.append("Crlname");
		str.append(indent+"\t");
		str.append("<");
		o = this.getCrlname();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(CRLNAME, 0, str, indent);

		str.append(indent);
		str.append("Issuer");
		str.append(indent+"\t");
		str.append("<");
		o = this.getIssuer();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(ISSUER, 0, str, indent);

		str.append(indent);
		str.append("Subject");
		str.append(indent+"\t");
		str.append("<");
		o = this.getSubject();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(SUBJECT, 0, str, indent);

		str.append(indent);
		str.append("Serialnumber");
		str.append(indent+"\t");
		str.append("<");
		o = this.getSerialnumber();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(SERIALNUMBER, 0, str, indent);

		str.append(indent);
		str.append("Fingerprint");
		str.append(indent+"\t");
		str.append("<");
		o = this.getFingerprint();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(FINGERPRINT, 0, str, indent);

		str.append(indent);
		str.append("Notbefore");
		str.append(indent+"\t");
		str.append("<");
		o = this.getNotbefore();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(NOTBEFORE, 0, str, indent);

		str.append(indent);
		str.append("Notafter");
		str.append(indent+"\t");
		str.append("<");
		o = this.getNotafter();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(NOTAFTER, 0, str, indent);

		str.append(indent);
		str.append("Readonly");
		str.append(indent+"\t");
		str.append("<");
		o = this.getReadonly();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(READONLY, 0, str, indent);

		str.append(indent);
		str.append("Hascrl");
		str.append(indent+"\t");
		str.append("<");
		o = this.getHascrl();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(HASCRL, 0, str, indent);

		str.append(indent);
		str.append("Certtypestr");
		str.append(indent+"\t");
		str.append("<");
		o = this.getCerttypestr();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(CERTTYPESTR, 0, str, indent);

		str.append(indent);
		str.append("Isselfsigned");
		str.append(indent+"\t");
		str.append("<");
		o = this.getIsselfsigned();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(ISSELFSIGNED, 0, str, indent);

		str.append(indent);
		str.append("Isca");
		str.append(indent+"\t");
		str.append("<");
		o = this.getIsca();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(ISCA, 0, str, indent);

		str.append(indent);
		str.append("Isuser");
		str.append(indent+"\t");
		str.append("<");
		o = this.getIsuser();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(ISUSER, 0, str, indent);

		str.append(indent);
		str.append("Isexpired");
		str.append(indent+"\t");
		str.append("<");
		o = this.getIsexpired();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(ISEXPIRED, 0, str, indent);

		str.append(indent);
		str.append("Validca");
		str.append(indent+"\t");
		str.append("<");
		o = this.getValidca();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(VALIDCA, 0, str, indent);

		str.append(indent);
		str.append("Serverca");
		str.append(indent+"\t");
		str.append("<");
		o = this.getServerca();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(SERVERCA, 0, str, indent);

		str.append(indent);
		str.append("Clientca");
		str.append(indent+"\t");
		str.append("<");
		o = this.getClientca();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(CLIENTCA, 0, str, indent);

		str.append(indent);
		str.append("Trusted");
		str.append(indent+"\t");
		str.append("<");
		o = this.getTrusted();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(TRUSTED, 0, str, indent);

		str.append(indent);
		str.append("Validpeer");
		str.append(indent+"\t");
		str.append("<");
		o = this.getValidpeer();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		this.dumpAttributes(VALIDPEER, 0, str, indent);

		str.append(indent);
		str.append("Alternatesubject");
		str.append(indent+"\t");
		str.append("<");
		o = this.getAlternatesubject();
		str.append((o==null?"null":o.toString().trim()));
		str.append(">\n");
		// The attributes of the last property close the dump, and nothing is appended after them,
		// so the text ends with whatever dumpAttributes adds.
		this.dumpAttributes(ALTERNATESUBJECT, 0, str, indent);

	}
	
	/**
	 * Builds a standalone text view of this bean by writing a Certificate header line and then
	 * dumping with indent "\n  ". Each property name therefore starts on its own line, indented
	 * two spaces. Because the header already ends in a newline and the indent begins with one, a
	 * blank line follows the header.
	 */
	public String dumpBeanNode()
        {
		StringBuffer str = new StringBuffer();
		str.append("Certificate\n");	// NOI18N
		// The indent carries its own newline, so dump needs no separate line break before each
		// name. A nested Token is dumped with the deeper indent "\n  \t".
		this.dump(str, "\n  ");	//NOI18N
		return str.toString();
	}

}
