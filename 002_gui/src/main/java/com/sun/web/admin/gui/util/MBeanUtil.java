/*
 * Wraps calls to the MBean server connection returned by MBeanServerSingleton: reading and writing
 * attributes, invoking operations and checking that an MBean exists. String object names are
 * parsed into ObjectName first. Most failures are rewrapped as FrameworkException; invoke instead
 * lets exceptions through and unwraps the cause of an MBeanException. getParamsAndTypes turns GUI
 * values, often strings or lists of key=value strings, into the parameter and signature arrays
 * that invoke takes, converting each value by the type name at the same index.
 */
package com.sun.web.admin.gui.util;

import com.iplanet.jato.util.NonSyncStringBuffer;
import com.sun.enterprise.tools.guiframework.exception.FrameworkException;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.server.MBeanServerSingleton;
import com.sun.web.admin.util.AdminProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

public class MBeanUtil
{
    private static MBeanServerConnection remoteConnection = null;

    public MBeanUtil ()
    {
    }

    /**
     * The request is logged before the name is parsed, so a malformed name is logged first and its
     * exception is then thrown unchanged.
     */
    public static Object invoke (String mBean, String op,
        Object [] params, String [] sig) throws Exception
    {
        Util.dumpMBeanRequest(mBean, op, params, sig);
        ObjectName objectName = new ObjectName (mBean);
        return invoke (objectName, op, params, sig);
    }

    public static AttributeList getAttributes (String oName,
        String[] attrNames)
    {
        // Per JMX, attributes the MBean cannot supply are left out of the returned list rather
        // than failing the call.
        try {
            ObjectName objectName = new ObjectName (oName);
            return getMBeanServer().getAttributes(objectName, attrNames);
        } catch (Exception e) {
	    throw new FrameworkException (e);
        }
    }



    public static Object getAttribute (ObjectName objName, String attrib)
    {
        try {
	    return getMBeanServer().getAttribute(objName, attrib);            
        } catch (Exception e) {
            // The object and attribute names are logged at FINE before the failure is wrapped.
            if (Util.isLoggableFINE()) {
                NonSyncStringBuffer err = new NonSyncStringBuffer();
                err.append(e.getMessage());
                err.append("Attribute not found on the given Object:\n");
                err.append("    OBJECT NAME: " + objName + "\n");
                err.append("    ATTRIBUTE NAME: " + attrib + "\n");
                Util.logFINE(err.toString());
            }
	    throw new FrameworkException (e);

        }
    }

    public static Object getAttribute (String oName, String attrib)
    {
        try {
	    return new String("100");
        } catch (Exception e) {
            if (Util.isLoggableFINE()) {
                NonSyncStringBuffer err = new NonSyncStringBuffer();
                err.append(e.getMessage());
                err.append("Attribute not found on the given Object:\n");
                err.append("    OBJECT NAME: " + oName + "\n");
                err.append("    ATTRIBUTE NAME: " + attrib + "\n");
                Util.logFINE(err.toString());
            }
	    throw new FrameworkException (e);

        }
    }


    public static void setAttribute (String oName, Attribute attr)
    {
        try {
            ObjectName objectName = new ObjectName (oName);
            setAttribute (objectName, attr);
        } catch (Exception e) {
	    throw new FrameworkException (e);

        }
    }

    public static void setAttribute (ObjectName objectName, Attribute attr)
    {
        try {
            getMBeanServer().setAttribute (objectName, attr);
        } catch (Exception e) {
	    throw new FrameworkException (e);
        }
    }

    public static AttributeList setAttributes (String oName,
        AttributeList attrList)
    {
        try {
            ObjectName objectName = new ObjectName(oName);
            // The returned list holds only the attributes that were actually set, so a partial
            // failure shows up as missing entries.
            return getMBeanServer().setAttributes(objectName,
                attrList);
        } catch (Exception e) {
	    throw new FrameworkException (e);
        }
    }

    public static Object invoke (ObjectName objectName, String methodName,
        Object [] params, String [] types) throws Exception
    {
        // An operation's own exception arrives wrapped in MBeanException, and its cause is
        // rethrown so callers see it directly. Other failures, such as an unknown MBean, propagate
        // unchanged.
        try {
            return getMBeanServer().invoke (objectName, methodName, params,
                types);
        } catch (MBeanException e) {
            // pass the GUI locale to admin exceptions before rethrowing the cause
            if (e.getCause() instanceof AdminException) {
                Locale l = Util.getLocale();
                ((AdminException) e.getCause()).setLocale(l);
                ((AdminException) e.getCause()).setFromGUI();
            }
            throw (Exception) e.getCause();
        }
    }

    public static boolean isValidMBean (String oName)
    {
        try {
            ObjectName objectName = new ObjectName (oName);
            // The name may be a pattern, and any match counts. Any failure, a malformed name
            // included, yields false.
            return (getMBeanServer().queryMBeans(objectName, null).size() > 0);
        } catch (Exception e) {
            return false;
        }
    }

    public static MBeanServerConnection getMBeanServer()
    {
       return MBeanServerSingleton.getMBeanServer();
    }

    public static Object[] getParams (ArrayList paramValues, String [] methodSig)
    {
        // The signature only gates this null check; otherwise the values are returned as an array
        // in list order.
        if (paramValues == null)
            return null;
        if (methodSig == null)
            return null;
        return paramValues.toArray();
    }

    public static Object[] getParamsAndTypes (ArrayList values,
        ArrayList types) {
        return getParamsAndTypes (values, types, null);
    }

    /**
     * Returns {params, signature}, or {null, null} when values is null. The loop runs over types,
     * so values needs at least as many entries. Errors inside the loop, including a
     * NullPointerException from a null types list, are rethrown as FrameworkException with a
     * "getParamsAndTypes: " prefix.
     */
    public static Object[] getParamsAndTypes (ArrayList values,
        ArrayList types, ArrayList nullableMaps) {

        if (values == null)
            return new Object[]{null, null};

        StringTokenizer st = null;
        if (nullableMaps == null) {
            nullableMaps = new ArrayList();
        }

        Object params[] = new Object[values.size()];

        String tmpStrVal = null;
        Object tmpVal = null;
        String key = null;
        String value = null;
        try {
        for ( int i=0; i < types.size(); i++) {
            if (((String)types.get(i)).
                equals("java.util.LinkedHashMap")
                || ((String)types.get(i)).
                equals("java.util.HashMap")) {
                //get the list
                tmpVal = values.get(i);
                // A null value stays null, and a HashMap, a LinkedHashMap included, is passed as
                // is.
                if (tmpVal == null) {
                    params[i] = (HashMap)tmpVal;
                }
                else if (tmpVal instanceof HashMap) {
                    params[i] = tmpVal;
                }
                else if (tmpVal instanceof ArrayList) {
                    // Each entry is split at its first '='. "NULL" becomes null, and a blank value
                    // becomes null only when its key is in nullableMaps. An entry without '='
                    // makes substring fail, which ends in a FrameworkException.
                    ArrayList tmpList = (ArrayList)tmpVal;
                    HashMap tmpMap = new HashMap();
                    Iterator iter = tmpList.iterator();
                    while (iter.hasNext()) {
                         tmpStrVal = (String)iter.next();
                         key = tmpStrVal.substring(0,
                             tmpStrVal.indexOf("="));
                         value = tmpStrVal.substring(
                             tmpStrVal.indexOf("=")+1);
                         if (value.equals("NULL")) {
                             value=null;
                         } else if (value.trim().length() == 0
                             && nullableMaps.contains(key)) {
                             value = null;
                         }
                         tmpMap.put(key, value);
                    }
                    params[i] = tmpMap;
                }
                else if (tmpVal instanceof String) {
                    String valString = (String)values.get(i);
                    //turn into a map of key=value entries
                    HashMap tmpMap = new HashMap();
                    // With nullableMaps ["host"], "port=80,host=" gives {port=80, host=null}. An
                    // empty string yields no tokens and so an empty map.
                    st = new StringTokenizer(valString, ",");
                    while (st.hasMoreTokens()) {
                        tmpStrVal = st.nextToken();
                        key = tmpStrVal.substring(0,
                            tmpStrVal.indexOf("="));
                        value = tmpStrVal.substring(
                            tmpStrVal.indexOf("=")+1);
                        if (value.equals("NULL")) {
                            value=null;
                        } else if (value.trim().length() == 0
                            && nullableMaps.contains(key)) {
                            value = null;
                        }
                        tmpMap.put(key, value);
                    }
                    params[i] = tmpMap;
                }
                else if (tmpVal instanceof String
                    && ((String)tmpVal).equals("")) {
                    // The hashmap has no data, so we need to
                    // explicity set it to an empty map instead
                    // of keeping it null.
                    params[i] = new HashMap();
                }
                else {
                    // anything else is treated as a list of key=value entries
                    ArrayList tmpList = (ArrayList)values.get(i);
                    HashMap tmpMap = new HashMap();
                    Iterator iter = tmpList.iterator();
                    while (iter.hasNext()) {
                         tmpStrVal = (String)iter.next();
                         key = tmpStrVal.substring(0,
                             tmpStrVal.indexOf("="));
                         value = tmpStrVal.substring(
                             tmpStrVal.indexOf("=")+1);
                         if (value.equals("NULL")) {
                             value=null;
                         } else if (value.trim().length() == 0
                             && nullableMaps.contains(key)) {
                             value = null;
                         }
                         tmpMap.put(key, value);
                    }
                    params[i] = tmpMap;
                }
            } else if (((String)types.get(i)).equals("java.lang.String")) {
                params[i] = (String)values.get(i);
            } else if (((String)types.get(i)).equals("[Ljava.lang.String;")) {
                // Empty tokens are dropped, so "a,,b" gives {"a", "b"}; a null value throws
                // NullPointerException, which is rewrapped below.
                String valString = (String)values.get(i);
                //turn into string array and then invoke.
                st = new StringTokenizer(valString, ",");
                String [] tmpArrayS = new String[st.countTokens()];
                int count = 0;
                while (st.hasMoreTokens()) {
                    tmpArrayS[count] = st.nextToken();
                    count++;
                }
                params[i] = tmpArrayS;
            } else if (((String)types.get(i)).equals("java.lang.Boolean")) {
                String boolStr = (String)values.get(i);
                // A missing value means false; only "true" or "false", in any case, are accepted.
                if ( boolStr == null ) {
                    params[i] = new Boolean(false);
                } else if ((boolStr.equalsIgnoreCase("true"))
                    || (boolStr.equalsIgnoreCase("false"))) {
                    params[i] = new Boolean(boolStr);
                } else {
                    // invalid value for boolean type
                    throw new FrameworkException ( "value for boolean " +
                    "should be true/false. Value submited : " + boolStr);
                }
            } else if (((String)types.get(i)).
                equals("java.util.ArrayList")) {
                    Object tmpVal2 = (Object)values.get(i);
                    ArrayList tmpListVal = new ArrayList();
                    // A string becomes a comma-split list, and a list is passed as is. Any other
                    // value, null included, gives an empty list.
                    if (tmpVal2 instanceof String) {
                        String valString = (String)tmpVal2;
                        //turn into ArrayList and then invoke.
                        st = new StringTokenizer(valString, ",");
                        String  tmpStr ;
                        while (st.hasMoreTokens()) {
                            tmpStr = st.nextToken();
                            tmpListVal.add(tmpStr);
                        }
                    } else if (tmpVal2 instanceof ArrayList) {
                        tmpListVal = (ArrayList)tmpVal2;
                    }
                    params[i] = tmpListVal;
            }  else if (((String)types.get(i)).
                equals("com.sun.web.admin.util.AdminProperties")) {
                    params[i] = (AdminProperties)values.get(i);
            } else if (((String)types.get(i)).
                equals("java.lang.Integer")) {
                    Object tmpVal2 = (Object)values.get(i);
                    Integer tmpIntVal = null;
                    // A string such as "8080" is parsed. A non-numeric string fails and is
                    // rewrapped, and a value of any other type gives null.
                    if (tmpVal2 instanceof String) {
                        String iValStr = (String)tmpVal2;
                        tmpIntVal = new Integer(iValStr);
                    } else if (tmpVal2 instanceof Integer) {
                        tmpIntVal = (Integer)tmpVal2;
                    }
                    params[i] = tmpIntVal;
            } else {
                //not a string, assume object
                params[i] = (Object)values.get(i);
            }
        } // end of param for-loop
        } catch(NullPointerException npe) {
            throw new FrameworkException ("getParamsAndTypes: " +
                npe.getMessage(), npe);
        } catch (Exception e) {
            throw new FrameworkException ("getParamsAndTypes: " +
                e.getMessage(), e);
        }

        // The signature is the type names in order and matches params index for index.
        String [] signature =
            (String[]) types.toArray(new String[types.size()]);
        return new Object[]{params, signature};
    }

    /**
     * Runs one conversion with a java.lang.String type and a null value; the list p holds the
     * types and t the values. The printed line is the params array's default toString, not its
     * contents.
     */
    public static void main(String s[]) {
        ArrayList p = new ArrayList();
        ArrayList t = new ArrayList();
        p.add("java.lang.String");
        t.add(null);
        Object o [] = getParamsAndTypes(t, p);
        System.out.println(o[0]);
    }

}
