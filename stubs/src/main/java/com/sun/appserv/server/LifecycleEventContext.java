/*
 * Stands in for the lifecycle API of the web server process that loads the administration
 * server (com.sun.appserv.server): what the process gives a module with each event, here the
 * process's log.
 */
package com.sun.appserv.server;

import java.util.logging.Level;

public interface LifecycleEventContext {

    void log(Level level, String message);
}
