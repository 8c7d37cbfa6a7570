/*
 * Base class for the statistics delegates: it keeps a cached attribute map fetched from one data
 * MBean and offers typed getters that read it by key. Every typed getter calls refresh first, and
 * refresh replaces the whole map through one MBeanServer.invoke of GET_ATTRIBUTES_IN_MAP when the
 * map is empty or the UpdateTimer says an update is due. Subclasses must set dataMBean and mbs
 * before any getter runs, or the map stays empty. Missing keys give a per-type default: -1, null
 * or false. Most CMM interface methods return a fixed null or -1; getEntriesCount, getUpperLimit
 * and resetSelectedStats are not final and can be overridden.
 */
package com.sun.web.admin.monitoring.jesmf.delegates;

import com.sun.cmm.cim.SizeUnits;
import com.sun.cmm.statistics.SWRError;
import com.sun.cmm.statistics.TimeUnit;
import com.sun.mfwk.instrum.delegation.CMM_ObjectInstrumSupport;
import com.sun.mfwk.instrum.me.MfCoherentStatistics;
import com.sun.mfwk.instrum.me.MfManagedElementInstrumException;
import com.sun.web.admin.monitoring.MonitoringConstants;
import com.sun.web.admin.monitoring.UpdateTimer;
import com.sun.web.admin.util.Util;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.InvalidAttributeValueException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.OpenDataException;

public class WSObjectInstrumSupport extends CMM_ObjectInstrumSupport
                                    implements MfCoherentStatistics
{
    /**
     * Name of the MBean that refresh invokes; it stays null unless a subclass constructor assigns
     * it.
     */
    protected ObjectName dataMBean = null;
    protected MBeanServer mbs = null;
    /**
     * Starts empty, which forces the first getter call to load it; each reload replaces the
     * reference rather than merging keys.
     */
    protected HashMap map = new HashMap();
    /**
     * Tracks when the last successful reload finished; refresh calls updateComplete on it only
     * after a load succeeds.
     */
    protected UpdateTimer updateTimer = null;
    protected Logger _logger = Util.getLogger();

    public WSObjectInstrumSupport(Class classObj, String objectName) {
        super(classObj, objectName);
        updateTimer = new UpdateTimer();
    }

    public WSObjectInstrumSupport(Class classObj,
                                  String objectName,
                                  boolean isRelations,
                                  boolean isStatistics,
                                  boolean isValue) {
        super(classObj, objectName, isRelations, isStatistics, isValue);
        updateTimer = new UpdateTimer();
    }

    /**
     * Returns the live cached map after a refresh, not a copy, so changes made by the caller
     * affect what the getters see.
     */
    final public Map getStats()
        throws MfManagedElementInstrumException {
        refresh();
        return map;
    }

    // Reloads the attribute map from the data MBean when empty or after 5000 ms
    public void refresh() throws UnsupportedOperationException {
        // Any exception, including a NullPointerException when mbs was never set, is swallowed;
        // the previous map stays in use and the getters keep returning its values or their
        // defaults.
        try {
            // The empty-map test bypasses the timer, so while loading keeps failing, every getter
            // call tries the invoke again.
            if((map.size() == 0) ||
               (updateTimer.isTimeForUpdate(5000))) {
                // The result is cast to LinkedHashMap; any other return type throws
                // ClassCastException, which the catch absorbs, leaving the old map unchanged.
                map = (LinkedHashMap)mbs.invoke(dataMBean,
                          MonitoringConstants.GET_ATTRIBUTES_IN_MAP,
                          new Object[] {},
                          new String[] {});
                _logger.log(Level.FINEST, "map = " + map.toString());
                // Reached only after a successful invoke, so a failed load does not restart the
                // interval.
                updateTimer.updateComplete();
            }
        } catch(Exception e) {
        }
    } 

    final public int getIntValue(String key) {
        refresh();
        // The value must be an Integer, or the cast throws ClassCastException to the caller; a
        // missing key returns -1.
        if(map.get(key) != null) {
            return ((Integer)map.get(key)).intValue();
        } else {
            return -1;
        }
    }

    final public Date getDateValue(String key) {
        refresh();
        if(map.get(key) != null) {
            return (Date)map.get(key);
        } else {
            return null;
        }
    }

    final public boolean getBooleanValue(String key) {
        refresh();
        if(map.get(key) != null) {
            return ((Boolean)map.get(key)).booleanValue();
        } else {
            return false;
        }
    }

    final public boolean getDerivedBooleanValue(String key) {
        refresh();
        if(map.get(key) != null) {
            // Treats an Integer as a flag: 0 gives false, and any other value, such as 2 or -1,
            // gives true.
            return ((Integer)map.get(key)).intValue() != 0 ? true : false;
        } else {
            return false;
        }
    }

    final public Date getDerivedDateValue(String key) {
        refresh();
        if(map.get(key) != null) {
            // The stored Long is read as milliseconds since the epoch, so 0 gives the epoch start.
            return new Date(((Long)map.get(key)).longValue());
        } else {
            return null;
        }
    }

    /**
     * Shares the lenient conversion of getDerivedLongValue instead of requiring a Long.
     */
    final public long getLongValue(String key) {
        return getDerivedLongValue(key);
    }

    final public long getDerivedLongValue(String key) {
        Object object;
        // -1 is returned both for a missing key and for an unsupported value type.
        long result = -1;
        refresh();
        if(map.get(key) != null) {
            object = map.get(key);
            if(object.getClass().equals(Long.class)) {
                result = ((Long)object).longValue();
            } else if(object.getClass().equals(Integer.class)) {
                result = ((Integer)object).longValue();
            } else if(object.getClass().equals(Double.class)) {
                // The Double is truncated toward zero: 12.7 becomes 12, and -3.9 becomes -3.
                result = ((Double)object).longValue();
            } else if(object.getClass().equals(String.class)) {
                // A non-numeric string throws NumberFormatException, which is not caught here and
                // reaches the caller.
                result = Long.parseLong((String)object);
            } else {
                // Logged at FINE, so an unexpected attribute type is silent at default log levels
                // and shows only as -1.
                _logger.log(Level.FINE,
                            "getDerivedLongValue : Invalid type " +
                            object.getClass() + ", returning -1");
            }
        }
        return result;
    }

    final public String getDerivedStringValue(String key) {
        Object object;
        refresh();
        if(map.get(key) != null) {
            object = map.get(key);
            // Only Float and Long values are converted to text; an Integer 5, for example, returns
            // null, just as a missing key does.
            if(object.getClass().equals(Float.class)) {
                return ((Float)map.get(key)).toString();
            } else if(object.getClass().equals(Long.class)) {
                return ((Long)map.get(key)).toString();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    final public float getFloatValue(String key) {
        refresh();
        if(map.get(key) != null) {
            // The value must be a Float; a Double under the same key throws ClassCastException.
            return ((Float)map.get(key)).floatValue();
        } else {
            return -1;
        }
    }

    final public double getDoubleValue(String key) {
        refresh();
        if(map.get(key) != null) {
            // The value must be a Double; getDerivedLongValue is the lenient alternative for
            // numbers of mixed type.
            return ((Double)map.get(key)).doubleValue();
        } else {
            return -1;
        }
    }

    final public String getStringValue(String key) {
        refresh();
        if(map.get(key) != null) {
            return (String)map.get(key);
        } else {
            return null;
        }
    }

    /**
     * From here on, each CMM interface method returns a fixed value and does not read the
     * attribute map.
     */
    final public TimeUnit getTimeUnit() {
        return null;
    }

    final public String getElementName() {
        return null;
    }

    final public Date getStartStatisticTime() {
        return null;
    }

    final public Date getStatisticTime() {
        return null;
    }

    final public long getSampleInterval() {
        return -1;
    }

    /**
     * Not final, but no override is shown; it selects and resets nothing and returns -1.
     */
    public int resetSelectedStats(String[] arg0) {
        return -1;
    }

    final public String elementStatisticalData_ManagedElement() {
        return null;
    }

    final public String[] relatedStatisticalData_StatisticalData(boolean arg0)
            throws UnsupportedOperationException,
                   InvalidAttributeValueException {
        return null;
    }

    final public CompositeData toCompositeData()
                                    throws UnsupportedOperationException,
                                           OpenDataException {
        return null;
    }

    final public String getCaption() {
        return null;
    }

    final public String getDescription() {
        return null;
    }

    final public String[] component_ManagedElement(boolean arg0)
            throws UnsupportedOperationException,
                   InvalidAttributeValueException {
        return null;
    }

    final public String[] dependency_ManagedElement(boolean arg0)
            throws UnsupportedOperationException,
                   InvalidAttributeValueException {
        return null;
    }

    final public String[] hostedDependency_ManagedElement(boolean arg0)
            throws UnsupportedOperationException,
                   InvalidAttributeValueException {
        return null;
    }

    final public String[] elementCapabilities_Capabilities()
                           throws UnsupportedOperationException {
        return null;
    }

    final public String[] elementStatisticalData_StatisticalData()
                           throws UnsupportedOperationException {
        return null;
    }

    final public String[] elementSettingData_SettingData(boolean arg0,
                                                         boolean arg1)
            throws UnsupportedOperationException,
                   InvalidAttributeValueException {
        return null;
    }

    final public String[] scopedSetting_ScopedSettingData()
                           throws UnsupportedOperationException {
        return null;
    }

    final public String[] logicalIdentity_ManagedElement(boolean arg0)
                           throws UnsupportedOperationException {
        return null;
    }

    final public String[] serviceAffectsElement_Service()
                           throws UnsupportedOperationException {
        return null;
    }

    final public String[] serviceAvailableToElement_Service()
                           throws UnsupportedOperationException {
        return null;
    }

    final public String[] sapAvailableForElement_ServiceAccessPoint()
                           throws UnsupportedOperationException {
        return null;
    }

    final public String[] memberOfCollection_Collection()
                           throws UnsupportedOperationException {
        return null;
    }

    final public String[] orderedMemberOfCollection_Collection()
                           throws UnsupportedOperationException {
        return null;
    }

    /**
     * Not final, so a subclass can map it to a real attribute, as the servlet cache delegate does.
     */
    public long getEntriesCount() {
        return -1;
    }

    final public long getEntriesHighWaterMark() {
        return -1;
    }

    final public long getEntriesLowWaterMark() {
        return -1;
    }

    final public long getEntriesTotal() {
        return -1;
    }

    final public long getBufferSize() {
        return -1;
    }

    final public long getFailedOperations() {
        return -1;
    }

    final public long getOperationsCount() {
        return -1;
    }

    final public long getLowerLimit() {
        return -1;
    }

    final public SizeUnits getMetricsUnit() {
        return null;
    }

    final public long getOtherLowerLimit() {
        return -1;
    }

    final public String getOtherUnit() {
        return null;
    }

    final public long getOtherUpperLimit() {
        return -1;
    }

    /**
     * Not final, unlike getLowerLimit, so a subclass can supply an upper limit.
     */
    public long getUpperLimit() {
        return -1;
    }

    final public com.sun.cmm.statistics.Characteristic getCharacteristic() {
        return null;
    }

    final public SWRError getFirstError() {
        return null;
    }

    final public Date getFirstErrorTimeStamp() {
        return null;
    }

    final public SWRError getLastError() {
        return null;
    }

    final public Date getLastErrorTimeStamp() {
        return null;
    }

    final public int getErrorCount() {
        return -1;
    }

    final public com.sun.cmm.statistics.StatisticsType getStatisticsType() {
        return null;
    }
}
