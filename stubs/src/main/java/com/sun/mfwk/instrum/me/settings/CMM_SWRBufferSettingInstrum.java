/*
 * Stand-in for the management framework that the monitoring export (jesmf) publishes to
 * (com.sun.mfwk): the settings of a buffer (thread pool, connection queue).
 */
package com.sun.mfwk.instrum.me.settings;

import com.sun.mfwk.instrum.me.CIM_ManagedElementInstrum;
import com.sun.mfwk.instrum.me.MfManagedElementInstrumException;

public interface CMM_SWRBufferSettingInstrum extends CIM_ManagedElementInstrum {
    void setUpperOutputLimit(long limit) throws MfManagedElementInstrumException;
}
