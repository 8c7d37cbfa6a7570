/*
 * Stands in for the context of the web server process that loads the administration server
 * (com.sun.webserver.init): the handle the process gives its parts, such as its certificate
 * store (NssStore.getInstance). The administration server only passes it on.
 */
package com.sun.webserver.init;

public class ServerContext {

    ServerContext() {
    }
}
