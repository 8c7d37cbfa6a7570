/*
 * Compares a server's registered monitoring MBeans against a freshly retrieved list of names and
 * splits them into retained, outgoing and new. Subclasses choose which object names belong to them
 * through getNameIfValidObjectName, and they do the actual register and unregister. collectChanges
 * must run before registerNewMBeans or unregisterUnneededMBeans, because both only walk the lists
 * it fills. Nothing clears the lists, so a second collectChanges on the same instance adds to the
 * earlier results.
 */
package com.sun.web.admin.monitoring;

import com.sun.web.admin.exceptions.AdminException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.ObjectName;

public abstract class ReconfigChangeBase {
    ArrayList<ObjectName> _retainedObjNameSubsetList = new ArrayList<ObjectName>();
    ArrayList<String> _retainedNamesSubsetList = new ArrayList<String>();
    ArrayList<String> _newNamesList = new ArrayList<String>();
    ArrayList<ObjectName> _outgoingObjNameSubsetList = new ArrayList<ObjectName>();

    void collectChanges(MBeanServer mbs, String serverName,
            List<String> retrievedList) throws AdminException {
        Set<ObjectName> existingONames = (Set<ObjectName>) MonitorUtil.getMonitoringObjectNames(mbs, serverName);
        for (ObjectName on : existingONames) {
            String objName = getNameIfValidObjectName(on);
            // A null name means the subclass does not handle this object name, so it is neither
            // retained nor removed.
            if (objName == null)
                continue;
            if (retrievedList.contains(objName)) { 
                _retainedObjNameSubsetList.add(on);
                _retainedNamesSubsetList.add(objName);
            } else {
                    _outgoingObjNameSubsetList.add(on);
            }
        }
        // Example: retrieved [a, b, c] with existing a and d gives a retained and d outgoing;
        // since 1 < 3, b and c become new names.
        if (_retainedObjNameSubsetList.size() < retrievedList.size()) { //need to register new mbeans
            for (String name : retrievedList) {
                if (!_retainedNamesSubsetList.contains(name))
                    _newNamesList.add(name);
            }
        }
    }


    protected abstract String getNameIfValidObjectName(ObjectName on);

    void registerNewMBeans(MBeanServer mbs, String serverName) throws AdminException{
        for (String name : _newNamesList) {
            registerMBeans(mbs, serverName, name);
        }
    }

    protected abstract void registerMBeans(MBeanServer mbs, String serverName,
            String name) throws AdminException; 

    /**
     * Walks only the outgoing list that collectChanges built; retained MBeans are left untouched.
     */
    void unregisterUnneededMBeans(MBeanServer mbs, String serverName) throws AdminException {
        for (ObjectName on : _outgoingObjNameSubsetList) {
            unregisterMBeans(mbs, serverName, on);
        }
    }

    protected abstract void unregisterMBeans(MBeanServer mbs, String serverName,
            ObjectName on) throws AdminException;

    public boolean isNewAdditions() {
        return (_newNamesList.size() > 0);
    }

    public ArrayList<String> getNewAdditions() {
        return _newNamesList;
    }

    public boolean isObjectsDeleted() {
        return _outgoingObjNameSubsetList.size() > 0;
    }

    public ArrayList<ObjectName> getOutgoingObjNameList() {
        return _outgoingObjNameSubsetList;
    }

    public ArrayList<ObjectName> getRetainedObjNamesList() {
        return _retainedObjNameSubsetList;
    }
}
