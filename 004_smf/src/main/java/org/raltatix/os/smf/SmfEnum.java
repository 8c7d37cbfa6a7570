/*
 * Lets enums carry a text literal and maps a literal back to its constant by reflectively scanning
 * values(); no match gives null, and a reflection failure exits the process.
 */
package org.raltatix.os.smf;

public interface SmfEnum {

    public String literal();

    public static class util {
	public static <T extends Enum<T> & SmfEnum>
		T decode(Class<T> cls, String literal)
	{
	    try {
		for (T val : (T[])(cls.getDeclaredMethod("values").invoke(null)))  {
		    if (val.literal().equals(literal))
			return val;
		}

		return null;
	    } catch (Exception e) {
		System.out.println("Shit went ill");
		System.exit(1);
	    }

	    return null;
	}
    }
}
