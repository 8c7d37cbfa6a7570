package com.sun.web.admin.configlib;

import com.sun.web.admin.exceptions.AdminException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An authentication database whose users and groups the admin server manages: an LDAP
 * directory (LdapDatabase) or a user file (KeyFileDatabase, DigestFileDatabase). Its file, if it
 * has one, is the inherited _pathUrl; changes are written by save().
 */
public abstract class UserGroupDatabase extends ConfigFileBase {

    /** 1 LDAP, 2 keyfile, 3 digest file. */
    protected int dbtype;

    /**
     * Rejects a type that is not one of the three kinds of database.
     */
    protected static void checkDbType(int type) {
        if (type < 1 || type > 3)
            throw new IllegalArgumentException("unknown database type " + type);
    }

    public boolean isLdapDb() {
        return dbtype == 1;
    }

    public abstract void addUser(Map identity, Map attributes) throws AdminException;

    public abstract void modifyUser(Map identity, Map attributes) throws AdminException;

    public abstract void deleteUser(Map identity) throws AdminException;

    /** @return the user's attributes, or null when the user is not found. */
    public abstract HashMap getUserDetails(Map identity) throws AdminException;

    public abstract void addGroup(Map group, ArrayList members) throws AdminException;

    public abstract void deleteGroup(Map group) throws AdminException;

    public abstract void assignUsersToGroups(Map group, String[] users) throws AdminException;

    public abstract void removeUsersFromGroups(Map group, String[] users) throws AdminException;

    /**
     * @param filters UserGroupFilters that every user listed matches.
     * @param otherAttrs further search settings ("ou" for LDAP).
     */
    public abstract ArrayList listUsers(List filters, HashMap otherAttrs) throws AdminException;

    public abstract ArrayList listGroups(UserGroupFilter filter, HashMap otherAttrs)
        throws AdminException;

    public abstract ArrayList listUsersByGroup(Map group, UserGroupFilter filter)
        throws AdminException;

    public abstract boolean save() throws AdminException;
}
