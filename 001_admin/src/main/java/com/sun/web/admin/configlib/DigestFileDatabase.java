package com.sun.web.admin.configlib;

import com.sun.web.admin.exceptions.AdminException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * The user file of HTTP digest authentication. A line is uid:realm;hash;groups, where the hash
 * is the hex MD5 of "uid:realm:password" (the HA1 of RFC 2617), so the server can answer a digest
 * challenge of that realm without knowing the password. The realm comes with the password, in
 * the "realm" entry of the attributes map, and is kept when only other fields change.
 */
public class DigestFileDatabase extends FileDatabase
{
    public class DigestUser extends FileUser {
        public String realm = null;
    }

    DigestFileDatabase(){}

    public DigestFileDatabase(String pathUrl) {
        super(pathUrl, 3);
    }

    public static UserGroupDatabase loadDatabase(String pathUrl)
        throws AdminException
    {
        DigestFileDatabase _db = new DigestFileDatabase(pathUrl);
        _db.load();
        return _db;
    }

    /**
     * The file is read keyed by its first field, uid:realm; the users are keyed again by uid, as
     * every other method looks them up.
     */
    protected void load() throws AdminException {
        super.load();
        HashMap<String, FileUser> byUid = new HashMap<String, FileUser>();
        for (FileUser user : users.values())
            byUid.put(user.getUid(), user);
        users = byUid;
    }

    public FileUser newUser(String uidWithRealm) {
        DigestUser user = new DigestUser();
        parseUid(uidWithRealm, user);
        return user;
    }

    protected void parseUid(String uidWithRealm, FileUser user) {
        int colon = uidWithRealm.indexOf(':');
        if (colon == -1) {
            user.uid = uidWithRealm;
        } else {
            user.uid = uidWithRealm.substring(0, colon);
            ((DigestUser) user).realm = uidWithRealm.substring(colon + 1);
        }
    }

    protected String formatUid(FileUser user) {
        String realm = ((DigestUser) user).realm;
        return (realm == null) ? user.uid : user.uid + ":" + realm;
    }

    protected FileUser getFileUser(Map properties) throws AdminException {
        String uid = (String) properties.get("uid");
        checkUid(uid);
        return users.get(uid);
    }

    /** ';' separates the fields of a line and ':' the uid from the realm. */
    private static void checkUid(String uid) throws AdminException {
        if (uid.indexOf(";") != -1)
            throw new AdminException(17,
                "configlib.common.invalid_uid", new Object[]{";"});
        if (uid.indexOf(":") != -1)
            throw new AdminException(17,
                "configlib.common.invalid_uid", new Object[]{":"});
    }

    /**
     * A new user needs a password and a realm.
     */
    public void addUser(Map userProps, Map attributes) throws AdminException {
        FileUser fuser = getFileUser(userProps);
        if (fuser != null)
            throw new AdminException(48,
                "configlib.common.user_already_exists",
                new Object[]{(String) userProps.get("uid")});
        if (attributes == null || attributes.get("password") == null
            || attributes.get("realm") == null)
            throw new AdminException(17,
                "configlib.digestfiledatabase.password_realm_required",
                new Object[]{(String) userProps.get("uid")});

        fuser = new DigestUser();
        super.addUser(fuser, userProps, attributes);
        setPassword((DigestUser) fuser, attributes);
    }

    /**
     * The hash covers the uid, so a new uid ("uid" in attributes) needs the password again.
     */
    public void modifyUser(Map userProps, Map attributes) throws AdminException {
        FileUser fuser = getFileUser(userProps);
        if (fuser == null)
            throw new AdminException(49,
                "common.user_does_not_exist", new Object[]{(String) userProps.get("uid")});
        String newUid = (attributes == null) ? null : (String) attributes.get("uid");
        if (newUid != null) {
            checkUid(newUid);
            if (!newUid.equals(fuser.getUid()) && attributes.get("password") == null)
                throw new AdminException(17,
                    "configlib.digestfiledatabase.password_realm_required",
                    new Object[]{newUid});
        }

        users.remove(fuser.getUid());
        super.modifyUser(fuser, userProps, attributes);
        if (attributes != null)
            setPassword((DigestUser) fuser, attributes);
    }

    /**
     * Hashes "password" with the given realm, or with the user's current one. Without a
     * password, nothing changes.
     */
    private void setPassword(DigestUser user, Map attributes) throws AdminException {
        String password = (String) attributes.get("password");
        if (password == null)
            return;
        String realm = (String) attributes.get("realm");
        if (realm == null)
            realm = (user.realm == null) ? "" : user.realm;
        if (realm.indexOf(";") != -1)
            throw new AdminException(17,
                "configlib.digestfiledatabase.invalid_realm", new Object[]{";"});
        user.realm = realm;
        user.password = md5Hex(user.uid + ":" + realm + ":" + password);
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                .digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest)
                hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
