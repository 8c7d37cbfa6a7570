/*
 * Stand-in for the operating system's service configuration repository binding
 * (org.raltatix.os.scf): a failed repository lookup (not found, no value, bad syntax).
 */
package org.raltatix.os.scf;

public class ScfException extends Exception
{
    public ScfException(String message)
    {
	super(message);
    }
}
