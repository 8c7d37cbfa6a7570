/*
 * Maps a node type name to an XPath template, an optional list of read-only attribute names and a
 * Boolean flag, all kept in one static map that is filled once when the class loads. getXPath and
 * getXPathWithParentPks pick the template whose placeholder count matches the number of supplied
 * key values, then fill it in through formatXPath. isReadOnlyAttr, isEnabledOperationSupported and
 * getPrimaryKey each read a different slot of the same entry. The map is static and
 * package-visible, so changing an entry changes what every caller sees.
 */
package com.sun.web.admin.mbeans;

import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.Util;
import com.sun.web.admin.util.XPathUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

/**
 * Provides XPaths for various objects. Each entry holds the XPath (or a
 * list of XPaths), the read-only attributes and whether the enabled
 * operation is supported.
 */

public class XPathRegistry {
    /**
     * Slot positions inside each Object[] value of the registry; every entry in the table has
     * three slots in this order.
     */
    private static final int XPATH_INDEX = 0;
    private static final int READONLY_INDEX = 1;
    private static final int ENABLED_OPERATION_SUPPORTED_INDEX = 2;

    /**
     * Slot 0 is a String or String[] of MessageFormat templates with {0}, {1} placeholders. Slot 1
     * is a String[] of read-only attribute names, or null. Slot 2 is a Boolean.
     */
    static HashMap<String, Object[]> xpathregistry;
    private static Logger _logger = Util.getLogger();

    static {
        xpathregistry = new HashMap<String, Object[]>();
        xpathregistry.put("http", new Object[] { "/server/http", null,
            Boolean.valueOf(false) });
        xpathregistry.put("qos", new Object[] { "/server/qos", null,
            Boolean.valueOf(false) });
        // Two templates told apart only by placeholder count: zero key values select the global
        // element, and one value selects the element under a named virtual server.
        xpathregistry.put("qos-limits", new Object[] { new String[] {
                    "/server/qos-limits",
                    "/server/virtual-server[name=`{0}`]/qos-limits" }, null,
            Boolean.valueOf(false)});
        xpathregistry.put("dns", new Object[] { "/server/dns", null, Boolean.valueOf(false)});
        xpathregistry.put("dns-cache", new Object[]{"/server/dns-cache", null, Boolean.valueOf(false)});
        xpathregistry.put("file-cache", new Object[] { "/server/file-cache",
            null, Boolean.valueOf(false)});
        xpathregistry.put("thread-pool", new Object[] { "/server/thread-pool",
            null, Boolean.valueOf(false)});
        xpathregistry.put("servlet-container", new Object[] {
                "/server/servlet-container", null, Boolean.valueOf(false) });
        xpathregistry.put("keep-alive", new Object[] { "/server/keep-alive",
            null, Boolean.valueOf(false)});
        xpathregistry.put("access-log-buffer", new Object[] {
                "/server/access-log-buffer", null, Boolean.valueOf(false)
        });
        xpathregistry.put("ssl-session-cache", new Object[] {
                "/server/ssl-session-cache", null, Boolean.valueOf(false)
        });
        xpathregistry.put("acl-cache", new Object[] { "/server/acl-cache",
             null, Boolean.valueOf(false)});
        xpathregistry.put("localization", new Object[] { new String[] {
                    "/server/localization",
                    "/server/virtual-server[name=`{0}`]/localization" }, null,
            Boolean.valueOf(false)});
        xpathregistry.put("jvm", new Object[] { "/server/jvm",
                   new String[] { "server-class-path" }, Boolean.valueOf(true) });
        xpathregistry.put("cgi", new Object[] { "/server/cgi", null, Boolean.valueOf(false)});
        xpathregistry.put("pkcs11", new Object[]{"/server/pkcs11", null, Boolean.valueOf(false)});
        xpathregistry.put("token", new Object[]{"/server/pkcs11/token[name=`{0}`]", null, Boolean.valueOf(false)});
        xpathregistry.put("log", new Object[]{"/server/log", null, Boolean.valueOf(false)});
        xpathregistry.put("jdbc-resource", new Object[] {
               "/server/jdbc-resource[jndi-name=`{0}`]", null, Boolean.valueOf(false)});
        xpathregistry.put("external-jndi-resource", new Object[] {
                "/server/external-jndi-resource[jndi-name=`{0}`]", null, Boolean.valueOf(false)});
        xpathregistry.put("mail-resource", new Object[] {
                "/server/mail-resource[jndi-name=`{0}`]", null, Boolean.valueOf(false)});
        xpathregistry.put("custom-resource", new Object[] {
                "/server/custom-resource[jndi-name=`{0}`]", null, Boolean.valueOf(false)});
        xpathregistry.put("profiler", new Object[]{"/server/jvm/profiler[name=`{0}`]", null, Boolean.valueOf(false)});
        xpathregistry.put("auth-realm", new Object[]{"/server/auth-realm[name=`{0}`]", null, Boolean.valueOf(false)});
        // Two placeholders, filled in node order: the virtual-server value becomes {0} and the
        // web-app value becomes {1}.
        xpathregistry.put("web-app", new Object[]{"/server/virtual-server[name=`{0}`]/web-app[uri=`{1}`]", null, Boolean.valueOf(false)});
        xpathregistry.put("virtual-server", new Object[]{"/server/virtual-server[name=`{0}`]", null, Boolean.valueOf(false)});
        xpathregistry.put("search-app", new Object[]{"/server/virtual-server[name=`{0}`]/search-app", null, Boolean.valueOf(false)});
        xpathregistry.put("http-listener", new Object[] {
                "/server/http-listener[name=`{0}`]", null, Boolean.valueOf(false)});
        xpathregistry.put("dav-collection", new Object[] { 
                "/server/virtual-server[name=`{0}`]/dav-collection[uri=`{1}`]", null, Boolean.valueOf(true) });
        // Both templates have placeholders, so the key count still separates them: one value gives
        // the global auth-db, and two give the one under a virtual server. {0} names a different
        // element in each template.
        xpathregistry.put("auth-db", new Object[] { new String[] {
                "/server/auth-db[name=`{0}`]",
                "/server/virtual-server[name=`{0}`]/auth-db[name=`{1}`]"}, null, Boolean.valueOf(false) });
        xpathregistry.put("access-log", new Object[] { new String[] {
                "/server/access-log[name=`{0}`]",
                "/server/virtual-server[name=`{0}`]/access-log[name=`{1}`]"}, null, Boolean.valueOf(false) });
        xpathregistry.put("stats", new Object[]{"/server/stats", null, Boolean.valueOf(false)});      
		xpathregistry.put("lifecycle-module",new Object[]{"/server/lifecycle-module[name=`{0}`]", null, Boolean.valueOf(false)});
		xpathregistry.put("session-replication", new Object[]{"/server/cluster/session-replication", new String[]{"key","protocol"}, Boolean.valueOf(false)});
		xpathregistry.put("instance-session-replication", new Object[]{"/server/cluster/instance[host=`{0}`]/session-replication", null, Boolean.valueOf(false)});
		xpathregistry.put("dav", new Object[]{"/server/dav", null, Boolean.valueOf(true)});
                xpathregistry.put("ssl", new Object[]{"/server/http-listener[name=`{0}`]/ssl", null, Boolean.valueOf(false)});
                xpathregistry.put("soap-auth-provider",new Object[]{"/server/soap-auth-provider[name=`{0}`]", null, Boolean.valueOf(false)});
                xpathregistry.put("search-collection", new Object[]{"/server/virtual-server[name=`{0}`]/search-collection[name=`{1}`]", null, Boolean.valueOf(false)});
                xpathregistry.put("snmp", new Object[]{"/server/snmp", null, Boolean.valueOf(false)});
                xpathregistry.put("server", new Object[]{"/server", 
                new String[]{"acl-file", "mime-file"}, Boolean.valueOf(false)});
                xpathregistry.put("single-sign-on", new Object[]{"/server/virtual-server[name=`{0}`]/single-sign-on", null, Boolean.valueOf(false)});
                xpathregistry.put("instance", new Object[]{"/server/cluster/instance[host=`{0}`]", null, Boolean.valueOf(false)});
                xpathregistry.put("cluster", new Object[]{"/server/cluster", null, Boolean.valueOf(false)});
    }

    /**
     * This API gives the XPath String based on the xmlNodeName
     * 
     * @param xmlNodeName
     *            is name of the node in the registry
     * @param paramMap
     *            HashMap of values corresponding to pks in XPath
     * @return String XPath
     * @throws AdminException
     *
     */
    public static String getXPath(String xmlNodeName, HashMap paramMap)
            throws AdminException {
      // The map's size is the key count that selects among multiple templates. An entry with a
      // single template ignores the size, and a null map fails here before any lookup.
      String xpath = getMatchingXPath(xmlNodeName, paramMap.size());
      if (xpath != null)
          return formatXPath(xpath, paramMap);

      throw new AdminException(49, "mbeans.xpathregistry.xpath_not_found");
    }


    /**
     * This returns the XPath which Includes the parent primary keys.
     * This can be used for those elements which have multiple
     * primary keys including the parents.
     *  
     * @param xmlNodeName
     *            is name of the node in the registry
     * @param paramMap
     *            HashMap of values corresponding to pks in XPath(n)
     * @return  XPath with pks filled in
     * @throws AdminException
     */
    public static String getXPathWithParentPks(String xmlNodeName,
            HashMap paramMap) throws AdminException {

        // Same lookup and fill as getXPath; the key count decides whether the parent's key is part
        // of the chosen template.
        String xpath = getMatchingXPath(xmlNodeName, paramMap.size());
        if (xpath != null)
            return formatXPath(xpath, paramMap);

        throw new AdminException(49,"mbeans.xpathregistry.xpath_not_found");
    }

    
    /**
     * This API fills in the XPath with the values corresponding to pks.
     * 
     * @param xpath
     *            String
     * @param paramMap
     *            HashMap of values corresponding to the pks
     * @return xpath with pks initialized
     */
    public static String formatXPath(String xpath, HashMap paramMap) {
        // Walks the template's nodes in order and collects a value for each node that carries a
        // parameter, using the node's tag name as the map key. The Nth collected value becomes
        // {N-1}.
        ArrayList xpathNodes = XPathUtil.getListOfNodes(xpath);
        ArrayList prmVals = new ArrayList();
        for (int i = 0; i < xpathNodes.size(); i++) {
            String node = (String) xpathNodes.get(i);
            String tag = XPathUtil.getTagName(node);
            String param = XPathUtil.getParamName(node);
            // If a parameterised node's tag is missing from the map, no value is collected for it.
            // Every later value then shifts down one slot, and the highest placeholder is left
            // unfilled.
            if (param != null && paramMap.containsKey(tag))
                prmVals.add((String) paramMap.get(tag));
        }
        // MessageFormat leaves a placeholder as literal text when the array has no argument at
        // that index.
        return MessageFormat.format(xpath, prmVals.toArray(new String[]{}));
    }

    /*
     * Return the matching XPath that matches the pkCount.
     * <p>
     * Returns one of the possible xpaths that match the
     * pkCount that is requested.
     */
    private static String getMatchingXPath(String xmlNodeName, int pkCount)
        throws AdminException {
        // An unknown node name is an error here, unlike in isReadOnlyAttr, which returns false.
        Object[] objArray = xpathregistry.get(xmlNodeName);
        if (objArray == null)
            throw new AdminException(49, "mbeans.xpathregistry.xpath_not_found");
        Object xpath = objArray[XPATH_INDEX];
        // Returns the first template whose '{' count equals pkCount. For example, qos-limits with
        // pkCount 1 yields the virtual-server template, and pkCount 2 matches neither and throws.
        if (xpath instanceof String[]) {
            String[] xpaths = (String[]) xpath;
            for (int i=0; i<xpaths.length; i++) {
                if (getPKCount(xpaths[i]) == pkCount)
                    return xpaths[i];
            }
            throw new AdminException(49,
                "mbeans.xpathregistry.xpath_not_found");
        } else if (xpath instanceof String) 
            return (String) xpath;

        throw new AdminException(49,
                                 "mbeans.xpathregistry.xpath_not_found");
    }

    /*
     * Returns the count of '{', which is same as number of pks
     * in XPath string
     */
    private static int getPKCount(String xpath) {
        // Counts every '{' character, so "{0}" and "{1}" together count as 2. The placeholder
        // indices themselves are not checked.
        int numPks = 0;
        for (int i=0; i<xpath.length(); i++) {
            if(xpath.charAt(i) == '{')
                numPks++;
        }
        return numPks;
    }

    /**
     * This API checks if given String is readonly attribute
     * 
     * @param xmlNodeName
     *            is name of the node in the registry
     * @param attrName
     *            is name of the attribute
     * @return boolean indicating if given attrName is a read-only attribute
     * @throws AdminException
     */
    public static boolean isReadOnlyAttr(String xmlNodeName, String attrName)
            throws AdminException {

        Object[] objArray;
        objArray = xpathregistry.get(xmlNodeName);

        // A name absent from the registry is treated as having no read-only attributes rather than
        // raising an error.
        if (objArray == null) {
            _logger.fine("XPath for " + xmlNodeName + " not found in xpathregistry");
            return false;
        }

        String[] readOnlyAttrs = null;
        // The length guard allows entries with fewer slots; a missing or null slot means nothing
        // is read-only.
        if (objArray.length > READONLY_INDEX)
            readOnlyAttrs = (String[]) objArray[READONLY_INDEX];
        if (readOnlyAttrs == null) return false;

        // Exact, case-sensitive comparison. For example, "server-class-path" is read-only for jvm,
        // and "key" and "protocol" are read-only for session-replication.
        for (int i = 0; i < readOnlyAttrs.length; i++)
            if (readOnlyAttrs[i].equals(attrName)) return true;

        return false;
    }

    /**
     * Returns the entry's slot 2 flag, and false for unknown names. In the current table only jvm,
     * dav-collection and dav are set to true.
     */
    public static boolean isEnabledOperationSupported(String xmlNodeName) {
        Object[] objArray;
        objArray = xpathregistry.get(xmlNodeName);

        if (objArray == null) {
            _logger.fine("XPath for " + xmlNodeName + " not found in xpathregistry");
            return false;
        }
        if (objArray.length > ENABLED_OPERATION_SUPPORTED_INDEX)
            return ((Boolean) objArray[ENABLED_OPERATION_SUPPORTED_INDEX]).booleanValue();
        return false;
    }

    /**
     * Returns the attribute name used in the predicate of the template's last node, or null if the
     * node type is unknown or that node has no predicate. For example, a last node of
     * web-app[uri=`{1}`] yields "uri".
     */
    public static String getPrimaryKey(String nodeType) {
	Object objArray[] = xpathregistry.get(nodeType);
	if (objArray == null) {
	    return null;
	}

	String xpath = null;
	Object xpathObj = objArray[XPATH_INDEX];
	if (xpathObj instanceof String[]) {
	    // For entries with several templates, only the first one, which is the global-level form,
	    // is examined; for auth-db this yields "name".
	    xpath = ((String[]) xpathObj)[0];
	} else {
	    xpath = (String)xpathObj;
	}

	String lastNode = XPathUtil.getLastNode(xpath);
	int bracketIndex = lastNode.indexOf("[");
	int equalIndex = lastNode.indexOf("=");

	// Both "[" and "=" must be present. A node without a predicate, such as the last node of
	// "/server/http", returns null.
	if ((bracketIndex != -1) && (equalIndex != -1)) {
            return lastNode.substring((bracketIndex + 1), equalIndex);
        } else {
	    return null;
        }
    }
}
