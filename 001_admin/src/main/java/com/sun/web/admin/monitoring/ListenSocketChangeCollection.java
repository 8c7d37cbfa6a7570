/*
 * Tracks the listen-socket MBeans of one server process as a change collection built on
 * ReconfigChangeBase. collectChanges gives the base class the current listen-socket IDs from
 * StatsPoller. The overridden hooks tell the base class which registered ObjectNames belong to
 * this process and which socket ID each one carries. They also register or unregister a socket's
 * MBean through StatsPoller, keyed by _pidIndex.
 */
package com.sun.web.admin.monitoring;

import com.sun.web.admin.exceptions.AdminException;

import java.util.Arrays;

import javax.management.MBeanServer;
import javax.management.ObjectName;

public class ListenSocketChangeCollection extends ReconfigChangeBase {

    String _type;
    int _pid = 0;
    String _pidIndex = null;


    ListenSocketChangeCollection(int pid, String pidIndex) {
	    _pid = pid;
		_pidIndex = pidIndex;
		// Expected type key of this process's MBeans: PROCESS, a hyphen, then the pid index.
		_type = MonitoringConstants.PROCESS + "-" + pidIndex;
	}
	
	void collectChanges(MBeanServer mbs, String serverId)
			throws AdminException {

		super.collectChanges(mbs, serverId,
				Arrays.asList(StatsPoller.getListenSocketIDs(serverId)));
	}

	/**
	 * A name matches only when its type key equals this process's _type and its subtype begins
	 * with LISTEN_SOCKET plus a hyphen. A missing subtype gives false.
	 */
	private boolean isObjectNameMatches(String type, String subType) {
		if ((subType != null) && type.equals(_type) 
				&& subType.startsWith(MonitoringConstants.LISTEN_SOCKET +"-")  )
		{
			return true;
		}
		return false;
	}

	
	protected String getNameIfValidObjectName(ObjectName name) {
		String type = name.getKeyProperty(MonitoringConstants.TYPE);
		String subType = name.getKeyProperty(MonitoringConstants.SUB_TYPE);
		
		if (!isObjectNameMatches(type, subType)) {
			return null;
		} else {
			// The ID is everything after the first hyphen in the subtype, so any later hyphens
			// stay part of the ID.
			return subType.substring(subType.indexOf("-")+1) ;
		}
		
	}

	protected void registerMBeans(MBeanServer mbs, String serverId, String id)
			throws AdminException {
		StatsPoller.registerListenSocketMBean(mbs, serverId, _pid, _pidIndex, id);
	}

	protected void unregisterMBeans(MBeanServer mbs, String serverId, ObjectName name)
			throws AdminException {

		// For a name that does not match, id is null and is passed on unchanged.
		String id = getNameIfValidObjectName(name);
		StatsPoller.unregisterListenSocketMBean(mbs, serverId, _pidIndex, id);
	}

}
