package com.sun.web.admin.configlib;

import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The WebDAV lock database of a collection, a text file with one lock a line and its fields
 * separated by tabs: locked uri, opaque token, scope, type, depth, expiry (seconds since 1970,
 * or "infinite") and the optional owner. Lines starting with '#' are comments. The handle
 * shows the locks of one collection, those on its uri or below it, that have not expired.
 */
public class DAVLocks extends ConfigFileBase {

    private static final String[] FIELDS =
        { "lock-uri", "opaque-token", "scope", "type", "depth", "timeout", "owner" };

    private final List<String> lines = new ArrayList<String>();
    private String uri;
    private boolean changed;

    DAVLocks() {
    }

    private DAVLocks(String path) {
        _pathUrl = path;
        setTimeStamp();
    }

    /** map holds the collection's "uri". */
    ConfigFileBase get(String path, HashMap map) throws AdminException {
        DAVLocks locks = new DAVLocks(path);
        locks.uri = (String) map.get("uri");
        try {
            for (String line : ConfigLibrary.readText(path).split("\r?\n")) {
                if (line.trim().length() > 0) {
                    locks.lines.add(line);
                }
            }
        } catch (IOException e) {
            Util.logit(e);
            throw new AdminException(36, "configlib.configuration.read_failed",
                new Object[] { path });
        }
        return locks;
    }

    private boolean inCollection(String lockUri) {
        String base = uri.endsWith("/") ? uri : uri + "/";
        return lockUri.equals(uri) || lockUri.startsWith(base);
    }

    /**
     * The live locks of the collection, each a HashMap of lock-uri, opaque-token, scope, type,
     * depth, timeout (seconds left, or "infinite") and owner.
     */
    public ArrayList getLocks() throws AdminException {
        ArrayList<HashMap<String, String>> locks = new ArrayList<HashMap<String, String>>();
        long now = System.currentTimeMillis() / 1000;
        for (String line : lines) {
            String[] f = line.split("\t", FIELDS.length);
            if (line.startsWith("#") || f.length < FIELDS.length - 1 || !inCollection(f[0])) {
                continue;
            }
            if (!f[5].equals("infinite")) {
                long left = Long.parseLong(f[5].trim()) - now;
                if (left <= 0) {
                    continue;
                }
                f[5] = String.valueOf(left);
            }
            HashMap<String, String> lock = new HashMap<String, String>();
            for (int i = 0; i < f.length; i++) {
                lock.put(FIELDS[i], f[i]);
            }
            locks.add(lock);
        }
        return locks;
    }

    /** Removes the lock with that token on lockUri. */
    public void expireLock(String opaqueToken, String lockUri) throws AdminException {
        for (int i = 0; i < lines.size(); i++) {
            String[] f = lines.get(i).split("\t", FIELDS.length);
            if (f.length > 1 && f[0].equals(lockUri) && f[1].equals(opaqueToken)
                && inCollection(lockUri)) {
                lines.remove(i);
                changed = true;
                return;
            }
        }
        throw new AdminException(49, "configlib.davlocks.lock_not_found",
            new Object[] { lockUri, opaqueToken });
    }

    /**
     * Writes the database when a lock was expired. The database belongs to the running
     * instance, not to the configuration, so this never counts as a configuration change.
     */
    boolean save() throws AdminException {
        if (changed) {
            StringBuilder sb = new StringBuilder();
            for (String line : lines) {
                sb.append(line).append('\n');
            }
            try {
                ConfigLibrary.writeText(_pathUrl, sb.toString());
            } catch (IOException e) {
                Util.logit(e);
                throw new AdminException(35, "configlib.configuration.save_failed",
                    new Object[] { _pathUrl });
            }
            changed = false;
            setTimeStamp();
        }
        return false;
    }
}
