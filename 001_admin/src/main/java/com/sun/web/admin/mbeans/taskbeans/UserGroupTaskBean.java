/*
 * Static helpers that manage auth-db entries in the server configuration and the user and group
 * stores behind them. User and group methods pass straight through to a UserGroupDatabase, turning
 * attribute maps into UserGroupFilter lists on the way. Auth-db methods find an AuthDbType under
 * the server or under a named virtual server. They infer its type from its "syntax" property or
 * its url, then read or write its attributes and EncodablePropertyType children as the shared
 * static propsMap directs. Creating or updating a key file, digest file or LDAP auth-db also
 * validates the backing store, and for file types returns a database object for the new path.
 */
package com.sun.web.admin.mbeans.taskbeans;

import com.sun.web.admin.AdminEnvironment;
import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.configlib.DigestFileDatabase;
import com.sun.web.admin.configlib.FileDatabase;
import com.sun.web.admin.configlib.KeyFileDatabase;
import com.sun.web.admin.configlib.LdapDatabase;
import com.sun.web.admin.configlib.UserGroupDatabase;
import com.sun.web.admin.configlib.UserGroupFilter;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.exceptions.NotFoundException;
import com.sun.web.admin.mbeans.MetaDataHandler;
import com.sun.web.admin.mbeans.ServerXmlHandler;
import com.sun.web.admin.util.FileUtil;
import com.sun.web.admin.util.MBeanUtil;
import com.sun.web.admin.util.Util;
import com.sun.webserver.config.serverbeans.AuthDbType;
import com.sun.webserver.config.serverbeans.EncodablePropertyType;
import com.sun.webserver.config.serverbeans.Server;
import com.sun.webserver.config.serverbeans.VirtualServerType;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import netscape.ldap.LDAPUrl;

import java.util.Base64;

/**
 * Every member is static, so instances carry no state and the public constructor does nothing.
 */
public class UserGroupTaskBean {
	// Maps each auth-db type to its settable properties.
	// KEY: property name
	// VALUE: The xml element where the property is specified.
	//    - "attribute" : It is an attribute of auth-db xml element
	//    - "property" : It is an EncodablePropertyType xml element
	//    - "enc-property" : It is an encoded EncodablePropertyType xml element
	public static HashMap<String, HashMap> propsMap = new HashMap<String, HashMap>();

	static {
		// The keys of propsMap (pam, kerberos, keyfile, digestfile, ldap) are the only types
		// createAuthDb accepts. "custom" has no entry, so custom auth-dbs skip this table and are
		// written whole through ServerXmlHandler.setAttributes.
		HashMap pamProps = new HashMap();
		pamProps.put("enabled", "attribute");
		propsMap.put("pam", pamProps);

		HashMap kerberosProps = new HashMap();
		kerberosProps.put("enabled", "attribute");
		kerberosProps.put("servicename", "property");
		kerberosProps.put("hostname", "property");
		propsMap.put("kerberos", kerberosProps);

		// The key file's path does not go through this table: setTypeSpecificProps takes it from
		// the "path" input, and setFile stores it as a property named "keyfile".
		HashMap keyFileProps = new HashMap();
		keyFileProps.put("enabled", "attribute");
		keyFileProps.put("location", "property");
		propsMap.put("keyfile", keyFileProps);

		HashMap digestFileProps = new HashMap();
		digestFileProps.put("enabled", "attribute");
		digestFileProps.put("digestfile", "property");
		propsMap.put("digestfile", digestFileProps);

		HashMap ldapProps = new HashMap();
		ldapProps.put("enabled", "attribute");
		ldapProps.put("url", "attribute");
		ldapProps.put("auth-expiring-url", "attribute");
		ldapProps.put("binddn", "property");
		// bindpw is the only enc-property: addProperty Base64-encodes it on write and getProperty
		// decodes it on read, and getAuthDbProperties never copies it into its output.
		ldapProps.put("bindpw", "enc-property");
		ldapProps.put("dcsuffix", "property");
		ldapProps.put("search-filter", "property");
		ldapProps.put("group-search-filter", "property");
		ldapProps.put("group-target-attr", "property");
		// setAuthDbProperties stores "on" when this value is "true" and removes the property for
		// any other value.
		ldapProps.put("digestauthstate", "property");
		ldapProps.put("timeout", "property");
		propsMap.put("ldap", ldapProps);
	}

	/**
	 * Used only by getProperty, to report stored values that fail Base64 decoding.
	 */
	private static Logger _logger = Util.getLogger();

	public UserGroupTaskBean() {};

	public static void createUser(UserGroupDatabase userGroupDatabase,
		HashMap uid, HashMap attributes) throws AdminException
	{
		userGroupDatabase.addUser(uid, attributes);
	}

	public static void deleteUser(UserGroupDatabase userGroupDatabase,
		HashMap<String, String> uid)
		throws AdminException {
		userGroupDatabase.deleteUser(uid);
	}

	/**
	 * Each attribute entry becomes one filter; with no attributes, a single default user filter
	 * lists everything the database returns for it.
	 */
	public static ArrayList listUsers(UserGroupDatabase userGroupDatabase,
		HashMap<String, String> subAttrs, HashMap attributes)
		throws AdminException {
		List lf = getFilterObjectList(userGroupDatabase, attributes, true);
		return userGroupDatabase.listUsers(lf, subAttrs);
	}

	public static HashMap getUserProperties(
		UserGroupDatabase userGroupDatabase, HashMap<String, String> uid)
		throws AdminException {
		// A null detail map from the database is turned into a not-found AdminException that names
		// the "uid" entry of the key map.
		HashMap properties = null;
		properties = userGroupDatabase.getUserDetails(uid);
		if (properties == null) {
			throw new AdminException(
				49, "common.user_does_not_exist",
				new Object[] {uid.get("uid")});
		}
		return properties;
	}

	public static void setUserProperties(UserGroupDatabase userGroupDatabase,
		HashMap<String, String> uid, HashMap properties)
		throws AdminException {

		// An empty map skips the database call, so a no-op update never reaches the store.
		if (properties.size() > 0) {
			userGroupDatabase.modifyUser(uid, properties);
		}
	}

	public static void createGroup(UserGroupDatabase userGroupDatabase,
		HashMap<String, String> g, ArrayList users)
		throws AdminException {
		userGroupDatabase.addGroup(g, users);
	}

	public static void deleteGroup(UserGroupDatabase userGroupDatabase,
		HashMap<String, String> g)
		throws AdminException {
		userGroupDatabase.deleteGroup(g);
	}

	/**
	 * Builds one UserGroupFilter per attribute key, all with the same mode constant 3 and the
	 * key's value. The returned list is never empty: when attributes is null or empty the loop
	 * does not run and one default filter is added instead.
	 */
	private static List getFilterObjectList(UserGroupDatabase userGroupDatabase,
		HashMap attributes, boolean isUserFilter) {

		UserGroupFilter filter = null;
		List lf = new ArrayList();
		if (attributes!=null && attributes.size() > 0) {
		for (Iterator it=attributes.keySet().iterator(); it.hasNext(); ) {
			String key = (String)it.next();
			filter = new UserGroupFilter(key, 3,
				(String)attributes.get(key));
			lf.add(filter);
		}
		}
		// filter is non-null only when the loop ran at least once.
		if (filter == null) {
			if (isUserFilter) {
				lf.add(getDefaultUserFilter());
			} else {
				lf.add(getDefaultGroupFilter(userGroupDatabase));
			}
		}
		return lf;
	}

	/**
	 * Only the first filter is used, so with several attribute entries only the one from the first
	 * key in HashMap iteration order takes effect.
	 */
	private static UserGroupFilter getFilterObject(
		UserGroupDatabase userGroupDatabase, HashMap attributes, boolean isUserFilter) {
		List lf = getFilterObjectList(userGroupDatabase, attributes, isUserFilter);
		return (UserGroupFilter)lf.get(0);
	}

	/**
	 * Matches on "name" with a null value and the same mode constant as attribute filters; the
	 * database argument is not consulted.
	 */
	private static UserGroupFilter getDefaultGroupFilter(
		UserGroupDatabase userGroupDatabase) {

		return new UserGroupFilter("name", 3, null);
	}

	private static UserGroupFilter getDefaultUserFilter() {
		UserGroupFilter filter = null;
		filter = new UserGroupFilter();
		return filter;
	}

	/**
	 * LDAP databases already return a map per group, which passes through unchanged. Other
	 * databases return bare names, each wrapped as a one-entry map; for example "staff" becomes
	 * {name=staff}, so callers always receive maps.
	 */
	public static ArrayList listGroups(UserGroupDatabase userGroupDatabase,
		HashMap subAttrs, HashMap attributes)
		throws AdminException {
		ArrayList groups = userGroupDatabase.listGroups(
			getFilterObject(userGroupDatabase, attributes, false), subAttrs);
		ArrayList returnGroups = new ArrayList();
		for (int i=0, len=groups.size(); i<len; i++) {
			if (userGroupDatabase.isLdapDb()) {
				returnGroups.add(groups.get(i));
			} else {
				HashMap map = new HashMap();
				map.put("name", groups.get(i));
				returnGroups.add(map);
			}
		}
		return returnGroups;
	}

	public static ArrayList listOUs(UserGroupDatabase userGroupDatabase)
		throws AdminException {

		// The cast throws ClassCastException for any database that is not an LdapDatabase, so
		// callers must check the type first.
		LdapDatabase ldapDatabase = (LdapDatabase)userGroupDatabase;
		return ldapDatabase.listOUs();
	}

	public static void createGroupMembers(UserGroupDatabase userGroupDatabase,
		HashMap<String, String> group, ArrayList users)
		throws AdminException {

		// Every list element must be a String, or toArray throws ArrayStoreException.
		userGroupDatabase.assignUsersToGroups(
			group, (String[])users.toArray(new String[0]));
	}

	public static void deleteGroupMembers(UserGroupDatabase userGroupDatabase,
		HashMap<String, String> g, ArrayList users)
		throws AdminException {
		userGroupDatabase.removeUsersFromGroups(
			g, (String[])users.toArray(new String[0]));
	}

	public static ArrayList listGroupMembers(
		UserGroupDatabase userGroupDatabase, HashMap<String, String> groupName,
		HashMap attributes)
		throws AdminException {
		// Members are filtered with user-style filters, because the entries are users.
		return userGroupDatabase.listUsersByGroup(groupName,
			getFilterObject(userGroupDatabase, attributes, true));
	}

	/**
	 * Checks run in order (type missing, type not in propsMap, kerberos off SunOS) before createDb
	 * touches the configuration.
	 */
	public static UserGroupDatabase createAuthDb(Configuration configuration,
		String configName, String name, String type, HashMap props)
		throws AdminException {
		if (type == null) {
			throw new AdminException(
				16,
				"mbeans.usergrouptaskbean.authdb_type_missing");
		}

		if (propsMap.get(type) == null) {
			throw new AdminException(
				17,
				"mbeans.usergrouptaskbean.authdb_type_unknown",
				new Object[] {type});
		}

		// Kerberos is accepted only when the JVM's os.name property is exactly "SunOS"; the
		// comparison is case-sensitive.
		if (type.equals("kerberos") &&
			!System.getProperty("os.name").equals("SunOS")) {
			throw new AdminException(
				45,
				"mbeans.usergrouptaskbean.authdb_kerberos_error");
		}

		return createDb(configuration, configName, name, type, props);
	}

	/**
	 * A non-null configName selects a virtual server by name; null lists the auth-dbs declared at
	 * server level. Each entry is converted by the private getAuthDbProperties.
	 */
	public static ArrayList listAuthDbs(Configuration configuration,
		String configName)
		throws AdminException {
		ArrayList al = new ArrayList();
		Server s = configuration.getServerXmlHandle();
		VirtualServerType vs = null;
		AuthDbType[] authDbs = null;

		if (configName != null) {
			 ServerXmlHandler handler = new ServerXmlHandler(configuration);
			 vs = handler.getVirtualServerByName(configName);
			 authDbs = vs.getAuthDb();
		} else {
			authDbs = s.getAuthDb();
		}

		for (int i=0; i<authDbs.length; i++) {
			al.add(getAuthDbProperties(authDbs[i]));
		}

		return al;
	}

	public static HashMap getAuthDbProperties(Configuration configuration,
		String configName, String name)
		throws AdminException {
		Server s = configuration.getServerXmlHandle();
		ServerXmlHandler handler = new ServerXmlHandler(configuration);
		VirtualServerType vs = null;
		AuthDbType authDb = null;

		// Same lookup as getAuthDb: a missing virtual server or auth-db ends in an exception, not
		// a null map.
		if (configName != null) {
			vs = handler.getVirtualServerByName(configName);
			authDb = getAuthDbByName(vs, name);
		} else {
			authDb = getAuthDbByName(s, name);
		}

		return getAuthDbProperties(authDb);
	}

	/**
	 * The type is inferred from the stored auth-db, not taken from props, so this call cannot
	 * change an auth-db's type.
	 */
	public static UserGroupDatabase setAuthDbProperties(
		Configuration configuration, String configName,	String name,
		HashMap props)
		throws AdminException {
		AuthDbType authDb = getAuthDb(configuration, configName, name);
		return setAuthDbProperties(configuration, authDb, props,
			(String)getAuthDbType(authDb).get("type"));
	}

	public static void deleteAuthDb(Configuration configuration, HashMap props)
		throws AdminException {
		// Deletion is handed to ServerConfigTaskBean.delete with props unchanged; no backing file
		// is removed here.
		ServerConfigTaskBean.delete(configuration, props);
	}

	public static String getFile(Configuration configuration, String configName,
		String name) throws AdminException {
		AuthDbType authDb = getAuthDb(configuration, configName, name);
		String type = (String)getAuthDbType(authDb).get("type");
		// Only file-based types keep a path, stored under a property named after the type; every
		// other type yields null.
		if (type!= null && (type.equals("keyfile") || type.equals("digestfile")))
			return getProperty(authDb, type);
		else
			return null;
	}

	/**
	 * The name is resolved against configName's configuration path. IOException from the check or
	 * the delete is swallowed, so a failed delete is silent.
	 */
	public static void deleteFile(String configName, String fileName)
		throws AdminException {

		if (fileName != null) {
			File file = new File(AdminEnvironment.SERVER_ENVIRONMENT.
				getRelToConfigPath(configName, fileName));
			try {
				if (canDeleteFile(configName, file)) {
					FileUtil.guaranteedDeletePath(file.getAbsolutePath());
				}
			} catch(IOException ioe) {
				// Do Nothing
			}
		}
	}

	/**
	 * Throws the not-found AdminException from getAuthDbByName instead of returning null.
	 */
	private static AuthDbType getAuthDb(Configuration configuration,
		String configName, String name)
		throws AdminException {
		Server s = configuration.getServerXmlHandle();
		ServerXmlHandler handler = new ServerXmlHandler(configuration);
		VirtualServerType vs = null;
		AuthDbType authDb = null;

		if (configName != null) {
			vs = handler.getVirtualServerByName(configName);
			authDb = getAuthDbByName(vs, name);
		} else {
			authDb = getAuthDbByName(s, name);
		}
		return authDb;
	}

	/**
	 * Validates the input, rejects a duplicate name, attaches a new AuthDbType to the virtual
	 * server or the server, sets its name and a url marking its type, then hands the remaining
	 * props to setAuthDbProperties.
	 */
	private static UserGroupDatabase createDb(Configuration configuration,
		String configName, String name, String type, HashMap props)
		throws AdminException {
		VirtualServerType vs = null;
		Server s = null;
		AuthDbType authDb = null;

		// Validate props before creating authDb bean
		String location = (String)props.get("ldap-url");

		// Only LDAP needs an up-front check. A null or blank ldap-url is rejected before any XML
		// change, so this failure leaves the configuration untouched.
		if (type.equals("ldap")) {
			if (location == null || location.trim().length() == 0) {
				throw new AdminException(
					17,
					"mbeans.usergrouptaskbean.invalid_location_value");
			}
		}
		// End of validation

		try {
			s = configuration.getServerXmlHandle();
			if (configName != null) {
				vs = (new ServerXmlHandler(configuration)).
					getVirtualServerByName(configName);
			}

			// getAuthDbByName throws when the name is absent, so a caught exception means the name
			// is free and a returned bean means a duplicate.
			try {
				if (configName != null) {
					authDb = getAuthDbByName(vs, name);
				} else {
					authDb = getAuthDbByName(s, name);
				}
			} catch (AdminException ae) {
				// No-Op. Not an error
			}

			if (authDb != null) {
				throw new AdminException(
					48,
					"mbeans.usergrouptaskbean.authdb_already_exists",
					new Object[] {name});
			}

			authDb = new AuthDbType();
			if (vs != null) {
				vs.addAuthDb(authDb);
			} else {
				s.addAuthDb(authDb);
			}
			ServerXmlHandler.setSingleValuedProperty(authDb, "name", name);
			// File types get the url "file", while pam and kerberos get their own type name.
			// getAuthDbType later recognises pam and kerberos by this url and file types by their
			// syntax property; the LDAP url is written later by setTypeSpecificProps.
			if (type.equals("keyfile") || type.equals("digestfile")) {
				ServerXmlHandler.setSingleValuedProperty(
					authDb, "url", "file");
			} else if (type.equals("pam") || type.equals("kerberos")) {
				ServerXmlHandler.setSingleValuedProperty(authDb, "url", type);
			}
			// A NotFoundException from these setters ends in the null return below rather than an
			// error.
			return setAuthDbProperties(configuration, authDb, props, type);
		} catch (NotFoundException nfe) {
			// No-Op
		}
		return null;
	}

	/**
	 * A relative path is accepted as is. An absolute path is accepted only if, after normalizing
	 * "." and ".." segments and turning backslashes into slashes, it begins with the configuration
	 * path; for example /cfg/a/../b is checked as /cfg/b.
	 */
	private static boolean canDeleteFile(String configName, File file)
		throws java.io.IOException {
		boolean canDelete = false;

		if (!file.isAbsolute()) {
			canDelete = true;
		} else {
			if (file.getAbsoluteFile().toPath().normalize().toString().replace('\\', '/').
				startsWith(AdminEnvironment.SERVER_ENVIRONMENT.getConfigurationPath(configName))) {
				canDelete = true;
			}
		}
		return canDelete;
	}

	/**
	 * Custom auth-dbs return all their XML attributes. Other types return only the entries listed
	 * in propsMap, read as attributes or plain properties. enc-property entries are skipped, so
	 * bindpw is never returned.
	 */
	private static HashMap getAuthDbProperties(AuthDbType authDb)
		throws AdminException {
		HashMap returnMap = getAuthDbType(authDb);
		String type = (String)returnMap.get("type");
		if (type.equals("custom")) {
			returnMap = ServerXmlHandler.getAttributes(authDb);
			returnMap.put("allow-user-group-mgmt", false);
			returnMap.put("type", "custom");
			return returnMap;
		} else {
			returnMap.put("allow-user-group-mgmt", false);
			HashMap propsList =  new HashMap(getPropsList(type));
			for (Iterator it=propsList.keySet().iterator(); it.hasNext(); ) {
				String key = (String)it.next();
				if (propsList.get(key).equals("attribute")) {
					returnMap.put(key, authDb.getValue(key));
				} else if (propsList.get(key).equals("property")) {
					returnMap.put(key, getProperty(authDb, key));
				}
			}
			// The raw url is hidden because it is exposed as "path" for files or as "ldap-url" for
			// LDAP.
			returnMap.remove("url");
			if (type.equals("keyfile") || type.equals("digestfile")) {
				returnMap.put("allow-user-group-mgmt", true);
				propsList.remove(type);
				returnMap.put("path", getProperty(authDb, type));
			} else if (type.equals("ldap")) {
				String[] parsedUrl = (String[])returnMap.get("parsedUrl");
				StringBuffer sb = new StringBuffer();
				for (int i=0; i< parsedUrl.length; i++) {
					if (i>0) {
						sb.append(" ");
					}
					sb.append(parsedUrl[i]);
				}
				returnMap.put("allow-user-group-mgmt", true);
				returnMap.put("ldap-url", sb.toString());
			}
		}
		// The name is the first name value of the bean, and the whole map then passes through
		// MetaDataHandler.processOutput for "auth-db".
		returnMap.put("name", authDb.getName(0));
		returnMap = MetaDataHandler.processOutput(
			"auth-db", returnMap);
		return returnMap;
	}

	/**
	 * Any type returned by getAuthDbType other than custom has an entry, so the exception signals
	 * an internal inconsistency rather than bad user input.
	 */
	private static HashMap getPropsList(String type) throws AdminException {
		if (propsMap.get(type) != null) {
			return propsMap.get(type);
		} else {
			throw new AdminException(
				77, "mbeans.usergrouptaskbean.internal_error",
				new Object[] {type});
		}
	}

	// This method is used to encode or decode the passed LDAP URLs based
	// on the passed boolean flag. This flag is true while encoding and false
	// while decoding.
	private static String encodeDecodeLDAPUrl(String ldapUrl,
		boolean toEncode) throws AdminException {

		// LDAPUrl parsing supplies the secure flag, host and port; the base DN comes from
		// MBeanUtil.extractBaseDN. The result is rebuilt from only these four parts.
		LDAPUrl url = null;
		try {
			url = new LDAPUrl(ldapUrl);
			String basedn = MBeanUtil.extractBaseDN(ldapUrl);
			String encodeBase = null;

			if (toEncode) {
				// URLEncoder produces form encoding, where spaces become '+', so '+' is swapped
				// for %20 to fit a URL path; for example "o=my org" becomes "o%3Dmy%20org".
				encodeBase = URLEncoder.encode(basedn, "UTF-8");
				encodeBase = encodeBase.replace("+", "%20");
			} else {
				encodeBase = URLDecoder.decode(basedn, "UTF-8");
			}
			StringBuffer sbr = new StringBuffer();
			if (url.isSecure()) {
				sbr.append("ldaps://");
			} else {
				sbr.append("ldap://");
			}
			// With no host, only the scheme prefix is returned.
			if (url.getHost() != null ) {
				sbr.append(
					url.getHost()+":"+url.getPort()+"/"+encodeBase);
			}
			return sbr.toString();
		} catch(Exception e) {
			throw new AdminException(84,
				"mbeans.usergrouptaskbean.invalid_ldap_url",
				new Object[] {ldapUrl});
		}
	}

	/**
	 * "path" and "ldap-url" are removed from props here so that the generic loop in
	 * setAuthDbProperties does not reject them as unknown properties.
	 */
	private static UserGroupDatabase setTypeSpecificProps(
		Configuration configuration, AuthDbType authDb, String type,
		HashMap props)
		throws AdminException {

		UserGroupDatabase ugdb = null;

		try {
			if (type.equals("keyfile") || type.equals("digestfile")) {
				String path = (String)props.remove("path");
				// Without a path nothing about the file changes and null is returned.
				if (path == null) return null;
				ugdb = setFile(configuration, authDb, type, path, type);
			} else if (type.equals("ldap")) {
				String ldapUrl = (String)props.remove("ldap-url");
				// With no new URL, the stored url is used; it is in encoded form, and parseLdapUrl
				// decodes it.
				if (ldapUrl == null) {
					ldapUrl = (String)authDb.getValue("url");
				}
				// The connection is tested against the first URL only, using the new bind values
				// from props where given.
				String[] parsedUrl = parseLdapUrl(ldapUrl);

				// Check if LDAP URL is correct or not
				// and also check if LDAP URL is in sync
				// with basedn.
				// If any error from above occures, throw it.
				checkIfConnected(authDb, parsedUrl[0], props);

				// Encode the LDAP URL and then set it
				StringBuffer sbr = new StringBuffer();
				// Each decoded URL is re-encoded and all are joined with spaces, the same form
				// parseLdapUrl splits on read.
				for (int i=0; i<parsedUrl.length; i++) {
					if (i>0) {
						sbr.append(" ");
					}
					sbr.append(encodeDecodeLDAPUrl(parsedUrl[i], true));
				}
				ServerXmlHandler.setSingleValuedProperty(
					authDb, "url", sbr.toString());
			}
		} catch (NotFoundException nfe) {
			// No-Op
		}
		return ugdb;
	}

	// Checks that a connection can be made with the given LDAP URL,
	// bind credentials and basedn; missing values are taken from the
	// auth-db or the URL.
	private static void checkIfConnected(AuthDbType authDb, String ldapUrl,
		HashMap props) throws AdminException {

		// Works on a copy so that the caller's props, which are written to the auth-db later, gain
		// no stored or derived values.
		HashMap tempProps = new HashMap();
		tempProps.putAll(props);
		if (tempProps.get("binddn") == null) {
			tempProps.put("binddn", getProperty(authDb, "binddn"));
		}
		if (tempProps.get("bindpw") == null) {
			tempProps.put("bindpw", getProperty(authDb, "bindpw"));
		}
		if (tempProps.get("basedn") == null) {
			tempProps.put("basedn", MBeanUtil.extractBaseDN(ldapUrl));
		}
		// Any connection or credential failure surfaces here as an AdminException, before the url
		// is written.
		new LdapDatabase(ldapUrl, tempProps).checkConnected();
	}

	private static void getUrl(AuthDbType authDb, HashMap props) {
		String ldapUrl = authDb.getUrl(0);
		int basednIndex = ldapUrl.indexOf("/", 8);
		if (basednIndex != -1) {
			String url = ldapUrl.substring(0, basednIndex);
			String basedn = ldapUrl.substring(basednIndex+1);
			props.put("ldap-url", url);
			props.put("basedn", basedn);
		}
	}

	private static UserGroupDatabase setAuthDbProperties(
		Configuration configuration, AuthDbType authDb, HashMap props,
		String type)
		throws AdminException {
		// Process Input
		props = MetaDataHandler.processInput("auth-db",
			props);

		// Custom auth-dbs take every input key as an XML attribute, with no check against
		// propsMap.
		if (type.equals("custom")) {
			ServerXmlHandler handler = new ServerXmlHandler(configuration);
			handler.setAttributes(authDb, props);
			return null;
		}
		// The type-specific step must run before the loop, because it consumes the "path" and
		// "ldap-url" keys the loop would reject.
		UserGroupDatabase ugdb = setTypeSpecificProps(
			configuration, authDb, type	, props);
		HashMap propsList = getPropsList(type);
		for (Iterator it=props.keySet().iterator(); it.hasNext(); ) {
			String key = (String)it.next();
			// The name identifies the auth-db in every lookup and cannot be changed here.
			if (key.equals("name")) {
				throw new AdminException(
					52,
					"mbeans.usergrouptaskbean.cannot_set_prop");
			}
			String proptype = (String)propsList.get(key);
			if (proptype == null) {
				throw new AdminException(17,
					"mbeans.common.no_such_property", new Object[] {key});
			}
			if (proptype.equals("attribute")) {
				ServerXmlHandler.setAttribute(
					authDb, key, props.get(key));
			} else if (proptype.equals("property") ||
				proptype.equals("enc-property")) {
				// The old property is always removed before a new one is added, so repeated sets
				// never leave duplicates, and a null value simply deletes the property.
				removeProperty(authDb, key);
				String value = (String)props.get(key);
				if (key.equals("digestauthstate")) {
					if (value.equals("true")) {
						value = "on";
					} else {
						value = null;
					}
				}
				if (value != null) {
					addProperty(
						authDb, key, value, proptype.equals("enc-property"));
				}
			}
		}
		// Validation runs once, after every change has been applied to the bean.
		ServerXmlHandler.validate(authDb);
		return ugdb;
	}

	private static void setUrl(AuthDbType authDb, String ldapUrl,
		String basedn) throws AdminException {
		try {
			String url =  null;

			if (ldapUrl == null || basedn == null) {
				url = authDb.getUrl(0);
				String host = null;
				if (url != null) {
					int basednIndex = url.indexOf("/", 8);
					if (basednIndex == -1) {
						throw new AdminException(
							84,
							"mbeans.usergrouptaskbean.invalid_authdb_url");
					}
					String oldBasedn = url.substring(basednIndex+1);
					String oldUrl = url.substring(0, basednIndex);
					host = ldapUrl;
					if (host == null) host = oldUrl;
					if (basedn == null) basedn = oldBasedn;
					ServerXmlHandler.setSingleValuedProperty(
						authDb, "url", host + "/" + basedn);
				}
			} else {
				ServerXmlHandler.setSingleValuedProperty(
					authDb, "url", ldapUrl + "/" + basedn);
			}
		} catch (NotFoundException e) {
			// No-Op
		}
	}

	private static UserGroupDatabase setFile(Configuration configuration,
		AuthDbType authDb, String name, String location, String property)
		throws AdminException {
		String configName = configuration.getConfigurationName();
		String oldLocation = getProperty(authDb, property);

		// The existence check runs only for a first or changed location, so setting the same path
		// again does not fail on the file it already created.
		if (oldLocation == null) {
			checkIfFileExists(configName, location);
		}
		if (oldLocation != null && !oldLocation.equals(location)) {
			checkIfFileExists(configName, location);
		}
		// The one caller passes the type as both name and property, so the path is stored under
		// "keyfile" or "digestfile".
		removeProperty(authDb, name);
		addProperty(authDb, name, location);
		FileDatabase fileDatabase = null;
		if (property.equals("keyfile")) {
			// The syntax value ("keyfile" or "digest") is what getAuthDbType reads back to
			// recognise file types.
			addProperty(authDb, "syntax", "keyfile");
			fileDatabase = createKeyFile(configName, location);
		} else if (property.equals("digestfile")) {
			addProperty(authDb, "syntax", "digest");
			fileDatabase = createDigestFile(configName, location);
		}
		return fileDatabase;
	}

	private static void checkIfFileExists(String configName, String location)
		throws AdminException {
		// The location is resolved against the configuration directory, and an existing file is
		// refused so that a new auth-db never takes over a file that is already there.
		File file = new File(AdminEnvironment.SERVER_ENVIRONMENT.
			getRelToConfigPath(configName, location));
		if (file.exists()) {
			throw new AdminException(
				48,
				"mbeans.usergrouptaskbean.file_already_exists",
				new Object[] {location});
		}
	}

	/**
	 * Returns the value of the first property with this name, or null when none matches. Encoded
	 * values are MIME-Base64 decoded into a String using the platform default charset; on bad
	 * Base64 the failure is logged and the stored text is returned unchanged.
	 */
	private static String getProperty(AuthDbType authDb, String name) {
		String value;
		EncodablePropertyType[] epts = authDb.getElementProperty();

		for (int i=0; i<epts.length; i++) {
			if (epts[i].getName().equals(name)) {
				value = epts[i].getValue();
				if (epts[i].isEncoded()) {
					try {
						byte[] bytes = Base64.getMimeDecoder().decode(value);
						value = new String(bytes);
					} catch (IllegalArgumentException ioex) {
						_logger.info("Unable to decode an encoded "+
							"property:" + name);
						_logger.info(ioex.getMessage());
					}
				}
				return value;
			}
		}
		return null;
	}

	private static void addProperty(AuthDbType authDb, String name,
		String value) {
		addProperty(authDb, name, value, false);
	}

	/**
	 * Encoding uses the platform default charset, and the MIME encoder breaks long output into
	 * lines, which the MIME decoder in getProperty accepts. The property is appended without a
	 * duplicate check, so callers remove any old one first.
	 */
	private static void addProperty(AuthDbType authDb, String name,
		String value, boolean isEncoded) {
		EncodablePropertyType ept = new EncodablePropertyType();
		ept.setName(name);
		if (isEncoded) {
			byte[] bytes = value.getBytes();
			value = Base64.getMimeEncoder().encodeToString(bytes);
			ept.setEncoded(true);
		}
		ept.setValue(value);
		authDb.addElementProperty(ept);
	}

	/**
	 * Removes every property with this name, not just the first.
	 */
	private static void removeProperty(AuthDbType authDb, String name) {
		EncodablePropertyType[] epts = authDb.getElementProperty();
		for (int i=0; i<epts.length; i++) {
			if (epts[i].getName().equals(name)) {
				authDb.removeElementProperty(epts[i]);
			}
		}
	}

	private static HashMap getAuthDbType(AuthDbType authDb) {
		HashMap map = new HashMap();
		String mode = getProperty(authDb, "syntax");
		if (mode != null) {
			if (mode.equals("keyfile")) {
				map.put("type", "keyfile");
				return map;
			} else if (mode.equals("digest")) {
				map.put("type", "digestfile");
				return map;
			}
		}

		String url = authDb.getUrl(0);
		if (url.equals("pam")) {
			map.put("type", "pam");
		} else if (url.equals("kerberos")) {
			map.put("type", "kerberos");
		} else {
			map.put("type", "custom");
			if (url.startsWith("ldap://") || url.startsWith("ldaps://")) {
				try {
					// Parse the url to get the url part of it
					String[] parsedUrl = parseLdapUrl(url);
					map.put("type", "ldap");
					map.put("parsedUrl", parsedUrl);
				} catch (AdminException ae) {
					Util.logit(ae);
					// Do Nothing.
				}
			}
		}
		return map;
	}

	/**
	 * Matches on the first name value; the first match wins, and no match throws.
	 */
	private static AuthDbType getAuthDbByName(Server server, String authDbName)
		throws AdminException {
		AuthDbType authDbs[] = server.getAuthDb();

		for (int i=0; i<authDbs.length; i++) {
			if (authDbs[i].getName(0).equals(authDbName)) {
				return authDbs[i];
			}
		}
		throw new AdminException(49,
			"mbeans.usergrouptaskbean.authdb_does_not_exist",
			new Object[] {authDbName});
	}

	/**
	 * Same search as the server variant, but the error message also names the virtual server.
	 */
	private static AuthDbType getAuthDbByName(VirtualServerType vs,
		String authDbName)
		throws AdminException {
		AuthDbType authDbs[] = vs.getAuthDb();
		for (int i=0; i<authDbs.length; i++) {
			if (authDbs[i].getName(0).equals(authDbName)) {
				return authDbs[i];
			}
		}
		throw new AdminException(49,
			"mbeans.usergrouptaskbean.authdb_does_not_exist_1",
			new Object[] {authDbName, vs.getName(0)});
	}

	/**
	 * Resolves the auth-db by name and opens its backing store through the private overload.
	 */
	public static UserGroupDatabase getUserGroupDatabase(
		Configuration configuration, String configName, String dbName)
		throws AdminException {
		VirtualServerType vs = null;
		Server s = null;
		AuthDbType authDb = null;

		if (configName != null) {
			vs = (new ServerXmlHandler(configuration)).
				getVirtualServerByName(configName);
		}
		s = configuration.getServerXmlHandle();

		if (configName != null) {
			authDb = getAuthDbByName(vs, dbName);
		} else {
			authDb = getAuthDbByName(s, dbName);
		}

		return getUserGroupDatabase(configuration, authDb);
	}

	/**
	 * Only keyfile, digestfile and ldap auth-dbs support user and group operations; pam, kerberos
	 * and custom ones raise a not-permitted error.
	 */
	private static UserGroupDatabase getUserGroupDatabase(
		Configuration configuration, AuthDbType authDb)
		throws AdminException {

		UserGroupDatabase userGroupDatabase = null;
		HashMap map = getAuthDbType(authDb);
		String type = (String)map.get("type");
		if (type.equals("keyfile")) {
			userGroupDatabase = getKeyFileDatabase(configuration, authDb);
		} else if (type.equals("digestfile")) {
			userGroupDatabase = getDigestFileDatabase(configuration, authDb);
		} else if (type.equals("ldap")) {
			userGroupDatabase = getLdapDatabase(configuration, authDb, map);
		} else {
			throw new AdminException(
				45,
				"mbeans.usergrouptaskbean.user_operation_not_permitted");
		}
		return userGroupDatabase;
	}

	private static UserGroupDatabase getKeyFileDatabase(
		Configuration config, AuthDbType authDb)
		throws AdminException {

		// The stored path is resolved against the Configuration's own name, not against a
		// virtual-server name.
		String location = getProperty(authDb, "keyfile");
		return KeyFileDatabase.loadDatabase(AdminEnvironment.SERVER_ENVIRONMENT.
			getRelToConfigPath(config.getConfigurationName(), location));
	}

	private static UserGroupDatabase getDigestFileDatabase(
		Configuration config, AuthDbType authDb)
		throws AdminException {

		String property = "digestfile";
		String location = getProperty(authDb, property);

		return DigestFileDatabase.loadDatabase(AdminEnvironment.SERVER_ENVIRONMENT.
			getRelToConfigPath(config.getConfigurationName(), location));
	}

	/**
	 * Same lookup as getUserGroupDatabase, but the private overload rejects any type other than
	 * LDAP.
	 */
	public static UserGroupDatabase getLdapDatabase(
		Configuration configuration, String configName, String dbName)
		throws AdminException {

		VirtualServerType vs = null;
		Server s = null;
		AuthDbType authDb = null;

		if (configName != null) {
			vs = (new ServerXmlHandler(configuration)).
				getVirtualServerByName(configName);
		}
		s = configuration.getServerXmlHandle();

		if (configName != null) {
			authDb = getAuthDbByName(vs, dbName);
		} else {
			authDb = getAuthDbByName(s, dbName);
		}

		HashMap map = getAuthDbType(authDb);
		return getLdapDatabase(configuration, authDb, map);
	}

	private static UserGroupDatabase getLdapDatabase(
		Configuration configuration, AuthDbType authDb, HashMap map)
		throws AdminException {
		String type = (String)map.get("type");

		if (!type.equals("ldap")) {
			throw new AdminException(
				84,
				"mbeans.usergrouptaskbean.authdb_type_ldap");
		}
		// Connection settings come from the stored properties, with bindpw already decoded by
		// getProperty. The base DN is taken from the first URL, and only the first URL is used to
		// connect.
		String[] parsedUrl= (String[])map.get("parsedUrl");
		HashMap props = new HashMap();
		props.put("binddn", getProperty(authDb, "binddn"));
		String bindpw = getProperty(authDb, "bindpw");
		String timeout = getProperty(authDb, "timeout");
		props.put("bindpw", bindpw);
		props.put("group-search-filter",
			getProperty(authDb, "group-search-filter"));
		props.put("search-filter", getProperty(authDb, "search-filter"));
		props.put("group-target-attr",	getProperty(authDb,
			"group-target-attr"));
		props.put("timeout", getProperty(authDb, "timeout"));
		props.put("basedn", MBeanUtil.extractBaseDN(parsedUrl[0]));

		return LdapDatabase.loadDatabase(parsedUrl[0], props);
	}

	/**
	 * Returns the text between the first "cn=" and the next comma, trimmed. For example
	 * "cn=admins,ou=groups" gives "admins", while "cn=admins" with no comma gives null.
	 */
	private static String extractGroupFromDn(String dn) {
		String group = null;
		int index1 = dn.indexOf("cn=");
		int index2 = -1;
		if (index1 != -1) {
			index2 = dn.indexOf(",", index1);
		}
		if (index2 != -1) {
			group = dn.substring(index1+"cn=".length(), index2).trim();
		}
		return group;
	}

	/**
	 * Builds a KeyFileDatabase for the location resolved under configName.
	 */
	public static KeyFileDatabase createKeyFile(String configName,
		String location) throws AdminException {
		String absoluteLocation = AdminEnvironment.SERVER_ENVIRONMENT.
			getRelToConfigPath(configName, location);
		return new KeyFileDatabase(absoluteLocation);
	}

	public static DigestFileDatabase createDigestFile(String configName,
		String location) throws AdminException {
		String absoluteLocation = AdminEnvironment.SERVER_ENVIRONMENT.
			getRelToConfigPath(configName, location);
		return new DigestFileDatabase(absoluteLocation);
	}

	/**
	 * If immediate deletion fails, the file is scheduled for deletion at JVM exit and false is
	 * returned.
	 */
	public static boolean deleteFileAuthDb(String configName, String fileName) {
		String fileLocation = AdminEnvironment.SERVER_ENVIRONMENT.
			getRelToConfigPath(configName, fileName);
		File file = new File(fileLocation);
		if (!file.delete()) {
			file.deleteOnExit();
			return false;
		}
		return true;
	}

	private static String[] parseLdapUrl(String ldapUrl) throws AdminException {
		String url = null;
		ArrayList list = new ArrayList();
		StringTokenizer st = new StringTokenizer(ldapUrl, " ");
		while (st.hasMoreTokens()) {
			String tok = st.nextToken();
			if (!tok.startsWith("ldap://") && !tok.startsWith("ldaps://")) {
				if (url != null) {
					url = url + " " + tok;
				} else {
					url = tok;
				}
			} else {
				if (url != null) {
					url = encodeDecodeLDAPUrl(url, false);
					list.add(url);
				}
				url = tok;
			}
		}
		// The last URL being built is decoded and added after the loop, since no following scheme
		// token closes it.
		url = encodeDecodeLDAPUrl(url, false);
		list.add(url);
		return (String [])list.toArray(new String[0]);
	}
}
