package com.sun.web.admin.monitoring;

/**
 * Monitoring MBean that holds request settings for a VS
 *
 */
public class VSRequestStatsMBean extends BaseMonitorMBean {

    /**
     * VSStatsObject - used to refresh the stats of this VS 
     */
    VSStatsObject vsStatsObject = null;      
    
    String serverId = null;  
    String vsName = null;
    
    /**
     * All request getters delegate to this wrapper, which is built once, from the VS's request
     * array.
     */
    RequestBucketStats requestBucketStats;
    
    /**
     * Constructor
     * @param serverId the serverId
     * @param vsName the name of the Virtual Server (vs)
     * @param vsStatsObject Accessor for the VSStatsMBean
     */
    public VSRequestStatsMBean(String serverId,
                               String vsName,
                               VSStatsObject vsStatsObject) {        
        // This shares the VS's UpdateTimer, the same one its profile MBeans use.
        super(vsStatsObject.getUpdateTimer());
        this.serverId = serverId;
        this.vsName = vsName;
        this.vsStatsObject = vsStatsObject;

        // VSStatsMBean allocates this 18-slot array once, and refresh writes into that same array,
        // so the wrapper is created only here.
        long[] values = vsStatsObject.getRequestBucketStats();
        requestBucketStats = new RequestBucketStats(values);
    }

    /**
     * Get the request count value
     * @return the value
     */
    public long getCountRequests(){
        return requestBucketStats.getCountRequests();
    }

    /**
     * Get the count error value 
     * @return the value
     */
    public long getCountErrors(){
        return requestBucketStats.getCountErrors();
    }
    
    /**
     * Get the count bytes received
     * @return the value
     */
    public long getCountBytesReceived(){
        return requestBucketStats.getCountBytesReceived();
    }

    /**
     * Get the count transmitted  value 
     * @return the value
     */
    public long getCountBytesTransmitted(){
        return requestBucketStats.getCountBytesTransmitted();
    }

    /**
     * Get the rate bytes transmitted value 
     * @return the value
     */
    public long getRateBytesTransmitted(){
        return requestBucketStats.getRateBytesTransmitted();
    }

    /**
     * Get the count connections open value 
     * @return the value
     */
    public long getCountOpenConnections(){
        return requestBucketStats.getCountOpenConnections();
    }

    /**
     * Get the count 2xx error value 
     * @return the value
     */
    public long getCount2xx(){
        // The 2xx through 5xx and other getters count whole status classes. The 200 through 503
        // getters count single status codes.
        return requestBucketStats.getCount2xx();
    }

    /**
     * Get the count 3xx error value 
     * @return the value
     */
    public long getCount3xx(){
        return requestBucketStats.getCount3xx();
    }

    /**
     * Get the count 4xx error value 
     * @return the value
     */
    public long getCount4xx(){
        return requestBucketStats.getCount4xx();
    }

    /**
     * Get the count 5xx error value 
     * @return the value
     */
    public long getCount5xx(){
        return requestBucketStats.getCount5xx();
    }

    /**
     * Get the count other error value 
     * @return the value
     */
    public long getCountOther(){
        return requestBucketStats.getCountOther();
    }

    /**
     * Get the count 200 error value 
     * @return the value
     */
    public long getCount200(){
        return requestBucketStats.getCount200();
    }

    /**
     * Get the count 302 error value 
     * @return the value
     */
    public long getCount302(){
        return requestBucketStats.getCount302();
    }

    /**
     * Get the count 304 error value 
     * @return the value
     */
    public long getCount304(){
        return requestBucketStats.getCount304();
    }

    /**
     * Get the count 400 error value 
     * @return the value
     */
    public long getCount400(){
        return requestBucketStats.getCount400();
    }

    /**
     * Get the count 401 error value 
     * @return the value
     */
    public long getCount401(){
        return requestBucketStats.getCount401();
    }

    /**
     * Get the count 403 error value 
     * @return the value
     */
    public long getCount403(){
        return requestBucketStats.getCount403();
    }

    /**
     * Get the count 404 error value 
     * @return the value
     */
    public long getCount404(){
        return requestBucketStats.getCount404();
    }

    /**
     * Get the count 503 error value 
     * @return the value
     */
    public long getCount503(){
        return requestBucketStats.getCount503();
    }

    /**
     * To refresh the stats of the VS
     */
    protected void refreshData() {
        // Refreshing delegates to the VS, which refills the request array that this MBean's
        // getters read.
        vsStatsObject.refreshVSStats();
    }
}
