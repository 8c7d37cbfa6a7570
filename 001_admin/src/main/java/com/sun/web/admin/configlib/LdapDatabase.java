package com.sun.web.admin.configlib;

import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.Util;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPAttributeSet;
import netscape.ldap.LDAPConnection;
import netscape.ldap.LDAPConstraints;
import netscape.ldap.LDAPDN;
import netscape.ldap.LDAPEntry;
import netscape.ldap.LDAPException;
import netscape.ldap.LDAPModification;
import netscape.ldap.LDAPRebind;
import netscape.ldap.LDAPRebindAuth;
import netscape.ldap.LDAPSchema;
import netscape.ldap.LDAPSearchConstraints;
import netscape.ldap.LDAPSearchResults;
import netscape.ldap.LDAPUrl;
import netscape.ldap.util.DN;

/**
 * A UserGroupDatabase backed by an LDAP directory. Each operation binds with the configured dn and
 * password and disconnects afterwards.
 */
public class LdapDatabase extends UserGroupDatabase
    implements LDAPRebind {
  
  private static final String USER_GRP_MANAGEMENT = "userGrpManagement";

  /**
   * Used when following referrals. Every referred server gets the same bind dn and password; host
   * and port are not consulted.
   */
  public LDAPRebindAuth getRebindAuthentication(String host, int port) {
    rebindInfo = new LDAPRebindAuth(bindDn, bindPw);
    return rebindInfo;
  }

  /**
   * The logger
   */
  private static Logger _logger = Util.getLogger();

  private static final int DEF_MAX_RESULTS = 100;
  private static final int DEF_TIMEOUT = 5;
  private static final int DEF_SCOPE = LDAPConnection.SCOPE_SUB;

  private LDAPConnection connection = null;
  private LDAPUrl ldUrl = null;
  private String ldapUrl = null;
  private String baseDn = null;
  private String bindDn = null;
  private String bindPw = null;
  private String searchFilter = null;
  private String grpSearchFilter = null;
  private String grpTargetAttr = null;
  private String configName = null;
  private boolean isSecure = false;
  private int maxResults = DEF_MAX_RESULTS;
  private int timeout = DEF_TIMEOUT;

  // Map of User property name to LDAP attribute name
  private HashMap<String,String> usrPropToLdapAttr = new HashMap<String,String>();
  
  // Map of LDAP attribute name to User property name
  private HashMap<String,String> ldapAttrToUsrProp = new HashMap<String,String>();

  // Map of Group field name to LDAP attribute name
  private HashMap<String,String> grpFieldToLdapAttr = new HashMap<String,String>();
  
  // Map of LDAP attribute name to Group field name
  private HashMap<String,String> ldapAttrToGrpField = new HashMap<String,String>();

  //A map caches the schema data fetched from the LDAP server
  private static HashMap<String,HashMap> cachedLdapData = new HashMap<String,HashMap>();

  //A map for schema data such as user/group support from LDAP server
  private HashMap schemaData = new HashMap();

  private LDAPRebindAuth rebindInfo = null;

  private LdapDatabase() {

  }

  /**
   * Creates a database object of type LDAP
   *
   * @param ldapUrl LDAP Url
   * @param settings
   *   basedn      - Mandatory. Base dn (dnSuffix)
   *   binddn      - Optional. Bind dn
   *   bindpw      - Optional. Bind password
   *   search-filter - Optional. Search filter
   *   timeout     - Optional. Connect timeout in seconds. Default is 5 seconds.
   *   group-search-filter - Optional. Group search filter
   *   group-target-attr - Optional. Group target attr
   *   
   * @exception AdminException
   *   If there is an unrecoverable exception
   */
  public LdapDatabase(String ldapUrl, HashMap settings) throws
      AdminException {
    
    if (ldapUrl == null
        || ldapUrl.trim().length() == 0) {
      throw new AdminException(
          84,
          "configlib.ldapdatabase.ldap_url_null");
    }
    dbtype = 1;
    this.ldapUrl = ldapUrl;

    // Check Url
    if (this.ldapUrl.startsWith("ldaps://")) {
      // ldaps URLs make checkConnected use JSSSocketFactory.
      isSecure = true;
    } else if (!this.ldapUrl.startsWith("ldap://")) {
      throw new AdminException(
          84,
          "configlib.ldapdatabase.ldap_url_error");
    }
    try {
      this.ldUrl = new LDAPUrl(this.ldapUrl);
    } catch (MalformedURLException ex) {
        throw new AdminException(
          84,
            "configlib.ldapdatabase.invalid_url", new Object[] {ldapUrl});
    }

    baseDn = (String) settings.get("basedn");
    if (baseDn == null) {
      throw new AdminException(
        17,
        "configlib.ldapdatabase.basedn_must_be_provided");
    } else {
      // Lower-cased once here because getOU and listOUs look for baseDn inside lower-cased entry
      // dns, so a mixed-case base would never match. The value must be a parseable DN, since
      // getNormalizedDn parses it.
      baseDn = getNormalizedDn(baseDn).toLowerCase();
    }
    bindDn = (String) settings.get("binddn");
    bindPw = (String) settings.get("bindpw");
    searchFilter = (String) settings.get("search-filter");
    grpTargetAttr = (String) settings.get("group-target-attr");
    grpSearchFilter = (String) settings.get("group-search-filter");

    // Despite its name, this holds the member attribute name. It is used to write, read and edit
    // group members.
    if (grpSearchFilter == null) {
      grpSearchFilter = "uniquemember";
    }
    String timeoutValue = (String) settings.get("timeout");

    if (timeoutValue != null) {
      // A non-numeric timeout leaves the default of 5 seconds.
      try {
        timeout = Integer.parseInt(timeoutValue);
      } catch (NumberFormatException e) {
        // ignore NumberFormatException
      }
    }
    populatePropsMap();
  }

  /*
  * Fill up the prop names/values maps.
  *
  */
  private void populatePropsMap() {
    // When searchFilter is set, it replaces the LDAP attribute used for "uid" in dns, searches and
    // reads.
    usrPropToLdapAttr.put("uid", (searchFilter == null) ? "uid" : searchFilter);
    usrPropToLdapAttr.put("firstname", "givenName");
    usrPropToLdapAttr.put("fullname", "cn");
    usrPropToLdapAttr.put("lastname", "sn");
    usrPropToLdapAttr.put("phone", "telephoneNumber");
    usrPropToLdapAttr.put("email", "mail");
    usrPropToLdapAttr.put("password", "userPassword");
    usrPropToLdapAttr.put("title", "title");

    // Reverse keys are lower-cased because setUserAttribute lower-cases the attribute names the
    // server returns before the lookup.
    for (String prop : usrPropToLdapAttr.keySet()) {
      ldapAttrToUsrProp.put(usrPropToLdapAttr.get(prop).toLowerCase(), prop);
    }

    grpFieldToLdapAttr.put("name", (grpTargetAttr == null) ? "cn" : grpTargetAttr);
    grpFieldToLdapAttr.put("description", "description");

    for (String field : grpFieldToLdapAttr.keySet()) {
      ldapAttrToGrpField.put(grpFieldToLdapAttr.get(field).toLowerCase(), field);
    }
  }

  /**
   * Checks only the scheme after trimming; the URL is not parsed.
   */
  public static boolean isLdapUrl(String url) {
    if (url == null || url.trim().length() == 0) {
      return false;
    }
    String lUrl = url.trim();
    if (!lUrl.startsWith("ldap://") && !lUrl.startsWith("ldaps://")) {
      // Invalid LDAP url
      return false;
    }
    return true;
  }

  /**
   * Caps listUsers and listGroups; listOUs is not capped.
   */
  public void setMaxResults(int value) {
    maxResults = value;
  }

  public boolean isTimeStampMismatch() {
    return false;
  }

  public String getBaseDn() {
    return baseDn;
  }

  public String getUrl() {
    return ldapUrl;
  }
  
  public boolean isUserGroupMgmtSupported() {
    return Boolean.TRUE.equals(schemaData.get(USER_GRP_MANAGEMENT));
  }

  public static LdapDatabase loadDatabase(String ldapUrl, HashMap settings) 
      throws AdminException {
    return new LdapDatabase(ldapUrl, settings);
  }

  /**
   * Establishes a connection to the directory server. If already connected,
   * it does nothing.
   *
   * @return True if connected. False if connection failed.
   */
  public boolean checkConnected() throws AdminException {
    // A new connection is made only when none is open. Each public operation disconnects in its
    // finally block, so the following call connects and binds again. The base dn read below runs
    // on every call, even when already connected.
    try {
      if (this.connection == null || !this.connection.isConnected()) {
        if (isSecure) {
          this.connection = new LDAPConnection(new JSSSocketFactory(null));
        } else {
          this.connection = new LDAPConnection();
        }
        this.connection.setConnectTimeout(timeout);

        // create and register an error Handler for redirection.
        LDAPConstraints c = new LDAPConstraints();
        // Referrals are followed, and this class supplies the rebind credentials through
        // getRebindAuthentication.
        c.setRebindProc(this);
        c.setReferrals(true);
        this.connection.setConstraints(c);
        connectWithV2OrV3();
        checkSchemaSupport();
      }

    } catch (LDAPException ex) {
      int resultCode = ex.getLDAPResultCode();
      // Bind-related result codes close the connection and become invalid_binddn. Any other
      // failure just returns false, and callers then report connect_failed.
      if (resultCode == LDAPException.INVALID_DN_SYNTAX ||
          resultCode == LDAPException.INVALID_CREDENTIALS ||
          resultCode == LDAPException.INAPPROPRIATE_AUTHENTICATION ||
          resultCode == LDAPException.NO_SUCH_OBJECT) {
        disconnect();
        throw new AdminException(
          111,
          "configlib.ldapdatabase.invalid_binddn",
          new Object[] {bindDn});
      }
      return false;
    }

    // try a search and see if we can retrieve the base dn
    try {
      Object obj = null;
      obj = this.connection.read(this.baseDn, new String[] {"entrydn"});
    } catch (LDAPException ex) {
      // Only a missing base dn fails here. Other read errors are ignored, and the connection still
      // counts as usable.
      if (ex.getLDAPResultCode() == LDAPException.NO_SUCH_OBJECT) {
        disconnect();
        throw new AdminException(
            111,
            "configlib.ldapdatabase.basedn_doesnt_exist",
             new Object[] {this.baseDn});
      }
    }
    return true;
  }
  
  private void checkSchemaSupport() {
    // Schema support is fetched once per URL string and shared by all instances through the static
    // cache. If fetching fails, nothing is cached, so the next connect tries again.
    if (cachedLdapData.get(ldapUrl) == null) {
      LDAPSchema schema = new LDAPSchema();
      try {
        schema.fetchSchema(connection);
        boolean isInetOrgPersonSupported = false;
        if (schema.getObjectClass("inetOrgPerson") != null) {
          isInetOrgPersonSupported = true;
        }
        boolean isGroupOfUniqueNamesSupported = false;
        if (schema.getObjectClass("groupOfUniqueNames") != null) {
          isGroupOfUniqueNamesSupported = true;
        }

        if (!isInetOrgPersonSupported || !isGroupOfUniqueNamesSupported) {
          schemaData.put(USER_GRP_MANAGEMENT, false);
        } else {
          schemaData.put(USER_GRP_MANAGEMENT, true);
        }
        cachedLdapData.put(ldapUrl, schemaData);
      } catch (LDAPException e) {
        schemaData.put(USER_GRP_MANAGEMENT, false);
        return;
      }
    }
    // From here on, schemaData is the cached map object shared with other instances, not the one
    // this instance created.
    schemaData = cachedLdapData.get(ldapUrl);
  }

  /**
   * Creates a LDAP v2 connection with the ldap backend and
   * authenticates the client.
   */
  private void connectV2() throws LDAPException {
      this.connection.connect(2, ldUrl.getHost(), ldUrl.getPort(), this.bindDn, this.bindPw);
  }

  /**
   * Creates a LDAP v3 connection with the ldap backend and authenticates the
   * client.
   */
  private void connectV3() throws LDAPException {
    this.connection.connect(3, ldUrl.getHost(), ldUrl.getPort(), bindDn, bindPw);
  }

  private void connectWithV2OrV3() throws LDAPException {
    if (this.connection == null) {
      return;
    }
    boolean connected = false;

    // try v3 first and then try v2
    try {
        connectV3();
        connected = true;
    } catch (LDAPException e) {
        // Result codes 2 and 92 fall back to a v2 bind on the same connection. Any other failure
        // propagates to checkConnected.
        if (((e.getLDAPResultCode() == 2) || (e.getLDAPResultCode() == 92)))
        {
            connected = false;
        } else
        {
            throw e;
        }
    }

    if (connected) {
        return;
    }

    //failed the v3 connect with "need v2 connection" error, try v2
    connectV2();
  }

  /**
   * Saves to disk. A no-op for LDAP databases.
   */
  public boolean save() throws AdminException {
    return true;
  }

  private LDAPAttribute[] createUserLdapAttributes(Map<String, String> attributes) {
    ArrayList<LDAPAttribute> list = new ArrayList<LDAPAttribute> ();
    // Every mapped property with a value becomes an attribute, trimmed, password included.
    for (String prop : this.usrPropToLdapAttr.keySet()) {
      String attrName = this.usrPropToLdapAttr.get(prop);
      String value = attributes.get(prop);
      if (value != null && value.trim().length() > 0) {
        list.add(new LDAPAttribute(attrName, value.trim()));
      }
    }

    // inetorgperson here matches the object class that checkSchemaSupport requires before user
    // management is allowed.
    list.add(new LDAPAttribute("objectclass", new String[] {"top", "person",
                "organizationalperson", "inetorgperson"}));

    return list.toArray(new LDAPAttribute[list.size()]);
  }

  private LDAPAttribute[] createGroupLdapAttributes(String groupName, String description, String ou, 
      ArrayList members) throws AdminException {
    ArrayList<LDAPAttribute> list = new ArrayList<LDAPAttribute>();

    list.add(new LDAPAttribute(grpFieldToLdapAttr.get("name"), groupName));
    list.add(new LDAPAttribute("objectclass", new String[]{"top", 
          "groupofuniquenames"}));
    if (description == null) {
      description = "";
    }

    list.add(new LDAPAttribute(grpFieldToLdapAttr.get("description"), description));

    // Bare uids among the members are looked up under the group's ou. A null or empty list writes
    // no member attribute.
    if ((members != null) && (members.size() > 0)) {
      LDAPAttribute membersAttr = new LDAPAttribute(grpSearchFilter);
      int length = members.size();
      for (int i = 0; i < length; i++) {
        membersAttr.addValue(buildMembersDn((String) members.get(i), ou));
      }

      list.add(membersAttr);
    }

    return list.toArray(new LDAPAttribute[list.size()]);
  }

  private LDAPModification[] createUserLdapModifications(Map attributes) {
    ArrayList<LDAPModification> list = new ArrayList<LDAPModification>();

    LDAPAttribute attr = null;
    for (String prop : this.usrPropToLdapAttr.keySet()) {
      String attrName = this.usrPropToLdapAttr.get(prop);
      String value = (String) attributes.get(prop);
      // A null value leaves that attribute untouched on the server. A value that is empty after
      // trimming gives a REPLACE with no values, which removes the attribute.
      if (value == null) { // skip
        continue;
      }

      // The password keeps its surrounding spaces; all other values are trimmed.
      if (!prop.equals("password")) {
        value = value.trim();
      }

      attr = new LDAPAttribute(attrName);
      if (value.length() > 0) {
        attr.addValue(value);
      }

      list.add(new LDAPModification(LDAPModification.REPLACE, attr));
    }

    return list.toArray(new 
          LDAPModification[list.size()]);
  }

  /**
   * Closes the connection to the directory server.
   */
  private void disconnect() throws AdminException{
    // A close failure goes through handleLDAPException, which throws.
    try {
      if (this.connection != null && this.connection.isConnected()) {
        this.connection.disconnect();
      }
    } catch (LDAPException ex) {
      handleLDAPException(ex);
    }
  }

  /**
   * Turns data input into a dn.
   * @param uid
   * @param ou
   * @return String dn
   */
  private String buildUidDn(String uid, String ou) {
    if (uid == null || uid.trim().length() == 0)  {
      return null;
    }

    // Only the "attr=uid" RDN is escaped; ou is appended as given. Example: uid "jdoe" with ou
    // "ou=People" gives "uid=jdoe,ou=People," followed by baseDn. A blank uid returns null.
    String dn = LDAPDN.escapeRDN(usrPropToLdapAttr.get("uid") + "=" + uid);

    if ((ou != null) && (ou.trim().length() > 0)) {
      dn = dn +"," + ou;
    }
    return (dn + "," + this.baseDn);
  }

  /**
   * Opens the connection if needed and leaves it open for the caller's next operation. Only
   * NO_SUCH_OBJECT means absent; other errors throw.
   */
  private boolean isDNExists (String dn) throws AdminException{
    Object obj = null;
    if (!this.checkConnected()) {
      throw new AdminException(
          110,
          "configlib.ldapdatabase.connect_failed",
           new Object[] {ldapUrl});
    }
    try {
      obj = this.connection.read(dn, new String[] {"entrydn"});
    } catch (LDAPException ex) {
      if (ex.getLDAPResultCode() == LDAPException.NO_SUCH_OBJECT) {
        return false;
      }
      handleLDAPException(ex);
    }
    return true;
  }

  /**
   * Adds new user.
   *
   * @param identity Hash map defining the user identity.
   * @param attributes Map containing attributes defining the user.
   *
   * @exception AdminException If there is an unrecoverable exception.
   */
  public void addUser(Map identity, Map attributes) 
        throws AdminException {
    if (!checkConnected()) {
      throw new AdminException(
          110,
          "configlib.ldapdatabase.connect_failed",
           new Object[] {ldapUrl});
    }
    try {
      // Writes are refused unless the server schema has both inetOrgPerson and groupOfUniqueNames.
      if(!((Boolean)schemaData.get(USER_GRP_MANAGEMENT))) {
        throw new AdminException(
            111,
            "configlib.ldapdatabase.ldapSchemaError");
      }
      String userId = (String) identity.get("uid");
      String dn = buildUidDn(userId, (String) identity.get("ou"));

      if (isDNExists(dn)) {
        throw new AdminException(
            48,
            "configlib.common.user_already_exists",
            new Object[] {userId});
      }
      String cn = (String) attributes.get("fullname");
      String givenname = (String) attributes.get("firstname");
      String sn = (String) attributes.get("lastname");

      /* Make sure fullname or firstname/lastname are specified */
      if ((cn == null) || (cn.trim().length() == 0)) { // no fullname
        /* Make sure first/last name are specified */
        if ((givenname == null) || (givenname.trim().length() == 0) ||
          (sn == null) || (sn .trim().length() == 0)) {
            throw new AdminException(
                17,
                "configlib.ldapdatabase.fullname_null");
        } else { // construct and add fullname
          // Example: firstname "Ann" and lastname "Lee" give fullname "Ann Lee". The caller's
          // attributes map is updated.
          cn = givenname + " " + sn;
          attributes.put("fullname", cn);
        }
      }

      String password = (String) attributes.get("password");
      if (password == null || password.trim().length() == 0) {
        attributes.put("password", "");
      }

      // Put identity props into attributes Map to make processing easier
      attributes.putAll(identity);
      LDAPAttribute[] attr = createUserLdapAttributes(attributes);
      LDAPAttributeSet ldapAttrSet = new LDAPAttributeSet(attr);
      LDAPEntry entry = new LDAPEntry(dn, ldapAttrSet);
      try {
        this.connection.add(entry);
      } catch (LDAPException ex) {
        handleLDAPException(ex);;
      }
    } finally {
      // Every public operation closes the connection on the way out, whether it succeeds or
      // throws.
      disconnect();
    }
  }

  /**
   * Modify a user's profile information or auth information (such as password).
   * The <code>Map</code> uses the LDIF style Key and type determines which
   * field of the user is to be modified.
   *
   * @param identity Hash map defining the user identity.
   * @param attributes Map containing attributes defining the user.
   *
   * @exception AdminException If there is an unrecoverable exception.
   */
  public void modifyUser(Map identity, Map attributes) 
      throws AdminException {
    // Runs before checkConnected, because a lookup by uid performs its own search, which connects
    // and then disconnects.
    String dn = buildUidDn(identity);
    if (dn == null || dn.trim().length() == 0) {
      throw new AdminException(
          17,
          "configlib.ldapdatabase.uid_null");
    }
    if (!checkConnected()) {
      throw new AdminException(
          110,
          "configlib.ldapdatabase.connect_failed",
          new Object[] {ldapUrl});
    }
    try {
      if (!((Boolean)schemaData.get(USER_GRP_MANAGEMENT))) {
        throw new AdminException(
            111,
          "configlib.ldapdatabase.ldapSchemaError");
      }

      //Check whether dn exists or not
      if (!isDNExists(dn)) {
        throw new AdminException(
          49,
          "common.user_does_not_exist",
           new Object[] {dn});
      }

      String cn = (String) attributes.get("fullname");
      // A null fullname leaves cn unchanged; a blank one is rejected rather than removing cn.
      if (cn != null && 
          (cn.trim().length() == 0)) {
        throw new AdminException(
          17,
          "configlib.ldapdatabase.cannot_be_empty",
           new Object[] {"fullname"});
      }
      LDAPModification[] LdapModification = createUserLdapModifications(
        attributes);
      try {
        this.connection.modify(dn, LdapModification);
      } catch (LDAPException ex) {
        handleLDAPException(ex);
      }

    } finally {
      disconnect();
    }
  }
  /**
   * Delete user.
   *
   * @param identity Hash map defining the user identity.
   * @exception AdminException If there is an unrecoverable exception.
   */
  public void deleteUser(Map identity) throws AdminException {
    String dn = buildUidDn(identity);
    if (dn == null || dn.trim().length() == 0) {
      throw new AdminException(
          17,
          "configlib.ldapdatabase.uid_null");
    }

    if (!checkConnected()) {
      throw new AdminException(
          110,
          "configlib.ldapdatabase.connect_failed",
           new Object[] {ldapUrl});
    }
    try {
      if (!((Boolean)schemaData.get(USER_GRP_MANAGEMENT))) {
        throw new AdminException(
            111,
            "configlib.ldapdatabase.ldapSchemaError");
      }

      //Check whether dn exists or not
      if (!isDNExists(dn)) {
        throw new AdminException(
          49,
          "common.user_does_not_exist",
           new Object[] {dn});
      }
      try {
        this.connection.delete(dn);
      } catch (LDAPException ex) {
        handleLDAPException(ex);
      }

    } finally {
      disconnect();
    }
  }

  /*
   * Turn data input into a dn. Data input is to be a Map representing a group.
   * @param groupName group name
   * @param ou ou or "" if not specified
   * @return String dn
   */
  public String buildGroupDn(String groupName, String ou) {
    if (groupName == null || groupName.trim().length() == 0) {
      return null;
    }

    if (ou == null || ou.trim().length() == 0) {
      ou = "";
    }

    // Example: name "admins" with no ou and no group-target-attr gives "cn=admins," followed by
    // baseDn.
    String dn = LDAPDN.escapeRDN(grpFieldToLdapAttr.get("name") + "=" + groupName);

    if ((ou != null) && (ou.trim().length() > 0)) {
      dn = dn + "," + ou;
    }
    return (dn + "," + this.baseDn);
  }


  /**
   * Adds new group to the database.
   *
   * @param group Hash map defining the new group.
   * @param members List of users part of this group, given either as
   * user ids or as full dns.
   * @exception AdminException If there is an unrecoverable exception.
   */
  public void addGroup(Map group, ArrayList members) throws AdminException {
    String cn = (String) group.get("name");
    if (cn == null || cn.trim().length() == 0) {
      throw new AdminException(
          17,
          "configlib.ldapdatabase.name_null");
    }

    if (!checkConnected()) {
      throw new AdminException(
          110,
          "configlib.ldapdatabase.connect_failed",
           new Object[] {ldapUrl});
    }
    try {
      if (!((Boolean)schemaData.get(USER_GRP_MANAGEMENT))) {
        throw new AdminException(
            111,
            "configlib.ldapdatabase.ldapSchemaError");
      }
      String ou = (String) group.get("ou");
      String dn = buildGroupDn(cn, ou);
      LDAPAttribute[] attributes = createGroupLdapAttributes(cn, (String) 
          group.get("description"), ou, members);
      //is group DN existing?
      if (isDNExists(dn)) {
        throw new AdminException(
          48,
          "configlib.commondatabase.group_exists",
           new Object[] {cn});

      }

      LDAPAttributeSet ldapAttrSet = new LDAPAttributeSet(attributes);
      LDAPEntry entry = new LDAPEntry(dn, ldapAttrSet);
      try {
        this.connection.add(entry);
      } catch (LDAPException ex) {
        handleLDAPException(ex);
      }
    } finally {
      disconnect();
    }
  }

/**
* Delete the group itself only, not the users that belongs to it.
*
* @param group map of attribute name, value pairs. Used to build dn.
* @throws AdminException
*/
  public void deleteGroup(Map group) throws AdminException {
    String dn = buildGroupDn(group);

    if (dn == null || dn.trim().length() == 0) {
      throw new AdminException(
        17,
        "configlib.ldapdatabase.groupdn_null");
    }

    if (!checkConnected()) {
      throw new AdminException(
          110,
          "configlib.ldapdatabase.connect_failed",
           new Object[] {ldapUrl});
    }
    try {
      if (!((Boolean)schemaData.get(USER_GRP_MANAGEMENT))) {
        throw new AdminException(
            111,
            "configlib.ldapdatabase.ldapSchemaError");
      }

      //Check whether dn exists or not
      if (!isDNExists(dn)) {
        throw new AdminException(
          49,
          "configlib.commondatabase.group_does_not_exist",
           new Object[] {dn});
      }

      try {
        this.connection.delete(dn);
      } catch (LDAPException ex) {
        handleLDAPException(ex);
      }

    } finally {
      disconnect();
    }
  }

  /**
   * Assign users to a group.
   *
   * @param group Hash map defining the group.
   * @param users Users to add to this group, given either as
   * user ids or as full dns.
   * @exception AdminException If there is an unrecoverable exception.
   */
  public void assignUsersToGroups(Map group, String[] users) throws AdminException {
    if (!checkConnected()) {
      throw new AdminException(
  	      110,
  	      "configlib.ldapdatabase.connect_failed",
            new Object[] {ldapUrl});
    }
    try {
      if (!((Boolean)schemaData.get(USER_GRP_MANAGEMENT))) {
        throw new AdminException(
          111,
          "configlib.ldapdatabase.ldapSchemaError");
      }
      // The ou must be read before buildGroupDn(group) below, because that call removes "ou" from
      // the map.
      String ou = (String) group.get("ou");
      String cn = (String) group.get("name");
      if (users == null || users.length == 0 || cn == null) {
        return;
      }

      String dn = buildGroupDn(group);

      //Check whether dn exists or not
      if (!isDNExists(dn)) {
        throw new AdminException(
          49,
          "configlib.commondatabase.group_does_not_exist",
           new Object[] {dn});
      }

      Map gr = null;

      // Fetch group matching the specified dn, put returned
      // attributes into the Map.
      gr = getGroupDetails(dn);

      ArrayList memList = (ArrayList) gr.get("groupmembers");

      if (memList == null) {
        memList = new ArrayList();
      }

      String memberDn;

      for (int i=0; i<users.length; i++) {
        memberDn = buildMembersDn(users[i], ou);

        // Besides checking the member, this reopens the connection. getGroupDetails and the uid
        // search in buildMembersDn each disconnect when done, and the modify below needs an open
        // connection.
        if (!isDNExists(memberDn)) {
          throw new AdminException(
            49,
            "common.user_does_not_exist",
             new Object[] {memberDn});
        }
        // Members already present are kept only once.
        if (!memList.contains(memberDn)) {
          memList.add(memberDn);
        }
      }

      // This is a REPLACE with the merged list, so memList must hold the existing members plus the
      // new ones. Passing only the new ones would drop the rest.
      LDAPModification[] modifications = editGroupMembers(memList, true);
      try {
        this.connection.modify(dn, modifications);
      } catch (LDAPException ex) {
        handleLDAPException(ex);
      }

    } finally {
      disconnect();
    }

  }


  /**
   * Remove users from a group.
   * @param group Hash map defining the group.
   * @param users Users to remove from this group, given either as
   * user ids or as full dns.
   * @exception AdminException If there is an unrecoverable exception.
   */
  public void removeUsersFromGroups(Map group, String[] users) throws AdminException {
    String ou, dn;
    // Read before buildGroupDn(group) on the next line, which removes "ou" from the map.
    ou = (String) group.get("ou");
    dn = buildGroupDn(group);

    if (users == null || users.length == 0 || dn == null)  {
      return;
    }

    if (!checkConnected()) {
      throw new AdminException(
  	      110,
  	      "configlib.ldapdatabase.connect_failed",
            new Object[] {ldapUrl});
    }
    try {
      if (!((Boolean)schemaData.get(USER_GRP_MANAGEMENT))) {
        throw new AdminException(
          111,
          "configlib.ldapdatabase.ldapSchemaError");
      }

      //Check whether dn exists or not
      if (!isDNExists(dn)) {
        throw new AdminException(
          49,
          "configlib.commondatabase.group_does_not_exist",
           new Object[] {dn});
      }
      // Each member dn appears once in the DELETE.
      ArrayList memList = new ArrayList (users.length);
      String memberDn = null;
      for (int i = 0; i < users.length; i++) {
        memberDn = buildMembersDn(users[i], ou);
        if (!isDNExists(memberDn)) {
          throw new AdminException(
            49,
            "common.user_does_not_exist",
             new Object[] {memberDn});
        }
        if (!memList.contains(memberDn)) {
          memList.add(memberDn);
        }
      }

      LDAPModification[] modifications = editGroupMembers(memList, false);
      try {
        this.connection.modify(dn, modifications);
      } catch (LDAPException ex) {
        handleLDAPException(ex);
      }
    } finally {
      disconnect();
    }

  }

  /**
   * Builds the change to the member attribute named by grpSearchFilter. Adding uses REPLACE with
   * the full list, and removing uses DELETE with just the listed values. A null or empty list
   * yields no modifications at all.
   */
  private LDAPModification[] editGroupMembers 
      (ArrayList memList, boolean isAdded) {
    LDAPAttribute attributes = null;
    ArrayList<LDAPModification> ldapAttr = new ArrayList<LDAPModification>();
    if ((memList != null) && (memList.size() > 0)) {
      attributes  = new LDAPAttribute(grpSearchFilter);

      int length = memList.size();
      for (int i = 0; i < length; i++) {
        attributes.addValue((String) memList.get(i));
      }
      if (isAdded) { // replace with the full member list
        ldapAttr.add(new LDAPModification(LDAPModification.REPLACE, attributes));
      } else { // remove members
        ldapAttr.add(new LDAPModification(LDAPModification.DELETE, attributes));
      }
    }
    return ldapAttr.toArray(new 
          LDAPModification[ldapAttr.size()]);
  }

  /**
   * Escapes the characters that have a special meaning in an LDAP
   * search filter value.
   */
  private static String escapeFilterValue(String value) {
    // Escapes backslash, asterisk, parentheses and NUL as a backslash plus two hex digits. User
    // input then matches literally instead of acting as wildcards or filter syntax. Example:
    // "a*(b)" becomes "a\2a\28b\29".
    if (value == null) {
      return null;
    }
    StringBuffer escaped = new StringBuffer();
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '\\':
          escaped.append("\\5c");
          break;
        case '*':
          escaped.append("\\2a");
          break;
        case '(':
          escaped.append("\\28");
          break;
        case ')':
          escaped.append("\\29");
          break;
        case '\0':
          escaped.append("\\00");
          break;
        default:
          escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * A list of <code>UserGroupFilter</code>s are translated into an
   * LDAP filter.
   *
   * @param filterList List of <code>UserGroupFilter</code> objects.
   */
  private String getUserSearchFilter(List<UserGroupFilter> filterList) {
    StringBuffer filterBuf = new StringBuffer();


    // Example: uid equals "jdoe" gives
    // "(&(uid=jdoe)(objectclass=top)(objectclass=person)(objectclass=organizationalperson))". An
    // empty filter list still gives a valid filter matching all person entries.
    filterBuf.append("(").append("&");

    for (UserGroupFilter filter : filterList) {
      int filterOp = filter.getMatchRule();
      String filterVal = escapeFilterValue(filter.getFieldValue());

      // Rule 4 opens "(!" here and closes the term in its case below, giving "(!(attr=*value*))", a
      // negated substring match.
      if (filterOp == 4) { // doesn't contain
        filterBuf.append("(");
        filterBuf.append("!");
      }
      filterBuf.append("(").append(usrPropToLdapAttr.get(filter.getField()));
      switch(filterOp) {
        case 1: // begins with
          filterBuf.append('=').append(filterVal).append('*');
          break;

        case 2: // ends with
          filterBuf.append("=*").append(filterVal);
          break;

        case 3: // equals
          filterBuf.append('=').append(filterVal);
          break;

        case 4: // doesn't contain
          filterBuf.append("=*").append(filterVal).append("*)");
          break;

        case 5: // contains
          filterBuf.append("=*").append(filterVal).append('*');
          break;

        case 6: // sounds like
          filterBuf.append("~=").append(filterVal);
          break;
      }
      filterBuf.append(')');
    }


    // Restrict the search to person entries
    filterBuf.append("(objectclass=top)");
    filterBuf.append("(objectclass=person)");
    filterBuf.append("(objectclass=organizationalperson)");

    filterBuf.append("");

    filterBuf.append(")");
    return filterBuf.toString();
  }

  /**
   *
   * A <code>UserGroupFilter</code> is translated into an
   * LDAP filter.
   *
   * @param filter The <code>UserGroupFilter</code> object.
   */
  private String getGroupSearchFilter(UserGroupFilter filter) {

    StringBuffer filterBuf = new StringBuffer();

    filterBuf.append("(").append("&");

    int filterOp = filter.getMatchRule();
    String filterVal = escapeFilterValue(filter.getFieldValue());

    if (filterOp == 4) { // doesn't contain
        filterBuf.append("(");
        filterBuf.append("!");
    }
    filterBuf.append("(").append(grpFieldToLdapAttr.get(filter.getField()));

    switch(filterOp) {
      case 1: // begins with
        filterBuf.append('=').append(filterVal).append('*');
        break;

      case 2: // ends with
        filterBuf.append("=*").append(filterVal);
        break;

      case 3: // equals
        filterBuf.append('=').append(filterVal);
        break;

      case 4: // doesn't contain
        filterBuf.append("=*").append(filterVal).append("*)");
        break;

      case 5: // contains
        filterBuf.append("=*").append(filterVal).append('*');
        break;

      case 6: // sounds like
        filterBuf.append("~=").append(filterVal);
        break;
    }
    filterBuf.append(')');
    // Any of four group object classes matches, while addGroup writes only groupofuniquenames.
    filterBuf.append("(objectClass=top)");

    filterBuf.append("(|(objectClass=groupofuniquenames)" +
        "(objectclass=groupofurls)(objectclass=groupofnames)" +
        "(objectclass=group))");

    filterBuf.append("");
    filterBuf.append(")");

    return filterBuf.toString();
  }

  /**
   * Loads a list of users who satisfy the filter conditions.
   *
   * Each ArrayList element would be another Map whose keys are the
   * name of the user attributes.
   *
   * @param filterList List of filters.
   *
   * @return ArrayList array of Hashmaps with user attributes information.
   */
  public ArrayList listUsers(List filterList, HashMap otherAttrs)
	throws AdminException {
    if (!checkConnected()) {
      throw new AdminException(
  	    110,
            "configlib.ldapdatabase.connect_failed",
            new Object[] {ldapUrl});
    }

    try {
      String filter = getUserSearchFilter(filterList);
      String basedn = this.baseDn;
      String ou = (String) otherAttrs.get("ou");
      if (ou != null && ou.trim().length() > 0) {
        // Example: ou "ou=People" searches under "ou=People," followed by baseDn.
        basedn = ou + "," + basedn;
      }
      LDAPSearchResults ldapSearchResult = null;
      LDAPSearchConstraints cons = new LDAPSearchConstraints();
      cons.setMaxResults(maxResults);

      try {
          // Only these five attributes are requested, so listed user maps carry no firstname or
          // lastname.
          ldapSearchResult = this.connection.search(
                  basedn, DEF_SCOPE, filter,
                  new String[] { usrPropToLdapAttr.get("uid"),
                                 usrPropToLdapAttr.get("fullname"),
                                 usrPropToLdapAttr.get("title"),
                                 usrPropToLdapAttr.get("email"),
                                 usrPropToLdapAttr.get("phone") },
                  false, cons);
      } catch(LDAPException ex) {
        if (ex.getLDAPResultCode() == LDAPException.NO_SUCH_OBJECT) {
        	throw new AdminException(
    	    	49,
    	    	"configlib.ldapdatabase.searchbase_not_found",
    	    	new Object[] {basedn});
          } else {
        	  handleLDAPException(ex);
          }
      }
      // Errors while reading results go through handleLDAPException, which throws, so a partial
      // list is never returned.
      return createListFromLdapResults(ldapSearchResult, true);
    } finally {
        disconnect();
    }
  }

  /**
   * Loads the members of the specified group.
   *
   * Each ArrayList element would be another Map whose keys are the
   * name of the user attributes.
   *
   * @param group Map identifying the group.
   * @param filter Filter the members have to match.
   *
   * @return ArrayList array of Hashmaps with user attributes information.
   */
  public ArrayList listUsersByGroup(Map group, UserGroupFilter filter)
        throws AdminException {
    // buildGroupDn(group) drops "ou" from the map and resolves the group by name over the whole
    // base.
    String groupDn = buildGroupDn(group);
    Map gr = getGroupDetails(groupDn);
    if (gr == null) {
      throw new AdminException(
        49,
        "configlib.commondatabase.group_does_not_exist",
         new Object[] {groupDn});
    }
    ArrayList filteredUsers = new ArrayList ();

    ArrayList ldapUsers = (ArrayList) gr.get("groupmembers");
    if (ldapUsers == null) {
      return filteredUsers;
    }
    
    String filterField = filter.getField();
    int count = ldapUsers.size();
    for (int i =0; i < count; i++) {
      String uid = (String) ldapUsers.get(i);
      // Each member is read separately, and members whose entry no longer exists come back null
      // and are skipped. The filter is applied here on the fetched values, not by the server.
      Map attrs = getUserDetails(uid);
      if (attrs == null) {
        continue;
      }
      if (filter.matchIt((String) attrs.get(filterField))) {
         filteredUsers.add(attrs);
      }
    }

    return filteredUsers;
  }

  /**
   * Loads a list of groups that satisfy the filter conditions. Each ArrayList
   * element would be another Map whose keys are the name of the group
   * attributes.
   *
   * @param filter The group filter.
   * @param otherAttrs other attributes, refer to base class for more info.
   *
   * @return ArrayList array of <code>HashMap</code>s  with group attributes
   * information.
   */
  public ArrayList listGroups(UserGroupFilter filter, HashMap otherAttrs)
	throws AdminException {

    if (!checkConnected()) {
      throw new AdminException(
          110,
          "configlib.ldapdatabase.connect_failed",
           new Object[] {ldapUrl});
    }
    try {
      String filt = getGroupSearchFilter(filter);
      String basedn = this.baseDn;
      String ou = (String) otherAttrs.get("ou");

      if (ou != null && ou.trim().length() > 0) {
        basedn = ou + "," + basedn;
      }
      LDAPSearchResults ldapSearchResult = null;
      LDAPSearchConstraints cons = new LDAPSearchConstraints();
      cons.setMaxResults(maxResults);
      try {
        ldapSearchResult = connection.search(basedn, DEF_SCOPE, filt,
        new String[] { grpFieldToLdapAttr.get("name"),
          grpFieldToLdapAttr.get("description") },
        false, cons);
      } catch(LDAPException ex) {
        handleLDAPException(ex);
      }

      return createListFromLdapResults(ldapSearchResult, false);
    } finally {
        disconnect();
    }
  }
  
  private ArrayList createListFromLdapResults(LDAPSearchResults results, boolean isUser) throws AdminException {
    ArrayList list = new ArrayList();
    while (results.hasMoreElements()) {
      LDAPEntry entry = null;

      try {
        entry = results.next();
      } catch (LDAPException e) {
        handleLDAPException(e);
      }

      Map attrs = new HashMap();
      String dn = entry.getDN();
      attrs.put("dn", dn);
      attrs.put("ou", getOU(dn));
      Enumeration attrs2 = entry.getAttributeSet().getAttributes();
      while (attrs2.hasMoreElements()) {
        LDAPAttribute attr = (LDAPAttribute) attrs2.nextElement();
        if (isUser) { // set user attributes
          setUserAttribute(attrs, attr);
        } else { // set group attributes
          setGroupAttribute(attrs, attr);
        }
      }
      list.add(attrs);
    }
    return list;
  }

  private void setUserAttribute (Map attrs, LDAPAttribute attr) {
    String ldapAttrName = attr.getName().toLowerCase();
    String propName = ldapAttrToUsrProp.get(ldapAttrName);
    // Only the first value of a multi-valued attribute is kept.
    attrs.put(propName, attr.getStringValueArray()[0]);
  }

  private void setGroupAttribute (Map attrs, LDAPAttribute attr) {
    String ldapAttrName = attr.getName().toLowerCase();
    String fieldName = ldapAttrToGrpField.get(ldapAttrName);
    attrs.put(fieldName, attr.getStringValueArray()[0]);
    // The member attribute is also kept whole, as a list under "groupmembers", which the
    // member-editing and listing methods read.
    if (ldapAttrName.equalsIgnoreCase(grpSearchFilter)) { //If this is an attr storing members DN
      String[] memsArray =  attr.getStringValueArray();
      ArrayList mems = new ArrayList (memsArray.length);
      for (int i = 0; i < memsArray.length; i++) {
        mems.add (memsArray[i]);
      }
      attrs.put("groupmembers", mems);
    }
  }

  /**
   * Returns a list of all organizational units and organizations under
   * base dn, relative to base dn.
   */
  public ArrayList listOUs() throws AdminException {
    String basedn = this.baseDn;

    String searchStr = "(&(objectclass=top)(|" + "(objectclass=organizationalunit)" + "(objectclass=organization)))";
    if (!checkConnected()) {
      throw new AdminException(
        110,
        "configlib.ldapdatabase.connect_failed",
         new Object[] {ldapUrl});
    }
    try {
      LDAPSearchResults results = null;

      try {
        // Requests only the ou attribute and is not capped by maxResults.
        results = connection.search(basedn, DEF_SCOPE, searchStr, new String[] { "ou" }, false);
      } catch (LDAPException e) {
        handleLDAPException(e);
      }

      ArrayList ouList = new ArrayList();

      while (results.hasMoreElements()) {
        LDAPEntry entry = null;

        try {
          entry = results.next();
        } catch (LDAPException e) {
          handleLDAPException(e);
        }

        String ou = getNormalizedDn(entry.getDN());
        // Only entries strictly below baseDn are kept, since the base entry itself matches at
        // index 0. The index minus one also drops the separator before the base.
        int idx = ou.toLowerCase().lastIndexOf(this.baseDn);

        if (idx > 0) {
          ouList.add(ou.substring(0, idx - 1));
        }
      }

      return ouList;
    } finally {
        disconnect();
    }
  }

  /**
   * Gets all details related to a given user.
   * Takes a Map containing the dn, or the uid and optionally the ou,
   * of the user.
   *
   * @param identity the identity table used to identify the user.
   * @return the details of the user inside a map whose keys are the attribute
   * names and values are the values of those attributes.
   */
  public HashMap getUserDetails(Map identity) throws AdminException {
    return getUserDetails(buildUidDn(identity));
  }
  /**
   * Gets all details related to a given user.
   *
   * @param dn the user's DN.
   * @return the details of the user inside a map whose keys are the attribute
   * names and values are the values of those attributes.
   */
  private HashMap getUserDetails(String dn) throws AdminException {
    if (dn == null || dn.trim().length() == 0) {
      throw new AdminException(
          17,
          "configlib.ldapdatabase.userdn_null");
    }
    if (!checkConnected()) {
      throw new AdminException(
  	      110,
  	      "configlib.ldapdatabase.connect_failed",
            new Object[] {ldapUrl});
    }
    try {
      LDAPEntry entry = null;
  
      try {
          entry = this.connection.read(dn,
                new String[]{usrPropToLdapAttr.get("fullname"),
                  usrPropToLdapAttr.get("lastname"),
                  usrPropToLdapAttr.get("firstname"),
                  usrPropToLdapAttr.get("title"),
                  usrPropToLdapAttr.get("uid"),
                  usrPropToLdapAttr.get("email"),
                  usrPropToLdapAttr.get("phone")});
      } catch (LDAPException ex) {
        if (ex.getLDAPResultCode() == LDAPException.NO_SUCH_OBJECT) {
          // A missing entry gives null instead of an exception; listUsersByGroup relies on this to
          // skip stale members.
          return null;
        } else {
          handleLDAPException(ex);
        }
      }
      HashMap userDetails = new HashMap();
      userDetails.put("dn", dn);
      userDetails.put("ou", getOU(dn));
      Enumeration e = entry.getAttributeSet().getAttributes();
      while (e.hasMoreElements()) {
        LDAPAttribute attr = (LDAPAttribute) e.nextElement();
        setUserAttribute(userDetails, attr);
      }
      return userDetails;
    } finally {
      disconnect();
    }
  }

  /**
   * Gets all details related to a given group, for a group DN.
   * @param groupDn The dn of the group required
   * @return the details of the group inside a map whose keys are the
   * attribute names and values are the values of those attributes.
   */
  public Map getGroupDetails(String groupDn)
      throws AdminException {
    if (groupDn == null || groupDn.trim().length() == 0) {
      throw new AdminException(
          17,
          "configlib.ldapdatabase.groupdn_null");
    }
    if (!checkConnected()) {
      throw new AdminException(
          110,
          "configlib.ldapdatabase.connect_failed",
           new Object[] {ldapUrl});
    }
    try {
      LDAPEntry entry = null;
      try {
          entry = this.connection.read(groupDn, new String[]{
              grpFieldToLdapAttr.get("name"),
              grpFieldToLdapAttr.get("description"), 
              grpSearchFilter});
      } catch (LDAPException ex) {
        if (ex.getLDAPResultCode() == LDAPException.NO_SUCH_OBJECT) {
          // A missing group gives null. Unlike user details, the map holds no "dn" key.
          return null;
        } else {
          handleLDAPException(ex);;
        }
      }
  
      HashMap groupDetails = new HashMap();
      Enumeration e = entry.getAttributeSet().getAttributes();
      while (e.hasMoreElements()) {
        LDAPAttribute attr = (LDAPAttribute) e.nextElement();
        setGroupAttribute(groupDetails, attr);
      }
      return groupDetails;
    } finally {
        disconnect();
    }
  }

  /**
   * Normalizes the DN.
   *
   * @param dn The string containing a DN. This must be a valid, non-null DN.
   * @return The normalized form of the DN string.
   */
  public static String getNormalizedDn(String dn){
      DN tmpDN = new DN(dn);
      return tmpDN.toString();
  }

  /*
  * Get org unit using dn and getNormalizedDn method
  */
  private String getOU(String dn) {
    // Strips baseDn and then the entry's own first RDN, leaving the ou path relative to the base.
    // Example: an entry uid=jdoe,ou=People under the base gives ou=People. An entry directly under
    // the base gives null.
    String cn = getNormalizedDn(dn);
    int ix = cn.toLowerCase().indexOf(this.baseDn);
    if (ix != -1) {
     cn = cn.substring(0, ix-1);
    }

    String ous [] = LDAPDN.explodeDN(cn, false);

    if (ous == null) {
      return null;
    }

    StringBuffer sb = new StringBuffer();
    boolean first = true;
    for (int i = 1; i < ous.length; i++) {
      if (!first) {
        sb.append(",");
      }
      sb.append(ous[i]);
      first = false;
    }

    if (sb.length() == 0) {
      return null;
    }

    return sb.toString();
  }

  private String buildUidDn(Map<String,String> identity) throws AdminException{
    // A "dn" entry is returned as given, without checking that it exists.
    if (identity.get("dn") != null) {
      return identity.get("dn");
    }

    String ou = identity.get("ou");
    if ((ou != null) && (ou.trim().length() > 0)) {
      if (!DN.isDN(ou)) {
        throw new AdminException(
          17,
        "mbeans.usergroupmbean.invalid_org_unit");
      }
    } 

    UserGroupFilter filter = new UserGroupFilter("uid",
        3,
        identity.get("uid"));

    List<UserGroupFilter> filterList = new ArrayList<UserGroupFilter>();
    filterList.add(filter);
    // identity serves as otherAttrs, so its "ou" narrows the search base. Exactly one match is
    // required; none or several throw.
    ArrayList idlist = listUsers(filterList, (HashMap) identity);

    if (idlist.size() == 0) {
      throw new AdminException
          (17,
              "mbeans.usergroupmbean.user_not_found",
               new Object[] {identity.get("uid")});
    }

    if (idlist.size() > 1) {
      throw new AdminException
          (17,
              "mbeans.usergroupmbean.more_than_one_users",
               new Object[] {identity.get("uid")});
    }

    return (String) ((HashMap) idlist.get(0)).get("dn");
  }

  private String buildMembersDn (String uid, String targetDN) 
      throws AdminException{
    String dn = uid;
    // Input accepted by LDAPDN.explodeDN is taken as a DN and only normalized. Anything else is
    // treated as a uid, searched for under targetDN, and exactly one match is required.
    if (LDAPDN.explodeDN(dn,false) != null) {
       dn =  getNormalizedDn(dn);
       return dn;
    }
    if ((targetDN != null) && (targetDN.trim().length() > 0)) {
      if (!DN.isDN(targetDN)) {
        throw new AdminException(
          17,
        "mbeans.usergroupmbean.invalid_org_unit");
      }
    } 

    HashMap otherAttrs = new HashMap();
    otherAttrs.put("uid", uid);
    otherAttrs.put("ou", targetDN);
    UserGroupFilter filter = new UserGroupFilter("uid",
        3,
        (String) otherAttrs.get("uid"));
    List<UserGroupFilter> filterList = new ArrayList<UserGroupFilter>();
    filterList.add(filter);
    ArrayList idlist = listUsers(filterList, otherAttrs);

    if (idlist.size() == 0) {
      throw new AdminException
          (17,
              "mbeans.usergroupmbean.user_not_found",
               new Object[] {uid});
    }

    if (idlist.size() > 1) {
      throw new AdminException
          (17,
              "mbeans.usergroupmbean.more_than_one_users",
               new Object[] {uid});
    }

    return (String) ((HashMap) idlist.get(0)).get("dn");
  }
  private String buildGroupDn(Map group) throws AdminException{
    if (group.get("dn") != null) {
      return (String) group.get("dn");
    }

    // Removes "ou" from the caller's map before the search. The group lookup therefore always
    // spans the whole base dn subtree, whatever ou was given, and the caller's map is changed.
    group.remove("ou");

    ArrayList idlist = listGroups(
                    new UserGroupFilter("name", 3,
                      (String) group.get("name")), (HashMap)group);

    if (idlist.size() == 0) {
      throw new AdminException
          (17,
              "configlib.commondatabase.group_does_not_exist",
               new Object[] {group.get("name")});
    }

    if (idlist.size() > 1) {
      throw new AdminException
          (17,
              "mbeans.usergroupmbean.more_than_one_groups",
               new Object[] {group.get("name")});
    }

    return (String) ((HashMap) idlist.get(0)).get("dn");
  }

  /**
   * Every branch throws, so this method never returns normally. Code after a catch that calls it
   * runs only when the LDAP call succeeded. The exception is logged at FINE before it is mapped by
   * result code.
   */
  private void handleLDAPException(LDAPException ex) throws AdminException{
    if (_logger.isLoggable(Level.FINE)) {
      _logger.log(Level.FINE, 
              ex.errorCodeToString(Locale.getDefault()), ex);
    }
    switch (ex.getLDAPResultCode()) {
      case LDAPException.SIZE_LIMIT_EXCEEDED:
        throw new AdminException(
          111,
          "configlib.ldapdatabase.size_limit_exceeded");
      case LDAPException.TIME_LIMIT_EXCEEDED:
        throw new AdminException(
          111,
          "configlib.ldapdatabase.time_limit_exceeded",
          new Object[] {ldapUrl});
      case LDAPException.CONNECT_ERROR:
        throw new AdminException(
          110,
          "configlib.ldapdatabase.connect_failed",
           new Object[] {ldapUrl});
      case LDAPException.INSUFFICIENT_ACCESS_RIGHTS:
        throw new AdminException(
          111,
          "configlib.ldapdatabase.insufficient_access_rights",
          new Object[] {ldapUrl});
      case LDAPException.INVALID_DN_SYNTAX:
        throw new AdminException(
          111,
          "configlib.ldapdatabase.invalid_dn_syntax");
      case LDAPException.INAPPROPRIATE_AUTHENTICATION:
        throw new AdminException(
          111,
          "configlib.ldapdatabase.inappropriate_authentication",
          new Object[] {ldapUrl});
      case LDAPException.INVALID_CREDENTIALS:
        throw new AdminException(
          111,
          "configlib.ldapdatabase.invalid_credentials",
          new Object[] {ldapUrl});
      default:
        throw new AdminException(
          111,
          "configlib.ldapdatabase.error_while_communicating",
          new Object[] {ldapUrl});
    }
  }
}
