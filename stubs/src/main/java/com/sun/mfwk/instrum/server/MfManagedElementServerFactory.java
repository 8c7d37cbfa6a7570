/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): makes the managed element servers and remembers them, so that a test or a user
 * can find what a product instance registered: getServer("https-<config>").getElements().
 */
package com.sun.mfwk.instrum.server;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MfManagedElementServerFactory {
    private static final List<InMemoryManagedElementServer> servers =
        new CopyOnWriteArrayList<>();

    private MfManagedElementServerFactory() {
    }

    public static MfManagedElementServer makeManagedElementServer() {
        InMemoryManagedElementServer server = new InMemoryManagedElementServer();
        servers.add(server);
        return server;
    }

    /** The last server made and initialized with this ProductPrefix, or null. */
    public static InMemoryManagedElementServer getServer(String productPrefix) {
        InMemoryManagedElementServer found = null;
        for (InMemoryManagedElementServer server : servers) {
            if (productPrefix.equals(server.getProductPrefix())) {
                found = server;
            }
        }
        return found;
    }
}
