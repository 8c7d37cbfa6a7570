/*
 * Stand-in for the operating system's service configuration repository binding
 * (org.raltatix.os.scf): one value of a property. Values of the string, number and address types
 * are plain Values; fmri and boolean values have their own classes.
 */
package org.raltatix.os.scf;

public class Value
{
    private final String literal_;

    Value(String literal)
    {
	literal_ = literal;
    }

    /** The value as the repository spells it. */
    public String toString()
    {
	return literal_;
    }
}
