/*
 * Stands in for the lifecycle API of the web server process that loads the administration
 * server (com.sun.appserv.server): a module named by a <lifecycle-module> of server.xml, which
 * the process creates and whose handleEvent it calls at each step of its start and stop.
 */
package com.sun.appserv.server;

public interface LifecycleListener {

    void handleEvent(LifecycleEvent event) throws ServerLifecycleException;
}
