package com.sun.web.admin.monitoring;

/**
 * This Class is used to maintain a timer to track of new requests.
 * Used by MBeans to decide whether to fetch the stat values from 
 * the NativeContentServer.
 *
 */
public class UpdateTimer {
    /**
     * The last updated time
     */
    private long lastUpdatedTime = 0;

    /**
     * Checks whether currentTime and the lastUpdatedTime is 
     * greater than refresh time
     * @param refreshTime 
     * @return true if the currentTime - lastUpdatedTime > refreshTime
     */
    public boolean isTimeForUpdate(int refreshTime){
        // lastUpdatedTime starts at 0, so the first check is always true. refreshTime is in
        // milliseconds, and an elapsed time exactly equal to it is not yet due.
        if((System.currentTimeMillis() - lastUpdatedTime) > refreshTime){
            return true;
        }
        return false;
    }    
    
    /**
     * Updates the time at which the refresh of the stats happened    
     */
    public void updateComplete(){
        lastUpdatedTime = System.currentTimeMillis();
    }
}
