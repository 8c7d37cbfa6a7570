/*
 * Stand-in for the operating system's service configuration repository binding
 * (org.raltatix.os.scf): a value of type boolean.
 */
package org.raltatix.os.scf;

public class BooleanValue extends Value
{
    private final boolean value_;

    BooleanValue(boolean value)
    {
	super(String.valueOf(value));
	value_ = value;
    }

    public boolean toBoolean()
    {
	return value_;
    }
}
