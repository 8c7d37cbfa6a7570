package com.sun.web.admin.mbeans;

import com.sun.web.admin.configlib.Configuration;
import com.sun.web.admin.configlib.LdapDatabase;
import com.sun.web.admin.configlib.UserGroupDatabase;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.mbeans.taskbeans.UserGroupTaskBean;

import java.util.ArrayList;
import java.util.HashMap;

/** User and group management for the auth-dbs of a configuration.
 *  The auth-db to work on is named by the "authdb" entry of the
 *  property map handed to each method.
 */

public class UserGroupMBean extends BaseAdminMBean {

    /** Create a user.
     *
     *  @param config name of the configuration to load.
     *  @param authdbName passed on to look up the user database
     *  @param userProperties a HashMap of User properties; must hold
     *      <br>"authdb" : the auth-db name,
     *      <br>"uid" : "id",
     *  @param groups additional data handed to the task bean.
     *
     * @exception AdminException */
    public void createUser(String config, String authdbName, HashMap<String, String> userProperties, 
                           HashMap groups)
	throws AdminException {

        // The auth-db name is read from the property map, not from authdbName, which is only
        // passed on to the database lookup.
        String dbName = userProperties.get("authdb");
        // A null or blank name is rejected before the configuration is loaded, so a bad request
        // never reaches the task bean.
        checkForAuthdb(dbName);
        // The uid must be present and not blank; like the auth-db check, this runs before any
        // loading.
        checkForUID(userProperties);
        Configuration configObj = loadConfiguration(config);
        UserGroupDatabase userdb = UserGroupTaskBean.getUserGroupDatabase(configObj, authdbName, dbName);
        // The task bean changes the user database in memory; nothing is written until the save
        // below.
        UserGroupTaskBean.createUser(userdb, userProperties, groups);
        // Only the user database is saved, never the configuration. If createUser throws, this
        // save is skipped and nothing is written.
        saveUserDatabase(userdb);
    }
    
    /** Delete a user. 
     *
     *  @param config name of the configuration to load.
     *  @param authdbName passed on to look up the user database
     *  @param userProperties a HashMap of User properties; must hold
     *      <br>"authdb" : the auth-db name,
     *      <br>"uid" : "id",
     *
     * @exception AdminException */
    public void deleteUser(String config, String authdbName, 
                           HashMap<String, String> userProperties) 
        throws AdminException {
        // Same checks as createUser: both "authdb" and "uid" are required before anything is
        // loaded.
        String dbName = userProperties.get("authdb");
        checkForAuthdb(dbName);
        checkForUID(userProperties);
        Configuration configObj = loadConfiguration(config);
        UserGroupDatabase userdb = UserGroupTaskBean.getUserGroupDatabase(configObj, authdbName, dbName);
        UserGroupTaskBean.deleteUser(userdb, userProperties);
        // Reached only when deleteUser returned normally, so a failed delete leaves the stored
        // database unchanged.
        saveUserDatabase(userdb);
    }
    
    /** List users, with optional filtering.
     *
     *  @param config name of the configuration to load.
     *  @param authdbName passed on to look up the user database
     *  @param filterCriteria a HashMap of criteria to filter by; must hold
     *      <br>"authdb" : the auth-db name,
     *	@param attrsToGet attributes to be returned for each user.
     *
     * @exception AdminException */

    public ArrayList listUsers(String config, String authdbName,
				HashMap<String, String> filterCriteria, HashMap attrsToGet)
	throws AdminException {
        // Listing needs only "authdb"; "uid" is not checked, because the map holds filter
        // criteria, not a user.
        String dbName = filterCriteria.get("authdb");
        checkForAuthdb(dbName);
        Configuration configObj = loadConfiguration(config);
        UserGroupDatabase userdb = UserGroupTaskBean.getUserGroupDatabase(configObj, authdbName, dbName);
        // Read-only path, so no database is saved.
        ArrayList users = UserGroupTaskBean.listUsers(userdb,
						filterCriteria, attrsToGet);
	return users;
    }

    /** Get the properties of a given user.
     *  @param config name of the configuration to load.
     *  @param authdbName passed on to look up the user database
     *  @param userProperties HashMap of User properties; must hold
     *      <br>"authdb" : the auth-db name,
     *      <br>"uid" : "id",
     *
     * @exception AdminException */
    public HashMap getUserProperties(String config, String authdbName,
                                     HashMap<String, String> userProperties)
				    
	throws AdminException {
        String dbName = userProperties.get("authdb");
        checkForAuthdb(dbName);
        // The uid is required because a single user is looked up.
        checkForUID(userProperties);
        Configuration configObj = loadConfiguration(config);
        UserGroupDatabase userdb = UserGroupTaskBean.getUserGroupDatabase(configObj, authdbName, dbName);
        // Read-only path, so no database is saved.
        return UserGroupTaskBean.getUserProperties(userdb, userProperties);
    }
    
    /** Set the properties of the user.
     *
     *  @param config name of the configuration to load.
     *  @param authDb passed on to look up the user database
     *  @param userProperties a HashMap identifying the user; must hold
     *      <br>"authdb" : the auth-db name,
     *      <br>"uid" : "id",
     *  @param properties is a HashMap containing the new properties of the user.
     *
     * @exception AdminException */

    public void setUserProperties(String config, String authDb,
                                  HashMap<String, String> userProperties, HashMap properties)
        throws AdminException {

        // The map identifies the user, while the new values come in the separate properties map.
        String dbName = userProperties.get("authdb");
        checkForAuthdb(dbName);
        checkForUID(userProperties);
        Configuration configObj = loadConfiguration(config);
        UserGroupDatabase userdb = 
            UserGroupTaskBean.getUserGroupDatabase(configObj, authDb, dbName);
        UserGroupTaskBean.setUserProperties(userdb, userProperties, properties);
        // Saved only after every property was applied without an exception.
        saveUserDatabase(userdb);
    }
    
                
    /** Create a group.
     *
     *  @param config name of the configuration to load.
     *  @param authdbName passed on to look up the user database
     *  @param groupProps a HashMap of Group properties; must hold
     *      <br>"authdb" : the auth-db name,
     *  @param userList members to add to the group.
     *
     * @exception AdminException */
    public void createGroup(String config, String authdbName, HashMap<String, String> groupProps, ArrayList userList)				   
        throws AdminException {

        String dbName = groupProps.get("authdb");
        // Groups are not checked for a uid; only the auth-db name is required.
        checkForAuthdb(dbName);
        Configuration configObj = loadConfiguration(config);
        UserGroupDatabase userdb = UserGroupTaskBean.getUserGroupDatabase(configObj, authdbName, dbName);
        UserGroupTaskBean.createGroup(userdb, groupProps, userList);
        // Only the user database is saved; a failed createGroup skips the save.
        saveUserDatabase(userdb);

    }
                
    /** Delete the group.
     *
     *  @param config name of the configuration to load.
     *  @param authdbName passed on to look up the user database
     *  @param groupProperties a HashMap with name-value pairs for the group data;
     *      must hold "authdb" : the auth-db name.
     *
     * @exception AdminException */

    public void deleteGroup(String config, String authdbName, HashMap<String, String> groupProperties)
	throws AdminException {

        String dbName = groupProperties.get("authdb");
        checkForAuthdb(dbName);
        Configuration configObj = loadConfiguration(config);
        UserGroupDatabase userdb = UserGroupTaskBean.getUserGroupDatabase(configObj, authdbName, dbName);
        UserGroupTaskBean.deleteGroup(userdb, groupProperties );
        // Saved only when deleteGroup returned normally.
        saveUserDatabase(userdb);
    }
            

    /** List groups, with optional filtering.
     *
     *  @param config name of the configuration to load.
     *  @param authdbName passed on to look up the user database
     *  @param filterCriteria a HashMap of criteria to filter by; must hold
     *      <br>"authdb" : the auth-db name,
     *	@param attrsToGet attributes to be returned for each group.
     *
     * @exception AdminException */

    public ArrayList listGroups(String config, String authdbName,
				HashMap<String, String> filterCriteria, HashMap attrsToGet)
	throws AdminException {

        String dbName = filterCriteria.get("authdb");
        // Read-only path, so no database is saved.
        checkForAuthdb(dbName);
        Configuration configObj = loadConfiguration(config);
        UserGroupDatabase userdb = UserGroupTaskBean.getUserGroupDatabase(configObj, authdbName, dbName);
        ArrayList groups =
                UserGroupTaskBean.listGroups(userdb, filterCriteria, attrsToGet);
	return groups;
    }
    
    /** Get a list of all organization units of an LDAP auth-db.
     *
     *  @param config name of the configuration to load.
     *  @param instance passed on to look up the LDAP database
     *  @param authDb the name of the auth-db, must not be empty
     *
     * @exception AdminException */
    public ArrayList listOUs(String config, String instance, String authDb)
        throws AdminException {
        // Here the auth-db name is a plain parameter rather than a map entry.
        checkForAuthdb(authDb);
        Configuration configObj = loadConfiguration(config);
        LdapDatabase dbStore;
        // The LDAP lookup takes the instance where the user-database methods take authdbName.
        dbStore = (LdapDatabase) UserGroupTaskBean.getLdapDatabase(configObj, instance, authDb);
        return UserGroupTaskBean.listOUs(dbStore);
    }
    
    /** Create members of a group.
     *
     *  @param config name of the configuration to load.
     *  @param authDb passed on to look up the user database
     *  @param groupProperties A HashMap identifying the group; must hold
     *      <br>"authdb" : the auth-db name,
     *  @param identities the members to add.
     *
     * @exception AdminException */
    public void createGroupMembers(String config, String authDb,
                                   HashMap<String, String> groupProperties, ArrayList identities)
        throws AdminException {

        String dbName = groupProperties.get("authdb");
        checkForAuthdb(dbName);
        Configuration configObj = loadConfiguration(config);
        UserGroupDatabase userdb = UserGroupTaskBean.getUserGroupDatabase(configObj, authDb, dbName);
        // Members are added in memory first and written only by the save below.
        UserGroupTaskBean.createGroupMembers(userdb, groupProperties, identities);
        saveUserDatabase(userdb);
    }

    /**
     * Delete members of a group.
     *
     *  @param config name of the configuration to load.
     *  @param authDb passed on to look up the user database
     *  @param groupProps A HashMap identifying the group; must hold
     *      <br>"authdb" : the auth-db name,
     *  @param usersInfo the members to remove.
     *
     * @exception AdminException */
    public void deleteGroupMembers(String config, String authDb,
                                   HashMap<String, String> groupProps, ArrayList usersInfo)
	throws AdminException {
        String dbName = groupProps.get("authdb");
        checkForAuthdb(dbName);
        Configuration configObj = loadConfiguration(config);
        UserGroupDatabase userdb = UserGroupTaskBean.getUserGroupDatabase(configObj, authDb, dbName);
        // A failed removal throws before the save, leaving the stored members unchanged.
        UserGroupTaskBean.deleteGroupMembers(userdb, groupProps, usersInfo);
        saveUserDatabase(userdb);
    }

    /** List the members of a group.
     *
     *  @param config name of the configuration to load.
     *  @param authdbName passed on to look up the user database
     *  @param nameOfGroup HashMap identifying the group; must hold "authdb" : the auth-db name.
     *
     * @exception AdminException */
    public ArrayList listGroupMembers(String config, String authdbName, HashMap<String, String> nameOfGroup)
	throws AdminException {
	// forward to the second method with no sort criteria
	return listGroupMembers(config, authdbName, nameOfGroup, null);
    }

    /** List the members of a group.
     *
     *  @param config name of the configuration to load.
     *  @param authdbName passed on to look up the user database
     *  @param nameOfGroup HashMap identifying the group; must hold "authdb" : the auth-db name.
     *  @param sortBy sort criteria, may be null.
     *
     * @exception AdminException */
    public ArrayList listGroupMembers(String config, String authdbName, HashMap<String, String> nameOfGroup, HashMap sortBy)
	throws AdminException {

        String dbName = nameOfGroup.get("authdb");
        checkForAuthdb(dbName);
        Configuration configObj = loadConfiguration(config);
        UserGroupDatabase userdb = UserGroupTaskBean.getUserGroupDatabase(configObj, authdbName, dbName);
        // sortBy may be null, as passed by the three-argument overload.
        return UserGroupTaskBean.listGroupMembers(userdb, nameOfGroup, sortBy);
    }

    /** Create an auth-db. A user database returned by the task bean is
     *  saved, then the configuration.
     *
     *  @param config name of the configuration to load.
     *  @param instance the instance the auth-db belongs to
     *  @param authDb name of the authDb, not the file.
     *  @param fileName file of the auth-db
     *  @param properties A HashMap containing other properties.
     *
     * @see AdminException */
    public void createAuthDb(String config, String instance, String authDb, String fileName,
			     HashMap properties)
	throws AdminException 
    {
        checkForAuthdb(authDb);
        Configuration configObj = loadConfiguration(config);
        // A null return means there is no user database to save, but the configuration change
        // still has to be written.
        UserGroupDatabase userdb = UserGroupTaskBean.createAuthDb(configObj, instance, authDb, 
                                                               fileName, properties);
        if (userdb != null) {
            // The user database is written before the configuration, so the configuration never
            // refers to a database that failed to save.
            saveUserDatabase(userdb);
        }
        // Always save config
        saveConfig(configObj);
    }
    
    /** Get the properties of a particular auth-db.
     *  
     * @param config name of the configuration to load.
     * @param instance the instance the auth-db belongs to
     * @param authDb_name the name of the auth-db
     * @see AdminException */
    public HashMap getAuthDbProperties(String config, String instance, String authDb_name)
	throws AdminException 
    {
        checkForAuthdb(authDb_name);
        Configuration configObj = loadConfiguration(config);
        return UserGroupTaskBean.getAuthDbProperties(configObj, instance,
                authDb_name);
    } 

    /** Modify the identified auth-db with new attributes. If the "path"
     * property names a different file than before, the old file is deleted
     * after the configuration has been saved.
     *
     * @param config name of the configuration to load.
     * @param instance the instance the auth-db belongs to
     * @param nameOfAuthdb the name of the auth-db to change.
     * @param properties is a HashMap of the new properties. */
    public void setAuthDbProperties(String config, String instance, 
                                    String nameOfAuthdb,  HashMap properties)
	throws AdminException 
    {
        checkForAuthdb(nameOfAuthdb);
        Configuration configObj = loadConfiguration(config);
        // The old path is read before setAuthDbProperties changes the configuration, while the old
        // file name is still known.
        String oldPath = UserGroupTaskBean.getFile(configObj, instance, nameOfAuthdb);
        // Without a "path" property, newPath is null and the old file is kept.
        String newPath = (String)properties.get("path");
        // The user database, if any, is saved before the configuration, the same order as in
        // createAuthDb.
        UserGroupDatabase userdb = UserGroupTaskBean.setAuthDbProperties(configObj, instance, nameOfAuthdb, properties);
        if (userdb != null) {
            saveUserDatabase(userdb);
        }
        // Always save config
        saveConfig(configObj);
        // The old file is deleted only after the configuration has been saved, so a failed save
        // leaves the file in place. For example, "a" changed to "b" deletes "a", while an
        // unchanged path or a null on either side deletes nothing.
        if ((oldPath != null) && (newPath != null)
            && (!newPath.equals(oldPath))) {
            // deleteFile receives the configuration name, not the loaded Configuration.
            UserGroupTaskBean.deleteFile(config, oldPath);
        }
    } 
    
    /** Delete the specified auth-db, and its file if it has one.
	@param config name of the configuration to load.
	@param props holds "auth-db" : the auth-db name and
	       "virtual-server" : the instance it belongs to
     * @see AdminException */
    public void deleteAuthDb(String config, HashMap props)
	throws AdminException 
    {
        // get file first to delete after db is removed
        String nameOfAuthdb = (String) props.get("auth-db");
        // This map uses the key "auth-db", with a hyphen, unlike the "authdb" key in the user and
        // group methods.
        checkForAuthdb(nameOfAuthdb);
        Configuration configObj = loadConfiguration(config);
        String instance = (String) props.get("virtual-server");
        // The file is looked up before deleteAuthDb removes the entry, because after that it can
        // no longer be found.
        String path = UserGroupTaskBean.getFile(configObj, instance, nameOfAuthdb);
        UserGroupTaskBean.deleteAuthDb(configObj, props);
        // If this save throws, the file below is not deleted.
        saveConfig(configObj); // save modified config first

        // Now delete the file if necessary
        if (path != null) {
            // A null path means the auth-db has no file, and nothing is deleted.
            UserGroupTaskBean.deleteFile(config, path);
        } 
    }

    
    /*  Check for a good connection to the Directory Server.
     *
     *  @param config name of the configuration to load.
     *  @param authdbName the name of the LDAP auth-db.
     * @exception AdminException */
    
    public void checkConnected(String config, String authdbName)
	throws AdminException {
        // No blank-name check is made here, and the instance is passed as null.
        Configuration configObj = loadConfiguration(config);
        // The auth-db must be an LdapDatabase; any other kind fails the cast with a
        // ClassCastException rather than an AdminException.
        LdapDatabase userdb = (LdapDatabase)UserGroupTaskBean.getUserGroupDatabase(configObj, null, authdbName);
        if (!userdb.checkConnected()) {
            // Code 110 carries the LDAP URL as its message argument.
            throw new AdminException(110,
                                     "configlib.ldapdatabase.connect_failed", 
                                     new Object[] { userdb.getUrl() });
        } 
    } 

    /*  Check for a User Group Management schema in the Directory Server.
     *
     *  @param config name of the configuration to load.
     *  @param authdbName the name of the LDAP auth-db.
     * @exception AdminException */
    
    public void isUserGroupMgmtSupported(String config, String authdbName)
	throws AdminException {
        Configuration configObj = loadConfiguration(config);
        LdapDatabase userdb = (LdapDatabase)UserGroupTaskBean.getUserGroupDatabase(configObj, null, authdbName);
        // Connection is checked first, so an unreachable server reports 110 rather than the schema
        // error 111.
        if (!userdb.checkConnected()) {
            throw new AdminException(110,
                                     "configlib.ldapdatabase.connect_failed",
                                     new Object[] { userdb.getUrl() });
        }
        if (!userdb.isUserGroupMgmtSupported()) {
            throw new AdminException(111, "configlib.ldapdatabase.ldapSchemaError");
        }
    }
                
    /** List all user databases which are configured.
     *
     *  @param config name of the configuration to load.
     *  @param instanceName the instance whose auth-dbs are listed
     *
     * @see AdminException */
    public ArrayList listAuthDbs( String config, String instanceName )
	throws AdminException 
    {
        Configuration configObj = loadConfiguration(config);
        return UserGroupTaskBean.listAuthDbs( configObj, instanceName );
    }
    
    
    // Utility functions

    private void saveUserDatabase(UserGroupDatabase userdb) 
        throws AdminException {
        // Any AdminException from save reaches the caller unchanged.
        userdb.save();
    }

    private void checkForUID(HashMap props) throws AdminException {
        String uid = (String)props.get("uid");
        // A whitespace-only uid counts as missing; for example, "  " trims to length 0 and is
        // rejected with code 17.
        if (uid == null || uid.trim().length() == 0) {
            throw new AdminException(17,
                                     "configlib.ldapdatabase.uid_null");
        }
    }

    private void checkForAuthdb(String authdb) throws AdminException {
        // Same rule as the uid check and the same code 17, but with its own message key.
        if (authdb == null || authdb.trim().length() == 0) {
            throw new AdminException(17,
                                     "mbeans.usergroupmbean.authdb_null");
        }
    }

}
