/*
 * Stands in for the lifecycle API of the web server process that loads the administration
 * server (com.sun.appserv.server): a module's failure to handle an event, which stops the
 * process's start.
 */
package com.sun.appserv.server;

public class ServerLifecycleException extends Exception {

    public ServerLifecycleException(String message) {
        super(message);
    }

    public ServerLifecycleException(Throwable cause) {
        super(cause);
    }
}
