/*
 * Stands in for the lifecycle API of the web server process that loads the administration
 * server (com.sun.appserv.server): one step of the process's start or stop, with its data (the
 * module's properties at init) and the context the module logs to.
 */
package com.sun.appserv.server;

public class LifecycleEvent {

    public static final int INIT_EVENT = 0;
    public static final int STARTUP_EVENT = 1;
    public static final int READY_EVENT = 2;
    public static final int SHUTDOWN_EVENT = 3;

    private final int eventType;
    private final Object data;
    private final LifecycleEventContext context;

    public LifecycleEvent(int eventType, Object data, LifecycleEventContext context) {
        this.eventType = eventType;
        this.data = data;
        this.context = context;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getData() {
        return data;
    }

    public LifecycleEventContext getLifecycleEventContext() {
        return context;
    }
}
