/*
 * Implements CMM_JVM for a JVM management element; unlike the statistics delegates, it does not
 * implement MfCoherentStatistics. Only three getters read data: the VM name, vendor and version,
 * each fetched by key with getStringValue. getOperationalStatus builds a fresh set holding OK,
 * isDebugEnabled returns false, and every other method returns null. The name-array constructor
 * resolves an object name in the JVM_MANAGEMENT domain and stores it with the MBean server. Every
 * method is final, so subclasses cannot replace these values.
 */
package com.sun.web.admin.monitoring.jesmf.delegates;

import com.sun.cmm.CMM_JVM;
import com.sun.web.admin.exceptions.AdminException;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.monitoring.ObjectNameRegistry;

import java.util.HashSet;
import java.util.Set;

import javax.management.InvalidAttributeValueException;
import javax.management.MBeanServer;
import javax.management.openmbean.CompositeData;

public class JVMDelegate
    extends WSObjectInstrumSupport
    implements CMM_JVM {

    public JVMDelegate(String instanceName) {
        super(CMM_JVM.class, instanceName);
    }

    /**
     * Resolves the object name in the JVM_MANAGEMENT domain; here this constructor comes before
     * the flag-based one, and an AdminException from the registry propagates.
     */
    public JVMDelegate(String instanceName, String [] name,
        MBeanServer mbs) throws AdminException {

        super(CMM_JVM.class, instanceName);
        this.dataMBean = ObjectNameRegistry.getObjectName(
            MonitoringConstants.JVM_MANAGEMENT, name);
        this.mbs = mbs;
    }

    public JVMDelegate(String instanceName, boolean
        isEnabled,
        boolean hasSm, boolean hasDm) {
        super(CMM_JVM.class, instanceName, isEnabled,
            hasSm, hasDm);
    }

    /**
     * This getter and the other date, state and CompositeData getters return null, so callers must
     * check for null before use.
     */
    public final java.util.Date getStartTime() {
        return null;
    }

    public final java.util.Date getLastUpdateTime() {
        return null;
    }

    public final javax.management.openmbean.CompositeData getElementStateData() {
        return null;
    }

    public final javax.management.openmbean.CompositeData getElementCapabilities() {
        return null;
    }

    public final javax.management.openmbean.CompositeData getElementStatisticalData() {
        return null;
    }

    /**
     * Both parameters are ignored; the result is null whether or not the method is called under
     * load or asked to update. The declared InvalidAttributeValueException is never thrown here.
     */
    public final CompositeData getElementSettingData(boolean underLoad, boolean updateData)
        throws InvalidAttributeValueException {
        return null;
    }

    public final javax.management.openmbean.CompositeData getElementSettingData() {
        return null;
    }

    public final javax.management.openmbean.CompositeData getUseOfLog() {
        return null;
    }

    public final java.util.Date getOperationalStatusLastChange() {
        return null;
    }

    public final java.lang.String getNode() {
        return null;
    }

    public final java.lang.String getJavaVersion() {
        return null;
    }

    public final java.lang.String getJavaVendor() {
        return null;
    }

    /**
     * Declares UnsupportedOperationException but returns null instead; the other association
     * methods below behave the same way.
     */
    public final java.lang.String[] j2eeServerUsesJVM_J2eeServer() throws UnsupportedOperationException {
        return null;
    }

    public final java.lang.String[] j2eeModuleUsesJVM_J2eeModule() throws UnsupportedOperationException {
        return null;
    }

    public final java.lang.String[] operationLog_MessageLog() throws UnsupportedOperationException {
        return null;
    }

    public final com.sun.cmm.cim.EnabledState getEnabledState() {
        return null;
    }

    public final java.lang.String getOtherEnabledState() {
        return null;
    }

    public final com.sun.cmm.cim.RequestedState getRequestedState() {
        return null;
    }

    public final com.sun.cmm.cim.EnabledDefault getEnabledDefault() {
        return null;
    }

    public final java.util.Date getTimeOfLastStateChange() {
        return null;
    }

    public final java.util.Date getInstallDate() {
        return null;
    }

    /**
     * Builds a new mutable HashSet on each call, so a caller that changes the returned set does
     * not affect later calls, and the status is always OK.
     */
    public final Set getOperationalStatus() {
        Set set = new HashSet();
        set.add(com.sun.cmm.cim.OperationalStatus.OK);
        return set;
    }

    public final Set getStatusDescriptions() {
        return null;
    }


    public final String[] systemComponent_System() throws UnsupportedOperationException {
        return null;
    }

    public final String[] useOfLog_Log() throws UnsupportedOperationException {
        return null;
    }

    public final String[] useOfMessageLog_MessageLog() throws UnsupportedOperationException {
        return null;
    }

    public final String getOSCreationClassName() {
        return null;
    }

    public final String getOSName() {
        return null;
    }

    public final String getOSArch() {
        return null;
    }

    public final String getOSVersion() {
        return null;
    }

    public final String getJavaVendorURL() {
        return null;
    }

    /**
     * The keys "vMName", "vMVendor" and "vMVersion" keep their exact casing, as string lookups by
     * key depend on it.
     */
    public final String getVmName() {
        return getStringValue("vMName");
    }

    public final String getVmVendor() {
        return getStringValue("vMVendor");
    }

    public final String getVmVersion() {
        return getStringValue("vMVersion");
    }

    public final String getSpecName() {
        return null;
    }

    public final String getSpecVendor() {
        return null;
    }

    public final String getSpecVersion() {
        return null;
    }

    public final String getVmSpecName() {
        return null;
    }

    public final String getVmSpecVendor() {
        return null;
    }

    public final String getVmSpecVersion() {
        return null;
    }

    public final String getBytecodePreprocessors() {
        return null;
    }

    /**
     * Fixed at false, while getDebugOptions, getJavacOptions and getRmicOptions return null.
     */
    public final boolean isDebugEnabled() {
        return false;
    }

    public final String getDebugOptions() {
        return null;
    }

    public final String getJavacOptions() {
        return null;
    }

    public final String getRmicOptions() {
        return null;
    }

    public final String osJVM_OperatingSystem() throws UnsupportedOperationException {
        return null;
    }

    public final String[] serviceUsesJVM_Service() throws UnsupportedOperationException {
        return null;
    }
}
