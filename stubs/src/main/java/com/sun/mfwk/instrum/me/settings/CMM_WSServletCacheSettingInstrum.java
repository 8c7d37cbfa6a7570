/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): the settings of a servlet cache.
 */
package com.sun.mfwk.instrum.me.settings;

import com.sun.mfwk.instrum.me.CIM_ManagedElementInstrum;
import com.sun.mfwk.instrum.me.MfManagedElementInstrumException;

public interface CMM_WSServletCacheSettingInstrum extends CIM_ManagedElementInstrum {
    void setThreshold(long threshold) throws MfManagedElementInstrumException;
}
