/*
 * Models one "property" element as a schema2beans bean with seven child values: name,
 * display-name, default-value, read-only, hidden, type and enum. The constructor registers each
 * XML element name against a bean property key and a Java type in the base class tables. The typed
 * getters and setters then read and write through getValue/setValue keyed by those constants. The
 * boolean getters fall back to the library's default boolean when no value is set, validate
 * requires a name and checks a nested enum, and dump/dumpBeanNode render the bean as indented
 * text.
 */
package com.sun.web.admin.config.metadata;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * This class represents "property" element
 */
public class PropType extends BaseBean
{

  /**
   * Static, so it is shared by every PropType; addComparator and removeComparator change it for
   * all instances, and each new bean hands it to the base constructor.
   */
  static Vector comparators = new Vector();
  private final static Version runtimeVersion = 
		  new Version(5, 0, 0);

	/**
	 * These keys are the second argument of each createProperty call, and every getter and setter
	 * passes the same key, so renaming one must change both places.
	 */
	static public final String NAME = "Name";	// NOI18N
	static public final String DISPLAY_NAME = "DisplayName";	// NOI18N
	static public final String DEFAULT_VALUE = "DefaultValue";	// NOI18N
	static public final String READ_ONLY = "ReadOnly";	// NOI18N
	static public final String HIDDEN = "Hidden";	// NOI18N
	static public final String TYPE = "Type";	// NOI18N
	static public final String ENUM = "Enum";	// NOI18N

	public PropType() 
  {
		// The option value 1 goes unchanged to initialize, which does nothing here.
		this(1);
	}

	public PropType(int options)
  {
		super(comparators, runtimeVersion);
		// The table size matches the seven createProperty calls below.
		initPropertyTables(7);
		// the numeric arguments are schema2beans property type flags
		this.createProperty("name", NAME, 
						65824, 
						String.class);
		this.createProperty("display-name", DISPLAY_NAME, 
						65808, 
						String.class);
		this.createProperty("default-value", DEFAULT_VALUE, 
						65808, 
						String.class);
		this.createProperty("read-only", READ_ONLY, 
						197392, 
						Boolean.class);
		this.createProperty("hidden", HIDDEN, 
						197392, 
						Boolean.class);
		this.createProperty("type", TYPE, 
						65808, 
						String.class);
		this.createProperty("enum", ENUM, 
						66064, 
						EnumType.class);
		this.initialize(options);
	}

	void initialize(int options)
  {
	}

	// This attribute is mandatory
	public void setName(String value) 
  {
		this.setValue(NAME, value);
	}

	
	public String getName() 
  {
		return (String)this.getValue(NAME);
	}

	// This attribute is optional
	public void setDisplayName(String value) 
  {
		this.setValue(DISPLAY_NAME, value);
	}

	
	public String getDisplayName() 
  {
		return (String)this.getValue(DISPLAY_NAME);
	}

	// This attribute is optional
	public void setDefaultValue(String value) 
  {
		this.setValue(DEFAULT_VALUE, value);
	}

	
	public String getDefaultValue() 
  {
		return (String)this.getValue(DEFAULT_VALUE);
	}

	// This attribute is optional
	public void setReadOnly(boolean value) 
  {
		// Stores the shared Boolean constants, so a set value is never null.
		this.setValue(READ_ONLY, value ? Boolean.TRUE : Boolean.FALSE);
	}

	
	public boolean isReadOnly() 
  {
		// getValue yields null for an unset element, and unboxing that would throw.
		Boolean ret = (Boolean)this.getValue(READ_ONLY);
		// In that case the library's default boolean is returned instead.
		if (ret == null)
			ret = (Boolean)Common.defaultScalarValue
							(Common.TYPE_BOOLEAN);
		return ret.booleanValue();
	}

	// This attribute is optional
	public void setHidden(boolean value) 
  {
		this.setValue(HIDDEN, value ? Boolean.TRUE : Boolean.FALSE);
	}

	
	public boolean isHidden() 
  {
		Boolean ret = (Boolean)this.getValue(HIDDEN);
		if (ret == null)
			ret = (Boolean)Common.defaultScalarValue
							(Common.TYPE_BOOLEAN);
		return ret.booleanValue();
	}

	// This attribute is optional
	public void setType(String value) 
  {
		this.setValue(TYPE, value);
	}

	
	public String getType() 
  {
		return (String)this.getValue(TYPE);
	}

	// This attribute is optional
	public void setEnum(EnumType value) 
  {
		this.setValue(ENUM, value);
	}

	
	public EnumType getEnum() 
  {
		return (EnumType)this.getValue(ENUM);
	}

	/**
	 * The new EnumType is not attached to this bean until it is passed to setEnum.
	 */
	public EnumType newEnumType()
  {
		return new EnumType();
	}

	public static void addComparator(BeanComparator c) 
  {
		comparators.add(c);
	}

	public static void removeComparator(BeanComparator c) 
  {
		comparators.remove(c);
	}


  @SuppressWarnings( "unused" )
	public void validate() throws ValidateException
  {
		boolean restrictionFailure = false;
		boolean restrictionPassed  = false;
		// Validating property name
		if (getName() == null) {
			throw new ValidateException("getName() == null", ValidateException.FailureType.NULL_VALUE, "name", this);	// NOI18N
		}
		// Validating property enum
		if (getEnum() != null) {
			// A nested enum is validated recursively, and its ValidateException propagates to the
			// caller.
			getEnum().validate();
		}
	}

	// Dump the content of this bean into the given buffer
	@Override
	public void dump(StringBuffer str, String indent){
		Object o;
		BaseBean n;
		// Each text value is written as indent, label, indent plus tab, then the trimmed value in
		// angle brackets, or "null" if unset.
		str.append(indent);
		str.append("Name");	// NOI18N
		str.append(indent+"\t");
		str.append("<");
		o = this.getName();
		str.append((o==null?"null":o.toString().trim()));	// NOI18N
		str.append(">\n");	// NOI18N
		this.dumpAttributes(NAME, 0, str, indent);

		str.append(indent);
		str.append("DisplayName");	// NOI18N
		str.append(indent+"\t");
		str.append("<");
		o = this.getDisplayName();
		str.append((o==null?"null":o.toString().trim()));	// NOI18N
		str.append(">\n");	// NOI18N
		this.dumpAttributes(DISPLAY_NAME, 0, str, indent);

		str.append(indent);
		str.append("DefaultValue");	// NOI18N
		str.append(indent+"\t");
		str.append("<");
		o = this.getDefaultValue();
		str.append((o==null?"null":o.toString().trim()));	// NOI18N
		str.append(">\n");	// NOI18N
		this.dumpAttributes(DEFAULT_VALUE, 0, str, indent);

		str.append(indent);
		str.append("ReadOnly");	// NOI18N
		str.append(indent+"\t");
		// Booleans go through isReadOnly/isHidden, so an unset flag prints the library default
		// without angle brackets.
		str.append(this.isReadOnly() ? "true":"false");	// NOI18N
		this.dumpAttributes(READ_ONLY, 0, str, indent);

		str.append(indent);
		str.append("Hidden");	// NOI18N
		str.append(indent+"\t");
		str.append(this.isHidden() ? "true":"false");	// NOI18N
		this.dumpAttributes(HIDDEN, 0, str, indent);

		str.append(indent);
		str.append("Type");	// NOI18N
		str.append(indent+"\t");
		str.append("<");
		o = this.getType();
		str.append((o==null?"null":o.toString().trim()));	// NOI18N
		str.append(">\n");	// NOI18N
		this.dumpAttributes(TYPE, 0, str, indent);

		str.append(indent);
		str.append("Enum");	// NOI18N
		n = (BaseBean)this.getEnum();
		// The nested enum dumps itself one tab deeper.
		if (n != null)
			n.dump(str, indent + "\t");	// NOI18N
		else
			str.append(indent+"\tnull");	// NOI18N
		this.dumpAttributes(ENUM, 0, str, indent);

	}
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("PropType\n");	// NOI18N
		// The indent starts with a newline, so a bean named "foo" begins "PropType\n\n  Name\n
		// \t<foo>\n".
		this.dump(str, "\n  ");	// NOI18N
		return str.toString();
	}
}
