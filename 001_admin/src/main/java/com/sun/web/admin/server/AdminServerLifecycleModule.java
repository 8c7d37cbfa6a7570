package com.sun.web.admin.server;

import com.sun.appserv.server.LifecycleEvent;
import com.sun.appserv.server.LifecycleEventContext;
import com.sun.appserv.server.LifecycleListener;
import com.sun.appserv.server.ServerLifecycleException;
import com.sun.web.admin.exceptions.AdminException;

import java.util.Properties;
import java.util.logging.Level;

/**
 *
 * This class implements the LifeCycleModule interface for the Admin Server.
 * Once enabled and declared in server.xml, it causes the Admin
 * Server or agent to get initialized at server startup time and finalized
 * at server shut down time.
 */

public final class AdminServerLifecycleModule implements LifecycleListener {

    private static final String NUM_BACKUPS_SYS_PROP
	= "com.sun.web.admin.maxBackups"; // NOI18N

    static private Properties props = null;

    /**
     * Called when some lifecycle event occurs.
     */
    public void handleEvent(LifecycleEvent event)throws ServerLifecycleException {

        LifecycleEventContext ctx = event.getLifecycleEventContext();
        ctx.log(Level.FINE, "got event" + event.getEventType() + " event data: " + event.getData()); // NOI18N

        if (0 == event.getEventType()) { // init event
            props = (Properties) event.getData();
            if (props == null) {
                // We SHOULD get some properties to drive initialization!
                throw new ServerLifecycleException("Admin Server/Agent cannot start up as lifecycle module properties are not specified in server.xml."); // NOI18N
            }
            return;
        }

        else if (1 == event.getEventType()) { // startup event
            ctx.log(Level.FINE, "AdminServerLifecycleModule: Received STARTUP_EVENT"); // NOI18N
            try {
                AdminServer.init(props);
                ctx.log(Level.FINE, "AdminServerLifecycleModule: Finished STARTUP_EVENT"); // NOI18N
            } catch (AdminException e) {
                throw new ServerLifecycleException(e);
            }
            return;
        }

       else if(2 == event.getEventType()) { // event after startup
            // Monitoring takes place only when all modules have started up
            ctx.log(Level.FINE,"AdminServerLifecycleModule: Starting Monitoring Threads.");
            AdminServer.initMonitoringSubSystem();
            return;
        }
        
        else if (3 == event.getEventType()) { // shutdown event
            
            // Shutdown the monitoring service.
            AdminServer.stopMonitoringSubSystem();
            AdminServer.reset();
            return;
        }

    }
}
