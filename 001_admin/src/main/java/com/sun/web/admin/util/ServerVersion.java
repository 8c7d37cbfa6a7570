package com.sun.web.admin.util;

/**
 * The version of the server product, as the masthead and the instance statistics show it.
 */
public final class ServerVersion {

    private ServerVersion() {
    }

    /** The implementation version of the admin package, or "7.0" when the jar carries none. */
    public static String getServerVersionStr() {
        Package p = ServerVersion.class.getPackage();
        String v = (p == null) ? null : p.getImplementationVersion();
        return (v == null) ? "7.0" : v;
    }
}
