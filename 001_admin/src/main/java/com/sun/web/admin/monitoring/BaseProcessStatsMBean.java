package com.sun.web.admin.monitoring;

/** This class should be used for any Process Statistics stats types
 *
 * This class provides a generic interface for process stats managed beans
 * which need to be able to have their pid reinitialized.
 */
public abstract class BaseProcessStatsMBean extends BaseMonitorMBean {
    protected int pid = 0;

    BaseProcessStatsMBean() {
        super();
    }

    BaseProcessStatsMBean( UpdateTimer updateTimer ) {
        super( updateTimer );
    }

    /**
     * A null newPid throws, and so does a null immediateUpdate once the pid changes. The immediate
     * refresh bypasses updateTimer.
     */
    public boolean reInitializePid( Integer newPid, Boolean immediateUpdate ) {
        boolean changed = false;

        if ( pid != newPid.intValue() ) { 
            changed = true;
            pid = newPid.intValue();

            if ( immediateUpdate ) {
                // lets get the most recent values
                this.refreshData();
            }
        }
        return changed;
    }

    /** Reinitializing the pid does not refresh the data before invocation. */
    protected boolean shouldUpdateOnInvoke( String actionName ) {
        // This way invoke does not refresh with the old pid just before it is replaced.
        if ( actionName.equals(MonitoringConstants.REINITIALIZE_PID) ) {
            return false;
        }
        return true;
    }
}
