/*
 * Read-only view over a long array of request statistics, where each getter reads one fixed slot.
 * The constructor stores the array reference without copying it, so whoever fills the array can
 * update it and the getters show the change. The array needs at least NUM_ATTRS entries: a shorter
 * one throws ArrayIndexOutOfBoundsException on the higher slots, and a null one throws on every
 * getter.
 */
package com.sun.web.admin.monitoring;

class RequestBucketStats {
    public static final int COUNT_REQUESTS_INDEX            = 0;
    public static final int COUNT_BYTES_RECEIVED_INDEX      = 1;
    public static final int COUNT_BYTES_TRANSMITTED_INDEX   = 2;
    public static final int RATE_BYTES_TRANSMITTED_INDEX    = 3;    
    public static final int COUNT_OPEN_CONNECTIONS_INDEX    = 4;
    
    /**
     * Slots 5 to 9 hold totals by status class; slots 10 to 17 break out single status codes.
     */
    public static final int COUNT2XX_INDEX                  = 5;
    public static final int COUNT3XX_INDEX                  = 6;
    public static final int COUNT4XX_INDEX                  = 7;
    public static final int COUNT5XX_INDEX                  = 8;
    public static final int COUNT_OTHER_INDEX               = 9;
    public static final int COUNT200_INDEX                  = 10;
    public static final int COUNT302_INDEX                  = 11;
    public static final int COUNT304_INDEX                  = 12;
    public static final int COUNT400_INDEX                  = 13;
    public static final int COUNT401_INDEX                  = 14;
    public static final int COUNT403_INDEX                  = 15;
    public static final int COUNT404_INDEX                  = 16; 
    public static final int COUNT503_INDEX                  = 17;
    /**
     * Expected array length; nothing in this class checks it against the array it is given.
     */
    public static final int NUM_ATTRS                       = 18;
    
    
    long[]  values = null;
    
    public RequestBucketStats (long values[]) {
        
	this.values = values;
    }
    
    public long getCountRequests() {
        return values[COUNT_REQUESTS_INDEX];
    }
    
    /**
     * Only 5xx responses count as errors here; 4xx responses are not included.
     */
    public long getCountErrors() {
        return getCount5xx();
    }
    
    public long getCountBytesReceived() {
        return values[COUNT_BYTES_RECEIVED_INDEX];    
    }
    
    public long getCountBytesTransmitted() {
        return values[COUNT_BYTES_TRANSMITTED_INDEX];
    }
    
    public long getRateBytesTransmitted() {
        return values[RATE_BYTES_TRANSMITTED_INDEX]; 
    }

    public long getCountOpenConnections() {
        return values[COUNT_OPEN_CONNECTIONS_INDEX]; 
    }
    
    public long getCount2xx() {
        return values[COUNT2XX_INDEX];
    }
    
    public long getCount3xx() {
        return values[COUNT3XX_INDEX]; 
    }
    
    public long getCount4xx() {
        return values[COUNT4XX_INDEX];
    }
    
    public long getCount5xx() {
        return values[COUNT5XX_INDEX];
    }
    
    public long getCountOther() {
        return values[COUNT_OTHER_INDEX]; 
    }
    
    public long getCount200() {
        return values[COUNT200_INDEX]; 
    }

    public long getCount302() {
        return values[COUNT302_INDEX]; 
    }    

    public long getCount304() {
        return values[COUNT304_INDEX]; 
    }

    public long getCount400() {
        return values[COUNT400_INDEX]; 
    }

    public long getCount401() {
        return values[COUNT401_INDEX]; 
    }

    public long getCount403() {
        return values[COUNT403_INDEX]; 
    }

    public long getCount404() {
        return values[COUNT404_INDEX]; 
    }

    public long getCount503() {
        return values[COUNT503_INDEX]; 
    }
}
