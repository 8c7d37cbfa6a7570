/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): the settings of a resource pool.
 */
package com.sun.mfwk.instrum.me.settings;

import com.sun.mfwk.instrum.me.CIM_ManagedElementInstrum;
import com.sun.mfwk.instrum.me.MfManagedElementInstrumException;

public interface CMM_SWRPoolSettingInstrum extends CIM_ManagedElementInstrum {
    void setUpperInputLimit(long limit) throws MfManagedElementInstrumException;
}
