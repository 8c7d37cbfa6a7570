package com.sun.web.admin.util;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.net.SocketException;

/**
 * Network utilities.
 */
public final class NetUtil {

    private NetUtil() {
    }

    /**
     * True when the host name or address designates this machine: an address of one of its
     * network interfaces (its name, localhost, 127.0.0.1) or the any-address. Another address
     * that only routes to the loopback interface (127.0.0.2) is not this machine's own.
     */
    public static boolean isLocal(String host) {
        try {
            for (InetAddress a : InetAddress.getAllByName(host)) {
                if (a.isAnyLocalAddress() || NetworkInterface.getByInetAddress(a) != null) {
                    return true;
                }
            }
        } catch (UnknownHostException e) {
            Util.logit(e);
        } catch (SocketException e) {
            Util.logit(e);
        }
        return false;
    }
}
