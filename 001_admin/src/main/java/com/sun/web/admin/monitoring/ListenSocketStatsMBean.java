/*
 * Exposes the address, port and security flag of one listen socket, held as strings in a
 * three-slot array. The native populateListenSocketStats fills that array in place on refreshData,
 * keyed by server id, pid and socket id. getPort and getSecurity parse their slot, so they throw
 * NumberFormatException while the slot is null or not numeric.
 */
package com.sun.web.admin.monitoring;

public class ListenSocketStatsMBean extends BaseProcessStatsMBean {

    public static final int ADDRESS_INDEX = 0;
    public static final int PORT_INDEX =1;
    public static final int SECURITY_INDEX =2;
    public static final int NUM_ATTRS = 3;

    String[] values = new String[3];
    String serverId = null;
	String id = null;

    public ListenSocketStatsMBean(String serverId, int pid, String id){
		this.serverId =serverId;
		this.pid = pid;
		this.id = id;
	}

    public String getAddress() {
        return values[ADDRESS_INDEX];
    }

    public int getPort() {
        return Integer.valueOf(values[PORT_INDEX]);
    }

    public int getSecurity() {
        return Integer.valueOf(values[SECURITY_INDEX]);
    }
	
	@Override
	protected void refreshData() {
		// The boolean result is ignored. After a failed fill, the array keeps its previous
		// strings.
		if (!populateListenSocketStats(serverId, pid, id, this.values)){};
	}
	
	public static native boolean populateListenSocketStats(
												String serverId, int pid, 
												String id, String[] values);
	
   
}
